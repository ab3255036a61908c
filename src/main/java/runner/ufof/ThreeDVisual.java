package runner.ufof;

import android.content.Context;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A visual that AstralRenderer drives on a GLSurfaceView: it is initialized once, then gets the
 * surface callbacks and one drawVisual call a frame.
 */
public abstract class ThreeDVisual {

	/** Each frame is padded to at least this many ms; Rufo.setSpeed writes it. */
	public static int loopDelay = 0;

	protected Context context;
	protected boolean inited;
	protected long loopStartTime;
	protected long loopEndTime;
	protected int loopTime;
	protected SensorHandler sensorHandler;

	public SensorHandler getSensorHandler() {
		return sensorHandler;
	}

	public abstract void initialize(String sampleMusic);

	public abstract void surfaceCreated(GL10 gl, EGLConfig config);

	public abstract void surfaceChanged(GL10 gl, int width, int height);

	public abstract void drawVisual(GL10 gl);

	public abstract void garbageCollect();
}

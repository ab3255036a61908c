package runner.ufof;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

// SKELETON (issue 3 writes it).
public class SensorHandler {

	/** Azimuth, pitch and roll in radians; null until the first reading. */
	public float[] fusedOrientation;

	public SensorHandler(Context context) {
	}

	/** Starts listening to the orientation sensors (the screen or wallpaper is showing). */
	public void start() {
	}

	/** Stops listening (the screen or wallpaper is hidden). */
	public void stop() {
	}

	public void handleGyroscopeRotation(GL10 gl, int screenOrientation, int rotationBasic,
			int loopCounter, float[] orientation) {
	}
}

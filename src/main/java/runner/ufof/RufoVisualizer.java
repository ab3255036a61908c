/*
 * Adapts a Rufo scene to the ThreeDVisual drawing interface. The Rufo is built in the constructor
 * with a true flag and this visual, and the initialize, surface and draw calls are forwarded to
 * it.
 */
package runner.ufof;

import android.content.Context;
import android.media.AudioManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RufoVisualizer extends ThreeDVisual {	
	
	Rufo lotus;

	public RufoVisualizer(Context c, AudioManager am, SensorHandler sh) {
		context = c;
		sensorHandler = sh;
		lotus = new Rufo(c, am, sh, true, this);

	}
	
	public void initialize(String sampleMusic){
		lotus.initialize();
		inited = true;
	}
	
	public void surfaceChanged(GL10 gl, int w, int h){
		lotus.onSurfaceChanged(gl, w, h);
	}

	public void drawVisual(GL10 gl){
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Frames are paced by timing drawLT and sleeping for the rest of loopDelay. If loopDelay
		// were 33, a 20 ms draw would sleep 13 ms, and a draw of 33 ms or more would not sleep.
		loopStartTime = System.currentTimeMillis();

		lotus.drawLT(gl);

		loopEndTime = System.currentTimeMillis();
		loopTime = (int) (loopEndTime - loopStartTime);
		
		
		if(loopTime < loopDelay){
			try {
				Thread.sleep(loopDelay - loopTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
	
	public void surfaceCreated(GL10 gl, EGLConfig config) {		
		lotus.onSurfaceCreated(gl, config);	
	}	
	
	public void garbageCollect(){

	}



}

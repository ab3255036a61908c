/*
 * Passes each GL surface callback (created, changed, draw frame) straight to the ThreeDVisual
 * given at construction. With a null visual, every callback does nothing.
 */
package runner.ufof;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AstralRenderer implements GLSurfaceView.Renderer {

	/**
	 * Set only by the constructor here; null is allowed and is checked in every callback.
	 */
	ThreeDVisual currentVisual;

	public AstralRenderer(ThreeDVisual _currentVisual) {
		this.currentVisual = _currentVisual;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (currentVisual != null) {
			currentVisual.drawVisual(gl);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (currentVisual != null) {
			currentVisual.surfaceChanged(gl, width, height);
		}

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (currentVisual != null) {
			currentVisual.surfaceCreated(gl, config);
		}

	}

}

/*
 * Declares what a drawer must answer: initialize, the GL surface-created and surface-changed
 * callbacks, and drawLT for drawing.
 */
package runner.ufof;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface Drawer {
	public void drawLT(GL10 gl);

	public void initialize();

	public void onSurfaceCreated(GL10 gl, EGLConfig config);

	public void onSurfaceChanged(GL10 gl, int width, int height);
}

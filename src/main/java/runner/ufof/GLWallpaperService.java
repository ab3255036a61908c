package runner.ufof;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A wallpaper whose engine draws with OpenGL ES: the Renderer set on the engine runs on a GLThread
 * for the engine's surface, and stops drawing while the wallpaper is hidden.
 */
public abstract class GLWallpaperService extends WallpaperService {

	public interface Renderer {
		void onSurfaceCreated(GL10 gl, EGLConfig config);

		void onSurfaceChanged(GL10 gl, int width, int height);

		void onDrawFrame(GL10 gl);
	}

	public class GLEngine extends Engine {

		private GLThread glThread;

		/** Call once, from onCreate, before the surface callbacks come. */
		public void setRenderer(Renderer renderer) {
			glThread = new GLThread(renderer, new DefaultConfigChooser(),
					new DefaultContextFactory(), new DefaultWindowSurfaceFactory());
			glThread.start();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			glThread.setPaused(!visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			glThread.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			glThread.onWindowResize(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			glThread.surfaceDestroyed();
		}

		@Override
		public void onDestroy() {
			glThread.requestExitAndWait();
		}
	}
}

package runner.ufof;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The live wallpaper's render thread. It draws frame after frame while it has a surface with a
 * size and is not paused, and waits otherwise. EGL is set up when drawing starts on a surface and
 * released when that surface goes or the thread ends.
 */
class GLThread extends Thread {

	/** ms slept after each frame; Rufo.setSpeed writes it. */
	public static int sleepTime = 0;

	private final GLWallpaperService.Renderer renderer;
	private final EGLConfigChooser configChooser;
	private final EGLContextFactory contextFactory;
	private final EGLWindowSurfaceFactory surfaceFactory;

	private SurfaceHolder holder;
	private int width, height;
	private boolean sizeChanged;
	private boolean paused;
	private boolean done;

	private EGL10 egl;
	private EGLDisplay display;
	private EGLContext context;
	private EGLSurface surface;
	private GL10 gl;

	GLThread(GLWallpaperService.Renderer _renderer, EGLConfigChooser _configChooser,
			EGLContextFactory _contextFactory, EGLWindowSurfaceFactory _surfaceFactory) {
		renderer = _renderer;
		configChooser = _configChooser;
		contextFactory = _contextFactory;
		surfaceFactory = _surfaceFactory;
	}

	@Override
	public void run() {
		try {
			while (true) {
				synchronized (this) {
					while (!done && (paused || holder == null || width == 0)) {
						if (holder == null) {
							release();
						}
						wait();
					}
					if (done) {
						return;
					}
					if (surface == null) {
						create();
					}
					if (sizeChanged) {
						sizeChanged = false;
						renderer.onSurfaceChanged(gl, width, height);
					}
				}
				renderer.onDrawFrame(gl);
				egl.eglSwapBuffers(display, surface);
				Thread.sleep(sleepTime);
			}
		} catch (InterruptedException e) {
		} finally {
			synchronized (this) {
				release();
			}
		}
	}

	private void create() throws InterruptedException {
		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		egl.eglInitialize(display, new int[2]);
		EGLConfig config = configChooser.chooseConfig(egl, display);
		context = contextFactory.createContext(egl, display, config);
		surface = surfaceFactory.createWindowSurface(egl, display, config, holder);
		if (surface == null) { // interrupted by requestExitAndWait
			contextFactory.destroyContext(egl, display, context);
			egl.eglTerminate(display);
			throw new InterruptedException();
		}
		egl.eglMakeCurrent(display, surface, surface, context);
		gl = (GL10) context.getGL();
		renderer.onSurfaceCreated(gl, config);
		sizeChanged = true;
	}

	/**
	 * Destroys surface and context and terminates the display, then wakes a caller waiting in
	 * surfaceDestroyed.
	 */
	private void release() {
		if (surface != null) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			surfaceFactory.destroySurface(egl, display, surface);
			contextFactory.destroyContext(egl, display, context);
			egl.eglTerminate(display);
			surface = null;
		}
		notifyAll();
	}

	public synchronized void surfaceCreated(SurfaceHolder _holder) {
		holder = _holder;
		notifyAll();
	}

	public synchronized void onWindowResize(int w, int h) {
		width = w;
		height = h;
		sizeChanged = true;
		notifyAll();
	}

	/** Returns once the thread no longer draws on the surface and has released it. */
	public synchronized void surfaceDestroyed() {
		holder = null;
		notifyAll();
		while (surface != null && isAlive()) {
			try {
				wait();
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public synchronized void setPaused(boolean _paused) {
		paused = _paused;
		notifyAll();
	}

	public void requestExitAndWait() {
		interrupt(); // ends a wait for a valid window in createWindowSurface, which holds the lock
		synchronized (this) {
			done = true;
			notifyAll();
		}
		try {
			join();
		} catch (InterruptedException e) {
		}
	}
}

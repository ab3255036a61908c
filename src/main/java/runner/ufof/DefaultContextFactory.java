/*
 * Creates and destroys GLThread's EGL context, sharing no other context and using default
 * attributes.
 */
package runner.ufof;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An OpenGL ES 1 context that shares nothing.
 */
class DefaultContextFactory implements EGLContextFactory {
	/**
	 * A null attribute list keeps EGL's default client version 1.
	 */
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
		return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, null);
	}

	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		egl.eglDestroyContext(display, context);
	}
}

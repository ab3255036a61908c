package runner.ufof;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory 
{ 
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,EGLConfig config, Object nativeWindow) 
	{ 
		EGLSurface eglsurface = null; 

		// Retries every 10 ms while the window is not valid (IllegalArgumentException) until a
		// surface is returned. Other errors are thrown on; an interrupt ends the wait with null and
		// the thread's interrupt status set.
		while (eglsurface == null) 
		{ 
			try 
			{ 
				eglsurface = egl.eglCreateWindowSurface(display, config, nativeWindow,null); 

			}
			catch (IllegalArgumentException th) 
			{ 
			} 
			if (eglsurface == null) 
			{ 
				try { 
					Thread.sleep(10L); 
				} catch (InterruptedException e) { 
					Thread.currentThread().interrupt();
					return null;
				} 
			} 
		} 
		return eglsurface; 
	} 

	public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface){ 
		egl.eglDestroySurface(display, surface); 
	} 
}

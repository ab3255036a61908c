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

		// Retries every 10 ms until a surface is returned, so this call never returns null. Any
		// throwable and any interrupt are swallowed, so it can block for good.
		while (eglsurface == null) 
		{ 
			try 
			{ 
				eglsurface = egl.eglCreateWindowSurface(display, config, nativeWindow,null); 

			}
			catch (Throwable th) 
			{ 
			} 
			if (eglsurface == null) 
			{ 
				try { 
					Thread.sleep(10L); 
				} catch (InterruptedException e) { 
				} 
			} 
		} 
		return eglsurface; 
	} 

	public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface){ 
		egl.eglDestroySurface(display, surface); 
	} 
}

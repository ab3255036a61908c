package runner.ufof;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * The first config with a 16-bit depth buffer, as Rufo draws with depth testing.
 */
class DefaultConfigChooser implements EGLConfigChooser {
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		EGLConfig[] configs = new EGLConfig[1];
		egl.eglChooseConfig(display, new int[] { EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE }, configs, 1, new int[1]);
		return configs[0];
	}
}

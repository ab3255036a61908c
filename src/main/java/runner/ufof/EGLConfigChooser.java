/*
 * Picks the EGL configuration to use for a given EGL display.
 */
package runner.ufof;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLConfigChooser {

	EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}

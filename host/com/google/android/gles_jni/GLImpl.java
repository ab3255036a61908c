// The host's part under Robolectric: EGL10's constant EGL_NO_CONTEXT makes a GLImpl, whose real class
// is native and fails to load outside a device. This one, first on the test class path, is empty:
// the GL that frames are drawn on comes from glstandin.StandInEGL.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}

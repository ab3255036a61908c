// The host's part under Robolectric: a context of glstandin.StandInEGL. Robolectric's sandbox always
// loads its own javax.microedition.khronos.opengles.GL but takes EGLContext from outside, so an
// EGLContext subclass made inside the sandbox breaks a loader constraint on getGL(). This one is
// loaded outside (StandInEGL asks EGLContext's class loader for it).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class StandInContext extends EGLContext {
    private final GL10 gl;

    public StandInContext(GL10 gl) {
        this.gl = gl;
    }

    @Override
    public GL getGL() {
        return gl;
    }
}

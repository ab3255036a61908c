// The host's part under Robolectric: the JVM loads javax.microedition.khronos outside Robolectric's
// sandbox, so no shadow reaches EGLContext.getEGL(), whose EGL is a new EGLImpl (native, failing
// with UnsatisfiedLinkError). This class, first on the test class path, takes its place and hands
// every call to the EGL stand-in of stubs/ (glstandin.StandInEGL), which puts itself in the system
// properties under "glstandin.egl" when the sandbox makes it.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Holds no state, so every instance acts alike, and all EGL state (current context, error codes,
 * displays) lives in whatever object the property holds at the time of the call.
 */
public class EGLImpl implements EGL10 {

    /**
     * Looks the delegate up again on every call instead of caching it, so an object put under the
     * property later takes effect for the calls that follow, even on an EGLImpl made earlier.
     */
    private static EGL10 egl() {
        // Properties.get is used instead of getProperty because getProperty returns null for any
        // value that is not a String; the cast throws ClassCastException if the value is of some
        // other type.
        EGL10 egl = (EGL10) System.getProperties().get("glstandin.egl");
        // An EGL call made before the property is set fails here instead of reaching native code,
        // with a message naming the call that sets it.
        if (egl == null) {
            throw new IllegalStateException("no EGL stand-in: call glstandin.StandInEGL.reset() first");
        }
        return egl;
    }

    /**
     * The output arrays configs and num_config are passed through as they are, so whatever the
     * delegate writes into them is what the caller reads.
     */
    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config) {
        return egl().eglChooseConfig(display, attrib_list, configs, config_size, num_config);
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap) {
        return egl().eglCopyBuffers(display, surface, native_pixmap);
    }

    /**
     * share_context and attrib_list go through untouched; the EGLContext returned is the
     * delegate's own object, which the caller later hands back to eglMakeCurrent and
     * eglDestroyContext here.
     */
    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list) {
        return egl().eglCreateContext(display, config, share_context, attrib_list);
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list) {
        return egl().eglCreatePbufferSurface(display, config, attrib_list);
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object native_pixmap, int[] attrib_list) {
        return egl().eglCreatePixmapSurface(display, config, native_pixmap, attrib_list);
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list) {
        return egl().eglCreateWindowSurface(display, config, native_window, attrib_list);
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return egl().eglDestroyContext(display, context);
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return egl().eglDestroySurface(display, surface);
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        return egl().eglGetConfigAttrib(display, config, attribute, value);
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config) {
        return egl().eglGetConfigs(display, configs, config_size, num_config);
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        return egl().eglGetCurrentContext();
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return egl().eglGetCurrentDisplay();
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return egl().eglGetCurrentSurface(readdraw);
    }

    @Override
    public EGLDisplay eglGetDisplay(Object native_display) {
        return egl().eglGetDisplay(native_display);
    }

    /**
     * The error code comes from the delegate, so it reports errors recorded there for calls made
     * through any EGLImpl instance.
     */
    @Override
    public int eglGetError() {
        return egl().eglGetError();
    }

    /**
     * major_minor is filled in by the delegate, if at all; GLThread passes a fresh int[2] and
     * never reads it.
     */
    @Override
    public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
        return egl().eglInitialize(display, major_minor);
    }

    /**
     * draw, read and context go through unchanged, including the EGL_NO_SURFACE and EGL_NO_CONTEXT
     * values that GLThread.release passes to unbind.
     */
    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return egl().eglMakeCurrent(display, draw, read, context);
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return egl().eglQueryContext(display, context, attribute, value);
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        return egl().eglQueryString(display, name);
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return egl().eglQuerySurface(display, surface, attribute, value);
    }

    @Override
    public boolean eglReleaseThread() {
        return egl().eglReleaseThread();
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return egl().eglSwapBuffers(display, surface);
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        return egl().eglTerminate(display);
    }

    @Override
    public boolean eglWaitGL() {
        return egl().eglWaitGL();
    }

    @Override
    public boolean eglWaitNative(int engine, Object bindTarget) {
        return egl().eglWaitNative(engine, bindTarget);
    }
}

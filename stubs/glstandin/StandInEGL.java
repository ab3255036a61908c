// Stand-in for the device's EGL (no EGL exists under Robolectric): an EGL10 that hands out one
// display and config, and contexts whose GL is a RecordingGL. It records the EGL calls made on it,
// but not eglSwapBuffers, which ends a frame of the current context's RecordingGL instead.
package glstandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class StandInEGL implements InvocationHandler {

    private static StandInEGL instance;

    /** The EGL that EGLContext.getEGL() hands out under the host. */
    public static synchronized StandInEGL get() {
        if (instance == null) {
            reset();
        }
        return instance;
    }

    /** Starts afresh, with no contexts and no calls, and hands the new EGL to the host. */
    public static synchronized void reset() {
        instance = new StandInEGL();
        System.getProperties().put("glstandin.egl", instance.egl);
    }

    /** Each context's GL. The contexts are the host's StandInContext, loaded outside the sandbox. */
    private final Map<EGLContext, RecordingGL> contexts = new HashMap<>();

    public final EGL10 egl = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, this);

    private final EGLDisplay display = new EGLDisplay() { };
    private final EGLConfig config = new EGLConfig() { };
    private final List<String> calls = new ArrayList<>();
    private final List<RecordingGL> gls = new ArrayList<>();
    private RecordingGL current;
    private EGLContext currentContext;

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "StandInEGL";
            }
        }
        if (name.equals("eglSwapBuffers")) {
            if (current != null) {
                current.swap();
            }
            return true;
        }
        calls.add(name);
        switch (name) {
            case "eglGetDisplay":
                return display;
            case "eglChooseConfig":
                EGLConfig[] configs = (EGLConfig[]) args[2];
                if (configs != null && configs.length > 0) {
                    configs[0] = config;
                }
                ((int[]) args[4])[0] = 1;
                return true;
            case "eglGetConfigAttrib":
                int attribute = (Integer) args[2];
                ((int[]) args[3])[0] = attribute == EGL10.EGL_DEPTH_SIZE ? 16
                        : attribute == EGL10.EGL_ALPHA_SIZE || attribute == EGL10.EGL_STENCIL_SIZE ? 0 : 8;
                return true;
            case "eglCreateContext":
                RecordingGL recording = new RecordingGL();
                gls.add(recording);
                try {
                    EGLContext context = (EGLContext) EGLContext.class.getClassLoader()
                            .loadClass("com.google.android.gles_jni.StandInContext")
                            .getConstructor(GL10.class).newInstance(recording.gl);
                    contexts.put(context, recording);
                    return context;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case "eglCreateWindowSurface":
            case "eglCreatePbufferSurface":
                return new EGLSurface() { };
            case "eglMakeCurrent":
                current = contexts.get(args[3]);
                currentContext = current != null ? (EGLContext) args[3] : null;
                return true;
            case "eglGetCurrentContext":
                return current != null ? currentContext : EGL10.EGL_NO_CONTEXT;
            case "eglGetError":
                return EGL10.EGL_SUCCESS;
            case "eglQueryString":
                return "";
        }
        return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
    }

    /** The EGL calls made so far, by name, eglSwapBuffers left out. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The GL of each context created so far, oldest first. */
    public synchronized List<RecordingGL> gls() {
        return new ArrayList<>(gls);
    }
}

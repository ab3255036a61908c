// Stand-in for the device's OpenGL ES 1 driver (no GL exists under Robolectric): a GL10 that draws
// no pixels and records each call made on it, by method name and arguments, so that what a frame
// drew can be read back. Calls since the last eglSwapBuffers make the current frame.
package glstandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class RecordingGL implements InvocationHandler {

    /** One recorded call: the GL10 method's name and its arguments. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? new Object[0] : args;
        }
    }

    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, this);

    private List<Call> frame = new ArrayList<>();
    private List<Call> lastFrame = new ArrayList<>();
    private int frames;
    private int nextTexture = 1;

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "RecordingGL";
            }
        }
        frame.add(new Call(method.getName(), args));
        if (method.getName().equals("glGenTextures")) {
            int[] names = (int[]) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) {
                names[(Integer) args[2] + i] = nextTexture++;
            }
        }
        Class<?> type = method.getReturnType();
        if (type == String.class) return "";
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        return null;
    }

    /** Ends the current frame, as eglSwapBuffers does. */
    synchronized void swap() {
        lastFrame = frame;
        frame = new ArrayList<>();
        frames++;
    }

    /** The calls of the last finished frame. */
    public synchronized List<Call> lastFrame() {
        return new ArrayList<>(lastFrame);
    }

    /** The calls made since the last finished frame. */
    public synchronized List<Call> currentFrame() {
        return new ArrayList<>(frame);
    }

    /** How many frames were finished by eglSwapBuffers. */
    public synchronized int frames() {
        return frames;
    }
}

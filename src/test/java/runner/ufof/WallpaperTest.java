/*
 * Exercises the wallpaper engine and GLThread on real threads, with EGL calls logged by StandInEGL
 * and frames counted by RecordingGL or the Counting renderer. Drawing happens on the GL thread, so
 * tests poll with waitFor and compare counts after real sleeps. setUp clears the EGL log, and
 * tearDown sets the static GLThread.sleepTime back to 0 because tests and the speed preference
 * change it.
 */
package runner.ufof;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import glstandin.RecordingGL;
import glstandin.StandInEGL;
import runner.ufof.contexts.GLActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.egl.EGL10;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own FakeSurfaceHolder, used by
	 * both engine and GLThread.
	 */
	private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();

	@Before
	public void setUp() {
		StandInEGL.reset();
	}

	@After
	public void tearDown() {
		GLThread.sleepTime = 0;
	}

	/**
	 * Polls every 10 ms for up to 2000 rounds, about 20 seconds, and returns as soon as done
	 * holds; the final assert fails the test if it never did.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void visibleEngineDrawsTunnelAndStopsWhenHidden() throws Exception {
		MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, 480, 800);
		engine.onVisibilityChanged(true);
		// Exactly one recorded GL with at least two frames shows that the visible engine made one
		// context and went on drawing.
		waitFor(() -> StandInEGL.get().gls().size() == 1 && StandInEGL.get().gls().get(0).frames() >= 2);
		RecordingGL gl = StandInEGL.get().gls().get(0);
		assertTrue(gl.lastFrame().stream().anyMatch(c -> c.name.equals("glDrawElements")));

		SharedPreferences prefs = service.getSharedPreferences("RuunerInUFO3", 0);
		// The engine is then called directly as the preferences listener; speed "3" must set the
		// frame delay to 50, as in TunnelRulesTest.
		prefs.edit().putString(SettingsHandler.PREFERENCE_SPEED, "3").commit();
		((SharedPreferences.OnSharedPreferenceChangeListener) engine).onSharedPreferenceChanged(prefs, "speed");
		assertEquals(50, GLThread.sleepTime);

		engine.onVisibilityChanged(false);
		// The first sleep lets a frame already under way finish; the count must then hold still
		// for 300 ms while hidden.
		Thread.sleep(200);
		int frames = gl.frames();
		Thread.sleep(300);
		assertEquals(frames, gl.frames());
		engine.onVisibilityChanged(true);
		waitFor(() -> gl.frames() > frames);
		engine.onSurfaceDestroyed(holder);
		engine.onDestroy();
	}

	@Test
	public void storedSpeedIsInForceFromTheFirstFrame() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RuunerInUFO3", 0);
		prefs.edit().putString(SettingsHandler.PREFERENCE_SPEED, "2").commit();
		Robolectric.buildActivity(GLActivity.class).setup();
		assertEquals(4.0f, Rufo.zspeed, 0);
		// Reset to the 6.0 that applies with no stored speed, so the next assertion holds only if
		// the engine's onCreate applies the stored speed itself.
		Rufo.zspeed = 6.0f;
		MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
		service.onCreateEngine().onCreate(holder);
		assertEquals(4.0f, Rufo.zspeed, 0);
	}

	static class Counting implements GLWallpaperService.Renderer {
		/**
		 * Synchronized because the GL thread appends while the test thread reads.
		 */
		final List<String> calls = Collections.synchronizedList(new ArrayList<>());
		final List<Long> times = Collections.synchronizedList(new ArrayList<>());

		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			calls.add("created");
		}

		public void onSurfaceChanged(GL10 gl, int w, int h) {
			calls.add(w + "x" + h);
		}

		public void onDrawFrame(GL10 gl) {
			calls.add("draw");
			times.add(System.nanoTime());
		}
	}

	/**
	 * Starts a GLThread with the default EGL factories and gives it the surface and a 100 x 200
	 * size; it runs until requestExitAndWait.
	 */
	private GLThread start(Counting renderer) {
		GLThread thread = new GLThread(renderer, new DefaultConfigChooser(),
				new DefaultContextFactory(), new DefaultWindowSurfaceFactory());
		thread.start();
		thread.surfaceCreated(holder);
		thread.onWindowResize(100, 200);
		return thread;
	}

	/**
	 * The last four EGL calls expected, in this order, when the thread gives up its surface and
	 * context.
	 */
	private static final List<String> RELEASE = Arrays.asList("eglMakeCurrent", "eglDestroySurface",
			"eglDestroyContext", "eglTerminate");

	private static List<String> lastEglCalls() {
		List<String> calls = StandInEGL.get().calls();
		// Needs at least four logged calls, since subList throws otherwise.
		return calls.subList(calls.size() - 4, calls.size());
	}

	@Test
	public void framesArePacedBySleepTimeAndExitReleasesEgl() throws Exception {
		GLThread.sleepTime = 100;
		Counting r = new Counting();
		GLThread thread = start(r);
		// The first four draws are paced at 100; then pacing is switched off while the thread
		// keeps running.
		waitFor(() -> r.times.size() >= 4);
		GLThread.sleepTime = 0;
		waitFor(() -> r.times.size() >= 30);
		thread.requestExitAndWait();
		assertEquals(RELEASE, lastEglCalls());
		long shortest = Long.MAX_VALUE;
		for (int i = 1; i < 30; i++) {
			long gap = r.times.get(i) - r.times.get(i - 1);
			if (i < 4) {
				// Gaps between the first four draws must be at least 95 ms, 5 ms of slack under
				// the 100 set.
				assertTrue(gap >= 95_000_000L);
			} else {
				shortest = Math.min(shortest, gap);
			}
		}
		// At least one later gap must be under 50 ms, so the new sleepTime of 0 took effect
		// without a restart.
		assertTrue(shortest < 50_000_000L);

		// A window that is no longer valid makes no surface, as on a device: the thread waits for
		// one, and exit still ends it.
		EGL10 standIn = StandInEGL.get().egl;
		AtomicInteger tries = new AtomicInteger();
		// Every EGL method goes to the recorded EGL except eglCreateWindowSurface, which counts
		// the try and throws; the test expects the next GLThread to take its EGL from this
		// property.
		System.getProperties().put("glstandin.egl", Proxy.newProxyInstance(EGL10.class.getClassLoader(),
				new Class<?>[] {EGL10.class}, (p, m, args) -> {
					if (!m.getName().equals("eglCreateWindowSurface")) {
						return m.invoke(standIn, args);
					}
					tries.incrementAndGet();
					throw new IllegalArgumentException("Make sure the SurfaceHolder has a valid Surface");
				}));
		GLThread waiting = start(new Counting());
		// More than two tries shows that the thread asks again after each failure instead of
		// ending.
		waitFor(() -> tries.get() > 2);
		// requestExitAndWait blocks, so it runs on its own thread with the join capped at 5 s; the
		// waiting thread must be dead by then.
		Thread exit = new Thread(waiting::requestExitAndWait);
		exit.start();
		exit.join(5000);
		assertFalse(waiting.isAlive());
		// With no surface made, only the last two release calls, eglDestroyContext and
		// eglTerminate, are compared.
		assertEquals(RELEASE.subList(2, 4), lastEglCalls().subList(2, 4));
	}

	@Test
	public void sizeChangeReachesRendererAndSurfaceLossReleasesEgl() throws Exception {
		Counting r = new Counting();
		GLThread thread = start(r);
		waitFor(() -> r.calls.contains("draw"));
		// The renderer must see creation, then the first size, then a draw, in that order.
		assertEquals(Arrays.asList("created", "100x200", "draw"), new ArrayList<>(r.calls).subList(0, 3));
		thread.onWindowResize(300, 400);
		waitFor(() -> r.calls.contains("300x400"));
		thread.surfaceDestroyed();
		// The release calls are already logged when surfaceDestroyed returns, so it waits for the
		// GL thread to release.
		assertEquals(RELEASE, lastEglCalls());
		int calls = r.calls.size();
		Thread.sleep(100);
		// Without a surface the renderer gets no calls for 100 ms.
		assertEquals(calls, r.calls.size());
		thread.requestExitAndWait();
		assertFalse(thread.isAlive());
	}
}

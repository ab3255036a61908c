/*
 * Renders single tunnel frames into a RecordingGL and checks the recorded GL calls: draw counts,
 * fog and colour arrays driven by FFT bytes, and the rotations the gyroscope path adds. start
 * builds the renderer in the order a surface lifecycle would and replaces rec, so calls only ever
 * reads the recording made since the latest start.
 */
package runner.ufof;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.Surface;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import glstandin.RecordingGL;
import glstandin.StandInEGL;
import runner.ufof.audio.MusicHandlerRadio;

@RunWith(RobolectricTestRunner.class)
public class TunnelTest {

	Context context = RuntimeEnvironment.getApplication();
	AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	/**
	 * Replaced by each start; calls reads its current frame.
	 */
	RecordingGL rec;
	RufoVisualizer visual;

	/** A visualizer on the GL stand-in, surface made, settings as the screens leave them. */
	private AstralRenderer start(SensorHandler sensors, boolean gyroscope) {
		// These statics persist between tests, so they are set before the visualizer is built.
		SettingsHandler.shape = 0;
		SettingsHandler.texture = 0;
		SettingsHandler.transparens = 3;
		SettingsHandler.mcolors = 1;
		SettingsHandler.enableGyroscope = gyroscope;
		SettingsHandler.musicAllowed = true;
		StandInEGL.reset();
		rec = new RecordingGL();
		visual = new RufoVisualizer(context, audio, sensors);
		AstralRenderer renderer = new AstralRenderer(visual);
		// initialize runs before the surface callbacks, and the size given is 480 x 800, portrait.
		visual.initialize(null);
		renderer.onSurfaceCreated(rec.gl, null);
		renderer.onSurfaceChanged(rec.gl, 480, 800);
		return renderer;
	}

	private List<Object[]> calls(String name) {
		List<Object[]> found = new ArrayList<>();
		// Collects the argument arrays of every call with that name, in recorded order.
		for (RecordingGL.Call call : rec.currentFrame()) {
			if (call.name.equals(name)) {
				found.add(call.args);
			}
		}
		return found;
	}

	@Test
	public void visualizerFrameDrawsFunnelsColouredAndFoggedByTheMusic() {
		// Music is reported active and the FFT bytes are set before the renderer is built, so the
		// first frame already sees them.
		shadowOf(audio).setIsMusicActive(true);
		MusicHandlerRadio.mFFTBytes = new byte[] { 3, 4, 0, 0 };
		AstralRenderer renderer = start(null, false);
		// Speed -2 must move lotus.zplace by exactly 20 in one frame.
		Rufo.setSpeed(-2);
		float z = visual.lotus.zplace;
		renderer.onDrawFrame(rec.gl);

		assertEquals(z + 20.0f, visual.lotus.zplace, 0.0f);
		int full = 0, part = 0, quad = 0;
		for (Object[] args : calls("glDrawElements")) {
			int count = (Integer) args[1];
			// 3540 is the index count, 59 * 10 * 6, that TunnelRulesTest expects from
			// createIndices(600, 10); a 6-index draw matches createQuadIndices(4).
			full += count == 3540 ? 1 : 0;
			part += count == 2478 ? 1 : 0;
			quad += count == 6 ? 1 : 0;
		}
		assertTrue(full > 10 && part > 0);
		assertEquals(1, quad);
		// Fog density is the second argument of the first glFogf; these bytes must give 5 times
		// 0.000008.
		assertEquals(5 * 0.000008f, (Float) calls("glFogf").get(0)[1], 1e-9f);
		// The fourth glColorPointer argument is the colour buffer: 2400 floats, RGBA for 600
		// vertices, with alpha 0.7 as in the colour tests.
		FloatBuffer colours = (FloatBuffer) calls("glColorPointer").get(0)[3];
		assertEquals(2400, colours.limit());
		for (int i = 0; i < 2400; i++) {
			float c = colours.get(i);
			assertTrue(i % 4 == 3 ? Math.abs(c - 0.7f) < 1e-6f : c >= 0.0f && c <= 1.0f);
		}
	}

	@Test
	public void gyroscopeReadingTurnsTheModelview() {
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
		shadowOf(manager).addSensor(rotation);
		SensorHandler sensors = new SensorHandler(context);
		sensors.start();
		// Turned 60 degrees about x from lying flat: upright is 90, so 30 degrees tilted back.
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(rotation).setValues(new float[] { 0.5f, 0.0f, 0.0f }).build());
		sensors.stop();
		// stop must remove the listener that start registered.
		assertTrue(shadowOf(manager).getListeners().isEmpty());
		// The 60-degree turn about x must appear as pitch -60 in fusedOrientation[1].
		assertEquals(-60.0, Math.toDegrees(sensors.fusedOrientation[1]), 0.01);

		AstralRenderer renderer = start(sensors, true);
		renderer.onDrawFrame(rec.gl);
		List<Object[]> turns = calls("glRotatef");
		assertTrue(turns.size() > 20);
		// The first glRotatef of the frame is 30 degrees about the x axis; args[1] is the axis's x
		// component.
		assertEquals(30.0f, (Float) turns.get(0)[0], 0.01f);
		assertEquals(1.0f, (Float) turns.get(0)[1], 0.0f);

		// Turned to landscape, roll tilts the screen: the same 30 degrees.
		rec = new RecordingGL();
		sensors.handleGyroscopeRotation(rec.gl, Surface.ROTATION_90, 0, 90,
				new float[] { 0.0f, 0.0f, (float) Math.toRadians(-60) });
		// The call with null orientation still issues one rotation, making two in all.
		sensors.handleGyroscopeRotation(rec.gl, Surface.ROTATION_0, 0, 90, null);
		assertEquals(2, calls("glRotatef").size());
		assertEquals(30.0f, (Float) calls("glRotatef").get(0)[0], 0.01f);

		// start runs before rec.gl is read, so the frame goes into the fresh recording; with the
		// gyroscope off it must hold no rotation.
		start(sensors, false).onDrawFrame(rec.gl);
		assertTrue(calls("glRotatef").isEmpty());
	}
}

/*
 * Pins down the numeric rules of the tunnel without a GL surface: the index and texel tables of
 * TheLibrary, the inclusive bounds of RandomLibrary.Intervall, the colour schemes of
 * ColorVisualizerMorphs, and how SettingsHandler and Rufo.setSpeed map stored choices onto
 * transparency, speed and frame delay. Seeded Random instances make every run repeat the same
 * draws.
 */
package runner.ufof;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TunnelRulesTest {

	@Test
	public void indicesCloseTheTubeQuadStandsUprightIntervallIncludesMax() {
		short[] tube = TheLibrary.createIndices(600, 10);
		// 600 vertices in rings of 10 make 60 rings with 59 gaps between them; each gap has 10
		// quads of 6 indices, 3540 in all.
		assertEquals(59 * 10 * 6, tube.length);
		// The first quad joins vertices 0 and 1 of one ring to 10 and 11 of the next, as triangles
		// (0,10,1) and (1,10,11).
		assertArrayEquals(new short[] { 0, 10, 1, 1, 10, 11 }, Arrays.copyOf(tube, 6));
		// Indices 54 to 59 are the tenth quad of the first gap; it wraps from vertex 9 back to
		// vertex 0, closing the tube.
		assertArrayEquals(new short[] { 9, 19, 0, 0, 19, 10 }, Arrays.copyOfRange(tube, 54, 60));
		assertEquals(599, tube[tube.length - 2]);
		assertArrayEquals(new short[] { 0, 1, 2, 0, 2, 3 }, TheLibrary.createQuadIndices(4));
		assertArrayEquals(new float[] { 0, 0, 0, 1, 1, 1, 1, 0 }, TheLibrary.createQuadTexels(4), 0.0f);

		Random rand = new Random(3);
		Set<Integer> seen = new HashSet<>();
		// With seed 3, 200 draws must hit each of 3, 4 and 5, so both bounds are inclusive.
		for (int i = 0; i < 200; i++) {
			seen.add(RandomLibrary.Intervall(rand, 3, 5));
		}
		assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
	}

	/**
	 * Sets the four bands in the ratio 1 : 1/2 : 1/3 : 1/4 so one level scales them all, then
	 * fills 600 RGBA entries with the chosen scheme: 0 and 1 have their own methods, and any other
	 * value goes to mentalColors with its last flag true only for 100. It overwrites the band
	 * fields of m.
	 */
	private static float[] colours(ColorVisualizerMorphs m, int scheme, float level) {
		m.deepBass = level;
		m.lightBass = level / 2;
		m.mid = level / 3;
		m.lightTreble = level / 4;
		m.calculateBassMidTrebleColors(0);
		float[] c = new float[600 * 4];
		if (scheme == 0) {
			m.infraColors(m.deepBass, m.lightBass, m.mid, m.lightTreble, 60, 10, 0.7f, c);
		} else if (scheme == 1) {
			m.moreInfra(m.deepBass, m.lightBass, m.mid, m.lightTreble, 60, 10, 0.7f, c);
		} else {
			m.mentalColors(m.deepBass, m.lightBass, m.mid, m.lightTreble, 60, 10, scheme, 0.7f, c,
					400, 600, scheme == 100);
		}
		return c;
	}

	@Test
	public void colourSchemesStayInRangeDifferAndFollowTheBands() {
		ColorVisualizerMorphs m = new ColorVisualizerMorphs(new Random(1), 120, 65, 93, true);
		byte[] fft = new byte[64];
		fft[0] = 64;
		fft[7] = -128;
		fft[20] = 32;
		fft[41] = 16;
		m.renderBaseMidTreble(new FFTData(fft));
		// The expected levels are the byte magnitudes at indices 0, 7, 20 and 41 over 128: 64
		// gives 0.5, -128 gives 1.0, 32 gives 0.25 and 16 gives 0.125. The call with null data
		// must leave them as they were.
		m.renderBaseMidTreble(new FFTData(null));
		assertArrayEquals(new float[] { 0.5f, 1.0f, 0.25f, 0.125f },
				new float[] { m.deepBass, m.lightBass, m.mid, m.lightTreble }, 1e-6f);

		Set<String> patterns = new HashSet<>();
		for (int scheme : new int[] { 0, 1, 3, 7, 11, 12, 19, 20, 5, 100 }) {
			float[] quiet = colours(m, scheme, 0.3f);
			float[] loud = colours(m, scheme, 0.6f);
			float sumQuiet = 0, sumLoud = 0;
			for (int i = 0; i < quiet.length; i++) {
				// Every fourth entry is alpha and must equal the 0.7 passed in exactly; the others
				// must lie between 0 and 1.
				assertTrue(i % 4 == 3 ? quiet[i] == 0.7f : quiet[i] >= 0.0f && quiet[i] <= 1.0f);
				sumQuiet += i % 4 == 3 ? 0 : quiet[i];
				sumLoud += i % 4 == 3 ? 0 : loud[i];
			}
			assertTrue(sumLoud > sumQuiet);
			// The same level must give the same array again, and the ten schemes must give ten
			// different arrays.
			assertArrayEquals(quiet, colours(m, scheme, 0.3f), 0.0f);
			patterns.add(Arrays.toString(quiet));
		}
		assertEquals(10, patterns.size());

		m.setStaticColor(1.0f);
		// With the static colour set, the first vertex takes the constructor's 120, 65 and 93 over
		// 255, even at level 0.
		assertArrayEquals(new float[] { 120 / 255f, 65 / 255f, 93 / 255f, 0.7f },
				Arrays.copyOf(colours(m, 3, 0.0f), 4), 1e-6f);
	}

	@Test
	public void settingsMapSentinelsAndSpeedLevels() {
		Context context = RuntimeEnvironment.getApplication();
		SettingsHandler settings = new SettingsHandler((p, k) -> { }, context);
		// 0.5 differs from the 1.0 expected below, so that assertion proves valuesOnCreate reset
		// the adjuster.
		SettingsHandler.transparensAdjuster = 0.5f;
		settings.valuesOnCreate();
		assertArrayEquals(new int[] { 0, 0, 3, 0, 0, 0 }, new int[] { SettingsHandler.shape,
				SettingsHandler.texture, SettingsHandler.transparens, SettingsHandler.speedMode,
				SettingsHandler.mcolors, SettingsHandler.colordens });
		assertEquals(1.0f, SettingsHandler.transparensAdjuster, 0.0f);
		assertEquals(6.0f, Rufo.zspeed, 0.0f);
		float[] steps = { 2.0f, 1.3f, 1.15f, 1.0f, 0.85f, 0.7f, 0.55f, 0.4f, 0.25f, 0.1f };
		for (int t = 0; t < 10; t++) {
			settings.setTranparens(t);
			assertEquals(steps[t], SettingsHandler.transparensAdjuster, 0.0f);
		}
		// Choices past 9 stay at the last step, 0.1.
		settings.setTranparens(20);
		assertEquals(0.1f, SettingsHandler.transparensAdjuster, 0.0f);

		SharedPreferences prefs = context.getSharedPreferences(SettingsHandler.PREFERENCES, 0);
		prefs.edit().putString("speed", "3").putString("shape", "2").commit();
		settings.valuesOnChange(prefs);
		assertEquals(2, SettingsHandler.shape);
		// Speed "3" must give step 2.5 and a delay of 50.
		assertSpeed(2.5f, 50);
		// -4 gives step 100 with no delay; 7 gives the same as 6, so speeds above 6 are held at
		// the top.
		Rufo.setSpeed(-4);
		assertSpeed(100.0f, 0);
		Rufo.setSpeed(6);
		assertSpeed(0.2f, 100);
		Rufo.setSpeed(7);
		assertSpeed(0.2f, 100);
	}

	/**
	 * zspeed and both delays, GLThread.sleepTime and ThreeDVisual.loopDelay, must change together,
	 * the two delays to the same value.
	 */
	private static void assertSpeed(float step, int delay) {
		assertEquals(step, Rufo.zspeed, 0.0f);
		assertEquals(delay, GLThread.sleepTime);
		assertEquals(delay, ThreeDVisual.loopDelay);
	}
}

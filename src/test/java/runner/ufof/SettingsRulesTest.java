/*
 * Checks under Robolectric how SettingsHandlerAlien fills SettingsHandler's static settings: from
 * built-in values when nothing is stored, and through the listener it is given when the
 * "RuunerInUFO3" preferences change. The fields are static and shared by every test, so each test
 * sets or rereads what it checks.
 */
package runner.ufof;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.ufof.animation.SettingsHandlerAlien;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private SettingsHandlerAlien handler;

	@Test
	public void unsetPreferencesGiveTheSentinelsDefaults() {
		// Each field gets a value that valuesOnCreate must overwrite, so the assertions see what
		// that call wrote and not what an earlier test left.
		SettingsHandler.shape = SettingsHandler.transparens = SettingsHandler.speedMode = SettingsHandler.texture = 7;
		SettingsHandler.mcolors = SettingsHandler.colordens = 7;
		SettingsHandler.transparensAdjuster = 7f;
		SettingsHandler.alienHeads = SettingsHandler.enableGyroscope = SettingsHandler.enableVisualizer = false;
		new SettingsHandlerAlien((p, k) -> { }, context, false).valuesOnCreate();
		assertArrayEquals(new int[] {0, 3, 0, 0, 0, 0}, new int[] {SettingsHandler.shape, SettingsHandler.transparens,
				SettingsHandler.speedMode, SettingsHandler.texture, SettingsHandler.mcolors, SettingsHandler.colordens});
		assertEquals(1f, SettingsHandler.transparensAdjuster, 0f);
		assertTrue(SettingsHandler.alienHeads && SettingsHandler.enableVisualizer && !SettingsHandler.enableGyroscope);
	}

	@Test
	public void theListenerReachesTheValuesAfterAChangeOfTheScreensFile() {
		// The listener forwards its first argument to onChange_rufo; it reads the handler field
		// only when called, after the assignment has run.
		handler = new SettingsHandlerAlien((p, k) -> handler.onChange_rufo(p), context, false);
		handler.valuesOnCreate();
		SharedPreferences screens = context.getSharedPreferences("RuunerInUFO3", 0);
		// The assertions run right after apply with no wait, so the change must have reached the
		// static fields by then.
		screens.edit().putString("shape", "2").putString("mcolors", "100").putBoolean("alienHeads", false).apply();
		assertEquals(2, SettingsHandler.shape);
		assertEquals(100, SettingsHandler.mcolors);
		assertFalse(SettingsHandler.alienHeads);
		// A write to another preferences file must not reach the handler, so shape stays 2.
		context.getSharedPreferences("net.example.android.glwallpaperexample", 0).edit().putString("shape", "3").apply();
		assertEquals(2, SettingsHandler.shape);
	}
}

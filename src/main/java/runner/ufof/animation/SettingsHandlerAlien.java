package runner.ufof.animation;

import android.content.Context;
import android.content.SharedPreferences;

import runner.ufof.SettingsHandler;
import runner.ufof.contexts.MainMenuActivity;

/**
 * The SettingsHandler of the app's screens: reads and listens on "RuunerInUFO3", the file the
 * preference screens write, with the same keys.
 */
public class SettingsHandlerAlien extends SettingsHandler {
	static final String PREFERENCES = "RuunerInUFO3";

	/** The screen last opened: 2 the cast settings, 3 the radio, 4 the cast gyroscope or radio. */
	public static int currentActivity = 0;
	/** While set, the menu opens the chromecast screens. */
	public static boolean cast = false;

	/** Set by the radio screen before a change: with the radio on, it plays the stored channel. */
	public boolean startMusic = false;

	public SettingsHandlerAlien(SharedPreferences.OnSharedPreferenceChangeListener _listener,
			Context _context, boolean b) {
		super(_listener, _context);
	}

	@Override
	public void valuesOnCreate() {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, 0);
		// Registered before reading, as in SettingsHandler; the field keeps the listener referenced.
		prefs.registerOnSharedPreferenceChangeListener(listener);
		super.valuesOnChange(prefs);
	}

	@Override
	public void valuesOnChange(SharedPreferences prefs) {
		super.valuesOnChange(prefs);
		if (startMusic && MainMenuActivity.musicHandlerRadio != null
				&& MainMenuActivity.musicHandlerRadio.startRadio) {
			MainMenuActivity.musicHandlerRadio.changeChannel();
		}
	}

	/** The tunnel settings screens' change handler. */
	public void onChange_rufo(SharedPreferences prefs) {
		valuesOnChange(prefs);
	}
}

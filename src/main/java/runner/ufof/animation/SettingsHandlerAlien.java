package runner.ufof.animation;

import android.content.Context;
import android.content.SharedPreferences;

import runner.ufof.SettingsHandler;

// SKELETON (issue 6 writes it).
public class SettingsHandlerAlien extends SettingsHandler {

	public static int currentActivity = 0;
	public static boolean cast = false;

	public boolean startMusic = false;

	public SettingsHandlerAlien(SharedPreferences.OnSharedPreferenceChangeListener listener,
			Context context, boolean b) {
		super(listener, context);
	}

	public void onChange_rufo(SharedPreferences prefs) {
	}
}

/*
 * Holds the wallpaper's settings in static fields and loads them from a SharedPreferences file
 * whose values are stored as strings and parsed to ints. valuesOnCreate registers the given change
 * listener and does the first load, and valuesOnChange reloads from the preferences that listener
 * passes in. Each load goes through the setters. They run setDefaultValues, which turns the
 * fallback values used for missing keys into real defaults, and setTranparens also turns the level
 * into transparensAdjuster. Because the fields are static, every instance and every reader shares
 * one copy.
 */
package runner.ufof;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsHandler {
    static final String PREFERENCES = "net.example.android.glwallpaperexample";
    static final String PREFERENCE_SPEED = "speed";
	public static final String PREFERENCE_shape = "shape";
	public static final String PREFERENCE_Transparens = "Transparens";
	public static final String PREFERENCE_texture = "texture";
	public static final String PREFERENCE_alienHeads = "alienHeads";
	public static final String PREFERENCE_gyroscope = "gyroscope";
	public static final String PREFERENCE_enableVisualizer = "enableVisualizer";
	static final String PREFERENCE_mcolors = "mcolors";
	static final String PREFERENCE_colordens = "colordens";
	static final String PREFERENCE_ALLOW = "PREFERENCE_ALLOW";
	
	/**
	 * Starting values before any load. texture starts at the fallback value 10, which the first
	 * setter call turns into 0.
	 */
	public static int shape = 0, transparens = 3, speedMode = 0, texture = 10;
	/**
	 * Multiplier that setTranparens picks from the level. The value 1.0 matches the default level
	 * 3.
	 */
	public static float transparensAdjuster = 1.0f;
	static boolean alienHeads = true;
	static int  mcolors = 0, colordens = 0;
	public static boolean musicAllowed = true;
	public static boolean enableGyroscope = false;
	public static boolean enableVisualizer = true;
	
	protected SharedPreferences.OnSharedPreferenceChangeListener listener;
	protected Context context;

	public SettingsHandler(SharedPreferences.OnSharedPreferenceChangeListener _listener, Context _context){
		listener = _listener;
		context = _context;
	}

	/**
	 * Maps the fallback values the loaders pass for missing keys to real defaults: 10 becomes 0
	 * for mcolors, speedMode, shape and texture, 100 becomes 0 for colordens, and anything above
	 * 49 becomes 3 for transparens. Every field is checked on each call, so any setter also
	 * re-checks the others.
	 */
	void setDefaultValues(){
		if (mcolors == 10) {
			mcolors = 0;}
		if (colordens == 100) {
			colordens = 0;}
		if (transparens > 49) {
			transparens = 3;}
		if (speedMode == 10) {
			speedMode = 0;}
		if (shape == 10) {
			shape = 0;}
		if (texture == 10) {
			texture = 0;}
	}
	
	public void setSpeedMode(int _speedMode) {
		speedMode = _speedMode;
		setDefaultValues();
		// Runs after the fallback check, so a missing speed key reaches Rufo as 0, not 10.
		Rufo.setSpeed(speedMode);
	}

	public void setShape(int _Shape) {
		shape = _Shape;
		setDefaultValues();
	}

	public void setTranparens(int _transparens) {
		transparens = _transparens;
		setDefaultValues();
		// The multiplier steps down from 2.0 at level 0 to 0.1 at level 9. A level from 10 to 49,
		// or below 0, matches no case and keeps the previous multiplier. For example, a missing
		// key gives 50, setDefaultValues makes it 3, and the multiplier becomes 1.0.
		switch (transparens) {
		case 0:
			transparensAdjuster = 2.000f;
			break;
		case 1:
			transparensAdjuster = 1.300f;
			break;
		case 2:
			transparensAdjuster = 1.150f;
			break;
		case 3:
			transparensAdjuster = 1.000f;
			break;
		case 4:
			transparensAdjuster = 0.850f;
			break;
		case 5:
			transparensAdjuster = 0.700f;
			break;
		case 6:
			transparensAdjuster = 0.550f;
			break;
		case 7:
			transparensAdjuster = 0.400f;
			break;
		case 8:
			transparensAdjuster = 0.250f;
			break;
		case 9:
			transparensAdjuster = 0.100f;
			break;
		}
	}

	public void settexture(int _texture) {
		texture = _texture;
		setDefaultValues();
	}
	public void setcolordens(int _colordens) {
		colordens = _colordens;
		setDefaultValues();
	}
	public void setMusicColors(int _mcolors) {
		mcolors = _mcolors;
		setDefaultValues();
	}

	public void valuesOnCreate(){
		// Mode 0 is private access.
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, 0);
		prefs.registerOnSharedPreferenceChangeListener(listener);
		// Settings are stored as strings, so a non-numeric stored value makes Integer.parseInt
		// throw here.
		int _speedMode = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10"));
		int _transparens = Integer.parseInt(prefs.getString(PREFERENCE_Transparens, "50"));
		int _shape = Integer.parseInt(prefs.getString(PREFERENCE_shape, "10"));
		int _texture = Integer.parseInt(prefs.getString(PREFERENCE_texture, "10"));
		int _mcolors = Integer.parseInt(prefs.getString(PREFERENCE_mcolors, "10"));
		int _colordens = Integer.parseInt(prefs.getString(PREFERENCE_colordens, "100"));
		alienHeads = prefs.getBoolean(PREFERENCE_alienHeads, true);
		enableGyroscope = prefs.getBoolean(PREFERENCE_gyroscope, false);
		enableVisualizer = prefs.getBoolean(PREFERENCE_enableVisualizer, true);
		// All keys are parsed before any field is set.
		setShape(_shape);
		setSpeedMode(_speedMode);
		setTranparens(_transparens);
		settexture(_texture);
		setMusicColors(_mcolors);
		setcolordens(_colordens);
	}
	
	public void valuesOnChange(SharedPreferences prefs) {
		int _mcolors = Integer.parseInt(prefs.getString(PREFERENCE_mcolors, "10"));
		int _colordens = Integer.parseInt(prefs.getString(PREFERENCE_colordens, "100"));
		int _speedMode = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10"));
		int _transparens = Integer.parseInt(prefs.getString(PREFERENCE_Transparens, "50"));
		int _shape = Integer.parseInt(prefs.getString(PREFERENCE_shape, "10"));
		int _texture = Integer.parseInt(prefs.getString(PREFERENCE_texture, "10"));
		enableGyroscope = prefs.getBoolean(PREFERENCE_gyroscope, false);
		alienHeads = prefs.getBoolean(PREFERENCE_alienHeads, true);
		enableVisualizer = prefs.getBoolean(PREFERENCE_enableVisualizer, true);
		setShape(_shape);
		setSpeedMode(_speedMode);
		setTranparens(_transparens);
		settexture(_texture);
		setMusicColors(_mcolors);
		setcolordens(_colordens);
	}
}

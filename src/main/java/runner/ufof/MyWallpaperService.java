package runner.ufof;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.SurfaceHolder;

import runner.ufof.animation.SettingsHandlerAlien;

/**
 * The tunnel as a live wallpaper. The settings screens store into SharedPreferences; the engine
 * listens to them, so a change reaches the static settings that Rufo reads each frame.
 */
public class MyWallpaperService extends GLWallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {

		private SettingsHandlerAlien settingshandler;
		private SensorHandler sensorHandler;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			sensorHandler = new SensorHandler(MyWallpaperService.this);
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			RufoWallpaper renderer = new RufoWallpaper(MyWallpaperService.this, audioManager, sensorHandler);
			// Read after the tunnel is initialized, which resets the speed.
			settingshandler = new SettingsHandlerAlien(this, MyWallpaperService.this, false);
			settingshandler.valuesOnCreate();
			setRenderer(renderer);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				sensorHandler.start();
			} else {
				sensorHandler.stop();
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			settingshandler.valuesOnChange(sharedPreferences);
		}
	}
}

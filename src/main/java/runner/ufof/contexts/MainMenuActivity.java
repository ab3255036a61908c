package runner.ufof.contexts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.biswagames.libiap.billing.InappHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import runner.ufof.R;
import runner.ufof.SetWallpaperActivity;
import runner.ufof.animation.SettingsHandlerAlien;
import runner.ufof.audio.MusicHandlerRadio;
import runner.ufof.chromecast.GyroSettingsCast;
import runner.ufof.chromecast.RadioActivityCast;
import runner.ufof.chromecast.SettingsActivityCast;
import runner.ufof.fragments.AppRaterTime;

/**
 * The launcher: reads whether the full version is bought, sets up billing and the rewarded ad,
 * counts the launch and opens the app's screens (the chromecast ones while
 * SettingsHandlerAlien.cast is set).
 */
public class MainMenuActivity extends InAppActivity {

	public static boolean paid = false;
	public static IBaseActivity g_BaseActivity;
	/** Made by MyService. */
	public static MusicHandlerRadio musicHandlerRadio;
	/** Set when the menu opens a screen; the screens clear it. */
	public static boolean startOtherActivities = false;
	/** 3 the live wallpaper side, 0 the visualizer side. */
	public static int type = 0;
	public static RewardedVideoAd mAd;
	/** A watched ad unlocked the full settings. */
	public static boolean adMC = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g_BaseActivity = this;
		paid = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE).getBoolean("PREFERENCE_PAID", false);
		inappHandler = new InappHandler(this, this);
		mAd = MobileAds.getRewardedVideoAdInstance(this);
		mAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());
		new AppRaterTime(this).app_launched();
		setContentView(R.layout.mainmenu);
		// Started here, so every screen opened from the menu finds musicHandlerRadio.
		startService(new Intent(this, MyService.class));
	}

	private void open(int _type, Class<?> screen, Class<?> castScreen) {
		type = _type;
		startOtherActivities = true;
		startActivity(new Intent(this, SettingsHandlerAlien.cast ? castScreen : screen));
	}

	public void visualizer_Click(View v) {
		open(0, GLActivity.class, GLActivity.class);
	}

	public void settings_Click(View v) {
		open(0, LiveWallpaperSettings.class, SettingsActivityCast.class);
	}

	public void gyroscope_Click(View v) {
		open(0, GyroSettings.class, GyroSettingsCast.class);
	}

	public void radio_Click(View v) {
		open(0, RadioActivity.class, RadioActivityCast.class);
	}

	public void wallpaper_Click(View v) {
		open(3, SetWallpaperActivity.class, SetWallpaperActivity.class);
	}
}

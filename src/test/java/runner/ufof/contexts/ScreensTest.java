/*
 * Robolectric tests that drive the app's screens through static fields on MainMenuActivity,
 * SettingsHandler and SettingsHandlerAlien, which the screens read to decide what they show. A
 * test sets the paid, ad-unlock, cast and menu-type flags and opens a screen with open. It then
 * checks the preferences of the last created PrefsFragment through pref, and the activity that was
 * launched through started. fresh resets those statics before each test so one test's flags do not
 * carry into the next.
 */
package runner.ufof.contexts;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.android.billingclient.api.Purchase;
import com.biswagames.libiap.billing.PurchaseListener;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import runner.ufof.R;
import runner.ufof.SetWallpaperActivity;
import runner.ufof.SettingsHandler;
import runner.ufof.animation.SettingsHandlerAlien;
import runner.ufof.audio.MusicHandlerRadio;
import runner.ufof.chromecast.GyroSettingsCast;
import runner.ufof.chromecast.RadioActivityCast;
import runner.ufof.chromecast.SettingsActivityCast;
import runner.ufof.fragments.PrefsFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void fresh() {
		// Free, phone and not ad-unlocked, so each test starts locked unless it unlocks itself.
		MainMenuActivity.paid = MainMenuActivity.adMC = SettingsHandlerAlien.cast = false;
		MainMenuActivity.type = 0;
		MainMenuActivity.mAd = null;
		MainMenuActivity.musicHandlerRadio = null;
	}

	/**
	 * setup() runs create, start and resume, so billing, ad and rater setup in onCreate have run
	 * before the activity is returned.
	 */
	private static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	/**
	 * Reads the static m_currentInstance, so it sees only the screen opened most recently. It
	 * gives null for a key the screen removed, which the tests use to check that a preference is
	 * gone.
	 */
	private static Preference pref(String key) {
		return PrefsFragment.m_currentInstance.findPreference(key);
	}

	/**
	 * Takes the next intent off the shadow's queue, so each call uses up one launch. An explicit
	 * intent gives its class name, and an implicit one such as a store link gives its data URI.
	 */
	private static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
	}

	/**
	 * The preference file that holds the PREFERENCE_PAID flag; mode 0 is MODE_PRIVATE.
	 */
	private static SharedPreferences paidPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("example.android.glwallpaperexample", 0);
	}

	@Test
	public void menuOpensEachScreenOrItsCastOne() {
		MainMenuActivity m = open(MainMenuActivity.class);
		assertFalse(MainMenuActivity.paid);
		assertNotNull(m.inappHandler);
		assertNotNull(MainMenuActivity.mAd);
		// The first menu launch counts as one in the app rater's preferences.
		assertEquals(1, m.getSharedPreferences("apprater3669", 0).getLong("launch_count", 0));
		int[] ids = {R.id.menu_visualizer, R.id.menu_settings, R.id.menu_gyroscope, R.id.menu_radio, R.id.menu_wallpaper};
		Class<?>[] phone = {GLActivity.class, LiveWallpaperSettings.class, GyroSettings.class, RadioActivity.class, SetWallpaperActivity.class};
		Class<?>[] cast = {GLActivity.class, SettingsActivityCast.class, GyroSettingsCast.class, RadioActivityCast.class, SetWallpaperActivity.class};
		for (Class<?>[] screens : new Class<?>[][] {phone, cast}) {
			// The flag switches the settings, gyro and radio buttons to their cast screens, while
			// visualizer and wallpaper lead to the same screen in both passes.
			SettingsHandlerAlien.cast = screens == cast;
			for (int i = 0; i < ids.length; i++) {
				m.findViewById(ids[i]).performClick();
				assertEquals(screens[i].getName(), started(m));
				// Wallpaper, at index 4, sets type 3. Each other button must set 0 again, which
				// the cast pass proves: type is still 3 from the phone pass when its first click
				// happens.
				assertEquals(i == 4 ? 3 : 0, MainMenuActivity.type);
			}
		}
	}

	@Test
	public void tunnelSettingsFreePaidAdUnlockedAndChanges() {
		for (Class<? extends Activity> c : List.of(LiveWallpaperSettings.class, SettingsActivityCast.class)) {
			for (int t : new int[] {0, 3}) {
				MainMenuActivity.type = t;
				// 0 is free, 1 is paid and 2 is unlocked by a watched ad. Both unlocks must remove
				// watchAd and enable texture.
				for (int unlock = 0; unlock < 3; unlock++) {
					MainMenuActivity.paid = unlock == 1;
					MainMenuActivity.adMC = unlock == 2;
					open(c);
					assertEquals(unlock == 0, pref("watchAd") != null);
					assertEquals(unlock != 0, pref("texture").isEnabled());
					// The visualizer switch is kept on the phone screen only for type 0, but
					// always on the cast screen.
					assertEquals(t == 0 || c == SettingsActivityCast.class, pref("enableVisualizer") != null);
				}
			}
			((ListPreference) pref("texture")).setValue("5");
			((ListPreference) pref("Transparens")).setValue("9");
			assertEquals(5, SettingsHandler.texture);
			// Transparens "9" must give exactly 0.1f, since the delta is 0.
			assertEquals(0.1f, SettingsHandler.transparensAdjuster, 0f);
			((ListPreference) pref("texture")).setValue("0");
			((ListPreference) pref("Transparens")).setValue("3");
		}
	}

	@Test
	public void tunnelSettingsFreeClicksAndReward() {
		// The stub ad never loads, so watchAd can only fail, with the toast.
		MainMenuActivity.mAd = new com.google.android.gms.ads.reward.RewardedVideoAd();
		LiveWallpaperSettings s = open(LiveWallpaperSettings.class);
		pref("purchaseApp").performClick();
		assertEquals("market://details?id=runner.ufofull", started(s));
		pref("watchAd").performClick();
		assertEquals("Couldn't load ads, check your internet connection.", ShadowToast.getTextOfLatestToast());
		// The looper is idled before the checks so that any work the reward queued on the main
		// thread has run.
		s.onRewarded(null);
		shadowOf(getMainLooper()).idle();
		assertTrue(MainMenuActivity.adMC);
		assertNull(pref("watchAd"));
		assertTrue(pref("texture").isEnabled());
	}

	@Test
	public void gyroscopeFreeAndPaid() {
		for (Class<? extends Activity> c : List.of(GyroSettings.class, GyroSettingsCast.class)) {
			MainMenuActivity.paid = false;
			open(c);
			assertNotNull(pref("purchaseApp"));
			assertFalse(pref("gyroscope").isEnabled());
			MainMenuActivity.paid = true;
			open(c);
			assertNull(pref("purchaseApp"));
			pref("gyroscope").performClick();
			// Assumes the switch starts off. The second click turns it off again, so the cast pass
			// starts the same way.
			assertTrue(SettingsHandler.enableGyroscope);
			pref("gyroscope").performClick();
			assertFalse(SettingsHandler.enableGyroscope);
		}
	}

	@Test
	public void purchaseStoresPaidRestartsTheMenuAndSurvivesARestart() throws Exception {
		// Parsed from the purchase's JSON, with "s" as its signature.
		Purchase bought = new Purchase("{\"productId\":\"full\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "s");
		for (Class<? extends Activity> c : List.of(MainMenuActivity.class, LiveWallpaperSettings.class, SettingsActivityCast.class)) {
			MainMenuActivity.paid = false;
			paidPrefs().edit().clear().commit();
			// The billing stub never reports a purchase, so paid can only come from the delivered
			// list or the stored flag.
			Activity a = open(c);
			((PurchaseListener) a).onPurchasesUpdated(List.of(bought));
			assertTrue(MainMenuActivity.paid);
			assertTrue(paidPrefs().getBoolean("PREFERENCE_PAID", false));
			// A purchase on any of the three screens restarts the main menu.
			assertEquals(MainMenuActivity.class.getName(), started(a));
			MainMenuActivity.paid = false;
			// With the static cleared, only the stored PREFERENCE_PAID flag can set paid again on
			// this launch.
			open(MainMenuActivity.class);
			assertTrue(MainMenuActivity.paid);
		}
	}

	@Test
	public void castRadioFollowsTheNewChannelWhileOn() {
		// A one-element array lets the anonymous subclass count calls from a captured local.
		int[] changes = {0};
		MainMenuActivity.musicHandlerRadio = new MusicHandlerRadio(RuntimeEnvironment.getApplication()) {
			@Override
			public void changeChannel() {
				changes[0]++;
			}
		};
		MainMenuActivity.musicHandlerRadio.startRadio = true;
		open(RadioActivityCast.class);
		// Taken after opening, so calls made while the screen opens are not counted.
		int before = changes[0];
		((ListPreference) pref("channel")).setValue("http://127.0.0.1:8000/station2");
		assertEquals(before + 1, changes[0]);
		MainMenuActivity.musicHandlerRadio.startRadio = false;
		((ListPreference) pref("channel")).setValue("http://127.0.0.1:8000/station3");
		// With the radio off, a channel change must not call changeChannel.
		assertEquals(before + 1, changes[0]);
	}
}

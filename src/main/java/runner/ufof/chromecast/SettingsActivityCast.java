/*
 * Main settings screen. It builds the preference fragment in a container made in code and shows a
 * grey XML to users who have neither paid nor earned the ad reward. Once the preferences exist, it
 * wires a purchase entry and a watch-ad entry. It also listens to the shared rewarded video ad: a
 * reward sets adMC and recreates the activity so onCreate picks the other XML, while the start,
 * close, left-application and load-failure callbacks each request a new ad. Billing callbacks and
 * simulatePurchase both save PREFERENCE_PAID in a private preferences file, set the static paid
 * flag and open the main menu.
 */
package runner.ufof.chromecast;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.android.billingclient.api.Purchase;
import com.biswagames.libiap.billing.PurchaseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

import runner.ufof.R;
import runner.ufof.animation.SettingsHandlerAlien;
import runner.ufof.contexts.IBaseActivity;
import runner.ufof.contexts.MainMenuActivity;
import runner.ufof.contexts.MyService;
import runner.ufof.fragments.PrefsFragment;

public class SettingsActivityCast extends AppCompatActivity implements RewardedVideoAdListener, SharedPreferences.OnSharedPreferenceChangeListener, PurchaseListener, IBaseActivity, PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PrefsFragment.OnPreferenceCreated
{
	private SettingsHandlerAlien settingshandler;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MainMenuActivity.startOtherActivities = false;
		MainMenuActivity.g_BaseActivity = this;
		// Code 2 marks this screen for the settings handler; it is set before the handler is
		// built.
		SettingsHandlerAlien.currentActivity = 2;

		// The shared ad sends its events to this activity only when the ad already exists;
		// otherwise no listener is set here.
		if(MainMenuActivity.mAd != null)
			MainMenuActivity.mAd.setRewardedVideoAdListener(this);

		settingshandler = new SettingsHandlerAlien(this, this, false);
		settingshandler.valuesOnCreate();

		LinearLayout layout = new LinearLayout(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		m_fragmentID = View.generateViewId();
		layout.setId(m_fragmentID);

		setContentView(layout);

		// The grey XML is used only when paid and adMC are both false. For example, paid=false and
		// adMC=true after a reward gives mgsettings.
		if(!MainMenuActivity.paid && !MainMenuActivity.adMC)
			getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Tunnel to the Astral plane", R.xml.mgsettingsgrey)).commit();
		else
			getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Tunnel to the Astral plane", R.xml.mgsettings)).commit();

		setTitle("Settings -> Runner in the UFO");
	}
   int m_fragmentID;
   /**
    * A nested screen gets a fragment rooted at its key in the same container, added to the back
    * stack so Back returns to the parent.
    */
   @Override
   public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragmentCompat,
                                          PreferenceScreen preferenceScreen)
   {
      Log.i("LISTENER","Preference Start screen");
      PrefsFragment fragment = new PrefsFragment();

      Bundle args = new Bundle();
      args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, preferenceScreen.getKey());
      fragment.setArguments(args);

      getSupportFragmentManager().beginTransaction().replace(m_fragmentID,fragment, preferenceScreen.getKey()).addToBackStack(null).commit();
      return true;
   }

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
   public void postPreferenceCreation()
   {
      // The fragment is reached through the static m_currentInstance, so a missing fragment or
      // manager ends the wiring early.
      if(PrefsFragment.m_currentInstance == null)
         return;

		if(PrefsFragment.m_currentInstance.getPreferenceManager() == null)
			return;

      // The purchase handler is wired only for unpaid users, and it checks paid again when tapped.
      if(!MainMenuActivity.paid)
      {
         Preference purchaseApp = PrefsFragment.m_currentInstance.getPreferenceManager().findPreference("purchaseApp");
         if (purchaseApp != null)
         {
            purchaseApp.setOnPreferenceClickListener(preference ->{

				if(!MainMenuActivity.paid)
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=runner.ufofull")));

				return true;
			});
         }
		}

		// The watch-ad entry is wired unless the user has both paid and earned the reward; for
		// example, paid=true with adMC=false still wires it.
		if (!MainMenuActivity.paid || !MainMenuActivity.adMC)
		{
			Preference watchAd = PrefsFragment.m_currentInstance.getPreferenceManager().findPreference("watchAd");
			if (watchAd != null)
			{
				watchAd.setOnPreferenceClickListener(preference ->{
					if (MainMenuActivity.mAd != null)
					{
						// A loaded ad is shown. Otherwise a load is requested and the toast
						// appears at once, so the user taps again after loading finishes. With no
						// ad object the tap does nothing but is still marked as handled.
						if (MainMenuActivity.mAd.isLoaded())
						{
							MainMenuActivity.mAd.show();
						}
						else
						{
							MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
							showToast();
						}
					}

					return true;
				});
			}
		}
   }	
	private void showToast()
	{
		Toast.makeText(this, "Couldn't load ads, check your internet connection.", Toast.LENGTH_LONG).show();
	}
	/**
	 * Changes go to onChange_rufo instead of the valuesOnChange call used by the gyro and radio
	 * screens.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		settingshandler.onChange_rufo(sharedPreferences);
	}
	
	// Ads section

	@Override
	public void onRewardedVideoAdLoaded() {}
	
	/**
	 * A new ad is requested as soon as one starts playing, and the close, left-application and
	 * failed-load callbacks do the same. These callbacks come only from the ad that onCreate found
	 * non-null when it set this listener.
	 */
	@Override
	public void onRewardedVideoStarted()
	{
		MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
	}
	
	@Override
	public void onRewardedVideoAdOpened() {}
	
	@Override
	public void onRewardedVideoAdClosed()
	{
		MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
	}
	
	@Override
	public void onRewarded(RewardItem reward)
	{
		// The reward sets the static adMC flag, and recreate runs onCreate again, which then loads
		// mgsettings instead of the grey XML.
		MainMenuActivity.adMC = true;
		
		recreate();
	}
	
	@Override
	public void onRewardedVideoAdLeftApplication()
	{
		MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
	}
	
	@Override
	public void onRewardedVideoCompleted() {}
	
	
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode)
	{
		MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	@Override
	public void onBillingClientSetupFinished()
	{

	}

	@Override
	public void onPurchasesUpdated(List<Purchase> purchases)
	{
		// Users who have already paid are ignored, and an empty list changes nothing. For each
		// purchase, the paid flag is written to the private file and set in memory, then the main
		// menu is started.
		if(MainMenuActivity.paid)
			return;

		for(Purchase purchase : purchases)
		{
			SharedPreferences fetchPrefs = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fetchPrefs.edit();
			editor.putBoolean("PREFERENCE_PAID", true);
			// apply writes to disk in the background, while the in-memory paid flag below changes
			// at once.
			editor.apply();

			MainMenuActivity.paid = true;

			Intent intent = new Intent(this, MainMenuActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Takes the same unlock steps as onPurchasesUpdated, but with no purchase object, and does
	 * nothing when the user has already paid.
	 */
	@Override
	public void simulatePurchase()
	{
		if(MainMenuActivity.paid)
			return;

		SharedPreferences fetchPrefs = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = fetchPrefs.edit();
		editor.putBoolean("PREFERENCE_PAID", true);
		editor.apply();

		MainMenuActivity.paid = true;

		Intent intent = new Intent(this, MainMenuActivity.class);
		startActivity(intent);
	}
	
   @Override
   public void onBackPressed()
   {
		// The service is flagged that the activity is changing before the default back handling
		// runs.
		MyService.activityChanging = true;
		super.onBackPressed();
   }
}

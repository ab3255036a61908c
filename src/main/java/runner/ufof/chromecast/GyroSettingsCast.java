/*
 * Shows the gyro preference screens in a preference fragment inside a layout built in code, and
 * picks the full or free XML by the static paid flag. onCreate makes this activity the shared base
 * activity and sets the settings handler's activity code to 4 before values load. Nested screens
 * open through onPreferenceStartScreen, which puts a new fragment, rooted at the chosen screen
 * key, into the same container and adds it to the back stack. After the fragment builds its
 * preferences, postPreferenceCreation logs an analytics selection event and, for unpaid users,
 * wires the purchase entry.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.google.firebase.analytics.FirebaseAnalytics;

import runner.ufof.R;
import runner.ufof.animation.SettingsHandlerAlien;
import runner.ufof.contexts.IBaseActivity;
import runner.ufof.contexts.MainMenuActivity;
import runner.ufof.contexts.MyService;
import runner.ufof.fragments.PrefsFragment;

public class GyroSettingsCast extends AppCompatActivity  implements SharedPreferences.OnSharedPreferenceChangeListener, IBaseActivity, PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PrefsFragment.OnPreferenceCreated
{
   private SettingsHandlerAlien settingshandler;
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);    
      MainMenuActivity.startOtherActivities = false;
   
      MainMenuActivity.g_BaseActivity = this;
      // The code is set before the handler is constructed and before valuesOnCreate runs, so both
      // calls see 4.
      SettingsHandlerAlien.currentActivity = 4;
      settingshandler = new SettingsHandlerAlien(this, this, false);
      settingshandler.valuesOnCreate();
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

      LinearLayout layout = new LinearLayout(this);
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	   layout.setLayoutParams(params);
      // The container gets a generated id so that the fragment transactions here and in
      // onPreferenceStartScreen can target it; m_fragmentID must be set before either replace
      // call.
      m_fragmentID = View.generateViewId();
      layout.setId(m_fragmentID);

      setContentView(layout);

		// This class picks the XML only here, so a change to paid shows up only after the activity
		// is created again.
		if(MainMenuActivity.paid)
			getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance(R.xml.gyrosettings)).commit();
		else
			getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance(R.xml.gyrosettingsfree)).commit();
    }
    
    @Override
    public void onBackPressed()
    {
      Log.i("Check", "GyroSettings back");      
		// The shared service is flagged that a screen change is under way before the default back
		// handling pops the fragment or the activity.
		MyService.activityChanging = true;
		super.onBackPressed();  
    }
   
   int m_fragmentID;
   /**
    * The new fragment gets ARG_PREFERENCE_ROOT set to the tapped screen's key, so it shows only
    * that subtree. It is tagged with the same key and added to the back stack, so Back returns to
    * the parent screen. Returning true tells the preference library that the navigation was
    * handled.
    */
   @Override
   public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragmentCompat,
                                          PreferenceScreen preferenceScreen)
   {
      Log.i("LISTENER", "Preference Start screen");
      PrefsFragment fragment = new PrefsFragment();

      Bundle args = new Bundle();
      args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, preferenceScreen.getKey());
      fragment.setArguments(args);

      getSupportFragmentManager().beginTransaction().replace(m_fragmentID, fragment, preferenceScreen.getKey()).addToBackStack(null).commit();
      return true;
   }

	@Override
	public Context getContext()
	{
		return this;
	}

   private FirebaseAnalytics mFirebaseAnalytics;
   /**
    * The fragment is reached through the static m_currentInstance, so each null check below
    * returns early instead of using a missing fragment or manager.
    */
   @Override
   public void postPreferenceCreation()
   {
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Gyro");

      if(mFirebaseAnalytics != null)
         mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

      // Paid users get no purchase handler, but the analytics event above is still logged for
      // them.
      if(MainMenuActivity.paid)
         return;

      if(PrefsFragment.m_currentInstance == null)
         return;
      
      PreferenceManager manager = PrefsFragment.m_currentInstance.getPreferenceManager();

      if(manager == null)
         return;

      Preference purchaseApp = manager.findPreference("purchaseApp");
      if (purchaseApp != null)
      {
         // A tap opens the market details URI through ACTION_VIEW. The paid flag is checked again
         // at tap time, and returning true marks the click as handled.
         purchaseApp.setOnPreferenceClickListener(preference -> {

            if (!MainMenuActivity.paid)
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=runner.ufofull")));

            return true;
         });
      }
   }
   
   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                         String key)
   {
      // The whole SharedPreferences object is forwarded; the changed key is not used.
      settingshandler.valuesOnChange(sharedPreferences);
   }
   
}

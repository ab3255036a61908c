/*
 * Hosts the main settings as preference fragments in a container with a generated id, and unlocks
 * them either by purchase or by a rewarded video ad. onCreate fixes the orientation, registers
 * itself as listener on the shared MainMenuActivity.mAd, and picks one of four preference XMLs
 * from MainMenuActivity.type and the paid and adMC flags; onDestroy unregisters the listener. Once
 * the fragment reports its preferences are built, postPreferenceCreation wires up the purchase and
 * watch-ad entries. A reward sets adMC and recreates the activity, so onCreate picks the unlocked
 * XML. Music pause and resume follow the same backChosen pattern as GyroSettings.
 */
package runner.ufof.contexts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import runner.ufof.audio.ExoPlayerHandler;
import runner.ufof.audio.MusicHandlerRadio;
import runner.ufof.fragments.PrefsFragment;

public class LiveWallpaperSettings extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PrefsFragment.OnPreferenceCreated, RewardedVideoAdListener, PurchaseListener
{
    /** The store the full version is sold in: 0 Play, 1 Samsung, 2 Amazon. */
    public static int appstore = 0;

    /**
     * Container view id targeted by every fragment transaction here; it is set in onCreate.
     */
    private int m_fragmentID;

    private SettingsHandlerAlien settingshandler;
    private boolean backChosen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Landscape unless type is 3 or SettingsHandlerAlien.cast is true. For example, type 2
        // with cast false gives landscape, and type 3 gives portrait.
        if(MainMenuActivity.type != 3 && SettingsHandlerAlien.cast == false)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        MainMenuActivity.startOtherActivities = false;

        // Receives rewarded ad callbacks; onDestroy unregisters so the shared ad no longer calls
        // into this activity once it is gone.
        if(MainMenuActivity.mAd != null)
        {
            MainMenuActivity.mAd.setRewardedVideoAdListener(this);
        }

        settingshandler = new SettingsHandlerAlien(this, this, false);

        settingshandler.valuesOnCreate();

        LinearLayout _mainLayout = new LinearLayout(this);
        _mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        m_fragmentID = View.generateViewId();
        _mainLayout.setId(m_fragmentID);
        setContentView(_mainLayout);

        // Type 3 uses the lw XMLs and every other type the plain ones. The grey variant is chosen
        // only when both paid and adMC are false, so paid false with adMC true already gets
        // mgsettings or mgsettingslw.
        if(MainMenuActivity.type == 3)
        {

            if(MainMenuActivity.paid == false && MainMenuActivity.adMC == false)
            {
                getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Runner in the UFO", R.xml.mgsettingsgreylw)).commit();
            }
            else
            {
                getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Runner in the UFO", R.xml.mgsettingslw)).commit();
            }

        }
        else
        {
            if(MainMenuActivity.paid == false && MainMenuActivity.adMC == false)
            {
                getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Runner in the UFO", R.xml.mgsettingsgrey)).commit();
            }
            else
            {
                getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Runner in the UFO", R.xml.mgsettings)).commit();
            }
        }

        setTitle("Settings -> Runner in the UFO");

    }

    //CallBack used to create recursive preference tree
    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        Log.i("LISTENER", "Preference Start screen");
        // Pushes a nested screen as a new PrefsFragment rooted at its key and adds it to the back
        // stack; returning true marks the navigation as handled. onBackPressed here finishes the
        // activity rather than popping this stack.
        final PrefsFragment fragment = new PrefsFragment();
        final Bundle b = new Bundle();
        b.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.getKey());
        fragment.setArguments(b);

        getSupportFragmentManager().beginTransaction()
                .replace(m_fragmentID, fragment, pref.getKey())
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    public void postPreferenceCreation() {

        // Both guards return early when the static fragment instance or its preference manager is
        // absent, so no listener is attached.
        if(PrefsFragment.m_currentInstance == null)
            return;

        if(PrefsFragment.m_currentInstance.getPreferenceManager() == null)
            return;

        if(MainMenuActivity.paid == false)
        {
            Preference Purchase_app = PrefsFragment.m_currentInstance.getPreferenceManager().findPreference("purchaseApp");
            if(Purchase_app!=null)
            {
                Purchase_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {

                        // Rechecked at click time because paid can change after the listener is
                        // attached.
                        if(MainMenuActivity.paid == false)
                        {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=runner.ufofull")
                            ));
                        }

                        return true;
                    }
                });
            }
        }

        // The watch-ad entry is wired unless the user is both paid and already rewarded.
        if(MainMenuActivity.paid == false || MainMenuActivity.adMC == false)
        {
            Preference Ad_app = PrefsFragment.m_currentInstance.getPreferenceManager().findPreference("watchAd");
            if(Ad_app!=null)
            {
                Ad_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {

                        // With no shared ad object the click does nothing. If an ad is loaded it
                        // is shown; otherwise a new load is requested and a toast reports the
                        // failure, so a later click may find the ad ready. The click counts as
                        // handled either way.
                        if(MainMenuActivity.mAd != null)
                        {
                            if(MainMenuActivity.mAd.isLoaded())
                            {
                                MainMenuActivity.mAd.show();
                            }
                            else
                            {
                                MainMenuActivity.mAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());

                                showToast();
                            }
                        }

                        return true;
                    }
                });
            }
        }
    }

    private void showToast()
    {
        Toast.makeText(this, "Couldn't load ads, check your internet connection.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Unlike the gyro screen, changes go to onChange_rufo; the key is ignored.
        settingshandler.onChange_rufo(sharedPreferences);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
        // A new load is requested when a video starts, and again on close, on leaving the app or
        // on a failed load, so another ad can be ready for the next click.
        MainMenuActivity.mAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());
    }
    
    @Override
    public void onRewardedVideoAdClosed() {

        MainMenuActivity.mAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // adMC is set before recreate, so the rebuilt onCreate and postPreferenceCreation see the
        // unlocked state and load the non-grey XML.
        MainMenuActivity.adMC = true;
        recreate();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        MainMenuActivity.mAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        MainMenuActivity.mAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(MainMenuActivity.mAd != null)
        {
            MainMenuActivity.mAd.setRewardedVideoAdListener(null);
        }


    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases)
    {
        // As in InAppActivity, each listed purchase stores PREFERENCE_PAID, sets the paid flag and
        // opens the main menu; an empty list does nothing.
        if(MainMenuActivity.paid == true)
        {
            return;
        }

        for(Purchase purchase : purchases) //loop through all purchases
        {
            SharedPreferences prefs = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("PREFERENCE_PAID", true);
            editor.apply();
            MainMenuActivity.paid = true;
            Intent i = new Intent(LiveWallpaperSettings.this, MainMenuActivity.class);
            startActivity(i);
        }

    }

    @Override
    public void simulatePurchase() {

        // The same unlock path without a purchase, and a no-op when already paid.
        if(MainMenuActivity.paid == true)
        {
            return;
        }
        SharedPreferences prefs = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREFERENCE_PAID", true);
        editor.apply();
        MainMenuActivity.paid = true;
        Intent i = new Intent(LiveWallpaperSettings.this, MainMenuActivity.class);
        startActivity(i);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Same as the gyro screen: state 6 with a live player resumes and becomes 5, an
        // IllegalStateException sets 8, and any other state clears MyService.activityChanging.
        if(MainMenuActivity.musicHandlerRadio != null && GLActivity.pressedPause == false)
        {
            if(MusicHandlerRadio.state == 6)
            {
                ////////////Music//////////////////
                if(ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null)
                {
                    try
                    {
                        MyService.instance.ResumeExoplayer();

                        MusicHandlerRadio.state = 5;

                        if(MainMenuActivity.musicHandlerRadio.filePlaying)
                        {
                            if (GLActivity.imgBtnPlay != null) {
                                GLActivity.imgBtnPlay.setImageResource(R.drawable.btn_pause);
                            }
                        }
                    }
                    catch (java.lang.IllegalStateException ex) {
                        MusicHandlerRadio.state = 8;
                    }

                }

            }
            else
            {
                MyService.activityChanging = false;
            }
        }
        // Cleared so that a pause not caused by back pauses the music again.
        backChosen = false;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // After back, music is left running; otherwise state 5 is paused and becomes 6, and the
        // button shows the play image.
        if(backChosen == false)
        {
            if(MainMenuActivity.musicHandlerRadio != null && GLActivity.pressedPause == false)
            {
                if(MusicHandlerRadio.state == 5)
                {
                    ////////////Music//////////////////
                    if(ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null)
                    {
                        try
                        {
                            MyService.instance.PauseExoplayer();

                            MusicHandlerRadio.state = 6;

                            if (GLActivity.imgBtnPlay != null) {
                                GLActivity.imgBtnPlay.setImageResource(R.drawable.btn_play);
                            }
                        }
                        catch (java.lang.IllegalStateException ex)
                        {
                            MusicHandlerRadio.state = 8;
                        }

                    }


                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Both flags are set before finish, so the coming onPause leaves the music running. finish
        // is called directly, so back closes the whole activity even when a nested screen was
        // pushed.
        MyService.activityChanging = true;
        backChosen = true;
        finish();
    }

}

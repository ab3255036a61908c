/*
 * Shows the gyro settings as a preference fragment inside a container whose view id is generated
 * in onCreate, choosing the full or free preference XML from the shared paid flag. Nested
 * preference screens are pushed as further fragments into that same container. Preference changes
 * go to a SettingsHandlerAlien. When the fragment reports that its preferences are built, the
 * screen logs an analytics event and, for unpaid users, wires up the purchase entry. onResume and
 * onPause resume and pause the shared ExoPlayer music through MyService, and backChosen keeps
 * onPause from pausing it when the user leaves by back.
 */
package runner.ufof.contexts;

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
import runner.ufof.audio.ExoPlayerHandler;
import runner.ufof.audio.MusicHandlerRadio;
import runner.ufof.fragments.PrefsFragment;

public class GyroSettings extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PrefsFragment.OnPreferenceCreated
{
    /**
     * View id of the root container that every fragment transaction here targets, so onCreate must
     * set it before onPreferenceStartScreen can run.
     */
    private int m_fragmentID;

    private SettingsHandlerAlien settingshandler;
    /**
     * True from a back press until the next onResume; while it is true, onPause leaves the music
     * playing.
     */
    private boolean backChosen = false;

    /** Firebase analytics */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created before the layout and fragment, so the handler exists by the time
        // onSharedPreferenceChanged forwards to it.
        settingshandler = new SettingsHandlerAlien(this, this, false);

        settingshandler.valuesOnCreate();

        MainMenuActivity.startOtherActivities = false;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        LinearLayout _mainLayout = new LinearLayout(this);
        _mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        m_fragmentID = View.generateViewId();
        _mainLayout.setId(m_fragmentID);
        setContentView(_mainLayout);


        if(MainMenuActivity.paid)
        {
            getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance(R.xml.gyrosettings)).commit();
        }
        else
        {
            getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance(R.xml.gyrosettingsfree)).commit();
        }


    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key is ignored; the whole preference set is passed on each change.
        settingshandler.valuesOnChange(sharedPreferences);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Nothing happens unless a radio handler exists and GLActivity.pressedPause is false. Then
        // state 6 with a live player is resumed and moved to 5, the reverse of onPause, and any
        // other state only clears MyService.activityChanging.
        if(MainMenuActivity.musicHandlerRadio != null && GLActivity.pressedPause == false)
        {
            if(MusicHandlerRadio.state == 6)
            {
                ////////////Music//////////////////
                if(ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null)
                {
                    try
                    {
                        // If this throws IllegalStateException, the state becomes 8 and the button
                        // image is left unchanged.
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

        // Cleared so that a later pause not caused by back pauses the music again.
        backChosen = false;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if(backChosen == false)
        {
            if(MainMenuActivity.musicHandlerRadio != null && GLActivity.pressedPause == false)
            {
                // Only state 5 is paused; it becomes 6, which onResume later turns back into 5,
                // and the play button shows the play image.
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
        Log.i("Check", "GyroSettings back");

        // Both flags are in place before onPause runs, because finishing pauses the activity only
        // after this method returns. When a nested screen is on the back stack, super pops that
        // instead and the activity stays open.
        MyService.activityChanging = true;

        super.onBackPressed();

        backChosen = true;

    }

    //CallBack used to create recursive preference tree
    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        Log.i("LISTENER", "Preference Start screen");
        // Opens a nested PreferenceScreen as its own PrefsFragment rooted at that screen's key
        // through ARG_PREFERENCE_ROOT. The key also tags the fragment, and the back-stack entry
        // lets back return to the parent screen. Returning true tells the preference library that
        // the navigation is handled.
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

        // The event is logged before the paid check, so paid users are counted too.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Gyro");

        if(mFirebaseAnalytics != null){
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }

        if(MainMenuActivity.paid == true)
            return; //return immediately if paid

        if(PrefsFragment.m_currentInstance == null)
            return;

        PreferenceManager pman = PrefsFragment.m_currentInstance.getPreferenceManager();

        if(pman == null)
            return;

        Preference Purchase_app = pman.findPreference("purchaseApp");
        if(Purchase_app!=null)
        {
            Purchase_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Paid is checked again at click time because the flag can change after the
                    // listener is attached; the store listing opens only for unpaid users, and the
                    // click is reported as handled either way.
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
}

/*
 * Hosts the radio settings: a preference screen from R.xml.radio_paid, placed in a container made
 * at runtime, where the radio is switched on or off and a channel is picked. Nested screens open
 * as new PrefsFragment instances on the back stack of the same container. After each fragment
 * builds its preferences it calls postPreferenceCreation, which matches the switch and channel
 * list to musicHandlerRadio.startRadio and installs the switch listener. A channel change reaches
 * onSharedPreferenceChanged through the "RuunerInUFO3" preferences file. onResume and onPause
 * resume or pause the shared player, except that a back press leaves it running.
 */
package runner.ufof.contexts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import runner.ufof.R;
import runner.ufof.animation.SettingsHandlerAlien;
import runner.ufof.audio.ExoPlayerHandler;
import runner.ufof.audio.MusicHandlerRadio;
import runner.ufof.fragments.PrefsFragment;

public class RadioActivity	extends AppCompatActivity implements
		IBaseActivity,PreferenceFragmentCompat.OnPreferenceStartScreenCallback,
        PrefsFragment.OnPreferenceCreated,SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainMenuActivity.g_BaseActivity = this;
		// Shared statics: cast set to true gives portrait, otherwise landscape.
		SettingsHandlerAlien.currentActivity = 3;
		if (SettingsHandlerAlien.cast) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The generated id is kept in m_fragmentID, which onPreferenceStartScreen also targets, so
		// it has to be set before any nested screen opens.
		m_fragmentID = View.generateViewId();
		layout.setId(m_fragmentID);
		setContentView(layout);
		// newInstance also sets PrefsFragment.m_currentInstance, which postPreferenceCreation
		// reads.
		getSupportFragmentManager().beginTransaction()
				.replace(m_fragmentID, PrefsFragment.newInstance(R.xml.radio_paid)).commit();
	}
	/**
	 * Set by onBackPressed so the next onPause skips pausing; onResume clears it.
	 */
	private boolean backChosen= false;
	@Override
	protected void onResume() {
		super.onResume();
		if (ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance()!=null &&
				!GLActivity.pressedPause)	{
			// A state of 6 is resumed and moved to 5; a failed resume sets 8, and any other state
			// clears MyService.activityChanging.
			if (MusicHandlerRadio.state == 6) {
				try {
					MyService.instance.ResumeExoplayer();
					MusicHandlerRadio.state = 5;
					if (MainMenuActivity.musicHandlerRadio.filePlaying) {
						if (GLActivity.imgBtnPlay != null)
							GLActivity.imgBtnPlay.setImageResource(R.drawable.btn_pause);
					}
				} catch (IllegalStateException ise) {
					MusicHandlerRadio.state = 8;
				}
			} else
				MyService.activityChanging = false;
		}
		// Cleared on every resume, so a later pause with no back press pauses the player again.
		backChosen = false;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// After a back press the player is left as it is while the activity finishes.
		if (!backChosen) {
			if (ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null &&
					!GLActivity.pressedPause) {
				if (MusicHandlerRadio.state == 5) {
					try {
						MyService.instance.PauseExoplayer();
						MusicHandlerRadio.state = 6;
						if (GLActivity.imgBtnPlay != null)
							GLActivity.imgBtnPlay.setImageResource(R.drawable.btn_play);
					} catch (IllegalStateException ise) {
						MusicHandlerRadio.state = 8;
					}
				}
			}
		}
    }

    @Override
	public void onBackPressed() {
    	backChosen= true;
    	Log.i("Back Check","Here back...");
    	MyService.activityChanging = true;
    	super.onBackPressed();
    }

	private int m_fragmentID;

    @Override
	public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller,
										   PreferenceScreen preferenceScreen) {
		Log.i("LISTENER","Preference Start screen");
		// Built with the constructor, so it loads the XML id from the last newInstance call and
		// leaves m_currentInstance unchanged; ARG_PREFERENCE_ROOT reaches onCreatePreferences as
		// rootKey and limits the screen to that subtree.
		PrefsFragment nextScreenFragment = new PrefsFragment();
		Bundle bundle = new Bundle();
		bundle.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT,
				preferenceScreen.getKey());
		nextScreenFragment.setArguments(bundle);
		// addToBackStack lets the back button return to the parent screen, and returning true
		// tells the library the navigation was handled.
		getSupportFragmentManager().beginTransaction()
				.replace(m_fragmentID, nextScreenFragment,
						preferenceScreen.getKey()).addToBackStack(null).commit();
		return true;
	}

    @Override
    public void postPreferenceCreation() {
		// Called at the end of PrefsFragment.onCreatePreferences; with no fragment from
		// newInstance yet, nothing is set up.
		if (PrefsFragment.m_currentInstance == null)
			return;
		SwitchPreference preference = PrefsFragment.m_currentInstance.findPreference("switch_preference_1");
		ListPreference listPreference = PrefsFragment.m_currentInstance.findPreference("channel");
        // onDestroy removes this registration.
        getSharedPreferences("RuunerInUFO3",MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
		// With a null handler the switch and list keep what the XML and the stored values give
		// them.
		if (MainMenuActivity.musicHandlerRadio!=null) {
			if (MainMenuActivity.musicHandlerRadio.startRadio) {
				Log.i("CHECK","StartRadio YES");
				if (preference!=null) {
					preference.setTitle("Turn off radio");
					preference.setChecked(true);
				}
				if (listPreference!=null)
					listPreference.setEnabled(true);
			} else {
				Log.i("CHECK","StartRadio NO");
				if (preference!=null) {
					preference.setTitle("Turn on radio");
					preference.setChecked(false);
				}
				if (listPreference!=null)
					listPreference.setEnabled(false);
			}
		}
		if (preference!=null)
		preference.setOnPreferenceChangeListener((pref, newValue) -> {
            if (pref!=null) {
				SwitchPreference swPreference = (SwitchPreference)pref;
				if (! swPreference.isChecked()) {
					Log.i("CHECK","OnOffRandom YES");
					if (MainMenuActivity.musicHandlerRadio!=null) {
						// startRadio is set to true before changeChannel runs, and the channel
						// list is enabled with it.
						MainMenuActivity.musicHandlerRadio.startRadio = true;
						MainMenuActivity.musicHandlerRadio.changeChannel();
						pref.setTitle("Turn off radio");
						swPreference.setChecked(true);
						if (listPreference!=null)
							listPreference.setEnabled(true);
					}
				} else {
					Log.i("CHECK","OnOffRandom NO");
					if (MainMenuActivity.musicHandlerRadio!=null) {
						MainMenuActivity.musicHandlerRadio.startRadio = false;
						// The shown song info is cleared, but the player is released only when no
						// file is playing, so file playback carries on.
						MyService.instance.UpdateSongInfo("", "");
						if (!MainMenuActivity.musicHandlerRadio.filePlaying) {
							MainMenuActivity.musicHandlerRadio.releasePlayer();
						}
						pref.setTitle("Turn on radio");
						swPreference.setChecked(false);
						if (GLActivity.imgBtnPlay != null)
							GLActivity.imgBtnPlay.setImageResource(R.drawable.btn_play);
						if (listPreference!=null)
							listPreference.setEnabled(false);
					}
				}
			}
           // Returning false keeps the library from storing newValue itself; setChecked above has
           // already set and stored the state.
           return false;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in postPreferenceCreation, so the destroyed activity gets no
        // more channel events.
        getSharedPreferences("RuunerInUFO3",MODE_PRIVATE).
                unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// A new station plays at once while the radio is on.
		if ("channel".equals(key) && MainMenuActivity.musicHandlerRadio != null
				&& MainMenuActivity.musicHandlerRadio.startRadio)
			MainMenuActivity.musicHandlerRadio.changeChannel();
    }
}

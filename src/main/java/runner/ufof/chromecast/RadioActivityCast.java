/*
 * Hosts the radio preference screen from radio_paid in a container built in code, and keeps a
 * switch and a channel list in step with the shared musicHandlerRadio state. After the fragment
 * builds its preferences, postPreferenceCreation points its manager at the "RuunerInUFO3" file,
 * registers this activity as a listener on that file, and sets the switch title, checked state and
 * channel enabled state from startRadio. Toggling the switch starts or stops the radio directly.
 * Later preference changes reach the settings handler with startMusic set, and onDestroy
 * unregisters from the same file.
 */
package runner.ufof.chromecast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import runner.ufof.contexts.IBaseActivity;
import runner.ufof.contexts.MainMenuActivity;
import runner.ufof.contexts.MyService;
import runner.ufof.fragments.PrefsFragment;

public class RadioActivityCast extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, IBaseActivity, PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PrefsFragment.OnPreferenceCreated
{
	private SettingsHandlerAlien settingshandler;
	int m_fragmentID;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		MainMenuActivity.g_BaseActivity = this;
		// Code 4 is set before the handler is built and loads its values.
		SettingsHandlerAlien.currentActivity = 4;
		settingshandler = new SettingsHandlerAlien(this, this, false);
		settingshandler.valuesOnCreate();

		LinearLayout layout = new LinearLayout(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		// The generated id must be in m_fragmentID before the replace below and before any nested
		// screen opens in onPreferenceStartScreen.
		m_fragmentID = View.generateViewId();
		layout.setId(m_fragmentID);

		setContentView(layout);
		getSupportFragmentManager().beginTransaction().replace(m_fragmentID, PrefsFragment.newInstance(R.xml.radio_paid)).commit();
	}

	/**
	 * Opens a nested screen the same way as the other settings screens: a fragment rooted at the
	 * screen key replaces the current one and is added to the back stack.
	 */
	@Override
	public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragmentCompat,
	                                       PreferenceScreen preferenceScreen)
	{
		PrefsFragment fragment = new PrefsFragment();

		Bundle args = new Bundle();
		args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, preferenceScreen.getKey());
		fragment.setArguments(args);

		getSupportFragmentManager().beginTransaction().replace(m_fragmentID, fragment, preferenceScreen.getKey()).addToBackStack(null).commit();
		return true;
	}

	@Override
	public void postPreferenceCreation()
	{
		if(PrefsFragment.m_currentInstance == null)
			return;

		// Uses the same file name that is registered for change callbacks below and unregistered
		// in onDestroy.
		PrefsFragment.m_currentInstance.getPreferenceManager().setSharedPreferencesName("RuunerInUFO3");
		// Either lookup returns null when the XML has no such key; each later use of these two
		// references checks for null first.
		final SwitchPreference clickPreference = PrefsFragment.m_currentInstance.findPreference("switch_preference_1");
		final ListPreference radioChannel = PrefsFragment.m_currentInstance.findPreference("channel");

		SharedPreferences sharedPrefs = getSharedPreferences("RuunerInUFO3", Context.MODE_PRIVATE);
		sharedPrefs.registerOnSharedPreferenceChangeListener(RadioActivityCast.this);

		//Set texts
		if(MainMenuActivity.musicHandlerRadio != null)
		{
			// The initial UI mirrors startRadio. On gives the radiob2 title, a checked switch and
			// an enabled channel list; off gives radiob, an unchecked switch and a disabled list.
			// With no radio handler, the XML defaults stay.
			if (MainMenuActivity.musicHandlerRadio.startRadio)
			{
				if (clickPreference != null)
				{
					clickPreference.setTitle(R.string.radiob2);
					clickPreference.setChecked(true);
				}
				if (radioChannel != null)
					radioChannel.setEnabled(true);
			}
			else
			{
				if (clickPreference != null)
				{
					clickPreference.setTitle(R.string.radiob);
					clickPreference.setChecked(false);
				}
				if (radioChannel != null)
					radioChannel.setEnabled(false);
			}
		}
		// The toggle listener is attached only if a radio handler exists when the preferences are
		// created.
		if (clickPreference != null && MainMenuActivity.musicHandlerRadio != null)
		{
			clickPreference.setOnPreferenceChangeListener((newpreference, newvalue) -> {
				SwitchPreference preference = (SwitchPreference) newpreference;
				// isChecked still holds the state before the tap, so an unchecked switch means the
				// user is turning the radio on. startRadio is set and changeChannel is called,
				// then the title, switch and channel list are updated by hand.
				if (!preference.isChecked())
				{
					if (MainMenuActivity.musicHandlerRadio != null)
					{
						MainMenuActivity.musicHandlerRadio.startRadio = true;
						MainMenuActivity.musicHandlerRadio.changeChannel();
						newpreference.setTitle(R.string.radiob2);
						preference.setChecked(true);
						if (radioChannel != null)
							radioChannel.setEnabled(true);
					}
				}
				else
				{
					// Turning the radio off clears the song info shown by the service. The player
					// is released only when no file is playing, so file playback keeps its player.
					MainMenuActivity.musicHandlerRadio.startRadio = false;
					MyService.instance.UpdateSongInfo("", "");
					if (!MainMenuActivity.musicHandlerRadio.filePlaying)
						MainMenuActivity.musicHandlerRadio.releasePlayer();
					newpreference.setTitle(R.string.radiob);
					preference.setChecked(false);
					if (radioChannel != null)
						radioChannel.setEnabled(false);
				}
				// Returning false rejects the library's own state change, so the switch keeps the
				// state set by setChecked above.
				return false;
			});
		}
	}
	//RADIO
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
	                                      String key)
	{
		// startMusic is set before each change is forwarded.
		settingshandler.startMusic = true;
		settingshandler.valuesOnChange(sharedPreferences);
	}

	@Override
	public void onDestroy()
	{
		// Pairs with the registration in postPreferenceCreation and uses the same file name.
		super.onDestroy();
		SharedPreferences sharedPrefs = getSharedPreferences("RuunerInUFO3", Context.MODE_PRIVATE);
		sharedPrefs.unregisterOnSharedPreferenceChangeListener(RadioActivityCast.this);
	}

	@Override
	public void onBackPressed()
	{
		// The service is flagged that the activity is changing before the default back handling
		// runs.
		MyService.activityChanging = true;
		super.onBackPressed();
	}

	@Override
	public Context getContext()
	{
		return this;
	}
}

/*
 * A preference fragment that loads an XML resource into the "RuunerInUFO3" file and then calls
 * back its host activity's postPreferenceCreation. The XML id is kept in a static field set by
 * newInstance, so newInstance must run before the fragment creates its preferences.
 * m_currentInstance holds the fragment made by the latest newInstance call. The host activity has
 * to implement OnPreferenceCreated, or the cast in onCreatePreferences throws.
 */
package runner.ufof.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Objects;

public class PrefsFragment extends PreferenceFragmentCompat {
    private static final String PAGE_ID = "Settings";
    /**
     * Shared by all instances: each newInstance call changes it for any fragment not yet created.
     */
    private static int m_xmlToSet;
	public interface OnPreferenceCreated {
		void postPreferenceCreation();
	}
	public static PrefsFragment m_currentInstance = null;
    public static PrefsFragment newInstance(String pageId, int xmlFile) {
        m_xmlToSet = xmlFile;
        PrefsFragment fragment = new PrefsFragment();
        Bundle args = new Bundle();
        args.putString(PAGE_ID, pageId);
        fragment.setArguments(args);
		m_currentInstance = fragment;
        return fragment;
    }
    public static PrefsFragment newInstance(int xmlFile) {
        m_xmlToSet = xmlFile;
		m_currentInstance = new PrefsFragment();
        return m_currentInstance;
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Set before loading, so the preferences read and write the same file the radio activity
        // listens to.
        getPreferenceManager().setSharedPreferencesName("RuunerInUFO3");
        // If loading with rootKey throws, the whole resource is added instead; a missing resource
        // is only printed, and the callback runs all the same.
        try {
            setPreferencesFromResource(m_xmlToSet, rootKey);
        } catch (Exception e) {
            try {
                addPreferencesFromResource(m_xmlToSet);
            } catch (Resources.NotFoundException x) {
                x.printStackTrace();
            }
        }
        // Call post creation
        ((OnPreferenceCreated) Objects.requireNonNull(getActivity())).postPreferenceCreation();
    }

    @Override
	public Fragment getCallbackFragment() {
		return this;
	}
}

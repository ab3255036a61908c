/*
 * Checks that PrefsFragment.newInstance inflates the XML it is given and calls back its activity.
 * The fragment is placed in a minimal AppCompat host with a one-view layout and committed
 * synchronously during onCreate. After setup the test expects exactly one postPreferenceCreation
 * call. It also expects a preference from the gyroscope XML to be present and the preferences to
 * be stored in the shared "RuunerInUFO3" file.
 */
package runner.ufof.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import runner.ufof.R;

@RunWith(RobolectricTestRunner.class)
public class PrefsFragmentTest {

	public static class Host extends AppCompatActivity implements PrefsFragment.OnPreferenceCreated {
		int created;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// AppCompatActivity needs an AppCompat theme set before super.onCreate, or it throws.
			setTheme(R.style.Theme_AppCompat);
			super.onCreate(savedInstanceState);
			LinearLayout layout = new LinearLayout(this);
			layout.setId(1);
			setContentView(layout);
			// commitNow creates the fragment before onCreate returns, so its callback has run by
			// the time setup() ends.
			getSupportFragmentManager().beginTransaction()
					.replace(1, PrefsFragment.newInstance(R.xml.gyrosettings)).commitNow();
		}

		@Override
		public void postPreferenceCreation() {
			// Counts callbacks, so a repeated call would fail the expected count of 1.
			created++;
		}
	}

	@Test
	public void newInstanceInflatesItsXmlIntoTheSharedSettingsAndTellsTheActivity() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();

		assertEquals(1, host.created);
		PrefsFragment fragment = PrefsFragment.m_currentInstance;
		assertNotNull(fragment.findPreference("gyroscope"));
		assertEquals("RuunerInUFO3", fragment.getPreferenceManager().getSharedPreferencesName());
	}
}

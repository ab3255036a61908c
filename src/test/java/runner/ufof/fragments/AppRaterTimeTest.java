/*
 * Checks that AppRaterTime counts each launch in the "apprater3669" preferences and asks for an
 * in-app review from the second launch on. The requests are counted from PlayCore log lines
 * captured by ShadowLog. Three launches should store 3 and make 2 requests, none on the first.
 */
package runner.ufof.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTimeTest {

	private static long reviewRequests() {
		// Only messages naming this package count.
		return ShadowLog.getLogsForTag("PlayCore").stream()
				.filter(log -> log.msg.contains("requestInAppReview (runner.ufof)")).count();
	}

	@Test
	public void countsLaunchesAndAsksForAReviewFromTheSecondOn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		new AppRaterTime(activity).app_launched();
		assertEquals(1L, activity.getSharedPreferences("apprater3669", 0).getLong("launch_count", 0));
		assertEquals(0, reviewRequests());

		new AppRaterTime(activity).app_launched();
		new AppRaterTime(activity).app_launched();
		assertEquals(3L, activity.getSharedPreferences("apprater3669", 0).getLong("launch_count", 0));
		assertEquals(2, reviewRequests());
	}
}

package runner.ufof.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

/**
 * Counts launches and requests the in-app review flow on every launch from LAUNCHES_UNTIL_PROMPT
 * onward.
 */
public class AppRaterTime {
	private final static int LAUNCHES_UNTIL_PROMPT = 2;
	static final String	APP_PNAME = "runner.ufof";		// Package Name
	private final Activity	mContext;
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	public AppRaterTime(Activity context) {	
		mContext 	= context;
		prefs		= mContext.getSharedPreferences("apprater3669", Context.MODE_PRIVATE);
		if (prefs!=null) {
			editor = prefs.edit();
			editor.apply();
		}
	}

	public void app_launched() {
		if (prefs!=null && editor!=null) {
			long launch_count = prefs.getLong("launch_count", 0);
			launch_count++;
			editor.putLong("launch_count", launch_count);
			// With a threshold of 2, the first launch stores 1 and does nothing. The second stores
			// 2 and requests a review, and every later launch requests again.
			if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
				// Activity to be used as context must be used here, not application context
				// This does not work with application context
				ReviewManager manager = ReviewManagerFactory.create(mContext);
				Task<ReviewInfo> request = manager.requestReviewFlow();
				request.addOnCompleteListener(task -> {
					// A failed request shows nothing and is not retried until the next launch.
					if (task.isSuccessful()) {
						// We can get the ReviewInfo object
						ReviewInfo reviewInfo = task.getResult();
						Task<Void> flow = manager.launchReviewFlow(mContext, reviewInfo);
						flow.addOnCompleteListener(task1 -> {
							// The flow has finished. The API does not indicate whether the user
							// reviewed or not, or even whether the review dialog was shown. Thus, no
							// matter the result, we continue our app flow.
						});
					}
				});
			}
			// The review request completes asynchronously, so the new count is committed whether
			// or not a review follows.
			editor.commit();   // Very important to save the preference
		}
	}
}

/*
 * Shows a preference row with an ad banner under it: onCreateView builds the standard row, then
 * initBanner appends a banner-size ad view to it and loads a default ad request. A new banner is
 * built and loaded each time the row view is created.
 */
package runner.ufof;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdPreference extends Preference {

	final String AD_ID = "YOUR_AD_UNIT_ID"; // Put your ad unit id here

	public AdPreference(Context context) {
		super(context);
	}

	public AdPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View row = super.onCreateView(parent);
		initBanner(row);
		return row;
	}

	
	private void initBanner(View row) {
		// Needs an Activity context and a LinearLayout row root; otherwise one of the two casts
		// throws ClassCastException.
		Activity activity = (Activity) getContext();
		AdView mAdView = new AdView(activity);
		mAdView.setAdUnitId(AD_ID);
		mAdView.setAdSize(AdSize.BANNER);
		((LinearLayout) row).addView(mAdView);
		// Load the ad
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}

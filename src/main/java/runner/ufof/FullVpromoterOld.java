/*
 * Shows an older promotion dialog built in code: textChooser 0 or 1 picks a title and text. Yes
 * opens the full version's page in the store chosen by LiveWallpaperSettings.appstore, and both
 * buttons close the dialog.
 */
package runner.ufof;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import runner.ufof.contexts.LiveWallpaperSettings;

public class FullVpromoterOld {
	private static final int DAYS_UNTIL_PROMPT = 0;
	private static final int LAUNCHES_UNTIL_PROMPT = 2;
	private static final String APP_TITLE = "The full version";
	/**
	 * Package id appended to each store URI.
	 */
	private static final String APP_PNAME = "runner.ufofull";

	public static void app_launched(final Context mContext) {
	}

	public static void showFullvDialog(final Context mContext, final SharedPreferences.Editor editor, int textChooser) {
        
		// Local and final so that both click listeners can capture it and dismiss it.
		final Dialog dialog=new Dialog(mContext);

		// Only 0 and 1 set a title and text; any other textChooser shows a dialog with neither,
		// holding only the two buttons.
		if (textChooser==0) dialog.setTitle("Experience the full version!");
		else if (textChooser==1) dialog.setTitle("Experience the music visualizer!");
		

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		
		if (textChooser==0) tv.setText(" It is a colorful music visualizer, which syncs the tunnels with your favorite music."
				+ "You can choose the speed of your journey, the shape of the tunnels,  the appearance of the aliens and much more. Experience all this now!");
		else if (textChooser==1) tv.setText("The tunnels will visualize your "
				+ "favorite music in the full version. It is a 3D music visualizer, which connects to any music player."
				+ "Experience your music in an amazing new way now!");
		// 480 is in pixels, so the text width stays fixed whatever the screen density.
		tv.setWidth(480);

		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Yes!");
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Checked in the order 1, 0, 2; any other appstore value opens nothing, and the
				// dialog is dismissed either way.
				if (LiveWallpaperSettings.appstore==1) mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + APP_PNAME)));
				else if (LiveWallpaperSettings.appstore==0)mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
				else if (LiveWallpaperSettings.appstore==2)mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + APP_PNAME)));
				
				
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("No, thanks.");
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		dialog.setContentView(ll);

		dialog.show();
		
	}
}

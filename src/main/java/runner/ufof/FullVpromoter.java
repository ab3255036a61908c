/*
 * Builds two dialogs in code, and each call creates new views and a new dialog and shows it at
 * once. showFullvDialog shows a black panel with a text, an image and Yes/Cancel buttons chosen by
 * dialogChooser. Its Yes button opens the full version's store page for the store picked by
 * LiveWallpaperSettings.appstore, and Cancel can also finish the calling activity. showShareDialog
 * asks whether to share, and its Yes button passes a plain-text link to the system share chooser
 * through shareIt.
 */
package runner.ufof;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import runner.ufof.contexts.LiveWallpaperSettings;

public class FullVpromoter {
	
	

	/**
	 * Holds the dialog from the latest showFullvDialog call; each call replaces it.
	 */
	public static Dialog dialog=null;
	private static final String APP_NAME = "runner.ufof";
	/**
	 * Package id appended to each store URI by the Yes button.
	 */
	private static final String APP_NAME_FULL = "runner.ufofull";
	private static final int colorBlack = 0xff000000;
	private static final int colorWhite = 0xffffffff;
	public static void showFullvDialog(final Context mContext, final SharedPreferences.Editor editor, int dialogChooser,final int finish) {
        
		
		dialog=new Dialog(mContext);
		// The listeners capture this local copy, so each dismisses its own dialog even after a
		// later call replaces the static field.
		final Dialog dialog = FullVpromoter.dialog;

		LinearLayout ll = new LinearLayout(mContext);
		// The text, the image and both buttons stack top to bottom.
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(colorBlack);

		TextView tv = new TextView(mContext);
		tv.setTextColor(colorWhite);
		tv.setBackgroundColor(colorBlack);
		tv.setWidth(480);

		tv.setPadding(4, 0, 4, 10);
		
		ImageView img = new ImageView(mContext);
		
		// Values 0 to 3 pick the image, title and text, and 2 and 3 share a title; any other value
		// leaves all three unset.
		switch (dialogChooser) {
		case 0:
			img.setImageResource(R.drawable.dialog_1);
			dialog.setTitle( R.string.dialog_title );
			tv.setText(R.string.dialog_message);
			break;
			
		case 1:
			img.setImageResource(R.drawable.dialog_2);
			dialog.setTitle( R.string.dialog_title2 );
			tv.setText(R.string.dialog_message2);
			break;
		case 2:
			img.setImageResource(R.drawable.dialog_3);
			dialog.setTitle( R.string.dialog_title3 );
			tv.setText(R.string.dialog_message3);
			break;
			case 3:
				img.setImageResource(R.drawable.dialog_4);
				dialog.setTitle( R.string.dialog_title3 );
				tv.setText(R.string.dialog_message4);
				break;
		}
	   
		ll.addView(tv);
		ll.addView(img);
		

		Button b1 = new Button(mContext);
		b1.setTextColor(colorBlack);
		
		b1.setText("Yes!");
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				
				// Values 0, 1 and 2 pick one of three store URIs for the same package; any other
				// value opens nothing, but the dialog still closes.
				switch (LiveWallpaperSettings.appstore) {
				
				case 0:
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_NAME_FULL)));
					break;
				case 1:
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + APP_NAME_FULL)));
					break;
				case 2:
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + APP_NAME_FULL)));
					break;
				}
				
				
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		
		b2.setText("Cancel");
		b2.setTextColor(colorBlack);
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With finish set to 1, the context must be a SetWallpaperActivity or the cast
				// throws ClassCastException; that activity is finished before the dialog closes.
				if (finish==1) ((SetWallpaperActivity) mContext).finish();
				
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		dialog.setContentView(ll);

		dialog.show();
		
	}
	
	
	
	
	
	/**
	 * Unlike showFullvDialog, keeps no static reference, so only its own listeners can dismiss
	 * this dialog.
	 */
	public static void showShareDialog(final Context mContext, final SharedPreferences.Editor editor) {
        
		
		final Dialog dialog=new Dialog(mContext);

		dialog.setTitle("Send this app to your friends!");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("Share this app with your friends on Facebook or any other social network. They will then experience all the 24 hypnotic 3D tunnels with their morphing walls and shifting colors.");
		tv.setWidth(480);

		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Yes!");
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shareIt(mContext);
				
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
	
	/**
	 * Sends a plain-text subject and store link through ACTION_SEND, wrapped in a chooser so the
	 * user picks the target app each time.
	 */
	private static void shareIt(final Context mContext)
	{
	    // Create the new Intent using the 'Send' action.
	    Intent share = new Intent(Intent.ACTION_SEND);

	    // Set the MIME type
	    share.setType("text/plain");

	    // Add the subject and the store link to the Intent.
	    share.putExtra(Intent.EXTRA_SUBJECT, "Cosmic Journey Live wallpaper");
	    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=runner.ufof");

	    // Show the app chooser for the Intent.
	    mContext.startActivity(Intent.createChooser(share, "Share via"));      
	}
	
}

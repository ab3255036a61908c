/*
 * Builds a full-screen rating dialog from R.layout.ratelayout with Yes and No buttons. Both
 * buttons store "dontshowagain" as true through the editor given to setEditor, and Yes also opens
 * the store page through the context given to setContext. Both setters should be called before a
 * button is pressed; a null editor or context just skips that step.
 */
package runner.ufof.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import runner.ufof.R;

public class RaterFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater;
		// requireNonNull throws if the fragment is not attached to an activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				Objects.requireNonNull(getActivity()),
                android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		inflater = getActivity().getLayoutInflater();

		// Inflated with no parent, as the builder adds the view to the dialog itself.
		View view = inflater.inflate(R.layout.ratelayout, null);
		builder.setView(view);
		// parsing is done of the given string. So we can easily color it
		String yesString = "<font color='#333333'>Yes</font>";
		// The font tag only colours the button label.
		Spanned spanned1 = HtmlCompat.fromHtml(yesString,HtmlCompat.FROM_HTML_MODE_LEGACY);
		// The Spanned label keeps the font colour from the HTML, so Yes shows in the colour
		// #333333.
		builder.setPositiveButton(spanned1,
                (dialog, id) -> {
					// commit writes the flag at once, before the store app is started.
					if (editor!=null) {
						editor.putBoolean("dontshowagain", true);
						editor.commit();
					}

					if (context!=null)
						try {
							// If no app can open a market URI, ActivityNotFoundException is caught
							// and the dialog still closes.
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=runner.ufof")));
						} catch (ActivityNotFoundException e) {
							// No app store on the device: the dialog closes all the same.
						}
					dialog.dismiss();
                });
		String noString = "<font color='#FF7F27'>No</font>";
		Spanned spanned2 = HtmlCompat.fromHtml(noString,HtmlCompat.FROM_HTML_MODE_LEGACY);
		// No stores the same flag as Yes but opens nothing.
		builder.setNegativeButton(spanned2,
                (dialog, id) -> {
					if (editor!=null) {
						editor.putBoolean("dontshowagain", true);
						editor.commit();
					}
					dialog.dismiss();
                });
    return builder.create();
  }

	private Context context;
	/**
	 * Its commit writes to whatever preferences file the caller's editor belongs to.
	 */
	private SharedPreferences.Editor editor;
	public void setContext(Context context) {
		this.context = context;
	}
	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}
}

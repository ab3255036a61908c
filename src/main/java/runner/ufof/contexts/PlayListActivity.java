/*
 * Shows the radio handler's song list and, when a row is tapped, hands the row position back to
 * the caller as a result and closes. The list is built once in onCreate from
 * MainMenuActivity.musicHandlerRadio.songsList. onResume and onPause resume or pause the shared
 * ExoPlayer along with this screen, moving the shared MusicHandlerRadio.state between 5 and 6 and
 * swapping GLActivity's play button icon. Several statics on MainMenuActivity, GLActivity and
 * MyService are read and written here.
 */
package runner.ufof.contexts;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import runner.ufof.R;
import runner.ufof.audio.ExoPlayerHandler;
import runner.ufof.audio.MusicHandlerRadio;

public class PlayListActivity	extends ListActivity implements IBaseActivity {
	@Override
	public Context getContext(){
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Other code reading this shared static sees this screen as the current one from here on.
		MainMenuActivity.g_BaseActivity = this;
		setContentView(R.layout.playlist);
		ArrayList<HashMap<String, String>> songsListData = new ArrayList<HashMap<String, String>>();
		// The entries go into a fresh list, so a null handler or a null list gives an empty list
		// instead of a crash.
		if (MainMenuActivity.musicHandlerRadio!=null && MainMenuActivity.musicHandlerRadio.songsList!=null)
			songsListData.addAll(MainMenuActivity.musicHandlerRadio.songsList);

		// Each map's "songTitle" and "songArtist" values fill the row's two text views;
		// SimpleAdapter shows a blank text for a missing key.
		setListAdapter(new SimpleAdapter(this, songsListData,
				R.layout.playlist_item, new String[] {
				"songTitle","songArtist"
		}, new int[] { R.id.songTitle , R.id.songArtist }));
		ListView lv = getListView();
		// The third parameter is the row position, so tapping the third row sends songIndex 2.
		lv.setOnItemClickListener((parent, view, selectedSong, id) -> {
            Intent in = new Intent(PlayListActivity.this, GLActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("songIndex", selectedSong);
            // The intent is returned as the result with code 999, not started; the GLActivity
            // flags are set before finish so they are in place when control goes back.
            setResult(999, in);
            GLActivity.pressedPause = false;
            GLActivity.newFile = true;
            finish();
        });
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance()!=null &&
				!GLActivity.pressedPause)	{
			// Only a state of 6 is resumed and moved to 5; a failed resume sets 8, and any other
			// state clears MyService.activityChanging.
			if (MusicHandlerRadio.state == 6) {
				try {
					MyService.instance.ResumeExoplayer();
					MusicHandlerRadio.state = 5;
					// The pause icon is shown only when filePlaying is true; imgBtnPlay may be
					// null and is checked first.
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
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null &&
				!GLActivity.pressedPause) {
			// Pauses only from state 5, moving it to 6, so the next onResume can resume it.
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

	@Override
	public void onBackPressed() {
		// Set before super.onBackPressed() finishes the activity.
		MyService.activityChanging = true;
		super.onBackPressed();
	}
}

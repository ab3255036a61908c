package runner.ufof.contexts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.exoplayer2.ExoPlayer;

import runner.ufof.audio.ExoPlayerHandler;
import runner.ufof.audio.MusicHandlerRadio;

/**
 * Keeps the music going while the app's screens come and go: it makes the player and the
 * MusicHandlerRadio the screens use, and pauses and resumes the player for them.
 */
public class MyService extends Service {

	public static MyService instance;
	/** Set by the screens when moving between the app's own screens, so a pause is not for leaving. */
	public static boolean activityChanging = false;

	/** What plays, as UpdateSongInfo was last told; GLActivity shows it. Empty when nothing plays. */
	public String songInfo = "";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first: the screens call instance whenever the player or the handler exists.
		instance = this;
		ExoPlayerHandler.GetExoplayerhandler().createPlayer(this);
		if (MainMenuActivity.musicHandlerRadio == null)
			MainMenuActivity.musicHandlerRadio = new MusicHandlerRadio(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void PauseExoplayer() {
		ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance().pause();
	}

	/** Throws IllegalStateException when the player stopped on an error, e.g. a station it cannot reach. */
	public void ResumeExoplayer() {
		ExoPlayer player = ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance();
		if (player.getPlayerError() != null)
			throw new IllegalStateException(player.getPlayerError());
		player.play();
	}

	/** Empty title and artist clear the info. */
	public void UpdateSongInfo(String title, String artist) {
		songInfo = artist.isEmpty() ? title : title + " - " + artist;
	}
}

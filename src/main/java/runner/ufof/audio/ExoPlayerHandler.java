package runner.ufof.audio;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds the app's one ExoPlayer, so every screen pauses and resumes the same player.
 */
public class ExoPlayerHandler {

	private static ExoPlayerHandler instance;

	private ExoPlayer exoPlayer;

	public static ExoPlayerHandler GetExoplayerhandler() {
		if (instance == null) {
			instance = new ExoPlayerHandler();
		}
		return instance;
	}

	/** Null while no player exists: before the first one is made and after release. */
	public ExoPlayer exoPlayerInstance() {
		return exoPlayer;
	}

	/** Makes the player if none exists. It then runs on the calling thread's looper. */
	public ExoPlayer createPlayer(Context context) {
		if (exoPlayer == null) {
			exoPlayer = new ExoPlayer.Builder(context).build();
		}
		return exoPlayer;
	}

	public void release() {
		if (exoPlayer != null) {
			exoPlayer.release();
			exoPlayer = null;
		}
	}
}

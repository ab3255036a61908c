package runner.ufof.audio;

import com.google.android.exoplayer2.ExoPlayer;

// SKELETON (issue 5 writes it).
public class ExoPlayerHandler {

	private static ExoPlayerHandler instance;

	public static ExoPlayerHandler GetExoplayerhandler() {
		if (instance == null) {
			instance = new ExoPlayerHandler();
		}
		return instance;
	}

	public ExoPlayer exoPlayerInstance() {
		return null;
	}
}

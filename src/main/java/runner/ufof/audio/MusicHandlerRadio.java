package runner.ufof.audio;

import java.util.ArrayList;
import java.util.HashMap;

// SKELETON (issue 5 writes it).
public class MusicHandlerRadio {

	/** 5 playing, 6 paused because a screen paused, 8 the player refused a call. */
	public static int state = 0;
	/** The latest FFT of what plays, (re, im) pairs. */
	public static byte[] mFFTBytes;

	public ArrayList<HashMap<String, String>> songsList = new ArrayList<>();
	public boolean startRadio = false;
	public boolean filePlaying = false;

	public void changeChannel() {
	}

	public void releasePlayer() {
	}
}

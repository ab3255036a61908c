package runner.ufof.audio;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import runner.ufof.R;
import runner.ufof.SettingsHandler;
import runner.ufof.contexts.MyService;

/**
 * Plays the radio stations and the device's songs on the app's ExoPlayer, and keeps the FFT of
 * what plays in mFFTBytes for the tunnel.
 */
public class MusicHandlerRadio {

	/** 5 playing, 6 paused because a screen paused, 8 the player refused a call. */
	public static int state = 0;
	/** The latest FFT of what plays, (re, im) pairs. */
	public static byte[] mFFTBytes;
	/** The permission that lets the songs be read. */
	public static final String READ_AUDIO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
			? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

	/** The device's songs: songTitle, songArtist and songPath (a content URI). */
	public ArrayList<HashMap<String, String>> songsList = new ArrayList<>();
	public boolean startRadio = false;
	public boolean filePlaying = false;

	private final Context context;
	Visualizer visualizer;

	public MusicHandlerRadio(Context _context) {
		context = _context;
		loadSongs();
	}

	/** Fills songsList from MediaStore; it stays empty without songs or without the permission. */
	public void loadSongs() {
		songsList.clear();
		if (ContextCompat.checkSelfPermission(context, READ_AUDIO) != PackageManager.PERMISSION_GRANTED)
			return;
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
				MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
		if (cursor == null)
			return;
		while (cursor.moveToNext()) {
			HashMap<String, String> song = new HashMap<>();
			song.put("songTitle", cursor.getString(1));
			song.put("songArtist", cursor.getString(2));
			song.put("songPath", ContentUris.withAppendedId(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString());
			songsList.add(song);
		}
		cursor.close();
	}

	/** Plays the stream of the channel preference, the first station when none is chosen. */
	public void changeChannel() {
		String[] names = context.getResources().getStringArray(R.array.radio_names);
		String[] values = context.getResources().getStringArray(R.array.radio_values);
		String channel = context.getSharedPreferences("RuunerInUFO3", Context.MODE_PRIVATE)
				.getString("channel", values[0]);
		filePlaying = false;
		play(channel);
		int i = Arrays.asList(values).indexOf(channel);
		MyService.instance.UpdateSongInfo(i < 0 ? channel : names[i], "");
	}

	/** Plays song n of songsList in place of the radio. */
	public void playSong(int n) {
		HashMap<String, String> song = songsList.get(n);
		startRadio = false;
		filePlaying = true;
		play(song.get("songPath"));
		MyService.instance.UpdateSongInfo(song.get("songTitle"), song.get("songArtist"));
	}

	private void play(String uri) {
		ExoPlayer player = ExoPlayerHandler.GetExoplayerhandler().createPlayer(context);
		player.setMediaItem(MediaItem.fromUri(uri));
		player.prepare();
		player.play();
		state = 5;
		startVisualizer();
	}

	/**
	 * Puts a Visualizer on the player's audio session, which fills mFFTBytes. It needs
	 * RECORD_AUDIO: without it the tunnel keeps its own colours.
	 */
	public void startVisualizer() {
		ExoPlayer player = ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance();
		if (visualizer != null || player == null || ContextCompat.checkSelfPermission(context,
				Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
			return;
		visualizer = new Visualizer(player.getAudioSessionId());
		// The largest capture size Android's Visualizer offers.
		visualizer.setCaptureSize(1024);
		visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
			@Override
			public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
			}

			@Override
			public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
				// The "Music visualizer" setting off: the tunnel gets no FFT.
				mFFTBytes = SettingsHandler.enableVisualizer ? fft : null;
			}
		}, Visualizer.getMaxCaptureRate() / 2, false, true);
		visualizer.setEnabled(true);
	}

	/** Stops what plays and frees the player; the next play makes a new one. */
	public void releasePlayer() {
		if (visualizer != null) {
			visualizer.release();
			visualizer = null;
		}
		ExoPlayerHandler.GetExoplayerhandler().release();
		state = 0;
	}
}

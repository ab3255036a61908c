package runner.ufof.contexts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import runner.ufof.AstralRenderer;
import runner.ufof.R;
import runner.ufof.RufoVisualizer;
import runner.ufof.SensorHandler;
import runner.ufof.SettingsHandler;
import runner.ufof.animation.SettingsHandlerAlien;
import runner.ufof.audio.ExoPlayerHandler;
import runner.ufof.audio.MusicHandlerRadio;

/**
 * The music visualizer: the tunnel drawn by RufoVisualizer, with a play/pause button and the
 * playlist. The music itself runs in MyService, which the menu starts.
 */
public class GLActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/** True while the user paused with the button; the screens then leave the player alone. */
	public static boolean pressedPause = false;
	/** Set by the playlist when a song was chosen. */
	public static boolean newFile = false;
	public static ImageView imgBtnPlay;

	final int MY_REQUEST_CODE = 200;

	private GLSurfaceView glSurfaceView;
	private SensorHandler sensorHandler;
	private SharedPreferences settings;
	private SettingsHandlerAlien settingshandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.glactivity);

		// RECORD_AUDIO lets the Visualizer read the music: asked and stored as SetWallpaperActivity
		// does. The songs' permission is asked with it.
		settings = getSharedPreferences("net.example.android.glwallpaperexample", 0);
		SettingsHandler.musicAllowed = settings.getBoolean("PREFERENCE_ALLOW", true);
		String[] permissions = {Manifest.permission.RECORD_AUDIO, MusicHandlerRadio.READ_AUDIO};
		for (String permission : permissions) {
			if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, permissions, MY_REQUEST_CODE);
				break;
			}
		}

		sensorHandler = new SensorHandler(this);
		RufoVisualizer visual = new RufoVisualizer(this,
				(AudioManager) getSystemService(Context.AUDIO_SERVICE), sensorHandler);
		visual.initialize(null);
		// The tunnel draws with the values the settings screens stored, and follows their changes.
		// Read after initialize, which resets the speed.
		settingshandler = new SettingsHandlerAlien(this, this, false);
		settingshandler.valuesOnCreate();
		glSurfaceView = new GLSurfaceView(this);
		glSurfaceView.setRenderer(new AstralRenderer(visual));
		((FrameLayout) findViewById(R.id.glContainer)).addView(glSurfaceView);

		imgBtnPlay = findViewById(R.id.imgBtnPlay);
		imgBtnPlay.setOnClickListener(v -> playPause());
		findViewById(R.id.btnPlaylist).setOnClickListener(v -> {
			if (MainMenuActivity.musicHandlerRadio != null)
				MainMenuActivity.musicHandlerRadio.loadSongs();
			MyService.activityChanging = true;
			startActivityForResult(new Intent(this, PlayListActivity.class), 100);
		});
		showPlayState();
	}

	/** Pauses or resumes what plays; does nothing while nothing is loaded. */
	private void playPause() {
		if (ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() == null
				|| MusicHandlerRadio.state == 0)
			return;
		try {
			if (pressedPause) {
				MyService.instance.ResumeExoplayer();
				MusicHandlerRadio.state = 5;
			} else {
				MyService.instance.PauseExoplayer();
			}
			pressedPause = !pressedPause;
		} catch (IllegalStateException ise) {
			MusicHandlerRadio.state = 8;
		}
		showPlayState();
	}

	/** btn_pause while music plays, btn_play otherwise; the song info under the title. */
	private void showPlayState() {
		imgBtnPlay.setImageResource(MusicHandlerRadio.state == 5 && !pressedPause
				? R.drawable.btn_pause : R.drawable.btn_play);
		if (MyService.instance != null && getSupportActionBar() != null)
			getSupportActionBar().setSubtitle(MyService.instance.songInfo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The playlist answers 999 with the chosen song's index in songsList.
		if (resultCode == 999 && newFile && MainMenuActivity.musicHandlerRadio != null) {
			newFile = false;
			MainMenuActivity.musicHandlerRadio.playSong(data.getIntExtra("songIndex", 0));
			showPlayState();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != MY_REQUEST_CODE)
			return;
		// Index 0 is RECORD_AUDIO. Refused, the tunnel keeps its own colours.
		SettingsHandler.musicAllowed = grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED;
		settings.edit().putBoolean("PREFERENCE_ALLOW", SettingsHandler.musicAllowed).commit();
		if (SettingsHandler.musicAllowed && MainMenuActivity.musicHandlerRadio != null)
			MainMenuActivity.musicHandlerRadio.startVisualizer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glSurfaceView.onResume();
		sensorHandler.start();
		if (ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null &&
				!pressedPause && MusicHandlerRadio.state == 6) {
			try {
				MyService.instance.ResumeExoplayer();
				MusicHandlerRadio.state = 5;
			} catch (IllegalStateException ise) {
				MusicHandlerRadio.state = 8;
			}
		}
		MyService.activityChanging = false;
		showPlayState();
	}

	@Override
	protected void onPause() {
		super.onPause();
		glSurfaceView.onPause();
		sensorHandler.stop();
		// Moving to another of the app's screens leaves the music on; leaving the app pauses it.
		if (!MyService.activityChanging
				&& ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance() != null
				&& !pressedPause && MusicHandlerRadio.state == 5) {
			try {
				MyService.instance.PauseExoplayer();
				MusicHandlerRadio.state = 6;
			} catch (IllegalStateException ise) {
				MusicHandlerRadio.state = 8;
			}
			showPlayState();
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		settingshandler.valuesOnChange(sharedPreferences);
	}

	@Override
	public void onBackPressed() {
		MyService.activityChanging = true;
		super.onBackPressed();
	}
}

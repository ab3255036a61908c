/*
 * Runs the music features end to end under Robolectric: a loopback HTTP server streams a generated
 * WAV as the radio channel, the Songs provider answers MediaStore queries, and screens and
 * MyService are built from the intents the app sends. Assertions read the ExoPlayer held by
 * ExoPlayerHandler and static state in MusicHandlerRadio, MainMenuActivity, GLActivity and
 * MyService, so setUp resets those statics and tearDown releases the player and stops the server.
 * Player work runs off the main thread, so idle advances the main looper and sleeps in turn until
 * a condition holds.
 */
package runner.ufof.audio;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.provider.MediaStore.Audio.Media;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVisualizer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

import glstandin.StandInEGL;
import runner.ufof.R;
import runner.ufof.SettingsHandler;
import runner.ufof.contexts.GLActivity;
import runner.ufof.contexts.LiveWallpaperSettings;
import runner.ufof.contexts.MainMenuActivity;
import runner.ufof.contexts.MyService;
import runner.ufof.contexts.PlayListActivity;
import runner.ufof.contexts.RadioActivity;
import runner.ufof.fragments.PrefsFragment;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Made only by station; tearDown stops it when set.
	 */
	private HttpServer server;

	@Before
	public void setUp() {
		StandInEGL.reset();
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, MusicHandlerRadio.READ_AUDIO);
		// These statics persist between tests and assertions read them, so each test starts from
		// the same values.
		MusicHandlerRadio.state = 0;
		MusicHandlerRadio.mFFTBytes = null;
		MainMenuActivity.musicHandlerRadio = null;
		GLActivity.pressedPause = false;
		MyService.activityChanging = false;
		SettingsHandler.enableVisualizer = true;
	}

	@After
	public void tearDown() {
		MainMenuActivity.paid = false;
		ExoPlayerHandler.GetExoplayerhandler().release();
		if (server != null)
			server.stop(0);
	}

	/** A minute of 8 kHz 16-bit mono sine as WAV. */
	private static byte[] wav() {
		// 480000 samples at 8000 per second last 60 s.
		int n = 480000;
		ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
		// Little-endian RIFF header: chunk size 36 plus the data bytes, a 16-byte fmt chunk with
		// PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 x 2 bytes), block align 2 and
		// 16 bits, then the data chunk's size.
		b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
				.put("data".getBytes()).putInt(2 * n);
		// A step of 1/4 radian per sample gives a period of 8 pi, about 25 samples, near 318 Hz,
		// at amplitude 8000.
		for (int i = 0; i < n; i++)
			b.putShort((short) (8000 * Math.sin(i / 4.0)));
		return b.array();
	}

	/** Songs in MediaStore, each row (id, title, artist). */
	public static class Songs extends ContentProvider {
		/**
		 * Set by each test before the provider is queried; every query returns all rows, whatever
		 * the selection.
		 */
		static Object[][] rows;
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			// add(column, value) fills only the columns the projection asked for.
			for (Object[] r : rows)
				c.newRow().add(Media._ID, r[0]).add(Media.TITLE, r[1]).add(Media.ARTIST, r[2]);
			return c;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** A loopback station that streams the WAV; returns its URL, stored as the channel. */
	private String station() throws IOException {
		byte[] b = wav();
		// Port 0 lets the system pick a free port; every path gets the same 200 response with the
		// whole WAV, so a path such as station2 plays too.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		return channel("http://127.0.0.1:" + server.getAddress().getPort() + "/station1");
	}

	private String channel(String url) {
		// commit writes at once, so the app reads the new channel straight away.
		app.getSharedPreferences("RuunerInUFO3", 0).edit().putString("channel", url).commit();
		return url;
	}

	private static SwitchPreference radioSwitch() {
		// Needs a screen showing PrefsFragment, since it reads the fragment's current instance.
		return PrefsFragment.m_currentInstance.findPreference("switch_preference_1");
	}

	private static void idle(BooleanSupplier until) throws InterruptedException {
		// Up to 400 rounds of 50 ms of main-looper time and 5 ms of real sleep, so callbacks
		// posted from the player's threads get run.
		for (int i = 0; i < 400 && !until.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(50, MILLISECONDS);
			Thread.sleep(5);
		}
		assertTrue(until.getAsBoolean());
	}

	private static ExoPlayer player() {
		return ExoPlayerHandler.GetExoplayerhandler().exoPlayerInstance();
	}

	/** The player reached the stream: it played or plays it. */
	private static boolean reached() {
		// Player.STATE_READY is 3 and STATE_ENDED is 4, so a stream that is ready or has ended
		// both count.
		return player().getPlaybackState() >= Player.STATE_READY;
	}

	private static int shown(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	private MusicHandlerRadio startService() {
		// Creating MyService is expected to leave its handler in
		// MainMenuActivity.musicHandlerRadio, which setUp cleared.
		Robolectric.buildService(MyService.class).create();
		return MainMenuActivity.musicHandlerRadio;
	}

	/** Launches the menu and does the system's part for the service that it started. */
	private static MainMenuActivity menu() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Robolectric records started services without creating them, so the menu's intent is
		// checked and then used to create MyService.
		Intent service = shadowOf(menu).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(MyService.class, service).create();
		return menu;
	}

	/** Opens the screen that the menu asked for. */
	private static void opened(MainMenuActivity menu, Class<? extends Activity> screen) {
		Intent asked = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), asked.getComponent().getClassName());
		Robolectric.buildActivity(screen, asked).setup();
	}

	/** Gives the handler's Visualizer a spectrum with 42 at byte 3. */
	private static ShadowVisualizer spectrum(MusicHandlerRadio radio) {
		ShadowVisualizer v = Shadow.extract(radio.visualizer);
		v.setSource(new ShadowVisualizer.VisualizerSource() {
			// Each capture triggered writes 42 to byte 3 and returns 0, Visualizer.SUCCESS.
			public int getFft(byte[] fft) { fft[3] = 42; return 0; }
		});
		return v;
	}

	private static String playing() {
		return player().getCurrentMediaItem().localConfiguration.uri.toString();
	}

	/** Opens the playlist from the screen, taps row n and hands its answer back. */
	private PlayListActivity pick(GLActivity screen, int n) {
		screen.findViewById(R.id.btnPlaylist).performClick();
		Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
		PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class, asked).setup().get();
		ListView lv = list.getListView();
		// A row n of 0 or more is tapped with id n and the list's result handed to the screen; a
		// negative n only opens the list.
		if (n >= 0) {
			lv.performItemClick(null, n, n);
			shadowOf(screen).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		}
		return list;
	}

	@Test
	public void visualizerScreen() throws Exception {
		station();
		MusicHandlerRadio radio = startService();
		Robolectric.buildActivity(RadioActivity.class).setup();
		radioSwitch().performClick();
		idle(MusicTest::reached);
		// Stored before GLActivity is built, so its creation must read texture 3.
		app.getSharedPreferences("RuunerInUFO3", 0).edit().putString("texture", "3").commit();
		GLActivity screen = Robolectric.buildActivity(GLActivity.class).setup().get();
		assertEquals(3, SettingsHandler.texture);
		assertTrue(((FrameLayout) screen.findViewById(R.id.glContainer)).getChildAt(0) instanceof GLSurfaceView);
		assertEquals(R.drawable.btn_pause, shown(GLActivity.imgBtnPlay));
		// the FFT of what plays reaches mFFTBytes
		spectrum(radio).triggerDataCapture();
		// A capture must leave 1024 bytes in mFFTBytes.
		assertEquals(1024, MusicHandlerRadio.mFFTBytes.length);
		assertEquals(42, MusicHandlerRadio.mFFTBytes[3]);

		// Each tap must flip pressedPause, the player's playWhenReady and the button image
		// together.
		GLActivity.imgBtnPlay.performClick();
		assertTrue(GLActivity.pressedPause);
		assertFalse(player().getPlayWhenReady());
		assertEquals(R.drawable.btn_play, shown(GLActivity.imgBtnPlay));
		GLActivity.imgBtnPlay.performClick();
		assertFalse(GLActivity.pressedPause);
		assertTrue(player().getPlayWhenReady());
		assertEquals(R.drawable.btn_pause, shown(GLActivity.imgBtnPlay));

		// RECORD_AUDIO refused: the tunnel keeps its own colours, and the answer is kept
		screen.onRequestPermissionsResult(200, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {-1});
		// Grant result -1 is PERMISSION_DENIED; since the read below defaults to true, a false
		// proves PREFERENCE_ALLOW was written.
		assertFalse(SettingsHandler.musicAllowed);
		assertFalse(app.getSharedPreferences("net.example.android.glwallpaperexample", 0).getBoolean("PREFERENCE_ALLOW", true));
	}

	@Test
	public void playlistPlaysTheChosenSong() {
		Songs.rows = new Object[][] {{7L, "One", "Band"}, {9L, "Two", "Duo"}};
		Robolectric.buildContentProvider(Songs.class).create("media");
		MusicHandlerRadio radio = startService();
		GLActivity screen = Robolectric.buildActivity(GLActivity.class).setup().get();
		PlayListActivity list = pick(screen, 1);
		assertEquals(2, list.getListView().getCount());
		// The list answers with result code 999 and the tapped index as songIndex.
		assertEquals(999, shadowOf(list).getResultCode());
		assertEquals(1, shadowOf(list).getResultIntent().getIntExtra("songIndex", -1));
		assertTrue(radio.filePlaying);
		assertFalse(GLActivity.newFile);
		assertEquals(5, MusicHandlerRadio.state);
		// The song with id 9 plays from its MediaStore URI, and the subtitle joins title and
		// artist.
		assertEquals("content://media/external/audio/media/9", playing());
		assertEquals("Two - Duo", screen.getSupportActionBar().getSubtitle());

		// no songs: an empty list
		Songs.rows = new Object[0][];
		// The handler's songsList must be empty too once the list is opened on no rows.
		assertEquals(0, pick(screen, -1).getListView().getCount());
		assertTrue(radio.songsList.isEmpty());
	}

	@Test
	public void radioSwitchOnAndOff() throws Exception {
		String url = station();
		MusicHandlerRadio radio = startService();
		Robolectric.buildActivity(RadioActivity.class).setup();
		SwitchPreference on = radioSwitch();
		ListPreference channels = PrefsFragment.m_currentInstance.findPreference("channel");
		// The channel list stays disabled until the radio is on.
		assertFalse(channels.isEnabled());
		on.performClick();
		assertTrue(radio.startRadio && on.isChecked() && channels.isEnabled());
		idle(MusicTest::reached);
		assertEquals(url, playing());
		assertEquals(url, MyService.instance.songInfo);

		on.performClick();
		assertFalse(radio.startRadio || on.isChecked() || channels.isEnabled());
		// Switching off must drop the player as well as clearing songInfo.
		assertNull(player());
		assertEquals("", MyService.instance.songInfo);
	}

	@Test
	public void radioTurnsOnFromTheMenu() throws Exception {
		String url = station();
		MainMenuActivity menu = menu();
		menu.radio_Click(null);
		opened(menu, RadioActivity.class);
		radioSwitch().performClick();
		assertTrue(radioSwitch().isChecked());
		idle(MusicTest::reached);
		assertEquals(url, playing());
	}

	@Test
	public void anotherStationPlaysAtOnceWhileTheRadioIsOn() throws Exception {
		// Both URLs reach the same server, which answers every path.
		String first = station(), second = first.replace("station1", "station2");
		MainMenuActivity menu = menu();
		menu.radio_Click(null);
		opened(menu, RadioActivity.class);
		radioSwitch().performClick();
		idle(MusicTest::reached);
		ListPreference channels = PrefsFragment.m_currentInstance.findPreference("channel");
		// As the preference screen does: the change listener must accept the new value before it
		// is stored.
		assertTrue(channels.callChangeListener(second));
		channels.setValue(second);
		// The second station must start without switching the radio off and on.
		idle(() -> second.equals(playing()));
		assertEquals(second, MyService.instance.songInfo);
		// with the radio off a choice is only stored
		radioSwitch().performClick();
		channels.setValue(first);
		ShadowLooper.idleMainLooper();
		assertNull(player());
	}

	@Test
	public void visualizerSwitchKeepsTheFftFromTheTunnel() throws Exception {
		station();
		// Stored before the menu is built; tearDown clears MainMenuActivity.paid afterwards.
		app.getSharedPreferences("example.android.glwallpaperexample", 0).edit().putBoolean("PREFERENCE_PAID", true).commit();
		MainMenuActivity menu = menu();
		menu.radio_Click(null);
		opened(menu, RadioActivity.class);
		radioSwitch().performClick();
		idle(MusicTest::reached);
		// The spectrum source is attached before the settings screen opens, and both captures
		// below are triggered on this same Visualizer.
		ShadowVisualizer v = spectrum(MainMenuActivity.musicHandlerRadio);
		menu.settings_Click(null);
		opened(menu, LiveWallpaperSettings.class);
		SwitchPreference visualizer = PrefsFragment.m_currentInstance.findPreference("enableVisualizer");
		visualizer.performClick();
		assertFalse(visualizer.isChecked());
		// With the visualizer off, a capture must leave mFFTBytes at the null setUp gave it.
		v.triggerDataCapture();
		assertNull(MusicHandlerRadio.mFFTBytes);
		visualizer.performClick();
		v.triggerDataCapture();
		assertEquals(42, MusicHandlerRadio.mFFTBytes[3]);
	}

	@Test
	public void screensPauseAndResume() throws Exception {
		station();
		startService();
		ActivityController<GLActivity> gl = Robolectric.buildActivity(GLActivity.class).setup();
		ActivityController<RadioActivity> rc = Robolectric.buildActivity(RadioActivity.class).setup();
		radioSwitch().performClick();
		idle(MusicTest::reached);
		// Pausing the radio screen must give state 6 and stop playWhenReady; resuming restores 5
		// and playWhenReady.
		rc.pause();
		assertEquals(6, MusicHandlerRadio.state);
		assertFalse(player().getPlayWhenReady());
		rc.resume();
		assertEquals(5, MusicHandlerRadio.state);
		assertTrue(player().getPlayWhenReady());
		// to the playlist the music goes on; leaving the app pauses it
		gl.get().findViewById(R.id.btnPlaylist).performClick();
		// The pause right after the playlist tap keeps state 5; the later pause with no tap gives
		// 6.
		gl.pause();
		assertEquals(5, MusicHandlerRadio.state);
		gl.resume().pause();
		assertEquals(6, MusicHandlerRadio.state);
		gl.resume();
		assertEquals(5, MusicHandlerRadio.state);

		// a station that cannot be reached: the player refuses to resume
		ServerSocket closed = new ServerSocket(0);
		// The port was free and is closed straight after, so the stream cannot be reached.
		channel("http://127.0.0.1:" + closed.getLocalPort() + "/gone");
		closed.close();
		// Off then on again makes the radio start on the new channel.
		radioSwitch().performClick();
		radioSwitch().performClick();
		idle(() -> player().getPlayerError() != null);
		rc.pause();
		assertEquals(6, MusicHandlerRadio.state);
		rc.resume();
		// After the error, resume gives state 8, and a further pause and resume keep it at 8.
		assertEquals(8, MusicHandlerRadio.state);
		rc.pause().resume();
		assertEquals(8, MusicHandlerRadio.state);
	}
}

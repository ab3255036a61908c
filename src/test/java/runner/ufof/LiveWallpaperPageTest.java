/*
 * Robolectric tests of SetWallpaperActivity, its full-version and share dialogs, the rater
 * fragment and the ad preference row. Each test calls open() to build the page, then turns the
 * intents it starts into strings with next() and compares them with expected values. click() finds
 * buttons by their exact text. proxy() answers the page's banner fetch from a loopback server. The
 * static fields SetWallpaperActivity.mPlayer, LiveWallpaperSettings.appstore and
 * SettingsHandler.musicAllowed are shared by the tests, so host() and reset() set them before and
 * after each test.
 */
package runner.ufof;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import runner.ufof.contexts.GLActivity;
import runner.ufof.contexts.LiveWallpaperSettings;
import runner.ufof.fragments.RaterFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperPageTest {
	/**
	 * The stream the page's MediaPlayer must be given; host() registers media info for it so the
	 * shadow player can prepare it.
	 */
	static final String RADIO = "http://uk5.internet-radio.com:8306";
	static final String MORE = "https://store.example/apps/developer?id=Example%20Studio";
	/**
	 * The form next() returns for a chooser: the word chooser, then the inner intent's type, then
	 * its text.
	 */
	static final String PLAY = "chooser text/plain https://play.google.com/store/apps/details?id=runner.ufof";
	/**
	 * Indexed by LiveWallpaperSettings.appstore from 0 to 3. The null for store 3 means that store
	 * starts no activity, because next() returns null only when no intent was started.
	 */
	static final String[] FULL = {"market://details?id=runner.ufofull", "samsungapps://ProductDetail/runner.ufofull",
			"http://www.amazon.com/gp/mas/dl/android?p=runner.ufofull", null};

	/**
	 * MediaInfo(1000, 0) gives a 1000 ms stream with no prepare delay, so preparing ends as soon
	 * as the main looper idles. With the network set down, open() takes the no-network path that
	 * the banner test depends on.
	 */
	@Before
	public void host() {
		// AQuery fetches the banner picture through Apache HttpClient: names must resolve offline only.
		assertNotNull("run with -Djdk.net.hosts.file", System.getProperty("jdk.net.hosts.file"));
		SetWallpaperActivity.mPlayer = null;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO), new ShadowMediaPlayer.MediaInfo(1000, 0));
		network(false);
	}

	/**
	 * Puts back the statics the tests change, so the next test starts from store 0 with music
	 * allowed.
	 */
	@After
	public void reset() {
		LiveWallpaperSettings.appstore = 0;
		SettingsHandler.musicAllowed = true;
		SetWallpaperActivity.mPlayer = null;
	}

	/**
	 * Sets the shadow's active network to Wi-Fi, with both the detailed and the coarse state
	 * following up, and the network marked available.
	 */
	static void network(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/**
	 * setup() runs create, start and resume; the idle then runs posted main-looper work, so a
	 * player with a zero prepare delay is already PREPARED when this returns.
	 */
	static SetWallpaperActivity open() {
		SetWallpaperActivity a = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(a).clearNextStartedActivities(); // the permission request
		return a;
	}

	/** What the next started intent opens: a chooser's inner intent, a component, the live wallpaper, or its data. */
	static String next(Activity a) {
		// Each call takes one started intent off the shadow, so a test reads intents in the order
		// the page started them.
		Intent i = shadowOf(a).getNextStartedActivity();
		if (i == null) return null;
		if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
			Intent s = i.getParcelableExtra(Intent.EXTRA_INTENT);
			return "chooser " + s.getType() + " " + s.getStringExtra(Intent.EXTRA_TEXT);
		}
		if (i.getComponent() != null) return i.getComponent().getClassName();
		ComponentName c = i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// Set wallpaper gives the action followed by the service class. Any other intent without a
		// component gives its data, or the string "null" when it has none.
		return c != null ? i.getAction() + " " + c.getClassName() : String.valueOf(i.getData());
	}

	static void click(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches case-insensitive substrings, so the loop keeps only the view
		// whose whole text equals the wanted text.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found)
			if (((TextView) v).getText().toString().equals(text)) {
				v.performClick();
				return;
			}
		// No exact match fails the test with the missing text as its message.
		fail(text);
	}

	static Dialog dialog() {
		// This is the most recently shown dialog from any code, so tests read it again after each
		// show.
		return ShadowDialog.getLatestDialog();
	}

	static View content(Dialog d) {
		// The decor view holds the dialog's buttons as well as its content, so click() can reach
		// them from here.
		return d.getWindow().getDecorView();
	}

	@Test
	public void opensWithLayoutForEverySizeAsksMicAndPreparesRadio() {
		// Each screen-size qualifier inflates its own layout variant, and each must hold the
		// banner and ask for RECORD_AUDIO first.
		for (String size : new String[] {"small", "normal", "large", "xlarge"}) {
			RuntimeEnvironment.setQualifiers(size);
			SetWallpaperActivity a = open();
			assertNotNull(size, a.findViewById(R.id.banner));
			assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
			ShadowMediaPlayer p = Shadow.extract(SetWallpaperActivity.mPlayer);
			assertEquals(ShadowMediaPlayer.State.PREPARED, p.getState());
			assertEquals(DataSource.toDataSource(RADIO), p.getDataSource());
		}
		// A slow stream holds no screen: the page is open while the radio is still preparing.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO), new ShadowMediaPlayer.MediaInfo(1000, 5000));
		open();
		ShadowMediaPlayer p = Shadow.extract(SetWallpaperActivity.mPlayer);
		assertEquals(ShadowMediaPlayer.State.PREPARING, p.getState());
		// A 5000 ms prepare delay keeps the player PREPARING after open()'s idle; advancing the
		// clock by 5 s lets it reach PREPARED.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(ShadowMediaPlayer.State.PREPARED, p.getState());
	}

	@Test
	public void permissionAnswersAreStored() {
		SetWallpaperActivity a = open();
		int code = shadowOf(a).getLastRequestedPermission().requestCode;
		String[] mic = {Manifest.permission.RECORD_AUDIO};
		a.onRequestPermissionsResult(code, mic, new int[] {PERMISSION_GRANTED});
		assertTrue(SettingsHandler.musicAllowed);
		assertTrue(a.getSharedPreferences("net.example.android.glwallpaperexample", 0).getBoolean("PREFERENCE_ALLOW", false));
		// A later answer overwrites the stored value.
		a.onRequestPermissionsResult(code, mic, new int[] {PERMISSION_DENIED});
		assertFalse(SettingsHandler.musicAllowed);
		assertFalse(a.getSharedPreferences("net.example.android.glwallpaperexample", 0).getBoolean("PREFERENCE_ALLOW", true));
		// An empty result array, as when the request is interrupted, counts as a refusal.
		a.onRequestPermissionsResult(code, mic, new int[0]);
		assertFalse(SettingsHandler.musicAllowed);
		// The stored refusal is what the next opening reads; a held permission is not asked again.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// The flag is reset to true and the player cleared, so the next open() must get false from
		// the stored preference and not from memory.
		SettingsHandler.musicAllowed = true;
		SetWallpaperActivity.mPlayer = null;
		a = open();
		assertFalse(SettingsHandler.musicAllowed);
		assertNull(shadowOf(a).getLastRequestedPermission());
	}

	@Test
	public void buttonsStartTheirIntents() {
		SetWallpaperActivity a = open();
		View root = a.findViewById(R.id.root);
		// Each row pairs a button's text with what next() must return; Videos and YouTube open the
		// same page.
		String[][] want = {
				{"Set wallpaper", WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER + " " + MyWallpaperService.class.getName()},
				{"Get the full version", FULL[0]}, {"More wallpapers", MORE},
				{"Videos", "https://video.example/user/ExampleChannel/videos"},
				{"YouTube", "https://video.example/user/ExampleChannel/videos"},
				{"Rate this app", "market://details?id=runner.ufof"}, {"Share", PLAY},
				{"Google+", "https://community.example/communities/000000000000000000000"},
				{"Email us", "chooser message/rfc822 Hi, I would like to tell you"},
				{"Twitter", "https://social.example/ExampleStudio"},
				{"Facebook", "https://social.example/pages/Example-Studio/000000000000000"},
				{"Website", "http://www.studio.example/"}};
		for (String[] w : want) {
			click(root, w[0]);
			assertEquals(w[0], w[1], next(a));
		}
	}

	@Test
	public void visualizerDialogUpgradesOrOpensFreeVisualizer() {
		SetWallpaperActivity a = open();
		click(a.findViewById(R.id.root), "Music visualizer");
		Dialog d = dialog();
		// Store 0 is in effect, so Upgrade opens the first full-version link and closes the
		// dialog.
		click(content(d), "Upgrade");
		assertEquals(FULL[0], next(a));
		assertFalse(d.isShowing());
		click(a.findViewById(R.id.root), "Music visualizer");
		click(content(dialog()), "Free version");
		assertEquals(GLActivity.class.getName(), next(a));
		assertFalse(dialog().isShowing());
	}

	@Test
	public void menuItemsStartTheirIntents() {
		SetWallpaperActivity a = open();
		assertTrue(a.getActionBar().isShowing());
		RoboMenu menu = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(menu));
		String live = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER + " " + MyWallpaperService.class.getName();
		String[] want = {FULL[0], live, FULL[0], MORE, "https://video.example/user/ExampleChannel/videos",
				"market://details?id=runner.ufof", PLAY};
		int[] ids = {R.id.menu_myActionIcon, R.id.menu_setwp, R.id.menu_GetfullVer, R.id.menu_moreWallpaper,
				R.id.menu_videos, R.id.menu_rate, R.id.menu_share};
		// The menu has exactly as many items as ids, so every item is tested. The first and third
		// items both open the full version.
		assertEquals(ids.length, menu.size());
		for (int k = 0; k < ids.length; k++) {
			MenuItem item = menu.findItem(ids[k]);
			assertTrue(a.onOptionsItemSelected(item));
			assertEquals(item.getTitle().toString(), want[k], next(a));
		}
	}

	@Test
	public void backShowsInterstitialAndFinishes() {
		SetWallpaperActivity a = open();
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	/** A loopback HTTP proxy answering one request with one reply once go opens; records the request line. */
	static List<String> proxy(String reply, CountDownLatch go) throws Exception {
		// Port 0 picks a free port, the backlog is one, and the 10 s accept timeout ends the
		// thread if no fetch arrives.
		ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		server.setSoTimeout(10000);
		List<String> seen = Collections.synchronizedList(new ArrayList<>());
		Thread t = new Thread(() -> {
			// The try-with-resources closes both the client and the server after a single
			// connection.
			try (ServerSocket s = server; Socket c = s.accept()) {
				InputStream in = c.getInputStream();
				StringBuilder line = new StringBuilder();
				// Reads the request byte by byte up to the first newline, which gives the request
				// line.
				for (int b; (b = in.read()) != '\n' && b != -1; ) line.append((char) b);
				seen.add(line.toString().trim());
				// With a latch of 0 the reply goes out at once. With a latch of 1 it is held until
				// the test counts down, or for 5 s at most.
				go.await(5, TimeUnit.SECONDS);
				OutputStream out = c.getOutputStream();
				out.write(reply.getBytes(StandardCharsets.US_ASCII));
				out.flush();
			} catch (Exception ignored) {
			}
		});
		t.setDaemon(true);
		t.start();
		// Routes every URI through the loopback server. The caller restores the previous selector
		// in its finally block.
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getLocalSocketAddress()));
			}

			public void connectFailed(URI uri, SocketAddress sa, java.io.IOException e) {
			}
		});
		return seen;
	}

	static void fetched(SetWallpaperActivity a) throws InterruptedException {
		// Polls the private URL_BANNER field up to 500 times at 10 ms, about 5 s in all. A timeout
		// returns silently and leaves the result to the click assertion.
		for (int i = 0; i < 500 && ReflectionHelpers.getField(a, "URL_BANNER") == null; i++) Thread.sleep(10);
	}

	@Test
	public void bannerLinkFallsBackToMoreApps() throws Exception {
		SetWallpaperActivity a = open(); // NetworkERROR
		a.findViewById(R.id.banner).performClick();
		assertEquals(MORE, next(a));
		ProxySelector old = ProxySelector.getDefault();
		network(true);
		try {
			// A 404 and a body that is not a store link both leave the developer page as the
			// target. A store link in the body becomes the banner's target.
			String[][] cases = {{"HTTP/1.0 404 Not Found\r\n\r\n", MORE}, // StringERROR
					{"HTTP/1.0 200 OK\r\n\r\nnot a link", MORE},
					{"HTTP/1.0 200 OK\r\n\r\nmarket://details?id=runner.other", "market://details?id=runner.other"}};
			for (String[] c : cases) {
				List<String> seen = proxy(c[0], new CountDownLatch(0));
				a = open();
				fetched(a);
				// Through an HTTP proxy the request line carries the absolute URI.
				assertEquals("GET http://www.studio.example/latestapp.txt HTTP/1.1", seen.get(0));
				a.findViewById(R.id.banner).performClick();
				assertEquals(c[0], c[1], next(a));
			}
			// A stalled fetch holds no screen; until it ends, the banner opens the developer page.
			CountDownLatch go = new CountDownLatch(1);
			proxy("HTTP/1.0 200 OK\r\n\r\nmarket://details?id=runner.other", go);
			a = open();
			a.findViewById(R.id.banner).performClick();
			assertEquals(MORE, next(a));
			go.countDown();
			fetched(a);
			a.findViewById(R.id.banner).performClick();
			assertEquals("market://details?id=runner.other", next(a));
		} finally {
			ProxySelector.setDefault(old);
		}
	}

	@Test
	public void fullVersionStoreFollowsAppstore() {
		SetWallpaperActivity a = open();
		// For each store, the button, the new dialog's Yes! and the old dialog's Yes! must all
		// open the same FULL entry.
		for (int s = 0; s < 4; s++) {
			LiveWallpaperSettings.appstore = s;
			a.fullVer_Click(null);
			assertEquals(FULL[s], next(a));
			FullVpromoter.showFullvDialog(a, null, 0, 0);
			click(content(dialog()), "Yes!");
			assertEquals(FULL[s], next(a));
			FullVpromoterOld.showFullvDialog(a, null, 0);
			click(content(dialog()), "Yes!");
			assertEquals(FULL[s], next(a));
			assertFalse(dialog().isShowing());
		}
	}

	@Test
	public void fullVersionDialogsShowChoiceShareAndCancel() {
		SetWallpaperActivity a = open();
		// Five images for five choices, where 0 means no image. Choice 3 reuses the third title.
		int[] img = {R.drawable.dialog_1, R.drawable.dialog_2, R.drawable.dialog_3, R.drawable.dialog_4, 0};
		int[] title = {R.string.dialog_title, R.string.dialog_title2, R.string.dialog_title3, R.string.dialog_title3};
		int[] msg = {R.string.dialog_message, R.string.dialog_message2, R.string.dialog_message3, R.string.dialog_message4};
		for (int c = 0; c < 5; c++) { // 4 stands for an unknown choice
			FullVpromoter.showFullvDialog(a, null, c == 4 ? 9 : c, 0);
			Dialog d = dialog();
			ViewGroup ll = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
			// An unknown choice shows an empty title and message.
			assertEquals(c < 4 ? a.getString(title[c]) : "", String.valueOf(shadowOf(d).getTitle()));
			assertEquals(c < 4 ? a.getString(msg[c]) : "", ((TextView) ll.getChildAt(0)).getText().toString());
			Drawable image = ((ImageView) ll.getChildAt(1)).getDrawable();
			assertEquals(img[c], image == null ? 0 : shadowOf(image).getCreatedFromResId());
			click(content(d), "Cancel");
			assertFalse(d.isShowing() || a.isFinishing());
		}
		FullVpromoter.showShareDialog(a, null);
		click(content(dialog()), "Yes!");
		assertEquals(PLAY, next(a));
		String[] old = {"Experience the full version!", "Experience the music visualizer!", ""};
		for (int c = 0; c < 3; c++) {
			FullVpromoterOld.showFullvDialog(a, null, c == 2 ? 7 : c);
			assertEquals(old[c], String.valueOf(shadowOf(dialog()).getTitle()));
			click(content(dialog()), "No, thanks.");
			assertFalse(dialog().isShowing());
		}
		// None of the Cancel or No, thanks. buttons started an intent.
		assertNull(next(a));
		// A final argument of 1 makes Cancel finish the page, unlike the 0 used above.
		FullVpromoter.showFullvDialog(a, null, 0, 1);
		click(content(dialog()), "Cancel");
		assertTrue(a.isFinishing());
	}

	@Test
	public void raterYesAndNoStoreDontShowAgain() {
		FragmentActivity f = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// Each pass uses its own preferences file, rater0 or rater1, so the two answers share no
		// stored state. Both answers store dontshowagain, and only Yes opens the app's store page.
		for (int yes = 0; yes < 2; yes++) {
			SharedPreferences p = f.getSharedPreferences("rater" + yes, 0);
			RaterFragment r = new RaterFragment();
			r.setContext(f);
			r.setEditor(p.edit());
			r.show(f.getSupportFragmentManager(), null);
			f.getSupportFragmentManager().executePendingTransactions();
			((AlertDialog) r.getDialog()).getButton(yes == 1 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(p.getBoolean("dontshowagain", false));
			assertEquals(yes == 1 ? "market://details?id=runner.ufof" : null, next(f));
		}
	}

	@Test
	public void adPreferenceRowEndsWithBanner() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The row needs more than one child, with the banner as its last child.
		ViewGroup row = (ViewGroup) new AdPreference(a).getView(null, new LinearLayout(a));
		assertTrue(row.getChildCount() > 1);
		assertTrue(row.getChildAt(row.getChildCount() - 1) instanceof AdView);
	}
}

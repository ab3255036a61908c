// The README's start command, the host's part under Robolectric (not a test): opens the
// launcher as the system would, prints what the screen shows and writes it to target/mainmenu.png;
// with -Dstart=wallpaper it runs the live wallpaper instead and prints the frames drawn.
//   mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart=wallpaper]
package runner.ufof.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import glstandin.StandInEGL;
import runner.ufof.MyWallpaperService;

/**
 * Runs under Robolectric with native graphics, so drawing the decor view onto a Bitmap yields real
 * pixels for the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// A missing start property also leads to the menu, since equals on the literal handles
		// null.
		if ("wallpaper".equals(System.getProperty("start"))) {
			wallpaper();
		} else {
			menu();
		}
	}

	@SuppressWarnings("unchecked")
	private void menu() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("runner.ufof");
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup drives the activity through create, start and resume and makes it visible, as the
		// system would on launch.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Runs tasks already posted to the main looper so the view tree is settled before it is
		// printed.
		ShadowLooper.idleMainLooper();
		View decor = activity.getWindow().getDecorView();
		System.out.println("Screen: " + launcher.getName());
		print(decor);
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		// Measuring and laying out at exactly the display's size makes the drawing below cover the
		// whole bitmap.
		decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target", "mainmenu.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the screen: " + png.getAbsolutePath());
	}

	/**
	 * Walks the tree depth first; a view that is not VISIBLE is skipped with all its children, and
	 * empty texts print nothing.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void wallpaper() throws Exception {
		// Must come before onCreate, whose setRenderer starts the GL thread; that thread's
		// EGLContext.getEGL call reaches EGLImpl, which needs the delegate in place.
		StandInEGL.reset();
		WallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		// The holder and a nonzero size let GLThread create its surface, and visibility unpauses
		// it.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		// Polls for up to 10 seconds, stopping at 10 frames; idling runs main-thread posts while
		// the sleep gives the GL thread time.
		long end = System.currentTimeMillis() + 10000;
		while (frames() < 10 && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		System.out.println("Live wallpaper " + engine.getClass().getName() + ": frames drawn: " + frames());
		// Pausing comes first; surfaceDestroyed then waits until the GL thread releases EGL, and
		// onDestroy joins the thread.
		engine.onVisibilityChanged(false);
		engine.onSurfaceDestroyed(holder);
		engine.onDestroy();
	}

	private static int frames() {
		// Reads the frame count of the first entry in StandInEGL's gls list, or 0 while that list
		// is empty.
		return StandInEGL.get().gls().isEmpty() ? 0 : StandInEGL.get().gls().get(0).frames();
	}
}

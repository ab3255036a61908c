/*
 * Runs the app's start screen. On creation it picks a layout by screen size and loads a remote
 * banner image. It also fetches a banner link on a background thread, asks for the microphone
 * permission and prepares an internet radio stream in a static MediaPlayer. Buttons and menu items
 * lead to setting the live wallpaper, a free-or-full dialog that can open the visualizer, store
 * and web pages, sharing and email. The fetched link sits in the volatile URL_BANNER until the
 * banner is tapped, and the permission answer arrives later in onRequestPermissionsResult, which
 * stores it in preferences and SettingsHandler.musicAllowed.
 */
package runner.ufof;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.androidquery.AQuery;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import runner.ufof.contexts.GLActivity;
import runner.ufof.contexts.LiveWallpaperSettings;
import runner.ufof.fragments.AppRaterTime;

public class SetWallpaperActivity extends Activity {

	/**
	 * shareitMSG is the subject of the share intent; toasSETWALLMSG is shown only on the
	 * pre-API-16 path of setWallpaper.
	 */
	private final String shareitMSG = "Runner in the UFO Live wallpaper";
	private final String toasSETWALLMSG = "Choose \"Runner in the UFO\" in the list to start the Live Wallpaper";

	/**
	 * APP_PNAME is this app's package, used for the rate link; APP_NAME_FULL is the package that
	 * getfullVers opens in the selected store.
	 */
	private static final String APP_PNAME = "runner.ufof";
	private static final String APP_NAME_FULL = "runner.ufofull";

	/**
	 * Stays null until the fetch ends. It then holds the fetched text, or StringERROR if the fetch
	 * threw; it is set to NetworkERROR at once when no network is connected. It is volatile so
	 * that bannerPromote, on the main thread, sees the value the fetch thread wrote.
	 */
	private volatile String URL_BANNER = null;
	private final String radioURL = "http://uk5.internet-radio.com:8306";
	private final String fetchBANNERURL = "http://www.studio.example/latestapp.txt";
	private final String URL_IMG_BANNER = "http://www.studio.example/appbannerTest.jpg";
	private final String URL_YOUTUBE = "https://video.example/user/ExampleChannel/videos";
	private final String URL_TWITTER= "https://social.example/ExampleStudio";
	private final String URL_GPLUS= "https://community.example/communities/000000000000000000000";
	private final String URL_HOMEPAGE= "http://www.studio.example/";
	private final String URL_MOREAPP = "https://store.example/apps/developer?id=Example%20Studio";
	private final String URL_VIDEO = "https://video.example/user/ExampleChannel/videos";
	private final String URL_FB = "https://social.example/pages/Example-Studio/000000000000000";


	private ImageView banner;

	/**
	 * Opaque ARGB values (alpha byte FF) used by the dialog built in launchDialog.
	 */
	final static int colorBlack = 0xFF000000;
	final static int colorWhite = 0xFFFFFFFF;
	private InterstitialAd interstitial;

	String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";

	private AQuery aQuery;
	
	static MediaPlayer mPlayer = null;
	
	/**
	 * Sent with the RECORD_AUDIO request; onRequestPermissionsResult acts only on answers that
	 * carry this code.
	 */
	final int MY_REQUEST_CODE = 200;
	
	 /**
	  * True once RECORD_AUDIO is held or has just been granted, false after a denial.
	  */
	 boolean proceed = false;

	/**
	 * Runs on the thread started by fetchStringOnline. Lines are joined with no separator, so a
	 * two-line response becomes one string. Any exception, including a 10 s connect or read
	 * timeout, stores StringERROR, and an opened connection is disconnected in finally.
	 */
	private final Runnable runFetchString = new Runnable() {
		public void run(){
			HttpURLConnection con = null;
			try {
				URL url = new URL(fetchBANNERURL);
				con = (HttpURLConnection) url.openConnection();            
				con.setConnectTimeout(10000);
				con.setReadTimeout(10000);
				BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
				String line = "";
				String tempString = "";
				while((line=reader.readLine())!=null)
				{
					tempString = tempString + line;
				}
				reader.close();
				URL_BANNER = tempString;        

			}catch(Exception e){
				URL_BANNER = "StringERROR";

			}finally{
				if (con != null) con.disconnect();
			}
		}
	};
	
	/**
	 * Holds PREFERENCE_ALLOW, which onCreate reads and onRequestPermissionsResult writes.
	 */
	SharedPreferences settings;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		admobInit();
		AppBrain.init(this);
		new AppRaterTime(this).app_launched();

		settings = getSharedPreferences("net.example.android.glwallpaperexample", Context.MODE_PRIVATE);
		// musicAllowed starts from the stored answer, or true when none is stored; a later
		// permission answer overwrites both.
		SettingsHandler.musicAllowed = settings.getBoolean("PREFERENCE_ALLOW", true);
		
		// This sets the content view, so it has to run before findViewById below; aQuery likewise
		// has to exist before setInternetImage uses it.
		adjustScreenLayout();

		aQuery = new AQuery(this);
		
		banner = findViewById(R.id.banner);

		setInternetImage(banner, URL_IMG_BANNER);
		
		// The banner text is fetched on a thread of its own; onCreate does not wait for it.
		fetchStringOnline();

		// The permission answer comes later, in onRequestPermissionsResult, so startPlayer runs
		// without waiting for it.
		checkPermissions();
		startPlayer();

	}
	
	/**
	 * On API 19 and up, builds the hidden SubtitleController through reflection, puts a Handler
	 * for the calling thread into its mHandler field and attaches it with setSubtitleAnchor. The
	 * accessible flag is reset in finally whether or not the set succeeds. Any failure is printed
	 * and the plain player is still returned, so the result is never null.
	 */
	MediaPlayer getMediaPlayer(Context context) {
		MediaPlayer mediaplayer = new MediaPlayer();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				Class<?> cMediaTimeProvider    = Class.forName( "android.media.MediaTimeProvider"          );
				Class<?> cSubtitleController   = Class.forName( "android.media.SubtitleController"         );
				Class<?> iSubtitleControllerAnchor  = Class.forName( "android.media.SubtitleController$Anchor"  );
				Class<?> iSubtitleControllerListener= Class.forName( "android.media.SubtitleController$Listener");         
				Constructor<?> constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});         

				Object subtitleInstance = constructor.newInstance(context, null, null);           

				Field f = cSubtitleController.getDeclaredField("mHandler");           

				f.setAccessible(true);
				try {
					f.set(subtitleInstance, new Handler());
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
					return mediaplayer;
				}
				finally {
					f.setAccessible(false);
				}           

				Method setsubtitleanchor = mediaplayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);

				setsubtitleanchor.invoke(mediaplayer, subtitleInstance, null);
			} catch (Exception e) {	e.printStackTrace(); }           
		}
		return mediaplayer;
	}
	/**
	 * mPlayer is static, so every instance of this activity shares one player; onDestroy releases
	 * it and the next onCreate makes a new one. reset() returns a reused player to the idle
	 * state, which setDataSource requires. prepareAsync() returns at once; the stream is made ready
	 * in the background.
	 */
	public void startPlayer() {

		if (mPlayer == null) {

			mPlayer = getMediaPlayer(this);

		}

		if (mPlayer != null) {
			// If setDataSource or another step throws, the error is printed and startPlayer
			// returns with the player not prepared.
			try {
				mPlayer.reset(); 
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setDataSource(radioURL);
				mPlayer.prepareAsync();

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			}

		}

	}
	/**
	 * The interstitial starts loading at once; onBackPressed shows it only if isLoaded is true by
	 * then and otherwise asks AppBrain for an interstitial.
	 */
	private void admobInit(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(MY_INTERSTITIAL_UNIT_ID);

		AdRequest adRequest = new AdRequest.Builder().build();


		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {

			}
		});

	}
	
	 /**
	  * Returns true only when RECORD_AUDIO is already held. Otherwise it starts the request and
	  * returns false, and the answer arrives in onRequestPermissionsResult. Below API 23
	  * hasPermissions returns true, so requestPermissions is reached only on API 23 and up.
	  */
	 boolean checkPermissions() {
		 
		 boolean granted = false;
			String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

		 
		    if (!hasPermissions(SetWallpaperActivity.this, PERMISSIONS)) {
		        requestPermissions(PERMISSIONS, MY_REQUEST_CODE);
		    } else {

		    	proceed = true;
		    	granted = true;
		    }
		    
		    return granted;
		}

		 /**
		  * Starts from true and returns false at the first permission that is not granted. Below
		  * API 23, or with a null activity or array, nothing is checked and the result is true; an
		  * empty array also gives true.
		  */
		 boolean hasPermissions(Activity activity, String... permissions) {
		 
		 boolean granted = true;
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && activity !=null && permissions != null) {
		        for (String permission : permissions) {
		            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
		                granted = false;
		                return granted;
		            }
		        }
		    }
			return granted;
		}

		/**
		 * Only the first result is checked because only RECORD_AUDIO is requested. A denial or an
		 * empty result stores false, a grant stores true. commit writes synchronously, so the next
		 * onCreate reads this answer into musicAllowed.
		 */
		@Override
		public void onRequestPermissionsResult(int requestCode,
		        String permissions[], int[] grantResults) {
		    switch (requestCode) {
		        case MY_REQUEST_CODE: {
		            // If request is cancelled, the result arrays are empty.
		          boolean  grant = false;
		            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
		                 grant = true;
		            } else {
		                grant = false;
		            }
		            
		            SharedPreferences.Editor ed = settings.edit();
		            if(grant){		            	
		            	proceed = true;
		            	SettingsHandler.musicAllowed = true;
			            ed.putBoolean("PREFERENCE_ALLOW", true);
			            ed.commit();
		            }
		            else{
			            proceed = false;
			            SettingsHandler.musicAllowed = false;
			            ed.putBoolean("PREFERENCE_ALLOW", false);
			            ed.commit();
		            }         
		}
		}
		}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Both menu_myActionIcon and menu_GetfullVer open the full version. Returning true marks the
	 * item handled, and unknown ids go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_myActionIcon:
			getfullVers();
			return true;
		case R.id.menu_setwp:
			setWallpaper();
			return true;
		case R.id.menu_GetfullVer:
			getfullVers();
			return true;
		case R.id.menu_moreWallpaper:
			moreApp();
			return true;
		case R.id.menu_videos:
			goInternet(URL_VIDEO);
			return true;
		case R.id.menu_rate:
			rateThisApp();
			return true;
		case R.id.menu_share:
			shareIt();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Nulling the static field matters because startPlayer builds a new player only when mPlayer
	 * is null, and a released player cannot be reset.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}

	}

	/**
	 * finish closes the activity in place of super.onBackPressed, right after one of the two ad
	 * paths is asked to show.
	 */
	public void onBackPressed() {

		if (interstitial.isLoaded()) 
			interstitial.show();
		else
			AppBrain.getAds().showInterstitial(this);

		finish();		
	}

	/**
	 * From API 16 this opens the preview for this service directly. Older versions only offer the
	 * generic chooser, so a toast tells the user which entry to pick.
	 */
	private void setWallpaper(){
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= 
				Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(
					WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(
							this, MyWallpaperService.class));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast.makeText(this, toasSETWALLMSG, Toast.LENGTH_LONG).show();
		}
		startActivity(intent);
	}
	/**
	 * LiveWallpaperSettings.appstore picks the store: 0, 1 and 2 each open that store's page for
	 * APP_NAME_FULL, and any other value opens nothing.
	 */
	private void getfullVers(){
		if(LiveWallpaperSettings.appstore == 1)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + APP_NAME_FULL)));
		else if(LiveWallpaperSettings.appstore == 0)
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + APP_NAME_FULL)));
		else if(LiveWallpaperSettings.appstore == 2) 
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + APP_NAME_FULL)));
	}

	/**
	 * Reached from the Free version button in launchDialog.
	 */
	private void launchVisualizer(){
        Intent intent = new Intent(this, GLActivity.class);
        startActivity(intent);
	}
	
	/**
	 * Builds the free-or-full dialog in code. Upgrade opens the store page and then dismisses;
	 * Free version dismisses first and then starts the visualizer. setWidth takes pixels, so the
	 * text is 480 px wide at any density.
	 */
	private  void launchDialog(){
		final Dialog dialog = new Dialog(this);
		LinearLayout lL=new LinearLayout(this);
		lL.setOrientation(LinearLayout.VERTICAL);
		lL.setBackgroundColor(colorBlack);
		TextView textView = new TextView(this);
		textView.setTextColor(colorWhite);
		textView.setBackgroundColor(colorBlack);

		textView.setWidth(480);

		textView.setPadding(4, 0, 4, 10);

		dialog.setTitle("Free or full version");

		textView.setText("The free version streams and visualizes music from Moon Mission. The full version " +
				"is not limited to this, so you can visualize all your music if you upgrade. You also get music visualization in " +
				"the Live wallpaper then." +
				"Do you want to upgrade or proceed with free version?");

		lL.addView(textView);

		Button buttonYES = new Button(this);
		buttonYES.setTextColor(colorBlack);
		buttonYES.setText("Upgrade");

		buttonYES.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				getfullVers();
				dialog.dismiss();
			}
		});

		lL.addView(buttonYES);

		Button buttonNO = new Button(this);
		buttonNO.setText("Free version");
		buttonNO.setTextColor(colorBlack);
		buttonNO.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				dialog.dismiss();
				launchVisualizer();
			}
		});

		lL.addView(buttonNO);

		dialog.setContentView(lL);

		dialog.show();


	}


	/**
	 * startActivity returns at once, so the thank-you toast shows when the chooser opens, whether
	 * or not anything is shared.
	 */
	private void shareIt() {

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(
				Intent.EXTRA_SUBJECT, shareitMSG);
		sharingIntent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=runner.ufof");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
		
		toastTHANKMSG();


	}

	/**
	 * The message/rfc822 type narrows the chooser to apps that handle email, with the recipient,
	 * subject and body filled in.
	 */
	private void emailIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, "runner.ufof Free Live wallpaper");
		intent.putExtra(Intent.EXTRA_TEXT, "Hi, I would like to tell you");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
				"contact@studio.example"});
		startActivity(Intent.createChooser(intent, "Choose an Email client"));

	}
	/**
	 * The system picks the app by URI scheme, so market links open a store app and http or https
	 * links open a browser. startActivity throws ActivityNotFoundException when no app handles the
	 * URI.
	 */
	private void goInternet(String url){
		Intent viewIntent = 
				new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
		startActivity(viewIntent);

	}

	/**
	 * AQuery loads the image asynchronously with memory and file caching on and shows the
	 * pbrLoadImage view while it loads.
	 */
	private void setInternetImage(ImageView im, String url){

		aQuery.id(im).progress(R.id.pbrLoadImage).image(url, true, true);

	}

	/**
	 * The market URI opens this app's store page, and the toast follows at once, as in shareIt.
	 */
	private void rateThisApp(){
		goInternet("market://details?id=" + APP_PNAME);

		toastTHANKMSG();
	}

	/**
	 * Falls back to the developer page when the fetch failed or the fetched text is not an http,
	 * https or market link. URL_BANNER is null while the fetch that onCreate started is running,
	 * which also falls back.
	 */
	private void bannerPromote(){

		if(URL_BANNER == null || URL_BANNER.equals("NetworkERROR") ||
				URL_BANNER.equals("StringERROR") ||
				!isWebOrStoreLink(URL_BANNER))
			moreApp();		
		else			
			goInternet(URL_BANNER);
	}

	private boolean isWebOrStoreLink(String url){
		String scheme = Uri.parse(url).getScheme();
		return scheme != null && (scheme.equalsIgnoreCase("http")
				|| scheme.equalsIgnoreCase("https")
				|| scheme.equalsIgnoreCase("market"));
	}
	private void moreApp(){
		goInternet(URL_MOREAPP);

	}

	/**
	 * Stores NetworkERROR at once when getActiveNetworkInfo is null or not connected. Otherwise
	 * URL_BANNER stays null until the started thread finishes.
	 */
	private void fetchStringOnline(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

		final boolean isConnected = (activeNetwork != null) && (activeNetwork.isConnected());

		if(isConnected){
			// The banner link is fetched on a thread of its own, so a slow network holds no screen
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			new Thread(runFetchString).start();

		}else {
			URL_BANNER = "NetworkERROR";		
		}

	}
	/**
	 * Masking with SCREENLAYOUT_SIZE_MASK keeps only the size bits. A long normal screen reports
	 * 0x22, and 0x22 & 0x0F gives 0x02, SIZE_NORMAL, so main_normal is used. A size that matches
	 * none of the four checks sets no content view.
	 */
	private void adjustScreenLayout(){
		if((getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_SMALL){
			setContentView(R.layout.main_small);
		}
		if((getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_NORMAL){
			setContentView(R.layout.main_normal);
		}
		if((getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_LARGE){
			setContentView(R.layout.main_large);
		}
		if((getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_XLARGE){
			setContentView(R.layout.main_extralarge);
		}
	}
	
	/**
	 * Decodes R.drawable.bg and tiles it in both directions as the background of the root view.
	 */
	private void setBackground(){
		RelativeLayout backgroundView = 
				findViewById(R.id.root);

		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg);

		BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
		bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		backgroundView.setBackgroundDrawable(bitmapDrawable);
	}
	

	/**
	 * The application context keeps the toast independent of this activity.
	 */
	private void toastTHANKMSG(){
		Toast thankYou = Toast.makeText(getApplicationContext(),
				"Thank you for your continued support", Toast.LENGTH_LONG);
		thankYou.show();
	}

	/**
	 * These handlers are public and take one View, the form an android:onClick attribute in a
	 * layout can name. Each one only forwards to the matching action.
	 */
	public void setWP_Click(View view) {
		setWallpaper();
	}
	public void vis_Click(View view) {
		 launchDialog();		
	}
	public void fullVer_Click(View view) {
		getfullVers();
	}
	public void moreApp_Click(View view) {
		moreApp();

	}
	public void video_Click(View view) {
		goInternet(URL_VIDEO);

	}	
	public void rate_Click(View view) {
		rateThisApp();

	}
	public void share_Click(View view) {
		shareIt();

	}
	public void banner_Click(View view) {
		bannerPromote();
	}
	public void gplus_Click(View view) {
		goInternet(URL_GPLUS);

	}
	public void youtube_Click(View view) {
		goInternet(URL_YOUTUBE);
	}
	public void email_Click(View view) {
		emailIntent();

	}
	public void twitter_Click(View view) {
		goInternet(URL_TWITTER);
	}
	public void fb_Click(View view) {
		goInternet(URL_FB);

	}
	public void browser_Click(View view) {
		goInternet(URL_HOMEPAGE);

	}


}

package runner.ufof.contexts;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import runner.ufof.audio.MusicHandlerRadio;

// SKELETON (issue 6 writes it).
public class MainMenuActivity extends InAppActivity {

	public static boolean paid = false;
	public static IBaseActivity g_BaseActivity;
	public static MusicHandlerRadio musicHandlerRadio;
	public static boolean startOtherActivities = false;
	public static int type = 0;
	public static RewardedVideoAd mAd;
	public static boolean adMC = false;
}

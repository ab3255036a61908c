package runner.ufof.contexts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON (issue 5 writes it).
public class MyService extends Service {

	public static MyService instance;
	public static boolean activityChanging = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void PauseExoplayer() {
	}

	public void ResumeExoplayer() {
	}

	public void UpdateSongInfo(String title, String artist) {
	}
}

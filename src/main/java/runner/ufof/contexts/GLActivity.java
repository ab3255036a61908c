package runner.ufof.contexts;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON (issue 5 writes it).
public class GLActivity extends AppCompatActivity {

	public static boolean pressedPause = false;
	public static boolean newFile = false;
	public static ImageView imgBtnPlay;
}

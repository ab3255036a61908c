package runner.ufof;

// SKELETON (issue 4 writes it).
public class MyWallpaperService extends GLWallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new Engine();
	}
}

package runner.ufof;

// SKELETON (issue 4 writes it): the live wallpaper's render thread.
class GLThread extends Thread {

	/** ms slept after each frame; Rufo.setSpeed writes it. */
	public static int sleepTime = 0;
}

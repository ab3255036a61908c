/*
 * Adapts the same Rufo scene to the live wallpaper's GLWallpaperService.Renderer. The Rufo is
 * built with a false flag and no visual and is initialized in the constructor, and the three
 * surface and frame callbacks forward to it.
 */
package runner.ufof;

import android.content.Context;
import android.media.AudioManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RufoWallpaper implements GLWallpaperService.Renderer {

	Rufo lotus;
	private Context context;
	
	public RufoWallpaper(Context c, AudioManager am, SensorHandler sh){
		context = c;		
		lotus = new Rufo(c, am, sh, false, null);
		initialize();	
	}

	private final void initialize(){
		lotus.initialize();
	}

	/**
	 * Calls necessary functions for when the screen size 
	 * changes (normally called when view is created)
	 */		
	public void onSurfaceChanged(GL10 gl, int w, int h) {
        lotus.onSurfaceChanged(gl, w, h);		
	}

	public void onDrawFrame(GL10 gl){
		// The colour and depth buffers are cleared before each draw, and no sleep paces frames
		// here as it does in RufoVisualizer.
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		lotus.drawLT(gl);
		

	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		lotus.onSurfaceCreated(gl, config);

	}
	
	public void release(){
		
	}


}

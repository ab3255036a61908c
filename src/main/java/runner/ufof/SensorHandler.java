package runner.ufof;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

import javax.microedition.khronos.opengles.GL10;

/**
 * Reads the device's orientation from the rotation vector sensor (the system's fusion of
 * gyroscope, accelerometer and magnetometer) and turns the modelview by it.
 */
public class SensorHandler {

	/** Azimuth, pitch and roll in radians; null until the first reading. */
	public float[] fusedOrientation;

	private SensorManager sensorManager;
	private float[] rotationMatrix = new float[9];

	private SensorEventListener listener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
			// A new array each time, so the GL thread never reads one half written.
			fusedOrientation = SensorManager.getOrientation(rotationMatrix, new float[3]);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public SensorHandler(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Starts listening to the orientation sensors (the screen or wallpaper is showing). */
	public void start() {
		sensorManager.registerListener(listener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
				SensorManager.SENSOR_DELAY_GAME);
	}

	/** Stops listening (the screen or wallpaper is hidden). */
	public void stop() {
		sensorManager.unregisterListener(listener);
	}

	/**
	 * Turns the modelview so the tunnel keeps its place in the room while the device moves: held
	 * upright the view looks straight down the tunnel. The display rotation (Surface.ROTATION_*)
	 * says which of pitch and roll tilts the screen up and down and which turns it left and right.
	 * rotationBasic is added to the tilt, in degrees; loopCounter is not used. A null orientation
	 * leaves the modelview as it is.
	 */
	public void handleGyroscopeRotation(GL10 gl, int screenOrientation, int rotationBasic,
			int loopCounter, float[] orientation) {
		if (orientation == null) {
			return;
		}
		float pitch = (float) Math.toDegrees(orientation[1]);
		float roll = (float) Math.toDegrees(orientation[2]);
		// Upright, the tilt reads -90 in every display rotation.
		float tilt = pitch;
		float turn = -roll;
		if (screenOrientation == Surface.ROTATION_90) {
			tilt = roll;
			turn = pitch;
		} else if (screenOrientation == Surface.ROTATION_180) {
			tilt = -pitch;
			turn = roll;
		} else if (screenOrientation == Surface.ROTATION_270) {
			tilt = -roll;
			turn = -pitch;
		}
		gl.glRotatef(rotationBasic + tilt + 90.0f, 1.0f, 0.0f, 0.0f);
		gl.glRotatef(turn, 0.0f, 1.0f, 0.0f);
	}
}

package runner.ufof;

import java.util.Random;

/**
 * Colours the tunnel's vertices by the music. The FFT gives four band levels from 0 to 1; the
 * fillers write RGBA for jmax rings of kmax points, vertex i on ring i / kmax. Along the tunnel
 * the rings show the bands in turn, a quarter each (deep bass first), and a vertex is as bright as
 * its band is loud. The static colour adds the base colour to every vertex.
 */
public class ColorVisualizerMorphs {

	public float deepBass, lightBass, mid, lightTreble;
	/** The base colour, red, green and blue from 0 to 1. */
	float[] baseColor;
	/** Share of the base colour in every vertex. */
	float staticColor;
	/** Where the hues of the mental colours start. */
	float hueStart;
	/** The colour of the moment (calculateBassMidTrebleColors). */
	float[] bassMidTreble = new float[3];

	/** red, green and blue of the base colour from 0 to 255; randomHue picks where hues start. */
	public ColorVisualizerMorphs(Random rand, int red, int green, int blue, boolean randomHue) {
		baseColor = new float[] { red / 255.0f, green / 255.0f, blue / 255.0f };
		if (randomHue) {
			hueStart = rand.nextFloat();
		}
	}

	public void setStaticColor(float staticColor) {
		this.staticColor = staticColor;
	}

	/**
	 * Each band's level is its loudest (re, im) pair over 128, at most 1. Of the pairs, the first
	 * sixteenth is deep bass, the next sixteenth light bass, up to the half mid, the rest light
	 * treble. Null bytes leave the levels as they were.
	 */
	public void renderBaseMidTreble(FFTData data) {
		if (data.bytes == null) {
			return;
		}
		int pairs = data.bytes.length / 2;
		deepBass = peak(data.bytes, 0, pairs / 16);
		lightBass = peak(data.bytes, pairs / 16, pairs / 8);
		mid = peak(data.bytes, pairs / 8, pairs / 2);
		lightTreble = peak(data.bytes, pairs / 2, pairs);
	}

	private static float peak(byte[] bytes, int from, int to) {
		float peak = 0.0f;
		for (int i = from; i < to; i++) {
			byte re = bytes[2 * i];
			byte im = bytes[2 * i + 1];
			peak = Math.max(peak, (float) Math.sqrt(re * re + im * im));
		}
		return Math.min(1.0f, peak / 128.0f);
	}

	/**
	 * The colour of the moment: bass (the louder of the two) red, mid green, light treble blue;
	 * each mode step moves the levels one channel on.
	 */
	public void calculateBassMidTrebleColors(int mode) {
		float[] levels = { Math.max(deepBass, lightBass), mid, lightTreble };
		for (int c = 0; c < 3; c++) {
			bassMidTreble[c] = levels[(c + mode) % 3];
		}
	}

	/** Red, as bright as each ring's band. */
	public void moreInfra(float deepBass, float lightBass, float mid, float lightTreble,
			int jmax, int kmax, float alpha, float[] colors) {
		float[] bands = { deepBass, lightBass, mid, lightTreble };
		for (int i = 0; i < jmax * kmax; i++) {
			putHue(colors, i, 0.0f, bands[i / kmax * 4 / jmax], alpha);
		}
	}

	/** Heat: each ring's band runs from black through red to yellow as it grows louder. */
	public void infraColors(float deepBass, float lightBass, float mid, float lightTreble,
			int jmax, int kmax, float alpha, float[] colors) {
		float[] bands = { deepBass, lightBass, mid, lightTreble };
		for (int i = 0; i < jmax * kmax; i++) {
			float level = bands[i / kmax * 4 / jmax];
			putHue(colors, i, level / 6.0f, level, alpha);
		}
	}

	/**
	 * Hue patterns over the first numberOfVertices vertices: 3 a rainbow along the tunnel, 7 one
	 * round each ring, 11 a spiral, 12 rings of two opposite hues by turns, 19 chequers, 20 one
	 * hue a band, 5 the colour of the moment everywhere; any other scheme rainbows of wayLength
	 * vertices. allBands makes every vertex as bright as the four bands' mean.
	 */
	public void mentalColors(float deepBass, float lightBass, float mid, float lightTreble,
			int jmax, int kmax, int scheme, float alpha, float[] colors, int wayLength,
			int numberOfVertices, boolean allBands) {
		float[] bands = { deepBass, lightBass, mid, lightTreble };
		float mean = (deepBass + lightBass + mid + lightTreble) / 4.0f;
		for (int i = 0; i < numberOfVertices; i++) {
			int j = i / kmax;
			int k = i % kmax;
			float level = allBands ? mean : bands[j * 4 / jmax];
			float hue;
			switch (scheme) {
			case 3:
				hue = (float) j / jmax;
				break;
			case 7:
				hue = (float) k / kmax;
				break;
			case 11:
				hue = (float) j / jmax + (float) k / kmax;
				break;
			case 12:
				hue = j % 2 / 2.0f;
				break;
			case 19:
				hue = (j + k) % 2 / 3.0f;
				break;
			case 20:
				hue = j * 4 / jmax / 4.0f;
				break;
			case 5:
				put(colors, i, bassMidTreble[0], bassMidTreble[1], bassMidTreble[2], alpha);
				continue;
			default:
				hue = (float) (i % wayLength) / wayLength;
			}
			putHue(colors, i, hueStart + hue, level, alpha);
		}
	}

	/** Full saturation at the hue (one turn a unit: red, yellow, green, cyan, blue, magenta). */
	private void putHue(float[] colors, int i, float hue, float level, float alpha) {
		put(colors, i, channel(hue, 5, level), channel(hue, 3, level), channel(hue, 1, level), alpha);
	}

	private static float channel(float hue, int n, float level) {
		float k = (n + hue * 6.0f) % 6.0f;
		return level * (1.0f - Math.max(0.0f, Math.min(1.0f, Math.min(k, 4.0f - k))));
	}

	private void put(float[] colors, int i, float red, float green, float blue, float alpha) {
		colors[i * 4] = Math.min(1.0f, red + staticColor * baseColor[0]);
		colors[i * 4 + 1] = Math.min(1.0f, green + staticColor * baseColor[1]);
		colors[i * 4 + 2] = Math.min(1.0f, blue + staticColor * baseColor[2]);
		colors[i * 4 + 3] = alpha;
	}
}

package runner.ufof;

import java.util.Random;

// SKELETON (issue 3 writes it).
public class ColorVisualizerMorphs {

	public float deepBass, lightBass, mid, lightTreble;

	public ColorVisualizerMorphs(Random rand, int a, int b, int c, boolean d) {
	}

	public void setStaticColor(float staticColor) {
	}

	public void renderBaseMidTreble(FFTData data) {
	}

	public void calculateBassMidTrebleColors(int mode) {
	}

	public void moreInfra(float deepBass, float lightBass, float mid, float lightTreble,
			int jmax, int kmax, float alpha, float[] colors) {
	}

	public void infraColors(float deepBass, float lightBass, float mid, float lightTreble,
			int jmax, int kmax, float alpha, float[] colors) {
	}

	public void mentalColors(float deepBass, float lightBass, float mid, float lightTreble,
			int jmax, int kmax, int scheme, float alpha, float[] colors, int wayLength,
			int numberOfVertices, boolean b) {
	}
}

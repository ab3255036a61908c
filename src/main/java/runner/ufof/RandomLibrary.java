package runner.ufof;

import java.util.Random;

// SKELETON (issue 3 writes it).
public class RandomLibrary {

	public static int Intervall(Random rand, int min, int max) {
		return min;
	}
}

package runner.ufof;

// SKELETON (issue 3 writes it).
public class TheLibrary {

	public static short[] createIndices(int numberOfVertices, int rowLength) {
		return new short[0];
	}

	public static short[] createQuadIndices(int vertices) {
		return new short[0];
	}

	public static float[] createQuadTexels(int vertices) {
		return new float[vertices * 2];
	}
}

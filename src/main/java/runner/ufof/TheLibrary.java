package runner.ufof;

public class TheLibrary {

	/**
	 * Two triangles for each point k of a ring with point k + 1 and the same two points of the
	 * next ring; the last point of a ring joins its first, so the rings close into a tube.
	 * (numberOfVertices / rowLength - 1) * rowLength * 6 indices.
	 */
	public static short[] createIndices(int numberOfVertices, int rowLength) {
		int rings = numberOfVertices / rowLength;
		short[] indices = new short[(rings - 1) * rowLength * 6];
		int n = 0;
		for (int j = 0; j < rings - 1; j++) {
			for (int k = 0; k < rowLength; k++) {
				short a = (short) (j * rowLength + k);
				short b = (short) (j * rowLength + (k + 1) % rowLength);
				indices[n++] = a;
				indices[n++] = (short) (a + rowLength);
				indices[n++] = b;
				indices[n++] = b;
				indices[n++] = (short) (a + rowLength);
				indices[n++] = (short) (b + rowLength);
			}
		}
		return indices;
	}

	/**
	 * For each 4 corners of a quad (top-left, bottom-left, bottom-right, top-right, as planeInits
	 * makes them) the counter-clockwise triangles 0 1 2 and 0 2 3.
	 */
	public static short[] createQuadIndices(int vertices) {
		short[] corners = { 0, 1, 2, 0, 2, 3 };
		short[] indices = new short[vertices / 4 * 6];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = (short) (i / 6 * 4 + corners[i % 6]);
		}
		return indices;
	}

	/**
	 * (u, v) for the corners of each quad: the picture's top row (v 0) on the top corners, so it
	 * stands upright.
	 */
	public static float[] createQuadTexels(int vertices) {
		float[] corners = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f };
		float[] texels = new float[vertices * 2];
		for (int i = 0; i < texels.length; i++) {
			texels[i] = corners[i % 8];
		}
		return texels;
	}
}

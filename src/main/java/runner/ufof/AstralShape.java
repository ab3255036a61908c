package runner.ufof;

/**
 * A mesh of N vertices laid out in rows (rings): vertex i sits on row i / rowLength at column
 * i % rowLength. Subclasses allocate texels (N * 2 floats) and build the geometry; the texel
 * makers here fill texels from the layout alone.
 */
public abstract class AstralShape {

	int N;
	float[] texels;
	float[] colors;

	public float[] getColors() {
		return colors;
	}

	public abstract float[] getVertices();

	public abstract float[] getTexels();

	public void setVertices(int formula) {
	}

	/** Rows of 10 points, the picture once round each row and once from row to row. */
	void createTexels_10() {
		fillTexels(10, 1.0f, 1.0f);
	}

	/** Rows of 20 points, the picture once round each row and once from row to row. */
	void createTexels20() {
		fillTexels(20, 1.0f, 1.0f);
	}

	/** Rows of 20 points, one picture stretched over 4 rows. */
	void createTexels20RowsWith4() {
		fillTexels(20, 1.0f, 0.25f);
	}

	/** Rows of 20 points, the picture twice round each row and twice from row to row. */
	void createBigTexels20() {
		fillTexels(20, 2.0f, 2.0f);
	}

	/**
	 * u rises from 0 at column 0 to uSize half way round and falls back, so the quad that closes
	 * a ring has no seam; v grows by rowStep a row (GL repeats the picture past 1).
	 */
	private void fillTexels(int rowLength, float uSize, float rowStep) {
		for (int i = 0; i < N; i++) {
			texels[i * 2] = uSize * (1.0f - Math.abs(2.0f * (i % rowLength) / rowLength - 1.0f));
			texels[i * 2 + 1] = rowStep * (i / rowLength);
		}
	}
}

package runner.ufof;

// SKELETON (issue 3 writes it).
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

	void createTexels_10() {
	}

	void createTexels20() {
	}

	void createTexels20RowsWith4() {
	}

	void createBigTexels20() {
	}
}

/*
 * Builds a sphere-like mesh of N points as a flat x, y, z array, with the inherited texels array
 * sized at two floats per point. Each create method first fills the texels with one of the
 * inherited generators. It then runs CreateGeometry, which walks ytimes rows of xmax = N / ytimes
 * points and scales each point by adjust.
 */
package runner.ufof;

public class SphereSmooth extends AstralShape {

	int verticeCounter = 0;
	float[][] coords;
	float[] vertices;
	double x, y, z, radie, radieMin, j, k, raise, mod;
	int xmax, ytimes, turnMin, turnIncr;
	float adjust, radieAjust;

	public SphereSmooth(int _N,int _ytimes, float _adjust, float _radieAjust) {
		ytimes = _ytimes;
		adjust = _adjust;
		N = _N;
		radieAjust = _radieAjust;
		// With N = 400 and ytimes = 20, xmax is 20. If N is not a multiple of ytimes, the loops
		// fill fewer than N coords and the rest stay zero.
		xmax = N / ytimes;

		coords = new float[N][3];
		vertices = new float[N * 3];
		texels = new float[N * 2];

	}
	@Override
 	public float[] getVertices() {
		return vertices;
	}
	@Override
 	public float[] getTexels() {
		return texels;
	}

	@Override
	public void setVertices(int formula) {
		// Uses the loop counters k and j that CreateGeometry stores in fields, so the point is
		// only meaningful when called from inside that loop. The radius is radieAjust.
		double theta = k * 2 * Math.PI / xmax;
		double phi = j * 2 * Math.PI / ytimes;
		float r = radieAjust;
		x = r * Math.cos(theta) * Math.sin(phi);
		y = r * Math.sin(theta) * Math.sin(phi);
		z = r * Math.cos(phi);
	}

	public void setMod() {
		mod = turnMin + turnIncr;
	}
	public void setManualMod(int _mod) {
		mod = _mod;;
	}
	
	public void createDetailedTexture(int type, int formula) {
		createTexels20();
		CreateGeometry(formula, type);
	}
	public void create(int type, int formula) {
		createTexels20RowsWith4();
		CreateGeometry( formula, type);
	}
	public void createDetailedTex(int type, int formula) {
		createBigTexels20();
		CreateGeometry( formula, type);
	}

	private final void CreateGeometry( int formula, int type) {
		for (j = 0; j < ytimes; j++) {
			for (k = 0; k < xmax; k++) {
				setVertices(formula);
				coords[verticeCounter][0] = (float) x * adjust;
				coords[verticeCounter][1] = (float) y * adjust;
				coords[verticeCounter][2] = (float) z * adjust;
				verticeCounter++;
			}
		}
		// Flattens coords in order, so point s lands at vertices[3s] to vertices[3s+2].
		int vcount = 0;
		for (int s = 0; s < N; s++) {
			vertices[vcount] = coords[s][0];
			vcount++;
			vertices[vcount] = coords[s][1];
			vcount++;
			vertices[vcount] = coords[s][2];
			vcount++;
		}
	}
}

/*
 * Builds a funnel mesh of jmax rings, each with N/jmax points on an ellipse whose radii grow with
 * the ring index while z grows linearly. The constructor stores the sizes and allocates coords,
 * plus colors when asked. create allocates texels, calls createTexels_10, then computes coords and
 * flattens them into vertices as x, y, z triples.
 */
package runner.ufof;

public class FunnelShapeReal extends AstralShape {

	float[] vertices;
	
	int verticeCounter = 0;
	float radie;
	float[][] coords;
	float adj;
	float zadjuster;
	double raise;
	float[] c1,c2;
	int jmax;
	int kmax;
	int ymode;
	int xmode;
	
	

	public float[] getTexels() {
		return this.texels;
	}
	
	public float[] getVertices() {
		return this.vertices;
	}
	
	private final void CreateGeometry() {
		
		vertices = new float[this.N*3];
		
		for (int j=0;j<jmax;j++)
		{
			for (int k=0;k<kmax;k++)
			{
				float jmod = j;
				// Rings 0 and 1 take ring 2's radius, so the mouth never shrinks to a point: with
				// xmode=ymode=1, adj=1 and radie=1, ring 0 gets radius 0.6 instead of 0.
				if (j<2) jmod=2;
				
				double y = (float) (xmode*0.3*adj*jmod*radie*Math.cos(2*Math.PI*k/kmax));
				double x = (float) (ymode*0.3*adj*jmod*radie*Math.sin(2*Math.PI*k/kmax));
				double z = adj * j * zadjuster;
				
				coords[verticeCounter][0] = (float) x;
				coords[verticeCounter][1] = (float) y;
				coords[verticeCounter][2] = (float) z;
				verticeCounter++;		

			}
		}
		
		int vcount = 0;
		for(int s=0;s<this.N;s++)
		{
			vertices[vcount] = coords[s][0];
			vcount++;
			vertices[vcount] = coords[s][1];
			vcount++;
			vertices[vcount] = coords[s][2];
			vcount++;
		}
		
	}

	public FunnelShapeReal(int _N, int _jmax, int _xmode, int _ymode, float _adj, float _radie, float _zadjuster, boolean _colors) {
		
		
		
		this.N = _N;
		radie=_radie;
		jmax=_jmax;
		this.zadjuster=_zadjuster;
        this.ymode =_ymode;
        this.xmode=_xmode;
        adj=_adj;
		
		coords = new float[this.N][3];
		// Integer division, so jmax must be nonzero; when N is not a multiple of jmax, the last N
		// - jmax*kmax coords stay zero.
		kmax = N/jmax;
		if (_colors) {
			colors = new float[this.N * 4];
		}
	}
	
	/**
	 * Call once per instance, because verticeCounter is never reset.
	 */
	public void create()
	{
		texels = new float[this.N * 2];
		createTexels_10();
		CreateGeometry();
		
	}

}

/*
 * Builds a narrower funnel mesh: jmax rings of N/jmax points each, with the radius growing by
 * thinness per ring and z stepping by 3*adj. The constructor allocates every array up front and
 * sets xmax. CreateGeometry fills coords, then copies them into vertices shifted back along z by a
 * quarter of the deepest ring's z.
 */
package runner.ufof;

import java.util.Random;

public class FunnelShapeThin extends AstralShape {

	float[] vertices;
	int xmaxDubbled;
	float x=0;
	float y;
	float z;
	
	float radie=0;
	int verticeCounter = 0;
	int ymode;
	int xmode;
	float adj;
	float thinness;
	float zadjust;
	int jmax;
	float zmax;
	float[][] coords;
	double raise;
	
	int xmax;
	Random rand;

	public float[] getVertices() {
		return vertices;
	}
	
	public float[][] getCoords() {
		return coords;
	}
	
	public float[] getTexels() {
		return this.texels;
	}
	
	public final void CreateGeometry() {
		
		// verticeCounter is not reset, so this runs once per instance.
		for (int j=0;j<jmax;j++)
		{
			for (int k=0;k<xmax;k++)
			{
				float jmod = j*thinness;
				// The 0.3 floor keeps the first rings open: with thinness 0.1, rings 0 to 3 all
				// get about 0.3 and ring 4 gets 0.4.
				if (jmod<0.3f) jmod=0.3f;
				y = (float) (xmode*0.3*adj*jmod*radie*Math.cos(2*Math.PI*k/xmax));
				x = (float) (ymode*0.3*adj*jmod*radie*Math.sin(2*Math.PI*k/xmax));
				z = (adj*j*3)+zadjust;
				
				// Scaling by adj again makes the radius grow with adj squared and z become adj²*3j
				// plus adj*zadjust.
				coords[verticeCounter][0] = x*adj;
				coords[verticeCounter][1] = y*adj;
				coords[verticeCounter][2] = z*adj;
				if (z>zmax) zmax=z;
				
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
			// Example with adj=1, zadjust=0 and jmax=10: zmax is 27, so z is shifted by 6.75 and
			// runs from -6.75 to 20.25. zmax starts at 0, so the shift is never negative.
			vertices[vcount] = coords[s][2]-(adj*zmax/4);
			vcount++;
		}
	}

	public FunnelShapeThin(int _N, int _jmax, int _xmode, int _ymode, float _adj, float _radie, float _thinness, float _zadjust) {
		
		
		this.N = _N;
		this.thinness=_thinness;
		radie=_radie;
		jmax=_jmax;
		ymode = _ymode;
		xmode=_xmode;
		zadjust=_zadjust;
		adj=_adj;
		xmax=N/jmax;
	
		rand = new Random(System.currentTimeMillis());
		texels = new float[this.N * 2];
		coords = new float[this.N][3];
		vertices = new float[this.N * 3];
		colors = new float[this.N * 4];
		
	}

}

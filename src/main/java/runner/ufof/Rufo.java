/*
 * Renders a scrolling tunnel with OpenGL ES 1.0. initialize builds the funnel meshes once, and
 * drawLT draws them every frame at fixed steps of distance along the z axis, all shifted by
 * zplace, which grows by zspeed per frame and wraps to 0 past 49930. SettingsHandler.shape and
 * SettingsHandler.texture are read again on every frame and choose which meshes, texture slots and
 * cross-shaped combination pairs appear. When music is playing, allowed and the visualizer flag is
 * set, FFT bytes from MusicHandlerRadio drive per-vertex colors through ColorVisualizerMorphs and
 * set the fog density and color; otherwise a flat white tint with a pass-specific alpha is used.
 * initialize must build the buffers before the first drawLT, and onSurfaceCreated uploads the
 * textures the draws bind; a fading head quad appears once zplace passes 32875.
 */
package runner.ufof;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import runner.ufof.audio.MusicHandlerRadio;

public class Rufo implements Drawer {

	/**
	 * Texture names filled by glGenTextures in loadGLTexture. Slot numbers are fixed by the draw
	 * code: bitmapN is uploaded to slot N-1, and slots 9, 17, 19 and 21 to 25 get a name but no
	 * image. Every slot that a draw method or setTextures binds is one that receives an image.
	 */
	private int[] textures = new int[29];
	/**
	 * Decoded bitmaps are static, so they outlive this instance and its GL context. loadGLTexture
	 * decodes only the ones still null but uploads all of them again whenever it runs.
	 */
	static Bitmap bitmap1;
	static Bitmap bitmap2;
	static Bitmap bitmap3;
	static Bitmap bitmap4;
	static Bitmap bitmap5;
	static Bitmap bitmap6;
	static Bitmap bitmap7;
	static Bitmap bitmap8;
	static Bitmap bitmap9;
	static Bitmap bitmap10;
	static Bitmap bitmap11;
	static Bitmap bitmap12;
	static Bitmap bitmap13;
	static Bitmap bitmap14;
	static Bitmap bitmap15;
	static Bitmap bitmap16;
	static Bitmap bitmap17;
	static Bitmap bitmap19;
	static Bitmap bitmap21;
	static Bitmap bitmap27;
	static Bitmap bitmap28;
	static Bitmap bitmap29;

	/**
	 * Funnel vertex buffers, 3 floats per vertex. Names ending in s come from createFunnels
	 * (numberOfVerticess, jmaxs) and the others from createFunnel (numberOfVertices, jmax). Both
	 * sets currently use 600 and 60, so a mesh from one set can be drawn with the other set's
	 * texels and indices, and several draw blocks do this.
	 */
	FloatBuffer vertexBufferLTRounds;
	FloatBuffer vertexBufferRound;
	FloatBuffer vbOvalHorisont;
	FloatBuffer vbOvalHorisonts;
	FloatBuffer vbOvalVertical;
	FloatBuffer vbOvalVerticals;

	/**
	 * Texture coordinate buffers, 2 floats per vertex, one for each vertex set and shared by every
	 * mesh drawn from that set.
	 */
	FloatBuffer texBufferLT1;
	FloatBuffer texBufferLT1s;

	/**
	 * Triangle index buffers for the two vertex sets, read as GL_UNSIGNED_SHORT, so vertex indices
	 * must stay below 65536.
	 */
	ShortBuffer indiceBuffer;
	ShortBuffer indiceBuffers;

	/**
	 * Head quad data: four corners from planeInits, plus quad texels and indices from TheLibrary.
	 */
	FloatBuffer vertexBufferLTp;
	FloatBuffer textureBufferp;
	ShortBuffer indiceBufferp;
	/**
	 * Direct-buffer copy of fogColorsVfa handed to glFogfv. drawLT rewrites its first three
	 * entries with absolute puts, which leave its position at 0.
	 */
	FloatBuffer fogColorsfa;

	FloatBuffer vertexBufferb;
	FloatBuffer textureBufferb;
	ShortBuffer indiceBufferb;
	byte[] texels;

	/**
	 * Per-vertex RGBA (4 floats per vertex) for GL_COLOR_ARRAY. It is bound only while the music
	 * visualizer runs, and it is refilled from colors1 on every such frame before it is bound.
	 */
	private FloatBuffer colorBuffer;

	int chooser1;
	int chooser2;

	/**
	 * Output array for the ColorVisualizerMorphs routines: numberOfVertices * 4 = 2400 floats,
	 * copied into colorBuffer after each update.
	 */
	float[] colors1;
	ColorVisualizerMorphs colorVisualizer;

	boolean zFront = true;
	/**
	 * Direction of the red, green and blue ping-pong in drawLT; true means the channel is rising.
	 */
	boolean dirR = true;
	boolean dirG = false;
	boolean dirB = true;
	boolean dirD = true;

	AudioManager audiomanager;
	boolean visualizer;
	ThreeDVisual threeDVisual;
	/**
	 * Forward step added to zplace on each frame. It is static, so setSpeed changes it for every
	 * instance, and initialize sets it back to 6.
	 */
	static float zspeed = 3.0f;
	static int fogMode = 4;

	/**
	 * Surface size from the last onSurfaceChanged call, with a zero height raised to 1.
	 */
	int cwidth;
	int cheight;
	/**
	 * Set to numberOfVertices / jmax (600 / 60 = 10) and passed together with jmax to the color
	 * routines.
	 */
	int kmax;

	/**
	 * Alpha of the head quad. It swings between a negative lower bound and about 1.49; while it is
	 * negative the head stays invisible, so the negative range works as a waiting time.
	 */
	float alientrance = -2.0f;
	/**
	 * True while alientrance is fading downward.
	 */
	boolean down = false;
	/**
	 * Picks the head texture: 0 binds slot 11 and 1 binds slot 12; any other value binds nothing
	 * new, so the quad keeps the texture bound before it.
	 */
	int alienChooser;

	FunnelShapeReal funnelOvalHorisont;
	FunnelShapeReal funnelOvalHorisonts;
	FunnelShapeReal funnelRound;
	FunnelShapeReal funnelRounds;
	FunnelShapeReal funnelOvalVertical;
	FunnelShapeReal funnelOvalVerticals;

	/**
	 * Change of alientrance per frame. Rising from -1.5 to 0 takes 300 frames, and rising from 0
	 * to 1.49 takes about 298 more.
	 */
	float alienincr = 0.005f;
	/**
	 * Scroll offset added to every object's z. It grows by zspeed per frame and resets to 0 once
	 * it exceeds 49930.
	 */
	float zplace = 0.0f;
	float zStart;
	float zEnd;
	float thinness = 0.13f;
	/**
	 * alladjust and radie are passed unchanged to each FunnelShapeReal, so all six meshes share
	 * them.
	 */
	float alladjust = 4.2f;
	float radie = 6.0f;
	/**
	 * Set by renderMagnitudeTotalSuper from the FFT bytes and used by renderMagnitudeTotal to
	 * derive the fog density and the red/blue fog balance.
	 */
	protected double rms;
	int angle = 0;
	/**
	 * trance0, trance1 and trance2 hold the tint alpha for the combination, transparent and
	 * background passes. trancer, tranceg and tranceb hold the tint RGB, and drawLT resets all
	 * three to 1 on each frame.
	 */
	float trance0;
	float trancer;
	float tranceg;
	float tranceb = 1.0f;
	float trance1;
	/**
	 * Index counts for glDrawElements, recomputed on each frame in drawLT: the full length of each
	 * index array, and 70% of the s-set one.
	 */
	int howMuchToDraw;
	int howMuchToDraws;
	int howMuchToDrawss;
	float trance2;
	/**
	 * Red and blue parts of the fog color, and the exponential fog density. Without music they
	 * follow the ping-pong in drawLT; with music, renderMagnitudeTotal resets them from rms before
	 * that ping-pong step is applied.
	 */
	float redf = 0.5f;
	float fdens = 0.0045f;
	float greenf = 0.5f;

	float bluef = 0.5f;
	/**
	 * RGBA backing the fog color. Alpha stays 1 because only entries 0 to 2 are rewritten.
	 */
	float[] fogColorsVfa = { 1.0f, 0.0f, 0.0f, 1.0f };

	float[] positions1;
	float[] positionsp;
	/**
	 * Center of the head quad; planeInits expands it to four corners.
	 */
	float[] positionspOrig = { 0.0f, 0.0f, 0.0f };

	short[] indices;
	short[] indicess;
	short[] indicesp;
	/**
	 * Display rotation read in onSurfaceChanged and handed to the gyroscope rotation.
	 */
	private int screenOrientation;

	/**
	 * Red step per frame. Green uses 0.8 times this value and blue 1.2 times it.
	 */
	float colIncr = 0.015f;

	/**
	 * Sizes of the two funnel sets. numberOfVertices also sizes colors1 and the plain index array,
	 * and numberOfVertices / jmax gives kmax.
	 */
	int numberOfVertices = 600;
	int jmax = 60;
	int numberOfVerticess = 600;
	int jmaxs = 60;

	/**
	 * Spacing and base of the tunnel: object k sits at z = start + zplace - k * distance. At
	 * zplace 0, k = 0 is at -1265, k = 1 at -2580 and k = 2 at -3895. Object k comes within the
	 * far plane of 4550 once zplace > 1315k - 3285, and it passes the camera once zplace > 1315k +
	 * 1265.
	 */
	float distance = 1315.0f;
	float start = -1265.0f;
	/**
	 * Scroll offset of the head quad. Nothing in this class changes it, so the head stays at z =
	 * -1265 - 2 * 1315 = -3895 while the tunnel moves.
	 */
	float zplacealien = 0.0f;
	private SensorHandler sensorHandler;
	public boolean tchanged = false;
	/**
	 * Lower bound for the downward fade of alientrance: -7 before zplace passes 32875 and -1.5
	 * after.
	 */
	float alienNotVisibleTime = 0.0f;
	/**
	 * Seeded from the clock in the constructor; it chooses the starting zplace and the head
	 * picture.
	 */
	Random rand;

	private Context context;

	float loopDelayIncr = 1.2f;
	float loopDelayDec = 0.83f;

	/**
	 * Copies arr into a direct buffer in native byte order (4 bytes per float), as the GL pointer
	 * calls need, and rewinds it so GL reads from the first element.
	 */
	protected static FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

	/**
	 * Expands each xyz point in positions into the four corners of a square with half-width size
	 * at the same z, in the order top-left, bottom-left, bottom-right, top-right. The output holds
	 * 12 floats per point, positions.length * 4 in total. Example: point (0,0,0) with size 600
	 * gives (-600,600,0), (-600,-600,0), (600,-600,0) and (600,600,0).
	 */
	private float[] planeInits(short size, float[] positions) {
		int pcounter = 0;
		int numberOfQuadVertices = positions.length * 4;
		float[] positionsQuad = new float[numberOfQuadVertices];
		// pcounter walks the input three floats at a time while i walks the output twelve at a
		// time. positions.length must be a multiple of 3, or the last reads run past the end of
		// the array.
		for (int i = 0; i < numberOfQuadVertices; i += 12) {

			positionsQuad[i] = positions[pcounter] - size;
			positionsQuad[i + 1] = positions[pcounter + 1] + size;
			positionsQuad[i + 2] = positions[pcounter + 2];

			positionsQuad[i + 3] = positions[pcounter] - size;
			positionsQuad[i + 4] = positions[pcounter + 1] - size;
			positionsQuad[i + 5] = positions[pcounter + 2];

			positionsQuad[i + 6] = positions[pcounter] + size;
			positionsQuad[i + 7] = positions[pcounter + 1] - size;
			positionsQuad[i + 8] = positions[pcounter + 2];

			positionsQuad[i + 9] = positions[pcounter] + size;
			positionsQuad[i + 10] = positions[pcounter + 1] + size;
			positionsQuad[i + 11] = positions[pcounter + 2];

			pcounter += 3;

		}
		return positionsQuad;
	}

	/**
	 * plane is a float count, not a byte count: plane * 4 bytes are allocated, so
	 * positionsQ.length must not exceed plane or put throws BufferOverflowException. initialize
	 * passes 12 for the 12 floats of one quad.
	 */
	private FloatBuffer createPlane(int plane, float[] positionsQ) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(plane * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(positionsQ);
		vertexBuffer.position(0);
		return vertexBuffer;
	}

	/**
	 * Only stores the collaborators. GL buffers are built later in initialize and textures in
	 * onSurfaceCreated. The clock seed gives each instance a different start position and head
	 * choice.
	 */
	public Rufo(Context _context, AudioManager _audiomanager,
			SensorHandler _sensorHandler, boolean _visualizer,
			ThreeDVisual _threeDVisual) {
		sensorHandler = _sensorHandler;
		context = _context;
		audiomanager = _audiomanager;
		visualizer = _visualizer;
		threeDVisual = _threeDVisual;
		rand = new Random(System.currentTimeMillis());
	}

	/**
	 * Builds all geometry and direct buffers once. It must run before drawLT, which reads every
	 * buffer made here.
	 */
	@Override
	public void initialize() {
		// Uses a lower starting fog density when the visualizer starts with music already playing.
		// renderMagnitudeTotal replaces the value from the first music frame on.
		if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed && visualizer) {
			fdens = 0.002f;
		}
		// alienSize is the half-width of the head quad; planes is its float count, 4 corners * 3.
		short alienSize = 600;
		int planes = 12;

		colorVisualizer = new ColorVisualizerMorphs(rand, 120, 65, 93, true);
		// Starts somewhere in the first 36000 units of the 0 to 49930 loop, so each run begins at
		// a different point in the tunnel.
		zplace = RandomLibrary.Intervall(rand, 0, 36000);
		// kmax = 600 / 60 = 10.
		kmax = numberOfVertices / jmax;

		// 4 floats (RGBA) per vertex gives 2400 floats.
		colors1 = new float[numberOfVertices * 4];
		// Integer division groups the Intervall result into 0 for 0 to 9, 1 for 10 to 19 and 2 for
		// 20.
		alienChooser = RandomLibrary.Intervall(rand, 0, 20) / 10;
		// Wraps the initial fogColorsVfa values. Later changes go in through absolute puts in
		// drawLT.
		fogColorsfa = makeFloatBuffer(fogColorsVfa);

		// Three outlines per set, built with the xmode/ymode pairs (1,1), (1,4) and (4,1) and
		// stored as round, horizontal oval and vertical oval.
		funnelRound = createFunnel(1, 1);
		vertexBufferRound = createVertexBuffer(funnelRound);
		funnelOvalHorisont = createFunnel(1, 4);
		vbOvalHorisont = createVertexBuffer(funnelOvalHorisont);
		funnelOvalVertical = createFunnel(4, 1);
		vbOvalVertical = createVertexBuffer(funnelOvalVertical);

		// The same three outlines, sized by numberOfVerticess and jmaxs. These s meshes are used
		// at k = 7, 17 and 33 of the standard passes and by every combination pair.
		funnelRounds = createFunnels(1, 1);
		vertexBufferLTRounds = createVertexBuffer(funnelRounds);
		funnelOvalHorisonts = createFunnels(1, 4);
		vbOvalHorisonts = createVertexBuffer(funnelOvalHorisonts);
		funnelOvalVerticals = createFunnels(4, 1);
		vbOvalVerticals = createVertexBuffer(funnelOvalVerticals);

		// Indices for the 600-vertex mesh, built by TheLibrary with 10 as the second argument. The
		// array length becomes howMuchToDraw on each frame.
		indices = TheLibrary.createIndices(numberOfVertices, 10);
		// 2 bytes per short; native order and the rewind let GL read the buffer directly.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indiceBuffer = ibb.asShortBuffer();
		indiceBuffer.put(indices);
		indiceBuffer.position(0);

		// Built only from funnelRound but bound for every non-s funnel shape. The round and oval funnels
		// therefore rely on sharing one texel layout.
		texBufferLT1 = createTexBuffer(funnelRound);

		// The s-set index array is built with the same arguments as indices, so the draw blocks
		// can use either count with either index buffer.
		indicess = TheLibrary.createIndices(numberOfVerticess, 10);
		ByteBuffer ibbs = ByteBuffer.allocateDirect(indicess.length * 2);
		ibbs.order(ByteOrder.nativeOrder());
		indiceBuffers = ibbs.asShortBuffer();
		indiceBuffers.put(indicess);
		indiceBuffers.position(0);

		// Built from funnelOvalHorisonts and bound for all three s-set funnels.
		texBufferLT1s = createTexBuffer(funnelOvalHorisonts);

		// Index and texel data for the single four-corner head quad.
		indicesp = TheLibrary.createQuadIndices(4);
		ByteBuffer ibp = ByteBuffer.allocateDirect(indicesp.length * 2);
		ibp.order(ByteOrder.nativeOrder());
		indiceBufferp = ibp.asShortBuffer();
		indiceBufferp.put(indicesp);
		indiceBufferp.position(0);

		float[] texelsp = TheLibrary.createQuadTexels(4);

		ByteBuffer byteBufferp = ByteBuffer.allocateDirect(texelsp.length * 4);
		byteBufferp.order(ByteOrder.nativeOrder());
		textureBufferp = byteBufferp.asFloatBuffer();
		textureBufferp.put(texelsp);
		textureBufferp.position(0);

		// Square with half-width 600 around (0,0,0): corners at ±600 in x and y, z 0.
		positionsp = planeInits(alienSize, positionspOrig);
		vertexBufferLTp = createPlane(planes, positionsp);

		// This local shadows the colors1 field. colorBuffer is sized from funnelRound's colors, while
		// drawLT fills it from the field's 2400 floats, so both lengths must match or the
		// per-frame put() overflows.
		float[] colors1 = funnelRound.getColors();
		ByteBuffer cbb = ByteBuffer.allocateDirect(colors1.length * 4);
		cbb.order(ByteOrder.nativeOrder());
		colorBuffer = cbb.asFloatBuffer();
		colorBuffer.put(colors1);
		colorBuffer.position(0);
		// Replaces any zspeed set by an earlier setSpeed call with the level-0 value.
		// GLThread.sleepTime and ThreeDVisual.loopDelay keep what setSpeed gave them.
		zspeed = 6.0f;
	}

	/**
	 * Maps a speed level to three shared settings: GLThread.sleepTime, ThreeDVisual.loopDelay and
	 * zspeed. Levels -4 to 0 set both delays to 0 and only raise zspeed (100, 50, 20, 10, 6).
	 * Levels 1 to 6 add growing delays and slow zspeed. Example: level 3 gives delays of 50 and a
	 * step of 2.5 units per frame. Values outside -4 to 6 change nothing.
	 */
	public static void setSpeed(int _speed) {
		if (_speed == -4) {
			GLThread.sleepTime = 0;
			zspeed = 100.0f;
			ThreeDVisual.loopDelay = 0;
		} else if (_speed == -3) {
			GLThread.sleepTime = 0;
			zspeed = 50f;
			ThreeDVisual.loopDelay = 0;
		} else if (_speed == -2) {
			GLThread.sleepTime = 0;
			zspeed = 20.0f;
			ThreeDVisual.loopDelay = 0;
		} else if (_speed == -1) {
			GLThread.sleepTime = 0;
			zspeed = 10.0f;
			ThreeDVisual.loopDelay = 0;
		} else if (_speed == 0) {
			GLThread.sleepTime = 0;
			zspeed = 6f;
			ThreeDVisual.loopDelay = 0;
		} else if (_speed == 1) {
			GLThread.sleepTime = 10;
			zspeed = 5.0f;
			ThreeDVisual.loopDelay = 10;
		} else if (_speed == 2) {
			GLThread.sleepTime = 25;
			zspeed = 4.0f;
			ThreeDVisual.loopDelay = 25;
		} else if (_speed == 3) {
			GLThread.sleepTime = 50;
			zspeed = 2.5f;
			ThreeDVisual.loopDelay = 50;
		} else if (_speed == 4) {
			GLThread.sleepTime = 80;
			zspeed = 1.14f;
			ThreeDVisual.loopDelay = 80;
		} else if (_speed == 5) {
			GLThread.sleepTime = 100;
			ThreeDVisual.loopDelay = 100;
			zspeed = 0.5f;
		} else if (_speed == 6) {
			GLThread.sleepTime = 100;
			ThreeDVisual.loopDelay = 100;
			zspeed = 0.2f;
		}

	}

	/**
	 * Builds one mesh of the plain set. create() must run before getVertices, getTexels or
	 * getColors is read. zadjuster 20, alladjust 4.2 and radie 6 are the same for all six meshes,
	 * so the outlines differ only by xmode and ymode.
	 */
	private FunnelShapeReal createFunnel(int xmode, int ymode) {
		float zadjuster = 20.0f;
		FunnelShapeReal funnelshape = new FunnelShapeReal(numberOfVertices,
				jmax, xmode, ymode, alladjust, radie, zadjuster, true);
		funnelshape.create();
		return funnelshape;
	}

	/**
	 * Same as createFunnel but sized by numberOfVerticess and jmaxs, so the two sets can be
	 * resized independently.
	 */
	private FunnelShapeReal createFunnels(int xmode, int ymode) {
		float zadjuster = 20.0f;
		FunnelShapeReal funnelshape = new FunnelShapeReal(numberOfVerticess,
				jmaxs, xmode, ymode, alladjust, radie, zadjuster, true);
		funnelshape.create();
		return funnelshape;
	}

	/**
	 * Copies the mesh vertices into a direct, native-order buffer that glVertexPointer reads with
	 * 3 components.
	 */
	private FloatBuffer createVertexBuffer(FunnelShapeReal funnelshape) {
		// ======================vertices================================
		float[] positionsB = funnelshape.getVertices();
		FloatBuffer vertexBufferLT;
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(positionsB.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		vertexBufferLT = byteBuffer.asFloatBuffer();
		vertexBufferLT.put(positionsB);
		vertexBufferLT.position(0);
		return vertexBufferLT;
	}

	/**
	 * Same copy for texture coordinates, which glTexCoordPointer reads with 2 components.
	 */
	private FloatBuffer createTexBuffer(FunnelShapeReal funnelshape) {
		// ======================textures================================
		float[] texelsB = funnelshape.getTexels();
		FloatBuffer textureBufferLT;
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texelsB.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBufferLT = byteBuffer.asFloatBuffer();
		textureBufferLT.put(texelsB);
		textureBufferLT.position(0);
		return textureBufferLT;
	}

	/**
	 * Turns FFT loudness into fog settings: fdens = rms * 0.000008, bluef = min(rms * 0.004, 1)
	 * and redf = 1 - bluef. Example: rms 125 gives fdens 0.001, bluef 0.5 and redf 0.5; an rms of
	 * 250 or more gives bluef 1 and redf 0. drawLT still applies its ping-pong step to redf and
	 * bluef before it writes the fog color.
	 */
	public void renderMagnitudeTotal(FFTData data){
		renderMagnitudeTotalSuper(data);
		fdens = (float) (rms * 0.000008f);
		bluef = (float) (rms * 0.004f);
		if(bluef > 1.0f){
			bluef = 1.0f;
		}
		redf = 1.0f - bluef;
	}
	
	/**
	 * Draws the transparent objects at k = 1, 3 and 5 (z = -2580, -5210 and -7840 at zplace 0). It
	 * also sets the flat tint with alpha trance1 for the whole transparent pass; roundTransparent
	 * and ovalVerticalTransparent draw with that tint without setting it again.
	 */
	private void ovalHorisontTransparent(GL10 gl,int loopCounter,float[] myFusedOrientation) {
		// The tint matters only when per-vertex colors are off; while the visualizer runs,
		// GL_COLOR_ARRAY supplies the color instead.
		if (!audiomanager.isMusicActive() || !visualizer || !SettingsHandler.musicAllowed) {
			gl.glColor4f(trancer, tranceg, tranceb, trance1);
		}
		// Each object starts from identity, so translations do not pile up. The gyroscope rotation
		// is applied before the translation, so it turns the whole tunnel about the viewer rather
		// than each object about its own center.
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 1.0f * distance);

		// ----------transparent objects----------

		if (SettingsHandler.texture == 0) {
			// With texture setting 0, each position has its own fixed slot, plus a second slot
			// used while the visualizer runs. Any other setting lets setTextures pick one slot for
			// all positions.
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[15]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}

		} else {
			setTextures(gl);
		}
		// Shapes 0 and 3 use the horizontal oval here and shape 1 uses the round mesh.
		// drawStandard is reached only for shapes other than 2; any other value keeps the vertex
		// pointer from the previous draw.
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		// Texel layout from funnelRound is used here whichever funnel outline was bound above.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		// howMuchToDraw is the full length of indices, so the whole mesh is drawn.
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 3 lies two steps beyond k = 1. It comes within the far plane once zplace exceeds 660
		// and passes the camera at 5210.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 3.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
			}

		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 5 comes into view once zplace exceeds 3290 and passes the camera at 7840.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 5.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);
	}

	/**
	 * Transparent objects at odd k = 7 to 15, drawn with the tint set by ovalHorisontTransparent.
	 * Shape 3 replaces every round mesh with the horizontal oval; the other shapes use round
	 * meshes.
	 */
	private void roundTransparent(GL10 gl,int loopCounter,float[] myFusedOrientation) {
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 7 uses the s set with howMuchToDrawss, so only the first 70% of its index list is
		// drawn. It comes into view at zplace 5920 and passes the camera at 10470.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 7.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}
		// Under shape 3 the plain horizontal oval is paired with the s-set texels and indices.
		// This works because both sets hold 600 vertices.
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLTRounds);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 9 ignores the music state: with texture setting 0 it always binds slot 10.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 9.0f * distance);
		if  ( SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
		}
			else {
		setTextures(gl);
			}
		
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 11 comes into view at zplace 11180 and passes the camera at 15730.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 11.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 13 comes into view at zplace 13810 and passes the camera at 18360.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 13.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[15]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 15 comes into view at zplace 16440 and passes the camera at 20990.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 15.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

	}

	/**
	 * Transparent objects at odd k = 17 to 25. Shapes 0 and 3 use vertical ovals and shape 1 uses
	 * round meshes. k = 17 comes from the s set and draws its full index list (howMuchToDraws);
	 * the others come from the plain set.
	 */
	private void ovalVerticalTransparent(GL10 gl,int loopCounter,float[] myFusedOrientation) {
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 17 comes into view at zplace 19070 and passes the camera at 23620.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 17.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}

		// Under shapes 0 and 3 this uses the s-set vertical oval, and under shape 1 the s-set
		// round mesh. Either way the texels and indices come from the same s set.
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLTRounds);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);


		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 19 comes into view at zplace 21700 and passes the camera at 26250.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 19.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 21 comes into view at zplace 24330 and passes the camera at 28880.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 21.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[15]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 23 comes into view at zplace 26960 and passes the camera at 31510.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 23.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);
		gl.glLoadIdentity();

		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 25 comes into view at zplace 29590. It sits exactly at z = start when zplace reaches
		// 32875, the threshold of the head zone in drawLT.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 25.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

	}

	/**
	 * Draws all odd-k objects after drawBackgrounds has drawn the even ones. Shapes 1 and 3 extend
	 * the odd sequence up to k = 41; shape 0 stops at 25 and gets drawCombinations instead.
	 */
	private void drawTransparentObjs(GL10 gl,int loopCounter,float[] myFusedOrientation) {

		ovalHorisontTransparent(gl,loopCounter,myFusedOrientation);
		roundTransparent(gl,loopCounter,myFusedOrientation);
		ovalVerticalTransparent(gl,loopCounter,myFusedOrientation);
		if (SettingsHandler.shape == 1 || SettingsHandler.shape == 3) {
			insteadOfCombosTransparent(gl,loopCounter,myFusedOrientation);
		}
	}

	/**
	 * Even-k counterpart: k = 0 to 24 for every standard shape, extended to 40 by
	 * insteadOfCombosOpaq for shapes 1 and 3. It runs before the transparent pass, so the
	 * transparent objects blend over what this pass wrote.
	 */
	private void drawBackgrounds(GL10 gl,int loopCounter,float[] myFusedOrientation) {

		ovalHorisontBackgrounds(gl,loopCounter,myFusedOrientation);
		roundBackgrounds(gl,loopCounter,myFusedOrientation);
		ovalVerticalBackgrounds(gl,loopCounter,myFusedOrientation);
		if (SettingsHandler.shape == 1 || SettingsHandler.shape == 3) {
			insteadOfCombosOpaq(gl,myFusedOrientation,loopCounter);
		}
	}

	/**
	 * Odd k = 27..41. The tint is set again here with alpha trance1, the same value
	 * ovalHorisontTransparent set at the start of the transparent passes.
	 */
	private void insteadOfCombosTransparent(GL10 gl,int loopCounter,float[] myFusedOrientation) {

		if (!audiomanager.isMusicActive() || !visualizer || !SettingsHandler.musicAllowed) {
			gl.glColor4f(trancer, tranceg, tranceb, trance1);
		}
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 27 comes into view at zplace 32220 and passes the camera at 36770.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 27.0f * distance);

		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[27]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}
		// Only shapes 1 and 3 reach this method: shape 3 uses the horizontal oval and shape 1 the
		// round mesh.
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 29 comes into view at zplace 34850 and passes the camera at 39400.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 29.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 31.0f * distance);
		// With texture setting 0, k = 31 binds slot 2 whether or not music plays.
		if  ( SettingsHandler.texture == 0) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		 }
			else { 
		setTextures(gl);
			}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 33 comes into view at zplace 40110 and passes the camera at 44660.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 33.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[27]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}

		// k = 33 is the s-set object of this group. Under shape 1 it draws the s round mesh with
		// 70% of its indices; under shape 3 it draws the plain horizontal oval with the s texels
		// and indices.
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLTRounds);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);
		

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 35 comes into view at zplace 42740 and passes the camera at 47290.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 35.0f * distance);
		if  ( SettingsHandler.texture == 0) {
		if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed && visualizer
				) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		}
		 }
			else { 
		setTextures(gl);
			}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 37 comes into view at zplace 45370 and passes the camera at 49920, just before the
		// wrap.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 37.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 39 comes into view at zplace 48000 and is still in front of the camera when zplace
		// wraps.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 39.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[27]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 41.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

	}

	/**
	 * Background objects at k = 0, 2, 4 and 6. This sets the tint with alpha trance2, which
	 * roundBackgrounds and ovalVerticalBackgrounds also use. k = 0 sits at z = -1265 + zplace and
	 * passes the camera once zplace exceeds 1265.
	 */
	private void ovalHorisontBackgrounds(GL10 gl,int loopCounter, float[] myFusedOrientation) {

		if (!audiomanager.isMusicActive() || !visualizer || !SettingsHandler.musicAllowed) {
			gl.glColor4f(trancer, tranceg, tranceb, trance2);
		}
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// For k = 0 the offset reduces to start + zplace.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - distance * 0.0f);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			}
		} else {
			setTextures(gl);
		}
		// Shapes 0 and 3 use the horizontal oval and shape 1 the round mesh, all from the plain
		// set with texBufferLT1 and the full index list.
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 2 is in view from the start and passes the camera at zplace 3895.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 2.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[28]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 4 comes into view at zplace 1975 and passes the camera at 6525.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 4.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[26]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 6 comes into view at zplace 4605 and passes the camera at 9155.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 6.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[14]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);
	}

	/**
	 * Background objects at even k = 8 to 16, all from the plain set. Shape 3 again uses the
	 * horizontal oval in place of the round mesh.
	 */
	private void roundBackgrounds(GL10 gl,int loopCounter,float[] myFusedOrientation) {

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 8 comes into view at zplace 7235 and passes the camera at 11785.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 8.0f * distance);
		if  ( SettingsHandler.texture == 0) {
		if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed && visualizer) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		}
		 }
			else { 
		setTextures(gl);
			}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 10 comes into view at zplace 9865 and passes the camera at 14415.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 10.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 12 comes into view at zplace 12495 and passes the camera at 17045.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 12.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[28]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 14 comes into view at zplace 15125 and passes the camera at 19675.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 14.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[27]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 16.0f * distance);
		// With texture setting 0, k = 16 binds slot 10 whether or not music plays.
		if(SettingsHandler.texture == 0){
		 gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
		}
		else {
		setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

	}

	/**
	 * Background objects at even k = 18 to 24: vertical ovals for shapes 0 and 3, round meshes for
	 * shape 1. Its last draw leaves texBufferLT1 and either vbOvalVertical or vertexBufferRound
	 * bound, and insteadOfCombosOpaq depends on that.
	 */
	private void ovalVerticalBackgrounds(GL10 gl,int loopCounter,float[] myFusedOrientation) {
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 18 comes into view at zplace 20385 and passes the camera at 24935.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 18.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[26]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 20 comes into view at zplace 23015 and passes the camera at 27565.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 20.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[28]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);


		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 22 comes into view at zplace 25645 and passes the camera at 30195.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 22.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[14]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 24 comes into view at zplace 28275 and passes the camera at 32825.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 24.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[26]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		} else if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVertical);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

	}

	/**
	 * Even objects at k = 26 to 40 for shapes 1 and 3, drawn right after ovalVerticalBackgrounds.
	 * Its parameters come in the order (gl, orientation, loopCounter), unlike the sibling methods.
	 */
	private void insteadOfCombosOpaq(GL10 gl, float[] myFusedOrientation,int loopCounter) {

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 26 comes into view at zplace 30905 and passes the camera at 35455.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 26.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
			}
		} else {
			setTextures(gl);
		}
		// For k = 26 to 36, shape 3 sets only the vertex pointer and shape 1 only the
		// texture-coordinate pointer. Each draw therefore uses the other pointer as the previous
		// draw left it: texBufferLT1 under shape 3, and the plain round mesh under shape 1.
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 28.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[28]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 30.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 32.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 34.0f * distance);
		// With texture setting 0, k = 34 binds slot 10 whether or not music plays.
		if(SettingsHandler.texture == 0){
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
			}
			else {
			setTextures(gl);
			}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 36.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]);
			}
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 38.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			}
		} else {
			setTextures(gl);
		}
		// From k = 38 on, both pointers are set explicitly again.
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 40.0f * distance);
		// With texture setting 0, k = 40 binds slot 6 whether or not music plays. It comes into
		// view at zplace 49315, shortly before the wrap.
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		} else {
			setTextures(gl);
		}
		if (SettingsHandler.shape == 3) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisont);
		} else if (SettingsHandler.shape == 1) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferRound);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffer);
	}

	// =========================Combos======================

	private void drawCombinations(GL10 gl, float[] myFusedOrientation,
			int loopCounter) {
		// Draws pairs of s-set meshes, a horizontal and a vertical oval at the same translation,
		// for every integer k from 26 to 39, under the fog that drawLT enables first. It runs for
		// shapes 0 and 2. These locals name the texture slots used by the music-variant binds.
		int twentyeigt = 28;
		int thirteen = 13;
		int starfield = 3;
		int ten = 10;
		int thunder = 7;

		// Tint with alpha trance0 for the combination pass, needed only when per-vertex colors are
		// off.
		if (!audiomanager.isMusicActive() || !visualizer || !SettingsHandler.musicAllowed) {
			gl.glColor4f(trancer, tranceg, tranceb, trance0);
		}
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 26.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[twentyeigt]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}

		} else {
			setTextures(gl);
		}
		// k = 26 draws both halves with howMuchToDrawss, the first 70% of the s index list; k = 32
		// does the same.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);
		gl.glLoadIdentity();
		
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		
		// The second half of each pair uses the same translation, so the two ovals share a depth
		// position.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 26.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);

		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 27.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[thunder]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		// From k = 27 on, most halves draw the full s index list.
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 27.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		// howMuchToDraw is the plain index count, used here with indiceBuffers. It matches because
		// both index arrays are built with the same createIndices arguments; the same holds at k =
		// 33.
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 28.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[ten]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
		} else {
			setTextures(gl);
		}

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 28.0f * distance);
		if  ( SettingsHandler.texture == 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			 } else { 
		setTextures(gl);
			}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 29.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 29.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 30.0f * distance);
		if (SettingsHandler.texture == 0) {
			 if (SettingsHandler.texture == 0) {
		    	if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
		                && visualizer
		        ) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[twentyeigt]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		} }
			 else {
			setTextures(gl);
		}
		}

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 30.0f * distance);
		if (SettingsHandler.texture == 0) {
			 if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			 }
			 else {
		setTextures(gl);
			 }
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 31.0f * distance);
		if (SettingsHandler.texture == 0) {
			 if (SettingsHandler.texture == 0) {
		    	if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
		                && visualizer
		        ) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[thirteen]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		} }
			 else {
			setTextures(gl);
		}
		}

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 31.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 32.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[twentyeigt]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 32.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 33.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 33.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 34.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[thirteen]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 34.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		} else {
			setTextures(gl);
		}

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 35.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		}else {
			setTextures(gl);
		}
		

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 35.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 36.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 36.0f * distance);
		// setTextures has no case for texture setting 0, so calling it after this bind leaves slot
		// 0 in place; any other setting replaces the bind, as in the if/else blocks elsewhere.
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		}
		setTextures(gl);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 37.0f * distance);
		if (SettingsHandler.texture == 0) {
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[starfield]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 37.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// With texture setting 0, both halves of k = 38 and 39 use slot 18 whether or not music
		// plays.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 38.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 38.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 39.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 39.0f * distance);
		if (SettingsHandler.texture == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
		} else {
			setTextures(gl);
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

	}

	/**
	 * Even background objects first, then odd transparent ones, so the transparent pass blends
	 * over what the background pass wrote.
	 */
	private void drawStandard(GL10 gl, float[] myFusedOrientation,
			int loopCounter) {

		drawBackgrounds(gl,loopCounter,myFusedOrientation);
		drawTransparentObjs(gl,loopCounter,myFusedOrientation);

	}

	/**
	 * Renders one frame. It updates the FFT colors and fog inputs when the visualizer runs,
	 * advances zplace, steps the fog-color drift and the head fade, then draws the head, the
	 * standard or combination-only objects, and the fogged combinations. Most GL state it enables
	 * is disabled again at the end.
	 */
	@Override
	public void drawLT(GL10 gl) {
		// loopCounter stays 90 and is only forwarded to the gyroscope rotation; wayLength is only
		// forwarded to mentalColors.
		int loopCounter = 90;
		int wayLength = 400;
		// Stays null when there is no sensor handler or fused orientation, and the gyroscope code
		// then receives null.
		float[] myFusedOrientation = null;

		if (sensorHandler != null
				&& sensorHandler.fusedOrientation != null) {
			myFusedOrientation = sensorHandler.fusedOrientation;
		}
		// The same three conditions enable the color array before the shapes are drawn and
		// disable it at the end, so audio colors and the color array go together.
		if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
				&& visualizer) {
			// Color strength from the user setting: colordens 50 gives 0.5.
			colorVisualizer.setStaticColor(0.01f * SettingsHandler.colordens);
			// Wraps the latest FFT bytes from MusicHandlerRadio; the same object later feeds
			// renderMagnitudeTotal.
			FFTData fftData = new FFTData(MusicHandlerRadio.mFFTBytes);
			colorVisualizer.renderBaseMidTreble(fftData);
			colorVisualizer.calculateBassMidTrebleColors(0);
			// moreInfra fills colors1 on every music frame. The mcolors switch then makes one more
			// call on colors1 with its own mode; an mcolors value without a case keeps only
			// moreInfra's result. The alpha argument is 1 - 0.1 * transparens, so transparens 3
			// gives 0.7.
			colorVisualizer.moreInfra(colorVisualizer.deepBass,
					colorVisualizer.lightBass, colorVisualizer.mid,
					colorVisualizer.lightTreble, jmax, kmax, 1.0f
							- (0.1f * SettingsHandler.transparens), colors1);
			switch (SettingsHandler.mcolors) {
			case 0:
				colorVisualizer.infraColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1);
				break;
			case 1:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 3, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			case 2:
				// Case 2 passes 0.1 * transparens itself (3 gives 0.3) rather than 1 minus it.
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 7,
						(0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			case 3:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 11, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			case 4:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 12, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			case 5:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 19, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			case 6:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 20, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			case 7:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 5, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, false);
				break;
			// Case 100 is the only case that passes true as the last argument.
			case 100:
				colorVisualizer.mentalColors(colorVisualizer.deepBass,
						colorVisualizer.lightBass, colorVisualizer.mid,
						colorVisualizer.lightTreble, jmax, kmax, 100, 1.0f
								- (0.1f * SettingsHandler.transparens), colors1,
						wayLength, numberOfVertices, true);
				break;
			}

			// colorBuffer was rewound on the previous frame, so put writes from index 0, and
			// rewinding again lets glColorPointer read from the start. colors1 must hold no more
			// floats than colorBuffer.
			colorBuffer.put(colors1);
			colorBuffer.position(0);
			// Runs after the colors so that rms and the fog values reflect this frame's FFT bytes.
			renderMagnitudeTotal(fftData);
		}

		// Motion is counted in frames: the tunnel moves zspeed units per frame, so a higher frame
		// rate moves it faster.
		zplace += zspeed;

		// At the wrap point the k = 37 object, the last one to pass the camera before the wrap,
		// sits at z = -1265 + 49930 - 48655 = +10, just past the camera.
		if (zplace > 49930.0f) {
			zplace = 0.0f;
		}

		// Entering the head zone: 32875 = 25 * 1315, where the k = 25 object sits at z = start.
		// Raising alientrance to -1.5 shortens the wait from the initial -2 or from a deeper fade.
		if (zplace > 32875.0f && alientrance < -1.5f) {
			alientrance = -1.50f;
			down = false;
		}

		// Outside the zone the downward fade may go as far as -7, a long invisible wait; inside
		// it, only to -1.5.
		if (zplace < 32875.0f) {
			alienNotVisibleTime = -7.0f;

		} else {
			alienNotVisibleTime = -1.5f;
		}

		// The vertex and texture-coordinate arrays must be enabled before any glDrawElements
		// below.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_BLEND);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_ALPHA_TEST);

		gl.glFrontFace(GL10.GL_CCW);

		// Green moves by 0.012 and blue by 0.018 per frame against red's 0.015, so the three
		// channels drift out of phase.
		float colIncrg = colIncr * 0.8f;
		float colIncrb = colIncr * 1.2f;

		// Ping-pong: a channel climbs while it is below 1 - step and falls while it is above step,
		// and the frame that hits a bound only flips the direction. Example: a rising redf of 0.98
		// becomes 0.995; on the next frame 0.995 is not below 0.985, so dirR turns false and the
		// value holds for one frame before falling.
		if (dirR) {

			if (redf < (1.0f - colIncr)) {
				redf += colIncr;
			} else {
				dirR = false;
			}
		} else {

			if (redf > (colIncr)) {
				redf -= colIncr;
			} else {
				dirR = true;
			}

		}
		if (dirG) {

			if (greenf < (1.0f - colIncrg)) {
				greenf += colIncrg;
			} else {
				dirG = false;
			}
		} else {

			if (greenf > (colIncrg)) {
				greenf -= colIncrg;
			} else {
				dirG = true;
			}

		}
		if (dirB) {

			if (bluef < (1.0f - colIncrb)) {
				bluef += colIncrb;
			} else {
				dirB = false;
			}
		} else {

			if (bluef > (colIncrb)) {
				bluef -= colIncrb;
			} else {
				dirB = true;
			}

		}

		// Fog color: red and blue come from the drift, or from rms under music, and green is fixed
		// at 0.5.
		fogColorsVfa[0] = redf;
		fogColorsVfa[1] = 0.5f;
		fogColorsVfa[2] = bluef;
		// Absolute puts keep the position of fogColorsfa at 0 for glFogfv.
		fogColorsfa.put(0, fogColorsVfa[0]);
		fogColorsfa.put(1, fogColorsVfa[1]);
		fogColorsfa.put(2, fogColorsVfa[2]);

		// A white tint, so the flat-tint passes change only alpha.
		trancer = 1.0f;
		tranceg = 1.0f;
		tranceb = 1.0f;

		howMuchToDraw = indices.length;
		howMuchToDraws = indicess.length;

		// 70% of the s index list in integer math; for example, 3000 indices would give 2100.
		// GL_TRIANGLES then uses every complete group of three.
		howMuchToDrawss = howMuchToDraws * 7 / 10;

		// Pass alphas scaled by the user's transparency adjuster; with an adjuster of 1 they are
		// 0.48, 0.5 and 0.49.
		trance0 = 0.48f * SettingsHandler.transparensAdjuster;
		

		trance1 = 0.5f * SettingsHandler.transparensAdjuster;
		trance2 = 0.49f * SettingsHandler.transparensAdjuster;

		// Standard alpha blending: result = source * alpha + destination * (1 - alpha).
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		


		// Head fade state machine. Going down, alientrance drops by 0.005 until it is below
		// alienNotVisibleTime, then turns up. Going up, it rises only while zplace is inside the
		// head zone and the value is below 1.49; outside the zone or at the top it turns down.
		if (down) {

			// With the bound at -7, falling from the top takes about (1.49 + 7) / 0.005 ≈ 1700
			// frames.
			if (alientrance >= alienNotVisibleTime) {
				alientrance -= alienincr;
			} else {
				down = false;

			}
		} else {

			if (alientrance < 1.49) {

				// Rising happens only inside the head zone; outside it the fade turns down at
				// once.
				if (zplace > 32875.0f) {
					alientrance += alienincr;
				} else {
					down = true;
				}

			} else {
				down = true;
			}
		}

		// A new head is picked only while the head is invisible, so the picture never changes
		// while it shows.
		if (alientrance < 0.00f) {
			alienChooser = RandomLibrary.Intervall(rand, 0, 20) / 10;

		}

	
		// Drawn before GL_COLOR_ARRAY is enabled, so the head takes its color from glColor4f and
		// its alpha follows alientrance.
		if (SettingsHandler.alienHeads) {

			gl.glLoadIdentity();
			if(SettingsHandler.enableGyroscope){
				chooseGyro(gl, loopCounter, myFusedOrientation);
			}
			// zplacealien stays 0, so the head is fixed at z = -3895 while the tunnel moves.
			gl.glTranslatef(0.0f, 0.0f, start + zplacealien - 2.0f * distance);

			gl.glColor4f(1.0f, 1.0f, 1.0f, alientrance);

			if (alienChooser == 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[11]);
			} else if (alienChooser == 1) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[12]);
			}

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLTp);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferp);
			gl.glDrawElements(GL10.GL_TRIANGLES, indicesp.length,
					GL10.GL_UNSIGNED_SHORT, indiceBufferp);

		}

		// From here on, per-vertex colors replace the glColor4f tint for everything drawn.
		if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
				&& visualizer) {
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
		}

		// Shape 2 draws only combination pairs; every other shape draws the standard background
		// and transparent passes.
		if (SettingsHandler.shape != 2) {
			drawStandard(gl, myFusedOrientation, loopCounter);
		} else if (SettingsHandler.shape == 2) {
			drawOnlyCombos(gl, loopCounter, myFusedOrientation);
		}

		// Exponential fog, with factor e^(-fdens * distance): at fdens 0.0045 an object 1000 units
		// away keeps about 1% of its own color, at 0.002 about 14%. Because fog is enabled here,
		// the standard passes above are drawn without it.
		gl.glEnable(GL10.GL_FOG);
		gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP);

		gl.glFogf(GL10.GL_FOG_DENSITY, fdens);
		gl.glFogfv(GL10.GL_FOG_COLOR, fogColorsfa);

		// Shape 0 adds the pairs k = 26 to 39. Under shape 2 they are drawn on top of the k = 0 to
		// 37 pairs from drawOnlyCombos.
		if (SettingsHandler.shape == 0 || SettingsHandler.shape == 2) {
			drawCombinations(gl, myFusedOrientation, loopCounter);
		}

		// Turns off the fog, texturing, client arrays, blending and depth testing enabled for this
		// frame.
		gl.glDisable(GL10.GL_FOG);

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_DEPTH_TEST);

		// The same three conditions as the enable above, read again here.
		if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
				&& visualizer) {
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		}

	}
	/**
	 * Rotation through the sensor handler owned by threeDVisual, used in visualizer mode.
	 * rotationBasic is 0, and nothing happens when that handler is null.
	 */
	private void handleGyroscopeRotation(GL10 gl, int loopCounter, float[] myFusedOrientation) {
		if (threeDVisual.getSensorHandler() != null) {
			threeDVisual.getSensorHandler().handleGyroscopeRotation(gl,
					screenOrientation, 0, loopCounter,myFusedOrientation);
		}
	}
	
	/**
	 * Rotation through the sensor handler passed to the constructor; skipped when it is null.
	 */
	private void handleGyro(GL10 gl, int screenOrientation, int rotationBasic, int loopCounter, float[] myFusedOrientation) {
		if (sensorHandler != null) {
			sensorHandler.handleGyroscopeRotation(gl,
					screenOrientation, rotationBasic, loopCounter,myFusedOrientation);
		}
	}

	/**
	 * Binds the slot for a nonzero texture setting. Settings 1 to 9 map to slots 0 to 8 without
	 * music; with the visualizer, settings 1, 2, 4, 5, 6, 7, 8 and 9 use slots 13, 14, 15, 16, 26,
	 * 27, 20 and 28, and setting 3 always uses slot 2. Setting 12 binds slot 10. A setting without
	 * a case, including 0, binds nothing and leaves the current texture.
	 */
	public void setTextures(GL10 gl) {
		switch (SettingsHandler.texture) {
		case 1:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			}
			break;
		case 2:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[14]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
			}
			break;
		case 3:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
			break;
		case 4:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[15]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
			}
			break;
		case 5:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
			}
			break;
		case 6:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[26]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
			}
			break;
		case 7:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[27]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
			}
			break;
		case 8:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
			}
			break;
		case 9:
			if (audiomanager.isMusicActive() && SettingsHandler.musicAllowed
					&& visualizer) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[28]);
			} else {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]);
			}
			break;
		case 12:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
			break;
		}
	}
	/**
	 * Selects the rotation source: visualizer instances use threeDVisual's handler and others use
	 * their own. Every caller checks the gyroscope setting first.
	 */
	private void chooseGyro(GL10 gl, int loopCounter,
			float[] myFusedOrientation) {
		if (visualizer) {
			handleGyroscopeRotation(gl, loopCounter, myFusedOrientation);
		} else {
			handleGyro(gl, screenOrientation, 0, loopCounter, myFusedOrientation);
		}
	}
	/**
	 * Shape 2 pass: pairs of s-set horizontal and vertical ovals at k = 0 to 37, with fixed
	 * texture slots that ignore the texture setting, under fog enabled here. drawLT then calls
	 * drawCombinations, which draws k = 26 to 39 in pairs as well.
	 */
	private void drawOnlyCombos(GL10 gl, int loopCounter,
			float[] myFusedOrientation) {

		// Draws the head quad here only when per-vertex colors are off, with the same placement
		// and texture choice as drawLT.
		if (!audiomanager.isMusicActive() || !visualizer || !SettingsHandler.musicAllowed) {
			if (SettingsHandler.alienHeads) {
				gl.glLoadIdentity();
				if(SettingsHandler.enableGyroscope){
					chooseGyro(gl, loopCounter, myFusedOrientation);
				}
				gl.glTranslatef(0.0f, 0.0f, start + zplacealien - 2.0f
						* distance);

				gl.glColor4f(1.0f, 1.0f, 1.0f, alientrance);

				if (alienChooser == 0) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[11]);
				} else if (alienChooser == 1) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[12]);
				}
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLTp);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferp);

				gl.glDrawElements(GL10.GL_TRIANGLES, indicesp.length,
						GL10.GL_UNSIGNED_SHORT, indiceBufferp);

			}
		}

		// Fog is on before any pair is drawn, using the density and color that drawLT prepared
		// this frame.
		gl.glEnable(GL10.GL_FOG);

		gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP);
		gl.glFogf(GL10.GL_FOG_DENSITY, fdens);
		gl.glFogfv(GL10.GL_FOG_COLOR, fogColorsfa);
		if (!audiomanager.isMusicActive() || !visualizer || !SettingsHandler.musicAllowed) {
			// Tint with alpha trance0, as in drawCombinations.
			gl.glColor4f(trancer, tranceg, tranceb, trance0);
		}

		// The slots repeat in a six-step cycle, horizontal 4, 0, 4, 7, 7, 0 and vertical 2, 5, 5,
		// 1, 0, 5, starting at k = 0 and again at k = 26.
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// Each cycle start (k = 0, 6, 12, 18, 24, 26 and 32) draws both halves with
		// howMuchToDrawss, 70% of the s index list.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - distance * 0.0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - distance * 0.0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 1.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 1.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		// The vertical half one step after each cycle start (k = 1, 7, 13, 19, 25, 27 and 33)
		// passes howMuchToDraw with indiceBuffers; both index arrays come from the same
		// createIndices arguments.
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 2.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 2.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 3.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 3.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 4.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 4.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 5.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 5.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 6 starts the second cycle: horizontal slot 4 and vertical slot 2, both at 70% of the
		// index list.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 6.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 6.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 7.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 7.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 8.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 8.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 9.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 9.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 10.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 10.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 11.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 11.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 12 starts the third cycle with the same slots and counts as k = 0.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 12.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 12.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 13.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 13.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 14.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 14.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 15.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 15.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 16.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 16.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 17.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 17.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 18 starts the fourth cycle, again slots 4 and 2 with 70% counts.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 18.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 18.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 19.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 19.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 20.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 20.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 21.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 21.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 22.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 22.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 23.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 23.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 24 starts the fifth cycle; the next cycle restarts at k = 26 rather than at 30.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 24.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 24.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 25.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 25.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 26 restarts the cycle, so k = 26 to 37 repeat the slots of k = 0 to 11.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 26.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 26.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 27.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 27.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 28.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 28.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 29.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);
		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 29.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 30.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 30.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 31.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 31.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 32.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 32.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDrawss,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 33.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 33.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraw,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 34.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 34.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 35.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 35.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 36.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 36.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		// k = 37, the last pair here, passes the camera at zplace 49920, just before the wrap.
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 37.0f * distance);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalHorisonts);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

		gl.glLoadIdentity();
		if(SettingsHandler.enableGyroscope){
			chooseGyro(gl, loopCounter, myFusedOrientation);
		}
		gl.glTranslatef(0.0f, 0.0f, start + zplace - 37.0f * distance);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbOvalVerticals);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBufferLT1s);
		gl.glDrawElements(GL10.GL_TRIANGLES, howMuchToDraws,
				GL10.GL_UNSIGNED_SHORT, indiceBuffers);

	}
	/**
	 * Decodes any missing bitmaps, generates 29 texture names and uploads 21 bitmaps. It needs a
	 * current GL context, which onSurfaceCreated provides. Each texture uses NEAREST minification
	 * and LINEAR magnification with no mipmaps; a mipmap-based minification filter would leave
	 * these textures incomplete.
	 */
	public void loadGLTexture(GL10 gl, Context context) {

		// Because the bitmaps are static, later calls skip decoding and only upload.
		if (bitmap1 == null) {
			bitmap1 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.sp3);
		}
		if (bitmap2 == null) {
			bitmap2 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ss046);
		}
		if (bitmap3 == null) {
			bitmap3 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.yperoom);
		}
		if (bitmap4 == null) {
			bitmap4 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.starfield);
		}
		if (bitmap5 == null) {
			bitmap5 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.space);
		}
		if (bitmap6 == null) {
			bitmap6 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.space12);
		}
		if (bitmap7 == null) {
			bitmap7 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.lava);
		}
		if (bitmap8 == null) {
			bitmap8 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ss075);
		}
		if (bitmap9 == null) {
			bitmap9 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ss174);
		}

		if (bitmap11 == null) {
			bitmap11 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ten);
		}

		if (bitmap12 == null) {
			bitmap12 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.alien00);
		}
		if (bitmap13 == null) {
			bitmap13 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.bluealien);
		}
		if (bitmap14 == null) {
			bitmap14 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.thirteen);
		}
		if (bitmap15 == null) {
			bitmap15 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.fourteen);
		}
		if (bitmap16 == null) {
			bitmap16 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.mcolors);
		}
		if (bitmap17 == null) {
			bitmap17 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.sixteen);
		}

		if (bitmap19 == null) {
			bitmap19 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.eighteen);
		}

		if (bitmap21 == null) {
			bitmap21 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.neb3);
		}
		if (bitmap27 == null) {
			bitmap27 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.twentysix);
		}
		if (bitmap28 == null) {
			bitmap28 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.twentysevem);
		}
		if (bitmap29 == null) {
			bitmap29 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.twentyeigt);
		}

		// Overwrites the whole array, so names from an earlier context are dropped.
		gl.glGenTextures(29, textures, 0);

		// Slot 0 gets bitmap1; the same bind, upload and filter steps repeat for each slot below.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap1, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap2, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap3, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap4, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap5, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap6, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap7, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap8, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap9, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// Slot 9 (bitmap10) is skipped; each bitmapN still goes to slot N-1.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap11, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[11]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap12, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[12]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap13, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap14, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[14]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap15, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[15]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap16, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap17, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// Slots 17 and 19 are skipped: bitmap19 goes to slot 18 and bitmap21 to slot 20.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap19, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap21, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// Slots 21 to 25 get no image; bitmap27 to bitmap29 fill slots 26 to 28.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[26]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap27, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[27]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap28, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[28]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap29, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	/**
	 * Runs whenever the GL context is created or recreated. It uploads all textures again and sets
	 * the clear color, depth comparison and perspective hint.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		loadGLTexture(gl, context);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);

		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);

		gl.glEnable(GL10.GL_DEPTH_TEST);

		// LEQUAL also passes fragments whose depth equals the stored one, not only nearer ones.
		gl.glDepthFunc(GL10.GL_LEQUAL);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

	}

	/**
	 * Sets the viewport and a 105-degree vertical field of view from near 3 to far 4550, so
	 * objects more than 4550 units away are clipped. Example: 1080 x 1920 gives an aspect of
	 * 0.5625.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (height == 0) { // prevent divide by zero
			height = 1;
		}
		cwidth = width;
		cheight = height;

		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		GLU.gluPerspective(gl, 105.0f, (float) width / (float) height, 3f,
				4550.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Display rotation stored for the gyroscope handlers. It is read on every size change, so
		// turning the device updates it.
		screenOrientation = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
	}
	/**
	 * Reads data.bytes as interleaved (real, imaginary) byte pairs and sets rms to the square root
	 * of the sum of their squared magnitudes, with no division by the pair count. Example: bytes
	 * {3, 4, 0, 0} give 25 + 0, so rms = 5. With null data or null bytes, rms keeps its previous
	 * value, and an odd trailing byte is ignored.
	 */
	public void renderMagnitudeTotalSuper(FFTData data){
		int mDivisions = 2;
		 float magnitudeForAll = 0;
		 if (data != null && data.bytes != null ) {
       	  for (int i = 0; i < (data.bytes.length / mDivisions); i++) {
       	    // Bytes are signed, so each square is at most 128 * 128 = 16384 and a pair at most
       	    // 32768, computed in int before the float add.
       	    byte rfk = data.bytes[mDivisions * i];
       	    byte ifk = data.bytes[mDivisions * i + 1];
       	    float magnitude = (rfk * rfk + ifk * ifk);
       	    magnitudeForAll += magnitude;
       	  }
       	  rms = Math.sqrt( magnitudeForAll);
         }
	}
	
	

}

/*
 * Holds a byte array of FFT data by reference, without copying it.
 */
package runner.ufof;

public class FFTData {

	public byte[] bytes;

	public FFTData(byte[] bytes) {
		this.bytes = bytes;
	}
}

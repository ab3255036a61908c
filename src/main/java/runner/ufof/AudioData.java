/*
 * Holds a byte array of audio data by reference, without copying it.
 */
package runner.ufof;

public class AudioData {

	public byte[] bytes;
	public AudioData(byte[] bytes) {
      this.bytes = bytes;
    }
    
    
}

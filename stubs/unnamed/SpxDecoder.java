// Stand-in for the native Speex voice codec (no registry serves a Java Speex codec): it encodes and
// decodes nothing. init reports failure and encode/decode throw, so recording for a page sends no
// sound and a Speex voice file ends in the player's onError instead of playing.
package unnamed;

public class SpxDecoder {

    /** The most input bytes one decode call takes (one 20 ms frame of 16 kHz mono 16-bit PCM). */
    public static final int MAX_INPUT_SIZE = 640;

    /** Readies both directions; 0 on success, negative on failure. */
    public int init() {
        return -1;
    }

    public int initEncoder() {
        return -1;
    }

    public int initDecoder() {
        return -1;
    }

    /** Drops both directions' state. */
    public int unInit() {
        return 0;
    }

    public void release() {
        unInit();
    }

    public byte[] encode(byte[] pcm, int offset, int length) {
        throw new UnsupportedOperationException("Speex codec not available");
    }

    public byte[] decode(byte[] data, int offset, int length) {
        throw new UnsupportedOperationException("Speex codec not available");
    }
}

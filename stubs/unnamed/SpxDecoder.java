// Stand-in for the native Speex codec (no Maven registry serves one): it writes and reads no Speex
// bitstream. encode and decode hand the 16-bit PCM through unchanged, so sound the app records through
// it plays back through it, but a real Speex file does not decode to its sound.
package unnamed;

public class SpxDecoder {

    /** The most input bytes one decode call takes (one 20 ms frame of 16 kHz mono 16-bit PCM). */
    public static final int MAX_INPUT_SIZE = 640;

    private boolean encoderReady;
    private boolean decoderReady;

    /** Readies both directions; 0 on success. */
    public int init() {
        initEncoder();
        return initDecoder();
    }

    public int initEncoder() {
        encoderReady = true;
        return 0;
    }

    public int initDecoder() {
        decoderReady = true;
        return 0;
    }

    /** Drops both directions' state; init must run again before the next encode or decode. */
    public int unInit() {
        encoderReady = false;
        decoderReady = false;
        return 0;
    }

    public void release() {
        unInit();
    }

    public byte[] encode(byte[] pcm, int offset, int length) {
        if (!encoderReady) {
            throw new IllegalStateException("speex encoder not initialised");
        }
        return copy(pcm, offset, length);
    }

    public byte[] decode(byte[] data, int offset, int length) {
        if (!decoderReady) {
            throw new IllegalStateException("speex decoder not initialised");
        }
        return copy(data, offset, length);
    }

    private static byte[] copy(byte[] data, int offset, int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, offset, out, 0, length);
        return out;
    }
}

// Stand-in for the native SILK voice codec (no registry serves one): it decodes nothing. init reports
// failure and decode an error, so a SILK voice file ends in the player's onError instead of playing.
package unnamed;

public final class SilkCodec {

    private SilkCodec() {
    }

    /** The sample rate a SILK stream was encoded at; the stand-in can't read one. */
    public static int getEncSampleRate(byte[] header) {
        throw new UnsupportedOperationException("SILK codec not available");
    }

    /** Readies decoding of data; negative on failure. */
    public static long init(int sampleRate, byte[] data, int length) {
        return -1L;
    }

    /**
     * Decodes the next samples of PCM into buffer: positive while sound follows, 0 at the end,
     * negative on error.
     */
    public static int decode(byte[] buffer, short samples) {
        return -1;
    }

    public static int unInit() {
        return 0;
    }
}

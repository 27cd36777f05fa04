/*
 * Reads the single LZMA2 property byte as a dictionary size, then builds LZMA2InputStream decoders
 * and memory estimates from that size.
 */
package unnamed;

import java.io.InputStream;

import org.tukaani.xz.LZMA2InputStream;
import org.tukaani.xz.UnsupportedOptionsException;

public class Lzma2InputOptions extends FilterCoderBase implements FilterCoder {

    /**
     * Dictionary size
     */
    public int dictSize;

    public Lzma2InputOptions(byte[] props) throws UnsupportedOptionsException {
        // Only one property byte with an unsigned value from 0 to 37 is accepted.
        if (props.length != 1 || (props[0] & 0xFF) > 37)
            throw new UnsupportedOptionsException("Unsupported LZMA2 properties");

        // The low bit picks base 2 or 3 and the rest sets the shift: byte 0 gives 2 << 11 = 4096,
        // and byte 3 gives 3 << 12 = 12288.
        dictSize = 2 | (props[0] & 1);
        dictSize <<= (props[0] >>> 1) + 11;
    }

    @Override
    public InputStream getInputStream(InputStream in) {
        return new LZMA2InputStream(in, dictSize);
    }

    @Override
    public int getMemoryUsage() {
        return LZMA2InputStream.getMemoryUsage(dictSize);
    }
}

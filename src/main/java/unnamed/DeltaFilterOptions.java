/*
 * Parses one-byte Delta filter properties into a distance and wraps input streams in an XZ
 * DeltaInputStream that uses it.
 */
package unnamed;

import java.io.InputStream;

import org.tukaani.xz.DeltaInputStream;
import org.tukaani.xz.UnsupportedOptionsException;

public class DeltaFilterOptions extends DeltaCoder implements FilterCoder {
    public final int distance;

    public DeltaFilterOptions(byte[] props) throws UnsupportedOptionsException {
        if (props.length != 1) {
            throw new UnsupportedOptionsException("Unsupported Delta filter properties");
        }
        // The single byte is read unsigned and then incremented, so byte 0 gives distance 1 and
        // byte 255 gives 256.
        this.distance = (props[0] & 255) + 1;
    }

    @Override
    public InputStream getInputStream(InputStream in) {
        return new DeltaInputStream(in, this.distance);
    }

    @Override
    public int getMemoryUsage() {
        return 1;
    }
}

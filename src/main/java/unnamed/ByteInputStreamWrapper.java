/*
 * ByteArrayInputStream over the given array, adding no behavior of its own.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class ByteInputStreamWrapper extends ByteArrayInputStream {
    public ByteInputStreamWrapper(byte[] data) {
        super(data);
    }
}

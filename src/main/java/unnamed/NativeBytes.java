/*
 * Reads the first four bytes as an int in the platform's native byte order; a null array yields 0.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NativeBytes {
    public static int readNativeInt(byte[] src) {
        if (src == null) {
            return 0;
        } else {
            ByteBuffer wrapped = ByteBuffer.wrap(src);
            wrapped.order(ByteOrder.nativeOrder());
            return wrapped.getInt();
        }
    }
}

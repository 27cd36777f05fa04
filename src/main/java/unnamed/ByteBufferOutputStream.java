/*
 * Adapts a ByteBuffer to the OutputStream API: each write puts bytes at the buffer's current
 * position, so writing past its limit throws BufferOverflowException from ByteBuffer.put.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ByteBufferOutputStream extends OutputStream {
    public final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) throws IOException {
        buffer.put((byte) b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        buffer.put(bytes, offset, length);
    }
}

/*
 * Contract to allocate ByteBuffers, create or decode BufferHandle objects, and dispose.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferDecoder {
    ByteBuffer allocate(int capacity, boolean usePool);

    BufferHandle create(int capacity, boolean usePool);

    BufferHandle decode(ByteBuffer buf);

    void dispose();
}

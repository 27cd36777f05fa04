/*
 * Reads, in the header's byte order, the 4-byte int at offset 28 inside entry i of the table into
 * value; for example, tableOffset 100, entrySize 64 and i 2 read at 256.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EndianIntReader extends HeaderEntry {
    public EndianIntReader(BinaryReader reader, FileHeader header, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.value = reader.readInt(allocate, header.tableOffset + i * header.entrySize + 28L);
    }
}

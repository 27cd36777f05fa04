/*
 * Builds and writes an XZ stream Index. add passes each block's unpadded and uncompressed sizes to
 * the base class and keeps them in order. writeIndex serializes them with the record count and
 * padding from the base class, followed by a CRC32.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

import org.tukaani.xz.XZIOException;

public class XzIndexEncoder extends XzIndexBase {

    /**
     * Each IdRange holds a block's unpadded size in startId and its uncompressed size in endId.
     */
    public final ArrayList indexRecords = new ArrayList();

    public XzIndexEncoder() {
        super(new XZIOException("XZ Stream or its Index has grown too big"));
    }

    @Override
    public void add(long unpaddedSize, long uncompressedSize)
            throws XZIOException {
        super.add(unpaddedSize, uncompressedSize);
        indexRecords.add(new IdRange(unpaddedSize, uncompressedSize));
    }

    public void writeIndex(OutputStream out) throws IOException {
        CRC32 crc32 = new CRC32();
        // Everything written through outChecked feeds the CRC; the CRC itself goes to out, so it
        // is not included in its own checksum.
        CheckedOutputStream outChecked = new CheckedOutputStream(out, crc32);

        // Index Indicator
        outChecked.write(0x00);

        // Number of Records
        XzEncoderUtil.encodeVli(outChecked, recordCount);

        // List of Records
        Iterator i = indexRecords.iterator();
        while (i.hasNext()) {
            IdRange record = (IdRange) i.next();
            XzEncoderUtil.encodeVli(outChecked, record.startId);
            XzEncoderUtil.encodeVli(outChecked, record.endId);
        }

        // Index Padding
        for (int i2 = getIndexPaddingSize(); i2 > 0; --i2)
            outChecked.write(0x00);

        // CRC32
        long value = crc32.getValue();
        // Written little-endian: a CRC of 0x12345678 comes out as the bytes 78 56 34 12.
        for (int i3 = 0; i3 < 4; ++i3)
            out.write((byte) (value >>> i3 * 8));
    }

}

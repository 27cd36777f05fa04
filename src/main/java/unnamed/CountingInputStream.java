/*
 * Wraps a stream and adds up the bytes returned by read() and read(byte[], int, int), which
 * getSize reports. End-of-stream results add nothing.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    public long bytesRead;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
        this.bytesRead = 0L;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int read = this.in.read();
        if (read != -1) {
            long j = this.bytesRead;
            // Counting continues only while bytesRead is non-negative, so a negative value stored
            // in the public field stops it.
            if (j >= 0) {
                this.bytesRead = j + 1;
            }
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
        if (read > 0) {
            long j = this.bytesRead;
            if (j >= 0) {
                this.bytesRead = j + read;
            }
        }
        return read;
    }

    public long getSize() {
        return this.bytesRead;
    }
}

// Stand-in for the native file encryption's streams (not in the tree): UnifiedCrypto's format and key.
package unnamed;

import com.tencent.wework.common.encript.UnifiedCrypto.UnifiedCrypto;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams in UnifiedCrypto's file format (magic, IV, AES-CTR body), so what they write
 * UnifiedCrypto reads as a file and the other way round.
 */
public final class UnifiedCipherStreams {

    private UnifiedCipherStreams() {
    }

    public static InputStream decryptStream(InputStream inputStream) throws IOException {
        return UnifiedCrypto.decryptStream(inputStream);
    }

    /** Writes are staged in buffer before they are encrypted. */
    public static OutputStream encryptStream(OutputStream outputStream, byte[] buffer) throws IOException {
        return new BufferedOutputStream(UnifiedCrypto.encryptStream(outputStream), Math.max(1, buffer.length));
    }

    public static int headerLength() {
        return UnifiedCrypto.HEADER_LENGTH;
    }
}

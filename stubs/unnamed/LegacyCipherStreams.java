// Stand-in for the native file encryption's older cache streams (not in the tree): UnifiedCrypto's key.
package unnamed;

import com.tencent.wework.common.encript.UnifiedCrypto.UnifiedCrypto;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * The older cache file format: a 16-byte IV, then the body in AES-CTR under the installation key
 * of UnifiedCrypto.
 */
public final class LegacyCipherStreams {

    private static final int IV_LENGTH = 16;

    private LegacyCipherStreams() {
    }

    /** Makes or loads the installation key ahead of the first stream. */
    public static void init() {
        if (com.tencent.wework.common.utils.WwUtil.appContext != null) {
            UnifiedCrypto.installKey();
        }
    }

    public static InputStream decryptStream(InputStream inputStream) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        while (read < IV_LENGTH) {
            int n = inputStream.read(iv, read, IV_LENGTH - read);
            if (n < 0) {
                throw new IOException("file too short");
            }
            read += n;
        }
        return new CipherInputStream(inputStream, UnifiedCrypto.streamCipher(Cipher.DECRYPT_MODE, iv));
    }

    /** Writes are staged in buffer before they are encrypted. */
    public static OutputStream encryptStream(OutputStream outputStream, byte[] buffer) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        outputStream.write(iv);
        CipherOutputStream cipherStream = new CipherOutputStream(outputStream, UnifiedCrypto.streamCipher(Cipher.ENCRYPT_MODE, iv));
        return new BufferedOutputStream(cipherStream, Math.max(1, buffer.length));
    }

    public static int headerLength() {
        return IV_LENGTH;
    }
}

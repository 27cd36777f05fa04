package Decoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Stand-in for the outside Base64 library of package Decoder: decodeBuffer hands on to
 * java.util.Base64 (MIME form, so line breaks and other characters outside the alphabet are
 * skipped, as that library did).
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}

package unnamed;

/**
 * Stand-in: decrypting the app's encrypted assets is not provided here (the project writes no
 * decoder for content that it hides). decrypt always fails, and its caller then keeps the asset
 * text as it was read.
 */
public final class AssetDecryptor {

    private AssetDecryptor() {
    }

    public static String decrypt(String encrypted) {
        throw new UnsupportedOperationException("asset decryption is not available");
    }
}

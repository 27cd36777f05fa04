// Stand-in for the security probe library (native white-box crypto that gathers the encrypted
// client check data, not rebuilt): no white-box key can be opened, so every open answers 0 with
// ERROR_NO_LIBRARY as the last error, and callers take their "no probe data" branch.
package com.tencent.mm.normsg;

public final class WCProbe {
    /** The probe library is not part of this build. */
    public static final int ERROR_NO_LIBRARY = -1;

    private static volatile int lastError;

    private WCProbe() {
    }

    /** The error of the last call that failed. */
    public static int getLastError() {
        return lastError;
    }

    public static final class Crypto {
        private Crypto() {
        }

        /** The handle of the white-box key in the named asset; 0 when it can't be opened. */
        public static int openWBAESKeyFromAsset(String assetName) {
            lastError = ERROR_NO_LIBRARY;
            return 0;
        }

        public static void closeWBAESKey(int handle) {
        }
    }

    public static final class Info {
        private Info() {
        }

        /** The client check data encrypted with the key; null without an open key. */
        public static byte[] getEncryptedClientCheckData(int keyHandle, int bits) {
            lastError = ERROR_NO_LIBRARY;
            return null;
        }
    }
}

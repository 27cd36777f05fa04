// Stand-in for the certificate device SDK (a hardware key that holds the user's certificate; a
// device, not rebuilt). With no key attached every call answers at once with NO_DEVICE, so the
// certificate login steps end in their failure branch.
package unnamed;

import android.content.Context;

public final class CertManager {
    /** No certificate device is attached (the SKF code for a removed device). */
    public static final int NO_DEVICE = 0x0A000023;

    private static final CertManager INSTANCE = new CertManager();

    private CertManager() {
    }

    public static CertManager getInstance() {
        return INSTANCE;
    }

    public void connectDevice(Context context, CertResultCallback callback) {
        callback.onResult(new CertResult(NO_DEVICE, 0L, null));
    }

    public void verifyPin(long handle, String pin, CertResultCallback callback) {
        callback.onResult(new CertResult(NO_DEVICE, handle, null));
    }

    public void applyCertificate(String pin, String code, String extra, Context context, CertResultCallback callback) {
        callback.onResult(new CertResult(NO_DEVICE, 0L, null));
    }

    public void getCertificate(long handle, String pin, Context context, CertResultCallback callback) {
        callback.onResult(new CertResult(NO_DEVICE, handle, null));
    }
}

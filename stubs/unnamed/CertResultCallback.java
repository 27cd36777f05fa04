// Stand-in for the certificate device SDK's callback (a hardware key, not rebuilt).
package unnamed;

public interface CertResultCallback {
    void onResult(CertResult result);
}

// Stand-in for the certificate device SDK's result (a hardware key, not rebuilt): the code of a
// call, the device handle it opened and the data it returned.
package unnamed;

public class CertResult {
    private final int resultCode;
    private final long handle;
    private final String data;

    public CertResult(int resultCode, long handle, String data) {
        this.resultCode = resultCode;
        this.handle = handle;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getHandle() {
        return handle;
    }

    public String getData() {
        return data;
    }
}

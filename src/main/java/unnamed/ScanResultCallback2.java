package unnamed;

/**
 * Passes each String result unchanged to onScanResult.
 */
public abstract class ScanResultCallback2 implements ResultCallback6<String> {
    public abstract void onScanResult(String str);

    @Override
    public void onResult(String contact) {
        onScanResult(contact);
    }
}

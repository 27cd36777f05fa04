package unnamed;

/**
 * Passes each String result unchanged to onScanResult; as the scanner page's cancelable callback,
 * the page's first value is that result, and a page closed without one is a cancel.
 */
public abstract class ScanResultCallback2 implements ResultCallback6<String>, CancelableCallback {
    public abstract void onScanResult(String str);

    @Override
    public void onResult(String contact) {
        onScanResult(contact);
    }

    @Override
    public void onCallback(Object source, Object[] values) {
        onResult(values == null || values.length == 0 || values[0] == null ? null : values[0].toString());
    }

    /** Does nothing unless overridden (ResultCallback6's and CancelableCallback's cancel). */
    @Override
    public void onCancel() {
    }
}

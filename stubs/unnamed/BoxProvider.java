// Stand-in for the link to the meeting-room hardware box (a device, not rebuilt): with no box
// attached, the events meant for it and the resets of its scan state are only logged.
package unnamed;

public final class BoxProvider {

    private static final String TAG = "BoxProvider";
    private static final BoxProvider INSTANCE = new BoxProvider();

    private BoxProvider() {
    }

    public static BoxProvider getInstance() {
        return INSTANCE;
    }

    /** Hands an event (type, sub type, a note and its payload) to the box. */
    public void dispatchEvent(long boxId, int type, int subType, String note, byte[] data) {
        Logger3.info(TAG, "dispatchEvent no box", boxId, type, subType, note, data == null ? 0 : data.length);
    }

    /** Tells the box to start looking for nearby devices again. */
    public void resetScanState() {
        Logger3.info(TAG, "resetScanState no box");
    }
}

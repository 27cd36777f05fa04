/*
 * Delivers a stored error code to the owning SubAdminCallback's callback when run;
 * SubAdminCallback only creates it when that callback is non-null.
 */
package unnamed;

public class SubAdminCallbackRunnable implements Runnable {
    public final SubAdminCallback owner;
    public final int code;

    public SubAdminCallbackRunnable(SubAdminCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        this.owner.callback.onResult(code);
    }
}

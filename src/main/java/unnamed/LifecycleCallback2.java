/*
 * Callback for the start of a create step and for a failure with a code and message.
 */
package unnamed;

public interface LifecycleCallback2 {
    void onCreateStart();

    void onError(int code, String message);
}

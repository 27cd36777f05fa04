/*
 * Callback interface that hands back a result status and an untyped payload object.
 */
package unnamed;

public interface ResultCallback23 {

    void onDataReady(CallbackResult result, Object object);
}

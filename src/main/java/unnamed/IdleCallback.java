/*
 * Callback contract with five notifications, one of which carries an error code, a mode and text.
 */
package unnamed;

public interface IdleCallback {
    public void onIdleSuccess();
    public void onIdleError(int c, int mode, String info);
    public void onIdleDetectNew();
    public void onSvrCountChange();
    public void reportDomain();
}

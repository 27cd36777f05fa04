/*
 * Declares UI start/complete hooks, a string-returning check, done and error notifications.
 */
package unnamed;

public interface ConvCallback {
    void onStartUI();

    String checkConv(Object obj);

    void onDone(long j);

    void onError(int i, String str);

    void onCompleteUI();
}

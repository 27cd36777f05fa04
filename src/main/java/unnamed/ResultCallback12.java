/*
 * Declares error, finish and chainable listener hooks on top of EventData.
 */
package unnamed;

public interface ResultCallback12 extends EventData {
    void onError(Throwable th);

    ResultCallback12 addListener(EventCallback<?> eventCallback);

    void onFinish();
}

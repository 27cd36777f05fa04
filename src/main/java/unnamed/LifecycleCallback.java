/*
 * Three no-argument callbacks that an implementer receives; no call order is fixed here.
 */
package unnamed;

public interface LifecycleCallback {
    void onReady();

    void onFinish3();

    void onStart2();
}

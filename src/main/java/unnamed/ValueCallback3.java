/*
 * Callback receiving an int value together with an accompanying object.
 */
package unnamed;

public interface ValueCallback3 {
    void onValue(int value, Object obj);
}

/*
 * Callback receiving a long value tagged with an int scene.
 */
package unnamed;

public interface IndexedValueListener {
    void onIndexedValue(int scene, long value);
}

/*
 * Callback receiving a result as two ints, a code and its data.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(int resultCode, int resultData);
}

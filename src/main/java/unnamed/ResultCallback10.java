/*
 * Callback interface that receives a single int result through onResult.
 */
package unnamed;

public interface ResultCallback10 {
    void onResult(int i);
}

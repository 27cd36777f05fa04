/*
 * A Runnable that also carries a string key returned by getKey.
 */
package unnamed;

public interface KeyedRunnable extends Runnable {
    String getKey();
}

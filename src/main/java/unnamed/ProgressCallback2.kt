/*
 * Receives progress as a current and total count, or a cancellation.
 */
package unnamed

public interface ProgressCallback2 {
    public fun onProgress(current: Int, total: Int)

    public fun onCancel()
}

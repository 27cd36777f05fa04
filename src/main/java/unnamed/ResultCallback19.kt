/*
 * Two-outcome callback: a typed result on success, a possibly null throwable on error.
 */
package unnamed

interface ResultCallback19<T> {
    // 成功回调，T是成功返回的类型
    fun onSuccess(result: T)

    // 失败回调
    fun onError(error: Throwable?);
}

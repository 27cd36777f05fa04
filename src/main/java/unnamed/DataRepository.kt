/*
 * Abstract base that redeclares EasyRepository's request and load-more operations as abstract, so
 * every subclass must implement both. get returns the repository itself.
 */
package unnamed

abstract class DataRepository<REQUEST, DATA> : EasyRepository<REQUEST, DATA>() {
    fun get() = this
    abstract override fun requestData(
        param: REQUEST,
        callback: (data: DATA) -> Unit,
        errorCallback: (code: Int, reason: Any?) -> Unit
    )

    abstract override fun loadMoreData(
        param: REQUEST?,
        offset: Any?,
        callback: (data: DATA) -> Unit,
        errorCallback: (code: Int, reason: Any?) -> Unit
    )


}

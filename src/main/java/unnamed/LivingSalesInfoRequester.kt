/*
 * Serves sales info that is already carried by a collection-list request, with no fetch. The
 * callback fires only when param.salesInfo is non-null, and errorCallback is never called.
 */
package unnamed

object LivingSalesInfoRequester
    : DataRepository<LiveCollectionListReq, LiveSalesInfoHolder>() {

    override fun requestData(
        param: LiveCollectionListReq,
        callback: (LiveSalesInfoHolder) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        (param.salesInfo)?.let { callback.invoke(LiveSalesInfoHolder(it)) }
    }

    // Does nothing, so neither callback is ever invoked for paging.
    override fun loadMoreData(
        params: LiveCollectionListReq?,
        loadMoreParams: Any?,
        callback: (LiveSalesInfoHolder) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }
}

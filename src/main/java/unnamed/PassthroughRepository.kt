/*
 * Answers each request before returning by copying the request's cardMsg and cardInfo into a
 * ResignCardDetail, with no service call and no error path.
 */
package unnamed

/**
 * 直接以请求参数构造结果并回调，不实现加载更多[loadMoreData]
 */

object PassthroughRepository : DataRepository<ResignCardDetailListReq, ResignCardDetail>() {
    override fun requestData(
        param: ResignCardDetailListReq,
        callback: (ResignCardDetail) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        callback(ResignCardDetail(param.cardMsg, param.cardInfo))
    }

    override fun loadMoreData(
        param: ResignCardDetailListReq?,
        offset: Any?,
        callback: (ResignCardDetail) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }
}

/*
 * Serves the engine's current online response, wrapped in a flavor state, as a data repository
 * whose load-more step does nothing.
 */
package unnamed

object LivingOnlineDataSource : DataRepository<LiveOnlineRspHolder, FlavorState> () {
    override fun requestData(param: LiveOnlineRspHolder, callback: (FlavorState) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        val rsp = LiveVideoEngine.getInstance().getOnlineRsp()
        // With no response the request returns without calling either callback.
        if (rsp != null) {
            callback(FlavorState(rsp))
        }
    }

    override fun loadMoreData(param: LiveOnlineRspHolder?, extra: Any?, callback: (FlavorState) -> Unit, errorCallback: (Int, Any?) -> Unit) {

    }
}

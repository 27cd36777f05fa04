/*
 * Fetches one corporate app's admin detail by passing the request's appid to OpenApiManager.
 * AppDetailCallback then routes the reply to either the success lambda or the error lambda.
 */
package unnamed

class AdminAppDetailRepository : RequestCallback2<AppDetailRequest, AppDetailRsp> {
    override fun sendRequest(
        req: AppDetailRequest,
        callback: Function1<AppDetailRsp, Unit>,
        errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit
    ) {
        OpenApiManager.getInstance().GetAdminOneCorpAppDetail(
            req.appid,
            AppDetailCallback(
                callback,
                errorCallback
            )
        )
    }
}

/*
 * Implements ApiReporter by passing every argument unchanged to the object that
 * JsApiProvider.getJsApi() returns, looked up afresh on each report call.
 */
package unnamed

/**
 * 将 api 上报转发给 JsApiProvider 提供的实现
 */
class ApiReporter2 : ApiReporter {
    override fun reportApi(
        appId: String,
        methodName: String,
        startTime: Long,
        runtime: Float,
        from: Int,
        ret: Int
    ) {
        JsApiProvider.getJsApi().reportApi(appId, methodName, startTime, runtime, from, ret)
    }

    override fun reportApiJsSdk(appId: String?, methodName: String?, startTime: Long, ret: Int) {
        JsApiProvider.getJsApi().reportApiJsSdk(appId, methodName, startTime, ret)
    }
}

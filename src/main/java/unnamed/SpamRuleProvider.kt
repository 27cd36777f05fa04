package unnamed

/**
 * reportApi takes non-null app and method names; reportApiJsSdk accepts nulls.
 */
interface SpamRuleProvider {
    fun reportApi(appId: String, methodName: String, startTime: Long, runtime: Float, from: Int, ret: Int)

    fun reportApiJsSdk(appId: String?, methodName: String?, startTime: Long, ret: Int)
}

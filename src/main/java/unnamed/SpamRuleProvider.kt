package unnamed

/** The api reporter that StateHolder holds and ApiReporter2 implements, under the name they give it. */
typealias ApiReporter = SpamRuleProvider

/**
 * reportApi takes non-null app and method names; reportApiJsSdk accepts nulls.
 */
interface SpamRuleProvider {
    fun reportApi(appId: String, methodName: String, startTime: Long, runtime: Float, from: Int, ret: Int)

    fun reportApiJsSdk(appId: String?, methodName: String?, startTime: Long, ret: Int)
}

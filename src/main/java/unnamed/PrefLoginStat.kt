/*
 * Callers set four timestamps here, and the getter returns the SDK load span plus the login span.
 * All values start at 0, so any unset pair distorts the total.
 */
package unnamed

/**
 * SDK加载+登录耗时统计
 *1. SDK加载开始~SDK加载结束 1.0  SDK加载时间
 *2. 登录开始 ~ 登录结束 2.0
 *3.  SDK加载+登录耗时 = 1.0 + 2.0
 *
 */
object PrefLoginStat {
    private var sdkLoadStart: Long = 0
    private var sdkLoadEnd: Long = 0
    private var loginStart: Long = 0
    private var loginEnd: Long = 0

    fun getLoadSDKAndLoginTime(): Long{
        LogUtil.E("TMAccount.PrefLoginStat", "loadSDKAndLoginTime [${sdkLoadStart}, ${sdkLoadEnd}], ${sdkLoadEnd - sdkLoadStart}")
        LogUtil.E("TMAccount.PrefLoginStat", "loadSDKAndLoginTime [${loginStart}, ${loginEnd}], ${loginEnd - loginStart}")
        // For example, load 100→250 and login 300→700 give 150 + 400 = 550.
        return (sdkLoadEnd - sdkLoadStart) + (loginEnd - loginStart)
    }
    fun setLoginEnd(v: Long) {
        loginEnd = v
    }

    fun setLoginStart(v: Long) {
        loginStart = v
    }

    fun setSdkLoadEnd(v: Long) {
        sdkLoadEnd = v
    }

    fun setSdkLoadStart(v: Long) {
        sdkLoadStart = v
    }
}

/*
 * Holds the authentication result codes and the WeChat, QQ and WeWork login settings, and picks
 * WeWork values by the running app's package name. The package name is read lazily from AppGlobals
 * and compared with two fixed names to decide production or dev. The WeChat app id is read from
 * the manifest meta-data on every access through getMetaData. The WeWork agent id is derived from
 * a scheme string through getWeworkAgentId.
 */
package com.tencent.wemeet.sdk.auth

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.common.utils.WwUtil

object AuthConstants {
    const val CODE_SUCCESS = 0
    const val CODE_FAIL = -1

    // 鉴权返回code
    const val CODE_ERROR = 1
    const val CODE_AUTH_SUCCESS = 0
    const val CODE_AUTH_FAILED = 1
    const val CODE_AUTH_CANCEL = 2
    const val CODE_AUTH_NOT_INSTALL = 3
    val ERR_INVALID_SESSION = 630001

    // login接口返回的业务结果码值
    val CODE_CANCEL = 102
    val CODE_AUTH_EXPIRE = 8
    val CODE_AUTH_INVALID_CALL = 6
    // 当前第三方APP不支持使用此方式登录
    val CODE_AUTH_3RD_APP_NOT_INSTATLLED = 103
    // 当前用户不属于该第三方APP支持的用户范围
    val CODE_AUTH_USER_NOT_IN_3RD_APP_RANGE = 104
    // 当前第三方APP版本过低不支持此种登录方式
    val CODE_VERSION_NOT_SUPPORT = 105
    // 当前手机未安装第三方授权方APP
    val CODE_NOT_INSTALL = 106

    val AUTH_WECHAT_APPID: String
        get() = getMetaData(WwUtil.APPLICATION_CONTEXT, "WECHAT_APP_ID") ?: ""
    val AUTH_QQ_APP_ID = "YOUR_QQ_APP_ID"

    // debug包环境Schme
    val AUTH_WEWORK_SCHEME_PRE_ENV = "wwauth3rdYOUR_DEV_CORP_ID"

    val AUTH_WEWORK_AGENT_ID: String
        get() = when {
            isAppProduction() -> getWeworkAgentId("wwauth3rdYOUR_WEWORK_CORP_ID")
            isAppDev -> getWeworkAgentId("wwauth3rdYOUR_DEV_CORP_ID")
            else -> ""
        }

    var AUTH_WEWORK_ENTERPRISE_ID: String = "YOUR_WEWORK_CORP_ID"
    var AUTH_WEWORK_SCHEMA: String = "wwauth3rdYOUR_WEWORK_CORP_ID"

    const val AUTH_WEWORK_STATE_TEXT_LENGTH = 16
    const val AUTH_WEWORK_STATE = "wwapitest"

    private val appPackageName by lazy { AppGlobals.getApplication().packageName }

    /**
     * Initialised during object construction, so it forces the lazy package-name lookup the first
     * time AuthConstants is touched.
     */
    private val isAppDev = appPackageName == "com.tencent.wemeet.dev"

    fun isAppProduction() = appPackageName == "com.tencent.wework"

    // agent id 为 "1" 加上 scheme 的末 6 位
    internal fun getWeworkAgentId(weWorkScheme: String): String {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "getWeworkAgentId = 1${weWorkScheme.substring(weWorkScheme.length - 6)}",
            null, "unknown_file", "unknown_method", 0
        )
        return "1${weWorkScheme.substring(weWorkScheme.length - 6)}"
    }

    internal fun getMetaData(context: Context, metaKeyName: String?): String? {
        val pm = context.packageManager
        var metaDat: String? = null
        try {
            // 128 is the PackageManager GET_META_DATA flag; without it metaData would be null.
            pm.getApplicationInfo(context.packageName, 128).let {
                metaDat = it.metaData?.getString(metaKeyName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is only printed, and the method then returns null.
            e.printStackTrace()
        }
        return metaDat
    }
}

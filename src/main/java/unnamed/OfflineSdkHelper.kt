/*
 * Passes the offline document SDK's login state between components through Intent extras.
 * putOfflineExtras writes the uin, user agent, cookies, pad flag and main domain from the current
 * SDK. setupOfflineSdk reads the same keys and logs the account in, so the two methods must agree
 * on key names.
 */
package unnamed

import android.content.Intent
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.UserInfoManager
import com.tencent.tdocsdk.web.DomainManager
import org.json.JSONObject

internal object OfflineSdkHelper {

    fun setupOfflineSdk(intent: Intent) {
        val sdk = OfflineSDK
        // A non-empty uid means the SDK is already logged in, so the extras are ignored.
        if (sdk.uid.isNotEmpty()) return

        val uin = intent.getStringExtra("arg_uin")
        val domain = intent.getStringExtra("arg_domain")
        OfflineSDK.logger.i(
            "tdocOfflineSdk_" + getClassTag(this),
            "offline sdk not setup, do setup for uin:$uin"
        )
        val cookies =
            intent.getStringArrayExtra("arg_cookies").map {
                val jsonObject = JSONObject(it)
                JsonConverter.jsonToMap(jsonObject) as Map<String, String>
            }
        sdk.coreAPI.onAccountLogin(
            domain,
            uin,
            cookies,
            intent.getStringExtra("arg_ua")!!,
            intent.getBooleanExtra("arg_is_pad", false),
            initWebViewServiceConfig = 2
        )
    }

    fun putOfflineExtras(intent: Intent) {
        val sdk = OfflineSDK
        intent.putExtra("arg_uin", sdk.uid)
        intent.putExtra("arg_ua", sdk.getManager(UserInfoManager::class.java).defaultUA)
        val cookies = sdk.getManager(UserInfoManager::class.java).defaultCookies.map {
            JSONObject(it).toString()
        }.toTypedArray()
        intent.putExtra("arg_cookies", cookies)
        intent.putExtra("arg_is_pad", sdk.isPad)
        intent.putExtra("arg_domain", sdk.getManager(DomainManager::class.java).mainDomain)
    }
}

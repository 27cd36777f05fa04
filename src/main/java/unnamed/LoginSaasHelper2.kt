/*
 * Gathers login-state checks built on FeatureSwitch: whether this is a saas login, whether saas is
 * enabled on top of it, the package check behind isWeChatInstalled, and whether the login account
 * matches the current profile. It also opens a conversation from an intent once the saas login
 * check passes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.loginsaas.api.LoginSaasParm

internal object LoginSaasHelper2 {

    private const val LOG_TAG = "LoginSaasHelper"
    
    /**
     * 判断是否是saas登录
     */
    @JvmStatic
    val isSaasLogin: Boolean
        get() {
            val result = FeatureSwitch.isSaasLogin()
            // A mismatch with the profile user is only logged; the switch value is returned
            // unchanged.
            if (result && !isSameUserAsProfile) {
                Logger3.log(LOG_TAG, "isSaasLogin err, login but not same user")
            }
            return result
        }

    @JvmStatic
    val isNonSaasLogin: Boolean
        get() = isSaasLogin && !FeatureSwitch.isSaasEnabled()

    @JvmStatic
    fun isSaasLoginEnabled(): Boolean = isSaasLogin && FeatureSwitch.isSaasEnabled()

    @JvmStatic
    val isWeChatInstalled: Boolean
        get() {
            return ShareHelper2.isAvailable() && PackageReporter.checkAndReport("com.tencent.mm")
        }

    /**
     * 根据 intent 中的会话 id，经 saas 登录检查后打开对应会话
     */
    @JvmStatic
    fun openConversationFromIntent(activity: Activity, intent: Intent?) {
        // A null intent, a missing extra (read as 0) or a non-positive id does nothing. The
        // activity opens only when the login check reports code 0.
        intent?.getLongExtra("extra_key_out_conversation_id", 0)?.takeIf { it > 0 }?.also { conversationId ->
            SaasLoginManager.get().checkSaasLoginWithSence(activity, 1004, object : SaasLoginCallback{
                override fun onResult(code: Int, subCode: Int, reason: String?, loginSaasParm: LoginSaasParm?) {
                    if (code == 0) {
                        activity.startActivity(MessageManager.get().getStartIntent_MessageListActivity(conversationId))
                    }
                }

            })
        }
    }

    /**
     * 判断当前主账号和主profile登录用户是否相同
     */
    @JvmStatic
    val isSameUserAsProfile: Boolean
        get() {
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val account = AccountProvider.get()
            val loginUser = account.getLoginUser()
            // Returns false when either the profile or the login user is null; otherwise it
            // compares the profile vid with the login user's saas vid.
            return (profile != null && loginUser != null && profile.vid() == loginUser.getSaasVid())
        }
}

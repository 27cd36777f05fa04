/*
 * Runs a SaaS login for the current account and checks that the SaaS profile's vid agrees with the
 * saasVid stored on the local login user. loginSaas first gets bit flags from checkSaaSAuthState,
 * then switches to the first corp's vid, records the attempt in loginingVidParm and calls
 * LoginService.LoginSaas. On success, checkRelationship compares the vids; on a failure or a
 * mismatch, tryRetryAutoLogin may log out and retry a half login. loginingVidParm is shared across
 * these calls and is reset after success following the vid check, or when no retry is left.
 */
package com.tencent.wework.loginsaas.impl

import androidx.annotation.MainThread
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.logic.GrandProfileService
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback
import com.tencent.weworklocal.foundation.logic.GlobalScopeForLocal
import com.tencent.weworklocal.foundation.logic.LoginService
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.suspendCoroutine
import unnamed.AccountProvider
import unnamed.LoginSaasHelper2
import unnamed.LoginSaasManager2
import unnamed.LoginResultCallback
import unnamed.LoginSaasNotifier
import unnamed.Logger3
import unnamed.UserManagerProvider

/**
 * 管理saas授权 的vid 相关逻辑
 */
object LoginSaasVidManager {

    /**
     * 正在登陆的快照，登陆结束后重置
     */
    private var loginingVidParm = LoginingVidParm()

    /**
     * 授权时需要检查的vid关系
     * @return <2> 流程结束，<4> 正在重试授权，<0> 流程结束且失败已回调
     */
    private suspend fun checkRelationship(parm: LoginSaasParm, resultCallback: LoginResultCallback?): Int {
        // 2 is kept when the vids agree or cannot be compared, so the caller reports success.
        var result = 2
        // 本地用户saasVid为0时，需要刷新本地用户
        val loginUser = AccountProvider.getAccount().loginUser
        // A saasVid of 0 triggers a refresh of the user. A missing user or a failed refresh gives
        // 0; for example, a stored 0 that refreshes to 123 gives 123.
        val local2SaasVid = (if (loginUser != null && loginUser.saasVid == 0L) refreshUserSaasVid(loginUser) else loginUser?.saasVid) ?: 0L
        val saasVid = Application.getInstance().GetProfileManager().GetCurrentProfile()?.vid() ?: 0L
        Logger3.infoWithForward("LoginSaasVidManager", "checkRelationship local2SaasVid:$local2SaasVid, saasVid:${saasVid}")
        // A local value of 0 skips the check. Local 123 against profile 456 goes to a retry, while
        // local 0 against profile 456 passes.
        if (local2SaasVid > 0 && local2SaasVid != saasVid) {
            // 如果移动端管理上有匹配vid的用户，pb层的vid就必须和移动端管理的一致
            Logger3.errorWithForward("LoginSaasVidManager", "checkRelationship vid不一致")
            // Returns 4 when a retry was started, whose outcome reaches resultCallback through
            // RetryAutoLoginCallback, or 2 once failure has been reported.
            result = tryRetryAutoLogin(parm, resultCallback)
            if (result and 2 > 0) {
                // No retry was made and the failure has been reported, so the flow ends here.
                loginingVidParm.reset()
                // Turning 2 into 0 stops the caller in loginSaas from also reporting success.
                result = 0
            }
        }

        return result
    }

    /**
     * 检查当前saas授权状态
     */
    fun checkSaaSAuthState(parm: LoginSaasParm) : Int {
        // The result is a set of bit flags read by loginSaas: 2 already authorized, 1 log out the
        // vid account, 4 authorize again, 8 log out the gid account and auto login again. 5 is 4|1
        // and 9 is 8|1.
        val saasProfile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val localLoginUser = AccountProvider.getAccount().loginUser
        var gid = Application.getInstance().GetProfileManager().GetGrandProfileService().GetLoginState()
        var vid = saasProfile.state
        val isRecovery = parm.authType == 4
        // When the vids differ, it is still the same user if the local vid recorded by the login
        // in progress equals the local user's remoteId. After reset, that recorded value is 0.
        var isSameUser = if (saasProfile.vid() != localLoginUser?.saasVid) {
            // 通过本地用户和登陆中记录的vid判断是否同一个用户
            loginingVidParm.localVid == localLoginUser?.remoteId
        } else {
            true
        }
        Logger3.infoWithForward(
            "LoginSaasVidManager",
            "checkSaaSAuthState isSameUser:$isSameUser",
            "saasProfileVid:${saasProfile.vid()}",
            "localLoginUser saasVid:${localLoginUser?.saasVid}",
            "localLoginUser:[localVid:${localLoginUser?.remoteId},corpId:${localLoginUser?.corpId},name:${localLoginUser?.name},corp:${localLoginUser?.corpName}]",
            "loginingVidParm:$loginingVidParm",
            "vidloginstate:$vid",
            "gidLoginState:$gid",
            "isRecovery:$isRecovery"
        )
        // Recovery with gid state 1 and a different user gives 9, so loginSaas logs out the vid
        // and then restarts auto login after a gid logout.
        if (isRecovery && gid == 1 && !isSameUser) {
            Logger3.errorWithForward("LoginSaasVidManager", "checkSaaSAuthState 如果是恢复登录态,且gid在登录态且saas vid不一致,需要退出gid账号，并重新执行autologin")
            return 9
        }
        // A vid state of 1 counts as finished only for the same user in a half login while a
        // non-SaaS login is active; every other case logs out and authorizes again.
        return if (vid == 1) {
            if (isSameUser && LoginSaasHelper2.isNonSaasLogin && parm.isHalfLogin) {
                2
            } else {
                5
            }
        } else if (loginingVidParm.authType == SaaSAuthtype.SaaSAuthtypeNone) {
            // No attempt is recorded, so authorize without logging out first.
            4
        } else if (loginingVidParm.authing && loginingVidParm.authType == SaaSAuthtype.SaaSAuthtypeFull && isSameUser) {
            // A full authorization that is already running for the same user is not started a
            // second time.
            2
        } else {
            // For example, a half authorization in progress logs out the vid and starts again.
            5
        }
    }

    /**
     * 当且仅当 [LoginResultCallback.onResult] errCode == 0 时授权成功
     */
    @MainThread
    fun loginSaas(parm: LoginSaasParm, resultCallback: LoginResultCallback?) {
        val saasAuthResult = LoginSaasVidManager.checkSaaSAuthState(parm)
        Logger3.infoWithForward("LoginSaasVidManager", "loginSaas checkSaaSAuthState ret saasAuthResult:", saasAuthResult)

        // The order matters. 2 returns at once. 5 logs out the vid and falls through to login. 9
        // logs out the vid, then hits flag 8 below and returns.
        if (saasAuthResult and 2 > 0) {
            Logger3.infoWithForward("LoginSaasVidManager", "loginSaas 命中CheckSaaSAuthResultFinish，无需再次进行登录流程")
            resultCallback?.onResult(0, "loginSaas succ, already login")
            return
        } else if (saasAuthResult and 1 > 0) {
            Logger3.infoWithForward("LoginSaasVidManager", "loginSaas 命中CheckSaaSAuthResultLogout，只需要退出vid账号")
            LoginService.getService().LogoutSaas(0, false, null)
        }

        if (saasAuthResult and 8 > 0) {
            Logger3.infoWithForward("LoginSaasVidManager", "loginSaas 命中CheckSaaSAuthResultReAutoLogin，退出gid账号，并重新执行自动授权")
            LoginSaasVidManager.autoLoginAfterLogout()
            return
        }

        // Profile 0 unloads the half-login profile. halfLogin2RealLogin lets the failure path
        // restore the half login.
        if (!parm.isHalfLogin && LoginSaasHelper2.isSaasLoginEnabled()) {
            // 半登录->完整登录时先卸载当前profile
            Logger3.infoWithForward("LoginSaasVidManager", "loginSaas, : 半登录->完整登录，需要profile unload一次")
            Application.getInstance().GetProfileManager().GetGrandProfileService().ChangeCurrentProfile(0)
            Application.getInstance().GetProfileManager().RefreshCurrentProfile()
            parm.halfLogin2RealLogin = true
        }

        val corpInfoList = GrandProfileService.getService().GetCorpInfoList()

        // Only the first corp's vid is used. A missing list or a vid of 0 reports code 2 before
        // loginingVidParm is set.
        val saasVid = (corpInfoList?.corps?.getOrNull(0)?.vid?.toLong() ?: 0L).takeIf {
            it != 0L
        } ?: run {
            Logger3.warnWithForward("LoginSaasVidManager", "loginSaas err, saasVid == null or 0L")
            resultCallback?.onResult(2, "loginSaas fail")
            return
        }
        // 有vid的时候预先切过去
        Application.getInstance().GetProfileManager().GetGrandProfileService().ChangeCurrentProfile(saasVid)
        Application.getInstance().GetProfileManager().RefreshCurrentProfile()

        // 切换后重置corp信息
        if (AccountProvider.getAccount().isProfileExist()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().resetCorpInfo()
        }

        // vid登录复用GID账号的PadLoginSelf策略
        val padLoginSelf = LoginService.getService().getPadLoginSelf()
        Logger3.infoWithForward("LoginSaasVidManager", "loginSaas, saasVid: $saasVid", "padLoginSelf:$padLoginSelf")
        LoginService.getService().SetIpadLoginSelfForSaas(padLoginSelf)

        // 记录正在登陆的状态
        loginingVidParm.authing = true
        // This is recorded before LoginSaas starts so that checkSaaSAuthState and
        // tryRetryAutoLogin see the attempt. retryCount is not cleared here, so retries add up
        // until reset.
        loginingVidParm.authType = if (parm.isHalfLogin) SaaSAuthtype.SaaSAuthtypeHalf else SaaSAuthtype.SaaSAuthtypeFull
        loginingVidParm.localVid = AccountProvider.getAccount().vid


        // 发起saas授权
        LoginService.getService().LoginSaas("", "", parm.isHalfLogin, object : ICommonLoginCallback {
            override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: String?) {
                Logger3.infoWithForward("LoginSaasVidManager", "LoginSaas, serverCode: $serverCode, localCode: $localCode, step: $step, errMsg: $errMsg")
                if (serverCode == 0 && localCode == 0) {
                    // checkRelationship may suspend while it refreshes the user, so it runs in a
                    // coroutine on the main dispatcher.
                    GlobalScopeForLocal.launch(Dispatchers.Main) {
                        val ret = checkRelationship(parm, resultCallback)
                        // Only 2 means the vids matched. With 4 the retry reports its own result,
                        // and 0 means failure was already reported.
                        if (ret and 2 > 0) {
                            loginingVidParm.reset()
                            LoginSaasNotifier.notifyLoginSuccess(resultCallback, parm)
                        }
                    }
                } else {
                    // When this returns 2, tryRetryAutoLogin has already sent failure code 2 to
                    // resultCallback.
                    val ret = tryRetryAutoLogin(parm, resultCallback)
                    if (ret and 2 > 0) {
                        loginingVidParm.reset()
                        // A failed half-to-full upgrade has already unloaded the half-login
                        // profile, so auto login restores it.
                        if (parm.halfLogin2RealLogin) {
                            Logger3.warnWithForward("LoginSaasVidManager", "loginSaas 主动授权失败了，且先前已有半登录态，恢复半登录")
                            autoLoginAfterLogout()
                        }
                    }
                }
            }
        })
    }

    /**
     * Auto login restarts with no result callback, so its outcome never reaches the caller of
     * loginSaas.
     */
    private fun autoLoginAfterLogout() {
        AccountProvider.getAccount().grandProfileLogout()
        val parm = LoginSaasParm(4, 1, true)
        LoginSaasManager2.getInstance().autoLoginSaasWithoutPhone(parm, null)
    }

    /**
     * A retry happens only when both the request and the recorded attempt are half logins.
     * retryCount 0, 1 and 2 each retry; at 3 the failure is reported.
     */
    private fun tryRetryAutoLogin(parm: LoginSaasParm, resultCallback: LoginResultCallback?) : Int {
        if (parm.isHalfLogin && loginingVidParm.authType == SaaSAuthtype.SaaSAuthtypeHalf && loginingVidParm.retryCount < 3) {
            // 半登陆的情况下，直接重试
            loginingVidParm.retryCount++
            Logger3.errorWithForward("LoginSaasVidManager", "tryRetryAutoLogin hit，开始重试自动登录，retryCount:${loginingVidParm.retryCount}")
            AccountProvider.getAccount().grandProfileLogout()
            LoginSaasManager2.getInstance().autoLoginSaasWithoutPhone(parm, RetryAutoLoginCallback(resultCallback))
            return 4
        } else {
            Logger3.errorWithForward("LoginSaasVidManager", "tryRetryAutoLogin not hit, parm:$parm, loginingVidParm:$loginingVidParm")
            resultCallback?.onResult(2, "login failed after try retry")
        }
        return 2
    }

    /**
     * Suspends until RefreshUserCallback resumes it with the refreshed saasVid, or with 0 when the
     * refresh fails or returns no user.
     */
    private suspend fun refreshUserSaasVid(user: User) = suspendCoroutine<Long> { continuation ->
        UserManagerProvider.getUserManager().refreshUserByIdWithScene(user, UserSceneType(4, 0L), RefreshUserCallback(continuation))
    }

    /**
     * saas登录态
     */
    enum class SaaSAuthtype {
        /**
         * 登录态为空
         */
        SaaSAuthtypeNone,
        /**
         * 半登录态
         */
        SaaSAuthtypeHalf,
        /**
         * 完整登录态
         */
        SaaSAuthtypeFull,
    }

    /**
     * 正在登陆的快照
     */
    class LoginingVidParm {
        /**
         * 正在登陆中
         */
        var authing = false
        /**
         * 登陆中对应的本地用户vid
         */
        var localVid = 0L

        /**
         * None means no attempt is recorded, which checkSaaSAuthState maps to 4; loginSaas sets
         * Half or Full.
         */
        var authType = SaaSAuthtype.SaaSAuthtypeNone

        /**
         * 自动登录重试次数
         */
        var retryCount = 0

        /**
         * Clearing retryCount lets the next flow have three retries again.
         */
        fun reset() {
            authing = false
            localVid = 0
            authType = SaaSAuthtype.SaaSAuthtypeNone
            retryCount = 0
        }

        override fun toString(): String {
            return "LoginingVidParm[authing:$authing, localVid:$localVid, authType:$authType, retryCount:$retryCount]"
        }
    }
}

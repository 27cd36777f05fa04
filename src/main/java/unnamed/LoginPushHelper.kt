/*
 * Builds the intent for a fake "attract login" mail push and schedules showing or closing the
 * license and protocol screen. buildFakeMailIntent starts a background refresh of the agent
 * config, takes the action from the push's remoteId and, for the continue-open action, cuts a URL
 * out of the abstract. startProtocolLicense and cancelProtocolLicense each remove the other's
 * pending task before posting their own with a 500 ms delay, so the later call wins. When the
 * screen cannot be shown yet, lifecycleCallback is registered and opens it on a later activity
 * resume. Registered listeners receive pushed URLs through posted runnables.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import com.google.gson.JsonObject
import com.tencent.qqmail.account.VidCgiManager
import com.tencent.qqmail.account.activity.LoginAgentProtocolActivity
import com.tencent.qqmail.account.activity.LoginLicenseActivity
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wework.common.utils.WwUtil
import io.reactivex.Observable

object LoginPushHelper {

    private const val TAG = "LoginPushHelper"

    /**
     * Push action names; FAKE_ATTRACT_LOGIN is also the remoteId prefix that marks a fake push.
     */
    private const val FAKE_ATTRACT_LOGIN = "fake_attract_login"
    private const val ALIAS_PUSH = "aliaspush"
    private const val ALL_MEMBER_PUSH = "allmemberpush"
    private const val CONTINUE_OPEN_MAIL = "continue_open_wxwork_mail"
    private const val TRANSFER_MAIL = "transfermail"
    private const val GUESS_ALIAS_PUSH = "guessaliaspush"

    fun getAliasPushAction() = ALIAS_PUSH

    fun getGuessAliasPushAction() = GUESS_ALIAS_PUSH

    fun getAllMemberPushAction() = ALL_MEMBER_PUSH

    fun getContinueOpenMailAction() = CONTINUE_OPEN_MAIL

    fun getTransferMailAction() = TRANSFER_MAIL

    fun getFakeAttractLoginAction() = FAKE_ATTRACT_LOGIN

    @SuppressLint("CheckResult")
    fun buildFakeMailIntent(
        remoteId: String,
        subject: String,
        sendNick: String,
        sendAddr: String,
        abstract: String,
        account: Account?
    ): Intent {
        // Fire-and-forget refresh whose result is only logged; the intent is returned without
        // waiting for it.
        ThreadUtil.post(Runnable {
            Observable.just(0)
                .flatMap { VidCgiManager.refreshAgentConfigAndTip() }
                .subscribe({
                    QMLog.log(
                        Log.INFO,
                        TAG,
                        "handleFakeAttractLoginPush success " + it
                    )
                }, {
                    QMLog.log(
                        Log.INFO,
                        TAG,
                        "handleFakeAttractLoginPush error $it"
                    )
                })
        })
        var action = ""
        // Example: "fake_attract_login*transfermail" splits into two segments, giving action
        // "transfermail"; a remoteId with no "*" yields one segment and no action.
        val segments = if (remoteId.startsWith(FAKE_ATTRACT_LOGIN)) {
            remoteId.split("*")
        } else emptyList()
        if (remoteId.startsWith(FAKE_ATTRACT_LOGIN) && segments.size >= 2) {
            action = segments[1]
        }
        QMLog.log(Log.INFO, TAG, " handleFakeMailPush with action $action")
        // Falls back to the default mail account's id when no account is given.
        val pushIntent = LoginAgentProtocolActivity.newFakeMailPushIntent(
            account?.id ?: QMSettingManager.sharedInstance().defaultMailAccountID,
            FAKE_ATTRACT_LOGIN
        )
        if (action.isNotEmpty()) {
            pushIntent.putExtra("action", action)
            if (action == CONTINUE_OPEN_MAIL) {
                // 截取 "https://" 起至 "*" 之前的部分
                val url =
                    abstract.substring(abstract.indexOf("https://"))
                        .let { it.substring(0, it.indexOf("*")) }
                QMLog.log(Log.INFO, TAG, " continue configure domain with push $url")
                pushIntent.putExtra("url", url)
            }
        }
        return pushIntent
    }

    interface Listener {
        fun onPushUrl(url: String)
    }

    /**
     * A listener added twice is notified twice; remove drops one occurrence per call.
     */
    private val listeners = mutableListOf<Listener>()

    fun removeListener(runnable: Listener) {
        listeners.remove(runnable)
    }

    fun addListener(runnable: Listener) {
        listeners.add(runnable)
    }

    /**
     * Each listener gets its own posted runnable instead of being called on the notifying thread.
     */
    fun notifyListeners(mailUrl: String) {
        listeners.forEach {
            ThreadUtil.post(Runnable { it.onPushUrl(mailUrl) })
        }
    }

    fun startProtocolLicense() {
        QMLog.log(Log.INFO, TAG, "startProtocolLicense ")
        // Removing the pending cancel first means a start that follows a cancel within 500 ms
        // overrides it.
        ThreadUtil.removeCallbacks(cancelLicenseTask)
        ThreadUtil.postDelayed(showLicenseTask, 500L)
    }

    /**
     * 取消展示协议页任务
     */
    fun cancelProtocolLicense() {
        QMLog.log(Log.INFO, TAG, "cancelProtocolLicense ")
        // Removes a pending show so that a cancel that follows a start within 500 ms keeps the
        // screen from opening.
        ThreadUtil.removeCallbacks(showLicenseTask)
        ThreadUtil.postDelayed(cancelLicenseTask, 500L)
    }

    private val showLicenseTask = Runnable {
        // In the background the screen is deferred until an activity resumes, through
        // lifecycleCallback.
        if (ActivityStackManager2.get().isBackground) {
            QMLog.log(Log.INFO, TAG, " app in backgroud ,wait")
            (WwUtil.APPLICATION_CONTEXT as Application).registerActivityLifecycleCallbacks(
                lifecycleCallback
            )
        } else {
            val topActivity = ActivityStackManager2.get().topActivity
            QMLog.log(Log.INFO, TAG, " app in foreground $topActivity")
            if (topActivity is LoginLicenseActivity) {
                // 正在展示 直接返回
                return@Runnable
            } else if (!AccountProvider.get().isPwdActivity(topActivity)) {
                // Prefers the first account that needs the license or protocol step, otherwise the
                // main account.
                val fetchAccount = AccountManager.shareInstance().accountList
                    .firstOrNull { it.isLicenseTarget() || it.isProtocolTarget() }
                val accountId =
                    fetchAccount?.id ?: AccountManager.shareInstance().accountList.mainAccountId
                WwUtil.startActivity(LoginLicenseActivity.newIntent(WwUtil.APPLICATION_CONTEXT, accountId))
            } else {
                (WwUtil.APPLICATION_CONTEXT as Application).registerActivityLifecycleCallbacks(
                    lifecycleCallback
                )
            }
        }
    }

    private val cancelLicenseTask = Runnable {
        val topActivity = WwUtil.getTopActivity()
        QMLog.log(Log.INFO, TAG, "cancelProtocolLicense topActivity=$topActivity")
        // Finishes the screen directly when it is on top; otherwise asks ActivityTracker to finish
        // any LoginLicenseActivity instance.
        if (topActivity is LoginLicenseActivity) {
            topActivity.finish()
        } else {
            ActivityTracker.getInstance().finishActivity(LoginLicenseActivity::class.java)
        }
    }

    /**
     * Besides sending the command, clears the PC-sync tip and sync-status flags for the account at
     * index 0.
     */
    fun sendUpgradeApprove() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("command", "upgrade_approve")
        val command = jsonObject.toString()
        MessageManager.get().sendMsgByMailPlugin(WwUtil.APPLICATION_CONTEXT, command)
        QMSettingManager.sharedInstance()
            .setShowPcSyncEmailTips(AccountManager.shareInstance().getAccountIdAt(0).toLong(), false)
        QMSettingManager.sharedInstance()
            .setNeedSyncPcStatus(AccountManager.shareInstance().getAccountIdAt(0).toLong(), false)
    }

    fun sendUpgradeRefuse() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("command", "upgrade_refuse")
        val command = jsonObject.toString()
        MessageManager.get().sendMsgByMailPlugin(WwUtil.APPLICATION_CONTEXT, command)
    }

    /**
     * Stays registered while password screens resume, opens LoginLicenseActivity on any other
     * resume, and unregisters once that activity itself resumes.
     */
    val lifecycleCallback = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            QMLog.log(Log.INFO, TAG, "onActivityResumed " + activity)
            if (AccountProvider.get().isPwdActivity(activity)) {
                // 登录界面 什么都不做
            } else if (activity is LoginLicenseActivity) {
                // 已经展示，不需要再次展示
                unregisterLifecycleCallback()
            } else {
                val fetchAccount = AccountManager.shareInstance().accountList
                    .firstOrNull { it.isLicenseTarget() || it.isProtocolTarget() }
                val accountId =
                    fetchAccount?.id
                        ?: AccountManager.shareInstance().accountList.mainAccountId
                WwUtil.startActivity(LoginLicenseActivity.newIntent(WwUtil.APPLICATION_CONTEXT, accountId))
            }
        }
    }

    private fun unregisterLifecycleCallback() {
        (WwUtil.APPLICATION_CONTEXT as Application).unregisterActivityLifecycleCallbacks(
            lifecycleCallback
        )
    }
}

/**
 * The account whose mail waits for the user's agreement to sync to the PC (LoginLicenseActivity);
 * agreeing clears the flag (sendUpgradeApprove).
 */
private fun Account.isLicenseTarget(): Boolean =
    QMSettingManager.sharedInstance().isNeedSyncPcStatus(id.toLong())

/**
 * A trial mailbox on neither the agent nor the cloud protocol whose guide to the agent protocol is
 * on, as the account page decides to offer LoginAgentProtocolActivity.
 */
private fun Account.isProtocolTarget(): Boolean =
    agentProtocol == 0 && !isCloudProtocol() && com.tencent.qqmail.protocol.MailUtil.isProbationalMail(email) &&
        QMSettingManager.sharedInstance().getAgentProtocolGuideType(this) > 0

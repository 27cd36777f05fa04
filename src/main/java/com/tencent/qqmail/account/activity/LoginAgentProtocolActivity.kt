/*
 * Decides, from the launch intent's extras, whether to show an agent-protocol guide and which one,
 * or to close at once. The companion's factory methods put the account id, source and optional
 * email, fake mail id or OAuth flag into the intent. onCreate calls initFragment, which copies
 * these into fields and runs early-exit checks by source. Push launches also report click
 * statistics keyed by the push action. It then commits one fragment into the container. onFinish
 * reads the stored source to switch to the mail plugin tab after push or schema launches.
 */
package com.tencent.qqmail.account.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qqmail.account.fragment.AgentProtocolGuideFragment
import com.tencent.qqmail.account.fragment.NewCorpAgentGuideFragment
import com.tencent.qqmail.account.fragment.ProtocolFragment
import com.tencent.qqmail.account.fragment.QQLoginHelper
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic
import unnamed.ActivityLaunchArgs
import unnamed.ActivityStackManager2
import unnamed.ActivityTracker2
import unnamed.AccountManager2
import unnamed.IdRes12
import unnamed.LoginPushHelper
import unnamed.MailPluginManager
import unnamed.OldPluginHelper
import unnamed.OssStatHelper

class LoginAgentProtocolActivity : BaseFragmentActivity() {
    /**
     * Set by initFragment from the intent extras; from is read again later by
     * changeToMailPluginTab, so it has to be assigned before any finishPage call.
     */
    private var accountId = 0
    private var from = 0
    private var action = ""
    private var fakeMailId = ""
    private var email = ""

    override fun getFragmentContainerId(): Int {
        return IdRes12.fragment_container
    }

    override fun getActivityCount(): Int {
        return ActivityTracker2.shareInstance().getActivityCount()
    }

    /**
     * Acts only for push or schema launches, and only when the stack is not already on the mail
     * plugin tab; it starts a launch so the user ends up on that tab when this page closes.
     */
    private fun changeToMailPluginTab() {
        if (from == FROM_PUSH || from == FROM_SCHEMA) {
            if (!ActivityStackManager2.get().isMailPluginTab) {
                QMLog.log(4, "MailFragmentActivity", "changeToMailPluginTab")
                val launchArgs = ActivityLaunchArgs.create(false, false, 7)
                WwUtil.startActivity(launchArgs)
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        changeToMailPluginTab()
    }

    /**
     * Reads extras in a fixed order, runs the per-source checks that may call finishPage and
     * return, then picks and commits the fragment.
     */
    protected fun initFragment() {
        // Missing extras default to account id 0, empty strings, and source 1, which equals
        // FROM_FIRST_LOGIN.
        accountId = intent.getIntExtra(ARG_ACCOUNTID, 0)
        email = intent.getStringExtra(ARG_EMAIL) ?: ""
        // The fragment may be opened with a different source than the activity itself
        var fragmentFrom = intent.getIntExtra(ARG_FROM, 1)
        from = fragmentFrom
        fakeMailId = intent.getStringExtra(ARG_FAKEMAILID) ?: ""
        action = intent.getStringExtra(ARG_ACTION) ?: ""
        val accountList = AccountManager2.shareInstance()
        // This account is used by both agent-protocol guide type lookups below.
        val account = accountList.getVid(accountId)

        // Schema launch: when a cover page should be shown for the account, the page closes
        // without attaching any fragment.
        if (from == FROM_SCHEMA) {
            val isCoverPage = OldPluginHelper.shouldShowCoverPage(accountId)
            QMLog.log(4, TAG, "initFragment FROM_SCHEMA isCoverPage=${isCoverPage}")
            if (isCoverPage) {
                this@LoginAgentProtocolActivity.finishPage()
                return
            }
        } else if (from == FROM_PUSH) {
            // A push without a fake mail id takes the same cover-page check as a schema launch.
            if (fakeMailId.isNullOrEmpty()) {
                val isCoverPage = OldPluginHelper.shouldShowCoverPage(accountId)
                QMLog.log(4, TAG, "initFragment frompush isCoverPage=${isCoverPage}")
                if (isCoverPage) {
                    this@LoginAgentProtocolActivity.finishPage()
                    return
                }
            } else {
                // For the fake attract-login push, only the transfer-mail action can clear
                // finishActivity; every other action, including an empty one, leaves it true and
                // only picks which click statistic to report.
                if (fakeMailId == LoginPushHelper.getFakeAttractLoginAction()) {
                    var finishActivity = true
                    if (action.isNullOrEmpty()) {
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.Mail_top_colleague_push_click.name)
                    } else if (action == LoginPushHelper.getAliasPushAction()) {
                        OssStatHelper.reportItemDefault(
                                WeWorkOssDefine.MailTab_aliasNewMail_AppPush_click.name
                        )
                    } else if (action == LoginPushHelper.getAllMemberPushAction()) {
                        OssStatHelper.reportItemDefault(
                                WeWorkOssDefine.MailTab_AllNotification_AppPush_click.name
                        )
                    } else if (action == LoginPushHelper.getContinueOpenMailAction()) {
                        QMLog.log(
                                4,
                                TAG,
                                " receive push with action " + LoginPushHelper.getContinueOpenMailAction()
                        )
                        OssStatHelper.reportItemDefault(
                                WeWorkOssDefine.RegisterRecall_push_click.name
                        )
                    } else if (action == LoginPushHelper.getTransferMailAction()) {
                        // from stays FROM_PUSH (4), so the NewCorpAgentGuideFragment branch cannot
                        // be chosen; only the fragment receives source 9.
                        finishActivity = false
                        fragmentFrom = FROM_TRANSFER_MAIL
                        val account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
                        // Only a known, non-probational account keeps the page open
                        if (account == null || MailUtil.isProbationalMail(account.email)) {
                            finishActivity = true
                        }
                    } else if (action == LoginPushHelper.getGuessAliasPushAction()) {
                        OssStatHelper.reportItemDefault(
                                WeWorkOssDefine.MailTab_GuessAliasNewMail_AppPush_click.name
                        )
                    }
                    // Reported for every action, empty included, after the per-action statistic.
                    OssStatHelper.reportItemValue(WeWorkOssDefine.fakemail_push_click.name, action)
                    // No return here: the fragment is still attached and the URL below is still delivered
                    if (finishActivity) {
                        this@LoginAgentProtocolActivity.finishPage()
                    }
                } else {
                    // Any other fake mail id is marked read first; the page then closes early only
                    // when WeCom is off and the guide type is 1.
                    MailPluginManager.setFakeMailUnread(false, fakeMailId)
                    val useWeCom = QMSettingManager.sharedInstance().getUseWeCom(account)
                    val guideType = QMSettingManager.sharedInstance().getAgentProtocolGuideType(account)
                    QMLog.log(
                            4, TAG, "initFragment frompush useWeCom=" + useWeCom + " guidetype=" +
                            guideType + " "
                    )
                    if (!useWeCom && guideType == 1) {
                        this@LoginAgentProtocolActivity.finishPage()
                        return
                    }
                }
            }
        }
        // NewCorpAgentGuideFragment is chosen only for a first-login source with guide type 3 or
        // 4. Example: from = 1 with guide type 4 gives NewCorpAgentGuideFragment, while from = 4
        // always gives AgentProtocolGuideFragment. That fragment gets fragmentFrom, which differs
        // from from only in the transfer-mail case.
        val guideType =
            QMSettingManager.sharedInstance().getAgentProtocolGuideType(account)
        val fragment: ProtocolFragment =
            if (from == FROM_FIRST_LOGIN && (guideType == 4 || guideType == 3)) {
                NewCorpAgentGuideFragment(accountId, guideType)
            } else {
                AgentProtocolGuideFragment(
                    accountId,
                    email,
                    fragmentFrom,
                    intent.getBooleanExtra(ARG_USE_OAUTH, false)
                )
            }
        val transaction = supportFragmentManager.beginTransaction()
        // replace puts this fragment in place of whatever the container already holds; the tag is
        // the fragment's simple class name.
        transaction.replace(getFragmentContainerId(), fragment, fragment.javaClass.simpleName)
        transaction.commit()
        // Runs after the commit; listeners receive the URL extra, or an empty string when it is
        // absent.
        if (action == LoginPushHelper.getContinueOpenMailAction()) {
            LoginPushHelper.notifyListeners(intent.getStringExtra(ARG_URL) ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go through the base class first and are then passed on to QQLoginHelper.
        QQLoginHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
    }


    /**
     * The fake mail id, action and URL keys are public so other code can set them; the other keys
     * stay private.
     */
    companion object {
        private const val ARG_USE_OAUTH = "arg_use_oauth"
        private const val ARG_ACCOUNTID = "accountid"
        private const val ARG_EMAIL = "init_email"
        private const val ARG_FROM = "arg_from"
        const val ARG_FAKEMAILID = "fakemailid"
        const val ARG_ACTION = "action"
        const val ARG_URL = "url"

        /**
         * Source codes compared in initFragment; FROM_TRANSFER_MAIL is only ever handed to the
         * fragment, never stored in from.
         */
        private const val FROM_FIRST_LOGIN = 1
        private const val FROM_PUSH = 4
        private const val FROM_SCHEMA = 6
        private const val FROM_TRANSFER_MAIL = 9

        @JvmStatic
        fun newIntent(context: Context, accountId: Int, from: Int): Intent {
            val intent = Intent(context, LoginAgentProtocolActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            intent.putExtra(ARG_FROM, from)
            return intent
        }

        @JvmStatic
        fun newIntentWithEmail(
            context: Context,
            accountId: Int,
            email: String,
            from: Int
        ): Intent {
            val intent = Intent(context, LoginAgentProtocolActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            intent.putExtra(ARG_EMAIL, email)
            intent.putExtra(ARG_FROM, from)
            return intent
        }

        @JvmStatic
        fun newIntentWithEmailOauth(
            context: Context,
            accountId: Int,
            email: String,
            from: Int,
            useOauth: Boolean
        ): Intent {
            val intent = Intent(context, LoginAgentProtocolActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            intent.putExtra(ARG_EMAIL, email)
            intent.putExtra(ARG_FROM, from)
            intent.putExtra(ARG_USE_OAUTH, useOauth)
            return intent
        }

        /**
         * Uses the application context and sets no action extra; a null fakemailId becomes an
         * empty string, which sends initFragment down the cover-page check.
         */
        @JvmStatic fun newFakeMailPushIntent(accountId: Int, fakemailId: String?): Intent {
            val intent = Intent(WwUtil.appContext, LoginAgentProtocolActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            intent.putExtra(ARG_FAKEMAILID, fakemailId ?: "")
            intent.putExtra(ARG_FROM, FROM_PUSH)
            return intent
        }

        fun newSchemeIntent(accountId: Int, email: String?): Intent {
            val intent = Intent(WwUtil.appContext, LoginAgentProtocolActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            intent.putExtra(ARG_EMAIL, email ?: "")
            intent.putExtra(ARG_FROM, FROM_SCHEMA)
            return intent
        }
    }
}

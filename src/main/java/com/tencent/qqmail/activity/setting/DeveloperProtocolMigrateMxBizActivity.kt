/*
 * Developer screen that sets up a mailbox migration in settings stored under one vid. Each button
 * runs one step: clear the stored config, disable IMAP accounts, enable the migration for a found
 * account, or verify auto-login to the business mailbox. The migrate button chains all four steps.
 * The steps share qmBaseView and wwVid, so onCreate must build the view before wiring the buttons.
 */
package com.tencent.qqmail.activity.setting

import android.os.Bundle
import android.widget.TextView
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.view.QMBaseView
import unnamed.AccountManager
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.LoginCallback
import unnamed.LoginManager
import unnamed.LoginResult
import unnamed.MailPluginDefaultInfo
import unnamed.MailPluginManager
import unnamed.StringResourceIds
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.AccountUtils

class DeveloperProtocolMigrateMxBizActivity : QMBaseActivity() {
    private lateinit var qmBaseView: QMBaseView
    /**
     * Read once when the activity is constructed; every setting and keep-client-data flag below is
     * stored under this vid, so a later change to the vid for index 0 is not picked up here.
     */
    private var wwVid: Long = AccountManager.shareInstance().getVid(0)
    fun initView() {
        qmBaseView = initBaseView(this@DeveloperProtocolMigrateMxBizActivity, LayoutIds.develop_protocol_migrate_biz)
    }

    fun initTopBar() {
        topBar.setButton(80, 0, "mx迁移到企业邮，搬家")
    }

    // 开启从mx到bizMail的迁移，返回是否开启成功
    fun enableMxToBiz(): Boolean {
        val accountList = AccountManager.shareInstance().accountList
        val mxAccount = AccountUtils.findAccountByName(accountList, "")
        // With no matching account nothing is written and the caller gets false, which stops the
        // migrate button from going on to verify login.
        return if (mxAccount == null) {
            ToastUtil.show("请先登陆一个外域邮箱")
            false
        } else {
            QMSettingManager.sharedInstance().setDevelopDefaultMail(wwVid, mxAccount.email)
            QMSettingManager.sharedInstance().setDevelopMailMxToBiz(wwVid, true)
            QMSettingManager.sharedInstance()
            LoginManager.getInstance().setKeepClientData(wwVid, mxAccount.email, true)
            refreshMigrateMailHint()
            true
        }
    }

    // 在后台停用所有 IMAP 账号
    fun disableAccount1() {
        val accountList = AccountManager.shareInstance().accountList
        for (account in accountList) {
            if (account.isImapAccount) {
                ThreadUtil.execute { AccountManager.shareInstance().setAccountEnabled(account.id, false) }
            }
        }
    }

    fun resetGlobalConfig() {
        // Read before the stored mail is cleared, so the keep-client-data flag is turned off for
        // the address that was set, not for the cleared value.
        val oldMail = QMSettingManager.sharedInstance().getDevelopDefaultMail(wwVid)
        QMSettingManager.sharedInstance().setDevelopDefaultMail(wwVid, "")
        QMSettingManager.sharedInstance().setDevelopMailMxToBiz(wwVid, false)
        QMSettingManager.sharedInstance()
        LoginManager.getInstance().setKeepClientData(wwVid, oldMail, false)
    }

    // 查看一键登录
    fun verifyMxLogin() {
        getTips().showLoading(StringResourceIds.verify_login_loading)
        MailPluginManager.instance.autoLoginBizMail(MailPluginDefaultInfo.getDefaultMail2(), false, false, object : LoginCallback {
            override fun onLogin(result: LoginResult) {
                // Only result code 0 counts as success; any other code shows the error tip.
                if (result.resultCode == 0) {
                    getTips().showSuccess(StringResourceIds.verify_login_success)
                } else {
                    getTips().showError(StringResourceIds.verify_login_failed)
                }
            }
        })
    }

    fun refreshMigrateMailHint() {
        val accountList = AccountManager.shareInstance().accountList
        // find takes the first cloud-protocol account; if there is none, or its keep-client-data
        // flag is off, the hint keeps whatever text it already has.
        val account2StartQMail = accountList.find { it.isCloudProtocol }
        if (account2StartQMail != null) {
            QMSettingManager.sharedInstance()
            val hasKeepClientData = LoginManager.getInstance().hasKeepClientData(wwVid, account2StartQMail.email)
            if (hasKeepClientData) {
                val mx = qmBaseView.findViewById<TextView>(IdRes.migrate_mail_hint)
                mx.text = "当前mx的迁移邮件地址是 ${account2StartQMail.email}"
            }
        }
    }

    fun initDom() {
        refreshMigrateMailHint()
        qmBaseView.findViewById<QMUIButton>(IdRes.migrate_button).setOnClickListener {
            resetGlobalConfig()
            disableAccount1()
            // enableMxToBiz runs after the 2000 delay rather than on the click itself, while the
            // account disables that disableAccount1 handed to ThreadUtil may still be running;
            // login is verified only if enabling returned true.
            ThreadUtil.postDelayed({
                val isSucceed = enableMxToBiz()
                if (isSucceed) {
                    verifyMxLogin()
                }
            }, 2000)
        }
        qmBaseView.findViewById<QMUIButton>(IdRes.reset_button).setOnClickListener { resetGlobalConfig() }
        qmBaseView.findViewById<QMUIButton>(IdRes.disable_account_button).setOnClickListener { disableAccount1() }
        qmBaseView.findViewById<QMUIButton>(IdRes.enable_mx_to_biz_button).setOnClickListener { enableMxToBiz() }
        qmBaseView.findViewById<QMUIButton>(IdRes.verify_login_button).setOnClickListener { verifyMxLogin() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initDom, which reads the lateinit qmBaseView and would
        // otherwise throw.
        initView()
        initTopBar()
        initDom()
    }
}

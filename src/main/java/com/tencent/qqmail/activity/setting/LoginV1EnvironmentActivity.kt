/*
 * Developer screen for inspecting and overriding the main account's ticket and device id. initUI
 * builds the view, the show button prints both current values, and the save button writes
 * whichever fields are filled back through AccountManager.
 */
package com.tencent.qqmail.activity.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.views.ConfigurableEditText
import unnamed.AccountManager
import unnamed.IdRes
import unnamed.LayoutIds

@SuppressLint("InValidBaseAcitivty")
class LoginV1EnvironmentActivity : BaseDeveloperActivity() {
    lateinit var qmBaseView: QMBaseView
    override fun initUI() {
        // The !! throws at once if createBaseView returns null.
        qmBaseView = createBaseView(this@LoginV1EnvironmentActivity)!!
        qmBaseView.addView(View.inflate(this@LoginV1EnvironmentActivity, LayoutIds.login_v1_environment_activity, null))
    }

    fun showAccountInfo() {
        var accountList = AccountManager.shareInstance().getAccountList(true);
        // Throws if there is no main account, so the show button assumes one is logged in.
        var mainAccount = accountList.mainAccount!!
        var showText = """
            deviceId:${AccountManager.shareInstance().getDeviceId(mainAccount.id)}
            ticket:${mainAccount.ticket}
        """.trimIndent()
        qmBaseView.findViewById<TextView>(IdRes.account_info).text = showText
    }

    override fun initDom() {
        // The buttons are wired through qmBaseView, so initUI must already have run; the lateinit
        // field throws otherwise.
        super.initDom()
        qmBaseView.findViewById<QMUIButton>(IdRes.show_account_info_button).setOnClickListener {
            this.showAccountInfo()
        }
        qmBaseView.findViewById<QMUIButton>(IdRes.save_account_info_button).setOnClickListener {
            val ticket = qmBaseView.findViewById<ConfigurableEditText>(IdRes.ticket).text
            // Each field is saved on its own: a blank ticket leaves the stored ticket unchanged
            // even when a device id is saved, and the text is read from the view again for the
            // write.
            if (ticket.isNullOrBlank() == false) {
                AccountManager.shareInstance().setTicket(
                        AccountManager.shareInstance().accountList.mainAccountId,
                        qmBaseView.findViewById<ConfigurableEditText>(IdRes.ticket).text.toString()
                )
            }
            val deviceId = qmBaseView.findViewById<ConfigurableEditText>(IdRes.device).text
            if (deviceId.isNullOrBlank() == false) {
                AccountManager.shareInstance().setDeviceId(
                        AccountManager.shareInstance().accountList.mainAccountId,
                        qmBaseView.findViewById<ConfigurableEditText>(IdRes.device).text.toString()
                )
            }
        }
    }
}

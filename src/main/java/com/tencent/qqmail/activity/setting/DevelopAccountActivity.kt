/*
 * Developer screen that shows details for one mail account, chosen by the "accountid" intent
 * extra. initUI builds the base view and inflates the layout, initDataSource looks the account up,
 * and initDom writes its email and a description into the layout's text views. The base class
 * calls them in that order, so the views and the account exist before they are filled.
 */
package com.tencent.qqmail.activity.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.view.QMBaseView
import unnamed.Account
import unnamed.AccountManager2
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.MailLogReporter

@SuppressLint("InValidBaseAcitivty")
class DevelopAccountActivity : BaseDeveloperActivity() {
    private var account: Account? = null
    private var accountId: Int = 0
    override fun initDataSource() {
        super.initDataSource()
        // A missing extra yields 0, which getAccountById may not match.
        accountId = intent.getIntExtra("accountid",0)
        account = AccountManager2.sharedInstance().accountList().getAccountById(accountId)
    }

    override fun initDom() {
        // If no account matched the id, the text views keep their inflated contents.
        var account: Account = this.account ?: return
        qmBaseView.findViewById<TextView>(IdRes12.accountEmail).setText(account.email)
        if(account.isSupportedProtocol){
            qmBaseView.findViewById<TextView>(IdRes12.accountInfo).setText(account.toString())
        }else{
            // For an account without a supported protocol, the info is the reporter key built from
            // the address and the receive and send host info. Each '|' becomes a line break, so
            // "a|b" shows as two lines.
            val emailAddr = account.email
            val recvHostInfo = HostInfo.Companion.findRecvInfo(account.profileObject)
            val sendHostInfo = HostInfo.Companion.findSendInfo(account.profileObject)
            val recvKey = MailLogReporter.buildKey(emailAddr, recvHostInfo, sendHostInfo)
            qmBaseView.findViewById<TextView>(IdRes12.accountInfo).setText(recvKey.replace("|","\n"))
        }
    }

    lateinit var qmBaseView: QMBaseView

    override fun initUI() {
        // createBaseView also sets the content view and creates the top bar.
        qmBaseView = createBaseView(this)!!
        qmBaseView.addView(View.inflate(this, LayoutIds15.developAccount, null))
    }
}

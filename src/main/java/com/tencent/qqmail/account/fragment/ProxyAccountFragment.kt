/*
 * Shows one proxy account's screen: its alias, an optional button for POP failure settings, and a
 * logout button, stacked in a vertical container. createBaseView must run before initUI, because
 * every table is appended to the container it creates. Logout goes through a confirmation sheet,
 * then a network request whose callbacks hop to the main thread and, on success, close the
 * activity with RESULT_OK. The POP failure button sets needsRefresh and opens a web page. When the
 * screen resumes, onResume clears the flag, fetches account info and closes the activity if the
 * account no longer reports failure.
 */
package com.tencent.qqmail.account.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.LinearLayout
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMProxyAccountManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.proxyAccount.ProxyAccount
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes18
import unnamed.DimenRes13
import unnamed.DisplayUtil2
import unnamed.NetworkCallbacks
import unnamed.OssStatHelper
import unnamed.StringResourceIds
import unnamed.ThreadUtil2
import unnamed.WebNavigator

class ProxyAccountFragment : MailFragment {
    /**
     * Identifies the account for the POP failure check, the logout request and the info refresh.
     */
    val accountId: Int
    private var needsRefresh:Boolean = false
    /**
     * Supplied by the caller and may be null. When it is null, the info table stays empty, the
     * logout title and request use an empty address, and the POP failure page URL is null.
     */
    val proxyAccount:ProxyAccount?
    private lateinit var container:LinearLayout
    private var infoTable:UITableView? = null
    private var popFailureTable:UITableView? = null
    private var logoutTable:UITableView? = null

    constructor(accountId:Int, proxyAccount: ProxyAccount?) : super(false) {
        this.accountId = accountId
        this.proxyAccount = proxyAccount
    }

    /**
     * Wraps the base view in a vertical LinearLayout that fills the parent, sits below a top
     * margin and has its own top padding. Each table is later appended to this container in call
     * order.
     */
    override fun createBaseView(viewState: QMBaseFragment.ViewHolder?): QMBaseView? {
        val qmBaseView = super.createBaseView(viewState)
        setBaseView(qmBaseView)
        container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        val containerLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        containerLp.setMargins(0, resources.getDimensionPixelSize(DimenRes13.proxy_account_fragment_container_margin), 0, 0)
        container.verticalFadingEdgeLength
        container.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
        container.setPadding(0, resources.getDimensionPixelSize(DimenRes13.proxy_account_fragment_container_top_padding), 0, 0)
        (getBaseView() as QMBaseView?)?.addView(container, containerLp)
        return getBaseView() as QMBaseView?
    }

    override fun initUI(qmBaseView: View?, viewState: QMBaseFragment.ViewHolder?, bundle: Bundle?) {
        initTopBar()
        // The call order here sets the on-screen order: account info, then the optional POP
        // failure button, then the logout button.
        refreshAccountInfo()
        // The POP failure button is added only while the settings manager reports a POP failure
        // for this account.
        if (QMSettingManager.sharedInstance().isPopMailFailure(accountId)) {
            initPopFailureButton()
        }
        initLogoutButton()
    }

    fun initTopBar() {
        topBar.setButton(80, -1, StringResourceIds.top_bar_button)
    }

    /**
     * Creates the info table on the first call and reuses it afterwards. Clearing it before adding
     * rows keeps repeated calls from stacking duplicate alias rows.
     */
    fun refreshAccountInfo() {
        if (infoTable == null) {
            infoTable = UITableView(context)
            infoTable!!.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
            container.addView(infoTable)
        }
        infoTable?.clear()
        proxyAccount?.run {
            // A single row shows the alias, with its arrow hidden; no click listener is attached
            // to it.
            infoTable?.addItem(alias)?.hideArrow()
        }
        infoTable?.commit();
        // Runs after commit, so it recolors the rows just added.
        infoTable?.let { uiTableView ->
            uiTableView.itemList?.forEach { view ->
                view.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
            }
        }

    }

    fun initPopFailureButton() {
        if (popFailureTable == null) {
            popFailureTable =  UITableView(context)
            popFailureTable!!.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
            container.addView(popFailureTable)
        }
        // The button is created with a default label and then relabeled for the POP failure
        // setting.
        val button:Button = DisplayUtil2.createButton(context, StringResourceIds.default_button_text)
        button.setText(StringResourceIds.pop_failure_setting)
        button.setTextColor(WwUtil.getColor(ColorRes18.pop_failure_button_text))
        button.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        button.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // Marks that the user left for the settings page, so onResume fetches fresh
                // account info when they come back.
                needsRefresh = true
                WebNavigator.getWeb().startWebActivityForCommon(activity, "", proxyAccount?.popfailedsettingurl, -1)
            }
        })
        popFailureTable?.addView(button, params)
    }

    fun initLogoutButton() {
        if (logoutTable == null) {
            logoutTable = UITableView(context)
            logoutTable!!.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
            container.addView(logoutTable)
        }
        // Unlike the POP failure button, this one keeps the default label passed to createButton.
        val button:Button = DisplayUtil2.createButton(context, StringResourceIds.default_button_text)
        button.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {

                // Each tap on logout reports a statistic before the confirmation sheet opens.
                OssStatHelper.report(WeWorkOssDefine.collection_logout.name)
                val mBottomDialogBuilder = QMBottomDialog.ListBuilder(activity)
                // Falls back to an empty string when the account or its alias is null. The same
                // value fills the sheet title, both log lines and the logout request.
                val address = proxyAccount?.alias?:""
                mBottomDialogBuilder.setTitle(java.lang.String.format(getString(StringResourceIds.mailplugin_no_proxy_hint), address), false)
                mBottomDialogBuilder.setOnItemClickListener{dialog, itemView, i, tag ->
                    getTips().showLoading("")
                    dialog?.dismiss()
                    if (tag == getString(StringResourceIds.confirm_logout)) {
                        OssStatHelper.report(WeWorkOssDefine.collection_definite.name)
                        val callBacks = NetworkCallbacks()
                        callBacks.setOnSuccess(object : NetworkCallbacks.SuccessCallback {
                            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?) {
                                // Network callbacks are posted to the main thread before they
                                // touch the tips or the activity.
                                ThreadUtil2.runOnMainThread(object: Runnable{
                                    override fun run() {
                                        getTips().hide()
                                        QMLog.logFormat(4, "ProxyAccountFragment", "logout succeed account id %d address %s",
                                                accountId, address)
                                        // On success the activity returns RESULT_OK and closes, so
                                        // the caller learns the account was logged out.
                                        activity?.setResult(Activity.RESULT_OK)
                                        activity?.finish()
                                    }
                                })
                            }
                        })
                        callBacks.setOnError(object : NetworkCallbacks.ErrorCallback {
                            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, error: QMNetworkError?) {
                                ThreadUtil2.runOnMainThread(object: Runnable{
                                    override fun run() {
                                        QMLog.logFormat(4, "ProxyAccountFragment", "logout failed account id %d address %s",
                                                accountId, address)
                                        // Shows the error's description in place of the loading
                                        // tip.
                                        getTips().showError(error!!.desp)
                                    }
                                })

                            }
                        })
                        QMMailManager.sharedInstance().logoutProxyAccount(accountId, address, callBacks)
                    }
                }
                // Cancelling the sheet only reports a statistic; nothing else changes.
                mBottomDialogBuilder.setCancelCallback(LogoutCancelListener.instance)
                mBottomDialogBuilder.addItem(WwUtil.getString(StringResourceIds.confirm_logout))
                val layout = mBottomDialogBuilder.build()
                layout.show()
            }
        })

        button.setTextColor(WwUtil.getColor(ColorRes18.logout_button_text))
        button.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        logoutTable?.addView(button, params)
    }

    /**
     * Holds no state, so one shared instance serves every logout sheet.
     */
    private class LogoutCancelListener: QMBottomDialog.CancelCallback{
        companion object{
            val instance = LogoutCancelListener()
        }

        override fun onCancel() {
            OssStatHelper.report(WeWorkOssDefine.collection_cancel.name)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // The flag is cleared before the request starts, so later resumes don't repeat it
            // unless the button is tapped again.
            needsRefresh = false;
            QMProxyAccountManager.sharedInstance().updateProxyAccountInfo(accountId, object: QMProxyAccountManager.IProxyAccountCallback{
                override fun onUpdateProxyAccountInfoCompleted(succeed: Boolean) {
                    // Ignores the result once the fragment is detached. It reads the manager's
                    // current proxy account rather than the one passed to the constructor. The
                    // screen closes with RESULT_OK only when that account exists and no longer
                    // reports failure, for example after the user fixes the POP settings on the
                    // web page.
                    if (succeed && !isDetached) {
                        val proxyAccount = QMProxyAccountManager.sharedInstance().proxyAccount
                        if (proxyAccount != null && !proxyAccount.isFailure) {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                }
            })
        }
    }

}

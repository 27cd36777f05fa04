/*
 * Shows an error page when the mail plugin cannot use the default mail, and picks its message and
 * icon from global state: the default mail from MailUtil, whether MailPluginManager has an
 * account, and the invalid code of the main account or of the first account in the list. initUI
 * builds the page once and sets the icon. updateView chooses the message each time it runs and,
 * when no known case matches, opens the exmail sign-in instead. In a MailTabActivity the top bar
 * also gets a button that opens the same sign-in.
 */
package com.tencent.qqmail.account.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qqmail.account.activity.LoginFragmentActivity
import com.tencent.qqmail.account.model.AccountType
import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.MailTabActivity
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountManager
import unnamed.ActivityStackManager2
import unnamed.ColorIds
import unnamed.LayoutIds
import unnamed.MailPluginManager
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.StringUtil
import unnamed.ViewIds

class MailNotSupportFragment : QMBaseFragment() {

    /**
     * The title is always set, but the action button is added only when hosted by a
     * MailTabActivity; the listener reacts only to button id 1, the id given to that button.
     */
    override fun initTopBar(baseView: View) {
        val mailNotSupportFragment = baseView as QMBaseView
        mailNotSupportFragment.topBar.setButton(80, 0, StringResourceIds.mail_not_support_title)
        val tab = getActivity()
        if (tab is MailTabActivity) {
            mailNotSupportFragment.topBar.setButton(1, ResourceIds.top_bar_button_icon, 0)
            mailNotSupportFragment.topBar.setOnButtonClickedListener { _, id ->
                if (id == 1) {
                    onAddOrEditAccount()
                }
            }
        }
    }

    /**
     * Builds the page once; the icon chosen here is not refreshed by later updateView calls.
     */
    override fun initUI(viewHolder: QMBaseFragment.ViewHolder?): QMBaseView {
        val context = activity
        val view =
            QMBaseView(context, ActivityStackManager2.getInstance().instanceofWwMainActivity(context))
        view.initLayout()
        val contentView = View.inflate(activity, LayoutIds.mail_not_support, null)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // In embedded mode (the base view made for the main activity's tab) the base view's content
        // area holds the layout. Otherwise the layout is added directly and the page background is
        // painted here.
        if (view.isInMainActivity()) {
            view.addContentView(contentView)
        } else {
            view.setBackgroundColor(WwUtil.getColor(ColorIds.page_background))
            view.addView(contentView)
        }
        // Only the icon's background is set here; the three text views are filled in updateView.
        val icon = view.findViewById<ImageView>(ViewIds.mailplugin_invalid_email_tips_icon)
        icon.background = getInvalidTipsIcon()
        return view
    }

    override fun getViewHolder(): BaseFragment.Config? {
        return QMBaseFragment.DEFAULT_CONFIG
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun updateView() {
        super.updateView()
        val invalidTips = findViewById(ViewIds.invalid_tips) as TextView
        val invalidCustomTips = findViewById(ViewIds.invalid_custom_tips) as TextView
        val invalidEmail = findViewById(ViewIds.invalid_email) as TextView
        // With no default mail the plugin is switched via switchToMainVid and the generic
        // no-valid-email tip is shown; no account code is checked.
        if (StringUtil.isEmpty(MailUtil.getDefaultMail())) {
            QMLog.log(4, "MailNotSupportFragment", "no valid email, deleteAllDb")
            MailPluginManager.instance.switchToMainVid()
            invalidTips.text = getString(StringResourceIds.no_valid_email_tips)
        } else {
            // Codes -7 and -10 are read from the main account, while -12 below is read from the
            // account at index 0. Each matched case returns early, so at most one message is set.
            if (MailPluginManager.instance.hasAccount() &&
                -7 == AccountManager.shareInstance().getAccountList()
                .getMainAccount()!!.getInvalid()
            ) {
                val account = AccountManager.shareInstance().getAccountList().getMainAccount()!!
                QMLog.log(
                    4,
                    "MailNotSupportFragment",
                    "account " + account.getEmail() + " is forbidden"
                )
                invalidTips.text = getString(StringResourceIds.account_forbidden_tips)
                return
            }
            if (MailPluginManager.instance.hasAccount() &&
                -10 == AccountManager.shareInstance().getAccountList()
                .getMainAccount()!!.getInvalid()
            ) {
                val account = AccountManager.shareInstance().getAccountList().getMainAccount()!!
                QMLog.log(
                    4,
                    "MailNotSupportFragment",
                    "account " + account.getEmail() + " is forbidden"
                )
                // The exmail not-found tip is a format string whose placeholder is filled with the
                // main account's email.
                invalidTips.text = String.format(
                    getString(StringResourceIds.mailplugin_exmail_nofound_tips),
                    AccountManager.shareInstance().getAccountList().getMainAccount()!!
                        .getEmail()
                )
                return
            }
            if (MailPluginManager.instance.hasAccount() &&
                -12 == AccountManager.shareInstance().getAccountList().getAccountAt(0)
                .getInvalid()
            ) {
                val account = AccountManager.shareInstance().getAccountList().getAccountAt(0)
                QMLog.log(
                    4,
                    "MailNotSupportFragment",
                    "account " + account.getEmail() + " is forbidden"
                )
                // This case hides the general tip and splits the message: the custom tip view
                // holds the text and a separate view, made visible here, holds the first account's
                // email.
                invalidTips.visibility = View.GONE
                invalidCustomTips.text = getString(StringResourceIds.exmail_ip_forbidden_tips)
                invalidEmail.visibility = View.VISIBLE
                invalidEmail.text = AccountManager.shareInstance().getAccountList().getAccountAt(0)
                    .getEmail()
                return
            }
            // Reached when the default mail exists but no handled code matches, so every
            // updateView in that state starts the sign-in activity again.
            onAddOrEditAccount()
        }
    }

    /** Opens the mail sign-in with the default mail: it is added, or signed in again. */
    private fun onAddOrEditAccount() {
        // Always uses the exmail account type; the default mail is passed so the sign-in form is
        // pre-filled with it.
        startActivity(LoginFragmentActivity.createIntent(AccountType.exmail.name, MailUtil.getDefaultMail()))
    }

    /**
     * Returns the IP-forbidden icon only when all three hold: the default mail is non-empty, an
     * account exists, and account 0 has code -12. This is the same case as the -12 branch of
     * updateView. Any other state gives the generic icon. The short-circuit means getAccountAt(0)
     * is only called once hasAccount() is true.
     */
    private fun getInvalidTipsIcon(): Drawable {
        return if (StringUtil.isEmpty(MailUtil.getDefaultMail()) ||
            !MailPluginManager.instance.hasAccount() ||
            -12 != AccountManager.shareInstance().getAccountList().getAccountAt(0).getInvalid()
        ) {
            resources.getDrawable(ResourceIds.invalid_email_tips_icon)
        } else resources.getDrawable(ResourceIds.exmail_ip_forbidden)
    }
}

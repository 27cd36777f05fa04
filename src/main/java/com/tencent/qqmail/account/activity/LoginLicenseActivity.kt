/*
 * Asks the user to agree or decline syncing the mail account's use on PC, then closes. onCreate
 * sets up the window and enter animation, builds the base view, inflates the layout, and then runs
 * initData before initDom, because initDom reads the account that initData loads. Agreeing calls
 * VidCgiManager.reportSyncStatus and handles the result on the main thread. Success shows a tip,
 * sends the upgrade approval through LoginPushHelper and closes, while an error only shows an
 * error tip. The close and disagree buttons both send the refusal and close. Statistics are
 * reported on each resume and on each button press.
 */
package com.tencent.qqmail.account.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.account.VidCgiManager
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic
import unnamed.AccountManager2
import unnamed.Account
import unnamed.ActivityTracker2
import unnamed.AnimIds2
import unnamed.ClickableTextSpan
import unnamed.ColorRes18
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.LoginPushHelper
import unnamed.OssStatHelper
import unnamed.StatusBarUtil
import unnamed.StringResourceIds
import unnamed.WebNavigator
import unnamed.WindowHelper
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginLicenseActivity : BaseFragmentActivity() {
    private var accountId: Int = 0
    /**
     * Null when no account matches the id; the email label then shows an empty string.
     */
    private var account: Account? = null
    private lateinit var qmBaseView: QMBaseView

    companion object {
        const val ARG_ACCOUNTID = "accountid"

        @JvmStatic
        fun newIntent(context: Context, accountId: Int): Intent {
            val intent = Intent(context, LoginLicenseActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    override fun getFragmentContainerId(): Int {
        return IdRes12.fragment_container
    }

    override fun getActivityCount(): Int {
        return ActivityTracker2.shareInstance().getActivityCount()
    }

    /**
     * Pairs finish with the exit animation, matching the enter animation set in onCreate.
     */
    override fun finishPage() {
        finish()
        overridePendingTransition(AnimIds2.hold, AnimIds2.exit)
    }

    /**
     * A loading tip is shown before the request. The subscription is handed to addDisposableTask,
     * and the agree statistic is reported on the click itself, whatever the outcome.
     */
    private fun syncEmailToPc2() {
        getTips().showLoading("")
        val disposable = VidCgiManager.reportSyncStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Int?> {
                    override fun accept(integer: Int?) {
                        getTips().showSuccess(StringResourceIds.sync_success)
                        LoginPushHelper.sendUpgradeApprove()
                        finishPage()
                    }
                }, object : Consumer<Throwable?> {
                    override fun accept(t: Throwable?) {
                        // The page stays open on failure, so the agree button can be pressed
                        // again.
                        getTips().showError(StringResourceIds.mailplugin_error)
                    }
                })
        addDisposableTask(disposable)
        OssStatHelper.reportItemDefault(WeWorkOssDefine.BLMailColl_MailTab_autologin_synchronize_pcuse_push_agree.name)
    }

    /**
     * Shared by the close and disagree buttons, which differ only in the statistic each reports
     * afterwards.
     */
    private fun declineLicense() {
        LoginPushHelper.sendUpgradeRefuse()
        finishPage()
    }

    override fun immerse() {
        StatusBarUtil.setStatusBarColor(this, WwUtil.getColor(ColorRes18.status_bar_background))
    }

    private fun initData() {
        accountId = intent.getIntExtra(ARG_ACCOUNTID, 0)
        account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
    }

    private fun initDom() {
        val tv_account_name = qmBaseView.findViewById<TextView>(IdRes12.account_email)
        tv_account_name.setText((account?.email ?: ""))
        qmBaseView.findViewById<ImageView>(IdRes12.close_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                declineLicense()
                OssStatHelper.reportItemDefault(WeWorkOssDefine.BLMailColl_MailTab_autologin_synchronize_pcuse_push_putaway.name)
            }
        })
        qmBaseView.findViewById<QMUIButton>(IdRes12.agree_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                syncEmailToPc2()
            }
        })
        qmBaseView.findViewById<TextView>(IdRes12.disagree_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                declineLicense()
                OssStatHelper.reportItemDefault(WeWorkOssDefine.BLMailColl_MailTab_autologin_synchronize_pcuse_push_disagree.name)
            }
        })
        var fgcspan = ForegroundColorSpan(WwUtil.getColor(ColorRes18.link_text))
        val text = WwUtil.getString(StringResourceIds.login_license_tip)
        val clickText = WwUtil.getString(StringResourceIds.add_work_mail_license)
        // Locates the clickable phrase inside the tip text. Example: if the phrase starts at 10
        // and is 6 characters long, both spans cover 10 to 16.
        val index = text.indexOf(clickText)
        val clickSpan = object : ClickableTextSpan() {
            override fun onClick(widget: View) {
                WebNavigator.get().startWebActivityForCommon(this@LoginLicenseActivity, "", "https://mail.example/redirect?redirect_uri=https%3A%2F%2Fmail.example%2Feula", 0)
            }
        }
        val spannableString = SpannableStringBuilder(text)
        // The colour span and the click span share one range, so the highlighted text is exactly
        // the tappable text.
        spannableString.setSpan(fgcspan, index, index + clickText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(clickSpan, index, index + clickText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        qmBaseView.findViewById<TextView>(IdRes12.mail_protocol_license_tip).setText(spannableString)
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        qmBaseView.findViewById<TextView>(IdRes12.mail_protocol_license_tip).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup and the enter transition run before super.onCreate; the view is built only
        // after it.
        WindowHelper.setup(this.window, this)
        overridePendingTransition(AnimIds2.enter, AnimIds2.hold)
        super.onCreate(savedInstanceState)
        qmBaseView = initBaseView(this)
        qmBaseView.addView(View.inflate(this, LayoutIds15.activity_login_license, null))
        initData()
        initDom()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page counts as another open.
        OssStatHelper.reportItemDefault(WeWorkOssDefine.BLMailColl_MailTab_autologin_synchronize_pcuse_push_open.name)
    }
}

/*
 * Lets the user pick a mail signature style for one account (none, the WeWork card, or custom
 * text), preview it, and save it. initUI builds the layout in code: a style radio group, then
 * three previews whose visibility showPreviewForStyle switches. initDataSource observes the
 * account's profile, and each emission stores profileInfo and rebuilds the radio group through
 * refreshStyleGroup. Edits made in SignResetFragment update profileInfo and the preview, then are
 * saved at once without leaving the screen. The top bar's save button runs saveProfileInfo, which
 * writes the style to the mail manager and the profile repository, then pops the fragment.
 */
package com.tencent.qqmail.maillist.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tencent.mailplugin.qmui.layout.QMUILinearLayout
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.activity.webviewexplorer.WebViewExplorer
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.uitableview.QMRadioGroup
import com.tencent.qqmail.view.QMBaseView
import com.tencent.qqmail.view.QMWebView
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import unnamed.Account
import unnamed.AccountManager2
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AssetReader
import unnamed.BusinessAccountFragment
import unnamed.ColorRes
import unnamed.ContactNavigator
import unnamed.DeviceInfoProvider
import unnamed.DimenRes
import unnamed.Environment2
import unnamed.IdRes
import unnamed.ItemHolder
import unnamed.LayoutIds
import unnamed.OssStatHelper
import unnamed.ProfileInfoRepository
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.ThreadUtil2

class SignSettingFragment(private val accountId: Int) : MailFragment(false) {

    /**
     * The constructor's account id is copied into the arguments bundle, because initDataSource
     * reads it back from there under accountIdKey rather than from the constructor field.
     */
    init {
        arguments = Bundle().also {
            it.putInt("accountId", accountId)
        }
    }

    private val accountIdKey = "accountId"
    /**
     * Account id as read from the arguments in initDataSource; stays 0 until then.
     */
    private var currentAccountId = 0

    /**
     * Resolved from currentAccountId; when the lookup returns null, no profile is observed,
     * profileInfo stays null and saving does nothing.
     */
    private var account: Account? = null

    private lateinit var backgroundView: ScrollView
    private lateinit var containerView: LinearLayout

    /**
     * 签名样式选项
     */
    private lateinit var signStyleRadioGroup: QMRadioGroup
    private lateinit var weworkStylePreviewView: View
    private lateinit var weworkStylePreviewButton: TextView

    /**
     * 自定义签名内容预览
     */
    private lateinit var customStyleView: View
    private lateinit var customStyleEmptyView: View
    private lateinit var webview: QMWebView
    private var profileViewModel: ProfileInfoRepository? = null
    private var profileInfo: ProfileInfo? = null
    /**
     * Custom signature text last confirmed in SignResetFragment, kept with "\n" line breaks; when
     * set, it takes precedence over the profile's stored signature when the editor is reopened.
     */
    private var signature: String? = null

    override fun initUI(view: View?, state: QMBaseFragment.ViewHolder?, bundle: Bundle?) {
        initTopBar()

        view?.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))

        // The layout is built in code rather than inflated, which is why getLayoutResId returns 0.
        backgroundView = ScrollView(context)
        backgroundView.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))

        containerView = LinearLayout(context)
        containerView.orientation = LinearLayout.VERTICAL
        containerView.verticalFadingEdgeLength
        containerView.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.TOP
        )
        /**
         * 从顶部下移一个topbar的高度, 防止遮住 topBar
         */
        layoutParams.setMargins(
            0,
            resources.getDimensionPixelSize(DimenRes.topbar_height) + resources.getDimensionPixelSize(DimenRes.topbar_extra_offset),
            0,
            0
        )

        (view as QMBaseView?)?.addView(backgroundView, layoutParams)
        // The container's child order is fixed below: radio group, WeWork preview, custom preview,
        // then the empty-custom placeholder.
        backgroundView.addView(containerView)

        signStyleRadioGroup = QMRadioGroup(context)
        weworkStylePreviewView = View.inflate(context, LayoutIds.sign_wework_style_preview, null)
        weworkStylePreviewButton = weworkStylePreviewView.findViewById(IdRes.my_wework_button)
        weworkStylePreviewButton.setOnClickListener {
            // Fetches the user's vcode to build the personal card page; on a non-zero error code
            // or a null vcode, the click does nothing.
            ContactNavigator.getInstance().getMyVcode(object : ICommonResultCallback {
                override fun onResult(errCode: Int, vcode: String?) {
                    QMLog.logFormat(4, TAG, " change signature getMyVcode error code %d vcode %s", errCode, vcode)
                    if (errCode != 0 || vcode == null) {
                        return
                    }

                    val url = "https://work.weixin.qq.com/wework_admin/user/h5/qqmail_user_card/$vcode"

                    OssStatHelper.reportItemDefault(WeWorkOssDefine.signature_wecom_pre.name)

                    val intent = WebViewExplorer.createIntent(url).apply {
                        putExtra("title", "我的名片")
                    }

                    context?.startActivity(intent)
                }
            })
        }

        // Shared by the "edit signature" buttons of both the filled and the empty custom previews.
        val listener = View.OnClickListener {
            OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.signature_custom_reset_clk.name)

            // The profile stores line breaks as "<br />" while the editor uses "\n", so the stored
            // value is converted back; e.g. "Hi<br />Bob" opens as "Hi\nBob". With no signature
            // anywhere, the editor opens empty.
            val existingSignature = signature ?: profileInfo?.getSignature()?.replace("<br />", "\n") ?: ""
            val signResetFragment = SignResetFragment(existingSignature, object : SignResetFragment.OnSignConfirmListener {
                override fun onConfirm(newSignature: String) {
                    /**
                     * 修改签名
                     */
                    signature = newSignature

                    // Converted back to the stored HTML form, e.g. "Hi\nBob" becomes "Hi<br
                    // />Bob", before previewing and storing it in the profile.
                    val content = newSignature.replace("\n", "<br />")
                    loadWebviewContent(content)

                    profileInfo?.setSignature(content)
                    // false keeps the user on this screen after the repository insert completes,
                    // unlike the top bar's save.
                    saveProfileInfo(false)
                }
            })
            startFragment(signResetFragment)
        }

        customStyleEmptyView = View.inflate(context, LayoutIds.sign_custom_style_preview_empty, null)
        val emptySignTextView = customStyleEmptyView.findViewById<TextView>(IdRes.edit_signature_button)
        customStyleEmptyView.findViewById<QMUILinearLayout>(IdRes.container).let {
            it.radius = DeviceInfoProvider.dpToPx(6f)
        }
        emptySignTextView.setOnClickListener(listener)

        customStyleView = View.inflate(context, LayoutIds.sign_custom_style_preview, null)
        val customPreviewContainer = customStyleView.findViewById<QMUILinearLayout>(IdRes.container)
        customStyleView.findViewById<TextView>(IdRes.edit_signature_button).setOnClickListener(listener)
        customPreviewContainer.radius = DeviceInfoProvider.dpToPx(6f)
        webview = customStyleView.findViewById(IdRes.webview)

        containerView.addView(signStyleRadioGroup)
        containerView.addView(weworkStylePreviewView)
        containerView.addView(customStyleView)
        containerView.addView(customStyleEmptyView)
    }

    /**
     * Hides all three previews first so only the one matching the style remains visible. Style 1
     * shows the WeWork preview only when WeWork is enabled. Style 2 shows the placeholder for
     * empty content and the web preview otherwise; any other style shows nothing.
     */
    private fun showPreviewForStyle(style: Int, content: String) {
        super.hideKeyboard()
        weworkStylePreviewView.visibility = View.GONE
        customStyleView.visibility = View.GONE
        customStyleEmptyView.visibility = View.GONE

        if (style == 1) {
            if (Environment2.isWeWorkEnabled()) {
                weworkStylePreviewView.visibility = View.VISIBLE
            }
        } else if (style == 2) {
            if (content.isEmpty()) {
                customStyleEmptyView.visibility = View.VISIBLE
            } else {
                customStyleView.visibility = View.VISIBLE
            }
        }

        // Only style 2 feeds real content to the webview; other styles load the template with
        // empty content, so a previous custom preview does not linger.
        loadWebviewContent(if (style == 2) content else "")
    }

    fun initTopBar() {
        topBar.setButton(80, -1, StringResourceIds.sign_setting_title)
        topBar.setButton(1, ResourceIds.topbar_back_icon, 0)
        topBar.setButton(128, -1, StringResourceIds.save)
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                // Button 128 is the one labelled with the save string above; any other button,
                // including back, leaves without saving.
                if (buttonId == 128) {
                    saveProfileInfo()
                } else {
                    popBackStack()
                    hideKeyboard()
                }
            }
        })
    }

    /**
     * No base URL is given, so the template and signature are loaded as standalone HTML.
     */
    private fun loadWebviewContent(content: String) {
        val data = buildPreviewHtml(content)
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    }

    override fun initDataSource() {
        // Falls back to account id 0 when the key is missing; the non-null assertion throws if the
        // fragment has no arguments at all.
        val accountIdFromParam = arguments!!.getInt(accountIdKey, 0)
        currentAccountId = accountIdFromParam

        QMLog.logFormat(4, TAG, " init data source %d", currentAccountId)

        account = AccountManager2.shareInstance().accountList.getAccountById(currentAccountId)
        account?.let { targetAccount ->
            fun onProfileLoaded(profile: ProfileInfo?) = let {
                // When the repository emits no profile, a new one is built from the account's id,
                // name and email, so the style group always has a profile to read from.
                val fallback = profile ?: ProfileInfo(targetAccount.id, targetAccount.name, targetAccount.email)

                profileInfo = fallback

                refreshStyleGroup()

                QMLog.log(4, TAG, " signature type${profileInfo?.getSignType()} signature ${profileInfo?.getSignature()}")
            }

            profileViewModel = ProfileInfoRepository(targetAccount)

            // Observed with this fragment as lifecycle owner; each emission replaces profileInfo
            // and reruns refreshStyleGroup.
            profileViewModel?.getProfileLiveData(targetAccount.email)?.observe(this, object : Observer<ProfileInfo?> {
                override fun onChanged(profile: ProfileInfo?) {
                    onProfileLoaded(profile)
                }
            })
        }
    }

    /**
     * Radio item indices double as sign types: 0 none, 1 WeWork, 2 custom.
     */
    private fun refreshStyleGroup() {
        signStyleRadioGroup.beginUpdate()
        signStyleRadioGroup.setBackgroundColor(WwUtil.getColor(ColorRes.item_background))
        val itemLayoutOne =
            signStyleRadioGroup.addItem(0, WwUtil.getString(StringResourceIds.sign_style_none))

        var itemLayoutTwo: LinearLayout? = null

        // The WeWork item is offered only when WeWork is enabled and the account is not a
        // BusinessAccountFragment; otherwise the group holds just items 0 and 2.
        if (Environment2.isWeWorkEnabled()) {
            if (account is BusinessAccountFragment == false) {
                itemLayoutTwo = signStyleRadioGroup.addItem(1, WwUtil.getString(StringResourceIds.sign_style_wework))
            }
        }

        val itemLayoutThree =
            signStyleRadioGroup.addItem(2, WwUtil.getString(StringResourceIds.sign_style_custom))
        signStyleRadioGroup.setOnCheckedChangeListener(object : QMRadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: QMRadioGroup, index: Int) {
                signStyleRadioGroup.setSelectedItem(index)
                // Changing the selection only updates the in-memory profile and preview; nothing
                // is persisted until a save.
                profileInfo?.setSignType(index)

                val content = profileInfo?.getSignature() ?: ""
                showPreviewForStyle(index, content)
            }
        })
        signStyleRadioGroup.setClickListenerWithoutSelector()
        signStyleRadioGroup.endUpdate()

        //默认选中
        profileInfo?.getSignType()?.let {
            signStyleRadioGroup.setSelectedItem(it)
            showPreviewForStyle(it, profileInfo?.getSignature() ?: "")
        }

        itemLayoutOne.setBackgroundColor(WwUtil.getColor(ColorRes.item_background))
        itemLayoutTwo?.setBackgroundColor(WwUtil.getColor(ColorRes.item_background))
        itemLayoutThree.setBackgroundColor(WwUtil.getColor(ColorRes.item_background))
    }

    /**
     * Persists the in-memory profile. With two or more main accounts, the same settings are
     * applied to every IMAP main account, and only those accounts are included. With fewer, only
     * the current profile is saved.
     */
    private fun saveProfileInfo(isSuccessDoFinish: Boolean = true) {
        val profiles = mutableListOf<ProfileInfo>()

        val currentProfile = profileInfo
        if (currentProfile != null) {
            if (AccountManager2.shareInstance().accountList.mainAccounts.size >= 2) {
                AccountManager2.shareInstance().accountList.mainAccounts.forEach {
                    if (it.isImapAccount) {
                        profiles.add(
                            if (currentProfile.getAccountId() == it.id) {
                                currentProfile
                            } else {
                                // Other accounts get a copy made by a Gson round trip, with id and
                                // email reassigned, so changing the copy leaves the current
                                // profile untouched.
                                GsonUtil.fromJson(
                                    GsonUtil.toJson(currentProfile),
                                    ProfileInfo::class.java
                                )!!
                                    .apply {
                                        setAccountId(it.id)
                                        setEmail(it.email)
                                    }
                            }
                        )
                    }
                }
            } else if (account != null) {
                profiles.add(currentProfile)
            }
        }

        // Held in an array so the callbacks below can flip it. The first insert to complete pops
        // the screen, and later completions for other accounts do nothing.
        val done = booleanArrayOf(false)
        for (info in profiles) {
            QMLog.log(4, TAG, "saveProfileInfo ${info.getAccountId()} ${info.getEmail()} ${info.getSignType()}")

            // Styles 0 and 1 are set directly, with -1 passed as the third argument. Style 2
            // updates the signature text under the profile's sign id. Other values skip the mail
            // manager but still reach the repository insert.
            when (info.getSignType()) {
                0, 1 -> {
                    QMMailManager.sharedInstance().setSignatureStyle(info.getAccountId(), info.getSignType(), -1)
                }

                2 -> {
                    val signText = info.getSignature()
                    QMMailManager.sharedInstance().updateSignature(info.getAccountId(), info.getSignId().toInt(), signText)
                }
            }

            // The insert is started on the main thread and its completion is observed there,
            // because the completion touches the fragment's back stack and keyboard.
            ThreadUtil2.runOnMainThread(object : Runnable{
                override fun run() {
                    profileViewModel?.insertProfile(info)?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                        Action {
                        override fun run() {
                            if (isSuccessDoFinish && done[0] == false) {
                                done[0] = true

                                popBackStack()
                                hideKeyboard()
                            }
                        }
                    })
                }
            })

            // Reports one statistics item per saved profile, so several accounts produce several
            // reports.
            when(info.getSignType()) {
                0 -> {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.signature_no.name)
                }
                1 -> {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.signature_wecom.name)
                }
                2 -> {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.signature_custom.name)
                }
            }
        }
    }

    /**
     * 根据模板得到内容
     */
    private fun buildPreviewHtml(content: String): String {
        // Wraps the content between the "main_head" and "main_tail" sections of the mail reading
        // template. If the head section cannot be read, the preview is an empty string.
        val header = AssetReader.readTemplateSection(
            WwUtil.appContext,
            "read/mail_content.html",
            "main_head"
        ) ?: return ""

        return header + content +
                AssetReader.readTemplateSection(
                    WwUtil.appContext,
                    "read/mail_content.html",
                    "main_tail")
    }

    /**
     * Stores the parent's base view first so that getBaseView returns it, and initUI later
     * receives it as a QMBaseView.
     */
    override fun createBaseView(state: QMBaseFragment.ViewHolder?): QMBaseView? {
        setBaseView(super.createBaseView(state))
        return super.getBaseView() as QMBaseView?
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    companion object {
        const val TAG = "SignSettingFragment"
    }
}

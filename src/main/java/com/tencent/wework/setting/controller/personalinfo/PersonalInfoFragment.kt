/*
 * Shows the logged-in user's profile as a list of rows, plus a login-record row whose count
 * arrives asynchronously. onCreateView builds the login-record popup before inflating the layout.
 * initData requests the login logs and, on success, hands the parsed response to the popup and
 * writes the count into the shared loginRecordItem before redrawing. onDataRefresh rebuilds every
 * row from the account providers but reuses that same item, so a count already received survives
 * rebuilds. initView sets up the status bar, the export button and the privacy link text.
 */
package com.tencent.wework.setting.controller.personalinfo

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.wework.setting.controller.privacy.SettingPrivacyLoginRecordWindow
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ColorRes8
import unnamed.CommonItemCell
import unnamed.DrawableRes6
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.LinkMovementHelper
import unnamed.LocaleUtil2
import unnamed.PortraitPairItem
import unnamed.StringRes7
import unnamed.UiConstants2
import unnamed.WebNavigator

class PersonalInfoFragment : CommonListFragment() {

    /**
     * Kept as one field instead of being rebuilt on each refresh, so the count written by the
     * login-log callback and the click listener set in onDataRefresh both land on the same cell
     * data.
     */
    private val loginRecordItem = CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_login_record))

    /**
     * If the login-log result arrives while this is still null, only the row's count is updated
     * and the logs are not passed to the window.
     */
    private var loginRecordWindow: SettingPrivacyLoginRecordWindow? = null

    /**
     * Called from initView and again from the popup's dismiss listener, so the status bar colour
     * is applied again after the popup closes.
     */
    private fun adjustStatusBar() {
        (activity as? SuperActivity)?.adjustSystemStatusBar(
            false,
            WwUtil.getColor(ColorRes8.bg_status_bar),
            true
        )
    }

    // Privacy notice followed by a clickable link to the collected-info page
    private fun setupPrivacyText() {
        // The tip text stays plain; only the link text appended after it is clickable.
        val sb = SpannableStringBuilder(WwUtil.getString(StringRes7.personal_info_privacy_tips))
        val privacyText = SpannableString(WwUtil.getString(StringRes7.personal_info_privacy_link))
        // The span covers the link string from index 0 to its full length, so the whole appended
        // text responds to taps.
        WwLinkify.setClickableSpan(
            privacyText, 0, privacyText.length,
            WwUtil.getColor(ColorRes8.link_text), UiConstants2.colorHighlight,
            View.OnClickListener {
                // A tap after the fragment has detached does nothing, because activity is null
                // then.
                activity?.let { host ->
                    WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(host, "", "https://portal.example/nl/info_collected_by_company")
                }
            })
        sb.append(privacyText)
        requireView().findViewById<ConfigurableTextView>(IdRes5.personal_info_privacy_text).also {
            it.text = sb
            // Without a link-aware movement method, the text view would not pass taps to the
            // clickable span.
            it.movementMethod = LinkMovementHelper.getInstance()
        }
    }

    override fun initData() {
        super.initData()
        // Sends an empty request; the result comes back through the callback below.
        ContactService.getService().GetLoginLog(
            Contact.GetLoginLogReq(),
            object : ICommonResultDataISBsCallback {
                override fun onResult(errorCode: Int, message: String?, data: ByteArray?) {
                    // A nonzero error code or a missing payload leaves both the row's count and
                    // the popup unchanged.
                    if (errorCode == 0 && data != null) {
                        try {
                            // parseFrom throws on malformed bytes, and the catch below swallows
                            // the error, so the row keeps its previous text.
                            val result = Contact.GetLoginLogRsp.parseFrom(data)
                            loginRecordWindow?.updateLoginLogs(result)
                            loginRecordItem.rightText =
                                WwUtil.getFormattedString(StringRes7.personal_info_login_record_count,
                                    result.logItems?.size ?: 0)
                            // Only a redraw is needed, because the shared item was changed in
                            // place and the cell list already holds it.
                            adapter.notifyDataSetChanged()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setWhiteStyle(false)
        // Position 1 gets the back icon, and the listener below maps that same position to
        // onBackClick.
        topBarView.setButton(1,
            DrawableRes6.icon_back,
            View.NO_ID)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(
                view: View?,
                leftRightOrMiddle: Int) {
                when (leftRightOrMiddle) {
                    1 -> onBackClick()
                }
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        adjustStatusBar()
        requireView().findViewById<ConfigurableTextView>(IdRes5.btn_export).setOnClickListener {
            // Opens the export screen from the host activity; nothing happens if the fragment has
            // detached.
            activity?.run { PersonInfoExportFragment.start(this) }
        }
        // When the locale check fails, the export button is hidden, but its click listener stays
        // set.
        if (!LocaleUtil2.isSupported()) {
            requireView().findViewById<ConfigurableTextView>(IdRes5.btn_export).visibility = View.GONE
        }
        setupPrivacyText()
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val activity = requireActivity()
        // The window is built with the activity before the layout is inflated, so it already
        // exists when the login-record row's listener shows it.
        loginRecordWindow = SettingPrivacyLoginRecordWindow(activity).apply {
            initPopupWindow()
            setOnDismissListener2(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    adjustStatusBar()
                }
            })
        }
        return inflater.inflate(LayoutRes6.fragment_personal_info, container, false)
    }

    /**
     * Rows for avatar, user name, real name and gender are added only when login user info is
     * non-null. The enterprise, nickname and mobile rows are always added, and the mobile row
     * shows empty text when there is no user.
     */
    override fun onDataRefresh() {
        val cells: MutableList<BaseCell<*>> = ArrayList()
        val loginUserInfo = AccountProvider.getInstance().getLoginUserInfo()
        if (loginUserInfo != null) {
            cells.add(PortraitPairItem(
                Pair(WwUtil.getString(StringRes7.personal_info_avatar), loginUserInfo.user?.getHeadUrl() ?: "")))
            cells.add(CommonItemCell(CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_user_name)).apply {
                rightText = AccountProvider.getInstance().getLoginUserName()
            }))
            // The real-name row appears only when the flag is exactly true; a null user or false
            // leaves it out.
            if (loginUserInfo.user?.isHasRealName == true) {
                cells.add(CommonItemCell(CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_real_name)).apply {
                    rightText = loginUserInfo.getUserRealName()
                    rightIconResource = DrawableRes6.icon_real_name
                }))
            }
            cells.add(CommonItemCell(CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_user_gender)).apply {
                rightText =
                    when (loginUserInfo.gender) {
                        1 -> WwUtil.getString(StringRes7.gender_male)
                        2 -> WwUtil.getString(StringRes7.gender_female)
                        else -> ""
                    }
            }))
        }
        cells.add(CommonItemCell(CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_enterprise)).apply {
            rightText = EnterpriseMgrProvider.getInstance().getCorpName(FeatureSwitch.getCurrentCorpId())
        }))
        cells.add(CommonItemCell(CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_wechat)).apply {
            rightText = AccountProvider.getInstance().getWxNickName()
        }))
        cells.add(CommonItemCell(CommonItemCell.Data(WwUtil.getString(StringRes7.personal_info_mobile)).apply {
            rightText = loginUserInfo?.getFullMobileNumber() ?: ""
        }))
        // The login-record row and its listener depend on the same locale check that controls the
        // export button's visibility.
        if (LocaleUtil2.isSupported()) {
            loginRecordItem.clickListener = (object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The activity check skips showing the popup once the fragment has detached.
                    if (activity != null) {
                        loginRecordWindow?.show()
                    }
                }
            })
            cells.add(CommonItemCell(loginRecordItem))
        }

        adapter.setData(cells)
        adapter.notifyDataSetChanged()
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

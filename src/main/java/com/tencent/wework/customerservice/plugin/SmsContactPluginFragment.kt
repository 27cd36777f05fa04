/*
 * Shows the SMS contact plugin screen and wires its views to SmsContactPluginViewModel. Horizontal
 * scrolling is turned into a page index on the view model, and the view model's indicator, hint,
 * description and enabled LiveData are written back into text views. The view model also emits
 * one-off action ids, which the fragment turns into toasts, a help web page, the phone-number
 * settings screen or a confirm dialog. The settings screen is started for result with request code
 * 1000. When it returns OK or first-user, the login user info is refreshed and the submit is run
 * again inside the update callback.
 */
package com.tencent.wework.customerservice.plugin

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ListenScrollChangeHorizontalScrollView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ClickableMovementMethod
import unnamed.ColorRes9
import unnamed.ConfigManager2
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2

class SmsContactPluginFragment : BaseFragment() {
    companion object {
        /**
         * The host BaseContentActivity is told which fragment to show by passing this class's
         * name.
         */
        fun createIntent(context: Context): Intent {
            return BaseContentActivity.obtainIntent(
                context,
                SmsContactPluginFragment::class.java.name
            )
        }
    }

    /**
     * UI相关变量
     */
    private val viewModel by createViewModel(SmsContactPluginViewModel::class.java)

    override fun baseContentLayout(): Int {
        return ResourceIds13.fragment_sms_contact
    }

    override fun ktInitView() {
        topBar.setBarStyle(2)
        topBar.setDefaultStyle(BaseStringUtil.getString(StringRes8.sms_contact_plugin_title))
        // The top bar's own colour is used if its background is a ColorDrawable, otherwise the
        // resource colour, so the status bar is tinted to match the bar.
        val topBarBackgroundColor =
            (topBar.background as? ColorDrawable)?.color ?: WwUtil.getColor(ColorRes9.top_bar_background)
        adjustSystemStatusBar(null, topBarBackgroundColor, true)

        requireView().findViewById<ListenScrollChangeHorizontalScrollView>(IdRes6.view_scroll_container)
            .setScrollListener(scrollListener)

        // Selection is turned off so that spans in the description can be clicked without starting
        // text selection.
        requireView().findViewById<ConfigurableTextView>(IdRes6.view_content)
            .movementMethod = ClickableMovementMethod.getInstance().also {
            it.setSelectable(false)
        }

        requireView().findViewById<ConfigurableTextView>(IdRes6.view_submit_button).setOnClickListener {
            viewModel.submitSms()
        }
    }

    private val scrollListener = object : ListenScrollChangeHorizontalScrollView.ScrollChangeListener {
        // Page indices are recomputed on every scroll callback, reading both widths fresh from the
        // view.
        override fun onScrollChange(v: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
            // Compute page.
            val contentWidth = requireView().findViewById<LinearLayout>(IdRes6.view_scroll_container_content).width
            val containerWidth = requireView().findViewById<ListenScrollChangeHorizontalScrollView>(IdRes6.view_scroll_container).width
            val maxScroll = contentWidth - containerWidth
            // When the content fits inside the container, nothing can scroll, so the page index is
            // left unchanged.
            if (maxScroll <= 0) return
            // Crossing half of the scrollable range flips to page 1. With content 1000 and
            // container 400, maxScroll is 600 and the half is 300, so x 0–299 gives 0 and x
            // 300–600 gives 1. coerceAtLeast(1) avoids dividing by zero when maxScroll is 1, and
            // coerceAtMost caps the index at 1.
            val page = (x / (maxScroll / 2).coerceAtLeast(1)).coerceAtMost(1)
            // The LiveData is written only on a change, so observers are not notified on every
            // scroll pixel.
            if (viewModel.pageIndex.value != page) {
                viewModel.pageIndex.value = page
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger3.info("SmsContactPluginFragment", "onActivityResult", requestCode, resultCode)
        // The value 1000 matches the request code used when the phone-number settings screen is
        // started below.
        when (requestCode) {
            1000 -> when (resultCode) {
                Activity.RESULT_FIRST_USER, Activity.RESULT_OK -> {
                    // Refresh the login user info, then submit again.
                    AccountProvider.getInstance().updateLoginUserInfo(
                        object : UserInfo.UserInfoUpdateListener {
                            override fun onUserInfoUpdate(user: User, userInfo: UserInfo) {
                                // Submission is retried only after the refreshed user info
                                // arrives, so it runs with the updated account data.
                                viewModel.submitSms()
                            }
                        }, true
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted action is dispatched by its actionId string, and unknown ids are ignored.
        viewModel.observe(this) {
            when (it.actionId) {
                "action_id_sms_send_succeed" -> ToastUtil2.showSuccess(BaseStringUtil.getString(StringRes8.sms_contact_plugin_submit_success))
                "action_id_sms_send_failed" -> ToastUtil2.showFailure(it.data?.toString() ?: "")
                "action_id_route_to_scheme_desc" -> WwUtil.startActivitySafely(
                    activity, JsWebLauncher.buildIntent(
                        activity, JsWebLauncher.LaunchParams().also { webParams ->
                            webParams.url =
                                "https://help.example/nl/act/p/sms-contact-plugin"
                            // The page opens with an empty title and its option menu hidden.
                            webParams.title = ""
                            webParams.hideOptionMenu = true
                        }
                    )
                )
                "action_id_route_to_phone_number_setting" -> {
                    val intent = ConfigManager2.getInstance()
                        .obtainIntent_PhoneNumberModifyActivity(
                            context,
                            2,
                            0
                        )
                    // This result comes back through onActivityResult, which retries the submit.
                    WwUtil.startActivityForResultSafely(this, 1000, intent)
                }
                "action_id_dialog_phone_number_not_available" -> BaseDialogUtil.showConfirmDialog(
                    context,
                    BaseStringUtil.getString(StringRes8.sms_contact_plugin_dialog_title_submit_failed),
                    null,
                    BaseStringUtil.getString(StringRes8.sms_contact_plugin_dialog_submit_failed_content),
                    BaseStringUtil.getString(StringRes8.cancel),
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.routeToPhoneNumberSetting()
                        }
                    })
            }
        }
        // observeNonNull on viewLifecycleOwner skips null values and stops updates once the view
        // is destroyed.
        viewModel.pageIndicator.observeNonNull(viewLifecycleOwner) {
            requireView().findViewById<ConfigurableTextView>(IdRes6.view_scroll_index).text = it
        }
        viewModel.hintText.observeNonNull(viewLifecycleOwner) {
            requireView().findViewById<ConfigurableTextView>(IdRes6.view_scroll_title).text = it
        }
        viewModel.descriptionText.observeNonNull(viewLifecycleOwner) {
            requireView().findViewById<ConfigurableTextView>(IdRes6.view_content).text = it
        }
        viewModel.submitEnabled.observeNonNull(viewLifecycleOwner) {
            // The button is dimmed to 0.4 alpha when submitting is not enabled; only its alpha
            // changes here.
            requireView().findViewById<ConfigurableTextView>(IdRes6.view_submit_button).alpha =
                if (it) 1F else 0.4F
        }
    }

}

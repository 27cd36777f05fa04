/*
 * Provides an abstract activity base for composing a notification message; subclasses supply the
 * submit and customer-changed actions. initView sets up the top bar first and then the UI. The UI
 * step queries SMS availability, wires the customer picker, the hide-keyboard and submit buttons,
 * and binds the emoji input to the content edit. Two flags, updated by the emoji layout's keyboard
 * listener, record whether the normal keyboard or the emoji panel is showing. Each change of a
 * flag recomputes the keyboard toolbar and the bottom padding of the content edit.
 */
package com.tencent.wework.enterprise.notification.common

import android.view.LayoutInflater
import android.view.View
import com.tencent.pb.emoji.ui.EmojiInputLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ImageTintView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView
import com.tencent.wework.customerservice.views.CustomerServiceSelectCustomerView
import com.tencent.wework.enterprise.notification.emergency.views.EmergencyNotificationTypeView
import com.tencent.weworklocal.foundation.callback.IEmergencyGetNotificationAvailableCallBack
import com.tencent.weworklocal.foundation.logic.EmergencyService
import unnamed.DimenRes8
import unnamed.KeyboardHeight
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ViewIds10
import unnamed.ViewUtil

abstract class CommonNotificationCreateMsgActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * Set from onEmojiPanelKeyboardChanged and read by updateContentPadding.
     */
    private var mShowEmojiPanelKeyboard: Boolean = false

    private var mShowNormalKeyboard: Boolean = false

    // Pads the content edit when the keyboard would cover its bottom
    private fun updateContentPadding() {
        // Either input showing counts as open, so the toolbar stays visible while switching
        // between the keyboard and the emoji panel.
        if (mShowEmojiPanelKeyboard || mShowNormalKeyboard) {
            ViewUtil.setVisible(findViewById(ViewIds10.keyboard_tool_bar))
            // This is the space left under the content after the keyboard, the toolbar, an extra
            // margin and the navigation bar. Example: screen 2000, content bottom 1500 less offset
            // 100 = 1400, leaving 600. With keyboard 500, toolbar 100, margin 20 and no navigation
            // bar, the result is -20.
            val distanceFromScreenBottom = (WwUtil.getScreenHeight()
                    - (findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).bottom - WwUtil.getDimensionPixelSize(DimenRes8.content_bottom_offset))
                    - KeyboardHeight.getHeight()
                    - WwUtil.getDimensionPixelSize(DimenRes8.keyboard_tool_bar_height)
                    - WwUtil.getDimensionPixelSize(DimenRes8.bottom_extra_margin)
                    - WwUtil.getNavigationBarHeight())

            // Padding is only added when the space is negative. Otherwise any earlier padding
            // stays until both inputs close.
            if (distanceFromScreenBottom < 0) {
                findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit
                        .setPadding(0, 0, 0, WwUtil.dpToPx(49f))
            }
        } else {
            ViewUtil.setGone(findViewById(ViewIds10.keyboard_tool_bar))
            findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit
                    .setPadding(0, 0, 0, 0)
        }
    }

    abstract fun onSubmitClicked()

    abstract fun onCustomerChanged()

    /**
     * The layout is set here directly, so no view is returned.
     */
    override fun initLayout(inflater: LayoutInflater): View? {
        setContentView(ResourceIds17.common_notification_create_msg_activity)
        return null
    }

    open fun initTopBar() {
        findViewById<TopBarView>(ViewIds10.top_bar).setOnButtonClickedListener(this)
    }

    open fun initUI() {
        // The error code is ignored, and the UI changes only when SMS is reported unavailable.
        EmergencyService.getService().GetNotificationAvailable(object : IEmergencyGetNotificationAvailableCallBack {
            override fun onResult(errorCode: Int, isSmsAvailable: Boolean) {
                if (!isSmsAvailable) {
                    findViewById<EmergencyNotificationTypeView>(ViewIds10.notification_type_view).setSmsUnable()
                    findViewById<ConfigurableTextView>(ViewIds10.tip_text).text = getStringRes(StringRes9.sms_unavailable_tip)
                }
            }
        })

        val selectCustomerView = findViewById<CustomerServiceSelectCustomerView>(ViewIds10.select_customer_view)
        // Both clicks route to the same subclass hook.
        selectCustomerView.setListener(object : CustomerServiceSelectCustomerView.SelectCustomerListener {
            override fun onRightTextClick() {
                onCustomerChanged()
            }

            override fun onRightWrapClick() {
                onCustomerChanged()
            }
        })

        this.findViewById<ConfigurableTextView>(ViewIds10.hide_keyboard_btn)
                .setOnClickListener {
                    // Closes the emoji panel and the soft keyboard together; the listener then
                    // clears the flags.
                    this.findViewById<EmojiInputLayout>(ViewIds10.emoji_input_layout).hideEmojiPanel()
                    WwUtil.hideSoftInput(this.findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit)
                }

        // Emoji picks are written into the content edit.
        this.findViewById<EmojiInputLayout>(ViewIds10.emoji_input_layout).setInputText(this.findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit)

        // Each change stores its flag before recomputing, so updateContentPadding sees both
        // current states.
        this.findViewById<EmojiInputLayout>(ViewIds10.emoji_input_layout).setKeyBordListener(object : EmojiInputLayout.KeyboardListener {
            override fun onNormalKeyboardChanged(show: Boolean) {
                mShowNormalKeyboard = show
                updateContentPadding()
            }

            override fun onEmojiPanelKeyboardChanged(show: Boolean) {
                mShowEmojiPanelKeyboard = show
                updateContentPadding()
            }
        })

        this.findViewById<ConfigurableTextView>(ViewIds10.submit_btn)
                .setOnClickListener { onSubmitClicked() }

        // The tint image is always hidden at setup.
        ViewUtil.setVisibleOrGone(this.findViewById<ImageTintView>(ViewIds10.tint_image),
                false)
    }

    /**
     * The base setup runs first, then the top bar, then the UI wiring.
     */
    override fun initView() {
        super.initView()
        initTopBar()
        initUI()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button ID 1 is handled: it finishes the activity and hides the keyboard. Other IDs
        // do nothing.
        if (buttonID == 1) {
            this.finish()
            WwUtil.hideSoftInput(this.findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit)
        }
    }
}

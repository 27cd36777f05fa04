/*
 * Hosts the chat panel's input area. It relays view-model property pushes onto the input row, the
 * receiver row, the disabled-tip title and the send-button list, and turns user actions into
 * view-model handle calls. Typed text goes to the view model through the empty-state watcher, the
 * send button sends the whole field text, and photos arrive as sticky EventBus events and are sent
 * as one message per image path. Keyboard height is kept in keyboardHeight and added to the bottom
 * padding only while the edit field is focused, and configuration changes reapply every padding.
 * EventBus registration spans view-model attach to detach, so photo events are received only in
 * that window.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DimenRes
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.chat.view.sendbutton.SendButtonContainer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.TakePhotoEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.SdkVersionUtils
import org.greenrobot.eventbus.EventBus
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ChatDimens
import unnamed.ChatDrawables2
import unnamed.ChatInputBinding
import unnamed.ChatLayoutIds
import unnamed.ResourceIds26

/**
 * Implements InputProvider so ChatPanelRootView can pass it keyboard height, panel-close and tap
 * listeners. It is also its own click listener for titleView and its own focus listener for the
 * edit field.
 */
@WemeetModule(name = "chat")
internal class ChatInputContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(ctx, attrs, defStyleAttr), MVVMStatefulView,
    ChatPanelRootView.InputProvider, View.OnClickListener, View.OnFocusChangeListener {
    override val viewModelMetadata = ViewModelMetadata(975414047)

    /**
     * Set through setInputListener or setListener. It stays null until then, and while null, focus
     * changes and receiver clicks notify nothing upward.
     */
    private var panelListener: ChatPanelRootView.InputProvider.InputListener? = null
    /**
     * Built in the field initialiser, so every binding view exists before onFinishInflate or any
     * view-model callback touches it.
     */
    private val binding: ChatInputBinding = ChatInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Last height from onKeyboardHeightChanged or setInputHeight. A value of 0 means no keyboard,
     * and calcBottomPadding adds it only while the edit field also has focus.
     */
    private var keyboardHeight: Int = 0

    @VMProperty(name = 301058)
    fun onBindCompressPath(path: String) {
    }

    @VMProperty(name = 285880)
    fun onHideKeyboard() {
        KeyboardUtil.hideSoftInput(this)
    }

    @VMProperty(name = 614683)
    fun onClearInputText() {
        // Setting null empties the field. If it held text, the InputTextWatcher reports this as a
        // change to empty and dispatchInputEmptyState forwards that.
        binding.chatInput.binding.editText.setText(null)
    }

    @VMProperty(name = 355505)
    fun onExpandSendButtonList(expand: Boolean) {
        binding.sendButtonContainer.setVisible(expand)
    }

    @VMProperty(name = 519681)
    fun onUpdateSendButtonEnable(value: Boolean) {
        // titleView is the view bindInputListeners registers with onClick, so this flag decides
        // whether it can be clicked at all.
        binding.chatInput.binding.titleView.isEnabled = value
    }

    @VMProperty(name = 579026)
    fun onUpdateMoreButtonRedDotVisible(visible: Boolean) {
        binding.chatInput.binding.inputMoreRedDot.setVisible(visible)
    }

    @VMProperty(name = 247135)
    fun onUpdateChatDisableTipText(text: String) {
        binding.title.text = text
    }


    @VMProperty(name = 337213)
    fun onUpdateChatDisableTipIconVisible(visible: Boolean) {
        // Passes 0 instead of a drawable id when hidden, which leaves no left icon on the title.
        binding.title.setLeftCompoundDrawablesWithIntrinsicBounds(
            if (visible) ChatDrawables2.video_ic_chat_ban_small_white else 0
        )
    }

    @VMProperty(name = 589785)
    fun onShowPrivateChatSendTips(v: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowPrivateChatSendTips", null, "unknown_file", "unknown_method", 0)
        // Works on a copy of the pushed map, and the bubble reads the sender label and tips
        // content from that copy.
        val menu = v.copy()
        val bubble = ArrowTipsBubbleToolbar(
            context, 0x30, ResourceIds26.bubble_toolbar_chat
        ).apply {
            setAutoDismissTimeout(3000)
            setRichMsg("", menu.getString("sender_label"), menu.getString("tips_content"))
        }
        // Showing is posted to the view's queue, so it runs after this view-model callback returns
        // and anchors to the receiver name view.
        post { bubble.show(binding.chatReceiver.receiverNameView) }
    }

    @VMProperty(name = 736143)
    fun onUpdateChatFrameEnable(visible: Boolean) {
        // The input and receiver rows become INVISIBLE, not GONE, so they keep their layout space
        // while the title shows the disabled tip.
        val vis = if (visible) View.VISIBLE else View.INVISIBLE
        binding.chatInput.visibility = vis
        binding.chatReceiver.visibility = vis
        binding.title.setVisible(!visible)
    }

    /**
     * Sticky delivery lets a photo posted before registration still arrive once
     * onViewModelAttached registers. Removing the sticky event first stops the same photo from
     * being delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetTakePhotoPath(event: TakePhotoEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        Statistics.stat(
            "meetingpage_impanel_null_add_camera_send_click",
            mapOf("file_format" to "image/jpeg")
        )
        // The captured photo is wrapped as a single JPEG LocalMedia, and sendImage then picks
        // which of its paths to send.
        val list = listOf(
            LocalMedia(
                event.path,
                0L,
                0,
                "image/jpeg"
            )
        )
        sendImages(list)
    }

    override fun onClick(v: View) {
        // Only the view with id ChatLayoutIds.sendButton sends text; clicks from any other view
        // using this listener do nothing.
        if (v.id == ChatLayoutIds.sendButton) {
            sendTextMessage()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Reports only the edit field gaining focus; losing focus, or focus on another view, tells
        // the panel nothing.
        if (hasFocus && v == binding.chatInput.binding.editText) {
            panelListener?.onInputFocused()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every touch before the children see it, so whatever findInterruptible returns
        // is interrupted even when a child then consumes the event.
        findInterruptible(this)?.interrupt()
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Paddings depend on orientation, so the same routine runs at inflate time and on every
        // configuration change.
        updateLayoutForOrientation()
        bindInputListeners()
        bindReceiverClick()
        setupSendButton()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registration lives only between attach and detach. Any sticky TakePhotoEvent waiting at
        // registration is delivered then.
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the height and recomputes the bottom padding. It notifies the view model only when
     * the field is focused and the height is positive, so a keyboard closing to height 0 never
     * triggers the handle call.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        keyboardHeight = height
        updateBottomPadding()
        if (isInputFocusedWithKeyboard()) {
            getViewModel().handle(902410)
        }
    }

    private fun setupSendButton() {
        binding.sendButtonContainer.setCallback(object : SendButtonContainer.Callback {})
    }

    override fun setInputListener(listener: ChatPanelRootView.InputProvider.InputListener) {
        this.panelListener = listener
    }

    private fun bindReceiverClick() {
        binding.chatReceiver.receiverNameView.setOnClickListener { view ->
            panelListener?.onInputClicked()
            findCallback(this)?.onReceiverClicked()
        }
    }

    override fun onPanelClosed() {
        getViewModel().handle(832133)
    }

    /**
     * Adapts the two-callback Listener: edit-field focus maps to onFirstTap, and a receiver-name
     * click maps to onSecondTap. Because both setters write panelListener, the latest call
     * replaces any earlier listener.
     */
    override fun setListener(listener: ChatPanelRootView.InputProvider.Listener) =
        setInputListener(object : ChatPanelRootView.InputProvider.InputListener {
            override fun onInputFocused() = listener.onFirstTap()

            override fun onInputClicked() = listener.onSecondTap()
        })

    /**
     * These InputProvider entry points delegate directly to the container's own keyboard-height
     * and panel-close handlers.
     */
    override fun setInputHeight(height: Int) = onKeyboardHeightChanged(height)

    override fun onTouchReleased() = onPanelClosed()

    override fun findCallback(view: View): ChatPanelRootView.Callback? {
        return super.findCallback(view)
    }

    private fun bindInputListeners() {
        binding.chatInput.binding.titleView.setOnClickListener(this)
        // The watcher fires only on transitions to or from empty. The view model therefore gets
        // one event per transition, not one per keystroke.
        binding.chatInput.binding.editText.addTextChangedListener(object : ChatInputView.InputTextWatcher() {
            override fun onEmptyStateChanged(isEmpty: Boolean) {
                dispatchInputEmptyState(isEmpty)
            }
        })
        binding.chatInput.binding.editText.onFocusChangeListener = this
    }

    // 更新bottomPadding，仅负责底部间距
    private fun updateBottomPadding() {
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            calcBottomPadding()
        )
    }
    /**
     * Returns the orientation's base padding, plus keyboard height and safe padding only while the
     * focused field has a keyboard. For example, with base 8, keyboard 600 and safe 12 it returns
     * 620 when focused and 8 otherwise.
     */
    private fun calcBottomPadding(): Int {
        val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val padding = getDimensionOffset(
            resources,
            portrait,
            ChatDimens.chat_panel_bottom_padding_portrait,
            ChatDimens.chat_panel_bottom_padding_landscape
        )

        return padding + if (isInputFocusedWithKeyboard())
            getSafePadding(resources, portrait, keyboardHeight)
        else
            0
    }

    /**
     * Both conditions are needed. A focused field with no keyboard, or a keyboard while focus is
     * elsewhere, adds no keyboard padding.
     */
    private fun isInputFocusedWithKeyboard(): Boolean {
        return binding.chatInput.binding.editText.isFocused && keyboardHeight > 0
    }

    /**
     * Refreshes the bottom padding first, then sets start and end padding on the receiver and
     * input rows and all four sides of the send-button list. The two branches differ only in the
     * start dimensions of the two rows.
     */
    private fun updateLayoutForOrientation() {
        updateBottomPadding()

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyHorizontalPadding(
                binding.chatReceiver,
                ChatDimens.chat_panel_receiver_start_portrait,
                ChatDimens.chat_panel_receiver_end
            )
            applyHorizontalPadding(
                binding.chatInput,
                ChatDimens.chat_panel_input_start_portrait,
                ChatDimens.chat_panel_input_end
            )
            applyPaddingRes(
                binding.sendButtonContainer,
                ChatDimens.chat_panel_send_button_horizontal_padding,
                ChatDimens.chat_panel_send_button_top_padding,
                ChatDimens.chat_panel_send_button_horizontal_padding,
                ChatDimens.chat_panel_send_button_bottom_padding
            )
        } else {
            applyHorizontalPadding(
                binding.chatReceiver,
                ChatDimens.chat_panel_receiver_start_landscape,
                ChatDimens.chat_panel_receiver_end
            )
            applyHorizontalPadding(
                binding.chatInput,
                ChatDimens.chat_panel_input_start_landscape,
                ChatDimens.chat_panel_input_end
            )
            applyPaddingRes(
                binding.sendButtonContainer,
                ChatDimens.chat_panel_send_button_horizontal_padding,
                ChatDimens.chat_panel_send_button_top_padding,
                ChatDimens.chat_panel_send_button_horizontal_padding,
                ChatDimens.chat_panel_send_button_bottom_padding
            )
        }
    }

    private fun applyHorizontalPadding(
        view: View,
        @DimenRes startRes: Int,
        @DimenRes endRes: Int
    ) {
        // Zero for top and bottom keeps the view's current vertical padding.
        applyPaddingRes(view, startRes, 0, endRes, 0)
    }

    private fun applyPaddingRes(
        view: View,
        @DimenRes startRes: Int,
        @DimenRes topRes: Int,
        @DimenRes endRes: Int,
        @DimenRes bottomRes: Int
    ) {
        // Any side whose resource id is 0 keeps its current padding. Relative padding means start
        // and end swap sides in right-to-left layouts.
        view.setPaddingRelative(
            if (startRes == 0) view.paddingStart else view.resources.getDimensionPixelOffset(
                startRes
            ),
            if (topRes == 0) view.paddingTop else view.resources.getDimensionPixelOffset(topRes),
            if (endRes == 0) view.paddingEnd else view.resources.getDimensionPixelOffset(endRes),
            if (bottomRes == 0) view.paddingBottom else view.resources.getDimensionPixelOffset(
                bottomRes
            )
        )
    }

    private fun dispatchInputEmptyState(isEmpty: Boolean) {
        // Drops the change when no view model is attached, for example for text events that arrive
        // before attach.
        if (isViewModelAttached()) {
            getViewModel().handle(115386, Variant.ofBoolean(isEmpty))
        }
    }

    /**
     * Sends the field text as a list holding one map whose item type is 0. The field is not
     * cleared here; the view model can clear it through onClearInputText.
     */
    private fun sendTextMessage() {
        val text = binding.chatInput.binding.editText.text.toString()
        getViewModel().handle(
            268935,
            Variant.newList().apply {
                add(
                    Variant.ofMap(
                        "ChatInputSendMessageFields_kIntegerMsgItemItemType" to 0,
                        "ChatInputSendMessageFields_kStringMsgItemMsgText" to text
                    )
                )
            }
        )
    }

    /**
     * With no view model attached it logs and sends nothing. Otherwise each image goes out as its
     * own message, in list order.
     */
    private fun sendImages(list: List<LocalMedia>) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "sendImage after compress view model not attach", null, "unknown_file", "unknown_method", 0)
            return
        }
        list.forEach {
            sendImage(it)
        }
    }

    private fun sendImage(media: LocalMedia) {
        // Path choice works in order: the compressed path if the media is marked compressed and
        // the path is non-empty; else androidQToPath when checkedAndroid_Q() is true and that path
        // is non-empty; else the original path. If every candidate is empty, nothing is sent.
        if (media.isCompressed && !TextUtils.isEmpty(media.compressPath)) {
            val msgImagePath = media.compressPath
            getViewModel().handle(
                968490,
                Variant.ofMap(
                    "ChatInputSendMessageFields_kStringMsgItemMsgImagePath" to msgImagePath
                )
            )
        } else {
            if (SdkVersionUtils.checkedAndroid_Q()) {
                val msgImagePath = media.androidQToPath
                if (!TextUtils.isEmpty(msgImagePath)) {
                    getViewModel().handle(
                        968490,
                        Variant.ofMap(
                            "ChatInputSendMessageFields_kStringMsgItemMsgImagePath" to msgImagePath
                        )
                    )
                    return
                }
            }
            val msgImagePath = media.path
            if (!TextUtils.isEmpty(msgImagePath)) {
                getViewModel().handle(
                    968490,
                    Variant.ofMap(
                        "ChatInputSendMessageFields_kStringMsgItemMsgImagePath" to msgImagePath
                    )
                )
            }
        }
    }

    companion object {
        private fun getDimensionOffset(
            resources: Resources, isPortrait: Boolean, @DimenRes portraitDimen: Int, @DimenRes landscapeDimen: Int
        ): Int {
            val resId = if (isPortrait) portraitDimen else landscapeDimen
            // A resource id of 0 yields 0, so an orientation without a dimension adds no padding.
            return if (resId == 0) 0 else resources.getDimensionPixelOffset(resId)
        }

        /**
         * Adds keyboard height to the orientation's safe padding and floors the result at 0. For
         * example, keyboard 600 with safe 12 gives 612, and keyboard 0 with safe -10 gives 0.
         */
        fun getSafePadding(resources: Resources, isPortrait: Boolean, keyBoard: Int): Int {
            return (keyBoard + getDimensionOffset(
                resources,
                isPortrait,
                ChatDimens.chat_panel_safe_padding_portrait,
                ChatDimens.chat_panel_safe_padding_landscape
            )).coerceAtLeast(0)
        }
    }
}

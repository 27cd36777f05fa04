/*
 * A RelativeLayout for the chat panel that inflates the full chat layout into itself and binds
 * view-model properties to its top bar (notice and setting buttons, title), two tip bubbles and a
 * chat-not-ready popup. Both tips share one TipManager queue, and only its head is ever positioned
 * and shown; onLayout re-checks that head's position and onPanelHidden clears the queue. Child
 * views find this root by walking up their parents, through ViewResolver, to reach the callback or
 * the interrupt state. The interrupt state is reset before each ACTION_UP is dispatched, so a
 * child that calls interrupt() during that dispatch stops inputProvider's onTouchReleased for that
 * release.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.getVisible
import com.tencent.wemeet.sdk.view.setVisible

import unnamed.ChatColorRes
import unnamed.ChatFullLayoutBinding
import unnamed.ChatLayoutIds
import unnamed.ResourceIds26

@WemeetModule(name = "chat")
class ChatPanelRootView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(ctx, attrs, style), MVVMStatefulView, IPanelStackView {
    /**
     * Inflated with this view as the parent, so binding's views exist before the tips and popups
     * below are used.
     */
    private val binding = ChatFullLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The one queue shared by both tips; it must be initialized before noticeTip and settingTip,
     * which receive it.
     */
    private val tipManager = TipManager(this.context)
    private val noticeTip = NoticeTip(tipManager)
    private val settingTip = SettingTip(tipManager)
    private val chatNotReadyPopup = ChatNotReadyPopup()
    private val rotateChangeToast = RotateChangeToast()
    /**
     * Handed to child views by resolveInterruptible and checked in dispatchTouchEvent.
     */
    private val interruptState = InterruptState()

    /**
     * The setter re-applies the top bar's back mode at once so it matches the new callback; a null
     * callback means back mode off.
     */
    var callback: Callback? = null
        set(value) {
            field = value
            updateResolvePanelButtons()
        }
    /**
     * Read from fullView on every access, so it may be null.
     */
    val inputProvider: InputProvider?
        get() = binding.fullView.getInputProvider()

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(1047555906)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the toast's landscape check in step with rotations after the initial value set in
        // onFinishInflate.
        rotateChangeToast.setOrientation(newConfig.orientation)
    }

    /**
     * For ACTION_UP the state is set active, the event goes to the children, and onTouchReleased
     * runs only if no child called interrupt() during that dispatch; interrupts from earlier
     * events are cleared by the reset. Other actions pass straight to the parent implementation.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val parentResult: Boolean
        if (ev.actionMasked == MotionEvent.ACTION_UP) {
            interruptState.reset()
            parentResult = super.dispatchTouchEvent(ev)
            if (interruptState.isActive()) {
                inputProvider?.onTouchReleased()
            }
        } else {
            parentResult = super.dispatchTouchEvent(ev)
        }
        return parentResult
    }

    /**
     * Android calls this after inflating this view from XML, so the button listeners and the toast
     * entry are attached only on that path.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // onConfigurationChanged fires only on later changes, so the starting orientation is read
        // from the current resources.
        rotateChangeToast.setOrientation(resources.configuration.orientation)

        binding.topBar.noticeButton.setOnClickListener {
            getViewModel().handle(861167)
        }
        binding.topBar.settingButton.setOnClickListener {
            callback?.onSettingsClick()
        }
        binding.fullView.setRotateChangeToastEntry(rotateChangeToast)
    }

    /**
     * Back mode follows callback.isSettingVisible(), and is false when no callback is set.
     */
    private fun updateResolvePanelButtons() {
        val isSettingVisible = callback?.isSettingVisible() ?: false
        binding.topBar.setBackMode(isSettingVisible)
    }

    override fun resolvePanelButtonVisibleStates(): Boolean {
        updateResolvePanelButtons()
        return true
    }

    override fun getPanelBackButton(): ImageView {
        return binding.topBar.backButton
    }

    override fun getPanelCloseButton(): ImageView {
        return binding.topBar.closeButton
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        tipManager.refreshCurrentTip()
    }

    override fun onPanelHidden() {
        super.onPanelHidden()
        tipManager.dismissAll()
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // The notice button's accessibility text comes from the stateless init map.
        binding.topBar.noticeButton.contentDescription = value.getString("abt_notice_btn")
    }

    /**
     * The red dot is applied before visibility, so a hidden button already carries the right dot
     * state when shown again.
     */
    @VMProperty(name = 924397)
    fun onUpdateNoticeButton(data: Variant.Map) {
        val enable = data.getBoolean("ChattingPanelShowTopNoticeBtnFields_kBooleanShowTopNoticeBtnEnable")
        val showRedDot = data.getBoolean("ChattingPanelShowTopNoticeBtnFields_kBooleanShowTopNoticeBtnShowRedDot")

        binding.topBar.setNoticeRedDot(showRedDot)
        binding.topBar.noticeButton.setVisible(enable)
    }

    @VMProperty(name = 133928)
    fun onUpdateNoticeTip(data: Variant.Map) {
        // Either queues the notice bubble or removes it, depending on the map's show flag.
        noticeTip.bind(data)
    }

    @VMProperty(name = 116346)
    fun onUpdateSettingEnable(enable: Boolean) {
        binding.topBar.settingButton.setVisible(enable)
    }

    @VMProperty(name = 128097)
    fun onUpdateSettingTip(data: Variant.Map) {
        settingTip.bind(data)
    }

    @VMProperty(name = 799514)
    fun onUpdateTitle(title: String) {
        binding.topBar.setTitleText(title)
    }

    @VMProperty(name = 858501)
    fun onUpdateUiData(data: Variant.Map) {
        chatNotReadyPopup.bind(data)
    }

    /**
     * True removes the not-ready popup, false adds it; show() does nothing if the popup is already
     * there.
     */
    @VMProperty(name = 258748)
    fun onUpdateChatKeyState(enable: Boolean) {
        if (enable) {
            chatNotReadyPopup.dismiss()
        } else {
            chatNotReadyPopup.show()
        }
    }

    /**
     * Of these methods, this class itself calls only onSettingsClick and isSettingVisible.
     */
    interface Callback {
        fun onSettingsClick()

        fun isSettingVisible(): Boolean

        fun navigateToDownloadPanel(data: Variant.Map)

        fun onDismiss()

        fun onReceiverClicked()
    }

    /**
     * The page's form of Callback: the chat page answers with its panel stack. The receiver opens
     * the primary panel (the member list), the setting button the secondary one, and the top bar
     * takes the back mode while another sheet lies under the chat.
     */
    interface PanelCallback : Callback {
        fun isOtherSheetOpen(): Boolean

        fun openPrimaryPanel()

        fun openSecondaryPanel()

        override fun onSettingsClick() = openSecondaryPanel()

        override fun isSettingVisible(): Boolean = isOtherSheetOpen()

        override fun onReceiverClicked() = openPrimaryPanel()

        override fun onDismiss() {}
    }

    interface Interruptible {
        fun interrupt()
    }

    /**
     * Both defaults walk up from the given view to the nearest ChatPanelRootView and return null
     * when none is found.
     */
    interface ViewResolver {
        fun resolveCallback(view: View): Callback? {
            return findRootView(view)?.callback
        }

        fun resolveInterruptible(view: View): Interruptible? {
            return findRootView(view)?.interruptState
        }
    }

    interface MessageListProvider : ViewResolver {
        fun setListener(listener: Listener)

        fun refresh()

        interface Listener {
            fun setVisible(visible: Boolean)

            fun setContent(content: String)
        }
    }

    interface MessageListHost {
        fun getMessageListProvider(): MessageListProvider?
    }

    interface InputProvider : ViewResolver {
        fun setListener(listener: Listener)

        fun setInputHeight(height: Int)

        fun onTouchReleased()

        fun setInputListener(listener: InputListener)

        fun onKeyboardHeightChanged(height: Int)

        fun onPanelClosed()

        /**
         * Aliases for the ViewResolver lookups, resolved from the given view upward.
         */
        fun findCallback(view: View): Callback? = resolveCallback(view)

        fun findInterruptible(view: View): Interruptible? = resolveInterruptible(view)

        interface Listener {
            fun onFirstTap()

            fun onSecondTap()
        }

        /** The input's form of Listener: the edit text took focus, the receiver was clicked. */
        interface InputListener {
            fun onInputFocused()

            fun onInputClicked()
        }
    }

    /**
     * Starts active; interrupt() clears it until the next ACTION_UP calls reset().
     */
    class InterruptState : Interruptible {
        private var active = true

        override fun interrupt() {
            active = false
        }

        fun reset() {
            active = true
        }

        fun isActive(): Boolean = active
    }

    /**
     * A first-in-first-out queue of tips in which only the head is shown. rect is a scratch buffer
     * reused by every tip's position check, so its contents hold only during that check.
     */
    class TipManager(val context: Context) {
        private val tips = ArrayDeque<BaseTip>()
        val rect = Rect()

        fun currentTip(): BaseTip? = tips.firstOrNull()

        /**
         * Duplicates are ignored. A tip added to an empty queue becomes the head and is shown at
         * once; otherwise it waits, e.g. a setting tip added while the notice tip shows stays
         * hidden until the notice tip is removed.
         */
        fun add(tip: BaseTip) {
            if (!tips.contains(tip)) {
                tips.add(tip)
                if (tip == currentTip()) {
                    tip.forceRefresh()
                }
            }
        }

        /**
         * The head is noted before removal so that, if the removed tip was the head, the new head
         * is force-shown. The removed tip's bubble is dismissed even when it was not queued.
         */
        fun remove(tip: BaseTip) {
            val removingTip = currentTip()
            tips.remove(tip)
            tip.dismissToolbar()
            if (tip == removingTip) {
                currentTip()?.forceRefresh()
            }
        }

        /**
         * Pops and dismisses every tip; no tip is re-shown because the queue ends empty.
         */
        fun dismissAll() {
            while (tips.isNotEmpty()) {
                val dismissing = tips.removeFirst()
                dismissing.dismissToolbar()
            }
        }

        fun refreshCurrentTip() {
            currentTip()?.refresh()
        }
    }

    /**
     * Subclasses give the anchor view, the show condition and the bubble contents; the manager
     * decides when the bubble is actually shown.
     */
    abstract class BaseTip(val manager: TipManager) {
        protected var toolbar: ArrowTipsBubbleToolbar? = null
        private val lastRect = Rect()
        val context: Context get() = manager.context

        protected fun requestDismiss() {
            manager.remove(this)
        }

        /**
         * When the data says show, the existing or a new bubble is filled and the tip is queued;
         * otherwise the tip leaves the queue and its bubble is dismissed.
         */
        fun bind(data: Variant.Map) {
            if (shouldShow(data)) {
                val toolbar = toolbarOrCreate()
                fillToolbar(data, toolbar)
                // Dismissing or tapping the bubble removes the tip, which lets the next queued tip
                // appear.
                toolbar.setOnDismissListener { requestDismiss() }
                toolbar.setOnClickListener { requestDismiss() }
                this.toolbar = toolbar
                enqueue()
            } else {
                requestDismiss()
            }
        }

        /**
         * Reuses the bubble on rebinding so one tip never owns two bubbles; dismissToolbar nulls
         * it, so the next bind after a dismissal builds a new one.
         */
        protected fun toolbarOrCreate(): ArrowTipsBubbleToolbar = toolbar ?: newToolbar()

        private fun newToolbar(): ArrowTipsBubbleToolbar {
            val toolbar = ArrowTipsBubbleToolbar(context, 80, ChatLayoutIds.oval, true).apply {
                // Window margins are given in dp and converted to pixels.
                setWindowMargin(
                    DimenUtil.dp2px(16.0f), DimenUtil.dp2px(0.0f),
                    DimenUtil.dp2px(-3.0f), DimenUtil.dp2px(0.0f)
                )
            }
            return toolbar
        }

        /**
         * Does nothing without a bubble. If getVisible reports the anchor hidden, the tip removes
         * itself, so the next tip takes over. Otherwise the anchor's on-screen rect is read and
         * the bubble is re-shown only when forced or when the rect differs from this tip's last
         * one: a layout pass with the button unmoved shows nothing new, while a rotation that
         * moves it re-shows the bubble at the new place.
         */
        private fun updatePosition(force: Boolean) {
            val toolbar = this.toolbar ?: return
            val anchor = anchorView()
            if (!anchor.getVisible()) {
                requestDismiss()
                return
            }
            manager.rect.let {
                anchor.getGlobalVisibleRect(it)
                if (force || lastRect != it) {
                    lastRect.set(it)
                    toolbar.show(anchor)
                }
            }
        }

        private fun enqueue() {
            manager.add(this)
        }

        /**
         * Clearing the reference makes the next bind create a fresh bubble; lastRect is kept, but
         * forced refreshes ignore it.
         */
        fun dismissToolbar() {
            toolbar?.dismiss()
            toolbar = null
        }

        fun refresh() = updatePosition(false)

        fun forceRefresh() = updatePosition(true)

        abstract fun anchorView(): View

        abstract fun shouldShow(data: Variant.Map): Boolean

        abstract fun fillToolbar(data: Variant.Map, toolbar: ArrowTipsBubbleToolbar)
    }

    /**
     * Inner so the anchor can come from this root's binding; unlike SettingTip it also sets the
     * text color.
     */
    inner class NoticeTip(manager: TipManager) : BaseTip(manager) {
        override fun anchorView() = binding.topBar.noticeButton

        override fun shouldShow(data: Variant.Map) =
            data.getBoolean("ChattingPanelShowNoticeIconTipsFields_kBooleanShowNoticeIconTipsTipsShow")

        override fun fillToolbar(data: Variant.Map, toolbar: ArrowTipsBubbleToolbar) {
            toolbar.setTextColor(ResourcesCompat.getColor(context.resources, ChatColorRes.arrowtips_text, null))
            toolbar.setText(data.getString("ChattingPanelShowNoticeIconTipsFields_kStringShowNoticeIconTipsTipsContent"))
            toolbar.setAutoDismissTimeout(
                data.getInteger("ChattingPanelShowNoticeIconTipsFields_kIntegerShowNoticeIconTipsTipsDismissTimeout")
            )
        }
    }

    inner class SettingTip(manager: TipManager) : BaseTip(manager) {
        override fun anchorView(): ImageView = binding.topBar.settingButton

        override fun shouldShow(data: Variant.Map): Boolean =
            data.getBoolean("ChattingPanelShowSettingsIconTipsFields_kBooleanShowSettingsIconTipsTipsShow")

        override fun fillToolbar(data: Variant.Map, toolbar: ArrowTipsBubbleToolbar) {
            toolbar.setText(data.getString("ChattingPanelShowSettingsIconTipsFields_kStringShowSettingsIconTipsTipsContent"))
            toolbar.setAutoDismissTimeout(
                data.getInteger("ChattingPanelShowSettingsIconTipsFields_kIntegerShowSettingsIconTipsTipsDismissTimeout")
            )
        }
    }

    /**
     * The strings from bind are read only when show() inflates the popup, so a later bind doesn't
     * change a popup already on screen.
     */
    inner class ChatNotReadyPopup : View.OnClickListener {
        private var popupView: View? = null
        private var retryTitle: String? = null
        private var saveFailMessage: String? = null

        fun bind(data: Variant.Map) {
            retryTitle =
                data.getString("ChattingPanelChatNotReadyTipFields_kStringChatNotReadyTipRetryGetKeyTitle")
            saveFailMessage =
                data.getString("ChattingPanelChatNotReadyTipFields_kStringChatNotReadyTipMessageSaveFail")
        }

        fun show() {
            if (popupView != null) {
                return
            }
            // Inflated with this layout as parent but not attached, so its layout params are
            // RelativeLayout.LayoutParams, which makes the cast and the ALIGN_TOP rule valid; the
            // popup then sits at fullView's top edge.
            val popupView = LayoutInflater.from(context)
                .inflate(ChatLayoutIds.reloadtips, this@ChatPanelRootView, false)
            popupView.findViewById<TextView>(ResourceIds26.tvMessage).text = saveFailMessage
            popupView.findViewById<View>(ResourceIds26.llCloseTips).setOnClickListener(this)
            popupView.findViewById<TextView>(ResourceIds26.btnRetry)
                .apply {
                    text = retryTitle
                    setOnClickListener(this@ChatNotReadyPopup)
                }
            (popupView.layoutParams as LayoutParams).addRule(ALIGN_TOP, binding.fullView.id)
            this@ChatPanelRootView.addView(popupView)
            this.popupView = popupView
        }

        fun dismiss() {
            popupView?.let { this@ChatPanelRootView.removeView(it) }
            popupView = null
        }

        /**
         * Both the retry button and the close area send a view-model event, then remove the popup;
         * clicks on other ids are ignored.
         */
        override fun onClick(view: View) {
            when (view.id) {
                ResourceIds26.btnRetry -> {
                    getViewModel().handle(635143)
                    dismiss()
                }

                ResourceIds26.llCloseTips -> {
                    getViewModel().handle(869049)
                    dismiss()
                }
            }
        }
    }

    /**
     * Orientation stays 0, which is not landscape, until setOrientation is called, so taps send
     * nothing before then.
     */
    inner class RotateChangeToast : InputProvider.Listener {
        private var orientation: Int = 0
        private var lastTouch = 0L
        override fun onFirstTap() {
            handleLandscapeTap()
        }

        /**
         * A second tap counts only if more than 200 ms passed since the previous second tap, and
         * lastTouch moves on every call. Taps at 1000, 1150, 1300 and 1600 ms: the first counts,
         * the next two are ignored because each is 150 ms after the last, and 1600 counts.
         */
        override fun onSecondTap() {
            val nowTs = System.currentTimeMillis()
            if ((nowTs - lastTouch) > 200) {
                handleLandscapeTap()
            }
            lastTouch = nowTs
        }

        private fun handleLandscapeTap() {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getViewModel().handle(740151)
            }
        }

        fun setOrientation(newOrientation: Int) {
            orientation = newOrientation
        }
    }

    companion object {
        /**
         * The given view is checked first, then each parent, stopping when a parent is null or
         * isn't a View; a miss is logged and yields null.
         */
        private fun findRootView(view: View): ChatPanelRootView? {
            var searchingView: View? = view
            do {
                if (searchingView is ChatPanelRootView) {
                    return searchingView
                }
                searchingView = searchingView?.parent as? View
            } while (searchingView != null)
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            return null
        }
    }

}

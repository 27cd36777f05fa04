/*
 * Holds process-wide state for the tips bubbles over the in-meeting toolbar: one arrow tips bubble
 * (plain or chat), an invite-member guide and an invite-recall guide. A caller attaches the
 * toolbar and its more icon, builds a bubble with createArrowTipsBubbleToolbar or
 * createOrUpdateChatBubble, and registers it against a logical anchor with setupArrowTipsBubble.
 * It then shows the bubble directly, or after the immersive bars finish leaving. The bubble's
 * dismiss listener, dismissPopupWindows and detachToolBar all reset the bubble, its real anchor
 * and the logical anchor hash together.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MoreIconView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ToolbarModuleView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import unnamed.InMeetingActivityProvider
import unnamed.LayoutIds

/**
 * The object keeps a Context and Views in static fields; they stay referenced until detachToolBar
 * or a dismiss clears them.
 */
@SuppressLint("StaticFieldLeak")
object ToolBarTipsHelper {
    /**
     * Default leftIconResId handed to setLeftIcon when the caller gives no icon.
     */
    private const val NO_LEFT_ICON_RES_ID = -1
    /**
     * Value of mLogicAnchorHashCode while no bubble is registered, so isShowing(anchor) cannot
     * match.
     */
    private const val NO_LOGIC_ANCHOR = -1
    /**
     * Default auto-dismiss delay in milliseconds, so 5 seconds.
     */
    private const val IM_MSG_AUTO_DISMISS_TIMEOUT = 5000L

    /**
     * Context given to attachToolBar; checkContext compares against it and findCurrentContext
     * prefers it.
     */
    private var mContext: Context? = null
    private var mToolBar: ToolbarModuleView? = null
    private var mMoreIconView: MoreIconView? = null
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null

    /**
     * 挂载[mArrowTipsBubble]的锚点。
     * 由于ToolBar中的tips可以挂载到[mMoreIconView]上，因此需要单独的mArrowTipsBubbleAnchor记录。
     */
    private var mArrowTipsBubbleAnchor: View? = null
    private var inviteMemberBubbleGuide: ArrowInviteMemberBubbleGuide? = null
    private var inviteRecallBubbleGuide: ArrowInviteRecallBubbleGuide? = null


    /**
     * [mMoreIconView]中心点距离屏幕右边的距离, 竖屏, 横屏
     */
    private var mMoreIconViewMargin: Pair<Int, Int> = 20.dp to 50.dp

    /**
     * Logs when [context] differs from the context the toolbar was attached with.
     */
    private fun checkContext(context: Context) {
        // Nothing is checked while no toolbar is attached, and a mismatch is only logged, never
        // blocking the caller.
        mContext?.let {
            if (context != it) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "Context in your IconView is not same with Context in ToolBar!", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    fun attachToolBar(context: Context, toolbar: ToolbarModuleView, moreIconView: MoreIconView) {
        this.mContext = context
        this.mToolBar = toolbar
        this.mMoreIconView = moreIconView
    }

    /**
     * @return false if your callback should be blocked
     */
    fun checkState(anchor: View, params: Variant.Map): Boolean {
        var result = true
        // force_show set to true skips the tips_show check entirely, so a showing bubble is left
        // alone even when tips_show is false.
        if (params.has("force_show") && params.getBoolean("force_show")) {
            return true
        }
        // Example: tips_show false while the bubble belongs to another anchor returns false but
        // keeps that bubble, because only this anchor's tip is dismissed.
        if (!params.getBoolean("tips_show")) {
            if (isShowing(anchor)) {
                dismissPopupWindows()
            }
            result = false
        }
        return result
    }

    /**
     * 注销一个Toolbar，释放所有持有的引用。
     */
    fun detachToolBar() {
        mContext = null
        mToolBar = null
        mMoreIconView = null
        mArrowTipsBubble = null
        mArrowTipsBubbleAnchor = null
        inviteMemberBubbleGuide = null
        inviteRecallBubbleGuide = null
        // Resetting the hash keeps isShowing(anchor) from matching a stale anchor after detaching.
        mLogicAnchorHashCode = NO_LOGIC_ANCHOR
    }

    fun dismissPopupWindows() {
        // also runs even when no bubble exists, so the state below is cleared either way; the
        // bubble's own dismiss listener clears the same fields.
        mArrowTipsBubble?.dismiss().also {
            mArrowTipsBubble = null
            mArrowTipsBubbleAnchor = null
            mLogicAnchorHashCode = NO_LOGIC_ANCHOR
        }
    }

    fun dismissInviteMemberPopupWindows() {
        inviteMemberBubbleGuide?.dismiss()
    }

    fun dismissInviteRecallPopupWindow() {
        inviteRecallBubbleGuide?.dismiss()
    }


    /**
     * @return true if [view] is in the more list of [mToolBar]
     */
    fun isInMoreList(view: View): Boolean {
        val context = view.context
        checkContext(context)
        // Returns false when no toolbar is attached.
        return mToolBar?.isInMoreList(view) ?: false
    }

    fun isMoreIconViewTipsShowing(): Boolean {
        val provider = mMoreIconView
        // Because isShowing(anchor) compares against the logical anchor, this is true only when
        // the more icon itself was registered, not when another tip was redirected onto it.
        return if (provider != null) isShowing(provider) else false
    }

    val isInviteMemberPopupWindowsShow: Boolean
        get() {
            return inviteMemberBubbleGuide?.isShowing() ?: false
        }

    fun setMoreIconViewPointRightMargin(portraitMargin: Int, landscapeMargin: Int) {
        mMoreIconViewMargin = portraitMargin to landscapeMargin
    }

    fun getMoreIconViewPointRightMargin(): Pair<Int, Int> {
        return mMoreIconViewMargin
    }

    /**
     * 判断当前[anchor]的Tips是否正在显示。
     */
    fun isShowing(anchor: View): Boolean {
        // Compares with the hash of the anchor passed to setupArrowTipsBubble, not the view
        // actually hosting the bubble, so a tip moved onto the more icon still reports as showing
        // for its original anchor.
        return mArrowTipsBubble != null
                && mArrowTipsBubble!!.isShowing
                && anchor.hashCode() == mLogicAnchorHashCode
    }

    /**
     * True for a showing bubble regardless of which anchor it belongs to.
     */
    fun isShowing(): Boolean {
        return mArrowTipsBubble?.isShowing ?: false
    }

    /**
     * 设定[mArrowTipsBubble]的垂直与水平边距。
     */
    fun setWindowMargin(vertical: Int, horizontal: Int) {
        // Has no effect until a bubble has been registered or created.
        mArrowTipsBubble?.setWindowMargin(vertical, horizontal)
    }

    /**
     * hashCode of the logical anchor from setupArrowTipsBubble, or NO_LOGIC_ANCHOR when none.
     */
    private var mLogicAnchorHashCode = NO_LOGIC_ANCHOR
    fun setupArrowTipsBubble(arrowTipsBubbleToolbar: ArrowTipsBubbleToolbar, anchor: View) {
        mArrowTipsBubble = arrowTipsBubbleToolbar
        // 锚点在更多列表中或不可见时，改挂到更多图标上
        mArrowTipsBubbleAnchor = if (!isInMoreList(anchor) && anchor.visible) anchor else mMoreIconView
        // The original anchor's hash is stored even when the bubble was redirected, keeping
        // isShowing(anchor) keyed to the caller's view.
        mLogicAnchorHashCode = anchor.hashCode()
    }

    /**
     * 在[mArrowTipsBubbleAnchor]上显示Tips。
     */
    fun showPopupWindows(context: Context) {
        checkContext(context)
        // Nothing is shown outside activity states 2 and 3; ON_RESUME in onActivityLifecycleEvent
        // retries through showPopupWindowsAfterPanelShown.
        if (isVisibleToUser(context)) {
            mArrowTipsBubbleAnchor?.let { anchor ->
                anchor.post {
                    mArrowTipsBubble?.show(anchor)
                }
            }
        }
    }

    /**
     * @return true if the activity of [context] is in activity state 2 or 3
     */
    private fun isVisibleToUser(context: Context): Boolean {
        checkContext(context)
        // The cast assumes the context's activity is a BaseActivity; any other activity makes it
        // throw.
        val state = (context.asActivity() as BaseActivity).activityState
        return state == 3 || state == 2
    }


    /**
     * 等[mMoreIconView]上的离场结束后，在[mArrowTipsBubbleAnchor]上显示Tips。
     */
    fun showPopupWindowsAfterPanelShown(context: Context) {
        checkContext(context)
        if (isVisibleToUser(context)) {
            val chatIcon = mMoreIconView
            if (chatIcon != null) {
                // Always waits on the more icon whatever the real anchor is, and does nothing when
                // no more icon is attached; anchor and bubble are read when the block runs.
                ImmersiveBarsLayout.runOnLeaveEnded(chatIcon) {
                    mArrowTipsBubbleAnchor?.let { anchor ->
                        mArrowTipsBubble?.show(anchor)
                    }
                }
            }
        }
    }

    @Synchronized
    fun showInviteMemberPopupWindowsAfterPanelShown(
        context: Context,
        view: View,
        listener: OnBtnClickListener
    ) {
        checkContext(context)
        if (isVisibleToUser(context)) {
            ImmersiveBarsLayout.runOnLeaveEnded(view) {
                // Each call replaces the guide with a fresh one; its dismiss listener clears the
                // field so isInviteMemberPopupWindowsShow turns false.
                dismissInviteMemberPopupWindows()
                inviteMemberBubbleGuide =
                    ArrowInviteMemberBubbleGuide(context)
                inviteMemberBubbleGuide?.setBtnOnclickListener(listener)
                inviteMemberBubbleGuide?.setOnDismissListener {
                    inviteMemberBubbleGuide = null
                }
                inviteMemberBubbleGuide?.show(view)
            }
        }
    }

    @Synchronized
    fun createOrUpdateInviteRecallPopupWindowsAfterPanelShown(
        context: Context,
        anchorView: View,
        params: Variant.Map?,
        listener: OnViewClickListener
    ) {
        checkContext(context)
        // With null params every text becomes null and is still passed to updateTextViewInfo.
        val inviteParam: Variant.Map? = params?.copy()
        val nickName = inviteParam?.getString("nick_name")
        val tipSuffix = inviteParam?.getString("tip_suffix")
        val buttonText = inviteParam?.getString("button_text")
        if (isVisibleToUser(context)) {
            ImmersiveBarsLayout.runOnLeaveEnded(anchorView) {
                // One guide is reused and updated in place; the listeners are replaced on every
                // call.
                if (inviteRecallBubbleGuide == null) {
                    inviteRecallBubbleGuide =
                        ArrowInviteRecallBubbleGuide(context)
                }
                inviteRecallBubbleGuide?.updateTextViewInfo(nickName, tipSuffix, buttonText)
                inviteRecallBubbleGuide?.setBtnOnclickListener(listener)
                inviteRecallBubbleGuide?.setOnDismissListener {
                    inviteRecallBubbleGuide = null
                }
                // Repeated calls only refresh the text of a guide that is already up, instead of
                // showing it again.
                if (inviteRecallBubbleGuide?.isShowing() == false) {
                    inviteRecallBubbleGuide?.show(anchorView)
                }
            }
        }
    }

    /**
     * No effect when no invite-member guide exists.
     */
    fun updateInviteMemberPopupWindows(view: View, orientation: Int = 1) {
        inviteMemberBubbleGuide?.update(view, orientation)
    }

    fun onActivityLifecycleEvent(context: Context, event: Lifecycle.Event) {
        // ON_RESUME reshows the main bubble after the bars leave and ON_DESTROY dismisses it; the
        // invite guides are not touched here.
        when (event) {
            Lifecycle.Event.ON_RESUME ->
                showPopupWindowsAfterPanelShown(context)

            Lifecycle.Event.ON_DESTROY ->
                dismissPopupWindows()

            else -> {
            }
        }
    }

    /**
     * 创建一个全新的[ArrowTipsBubbleToolbar]，默认自动关闭时间为[IM_MSG_AUTO_DISMISS_TIMEOUT] ms
     *
     * @param params feature中的param
     * @param dismissListener 弹框消失时回调
     * @param clickListener 点击弹框时的回调
     * @param gravity 弹框的方位，默认在锚点正上方[Gravity.TOP]
     * @param layout 弹框的布局
     * @param dismissTimeout 自动关闭时间
     * @param textGravity 弹框文字的位置
     * @param leftIconResId 弹框左边图标的资源id
     *
     */
    fun createArrowTipsBubbleToolbar(
        params: Variant.Map,
        dismissListener: PopupWindow.OnDismissListener,
        clickListener: View.OnClickListener? = null,
        gravity: Int = Gravity.TOP,
        layout: Int = LayoutIds.tipsBubble,
        dismissTimeout: Long = IM_MSG_AUTO_DISMISS_TIMEOUT,
        textGravity: Int = Gravity.START or Gravity.TOP,
        leftIconResId: Int = NO_LEFT_ICON_RES_ID,
    ): ArrowTipsBubbleToolbar {
        // The bubble is not stored here; the caller still has to pass it to setupArrowTipsBubble
        // before any show method can display it.
        val arrowTipsBubble = ArrowTipsBubbleToolbar(
            findCurrentContext(), gravity,
            layout
        )
        arrowTipsBubble.apply {
            setText(params.getString("tips_content"))
            setAutoDismissTimeout(dismissTimeout)
            // Shared state is cleared before the caller's listener runs, so that listener already
            // sees no bubble.
            setOnDismissListener {
                mArrowTipsBubble = null
                mArrowTipsBubbleAnchor = null
                mLogicAnchorHashCode = NO_LOGIC_ANCHOR
                dismissListener.onDismiss()
            }
            setOnClickListener(clickListener)
            setTextGravity(textGravity)
            setLeftIcon(leftIconResId)
        }
        return arrowTipsBubble
    }


    /**
     * 如果是聊天信息，更新聊天信息
     *
     */
    fun createOrUpdateChatBubble(
        params: Variant.Map,
        dismissListener: PopupWindow.OnDismissListener,
        clickListener: View.OnClickListener? = null,
        gravity: Int = Gravity.TOP,
        layout: Int = LayoutIds.tipsBubble,
        dismissTimeout: Long = IM_MSG_AUTO_DISMISS_TIMEOUT,
    ): ArrowTipsBubbleToolbar {
        // An existing ChatBubble is reused so successive chat messages update one window; a plain
        // bubble is replaced, and unlike createArrowTipsBubbleToolbar the result is stored right
        // away.
        if (mArrowTipsBubble == null || mArrowTipsBubble !is ChatBubble) {
            mArrowTipsBubble = ChatBubble(findCurrentContext(), gravity, layout)
        }
        // Strings are read from a copy of params.
        val chatParam = params.copy()
        mArrowTipsBubble!!.apply {
            setAutoDismissTimeout(dismissTimeout)
            setRichMsg(
                chatParam.getString("tips_title"),
                chatParam.getString("sender_label"),
                chatParam.getString("tips_content")
            )
            setOnDismissListener {
                mArrowTipsBubble = null
                mArrowTipsBubbleAnchor = null
                mLogicAnchorHashCode = NO_LOGIC_ANCHOR
                dismissListener.onDismiss()
            }
            setOnClickListener(clickListener)
        }
        return mArrowTipsBubble!!
    }

    /**
     * 获取当前[ToolbarModuleView]所在的Activity，找不到时退回Application。
     */
    private fun findCurrentContext(): Context {
        // Falls back in order: attached context, the in-meeting activity on the stack, the top
        // activity, then the application with a logged warning.
        var context = mContext
        if (context == null) {
            context = ActivityStackManager.get(InMeetingActivityProvider.instance.getActivityClass())
        }
        if (context == null) {
            context = ActivityStackManager.top()
        }
        if (context == null) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "cannot find an activity context!", null,
                "unknown_file", "unknown_method", 0
            )
            context = AppGlobals.application
        }
        return context
    }


    /**
     * Exists only as a distinct type so createOrUpdateChatBubble can tell a chat bubble from a
     * plain one; it adds no behavior.
     */
    class ChatBubble constructor(
        context: Context, gravity: Int, resourceID: Int
    ) : ArrowTipsBubbleToolbar(context, gravity, resourceID)
}

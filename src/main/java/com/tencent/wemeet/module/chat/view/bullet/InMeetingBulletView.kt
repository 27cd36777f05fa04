/*
 * Shows chat messages as a vertical stack of short-lived bullet views. Each incoming map is routed
 * by its type to a builder that inflates a layout, binds text and click callbacks, and usually
 * starts a fade timer. addBulletView then tags the view with the map under the data id and adds it
 * to the stack. The view's plain tag holds first the delay Job and then the ValueAnimator, so
 * pausing knows what to cancel. When a fade finishes uncancelled, the view removes itself, and the
 * listener hears when the stack empties. updateMsg replaces or removes views by the msg_id found
 * in their data tags.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.marginStart

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.view.AutoScrollView
import com.tencent.wemeet.module.chat.view.chat.ChatRecordListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.AnimationUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ChatDrawables
import unnamed.ChatLayoutIds
import unnamed.ChatStringRes
import unnamed.ChatViewIds
import unnamed.DrawableImageSpan

/**
 * Children are added, replaced and removed only through the methods below, so every child carries
 * a Variant.Map under the ChatViewIds.data tag key.
 */
@WemeetModule(name = "chat")
class InMeetingBulletView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AutoScrollView(context, attrs, defStyleAttr),
    BulletListInterface {

    /**
     * Runs the fade delay jobs on the main thread. Only its children are cancelled on detach, so
     * the scope can still launch after the view is attached again.
     */
    private val scope = MainScope()
    /**
     * Filled lazily by dpToPx and reused for every later conversion.
     */
    private var displayMetrics: DisplayMetrics? = null

    /**
     * Checked only on ACTION_DOWN. Returning false there means the rest of that gesture is not
     * delivered to this view or its bullets.
     */
    private var touchBlocked = false

    var listener: BulletListInterface.Listener? = null

    /**
     * While true, startAlphaAnimation does nothing, so bullets added during a pause stay fully
     * opaque until animations resume.
     */
    private var paused = false

    init {
        setWillNotDraw(false)
        // Forwards the scroll view's request for more height straight to the listener.
        setRequestMoreHeight {
            listener?.onRequestMoreHeight()
        }
    }

    /**
     * Pausing cancels whatever each child's tag holds. Cancelling an animator restores alpha to 1
     * and clears the tag without removing the view. Resuming restarts the full timer on every
     * child, so a half-faded bullet waits the whole delay again.
     */
    override fun setAnimationPaused(paused: Boolean) {
        this.paused = paused
        requestLayout()
        invalidate()

        if (this.paused) {
            // 清除所有
            for (index in 0 until childCount) {
                // A null tag means no timer is pending, for example a bullet added while paused or
                // one whose fade has ended.
                getChildAt(index)?.let {
                    val tag = it.tag
                    when (tag) {
                        null -> Unit
                        is Job -> {
                            tag.cancel()
                        }
                        is ValueAnimator -> {
                            tag.cancel()
                        }
                    }
                }
            }
        } else {
            // 重新播放动画
            for (index in 0 until childCount) {
                getChildAt(index)?.let {
                    startAlphaAnimation(it)
                }
            }
        }
    }

    override fun setTouchDisabled(blocked: Boolean) {
        touchBlocked = blocked
    }

    /**
     * Every ACTION_DOWN is reported to the listener before the block check, so the listener hears
     * touches even while they are blocked.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            listener?.onBulletTouched(true)

            if (touchBlocked) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("InflateParams")
    private fun createDanmaView(data: Variant.Map): View {
        // Inflated with no parent. Its layout params are supplied later by addBulletView.
        val danma = LayoutInflater.from(context).inflate(ChatLayoutIds.chat_item_emoji_danma, null)
        val text = danma.findViewById<TextView>(ChatViewIds.danma_tv_content)
        val icon = danma.findViewById<ImageView>(ChatViewIds.danma_iv_emoji)
        val iconBubble = danma.findViewById<ImageView>(ChatViewIds.danma_iv_bubble)

        // The text is bound before the fade starts. The two emoji image views keep what the layout
        // gives them.
        bindDanmaViews(this, data, text, icon, iconBubble)
        startAlphaAnimation(danma)
        danma.setOnClickListener {
            listener?.onEmojiClick(it, data)
        }
        return danma
    }

    private fun createNoticeMsgView(data: Variant.Map): View {
        val contentView = inflate(context, ChatLayoutIds.chat_item_notice_text, null)
        val tv_sender = contentView.findViewById<TextView>(ChatViewIds.chat_item_notice_tv_sender)
        val tv_notify_ahead = contentView.findViewById<TextView>(ChatViewIds.chat_item_notice_tv_notify_ahead)
        val tv_notify_btn = contentView.findViewById<TextView>(ChatViewIds.chat_item_notice_tv_notify_btn)

        // The sender name is followed by a fixed suffix string from resources.
        tv_sender.text = data.getString("msg_sender") + context.getString(ChatStringRes.chat_details_notification_sender_suffix)
        tv_notify_ahead.text = context.getString(ChatStringRes.chat_details_notification_pre)
        // The throttled click sends an empty map, not this bullet's data.
        tv_notify_btn.setOnThrottleClickListener { view ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click notice detail", null, "unknown_file", "unknown_method", 0)
            // The empty map comes from Variant.newMap(), so the listener gets no fields from the
            // notice.
            listener?.onNoticeDetailClick(view, Variant.newMap())
        }
        tv_notify_btn.text = context.getString(ChatStringRes.chat_details_notification_click_content)
        startAlphaAnimation(contentView)
        return contentView
    }

    private fun createNormalMsgView(data: Variant.Map): View {
        // Carries a fade timer like the emoji and red packet bullets.
        val contentView = inflate(context, ChatLayoutIds.chat_item_bullet_msg_text, null)
        bindMsgContent(contentView, data)
        contentView.setOnClickListener {
            listener?.onMsgClick(it, data)
        }

        startAlphaAnimation(contentView)
        return contentView
    }

    /** The text of a message's rich content (its msg_content list). */
    private fun messageText(data: Variant.Map): CharSequence =
        if (data.has("msg_content")) ChatRecordListView.contentToText(data.getList("msg_content")) else ""

    /** A red packet bullet: who sent it, and the message that came with it. */
    @Suppress("UNUSED_PARAMETER")
    private fun bindSenderViews(context: Context, data: Variant.Map, sender: TextView, hint: TextView) {
        sender.text = data.getString("msg_sender")
        hint.text = messageText(data)
    }

    /** An emoji bullet: the sender and the message's text; the emoji images keep the layout's own. */
    @Suppress("UNUSED_PARAMETER")
    private fun bindDanmaViews(parent: View, data: Variant.Map, text: TextView, icon: ImageView, iconBubble: ImageView) {
        // Empty parts are dropped before joining. For example, sender "Ann" with text "hi" gives
        // "Ann: hi", and an empty sender gives just "hi", with no leading ": ".
        text.text = listOf(data.getString("msg_sender"), messageText(data).toString())
            .filter { it.isNotEmpty() }.joinToString(": ")
    }

    /** A text bullet: "sender: message" in the bullet's text view. */
    private fun bindMsgContent(contentView: View, data: Variant.Map) {
        // Uses the root if it is a TextView, otherwise the first direct TextView child. Deeper
        // descendants are not searched. With no TextView found, the method returns and leaves the
        // text unset.
        val textView = contentView as? TextView ?: (contentView as? ViewGroup)?.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it is TextView } as TextView?
        } ?: return
        textView.text = listOf(data.getString("msg_sender"), messageText(data).toString())
            .filter { it.isNotEmpty() }.joinToString(": ")
    }

    private fun createRedPacketRecipientView(data: Variant.Map): View {
        val contentView = inflate(context, ChatLayoutIds.chat_item_red_packet_recipient_msg, null)
        // Both red packet layouts are read through the same two view ids. The sender and hint text
        // are bound the same way in each.
        val tvHintTwo = contentView.findViewById<TextView>(ChatViewIds.chat_item_red_packet_iv_avatar)
        val tvSender = contentView.findViewById<TextView>(ChatViewIds.chat_item_red_packet_tv_sender_name)
        bindSenderViews(context, data, tvSender, tvHintTwo)
        contentView.setOnClickListener {
            listener?.onRedPacketRecipientClick(it, data)
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    private fun createRedPacketView(data: Variant.Map): View {
        val contentView = inflate(context, ChatLayoutIds.chat_item_red_packet_msg, null)
        val tvHintTwo = contentView.findViewById<TextView>(ChatViewIds.chat_item_red_packet_iv_avatar)
        val tvSender = contentView.findViewById<TextView>(ChatViewIds.chat_item_red_packet_tv_sender_name)
        bindSenderViews(context, data, tvSender, tvHintTwo)
        contentView.setOnClickListener {
            listener?.onRedPacketClick(it, data)
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createWebinarWelComeView(data: Variant.Map): View {
        // No fade is started here, so a welcome bullet stays until updateMsg removes it.
        val contentView = inflate(context, ChatLayoutIds.chat_item_webinar_welcom_msg, null)
        val tv_title = contentView.findViewById<TextView>(ChatViewIds.chat_item_webinar_welcom_title_tv)
        val tv_content = contentView.findViewById<TextView>(ChatViewIds.chat_item_webinar_welcom_content_tv)

        contentView.setOnClickListener {
            listener?.onMsgClick(it, data)
        }

        tv_title.text = data.getString("InMeetingBulletBulletTipFields_kStringWelcomTitle")
        tv_content.text = data.getString("InMeetingBulletBulletTipFields_kStringWelcomContent")
        if (data.has("InMeetingBulletBulletTipFields_kBooleanTipsBell")) {
            val showBell = data.getBoolean("InMeetingBulletBulletTipFields_kBooleanTipsBell")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "showBell:" + showBell, null, "unknown_file", "unknown_method", 0)
            if (showBell) {
                // bell Icon
                var icon = SpannableString(" " + tv_title.text)
                val drawable = context.getDrawable(ChatDrawables.chat_ic_tips_bell)
                // The drawable is bounded by its minimum size so the span has a measurable width.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                icon.setSpan(
                    drawable?.let { DrawableImageSpan(it) },
                    0,
                    1,
                    1
                )
                tv_title.text = icon
            }
        }
        // An empty content line is hidden rather than left as a blank gap under the title.
        if (tv_content.text.isEmpty()) {
            tv_content.gone()
        }
        return contentView
    }

    private fun addRecipientToBulletScreen(data: Variant.Map) {
        // Each add helper appends at the end of the stack (index -1), so children run from oldest
        // to newest.
        addBulletView(data, this::createRedPacketRecipientView, -1)
    }

    private fun addRedPacketToBulletScreen(data: Variant.Map) {
        addBulletView(data, this::createRedPacketView, -1)
    }

    private fun addWebinarWelcome(data: Variant.Map) {
        addBulletView(data, this::createWebinarWelComeView, -1)
    }

    private fun addNoticeTextToBulletScreen(data: Variant.Map) {
        addBulletView(data, this::createNoticeMsgView, -1)
    }

    private fun addEmojiToBulletScreen(data: Variant.Map) {
        addBulletView(data, this::createDanmaView, -1)
    }

    /**
     * A non-negative index is passed only when updateMsg rebuilds a bullet in place.
     */
    private fun addTextToBulletScreen(data: Variant.Map, index: Int = -1) {
        addBulletView(data, this::createNormalMsgView, index)
    }

    override fun showWebinarWelcome(data: Variant.Map) {
        addWebinarWelcome(data)
    }

    override fun updateMsg(data: Variant.Map) {
        // The rich msg_content field is left out of the log line.
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toStringWithout("msg_content"), null, "unknown_file", "unknown_method", 0)

        when (data.getInt("update_type")) {
            0 -> {
                addMessage(data)
            }
            1 -> {
                // The search runs from the newest child backwards, and only the first match is
                // replaced. The replacement is always built as a text bullet, whatever the
                // original type, at the same index and with a fresh fade timer. For example, if
                // the id matches the child at index 2 of 4, that child is removed and the new view
                // is inserted at index 2.
                for (index in childCount - 1 downTo 0) {
                    // The unchecked cast relies on every child having been added through
                    // addBulletView.
                    val item = (getChildAt(index).getTag(ChatViewIds.data) as Variant.Map)
                    if (item.has("msg_id") && (item.getString("msg_id") == data.getString("msg_id"))) {
                        removeViewAt(index)
                        addTextToBulletScreen(data, index)
                        break
                    }
                }
            }
            5 -> {
                // For each listed message, only the newest matching child is removed, and ids with
                // no matching child are skipped. Removal here does not send
                // onBulletVisibilityChanged(false), because only a finished fade does that.
                data.get("msg_list").asList().forEach {
                    it.asMap().let { msg ->
                        for (index in childCount - 1 downTo 0) {
                            val item = (getChildAt(index).getTag(ChatViewIds.data) as Variant.Map)
                            if (item.has("msg_id") && (item.getString("msg_id") == msg.getString("msg_id"))) {
                                removeViewAt(index)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The stored maps are returned in child order, oldest first, which are the same map objects
     * held as view tags.
     */
    override fun getMsgList(): Variant.List {
        return Variant.newList().apply {
            for (i in 0 until childCount) {
                getChildAt(i)?.let {
                    add(it.getTag(ChatViewIds.data) as Variant.Map)
                }
            }
        }
    }

    private fun addMessage(data: Variant.Map) {
        val msgType = data.getInt("msg_type")
        data.getString("msg_sender")
        LogTag.DEFAULT

        // Visibility is reported before the view is added, for every message type.
        listener?.onBulletVisibilityChanged(true)

        // Types 0 and 2 become text bullets, or notice bullets when layout_type is 6. Type 3
        // becomes a red packet, type 4 a recipient bullet, and any other value an emoji bullet.
        when (msgType) {
            0,
            2 -> {
                if (data.has("layout_type") && 6 == data.getInt("layout_type")) {
                    addNoticeTextToBulletScreen(data)
                } else {
                    addTextToBulletScreen(data, -1)
                }
            }
            3 -> {
                addRedPacketToBulletScreen(data)
            }
            4 -> {
                addRecipientToBulletScreen(data)
            }
            else -> {
                addEmojiToBulletScreen(data)
            }
        }
    }

    private fun addBulletView(data: Variant.Map, create: (Variant.Map) -> View, index: Int = -1) {
        // The builder receives the result of data.copy(), and the view is tagged with that same
        // object. The map bound into the view and the map stored on it are therefore one instance.
        val listData = data.copy()
        val item = create(listData)
        item.setTag(ChatViewIds.data, listData)

        // Every bullet gets wrap-content height and the shared margins from createLayoutParams.
        addView(item, index, createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun startAlphaAnimation(item: View) {
        if (paused) {
            return
        }

        val target = item
        // The fade runs alpha from 1 to 0 over 3000 ms.
        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.duration = 3000
        anim.addUpdateListener {
            target.alpha = it.animatedValue as Float
        }
        val job = scope.launch {
            // The fade waits 8 s when the animation scale is below 0.1, otherwise 5 s. At normal
            // scale a bullet is therefore on screen about 5 s plus the 3 s fade before it is
            // removed.
            delay(if (AnimationUtil.getAnimationScale(context) < 0.1f) 8000L else 5000L)
            // The tag is switched from the Job to the animator before the start, so a pause from
            // then on cancels the animator.
            target.tag = anim
            anim.start()
        }

        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // A bullet removed from the stack stops both its pending delay and any running fade.
            // The fade takes the cancel path, so it makes no further removal attempt.
            override fun onViewDetachedFromWindow(v: View) {
                job.cancel()
                anim.cancel()
            }
        }

        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancel = false

            // Marks the run as cancelled so onAnimationEnd, which Android also calls after a
            // cancel, keeps the view.
            override fun onAnimationCancel(animation: Animator) {
                cancel = true
                target.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                // The tag and detach listener are cleared on both the finished and cancelled
                // paths.
                target.tag = null
                target.removeOnAttachStateChangeListener(detachListener)

                if (cancel) {
                    return
                }
                // Removal is posted to run after the animator's callback has returned. The
                // listener is told the stack is hidden only when this removal leaves no children.
                post {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "target -> $animation. contentView -> $target", null, "unknown_file", "unknown_method", 0)
                    removeView(target)
                    if (childCount == 0) {
                        listener?.onBulletVisibilityChanged(false)
                    }
                }
            }
        })

        // Set synchronously because the launched body runs only after the coroutine is dispatched.
        // A pause before the delay ends therefore finds the Job here.
        target.tag = job
        target.addOnAttachStateChangeListener(detachListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val info = ActivityManager.MemoryInfo()
        val manager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        manager.getMemoryInfo(info)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops every pending fade delay. Animators already running are cancelled by each child's
        // own detach listener.
        scope.coroutineContext.cancelChildren()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        newConfig?.let {
            if (it.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
            } else {
                // 竖屏
            }
        }

        // Each child's layout params are rebuilt with its current height, so the start margin and
        // the 4 dp top margin are recomputed.
        for (index in 0 until childCount) {
            getChildAt(index).let {
                it.layoutParams = createLayoutParams(it.layoutParams.height)
            }
        }
    }

    private fun createLayoutParams(height: Int): AutoScrollView.LayoutParams {
        // The start margin copies this view's own marginStart into the left slot. The top margin
        // is 4 dp, which is 8 px at density 2.0.
        return AutoScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).also {
            it.setMargins(marginStart, dpToPx(4).toInt(), 0, 0)
        }
    }

    public override fun getTopFadingEdgeStrength(): Float {
        // The top fades fully only when the stack has reached the maximum height from
        // MaxHeightProvider. Otherwise there is no top fade, and there is never a bottom fade.
        return if (height == BulletListInterface.MaxHeightProvider.maxHeight()) {
            1.0f
        } else {
            0.0f
        }
    }

    public override fun getBottomFadingEdgeStrength(): Float {
        return 0.0f
    }

    private fun dpToPx(dp: Int): Float {
        if (displayMetrics == null) {
            displayMetrics = DisplayMetrics()
            // The metrics are read from the context's own resources, so any context works. An
            // exception is logged, and the fresh DisplayMetrics made above stays cached.
            try {
                displayMetrics =
                        context.resources.displayMetrics
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
            }
        }
        // The conversion multiplies dp by the density, so 4 dp at density 3.0 gives 12 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
    }
}

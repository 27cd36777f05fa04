/*
 * A notification card that slides vertically and is filled from a Map of keys. showAnimated stores
 * a token, binds the data and runs the animator from 1 to 0. hideAnimated reverses it, and the end
 * callback then removes the view from its parent, reporting a dismissal to the callback if the
 * user closed it. Each animation frame sets translationY to minus the animated value times the
 * view's bottom. A click on the card hides it; a click on the positive text sends the stored
 * params to onPositiveClick. When "positive_visible_if_content_over_flow" is set, measuring runs
 * two passes so the button takes space only when the content text overflows.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "app")
open class CommonNotifyItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    LinearLayout(ctx, attrs, style),
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener,
    View.OnClickListener {

    /**
     * Set by a click just before hiding; decides whether onDismissClick fires once the hide ends.
     */
    protected var isHideByUser = false
    private var params: Map? = null
    /**
     * Identifies the item for findViewByToken; holds INVALID_TOKEN before showAnimated and after
     * removal.
     */
    var token: Int = INVALID_TOKEN
        private set

    /**
     * Copied from the bound data; turns on the two-pass measure in onMeasure.
     */
    private var isEllipsizeButton = false
    /**
     * True only during the first measure pass, while the button is squeezed to zero size.
     */
    private var isButtonForcedGone = false

    interface Callback {
        fun onDismissClick(params: Map)
        fun onPositiveClick(params: Map)
    }

    private var callback: Callback? = null
    /**
     * Blocks repeated hides and tells the end callback whether the animation that finished was a
     * hide.
     */
    private var isHiding = false

    /**
     * Forward (1 to 0) shows the card and reverse (0 to 1) hides it, both over 500 ms; this view
     * listens for every frame and lifecycle event.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0f).let { va ->
        va.duration = ANIMATOR_DURATION
        va.addListener(this)
        va.addUpdateListener(this)
        va
    }

    /**
     * Visible only when the flag is true and the text is non-empty; the text is assigned either
     * way.
     */
    private fun doBind(view: TextView, data: Map, visibleKey: String, textKey: String) {
        val text = data.getStringOrNull(textKey)
        view.setVisible(data.getBoolean(visibleKey) && !text.isNullOrEmpty())
        view.text = text
    }

    /**
     * A value of zero or below means no limit, e.g. 0 becomes Int.MAX_VALUE and 3 stays 3.
     */
    private fun Map.getMaxLineCount(key: String): Int {
        return getInt(key).let {
            if (it > 0) {
                it
            } else {
                Int.MAX_VALUE
            }
        }
    }

    private fun Map.getStringOrNull(key: String): String? {
        return if (has(key)) {
            getString(key)
        } else {
            null
        }
    }

    private fun TextView.isEllipsized(): Boolean {
        // A view that has not been laid out has no layout and counts as not ellipsized.
        return this.layout?.let {
            // 这里只判断最后一行是否有被省略
            // 当设置ellipsize=EllipsizeWhere.END时，实际只有最后一行会被省略
            it.getEllipsisCount(it.lineCount - 1) > 0
        } ?: false
    }

    private fun updateAnimatedTranslationY() {
        @Suppress("DEPRECATION")
        val t = animator.animatedValue as Float
        // E.g. bottom 120: a value of 1 gives -120 (shifted up by its full bottom) and 0 gives 0
        // (resting place).
        this.translationY = -t * this.bottom
    }

    open fun bindViews(data: Map) {
        val iconView = findViewById<ImageView>(R.id.icon)
        val icon = data.getInt("icon")
        // Code 0 hides the icon; codes other than 1 and 2 leave it visible with whatever image it
        // already had.
        iconView.setVisible(icon != 0)
        when (icon) {
            1 -> {
                iconView.setImageResource(R.drawable.wm_breakout_room_icon_notify_help_request)
            }
            2 -> {
                if (data.has("icon_url") && data.getString("icon_url").isNotEmpty()) {
                    Glide.with(iconView).load(data.getString("icon_url")).into(iconView)
                } else {
                    // A missing or empty URL keeps the previous image and only logs.
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "icon_url invalid",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            }
        }

        val title = findViewById<TextView>(R.id.title)
        doBind(title, data, "title_visible", "title")

        // 最大行数，0代表不设置
        val content = findViewById<TextView>(R.id.content)
        doBind(content, data, "content_visible", "content")
        content.maxLines = data.getMaxLineCount("content_max_line")

        val positive = findViewById<TextView>(R.id.positiveText)
        doBind(positive, data, "positive_visible", "positive_text")
        // With this flag the button is made visible whatever its own keys say; onMeasure then
        // decides whether it actually takes space.
        isEllipsizeButton = data.getBoolean("positive_visible_if_content_over_flow")
        if (isEllipsizeButton) {
            positive.visibility = View.VISIBLE
        }
    }

    fun doUpdateViews(data: Map) {
        // Clearing isHiding makes a pending end callback skip removal, so rebinding during a hide
        // keeps the view.
        isHiding = false
        // Callbacks receive this stored map, not the caller's argument.
        params = data.copy()
        bindViews(data)
    }

    fun hideAnimated() {
        // A second hide while one is already running is ignored.
        if (isHiding) {
            return
        }
        isHiding = true
        animator.reverse()
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (isButtonForcedGone && child == findViewById<View>(R.id.positiveText)) {
            // 强制对positiveText做gone处理
            val spec =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            // An exact zero spec gives the button no width or height, so the content measures as
            // if the button were gone.
            child?.measure(spec, spec)
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Cleanup is deferred with post, then skipped unless a hide is still in effect, e.g. when
        // the show animation ends or the view was rebound mid-hide.
        post {
            if (!this.isHiding) {
                return@post
            }

            if (isHideByUser) {
                params?.let {
                    callback?.onDismissClick(it)
                }
            }

            // Resetting the token means findViewByToken no longer returns this view.
            token = INVALID_TOKEN
            params = null
            callback = null
            isHideByUser = false
            val group = (parent as? ViewGroup)
            // Removal happens only when the parent is a ViewGroup.
            group?.removeView(this)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        updateAnimatedTranslationY()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateAnimatedTranslationY()
    }

    override fun onClick(v: View) {
        if (v == this) {
            isHideByUser = true
            this.hideAnimated()
        } else {
            when (v.id) {
                R.id.positiveText -> {
                    params?.let {
                        callback?.onPositiveClick(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.setOnClickListener(this)
        findViewById<View>(R.id.positiveText).setOnClickListener(this)
    }

    @Suppress("DEPRECATION")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The bottom may change with each layout, so the translation is recomputed from the new
        // value.
        updateAnimatedTranslationY()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isEllipsizeButton) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // First pass measures without the button; if the content still fits, that result stands
        // and the button takes no space.
        isButtonForcedGone = true
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        isButtonForcedGone = false
        // 如果没有被省略，测量结果有效；
        // 如果被省略，重新测量一次
        val content = findViewById<TextView>(R.id.content)
        if (content.isEllipsized()) {
            // The content overflowed, so a second pass measures normally and gives the button its
            // space.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setCallback(cb: Callback) {
        this.callback = cb
    }

    @Suppress("DEPRECATION")
    fun showAnimated(data: Map, token: Int) {
        this.token = token
        doUpdateViews(data)
        // Runs forward from 1 to 0, sliding the card down into place.
        animator.start()
    }

    @Suppress("DEPRECATION")
    fun updateViews(data: Map) {
        if (isHiding) {
            // Reversing a running hide turns it back toward shown, and the following rebind clears
            // isHiding so the end callback keeps the view.
            animator.reverse()
        }
        doUpdateViews(data)
    }

    companion object {
        private const val ANIMATOR_DURATION = 500L
        /**
         * The minimum Int serves as the "no token" value.
         */
        private const val INVALID_TOKEN = Int.MIN_VALUE
    }
}

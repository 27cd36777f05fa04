/*
 * Builds an education-room toolbar by inflating layout_edu_top_bottom_bar into this RelativeLayout
 * and exposing LiveToolbarView setters that look child views up by id on every call, keeping no
 * view references in fields. Its one piece of shared state is the visibility of
 * noticeAttendClassLayout. setInviteVisible switches between showing that notice panel alone and
 * showing the regular controls. setLinkMicVisible and setGuideShareVisible read the panel's
 * visibility, so they only show their buttons once the panel is hidden.
 */
package com.tencent.wework.trtc.views.bottombar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.views.RedPoint
import com.tencent.wework.trtc.views.LiveCommentsView
import unnamed.FeatureSwitch
import unnamed.LiveToolbarView
import unnamed.LiveVideoEngine
import unnamed.R
import unnamed.ViewUtil

class EduBottomBar : RelativeLayout, LiveToolbarView {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Runs from each of the three constructors, so the inflated children exist before any setter
     * runs; every setter below relies on this because it finds children by id instead of holding
     * references.
     */
    fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inflate(context, R.layout.layout_edu_top_bottom_bar, this)
        findViewById<RedPoint>(R.id.red_point).setmUnreadMaxCount(99)
    }


    override fun setInviteClick(onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.shareWecahtEdu).setOnClickListener(onClickListener)
    }


    /**
     * Forwards the count to the red point whose maximum was set to 99 in initView; how larger
     * counts are drawn is left to RedPoint.
     */
    override fun setMicUnread(count: Int) {
        findViewById<RedPoint>(R.id.red_point).setUnreadNumber(count)
    }


    /**
     * Only swaps the icon when FeatureSwitch.isEduLive(true) is true; otherwise iv_link_mic keeps
     * whatever image it already has, so this never resets the icon.
     */
    override fun setLinkMicDrawableByLiveCategory() {
        if (FeatureSwitch.isEduLive(true)) {
            findViewById<ImageView>(R.id.iv_link_mic).setImageResource(R.drawable.svg_liveroom_education_microphone)
        }
    }

    override fun setLinkMicClick(onClickListener: View.OnClickListener) {
        findViewById<FrameLayout>(R.id.linkMicLayout).setOnClickListener(onClickListener)
    }

    /**
     * Shows linkMicLayout only when requested and the notice panel is not visible; e.g.
     * setLinkMicVisible(true) while noticeAttendClassLayout is VISIBLE still yields GONE, so
     * callers must hide the panel first.
     */
    override fun setLinkMicVisible(isVisible: Boolean) {
        if (isVisible && !ViewUtil.isVisible(findViewById<RelativeLayout>(R.id.noticeAttendClassLayout))) {
            findViewById<FrameLayout>(R.id.linkMicLayout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.linkMicLayout).visibility = View.GONE
        }
    }

    /**
     * true shows only the notice panel and hides the share text, link-mic button, comments view
     * and sign-in layout; false reverses the panel and share text and recomputes the other buttons
     * from engine and feature-switch state.
     */
    override fun setInviteVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<RelativeLayout>(R.id.noticeAttendClassLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.shareWecahtEdu).visibility =
                View.GONE
            findViewById<FrameLayout>(R.id.linkMicLayout).visibility = View.GONE
            findViewById<LiveCommentsView>(R.id.liveCommentsView).visibility = View.GONE
            setGuideShareVisible(false)
            setCommentsViewVisible(false)
        } else {
            // The panel is hidden before the recomputing calls below, because setLinkMicVisible
            // and setGuideShareVisible return GONE while it is still visible.
            findViewById<RelativeLayout>(R.id.noticeAttendClassLayout).visibility = View.GONE
            findViewById<TextView>(R.id.shareWecahtEdu).visibility =
                View.VISIBLE
            // Link mic is requested only if the engine supports it and the feature switch does not
            // hide it.
            setLinkMicVisible(
                LiveVideoEngine.getInstance().isLinkMicSupported() && !FeatureSwitch.isLinkMicHidden(true)
            )
            setLinkMicDrawableByLiveCategory()
            setGuideShareVisible(FeatureSwitch.isSignInEnabled())
            setCommentsViewVisible(FeatureSwitch.isCommentsEnabled(true))
        }
    }

    override fun setGuideShareClick(onClickListener: View.OnClickListener) {
        findViewById<RelativeLayout>(R.id.noticeAttendClassLayout).setOnClickListener(onClickListener)
    }

    /**
     * Same gate as setLinkMicVisible, applied to signInLayout: it is visible only when asked for
     * and the notice panel is hidden.
     */
    override fun setGuideShareVisible(isVisible: Boolean) {
        if (isVisible && !ViewUtil.isVisible(findViewById<RelativeLayout>(R.id.noticeAttendClassLayout))) {
            findViewById<FrameLayout>(R.id.signInLayout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.signInLayout).visibility = View.GONE
        }
    }

    fun setCommentsViewVisible(visible: Boolean) {
    }

    override fun getSignInLayout(): View {
        return findViewById(R.id.signInLayout)
    }

    /**
     * The safe call makes this and the two setters below do nothing if liveCommentsView is not
     * found in the inflated layout.
     */
    fun setCommentsViewCommentsCount(totalCount: Int, unReadCount: Int) {
        findViewById<LiveCommentsView>(R.id.liveCommentsView)?.setCommentsCount(
            totalCount,
            unReadCount
        )
    }

    fun setCommentsViewClickListener(onClickListener: View.OnClickListener) {
        findViewById<LiveCommentsView>(R.id.liveCommentsView)?.setOnClickListener(onClickListener)
    }

    fun setCommentsViewDrawable(drawable: Drawable?) {
        findViewById<LiveCommentsView>(R.id.liveCommentsView)?.setLeftDrawable(drawable)
    }
}

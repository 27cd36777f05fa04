/*
 * Builds the regular live-room toolbar by inflating layout_top_bottom_bar into this RelativeLayout
 * and offering setters for the share, invite, link-mic, sign-in, sales and comments controls, each
 * finding its child view by id at call time. setInviteVisible switches between the guide-share
 * panel (GuideShareView) on its own and the normal row of buttons. setLinkMicVisible and
 * setGuideShareVisible only show their buttons while guideShareLayout is not visible, so that
 * panel's visibility must be settled before they are called, as setInviteVisible does. Sales
 * availability is read from the LiveVideoEngine singleton, and the sales count is pushed in
 * through setSalesCount.
 */
package com.tencent.wework.trtc.views.bottombar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.views.RedPoint
import com.tencent.wework.trtc.views.LiveCommentsView
import com.tencent.wework.trtc.views.widget.GuideShareView
import unnamed.FeatureSwitch
import unnamed.LiveToolbarView
import unnamed.LiveVideoEngine
import unnamed.R
import unnamed.ViewUtil

class NormalBottomBar : RelativeLayout, LiveToolbarView {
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
     * Called from every constructor so the inflated children exist before any setter runs; the red
     * point's maximum count is set to 99 here once.
     */
    fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inflate(context, R.layout.layout_top_bottom_bar, this)
        findViewById<RedPoint>(R.id.red_point).setmUnreadMaxCount(99)
    }

    /**
     * isFile true selects the input-style share icon and false selects the plain share button
     * icon; each call replaces the previous choice.
     */
    fun setShareIconState(isFile: Boolean) {
        if (isFile) {
            findViewById<ImageView>(R.id.share_icon).setImageResource(R.drawable.svg_liveroom_share_25x25_input)
        } else
            findViewById<ImageView>(R.id.share_icon).setImageResource(R.drawable.svg_liveroom_share_button)
    }

    /**
     * Only acts when invites are restricted, hiding the guide panel's left button; otherwise the
     * panel is left as it is, including a button hidden by an earlier call.
     */
    fun showGuideShare() {
        if (FeatureSwitch.isInviteRestricted(true))
            findViewById<GuideShareView>(R.id.guideShareLayout).hideLeftGuideButton()
    }

    override fun getSignInLayout(): View {
        return findViewById(R.id.signInLayout)
    }

    fun setShareClick(onClickListener: View.OnClickListener) {
        findViewById<LinearLayout>(R.id.shareLayout).setOnClickListener(onClickListener)
    }

    override fun setInviteClick(onClickListener: View.OnClickListener) {
        findViewById<LinearLayout>(R.id.inviteLayout).setOnClickListener(onClickListener)
    }

    fun hideInvite() {
        if (FeatureSwitch.isInviteRestricted(true)) {
            findViewById<LinearLayout>(R.id.inviteLayout).visibility = GONE
        } else {
            findViewById<LinearLayout>(R.id.inviteLayout).visibility = View.GONE
        }
    }

    override fun setMicUnread(count: Int) {
        findViewById<RedPoint>(R.id.red_point).setUnreadNumber(count)
    }

    override fun setLinkMicDrawableByLiveCategory() {
        if (FeatureSwitch.isEduLive(true)) {
            findViewById<ImageView>(R.id.iv_link_mic).setImageResource(R.drawable.svg_liveroom_education_microphone)
        }
    }

    override fun setLinkMicClick(onClickListener: View.OnClickListener) {
        findViewById<FrameLayout>(R.id.linkMicLayout).setOnClickListener(onClickListener)
    }

    /**
     * linkMicLayout becomes VISIBLE only if requested and guideShareLayout is not visible, so a
     * true request while the guide panel shows still gives GONE.
     */
    override fun setLinkMicVisible(isVisible: Boolean) {
        if (isVisible && !ViewUtil.isVisible(findViewById<GuideShareView>(R.id.guideShareLayout))) {
            findViewById<FrameLayout>(R.id.linkMicLayout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.linkMicLayout).visibility = View.GONE
        }
    }

    /**
     * true shows guideShareLayout alone, hiding the share, invite, link-mic, sales, comments and
     * sign-in controls; false hides the panel, shows the share entry, and recomputes the rest from
     * feature switches and engine state.
     */
    override fun setInviteVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<GuideShareView>(R.id.guideShareLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.shareLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.inviteLayout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.linkMicLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.salesBtnLayout).visibility = View.GONE
            findViewById<LiveCommentsView>(R.id.liveCommentsView).visibility = View.GONE
            // Runs after the panel becomes visible, so the invite restriction is applied to the
            // panel being shown.
            showGuideShare()
            setGuideShareVisible(false)
            setCommentsViewVisible(false)
        } else {
            // This must happen before setLinkMicVisible and setGuideShareVisible below, which
            // return GONE while the panel is still visible.
            findViewById<GuideShareView>(R.id.guideShareLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.shareLayout).visibility = View.VISIBLE
            hideInvite()
            setLinkMicVisible(LiveVideoEngine.getInstance().isLinkMicSupported() && !FeatureSwitch.isLinkMicHidden(true))
            setLinkMicDrawableByLiveCategory()
            // The sales button is only turned on here, never off: if sales are disabled it keeps
            // its current visibility, which is GONE after an earlier setInviteVisible(true).
            if (isSalesEnabled()) {
                findViewById<RelativeLayout>(R.id.salesBtnLayout).visibility = View.VISIBLE
            }
            setCommentsViewVisible(FeatureSwitch.isCommentsEnabled(true))
            setGuideShareVisible(FeatureSwitch.isSignInEnabled())
        }
    }

    /**
     * Both guide-share click setters forward to GuideShareView, this one through
     * setChatShareClicked and the next through setWechatShareClicked.
     */
    override fun setGuideShareClick(onClickListener: View.OnClickListener) {
        findViewById<GuideShareView>(R.id.guideShareLayout).setChatShareClicked(onClickListener)
    }

    fun setGuideWechatShareClick(onClickListener: View.OnClickListener) {
        findViewById<GuideShareView>(R.id.guideShareLayout).setWechatShareClicked(onClickListener)
    }

    /**
     * signInLayout follows the same rule as link mic: it is shown only when asked for and
     * guideShareLayout is hidden.
     */
    override fun setGuideShareVisible(isVisible: Boolean) {
        if (isVisible && !ViewUtil.isVisible(findViewById<GuideShareView>(R.id.guideShareLayout))) {
            findViewById<FrameLayout>(R.id.signInLayout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.signInLayout).visibility = View.GONE
        }
    }

    fun setCommentsViewVisible(visible: Boolean) {
    }

    /**
     * Queries LiveVideoEngine on each call, so the answer can change between calls without the bar
     * storing it.
     */
    fun isSalesEnabled() = LiveVideoEngine.getInstance().isSalesEnabled()

    /**
     * Only positive counts are displayed: 5 sets the text to "5" and shows it, while 0 or a
     * negative count hides the label and leaves its old text in place.
     */
    fun setSalesCount(count: Long) {
        if (count > 0L) {
            findViewById<TextView>(R.id.sales_count_tv).apply {
                text = count.toString()
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.sales_count_tv).visibility = View.GONE
        }
    }

    fun setSalesBtnVisible(visible: Boolean) {
        if (visible) {
            findViewById<RelativeLayout>(R.id.salesBtnLayout).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.salesBtnLayout).visibility = View.GONE
        }
    }

    /**
     * The safe calls make these comments setters do nothing if liveCommentsView is not found.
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

    /**
     * A plain findViewById passthrough with no cache of its own; it returns null when neither this
     * view nor a descendant has the id.
     */
    fun getCachedView(id: Int): View? {
        return findViewById(id)
    }
}

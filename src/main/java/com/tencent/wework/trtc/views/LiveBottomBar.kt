package com.tencent.wework.trtc.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.trtc.views.bottombar.EduBottomBar
import com.tencent.wework.trtc.views.bottombar.NormalBottomBar
import com.tencent.wework.trtc.views.widget.GuideShareView
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveToolbarView
import unnamed.LiveVideoEngine

/**
 * Hosts a normal bar and an edu bar. Some calls go to the visible bar through getBottomBar();
 * others go to both bars so that switching bars keeps listeners and state.
 */
class LiveBottomBar : FrameLayout, LiveToolbarView {
    /**
     * Null until initView() finishes. The forEach calls use !!, so they throw if made before that.
     */
    var bottomBars: Array<LiveToolbarView>? = null

    private var scene = SCENE_NORMAL
    var viewCache: HashMap<Int, View>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    companion object {
        const val SCENE_NORMAL = 0
    }

    override fun setGuideShareVisible(visible: Boolean) {
        getBottomBar().setGuideShareVisible(visible)
    }

    override fun setInviteVisible(visible: Boolean) {
        getBottomBar().setInviteVisible(visible)
    }

    override fun setLinkMicVisible(visible: Boolean) {
        bottomBars!!.forEach { t ->
            t.setLinkMicVisible(visible)
        }
    }


    fun initView() {
        this.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )
        inflate(context, LayoutRes5.live_bottom_bar, this)
        // Must come after inflate(). Before it, the children are not found, and the non-null casts
        // in setScene() throw.
        setScene(scene)

        // Order is normal bar, then edu bar. The forEach methods reach both bars whether or not
        // they are shown.
        bottomBars = arrayOf<LiveToolbarView>(findCachedView(IdRes3.normalBar) as NormalBottomBar, findCachedView(IdRes3.eduBar) as EduBottomBar)
    }

    fun setGuideShareVisible2(visible: Boolean) {
        ((findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .getCachedView(IdRes3.guideShareView) as GuideShareView).updateShare2ChatText(visible)
    }

    fun setNormalBarState(visible: Boolean) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setShareIconState(visible)
    }

    fun getBottomBar(): LiveToolbarView {

        // Any visibility other than VISIBLE, INVISIBLE as well as GONE, makes the edu bar the
        // current one, even if it is hidden too.
        if ((findCachedView(IdRes3.normalBar) as NormalBottomBar).visibility == View.VISIBLE) {
            return (findCachedView(IdRes3.normalBar) as NormalBottomBar)
        }

        return (findCachedView(IdRes3.eduBar) as EduBottomBar)
    }

    fun getEduSignInView(): View {
        return (findCachedView(IdRes3.eduBar) as EduBottomBar)
                .getSignInLayout()
    }

    fun getNormalSignInView(): View {
        return (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .getSignInLayout()
    }

    override fun getSignInLayout(): View {
        return getBottomBar().getSignInLayout()
    }

    fun setInviteLayoutVisible(visible: Boolean) {
        // Only the normal bar has this invite layout. Hiding it uses GONE, so it also gives up its
        // space.
        if (visible) {
            ((findCachedView(IdRes3.normalBar) as NormalBottomBar)
                    .getCachedView(IdRes3.inviteLayout) as LinearLayout).setVisibility(View.VISIBLE)
        } else {
            ((findCachedView(IdRes3.normalBar) as NormalBottomBar)
                    .getCachedView(IdRes3.inviteLayout) as LinearLayout).setVisibility(View.GONE)
        }
    }

    /** Before the live is on air the bar offers the share guide (invite and messenger share). */
    fun setPreviewMode(preview: Boolean) {
        setGuideShareVisible(preview)
    }

    /** The link-mic entry is offered only while the live is on air. */
    fun setLivingState(living: Boolean) {
        setLinkMicVisible(living)
    }

    fun setNormalBarFlag(visible: Boolean) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar).setSalesBtnVisible(visible)
    }


    // Picks the edu bar or the normal bar from the current living config
    fun updateBarsVisibility() {
        // With no living config, neither bar's visibility is changed.
        val state = LiveVideoEngine.getInstance().getLivingConfig()
        state ?: return
        val corpId = state.groupId
        val liveCategory = state.liveCategory
        // The edu bar is shown only when liveCategory is neither 0 nor 3, the active id is 0L, and
        // liveType is not 1. For example, category 2, id 0 and type 0 show the edu bar, while
        // category 3 shows the normal bar. The scene field is left unchanged, so it can disagree
        // with what is shown.
        if (liveCategory != 0 && liveCategory != 3
                && LiveVideoEngine.getInstance().getActiveId() == 0L
                && 1 != state.liveType
        ) {
            (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                    .visibility = View.GONE
            (findCachedView(IdRes3.eduBar) as EduBottomBar)
                    .visibility = View.VISIBLE
        } else {
            (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                    .visibility = View.VISIBLE
            (findCachedView(IdRes3.eduBar) as EduBottomBar)
                    .visibility = View.GONE
        }

    }

    fun updateGroupId(corpId: Long) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setSalesCount(corpId)
    }

    fun setCommentsViewClickListener(onClickListener: OnClickListener) {

        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setCommentsViewClickListener(onClickListener)

        (findCachedView(IdRes3.eduBar) as EduBottomBar)
                .setCommentsViewClickListener(onClickListener)
    }

    fun setCommentsViewCommentsCount(totalCount: Int, unReadCount: Int) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setCommentsViewCommentsCount(totalCount, unReadCount)
        (findCachedView(IdRes3.eduBar) as EduBottomBar)
                .setCommentsViewCommentsCount(totalCount, unReadCount)
    }

    /**
     * The nullable casts skip a missing bar here, where the other setters would throw.
     */
    fun setCommentsViewDrawable(drawable: Drawable?) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar?)
                ?.setCommentsViewDrawable(drawable)
        (findCachedView(IdRes3.eduBar) as EduBottomBar?)
                ?.setCommentsViewDrawable(drawable)
    }

    fun setCommentsViewVisible(visible: Boolean) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setCommentsViewVisible(visible)
        (findCachedView(IdRes3.eduBar) as EduBottomBar)
                .setCommentsViewVisible(visible)
    }

    override fun setGuideShareClick(clickListener: OnClickListener) {
        bottomBars!!.forEach { t ->
            t.setGuideShareClick(clickListener)
        }
    }

    override fun setInviteClick(onClickListener: OnClickListener) {
        bottomBars!!.forEach { t ->
            t.setInviteClick(onClickListener)
        }
    }

    override fun setLinkMicClick(onClickListener: OnClickListener) {
        bottomBars!!.forEach { t ->
            t.setLinkMicClick(onClickListener)
        }
    }

    override fun setLinkMicDrawableByLiveCategory() {
        bottomBars!!.forEach { t ->
            t.setLinkMicDrawableByLiveCategory()
        }
    }

    /**
     * Only the current bar gets the count. The hidden bar keeps whatever it last received.
     */
    override fun setMicUnread(count: Int) {
        getBottomBar().setMicUnread(count)

    }

    fun setSaleClick(onClickListener: OnClickListener) {
        ((findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .getCachedView(IdRes3.saleLayout) as RelativeLayout)
                .setOnClickListener(onClickListener)
    }

    fun setScene(aScene: Int) {
        scene = aScene
        // Every value other than SCENE_NORMAL shows the edu bar.
        if (scene == SCENE_NORMAL) {
            (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                    .setVisibility(View.VISIBLE)
            (findCachedView(IdRes3.eduBar) as EduBottomBar)
                    .setVisibility(View.GONE)
        } else {
            (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                    .setVisibility(View.GONE)
            (findCachedView(IdRes3.eduBar) as EduBottomBar)
                    .setVisibility(View.VISIBLE)
        }
    }

    fun setShareClick(onClickListener: OnClickListener) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setShareClick(onClickListener)
    }

    fun setWechatGuideShareClick(clickListener: OnClickListener) {
        (findCachedView(IdRes3.normalBar) as NormalBottomBar)
                .setGuideWechatShareClick(clickListener)
    }

    // Looks up views by id once and caches them
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf<Int, View>()
        }
        // Entries are never cleared. A child that is replaced after the first lookup keeps
        // returning the old view.
        var v = viewCache!![i]
        // A lookup that found nothing stores null, so the next call searches again rather than
        // keeping the miss.
        if (v == null) {
            v = findViewById(i)
            viewCache!![i] = v
        }
        return v
    }

}

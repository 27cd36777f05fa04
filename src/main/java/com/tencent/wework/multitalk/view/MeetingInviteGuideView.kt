/*
 * Draws a meeting invite guide bubble, a rounded rectangle with an arrow pointing down from it,
 * behind an inflated layout whose add-member and invite buttons callers reach through the getters.
 * adjustBackground takes the arrow's x position, rebuilds the shared shape rectangles and redraws.
 * playGuideAnimation then pops the bubble toward the arrow, shrinks and fades it, and hides it
 * with GONE when done.
 */
package com.tencent.wework.multitalk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import unnamed.ColorRes19
import unnamed.DimenRes14
import unnamed.LayoutIds2
import unnamed.Logger
import unnamed.ViewIds17
import unnamed.ViewUtil

/**
 * @FileName: com.tencent.wework.multitalk.view.MeetingInviteGuideView
 * @Description: 会议邀请引导
 */
class MeetingInviteGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : BaseRelativeLayout(context, attrs, defStyle) {

    /**
     * cornerOffset (7 dp) is the arrow depth below the rectangle and the unit for all arrow
     * geometry.
     */
    private companion object {
        private val cornerOffset = WwUtil.dip2px(7f)
        private val cornerRadius = WwUtil.dip2px(10f).toFloat()
    }

    private val bgPaint = Paint().apply {
        color = WwUtil.getColor(ColorRes19.meeting_invite_guide_bg)
        isAntiAlias = true
    }

    private val arcRect = RectF()
    private val roundRect = RectF()
    private val arcAngles = PointF()

    override fun createContentView(inflater: LayoutInflater?) = inflater?.inflate(LayoutIds2.meeting_invite_guide_view, this)

    override fun setupViews() {
        super.setupViews()
        // Needed so the ViewGroup calls onDraw for the bubble background.
        setWillNotDraw(false)
        layoutParams = RelativeLayout.LayoutParams(
                WwUtil.getDimensionPixelSize(DimenRes14.meeting_tips_width),
                WwUtil.getDimensionPixelSize(DimenRes14.meeting_invite_guide_height)
        )
    }

    /**
     * centerX is the arrow tip's x in this view's coordinates. The rectangle width comes from the
     * screen width, not from measurement, e.g. a 1080 px screen with 48 px margins gives 984 px.
     */
    fun adjustBackground(centerX: Float) {
        val height = WwUtil.getDimensionPixelSize(DimenRes14.meeting_invite_guide_height)
        //屏幕宽度减去两侧边距
        val width = WwUtil.getScreenWidth() - WwUtil.getDimensionPixelSize(DimenRes14.meeting_invite_guide_margin) - WwUtil.getDimensionPixelSize(DimenRes14.meeting_invite_guide_margin)
        val centerY = height - cornerOffset.toFloat()
        //底部的箭头
        arcAngles.set(-135f, 90f)
        roundRect.set(0f, 0f, width.toFloat(), centerY)
        // The wedge's centre sits at (centerX, height), so its 90° sweep from -135° leaves a tip
        // cornerOffset below roundRect and 2·cornerOffset wide at its edge.
        arcRect.set(centerX - (cornerOffset * 2), centerY - cornerOffset
                , centerX + (cornerOffset * 2), centerY + (cornerOffset * 3))
        // Gives the content layout a bottom margin of cornerOffset so it stays inside the
        // rectangle, clear of the arrow strip.
        ViewUtil.setMargins(findViewById<LinearLayout>(ViewIds17.inviteGuideLayout), -1, 0, -1, cornerOffset)
        Logger.logValues("MeetingInviteGuideView", "adjustBackground roundCornerRect"
        , roundRect, "angleRect", arcRect)
        // Redraws with the new geometry, since onDraw reads only these fields.
        invalidate()
    }

    fun getAddMemberBtn() : View {
        return findViewById<ClickStyleLayout>(ViewIds17.mask_btn_add_meeting_member)
    }

    fun getInviteBtn() : View {
        return findViewById<ClickStyleLayout>(ViewIds17.mask_btn_invite)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(roundRect, cornerRadius, cornerRadius, bgPaint)
        canvas?.drawArc(arcRect, arcAngles.x, arcAngles.y, true, bgPaint)
    }

    private fun getAnimationAlphaScale(): AnimationSet {
        val animationSet = AnimationSet(true)
        //箭头在 x 方向的相对位置
        val pX = (arcRect.left + arcRect.right) / 2 / roundRect.right
        //先放大
        ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f, ScaleAnimation.RELATIVE_TO_SELF
                , pX, ScaleAnimation.RELATIVE_TO_SELF, 1f).run {
            // Timeline: nothing happens for 600 ms, then this scale runs to 1.03 until 700 ms, and
            // fillAfter holds it there. The shrink to 0.4 and the fade then run together from 700
            // to 1000 ms.
            this.startOffset = 600
            this.duration = 100
            this.interpolator = DecelerateInterpolator()
            this.fillAfter = true
            animationSet.addAnimation(this)
        }
        //再缩小
        ScaleAnimation(1.03f, 0.4f, 1.03f, 0.4f, ScaleAnimation.RELATIVE_TO_SELF
                , pX, ScaleAnimation.RELATIVE_TO_SELF, 1f).run {
            this.startOffset = 700
            this.duration = 300
            this.interpolator = DecelerateInterpolator()
            animationSet.addAnimation(this)
        }
        AlphaAnimation(1.0f, 0.0f).run {
            this.startOffset = 700
            this.duration = 300
            this.interpolator = DecelerateInterpolator()
            animationSet.addAnimation(this)
        }
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Hides the guide once finished, which also makes later playGuideAnimation calls
                // return early.
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        return animationSet
    }

    fun playGuideAnimation() {
        if (visibility == View.GONE) {
            return
        }
        startAnimation(getAnimationAlphaScale())
    }
}

/*
 * Shows a member-application bubble: a rounded rectangle with an arrow pointing down from its
 * bottom centre, painted with one paint behind the inflated content. setupViews fixes the height
 * and turns on drawing. adjustBackground must fill the shared shape rectangles before onDraw can
 * paint anything visible, and the setApplyMemberTxt overloads set the text from a count or a name.
 */
package com.tencent.wework.multitalk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import unnamed.ColorRes19
import unnamed.DimenRes14
import unnamed.LayoutIds2
import unnamed.Logger
import unnamed.StringRes2
import unnamed.ViewIds17
import unnamed.ViewUtil

/**
 * @FileName: com.tencent.wework.multitalk.view.MeetingApplyNotifyView
 * @Description: 申请提示
 */
class MeetingApplyNotifyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : BaseRelativeLayout(context, attrs, defStyle) {

    /**
     * cornerOffset is the arrow's depth below the rectangle and the unit for all arrow
     * coordinates; cornerRadius rounds the rectangle corners.
     */
    private companion object {
        private val cornerOffset = WwUtil.dip2px(4f)
        private val cornerRadius = WwUtil.dip2px(10f).toFloat()
    }

    private val bgPaint = Paint().apply {
        color = WwUtil.getColor(ColorRes19.meeting_apply_notify_bg)
        isAntiAlias = true
    }

    /**
     * These stay empty until adjustBackground runs; arcAngles holds the arc start angle in x and
     * its sweep in y.
     */
    private val arcRect = RectF()
    private val roundRect = RectF()
    private val arcAngles = PointF()

    override fun createContentView(inflater: LayoutInflater?) = inflater?.inflate(LayoutIds2.meeting_apply_notify_view, this)

    override fun setupViews() {
        super.setupViews()
        // A ViewGroup skips onDraw by default, so without this the bubble background would never
        // be painted.
        setWillNotDraw(false)
        layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WwUtil.getDimensionPixelSize(DimenRes14.meeting_apply_notify_height)
        )
    }

    fun adjustBackground(parentRightMargin: Int) {
        val defaultWidth = WwUtil.getDimensionPixelSize(DimenRes14.meeting_tips_width)
        val height = WwUtil.getDimensionPixelSize(DimenRes14.meeting_apply_notify_height)
        // Before the first measure pass measuredWidth is 0, so the meeting_tips_width dimension is
        // used instead.
        val width = if (measuredWidth > 0) {
            measuredWidth
        } else {
            defaultWidth
        }
        Logger.logValues("MeetingApplyNotifyView"
                ,"onPostViewMeasured adjustBackground"
                ,measuredWidth
                ,width
                ,defaultWidth
                ,parentRightMargin)
        val centerX = width / 2f
        val centerY = height - cornerOffset.toFloat()
        //底部居中的箭头
        arcAngles.set(-135f, 90f)
        roundRect.set(0f, 0f, width.toFloat(), centerY)
        arcRect.set(centerX - (cornerOffset * 2), centerY - cornerOffset
                , centerX + (cornerOffset * 2), centerY + (cornerOffset * 3))
        ViewUtil.setMargins(this, 0, 0, parentRightMargin, cornerOffset)
        Logger.logValues("MeetingApplyNotifyView", "adjustBackground roundCornerRect"
                , roundRect, "angleRect", arcRect, parentRightMargin)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // super.onDraw runs first and children are drawn after onDraw, so the shapes sit beneath
        // the inflated text.
        canvas?.drawRoundRect(roundRect, cornerRadius, cornerRadius, bgPaint)
        canvas?.drawArc(arcRect, arcAngles.x, arcAngles.y, true, bgPaint)
    }

    fun setApplyMemberTxt(count: Int) {
        val tv = findViewById<TextView>(ViewIds17.applyInfoTxt)
        tv.text = WwUtil.getString(StringRes2.meeting_apply_member_count, count)
    }

    fun setApplyMemberTxt(name: String) {
        val tv = findViewById<TextView>(ViewIds17.applyInfoTxt)
        tv.text = WwUtil.getString(StringRes2.meeting_apply_member_name, name)
    }
}

/*
 * Draws a member-control apply info bubble: a full-width rounded rectangle with an arrow pointing
 * up from its top at a caller-given x, behind an inflated text layout. adjustBackground must run
 * before onDraw can show the shape, and setApplyInfo sets the text.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import unnamed.ColorRes19
import unnamed.DimenRes14
import unnamed.LayoutIds2
import unnamed.Logger
import unnamed.ViewIds17
import unnamed.ViewUtil

/**
 * @FileName: com.tencent.wework.multitalk.view.MeetingMemberCtrlApplyInfoView
 * @Description: 成员申请信息
 */
class MeetingMemberCtrlApplyInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : BaseRelativeLayout(context, attrs, defStyle) {

    private companion object {
        private val cornerOffset = WwUtil.dip2px(7f)
        private val cornerRadius = WwUtil.dip2px(10f).toFloat()
    }

    private val bgPaint = Paint().apply {
        color = WwUtil.getColor(ColorRes19.meeting_member_ctrl_apply_info_bg)
        isAntiAlias = true
    }

    private val arcRect = RectF()
    private val roundRect = RectF()
    private val arcAngles = PointF()

    override fun createContentView(inflater: LayoutInflater?) = inflater?.inflate(LayoutIds2.meeting_member_ctrl_apply_info_view, this)

    override fun setupViews() {
        super.setupViews()
        setWillNotDraw(false)
        layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WwUtil.getDimensionPixelSize(DimenRes14.meeting_member_ctrl_apply_info_height)
        )
    }

    fun adjustBackground(centerX: Float) {
        val height = WwUtil.getDimensionPixelSize(DimenRes14.meeting_member_ctrl_apply_info_height)
        //屏幕宽度减去两侧边距
        val width = WwUtil.getScreenWidth() - WwUtil.getDimensionPixelSize(DimenRes14.meeting_member_ctrl_apply_info_margin) - WwUtil.getDimensionPixelSize(DimenRes14.meeting_member_ctrl_apply_info_margin)
        //顶部的箭头
        arcAngles.set(45f, 90f)
        // The top cornerOffset strip is left for the arrow, so the rectangle starts below it.
        roundRect.set(0f, cornerOffset.toFloat(), width.toFloat(), height.toFloat())
        arcRect.set(centerX - (cornerOffset * 2), cornerOffset * -2f
                , centerX + (cornerOffset * 2), cornerOffset * 2f)
        // Gives the content layout a top margin of cornerOffset to match the rectangle's top.
        ViewUtil.setMargins(findViewById<LinearLayout>(ViewIds17.applyInfoLayout), -1, cornerOffset, -1, -1)
        Logger.logValues("MeetingMemberCtrlApplyInfoView", "adjustBackground roundCornerRect"
                , roundRect, "angleRect", arcRect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Both shapes use the same paint, and children draw after onDraw, so the bubble stays
        // behind the text.
        canvas?.drawArc(arcRect, arcAngles.x, arcAngles.y, true, bgPaint)
        canvas?.drawRoundRect(roundRect, cornerRadius, cornerRadius, bgPaint)
    }

    fun setApplyInfo(info: String) {
        findViewById<TextView>(ViewIds17.applyInfoTxt).text = info
    }
}

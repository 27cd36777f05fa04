/*
 * A ConstraintLayout that clips its own drawing and its children to a rounded rectangle. Radii
 * come from XML attributes or from setCorners. The clip path is rebuilt from those radii and the
 * current bounds on each size change and each setCorners call. Both draw and dispatchDraw clip to
 * that shared path.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CornerRadiusData
import unnamed.RoundedCornerHelper
import unnamed.StyleableIds

class RoundedConstraintLayout : ConstraintLayout {
  // 用于绘制圆角的路径
  private val clipPath = Path()
  /**
   * Stays all zero when no attributes are given, which gives square corners.
   */
  private var cornerRadii = CornerRadiusData(0f, 0f, 0f, 0f)
  
  // 视图的边界
  private var bounds = RectF()
  
  // 构造函数
  constructor(context: Context) : this(context, null)
  
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  
  /**
   * The shorter constructors delegate here, so attributes are parsed exactly once.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    initAttributes(context, attrs, defStyle)
  }
  
  // 初始化属性
  private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
    if (attrs != null) {
      val a = context.obtainStyledAttributes(attrs, StyleableIds.RoundedConstraintLayout, 0, 0)
      cornerRadii = RoundedCornerHelper.parseCornerRadius(a)
      // Recycled right after parsing, so the TypedArray must not be used afterwards.
      a.recycle()
    }
  }
  
  // 应用裁剪以绘制子视图
  override fun dispatchDraw(canvas: Canvas) {
    // Save and restore keep the clip from leaking into whatever the canvas draws after the
    // children.
    val saveCount = canvas.save()
    canvas.clipPath(clipPath)
    super.dispatchDraw(canvas)
    canvas.restoreToCount(saveCount)
  }
  
  // 在视图绘制之前裁剪画布
  override fun draw(canvas: Canvas) {
    // Clips the view's own background and foreground too, not only the children.
    val saveCount = canvas.save()
    canvas.clipPath(clipPath)
    super.draw(canvas)
    canvas.restoreToCount(saveCount)
  }
  
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Bounds are in local coordinates, so a 200x100 view gets RectF(0, 0, 200, 100).
    bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    updateClipPath()
  }
  
  private fun updateClipPath() {
    RoundedCornerHelper.buildRoundRectPath(cornerRadii, bounds, clipPath)
  }
  
  /**
   * Mutates the radii in place and rebuilds the path against the current bounds. There is no
   * invalidate here, so the change appears on the next redraw.
   */
  fun setCorners(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    cornerRadii.topLeftRadius = topLeft
    cornerRadii.topRightRadius = topRight
    cornerRadii.bottomRightRadius = bottomRight
    cornerRadii.bottomLeftRadius = bottomLeft
    updateClipPath()
  }
}

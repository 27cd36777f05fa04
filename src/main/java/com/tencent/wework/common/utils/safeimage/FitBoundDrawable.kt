/*
 * Draws a BitmapDrawable over a shared photo background that fills the whole bounds, placing the
 * bitmap either centered at its own size or shrunk to fit. The wrapper reports zero intrinsic
 * size, so its layout comes only from setBounds, which sizes the background and the bitmap
 * together. draw then paints the background first and the wrapped content on top of it. The
 * current drawable can be set only once, and visibility changes are passed on to the bitmap.
 */
package com.tencent.wework.common.utils.safeimage

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.tencent.wework.common.utils.WwUtil

import unnamed.BitmapDrawableProvider
import unnamed.DrawableIds
import unnamed.DrawableWrapperBase

class FitBoundDrawable(private val bitmapDrawable: BitmapDrawable) :
    DrawableWrapperBase(bitmapDrawable), BitmapDrawableProvider {

    private val background: Drawable by lazy { WwUtil.getDrawable(DrawableIds.photo_m) }

    override fun getDrawable(): BitmapDrawable = this.bitmapDrawable

    override fun getIntrinsicWidth(): Int = 0

    override fun getIntrinsicHeight(): Int = 0

    override fun setCurrentDrawable(drawable: Drawable?) {
        // Once a current drawable exists, later calls are ignored, so the wrapped content can't be
        // swapped after the first assignment.
        if (currentDrawable != null) return
        super.setCurrentDrawable(drawable)
    }

    fun drawBackground(canvas: Canvas) {
        background.draw(canvas)
    }

    override fun draw(canvas: Canvas) {
        drawBackground(canvas)
        super.draw(canvas)
    }

    // Centers the bitmap at its own size when it fits, otherwise scales it to the bounds keeping its aspect ratio.
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        background.setBounds(left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        val drawableWidth = bitmapDrawable.intrinsicWidth
        val drawableHeight = bitmapDrawable.intrinsicHeight

        val scaleX = width * 1f / drawableWidth
        val scaleY = height * 1f / drawableHeight

        // Both scales above 1 means the bitmap is smaller on each side: for bounds 0,0,400,300 and
        // a 200x100 bitmap the scales are 2 and 3, so it is centered at 100,100,300,200. Otherwise
        // the smaller scale wins: with bounds 100 wide and 300 tall, scaleX 0.5 < scaleY 3 gives a
        // drawn height of 50 and a top offset of 125.
        if (scaleX > 1 && scaleY > 1) {
            val half_w = left + width / 2
            val half_h = top + height / 2
            val half_drawbale_width = drawableWidth / 2
            val half_drawable_height = drawableHeight / 2
            bitmapDrawable.setBounds(
                half_w - half_drawbale_width, half_h - half_drawable_height,
                half_w + half_drawbale_width, half_h + half_drawable_height
            )
        } else if (scaleX < scaleY) {
            val drawHeight = scaleX * drawableHeight
            val off = (height - drawHeight) / 2
            bitmapDrawable.setBounds(left, top + off.toInt(), right, top + (off + drawHeight).toInt())
        } else {
            val drawWidth = scaleY * drawableWidth
            val off = (width - drawWidth) / 2
            bitmapDrawable.setBounds(left + off.toInt(), top, left + (off + drawWidth).toInt(), bottom)
        }
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val superChanged = super.setVisible(visible, restart)
        // The visibility change is forwarded only when the bitmap's state differs, and the result
        // is true if either the wrapper or the bitmap changed.
        val drawableChanged = if (bitmapDrawable.isVisible != visible) {
            bitmapDrawable.setVisible(visible, restart)
        } else false
        return superChanged || drawableChanged
    }
}

/*
 * Draws a DartModeBitmapDrawable over a shared photo background that fills the bounds, placing the
 * bitmap centered at its own size or shrunk to fit. Zero intrinsic size means layout comes only
 * from setBounds, which sizes the background and bitmap together. draw paints the background first
 * and the wrapped content on top. The current drawable can be set once, and visibility changes are
 * passed on to the bitmap.
 */
package com.tencent.wework.common.utils.safeimage

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.tencent.wework.common.utils.WwUtil

import unnamed.BitmapDrawableProvider
import unnamed.DartModeBitmapDrawable
import unnamed.DrawableIds
import unnamed.DrawableWrapperBase

class NoPermissionDrawable(private val bitmapDrawable: DartModeBitmapDrawable) :
    DrawableWrapperBase(bitmapDrawable), BitmapDrawableProvider {

    private val background: Drawable by lazy { WwUtil.getDrawable(DrawableIds.photo_m) }

    override fun getDrawable(): BitmapDrawable = this.bitmapDrawable

    override fun getIntrinsicWidth() = 0

    override fun getIntrinsicHeight() = 0

    override fun setCurrentDrawable(drawable: Drawable?) {
        // After the first non-null assignment, later calls do nothing, so the wrapped content
        // stays fixed.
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

        // Positions here come from width and height alone: for bounds 50,50,450,350 and a 200x100
        // bitmap, half_w is 200 and half_h is 150, giving 100,100,300,200. In the scaled branches
        // the offset off is likewise used as the top or left edge itself, without adding top or
        // left.
        if (scaleX > 1 && scaleY > 1) {
            val half_w = width / 2
            val half_h = height / 2
            val half_drawbale_width = drawableWidth / 2
            val half_drawable_height = drawableHeight / 2
            bitmapDrawable.setBounds(
                half_w - half_drawbale_width, half_h - half_drawable_height,
                half_w + half_drawbale_width, half_h + half_drawable_height
            )
        } else if (scaleX < scaleY) {
            val drawHeight = scaleX * drawableHeight
            val off = (height - drawHeight) / 2
            bitmapDrawable.setBounds(left, off.toInt(), right, (off + drawHeight).toInt())
        } else {
            val drawWidth = scaleY * drawableWidth
            val off = (width - drawWidth) / 2
            bitmapDrawable.setBounds(off.toInt(), top, (off + drawWidth).toInt(), bottom)
        }
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val superChanged = super.setVisible(visible, restart)
        // The change is forwarded only when the bitmap's visibility differs, and true is returned
        // if either the wrapper or the bitmap changed.
        val drawableChanged = if (bitmapDrawable.isVisible != visible) {
            bitmapDrawable.setVisible(visible, restart)
        } else false
        return superChanged || drawableChanged
    }
}

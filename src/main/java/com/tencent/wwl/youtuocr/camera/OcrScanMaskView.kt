/*
 * Draws a scan-frame overlay: four L-shaped corner marks around a rectangle and an opaque mask
 * over everything outside it. Callers pass the frame's geometry through setFrameViewSize. onDraw
 * then places the corners from those values and sizes the mask to the view's own width and height.
 * setFrameViewSize does not invalidate the view, so a new frame shows on the next redraw.
 */
package com.tencent.wwl.youtuocr.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import moai.ocr.utils.UIKit

import unnamed.OcrColors

class OcrScanMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private var frameWidth = 0

    private var frameHeight = 0

    private var paddingHorizontal = 0

    private var paddingTop = 0

    private lateinit var framePaint: Paint

    private lateinit var frameLinePaint: Paint

    private lateinit var maskPaint: Paint

    private var strokeWidth: Float = 0.toFloat()

    private var cornerLength = 0


    /**
     * width works as the span from the view's left edge, because the right edge is width minus
     * paddingHorizontal, while height is the frame's own height below paddingTop. For example,
     * width 1080, padding 60, top 200 and height 400 give a frame from x 60 to 1020 and y 200 to
     * 600.
     */
    fun setFrameViewSize(width: Int, height: Int, paddingHorizontal: Int, paddingTop: Int) {
        this.frameWidth = width
        this.frameHeight = height
        this.paddingHorizontal = paddingHorizontal
        this.paddingTop = paddingTop
    }

    /**
     * Each corner gets two arms cornerLength long that run inward from the corner point, and the
     * SQUARE cap extends each end by half the stroke so the two arms meet cleanly.
     */
    private fun drawFrame(canvas: Canvas, width: Int, height: Int) {
        val left = paddingHorizontal.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingHorizontal).toFloat()
        val bottom = (top + height)

        val leftCx: Float = left + cornerLength
        val leftCy: Float = top + cornerLength
        val rightCx: Float = right - cornerLength
        val rightCy: Float = bottom - cornerLength

        canvas.drawLine(left, top, leftCx, top, framePaint)
        canvas.drawLine(left, top, left, leftCy, framePaint)
        canvas.drawLine(left, bottom, left, rightCy, framePaint)
        canvas.drawLine(left, bottom, leftCx, bottom, framePaint)
        canvas.drawLine(right, top, rightCx, top, framePaint)
        canvas.drawLine(right, top, right, leftCy, framePaint)
        canvas.drawLine(right, bottom, rightCx, bottom, framePaint)
        canvas.drawLine(right, bottom, right, rightCy, framePaint)
    }

    private fun drawMask(canvas: Canvas, width: Int, height: Int) {
        // The mask edges are pushed outward by half the stroke so the mask meets the outer edge of
        // the corner lines and leaves their inner half visible.
        val half = strokeWidth / 2
        val left = paddingHorizontal - half
        val top = paddingTop - half
        val right = frameWidth - paddingHorizontal + half
        val bottom = paddingTop + frameHeight + half
        // The mask is four bands that do not overlap: full width above the frame, strips to its
        // left and right, and full width below it.
        canvas.drawRect(0f, 0f, width.toFloat(), top, maskPaint)
        canvas.drawRect(0f, top, left, bottom, maskPaint)
        canvas.drawRect(right, top, width.toFloat(), bottom, maskPaint)
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), maskPaint)
    }

    private fun initPaints() {
        strokeWidth = UIKit.dip2px(context, 3F).toFloat()
        cornerLength = UIKit.dip2px(context, 15F)

        framePaint = Paint()
        framePaint.color = UIKit.getColorWrapper(context, OcrColors.frame)
        framePaint.strokeCap = Paint.Cap.SQUARE
        framePaint.strokeWidth = strokeWidth

        frameLinePaint = Paint()
        frameLinePaint.color = UIKit.getColorWrapper(context, OcrColors.mask)
        frameLinePaint.strokeCap = Paint.Cap.BUTT
        frameLinePaint.strokeWidth = strokeWidth

        maskPaint = Paint()
        maskPaint.style = Paint.Style.FILL
        maskPaint.color = UIKit.getColorWrapper(context, OcrColors.mask)


    }

    init {
        initPaints()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The frame is drawn from the values set through setFrameViewSize, while the mask uses the
        // view's laid-out width and height.
        canvas?.let {
            drawFrame(it, frameWidth, frameHeight)
            drawMask(it, width, height)
        }
    }


}

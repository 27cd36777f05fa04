/*
 * Shows a large image by decoding only the strip in view. setImagePath reads the image size, opens
 * a BitmapRegionDecoder and requests layout. onMeasure then sets mRect to the full image width and
 * the view height at that scale. draw decodes mRect into the previous bitmap and scales it to the
 * view width. A GestureDetector drives scroll and fling, which move mRect vertically inside the
 * image, and computeScroll applies the Scroller's fling positions frame by frame.
 */
package com.dream.dorvador.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import java.io.FileInputStream
import java.io.InputStream

class BigImageView(context: Context) : View(context), GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Measured view size, replaced in onMeasure; AT_MOST specs fall back to 300 by 400.
     */
    var mWidth = 300
    var mHeight = 400
    var mImageWidth = 0
    var mImageHeight = 0
    private var scale = 1.0f
    lateinit var stream: InputStream
    private var regionBitmap: Bitmap? = null
    var regionDecoder: BitmapRegionDecoder? = null
    /**
     * Region in image pixels. It only moves vertically: left stays 0 and the width equals the
     * image width.
     */
    val mRect = Rect()
    /**
     * Shared by the bounds pass in setImagePath and by every region decode in draw.
     */
    private var decodeOptions = BitmapFactory.Options()
    private val gestureDetector = GestureDetector(context, this)
    private lateinit var mScroller: Scroller

    init {
        mScroller = Scroller(context)
        setOnTouchListener(this)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (regionDecoder == null) return
        // Decodes into the last region bitmap; on the first draw it is null, so a new bitmap is
        // allocated.
        decodeOptions.inBitmap = regionBitmap

        //核心方法：先构建图片解码区域，再进行解码
        regionBitmap = regionDecoder!!.decodeRegion(mRect, decodeOptions)
        // Example: a view 1080 wide and an image 2160 wide give a scale of 0.5, so the strip fills
        // the width.
        scale = mWidth.toFloat() / mImageWidth
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        canvas.drawBitmap(regionBitmap!!, matrix, null)
    }

    override fun onDown(e: MotionEvent?): Boolean {
        // Returning true claims the gesture, so the detector goes on to report scroll and fling.
        if (!mScroller.isFinished) {
            mScroller.forceFinished(true) // 如果滑动未停止,则结束滑动并滚到稳定的位置
        }

        return true
    }

    override fun onShowPress(e: MotionEvent?) {}

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * distanceY is positive when the finger moves up, so the region moves down the image.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        //按滑动距离移动解码区域
        mRect.offset(0, distanceY.toInt())

        //到达底部
        if (mRect.bottom > mImageHeight) {
            // Pins the region to the image bottom. For example, with a 1000 image, a 400 region and
            // bottom 1050, this gives top 600 and bottom 1000.
            mRect.offsetTo(0, mImageHeight - mRect.height())
        }

        //到达顶部
        if (mRect.top < 0) {
            // Runs after the bottom clamp, so an image shorter than the region ends up showing
            // from 0.
            mRect.offsetTo(0, 0)
        }

        invalidate()
        return false
    }
    override fun onLongPress(e: MotionEvent?) {}
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        // Limits top to 0..mImageHeight - mRect.height(). Velocity is negated to match the offset
        // direction used in onScroll.
        mScroller.fling(0, mRect.top, 0, -velocityY.toInt(), 0, 0, 0, mImageHeight - mRect.height())
        invalidate()
        return false
    }

    /**
     * While a fling is running, each frame moves mRect to the scroller's current Y and requests
     * the next frame.
     */
    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mRect.offsetTo(0, mScroller.currY)
            invalidate()
        }
    }

    /**
     * Registered as this view's own touch listener in init, so events reach the detector here.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)

        if(widthMode == MeasureSpec.AT_MOST) {
            mWidth = 300
        }
        if(heightMode == MeasureSpec.AT_MOST) {
            mHeight = 400
        }

        // Every measure resets the region to the top-left, sized to fill the view at the width scale.
        mRect.top = 0
        mRect.left = 0
        mRect.right = mImageWidth
        // Example: a 1080 by 1920 view and an image 2160 wide give bottom = 1920 * 2160 / 1080 =
        // 3840 image rows.
        mRect.bottom = (mHeight.toFloat() * mImageWidth / mWidth).toInt()

        Log.i("sdasdad", "测量宽高：$mWidth , $mHeight")

        //必须调用该方法,否则视图无法正常显示
        setMeasuredDimension(mWidth, mHeight)
    }

    fun setImagePath(path: String) {
        //先读图片的宽高
        stream = FileInputStream(path)
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels; the
        // decoder later reopens the file by path.
        decodeOptions.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, decodeOptions)
        stream.close()
        mImageWidth = decodeOptions.outWidth
        mImageHeight = decodeOptions.outHeight

        Log.i("sdasdad", "图片测量宽高：$mImageWidth , $mImageHeight")

        //设置复用
        decodeOptions.inJustDecodeBounds = false
        // Region bitmaps must be mutable to be reused as inBitmap in draw; RGB_565 halves their
        // memory compared with ARGB_8888.
        decodeOptions.inMutable = true
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565

        //区域解码器，按需解码可见部分
        regionDecoder?.recycle()
        regionDecoder = BitmapRegionDecoder.newInstance(path, false)

        //重新测量布局
        requestLayout()
    }
}

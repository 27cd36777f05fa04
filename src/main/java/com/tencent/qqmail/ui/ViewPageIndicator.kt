/*
 * Draws a row of dots with a highlight image that slides between them to show the current page.
 * setCount rebuilds every child view, then waits for layout to measure the dot spacing and
 * centring offset. updateScrollRectangle turns a page position plus a fractional offset into the
 * highlight's horizontal translation. setViewPage feeds ViewPager scroll callbacks into it, and
 * setIndicator jumps straight to a page. setCount must run before scrolling or setIndicator, since
 * the lateinit views are created there.
 */
package com.tencent.qqmail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import unnamed.DensityUtil
import unnamed.Drawables

class ViewPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var contain: LinearLayout
    lateinit var scrollRectangle: ImageView
    var currentIndicator = 0
    /**
     * Distance between the x positions of neighbouring dots, measured after layout and zero until
     * then.
     */
    var centerDiff = 0f
    /**
     * Half the width difference between the highlight and a dot, used as side padding and as a
     * shift so the highlight centres on a dot.
     */
    var offsetTranslation = 0

    fun setCount(count: Int) {
        // Drops the previous dot row and highlight so repeated calls do not stack them.
        if (childCount != 0) {
            removeAllViews()
        }
        val linearLayout = LinearLayout(context)
        val layoutParams = MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT)
        linearLayout.layoutParams = layoutParams
        for (i in 0 until count) {
            val imageView = ImageView(linearLayout.context)
            imageView.layoutParams = MarginLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT)
            // Only gaps between dots get a 10dp margin, not the trailing edge.
            if (i != count - 1) {
                (imageView.layoutParams as MarginLayoutParams).rightMargin = DensityUtil.dp2px(10)
            }
            imageView.setImageResource(Drawables.indicator_dot)
            linearLayout.addView(imageView)
        }
        contain = linearLayout
        addView(linearLayout)
        val imageView = ImageView(context)
        imageView.layoutParams = MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT)
        imageView.setImageResource(Drawables.indicator_scroll_rectangle)
        scrollRectangle = imageView
        addView(imageView)
        // Deferred until after layout, because x and width read zero before measuring. With
        // fewer than two dots there is no spacing, so centerDiff stays zero.
        post {
            val first = contain.getChildAt(0) ?: return@post
            centerDiff = contain.getChildAt(1)?.let { it.x - first.x } ?: 0f
            offsetTranslation = (scrollRectangle.width - first.width) / 2
            setPadding(offsetTranslation, 0, offsetTranslation, 0)
            scrollRectangle.setTranslationX(-offsetTranslation.toFloat())
        }
    }

    /**
     * Example: centerDiff 30, offsetTranslation 4, position 2 and offset 0.5 give 60 + 15 = 75, so
     * the translation is 71.
     */
    private fun updateScrollRectangle(position: Int, positionOffset: Float) {
        val start = position * centerDiff
        val translation = start + centerDiff * positionOffset
        scrollRectangle.setTranslationX(translation - offsetTranslation)
    }

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun setIndicator(indicator: Int) {
        if (childCount == 0) {
            return
        }
        currentIndicator = indicator
        updateScrollRectangle(indicator, 0f)
    }

    fun setViewPage(viewPage: ViewPager) {
        viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var scrollState = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                updateScrollRectangle(position, positionOffset)
            }

            // Applied only when idle, because during a drag or settle onPageScrolled is already
            // moving the highlight.
            override fun onPageSelected(position: Int) {
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                    setIndicator(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }
        })
    }
}

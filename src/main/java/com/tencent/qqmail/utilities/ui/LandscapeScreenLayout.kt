/*
 * A FrameLayout that, in landscape, pads its content horizontally according to a styled padding
 * mode and reports taps that land in the left or right padding. The init block reads the
 * attributes and, if the screen starts in landscape, posts applyLandscapePadding.
 * onConfigurationChanged later switches between applyLandscapePadding and resetPadding.
 * onTouchEvent compares each ACTION_UP with the preceding ACTION_DOWN and calls
 * onTouchOutsiderListener for short taps inside the padding.
 */
package com.tencent.qqmail.utilities.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import unnamed.AttrIds
import unnamed.DisplayUtil2
import kotlin.math.abs

class LandscapeScreenLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Called with this layout when a tap lands in the left or right padding and its vertical
     * travel stays within touchSlop.
     */
    var onTouchOutsiderListener: View.OnClickListener? = null
    /**
     * Y of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var touchDownY = 0.0f
    private var touchSlop = 4

    /**
     * Padding is applied or reset only when this equals MATCH_PARENT, which is also the attribute
     * default.
     */
    private var layoutDimension = 0
    /**
     * One of the MODE_ constants; with the default MODE_NONE no padding is ever changed.
     */
    private var paddingMode = MODE_NONE
    /**
     * Read only by MODE_FIXED_WIDTH; childPadding below is read only by MODE_CHILD_PADDING.
     */
    private var fixedWidth = 0
    private var childPadding = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, AttrIds.LandscapeScreenLayout)
        layoutDimension =
            obtainStyledAttributes.getLayoutDimension(
                AttrIds.LandscapeScreenLayout_layoutDimension,
                LayoutParams.MATCH_PARENT
            )
        paddingMode = obtainStyledAttributes.getInt(AttrIds.LandscapeScreenLayout_paddingMode, MODE_NONE)
        fixedWidth = obtainStyledAttributes.getDimensionPixelSize(AttrIds.LandscapeScreenLayout_fixedWidth, 0)
        childPadding = obtainStyledAttributes.getDimensionPixelSize(AttrIds.LandscapeScreenLayout_childPadding, 0)
        obtainStyledAttributes.recycle()
        val resources = context.resources
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Posted rather than run in the constructor, because children inflated from XML are
            // added only after the constructor returns, and MODE_CHILD_PADDING needs child 0.
            post { applyLandscapePadding() }
        }
    }

    private fun applyLandscapePadding() {
        if (layoutDimension == LayoutParams.MATCH_PARENT) {
            if (paddingMode != MODE_NONE) {
                if (paddingMode == MODE_CENTER) {
                    // Each side gets half the difference between screen width and height, leaving
                    // a centred area as wide as the screen is tall; with 2400 and 1080 from
                    // DisplayUtil2 each side is (2400-1080)/2 = 660.
                    setPadding(
                        (DisplayUtil2.getScreenWidth() -
                                DisplayUtil2.getScreenHeight()) / 2, 0,
                        (DisplayUtil2.getScreenWidth() -
                                DisplayUtil2.getScreenHeight()) / 2,
                        0)
                    return
                }
                if (paddingMode == MODE_FIXED_WIDTH) {
                    // Leaves fixedWidth pixels in the middle; a screen width of 2400 and
                    // fixedWidth 1200 give 600 on each side.
                    setPadding((DisplayUtil2.getScreenWidth() - fixedWidth) / 2, 0, (DisplayUtil2.getScreenWidth() - fixedWidth) / 2, 0)
                    return
                }
                if (paddingMode == MODE_CHILD_PADDING) {
                    // Pads the first child instead of this layout, so this layout's own padding
                    // stays zero and the outside-tap check in onTouchEvent never matches in this
                    // mode.
                    val childAt = getChildAt(0)
                    childAt.setPadding(childPadding, 0, childPadding, 0)
                }
            }
        }
    }

    /**
     * Undoes what applyLandscapePadding set for the same mode by zeroing all four sides, so any
     * top or bottom padding set elsewhere is cleared too.
     */
    private fun resetPadding() {
        if (layoutDimension == LayoutParams.MATCH_PARENT) {
            if (paddingMode != MODE_NONE) {
                if (paddingMode == MODE_CENTER) {
                    setPadding(0, 0, 0, 0)
                    return
                }
                if (paddingMode == MODE_FIXED_WIDTH) {
                    setPadding(0, 0, 0, 0)
                    return
                }
                if (paddingMode == MODE_CHILD_PADDING) {
                    getChildAt(0).setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val resources = resources
        // Reached only when the host handles configuration changes itself; otherwise the view is
        // recreated and init takes care of landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapePadding()
        } else {
            resetPadding()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps super's result and forces true only for a down in the side padding, so that
        // gesture's ACTION_UP is still delivered here.
        var flag = super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                if (event.x < paddingLeft.toFloat() || event.x > width - paddingRight.toFloat()) {
                    flag = true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Only vertical travel is measured; a horizontal drag that starts and ends in the
                // padding still counts as a tap.
                if (abs(event.getY() - touchDownY) <= touchSlop) {
                    if (event.x < paddingLeft.toFloat() || event.x > width - paddingRight.toFloat()) {
                        onTouchOutsiderListener?.onClick(this)
                    }
                    // Reset only after a tap-length gesture; a longer drag leaves the old value
                    // until the next ACTION_DOWN replaces it.
                    touchDownY = 0f
                }
            }
            else -> {}
        }
        return flag;
    }

    companion object {
        // 横屏时的留白方式
        const val MODE_NONE = 0
        /**
         * Pads this layout so the content is as wide as the screen is tall.
         */
        const val MODE_CENTER = 1
        /**
         * Pads this layout so the content is fixedWidth wide.
         */
        const val MODE_FIXED_WIDTH = 2
        /**
         * Pads the first child by childPadding on both sides.
         */
        const val MODE_CHILD_PADDING = 3
    }
}

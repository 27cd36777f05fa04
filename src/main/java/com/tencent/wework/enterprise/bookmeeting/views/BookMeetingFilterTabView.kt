/*
 * Draws one filter tab: a horizontal row holding an inflated title and arrow, whose look combines
 * two independent flags. setDefaultTitle and setSelectedTitle set the title text, its color and
 * the arrow tint, and record which title state is active. Assigning mIsSelected then picks the
 * arrow image from the matching pair and reports the new value to the registered listener. A width
 * cap on the title is computed once, after the views have sizes.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.ViewIds10

class BookMeetingFilterTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    interface SelectionListener{
        fun onSelectedChanged(selected:Boolean)
    }

    private lateinit var mContext:Context
    /**
     * Each assignment redraws the arrow and calls the listener, even when the value is unchanged;
     * the two title methods never call the listener.
     */
    var mIsSelected: Boolean = false
        set(value) {
            field = value
            if (this.titleSelected) {
                findViewById<ImageView>(ViewIds10.arrowImg).setImageResource (if (this.mIsSelected) ResourceIds12.arrowActiveSelected else ResourceIds12.arrowActive)
            } else {
                findViewById<ImageView>(ViewIds10.arrowImg).setImageResource (if (field) ResourceIds12.arrowNormalSelected else ResourceIds12.arrowNormal)
            }
            mOnBookMeetingFilterTabListener?.onSelectedChanged(field)
        }
    /**
     * True after setSelectedTitle and false after setDefaultTitle; it decides whether mIsSelected
     * uses the active or the normal arrow pair.
     */
    private var titleSelected = false
    var mOnBookMeetingFilterTabListener:SelectionListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundColor(WwUtil.getContextColor(context, ResourceIds10.filterTabBackground))
        View.inflate(mContext, ResourceIds17.filterTabLayout, this)
        limitTitleWidth()
    }

    // Once laid out, keep the title from overlapping the arrow.
    private fun limitTitleWidth() {
        post {
            // The cap is set only once; if either width is still zero when the posted block runs,
            // the title stays without a limit.
            if (width > 0 && findViewById<ImageView>(ViewIds10.arrowImg).width > 0) {
                // For example, a 300 px tab with a 40 px arrow, at a density where 5 dp is 10 px,
                // caps the title at 250 px.
                findViewById<TextView>(ViewIds10.title).maxWidth = width - findViewById<ImageView>(ViewIds10.arrowImg).width - WwUtil.dip2px(5f)
            }
        }
    }

    fun setDefaultTitle(titleText: String) {
        findViewById<TextView>(ViewIds10.title).text = titleText
        var color: Int = ResourceIds10.titleNormal
        findViewById<TextView>(ViewIds10.title).setTextColor(WwUtil.getColor(color))
        findViewById<ImageView>(ViewIds10.arrowImg).imageTintList = ColorStateList.valueOf(WwUtil.getColor(color))
        findViewById<ImageView>(ViewIds10.arrowImg).setImageResource(if (this.mIsSelected) ResourceIds12.arrowNormalSelected else ResourceIds12.arrowNormal)
        titleSelected = false
    }

    fun setSelectedTitle(titleText: String) {
        findViewById<TextView>(ViewIds10.title).text = titleText
        var color: Int = ResourceIds10.titleActive
        findViewById<TextView>(ViewIds10.title).setTextColor(WwUtil.getColor(color))
        findViewById<ImageView>(ViewIds10.arrowImg).imageTintList = ColorStateList.valueOf(WwUtil.getColor(color))
        findViewById<ImageView>(ViewIds10.arrowImg).setImageResource (if (this.mIsSelected) ResourceIds12.arrowActiveSelected else ResourceIds12.arrowActive)
        titleSelected = true
    }
}

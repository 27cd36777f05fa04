/*
 * Card view for a live program, showing an image and two lines of text. setupViews gives it a card
 * background, 15dp padding and 8dp rounded corners. It inflates its layout into itself and serves
 * its child views from a lazily built cache keyed by view id.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ColorRes5
import unnamed.IdRes3
import unnamed.LayoutRes5

class LiveSProgramDisplayView : BaseRelativeLayout {
    
    constructor(context: Context?) : this(context, null)
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    
    public override fun setupViews() {
        super.setupViews()
        setBackgroundResource(ColorRes5.card_background)
        val padding = WwUtil.dip2px(15.0f)
        setPadding(padding, padding, padding, padding)
        setClipType(5, false)
        setRoundCornerRadius(WwUtil.dip2px(8.0f))
    }
    
    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes5.live_s_program_display_view, this)
    }
    
    /**
     * Replaces the card background applied in setupViews.
     */
    fun setBackGround(resid: Int) {
        setBackgroundResource(resid)
    }
    
    fun getImageView(): PhotoImageView {
        return findCachedView(IdRes3.live_program_display_image_view) as PhotoImageView
    }
    
    fun getLine1TextView(): TextView {
        return findCachedView(IdRes3.live_program_display_line1_text_view) as ConfigurableTextView
    }
    
    fun getLine2TextView(): TextView {
        return findCachedView(IdRes3.live_program_display_line2_text_view) as ConfigurableTextView
    }
    
    /**
     * Null until the first lookup. After that it maps each requested view id to the view found for
     * it.
     */
    private var cache: HashMap<Int, View>? = null
    
    /**
     * When the map is null, the method creates it and calls itself once so the lookup runs on the
     * new map. Later calls for the same id return the stored view without searching again.
     */
    private fun findCachedView(@IdRes viewId: Int): View = cache.let { cache ->
        if (cache == null) {
            this.cache = HashMap()
            findCachedView(viewId)
        } else {
            var view: View? = cache[viewId]
            if (view == null) {
                view = findViewById(viewId)
                cache[viewId] = view
            }
            view
        }
    }
}

/*
 * Row view for a product in a live collection, made of an image, one line of text and a divider.
 * It has 8dp right padding and 3dp rounded corners. The text color of the line follows colorMode,
 * compared against the presenter's default mode. Child views are looked up once and kept in a
 * cache keyed by view id.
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
import unnamed.LiveCollectionListPresenter
import unnamed.ViewUtil

open class LiveCollectionProductDisplayView : BaseRelativeLayout {
    
    var colorMode: Int = LiveCollectionListPresenter.getDefaultColorMode()
    
    /**
     * Delegates to the attrs constructor with null attrs. By the time this body runs, the field
     * initializer has already set the default mode, so the body overrides colorMode and then
     * reapplies the line color. Views built only through the attrs constructor skip this
     * recoloring.
     */
    constructor(context: Context?, colorMode: Int = LiveCollectionListPresenter.getDefaultColorMode()) : this(context, null) {
        this.colorMode = colorMode
        updateLine1Color()
    }
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    
    public override fun setupViews() {
        super.setupViews()
        setPadding(0, 0, WwUtil.dip2px(8.0f), 0)
        setClipType(5, false)
        setRoundCornerRadius(WwUtil.dip2px(3.0f))
    }
    
    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes5.live_collection_product_display_view, this)
    }
    
    /**
     * Forwards the flag, together with the divider view, to ViewUtil.setVisibleOrGone.
     */
    open fun setDividerStatus(isEnable: Boolean) {
        ViewUtil.setVisibleOrGone(getDividerView(), isEnable)
    }
    
    open fun setBackGround(resid: Int) {
        setBackgroundResource(resid)
    }
    
    /**
     * Only an exact match with the default mode gets the default color. Any other value, even one
     * that differs by one, gets the alternate color.
     */
    fun updateLine1Color() {
        if (colorMode == LiveCollectionListPresenter.getDefaultColorMode()) {
            (findCachedView(IdRes3.live_collection_display_line_text_view) as ConfigurableTextView).setTextColor(getResources().getColor(ColorRes5.line1_default_text_color))
        } else {
            (findCachedView(IdRes3.live_collection_display_line_text_view) as ConfigurableTextView).setTextColor(getResources().getColor(ColorRes5.line1_alternate_text_color))
        }
    }
    
    fun getImageView(): PhotoImageView {
        return findCachedView(IdRes3.live_collection_display_image_view) as PhotoImageView
    }
    
    fun getLine1TextView(): TextView {
        return findCachedView(IdRes3.live_collection_display_line_text_view) as ConfigurableTextView
    }
    
    fun getDividerView(): View {
        return findCachedView(IdRes3.live_collection_divider_view)
    }
    
    private var cache: HashMap<Int, View>? = null
    
    /**
     * Creates the map on first use and recurses once into the lookup branch. Each id is then
     * fetched by findViewById until its view is stored.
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

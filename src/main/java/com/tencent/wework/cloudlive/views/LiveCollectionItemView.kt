/*
 * Card view for a live collection entry. It gives itself a card background, 15dp padding and 8dp
 * rounded corners, and inflates its own layout into itself. It hands out the product container,
 * tips and money views through a lazily built cache keyed by view id.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ColorRes5
import unnamed.IdRes3
import unnamed.LayoutRes5

class LiveCollectionItemView : BaseRelativeLayout {
    
    constructor(context: Context?) : this(context, null)
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    
    public override fun setupViews() {
        super.setupViews()
        setBackgroundResource(ColorRes5.card_background)
        val padding = WwUtil.dip2px(15f)
        setPadding(padding, padding, padding, padding)
        setClipType(5, false)
        setRoundCornerRadius(WwUtil.dip2px(8f))
    }
    
    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes5.live_collection_item_view, this)
    }
    
    /**
     * Replaces the card background set in setupViews.
     */
    fun setBackGround(resid: Int) {
        setBackgroundResource(resid)
    }
    
    /**
     * Holds the views found so far, keyed by id. It stays null until the first lookup.
     */
    private var cache: HashMap<Int, View>? = null
    
    /**
     * The first call sees a null map, creates it and calls itself once, so the second pass takes
     * the lookup branch. After that, each id goes to findViewById only until its result is stored.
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
    
    fun getProductContainer(): LinearLayout {
        return findCachedView(IdRes3.live_collection_product_container) as LinearLayout
    }
    
    fun getCollectionTips(): TextView {
        return findCachedView(IdRes3.live_collection_tips) as ConfigurableTextView
    }
    
    fun getCollectionMoney(): TextView {
        return findCachedView(IdRes3.live_collection_money) as ConfigurableTextView
    }
}

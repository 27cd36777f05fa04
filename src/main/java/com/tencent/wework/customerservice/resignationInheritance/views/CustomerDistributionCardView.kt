/*
 * Customer statistics card for resignation inheritance that inflates its own layout into itself
 * when constructed. It has setters for the title, icon, count, two content lines and a click
 * target. Every setter goes through findViewCached, which looks each child up by id and keeps it
 * in a lazily created map. Most setters force-unwrap the lookup, so those ids must exist in the
 * inflated layout or the call throws a NullPointerException.
 */
package com.tencent.wework.customerservice.resignationInheritance.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.tencent.wework.common.views.ConfigurableTextView

import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.ViewUtil

/**
 *
 * 离职继承-客户统计-数据卡片
 */
class CustomerDistributionCardView : RelativeLayout {

    /**
     * Each constructor inflates the layout, so the children exist before any setter is called.
     */
    constructor(context: Context):super(context){
        inflateView()
    }

    constructor(context: Context, attrs:AttributeSet):super(context,attrs){
        inflateView()
    }

    constructor(context: Context, attributeset: AttributeSet, i:Int):super(context,attributeset,i){
        inflateView()
    }

    /**
     * Created on the first lookup; maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun inflateView() {
        inflate(context, ResourceIds13.customer_distribution_card_view,this)
    }

    fun setClickListener(l:OnClickListener){
        findViewCached(IdRes6.card_layout)!!.setOnClickListener(l)
    }

    fun setContent1(string: String){
        findViewCached(IdRes6.content_1_text)!!.let {
            (it as ConfigurableTextView).text = string
        }
    }

    fun setContent1Color(i:Int){
        findViewCached(IdRes6.content_1_text)!!.let {
            (it as ConfigurableTextView).setTextColor(i)
        }
    }

    fun setContent2(string: String){
        // An empty string hides the second content line with gone instead of showing blank text. A
        // non-empty string sets the text and makes the line visible again.
        if(string.isNotEmpty()){
            findViewCached(IdRes6.content_2_text)!!.let {
                (it as ConfigurableTextView).text = string
                ViewUtil.setVisibleOrGone(findViewCached(IdRes6.content_2_text) as ConfigurableTextView, true)
            }
        }else{
            // This branch uses a nullable cast, so a missing view reaches ViewUtil as null instead
            // of throwing.
            ViewUtil.setVisibleOrGone(findViewCached(IdRes6.content_2_text) as ConfigurableTextView?, false)
        }
    }

    fun setCount(string: String){
        findViewCached(IdRes6.count_text)!!.let {
            (it as ConfigurableTextView).text = string
        }
    }

    /**
     * A null argument leaves that side without a drawable; each drawable's bounds come from its
     * intrinsic size.
     */
    fun setCountDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?){
        findViewCached(IdRes6.count_text)!!.let {
            (it as ConfigurableTextView).setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom)
        }
    }

    fun setIcon(id:Int){
        findViewCached(IdRes6.icon_image)!!.let {
            (it as ImageView).setImageResource(id)
        }
    }

    fun setTitle(string: String){
        findViewCached(IdRes6.title_text)!!.let {
            (it as ConfigurableTextView).text = string
        }
    }

    private fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap<Int, View?>()
        var view = viewCache!![id]
        // A null entry counts as a miss, so an id that is not in the layout is looked up again on
        // every call rather than cached as absent.
        if (view == null) {
            view = findViewById<View?>(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}

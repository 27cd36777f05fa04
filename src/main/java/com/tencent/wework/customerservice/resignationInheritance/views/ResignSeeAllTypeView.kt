/*
 * Filter row for the success record list, inflated from its layout when constructed, with a title,
 * a clickable container and a bottom divider. Setters reach the children through findViewCached, a
 * per-id lookup cache. setViewEnable toggles the container and the title together and shows the
 * divider only when the row is disabled.
 */
package com.tencent.wework.customerservice.resignationInheritance.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import unnamed.IdRes6
import unnamed.ResourceIds13

/**
 *
 * 离任继承-成功记录列表-筛选条件
 */
class ResignSeeAllTypeView : LinearLayout {

    constructor(context: Context):super(context){
        inflateView(context)
    }

    constructor(context: Context, attrs:AttributeSet):super(context,attrs){
        inflateView(context)
    }

    constructor(context: Context, attributeset: AttributeSet, i:Int):super(context,attributeset,i){
        inflateView(context)
    }
    private var viewCache: HashMap<Int, View?>? = null

    fun inflateView(context: Context){
        // attachToRoot is true, so the layout's root becomes a child of this LinearLayout.
        LayoutInflater.from(context).inflate(ResourceIds13.resign_see_all_type_view, this,true)
    }

    fun setItemClickListener(clickListener: OnClickListener?){
        findViewCached(IdRes6.container)!!.setOnClickListener(clickListener)
    }

    fun setTitle(mainText:String?){
        findViewCached(IdRes6.title)!!.let {
            (it as TextView).text  = mainText
        }
    }

    /**
     * Enabling hides the divider with INVISIBLE, which keeps its space, and disabling shows it.
     * The container is cast to LinearLayout, so that id must be a LinearLayout in the layout.
     */
    fun setViewEnable(enable:Boolean){
        findViewCached(IdRes6.container)!!.let {
            (it as LinearLayout).isEnabled = enable
        }
        findViewCached(IdRes6.title)!!.let {
            (it as TextView).isEnabled = enable
        }
        findViewCached(IdRes6.bottomDivider)!!.let {
            val visibility = if (enable){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
            it.visibility = visibility
        }
    }
    private fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap<Int, View?>()
        var view = viewCache!![id]
        // As in the card view, a missing id is stored as null and searched for again on the next
        // call.
        if (view == null) {
            view = findViewById<View?>(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}

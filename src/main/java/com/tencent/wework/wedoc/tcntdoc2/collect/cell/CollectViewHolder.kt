/*
 * Caches child views by id, so repeated binds of a recycled row look each view up once.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.cell

import android.util.SparseArray
import android.view.View
import unnamed.ViewCacheHolder

class CollectViewHolder(itemView: View) : ViewCacheHolder(itemView)
{
    private val views = SparseArray<View>()


    fun<T : View> getViewInCache(id: Int): T?
    {
        return views.get(id) as? T
    }

    fun<T : View> getViewOften(id: Int): T
    {
        var view: View? = views.get(id) as? View
        if (view == null)
        {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    /**
     * True once getViewOften has looked the id up, even if that view has since left the layout.
     */
    fun hasId(id: Int): Boolean
    {
        return views.indexOfKey(id) >= 0
    }
}

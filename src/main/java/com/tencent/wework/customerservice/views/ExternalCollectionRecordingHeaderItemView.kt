/*
 * Binds the header row of a collection record: it inflates the header layout, exposes the title,
 * subtitle and top detail views, and shows the bottom detail line only when there is text for it.
 * Lookups are memoised by id in findCachedView, so each getter does a tree search at most once per
 * found view.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.ViewUtil
import java.util.HashMap

class ExternalCollectionRecordingHeaderItemView(context: Context?) :
        BaseRelativeLayout(context) {

    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds13.layout_external_collection_recording_header_item, this)
    }

    fun getTitleView(): TextView = findCachedView(IdRes6.external_collection_recording_title_view) as ConfigurableTextView

    fun getSubTitleView(): TextView = findCachedView(IdRes6.external_collection_recording_sub_title_view) as ConfigurableTextView

    fun getDetailTopView(): TextView = findCachedView(IdRes6.external_collection_detail_top_view) as ConfigurableTextView

    fun setDetailBottomText(text: CharSequence?) {
        // Blank or null text sets the bottom line to gone without clearing it. Non-blank text
        // makes it visible and then assigns the text.
        if (ViewUtil.setVisibleOrGone(findCachedView(IdRes6.external_collection_detail_bottom_view) as ConfigurableTextView, !text.isNullOrBlank())) {
            findCachedView(IdRes6.external_collection_detail_bottom_view)?.let {
                (it as ConfigurableTextView).setText(text)
            }
        }
    }


    /**
     * Lazily created map from view id to the view found for it.
     */
    private var viewCache : HashMap< Int, View?>? = null;
    fun findCachedView(viewId: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // A cached null counts as a miss, so failed lookups are retried.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }
}

/*
 * Binds one collection-record row using the K12 layout: the layout is inflated into this view, and
 * getters hand out its image, main, sub, extra and amount views, while setRefundText shows or
 * hides the refund label. Every lookup goes through findCachedView, which stores findViewById
 * results by id so later calls reuse them. The getters cast to non-null types, so the inflated
 * layout must contain each of those ids.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.ViewUtil
import java.util.HashMap

class ExternalCollectionRecordingContentItemViewK12(context: Context?) : BaseRelativeLayout(context) {

    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds13.layout_external_collection_recording_content_item_k12, this)
    }

    fun getPhotoImageView(): PhotoImageView = findCachedView(IdRes6.external_collection_recording_content_image_view) as PhotoImageView

    fun getExtraContentTextView(): TextView = findCachedView(IdRes6.external_collection_recording_extra_content_view) as ConfigurableTextView

    fun getMainContentTextView(): TextView = findCachedView(IdRes6.external_collection_recording_main_content_view) as ConfigurableTextView

    fun getAmountTextView(): TextView = findCachedView(IdRes6.external_collection_recording_amount_view) as ConfigurableTextView

    fun getSubContentTextView(): TextView = findCachedView(IdRes6.external_collection_recording_sub_content_view) as ConfigurableTextView

    fun setRefundText(text: CharSequence?) {
        // For null, empty or whitespace text the label is set to gone and its old text is left in
        // place. Otherwise it is made visible and the text is assigned.
        ViewUtil.setVisibleOrGone(findCachedView(IdRes6.external_collection_recording_refund_view) as ConfigurableTextView, !text.isNullOrBlank())
                .takeIf { it }
                ?.let {
                    findCachedView(IdRes6.external_collection_recording_refund_view)?.let { view ->
                        val textView = view as ConfigurableTextView
                        textView.setText(text)
                    }
                }
    }

    /**
     * Filled lazily by findCachedView and never cleared.
     */
    private var viewCache : HashMap< Int, View?>? = null;
    fun findCachedView(viewId: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // Null results are not reused, so an id missing from the layout is looked up again each
        // time it is asked for.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }
}

/*
 * Binds one row of a collection record: it inflates the row layout into itself, exposes the image,
 * main, sub, extra and amount views through getters, and shows or hides a refund label. Every
 * lookup goes through findCachedView, which keeps findViewById results by id, so repeated getter
 * calls while binding don't walk the view tree again. The layout must be inflated before any
 * getter is used, because each getter casts the lookup result to a non-null view type.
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

/**
 * 作用：外部看到的收款记录 item 布局， layout_external_collection_recording_content_item.xml
 */
class ExternalCollectionRecordingContentItemView(context: Context?) : BaseRelativeLayout(context) {

    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds13.layout_external_collection_recording_content_item, this)
    }

    fun getPhotoImageView(): PhotoImageView = findCachedView(IdRes6.external_collection_recording_content_image_view) as PhotoImageView

    fun getExtraContentTextView(): TextView = findCachedView(IdRes6.external_collection_recording_extra_content_view) as ConfigurableTextView

    fun getMainContentTextView(): TextView = findCachedView(IdRes6.external_collection_recording_main_content_view) as ConfigurableTextView

    fun getAmountTextView(): TextView = findCachedView(IdRes6.external_collection_recording_amount_view) as ConfigurableTextView

    fun getSubContentTextView(): TextView = findCachedView(IdRes6.external_collection_recording_sub_content_view) as ConfigurableTextView

    fun setRefundText(text: CharSequence?) {
        // Only non-blank text shows the label; null, empty or whitespace text hides it as gone.
        // The text is assigned only when the flag returned by setVisibleOrGone is true, so a
        // hidden label keeps whatever text it had before.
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
     * Created on the first lookup and keyed by view id.
     */
    private var viewCache : HashMap< Int, View?>? = null;
    fun findCachedView(viewId: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // A missing or null entry triggers a fresh findViewById, so an id whose lookup found
        // nothing is searched again on every call.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }
}

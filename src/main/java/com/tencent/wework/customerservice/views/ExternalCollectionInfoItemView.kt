/*
 * Builds an info row with a title, a content text and an unread red point. initData reads the
 * optional top and bottom padding attributes into two fields, and initView applies them, using a
 * default for any attribute that is absent. The padding is only honoured if initData runs before
 * initView.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.RedPoint
import unnamed.IdRes
import unnamed.ResourceIds
import unnamed.StyleableIds

class ExternalCollectionInfoItemView(context: Context?, attrs: AttributeSet?) :
    BaseLinearLayout(context, attrs) {
    /**
     * Null means the attribute was absent. This keeps an explicit 0 from XML separate from using
     * the default.
     */
    private var paddingTop: Int? = null
    private var paddingBottom: Int? = null

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A null context skips attribute reading. The typed array is recycled once the loop ends.
        context?.obtainStyledAttributes(attrs, StyleableIds.ExternalCollectionInfoItemView)?.let {
            val count = it.indexCount
            // The loop visits only the attributes actually set, so an unset attribute leaves its
            // field null.
            for (i in 0 until count) {
                when (val idx = it.getIndex(i)) {
                    StyleableIds.ExternalCollectionInfoItemView_paddingTop -> {
                        paddingTop = it.getDimensionPixelSize(idx, 0)
                    }
                    StyleableIds.ExternalCollectionInfoItemView_paddingBottom -> {
                        paddingBottom = it.getDimensionPixelSize(idx, 0)
                    }
                    else -> { /* NO-OP*/ }
                }
            }
            it.recycle()
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds.external_collection_info_item_view, this)
    }

    override fun initView() {
        super.initView()
        gravity = Gravity.CENTER_VERTICAL
        val defaultPadding = WwUtil.x(14f)
        // Example: paddingTop set to 6px with no paddingBottom gives top 6 and bottom
        // defaultPadding. Left and right padding stay unchanged.
        setPadding(
            paddingLeft,
            paddingTop ?: defaultPadding,
            paddingRight,
            paddingBottom ?: defaultPadding
        )
    }

    /**
     * Passes the count straight to the RedPoint's setUnreadNumber.
     */
    fun setRedCountText(count: Int) {
        findViewById<RedPoint>(IdRes.external_collection_info_item_red_point).setUnreadNumber(count)
    }

    fun getTitleView(): TextView {
        return findViewById(IdRes.external_collection_info_item_title_text_view)
    }

    fun getContentView(): TextView {
        return findViewById(IdRes.external_collection_info_item_content_text_view)
    }
}

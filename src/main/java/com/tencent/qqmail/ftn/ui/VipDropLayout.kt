/*
 * Shows a VIP tip banner inflated from layout_vip_drop, with two variants: a detail-only frame and
 * a row that also holds a close icon. showCloseTip and showDetailTip both make the banner visible
 * and show exactly one variant. Taps on either variant go to detailListener, and taps on the icon
 * go to closeListener.
 */
package com.tencent.qqmail.ftn.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import unnamed.LayoutIds
import unnamed.ViewIds

class VipDropLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    var detailListener: OnClickListener? = null

    var closeListener: OnClickListener? = null

    init {
        inflate(context, LayoutIds.layout_vip_drop, this)

        // Both variants hand detailListener the layout itself, not the tapped child, so the
        // listener sees the same view either way. The close icon instead passes its own view.
        findViewById<LinearLayout>(ViewIds.ll_tip_include_close).setOnClickListener { detailListener?.onClick(this@VipDropLayout) }
        findViewById<FrameLayout>(ViewIds.fl_tip_only_detail).setOnClickListener { detailListener?.onClick(this@VipDropLayout) }

        findViewById<ImageView>(ViewIds.iv_tip_close).setOnClickListener { closeListener?.onClick(it) }
    }

    fun showCloseTip() {
        visibility = VISIBLE
        // The !! throws if the inflated layout lacks either id.
        findCachedView(ViewIds.fl_tip_only_detail)!!.visibility = GONE
        findCachedView(ViewIds.ll_tip_include_close)!!.visibility = VISIBLE
    }

    fun showDetailTip() {
        visibility = VISIBLE
        findCachedView(ViewIds.fl_tip_only_detail)!!.visibility = VISIBLE
        findCachedView(ViewIds.ll_tip_include_close)!!.visibility = GONE
    }

    // Looks up a child view once and keeps it by id for later calls
    fun findCachedView(id: Int): View? {
        var view: View? = null
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (viewCache!![id] == null) {
            view = findViewById(id)
            viewCache!![id] = view
        } else {
            view = viewCache!![id]
        }
        return view
    }
}

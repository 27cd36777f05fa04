/*
 * Fills a product album detail panel from a ProductPictureAlbumDetail: the description, a view
 * count line that adds the sold count when there is one, and a price with its unit. The layout is
 * inflated in init, so setData can be called right after construction. Lookups go through
 * findCachedView, which stores each found view by id for reuse on later setData calls.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.common.utils.toUtf8String
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ViewUtil
import java.util.HashMap

class ProductAlbumDetailDescView(context: Context)
        : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(ResourceIds13.layout_product_album_detail_desc, this, true)
    }

    fun setData(data: ProductAlbum.ProductPictureAlbumDetail) {
        (findCachedView(IdRes6.desc) as ConfigurableTextView).setText((data.item.decription).toUtf8String())

        // Missing behavioral data counts as zero. For example, viewCnt 12 with soldCnt 3 uses the
        // browse-and-sold string with both numbers, while soldCnt 0 uses the browse-only string
        // with 12.
        if (data.behavioralData?.soldCnt ?: 0L > 0) {
            (findCachedView(IdRes6.browse) as ConfigurableTextView).setText(
                WwUtil.u1(StringRes8.product_album_browse_and_sold_count, data.behavioralData?.viewCnt
                    ?: 0L, data.behavioralData?.soldCnt ?: 0L))
        } else {
            (findCachedView(IdRes6.browse) as ConfigurableTextView).setText(
                WwUtil.u1(StringRes8.product_album_browse_count, data.behavioralData?.viewCnt ?: 0L))
        }

        // For example, a price of 3.5 is shown as "3.50" using the default locale's format. A zero
        // or negative price hides the price and unit as invisible, so they keep their space in the
        // layout.
        if (data.item.price > 0) {
            (findCachedView(IdRes6.price) as ConfigurableTextView).setText(String.format("%.2f", data.item.price))
            ViewUtil.setVisible(findCachedView(IdRes6.price) as ConfigurableTextView)
            ViewUtil.setVisible(findCachedView(IdRes6.price_unit) as ConfigurableTextView)
        }
        else {
            ViewUtil.setInvisible(findCachedView(IdRes6.price) as ConfigurableTextView)
            ViewUtil.setInvisible(findCachedView(IdRes6.price_unit) as ConfigurableTextView)
        }
    }

    /**
     * Keyed by view id; entries persist for the view's lifetime.
     */
    private var viewCache : HashMap< Int, View?>? = null;
    fun findCachedView(viewId: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // A null entry is treated as a miss, so only views that were found are reused.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }
}

/*
 * Renders one row for a transfer QR code: its name, a line with room and customer counts, and a
 * button that starts migration for that code. initView inflates the row layout and sets the icon
 * once. setData must then be called with a TransfeQrcodeInfo to fill the texts and wire the
 * button. Child views are fetched through findCachedView, so repeated setData calls reuse the same
 * lookups.
 */
package com.tencent.wework.customerservice.customerMigration.old.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import unnamed.BaseStringUtil
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.WxMigrationHelper
import com.tencent.wework.common.utils.toUtf8String

open class CustomerMigrationQrItemView : RelativeLayout {
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initView();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView();
    }

    fun initView() {
        // Fixed 100dp height through LinearLayout params, which take effect when the row is placed
        // in a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WwUtil.dip2px(100f))
        View.inflate(context, ResourceIds.customerMigrationQrItemLayout, this)
        val headerIcon = DrawableRes.qrItemIcon
        (findCachedView(IdRes.qrItemIcon) as PhotoImageView).setImageResource(headerIcon)

    }

    /**
     * Each call sets a new click listener, replacing the one from any earlier call, so a reused
     * row always launches with the latest data.
     */
    fun setData(data: CustomerCgi.TransfeQrcodeInfo) {
        (findCachedView(IdRes.nameTxt) as ConfigurableTextView).text = data.name.toUtf8String()
        (findCachedView(IdRes.dataTxt) as ConfigurableTextView).text =
            BaseStringUtil.getString(StringRes.qrRoomDataFormat, data.roomCnt, data.roomCustomerCnt)
        (findCachedView(IdRes.migrateBtn) as Button).setOnClickListener {
            // The code is read at click time from the data captured by this call, then passed with
            // the view's context to WxMigrationHelper.
            val ctcode = data.ctcode
            WxMigrationHelper.openWxMigration(context, ctcode)
        }
    }

    // Looks up a child view by id once and caches it
    fun findCachedView(idRes: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![idRes]
        // A missing view is looked up again on each call, since a cached null reads the same as no
        // entry.
        if (view == null) {
            view = findViewById(idRes)
            viewCache!![idRes] = view
        }
        return view
    }
}

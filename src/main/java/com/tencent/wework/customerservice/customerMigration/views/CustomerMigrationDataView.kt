/*
 * Shows a migration data panel with days left, contact and group counts, and two tag labels. Each
 * constructor calls initView, which sizes the view, sets its background and bottom padding, and
 * inflates the layout into itself. It sets no label text, so the tags keep whatever the layout
 * holds until setTagName is called, and the numbers do the same until setData is called. Both
 * setters find children through findCachedView.
 */
package com.tencent.wework.customerservice.customerMigration.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ColorRes
import unnamed.IdRes
import unnamed.ResourceIds
import unnamed.StringRes

class CustomerMigrationDataView : RelativeLayout {
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
       initView()
    }

    fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(WwUtil.getColor(ColorRes.migrationDataBackground))
        inflate(getContext(), ResourceIds.customerMigrationDataLayout, this)

        // A 40dp bottom padding, converted to pixels for the current density, leaves space below
        // the inflated content.
        setPadding(0,0,0, WwUtil.dip2px(40f))
    }

    /**
     * leftDays is inserted into the leftDaysFormat string; the two counts are shown as plain
     * numbers, so 0 shows as "0".
     */
    fun setData(leftDays: Int, wxCnt: Int, wxGroupCnt: Int) {
        (findCachedView(IdRes.leftDayTxt) as ConfigurableTextView).text = WwUtil.getFormatString(StringRes.leftDaysFormat, leftDays)
        (findCachedView(IdRes.migrationWxTxt) as ConfigurableTextView).text = wxCnt.toString()
        (findCachedView(IdRes.migrationWxGroupTxt) as ConfigurableTextView).text = wxGroupCnt.toString()

    }

    fun setTagName(wxNameTag: String, wxGroupTag: String) {
        (findCachedView(IdRes.migrateWxTag) as ConfigurableTextView).text = wxNameTag
        (findCachedView(IdRes.migrateWxGroupTag) as ConfigurableTextView).text = wxGroupTag
    }

    // Looks up a child view by id once and caches it
    fun findCachedView(idRes: Int): View? {
        // Created on the first call, since viewCache starts null and nothing else fills it.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![idRes]
        // A null from findViewById is cached too, but reads as a miss, so later calls search
        // again.
        if (view == null) {
            view = findViewById(idRes)
            viewCache!![idRes] = view
        }
        return view
    }
}

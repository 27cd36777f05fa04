/*
 * Shows a summary panel of migration data: days left, counts of contacts and groups to migrate,
 * and two tag labels. Every constructor runs initView, which inflates the layout into this view
 * and fills the tag and subject labels from string resources. setData and setTagName later
 * overwrite text in the inflated children, reaching them through findCachedView.
 */
package com.tencent.wework.customerservice.customerMigration.old.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.BaseStringUtil
import unnamed.ColorRes
import unnamed.IdRes
import unnamed.ResourceIds
import unnamed.StringRes

class CustomerMigrationDataView : RelativeLayout {
    /**
     * Lazily created map from id to view, used only by findCachedView; it stays null until the
     * first lookup.
     */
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
        // Sets this view's own params to full width and content height; a parent that adds it with
        // other params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(WwUtil.getColor(ColorRes.migrationDataBackground))
        // Inflates with this as root, so the layout's children are attached here and findViewById
        // can reach them right after.
        inflate(getContext(), ResourceIds.customerMigrationDataLayout, this)

        setPadding(0,0,0, WwUtil.dip2px(40f))
        (findCachedView(IdRes.migrateWxTag) as ConfigurableTextView).text =
            BaseStringUtil.getString(StringRes.migrateWxTagText)

        (findCachedView(IdRes.migrateWxGroupTag) as ConfigurableTextView).text =
            BaseStringUtil.getString(StringRes.migrateWxGroupTagText)

        (findCachedView(IdRes.subjectTxt) as ConfigurableTextView).text =
            BaseStringUtil.getString(StringRes.subjectText)
    }

    /**
     * Writes the three numbers as text; only leftDays goes through a format string, while the
     * counts show as plain digits, e.g. wxCnt 12 shows as "12".
     */
    fun setData(leftDays: Int, wxCnt: Int, wxGroupCnt: Int) {
        (findCachedView(IdRes.leftDayTxt) as ConfigurableTextView).text = WwUtil.getFormatString(StringRes.leftDaysFormat, leftDays)
        (findCachedView(IdRes.migrationWxTxt) as ConfigurableTextView).text = wxCnt.toString()
        (findCachedView(IdRes.migrationWxGroupTxt) as ConfigurableTextView).text = wxGroupCnt.toString()

    }

    /**
     * Replaces the tag texts that initView filled from string resources.
     */
    fun setTagName(wxNameTag: String, wxGroupTag: String) {
        (findCachedView(IdRes.migrateWxTag) as ConfigurableTextView).text = wxNameTag
        (findCachedView(IdRes.migrateWxGroupTag) as ConfigurableTextView).text = wxGroupTag
    }

    // Looks up a child view by id once and caches it
    fun findCachedView(idRes: Int): View? {
        // The cache is created on first use, so every path finds it, including the calls initView
        // makes from the constructors.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![idRes]
        // An absent key and a cached null both read as null, so a failed lookup is retried on the
        // next call rather than remembered.
        if (view == null) {
            view = findViewById(idRes)
            viewCache!![idRes] = view
        }
        return view
    }
}

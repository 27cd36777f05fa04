/*
 * Header with a TabLayout of mail tabs and a multi-select button; each child view is looked up
 * once and cached by ID. addTabs adds a bold default tab first, then up to three optional tabs,
 * and forwards each selected tab's title to the caller's listener. The enable methods dim the
 * button or the whole header to half opacity and disable it.
 */
package com.tencent.qqmail.maillist.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout

import unnamed.IdRes12
import unnamed.MailTabClickListener
import unnamed.StringResourceIds

class MailHeaderTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Created on first lookup; it maps view IDs to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun addTabs(callBack: MailTabClickListener, first: Boolean, second: Boolean, third: Boolean) {
        val allTxt = SpannableString(resources.getString(StringResourceIds.defaultTabTitle))
        // The whole default title is bold, matching the bold applied to a selected tab.
        allTxt.setSpan(StyleSpan(Typeface.BOLD), 0, allTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findCachedView(IdRes12.tabs) as TabLayout).addTab((findCachedView(IdRes12.tabs) as TabLayout).newTab().apply { setText(allTxt) })
        if (first) {
            (findCachedView(IdRes12.tabs) as TabLayout).addTab((findCachedView(IdRes12.tabs) as TabLayout).newTab().apply { setText(StringResourceIds.firstExtraTabTitle) })
        }
        if (second) {
            (findCachedView(IdRes12.tabs) as TabLayout).addTab((findCachedView(IdRes12.tabs) as TabLayout).newTab().apply { setText(StringResourceIds.secondExtraTabTitle) })
        }
        if (third) {
            (findCachedView(IdRes12.tabs) as TabLayout).addTab((findCachedView(IdRes12.tabs) as TabLayout).newTab().apply { setText(StringResourceIds.thirdExtraTabTitle) })
        }
        // Fixed mode is kept only with exactly three tabs. For example, first and second true with
        // third false gives three tabs; any other count switches to scrolling.
        if ((findCachedView(IdRes12.tabs) as TabLayout).tabCount != 3) {
            (findCachedView(IdRes12.tabs) as TabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        }
        (findCachedView(IdRes12.tabs) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The title is rebuilt as a new spannable so it can be bolded; the listener then
                // gets its plain string.
                val selectTxt = SpannableString(tab.text.toString())
                // `!!` throws if the text is null. The span bolds the full length.
                selectTxt.setSpan(StyleSpan(Typeface.BOLD), 0, tab.text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tab.setText(selectTxt)
                callBack.onTabClick(tab.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // toString drops the bold span, so the tab returns to normal weight.
                tab.setText(tab.text.toString())
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    fun setMultiSelectClickListener(listener: View.OnClickListener) {
        (findCachedView(IdRes12.mailplugin_maillist_multi_select) as ImageView).setOnClickListener { listener.onClick(it) }
    }

    /**
     * This affects only the multi-select button; setTabEnable also dims the whole header.
     */
    fun setSelectTabEnable (enable: Boolean) {
        (findCachedView(IdRes12.mailplugin_maillist_multi_select) as ImageView).alpha = if (enable) 1.0F else 0.5F
        (findCachedView(IdRes12.mailplugin_maillist_multi_select) as ImageView).isEnabled = enable
    }

    fun setTabEnable(enable: Boolean) {
        alpha = if (enable) 1.0F else 0.5F
        (findCachedView(IdRes12.mailplugin_maillist_multi_select) as ImageView).isEnabled = enable
        // The cast assumes the TabLayout's first child is a LinearLayout holding one view per tab;
        // each of these is enabled or disabled.
        val views = (findCachedView(IdRes12.tabs) as TabLayout).getChildAt(0) as LinearLayout
        for (i in 0..views.childCount - 1) {
            views.getChildAt(i).isEnabled = enable
        }
    }

    fun findCachedView(id: Int): View? {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view: View? = viewCache.get(id)
        // A cached null counts as a miss, so IDs not found are searched again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache.put(id, view)
        }

        return view
    }
}

/*
 * Binds key/value rows of a share application, each taken from a KeyValueItem's detailItem.
 * ViewHolder shows the key and value, and turns the value into a clickable link when jumpUrl is
 * non-empty. A click sends mail-doc or office URLs to DocTypeManager and opens any other URL in a
 * JsWebLauncher web page.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.wedoc.R

import unnamed.DocTypeManager
import unnamed.ItemAdapter2
import unnamed.StringUtil3

/**
 * 分享申请列表的适配器
 */
class TcntShareApplyListAdapter : ItemAdapter2() {

    companion object {
        const val KEY_VALUE_ITEM = 1 // 键值对item
    }

    class ViewHolder(view: View?, adapter: ItemAdapter2?, viewType: Int) : unnamed.BaseViewHolder4(view, adapter, viewType) {
        /**
         * The value view's original text colors, restored when a row without a link reuses this
         * holder.
         */
        private var defaultValueColors: ColorStateList? = null

        init {
            when (viewType) {
                KEY_VALUE_ITEM -> {
                    installView(R.id.key)
                    installView(R.id.value)
                }
            }
        }

        override fun setData(previous: unnamed.ListItem<*>?, current: unnamed.ListItem<*>?, next: unnamed.ListItem<*>?) {
            when (current?.type) {
                KEY_VALUE_ITEM -> {
                    if (current is KeyValueItem) {
                        (getView(R.id.key) as TextView).text = StringUtil3.utf8String(current.detailItem.key)
                        (getView(R.id.value) as TextView).text = StringUtil3.utf8String(current.detailItem.value)
                        // Captured on the first bind, before any setTextColor call, so it holds
                        // the layout's own colors and not the fixed link color.
                        if (defaultValueColors == null) defaultValueColors = (getView(R.id.value) as TextView).textColors
                        if (current.detailItem.jumpUrl.isNotEmpty()) {
                            (getView(R.id.value) as TextView).setTextColor(Color.parseColor("#477CB8"))
                            (getView(R.id.value) as TextView).setOnClickListener {
                                // Read from the item captured when this listener was set; a later
                                // bind replaces the listener.
                                val docUrl = StringUtil3.utf8String(current.detailItem.jumpUrl)
                                // URLs that either doc util reports as mail-doc URLs, or that
                                // ITencentOffice recognizes, go to doLoginAndRefreshSt instead of
                                // a web page.
                                if (DocTypeManager.get().getWeDocUtil().isMailDocUrl(docUrl)
                                    || DocTypeManager.get().getTnctDocUtil().isMailDocUrl(docUrl)
                                    || ITencentOffice.get().isTencentOfficeUrl(docUrl)
                                ) {
                                    DocTypeManager.get().doLoginAndRefreshSt(docUrl, 0L, 0)
                                } else {
                                    val jsWebLaunchParam = JsWebLauncher.LaunchParam().apply {
                                        targetUrl = docUrl
                                    }

                                    // Other URLs open through an intent built from WwUtil.context
                                    // with only targetUrl set.
                                    val jsWebViewIntent = JsWebLauncher.createIntent(WwUtil.context, jsWebLaunchParam)
                                    WwUtil.startActivity(WwUtil.context, jsWebViewIntent)
                                }
                            }
                        } else {
                            // With no jumpUrl the saved colors come back, and the holder itself
                            // replaces the link listener, so a reused view doesn't open the
                            // previous row's URL.
                            defaultValueColors?.let { (getView(R.id.value) as TextView).setTextColor(it) }
                            (getView(R.id.value) as TextView).setOnClickListener(this)
                        }
                    }
                }
            }
        }


    }

    /**
     * Only KEY_VALUE_ITEM is handled. Any other viewType leaves vh unassigned, and the return
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): unnamed.BaseViewHolder4 {
        lateinit var vh: ViewHolder
        when (viewType) {
            KEY_VALUE_ITEM -> {
                vh = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tcnt_share_apply_item, parent, false), this, viewType)
            }
        }
        return vh
    }
}

/*
 * Adds a keyword-filter header cell to a selectable list fragment and carries the chosen keywords
 * into the selection result callback. The header's visibility, its title and the callback config
 * all read the one filterKeywordList instance. A tap on the header goes to onKeywordClicked for
 * subclasses to handle.
 */
package com.tencent.wework.common.controller

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EnterpriseCustomerSingleSwitchTabView
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import unnamed.ActivityResultCallback2
import unnamed.BaseCell
import unnamed.ColorIds
import unnamed.DrawableRes
import unnamed.StringRes
import unnamed.ViewCacheHolder

abstract class CommonSelectGroupEasyListFragment<REQ, RSP : Any> : CommonSelectEasyListFragment<REQ, RSP>() {

    /**
     * Starts empty, so the header shows the unselected title until keywords are added to this
     * instance.
     */
    private var filterKeywordList = WwCrmRoom.CRMRoomFilterKeywordList()

    override fun createHeaderCells(showAll: Boolean): List<BaseCell<out Any>> {
        // The header appears when keywords are chosen or when showAll is false. For example,
        // showAll true with no keywords gives an empty list, and isFilterEnabled false always
        // gives an empty list.
        if (isFilterEnabled()) {
            return if (filterKeywordList.keywordList.isNotEmpty()) {
                arrayListOf(createKeywordItem())
            } else if (!showAll) {
                arrayListOf(createKeywordItem())
            } else {
                ArrayList()
            }
        } else {
            return ArrayList()
        }
    }

    private fun createKeywordItem(): BaseCell<out Any> {
        return KeywordSwitchItem(
            if (filterKeywordList.keywordList.isNotEmpty()) {
                WwUtil.getString(StringRes.pick_contact_group_mark_filter_keyword_selected)
            } else {
                WwUtil.getString(StringRes.pick_contact_group_mark_filter_keyword_unselected)
            }
        )
    }

    open fun isFilterEnabled() = true

    /**
     * Returns the field itself, so callers that edit it change what the header and the select
     * callback see.
     */
    fun getKeywordList() = filterKeywordList

    override fun createSelectCallback(): ActivityResultCallback2 {
        return KeywordFilterConfig().apply {
            setShowCheckbox(isSelectAllChecked)
            // The config keeps a reference to this same list object.
            setKeywordList(filterKeywordList)
        }
    }

    /**
     * Empty by default; subclasses decide what a tap on the keyword header does.
     */
    open fun onKeywordClicked() {
    }

    inner class KeywordSwitchItem(title: String) : BaseCell<String>(title) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(EnterpriseCustomerSingleSwitchTabView(this@CommonSelectGroupEasyListFragment.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dip2px(50f))
            })
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val switchTabView = viewHolder.itemView as? EnterpriseCustomerSingleSwitchTabView
            switchTabView?.setBackgroundColor(WwUtil.getColor(ColorIds.list_item_bg))
            switchTabView?.setTitle(data, DrawableRes.switch_tab_title_icon)
            switchTabView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onKeywordClicked()
                }
            })
        }

        /**
         * Returning false from both comparisons means this cell is never matched with an earlier
         * one, so a list refresh rebinds it and picks up a changed title.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

    }

    class KeywordFilterConfig : ActivityResultCallback2 {

        private var keywordList: WwCrmRoom.CRMRoomFilterKeywordList? = null

        fun getKeywordList(): WwCrmRoom.CRMRoomFilterKeywordList? {
            return keywordList
        }

        fun setKeywordList(keywordList: WwCrmRoom.CRMRoomFilterKeywordList?) {
            this.keywordList = keywordList
        }

        // The flag is not kept by this config.
        fun setShowCheckbox(show: Boolean) {
        }

    }

}

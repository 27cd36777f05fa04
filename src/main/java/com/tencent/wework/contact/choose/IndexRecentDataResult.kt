/*
 * Turns loaded starred and recent contacts into one chooser list and passes it to the callback.
 * Starred items come first, and the first of them is titled with a star heading. Recent items
 * follow, each titled by its path, and the first is retitled with the recent heading. Header items
 * may be put in front, and the index title list built from the recent items gets a star entry in
 * front when starred items exist.
 */
package com.tencent.wework.contact.choose

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.model.ContactItem
import unnamed.ChooseItemData
import unnamed.ChooseResultListener
import unnamed.SelectRules
import unnamed.StringRes13

class IndexRecentDataResult(
    private val provider: ContactItemChooseDataProvider2,
    private val currentItem: ContactChooseItemData?,
    private val currSelectedList: List<Any>?,
    private val callback: ChooseResultListener,
    private val staredContactList: List<ContactItem>?,
    private val recentContactList: List<IContactItem>?,
) {
    operator fun invoke() {
        val staredItemList = ArrayList<ChooseItemData>()
        staredContactList?.forEach {
            val itemData = provider.createChooseItemData(
                contactItem = it,
                currentItem = currentItem,
                currentChooseList = currSelectedList
            )
            staredItemList.add(itemData)
        }

        val recentItemList = ArrayList<ChooseItemData>()
        recentContactList?.forEach {
            val itemData = provider.createChooseItemData(
                contactItem = ContactItem.asContactItem(it),
                currentItem = currentItem,
                currentChooseList = currSelectedList
            ).apply {
                // Every recent item takes its path as index title, and only the first one is
                // overwritten later.
                this.setIndexTitle(it.path)
            }
            recentItemList.add(itemData)
        }

        //显示的数据列表
        val showItemList = ArrayList<ChooseItemData>()

        val titleIconText = SpannableStringBuilder().apply {
            append("★ ")
            append(WwUtil.getString(StringRes13.starContactTitle))
            // Only the star glyph, range 0 until 1, is sized 14 dip, and the space and title keep
            // the default size.
            this.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        (staredItemList.firstOrNull() as ContactChooseItemData?)?.apply {
            this.setIndexTitle(titleIconText)
        }
        showItemList.addAll(staredItemList)

        // Built before the first recent item's title is replaced with the recent heading.
        val recentIndexGroupMemberList: MutableList<String>? = SelectRules.buildIndexTitleList(recentItemList)

        (recentItemList.firstOrNull() as ContactChooseItemData?)?.apply {
            this.setIndexTitle(WwUtil.getString(StringRes13.recentContactTitle))
        }
        showItemList.addAll(recentItemList)

        // Counted before headers are inserted, so it covers only star and recent items: 2 starred
        // plus 3 recent gives 5 even if headers are added.
        val starAndRecentListSize = showItemList.size

        // Header items are added in front only when there is no current item.
        if (currentItem == null) {
            val headerItemList = provider.buildHeaderItemList(showItemList)
            if (WwUtil.getSize(headerItemList) > 0) {
                showItemList.addAll(0, headerItemList)
            }
        }

        recentIndexGroupMemberList?.apply {
            if (WwUtil.getSize(staredItemList) > 0) {
                //有标星同事
                this.add(0, WwUtil.getString(StringRes13.starIndexTitle))
            }
        }

        callback.onChooseResult(
            isSearchResult = 0,
            currentItem = currentItem,
            showItemList = showItemList,
            topIndexContactItemList = provider.getTopIndexContactItemList(),
            showAddStarContactItem = false,
            isShowAllSelectBtn = provider.getChooseConfig().pageConfig.isShowAllSelectBtn,
            indexGroupMemberList = provider.buildIndexData(
                indexGroupMemberList = recentIndexGroupMemberList,
                indexDataStart = starAndRecentListSize
            )
        )
    }
}

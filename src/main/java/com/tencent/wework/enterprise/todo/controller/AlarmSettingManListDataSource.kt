/*
 * Feeds the contact chooser that picks which meeting members get rung, reading and writing the
 * meeting configuration held by MeetingAppointConfigActivity. loadDataList fetches the initial
 * users plus the current account, sorts and groups them, and sends the list and highlights back
 * later. searchDataList filters the list already loaded by name or pinyin. onSelectDone writes the
 * chosen users back into the meeting option and the activity's ring user list, then asks the
 * activity to refresh. All results go out through the ChooseResultListener or the activity's
 * state, not through return values.
 */
package com.tencent.wework.enterprise.todo.controller

import android.app.Activity
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.meeting.api.MeetingConfigDefine.RingRange
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.launch
import unnamed.ContactNavigator
import unnamed.ChooseResultListener
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.AccountProvider
import unnamed.Logger3
import unnamed.RingUser
import unnamed.StringRes9
import unnamed.StringUtils3
import unnamed.CommonChooseDataSource
import unnamed.IContactSorter

//根据关键字搜索数据源
internal class AlarmSettingManListDataSource(
    private val activity: MeetingAppointConfigActivity,
    private val selectSet: Set<Long>?,
    private val highlightSet: Set<Long>,
    private val params: CommonChooseParams
) : CommonChooseDataSource<ContactChooseItemData>() {
    /**
     * Returns at once: the list is built in a coroutine on the activity's main scope and delivered
     * later through callback, and the item, list, selectedList and i arguments are not read.
     */
    override fun loadDataList(
        item: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        selectedList: List<ContactChooseItemData>?,
        i: Int,
        callback: ChooseResultListener<ContactChooseItemData>?
    ) {
        val chooseDataList =  arrayListOf<ContactChooseItemData>()

        activity.getMainScope().launch {
            // The current account's vid is appended to the configured initial user ids; if
            // initUserIds is null, ids stays null and the fetch runs with an empty list, so the
            // current account is not added either.
            val ids = MeetingAppointConfigActivity.getMeetingConfigParam(activity).initUserIds?.toMutableList()
            ids?.add(AccountProvider.get().currentVid)
            // Suspends until the fetch yields; a null array leaves chooseDataList empty, and the
            // callback below still fires with empty lists.
            val userList: Array<User>? =
                MeetingAppointConfigActivity.callFetchUsersSuspend(activity, ids ?: arrayListOf())
            userList?.apply {
                for (user in this) {
                    val contactItem: IContactItem = ContactNavigator.get().initContactItem(1, user, false)
                    val data: ContactChooseItemData =
                        ContactNavigator.get().initContactChooseItemData(contactItem)
                    // Contacts that are already selected get the chooser item tag text as their
                    // search key.
                    if (selectSet != null && selectSet.contains(contactItem.itemId)) {
                        data.setSearchKey(WwUtil.getString(
                            StringRes9.chooseItemTag))
                    }
                    // Weixin xid users and items with a non-positive id are marked expanded.
                    if ((contactItem.user?.isWeixinXidUser == true) || (contactItem.itemId <= 0)) {
                        data.setExpanded(true)
                    }
                    chooseDataList.add(data)
                }
            }

            // Sorting A-Z before grouping keeps each group below in alphabetical order.
            val filteredResultList = IContactSorter.get().sortByAZComparator(chooseDataList)

            val tmpSelectedList = arrayListOf<ContactChooseItemData>()
            val tmpVisiblesList = arrayListOf<ContactChooseItemData>()
            val tmpInvisiblesList = arrayListOf<ContactChooseItemData>()
            val tmpHighlightList = arrayListOf<ContactChooseItemData>()
            // Each item lands in exactly one of three groups: preselected ids, items whose
            // isVisibleInList is false, and items whose isVisibleInList is true. Highlighting is
            // checked separately, so a highlighted item appears in both the result and the
            // highlight list. Example: with selectSet {7} and sorted ids 3, 7, 9, where only 9 has
            // isVisibleInList true, the result order is 7, 3, 9.
            for (currentChooseItemData2 in filteredResultList) {
                if (selectSet != null && selectSet.contains(currentChooseItemData2.contactItemId)) {
                    tmpSelectedList.add(currentChooseItemData2)
                } else if (currentChooseItemData2.isVisibleInList) {
                    tmpInvisiblesList.add(currentChooseItemData2)
                } else {
                    tmpVisiblesList.add(currentChooseItemData2)
                }
                val dataId = currentChooseItemData2.contactItemId
                if (highlightSet.contains(dataId)) {
                    tmpHighlightList.add(currentChooseItemData2)
                }
            }
            // The size checks only skip empty addAll calls; the order of the three addAll calls
            // sets the displayed order.
            val resultList = arrayListOf<ContactChooseItemData>()
            if (WwUtil.sizeOf(tmpSelectedList) > 0) {
                resultList.addAll(tmpSelectedList)
            }
            if (WwUtil.sizeOf(tmpVisiblesList) > 0) {
                resultList.addAll(tmpVisiblesList)
            }
            if (WwUtil.sizeOf(tmpInvisiblesList) > 0) {
                resultList.addAll(tmpInvisiblesList)
            }

            // Reports the grouped list and the highlights, with the select-all button shown as
            // params asks.
            callback?.onChooseResult(
                0,
                null,
                resultList,
                tmpHighlightList,
                false,
                params.isShowAllSelectBtn,
                null
            )
        }
    }

    /**
     * Filters allData, the full loaded list, synchronously and in its existing order.
     */
    override fun searchDataList(
        item: ContactChooseItemData?,
        searchKey: String?,
        list: List<ContactChooseItemData>?,
        allData: List<ContactChooseItemData>?,
        callback: ChooseResultListener<ContactChooseItemData>?
    ) {
        // A blank key with data present returns without calling back, so the current list stays as
        // it is; null or empty allData answers with an empty list.
        if (StringUtils3.isBlankString(searchKey) || WwUtil.sizeOf(allData) <= 0) {
            if (WwUtil.sizeOf(allData) <= 0) {
                //传进来的数据列表为空时，直接返回空列表
                callback?.onChooseResult(0, item, arrayListOf(), null, false, false, null)
            }
            return
        }
        val searchResultList = arrayListOf<ContactChooseItemData>()
        for (currentChooseItemData in allData!!) {
            // Only items with dataType 1 and a main content are matched; the key must appear
            // case-sensitively as a substring of the name or of its pinyin from PinYinMatch.
            if (currentChooseItemData.dataType == 1 && currentChooseItemData.mainContent != null) {
                val nickName = currentChooseItemData.mainContent.toString()
                if (nickName.contains(searchKey!!) || PinYinMatch.getPinyin(currentChooseItemData.mainContent.toString())
                        .contains(searchKey)) {
                    searchResultList.add(currentChooseItemData)
                }
            }
        }
        callback?.onChooseResult(0, item, searchResultList, null, false, false, null)
    }

    override fun onItemClick(
        activity: Activity?,
        currentChooseItemData: ContactChooseItemData?,
        isSingleOrMulti: Boolean,
        selectedList: List<ContactChooseItemData>?,
        cacheUnRealList: List<ContactChooseItemData>?
    ): Boolean {
        // Never consumes the click, so the chooser's own handling goes ahead.
        return false
    }

    override fun onSelectDone(
        activity: Activity?,
        doSelectOpen: Boolean,
        isSingleOrMulti: Boolean,
        selectedList: List<ContactChooseItemData>?
    ): Boolean {
        // While doSelectOpen is true nothing is written back; every path of this method returns
        // false.
        if (doSelectOpen) {
            return false
        }
        Logger3.log("MeetingAppointConfigActivity", "doSelectAlarmSettingMan", selectedList?.size ?: 0)
        // An empty or null selection turns ringing off: remind becomes DISABLE, the ring user ids
        // and the activity's ring user list are emptied, and the range options are rebound.
        if (WwUtil.isEmpty(selectedList)) {
            MeetingAppointConfigActivity.getMeetingConfigParam(this.activity).meetingOption.remind = RingRange.DISABLE.data
            MeetingAppointConfigActivity.getMeetingConfigParam(this.activity).meetingOption.ringUsers = LongArray(0)
            MeetingAppointConfigActivity.getRingUserList(this.activity).clear()
            MeetingAppointConfigActivity.callBindRingRangeOptions(this.activity)
            return false
        }
        val userIds = mutableListOf<Long>()
        // The ring user list is cleared and rebuilt so it holds only the current choice; entries
        // whose data is not an IContactItem are skipped and add no id.
        MeetingAppointConfigActivity.getRingUserList(this.activity).clear()
        selectedList?.forEach { it: ContactChooseItemData ->
            if (it.data is IContactItem) {
                val item = it.data as IContactItem
                val user = item.user
                MeetingAppointConfigActivity.getRingUserList(this.activity)
                    .add(RingUser(user.displayName, item.corpName, user))
                userIds.add(user.remoteId)
            }
        }
        // remind is set to USERS together with the collected remote ids, and then the ringing
        // users text is refreshed.
        MeetingAppointConfigActivity.getMeetingConfigParam(this.activity).meetingOption.remind = RingRange.USERS.data
        MeetingAppointConfigActivity.getMeetingConfigParam(this.activity).meetingOption.ringUsers = userIds.toLongArray()
        MeetingAppointConfigActivity.callRefreshRingUsersText(this.activity)
        return false
    }
}

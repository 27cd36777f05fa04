package com.tencent.wework.contact.choose

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.model.ContactItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.GroupMemberListCallback
import unnamed.SelectRules
import unnamed.StringIds
import unnamed.WwLog
import kotlin.coroutines.suspendCoroutine

class ContactItemChooseDataProvider2 {

    class AfterLoadDataListCallback(
        private val provider: ContactItemChooseDataProvider2,
        private val department: Department,
        private val data: ContactChooseItemData,
        private val list: List<ContactChooseItemData>?,
        private val set: Set<String>,
        private val callback: ICommonBooleanCallback?
    ) : ICheckPartyInUnitCallback {

        override fun onResult(errorCode: Int, allow: Boolean) {
            val tag = ContactItemChooseDataProvider2.tagOf(provider)
            val args = arrayOfNulls<Any>(1)
            val remoteId = department.remoteId
            args[0] = "afterLoadDataList checkPartyInUnit errorCode:" + errorCode + ", departmentRemoteId:" + remoteId + ", name:" + department.name + ", allow:" + allow
            WwLog.log(tag, args)
            val runCallback: (Boolean) -> Unit = { selected ->
                data.setLoaded(selected)
                list?.forEach { chooseItem ->
                    val contactItem = chooseItem.contactItem
                    if (contactItem?.department != null) {
                        var childDepartment: Department? = null
                        val itemForDepartment = chooseItem.contactItem
                        if (itemForDepartment != null) {
                            childDepartment = itemForDepartment.department
                        }
                        // Children inherit the parent's current selection state, so a selected
                        // department yields selected child nodes.
                        chooseItem.setChildNodes(
                            ContactItemChooseDataProvider2.buildDepartmentChildren(provider, childDepartment!!, set, data.isSelected())
                        )
                    }
                }
                if (provider.chooseParams.selectParams.isSelectDepartmentChildren == 0) {
                    // With child selection off, the node counts as loaded even when `selected` was
                    // false, overriding the earlier `setLoaded`.
                    data.setLoaded(true)
                }
                callback?.onResult(true)
            }
            // A non-zero error code ignores `allow` and treats the department as not selected, so
            // a failed check never marks items as chosen.
            if (errorCode == 0) {
                runCallback(allow)
                return
            }
            runCallback(false)
        }
    }

    /**
     * Suspends until the member callback fires. If it never does, the caller stays suspended.
     */
    private suspend fun getGroupMemberListData(conversationLocalId: Long, scope: CoroutineScope): List<IContactItem> = suspendCoroutine { job ->
        scope.launch {
            SelectRules.loadGroupMembers(conversationLocalId, chooseParams.conversationRemoteId, chooseParams.conversationType, true, object : GroupMemberListCallback {

                override fun onResult(code: Int, items: List<IContactItem>?, names: List<String>?) {
                    val members = ArrayList<IContactItem>()
                    // A null member list resumes with an empty list.
                    if (items != null) {
                        for (item in items) {
                            // A filter flag of zero or less keeps every member.
                            if (chooseParams.filterFlag > 0) {
                                if (matchesFilter(item, chooseParams)) {
                                    members.add(item)
                                }
                            } else {
                                members.add(item)
                            }
                        }
                    }
                    safeResume(job, members)
                }
            })
        }
    }

    private suspend fun loadGroupMemberJob(scope: CoroutineScope) = getGroupMemberListData(chooseParams.groupLocalId, scope)

    private suspend fun loadRecentJob(scope: CoroutineScope) = ContactItemChooseDataProvider2.loadRecentContacts(this, scope)

    private suspend fun loadStarJob(scope: CoroutineScope) = ContactItemChooseDataProvider2.loadStaredContacts(this, scope)

    private fun buildIndexGroupMemberList(
        currentItem: IContactItem?,
        currSelectedList: List<IContactItem>?,
        indexDataSubTitle: CharSequence?,
        callback: ChooseCallback,
        groupMemberList: List<IContactItem>?,
        staredContactList: List<ContactItem>?,
        recentContactList: List<IContactItem>?
    ) {
        val groupMemberItems = ArrayList<ContactChooseItemData>()
        groupMemberList?.forEach { item ->
            groupMemberItems.add(createChooseItem(ContactItem.wrap(item), currentItem, currSelectedList))
        }
        val staredItems = ArrayList<ContactChooseItemData>()
        staredContactList?.forEach { item ->
            staredItems.add(createChooseItem(item, currentItem, currSelectedList))
        }
        val recentItems = ArrayList<ContactChooseItemData>()
        recentContactList?.forEach { item ->
            val chooseItem = createChooseItem(ContactItem.wrap(item), currentItem, currSelectedList)
            chooseItem.setSubtitle(item.path)
            recentItems.add(chooseItem)
        }
        val allItems = ArrayList<ContactChooseItemData>()
        val subTitle = indexDataSubTitle
        // An empty (but not null) subtitle is replaced by the default group member title
        val groupMemberTitle: CharSequence? = if (subTitle != null && (if (subTitle.length != 0) 0 else 1) == 1) WwUtil.getString(
            StringIds.groupMemberTitle
        ) else indexDataSubTitle
        // The group member header is added only when there is at least one member, so an empty
        // section shows no title.
        if (WwUtil.sizeOf(groupMemberItems) > 0) {
            allItems.add(ContactItemChooseDataProvider2.createHeader(this, groupMemberTitle, groupMemberItems))
            allItems.addAll(groupMemberItems)
        }
        val builder = SpannableStringBuilder()
        builder.append("★ ")
        builder.append(WwUtil.getString(StringIds.starTitle))
        // Only the "★" character (0 to 1) is sized to 14dp. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text inserted at either edge is not enlarged.
        builder.setSpan(AbsoluteSizeSpan(14, true), 0, 1, 33)
        val firstStaredItem = staredItems.firstOrNull()
        // Only the first starred row carries the section subtitle and index hint. Later rows have
        // neither.
        firstStaredItem?.setSubtitle(builder)
        val firstStaredHintItem = staredItems.firstOrNull()
        firstStaredHintItem?.setHint(WwUtil.getString(StringIds.starIndex))
        allItems.addAll(staredItems)
        val indexTitles = SelectRules.collectInitials(recentItems)
        val firstRecentItem = recentItems.firstOrNull()
        firstRecentItem?.setSubtitle(WwUtil.getString(StringIds.recentTitle))
        val firstRecentHintItem = recentItems.firstOrNull()
        if (firstRecentHintItem != null) {
            // With no initials collected, the recent section's hint falls back to an empty string.
            val hint = indexTitles?.firstOrNull() ?: ""
            firstRecentHintItem.setHint(hint)
        }
        allItems.addAll(recentItems)
        // Captured before the virtual items are prepended, so `buildIndexTitles` only counts the
        // group member, starred and recent rows.
        val size = allItems.size
        // Virtual items are only added at the top level, when no item is being browsed.
        if (currentItem == null) {
            val virtualItems = createVirtualItems(allItems)
            if (WwUtil.sizeOf(virtualItems) > 0) {
                allItems.addAll(0, virtualItems)
            }
        }
        // Both inserts go at index 0, so the group member index, added last, ends up first. This
        // matches the row order: group members, then starred, then recent initials.
        if (indexTitles != null && WwUtil.sizeOf(staredItems) > 0) {
            indexTitles.add(0, WwUtil.getString(StringIds.starIndex))
        }
        if (indexTitles != null && WwUtil.sizeOf(groupMemberItems) > 0) {
            indexTitles.add(0, WwUtil.getString(StringIds.groupMemberIndex))
        }
        callback.onLoaded(0, currentItem, allItems, getSelectionMode(), false, false, buildIndexTitles(indexTitles, size))
    }
}

/*
 * Sets up the group-member picker used when scheduling a calendar event from a conversation, ranks
 * the picked people's day schedules and opens the event-creation screen. buildSelectParams and
 * containsItem both read the conversation's member count from ConversationManager2 and apply a
 * limit of 100. updateSelection stores, through FreeBusyConfig, a map from user ids to the time
 * each was picked, keyed by conversation id. filterItems reads a FreeBusyConfig map under its
 * eventId argument and sorts with BusyTimeComparator. startSelect hands off to
 * launchCalendarCreate, which packs times, attendees and conversation details into activity params
 * and starts CalendarCreateActivity.
 */
package unnamed

import android.content.Context
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.User

open class CalendarSelectDelegate: ContactSelectorDelegate {

    override fun getUserSceneType(conversationId: Long): UserSceneType {
        return UserSceneType(1, conversationId)
    }
    override fun buildSelectParams(
        selectedContactItems: Array<IContactItem>,
        initContactItems: Array<IContactItem>,
        conversationId: Long,
    ): CommonSelectFragment_CommonSelectParams {
        // Starts from the caller's current selection size. When the conversation is known, its
        // full member count replaces that size, so the select-all decision covers the whole group.
        var count = selectedContactItems.size
        //判断需要全选
        val conversationItem = ConversationManager2.getInstance().getConversationItem(conversationId)
        if (conversationItem != null) {
            count = conversationItem.memberCount
        }
        val fragmentParams = CommonSelectFragment_CommonSelectParams()
        fragmentParams.maxSelectCount = 9999
        fragmentParams.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal
        fragmentParams.conversationId = conversationId
        fragmentParams.maxSelectableCount = 100
        fragmentParams.showDepartment = false
        fragmentParams.showMemberList = true
        fragmentParams.allowSearch = true
        fragmentParams.showCheckbox = true
        fragmentParams.multiSelect = true
        fragmentParams.title = WwUtil.getString(StringRes9.calendarGroupMemberTitle)
        // Select-all is offered only when count is at most maxSelectableCount (100). A 120-member
        // group gets no select-all option, and an 80-member group does.
        fragmentParams.canSelectAll = count <= fragmentParams.maxSelectableCount
        fragmentParams.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.Invisible.ordinal
        fragmentParams.showRecent = false //删掉了最近联系人
        fragmentParams.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        fragmentParams.selectMode = SelectModeConstants.MODE_MULTI //强制多选
        fragmentParams.viewFlags = 16

        fragmentParams.pageSize = 100

        fragmentParams.showRoot = true
        fragmentParams.startIndex = 0
        fragmentParams.selectedItems = selectedContactItems
        // One group-member-select count is reported each time these params are built.
        SS.reportCount(SS.EmCountReportItem.CALVIEW_GROUP_MEMBERSELECT, 1)
        return fragmentParams
    }

    /**
     * True only when there are fewer than 100 ids and fewer ids than conversation members. For
     * example, 5 ids in a 10-member group gives true, and 10 ids in that group gives false. An
     * unknown conversation counts as 0 members, so it always gives false.
     */
    override fun containsItem(vids: List<Long>, conversationId: Long): Boolean {
        val conversationItem = ConversationManager2.getInstance().getConversationItem(conversationId)
        val memberCount = if (conversationItem != null) {
            conversationItem.memberCount
        } else 0
        return vids.size < 100 && vids.size < memberCount
    }

    override val subtitle: String
        get() = WwUtil.getString(StringRes9.calendarCreateConfirm)

    override fun createAdapter(
        conversationId: Long,
        users: List<User?>?,
        type: Int,
        flag: Boolean,
    ): ChooseUserParam {
        val adapterParams = ContactItemChooseDataProvider_Params()
        val chooseParams = CommonChooseParams()
        adapterParams.chooseParams = chooseParams
        return ChooseUserParam(adapterParams, chooseParams)
    }

    override fun checkPermission(
        vids: LongArray,
        conversationId: Long,
        noVidName: Array<String>,
    ): Boolean {
        // && binds tighter than ||, so this passes when both arrays are empty, or for conversation
        // id -1 whatever the arrays hold. Any other input returns false.
        if (vids.isEmpty() && noVidName.isEmpty() || conversationId == -1L) {
            return true
        }
        return false
    }

    override fun updateSelection(userId: Long, conversationId: Long, vids: List<Long>) {
        // Works on a mutable copy of the stored map, stamps userId with the current time in
        // milliseconds, then saves the copy together with vids under the conversation id.
        val evendTopMap = FreeBusyConfig.getTopMap(conversationId).toMutableMap()
        evendTopMap[userId] = System.currentTimeMillis()
        FreeBusyConfig.saveTopMap(conversationId, vids.toMutableList(), evendTopMap)
    }

    override val isEnabled: Boolean
        get() = false

    override val isLoading: Boolean
        get() = false

    override fun clearSelection() {
        // Only reports a counter; no selection state is touched here.
        SS.reportCount(SS.EmCountReportItem.CALVIEW_GROUP_TIMESELECT, 1)
    }

    override fun filterItems(targetUser: List<IndividualOneDayEvents?>?, eventId: Long, busySet: Set<Long>): List<IndividualOneDayEvents?>? {
        // A null list returns null. Otherwise sortedWith returns a new list ordered by the top map
        // stored under eventId and by busySet, and the input list is left as it was.
        val map = FreeBusyConfig.getTopMap(eventId)
        return targetUser?.sortedWith(BusyTimeComparator(map, busySet))
    }

    override val title: String
        get() = ""

    override val isMultiSelect: Boolean
        get() = true

    override val isSearchable: Boolean
        get() = true

    override fun getSelectedCount(vids: List<Long>, conversationId: Long): Long {
        return conversationId
    }

    override fun sortItems(initContactItems: Array<IContactItem>): Array<IContactItem> {
        return emptyArray()
    }

    override fun startSelect(context: Context, conversationId: Long, eventId: Long, title: Long, startTime: Long, endTime: Long, items: List<IContactItem>, callback: AbstractFreeBusyCallback, reopenSelect: Boolean, showCheckBox: Boolean, attendeeSourceList: CalendarCgi.AttendeeSourceList) {
        // Opens the creation screen with start type 20. It then counts a new group event and, when
        // reopenSelect is set, also a conflict.
        launchCalendarCreate(context, conversationId, eventId, title,
                startTime, endTime, items, callback, reopenSelect, showCheckBox, 20)
        SS.reportCount(SS.EmCountReportItem.CALVIEW_GROUP_NEW, 1)
        if (reopenSelect) {
            SS.reportCount(SS.EmCountReportItem.CALVIEW_GROUP_NEW_CONFLICT, 1)
        }
    }


    fun launchCalendarCreate(
            context: Context, conversationId: Long, eventId: Long,
            title: Long,
            startTime: Long,
            endTime: Long,
            items: List<IContactItem>,
            callback: AbstractFreeBusyCallback,
            reopenSelect: Boolean, showCheckBox: Boolean, startFromType: Int) {
        val convItem = ConversationManager2.getInstance().getConversationItem(conversationId)
        val param = CalendarCreateActivity_Params()
        param.pageMode = "calendar_create_page"
        param.calendarParams = CalendarCreateFragment_Params(
                null,
                false,
                startTime * 1000,
                endTime * 1000,
                true,
                "",
                startFromType
        )
        param.calendarParams.attendanceList = items

        if (convItem != null) {
            // conversationType 1 maps to a room conversation; every other value maps to a single
            // chat.
            val convType = if (convItem.conversationType == 1) {
                ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Room
            } else {
                ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Single
            }
            param.todoParams = ToDoCreateFragment_ToDoCreateParam(
                    "",
                    0L,
                    null,
                    conversationId,
                    -1L,
                    false,
                    convItem.name,
                    convType,
                    false
            )

        }
        WwUtil.startActivity(context, CalendarCreateActivity.getStartIntent(context, param))
    }

    /**
     * Ranks by tag from topMap, then self first, then busy flag from busySet, then pinyin. takeIf
     * turns a 0 (tie) into null so the next tier runs, and the pinyin result is returned even when
     * it is 0.
     */
    private class BusyTimeComparator(private val topMap: Map<Long, Long>, private val busySet: Set<Long>) : Comparator<IndividualOneDayEvents?> {
        private fun compareItems(oldH: IndividualOneDayEvents, newH: IndividualOneDayEvents): Int {
            var deltaOrder = FreeBusyConfig.compareByTag(oldH, newH, topMap).takeIf {
                it != 0
            }
            if (deltaOrder == null) {
                deltaOrder = FreeBusyConfig.compareSelfFirst(oldH, newH).takeIf {
                    it != 0
                }
            }
            if (deltaOrder == null) {
                deltaOrder = FreeBusyConfig.compareBusyFlag(oldH, newH, busySet).takeIf {
                    it != 0
                }
            }
            if (deltaOrder == null) {
                deltaOrder = FreeBusyConfig.compareByPinyin(oldH, newH)
            }
            return deltaOrder
        }

        override fun compare(oldH: IndividualOneDayEvents?, newH: IndividualOneDayEvents?): Int {
            // Both entries must be non-null: !! throws NullPointerException, so a list holding
            // null cannot be sorted with this comparator.
            return compareItems(oldH!!, newH!!)
        }
    }
}

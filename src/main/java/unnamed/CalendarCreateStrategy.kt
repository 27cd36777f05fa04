/*
 * Builds the member picker used when creating a calendar event. buildSelectParams fills a fresh
 * page configuration from the passed item arrays and reports one view count. createAdapter picks a
 * member limit and a hint based on the kind of page. filterItems orders each person's day events
 * through BusyAwareComparator. startSelect hands the confirmed time range and members to the
 * callback, then closes the activity. Several delegate members only return fixed values or do
 * nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.statistics.SS
import com.tencent.wework.voip.api.IVoip
import com.tencent.weworklocal.foundation.model.User

/**
 * 创建日程时的成员选择策略
 */
open class CalendarCreateStrategy : ContactSelectorDelegate {

    companion object {
        /**
         * Log tag that startSelect passes to Logger3.
         */
        const val TAG = "CalendarCreateStrategy"
    }

    /**
     * 页面标题
     */
    override val title: String get() = WwUtil.getString(R.string.individual_fb_add_participant)

    override val subtitle: String get() = WwUtil.getString(R.string.calendar_create_confirm_time)

    /**
     * 用户场景类型
     */
    override fun getUserSceneType(corpId: Long): UserSceneType {
        // Returns the same scene type for every corpId; the argument is not read.
        return UserSceneType(999, 0L)
    }

    override fun buildSelectParams(
        selectedContactItems: Array<IContactItem>,
        initContactItems: Array<IContactItem>,
        corpId: Long
    ): CommonSelectFragment_CommonSelectParams {
        // Each call creates a new parameter object, and initItems and selectedItems are assigned
        // exactly as passed in.
        val params = CommonSelectFragment_CommonSelectParams()
        params.maxSelectCount = 9999
        params.indexDataType = SelectFactoryConstant.IndexDataType.RawUsers.ordinal
        params.initItems = initContactItems
        params.selectedItems = selectedContactItems

        params.showSelectAll = false
        params.showSearch = true
        params.allowEmptySelect = false
        params.showSubtitle = true
        params.multiSelect = true
        params.confirmText = WwUtil.getString(R.string.confirm)
        params.showNewGroup = false
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.Invisible.ordinal
        params.showCountBar = false
        // This assignment runs after the Invisible one above, so AlwaysVisible is the value the
        // returned params carry.
        params.multiSelectViewState =
            SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        params.selectMode = 2
        params.flags = 0x10
        params.showHeader = false
        params.showFooter = true

        // Reports one member-select view for every call, so building the params twice counts
        // twice.
        SS.report(SS.EmCountReportItem.CALNEW_VIEW_MEMBERSELECT, 1)
        return params
    }

    /**
     * 回传所选时间与成员，并关闭当前页面
     */
    override fun startSelect(
        context: Context,
        corpId: Long,
        chosedStartTime: Long,
        chosedEndTime: Long,
        startTime: Long,
        endTime: Long,
        items: List<IContactItem>,
        callback: AbstractFreeBusyCallback,
        isReadOnly: Boolean,
        isCalendarCreate: Boolean,
        attendeeSourceList: CalendarCgi.AttendeeSourceList
    ) {
        WwUtil.getStatisticsHelper()
            .report("topic_message_list_message_forward", 124, 0, 0, true)

        // Logs only when either bound differs from its chosen counterpart by more than 10. For
        // example, chosedStartTime 1000 against startTime 1005 logs nothing, while startTime 1020
        // logs both lines.
        if (Math.abs(chosedEndTime - endTime) > 10 || Math.abs(chosedStartTime - startTime) > 10) {
            Logger3.log(
                TAG, "chosedEndTime - chosedStartTime: ", chosedEndTime - chosedStartTime,
                "endTime - startTime: ", endTime - startTime
            )
            Logger3.log(
                TAG,
                "chosedStartTime: " + chosedStartTime + "  chosedEndTime:  " + chosedEndTime + "  startTime: " + startTime + "  endTime: " + endTime
            )
        }

        // The cast throws ClassCastException unless context is an Activity, so callers must pass
        // one.
        val activity = context as Activity
        // The callback gets startTime and endTime rather than the chosed values. It is called
        // before finish, so it runs while the activity is still open.
        callback.onCallback(
            activity,
            startTime,
            endTime,
            isCalendarCreate,
            items,
            attendeeSourceList
        )

        activity.finish()
    }

    override fun updateSelection(corpId: Long, category: Long, vids: List<Long>) {
    }

    override fun getSelectedCount(vids: List<Long>, corpId: Long): Long {
        // Returns 0 for any vids and corpId.
        return 0
    }

    override val isSearchable: Boolean
        get() = true

    override val isMultiSelect: Boolean
        get() = true

    override val isEnabled: Boolean get() = true

    override val isLoading: Boolean get() = true

    override fun checkPermission(
        vids: LongArray,
        corpId: Long,
        noVidName: Array<String>
    ): Boolean {
        // Returns false for any input, whatever vids or noVidName hold.
        return false
    }

    override fun containsItem(vids: List<Long>, corpId: Long): Boolean {
        return false
    }

    /**
     * 按会议类型确定可选人数上限及提示文案
     */
    override fun createAdapter(
        corpId: Long,
        users: List<User?>?,
        quickMeeting: Int,
        isMeetingPage: Boolean
    ): ChooseUserParam {
        val maxCount: Int
        val hint: String
        // Branch order matters: isMeetingPage wins over quickMeeting, and the calendar limit
        // applies only when both are off. For example, if quickMeetingMaxMemberSize() returns 50,
        // maxCount is 49 and the hint is formatted with 49.
        if (isMeetingPage) {
            maxCount = MeetingManager.get().quickMeetingMaxMemberSize() - 1
            hint = WwUtil.getFormattedString(R.string.meeting_member_limit_txt, maxCount)
        } else if (quickMeeting != 0) {
            val voipApi: IVoip = VoipManager.get()
            maxCount = voipApi.voipMeetingMaxMembers - 1
            hint = WwUtil.getFormattedString(R.string.meeting_member_limit_txt, maxCount)
        } else {
            maxCount = CalEventSelUserHelper.getMaxAttendCount()
            hint = WwUtil.getFormattedString(R.string.calendar_member_limit_txt, maxCount)
        }
        // A null users list stays null through the safe call; otherwise null entries are dropped
        // before the params are built.
        return CalEventSelUserHelper.buildChooseParams(
            corpId, users?.filterNotNull(), maxCount, hint, false, isMeetingPage
        )
    }

    override fun sortItems(initContactItems: Array<IContactItem>): Array<IContactItem> {
        // Returns the same array instance without reordering it.
        return initContactItems
    }

    /**
     * 对 items 排序，返回新列表。
     */
    override fun filterItems(
        items: List<IndividualOneDayEvents?>?,
        corpId: Long,
        busySet: Set<Long>
    ): List<IndividualOneDayEvents?>? {
        // Null input gives null, and an empty list gives an empty list.
        if (items == null) return null
        // The result is a new list with no null entries, even though the return type allows them.
        return items.filterNotNull().sortedWith(BusyAwareComparator(busySet))
    }

    /**
     * 时间占用优先比较器：前一条规则结果为 0 时才使用下一条规则。
     */
    class BusyAwareComparator(
        private val busySet: Set<Long>
    ) : Comparator<IndividualOneDayEvents> {

        override fun compare(a: IndividualOneDayEvents, b: IndividualOneDayEvents): Int {
            // Each rule is consulted only when the one before it returns 0. For example, if
            // compareSelfFirst gives 0 and compareBusyFlag gives -1, the result is -1 and pinyin
            // order is never checked.
            val result = FreeBusyConfig.compareSelfFirst(a, b).takeIf { it != 0 }
                ?: FreeBusyConfig.compareBusyFlag(a, b, busySet).takeIf { it != 0 }
                ?: FreeBusyConfig.compareByPinyin(a, b)
            return result
        }
    }

    /**
     * 上报时间预览页曝光
     */
    override fun clearSelection() {
        // Reports one count on every call and clears no selection state.
        SS.report(SS.EmCountReportItem.CALNEW_VIEW_TIMEREVIEW, 1)
    }
}

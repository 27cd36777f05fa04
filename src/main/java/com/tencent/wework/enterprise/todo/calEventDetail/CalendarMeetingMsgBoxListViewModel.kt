/*
 * Sets up a paged list screen showing the message box of one meeting conversation. start notifies
 * the meeting plugin service and opens a CommonDataListFragment for this view model, passing the
 * conversation id, title and read anchor as extras under the keys that onViewReady and
 * createDataSrcList read back. onViewReady builds the top bar and registers the row cell,
 * createDataSrcList builds the single paged source backed by the repository's request call, and
 * onDestroy detaches that source's observers.
 */
package com.tencent.wework.enterprise.todo.calEventDetail

import android.app.Activity
import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.enterprise.todo.calEventDetail.views.boxlist.MsgBoxListCellData
import com.tencent.wework.enterprise.todo.calEventDetail.views.boxlist.MsgBoxListDataCell
import com.tencent.wework.enterprise.todo.repo.CalendarMeetingMsgBoxListRepository
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.PagedRequestHandler
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.StringRes9
import unnamed.TextViewConfig

class CalendarMeetingMsgBoxListViewModel : MultiListViewModel() {
    private var dataSrc: CalendarMeetingMsgBoxListDataSrc? = null
    private var conversationId = 0L

    override fun onViewReady() {
        // A missing title extra reads as empty and leaves the plain page title; with a title of
        // Weekly the top bar shows "Weekly" followed by the page title string.
        val meetingTitle = extras.getString("PARAMS_KEY_TITLE", "")
        var title = getStringRes(StringRes9.meetingMsgBoxTitle)
        // Prefix the page title with the quoted meeting title when one is given
        if (meetingTitle.isNotEmpty()) {
            title = "\"$meetingTitle\"$title"
        }
        Logger3.info("CalendarMeetingMsgBoxListViewModel", "start title is $title")
        fragmentStyle =
            ListFragmentStyle(
                getColorRes(ResourceIds10.listBackgroundColor),
                getColorRes(ResourceIds10.listBackgroundColor),
                ListTopBarData.create(title, 3)
            )
        // Maps rows of type MsgBoxListCellData to the MsgBoxListDataCell factory.
        cellTypeMap[MsgBoxListCellData::class.java] = { MsgBoxListDataCell(this as MsgBoxListCellData) }
        SS.report(79506198, "nmeeting_timeline_messbox_view", 1)
    }

    override fun createEmptyCell(): ListItem5 {
        return EmptyCellData(
            icon = ImageCellStyle(
                imageRes = ResourceIds12.emptyMsgBoxIcon,
                marginValues = Rect(12, 20, 12, 20)
            ),
            titleInfo = TextViewConfig(
                text = getStringRes(StringRes9.meetingMsgBoxEmpty),
                margin = Rect(0, 20, 0, 0)
            ),
            headerCount = headerCellDataList.size
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // dataSrc is still null if createDataSrcList has not run, and then nothing is cleared.
        dataSrc?.clearObservers()
    }


    override fun createDataSrcList(): List<PagedRequestHandler<Any, Any>> {
        val repo = CalendarMeetingMsgBoxListRepository()
        // Missing extras read as 0 for both the conversation id and the read anchor.
        conversationId = extras.getLong("PARAMS_KEY_CONVERSATION_ID", 0L)
        val readedAnchor = extras.getLong("PARAMS_KEY_READED_ANCHOR", 0L)
        // The source is kept in dataSrc so onDestroy can release its observers; the view model
        // passes itself in.
        dataSrc = CalendarMeetingMsgBoxListDataSrc(
            requestFunc = repo::sendRequest,
            conversationId = conversationId,
            readAnchor = readedAnchor,
            viewModel = this
        )
        // The cast is unchecked; the returned list holds exactly this one source.
        return listOf(dataSrc as PagedRequestHandler<Any, Any>)
    }

    companion object{
        fun start(
            activity: Activity,
            conversationId: Long,
            meetingTitle: String,
            anchor: Long
        ) {
            Logger3.info("CalendarMeetingMsgBoxListViewModel", "start conversationId is $conversationId, title is $meetingTitle, readedAnchor is $anchor")
            // If the service lookup returns null, the notification is skipped and the page still
            // opens.
            MeetingPluginService.getService()?.EnterMeetingConversationMessageBox(null, conversationId)
            CommonDataListFragment.start(activity, CalendarMeetingMsgBoxListViewModel::class.java) {
                putExtra("PARAMS_KEY_CONVERSATION_ID", conversationId)
                putExtra("PARAMS_KEY_TITLE", meetingTitle)
                putExtra("PARAMS_KEY_READED_ANCHOR", anchor)
            }
        }
    }
}

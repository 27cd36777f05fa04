package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.celldata.CustomViewCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingInfoMemberViewModel
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil
import com.tencent.wework.statistics.SS
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.EnterpriseProvider
import unnamed.Logger
import unnamed.MeetingRecordPopup
import unnamed.StringRes
import unnamed.TextViewConfig
import unnamed.ToastUtil
import unnamed.ViewIds
import unnamed.WebLauncherHelper

class MeetingInfoDetailViewModelV2 : BaseListViewModel() {
    /** The state of the meeting that the detail page shows. */
    enum class MeetingStatusType {
        MEETING_UNSTART_TYPE,
        MEETING_PROGRESS_TYPE,
        MEETING_ENDED_TYPE,
        MEETING_CANCELED_TYPE,
        MEETING_FROM_SCHEDULE_TYPE,
    }

    companion object {
        private const val TAG = "MeetingInfoDetailViewModelV2"

        /**
         * One shared instance can serve every cell; it holds no state.
         */
        val NoOpClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // do nothing
            }
        }
        /**
         * Turns off font padding on the text view.
         */
        val ComeFromBodyTextViewInitializer = { textView: TextView ->
            textView.includeFontPadding = false
        }
        class OccurrenceCallback(
            private val item: TencentMeetingProtocol.TmMeetingRecordItem?,
            private val context: Context
        ) : CalendarService.ICalendarOccurrencesCallback {
            override fun onGetOccurrences(occurrences: Array<out WwCalendar.CalOccurrence>) {
                var targetCal: WwCalendar.CalOccurrence? = null
                // Takes the first occurrence whose event schedule id, decoded as UTF-8, equals the
                // record's schedule id.
                for (occurrence in occurrences) {
                    val scheduleId = occurrence.event.scheduleId.toUtf8String()
                    if (scheduleId == item?.scheduleId) {
                        targetCal = occurrence
                        break
                    }
                }
                val cal = TodoListFragment_ToDoListParam(9)
                cal.forceIndex = 0
                // Falls back to 1L only when item is null.
                cal.time = item?.beginTime ?: 1L
                if (targetCal == null) {
                    cal.todoId = 9.toString()
                } else {
                    cal.todoId = item?.scheduleId
                }
                WwUtil.startActivity(EnterpriseProvider.getService().obtainIntent_CalendarActivity(context, cal))
            }
        }
    }

    class CancelCellClickListener(meetingInfoDetailViewModelV2: MeetingInfoDetailViewModelV2) :
        View.OnClickListener {
        private val _this_ = meetingInfoDetailViewModelV2
        override fun onClick(v: View) {
            // Marks the view model expanded before the member list opens.
            _this_.expanded = true
            SS.report(79506198, "nmeeting_detail_attendance_mem_click", 1)
            CommonDataListFragment.start(
                v.context,
                MeetingInfoMemberViewModel::class.java
            ) {
                // The member list receives the whole record as serialized protobuf bytes under
                // "member_data".
                putExtra("member_data", MessageNano.toByteArray(_this_.meetingData?.record))
            }
        }
    }

    class MediaAccessClickListener(
        private val data: CustomViewCellData,
        private val ref: Ref.ObjectRef<TencentMeetingProtocol.MeetingMediaItem>,
        media: TencentMeetingProtocol.MeetingMedia,
        private val activity: Activity,
        private val meetingInfoDetailViewModelV2: MeetingInfoDetailViewModelV2
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            SS.report(79506198, "nmeeting_acess_xl", 3)
            // ref.element is read at click time, not at construction, so a media item assigned to
            // the ref after this listener is built is the one shown. The text view may be null if
            // the cell view is not bound.
            meetingInfoDetailViewModelV2.showMediaItem(
                activity,
                data.view?.findViewById<ConfigurableTextView>(ViewIds.mediaAccessText),
                ref.element
            )
        }
    }

    class MediaUrlClickListener(
        private val data: CustomViewCellData,
        private val ref: Ref.ObjectRef<TencentMeetingProtocol.MeetingMediaItem>,
        media: TencentMeetingProtocol.MeetingMedia,
        private val activity: Activity,
        meetingInfoDetailViewModelV2: MeetingInfoDetailViewModelV2
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // A null or blank URL counts as missing and shows a toast instead of opening the web
            // page.
            val mediaUrl = ref.element.mediaUrl?.takeIf { it.isNotBlank() }
            if (mediaUrl != null) {
                Logger.info(TAG, "jumpMeetingUrl", mediaUrl)
                SS.report(79506198, "nmeeting_record_detail_click", 2)
                WebLauncherHelper.open(
                    activity, JsWebLauncher.LaunchParam().apply {
                        url = mediaUrl
                    }
                )
                return
            }
            ToastUtil.show(WwUtil.getString(StringRes.mediaUrlEmptyTip))
        }
    }


    class MediaListClickListener(
        private val media: TencentMeetingProtocol.MeetingMedia,
        private val activity: Activity,
        v: MeetingInfoDetailViewModelV2
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The popup lists every media item and always starts at index 0.
            MeetingRecordPopup(activity, media.mediaItems, 0)
                .show()
        }
    }

    class CreatorCellInitializer(
        private val meetingInfoDetailViewModelV2: MeetingInfoDetailViewModelV2
    ) : (TextViewConfig) -> Unit {
        override fun invoke(textData: TextViewConfig) {
            // Anonymous creators and records created by the app user keep the text they were
            // configured with; no fetch is started.
            if (meetingInfoDetailViewModelV2.isAnonymousCreator) {
                return
            }
            if (MeetingDetailUtil
                    .isCreatedByAppUser(meetingInfoDetailViewModelV2.meetingData?.record)
            ) {
                return
            }
            // The text is set once the fetch completes. A missing current user or a null result
            // leaves an empty string, not the old text.
            MainScope().launch {
                textData.text = async {
                    meetingInfoDetailViewModelV2.currentUser?.let { user ->
                        with(meetingInfoDetailViewModelV2) { user.fetchUserDetail() }
                    }
                }.await() ?: ""
            }
        }
    }

    class EndAttenderClickListener(
        meetingEndTime: Ref.IntRef,
        private val meetingInfoDetailViewModelV2: MeetingInfoDetailViewModelV2
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            meetingInfoDetailViewModelV2.expanded = true
            SS.report(79506198, "nmeeting_detail_attendance_mem_click", 1)
            CommonDataListFragment.start(
                v.context,
                MeetingInfoMemberViewModel::class.java
            ) {
                putExtra("member_data", MessageNano.toByteArray(meetingInfoDetailViewModelV2.meetingData?.record))
            }
        }

    }

    class EndAttenderScrollClickListener(
        private val meetingInfoDetailViewModelV2: MeetingInfoDetailViewModelV2
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            meetingInfoDetailViewModelV2.expanded = true
            SS.report(79506198, "nmeeting_detail_attendance_mem_click", 1)
            CommonDataListFragment.start(
                v.context,
                MeetingInfoMemberViewModel::class.java
            ) {
                putExtra("member_data", MessageNano.toByteArray(meetingInfoDetailViewModelV2.meetingData?.record))
                // This extra is the only difference from EndAttenderClickListener.
                putExtra("need_scroll", true)
            }
        }
    }
}

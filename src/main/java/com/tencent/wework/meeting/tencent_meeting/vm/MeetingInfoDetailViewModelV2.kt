package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tencent.wework.common.list.datalist.celldata.LeftMidRightTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.meeting.tencent_meeting.repo.MeetingInfoDetailRepoV2
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.jdeferred.DoneCallback
import unnamed.ColorRes14
import unnamed.DialogListItem
import unnamed.IUserService
import unnamed.ListItem5
import unnamed.MeetingInfoDetailRepoV2Req
import unnamed.MeetingRecordDetail
import unnamed.R
import unnamed.RequestCallback2
import unnamed.ResultCallback5
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.tencent_meeting.util.TmMeetingShareUtil
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.ActivityPresenter
import unnamed.BaseDialogUtil
import unnamed.StringRes12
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

    /** The page's parameter (initData): which meeting, opened from where. */
    private var param = MeetingInfoDetailActivity_Param()

    /** The meeting's detail as last loaded: its record, invitees, creator and schedule. */
    var meetingData: MeetingRecordDetail? = null
        private set

    /**
     * Set when the member list opens from this page; the detail loads again when the page shows
     * again, since members may have changed there.
     */
    var expanded = false

    /** The meeting's creator, whose name the creator cell shows. */
    val currentUser: User?
        get() = meetingData?.creator

    /** The creator has nothing to show: no account id and no name from the meeting app. */
    val isAnonymousCreator: Boolean
        get() {
            val record = meetingData?.record ?: return true
            return record.creatorVid <= 0 && (record.txhyCreatorName?.isEmpty() ?: true)
        }

    /** The page's parameter as given to initData. */
    val meetingParam: MeetingInfoDetailActivity_Param
        get() = param

    /** Where the page was opened from (the parameter's fromWhere; 3 is the meeting search). */
    val fromWhere: Int
        get() = param.fromWhere

    /** The message-box anchor the page was opened with (the parameter's readedAnchor). */
    val readedAnchor: Long
        get() = param.readedAnchor

    /** The page opens on this meeting (TencentMeetingPluginApi.startNewMeetingDetailView). */
    fun initData(param: MeetingInfoDetailActivity_Param) {
        this.param = param
    }

    override fun onInit() {
        super.onInit()
        setTitle(WwUtil.getString(R.string.meeting_detail_title))
    }

    override fun onActivityResume(owner: LifecycleOwner) {
        super.onActivityResume(owner)
        if (expanded) {
            expanded = false
            refresh(true)
        }
    }

    override fun createRepository(): RequestCallback2<MeetingInfoDetailRepoV2Req, MeetingRecordDetail> =
        MeetingInfoDetailRepoV2()

    override fun createRequest(data: Bundle?): MeetingInfoDetailRepoV2Req = MeetingInfoDetailRepoV2Req(param)

    /** The state the page shows the meeting in, from its record (and the schedule it came from). */
    fun statusTypeOf(record: TencentMeetingProtocol.TmMeetingRecordItem): MeetingStatusType = when {
        record.weworkMeetingStatus == 2 -> MeetingStatusType.MEETING_PROGRESS_TYPE
        record.weworkMeetingStatus == 3 -> MeetingStatusType.MEETING_ENDED_TYPE
        record.weworkMeetingStatus == 4 -> MeetingStatusType.MEETING_CANCELED_TYPE
        record.meetingId == 0L && !param.scheduleId.isNullOrEmpty() -> MeetingStatusType.MEETING_FROM_SCHEDULE_TYPE
        else -> MeetingStatusType.MEETING_UNSTART_TYPE
    }

    private fun statusText(type: MeetingStatusType): String = WwUtil.getString(
        when (type) {
            MeetingStatusType.MEETING_PROGRESS_TYPE -> R.string.meeting_detail_status_progress
            MeetingStatusType.MEETING_ENDED_TYPE -> R.string.meeting_detail_status_ended
            MeetingStatusType.MEETING_CANCELED_TYPE -> R.string.meeting_detail_status_canceled
            else -> R.string.meeting_detail_status_unstart
        }
    )

    private fun row(id: String, label: Int, value: CharSequence?, listener: View.OnClickListener? = null) =
        LeftMidRightTextCellData(
            id = id,
            leftTextData = TextViewConfig(text = WwUtil.getString(label), textSizeSp = 15),
            rightTextData = TextViewConfig(text = value ?: "", textSizeSp = 15, onClickListener = listener)
        )

    /**
     * The cells of the detail: subject and state, time, meeting code, creator, and the members
     * (invitees while it has not ended; who took part and who did not once it has).
     */
    override fun transferData(data: MeetingRecordDetail): List<ListItem5> {
        meetingData = data
        val record = data.record
        val cells = mutableListOf<ListItem5>()
        val type = statusTypeOf(record)
        cells.add(TextCellData(TextViewConfig(text = MeetingDetailUtil.getMeetingSubject(data), textSizeSp = 20)))
        cells.add(TextCellData(TextViewConfig(text = statusText(type), textSizeSp = 13,
            textColor = WwUtil.getColor(ColorRes14.section_text))))
        cells.add(row("meeting_detail_time", R.string.meeting_detail_time,
            EnterpriseProvider.getEnterprise().getMeetingSelectListFormatTime(record.beginTime * 1000, record.endTime * 1000)))
        if (!record.meetingCode.isNullOrEmpty()) {
            cells.add(row("meeting_detail_code", R.string.meeting_detail_code, record.meetingCode))
        }
        val creatorName = data.creator?.getDisplayName(true) ?: record.txhyCreatorName?.toUtf8String()
        cells.add(row("meeting_detail_creator", R.string.meeting_detail_creator, creatorName).apply {
            rightTextData?.let { CreatorCellInitializer(this@MeetingInfoDetailViewModelV2).invoke(it) }
        })
        if (type == MeetingStatusType.MEETING_ENDED_TYPE) {
            val (attended, absent) = TencentMeetingHelper.countMeetingAttendees(record)
            val endTime = Ref.IntRef().apply { element = record.endTime.toInt() }
            cells.add(row("meeting_detail_attended", R.string.meeting_detail_members,
                WwUtil.getString(R.string.meeting_detail_attended, attended),
                EndAttenderClickListener(endTime, this)))
            if (absent > 0) {
                cells.add(row("meeting_detail_absent", R.string.meeting_detail_members,
                    WwUtil.getString(R.string.meeting_detail_absent, absent),
                    EndAttenderScrollClickListener(this)))
            }
        } else {
            cells.add(row("meeting_detail_invitees", R.string.meeting_detail_members,
                WwUtil.getString(R.string.meeting_detail_invitees, record.inviteList?.size ?: 0),
                CancelCellClickListener(this)))
        }
        return cells
    }

    /** The user's name as the contact service has it now (display name with corp), or null. */
    suspend fun User.fetchUserDetail(): String? = suspendCoroutine { continuation ->
        IUserService.get().getUserByIdWithScene(longArrayOf(remoteId), 4, 0L, object : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<User>?) {
                continuation.resume(users?.firstOrNull()?.getDisplayName(true))
            }
        })
    }

    /**
     * Lets the creator choose who may open the recording (the media auth type picker, current
     * type preselected); the chosen type's text goes into the access cell once the server took it.
     */
    fun showMediaItem(activity: Activity, textView: ConfigurableTextView?, item: TencentMeetingProtocol.MeetingMediaItem) {
        val record = meetingData?.record ?: return
        val oldType = if (MeetingDetailUtil.isValidRightType(item.status)) item.status else 0
        MeetingDetailUtil.showMediaAuthTypePicker(activity, oldType, record.meetingId, record.currentSubMeetingId, null,
            object : ResultCallback5 {
                override fun onCallback(type: Int, item: DialogListItem?, value: String?) {
                    textView?.text = MeetingDetailUtil.getRecordRightText(type)
                }
            })
    }

    /** The meeting's id as text (the loaded record's, else the page parameter's). */
    fun meetingIdText(): String = java.lang.Long.toUnsignedString(meetingData?.record?.meetingId ?: param.meetingId)

    /** The meeting asks for a password before one is added to it. */
    fun hasPassword(): Boolean = (meetingData?.record ?: param.tmMeetingRecordItem)?.needPassword ?: false

    /**
     * Adds the current user to the meeting (modify command 3 with the user's vid), with the password
     * when the meeting asks for one; onSuccess runs and the detail loads again once the server took
     * it, onFail runs (and the error shows) when it did not.
     */
    fun modifyMeetingPassword(password: String? = null, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        val service = MeetingPluginService.getService() ?: return onFail()
        val record = meetingData?.record ?: param.tmMeetingRecordItem
        val req = TencentMeetingProtocol.ModifyTxhyMeetingReq()
        req.cmd = 3
        req.meetingid = record?.meetingId ?: param.meetingId
        req.subMeetingId = record?.currentSubMeetingId ?: param.subMeetingId ?: ""
        req.modVids = TencentMeetingProtocol.ModifyMeetingVids().apply { addVids = longArrayOf(IAccount.get().currentVid) }
        req.meetingUrl = param.meetingUrl ?: ""
        req.shareId = param.shareKey ?: ""
        req.creatorSource = param.creatorSource
        req.password = password ?: ""
        service.ModifyMeetingWithCmd(req)
            ?.done(object : DoneCallback<TencentMeetingProtocol.ModifyTxhyMeetingRsp> {
                override fun onDone(data: TencentMeetingProtocol.ModifyTxhyMeetingRsp?) {
                    onSuccess()
                    refresh(true)
                }
            })
            ?.fail(AddPasswordCallback<Any>(onFail))
    }

    /** The dial-in number of a phone entry. */
    fun getPhoneTel(item: CalendarCgi.TxMeetingPhoneItem): String = item.tel ?: ""

    /** The place a phone entry's number serves. */
    fun getPhoneLocationText(item: CalendarCgi.TxMeetingPhoneItem): String = item.location ?: ""

    /** Opens url in the app's web page under the given title. */
    fun openMeetingWebPage(context: Context, title: String, url: String) {
        WebLauncherHelper.open(context, JsWebLauncher.LaunchParam().apply {
            this.title = title
            this.url = url
        })
    }

    /**
     * Shows a phone entry ("number (place)"); tapping it dials the number. An empty number or "0000"
     * is not dialed.
     */
    fun showPhoneDialInfo(context: Context, item: CalendarCgi.TxMeetingPhoneItem) {
        val list = arrayListOf(DialogListItem("${item.shortTel.takeUnless { it.isNullOrEmpty() } ?: item.tel} (${item.location ?: ""})", 0))
        BaseDialogUtil.showBottomListDialog(context, list, -1, false, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(listItem: DialogListItem?) {
                val tel = getPhoneTel(item)
                if (!TextUtils.isEmpty(tel) && "0000" != tel) {
                    ActivityPresenter.dial(tel, IEnterpriseMgr.get().isCurrentCorpTencent())
                }
            }
        })
    }

    /** Asks whether to delete the meeting; both buttons go to listener. */
    fun showRecordDialog(context: Context, item: TencentMeetingProtocol.TmMeetingRecordItem?, listener: DialogInterface.OnClickListener) {
        BaseDialogUtil.showConfirmDialog(context, null, WwUtil.getString(R.string.meeting_delete_meet_title),
            WwUtil.getString(R.string.delete), WwUtil.getString(StringRes12.dialog_cancel), listener, null)
    }

    /** The share sheet of the meeting (conversation, the messenger, link, QR code). */
    fun shareRecordItem(context: Context, item: TencentMeetingProtocol.TmMeetingRecordItem?) {
        item ?: return
        TmMeetingShareUtil.showDetailShareSheet(context as? Activity, item)
    }

    /** Asks to open the meeting in the meeting app (its access link). */
    fun openRecordItem(context: Context, item: TencentMeetingProtocol.TmMeetingRecordItem?) {
        item ?: return
        MeetingDetailUtil.jumpToMeeting(context, item.accessUrl, item.meetingId)
    }

    /**
     * Opens the calendar on the meeting's schedule: OccurrenceCallback looks it up among the
     * occurrences of the meeting's time (in seconds, as the calendar service takes them).
     */
    fun showRecordMenu(context: Context, item: TencentMeetingProtocol.TmMeetingRecordItem?) {
        item ?: return
        CalendarService.getService().getOccurrences(item.beginTime, item.endTime, OccurrenceCallback(item, context))
    }

    /** Opens the meeting's access page, where its files are fetched; without one the empty-link tip shows. */
    fun downloadRecordItem(item: TencentMeetingProtocol.TmMeetingRecordItem?) {
        val url = item?.accessUrl?.takeIf { it.isNotBlank() }
            ?: return ToastUtil.show(WwUtil.getString(StringRes.mediaUrlEmptyTip))
        WebLauncherHelper.open(WwUtil.getTopActivity(), JsWebLauncher.LaunchParam().apply { this.url = url })
    }

    /**
     * What a header button of the page shows: its text and colour, its click, the background (kept
     * when null) and a last step on the cell's view (ShareCellViewConfigure).
     */
    class HeaderButtonParams(
        val text: CharSequence,
        val textColor: Int,
        val onClickListener: View.OnClickListener,
        val backGround: Drawable? = null,
        val addConfig: ((View) -> Unit)? = null
    )

    /**
     * The header button while the user is in the meeting on another device (MeetingStatusCallback,
     * types 1 to 3): logs the switch with its type and the meeting id, then runs the button's own
     * click, which enters the meeting here.
     */
    class SwitchDeviceClickListener(
        private val type: Long,
        private val meetingIdText: String,
        private val onClickListener: View.OnClickListener
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            Logger.info(TAG, "switchDevice", type, meetingIdText)
            onClickListener.onClick(v)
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

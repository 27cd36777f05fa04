/*
 * Shows a booked meeting's details (booker, time, room, booking conflicts) and lets the user add
 * participants to the booked schedule. The booking wrapper and the conflict param both come from
 * the intent built by createIntent. When the screen opens it starts fetching the schedule detail
 * in the background. Choosing contacts merges their attendee sources and then rewrites the event's
 * attendee list through CalendarService.modifyEvent, fetching the event first if the cached detail
 * has not arrived yet. After a successful save, the joined participant names replace the add
 * button.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.EasyIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingInfoWrapper
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingConflictDialog
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.enterprise.todo.controller.ToDoSelectUserHelper
import com.tencent.wework.foundation.model.pb.CalendarCgi.AttendeeSource
import com.tencent.wework.foundation.model.pb.CalendarCgi.Attendees
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrence
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.AnimRes2
import unnamed.AttendeeSourceHelper
import unnamed.BaseDialogUtil
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DimenRes6
import unnamed.MeetingBookingParam
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.TpfEventHandler2
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.ItemHolder

class BookMeetingBookInfoActivity : SuperActivity(), TpfEventHandler2 {
  /**
   * Read from the intent extra; when it is null none of the detail views or listeners are set up,
   * and only the done button works.
   */
  private var bookInfo: BookMeetingInfoWrapper? = null
  private var conflict: MeetingBookingParam? = null

  /**
   * Stays null until the asynchronous fetch in fetchScheduleDetail succeeds; saveEvent fetches the
   * event itself while it is still null.
   */
  private var scheduleDetail: ScheduleDetail? = null
  /**
   * Replaced on each contact selection by the merged result, then read by modifyEvent2 to build
   * the attendee source list.
   */
  private var attendeeSourceMap = LongSparseArray<AttendeeSource>()

  /**
   * Returns null because the content view is set directly here.
   */
  override fun initLayout(layoutInflater: LayoutInflater?): View? {
    setContentView(ResourceIds17.activity_book_meeting_book_info)
    return null
  }

  override fun initView() {
    super.initView()
    adjustSystemStatusBar(null, WwUtil.getColor(this, DimenRes6.status_bar_color), true)
    initData()
  }

  private fun initData() {
    // The same transition pair is applied again in finish, so entering and leaving animate alike.
    overridePendingTransition(AnimRes2.enter_transition, AnimRes2.exit_transition)
    bookInfo = (if (intent != null) intent.getParcelableExtra(BOOK_MEETING_INFO) else null)
    bookInfo?.let {
      bookInfo = intent.getParcelableExtra(BOOK_MEETING_INFO)

      findViewById<ConfigurableTextView>(ViewIds10.book_name).text = WwUtil.getFormattedString(
          StringRes9.book_name_format,
          AccountProvider.get().loginUserName
      )
      findViewById<ConfigurableTextView>(ViewIds10.book_time).text = WwUtil.getFormattedString(
          StringRes9.book_time_format,
          bookInfo!!.getTimeText()
      )
      findViewById<ConfigurableTextView>(ViewIds10.book_room_name).text = WwUtil.getFormattedString(
          StringRes9.book_room_format,
          StringUtil.decodeString(bookInfo!!.getRoomName())
      )
      // Starts with an empty name list; showParticipantNames fills it only after a successful
      // modify.
      findViewById<ConfigurableTextView>(ViewIds10.book_participant_show).text =
          WwUtil.getFormattedString(StringRes9.book_participant_format, "")
      findViewById<ConfigurableTextView>(ViewIds10.add_participant).setOnClickListener {
        openParticipantSelector(bookInfo!!.getScheduleId())
      }

      findViewById<FrameLayout>(ViewIds10.room_qrcode_layout).setOnClickListener {
        WwUtil.startActivitySafely(
            this@BookMeetingBookInfoActivity,
            CalendarEventDetailActivity.buildIntentBySid(bookInfo!!.getScheduleId())
        )
        SS.report(79505807, "click_cal_meetingroom_qrcode", 1)
      }
      // If this fetch completes before contacts are chosen, saveEvent can use the cached detail
      // and skip its own fetch.
      fetchScheduleDetail(bookInfo!!.getScheduleId())

      conflict =
          EasyIntentParam.extractParam<MeetingBookingParam>(intent)
      // Runs after conflict is assigned, since showConflictInfo reads that field.
      showConflictInfo()
    }

    // Wired even without booking info, so the screen can always be closed.
    findViewById<ConfigurableTextView>(ViewIds10.book_done)
        .setOnClickListener {
          finish()
        }
  }

  override fun finish() {
    super.finish()
    // The transition is set after super.finish, so every call to finish closes the screen with the
    // custom animation.
    overridePendingTransition(
        AnimRes2.enter_transition,
        AnimRes2.exit_transition
    )
  }

  /**
   * The callback receives the picked contacts, maps them to users, merges their attendee sources
   * and saves them onto the schedule identified by scheduleId.
   */
  private fun openParticipantSelector(scheduleId: String?) {
    val params = createSelectParams()

    val intent = ContactSelectRouter.get()
        .obtainIntent(
            this, params,
            object : ContactSelectCallback2 {
              override fun onSelectReulst(
                  activity: Activity?, canceled: Boolean,
                  selectedItems: Array<IContactItem?>?
              ) {
                // A cancelled or empty selection changes nothing, not even the attendee source
                // map.
                if (canceled || selectedItems == null || selectedItems.isEmpty()) {
                  return
                }

                val userList = ContactNavigator.get()
                    .toArray_ContactItem(
                        selectedItems,
                        ContactItemMapper.INSTANCE
                    )
                if (userList == null || userList.size == 0) return

                // Uses the cached detail's schedule id, which is null if fetchScheduleDetail has
                // not finished.
                attendeeSourceMap = AttendeeSourceHelper.INSTANCE.mergeAttendeeSources(scheduleDetail?.scheduleId, selectedItems, attendeeSourceMap)
                saveEvent(scheduleId, userList)
              }
            }
        )
    startActivity(intent)
  }

  private fun createSelectParams(): CommonSelectFragment_CommonSelectParams {
    // The current user's vid is passed in the array, and showSelf below is false, so the picker
    // does not offer the user themselves.
    val params = ToDoSelectUserHelper.createParamsWithCount(-1L, null, true, 10001, longArrayOf(AccountProvider.get().currentVid))

    params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
    params.multiSelectEnabled = true
    params.showSelectedBar = true
    params.singleSelect = false
    params.showSelf = false
    params.filterType = 128

    return params
  }

  /**
   * Uses the cached detail when present; otherwise it fetches the event by id and saves once the
   * reply parses.
   */
  private fun saveEvent(scheduleId: String?, users: ArrayList<User>) {
    //update userlist
    scheduleDetail?.let {
      // modifyEvent2 returns Unit, so this return exits saveEvent and the fetch below is skipped.
      return modifyEvent2(scheduleDetail!!, users)
    }
    CalendarService.getService()
        .fetchEvent(
            scheduleId,
            object : ICommonResultDataCallback {
              override fun onResult(errCode: Int, data: ByteArray?) {
                // Both a zero code and non-null data are required; a parse failure shows the same
                // toast as a failed fetch.
                if (errCode == 0 && data != null) {
                  try {
                    val details: ScheduleDetail =
                        ScheduleDetail
                            .parseFrom(data)

                    modifyEvent2(details, users)
                  } catch (e: InvalidProtocolBufferNanoException) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes9.fetch_event_failed), Toast.LENGTH_SHORT)
                    e.printStackTrace()
                  }
                } else {
                  ToastUtil2.showToast(WwUtil.getString(StringRes9.fetch_event_failed), Toast.LENGTH_SHORT)
                  Log.e("BookMeetingBookInfo", "jumpToCalendarEditPage errorCode$errCode")
                }
              }
            }, true
        )
  }

  /**
   * Sends the rewritten occurrence together with sources built from the users and the merged map.
   * On success a non-empty errMsg is shown in a dialog, and the names appear only after it is
   * confirmed. On failure the server message is shown, or the generic text if it is empty.
   */
  private fun modifyEvent2(details: ScheduleDetail, users: ArrayList<User>) {
    val sources = AttendeeSourceHelper.INSTANCE.buildAttendeeSourceList(users, attendeeSourceMap)
    CalendarService.getService()
        .modifyEvent(
            buildOccurrenceBytes(details, users), sources, 2,
            object : ICommonPbDataCallback {
              override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                if (errCode == 0) {
                  SS.report(79505807, "meetingbook_addp", 1)
                  if (StringUtils3.isEmpty(errMsg)) {
                    showParticipantNames(users)
                  } else {
                    BaseDialogUtil.showConfirmDialog(
                        this@BookMeetingBookInfoActivity, errMsg, null,
                        WwUtil.getString(StringRes9.got_it), "",
                        object : DialogInterface.OnClickListener {
                          override fun onClick(dialog: DialogInterface, which: Int) {
                            showParticipantNames(users)
                          }
                        })
                  }
                } else {
                  if (!StringUtils3.isEmpty(errMsg)) {
                    ToastUtil2.showMessage(errMsg)
                  } else {
                    ToastUtil2.showToast(WwUtil.getString(StringRes9.modify_event_failed), Toast.LENGTH_SHORT)
                  }
                }
              }
            }, true
        )
  }

  /**
   * Wraps the event in a CalOccurrence whose start and end are copied from the event's idxinfo,
   * then serializes it.
   */
  private fun buildOccurrenceBytes(
    event: ScheduleDetail,
    users: ArrayList<User>
  ): ByteArray {
    val occurrence = CalOccurrence()
    occurrence.event = event

    val idxinfo = event.idxinfo
    occurrence.starttime = idxinfo.starttime
    occurrence.endtime = idxinfo.endtime

    // The attendee list is replaced outright by the selected users in order, e.g. three users give
    // three Attendees carrying their remote ids. Because occurrence.event is the same object as
    // event, this also overwrites the attendees of the passed detail, including the cached
    // scheduleDetail.
    occurrence.event.attendees =
        Array<Attendees?>(users.size) { index ->
          Attendees().apply {
            vid = users[index]
                .getRemoteId()
          }
        }
    return MessageNano.toByteArray(occurrence)
  }

  /**
   * Fills the scheduleDetail cache. An error code, null data or a parse failure leaves it null,
   * with no message to the user.
   */
  private fun fetchScheduleDetail(scheduleId: String?) {
    CalendarService.getService()
        .fetchEvent(
            scheduleId,
            object : ICommonResultDataCallback {
              override fun onResult(errCode: Int, data: ByteArray?) {
                if (errCode == 0 && data != null) {
                  try {
                    scheduleDetail =
                        ScheduleDetail
                            .parseFrom(data)
                  } catch (e: InvalidProtocolBufferNanoException) {
                    e.printStackTrace()
                  }
                }
              }
            }, true
        )
  }

  /**
   * The tip is made visible only when the param holds at least one conflicting booking, and its
   * text carries the conflict count.
   */
  private fun showConflictInfo() {
    conflict?.let {
      if (conflict!!.bookMeetingInfos != null && conflict!!.bookMeetingInfos!!.isNotEmpty()) {
        val conflicts = conflict!!.bookMeetingInfos!!
        findViewById<ConfigurableTextView>(ViewIds10.book_success_tips)
            .apply {
              visibility = View.VISIBLE
              this.text = WwUtil.getFormattedString(StringRes9.book_conflict_tips, conflict?.bookMeetingInfos?.size)
            }.setOnClickListener {
              // Title is the decoded room name followed by the formatted start-to-end range in
              // parentheses, then a line break and the conflict hint; without booking info the
              // dialog keeps its default title.
              BookMeetingConflictDialog(this, conflicts).apply {
                bookInfo?.let {
                  setTitle(
                      (it.getRoomName().toUtf8String() + "(" + BookMeetingUtils.formatTimeRange(bookInfo!!.getStartTime(), bookInfo!!.getEndTime())).toString() + ")\n" + WwUtil.getString(StringRes9.book_conflict_hint)
                  )
                }
              }.show()
            }
      }
    }
  }

  /**
   * Hides the add button, so participants can be added only once on this screen. Names are joined
   * by commas without spaces, e.g. users A, B and C give "A,B,C".
   */
  private fun showParticipantNames(participants: ArrayList<User>) {
    findViewById<ConfigurableTextView>(ViewIds10.add_participant).setVisibility(View.GONE)
    var participantNames = ""
    for (i in participants.indices) {
      if (i == 0) {
        participantNames += participants[i].getDisplayName()
      } else {
        participantNames += ("," + participants[i].getDisplayName())
      }
    }
    findViewById<ConfigurableTextView>(ViewIds10.book_participant_show).text =
        WwUtil.getFormattedString(StringRes9.book_participant_format, participantNames)
  }

  override fun onTPFEvent(event: ItemHolder?) {
    // Calls the interface's own implementation explicitly, which Kotlin requires when naming a
    // specific supertype.
    super<TpfEventHandler2>.onTPFEvent(event)
  }

  companion object {
    const val TAG = "BookMeetingBookInfo"
    const val BOOK_MEETING_INFO = "book_meeting_INFO"

    /**
     * Builds the intent this screen expects: the booking wrapper under BOOK_MEETING_INFO, plus the
     * booking param when one is given. With a null param, conflict stays null and no conflict tip
     * is shown.
     */
    fun createIntent(
        context: Context,
        info: BookMeetingInfoWrapper,
        bookingParam: MeetingBookingParam?
    ): Intent {
      val intent = Intent(context, BookMeetingBookInfoActivity::class.java)
      intent.putExtra(
          BOOK_MEETING_INFO,
          info
      )
      // putIntent stores the param in this intent so that EasyIntentParam.extractParam can read it
      // back in initData.
      bookingParam?.putIntent(intent)
      return intent
    }
  }
}

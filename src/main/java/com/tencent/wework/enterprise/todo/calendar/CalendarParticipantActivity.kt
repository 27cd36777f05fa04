/*
 * Shows a calendar event's attendee list, lets the user add or remove attendees, and writes the
 * result back when the screen closes. onCreate decodes the attendees and the optional occurrence
 * from the CalAttendeeParams extra, and initListView hands the list to AttendeeAdapter.
 * selectParticipants runs the contact picker and rebuilds `attendances`. On close, finish either
 * returns the vids to the caller in the event-create flow or, when vids changed, picks a scope and
 * calls saveEvent, whose ModifyEventCallback finishes the activity. The companion's static
 * startTime is set before launch and consumed once by initListView.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.LongSparseArray
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SingleSelectItem
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.AttendeeAdapter
import unnamed.AttendeeSourceHelper
import unnamed.AttendeeSorter
import unnamed.AttendeeStatusHelper
import unnamed.ActivityCallback
import unnamed.AttendeesCallback
import unnamed.BaseDialogUtil
import unnamed.CalEventHelper
import unnamed.Colors
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.Drawables
import unnamed.ItemActionListener2
import unnamed.Layouts
import unnamed.Logger
import unnamed.MeetingManager
import unnamed.StringRes
import unnamed.UserManagerProvider
import unnamed.ViewIds
import unnamed.VoipManager

class CalendarParticipantActivity : SuperActivity(), TopBarView.OnButtonClickListener {
	internal val logTag = TAG

	private val adapter = AttendeeAdapter(this)

	/**
	 * Assigned at the start of onCreate; every other method reads it, so none may run before that.
	 */
	private lateinit var mParam: CalAttendeeParams
	val selectedUsers: MutableList<User> = mutableListOf()
	/**
	 * Positive vids present at launch, used by hasVidsChanged as the baseline.
	 */
	private var originVids: MutableSet<Long> = mutableSetOf()

	private var attendances: MutableList<CalendarCgi.Attendees> = mutableListOf()
	/**
	 * Holds the list that initListView handed to the adapter. Later reassignments of `attendances`
	 * leave it alone, so it keeps the launch order and objects for filterAttendances and
	 * mergeWithOrigin.
	 */
	private var originAttendances: MutableList<CalendarCgi.Attendees> = mutableListOf()

	private var attendanceMap = mutableMapOf<Long, CalendarCgi.Attendees>()

	internal var occurrence: WwCalendar.CalOccurrence? = null
		private set
	private var originAttendees: Array<CalendarCgi.Attendees>? = null
	/**
	 * Attendee sources keyed by vid, merged in refreshMap after each pick and read by saveEvent to
	 * build the source list.
	 */
	private var mAttendeeSourceMap = LongSparseArray<CalendarCgi.AttendeeSource>()

	private val comparetor = Comparator<CalendarCgi.Attendees> { o1, o2 ->
		getSortOrder(o1) - getSortOrder(o2)
	}


	/**
	 * 与会人员选择
	 */

	fun selectParticipants() {
		// Only positive vids are looked up as preselected users; entries with vid 0 or below are
		// not sent to the picker.
		val vids = HashSet<Long>()
		for (att in attendances) {
			if (att.vid > 0) {
				vids.add(att.vid)
			}
		}
		UserManagerProvider.getUserManager().getUserByIdWithScene(vids.toLongArray(),
				4, 0, object : IGetUserByIdCallback {
			override fun onResult(errorCode: Int, users: Array<User>?) {
				// 如果获取user失败
				if (users == null) return
				this@CalendarParticipantActivity.selectedUsers.clear()
				this@CalendarParticipantActivity.selectedUsers.addAll(users)
				val maxCount: Int
				val tips: String
				if (mParam.isTencentMeeting) {
					// Tencent meetings and other meeting types cap the picker at one below the
					// manager's limit; plain events use the calendar attendee limit and its own
					// tip text.
					maxCount = MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1
					tips = WwUtil.getFormattedString(StringRes.meeting_member_limit_txt, maxCount)
				} else if (mParam.meetingType != 0) {
					maxCount = VoipManager.getInstance().voipMeetingMaxMembers - 1
					tips = WwUtil.getFormattedString(StringRes.meeting_member_limit_txt, maxCount)
				} else {
					maxCount = CalEventSelUserHelper.getMaxAttendCount()
					tips = WwUtil.getFormattedString(StringRes.calendar_attendee_limit_txt, maxCount)
				}
				CalEventSelUserHelper.launchOtherUserSelectWithParam(this@CalendarParticipantActivity,
						CalEventSelUserHelper.buildChooseParams(-1, selectedUsers, maxCount, tips,
								isMeetingPageType = mParam.isTencentMeeting),
						object : CalendarCreateFragment.OnUsersSelectedListener {
					override fun onSelected(activity: Activity?, items: List<ContactChooseItemData>?): Boolean {
						val mSelEntryList: MutableList<IContactItem> = mutableListOf()

						if (items != null) {
							for (item in items) {
								mSelEntryList.add(item.getContactItem())
							}
						}

						val selectedUserList = ContactNavigator.getInstance()
								.toArray_ContactItem(mSelEntryList,
										ContactItemMapper.ContactItemToUser)

						val selectVids = mutableListOf<Long>()
						val origins = mutableListOf<Long>()

						this@CalendarParticipantActivity.selectedUsers.clear()

						for (user in selectedUserList) {
							if (user != null) {
								selectVids.add(user.remoteId)
								selectedUsers.add(user)
							}
						}

						// Rebuild order: vid<=0 entries are always kept, existing attendees still
						// selected keep their objects, and newly picked users are appended.
						// Example: [A(5), X(0), B(7)] with picks {7, 9} gives [X, B, new(9)].
						val newAttendances = mutableListOf<CalendarCgi.Attendees>()

						for (att in attendances) {
							if (att.vid <= 0) {
								newAttendances.add(att)
								continue
							}

							if (att.vid in selectVids) {
								newAttendances.add(att)
								origins.add(att.vid)
							}
						}

						for (user in selectedUserList) {
							if (user != null && user.remoteId !in origins) {

								newAttendances.add(createAttendee(user, mParam.calId))

							}
						}

						// Reorders the new list so survivors from the launch list come first, in
						// their launch order.
						attendances = filterAttendances(newAttendances)

						refreshMap(mSelEntryList)

						updateTitleText()
						// Re-sorts by status and pushes the list to the adapter; the title has
						// already been updated with the new count.
						refreshAttendees()
						reportOss()
						return false
					}

				})
			}
		})
	}

	/**
	 * Builds a fresh attendee from a picked user. A missing avatar becomes an empty string, and
	 * calId is set only when the event has one.
	 */
	fun createAttendee(user: User, calId: ByteArray?): CalendarCgi.Attendees {
		val attendee = CalendarCgi.Attendees()
		attendee.vid = user.remoteId
		attendee.name = user.name
		attendee.avator = user.headUrl ?: ""
		attendee.corpId = user.corpId
		if (calId != null) {
			attendee.calId = calId
		}
		return attendee
	}


	/**
	 * Scope is passed to modifyEvent unchanged. finish uses 1 or 2 from the scope dialog, the
	 * status picker's value, or the default 1 for non-repeating unlocked events. Launch attendees
	 * that are still chosen keep their original objects.
	 */
	fun saveEvent(scope: Int = 1) {
		val newAttendances = mergeWithOrigin(attendances)

		occurrence?.let {
			val event = it.event
			event.attendees = newAttendances.toTypedArray()

			// Source codes are built in the same vid order as the attendees set on the event.
			val codeAttList = AttendeeSourceHelper.buildSourceList(newAttendances.map { it.vid }.toLongArray(), mAttendeeSourceMap)

			CalEventSelUserHelper.collectAndReportAttendees(codeAttList, it.event, originAttendees, selectedUsers)

			// The whole occurrence is serialized after its attendees were replaced, so the request
			// carries the edited list.
			CalendarService.getService().modifyEvent(MessageNano.toByteArray(occurrence),
					codeAttList, scope, ModifyEventCallback(it, this, newAttendances, scope), mParam.isTencentMeeting)
		}
	}

	internal fun finishSuper() {
		super.finish()
	}

	override fun finish() {
		// In the create flow nothing is saved here; the caller's callback receives an array
		// holding one ArrayList of every attendee vid, including vids of 0 or below.
		if (mParam.fromType == FROM_EVENT_CREATE) {
			val items = ArrayList<Long>()
			for (attendance in attendances) {
				items.add(attendance.vid)
			}

			(mParam.callback?.get() as? ActivityCallback)?.onCallback(this, arrayOf(items))

			super.finish()
			return
		}

		// No save when the vid set is unchanged or there is no occurrence to modify.
		if (!hasVidsChanged() || occurrence == null) {
			super.finish()
			return
		}

		// 组装dialog数据
		val items = mutableListOf<SingleSelectItem>()
		val item0 = SingleSelectItem()
		item0.setmTitle(WwUtil.getString(StringRes.Calendar_CELL_EDIT_SCOPE_DIALOG_ONLY_THIS_MEETING))
		items.add(item0)
		val item1 = SingleSelectItem()
		item1.setmTitle(WwUtil.getString(StringRes.Calendar_CELL_EDIT_SCOPE_DIALOG_BELONGED_REPEAT_MEETING))
		items.add(item1)

		// Locked events try the attendee-status picker first; if it is shown, its chosen value
		// becomes the save scope and the scope dialog is skipped.
		val showStatusChoice = CalEventHelper.isLocked(occurrence?.event)

		if (showStatusChoice || mParam.isRepeatEvent) {
			if (showStatusChoice && AttendeeStatusHelper.showStatusPicker(this, occurrence?.event, true,
							StringRes.meeting_detail_calendar_alert_choice_title,
							StringRes.meeting_detail_calendar_alert_choice_only_attendees,
							StringRes.meeting_detail_calendar_alert_choice_all_attendees,
							object : ItemActionListener2 {
								override fun onItemAction(item: Int, value: Int) {
									saveEvent(value)
								}

							})) {
				return
			}

			BaseDialogUtil.showSingleChoiceDialog(this, WwUtil.getString(StringRes.Calendar_Cell_Edit_Scope_Dialog_Title), items, 0,
					WwUtil.getString(StringRes.global_done), WwUtil.getString(StringRes.cancle), object : DialogInterface.OnClickListener {
				override fun onClick(dialog: DialogInterface, which: Int) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						val selectType: Int
						// Type 0 saves with scope 1 after copying the occurrence's start and end
						// times, or 0 when absent, into the event's idxinfo; any other type saves
						// with scope 2.
						if (BaseDialogUtil.getCustomDialogType() == 0) {
							selectType = 1
							occurrence?.event?.idxinfo?.starttime = occurrence?.starttime ?: 0L
							occurrence?.event?.idxinfo?.endtime = occurrence?.endtime ?: 0L
						} else {
							selectType = 2
						}

						saveEvent(selectType)
					} else if (which == DialogInterface.BUTTON_NEGATIVE) {

						dialog.dismiss()

					}
				}
			}, ItemClickListener, null, true)
		} else {
			// Non-repeating, unlocked events save directly with the default scope.
			saveEvent()
		}
	}


	/**
	 * Drops every vid found in both the current set and originVids from both sets; any vid left on
	 * either side counts as a change. Example: originVids {5,7} and current {7,9} leave {5} and
	 * {9}, giving true. Entries with vid 0 or below are ignored.
	 */
	fun hasVidsChanged(): Boolean {
		val newAttendances: MutableSet<Long> = mutableSetOf()

		for (att in attendances) {
			if (att.vid > 0) {
				newAttendances.add(att.vid)
			}
		}

		val it = newAttendances.iterator()
		while(it.hasNext()){
			val item = it.next()
			if (originVids.contains(item)){
				it.remove()
				originVids.remove(item)
			}
		}

		val changed = !(originVids.isEmpty() && newAttendances.isEmpty())
		Logger.i(logTag, "hasVidsChanged: ", changed)
		return changed

	}

	override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
		when (buttonID) {
			// Button 1 goes through finish, so leaving may save changes or return vids; button 8
			// toggles the adapter's edit mode and relabels itself.
			1 -> finish()
			8 -> {
				adapter.editMode = !adapter.editMode
				updateSelectButton()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The extra must be present; a missing parameter throws here.
		mParam = intent.getParcelableExtra(KEY_PARAM)!!

		for (att in mParam.attendances) {
			val data = CalendarCgi.Attendees.parseFrom(att)
			attendances.add(data)
			// Only positive vids enter the baseline; other entries appear in the list but never
			// count as a change.
			if (data.vid > 0) {
				attendanceMap.put(data.vid, data)
				originVids.add(data.vid)
			}
		}

		mParam.occurByteArray?.run {
			occurrence = WwCalendar.CalOccurrence.parseFrom(this).apply {
				// The event's attendee array is kept before refreshAttendeeStatus runs, and
				// saveEvent reports against it.
				originAttendees = this.event?.attendees
				AttendeeStatusHelper.refreshAttendeeStatus(this)
			}
		}

		setContentView(Layouts.contentview_attendances)

		initTopBarView()
		initListView()

	}

	fun initTopBarView() {
		if (mParam.isFromEventList) {
			val topItemsBG = WwUtil.getThemeColor(this, Colors.todo_detail_top_bg_color)
			adjustSystemStatusBar(null, topItemsBG, true)
			findViewById<TopBarView>(ViewIds.top_bar).run {
				setButton(1, if (WwUtil.isDarkMode())
					Drawables.vector_todo_back_filled else Drawables.vector_todo_back, 0)
				if (mParam.couldModify) {
					setButton(8, WwUtil.getTintedDrawable(Drawables.vector_todo_check,
							WwUtil.getColor(Colors.todo_blue)), null, null, -1)
				}
				setBackgroundColor(topItemsBG)
				setTitleColor(WwUtil.getColor(Colors.todo_blue))
				setLeftButtonBackground(Drawables.v_common_button_prm_bg)
				setRightButtonBackground(Drawables.v_common_button_prm_bg)
			}
			findViewById<View>(ViewIds.cal_top_bar_status).setVisibility(View.VISIBLE)
		} else {
			adjustSystemStatusBar(null, WwUtil.getColor(Colors.todo_contentview_bg_color), null)
			findViewById<TopBarView>(ViewIds.top_bar).run {
				setButton(1, Drawables.vector_todo_back_filled, 0)
				if (mParam.couldModify) {
					setButton(8, WwUtil.getTintedDrawable(Drawables.vector_todo_check,
							WwUtil.getColor(Colors.common_prm_color)), null, null, -1)
				}
				setTitleColor(WwUtil.getResources().getColor(Colors.C6))
				setLeftButtonBackground(Drawables.v_common_button_default_bg)
				setRightButtonBackground(Drawables.v_common_button_default_bg)
			}
			findViewById<View>(ViewIds.cal_top_bar_status).setVisibility(View.GONE)
		}
		updateTitleText()
		findViewById<TopBarView>(ViewIds.top_bar).setOnButtonClickedListener(this)
	}

	fun updateTitleText() {
		findViewById<TopBarView>(ViewIds.top_bar).run {
			// Title count includes every entry in `attendances`, even those with vid 0 or below.
			setButton(2, 0,
					String.format(WwUtil.getString(StringRes.calendar_participant), attendances.size))
		}
	}


	fun updateSelectButton() {
		if (mParam.couldModify) {
			// Button 8 reads done in edit mode and edit otherwise, and changes only when
			// modification is allowed.
			findViewById<TopBarView>(ViewIds.top_bar).run {
				setButton(8, 0, WwUtil.getString(if (adapter.editMode)
					StringRes.global_done else StringRes.edit))
			}
		}
	}

	fun initListView() {

		findViewById<SuperListView>(ViewIds.paticipantList).run {
			setDivider(null)
			this@CalendarParticipantActivity.adapter.deletable = mParam.couldModify
			setAdapter(this@CalendarParticipantActivity.adapter)
		}

		adapter.setSelectAllEnabled(mParam.isRepeatEvent)

		adapter.setCheckable(mParam.isFirstDay)

		attendances.also {
			// Snapshots the launch list; it must run before any reassignment of `attendances`.
			originAttendances = it
			adapter.setAttendees(it)
		}

		// Highlights the entry matching the static startTime. It is then cleared so a later launch
		// without setStartTime does not reuse it.
		adapter.setSelectedId(startTime)

		// 置空，只生效一次
		startTime = 0

		adapter.notifyDataSetChanged()

		adapter.onDeleteListener = (View.OnClickListener {
			updateTitleText()
		})

		adapter.onAddListener = (View.OnClickListener {
			selectParticipants()
		})

		adapter.setOccurrence(occurrence)

		updateSelectButton()

		// 重新指定状态排列一次
		refreshAttendees()

	}

	/**
	 * Keeps result entries whose vid appears in the launch list, using the launch objects in
	 * launch order, then appends the rest in result order. Example: launch [A,B,C] and results
	 * [C,D,A] give [A,C,D].
	 */
	fun filterAttendances(results: List<CalendarCgi.Attendees>): MutableList<CalendarCgi.Attendees> {
		val resultVidsAll: MutableSet<Long> = HashSet()
		val items: MutableList<CalendarCgi.Attendees> = mutableListOf()
		val resultVids: MutableSet<Long> = HashSet()

		for (r in results) resultVidsAll.add(r.vid)

		for (a in originAttendances) {
			if (a.vid in resultVidsAll) {
				items.add(a)
				resultVids.add(a.vid)
			}
		}

		for (r in results) {
			if (r.vid !in resultVids) items.add(r)
		}

		return items
	}

	/**
	 * The current account sorts as 0; others use the value mapped from their attendance status.
	 */
	fun getSortOrder(attendees: CalendarCgi.Attendees): Int {
		// 自己排在最前
		if (attendees.vid == AccountProvider.get().vid) {
			return 0
		}
		return AttendeeSorter.mapAttendanceStatus(AttendeeStatusHelper.getAttendeeStatus(attendees))
	}

	fun mergeWithOrigin(results: List<CalendarCgi.Attendees>): List<CalendarCgi.Attendees> {

		val resultVidsAll: MutableSet<Long> = HashSet()
		val resultVids: MutableSet<Long> = HashSet()
		val items: MutableList<CalendarCgi.Attendees> = mutableListOf()

		for (r in results) resultVidsAll.add(r.vid)

		for (a in originAttendances) {
			if (a.vid in resultVidsAll) {
				items.add(a)
				resultVids.add(a.vid)
			}
		}

		for (r in results) {
			if (r.vid !in resultVids) items.add(r)
		}

		return items
	}

	fun refreshAttendees() {
		// The sorter reports back through the callback, which swaps in a new list and refreshes
		// the adapter.
		AttendeeSorter.sortAttendeesByStatus(occurrence, attendances.toTypedArray(), object : AttendeesCallback {
			override fun onAttendeesChanged(attendees: Array<CalendarCgi.Attendees>) {
				attendances = ArrayList()
				attendances.addAll(attendees)
				adapter.setAttendees(this@CalendarParticipantActivity.attendances)
				adapter.notifyDataSetChanged()
			}
		})
	}


	fun refreshMap(items: List<IContactItem>) {
		Logger.i(logTag, "refreshMap: ", items.size)
		// Sources are merged only when there is an occurrence; otherwise the map is left
		// unchanged.
		occurrence?.also {
			val scheduleId = it.event?.scheduleId
			mAttendeeSourceMap = AttendeeSourceHelper.INSTANCE.mergeAttendeeSources(scheduleId, items.toTypedArray(), mAttendeeSourceMap)
		}
	}

	fun reportOss() {
		try {
			// Returns early when there is no event. Any exception from the flag check or the
			// report is logged, not thrown.
			with(occurrence?.event ?: return) {
				if (WwUtil.hasFlag(flag, 262144)) {
					SS.report(79503251, "cal_add_member", 1)
				}
			}
		} catch (e: Exception) {
			Logger.error(logTag, "doReportOss", e)
		}
	}

	companion object {
		const val KEY_PARAM = "key_param"
		private const val TAG = "CalendarParticipantActivity"

		private const val FROM_EVENT_CREATE = 1
		private const val FROM_EVENT_DETAIL = 0

		/**
		 * Static and shared across instances: set by setStartTime before launch and reset to 0 in
		 * initListView.
		 */
		private var startTime = 0L

		fun getFromEventDetail() = FROM_EVENT_DETAIL

		fun setStartTime(startTime: Long) {
			Companion.startTime = startTime
		}

		/**
		 * Serializes each attendee to bytes and always marks the launch as from event detail.
		 * meetingType falls back to 0 when any link to the meeting parameters is null.
		 */
		fun buildIntent(c: Context, ats: Array<CalendarCgi.Attendees>, couldModify: Boolean,
		                isFromEventList: Boolean, isFirstDay: Boolean, isRepeatEvent: Boolean,
		                occurrence: WwCalendar.CalOccurrence?): Intent {
			return Intent().apply {
				val attArray = ArrayList<ByteArray>()
				for (att in ats) attArray.add(MessageNano.toByteArray(att))
				val meetingType = occurrence?.event?.sourceInfo?.meetingParam?.meetingType
						?: 0
				putExtra(KEY_PARAM, CalAttendeeParams(attArray, couldModify = couldModify, isFromEventList = isFromEventList,
						isFirstDay = isFirstDay, isRepeatEvent = isRepeatEvent, meetingType = meetingType,
						isTencentMeeting = CalEventHelper.isTencentMeetingEvent(occurrence?.event),
						calId = occurrence?.event?.sourceId, fromType = FROM_EVENT_DETAIL,
						occurByteArray = occurrence?.let { MessageNano.toByteArray(it) }))

				this.setClass(c, CalendarParticipantActivity::class.java)
			}
		}
	}
}

/*
 * Builds a chat from a calendar occurrence's attendees. loadAttendeeUsers gathers the attendee and
 * creator ids, and AttendeeCheckCallback keeps only legal attendees, asking for confirmation when
 * the chat is large or spans corporations. loadUsersByVids then loads those users for
 * UserResultCallback, which checks chat permission. A permission message goes through
 * showConfirmDialog and ConfirmClickListener; otherwise openGroupChat starts the message list.
 * Once the conversation exists, ConversationCreatedCallback links a group chat back to the event
 * by writing its id into the event's source info and saving the event.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import com.google.common.primitives.Longs
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi.Attendees
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleSourceInfo
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrence
import com.tencent.weworklocal.foundation.callback.ICheckChatPermissionCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.User
import conv_proto.ConvProto.RoomExtInfo

class CalendarGroupUtil {
    companion object {
        private val tag = "CalendarGroupUtil"

        /**
         * Opens the message list for these users, titled with the event subject and tagged with
         * its schedule id. The created conversation is handed to ConversationCreatedCallback,
         * which links it back to the occurrence.
         */
        private fun openGroupChat(
            activity: Activity,
            users: Array<out User>,
            occurrence: CalOccurrence
        ) {
            val createInfo = RoomExtInfo().apply {
                type = 1
            }
            MessageManager.getInstance().startActivityByUserWithCalendarOrMeeting_MessageListActivity(
                activity,
                users,
                occurrence.event.subject.toUtf8StringAlt(),
                occurrence.event.scheduleId.toUtf8StringAlt(),
                null,
                false,
                ConversationCreatedCallback(users, occurrence),
                1
            )
        }

        /**
         * Fetches the users for these ids and passes them to UserResultCallback, which checks chat
         * permission before any chat is opened.
         */
        fun loadUsersByVids(
            activity: Activity,
            occurrence: CalOccurrence,
            vids: LongArray
        ) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                vids,
                4,
                0,
                UserResultCallback(activity, occurrence)
            )
        }

        fun loadAttendeeUsers(
            activity: Activity,
            occurrence: CalOccurrence,
            isGroup: Boolean
        ) {
            // An event without attendees opens no chat at all, not even one with only the creator.
            if (WwUtil.isEmptyArray(occurrence.event.attendees)) {
                return
            }
            // The insertion-ordered set drops repeated ids, and ids of zero or below are skipped.
            // The creator is always added, so attendee ids 7, 7, 0 with creator 9 yield [7, 9].
            val hashSet = LinkedHashSet<Long>()
            for (att in occurrence.event.attendees) {
                if (att.vid > 0) {
                    hashSet.add(att.vid)
                }
            }
            hashSet.add(occurrence.event.getCreateVid())
            // The same set instance is handed to AttendeeCheckCallback, which clears it and
            // refills it with the ids that pass the legality check.
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                Longs.toArray(hashSet),
                4,
                0,
                AttendeeCheckCallback(
                    hashSet,
                    occurrence.event.attendees,
                    activity,
                    occurrence,
                    isGroup
                )
            )
        }

        /**
         * flag decides whether confirming the message continues to the chat (true) or only closes
         * the dialog (false).
         */
        private fun showConfirmDialog(
            activity: Activity,
            errorText: String,
            users: Array<out User>,
            flag: Boolean,
            occurrence: CalOccurrence
        ) {
            BaseDialogUtil.showMessageDialog(
                activity,
                null,
                errorText,
                WwUtil.getString(StringRes9.confirm),
                null,
                ConfirmClickListener(flag, activity, users, occurrence)
            )
        }
    }

    /**
     * Receives the outcome of opening the chat; only chats with more than two users are bound to
     * the event.
     */
    class ConversationCreatedCallback(private val users: Array<out User>, private val occurrence: CalOccurrence) : SendResultCallback() {
        override fun onError(i: Int, errMsg: String) {
            Logger3.log(tag, "onClick", "onResult", i)
        }

        override fun onResult(i: Int, convId: Long, errMsg: String?) {
            super.onResult(i, convId, errMsg)
            // Two or fewer users are left unlinked from the event.
            if (users.size > 2) {
                // When no conversation item exists for the new id, there is nothing to link, so
                // the event is left unchanged.
                val item = ConversationManager2.getInstance().getConversationItem(convId)
                    ?: return
                if (occurrence.event.sourceInfo == null) {
                    occurrence.event.sourceInfo = ScheduleSourceInfo()
                }
                // The occurrence object itself is changed before it is serialized, so the caller's
                // occurrence also carries the conversation id.
                occurrence.event.sourceInfo.convId = item.remoteId
                CalendarService.getService().updateEvent(
                    MessageNano.toByteArray(occurrence),
                    2,
                    object : ICommonResultDataCallback {
                        override fun onResult(i: Int, data: ByteArray) {
                            // An empty reply leaves the occurrence as edited locally and publishes
                            // nothing; a parse failure is only printed.
                            if (!WwUtil.isEmptyBytes(data)) {
                                try {
                                    // Replaces the event with the saved copy from the service,
                                    // then broadcasts the whole occurrence so listeners on the
                                    // calendar topic can refresh.
                                    occurrence.event = ScheduleDetail.parseFrom(data)
                                    WwUtil.getEventCenter().publish(
                                        "event_topic_calendar_event",
                                        100,
                                        0,
                                        CalendarCreateFragment.EventArgs.TAG,
                                        MessageNano.toByteArray(occurrence)
                                    )
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * userSet is the set built in loadAttendeeUsers; this callback rewrites it to hold only legal
     * users' remote ids.
     */
    class AttendeeCheckCallback(
        private val userSet: MutableSet<Long>,
        private val attendees: Array<out Attendees?>,
        private val activity: Activity,
        private val occurrence: CalOccurrence,
        private val isGroup: Boolean
    ) : IGetUserByIdCallback {
        override fun onResult(i: Int, users: Array<out User>?) {
            // The set is cleared first so ids whose users were not returned or are not legal drop
            // out; a null result leaves it empty.
            userSet.clear()
            users?.forEach { user ->
                if (CalendarAttendeeChecker.isLegalAttendee(user)) {
                    userSet.add(user.remoteId)
                }
            }
            // Example: an event listing three attendees where only the creator passes the check
            // leaves one id, so a toast reports too few members and nothing opens.
            if (attendees.size > 1 && userSet.size <= 1) {
                ToastUtil2.show(WwUtil.getString(StringRes9.calendarGroupTooFewMembers), 0)
                return
            }
            // Only chats of three or more legal users need confirmation; one or two go straight to
            // loading.
            if (userSet.size > 2) {
                var corpIdChange = false
                // Any non-null attendee whose corp id differs from the current account's shows the
                // cross-corporation warning instead of the member count dialog.
                corpEach@ for (att in attendees) {
                    if (att != null && att.corpId != AccountProvider.get().corpId) {
                        corpIdChange = true
                        break@corpEach
                    }
                }
                if (corpIdChange) {
                    BaseDialogUtil.showMessageDialog(
                        activity,
                        "",
                        WwUtil.getString(StringRes9.calendarGroupCrossCorpTip),
                        WwUtil.getString(StringRes9.confirm),
                        WwUtil.getString(StringRes9.cancel),
                        DialogInterface.OnClickListener { _, which ->
                            if (which == -1) {
                                loadUsersByVids(
                                    activity,
                                    occurrence,
                                    Longs.toArray(userSet)
                                )
                            }
                        })
                    return
                }
                // userSet holds more than two ids here, which can only come from a non-null users
                // array, so the assertion holds. Example: five users returned with four legal
                // gives a title of 4 plus the filtered-members note.
                val message = if (userSet.size < users!!.size) WwUtil.getString(StringRes9.calendarGroupMembersFilteredTip) else null
                BaseDialogUtil.showMessageDialog(
                    activity,
                    WwUtil.getFormattedString(if (isGroup) StringRes9.calendarGroupMemberCountTitle else StringRes9.calendarChatMemberCountTitle, userSet.size),
                    message,
                    WwUtil.getString(StringRes9.confirm),
                    WwUtil.getString(StringRes9.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        if (which == -1) {
                            loadUsersByVids(
                                activity,
                                occurrence,
                                Longs.toArray(userSet)
                            )
                        }
                        dialog.dismiss()
                    })
            } else {
                loadUsersByVids(activity, occurrence, Longs.toArray(userSet))
            }
        }
    }

    /**
     * Confirm handler for showConfirmDialog: the chat opens only when the button is positive and
     * the permission check allowed continuing.
     */
    class ConfirmClickListener(private val flag: Boolean, private val activity: Activity, private val users: Array<out User>, private val occurrence: CalOccurrence) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            // -1 is the positive button
            if (which == -1 && flag) {
                openGroupChat(activity, users, occurrence)
            }
        }
    }

    /**
     * Copies the loaded users into a list; an empty or null result stops the flow here.
     */
    class UserResultCallback(private val activity: Activity, private val occurrence: CalOccurrence) : IGetUserByIdCallback {
        override fun onResult(i: Int, users: Array<out User>?) {
            ArrayList<User>().also { userList ->
                if (!WwUtil.isEmptyArray(users)) {
                    users?.forEach {
                        userList.add(it)
                    }
                }
            }.let { userList ->
                if (userList.size > 0) {
                    ConversationService.getService().checkChatPermission(userList, 0, object : ICheckChatPermissionCallback {
                        override fun onResult(i: Int, errorText: String?, users: Array<out User>?) {
                            Logger3.log(tag, "checkChatPermission()", i, errorText, users?.size ?: "null")
                            // Status 0 with no message opens the chat directly. Status 0 with a
                            // message lets the user confirm and continue. Any other status shows
                            // the message with a confirm that only closes.
                            if (i == 0) {
                                if (StringUtils3.isBlankString(errorText)) {
                                    openGroupChat(activity, users!!, occurrence)
                                } else {
                                    showConfirmDialog(activity, errorText!!, users!!, true, occurrence)
                                }
                            } else {
                                showConfirmDialog(activity, errorText!!, users!!, false, occurrence)
                            }
                        }
                    })
                }
            }
        }
    }
}

/*
 * Shows a calendar event's attendees in a list, with an optional "add" row at position 0 whenever
 * hasAddRow() is true, so bindView shifts each adapter position down by one before reading
 * attendees. Each row is a PaticipantItemView. Attendees without a vid are drawn at once from
 * their own name and email. The rest are filled asynchronously: user lookup, then that user's
 * departments, then a suffix, ending in bindParticipant. Each view is tagged with the attendee it
 * shows, and late callbacks drop their result when the view has since been rebound. editMode and
 * deletable together decide whether rows show a delete control or a status text.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.enterprise.todo.calendar.views.PaticipantItemView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

class AttendeeAdapter(context: Context) : SubItemClickAdapter(context) {
    private val logTag = "PaticipantAdapter"
    /**
     * Held by reference, not copied, so a delete in bindView removes the entry from the caller's
     * list too.
     */
    private var attendees: MutableList<CalendarCgi.Attendees>? = null
    /**
     * Rebinds the whole list on every change, because editMode decides both the add row and which
     * of delete/status text each row shows.
     */
    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var occurrence: WwCalendar.CalOccurrence? = null
    var onDeleteListener: View.OnClickListener? = null
    var onAddListener: View.OnClickListener? = null
    /**
     * Compared in newView and returned for the add row; ordinary rows use itemViewType (1).
     */
    var addViewType = 0
    var deletable = false
    private val itemViewType = 1

    fun setAttendees(attendees: MutableList<CalendarCgi.Attendees>?) {
        this.attendees = attendees
    }

    override fun getItem(position: Int): CalendarCgi.Attendees? {
        // Returns null for a negative, out-of-range or empty-list position instead of throwing;
        // bindView relies on this for the -1 it computes for the add row.
        return if (position >= 0 && !WwUtil.isCollectionEmpty(attendees) && position < attendees!!.size) {
            attendees!![position]
        } else null
    }

    /**
     * 开启能添加或者删除并且不为编辑模式 有添加或者删除行
     */
    fun hasAddRow(): Boolean {
        // When true, getCount adds one row and position 0 becomes the add row.
        return !editMode && deletable
    }

    fun setSelectedId(id: Long) {}
    fun setSelectAllEnabled(enabled: Boolean) {}
    fun setCheckable(enabled: Boolean) {}
    override fun bindView(convertView: View?, position: Int, type: Int) {
        // Example: with the add row shown, adapter position 3 reads attendees[2]; position 0 maps
        // to -1, getItem gives null and nothing is bound.
        val pos = if (hasAddRow()) position - 1 else position
        if (convertView is PaticipantItemView && getItem(pos) != null) {
            val attendee = getItem(pos)
            // The delete control appears only when both flags are set; in that case hasAddRow() is
            // false, so no add row is shown alongside it.
            if (deletable && editMode) {
                val tvDel =
                    convertView.findViewById<ConfigurableTextView>(R.id.delTxt)
                tvDel.visibility = View.VISIBLE
                val tvRemove =
                    convertView.findViewById<EmojiconTextView>(R.id.stateTxt)
                tvRemove.visibility = View.GONE
            } else {
                val tvDel =
                    convertView.findViewById<ConfigurableTextView>(R.id.delTxt)
                tvDel.visibility = View.GONE
                val tvRemove =
                    convertView.findViewById<EmojiconTextView>(R.id.stateTxt)
                tvRemove.visibility = View.VISIBLE
            }
            convertView.setScheduleId(this.occurrence?.event?.scheduleId)
            // Marks which attendee this (possibly recycled) view currently shows; the async
            // callbacks below compare against it by identity.
            convertView.setTag(R.id.delTxt, attendee)
            val ivDelete = convertView.findViewById<ConfigurableTextView>(R.id.delTxt)
            // The click removes this row's captured attendee from the shared list, refreshes the
            // adapter, then forwards the click to onDeleteListener.
            ivDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Logger3.log(logTag, "bindView: delete", attendee)
                    if (attendees != null) {
                        attendees!!.remove(attendee)
                    }
                    notifyDataSetChanged()
                    if (onDeleteListener != null) {
                        onDeleteListener!!.onClick(v)
                    }
                }
            })

            // 没有vid, 只有name和email
            if (attendee!!.vid <= 0) {
                val name: String
                // Both present gives the formatted name-with-email string, then name alone, then
                // the UTF-8 email alone, else an empty name.
                name = if (!attendee.name.isNullOrEmpty() && !WwUtil.isBytesEmpty(attendee.email)) {
                    WwUtil.getString(
                        StringRes9.name_with_email,
                        attendee.name,
                        attendee.email.toUtf8String()
                    )
                } else if (!attendee.name.isNullOrEmpty()) {
                    attendee.name
                } else if (!WwUtil.isBytesEmpty(attendee.email)) {
                    attendee.email.toUtf8String()
                } else {
                    ""
                }
                // Binds with no avatar, no user, vid 0 and an empty department text.
                convertView.setData(
                    null,
                    name,
                    null,
                    "",
                    null,
                    0L,
                    AttendeeStatusHelper.getAttendeeStatus(attendee),
                    occurrence,
                    true
                )
                return
            }
            // On an error code or a null user only a log entry is written, and this row is not
            // rebound by the lookup.
            UserManagerProvider.getUserManager()
                .getUserByIdWithScene(
                    attendee.vid,
                    999,
                    0L,
                    IGetUserCallback { errorCode, user ->
                        if (errorCode != 0 || user == null) {
                            Logger3.logCode(logTag, "getUserByIdWithScene error", errorCode)
                            return@IGetUserCallback
                        }
                        // The departments call's resultCode is not checked here; bindParticipant
                        // uses it to decide whether to show a department text.
                        DepartmentService.getDepartmentService()
                            .GetUserDepartments(user
                            ) { resultCode, departments ->
                                Logger3.logCode(
                                    logTag,
                                    "GetUserDepartments",
                                    resultCode
                                )
                                // Drops the result when the view has been recycled for another
                                // attendee since the lookup started.
                                if (convertView.getTag(R.id.delTxt) !== attendee)
                                    return@GetUserDepartments
                                // The returned suffix is bound right away below. The callback
                                // binds again with its symbol, but only when that symbol is
                                // non-null and the view still shows this attendee.
                                val existSuffix = MeetingManager.get().getSuffixOfUser(
                                    user,
                                    object : StringCallback {
                                        override fun onSuffixResult(symbol: String?) {
                                            if (symbol == null || convertView.getTag(R.id.delTxt) !== attendee)
                                                return
                                            bindParticipant(
                                                getItem(pos),
                                                resultCode,
                                                user,
                                                departments,
                                                convertView,
                                                symbol,
                                                pos
                                            )
                                        }
                                    })
                                bindParticipant(
                                    getItem(pos),
                                    resultCode,
                                    user,
                                    departments,
                                    convertView,
                                    existSuffix,
                                    pos
                                )
                            }
                    })
        }
    }

    /**
     * Fills an item view from a resolved user, falling back to the attendee's own name, corpId and
     * avatar when the user's display name is empty.
     */
    fun bindParticipant(
        attendee: CalendarCgi.Attendees?,
        resultCode: Int,
        user: User,
        departments: Array<Department>?,
        convertView: PaticipantItemView,
        existSuffix: String,
        pos: Int
    ) {
        if (attendee == null) return
        val vid = user.remoteId
        var name: String? = user.displayName
        val url: String?
        val symbol: String?
        val corpId: Long
        // In the fallback, the symbol is the attendee's name itself; otherwise it is the suffix
        // passed in.
        if (name.isNullOrEmpty()) {
            name = attendee.name
            corpId = attendee.corpId
            url = attendee.avator
            symbol = name
        } else {
            url = user.headUrl
            corpId = user.corpId
            symbol = existSuffix
        }
        // The department text is the display name of the department whose remoteId matches the
        // user's main-department partyid. It stays "" when none matches, when the call failed, or
        // when no departments came back.
        if (resultCode == 0 && !WwUtil.isArrayEmpty(departments)) {
            val searchPartyId: Long? = MainDepartmentService.get()
                .getUserMainDepartInfo(user)?.partyid
            var departmentText = ""
            if (departments != null) {
                for (department in departments) {
                    if (searchPartyId != null && searchPartyId == department.remoteId) {
                        departmentText = IContact.get().getDepartmentDisplayName(department)
                        break
                    }
                }
            }
            // A positive partyid lets a non-empty getDepartmentText result replace the text found
            // above.
            if ((searchPartyId ?: 0L) > 0L) {
                val tag = getDepartmentText(user, searchPartyId!!)
                if (tag != null && tag.isNotEmpty()) {
                    departmentText = tag.toString()
                }
            }
            convertView.setData(
                url,
                name,
                symbol,
                departmentText,
                user,
                vid,
                AttendeeStatusHelper.getAttendeeStatus(attendee),
                occurrence
            )
        } else {
            convertView.setData(
                url,
                name,
                symbol,
                "",
                user,
                vid,
                AttendeeStatusHelper.getAttendeeStatus(attendee),
                occurrence
            )
        }
    }

    fun getDepartmentText(user: User, partyid: Long): CharSequence? {
        UserInfo.getUserInfo2(user, null)
        return ""
    }

    override fun getCount(): Int {
        // Example: 3 attendees with the add row shown gives 4; a null or empty list with no add
        // row gives 0.
        var count = if (WwUtil.isCollectionEmpty(attendees)) 0 else attendees!!.size
        if (hasAddRow()) {
            count++
        }
        return count
    }

    override fun getItemId(position: Int): Long {
        // Uses the attendee's vid as the id; positions outside the list give -1.
        return if (position >= 0 && !WwUtil.isCollectionEmpty(attendees) && position < attendees!!.size) {
            attendees!![position].vid
        } else -1L
    }

    override fun newView(position: Int, parent: ViewGroup?, viewType: Int): View {
        val convertView: View
        // The add row is inflated at a fixed 60dp height and forwards its clicks to onAddListener;
        // every other type gets a fresh PaticipantItemView.
        if (viewType == addViewType) {
            convertView = View.inflate(parent?.context, R.layout.participant_add_item, null)
            val itemViewHeight = WwUtil.dip2px(60.0f)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemViewHeight
            )
            convertView.layoutParams = lp
            convertView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onAddListener != null) {
                        onAddListener!!.onClick(v)
                    }
                }
            })
        } else {
            convertView = PaticipantItemView(parent?.context ?: context)
        }
        return convertView
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the add row, and only while hasAddRow() holds.
        return if (hasAddRow() && position == 0) {
            addViewType
        } else itemViewType
    }

    override fun getViewTypeCount(): Int {
        // Follows hasAddRow(), so toggling editMode or deletable changes the view type count as
        // well.
        return if (hasAddRow()) 2 else 1
    }

    /**
     * Read only while binding (schedule id and setData), so a new value shows after the next
     * rebind.
     */
    fun setOccurrence(occurrence: WwCalendar.CalOccurrence?) {
        this.occurrence = occurrence
    }
}

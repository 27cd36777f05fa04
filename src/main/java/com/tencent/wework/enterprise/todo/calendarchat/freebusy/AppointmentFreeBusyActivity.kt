/*
 * Shows a free/busy timeline for a group of members so the user can pick a time range, step
 * between days and narrow the members shown, then hands the range back through a callback object
 * carried in the launching intent. initData reads the intent extras and calls loadMembers, which
 * fills the full member list and the initial selection. initView wires the title icons, the OK
 * button and FreeBusyLayout to those fields. selectMembers opens the contact picker, and its
 * result updates the member icon and reloads the layout through updateFreeBusyLayout. Times are
 * kept in seconds and multiplied by 1000 wherever CalendarTimeUtil needs milliseconds.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.common.primitives.Longs
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountHolder
import unnamed.ActivityCallback
import unnamed.AbstractFreeBusyCallback
import unnamed.CalendarConfig3
import unnamed.CalendarTimeUtil
import unnamed.CallbackSerializer
import unnamed.ContactItemFactory
import unnamed.ContactItemMapper
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.ContactService2
import unnamed.ConversationManager
import unnamed.EnterpriseProvider
import unnamed.FreeBusyLocationUtil
import unnamed.IConversationItem
import unnamed.Logger5
import unnamed.R
import unnamed.ResColors
import unnamed.StringResources
import unnamed.TabIconRes
import unnamed.TimeRangeListener
import unnamed.ToDoSelectUserHelper2

class AppointmentFreeBusyActivity constructor(): AppointmentFreeBusyBaseActivity() {
    private val tag: String = "AppointmentFreeBusyActivity"
    /**
     * Start of the chosen range in seconds. It defaults to now divided by 1000 and is replaced by
     * the layout's selection when OK is pressed.
     */
    private var chosedStartTime: Long = 0

    /**
     * End of the chosen range in seconds. When the extra is absent it is the start plus the
     * calendar settings duration.
     */
    private var chosedEndTime: Long = 0

    /**
     * Conversation whose members are loaded when vids is empty. It is -1 when the extra is
     * missing.
     */
    private var conversationId: Long = 0

    /*选择的用户*/
    private val selectUserHelper: ToDoSelectUserHelper2 = EnterpriseProvider.get().initToDoSelectUserHelper()
    /**
     * Filled in loadMembers with the remote id of each loaded contact.
     */
    private val selectedMemberIdList: ArrayList<Long> = ArrayList<Long>()

    /*初始化选中的用户*/
    private var selectedContactItems: Array<IContactItem> = emptyArray<IContactItem>()
    /**
     * Every loaded member, sorted by name first letter. In calendar-create mode it is also the
     * pool the picker offers.
     */
    private var initContactItems: Array<IContactItem> = emptyArray<IContactItem>()

    /**
     * When positive, its day is the earliest day the previous-day icon can reach. Otherwise the
     * earliest is today. It is -1 when absent.
     */
    private var editStartTime: Long = 0

    /**
     * Treated as a count of days since the epoch: getSelectedDayText multiplies it by 86,400,000
     * ms.
     */
    private var selectedDayPos: Int = 0//当前选中的第几天的下标

    /**
     * Day index of the initial start time. The initial range passed to the layout is anchored on
     * this day.
     */
    private var currentDayPos = 0//不能变

    /**
     * Chooses the picker's data source and the flag passed to FreeBusyLayout.setParams.
     */
    private var fromType: Int = FROM_APPOINTMENT

    private var isWholeDay: Boolean = false

    private var scheduleId: String? = null

    private var isBusy: Boolean = false

    /**
     * When non-empty, these ids plus the signed-in account's vid replace the conversation members.
     */
    private var vids: LongArray? = null

    /**
     * Restored from the intent in initData. If it is null, OK still closes the screen but no range
     * is delivered.
     */
    private var freeBusyCallback: ActivityCallback? = null

    /**
     * The transition is applied after finishing, using the same animation pair as onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.transition_enter, R.anim.transition_exit)
    }

    /**
     * End time is read after start time because its default is derived from the start. loadMembers
     * runs last because getUserRemoteIds needs conversationId and vids. Example: start
     * 1,700,000,000 with a duration of 3600 gives a default end of 1,700,003,600.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        freeBusyCallback = PendingMethod.getCallback(getIntent(), EXTRA_KEY_CALLBACK)
        this.conversationId = getIntent().getLongExtra("EXTRA_KEY_CONVERSTAIONID", -1)
        this.chosedStartTime = getIntent().getLongExtra("EXTRA_KEY_TIME", System.currentTimeMillis() / 1000)
        this.editStartTime = getIntent().getLongExtra("EXTRA_KEY_EDIT_START_TIME", -1)
        this.chosedEndTime = getIntent().getLongExtra("EXTRA_KEY_END_TIME", this.chosedStartTime + CalendarConfig3.getCalendarSettings().duration)
        this.vids = getIntent().getLongArrayExtra(EXTRA_KEY_VIDS)
        this.isWholeDay = getIntent().getBooleanExtra("EXTRA_WHOLE_DAY", false)
        this.fromType = getIntent().getIntExtra("EXTRA_KEY_FROM_TYPE", FROM_APPOINTMENT)
        this.scheduleId = getIntent().getStringExtra(EXTRA_KEY_SCHEDULE_ID)
        this.isBusy = getIntent().getBooleanExtra(EXTRA_KEY_IS_BUSY, false)
        loadMembers()
    }

    /**
     * Depends on the times, flags and ids that initData reads from the intent.
     */
    override fun initView() {
        super.initView()
        // The start time is in seconds, so it is multiplied by 1000 before the day lookup.
        this.currentDayPos = CalendarTimeUtil.getDayIndexOfMillis(chosedStartTime * 1000).toInt()
        this.selectedDayPos = this.currentDayPos
        findViewById<TextView>(R.id.okBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WwUtil.getEventCenter().publish("topic_message_list_message_forward", 124, 0, 0, true)
                // The range is read from the layout at click time instead of from onRangeChanged,
                // so only the layout's current selection is returned.
                val startTime: Long = findViewById<FreeBusyLayout>(R.id.freeBusyLayout).selectedStartTime
                val endTime: Long = findViewById<FreeBusyLayout>(R.id.freeBusyLayout).selectedEndTime
                // A drift of more than 10 seconds between the passed-in and the selected range is
                // only logged. Example: passed start 1000 and selected start 1015 is logged, and
                // the selected value is still used.
                if (Math.abs(chosedEndTime - endTime) > 10
                        || Math.abs(chosedStartTime - startTime) > 10) {
                    run {
                        Logger5.log(tag, "chosedEndTime - chosedStartTime: ", chosedEndTime - chosedStartTime, "endTime - startTime: ", endTime - startTime)
                        Logger5.log(tag, "chosedStartTime: " + chosedStartTime + "  chosedEndTime:  " + chosedEndTime + "  startTime: " + startTime + "  endTime: " + endTime)
                    }
                }
                chosedStartTime = startTime
                chosedEndTime = endTime

                // The callback receives seconds and the whole-day flag last reported by
                // onRangeChanged.
                freeBusyCallback?.onCallback(this@AppointmentFreeBusyActivity, chosedStartTime, chosedEndTime, isWholeDay)
                finish()
            }
        })

        findViewById<FreeBusyLayout>(R.id.freeBusyLayout).setFreeBusyLayoutListener(object : TimeRangeListener {
            // Only the whole-day flag and the label are kept from this event. The label formatter
            // needs milliseconds.
            override fun onRangeChanged(startTime: Long, endTime: Long, wholeDay: kotlin.Boolean) {
                Logger5.log(tag, "onChange: " + startTime + " - " + endTime + " - " + wholeDay)

                isWholeDay = wholeDay
                findViewById<TextView>(R.id.okTimeTxt).setText(CalendarTimeUtil.formatDateTimeRange(startTime * 1000, endTime * 1000, wholeDay))
            }
        })
        adjustSystemStatusBar(null, WwUtil.getColor(this, ResColors.statusBarColor), true)
        setTitleIcon(1, TabIconRes.backIcon, object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        setTitleIcon(2,TabIconRes.memberIcon, { view->
            selectMembers()
        })

        // The lower bound is the day of editStartTime when positive, else today. The day moves
        // back only while above the bound. Example: bound 100 and position 101 moves to 100 and
        // then disables the icon.
        setTitleIcon(3,TabIconRes.prevDayIcon, { view->
            var currentDay: Int = 0
            if (editStartTime > 0) {
                currentDay = CalendarTimeUtil.getDayIndexOfMillis(editStartTime * 1000).toInt()
            } else {
                currentDay = CalendarTimeUtil.getTodayDayIndex()
            }
            if (selectedDayPos > currentDay) {
                selectedDayPos -= 1
                findViewById<FreeBusyLayout>(R.id.freeBusyLayout).setCurrentDay(selectedDayPos)
            }
            val enable: Boolean = selectedDayPos > currentDay
            setFreeBusyTitle(getSelectedDayText())
            setTitleLeftIconEnabled(enable)

        })

        // There is no upper limit on moving forward, and any forward step leaves an earlier day to
        // return to, so the previous-day icon is always re-enabled.
        setTitleIcon(4,TabIconRes.nextDayIcon, { view->
            selectedDayPos += 1
            setFreeBusyTitle(getSelectedDayText())
            setTitleLeftIconEnabled(true)
            findViewById<FreeBusyLayout>(R.id.freeBusyLayout).setCurrentDay(selectedDayPos)

        })

        setFreeBusyTitle(getSelectedDayText())
        // Navigation starts with the back icon enabled only when an earlier allowed day exists.
        val firstAllowedDay: Int = if (editStartTime > 0) CalendarTimeUtil.getDayIndexOfMillis(editStartTime * 1000).toInt() else CalendarTimeUtil.getTodayDayIndex()
        setTitleLeftIconEnabled(selectedDayPos > firstAllowedDay)

        // The last argument is true only in appointment mode.
        findViewById<FreeBusyLayout>(R.id.freeBusyLayout).setParams(conversationId, scheduleId, fromType == FROM_APPOINTMENT)

        val vids = this.vids
        if(vids!=null){
            findViewById<FreeBusyLayout>(R.id.freeBusyLayout).setVids(vids)
        }

        // At this point selectedDayPos equals currentDayPos, so the range and the visible day
        // agree.
        findViewById<FreeBusyLayout>(R.id.freeBusyLayout).setStartTimeEndTime(
                currentDayPos, chosedStartTime, chosedEndTime, isWholeDay)

        findViewById<FreeBusyLayout>(R.id.freeBusyLayout).addMoveHand()

        // Posting defers the scroll until after the current setup work on the UI thread.
        findViewById<FreeBusyLayout>(R.id.freeBusyLayout).post(object : Runnable {
            override fun run() {
                findViewById<FreeBusyLayout>(R.id.freeBusyLayout).scrollToStartTime()
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.transition_enter, R.anim.transition_exit)

    }

    /**
     * Example: position 2 gives 172,800,000 ms, which is formatted with its label.
     */
    fun getSelectedDayText(): String {
        val milliseconds: Long = selectedDayPos * 1000L * 24 * 60 * 60
        return CalendarTimeUtil.formatDateWithLabel(milliseconds)
    }

    /**
     * The picker is started with startActivity rather than for a result. Its outcome arrives
     * through the ContactSelectCallback2 object.
     */
    fun selectMembers() {
        val params2: CommonSelectFragment_CommonSelectParams? = createSelectParams()
        val intent: Intent = ContactSelectRouter.get().obtainIntent(this, params2, object : ContactSelectCallback2 {
            override fun onSelectReulst(activity: Activity?, cancel: kotlin.Boolean, contactItem: Array<IContactItem?>?) {
                // The picker's array is stored only when the picker is confirmed. Cancelling keeps
                // the earlier selection and skips the icon and user-list refresh below.
                if (cancel) {
                    return
                }
                // Null entries are dropped, and a null array becomes an empty selection.
                selectedContactItems = contactItem?.filterNotNull()?.toTypedArray() ?: emptyArray()
                // Appointment mode compares only the count against the conversation's member
                // count. Example: with 5 members, picking 3 shows the filtered icon, while picking
                // 0 or 5 shows the plain one. A missing conversation shows the filtered icon for
                // any non-empty pick.
                if (isFromAppointmentType()) {
                    val conversationIdItem = ConversationManager.get().getConversationItem(conversationId)

                    val selectedItemMemberNum: Int = selectedContactItems.size
                    val conversationMemberIds = conversationIdItem?.getMemberIds()

                    if (conversationIdItem == null
                            || conversationMemberIds == null
                            || (selectedItemMemberNum != conversationMemberIds.size)) {
                        if (selectedContactItems.size != 0) {
                            findViewById<ImageView>(R.id.selectMemberIcon).setImageDrawable(WwUtil.getDrawable(TabIconRes.memberFilteredIcon))
                        } else {
                            findViewById<ImageView>(R.id.selectMemberIcon).setImageDrawable(WwUtil.getDrawable(TabIconRes.memberIcon))
                        }
                    } else {
                        findViewById<ImageView>(R.id.selectMemberIcon).setImageDrawable(WwUtil.getDrawable(TabIconRes.memberIcon))
                    }
                } else {
                    // Calendar-create mode compares the count against the loaded member list
                    // instead of the conversation.
                    if (selectedContactItems.size != initContactItems.size) {
                        if (selectedContactItems.size != 0) {
                            findViewById<ImageView>(R.id.selectMemberIcon).setImageDrawable(WwUtil.getDrawable(TabIconRes.memberFilteredIcon))
                        } else {
                            findViewById<ImageView>(R.id.selectMemberIcon).setImageDrawable(WwUtil.getDrawable(TabIconRes.memberIcon))
                        }
                    } else {
                        findViewById<ImageView>(R.id.selectMemberIcon).setImageDrawable(WwUtil.getDrawable(TabIconRes.memberIcon))
                    }
                }
                // An empty pick falls back to every loaded member, matching the plain icon shown
                // for it.
                val items: Array<IContactItem> = if (selectedContactItems.isEmpty()) initContactItems else selectedContactItems
                val contactUsers: ArrayList<User>? =
                        ContactItemFactory.get().toArray_ContactItem(items, ContactItemMapper.mapper) as ArrayList<User>?
                val users: ArrayList<User> = ArrayList<User>()
                if (contactUsers != null) {
                    for (item: User in contactUsers)
                        users.add(item)
                }
                // A null conversion result leaves the helper with an empty user list instead of
                // null.
                if (contactUsers == null) {
                    selectUserHelper.selectedUsers = ArrayList<User>()
                } else {
                    selectUserHelper.selectedUsers = users
                }
                updateFreeBusyLayout()

            }
        })
        this.startActivity(intent)
    }

    /**
     * 更新闲忙布局
     */
    fun updateFreeBusyLayout() {
        findViewById<FreeBusyLayout>(R.id.freeBusyLayout).onUserListLoaded(
                selectedDayPos, selectUserHelper.selectedUsers)
    }

    /**
     * Results arrive through IGetUserByIdCallback. In onResult, initContactItems,
     * selectedContactItems, selectedMemberIdList and the helper's users are all set from the same
     * response.
     */
    fun loadMembers(): Unit {
        val tempItems: ArrayList<IContactItem> = ArrayList<IContactItem>()
        val remoteIds: LongArray = getUserRemoteIds()
        ContactService2.get().getUserByIdWithScene(remoteIds, 3, 0, object : IGetUserByIdCallback {
            override fun onResult(responseCode: Int, users: Array<out User>?) {
                val userCount: Int = users!!.size
                var i: Int = 0
                while (i < userCount) {
                    run {
                        val contactItem: IContactItem? = ContactItemFactory.get().initContactItem(1, users.get(i) as User, false)
                        tempItems.add(contactItem!!)
                        i += 1
                    }
                }
                initContactItems = tempItems.toTypedArray<IContactItem>()
                // Sorts ascending by the difference of name first letters.
                initContactItems.sortWith(object : kotlin.Comparator<IContactItem> {
                    override fun compare(o1: IContactItem?, o2: IContactItem?): Int {
                        return ContactItemFactory.get().getItemNameFirstLetter(o1) - ContactItemFactory.get().getItemNameFirstLetter(o2)
                    }
                })
                // Both fields now refer to the same array. The picker result later replaces
                // selectedContactItems with a new array and does not modify this one.
                selectedContactItems = initContactItems

                val count = selectedContactItems.size
                var index = 0
                while (index < count) {
                    selectedMemberIdList.add(ContactItemFactory.get().getContactItemUser(selectedContactItems.get(index)).getRemoteId())
                    index++
                }

                val userList = ArrayList<User>()

                for (user in users) {
                    userList.add(user)
                }

                // The helper gets users in response order, not the sorted order of
                // initContactItems.
                selectUserHelper.selectedUsers = userList
            }
        })
    }


    /**
     * Appointment mode lists the conversation's group members, capped at 100. The other mode
     * offers initContactItems as raw users.
     */
    fun createSelectParams(): CommonSelectFragment_CommonSelectParams? {
        val params: CommonSelectFragment_CommonSelectParams = CommonSelectFragment_CommonSelectParams()
        params.maxSelectCount = 9999
        if (isFromAppointmentType()) {
            params.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal
            params.conversationId = conversationId
            params.groupMemberLimit = 100
        } else {
            params.indexDataType = SelectFactoryConstant.IndexDataType.RawUsers.ordinal
            params.rawUserItems = initContactItems
            params.selectedItems = emptyArray<IContactItem>()
        }
        // Assigned after the branch, so both modes pre-check the current selection.
        params.selectedItems = selectedContactItems
        params.showDepartment = false
        params.multiSelect = true
        params.showSearchBar = false
        params.returnOnConfirm = true
        params.allowEmptySelection = true
        params.title = WwUtil.getString(StringResources.selectMemberTitle)
        params.showExternalContacts = false
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.Invisible.ordinal
        params.showSelectedCount = true
        // This later assignment is the one that stays, so the multi-select view is always visible.
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        params.selectMode = 2
        params.pageType = 16
        params.keepSelection = true
        return params


    }

    fun isFromAppointmentType() = (fromType == FROM_APPOINTMENT)

    /**
     * With vids, duplicates collapse and the own vid is added. Example: vids [5,7,5] with own vid
     * 9 gives {5,7,9} in HashSet order. Without vids, conversation members are used minus app
     * users and group robots, and a missing conversation gives an empty array.
     */
    fun getUserRemoteIds(): LongArray {
        if (!WwUtil.isEmpty(vids)) {
            val remoteIdSet: HashSet<Long?> = HashSet<Long?>()
            for (item: Long in vids!!) {
                remoteIdSet.add(item)
            }
            val account: IAccount = AccountHolder.get()
            remoteIdSet.add(account.getVid())
            return Longs.toArray(remoteIdSet)
        }
        val conversationItem = ConversationManager.get().getConversationItem(conversationId)
        val remoteIds: MutableList<Long?> = mutableListOf<Long?>()
        if (conversationItem != null) {
            for (id: Long in conversationItem.getMemberIds()) {
                if (!BaseUser.isAppUser(id) && !User.isGroupRobot(id)) {
                    remoteIds.add(id)
                }
            }
        }
        val longArray: LongArray = Longs.toArray(remoteIds)
        return longArray
    }

    /**
     * initData reads several of these keys as string literals with the same values, so a renamed
     * value must be changed in both places.
     */
    companion object {
        private val FROM_CALENDAR_CREATE: Int = 1

        private val FROM_APPOINTMENT: Int = 0

        private val EXTRA_KEY_CALLBACK: String = "EXTRA_KEY_CALLBACK"

        private val EXTRA_KEY_CONVERSTAIONID: String = "EXTRA_KEY_CONVERSTAIONID"

        /**
         * The stored value is "EXTRA_KEY_TIME", so callers must use this constant or startTimeKey
         * rather than the field name.
         */
        private val EXTRA_KEY_START_TIME: String = "EXTRA_KEY_TIME"

        private val EXTRA_KEY_FROM_TYPE: String = "EXTRA_KEY_FROM_TYPE"

        private val EXTRA_KEY_END_TIME: String = "EXTRA_KEY_END_TIME"

        private val EXTRA_KEY_EDIT_START_TIME: String = "EXTRA_KEY_EDIT_START_TIME"

        private val EXTRA_WHOLE_DAY: String = "EXTRA_WHOLE_DAY"

        private val EXTRA_KEY_SCHEDULE_ID: String = "EXTRA_KEY_SCHEDULE_ID"

        private val EXTRA_KEY_IS_BUSY: String = "EXTRA_KEY_IS_BUSY"

        private val EXTRA_KEY_VIDS: String = "extra_key_vids"

        /**
         * These read-only accessors expose the private keys and mode value so other code can build
         * a matching intent.
         */
        val fromAppointment: Int get() = AppointmentFreeBusyActivity.Companion.FROM_APPOINTMENT

        val startTimeKey: String get() = AppointmentFreeBusyActivity.Companion.EXTRA_KEY_START_TIME

        val callbackKey: String get() = AppointmentFreeBusyActivity.Companion.EXTRA_KEY_CALLBACK

        val conversationIdKey: String get() = AppointmentFreeBusyActivity.Companion.EXTRA_KEY_CONVERSTAIONID

        val fromTypeKey: String get() = AppointmentFreeBusyActivity.Companion.EXTRA_KEY_FROM_TYPE

        /**
         * Sets only the callback, start time, conversation id and appointment mode. The end time,
         * edit start, vids and whole-day flag then take the defaults in initData. The callback is
         * serialized into the intent and read back in initData under the same key.
         */
        fun start(context: Context, startTime: Long, conversationId: Long, callback: AbstractFreeBusyCallback) {
            val intent: Intent = Intent(context, AppointmentFreeBusyActivity::class.java)
            intent.putExtra(AppointmentFreeBusyActivity.Companion.EXTRA_KEY_CALLBACK, CallbackSerializer.serialize(callback))
            intent.putExtra(AppointmentFreeBusyActivity.Companion.EXTRA_KEY_START_TIME, startTime)
            intent.putExtra(AppointmentFreeBusyActivity.Companion.EXTRA_KEY_CONVERSTAIONID, conversationId)
            intent.putExtra(AppointmentFreeBusyActivity.Companion.EXTRA_KEY_FROM_TYPE, FROM_APPOINTMENT)
            WwUtil.startActivity(intent)
        }
    }


}

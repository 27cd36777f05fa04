/*
 * Screen for creating a calendar book: the user enters a title and description, picks one of eight
 * colors and adds share members, then the adapter's submit button sends the assembled detail to
 * CalendarService.AddCalendar. Members flow from the contact selector callback into mShareInfos.
 * That one list feeds the adapter, the selector's ignore list via mSelectUserHelper, and the
 * shares array of the saved detail. While the screen is open, events on the calendar book topic
 * change a member's permission or remove a member. The event listener is registered in onCreate
 * and removed in onDestroy with the same topics array.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.todo.calendar.views.CalendarColorView
import com.tencent.wework.enterprise.todo.controller.ToDoSelectUserHelper
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User

import kotlin.random.Random

import unnamed.AnimationRes as AnimR
import unnamed.BaseDialogUtil
import unnamed.CalendarBookCreateViewModel
import unnamed.ResourceIds10 as ColorR
import unnamed.ContactItemMapper
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DimenRes6
import unnamed.ContactNavigator
import unnamed.ResourceIds
import unnamed.ResourceIds12
import unnamed.ShareMemberItem
import unnamed.ShareMemberListAdapter
import unnamed.StringRes9
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewIds
import unnamed.applyCalendarWhiteStyle

class CalendarBookCreateActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Set on the RecyclerView in initMemberList; it also supplies the submit button whose click
     * runs saveCalendarBook.
     */
    private val adapter = ShareMemberListAdapter()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Resolved color value, not a resource id; set at random in initColorPicker, replaced on each
     * swatch tap, and sent as the book's color.
     */
    private var mSelectColor = 0
    private var mSelectedContactItems: Array<IContactItem>? = null
    private val mSelectUserHelper = ToDoSelectUserHelper()
    /**
     * Members to share with, in display order; null until the first selection. The same list
     * instance is handed to the adapter in clearMembers.
     */
    private var mShareInfos: ArrayList<ShareMemberItem>? = null
    /**
     * Color resource ids; their order is both the range of the random pick and the left-to-right
     * order of the swatches.
     */
    private val colorArray = intArrayOf(
        ColorR.calendarColor1,
        ColorR.calendarColor2,
        ColorR.calendarColor3,
        ColorR.calendarColor4,
        ColorR.calendarColor5,
        ColorR.calendarColor6,
        ColorR.calendarColor7,
        ColorR.calendarColor8,
    )
    /**
     * The same array is used to register and to unregister, so both cover exactly this topic.
     */
    private val topics = arrayOf<String>("event_topic_calendar_book_event")

    override fun finish() {
        super.finish()
        // Plays the same transition pair used in onCreate when the screen closes.
        overridePendingTransition(AnimR.enterAnim, AnimR.exitAnim)
    }

    /**
     * Gives the adapter a detail whose shares array is sized to the member count but holds no
     * ShareInfo entries; with no members, shares stays as constructed.
     */
    private fun buildCalendarDetail(): CalendarCgi.CalendarDetail {
        return CalendarCgi.CalendarDetail().apply {
            if (mShareInfos != null) {
                shares = arrayOfNulls<CalendarCgi.ShareInfo>(mShareInfos!!.size)
            }
        }
    }

    private fun openContactSelector() {
        startActivity(
            ContactSelectRouter.get().obtainIntent(
                this,
                buildSelectParams(),
                object : ContactSelectCallback2 {
                    // Runs when the selector returns; a canceled result still overwrites
                    // mSelectedContactItems before returning.
                    override fun onSelectReulst(activity: Activity, canceled: Boolean, items: Array<IContactItem>?) {
                        mSelectedContactItems = items
                        if (canceled) return

                        // Filter out current user from selection if present
                        val selectedUsers = ArrayList<User>()
                        if (!WwUtil.isEmpty(items)) {
                            val users = ContactNavigator.get().toArray_ContactItem(
                                items,
                                ContactItemMapper.contactItemToUser,
                            )
                            // Each user is compared with the current account's vid, so the creator
                            // is never added as a share member.
                            users?.forEach { user ->
                                if (user.remoteId != MK.service(IAccount::class.java).currentVid) {
                                    selectedUsers.add(user)
                                }
                            }
                        }

                        // New selections are appended to the existing members; buildSelectParams
                        // passes those members to the selector as its ignore list.
                        if (mShareInfos == null) {
                            mShareInfos = ArrayList()
                        }
                        selectedUsers.forEach { user ->
                            mShareInfos!!.add(ShareMemberItem(CalendarCgi.ShareInfo().apply { vid = user.remoteId }, user))
                        }

                        // Pushes the updated list into the helper and refreshes the adapter.
                        clearMembers()
                    }
                }
            )
        )
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds.calendarBookCreateLayout)
        return super.initLayout(inflater)
    }

    private fun initTopBarView() {
        findViewById<TopBarView>(ViewIds.topBarView).apply {
            setOnButtonClickedListener(this@CalendarBookCreateActivity)
            applyCalendarWhiteStyle(this@CalendarBookCreateActivity, WwUtil.getThemeColor(this@CalendarBookCreateActivity, DimenRes6.topBarStyle))
            setButton(1, -1, 0)
            // Button 2 is the close button handled in onTopBarViewButtonClicked.
            setButton(2, -1, StringRes9.closeButtonText)
        }
    }

    private fun initViews() {
        initColorPicker()

        // The submit button lives in the adapter, so the save hook is registered there.
        adapter.setOnSubmitClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                saveCalendarBook()
            }
        })
        initMemberList()
        findViewById<LinearLayout>(ViewIds.addMemberLayout).setOnClickListener {
            openContactSelector()
        }

        val input = findViewById<WwEmojiconEditText>(ViewIds.nameEdit).apply {
            // Opens the keyboard on the title field as the screen is set up.
            WwUtil.showSoftInput(this)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // On every edit, re-evaluates the submit button and shows the too-long dialog when the
            // trimmed title exceeds 128 characters.
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
                checkLength(
                    this@CalendarBookCreateActivity,
                    s.toString().trim(),
                    maxTitleLength,
                )
            }
        })

        val descInput = findViewById<WwEmojiconEditText>(ViewIds.contentEdit)
        descInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkLength(
                    this@CalendarBookCreateActivity,
                    s.toString().trim(),
                    maxDescLength,
                )
            }
        })

        // The filters cap typing at 128 and 512 characters, the same limits that checkLength
        // enforces.
        input.filters = arrayOf(InputFilter.LengthFilter(MAX_EVENT_TITLE_LENGTH))
        descInput.filters = arrayOf(InputFilter.LengthFilter(MAX_EVENT_DESC_LENGTH))
    }

    private fun createColorDrawable(): Drawable {
        // The cast to GradientDrawable lets the fill be set to mSelectColor; the bounds are 5dp
        // wide and 0 tall.
        val drawable = WwUtil.getDrawable(ResourceIds12.colorDot) as GradientDrawable
        drawable.setBounds(0, 0, WwUtil.dip2px(5f), 0)
        drawable.setColor(mSelectColor)
        return drawable
    }

    private fun buildSelectParams(): CommonSelectFragment_CommonSelectParams {
        // One slot for each already selected user plus one for the current user. Example: two
        // members give count 3, with their vids at indices 0 and 1 and the current vid at 2.
        val count = mSelectUserHelper.getSelectedUsers().size + 1
        // The current user always takes the last slot of the ignore list
        val ignoreList = LongArray(count)
        ignoreList[count - 1] = MK.service(IAccount::class.java).currentVid
        var i = 0
        mSelectUserHelper.getSelectedUsers().forEach { user ->
            ignoreList[i] = user.remoteId
            i++
        }

        return ToDoSelectUserHelper.createParamsWithCount(
            -1,
            null,
            true,
            10001,
            ignoreList,
        ).apply {
            extraEntryEnabled = false
            extraTabEnabled = false
            // Adds bit 32 to the flags createParamsWithCount set, keeping the existing ones.
            flags = flags.or(32)
        }
    }

    private fun initColorPicker() {
        // Picks the starting color at random from the eight entries; for example, index 3 resolves
        // calendarColor4.
        val index = Random.nextInt(colorArray.size)
        mSelectColor = WwUtil.getColor(colorArray[index])

        findViewById<ImageView>(ViewIds.colorImage).apply {
            setImageDrawable(createColorDrawable())
            // Tapping the color dot toggles the swatch row between visible and gone.
            setOnClickListener {
                if (this@CalendarBookCreateActivity.findViewById<BaseLinearLayout>(ViewIds.colorLayout).visibility == View.VISIBLE) {
                    this@CalendarBookCreateActivity.findViewById<BaseLinearLayout>(ViewIds.colorLayout).visibility = View.GONE
                } else {
                    this@CalendarBookCreateActivity.findViewById<BaseLinearLayout>(ViewIds.colorLayout).visibility = View.VISIBLE
                }
            }
        }
        // Builds one equal-width, 60dp-tall swatch per color and marks the one matching the random
        // start color as selected.
        for (i in colorArray.indices) {
            CalendarColorView(this).apply {
                val color = WwUtil.getColor(colorArray[i])
                layoutParams = LinearLayout.LayoutParams(0, WwUtil.dip2px(60f), 1f)
                setColor(color)
                setSelect(color == mSelectColor)
                this@CalendarBookCreateActivity.findViewById<BaseLinearLayout>(ViewIds.colorLayout).addView(this)
                // A swatch tap clears every selection, marks itself, stores its color, hides the
                // row and redraws the dot in the new color.
                setOnClickListener {
                    deselectAllColors()
                    setSelect(true)
                    mSelectColor = color
                    this@CalendarBookCreateActivity.findViewById<BaseLinearLayout>(ViewIds.colorLayout).visibility = View.GONE
                    this@CalendarBookCreateActivity.findViewById<ImageView>(ViewIds.colorImage).setImageDrawable(createColorDrawable())
                }
            }
        }
    }

    private fun saveCalendarBook() {
        // Hides the keyboard before any early return, so it closes even when offline or when a
        // length check fails.
        WwUtil.hideSoftInput(findViewById<WwEmojiconEditText>(ViewIds.nameEdit))
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(StringRes9.networkUnavailable, 0)
            return
        }
        // The returns inside this apply block are non-local and leave saveCalendarBook itself, so
        // no progress or request starts when a check fails.
        val detail = CalendarCgi.CalendarDetail().apply {
            createVid = MK.service(IAccount::class.java).currentVid

            // The title is trimmed before it is checked and sent, so surrounding spaces don't
            // count toward 128; the description below is checked and sent untrimmed.
            val titleStr = StringUtils3.trimOrEmpty(findViewById<WwEmojiconEditText>(ViewIds.nameEdit).text.toString())
            if (checkLength(
                    this@CalendarBookCreateActivity,
                    titleStr,
                    MAX_EVENT_TITLE_LENGTH,
                )
            ) {
                return
            }
            title = StringUtils3.toBytes(titleStr)

            val descStr = findViewById<WwEmojiconEditText>(ViewIds.contentEdit).text.toString()
            if (checkLength(
                    this@CalendarBookCreateActivity,
                    descStr,
                    MAX_EVENT_DESC_LENGTH,
                )
            ) {
                return
            }
            describe = StringUtils3.toBytes(descStr)
            color = mSelectColor
            // Copies each member's ShareInfo in list order; with no members, shares stays as
            // constructed.
            mShareInfos?.let { infos ->
                shares = arrayOfNulls<CalendarCgi.ShareInfo>(infos.size)
                for ((i, shareItem) in infos.withIndex()) {
                    shares[i] = shareItem.getShareInfo()
                }
            }
        }
        // Progress is shown only once the detail is complete; SaveCalendarCallback is given this
        // activity for the result.
        showProgress(WwUtil.getString(StringRes9.savingProgress))
        CalendarService.getService().AddCalendar(detail, CalendarBookCreateViewModel.SaveCalendarCallback(this))
    }

    /**
     * Takes the member and its index in mShareInfos, and that index is also notified to the
     * adapter as the removed position.
     */
    fun removeShareInfo(item: ShareMemberItem, index: Int) {
        val users = ArrayList<User>()
        mShareInfos?.remove(item)
        mShareInfos?.forEach { users.add(it.getUser()) }
        // The helper's user list is reset to the remaining members, so the next selector's ignore
        // list holds them and the current user.
        mSelectUserHelper.setSelectedUsers(users)

        adapter.setCalendarBookData(buildCalendarDetail())
        adapter.notifyItemRemoved(index)
    }

    /**
     * Syncs the helper's selected users with mShareInfos, gives the adapter that same list, then
     * redraws every row. When the list is null, the adapter gets null and the helper gets an empty
     * list.
     */
    private fun clearMembers() {
        val previousItems = mShareInfos
        val selectedItems = ArrayList<User>()
        previousItems?.forEach { selectedItems.add(it.getUser()) }

        mSelectUserHelper.setSelectedUsers(selectedItems)
        adapter.setMemberList(previousItems)
        adapter.setCalendarBookData(buildCalendarDetail())
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
        initViews()
        // Registers for the calendar book events handled in onTPFEvent.
        WwUtil.getEventCenter().addEventListener(this, *topics)
        overridePendingTransition(AnimR.enterAnim, AnimR.exitAnim)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().removeEventListener(topics, this)
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen loses the foreground, for example when the
        // contact selector opens.
        WwUtil.hideSoftInput(findViewById<WwEmojiconEditText>(ViewIds.nameEdit))
    }

    /**
     * Handles two message codes on the calendar book topic, each carrying a member vid in obj as a
     * Long; other codes and topics are ignored.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        var removedItem: ShareMemberItem? = null
        if (topic == "event_topic_calendar_book_event") {
            when (msgCode) {
                // Code 104 sets the matching member's permission to arg1 and refreshes only that
                // row; i counts the rows passed before the match.
                104 -> {
                    val vid = obj as? Long
                    if (mShareInfos != null && vid != null) {
                        var i = 0
                        val shareItem = mShareInfos!!.iterator()
                        while (shareItem.hasNext()) {
                            val item = shareItem.next()
                            val shareVid = item.getUser().remoteId
                            if (vid == null) {
                                continue
                            }
                            if (shareVid == vid) {
                                item.getShareInfo().permission = arg1
                                adapter.notifyItemChanged(i)
                                break
                            }
                            i++
                        }
                    }
                }
                // Code 105 finds the first member with this vid and removes it through
                // removeShareInfo at its index; with no match the list is unchanged.
                105 -> {
                    val vid = obj as? Long
                    if (mShareInfos != null && vid != null) {
                        var i = 0
                        val mIterator = mShareInfos!!.iterator()
                        while (mIterator.hasNext()) {
                            val item = mIterator.next()
                            val shareVid = item.getUser().remoteId
                            if (vid != null && shareVid == vid) {
                                removedItem = item
                                break
                            }
                            i++
                        }
                        if (removedItem != null) {
                            removeShareInfo(removedItem, i)
                        }
                    }
                }
            }
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only the close button reacts; clicks on other buttons are ignored.
        if (buttonID == 2) {
            finish()
        }
    }

    private fun deselectAllColors() {
        // Clears the selected state on each swatch child; children that are not CalendarColorView
        // are skipped by the as? cast.
        for (i in 0 .. findViewById<BaseLinearLayout>(ViewIds.colorLayout).childCount) {
            (findViewById<BaseLinearLayout>(ViewIds.colorLayout).getChildAt(i) as? CalendarColorView)?.setSelect(false)
        }
    }

    private fun initMemberList() {
        findViewById<RecyclerView>(ViewIds.memberRv).apply {
            // Turned off so this list takes no part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@CalendarBookCreateActivity).apply {
                orientation = RecyclerView.VERTICAL
                // Also keeps the manager in the activity's layoutManager field.
                this@CalendarBookCreateActivity.layoutManager = this
            }

            adapter = this@CalendarBookCreateActivity.adapter

            val itemAnimator = getItemAnimator()
            // All durations are zero and change animations are off, so notifyItemChanged and
            // notifyItemRemoved update rows instantly.
            if (itemAnimator != null) {
                itemAnimator.addDuration = 0
                itemAnimator.changeDuration = 0
                itemAnimator.moveDuration = 0
                itemAnimator.removeDuration = 0
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
        }
    }

    private fun updateSaveButtonState() {
        val saveButton = adapter.getSubmitButton()
        if (saveButton != null) {
            val input = findViewById<WwEmojiconEditText>(ViewIds.nameEdit)
            // Enabled only when the name text is non-empty per StringUtils3.isEmpty; if the
            // adapter returns no button, nothing changes.
            saveButton.setEnabled(!StringUtils3.isEmpty(input.text.toString()))
        }
    }

    companion object {
        private const val MAX_EVENT_TITLE_LENGTH = 128
        private const val MAX_EVENT_DESC_LENGTH = 512

        /**
         * Returns true when str is too long, and callers treat that as a reason to stop. Example:
         * a 130-character title with max 128 shows the non-cancelable dialog and returns true,
         * while exactly 128 characters returns false.
         */
        fun checkLength(c: Context, str: String, maxLength: Int): Boolean {
            val valid = str.length <= maxLength
            if (!valid) {
                BaseDialogUtil.showNonCancelableDialog(
                    c,
                    null,
                    WwUtil.getFormattedString(StringRes9.textTooLongFormat, maxLength),
                    WwUtil.getString(StringRes9.dialogConfirm),
                    null,
                    null,
                )
            }
            return !valid
        }

        val maxTitleLength: Int
            get() = MAX_EVENT_TITLE_LENGTH

        val maxDescLength: Int
            get() = MAX_EVENT_DESC_LENGTH
    }
}

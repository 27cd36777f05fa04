/*
 * Edits who a calendar is shared with. Tapping the content view looks up users for every entry in
 * shareInfoList, loads them into selectUserHelper and then opens the contact picker with them
 * marked as selected. Picked users that are new are added to both the helper and shareInfoList,
 * and the list is refreshed. The top-bar button switches editMode, and leaving the screen hands
 * memberItems back through callback without asking first.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.todo.controller.ToDoSelectUserHelper
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.UserManagerProvider
import unnamed.ShareMemberItem
import unnamed.StringRes9

class CalendarBookMemberEditFragment : CalendarBookMemberAddCheckFragment() {

    /**
     * Holds the users the picker treats as already chosen. loadShareUsers replaces its contents,
     * and each pick adds to them.
     */
    val selectUserHelper = ToDoSelectUserHelper()

    fun startUserPicker() {
        startActivity(ContactSelectRouter.get()
            .obtainIntent(activity
                , buildSelectParams()
                , object : ContactSelectCallback2 {
                    // A cancelled pick returns before any state changes, so the helper and
                    // shareInfoList stay as they were.
                    override fun onSelectReulst(activity: Activity, canceled: Boolean, items: Array<out IContactItem>?) {
                        if (canceled) {
                            return
                        }

                        val selectedUsers = selectUserHelper.getSelectedUsers()
                        val users = ArrayList<User>()
                        if (!WwUtil.isEmpty(items)) {
                            val list = ContactNavigator.get().toArray_ContactItem<User, IContactItem>(items, ContactItemMapper.contactItemToUser)
                            list?.forEach {
                                // The current account is left out. A user is also skipped if it
                                // was already held before this pick, compared by remoteId.
                                if (it.remoteId != MK.service(IAccount::class.java).currentVid
                                    && selectedUsers.none { held -> held.remoteId == it.remoteId }) {
                                    users.add(it)
                                }
                            }
                        }
                        // The held users plus the new ones are stored back in the helper, so the
                        // next picker launch marks all of them as selected.
                        selectedUsers.addAll(users)
                        selectUserHelper.setSelectedUsers(selectedUsers)

                        // 更新shareInfoList
                        for (user in users) {
                            // Only users new in this pick get share entries, so entries that
                            // already exist are not added twice.
                            shareInfoList.add(createShareInfo(user.remoteId))
                        }
                        onDataRefresh()
                    }
                })
        )
    }

    fun buildSelectParams(): CommonSelectFragment_CommonSelectParams {
        // One extra slot is made for the current account. For example, with 2 held users the array
        // has 3 slots: their vids go in indexes 0 and 1, and the current vid goes in index 2.
        val selectedUserLen = selectUserHelper.getSelectedUsers().size + 1
        val selectedVids = LongArray(selectedUserLen)
        // the current account is always placed in the last slot
        selectedVids[selectedUserLen - 1] = MK.service(IAccount::class.java).currentVid
        var index = 0
        for (user in selectUserHelper.getSelectedUsers()) {
            selectedVids[index++] = user.remoteId
        }
        // The held users' vids, with the current account last, go into the picker params so they
        // show as already selected.
        val selectParams = ToDoSelectUserHelper.createParamsWithCount(-1, null, true, 10001, selectedVids)
        return selectParams
    }

    fun loadShareUsers() {
        // Holds one vid per share entry, in list order, to use for the user lookup.
        val vids = LongArray(shareInfoList.size)
        var index = 0
        for (info in shareInfoList) {
            val vid = info.vid
            vids[index++] = vid
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0, object : IGetUserByIdCallback {
            override fun onResult(errCode: Int, userList: Array<out User>?) {
                // Goes on if the lookup returned users, or if there were no shares to look up, so
                // the picker still opens for an empty list. If shares exist but no users come
                // back, nothing opens.
                if (!WwUtil.isEmpty(userList) || vids.isEmpty()) {
                    // 更新selectUserHelper.userList
                    val selectedUserList = ArrayList<User>()
                    // A null userList becomes an empty array here, which leaves the helper with no
                    // users.
                    for (user in userList ?: emptyArray<User>()) {
                        selectedUserList.add(user)
                    }
                    selectUserHelper.setSelectedUsers(selectedUserList)

                    // The picker is opened only after the helper is seeded, because
                    // buildSelectParams reads the helper's users.
                    startUserPicker()
                }
            }

        })
    }

    override fun onItemsUpdated(shareUsers: ArrayList<ShareMemberItem>) {
        // Sorts the items in place using the comparator from ShareMemberItem.sorting.
        shareUsers.sortWith(ShareMemberItem.sorting.comparator())

        val uniqueShareUsers = HashSet<String>()
        for (shareItem in shareUsers) {
            val pinyin = shareItem.getKey()
            if (!uniqueShareUsers.contains(pinyin)) {
                shareItem.setKey(pinyin)
                uniqueShareUsers.add(pinyin)
            }
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(StringRes9.topBarTitle)
        topBarView.setButton(128, -1, WwUtil.getString(StringRes9.editLabel))
    }

    /**
     * No confirmation is shown: the current memberItems are returned through callback and then the
     * activity is closed.
     */
    override fun showExitConfirm() {
        callback?.onCallback(activity, memberItems)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView?.visibility = View.VISIBLE
        // Each tap starts a new lookup, which then opens the picker.
        contentView?.setOnClickListener {
            loadShareUsers()
        }
    }

    override fun saveCalendar() {
        // The top-bar button toggles editMode, and its label is set to the action the next tap
        // will take.
        editMode = !editMode
        if (editMode) {
            topBarView.setButton(128, -1, WwUtil.getString(StringRes9.doneLabel))
        } else {
            topBarView.setButton(128, -1, WwUtil.getString(StringRes9.editLabel))
        }
        // Redraw every row, since their look depends on editMode.
        adapter.notifyDataSetChanged()
    }

    override fun readIntentParams() {
        super.readIntentParams()
        // The list is cleared before it is refilled, so repeated calls don't duplicate entries. If
        // calendarDetail or its shares are null, the list stays empty.
        shareInfoList.clear()
        val calendarDetail = calendarDetail
        if (calendarDetail != null) {
            calendarDetail.shares?.forEach { shareInfoList.add(it) }
        }
    }

}

/*
 * Loads the user's WeChat friend list, shows it through the base list fragment, and records which
 * friends are already added in sets owned by the hosting CustomerMigrationWxListActivity. The
 * fragment reaches the checked, excluded and selected sets through its context. When it is not
 * hosted by that activity, it gets a new empty set on each call, so any change to it is dropped.
 * initView shows a progress indicator and starts loading, and the load callback dismisses it. A
 * contact-service observer, added in onCreate and removed in onDestroy, reloads the list whenever
 * a contact sync finishes with changes.
 */
package com.tencent.wework.customerservice.customerMigration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.contact.api.IWechatFriendItem
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWxListActivity
import com.tencent.wework.foundation.logic.ContactService
import com.tencent.wework.foundation.model.User
import com.tencent.wework.foundation.observer.IContactServiceObserver
import com.tencent.wework.login.api.UserInfo
import unnamed.FriendsProvider
import unnamed.MatchedContactListCallback
import unnamed.R

class CustomerMigrationWxListFragment : BaseCustomerMigrationWxListFragment() {

    /**
     * Only the sync-finished callback acts, and it reloads only when the changed flag is true, so
     * a sync with no changes leaves the list as it is.
     */
    val contactServiceObserver: IContactServiceObserver = object: IContactServiceObserver{
        override fun OnApplyUnReadCountChanged(unReadCount: Int) {

        }

        override fun OnContactListUnradCountChanged(contactType: Int, oldCount: Int, newCount: Int) {
        }

        override fun OnExtraContactChanged(user: User?) {
            TODO("Not yet implemented")
        }

        override fun OnExtraContactDeleted(uids: LongArray?) {

        }

        override fun OnExtraContactListChanged() {

        }

        override fun OnSyncContactFinish(contactType: Int, changed: Boolean) {
            if (changed) {
                loadWxFriendList()
            }
        }
    }

    /**
     * Returns the activity's live set, so clear() and add() here change the activity's state
     * directly.
     */
    fun getCheckedUnionIds(): MutableSet<String> {
        var unionIds = context
        if (unionIds is CustomerMigrationWxListActivity) {
            return unionIds.addWxIdList
        }
        return mutableSetOf()
    }

    /**
     * Same lookup as getCheckedUnionIds, for the refused list that selectDefaultContacts skips.
     */
    fun getExcludedUnionIds(): MutableSet<String> {
        var unionIds = context
        if (unionIds is CustomerMigrationWxListActivity) {
            return unionIds.refusedList
        }
        return mutableSetOf()
    }

    /**
     * Same lookup, for the set that selectDefaultContacts fills.
     */
    fun getSelectedUnionIds(): MutableSet<String> {
        var unionIds = context
        if (unionIds is CustomerMigrationWxListActivity) {
            return unionIds.selectedWxList
        }
        return mutableSetOf()
    }

    /**
     * Asynchronous request with a fixed argument of 13; all list and set updates happen in the
     * callback, not when this returns.
     */
    fun loadWxFriendList() {
        FriendsProvider.getInstance().getMatchedContactList(13,
                object : MatchedContactListCallback {
                    override fun onResult(platform: Int, contactList: List<IWechatFriendItem>, matchType: Int, hasContent: String?, hasMore: Boolean) {
                        dismissProgress()
                        // While searching, matching contacts are appended to the existing contacts
                        // list rather than replacing it. Otherwise the list is replaced by the new
                        // result.
                        if (this@CustomerMigrationWxListFragment.isSearching()) {
                            for (contact in contactList) {
                                if (this@CustomerMigrationWxListFragment.isContactInOtherKeySet(contact)) {
                                    this@CustomerMigrationWxListFragment.contacts.add(contact)
                                }
                            }
                            this@CustomerMigrationWxListFragment.setContactList(this@CustomerMigrationWxListFragment.contacts, true)
                        } else {
                            this@CustomerMigrationWxListFragment.contacts = contactList.toMutableList()
                            this@CustomerMigrationWxListFragment.setContactList(contactList, true)
                        }

                        // 添加已经在公司内
                        getCheckedUnionIds().clear()
                        // The checked set is cleared and rebuilt from the whole unfiltered result
                        // on every load. A union id is taken from info.extras.contactKey and
                        // counted when isRemoteContactAdded holds for extraWechatRemoteId. The
                        // cast requires each item's user to be the weworklocal User type.
                        contactList.forEach {
                            val unionId = (it.user as com.tencent.weworklocal.foundation.model.User).info.extras.contactKey
                            if (UserInfo.isRemoteContactAdded((it.user as com.tencent.weworklocal.foundation.model.User).extraWechatRemoteId)) {
                                getCheckedUnionIds().add(unionId)
                            }
                        }
                    }
                })
    }

    /**
     * Only adds, never removes. For contacts A (already added), B (in the refused list) and C, the
     * selected set gains only C, and earlier entries stay. A null contacts list adds nothing.
     */
    fun selectDefaultContacts() {
        val selectedIds = getSelectedUnionIds()
        this.contacts?.forEach {
            val unionId = (it.user as com.tencent.weworklocal.foundation.model.User).info.extras.contactKey
            if (UserInfo.isRemoteContactAdded((it.user as com.tencent.weworklocal.foundation.model.User).extraWechatRemoteId) || getExcludedUnionIds().contains(unionId)) {
                // pass
            } else {
                selectedIds.add(unionId)
            }
        }
    }

    override fun shouldShowIndexTitle(): Boolean {
        return true
    }

    override fun initLayout(inflater: LayoutInflater): View {
        // mRootView is inflated with no parent, and bindView later looks up the recycler view
        // through it, so this must run first.
        mRootView = inflater.inflate(R.layout.ww_layout_migration_enterprise_list_with_global_index, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        // The progress indicator has empty text and is dismissed only when onResult arrives.
        showProgress("")
        loadWxFriendList()
    }

    override fun bindView() {
        super.bindView()
        recyclerView = mRootView.findViewById(R.id.wxListRecyclerView)

    }

    override fun onListRefreshed() {
        refreshEmptyGuideView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration is paired with removal in onDestroy. The observer refers back to this
        // fragment, so both ends must stay paired.
        ContactService.getService().addContactServiceObserver(contactServiceObserver)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        ContactService.getService().removeContactServiceObserver(contactServiceObserver)
    }

    companion object {
        fun newInstance(): CustomerMigrationWxListFragment {
            return CustomerMigrationWxListFragment()
        }
    }
}

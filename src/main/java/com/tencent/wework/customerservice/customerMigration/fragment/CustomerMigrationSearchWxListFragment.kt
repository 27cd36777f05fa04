/*
 * Provides the search-mode contact list: it turns the top bar into a search field and queries
 * FriendsProvider on each non-blank text change. In filter mode, results are narrowed to contacts
 * in the activity's taskWxIdList and then filtered by tab through refresh; otherwise raw results
 * are shown without sections. Blank input clears the list. The first-letter index is never shown
 * here.
 */
package com.tencent.wework.customerservice.customerMigration.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWxListActivity
import unnamed.FriendsProvider
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 搜索态联系人列表页面
 * */
class CustomerMigrationSearchWxListFragment : BaseCustomerMigrationWxListFragment() {

    companion object {
        fun newInstance(): CustomerMigrationSearchWxListFragment {
            return CustomerMigrationSearchWxListFragment()
        }
    }

    override fun bindView() {
        super.bindView()
        // Supplies the list view that the base class attaches its adapter and layout manager to.
        recyclerView = mRootView.findViewById(ViewIds.recyclerView)
        val coverMaskView = mRootView.findViewById<TextView>(ViewIds.coverMaskView)
    }

    override fun handleBackKeyClicked(): Boolean {
        // Leaving search restores the normal top bar before default back handling.
        getTopBar().setNoneSearchMode()
        if (activity is CustomerMigrationWxListActivity) {
            (activity as CustomerMigrationWxListActivity).initTopBar()
        }
        return super.handleBackKeyClicked()
    }

    override fun initLayout(inflater: LayoutInflater): View {
        mRootView = inflater.inflate(LayoutIds.searchWxListFragment, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        setupSearchBar()
    }

    fun setupSearchBar() {
        getTopBar().setSearchMode(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as no keyword and takes the clearing branch.
                val keyword = s?.toString()?.takeIf { it.isNotBlank() }
                if (keyword != null) {
                    FriendsProvider.getInstance().searchContact(13, keyword, true) { _, list, _, _, _ ->
                        if (isSearching()) {
                            // `contacts` is replaced on each result rather than appended to, so
                            // stale matches from earlier keywords do not remain.
                            contacts.clear()
                            for (contact in list)
                                if (isContactInOtherKeySet(contact))
                                    contacts.add(contact);
                            refresh()
                        } else {
                            setContactList(list, false)
                        }
                        // Runs on both branches, so the empty or no-network view follows every
                        // search result.
                        refreshEmptyGuideView()
                    }
                } else {
                    // The empty view is hidden and the list emptied, so a cleared search field
                    // shows a blank page rather than the empty-state message.
                    ViewUtil.setGone(emptyView)
                    contacts.clear()
                    setContactList(ArrayList(), false)
                }
            }
        })
    }

    /**
     * With the index always hidden, refresh's letter rebuild only affects the hidden index.
     */
    override fun shouldShowIndexTitle(): Boolean = false
}

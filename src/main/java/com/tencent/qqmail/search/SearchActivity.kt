/*
 * Serves as the top-level search page: it reports a page-show event on creation and, when the user
 * picks a result category or taps its "more" action, opens SearchSubActivity for that category
 * with the current keyword. Before opening the sub page it stores the current search result in a
 * companion-level field, with a search state chosen for the category, so the result outlives this
 * activity instance. onItemAction reports the category tap and then runs onItemTypeChanged.
 * initData clears the stored result, so a new page starts without the previous one.
 */
package com.tencent.qqmail.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchState

import kotlinx.coroutines.launch

import unnamed.AccountManager2
import unnamed.EmptyDocListAdapter
import unnamed.ReportHelper
import unnamed.SearchResult

class SearchActivity : SearchBaseActivity() {

    private var searchHistoryAdapter: EmptyDocListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ReportHelper.reportSearchPageShow(0, AccountManager2.sharedInstance().getCurrentAccountId(0))
    }

    override fun onBlankKeyword() {}

    override fun onItemTypeChanged(itemType: SearchItemType) {
        QMSettingManager.sharedInstance().defaultNoteAccountID
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the launch block runs; tips are cleared and hidden before anything else.
        lifecycleScope.launch {
            getTips().setTipText("")
            getTips().hide()
            // Hand the current result to the sub page with a matching loading state
            if (searchKey.isNotBlank()) {
                val responseData: SearchResult = searchResult
                if (itemType == SearchItemType.MAIL) {
                    responseData.also {
                        // With three or more matching mails the sub page starts in LOAD_MORE; with
                        // fewer it starts in LOADING. Example: totalMailCount 5 gives LOAD_MORE, 2
                        // gives LOADING. Other categories besides NOTE keep whatever state the
                        // result already had.
                        if (it.totalMailCount >= 3) {
                            it.searchState = SearchState.LOAD_MORE
                        } else {
                            it.searchState = SearchState.LOADING
                        }
                    }
                } else if (itemType == SearchItemType.NOTE) {
                    responseData.also {
                        it.searchState = SearchState.LOADING
                    }
                }
                // searchState was set on the object searchResult returned, so the sub page
                // receives it with its state already set.
                homeSearchResult = responseData

            } else {
                // A blank keyword leaves nothing to hand over, so any earlier stored result is
                // dropped.
                homeSearchResult = null
            }

            // The stored result is assigned before startActivity, so it is already in place when
            // the sub page is created.
            startActivity(SearchSubActivity.createIntent(this@SearchActivity, itemType, searchKey))
        }
    }

    /**
     * Only MAIL and NOTE send a report; every category, reported or not, goes on to open the sub
     * page.
     */
    override fun onItemAction(itemType: SearchItemType) {
        when (itemType) {
            SearchItemType.MAIL -> {
                ReportHelper.reportSearchMoreMail(0, AccountManager2.sharedInstance().getCurrentAccountId(0))
            }
            SearchItemType.NOTE -> {
                ReportHelper.reportSearchMoreNote(0, AccountManager2.sharedInstance().getCurrentAccountId(0))
            }
            else -> {}
        }
        onItemTypeChanged(itemType = itemType)
    }

    override fun initData() {
        super.initData()
        homeSearchResult = null
    }

    override fun initView() {
        super.initView()
        initSearchBar2()
        initSearchHistory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun initSearchBar2() {
    }

    fun initSearchHistory() {
    }

    companion object {
        private const val TAG = "SearchActivity"
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            return intent
        }
        /**
         * Companion-level, so one value is shared by every SearchActivity instance and by any
         * caller of the getter or setter below.
         */
        private var homeSearchResult: SearchResult? = null

        fun getHomeSearchResult(): SearchResult? {
            return homeSearchResult
        }

        fun setHomeSearchResult(homeSearchResult: SearchResult?) {
            Companion.homeSearchResult = homeSearchResult
        }

        const val SHARE_ELEMENT_NOTE_SEARCH_BAR = "SHARE_ELEMENT_MAIL_SEARCH_BAR"
    }
}

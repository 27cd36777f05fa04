/*
 * Runs a search limited to one category, chosen through intent extras. For MAIL it shows a footer
 * of four scope buttons (all, sender, receiver, subject); choosing one switches the search tag and
 * reruns the search for a non-blank keyword. A mail search watcher, attached through onBindEvent,
 * receives callbacks on completion, success, error and locked accounts. Each callback drops
 * results whose keyword no longer matches searchKey, then updates searchResult's state and the
 * adapter's state row on the main thread. Locked-account callbacks fill the lock info map, and
 * onFolderUnlocked turns its size into the lock tip text.
 */
package com.tencent.qqmail.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import com.tencent.mailplugin.qmui.alpha.QMUIAlphaButton
import com.tencent.qqmail.attachment.model.LockInfo
import com.tencent.qqmail.model.mail.watcher.SearchMailWatcher
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchState
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.ui.QMSearchBar

import java.util.ArrayList

import moai.core.watcher.Watchers

import unnamed.Account
import unnamed.AccountManager
import unnamed.KeyboardUtil
import unnamed.R
import unnamed.SearchStateItem

class SearchSubActivity: SearchBaseActivity() {
    /**
     * MAIL maps to "all", the same tag carried by the "all" scope button, so the selected button
     * and the starting tag agree.
     */
    fun initDefaultScope() {
        setSearchTag(
            when (searchType) {
                SearchItemType.MAIL -> "all"

                SearchItemType.CONTACT -> SearchManager.contactType
                SearchItemType.NOTE -> SearchManager.noteType
                SearchItemType.SCHEDULE -> SearchManager.scheduleType
                SearchItemType.FTN -> SearchManager.ftnType
                SearchItemType.DOC -> SearchManager.docType
                else -> "app_all"
            }
        )
    }

    fun initScopeButtons() {
        // Scope buttons apply only to mail search; for other types the footer and buttons are left
        // untouched.
        if (searchType != SearchItemType.MAIL) return
        val clickListener = View.OnClickListener { v ->
            setSearchScope(v.tag as String)
        }
        // The default tag is set before the listeners, so a click that picks "all" matches it and
        // returns early in setSearchScope.
        initDefaultScope()
        findViewById<LinearLayout>(R.id.searchlist_foot_bar).visibility = View.VISIBLE
        findViewById<QMUIAlphaButton>(R.id.searchmail_all).isSelected = true
        findViewById<QMUIAlphaButton>(R.id.searchmail_all).setOnClickListener(clickListener)
        findViewById<QMUIAlphaButton>(R.id.searchmail_sender).setOnClickListener(clickListener)
        findViewById<QMUIAlphaButton>(R.id.searchmail_receiver).setOnClickListener(clickListener)
        findViewById<QMUIAlphaButton>(R.id.searchmail_subject).setOnClickListener(clickListener)
        // The listener reads v.tag when clicked; the tags set here are what it casts to String and
        // passes as the scope.
        findViewById<QMUIAlphaButton>(R.id.searchmail_all).tag = "all"
        findViewById<QMUIAlphaButton>(R.id.searchmail_sender).tag = "sender"
        findViewById<QMUIAlphaButton>(R.id.searchmail_receiver).tag = "receiver"
        findViewById<QMUIAlphaButton>(R.id.searchmail_subject).tag = "subject"
    }

    fun setSearchScope(scope: String) {
        // Choosing the scope already in effect does nothing, so the search is not repeated.
        if (getSearchTag() == scope) {
            return
        }
        setSearchTag(scope)
        setSearchTypeChanged(true)
        // With a blank keyword only the tag and changed flag are updated and no search starts.
        if (searchKey.isNotBlank()) {
            resetSearch(searchKey, true)
        }
        findViewById<QMUIAlphaButton>(R.id.searchmail_all).isSelected = getSearchTag() == "all"
        findViewById<QMUIAlphaButton>(R.id.searchmail_sender).isSelected = getSearchTag() == "sender"
        findViewById<QMUIAlphaButton>(R.id.searchmail_receiver).isSelected = getSearchTag() == "receiver"
        findViewById<QMUIAlphaButton>(R.id.searchmail_subject).isSelected = getSearchTag() == "subject"
    }

    /**
     * Callbacks can arrive off the main thread. Each one compares the callback's keyword with
     * searchKey, so results for an earlier keyword are ignored.
     */
    private val searchMailWatcher = object : SearchMailWatcher {
        override fun onMoveOn(keyword: String?) {}

        override fun onComplete(keyword: String) {
            QMLog.log(4, TAG, "SearchMailWatcher onComplete  $keyword reset!")
            runOnMainThread {
                if (searchKey == keyword) {
                    searchResult.searchState = SearchState.LOAD_DONE
                    searchAdapter.updateSearchState(
                        SearchStateItem(
                            searchType,
                            SearchState.LOAD_DONE
                        )
                    )
                }
            }
        }

        override fun onLock(keyword: String, accountId: Int, op: Int) {
            QMLog.log(
                4,
                TAG,
                "SearchMailWatcher onLock $keyword accountId:$accountId, personalCnt:$op"
            )
            // op must be positive. The keyword is checked before posting to the main thread, and
            // the account is looked up there; an unknown account id is ignored.
            if (op > 0 && searchKey == keyword) {
                runOnMainThread {
                    val account: Account? = AccountManager.shareInstance().getAccountList().getAccountById(accountId)
                    if (account != null) {
                        val oldLockInfo = getLockInfoMap().get(accountId)
                        // Only the first lock info per account is kept; later calls for the same
                        // account leave it as is but still refresh the tip.
                        if (oldLockInfo == null) {
                            getLockInfoMap().put(
                                accountId,
                                LockInfo(accountId, 0, account.getEmail(), op)
                            )
                        }
                        onFolderUnlocked()
                    }
                }
            }
        }

        override fun onProcess(keyword: String, mailId: Long) {}
        override fun onSuccess(keyword: String, mailList: ArrayList<Mail>, isRunning: Boolean) {
            QMLog.log(
                4,
                TAG,
                "SearchMailWatcher onSuccess $keyword length:" + mailList.size + ", isRunning:" + isRunning
            )
            // An empty mail list changes nothing, not even the state row.
            if (mailList.isNotEmpty() && searchKey == keyword) {
                runOnMainThread {
                    // searchKey is checked again because it may have changed between posting and
                    // running this block.
                    if (searchKey != keyword) return@runOnMainThread
                    searchResult.searchState = SearchState.LOAD_MORE
                    searchAdapter.updateSearchState(
                        SearchStateItem(
                            searchType,
                            SearchState.LOAD_MORE
                        )
                    )
                    // putResult adds mailList under searchKey to the view model's mail result map,
                    // and that same map is then passed to the live data object's m.
                    val vmData = searchViewModel.getMailResultLiveData()
                    searchViewModel
                        .getMailResultMap()
                        .also {
                            putResult(
                                results = mailList,
                                keyword = searchKey
                            , memoryResult = it)
                        }.also {
                            vmData.m(it)
                        }

                }
            }
        }

        override fun onError(keyword: String, error: QMNetworkError?, isRunning: Boolean) {
            QMLog.log(
                4,
                TAG,
                "SearchMailWatcher onError $keyword : $error, isRunning:$isRunning"
            )
            runOnMainThread {
                // An error is shown only once the search has stopped running and only for the
                // current keyword.
                if (!isRunning && searchKey == keyword) {
                    searchResult.searchState = SearchState.LOAD_ERROR
                    searchAdapter.updateSearchState(
                        SearchStateItem(
                            searchType,
                            SearchState.LOAD_ERROR
                        )
                    )
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        initScopeButtons()
        findViewById<QMSearchBar>(R.id.search_bar).searchInput.setHint(
            String.format(
                getString(
                    R.string.mailplugin_search_sub_hint
                ), searchType.itemType
            )
        )

        (findViewById<QMSearchBar>(R.id.search_bar).searchingWrap.layoutParams as LinearLayout.LayoutParams).leftMargin =
            0
        // The back button hides the soft keyboard before leaving, so it does not stay open over
        // the previous page.
        findViewById<ImageButton>(R.id.back_btn).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            KeyboardUtil.hideKeyboard(findViewById<QMSearchBar>(R.id.search_bar).searchInput)
            onBackPressed()
        }
    }

    override fun onBindEvent(toBind: Boolean) {
        super.onBindEvent(toBind)
        // The base class handles its own bindings first, then searchMailWatcher is passed to
        // Watchers.c with the same toBind flag.
        Watchers.c(searchMailWatcher, toBind)
    }

    /**
     * The tip depends on how many accounts are in the lock info map. With 0 entries the tip is
     * empty. With 3 it is the multiple-account title formatted with 3. With exactly 1 it is the
     * lock tip formatted with that account's email, taken from valueAt(0).
     */
    override fun onFolderUnlocked() {
        searchViewModel.setLockTip(
            when {
                getLockInfoMap().size() <= 0 -> {
                    ""
                }
                getLockInfoMap().size() > 1 -> {
                    String.format(
                        resources.getString(R.string.unlock_multipleacct_title),
                        getLockInfoMap().size()
                    )
                }
                else -> {
                    val lockInfo = getLockInfoMap().valueAt(0) as LockInfo
                    String.format(activity.getString(R.string.mail_list_locktip), lockInfo.getEmail())
                }
            }
        )
    }
    override fun onItemTypeChanged(itemType: SearchItemType) {


    }
    companion object {
        private const val TAG = "SearchSubActivity"
        /**
         * The type and keyword travel as the "arg_search_type" and "arg_keyword" extras.
         */
        fun createIntent(context: Context, searchItemType: SearchItemType, keyword: String): Intent {
            return Intent(context, SearchSubActivity::class.java)
                .putExtra("arg_search_type", searchItemType)
                .putExtra("arg_keyword", keyword)
        }
    }
}

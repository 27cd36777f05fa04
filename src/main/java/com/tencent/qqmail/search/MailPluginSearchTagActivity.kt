/*
 * Runs a mail search that can be narrowed to all fields, sender, receiver or subject, on top of
 * state kept by SearchBaseActivity: searchKey, searchResult, searchAdapter, searchViewModel and
 * the lock info map. When searchMailTag is ALL, searchMailWatcher is bound to search events. Its
 * callbacks move to the main thread, where they set the adapter's search state, merge mail pages
 * into the view model's result map or rebuild the lock hint. Callbacks for a keyword other than
 * the current searchKey are ignored. The tag buttons call switchTag, which restarts the search and
 * reports statistics. A non-null SearchManager.globalSearchInfo adds transition animations and a
 * back button.
 */
package com.tencent.qqmail.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.mailplugin.qmui.alpha.QMUIAlphaButton
import com.tencent.qqmail.attachment.model.LockInfo
import com.tencent.qqmail.model.mail.watcher.SearchMailWatcher
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchMailTag
import com.tencent.qqmail.search.viewholder.SearchState
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWSearchOssDefine
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.ui.QMSearchBar
import com.tencent.wework.common.views.ConfigurableTextView
import moai.core.watcher.Watchers
import unnamed.AccountManager2
import unnamed.AnimIds2
import unnamed.IdRes12
import unnamed.KeyboardUtil
import unnamed.OssStatHelper
import unnamed.SearchStateItem
import unnamed.StringResourceIds

class MailPluginSearchTagActivity : SearchBaseActivity() {

    /**
     * Each handler that changes UI state posts that work to the main thread. The handlers for
     * moving on and for progress do nothing.
     */
    private val searchMailWatcher = object : SearchMailWatcher {
        override fun onComplete(keyword: String) {
            QMLog.log(4, TAG, "SearchMailWatcher onComplete  $keyword reset!")
            runOnMainThread(Runnable {
                // The keyword is compared inside the runnable. This stops a completion for an
                // earlier keyword, arriving after the user typed a new one, from marking the
                // current search as LOAD_DONE.
                if (searchKey == keyword) {
                    val state = SearchState.LOAD_DONE
                    searchResult.searchState = state
                    searchAdapter.updateSearchState(SearchStateItem(searchType, state))
                }
            })
        }

        override fun onError(keyword: String, error: QMNetworkError?, isRunning: Boolean) {
            QMLog.log(4, TAG, "SearchMailWatcher onError $keyword : ${error?.toString() ?: "null"}, isRunning:$isRunning")
            runOnMainThread(Runnable {
                // An error reported while isRunning is true leaves the state as it is. Only a
                // failed search that has stopped, for the current key, shows LOAD_ERROR.
                if (!isRunning && searchKey == keyword) {
                    val state = SearchState.LOAD_ERROR
                    searchResult.searchState = state
                    searchAdapter.updateSearchState(SearchStateItem(searchType, state))
                }
            })
        }

        override fun onLock(keyword: String, accountId: Int, personalCnt: Int) {
            QMLog.log(4, TAG, "SearchMailWatcher onLock $keyword accountId:$accountId, personalCnt:$personalCnt")
            // A personalCnt of zero or less is ignored. Here the keyword is checked only before
            // posting, unlike onSuccess, which checks again inside the runnable.
            if (personalCnt > 0 && searchKey == keyword) {
                runOnMainThread(Runnable {
                    val account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
                    if (account != null) {
                        // An existing entry for the account is kept, so repeated lock callbacks do
                        // not replace the first LockInfo. The hint is rebuilt either way.
                        if (getLockInfoMap().get(accountId) == null) {
                            getLockInfoMap().put(accountId, LockInfo(accountId, 0, account.email, personalCnt))
                        }
                        onFolderUnlocked()
                    }
                })
            }
        }

        override fun onSuccess(keyword: String, mailList: ArrayList<Mail>, isRunning: Boolean) {
            QMLog.log(4, TAG, "SearchMailWatcher onSuccess $keyword length:${mailList.size}, isRunning:$isRunning")
            // Empty pages are dropped, so an empty result never moves the state to LOAD_MORE. The
            // key is checked here to avoid posting, and again inside the runnable because
            // searchKey may change before it runs.
            if (mailList.isNotEmpty() && searchKey == keyword) {
                runOnMainThread(Runnable {
                    if (searchKey != keyword) return@Runnable
                    val state = SearchState.LOAD_MORE
                    searchResult.searchState = state
                    searchAdapter.updateSearchState(SearchStateItem(searchType, state))
                    val data = searchViewModel.getMailResultLiveData()
                    val map = searchViewModel.getMailResultMap()
                    // The page is merged into the map held by the view model, and that same map is
                    // then passed to the result live data's m call.
                    appendMailResult(map, searchKey, mailList)
                    data.m(map)
                })
            }
        }

        override fun onMoveOn(keyword: String?) {
        }

        override fun onProcess(keyword: String, mailId: Long) {
        }
    }

    /**
     * In both branches the button layout is hidden and the foot bar is shown only when searchKey
     * is non-empty. The tag label is hidden for ALL and otherwise shows the tag's name.
     */
    override fun updateSearchCleaner() {
        super.updateSearchCleaner()
        if (searchMailTag == SearchMailTag.ALL) {
            findViewById<ConfigurableTextView>(IdRes12.searchmail_tag_label).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.searchlist_foot_bar).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(IdRes12.search_button_layout).visibility = View.GONE
            if (searchKey.length == 0) {
                findViewById<LinearLayout>(IdRes12.searchlist_foot_bar).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(IdRes12.searchlist_foot_bar).visibility = View.VISIBLE
            }
        } else {
            findViewById<ConfigurableTextView>(IdRes12.searchmail_tag_label).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(IdRes12.searchmail_tag_label).text = getTagLabel()
            findViewById<ConstraintLayout>(IdRes12.search_button_layout).visibility = View.GONE
            if (searchKey.length == 0) {
                findViewById<LinearLayout>(IdRes12.searchlist_foot_bar).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(IdRes12.searchlist_foot_bar).visibility = View.VISIBLE
            }
        }
    }

    // Builds the lock hint from the accounts whose folders are locked
    override fun onFolderUnlocked() {
        val lockTip: String
        // Worked cases: no locked accounts gives an empty hint, three accounts give the
        // multi-account string formatted with 3, and one account gives the single-account string
        // formatted with its email.
        if (getLockInfoMap().size() <= 0) {
            lockTip = ""
        } else if (getLockInfoMap().size() > 1) {
            val format = resources.getString(StringResourceIds.unlock_multipleacct_title)
            lockTip = String.format(format, getLockInfoMap().size())
        } else {
            // When the size is exactly 1, index 0 holds the only entry.
            val lockInfo: LockInfo = getLockInfoMap().valueAt(0)
            val format = activity.getString(StringResourceIds.mail_list_locktip)
            lockTip = String.format(format, lockInfo.email)
        }
        searchViewModel.setLockTip(lockTip)
    }

    /**
     * For ALL the hint is the plain search text; any other tag formats its label into the tag
     * search text.
     */
    private fun getSearchHint(): String {
        return when (searchMailTag) {
            SearchMailTag.ALL -> getString(StringResourceIds.mailplugin_search)
            else -> String.format(getString(StringResourceIds.mailplugin_search_tag_mail), getTagLabel())
        }
    }

    private fun getTagLabel(): String {
        // A labelId of 0 means the tag has no label, so an empty string is returned instead of
        // passing 0 to getString, which would throw.
        if (searchMailTag.labelId == 0) {
            return ""
        }
        return getString(searchMailTag.labelId)
    }

    private fun initTagButtons() {
        if (getTagLabel().length == 0) {
            findViewById<ConfigurableTextView>(IdRes12.searchmail_tag_label).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(IdRes12.searchmail_tag_label).visibility = View.VISIBLE
        }
        // One listener serves all four buttons and switches by the view's tag string. That tag is
        // set below, before any click can arrive. "all" starts selected, which matches the
        // searchTag set in onCreate.
        val listener = View.OnClickListener { view -> switchTag(view.tag as String) }
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_all).isSelected = true
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_all).setOnClickListener(listener)
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_sender).setOnClickListener(listener)
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_receiver).setOnClickListener(listener)
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_subject).setOnClickListener(listener)
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_all).tag = "all"
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_sender).tag = "sender"
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_receiver).tag = "receiver"
        findViewById<QMUIAlphaButton>(IdRes12.searchmail_subject).tag = "subject"
        updateSearchCleaner()
    }

    /**
     * Does nothing when the tag is unchanged. Otherwise it flags a type change, restarts the
     * search only for a non-blank key, and syncs the buttons' selected states.
     */
    private fun switchTag(tag: String) {
        if (searchTag != tag) {
            searchTag = tag
            setSearchTypeChanged(true)
            if (!searchKey.isBlank()) {
                resetSearch(searchKey, true)
            }
            findViewById<QMUIAlphaButton>(IdRes12.searchmail_all).isSelected = searchTag == "all"
            findViewById<QMUIAlphaButton>(IdRes12.searchmail_sender).isSelected = searchTag == "sender"
            findViewById<QMUIAlphaButton>(IdRes12.searchmail_receiver).isSelected = searchTag == "receiver"
            findViewById<QMUIAlphaButton>(IdRes12.searchmail_subject).isSelected = searchTag == "subject"
            // In global search each of the four tabs is reported. Otherwise only receiver, sender
            // and subject are reported, and switching to "all" records nothing.
            if (SearchManager.globalSearchInfo != null) {
                when (searchTag) {
                    "subject" -> OssStatHelper.reportItemByClass(WWSearchOssDefine::class.java, WWSearchOssDefine.global_search_clicktab_mail_subject_tab.name)
                    "sender" -> OssStatHelper.reportItemByClass(WWSearchOssDefine::class.java, WWSearchOssDefine.global_search_clicktab_mail_send_tab.name)
                    "receiver" -> OssStatHelper.reportItemByClass(WWSearchOssDefine::class.java, WWSearchOssDefine.global_search_clicktab_mail_receive_tab.name)
                    "all" -> OssStatHelper.reportItemByClass(WWSearchOssDefine::class.java, WWSearchOssDefine.global_search_clicktab_mail_all_tab.name)
                }
            } else {
                when (searchTag) {
                    "receiver" -> OssStatHelper.reportItemDefault(WeWorkOssDefine.AppMail_Search_switchtoreceive.name)
                    "sender" -> OssStatHelper.reportItemDefault(WeWorkOssDefine.AppMail_Search_switchtosend.name)
                    "subject" -> OssStatHelper.reportItemDefault(WeWorkOssDefine.AppMail_Search_switchtotitle.name)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // The exit transition is set after super.finish so it applies to this close. It is used
        // only in global search, matching the enter transition set in onCreate.
        if (SearchManager.globalSearchInfo != null) {
            overridePendingTransition(AnimIds2.still, AnimIds2.exit)
        }
    }

    override fun initView() {
        super.initView()
        initTagButtons()
        findViewById<QMSearchBar>(IdRes12.search_bar).searchInput.hint = getSearchHint()
        // In global search the back button is shown at the left, and the searching wrap's left
        // margin is set to zero.
        if (SearchManager.globalSearchInfo != null) {
            val layoutParams = findViewById<QMSearchBar>(IdRes12.search_bar).searchingWrap.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 0
            findViewById<ImageButton>(IdRes12.back_btn).visibility = View.VISIBLE
            findViewById<ImageButton>(IdRes12.back_btn).setOnClickListener {
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous screen.
                KeyboardUtil.hideKeyboard(findViewById<QMSearchBar>(IdRes12.search_bar).searchInput)
                onBackPressed()
            }
        }
    }

    override fun onBindEvent(toBind: Boolean) {
        super.onBindEvent(toBind)
        // The watcher is bound or unbound only for the ALL tag. Other tags get no callbacks from
        // it.
        if (searchMailTag == SearchMailTag.ALL) {
            Watchers.c(searchMailWatcher, toBind)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SearchManager.globalSearchInfo != null) {
            overridePendingTransition(AnimIds2.enter, AnimIds2.still)
        }
        // The search always starts on the "all" tag, which matches the button selected in
        // initTagButtons.
        searchTag = "all"
    }

    companion object {
        private const val TAG = "MailPluginSearchTagActivity"

        @JvmStatic
        fun createIntent(
            context: Context,
            searhcMailTag: SearchMailTag,
            folderId: Int,
            isInbox: Boolean,
            keyword: String,
            accountId: Int
        ): Intent {
            // The search type is always SearchItemType.MAIL. The other arguments are passed
            // through as extras under their argument keys.
            return Intent(context, MailPluginSearchTagActivity::class.java)
                .putExtra("arg_search_type", SearchItemType.MAIL)
                .putExtra("arg_keyword", keyword)
                .putExtra("arg_search_mail_tag", searhcMailTag)
                .putExtra("arg_folderid", folderId)
                .putExtra("arg_is_inbox", isInbox)
                .putExtra("arg_accountid", accountId)
        }
    }
}

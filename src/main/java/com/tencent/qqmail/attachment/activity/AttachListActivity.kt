/*
 * Shows a list of recent attachments and a separate search list in the same screen, switching
 * between them by toggling the two layouts' visibility. RecentAttachViewModel drives both lists:
 * recent data fills the main adapter, a changed search condition either starts a new search or
 * refreshes results, and search results are filtered by the selected type before reaching
 * searchAdapter. A folder-lock watcher reacts to the outcome of unlocking, clearing the account's
 * lock flag and re-syncing that account's attachments. Tapping an attachment shows a one-time
 * mark-read tip, then opens an image viewer or a preview screen. initData must run before initView
 * because the views bind the adapters that initData creates.
 */
package com.tencent.qqmail.attachment.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.tencent.mailplugin.qmui.alpha.QMUIAlphaButton
import com.tencent.qqmail.activity.BaseBackHomeActivity
import com.tencent.qqmail.activity.media.ImageAttachBucketSelectActivity
import com.tencent.qqmail.attachment.adapter.AttachListAdapter
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.attachment.viewmodel.SearchAttachType
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.mail.watcher.QMUnlockFolderPwdWatcher
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.ui.QMSearchBar
import com.tencent.qqmail.view.QMTopBar
import com.tencent.wework.common.utils.WwUtil

import moai.core.watcher.Watchers

import unnamed.AnimIds2
import unnamed.AttachPickListener
import unnamed.FolderMailListController
import unnamed.IdRes12
import unnamed.ImageAttachListHolder
import unnamed.KeyboardHelper
import unnamed.LayoutIds15
import unnamed.ListDividerDecoration
import unnamed.RecentAttachViewModel
import unnamed.ReportHelper
import unnamed.StringResourceIds

class AttachListActivity : BaseBackHomeActivity() {

    companion object {
        private const val TAG = "AttachListActivity"
        /**
         * Request code passed with startActivityForResult when the folder selection screen is
         * opened for several locked accounts.
         */
        private const val REQUEST_UNLOCK_ATTACH_FOLDER = 1

        @JvmStatic
        fun createIntent(): Intent = Intent(WwUtil.appContext, AttachListActivity::class.java)
    }

    /**
     * Main list adapter; its onCancel callback starts the folder unlock flow.
     */
    private lateinit var adapter: AttachListAdapter
    /**
     * Search list adapter, built with the extra true argument; its onCancel is ignored.
     */
    private lateinit var searchAdapter: AttachListAdapter
    private lateinit var recentAttachViewModel: RecentAttachViewModel
    /**
     * Set only when a single locked account is unlocked in place, so the watcher callbacks use
     * safe calls and do nothing while it is still null.
     */
    private var mLockDialog: FolderMailListController? = null

    /**
     * Last chosen filter button. It starts at ALL to match the preselected All button, and it is
     * reused when the user types or when recent data reloads during a search.
     */
    private var searchType: SearchAttachType = SearchAttachType.ALL

    override fun onDragBack(ev: MotionEvent): Boolean = true

    /**
     * Each callback that touches the dialog runs its body through runOnMainThread, so dialog and
     * view-model calls happen on the main thread.
     */
    private val folderLockWatcher = object : QMUnlockFolderPwdWatcher {
        // Clears the stored lock status for the account before syncing only that account's recent
        // attachments, so the newly unlocked items are loaded.
        override fun onSuccess(accountId: Int, folderId: Int) {
            runOnMainThread {
                mLockDialog?.dismissLoadingDialog()
                mLockDialog?.dismiss()
                QMSettingManager.sharedInstance().setAttachFolderLockStatus(accountId, false)
                recentAttachViewModel.syncRecentAttachByAccount(accountId)
                ReportHelper.reportUnlockFolderSuccess(0)
            }
        }

        // Dismisses both the loading state and the dialog, then calls showError on the same
        // controller.
        override fun onError(accountId: Int, folderId: Int) {
            runOnMainThread {
                mLockDialog?.dismissLoadingDialog()
                mLockDialog?.dismiss()
                mLockDialog?.showError()
            }
        }

        // Cancel and dismiss need no handling here.
        override fun onCancel(accountId: Int, folderId: Int) {

        }

        override fun onDismiss(accountId: Int, folderId: Int) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: initView binds adapters and reads the view model that initData sets up.
        initData()
        initView()

        ReportHelper.reportAttachListShow(0)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is passed to Watchers.b on every resume and to Watchers.o in onStop. Each
        // resume also re-syncs the recent attachments.
        Watchers.b(folderLockWatcher)
        recentAttachViewModel.syncRecentAttach()
    }

    override fun onStop() {
        Watchers.o(folderLockWatcher)
        super.onStop()
    }

    fun initData() {
        adapter = AttachListAdapter(activity, object : AttachPickListener {
            override fun onCancel() {
                openFolderUnlock()
            }

            override fun onAttachSelected(attach: Attach) {
                handleAttachClick(attach)
            }

        })

        searchAdapter = AttachListAdapter(activity, object : AttachPickListener {
            override fun onCancel() {
                // do nothing
            }

            override fun onAttachSelected(attach: Attach) {
                handleAttachClick(attach)
            }
        }, true)

        // AndroidViewModelFactory.create makes a new instance each time initData runs, instead of
        // retrieving one kept across configuration changes.
        recentAttachViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application).create(
                RecentAttachViewModel::class.java
            )

        // Besides refreshing the main list, the current trimmed query is resubmitted with the
        // current type while the search layout is visible. For example, if the user has "pdf"
        // typed when an unlock brings in new data, the results are rebuilt from it.
        recentAttachViewModel.recentAttachData.i(this, Observer { data ->
            adapter.setAttachData(
                data.hasFavorite,
                data.attachList,
                data.isShowLimitTips
            )
            // Looks up views inside the callback, so it relies on setContentView having run before
            // any data arrives.
            val searchLayout = findViewById<LinearLayout>(IdRes12.attach_search_list_layout)!!
            if (searchLayout.visibility == View.VISIBLE) {
                recentAttachViewModel.setSearchCondition(
                    searchType,
                    findViewById<QMSearchBar>(IdRes12.search_input_bar)!!.searchInput.text.toString().trim()
                )
            }
        })

        recentAttachViewModel.hasLockedAttach.i(this, Observer { value ->
            adapter.setHeaderLoading(value)
        })

        // A changed search value is reported and sent to searchAttach. Any other condition update
        // only asks for the existing results to be refreshed.
        recentAttachViewModel.searchCondition.i(this, Observer { data ->
            if (data.isSearchChange) {
                ReportHelper.reportAttachSearch(0)
                recentAttachViewModel.searchAttach(data.searchValue)
            } else {
                recentAttachViewModel.refreshSearchResult()
            }
        })

        // The type comes from the view model's current search condition and falls back to NONE
        // when that is null. NONE filters out every item; ALL and any unlisted type keep them all.
        // For example, IMAGE keeps only items whose isImage is true.
        recentAttachViewModel.searchResultData.i(this, Observer { result ->
            val condition = recentAttachViewModel.searchCondition.f()
            val type = condition?.searchType ?: SearchAttachType.NONE
            searchAdapter.setSearchFilter(
                type, result.searchValue, result.attachList.filter { attach ->
                    when (type) {
                        SearchAttachType.NONE -> false
                        SearchAttachType.IMAGE -> attach.isImage
                        SearchAttachType.DOCUMENT -> isDocumentAttach(attach)
                        SearchAttachType.RADIO -> isRadioOrVideoAttach(attach)
                        else -> true
                    }
                }
            )
        })
    }

    /**
     * The back button goes through onBackPressed, so it closes the search layout before it leaves
     * the screen.
     */
    fun initTopBar() {
        findViewById<QMTopBar>(IdRes12.topbar)!!.apply {
            setTitle(StringResourceIds.attach_list_title)
            setButtonLeftBack()
            setButtonLeftOnclickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Two bars are set up. search_bar, in its normal state, opens the search layout when tapped.
     * search_input_bar, in its search state, has a cancel button that returns to the attachment
     * list.
     */
    fun initSearchBar() {
        findViewById<QMSearchBar>(IdRes12.search_bar)!!.apply {
            setStateNormal()
            setSearchHintByCustom(getString(StringResourceIds.attach_search_hint))
            searchInitWrap.contentDescription = getString(StringResourceIds.attach_search_hint)
            searchInitWrap.setOnClickListener {
                showSearchLayout()
            }
        }

        findViewById<QMSearchBar>(IdRes12.search_input_bar)!!.run {
            setStateSearch()
            setSearchHintByCustom(getString(StringResourceIds.attach_search_hint))
            setBtnRight(getString(StringResourceIds.cancel))
            btnRight.setOnClickListener {
                showAttachList()
            }

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Empty text forces type NONE with an empty value, so the filter shows nothing
                    // whatever searchType holds. Non-empty text is trimmed and sent with the
                    // current searchType, so "  a " is searched as "a".
                    if (s.isNullOrEmpty()) {
                        recentAttachViewModel.setSearchCondition(SearchAttachType.NONE, "")
                    } else {
                        recentAttachViewModel.setSearchCondition(
                            searchType,
                            s.toString().trim()
                        )
                    }
                }
            })
        }
    }

    fun initSearchView() {
        initSearchBar()

        // Decoration is built from searchAdapter, matching the adapter this list displays.
        findViewById<RecyclerView>(IdRes12.searchRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@AttachListActivity.searchAdapter

            addItemDecoration(ListDividerDecoration.Builder(activity)
                .m(searchAdapter)
                .q(searchAdapter)
                .marginProvider(searchAdapter)
                .build())
        }

        // The All button starts selected to match the default searchType of ALL.
        with(findViewById<QMUIAlphaButton>(IdRes12.searchlist_all)!!) {
            isSelected = true
            setOnClickListener {
                // 全部
                ReportHelper.reportSearchAll(0)
                setSearchType(SearchAttachType.ALL)
            }
        }

        with(findViewById<QMUIAlphaButton>(IdRes12.searchlist_image)!!) {
            setOnClickListener {
                // 图片
                ReportHelper.reportSearchImage(0)
                setSearchType(SearchAttachType.IMAGE)
            }
        }

        with(findViewById<QMUIAlphaButton>(IdRes12.searchlist_media)!!) {
            setOnClickListener {
                // 音视频
                ReportHelper.reportSearchMedia(0)
                setSearchType(SearchAttachType.RADIO)
            }
        }

        with(findViewById<QMUIAlphaButton>(IdRes12.searchlist_document)!!) {
            setOnClickListener {
                // 文档
                ReportHelper.reportSearchDocument(0)
                setSearchType(SearchAttachType.DOCUMENT)
            }
        }

    }

    /**
     * The layout must be set first, because every findViewById below depends on it.
     */
    fun initView() {
        setContentView(LayoutIds15.activity_attach_list)

        initTopBar()
        initSearchView()

        findViewById<com.google.android.material.appbar.AppBarLayout>(IdRes12.appbar)!!.apply {
            // The app bar starts collapsed with no animation. An offset of 0 means it is fully
            // expanded, and that is reported every time the offset returns to 0.
            setExpanded(false, false)

            addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
                    if (verticalOffset == 0) {
                        ReportHelper.reportAppBarExpanded(0)
                    }
                }
            })
        }

        // The main list uses the same divider setup as the search list, built from the main
        // adapter.
        findViewById<RecyclerView>(IdRes12.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@AttachListActivity.adapter

            addItemDecoration(ListDividerDecoration.Builder(activity)
                .m(this@AttachListActivity.adapter)
                .q(this@AttachListActivity.adapter)
                .marginProvider(this@AttachListActivity.adapter)
                .build())
        }
    }

    /**
     * Exactly one locked account gets the unlock dialog in place. Any other count, including zero,
     * opens the folder selection screen with the full list.
     */
    fun openFolderUnlock() {
        // 文件夹解锁
        val lockedAccounts = recentAttachViewModel.getLockedAccounts()

        ReportHelper.reportUnlockFolderClick(0)

        if (lockedAccounts.size == 1) {
            val accountInfo = lockedAccounts[0]

            // 单个文件夹，直接弹出解锁窗
            mLockDialog = FolderMailListController(
                activity, accountInfo.getFolderId(),
                accountInfo.getAccountId(), folderLockWatcher
            )
            // The dialog type and source values are passed as they stand.
            mLockDialog!!.setDialogType(2)
            mLockDialog?.setSource(1)
            mLockDialog?.show()
        } else {
            // 多文件夹，弹选择页
            startActivityForResult(
                AttachFolderUnlockFolderActivity.createIntent(lockedAccounts),
                REQUEST_UNLOCK_ATTACH_FOLDER
            )

            activity.overridePendingTransition(AnimIds2.open_enter, AnimIds2.open_exit)
        }
    }

    /**
     * The viewMode strings are compared exactly, so a value that differs in case does not match.
     */
    fun isRadioOrVideoAttach(attach: Attach): Boolean = "radio" == attach.viewMode || "video" == attach.viewMode
    fun isDocumentAttach(attach: Attach): Boolean = attach.viewMode == "doc"

    /**
     * Hides the main list and raises the keyboard on the input bar so typing can start at once.
     */
    private fun showSearchLayout() {
        findViewById<LinearLayout>(IdRes12.attach_search_list_layout)!!.visibility = View.VISIBLE
        findViewById<CoordinatorLayout>(IdRes12.attach_list_layout)!!.visibility = View.GONE

        KeyboardHelper.showKeyboard(findViewById<QMSearchBar>(IdRes12.search_input_bar)!!.searchInput, 0)
    }

    /**
     * Clears the search list before clearing the text. setText("") also fires onTextChanged with
     * empty text, which resets the condition to NONE.
     */
    private fun showAttachList() {
        findViewById<CoordinatorLayout>(IdRes12.attach_list_layout)!!.visibility = View.VISIBLE
        findViewById<LinearLayout>(IdRes12.attach_search_list_layout)!!.visibility = View.GONE

        searchAdapter.setSearchFilter(SearchAttachType.NONE, "", emptyList())
        findViewById<QMSearchBar>(IdRes12.search_input_bar)!!.searchInput.setText("")

        hideKeyBoard()
    }

    /**
     * The type is stored first, so later typing uses it. The current text is resubmitted with the
     * new type, then exactly one of the four buttons is marked selected.
     */
    private fun setSearchType(type: SearchAttachType) {
        searchType = type

        val text = findViewById<QMSearchBar>(IdRes12.search_input_bar)!!.searchInput.text.toString().trim()

        recentAttachViewModel.setSearchCondition(
            type,
            text
        )

        // set ui
        findViewById<QMUIAlphaButton>(IdRes12.searchlist_all)!!.isSelected =
            type == SearchAttachType.ALL
        findViewById<QMUIAlphaButton>(IdRes12.searchlist_image)!!.isSelected =
            type == SearchAttachType.IMAGE
        findViewById<QMUIAlphaButton>(IdRes12.searchlist_document)!!.isSelected =
            type == SearchAttachType.DOCUMENT
        findViewById<QMUIAlphaButton>(IdRes12.searchlist_media)!!.isSelected =
            type == SearchAttachType.RADIO
    }

    /**
     * Every click is logged and counted as an encrypted-mail or normal attachment click before the
     * mark-read tip check.
     */
    private fun handleAttachClick(attach: Attach) {
        QMLog.log(Log.INFO, TAG, "click attach $attach")

        if (attach.isEncryptMail) {
            ReportHelper.reportEncryptAttachClick(0)
        } else {
            ReportHelper.reportAttachClick(0)
        }

        showAttachWithMarkReadTip(attach)
    }

    /**
     * The single-item list is placed in ImageAttachListHolder before the viewer intent is started.
     * The numeric arguments are passed as they stand.
     */
    private fun openImageAttach(attach: Attach) {
        ImageAttachListHolder.setAttachList(arrayListOf(attach))

        val intent: Intent = ImageAttachBucketSelectActivity.createIntent(
            attach.accountId,
            0, -19, false, false, 101
        )
        startActivity(intent)
    }

    /**
     * The tip is shown until it is acknowledged. setCancelable(false) is applied to what z
     * returns, so the attachment opens only through the i_know button, which also records that the
     * tip was shown.
     */
    private fun showAttachWithMarkReadTip(attach: Attach) {
        if (QMSettingManager.sharedInstance().hasShowAttachMarkReadTips()) {
            openAttach(attach)
        } else {
            QMUIDialog.d(activity).apply {
                A(StringResourceIds.attach_mark_read_tips)
                c(StringResourceIds.i_know) { dialog, _ ->
                    QMLog.log(Log.INFO, TAG, "click i know preview attach will mark mail read")
                    dialog.dismiss()
                    QMSettingManager.sharedInstance().setAttachMarkReadTipsShow()
                    openAttach(attach)
                }
            }.z().setCancelable(false)
        }
    }

    /**
     * Images go to the image viewer path; every other attachment opens the preview screen.
     */
    private fun openAttach(attach: Attach) {
        if (attach.isImage) {
            openImageAttach(attach)
        } else {
            startActivity(AttachFolderPreviewActivity.createIntent(this, attach, 101))
        }
    }

    /**
     * While search is visible, back returns to the attachment list instead of finishing the
     * activity.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(IdRes12.attach_search_list_layout)!!.visibility
            == View.VISIBLE
        ) {
            showAttachList()
        } else {
            super.onBackPressed()
        }
    }
}

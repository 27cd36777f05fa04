/*
 * Runs a file search over the enterprise disk, scoped by the scene, space id and folder id that
 * arrive as launch extras, which the companion's builders write. initData reads those extras into
 * fields and binds the view model's results to the list adapter and empty view. initView turns
 * search-box edits into a debounced stream that calls searchFiles with the current scope.
 * onActivityResult either forwards the engine's current file, passes a pick/move/save result back
 * to the caller and finishes, or reruns the search after a file was moved or viewed.
 */
package com.tencent.wework.qydisk

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WeWorkRecyclerView
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.qydisk.adapter.EnterpriseDiskSearchListAdapter
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import unnamed.ActivityPresenter
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.CallbackSerializer
import unnamed.ConversationItemBase2
import unnamed.DiskSearchViewModel
import unnamed.DrawableIds
import unnamed.EnterpriseDiskFileOptHelper
import unnamed.FeatureFlags2
import unnamed.LayoutRes3
import unnamed.Logger
import unnamed.MessageManager
import unnamed.MsgItemsCallback
import unnamed.QyDiskEngine
import unnamed.QyDiskFile
import unnamed.ResourceIds5
import unnamed.SendOptions
import unnamed.StringRes3
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewUtil

@SwipeBackAttribute(32)
class EnterpriseDiskSearchActivity : SuperActivity() {
    private lateinit var enterpriseDiskSearchListAdapter: EnterpriseDiskSearchListAdapter
    private lateinit var enterpriseDiskSearchViewModel: DiskSearchViewModel
    private val linearLayoutManager = LinearLayoutManager(this)
    /**
     * The launch-extra fields below are written only in initData (private setters) and can be read
     * from outside the activity.
     */
    var msgData: ByteArray? = null
        private set
    var innerShareFileName: String? = null
        private set
    var localPath: String? = null
        private set
    var params: QyDiskFragmentActivity_Params? = null
        private set
    var sceneType: Int = 0
        private set
    var futureResult: MsgItemsCallback? = null
        private set
    /**
     * Last keyword committed by the debounced subscriber. It is the initial search-box text, the
     * value text changes are compared against, and the keyword reused by reloadSearch and by
     * onActivityResult.
     */
    var searchKeyWord = ""
    val TAG = "EnterpriseDiskSearchActivity"
    /**
     * Assigned in initView and released in onDestroy.
     */
    private lateinit var textInputDisposable: Subscription
    /**
     * Both scope ids fall back to an empty string when the extra is absent, and every searchFiles
     * call passes them unchanged.
     */
    private var spaceId: String = ""
    private var folderId: String = ""

    /**
     * Reruns the last committed keyword with the current scope. The results arrive through the
     * observer set in initData, like those of any other search.
     */
    fun reloadSearch() {
        enterpriseDiskSearchViewModel.searchFiles(searchKeyWord, spaceId, folderId, sceneType, params)
    }

    /**
     * Does nothing unless both the file and the result intent are present. The report call runs
     * before the folder/file split, so both kinds are reported.
     */
    fun handleFileForward(fileInFocus: QyDiskFile?, data: Intent?) {
        if (fileInFocus != null && data != null) {
            QyDiskService.getService()!!.QyDiskReport(4, arrayOf(fileInFocus.fileId))
            if (fileInFocus.isFolder) {
                // parseFrom on missing bytes throws, and the catch turns that, like any other
                // parse failure, into null so the check below can log it and return.
                val fWwDocItem = try {
                    val value: ByteArray? = data.getByteArrayExtra("QQDocItem")
                    Tcntdoc.QQDocItem.parseFrom(value)
                } catch (e: java.lang.Exception) {
                    Logger.error(TAG, e)
                    null
                }
                if (fWwDocItem == null) {
                    Logger.error(TAG, "handleShareByForwardMessage parseFrom intent == null")
                    return
                }
            } else {
                // Built once from the rich message in the result intent and shared by both
                // forwarding branches.
                val dat = SendOptions(MessageManager.getInstance().parseRichMessage(data))
                // With the flag off, the engine forwards its own current file rather than
                // fileInFocus. From onActivityResult these are the same object. The outcome is
                // reported only through ForwardResultCallback.
                if (!FeatureFlags2.isEnabled()) {
                    QyDiskEngine.getInstance()
                        .forwardFile(this, data, AppConfig.forwardFlag, QyDiskEngine.getInstance().currentFile, ForwardResultCallback, dat)
                } else {
                    // With the flag on, a storage id is requested for the file first, and
                    // forwarding continues asynchronously in the callback. It only proceeds when
                    // code is 0 and a non-empty key came back, and that key is stored on the file
                    // before the download check.
                    QyDiskService.getService()
                        .ChangeStorageIdForDownload(fileInFocus.fileId, 2, object : ICommonThreeStringCallback {
                            override fun onResult(code: Int, err: String?, key: String?, cookie: String?) {
                                Logger.log(TAG, "handleFileForward()->ChangeStorageIdForDownload()->onResult:", code, err, key, cookie)
                                if (code == 0 && !StringUtils3.isEmpty(key)) {
                                    fileInFocus.setStorageId(key)
                                    // An undownloaded file is not forwarded in this pass. The
                                    // dialog only offers to open it through the helper on the
                                    // positive button, and the return below exits onResult, not
                                    // handleFileForward.
                                    if (!fileInFocus.isDownloaded()) {
                                        BaseDialogUtil.showDialog(this@EnterpriseDiskSearchActivity, WwUtil.getString(
                                            StringRes3.forwardDialogTitle
                                        ), null, WwUtil.getString(StringRes3.dialogPositive), WwUtil.getString(
                                            StringRes3.dialogNegative
                                        ),
                                        DialogInterface.OnClickListener { _, which ->
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                val item = fileInFocus.fileItem
                                                EnterpriseDiskFileOptHelper.openFileItem(
                                                    item,
                                                    this@EnterpriseDiskSearchActivity
                                                )
                                            }
                                        }
                                    )

                                        return
                                    } else {
                                        // A downloaded file is forwarded as a one-element list
                                        // holding its local path. The success toast is shown right
                                        // after the call, with no result callback (null), so it
                                        // does not wait for the forward to finish. A downloaded
                                        // file with an empty local path is silently skipped.
                                        if (fileInFocus.isDownloaded() && !StringUtils3.isEmpty(fileInFocus.localPath)) {
                                            val list = ArrayList<String>()
                                            list.add(fileInFocus.localPath)
                                            QyDiskEngine.getInstance().forwardLocalFiles(
                                                this@EnterpriseDiskSearchActivity,
                                                data,
                                                list,
                                                dat,
                                                null
                                            )
                                            ToastUtil2.show(StringRes3.forwardSuccess)
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // Passing the current value as default keeps sceneType at 0 when the launcher set no
        // scene, as with buildDefaultIntent or buildSpaceIntent.
        this.sceneType =
            this.getIntent().getIntExtra("extra_cloud_disk_scene", this.sceneType)

        msgData = intent.getByteArrayExtra("extra_forward_bytes_data")

        innerShareFileName = this.intent.getStringExtra("extra_inner_share_file_name")

        localPath = intent.getStringExtra("extra_inner_share_local_path")
        params = this.intent.getParcelableExtra("extra_params")

        // The callback is present only when the launcher stored one, as buildSelectIntent does
        // when given a non-null future. Otherwise futureResult stays null.
        if (PendingMethod.readFromIntent(this.intent, "extra_select_future_result") != null) {
            futureResult = PendingMethod.readFromIntent(this.intent, "extra_select_future_result") as MsgItemsCallback
        }

        // ViewModelProviders scopes the view model to this activity, so it is kept across
        // configuration changes. The observer is tied to the activity lifecycle and needs no
        // manual removal.
        enterpriseDiskSearchViewModel =
            ViewModelProviders.of(this).get(DiskSearchViewModel::class.java)
        enterpriseDiskSearchViewModel.results.observe(this, object : Observer<List<ConversationItemBase2>> {
            override fun onChanged(t: List<ConversationItemBase2>?) {
                Logger.info(TAG, "Observer list changed: ${t?.size}")
                // A null list is submitted as an empty one so stale rows are cleared. The empty
                // view is shown for both null and empty results.
                enterpriseDiskSearchListAdapter.submitList(t ?: arrayListOf())
                updateEmptyView(t == null || t.isEmpty())
            }
        })

        // These keys are the same strings as the EXTRA_SPACE_ID and EXTRA_FOLDER_ID constants in
        // the companion.
        spaceId = intent.getStringExtra("EXTRA_SPACE_ID") ?: ""
        folderId = intent.getStringExtra("EXTRA_FOLDER_ID") ?: ""

    }


    override fun initLayout(layoutInflater: LayoutInflater?): View? {

        // Zero resource ids disable the enter animation. The content view is set before the
        // superclass builds its layout.
        overridePendingTransition(0, 0)
        setContentView(LayoutRes3.enterpriseDiskSearchActivity)
        return super.initLayout(layoutInflater)
    }

    fun initTopBarView() {
        val topBarView: TopBarView = findViewById(ResourceIds5.topBarView)
        // Only button type 1 is handled. The keyboard is hidden before onBackClick so it does not
        // stay up after leaving.
        topBarView.setOnButtonClickedListener { _, btnType ->
            if (btnType == 1) {
                WwUtil.hideSoftInput(this)
                onBackClick()
            }
        }
    }

    override fun initView() {
        super.initView()
        ///  企业文件搜索页面，自动弹出输入法
        (findViewById(ResourceIds5.topBarView) as TopBarView).setIsAutoShowSoftInput(true)
        // The adapter is created here, which the results observer from initData depends on.
        enterpriseDiskSearchListAdapter = EnterpriseDiskSearchListAdapter(this)
        val recyclerView =
            (findViewById(ResourceIds5.searchResultList) as WeWorkRecyclerView)
        recyclerView.setAdapter(enterpriseDiskSearchListAdapter);
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.setOnTouchListener(RecyclerTouchListener(recyclerView))

        // The subject receives raw search-box text. The subscription below is made within this
        // method, before any user typing can reach it.
        var textChangeSubject = PublishSubject.create<String>()
        fun setupSearchView(topBarView: TopBarView) {
            topBarView.setSearchMode(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        // Skips text that equals the committed keyword, such as the initial text
                        // given to setSearchMode, so it does not start an identical search.
                        if (StringUtils3.isEqual(searchKeyWord, s.toString())) {
                            return;
                        }

                        // Null and empty text both become an empty keyword, so clearing the box
                        // still sends a search, with an empty keyword.
                        if (s.isNullOrEmpty()) {
                            textChangeSubject.onNext("")
                        } else {
                            textChangeSubject.onNext(s.toString())
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                },
                searchKeyWord,
                StringRes3.searchHint
            )
        }

        val topBarView: TopBarView = findViewById(ResourceIds5.topBarView)
        setupSearchView(topBarView)

        // debounce(200 ms) emits a value only after 200 ms without new text: typing "a", "ab",
        // "abc" quickly yields just "abc". distinctUntilChanged then drops a repeat of the last
        // emitted value, for example going from "abc" to "abcd" and back to "abc" within 200 ms.
        // Debounce delivers on another thread, so observeOn moves the keyword update and search
        // onto the main thread.
        textInputDisposable = textChangeSubject
            .debounce(200L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s: String ->
                Logger.info(TAG, "triger searchAsync keyWord: $s")
                // This is the only place the keyword changes after construction, so the guard in
                // onTextChanged compares against the last search actually started.
                searchKeyWord = s
                enterpriseDiskSearchViewModel.searchFiles(s, spaceId, folderId, sceneType, params)

            }, { t: Throwable ->
                Logger.error(TAG, "textChangeSubject error: $t")
            })

        // The top-bar button listener is attached after the search mode is set up.
        initTopBarView()
    }

    /**
     * 点击搜索结果列表时收起键盘
     */
    class RecyclerTouchListener(private val rv: WeWorkRecyclerView) : View.OnTouchListener {
        /**
         * Returning false leaves the event unconsumed, so the list still scrolls and handles item
         * clicks. The keyboard is hidden on every touch event, not only on taps.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            WwUtil.hideSoftInputFromView(rv)
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A resultCode of -1 is Activity.RESULT_OK. Branches that return early skip the super call
        // at the end, and any other request code falls through to it.
        when (requestCode) {
            REQUEST_CODE_FILE_FORWARD -> {
                Logger.info(TAG, "onActivityResult REQUEST_CODE_FILE_FORWARD")
                // Forwarding runs only for an OK result while the activity is still active, and
                // only if the engine still holds a current file.
                if (resultCode == -1 && ActivityPresenter.isActive(this)) {
                    if (QyDiskEngine.getInstance().currentFile != null) {
                        handleFileForward(QyDiskEngine.getInstance().currentFile, data)
                    }
                } else {
                    return
                }
            }
            // For select, share, choose, move and save requests, an OK result is handed to whoever
            // launched this search, and the activity closes.
            REQUEST_CODE_FILE_SELECT_DIR, REQUEST_CODE_FILE_INNER_SHARE, REQUEST_CODE_CHOOSE_FILES, REQUEST_CODE_MOVE_FILES, REQUEST_CODE_THIRD_SAVE_FILES ->{
                if (resultCode == -1) {
                    this.setResult(resultCode, data)
                    this.finish()
                } else {
                    return
                }
            }
            // After moving a file or viewing its detail, the current search is rerun whatever the
            // result code, so the list reflects any change.
            REQUEST_CODE_FILE_MOVE,REQUEST_CODE_FILE_DETAIL-> {
                Logger.info(TAG, "onActivityResult triger searchAsync keyWord: $searchKeyWord")
                enterpriseDiskSearchViewModel.searchFiles(searchKeyWord, spaceId, folderId, sceneType, params)
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unsubscribing drops any debounced keyword still pending, so no search starts after
        // destruction.
        textInputDisposable.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the activity leaves the foreground.
        WwUtil.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from a launched screen reports the view again.
        SS.report(79505456, "View_search", 1)
    }

    fun updateEmptyView(isEmpty: Boolean) {
        // On every empty result the stub is configured and inflated: icon set, action button
        // hidden, title set, then made visible. A non-empty result only hides it.
        if (isEmpty) {
            val emptyView = findViewById<EmptyViewStub>(ResourceIds5.emptyView)
            emptyView.trySetLayoutResource(EmptyViewStub.FOURTH_LAYOUT_RES)
            emptyView.inflateNow()
            emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.searchEmptyIcon)
            emptyView.setViewVisibleOrGone(EmptyViewStub.BUTTON_TEXT_VIEW_ID, false)
            emptyView.setTextResById(EmptyViewStub.TITLE_VIEW_ID, StringRes3.emptySearchTitle)
            ViewUtil.setVisible(findViewById<EmptyViewStub>(ResourceIds5.emptyView))
        } else {
            ViewUtil.setGone(findViewById<EmptyViewStub>(ResourceIds5.emptyView))
        }

    }

    /**
     * Singleton callback used by the flag-off forward path. It shows a toast only for code 0, and
     * failures give no feedback.
     */
    object ForwardResultCallback : IQyDiskFile.FileCallback {
        override fun onResult(code: Int, cookie1: String?, file: IQyDiskFile?) {
            if (code == 0) {
                ToastUtil2.show(StringRes3.forwardSuccess)
            }
        }
    }
    companion object {
        const val EXTRA_SPACE_ID = "EXTRA_SPACE_ID"
        const val EXTRA_FOLDER_ID = "EXTRA_FOLDER_ID"
        /**
         * Request codes 257–264 are distinct, and onActivityResult dispatches on them.
         */
        const val REQUEST_CODE_CHOOSE_FILES = 262
        const val REQUEST_CODE_FILE_DETAIL = 259
        const val REQUEST_CODE_FILE_FORWARD = 257
        const val REQUEST_CODE_FILE_INNER_SHARE = 261
        const val REQUEST_CODE_FILE_MOVE = 258
        const val REQUEST_CODE_FILE_SELECT_DIR = 260
        const val REQUEST_CODE_MOVE_FILES = 263
        const val REQUEST_CODE_THIRD_SAVE_FILES = 264

        // 转发
        @JvmStatic
        fun buildForwardIntent(
            activity: Activity,
            payload: ByteArray?,
            spaceId: String?
        ): Intent {
            // Forward entry using scene 1. A null payload or space id leaves that extra out, so
            // initData falls back to null msgData and an empty spaceId.
            val intent = Intent(activity, EnterpriseDiskSearchActivity::class.java)
            intent.putExtra("extra_cloud_disk_scene", 1)
            payload?.let {
                intent.putExtra("extra_forward_bytes_data", it)
            }

            spaceId?.let {
                intent.putExtra("EXTRA_SPACE_ID", it)
            }

            return intent
        }

        /**
         * Inner-share entry using scene 5. Unlike the space id, the local path and display name
         * are written even when null.
         */
        @JvmStatic
        fun buildInnerShareIntent(
            activity: Activity,
            localFilePath: String?,
            displayName: String?,
            spaceId: String?
        ): Intent {
            val intent = Intent(activity, EnterpriseDiskSearchActivity::class.java)
            intent.putExtra("extra_cloud_disk_scene", 5)
            intent.putExtra("extra_inner_share_local_path", localFilePath)
            intent.putExtra("extra_inner_share_file_name", displayName)

            spaceId?.let {
                intent.putExtra("EXTRA_SPACE_ID", it)
            }

            return intent
        }

        /**
         * Carries no extras, so initData sees scene 0 and an empty space and folder scope.
         */
        @JvmStatic
        fun buildDefaultIntent(): Intent {
            val intent = Intent(WwUtil.appContext, EnterpriseDiskSearchActivity::class.java)
            return intent
        }

        /**
         * 带有初始搜索参数的 spaceId 入口
         */
        @JvmStatic
        fun buildSpaceIntent(spaceId: String): Intent {
            // Sets only the space scope. The scene stays at 0 because no scene extra is written.
            val intent = Intent(WwUtil.appContext, EnterpriseDiskSearchActivity::class.java)
            intent.putExtra("EXTRA_SPACE_ID", spaceId)

            return intent
        }

        /**
         * 带有初始搜索参数的 spaceId 和 folderId 入口
         */
        @JvmStatic
        fun buildFolderIntent(spaceId: String, folderId: String): Intent {
            // Narrows the search to one folder inside the given space, again with scene 0.
            val intent = Intent(WwUtil.appContext, EnterpriseDiskSearchActivity::class.java)
            intent.putExtra("EXTRA_SPACE_ID", spaceId)
            intent.putExtra("EXTRA_FOLDER_ID", folderId)
            return intent
        }

        /**
         * Callback, params, space id and folder id are each written only when non-null. The
         * callback is stored in serialized form under the key initData reads back through
         * PendingMethod.
         */
        @JvmStatic
        fun buildSelectIntent(
            scene: Int, future: MsgItemsCallback?,
            params: QyDiskFragmentActivity_Params?,
            spaceId: String?,
            folderId: String?,
        ): Intent {
            val intent = Intent(WwUtil.appContext, EnterpriseDiskSearchActivity::class.java)
            intent.putExtra("extra_cloud_disk_scene", scene)
            future?.let {
                intent.putExtra("extra_select_future_result", CallbackSerializer.serialize(future))
            }

            params?.let {
                intent.putExtra("extra_params", it)
            }

            spaceId?.let {
                intent.putExtra("EXTRA_SPACE_ID", it)
            }

            folderId?.let {
                intent.putExtra("EXTRA_FOLDER_ID", it)
            }
            return intent
        }

        @JvmStatic
        fun buildSceneIntent(): Intent {
            // Sets scene 3 and nothing else, leaving the scope empty.
            val intent = Intent(WwUtil.appContext, EnterpriseDiskSearchActivity::class.java)
            intent.putExtra("extra_cloud_disk_scene", 3)
            return intent
        }

    }

}

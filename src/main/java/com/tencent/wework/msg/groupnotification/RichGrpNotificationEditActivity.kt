/*
 * Hosts an HTML announcement editor in a web view so a user can read, edit and publish the notice
 * of one group conversation. initData reads the conversation id, loads the conversation and its
 * notice through GroupSettingEngine, and loads a local template with its placeholders filled in.
 * onLogicReady then pushes the existing notice into the page. The top bar's action button moves
 * between three modes; in post mode it pulls JSON out of the page and submits it with
 * setNewGroupNotice. Picker results for images, drive files and local files arrive through
 * onActivityResult, are uploaded or turned into file cards, and are inserted into the page, with
 * file uploads running as coroutines on a MainScope that onDestroy cancels.
 */
package com.tencent.wework.msg.groupnotification

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.protobuf.nano.MessageNano
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wework.R
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IUserManager
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.callback.IConversationAddMemberCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.Conversation
import kotlin.coroutines.suspendCoroutine
import android.widget.TextView
import com.tencent.wework.msg.groupnotification.view.GroupNotificationEditToolbar
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.BaseDialogUtil
import unnamed.Base64Utils
import unnamed.DocPreviewState2
import unnamed.FileDownloadHelper
import unnamed.GroupNotificationCardDrawHelper
import unnamed.GroupSettingEngine
import unnamed.ImageUtils
import unnamed.Logger
import unnamed.MessageManager2
import unnamed.QyDiskProvider
import unnamed.Refreshable
import unnamed.StringUtil
import unnamed.Template
import unnamed.ThreadUtil
import unnamed.TimeFormatUtil
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.ViewIds

    /**
     * Acts as the top bar's click listener and as the web view's UI-state listener, which mirrors
     * editor state onto the formatting toolbar. It is also the Refreshable passed to
     * setGroupNotiListener, whose refresh() marks the content dirty. Being open, subclasses may
     * override initTopBar and initNoticeContent, which hold the mode and content decisions.
     */
    open class RichGrpNotificationEditActivity : SuperActivity(), TopBarView.OnButtonClickListener,
            GroupNotificationWebView.UiStateListener , Refreshable{
        companion object {

            /**
             * Builds an explicit intent that carries only the conversation id under
             * EXTRA_KEY_CONVERSATION. initData reads it back, with 0 when it is missing.
             */
            public fun createIntent(context: Context, conversationId: Long): Intent {
                return Intent().apply {
                    setClass(context, RichGrpNotificationEditActivity::class.java)
                    putExtra(EXTRA_KEY_CONVERSATION, conversationId)
                }
            }

            const val TAG = "RichGrpNotificationEditActivity"

            /**
             * Asset path given to loadHtmlContent. Template.load reads it, and the $platform$,
             * $language$ and $tdocenabled$ markers in it are replaced before the page is loaded.
             */
            const val HTML_SOURCE: String = "announcementEditor/production.html"
            const val EXTRA_KEY_CONVERSATION = "EXTRA_KEY_CONVERSATION"
            const val EXTRA_KEY_ORIGIN_DATA = "EXTRA_KEY_ORIGIN_DATA"
            const val EXTRA_KEY_FORCE_PREVIEW = "EXTRA_KEY_FORCE_PREVIEW"

            /**
             * onActivityResult routes 17, 19 and 20 to handleInsertImage, handleAttachWeDrive and
             * handleFileSendSelect. Any other code, 18 included, reaches its empty else branch.
             */
            const val REQUEST_CODE_ATTACH_IMAGE = 17
            const val REQUEST_CODE_ATTACH_WEDOC = 18
            const val REQUEST_CODE_ATTACH_WEDRIVE = 19
            const val REQUEST_CODE_FILE_SELECT = 20

            /**
             * Values of currentMode as set by switchMode. PREVIEW_MODE shows no action label.
             * SHOW_EDIT_MODE shows a disabled edit button until onLogicReady enables it.
             * SHOW_POST_MODE shows publish and switches the page out of browse state.
             */
            const val PREVIEW_MODE = 1
            const val SHOW_EDIT_MODE = 2
            const val SHOW_POST_MODE = 3

        }

        /**
         * Stays 0 when the intent has no EXTRA_KEY_CONVERSATION. The same id is then used for
         * loadConversation, the share checks and the conversation lookup.
         */
        private var conversationId: Long = 0L
        /**
         * Taken from GroupSettingEngine.newNotice right after loadConversation. refreshTopSummary
         * reads its senderVid and time, and initNoticeContent and onLogicReady decode its buffer
         * as UTF-8.
         */
        private var roomNotice: RoomDocNoticeProto.RoomDocNotice? = null
        /**
         * Set by initNoticeContent to true when the loaded notice text is empty, or from outside
         * through setEditMode. initTopBar reads it to choose SHOW_POST_MODE over SHOW_EDIT_MODE.
         */
        private var isEditMode = false
        /**
         * Dirty flag raised by refresh() and read by doBack to decide whether leaving needs a
         * confirmation dialog. No code here ever resets it to false.
         */
        private var isContentChange = false
        /**
         * Read by the action-button handler to decide what a press of button 128 does, and by
         * refreshTopSummary to decide whether the author row is shown.
         */
        private var currentMode = PREVIEW_MODE
        /**
         * Main-thread scope named with TAG. changeToFileTask launches its upload coroutines here,
         * so the scope.cancel() in onDestroy stops any upload still awaited when the screen goes
         * away.
         */
        private val scope = MainScope() + CoroutineName(TAG)

        // The views of the layout set in initLayout.
        private val webview: GroupNotificationWebView get() = findViewById(R.id.webview)
        /**
         * Like the other view properties here, this getter calls findViewById on every access
         * rather than caching the view, so it only works once initLayout has set the content view.
         */
        private val topbar: TopBarView get() = findViewById(ViewIds.topBar)
        private val tool_bar: GroupNotificationEditToolbar get() = findViewById(R.id.tool_bar)
        private val keyboard_layout_view: KeyboardListenerRelativeLayout get() = findViewById(R.id.keyboard_layout_view)
        private val top_summary: View get() = findViewById(R.id.top_summary)
        private val tv_author_name: TextView get() = findViewById(R.id.tv_author_name)
        private val tv_modify_time: TextView get() = findViewById(R.id.tv_modify_time)
        private val conversation_member_icon: com.tencent.wework.common.views.PhotoImageView get() = findViewById(R.id.conversation_member_icon)

        /**
         * The layout is set directly here. The view properties (webview, topbar, tool_bar, …)
         * resolve against it.
         */
        override fun initLayout(layoutInflater: LayoutInflater?): View? {
            // The layout is installed here instead of being returned, and null is returned. The
            // view getters above depend on this call having run.
            setContentView(R.layout.activity_rich_group_notification_no_permission)
            return null
        }
        /**
         * Reads the conversation id and publishes it to
         * GroupNotificationCardDrawHelper.currentMessageId. It then loads the conversation before
         * reading newNotice, so roomNotice is read only after this conversation has been loaded.
         * Finally it registers this activity on the web view and loads the filled-in template.
         */
        override fun initData(context: Context?, attrs: AttributeSet?) {
            super.initData(context, attrs)
            conversationId = intent.getLongExtra(EXTRA_KEY_CONVERSATION, 0)
            GroupNotificationCardDrawHelper.currentMessageId = conversationId

            GroupSettingEngine.getInstance().loadConversation(conversationId)
            roomNotice = GroupSettingEngine.getInstance().newNotice

            // The activity is registered twice, as the UI-state listener (onUiStateChanged) and as
            // the group-notice listener (a Refreshable, so refresh marks edits).
            webview.setUiStateListener(this)
            webview.setGroupNotiListener(this)


            // A null base URL and a null history URL are passed; the HTML string comes from
            // loadHtmlContent with its placeholders already replaced.
            webview.loadDataWithBaseURL(null,
                    loadHtmlContent(HTML_SOURCE),
                    "text/html",
                    "UTF-8", null)
        }

        /**
         * Builds the top bar and author summary first, then ties the formatting toolbar to
         * keyboard visibility. Last, it hands the activity to the toolbar and the web view, and
         * the web view to the toolbar so toolbar buttons act on the editor.
         */
        override fun initView() {
            super.initView()
            initTopBar()
            refreshTopSummary()
            // The state is compared after conversion to Byte. Only the two listed values change
            // anything; any other state leaves the toolbar's visibility as it was.
            keyboard_layout_view.setOnKeyboardStateChangedListener(object :KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener{
                override fun onKeyboardStateChanged(state: Int) {
                    // -3: keyboard shown, -2: keyboard hidden
                    when (state.toByte()) {
                        (-3).toByte() -> showToolBar()
                        (-2).toByte() -> hideToolBar()
                    }
                }
            })


            tool_bar.setActivity(this)
            webview.setActivity(this)
            tool_bar.setWebView(webview)
        }

        private fun hideToolBar() {
            tool_bar.visibility = View.GONE
        }

        private fun showToolBar() {
            tool_bar.visibility = View.VISIBLE
        }

        /**
         * True for a manager or a sub-admin of the loaded conversation. initTopBar uses it to pick
         * the mode, and setGroupNotification uses it to pick which send counter to report.
         */
        fun isGroupAdmin(): Boolean {
            return GroupSettingEngine.getInstance().isManager || GroupSettingEngine.getInstance().isSubAdminConversation
        }

        /**
         * Each branch sets the back button (1), the title (2) and the action button (128), sets
         * the page's browse state, and records currentMode. Values other than the three mode
         * constants change nothing but the log line.
         */
        fun switchMode(mode: Int) {
            Logger.info(TAG, "current mode $mode")
            // top bar buttons: 1 = back, 2 = title, 128 = action
            when (mode) {
                SHOW_EDIT_MODE -> {
                    topbar.setButton(1, R.drawable.common_goback_btn_bg, 0)
                    topbar.setButton(2, 0, R.string.group_notification)
                    topbar.setButton(128, 0, R.string.edit)
                    // Disabled so the edit action cannot be pressed before content is loaded;
                    // onLogicReady turns button 128 back on.
                    topbar.setButtonEnabled(128, false)
                    webview?.toggleBrowseState(true)
                    currentMode = SHOW_EDIT_MODE
                    SS.report(79506102, "qnotice_detail_edit", 1)
                }
                PREVIEW_MODE -> {
                    topbar.setButton(1, R.drawable.common_goback_btn_bg, 0)
                    topbar.setButton(2, 0, R.string.group_notification)
                    // Passing 0 for both drawable and text leaves the action button without an
                    // icon or label in preview mode.
                    topbar.setButton(128, 0, 0)
                    webview?.toggleBrowseState(true)
                    currentMode = PREVIEW_MODE
                }
                SHOW_POST_MODE -> {
                    topbar.setButton(1, R.drawable.common_goback_btn_bg, 0)
                    topbar.setButton(2, 0, R.string.group_notification)
                    topbar.setButton(128, 0, R.string.publish)
                    topbar.setButtonEnabled(128, true)
                    // Same view as the webview property, fetched again with a nullable cast.
                    // toggleBrowseState(false) takes the page out of browse state so it can be
                    // edited.
                    val groupNotificationEditWebView = (findViewById<View>(R.id.webview) as GroupNotificationWebView?)
                    groupNotificationEditWebView?.toggleBrowseState(false)
                    currentMode = SHOW_POST_MODE
                    // Entering post mode first asks the page for its backed-up content. Only a
                    // non-empty reply schedules the three delayed steps; an empty reply leaves the
                    // caret where it is.
                    webview.triggerDataBackup(object : ValueCallback<String> {
                        override fun onReceiveValue(value: String) {
                            if (value != null && value.isNotEmpty()) {
                                // The delays of 30, 50 and 100 ms order the steps: scroll to the
                                // bottom, then focus the editor, then raise the soft keyboard.
                                ThreadUtil.postDelayed(Runnable {
                                    (findViewById<View>(R.id.webview) as GroupNotificationWebView)
                                            .goToBottom()
                                }, 30)
                                ThreadUtil.postDelayed(Runnable {
                                    (findViewById<View>(R.id.webview) as GroupNotificationWebView)
                                            .focus()
                                }, 50)
                                ThreadUtil.postDelayed(Runnable {
                                    WwUtil.showSoftInput(this@RichGrpNotificationEditActivity)
                                }, 100)
                            }
                        }
                    })
                }
            }
        }

        /**
         * Registers the click listener, then picks the first mode. An admin, or any user when
         * isAllowMemberAdd is false, gets SHOW_POST_MODE if isEditMode is set and SHOW_EDIT_MODE
         * otherwise. Only a non-admin with isAllowMemberAdd true gets PREVIEW_MODE.
         */
        open fun initTopBar() {
            topbar.setOnButtonClickedListener(this)
            switchMode(if (isGroupAdmin() || !GroupSettingEngine.getInstance().isAllowMemberAdd) {
                if (isEditMode) {
                    SHOW_POST_MODE
                } else {
                    SHOW_EDIT_MODE
                }
            } else {
                PREVIEW_MODE
            })
        }

        /**
         * Button 1 runs doBack. Button 128 advances by mode: edit goes to post, post publishes,
         * and preview goes to edit. Other button ids are ignored.
         */
        override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
            when (buttonID) {
                1 -> doBack()
                128 -> {
                    when (currentMode) {
                        SHOW_EDIT_MODE -> {
                            switchMode(SHOW_POST_MODE)
                            val groupNotificationEditWebView = (findViewById<View>(R.id.webview) as GroupNotificationWebView?)
                            groupNotificationEditWebView?.toggleBrowseState(false)
                        }
                        SHOW_POST_MODE -> {
                            fetchNotificationContent()
                        }
                        PREVIEW_MODE -> {
                            switchMode(SHOW_EDIT_MODE)
                        }
                        else -> {
                        }
                    }
                    // Runs after every press of 128, so moving into post mode hides the author row
                    // and moving into edit mode shows it again.
                    refreshTopSummary()
                }
                else -> {
                }
            }
        }

        /**
         * Shows the author row only in edit and preview modes. It asks IUserManager for the notice
         * sender and fills in avatar, display name and modification time when errorCode is 0. On
         * any other errorCode it hides the row.
         */
        fun refreshTopSummary() {
            if (currentMode == SHOW_EDIT_MODE || currentMode == PREVIEW_MODE) {
                top_summary.visibility = View.VISIBLE
                val userManager: IUserManager = UserManagerProvider.getUserManager()
                // Falls back to id 0 when roomNotice is null; the 3 and 0L passed with it below
                // are used as given.
                val senderId = roomNotice?.senderVid ?: 0L
                userManager.getUserByIdWithScene(senderId, 3, 0L, IGetUserCallback { errorCode, user ->
                    if (errorCode == 0) {
                        conversation_member_icon.setContact(user.getRTXAvatarUrl())
                        tv_author_name.text = user.getDisplayName()
                        // The notice time is multiplied by 1000 before formatting; for example
                        // 1700000000 becomes 1700000000000.
                        tv_modify_time.text = TimeFormatUtil.formatTime(roomNotice?.time!! * 1000L , false, true)
                    } else {
                        top_summary.visibility = View.GONE
                    }
                })
            } else {
                top_summary.visibility = View.GONE
            }
        }

        /**
         * With unsaved changes it asks first. The positive "confirm" button hides the keyboard and
         * finishes, and the negative "continue editing" button only dismisses. Without changes it
         * hides the keyboard and finishes at once.
         */
        fun doBack() {
            if (isContentChange) {
                BaseDialogUtil.showMessageDialog(this@RichGrpNotificationEditActivity, "",
                        WwUtil.getString(R.string.group_notification_quit_edit_tip), WwUtil.getString(R.string.confirm), WwUtil.getString(R.string.continue_editing),
                        DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                                DialogInterface.BUTTON_POSITIVE -> {
                                    WwUtil.hideSoftInput(this@RichGrpNotificationEditActivity)
                                    this@RichGrpNotificationEditActivity.finish()
                                }
                            }
                        })
            } else {
                WwUtil.hideSoftInput(this@RichGrpNotificationEditActivity)
                finish()
            }
        }


        /**
         * Asks the page for its content through triggerDataBackup and reads two fields from the
         * JSON reply: "data" (the HTML) and "plainText". If either is empty, the user is asked
         * whether to publish anyway. For example {"data":"<p></p>","plainText":""} shows the
         * dialog.
         */
        fun fetchNotificationContent() {
            webview.triggerDataBackup(object : ValueCallback<String> {
                override fun onReceiveValue(value: String) {
                    // The reply must be a JSON object whose data and plainText members are
                    // strings; otherwise parsing or asString throws here, inside the callback.
                    val jsonObject = JsonParser().parse(value).asJsonObject

                    var htmlContent = jsonObject.get("data").asString
                    var plainTextContent = jsonObject.get("plainText").asString

                    Logger.debug(TAG, "getNotificationContent ", htmlContent, "plainText ", plainTextContent)
                    if (htmlContent.isEmpty() || plainTextContent.isEmpty()) {
                        BaseDialogUtil.showMessageDialog(this@RichGrpNotificationEditActivity, "",
                                WwUtil.getString(R.string.group_notification_content_empty_tip),
                                WwUtil.getString(R.string.confirm),
                                WwUtil.getString(R.string.cancel),
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            dialog.dismiss()
                                            // Confirming the empty-content dialog still publishes
                                            // the empty values unchanged.
                                            setGroupNotification(htmlContent, plainTextContent)
                                        }
                                        DialogInterface.BUTTON_NEGATIVE -> { dialog.dismiss() }
                                        else -> {}
                                    }
                                })
                        // Returning here keeps the direct publish below from running; publishing
                        // then depends only on the dialog choice.
                        return
                    }
                    setGroupNotification(htmlContent, plainTextContent)
                }
            })
        }

        /**
         * Submits the HTML and the plain text through GroupSettingEngine.setNewGroupNotice, with
         * false as the third argument. The callback decides whether the screen closes.
         */
        private fun setGroupNotification(groupNotification: String, plainText: String) {
            GroupSettingEngine.getInstance().setNewGroupNotice(groupNotification, plainText, false, object : IConversationAddMemberCallback {
                override fun onResult(errorCode: Int, conversation: Conversation?, errMsg: ByteArray?) {
                    Logger.info(TAG, "setNewGroupNotification errorCode ", errorCode)
                    // On success the keyboard is hidden and the activity finishes. qnotice_send is
                    // always reported, followed by exactly one of the admin or member counters,
                    // chosen by isGroupAdmin.
                    if (errorCode == 0) {
                        WwUtil.hideSoftInput(this@RichGrpNotificationEditActivity)
                        finish()
                        SS.report(79506102, "qnotice_send", 1)
                        if (isGroupAdmin()) {
                            SS.report(79506102, "qnotice_send_admin", 1)
                        } else {
                            SS.report(79506102, "qnotice_send_member", 1)
                        }
                    } else {
                        // A non-empty errMsg is decoded as UTF-8 and shown as the toast. A null or
                        // empty errMsg falls back to the generic send-failed string.
                        if (errorCode != 0 && errMsg != null && errMsg.isNotEmpty()) {
                            ToastUtil.show(StringUtil.utf8String(errMsg))
                        } else if (errorCode != 0) {
                            ToastUtil.show(WwUtil.getString(R.string.group_notification_send_failed))
                        }
                    }
                }
            })
        }


        /**
         * Loads the template and replaces the first occurrence of each of three markers. The
         * widths 10, 10 and 13 are the lengths of "$platform$", "$language$" and "$tdocenabled$".
         * A marker that is missing leaves the text untouched, and a second copy of a marker stays
         * as it is.
         */
        fun loadHtmlContent(url: String): String {
            val sb = StringBuilder()
            sb.append(Template.load(this, url))

            var result: String

            // "$platform$" is replaced by the literal "2".
            val platformIndex = sb.indexOf("\$platform\$")
            if (platformIndex != -1) {
                sb.replace(platformIndex, platformIndex + 10, "2")
            }

            // The language code comes from the locale's country only. CN gives zh, TW gives zh_HK,
            // and any other country, HK or an empty one included, gives en.
            val languageIndex = sb.indexOf("\$language\$")
            Logger.info("log", "lanuague:", resources.configuration.locale.country)

            if (languageIndex != -1) {
                if (resources.configuration.locale.country == "CN") {
                    sb.replace(languageIndex, languageIndex + 10, "zh")
                } else if (resources.configuration.locale.country == "TW") {
                    sb.replace(languageIndex, languageIndex + 10, "zh_HK")
                } else {
                    sb.replace(languageIndex, languageIndex + 10, "en")
                }
            }

            // Filled with "1" or "0" from ILaunch's isEnableTencentOfficeMode flag.
            val tdocenabledIndex = sb.indexOf("\$tdocenabled\$")
            if (tdocenabledIndex != -1) {
                val laucher = ILaunch.get()
                if (laucher.isEnableTencentOfficeMode()) {
                    sb.replace(tdocenabledIndex, tdocenabledIndex + 13, "1")
                } else {
                    sb.replace(tdocenabledIndex, tdocenabledIndex + 13, "0")
                }
            }
            result = sb.toString()
            return result
        }

        /**
         * Chooses the notice format from the conversation's isUsedNewNotice flag. New-format
         * notices decode roomNotice.buffer as UTF-8 and go through setGroupNotication. Otherwise
         * GroupSettingEngine.noticeText goes through setGroupNoticationRaw. Either way isEditMode
         * becomes true exactly when that content is empty.
         */
        open fun initNoticeContent() {
            //首先判断过来的信息是不是新的提醒
            val conversationItem = ConversationEngine.getInstance().getConversationItem(conversationId)
            val conversation = conversationItem?.conversation
            val isNewNotice = conversation?.info?.extras?.isUsedNewNotice

            // The flag must be non-null; a missing conversation item, info or extras makes the !!
            // throw here.
            if (isNewNotice!!) {
                val content = StringUtil.utf8String(roomNotice?.buffer)
                webview.setGroupNotication(content)
                isEditMode = content.isEmpty()
            } else {
                val content = GroupSettingEngine.getInstance().noticeText
                webview.setGroupNoticationRaw(content.toString())
                isEditMode = content.isEmpty()
            }

            // An empty notice counts as creating a new one, so qnotice_enter_new is reported only
            // in that case.
            if (isEditMode) {
                SS.report(79506102, "qnotice_enter_new", 1)
            }
        }

        /**
         * Lets callers preset the flag that initTopBar uses to choose between post and edit mode.
         * initNoticeContent overwrites it when it runs.
         */
        fun setEditMode(isEditMode: Boolean) {
            this.isEditMode = isEditMode
        }

        /**
         * Returns without inserting anything when checkFileShareAllowed returns true. Otherwise
         * each selected item of type 3 is checked for existence, measured, size-limited and
         * uploaded. Each successful upload inserts one image into the page from its own callback.
         */
        fun handleInsertImage(data: Intent?) {
            if (MessageManager2.checkFileShareAllowed(this, conversationId, null)) {
                return
            }
            if (data != null) {
                // The extra must be a List of MediaSendData; a missing extra or another type makes
                // this cast throw.
                val arrayList = data.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
                for (mediaSendData in arrayList) {
                    if (mediaSendData.type == 3) {
                        if (FileUtil.fileExists(mediaSendData.contentPath)) {
                            // Width and height are read before the upload and captured by the
                            // callback, so the inserted JSON carries the local image's size.
                            val options = ImageUtils.decodeSampledBitmap(mediaSendData.contentPath, 1, 1.0f)
                            val width = options.width
                            val height = options.height
                            // 20 MB upload limit
                            if (FileUtil.getFileSize(mediaSendData.contentPath) > 20971520L) {
                                // Reached when the file exceeds 20971520 bytes (20 × 1024 × 1024);
                                // a 21000000-byte image lands here. The return ends the whole
                                // loop, so selected items after it are not processed.
                                val text = WwUtil.getFormatString(R.string.image_size_exceeds_limit, "20M")
                                BaseDialogUtil.showSimpleMessageDialog(this@RichGrpNotificationEditActivity, "", text, WwUtil.getString(R.string.confirm), null)
                                dismissProgress()
                                return
                            }
                            // The catch covers errors thrown while starting the upload for this
                            // item.
                            try {
                                DepartmentService.getDepartmentService().uploadImage(mediaSendData.contentPath, object : IUploadImageCallback {
                                    override fun onResult(errorCode: Int, url: String?) {
                                        if (errorCode == 0) {
                                            Logger.info(TAG, "upload img success: ", url)
                                        } else {
                                            // A failed upload inserts nothing and shows nothing;
                                            // only the success path below touches the page.
                                            return
                                        }
                                        // Each image goes to the page as a one-element list
                                        // holding JSON like {"url":…, "width":…, "height":…,
                                        // "scale":1}. This insert runs only when errorCode is 0.
                                        val testEntity = mutableMapOf<String, Any?>()
                                        testEntity["url"] = url
                                        testEntity["width"] = width
                                        testEntity["height"] = height
                                        testEntity["scale"] = 1
                                        val gson = Gson()
                                        val json = gson.toJson(testEntity)
                                        val list = arrayListOf<String>().apply { add(json) }
                                        // A one-element list is passed for each uploaded image, so
                                        // several images make several separate insert calls.
                                        webview.insertImageUrl(list)
                                        SS.report(79506102, "qnotice_edit_insert_pic", 1)
                                    }
                                })
                            } catch (throwable: Exception) {
                                Logger.error(TAG, "insert image error:", throwable)
                            }
                        } else {
                            // Missing files are reported with a type-1 toast and a log entry, and
                            // the loop goes on to the next item.
                            ToastUtil.showWithType("file not exist", 1)
                            Logger.info(TAG, "onActivityResult", "TYPE_IMAGE", "file not exist", mediaSendData.contentPath)
                        }
                    }
                }
            } else {
                Logger.info(TAG, "handleInsertImage, data is null")
            }
        }

        /**
         * Uses the same share check as the other handlers. Doc items are inserted directly as
         * links. Other items are first resolved to a file card through
         * QyDiskService.FileCardForward. A null extras bundle throws the IllegalArgumentException,
         * which the catch below logs.
         */
        fun handleAttachWeDrive(data: Intent?) {
            if (MessageManager2.checkFileShareAllowed(this, conversationId, null)) {
                return
            }
            if (data != null) {
                try {
                    var extras = data.extras ?: throw IllegalArgumentException("Required value was null.");
                    val fileShareUrl = extras.getString("fileShareUrl") ?: ""
                    val fileName = extras.getString("fileName") ?: ""
                    val fileId = extras.getString("fileId") ?: ""
                    val spaceId = extras.getString("spaceId") ?: ""
                    val isDoc = extras.getBoolean("isDoc", false)
                    val storeId = extras.getString("storeId") ?: ""
                    // storeId and fileSize from the extras are only logged; the non-doc path takes
                    // its store id and size from the returned card.
                    val fileSize = extras.getString("fileSize") ?: "0"

                    Logger.info(TAG, "handleAttachWeDrive fileShareUrl=" + fileShareUrl + ", fileName=" +
                    fileName + ", isDoc=" + isDoc + ", storeId=" + storeId + ", fileSize=" + fileSize)
                    // The doc counter value depends on the share URL: containing "word" gives 1,
                    // else containing "excel" gives 2, anything else gives 3.
                    if (isDoc) {
                        if (fileShareUrl.contains("word")) {
                            SS.report(79506102, "qnotice_edit_insert_doc", 1)
                        } else if (fileShareUrl.contains("excel")) {
                            SS.report(79506102, "qnotice_edit_insert_doc", 2)
                        } else {
                            SS.report(79506102, "qnotice_edit_insert_doc", 3)
                        }
                        webview.addWeDocLink(fileShareUrl, fileName, fileId)
                    } else {
                        // Asks for a forward card for the single fileId, with true as the first
                        // argument; only the first returned card is used.
                        QyDiskService.getService().FileCardForward(true, arrayOf(fileId), object : QyDiskService.IQyDiskForwardItemListCallback {
                            override fun onResult(retCode: Int, errMsg: String?, fileCardList: Array<QyDiskProto.QyFileForwardInfo>?) {

                                // An empty or null card list inserts nothing; retCode and errMsg
                                // are only logged.
                                val item = fileCardList?.firstOrNull()
                                Logger.info(TAG, "handleAttachWeDrive FileCardForward", retCode, errMsg, fileCardList?.size ?: 0)
                                if (item != null) {
                                    val url = StringUtil.utf8String(item.linkInfo.url)
                                    val title = StringUtil.utf8String(item.linkInfo.title)
                                    val qyfileId = StringUtil.utf8String(item.storeInfo.fileId)
                                    val storeId = StringUtil.utf8String(item.storeInfo.storeId)
                                    val clearkey = StringUtil.utf8String(item.storeInfo.encryKey)
                                    val size = item.storeInfo.size.toString()
                                    SS.report(79506102, "qnotice_edit_insert_drive", 1)
                                    // The whole card proto is serialized with MessageNano and
                                    // Base64-encoded next to its fields, and the page also gets
                                    // the decoded encryKey. spaceId comes from the picker extras,
                                    // not from the card.
                                    webview.addWeDocFileArray(url, title, qyfileId, spaceId, size, storeId, Base64Utils.encode(MessageNano.toByteArray(item)), clearkey)
                                }
                            }
                        })
                    }
                } catch (throwable: Exception) {
                    Logger.error(TAG, "handleAttachWeDrive error:", throwable)
                }
            }
        }

        /**
         * The share check runs on the calling thread. The rest runs on a ThreadUtil worker, which
         * resolves the single returned URI to a path, checks that it exists and fits the size
         * limit, and then starts changeToFileTask. A non-OK resultCode is only logged.
         */
        fun handleFileSendSelect(data: Intent?, resultCode: Int) {
            if (MessageManager2.checkFileShareAllowed(this, conversationId, null)) {
                return
            }

            // Everything inside is wrapped in a Throwable catch, so failures while resolving or
            // measuring the file are logged instead of propagating.
            ThreadUtil.execute(Runnable {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // Only data.data is read, so pathList holds at most one path.
                            val uri = data.data
                            val pathList = ArrayList<String>()

                            if (uri != null) {
                                val filePath = ILaunch.get().getRealSharePath(uri)
                                if (FileUtil.fileExists(filePath)) {
                                    pathList.add(filePath)
                                }
                            }

                            // Covers a null URI as well as a path whose file does not exist.
                            if (pathList.size < 1) {
                                ToastUtil.showResource(R.string.select_file_invalid)
                                return@Runnable
                            }
                            // The limit is the corp's maxTransferFileSize after
                            // FileUtil.capFileSize. A file larger than it shows the limit
                            // formatted by formatFileSize, and nothing is uploaded.
                            val maxSize = FileUtil.capFileSize(IEnterpriseMgr.get().currentCorpInfo.maxTransferFileSize).toLong()
                            if (FileUtil.getFileSize(pathList.get(0)) > maxSize) {
                                val str = WwUtil.getString(R.string.select_file_send_max_size)
                                ToastUtil.showMessage(String.format(str, FileUtil.formatFileSize(maxSize.toDouble())))
                                return@Runnable
                            }
                            // The progress indicator stays up until changeToFileTask calls back,
                            // which it does once its upload has finished.
                            showProgress("")
                            changeToFileTask(pathList.get(0), false, object : ICommonResultDataISBsCallback {
                                override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
                                    dismissProgress()
                                }
                            })
                        }
                    } else {
                        Logger.error(TAG, "onFileSendSelect err", resultCode)
                    }
                } catch (th: Throwable) {
                    Logger.error(TAG, "onFileSelected err", th)
                }
            })
        }

        /**
         * Only the file branch receives resultCode. The image and drive handlers act whenever data
         * is non-null, whatever the result code.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            Logger.info(TAG, "onActivityResult, request code: ", requestCode)
            when (requestCode) {
                REQUEST_CODE_ATTACH_IMAGE -> handleInsertImage(data)
                REQUEST_CODE_ATTACH_WEDRIVE -> handleAttachWeDrive(data)
                REQUEST_CODE_FILE_SELECT -> handleFileSendSelect(data, resultCode)
                else -> {
                }
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            WwUtil.hideSoftInput(this@RichGrpNotificationEditActivity)
            // Cancelling the scope stops coroutines still running from changeToFileTask, so their
            // later page inserts and callbacks do not run.
            scope.cancel()
        }

        /**
         * Called once the logic layer is ready. It loads the notice into the page and enables the
         * action button that SHOW_EDIT_MODE had disabled. In post mode with an empty notice
         * buffer, and unless auto-focus is disabled, it focuses the editor and then raises the
         * keyboard.
         */
        override fun onLogicReady() {
            Logger.info(TAG, "onLogicReady")
            initNoticeContent()
            topbar.setButtonEnabled(128, true);
            if (currentMode == SHOW_POST_MODE && !WwUtil.isAutoFocusDisabled()) {
                val content = StringUtil.utf8String(roomNotice?.buffer)
                if (content.isEmpty()) {
                    // The 50 ms focus runs before the 150 ms keyboard request, so the keyboard
                    // opens on a focused editor.
                    ThreadUtil.postDelayed(Runnable {
                        (findViewById<View>(R.id.webview) as GroupNotificationWebView)
                                .focus()
                    }, 50)
                    ThreadUtil.postDelayed(Runnable {
                        WwUtil.showSoftInput(this@RichGrpNotificationEditActivity)
                    }, 150)
                }
            }
        }

        /**
         * Marks the notice as edited; from then on doBack asks for confirmation before leaving.
         */
        override fun refresh() {
            Logger.info(TAG, "onDocContentChange")
            isContentChange = true
        }

        /**
         * Passes the page's editing state straight to the formatting toolbar, so its buttons
         * reflect the current selection.
         */
        override fun onUiStateChanged(editState: DocPreviewState2?) {
            Logger.debug(TAG, "onToolbarStateChangeListener ", editState.toString())
            tool_bar.setEditState(editState)
        }

        /**
         * Launches on the activity scope, uploads the file with type 101 and waits for the result.
         * It then inserts a file card carrying the file name, file id, size and Base64 AES key,
         * with empty strings for the other fields. to_manager is only logged.
         */
        fun changeToFileTask(path: String, to_manager: Boolean, cb: ICommonResultDataISBsCallback?) {
            Logger.info(TAG, "changeToFileTask()", to_manager, path)

            scope.launch(Dispatchers.Main) {
                val fileName = FileUtil.getFileName(path)
                val fileSize = FileUtil.getFileSize(path)
                // 101: normal FTN upload
                val result = startFtnFileUploadJob(scope, path, 101)
                Logger.info(TAG, "changeToFileTask() startFtnFileUploadJob(Normal) finish. errorCode: ${result.errorCode}, fileid:${result.fileid}")
                SS.report(79506102, "qnotice_edit_insert_file", 1)
                var webview = findViewById<GroupNotificationWebView>(R.id.webview)
                // Size and name come from the local file, read before the upload, while the id and
                // key come from the upload result.
                webview?.addWeDocFileWithDetails("", fileName, result.fileid, fileSize.toString(), "", "", "", result.aeskey)
                // The callback gets the upload's errorCode with an empty message and null data;
                // handleFileSendSelect uses it only to dismiss progress.
                cb?.onResult(result.errorCode, "", null)
            }
        }

        /**
         * Turns FileDownloadHelper's callback upload into a suspend call. It launches on Main
         * within the given scope, starts the upload with false as the last argument, and resumes
         * once onUploadCompleted fires.
         */
        suspend fun startFtnFileUploadJob(scope: CoroutineScope, filePath: String,
                                                          fileType: Int): UploadResponse {
            return suspendCoroutine { continuation ->
                scope.launch(Dispatchers.Main) {
                    Logger.info(TAG, "startFtnFileUploadJob()", fileType, filePath)
                    FileDownloadHelper.getInstance().upload(fileType, filePath, object : FileDownloadHelper.UploadCallback {
                        override fun onUploadCompleted(errCode: Int, fileId: String?, aesKey: ByteArray?, md5: String?) {
                            Logger.info(TAG, "startFtnFileUploadJob() onUploadCompleted error: $errCode" + ", fileId:" + fileId)
                            // The AES key bytes are Base64-encoded here; the file id and md5 are
                            // passed through as received.
                            continuation.safeResume(UploadResponse(errCode, fileId, Base64Utils.encode(aesKey), md5))
                        }
                        // Progress updates are ignored; the coroutine only waits for completion.
                        override fun onProgressChanged(total: Int, now: Int) { }
                    }, false)
                }
            }
        }

        private suspend fun startCdnFileUploadJob(scope: CoroutineScope, ftnType: Int, filePath: String) {
            suspendCoroutine<Unit> {
                scope.launch(Dispatchers.Main) {
                    Logger.info(TAG, "startCdnFileUploadJob()", ftnType, filePath)
                }
            }
        }

        private suspend fun changeToQyDiskFileJob(ftnFileId: String?, aesKey: String?, md5Key: String?, fileName: String, isDoc: Boolean): CommonByteArrayResponse {
            return suspendCoroutine { continuation ->
                scope.launch(Dispatchers.Main) {
                    Logger.info(TAG, "changeToQyDiskFileJob()")
                    changeToQyDiskFile(ftnFileId, aesKey, md5Key, fileName, isDoc, object :ICommonResultDataISBsCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
                            continuation.safeResume(CommonByteArrayResponse(errorCode, errorMsg, data))
                        }
                    })
                }
            }
        }

        /**
         * Result of startFtnFileUploadJob: the upload error code, file id, Base64 AES key and md5,
         * each as handed to onUploadCompleted.
         */
        data class UploadResponse(val errorCode: Int, val fileid: String?, val aeskey: String?, val md5:String?)
        data class CommonByteArrayResponse(val errorCode: Int, val errorMsg: String?, val data: ByteArray?)

        private fun changeToQyDiskFile(ftnFileId: String?, aesKey: String?, md5Key: String?, fileName: String, isDoc: Boolean,
                               callback: ICommonResultDataISBsCallback?): Boolean {

            if (!QyDiskService.getService().IsFileSecurityEnable())
                return false

            Logger.info(TAG, "changeToQyDiskFile", ftnFileId, fileName, isDoc)
            val fileDisplayName = FileUtil.getFileName(fileName)
            val fileDetailSize = FileUtil.getFileSize(fileName).toString()
            SS.report(79506103, "number_im_bmwj", 1)
            QyDiskProvider.get().saveFtnFileToSecurityFolder(listOf(Pair(ftnFileId, fileDisplayName)), 401, object : ICommonPbParsedDataCallback<Array<QyDiskProto.QyFileForwardInfo>> {
                override fun onResult(errCode: Int, errMsg: String?, fileCardList: Array<QyDiskProto.QyFileForwardInfo>?) {
                    fileCardList?.firstOrNull()?.let {
                        val fileShareUrl = StringUtil.utf8String(it.linkInfo.url)
                        val fileTitle = StringUtil.utf8String(it.linkInfo.title)
                        val fileId = StringUtil.utf8String(it.storeInfo.fileId)
                        val storeId = StringUtil.utf8String(it.storeInfo.storeId)
                        val fileSize = it.storeInfo.size.toString()
                        Logger.info(TAG, "changeToQyDiskFile saveFtnFileToSecurityFolder fileShareUrl=$fileShareUrl, fileName=$fileTitle," +
                                " isDoc=false, storeId=$storeId, fileSize=$fileSize")
                        webview.addWeDocFileArray(fileShareUrl, fileTitle, fileId, "", fileSize, storeId, Base64Utils.encode(MessageNano.toByteArray(it)))
                    }

                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.show(errMsg)
                    callback?.onResult(errCode, errMsg, null)
                }
            })
            return true
        }

}

/*
 * Specializes the shared document preview activity for web documents opened from chat links,
 * favourites or a document list. The companion builds launch intents by reading the share code,
 * document type and document id from the link. initView starts three background requests: a local
 * fast-jump lookup that decides whether to show a loading dialog, a view-record query and a
 * share-permission query. The last two set flags that getMoreMenuList reads later, so a menu built
 * before they answer lacks those entries. Other overrides carry comment-panel JSON from the page
 * to the native preview view, upload picked images and insert their URLs, and check for a white
 * screen on close.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.protobuf.nano.MessageNano
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Sharecodeinfo
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.controller.DocPreviewActivity
import com.tencent.wework.wedoc.model.DocManager
import com.tencent.wework.wedoc.model.api.DocPreviewActivity_Params
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.IKeyBoardVisibleListener
import com.tencent.wework.wedoc.model.api.TcntDocShareCallback
import com.tencent.wework.wedoc.tcntdoc2.view.TcntDocPreviewView
import com.tencent.wework.wedoc.utils.DocUtil
import com.tencent.wework.wedoc.utils.DocUtilFactory
import com.tencent.wework.wedoc.utils.PreviewMoreMenuHelper
import com.tencent.wework.wedoc.utils.TcntDocCacheManager
import com.tencent.wework.wedoc.utils.TcntPreviewMoreMenuHelper
import com.tencent.wework.wedoc.utils.WeDocUtil
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import org.json.JSONObject
import rx.Subscriber
import unnamed.AccountProvider
import unnamed.AlertDialogUtil
import unnamed.AppConfig
import io.reactivex.disposables.CompositeDisposable
import unnamed.DialogListItem
import unnamed.DocCacheManager
import unnamed.ImageUtils
import unnamed.ItemHolder
import com.tencent.wework.wedoc.utils.JsApiUtils
import unnamed.Logger2
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.QyDiskProvider
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.TpfEventHandler2
import unnamed.WhiteScreenHandler
import java.io.File
import java.util.ArrayList

class TcntDocPreviewActivity : DocPreviewActivity() {

    /**
     * Holds the view-record subscription from initViewRecordFlag; it is disposed in onDestroy so
     * the callback cannot touch the view after the activity is gone.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Set asynchronously by checkPermission when the allowed operations contain 20; it adds the
     * copy item (id 22) to the more menu.
     */
    var isCopyable = false
    /**
     * True when the view-record list holds at least one visitor whose vid differs from the current
     * account's vid.
     */
    private var mHasViewRecord = false
    /**
     * True when the view-record response has a non-empty list; together with authority >= 20 it
     * adds the view-log item (id 21).
     */
    private var mHasViewRecordPermission = false

    /**
     * Tracks whether the page reported its comment panel as open, updated only by
     * onShowCommentPanel and onHideCommentPanel.
     */
    private var mIsCommentPanelShowing = false

    /**
     * Null whenever the base class's docPreviewView is some other view type, so every call made
     * through it becomes a no-op in that case.
     */
    private val mTcntDocPreviewView: TcntDocPreviewView?
        get() {
            return docPreviewView as? TcntDocPreviewView
        }

    /**
     * A link without a share code always offers permission management; with a share code the
     * decision is left to the base-class flag derived from that code.
     */
    override fun isShowPermissinManagePage(): Boolean {
        val mailDocUrlShareCode = DocUtilFactory.getTnctDocUtil().getMailDocUrlShareCode(mParams.mailDocUrl)
        if (mailDocUrlShareCode.isEmpty()) {
            return true
        }
        return shouldShowPermissionMenuFromShareCode
    }

    override fun getService(): TcntDocService2 {
        return TcntDocService2.getService()
    }

    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getTnctDocUtil()
    }

    override fun getDocCacheManager(): DocCacheManager {
        return TcntDocCacheManager.getInstance()
    }
    /**
     * Turns on the WebView drawing cache with a transparent background, wires keyboard height into
     * the page, and starts the prefetch, permission and view-record requests; all of these need
     * mParams already set by the base class.
     */
    override fun initView() {
        super.initView()
        webView.isDrawingCacheEnabled = true
        webView.drawingCacheBackgroundColor = 0
        webView.buildDrawingCache(true)

        getDocUtil(null).addOnSoftKeyBoardVisibleListener(this, object : IKeyBoardVisibleListener {
            override fun onSoftKeyBoardVisible(isShow: Boolean, height: Int) {
                val scale = resources.displayMetrics.density
                Logger3.info(TAG, "keyboardHeight ", height, "scale ", scale)
                // Type 0 documents get the raw pixel height plus a 45 dp offset converted to
                // pixels, and an explicit show or hide call; other types get only the height.
                if (mParams?.mailDocType == 0) {
                    webView.keyboardHeight(height.toFloat(), WwUtil.dp(45.0f).toFloat())
                    if (isShow)
                        webView.keyboardDidShow()
                    else
                        webView.keyboardDidHide()
                } else {
                    // For non-zero doc types the pixel height is converted to dp with rounding
                    // before the offset is subtracted. For example, 900 px at density 3 gives 900
                    // / 3 + 0.5 = 300.5, minus 48 dp.
                    webView.keyboardHeight(
                        height / scale + 0.5f - 48.0f,
                        76.0f
                    )
                }
            }
        })

        // Only type 0 documents intercept long press: the listener consumes it while the title is
        // not focused and lets the default long-press action run while it is.
        if (mParams != null && mParams.mailDocType == 0) {
            webView.setOnLongClickListener {
                !mIsFocusTitle
            }
        }
        // The fast-jump request is keyed by a templateid query parameter when the link has one;
        // otherwise it uses the share code for links from chat or favourites and the document id
        // for items from the document list.
        val preFetchParams = Tcntdoc.QQDocFastJumpReqItem()
        val url: Uri = Uri.parse(mParams.mailDocUrl)
        val docId = url.getQueryParameter("templateid")
        Logger3.info(TAG, "pre show loading , url: ", mParams.mailDocUrl, "templateid ", docId)
        if (docId.isNullOrEmpty()) {
            mParams?.also {
                if (!it.isFromDocList)
                    preFetchParams.sharecode = it.mailShareCode.toByteArray()
                else if (it.isFromDocList)
                    preFetchParams.reqDocid = it.mailDocId.toByteArray()
            }
        } else {
            preFetchParams.reqDocid = docId.toByteArray()
        }
        // When no locally cached fast-jump response exists and loading has not already been
        // hidden, a progress dialog is shown; a non-null response means preloaded data can render
        // without it.
        getService().GetDocFastJumpUrlFromLoacl(preFetchParams) { _, rsp ->
            if (rsp == null && !mIsHidedLoading) {
                Logger3.info(TAG, "preload data null, show loading")
                showProgress("", 0, 2_000)
            } else {
                Logger3.info(TAG, "preload data work!")
            }
        }

        checkPermission()
        initViewRecordFlag()
    }

    /**
     * Skipped when there is no document id or share code, so both view-record flags stay false and
     * the menu never offers the view log.
     */
    private fun initViewRecordFlag() {
        mParams?.apply {
            if (mailDocId == null || mailShareCode.isNullOrEmpty())
                return@apply
            val disposable = getService().GetDocViewRecord(mParams.mailDocId, mParams.mailShareCode, 0, 2)
                .subscribe({
                    // The request asks for offset 0 and count 2, so at most two visitors come
                    // back; with the current user plus one other, the loop finds the other and
                    // sets the flag.
                    val rsp = WeDocProto.GetDocOpenUsersRsp.parseFrom(it);
                    if (rsp?.list != null) {
                        val localVid = AccountProvider.get().currentVid.toString()
                        var localUserId = false
                        for (index in 0 until rsp.list.size) {
                            val vid = String(rsp.list[index].vid)
                            if (localVid != vid) {
                                localUserId = true
                                break
                            }
                        }
                        mHasViewRecord = localUserId
                        docPreviewView.setHasViewRecord(mHasViewRecord)
                        mHasViewRecordPermission = rsp.list.isNotEmpty()
                    }
                }, {

                })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * 判断是否腾讯文档碰到白屏
     */
    private fun isNeedCheckWhiteScreen(callback: (success: Boolean) -> Unit) {
        // The callback receives true unless the script result is the string "true", meaning the
        // page has not flagged itself ready to render.
        JsApiUtils
            .executeJavaScript(webView, "!!window.TxDocAPI_Ready2Render",
                ValueCallback<String> {
                    callback(it != "true")
                    Logger3.info(TAG, "TxDocAPI_Ready2Render ", it)
                })
    }

    /**
     * Message 109 is posted by onAfterAtUserInsert; it reopens the comments layout and brings up
     * the soft keyboard on its edit bar.
     */
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)

        when (msg?.what) {
            109 -> {
                mTcntDocPreviewView?.setCommentsLayoutVisible(true)
                WwUtil.showSoftInput(mTcntDocPreviewView?.getCommentsEditBar())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Only the low byte of state is compared, so -2 matches and so does 254, which also truncates
     * to -2. Removing any pending 108 before posting a new one 1 ms later keeps at most one such
     * message queued when events arrive in a burst.
     */
    override fun onKeyboardStateChanged(state: Int) {
        super.onKeyboardStateChanged(state)
        if (state.toByte() == (-2).toByte() && docPreviewView != null) {
            removeHandlerMessages(108)
            sendHandlerEmptyMessageDelayed(108, 1L)
        }
        mTcntDocPreviewView?.onKeyboardStateChanged(state)
    }

    /**
     * Opens the permission screen with the document id, creator and type supplied by the base
     * class.
     */
    override fun onPermissionManage(docId: String, creatorId: Long, docType: Int) {
        TcntDocPermissionMgrActivity.start(this, docId, creatorId, docType)
    }

    override fun clickTopbarShouldScrollToTop(): Boolean {
        return true
    }

    override fun baseContentLayout(): Int {
        return R.layout.activity_tcnt2_doc_preview;
    }

    /**
     * Builds the more-menu entries in a fixed order. The ids 1, 2, 3, 18, 6, 19, 21, 22, 24 and 25
     * are what the base menu handler receives when an item is tapped, so an id must not change
     * without changing the handler.
     */
    override fun getMoreMenuList(): List<DialogListItem>? {
        val list = mutableListOf<DialogListItem>()

        list.add(DialogListItem(WwUtil.getString(R.string.common_forward), 1))
        list.add(DialogListItem(WwUtil.getString(R.string.tcnt_doc_get_link), 2))
        // The elvis operator binds tighter than the comparison, so a null mParams counts as
        // favourite id 0 and the add-to-favourites label is shown.
        if (mParams?.favoriteLocalId ?: 0 > 0)
            list.add(DialogListItem(WwUtil.getString(R.string.web_link_op_cancel_favorite), 3))
        else
            list.add(DialogListItem(WwUtil.getString(R.string.tcnt_doc_collection), 3))

        // Save-to-disk appears only for links the document utility recognises as mail document
        // URLs and only when the cloud disk app is enabled.
        if (mParams != null && DocUtilFactory.getTnctDocUtil().isMailDocUrl(mParams.mailDocUrl)) {
            if (QyDiskProvider.get().isCloudDiskAppEnabled) {
                list.add(
                    DialogListItem(
                        QyDiskProvider.get().ReplaceNameWithAdministrator(
                            WwUtil.getString(R.string.doc_save_to_qydisk)
                        ), 18
                    )
                )
            }
        }
        if (isShowPermissinManagePage()) {
            list.add(DialogListItem(WwUtil.getString(R.string.tcnt_doc_authority_manage), 6))
        }
        if (shouldShowSearchListMenu) {
            list.add(DialogListItem(WwUtil.getString(R.string.doc_search_replace), 19))
        }
        // The view log needs both a non-empty view-record list and authority of at least 20.
        if (mHasViewRecordPermission && authority >= 20) {
            list.add(DialogListItem(WwUtil.getString(R.string.doc_view_log), 21))
        }
        if (isCopyable) {
            list.add(DialogListItem(WwUtil.getString(R.string.make_a_copy), 22))
        }
        // A non-empty form link adds both the open and delete entries together.
        if (!formLinkUrl.isNullOrEmpty()) {
            list.add(DialogListItem(WwUtil.getString(R.string.open_form_link), 24))
            list.add(DialogListItem(WwUtil.getString(R.string.delete_form_link), 25))
        }
        return list
    }

    /**
     * Hands the menu helper its share-code info, document item, creator and title unchanged; the
     * helper is created per call.
     */
    override fun getMoreMenuHelper(
        mShareCodeInfo: Sharecodeinfo.ShareCodeInfo?,
        mDocItem: Tcntdoc.QQDocItem?,
        mCreatorVid: Long,
        mDocTitle: String
    ): PreviewMoreMenuHelper {
        return TcntPreviewMoreMenuHelper(
            mShareCodeInfo,
            mDocItem,
            mCreatorVid,
            mDocTitle
        )
    }

    /**
     * Each image becomes one JSON object string the page can insert, for example
     * {"url":"u","width":640,"height":480,"scale":1}; mapOf keeps insertion order, so the keys
     * appear in that order.
     */
    override fun addImageUrl(
        imageUrlList: ArrayList<String?>?,
        width: Int,
        height: Int,
        url: String?
    ) {

        val map = mapOf<String, Any?>(
            Pair("url", url),
            Pair("width", width),
            Pair("height", height),
            Pair("scale", 1)
        )
        val json = Gson().toJson(map)
        Logger3.info(TAG, json.toString())
        imageUrlList?.add(json.toString())
    }

    override fun isToDealScreenShootEvent(): Boolean {
        return true
    }

    /**
     * Document type 1 is reported under the spreadsheet screenshot key; every other type uses the
     * document key.
     */
    override fun dealScreenShootEvent() {
        if (mParams?.mailDocType == 1) {
            SS.reportNow(79505456, "wxdoc_spreadsheet_screenshot", 1)
        } else {
            SS.reportNow(79505456, "wxdoc_doc_screenshot", 1)
        }
    }

    /**
     * Handles the album result: only items of type 3 whose file exists are uploaded one by one,
     * and items of any other type are ignored without a message. A cancelled result does nothing
     * beyond the report.
     */
    override fun sendImageMessage(resultCode: Int, data: Intent?) {
        Logger3.info(TAG, "sendImageMessage", "resultCode", resultCode)
        SS.report(79505456, "toolbar_insert_pic_finish_m", 1)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                Logger3.info(TAG, "sendImageMessage", "invalid arguments")
                return
            }
            // The unchecked cast assumes the album puts a list of MediaSendData under this key;
            // any other type throws here.
            val picList = data.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
            Logger3.info(
                TAG, "onActivityResult() sendImageMessage",
                "REQUEST_CODE_ADD_PICTURE_FROM_CUSTOM_ALBUM", picList.size
            )
            for (mediaSendData in picList) {
                when (mediaSendData.type) {
                    3 -> {
                        if (FileUtil.fileExists(mediaSendData.contentPath)) {
                            // The bitmap is decoded only to read its pixel size for the inserted
                            // image; a null decode skips that item without a toast.
                            val bitmap = ImageUtils.decodeSampledBitmap(mediaSendData.contentPath, 1, 1f) ?: continue
                            val width = bitmap.width
                            val height = bitmap.height
                            try {
                                val filePath = File(mediaSendData.contentPath)
                                Logger3.info(TAG, "onActivityResult() upload image:", mediaSendData.contentPath)
                                if (filePath?.exists() == true) {
                                    Logger3.info(TAG, "upload image show progress")
                                    // A progress dialog is shown for each image before its upload
                                    // starts; both onNext and onCompleted schedule a dismiss 500
                                    // ms later.
                                    AlertDialogUtil.showProgress(this, WwUtil.getString(R.string.uploading))
                                    DocManager.shareInstance().postImg2Tcnt(filePath)
                                        .subscribe(object : Subscriber<String>() {
                                            override fun onCompleted() {
                                                Logger3.info(TAG, "sendImageMessage() onCompleted")
                                                ThreadUtil.postDelayed({
                                                    AlertDialogUtil.dismissProgress(this@TcntDocPreviewActivity)
                                                }, 500L)
                                            }

                                            override fun onNext(t: String) {
                                                ThreadUtil.postDelayed({
                                                    AlertDialogUtil.dismissProgress(this@TcntDocPreviewActivity)
                                                }, 500L)
                                                Logger3.info(TAG, "sendImageMessage() onNext：", t)
                                                val imageUrlList = ArrayList<String?>()
                                                addImageUrl(imageUrlList, width, height, t)
                                                if (webView != null) {
                                                    webView?.insertImageUrl(imageUrlList)
                                                }
                                            }

                                            // On failure a placeholder error URL is inserted
                                            // instead, and the mapping from that URL to the local
                                            // file path is stored so the failed image can be found
                                            // later.
                                            override fun onError(e: Throwable) {
                                                AlertDialogUtil.dismissProgress(this@TcntDocPreviewActivity)

                                                val url = DocUtil.getPostImgErrorUrl()
                                                DocManager.shareInstance().setPostImgErrorPath(url, mediaSendData.contentPath)

                                                val imageUrlList = ArrayList<String?>()
                                                addImageUrl(imageUrlList, width, height,  url)
                                                if (webView != null) {
                                                    webView?.insertImageUrl(imageUrlList)
                                                }

                                                Logger3.warn(TAG, "sendImageMessage() onError:", url,
                                                    ", path:", mediaSendData.contentPath)
                                            }
                                        })

                                }
                            } catch (e: Exception) {
                                // Only exceptions thrown while starting the upload land here;
                                // failures of the upload itself arrive in onError.
                                Logger3.error(TAG, "insert image error:", e)
                            }
                            Logger3.info(TAG, "onActivityResult", "TYPE_IMAGE", mediaSendData.contentPath)
                        } else {
                            ToastUtil2.show("file not exist", 1)

                            Logger3.info(
                                TAG, "onActivityResult", "TYPE_IMAGE", "file not exist",
                                mediaSendData.contentPath
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Delegates the mode choice to the event handler for this activity.
     */
    override fun useNewMode() : Boolean {
        return TpfEventHandler2.isNewMode(this)
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    /**
     * The 100 ms delay lets the at-user insertion finish before message 109 reopens the comment
     * bar; nothing is posted when the edit bar is absent.
     */
    override fun onAfterAtUserInsert() {
        if (mTcntDocPreviewView?.getCommentsEditBar() != null)
            sendHandlerEmptyMessageDelayed(109, 100L)
    }

    override fun onBeforeAtUserInsert() {

    }

    /**
     * Reports the save under a document or spreadsheet key, then builds a link message from the
     * document id, share code, URL and creator and forwards it to the cloud disk. Errors are only
     * logged, so the user sees no feedback when building the link fails.
     */
    override fun onSaveToQyDisk(docId: String?, sCode: String?) {
        if (mParams?.mailDocType == 0) {
            SS.report(79505641, "doc_link_wxdrivem_detailpage_add_doc", 1)
        } else {
            //表格
            SS.report(79505641, "doc_link_wxdrivem_detailpage_add_xls", 1)
        }

        val docItem = DocUtil.buildDocItem(docId, sCode, mParams.mailDocUrl, mParams.creatorVid)
        getDocUtil(null).buildLinkMessage(docItem, object : TcntDocShareCallback {
            override fun onStartRequestUrl() {

            }

            override fun onError(errorcode: Int) {
                Logger3.warn(TAG, "onSaveToQyDisk errorcode", errorcode)
            }

            override fun onComplete(linkMessage: LinkMessageProto.LinkMessage) {
                // The link is wrapped as message type 13 and then as a temporary message, which is
                // the form forwardToCloudDisk takes.
                val msg = MessageManager.get().buildMessage(13, linkMessage)
                val tempMessage = MessageManager.get().buildTemp(msg)
                QyDiskProvider.get().forwardToCloudDisk(this@TcntDocPreviewActivity, tempMessage)
            }
        })
    }

    override fun onShowCommentPanel(param: String?, callbackId: String?) {
        Logger3.debug(TAG, "onCommentPanelShow", param, callbackId)
        mIsCommentPanelShowing = true
    }

    override fun onHideCommentPanel(param: String?, callbackId: String?) {
        Logger3.debug(TAG, "onCommentPanelHide", param, callbackId)
        mIsCommentPanelShowing = false
    }

    override fun onUpdateCommentCount(param: String?, callbackId: String?) {
    }

    /**
     * 腾讯文档明细页评论数量更新
     * */
    override fun onUpdateAllCommentPanelCount(param: String?, callbackId: String?) {
        param ?: return
        try {
            val totalCommentNumber = JsonParser().parse(param).asJsonObject.get("totalCommentNumber").asInt
            val tatalOriginalComment = JsonParser().parse(param).asJsonObject.get("fullCommentNumber").asInt
            val tatalGenerateComment = JsonParser().parse(param).asJsonObject.get("normalCommentNumber").asInt
            mTcntDocPreviewView?.updateCommentNumFromWeb(totalCommentNumber, tatalOriginalComment, tatalGenerateComment)
        } catch (e: Exception) {
            Logger3.error(TAG, "onUpdateAllCommentPanelCount", e)
        }
    }

    /**
     * Every field has a default, so a null or malformed param still opens the panel, with empty
     * values and a reply count of -1; fields read before a parse error keep their values. When
     * "content" is an object, optString returns its JSON text as content, and its
     * totalCommentNumber becomes the reply count.
     */
    override fun showNativeCommentPanel(param: String?, callbackId: String?) {
        var anchorId: String? = null
        var content: String? = null
        var commentId: String? = null
        var isArchive = false
        var replyTotalNum = -1;
        param?.apply {
            try {
                val obj = JSONObject(this)
                anchorId = obj.optString("anchorId")
                commentId = obj.optString("commentId")
                content = obj.optString("content")
                isArchive = obj.optBoolean("isArchive")
                val contentObj = obj.optJSONObject("content")
                if (contentObj != null) {
                    replyTotalNum = contentObj.optInt("totalCommentNumber", -1);
                }
            } catch (e: Exception) {
                Logger3.error(TAG, e)
            }
        }
        mTcntDocPreviewView?.setCommentpanelVisibleWithData(content, isArchive, anchorId, commentId, replyTotalNum)
    }

    /**
     * The all-comments panel is shown the same way as the single-comment panel, using the same
     * JSON fields.
     */
    override fun showNativeAllCommentPanel(param: String?, callbackId: String?) {
        showNativeCommentPanel(param, callbackId)
    }

    /**
     * Expects a string "type" and an object "data"; if either is missing, the exception is logged
     * and nothing reaches the view.
     */
    override fun notifyCommentActionToNative(param: String?, callbackId: String?) {
        param ?: return
        try {
            val object_ = JsonParser().parse(param).asJsonObject
            val type = object_.get("type").asString
            val data = object_.get("data").asJsonObject
            mTcntDocPreviewView?.notifyCommentAction(type, data)
        } catch (e: Exception) {
            Logger3.error(TAG, "notifyCommentActionToNative", e)
        }
    }

    /**
     * Needs a boolean "isBrowsing"; a missing key throws and is logged.
     */
    override fun toggleBrowseState(param: String?, callbackId: String?) {
        Logger3.debug(TAG, "toggleBrowseState", param)
        param ?: return
        try {
            val obj = JsonParser().parse(param).asJsonObject
            val isBrowse = obj["isBrowsing"].asBoolean
            mTcntDocPreviewView?.toggleBrowseState(isBrowse)
        } catch (e: Exception) {
            Logger3.error(TAG, "toggleBrowseState", e)
        }
    }

    /**
     * Logs how long the page was open, then evaluates the readiness script. The white-screen check
     * runs only when the page was open more than 6000 ms and did not report ready; for example, 7
     * s with result "false" checks, while 4 s, or any time with "true", just ends the check.
     */
    override fun handleFinish() {
        Logger3.info(TAG, "close time ", (System.currentTimeMillis() - mStartTime))
        isNeedCheckWhiteScreen { needCheckWhiteScreen ->
            if (System.currentTimeMillis() - mStartTime > 6000 && needCheckWhiteScreen) {
                Logger3.info(TAG, "need check white screen")
                WhiteScreenHandler.checkWhiteScreen(
                    webView,
                    getDocCacheManager(),
                    getMailDocType(mParams.mailDocUrl)
                )
            } else {
                WhiteScreenHandler.finishCheck()
            }
        }
        mTcntDocPreviewView?.handleFinish()
        super.handleFinish()
    }

    /**
     * Asks the disk service which share operations the current user may perform on this document.
     * A response whose operations include 20 makes the copy item appear; a parse failure leaves
     * isCopyable unchanged.
     */
    fun checkPermission() {
        val shareAuthMgrReq = QyDiskProto.ShareAuthMgrReq()
        shareAuthMgrReq.type = 1
        shareAuthMgrReq.corpId = AccountProvider.get().corpId
        shareAuthMgrReq.vid = AccountProvider.get().vid
        shareAuthMgrReq.docId = mParams.mailDocId.toByteArray()

        QyDiskService.getService().ShareAuthOp(shareAuthMgrReq) { _, _, buff ->
            try {
                val rsp = QyDiskProto.ShareAuthMgrRsp.parseFrom(buff)
                // A null operation array becomes an empty set, which turns copying off.
                val allowOperations = rsp.allowOperations?.toHashSet() ?: hashSetOf()
                isCopyable = allowOperations.contains(20)
                Logger3.debug(TAG, "allowOperations ", allowOperations)
            } catch (e: Exception) {
                Logger3.error(TAG, "")
            }
        }
    }

    /**
     * Pushes the new authority into the preview view; documents of any type other than 0 also lose
     * the search-and-replace entry.
     */
    override fun onAuthorityChanged(data: String?) {
        super.onAuthorityChanged(data)
        mTcntDocPreviewView?.authority = authority
        if (mParams.mailDocType != 0)
            shouldShowSearchListMenu = false
    }

    companion object {

        const val TAG = "TcntDocPreviewActivity"

        /**
         * With a non-null activity and slide transitions enabled, the activity starts from that
         * context with the slide-in animation; otherwise it starts from the app context without
         * that transition.
         */
        fun start(intent: Intent, context: Activity?) {
            if (context != null && AppConfig.isSlideTransitionEnabled) {
                WwUtil.startActivity(context, intent)
                context.overridePendingTransition(R.anim.wedoc_slide_in, R.anim.persistent)
            } else {
                WwUtil.startActivityFromApp(intent)
            }
        }

        /**
         * Same choice as start, but for a result; without an activity the request code is passed
         * through the app context.
         */
        fun start(intent: Intent, requestCode: Int, context: Activity?) {
            if (context != null && AppConfig.isSlideTransitionEnabled) {
                WwUtil.startActivityForResult(context, requestCode, intent)
                context.overridePendingTransition(R.anim.wedoc_slide_in, R.anim.persistent)
            } else {
                WwUtil.startActivityForResult(WwUtil.appContext, requestCode, intent)
            }
        }

        /**
         * Prefers the "txscode" query parameter and falls back to "scode"; for example
         * "...?scode=abc" gives "abc", and neither present gives "". Opaque URIs make
         * getQueryParameter throw, which also yields "".
         */
        fun getMailDocUrlShareCode(url: String): String {
            return try {
                val uri: Uri = Uri.parse(url)
                var shareCode = uri.getQueryParameter("txscode")
                if (shareCode.isNullOrEmpty())
                    shareCode = uri.getQueryParameter("scode")
                shareCode ?: ""
            } catch (e: Exception) {
                Logger2.log(TAG, "getTcntUrlShareCode ", e)
                ""
            }
        }

        /**
         * A numeric "type" parameter is used directly, for example type=1 gives 1; without one,
         * the type is looked up from the document id. A non-numeric value such as type=abc throws
         * and gives 0.
         */
        fun getMailDocType(url: String): Int {
            return try {
                val uri = Uri.parse(url)
                val type = uri.getQueryParameter("type")
                when (type) {
                    null -> DocUtilFactory.getTnctDocUtil().getMailDocType(DocPreviewActivity.getMailDocUrlDocId(url))
                    else -> Integer.parseInt(type)
                }
            } catch (e: Exception) {
                Logger2.log(TAG, "getMailDocType ", e)
                0
            }
        }

        @JvmStatic
        private fun obtainIntent(param: Param?, context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, TcntDocPreviewActivity::class.java)
            return param?.putIntent(intent) ?: intent
        }

        fun obtainIntent(context: Context, params: DocPreviewActivity_Params): Intent {
            val intent = Intent(context, TcntDocPreviewActivity::class.java)
            intent.putExtra("extra_key_intent_data_params", params)
            return intent
        }

        @JvmStatic
        fun start(context: Context, shareCode: String, conversationId: Long = 0) {
            Logger2.log(TAG, "start with shareCode ", shareCode)
            val param = Param().apply {
                this.shareCode = shareCode
                this.conversationId = conversationId
            }
            WwUtil.startActivity(context, obtainIntent(param, context))
        }

        /**
         * Each intent builder first records the current time in WeDocUtil.startTime, then derives
         * the share code, type and id from the URL; this variant also passes the floating-view
         * flag.
         */
        fun createIntentForFavourite(
            context: Context,
            url: String,
            shouldDisallowFloatingView: Boolean
        ): Intent {
            Logger3.info(
                TAG,
                "init from collection",
                "url ",
                url,
                "shouldDisallowFloatingView ",
                shouldDisallowFloatingView
            )
            WeDocUtil.startTime = System.currentTimeMillis()
            val params = DocPreviewActivity_Params()
            params.isFromDocList = false
            params.mailDocUrl = url
            params.mailShareCode = getMailDocUrlShareCode(url)
            params.mailDocType = getMailDocType(url)
            params.mailDocId =
                DocPreviewActivity.getMailDocUrlDocId(
                    url
                )
            params.shouldDisallowFloatingView = shouldDisallowFloatingView
            return obtainIntent(context, params)
        }

        /**
         * The favourite id stored here makes the menu offer cancel-favourite instead of add.
         */
        fun createIntentForFavourite(
            context: Context,
            url: String,
            convId: Long,
            favId: Int
        ): Intent {
            Logger3.info(TAG, "init from collection", "url ", url, "convId ", convId, "favId ", favId)
            WeDocUtil.startTime = System.currentTimeMillis()
            val params = DocPreviewActivity_Params()
            params.isFromDocList = false
            params.mailDocUrl = url
            params.mailShareCode = getMailDocUrlShareCode(url)
            params.mailDocType = getMailDocType(url)
            params.mailDocId =
                DocPreviewActivity.getMailDocUrlDocId(
                    url
                )
            params.conversationId = convId
            params.favoriteLocalId = favId
            return obtainIntent(context, params)
        }

        /**
         * Also reports whether a document (type 0) or a sheet (any other type) was opened from
         * chat.
         */
        fun createIntentForMailDoc(
            context: Context,
            url: String,
            convId: Long
        ): Intent {
            Logger3.info(
                TAG,
                "init from conversation",
                "url ",
                url,
                "convId ",
                convId
            )
            WeDocUtil.startTime = System.currentTimeMillis()
            val params = DocPreviewActivity_Params()
            params.isFromDocList = false
            params.mailDocUrl = url
            params.mailShareCode = getMailDocUrlShareCode(
                url
            )
            params.mailDocType = getMailDocType(url)
            params.mailDocId =
                DocPreviewActivity.getMailDocUrlDocId(
                    url
                )
            params.conversationId = convId
            if (params.mailDocType == 0)
                SS.report(79505456, "wxdoc_open_doc_chat", 1)
            else
                SS.report(79505456, "wxdoc_open_xls_chat", 1)
            return obtainIntent(context, params)
        }

        fun createIntentForMailDoc(
            context: Context,
            url: String,
            convId: Long,
            isSelected: Boolean
        ): Intent {
            Logger3.info(
                TAG,
                "init from conversation",
                "url ",
                url,
                "convId ",
                convId
            )
            WeDocUtil.startTime = System.currentTimeMillis()
            val params = DocPreviewActivity_Params()
            params.isFromDocList = false
            params.mailDocUrl = url
            params.mailShareCode = getMailDocUrlShareCode(
                url
            )
            params.mailDocType = getMailDocType(url)
            params.mailDocId =
                DocPreviewActivity.getMailDocUrlDocId(
                    url
                )
            params.conversationId = convId
            params.isSelected = isSelected
            return obtainIntent(context, params)
        }

        /**
         * For document-list items, the id, type and creator flag come from the item itself, and
         * the item is stored serialized; only the share code is parsed from the configured URL.
         */
        fun createIntentForMailDoc(
            context: Context,
            docItem: Tcntdoc.QQDocItem,
            configuredUrl: String,
            isSelected: Boolean,
            convId: Long
        ): Intent {
            Logger3.info(
                TAG,
                "init from doc list",
                "doc Item ", docItem.toString(),
                "url ", configuredUrl,
                "isSelected ", isSelected
            )
            WeDocUtil.startTime = System.currentTimeMillis()
            val params = DocPreviewActivity_Params()
            params.isFromDocList = true
            params.docItem = MessageNano.toByteArray(docItem)
            params.mailDocId = StringUtil3.bytesToString(docItem.docid)
            params.mailDocType = docItem.doctype
            params.mailDocUrl = configuredUrl
            params.mailShareCode = getMailDocUrlShareCode(
                configuredUrl
            )
            params.isCreator = docItem.iscreator
            params.isSelected = isSelected
            params.conversationId = convId
            return obtainIntent(context, params)
        }
    }

    /**
     * Parcelable launch data carried under the "data" extra. The constructor must read fields in
     * exactly the order writeToParcel writes them, so any new field needs the same position in
     * both.
     */
    class Param() : Parcelable {
        var shareCode: String? = ""
        var docId: String? = ""
        var docItem = ByteArray(0)
        var docType: Int = 0
        var docCreator: Long = 0
        var conversationId: Long = 0
        var favoriteLocalId: Int = 0
        var isSelect = false

        private constructor(parcel: Parcel) : this() {
            shareCode = parcel.readString()
            docId = parcel.readString()
            docType = parcel.readInt()
            docCreator = parcel.readLong()
            // A failure reading the byte array falls back to an empty array, so docItem is never
            // null after unparcelling.
            docItem = try {
                parcel.createByteArray()!!
            } catch (e: Throwable) {
                ByteArray(0)
            }
            conversationId = parcel.readLong()
            favoriteLocalId = parcel.readInt()
            // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
            // reads as true.
            isSelect = parcel.readByte() != 0.toByte()
        }

        fun putIntent(data: Intent): Intent {
            data.putExtra("data", this)
            return data
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shareCode)
            parcel.writeString(docId)
            parcel.writeInt(docType)
            parcel.writeLong(docCreator)
            parcel.writeByteArray(docItem)
            parcel.writeLong(conversationId)
            parcel.writeInt(favoriteLocalId)
            parcel.writeByte(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion object named CREATOR becomes the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            /**
             * Returns a default Param with empty fields when the intent has no "data" extra.
             */
            fun parse(data: Intent): Param {
                return data.getParcelableExtra<Param>("data") ?: Param()
            }

            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Keeps the state of one open office document and serves it to the editor host through
 * DocInfoProvider. onNewIntent decodes the web-view parameters from the intent, derives the office
 * type, docId and scode from their URL, and locks the screen orientation; it must run before the
 * fetch methods, which need docId and the parameters' fileId. Each onResume force-refreshes the
 * doc item, the permission and the file item, and only stores the results. A title set locally is
 * copied into both items, and onDestroy reports a modification if reloadDoc was called.
 */
package com.tencent.wework.office.editor.decorator

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppConfig
import unnamed.DocInfoProvider
import unnamed.DocPermission
import unnamed.FileOpCallback
import unnamed.CompletionListener
import unnamed.HostBinder
import unnamed.Logger3
import unnamed.PageLifecycle
import unnamed.QyDiskProvider
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.getDecorOrNull
import unnamed.isPresentationType
import unnamed.isSupportedDocType

private const val TAG = "TenOffice.ParamsStoreDecorator"

class ParamsStoreDecorator : HostBinder<OfficeEditorHost>(),
    PageLifecycle, DocInfoProvider {
    /**
     * Guards refresh() so that a call arriving while another is still inside the permission
     * request only logs and returns.
     */
    private val permissionRefreshing = AtomicBoolean(false)
    /**
     * Holds the value returned by the permission request; it is copied into permission only once
     * the callback reports success.
     */
    private var fetchedPermission: DocPermission? = null
    private var permission: DocPermission? = null

    protected var officeType = 0
    protected var webViewParam: FlutterEnterpriseDisk.TencentOfficeWebViewParam? = null
    protected var docItem: Tcntdoc.QQDocItem? = null
    protected var fileItem: QyDiskProto.FileItem? = null

    private var dataModified: Boolean = false
    private var url: String = ""
    private var docId: String = ""

    /**
     * Taken from the URL by parseUrl, then replaced by the doc item's share code after each fetch
     * that returns an item; getDocId returns it.
     */
    private var scode: String = ""
    private var title: String = ""

    override fun isReadOnly(): Boolean {
        return docItem?.iscreator ?: false
    }

    override fun getConversationId(): Long {
        return webViewParam?.conversationId ?: 0
    }

    override fun getDocId(): String {
        return scode
    }

    override fun getCorpId(): Long {
        return docItem?.creatorId ?: 0
    }

    override fun getTitle(): String {
        // A title set locally takes precedence over the one carried by docItem.
        return title.ifEmpty { StringUtil3.utf8String(docItem?.title) }
    }

    override fun setTitle(title: String) {
        // Items are only rewritten when the title actually changes.
        if (this.title != title) {
            this.title = title
            syncTitleToItems()
        }
    }

    override fun reloadDoc() {
        dataModified = true
    }

    override fun getDocType(): Int {
        return officeType
    }

    override fun fetchDocItem(forceRefresh: Boolean, onReady: (Tcntdoc.QQDocItem?) -> Unit) {
        // Without forceRefresh a cached item is returned at once; with it the callback waits for
        // the network result.
        if (docItem != null && !forceRefresh) {
            //force刷新不提前回调
            onReady(docItem)
            return
        }

        // docId is empty until parseUrl finds one, for example when officeType is 5, so no request
        // is made and the callback gets null.
        if (docId.isEmpty()) {
            Logger3.error(TAG, "refreshDocItem, docId is empty")
            onReady(null)
            return
        }

        TcntDocService2.getService()
            .FetchDocInfo(docId, object : TcntDocService2.IQQDocItemCallback {
                override fun onResult(
                    errCode: Int,
                    errMsg: String?,
                    docItemRsp: Tcntdoc.QQDocItem?
                ) {
                    Logger3.info(TAG, "refreshDocItem", errCode, errMsg, docItemRsp)
                    // A null response keeps the previous docItem and scode, but onReady still
                    // receives null.
                    if (docItemRsp != null) {
                        docItem = docItemRsp
                        scode = StringUtil3.utf8String(docItemRsp.docShareCode)
                        syncTitleToItems()
                    }
                    onReady(docItemRsp)
                    // Non-release builds show the error code and message in a toast even when an
                    // item was returned.
                    if (errCode != 0 && !AppConfig.isReleaseBuild()) {
                        ToastUtil2.show("DocItem获取失败(${errCode})${errMsg}")
                    }
                }
            })
    }

    override fun isEditable(): Boolean {
        // Only sceneType 3 counts as editable.
        return webViewParam?.sceneType == 3
    }

    override fun getOfficeParam(): FlutterEnterpriseDisk.TencentOfficeWebViewParam? {
        return webViewParam
    }

    override fun getDocUrl(): String {
        return docId
    }

    override fun getDocName(): String {
        return url
    }

    /**
     * Works like fetchDocItem, except that onReady receives the stored fileItem, so a failed fetch
     * hands back the previously cached item rather than null.
     */
    fun refreshFileItem(forceRefresh: Boolean, onReady: (QyDiskProto.FileItem?) -> Unit) {
        if (fileItem != null && !forceRefresh) {
            onReady(fileItem)
            return
        }

        val fileId = webViewParam?.fileId
        if (fileId.isNullOrEmpty()) {
            onReady(null)
            return
        }

        QyDiskService.getService()
            .FetchFileInfo(fileId, 0, object : QyDiskService.FetchFileInfoCallback {
                override fun onResult(
                    errCode: Int, errMsg: String?,
                    fileInfoRsp: QyDiskProto.FileInfoRsp?
                ) {
                    Logger3.info(TAG, "getOrFetchFileItem", errCode, errMsg, fileInfoRsp)
                    val item = fileInfoRsp?.item
                    if (item != null) {
                        fileItem = item
                        syncTitleToItems()
                    }
                    onReady(fileItem)
                }
            })
    }

    /**
     * For a presentation whose URL path ends in /abc with query scode=x, docId becomes "abc" and
     * scode "x"; other types read docId from the docid query parameter; type 5 leaves docId and
     * scode unchanged. A missing part yields an empty string, and any exception is only logged.
     */
    fun parseUrl() {
        url = webViewParam?.url ?: ""
        officeType = TcntDocService2.getService().GetTencentOfficeTypeByUrl(url)
        Logger3.info(TAG, "initData: officeType: $officeType")
        try {
            if (isPresentationType(officeType)) {
                val uri = Uri.parse(url)
                //从最后一段获取docid
                docId = uri.lastPathSegment ?: ""
                scode = uri.getQueryParameter("scode") ?: ""
                Logger3.info(TAG, "parseScodeAndDocIdFromUrl, docId: $docId, scode: $scode")
            } else if (officeType != 5) {
                val uri = Uri.parse(url)
                docId = uri.getQueryParameter("docid") ?: ""
                scode = uri.getQueryParameter("scode") ?: ""
                Logger3.info(TAG, "parseScodeAndDocIdFromUrl, docId: $docId, scode: $scode")
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "parseScodeAndDocIdFromUrl, error", e)
        }
    }

    /**
     * Writes the local title as UTF-8 bytes into docItem.title and fileItem.name, so items fetched
     * later are overwritten with it; an empty title leaves the items untouched.
     */
    private fun syncTitleToItems() {
        if(title.isNotEmpty()){
            val bytes = title.toByteArray()

            docItem?.also {
                it.title = bytes
            }
            fileItem?.also {
                it.name = bytes
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Without the extra the previous webViewParam is kept and its URL is parsed again.
        intent.getByteArrayExtra("key_webview_param")?.let {
            webViewParam = FlutterEnterpriseDisk.TencentOfficeWebViewParam.parseFrom(it)
        }

        parseUrl()

        // Supported document types follow the user's rotation unless sceneType is 4; sceneType 4
        // and every unsupported type are locked to portrait.
        host.requestedOrientation =
            if (isSupportedDocType(officeType)) {
                if (webViewParam?.sceneType == 4) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_USER
                }
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    override fun onResume() {
        // The callbacks are empty because the results only need to be stored in the fields.
        fetchDocItem(true) {}
        refresh()
        refreshFileItem(true) {}
    }
    override fun refresh() {
        // compareAndSet lets only one caller enter; the flag is cleared as soon as
        // getFileOperPermission returns.
        if (permissionRefreshing.compareAndSet(false, true)) {
            Logger3.info(TAG, "refreshPermission: begin")
            fetchedPermission = QyDiskProvider.getInstance().getFileOperPermission(
                "", getDocUrl(), "", "",
                object :
                    FileOpCallback {
                    override fun onPermissionResult(
                        success: Boolean,
                        errCode: Int,
                        errMsg: String?,
                        currentAuth: Int,
                    ) {
                        Logger3.info(TAG, "refreshPermission: success:${success}, currentAuth:${currentAuth}")
                        // On failure the earlier permission stays in place; the host decorator is
                        // notified of completion either way.
                        if (success) {
                            permission = fetchedPermission
                            fetchedPermission = null
                        }
                        getDecorOrNull(host)?.onFinished()
                    }
                }
            )
            permissionRefreshing.set(false)
        } else {
            Logger3.info(TAG, "refreshPermission: is updating")
        }
    }

    override fun getDocStatus(): Int? {
        return docItem?.doctype
    }

    override fun getPermission(): DocPermission? {
        return permission
    }

    override fun getCreateTime(): Long {
        return docItem?.coMemberCnt?.toLong() ?: 0L
    }

    override fun onDestroy() {
        // dataModified is set only by reloadDoc, and the report needs a docId parsed from the URL.
        if (docId.isNotEmpty() && dataModified) {
            TcntDocService2.getService().ReportDocModify(docId)
        }
    }
}

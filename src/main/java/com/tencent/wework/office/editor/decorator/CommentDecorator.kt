/*
 * Connects the document's native comment UI with the H5 page in the web editor. Requests from the
 * page (requestOpen, requestOpenWithJson, requestShow, requestClose, notifyEvent,
 * requestWithCallback) arrive as JSON strings and drive the comment panel, the emoji action view
 * and the edit bar. Panel events (add, edit, delete, like, archive, highlight) go back to the page
 * as typed JSON actions through the host's WebJsBridge. onRootViewDestroyed looks up the views and
 * creates the edit bar helper; until it runs, the view fields are null, so safe calls do nothing
 * and requestClose throws. Drafts are cached under the document URL plus the current anchorId,
 * which loadOption sets before reading the draft.
 */
package com.tencent.wework.office.editor.decorator

import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.doccommon.comment.TcntDocCommentPanelView
import com.tencent.wework.doccommon.comment.emoji.TcntDocEmotionActionView
import com.tencent.wework.doccommon.comment.model.CommentType
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.setting.views.CommonItemButton
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.wework.foundation.callback.ICommonCallback2
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONObject
import unnamed.Beginnable
import unnamed.CommentsEditBarHelper2
import unnamed.DocCommentListener
import unnamed.DocInfoProvider
import unnamed.HostBinder
import unnamed.ItemClickListener3
import unnamed.JsBridgeActions
import unnamed.Logger3
import unnamed.OfficeEditorDecorator
import unnamed.PageLifecycle
import unnamed.ThreadUtil
import unnamed.TencentOfficeUtil
import unnamed.ViewUtil
import unnamed.WebJsBridge
import unnamed.EmotionInfo
import unnamed.getDecor
import unnamed.getDecorOrNull

/**
 * Sibling decorators are found on `host` by type; when one is absent, getDecorOrNull yields null
 * and the call that needed it is dropped.
 */
class CommentDecorator : HostBinder<OfficeEditorHost>(),
        PageLifecycle,
        JsBridgeActions,
        Beginnable,
        CommentsEditBarHelper2.EditBarListener,
        DocCommentListener,
        KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener {

    private var rootView: View? = null
    private var commentEdit: EditText? = null
    private var sendButton: CommonItemButton? = null
    private var commentLayout: View? = null
    private var commentPanel: TcntDocCommentPanelView? = null
    private var commentController: CommentsEditBarHelper2? = null

    /**
     * Set by loadOption from option.anchorId and used in the draft key; the value "0" makes
     * onEditContentAppend report the enter event instead of the reply event.
     */
    private var anchorId = ""
    /**
     * Empty until the asynchronous lookup started in onRootViewDestroyed returns, so setData may
     * receive an empty id if the panel opens first.
     */
    private var openId: String = ""

    /**
     * Gson get returns null for a missing key, so each of the three counts must be present or
     * asInt throws.
     */
    override fun requestOpen(param: String) {
        val o = JsonParser().parse(param)!!.asJsonObject
        val totalCommentNumber = o.get("totalCommentNumber").asInt
        val fullCommentNumber = o.get("fullCommentNumber").asInt
        val normalCommentNumber = o.get("normalCommentNumber").asInt
        commentPanel?.updateCounts(totalCommentNumber, fullCommentNumber, normalCommentNumber)
    }

    override fun requestOpenWithJson(param: String) {
        val docInfo = host.getDecorOrNull<DocInfoProvider>()
        // With no DocInfoProvider the type falls back to 0, which maps to the Word variants.
        val docType = docInfo?.getDocStatus() ?: 0
        val json = JSONObject(param)
        val anchorId = json.optString("anchorId")
        val commentId = json.optString("commentId")
        val content = json.optString("content")
        val isArchive = json.optBoolean("isArchive")
        // isArchive picks the archive variant of the same type; for example docStatus 1 with
        // isArchive true gives ExcelArchive, and any status other than 0 or 1 gives Unknown.
        val commentType = if (isArchive) {
            when (docType) {
                0 -> CommentType.WordArchive
                1 -> CommentType.ExcelArchive
                else -> CommentType.Unknown
            }
        } else {
            when (docType) {
                0 -> CommentType.Word
                1 -> CommentType.Excel
                else -> CommentType.Unknown
            }
        }
        val showCollaUsers = json.optBoolean("showCollaUsers")
        val contentJson = json.optJSONObject("content")
        val totalCommentNumber = contentJson?.optInt("totalCommentNumber", -1) ?: -1
        commentPanel?.apply {
            if (content != null) {
                showPanel(commentType, 0 == totalCommentNumber)
                setData(content, openId)
                setEmojiVisible(showCollaUsers)
                scrollToComment(anchorId, commentId)
            }
        }
    }

    fun cancelEmojiComment(commentId: String) {
        val decorator = host.getDecorOrNull<OfficeEditorDecorator>()
        decorator?.execJsEvent("cancelEmojiComment")
    }

    /**
     * Every doc* callback funnels through here; without a WebJsBridge the action is silently
     * dropped.
     */
    fun dispatchActionToH5(params: JSONObject) {
        val decorator = host.getDecorOrNull<WebJsBridge>()
        decorator?.execJsEvent("dispatchCommentActionToH5", params)
    }

    // 评论编辑状态草稿. key由anchorId 和 docUrl组成唯一
    fun buildCacheKey(): String {
        // URL and anchorId are joined with no separator, e.g. "doc" and "5" give "doc5"; with no
        // DocInfoProvider the key is the anchorId alone.
        return StringBuilder().also {
            it.append(host.getDecorOrNull<DocInfoProvider>()?.getDocUrl() ?: "")
                    .append(anchorId)
        }.toString()
    }

    /**
     * Shows the emoji action view anchored to rootView, offset by marginBottom; requireNotNull
     * throws if onRootViewDestroyed has not stored the root yet.
     */
    override fun requestClose(param: String) {
        val json = JsonParser().parse(param)!!.asJsonObject
        val marginBottom = json.get("marginBottom").asInt
        val docInfo = host.getDecorOrNull<DocInfoProvider>()
        val docType = docInfo?.getDocStatus() ?: 0
        // Unlike requestOpenWithJson, no archive variant is chosen here.
        val commentType = when (docType) {
            0 -> CommentType.Word
            1 -> CommentType.Excel
            else -> CommentType.Unknown
        }

        // The list is passed on as its JSON text; a missing key makes get return null and toString
        // throw.
        val emojiCommentList = json.get("emojiCommentList").toString()

        TcntDocEmotionActionView.show(
                requireNotNull(rootView),
                marginBottom,
                emojiCommentList,
                commentType,
                object : ItemClickListener3 {
                    override fun onItemClick(view: View, emojiInfo: EmotionInfo) {
                        // Selecting an emoji sets it; deselecting cancels through the
                        // OfficeEditorDecorator rather than the WebJsBridge.
                        if (emojiInfo.isSelected) {
                            setEmojiComment(emojiInfo)
                        } else {
                            cancelEmojiComment("")
                        }
                    }
                }
        )
    }

    fun setEmojiComment(emotion: EmotionInfo) {
        val params = JSONObject().also {
            it.put("emojiId", emotion.id)
        }
        val decorator = host.getDecorOrNull<WebJsBridge>()
        decorator?.execJsEvent("setEmojiComment", params)
    }

    /**
     * The payload must contain option.anchorId; docid and showCollaUsers are applied only when
     * present.
     */
    fun loadOption(requestPayload: String) {
        val o = JsonParser().parse(requestPayload)!!.asJsonObject
        // Assigned before buildCacheKey below so the draft read belongs to the new anchor.
        anchorId = o.getAsJsonObject("option").get("anchorId").asString
        if (o.has("docid")) {
            val docId = o.get("docid").asString
            commentController?.setDocId(docId)
        }
        if (o.has("showCollaUsers")) {
            val showCollaUsers = o.get("showCollaUsers").asBoolean
            commentController?.setMemberSelectorMode(showCollaUsers)
        }
        Logger3.info(TAG, "save anchor $anchorId")
        // Status 1 with visible true is what onStatusChanged in this class treats as edit mode.
        host.getDecorOrNull<Beginnable>()?.onStatusChanged(1, true)
        WwUtil.showSoftInput(commentEdit)

        // 读取草稿
        TcntDocService2.getService().GetCache(buildCacheKey(), 0, CacheLoadCallback())
    }

    override fun docActiveAnchor(anchorId: String) {
        val params = JSONObject().also {
            it.put("type", "H5HighlightAnchor")
            it.put("anchorId", anchorId)
        }
        dispatchActionToH5(params)
    }

    override fun docAddComment(anchorId: String, commentId: String, commentText: JsonObject, isGlobalComment: Boolean) {
        val params = JSONObject().also {
            it.put("type", "H5AddComment")
            it.put("anchorId", anchorId)
            it.put("isGlobalComment", isGlobalComment)
            // The content element is serialized and reparsed into an org.json object; if it is
            // missing or not an object, the JSONObject constructor throws JSONException.
            it.put("nativeContent", JSONObject(commentText["content"].toString()))
        }
        dispatchActionToH5(params)
    }

    override fun docArchiveComment(anchorId: String) {
        val params = JSONObject().also {
            it.put("type", "H5ArchiveComment")
            it.put("anchorId", anchorId)
        }
        dispatchActionToH5(params)
    }

    override fun docDeleteComment(anchorId: String, commentId: String) {
        val params = JSONObject().also {
            it.put("type", "H5DeleteComment")
            it.put("anchorId", anchorId)
            it.put("commentId", commentId)
        }
        dispatchActionToH5(params)
    }

    override fun docEditComment(anchorId: String, commentId: String, commentText: JsonObject) {
        val params = JSONObject().also {
            it.put("type", "H5EditComment")
            it.put("anchorId", anchorId)
            it.put("commentId", commentId)
            // Same reparse as in docAddComment, with the same failure on missing or non-object
            // content.
            it.put("nativeContent", JSONObject(commentText["content"].toString()))
        }
        dispatchActionToH5(params)
    }

    override fun docLikeComment(isLike: Boolean, anchorId: String, commentId: String) {
        val params = JSONObject().also {
            it.put("type", "H5LikeComment")
            it.put("isLike", isLike)
            it.put("anchorId", anchorId)
            it.put("commentId", commentId)
        }
        dispatchActionToH5(params)
    }

    override fun docUnArchiveComment(anchorId: String) {
        val params = JSONObject().also {
            it.put("type", "H5UnArchiveComment")
            it.put("anchorId", anchorId)
        }
        dispatchActionToH5(params)
    }

    override fun requestShow(param: String) {
        // Notifications are ignored while the panel is not visible.
        if (isReady()) {
            val json = JsonParser().parse(param)!!.asJsonObject
            val type = json.get("type").asString
            val data = json.get("data").asJsonObject
            commentPanel?.handleNotifyAction(type, data)
        }
    }

    override fun finish() {
        commentPanel?.hideEmojiPanel()
        // Clears the panel's shared saved draft, separate from the per-anchor cache written
        // through TcntDocService2.
        TcntDocCommentPanelView.clearSavedDraft()
    }

    override fun isReady(): Boolean = ViewUtil.isVisible(commentPanel)

    /**
     * A missing authority reads as 0 and a missing isAuthor as false.
     */
    override fun notifyEvent(param: String) {
        val json = JSONObject(param)
        val authority = json.optInt("authority")
        val isAuthor = json.optBoolean("isAuthor")
        commentPanel?.apply {
            // Edit permission needs authority of at least 10 or authorship; e.g. authority 5 with
            // isAuthor false gives false, and authority 10 gives true.
            hasEditPermission = authority >= 10 || isAuthor
        }
    }

    override fun onAfterAtUserInsert() {
        // The 100 ms delay defers re-showing the edit layout and keyboard until after the user
        // insertion returns.
        ThreadUtil.postDelayed(
                object : Runnable {
                    override fun run() {
                        ViewUtil.setVisibleOrGone(commentLayout, true)
                        commentEdit?.apply {
                            WwUtil.showSoftInput(this)
                        }
                    }
                },
                100L
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        commentController?.apply {
            release()
        }
    }

    override fun onEditContentAppend() {
        // Reports only on the disabled-to-enabled transition, i.e. the first input after an empty
        // box; a null sendButton compares as not false, so nothing is reported.
        if (sendButton?.isEnabled == false) {
            if (anchorId == "0") {
                Logger3.info(TAG, "wxdoc_comment_enter")
                SS.report(79505641, "wxdoc_comment_enter", 1)
            } else {
                Logger3.info(TAG, "wxdoc_comment_replyenter")
                SS.report(79505641, "wxdoc_comment_replyenter", 1)
            }
        }
        sendButton?.isEnabled = true
    }

    override fun onEditContentEmpty() {
        sendButton?.isEnabled = false
        // An empty string overwrites the draft for the current key so it is not restored later.
        TcntDocService2.getService().SetCache(buildCacheKey(), "", 0)
    }

    override fun onKeyboardStateChanged(state: Int) {
        commentPanel?.onKeyboardStateChanged(state)
        // The state is truncated to a byte before comparing, so 254 matches -2 as well; the edit
        // mode exit happens only while the edit layout is visible.
        if (state.toByte().toInt() == -2 && ViewUtil.isVisible(commentLayout)) {
            host.getDecorOrNull<OfficeEditorDecorator>()?.also {
                it.onStatusChanged(1, false)
                it.requestWebViewFocus()
            }
        }
    }

    override fun onPanelHidden() {
        host.getDecorOrNull<OfficeEditorDecorator>()?.requestWebViewFocus()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRootViewCreated(rootView: View) {
        super.onRootViewCreated(rootView)
    }

    override fun onDartExecutorAttached(dartExecutor: DartExecutor) {
        super.onDartExecutorAttached(dartExecutor)
    }

    /**
     * Each call replaces the send listener, which captures this call's param and callback, so only
     * the latest request receives the built comment JSON.
     */
    override fun requestWithCallback(param: String, callback: (JSONObject?) -> Unit) {
        loadOption(param)
        sendButton?.setOnClickListener {
            Logger3.info(TAG, "comments content ", commentEdit?.text)
            commentController?.apply {
                // The callback runs before the draft, text and keyboard are cleared.
                this.buildCommentsJson(param).also {
                    callback(it)
                }
                TcntDocService2.getService().SetCache(buildCacheKey(), "", 0)
                commentEdit?.setText("")
                WwUtil.hideSoftInput(host)
                onStatusChanged(1, false)
            }
        }
    }

    /**
     * All view lookups and the edit bar helper are set up here; requireNotNull throws if the edit
     * text or send button id is missing from the layout.
     */
    override fun onRootViewDestroyed(rootView: View) {
        this.rootView = rootView
        commentEdit = rootView.findViewById(R.id.doc_comments_edit)
        commentController = CommentsEditBarHelper2(host, requireNotNull(commentEdit))
        commentController!!.setEditListener(this)
        sendButton = rootView.findViewById(R.id.comments_send)
        requireNotNull(sendButton).apply {
            setTextStyle(false, false)
            setBackgroundResource(R.drawable.doc_send_background_color)
        }
        commentLayout = rootView.findViewById(R.id.comments_layout)
        commentPanel = rootView.findViewById(R.id.comment_panel_view)
        commentPanel?.apply {
            setWebListener(this@CommentDecorator)
            setShouldUpdateCountBySelf(true)
        }
        // The hint is refreshed once the id arrives, since it may depend on openId.
        TencentOfficeUtil.getCurrentVidAsync { openid ->
            openId = openid
            commentPanel?.updateInputHint()
        }
    }

    override fun onStatusChanged(status: Int, visible: Boolean) {
        // Any status other than 1, or visible false, hides the edit layout.
        val isInEditMode = visible && status == 1
        ViewUtil.setVisibleOrGone(commentLayout, isInEditMode)
        if (isInEditMode) {
            commentEdit?.requestFocus()
        }
    }

    override fun jumpToRegion(position: String) {

    }

    override fun onBeforeAtUserInsert() {

    }

    /**
     * Inner class, so anchorId is read when the result arrives, not when GetCache was called.
     */
    inner class CacheLoadCallback : ICommonStringCallback {
        override fun onResult(code: Int, data: String?) {
            // Only code 0 restores a draft; other codes leave the edit text as it is.
            if (code == 0) {
                Logger3.info(TAG, "GetCache ", data, "anchorId: ", anchorId)
                commentEdit?.apply {
                    // User names mentioned in the draft are fetched first; the text is set only in
                    // CacheTextCallback.
                    commentController?.fetchUserNames(data!!, CacheTextCallback(this, data))
                }
            }
        }

        inner class CacheTextCallback(private val text: EditText, private val data: String) : ICommonCallback2 {
            /**
             * The result code is ignored; the text is applied only while a DocInfoProvider is
             * still on the host, and the caret is placed at the end.
             */
            override fun onResult(code: Int, extra: Int) {
                if (host.getDecorOrNull<DocInfoProvider>() != null) {
                    text.setText(data.replace("\ufffd", ""))    // 去除无用符号
                    text.setSelection(text.text.length)
                }
            }
        }
    }

    companion object {
        private const val TAG = "TenOffice.CommentDecorator"
    }

}

/*
 * Extends DocPreviewView with a comment panel, a browse/edit toggle and a remind toolbar. Native
 * comment actions are turned into JSON commands and run in the web view through
 * dispatchCommentActionToH5. Data from the page comes back through setCommentpanelVisibleWithData,
 * notifyCommentAction and updateCommentNumFromWeb. The panel is looked up in init, and every panel
 * call is skipped while it is still null, so panel features only work after init. The isBrowsing
 * flag and mailDocType decide which top-bar buttons appear, and nearly all browse and undo/redo
 * button handling applies only when mailDocType is 0.
 */
package com.tencent.wework.wedoc.tcntdoc2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.JsonObject
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.doccommon.comment.TcntDocCommentPanelView
import com.tencent.wework.doccommon.comment.model.CommentType
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.controller.DocPreviewActivity
import com.tencent.wework.wedoc.controller.WeDocListActivity
import com.tencent.wework.wedoc.tcntdoc2.TcntDocListActivity
import com.tencent.wework.wedoc.views.DocPreviewView
import unnamed.DocCommentListener
import unnamed.EmotionInfo
import unnamed.JsBridge2
import unnamed.Logger3

class TcntDocPreviewView : DocPreviewView, TcntDocPreviewToolBar.OnRemindListener, DocCommentListener {
    private var commentPanelView: TcntDocCommentPanelView? = null
    private var isBrowsing = false
    /**
     * Stays false until toggleBrowseState first runs, so setOnlineReaders leaves the small eye
     * view alone before any browse state is known.
     */
    private var isBrowsingStateInit = false

    private fun addWeDriveFile() {
        val docPreviewViewListener = this.listener
        if (docPreviewViewListener != null) {
            docPreviewViewListener.addWeDriveFile()
        }
    }

    private fun dispatchCommentActionToH5(jsonObj: JsonObject) {
        // The JsonObject is interpolated through its toString, so the page receives it as an
        // object-literal argument; the script callback is ignored.
        JsBridge2.getInstance().executeJavaScript(this.webView, "WeDocs.dispatchCommentActionToH5($jsonObj)") { }
    }

    /**
     * With true the toolbar comes from getWordToolbar(), otherwise from the current toolBar field;
     * either way null is returned unless it is a TcntDocPreviewToolBar.
     */
    private fun getTcntDocPreviewToolBar(createIfNull: Boolean = false): TcntDocPreviewToolBar? {
        var toolBar = if (createIfNull) {
            getWordToolbar()
        } else {
            this.toolBar
        }
        return if (toolBar is TcntDocPreviewToolBar) {
            toolBar
        } else {
            null
        }
    }

    private fun initCommentPanel() {
        val commentPanelView = findViewById<TcntDocCommentPanelView>(R.id.comment_panel_view)
        this.commentPanelView = commentPanelView
        // If the layout has no comment_panel_view, the field stays null and every later panel call
        // is a no-op.
        if (commentPanelView != null) {
            commentPanelView.showForDoc(mDocId)
            commentPanelView.setWebListener(this)
        }
    }

    // Editing the comment panel requires an authority level of at least 20
    var authority: Int = 0
        set(value) {
            // The value only reaches the panel if the panel already exists; setting authority
            // before init stores it, but initCommentPanel does not apply it later.
            field = value
            val commentPanelView = this.commentPanelView
            if (commentPanelView != null) {
                commentPanelView.hasEditPermission = value >= 20
            }
        }

    fun cancelEmotionComment(commentId: String) {
    }

    override fun disableRedo() {
        // In browse mode button 16 carries the edit icon set by toggleBrowseState, so the base
        // redo handling is skipped then.
        if (!this.isBrowsing) {
            super.disableRedo()
        }
    }

    override fun docActiveAnchor(anchorId: String) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5HighlightAnchor")
        jsonObj.addProperty("anchorId", anchorId)
        dispatchCommentActionToH5(jsonObj)
    }

    override fun docAddComment(anchorId: String, commentId: String, commentText: JsonObject, isGlobalComment: Boolean) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5AddComment")
        jsonObj.addProperty("anchorId", anchorId)
        jsonObj.addProperty("isGlobalComment", isGlobalComment)
        // Only the "content" member of commentText is forwarded, under the name nativeContent;
        // docEditComment does the same.
        jsonObj.add("nativeContent", commentText.get("content"))
        dispatchCommentActionToH5(jsonObj)
    }

    override fun docArchiveComment(anchorId: String) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5ArchiveComment")
        jsonObj.addProperty("anchorId", anchorId)
        dispatchCommentActionToH5(jsonObj)
    }

    override fun docDeleteComment(anchorId: String, commentId: String) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5DeleteComment")
        jsonObj.addProperty("anchorId", anchorId)
        jsonObj.addProperty("commentId", commentId)
        dispatchCommentActionToH5(jsonObj)
    }

    override fun docEditComment(anchorId: String, commentId: String, commentText: JsonObject) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5EditComment")
        jsonObj.addProperty("anchorId", anchorId)
        jsonObj.addProperty("commentId", commentId)
        jsonObj.add("nativeContent", commentText.get("content"))
        dispatchCommentActionToH5(jsonObj)
    }

    override fun docLikeComment(isLike: Boolean, anchorId: String, commentId: String) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5LikeComment")
        jsonObj.addProperty("isLike", isLike)
        jsonObj.addProperty("anchorId", anchorId)
        jsonObj.addProperty("commentId", commentId)
        dispatchCommentActionToH5(jsonObj)
    }

    override fun docUnArchiveComment(anchorId: String) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("type", "H5UnArchiveComment")
        jsonObj.addProperty("anchorId", anchorId)
        dispatchCommentActionToH5(jsonObj)
    }

    fun handleFinish() {
        val commentPanelView = this.commentPanelView
        if (commentPanelView != null) {
            commentPanelView.hideEmojiPanel()
        }
    }

    fun hideRemindToolBar() {
        val tcntDocPreviewToolBar = getTcntDocPreviewToolBar()
        if (tcntDocPreviewToolBar != null) {
            tcntDocPreviewToolBar.hideRemindToolBar()
        }
    }

    override fun hideToolBar(withAnimation: Boolean) {
        super.hideToolBar(withAnimation)
        if (this.mailDocType == 0) {
            // Buttons 64 and 16 get the undo and redo icons in showToolBar and are cleared here;
            // 16 is kept while browsing because it is then the edit button.
            this.topBar.setButton(64, 0, 0)
            if (!this.isBrowsing) {
                this.topBar.setButton(16, 0, 0)
            }
        }
    }

    override fun hideToolEditBar() {
        super.hideToolEditBar()
        // The remind bar is hidden along with the edit bar, through the current toolbar only,
        // without creating one.
        hideRemindToolBar()
    }

    override fun isMentionEnable(): Boolean {
        return true
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun init(docId: String?, mailDocType: Int) {
        super.init(docId, mailDocType)
        initCommentPanel()
    }

    override fun jumpToRegion(position: String) {
    }

    fun notifyCommentAction(type: String, data: JsonObject) {
        val commentPanelView = this.commentPanelView
        if (commentPanelView != null) {
            commentPanelView.handleNotifyAction(type, data)
        }
    }

    override fun onClickAddAttach() {
        this.wordToolPanel.changeToAttachPanel()
        SS.report(79505456, "toolbar_insert_click_m", 1)
        val docPreviewViewListener = this.listener
        if (docPreviewViewListener != null) {
            docPreviewViewListener.onToolBarClicked(8)
        }
    }

    fun onKeyboardStateChanged(state: Int) {
        val commentPanelView = this.commentPanelView
        if (commentPanelView != null) {
            commentPanelView.onKeyboardStateChanged(state)
        }
        // Only the low byte is compared, so -2 and also 254 (whose low byte is 0xFE) reset the
        // toolbar; the panel is notified first in every case.
        if (state.toByte() == (-2).toByte()) {
            val tcntDocPreviewToolBar = getTcntDocPreviewToolBar()
            if (tcntDocPreviewToolBar != null) {
                tcntDocPreviewToolBar.resetToolbarState()
            }
        }
    }

    override fun onPanelHidden() {
        if (this.mailDocType == 0) {
            // requestWebViewFocus below still skips the request while the comment panel is
            // visible.
            requestWebViewFocus()
        }
    }

    override fun onRemind(timeStamp: Long) {
        val docPreviewViewListener = this.listener
        if (docPreviewViewListener != null) {
            docPreviewViewListener.remind(timeStamp)
        }
    }

    override fun onToolPanelItemClicked(clickView: View?, viewId: Int) {
        super.onToolPanelItemClicked(clickView, viewId)
        // Ids 9 and 10 come from the wedoc and wedrive attach items of
        // TcntDocPreviewWordToolPanel; the base handler runs first for every id.
        if (viewId == 9) {
            SS.report(79505456, "toolbar_insert_wedoclist_click_m", 1)
            val params = WeDocListActivity.Params()
            params.isSelect = true
            params.isFromGalleVia = true
            // The list can only be opened for a result from a DocPreviewActivity host; any other
            // context just logs the failure.
            if (this.mContext is DocPreviewActivity) {
                val activity: SuperActivity = this.mContext as DocPreviewActivity
                activity.startActivityForResult(TcntDocListActivity.getIntent(activity, params), 261)
                return
            }
            Logger3.error(TAG, "onToolPanelItemClicked attach wedoc failed")
        } else if (viewId == 10) {
            SS.report(79505456, "toolbar_insert_wedrivelist_click_m", 1)
            addWeDriveFile()
        }
    }

    override fun onTopBarClicked(clickView: View?, viewId: Int) {
        when (viewId) {
            // Id 2 enters browse mode; in any other state the click is dropped and not passed to
            // super.
            2 -> if (!this.isBrowsing && this.mailDocType == 0) {
                toggleBrowseState(true, true)
            }
            // Id 16 is the edit button while browsing and leaves browse mode; otherwise it goes to
            // the base handler.
            16 -> if (this.isBrowsing && this.mailDocType == 0) {
                toggleBrowseState(false, true)
            } else {
                super.onTopBarClicked(clickView, viewId)
            }
            else -> super.onTopBarClicked(clickView, viewId)
        }
    }

    override fun requestWebViewFocus() {
        val commentPanelView = this.commentPanelView
        // 0 is View.VISIBLE, so the web view only asks for focus when there is no panel or the
        // panel is not showing.
        if (commentPanelView == null || commentPanelView.getVisibility() != 0) {
            super.requestWebViewFocus()
        }
    }

    fun setCommentpanelVisibleWithData(commentJson: String?, isArchive: Boolean, anchorId: String? = null, commentId: String? = null, totalCommentNum: Int = 0) {
        Logger3.logData(TAG, "setCommentPanelVisibleWithData, isArchive= " + isArchive + " anchorId = " + anchorId + " commentId = " + commentId + " ", commentJson)
        val commentPanelView = this.commentPanelView
        // A null commentJson or a missing panel means nothing is shown.
        if (commentPanelView != null && commentJson != null) {
            // mailDocType 0 selects the Word types and any other value the Excel types; for
            // example, mailDocType 1 with isArchive true gives ExcelArchive.
            commentPanelView.showPanel(if (this.mailDocType == 0) {
                if (isArchive) {
                    CommentType.WordArchive
                } else {
                    CommentType.Word
                }
            } else if (isArchive) {
                CommentType.ExcelArchive
            } else {
                CommentType.Excel
            }, false)
            // Data is set after showPanel and before scrollToComment, so the scroll target is
            // looked up in the new data.
            commentPanelView.setData(commentJson)
            commentPanelView.scrollToComment(anchorId, commentId)
        }
    }

    override fun setOnlineReaders(onlineCount: Int) {
        super.setOnlineReaders(onlineCount)
        // Once a browse state exists, edit mode keeps the small eye view hidden even as reader
        // counts update.
        if (this.isBrowsingStateInit && !this.isBrowsing) {
            hideSmallEyeView()
        }
    }

    fun showRemindToolBar(remindTimeStamp: Long) {
        // This is the only caller that uses getWordToolbar(), and the listener is attached before
        // showing so onRemind reaches this view.
        val tcntDocPreviewToolBar = getTcntDocPreviewToolBar(true)
        if (tcntDocPreviewToolBar != null) {
            tcntDocPreviewToolBar.setRemindListener(this)
            tcntDocPreviewToolBar.showRemindToolBar(remindTimeStamp)
        }
    }

    override fun showToolBar(withAnimation: Boolean) {
        super.showToolBar(withAnimation)
        if (this.mailDocType == 0) {
            // Both undo and redo buttons start disabled each time the toolbar is shown.
            this.topBar.setButton(64, R.drawable.doc_top_bar_undo_selector, 0)
            this.topBar.setButton(16, R.drawable.doc_top_bar_redo_selector, 0)
            this.topBar.setButtonEnabled(64, false)
            this.topBar.setButtonEnabled(16, false)
        }
        val tcntDocPreviewToolBar = getTcntDocPreviewToolBar()
        if (tcntDocPreviewToolBar != null) {
            tcntDocPreviewToolBar.reportRemindExposure()
        }
    }

    /**
     * Top-bar clicks pass true so the page is told of the change; with false only the native bar
     * changes. Does nothing unless mailDocType is 0.
     */
    fun toggleBrowseState(browse: Boolean, needSyncWebBrowseState: Boolean = false) {
        if (this.mailDocType == 0) {
            Logger3.logValues(TAG, "toggleBrowseState", browse, needSyncWebBrowseState)
            this.isBrowsingStateInit = true
            this.isBrowsing = browse
            if (browse) {
                this.topBar.setButton(16, R.drawable.doc_top_bar_edit, 0)
                this.topBar.setButtonEnabled(16, true)
                this.topBar.setButton(1, R.drawable.svg_topbar_icon_back, 0)
                this.topBar.setButton(2, 0, R.string.tcnt_doc)
                // Re-running setOnlineReaders with the stored count refreshes the reader display
                // now that isBrowsing is true.
                setOnlineReaders(this.mOnlineReaderNum)
                this.topBar.setButton(128, R.drawable.top_bar_btn_more, 0)
            } else {
                this.topBar.setButton(16, 0, 0)
                this.topBar.setButton(1, 0, 0)
                this.topBar.setButton(2, 0, R.string.common_complete)
                hideSmallEyeView()
                this.topBar.setButton(128, 0, 0)
            }
            if (needSyncWebBrowseState) {
                JsBridge2.getInstance().executeJavaScript(this.webView, "WeDocs.toggleBrowseState($browse)") { }
            }
        }
    }

    fun updateCommentNumFromWeb(totalCommentCount: Int, globalCommentCount: Int, inlineCommentCount: Int) {
        val commentPanelView = this.commentPanelView
        if (commentPanelView != null) {
            commentPanelView.updateCounts(totalCommentCount, globalCommentCount, inlineCommentCount)
        }
    }

    fun pushEmotionComment(emotion: EmotionInfo) {
    }

    companion object {
        private const val TAG = "TcntDocPreviewView"
    }
}

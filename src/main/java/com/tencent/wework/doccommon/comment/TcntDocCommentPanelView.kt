/*
 * Runs a bottom-sheet comment panel that lists a document's comments, slides in and out with
 * animations, and lets the user post, reply to, edit, like, archive, unarchive, delete or locate
 * comments. The host fills it through setData and showPanel, then forwards web-side events into
 * handleNotifyAction and keyboard changes into onKeyboardStateChanged. User actions go out through
 * the DocCommentListener set with setWebListener, and local cells in TcntDocCommentAdapter are
 * updated at the same time. Fields such as commentId, commentKey, replyMode and editingCell carry
 * the reply or edit target from the action sheet to the send button. A static draft survives
 * hiding the panel.
 */
package com.tencent.wework.doccommon.comment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell
import com.tencent.wework.doccommon.comment.model.CommentType
import com.tencent.wework.foundation.callback.ICommonCallback2
import com.tencent.wework.setting.views.CommonItemButton

import unnamed.BaseDialogUtil
import unnamed.ColorRes2
import unnamed.CommentCellLayout
import unnamed.CommentCellListener
import unnamed.CommentDimens
import unnamed.CommentParser
import unnamed.CommentReporter
import unnamed.CommentViewIds
import unnamed.CommentsEditBarHelper2
import unnamed.CommonUtil2
import unnamed.DialogListItem
import unnamed.DocCommentCell
import unnamed.DocCommentListener
import unnamed.EmotionCodes
import unnamed.Logger3
import unnamed.ChatMessage
import unnamed.ResIds
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.isArchive

/**
 * Implements the cell callbacks, the send and container click handling and the edit-bar callbacks
 * itself, so the adapter, the buttons and CommentsEditBarHelper2 all report back to this one view.
 */
class TcntDocCommentPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), CommentCellListener, View.OnClickListener, CommentsEditBarHelper2.EditBarListener {

    companion object {
        /**
         * Downward drag distance that closes the panel, half of the screen height left after the
         * status bar and the panel's top offset; for example (2000 - 80 - 120) / 2 = 900 pixels.
         */
        val panelMargin = (WwUtil.getScreenHeight() - WwUtil.getStatusBarHeight() - WwUtil.getDimensionPixelSize(CommentDimens.panel_top_offset)) / 2
        /**
         * Held in the companion, so one unsent draft is shared by every panel instance and
         * outlives hiding the panel until it is sent or clearSavedDraft runs.
         */
        private var savedDraft = ""
        fun clearSavedDraft() {
            savedDraft = ""
        }
    }

    /**
     * Archive rights taken from the most recent anchor event when docVersion is "1.0", then copied
     * onto each comment added or edited afterwards.
     */
    class ArchivePermission(val canArchived: Boolean, val canUnarchived: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArchivePermission) return false

            if (canArchived != other.canArchived) return false
            if (canUnarchived != other.canUnarchived) return false

            return true
        }

        override fun hashCode(): Int {
            // Gives distinct values for all four flag combinations: 0, 1, 31 and 32.
            return (if (canArchived) 1 else 0) * 31 + (if (canUnarchived) 1 else 0)
        }

        override fun toString(): String {
            return "ArchivePermission(canArchived=$canArchived, canUnarchived=$canUnarchived)"
        }
    }

    private val statusBarColor: Int
    private val statusBarColorInput: Int
    private var selfOpenId: String
    private var docVersion = ""
    private var archiveAllowed = false
    private var archivePermission: ArchivePermission? = null

    /**
     * Selects which texts, hints and title the panel shows and which actions buildActionItems
     * offers; showPanel replaces it and also copies it to the adapter.
     */
    private var commentType: CommentType = CommentType.Word
    private val dragListener = DragTouchListener()
    /**
     * Target of the next send; an empty string means a new top-level comment, otherwise it holds
     * the senderId of the comment being replied to or edited, or the replyId passed to showPanel.
     */
    private var commentId = ""
    /**
     * messageId of the comment chosen from the action sheet, sent together with commentId to the
     * listener.
     */
    private var commentKey = ""

    /**
     * True when showPanel received a replyId; the list is then hidden, and sending or closing the
     * keyboard closes the whole panel.
     */
    private var hasReplyTarget: Boolean = false
    private var replyMode: Int = 0 // 0=new, 1=edit
    /**
     * Cell chosen for editing, updated locally with the new content when the edit is sent in
     * replyMode 1.
     */
    private var editingCell: TcntDocBaseCommentCell? = null
    /**
     * Set while an @-member insertion is running, so that the keyboard closing for the member
     * picker does not reset the reply state or clear the text.
     */
    private var atUserInserting = false
    /**
     * When true, updateCommentCount recomputes the title count from the adapter's own data.
     */
    var shouldUpdateCount: Boolean = false
    var hasEditPermission = false

    // View fields
    private lateinit var titleView: TextView
    private lateinit var commentList: RecyclerView
    private lateinit var inputContainer: View
    private lateinit var editText: WwEmojiconEditText
    private lateinit var sendButton: CommonItemButton
    private lateinit var emptyContainer: View
    private lateinit var commentContainer: View
    private lateinit var recyclerContainer: View
    private lateinit var emptyIcon: ImageView
    private lateinit var emptyText: TextView

    private lateinit var adapter: TcntDocCommentAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var inputHelper: CommentsEditBarHelper2

    private var webListener: DocCommentListener? = null

    // State fields
    private var animating = false
    private var titlePrefix = ""

    init {
        val defaultColor = ColorRes2.status_bar_color
        statusBarColor = WwUtil.getColor(defaultColor)
        // In light mode the panel gets its own input status-bar colour while it is shown; in dark
        // mode both colours are the same.
        statusBarColorInput =
            WwUtil.getColor(if (!WwUtil.isDarkMode()) ColorRes2.input_status_bar_color else defaultColor)
        selfOpenId = ""
        docVersion = ""
        
        LayoutInflater.from(context).inflate(CommentCellLayout.comment_panel, this)
        titleView = findViewById(CommentViewIds.comment_list_title)
        commentList = findViewById(CommentViewIds.comment_list)
        inputContainer = findViewById(CommentViewIds.comment_input_container)
        editText = findViewById(CommentViewIds.tcnt_doc_comments_edit)
        sendButton = findViewById(CommentViewIds.tcnt_comments_send)
        emptyContainer = findViewById(CommentViewIds.empty_container)
        commentContainer = findViewById(CommentViewIds.comment_container)
        recyclerContainer = findViewById(CommentViewIds.recyclerview_container)
        emptyIcon = findViewById(CommentViewIds.iv_empty_comment)
        emptyText = findViewById(CommentViewIds.tcnt_doc_empty_commentTv)

        sendButton.setPaddingEnabled(false, false)
        adapter = TcntDocCommentAdapter(this)
        commentList.setAdapter(adapter)
        // Wraps the scroll so that when the list can't scroll as far as asked, the drag listener
        // is attached and the gesture can pull the panel down. For example, asking for -30 and
        // getting only -10 at the top gives -20 < 0.
        layoutManager = object : LinearLayoutManager(context) {
            override fun scrollVerticallyBy(i: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val scrolled = super.scrollVerticallyBy(i, recycler, state)
                if (i - scrolled < 0) {
                    commentList.setOnTouchListener(dragListener)
                }
                return scrolled
            }
        }
        commentList.setLayoutManager(layoutManager)
        sendButton.setOnClickListener(this)
        commentContainer.setOnClickListener(this)
        // An empty listener makes the input area clickable, so taps on it are consumed there.
        inputContainer.setOnClickListener { }
        // The title always works as a drag handle; the list only gets the drag listener once it
        // reaches its scroll limit.
        titleView.setOnTouchListener(dragListener)
        // Assumes the context is an Activity; the cast throws otherwise.
        inputHelper = CommentsEditBarHelper2(getContext() as Activity, editText)
    }

    private fun canShowInput(): Boolean {
        // Input is shown for every type except Excel; Excel needs docVersion "1.0" and
        // archiveAllowed from setData.
        return commentType != CommentType.Excel || commentType == CommentType.Excel && docVersion == "1.0" && archiveAllowed
    }

    /**
     * Acts only when canShowInput() is false; otherwise the visibility set by showPanel or setData
     * is left as it is.
     */
    fun updateInputVisibility(z: Boolean) {
        if (!canShowInput()) {
            ViewUtil.setVisibleOrGone(inputContainer, z)
        }
    }

    fun setEmojiVisible(z: Boolean) {
        inputHelper.setMemberSelectorMode(z)
    }

    /**
     * Item ids 1 to 6 match the cases in ActionItemClickListener: reply, edit, archive, delete,
     * unarchive, locate.
     */
    fun buildActionItems(alc1: ChatMessage): List<DialogListItem> {
        val list = mutableListOf<DialogListItem>()
        // Version "1.0" builds the menu from flags on each message. handleNotifyAction sets
        // isExpanded and isPinned from the anchor's archive rights, which then control the archive
        // and unarchive items.
        if (docVersion == "1.0") {
            if (commentType.isArchive()) {
                if (alc1.isPinned) {
                    list.add(DialogListItem(WwUtil.getString(ResIds.unarchive), 5))
                }
                return list
            }
            if (alc1.isForwarded) {
                list.add(DialogListItem(WwUtil.getString(ResIds.reply), 1))
            }
            if (alc1.isEdited) {
                list.add(DialogListItem(WwUtil.getString(ResIds.edit), 2))
            }
            if (alc1.isExpanded) {
                list.add(DialogListItem(WwUtil.getString(ResIds.archive), 3))
            }
            if (alc1.isRecalled) {
                list.add(DialogListItem(WwUtil.getString(ResIds.delete), 4))
            }
            return list
        } else {
            // For other versions, reply is always offered outside archive lists, while edit and
            // delete need isShareable and archive needs both hasEditPermission and isEnabled.
            if (!commentType.isArchive()) {
                list.add(DialogListItem(WwUtil.getString(ResIds.reply), 1))
                if (alc1.isShareable) {
                    list.add(DialogListItem(WwUtil.getString(ResIds.edit), 2))
                }
            }
            if (commentType.isArchive()) {
                list.add(DialogListItem(WwUtil.getString(ResIds.unarchive), 5))
            } else {
                if (hasEditPermission) {
                    if (alc1.isEnabled) {
                        list.add(DialogListItem(WwUtil.getString(ResIds.archive), 3))
                    }
                }
            }
            if (alc1.isShareable && !commentType.isArchive()) {
                list.add(DialogListItem(WwUtil.getString(ResIds.delete), 4))
            }
            // Locate appears only for File comments whose text is not empty, because its messageId
            // is passed to jumpToRegion.
            if (commentType == CommentType.File) {
                if (!StringUtil.isEmpty(alc1.text)) {
                    list.add(DialogListItem(WwUtil.getString(ResIds.locate), 6))
                }
            }
            return list
        }
    }

    fun hideEmojiPanel() {
        inputHelper.release()
    }

    /**
     * While the hide animation runs, animating stays true (set on start, cleared on end), so
     * repeated calls such as a drag release plus a container tap start only one animation.
     */
    fun hidePanel() {
        if (animating) return
        WwUtil.hideSoftInput(editText)
        val animatorSet = AnimatorSet()
        // Slides from the current translation, which may be a partial drag offset, down by the
        // container's own height while fading out over 200 ms.
        val translationY = ObjectAnimator.ofFloat(commentContainer, "translationY", commentContainer.translationY, commentContainer.getHeight().toFloat())
        val alpha = ObjectAnimator.ofFloat(commentContainer, "alpha", 1.0f, 0.0f)
        animatorSet.setDuration(200L)
        animatorSet.playTogether(translationY, alpha)
        animatorSet.setInterpolator(AccelerateInterpolator())
        // The views are set to GONE, the listener is told and the status bar colour is restored
        // only when the animation ends, so the panel stays on screen until then.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                animating = false
                commentContainer.setVisibility(View.GONE)
                this@TcntDocCommentPanelView.setVisibility(View.GONE)
                webListener?.onPanelHidden()
                val act = getContext() as? SuperActivity
                act?.adjustSystemStatusBar(null, statusBarColor)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {
                animating = true
            }
        })
        animatorSet.start()
    }

    /**
     * Passes the document id to ChatMessage.consume and the edit-bar helper, and records
     * selfOpenId.
     */
    fun showForDoc(docId: String, selfOpenId: String = "") {
        ChatMessage.consume(docId)
        this.selfOpenId = selfOpenId
        inputHelper.setDocId(docId)
    }

    /**
     * Finds the top-level cell whose senderId matches docCommentId. If the cell's own messageId
     * equals replyId it scrolls there; otherwise it finds the reply inside it, expands the replies
     * and scrolls below the cell.
     */
    fun scrollToComment(docCommentId: String?, replyId: String?) {
        var scrollPos = -1
        if (docCommentId != null) {
            val idx = adapter.getCells().indexOfFirst { (it is DocCommentCell) && (it.data.senderId == docCommentId) }
            if (idx > -1) {
                val commentCell = adapter.getCells()[idx] as DocCommentCell
                if (commentCell.data.messageId == replyId) {
                    scrollPos = idx
                } else if (replyId != null) {
                    val replyIdx = commentCell.data.replies.indexOfFirst { it.messageId == replyId }
                    if (replyIdx > -1) {
                        // isUrgent is set by onCommentNumClick once replies are inserted, so this
                        // check keeps them from being inserted twice.
                        if (!commentCell.data.isUrgent) {
                            onCommentNumClick(commentCell)
                        }
                        // Replies are inserted right after their parent, so reply 1 under a cell
                        // at index 3 sits at 3 + 1 + 1 = 5.
                        scrollPos = idx + replyIdx + 1
                    }
                }
            }
        }
        // A toast is shown only when both ids were given and nothing matched; a negative position
        // makes scrollToCommentPosition do nothing.
        if (scrollPos < 0 && !TextUtils.isEmpty(docCommentId) && !TextUtils.isEmpty(replyId)) {
            ToastUtil2.showToast(ResIds.comment_not_found, 0)
        }
        scrollToCommentPosition(scrollPos)
    }

    /**
     * Handles events from the web side by type string; unknown types are logged and ignored.
     */
    fun handleNotifyAction(type: String, json: JsonObject) {
        when (type) {
            "NativeAddComment" -> {
                // New and edited comments get the archive rights from the last anchor event; if
                // none has arrived, they keep what CommentParser produced.
                val comment = CommentParser.parseComment(json, null, selfOpenId)
                val perms = archivePermission
                if (perms != null) {
                    comment.isExpanded = perms.canArchived
                    comment.isPinned = perms.canUnarchived
                }
                // addComment returns the new cell's position, which is scrolled to without the
                // highlight flash.
                scrollToCommentPosition(adapter.addComment(comment), false)
                updateEmptyState()
                updateCommentCount()
            }
            "NativeEditComment" -> {
                val comment = CommentParser.parseComment(json, null, selfOpenId)
                val perms = archivePermission
                if (perms != null) {
                    comment.isExpanded = perms.canArchived
                    comment.isPinned = perms.canUnarchived
                }
                val updatedComment = adapter.updateComment(comment)
                if (updatedComment != null) {
                    CommentReporter.reportCommentAction(CommentReportAction.CommentPublish, commentType, updatedComment.isEncrypted)
                }
            }
            "NativeLikeComment" -> {
                if (json.has("commentId")) {
                    val commentId = json.get("commentId").asString
                    val cell = adapter.findCellById(commentId)
                    if (cell != null) {
                        CommentParser.parseUpdateLike(cell.data, json)
                        cell.refreshLikeState()
                    }
                }
            }
            "NativeArchiveComment" -> {
                ToastUtil2.showToast(ResIds.archive_success, 0)
                updateCommentCount()
            }
            "NativeUnArchiveComment" -> {
                ToastUtil2.showToast(ResIds.unarchive_success, 0)
                updateCommentCount()
            }
            "NativeDeleteComment" -> {
                updateEmptyState()
                updateCommentCount()
            }
            "NativeAddCommentAnchor" -> {
                // The anchor's index is recorded for the adapter under anchorId. In version "1.0"
                // the permission flags are also stored, each defaulting to false when absent.
                if (json.has("index") && json.has("anchor")) {
                    val index = json.get("index").asInt
                    val anchor = json.get("anchor").asJsonObject
                    val anchorId = anchor.get("anchorId").asString
                    adapter.newAnchorIndexMap[anchorId] = index
                    if (docVersion == "1.0") {
                        val canArchived = if (anchor.has("isCanArchived")) anchor.get("isCanArchived").asBoolean else false
                        val canUnarchived = if (anchor.has("isCanUnArchived")) anchor.get("isCanUnArchived").asBoolean else false
                        archivePermission = ArchivePermission(canArchived, canUnarchived)
                    }
                } else {
                    Logger3.error("TcntDocCommentListView", "NATIVE_ADD_ANCHOR: missing index or anchor")
                }
            }
            "NativeError" -> {
                val errMsg = if (json.has("errMessage")) json.get("errMessage").asString else null
                if (!errMsg.isNullOrEmpty()) {
                    ToastUtil2.showTextToast(errMsg, 0)
                }
            }
            "NativeEditCommentContent" -> {
                if (json.has("commentId")) {
                    val commentId = json.get("commentId").asString
                    val cell = adapter.findCellById(commentId)
                    if (cell != null) {
                        CommentParser.parseUpdateContent(cell.data, json)
                        cell.updateData(cell.data)
                    }
                }
            }
            else -> Logger3.error("TcntDocCommentListView", "notifyCommentAction: undefined type", type, json)
        }
    }

    /**
     * Keyboard state arrives as an Int and is compared after truncation to a byte; other values
     * are ignored.
     */
    fun onKeyboardStateChanged(keyboardState: Int) {
        when (keyboardState.toByte()) {
            (-3).toByte() -> {
                // Keyboard shown
                val data = editText.text
                // A saved draft is restored only into an empty field, and only for a new comment
                // or an Excel panel; a reply or edit target drops the draft instead.
                if (data.isNullOrEmpty()) {
                    if (commentId == "" || commentType == CommentType.Excel) {
                        editText.setText(savedDraft)
                        editText.setSelection(editText.length())
                        if (savedDraft.length > 0) updateInputVisibility(true)
                    } else {
                        savedDraft = ""
                    }
                }
                CommentReporter.reportCommentAction(CommentReportAction.CommentKeyboardShow, commentType)
                // While the keyboard is up, touching the list closes the keyboard.
                commentList.setOnTouchListener(View.OnTouchListener { _, _ -> WwUtil.hideSoftInput(editText) })
                sendButton.visibility = View.VISIBLE
            }
            (-2).toByte() -> {
                // Keyboard hidden
                commentList.setOnTouchListener(null)
                adapter.archiveEmptyCell()
                // The draft is saved before the field is cleared below, so a new comment can be
                // brought back the next time the keyboard opens.
                if (commentId == "" || commentType == CommentType.Excel) {
                    savedDraft = editText.text.toString()
                }
                // Skipped during an @-member insertion, so the target and text survive the
                // keyboard closing for the picker.
                if (!atUserInserting) {
                    commentId = ""
                    replyMode = 0
                    editText.setText("")
                    updateInputVisibility(false)
                    // In reply-target mode the panel exists only for this one input, so closing
                    // the keyboard closes the panel.
                    if (hasReplyTarget) {
                        hidePanel()
                    }
                }
                sendButton.visibility = View.GONE
                editText.requestLayout()
                updateInputHint()
            }
            else -> {}
        }
    }

    /**
     * Counts each top-level comment plus its replies; for example, comments with 2 and 0 replies
     * give (2 + 1) + (0 + 1) = 4.
     */
    fun updateCommentCount() {
        if (shouldUpdateCount) {
            var totalCount = 0
            for (comment in adapter.mainComments) {
                totalCount = totalCount + comment.replies.size + 1
            }
            updateTitle(totalCount)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing for negative positions. It scrolls with offset 0 so the cell's top lines up
     * with the list's top.
     */
    fun scrollToCommentPosition(pos: Int, highlight: Boolean = true) {
        if (pos >= 0) {
            commentList.scrollToPosition(pos)
            layoutManager.scrollToPositionWithOffset(pos, 0)
            if (highlight) {
                // Posted so the view holder exists after the scroll. The highlight fades after one
                // second through HighlightFadeRunnable, and cells not yet bound are skipped.
                ThreadUtil.postDelayed({
                    val cell = adapter.getCells().getOrNull(pos)
                    if (cell != null) {
                        val viewHolder = cell.viewHolder
                        if (viewHolder != null) {
                            val view = viewHolder.itemView
                            if (view != null) {
                                view.setBackgroundResource(ColorRes2.comment_highlight)
                                view.postDelayed(HighlightFadeRunnable(view), 1000L)
                            }
                        }
                    }
                }, 1L)
            }
        }
    }

    /**
     * Posting needs a non-archive list, a type allowed by canShowInput, and for version "1.0"
     * archiveAllowed.
     */
    fun canReply(): Boolean {
        return !commentType.isArchive() && canShowInput() && canArchive()
    }

    /**
     * Resets the container to translation 0 before animating, so a panel that was dragged or
     * hidden earlier starts from a known state.
     */
    fun showPanel(type: CommentType = CommentType.Word, willReply: Boolean = false, replyId: String? = null) {
        visibility = View.VISIBLE
        commentType = type
        adapter.commentType = commentType
        commentContainer.translationY = 0.0f
        commentContainer.visibility = View.VISIBLE

        val act = getContext() as? SuperActivity
        act?.adjustSystemStatusBar(null, statusBarColorInput)

        // Slides up from the screen height minus the top offset while fading in over 200 ms.
        val translationY = ObjectAnimator.ofFloat(commentContainer, "translationY", WwUtil.getScreenHeight().toFloat() - WwUtil.getDimensionPixelSize(CommentDimens.panel_top_offset), 0.0f)
        val alpha = ObjectAnimator.ofFloat(commentContainer, "alpha", 0.0f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationY, alpha)
        animatorSet.setInterpolator(DecelerateInterpolator())
        animatorSet.setDuration(200L)
        animatorSet.start()

        // With a replyId the list is hidden and only the input is shown.
        hasReplyTarget = replyId != null
        ViewUtil.setVisibleOrGone(recyclerContainer, !hasReplyTarget)

        // Focus and the keyboard come up right away for a reply target, or when willReply is asked
        // for and posting is allowed.
        if (hasReplyTarget || (canReply() && willReply)) {
            editText.requestFocus()
            WwUtil.showSoftInput(editText, false)
        }

        // Order matters: willReply clears the target, and a given replyId then overrides it.
        if (willReply) {
            commentId = ""
        }
        if (replyId != null) {
            commentId = replyId
        }

        // Run after commentType is set, because canReply depends on it.
        ViewUtil.setVisibleOrGone(inputContainer, canReply() || hasReplyTarget)

        when (commentType) {
            CommentType.Comment, CommentType.Excel -> {
                emptyIcon.setImageResource(EmotionCodes.empty_comment_icon)
                emptyText.text = WwUtil.getString(ResIds.empty_comment)
                titleView.text = WwUtil.getString(ResIds.archived_comment_title)
            }
            CommentType.Resolve -> {
                emptyIcon.setImageResource(EmotionCodes.empty_list_icon)
                emptyText.text = WwUtil.getString(ResIds.empty_resolved_comment)
            }
            CommentType.Delete -> {
                emptyIcon.setImageResource(EmotionCodes.empty_list_icon)
                emptyText.text = WwUtil.getString(ResIds.empty_deleted_comment)
            }
            CommentType.Word -> {
                editText.setHint(ResIds.word_comment_hint)
                emptyIcon.setImageResource(ColorRes2.empty_word_comment)
                emptyText.text = WwUtil.getString(ResIds.empty_word_comment)
            }
            else -> {}
        }

        updateInputHint()

        val orientation = context.resources.configuration.orientation
        // The list's top margin is 40 dp in landscape and 120 dp otherwise, set only if the
        // container sits in a RelativeLayout.
        val marginDp = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 40.0f else 120.0f
        val lp = recyclerContainer.layoutParams
        if (lp is RelativeLayout.LayoutParams) {
            lp.topMargin = WwUtil.dip2px(marginDp)
            recyclerContainer.layoutParams = lp
        }
    }

    /**
     * Sets the title from i1; i2 and i3 are stored as the adapter's cursor values, and the adapter
     * redraws only if they changed.
     */
    fun updateCounts(i1: Int, i2: Int, i3: Int) {
        updateTitle(i1)
        if (adapter.cursorIndex != i2 || adapter.cursorOffset != i3) {
            adapter.cursorIndex = i2
            adapter.cursorOffset = i3
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Hint for Comment, Resolve and Word panels; other types keep whatever hint was set before,
     * such as the reply hint.
     */
    fun updateInputHint() {
        when (commentType) {
            CommentType.Comment -> {
                editText.setHint(ResIds.comment_hint)
            }
            CommentType.Resolve -> {
                editText.setHint(ResIds.resolved_comment_hint)
            }
            CommentType.Word -> {
                editText.setHint(ResIds.word_comment_hint)
            }
            else -> {}
        }
    }

    /**
     * Only top-level comments count, so a list with replies but no main comments still shows the
     * empty view.
     */
    fun updateEmptyState() {
        if (adapter.mainComments.isEmpty()) {
            emptyContainer.visibility = View.VISIBLE
        } else {
            emptyContainer.visibility = View.GONE
        }
    }

    /**
     * Archive-type lists get a fixed title with no count. Other lists add the count when it is
     * positive, for example prefix "A " and 4 gives "A <title> (4)".
     */
    fun updateTitle(i: Int) {
        if (commentType.isArchive()) {
            if (commentType == CommentType.Excel) {
                titleView.text = titlePrefix.plus(WwUtil.getString(ResIds.archived_excel_title))
            } else {
                titleView.text = titlePrefix.plus(WwUtil.getString(ResIds.archived_comment_title))
            }
        } else {
            var titleText = WwUtil.getString(
                when (commentType) {
                    CommentType.Excel -> ResIds.excel_comment_title
                    else -> ResIds.comment_title
                }
            )
            if (i > 0) {
                titleText = "$titleText ($i)"
            }
            titleView.text = titlePrefix.plus(titleText)
        }
    }

    /**
     * In portrait with the keyboard up, a tap only closes the keyboard. This also holds for the
     * avatar, count and reply taps below.
     */
    override fun onCommentClick(cell: TcntDocBaseCommentCell) {
        if (WwUtil.isImeShown && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WwUtil.hideSoftInput(editText)
        } else {
            CommentReporter.reportCommentAction(CommentReportAction.LikeClick, commentType)
            val data = cell.data
            // Version "1.0" needs isLikeable before asking the web to like; other versions always
            // ask.
            if (docVersion == "1.0") {
                if (data.isLikeable) {
                    webListener?.docLikeComment(data.isReadByAll, data.senderId, data.messageId)
                }
            } else {
                webListener?.docLikeComment(data.isReadByAll, data.senderId, data.messageId)
            }
        }
    }

    /**
     * In archive lists the avatar opens the action sheet. Elsewhere it closes the panel and asks
     * the web side to activate the comment's anchor.
     */
    override fun onCommentAvatarClick(cell: TcntDocBaseCommentCell) {
        if (WwUtil.isImeShown && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WwUtil.hideSoftInput(editText)
        } else if (commentType.isArchive()) {
            onCommentLongClick(cell)
        } else {
            hidePanel()
            CommentReporter.reportCommentAction(CommentReportAction.QuoteClick, commentType)
            webListener?.docActiveAnchor(cell.data.senderId)
        }
    }

    /**
     * Any open keyboard, in either orientation, is only closed; no sheet is shown when there are
     * no actions.
     */
    override fun onCommentLongClick(cell: TcntDocBaseCommentCell) {
        if (WwUtil.isImeShown) {
            WwUtil.hideSoftInput(editText)
            return
        }
        val item = cell.data
        val items = buildActionItems(item)
        if (items.isEmpty()) return
        CommentReporter.reportCommentAction(CommentReportAction.ActionSheetShow, commentType)
        BaseDialogUtil.showListDialog(
            getContext(), null, items,
            ActionItemClickListener(item, cell), DialogInterface.OnDismissListener { }
        )
    }

    /**
     * Marks the comment as expanded through isUrgent and inserts its replies after it; z only
     * decides whether the click is reported.
     */
    override fun onCommentNumClick(cell: TcntDocBaseCommentCell, z: Boolean) {
        if (WwUtil.isImeShown && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WwUtil.hideSoftInput(editText)
            return
        }
        val pos = adapter.indexOfCell(cell)
        if (pos > -1) {
            cell.data.isUrgent = true
            adapter.insertSubComments(pos, cell.data.replies)
            (cell as DocCommentCell).updateExpandView()
        }
        if (z) {
            CommentReporter.reportCommentAction(CommentReportAction.MoreCommentClick, commentType)
        }
    }

    /**
     * Converts the message text to a Long and uses it as the profile id; text that is not a number
     * throws.
     */
    override fun onCommentReplyClick(cell: TcntDocBaseCommentCell) {
        if (WwUtil.isImeShown && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WwUtil.hideSoftInput(editText)
        } else {
            val item = cell.data
            CommonUtil2.openProfile(context, item.text.toLong())
        }
    }

    /**
     * Clears the @-insertion flag 100 ms later and reopens the keyboard after the member picker.
     */
    override fun onAfterAtUserInsert() {
        postDelayed({
            atUserInserting = false
            WwUtil.showSoftInput(editText)
        }, 100L)
    }

    override fun onBeforeAtUserInsert() {
        atUserInserting = true
    }

    /**
     * A tap on the dimmed container closes the panel; a tap on send posts the input. Any other
     * clicked view is ignored.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == null || id != CommentViewIds.comment_container) {
            if (id != null && id == CommentViewIds.tcnt_comments_send) {
                // Sending is dropped when the context is not an Activity.
                if ((getContext() as? Activity) == null) return
                val gsonStr = inputHelper.buildGsonCommentsJson("")
                savedDraft = ""
                when (replyMode) {
                    0 -> {
                        // An empty commentId tells the listener this is a new comment rather than
                        // a reply.
                        val isAdd = commentId == ""
                        webListener?.docAddComment(commentId, commentKey, gsonStr, isAdd)
                        if (hasReplyTarget && commentType == CommentType.Excel) {
                            ToastUtil2.showToast(ResIds.comment_published, 0)
                            CommentReporter.reportCommentAction(CommentReportAction.CommentPublish, commentType, true)
                        }
                    }
                    // Edit mode updates the chosen cell right away and then sends the edit;
                    // editingCell is not cleared here.
                    1 -> {
                        editingCell?.let {
                            it.data.setContent(gsonStr)
                            it.updateData(it.data)
                        }
                        webListener?.docEditComment(commentId, commentKey, gsonStr)
                    }
                }
                // Clearing the text after the draft was reset keeps the sent text from coming back
                // as a draft.
                editText.setText("")
                if (hasReplyTarget) {
                    hidePanel()
                } else {
                    WwUtil.hideSoftInput(editText)
                }
            }
        } else {
            hidePanel()
        }
    }

    override fun onEditContentAppend() {
        sendButton.isEnabled = true
    }

    override fun onEditContentEmpty() {
        sendButton.isEnabled = false
    }

    /**
     * Registers this view as the edit-bar listener each time it becomes visible inside an
     * Activity.
     */
    override fun onVisibilityChanged(view: View, visibility: Int) {
        super.onVisibilityChanged(view, visibility)
        if (visibility == View.VISIBLE && (getContext() as? Activity) != null) {
            inputHelper.setEditListener(this)
        }
    }

    /**
     * Loads a full comment snapshot: version and posting right first, so that the count, empty
     * state and input visibility below use them.
     */
    fun setData(json: String, selfOpenId: String = "") {
        val result = CommentParser.parse(json, selfOpenId)
        // Stored on the cell class, so every cell shares the current user's key.
        TcntDocBaseCommentCell.sharedUserKey = selfOpenId
        docVersion = result.version
        archiveAllowed = result.canAddComment
        adapter.setComments(result.list)
        // A non-empty prefix gets a trailing space before the title text.
        if (result.titlePrefix.length > 0) {
            titlePrefix = "${result.titlePrefix} "
        } else {
            titlePrefix = ""
        }
        updateCounts(result.totalCommentNum, result.globalCommentNumber, result.inlineCommentNumber)
        adapter.notifyDataSetChanged()
        updateEmptyState()
        ViewUtil.setVisibleOrGone(inputContainer, canReply() || hasReplyTarget)
    }

    /**
     * Turns on counting from local data and the adapter's editing mode together.
     */
    fun setShouldUpdateCountBySelf(should: Boolean) {
        shouldUpdateCount = should
        adapter.isEditing = should
    }

    fun setWebListener(listener: DocCommentListener) {
        webListener = listener
    }

    /**
     * Only version "1.0" can block posting through archiveAllowed; other versions always allow it.
     */
    fun canArchive() = if (docVersion == "1.0") archiveAllowed else true

    /**
     * Drags the panel down with the finger and either closes it or snaps it back on release. It
     * consumes every event it gets.
     */
    inner class DragTouchListener : View.OnTouchListener {
        /**
         * Lets the keyboard be closed only once, on the first downward move of a gesture.
         */
        var isFirstMove: Boolean = true
        /**
         * -1 means no gesture start has been recorded yet.
         */
        var startY: Int = -1

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Action 0 is ACTION_DOWN: records the start point.
                0 -> {
                    startY = event.rawY.toInt()
                    isFirstMove = true
                }
                // ACTION_UP: the drag distance decides between hiding and a 200 ms snap back, then
                // the list's listener is removed so normal scrolling resumes.
                1 -> {
                    val dy = event.rawY.toInt() - startY
                    startY = -1
                    // For example, with panelMargin 900 a release 950 px below the start closes
                    // the panel; 400 px snaps it back.
                    if (dy >= panelMargin) {
                        hidePanel()
                    } else {
                        val returnAnim = ObjectAnimator.ofFloat(commentContainer, "translationY", commentContainer.translationY, 0.0f)
                        returnAnim.setInterpolator(AccelerateInterpolator())
                        returnAnim.setDuration(200L)
                        returnAnim.start()
                    }
                    commentList.setOnTouchListener(null)
                }
                // ACTION_MOVE: when the listener was attached mid-gesture by the layout manager,
                // no down event was seen, so the first move becomes the start point.
                2 -> {
                    if (startY < 0) {
                        startY = event.rawY.toInt()
                        isFirstMove = true
                    }
                    val dy = event.rawY.toInt() - startY
                    // Only downward offsets move the panel; dragging above the start leaves it
                    // where it is.
                    if (dy > 0) {
                        if (isFirstMove) {
                            isFirstMove = false
                            WwUtil.hideSoftInput(editText)
                        }
                        commentContainer.translationY = dy.toFloat()
                    }
                }
            }
            return true
        }
    }

    /**
     * Fades an item's highlight to transparent over 300 ms, then restores the normal item
     * background.
     */
    inner class HighlightFadeRunnable(private val itemView: View) : Runnable {
        override fun run() {
            val animationColor = ValueAnimator.ofArgb(WwUtil.getColor(ColorRes2.comment_highlight), 0)
            animationColor.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    val value = valueAnimator.animatedValue as Int
                    this@HighlightFadeRunnable.itemView.setBackgroundColor(value)
                    // The last animated value is transparent, and at that point the item's own
                    // background drawable is put back.
                    if (value == 0) {
                        itemView.setBackgroundResource(EmotionCodes.comment_item_bg)
                    }
                }
            })
            animationColor.setDuration(300L)
            animationColor.start()
        }
    }

    /**
     * Runs the action picked from the sheet for one comment and its cell.
     */
    inner class ActionItemClickListener(
        val comment: ChatMessage,
        val cell: TcntDocBaseCommentCell
    ) : CustomListDialog.ListItemClickListener {

        override fun onListItemClick(item: DialogListItem) {
            when (item.id) {
                // Reply
                1 -> {
                    this@TcntDocCommentPanelView.updateInputVisibility(true)
                    this@TcntDocCommentPanelView.editText.setText("")
                    editText.setHint(ResIds.reply_hint)
                    // Replying targets the comment's senderId and messageId with replyMode 0, so
                    // send calls docAddComment with isAdd false.
                    commentId = comment.senderId
                    this@TcntDocCommentPanelView.commentKey = comment.messageId
                    this@TcntDocCommentPanelView.replyMode = 0
                    WwUtil.showSoftInput(editText)
                    // The 250 ms delay lets the keyboard open before the target cell is scrolled
                    // into view.
                    ThreadUtil.postDelayed(ScrollToCommentRunnable(this), 250L)
                    CommentReporter.reportCommentAction(CommentReportAction.ReplyClick, commentType)
                }
                // Edit
                2 -> {
                    updateInputVisibility(true)
                    editText.setText("")
                    commentId = comment.senderId
                    this@TcntDocCommentPanelView.commentKey = comment.messageId
                    replyMode = 1
                    // Stored so the send click can update this cell locally.
                    editingCell = cell
                    if ((context as? Activity) != null) {
                        val content = comment.getComments()
                        // The existing content is put into the field only after the member names
                        // are fetched, via ContentLoadCallback.
                        inputHelper.fetchUserNames(content, ContentLoadCallback(content))
                    }
                    ThreadUtil.postDelayed(ScrollToEditRunnable(this), 250L)
                    CommentReporter.reportCommentAction(CommentReportAction.EditClick, commentType)
                }
                // Archive
                3 -> {
                    // Archive and unarchive change the adapter first and then notify the web side;
                    // the toast and count come later through handleNotifyAction.
                    adapter.archiveComment(cell)
                    webListener?.docArchiveComment(comment.senderId)
                    CommentReporter.reportCommentAction(CommentReportAction.ArchiveClick, commentType)
                    updateEmptyState()
                }
                // Unarchive
                5 -> {
                    adapter.onArchiveComment(cell)
                    webListener?.docUnArchiveComment(comment.senderId)
                    CommentReporter.reportCommentAction(CommentReportAction.ArchiveClick, commentType)
                    updateEmptyState()
                }
                // Delete
                4 -> {
                    // Delete runs only after the confirm dialog is accepted, in
                    // DeleteConfirmListener.
                    BaseDialogUtil.showConfirmDialog(
                        getContext(), null, WwUtil.getString(ResIds.delete_confirm),
                        WwUtil.getString(ResIds.delete), WwUtil.getString(ResIds.cancel),
                        DeleteConfirmListener(this)
                    )
                }
                // Jump to region
                6 -> {
                    webListener?.jumpToRegion(comment.messageId ?: "")
                }
            }
        }
    }

    /**
     * Puts the edited comment's text into the field after the names are loaded, with the cursor at
     * the end and the keyboard open.
     */
    inner class ContentLoadCallback(
        private val content: String
    ) : ICommonCallback2 {
        override fun onResult(i: Int, i1: Int) {
            // Removes U+FFFD replacement characters from the content before showing it.
            this@TcntDocCommentPanelView.editText.setText(content.replace("\uFFFD", ""))
            this@TcntDocCommentPanelView.editText.setSelection(this@TcntDocCommentPanelView.editText.length())
            WwUtil.showSoftInput(editText)
        }
    }

    /**
     * Scrolls the reply target cell to the top of the list, if it is still bound to a view holder.
     */
    inner class ScrollToCommentRunnable(private val listener: ActionItemClickListener) : Runnable {
        override fun run() {
            val vh = listener.cell.viewHolder
            if (vh != null) {
                this@TcntDocCommentPanelView.adapter.archiveEmptyCell()
                this@TcntDocCommentPanelView.layoutManager.scrollToPositionWithOffset(vh.adapterPosition, 0)
            }
        }
    }

    /**
     * Same as the reply scroll, but used after choosing Edit.
     */
    inner class ScrollToEditRunnable(private val listener: ActionItemClickListener) : Runnable {
        override fun run() {
            val vh = listener.cell.viewHolder
            if (vh != null) {
                this@TcntDocCommentPanelView.adapter.archiveEmptyCell()
                this@TcntDocCommentPanelView.layoutManager.scrollToPositionWithOffset(vh.adapterPosition, 0)
            }
        }
    }

    /**
     * The negative button (-2) only dismisses. The positive button (-1) removes the cell locally,
     * tells the web side, refreshes the empty state and reports the delete.
     */
    inner class DeleteConfirmListener(private val listener: ActionItemClickListener) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            when (i) {
                -2 -> di.dismiss()
                -1 -> {
                    this@TcntDocCommentPanelView.adapter.deleteComment(listener.cell)
                    webListener?.docDeleteComment(listener.comment.senderId, listener.comment.messageId)
                    updateEmptyState()
                    CommentReporter.reportCommentAction(CommentReportAction.DeleteClick, commentType)
                }
            }
        }
    }
}

/*
 * Keeps a list of comment cells in step with a list of main comments. Each main comment gets a
 * DocCommentCell, and when its isUrgent flag is set, its replies sit directly below it as
 * DocCommentCell2 cells. A main comment is marked by isEncrypted; a reply points at its main
 * comment through replyTo and is held in that comment's replies. setComments builds both lists,
 * then addComment, updateComment, deleteComment and archiveComment edit mainComments, the replies
 * lists and the cells together so their orders stay matched. A new comment is added as a main
 * comment only if newAnchorIndexMap already holds an entry for its pendingText.
 */
package com.tencent.wework.doccommon.comment

import android.text.TextUtils
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell
import com.tencent.wework.doccommon.comment.model.CommentType
import unnamed.BaseCell
import unnamed.BaseCellAdapter
import unnamed.ChatMessage
import unnamed.CommentCellListener
import unnamed.DocCommentCell
import unnamed.DocCommentCell2
import unnamed.EmptyCommentCell
import unnamed.Logger3
import kotlin.comparisons.compareValues

class TcntDocCommentAdapter(private val listener: CommentCellListener) : BaseCellAdapter<BaseCell<*>>() {
    var cursorIndex = 0
    var cursorOffset = 0
    var isEditing = false

    /**
     * Only CommentType.File changes behaviour here: new replies then copy sourceId from their main
     * comment.
     */
    var commentType: CommentType = CommentType.Word
    /**
     * Keyed by pendingText. An entry sends addComment down the main-comment path and gives the
     * index in mainComments to insert at. addMainComment removes the entry even when the insert
     * fails.
     */
    var newAnchorIndexMap = HashMap<String, Int>()
        private set

    /**
     * Main comments in the same order as their DocCommentCell cells; addMainComment relies on this
     * to turn a list index into a cell position.
     */
    var mainComments = ArrayList<ChatMessage>()
        private set

    /**
     * One shared instance, so the cell added by archiveEmptyCell is the same object that
     * removeCell later looks for.
     */
    private val emptyCell by lazy {
        EmptyCommentCell(ChatMessage(), listener)
    }

    /**
     * Looks first for a cell whose pendingText and draft both match. Failing that, it treats
     * pendingText as a main comment's senderId and draft as a reply's draft, because a reply
     * without a cell still lives in replies. Returns the updated message, or null if neither is
     * found.
     */
    fun updateComment(data: ChatMessage): ChatMessage? {
        val cell: TcntDocBaseCommentCell? = findCellByIds(data.pendingText, data.draft)
        return if (cell == null) {
            return findSubComment(data.pendingText, data.draft)?.also { it.copyFrom(data) }
        } else {
            cell.data.copyFrom(data)
            cell.updateData(cell.data)
            cell.data
        }
    }

    fun addComment(data: ChatMessage): Int {
        return if (newAnchorIndexMap.containsKey(data.pendingText)) {
            addMainComment(data)
        } else addSubComment(data)
    }

    fun archiveEmptyCell() {
        addCell(emptyCell)
    }

    private fun addMainComment(data: ChatMessage): Int {
        // isEncrypted marks a main comment; archiveComment and deleteComment branch on it.
        data.isEncrypted = true
        val cell = DocCommentCell(data, listener)

        // With no main comments, the map's index is ignored and the comment goes first, at 0.
        val newAnchorIndex = if (mainComments.isEmpty()) {
            mainComments.add(data)
            addCell(cell)
            0
        } else {
            val newAnchorIndex = newAnchorIndexMap[data.pendingText] ?: -1
            if (newAnchorIndex > -1) {
                // An index in range means the new comment goes before the one now at that index.
                // For example, index 1 with [A, B] puts the new cell at B's cell position, giving
                // [A, new, B].
                if (newAnchorIndex < mainComments.size) {
                    val anchorId = mainComments[newAnchorIndex].messageId
                    val anchorCellPosition = cells.indexOfFirst {
                        it is DocCommentCell && it.data.messageId == anchorId
                    }
                    if (anchorCellPosition > -1) {
                        mainComments.add(newAnchorIndex, data)
                        insertCell(anchorCellPosition, cell)
                        newAnchorIndex
                    } else {
                        Logger3.E(
                            "TcntDocCommentAdapter",
                            "addMainComment",
                            "cannot find main cell by commentId",
                            anchorId,
                            newAnchorIndex
                        )
                        -1
                    }
                } else if (newAnchorIndex == mainComments.size) {
                    // An index equal to the count puts the comment after every main comment.
                    mainComments.add(data)
                    addCell(cell)
                    newAnchorIndex
                } else -1
            } else {
                Logger3.E(
                    "TcntDocCommentAdapter",
                    "addMainComment",
                    "newAnchorIndex is -1, comment=",
                    data.senderId,
                    data.messageId
                )
                -1
            }
        }
        newAnchorIndexMap.remove(data.pendingText)
        notifyDataSetChanged()
        return newAnchorIndex
    }

    /**
     * A reply's pendingText holds its main comment's senderId, which is how its anchor cell is
     * found.
     */
    private fun addSubComment(data: ChatMessage): Int {
        val sourceId = data.pendingText
        val anchorIndex = cells.indexOfFirst {
            it is DocCommentCell && it.data.senderId == sourceId
        }
        val newAnchorIndex = if (anchorIndex > -1) {
            val anchorCell = cells[anchorIndex]
            val commentAnchor = anchorCell.data as? ChatMessage
            data.replyTo = commentAnchor
            if (commentType == CommentType.File) {
                data.sourceId = (anchorCell.data as? ChatMessage)?.sourceId
            }
            val anchor = anchorCell.data as? ChatMessage
            if (anchor != null) {
                anchor.replies.add(data)
                // The reply cell goes at the anchor position plus the anchor's replyCount, below
                // its existing reply cells. For example, an anchor at 3 with replyCount 2 gives 5.
                val index = anchorIndex + anchor.replyCount
                // Reply cells are inserted only under a main comment whose isUrgent flag is set.
                // Otherwise the anchor cell is passed to onCommentClick, and the index is still
                // returned.
                val replyCell = if (anchor.isUrgent) DocCommentCell2(
                    data, listener
                ) else null
                if (replyCell != null) {
                    insertCell(index, replyCell)
                } else listener.onCommentClick(anchorCell as TcntDocBaseCommentCell)
                index
            } else -1
        } else {
            Logger3.E("TcntDocCommentAdapter", "addSubComment: anchorId not found", sourceId)
            -1
        }
        return newAnchorIndex
    }

    /**
     * Places one reply cell per message, in list order, starting just after newAnchorIndex; after
     * a main cell at 4, the first goes to 5.
     */
    fun insertSubComments(newAnchorIndex: Int, newComments: List<ChatMessage>) {
        val commentCells = ArrayList<BaseCell<*>>()
        for (commentAlc in newComments) {
            commentCells.add(DocCommentCell2(commentAlc, listener))
        }
        insertAll(newAnchorIndex + 1, commentCells)
    }

    /**
     * 归档评论：主评论连同其下的子评论一起移除；
     * 如果传入的是子评论，则归档其所属的主评论。
     */
    fun archiveComment(cell: TcntDocBaseCommentCell) {
        // A reply resolves to the DocCommentCell whose data equals its replyTo. If none is found,
        // nothing happens and no refresh is sent.
        val mainCell = if (cell.data.isEncrypted) cell else findMainCell(cell.data.replyTo)
        mainCell?.run {
            if (this.data.isEncrypted) {
                mainComments.remove(this.data)
                if (this.data.isUrgent) {
                    val cellIndex = indexOfCell(this)
                    if (cellIndex > -1) {
                        // An urgent main comment has its reply cells shown beneath it, so the
                        // range from its position to its position plus replyCount is dropped with
                        // it.
                        removeRange(cellIndex, cellIndex + this.data.replyCount)
                    } else Logger3.E(
                        "TcntDocCommentAdapter",
                        "archiveComment",
                        "cell is not in cells",
                        this.data.messageId
                    )
                } else {
                    removeCell(this)
                }
            } else {
                Logger3.E(
                    "TcntDocCommentAdapter",
                    "archiveComment",
                    "cannot archive sub comment",
                    this.data.messageId
                )
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 通过评论Id获取Cell，可能是主评论，也可以是子评论
     */
    fun findCellById(commentId: String): TcntDocBaseCommentCell? {
        return cells.find { cell -> cell is TcntDocBaseCommentCell && cell.data.messageId == commentId } as? TcntDocBaseCommentCell
    }

    /**
     * 根据textId和草稿id找到对应的评论Cell
     */
    fun findCellByIds(textId: String?, draftId: String?): TcntDocBaseCommentCell? {
        // Both ids must match; a null id matches only a cell whose value is also null.
        return cells.find { cell -> cell is TcntDocBaseCommentCell && cell.data.draft == draftId && cell.data.pendingText == textId } as? TcntDocBaseCommentCell
    }

    fun findSubComment(textId: String?, draftId: String?): ChatMessage? {
        // textId is matched against senderId, the key that replies keep in their pendingText.
        val mainComment = mainComments.find { it.senderId == textId } ?: return null
        return mainComment.replies.find { it.draft == draftId }
    }

    fun findMainCell(cellComment: ChatMessage?): DocCommentCell? {
        cellComment ?: return null
        // Matches by equality of data with the given message, and only DocCommentCell entries are
        // candidates.
        return cells.find { cell -> cell is DocCommentCell && cell.data == cellComment } as? DocCommentCell
    }

    private fun removeEmptyCell() {
        removeCell(emptyCell)
    }

    /**
     * Rebuilds both lists from scratch without calling notifyDataSetChanged; newAnchorIndexMap is
     * left as it is.
     */
    fun setComments(commentInfo: ArrayList<ChatMessage>) {
        cells.clear()
        mainComments.clear()
        mainComments.addAll(commentInfo)
        if (mainComments.size > 1) {
            // For example, [X named "a", Y with empty name, Z named "b"] becomes [Y, X, Z].
            mainComments.sortWith(TextPresenceComparator())
        }
        mainComments.forEach { comment ->
            cells.add(DocCommentCell(comment, listener))
        }
    }

    fun deleteComment(cell: TcntDocBaseCommentCell) {
        if (cell.data.isEncrypted) {
            if (cell.data.replies.isEmpty()) {
                mainComments.remove(cell.data)
                removeCell(cell)
            } else {
                // A main comment with replies is not removed. Its first reply is promoted and
                // reuses the same cell: an urgent M with replies [R1, R2] and cells [M, R1, R2]
                // ends as main R1 with replies [R2] and cells [R1, R2].
                val commentIndex = mainComments.indexOf(cell.data)
                if (commentIndex > -1) {
                    val mainComment = cell.data
                    val firstSubComment = mainComment.replies.first()
                    mainComment.replies.removeAt(0)
                    firstSubComment.isEncrypted = true
                    firstSubComment.replies = mainComment.replies
                    // The promoted comment stays expanded only if replies remain and the old main
                    // comment was expanded.
                    firstSubComment.isUrgent =
                        firstSubComment.replies.isNotEmpty() && mainComment.isUrgent
                    firstSubComment.senderName = mainComment.senderName
                    firstSubComment.replies.forEach { sub ->
                        sub.replyTo = firstSubComment
                    }
                    mainComments[commentIndex] = firstSubComment
                    if (mainComment.isUrgent) {
                        val cellPosition = indexOfCell(cell)
                        if (cellPosition > -1) {
                            // The promoted reply's own cell sits just below the main cell and is
                            // dropped, since the main cell now shows that reply.
                            remove(cellPosition + 1)
                        }
                    }
                    cell.updateData(firstSubComment)
                }
            }
        } else {
            // A reply is detached from its main comment's replies before its cell goes.
            cell.data.replyTo?.replies?.remove(cell.data)
            removeCell(cell)
        }
        notifyDataSetChanged()
    }

    /**
     * Maps an empty senderName to 0 and any other to 1, so a stable sort puts empty ones first and
     * keeps the relative order within each group.
     */
    class TextPresenceComparator : Comparator<ChatMessage> {
        override fun compare(o1: ChatMessage, o2: ChatMessage) = compareValues(
            if (TextUtils.isEmpty(o1.senderName)) 0 else 1,
            if (TextUtils.isEmpty(o2.senderName)) 0 else 1
        )

    }

    /**
     * Has the same effect as archiveComment.
     */
    fun onArchiveComment(cell: TcntDocBaseCommentCell) {
        archiveComment(cell)
    }
}

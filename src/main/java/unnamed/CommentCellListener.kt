/*
 * Callbacks for user actions on a comment cell, each given the cell; the isEntry flag of
 * onCommentNumClick defaults to false.
 */
package unnamed

import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell

interface CommentCellListener {
    fun onCommentClick(cell: TcntDocBaseCommentCell)
    fun onCommentLongClick(cell: TcntDocBaseCommentCell)
    fun onCommentAvatarClick(cell: TcntDocBaseCommentCell)
    fun onCommentNumClick(cell: TcntDocBaseCommentCell, isEntry: Boolean = false)
    fun onCommentReplyClick(cell: TcntDocBaseCommentCell)
}

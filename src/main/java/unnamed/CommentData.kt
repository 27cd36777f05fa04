/*
 * Carries comment-panel display flags and the selected group and comment ids.
 */
package unnamed

data class CommentData(
    val needShowComment: Boolean,
    val needShowEmojiDetail: Boolean,
    val selectedGroupId: String,
    val selectedCommentId: String
)

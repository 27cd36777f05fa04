/*
 * Callbacks for comment actions on a document, keyed by anchor and comment id: adding, editing,
 * deleting, liking, archiving and unarchiving comments. Further callbacks activate an anchor, jump
 * to a region and react when the panel is hidden.
 */
package unnamed

import com.google.gson.JsonObject

public interface DocCommentListener {
    public fun docAddComment(
        anchorId: String,
        commentId: String,
        commentText: JsonObject,
        isGlobalComment: Boolean,
    )

    public fun docUnArchiveComment(anchorId: String)

    public fun docArchiveComment(anchorId: String)

    public fun docActiveAnchor(anchorId: String)

    public fun docDeleteComment(
        anchorId: String,
        commentId: String,
    )

    public fun docEditComment(
        anchorId: String,
        commentId: String,
        commentText: JsonObject,
    )

    public fun docLikeComment(
        isLike: Boolean,
        anchorId: String,
        commentId: String,
    )

    public fun jumpToRegion(position: String)

    public fun onPanelHidden()
}

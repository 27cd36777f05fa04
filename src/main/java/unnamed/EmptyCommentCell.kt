/*
 * A comment cell that shows nothing: its view holder wraps a bare View that fills the parent, and
 * binding and like refresh do no work.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell

class EmptyCommentCell(data: ChatMessage, listener: CommentCellListener) :
    TcntDocBaseCommentCell(data, listener) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    /**
     * There is nothing to bind because the view has no content.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {

    }

    override fun refreshLikeState() {
    }
}

/*
 * Binds one comment row of a document comment list. onBindViewHolder fills the avatar, name, time,
 * content, quote, reply-unfold link, source marker and like controls from data, then calls
 * updateCountView last. updateCountView shows a section header only on the first visible and the
 * first closed comment cell of a TcntDocCommentAdapter, labelled by getCommentCountText.
 * refreshLikeState, refreshLikeContent and updateExpandView read the current viewHolder and return
 * early when none is bound, so they can be called to refresh a row outside a full bind.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.textview.TouchConsumeFixedTextView
import com.tencent.wework.doccommon.comment.TcntDocCommentAdapter
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell
import com.tencent.wework.doccommon.comment.model.CommentType

class DocCommentCell(data: ChatMessage, listener: CommentCellListener) :
    TcntDocBaseCommentCell(data, listener) {
    /**
     * The label depends on data.isVisible: visible comments get comment_global, closed ones get
     * comment_closed_sheet for Excel types or comment_closed otherwise. The count is appended
     * after a space only when it is positive and the type is not an archive. For example, visible
     * with count 3 gives the comment_global text plus " 3", while count 0 gives the bare label.
     */
    fun getCommentCountText(type: CommentType, count: Int): String {
        return when {
            data.isVisible -> when {
                (count > 0) && !type.isArchive() -> WwUtil.getString(R.string.comment_global) + " $count"
                else -> WwUtil.getString(R.string.comment_global)
            }
            else -> when {
                (count > 0) && !type.isArchive() -> when {
                    type.isExcel() -> WwUtil.getString(R.string.comment_closed_sheet) + " $count"
                    else -> WwUtil.getString(R.string.comment_closed) + " $count"
                }
                else -> when {
                    type.isExcel() -> WwUtil.getString(R.string.comment_closed_sheet)
                    else -> WwUtil.getString(R.string.comment_closed)
                }
            }
        }
    }

    /**
     * Does nothing unless the adapter is a TcntDocCommentAdapter. When the comment type shows no
     * subtitle, the likeSummary header is hidden on every cell.
     */
    fun updateCountView() {
        val adapter = adapter as? TcntDocCommentAdapter ?: return
        val view = viewHolder?.itemView?.findViewById<TextView>(R.id.likeSummary)
        when {
            !adapter.commentType.showSubTitle() -> {
                ViewUtil.setVisibleOrGone(view, false)
            }
            else -> {
                // Identity checks: true only for the first DocCommentCell whose data is visible;
                // the next line does the same for closed comments.
                val firstVisibleCmt = adapter.cells.firstOrNull { it is DocCommentCell && it.data.isVisible } == this
                val firstClosedCmt = adapter.cells.firstOrNull { it is DocCommentCell && !it.data.isVisible } == this
                when {
                    // Outside editing, the visible header takes its count from adapter.cursorIndex
                    // and the closed header from adapter.cursorOffset. Cells that are neither
                    // first cell keep their text but are hidden.
                    !adapter.isEditing -> {
                        if (firstVisibleCmt || firstClosedCmt) {
                            view?.text = when  {
                                data.isVisible -> {
                                    getCommentCountText(adapter.commentType, adapter.cursorIndex)
                                }
                                else -> {
                                    getCommentCountText(adapter.commentType, adapter.cursorOffset)
                                }
                            }
                        }
                        ViewUtil.setVisibleOrGone(view, firstVisibleCmt || firstClosedCmt)
                    }
                    // While editing, the count is rebuilt from adapter.mainComments: each visible
                    // main comment counts itself plus its replies. For example, visible comments
                    // with 2 and 0 replies give 3 + 1 = 4.
                    firstVisibleCmt -> {
                        var count = 0
                        for (c in adapter.mainComments) {
                            count += when {
                                c.isVisible -> {
                                    c.replies.size + 1
                                }
                                else -> {
                                    0
                                }
                            }
                        }
                        view?.text = getCommentCountText(adapter.commentType, count)
                        ViewUtil.setVisibleOrGone(view, true)
                    }
                    // Mirror of the visible case: only closed main comments add 1 plus their reply
                    // count.
                    firstClosedCmt -> {
                        var count = 0
                        for (c in adapter.mainComments) {
                            count += when {
                                c.isVisible -> {
                                    0
                                }
                                else -> {
                                    c.replies.size + 1
                                }
                            }
                        }
                        view?.text = getCommentCountText(adapter.commentType, count)
                        ViewUtil.setVisibleOrGone(view, true)
                    }
                    else -> {
                        ViewUtil.setVisibleOrGone(view, false)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewCacheHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        val adapter = adapter as? TcntDocCommentAdapter

        if (adapter != null) {
            // True only when this cell is the first TcntDocBaseCommentCell in adapter.cells. That
            // cell hides its divider and every other cell shows it.
            val isLastMainComment = adapter.cells.firstOrNull {
                it is TcntDocBaseCommentCell
            } == this
            val vEmptySpace = itemView.findViewById<View>(R.id.divider)
            vEmptySpace.visibility = if (isLastMainComment) View.GONE else View.VISIBLE
        }
        val ivAvatar = itemView.findViewById<PhotoImageView>(R.id.avatar)
        bindAvatar(ivAvatar)

        val tvName = itemView.findViewById<CommonExternalContactDisplayView>(R.id.name)
        bindExternalName(tvName)

        val tvSubtitle = itemView.findViewById<TextView>(R.id.time)
        bindSubtitle(tvSubtitle)

        val tvContent = itemView.findViewById<TouchConsumeFixedTextView>(R.id.content)
        bindContent(tvContent)

        val tvQuote = itemView.findViewById<TextView>(R.id.quote)
        val vQuoteLine = itemView.findViewById<ImageView>(R.id.quote_line)
        bindQuote(tvQuote, vQuoteLine)

        // Runs after bindContent so the unfold link and the like_content line limit reflect the
        // freshly bound data.
        updateExpandView()

        val tvTranslate = itemView.findViewById<TextView>(R.id.positionComment)
        // The positionComment view shows only when data.sourceId is non-empty; TextUtils.isEmpty
        // also treats null as empty.
        tvTranslate.visibility = if (TextUtils.isEmpty(data.sourceId)) View.GONE else View.VISIBLE
        Logger.debug("TAG", "(data.position ", data.sourceId)

        refreshLikeState()
        val vLikeButton = itemView.findViewById<ImageView>(R.id.right_button)
        bindLikeButton(vLikeButton)

        // Last step, so the section header is computed after the rest of the row is bound.
        updateCountView()
    }

    /**
     * Rebinds both the like text and the like icon, the icon driven by data.isReadByAll.
     */
    override fun refreshLikeState() {
        val holder = viewHolder ?: return
        holder.itemView?.apply {
            val tvLike = findViewById<TextView>(R.id.like_content)
            bindLikeText(tvLike)

            val ivLike = findViewById<ImageView>(R.id.right_button)
            bindLikeIcon(ivLike, data.isReadByAll)
        }
    }

    /**
     * Re-evaluates the unfold link first, then rebinds only the like text, leaving the icon as it
     * is.
     */
    fun refreshLikeContent() {
        updateExpandView()
        val holder = viewHolder ?: return
        holder.itemView?.apply {
            val tvLike = findViewById<TextView>(R.id.like_content)
            bindLikeText(tvLike)
        }
    }

    /**
     * Layouts without a dataUnfoldView are left untouched.
     */
    fun updateExpandView() {
        val holder = viewHolder ?: return
        holder.itemView?.apply {
            val tvUnfold = findViewById<TextView>(R.id.dataUnfoldView)
            if (tvUnfold != null) {
                // The unfold link appears only when there are replies and the comment is not
                // urgent; its text is formatted with data.replyCount.
                if (data.replyCount > 0 && !data.isUrgent) {
                    tvUnfold.visibility = View.VISIBLE
                    tvUnfold.text = WwUtil.formatString(R.string.comment_unfold_replies, data.replyCount)
                    // A tap hides the link itself before reporting onCommentNumClick with true for
                    // this cell.
                    tvUnfold.setOnClickListener {
                        tvUnfold.visibility = View.GONE
                        Listener.onCommentNumClick(this@DocCommentCell, true)
                    }
                    // While replies are folded, like_content is held to one line; the other branch
                    // lifts the limit with Int.MAX_VALUE.
                    viewHolder?.itemView?.apply {
                        findViewById<TextView>(R.id.like_content)?.apply {
                            maxLines = 1
                        }
                    }
                } else {
                    tvUnfold.visibility = View.GONE
                    viewHolder?.itemView?.apply {
                        findViewById<TextView>(R.id.like_content)?.apply {
                            maxLines = Int.MAX_VALUE
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty data.text hides both the quote text and its line. Otherwise the text is shown and a
     * tap on the quote is reported as a long click on this cell.
     */
    fun bindQuote(tvQuote: TextView, vQuoteLine: ImageView) {
        if (data.text.isEmpty()) {
            tvQuote.visibility = View.GONE
            vQuoteLine.visibility = View.GONE
        } else {
            tvQuote.text = data.text
            tvQuote.visibility = View.VISIBLE
            vQuoteLine.visibility = View.VISIBLE

            tvQuote.setOnClickListener {
                Listener.onCommentLongClick(this)
            }
        }
    }

    /**
     * Inflates CommentCellLayout.doc_comment_cell into parent to build this row's holder.
     */
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(CommentCellLayout.doc_comment_cell, parent)
    }
}

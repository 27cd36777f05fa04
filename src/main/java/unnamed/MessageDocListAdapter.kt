/*
 * Shows a list of document conversations, with the mutable items list as the only data behind
 * count, item lookup and ids. updateDataSource replaces that list and tells the view to refresh.
 * bindView fills each row with the name, summary, info text, document-type icon, unread badge,
 * mute icon and sticky state, and queues a preload of the document's URL. Two helpers scan items
 * for unread entries so the caller can jump between unread conversations.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.msg.model.IConversationListItemView
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.feature.messagedoc.MessageDocListItemView

class MessageDocListAdapter(context: Context?) : SubItemClickAdapter(context) {

    var items: MutableList<DocConversationItem> = mutableListOf()

    /**
     * Binds only when the view is a conversation row and the item is not null; otherwise the
     * recycled view keeps its previous content.
     */
    override fun bindView(convertView: View, position: Int, viewType: Int) {
        val item: DocConversationItem? = getItem(position)
        if (convertView is IConversationListItemView && item is DocConversationItem) {
            convertView.run {
                setMainText(item.name, if (item.showNameIcon()) MessageDocRes.ICON_NAME else 0, "",
                    false, 0)
                setSubText(item.summary)
                setInfoText(item.getInfoText())

                item.docInfo?.let { docInfo: WwConversation.DocInfo ->
                    "".apply {
                        // The icon comes from the document type.
                        setPhotoImage(this, getIconResource(docInfo.docType))
                    }
                }

                // Example: 5 unread while muted gives -1 (a dot), 5 unread while not muted gives
                // 5, and 0 unread clears the badge.
                if (item.unreadCount() != 0) {
                    if (item.isMuted()) {
                        // -1 shows an unread dot instead of a number
                        setUnreadNumber(-1)
                    } else {
                        setUnreadNumber(item.unreadCount())
                    }
                } else {
                    setUnreadNumber(0)
                }
                setExtraStateResId(getExtraStateResId(item))

                setStickied(item.isStickied, false)

                if (item.docInfo == null) {
                    Logger3.warn("MessageDocListAdapter", "conv.docInfo == null: $item")
                } else {
                    // The preload is queued only when the decoded URL is non-empty, and it is
                    // keyed by the decoded document id.
                    item.docInfo?.run {
                        val url = StringUtil.utf8String(this.docUrl)
                        if(url.isNotEmpty()) {
                            ITencentOffice.get().addPreloadTask(url, StringUtil.utf8String(this.docId))
                        }
                    }
                }



            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): DocConversationItem? {
        // Null is returned only when the list is empty; a position outside the range of a
        // non-empty list still throws.
        return if (items.isEmpty()) null else items[position]
    }

    override fun getItemId(position: Int): Long {
        return if (items.isEmpty()) 0 else items[position].id
    }

    /**
     * Rows fill the parent's width and size their height to their content.
     */
    override fun newView(position: Int, parent: ViewGroup, viewType: Int): View {
        return MessageDocListItemView(mContext).apply {
            ViewUtil.setLayoutSize(parent, this, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun unemptyList(list: List<DocConversationItem>?): MutableList<DocConversationItem> {
        return WwUtil.toUnemptyList(list)
    }

    /**
     * Returns the index of the last item in the leading run of items that are inactive or have no
     * unread messages, stopping at the first active item with unreads. Example: [read, read,
     * unread] gives 1, and an unread first item gives -1. With no unread items it returns count -
     * 1.
     */
    fun getPositionBeforeUnread(): Int {
        var position = -1
        for (i in 0 until count) {
            if(getItem(i) == null){ continue }
            if(getItem(i)!!.docConversation.isInactive || getItem(i)!!.unreadCount() <= 0){
                position = i
            } else {
                return position
            }
        }
        return position
    }

    fun updateDataSource(list:List<DocConversationItem>?){
        // Logs the count from before the replacement.
        Logger3.info("MessageDocListAdapter", "updateDataSource",count)
        items.clear()
        items.addAll(WwUtil.toUnemptyList(list))
        items = unemptyList(items)
        notifyDataSetChanged()
    }

    fun getExtraStateResId(item: DocConversationItem): Int {
        return if (item.isMuted()) MessageDocRes.ICON_EXTRA_STATE else 0
    }

    /**
     * Scans in a circle from the item after position, wrapping with modulo, and checks the current
     * position last. Example: count 5 and position 3 check 4, 0, 1, 2, then 3. A null item returns
     * position unchanged. If nothing is unread the result is 0.
     */
    fun getNextUnreadPosition(position: Int): Int {
        var nextPos: Int
        val start = (position + 1).coerceAtLeast(0)
        val end = position + count
        for (i in start..end) {
            nextPos = i % count
            val conv: DocConversationItem = getItem(nextPos) ?: return position
            if (conv.unreadCount() > 0) {
                Logger3.info("MessageDocListAdapter", "getNextUnreadConversationPosition", "curPos",
                    position,"nextPos", nextPos)
                return nextPos
            }
        }
        nextPos = 0
        Logger3.info("MessageDocListAdapter",
            "getNextUnreadConversationPosition", "curPos", position, "nextPos", nextPos)
        return nextPos
    }
}

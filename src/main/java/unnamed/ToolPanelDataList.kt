/*
 * An item list for the message list tool panel that reads typed panel data by position and
 * reorders entries in place.
 */
package unnamed

import com.tencent.wework.msg.model.MessageListToolPanelHelperDefine.MessageListToolPanelData
import java.util.Collections

/**
 * 消息列表，工具面板的数据列表
 */
class ToolPanelDataList : AbstractItemList() {

    /**
     * Returns the backing list itself, cast, so later moveItem calls show through it.
     */
    fun getItems(): List<ListItem3<Any>> {

        @Suppress("UNCHECKED_CAST")
        return items as List<ListItem3<Any>>? ?: ArrayList()
    }

    fun getToolPanelData(pos: Int): MessageListToolPanelData? {

        // An out-of-range pos, including any pos on an empty list, returns null, as does data that
        // isn't MessageListToolPanelData.
        if (pos in 0..items.size -1) {

            val item = items[pos] as ListItem3<*>
            val toolPanelData = item.data

            return toolPanelData as? MessageListToolPanelData
        }

        return null
    }

    fun moveItem(from: Int, to: Int) {

        val range = IntRange(0, items.size - 1)
        // If from or to is out of range, the list is left unchanged.
        if (from in range && to in range) {

            // Adjacent positions are swapped. Otherwise the item is removed and reinserted at to,
            // which shifts the items between; for example, [A,B,C,D] moving 0 to 2 gives
            // [B,C,A,D].
            if (kotlin.math.abs(from - to) == 1) {
                Collections.swap(items, from, to)

            } else {
                val item = items.removeAt(from)
                items.add(to, item)
            }
        }
    }
}

package unnamed

import androidx.paging.DiffingChangePayload
import androidx.recyclerview.widget.ListUpdateCallback

internal object DiffResultDispatcher {

    fun <T> dispatchDiff(
        oldList: ItemSource<T>,
        newList: ItemSource<T>,
        updateCallback: ListUpdateCallback,
        diffResult: DiffResult
    ) {
        val callback = PlaceholderAwareUpdateCallback(oldList, newList, updateCallback)
        diffResult.diff.dispatchUpdatesTo(callback)
        callback.dispatchUpdates()
    }

    private class PlaceholderAwareUpdateCallback<T>(
        val oldList: ItemSource<T>,
        val newList: ItemSource<T>,
        val callback: ListUpdateCallback
    ) : ListUpdateCallback {

        private var offset: Int = oldList.getFirstIndex()

        private var currentOldSize: Int = oldList.getLastIndex()
        private var currentNewSize: Int = oldList.getFlags()

        private var removeState: Int = NO_STATE
        private var insertState: Int = NO_STATE

        private fun getCurrentOldSize(): Int {
            return currentOldSize
        }

        // ----------------------------------------------------------------
        // Following methods handle the changes between old and new list
        // 下面的方法负责处理 oldList 和 newList 之间的变更
        // They calculate the diff and offset correction numbers
        // 计算好 offset 用于处理
        // ----------------------------------------------------------------
        override fun onRemoved(position: Int, count: Int) {
            if (!matchRemovalAtEnd(position, count) && !matchRemovalAtStart(position, count)) {
                // The item is removed in the old list
                callback.onRemoved(position + getCurrentOldSize(), count)
            }

            // old List 里被移除了一些，offset 需要向左移
            offset -= count
        }

        override fun onInserted(position: Int, count: Int) {
            if (!matchInsertionAtEnd(position, count) && !matchInsertionAtStart(position, count)) {
                // The item is added in the old list
                callback.onInserted(position + getCurrentOldSize(), count)
            }
            // old List 里被添加了一些，offset 需要向右移
            offset += count
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            callback.onChanged(position + getCurrentOldSize(), count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            callback.onMoved(fromPosition + getCurrentOldSize(), toPosition + getCurrentOldSize())
        }

        // ----------------------------------------------------------------
        // Following methods handle placeholder to items
        // 下面的方法处理 placeholder 到 item 的转化
        // They return whether placeholders are handled successfully or not
        // 返回是否处理好这些 placeholders
        // ----------------------------------------------------------------

        private fun matchRemovalAtEnd(position: Int, count: Int): Boolean {
            if (position + count < offset) {
                return false
            }

            if (insertState == STATE_INSERTION_SENT) {
                return false
            }

            val placeholdersInMiddle = (newList.getFlags() - currentNewSize).coerceAtMost(count).coerceAtLeast(0)
            val itemRemoved = count - placeholdersInMiddle

            if (placeholdersInMiddle > 0) {
                insertState = STATE_REMOVAL_SENT
                callback.onChanged(getCurrentOldSize() + position, placeholdersInMiddle, DiffingChangePayload.ITEM_TO_PLACEHOLDER)
                currentNewSize += placeholdersInMiddle
            }
            if (itemRemoved > 0) {
                callback.onRemoved(position + placeholdersInMiddle + getCurrentOldSize(), itemRemoved)
            }
            return true
        }

        private fun matchInsertionAtEnd(position: Int, count: Int): Boolean {
            if (position < offset) {
                return false
            }

            if (insertState == STATE_REMOVAL_SENT) {
                return false
            }

            val placeholdersInMiddle = count.coerceAtMost(currentNewSize)
            val itemInserted = count - placeholdersInMiddle

            if (placeholdersInMiddle > 0) {
                insertState = STATE_INSERTION_SENT
                callback.onChanged(getCurrentOldSize() + position, placeholdersInMiddle, DiffingChangePayload.PLACEHOLDER_TO_ITEM)
                currentNewSize -= placeholdersInMiddle
            }
            if (itemInserted > 0) {
                callback.onInserted(position + placeholdersInMiddle + getCurrentOldSize(), itemInserted)
            }
            return true
        }

        private fun matchRemovalAtStart(position: Int, count: Int): Boolean {
            if (position > 0) {
                return false
            }

            if (removeState == STATE_INSERTION_SENT) {
                return false
            }

            val placeholdersInMiddle = (newList.getLastIndex() - currentOldSize).coerceAtMost(count).coerceAtLeast(0)
            val itemRemoved = count - placeholdersInMiddle

            if (itemRemoved > 0) {
                callback.onRemoved(getCurrentOldSize(), itemRemoved)
            }
            if (placeholdersInMiddle > 0) {
                removeState = STATE_REMOVAL_SENT
                callback.onChanged(getCurrentOldSize(), placeholdersInMiddle, DiffingChangePayload.ITEM_TO_PLACEHOLDER)
                currentOldSize += placeholdersInMiddle
            }
            return true
        }

        private fun matchInsertionAtStart(position: Int, count: Int): Boolean {
            if (position > 0) {
                return false
            }

            if (removeState == STATE_REMOVAL_SENT) {
                return false
            }

            val placeholdersInMiddle = count.coerceAtMost(currentOldSize)
            val itemInserted = count - placeholdersInMiddle

            if (placeholdersInMiddle > 0) {
                removeState = STATE_INSERTION_SENT
                callback.onChanged(0 - placeholdersInMiddle + getCurrentOldSize(), placeholdersInMiddle, DiffingChangePayload.PLACEHOLDER_TO_ITEM)
                currentOldSize -= placeholdersInMiddle
            }
            if (itemInserted > 0) {
                callback.onInserted(getCurrentOldSize(), itemInserted)
            }
            return true
        }

        // ----------------------------------------------------------------
        // Following methods handle the dispatching of the changes between old and new list
        // 下面的方法负责分发 oldList 和 newList 之间的变更
        // Including changes of item, placeholder, and position
        // 包括 item，占位符，以及 position 的变化
        // ----------------------------------------------------------------

        fun dispatchUpdates() {
            dispatchHeadChanges()
            dispatchTailChanges()
        }

        private fun dispatchHeadChanges() {
            val oldPlaceholders = currentOldSize
            val placeholdersToDispatch = oldList.getLastIndex().coerceAtMost(oldPlaceholders)
            val newPlaceholders = (newList.getLastIndex() - oldPlaceholders)
            if (newPlaceholders > 0) {
                if (placeholdersToDispatch > 0) {
                    callback.onChanged(0, placeholdersToDispatch, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
                }
                callback.onInserted(0, newPlaceholders)
            } else if (newPlaceholders < 0) {
                callback.onRemoved(0, -newPlaceholders)
                val remainingToDispatch = placeholdersToDispatch + newPlaceholders
                if (remainingToDispatch > 0) {
                    callback.onChanged(0, remainingToDispatch, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
                }
            }
            currentOldSize = newList.getLastIndex()
        }

        private fun dispatchTailChanges() {
            val oldPlaceholders = currentNewSize
            var placeholdersToDispatch = oldList.getFlags().coerceAtMost(oldPlaceholders)
            val pos = offset + currentOldSize + currentNewSize
            val oldPlaceholdersAtTail = pos - placeholdersToDispatch
            val moveTailPlaceholders = oldPlaceholdersAtTail != oldList.getSize() - placeholdersToDispatch
            val newPlaceholders = newList.getFlags() - oldPlaceholders
            if (newPlaceholders > 0) {
                callback.onInserted(pos, newPlaceholders)
            } else if (newPlaceholders < 0) {
                callback.onRemoved(pos + newPlaceholders, -newPlaceholders)
                placeholdersToDispatch += newPlaceholders
            }

            val remainingToDispatch = placeholdersToDispatch
            if (remainingToDispatch > 0 && moveTailPlaceholders) {
                callback.onChanged(oldPlaceholdersAtTail, remainingToDispatch, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
            }
            currentNewSize = newList.getFlags()
        }
    }




    /**
     * 表示没有执行操作
     */
    private const val NO_STATE = 1

    /**
     * 表示已经执行过移除操作
     */
    private const val STATE_REMOVAL_SENT = 2

    /**
     * 表示已经执行过插入操作
     */
    private const val STATE_INSERTION_SENT = 3
}

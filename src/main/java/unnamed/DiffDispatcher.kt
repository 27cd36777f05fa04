/*
 * Turns the change between two ItemSource windows into ListUpdateCallback events: the part both
 * windows share is removed and reinserted, rows that only one window covers are marked changed
 * with a placeholder payload, and any size change is inserted or removed at the tail.
 */
package unnamed

import androidx.paging.DiffingChangePayload
import androidx.recyclerview.widget.ListUpdateCallback

object DiffDispatcher {

    /**
     * 对 [diffStart, diffEnd) 中落在 [start, end) 之外的部分分发变更
     */
    fun dispatchRange(dispatch: ListUpdateCallback, start: Int, end: Int, diffStart: Int, diffEnd: Int, payload: Any?) {
        // Example: start=4, end=7, range [2,9) gives onChanged(2, 2) before start and onChanged(7,
        // 2) after end; a side whose count is zero or negative sends nothing.
        val count1 = start - diffStart
        if (count1 > 0) {
            dispatch.onChanged(diffStart, count1, payload)
        }
        val count2 = diffEnd - end
        if (count2 > 0) {
            dispatch.onChanged(end, count2, payload)
        }
    }

    fun <T> dispatchDiff(dispatch: ListUpdateCallback, old: ItemSource<T>, new: ItemSource<T>) {
        // Each window runs from getLastIndex() to getLastIndex()+getFirstIndex(); these two values
        // are the overlap's start and end. Example: old [2,7), new [4,9) gives 4 and 7.
        val greaterThanOldList = maxOf(old.getLastIndex(), new.getLastIndex())
        val lessThanOldList = minOf(old.getLastIndex() + old.getFirstIndex(), new.getLastIndex() + new.getFirstIndex())

        //处理可见区域复用的元素
        val diffCount = lessThanOldList - greaterThanOldList
        // With no overlap the value is zero or negative and nothing is removed or reinserted.
        // Example: old [0,3), new [10,13) gives 10 and 3.
        if (diffCount > 0) {
            dispatch.onRemoved(greaterThanOldList, diffCount)
            dispatch.onInserted(greaterThanOldList, diffCount)
        }
        // min/max keep start ≤ end even without overlap, so dispatchRange sees the gap as its
        // excluded middle.
        val start = minOf(greaterThanOldList, lessThanOldList)
        val end = maxOf(greaterThanOldList, lessThanOldList)

        //处理不可见元素
        dispatchRange(
                dispatch, start, end,
                old.getLastIndex().coerceAtMost(new.getSize()),
                (old.getLastIndex() + old.getFirstIndex()).coerceAtMost(new.getSize()),
                DiffingChangePayload.ITEM_TO_PLACEHOLDER
        )
        // Both ends are capped at the old size, so no change event lands past the old list.
        // Example [4,9) with overlap [4,7) marks 7 and 8.
        dispatchRange(
                dispatch, start, end,
                new.getLastIndex().coerceAtMost(old.getSize()),
                (new.getLastIndex() + new.getFirstIndex()).coerceAtMost(old.getSize()),
                DiffingChangePayload.PLACEHOLDER_TO_ITEM
        )

        //分发变化范围
        val sizeDiff = new.getSize() - old.getSize()
        // Growth is inserted after the old last row, and shrinkage is removed from the end.
        if (sizeDiff > 0) {
            dispatch.onInserted(old.getSize(), sizeDiff)
        } else if (sizeDiff < 0) {
            dispatch.onRemoved(old.getSize() + sizeDiff, -sizeDiff)
        }
    }

}

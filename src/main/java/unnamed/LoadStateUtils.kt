/*
 * Decides whether a new DataSourceRef state should replace the current one for a paging load of
 * the given type.
 */
package unnamed

import androidx.paging.LoadType

fun DataSourceRef.isLoadStateChanged(
    currentState: DataSourceRef?,
    type: LoadType
): Boolean {
    // True with no current state, or when going from Basic to Preferred. It is never true when
    // this is Basic and current is Preferred. Otherwise it is true only when an offset differs or
    // current's distance exceeds this one's: with equal offsets, distances 5 versus 3 give true
    // and 3 versus 5 give false.
    return currentState == null
            || currentState is DataSourceRef.Basic && this is DataSourceRef.Preferred
            || (this !is DataSourceRef.Basic || currentState !is DataSourceRef.Preferred)
            && (firstOffset() != currentState.firstOffset()
            || lastOffset() != currentState.lastOffset()
            || currentState.distanceFor(type) > distanceFor(type))
}

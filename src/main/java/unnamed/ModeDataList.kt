/*
 * Wraps a list of ModeData so that two wrappers are equal when their lists are equal.
 */
package unnamed

data class ModeDataList(val data: List<ModeData>)

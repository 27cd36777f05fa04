/*
 * Mutable flags marking whether the total, cache, chat and other stages have finished.
 */
package unnamed

data class FinishState(
    var totalFinish: Boolean = false,
    var cacheFinish: Boolean = false,
    var chatFinish: Boolean = false,
    var otherFinish: Boolean = false,
)

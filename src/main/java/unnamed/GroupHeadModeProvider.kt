/*
 * Declares the head-mode values, view type and per-mode visibility check that implementers supply.
 */
package unnamed

interface GroupHeadModeProvider {
    val tencentGroupHeadMode: Int
    val viewType: Int

    val isTencent: Boolean

    fun isVisibleForMode(headMode: Int): Boolean
}

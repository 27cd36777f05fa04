/*
 * Value holder for tool panel type, room id and single-or-group flag.
 */
package unnamed

data class PanelConditionParam(val toolPanelType: Int, val roomId: Long, val isSingleOrGrp: Boolean)

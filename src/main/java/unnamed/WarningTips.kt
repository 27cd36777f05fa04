/*
 * Warning-tip state, hidden with empty content unless set otherwise.
 */
package unnamed

data class WarningTips(val visible: Boolean=false, val content: String="")

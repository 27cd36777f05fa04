/*
 * Holds seven StringRes tool ids in one IntArray, in the order listed.
 */
package unnamed

object ToolIdList {
    val ids = intArrayOf(
        StringRes.toolIdFolder,
        StringRes.toolIdWeDrive,
        StringRes.toolIdAds,
        StringRes.ToolIdLink,
        StringRes.toolIdRemindMass,
        StringRes.toolIdWedoc,
        StringRes.toolIdTicket
    )
}

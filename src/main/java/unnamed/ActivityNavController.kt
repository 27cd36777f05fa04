/*
 * Declares three host operations: toggling the nav bar, preparing to close, and exiting.
 */
package unnamed

interface ActivityNavController {
    fun toggleNavBar(show: Boolean)
    fun prepareCloseActivity(): Boolean
    fun exit()
}

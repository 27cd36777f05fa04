/*
 * Declares a single refresh call for anything whose content can be reloaded.
 */
package unnamed

interface Refreshable2 {
    /**
     * 【刷新】内容
     */
    fun refresh()
}

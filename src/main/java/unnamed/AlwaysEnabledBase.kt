/*
 * Makes every subclass of BaseInteractionReporter report that its result toast should be shown.
 */
package unnamed

abstract class AlwaysEnabledBase : BaseInteractionReporter() {
    override //总是启用
    fun shouldShowResultToast(): Boolean = true
}

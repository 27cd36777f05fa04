/*
 * A CalendarCreateStrategy whose isEnabled is always false.
 */
package unnamed

class NoopCrashTask : CalendarCreateStrategy() {
    override val isEnabled: Boolean
        get() = false
}

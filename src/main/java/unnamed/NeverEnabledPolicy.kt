/*
 * A calendar-create strategy whose isEnabled is always false.
 */
package unnamed

/**
 * 不开启
 */
class NeverEnabledPolicy : CalendarCreateStrategy() {
    override val isEnabled: Boolean get() = false
}

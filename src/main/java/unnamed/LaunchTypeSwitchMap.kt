package unnamed

import com.tencent.wework.customerservice.spam.main.entry.LaunchType

// Maps each LaunchType ordinal to its switch case index
object LaunchTypeSwitchMap {
    @JvmField
    val LAUNCH_TYPE_SWITCH_MAP = IntArray(LaunchType.values().size)

    /**
     * Types not set here stay 0, because IntArray starts zeroed.
     */
    init {
        LAUNCH_TYPE_SWITCH_MAP[LaunchType.ENTERPRISE.ordinal] = 1
        LAUNCH_TYPE_SWITCH_MAP[LaunchType.MINE.ordinal] = 2
    }
}

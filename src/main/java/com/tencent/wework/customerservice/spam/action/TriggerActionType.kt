/*
 * Lists the trigger actions, each with a stable id, an icon resource and a visibility value.
 * fromUniqueId maps a stored id back to a constant, and textInputRequired tells whether an action
 * needs text.
 */
package com.tencent.wework.customerservice.spam.action

import unnamed.DrawableRes7

/**
 * 选社动作
 */
enum class TriggerActionType(val uniqueId: Int, val iconResId: Int, val visibility: Int) {
    /**
     * Fallback for ids that match no other constant; it shares the exit-and-warning icon.
     */
    UNKNOWN_TYPE(-1, DrawableRes7.action_exit_and_warning_icon, 1),
    EXIT_ONLY(1, DrawableRes7.action_exit_icon, 3),
    EXIT_AND_WARNING(2, DrawableRes7.action_exit_and_warning_icon, 7),
    WARNING_ONLY(3, DrawableRes7.action_warning_icon, 5),
    EXIT_AFTER_WARNING_TIMES(4, DrawableRes7.action_exit_after_warning_icon, 7),
    ;

    /**
     * True only for EXIT_AND_WARNING, WARNING_ONLY and EXIT_AFTER_WARNING_TIMES. A new set is
     * built on each call.
     */
    fun textInputRequired(): Boolean =
        hashSetOf(EXIT_AND_WARNING, WARNING_ONLY, EXIT_AFTER_WARNING_TIMES).contains(this)

    companion object {
        fun fromUniqueId(uniqueId: Int): TriggerActionType {
            // Any unmatched id, for example 0 or 5, yields UNKNOWN_TYPE instead of null.
            return values().find { it.uniqueId == uniqueId } ?: UNKNOWN_TYPE
        }
    }

}

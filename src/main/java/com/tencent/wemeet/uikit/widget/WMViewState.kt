/*
 * Lists three view states. fromInt maps an ordinal back to its constant.
 */
package com.tencent.wemeet.uikit.widget

enum class WMViewState {
    STATE_NORMAL,
    STATE_DISABLED,
    STATE_LOADING;

    companion object {
        /**
         * An index outside 0..2 throws from the values() array.
         */
        internal fun fromInt(int: Int): WMViewState {
            return values()[int]
        }
    }
}

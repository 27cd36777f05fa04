/*
 * Holds only the ButtonType enum, which maps BLACK and BLUE to their button colour resources; the
 * class itself adds no dialog behaviour.
 */
package com.tencent.qqmail.utilities.ui

import android.app.Dialog
import android.content.Context
import unnamed.ColorRes18

class XMDialog protected constructor() : Dialog(null) {
    enum class ButtonType {
        BLACK, BLUE;

        fun getColor(context: Context): Int {
            return when (this) {
                BLACK -> context.resources.getColor(ColorRes18.button_black)
                BLUE -> context.resources.getColor(ColorRes18.button_blue)
            }
        }
    }
}

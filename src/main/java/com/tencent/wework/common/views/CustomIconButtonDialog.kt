/*
 * Behaves as CustomIconDialog, but the overridden layoutId supplies a different layout resource.
 */
package com.tencent.wework.common.views

import android.content.Context
import unnamed.LayoutIds10

class CustomIconButtonDialog(context: Context) : CustomIconDialog(context) {

    override val layoutId: Int
        get() {
            return LayoutIds10.custom_icon_button_dialog
        }

}

/*
 * Hands ClearFocusAction to configure together with the given ClearableEditTextParams builder.
 */
package com.tencent.wework.contact.cellData

import unnamed.ClearableEditTextParams
import unnamed.configure

fun ClearFocusConfigure(builder: ClearableEditTextParams) {
    configure(
        builder, ClearFocusAction
    )
}

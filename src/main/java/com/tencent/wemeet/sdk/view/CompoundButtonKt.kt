/*
 * Lets code change a CompoundButton's checked state without notifying a user-only listener.
 * setChecked stores a per-button flag that the wrapped listener reads synchronously, then resets
 * it to true; a button never flagged counts as a user change.
 */
@file:JvmName("CompoundButtonKt")

package com.tencent.wemeet.sdk.view

import android.widget.CompoundButton
import java.util.WeakHashMap

private val buttonFromUserStates = WeakHashMap<CompoundButton, Boolean>()

fun CompoundButton.setChecked(checked: Boolean, fromUser: Boolean) {
    buttonFromUserStates[this] = fromUser
    this.isChecked = checked
    buttonFromUserStates[this] = true
}

fun CompoundButton.setOnUserCheckedChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
    this.setOnCheckedChangeListener { buttonView, isChecked ->
        val fromUser = buttonFromUserStates[buttonView] ?: true
        if (fromUser) {
            listener.onCheckedChanged(buttonView, isChecked)
        }
    }
}

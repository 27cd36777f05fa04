/*
 * Forwards the three TextWatcher callbacks to a TextWatcherAdapter's matching actions only while
 * enabled is true. Callers can set it false, change the text themselves, and set it back, and impl
 * does not react in between.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.text.Editable
import android.text.TextWatcher

/**
 * 一个可以在开关监听过程中做暂时放弃监听的实现
 */
class EnableTextWatcher(private val impl: TextWatcherAdapter) : TextWatcher {
    var enabled = true

    private fun callImpl(action: TextWatcherAdapter.() -> Unit) {
        if (!enabled) {
            return
        }
        impl.action()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        callImpl { beforeTextChangedAction(s, start, count, after) }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callImpl { onTextChangedAction(s, start, before, count) }
    }

    override fun afterTextChanged(s: Editable) {
        callImpl { afterTextChangedAction(s) }
    }
}

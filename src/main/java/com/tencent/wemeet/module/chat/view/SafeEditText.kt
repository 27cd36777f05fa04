/*
 * Extends AppCompatEditText so that any exception thrown while dispatching a touch event is logged
 * and the event is reported as unhandled, instead of the exception escaping.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class SafeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            // Returning false tells the parent that the touch was not consumed.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            false
        }
    }
}

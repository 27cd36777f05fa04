/*
 * Replaces paste with paste-as-plain-text on API 23 and later, so pasted text loses its styling.
 * On every touch it also asks the parent not to intercept touch events, so this EditText keeps
 * handling the gesture.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "chat")
class NoticeEditText(context: Context?, attrs: AttributeSet?) : EditText(context, attrs) {
    override fun onTextContextMenuItem(id: Int): Boolean {
        // only paste as plain text
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && id == android.R.id.paste) {
            // pasteAsPlainText exists only from API 23, so this swap is guarded by the version
            // check.
            super.onTextContextMenuItem(android.R.id.pasteAsPlainText)
        } else super.onTextContextMenuItem(id)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        // This is called after the EditText handles the event and on every touch, so parent
        // containers do not take over the gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return handled
    }
}

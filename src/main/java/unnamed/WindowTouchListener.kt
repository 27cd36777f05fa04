/*
 * Observer contract over windows, receiving each window's root view, which may be null, plus its
 * WindowType.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

import com.tencent.wework.autoreport.WindowType

interface WindowTouchListener {
    // 窗口内容改变时回调
    fun onWindowChanged(rootView: View?, windowType: WindowType)
    // 窗口内发生触摸事件时回调
    fun onWindowTouched(event: MotionEvent, rootView: View?, windowType: WindowType)
}

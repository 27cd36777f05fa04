/*
 * Shows or hides the loading indicator, but only when the context is a SuperActivity; other
 * contexts are ignored.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.controller.SuperActivity

/**
 * 支持展示 loading
 * */
fun Context.changeProgressVisible(visible: Boolean) {
    if (this is SuperActivity) {
        if (visible) {
            showProgress("")
        } else {
            dismissProgress()
        }
    }
}

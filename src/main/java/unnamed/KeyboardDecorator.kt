/*
 * Infers whether the soft keyboard is shown by comparing the window's visible frame with the
 * screen height, then updates WwUtil.isImeShown and records keyboard heights in KeyboardHeight.
 * Once the listener is registered, detectKeyboard runs on each global layout of the root view.
 */
package unnamed

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class KeyboardDecorator : HostBinder<OfficeEditorHost>(), PageLifecycle {
    var keyboardHeight = 0

    fun detectKeyboard() {
        val rect = Rect();
        host.window.run {
            decorView.getWindowVisibleDisplayFrame(rect)
        }

        val realHeight = WwUtil.getScreenHeight()
        // A visible bottom above the screen height means something covers the lower screen. The
        // gap is measured from the cached keyboardHeight when it is positive, for example 2000
        // minus 1200 gives 800; otherwise it is measured from the screen height.
        if (rect.bottom < realHeight) {
            val windowHeight = keyboardHeight.let{
                if (it > 0){ it - rect.bottom } else realHeight - rect.bottom
            }
            val metrics = DisplayMetrics()
            host.window.windowManager.defaultDisplay.getRealMetrics(metrics)
            // On the two listed device models no height is recorded, but isImeShown is still
            // updated.
            if(WwUtil.getDeviceModel()!="alt-al01" && WwUtil.getDeviceModel()!= "mi 9"){
                if (windowHeight > KeyboardHeight.minHeight) {
                    KeyboardHeight.record(windowHeight)
                }
            }
            WwUtil.isImeShown = windowHeight > KeyboardHeight.minHeight;
            Logger3.info("TenOffice.KeyboardDecorator", "detectKeyboard screenHeight", realHeight, "windowVisbileRect" , rect, "heightDifference", windowHeight, WwUtil.isImeShown)
        } else {
            keyboardHeight = rect.bottom
            WwUtil.isImeShown = false;
            Logger3.info("TenOffice.KeyboardDecorator", "detectKeyboard screen realHeight: $keyboardHeight, util.height: $realHeight")
        }
    }

    override fun onRootViewDestroyed(rootView: View)  {
        rootView.viewTreeObserver.addOnGlobalLayoutListener { handleGlobalLayout(this) }
    }

    companion object {
        fun handleGlobalLayout(keyboardDecorator: KeyboardDecorator) {
            keyboardDecorator.detectKeyboard()
        }
    }
}

/*
 * Supplies UI queries to the Luggage runtime. Fold detection goes to ManufacturerHelper, and both
 * Huawei-specific flags are fixed at false. Cutout detection is done here, and status-bar heights
 * come from LuggageUIHelper. Dark mode follows WwUtil for every app id, and colors pass through
 * unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import android.view.Window
import com.tencent.luggage.util.UIUtilsInterface
import com.tencent.mm.sdk.vendor.Huawei
import com.tencent.mm.sdk.vendor.Oppo
import com.tencent.mm.sdk.vendor.Vivo
import com.tencent.mm.ui.LuggageUIHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.manufacturer.ManufacturerHelper

object LuggageUIUtils : UIUtilsInterface {
    override fun isFoldableDevice(): Boolean {
        return ManufacturerHelper.manufacturer.isFoldableDevice()
    }

    override fun isHuaweiFold(): Boolean {
        return false
    }

    override fun huaweiSpecial(): Boolean {
        return false
    }

    override fun hasCutOut(context: Context?): Boolean {
        if (Build.VERSION.SDK_INT >= 28) {
            // Only an Activity has a window to inspect, so any other context, including null,
            // reports no cutout.
            val window: Window = ((context as? Activity)?.window ?: return false)
            val displayCutout = window.decorView?.rootWindowInsets?.displayCutout
            // A missing cutout or missing insets counts as zero rects.
            val numDisplayCutouts = displayCutout?.boundingRects?.size ?: 0
            if (numDisplayCutouts > 0) {
                return true
            }
        } else if (Vivo.vivohasCutOut(context) || Oppo.oppohasCutOut(context) || Huawei.huaweihasCutOut(
                context
            )
        ) {
            return true
        }
        return false
    }

    override fun getCutOutHeight(context: Context?): Int {
        // The cutout height is taken to be the status bar height.
        return LuggageUIHelper.getStatusBarHeight(context)
    }

    override fun getStableStatusBarHeight(context: Context?): Int {
        return LuggageUIHelper.getStatusBarHeightFromSysR(context, 0)
    }

    override fun setTextMedium(textPaint: TextPaint?) {
        // Medium weight is imitated by stroking the glyphs with a 0.8 px outline on top of the
        // fill.
        textPaint?.style = Paint.Style.FILL_AND_STROKE
        textPaint?.strokeWidth = 0.8f
    }

    override fun isDarkMode(): Boolean = WwUtil.isDarkMode()

    override fun isDarkModeForWeApp(appId: String?): Boolean = WwUtil.isDarkMode()

    override fun getDarkModeColor(originalColor: Int) = originalColor
}

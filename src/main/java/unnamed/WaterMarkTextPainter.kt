/*
 * Holds watermark text settings: spacing scaled by a ratio and a color that is mirrored into an
 * optional Paint. It also offers helpers to build a watermark bitmap from a cached builder and to
 * split text into lines.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import com.tencent.wework.common.utils.WwUtil
import kotlin.math.roundToInt

abstract class WaterMarkTextPainter {

  var p: Paint? = null

  companion object {

    const val DEFAULT_TEXT_SP_SIZE = 12

    @JvmStatic
    val WATER_MARK_LINE_SEPERATOR = "\n"
    private const val HIGH_TEXT_CONTRAST_DEFAULT_COLOR = -0x333334

    @JvmStatic
    fun buildWaterMarkTextBitmap(targetText: CharSequence?, textColor: Int, textSP: Int, vSpace: Int): Bitmap? {
      // Returns null when the cached builder reference has been cleared.
      return TextWatermarkBitmap.cacheReference.get()?.buildWatermarkBitmap(targetText, textColor, textSP, vSpace)
    }

    @JvmStatic
    fun splitWaterMaskText(targetText: CharSequence?): Array<String> {
      // Splits on newlines, trims each line and drops blank ones: " a \n\n b " gives ["a", "b"].
      return StringUtils3.toStringSafe(targetText).split(WATER_MARK_LINE_SEPERATOR).map {
        it.trim()
      }.filter {
        !it.isBlank()
      }.toTypedArray()
    }
  }

  /**
   * Read values are scaled and rounded: 10 at ratio 1.5 reads as 15.
   */
  var textHSpace = 0
    get() = (field * scaleRatio).roundToInt()

  var textVSpace = 0
    get() = (field * scaleRatio).roundToInt()

  /**
   * Reads never go below 0.1, even if a smaller or negative value was stored.
   */
  var scaleRatio = 1f
    get() = field.coerceAtLeast(0.1f)

  /**
   * The theme color is used unless the system's high text contrast is on, in which case the fixed fallback is used.
   */
  var color: Int = WwUtil.V(ThemeColors.POLICY_ADMIN_SHORTCUT_ITEM_SHADOW).toInt().takeIf {
      // The initializer does not run the setter, so p is not updated until color is assigned.
      !WwUtil.isHighTextContrastEnabled()
    } ?: HIGH_TEXT_CONTRAST_DEFAULT_COLOR
    set(value) {
      field = value
      p?.run {
        // The color is set fully opaque, then the alpha is taken from the top byte: 0x80FF0000
        // gives color 0xFFFF0000 with alpha 0x80.
        setColor(value or -0x1000000)
        setAlpha((value and -0x1000000) ushr 24)
      }
    }
}

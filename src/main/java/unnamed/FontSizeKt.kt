/*
 * Maps a font level to a text size and to a MailFontType using the same buckets. Levels 1, 2–3,
 * 4–5 and 6–7 give 15, 17, 21 and 28, and MAIL_FONT_LEVEL_3 to 6. Any other level uses 17 times
 * FontEngine's scale, snapped down to a bucket.
 */
package unnamed

import com.tencent.qqmail.utilities.MailFontType

object FontSizeKt {

    @JvmStatic
    fun fontSizeForLevel(fontLevel: Int): Float {
        return when (fontLevel) {
            1 -> 15f
            2, 3 -> 17f
            4, 5 -> 21f
            6, 7 -> 28f
            else -> {
                // 按设备字体缩放
                val scaledSize = 17f * FontEngine.getFontScale();
                // The comparisons are strict. Scale 1.0 gives exactly 17, which is not > 17, so 15
                // is returned. Scale 1.2 gives 20.4, which becomes 17. Values of 15 or less pass
                // through unchanged here, but map to LEVEL_3 below.
                when {
                    scaledSize > 28f -> 28f
                    scaledSize > 21f -> 21f
                    scaledSize > 17f -> 17f
                    scaledSize > 15f -> 15f
                    else -> scaledSize
                }
            }
        }
    }

    @JvmStatic
    fun currentFontType(): MailFontType {
        when (FontEngine.getInstance().getFontLevel()) {
            1 -> return MailFontType.MAIL_FONT_LEVEL_3
            2, 3 -> return MailFontType.MAIL_FONT_LEVEL_4
            4, 5 -> return MailFontType.MAIL_FONT_LEVEL_5
            6, 7 -> return MailFontType.MAIL_FONT_LEVEL_6
            else -> {
                val scaledSize = 17f * FontEngine.getFontScale()
                return when {
                    scaledSize > 28f -> MailFontType.MAIL_FONT_LEVEL_6
                    scaledSize > 21f -> MailFontType.MAIL_FONT_LEVEL_5
                    scaledSize > 17f -> MailFontType.MAIL_FONT_LEVEL_4
                    scaledSize > 15f -> MailFontType.MAIL_FONT_LEVEL_3
                    else -> MailFontType.MAIL_FONT_LEVEL_3
                }
            }
        }
    }
}

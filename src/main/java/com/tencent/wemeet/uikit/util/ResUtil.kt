/*
 * Holds the standard Android density buckets in dpi, from ldpi 120 to xxhdpi 480, and tells theme
 * asset paths apart by a plain prefix check against "themes".
 */
package com.tencent.wemeet.uikit.util

import android.text.TextUtils

object ResUtil {

    const val DENSITY_LDPI = 120
    const val DENSITY_MDPI = 160
    const val DENSITY_HDPI = 240
    const val DENSITY_XHDPI = 320
    const val DENSITY_XXHDPI = 480

    private const val themeRootDir = "themes"

    @JvmStatic
    fun isAssetPath(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }

        return path.startsWith(themeRootDir)
    }
}

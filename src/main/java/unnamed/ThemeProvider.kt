package unnamed

import android.content.Context

/**
 * 主题提供
 */
interface ThemeProvider {
    /**
     * Marked public explicitly, which is already Kotlin's default visibility.
     */
    public fun isSupported(): Boolean
    /**
     * 根据属性值生成 ResourceArray
     */
    fun createPalette(context: Context, attrs: IntArray): ResourceArray

    fun getDisplayName(context: Context): String
}

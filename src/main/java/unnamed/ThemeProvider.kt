/*
 * Contract for one theme: whether it can be used, the TypedAttrs it builds for given attribute
 * ids, and its display name.
 */
package unnamed

import android.content.Context

/**
 * 主题提供
 */
interface ThemeProvider {
    public fun isSupported(): Boolean
    /**
     * 根据属性值生成 TypedAttrs
     */
    fun createPalette(context: Context, attrs: IntArray): TypedAttrs

    fun getDisplayName(context: Context): String
}

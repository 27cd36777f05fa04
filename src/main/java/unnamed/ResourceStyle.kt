/*
 * Supplies theme attributes from one style resource. createPalette resolves the requested
 * attributes against that style and wraps the result. The display name comes from the resource's
 * entry name, not from the name field. Equality and hashing use both the style id and name.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.StyleRes

class ResourceStyle(
    @StyleRes @IntRange(from = 0) public val styleRes: Int,
    var name: String? = null
) : ThemeProvider {
    /**
     * The TypedArray is handed to TypedArrayAttributes and is not recycled in this method.
     */
    @SuppressLint("Recycle")
    override fun createPalette(context: Context, attrs: IntArray): TypedAttrs {
        val typedArray = context.obtainStyledAttributes(styleRes, attrs)
        return TypedArrayAttributes(context, typedArray)
    }

    override fun getDisplayName(context: Context): String {
        return context.resources.getResourceEntryName(styleRes)
    }

    override fun isSupported(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceStyle) return false
        if (styleRes != other.styleRes) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = styleRes
        // Example: styleRes 5 with a null name hashes to 31 * 5 + 0 = 155.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResourceStyle(styleRes=$styleRes, name=$name)"
    }
}

/*
 * Exposes an AttributeSet as a ThemeProvider. createPalette resolves the requested attrs against
 * that set into a TypedArray wrapped as TypedAttrs, while isSupported simply reports a mutable
 * flag.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

/**
 * Wraps an AttributeSet as a ThemeProvider; attributes are read through a TypedArray.
 **/
class AttributeSetStyle(val attributeSet: AttributeSet) : ThemeProvider {
    /**
     * Always throws, so callers must not request a display name from this provider.
     */
    override fun getDisplayName(context: Context): String {
        throw UnsupportedOperationException("Style names are meant to be used in a debug context and never for AttributeSetStyle")
    }

    /**
     * Starts false and stays so until a caller sets it; isSupported returns it unchanged.
     */
    var enabled = false

    override fun isSupported(): Boolean = enabled

    @SuppressLint("Recycle")
    override fun createPalette(context: Context, attrs: IntArray): TypedAttrs {
        // Zero default style attribute and resource, so values come from the attribute set and the
        // context theme only.
        val typedArray = context.obtainStyledAttributes(attributeSet, attrs, 0, 0)
        return TypedArrayAttributes(context, typedArray)
    }

    /**
     * Equality and hashCode depend only on attributeSet; enabled is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeSetStyle) return false

        if (attributeSet != other.attributeSet) return false

        return true
    }

    override fun hashCode(): Int {
        return attributeSet.hashCode()
    }

    override fun toString(): String {
        return "AttributeSetStyle(attributeSet=$attributeSet)"
    }
}

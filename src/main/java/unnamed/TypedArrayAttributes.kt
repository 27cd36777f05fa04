/*
 * Reads view attributes from an Android TypedArray through the TypedAttrs interface. The color,
 * drawable, typeface, string and text getters return null when isKnownAttr recognizes the
 * attribute's resource id; getResourceType returns 0 in that case. Other getters pass straight
 * through with fixed defaults. After recycle the array must not be read.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class TypedArrayAttributes(val context: Context, val typedArray: TypedArray) : TypedAttrs() {

    /**
     * Absent values come back as false, -1 or -1.0f here, so a stored -1 cannot be told apart from
     * a missing attribute.
     */
    override fun getBoolean(index: Int): Boolean = typedArray.getBoolean(index, false)

    override fun getColorStateList(index: Int): ColorStateList? {
        return if (isThemeAttribute(index)) null else typedArray.getColorStateList(index)
    }

    override fun getDimensionPixelSize(index: Int): Int =
        typedArray.getDimensionPixelSize(index, -1)

    override fun getDrawable(index: Int): Drawable? {
        return if (isThemeAttribute(index)) null else typedArray.getDrawable(index)
    }

    override fun getFloat(index: Int): Float = typedArray.getFloat(index, -1.0f)

    override fun getTypeface(index: Int): Typeface? {
        if (isThemeAttribute(index)) {
            return null
        }
        // A nonzero resource id is loaded as a font resource. Otherwise the string is taken as a
        // family name such as "sans-serif", and a null name gives the default family.
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            return context.loadTypeface(resourceId)
        }

        return Typeface.create(typedArray.getString(index), Typeface.NORMAL)
    }

    override fun getIndex(index: Int): Int = typedArray.getIndex(index)

    override fun getIndexCount(): Int = typedArray.indexCount

    override fun getInt(index: Int): Int = typedArray.getInt(index, -1)

    /**
     * The default here is -1, while isThemeAttribute and getTypeface use 0 for no resource.
     */
    override fun getResourceId(index: Int): Int = typedArray.getResourceId(index, -1)

    override fun getResourceType(index: Int): Int {
        return if (isThemeAttribute(index)) 0 else typedArray.getResourceId(index, 0)
    }

    override fun getString(index: Int): String? {
        return if (isThemeAttribute(index)) null else typedArray.getString(index)
    }

    override fun getText(index: Int): CharSequence? {
        return if (isThemeAttribute(index)) null else typedArray.getText(index)
    }

    override fun hasValue(index: Int): Boolean = typedArray.hasValue(index)

    override fun recycle() = typedArray.recycle()

    /**
     * An attribute without a resource reference is checked as id 0.
     */
    fun isThemeAttribute(index: Int): Boolean {
        return isKnownAttr(typedArray.getResourceId(index, 0));
    }
}

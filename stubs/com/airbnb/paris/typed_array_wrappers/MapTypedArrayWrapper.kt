// Stand-in for the Paris styling library's map attribute reader (com.airbnb.android:paris is not
// served here; only its annotations are): reads a styleable's attributes from a map of attribute id
// to value, as a programmatic style builds it. A ColorValue is a colour, a DpValue a size in dp, a
// ResourceAttributeValue a resource read when asked for; other values are taken as they are.
package com.airbnb.paris.typed_array_wrappers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import unnamed.ColorValue
import unnamed.DpValue
import unnamed.ResourceAttributeValue
import unnamed.TypedAttrs

class MapTypedArrayWrapper(
    private val context: Context,
    private val styleableAttrs: IntArray,
    private val attrResToValueMap: Map<Int, Any?>
) : TypedAttrs() {

    /** The indexes in styleableAttrs of the attributes that the map sets. */
    private val indexes: List<Int> = styleableAttrs.indices.filter { attrResToValueMap.containsKey(styleableAttrs[it]) }

    private val resources get() = context.resources

    private fun value(index: Int): Any? = attrResToValueMap[styleableAttrs[index]]

    override fun getIndexCount(): Int = indexes.size

    override fun getIndex(index: Int): Int = indexes[index]

    override fun hasValue(index: Int): Boolean = attrResToValueMap.containsKey(styleableAttrs[index])

    override fun getColorStateList(attr: Int): ColorStateList? = when (val v = value(attr)) {
        is ColorValue -> ColorStateList.valueOf(v.colorValue)
        is ResourceAttributeValue -> ResourcesCompat.getColorStateList(resources, v.resId, context.theme)
        is Int -> ColorStateList.valueOf(v)
        else -> v as ColorStateList?
    }

    override fun getInt(attr: Int): Int = when (val v = value(attr)) {
        is ColorValue -> v.colorValue
        is DpValue -> v.dpValue
        is ResourceAttributeValue -> resources.getInteger(v.resId)
        else -> v as Int
    }

    override fun getDimensionPixelSize(attr: Int): Int = when (val v = value(attr)) {
        is DpValue -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.dpValue.toFloat(), resources.displayMetrics).toInt()
        is ResourceAttributeValue -> resources.getDimensionPixelSize(v.resId)
        else -> v as Int
    }

    override fun getResourceId(attr: Int): Int = when (val v = value(attr)) {
        is ResourceAttributeValue -> v.resId
        else -> v as Int
    }

    override fun getString(attr: Int): String? = getText(attr)?.toString()

    override fun getText(attr: Int): CharSequence? = when (val v = value(attr)) {
        is ResourceAttributeValue -> resources.getText(v.resId)
        else -> v as CharSequence?
    }

    override fun getFloat(attr: Int): Float = when (val v = value(attr)) {
        is ResourceAttributeValue -> ResourcesCompat.getFloat(resources, v.resId)
        is Int -> v.toFloat()
        else -> v as Float
    }

    override fun getDrawable(attr: Int): Drawable? = when (val v = value(attr)) {
        is ResourceAttributeValue -> ResourcesCompat.getDrawable(resources, v.resId, context.theme)
        is ColorValue -> android.graphics.drawable.ColorDrawable(v.colorValue)
        else -> v as Drawable?
    }

    override fun getBoolean(attr: Int): Boolean = when (val v = value(attr)) {
        is ResourceAttributeValue -> resources.getBoolean(v.resId)
        else -> v as Boolean
    }

    /** The resource id behind the attribute, 0 for a value given as it is. */
    override fun getResourceType(attr: Int): Int = (value(attr) as? ResourceAttributeValue)?.resId ?: 0

    override fun getTypeface(attr: Int): Typeface? = when (val v = value(attr)) {
        is ResourceAttributeValue -> ResourcesCompat.getFont(context, v.resId)
        is String -> Typeface.create(v, Typeface.NORMAL)
        else -> v as Typeface?
    }

    override fun recycle() {
    }
}

// Stand-in for the Paris styling library's merged attribute reader (com.airbnb.android:paris is not
// served here; only its annotations are): reads a styleable's attributes from several readers, a
// later reader's value of an attribute replacing an earlier one's (MultiStyle lists the context's
// own attributes first, then each style's).
package com.airbnb.paris.typed_array_wrappers

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import unnamed.TypedAttrs

class MultiTypedArrayWrapper(
    private val wrappers: List<TypedAttrs>,
    private val styleableAttrs: IntArray
) : TypedAttrs() {

    /** For each attribute index set by some reader, the last reader that sets it. */
    private val wrapperByIndex = HashMap<Int, TypedAttrs>()
    private val indexes: List<Int>

    init {
        for (wrapper in wrappers) {
            for (i in 0 until wrapper.getIndexCount()) {
                wrapperByIndex[wrapper.getIndex(i)] = wrapper
            }
        }
        indexes = wrapperByIndex.keys.sorted()
    }

    private fun reader(index: Int): TypedAttrs =
        wrapperByIndex[index] ?: throw IllegalArgumentException("No value for attribute index $index of ${styleableAttrs.size}")

    override fun getIndexCount(): Int = indexes.size

    override fun getIndex(index: Int): Int = indexes[index]

    override fun hasValue(index: Int): Boolean = wrapperByIndex.containsKey(index)

    override fun getColorStateList(attr: Int): ColorStateList? = reader(attr).getColorStateList(attr)

    override fun getInt(attr: Int): Int = reader(attr).getInt(attr)

    override fun getDimensionPixelSize(attr: Int): Int = reader(attr).getDimensionPixelSize(attr)

    override fun getResourceId(attr: Int): Int = reader(attr).getResourceId(attr)

    override fun getString(attr: Int): String? = reader(attr).getString(attr)

    override fun getText(attr: Int): CharSequence? = reader(attr).getText(attr)

    override fun getFloat(attr: Int): Float = reader(attr).getFloat(attr)

    override fun getDrawable(attr: Int): Drawable? = reader(attr).getDrawable(attr)

    override fun getBoolean(attr: Int): Boolean = reader(attr).getBoolean(attr)

    override fun getResourceType(attr: Int): Int = reader(attr).getResourceType(attr)

    override fun getTypeface(attr: Int): Typeface? = reader(attr).getTypeface(attr)

    override fun recycle() {
        wrappers.forEach { it.recycle() }
    }
}

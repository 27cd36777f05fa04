/*
 * A TypedAttrs with no attributes: it reports zero indices and no value at any index, and each
 * value getter throws the IllegalStateException from createException. Callers that loop up to
 * getIndexCount or check hasValue first never reach a throwing getter. recycle does nothing, so
 * the single object can be handed out and recycled any number of times.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable

object EmptyTypedArray : TypedAttrs() {

    override fun getBoolean(index: Int): Boolean {
        throw createException()
    }

    override fun getColorStateList(index: Int): ColorStateList? {
        throw createException()
    }

    override fun getDimensionPixelSize(index: Int): Int {
        throw createException()
    }

    override fun getDrawable(index: Int): Drawable? {
        throw createException()
    }

    override fun getFloat(index: Int): Float {
        throw createException()
    }

    override fun getTypeface(index: Int): Typeface? {
        throw createException()
    }

    override fun getIndex(index: Int): Int {
        throw createException()
    }

    /**
     * Zero, so a loop from 0 to the index count runs no times.
     */
    override fun getIndexCount(): Int {
        return 0
    }

    override fun getInt(index: Int): Int {
        throw createException()
    }

    override fun getResourceId(index: Int): Int {
        throw createException()
    }

    override fun getResourceType(index: Int): Int {
        throw createException()
    }

    override fun getString(index: Int): String? {
        throw createException()
    }

    override fun getText(index: Int): CharSequence? {
        throw createException()
    }

    /**
     * False for every index, including out-of-range ones, which lets callers skip a getter instead
     * of catching its exception.
     */
    override fun hasValue(index: Int): Boolean {
        return false
    }

    override fun recycle() {
    }

    /**
     * The message names the parent type by its simple class name, giving "This TypedAttrs is
     * empty".
     */
    fun createException(): Exception {
        return IllegalStateException("This ${TypedAttrs::class.java.simpleName} is empty")
    }
}

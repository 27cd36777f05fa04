/*
 * An abstract reader over a cell's styled attributes. Its getters take attribute ids of the kind
 * that getIndex returns for positions 0 until getIndexCount(). The companion set lists the six
 * custom attribute ids that isKnownAttr accepts.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.AnyRes
import androidx.annotation.Px
import androidx.annotation.StyleableRes

abstract class TypedAttrs {
    /**
     * 该item下配置的属性个数
     *
     * @return int
     */
    abstract fun getIndexCount(): Int

    /**
     * True only for ids in knownResIds. Any other resource id, including a platform attribute,
     * gives false.
     */
    fun isKnownAttr(@AnyRes attr: Int) = knownResIds.contains(attr)

    abstract fun getIndex(index: Int): Int

    abstract fun getColorStateList(@StyleableRes attr: Int): ColorStateList?

    abstract fun getInt(@StyleableRes attr: Int): Int

    @Px
    abstract fun getDimensionPixelSize(@StyleableRes attr: Int): Int

    abstract fun getResourceId(@StyleableRes attr: Int): Int

    abstract fun getString(@StyleableRes attr: Int): String?

    abstract fun getText(@StyleableRes attr: Int): CharSequence?

    abstract fun hasValue(index: Int): Boolean

    abstract fun getFloat(@StyleableRes attr: Int): Float

    abstract fun getDrawable(@StyleableRes attr: Int): Drawable?

    abstract fun getBoolean(@StyleableRes attr: Int): Boolean

    abstract fun getResourceType(@StyleableRes attr: Int):Int

    abstract fun getTypeface(@StyleableRes attr: Int): Typeface?
    abstract fun recycle()

    companion object {
        // Built once per process from the id of each attribute object. If two of them share an id,
        // the set keeps it once.
        val knownResIds = setOf(
            LayoutIdAttr.id,
            TopModeAttr.id,
            BottomModeAttr.id,
            ItemIdAttr.id,
            AnimationIdAttr.id,
            CellFactoryAttr.id
        )
    }
}

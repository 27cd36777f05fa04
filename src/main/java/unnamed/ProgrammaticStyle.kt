/*
 * Provides theme attributes from an in-memory map of attribute ids to values instead of a style
 * resource. `Builder` fills that map and a name, and `build()` makes the style from both.
 * `createPalette` always wraps the map. It combines the map with the context's own styled
 * attributes only when those attributes resolve at least one index. Equality and hashing use the
 * map contents and the name.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.airbnb.paris.typed_array_wrappers.MapTypedArrayWrapper
import com.airbnb.paris.typed_array_wrappers.MultiTypedArrayWrapper

class ProgrammaticStyle(attributeMap : Map<Int, Any?>, styleName : String?): ThemeProvider 
{
  val attributeMap: Map<Int, Any?> = attributeMap
  var name : String? = styleName

  override fun isSupported() = true
  
  constructor(builder: Builder) : this(builder.attrResToValueResMap, builder.getName())
  
  @SuppressLint("Recycle")
  override fun createPalette(context: Context, attrs: IntArray): TypedAttrs
  {
    val typedArray = context.obtainStyledAttributes(attrs)
    val fromTypedAttr = TypedArrayAttributes(context, typedArray)
    // The map-backed wrapper is built for every call, whatever the context provides.
    var attr3: TypedAttrs = MapTypedArrayWrapper(context, attrs, this.attributeMap)
    
    // When the context resolves any requested attribute, the result wraps both sources, with the
    // context's attributes listed first; the typed array is then kept inside the wrapper.
    if(fromTypedAttr.getIndexCount() > 0)
    {
      attr3 = MultiTypedArrayWrapper(listOf(fromTypedAttr, attr3), attrs)
    }
    else
    {
      // When the context contributes nothing, the typed array is recycled at once because nothing
      // refers to it.
      typedArray.recycle()
    }
    
    return attr3
  }

  // A null name falls back to the same text that `Builder` uses as its default.
  override fun getDisplayName(context: Context): String = name ?: "a programmatic style"

  // The name defaults to a non-null string, so a style made by `build()` always has a name.
  data class Builder(val attrResToValueResMap : MutableMap<Int, Any?> = HashMap(), private var name : String = "a programmatic style")
  {
    fun build() = ProgrammaticStyle(this)
    fun setName(name: String) = apply { this.name = name }
    fun getName() = name
    fun isEmpty() = this.attrResToValueResMap.isEmpty()
    fun putAttribute(@AttrRes attr: Int, value: Any?) = apply { attrResToValueResMap[attr] = value }
    fun setColor(@AttrRes attr: Int, @ColorInt color: Int) = putAttribute(attr, ColorValue(color))
    /**
     * The int is stored wrapped in a `DpValue`, not as a plain number.
     */
    fun setInt(@AttrRes attr: Int, value: Int) = putAttribute(attr, DpValue(value))
    fun setResource(@AttrRes attr: Int, @AnyRes res: Int) = putAttribute(attr, ResourceAttributeValue(res))
  }
  
  companion object
  {
    fun newBuilder() = Builder()
  }
  
  override fun equals(other: Any?): Boolean
  {
    if(this === other) return true
    if(other !is ProgrammaticStyle) return false
    if(attributeMap != other.attributeMap) return false
    if(name != other.name) return false
    return true
  }
  
  override fun hashCode(): Int
  {
    // Combines the two hashes the same way a data class would, with a null name adding 0.
    return attributeMap.hashCode() * 31 + (name?.hashCode() ?: 0)
  }
  
  override fun toString(): String
  {
    return "ProgrammaticStyle(attributeMap=$attributeMap, name=$name)"
  }
}

/*
 * Combines several theme providers into one. create collapses zero styles to EmptyStyle and one
 * style to that style itself. createPalette reads the attributes from the context's theme, then
 * from each style in list order, and wraps all the results together.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.paris.typed_array_wrappers.MultiTypedArrayWrapper

data class MultiStyle(
    val name: String,
    val styles: List<ThemeProvider>
) : ThemeProvider {
    val enabled: Boolean = true

    companion object {
        /**
         * 没有样式时返回空样式，只有一个时直接返回该样式
         */
        fun create(name: String, styles:List<ThemeProvider>):ThemeProvider{
            return when(styles.size){
                0-> EmptyStyle
                1-> styles.first()
                else->MultiStyle(name,styles)
            }

        }
    }

    /**
     * The typed array is kept inside TypedArrayAttributes rather than recycled here.
     */
    @SuppressLint("Recycle")
    override fun createPalette(context: Context, attrs: IntArray): TypedAttrs {
        val typedArray = context.obtainStyledAttributes(attrs)
        val list = listOf(
            TypedArrayAttributes(
                context,
                typedArray
            )
        ) + styles.map { it.createPalette(context, attrs) }
        return MultiTypedArrayWrapper(
            list, attrs
        )
    }

    override fun getDisplayName(context: Context): String {
        return name
    }

    override fun isSupported(): Boolean {
        return enabled
    }
}

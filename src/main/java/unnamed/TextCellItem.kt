/*
 * List cell that shows a CharSequence in a ConfigurableTextView. Its look comes from constructor
 * values, with skin-based defaults for size, colors, height and padding. createViewHolder builds a
 * full-width view at the given height. onBindViewHolder applies text, size, color, padding,
 * gravity, an optional background and text appearance, then an optional callback.
 */
package unnamed

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

open class TextCellItem(text: CharSequence, val textSizeSp : Int = 16, @ColorInt val textColor : Int = WwUtil.getColor(R.color.skin_color_a1),
                   val height: Int = WwUtil.getDimensionPixelSize(R.dimen.skin_common_list_item_height),
                   val leftPadding : Int = WwUtil.getDimensionPixelSize(R.dimen.skin_common_horizontal_interval),
                   val topPadding : Int = 0,
                   val rightPadding : Int = WwUtil.getDimensionPixelSize(R.dimen.skin_common_horizontal_interval),
                   val bottomPadding : Int = 0,
                   val gravity : Int = (Gravity.LEFT or Gravity.CENTER_VERTICAL),
                   val textStyle : Int = 0,
                   @ColorInt val bgColor : Int = WwUtil.getColor(R.color.skin_color_y1)
) : BaseDecoratedItem<CharSequence>(text) {


    /**
     * Run last in onBindViewHolder, so it can change any setting applied before it.
     */
    private var bindCallback: ((ConfigurableTextView) -> Unit)? = null

    open override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val theView = ConfigurableTextView(parent.context)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        theView.layoutParams = lp
        return ViewCacheHolder(theView)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        (viewHolder.itemView as ConfigurableTextView).apply {
            setText(data)
            // The size is in scaled pixels, so the default 16 follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
            setTextColor(textColor)
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            setGravity(this@TextCellItem.gravity)
            // A bgColor of 0 leaves the view's existing background as it is.
            if(bgColor!=0) {
                setBackgroundColor(bgColor)
            }
            // textStyle 0 means no appearance. A style resource is applied after size and color,
            // so sizes or colors it defines replace them.
            if (textStyle != 0) {
                // The single-argument setTextAppearance exists from API 23; older versions need
                // the Context overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setTextAppearance(textStyle)
                }else {
                    setTextAppearance(context, textStyle)
                }
            }
            bindCallback?.invoke(this)
        }
    }
}

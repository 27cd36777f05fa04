/*
 * A list item that shows text in a ConfigurableTextView. The view is built once, with the
 * constructor's size in sp, colour, fixed height and gravity. An optional configurator is then
 * given the finished view.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.ColorInt
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

open class TextCellItem2(
    text: CharSequence,
    private val textSize: Int = 16,
    @param:ColorInt private val textColor: Int = WwUtil.getColor(
        LayoutDimens.default_text_color
    ),
    private val height: Int = WwUtil.getDimensionPixelSize(
        SpaceDimens.cell_height
    ),
    private val gravity: Int = Gravity.LEFT or Gravity.CENTER_VERTICAL
) : BaseItem2<CharSequence>(text) {
    /**
     * Must be set before createContentView runs. It is applied last, so it can override any
     * default set there.
     */
    private var configurator: ((ConfigurableTextView) -> Unit)? = null
    fun setConfigurator(config: (ConfigurableTextView) -> Unit) {
        configurator = config
    }

    override fun createContentView(parent: ViewGroup): View {
        val tv = ConfigurableTextView(parent.context)
        // Width fills the parent, and height is the fixed pixel value, the cell height dimension
        // by default.
        tv.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, height)
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize.toFloat()
        )
        tv.setTextColor(textColor)
        tv.setGravity(gravity)
        tv.setText(data)
        if (configurator != null) configurator!!.invoke(
            tv
        )
        return tv
    }

    /**
     * Binding sets no content. Everything is applied in createContentView, and the holder is
     * marked not recyclable.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        viewHolder.setIsRecyclable(false)
    }
}

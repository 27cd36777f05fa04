/*
 * Displays a CharSequence in a centered, styled text view inside a full-width FrameLayout with
 * configurable margins and height. createViewHolder builds the view and tags it, and
 * onBindViewHolder applies the background, the text and the optional configurator. The textView
 * getter finds the view by its tag through viewHolder, so it returns null whenever viewHolder is
 * null.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

open class TextCellData3(
        text: CharSequence,
        private val buttonStyle: Int = R.style.button_default,
        private val lrMargin: Int = WwUtil.dip2px(30.0f),
        private val topMargin: Int = 0,
        private val bottomMargin: Int = 0,
        private val bgColor: Int = 0,
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : BaseDecoratedItem<CharSequence>(text) {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val helperLayout = FrameLayout(parent.context)
        helperLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        helperLayout.foregroundGravity = Gravity.CENTER

        // buttonStyle is applied as a theme overlay through ContextThemeWrapper, not passed as a
        // style argument to the constructor.
        val textView : TextView = ConfigurableTextView(ContextThemeWrapper(helperLayout.context, buttonStyle))
        textView.gravity = Gravity.CENTER
        // The "text" tag is how the textView getter finds this view again at bind time.
        textView.tag = "text"
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.rightMargin = lrMargin
        params.leftMargin = lrMargin
        params.topMargin = topMargin
        params.bottomMargin = bottomMargin

        helperLayout.addView(textView, params)

        val ret = ViewCacheHolder(helperLayout)

        return ret
    }

    private var configurator: ((ConfigurableTextView) -> Unit)? = null

    /**
     * Returns this so configure can be chained after construction; the callback runs on each bind,
     * right after setText.
     */
    fun configure(configurator: ((ConfigurableTextView) -> Unit)): TextCellData3 {
        this.configurator = configurator
        return this
    }

    val textView: ConfigurableTextView?
        get() = viewHolder?.itemView?.findViewWithTag<ConfigurableTextView>("text")

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        // A bgColor of 0 means the background is left untouched, so fully transparent black cannot
        // be applied through this field.
        if (bgColor != 0) {
            viewHolder.itemView.setBackgroundColor(bgColor)
        }

        textView?.let { textView ->
            textView.setText(data)
            configurator?.invoke(textView)
        }

        // Each bind marks the holder non-recyclable, so its view is not handed back for reuse by
        // other items.
        viewHolder.setIsRecyclable(false)
    }
}

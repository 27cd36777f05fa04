/*
 * Extends WMMessage with a second layout holding a message text, an action text, an info icon and
 * a close icon, and restyles it by message type. initViewBinding inflates that layout into this
 * view after the parent's own binding. applyCurrentTheme reapplies the parent theme first, then
 * overrides colors, text size and backgrounds. The setters write straight to the inflated child
 * views.
 */
package com.tencent.wemeet.uikit.widget.message

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitMessageExBinding
import com.tencent.wemeet.uikit.loader.message.MessageLoader

class WMMessageEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    inflaterSuper: Boolean = false
) : WMMessage(
    context, attrs, defStyleAttr, inflaterSuper
) {

    /**
     * Set only in initViewBinding; applyCurrentTheme and every setter read it, so calling any of
     * them before initViewBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var bindingEx: WmUikitMessageExBinding

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        // Only INFO and WARNING are restyled; any other type keeps whatever
        // super.applyCurrentTheme set.
        when (type) {
            MessageType.INFO -> {
                setBackgroundColor(getColor(R.color.wm_white))
                bindingEx.tvMessage.setTextColor(getColor(R.color.wm_ex_message_color))
                // getDimension already returns pixels, so the unit is PX; the default SP unit
                // would scale the value a second time.
                bindingEx.tvMessage.setTextSize(
					TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wm_ex_tv_text_size)
				)
                bindingEx.clWMMsg.background = getDrawable(R.drawable.wm_bg_shape_rectangle)
            }
            MessageType.WARNING -> {
                bindingEx.tvMessage.setTextSize(
					TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wm_ex_tv_text_size)
				)
                setBackgroundColor(getColor(R.color.wm_white))
                // Unlike INFO's fixed rectangle shape, the WARNING background comes from
                // MessageLoader, keyed by the current type.
                bindingEx.clWMMsg.background = MessageLoader.loadBgDrawable(type)
            }
            else -> {
            }
        }
    }

    override fun initViewBinding() {
        super.initViewBinding()
        // Passing this as parent attaches the inflated layout to this view, alongside whatever
        // super.initViewBinding added.
        bindingEx = WmUikitMessageExBinding.inflate(LayoutInflater.from(context), this)
    }

    /** The action text (empty when none is set). */
    val actionText: CharSequence
        get() = bindingEx.tvMessageAction.text

    fun setMessageText(text: CharSequence) {
        bindingEx.tvMessage.text = text
    }

    fun setActionText(text: CharSequence) {
        bindingEx.tvMessageAction.text = text
    }

    fun setShowActionText(show: Boolean) {
        // GONE takes the view out of layout instead of leaving empty space as INVISIBLE would; the
        // two icon setters below work the same way.
        bindingEx.tvMessageAction.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowInfoIcon(show: Boolean) {
        bindingEx.ivMessageInfo.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowCloseIcon(show: Boolean) {
        bindingEx.ivMessageClose.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setActionTextClickListener(listener: OnClickListener?) {
        bindingEx.tvMessageAction.setOnClickListener(listener)
    }

    fun setCloseBtnClickListener(listener: OnClickListener?) {
        bindingEx.ivMessageClose.setOnClickListener(listener)
    }


}

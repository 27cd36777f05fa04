/*
 * Inflates the compose toolbar layout and wires its five tool controls (attach, text message,
 * format, paragraph format, mail option) to one click handler, which keeps at most one of them
 * selected and then forwards the click to an ActionListener. It switches between the main tool row
 * and a FormatToolBarV2 with 200 ms fades, and passes rich editor format changes on to that format
 * bar. Which tools are visible comes from setToolBarState, which also sets disabled, and from
 * updateToolVisibility for voice input. Every child lookup goes through getViewById's cache.
 */
package com.tencent.qqmail.activity.compose

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.qqmail.activity.compose.richeditor.QMUIRichEditor
import com.tencent.qqmail.activity.compose.richeditor.QMUIRichEditorState
import com.tencent.wework.common.utils.WwUtil
import unnamed.AnimationListenerAdapter
import unnamed.ColorRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ResourceIds
import java.util.HashMap

/**
 * 编辑页工具条
 */
class ComposeToolBar(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), QMUIRichEditor.FormatStateListener {

    /**
     * Null until setActionListener is called; before that, clicks still toggle selection but
     * nothing is notified.
     */
    private var actionListener: ActionListener? = null
    /**
     * Set from hasAttach in setToolBarState; while true, updateToolVisibility only resets the
     * format selection and leaves the hidden tools hidden.
     */
    var disabled: Boolean = false
    /**
     * Created on first lookup; maps a view id to the view found for it, so findViewById runs once
     * per id.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Each half runs only when its bar is not already in the target state, and the final
     * visibility is set before the fade starts. The runnable runs at the end of each fade that
     * starts, so twice when both bars switch and never when neither does.
     */
    fun showFormatBar(runnable: Runnable? = null) {
        if ((getViewById(IdRes.compose_tool_bar) as RelativeLayout).visibility != View.GONE) {
            getViewById(IdRes.compose_tool_bar).visibility = View.GONE
            val va = AlphaAnimation(1f, 0f)
            va.duration = 200
            va.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    getViewById(IdRes.compose_tool_bar).visibility = View.GONE
                    (getViewById(IdRes.compose_tool_bar) as RelativeLayout).clearAnimation()
                    runnable?.run()
                }
            })
            getViewById(IdRes.compose_tool_bar).startAnimation(va)
        }

        // Fades the format bar in from transparent to opaque over 200 ms.
        if ((getViewById(IdRes.format_toolbar) as FormatToolBarV2).visibility != View.VISIBLE) {
            getViewById(IdRes.format_toolbar).visibility = View.VISIBLE
            val vb = AlphaAnimation(0f, 1f)
            vb.duration = 200
            vb.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    getViewById(IdRes.format_toolbar).visibility = View.VISIBLE
                    (getViewById(IdRes.format_toolbar) as FormatToolBarV2).clearAnimation()
                    runnable?.run()
                }
            })
            getViewById(IdRes.format_toolbar).startAnimation(vb)
        }
    }

    /**
     * Mirror of showFormatBar that brings the main tool row back; it takes no callback.
     */
    fun hideFormatBar() {
        if ((getViewById(IdRes.format_toolbar) as FormatToolBarV2).visibility != View.GONE) {
            getViewById(IdRes.format_toolbar).visibility = View.GONE
            val va = AlphaAnimation(1f, 0f)
            va.duration = 200
            va.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    getViewById(IdRes.format_toolbar).visibility = View.GONE
                    (getViewById(IdRes.format_toolbar) as FormatToolBarV2).clearAnimation()
                }
            })
            getViewById(IdRes.format_toolbar).startAnimation(va)
        }
        if ((getViewById(IdRes.compose_tool_bar) as RelativeLayout).visibility != View.VISIBLE) {
            getViewById(IdRes.compose_tool_bar).visibility = View.VISIBLE
            val vb = AlphaAnimation(0f, 1f)
            vb.duration = 200
            vb.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    getViewById(IdRes.compose_tool_bar).visibility = View.VISIBLE
                    (getViewById(IdRes.compose_tool_bar) as RelativeLayout).clearAnimation()
                }
            })
            getViewById(IdRes.compose_tool_bar).startAnimation(vb)
        }
    }

    /**
     * Tells the format bar to show character-format state before revealing it, so it appears
     * already updated.
     */
    fun selectFormat() {
        (getViewById(IdRes.editor_toolbar_format) as ImageView).isSelected = true
        (getViewById(IdRes.format_toolbar) as FormatToolBarV2).onStateChangedFormat()
        showFormatBar(null)
    }

    fun resetFormatSelection() {
        (getViewById(IdRes.editor_toolbar_format) as ImageView).isSelected = false
        hideFormatBar()
    }

    /**
     * Same flow as selectFormat, but the format bar shows paragraph-format state.
     */
    fun selectParagraphFormat() {
        (getViewById(IdRes.editor_toolbar_paragraph_format) as ImageView).isSelected = true
        (getViewById(IdRes.format_toolbar) as FormatToolBarV2).onStateChangedParagraph()
        showFormatBar(null)
    }

    /**
     * Gives the format bar the editor's current text and format states so its buttons can match
     * the selection.
     */
    override fun onFormatChanged(text: String, types: List<QMUIRichEditorState>) {
        (getViewById(IdRes.format_toolbar) as FormatToolBarV2).onFormatChanged(text, types)
    }

    /**
     * Reflects only the format button; paragraph-format selection is not counted.
     */
    fun isFormatSelected(): Boolean = (getViewById(IdRes.editor_toolbar_format) as ImageView).isSelected

    fun resetParagraphSelection() {
        (getViewById(IdRes.editor_toolbar_paragraph_format) as ImageView).isSelected = false
        hideFormatBar()
    }

    /**
     * Voice input clears the format selection and hides the format bar. Otherwise a selected
     * format button calls selectFormat again to bring the bar back. Example: isVoiceInput true
     * with disabled false leaves text message, format and paragraph buttons INVISIBLE.
     */
    fun updateToolVisibility(isVoiceInput: Boolean) {
        if (isVoiceInput) {
            resetFormatSelection()
        } else if ((getViewById(IdRes.editor_toolbar_format) as ImageView).isSelected) {
            selectFormat()
        }
        // Returning here keeps the visibilities chosen by setToolBarState's disabled branch from
        // being overwritten.
        if (this.disabled) return

        (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).visibility = if (isVoiceInput) View.INVISIBLE else View.VISIBLE
        // Format and paragraph buttons hide together, either for voice input or when the format
        // button is not enabled.
        val hideFormat = if (isVoiceInput) {
            true
        } else {
            !(getViewById(IdRes.editor_toolbar_format) as ImageView).isEnabled
        }
        (getViewById(IdRes.editor_toolbar_format) as ImageView).visibility = if (hideFormat) View.INVISIBLE else View.VISIBLE
        (getViewById(IdRes.editor_toolbar_paragraph_format) as ImageView).visibility = if (hideFormat) View.INVISIBLE else View.VISIBLE
    }

    /**
     * hasAttach decides the disabled state. toolStyle true hides the format and text message
     * buttons. composeStyle false always hides the mail option.
     */
    fun setToolBarState(toolStyle: Boolean, hasAttach: Boolean, composeStyle: Boolean) {
        this.disabled = hasAttach
        if (this.disabled) {
            resetFormatSelection()
            getViewById(IdRes.editor_toolbar_attach).visibility = View.GONE
            (getViewById(IdRes.editor_toolbar_format) as ImageView).visibility = View.INVISIBLE
            (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).visibility = View.INVISIBLE
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).visibility = View.INVISIBLE
        } else {
            // The paragraph button is not touched in either branch, so it keeps whatever
            // visibility it had before.
            val hideFormat = if (toolStyle) true else !(getViewById(IdRes.editor_toolbar_format) as ImageView).isEnabled
            (getViewById(IdRes.editor_toolbar_format) as ImageView).visibility = if (hideFormat) View.INVISIBLE else View.VISIBLE
            getViewById(IdRes.editor_toolbar_attach).visibility = View.VISIBLE
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).visibility = View.VISIBLE
            (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).visibility = if (toolStyle) View.INVISIBLE else View.VISIBLE
        }
        // Runs after either branch, so mail option stays hidden even when not disabled.
        if (!composeStyle) {
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).visibility = View.INVISIBLE
        }
    }

    /**
     * Only attach, text message and mail option count; format buttons are ignored.
     */
    fun isAnyOptionSelected(): Boolean {
        return getViewById(IdRes.editor_toolbar_attach).isSelected ||
            (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).isSelected ||
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).isSelected
    }

    /**
     * Format and paragraph selection are left as they are.
     */
    fun clearOptionSelection() {
        getViewById(IdRes.editor_toolbar_attach).isSelected = false
        (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).isSelected = false
        (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).isSelected = false
    }

    /**
     * Reads the old state before clearing all five tools. Tapping a selected tool deselects it,
     * and tapping another leaves only that one selected. Example: attach selected, tap text
     * message: selected is true, all are cleared, text message becomes selected. Format bar
     * visibility is not changed here.
     */
    fun toggleToolSelection(tool: View) {
        val selected = !tool.isSelected
        getViewById(IdRes.editor_toolbar_attach).isSelected = false
        (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).isSelected = false
        (getViewById(IdRes.editor_toolbar_format) as ImageView).isSelected = false
        (getViewById(IdRes.editor_toolbar_paragraph_format) as ImageView).isSelected = false
        (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).isSelected = false
        tool.isSelected = selected
    }

    fun setFlag(isFlagged: Boolean) {
    }

    /**
     * The format bar gets the same listener, so its buttons report to the same place as the main
     * tools.
     */
    fun setActionListener(actionListener: ActionListener) {
        this.actionListener = actionListener
        (getViewById(IdRes.format_toolbar) as FormatToolBarV2).setActionListener(actionListener)
    }

    /**
     * Zero or negative hides the badge and empties its text; 3 shows "3".
     */
    fun setAttachNum(attachNum: Int) {
        if (attachNum > 0) {
            (getViewById(IdRes.attach_num) as TextView).visibility = View.VISIBLE
        } else {
            (getViewById(IdRes.attach_num) as TextView).visibility = View.GONE
        }
        (getViewById(IdRes.attach_num) as TextView).text = if (attachNum > 0) attachNum.toString() else ""
    }

    /**
     * Checked uses the checked icon with no tint. Unchecked uses the normal icon tinted with the
     * mail_option_tint color.
     */
    fun setMailOptionChecked(checked: Boolean) {
        if (checked) {
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).setImageResource(ResourceIds.mail_option_checked)
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).imageTintList = null
        } else {
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).setImageResource(ResourceIds.mail_option_normal)
            (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).imageTintList =
                ColorStateList.valueOf(WwUtil.getColor(ColorRes.mail_option_tint))
        }
    }

    /**
     * Receives clicks from the five tool controls after their selection has been toggled, and from
     * the format bar's buttons.
     */
    interface ActionListener {
        fun onClick(view: View)
    }

    init {
        val layoutId = LayoutIds.compose_toolbar_layout
        // Inflates the layout as children of this FrameLayout; this must happen before any
        // getViewById call, because those look up ids in these children.
        LayoutInflater.from(getContext()).inflate(layoutId, this)

        // Toggles the selection first, so the listener sees the tool's new isSelected state.
        val listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleToolSelection(v)
                actionListener?.onClick(v)
            }
        }

        (getViewById(IdRes.editor_toolbar_attach) as RelativeLayout).setOnClickListener(listener)
        (getViewById(IdRes.editor_toolbar_text_msg) as ImageView).setOnClickListener(listener)
        (getViewById(IdRes.editor_toolbar_format) as ImageView).setOnClickListener(listener)
        (getViewById(IdRes.editor_toolbar_paragraph_format) as ImageView).setOnClickListener(listener)
        (getViewById(IdRes.editor_toolbar_mail_option) as ImageView).setOnClickListener(listener)
    }

    private fun getViewById(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A hit returns the stored view without searching the hierarchy again.
        val cached = viewCache!![id]
        if (cached != null) return cached
        // A miss searches this layout once and stores the result for later calls.
        val view = findViewById<View>(id)
        viewCache!![id] = view
        return view
    }

    fun reset() {}
}

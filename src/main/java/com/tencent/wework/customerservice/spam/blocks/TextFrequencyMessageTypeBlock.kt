/*
 * Edits a message-frequency anti-spam rule through a count field, a time field and an on/off
 * switch. Each constructor inflates the block layout without attaching it, replaces the item
 * container's children with the layout blockStyle picks for MSG_FREQUENCY, and then looks up the
 * three child views. onSetup later moves that view into the content layout found by layoutFinder.
 * loadRule fills the fields from the rule reader, saveRule writes them back through the modify
 * request's builder, and refresh empties them. setDisplayMode2 switches editing, switch visibility
 * and field sizing depending on whether the mode is VIEW_MODE.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.R
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.customerservice.spam.StateChangeable.DisplayMode
import com.tencent.wework.customerservice.spam.blocks.base.BaseMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.customerservice.spam.utils.safeToInt
import com.tencent.wework.customerservice.spam.utils.updateEditable
import com.tencent.wework.customerservice.spam.utils.updateLayoutParams
import com.tencent.wework.customerservice.spam.views.FocusNumberEditText
import unnamed.CustomerGroupListCallback
import unnamed.AntiSpamRuleHolder

class TextFrequencyMessageTypeBlock : BaseMessageTypeBlock {

    /**
     * Inflated by every constructor but only placed on screen when onSetup adds it to the content
     * layout.
     */
    private val selfView: View
    private val timeInputView: FocusNumberEditText
    private val countInputView: FocusNumberEditText
    private val switchView: CommonSwitchView

    constructor(context: Context) : super(context) {
        selfView = LayoutInflater.from(context).inflate(R.layout.block_message_type_text_frequency, this, false)
        val vItem = selfView.findViewById<ViewGroup>(R.id.block_item_container)
        // Emptying the container first leaves only the style's MSG_FREQUENCY layout inside it. The
        // input and switch lookups run after this inflation, so they can find views that come from
        // that layout.
        vItem.removeAllViews()
        LayoutInflater.from(context).inflate(blockStyle.getLayoutRes(BlockType.MSG_FREQUENCY), vItem, true)
        timeInputView = selfView.findViewById(R.id.view_text_input_time)
        countInputView = selfView.findViewById(R.id.view_text_input_count)
        switchView = selfView.findViewById(R.id.view_switch)
    }

    /**
     * Repeats the one-argument constructor's setup, because each constructor has to assign every
     * val field itself.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        selfView = LayoutInflater.from(context).inflate(R.layout.block_message_type_text_frequency, this, false)
        val vItem = selfView.findViewById<ViewGroup>(R.id.block_item_container)
        vItem.removeAllViews()
        LayoutInflater.from(context).inflate(blockStyle.getLayoutRes(BlockType.MSG_FREQUENCY), vItem, true)
        timeInputView = selfView.findViewById(R.id.view_text_input_time)
        countInputView = selfView.findViewById(R.id.view_text_input_count)
        switchView = selfView.findViewById(R.id.view_switch)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        selfView = LayoutInflater.from(context).inflate(R.layout.block_message_type_text_frequency, this, false)
        val vItem = selfView.findViewById<ViewGroup>(R.id.block_item_container)
        vItem.removeAllViews()
        LayoutInflater.from(context).inflate(blockStyle.getLayoutRes(BlockType.MSG_FREQUENCY), vItem, true)
        timeInputView = selfView.findViewById(R.id.view_text_input_time)
        countInputView = selfView.findViewById(R.id.view_text_input_count)
        switchView = selfView.findViewById(R.id.view_switch)
    }

    /**
     * Needs the switch on and both fields parsed to positive ints; for example, count 3 with time
     * 0 gives false.
     */
    override fun isContentBlock(): Boolean {
        return switchView.isChecked()
                && countInputView.text.toString().safeToInt() > 0
                && timeInputView.text.toString().safeToInt() > 0
    }

    override fun isRuleEnabled(): Boolean {
        return switchView.isChecked()
    }

    /**
     * One positive value, frequency or timeInterval, is enough to count as a rule. A null rule or
     * null msgFre gives false.
     */
    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        return (data.rule?.msgFre?.let {
            it.frequency > 0 || it.timeInterval > 0
        }) ?: false
    }

    /**
     * A null rule leaves the current field text untouched. The pair from getFrequency is read as
     * count then time, the same order saveRule passes to setFrequency.
     */
    override fun loadRule(data: AntiSpamRuleHolder) {
        data.rule?.let {
            val (count, time) = it.asRuleReader().getFrequency()
            countInputView.setText(count.toString())
            timeInputView.setText(time.toString())
        }
    }

    /**
     * VIEW_MODE makes both fields read-only, hides the switch and calls updateLayoutParams with
     * wrap content and 6dp. Any other mode makes the fields editable and uses 30dp and 8dp
     * instead.
     */
    override fun setDisplayMode2(mode: DisplayMode) {
        super.setDisplayMode2(mode)
        timeInputView.applyFocusState(mode != DisplayMode.VIEW_MODE)
        timeInputView.updateEditable(mode != DisplayMode.VIEW_MODE)
        countInputView.applyFocusState(mode != DisplayMode.VIEW_MODE)
        countInputView.updateEditable(mode != DisplayMode.VIEW_MODE)
        switchView.visibility = if (mode == DisplayMode.VIEW_MODE) GONE else VISIBLE
        if (mode != DisplayMode.VIEW_MODE) {
            timeInputView.updateLayoutParams(30.dpToPx(), 8.dpToPx())
            countInputView.updateLayoutParams(30.dpToPx(), 8.dpToPx())
        } else {
            timeInputView.updateLayoutParams(LayoutParams.WRAP_CONTENT, 6.dpToPx())
            countInputView.updateLayoutParams(LayoutParams.WRAP_CONTENT, 6.dpToPx())
        }
    }

    /**
     * When modifyRequest is null, nothing is written. Both fields go through safeToInt, count
     * first and time second.
     */
    override fun saveRule(data: AntiSpamRuleHolder) {
        data.modifyRequest?.asRuleBuilder()?.apply {
            setFrequency(countInputView.text.toString().safeToInt(),
                    timeInputView.text.toString().safeToInt())
        }
    }

    override fun setRuleEnabled(enable: Boolean) {
        // Passes false as the second argument, while the click handler in attachInteraction passes
        // true.
        switchView.setChecked(enable, false)
    }

    /**
     * Clears text and focus on both fields but leaves the switch state as it was.
     */
    override fun refresh() {
        countInputView.setText("")
        countInputView.clearFocus()
        timeInputView.setText("")
        timeInputView.clearFocus()
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)
        // The click listener flips the switch from its current checked state instead of relying on
        // the view's own toggling.
        switchView.setOnClickListener {
            val newState = !switchView.isChecked
            switchView.setChecked(newState, true)
        }
    }

    override fun onSetup() {
        val itemView = layoutFinder.findContentLayout(this)
        // Removing before adding lets onSetup run again on the same layout without addView failing
        // because selfView already has itemView as its parent.
        itemView.removeView(selfView)
        itemView.addView(selfView)
    }

    override fun createHeaderOptions(): HeaderOptions = HiddenInfo()

    // Header options that keep the block's header hidden; the title uses the default.
    private class HiddenInfo : HeaderOptions {
        override fun visible(): Boolean = false
    }
}

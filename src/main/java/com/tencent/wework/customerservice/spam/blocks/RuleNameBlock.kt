/*
 * An editable single-field block for a rule's name: it inflates a layout holding one EditText,
 * fills it from a rule holder, writes its text back into the holder's modify request, and locks it
 * in view mode. It counts as content only while the field has text, and refresh empties it.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.base.BaseContentBlock
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.customerservice.spam.utils.updateEditable
import unnamed.AntiSpamRuleHolder
import unnamed.IdRes
import unnamed.ResourceIds

class RuleNameBlock : BaseContentBlock {
    private val nameInput: EditText

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
                .inflate(ResourceIds.rule_name_block, this, true)
        this.nameInput = findViewById(IdRes.view_text_input)!!
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
                .inflate(ResourceIds.rule_name_block, this, true)
        this.nameInput = findViewById(IdRes.view_text_input)!!
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(ResourceIds.rule_name_block, this, true)
        this.nameInput = findViewById(IdRes.view_text_input)!!
    }

    override fun isContentBlock(): Boolean {
        // Only emptiness is checked, so whitespace-only text still counts as content.
        return !TextUtils.isEmpty(nameInput.text.toString())
    }

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // True when the rule exists and its name is non-null, even if that name is empty; false
        // for a null rule.
        return data.rule?.name != null
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // With a null rule the field keeps whatever text it had; refresh is what clears it.
        data.rule?.let {
            nameInput.setText(it.asRuleReader().spamText)
        }

    }

    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        super.setDisplayMode2(mode)
        // The field stays editable in every mode except VIEW_MODE.
        nameInput.updateEditable(mode != StateChangeable.DisplayMode.VIEW_MODE)
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        // Nothing is written when modifyRequest is null or asRuleBuilder returns null; the text is
        // stored as typed, untrimmed.
        data.modifyRequest?.asRuleBuilder()?.name = nameInput.text.toString()
    }

    override fun refresh() {
        nameInput.setText("")
    }
}

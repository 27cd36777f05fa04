/*
 * Shows a delete-rule button that, once an interaction is attached, gets pressed-state styling
 * from enablePressed and calls interaction.onShow() when tapped.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import com.tencent.wework.customerservice.spam.utils.enablePressed
import unnamed.CustomerGroupListCallback
import unnamed.Ids
import unnamed.Layouts

class DeleteRuleBlock : BaseBlock {

    constructor(context: Context) : super(context) {
        // Each constructor inflates the same layout into this block, and attachInteraction later
        // finds the button in it.
        LayoutInflater.from(context).inflate(Layouts.delete_rule_block, this, true)
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)

        val deleteRuleButton = findViewById<View>(Ids.delete_rule_button)
        deleteRuleButton.enablePressed()

        // The click only notifies the callback; this block deletes nothing itself.
        deleteRuleButton.setOnClickListener {
            interaction.onShow()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(Layouts.delete_rule_block, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(Layouts.delete_rule_block, this, true)
    }

}

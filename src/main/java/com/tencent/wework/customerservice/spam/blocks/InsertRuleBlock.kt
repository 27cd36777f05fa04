/*
 * Inflates a layout that holds an insert container into this view. Once an interaction callback is
 * attached, taps on that container call the callback's onEmpty. All three constructors repeat the
 * inflation so that insertContainer is set whichever one Android calls.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import unnamed.CustomerGroupListCallback
import unnamed.R

class InsertRuleBlock : BaseBlock {
    private val insertContainer: View

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_insert_rule_block, this, true)
        insertContainer = findViewById(R.id.container_insert)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_insert_rule_block, this, true)
        insertContainer = findViewById(R.id.container_insert)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_insert_rule_block, this, true)
        insertContainer = findViewById(R.id.container_insert)
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)
        // Each attach sets a new listener in place of the old one, so taps reach only the callback
        // attached most recently.
        insertContainer.setOnClickListener {
            interaction.onEmpty()
        }
    }
}

/*
 * Draws a keyword-filtering block that cannot be turned off. The header switch is forced on,
 * disabled and dimmed, and saveRule always enables keywords on the modify request's builder.
 * containsRule reports whether the stored rule has keywords open, and loadRule reads nothing
 * because the block keeps no list. The body stub is inflated and left visible, and bindBodyView
 * picks the editable or the read-only body container from the display mode.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.base.BaseMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import unnamed.AntiSpamRuleHolder
import unnamed.R

class InternalKeywordsMessageTypeBlock : BaseMessageTypeBlock {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i)

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // A missing rule, or a null reader, gives false.
        return data.rule?.asRuleReader()?.isKeyWordOpen() ?: false
    }

    override fun isContentBlock(): Boolean {
        return true
    }

    override fun loadRule(data: AntiSpamRuleHolder) {

    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        data.modifyRequest?.let {
            val builder = it.asRuleBuilder()
            // The flag is always set to true, since the user has no way to turn this block off. If
            // the request or builder is null, nothing is written.
            builder?.setKeywordEnabled(true)
        }
    }

    override fun configureBodyStub(root: View) {
        root.findViewById<ViewStub>(R.id.view_stub_body).apply {
            layoutResource = R.layout.layout_internal_keywords_body
            // Unlike the list blocks, the body stays visible after it is inflated.
            visibility = View.VISIBLE
        }
    }

    override fun isAlwaysEnabled(): Boolean {
        return true
    }

    override fun applyCheckedState(checked: Boolean) {
    }

    override fun createHeaderOptions(): HeaderOptions {
        return object : HeaderOptions {
            override fun title(): String {
                return blockStyle.getTitle(BlockType.MSG_TYPE_INTERNAL_KEYWORDS)
            }
        }
    }

    override fun bindHeaderView(root: View, displayMode: StateChangeable.DisplayMode) {
        super.bindHeaderView(root, displayMode)

        root.findViewById<CommonSwitchView>(R.id.view_block_switch).apply {
            setChecked(true, false)
            visibility = View.VISIBLE
            // Disabling the switch keeps it from being unchecked, and the lower alpha marks it as
            // fixed.
            isEnabled = false
            alpha = 0.5f
        }
    }

    override fun bindBodyView(root: View, displayMode: StateChangeable.DisplayMode) {
        // Any mode other than edit or view hides both containers, along with the switch and the
        // divider.
        var normalVisibility = View.GONE
        var readOnlyVisibility = View.GONE
        when (displayMode) {
            StateChangeable.DisplayMode.EDIT_MODE -> normalVisibility = View.VISIBLE
            StateChangeable.DisplayMode.VIEW_MODE -> readOnlyVisibility = View.VISIBLE
            else -> Unit
        }

        root.findViewById<View>(R.id.view_container_normal).visibility = normalVisibility
        root.findViewById<View>(R.id.view_container_read_only).visibility = readOnlyVisibility
        // The switch follows edit mode here, so in view mode it is hidden even though
        // bindHeaderView makes it visible; whichever of the two binds runs last decides what is
        // shown.
        root.findViewById<CommonSwitchView>(R.id.view_block_switch).visibility = normalVisibility
        root.findViewById<View>(R.id.view_block_divider).visibility = normalVisibility
    }
}

package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup

/**
 * Ignores every item tap; one stateless INSTANCE can be shared.
 */
class NoopItemClickListener : TextViewsAutoNewLineGroup.TagStyle {
    override fun onItemClick(view: View?, index: Int) {
    }

    companion object {
        val INSTANCE = NoopItemClickListener()

        /** The shared instance under the name the cell builder's tag style reads. */
        val NOOP_LISTENER get() = INSTANCE
    }
}

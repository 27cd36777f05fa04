/*
 * Printer app conversation detail fragment that keeps the common fragment's behaviour but forces
 * contentView visible once the parent has built the views.
 */
package com.tencent.wework.common.controller

import com.tencent.wework.msg.controller.CommonAppConversationDetailFragment
import unnamed.ItemHolder
import unnamed.ViewUtil

class PrinterAppConversationDetailFragment : CommonAppConversationDetailFragment() {
    override fun initView() {
        super.initView()
        ViewUtil.setVisible(contentView)
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }
}

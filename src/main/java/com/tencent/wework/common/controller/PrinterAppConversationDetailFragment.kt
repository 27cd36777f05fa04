package com.tencent.wework.common.controller

import com.tencent.wework.msg.controller.CommonAppConversationDetailFragment
import unnamed.ItemHolder
import unnamed.ViewUtil

class PrinterAppConversationDetailFragment : CommonAppConversationDetailFragment() {
    override fun initView() {
        super.initView()
        // Runs after the base initView, which shows the option item only for apps 10067 and 10088,
        // so that the printer's option item ends up visible.
        ViewUtil.setVisible(mOptionItemView)
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }
}

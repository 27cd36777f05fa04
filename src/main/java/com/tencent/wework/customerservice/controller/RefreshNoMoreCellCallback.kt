/*
 * Styles the no-more cell: sets its content icon from the noMoreCellColor color and blanks its
 * content text.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes
import unnamed.ItemContentView

object RefreshNoMoreCellCallback : Function1<ItemContentView, Unit> {
    override fun invoke(contentView: ItemContentView) {
        contentView.setContentIcon(WwUtil.getColor(ColorRes.noMoreCellColor))
        contentView.setContent("")
    }
}

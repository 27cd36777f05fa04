/*
 * Adapts a resolve call into a TextView callback: invoking it ignores the view and asks owner to
 * resolve with helper.
 */
package com.tencent.wework.msg.controller.conversation

import android.widget.TextView
import unnamed.CustomerServiceHelper
import unnamed.ItemResolver

class GetAllConversationCellDataLambda(
    private val owner: ItemResolver,
    private val helper: CustomerServiceHelper
) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        owner.resolve(helper)
    }
}

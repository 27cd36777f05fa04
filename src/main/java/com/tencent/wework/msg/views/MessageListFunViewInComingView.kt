/*
 * Incoming variant of the FunView message row. It supplies the incoming outer and content layouts
 * and reports view type 244. All other behaviour comes from MessageListFunViewBaseView.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import unnamed.ResourceIds6

class MessageListFunViewInComingView : MessageListFunViewBaseView {
    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.funViewInComing
    }

     override fun getContentLayoutId(): Int {
        return ResourceIds6.funViewInComing
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getType(): Int {
        return 244
    }

    
}

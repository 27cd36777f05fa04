/*
 * Shared base for union fun-view chat cards: it binds the FunView and root container by id, sets
 * the background view to the fixed card width, and reads card data from the message entity.
 * getFunViewData and supportsExtraOperation both treat that entity as WwRichmessage.FunViewData,
 * and the second tests one flag bit on it. Subclasses supply only the type number and the layouts.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.FunViewUnionCardItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wxfun.impl.android.FunView
import unnamed.DimenRes2
import unnamed.ViewIds4

abstract class MessageListFunViewUnionBaseCardView : MessageListBaseFunViewCardView<FunViewUnionCardItem> {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initFunViewLayout() {
        funView = findViewById<FunView>(ViewIds4.fun_view)
        val imageView: View? = findViewById(ViewIds4.conversation_bg_view);
        if (imageView != null) {
            val layoutParams: ViewGroup.LayoutParams? = imageView.layoutParams
            if (layoutParams != null) {
                // Only the width changes, and only when both the background view and its layout
                // params exist; otherwise the layout stays as inflated.
                layoutParams.width = WwUtil.getDimensionPixelSize(DimenRes2.fun_view_card_width);
            }
        }
    }

    override fun getFunViewData(item: MessageItem<*>?): WwRichmessage.FunViewData? {
        val messageEntity: Any? = item?.getMessageEntity()
        // A null item, or an entity of any other type, gives null rather than an exception.
        return if (messageEntity is WwRichmessage.FunViewData) messageEntity else null
    }

    override fun supportsExtraOperation(): Boolean {
        val item: FunViewUnionCardItem? = this.messageItem
        var ret: Boolean = false
        if (item != null) {
            val funViewData: WwRichmessage.FunViewData? = item.getMessageEntity() as WwRichmessage.FunViewData?
            // lowest bit of funViewFlag
            if (funViewData != null && (funViewData.funViewFlag and 1L) == 1L) {
                // Example: funViewFlag 5 (binary 101) enables extra operations, while 4 (binary
                // 100) does not.
                ret = true
            }
        }
        return ret
    }

    override fun getFunViewRoot(): View {
        return findViewById<View>(ViewIds4.robot_message_container)
    }

    override fun getSenderImageView(): PhotoImageView? {
        return photoImageView
    }

    /**
     * Subclasses return a fixed number: 246 for incoming and 247 for outgoing.
     */
    abstract override fun getType(): Int
}

/*
 * Shows a multiple-message item inside a collection view, capped at 280dp wide and with custom
 * styling. bindData remembers the conversation and message items so that onLayout can rebind them
 * shortly after a layout change, which recalculates sizes against the new bounds. computeImageSize
 * scales content to the parent's measured width minus an offset. Taps on sub-items go to
 * MessageManager2 with the stored item as the parent. Long clicks and the image corner mode depend
 * on whether fromType is 7.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.graphics.Point
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.MultipleMessageItem
import unnamed.BaseViewUtil
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MessageManager2
import unnamed.ThreadUtil
import unnamed.ViewUtil

class CollectionMultipleMessageView(context: Context?) :
    MessageListMultipleMessageBaseItemView(context) {

    private var conversationItem: ConversationItem? = null
    private var messageItem: MessageItem<out MessageNano>? = null

    var fromType = 7

    /**
     * Holds the listener given to setOnLongClickListener instead of passing it to the view, so
     * onLongClick decides whether to call it.
     */
    private var longClickListener2: OnLongClickListener? = null


    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.messageBoxCollectionMultipleMessageLayout
    }

    override fun getWidthLimit(): Int {
        return WwUtil.dip2px(280f)
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        // Stored before super.bindData so that onLayout has the items to rebind.
        this.conversationItem = conversationItem
        this.messageItem = messageItem
        super.bindData(conversationItem, messageItem)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Rebind once the layout has changed so that sizes are recalculated
        changed.takeIf { it && conversationItem != null && messageItem != null }?.let {
            Logger3.log(TAG, "onLayout")
            // Posted rather than run inline, so the rebind happens outside the current layout
            // pass.
            ThreadUtil.postDelayed(Runnable {
                bindData(conversationItem, messageItem)
            }, 1L)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // When fromType is not 7, or no listener is set, the long click is reported as not
        // handled.
        return if (fromType == 7) longClickListener2?.onLongClick(v)
                ?: false else false
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        this.longClickListener2 = l
    }

    override fun computeImageSize(width: Int, height: Int, contentView: View): Point {
        val item = getParent() as? View
        if (item != null) {
            Logger3.log(TAG, "calculateContentMaxOrMinWith contentWidth", width, "contentHeight", height)
            val size = super.computeImageSize(width, height, contentView)
            // The available width is the parent's measured width minus the offset between
            // contentView and the parent. A non-null scaled size overrides the base size.
            val calculatedScaleSize = MessageManager.getInstance().calculateContentScalSize(
                width,
                height,
                item.measuredWidth - BaseViewUtil.helper.calculateOffset(contentView, item, 6),
                true
            )
            if (calculatedScaleSize != null) {
                size.set(calculatedScaleSize.x, calculatedScaleSize.y)
            }
            Logger3.log(TAG, "calculateContentMaxOrMinWith x", size.x, "y", size.y)
            if (size != null) {
                return size
            }
        }
        // Without a View parent, the base class size is used as is.
        return super.computeImageSize(width, height, contentView)
    }

    override fun handleItemTap(item: MessageItem<*>?): Boolean {
        // If the stored item is not a MultipleMessageItem, null is passed as the parent.
        return MessageManager2.handleSubItemClick(this.context, this.messageItem as? MultipleMessageItem, item)
    }

    override fun bindContentView(view: MessageListPicTxtMessageContentView?) {
        ViewUtil.setMargins(view, 0, -1, 0, -1)
        view?.hasExpandMask = false
    }

    override fun bindHighlightLayout(layout: BaseRelativeLayout?) {
        // Clears any highlight background and touch handling set on the base layout.
        layout?.setBackgroundResource(0)
        layout?.setOnTouchListener(null)
    }

    override fun styleImageView(view: PhotoImageView?) {
        if (view != null) {
            // Rounded mode is turned on with a radius of 0 when fromType is 7, and turned off
            // otherwise.
            if (fromType == 7) {
                view.setRoundedCornerMode(true, 0f)
            } else {
                view.setRoundedCornerMode(false, 0f)
            }
        }
    }

    override fun isCustomStyle(): Boolean {
        return true
    }

    override fun getType(): Int {
        return 0
    }

    companion object {
        private const val TAG = "CollectionMultipleMessageView"
    }
}

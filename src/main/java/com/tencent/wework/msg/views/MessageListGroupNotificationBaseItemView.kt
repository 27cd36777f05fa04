/*
 * Base chat item for group notification cards. bindData renders the notice proto items into a
 * multiple-message content view, then routes long presses on the rendered children back to this
 * view's onLongClick. A click copies the summary and shows a toast, and the gesture and touch
 * callbacks all return false. The more-operations menu joins fixed codes, the translate code and
 * the inherited codes. Subclasses supply the type, the layouts and the translate-view margins.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.common.primitives.Ints
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.GroupNotificationCardMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import unnamed.ConversationManager2
import unnamed.DrawableRes2
import unnamed.GroupNotificationCardDrawHelper
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.ViewIds4

open class MessageListGroupNotificationBaseItemView : MessageListCommonTranslateItemView<GroupNotificationCardMessageItem> {
    constructor(context: Context?) : super(context)

    override fun getHighlightView(): View {
        return this.getContentView().findViewById<View>(ViewIds4.multiple_message_content_wrap)
    }

    override fun isNotExternalConversation(): Boolean {
        // A message item must be bound first; the non-null assertion throws when this is called
        // before bindData.
        return !ConversationManager2.getConversation().isExternal(messageItem!!.conversationId)
    }

    override fun isTranslatable(): Boolean {
        return true
    }

    override fun isTranslateSupported(): Boolean {
        return true
    }

    override fun getType(): Int {
        // This class returns zero; the incoming and outgoing subclasses return 272 and 271.
        return 0
    }

    override fun getWidthLimit(): Int {
        return WwUtil.getMessageMaxWidth()
    }

    override fun getTranslateViewBackground(): Int {
        return DrawableRes2.translate_view_bg;
    }

    override fun getMoreOperationTypes(): IntArray {
        val opList: IntArray = intArrayOf(100, 101, 102, 108, 105, 114, 125);
        // Order is kept: the fixed codes come first, then the translate code, then the superclass
        // codes.
        return Ints.concat(opList, intArrayOf(translateOperationType), super.getMoreOperationTypes())
    }

    override fun addToFavorites() {
        // The statistics report is sent before the superclass favoriting runs.
        SS.report(79506102, "qnotice_msg_favor", 1)
        super.addToFavorites()
    }

    override fun onItemClick() {
        // A null item or summary copies an empty string, and the toast is shown after every click.
        WwUtil.copyToClipboard("MessageListGroupNotificationBaseItemView", StringUtil3.nullToEmpty(this.messageItem?.summary))
        ToastUtil2.show(ResourceIds11.wework_splashService_webAppError);
    }

    /**
     * Both collections go to the render helper on every bind, and this class never resets them, so
     * their contents can carry over between binds.
     */
    var itemNames: MutableList<String> = ArrayList<String>()
    var itemTimestamps: HashMap<String, Long> = HashMap<String, Long>()

    override fun bindData(data: ConversationItem, item: MessageItem<*>?) {
        super.bindData(data, item);
        val messageBaseItemView: MessageListPicTxtMessageContentView? = this.getContentView().findViewById(ViewIds4.conversation_notification_view);
        // The content layout must contain the notification view, or the assertion throws.
        messageBaseItemView!!.messageID = this.messageID;
        val viewGroup: MessageListMultipleMessageContentItemView? = messageBaseItemView.contentView;
        val item1 = this.messageItem;
        // This is null when the item, its raw message or its item list is null; otherwise it is a
        // mutable copy of the list.
        val itemList: MutableList<RoomDocNoticeProto.RoomDocNoticeItem>? = item1?.messageRaw?.items?.toMutableList()
        Logger3.info(
            "MessageListGroupNotificationBaseItemView",
            "messageItemList size " + if (itemList != null) itemList.size else null
        );
        GroupNotificationCardDrawHelper.renderNoticeItems(
                viewGroup, itemList, this.activity, this.itemNames, this.itemTimestamps, true, item);
        messageBaseItemView?.onPostInit();
        // The long-press wiring runs after rendering, so it covers the children just created. A
        // child that is a ViewGroup gets no listener itself; only its direct children do.
        if (viewGroup != null) {
            val childCount: Int = viewGroup.childCount;
            if (childCount >= 0) {
                var i: Int = 0;
                while (true) {
                    // The index runs up to childCount inclusive, and getChildAt returns null past
                    // the end, so that last pass sets nothing. Example: with 2 children the passes
                    // are 0, 1 and 2.
                    val childAt: View? = viewGroup.getChildAt(i);
                    if (childAt is ViewGroup) {
                        val viewGroup2: ViewGroup = childAt as ViewGroup;
                        val childCount2: Int = childAt.childCount;
                        if (childCount2 >= 0) {
                            var i2: Int = 0;
                            while (true) {
                                val childAt2: View? = viewGroup2.getChildAt(i2);
                                childAt2?.setOnLongClickListener(object : OnLongClickListener {
                                    override fun onLongClick(v: View): Boolean {
                                        return this@MessageListGroupNotificationBaseItemView.onLongClick(v);
                                    }
                                })
                                if (i2 == childCount2) {
                                    break;
                                }
                                i2++;
                            }
                        }
                    } else {
                        // This branch is also reached when the child is null, because null is not
                        // a ViewGroup; the safe call then skips it.
                        viewGroup.getChildAt(i)?.setOnLongClickListener(object : OnLongClickListener {
                            override fun onLongClick(v: View): Boolean {
                                return this@MessageListGroupNotificationBaseItemView.onLongClick(v);
                            }
                        });
                    }
                    if (i != childCount) {
                        i++;
                    } else {
                        // This return ends bindData itself, so any code placed after the loop
                        // would not run.
                        return;
                    }
                }
            }
        }

    }

    /**
     * The rendered notice views and the item collections are left in place.
     */
    override fun onDataCleared() {
        //do nothing
    }

    override fun onLongClick(v: View): Boolean {
        // The group notification item id gets the superclass onLongClick; any other view falls
        // through to onItemLongClick.
        if (v.id == MessageListBaseItemView.ResourceIds.attang_item_group_notification) {
            return super.onLongClick(v);
        }
        return super.onItemLongClick();
    }

    /**
     * None of these callbacks consume the event: each returns false or does nothing, so gestures
     * on this card are left to other handlers.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        //do nothing
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        //do nothing
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}

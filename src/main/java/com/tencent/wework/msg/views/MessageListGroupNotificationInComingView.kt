/*
 * Incoming group notification item: it uses type 272, the incoming item layout and the
 * message_item_group_notify_in1 content layout. It forwards long presses on the content wrap to
 * this view. When the translate view is visible, it applies the bubble horizontal margin in the
 * first margin argument.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.views.BaseRelativeLayout
import unnamed.DimenRes2
import unnamed.ResourceIds6
import unnamed.ViewIds4
import unnamed.ViewUtil

class MessageListGroupNotificationInComingView : MessageListGroupNotificationBaseItemView {
    constructor(context: Context) : super(context)

    override fun getType(): Int {
        return 272
    }

    override fun getLayoutId() = MessageListBaseItemView.ResourceIds.item_incoming

    override fun getContentLayoutId(): Int = ResourceIds6.message_item_group_notify_in1

    override fun refreshTranslateView() {
        super.refreshTranslateView();
        if (ViewUtil.isVisible(
                        ensureTranslateView(false))
        ) {
            ViewUtil.setMargins(ensureTranslateView(false), getDimensionPixelSizeRes(DimenRes2.CHAT_BUBBLE_H_MARGIN_PHONE), -1, -1, -1);
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The wrap must exist and be a BaseRelativeLayout; otherwise the cast or the assertion
        // throws.
        val view = getCachedView(ViewIds4.multiple_message_content_wrap) as BaseRelativeLayout?
        view!!.setOnLongClickListener(this)
    }

    var viewCache: HashMap<Int?, View?>? = null;

    fun getCachedView(i: Int): View? {
        // The map is created lazily on the first lookup, because initListeners can call this
        // before any other use.
        if (this.viewCache == null) {
            this.viewCache = HashMap<Int?, View?>()
        }

        var view = this.viewCache!![i]
        // A null lookup result is stored as null, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }


}

/*
 * Incoming variant of the WeChat Sph feed message row. It uses the incoming layout and sets a clip
 * type on the content view when that view supports clipping. It also gives the content container a
 * 6dp left padding while keeping its other paddings. Found views are cached per instance by id,
 * replacing the base lookup.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import unnamed.ViewIds4
import java.util.HashMap

class MessageListIncomingWechatSphFeedMessageItemView(context: Context?) : MessageListWechatSphFeedMessageBaseItemView(context) {

    private var viewCache: HashMap<Int, View?>? = null

    override fun setupViews() {
        super.setupViews()

        val v = getContentView()
        // Clipping is applied only when the content view is a ClipLayout; any other content view
        // is left as the base class set it up.
        if (v is ViewGroupLayoutHelper.ClipLayout) {
            v.setClipType(2, false)
        }

        // 设置气泡左边的padding
        val contentViewContainer = findCachedView(ViewIds4.contentContainer) as BaseRelativeLayout?
        if (contentViewContainer != null) {
            // dip2px turns 6dp into pixels for the screen density; top, right and bottom padding
            // are read back from the container unchanged.
            contentViewContainer.setPadding(WwUtil.dip2px(6f), contentViewContainer.paddingTop, contentViewContainer.paddingRight, contentViewContainer.paddingBottom)
        }
    }

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.incomingLayout
    }

    // 缓存 findViewById 的结果
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun getType(): Int {
        return 265
    }
}

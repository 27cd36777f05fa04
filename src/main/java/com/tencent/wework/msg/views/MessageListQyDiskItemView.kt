/*
 * Shows a disk-space notification as a full-width centered chat row and opens that space when
 * tapped. bindData reads the bound message's proto entity, fills three text rows and an icon, and
 * stores the space, destination and file ids. onItemClick uses those ids to ask the disk provider
 * whether the space is available, then either opens the folder or shows a toast. bindData must run
 * before any click, because the three ids are lateinit and are only assigned there.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.QyDiskMessageItem
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import unnamed.QyDiskProvider
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.ViewIds4
import unnamed.ImageLoader3
import unnamed.SpaceResultCallback

class MessageListQyDiskItemView(context: Context) : MessageListBaseItemView<QyDiskMessageItem>(context) {
    /**
     * Created on first lookup. A null result is stored too, but it reads back as a miss, so a
     * missing id is searched for again on every call.
     */
    private var viewCache: HashMap<Int, View>? = null

    private lateinit var spaceId: String
    private lateinit var destId: String
    private lateinit var fileId: String

    override fun getType() = 231

    override fun getLayoutType() = ResourceIds.CENTER

    init {
        // Widening the content view in init makes the card span the whole row instead of wrapping
        // its content.
        getContentView().layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        getContentView().requestLayout()
    }

    override fun getContentLayoutId() = ResourceIds6.layoutResQyDisk

    override fun onItemClick() {
        // An empty spaceId means the entity had no space id, so the tap does nothing.
        if (spaceId.isEmpty()) return
        val disk = QyDiskProvider.getDisk()
        // The callback receives whether the space is available and a cid, which is what
        // jumpToFolder is given as the folder target.
        disk.containSpace(spaceId, SpaceResultCallback { contains: Boolean, cid: String? ->
            if (contains) {
                SS.report(79505456, "space_view_notification", 1)
                // With no destId the folder is opened at its top; otherwise destId is opened with
                // fileId as the only entry in the list.
                if (destId.isEmpty()) {
                    QyDiskProvider.getDisk().jumpToFolder(context, cid, null, null)
                } else {
                    QyDiskProvider.getDisk().jumpToFolder(context, cid, destId, ArrayList<String>().apply {
                        add(fileId)
                    }.toList())
                }
            } else {
                ToastUtil2.show(WwUtil.getString(ResourceIds11.qydisk_space_unavailable), 0)
            }
        })
    }

    override fun bindData(conversationItem: ConversationItem?, item: MessageItem<*>?) {
        // The entity comes from the view's bound messageItem property, not from the item
        // parameter.
        val messageItem = messageItem as QyDiskMessageItem?
        val entity = messageItem?.messageEntity as QyDiskProto.QyCloudDiskAppMsg?
        (findCachedView(ViewIds4.headertitle) as TextView).text = StringUtil3.bytesToText(entity?.row1Text)
        (findCachedView(ViewIds4.maintitle) as TextView).text = StringUtil3.bytesToText(entity?.row2Text)
        (findCachedView(ViewIds4.subtitle)as TextView).text = StringUtil3.bytesToText(entity?.row3Text)

        var imgUrl = StringUtil.bytesToString(entity?.iconUrl)!!
        val isLocalUrl = imgUrl.contains("wwlocal.qq.com")
        if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
            imgUrl = "http://$imgUrl"
        }
        val url = if (isLocalUrl) {
            WwUtil.resolveLocalUrl(imgUrl)
        } else {
            imgUrl
        }

        ImageLoader3.loadImage(findCachedView(ViewIds4.qy_disk_icon) as ImageView?, url, null)
        // Missing ids become empty strings, which onItemClick treats as absent.
        spaceId = entity?.spaceId ?: ""
        destId = entity?.destId ?: ""
        fileId = entity?.fileId?.toUtf8String() ?: ""
    }

    fun findCachedView(resID: Int): View? {
        var cacheMap = viewCache
        if (cacheMap == null) {
            cacheMap = HashMap()
            viewCache = cacheMap
        }
        var view = cacheMap[resID]
        if (view == null) {
            view = this.findViewById(resID)
            cacheMap[resID] = view
        }
        return view
    }
}

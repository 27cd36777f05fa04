package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation

abstract class ContactCellItem(data: ServiceRoomSearchItem, var context: Context) :
    BaseCell<ServiceRoomSearchItem>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val view = ContactListItemView(parent.context)
        ViewUtil.setSize(view, -1, WwUtil.getDimensionPixelSize(DimenRes7.contactItemHeight))
        val viewHolder = ViewCacheHolder(view)
        return viewHolder
    }

    fun shouldShowMask(): Boolean {
        return data.checked || data.cannotOnJobSucceed
    }

    fun navToRoomDetailPage(item: ServiceRoomSearchItem) {
        val sri = item.serviceRoomData
        try {
            CrmRoomServiceHelper.instance.fetchRoomInfo2(sri, object : ICreateConversationCallback {
                override fun onResult(errorCode: Int, conv: Conversation?) {
                    Logger.logValues(
                        "TargetGroupSelectionCell",
                        "FetchConversationByRoomInfo",
                        conv?.info?.remoteId, conv?.info?.id, errorCode
                    )
                    if (conv == null) {
                        return
                    }
                    ConversationManager.get().updateConversationCache(arrayOf(conv))
                    val p = StringUtil3.utf8String(sri.infoticket)
                    val intent =
                        MessageManager.get().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(
                            context,
                            conv,
                            p,
                            MessageNano.toByteArray(sri)
                        )
                    WwUtil.startActivity(intent)
                }
            })
        } catch (e: Exception) {
            Logger.logError("TargetGroupSelectionCell", "navToRoomDetailPage error! ", e.message)
        }
    }

    fun bindContactView(view: ContactListItemView?) {
        view?.setCheckable(true)
        view?.setHeader("")
        view?.setSelected(data.selected)
        val itemData: ServiceRoomSearchItem = data
        view?.setTitle(itemData.roomName)
        view?.setPhotoImage(itemData.roomUrl, DrawableRes7.defaultAvatar)
        val isFirstCell = (this.adapter?.cells?.indexOf(this) ?: 0) == 0
        view?.setBottomDividerVisible(!isFirstCell)
        view?.setTopDividerLeftMargin(WwUtil.dip2px(16f))
        view?.setTopDividerVisible(false)
        view?.setDividerLeftMargin(WwUtil.dip2px(52f))
        view?.setMaskViewVisibility(shouldShowMask())
        view?.setDetailTags(true, WwUtil.dip2px(8f))
        view?.setRightIconClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                navToRoomDetailPage(this@ContactCellItem.data)
            }
        })
        data.fetchOwnerName(SubTitleCallback(view))
    }

    class SubTitleCallback(private val view: ContactListItemView?) : ICommonStringCallback {
        override fun onResult(errorCode: Int, data: String?) {
            view?.setSubTitle(data)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView
        if (view !is ContactListItemView) {
            return
        }
        bindContactView(view)
    }
}

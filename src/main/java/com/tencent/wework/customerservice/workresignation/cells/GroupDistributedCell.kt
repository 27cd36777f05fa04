/*
 * Shows one room of a hand-over list as a recycler cell backed by a Parcelable data item that
 * holds a room record and a selection flag. Binding fills a CommonListAddItemView in two ways. It
 * starts an asynchronous room fetch whose callback later sets the avatar. Right away it also sets
 * the new owner line, room name, status text and click handler. Diffing treats two cells as one
 * item when their room ids match, and as unchanged when room id, status, new owner and room name
 * all match.
 */
package com.tencent.wework.customerservice.workresignation.cells

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.views.CommonListAddItemView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import unnamed.BaseCell
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes7
import unnamed.Logger3
import unnamed.ParcelHelper
import unnamed.StringRes8
import unnamed.ViewCacheHolder

class GroupDistributedCell(data: GroupDistributedDataItem) : BaseCell<GroupDistributedCell.GroupDistributedDataItem>(data) {
    /**
     * Set through setOnItemClickListener; while it is null, row clicks do nothing.
     */
    private var clickListener: OnItemClickListener? = null

    override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        if (other is GroupDistributedCell) {
            // Room id, status, new owner and room name are compared, since all of them are shown.
            return (other.data.roomInfos.record?.roomid == data.roomInfos.record?.roomid
                && other.data.roomInfos.record.status == data.roomInfos.record.status
                && other.data.roomInfos.record.newOwner == data.roomInfos.record.newOwner
                && other.data.roomInfos.roomname == data.roomInfos.roomname)
        } else {
            return false
        }
    }

    /**
     * Room id identity applies only between GroupDistributedCells with the same data class; any
     * other pairing is left to the base class.
     */
    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        return if (other?.data?.javaClass == data.javaClass && other is GroupDistributedCell) {
            data.roomInfos.record.roomid == other.data.roomInfos.record.roomid
        } else {
            super.areItemsTheSame(other)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(CommonListAddItemView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Binds with a no-op extra step; other callers of bindCell can pass a lambda that adjusts
        // the view after the standard fields are set.
        bindCell(viewHolder) {}
    }

    /**
     * 新的负责人 XXX
     */
    fun getNewOwnerText(ownerId: Long): String {
        // The display name comes only from the user cache; with no cached entry, an empty name is
        // formatted into the string.
        val conversation = ConversationManager2.runtimeInstance().getUserAbstractFromCache(ownerId)
        return WwUtil.getString(StringRes8.room_distribution_to, conversation?.displayName ?: "")
    }

    fun resolveRoomName(roomName: String): String {
        // Only a truly empty name falls back to the default group name; a name made of spaces is
        // shown as it is.
        if (roomName.isEmpty()) {
            return WwUtil.getString(StringRes8.group_default_groupname)
        } else {
            return roomName
        }
    }

    fun getResignStatusText(): String {
        // Any status outside 0 to 2, for example 3, yields an empty string and leaves the right
        // text blank.
        return when (data.roomInfos.record.status.toInt()) {
            0 -> WwUtil.getString(StringRes8.customer_detail_resign)

            // 状态 1 和 2 都显示失败文案
            1, 2 -> WwUtil.getString(StringRes8.customer_detail_resign_fail)

            else -> ""
        }
    }

    fun bindCell(viewHolder: ViewCacheHolder, extraFunc: (CommonListAddItemView) -> Unit) {
        // If the holder's view is not a CommonListAddItemView, null is passed. The fetch still
        // runs, but all view updates and the extra lambda are skipped.
        fillItemView(viewHolder.itemView as? CommonListAddItemView, extraFunc)
    }

    fun fillItemView(itemView: CommonListAddItemView?,
                              extra: (CommonListAddItemView) -> Unit) {
        // The fetch only needs the room id and info ticket, and a missing record gives room id 0.
        // The avatar arrives through ConversationResultCallback, so it may be set after the text
        // fields below.
        try {
            val roomInfo = WwCrmRoom.ServiceRoomData()
            roomInfo.roomid = data.roomInfos.record?.roomid ?: 0
            roomInfo.infoticket = data.roomInfos.infoticket
            CrmRoomServiceHelper.getInstance().fetchRoomInfo2(roomInfo, ConversationResultCallback(itemView))
        } catch (e: Exception) {
            // If starting the fetch throws, the placeholder avatar is shown at once and the text
            // fields below are still filled.
            itemView?.setPhotoList(emptyList(), DrawableRes7.default_room_avatar, true, 0)
            Logger3.error("GroupDistributedDetailViewModel", "navToRoomDetailPage error! ", e.message)
        }

        itemView?.setLeftSubTv(getNewOwnerText(data.roomInfos.record.newOwner))
        itemView?.setMainText(resolveRoomName(data.roomInfos.roomname))
        itemView?.rightAddTextView?.isSingleLine = true
        itemView?.setRightText(getResignStatusText())
        itemView?.setRightAddedMode()
        itemView?.setRightDetailIconVisible(false)
        // The listener is read at click time, so one set after binding still receives clicks.
        itemView?.setOnClickListener { clickListener?.onItemClick(data, it) }

        // Runs last so the caller's changes override the defaults set above.
        itemView?.let { extra(it) }
    }

    fun setOnItemClickListener(listerner: OnItemClickListener) {
        clickListener = listerner
    }

    interface OnItemClickListener {
        fun onItemClick(item: GroupDistributedDataItem, view: View)
    }


    class GroupDistributedDataItem(): Parcelable {
        var roomInfos: CustomerCgi.OnJobCustomerServiceRoomDataInfo = CustomerCgi.OnJobCustomerServiceRoomDataInfo()
        var mIsSelected = false

        /**
         * Must read in the same order that writeToParcel writes: the proto first, then one byte
         * for the selection flag, where any nonzero byte means selected.
         */
        constructor(parcel: Parcel) : this() {
            roomInfos = ParcelHelper.readProto(parcel, CustomerCgi.OnJobCustomerServiceRoomDataInfo::class.java)
            mIsSelected = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeProto(parcel, roomInfos)
            parcel.writeByte(if (mIsSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR because Android looks up a Parcelable's creator by that name.
         */
        companion object CREATOR : Parcelable.Creator<GroupDistributedDataItem> {
            override fun createFromParcel(parcel: Parcel): GroupDistributedDataItem {
                return GroupDistributedDataItem(parcel)
            }

            override fun newArray(size: Int): Array<GroupDistributedDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Adapts one service room record for the contact search bar and for diffing lists. Identity is the
 * room id alone: equals, hashCode, diffId and isSameAs all rest on it, so two items for the same
 * room match even when other fields differ. The room name falls back to a default group name when
 * the record's name is empty. The owner's name comes from the cache when present and otherwise
 * from an asynchronous user lookup.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.views.ContactSearchBar
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User

/**
 * 房间 搜索实体
 */
class ServiceRoomSearchItem(val serviceRoomData: WwCrmRoom.ServiceRoomData) : ContactSearchBar.ContactItem2(), DiffIdProvider {
    val roomId: Long
    var selected = false
    /**
     * 房间名称
     */
    val roomName: String
    var checked = false
    private val oldOwnerVid: Long
    val cannotOnJobSucceed: Boolean

    /**
     * Unlike the fields set in init, this is decoded from the record again on every read.
     */
    val roomUrl: String
        get() = StringUtil3.utf8String(serviceRoomData.roomurl)

    /** The search bar shows the room's picture as the chip's head. */
    override fun getHeadUrl(): String = roomUrl

    override fun isSameAs(contact: ContactSearchBar.ContactItem2): Boolean {
        return this == contact
    }

    private fun buildRoomName(): String {
        var name = StringUtil3.utf8String(serviceRoomData.roomname)
        // An empty decoded name is replaced by the localized default group name, so roomName is
        // never empty from the record alone.
        if (name.isEmpty()) {
            name = WwUtil.getString(StringRes8.group_default_groupname)
        }
        return name
    }

    /**
     * Delivers the owner prefix followed by the display name. On a cache hit this happens at once
     * with code 0. Otherwise it goes through the user lookup and UserNameCallback, and a missing
     * user yields just the prefix together with the lookup's error code.
     */
    fun fetchOwnerName(callback: ICommonStringCallback) {
        val owenerVid = serviceRoomData.ownerVid
        val userAbstract =
            ConversationManager2.getInstance().getUserAbstractFromCache(owenerVid)
        if (userAbstract != null) {
            callback.onResult(0, WwUtil.getString(StringRes8.group_owner_prefix) + userAbstract.displayName)
        } else {
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                owenerVid,
                4,
                0.toLong(), UserNameCallback(callback)
            )
        }
    }

    private class UserNameCallback(private val callback: ICommonStringCallback) : IGetUserCallback {
        override fun onResult(errorCode: Int, user: User?) {
            callback.onResult(errorCode, WwUtil.getString(StringRes8.group_owner_prefix) + (user?.displayName ?: ""))
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so an instance of a subclass is never equal to this one.
        if (other?.javaClass != ServiceRoomSearchItem::class.java) return false

        other as ServiceRoomSearchItem

        if (roomId != other.roomId) return false

        return true
    }

    override val diffId: String
        get() = roomId.toString()

    override fun hashCode(): Int {
        return roomId.hashCode()
    }

    companion object {
        fun create(serviceRoomData: WwCrmRoom.ServiceRoomData): ServiceRoomSearchItem {
            return ServiceRoomSearchItem(serviceRoomData)
        }
    }

    /**
     * Runs after the property initializers, so the fields here are fixed once at construction from
     * the record.
     */
    init {
        roomId = serviceRoomData.roomid
        oldOwnerVid = serviceRoomData.oldOwnerVid
        roomName = buildRoomName()
        cannotOnJobSucceed = serviceRoomData.isCannotOnjobSucceed
    }
}

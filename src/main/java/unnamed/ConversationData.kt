/*
 * Holds one conversation row for a list, wrapping a ConvItem and deriving from it the room name
 * with its pinyin sort text and index key, plus the owner's name and pinyin. bindConvItem runs
 * from init and can be called again to rebind the row. It reads the owner's name synchronously
 * from ConversationManager. When that name is empty, it also asks the user manager, whose later
 * callback goes through setOwnerName. setRoomName is where roomName and roomNamePinyin are set.
 * The list sets header and sectionEnd for grouping.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User

data class ConversationData(
    var convItem: ConvItem?
) {
    var ownerKey: String = ""
    var roomName: String = ""
        private set
    private var ownerName: String = ""
    private var ownerPinyin: String = ""
    var roomNameKey: String = ""
        private set
    var roomNamePinyin: String = ""
        private set

    /**
     * Reads 0 when no item is bound.
     */
    val remoteId: Long
        get() = convItem?.getRemoteId() ?: 0L

    /** The section label the list gives this row ("" = none). */
    private var header: String = ""

    /**
     * 是否有自定义名称
     */
    var customName = false
        private set

    /**
     * bindConvItem clears this at the end of each bind that has a non-null item.
     */
    var isNeedsRefresh: Boolean = false

    init {
        // Runs after the fields declared above have their initial values, so the values written by
        // bindConvItem are kept; sectionEnd, declared further down, gets its initial value after
        // this block.
        bindConvItem(convItem)
    }

    fun setOwnerName(name: String) {
        ownerName = name
        ownerPinyin = PinYinMatch.getPinyin(ownerName)
        getIndexLetter(ownerPinyin)
    }

    /**
     * With null, only the stored item changes; names, pinyin and keys keep their previous values.
     */
    fun bindConvItem(convItem: ConvItem?) {
        this.convItem = convItem
        convItem?.let {
            roomName = it.name ?: ""

            ownerName = ConversationManager.get().getUserName(it.ownerId, it.getId(), false, 0)

            if (StringUtils.isEmpty(ownerName)) {
                // Asynchronous fallback used only when the synchronous lookup gave an empty name.
                UserManagerProvider.getUserManager()
                    .getUserByIdWithScene(
                        it.ownerId,
                        24,
                        0L,
                        object : IGetUserCallback {
                            override fun onResult(errCode: Int, user: User?) {
                                if (errCode != 0 || user == null) {
                                    return
                                } else {
                                    // Compares against the item bound at reply time, so a late
                                    // reply for an item that was replaced by a rebind is dropped.
                                    if (user.remoteId == this@ConversationData.convItem!!.ownerId) {
                                        if (user.displayName != null) {
                                            setOwnerName(user.displayName)
                                        }
                                    }
                                }
                            }
                        })
            }

            // The custom-name flag is decided from the raw name read above, before defaultIfEmpty
            // may replace an empty one.
            setRoomName(CrmRoomServiceHelper.defaultIfEmpty(roomName), StringUtil.hasCustomName(roomName))

            // Uses the name from the synchronous lookup; a later callback result recomputes the
            // pinyin through setOwnerName.
            ownerPinyin = PinYinMatch.getPinyin(ownerName)
            getIndexLetter(ownerPinyin)

            isNeedsRefresh = false
        }
    }

    /**
     * roomNameKey is recomputed only in the non-custom branch, and customName is written only when
     * the argument is true.
     */
    fun setRoomName(name: String, customName: Boolean) {
        this.roomName = name
        if (customName) {
            this.customName = customName
            this.roomNamePinyin = PinYinMatch.getPinyin(name!!)
        } else {
            this.roomNamePinyin = PinYinMatch.getPinyin(name!!)!!
            this.roomNameKey = getIndexLetter(this.roomNamePinyin)
        }
    }

    fun setIgnored(ignored: Boolean) {}

    fun getConversation(): ConvItem? = convItem

    /** The room has no name of its own (the lists sort such rows last under one label). */
    fun isNoName(): Boolean = !customName

    fun getName(): String = roomName

    fun getTitle(): String = roomName

    /**
     * Sorting uses the pinyin of the room name, not the displayed name itself.
     */
    fun getSortName(): String = roomNamePinyin

    fun getHeader(): String = header

    fun setHeader(header: String) {
        this.header = header
    }

    /** The last row of a group under one header (it shows no bottom divider). */
    private var sectionEnd = false

    fun setSectionEnd(end: Boolean) {
        sectionEnd = end
    }

    fun isSectionEnd(): Boolean = sectionEnd

    override fun toString(): String {
        return "CommonConvData(convItem=$convItem)"
    }
}

/*
 * Wraps one ServiceRoomData room record as a row of a customer group list and derives display
 * strings and pinyin sort and index keys from it. The constructor and bindProtoInfo fill the room
 * name and the owner names. Each owner name is looked up first from the conversation manager, then
 * from a shared name cache, then through an asynchronous user lookup whose callback can update the
 * row later. Several public properties are aliases over the same private fields, so header and
 * headerUI, or grpOwnerName, ownerName and ownerDisplayName, read one state. Equality and hash use
 * only the proto id, and the Parcelable pair writes and reads the fields in one fixed order.
 */
package com.tencent.wework.customerservice.controller

import android.os.Parcel
import android.os.Parcelable
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwCrmRoom.ServiceRoomData
import unnamed.CrmRoomServiceHelper
import unnamed.ConversationManager
import unnamed.ConversationManager2
import unnamed.EnterpriseAllCustomerGrpConvRepository
import unnamed.Logger
import unnamed.ParcelHelper
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.UserManagerProvider
import unnamed.getIndexLetter

/**
 * 展示grp item数据，适配其四种ViewType
 */
class CustomerGrpConvData(protoInfo: ServiceRoomData?, type: ViewType) : Parcelable {
    /**
     * Replaced on every bindProtoInfo call; the asynchronous owner lookups compare their result
     * against the ownerVid held here at callback time.
     */
    var protoInfo: ServiceRoomData? // proto数据
        private set

    var type: ViewType // 展示的view类型
        private set

    private val TAG = "CustomerGrpConvData"

    enum class ViewType {
        DEFAULT, // 缺省

        SWITCHTAB,

        BODY,// 列表body

        EX_GRPFOLDER, // 打开文件夹

        ENTERPRISE, // the enterprise group row of the QR-code group picker (GroupQrCodeSelectGroupFragment)
    }

    // 默认不是end item
    private var mIsLast = false

    // 群名为空时不生成header
    private var mIsRoomNameEmpty = false

    // 默认不是section头
    private var mIsSectionHead = false

    // room name
    private var mRoomName = ""

    // room name header for index
    private var mRoomNameHeader = ""

    // room name pinyin string
    private var mRoomNamePinyin = ""

    // group owner name
    private var mGrpOwnerName = ""

    // group old owner name
    private var mGrpOldOwnerName = ""

    // group owner name header for index
    private var mGrpOwnerNameHeader = ""

    // group owner name pinyin string
    private var mGrpOwnerNamePinyin = ""

    // room ui section header
    private var mHeaderUI = ""

    var isLast: Boolean
        /**
         * 是否为列表末尾 item
         *
         * @return true or false
         */
        get() = mIsLast
        /**
         * 设置列表末尾 item
         *
         * @param isLast 是否末尾 true or false
         */
        set(isLast) {
            mIsLast = isLast
        }

    // 是否选中
    private var mIsSelected = false

    /**
     * Reset to false by every bindProtoInfo call with non-null data, so rebinding a row clears its
     * selection.
     */
    var isSelected: Boolean
        get() = mIsSelected
        set(selected) {
            mIsSelected = selected
        }

    // The last row of a group draws a wide divider; set each time the list is built.
    var dividerWide = false

    val roomName: String
        get() = mRoomName

    val roomNameHeader: String
        get() = mRoomNameHeader

    val roomNamePinyin: String
        get() = mRoomNamePinyin

    var grpOwnerName: String
        get() = mGrpOwnerName
        set(value) {
            mGrpOwnerName = value
        }

    var grpOldOwnerName: String
        get() = mGrpOldOwnerName
        set(value) {
            mGrpOldOwnerName = value
        }

    val grpOwnerNameHeader: String
        get() = mGrpOwnerNameHeader

    val grpOwnerNamePinyin: String
        get() = mGrpOwnerNamePinyin

    var headerUI: String
        get() = mHeaderUI
        set(header_ui) {
            mHeaderUI = header_ui
        }

    val isRoomNameEmpty: Boolean
        get() = mIsRoomNameEmpty

    // The names the list screens read these under.
    var header: String
        get() = headerUI
        set(value) {
            headerUI = value
        }

    val viewType: ViewType
        get() = type

    val ownerName: String
        get() = mGrpOwnerName

    val ownerDisplayName: String
        get() = mGrpOwnerName

    val ownerSortKey: String
        get() = mGrpOwnerNamePinyin

    val roomNameSortKey: String
        get() = mRoomNamePinyin

    val inheritOwnerName: String
        get() = mGrpOldOwnerName

    /**
     * Returns the same reference as protoInfo.
     */
    fun roomData(): ServiceRoomData? = protoInfo

    // accessor
    val roomId: Long
        get() = protoInfo?.roomid ?: 0L

    /**
     * Decodes the url bytes as UTF-8; yields an empty string when the record or its url is null.
     */
    val roomUrl: String
        get() = protoInfo?.roomurl?.let { toUtf8String(it) } ?: ""

    /**
     * bindProtoInfo assigns protoInfo again itself, so the derived fields always come from the
     * constructor argument.
     */
    init {
        this.protoInfo = protoInfo
        this.type = type
        bindProtoInfo(protoInfo)
    }

    /**
     * Only the proto id counts, so rows for the same room with different ViewType, selection or
     * names are equal, and two rows with null protoInfo are equal as well.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val data = o as CustomerGrpConvData

        // 仅比较id
        return protoInfo?.id == data.protoInfo?.id
    }

    /**
     * 绑定一个新的数据到item view上
     *
     * @param protoInfo 新的数据
     */
    fun bindProtoInfo(protoInfo: ServiceRoomData?) {
        // Stored before the lookups start so their callbacks can check whether this row still
        // shows the same owner.
        this.protoInfo = protoInfo

        Logger.log(TAG,"mGrpImageUrl", if (null != protoInfo && null != protoInfo.roomurl) String(protoInfo.roomurl) else null)

        // setup view properties
        if (null != protoInfo) {
            mRoomName = StringUtils.bytesToString(protoInfo.roomname)

            // 群主名字：先取会话，再取缓存，仍为空则异步查询
            mGrpOwnerName = ConversationManager2.get().getUserName(protoInfo.ownerVid, protoInfo.id, false, 0)
            if (StringUtils.isBlankString(mGrpOwnerName)) {
                mGrpOwnerName = EnterpriseAllCustomerGrpConvRepository.roomNameCache[protoInfo.ownerVid] ?: ""
            }
            if (StringUtil.isEmpty(mGrpOwnerName)) {
                // The callback may run after the row has been rebound to another room; the id
                // check below stops a late answer for a different owner from renaming this row.
                UserManagerProvider.getUserManager().getUserByIdWithScene(protoInfo.ownerVid, 24, 0) { errorCode, user ->
                    Logger.log(TAG, "mGrpOwnerName 4", errorCode)
                    if (errorCode == 0 && user != null) {
                        if (user.getRemoteId() == this.protoInfo?.ownerVid
                                        || user.getSaasVid() == this.protoInfo?.ownerVid) {
                            user.getDisplayName()?.let { updateOwnerName(it) }
                        }

                        // The name is cached under both the remote id and the saas vid, so a later
                        // row that knows either id finds it at the cache step.
                        EnterpriseAllCustomerGrpConvRepository.roomNameCache.put(user.getRemoteId(), user.getDisplayName())
                        EnterpriseAllCustomerGrpConvRepository.roomNameCache.put(user.getSaasVid(), user.getDisplayName())
                    }
                }
            }

            // 读取原群主
            if (protoInfo.oldOwnerVid != null) {
                mGrpOldOwnerName = ConversationManager2.get().getUserName(protoInfo.oldOwnerVid, protoInfo.id, false, 0)
                if (StringUtils.isBlankString(mGrpOldOwnerName)) {
                    mGrpOldOwnerName = EnterpriseAllCustomerGrpConvRepository.roomNameCache[protoInfo.oldOwnerVid] ?: ""
                }
                if (StringUtils.isBlankString(mGrpOldOwnerName)) {
                    UserManagerProvider.getUserManager().getUserByIdWithScene(protoInfo.oldOwnerVid, 24, 0
                    ) { errorCode, user ->
                        if (errorCode == 0 && user != null) {
                            if (user.getRemoteId() == this.protoInfo?.oldOwnerVid
                                            || user.getSaasVid() == this.protoInfo?.oldOwnerVid
                            ) {
                                // The property setter stores only the name and computes no pinyin
                                // or header for the old owner.
                                user.getDisplayName()?.let { grpOldOwnerName = it }
                            }

                            EnterpriseAllCustomerGrpConvRepository.roomNameCache.put(user.getRemoteId(), user.getDisplayName())
                            EnterpriseAllCustomerGrpConvRepository.roomNameCache.put(user.getSaasVid(), user.getDisplayName())
                        }
                    }
                }
            }

            // mRoomName still holds the raw decoded name here, so the empty flag reflects the
            // original; for example, empty roomname bytes give "", then the helper's default text
            // is stored with isEmpty true.
            val ifEmpty = CrmRoomServiceHelper.defaultIfEmpty(mRoomName)
            updateRoomName(ifEmpty, StringUtil.isEmpty(mRoomName))


            // Computed from the name known synchronously; a name that arrives later through
            // updateOwnerName recomputes these keys.
            mGrpOwnerNamePinyin = PinYinMatch.getPinyin(mGrpOwnerName)
            mGrpOwnerNameHeader = getIndexLetter(mGrpOwnerNamePinyin)

            mIsSelected = false
        }
    }

    /**
     * When isEmpty is true, the pinyin is refreshed but mRoomNameHeader keeps its prior value,
     * which is empty on a new row.
     */
    fun updateRoomName(roomName: String, isEmpty: Boolean) {
        mRoomName = roomName

        mIsRoomNameEmpty = isEmpty
        if (isEmpty) {
            mRoomNamePinyin = PinYinMatch.getPinyin(mRoomName)
        } else {
            mRoomNamePinyin = PinYinMatch.getPinyin(mRoomName)
            mRoomNameHeader = getIndexLetter(mRoomNamePinyin)
        }
    }


    /**
     * 更新群主名字
     *
     * @param ownerName 群主名字
     */
    fun updateOwnerName(ownerName: String) {
        // Keeps the name, its pinyin and its index letter in step; the async owner lookup calls
        // this.
        mGrpOwnerName = ownerName
        mGrpOwnerNamePinyin = PinYinMatch.getPinyin(mGrpOwnerName)
        mGrpOwnerNameHeader = getIndexLetter(mGrpOwnerNamePinyin)
    }

    /**
     * Matches equals, using only the proto id, with 0 when protoInfo is null.
     */
    override fun hashCode(): Int {
        val result = protoInfo?.id?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "CustomerGrpConvData(" +
                "protoInfo=" + protoInfo +
                ", type=" + type +
                ')'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the Parcel constructor exactly; each boolean is written as one byte, 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelHelper.writeParcelable(dest, protoInfo)
        dest.writeString(type.name)
        dest.writeByte((if (mIsLast) 1 else 0).toByte())
        dest.writeByte((if (mIsSectionHead) 1 else 0).toByte())
        dest.writeString(mRoomName)
        dest.writeString(mRoomNameHeader)
        dest.writeString(mRoomNamePinyin)
        dest.writeString(mGrpOwnerName)
        dest.writeString(mGrpOldOwnerName)
        dest.writeString(mGrpOwnerNameHeader)
        dest.writeString(mGrpOwnerNamePinyin)
        dest.writeString(mHeaderUI)
        dest.writeByte((if (mIsSelected) 1 else 0).toByte())
    }

    /**
     * The primary constructor runs first with the parceled record, so bindProtoInfo recomputes
     * names and may start lookups; the reads below then overwrite the derived fields with the
     * parceled values in write order.
     */
    constructor(`in`: Parcel) : this(ParcelHelper.readParcelable(`in`, ServiceRoomData::class.java), ViewType.valueOf(`in`.readString() ?: "0")) {
        mIsLast = `in`.readByte().toInt() != 0
        mIsSectionHead = `in`.readByte().toInt() != 0
        mRoomName = `in`.readString() ?: ""
        mRoomNameHeader = `in`.readString() ?: ""
        mRoomNamePinyin = `in`.readString() ?: ""
        mGrpOwnerName = `in`.readString() ?: ""
        mGrpOldOwnerName = `in`.readString() ?: ""
        mGrpOwnerNameHeader = `in`.readString() ?: ""
        mGrpOwnerNamePinyin = `in`.readString() ?: ""
        mHeaderUI = `in`.readString() ?: ""
        mIsSelected = `in`.readByte().toInt() != 0
    }

    /**
     * Android's Parcelable mechanism looks up this companion, named CREATOR, to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CustomerGrpConvData> {
        override fun createFromParcel(`in`: Parcel): CustomerGrpConvData {
            return CustomerGrpConvData(`in`)
        }

        override fun newArray(size: Int): Array<CustomerGrpConvData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Declares a component API for virtual customer service features: an enable check, permission
 * tables, and calls that fetch, create, update or delete online customer service configurations,
 * tool app info and tags, most of which report through a nullable callback. Two overloads turn a
 * conversation's messages into a list of forward-message protos and return it directly.
 * ACCESSOR.getService resolves the implementation through MK.service. Two Parcelable classes carry
 * history conversation keys, and each writes and reads its fields in one fixed order.
 */
package com.tencent.wework.msg.api

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wecomponent.IApi
import com.tencent.wecomponent.MK
import com.tencent.wecomponent.annotation.ImplApi
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommon_arrayMessage_J_Callback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.MessageFilter3
import unnamed.StringUtil3

/**
 * Names the implementing class as a string, so that string has to be kept in step with the class's
 * full name by hand.
 */
@ImplApi(name = "com.tencent.wework.msg.temp.VirtualCustomerManagerApiImpl")
interface IVirtualCustomerService : IApi {

    fun isEnabled(): Boolean

    fun ONLINE_CUSTMER_SERVICE_PERMISSION(): MutableMap<Int, String>

    fun ONLINE_CUSTMER_SERVICE_XCX_PERMISSION(): MutableSet<Int>

    fun ONLINE_CUSTMER_SERVICE_GZH_PERMISSION(): MutableSet<Int>

    fun getServeHistoryMessage(req: Vcustomer.GetOpenKfHistoryMsgReq?, callback: ICommon_arrayMessage_J_Callback?)

    fun batchGetKfToolAppInfo(appIds: Collection<String>?, callback: ICommonPbParsedDataCallback<List<Vcustomer.KfToolAppInfo>>?)

    fun getOnlineKFServices(callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>?)

    fun updateOnlineKFService(onlineKFConfig: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?)

    fun createOnlineKFService(onlineKFConfig: Vcustomer.OnlineKFConfig?, callback: ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig>?)

    fun deleteOnlineKFService(onlineKFConfig: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?)

    fun fetchTags(tagIds: LongArray?, callback: ICommonPbParsedDataCallback<Array<Vcustomer.TagInfo>>?)

    fun getKfToolAppInfo(appId: String?): Vcustomer.KfToolAppInfo?

    fun getKfToolAppInfo(appId: String?, flag: Boolean, callback: ICommonPbParsedDataCallback<Vcustomer.KfToolAppInfo>?)

    fun fetchOnlineKFService(kfChannelId: String?,
                             callback: ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig>?)

    fun fetchOnlineKFServices(start: Int, limit: Int,
                              callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>?)

    fun transformMesssages(conv: Conversation?, msgs: Array<Message>?,
                           localIds: Collection<Int>?,
                           refineToType: MessageFilter3?)
            : MutableList<ForwardMessageProto.ForwardMessage>

    fun transformMesssages(conv: Conversation?,
                           msgs: Array<Message>?)
            : MutableList<ForwardMessageProto.ForwardMessage>


    /**
     * Every id defaults to 0L. As a data class, it derives equals and hashCode from all three ids.
     */
    data class OnlineCustomerHistoryConvKey(
        private var customerId: Long = 0L,
        private var kfId: Long = 0L,
        private var serviceId: Long = 0L
    ) : Parcelable {

        // Reads the three longs in the order writeToParcel writes them (customerId, kfId,
        // serviceId); changing one order without the other would swap the ids.
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(customerId)
            parcel.writeLong(kfId)
            parcel.writeLong(serviceId)
        }

        override fun describeContents(): Int {
            return 0
        }

        // A companion named CREATOR is seen from Java as a static CREATOR field, which is the
        // field Parcelable unmarshalling looks up.
        companion object CREATOR : Parcelable.Creator<OnlineCustomerHistoryConvKey> {
            override fun createFromParcel(parcel: Parcel): OnlineCustomerHistoryConvKey =
                OnlineCustomerHistoryConvKey(parcel)

            override fun newArray(size: Int): Array<OnlineCustomerHistoryConvKey?> =
                arrayOfNulls(size)
        }
    }

    /**
     * The four constructor values are what equals and hashCode use; opType, mainTitle, startTime
     * and endTime are mutable extras set after construction.
     */
    class OnlineCustomerHistoryConvKeyExtraParam(
        private val beginType: Int,
        private val beginVid: Long,
        private val endType: Int,
        private val endVid: Long
    ) : Parcelable {
        var opType = 0
        var mainTitle: String? = ""
        var startTime = 0
        var endTime = 0
        /**
         * Reads the four constructor fields first and then the four extras, matching
         * writeToParcel; mainTitle can come back null because readString may return null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong()
        ) {
            opType = parcel.readInt()
            mainTitle = parcel.readString()
            startTime = parcel.readInt()
            endTime = parcel.readInt()
        }

        /**
         * Prints the four range fields and opType; mainTitle and the two times are left out.
         */
        override fun toString(): String {
            return StringUtil3.formatArguments(
                "beginType", beginType, "beginVid", beginVid, "endType", endType,
                "endVid", endVid, "opType", opType
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(beginType)
            parcel.writeLong(beginVid)
            parcel.writeInt(endType)
            parcel.writeLong(endVid)
            parcel.writeInt(opType)
            parcel.writeString(mainTitle)
            parcel.writeInt(startTime)
            parcel.writeInt(endTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the four constructor fields are compared, so two params that differ only in opType,
         * mainTitle, startTime or endTime are equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> {
                    true
                }
                other !is OnlineCustomerHistoryConvKeyExtraParam -> {
                    false
                }
                else -> {
                    beginType == other.beginType && beginVid == other.beginVid &&
                            endType == other.endType && endVid == other.endVid
                }
            }
        }

        /**
         * Hashes the same four fields as equals, so equal objects get equal hashes. For example,
         * beginType 1, beginVid 0, endType 2 and endVid 0 give 1, then 31, then 963, then 29853.
         */
        override fun hashCode(): Int {
            var result = beginType
            result = 31 * result + beginVid.hashCode()
            result = 31 * result + endType
            result = 31 * result + endVid.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnlineCustomerHistoryConvKeyExtraParam> {
                override fun createFromParcel(source: Parcel): OnlineCustomerHistoryConvKeyExtraParam =
                    OnlineCustomerHistoryConvKeyExtraParam(source)

                override fun newArray(size: Int): Array<OnlineCustomerHistoryConvKeyExtraParam?> =
                    arrayOfNulls(size)
            }
        }
    }

    companion object ACCESSOR {
        // Resolves the registered implementation of this API.
        fun getService(): IVirtualCustomerService = MK.service(IVirtualCustomerService::class.java)
    }

}

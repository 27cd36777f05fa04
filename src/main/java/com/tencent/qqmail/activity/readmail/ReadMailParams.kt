/*
 * Carries the arguments for opening a mail in the reader across an Android Parcel: mail, folder
 * and account identifiers, an optional list of mail IDs, an EML path and source value, a card
 * download parameter and card extension, plus an entry type and a conversation-list flag.
 * writeToParcel and the Parcel constructor handle the twelve fields in one fixed order, and the
 * CREATOR companion rebuilds instances from that stream.
 */
package com.tencent.qqmail.activity.readmail

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.common.model.DownloadFileToPathParam
import com.tencent.wework.foundation.model.pb.WwRichmessage.MailCardExtension
import unnamed.ParcelHelper

class ReadMailParams(
    private var emlMailFrom: Int,
    private var cardFileParam: DownloadFileToPathParam?,
    private var mailCardExtension: MailCardExtension?,
    private var emlPath: String?,
    private var mailId: Long,
    private var fromFolderId: Int,
    private var accountId: Int,
    private var remoteId: String?,
    private var scheduleUid: String?,
    private var mailIds: LongArray?,
    private var fromType: Int,
    private var isShowConvListWhenOpenChild: Boolean
) : Parcelable {

    /**
     * Android looks up a Parcelable's factory through a static field named CREATOR, which this
     * named companion supplies; it also holds the fromType constants.
     */
    companion object CREATOR : Parcelable.Creator<ReadMailParams> {
        const val FROM_TYPE_NORMAL = 0
        const val FROM_TYPE_PUSH = 1
        const val FROM_TYPE_SEARCH = 2
        const val FROM_TYPE_EML = 3

        override fun createFromParcel(parcel: Parcel): ReadMailParams = ReadMailParams(parcel)

        override fun newArray(size: Int): Array<ReadMailParams?> = arrayOfNulls(size)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering or adding a
     * field on one side only shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<DownloadFileToPathParam>(DownloadFileToPathParam::class.java.classLoader),
        ParcelHelper.readMessage(parcel, MailCardExtension::class.java),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createLongArray(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * mailIds is printed with contentToString so the array's elements appear rather than its
     * identity.
     */
    override fun toString(): String {
        return "ReadMailParams(emlMailFrom=$emlMailFrom, cardFileParam=$cardFileParam, " +
            "mailCardExtension=$mailCardExtension, emlPath=$emlPath, mailId=$mailId, " +
            "fromFolderId=$fromFolderId, accountId=$accountId, remoteId=$remoteId, " +
            "scheduleUid=$scheduleUid, mailIds=${mailIds?.contentToString()}, fromType=$fromType, " +
            "isShowConvListWhenOpenChild=$isShowConvListWhenOpenChild)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(emlMailFrom)
        parcel.writeParcelable(cardFileParam, flags)
        ParcelHelper.writeMessage(parcel, mailCardExtension)
        parcel.writeString(emlPath)
        parcel.writeLong(mailId)
        parcel.writeInt(fromFolderId)
        parcel.writeInt(accountId)
        parcel.writeString(remoteId)
        parcel.writeString(scheduleUid)
        parcel.writeLongArray(mailIds)
        parcel.writeInt(fromType)
        // The boolean travels as a byte, 1 for true and 0 for false, which the constructor turns
        // back into a boolean by comparing with zero.
        parcel.writeByte(if (isShowConvListWhenOpenChild) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

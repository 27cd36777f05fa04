/*
 * Holds one subscription message as a Room entity that can also be sent through a Parcel, and
 * turns it into a local Mail for the account's subscribe folder. The Parcel constructor and
 * writeToParcel must keep the same field order. toMail fills the mail's information and status
 * from the fields, and toSenderMail builds on it by swapping in the message's own id and sender.
 */
package com.tencent.qqmail.subscribe2.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.model.qmdomain.MailContent
import com.tencent.qqmail.model.qmdomain.MailInformation
import com.tencent.qqmail.model.qmdomain.MailStatus
import com.tencent.qqmail.xmail.datasource.net.model.xmconfigcomm.ListType
import java.util.Date
import kotlin.jvm.JvmField

@Entity
data class SubscribeMessage(
    @PrimaryKey val id: Long,

    val accountId: Int,

    val xmailUin: Long,

    val msgId: Long,

    val userId: Long,

    val time: Long,

    val groupEmail: String,
    val groupNick: String,

    val senderEmail: String,
    val senderNick: String,

    val title: String,
    val imageUrl: String,
    val userName: String,
    val content: String,
    val schemaTips: String,
    val schema: String,
    val url: String,

    val read: Boolean,
    val msgType: Int,
    val listType: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each string is asserted
     * non-null, so a parcel holding a null string throws here. Any nonzero byte is read as true.
     */
    constructor(parcel: Parcel): this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscribeMessage> {
            override fun createFromParcel(parcel: Parcel) = SubscribeMessage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SubscribeMessage>(size)
        }

        // Builds the id for group messages from the account and the group email wrapped in
        // underscores, so messages sharing a group email pass the same input to Mail.generateId.
        private fun idFromEmail(accountId: Int, email: String) = Mail.generateId(accountId,"_${email}_")
        // Joins the two uins with an underscore before hashing, so uins 12 and 34 give the key
        // "12_34".
        fun idFromUins(accountId: Int, uin: Long, uin2: Long) = Mail.generateId(accountId,"${uin}_$uin2")
    }

    /**
     * Scatter messages keep their own id; every other list type uses the group-email id.
     */
    val mailId get() = if (listType == ListType.KSCATTER.value) id else idFromEmail(accountId, groupEmail)

    fun toMail() = Mail().apply {

        information = MailInformation().apply {
            id = mailId
            remoteId = this@SubscribeMessage.id.toString()
            accountId = this@SubscribeMessage.accountId
            // Places the mail in whatever folder the folder manager reports as this account's
            // subscribe folder.
            folderId = QMFolderManager.getInstance().getSubscribeFolderId(this@SubscribeMessage.accountId)

            from = MailContact().apply {
                name = groupNick
                address = groupEmail
            }

            subject = this@SubscribeMessage.title
            // Prefixes the user name and a space only when one is set, so user name "Ann" and
            // content "hi" give "Ann hi".
            abstractContent = if (userName.isEmpty()) {
                this@SubscribeMessage.content
            } else {
                "$userName ${this@SubscribeMessage.content}"
            }

            // Time is in seconds and Date wants milliseconds; the Long multiply avoids Int
            // overflow, so 1700 becomes 1,700,000 ms.
            date = Date(time * 1000)
            utc = Date(time * 1000)
        }

        status = MailStatus().apply {
            attrSysSubscribe = true
            // The conversation flag is set only for non-scatter messages, the same split that
            // mailId uses.
            if (listType != ListType.KSCATTER.value) {
                attrSysSubscribeConv = true
            }

            setUnread(!read)
            setStarred(false)
            setProtocolMail(false)
            setHasAttach(false)
            // Marked local with sync off, since the mail is built from the message rather than
            // fetched.
            needSync = false
            localMail = true
        }

        content = MailContent()
    }

    fun toSenderMail() = toMail().apply {
        // Identify the mail by the message itself and show the sender instead of the group
        information.id = this@SubscribeMessage.id
        information.from.name = senderNick
        information.from.address = senderEmail
    }

    /**
     * No file descriptors are written, so the flags are zero.
     */
    override fun describeContents() = 0

    /**
     * Field order must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(accountId)
        parcel.writeLong(xmailUin)
        parcel.writeLong(msgId)
        parcel.writeLong(userId)
        parcel.writeLong(time)
        parcel.writeString(groupEmail)
        parcel.writeString(groupNick)
        parcel.writeString(senderEmail)
        parcel.writeString(senderNick)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(userName)
        parcel.writeString(content)
        parcel.writeString(schemaTips)
        parcel.writeString(schema)
        parcel.writeString(url)
        parcel.writeByte(if (read) 1 else 0)
        parcel.writeInt(msgType)
        parcel.writeInt(listType)
    }
}

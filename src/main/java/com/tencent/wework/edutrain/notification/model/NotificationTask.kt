/*
 * Wraps a protobuf notification task record as a Parcelable view model and derives display-ready
 * values from it. The sent payloads are built once, lazily, into temporary message items. The
 * first rich-text item supplies the body text, and the other items are attachments; only the first
 * attachment drives the attachment image, title and subtitle. Nearly every property is lazy, so it
 * is computed on first read and then fixed. preload suspends to fill in creator and preload each
 * receiver, and creatorName caches whatever creator holds at its first read, so it belongs after
 * preload.
 */
package com.tencent.wework.edutrain.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IDynamicExpressionMessageItem
import com.tencent.wework.msg.api.IFileMessageItem
import com.tencent.wework.msg.api.IForwardMessageItem
import com.tencent.wework.msg.api.ILinkMessageItem
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.api.IRichTextMessageItem
import com.tencent.wework.msg.api.IVideoMessageItem
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ActivityStackManager2
import unnamed.DrawableRes7
import unnamed.LocationMessageItem2
import unnamed.MessageManager
import unnamed.StringRes8
import unnamed.StringUtil
import unnamed.UserManagerProvider
import unnamed.ViewUtil
import unnamed.castSafely

class NotificationTask constructor(private val data: WwCustomer.NotiTask) : Parcelable {

  /**
   * Rebuilds the task from the bytes that writeToParcel wrote. Lazy values and the loaded creator
   * are not parceled, so they are recomputed and preload has to run again on this side.
   */
  constructor(parcel: Parcel) : this(WwCustomer.NotiTask.parseFrom(parcel.createByteArray()))

  /**
   * Payloads for which buildTemp returns null are dropped, and a null sendDatas yields an empty
   * list, so every derived list below can be empty but never null.
   */
  private val messageItemList: List<IMsgItem> by lazy {
    data.sendDatas?.mapNotNull {
      MessageManager.getMsg().buildTemp(it.contentType, it.content)
    } ?: listOf()
  }

  suspend fun preload() {
    // Suspends until the user lookup callback fires. If the lookup yields no user, the current
    // creator, initially the temp placeholder, is kept.
    creator = suspendCoroutine { continuation ->
      UserManagerProvider.getUserManager()
        .getUserByIdWithScene(
          longArrayOf(data.senderVid),
          4,
          0
        ) { _, users -> continuation.resume(users?.firstOrNull() ?: creator) }
    }
    // Receivers are preloaded one after another, only after the creator lookup has resumed.
    receivers.forEach { it.preload() }
  }

  fun getData(): WwCustomer.NotiTask = data

  /**
   * Treats sendTime as seconds and converts it to milliseconds. The Long literal makes the product
   * a Long, so 5 becomes 5000L.
   */
  val createdAt: Long by lazy { data.sendTime * 1000L }

  val content: String by lazy {
    // Yields an empty string when no rich-text item exists.
    messageItemList.firstOrNull { it is IRichTextMessageItem }?.content?.toString() ?: ""
  }

  val attachments: List<IMsgItem> by lazy { messageItemList.filter { it !is IRichTextMessageItem } }

  val attachment: IMsgItem by lazy {
    // Falls back to a temp message item so the attachment getters below always have an item to
    // inspect.
    attachments.firstOrNull() ?: MessageManager.getMsg().getTempMessageItem()
  }

  var creator: User = BaseUser.getTemp()
    private set
  /**
   * Shows the self label when the sender is the logged-in user. Otherwise the name is taken from
   * creator at first read, so reading it before preload caches the placeholder's name.
   */
  val creatorName: String by lazy {
    if (data.senderVid == MK.service(IAccount::class.java).loginUserId) {
      WwUtil.getString(StringRes8.creator_self)
    } else {
      creator.displayName
    }
  }
  val receivers: List<NotificationReceiver> by lazy {
    // Every receiver is given this task's type.
    data.reveivers?.map { NotificationReceiver(notificationType, it) } ?: listOf()
  }

  val notificationType: Int by lazy { data.type }

  val customerTotalCount: Int by lazy {
    // Counts the raw receiver entries, which matches receivers.size.
    data.reveivers?.size ?: 0
  }

  val isAttachmentWxApp: Boolean by lazy {
    // Only link items can be mini-program messages, and the cast result is passed to
    // isWeiXinAppMsg as is.
    if (attachment is ILinkMessageItem) {
      MessageManager.getMsg().isWeiXinAppMsg(
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)
      )
    } else false
  }

  val isAttachmentWeb: Boolean by lazy {
    // A web link is any link attachment that is not a mini-program.
    attachment is ILinkMessageItem && !isAttachmentWxApp
  }

  val videoMessageURL: String by lazy {
    // The local copy lets the type checks smart-cast, which a delegated property does not allow.
    val attachment = this.attachment
    if (attachment is IVideoMessageItem) {
      val videoMessage = attachment.getVideoMessage()
      StringUtil.newUTF8String(videoMessage.previewImgUrl)
    } else ""
  }

  val dynamicMessageURL: String by lazy {
    val attachment = this.attachment
    if (attachment is IDynamicExpressionMessageItem) {
      val emotionMsg = attachment.getEmotionMsg()
      StringUtil.newUTF8String(emotionMsg.url)
    } else ""
  }

  val attachmentImageURL: String by lazy {
    val attachment = this.attachment
    // Order matters: the mini-program case must precede the web case because both match link
    // items. Location, file and forward attachments use bundled drawables as resource URIs.
    when {
      isAttachmentWxApp -> {
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)?.let { linkMessage ->
          MessageManager.getMsg().getWeAppMessage(linkMessage)?.weappIconUrl ?: ""
        } ?: ""
      }
      isAttachmentWeb -> {
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)?.let { linkMessage ->
          StringUtil.newUTF8String(linkMessage.imageUrl)
        } ?: ""
      }
      attachment is LocationMessageItem2 -> {
        ViewUtil.getResourceUri(
          WwUtil.APPLICATION_CONTEXT.resources,
          DrawableRes7.collection_favorite_icon_map)
      }
      // The file icon is picked from the file name.
      attachment is IFileMessageItem -> {
        ViewUtil.getResourceUri(
          WwUtil.APPLICATION_CONTEXT.resources,
          ActivityStackManager2.getInstance().getFileTypeImageResource(
            StringUtil.newUTF8String(attachment.fileContent.fileName)
          )
        )
      }
      attachment is IForwardMessageItem -> {
        ViewUtil.getResourceUri(
          WwUtil.APPLICATION_CONTEXT.resources,
          DrawableRes7.chat_record_icon)
      }
      else -> ""
    }
  }

  val attachmentTitle: String by lazy {
    val attachment = this.attachment
    when {
      isAttachmentWxApp -> {
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)?.let { linkMessage ->
          MessageManager.getMsg().getWeAppMessage(linkMessage)?.title
        } ?: ""
      }
      isAttachmentWeb -> {
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)?.let { linkMessage ->
          StringUtil.newUTF8String(linkMessage.title)
        } ?: ""
      }
      attachment is LocationMessageItem2 -> {
        StringUtil.newUTF8String(attachment.locationMessage.title)
      }
      attachment is IFileMessageItem -> {
        StringUtil.newUTF8String(attachment.fileContent.fileName)
      }
      attachment is IForwardMessageItem -> {
        val messageEntity = attachment.messageEntity
        WwUtil.assertNotNull(messageEntity)
        // Forwarded chats get a title built from a fixed string, varied by whether the forward is
        // a history forward.
        val forwardMessages = messageEntity as ForwardMessageProto.ForwardMessages
        MessageManager.getMsg().getForwardMessageTitle(
          WwUtil.getString(StringRes8.forward_message_title),
          forwardMessages.isHistoryForward
        )
      }
      else -> ""
    }
  }

  val attachmentSubTitle: String by lazy {
    val attachment = this.attachment
    // Only mini-program, web link and location attachments have a subtitle; the rest get an empty
    // string.
    when {
      isAttachmentWxApp -> {
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)?.let { linkMessage ->
          MessageManager.getMsg().getWeAppMessage(linkMessage)?.appName
        } ?: ""
      }
      isAttachmentWeb -> {
        attachment.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java)?.let { linkMessage ->
          StringUtil.newUTF8String(linkMessage.description)
        } ?: ""
      }
      attachment is LocationMessageItem2 -> {
        StringUtil.newUTF8String(attachment.locationMessage.address)
      }
      else -> ""
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Only the protobuf record is written; the constructor taking a Parcel reads it back.
    parcel.writeByteArray(MessageNano.toByteArray(data))
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NotificationTask> {
      override fun createFromParcel(parcel: Parcel): NotificationTask {
        return NotificationTask(parcel)
      }

      override fun newArray(size: Int): Array<NotificationTask?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/*
 * Collects conversation helpers in the companion of an abstract class: server switches read
 * through EnterpriseMgrProvider's getSystemInfo, statistics keys built from a uin and conversation
 * type, a one-time InfoDB folder scan, duplicate removal from conversation lists, and the message
 * forward flow. Forwarding runs in stages: forwardMessage opens the contact selector with a
 * ForwardSelectCallback, whose onSelectResult splits the picks into users and conversations,
 * builds a CommonDialogUtil.Param preview by message type, and shows the forward dialog. On
 * confirm it sends to users through sendMessageToUsers and to each conversation through
 * sendMessageToConversation, then reports to the caller's ICommonResultCallback after a 300 ms
 * delay. State shared across calls lives in companion vars: personalModeOverride steers
 * isAutoRobotReplyEnabled, and isFeatureEnabled makes the InfoDB scan run once until something
 * resets it.
 */
package com.tencent.wework.msg.model

import android.app.Activity
import android.content.Context
import android.os.Build
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.CommonDialogUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant.ForwardParam
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.utils.ForwardDialogUtil
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import java.io.File
import unnamed.ActivityStackManager2
import unnamed.CollectionCardHelper
import unnamed.ContactSelectAdapter
import unnamed.ContactSelectRouter
import unnamed.ConversationItem2
import unnamed.DrawableRes2
import unnamed.EnterpriseMgrProvider
import unnamed.ForwardCallback
import unnamed.Logger3
import unnamed.MessageManager2
import unnamed.ResourceIds11
import unnamed.SendOptions
import unnamed.SendResult
import unnamed.SharedStateHolder
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.Utf8Kt

// 会话相关的公共方法.
abstract class ConversationUtil {
    companion object {
        var isForcedFlag = true

        // 是否已经记录过 InfoDB 目录下的异常文件.
        var isFeatureEnabled = false

        /**
         * When non-null, isAutoRobotReplyEnabled returns this value as is and never reads the
         * server switch; null hands the decision back to the server.
         */
        var personalModeOverride: Boolean? = null

        // 会话类型、remoteId 及附加 id 都相同时视为同一会话.
        private val sameConv: (ConversationItem?, ConversationItem?) -> Boolean = { a, b ->
            (a?.conversationType == b?.conversationType && a?.remoteId == b?.remoteId && a?.secondaryId == b?.secondaryId)
        }

        @JvmStatic
        fun applyFlag(v: Boolean) {}

        /** The companion under the name the group pages reach its event records by. */
        val reporter get() = this

        /** Records one event of that key (SS's event record). */
        fun reportEvent(key: String) = SS.reportEvent(key)

        // 上报自动回复统计.
        @JvmStatic
        fun reportAutoReply(uin: String?) {
            // A null or blank uin records nothing; uin "123" gives the key
            // "Auto_Reply_client_123", which is logged and then passed to SS.p with a count of 1.
            if (!uin.isNullOrBlank()) {
                val key = "Auto_Reply_client_$uin"
                Logger3.info("ConversationUtil", "autoReplyStatistic", key)
                SS.p(79503294, key, 1)
            }
        }

        // 开启了个人版返回个人版文案.
        fun getTipText(id1: Int, id2: Int, vararg args: Any?): String {
            // Personal mode picks id2, any other corp picks id1; a chosen id of 0 or below yields
            // "" instead of formatting, so id1 = 5, id2 = 0 in personal mode returns "".
            return if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                if (id2 > 0) WwUtil.formatString(id2, *args) else ""
            } else {
                if (id1 > 0) WwUtil.formatString(id1, *args) else ""
            }
        }

        @JvmStatic
        fun describeMessageSize(message: MessageNano?): String {
            // Puts the message's cachedSize between spaces, or " null " when there is no message,
            // so the result can be spliced between other text.
            if (message != null) return " size:${message.cachedSize} " else return " null "
        }

        @JvmStatic
        fun forwardMessage(
            act: Context?,
            message: Message?,
            limitType: Int,
            shareSucTips: String,
            messageProcessor: MessageProcessor?,
            callback: ICommonResultCallback?,
            forwardParam: ForwardParam?,
        ) {
            // The callback carries the message, processor, tip text and result callback through
            // the selector so they are available when the user confirms.
            val cb = ForwardSelectCallback(callback, message, messageProcessor, shareSucTips)
            // A Context that is not an Activity is passed on as null.
            ContactSelectRouter.get().openSelectForMsgForward(
                act as? Activity,
                -1,
                0L,
                0L,
                "",
                "",
                "",
                cb,
                limitType,
                forwardParam ?: ForwardParam().apply {
                    // Used only when the caller gives no ForwardParam; a caller-supplied one is
                    // passed unchanged.
                    filterWechat = false
                }
            )
        }

        // 扩大文字气泡选择范围.
        fun isTextBubbleRangeSelectEnabled(): Boolean {
            val mgr = EnterpriseMgrProvider.get()
            // Only a value of exactly 0 enables range selection; any other value the server
            // returns disables it.
            val featureDisable = mgr.getSystemInfo("feature_textbubble_range_select_disable")
            return featureDisable == 0
        }

        // 本地设置优先, 否则以后台开关为准.
        fun isAutoRobotReplyEnabled(): Boolean {
            val modeOverride = personalModeOverride
            if (modeOverride != null) {
                return modeOverride
            }
            val mgr = EnterpriseMgrProvider.get()
            // The server value 1 turns auto reply off; any other value, such as 0 or 2, leaves it
            // on.
            return mgr.getSystemInfo("close_auto_robot_reply") != 1
        }

        // 群机器人助手功能开关: 服务端系统配置为 1 时可用.
        @JvmStatic
        fun isRobotAssistantSupported(): Boolean {
            return EnterpriseMgrProvider.get().getSystemInfo("enable_robot_assistant") == 1
        }

        // 群机器人开关: 服务端系统配置为 1 时可用.
        @JvmStatic
        fun isGroupRobotEnabled(): Boolean {
            return EnterpriseMgrProvider.get().getSystemInfo("enable_group_robot") == 1
        }

        // 仅检查一次 InfoDB 目录, 存在 .cbk 文件时记录并上报.
        @JvmStatic
        fun collectInfoDbDebugInfo(): String {
            // A missing handler or blank directory returns the text "null" before the one-shot
            // flag is touched, so a later call can still perform the scan.
            val handler = SharedStateHolder.currentHandler ?: return "null"
            val homeDir = handler.getInfoDBInternalDir()
            if (homeDir.isNullOrBlank()) return "null"

            if (isFeatureEnabled) return "null"
            // The flag is set before the directory is listed, so an unreadable folder or one
            // without .cbk files is also never scanned again.
            isFeatureEnabled = true

            // Each entry becomes "name size:bytes" joined with ", "; listFiles gives null for a
            // path that is not a readable directory, and that case returns "".
            val dirs = File(homeDir).listFiles()?.joinToString {
                "${it.name} size:${it.length()}"
            } ?: return ""
            // The match runs on the joined text, so any name containing ".cbk" anywhere counts,
            // e.g. "a.db size:100, b.cbk size:0".
            if (!dirs.contains(".cbk")) return ""

            // The returned text is the joined listing followed by a comma and the directory path;
            // the debug record carries only the listing.
            val msg = "$dirs,$homeDir"
            Logger3.warn("ConversationUtil", "logInfoDBFolderAbnormalFiles", msg)
            ActivityStackManager2.get().reportDebugData(PerformanceMonitor.CustomDebugInfo().apply {
                debugType = 7
                message1 = dirs
            })
            return msg
        }

        fun reportPersonalModeConversation(conversationType: Long?, uin: String?) {
            // A null or blank uin, or a corp not in personal mode, records nothing.
            uin ?: return
            if (uin.isBlank()) return

            val mgr = EnterpriseMgrProvider.get()
            if (!mgr.isCurrentPersonalModeCorp()) {
                return
            }
            // For type 2 and uin "start_channel_x" the key is
            // "personal_customer_group_start_channel_x".
            val statisticsName = buildPersonalGroupKey(conversationType, uin)
            Logger3.info("ConversationUtil", "personalModeConversationStatistic", statisticsName)
            SS.p(79505720, statisticsName, 1)

            // A uin with this prefix is counted a second time under a summary key, e.g.
            // "personal_customer_group_start_sum", alongside its own key.
            if (uin.startsWith("start_channel")) {
                val statisticsNameSum = buildPersonalGroupKey(conversationType, "start_sum")
                Logger3.info("ConversationUtil", "personalModeConversationStatistic", statisticsNameSum)
                SS.p(79505720, statisticsNameSum, 1)
            }
        }

        fun buildPersonalGroupKey(conversationType: Long?, uin: String?): String {
            // A null type adds no segment, so uin "abc" gives "personal_group_abc"; types other
            // than 1, 2 and 3 all fall into "_normal".
            val typeKey = when (conversationType?.toInt()) {
                null -> ""
                1 -> "_class"
                2 -> "_customer"
                3 -> "_coop"
                else -> "_normal"
            }
            // A null uin leaves the key ending in "_group_".
            return "personal${typeKey}_group_" + (uin ?: "")
        }

        @JvmStatic
        fun removeSameConversationItem(
            items: MutableList<ConversationItem>?,
            item: ConversationItem?,
        ) {
            // Matching uses sameConv, so items are equal when type, remoteId and secondaryId all
            // agree, whatever their conversationId.
            val cmp = sameConv
            // Below API 24 the loop removes the first match and returns; from 24 on removeIf drops
            // every match. A null list does nothing on either path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val iter = items?.iterator() ?: return
                while (iter.hasNext()) {
                    val conv = iter.next()
                    if (cmp(conv, item)) {
                        iter.remove()
                        // The logged id is that of the argument item, not of the removed entry.
                        Logger3.error("ConversationUtil", "removeSameConversationItem", item?.conversationId)
                        return
                    }
                }
            } else {
                val removed = items?.removeIf {
                    cmp(it, item)
                }
                if (removed == true) {
                    Logger3.error("ConversationUtil", "removeSameConversationItem", item?.conversationId)
                }
            }
        }

        @JvmStatic
        fun reportRemoteIdStat(conversationId: ConversationID?, statisticsName: String?) {
            // Nothing is recorded unless the engine finds the item, the item is reportable and the
            // name is non-blank; the item's remoteId goes along as text.
            val item = ConversationEngine.getInstance().findConversationItem2(conversationId)
            if (item != null && item.isReportable() && !statisticsName.isNullOrBlank()) {
                SS.o(79506515, statisticsName, 1, item.remoteId.toString())
            }
        }

        @JvmStatic
        fun reportConversationStat(conversationId: Long?, statisticsName: String?) {
            // A null id records nothing; otherwise the Long is wrapped in a ConversationID and
            // handled by reportRemoteIdStat.
            conversationId ?: return
            reportRemoteIdStat(ConversationID(conversationId), statisticsName)
        }

        /**
         * Turns the selector's result into a confirmation dialog and then sends the message,
         * reporting to callback with 1 on cancel or failure and 0 on success or empty selection;
         * the user-send path passes on the send's own error code instead.
         */
        private class ForwardSelectCallback(
            val callback: ICommonResultCallback?,
            val message: Message?,
            val processor: MessageProcessor?,
            val shareSucTips: String,
        ) : ContactSelectAdapter() {
            override fun onSelectResult(
                act: Activity?,
                isCancel: Boolean,
                isMultiSelect: Boolean,
                items: Array<IContactItem>?,
            ): Boolean {
                // Cancel reports 1 and an empty selection reports 0; neither shows a dialog.
                if (isCancel) {
                    callback?.onResult(1)
                } else if (items.isNullOrEmpty()) {
                    callback?.onResult(0)
                } else {
                    // Picks with a user go to the user list and picks with a payload go to the
                    // conversation list; a pick with both lands in both lists, and one with
                    // neither is dropped.
                    val userItems = arrayListOf<IContactItem>()
                    for (item in items) {
                        if (item.user != null) {
                            userItems.add(item)
                        }
                    }

                    val convItems = arrayListOf<IContactItem>()
                    for (item in items) {
                        if (item.payload != null) {
                            convItems.add(item)
                        }
                    }

                    val param = CommonDialogUtil.Param().apply {
                        // The plural title depends only on the conversation count, so 3 users plus
                        // 1 conversation still get the single title.
                        setTitle(if (convItems.size > 1) {
                            WwUtil.getString(ResourceIds11.forwardToMultipleTitle)
                        } else {
                            WwUtil.getString(ResourceIds11.forwardToTitle)
                        })
                    }
                    // Starts an empty image list so the adds below do not append to anything the
                    // Param already held.
                    param.photoImages = arrayListOf()

                    if (userItems.isNotEmpty()) {
                        val ids = userItems.map {
                            it.stringId
                        }
                        // All users share one image entry whose id list holds every selected user.
                        val keys = CommonDialogUtil.Param.PhotoImageKeys(ids, true, DrawableRes2.defaultAvatar)
                        // 最多拼接前 9 个成员的描述.
                        userItems.forEachIndexed { idx, item ->
                            if (idx < 9) {
                                keys.desc += item.getStatusText(true)
                            }
                        }
                        param.addPhotoImage(keys)
                    }

                    if (convItems.isNotEmpty()) {
                        val tempList = ArrayList<CommonDialogUtil.Param.PhotoImageKeys>(convItems.size)
                        for (item in convItems) {
                            // Each conversation gets its own entry; tags are cut to 9 and desc and
                            // conversationId are filled only when the payload is a
                            // ConversationItem2.
                            val photo = CommonDialogUtil.Param.PhotoImageKeys(
                                WwUtil.truncate(item.tags, 9),
                                item.isPinned,
                                DrawableRes2.defaultAvatar
                            )
                            val conItem = item.payload as? ConversationItem2
                            if (conItem != null) {
                                photo.desc = conItem.name
                                photo.conversationId = conItem.conversationID
                            }
                            tempList.add(photo)
                        }
                        param.addPhotoImages(tempList)
                    }

                    param.setOkText(WwUtil.getString(ResourceIds11.send))
                    param.setCancelText(WwUtil.getString(ResourceIds11.cancel))
                    // The preview is chosen by message type: rich text shows its content, a link
                    // may show a mini program card and a calendar title, an image shows its
                    // forward summary, and other types add nothing.
                    val item = MessageItem.buildTemp(message)
                    when (item) {
                        is RichTextMessageItem -> {
                            param.setTextInfo(item.content)
                        }

                        is LinkMessageItem -> {
                            // The nullable cast lets a link item without an entity reach
                            // isWeiXinAppMsg as null.
                            val message = item.messageEntity as LinkMessageProto.LinkMessage?
                            if (MessageItem.isWeiXinAppMsg(message)) {
                                val cardMessage = CollectionCardHelper.parseWeAppMessage(message)
                                if (cardMessage != null) {
                                    param.isWxa = true
                                    param.wxaTitle = cardMessage.title
                                    param.wxaThumbFileId = cardMessage.thumbFileId
                                    // Saas items convert the bytes of the card's thumbAESKey
                                    // through Utf8Kt; other items use the card's local key as is.
                                    param.wxaThumbAesKey = if (item.isSaas) {
                                        Utf8Kt.utf8ToUtf8Bytes(cardMessage.thumbAESKey.toByteArray())
                                    } else {
                                        cardMessage.localThumbAESKey
                                    }
                                    param.wxaThumbSize = cardMessage.thumbSize
                                    param.wxaThumbUrl = cardMessage.thumbUrl
                                }
                            }

                            // A calendar share extension sets the text info as well, so a link can
                            // fill both the card fields and the text.
                            if (item.messageEntity != null) {
                                val item2 = item.messageEntity as LinkMessageProto.LinkMessage
                                if (item2.hasExtension(LinkMessageProto.cALENDARSHAREMESSAGE)) {
                                    val message = item2.getExtension(LinkMessageProto.cALENDARSHAREMESSAGE)
                                    param.setTextInfo(WwUtil.formatString(
                                        ResourceIds11.calendarShareFormat,
                                        Utf8Kt.toUtf8String(message.title)
                                    ))
                                }
                            }
                        }

                        is ImageMessageItem -> {
                            param.content = item.forwardSummary
                        }
                    }

                    ForwardDialogUtil.showForwardDialog(act, param, object : ForwardCallback {
                        override fun onDialogButtonClick(result: SendResult) {
                            // Any which other than -1 reports 1 to the callback and nothing is
                            // sent.
                            if (result.which != -1) {
                                callback?.onResult(1)
                                return
                            }
                            // Users and conversations are sent separately; when both lists are
                            // filled the callback can receive two results.
                            if (userItems.isNotEmpty()) {
                                var item = MessageItem.buildTemp(message)
                                // The processor is not called on the user path; its presence only
                                // makes the item be rebuilt from a message freshly parsed out of
                                // the serialized info.
                                if (processor != null) {
                                    // 重新解析消息内容.
                                    if (message?.info != null) {
                                        val pbMessage = WwMessage.Message.parseFrom(
                                            MessageNano.toByteArray(message.info)
                                        )
                                        item = MessageItem.buildTemp(null, pbMessage)
                                    }
                                }
                                // A false return means the send was not started, so the failure is
                                // reported at once and no result callback is awaited.
                                if (!MessageManager2.getInstance().sendMessageToUsers(
                                        act,
                                        userItems.mapNotNull { it.user }.toTypedArray(),
                                        item,
                                        SendOptions().apply { setExtraText(result.extraText) },
                                        object : ISendMessageCallback {
                                            override fun onResult(
                                                errorCode: Int,
                                                conversation: Conversation?,
                                                message: Message?,
                                            ) {
                                                // The toast and callback run 300 ms later; the
                                                // callback gets the send's own error code and the
                                                // activity is finished whether it succeeded or not.
                                                ThreadUtil.postDelayed(Runnable {
                                                    if (errorCode != 0) {
                                                        ToastUtil2.showToast(ResourceIds11.forwardFailed)
                                                    } else {
                                                        ToastUtil2.showToast(ResourceIds11.forwardSucceeded)
                                                    }
                                                    callback?.onResult(errorCode)
                                                    act?.finish()
                                                }, 300)
                                            }

                                            override fun onProgress(
                                                message: Message?,
                                                current: Long,
                                                total: Long,
                                            ) {
                                            }
                                        }
                                    )
                                ) {
                                    callback?.onResult(1)
                                    ToastUtil2.showToast(ResourceIds11.forwardFailed)
                                }
                            }

                            if (convItems.isNotEmpty()) {
                                var res = false
                                for (convItem in convItems) {
                                    // Without a processor every conversation gets the same item
                                    // built from the original message; with one, each conversation
                                    // gets its own processor-built message.
                                    var item = if (processor == null) {
                                        MessageItem.buildTemp(message)
                                    } else {
                                        if (message?.info != null) {
                                            try {
                                                // The processor works on a fresh NewMessage whose
                                                // info is parsed from the serialized original; a
                                                // parse failure is logged and only this conversation
                                                // is skipped.
                                                val tempMessage = Message.NewMessage()
                                                tempMessage.info = WwMessage.Message.parseFrom(
                                                    MessageNano.toByteArray(message.info)
                                                )
                                                MessageItem.buildTemp(
                                                    processor.buildForwardMessage(
                                                        (convItem.payload as? ConversationItem2)?.conversation,
                                                        tempMessage
                                                    )
                                                )
                                            } catch (e: java.lang.Exception) {
                                                Logger3.error("ConversationUtil", "forwardMessage e", e)
                                                null
                                            }
                                        } else {
                                            // With a processor but no info, this conversation is
                                            // skipped.
                                            null
                                        }
                                    }
                                    if (item != null) {
                                        // A payload that is not a ConversationItem2 sends to local
                                        // id 0.
                                        val localId = (convItem.payload as? ConversationItem2)?.localId ?: 0L
                                        val r = MessageManager2.getInstance().sendMessageToConversation(
                                            act,
                                            localId,
                                            item,
                                            0L,
                                            SendOptions().apply { setExtraText(result.extraText) },
                                            object : ISendMessageCallback {
                                                override fun onResult(
                                                    errorCode: Int,
                                                    conversation: Conversation?,
                                                    message: Message?,
                                                ) {
                                                }

                                                override fun onProgress(
                                                    message: Message?,
                                                    current: Long,
                                                    total: Long,
                                                ) {
                                                }
                                            }
                                        )
                                        // Per-send callbacks are empty, so res only records
                                        // whether any send call returned true, not whether
                                        // delivery finished.
                                        res = r || res
                                    }
                                }
                                // After 300 ms, success reports 0, shows shareSucTips or the
                                // default toast when it is blank, and finishes the activity;
                                // failure reports 1 and leaves the activity open.
                                ThreadUtil.postDelayed(Runnable {
                                    if (res) {
                                        callback?.onResult(0)
                                        if (StringUtils3.isBlankString(shareSucTips)) {
                                            ToastUtil2.showToast(ResourceIds11.forwardSucceeded)
                                        } else {
                                            ToastUtil2.showTextToast(shareSucTips)
                                        }
                                        act?.finish()
                                    } else {
                                        callback?.onResult(1)
                                        ToastUtil2.showToast(ResourceIds11.forwardFailed)
                                    }
                                }, 300)
                            }
                        }
                    })
                }
                // Always returns true, after a cancel, an empty selection or a shown dialog.
                return true
            }
        }

        /**
         * Called only on the conversation path, once per selected conversation, with that
         * conversation (null when the payload is not a ConversationItem2) and a freshly parsed
         * message; the return value is passed to MessageItem.buildTemp.
         */
        interface MessageProcessor {
            fun buildForwardMessage(
                conversation: Conversation?,
                message: Message?,
            ): Message?
        }

        /**
         * Whether a text row's long-press menu is shown as the float menu rather than a list
         * dialog: the server's switch, read as isTextBubbleRangeSelectEnabled reads its own; only
         * 0 enables it.
         */
        fun isFloatMenuEnabled(): Boolean {
            return EnterpriseMgrProvider.get().getSystemInfo("feature_float_menu_disable") == 0
        }
    }
}

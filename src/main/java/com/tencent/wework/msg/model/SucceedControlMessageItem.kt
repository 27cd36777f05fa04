/*
 * Builds the text of an owner-change message from a parsed SucceedControlMsg, describing the new
 * and the old owner as display name and corp name. doRefreshContent sets the view type and builds
 * the text at once from cached user items. It then asks ConversationEngine to update both users
 * and rebuilds from the callback, whatever the result code. buildContent stores the new owner,
 * copies the message ticket onto that user's info, fills both descriptions, and sets content and
 * summary to the same string.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedControlMsg
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContentResult
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.StringUtil
import unnamed.UserItem

/**
 * 负责人变更消息
 */
class SucceedControlMessageItem : MessageItem<SucceedControlMsg>() {
    /**
     * 新负责人
     */
    var newCustomerServer: UserItem? = null
        private set

    /**
     * 新负责人描述信息
     */
    var newCustomerServerDesc: String = ""
        private set

    /**
     * 新负责人所属企业id
     */
    private var newCustomerCorpId: Long = -1

    /**
     * 新负责人所属企业名
     */
    var newCustomerServerCorpName = ""
        private set

    /**
     * 原负责人描述信息
     */
    var preCustomerServerDesc: String = ""
        private set

    private fun buildContent() {
        // Without a parsed message, nothing is built and all fields keep their previous values.
        val entity = messageEntity ?: return

        var user: UserItem?

        user = ConversationEngine.getInstance().getUserItem(entity.newCustomer)

        // A reserved user item is treated the same as no user.
        user = if (user?.isReserved() == false) user else null

        // When the new owner is missing, both descriptions keep their earlier values (empty at
        // first) and the old owner is not looked up, but content is still built below.
        if (user != null) {
            newCustomerServer = user

            user?.getUser()?.apply {
                if (getInfo() != null) {
                    val nick = "SucceedSystemMessageItem"
                    // Logs the ticket and yields it when it is present; with no ticket, nothing is
                    // logged and null is stored on the info.
                    val ticket = entity.ticket?.run {
                        Logger3.log(nick, "buildContent messageID", getMessageID(),
                                "ticket", StringUtil.toUtf8String(entity.ticket)
                        )
                        entity.ticket
                    }
                    getInfo().ticket = ticket
                }
                setInfo(getInfo())
            }

            // Each description is display name, '@' and corp name, with an empty part for a null
            // name or an uncached corp; with neither, the result is just '@'.
            newCustomerServerDesc = (user.getDisplayName(false) ?: "") + "@" +
                    (EnterpriseMgrProvider.get()?.getCachedCorpName(user.getCorpId())?.apply {
                        newCustomerServerCorpName = this

                        // 企业名未缓存时只拉取一次
                        if (newCustomerServerCorpName.isEmpty() && newCustomerCorpId < 0) {
                            EnterpriseMgrProvider.get()?.getBriefCorpInfo(user.getCorpId(), false, null)
                        }

                        newCustomerCorpId = user.getCorpId()
                    } ?: "")

            var oldCustomer = ConversationEngine.getInstance().getUserItem(entity.oldCustomer)

            oldCustomer = if (oldCustomer?.isReserved() == false) oldCustomer else null

            if (oldCustomer != null) {
                preCustomerServerDesc = (oldCustomer.getDisplayName(false) ?: "") + "@" +
                        (EnterpriseMgrProvider.get()?.getCachedCorpName(oldCustomer.getCorpId()) ?: "")
            }
        }

        // bIsOnJobSucceed selects the template, which receives the new owner's description first
        // and the old owner's second.
        content = WwUtil.getString(if (entity.bIsOnJobSucceed) {
            ResourceIds11.control_content_onjob
        } else {
            ResourceIds11.control_content
        }, newCustomerServerDesc, preCustomerServerDesc)

        summary = content
    }

    override fun doRefreshContent(): ContentResult {
        setViewType(199)

        val ret = ContentResult()

        buildContent()

        val sceneType = UserSceneType(3, 0L)

        // The ids go in a set, so two equal ids become one entry; with no message, both fall back
        // to 0L and a single 0 is sent.
        ConversationEngine.getInstance().oldUpdateUsers(
                setOf(messageEntity?.newCustomer ?: 0L, messageEntity?.oldCustomer ?: 0L),
                sceneType,
                object : IGetUserByIdCallback {
                    // Rebuilds on every callback without checking the result code.
                    override fun onResult(result: Int, users: Array<out User?>?) {
                        buildContent()
                    }
                }
        )

        return ret
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid SucceedControlMsg.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return SucceedControlMsg.parseFrom(originalData)
    }
}

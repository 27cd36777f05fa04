/*
 * Builds the card shown after a dismissal succeeds: title, content, hint and welcome-send title,
 * chosen by card type and filled with the admin's name and counts. refreshContentRunnable does the
 * work and runs from three places. It runs directly in doRefreshContent, after administrators are
 * reloaded on a corp switch, and after the admin user update succeeds. Corp switches are detected
 * through the companion's curCorpId, which all instances share.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.model.User

import unnamed.BaseStringUtil
import unnamed.ContentResult
import unnamed.EnterpriseMgrProvider
import unnamed.EventBus
import unnamed.FeatureSwitch
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.RichMessageSamples

class DismissSucceedCardMessageItem : MessageItem<WwRichmessage.SucceedCardMsg>(), IGetUserByIdCallback {
    /**
     * Set true only by the type-2 branch; nothing here sets it back to false.
     */
    var hasSuccessed = false
        private set
    var hasSendWelcome = false
        private set
    var cardTitle: String = ""
        private set
    var cardContent: String = ""
        private set
    var cardHint: String = ""
        private set
    var sendWelcomeTitle: String = ""
        private set
    /**
     * 1 in the branch that counts rooms, 2 in the type-2 branch that counts customers.
     */
    var chatType = 1
        private set

    /**
     * While the admin user is not cached, only hasSendWelcome is updated and the card fields keep
     * their previous values.
     */
    private fun refreshContentRunnable() {
        var content: String? = ""
        val entity = messageEntity
        var size: Int
        if (entity != null) {
            hasSendWelcome = entity.bHasChat
            val user = ConversationEngine.getInstance().getUserItem(entity.adminvid)
            if (user != null) {
                // A null display name becomes empty, and a known name gets the administrator
                // prefix when the user is an administrator.
                content = user.getConversationDisplayName(getConversationID(), false)
                if (content != null) {
                    if (EnterpriseMgrProvider.getService().isAdministrator(user.getUserId())) {
                        content = WwUtil.getString(ResourceIds11.administrator_name_prefix) + content
                    }
                } else {
                    content = ""
                }
                // Missing arrays count as 0.
                size = 0
                if (entity.itemlist != null) {
                    size = entity.itemlist.size
                }
                var roomSize = 0
                if (entity.roomStatInfo != null) {
                    roomSize = entity.roomStatInfo.size
                }
                // For example, with three items, two room entries and succCnt 2, a card of any
                // type other than 2 uses roomSize 2 in its title, content and welcome title. A
                // type-2 card shows succCnt 2 and size 3.
                if (entity.catrdType != 2) {
                    cardHint = BaseStringUtil.getString(ResourceIds11.dismiss_successed_card_hint)
                    cardTitle = BaseStringUtil.getString(ResourceIds11.dismiss_successed_card_title, roomSize)
                    cardContent = BaseStringUtil.getString(ResourceIds11.dismiss_successed_card_content, content, roomSize)
                    sendWelcomeTitle = WwUtil.getString(ResourceIds11.send_welcome_title, BaseStringUtil.getString(ResourceIds11.send_welcome_group_count, roomSize))
                    chatType = 1
                } else {
                    cardHint = BaseStringUtil.getString(ResourceIds11.dismiss_successed_card_hint1)
                    hasSuccessed = true
                    cardTitle = BaseStringUtil.getString(ResourceIds11.dismiss_successed_card_title2, entity.succCnt)
                    cardContent = BaseStringUtil.getString(ResourceIds11.dismiss_successed_card_content2, content, size, entity.succCnt)
                    sendWelcomeTitle = WwUtil.getString(ResourceIds11.send_welcome_title, BaseStringUtil.getString(ResourceIds11.send_welcome_customer_count, entity.succCnt))
                    chatType = 2
                }
                // The summary always follows the card title.
                setSummary(cardTitle)
                Logger3.info("DismissSucceedCardMessageItem", "entity.catrdType:", entity.catrdType, "hasSendWelcome:", hasSendWelcome, "summary:", getSummary())
            }
        }
    }

    public override fun doRefreshContent() : ContentResult {
        setViewType(260)
        val mContentResult = ContentResult()
        refreshContentRunnable()
        // curCorpId is shared, so after a corp switch only the first item refreshed starts the
        // administrator reload.
        if (FeatureSwitch.getCurrentCorpId() != curCorpId) {
            // The callback rebuilds the card and posts a message list update whatever errorCode it
            // receives.
            EnterpriseMgrProvider.getService().getAdministrators(object : ISuccessCallback {
                override fun onResult(errorCode: Int) {
                    refreshContentRunnable()
                    EventBus.getInstance().post("topic_message_list_update", 100, 0, 0, null)
                }
            })
        }
        curCorpId = FeatureSwitch.getCurrentCorpId()
        if (messageEntity != null) {
            // Requests the admin user with this item as callback; onResult rebuilds the card when
            // the request succeeds.
            ConversationEngine.getInstance().oldUpdateUsers(setOf(messageEntity!!.adminvid), UserSceneType(4, 0), this)
        }
        return mContentResult
    }

    override fun onResult(errorCode: Int, users: Array<User?>?) {
        if (errorCode == 0) {    // 获取user成功再刷新一下
            refreshContentRunnable()
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    public override fun parseMessage(originalData: ByteArray?) : MessageNano {
        // Throws on malformed bytes.
        return WwRichmessage.SucceedCardMsg.parseFrom(originalData)
    }

    public override fun buildMockData() : WwRichmessage.SucceedCardMsg {
        val mock = WwRichmessage.SucceedCardMsg()
        mock.adminvid = RichMessageSamples.Companion.accountVid
        mock.itemlist = arrayOf(WwRichmessage.SucceedCardItem(), WwRichmessage.SucceedCardItem(), WwRichmessage.SucceedCardItem())
        mock.roomStatInfo = arrayOf(WwRichmessage.SucceedRoomStatInfo(), WwRichmessage.SucceedRoomStatInfo())
        mock.succCnt = 2
        mock.time = 1621581439
        return mock
    }

    companion object {
        /**
         * Corp id seen by the last doRefreshContent of any instance; starts at 0.
         */
        var curCorpId: Long = 0
    }
}

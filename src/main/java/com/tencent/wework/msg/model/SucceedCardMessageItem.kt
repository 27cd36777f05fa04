/*
 * Builds the title, content and summary of a card from a parsed SucceedCardMsg, picking string
 * templates first by contentType and then by catrdType. doRefreshContent sets the view type and
 * builds the text once from whatever user data is already cached. It then asks ConversationEngine
 * to update the admin user with this item as the callback, so onResult rebuilds the text when the
 * lookup succeeds. The companion's curCorpId is shared by every instance; when the current corp id
 * differs from it, the administrator list is fetched, and its callback rebuilds the text and posts
 * a message-list update. buildMockData supplies a sample message with two customer items and one
 * room entry.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedCardItem
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedCardMsg
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedRoomStatInfo
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseStringUtil
import unnamed.ContentResult
import unnamed.DateUtil2
import unnamed.EnterpriseMgrProvider
import unnamed.EventBus
import unnamed.FeatureSwitch
import unnamed.ResourceIds11
import unnamed.RichMessageSamples

class SucceedCardMessageItem : MessageItem<SucceedCardMsg>(), IGetUserByIdCallback {
    companion object {
        /**
         * Last corp id seen by any instance. It starts at 0 and is overwritten on every
         * doRefreshContent, so only the first refresh after a corp change fetches the
         * administrators.
         */
        private var curCorpId: Long = 0
    }

    /**
     * 是否已完成
     */
    var hasSuccessed: Boolean = false
        /**
         * Only refreshContentRunnable sets this, and only to true: for catrdType 2 and 4 under
         * 548, 6 and 7 under 577, and 2 for other content types. Nothing shown sets it back to
         * false.
         */
        private set

    /**
     * 原负责人是否已上报
     */
    var isOldOwnerReported: Boolean = false

    /**
     * 新负责人是否已上报
     */
    var isNewOwnerReported: Boolean = false

    /**
     * 卡片标题
     */
    var cardTitle: String = ""
        /**
         * Set only by refreshContentRunnable and also used as the summary. It stays empty until
         * both the message entity and the admin's user item are available.
         */
        private set

    /**
     * 卡片内容
     */
    var cardContent: String = ""
        /**
         * Like cardTitle, this keeps its last value when no branch assigns it, for example a
         * catrdType other than 6 or 7 under 577.
         */
        private set

    /**
     * Rebuilds the card only when the lookup reports error code 0. The users array is not read;
     * the rebuild fetches the admin's user item from ConversationEngine again.
     */
    override fun onResult(errorCode: Int, users: Array<out User?>?) {
        if (errorCode == 0) {
            refreshContentRunnable()
        }
    }

    /**
     * Fills cardTitle, cardContent and the summary from messageEntity and the admin's user item.
     * If either of them is null, nothing changes.
     */
    private fun refreshContentRunnable() {
        messageEntity?.apply entity@{
            ConversationEngine.getInstance()?.getUserItem(this.adminvid)?.apply {
                // 只有管理员的名称才加上管理员标签
                val adminName = this.getDisplayName(conversationID, false)?.let {
                    // Only administrators get the label; the room cards (577) use this name as
                    // adminLabelText below.
                    if (EnterpriseMgrProvider.get().isAdministrator(this.getVid())) {
                        WwUtil.getString(ResourceIds11.administrator_label) + it
                    } else {
                        it
                    }
                } ?: ""
                // Both counts are array sizes, with 0 for a missing array; the sample message
                // gives customerCount 2 and roomCount 1.
                val customerCount = this@entity.itemlist?.size ?: 0
                val roomCount = this@entity.roomStatInfo?.size ?: 0
                val adminLabelText = adminName
                // Under 548, catrdType 1 and any value not listed produce the same title and
                // content.
                if (contentType == 548) {
                    when (this@entity.catrdType) {
                        1 -> {
                            cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title_with_count, adminName, customerCount)
                            // time is in seconds; multiplying by 1000L gives milliseconds as a
                            // Long, so the sample 1621581439 becomes 1621581439000.
                            cardContent = BaseStringUtil.getString(ResourceIds11.success_card_content_with_count_date,
                                    adminName, customerCount, DateUtil2.formatTimeOfDay(this@entity.time * 1000L, true))
                        }
                        2 -> {
                            hasSuccessed = true
                            cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title4)
                            // Completed cards show the customer count beside succCnt instead of
                            // the admin name and a date.
                            cardContent = BaseStringUtil.getString(ResourceIds11.success_card_count_text, customerCount, this@entity.succCnt)
                        }
                        3 -> {
                            cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title3, adminName, customerCount)
                            cardContent = BaseStringUtil.getString(ResourceIds11.success_card_content_date,
                                    adminName, customerCount, DateUtil2.formatTimeOfDay(this@entity.time * 1000L, true))
                        }
                        4 -> {
                            hasSuccessed = true
                            cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title4)
                            cardContent = BaseStringUtil.getString(ResourceIds11.success_card_content6)
                        }
                        else -> {
                            cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title_with_count, adminName, customerCount)
                            cardContent = BaseStringUtil.getString(ResourceIds11.success_card_content_with_count_date,
                                    adminName, customerCount, DateUtil2.formatTimeOfDay(this@entity.time * 1000L, true))
                        }
                    }
                } else if (contentType == 577) {
                    // Only 6 and 7 are handled here; any other catrdType leaves the previous title
                    // and content in place.
                    when (this@entity.catrdType) {
                        6 -> {
                            hasSuccessed = true
                            cardTitle = WwUtil.getString(ResourceIds11.room_card_title2, adminLabelText, roomCount)
                            cardContent = WwUtil.getString(ResourceIds11.room_card_desc2, adminLabelText, roomCount)
                        }
                        7 -> {
                            hasSuccessed = true
                            cardTitle = WwUtil.getString(ResourceIds11.room_card_title1, adminLabelText, roomCount)
                            cardContent = WwUtil.getString(ResourceIds11.room_card_desc1, adminLabelText, roomCount)
                        }
                    }
                } else {
                    // For any contentType other than 548 and 577, only catrdType 2 is told apart
                    // from the rest.
                    if (this@entity.catrdType == 2) {
                        hasSuccessed = true
                        cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title2)
                        cardContent = BaseStringUtil.getString(ResourceIds11.success_card_count_text2, customerCount, this@entity.succCnt)
                    } else {
                        cardTitle = BaseStringUtil.getString(ResourceIds11.success_card_title_with_count, adminName, customerCount)
                        cardContent = BaseStringUtil.getString(ResourceIds11.success_card_content_with_date,
                                adminName, customerCount, DateUtil2.formatTimeOfDay(this@entity.time * 1000L, true))
                    }
                }

                // The summary always equals the title, so a 577 card that kept its old title also
                // keeps its old summary.
                setSummary(cardTitle)
            }
        }
    }

    /**
     * Returns a ContentResult with nothing set on it; the card text lives in cardTitle,
     * cardContent and the summary. The first rebuild uses the data already available, and the two
     * requests below rebuild again from their callbacks.
     */
    override fun doRefreshContent(): ContentResult {
        setViewType(198)

        val ret = ContentResult()
        refreshContentRunnable()

        // This comparison must run before curCorpId is overwritten below, otherwise the
        // administrator fetch would never happen.
        if (FeatureSwitch.getCorpId() != curCorpId) {
            EnterpriseMgrProvider.get().getAdministrators {
                refreshContentRunnable()
                // Posts topic_message_list_update so subscribers learn that the card text was
                // rebuilt after the administrator list arrived.
                EventBus.getDefault().post("topic_message_list_update", 100, 0, 0, null)
            }
        }
        curCorpId = FeatureSwitch.getCorpId()

        messageEntity?.also {
            // Requests fresh data for the admin only, with this item as the callback, so onResult
            // rebuilds the card on success.
            val sceneType = UserSceneType(4, 0L)
            ConversationEngine.getInstance().oldUpdateUsers(
                    setOf(it.adminvid),
                    sceneType,
                    this)
        }

        return ret
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid SucceedCardMsg.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return SucceedCardMsg.parseFrom(originalData)
    }

    /**
     * Builds a SucceedCardMsg with fixed values: the account's own vid as admin, two customer
     * items and one room with ten members. That is enough for both counts and the date to appear
     * in the text.
     */
    override fun buildMockData(): SucceedCardMsg {
        return SucceedCardMsg().apply {
            adminvid = RichMessageSamples.accessor.accountVid
            time = 1621581439
            succCnt = 3278
            itemlist = arrayOfNulls<SucceedCardItem>(2).also {
                val items = it
                val item = SucceedCardItem().apply {
                    customerVid = 1688851418274969
                }
                val item2 = SucceedCardItem().apply {
                    customerVid = 1688851610273983
                }
                items[0] = item
                items[1] = item2
            }
            roomStatInfo = arrayOfNulls<SucceedRoomStatInfo>(1).also {
                val items = it
                val item = SucceedRoomStatInfo().apply {
                    memCnt = 10
                    originVid = 1688851418274969
                    roomName = "hahaha".toByteArray()
                    roomUrl = "https://app.example/register".toByteArray()
                }
                items[0] = item
            }
        }
    }
}

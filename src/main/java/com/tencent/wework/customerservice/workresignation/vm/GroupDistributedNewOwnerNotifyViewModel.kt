/*
 * Shows a list page for a card message about groups handed to a new owner. When the view is ready,
 * the parcelable card extras are unpacked and the room entries are sorted by the pinyin of their
 * display names. Each room becomes a row with an avatar, a name, the previous owner and a resign
 * tag, under two header cells naming the new owner and the room count. Names are first read from a
 * user cache and then replaced when an asynchronous user lookup on the logic thread succeeds.
 * onViewReady must run before the header and list builders, since they read the fields it fills.
 */
package com.tencent.wework.customerservice.workresignation.vm

import android.app.Activity
import android.view.View
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedCardItem
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedCardMsg
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedRoomStatInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import unnamed.AvatarCell
import unnamed.ConversationManager
import unnamed.ListItem5
import unnamed.MessageManager
import unnamed.R
import unnamed.TextViewConfig
import unnamed.ThreadUtil
import unnamed.UserAbstract
import unnamed.UserManagerProvider
import unnamed.setNoDivider
import unnamed.update
import unnamed.StringUtil3.utf8String

class GroupDistributedNewOwnerNotifyViewModel : LocalSingleListViewModel() {

    /**
     * Parcelable extras read from the "card_message_extras" key; if the key is absent this stays
     * null and every list below stays empty.
     */
    private var extras2: GroupDistributedNewOwnerNotifyViewModel_Param? = null

    private var cardMessage: SucceedCardMsg? = null

    private var cardItems: MutableList<SucceedCardItem> = mutableListOf()

    /**
     * Room entries shown as rows, kept in pinyin order of their display names once onViewReady has
     * run.
     */
    private var roomStats: MutableList<SucceedRoomStatInfo> = mutableListOf()

    /**
     * Number of rooms, inserted into both header strings; stays 0 when the card has no room info.
     */
    private var roomCount: Int = 0

    /**
     * Id of the new owner; 0 when the card or its admin id is missing, which makes
     * getOwnerDisplayName return the fallback text.
     */
    private var adminVid: Long = 0

    override fun onViewReady() {
        super.onViewReady()
        extras2 = extras.getParcelable("card_message_extras")
        cardMessage = extras2?.cardMsg
        cardMessage?.itemlist?.forEach {
            cardItems.add(it)
        }
        cardMessage?.roomStatInfo?.forEach {
            roomStats.add(it)
        }
        // Sorting uses the same name the row shows, so a room with an empty name sorts under the
        // default group name, not under an empty string; sortedBy returns a new list, hence the
        // conversion back to a mutable list.
        roomStats = roomStats.sortedBy {
            PinYinMatch.getPinyin(
                getRoomDisplayName(it)
            )
        }.toMutableList()
        roomCount = roomStats.size
        // The Elvis operator covers both a missing card and a null admin id.
        adminVid = cardMessage?.adminvid ?: 0L
        fragmentStyle.topBarData = ListTopBarData.create(
            WwUtil.getString(R.string.owner_detail_page_title),
            1
        )
    }

    /**
     * Decodes the room name bytes as UTF-8 and falls back to the default group name when the
     * result is empty, so neither rows nor sort keys use a blank name.
     */
    private fun getRoomDisplayName(roomStat: SucceedRoomStatInfo): String {
        val roomName = utf8String(roomStat.roomName)
        return roomName.ifEmpty {
            WwUtil.getString(R.string.group_default_groupname)
        }
    }

    /**
     * Builds two text cells without dividers: a size-20 header and a size-14 subheader, both
     * formatted with the new owner's name and roomCount, so with three rooms both strings receive
     * 3.
     */
    override fun headerViewData(): MutableList<ListItem5> {
        val viewList: MutableList<ListItem5> = mutableListOf()
        val headerText =
            WwUtil.getString(
                R.string.group_distributed_new_owner_header,
                getOwnerDisplayName(adminVid),
                roomCount
            )
        val config = TextViewConfig(
            text = headerText,
            textSize = 20,
            textColor = WwUtil.getColor(R.color.headerColor)
        )
        // The cell is built with the cached or fallback name so it shows text at once; the apply
        // block then requests the user and rewrites textData in place only when the lookup returns
        // code 0 with a user, leaving the initial text on any other result.
        val data = TextCellData(config).apply {
            // Refresh the owner's name once the user has been loaded
            ThreadUtil.runOnLogicThread {
                UserManagerProvider.get().getUserByIdWithScene(
                    adminVid,
                    999,
                    0L,
                    object : IGetUserCallback {
                        override fun onResult(result: Int, user: User?) {
                            if (result == 0 && user != null) {
                                this@apply.textData.update {
                                    text = WwUtil.getString(
                                        R.string.group_distributed_new_owner_header,
                                        user.displayName,
                                        roomCount
                                    )
                                }
                            }
                        }
                    })
            }
        }
        data.setNoDivider()
        viewList.add(data)
        val subHeaderText =
            WwUtil.getString(
                R.string.group_distributed_new_owner_sub,
                getOwnerDisplayName(adminVid),
                roomCount
            )
        val subConfig = TextViewConfig(
            text = subHeaderText,
            textSize = 14,
            textColor = WwUtil.getColor(R.color.subHeaderColor)
        )
        // Same pattern as the header: the subheader text is replaced only on a successful lookup,
        // and the lookup is issued with adminVid even when it is 0.
        val data2 = TextCellData(subConfig).apply {
            ThreadUtil.runOnLogicThread {
                UserManagerProvider.get().getUserByIdWithScene(
                    adminVid,
                    999,
                    0L,
                    object : IGetUserCallback {
                        override fun onResult(result: Int, user: User?) {
                            if (result == 0 && user != null) {
                                this@apply.textData.update {
                                    text =
                                        WwUtil.getString(
                                            R.string.group_distributed_new_owner_sub,
                                            user.displayName,
                                            roomCount
                                        )
                                }
                            }
                        }
                    })
            }
        }
        data2.setNoDivider()
        viewList.add(data2)
        return viewList
    }

    /**
     * The local items are exactly the room rows, so a card with no rooms gives an empty list.
     */
    override fun getLocalItems(): MutableList<ListItem5> = transformCellDataList()

    /**
     * Builds one row per entry of roomStats in sorted order; the resign tag text is the same for
     * every row, while the name, avatar url and previous owner vary.
     */
    override fun transformCellDataList(): MutableList<ListItem5> =
        mutableListOf<ListItem5>().apply {
            roomStats.forEach {
                val roomName = getRoomDisplayName(it)
                val tips = getResignText()
                // The previous owner comes from originVid; a 0 id shows the fallback text wrapped
                // in the old owner format.
                val oldOwnerText = getOwnerDisplayName(it.originVid).formatOldOwnerText()
                this += PhotoTextCellData(
                    "1",
                    image = AvatarCell(
                        url = utf8String(it.roomUrl),
                        defaultResId = R.drawable.default_square_group,
                        width = 36.dpToPx(),
                        height = 36.dpToPx()
                    ),
                    midText1 = TextViewConfig(text = roomName, textSize = 17, maxLines = 1),
                    midText2 = TextViewConfig(text = oldOwnerText, textSize = 13, maxLines = 1),
                    rightText1 = TextViewConfig(
                        text = tips,
                        textSize = 13,
                        textColor = WwUtil.getColor(R.color.tagColor),
                        maxLines = 1
                    )
                ).apply {
                    // A click shows a progress indicator, reports a count, then fetches the
                    // conversation for this room's roomid; only when the fetch returns code 0 with
                    // a conversation is the settings activity started and the progress dismissed.
                    // The view's context is cast to Activity, so the row must be shown inside an
                    // Activity.
                    contentView.onClickListener = View.OnClickListener { view ->

                        SuperActivity.showProgress(view.context, "")
                        // 统计
                        SS.reportCount(79505857, "group_takeover_staff_push_click_one", 1)
                        ConversationManager.get().fetchConversationByKey(
                            ConversationID(1, 0L, it.roomid),
                            object : ICreateConversationCallback {
                                override fun onResult(
                                    code: Int,
                                    conversation: Conversation?
                                ) {
                                    if (code == 0 && conversation != null) {
                                        WwUtil.startActivity(
                                            MessageManager.get()
                                                .obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(
                                                    view.context as Activity,
                                                    conversation,
                                                    "",
                                                    null
                                                )
                                        )
                                        SuperActivity.dismissProgress(view.context)
                                    }
                                }
                            })
                    }
                    // Refresh the old owner's name once the user has been loaded
                    ThreadUtil.runOnLogicThread {
                        UserManagerProvider.get().getUserByIdWithScene(
                            it.originVid,
                            999,
                            0L,
                            object : IGetUserCallback {
                                override fun onResult(result: Int, user: User?) {
                                    if (result == 0 && user != null) {
                                        this@apply.midText2?.update {
                                            text = user.displayName.formatOldOwnerText()
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }

    private fun getResignText(): String =
        WwUtil.getString(R.string.customer_detail_resign)

    /**
     * Returns the fallback string for a null or 0 id. Otherwise the cache read is posted to the
     * logic thread and userAbstract is read right after runOnLogicThread returns, so the cached
     * name is used only if that block has already run by then; a missing entry or name also yields
     * the fallback.
     */
    private fun getOwnerDisplayName(vid: Long?): String =
        if (vid == null || vid == 0L) {
            WwUtil.getString(R.string.group_distribution_no)
        } else {
            var userAbstract: UserAbstract? = null
            ThreadUtil.runOnLogicThread {
                userAbstract = ConversationManager.get().getUserAbstractFromCache(vid)
            }
            userAbstract?.displayName ?: WwUtil.getString(R.string.group_distribution_no)
        }

    /**
     * Wraps a name in the previous owner format string; used for both the initial and the
     * refreshed row text.
     */
    private fun String.formatOldOwnerText(): String =
        WwUtil.getString(R.string.group_distributed_old_owner, this)
}

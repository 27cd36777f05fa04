/*
 * Lists the groups carried in a SucceedCardMsg, with two header rows built from the
 * old_owner_header strings. onViewReady must run first: it reads the parceled card from the
 * extras, fills and sorts roomStatInfos, and sets roomCount and adminVid, which headerViewData and
 * createRoomCells then read. Header text first uses a name looked up from the current conversation
 * and is rewritten when a background user lookup succeeds. Tapping a room row fetches that room's
 * conversation and, on success, starts the activity MessageManager builds for it.
 */
package com.tencent.wework.customerservice.workresignation.vm

import android.app.Activity
import android.view.View
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.style.ListTopBarData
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
import unnamed.ColorRes3
import unnamed.ConversationManager2
import unnamed.DrawableRes2
import unnamed.ListItem5
import unnamed.MessageManager
import unnamed.ResourceIds11
import unnamed.StringUtil3
import unnamed.TextViewConfig
import unnamed.ThreadUtil
import unnamed.UserManagerProvider
import unnamed.setNoDivider
import unnamed.update

class GroupDistributedOldOwnerNotifyViewModel : LocalSingleListViewModel() {

    /**
     * Set only in onViewReady; it stays null when the extra is missing, and then the room list
     * stays empty.
     */
    private var cardMsg: SucceedCardMsg? = null
    private var roomStatInfos = mutableListOf<SucceedRoomStatInfo>()                          // 所有群列表
    private var cardItems = mutableListOf<SucceedCardItem>()

    private var roomCount = 0                                                           // 群数量
    private var adminVid = 0L
    private var param: GroupDistributedOldOwnerNotifyViewModel_Param? = null

    /**
     * The local list holds only the room rows; header rows come from headerViewData.
     */
    override fun getLocalItems(): List<ListItem5> = createRoomCells()

    override fun createRoomCells(): List<ListItem5> {
        // Builds one row per room, in the pinyin order set in onViewReady; no rooms gives an empty
        // list.
        return roomStatInfos.map { roomStatInfo ->
            val roomName = getRoomDisplayName(roomStatInfo)
            // Every row gets the same resign label as its second line.
            val subtitle = resignLabel
            val avatarCell = AvatarCell(url = StringUtil3.utf8String(roomStatInfo.roomUrl), defaultResId = DrawableRes2.default_group_avatar, width = 36.dpToPx(), height = 36.dpToPx())
            val nameTextViewConfig = TextViewConfig(text = roomName, textSize = 17, maxLines = 1)
            val subTitleTextViewConfig = TextViewConfig(text = subtitle, textSize = 13, textColor = WwUtil.getColor(ColorRes3.room_subtitle_color), maxLines = 1)

            val groupCell = PhotoTextCellData("1", image = avatarCell, midText1 = nameTextViewConfig, midText2 = subTitleTextViewConfig)
            groupCell.contentView.onClickListener = View.OnClickListener { v ->
                SS.report(79505857, "group_follower_staff_push_click_one", 1)
                // The progress spinner is dismissed in the callback whatever the result, so a
                // failed fetch closes it without navigating.
                SuperActivity.showProgress(v.context, "")
                ConversationManager2.get()
                        .fetchConversationByKey(ConversationID(1, 0L, roomStatInfo.roomid), object : ICreateConversationCallback {
                            override fun onResult(res: Int, conversation: Conversation?) {
                                SuperActivity.dismissProgress(v.context)
                                if (res == 0 && conversation != null) {
                                    // Casts the row's context to Activity, so the row must be
                                    // shown inside an Activity.
                                    WwUtil.startActivity(MessageManager.get().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(v.context as Activity, conversation, "", null))
                                }
                            }
                        })
            }
            groupCell
        }
    }

    /**
     * Read again from resources on each access.
     */
    private val resignLabel: String
        get() = WwUtil.getString(ResourceIds11.customer_detail_resign)

    /**
     * A room whose roomName decodes to "" is shown under the group_default_groupname string, and
     * the sort in onViewReady uses this same name.
     */
    private fun getRoomDisplayName(roomStatInfo: SucceedRoomStatInfo): String {
        val roomName = StringUtil3.utf8String(roomStatInfo.roomName)
        return if (roomName.isEmpty()) {
            WwUtil.getString(ResourceIds11.group_default_groupname)
        } else roomName
    }

    /**
     * Returns the group_distribution_no string when the current conversation has no name for vid,
     * so the header always has text before the user lookup returns.
     */
    private fun getUserNameById(vid: Long): String {
        var userName = ConversationManager2.get().getUserName(vid, ConversationManager2.get().currentConversationId)
        if (userName.isEmpty()) {
            userName = WwUtil.getString(ResourceIds11.group_distribution_no)
        }
        return userName
    }

    override fun headerViewData(): MutableList<ListItem5> {
        return mutableListOf<ListItem5>().apply {
            run {
                // Initial title from the local name and roomCount, e.g. three rooms in the card
                // format the string with 3.
                val title = WwUtil.formatString(ResourceIds11.old_owner_header_title, getUserNameById(adminVid), roomCount)
                val titleTextViewConfig = TextViewConfig(text = title, textSize = 20, textColor = WwUtil.getColor(ColorRes3.header_title_color))
                val titleCell = TextCellData(titleTextViewConfig)
                // The lookup runs through ThreadUtil; only when res is 0 and a user comes back is
                // the title rewritten with user.displayName; otherwise the initial text stays.
                ThreadUtil.execute(Runnable {
                    UserManagerProvider.getUserManager().getUserByIdWithScene(adminVid, 0x3e7, 0L, object : IGetUserCallback {
                        override fun onResult(res: Int, user: User?) {
                            if (res == 0 && user != null) {
                                // Changes the text inside the cell's existing textData through
                                // update rather than building a new cell.
                                titleCell.textData.update {
                                    val title = WwUtil.formatString(ResourceIds11.old_owner_header_title, user.displayName, roomCount)
                                    text = title
                                }
                            }
                        }
                    })
                })
                titleCell.setNoDivider()
                add(titleCell)
            }

            run {
                // Same pattern as the title: local name first, then a separate user lookup that
                // rewrites the subtitle.
                val subTitle = WwUtil.formatString(ResourceIds11.old_owner_header_subtitle, getUserNameById(adminVid), roomCount)
                val subTitleTextViewConfig = TextViewConfig(text = subTitle, textSize = 14, textColor = WwUtil.getColor(ColorRes3.header_subtitle_color))
                val subTitleCell = TextCellData(subTitleTextViewConfig)
                ThreadUtil.execute(Runnable {
                    UserManagerProvider.getUserManager().getUserByIdWithScene(adminVid, 0x3e7, 0L, object : IGetUserCallback {
                        override fun onResult(res: Int, user: User?) {
                            if (res == 0 && user != null) {
                                subTitleCell.textData.update {
                                    val subTitle = WwUtil.formatString(ResourceIds11.old_owner_header_subtitle, user.displayName, roomCount)
                                    text = subTitle
                                }
                            }
                        }
                    })
                })
                subTitleCell.setNoDivider()
                add(subTitleCell)
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // Expects the card under the "card_message_extras" key; without it every later step sees a
        // null cardMsg.
        param = extras.getParcelable("card_message_extras")

        cardMsg = param?.cardMsg
        cardMsg?.itemlist?.forEach {
            cardItems.add(it)
        }

        cardMsg?.roomStatInfo?.forEach {
            roomStatInfos.add(it)
        }

        // Rooms are ordered by the pinyin of their display name, so an unnamed room sorts by the
        // pinyin of the default group name.
        roomStatInfos = roomStatInfos.sortedBy {
            PinYinMatch.getPinyin(getRoomDisplayName(it))
        } as MutableList<SucceedRoomStatInfo>

        // Taken from the rooms copied out of the card; both header strings use it.
        roomCount = roomStatInfos.size
        // Stays 0 when there is no card.
        adminVid = cardMsg?.adminvid ?: 0L

        // The page title is set here, after the data has loaded.
        fragmentStyle.topBarData = ListTopBarData.create(WwUtil.getString(ResourceIds11.owner_detail_page_title), 1)
    }
}

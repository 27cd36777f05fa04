/*
 * Builds a read-only detail list for one group chat whose owner was handed over. The list has a
 * group avatar header, a previous-owner row, a new-owner row, a status row and a handover-time
 * row. onViewReady stores the parcelable item from the extras in dataItem, and every builder below
 * reads it; while it is null, each value falls back to a default. transformCellDataList fills the
 * cells from cached data first, then starts asynchronous lookups whose callbacks patch the avatar
 * photos and owner names in place with update. Tapping the header opens the group's settings page,
 * and tapping the new owner opens that member's detail page.
 */
package com.tencent.wework.customerservice.workresignation.vm

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.ConversationCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.workresignation.cells.GroupDistributedCell.GroupDistributedDataItem
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.DateUtil3
import unnamed.DrawableRes7
import unnamed.ColorRes9
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MessageManager
import unnamed.MultiPhotoAvatarBinder
import unnamed.ContactNavigator
import unnamed.SectionRoundDecoration
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.TextViewConfig
import unnamed.ThreadUtil
import unnamed.UserManagerProvider
import unnamed.WeworkMember
import unnamed.update

class GroupDistributedDetailViewModel : LocalSingleListViewModel() {

    /**
     * Assigned only in onViewReady. While null, the room id falls back to 0, both owner rows show
     * the placeholder name, the status is empty and the time is formatted from 0.
     */
    private var dataItem: GroupDistributedDataItem? = null

    init {
        autoUpdate = false
    }

    /**
     * The list has no other source: the local items are exactly the cells built by
     * transformCellDataList.
     */
    override fun getLocalItems(): List<ListItem5> = transformCellDataList()

    /**
     * Cells come out in a fixed order: header "1", previous owner "2", new owner "2", status "3",
     * time "4". The section indices 0, 1, 1, 2, 3 put the two owner rows into the same rounded
     * section.
     */
    override fun transformCellDataList(): List<ListItem5> {
        val cellList = mutableListOf<BaseCellData>()
        // One 64dp value is used for both the width and the height, so the avatar is square.
        val avatarLength = dpToPx(64)

        run {
            // The initial photos come from the cached conversation. If it is not cached, the list
            // is empty until the fetch below updates it.
            val newAvatarCellData = ConversationCellData(
                "1",
                imageSpec = MultiPhotoAvatarBinder(
                    photoUrlList = getConversationNames(),
                    defaultResId = DrawableRes7.defaultAvatar,
                    conversationType = 1,
                    width = avatarLength,
                    height = avatarLength
                ),
                midText1 = TextViewConfig(
                    text = getRoomName(),
                    textSizeSp = 17,
                    padding = Rect(
                        dpToPx(12),
                        dpToPx(0),
                        dpToPx(0),
                        dpToPx(0)
                    ),
                    maxLine = 1
                ),
                rightText1 = TextViewConfig(
                    text = "",
                    backgroundDrawable = WwUtil.getDrawable(DrawableRes7.statusMark),
                    margin = Rect(0, dpToPx(6), 0, 0),
                    width = dpToPx(10)
                )
            ).apply {
                // Section 0 holds only this header.
                owner = SectionRoundDecoration(0, 0)
            }
            try {
                // Refetches the room to refresh the avatar. The callback ignores code, and a null
                // conversation gives memberPhotoUrls an empty list, which clears the photos;
                // members [a, b] give two urls.
                CrmRoomServiceHelper.getInstance().fetchRoomInfo2(
                    WwCrmRoom.ServiceRoomData().apply {
                        // A missing record sends room id 0, and the ticket may be null.
                        roomid = dataItem?.roomInfos?.record?.roomid ?: 0L
                        infoticket = dataItem?.roomInfos?.infoticket
                    },
                    object : ICreateConversationCallback {
                        override fun onResult(code: Int, conversation: Conversation?) {
                            val conversationData = ConversationManager2.getInstance().getConversationItem(conversation)
                            newAvatarCellData.imageSpec?.update {
                                photoUrlList = memberPhotoUrls(conversationData?.memberIds)
                            }
                        }
                    })
            }catch (e:Exception){
                // A failure here is only logged. The header is still added, with whatever photos
                // came from the cache.
                Logger3.error(TAG,"navToRoomDetailPage error! ",e.message)
            }
            // Each tap fetches the room again rather than reusing the result of the avatar fetch,
            // and a progress dialog stays up until the callback runs.
            newAvatarCellData.contentView.setOnClickListener { view ->
                SuperActivity.showProgress(view.context, "")
                try {
                    val serviceRoomData = WwCrmRoom.ServiceRoomData().apply {
                        roomid = dataItem?.roomInfos?.record?.roomid ?: 0L
                        infoticket = dataItem?.roomInfos?.infoticket
                    }
                    CrmRoomServiceHelper.getInstance().fetchRoomInfo2(
                        serviceRoomData,
                        object : ICreateConversationCallback {
                            override fun onResult(code: Int, conversation: Conversation?) {
                                Logger7.verbose(
                                    TAG, "FetchConversationByRoomInfo", conversation?.info?.remoteId,
                                    conversation?.info?.id, code
                                )
                                // With no conversation returned, nothing opens; only the progress
                                // dialog is dismissed.
                                if (conversation != null) {
                                    // The conversation is put into the cache before the intent is
                                    // built from it.
                                    ConversationManager2.getInstance().updateConversationCache(arrayOf(conversation))
                                    // The settings page receives the ticket as a UTF-8 string as
                                    // well as the whole ServiceRoomData serialized to bytes.
                                    val infoticket = StringUtil3.utf8String(serviceRoomData.infoticket)
                                    WwUtil.startActivity(
                                        MessageManager.getInstance()
                                            .obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(
                                                view.context, conversation, infoticket,
                                                MessageNano.toByteArray(serviceRoomData)
                                            )
                                    )
                                }
                                // Runs on every callback, whether or not a page was opened.
                                SuperActivity.dismissProgress(view.context)
                            }
                        }
                    )
                }catch (e:Exception){
                    Logger3.error(TAG,"navToRoomDetailPage error! ",e.message)
                }
            }
            cellList.add(newAvatarCellData)
        }
        run {
            val oldLabel = TextViewConfig(
                text = WwUtil.getString(StringRes8.previousOwnerLabel),
                textSizeSp = 16
            )

            // The first text comes from the user cache. An id that is null or 0, or a user missing
            // from the cache, gives the placeholder.
            val oldPersonName = getUserDisplayName(dataItem?.roomInfos?.record?.lastOwner)
            val oldValue = TextViewConfig(
                text = oldPersonName,
                textSizeSp = 16
            )
            val nameCell = MultiTextPackedCellData(
                "2",
                textViewConfig1 = oldLabel,
                textViewConfig2 = oldValue
            ).apply {
                owner = SectionRoundDecoration(1, 0)
            }
            // The worker thread looks the user up with scene 999. Only a zero error with a
            // non-null user replaces the text, so on failure the cached name or the placeholder
            // stays.
            ThreadUtil.runOnWorkThread {
                dataItem?.roomInfos?.record?.lastOwner?.let { oldId ->
                    UserManagerProvider.getInstance().getUserByIdWithScene(
                        oldId,
                        999, 0L
                    ) { error, user ->
                        if (error == 0 && user != null) {
                            nameCell.right1Text?.update { text = user.displayName }
                        }
                    }
                }
            }
            cellList.add(nameCell)
        }
        run {
            val nameLabel = TextViewConfig(
                text = WwUtil.getString(StringRes8.newOwnerLabel),
                textSizeSp = 16
            )

            val newPersonName = getUserDisplayName(dataItem?.roomInfos?.record?.newOwner)
            // Link colour marks this value as tappable. The click opens the new owner's profile.
            val nameValue = TextViewConfig(
                text = newPersonName,
                textSizeSp = 16,
                textColor = WwUtil.getColor(ColorRes9.linkText),
                onClickListener = View.OnClickListener { view ->
                    val userId = dataItem?.roomInfos?.record?.newOwner
                    // dataItem is read again at click time, so a record without a new owner makes
                    // the tap do nothing.
                    if (userId != null) {
                        showUserInfo(userId, view.context)
                    }
                }
            )

            // Shares id "2" and section 1 with the previous-owner cell, so both rows form one
            // group.
            val newNameCell = MultiTextPackedCellData(
                "2",
                textViewConfig1 = nameLabel,
                textViewConfig2 = nameValue
            ).apply {
                owner = SectionRoundDecoration(1, 0)
            }

            // Same background refresh as for the previous owner, here applied to the new-owner
            // cell.
            ThreadUtil.runOnWorkThread {
                dataItem?.roomInfos?.record?.newOwner?.let { userId ->
                    UserManagerProvider.getInstance().getUserByIdWithScene(
                        userId,
                        999, 0L
                    ) { error, user ->
                        if (error == 0 && user != null) {
                            newNameCell.right1Text?.update { text = user.displayName }
                        }
                    }
                }
            }
            cellList.add(newNameCell)
        }

        run {
            val statusLabel = TextViewConfig(
                text = WwUtil.getString(StringRes8.statusLabel),
                textSizeSp = 16
            )
            // The status text is computed once when the list is built; no callback updates it.
            val statusValue = TextViewConfig(
                text = getResignStatusText(),
                textSizeSp = 16
            )

            // Status sits alone in section 2.
            val statusCell = MultiTextPackedCellData(
                "3",
                textViewConfig1 = statusLabel,
                textViewConfig2 = statusValue
            ).apply {
                owner = SectionRoundDecoration(2, 0)
            }

            cellList.add(statusCell)
        }

        run {
            val transferLabel = TextViewConfig(
                text = WwUtil.getString(StringRes8.shiftTimeLabel),
                textSizeSp = 16
            )

            val timeValue = TextViewConfig(
                text = formatTimestamp(dataItem?.roomInfos?.record?.shiftTime?.toLong()
                    ?.let { it * 1000 }),
                textSizeSp = 16
            )

            val transferTime = MultiTextPackedCellData(
                "4",
                textViewConfig1 = transferLabel,
                textViewConfig2 = timeValue
            ).apply {
                // The handover time is the last section, index 3.
                owner = SectionRoundDecoration(3, 0)
            }
            cellList.add(transferTime)
        }

        return cellList.toList().filterNotNull()
    }

    private fun getConversationNames(): List<String> {
        // Without a room id there is no lookup and no photos.
        val roomId = dataItem?.roomInfos?.record?.roomid ?: return emptyList()
        val conversationData = ConversationManager2.getInstance().getConversationItem(
            1, roomId, 0L
        )
        // Photos follow the member order of the cached conversation.
        return memberPhotoUrls(conversationData?.memberIds)
    }

    /** The avatar shows the members' photos: the photo url of each member id. */
    private fun memberPhotoUrls(memberIds: LongArray?): List<String> =
        memberIds?.map { ConversationManager2.getInstance().getUserPhotoUrl(it) } ?: emptyList()

    /**
     * Null and 0 both count as "no owner" and give the same placeholder text as a user missing
     * from the cache.
     */
    private fun getUserDisplayName(userId: Long?): String {
        if (userId == null || userId == 0L) return WwUtil.getString(StringRes8.distributionGroupNo)
        val user: WeworkMember? = ConversationManager2.getInstance().getUserAbstractFromCache(userId)
        return user?.displayName ?: WwUtil.getString(StringRes8.distributionGroupNo)
    }

    /**
     * Has three outcomes. A VIP user opens the VIP member page, a group robot opens nothing, and
     * anyone else, including a user missing from the cache, opens the contact detail page. Both
     * pages cast context to Activity, so the caller must pass an activity context.
     */
    private fun showUserInfo(userId: Long, context: Context) {
        val user = ConversationManager2.getInstance().getUserWithoutUpate(userId)
        if (user != null && user.isVipUser) {
            MessageManager.getInstance().startVipMemberInfoActivity(
                context as Activity, user, -1, UserSceneType(
                    11,
                    0
                )
            )
        } else if (user != null && user.isGroupRobot) {
            // Group robots have no detail page to open.
        } else {
            ContactNavigator.getInstance().also { contact ->
                WwUtil.startActivity(
                    context, contact.obtainIntent_ContactDetailActivity(
                        context as Activity, user, -1, UserSceneType(
                            11,
                            0
                        )
                    )
                )
            }
        }
    }

    /**
     * A null time is formatted as timestamp 0 instead of giving an empty string.
     */
    private fun formatTimestamp(millis: Long?): String =
        millis?.let { DateUtil3.timestamp2string(it) } ?: DateUtil3.timestamp2string(0L)

    private fun getRoomName(): String {
        // A null or empty room name shows the default group name.
        if (dataItem?.roomInfos?.roomname.isNullOrEmpty()) return WwUtil.getString(StringRes8.defaultGroupName)
        // This elvis only satisfies the nullable type, because the check above has already
        // returned for null.
        return dataItem?.roomInfos?.roomname ?: WwUtil.getString(StringRes8.defaultGroupName)
    }

    private fun getResignStatusText(): String =
        when (dataItem?.roomInfos?.record?.status?.toInt()){
            0 -> WwUtil.getString(StringRes8.customerDetailResign)
            1 -> WwUtil.getString(StringRes8.customerDetailResignFail)
            2 -> WwUtil.getString(StringRes8.customerDetailResignFail)
            else -> ""
        }


    override fun onViewReady() {
        // super runs first, then the extras are read; the builders above only see real data after
        // this assignment.
        super.onViewReady()
        // The key must match the one used by whoever puts this item into the extras. A missing
        // entry leaves dataItem null.
        dataItem = extras.getParcelable("group_distributed_detail_extras")
        fragmentStyle.apply {
            // Sets the page title on the list's top bar.
            topBarData = ListTopBarData.create(
                WwUtil.getString(StringRes8.distributedInfoTitle),
                1
            )
        }
    }

    companion object {
        private const val TAG = "GroupDistributedDetailViewModel"
    }
}

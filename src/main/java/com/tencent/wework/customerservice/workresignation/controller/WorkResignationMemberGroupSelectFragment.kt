/*
 * Lets the user pick customer groups for an on-duty transfer. refreshParam builds a paged request
 * for the rooms of the given member ids. toItemList wraps each returned room in a GroupItem2 and
 * keeps only the rooms that match the current search keywords, either in their main text or in its
 * pinyin. Selection is capped at 500, and going past the cap shows a toast. Tapping an item's
 * extra view fetches that room's conversation and opens its group management page. createIntent
 * packs the member ids and a result receiver into an Intent for BaseContentActivity.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.CommonSelectEasyListFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceSelectGroupFragment
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.ActivityCallbackBase
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ConfigManager2
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.ListItemBase
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ServiceRoomPageReq
import unnamed.ServiceRoomPageResult
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.Utf8Kt

class WorkResignationMemberGroupSelectFragment : ResignationInheritanceSelectGroupFragment() {
    override val selectAllHint: String
        get() {
            // A corp config option supplies the tip text; a blank value falls back to a bundled
            // string resource.
            val hint = ConfigManager2.getInstance()
                .getCorpConfigOption("onjob_succeed_select_group_limit_tips")
            if (StringUtils3.isBlankString(hint)) return BaseStringUtil.getString(StringRes8.ej)
            return hint
        }
    override val selectAllText: String
        get() = BaseStringUtil.getString(StringRes8.vs)

    /**
     * Keeps its own reference to the room data so the overrides and the extra-click handler can
     * read its flags, ticket and bytes.
     */
    class GroupItem2(roomData: WwCrmRoom.ServiceRoomData) :
        ResignationInheritanceSelectGroupFragment.GroupItem(roomData) {
        val roomData2: WwCrmRoom.ServiceRoomData = roomData

        // The enabled state is the room's isCannotOnjobSucceed flag, returned unchanged.
        override fun isEnabled(): Boolean =
            roomData2.isCannotOnjobSucceed

        // Each call reports a statistic, shows a dialog with the configured tip (or the fallback
        // string) and a single button label, and then returns true.
        override fun isAvailable(context: Context): Boolean {
            SS.report(79505857, "on_duty_transfer_group_over_twice", 1)
            val hint = ConfigManager2.getInstance()
                .getCorpConfigOption("onjob_succeed_select_group_limit_tips")
            BaseDialogUtil.showDialog(
                context,
                if (StringUtils3.isBlankString(hint)) BaseStringUtil.getString(StringRes8.ej) else hint,
                "",
                WwUtil.getString(StringRes8.u5),
                null,
                null
            )
            return true
        }
    }

    override fun onItemExtraClicked(data: ListItemBase, it: View) {
        // Only GroupItem2 entries respond; any other list item is ignored.
        if (data is GroupItem2) {
            val item = data
            CrmRoomServiceHelper.getInstance().fetchRoomInfo2(
                item.roomData2,
                object : ICreateConversationCallback {
                    override fun onResult(errCode: Int, conversation: Conversation?) {
                        Logger2.info(
                            TAG,
                            "FetchConversationByRoomInfo",
                            conversation?.info?.remoteId
                        )
                        // When no conversation comes back, the result is only logged and no page
                        // opens.
                        if (null != conversation) {
                            // The conversation cache is updated before the intent is built, so the
                            // cache already holds this conversation when the next page is
                            // requested.
                            ConversationManager2.getInstance().updateConversationCache(arrayOf(conversation))
                            // A null conversion of the ticket bytes becomes an empty string. The
                            // full room message is serialized and sent along with it.
                            val infoticket =
                                StringUtils3.bytesToUtf8String(item.roomData2.infoticket) ?: ""
                            WwUtil.startActivitySafely(
                                getActivity(),
                                MessageManager.getInstance()
                                    .obtainIntentForConvData_ExternalGroupManagerEntranceNotEditSettingActivity(
                                        getActivity(),
                                        conversation,
                                        infoticket,
                                        MessageNano.toByteArray(item.roomData2)
                                    )
                            )
                        }
                    }
                })
        }
    }

    override fun onMaxSelectExceeded(data: ListItemBase) {
        ToastUtil2.show(BaseStringUtil.getString(StringRes8.fj, getMaxSelectCount()))
    }

    /**
     * This matches the batchlimit of 500 set in refreshParam.
     */
    override fun getMaxSelectCount(): Int {
        return 500
    }

    override fun toItemList(data: ServiceRoomPageResult): MutableList<ListItemBase> {
        val result: MutableList<ListItemBase> = ArrayList()
        // Keywords are converted to UTF-8 strings once, before the loop, rather than once per
        // item.
        val originKeywords = getKeywordList().keywordList
        val transferredKeywords: MutableList<String> =
            ArrayList<String>(originKeywords.size)
        for (originKeyword in originKeywords) {
            transferredKeywords.add(
                Utf8Kt.toUtf8String(
                    originKeyword
                )
            )
        }
        // search for groupData
        val datas = data.rsp?.roomdata?.datas
        // A null anywhere along rsp, roomdata or datas yields an empty list.
        if (datas != null) {
            for (group in datas) {
                result.add(GroupItem2(group))
            }
        }
        // 处理搜索项
        val finalResult: MutableList<ListItemBase> =
            ArrayList<ListItemBase>()
        for (member: ListItemBase in result) {
            // With no keywords every item is kept. Otherwise any one keyword is enough: with
            // keywords "ab" and "xy", an item whose pinyin contains "ab" is kept even though "xy"
            // is absent.
            var hasMatch = transferredKeywords.isEmpty()
            for (s: String in transferredKeywords) {
                val foundByKey = member.getMainContent().contains(s)
                val foundByPinyin = PinYinMatch.getPinyin(member.getMainContent())
                    .contains(s)
                if (foundByKey || foundByPinyin) {
                    hasMatch = true
                }
            }
            if (hasMatch) {
                finalResult.add(member)
            }
        }
        return finalResult
    }

    override fun refreshParam(): ServiceRoomPageReq {
        // The request asks for type 2 rooms, covering the member ids held by the base fragment, in
        // batches of 500, scoped to the group id taken from BrowserUtil.
        val req = WwCrmRoom.GetServiceRoomByPageReq()
        val range = WwCustomer.KFMemInfo()
        range.vids = memberIds
        req.range = range
        req.batchlimit = 500
        req.type = 2
        req.groupId = BrowserUtil.getGroupId()
        return ServiceRoomPageReq(req)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "WorkResigationMemberGroupSelectFragment"

        @JvmStatic
        fun createIntent(
            c: Activity?,
            memberIds: LongArray,
            receiver: ActivityCallbackBase?
        ): Intent {
            // The fragment's class name and the member ids are stored as extras under fixed keys,
            // and the receiver is attached through the shared callback helper.
            val intent = Intent(c, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                WorkResignationMemberGroupSelectFragment::class.java.name
            )
            intent.putExtra("extra_key_member_ids", memberIds)
            CommonSelectEasyListFragment.putCallbackExtra(intent, receiver)
            return intent
        }
    }
}

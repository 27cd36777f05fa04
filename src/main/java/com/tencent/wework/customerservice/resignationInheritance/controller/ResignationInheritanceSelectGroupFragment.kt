/*
 * Lists the customer groups that belong to a set of member vids, narrows them by keywords, and
 * opens a group's conversation from its extra action. newIntent packs the vids into an intent that
 * hosts this fragment in BaseContentActivity. onViewCreated copies them into memberIds, which
 * refreshParam sends as the request range. The base list and view model load pages, and toItemList
 * turns each page into GroupItem rows and drops those that no keyword matches. onKeywordClicked
 * opens the filter screen, and onActivityResult stores the returned keywords and reloads, so the
 * same filter runs again.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.CommonSelectEasyListFragment
import com.tencent.wework.common.controller.CommonSelectGroupEasyListFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.customerservice.controller.EnterpriseCustomerGrpConvFilterActivity
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.ActivityCallbackBase
import unnamed.BaseStringUtil
import unnamed.ConversationManager2
import unnamed.BrowserUtil as CorpContext
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes7
import unnamed.ListItemBase
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ResignedMembersViewModel as SelectGroupViewModel
import unnamed.ServiceRoomPageReq
import unnamed.ServiceRoomPageResult
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.toUtf8StringAlt

/**
 * 离职员工继承录页面-选择群界面
 */
open class ResignationInheritanceSelectGroupFragment : CommonSelectGroupEasyListFragment<ServiceRoomPageReq, ServiceRoomPageResult>() {
    /**
     * Vids that scope the room query. It stays empty unless the fragment arguments carry
     * "extra_key_member_ids", in which case the request covers no members.
     */
    var memberIds: LongArray = longArrayOf()

    override fun getTitleText(): String {
        return BaseStringUtil.getString(StringRes8.select_customer_group)
    }

    override fun getEmptyText(): String {
        return BaseStringUtil.getString(StringRes8.all_grp_empty_wording)
    }

    override fun isFilterEnabled(): Boolean {
        return true
    }

    override fun showsExtraButton(): Boolean {
        return false
    }

    /**
     * Resolves the group's room data to a conversation asynchronously. Only a non-null
     * conversation is cached and opened. The error code is only passed along, and a null result is
     * logged and nothing else happens.
     */
    override fun onItemExtraClicked(data: ListItemBase, it: View) {
        val groupItem = (data as? GroupItem)
        if (groupItem != null) {
            CrmRoomServiceHelper.getInstance().fetchRoomInfo2(groupItem.roomData, object : ICreateConversationCallback {
                override fun onResult(error: Int, conv: Conversation?) {
                    Logger2.info(
                            TAG,
                            "FetchConversationByRoomInfo",
                            (if (conv == null) null else if (conv.info == null) null else conv.info.remoteId)
                    )
                    if (conv != null) {
                        ConversationManager2.getInstance().updateConversationCache(arrayOf(conv))
                        WwUtil.startActivity(activity,
                                MessageManager.getInstance().obtainIntentForConvData_ExternalGroupManagerEntranceNotEditSettingActivity(activity, conv, StringUtils3.bytesToUtf8String(groupItem.roomData.infoticket)
                                        ?: "", MessageNano.toByteArray(groupItem.roomData)))
                    }
                }
            })
        }
    }

    override fun initViewModel(): EasyViewModel<ServiceRoomPageReq, ServiceRoomPageResult> {
        return ViewModelProvider(this).get(SelectGroupViewModel::class.java) as EasyViewModel<ServiceRoomPageReq, ServiceRoomPageResult>
    }

    /**
     * The filter screen hides the owner filter and starts with the current keywords, so it edits
     * the existing selection. Its answer comes back to onActivityResult under
     * RequestCodes.requestCode.
     */
    override fun onKeywordClicked() {
        SS.report(79503294, "independent_quit_corp_distribution_keywords_group", 1)
        val p = EnterpriseCustomerGrpConvFilterActivity_Param().apply {
            showOwnerFilter = false
            selectResult = WwCustomer.KFMemInfo().apply {
                keywords = getKeywordList().keywordList
            }
        }
        WwUtil.startActivityForResult(
                activity!!,
                RequestCodes.requestCode,
                EnterpriseCustomerGrpConvFilterActivity.newIntent(activity!!, p))
    }

    /**
     * A room is kept when any keyword is a case-sensitive substring of its shown name or of that
     * name's pinyin. With the keywords ["abc"], "abc群" is kept, and "测试" is kept only if its
     * pinyin contains "abc". With no keywords every room is kept.
     */
    override fun toItemList(data: ServiceRoomPageResult): List<ListItemBase> {
        val ret = mutableListOf<ListItemBase>()
        val keywords = getKeywordList().keywordList.map { it.toUtf8StringAlt() }
        // If rsp, roomdata or datas is null, the result is an empty list.
        data.rsp?.roomdata?.datas?.forEach {
            ret.add(GroupItem(it))
        }
        return ret.mapNotNull { item ->
            var addition = if (keywords.isEmpty()) true else false
            keywords.forEach {
                val condition1 = item.getMainContent().contains(it)
                val condition2 = PinYinMatch.getPinyin(item.getMainContent()).contains(it)
                if (condition1 || condition2) {
                    addition = true
                }
            }
            if (addition) item else null
        }
    }

    /**
     * Each refresh asks for up to 500 rooms of type 3 for memberIds within the current corp group.
     */
    override fun refreshParam(): ServiceRoomPageReq {
        return ServiceRoomPageReq(WwCrmRoom.GetServiceRoomByPageReq().apply {
            this.range = WwCustomer.KFMemInfo().apply {
                vids = memberIds
            }
            batchlimit = 500
            type = 3
            groupId = CorpContext.getGroupId()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so the base class still sees results that are cancelled or that belong
        // to other request codes.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == RequestCodes.requestCode && data != null) {
            // The extra is a serialized KFMemInfo, and only its keywords are read from it.
            val filterResult = data.getByteArrayExtra("extra_key_filter_result")
            if (filterResult != null) {
                try {
                    val info = WwCustomer.KFMemInfo.parseFrom(filterResult)
                    // The keyword list is replaced as a whole. An empty list clears the filter, so
                    // every group shows again. If parsing throws, the old keywords remain and no
                    // reload happens.
                    getKeywordList().keywordList = info.keywords
                    // Reloads the list so toItemList runs with the new keywords.
                    onDataRefresh()
                } catch (e: Exception) {
                    // a malformed filter result is ignored
                }
            }
        }
    }

    /**
     * memberIds is set before super.onViewCreated, so any request the base class builds during
     * that call already carries the vids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            memberIds = args.getLongArray("extra_key_member_ids") ?: longArrayOf()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val TAG = "ResignationInheritanceSelectGroupFragment"
        @JvmStatic
        fun newIntent(activity: Activity?, memberIds: LongArray,
                      activityCallback: ActivityCallbackBase?
        ): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java).apply {
                // The host activity uses this name to decide which fragment to create. The
                // member-id key must match the one onViewCreated reads.
                putExtra("fragment_class", ResignationInheritanceSelectGroupFragment::class.java.name)
                putExtra("extra_key_member_ids", memberIds)
            }
            // The caller's callback goes on the intent through the base list's own helper, so the
            // base class handles delivering the selection.
            CommonSelectEasyListFragment.putCallbackExtra(intent, activityCallback)
            return intent
        }
    }

    /**
     * One code shared by onKeywordClicked and onActivityResult, so both must keep using this
     * constant.
     */
    object RequestCodes {
        val requestCode = 1
    }

    /**
     * Wraps one ServiceRoomData as a disabled, non-divider group row whose id is the room id.
     */
    open class GroupItem(val roomData: WwCrmRoom.ServiceRoomData) : ListItemBase() {
        override val id: Long get() = roomData.roomid

        /** The key the list sorts and indexes by: the name the item shows, like a customer's. */
        override val key: String get() = getMainContent()

        override fun getMainContent(): String {
            // A room with empty name bytes shows the localized untitled-group text. That text is
            // also what keyword matching and the key see.
            return if (roomData.roomname.isEmpty()) {
                BaseStringUtil.getString(StringRes8.management_untitle_group)
            } else roomData.roomname.toUtf8StringAlt()
        }

        override fun isDivider(): Boolean {
            return false
        }

        override fun isEnabled(): Boolean {
            return false
        }

        override fun getLayoutId(): Int {
            return DrawableRes7.select_group_item
        }

        override fun getIconRes(): Int {
            return DrawableRes7.icon_default_avatar_group
        }

        override fun getItemType(): Int {
            return ListItemBase.ItemType.GROUP.value
        }

        override fun getContentDesc(): String {
            return ""
        }

        /**
         * The title is the decoded room URL, not the name used for matching.
         */
        override fun getTitle(): String {
            return roomData.roomurl.toUtf8StringAlt()
        }
    }
}

/*
 * Lets the user pick customer group conversations up to a limit, shows the picks in a multi-select
 * bar, and returns them to the caller. `launch` packs the preselected items, the limit and the
 * scene into an intent for `BaseContentActivity`, and `initData` reads them back into
 * `selectedItems`, `maxSelectCount` and `fromScene`. `initView` attaches the select bar. Each row
 * click toggles the item in `selectedItems` and on the row view, then `syncSelectResult` resolves
 * the room into a conversation item, locally or by a remote fetch, and updates the bar. Removing
 * an entry from the bar clears the matching rows. Confirming returns the selected values with
 * `RESULT_OK`.
 */
package com.tencent.wework.customerservice.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.Conversation

import unnamed.ConversationItem2
import unnamed.ContactNavigator
import unnamed.ContactSelectView
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.ConversationManager2
import unnamed.MessageManager
import unnamed.MultiSelectCallback2
import unnamed.Pair3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2

class EnterpriseAllCustomGrpSelectConvListFragment : EnterpriseAllCustomGrpConvListFragment() {

    /**
     * Assigned only in initSelectView; because it is lateinit, syncSelectResult throws if it runs
     * before that assignment or after initSelectView returned early.
     */
    lateinit var selectResultView: ContactSelectView

    /**
     * Selected groups keyed by room id, so picking the same room twice keeps a single entry; it is
     * seeded from the launch intent in initData, and its values become the result on confirm.
     */
    private val selectedItems = mutableMapOf<Long, CustomerGrpConvData>()
    /**
     * Maps a room's remote id to the local id recorded the first time that room was resolved as
     * selected, so later items built for the same room carry the same local id when passed to the
     * bar.
     */
    private val convLocalIds = mutableMapOf<Long, Long>()

    /**
     * Default limit; initData replaces it with the intent extra, which also falls back to 20.
     */
    private var maxSelectCount = 20
    private var fromScene = GroupBoardDetailActivity.SCENE_QRCODE

    /**
     * Creates the default condition once and caches it in filterCondition; the elvis only returns
     * a fresh, uncached empty condition if the field is still null afterwards.
     */
    override fun resolveFilterCondition(): WwCrmRoom.CRMRoomFilterCondition {
        if (filterCondition == null) {
            filterCondition = CrmRoomServiceHelper.makeDefaultFilterCondition()
        }
        return filterCondition ?: WwCrmRoom.CRMRoomFilterCondition()
    }

    /**
     * Paging state comes from nextStart, lastPageMaxId and nextPageBuff, so the request continues
     * from wherever the last page ended; the scene is sent as the enum's ordinal.
     */
    override fun buildRequest(cleanDirtyInfo: Boolean): EnterpriseAllCustomerGrpConvRequest {
        return EnterpriseAllCustomerGrpConvRequest(
            keyword = keyword,
            pageIndex = nextStart,
            pageSize = pageSize,
            isSimpleInfo = showAll,
            cleanDirtyInfo = cleanDirtyInfo,
            filterCondition = resolveFilterCondition(),
            convRequestScene = EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.SELECT_CONTACTME.ordinal,
            lastRoomId = lastPageMaxId,
            lastPageBuff = nextPageBuff
        )
    }

    /**
     * With a null container the bar is never created and selectResultView stays unassigned;
     * anything thrown while building or wiring the bar is caught and discarded, so the screen
     * still opens.
     */
    fun initSelectView(container: FrameLayout?) {
        try {
            container ?: return
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            selectResultView =
                ContactNavigator.get().initMultiSelectView(container.context)
            container.addView(selectResultView as View, params)
            selectResultView.setMultiSelectCallback(object : MultiSelectCallback2 {
                override fun onCountChanged(count: Int) {}

                // Does nothing while nothing is selected, even though the confirm button is forced
                // enabled below; otherwise the selection is put into the activity's own launching
                // intent and returned as the result data.
                override fun onConfirm() {
                    if (selectedItems.isNotEmpty()) {
                        val intent = activity?.intent
                        intent?.putParcelableArrayListExtra(
                            KEY_SELECT_IDS_DONE,
                            ArrayList(selectedItems.values)
                        )
                        WwUtil.prepareActivityFinish(activity)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }

                // Only items whose payload is a ConversationItem2 are handled; a null item or any
                // other payload leaves the selection unchanged.
                override fun onItemRemoved(item: IContactItem?) {
                    item?.let {
                        val roomId = it.payload.let {
                            when (it) {
                                is ConversationItem2 -> {
                                    it.remoteId
                                }
                                else -> null
                            }
                        } ?: return

                        selectedItems.remove(roomId)
                        // Clears the flag on every adapter cell for that room; cells without a
                        // view holder only get the data flag reset, and their view picks up the
                        // state on the next bind through onItemBindExtra.
                        adapter.cells.forEach {
                            val data =
                                (it as? EnterpriseAllCustomGrpConvListFragment.EnterpriseCustomGrpConvItem)?.data as CustomerGrpConvData?
                            if (data?.protoInfo?.roomid == roomId) {
                                data.isSelected = false
                                it.viewHolder?.itemView?.isSelected = data.isSelected
                            }
                        }
                    }
                }
            })
            selectResultView.setConfirmBtnAlwaysEnable(true)
        } catch (e: Throwable) {

        }
    }

    /**
     * Turns a group's proto info into a contact item for the bar. The local room lookup is tried
     * first, and a remote fetch is used when it finds nothing or the remote id is not positive.
     * Both paths act only when the resolved remote id equals data.roomId: selected data is passed
     * to containsAllItems, and unselected data goes through toggleSelection.
     */
    fun syncSelectResult(data: CustomerGrpConvData?) {
        data ?: return
        val groupInfo = data.protoInfo
        val conv = CrmRoomService.getService().getRoomInfo(MessageNano.toByteArray(groupInfo))
        if (conv?.info != null && conv.info!!.remoteId > 0L) {
            val item = ConversationManager2.get().getConversationItem(conv)
            // Reuses the local id stored for this room, so the item matches the one added to the
            // bar earlier.
            if (convLocalIds.containsKey(item.remoteId)) {
                convLocalIds[item.remoteId]?.let {
                    item.setLocalId(it)
                }
            }
            val selectItem =
                MK.service(IContact::class.java).initContactItem(3, item, false)
            if (data.roomId == item.remoteId) {
                if (data.isSelected) {
                    selectResultView.containsAllItems(arrayListOf(selectItem))
                    // Records the local id only on first selection, so later resolutions of the
                    // same room keep the original value.
                    if (!convLocalIds.containsKey(item.remoteId)) {
                        convLocalIds[item.remoteId] = item.localId
                    }
                } else {
                    selectResultView.toggleSelection(selectItem)
                }
            }
        } else {
            // 没有查到群信息，远程拉取
            CrmRoomService.getService().fetchRoomInfo(
                MessageNano.toByteArray(groupInfo),
                object : ICreateConversationCallback {
                    // A nonzero error code is ignored, so the bar is not updated even though
                    // selectedItems and the row state were already changed.
                    override fun onResult(errCode: Int, conv: Conversation?) {
                        if (errCode == 0) {
                            val item = ConversationManager2.get().getConversationItem(conv)
                            if (convLocalIds.containsKey(item.remoteId)) {
                                convLocalIds[item.remoteId]?.let {
                                    item.setLocalId(it)
                                }
                            }
                            val selectItem = MK.service(IContact::class.java)
                                .initContactItem(3, item, false)

                            if (data.roomId == item.remoteId) {
                                if (data.isSelected) {
                                    selectResultView.containsAllItems(arrayListOf(selectItem))
                                    if (!convLocalIds.containsKey(item.remoteId)) {
                                        convLocalIds[item.remoteId] = item.localId
                                    }
                                } else {
                                    selectResultView.toggleSelection(selectItem)
                                }
                            }

                        }
                    }
                })
        }
    }

    /**
     * Ignores the scroll direction; every load-more uses the current paging fields with
     * cleanDirtyInfo false.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): EnterpriseAllCustomerGrpConvRequest? {
        return buildRequest(false)
    }

    /**
     * The right arrow opens the group's management screen instead of toggling selection. The room
     * is fetched, the conversation cache is updated and only then is the intent built. A null
     * conversation opens nothing.
     */
    override fun onItemBound(itemView: ContactListItemView?, data: CustomerGrpConvData) {
        itemView?.setRightIndicatorIcon(DrawableRes7.drawable_dialog_arrow_right) {
            // 右边的箭头点击事件
            CrmRoomServiceHelper.getInstance().fetchRoomInfo2(
                        data.protoInfo,
                        object : ICreateConversationCallback {
                            override fun onResult(
                                errCode: Int,
                                conv: Conversation?
                            ) {
                                Logger2.info(
                                    EnterpriseAllCustomGrpSelectConvListFragment.getTag(),
                                    "FetchConversationByRoomInfo",
                                    conv?.info?.remoteId
                                )
                                if (conv != null) {
                                    ConversationManager2.get()
                                        .updateConversationCache(
                                            arrayOf(conv)
                                        )
                                    // Missing or undecodable ticket bytes become an empty string.
                                    val infoTicket =
                                        StringUtils3.bytesToUtf8String(
                                            data.protoInfo?.infoticket
                                        ) ?: ""
                                    val intent =
                                        MessageManager.get()
                                            .obtainIntentForConvData_ExternalGroupManagerEntranceNotEditSettingActivity(
                                                context,
                                                conv,
                                                infoTicket,
                                                MessageNano.toByteArray(data.protoInfo)
                                            )
                                    WwUtil.startActivity(intent)
                                }
                            }
                        }
                    )
        }

        // Detail tags are shown with an 8 dp value converted to pixels.
        itemView?.setDetailTags(true, WwUtil.dpToPx(8f))
    }

    /**
     * Toggles one group. The limit blocks only additions: with maxSelectCount 20 and 20 groups
     * already chosen, tapping an unselected row shows the tip and returns, while tapping a
     * selected row still deselects it. A row whose proto info has no room id is not toggled but is
     * still synced.
     */
    override fun onItemClicked(
        item: CustomerGrpConvData,
        rowDataView: View
    ) {
        if (selectedItems.size >= maxSelectCount && !item.isSelected) {
            ToastUtil2.show(WwUtil.formatString(StringRes8.select_limit_tip, maxSelectCount.toString()), 0)
            return
        }
        item.let {
            it.protoInfo?.roomid?.let { roomId ->
                if (it.isSelected) {
                    selectedItems.remove(roomId)
                    it.isSelected = false
                    rowDataView.isSelected = false
                } else {
                    selectedItems[roomId] = it
                    it.isSelected = true
                    rowDataView.isSelected = true
                }
            }
        }
        
        // Runs after the toggle, so syncSelectResult sees the new isSelected value and adds or
        // toggles the item in the bar to match.
        syncSelectResult(item)
    }

    /**
     * Reports under the admin keys when the user is a rule group owner or the enterprise admin,
     * and under the staff keys otherwise; any scene other than QR code or board is counted as mini
     * program.
     */
    override fun reportSelectGroup() {
        if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()
            || EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
        ) {
            // 管理员
            when (fromScene) {
                GroupBoardDetailActivity.SCENE_QRCODE -> {
                    SS.report(79503294, ADMIN_SCENE_GROUPFROMQRCODE, 1)
                }
                GroupBoardDetailActivity.SCENE_BOARD -> {
                    SS.report(79503294, ADMIN_SCENE_GROUPFROMBOARD, 1)
                }
                else -> {
                    SS.report(79503294, ADMIN_SCENE_GROUPFROMMINIPROGRAM, 1)
                }
            }
        } else {
            // 普通员工
            when (fromScene) {
                GroupBoardDetailActivity.SCENE_QRCODE -> {
                    SS.report(79503294, SCENE_GROUPFROMQRCODE, 1)
                }
                GroupBoardDetailActivity.SCENE_BOARD -> {
                    SS.report(79503294, SCENE_GROUPFROMBOARD, 1)
                }
                else -> {
                    SS.report(79503294, SCENE_GROUPFROMMINIPROGRAM, 1)
                }
            }
        }
    }

    override fun initData() {
        // Parent setup runs first; the activity is force-unwrapped, so calling this while detached
        // throws.
        super.initData()
        activity!!.intent?.apply {
            // Preselected groups are merged into the map by roomId, so duplicates in the extra
            // collapse to the last one.
            getParcelableArrayListExtra<CustomerGrpConvData>(KEY_SELECT_IDS)?.forEach {
                selectedItems[it.roomId] = it
            }

            maxSelectCount = getIntExtra(KEY_SELECT_MAX_LIMIT, 20)

            // Keeps the SCENE_QRCODE default when the extra is absent.
            fromScene = getIntExtra(KEY_FROM_SCENE, fromScene);
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the caller attaches the returned view.
        return inflater.inflate(ResourceIds13.activity_customergrpconv_selectlist, container, false)

    }

    @SuppressLint("NewApi")
    override fun initView(view: View) {
        super.initView(view)
        // The select bar is placed in this container from the inflated layout.
        val container = view.findViewById<FrameLayout>(IdRes6.customer_selected_container)
        initSelectView(container)
    }

    /**
     * Makes list rows checkable, so the selected state set on row views is shown.
     */
    override fun isCheckable(): Boolean {
        return true
    }

    /**
     * This screen does not apply the all-owners filter.
     */
    override fun isAllConvOwnerFilter(): Boolean {
        return false
    }

    override fun getTopBarTitle(): String = WwUtil.getString(StringRes8.select_group_title)

    /**
     * Row state comes from selectedItems rather than the data's own flag, so reloaded or recycled
     * rows show the map's state; each bind also calls syncSelectResult, which can start a room
     * fetch for that row.
     */
    override fun onItemBindExtra(itemView: ContactListItemView?, data: CustomerGrpConvData?) {
        if (itemView != null) {
            itemView.isSelected = data?.let { selectedItems.containsKey(it.roomId) } == true
            if (data != null) {
                data.isSelected = itemView.isSelected
                syncSelectResult(data)
            }
        }
    }

    /**
     * Delegates directly to the shared filter logic without any changes specific to selection.
     */
    override fun applyFilter(
        hasSimulateCrm: Boolean,
        sinceJoinedDesc: Boolean,
        range: WwCustomer.KFMemInfo,
        sortType: Pair3<Int, Boolean>
    ) {
        applyFilterToCondition(
            hasSimulateCrm,
            sinceJoinedDesc,
            range,
            sortType
        )
    }


    companion object {
        /**
         * Exposed through getTag for log calls.
         */
        private val TAG = "EnterpriseAllCustomGrpSelectConvListFragment"

        /**
         * Intent keys shared by launch, initData and onConfirm; the input list and the result list
         * use different keys.
         */
        private const val KEY_SELECT_IDS = "key_select_ids"
        private const val KEY_SELECT_IDS_DONE = "key_select_ids_done"
        private const val KEY_SELECT_MAX_LIMIT = "key_select_max_limit"
        private const val KEY_FROM_SCENE = "key_from_scene"

        /**
         * Statistic keys, split by admin or staff and by the entry scene, used by
         * reportSelectGroup.
         */
        private const val ADMIN_SCENE_GROUPFROMQRCODE = "join_group_scan_admin"
        private const val ADMIN_SCENE_GROUPFROMMINIPROGRAM = "join_group_minipro_admin"
        private const val ADMIN_SCENE_GROUPFROMBOARD = "join_group_sign_admin"
        private const val SCENE_GROUPFROMQRCODE = "join_group_scan_staff"
        private const val SCENE_GROUPFROMMINIPROGRAM = "join_group_minipro_staff"
        private const val SCENE_GROUPFROMBOARD = "join_group_sign_staff"

        /**
         * Starts the host activity for a result and names this fragment in the fragment_class
         * extra. The caller gets RESULT_OK with the picks under KEY_SELECT_IDS_DONE only when
         * confirm is pressed with a non-empty selection.
         */
        fun launch(
            activity: Activity,
            reqCode: Int,
            selectedIds: ArrayList<CustomerGrpConvData>,
            selectLimitCount: Int,
            fromScene: Int
        ) {
            val intent =
                Intent(activity, BaseContentActivity::class.java).apply {
                    putExtra(
                        "fragment_class",
                        EnterpriseAllCustomGrpSelectConvListFragment::class.java.name
                    )
                    putParcelableArrayListExtra(KEY_SELECT_IDS, selectedIds)
                    putExtra(KEY_SELECT_MAX_LIMIT, selectLimitCount)
                    putExtra(KEY_FROM_SCENE, fromScene)
                }
            activity.startActivityForResult(intent, reqCode)
        }

        fun getTag(): String {
            return TAG
        }
    }
}

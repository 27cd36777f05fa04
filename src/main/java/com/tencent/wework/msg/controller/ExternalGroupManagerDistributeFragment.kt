/*
 * Shows a fixed list for a group whose ownership was handed over: one conversation cell, then
 * three info rows for the original owner, the new owner and the change time. initData reads a
 * parcelable from the "data" argument and parses its protoData into roomData, and it finishes the
 * activity when either step fails. onDataRefresh then adds the four cells in order. Each info row
 * fills in its text asynchronously when bound: owner rows look up the user and then a department
 * name, falling back to the bare display name, while the time row formats a millisecond timestamp.
 * The companion start method packs the arguments under the same "data" key and opens the fragment
 * in a host activity.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.Colors
import unnamed.ContactNavigator
import unnamed.DateUtil
import unnamed.Drawables
import unnamed.Layouts
import unnamed.Logger
import unnamed.MessageManager
import unnamed.ResourceIds
import unnamed.TopBarViewUtils
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.ViewUtil

class ExternalGroupManagerDistributeFragment : CommonListFragment() {
    /**
     * Set only in initData from the fragment arguments; while it is null, onDataRefresh adds no
     * cells and the click handler treats the group as not editable.
     */
    var convData: DistributeConvData? = null

    /**
     * Parsed from convData.protoData and used for the room name, avatar URL, both owner ids and
     * the shift time; resolveInfoValue returns without calling back while it is null.
     */
    var roomData: WwCrmRoom.ServiceRoomData? = null

    enum class InfoType {
        Type_OriOwner, Type_NewOwner, Type_ModiTime
    }

    /**
     * For the two owner types value holds a user id; for Type_ModiTime it holds milliseconds
     * already multiplied in onDataRefresh.
     */
    data class InfoForCell(val type: InfoType, val value: Long)

    /**
     * Header cell keyed by the conversation local id; its text and avatar come from roomData
     * rather than from the conversation itself.
     */
    inner class ConvItem(convLocalId: Long) : BaseCell<Long>(convLocalId) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = LayoutInflater.from(parent.context).inflate(Layouts.conv_item_layout, parent, false)

            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            data?.apply {
                // An id of zero or less leaves the recycled view exactly as it was, with no
                // listener, title or avatar set.
                if (this > 0) {
                    val convLocalId = this
                    val itemView = viewHolder.itemView
                    // Tries the id as a local id first and then as a remote id; if neither finds a
                    // conversation, nothing is bound.
                    val item = ConversationEngine.getInstance().findItemInList(convLocalId) ?: ConversationEngine.getInstance().findItemByRemoteId(convLocalId)
                    if (item != null) {
                        itemView.setOnClickListener {
                            // isMyGroup selects the editable group settings screen or the
                            // read-only one; both receive the ticket, with an empty string when it
                            // is absent, and the raw protoData.
                            if (convData?.isMyGroup == true) {
                                // 跳转 群设置
                                WwUtil.startActivity(MessageManager.getInstance().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(this@ExternalGroupManagerDistributeFragment.context, item.conversation, convData?.ticket ?: "", convData?.protoData))
                            } else {
                                // 无法编辑群设置
                                WwUtil.startActivity(this@ExternalGroupManagerDistributeFragment.activity, ExternalGroupManagerEntranceNotEditSettingActivity.buildLaunchIntent(this@ExternalGroupManagerDistributeFragment.activity, ExternalGroupManagerEntranceNotEditSettingActivity::class.java, item.conversation, convData?.ticket
                                        ?: "", convData?.protoData))
                            }
                        }
                        // An empty room name falls back to the default group name string.
                        val remark = roomData?.roomname.toUtf8String()
                        if (remark.isNotEmpty()) {
                            itemView.findViewById<EmojiconTextView>(ViewIds.title_text).setText(remark)
                        } else {
                            itemView.findViewById<EmojiconTextView>(ViewIds.title_text).setText(WwUtil.getString(ResourceIds.default_group_name))
                        }
                        // Loads the avatar from roomurl, with the default group avatar as the
                        // placeholder.
                        itemView.findViewById<PhotoImageView>(ViewIds.photo_image).setContact(roomData?.roomurl.toUtf8String(), Drawables.default_group_avatar, true)
                        Logger.info(TAG, "roomurl:${roomData?.roomurl.toUtf8String()}")
                    }
                }
            }
        }
    }

    /**
     * One titled row whose value text arrives later through a callback started in
     * onBindViewHolder.
     */
    inner class InfoCellItem(data: InfoForCell) : BaseCell<InfoForCell>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = CommonItemView(activity)
            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val view = viewHolder.itemView as? CommonItemView
            view?.apply {
                // Each row is forced to 50dp high and full width regardless of how CommonItemView
                // sizes itself.
                ViewUtil.setHeightOnly(this, WwUtil.dip2px(50f))
                ViewUtil.setWidthOnly(this, ViewGroup.LayoutParams.MATCH_PARENT)
                this.setTitle(getInfoTypeTitle(data.type))
                this.setTitleColor(WwUtil.getColor(Colors.item_title_color))
                ViewUtil.setVisibleOrGone(this.contentLayout, true)
                // Starts the async lookup, so every bind issues a fresh service request for that
                // row.
                applyContentInfo(this.contentInfoTv, data)
                applyItemStyle(this, data.type)
                applyItemMargins(this, data.type)
            }
        }
    }

    /**
     * Returning true reports the back press as handled after closing the host activity.
     */
    override fun handleBackKeyClicked(): Boolean {
        activity?.finish()
        return true
    }

    override fun initData() {
        // Finishes only when arguments exist but lack "data"; with null arguments, convData below
        // becomes null and the next check finishes instead.
        if (arguments != null && !arguments?.containsKey("data")!!) {
            activity?.finish()
            return
        }

        convData = arguments?.getParcelable("data")
        // A missing conversation or a local id of zero or less closes the screen before anything
        // is parsed.
        if (convData == null || convData!!.convLocalId <= 0) {
            activity?.finish()
            return
        }

        try {
            // Any parse failure closes the screen, and super.initData runs only once roomData is
            // set.
            roomData = WwCrmRoom.ServiceRoomData.parseFrom(convData?.protoData)
        } catch (exp: Throwable) {
            Logger.error(TAG, "initData err", exp.message)
            activity?.finish()
            return
        }

        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {

        val title = WwUtil.getString(ResourceIds.manager_distribute_title)

        // Only click index 1 is handled, and it is treated as back.
        TopBarViewUtils.setBackIconWithTitle(topBarView, title) { topBarViewClickTarget, i ->
            if (i == 1) {
                handleBackKeyClicked()
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        recyclerView.background = WwUtil.getDrawable(Colors.page_background)
    }

    /**
     * Asks the customer-service tool for the party lists of the given user ids, then looks up the
     * first department found and reports "owner with department" text. If the service returns a
     * non-zero error code, the callback is never called. Department errors or exceptions fall back
     * to the display name, but only when user is not null.
     */
    private fun fetchDismissUserParty(user: User?, ownerUserIdArrLongs: LongArray, callback: ICommonStringCallback?) {
        CustomerServiceToolService.getService()!!.GetDismissUserParty(ownerUserIdArrLongs
        , ICommonPbDataCallback { errorCode, strErrMsg, data ->
            if (errorCode == 0) {
                try {
                    val listData = WwCustomer.DimissUserItemList.parseFrom(data)
                    // The first item whose partylist is non-empty supplies its first entry; for
                    // items [{[]}, {[7, 9]}] the id is 7, and 0 is used when no item has any
                    // party.
                    val deptId = listData.infoList.firstOrNull { it.partylist?.isNotEmpty() == true }?.partylist?.get(0)
                            ?: 0L
                    val departmentIdArr = longArrayOf(deptId)
                    ContactNavigator.getInstance().getDepartmentsByIds(departmentIdArr, object : IGetChildDepartmentsCallback {
                        override fun onResult(departmentErrorCode: Int, data: Array<Department>?) {
                            // checks the result code of the department lookup
                            if (departmentErrorCode == 0) {
                                try {
                                    // A null or empty result throws here and is caught just below,
                                    // which reports the plain display name instead.
                                    val departmentName = data!![0].info.name
                                    val text = WwUtil.formatString(ResourceIds.owner_with_department, user?.displayName, departmentName)
                                    callback?.onResult(0, text)
                                } catch (exp: Throwable) {
                                    if (user != null) {
                                        callback?.onResult(0, user.displayName)
                                    }
                                    Logger.error(TAG, "getDepartmentsByIds err:", exp.message)
                                }

                            } else {
                                if (user != null) {
                                    callback?.onResult(0, user.displayName)
                                }
                            }
                        }
                    })
                } catch (exp: Throwable) {
                    // Also catches exceptions thrown while starting the department lookup, not
                    // only parse errors.
                    Logger.error(TAG, "initGrpOwnersData parse department", exp.message)
                    if (user != null) {
                        callback?.onResult(0, user.displayName)
                    }
                }
            }
        })
    }

    /**
     * Used for the new owner: fetches the user, then asks for the user's main department; a failed
     * or empty department answer falls through to the party-list lookup. A failed user lookup
     * never calls back, so the row keeps its previous text.
     */
    private fun resolveMainDepartmentName(userId: Long, callback: ICommonStringCallback?) {
        val ownerUserIdArrLongs = longArrayOf(userId)
        UserManagerProvider.getUserManager().getUserByIdWithScene(ownerUserIdArrLongs, 24, 0L) { errorCode, data ->
            if (errorCode == 0 && data != null && data.isNotEmpty() && data[0] != null) {

                val user = data[0]

                val mainDepartmentWithUserCallback =
                        IGetMainDepartmentWithUserCallback { departmentErrorCode, departmentValue ->
                            if (departmentErrorCode == 0
                                    && departmentValue?.info != null) {
                                val departmentName = departmentValue.info.name
                                val text = WwUtil.formatString(ResourceIds.owner_with_department, user.displayName, departmentName)
                                callback?.onResult(0, text)
                            } else {
                                fetchDismissUserParty(user, ownerUserIdArrLongs, callback)
                            }
                        }
                DepartmentService.getDepartmentService().GetMainDepartmentWithUser(user, mainDepartmentWithUserCallback)
            }
        }
    }

    /**
     * Used for the original owner: goes straight to the party-list lookup without trying the main
     * department first; a failed user lookup never calls back.
     */
    private fun resolveDismissUserName(userId: Long, callback: ICommonStringCallback?) {
        val ownerUserIdArrLongs = longArrayOf(userId)
        UserManagerProvider.getUserManager().getUserByIdWithScene(ownerUserIdArrLongs, 24, 0L) { errorCode, data ->
            if (errorCode == 0 && data != null && data.isNotEmpty() && data[0] != null) {
                fetchDismissUserParty(data[0], ownerUserIdArrLongs, callback)
            }
        }
    }

    private fun resolveInfoValue(type: InfoType, value: Long, callback: ICommonStringCallback?) {
        if (roomData == null) {
            return
        }

        when (type) {
            InfoType.Type_OriOwner -> {
                resolveDismissUserName(value, callback)
            }

            InfoType.Type_NewOwner -> {
                resolveMainDepartmentName(value, callback)
            }

            else -> {

                // Reached only by Type_ModiTime, the remaining enum value.
                formatTimeValue(value, callback)
            }
        }
    }

    override fun onDataRefresh() {
        // Clearing inside the begin/end bracket lets repeated refreshes rebuild the list instead
        // of appending duplicate cells.
        adapter.beginChange()
        adapter.clear()

        convData?.also {
            val convCellItem = ConvItem(it.convLocalId)
            adapter.addCell(convCellItem)


            // Missing owner ids become 0, which is still passed to the user lookup.
            val oriOwnerInfo = InfoForCell(InfoType.Type_OriOwner, roomData?.oldOwnerVid ?: 0L)
            val oriOwnerCellItem = InfoCellItem(oriOwnerInfo)
            adapter.addCell(oriOwnerCellItem)

            val newOwnerInfo = InfoForCell(InfoType.Type_NewOwner, roomData?.ownerVid ?: 0L)
            val newOwnerCellItem = InfoCellItem(newOwnerInfo)
            adapter.addCell(newOwnerCellItem)

            // shiftTime is in seconds; 1700000000 becomes 1700000000000 ms, and converting to Long
            // first means the product is computed in Long.
            val time = InfoForCell(InfoType.Type_ModiTime, (roomData?.shiftTime ?: 0).toLong() * 1000)
            val timeCellInfo = InfoCellItem(time)
            adapter.addCell(timeCellInfo)
        }

        adapter.endChange(true)
    }


    /**
     * The list is complete after one refresh, so scrolling requests nothing more.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun formatTimeValue(time: Long, callback: ICommonStringCallback?) {
        // The value is already in milliseconds, and the callback always reports error code 0.
        callback?.onResult(0, DateUtil.formatDate(time * 1L))
    }

    /**
     * Any type other than the two owner types gets the modify time title.
     */
    private fun getInfoTypeTitle(type: InfoType): CharSequence {
        return when (type) {
            InfoType.Type_OriOwner -> WwUtil.getString(ResourceIds.original_owner_title)
            InfoType.Type_NewOwner -> WwUtil.getString(ResourceIds.new_owner_title)
            else -> WwUtil.getString(ResourceIds.modify_time_title)
        }
    }

    /**
     * Only the original owner row draws a bottom divider, using divider type 1, which separates it
     * from the new owner row below.
     */
    private fun applyItemStyle(view: CommonItemView, type: InfoType) {
        when (type) {
            InfoType.Type_OriOwner -> {
                view.setTopDividerVisible(false)
                view.setBottomDividerVisible(true)
                view.setBottomDividerType(1)
            }
            InfoType.Type_NewOwner -> {
                view.setTopDividerVisible(false)
                view.setBottomDividerVisible(false)
            }
            else -> {
                view.setTopDividerVisible(false)
                view.setBottomDividerVisible(false)
            }
        }
    }

    /**
     * Because cells are added as original owner, new owner, then time, the 20dp bottom margin on
     * the new owner row places a gap just above the time row.
     */
    private fun applyItemMargins(view: CommonItemView, type: InfoType) {
        when (type) {
            InfoType.Type_OriOwner -> {
                ViewUtil.setMarginTop(view, 0)
                ViewUtil.setMarginBottom(view, 0)
            }
            InfoType.Type_NewOwner -> {
                ViewUtil.setMarginTop(view, 0)
                ViewUtil.setMarginBottom(view, WwUtil.dip2px(20f))
            }
            else -> {
                ViewUtil.setMarginTop(view, 0)
                ViewUtil.setMarginBottom(view, 0)
            }
        }
    }


    /**
     * A null text from the callback leaves whatever text the row already shows.
     */
    private fun applyContentInfo(textView: TextView?, info: InfoForCell) {
        textView?.also { view ->
            resolveInfoValue(info.type, info.value, object : ICommonStringCallback {
                override fun onResult(errCode: Int, data: String?) {
                    data?.also {
                        view.setText(data)
                    }
                }
            })
        }
    }

    companion object {
        private val TAG = "ExternalGroupManagerDistributeFragment"

        /**
         * Wraps the conversation local id, ticket, proto bytes, owner strings and isMyGroup in a
         * DistributeConvData stored under "data", the key initData checks.
         */
        fun start(context: Activity, conv: Conversation, ticketForQRCode: String, protocalData: ByteArray, originOwner: String, curOwner: String, isMyGroup: Boolean) {
            val data = DistributeConvData(conv.getLocalId(), ticketForQRCode, protocalData, originOwner, curOwner, isMyGroup)
            BaseContentActivity.startFragment(context, ExternalGroupManagerDistributeFragment::class.java.name) {
                putExtra("data", data)
                this
            }
        }
    }
}

/*
 * Shows a paged list of performance-auth accounts fetched by PerformanceAuthListFetcher, with
 * header cells on the first page and one cell per account. Paging runs on a byte cursor:
 * createRequest clears it, buildPageCells saves the cursor from each response, and
 * buildNextPageRequest sends it back until a response reports isEnd. onInit reads the launch Param
 * and a permission flag before any page is built, and registers for a refresh topic that onDestroy
 * unregisters. Tapping an account opens its detail page. Tapping the add-account cell opens the
 * url from Param, or shows a no-permission dialog when isUnavailable is set.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.SingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.data.setBackground
import com.tencent.wework.common.list.datalist.data.setMargin
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.customerservice.cell.CustomerBussinessAccountCell
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseDialogUtil
import unnamed.ColorRes9
import unnamed.AvatarCell
import unnamed.EnterpriseCustomerManageEngine
import unnamed.DrawableRes7
import unnamed.FriendsProvider
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.PerformanceAuthListFetcher
import unnamed.RequestCallback2
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.StyleIds
import unnamed.TPFEventListener
import unnamed.TextViewConfig
import unnamed.WebNavigator
import unnamed.setNoDivider

class AttributionBoardBusinessAccountListViewModel : SingleListViewModel<CustomerCgi.PageGetPerformanceAuthListReq, CustomerCgi.PageGetPerformanceAuthListRsp>(), TPFEventListener {
    private val logTag: String = "AttributionBoardBusinessAccountListViewModel"
    /**
     * Sent as the limit of every request, first page and later pages alike.
     */
    private val pageSize = 20
    /**
     * Opaque server cursor. It is empty before the first page and replaced by each response's
     * pageBuf, so it can also become null if a response carries none.
     */
    private var pageBuf: ByteArray? = WireFormatNano.EMPTY_BYTES
    /**
     * Decides whether buildPageCells adds the header cells.
     */
    private var isFirstLoad = true
    var param: Param? = null
    /**
     * Computed in onInit from the negated isSelfCustomerServer2 result. When true, tapping
     * add-account shows the no-permission dialog and does not open the url.
     */
    var isUnavailable = false
    /**
     * Ignores lastRsp and loadMoreParams and reads only the stored cursor. The request is correct
     * only if buildPageCells has already handled lastRsp and saved its pageBuf.
     */
    override fun buildNextPageRequest(lastRsp: CustomerCgi.PageGetPerformanceAuthListRsp, loadMoreParams: Bundle?): CustomerCgi.PageGetPerformanceAuthListReq? {
        val req = CustomerCgi.PageGetPerformanceAuthListReq()
        req.limit = pageSize
        req.pageBuf = pageBuf
        return req
    }

    /**
     * Starts over from the first page by clearing the cursor and re-arming the header flag before
     * building the request.
     */
    public override fun createRequest(params: Bundle?): CustomerCgi.PageGetPerformanceAuthListReq {
        pageBuf = WireFormatNano.EMPTY_BYTES
        isFirstLoad = true
        val req = CustomerCgi.PageGetPerformanceAuthListReq()
        req.limit = pageSize
        req.pageBuf = pageBuf
        return req
    }

    override fun createRepository(): RequestCallback2<CustomerCgi.PageGetPerformanceAuthListReq, CustomerCgi.PageGetPerformanceAuthListRsp> {
        return PerformanceAuthListFetcher()
    }

    override fun isLastPage(rsp: CustomerCgi.PageGetPerformanceAuthListRsp): Boolean {
        return rsp.isEnd
    }

    public override fun buildPageCells(data: CustomerCgi.PageGetPerformanceAuthListRsp): MutableList<ListItem5> {
        // Saving the cursor here links pages together. If response one carries cursor X, the next
        // buildNextPageRequest sends X.
        pageBuf = data.pageBuf
        val cellDataList: MutableList<ListItem5> = ArrayList()
        // The flag is set again by createRequest, so header cells go into the first page of each
        // fresh request and are not added to later pages.
        if (isFirstLoad) {
            cellDataList.addAll(buildHeaderCells())
            isFirstLoad = false
        }
        // Null items add no account cells, so a first page with no items holds only the header
        // cells.
        data.items?.forEach {
            cellDataList.add(buildAccountCell(it))
        }
        return cellDataList
    }

    /**
     * Account cells are keyed by mchId. The title is mchName decoded as UTF-8, the action line
     * puts mchId into the tip string, and the footer's text, colour and visibility all come from
     * status.
     */
    fun buildAccountCell(data: CustomerCgi.PerformanceAuthData): ListItem5 {
        val cellData = CustomerBussinessAccountCellData(data.mchId).apply {
            titleCell = TextViewConfig(text = data.mchName.toUtf8String())
            actionCell = TextViewConfig(text = getAccountIdTip(data.mchId))
            footerCell = TextViewConfig(text = getStatusText(data.status), textColor = getStatusColor(data.status), statusVisibility = getStatusTextVisibility(data.status))
            contentView.setOnClickListener2 {
                openAccountDetail(it.context, data)
            }
            setNoDivider()
        }
        return cellData
    }

    fun openAccountDetail(context: Context?, data: CustomerCgi.PerformanceAuthData) {
        // With no context the tap is ignored.
        if (context == null) return
        BussinessAccountDetailListViewModel.start(context, BussinessAccountDetailListViewModel.Param().apply {
            pageDetail = data
        })
    }

    /**
     * Only 2 and 3 have their own colours. Any other value, such as 0 or 1, gets the in-progress
     * colour.
     */
    fun getStatusColor(status: Int): Int {
        return when (status) {
            2 -> WwUtil.getColor(ColorRes9.statusFail)
            3 -> WwUtil.getColor(ColorRes9.primaryText)
            else -> WwUtil.getColor(ColorRes9.statusInProgress)
        }
    }

    /**
     * Status 3 yields empty text, and getStatusTextVisibility also hides the footer for it, so
     * nothing shows.
     */
    fun getStatusText(status: Int): CharSequence {
        return when (status) {
            2 -> WwUtil.getString(StringRes8.accountBindStatusFail)
            3 -> ""
            else -> WwUtil.getString(StringRes8.accountBindStatusInProgress)
        }
    }

    /**
     * Only status 3 hides the footer. Every other value keeps it visible.
     */
    fun getStatusTextVisibility(status: Int): Int? {
        if (status == 3) return View.GONE
        return View.VISIBLE
    }

    /**
     * mchId is passed as the format argument of the tip string, even when it is null.
     */
    fun getAccountIdTip(mchId: String?): CharSequence {
        return WwUtil.getString(StringRes8.accountIdTip, mchId)
    }

    fun buildHeaderCells(): MutableList<ListItem5> {
        val headerCells = mutableListOf<ListItem5>()
        headerCells.add(TextCellData(
                textConfig = TextViewConfig(text = WwUtil.getString(StringRes8.accountListTip), textColor = getColorRes(ColorRes9.headerText), textStyle = StyleIds.headerTextStyle)
        ).apply {
            // Margins are given in dp and converted to pixels, with extra bottom space (30dp) that
            // separates the tip from what follows.
            contentView.setMargin(Rect(dpToPx(20), dpToPx(16), dpToPx(20), dpToPx(30)))
        })

        // The "add account" entry is only shown when a modify page url was passed in
        if (param?.url.isNullOrEmpty().not()) {
            // The customData string tags this cell as the add-account entry.
            headerCells.add(PhotoTextCellData(
                    customData = "addAccountCell",
                    avatarCell = AvatarCell(
                            avatarDrawableResId = DrawableRes7.addAccountIcon,
                            avatarWidth = dpToPx(40),
                            avatarHeight = dpToPx(40),
                            avatarLayoutMarginParams = Rect(dpToPx(16), 0, dpToPx(12), 0)
                    ),
                    titleTextViewConfig = TextViewConfig(text = WwUtil.getString(StringRes8.addAccount), textSize = 17, textColor = getColorRes(ColorRes9.primaryText))
            ).apply {
                setNoDivider()
                contentView.apply {
                    setMargin(Rect(dpToPx(16), 0, dpToPx(16), dpToPx(12)))
                    setBackground(WwUtil.getDrawable(DrawableRes7.addAccountBackground))
                    setOnClickListener2 {
                        openModifyChannelPage(it.context, param?.url)
                    }
                }
                setNoDivider()
            })
        }
        return headerCells
    }

    /**
     * The permission check comes before the url check, so an unavailable user sees the dialog even
     * when url is null. Statistics are reported only when the page is actually opened.
     */
    private fun openModifyChannelPage(context: Context, url: String?) {
        if (isUnavailable) {
            BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(StringRes8.noPermissionMessage), WwUtil.getString(StringRes8.contactAdmin), WwUtil.getString(StringRes8.cancel), AdminSelectClickListener(context))
            return
        }
        if (url == null) {
            return
        }
        Logger3.info(logTag,"goModifyChannelPage url", url)
        SS.report(79506293,"click_submit_twice", 1)
        SS.report(79506293,"expose_binding", 1)
        val adminInfo = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()

        // Order matters: an enterprise admin counts as admin even when an owner admin group
        // exists. A null adminInfo counts as group id 0, which falls through to staff.
        with(IEnterpriseMgr.get()) {
            when {
                isCurrentEnterpriseAdmin() -> {
                    SS.report(79506293,"click_jiyeji_admin", 1)
                }
                (adminInfo?.groupId ?: 0L) > 0L -> {
                    SS.report(79506293,"click_jiyeji_manager", 1)

                }
                else -> {
                    SS.report(79506293,"click_jiyeji_staff", 1)
                }
            }
        }

        // Opens the url using the application context, not the context of the tapped view.
        WebNavigator.get().startWebActivityForCommon(WwUtil.appContext, "", url, 0)
    }

    override fun onInit() {
        super.onInit()
        // This must run before the first page is built, because buildHeaderCells reads param.url
        // to decide on the add-account cell. The cast allows null, and a null param hides that
        // cell. The page's arguments (extras) carry the param that startPage put into the intent.
        param = AbsIntentParam.parse(extras) as Param?
        isUnavailable = EnterpriseCustomerManageEngine.isSelfCustomerServer2().not()
        // The top bar gets an empty title.
        fragmentStyle.backgroundColor = WwUtil.getColor(ColorRes9.pageBackground)
        fragmentStyle.topBarData = ListTopBarData.from("", 3)
        // Tells the list which cell to create for CustomerBussinessAccountCellData. The factory
        // lambda runs with the data object as its receiver, which is cast to that type.
        cellTypeMap[CustomerBussinessAccountCellData::class.java] = {
            CustomerBussinessAccountCell(this as CustomerBussinessAccountCellData)
        }
        // Registration is paired with the unregister in onDestroy, so events stop once the page is
        // destroyed.
        WwUtil.getTpfEventCenter().register(this@AttributionBoardBusinessAccountListViewModel, UPDATE_LIST_TOPIC)
    }

    override fun createEmptyCell(): ListItem5 {
        return EmptyCellData(
                textViewConfig = TextViewConfig(text = WwUtil.getString(StringRes8.emptyAccountList), textSize = 18, textColor = WwUtil.getColor(ColorRes9.emptyText), margin = Rect(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(8)))
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        WwUtil.getTpfEventCenter().unregister(this@AttributionBoardBusinessAccountListViewModel, UPDATE_LIST_TOPIC)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // Events on any other topic are ignored, and msgCode, arg1, arg2 and obj are never used.
        when (StringUtils3.isEqual(topic, UPDATE_LIST_TOPIC)) {
            // Runs load() again so the list reflects the change.
            true -> load()
            else -> {}
        }
    }

    companion object {
        val UPDATE_LIST_TOPIC: String = "EVENT_TOPIC_UPDATELIST_STORE_ACCOUNT"

        /** The topic that reloads this list (the detail page sends it after a change). */
        fun getRefreshTopic(): String = UPDATE_LIST_TOPIC
        /**
         * No Param is passed here. Only startPage supplies a Param, whose url decides whether the
         * add-account cell appears.
         */
        fun start(context: Context) {
            CommonDataListFragment.start(context, AttributionBoardBusinessAccountListViewModel::class.java)
        }
        fun startPage(context: Context, param: Param) {
            CommonDataListFragment.start(context, AttributionBoardBusinessAccountListViewModel::class.java) { param }
        }
    }

    /**
     * Only url is parcelled. Its default "" counts as absent in buildHeaderCells, the same as
     * null.
     */
    open class Param() : AbsIntentParam() {
        var url: String? = ""
        constructor(parcel: Parcel) : this() {
            // Reads fields in the same order writeToParcel writes them. Adding a field means
            // changing both places together.
            url = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android can rebuild Param from a Parcel when it reads the launch
         * extras.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Acts only on the positive button, and only when the context is a SuperActivity. In that case
     * it opens the admin selection list. Any other button or context does nothing.
     */
    class AdminSelectClickListener(private val mContext: Context?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mContext?.let { context ->
                    if (context is SuperActivity) {
                        FriendsProvider.get().openSelectAdminList(context, 3, "")
                    }
                }
            }
        }

    }
}

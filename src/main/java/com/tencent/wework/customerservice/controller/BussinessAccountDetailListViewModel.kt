/*
 * Shows the detail page of one bound business account and lets an administrator or its applicant
 * unbind or delete it. When the view is ready, it reads a Param from the fragment extras and
 * builds the top bar. If the account status is 2, it also fetches a failure notice in the
 * background. The list holds a name cell and a merchant ID cell, plus a tip cell once failRsp is
 * set, and a bottom text from bindword. The more button opens an action sheet, then a confirm
 * dialog, then the unbind request. On success the page sends a refresh event, shows a toast and
 * closes itself.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.BaseDialogUtil
import unnamed.CellDivider
import unnamed.ColorRes
import unnamed.CommonItemData
import unnamed.DialogListItem
import unnamed.DrawableRes
import unnamed.FeatureSwitch
import unnamed.ListItem5
import unnamed.Logger
import unnamed.ParcelHelper
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.TextViewConfig
import unnamed.ToastUtil
import unnamed.configure
import unnamed.toUtf8StringAlt

class BussinessAccountDetailListViewModel : LocalSingleListViewModel() {
    enum class ActionSheetType {
        UnBind, Delete, Cancel
    }

    /**
     * Stays null until onViewReady fills it. Every builder reads it through safe calls, so a
     * missing Param gives empty lists instead of a crash.
     */
    var param: Param? = null
        private set
    /**
     * Written only by refreshBindFailTip with whatever the fetch returned. Whenever it is
     * non-null, buildInfoCells appends the tip cell on its next run.
     */
    var failRsp: CustomerCgi.GetPerformanceAuthFailRsp? = null
    val tag = "BussinessAccountDetailListViewModel"

    companion object {
        /**
         * The lambda hands the param to the fragment starter, and onViewReady reads it back from
         * extras.
         */
        fun startPage(context: Context, param: Param) {
            CommonDataListFragment.start(context, BussinessAccountDetailListViewModel::class.java) { param }
        }

        /**
         * Same as startPage, under a second name.
         */
        fun start(context: Context, param: Param) = startPage(context, param)
    }

    override fun onViewReady() {
        super.onViewReady()
        // If the extras carry no Param, the safe cast leaves param null and the page shows no
        // cells.
        param = AbsIntentParam.getParamParcelable(extras) as Param?
        setAttached(false)
        // administrators and the applicant of the account may manage it
        val isAdmin = IEnterpriseMgr.get().isAdministrator() || (param?.pageDetail?.applyVid == FeatureSwitch.getCurrentVid())
        fragmentStyle.statusBarColor = WwUtil.getColor(ColorRes.status_bar_bg)
        // The more icon is passed only when isAdmin is true; otherwise the drawable is 0. In the
        // callback, id 1 closes the page and id 8 opens the action sheet.
        fragmentStyle.topBarData = (ListTopBarData.create(WwUtil.getString(StringRes.common_detail), if (isAdmin) DrawableRes.top_bar_more else 0, 3, { view, id ->
            when (id) {
                1 -> {
                    finishActivity()
                }
                8 -> {
                    showActionSheet(view.context)
                }
            }
        }))
        // Has to run after param is assigned, because it reads the status and merchant ID from
        // param.
        refreshBindFailTip()
    }

    override fun getLocalItems(): List<ListItem5> = buildInfoCells()

    /**
     * Cells come in a fixed order: name, merchant ID, then the optional failure tip. Without
     * pageDetail the list is empty, and the tip is skipped then even if failRsp is set.
     */
    override fun buildInfoCells(): List<ListItem5> {
        val datas = mutableListOf<ListItem5>()

        param?.pageDetail?.let {
            datas.add(CommonItemCellData(getBussinessNameData(it)))
            datas.add(CommonItemCellData(createMchIdCellData(it)))
            failRsp?.let { failRsp ->
                datas.add(getFailBindTipCellData(failRsp))
            }
        }

        return datas
    }

    /**
     * Produces at most one centered cell from bindword, with a 20dp bottom margin. It is empty
     * when there is no pageDetail.
     */
    override fun bottomViewData(): List<ListItem5> {
        return mutableListOf<ListItem5>().apply {
            param?.pageDetail?.let {
                add(TextCellData(TextViewConfig(it.bindword.toUtf8String()).apply {
                    textColor = WwUtil.getColor(ColorRes.bottom_text)
                    gravity = Gravity.CENTER_HORIZONTAL
                    margin = Rect(0, 0, 0, WwUtil.dp2px(20f))
                }))
            }
        }
    }

    /**
     * Does nothing when mchId is null. Status 2 only changes the success toast from the unbind
     * text to the delete text; the request sent is the same. On success it sends an event on the
     * account list's refresh topic so that list can reload, then closes this page. A failure with
     * a blank errMsg shows nothing.
     */
    private fun unBindAccount() {
        param?.pageDetail?.mchId?.let {
            val req = CustomerCgi.PerformanceAuthUnBindReq()
            req.mchId  = it.toByteArray()
            CustomerServiceToolService.getService().PerformanceAuthUnBind(req, object : CustomerServiceToolService.IPerformanceAuthUnBindCallback {
                override fun onResult(code: Int, errMsg: String, rsp: CustomerCgi.PerformanceAuthUnBindRsp?) {
                    Logger.info(tag, "PerformanceAuthUnBind", code, errMsg)
                    if (code == 0) {
                        val toastStr = if (param?.pageDetail?.status == 2) WwUtil.getString(StringRes.business_account_delete_suc) else WwUtil.getString(StringRes.business_account_unbind_suc)
                        WwUtil.getEventCenter().sendEvent(AttributionBoardBusinessAccountListViewModel.getRefreshTopic(), 0, 0, 0, null)
                        ToastUtil.show(toastStr)
                        finishActivity()
                    } else if (!StringUtils.isBlankString(errMsg)) {
                        ToastUtil.show(errMsg)
                    }
                }
            })
        }
    }

    /**
     * Turns the callback API into a suspend call. It resumes with rsp when code is 0 and with null
     * for any other code, so callers cannot tell a failed call from an empty response. The
     * coroutine stays suspended until the service calls back.
     */
    suspend fun fetchPerformanceAuthFail(mchID: String): CustomerCgi.GetPerformanceAuthFailRsp? = suspendCoroutine {
        val req = CustomerCgi.GetPerformanceAuthFailReq()
        req.mcdId = mchID.toByteArray()
        CustomerServiceToolService.getService().GetPerformanceAuthFail(req, object : CustomerServiceToolService.IGetPerformanceAuthFailRspCallback {
            override fun onResult(code: Int, errMsg: String, rsp: CustomerCgi.GetPerformanceAuthFailRsp?) {
                if (code == 0) {
                    it.resume(rsp)
                } else {
                    it.resume(null)
                }
            }
        })
    }

    /**
     * The content is the raw mchId string, without the UTF-8 decoding used for the name.
     */
    private fun createMchIdCellData(authData: CustomerCgi.PerformanceAuthData): CommonItemData {
        return CommonItemData().apply {
            title = WwUtil.getString(StringRes.mch_id_title)
            titleColor = WwUtil.getColor(ColorRes.title_text)
            content = authData.mchId
            contentTextColor = WwUtil.getColor(ColorRes.content_text)
            titleSize = 17
            contentTextSize = WwUtil.dp2px(17f)
        }
    }

    /**
     * The merchant name arrives as bytes and is decoded with toUtf8StringAlt before display.
     */
    private fun getBussinessNameData(authData: CustomerCgi.PerformanceAuthData): CommonItemData {
        return CommonItemData().apply {
            title = WwUtil.getString(StringRes.business_name_title)
            titleColor = WwUtil.getColor(ColorRes.title_text)
            content = authData.mchName.toUtf8StringAlt()
            contentTextColor = WwUtil.getColor(ColorRes.content_text)
            titleSize = 17
            contentTextSize = WwUtil.dp2px(17f)
            configure { }
        }
    }

    /**
     * The text is the notice followed by the jump wording. Only the wording is clickable, because
     * the span runs from notice.length to the end. For example, with a 13-character notice and a
     * 7-character wording, the span covers [13, 20). LinkMovementMethod is set on the view so that
     * taps reach the ClickableSpan.
     */
    private fun getFailBindTipCellData(rsp: CustomerCgi.GetPerformanceAuthFailRsp): ListItem5 {
        val notice = rsp.notice.toUtf8String()
        val originUrl = notice + rsp.jumpwording.toUtf8String()
        val spannableString = SpannableStringBuilder(originUrl)
        // only the jump wording after the notice is clickable
        spannableString.setSpan(object : ClickableSpan() {
            // Opens the schema URL in the web launcher. Nothing happens when the schema is missing
            // or does not decode.
            override fun onClick(widget: View) {
                rsp.schema?.let {
                    val url = it.toUtf8String()
                    if (url != null) {
                        Logger.debug(tag, "getFailBindTipCellData url", url)
                        JsWebLauncher.e(widget.context, "", url)
                    }
                }
            }

            // Draws the link in the link color and without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = WwUtil.getColor(ColorRes.link_text)
                ds.isUnderlineText = false
            }
        }, notice.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val datas: BaseCellData = TextCellData(TextViewConfig(
            text = spannableString,
            textColor = WwUtil.getColor(ColorRes.tip_text),
            textSize = 14,
            maxLines = 2,
            gravity = 1,
            margin = Rect(WwUtil.dp2px(16f), 0, WwUtil.dp2px(16f), 0),
            movementMethod = LinkMovementMethod.getInstance()
        ))
        // Gives the tip cell the default divider to separate it from the cells above.
        datas.owner.setDivider(CellDivider.getDefault())
        return datas
    }

    /**
     * Runs only for status 2 with a non-blank merchant ID. It launches on the Main dispatcher, so
     * failRsp is assigned and load() runs on the main thread. The list reloads only when a
     * response came back with retcode 0.
     */
    fun refreshBindFailTip() {
        val accountId = param?.pageDetail?.mchId
        if (param?.pageDetail?.status == 2 && !StringUtils.isBlankString(accountId)) {
            GlobalScope.launch(Dispatchers.Main) {
                val rspValue = async { fetchPerformanceAuthFail(accountId!!) }
                failRsp = rspValue.await()
                if (failRsp != null && failRsp?.retcode == 0) {
                    load()
                }
            }
        }
    }

    /**
     * Shows a one-entry bottom sheet whose label is delete for status 2 and unbind otherwise. A
     * click on the item with id 0 opens a matching confirm dialog. Only the positive button calls
     * unBindAccount, and every button dismisses the dialog.
     */
    fun showActionSheet(context: Context) {
        val text = getStringRes(if (param?.pageDetail?.status == 2) StringRes.delete_account else StringRes.unbind_account)
        val items = listOf(DialogListItem(text, 0, 0, getColorRes(ColorRes.action_item_text)))
        BaseDialogUtil.showBottomListDialog(context, items, 1, false, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem) {
                when (item.id) {
                    0 -> {
                        val contentResId = if (param?.pageDetail?.status == 2) StringRes.delete_account_confirm else StringRes.unbind_account_confirm
                        BaseDialogUtil.showMessageDialog(context, "", getStringRes(contentResId), getStringRes(StringRes.confirm), getStringRes(StringRes.cancel),
                            DialogInterface.OnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    unBindAccount()
                                }
                                dialog.dismiss()
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * Carries only pageDetail. The write in writeToParcel and the read in the Parcel constructor
     * must stay in step, or the restored Param will be wrong.
     */
    open class Param : AbsIntentParam {
        var pageDetail: CustomerCgi.PerformanceAuthData? = null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeData(parcel, pageDetail)
        }

        constructor() : super()

        constructor(parcel: Parcel) : this() {
            pageDetail = ParcelHelper.readData(parcel, CustomerCgi.PerformanceAuthData::class.java)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR = ParamCreator()

        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(source: Parcel): Param = Param(source)

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)

        }
    }

}

/*
 * Sends batch reminders for mass messages, pages through the customers for a message, builds a
 * nickname label span and opens two customer list screens. All of it sits in one companion object,
 * so callers use it without an instance. Customer paging runs as a coroutine loop in
 * fetchEnterpriseCustomerTargets. That loop suspends on fetchSubCustomersForMassMsgSend, which
 * turns one callback-based service page request into a SubPageCustomersData result. The loop keeps
 * the next fromId and page index between pages and reports all collected ids to the caller once,
 * when it stops. The reminder and navigation helpers are independent of that loop and of each
 * other.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.customerservice.controller.AllEnterpriseCustomerListActivity
import com.tencent.wework.customerservice.controller.AllEnterpriseCustomerListFromDataDashBoardActivity
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.friends.api.OutFriendListActivityKey
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanOneIntCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.attachToLife

/**
 * Has no instance state; everything useful is in the companion object.
 */
class CustomerContactHelper {


    companion object {

        //region 获取Tag
        private val TAG = "CustomerContactHelper"

        /**
         * Every log call in this file takes its tag from here.
         */
        private fun getTag(): String? {
            return CustomerContactHelper.TAG
        }
        //endregion

        data class SubPageCustomersData(
            val errCode:Int,
            val hasSend:Boolean,
            val isEnd:Boolean,
            val nextFromId:Long,
            val nextPageId:Int,
            val curPageCustomers:ArrayList<Long>?
        )

        /**
         * Does nothing, and shows no progress, when strBatchIds is null or empty; otherwise the
         * progress shown here is dismissed in the service callback.
         */
        fun remindMassSendBatch(context: Context, strBatchIds: Array<String>?) {

            if (strBatchIds != null && strBatchIds.size > 0) {

                BaseDialogUtil.updateProgressMessage(context, "")

                val req =
                    WwCustomer.UrgeOfficialGroupMsgReq()

                val item = WwCustomer.BatchUrgeOfficialGroupMsgItem()

                // The item is attached before its msgid is filled, so the request carries the ids
                // assigned below.
                req.batchIds = item

                // Ids that fail to parse become 0 and are then filtered out, so ["12", "abc", "0"]
                // sends just [12].
                val longIds = strBatchIds.map {
                    try {
                        it.toLong()
                    } catch (e: Throwable) {
                        0L
                    }
                }
                    .filterNot { it == 0L }

                item.msgid = longIds.toLongArray()

                CustomerServiceToolService.getService().BatchRemindMassSend(
                    req,
                    object :
                        CustomerServiceToolService.IUrgeOfficialGroupMsgRspCallback {
                        override fun onResult(
                            errCode: Int,
                            errMsg: String?,
                            rsp: WwCustomer.UrgeOfficialGroupMsgRsp?
                        ) {

                            BaseDialogUtil.dismissProgress(context)

                            // Logs every outcome, including the count of ids actually sent rather
                            // than the count of strings passed in.
                            Logger3.error(
                                CustomerContactHelper.getTag(),
                                "doMassSendMsgRemindBatchDirect",
                                errCode,
                                errMsg,
                                rsp?.successCnt ?: 0,
                                req.batchIds.msgid.size
                            )

                            // A zero errCode still shows the failure toast when successCnt is
                            // missing or 0; only a positive count shows success.
                            if (errCode == 0) {
                                if ((rsp?.successCnt ?: 0) > 0) {
                                    ToastUtil2.show(
                                        WwUtil.getString(
                                            StringRes8.remind_success
                                        )
                                    )
                                } else {
                                    ToastUtil2.show(
                                        WwUtil.getString(
                                            StringRes8.remind_failed
                                        )
                                    )
                                }
                            } else if (7703 == errCode) {
                                var msg = WwUtil.getString(
                                    StringRes8.remind_unavailable
                                )
                                if (!StringUtils3.isBlankString(errMsg)) {
                                    msg = errMsg
                                }
                                BaseDialogUtil.showMessageDialog(
                                    context,
                                    null,
                                    msg,
                                    WwUtil.getString(
                                        StringRes8.confirm
                                    ),
                                    null,
                                    null,
                                    null
                                )
                            } else {
                                // Any other error toasts errMsg, falling back to remind_failed
                                // when errMsg is blank.
                                var msg = errMsg
                                if (StringUtils3.isBlankString(errMsg)) {
                                    msg = WwUtil.getString(
                                        StringRes8.remind_failed
                                    )
                                }
                                ToastUtil2.show(msg)
                            }
                        }
                    })
            }
        }

        /*
         * 获取符合条件的客户
         *
         * MAX_SUB_PAGE_REQ_NUM 最多拉取页面次数 每页2000条记录 最大2W
         * */
        fun fetchEnterpriseCustomerTargets(
            messageId: Long,
            type: Int,
            filterNotMyCustomer: Boolean,
            callback: ICommonLongArrayCallback
        ) {

            // Page indexes 0 to 9 are fetched at most; with the 2000 passed per request that caps
            // the total near 20000 ids.
            val MAX_SUB_PAGE_REQ_NUM = 10

            //请求参数
            var offSetId = 0L
            var pageIndex = 0
            var isEnd = false
            //返回数据
            val cusomersAll = ArrayList<Long>()
            var errCode = 0
            var hasSend = 0L

            // Pages are fetched one after another on the main dispatcher, and callback is invoked
            // once, only when the loop ends.
            GlobalScope.launch(Dispatchers.Main) {
                while (!isEnd) {
                    // async is awaited at once, so this is a sequential call; its own scope is
                    // passed in so the sub-request launches inside it.
                    val customersData = async {
                        fetchSubCustomersForMassMsgSend(
                            this,
                            messageId,
                            type,
                            filterNotMyCustomer,
                            offSetId,
                            pageIndex
                        )
                    }.await()
                    offSetId = customersData?.nextFromId ?: 0L
                    pageIndex= customersData?.nextPageId?:0
                    cusomersAll.addAll(
                        customersData?.curPageCustomers ?: ArrayList<Long>()
                    )
                    // A null result is treated as error -1, which ends the loop.
                    errCode = customersData?.errCode ?: -1
                    // The callback takes a long, so the flag is passed as 1 or 0.
                    hasSend = if (customersData?.hasSend ?: false) 1L else 0L
                    //是否停止继续请求
                    isEnd = errCode != 0
                            || (customersData?.isEnd ?: true)
                            || (customersData?.hasSend ?: false)
                            || (customersData?.nextPageId ?: MAX_SUB_PAGE_REQ_NUM) >= MAX_SUB_PAGE_REQ_NUM

                    if (isEnd) {
                        // The message argument is always an empty string; errCode is from the last
                        // page only.
                        callback.onResult(
                            errCode,
                            "",
                            hasSend,
                            cusomersAll.toLongArray()
                        )
                    }

                }
            }.attachToLife()

        }


        /**
         * Converts the callback-style service call into a suspend call that resumes once with one
         * page's data.
         */
        suspend fun fetchSubCustomersForMassMsgSend(
            scope: CoroutineScope,
            messageId: Long,
            type: Int,
            filterNotMyCustomer: Boolean,
            fromId: Long,
            pageId: Int
        ): SubPageCustomersData? {
            // The service request is launched on the main dispatcher inside the given scope, and
            // the continuation is resumed from the result callback.
            return suspendCoroutine { cotinuation ->
                scope.launch(Dispatchers.Main) {
                    // Fresh list per call, so each page reports only its own ids.
                    val idArray = ArrayList<Long>()
                    CustomerServiceToolService.getService()
                        .FetchConvTypeSendStateListByMsgId(
                            messageId,
                            type,
                            filterNotMyCustomer,
                            fromId,
                            pageId,
                            2000, 0,
                            object :
                                ICommonResultArrayDataTwoBooleanOneIntCallback {
                                override fun onResult(
                                    errCode: Int,
                                    array: Array<ByteArray?>?,
                                    bFilterNotMyCustomer: Boolean,
                                    isEnd: Boolean,
                                    count: Int
                                ) {
                                    // Logs the fromId and pageId of this request, not the next
                                    // ones.
                                    Logger3.info(
                                        getTag(),
                                        "FetchConvTypeSendStateListByMsgId errCode ",
                                        errCode,
                                        isEnd,
                                        bFilterNotMyCustomer,
                                        fromId,
                                        pageId
                                    )
                                    if (errCode == 0) {
                                        // When the service reports isEnd, the result marks both
                                        // hasSend and isEnd true with no ids, and the caller
                                        // treats hasSend as a stop reason.
                                        if (isEnd) {
                                            cotinuation.safeResume(
                                                SubPageCustomersData(
                                                    errCode,
                                                    true,
                                                    true,
                                                    -1L,
                                                    -1,
                                                    null
                                                )
                                            )
                                        } else {
                                            val customerSendMsgData =
                                                EnterpriseCustomerManageEngine.parseGroupMsgSendDataList(
                                                    array
                                                )
                                            // Only customerId is kept from each parsed entry.
                                            customerSendMsgData.forEach { item ->
                                                idArray.add(item.customerId)
                                            }
                                            // The next fromId is the last entry's detailid; an
                                            // empty page keeps the same fromId but also sets
                                            // isEnd, so the loop does not repeat it.
                                            val lastItem =
                                                customerSendMsgData.lastOrNull()
                                            val nextFromoId = lastItem?.detailid ?: fromId
                                            val nextPageId = pageId + 1
                                            cotinuation.safeResume(
                                                SubPageCustomersData(
                                                    errCode,
                                                    false,
                                                    bFilterNotMyCustomer || lastItem == null,
                                                    nextFromoId,
                                                    nextPageId,
                                                    idArray
                                                )
                                            )
                                        }

                                    } else {
                                        // On error the page keeps whatever idArray holds (empty
                                        // here), and the nonzero errCode makes the caller stop.
                                        cotinuation.safeResume(
                                            SubPageCustomersData(
                                                errCode,
                                                false, bFilterNotMyCustomer, -1L, -1, idArray
                                            )
                                        )
                                    }
                                }
                            })
                }
            }


        }


        // 将文字绘制成图片并作为ImageSpan返回，失败时返回纯文本
        fun getNickSpan(paint: Paint?, spanColor: Int): CharSequence? {

            var spanText: CharSequence? = null

            // The caller's paint colour is saved so the temporary change below can be undone.
            val backupColor = paint!!.color

            val srouceItemText =
                WwUtil.formatString(
                    StringRes8.nick_span_format,
                    WwUtil.getString(
                        StringRes8.nick_span_label
                    )
                )

            val spannableStringBuilder = SpannableStringBuilder()

            // The builder is the default result; it is replaced only in the catch branch.
            spanText = spannableStringBuilder

            try {

                // The bitmap is drawn with spanColor, so the colour must be set before
                // createTextBitmap.
                paint.color = spanColor
                val bmpSpan: Bitmap = ImageUtils.createTextBitmap(srouceItemText, paint)
                val bitmapDrawable = BitmapDrawable(bmpSpan)
                // The bounds set the drawable to the bitmap's own size so the ImageSpan lays it
                // out at that size.
                bitmapDrawable.setBounds(0, 0, bmpSpan.width, bmpSpan.height)
                val nickSpan = ImageSpan(bitmapDrawable)
                spannableStringBuilder.clear()
                // Three placeholder characters are appended; the span covers all of them, so the
                // image replaces this text when shown.
                spannableStringBuilder.append("\uFFF3").append("0").append("\uFFF0")
                spannableStringBuilder.setSpan(
                    nickSpan, 0, spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
                Logger3.error(CustomerContactHelper.getTag(), "getNickSpan error", e.message)
                // The fallback keeps the label text but carries no colour or image.
                spanText = SpannableString(srouceItemText)
            } finally {
                // Restored in finally so the caller's paint keeps its colour whether or not
                // drawing succeeded.
                paint.color = backupColor
            }

            return spanText

        }

        /**
         * 直接跳转到到客户列表
         *
         * @param activity
         */
        fun openAllEnterpriseCustomerList(activity: Activity?) {
            // A null activity is ignored with no navigation.
            if (activity == null) {
                return
            }
            // Opens the customer list with filter type 0 and the dashboard activity class as
            // passed arguments.
            WwUtil.startActivity(
                activity,
                AllEnterpriseCustomerListActivity.newIntentWithFilterType(
                    activity,
                    0, AllEnterpriseCustomerListFromDataDashBoardActivity::class.java
                )
            )
        }

        /**
         * 直接跳转到企业外部联系人联系列表
         *
         * @param activity
         */
        fun openOutFriendList(activity: Activity?) {
            // A null activity is ignored with no navigation.
            if (activity == null) {
                return
            }
            // The launch, page and source values are fixed for every call; only the title varies.
            val params = OutFriendListActivityKey.Params()
            params.launchType = 1
            params.pageType = 2
            params.fromPage = 2
            var defaultTitle = BaseStringUtil.getString(StringRes8.out_friend_list_title)
            // Uses the education title for education-industry corps, otherwise the default list
            // title.
            params.pageTitle = if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry)  WwUtil.getString(StringRes8.out_friend_list_title_education) else defaultTitle

            // The intent comes from the friends provider rather than being built here, and is then
            // started from the given activity.
            val intent =
                FriendsProvider.get().obtainIntent_OutFriendListActivity(
                    activity,
                    params
                )

            WwUtil.startActivity(activity, intent)
        }

    }


}

/*
 * Handles a scheme URI that opens the detail of a mass-send message. handle reads five query
 * parameters and passes them to fetchGroupMessage, which asks CustomerServiceToolService for the
 * message by id. fetchGroupMessage reports back through DetailCallback, implemented by
 * MassSendResultCallback. A fetched status of 5 counts as dismissed and shows a message dialog.
 * Otherwise convertGroupMsg turns the list data into a GroupSendNotifyMsg, and the detail activity
 * is opened through CustomerServiceProvider. The scheme callback learns the outcome from
 * MassSendResultCallback, not from handle's return value.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class MassSendDetailHandler : BaseEasyModel() {

    /**
     * Always returns true. This includes a null uri, where nothing runs and the scheme callback is
     * never called.
     */
    override fun handle(
        activity: Context?,
        uri: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        // toLong and toInt throw on a non-numeric value such as send_type=abc, and this catch then
        // reports failure. A missing parameter gives null instead, and fetchGroupMessage later
        // rejects it.
        try {
            uri?.let {
                Logger3.h(
                    "ToolHandlerId10167006",
                    "ToolHandlerId10167006 uri",
                    uri,
                )

                val msgId = uri.getQueryParameter("msg_id")?.toLong()
                val sendType = uri.getQueryParameter("send_type")?.toInt()
                val sendCustomerCnt = uri.getQueryParameter("send_customer_cnt")?.toInt()
                val conversationType = uri.getQueryParameter("conversation_type")?.toInt()
                // Passed through unchanged to the detail activity.
                val funViewRefreshKey = uri.getQueryParameter("funViewRefreshKey")
                fetchGroupMessage(
                    msgId,
                    sendType,
                    sendCustomerCnt,
                    conversationType,
                    MassSendResultCallback(msgId, conversationType, funViewRefreshKey, this, activity, callback)
                )
            }
        } catch (e: Throwable) {
            Logger3.E("ToolHandlerId10167006", "handleMassSendGoDetailPage", e.message)
            callback?.onSchemeResult(
                SchemeHandlerResultInfo(
                    false,
                    "ToolHandlerId10167006"
                )
            )
        }
        return true
    }

    /**
     * Turns the fetch result into navigation. A missing message is reported as a failure to the
     * scheme callback. Every other branch reports success, including the ones that open nothing.
     */
    class MassSendResultCallback(
        private val msgId: Long?,
        private val conversationType: Int?,
        private val funViewRefreshKey: String?,
        private val massSendDetailHandler: MassSendDetailHandler,
        private val activity: Context?,
        private val callback: SchemeResultCallback?,
    ) : DetailCallback {
        override fun onResult(
            isDismmitted: Boolean,
            groupSend: WwCustomer.GroupSendNotifyMsg?
        ) {
            // Dismissed only arrives when the fetched status was 5. The dialog needs a non-null
            // activity, but success is reported either way.
            if (isDismmitted) {
                if(activity != null){
                    massSendDetailHandler.openAlertDialog(activity)
                }
                callback?.onSchemeResult(
                    SchemeHandlerResultInfo(
                        true,
                        "ToolHandlerId10167006"
                    )
                )
            } else {
                // A null message means the fetch or the parse failed. It is reported as a
                // failure, with no screen opened.
                if (groupSend == null) {
                    callback?.onSchemeResult(
                        SchemeHandlerResultInfo(
                            false,
                            "ToolHandlerId10167006"
                        )
                    )
                    return
                }
                // A non-null message here comes from convertGroupMsg, which runs only after
                // fetchGroupMessage has required msgId > 0 and conversationType >= 0. So this
                // check passes, and it keeps the !! calls from throwing.
                if ((msgId ?: 0L) > 0L && (conversationType ?: -1) >= 0) {
                    val service = CustomerServiceProvider.getCustomerService()
                    service.startMassSendGroupsOrCustomersDetailActivity(
                        activity,
                        groupSend,
                        msgId!!,
                        conversationType!!,
                        funViewRefreshKey
                    )
                }
                // Success is reported whether or not the detail activity was started.
                callback?.onSchemeResult(
                    SchemeHandlerResultInfo(
                        true,
                        "ToolHandlerId10167006"
                    )
                )
            }
        }
    }

    /**
     * A true flag comes with an empty GroupSendNotifyMsg. A false flag comes with the converted
     * message, or with null on any failure.
     */
    interface DetailCallback {
        fun onResult(isDismmitted: Boolean, groupSend: WwCustomer.GroupSendNotifyMsg?)
    }

    /**
     * One shared instance whose click only dismisses the dialog, so showing the dialog again
     * allocates no new listener.
     */
    private class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val DISMISS_LISTENER = DismissClickListener()
        }
    }

    /**
     * Shows a message dialog whose texts come from WwUtil.t1 with StringIds4.H and StringIds4.s.
     * Its only listener is the dismiss listener, and the activity stays where it is.
     */
    private fun openAlertDialog(context: Context?) {
        BaseDialogUtil.showMessageDialog(
            context,
            null,
            WwUtil.t1(StringIds4.H),
            WwUtil.t1(StringIds4.s),
            null,
            DismissClickListener.DISMISS_LISTENER
        )
    }

    /**
     * 获取群发详情的proto数据
     */
    fun fetchGroupMessage(
        msgId: Long?,
        sendType: Int?,
        sendCustomerCnt: Int?,
        conversationType: Int?,
        callback: DetailCallback?
    ) {
        // The fetch runs only if the service exists, msgId > 0 and the other three values are >=
        // 0. This makes the !! calls safe. Otherwise the callback gets a null message.
        val service = CustomerServiceToolService.getService()?.takeIf {
            (msgId ?: 0L) > 0L && (sendType ?: -1) >= 0 && (sendCustomerCnt ?: -1) >= 0 && (conversationType
                ?: -1) >= 0
        }
        if (service == null) {
            callback?.onResult(false, null)
            return
        }
        // Only msgId and sendType go to the service. sendCustomerCnt and conversationType are kept
        // for convertGroupMsg.
        service.FetchGroupMessageById(
            msgId!!,
            sendType!!,
            object : ICommonResultDataCallback {
                override fun onResult(errCode: Int, data: ByteArray?) {
                    // Any nonzero code passes null to convertGroupMsg, so the callback receives
                    // false with a null message.
                    if (errCode == 0) {
                        var groupMessage: WwCustomer.GroupMsgListData? = null
                        try {
                            groupMessage = WwCustomer.GroupMsgListData.parseFrom(data)
                            // Status 5 skips conversion, so the receiver gets an empty message and
                            // none of the fetched content.
                            if (groupMessage.status == 5) {
                                callback?.onResult(true, WwCustomer.GroupSendNotifyMsg())
                            } else {
                                callback?.onResult(
                                    false,
                                    convertGroupMsg(groupMessage, sendCustomerCnt!!, conversationType!!)
                                )
                            }
                        } catch (e: Throwable) {
                            // Only a parseFrom failure is reported here. groupMessage is then
                            // still null, so the converted value passed on is null.
                            if (groupMessage == null) callback?.onResult(
                                false,
                                convertGroupMsg(groupMessage, sendCustomerCnt!!, conversationType!!)
                            )
                            Logger3.E("ToolHandlerId10167006", "fetchdetail err ", e.message)
                        }
                    } else {
                        callback?.onResult(
                            false,
                            convertGroupMsg(null, sendCustomerCnt!!, conversationType!!)
                        )
                    }
                }
            }
        )

    }

    /**
     * Builds the notify message from the fetched data. sendCustomerCnt and conversationType come
     * from the URI, msgid comes from the data's id, and type is fixed at 0. A null input returns
     * null, which the receiver treats as failure.
     */
    private fun convertGroupMsg(
        groupMessage: WwCustomer.GroupMsgListData?,
        sendCustomerCount: Int,
        conversationType: Int
    ): WwCustomer.GroupSendNotifyMsg? {
        if (groupMessage == null) return null

        return WwCustomer.GroupSendNotifyMsg().also {
            it.sendCustomerCnt = sendCustomerCount
            // A missing extralInfo leaves bAllowSelect at 0.
            it.bAllowSelect = groupMessage.extralInfo?.bAllowSelect ?: 0
            it.laterTimestamp = groupMessage.laterTimestamp
            // Keywords are copied only when the list is present and non-empty. Otherwise the new
            // message keeps its own default.
            groupMessage.sendmodel?.range?.keywords?.takeIf { keywords -> keywords.isNotEmpty() }
                ?.let { keywords -> it.keywords = keywords }
            it.conversationType = conversationType
            it.msgid = groupMessage.id
            it.type = 0
            // Each content entry is serialized to its own byte array in order, so three entries
            // give three arrays.
            it.datas = groupMessage.contentlist.map {
                MessageNano.toByteArray(it)
            }.toTypedArray()
        }
    }
}

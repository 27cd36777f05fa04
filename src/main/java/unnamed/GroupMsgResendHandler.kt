/*
 * Handles a scheme URI that asks to resend a stored group message. handle parses the ids from the
 * query, fetchAndResend loads the message through CustomerServiceToolService, and the fetched
 * result goes to a ResendSchemeCallback that either shows the resend dialog, reports straight
 * back, or runs checkSensitiveWords and then sends through the customer service with a progress
 * dialog. Everything after handle is asynchronous: handle returns at once and the
 * SchemeResultCallback is invoked later from whichever branch the fetch result selects.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.google.protobuf.nano.MessageNano
import com.tencent.luggage.util.toArrayList
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.api.IRichTextMessageItem
import com.tencent.weworklocal.foundation.callback.ICommonBooleanLongCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class GroupMsgResendHandler : SchemeRouter() {
    companion object {
        private const val LogTag = "ToolHandlerId10167007"
    }

    /**
     * Returns true for every input, including a null uri, for which no result callback is made, so
     * the returned flag says nothing about whether the resend happened.
     */
    override fun handle(context: Context?, uri: Uri?, callback: SchemeResultCallback?, intent: Intent?): Boolean {
        if (uri != null) {
            try {
                Logger5.info(LogTag, "handle uri", uri)
                val paramMsgId = uri?.getQueryParameter("msg_id")
                // A missing parameter stays null, but a present non-numeric one makes toLong or
                // toInt throw, which lands in the catch below.
                val msgId = paramMsgId?.toLong()

                var paramSendType = uri?.getQueryParameter("send_type")
                val sendType = paramSendType?.toInt()

                var paramConvType = uri?.getQueryParameter("conversation_type")
                val convType = paramConvType?.toInt()

                val paramFunViewRefKey = uri?.getQueryParameter("funViewRefreshKey")
                // The callback is built before any validation and keeps the raw nullable values,
                // so it repeats the range checks itself.
                val resultCallback = ResendSchemeCallback(msgId, convType, paramFunViewRefKey, this, context, callback)

                fetchAndResend(msgId, sendType, convType, resultCallback)

            } catch (err: Throwable) {
                Logger5.error(LogTag, "handle err", err.message)

                // Only failures while parsing or starting the fetch report false; every later
                // outcome reports true.
                callback?.onSchemeResult(SchemeHandlerResultInfo(false, LogTag))

            }
        }

        return true
    }

    /**
     * Calls back with (true, 0) when there is nothing to check: a null list or one without any
     * text-type entry. Only the first text-type entry is checked; if the temporary item is not
     * rich text or building it throws, an empty string is checked instead.
     */
    fun checkSensitiveWords(sendDataList: ArrayList<WwCustomer.GroupSendData>?, callback: ICommonBooleanLongCallback?) {
        if(sendDataList == null) {
            callback?.onResult(true, 0)
        } else {
            var sendData = sendDataList.find {
                ChatManager.getInstance().isTextMessage(it.contentType)
            }
            if (sendData != null) {
                var msgContent = try {
                    var msgItem: IMsgItem? = ChatManager.getInstance().buildTemp(sendData.contentType, sendData.content)
                    if (msgItem is IRichTextMessageItem) {
                        msgItem.getContent()
                    } else {
                        ""
                    }
                } catch (err: Exception) {
                    Logger5.info(LogTag, "checkCanSendForSensitiveWords", err.message)
                    ""
                }

                // The outcome arrives asynchronously and SensitiveWordCheckCallback turns its
                // error code into the boolean the caller expects.
                ChatManager.getInstance().check_KeyWordsFilterHelper(null, StringUtil.toStringSafe(msgContent), 5, SensitiveWordCheckCallback(callback), "", "")

            } else {
                callback?.onResult(true, 0)
            }
        }
    }

    /**
     * Returns null for null data, which ResendSchemeCallback treats as nothing to send. Otherwise
     * copies fields onto a fresh notify message, leaving sendtype and keywords at their defaults
     * when the source is null or the keyword array is empty.
     */
    fun buildNotifyMsg(data: WwCustomer.GroupMsgListData?, convType: Int, sendType: Int?) : WwCustomer.GroupSendNotifyMsg? {
        var notifyMsg = WwCustomer.GroupSendNotifyMsg()
        if(data == null) {
            return null
        }

        data.extralInfo?.let {
            notifyMsg.bAllowSelect = it.bAllowSelect
        }
        notifyMsg.laterTimestamp = data.laterTimestamp

        data.sendmodel?.range?.keywords?.let {
            if(it.isNotEmpty()) {
                notifyMsg.keywords = it
            }
        }

        sendType?.let {
            notifyMsg.sendtype = it
        }
        notifyMsg.conversationType = convType
        notifyMsg.msgid = data.id
        notifyMsg.type = 0

        // Each content entry is serialized to protobuf bytes in place, so datas keeps the size and
        // order of contentlist; three entries give three byte arrays.
        notifyMsg.datas = Array<ByteArray?> (data.contentlist.size) {
            index -> return@Array MessageNano.toByteArray(data.contentlist[index])
        }

        return notifyMsg
    }

    fun fetchAndResend(msgId: Long?, sendType: Int?, convType: Int?, callback: ResendResultCallback?) {
        var customerService : CustomerServiceToolService? = CustomerServiceToolService.getService()
        // Null defaults make any missing value fail: a null msgId becomes 0, which is not above 0.
        // When this is false the service reference is dropped, so the fetch is skipped and neither
        // callback runs.
        var canExecute : Boolean = (msgId ?: 0) > 0 && (sendType ?: -1) >= 0 && (convType ?: -1) >= 0

        if(!canExecute) {
            customerService = null
        }

        // The non-null assertions here and on convType in the result hold because canExecute
        // already rejected null values.
        customerService?.FetchGroupMessageById(msgId!!, sendType!!, object : ICommonResultDataCallback {
            override fun onResult(errCode: Int, data: ByteArray?) {
                if(errCode == 0) {
                    var groupData : WwCustomer.GroupMsgListData? = null
                    try {
                        groupData = WwCustomer.GroupMsgListData.parseFrom(data)
                        val msgStatus = groupData.status
                        // Status 5 is reported with networkFail true and an empty notify message,
                        // which makes ResendSchemeCallback show the resend dialog instead of
                        // sending.
                        if(msgStatus == 5) {
                            callback?.onSendResult(true, WwCustomer.GroupSendNotifyMsg(), null)
                        } else {
                            callback?.onSendResult(false, buildNotifyMsg(groupData, convType!!, sendType), groupData.contentlist.toArrayList())
                        }
                        return
                    } catch (err: Throwable) {
                        // If parsing failed, groupData is still null, so buildNotifyMsg returns
                        // null, the list is null and the receiver only reports back; a nonzero
                        // error code below ends the same way.
                        callback?.onSendResult(false, buildNotifyMsg(groupData, convType!!, sendType), groupData?.contentlist?.toArrayList())
                        Logger5.error(LogTag, "fetchdetail err ", err.message)
                        return
                    }
                }
                callback?.onSendResult(false, buildNotifyMsg(null, convType!!, sendType), null)
            }
        })
    }

    /**
     * Stateless singleton shared by every dialog; it closes whichever dialog was clicked.
     */
    object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * The listener passed to the dialog only dismisses it; nothing is resent from here.
     */
    fun showResendDialog(context: Context?) {
        DialogUtil.showMessageDialog(
                context, null,
                WwUtil.getString(CustomerServiceStrings.resendDialogMessage),
                WwUtil.getString(CustomerServiceStrings.resendDialogConfirm),
                null,
                DismissDialogListener
        )
    }

    /**
     * networkFail true selects the dialog branch in ResendSchemeCallback; a null msg or list means
     * there is nothing to send.
     */
    interface ResendResultCallback {
        fun onSendResult(networkFail: Boolean, msg: WwCustomer.GroupSendNotifyMsg?, sendDataList: ArrayList<WwCustomer.GroupSendData>?)
    }

    // Shows a dialog when the message can't be resent, otherwise checks sensitive words and sends it directly.
    class ResendSchemeCallback(private val msgId: Long?, private val conversationType: Int?, private val funViewRefreshKey: String?, private val handler: GroupMsgResendHandler, private val context: Context?, private val callback: SchemeResultCallback?) : ResendResultCallback{
        /**
         * Every branch reports true to the scheme callback, but the sending branch reports only
         * from onSendEnd, after the send finishes. A null context skips the dialog but still
         * reports. The msgId and conversationType checks repeat those in fetchAndResend because
         * this callback holds unvalidated values.
         */
        override fun onSendResult(networkFail: Boolean, msg: WwCustomer.GroupSendNotifyMsg?, sendDataList: ArrayList<WwCustomer.GroupSendData>?) {
            if(networkFail) {
                context?.let {
                    handler.showResendDialog(context)
                }
                callback?.onSchemeResult(SchemeHandlerResultInfo(true, LogTag))
            } else if(msg == null || sendDataList == null) {
                callback?.onSchemeResult(SchemeHandlerResultInfo(true, LogTag))
            } else if((msgId?:0) > 0 && (conversationType?:-1) >= 0) {
                handler.checkSensitiveWords(sendDataList, object : ICommonBooleanLongCallback {
                    override fun onResult(canSend: Boolean, errCode: Long) {
                        Logger5.info(LogTag, "checkCanSendForSensitiveWords ", canSend, errCode)
                        if (canSend) {
                            var custService = CustomerServiceManager.getCustomerService()
                            val sendListener = object : SendEndListener {
                                override fun onSendStart() {
                                    DialogUtil.updateProgressMessage(context, "")
                                }

                                override fun onSendEnd() {
                                    DialogUtil.dismissProgressDialog(context)
                                    Logger5.error(LogTag, "handle onEndSend refresh", funViewRefreshKey)
                                    // The fun view tree is refreshed only when the scheme supplied
                                    // funViewRefreshKey, and before the result is reported.
                                    funViewRefreshKey?.let {
                                        ChatManager.getInstance().refreshFunViewTree(funViewRefreshKey)
                                    }

                                    callback?.onSchemeResult(SchemeHandlerResultInfo(true, LogTag))
                                }

                            }
                            // msgId!! holds because the branch condition already required msgId
                            // above 0.
                            custService.startGroupOrEnterpriseCustomerMassMessageSendDirect(context, sendListener, msg, msgId!!, sendDataList)
                        } else {
                            callback?.onSchemeResult(SchemeHandlerResultInfo(true, LogTag))
                        }

                    }

                })
            } else {
                callback?.onSchemeResult(SchemeHandlerResultInfo(true, LogTag))
            }
        }

    }

    /**
     * Maps the keyword check onto the boolean callback: error code 0 gives (true, 0), any other
     * gives (false, -1); the returned keywords are ignored.
     */
    class SensitiveWordCheckCallback:ICommonStringsCallback {
        private val callback: ICommonBooleanLongCallback?
        constructor(callback: ICommonBooleanLongCallback?) {
            this.callback = callback
        }

        override fun onResult(errCode: Int, keywords: Array<String>?) {
            if(errCode == 0) {
                callback?.onResult(true, 0)
            } else {
                callback?.onResult(false, -1)
            }
        }

    }
}

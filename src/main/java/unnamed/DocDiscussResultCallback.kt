/*
 * Takes the contact picker's result and completes the suspended doc-discussion call with a
 * DiscussResult. A cancel resumes at once with isCanceled set. Otherwise it fetches the doc's
 * share URL, builds a doc message from it and sends it with the picker's returned intent, resuming
 * when the send reports back. A share-URL error or empty URL resumes with a failed result instead.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.office.util.TenOfficeShareHelper
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message

import kotlin.coroutines.Continuation

class DocDiscussResultCallback(
    val continuation: Continuation<EnterpriseDiskAndDocBridgeApi.DiscussResult>,
    val item: Tcntdoc.QQDocItem,
    val title: String,
    val mainId: String,
    val content: String,
    param: EnterpriseDiskAndDocBridgeApi.DiscussParam,
    val activity: Activity
) : ActivityNavigator.ActivityResultCallback {

    override fun onResult(resultCode: Int, data: Intent?) {
        // Result code 0 is Activity.RESULT_CANCELED, so the picker was closed without a choice.
        if (resultCode == 0) {
            val result = EnterpriseDiskAndDocBridgeApi.DiscussResult()
            result.isCanceled = true
            continuation.safeResume(result)
        } else {
            val isCreator = item.iscreator
            val docId = StringUtil3.utf8String(item.docid)
            val shareCode = StringUtil3.utf8String(item.docShareCode)
            // The lookup uses the creator flag, doc id and share code, all read from the item
            // given when the picker started.
            TencentOfficeUtil.getShareUrl(isCreator, docId, shareCode, object :
                ShareUrlCallback {
                override fun onGetShareUrl(
                    err: Int,
                    shareCode: String,
                    url: String,
                    shareAbstract: String,
                    thumbUrl: String
                ) {
                    Logger3.log("TenOfficeFlutter.OfficeApiUtil", "onGetShareUrl: $err")
                    // Only a zero error with a non-empty URL builds and sends the message; any
                    // other outcome takes the failure branch.
                    if(err == 0 && url.isNotEmpty()){
                        val message = TenOfficeShareHelper.buildDocMessage(item, title, url, shareCode, 0L, thumbUrl, true, mainId, content)
                        // The picker's returned intent is passed on as is, together with the built
                        // message.
                        TenOfficeShareHelper.sendToSelectedContacts(
                            activity,
                            data,
                            message,
                            object : ISendMessageCallback {
                                // Progress is ignored; only the final result resumes the caller.
                                override fun onProgress(message: Message?, now: Long, total: Long) {

                                }

                                override fun onResult(errorCode: Int, conversation: Conversation?, message: Message?) {
                                    // Group chats use the room id, single chats the current vid plus the peer's id
                                    val convId = if(conversation != null){
                                        // For example, a conversation with 3 members gives "Room:"
                                        // plus its remoteId, while one with 2 gives "Person:" plus
                                        // the current vid and the remoteId.
                                        if(conversation.memberCount > 2){
                                            "Room:${conversation.info.remoteId}"
                                        }else{
                                            val remoteId = conversation.info.remoteId
                                            val ac = AccountProvider.get().currentVid.toString()
                                            "Person:${ac}:${remoteId}"
                                        }
                                    }else{
                                        ""
                                    }

                                    // convId stays empty when no conversation is returned. A failed send
                                    // empties it too, so it reads like the share-URL failure below
                                    // (isSuccess stays false, as DiscussResult starts, on every path).
                                    val result = EnterpriseDiskAndDocBridgeApi.DiscussResult()
                                    result.convId = convId
                                    if (errorCode != 0) {
                                        result.convId = ""
                                        Logger3.logError("TenOfficeFlutter.OfficeApiUtil", "sendToSelectedContacts error: $errorCode")
                                    }
                                    continuation.safeResume(result)
                                }

                            })
                    }else{
                        // The empty-URL toast shows only in non-release builds; release builds
                        // only log the error.
                        if(!AppConfig.isRelease()){
                            ToastUtil2.show("shareUrl为空")
                        }
                        val resumeD = EnterpriseDiskAndDocBridgeApi.DiscussResult()
                        resumeD.isSuccess = false
                        continuation.safeResume(resumeD)
                        Logger3.logError("TenOfficeFlutter.OfficeApiUtil", "onGetShareUrl error: $err")
                    }
                }
            })
        }
    }

}

/*
 * Handles the shareAppMessageWithRoomId JS call. It builds a link card either from the title,
 * link, desc and imgUrl fields or by decoding a Base64 form-card message, reads the target room
 * IDs, and then looks up their conversations asynchronously. After a successful lookup it writes
 * the card and share flags onto the share item held by ActivityStackManager2. It then stores the
 * conversations as preselected contacts in ObjectCache and starts the share-select flow. The
 * promise is rejected on a build error, empty room IDs or a failed lookup; otherwise the select
 * callback settles it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.model.Conversation
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject

class FusionJsApiShareAppMessageWithRoomId : BaseJsApi() {
    override fun getName(): String = "shareAppMessageWithRoomId"

    /**
     * Returns the deferred at once; early failures reject it before return, while the lookup path
     * settles it later from callbacks.
     */
    override fun handle(host: ActivityHost?, inputData: JSONObject): Promise<JsDataEvent, JsError, Void> {
        val deferred = DeferredObject<JsDataEvent, JsError, Void>()


        //外链分享的基础信息
        var title = inputData.optString("title")
        var link = inputData.optString("link")
        val desc = inputData.optString("desc")
        val imgUrl = inputData.optString("imgUrl")

        val isFormUrl = inputData.optString("is_form_url")
        val formCardMsg = inputData.optString("form_card_msg")


        // Only a web handler host can fill a missing link or title from its webview; other hosts
        // keep the empty strings that were passed.
        if (host is JsWebHandler) {
            //未传 link 或 title 时，取当前网页的 url 和 title
            if (TextUtils.isEmpty(link)) {
                link = host.webview.url
            }

            if (TextUtils.isEmpty(title)) {
                title = host.webview.title
            }
        }


        // 构造 LinkMessage
        val msg: LinkMessageProto.LinkMessage
        var tempMsg = LinkMessageProto.LinkMessage()

        try {
            // Matched case-insensitively, so "True" also takes the decode path, and then the
            // title, link, desc and imgUrl fields are ignored.
            if (isFormUrl.equals("true", true)) {
                tempMsg = LinkMessageProto.LinkMessage.parseFrom(Base64Utils.decode(formCardMsg))
            } else {
                //对应设置分享的卡片的内容
                tempMsg.title = title.toByteArray()
                tempMsg.linkUrl = link.toByteArray()
                tempMsg.description = desc.toByteArray()
                tempMsg.imageUrl = imgUrl.toByteArray()
            }
        } catch (e: Exception) {
            Logger3.logError(LOG_TAG, "build linkMsg err", e)
            rejectWithMessage(deferred, errorMsg = "build linkMsg err")
            return deferred
        }

        msg = tempMsg


        val json = inputData.optJSONArray("forwardRoomIds")

        // Each entry is read as a string and kept only if it parses as a Long, so ["12", "ab", 34]
        // yields [12, 34]; a missing array leaves the list empty.
        val forwardRoomIds: MutableList<Long> = mutableListOf<Long>()
        if (null != json) {

            var index = 0
            while (index < json.length()) {
                val vxRoomId = json.optString(index)
                vxRoomId.toLongOrNull()?.let {
                    forwardRoomIds.add(it)
                }

                index++
            }
        }

        if (WwUtil.isCollectionEmpty(forwardRoomIds)) {
            rejectWithMessage(deferred, errorMsg = "roomids empty")
            return deferred
        }

        // Resolved before the asynchronous lookup; a null host or a non-Activity ui falls back to
        // the current activity.
        val hostActivity = if (host?.ui is Activity) host.ui as Activity else WwUtil.getCurrentActivity()



        fetchConversations(forwardRoomIds.toLongArray(), object : IConversationListCallback {
            override fun onResult(p0: Int, conversations: Array<Conversation>?) {


                // Needs result code 0 and a non-empty array; the wrapper turns any other code into
                // a null array, so both cases reject.
                if (p0 == 0 && !WwUtil.isArrayEmpty(conversations)) {
                    val kotlinConversations = conversations!!.toMutableList()
                    startShareSelect(hostActivity, msg, kotlinConversations, deferred)
                } else {
                    rejectWithMessage(deferred, errorMsg = "getConversation error")
                }
            }
        })


        return deferred
    }


    /**
     * Builds one key per room ID, in the same order and each with type 1, and hands the list to
     * ConversationManager2 through the wrapper.
     */
    fun fetchConversations(ls: LongArray, callback: IConversationListCallback) {
        val conversationKeyList = LocalJNI.ConversationKeyList()
        conversationKeyList.converationKeyList = arrayOfNulls(ls.size)
        for (i in ls.indices) {
            val key = LocalJNI.ConversationKey()
            key.remoteId = ls[i]
            key.type = 1
            conversationKeyList.converationKeyList[i] = key
        }
        ConversationManager2.get().getConversationListByKey(
            conversationKeyList,
            ConversationListCallbackWrapper(callback)
        )
    }

    // 出错或结果为空时回调 null
    internal class ConversationListCallbackWrapper(private val callback: IConversationListCallback) :
        IConversationListCallback {
        /**
         * A zero code with an empty but non-null array is passed through unchanged, and the
         * caller's emptiness check then rejects it.
         */
        public override fun onResult(i: Int, conversations: Array<Conversation>?) {
            if (i == 0 && conversations != null) {
                callback.onResult(0, conversations)
            } else {
                callback.onResult(i, null)
            }
        }
    }


    fun startShareSelect(activity: Activity, message: LinkMessageProto.LinkMessage, list: List<Conversation>, deferred: DeferredObject<JsDataEvent, JsError, Void>) {
        val share = WebViewMenuBuilder.toMediaMessage(message)

        // This share item is global state, and every call of this method overwrites its card,
        // flags and callback.
        ActivityStackManager2.get().updateShareItemFromIntent(
            share,
            "",
            ""
        )

        if(message.hasExtension(LinkMessageProto.vOTECRDMESSAGE)){

            //请求分享的是一个投票卡片消息
            ActivityStackManager2.get().sharedItem.voteCardMessage = message

        }

        ActivityStackManager2.get().sharedItem.fromJsLink = true
        ActivityStackManager2.get().sharedItem.showConfirm =false
        ActivityStackManager2.get().sharedItem.shareType = 2


        // Cancel and success settle the promise; a selection alone leaves it pending.
        ActivityStackManager2.get().sharedItem.selectCallback = object : ShareSelectCallback {

            override fun onSelected(convs: List<Long>) {

            }

            override fun onCancel() {
                resolveCancel(deferred)
            }

            override fun onSuccess() {
                resolveEmpty(deferred)
            }



        }

        val intent = Intent()
        // Because the key is cleared first, a throw while building or storing the array leaves no
        // contacts from an earlier call under it.
        val ice = ObjectCache.getInstance()
        //请求传递参数之前先清空
        ice.remove("extra_key_select_result")

        //convert to iContactItems
        val iContactItems = mutableListOf<IContactItem>()
        for (item in list) {
            val oneItm = ConversationManager2.get()
                .getConversationItem(ConversationID.fromConversation(item))
            iContactItems.add(ContactNavigator.get().initContactItem(3, oneItm, false))
        }


        try {
            val iArr = iContactItems.toTypedArray()
            ice.put("extra_key_select_result", iArr)
        } catch (e: Exception) {
            Logger3.logException(LOG_TAG, "IntentCache put", e)
        }
        // The intent carries no extras; the preselected contacts go through the cache key set
        // above.
        ActivityStackManager2.get().handleThirdShareSelect(intent, null, activity, SendResult(), -1, false)
    }


    companion object {
        const val LOG_TAG = "FusionJsApiShareAppMessageWithRoomId"
    }
}

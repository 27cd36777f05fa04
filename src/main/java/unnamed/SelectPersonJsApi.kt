/*
 * Handles a web page's request to pick people. It opens the contact float activity for the current
 * group-notification message and registers a SelectPersonCallback to receive the outcome. The
 * callback looks up the picked contacts as users and returns a "persons" JSON array to the page
 * under the request's callbackId. The func, params, listener and url arguments are not used.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import org.json.JSONArray
import org.json.JSONObject

class SelectPersonJsApi : WebActionHandler {
    /**
     * @param func 方法名
     * @param webView 对应webview
     * @param context current activity context
     */
    override fun handleWebAction(func: String, params: String, callbackId: String,
                                 listener: Refreshable, webView: WwWebView, url: String, context: Activity) {

        // The callback is handed over through CallbackHolder.register, and its result is put into
        // the intent, because an intent extra cannot carry the object itself.
        val intent = ContactNavigator.get().obtainIntent_ConversationAtUserListFloatActivity(
                context, GroupNotificationCardDrawHelper.currentMessageId)
        intent.putExtra(
                "select_extra_key_on_select_result",
                CallbackHolder.register(SelectPersonCallback(webView, callbackId)))
        intent.putExtra("filter_robert",true)
        context.startActivity(intent)
    }

    class SelectPersonCallback(private val webView: WwWebView, private val callbackId: String) : ContactSelectCallback2 {

        /**
         * A cancel answers success false with {"persons":[]}. Every outcome is logged under
         * "JsApiSelectPerson". An exception while building or sending is only logged, so the page
         * may get no answer.
         */
        override fun onSelectReulst(activity: Activity, canceled: Boolean, contactItems: Array<out IContactItem>) {
            if (canceled) {
                try {
                    val vidArray = JSONArray()
                    val personObj = JSONObject()
                    personObj.put("persons", vidArray)
                    Logger3.info("JsApiSelectPerson", personObj.toString())
                    JsCallbackHelper.callbackToWeb(webView, JsCallbackHelper.buildCallbackResult(false,personObj.toString(),callbackId), null)
                } catch (e: Exception) {
                    Logger3.error("JsApiSelectPerson", e)
                }
                return
            }
            // Ids are copied in selection order. For example, picking contacts with ids 11 and 12
            // gives vids [11, 12] for the user lookup.
            val vids = LongArray(contactItems.size)
            for ((index, item) in contactItems.withIndex()) {
                vids[index] = item.getItemId()
            }
            UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, users: Array<User>) {
                    // On a non-zero errCode the page gets success false with an empty persons array.
                    if (errCode == 0) {
                        try {
                            val vidArray = JSONArray()
                            users.forEach {
                                val userObj = JSONObject()
                                // The "vid" sent to the page is the user's remote id, not the
                                // contact item id used for the lookup.
                                userObj.put("vid", it.getRemoteId())
                                userObj.put("name", it.getDisplayName("", true, DisplayNameRes.nameFormat, false, false))
                                vidArray.put(userObj)
                            }
                            val personObj = JSONObject()
                            personObj.put("persons", vidArray)
                            Logger3.info("JsApiSelectPerson", personObj.toString())
                            JsCallbackHelper.callbackToWeb(webView, JsCallbackHelper.buildCallbackResult(true,personObj.toString(),callbackId), null)
                        } catch (e: Exception) {
                            Logger3.error("JsApiSelectPerson", e)
                        }
                    } else {
                        try {
                            val personObj = JSONObject()
                            personObj.put("persons", JSONArray())
                            Logger3.info("JsApiSelectPerson", personObj.toString())
                            JsCallbackHelper.callbackToWeb(webView, JsCallbackHelper.buildCallbackResult(false,personObj.toString(),callbackId), null)
                        } catch (e: Exception) {
                            Logger3.error("JsApiSelectPerson", e)
                        }
                    }
                }
            })
        }
    }
}

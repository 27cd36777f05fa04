/*
 * Checks outgoing text against keyword intercept rules for customer-service staff and turns the
 * result into a pass, a warning dialog or a notice dialog. checkKeyWordsIntercept first answers an
 * empty pass without asking the service when the feature is off, the user is not staff, the chat
 * is an internal one or the conversation type is 6; otherwise CrmRoomService answers into
 * KeyWordsResultCallback. checkAndUpdateKeyWords requests the rules only until keyWordsUpdated is
 * set. Pass results are always delivered through ThreadUtil.runDelayed rather than inline.
 */
package unnamed

import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class KeyWordsFilterHelper {
    /**
     * Set once a rule request has been sent; nothing in this class resets it, so
     * checkAndUpdateKeyWords requests at most once unless doUpdateKeyWords is called directly.
     */
    var keyWordsUpdated: Boolean = false

    /**
     * With the feature switch off nothing is sent and keyWordsUpdated stays false, so a later
     * check can retry.
     */
    fun doUpdateKeyWords() {
        if (FeatureSwitch.isEnabled()) {
            Logger3.log("KeyWordsFilterHelper", "doUpdateKeyWords")
            CrmRoomService.getService().GetInterceptRuleReq()
            keyWordsUpdated = true
        }
    }

    /**
     * The callback gets 0 and an empty array on each pass path, and 1 with the matched keyword
     * from the dialogs; blank wording and continueWording fall back to string resources.
     */
    fun checkKeyWordsIntercept(id: ConversationID?, input: String?, defaultType: Int?, callback: ICommonStringsCallback?, wording: String = "", continueWording: String = "") {
        // Feature off, non-staff or unsupported all resolve as an empty pass after 5 ms.
        if (!FeatureSwitch.isEnabled() || !isCustomerServiceStaff3() || !isSupported()) {
            ThreadUtil.runDelayed(EmptyResultRunnable(callback), 5)
            return
        }
        // Maps conversation type to the service's chat type: 0 becomes 1, 1 becomes 2, anything
        // else, including a missing item, uses defaultType, or 3 when that is null.
        val i2 = when (ConversationEngine.getInstance().findConversationItem2(id)?.conversationType) {
            0 -> {
                1
            }
            1 -> {
                2
            }
            else -> {
                defaultType ?: 3
            }
        }
        // Mapped types 1 and 2 pass at once only when isExternal is exactly false; a missing item
        // or null flag goes on to the check. Example: type 0, not external, gives 1 and passes.
        if ((i2 == 1 || i2 == 2) && ConversationEngine.getInstance().findConversationItem2(id)?.isExternal == false) {
            ThreadUtil.runDelayed(InternalChatPassRunnable(callback), 5)
            return
        }
        // Conversation type 6 skips filtering; the return inside also leaves the whole method
        // because also is inline.
        ConversationEngine.getInstance().findConversationItem2(id)?.conversationType.also {
            if (it == 6) {
                ThreadUtil.runDelayed(ExternalChatPassRunnable(callback), 5)
                return
            }
        }
        Logger3.log("KeyWordsFilterHelper", "check KeyWordsMatchIntercept conversationID", id, "type", i2, "input", input)
        // Null input is sent as empty text; the result callback keeps i2 so the warning dialog can
        // decide whether to return the keyword.
        CrmRoomService.getService().KeyWordsMatchIntercept(input ?: "", ConversationEngine.getInstance().findConversationItem2(id)?.conversation, i2, KeyWordsResultCallback(wording, continueWording, callback, i2))
    }


    /**
     * Requests rules only for staff and only while no request has been recorded.
     */
    fun checkAndUpdateKeyWords() {
        if (isCustomerServiceStaff3() && !keyWordsUpdated) {
            doUpdateKeyWords()
        }
    }

    /**
     * Answers 0 with an empty array and logs that internal chats are not filtered; the two
     * runnables below do the same with another log or none.
     */
    class InternalChatPassRunnable(val callback: ICommonStringsCallback?) : Runnable {
        override fun run() {
            Logger3.log("KeyWordsFilterHelper", "check KeyWordsMatchIntercept 内部聊天不过滤")
            callback?.onResult(0, arrayOf())
        }
    }

    class ExternalChatPassRunnable(val callback: ICommonStringsCallback?) : Runnable {
        override fun run() {
            Logger3.log("KeyWordsFilterHelper", "check KeyWordsMatchIntercept 应用聊天不过滤")
            callback?.onResult(0, arrayOf())
        }
    }

    class EmptyResultRunnable(val callback: ICommonStringsCallback?) : Runnable {
        override fun run() {
            callback?.onResult(0, arrayOf())
        }
    }

    /**
     * Turns the service's match result into UI: code 1 opens a warning dialog, code 2 a notice
     * dialog, any other code a delayed pass; type is the mapped chat type.
     */
    class KeyWordsResultCallback(val wording: String, val continueWording: String, val callback: ICommonStringsCallback?, val type: Int) : ICommonStringArrayCallback {
        inner class WarningDialogRunnable(val keyWord: String) : Runnable {
            inner class WarningDialogClickListener : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; for types
                    // other than 5 the negative button leaves the callback unanswered.
                    when (which) {
                        -2 -> {
                            // Only type 5 passes the matched keyword back to the caller
                            if (type == 5) {
                                callback?.onResult(1, arrayOf(keyWord))
                            }
                        }
                        -1 -> {
                            callback?.onResult(0, arrayOf())
                        }
                    }
                }
            }

            override fun run() {
                val currentActivity = WwUtil.getTopActivity()
                // Blank wording falls back to keyword_warning_text, and blank continueWording to
                // the customer-service continue-send string.
                val messageStr = if (StringUtils3.isBlankString(wording)) {
                    BaseStringUtil.getString(R.string.keyword_warning_text)
                } else {
                    wording
                }

                val buttonStr = if (StringUtils3.isBlankString(continueWording)) {
                    WwUtil.getString(CustomerServiceProvider.getCustomerService().resId_common_continue_send)
                } else {
                    continueWording
                }

                // No title is given; the dialog opens over whichever activity is on top when the
                // runnable runs, 300 ms after the result.
                BaseDialogUtil.showMessageDialog(currentActivity,
                        null,
                        messageStr,
                        buttonStr,
                        WwUtil.getString(R.string.send_anyway_button),
                        WarningDialogClickListener())
            }
        }

        inner class SendDialogRunnable(val keyWord: String) : Runnable {
            inner class SendDialogClickListener : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Every click here returns 1 with the keyword, since the dialog offers only
                    // the confirm button.
                    callback?.onResult(1, arrayOf(keyWord))
                }
            }

            override fun run() {
                val messageStr = if (StringUtils3.isBlankString(wording)) {
                    BaseStringUtil.getString(R.string.keyword_send_text)
                } else {
                    wording
                }

                BaseDialogUtil.showMessageDialog(WwUtil.getTopActivity(),
                        null,
                        messageStr,
                        WwUtil.getString(R.string.confirm_button),
                        null,
                        SendDialogClickListener())
            }
        }

        override fun onResult(errorCode: Int, showResult_str: String?, keyWords: Array<out String>?) {
            // Only the first matched keyword is used; none gives an empty string.
            val keyword = WwUtil.getFirstOrNull(keyWords) ?: ""
            Logger3.log("KeyWordsFilterHelper", "check KeyWordsMatchIntercept onResult errorCode", errorCode, "keyWord", keyword)
            // Dialogs wait 300 ms, the pass waits 5 ms; 0 or any unknown code passes.
            when (errorCode) {
                1 -> {
                    ThreadUtil.runDelayed(WarningDialogRunnable(keyword), 300)
                }
                2 -> {
                    ThreadUtil.runDelayed(SendDialogRunnable(keyword), 300)
                }
                else -> {
                    ThreadUtil.runDelayed(Runnable {
                        Logger3.log("KeyWordsFilterHelper", "check KeyWordsMatchIntercept onResult keyword", keyword)
                        callback?.onResult(0, arrayOf())
                    }, 5)
                }
            }
        }
    }

    companion object {
        /**
         * Shared helper, so keyWordsUpdated is tracked across every caller that uses this
         * instance.
         */
        @JvmStatic
        val instance = KeyWordsFilterHelper()

        /**
         * Always true, so this guard in checkKeyWordsIntercept never blocks.
         */
        fun isSupported(): Boolean{ return  true}

        /**
         * Requires both the feature switch and the service's staff flag.
         */
        fun isCustomerServiceStaff3() = FeatureSwitch.isEnabled() && CustomerServiceToolService.getService().isCustomerServiceStaff()
    }
}

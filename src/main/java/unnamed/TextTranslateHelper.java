/*
 * Tracks message translations in progress, one entry per MessageID, in a single shared instance.
 * startTranslate records an entry, sends the message either to the server or, for SaaS messages,
 * to the SaaS translate call, and posts a text_message_translate event 200 ms later. Results come
 * back through onResult on the server path or through an inline callback on the SaaS path. Both
 * show a toast on failure and then remove the entry, which lets the same message be translated
 * again. onTranslateStateChanged posts a separate event for text messages.
 */
package unnamed;

import android.content.Context;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ITranslateMessageCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.HashMap;

public class TextTranslateHelper implements ITranslateMessageCallback {
    /**
     * Keys are the IDs passed to startTranslate; an entry means a translation is pending, and it
     * blocks a second start for the same ID.
     */
    public HashMap<MessageID, TranslateState> translatingMessages = new HashMap<>();

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the first getInstance call
         * triggers.
         */
        public static TextTranslateHelper INSTANCE = new TextTranslateHelper();

        public static TextTranslateHelper get() {
            return INSTANCE;
        }
    }

    public static class TranslateState {
        public Message message;

        public TranslateState(ConversationID conversationID, Message message2) {
            message = message2;
        }
    }

    public static boolean checkNetworkAvailable(Context context) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected();
        if (!isNetworkConnected) {
            // When offline, this reports a statistic and shows a dialog with the network error
            // hint; either way, the return value is the connectivity state.
            SS.report(79503255, "translate_message_networkfail", 1);
            BaseDialogUtil.showSimpleMessageDialog(context, null, WwUtil.getString(R.string.paylib_network_error_hint), WwUtil.getString(R.string.ok), null);
        }
        return isNetworkConnected;
    }

    public static TextTranslateHelper getInstance() {
        return InstanceHolder.get();
    }

    public void clearAll() {
        translatingMessages.clear();
    }

    public void clearTranslate(MessageID messageID) {
        Logger3.log("TextMessageTranslateHelper", "clearTranslate messageID", messageID);
        translatingMessages.remove(messageID);
    }

    public final void translateWithSaas(final Message message, final ITranslateMessageCallback iTranslateMessageCallback) {
        if (MK.service(IAccount.class).isProfileExist() && message != null) {
            ConversationService.getService().TranslateMessageForSaas(message, ConfigManager2.getInstance().getTranslateType(), iTranslateMessageCallback);
        } else if (iTranslateMessageCallback != null) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    iTranslateMessageCallback.onResult(1, null, message);
                }
            }, 10L);
        }
    }

    public final void translateWithServer(final Message message, final ITranslateMessageCallback iTranslateMessageCallback) {
        if (MK.service(IAccount.class).isProfileExist() && message != null) {
            // The callback is wrapped only to log the result; the result is then passed on
            // unchanged.
            ConversationService.getService().TranslateMessage(message, ConfigManager2.getInstance().getTranslateType(), new ITranslateMessageCallback() {
                @Override // com.tencent.weworklocal.foundation.callback.ITranslateMessageCallback
                public void onResult(int i, String str, Message message) {
                    Logger3.log("TextMessageTranslateHelper", "doTranslateTextMessage onResult errorCode", Integer.valueOf(i), "msg", message);
                    if (iTranslateMessageCallback != null) {
                        iTranslateMessageCallback.onResult(i, str, message);
                    }
                }
            });
        } else if (iTranslateMessageCallback != null) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    iTranslateMessageCallback.onResult(1, null, message);
                }
            }, 10L);
        }
    }

    public TranslateState getTranslateState(MessageID messageID) {
        return translatingMessages.get(messageID);
    }

    public void onTranslateStateChanged(ConversationID conversationID, Message message) {
        // Only text messages trigger an event. The ID is rebuilt from the message and tagged with
        // the conversation before being posted with code 101.
        if (MessageItem.isTextMessage(message.getInfo())) {
            MessageID messageID = new MessageID(MessageID.getMessageID(message.getInfo()));
            messageID.setConversationID(conversationID);
            Logger3.log("TextMessageTranslateHelper", "onMessageTranslateStateChanged message", message);
            WwUtil.getEventCenter().postEvent("text_message_translate", 101, 0, 0, messageID);
        }
    }

    public void startTranslate(final MessageID messageID, Message message) {
        // Null arguments, and an ID that already has an entry, are logged and ignored, so a second
        // call for the same ID sends no new request until the entry is cleared.
        if (messageID == null || message == null) {
            Logger3.log("TextMessageTranslateHelper", "startTranslate messageID is null");
        } else if (getTranslateState(messageID) != null) {
            Logger3.log("TextMessageTranslateHelper", "startTranslate reentry messageID", messageID);
        } else {
            Logger3.log("TextMessageTranslateHelper", "startTranslate messageID", messageID);
            TranslateState translateState = new TranslateState(messageID.getConversationID(), message);
            translatingMessages.put(messageID, translateState);
            // Non-SaaS messages report back to this helper's onResult; SaaS messages use the
            // inline callback below, which applies the same toast and clearing rules.
            if (!message.isSaasMessage()) {
                translateWithServer(message, this);
            } else {
                translateWithSaas(message, new ITranslateMessageCallback() {
                    @Override // com.tencent.weworklocal.foundation.callback.ITranslateMessageCallback
                    public void onResult(int i, String str, Message message) {
                        Logger3.log("TextMessageTranslateHelper", "doTranslateTextMessage onResult errorCode", Integer.valueOf(i), "msg", message);
                        MessageID messageID = new MessageID(MessageID.getMessageID(message.getInfo()));
                        TranslateState translateState = TextTranslateHelper.this.getTranslateState(messageID);
                        if (translateState == null) {
                            return;
                        }
                        // Because && binds tighter than ||, a toast appears when the code is
                        // nonzero, or when the code is 0 but the message's extras have
                        // showTranslation false; for example, i = 0 with showTranslation false
                        // still toasts.
                        if (i != 0 || message != null && message.getInfo().extras != null && !message.getInfo().extras.showTranslation) {
                            // When isBlankString reports str as blank, the generic translate_fail
                            // string is shown instead.
                            ToastUtil2.show(StringUtils3.isBlankString(str) ? WwUtil.getString(R.string.translate_fail) : str);
                        }
                        TextTranslateHelper.this.clearTranslate(messageID);
                    }
                });
            }
            // Posted unconditionally 200 ms after the request starts, even if the result has
            // already arrived and the entry has been cleared.
            ThreadUtil.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    WwUtil.getEventCenter().postEvent("text_message_translate", 100, 0, 0, messageID);
                }
            }, 200L);
        }
    }

    public void showOriginal(Message message) {
        if (message != null) {
            ConversationService.getService().ShowOriginalMessage(message);
        }
    }

    @Override
    public void onResult(int i, String str, Message message) {
        Logger3.log("TextMessageTranslateHelper", "onResult errorCode", Integer.valueOf(i), "errorMessage", str, "message", message);
        // A null message gives a null key, and HashMap.get(null) finds nothing because
        // startTranslate never stores a null ID, so the method returns early.
        MessageID messageID = message != null ? new MessageID(MessageID.getMessageID(message.getInfo())) : null;
        TranslateState translateState = getTranslateState(messageID);
        if (translateState == null) {
            return;
        }
        if (i != 0 || message != null && message.getInfo().extras != null && !message.getInfo().extras.showTranslation) {
            ToastUtil2.show(StringUtils3.isBlankString(str) ? WwUtil.getString(R.string.translate_fail) : str);
        }
        // Removing the entry lets startTranslate accept this ID again.
        clearTranslate(messageID);
    }
}

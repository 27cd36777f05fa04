/*
 * Runs the pre-send steps for one message as a jdeferred chain and reports the outcome to native
 * code. onBeforeNet starts doSendMessage, which pipes the sensitive-word and local-rule check,
 * forward conversion, file check and meeting edit; a rejection at any step skips the rest, and the
 * native callback gets code 1 with no data. When conversation and options differ in deploy type,
 * the converted flag splits progress: a main-thread timer fakes 0 to 49% until conversion
 * finishes, and onProgress maps real upload progress into 50 to 100%. handleSendResult later uses
 * forwardedMessages to re-save file URLs.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.ConversationService;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ILocalSendMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.logic.CommonNativeCallback;
import com.tencent.weworklocal.foundation.logic.MeetingPluginService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.utils.PbConverterToLocalUtilHelper;
import com.tencent.weworklocal.foundation.utils.PbConverterToSaasUtilHelper;

import java.util.HashMap;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * 消息发送回调：发送前依次做敏感词与本地规则检查、转发转换、文件检查和会议消息编辑。
 */
public class MessageSender implements ILocalSendMessageCallback {

    /**
     * Receives simulated and real progress and the final result; every use of it is null-checked.
     */
    public final ISendMessageCallback sendCallback;
    public final Message sourceMessage;
    public final Conversation sourceConversation;
    public final SendOptions sendOptions;
    /**
     * Receives the upload progress reported during the file check in uploadMessage.
     */
    public final ISendMessageCallback resultCallback;

    public MessageSender(ISendMessageCallback sendCallback, Message sourceMessage, Conversation sourceConversation, SendOptions sendOptions, ISendMessageCallback resultCallback) {
        this.sendCallback = sendCallback;
        this.sourceMessage = sourceMessage;
        this.sourceConversation = sourceConversation;
        this.sendOptions = sendOptions;
        this.resultCallback = resultCallback;
    }

    /**
     * 转换发送时的模拟进度，最多停在 49%。
     */
    public boolean converted;
    /**
     * Set by the forward-conversion callback; once true, progressTask returns at once, so it
     * neither reschedules itself nor posts more progress.
     */
    public boolean finished;
    /**
     * Simulated percentage, advanced only by progressTask and clamped there to at most 49.
     */
    public int progress;
    /**
     * Delay in milliseconds between simulated progress ticks.
     */
    public int progressIntervalMs = 150;
    /**
     * Bound to the main looper, so progressTask and its reads and writes of progress and finished
     * run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Converted messages keyed by their id, filled by convertForwardMessage and looked up by
     * handleSendResult with the id of the message the server returns.
     */
    public HashMap<Object, WwMessage.Message> forwardedMessages = new HashMap<>();

    /**
     * Each tick adds 1 to 5 points and re-posts itself while the sum is under 50, then clamps to
     * 49 before reporting. For example, at 47 a step of 4 gives 51, so nothing is re-posted and
     * 49/100 is the last value reported.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            // 随机速度 1-5% 每个间隔
            int random = (int) (Math.random() * 5) + 1;
            progress += random;
            if (progress < 50) {
                scheduleProgress();
            }
            // progress永远不会达到50%
            progress = (progress > 49) ? 49 : progress;
            if (sendCallback != null) {
                sendCallback.onProgress(sourceMessage, progress, 100);
            }
        }
    };

    /**
     * Called once when conversion starts, from SensitiveWordResultCallback, and afterwards only by
     * progressTask itself.
     */
    public final void scheduleProgress() {
        handler.postDelayed(progressTask, progressIntervalMs);
    }

    /**
     * The promise settles only through SensitiveWordResultCallback and, when no word or rule
     * blocks the message, through LocalRuleResultCallback after processMessageSend. It resolves
     * with the processed message and rejects with null when blocked or when processing fails.
     */
    public final Promise<Message, Void, Void> checkSensitiveWords() {
        DeferredObject<Message, Void, Void> deferred = new DeferredObject<>();
        ConversationService conversationService = MessageManager2.getConversationService();
        // 先判断消息本身合理性
        conversationService.CheckMessageMatchSensitiveWords(this.sourceMessage.getInfo(), new SensitiveWordResultCallback(this, deferred));
        return deferred.promise();
    }

    /**
     * These three private wrappers give each pipeline stage its name in doSendMessage and pass
     * their argument on unchanged.
     */
    private Promise<WwMessage.Message, Void, Void> convertLocalForward(final Message msg) {
        return convertForwardMessage(msg);
    }

    private Promise<WwMessage.Message, Void, Void> convertRemoteMessage(final WwMessage.Message origin) {
        return uploadMessage(origin);
    }

    private Promise<WwMessage.Message, Void, Void> handleMeetingEdit(final WwMessage.Message before) {
        return sendMeetingEditToServer(before);
    }

    /**
     * Hands the message to prepareMessageForward and resolves with whatever message its callback
     * gives, null included. It rejects only when an InvalidProtocolBufferNanoException is thrown
     * while preparing.
     */
    public final Promise<WwMessage.Message, Void, Void> convertForwardMessage(final Message msg) {

        final DeferredObject<WwMessage.Message, Void, Void> deferred = new DeferredObject<>();
        try {
            MessageConverter.MessageCallback callback = new MessageConverter.MessageCallback() {
                @Override
                public void onResult8(int errorCode, WwMessage.Message newMsg) {
                    // Ends the fake 0 to 49% phase; any later progress comes through onProgress in
                    // the 50 to 100% range.
                    finished = true;
                    if (newMsg != null) {
                        // A null result is not stored, so handleSendResult finds no entry for it.
                        forwardedMessages.put(newMsg.id, newMsg);
                    }
                    Logger7.info(MessageManager2.getTag(), "finish convertForwardMessage");
                    deferred.resolve(newMsg);
                }
            };
            MessageConverter.prepareMessageForward(msg, sourceConversation, sendOptions, callback);
        } catch (InvalidProtocolBufferNanoException e) {
            deferred.reject(null);
            Logger7.info(MessageManager2.getTag(), "convertForwardMessage", e);
        }
        // The DeferredObject is itself a Promise, so it is returned directly.
        return deferred;
    }

    /**
     * Runs the file check. If sending is allowed, it resolves with the message to send; if not, it
     * writes a fallback message into sourceMessage and rejects.
     */
    public final DeferredObject<WwMessage.Message, Void, Void> uploadMessage(final WwMessage.Message msg) {
        final DeferredObject<WwMessage.Message, Void, Void> deferred = new DeferredObject<>();

        // When non-null, the wrapped message is what gets resolved on success; the unwrapped msg
        // is the fallback.
        final WwMessage.Message forwardMsg = MessageManager2.wrapMessage(msg);
        // For merge forwards with a non-null msg the converted message is checked; otherwise the
        // original info is checked, so a plain forward checks sourceMessage.getInfo() even after
        // conversion.
        WwMessage.Message sendMsg = (sendOptions != null && MessageConverter.isMergeForward(sendOptions.forwardType) && msg != null) ? msg : sourceMessage.getInfo();

        ForwardSendListener listener = new ForwardSendListener() {
            @Override
            public void onResult(boolean isAllow) {
                if (isAllow) {
                    WwMessage.Message finalMsg = (forwardMsg != null) ? forwardMsg : msg;
                    deferred.resolve(finalMsg);
                } else {
                    // On denial, sourceMessage gets the wrapped message in SaaS conversations and
                    // the unwrapped one otherwise, each only when non-null.
                    if (sourceConversation.isSaasConversation()) {
                        if (null != forwardMsg) {
                            sourceMessage.setInfo(forwardMsg);
                        }
                    } else {
                        if (null != msg) {
                            sourceMessage.setInfo(msg);
                        }
                    }
                    deferred.reject(null);
                }
            }

            @Override
            public void onProgress(long current, long total) {
                super.onProgress(current, total);
                if (sendCallback != null) {
                    resultCallback.onProgress(sourceMessage, current, total);
                }
            }

            @Override
            public void onError(int code) {

            }
        };
        // True for both merge and auto-merge forward types, while the sendMsg choice above tests
        // merge forwards only.
        boolean isAutomerge = (sendOptions != null && (MessageConverter.isMergeForward(sendOptions.forwardType) || MessageConverter.isAutoMergeForward(sendOptions.forwardType)));
        FileCheckManager.getInstance().checkFiles(sourceConversation, sendMsg, true, isAutomerge, listener);

        return deferred;
    }

    /**
     * Lets the meeting plugin edit the message and merges any meeting card it returns. Every
     * branch here resolves, so a parse error, missing extra content or a missing card all pass msg
     * on unchanged.
     */
    public final DeferredObject<WwMessage.Message, Void, Void> sendMeetingEditToServer(final WwMessage.Message msg) {

        final DeferredObject<WwMessage.Message, Void, Void> deferred = new DeferredObject<>();

        ICommonCallback resultCallback = new ICommonCallback() {
            @Override
            public void call(int errorCode, long currentLen, long totalLen, byte[] data) {
                WwMessage.Message resultMsg = null;
                try {
                    resultMsg = WwMessage.Message.parseFrom(data);
                } catch (Exception e) {
                    Logger7.warn(MessageManager2.getTag(), "handleOnMsgEditSendToServerOnBeforeNet", e);
                    deferred.resolve(msg);
                    return;
                }

                if (resultMsg.extraContent == null) {
                    deferred.resolve(msg);
                    return;
                }

                if (resultMsg.extraContent.hasExtension(WwMessage.meetingCardMsg)) {
                    WwMessage.ExtraMeetingMsg extraMeetingMsg = resultMsg.extraContent.getExtension(WwMessage.meetingCardMsg);
                    // A null msg falls back to the original message's info, whose extraContent is
                    // then replaced.
                    WwMessage.Message newMessage = (msg != null) ? msg : sourceMessage.getInfo();
                    newMessage.extraContent = MessageManager2.buildMeetingExtraContent(newMessage, extraMeetingMsg);
                    deferred.resolve(newMessage);
                } else {
                    deferred.resolve(msg);
                }
            }
        };

        // SaaS conversations, or cases where no meeting plugin service is available, skip the edit
        // and resolve at once with msg.
        if (!sourceConversation.isSaasConversation() && (MeetingPluginService.getService() != null)) {
            MeetingPluginService.getService().OnMsgEditSendToServer(sourceMessage, resultCallback);
        } else {
            deferred.resolve(msg);
        }
        return deferred;
    }

    /**
     * Stages run strictly in order, each fed the previous stage's resolved value. The first
     * rejection skips every later pipe and goes straight to always.
     */
    public void doSendMessage(int errorCode, Conversation conversation, Message result, final CommonNativeCallback callback) {
        this.checkSensitiveWords()
                .then(new DonePipe<Message, WwMessage.Message, Void, Void>() {
                    @Override
                    public Promise<WwMessage.Message, Void, Void> pipeDone(Message msg) {
                        return convertLocalForward(msg);
                    }
                })
                .then(new DonePipe<WwMessage.Message, WwMessage.Message, Void, Void>() {
                    @Override
                    public Promise<WwMessage.Message, Void, Void> pipeDone(WwMessage.Message msg) {
                        return convertRemoteMessage(msg);
                    }
                })
                .then(new DonePipe<WwMessage.Message, WwMessage.Message, Void, Void>() {
                    @Override
                    public Promise<WwMessage.Message, Void, Void> pipeDone(WwMessage.Message msg) {
                        return handleMeetingEdit(msg);
                    }
                })
                .always(new AlwaysCallback<WwMessage.Message, Void>() {
                    @Override
                    public void onAlways(Promise.State state, WwMessage.Message resolvedWwMessage, Void rejectedVoid) {
                        if (state == Promise.State.RESOLVED) {
                            // A resolved null message is sent as an empty array with code 0; any
                            // rejection sends code 1 and null.
                            byte[] resolvedByteArray = resolvedWwMessage == null ? new byte[]{} : MessageNano.toByteArray(resolvedWwMessage);
                            callback.callBack(0, resolvedByteArray);
                        } else {
                            callback.callBack(1, null);
                        }
                    }
                });
    }

    @Override
    public void onBeforeNet(int errorCode, Conversation conversation, Message result, CommonNativeCallback callback) {
        Logger7.info(MessageManager2.getTag(), "onBeforeNet, errorCode: " + errorCode + ", message: " + this.sourceMessage);
        // SaaS conversations send as they are. For other conversations the native message is
        // converted to SaaS form, and the native callback is wrapped so the resulting bytes are
        // turned back into local protobuf before being passed on.
        if (this.sourceConversation.isSaasConversation()) {
            doSendMessage(errorCode, conversation, result, callback);
        } else {
            // toSaas
            Message msg = PbConverterToSaasUtilHelper.convertPbToSaasForMessage(result);
            doSendMessage(errorCode, conversation, msg, new CommonNativeCallback() {
                @Override
                public void callBack() {
                    callback.callBack();
                }

                @Override
                public void callBack(int errorCode, byte[] data) {
                    // 转回local
                    if (data == null || data.length == 0) {
                        // Null or empty data keeps its error code, so the code-0 empty array for a
                        // null message passes through unchanged.
                        callback.callBack(errorCode, data);
                        return;
                    }
                    try {
                        WwMessage.Message message = WwMessage.Message.parseFrom(data);
                        Message msg = Message.newMessage(message);
                        message = PbConverterToLocalUtilHelper.convertToLocalPbForMessage(msg.getInfo()); // 转本地pb
                        callback.callBack(errorCode, MessageNano.toByteArray(message));
                    } catch (InvalidProtocolBufferNanoException e) {
                        // Bytes that do not parse are reported as code 1, whatever code the
                        // pipeline gave.
                        callback.callBack(1, null);
                        Logger7.log(4, MessageManager2.getTag(), "callBack", e);
                    }
                }
            });
        }
    }

    @Override
    public void onProgress(Message message, long completeProcess, long total) {
        if (sendCallback != null) {
            // While converted, real progress fills the upper half as (completeProcess + total) /
            // (2 × total): 30 of 100 becomes 130/200, which is 65%. A zero total reports a fixed
            // 50/100, avoiding a 0/0 ratio.
            if (converted) {
                if (total == 0) {
                    sendCallback.onProgress(message, 50, 100);
                } else {
                    sendCallback.onProgress(message, completeProcess + total, total + total);
                }
            } else {
                sendCallback.onProgress(message, completeProcess, total);
            }
        }
    }

    @Override
    public void onResult(int code, Conversation conversation, Message msg) {
        Logger7.info(MessageManager2.getTag(), "doSendMessage()->onResult:", code);
        this.handleSendResult(code, conversation, msg);
    }

    public final void handleSendResult(int code, Conversation conversation, Message msg) {
        // Errors while parsing the info are swallowed, so the toast, the conversation update and
        // the callback still happen.
        if (msg != null) {
            try {
                msg.requestInfo(); // 强制内部解析info
            } catch (Throwable tr) {
            }
        }

        // Code 27 shows the forbidden-all tip and 28 the forbidden-person tip; both still reach
        // sendCallback below.
        if (code == 27) {
            ToastUtil2.show(ForbiddenMessagesKt.getForbiddenAllTip());
        } else if (code == 28) {
            ToastUtil2.show(ForbiddenMessagesKt.getForbiddenPersonTip());
        }

        if (code == 0 && msg != null && conversation != null) {
            // 发送成功后更新会话
            ConversationUpdater.update(conversation, msg);
        }

        // Any Throwable from the lookup or from the URL update is logged and does not stop the
        // result from reaching sendCallback.
        if (converted) {
            // 转换发送的消息，按后端返回结果重新保存
            try {
                WwMessage.Message outgoingMsg = forwardedMessages.get(msg.getInfo().id);
                MessageConverter.updateFileMessageUrls(outgoingMsg, msg, conversation, sendOptions);
            } catch (Throwable tr) {
                Logger7.log(4, MessageManager2.getTag(), "doSendMessage", tr);
            }
        }

        if (sendCallback != null) {
            sendCallback.onResult(code, conversation, msg);
        }
    }
}

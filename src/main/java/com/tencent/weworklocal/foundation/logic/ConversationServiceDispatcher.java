/*
 * Routes conversation and message operations either to the base ConversationService or to a second
 * conversation service taken from the current profile, which the code calls SaaS. Many overrides
 * test conv.isSaasConversation() or msg.isSaasMessage(), some also
 * WwUtil.Companion.isSaasEnabled(), and then forward to getSaasService() or fall back to super;
 * the public methods ending in ForSaas, and several others, go to SaaS with no test. On the SaaS
 * path, arguments are converted with ModelConverterUtil and ids are often remapped first by
 * VidConverter, and SaaS callbacks are wrapped so that results return to the caller as local
 * models. Creating conversations and adding members runs a chain: super permission-checks the
 * local users, the results are matched back to the original users, SaaS users are filled in, vids
 * are converted, and only then is the SaaS call made. localToSaasObserverMap keeps one SaaS
 * observer wrapper per local observer.
 */
package com.tencent.weworklocal.foundation.logic;

import androidx.annotation.Nullable;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback;
import com.tencent.wework.foundation.callback.ISearchUserAndConversationCallback;
import com.tencent.wework.foundation.logic.search.SearchConversationResult;
import com.tencent.wework.foundation.logic.search.SearchMessageResult;
import com.tencent.wework.foundation.logic.search.SearchUserResult;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.weworklocal.foundation.callback.DecryptConvMessageCallback;
import com.tencent.weworklocal.foundation.callback.GetConversationQRCodeCallback;
import com.tencent.weworklocal.foundation.callback.GetWxRoomInviteInfoCallback;
import com.tencent.weworklocal.foundation.callback.IAddMessageAlertCallback;
import com.tencent.weworklocal.foundation.callback.ICancelMessageAlertCallback;
import com.tencent.weworklocal.foundation.callback.ICheckAttendanceExceptionForSaasCallback;
import com.tencent.weworklocal.foundation.callback.ICheckChatPermissionCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataAndMessageCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringLongCallback;
import com.tencent.weworklocal.foundation.callback.IConversationAddMemberCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IConversationOperateCallback2;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.ICreateMemberCallback;
import com.tencent.weworklocal.foundation.callback.IDismissConversationCallback;
import com.tencent.weworklocal.foundation.callback.IExitConversationCallback;
import com.tencent.weworklocal.foundation.callback.IFetchSessionListCallback;
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.weworklocal.foundation.callback.IGetNewerMessageCallback;
import com.tencent.weworklocal.foundation.callback.IHideConversationCallback;
import com.tencent.weworklocal.foundation.callback.ILocalSendMessageCallback;
import com.tencent.weworklocal.foundation.callback.IModifyConversationNameCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.callback.IRemoveMembersCallback;
import com.tencent.weworklocal.foundation.callback.IRevokeMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISearchConversationCallback;
import com.tencent.weworklocal.foundation.callback.ISearchMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback;
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback2;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback;
import com.tencent.weworklocal.foundation.callback.ISetShieldCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.callback.ITranslateMessageCallback;
import com.tencent.weworklocal.foundation.callback.SetConversationOpenCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.ConvListObsVidConvertWrapperKt;
import com.tencent.weworklocal.foundation.observer.IConversationListObserver;
import com.tencent.weworklocal.foundation.observer.IConvertVidConversationsCallback;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import conv_proto.ConvProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.Logger7;

/**
 * Overrides the base service per method. There is no shared routing helper, so each override
 * chooses its own test (conversation flag, message flag, the enabled switch, or none) and its own
 * fallback.
 */
public class ConversationServiceDispatcher extends ConversationService {
    /**
     * Tag passed to every Logger7 call in this class.
     */
    private static final String TAG = "ConversationServiceDispacher";

    //用于维护不同封装层对应一个底包
    private static Map<IConversationListObserver,
            com.tencent.wework.foundation.observer.IConversationListObserver> localToSaasObserverMap
            = new WeakHashMap<>();

    /**
     * Passes the native pointer to the base class unchanged and sets up no other state of its own.
     */
    public ConversationServiceDispatcher(long cPtr) {
        super(cPtr);
    }

    /**
     * Looks up the SaaS conversation service on every call instead of caching it, so each call
     * sees the current profile at that moment.
     */
    private static com.tencent.wework.foundation.logic.ConversationService getSaasService() {
        try {
            // Any Throwable thrown anywhere in this lookup chain is swallowed.
            return com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager().GetConversationService();
        } catch (Throwable ignored) {
        }
        // Reached only when the chain threw, so callers get null in that case.
        return null;
    }

    /**
     * Example: id 5 becomes Long.MIN_VALUE | 5 = -9223372036854775803. An id that already has the
     * top bit set comes back unchanged, so applying this twice gives the same result as applying
     * it once.
     */
    private long handleIdFromLocal(long id) {
        // marks the id as a local one by setting the highest bit
        return (Long.MIN_VALUE | id);

    }

    /**
     * Adapts a local observer to the SaaS observer interface. Each SaaS event is forwarded to the
     * captured local observer, with SaaS conversations converted to local models where the event
     * carries any.
     */
    private com.tencent.wework.foundation.observer.IConversationListObserver newConversationListObserver(
            IConversationListObserver observer) {
        // A null local observer yields a null wrapper, and AddObserverForSaas then stores and
        // registers that null.
        if (observer == null) {
            return null;
        }
        return new com.tencent.wework.foundation.observer.IConversationListObserver() {
            // The three state events have no payload to convert, so they are forwarded directly
            // with their arguments.
            @Override
            public void OnReconvergeConversation() {
                observer.OnReconvergeConversation();
            }

            @Override
            public void OnReloadConvsProperty() {
                observer.OnReloadConvsProperty();
            }

            @Override
            public void OnSyncStateChanged(int state, int progress) {
                observer.OnSyncStateChanged(state, progress);
            }

            @Override
            public void onAddConversations(com.tencent.wework.foundation.model.Conversation[] saasConversations) {
                // Vids are converted before the observer is told, so onAddConversations reaches
                // the local observer only after the conversion callback fires, not during this
                // call.
                ConvListObsVidConvertWrapperKt.convertVidOnAddConversations(saasConversations,
                        new IConvertVidConversationsCallback() {
                            @Override
                            public void onResult(@Nullable com.tencent.wework.foundation.model.Conversation[] convertedConversations) {
                                // The converted array can be null according to the @Nullable
                                // marker, and it is handed to convertToLocalModelConversationList
                                // as it is.
                                observer.onAddConversations(
                                        ModelConverterUtil.convertToLocalModelConversationList(convertedConversations));
                            }
                        });
            }

            @Override
            public void onExitConversation(com.tencent.wework.foundation.model.Conversation saasConversation) {
                // Unlike onAddConversations, the exited conversation gets no vid conversion and is
                // converted to the local model at once.
                observer.onExitConversation(ModelConverterUtil.convertToLocalModelConversation(saasConversation));
            }
        };
    }

    /**
     * Goes to SaaS only when SaaS is enabled and the message itself is a SaaS message; every other
     * case falls to super.
     */
    @Override
    public void GetMessageWithAppInfo(Message msg, IPickMessageCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && msg.isSaasMessage()) {
            getSaasService().GetMessageWithAppInfo(ModelConverterUtil.convertToSaasModelMessage(msg),
                    (errorCode, message) -> {
                // A null callback is allowed here; the SaaS request is still sent and its result
                // is dropped.
                if (callback != null) {
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessage(message));
                }
            });
            return;
        }
        super.GetMessageWithAppInfo(msg, callback);
    }

    /**
     * Has no local branch, so the whole array is converted and sent to SaaS whatever kind of
     * messages it holds.
     */
    @Override
    public void GetMessagesWithAppInfo(Message[] msgs, IGetHistoryMessageCallback callback) {
        getSaasService().GetMessagesWithAppInfo(ModelConverterUtil.convertToSaasModelMessageList(msgs),
                (errorCode, messages) -> {
            // The callback is not null-checked here, unlike in GetMessageWithAppInfo.
            callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages));
        });
    }

    /**
     * The byte-array voice overload has no SaaS branch and passes straight through to super.
     */
    @Override
    public void TranslateVoiceText(String voiceId, byte[] text, long requestTextType, ICommonResultDataCallback callback) {
        super.TranslateVoiceText(voiceId, text, requestTextType, callback);
    }

    /**
     * Handles only SaaS conversations. For any other conversation nothing is sent and the callback
     * is never called, because there is no super fallback.
     */
    @Override
    public void SendInvitation(Conversation conv, User[] users, IConversationAddMemberCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // The users' vids are converted to SaaS form first, and the SaaS SendInvitation runs
            // inside that conversion callback with the converted list.
            VidConverter.convertVidToSaasForUsers(users, userList -> getSaasService().SendInvitation(
                    ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelUserList(userList), (errorCode, saasConv, extInfo) -> callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConv), extInfo)));
        }
    }

    /**
     * SaaS messages come back through two asynchronous steps: the SaaS result, then
     * convertVidToLocalForMessages. The caller's callback fires only after the second step.
     */
    @Override
    public void GetNewerMessageListByMsg(Conversation conv, long localId, long serverId, IGetNewerMessageCallback callback) {
        if (conv.isSaasConversation()) {
            getSaasService().GetNewerMessageListByMsg(conv.toSaasConversation(), localId, serverId, (errorCode, saasMessage) -> VidConverter.convertVidToLocalForMessages(saasMessage, messages ->
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages))));
            return;
        }
        super.GetNewerMessageListByMsg(conv, localId, serverId, callback);
    }

    /**
     * Needs both the enabled switch and a SaaS conversation. Otherwise there is no super call, so
     * a local conversation gets no work and no callback.
     */
    @Override
    public void SetPersonalRoomImageUrl(Conversation conv, String setPersonalLogo, String personalLogoMediaId, ICommonLongArrayCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            getSaasService().SetPersonalRoomImageUrl(ModelConverterUtil.convertToSaasModelConversation(conv),
                    setPersonalLogo, personalLogoMediaId, (errorCode, text, resultInfo, mediaIds) -> {
                        if (callback != null) {
                            callback.onResult(errorCode, text, resultInfo, mediaIds);
                        }
                    });
        }
    }

    /**
     * Chooses the path by whether members contain an external user, not by the conversation flag.
     * Only the all-local case reaches super with the full argument list.
     */
    @Override
    public void CreateConversation(String text, String text2, User[] members,
                                   Conversation conversation, byte[] textExt1, byte[] textExt,
                                   boolean allowFastConv, boolean syncK264, int areaId,
                                   int[] exposeFeatures, ICommonConversationOperateCallback callback) {
        // The thread check runs before any routing, so it applies to both paths.
        Check.ensureInMainThread();

        boolean containSaasUser = CloudServiceUtil.hasExtUser(members);
        
        Logger7.log(4, TAG, "CreateConversation name: " + text
                + ", getSize: " + WwUtil.getSize(members) + ", hasExtUser: " + containSaasUser);

        // With no external user the local service handles everything, including text2, textExt,
        // allowFastConv, syncK264, areaId and exposeFeatures.
        if (!containSaasUser) {
            super.CreateConversation(text, text2, members, conversation, textExt1, textExt,
                    allowFastConv, syncK264, areaId, exposeFeatures, callback);
            return;
        }
        
        // The SaaS path uses only conversation, text, textExt1 and callback. Local members are
        // permission-checked first, and createConversationAfterPermissionCheck then converts vids
        // and creates through SaaS.
        convertUsersAndCheckChatPermission(members, (errorCode, errorText, users) ->
                createConversationAfterPermissionCheck(conversation, text, textExt1, callback,
                        errorCode, errorText, users));
    }

    /**
     * Like CreateConversation it chooses the path by external users, but it skips the local
     * permission check and goes straight to vid conversion.
     */
    @Override
    public void OnCreateConversation(String name, User[] members, byte[] textExt1,
                                     ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        boolean containSaasUser = CloudServiceUtil.hasExtUser(members);
        Logger7.log(4, TAG, "OnCreateConversation name: " + name
                + ", getSize: " + WwUtil.getSize(members) + ", hasExtUser: " + containSaasUser);
        if (containSaasUser) {
            // SaaS receives 0L, a null conversation and 0 as fixed values, so only the name, the
            // converted users and textExt1 come from the caller.
            VidConverter.convertVidToSaasForUsers(members, saasUsers -> getSaasService()
                    .CreateConversationWithoutCheckForLocal(name, 0L,
                            ModelConverterUtil.convertToSaasModelUserList(saasUsers), null, textExt1, 0,
                            (errcode, saasConversation, text) -> callback.onResult(errcode,
                                    ModelConverterUtil.convertToLocalModelConversation(saasConversation), text)));
            return;
        }
        super.OnCreateConversation(name, members, textExt1, callback);
    }

    /**
     * Every conversation, SaaS or not, is passed to super here; a SaaS conversation only adds a
     * debug log entry first.
     */
    @Override
    public void ManualSortMembers(Conversation conv, User[] members, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            Logger7.d(TAG, "conversation.isSaasConversation() todo", CloudServiceUtil.getCurrentMethodName());
        }
        super.ManualSortMembers(conv, members, callback);
    }

    /**
     * Routes on the isLastMsg flag rather than on any message or conversation. isLastMsg itself is
     * not forwarded to the SaaS call.
     */
    @Override
    public void GetMessageByAppInfo(String appInfo, long startMsgTs, long endMsgTs, boolean isLastMsg, IPickMessageCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && isLastMsg) {
            getSaasService().GetMessageByAppInfo(appInfo, startMsgTs, endMsgTs, (errorCode, message) -> {
                if (callback != null) {
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessage(message));
                }
            });
            return;
        }
        super.GetMessageByAppInfo(appInfo, startMsgTs, endMsgTs, isLastMsg, callback);
    }

    /**
     * Routes on the conversation. The SaaS callback's second code argument is dropped and only
     * errorCode reaches the caller.
     */
    @Override
    public void SetTopMessage(Conversation conv, Message message, int isAdd, ISuccessCallback callback) {
        if (conv.isSaasConversation()) {
            getSaasService().SetTopMessage(ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelMessage(message), isAdd, (errorCode, errcode)
                            -> callback.onResult(errorCode));
            return;
        }
        // The local service receives the message only when isAdd is 0. For example, isAdd 1 passes
        // null and isAdd 0 passes the message, whereas the SaaS branch above always sends the
        // converted message.
        super.SetTopMessage(conv, isAdd != 0 ? null : message, isAdd, callback);
    }

    @Override
    public void GetTopMessage(Conversation conv, IPickMessageCallback callback) {
        if (conv.isSaasConversation()) {
            // The null-callback check happens inside the SaaS callback, so the SaaS request is
            // still made when no callback is given.
            getSaasService().GetTopMessage(ModelConverterUtil.convertToSaasModelConversation(conv), (errorCode, messages) -> {
                if (callback == null) {
                    return;
                }
                // Only the first top message is returned. When SaaS returns none, the callback gets
                // null together with the error code.
                if (WwUtil.getSize(messages) > 0) {
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessage(messages[0]));
                } else {
                    callback.onResult(errorCode, null);
                }
            });
            return;
        }
        super.GetTopMessage(conv, callback);
    }

    /**
     * A synchronous query, answered by SaaS for SaaS conversations and by super otherwise.
     */
    @Override
    public boolean HasTopMessage(Conversation conversationData) {
        if (conversationData.isSaasConversation()) {
            return getSaasService().HasTopMessage(ModelConverterUtil.convertToSaasModelConversation(conversationData));
        }
        return super.HasTopMessage(conversationData);
    }

    /**
     * Routes on the message, with no enabled-switch check. The SaaS reply message is converted
     * back to the local model.
     */
    @Override
    public void TranslateVoiceText(Message msg, boolean isTranslatFromSentence, IPickMessageCallback callback) {
        if (msg.isSaasMessage()) {
            getSaasService().TranslateVoiceText(ModelConverterUtil.convertToSaasModelMessage(msg),
                    isTranslatFromSentence, (errorCode, message) ->
                            callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessage(message)));
            return;
        }
        super.TranslateVoiceText(msg, isTranslatFromSentence, callback);
    }

    /**
     * Same routing as the message overload of TranslateVoiceText: a SaaS message goes to SaaS, and
     * the reply is converted to the local model.
     */
    @Override
    public void CollapseVoiceText(Message msg, IPickMessageCallback callback) {
        if (msg.isSaasMessage()) {
            getSaasService().CollapseVoiceText(ModelConverterUtil.convertToSaasModelMessage(msg),
                    (errorCode, recvMessage) -> callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelMessage(recvMessage)));
            return;
        }
        super.CollapseVoiceText(msg, callback);
    }

    /**
     * A null conversation is allowed and goes to super; only a non-null SaaS conversation is
     * answered by SaaS.
     */
    @Override
    public byte[] GetCustomInfo(Conversation conversation) {
        if (conversation != null && conversation.isSaasConversation()) {
            return getSaasService().GetCustomInfo(conversation.toSaasConversation());
        }
        return super.GetCustomInfo(conversation);
    }

    /**
     * Always uses SaaS with no local branch. The five callback values are passed through
     * unconverted, and a null callback is tolerated.
     */
    @Override
    public void GetCDNInfoByMediaId(String[] mediaIds, ICommonCallback3 callback) {
        getSaasService().GetCDNInfoByMediaId(mediaIds, (code, text, inviteInfo, resultInfo, value) -> {
            if (callback != null) {
                callback.call(code, text, inviteInfo, resultInfo, value);
            }
        });
    }

    /**
     * Same null handling as GetCustomInfo: null or local goes to super, and a SaaS conversation is
     * written through SaaS.
     */
    @Override
    public void SetCustomInfo(Conversation conversation, byte[] bytes) {
        if (conversation != null && conversation.isSaasConversation()) {
            getSaasService().SetCustomInfo(conversation.toSaasConversation(), bytes);
            return;
        }
        super.SetCustomInfo(conversation, bytes);
    }

    /**
     * The SaaS branch passes only the error code back, since this callback has no conversation
     * argument.
     */
    @Override
    public void DismissConversation(Conversation conversation, IDismissConversationCallback callback) {
        if (conversation.isSaasConversation()) {
            getSaasService().DismissConversation(ModelConverterUtil.convertToSaasModelConversation(conversation),
                    (errorCode) -> callback.onResult(errorCode));
            return;
        }
        super.DismissConversation(conversation, callback);
    }

    /**
     * Looks in the local cache first and asks the SaaS cache only when the local lookup returns
     * null, so a local hit always wins for the same key and def.
     */
    @Override
    public Conversation GetCacheConversationByKey(int key, long def) {
        Conversation conversation = super.GetCacheConversationByKey(key, def);
        if (conversation == null) {
            com.tencent.wework.foundation.model.Conversation saasCC = getSaasService().GetCacheConversationByKey(key, def);
            if (saasCC != null) {
                // When both lookups miss, the method returns null.
                conversation = ModelConverterUtil.convertToLocalModelConversation(saasCC);
            }
        }

        return conversation;
    }

    /**
     * Forwards to DeleteConvByKey on SaaS, with the key and flag unchanged.
     */
    @Override
    public void DeleteConvByKeyForSaas(LocalJNI.ConversationKey conversationKey, boolean b) {
        getSaasService().DeleteConvByKey(conversationKey, b);
    }

    /**
     * Clears the counter on the service that owns the conversation, SaaS or local.
     */
    @Override
    public void ClearConversationUnreadReachedClockCount(Conversation conv) {
        if (conv.isSaasConversation()) {
            getSaasService().ClearConversationUnreadReachedClockCount(ModelConverterUtil.convertToSaasModelConversation(conv));
            return;
        }
        super.ClearConversationUnreadReachedClockCount(conv);
    }

    /**
     * Records the recent search on the service that owns the conversation.
     */
    @Override
    public void RecordRecentSearch(Conversation conv) {
        if (conv.isSaasConversation()) {
            getSaasService().RecordRecentSearch(ModelConverterUtil.convertToSaasModelConversation(conv));
            return;
        }
        super.RecordRecentSearch(conv);
    }

    /**
     * Always uses SaaS, and isNeedlocalCache is forwarded to it. Unlike
     * FetchConversationListByKeyForSaas, the result is converted without a vid conversion step.
     */
    @Override
    public void FetchConversationByKey(LocalJNI.ConversationKey key,
                                       ICreateConversationCallback callback, boolean isNeedlocalCache) {
        getSaasService().FetchConversationByKey(key, (errorCode, saasConv) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConv));
        }, isNeedlocalCache);
    }

    /**
     * A null callback returns before the vid conversion, so no conversion work is done when no one
     * would receive it.
     */
    @Override
    public void FetchConversationListByKeyForSaas(LocalJNI.ConversationKey key, ICreateConversationCallback callback) {
        getSaasService().FetchConversationListByKey(key, (errcode, conversation) -> {
            if (callback == null) {
                return;
            }
            // The SaaS conversation's vids are mapped to local form before it is converted to the
            // local model.
            VidConverter.convertVidToLocalForConversation(conversation, localConversation ->
                    callback.onResult(errcode,
                    ModelConverterUtil.convertToLocalModelConversation(localConversation)));
        });
    }

    /**
     * Bumps the member hotness on the service that owns the conversation.
     */
    @Override
    public void IncrementMemberHotOfConversation(Conversation conv) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().IncrementMemberHotOfConversation(ModelConverterUtil.convertToSaasModelConversation(conv));
            return;
        }
        super.IncrementMemberHotOfConversation(conv);
    }

    /**
     * Delegates to the two-argument overload with isSync false, so the routing below applies.
     */
    @Override
    public void MarkReaded(Conversation conv) {
        MarkReaded(conv, false);
    }

    /**
     * isSync reaches only the SaaS service. The local path calls the base one-argument overload,
     * which takes no isSync.
     */
    @Override
    public void MarkReaded(Conversation conv, boolean isSync) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().MarkReaded(conv.toSaasConversation(), isSync);
            return;
        }
        super.MarkReaded(conv);
    }

    /**
     * Mark-unread goes to the service that owns the conversation.
     */
    @Override
    public void MarkUnread(Conversation conversation) {
        Check.ensureInMainThread();
        if (conversation.isSaasConversation()) {
            getSaasService().MarkUnread(conversation.toSaasConversation());
            return;
        }
        super.MarkUnread(conversation);
    }

    /**
     * Asks SaaS directly; there is no local counterpart here.
     */
    @Override
    public boolean MaybeHasMoreConversationForSaas() {
        return getSaasService().MaybeHasMoreConversation();
    }

    /**
     * Single-message delete with no callback, so there is nothing to report back on either path.
     */
    @Override
    public void DeleteMsg(Conversation conv, Message msg) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().DeleteMsg(ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelMessage(msg));
            return;
        }
        super.DeleteMsg(conv, msg);
    }

    /**
     * The list form forwards the SaaS result code to the callback as it is.
     */
    @Override
    public void DeleteMsg(Conversation conv, Message[] msgList, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().DeleteMsg(ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelMessageList(msgList), (code) -> callback.onResult(code));
            return;
        }
        super.DeleteMsg(conv, msgList, callback);
    }

    /**
     * Always uses SaaS with no local branch. The messages are converted to local models without a
     * vid conversion step.
     */
    @Override
    public void GetUnreadHistoryMessageByReadedAnchorAndContentType(Conversation conv, long anchor, long contentType, IGetNewerMessageCallback callback) {
        getSaasService().GetUnreadHistoryMessageByReadedAnchorAndContentType(ModelConverterUtil.convertToSaasModelConversation(conv), anchor, contentType
                , (errcode, message) -> callback.onResult(errcode, ModelConverterUtil.convertToLocalModelMessageList(message)));
    }

    /**
     * A null conversation or a local one goes to super. Only a SaaS conversation takes the SaaS
     * route, where the error code, text and barcode are passed through unchanged.
     */
    @Override
    public void GetConversationQRCode(Conversation conv, String text,
                                      com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        if (conv == null || !conv.isSaasConversation()) {
            super.GetConversationQRCode(conv, text, callback);
            return;
        }
        getSaasService().GetConversationQRCode(conv.toSaasConversation(), text,
                (errorCode, text1, barcode) -> {
                    callback.onResult(errorCode, text1, barcode);
                });
    }

    /**
     * Needs both the enabled switch and a SaaS conversation; otherwise it falls to super.
     */
    @Override
    public void GetMsgCalendarInConversation(Conversation conv, IGetHistoryMessageCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            getSaasService().GetMsgCalendarInConversation(ModelConverterUtil.convertToSaasModelConversation(conv),
                    (errorCode, messages) -> callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages)));
            return;
        }
        super.GetMsgCalendarInConversation(conv, callback);
    }

    @Override
    public void UpdateCalEventCardMessageForSaas(Message message, ICommonResultDataCallback callback) {
        // A new Message is built from the given message's info before conversion, so SaaS receives
        // a conversion of that new object rather than of the caller's message.
        com.tencent.wework.foundation.model.Message newMsg = ModelConverterUtil.convertToSaasModelMessage(Message.newMessage(message.getInfo()));
        // The method reference passes SaaS's result arguments straight to the caller's callback.
        getSaasService().UpdateCalEventCardMessage(newMsg, callback::onResult);
    }

    /**
     * Routes on the message. This overload has no callback, unlike
     * UpdateCalEventCardMessageForSaas.
     */
    @Override
    public void UpdateCalEventCardMessage(Message message) {
        if (message.isSaasMessage()) {
            getSaasService().UpdateCalEventCardMessage(ModelConverterUtil.convertToSaasModelMessage(message));
            return;
        }
        super.UpdateCalEventCardMessage(message);
    }

    /**
     * Runs the local search first and starts the SaaS search only inside its callback, then
     * reports one merged list. Local results come first and SaaS results follow. Example: local
     * returns code 0 with 2 conversations, SaaS returns code 0 with 3, and the caller gets 5.
     */
    @Override
    public void SearchCollectedConversations(String keyword, IConversationListCallback callback) {
        if (WwUtil.Companion.isSaasEnabled()) {
            super.SearchCollectedConversations(keyword, new IConversationListCallback() {
                @Override
                public void onResult(int errCode, Conversation[] localConversations) {
                    Logger7.info(TAG, "SearchCollectedConversations CloudService local errorCode: " +
                            errCode + " conversations length: " + (localConversations == null ? 0 : localConversations.length));
                    List<Conversation> searchList = new ArrayList<>();
                    // A local error or an empty result only drops the local part; the SaaS search
                    // still runs.
                    if (errCode == 0 && localConversations != null && localConversations.length > 0) {
                        searchList.addAll(Arrays.asList(localConversations));
                    }
                    // searchList is captured by the SaaS lambda and filled further there, so it
                    // must not be reported before this second callback fires.
                    getSaasService().SearchCollectedConversations(keyword,
                            (errorCode, saasConversations) -> {
                                Logger7.info(TAG, "SearchCollectedConversations CloudService saas errorCode: " +
                                        errorCode + " conversations length: " + (saasConversations == null ? 0 : saasConversations.length));
                                if (errorCode == 0 && saasConversations != null && saasConversations.length > 0) {
                                    for (com.tencent.wework.foundation.model.Conversation saasConversation : saasConversations) {
                                        searchList.add(ModelConverterUtil.convertToLocalModelConversation(saasConversation));
                                    }
                                }
                                // The reported code is SaaS's. A local failure combined with a
                                // SaaS success shows up as success, with only the SaaS
                                // conversations in the list.
                                callback.onResult(errorCode, searchList.toArray(new Conversation[0]));
                            });
                }
            });
        } else {
            // With SaaS disabled the caller's callback is handed straight to super and gets the
            // local results alone.
            super.SearchCollectedConversations(keyword, callback);
        }
    }

    @Override
    public void SetWWPerfConfigEnabled(boolean enabled) {
        // Applies the setting only to the SaaS service.
        getSaasService().SetWWPerfConfigEnabled(enabled);
    }

    @Override
    public void ResendOutFileMsg(long clientMsgId, WwRichmessage.OutFileSendFailMsg retryMsg, ISuccessCallback callback) {
        // The out-file resend has no SaaS branch and always goes to super.
        super.ResendOutFileMsg(clientMsgId, retryMsg, callback);
    }

    @Override
    public String SafeResolveNonspacingMarkAndRLO(String text) {
        // A synchronous pass-through that returns SaaS's processed string for every caller.
        return getSaasService().SafeResolveNonspacingMarkAndRLO(text);
    }

    /**
     * Reuses the wrapper already built for this local observer, so registering the same local
     * observer again passes the same SaaS observer instance to AddObserver.
     */
    @Override
    public void AddObserverForSaas(IConversationListObserver observer) {
        com.tencent.wework.foundation.observer.IConversationListObserver saasObserver =
                localToSaasObserverMap.get(observer);

        if (saasObserver == null) {
            saasObserver = newConversationListObserver(observer);
        }

        // Written back even when the wrapper was found, which leaves the entry the same.
        localToSaasObserverMap.put(observer, saasObserver);
        getSaasService().AddObserver(saasObserver);
    }

    /**
     * Always asks SaaS for the estimated server time.
     */
    @Override
    public long EstimateCurrentServerTimeForSaas() {
        return getSaasService().EstimateCurrentServerTime();
    }

    /**
     * With SaaS enabled, only SaaS searches, and each of the three result kinds reaches its own
     * callback separately. A null callback just skips that kind, and a null result is passed on as
     * null instead of being converted.
     */
    @Override
    public void SearchConversationsAndUsers(String strRoot, ISearchUserCallback2 SearchUserCallback, ISearchConversationCallback SearchConversationCallback, ISearchMessageCallback SearchMessageCallback) {
        if (WwUtil.Companion.isSaasEnabled()) {
            getSaasService().SearchConversationsAndUsers(strRoot, new com.tencent.wework.foundation.callback.ISearchUserCallback2() {
                @Override
                public void onResult(int i, String s, SearchUserResult searchUserResult) {
                    if (SearchUserCallback != null) {
                        SearchUserCallback.onResult(i, s, searchUserResult != null ? ModelConverterUtil.convertToLocalSearchResult(searchUserResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchConversationCallback() {
                @Override
                public void onResult(int i, SearchConversationResult searchConversationResult) {
                    if (SearchConversationCallback != null) {
                        SearchConversationCallback.onResult(i, searchConversationResult != null ? ModelConverterUtil.convertToLocalModelSearchConversationResult(searchConversationResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchMessageCallback() {
                @Override
                public void onResult(int i, SearchMessageResult searchMessageResult) {
                    if (SearchMessageCallback != null) {
                        SearchMessageCallback.onResult(i, searchMessageResult != null ? ModelConverterUtil.convertToLocalModelSearchMessageResult(searchMessageResult) : null);
                    }
                }
            });
        } else {
            super.SearchConversationsAndUsers(strRoot, SearchUserCallback, SearchConversationCallback, SearchMessageCallback);
        }
    }

    /**
     * Routes on useExtreme rather than on the enabled switch. useExtreme true goes to SaaS with
     * six separate adapters and an ignored combined user-and-conversation callback; false goes to
     * super, which takes no useExtreme argument.
     */
    @Override
    public void SearchConversationsAndUsersSliced(String strRoot, ISearchUserCallback2 SearchUserCallback,
                                                  ISearchUserCallback2 SearchUserCallback1, ISearchConversationCallback SearchConversationCallback,
                                                  ISearchConversationCallback conversationCallback1, ISearchMessageCallback SearchMessageCallback,
                                                  ISearchMessageCallback messageCallback1, boolean useExtreme) {
        if (useExtreme) {
            getSaasService().SearchConversationsAndUsersSliced(strRoot, new ISearchUserAndConversationCallback() {
                @Override
                public void onResult(int i, String s, SearchUserResult searchUserResult, SearchConversationResult searchConversationResult) {
                    // 不要User Conversation使用的合并callback
                }
            }, new com.tencent.wework.foundation.callback.ISearchUserCallback2() {
                @Override
                public void onResult(int i, String s, SearchUserResult searchUserResult) {
                    // The first user callback and the second are forwarded independently, each
                    // with its own null check, so either may be null.
                    if (SearchUserCallback != null) {
                        SearchUserCallback.onResult(i, s, searchUserResult != null ? ModelConverterUtil.convertToLocalSearchResult(searchUserResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchUserCallback2() {
                @Override
                public void onResult(int i, String s, SearchUserResult searchUserResult) {
                    if (SearchUserCallback1 != null) {
                        SearchUserCallback1.onResult(i, s, searchUserResult != null ? ModelConverterUtil.convertToLocalSearchResult(searchUserResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchConversationCallback() {
                @Override
                public void onResult(int i, SearchConversationResult searchConversationResult) {
                    if (SearchConversationCallback != null) {
                        SearchConversationCallback.onResult(i, searchConversationResult != null ? ModelConverterUtil.convertToLocalModelSearchConversationResult(searchConversationResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchConversationCallback() {
                @Override
                public void onResult(int i, SearchConversationResult searchConversationResult) {
                    if (conversationCallback1 != null) {
                        conversationCallback1.onResult(i, searchConversationResult != null ? ModelConverterUtil.convertToLocalModelSearchConversationResult(searchConversationResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchMessageCallback() {
                @Override
                public void onResult(int i, SearchMessageResult searchMessageResult) {
                    if (SearchMessageCallback != null) {
                        SearchMessageCallback.onResult(i, searchMessageResult != null
                                ? ModelConverterUtil.convertToLocalModelSearchMessageResult(searchMessageResult) : null);
                    }
                }
            }, new com.tencent.wework.foundation.callback.ISearchMessageCallback() {
                @Override
                public void onResult(int i, SearchMessageResult searchMessageResult) {
                    if (messageCallback1 != null) {
                        messageCallback1.onResult(i, searchMessageResult != null
                                ? ModelConverterUtil.convertToLocalModelSearchMessageResult(searchMessageResult) : null);
                    }
                }
            });
        } else {
            super.SearchConversationsAndUsersSliced(strRoot, SearchUserCallback, SearchUserCallback1,
                    SearchConversationCallback, conversationCallback1, SearchMessageCallback, messageCallback1);
        }
    }

    /**
     * memberVid is converted to its SaaS form first, and the SaaS search runs inside that
     * conversion callback.
     */
    @Override
    public void SearchMemberMessagesInConversation(Conversation conv, long memberVid,
                                                   IGetHistoryMessageCallback callback) {

        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            VidConverter.convertVidToSaas(memberVid, vid -> getSaasService().SearchMemberMessagesInConversation(
                    ModelConverterUtil.convertToSaasModelConversation(conv), vid, (errCode, messages) ->
                    callback.onResult(errCode, ModelConverterUtil.convertToLocalModelMessageList(messages)))
            );
            return;
        }
        super.SearchMemberMessagesInConversation(conv, memberVid, callback);
    }

    /**
     * A null conversation goes to super. For SaaS, the original SaaS result is attached to the
     * converted local result, so callers can still reach the SaaS form.
     */
    @Override
    public void SearchForbiddenMembersInConversation(String strRoot, Conversation conv,
                                                     boolean isManager, ISearchUserCallback callback) {
        if(conv != null && conv.isSaasConversation()) {
            getSaasService().SearchForbiddenMembersInConversation(strRoot, conv.toSaasConversation(),
                    isManager, (errorCode, searchUserResult) -> {
                        if (searchUserResult != null) {
                            com.tencent.weworklocal.foundation.logic.search.SearchUserResult result =
                                    ModelConverterUtil.convertToLocalSearchResult(searchUserResult);
                            // Attaching the SaaS result keeps data that the local model may not
                            // hold; the converted result alone is not all that SaaS returned.
                            result.setSaasSearchUserResult(searchUserResult);
                            callback.onResult(errorCode, result);
                        } else {
                            callback.onResult(errorCode, null);
                        }
                    });
            return;
        }
        super.SearchForbiddenMembersInConversation(strRoot, conv, isManager, callback);
    }

    /**
     * The trailing false is passed to SaaS as a fixed value, not taken from the caller.
     */
    @Override
    public void SearchMembersInConversation(String strRoot, Conversation conv, ISearchUserCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            getSaasService().SearchMembersInConversation(strRoot, ModelConverterUtil.convertToSaasModelConversation(conv),
                    (errorCode, searchUserResult) -> {
                        callback.onResult(errorCode, searchUserResult != null
                                ? ModelConverterUtil.convertToLocalSearchResult(searchUserResult) : null);
                    }, false);
            return;
        }
        super.SearchMembersInConversation(strRoot, conv, callback);
    }

    /**
     * Mirrors SearchForbiddenMembersInConversation: a null or local conversation goes to super,
     * and the SaaS result is attached to its local conversion.
     */
    @Override
    public void SearchMessagesInConversation(String keyword, Conversation conv, ISearchMessageCallback callback) {
        if (conv != null && conv.isSaasConversation()) {
            getSaasService().SearchMessagesInConversation(keyword, conv.toSaasConversation(),
                    (errorCode, searchMessageResult) -> {
                        if (searchMessageResult != null) {
                            com.tencent.weworklocal.foundation.logic.search.SearchMessageResult r =
                                    ModelConverterUtil.convertToLocalModelSearchMessageResult(searchMessageResult);
                            r.setSaasSearchMessageResult(searchMessageResult);
                            callback.onResult(errorCode, r);
                        } else {
                            callback.onResult(errorCode, null);
                        }
                    });
            return;
        }
        super.SearchMessagesInConversation(keyword, conv, callback);
    }

    /**
     * Needs the enabled switch, a non-null conversation and the SaaS flag; the type filter array
     * is forwarded unchanged.
     */
    @Override
    public void SearchTypedMessagesInConversation(final String keyword, Conversation conv,
                                                  long[] msg_filter_type, IGetHistoryMessageCallback callback) {

        if (WwUtil.Companion.isSaasEnabled() && conv != null && conv.isSaasConversation()) {
            getSaasService().SearchTypedMessagesInConversation(keyword,
                    ModelConverterUtil.convertToSaasModelConversation(conv), msg_filter_type, (errCode, messages)
                            -> callback.onResult(errCode, ModelConverterUtil.convertToLocalModelMessageList(messages)));
            return;
        }
        super.SearchTypedMessagesInConversation(keyword, conv, msg_filter_type, callback);
    }

    /**
     * A synchronous call: converts conv, asks SaaS for its list in direction dir, and converts the
     * returned array back.
     */
    @Override
    public Conversation[] GetConversationListForSaas(Conversation conv, int dir) {
        return ModelConverterUtil.convertToLocalModelConversationList(getSaasService()
                .GetConversationList(ModelConverterUtil.convertToSaasModelConversation(conv), dir));
    }

    /**
     * The keyed list comes back converted to local models, without a vid conversion step.
     */
    @Override
    public void GetConversationListByKeyForSaas(LocalJNI.ConversationKeyList keylist, IConversationListCallback callback) {
        getSaasService().GetConversationListByKey(keylist,
                (errcode, conversation) -> callback.onResult(errcode,
                        ModelConverterUtil.convertToLocalModelConversationList(conversation)));
    }

    /**
     * Always uses SaaS. The ticket is passed last to match the SaaS signature, and there is no
     * local fallback.
     */
    @Override
    public void ModifyConversationNameWithTicket(Conversation conversation, String name, IModifyConversationNameCallback callback, String ticket) {
        getSaasService().ModifyConversationNameWithTicket(ModelConverterUtil.convertToSaasModelConversation(conversation), name
                , ((errorCode, conversation1, text) -> callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(conversation1), text))
                , ticket);
    }

    /**
     * The SaaS completion has no arguments, so the callback is only notified, and a null callback
     * is allowed.
     */
    @Override
    public void FetchSessionListForSaas(IFetchSessionListCallback callback) {
        getSaasService().FetchSessionList(() -> {
            if (callback != null) {
                callback.onResult();
            }
        });
    }

    /**
     * For SaaS, the message's vids are converted first and sendSaasMessage runs with the converted
     * message inside the conversion callback.
     */
    @Override
    public void SendMessage(Conversation conv, Message msg, ISendMessageCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForMessage(msg, message -> sendSaasMessage(conv, callback, message));
            return;
        }
        super.SendMessage(conv, msg, callback);
    }

    /**
     * Wraps the caller's send callback. Each SaaS progress event and the final result are
     * converted to local models before being passed on.
     */
    private void sendSaasMessage(Conversation conv, ISendMessageCallback callback, Message message) {
        getSaasService().SendMessage(ModelConverterUtil.convertToSaasModelConversation(conv),
                ModelConverterUtil.convertToSaasModelMessage(message),
                new com.tencent.wework.foundation.callback.ISendMessageCallback() {
                    @Override
                    public void onProgress(com.tencent.wework.foundation.model.Message saasMessage, long current, long total) {
                        callback.onProgress(ModelConverterUtil.convertToLocalModelMessage(saasMessage), current, total);
                    }

                    @Override
                    public void onResult(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                         com.tencent.wework.foundation.model.Message saasMessage) {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage));
                    }
                });
    }

    /**
     * Same two-step SaaS flow as SendMessage, ending in resendSaasMessage instead.
     */
    @Override
    public void ReSendMessage(Conversation conv, Message msg, ISendMessageCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForMessage(msg, message -> resendSaasMessage(conv, callback, message));
            return;
        }
        super.ReSendMessage(conv, msg, callback);
    }

    /**
     * The same adapter shape as sendSaasMessage, placed in front of SaaS ReSendMessage.
     */
    private void resendSaasMessage(Conversation conv, ISendMessageCallback callback, Message message) {
        getSaasService().ReSendMessage(ModelConverterUtil.convertToSaasModelConversation(conv),
                ModelConverterUtil.convertToSaasModelMessage(message),
                new com.tencent.wework.foundation.callback.ISendMessageCallback() {
                    @Override
                    public void onProgress(com.tencent.wework.foundation.model.Message saasMessage, long current, long total) {
                        callback.onProgress(ModelConverterUtil.convertToLocalModelMessage(saasMessage), current, total);
                    }

                    @Override
                    public void onResult(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                         com.tencent.wework.foundation.model.Message saasMessage) {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage));
                    }
                });
    }

    /**
     * For SaaS, the whole array's vids are converted before the serial send starts.
     */
    @Override
    public void SendMessagesSerial(Conversation conv, Message[] msgs, ISendMessageCallback callback) {
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForMessages(msgs,m -> sendSaasMessagesSerial(conv, callback, m));
            return;
        }
        super.SendMessagesSerial(conv, msgs, callback);
    }

    /**
     * One adapter serves the whole batch, so every progress and result event from SaaS reaches the
     * same caller callback.
     */
    private void sendSaasMessagesSerial(Conversation conv, ISendMessageCallback callback, Message[] messages) {
        getSaasService().SendMessagesSerial(ModelConverterUtil.convertToSaasModelConversation(conv),
                ModelConverterUtil.convertToSaasModelMessageList(messages),
                new com.tencent.wework.foundation.callback.ISendMessageCallback() {
                    @Override
                    public void onProgress(com.tencent.wework.foundation.model.Message saasMessage, long current, long total) {
                        callback.onProgress(ModelConverterUtil.convertToLocalModelMessage(saasMessage), current, total);
                    }

                    @Override
                    public void onResult(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                         com.tencent.wework.foundation.model.Message saasMessage) {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage));
                    }
                });
    }

    /**
     * The ILocalSendMessageCallback overload: same vid step, then localSendSaasMessagesSerial.
     */
    @Override
    public void SendMessagesSerial(Conversation conv, Message[] msgs, ILocalSendMessageCallback callback) {
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForMessages(msgs,
                    m -> localSendSaasMessagesSerial(conv, callback, m));
            return;
        }
        super.SendMessagesSerial(conv, msgs, callback);
    }

    /**
     * Sends through SaaS LocalSendMessagesSerial with an adapter for all three callback events.
     */
    private void localSendSaasMessagesSerial(Conversation conv, ILocalSendMessageCallback callback, Message[] msgs) {
        getSaasService().LocalSendMessagesSerial(ModelConverterUtil.convertToSaasModelConversation(conv),
                ModelConverterUtil.convertToSaasModelMessageList(msgs),
                new com.tencent.wework.foundation.callback.ILocalSendMessageCallback() {
                    @Override
                    public void onBeforeNet(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                            com.tencent.wework.foundation.model.Message saasMessage,
                                            com.tencent.wework.foundation.logic.CommonNativeCallback nativeCallback) {
                        // The SaaS native callback is wrapped in the local CommonNativeCallback
                        // type so the caller gets its own interface in onBeforeNet.
                        callback.onBeforeNet(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage), new CommonNativeCallback(nativeCallback));
                    }

                    @Override
                    public void onProgress(com.tencent.wework.foundation.model.Message saasMessage, long current, long total) {
                        callback.onProgress(ModelConverterUtil.convertToLocalModelMessage(saasMessage), current, total);
                    }

                    @Override
                    public void onResult(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                         com.tencent.wework.foundation.model.Message saasMessage) {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage));
                    }
                });
    }

    /**
     * Acknowledges through the service that owns the message.
     */
    @Override
    public void SendAck(Message msg) {
        if (msg.isSaasMessage()) {
            getSaasService().SendAck(ModelConverterUtil.convertToSaasModelMessage(msg));
            return;
        }
        super.SendAck(msg);
    }

    /**
     * Always converts the local ids to SaaS vids, and the SaaS search starts only inside that
     * conversion callback.
     */
    @Override
    public void SearchConversationsByUserIds(long[] userIds, ISearchConversationCallback callback) {
        VidConverter.convertVidsToSaas(userIds, vidsMap -> {
            // getSortedArray builds the SaaS id array from userIds and the conversion map; the log
            // line then records the input and output counts.
            long[] saasVids = VidConverter.getSortedArray(userIds, vidsMap);
            Logger7.info(TAG, "SearchConversationsByUserIds ConvertCloudServiceIds srcs: ",
                    (userIds == null ? "null" : userIds.length), ", dsts: ",
                    saasVids.length);

            // When no SaaS vid results, no search is made and the callback is never called.
            if (saasVids.length != 0) {
                getSaasService().SearchConversationsByUserIds(saasVids, (errCode, result) -> {
                    if (callback != null) {
                        callback.onResult(errCode, ModelConverterUtil.convertToLocalModelSearchConversationResult(result));
                    }
                });
            }
        });
    }

    /**
     * A null conversation goes to super; only a non-null SaaS conversation is muted through SaaS.
     */
    @Override
    public void SetShieldWithRemainTime(Conversation conv, int shieldTime, ISetShieldCallback callback) {
        Check.ensureInMainThread();
        if (conv != null && conv.isSaasConversation()) {
            getSaasService().SetShieldWithRemainTime(conv.toSaasConversation(), shieldTime,
                    (errorCode, conversation) -> callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelConversation(conversation)));
            return;
        }
        super.SetShieldWithRemainTime(conv, shieldTime, callback);
    }

    /**
     * Same routing as SetShieldWithRemainTime, with an on/off flag instead of a time.
     */
    @Override
    public void SetShield(Conversation conv, boolean setOn, ISetShieldCallback callback) {
        Check.ensureInMainThread();
        if (conv != null && conv.isSaasConversation()) {

            getSaasService().SetShield(conv.toSaasConversation(), setOn,
                    (errorCode, conversation) -> callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelConversation(conversation)));
            return;
        }
        super.SetShield(conv, setOn, callback);
    }

    @Override
    public void SetGroupNotification(Conversation conv, WwRichmessageBase.RichMessage notification,
                                     ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // The notification rich message is converted to its SaaS form, and true is passed as a
            // fixed extra argument that the local call does not have.
            getSaasService().SetGroupNotification(conv.toSaasConversation(),
                    ModelConverterUtil.convertToSaasRichMessage(notification), true, (errorCode, conversation) ->
                            callback.onResult(errorCode,
                                    ModelConverterUtil.convertToLocalModelConversation(conversation))
            );
            return;
        }
        super.SetGroupNotification(conv, notification, callback);
    }

    /**
     * Pinning goes to the service that owns the conversation, and the updated conversation is
     * converted back.
     */
    @Override
    public void SetTop(Conversation conv, boolean setTop, ISetConversationTopCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().SetTop(conv.toSaasConversation(), setTop, (errorCode, saasConv) ->
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConv))
            );
            return;
        }
        super.SetTop(conv, setTop, callback);
    }

    /**
     * A null or local conversation goes to super. For SaaS, the callback fires first, and only
     * after that is the profile's collect flag updated on success.
     */
    @Override
    public void SaveGroupConvToContactList(Conversation conv, boolean isSave, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv == null || !conv.isSaasConversation()) {
            super.SaveGroupConvToContactList(conv, isSave, callback);
            return;
        }
        getSaasService().SaveGroupConvToContactList(ModelConverterUtil.convertToSaasModelConversation(conv),
                isSave,
                (errorCode, saasConversation, text) -> {
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation), text);
                    // The flag is touched only on success. Saving sets it to true; unsaving sets
                    // it to false only when SaaS then reports no collected conversations.
                    if (errorCode == 0) {
                        if (!isSave) {
                            // other collected saas conversations still exist, keep the flag
                            com.tencent.wework.foundation.model.Conversation[] conversations = getSaasService().GetCollectionConvList();
                            if (conversations != null && conversations.length > 0) {
                                return;
                            }
                        }
                        ProfileSettings.getService().setSaasCollectConversation(isSave);
                    }
                });
    }

    /**
     * Merges both collections with local conversations first. SaaS ones are added only when SaaS
     * is enabled, outside contacts are open in the cloud service, and the SaaS login holds.
     */
    @Override
    public Conversation[] GetCollectionConvList() {
        List<Conversation> conversationList = new ArrayList<>();

        Conversation[] localConversationList = super.GetCollectionConvList();
        if (localConversationList != null && localConversationList.length > 0) {
            conversationList.addAll(Arrays.asList(localConversationList));
        }
        if (WwUtil.Companion.isSaasEnabled() && WwUtil.Companion.isCloudServiceOpenOutContact()
                && WwUtil.Companion.isSaasLogin()) {
            com.tencent.wework.foundation.model.Conversation[] saasConversations =
                    getSaasService().GetCollectionConvList();
            if (saasConversations != null && saasConversations.length > 0) {
                for (com.tencent.wework.foundation.model.Conversation saasConversation : saasConversations) {
                    conversationList.add(
                            ModelConverterUtil.convertToLocalModelConversation(saasConversation));
                }
            }
        }
        // Returns an empty array rather than null when both sides have nothing.
        return conversationList.toArray(new Conversation[0]);
    }

    /**
     * Renaming goes to the service that owns the conversation, and the result text is passed
     * through.
     */
    @Override
    public void ModifyConversationName(Conversation conv, String newName, IModifyConversationNameCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().ModifyConversationName(conv.toSaasConversation(), newName,
                    (errorCode, conversation, text) -> callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelConversation(conversation), text));
            return;
        }
        super.ModifyConversationName(conv, newName, callback);
    }

    /**
     * Same routing as ModifyConversationName, for the member's nickname in the conversation.
     */
    @Override
    public void ModifyConversationNickName(Conversation conv, String nickName, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().ModifyConversationNickName(conv.toSaasConversation(), nickName,
                    (errorCode, conversation) -> callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelConversation(conversation)));
            return;
        }
        super.ModifyConversationNickName(conv, nickName, callback);
    }

    /**
     * Needs the enabled switch and a SaaS conversation, and has no super fallback, so a local
     * conversation gets no callback.
     */
    @Override
    public void AsyncGetBannerStatisticDataWithConv(Conversation conv, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            getSaasService().AsyncGetBannerStatisticDataWithConv(ModelConverterUtil.convertToSaasModelConversation(conv),
                    (errorCode, msg, stx) -> {
                        if (callback != null) {
                            callback.onResult(errorCode, msg, stx);
                        }
                    });
        }
    }

    /**
     * Returns null for any conversation that does not take the SaaS branch; super is never asked.
     */
    @Override
    public byte[] GetBannerStatisticDataWithConv(Conversation conv) {
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            return getSaasService().GetBannerStatisticDataWithConv(ModelConverterUtil.convertToSaasModelConversation(conv));
        }
        return null;
    }

    /**
     * For SaaS, the users' vids are converted first, and RemoveMembers runs with the converted
     * list inside the conversion callback.
     */
    @Override
    public void RemoveMembers(Conversation conv, User[] users, IRemoveMembersCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForUsers(users,
                    usersFromLocal -> getSaasService().RemoveMembers(
                            ModelConverterUtil.convertToSaasModelConversation(conv),
                            ModelConverterUtil.convertToSaasModelUserList(usersFromLocal), (errorCode,
                                                                       saasConversation, extInfo) -> callback.onResult(errorCode,
                                                         ModelConverterUtil.convertToLocalModelConversation(saasConversation), extInfo)));
            return;
        }
        super.RemoveMembers(conv, users, callback);
    }

    /**
     * Fills in the SaaS user on each list entry that lacks one. It asks the department service for
     * those entries' saasVid values and matches each returned user back by saasVid equal to its
     * remoteId.
     */
    private static void fillSaasUserToLocalUsers(ArrayList<User> list, ICommonResultCallback
            callback) {
        ArrayList<Long> needRefreshSaasUsers = new ArrayList<>();
        for (User localUser : list) {
            if (!localUser.hasSaasUser()) {
                // Only entries without a SaaS user are requested. An empty request array is still
                // sent when every entry already has one.
                needRefreshSaasUsers.add(localUser.getInfo().saasVid);
            }
        }
        Logger7.info(TAG, "fillSaasUserToLocalUsers needRefreshSaasUsers nums : ", (needRefreshSaasUsers.size()));
        DepartmentService.getDepartmentService().GetUserByIdWithSceneForSaas(Longs.toArray(needRefreshSaasUsers), 4, 0
                , "", new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errorCode,
                                         com.tencent.wework.foundation.model.User[] saasUsers) {
                        Logger7.info(TAG, "GetUserByIdWithScene errCode : ",
                                errorCode, " saasUsers : " , (saasUsers == null ? "null" : saasUsers.length));
                        // The list is modified only on success. On failure the entries are left as
                        // they were, but the callback still runs with the error code.
                        if (errorCode == 0 && saasUsers != null) {
                            for (com.tencent.wework.foundation.model.User saasUser : saasUsers) {
                                for (User localUser : list) {
                                    // The loop stops at the first match, so when two entries share
                                    // a saasVid, only the earlier one receives the returned SaaS
                                    // user.
                                    if (localUser.getInfo().saasVid == saasUser.getInfo().remoteId) {
                                        localUser.setSaasUser(saasUser);
                                        break;
                                    }
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onResult(errorCode);
                        }
                    }
                });
    }

    /**
     * Converts the local list to SaaS users, asks SaaS to check permission, and converts the
     * returned users back.
     */
    @Override
    public void checkChatPermissionForSaas(List<User> list,
                                           int scene, ICheckChatPermissionCallback callback) {
        List<com.tencent.wework.foundation.model.User> saasUserList =
                Arrays.asList(ModelConverterUtil.convertToSaasModelUserList(list.toArray(new User[0])));
        getSaasService().checkChatPermission(saasUserList, scene,
                (errcode, extInfo, user) -> callback.onResult(errcode, extInfo,
                        ModelConverterUtil.convertToLocalModelUserList(user)));
    }

    /**
     * Asks SaaS for the chain check and tolerates a null callback, passing the parsed response
     * through unchanged.
     */
    private void checkChainChatForSaas(boolean checkRelation,
                                       ICommonPbParsedDataCallback<ConvProto.CheckVidChainIntersectionResp> callback, Long vid) {
        getSaasService().CheckChainChatByVid(checkRelation, vid, (errorCode, extInfo, responseRespOut) -> {
            if (callback != null) {
                callback.onResult(errorCode, extInfo, responseRespOut);
            }
        });
    }

    /**
     * Only local users other than the current user are checked by super. The users that pass are
     * matched back to the original objects, all remaining users are appended, and SaaS users are
     * filled in before the callback. Example: local A, SaaS B and the local current user C check
     * [A]; if A passes, the result is [A, B, C].
     */
    private void convertUsersAndCheckChatPermission(User[] originalUsers,
                                                    ICheckChatPermissionCallback callback) {

        ArrayList<User> localUserList = filterLocalUsers(originalUsers);

        // With nothing to check locally, the original array is returned as it is, with code 0 and
        // an empty text, and the SaaS-user fill is skipped.
        if (localUserList.size() == 0) {
            callback.onResult(0, "", originalUsers);
            return;
        }

        super.checkChatPermission(localUserList, 0, (errcode, extInfo, users) -> {
            Logger7.info(TAG, "convertUsersAndCheckChatPermission()", errcode,
                    extInfo, (users == null ? "null" : users.length));
            // The final code passed on is the fill step's code, not the permission check's;
            // extInfo still comes from the permission check.
            if (errcode == 0) {
                ArrayList<User> checkedSaasUsers = findCheckedOriginalUsers(users, originalUsers);
                addSaasUserToList(checkedSaasUsers, originalUsers);
                Logger7.info(TAG, "checkedSaasUsers nums : ", checkedSaasUsers.size()  );
                fillSaasUserToLocalUsers(checkedSaasUsers, execute ->
                        callback.onResult(execute, extInfo, User.convertList2Array(checkedSaasUsers)));
            } else {
                // On a permission failure the caller gets the error and an empty user array, and
                // the fill step is skipped.
                callback.onResult(errcode, extInfo, new User[0]);
            }
        });
    }

    /**
     * Keeps the users that shouldCheckByLocal accepts, in their original order.
     */
    @NotNull
    private ArrayList<User> filterLocalUsers(User[] originalUsers) {
        ArrayList<User> localUserList = new ArrayList<>();

        for (User user : originalUsers) {
            if (shouldCheckByLocal(user)) {
                localUserList.add(user);
            }
        }
        return localUserList;
    }

    /**
     * Matches checked users back to the original objects by remoteId. The originals are returned
     * rather than the checked copies, so their SaaS fields carry on to the next step.
     */
    @NotNull
    private ArrayList<User> findCheckedOriginalUsers(User[] localCheckedUsers,
                                                     User[] originalUsers) {
        // A null checked array returns null before any matching.
        if(null == localCheckedUsers) {
            return null;
        }
        ArrayList<User> result = new ArrayList<>();
        // Every pair is compared, so an original whose remoteId repeats in the checked array is
        // added once per match.
        for (int i = 0; i < localCheckedUsers.length; i++) {
            for (int j = 0; j < originalUsers.length; j++) {
                if (localCheckedUsers[i].getInfo().remoteId
                            == originalUsers[j].getRemoteId()) {
                    result.add(originalUsers[j]);
                }
            }
        }
        return result;
    }

    /**
     * Appends every user that was not sent to the local check, including the current user, after
     * the checked ones.
     */
    private void addSaasUserToList(ArrayList<User> dst, User[] source) {
        for (User user : source) {
            if (!shouldCheckByLocal(user)) {
                dst.add(user);
            }
        }
    }

    /**
     * True only for a non-null local user whose remote id is not the current user's vid; the
     * current user is never sent to the local check.
     */
    private boolean shouldCheckByLocal(User user) {
        return user != null && user.isLocalUser() && user.getRemoteId() != WwUtil.Companion.getCurrentUserVid();
    }

    /**
     * Creates through SaaS without a further local check. If the local conversation has no SaaS
     * form, a temporary SaaS conversation is built from its info, with the remoteId marked by
     * handleIdFromLocal.
     */
    private void createConversationWithoutLocalCheck(Conversation conversation, String name,
                                                     byte[] info,
                                                     ICommonConversationOperateCallback callback,
                                                     User[] users) {
        com.tencent.wework.foundation.model.Conversation saasConversation =
                ModelConverterUtil.convertToSaasModelConversation(conversation);
        // The temporary conversation is built only when a conversation was given and its
        // conversion returned null; a null conversation stays null.
        if (conversation != null && saasConversation == null)  {
            saasConversation = com.tencent.wework.foundation.model.Conversation.getTemp();
            WwConversation.Conversation localConversation = conversation.getInfo();
            localConversation.remoteId = handleIdFromLocal(localConversation.remoteId);
            saasConversation.setInfo(ModelConverterUtil.covertToSaasPbConversation(localConversation));
        }
        getSaasService().CreateConversationWithoutCheckForLocal(name, 0L,
                ModelConverterUtil.convertToSaasModelUserList(users), saasConversation, info, 0,
                (errcode, conv, text) -> callback.onResult(errcode,
                        ModelConverterUtil.convertToLocalModelConversation(conv), text));
    }

    /**
     * On a successful check, the checked users' vids are converted and creation proceeds. On
     * failure, the caller gets the code, the original local conversation and extInfo, and nothing
     * is created.
     */
    private void createConversationAfterPermissionCheck(Conversation conversation,
                                                        String name,
                                                        byte[] imInfoParam,
                                                        ICommonConversationOperateCallback callback,
                                                        int errcode, String extInfo, User[] users) {
        if (errcode == 0) {
            VidConverter.convertVidToSaasForUsers(users, user -> createConversationWithoutLocalCheck(conversation, name, imInfoParam,
                    callback, user));
        } else {
            Logger7.log(4, TAG, "convertUsersAndCheckChatPermission fail, errorCode: " + errcode);
            callback.onResult(errcode, conversation, extInfo);
        }
    }

    /**
     * Sends both user lists and the conversation to SaaS in converted form, along with lng, lat
     * and roomExtInfo as given, and converts the resulting conversation back.
     */
    private void createMergeWxFriendConversation(String name,
                                                 User[] users,
                                                 Conversation conversation,
                                                 byte[] lng,
                                                 int lat,
                                                 ConvProto.RoomExtInfo roomExtInfo,
                                                 ICommonConversationOperateCallback callback, User[] saasRealOutUsers) {
        getSaasService().CreateConversationMergeWxFriend(name,
                ModelConverterUtil.convertToSaasModelUserList(users),
                ModelConverterUtil.convertToSaasModelUserList(saasRealOutUsers),
                ModelConverterUtil.convertToSaasModelConversation(conversation),
                lng, lat, roomExtInfo,
                (errCode, conversation1, message) -> {
                    if (callback != null) {
                        callback.onResult(errCode,
                                ModelConverterUtil.convertToLocalModelConversation(conversation1), message);
                    }
                });
    }

    /**
     * Creates the group on SaaS with an already-converted vid, then converts only the returned
     * conversation; the other six values pass through.
     */
    private void createExternalGroupForSaas(String name, GetWxRoomInviteInfoCallback callback, Long vid) {
        getSaasService().createOneExternalGroup(name, vid, (errcode, roomName, qrUrl, qrKey, cliend, ticketId, conv) -> callback.onResult(errcode,
                roomName, qrUrl, qrKey, cliend, ticketId,
                ModelConverterUtil.convertToLocalModelConversation(conv)));
    }

    /**
     * The second conversion step in the merge flow. realOutUsers are converted here after users
     * were converted by the caller, and the creation runs only once both are done.
     */
    private void convertVidAndCreateMergeWxFriendConversation(User[] realOutUsers,
                                                              String name,
                                                              Conversation conversation,
                                                              byte[] lng,
                                                              int lat,
                                                              ConvProto.RoomExtInfo roomExtInfo,
                                                              ICommonConversationOperateCallback callback,
                                                              User[] users) {
        VidConverter.convertVidToSaasForUsers(realOutUsers, (saasRealOutUsers) ->
                createMergeWxFriendConversation(name, users, conversation, lng, lat, roomExtInfo, callback, saasRealOutUsers));
    }

    /**
     * forCreateRoom true goes to SaaS; otherwise super is called with a literal false, which
     * matches the flag value on that branch.
     */
    @Override
    public void GetWxRoomInviteInfo(boolean forCreateRoom, long roomInfo, GetWxRoomInviteInfoCallback callback) {
        if (forCreateRoom) {
            getSaasService().GetWxRoomInviteInfo(roomInfo, (errcode, roomName, qrUrl, qrKey,
                                                            cliend, ticketId, conv) ->
                    callback.onResult(errcode, roomName, qrUrl, qrKey, cliend, ticketId,
                            ModelConverterUtil.convertToLocalModelConversation(conv)));
            return;
        }
        super.GetWxRoomInviteInfo(false, roomInfo, callback);
    }

    /**
     * For SaaS, the members' existing SaaS users are taken through User.getSaasUsers rather than
     * through a vid conversion, and the revoke is sent to SaaS.
     */
    @Override
    public void RevokeMembers(Conversation conversation, User[] members, IRemoveMembersCallback callback) {
        if (conversation != null && conversation.isSaasConversation()) {
            Logger7.d(TAG, "conversation.isSaasConversation() todo", CloudServiceUtil.getCurrentMethodName());
            com.tencent.wework.foundation.model.User[] saasMembers =
                    User.getSaasUsers(members);

            getSaasService().RevokeMembers(ModelConverterUtil.convertToSaasModelConversation(conversation),
                    saasMembers, (code, chat, infoText)
                            -> callback.onResult(code, ModelConverterUtil.convertToLocalModelConversation(chat), infoText));
            return;
        }
        super.RevokeMembers(conversation, members, callback);
    }

    /**
     * SaaS conversations are not revoked here: the callback gets -1 at once with the same
     * conversation and an empty text.
     */
    @Override
    public void RevokeMemberAndMessages(Conversation conversation, User[] members, long revokeTime,
                                        ICommonConversationOperateCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && conversation != null && conversation.isSaasConversation()) {
            Logger7.v(TAG, "RevokeMemberAndMessages isSaasConversation do nothing");
            callback.onResult(-1, conversation, "");
            return;
        }
        super.RevokeMemberAndMessages(conversation, members, revokeTime, callback);
    }

    /**
     * A SaaS conversation returns after a verbose log, with no refresh on either service.
     */
    @Override
    public void RefreshConvUsersWithinTime(Conversation conv) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
           Logger7.v(TAG, "RefreshConvUsersWithinTime isSaasConversation do nothing");
            return;
        }
        super.RefreshConvUsersWithinTime(conv);
    }

    @Override
    public void ClearConvMsgs(Conversation conv, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // The result code from SaaS is passed through to the callback unchanged.
            getSaasService().ClearConvMsgs(ModelConverterUtil.convertToSaasModelConversation(conv), (errorCode -> {
                callback.onResult(errorCode);
            }));
            return;
        }
        super.ClearConvMsgs(conv, callback);
    }

    /**
     * The callback gets the caller's original local message, not a conversion of the message SaaS
     * returns.
     */
    @Override
    public void RevokeMessageByAck(Message msg, final IRevokeMessageCallback callback) {
        if (msg.isSaasMessage()) {
            getSaasService().RevokeMessageByAck(ModelConverterUtil.convertToSaasModelMessage(msg),
                 (errcode, oldMessage) ->
                    callback.onResult(errcode, msg)
            );
            return;
        }
        super.RevokeMessageByAck(msg, callback);
    }

    /**
     * Unlike RevokeMessageByAck, the callback gets SaaS's returned message converted to the local
     * model, and a null callback is allowed.
     */
    @Override
    public void ManagerRevokeMessage(Message msg, IRevokeMessageCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && msg.isSaasMessage()) {
            getSaasService().ManagerRevokeMessage(ModelConverterUtil.convertToSaasModelMessage(msg),
                    (errcode, saasMessage) -> {
                        if (callback != null) {
                            callback.onResult(errcode, ModelConverterUtil.convertToLocalModelMessage(saasMessage));
                        }
                    });
            return;
        }
        super.ManagerRevokeMessage(msg, callback);
    }

    /**
     * For SaaS, vids are converted first, and the reason is passed unchanged to SaaS
     * RequestAddMemebers.
     */
    @Override
    public void RequestAddMemebers(Conversation conv, User[] userList, String reason, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForUsers(userList, usersFromLocal -> getSaasService().RequestAddMemebers(ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelUserList(usersFromLocal), reason, (errcode, conversation, text) -> {
                        callback.onResult(errcode, ModelConverterUtil.convertToLocalModelConversation(conversation), text);
                    }));
            return;
        }
        super.RequestAddMemebers(conv, userList, reason, callback);
    }

    /**
     * The SaaS path permission-checks and converts the users, then calls SaaS AddMembers with an
     * empty string and an empty byte array, so textExt1 is used only on the local path.
     */
    @Override
    public void AddMembers(Conversation conv, User[] users, byte[] textExt1, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            convertUsersAndCheckChatPermission(users, (errorCode, extInfo, usersAfterChecked) -> {
                if (errorCode == 0) {
                    VidConverter.convertVidToSaasForUsers(usersAfterChecked, userListSaas -> getSaasService().AddMembers(ModelConverterUtil.convertToSaasModelConversation(conv),
                            ModelConverterUtil.convertToSaasModelUserList(userListSaas), "", new byte[0], (errcode, conversation, errmsg, exInfo, oldUserList) -> callback.onResult(errcode == 47 ? 0 : errcode,
                            ModelConverterUtil.convertToLocalModelConversation(conversation), errmsg)));
                } else {
                    // When the check fails, the caller gets the original conversation and extInfo,
                    // and SaaS is not called.
                    callback.onResult(errorCode, conv, extInfo);
                }
            });
            return;
        }
        super.AddMembers(conv, users, textExt1, callback);
    }

    /**
     * Runs the same SaaS chain as AddMembers. When addMemberOperateCallback is given, it alone
     * gets the raw code with no 47 mapping, plus exInfo and a null last argument; otherwise
     * callback gets the mapped code.
     */
    public void AddMembersNeedTips(Conversation conv, User[] users, byte[] randomBytes, ICommonConversationOperateCallback callback, IConversationAddMemberOperateCallback addMemberOperateCallback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            convertUsersAndCheckChatPermission(users, (errorCode, extInfo, usersAfterChecked) -> {
                if (errorCode == 0) {
                    VidConverter.convertVidToSaasForUsers(usersAfterChecked, userListSaas -> getSaasService().AddMembers(ModelConverterUtil.convertToSaasModelConversation(conv), ModelConverterUtil.convertToSaasModelUserList(userListSaas)
                            , "", new byte[0], (errcode, conversation, errmsg, exInfo, oldUserList) -> {
                        if (addMemberOperateCallback != null) {
                            addMemberOperateCallback.onResult(errcode, ModelConverterUtil.convertToLocalModelConversation(conversation), errmsg, exInfo, null);
                        } else {
                            callback.onResult(errcode == 47 ? 0 : errcode, ModelConverterUtil.convertToLocalModelConversation(conversation), errmsg);
                        }
                    }));
                } else {
                    callback.onResult(errorCode, conv, extInfo);
                }
            });
            return;
        }
        // The local path calls super.AddMembers with randomBytes as the extra bytes;
        // addMemberOperateCallback is not used there.
        super.AddMembers(conv, users, randomBytes, callback);
    }

    /**
     * For SaaS, the path is chosen by whether callback1 is null. Both targets run
     * convertUsersAndCheckChatPermission first, so SaaS users here are still permission-checked.
     */
    @Override
    public void AddMembersWithoutCheck(Conversation conv, User[] users, byte[] textExt1, ICommonConversationOperateCallback callback, IConversationAddMemberOperateCallback callback1) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            if (callback1 == null) {
                AddMembers(conv, users, textExt1, callback);
            } else {
                AddMembersNeedTips(conv, users, textExt1, callback, callback1);
            }
            return;
        }
        super.AddMembersWithoutCheck(conv, users, textExt1, callback, callback1);
    }

    /**
     * Only users go through the permission check and vid conversion. saasRealOutUsers are passed
     * through User.getSaasUsers unchecked.
     */
    @Override
    public void AddMemebersMergeWxFriend(Conversation conv, User[] users, User[] saasRealOutUsers, String name, byte[] lng, IConversationAddMemberOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            convertUsersAndCheckChatPermission(users, (errorCode, extInfo, checkedUsers) -> {
                if (errorCode == 0) {
                    VidConverter.convertVidToSaasForUsers(checkedUsers, userList ->   getSaasService().AddMemebersMergeWxFriend(ModelConverterUtil.convertToSaasModelConversation(conv),
                            ModelConverterUtil.convertToSaasModelUserList(userList),
                            User.getSaasUsers(saasRealOutUsers), name, lng, (errcode, conversation, errText, roomCode, oldUserInfoList) -> {
                        Logger7.info(TAG, "AddMemebersMergeWxFriend errorCode: " + errcode
                                + " errMsg: " + errText + " mergedUsers length: " + WwUtil.getLength(oldUserInfoList));
                        callback.onResult(errcode, ModelConverterUtil.convertToLocalModelConversation(conversation), errText, roomCode, ModelConverterUtil.convertToLocalModelUserList(oldUserInfoList));
                    }));
                } else {
                    // On a failed check the caller gets the original conversation and extInfo,
                    // with null for the room code and the merged users.
                    callback.onResult(errorCode, conv, extInfo, null, null);
                }
            });
            return;
        }
        super.AddMemebersMergeWxFriend(conv, users, saasRealOutUsers, name, lng, callback);
    }

    /**
     * For SaaS, the text from the SaaS callback is dropped and only the error code and barcode are
     * passed on.
     */
    @Override
    public void GetConversationQRCode(Conversation conversation,
            GetConversationQRCodeCallback callback) {
        Check.ensureInMainThread();
        if (conversation != null && conversation.isSaasConversation()) {
            getSaasService().GetConversationQRCode(conversation.toSaasConversation(),
                    (errorCode, text, barcode) -> callback.onResult(errorCode,
                            barcode));
            return;
        }
        super.GetConversationQRCode(conversation, callback);
    }

    @Override
    public void OperateConversationQRCode(Conversation conv, int qrPrivilege, byte[] expectTime, ISuccessCallback callback) {
        Check.ensureInMainThread();
        if (conv == null || !conv.isSaasConversation()) {
            super.OperateConversationQRCode(conv, qrPrivilege, expectTime, callback);
            return;
        }
        // SaaS receives the conversation's remoteId rather than a converted conversation, and the
        // second code from its callback is dropped.
        getSaasService().OperateConversationQRCode(qrPrivilege, expectTime, conv.getInfo().remoteId, (errorCode, code) -> callback.onResult(errorCode));
    }

    /**
     * Routes on the caller's isSaas flag alone; super is also given that flag, which is false on
     * that branch.
     */
    @Override
    public void PickMessage(long msgId, IPickMessageCallback callback, boolean isSaas) {
        if (isSaas) {
            getSaasService().PickMessage(msgId, (errorCode, saasMessage) ->
                    callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessage(saasMessage)));
            return;
        }
        super.PickMessage(msgId, callback, isSaas);
    }

    /**
     * Always uses SaaS, whatever the conversation. A null callback is tolerated inside the SaaS
     * callback.
     */
    @Override
    public void SendChatArchiveAgreeNotify(Conversation conv, ICommonResultCallback callback) {
        getSaasService().SendChatArchiveAgreeNotify(ModelConverterUtil.convertToSaasModelConversation(conv), errcode -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errcode);
        });
    }

    /**
     * Needs the enabled switch and a SaaS conversation, and has no super fallback, so a local
     * conversation is left unchanged with no callback.
     */
    @Override
    public void SetRoomImage(Conversation conv, byte[] mediaId, ICreateMemberCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            getSaasService().SetRoomImage(ModelConverterUtil.convertToSaasModelConversation(conv),
                    mediaId, (errorCode, newRoomImageId, mediaCdn) -> {
                        if (callback != null) {
                            callback.onResult(errorCode, newRoomImageId, mediaCdn);
                        }
                    });
        }
    }

    /**
     * Hiding goes to the service that owns the conversation, and the updated conversation is
     * converted back.
     */
    @Override
    public void HideConversation(Conversation conv, IHideConversationCallback callback) {
        if (conv.isSaasConversation()) {
            getSaasService().HideConversation(conv.toSaasConversation(),
                    (errorCode, saasConversation) ->
                            callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation))
                            );
            return;
        }
        super.HideConversation(conv, callback);

    }

    @Override
    public void GetWxGroupTransferInfo(int roomId, String roomName, ICheckAttendanceExceptionForSaasCallback callback) {
        // Always uses SaaS. The six callback values are passed through unconverted, and a null
        // callback is allowed.
        getSaasService().GetWxGroupTransferInfo(roomId, roomName, (channelId, s, pList, remain, ret, flag) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(channelId, s, pList, remain, ret, flag);
        });

    }

    @Override
    public void ExitConversation(Conversation conversation, IExitConversationCallback callback) {
        Check.ensureInMainThread();
        if (conversation.isSaasConversation()) {
            // The two trailing false values are fixed arguments to the SaaS exit call, not taken
            // from the caller.
            getSaasService().ExitConversation(conversation.toSaasConversation(), new com.tencent.wework.foundation.callback.IExitConversationCallback() {
                @Override
                public void onResult(int errCode, com.tencent.wework.foundation.model.Conversation conversation, String text) {
                    callback.onResult(errCode, ModelConverterUtil.convertToLocalModelConversation(conversation), text);
                }
            }, false, false);
            return;
        }
        super.ExitConversation(conversation, callback);
    }

    /**
     * Routes on the conversation, and converts both the conversation and the message for SaaS.
     */
    @Override
    public void AddMessageAlert(Conversation conversation, Message message, Date date, String text, IAddMessageAlertCallback callback) {
        if (conversation.isSaasConversation()) {
            getSaasService().AddMessageAlert(ModelConverterUtil.convertToSaasModelConversation(conversation),
                    ModelConverterUtil.convertToSaasModelMessage(message), date, text, errorCode -> callback.onResult(errorCode));
            return;
        }
        super.AddMessageAlert(conversation, message, date, text, callback);
    }

    /**
     * Routes on the message, since this call has no conversation argument.
     */
    @Override
    public void CancelMessageAlert(Message msg, long remindTime, ICancelMessageAlertCallback callback) {
        if (msg.isSaasMessage()) {
            getSaasService().CancelMessageAlert(ModelConverterUtil.convertToSaasModelMessage(msg),
                    remindTime, errorCode -> callback.onResult(errorCode));
            return;
        }
        super.CancelMessageAlert(msg, remindTime, callback);
    }

    /**
     * Clears the top notice on the service that owns the conversation.
     */
    @Override
    public void CancelTopNotice(Conversation conversation) {
        if (conversation.isSaasConversation()) {
            getSaasService().CancelTopNotice(ModelConverterUtil.convertToSaasModelConversation(conversation));
            return;
        }
        super.CancelTopNotice(conversation);
    }

    /**
     * SaaS messages are not revoked here: the callback gets -1 and the same message at once. A
     * null message goes to super.
     */
    @Override
    public void RevokeHistoryMessage(Message msg, IRevokeMessageCallback callback) {
        if (WwUtil.Companion.isSaasEnabled() && msg != null && msg.isSaasMessage()) {
            Logger7.v(TAG, "RevokeHistoryMessage isSaasMessage do nothing");
            callback.onResult(-1, msg);
            return;
        }
        super.RevokeHistoryMessage(msg, callback);
    }

    @Override
    public void ReportLocalUserAdminType(int adminType) {
        // Reports the admin type to SaaS only.
        getSaasService().ReportLocalUserAdminType(adminType);
    }

    @Override
    public void ReportStateAppTask(byte[] taskData, Message message,
                                   com.tencent.weworklocal.foundation.callback.ICommonStringCallback callback) {
        // Always uses SaaS with the message converted, and tolerates a null callback.
        getSaasService().ReportStateAppTask(taskData, ModelConverterUtil.convertToSaasModelMessage(message),
                (errorCode, text) -> {
                    if (callback != null) {
                        callback.onResult(errorCode, text);
                    }
                });
    }

    @Override
    public void ReportStateAppTask1(byte[] taskData, Message message,
                                    com.tencent.weworklocal.foundation.callback.ICommonStringCallback callback) {
        // The same pass-through as ReportStateAppTask, into SaaS ReportStateAppTask1.
        getSaasService().ReportStateAppTask1(taskData, ModelConverterUtil.convertToSaasModelMessage(message),
                (errorCode, text) -> {
                    if (callback != null) {
                        callback.onResult(errorCode, text);
                    }
                });
    }

    @Override
    public void SendMassMessage(byte[] sendMsgContent, com.tencent.wework.foundation.model.Message[] saasVids, ICommonStringLongCallback callback) {
        // The array is already of the SaaS model type and is forwarded unconverted, as is the
        // content.
        getSaasService().SendMassMessage(sendMsgContent, saasVids, (errorCode, msg, errMsgId) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errorCode, msg, errMsgId);
        });
    }

    /**
     * Marks the first entry on the service that owns the conversation.
     */
    @Override
    public void FirstEnterConversation(Conversation conv) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            getSaasService().FirstEnterConversation(ModelConverterUtil.convertToSaasModelConversation(conv));
            return;
        }
        super.FirstEnterConversation(conv);
    }

    @Override
    public void CheckChainChatByVid(boolean checkRelation, long userList, ICommonPbParsedDataCallback<ConvProto.CheckVidChainIntersectionResp> callback) {
        // Does nothing when SaaS is disabled, and then the callback is never called. Otherwise the
        // id is converted to its SaaS vid before the check.
        if (WwUtil.Companion.isSaasEnabled()) {
            VidConverter.convertVidToSaas(userList, vid -> checkChainChatForSaas(checkRelation, callback, vid));
        }
    }

    /**
     * Returns false when SaaS is disabled. vid is passed as given, with no VidConverter step,
     * unlike CheckChainChatByVid.
     */
    @Override
    public boolean CheckChainChatBySaasVidFromCache(long vid) {
        if (WwUtil.Companion.isSaasEnabled()) {
            return getSaasService().CheckChainChatByVidFromCache(vid);
        }
        return false;
    }

    @Override
    public void SetGroupSubAdmin(int op, Conversation conv, User[] userList, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv != null && conv.isSaasConversation()) {
            // Each user is converted one by one into a new array of the same length, with no vid
            // conversion step.
            com.tencent.wework.foundation.model.User[] saasUserList = new com.tencent.wework.foundation.model.User[userList.length];
            for (int i = 0; i < userList.length; i++) {
                User localUser = userList[i];
                com.tencent.wework.foundation.model.User saasUser = ModelConverterUtil.convertToSaasModelUser(localUser);
                saasUserList[i] = saasUser;
            }
            getSaasService().SetGroupSubAdmin(op, conv.toSaasConversation(), saasUserList,
                    (errCode, chat, infoText) ->
                            callback.onResult(errCode, ModelConverterUtil.convertToLocalModelConversation(chat), infoText));

            return;
        }

        super.SetGroupSubAdmin(op, conv, userList, callback);
    }

    @Override
    public void GetHistoryMessage(Conversation conv, Message msg, int msgNums, boolean forward, IGetHistoryMessageCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // The SaaS history comes back through convertVidToLocalForMessages before the
            // callback. A null callback is checked only after that conversion.
            getSaasService().GetHistoryMessage(ModelConverterUtil.convertToSaasModelConversation(conv), ModelConverterUtil.convertToSaasModelMessage(msg),
                    msgNums, forward, (errorCode, messageList) -> VidConverter.convertVidToLocalForMessages(messageList, messages -> {
                        if (callback != null) {
                            callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages));
                        }
                    }));
            return;
        }
        super.GetHistoryMessage(conv, msg, msgNums, forward, callback);

    }

    @Override
    public void createOneExternalGroup(String name, long info, GetWxRoomInviteInfoCallback callback) {
        // The info value is converted as a single vid, and creation runs in
        // createExternalGroupForSaas inside that conversion callback.
        VidConverter.convertVidToSaas(info, vid -> createExternalGroupForSaas(name, callback, vid));
    }

    @Override
    public void addLocalMessage(Conversation conv, Message msg) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // For SaaS, a null message, info or content returns silently, with no log and no call.
            if (msg == null || msg.getInfo() == null || msg.getInfo().content == null) {
                return;
            }
            Logger7.info(TAG, "saas conversation, add local text message");
            getSaasService().AddLocalMessage(ModelConverterUtil.convertToSaasModelConversation(conv), ModelConverterUtil.convertToSaasModelMessage(msg));

            return;
        }
        super.addLocalMessage(conv, msg);
    }

    @Override
    public void decryptMessage(Conversation conv, Message message, DecryptConvMessageCallback callback) {
        if (conv.isSaasConversation()) {
            // The callback gets both the conversation and the message as SaaS returned them,
            // converted to local models.
            getSaasService().decryptMessage(ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelMessage(message),
                    (errCode, conversation, msg) -> callback.onResult(errCode,
                            ModelConverterUtil.convertToLocalModelConversation(conversation),
                            ModelConverterUtil.convertToLocalModelMessage(msg)));
            return;
        }
        super.decryptMessage(conv, message, callback);
    }

    @Override
    public void SaveConversation(Conversation conv) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // Saving goes to the service that owns the conversation.
            getSaasService().SaveConversation(conv.toSaasConversation());
            return;
        }
        super.SaveConversation(conv);
    }

    @Override
    public void SaveDraft(Conversation conv, Message message) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // A null draft is sent to SaaS as null instead of being converted.
            getSaasService().SaveDraft(conv.toSaasConversation(), message == null ? null : message.toSaasMessage());
            return;
        }
        super.SaveDraft(conv, message);
    }

    @Override
    public void SaveMixedMessageDraft(Conversation conv, byte[] draft) {
        // Needs the enabled switch as well as the SaaS flag; otherwise the draft bytes go to
        // super.
        if (WwUtil.Companion.isSaasEnabled() && conv.isSaasConversation()) {
            getSaasService().SaveMixedMessageDraft(ModelConverterUtil.convertToSaasModelConversation(conv), draft);
            return;
        }
        super.SaveMixedMessageDraft(conv, draft);
    }

    @Override
    public void AllowAddMembers(Conversation conv, User inviteMember, User[] invitees, Message msg, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // Each invitee is converted one by one, with no vid step. The inviting member and the
            // message are converted separately.
            com.tencent.wework.foundation.model.User[] saasUserList = new com.tencent.wework.foundation.model.User[invitees.length];
            for (int i = 0; i < invitees.length; i++) {
                saasUserList[i] = ModelConverterUtil.convertToSaasModelUser(invitees[i]);
            }
            getSaasService().AllowAddMembers(ModelConverterUtil.convertToSaasModelConversation(conv),
                    ModelConverterUtil.convertToSaasModelUser(inviteMember), saasUserList,
                    ModelConverterUtil.convertToSaasModelMessage(msg), (errorCode, conversation, text) -> {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(conversation), text);
                    });
            return;
        }
        super.AllowAddMembers(conv, inviteMember, invitees, msg, callback);
    }

    @Override
    public void reportFunViewData(Message message, int flag, WwOpenapi.FunViewDataRequest report, ICommonPbParsedDataCallback<WwOpenapi.FunViewDataResponse> callback) {
        // A SaaS message is reported only to SaaS; other messages go to super.
        if (message.isSaasMessage()) {
            getSaasService().reportFunViewData(ModelConverterUtil.convertToSaasModelMessage(message),
                    flag, report, (errorCode, errMsg, resp) -> {
                        if (callback == null) {
                            return;
                        }
                        callback.onResult(errorCode, errMsg, resp);
            });
            return;
        }
        super.reportFunViewData(message, flag, report, callback);
    }

    @Override
    public void reportFunViewDataForSaas(Message message, int flag, WwOpenapi.FunViewDataRequest report, ICommonPbParsedDataAndMessageCallback<WwOpenapi.FunViewDataResponse> callback) {
        // A new Message is built from the caller's info and converted. That converted SaaS message
        // is what is sent, and it is also what the callback's message wraps.
        com.tencent.wework.foundation.model.Message saasNewMsg = ModelConverterUtil.convertToSaasModelMessage(Message.newMessage(message.getInfo()));
        getSaasService().reportFunViewData(saasNewMsg, flag, report, (errorCode, errMsg, resp) ->{
            if (callback == null) {
                return;
            }
            // The callback gets a new local Message holding the SaaS message that was sent, not
            // the caller's message object.
            Message localMessage = Message.NewMessage();
            localMessage.setSaasMessage(saasNewMsg);
            callback.onResult(errorCode, errMsg, resp, localMessage);
        });
    }

    @Override
    public void resetObserverForSaas() {
        // Resets observers on SaaS only; localToSaasObserverMap is not cleared here.
        getSaasService().resetObserver();
    }

    @Override
    public void UpdateConversationsFromSvrForSaas(LocalJNI.ConversationKeyList keyList, IConversationListCallback callback) {
        // The updated conversations go through convertVidToLocalForConversations before being
        // converted and passed back.
        getSaasService().UpdateConversationsFromSvr(keyList, ((errorCode, conversation) ->
            VidConverter.convertVidToLocalForConversations(conversation,
                    conversationList -> callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversationList(conversationList)))));
    }

    @Override
    public void deleteConvFromDbByKeyForSaas(LocalJNI.ConversationKey key) {
        // Deletes the keyed conversation from the SaaS database only.
        getSaasService().DeleteConvFromDbByKey(key);
    }

    @Override
    public void getAttachMessagesInAllConvForSaaS(IGetNewerMessageCallback callback) {
        getSaasService().getAttachMessagesInAllConv((errorCode, messages) -> {
            // A null SaaS result becomes an empty array, so the callback never gets null messages
            // here.
            if (messages == null) {
                callback.onResult(errorCode, new Message[0]);
            } else {
                callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages));
            }
        });
    }

    @Override
    public void ShowConversation(Conversation conv) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // A SaaS conversation returns after a verbose log, with no call on either service.
            Logger7.v(TAG, "ShowConversation isSaasConversation do nothing");
            return;
        }
        super.ShowConversation(conv);
    }

    @Override
    public void ShowOriginalMessage(Message msg) {
        if (msg.isSaasMessage()) {
            // Uses the message's own toSaasMessage rather than ModelConverterUtil.
            getSaasService().ShowOriginalMessage(msg.toSaasMessage());
            return;
        }
        super.ShowOriginalMessage(msg);
    }

    @Override
    public void RevokeMessage(Message msg, IRevokeMessageCallback callback) {
        if (msg.isSaasMessage()) {
            com.tencent.wework.foundation.model.Message saasMsg =
                    ModelConverterUtil.convertToSaasModelMessage(msg);
            // As in RevokeMessageByAck, the caller's original message is passed back, and SaaS's
            // returned message is ignored.
            getSaasService().RevokeMessage(saasMsg, (errcode, message) ->
                    callback.onResult(errcode, msg)
            );
            return;
        }
        super.RevokeMessage(msg, callback);
    }

    @Override
    public void CreateConversationMergeWxFriend(String name,
                                                User[] freshUsers,
                                                User[] realOutUsers,
                                                Conversation conversation,
                                                byte[] lng,
                                                int lat,
                                                ConvProto.RoomExtInfo roomExtInfo,
                                                ICommonConversationOperateCallback callback) {
        // When SaaS is disabled nothing happens and the callback is never called. Otherwise
        // freshUsers are converted first and realOutUsers second, and creation runs only after
        // both.
        if (WwUtil.Companion.isSaasEnabled()) {
            VidConverter.convertVidToSaasForUsers(freshUsers,
                    users -> convertVidAndCreateMergeWxFriendConversation(realOutUsers,
                            name, conversation, lng, lat, roomExtInfo, callback, users));
        }
    }

    @Override
    public void SyncForSaas() {
        // Starts a sync on SaaS only.
        getSaasService().Sync();
    }

    @Override
    public void UpdateConversationsFromSvr(Conversation conv, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // The conversation is wrapped in a one-entry key list for SaaS, and only the first
            // returned conversation is passed back, or null when none come back.
            getSaasService().UpdateConversationsFromSvr(CloudServiceUtil.conversationToKeyList(conv), new com.tencent.wework.foundation.callback.IConversationListCallback() {
                @Override
                public void onResult(int errorCode, com.tencent.wework.foundation.model.Conversation[] conversations) {
                    if (callback != null) {
                        Conversation[] localConversations = ModelConverterUtil.convertToLocalModelConversationList(conversations);
                        callback.onResult(errorCode, localConversations != null && localConversations.length > 0 ? localConversations[0] : null);
                    }
                }
            });
            return;
        }
        super.UpdateConversationsFromSvr(conv, callback);
    }

    @Override
    public void TranslateMessageForSaas(Message msg, String text, ITranslateMessageCallback callback) {
        // Always uses SaaS with toSaasMessage. The translation result message is converted to the
        // local model, and a null callback is allowed.
        getSaasService().TranslateMessage(msg.toSaasMessage(), text, (errCode, text1, translateResult)
                -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errCode, text1, ModelConverterUtil.convertToLocalModelMessage(translateResult));
        });
    }

    @Override
    public void SetConfirmAddMember(Conversation conversation, boolean isOnlyAdmin, IConversationOperateCallback2 callback) {
        if (conversation.isSaasConversation()) {
            // SaaS reports (code, conversation, msg), and the local callback takes (code, msg,
            // conversation), so the last two are passed in swapped order.
            getSaasService().SetConfirmAddMember(ModelConverterUtil.convertToSaasModelConversation(conversation),
                    isOnlyAdmin, (errorCode, localConversation, msg) -> callback.onResult(errorCode, msg,
                            ModelConverterUtil.convertToLocalModelConversation(localConversation)));
            return;
        }
        super.SetConfirmAddMember(conversation, isOnlyAdmin, callback);
    }

    @Override
    public void ClearConfirmAddMember(Conversation conversation) {
        if (conversation.isSaasConversation()) {
            // Clears the flag on the service that owns the conversation.
            getSaasService().ClearConfirmAddMember(ModelConverterUtil.convertToSaasModelConversation(conversation));
            return;
        }
        super.ClearConfirmAddMember(conversation);
    }

    @Override
    public void SetOwnerManagerOnly(Conversation conversation, boolean enable,
                                    IConversationOperateCallback2 callback) {
        // SaaS conversations go only to SaaS. The SaaS result order (code, conversation, text) is
        // swapped to the local order (code, text, conversation).
        if (WwUtil.Companion.isSaasEnabled() && conversation.isSaasConversation()) {
            getSaasService().SetOwnerManagerOnly(ModelConverterUtil.convertToSaasModelConversation(conversation),
                    enable, (errorCode, saasConversation, extInfo) -> {
                        callback.onResult(errorCode, extInfo, ModelConverterUtil.convertToLocalModelConversation(saasConversation));
                    });
            return;
        }
        super.SetOwnerManagerOnly(conversation, enable, callback);
    }

    @Override
    public boolean ConvSupportOfflineMsgAndDoHavePendingMember(Conversation conv){
        Check.ensureInMainThread();
        if(conv.isSaasConversation()){
            // A synchronous query, answered by SaaS for SaaS conversations and by super otherwise.
            return getSaasService().ConvSupportOfflineMsgAndDoHavePendingMember(ModelConverterUtil.convertToSaasModelConversation(conv));
        }
        return super.ConvSupportOfflineMsgAndDoHavePendingMember(conv);
    }

    @Override
    public void SetRoomOwner(Conversation conv,
                             User userAfterCheck, ICommonConversationOperateCallback callback) {
        if (conv.isSaasConversation()) {
            // The new owner is converted with no vid step, and the conversation is converted back
            // from the SaaS result.
            getSaasService().SetRoomOwner(conv.toSaasConversation(),
                    ModelConverterUtil.convertToSaasModelUser(userAfterCheck), (errcode, saasConversation, infotext) ->
                            callback.onResult(errcode, ModelConverterUtil.convertToLocalModelConversation(saasConversation), infotext));
            return;
        }

        super.SetRoomOwner(conv,userAfterCheck, callback);
    }

    @Override
    public void SetConversationFlags(Conversation conversation, int[][] keyValue,
                                     ICommonConversationOperateCallback callback) {
        if (conversation.isSaasConversation()) {
            // The keyValue array is forwarded unchanged, and the updated conversation is converted
            // back.
            getSaasService().SetConversationFlags(ModelConverterUtil.convertToSaasModelConversation(conversation)
                    , keyValue, (errorCode, saasConversaion, errMsg) ->
                            callback.onResult(errorCode,
                                    ModelConverterUtil.convertToLocalModelConversation(saasConversaion), errMsg));
            return;
        }
        super.SetConversationFlags(conversation, keyValue, callback);
    }

    @Override
    public void SetConversationRoomNewFlag(Conversation conv, long flag, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        // A null conversation goes to super; a non-null SaaS one is updated through SaaS.
        if (conv != null && conv.isSaasConversation()) {
            getSaasService().SetConversationRoomNewFlag(conv.toSaasConversation(), flag,
                    (errorCode, saasConversation) -> callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelConversation(saasConversation)));
            return;
        }
        super.SetConversationRoomNewFlag(conv, flag, callback);
    }

    @Override
    public void SetConversationToolPanelTabId(Conversation conv, long tabId) {
        // Always uses SaaS with the converted conversation, whatever the conversation.
        getSaasService().SetConversationToolPanelTabId(ModelConverterUtil.convertToSaasModelConversation(conv), tabId);
    }

    @Override
    public void setConversationOpen(Conversation conv, boolean publicly, SetConversationOpenCallback callback) {
        if (conv.isSaasConversation()) {
            // Routes on the conversation and passes the SaaS code through.
            getSaasService().setConversationOpen(ModelConverterUtil.convertToSaasModelConversation(conv), publicly, errcode -> callback.onResult(errcode));
            return;
        }
        super.setConversationOpen(conv, publicly, callback);
    }

    @Override
    public void SetConversationRoomAutoReplySwitch(Conversation conversation, int type, ICoversationOperateCallback callback) {
        // Has no super fallback, so a local conversation gets no call and no callback. On SaaS, a
        // null callback is allowed.
        if (conversation.isSaasConversation()) {
            getSaasService().SetConversationRoomAutoReplySwitch(ModelConverterUtil.convertToSaasModelConversation(conversation), type, (errorCode, conv) -> {
                if (callback == null) {
                    return;
                }
                callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(conv));
            });

        }
    }

    /**
     * The ILocalSendMessageCallback overload: converts the message's vids for SaaS, then sends
     * through localSendSaasMessage.
     */
    @Override
    public void SendMessage(Conversation conv, final Message msg,
                            final ILocalSendMessageCallback callback) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            VidConverter.convertVidToSaasForMessage(msg,
                    message -> localSendSaasMessage(conv, callback, message));
            return;
        }
        super.SendMessage(conv, msg, callback);
    }

    private void localSendSaasMessage(Conversation conv, ILocalSendMessageCallback callback, Message message) {
        // Sends through SaaS LocalSendModelMessage, with the same three-event adapter as
        // localSendSaasMessagesSerial.
        getSaasService().LocalSendModelMessage(ModelConverterUtil.convertToSaasModelConversation(conv),
                ModelConverterUtil.convertToSaasModelMessage(message),
                new com.tencent.wework.foundation.callback.ILocalSendMessageCallback() {
                    @Override
                    public void onBeforeNet(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                            com.tencent.wework.foundation.model.Message saasMessage,
                                            com.tencent.wework.foundation.logic.CommonNativeCallback nativeCallback) {
                        // The SaaS native callback is wrapped in the local CommonNativeCallback
                        // type before onBeforeNet is called.
                        callback.onBeforeNet(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage), new CommonNativeCallback(nativeCallback));
                    }

                    @Override
                    public void onProgress(com.tencent.wework.foundation.model.Message saasMessage, long current, long total) {
                        callback.onProgress(ModelConverterUtil.convertToLocalModelMessage(saasMessage), current, total);
                    }

                    @Override
                    public void onResult(int errorCode, com.tencent.wework.foundation.model.Conversation saasConversation,
                                         com.tencent.wework.foundation.model.Message saasMessage) {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(saasConversation),
                                ModelConverterUtil.convertToLocalModelMessage(saasMessage));
                    }
                });
    }

    @Override
    public void GetExitedConversationsForSaas(IConversationListCallback callback) {
        // A null SaaS result becomes an empty array, so the callback always gets a non-null array.
        getSaasService().GetExitedConversations((errorCode, conversations) ->
                {
                    if (conversations != null) {
                        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversationList(conversations));
                    } else {
                        callback.onResult(errorCode, new Conversation[]{});
                    }
                });
    }

    @Override
    public void MarkMessageHandled(Conversation conv, Message[] messages) {
        Check.ensureInMainThread();
        if (conv.isSaasConversation()) {
            // Marks the messages on the service that owns the conversation, converting the list
            // for SaaS.
            getSaasService().MarkMessageHandled(conv.toSaasConversation(),
                    ModelConverterUtil.convertToSaasModelMessageList(messages));
            return;
        }
        super.MarkMessageHandled(conv,messages);
    }

    @Override
    public void AddExternalChatWelcomeMsg(Conversation conversation) {
        // Always uses SaaS with the converted conversation, and has no local branch.
        getSaasService().AddExternalChatWelcomeMsg(ModelConverterUtil
                .convertToSaasModelConversation(conversation));
    }

    @Override
    public void GetMsgAuditPopUpInfo(WwConversation.GetMsgAuditPopUpInfoReq request,
                                     com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback callback) {
        // Forwards the request unchanged and passes SaaS's result arguments straight to the
        // caller's callback.
        getSaasService().GetMsgAuditPopUpInfo(request, callback::onResult);
    }

    @Override
    public void SetMsgAuditStatus(WwConversation.SetMsgAuditStatusReq setMsgAuditStatusReq,
                                  com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback callback) {
        // The same pass-through as GetMsgAuditPopUpInfo, for the status request.
        getSaasService().SetMsgAuditStatus(setMsgAuditStatusReq, callback::onResult);
    }

    @Override
    public void SetMsgAduitPopupInfoStatus(Conversation conv, boolean popUpInfoStatus) {
        // Always uses SaaS, whatever the conversation, with the status flag unchanged.
        getSaasService().SetMsgAduitPopupInfoStatus(ModelConverterUtil.convertToSaasModelConversation(conv), popUpInfoStatus);
    }

}

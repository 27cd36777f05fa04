/*
 * Decides whether a file message, or the files nested inside a forwarded bundle, must go through a
 * file security check, and builds the request for that check. startFileCheck works out a check
 * type and parses the message content. It then passes each file to handleFileMessage, which adds
 * files that carry a server id, md5 and key to fileInfos, and adds all other files to uploadParams
 * as decrypted local copies. sendFileCheckRequest adds sender or receiver details, then chains
 * three asynchronous lookups that fill in user and chat ids on the same request objects before the
 * callback receives it. Static helpers gather other nested message kinds and turn returned
 * CheckFileStatus arrays into display strings.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.msg.model.filecheckchanins.FileCheckException;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.FileCheckService;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jetbrains.annotations.NotNull;

/**
 * One instance handles one message: the lists and maps below fill up during handleFileMessage and
 * fillUserInfo, and sendFileCheckRequest reads them once at the end.
 */
public class FileCheckBuilder {
    private static final String TAG_FILE_CHECK = "FileCheckBuilder";

    /**
     * Gets 1 with a null request when there is nothing to check, a FileCheckException's error code
     * on failure, or -1 with the built request once the lookup chain ends.
     */
    @NotNull
    private final FileCheckCallback callback;
    private final Conversation conversation;
    private final WwMessage.Message message;
    /**
     * Maps a remote id to the FileUserInfo whose userId is still empty. The values are the same
     * objects placed in sceneInfo.receiver, so fetchLocalVids updates the request by changing
     * them.
     */
    private HashMap<Long, Crtxcgi.FileUserInfo> saasVidFetchMap;
    /**
     * Same sharing as saasVidFetchMap: fetchOpenIds writes open ids into these entries, and
     * through them into the request's receivers.
     */
    private HashMap<Long, Crtxcgi.FileUserInfo> openIdFetchMap;
    /**
     * Files with no usable server id, or all files when useLocalPath is set; sent as
     * req.uploadPathList.
     */
    private List<Crtxcgi.FileCheckChainsReq.UploadParam> uploadParams;
    /**
     * Files identified by server fileId, md5 and aesKey; sent as req.reqInfo.fileInfo.
     */
    private List<Crtxcgi.CheckFileInfo> fileInfos;
    private final boolean outgoing;
    /**
     * When true, every file takes the upload branch, even if it has server identifiers.
     */
    private final boolean useLocalPath;
    /**
     * Check type for the whole message after the needRequestDlp adjustment; getCheckType falls
     * back to it, and it is sent as reqInfo.checkType.
     */
    private final int checkType;
    /**
     * Non-null only after initMessageLimit succeeds for an outgoing message; while it is null,
     * per-file lookups are skipped.
     */
    private WwMessageLimit.MessageLimitReq messageLimitReq;
    /**
     * Per-extension results of the limit lookup, keyed by lower-case extension, so each extension
     * is queried once per message.
     */
    private HashMap<String, Integer> limitTypeCache;
    /**
     * Type computed as if outgoing, passed with the limit code to getCheckTypeByLimitCode.
     */
    private int localFileCheckType;

    /**
     * Both lists start empty, so sendFileCheckRequest can call isEmpty on them without null
     * checks.
     */
    public FileCheckBuilder(Conversation conversation, WwMessage.Message message, boolean outgoing, boolean useLocalPath, int checkType, @NotNull FileCheckCallback callback) {
        this.conversation = conversation;
        this.message = message;
        this.outgoing = outgoing;
        this.useLocalPath = useLocalPath;
        this.checkType = checkType;
        this.callback = callback;
        uploadParams = new ArrayList<>();
        fileInfos = new ArrayList<>();
    }

    /**
     * Entry point. Each early exit reports 1 with a null request, and the builder instance is only
     * created when a check can go ahead.
     */
    public static void startFileCheck(Conversation conversation, WwMessage.Message m, boolean outgoing,
                                      boolean useLocalPath, boolean needRequestDlp, FileCheckCallback callback) {
        // A missing conversation, missing message or empty content cannot be parsed, so it is
        // reported as result 1 rather than as an error.
        if (conversation == null || m == null || ArrayUtil3.isEmptyBytes(m.content)) {
            callback.onCheckResult(1, null);
            return;
        }

        // With needRequestDlp, type 0 becomes 1 and type 2 becomes 3; types 1 and 3 stay the same.
        // So a DLP request can lift type 0 past the exit on the next check.
        int checkType = FileCheckService.getService().getFileCheckType(outgoing, conversation.isSaasConversation());
        if (needRequestDlp) {
            if (checkType == 0) {
                checkType = 1;
            } else if (checkType == 2) {
                checkType = 3;
            }
        }

        // Type 0 means no check at all for this direction and conversation kind.
        if (checkType == 0) {
            callback.onCheckResult(1, null);
            return;
        }

        // Forwarded bundles are tested first; only a non-forward type that needs checking is
        // parsed as one FileMessage.
        if (FileCheckService.getService().isMessageForward(m.contentType)) {
            new FileCheckBuilder(conversation, m, outgoing, useLocalPath, checkType, callback).handleMultiFileMessage();
        } else if (FileCheckService.getService().isMessageNeedCheck(m.contentType)) {
            new FileCheckBuilder(conversation, m, outgoing, useLocalPath, checkType, callback).handleSingleFileMessage();
        } else {
            callback.onCheckResult(1, null);
        }
    }

    /**
     * Flattens the bundle into the file entries that need checking, classifies each one, then
     * sends a single combined request.
     */
    public final void handleMultiFileMessage() {
        List<ForwardMessageProto.ForwardMessage> messageList = new ArrayList<>();
        ForwardMessageProto.ForwardMessages forwardMessage = null;

        try {
            // On a parse failure forwardMessage stays null, the list stays empty, and the message
            // is reported as result 1 instead of an error.
            forwardMessage = ForwardMessageProto.ForwardMessages.parseFrom(message.content);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] buildMultiFileMessage forwardMessage error", e);
        }

        if (forwardMessage != null) {
            // Depth 3 reads the top level plus two levels of nested bundles; a bundle three levels
            // down is reached with maxDeepth 0 and skipped.
            collectNeedCheckMessages(forwardMessage, messageList, 3);
        }

        if (messageList.isEmpty()) {
            callback.onCheckResult(1, null);
            return;
        }

        // Only the multi-file path sets up limit lookups; the single-file path keeps
        // messageLimitReq null, so it always uses the message-wide checkType.
        initMessageLimit();

        try {
            // The first FileCheckException stops the whole batch, and files already collected are
            // never sent.
            for (ForwardMessageProto.ForwardMessage message : messageList) {
                // The loop variable hides the message field, so message here is the nested entry;
                // other methods still read the outer message.
                handleFileMessage(message.getExtension(ForwardMessageProto.fILEMESSAGE), message.contenttype);
            }
        } catch (FileCheckException e) {
            e.printStackTrace();
            Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] buildMultiFileMessage handleFileMessage error", e);

            callback.onCheckResult(e.getErrorCode(), null);
            return;
        }

        sendFileCheckRequest();
    }

    /**
     * A parse failure is not reported here: the null FileMessage goes on to handleFileMessage,
     * which throws with code 10.
     */
    public final void handleSingleFileMessage() {
        WwRichmessage.FileMessage fileMessage = null;

        try {
            fileMessage = WwRichmessage.FileMessage.parseFrom(message.content);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] buildSingleFileMessage forwardMessage error", e);
        }

        try {
            handleFileMessage(fileMessage, message.contentType);
        } catch (FileCheckException e) {
            e.printStackTrace();
            Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] buildSingleFileMessage handleFileMessage error", e);

            callback.onCheckResult(e.getErrorCode(), null);
            return;
        }

        sendFileCheckRequest();
    }

    //region************************* 消息文件解析 *************************

    public static void collectNeedCheckMessages(ForwardMessageProto.ForwardMessages forwardMessages, List<ForwardMessageProto.ForwardMessage> result, int maxDeepth) {
        // Null or empty input, or reaching depth 0, ends this branch without adding anything.
        if (forwardMessages == null || ArrayUtil3.isEmptyArray(forwardMessages.messages)) {
            return;
        }

        if (maxDeepth == 0)
            return;

        // Entries that need checking are added as they are; forward entries are opened one level
        // deeper, and all other entries are dropped.
        for (ForwardMessageProto.ForwardMessage message : forwardMessages.messages) {
            if (FileCheckService.getService().isMessageNeedCheck(message.contenttype)) {
                result.add(message);
            } else if (FileCheckService.getService().isMessageForward(message.contenttype)) {
                collectNeedCheckMessages(message.getExtension(ForwardMessageProto.fORWARDMESSAGES), result, maxDeepth - 1);
            }
        }
    }

    /**
     * Same walk as collectNeedCheckMessages, but keeps entries whose contenttype is 570.
     */
    public static void collectTypedMessages(ForwardMessageProto.ForwardMessages forwardMessages,
                                            List<ForwardMessageProto.ForwardMessage> result, int maxDeepth) {
        if (forwardMessages == null || ArrayUtil3.isEmptyArray(forwardMessages.messages)) {
            return;
        }

        if (maxDeepth == 0) {
            return;
        }

        for (ForwardMessageProto.ForwardMessage message : forwardMessages.messages) {
            // Entries are not null-checked here, unlike the link collectors below.
            if (message.contenttype == 570) {
                result.add(message);
            } else if (FileCheckService.getService().isMessageForward(message.contenttype)) {
                collectTypedMessages(message.getExtension(ForwardMessageProto.fORWARDMESSAGES), result, maxDeepth - 1);
            }
        }
    }

    /**
     * Keeps type-13 entries whose link payload isCollectionMsg accepts, opening nested bundles
     * down to maxDeepth levels.
     */
    public static void collectCollectionMessages(ForwardMessageProto.ForwardMessages forwardMessages, List<ForwardMessageProto.ForwardMessage> result, int maxDeepth) {
        if (forwardMessages == null || ArrayUtil3.isEmptyArray(forwardMessages.messages)) {
            return;
        }

        if (maxDeepth == 0) {
            return;
        }

        for (ForwardMessageProto.ForwardMessage message : forwardMessages.messages) {
            // A type-13 entry that fails the test is dropped without recursion, because forward
            // types only reach the else branch.
            if (message != null && message.contenttype == 13) {
                LinkMessageProto.LinkMessage linkMsg = message.getExtension(ForwardMessageProto.lINKMESSAGE);
                if (linkMsg != null && MessageManager.getInstance().isCollectionMsg(linkMsg)) {
                    result.add(message);
                }
            } else if (FileCheckService.getService().isMessageForward(message.contenttype)) {
                collectCollectionMessages(message.getExtension(ForwardMessageProto.fORWARDMESSAGES), result, maxDeepth - 1);
            }
        }
    }

    /**
     * Same walk as collectCollectionMessages, but the link payload test is isDocMsg.
     */
    public static void collectDocMessages(ForwardMessageProto.ForwardMessages forwardMessages, List<ForwardMessageProto.ForwardMessage> result, int maxDeepth) {
        if (forwardMessages == null || ArrayUtil3.isEmptyArray(forwardMessages.messages)) {
            return;
        }

        if (maxDeepth == 0) {
            return;
        }

        for (ForwardMessageProto.ForwardMessage message : forwardMessages.messages) {
            if (message != null && message.contenttype == 13) {
                LinkMessageProto.LinkMessage linkMsg = message.getExtension(ForwardMessageProto.lINKMESSAGE);
                if (linkMsg != null && MessageManager.getInstance().isDocMsg(linkMsg)) {
                    result.add(message);
                }
            } else if (FileCheckService.getService().isMessageForward(message.contenttype)) {
                collectDocMessages(message.getExtension(ForwardMessageProto.fORWARDMESSAGES), result, maxDeepth - 1);
            }
        }
    }

    //endregion

    //region************************* 文件检测 *************************

    public final void handleFileMessage(WwRichmessage.FileMessage fileMessage, int contentType) throws FileCheckException {
        // Error code 10 is the code the callback receives for a FileMessage that could not be
        // parsed.
        if (fileMessage == null) {
            throw new FileCheckException("\u6587\u4ef6\u6d88\u606f\u89e3\u6790\u5931\u8d25", 10);
        }

        // The server-reference branch needs all three of fileId, md5 and aesKey, and useLocalPath
        // off; if any is missing the file must be uploaded from a local copy.
        if (!useLocalPath && !ArrayUtil3.isEmptyBytes(fileMessage.fileId) && !ArrayUtil3.isEmptyBytes(fileMessage.md5) && !ArrayUtil3.isEmptyBytes(fileMessage.aesKey)) {
            if (fileInfos == null) {
                fileInfos = new ArrayList<>();
            }

            Crtxcgi.CheckFileInfo fileInfo = toCheckFileInfo(fileMessage);

            // The type is looked up from the file name's extension; a result of 0 leaves the file
            // out of the request.
            int checkType = getCheckType(fileInfo.fileName);

            fileInfo.checkType = checkType;

            if (checkType != 0) {
                fileInfos.add(fileInfo);
            }
        } else {
            // Returns null when no readable local copy exists; that is a hard error with code 11
            // and aborts the message.
            Crtxcgi.FileCheckChainsReq.UploadParam uploadParam = buildUploadParam(fileMessage, useLocalPath);

            if (uploadParam == null) {
                throw new FileCheckException(WwUtil.getString(R.string.file_check_local_file_not_exist), 11);
            }

            // Files on a shared path are skipped without error and are not counted.
            if (FileCheckUtil.isSharedPath(uploadParam.filePath)) {
                return;
            }

            if (uploadParams == null) {
                uploadParams = new ArrayList<>();
            }

            int checkType = getCheckType(uploadParam.fileName);

            uploadParam.checkType = checkType;

            if (checkType != 0) {
                uploadParams.add(uploadParam);
            }
        }
    }

    /**
     * Returns the message-wide checkType unless limit lookups are active. Example: "Report.PDF"
     * and "a.pdf" both map to key "pdf", so the second call is answered from the cache.
     */
    public final int getCheckType(String fileName) {
        if (messageLimitReq == null) {
            return checkType;
        }

        String fileExt = FileUtil.getFileExtension(fileName).toLowerCase();
        Integer cacheType = limitTypeCache.get(fileExt);
        if (cacheType != null) {
            return cacheType;
        }

        // The first condition slot of the shared request is overwritten on each call, so the
        // request always holds the most recently queried extension.
        messageLimitReq.messageCondition[0].messageType = 8;
        messageLimitReq.messageCondition[0].postfix = StringUtils3.toBytes(fileExt);

        WwMessageLimit.MessageLimitResp limitResp = MessageLimitService.getService().doLimitMessage(messageLimitReq);
        // needDlpCheck overrides whatever code came back, replacing it with 5 before the mapping.
        if (limitResp.needDlpCheck) {
            limitResp.code = 5;
        }
        int type = FileCheckManager.getInstance().getCheckTypeByLimitCode(limitResp.code, localFileCheckType);
        // Cached even when the type is 0, so a skipped extension is not queried again.
        limitTypeCache.put(fileExt, type);
        return type;
    }

    /**
     * Incoming messages, and messages for which buildLimitReq returns null, keep messageLimitReq
     * null and so keep the plain checkType.
     */
    public final void initMessageLimit() {
        if (!outgoing) {
            return;
        }

        messageLimitReq = MessageLimitHelper.buildLimitReq(conversation, message);
        if (messageLimitReq == null) {
            return;
        }

        // Computed with outgoing fixed to true, regardless of the needRequestDlp adjustment
        // applied to the checkType field.
        localFileCheckType = FileCheckService.getService().getFileCheckType(true, conversation.isSaasConversation());

        limitTypeCache = new HashMap<>();
    }

    /**
     * Used for incoming messages: the sender is the only user in the scene, and it has send time
     * and device added.
     */
    public final void fillSender(Crtxcgi.CheckSceneInfo sceneInfo) {
        sceneInfo.sender = new Crtxcgi.FileUserInfo();

        fillUserInfoById(sceneInfo.sender, message.sender);

        sceneInfo.sender.sendReceiveTime = message.sendTime;
        // devinfo is narrowed to int; any high bits are dropped.
        sceneInfo.sender.termId = (int) message.devinfo;
    }

    /**
     * Used for outgoing messages. Each member except filtered users becomes a receiver entry, and
     * entries whose id is still unresolved are left for the fetch steps.
     */
    public final void fillReceivers(Crtxcgi.CheckSceneInfo sceneInfo) {
        WwConversation.ConvMember[] members = conversation.getMembers();
        List<Crtxcgi.FileUserInfo> receivers = new ArrayList<>();
        // With no members, the single receiver is the current account name with userType 0.
        if (ArrayUtil3.isEmptyArray(members)) {
            Crtxcgi.FileUserInfo receiver = new Crtxcgi.FileUserInfo();
            receiver.userId = StringUtils3.toBytes(AccountProvider.getInstance().getAccountName());
            receiver.userType = 0;
            receivers.add(receiver);
        } else {
            for (WwConversation.ConvMember convMember : members) {
                if (BaseUser.isFilterUser(convMember.userRemoteId)) {
                    continue;
                }

                Crtxcgi.FileUserInfo receiver = new Crtxcgi.FileUserInfo();
                fillUserInfoById(receiver, convMember.userRemoteId);

                receivers.add(receiver);
            }
        }

        // Array order follows member order; the entries are the same objects held in the fetch
        // maps.
        sceneInfo.receiver = new Crtxcgi.FileUserInfo[receivers.size()];
        receivers.toArray(sceneInfo.receiver);
    }

    /**
     * App users are resolved at once from the app cache. Other users need a cached member with
     * user info; without one, the entry keeps its default fields.
     */
    public final void fillUserInfoById(Crtxcgi.FileUserInfo userInfo, long remoteId) {
        if (BaseUser.isAppUser(remoteId)) {
            fillAppUserInfo(userInfo, remoteId);
            Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fillUserInfo userId", StringUtils3.bytesToUtf8(userInfo.userId),
                    "type isAppUser", "userType", userInfo.userType);
        } else {
            WeworkMember weworkMember = ConversationManager2.getInstance().getUserAbstractFromCache(remoteId);
            if (weworkMember != null && weworkMember.getUser() != null
                    && weworkMember.getUser().getInfo() != null) {
                fillUserInfo(userInfo, remoteId, weworkMember);
            }
        }
    }

    @NonNull
    public final void fillAppUserInfo(Crtxcgi.FileUserInfo appReceiver, long appRemoteId) {
        WwOpenapi.WSNewCorpAppDetail newCorpAppDetail = OpenApiEngine.getCachedNewOneCorpAppDetail(appRemoteId);
        if (newCorpAppDetail != null) {
            appReceiver.userId = StringUtils3.toBytes("" + newCorpAppDetail.appOpenId);
            appReceiver.userType = 0;
        } else {
            appReceiver.userId = StringUtils3.toBytes("-1");
            appReceiver.userType = 1;
        }
    }

    /**
     * Users whose corpid matches the current account are typed 0 and everyone else 1. The userId
     * then comes from acctid, extras.openid or the open-id cache, or the entry is queued in a
     * fetch map.
     */
    public final void fillUserInfo(Crtxcgi.FileUserInfo receiver, long remoteId, WeworkMember weworkMember) {
        String from = "";
        WwUser.User userInfo = weworkMember.getUser().getInfo();
        boolean isInnerUser = userInfo.corpid == AccountProvider.getInstance().getCorpId();
        receiver.userType = isInnerUser ? 0 : 1;
        if (isInnerUser) {
            // In SaaS conversations an inner user's acctid is not read here; the entry is queued
            // for fetchLocalVids instead.
            if (conversation.isSaasConversation()) {
                if (saasVidFetchMap == null) {
                    saasVidFetchMap = new HashMap<>();
                }
                saasVidFetchMap.put(remoteId, receiver);

                Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fillUserInfo localuser by saasVid", remoteId, "add fetch map size", saasVidFetchMap.size());
            } else if (!TextUtils.isEmpty(userInfo.acctid)) {
                receiver.userId = StringUtils3.toBytes(userInfo.acctid);

                from = "acctid";
            }
        } else if (!ArrayUtil3.isEmptyBytes(userInfo.extras.openid)) {
            receiver.userId = userInfo.extras.openid;

            Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fillUserInfo openid from extras.openid. vid", remoteId,
                    "info.extras.openid", StringUtils3.bytesToUtf8(userInfo.extras.openid));
            from = "openId";
        } else {
            // The cache hit is also copied into the cached user's extras.openid, so a later call
            // takes the branch above.
            String openId = FileCheckManager.getInstance().getCachedOpenId(remoteId);
            if (!TextUtils.isEmpty(openId)) {
                receiver.userId = StringUtils3.toBytes(openId);
                userInfo.extras.openid = receiver.userId;

                Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fillUserInfo openid from cache. vid", remoteId, "wxOpenId", openId);
                from = "openid";
            } else {
                // Entries with no known open id wait for fetchOpenIds, and their userId stays
                // unset until then.
                if (openIdFetchMap == null) {
                    openIdFetchMap = new HashMap<>();
                }
                openIdFetchMap.put(remoteId, receiver);

                Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fillUserInfo openid is null. vid", remoteId, "add fetch map size", openIdFetchMap.size());
            }
        }

        Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fillUserInfo userId",
                StringUtils3.bytesToUtf8(receiver.userId), "type", from, "userType", receiver.userType);
    }

    /**
     * Builds the request from the collected files, then runs the lookup chain. The request is only
     * handed to the callback in finishCheck, after every step has resolved.
     */
    public final void sendFileCheckRequest() {
        // All files either skipped or typed 0, so there is nothing to send; this reports 1 like
        // the early exits.
        if (fileInfos.isEmpty() && uploadParams.isEmpty()) {
            callback.onCheckResult(1, null);
            return;
        }

        final Crtxcgi.FileCheckChainsReq req = new Crtxcgi.FileCheckChainsReq();
        // Both ids come from the outer message and conversation, not from any forwarded entry.
        req.conversationId = conversation.getInfo().remoteId;
        req.messageId = message.id;
        req.isSaas = conversation.isSaasConversation();

        // uploadPathList and fileInfo stay unset when their list is empty.
        if (!uploadParams.isEmpty()) {
            req.uploadPathList = new Crtxcgi.FileCheckChainsReq.UploadParam[uploadParams.size()];
            uploadParams.toArray(req.uploadPathList);
        }

        req.reqInfo = new Crtxcgi.CheckFileSecurityReq();
        if (!fileInfos.isEmpty()) {
            req.reqInfo.fileInfo = new Crtxcgi.CheckFileInfo[fileInfos.size()];
            fileInfos.toArray(req.reqInfo.fileInfo);
        }

        // Must run before the chain: building the scene fills saasVidFetchMap and openIdFetchMap,
        // which the fetch steps read.
        req.reqInfo.sceneInfo = buildSceneInfo();
        req.reqInfo.checkType = checkType;

        // Resolve local vids, then the SaaS chat id, then open ids, before handing the request on
        fetchLocalVids().then((DonePipe<Void, Void, Void, Void>) result -> fetchSaasRoomStep(req, result))
                .then((DonePipe<Void, Void, Void, Void>) result -> fetchOpenIdsStep(result))
                .always((state, result1, result2) -> finishCheck(req, state, result1, result2));
    }

    /**
     * Adapter so fetchOpenIds fits the DonePipe signature; the piped value is ignored.
     */
    private Promise<Void, Void, Void> fetchOpenIdsStep(Void result) {
        return fetchOpenIds();
    }

    /**
     * Adapter that carries the request into fetchSaasRoomId so it can write chatId.
     */
    private Promise<Void, Void, Void> fetchSaasRoomStep(Crtxcgi.FileCheckChainsReq req, Void result) {
        return fetchSaasRoomId(req);
    }

    /**
     * Reports -1 with the request whatever state the chain ended in; unresolved users keep
     * whatever userId they had.
     */
    private void finishCheck(Crtxcgi.FileCheckChainsReq req, Promise.State state, Void result1, Void result2) {
        callback.onCheckResult(-1, req);
    }

    /**
     * Fills acctid for SaaS inner users queued by fillUserInfo. It resolves at once when nothing
     * is queued, and also resolves on error, so the chain always goes on.
     */
    public final Promise<Void, Void, Void> fetchLocalVids() {
        WwDeferred deferred = new WwDeferred<>();

        if (saasVidFetchMap == null || saasVidFetchMap.isEmpty()) {
            deferred.resolve(null);
            return deferred.promise();
        }

        // Copies the keys to an array so the callback can go through the same vids it requested.
        final long[] vidArray = new long[saasVidFetchMap.size()];
        int index = 0;
        for (Long vid : saasVidFetchMap.keySet()) {
            vidArray[index] = vid;
            index++;
        }

        Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchLocalVids start vidSize", vidArray.length);

        try {
            UserManagerProvider.getInstance().getLocalUsersBySaasVid(vidArray, new LocalUsersCallback() {
                @Override
                public void onResult(int errCode, Map<Long, User> users) {
                    // Vids missing from the result keep an empty userId; a null map leaves all of
                    // them unchanged.
                    if (users != null) {
                        for (long userVid : vidArray) {
                            User user = users.get(userVid);
                            if (user != null) {
                                Crtxcgi.FileUserInfo userInfo = saasVidFetchMap.get(userVid);
                                userInfo.userId = user.getInfo().acctid.getBytes();

                                Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchLocalVids acctid", user.getInfo().acctid, "remoteId", userVid);
                            }
                        }
                    }

                    deferred.resolve(null);
                }
            });
        } catch (Throwable throwable) {
            Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] fetchLocalVids error", throwable);
            throwable.printStackTrace();
            deferred.resolve(null);
        }

        return deferred.promise();
    }

    /**
     * Fills open ids for external users queued by fillUserInfo, and caches each one in
     * FileCheckManager for later messages.
     */
    public final Promise<Void, Void, Void> fetchOpenIds() {
        WwDeferred deferred = new WwDeferred<>();

        if (openIdFetchMap == null || openIdFetchMap.isEmpty()) {
            Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds no need fetch openid.can start do fileCheck");
            deferred.resolve(null);
            return deferred.promise();
        }

        final long[] vidArray = new long[openIdFetchMap.size()];
        int index = 0;
        for (Long vid : openIdFetchMap.keySet()) {
            vidArray[index] = vid;
            index++;
        }

        Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds start vidSize", vidArray.length);

        // Sends every queued vid in one conversion request on OpenApiManager; the reply arrives in
        // the ICommonCallback.
        OpenApiManager.getInstance().TransferAppArchNodes2QYHArchNodes(0L, null, null, vidArray, AppArchNode.fromCorpId(AccountProvider.getInstance().getSaasCorpId()), false, true, new ICommonCallback() {
            @Override
            public void call(int errCode, final long param1, final long param2, final byte[] param3) {
                Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds err_code", errCode);

                // A nonzero errCode resolves without changing any entry, so the queued receivers
                // keep an unset userId.
                if (errCode != 0) {
                    deferred.resolve(null);
                    return;
                }

                try {
                    // param3 holds a serialized Vid2UserIdRsp; pairs are matched back to entries
                    // by vid.
                    WwOpenapi.Vid2UserIdRsp rsp = WwOpenapi.Vid2UserIdRsp.parseFrom(param3);
                    if (rsp.openidList != null) {
                        for (WwOpenapi.Vid2OpenIdPair pair : rsp.openidList) {
                            if (pair != null && pair.openid != null) {
                                // A returned vid that was never requested has no entry here, so it
                                // is logged and skipped.
                                Crtxcgi.FileUserInfo userInfo = openIdFetchMap.get(pair.vid);
                                if (userInfo != null) {
                                    userInfo.userId = pair.openid;

                                    String openId = StringUtils3.bytesToUtf8(pair.openid);
                                    FileCheckManager.getInstance().cacheOpenId(pair.vid, openId);

                                    Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds vid", pair.vid, "openId", openId);
                                } else {
                                    Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds userInfo is null. vid", pair.vid);
                                }
                            } else {
                                Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds items have null item");
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    Logger7.error(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds error", throwable);
                    throwable.printStackTrace();
                } finally {
                    Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchOpenIds fetch all completed.can start do fileCheck");
                    deferred.resolve(null);
                }
            }
        });

        return deferred.promise();
    }

    /**
     * Only SaaS conversations with a nonzero roomId are converted. buildSceneInfo only sets roomId
     * for single chats, so other chat types resolve at once.
     */
    public final Promise<Void, Void, Void> fetchSaasRoomId(Crtxcgi.FileCheckChainsReq req) {
        WwDeferred deferred = new WwDeferred<>();

        if (!conversation.isSaasConversation()) {
            deferred.resolve(null);
            return deferred.promise();
        }

        final long finalRoomId = req.reqInfo.sceneInfo.roomId;
        if (finalRoomId == 0L) {
            deferred.resolve(null);
            return deferred.promise();
        }

        Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchSaasRoomId start roomId", finalRoomId);

        // The callback writes param3 as chatId whatever errorcode it reports.
        OpenApiEngine.transferRoomIdToChatId(0L, finalRoomId, true, (int errorcode, long param1, long param2, String param3, byte[][] param4) -> {

            Logger7.info(TAG_FILE_CHECK, "[OnFileCheck] fetchSaasRoomId end roomId", finalRoomId, "errorcode", errorcode, param1, param2, param3, param4);

            req.reqInfo.sceneInfo.chatId = StringUtils3.toBytes(param3);
            deferred.resolve(null);
        });

        return deferred.promise();
    }

    /**
     * Outgoing checks describe receivers and incoming checks describe the sender, never both;
     * sceneType is 0 for outgoing and 1 for incoming.
     */
    public final Crtxcgi.CheckSceneInfo buildSceneInfo() {
        final Crtxcgi.CheckSceneInfo sceneInfo = new Crtxcgi.CheckSceneInfo();
        if (outgoing) {
            fillReceivers(sceneInfo);
        } else {
            fillSender(sceneInfo);
        }

        // roomId is set from the conversation's remoteId only for single chats; otherwise it keeps
        // its default of 0.
        if (ConversationItemBase.isSingleChat(conversation.getInfo().type)) {
            sceneInfo.roomId = conversation.getInfo().remoteId;
        }

        sceneInfo.sceneType = outgoing ? 0 : 1;

        return sceneInfo;
    }

    /**
     * Converts the byte fields to UTF-8 strings and keeps aesKey as raw bytes.
     */
    public static Crtxcgi.CheckFileInfo toCheckFileInfo(WwRichmessage.FileMessage fileMessage) {
        return buildCheckFileInfo(
                StringUtils3.bytesToUtf8(fileMessage.fileId),
                fileMessage.aesKey,
                StringUtils3.bytesToUtf8(fileMessage.md5),
                StringUtils3.bytesToUtf8(fileMessage.fileName),
                fileMessage.size);
    }

    /**
     * fileType is always the literal "file", whatever the file name or extension.
     */
    public static Crtxcgi.CheckFileInfo buildCheckFileInfo(String fileId, byte[] aesKey, String md5, String fileName, long fileSize) {
        Crtxcgi.CheckFileInfo checkFileInfo = new Crtxcgi.CheckFileInfo();
        checkFileInfo.encryKey = aesKey;
        checkFileInfo.fileMd5 = md5;
        checkFileInfo.fileId = fileId;
        checkFileInfo.fileSize = fileSize;
        checkFileInfo.fileName = fileName;
        checkFileInfo.fileType = StringUtils3.toBytes("file");

        return checkFileInfo;
    }

    /**
     * Returns null for a null or empty input. An element that fails to parse stays null in the
     * array, so the result can hold nulls at those positions.
     */
    public static Crtxcgi.CheckFileStatus[] parseCheckFileStatuses(byte[][] messageArray) {
        if (messageArray == null || messageArray.length == 0) {
            return null;
        }

        Crtxcgi.CheckFileStatus[] array = new Crtxcgi.CheckFileStatus[messageArray.length];

        for (int i = 0; i < array.length; i++) {
            try {
                array[i] = Crtxcgi.CheckFileStatus.parseFrom(messageArray[i]);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }

        return array;
    }

    /**
     * Tries three sources in order: a decrypted cache copy named by fileId, a decrypted download
     * of an http url, then the url itself as a local path or its encrypted cache copy. Returns
     * null if none of them yields an existing file.
     */
    public static Crtxcgi.FileCheckChainsReq.UploadParam buildUploadParam(WwRichmessage.FileMessage fileMessage, boolean useLocalPath) {
        String fileUrl = "";
        if (!ArrayUtil3.isEmptyBytes(fileMessage.url)) {
            fileUrl = StringUtils3.bytesToUtf8(fileMessage.url);
        }

        String fileName = StringUtils3.bytesToUtf8(fileMessage.fileName);
        String filePath = null;
        // This branch needs both fileId and fileName; taskId is the fileId.
        if (!ArrayUtil3.isEmptyBytes(fileMessage.fileId) && !ArrayUtil3.isEmptyBytes(fileMessage.fileName)) {
            String fileId = StringUtils3.bytesToUtf8(fileMessage.fileId);
            String downFileName = FileDownloadEngine.getDownloadFilePath(fileId, fileName);
            filePath = WwFileCrypto.decryptFileToCache(fileId, downFileName);
            if (FileUtil.fileExists(filePath)) {
                return newUploadParam(fileName, filePath, fileId);
            }
        } else if (StringUtils3.isHttpUrl(fileUrl)) {
            String downFileName = FileDownloadEngine.getDownloadFilePath(fileUrl, fileName);
            filePath = WwFileCrypto.decryptFileWithDir(FileUtil.getFileCacheName(), "", downFileName);
            if (FileUtil.fileExists(filePath)) {
                return newUploadParam(fileName, filePath, fileUrl);
            }
        } else {
            // A non-http url is treated as a local path; an existing plain file is used as is,
            // with the path also as taskId.
            if (FileUtil.fileExists(fileUrl)) {
                return newUploadParam(fileName, fileUrl, fileUrl);
            }

            // Otherwise the encrypted cache copy of that path is decrypted, and the decrypted path
            // is used for both path and taskId.
            String encPath = WwFileCrypto.getFileEncryptPath(fileUrl, FileUtil.getFileCacheName());
            if (FileUtil.fileExists(encPath)) {
                filePath = WwFileCrypto.decryptFileWithDir("filecache", encPath, encPath);
                if (FileUtil.fileExists(filePath)) {
                    return newUploadParam(fileName, filePath, filePath);
                }
            }
        }

        return null;
    }

    /**
     * Plain field copy; checkType is set later by handleFileMessage.
     */
    public static Crtxcgi.FileCheckChainsReq.UploadParam newUploadParam(String fileName, String filePath, String taskId) {
        Crtxcgi.FileCheckChainsReq.UploadParam uploadParam = new Crtxcgi.FileCheckChainsReq.UploadParam();
        uploadParam.fileName = fileName;
        uploadParam.filePath = filePath;
        uploadParam.taskId = taskId;

        return uploadParam;
    }

    /**
     * Picks an error string for the first entry whose stateVirus equals checkStatus, or else for
     * any earlier entry whose stateDlp matched. Example: [dlp match, virus match] gives
     * virusError, because the virus hit wins.
     */
    public static String getStatusMessage(int checkStatus, Crtxcgi.CheckFileStatus[] statusArray, int virusError, int dlpError) {
        if (statusArray == null || statusArray.length == 0) {
            return WwUtil.getString(R.string.file_check_check_not_aviable);
        }

        Crtxcgi.CheckFileStatus matchVirusStatus = null;
        Crtxcgi.CheckFileStatus matchDlpStatus = null;

        // The break on a virus match stops the scan, so DLP matches after that entry are never
        // seen.
        for (Crtxcgi.CheckFileStatus checkFileStatus : statusArray) {
            if (checkFileStatus.stateVirus == checkStatus) {
                matchVirusStatus = checkFileStatus;
                break;
            }

            if (checkFileStatus.stateDlp == checkStatus) {
                matchDlpStatus = checkFileStatus;
            }
        }

        if (matchVirusStatus != null) {
            return WwUtil.getString(virusError);
        } else if (matchDlpStatus != null) {
            return WwUtil.getString(dlpError);
        }

        return WwUtil.getString(R.string.file_check_check_not_aviable);
    }

    /**
     * Uses status 2 with the status_virus and status_dlp title strings.
     */
    public static String getVirusErrorMessage(Crtxcgi.CheckFileStatus[] statusArray) {
        return getStatusMessage(2, statusArray,
                R.string.file_check_status_virus_title, R.string.file_check_status_dlp_title);
    }

    /**
     * Uses status 3 with the unavailable_virus and unavailable_dlp strings.
     */
    public static String getBlockedErrorMessage(Crtxcgi.CheckFileStatus[] statusArray) {
        return getStatusMessage(3, statusArray,
                R.string.file_check_unavailable_virus, R.string.file_check_unavailable_dlp);
    }

    /**
     * Returns a map with keys "title" and "content". The order of precedence is a stateVirus 2
     * entry, then a stateDlp 2 entry, then any state 5 entry, then the default text.
     */
    public static HashMap<String, String> buildStatusMap(Crtxcgi.CheckFileStatus[] statusArray) {
        HashMap<String, String> map = new HashMap<>();

        if (statusArray == null || statusArray.length == 0) {
            map.put("title", WwUtil.getString(R.string.file_check_check_not_aviable));
            map.put("content", "");
            return map;
        }

        String virusContent = null;
        String dlpContent = null;
        String timeoutMsg = null;
        // The else-if chain checks stateVirus 2 before stateDlp 2 before state 5 within each
        // entry. Example: {stateVirus 5, stateDlp 2} records DLP content, not a timeout.
        for (Crtxcgi.CheckFileStatus checkFileStatus : statusArray) {
            if (checkFileStatus.stateVirus == 2) {
                virusContent = StringUtils3.bytesToUtf8(checkFileStatus.virusErrorMessage);
                break;
            } else if (checkFileStatus.stateDlp == 2) {
                dlpContent = StringUtils3.bytesToUtf8(checkFileStatus.dlpErrorMessage);
            } else if (checkFileStatus.stateVirus == 5
                    || checkFileStatus.stateDlp == 5) {
                timeoutMsg = WwUtil.getString(R.string.file_check_check_time_out);
            }
        }

        // A virus hit wins even if DLP content was recorded from an earlier entry.
        if (virusContent != null) {
            map.put("title", WwUtil.getString(R.string.file_check_status_virus_title));
            map.put("content", virusContent);

            return map;
        }

        if (dlpContent != null) {
            map.put("title", WwUtil.getString(R.string.file_check_status_dlp_title));
            map.put("content", dlpContent);

            return map;
        }

        if (timeoutMsg != null) {
            map.put("title", timeoutMsg);
            map.put("content", "");
            return map;
        }

        map.put("title", WwUtil.getString(R.string.file_check_check_not_aviable));
        map.put("content", "");
        return map;
    }

    /**
     * Builds one title/content map, or two maps when the first entry with stateVirus 3 also has
     * stateDlp 3; the virus map always comes first.
     */
    public static List<HashMap<String, String>> buildFileStatusMessages(Crtxcgi.CheckFileStatus[] statusArray) {
        HashMap<String, String> map = new HashMap<>();
        List<HashMap<String, String>> list = new ArrayList<>();

        if (statusArray == null || statusArray.length == 0) {
            map.put("title", WwUtil.getString(R.string.file_check_check_not_aviable));
            map.put("content", "");
            list.add(map);
            return list;
        }

        Crtxcgi.CheckFileStatus virusStatus = null;
        Crtxcgi.CheckFileStatus dlpStatus = null;
        // Stops at the first entry with stateVirus 3; an entry with only stateDlp 3 is kept as a
        // fallback, and a later one replaces an earlier one.
        for (Crtxcgi.CheckFileStatus checkFileStatus : statusArray) {
            if (checkFileStatus.stateVirus == 3) {
                virusStatus = checkFileStatus;
                break;
            }

            if (checkFileStatus.stateDlp == 3) {
                dlpStatus = checkFileStatus;
            }
        }

        if (virusStatus != null) {
            map.put("title", WwUtil.getString(R.string.file_check_unavailable_virus));
            map.put("content", StringUtils3.bytesToUtf8(virusStatus.virusErrorMessage));

            // The second map takes DLP text from the same virus entry, not from dlpStatus, which
            // may belong to another entry.
            if (virusStatus.stateDlp == 3) {
                list.add(map);
                map = new HashMap<>();
                map.put("title", WwUtil.getString(R.string.file_check_unavailable_dlp));
                map.put("content", StringUtils3.bytesToUtf8(virusStatus.dlpErrorMessage));
            }
        } else if (dlpStatus != null) {
            map.put("title", WwUtil.getString(R.string.file_check_unavailable_dlp));
            map.put("content", StringUtils3.bytesToUtf8(dlpStatus.dlpErrorMessage));
        } else {
            map.put("title", WwUtil.getString(R.string.file_check_check_not_aviable));
            map.put("content", "");
        }
        list.add(map);

        return list;
    }
    //endregion
}

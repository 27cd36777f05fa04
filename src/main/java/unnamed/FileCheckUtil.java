/*
 * Decides whether messages that carry files may be acted on and reports one int to a
 * CommonResultCallBack: 3 when nothing blocks the action, 2 when the message limit intercepts or a
 * file check fails, 1 when a needed file is not ready. Entry points resolve a ConversationItem and
 * hand the messages to doFileCheck, which runs the limit check, readiness checks on each file
 * (also inside forwarded bundles), then asynchronous FileCheckManager tasks joined by two
 * counters. The readiness and cache helpers look at local paths, image and video caches and
 * download states.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.logic.FileCheckService;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FileCheckUtil {

    /**
     * Zero means no selection; any other value makes checkFileWithSelected look this message up in
     * the conversation instead of using the favorites selection. The value is process-wide and
     * stays until set again.
     */
    public static long selectedMessageId;
    /**
     * Copy of the shared item's path taken by the last refreshSharedItemPath call, or null when no
     * item was shared then; isSharedPath compares against this copy, not the live item.
     */
    public static String sharedItemPath;

    public static long getSelectedMessageId() {
        return selectedMessageId;
    }

    public static void setSelectedMessageId(long id) {
        selectedMessageId = id;
    }

    public static void refreshSharedItemPath() {
        ShareMessageParams selected = SharedItemManager.getInstance().getSharedItem();
        if (selected != null) {
            sharedItemPath = selected.path;
        } else {
            sharedItemPath = null;
        }
    }

    /**
     * Writes to the log where this device keeps the files that messages carry (the image cache
     * and the shared item's path), so that a log sent with a
     * report tells where to look for them.
     */
    public static void saveLogPath() {
        // Refreshed first so the logged shared path is the current one rather than an earlier
        // copy.
        refreshSharedItemPath();
        Logger6.info("FileCheckUtil", "saveLogPath imagecache", FileUtil.getAppCachePath("imagecache"),
                "shared", sharedItemPath);
    }

    /**
     * Maps a content type to the size type used in isCachedByType's image request: 0 for types
     * MessageItem.isFtnPic accepts, 2 for every other type.
     */
    public static int getPicTypeFlag(int contentType) {
        if (MessageItem.isFtnPic(contentType)) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Runs the limit and file check for a list of messages.
     */
    public static void checkFileList(long conversationId, CommonResultCallBack callBack, List<MessageItem> unsentSet) {
        // An empty list reports 3, the same as a list with nothing to check, without resolving a
        // conversation.
        if (ListUtil.isEmpty(unsentSet)) {
            callBack.onResult(3);
            return;
        }
        // Copied into an array so the varargs checkFileArray can take it.
        MessageItem[] messages = new MessageItem[unsentSet.size()];
        unsentSet.toArray(messages);
        checkFileArray(conversationId, callBack, messages);
    }

    /**
     * Resolves the conversation by remote id when one is given, otherwise by the first message's
     * own conversation id, and runs doFileCheck with no forward message, so each message is its
     * own top-level item. If neither lookup finds a conversation, doFileCheck reports 3.
     */
    public static void checkFileArray(long conversationId, CommonResultCallBack callBack, MessageItem... waitCheckArray) {
        ConversationItem item = null;
        if (conversationId != 0) {
            item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        }
        // Only the first message is used for the fallback lookup, so the whole array is treated as
        // coming from that one conversation.
        if (item == null && !ArrayUtil3.isEmpty(waitCheckArray) && waitCheckArray[0] != null) {
            item = ConversationEngine.getInstance().findItemInList(waitCheckArray[0].getConversationId());
        }
        doFileCheck(item, null, callBack, waitCheckArray);
    }

    /**
     * checkFileArray for one message before an action on it (forward, favorite): 3 lets the action
     * run, 1 (file not ready) and 2 (held back by the message limit) refuse it.
     */
    public static void checkBeforeAction(long conversationId, CommonResultCallBack callBack, MessageItem item) {
        checkFileArray(conversationId, callBack, item);
    }

    /**
     * checkFileArray for one message before it is opened: 3 opens it, 1 (file not ready) shows the
     * check dialog and opens it once that is dismissed (as the file row's own preview does), any
     * other result leaves it closed.
     */
    public static void checkBeforeOpen(Context context, MessageItem item, final Runnable open) {
        // Conversation id 0 skips the remote-id lookup, so the message's own conversation is used.
        checkFileArray(0, new ConfirmResultCallback(true, true) {
            @Override
            public void onDismissed() {
                open.run();
            }

            @Override
            public void onSpecial() {
                open.run();
            }
        }, item);
    }

    /**
     * doFileCheck under the name a message's menu calls it: 2 (held back by the message limit)
     * leaves out the entries that pass the message on.
     */
    public static void checkMenuPermission(ConversationItem item, MessageItem forwardMessage, CommonResultCallBack callBack, MessageItem... waitCheckArray) {
        doFileCheck(item, forwardMessage, callBack, waitCheckArray);
    }

    /**
     * Resolves the conversation as checkFileArray does, then checks the array against a selected
     * message used as the top-level message. Unlike checkFileArray, a missing conversation or
     * conversation info reports 3 here, before any selected message is looked up.
     */
    public static void checkFileWithSelected(long conversationId, CommonResultCallBack callBack, MessageItem... waitCheckArray) {
        ConversationItem item = null;
        if (conversationId != 0) {
            item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        }
        if (item == null && !ArrayUtil3.isEmpty(waitCheckArray) && waitCheckArray[0] != null) {
            item = ConversationEngine.getInstance().findItemInList(waitCheckArray[0].getConversationId());
        }
        if (item == null || item.getConversation() == null || item.getConversation().getInfo() == null) {
            Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType item is null");
            callBack.onResult(3);
            return;
        }
        MessageItem selectedMessage = null;
        // A stored selectedMessageId takes precedence over the favorites' selected message.
        long selectedMessageId = FileCheckUtil.getSelectedMessageId();
        if (selectedMessageId != 0L) {
            selectedMessage = MessageItem.safeCast(MessageManager.getInstance().getMessageItem(item.getId(), FileCheckUtil.getSelectedMessageId()));
        } else if (FavoriteManager.getInstance().getSelectedMessageEntity() != null) {
            selectedMessage = MessageItem.safeCast(FavoriteManager.getInstance().getSelectedMessageEntity().getMessage());
        }
        // With no selected message from either source the check is skipped and 3 is reported.
        if (selectedMessage == null) {
            Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType message item is null");
            callBack.onResult(3);
            return;
        }

        doFileCheck(item, selectedMessage, callBack, waitCheckArray);
    }

    // query cdnurl fileid by checkfilestatus list and forward files
    public static List<Crtxcgi.CheckFileStatus> matchStatuses(Crtxcgi.CheckFileStatus[] fileStatuses, ForwardMessageProto.ForwardMessage... forwardFile) {
        // The list is sized for one status per forward file; an empty status array returns it
        // empty.
        List<Crtxcgi.CheckFileStatus> results = new ArrayList<>(forwardFile.length);
        if (ArrayUtil3.isEmpty(fileStatuses)) {
            return results;
        }
        // Statuses are keyed by taskId; when two share a taskId, the later one in the array wins.
        Map<String, Crtxcgi.CheckFileStatus> maps = new HashMap<>();
        for (Crtxcgi.CheckFileStatus checkFileStatus : fileStatuses) {
            maps.put(checkFileStatus.taskId, checkFileStatus);
        }
        for (ForwardMessageProto.ForwardMessage curForwardFile : forwardFile) {
            WwRichmessage.FileMessage fileMessage = curForwardFile.getExtension(ForwardMessageProto.fILEMESSAGE);
            if (fileMessage == null) {
                continue;
            }
            String taskId;
            // The lookup key is the original file id when present, else the file id, and when that
            // text is empty, the url. A forward file without a file extension, or whose key
            // matches no status, adds nothing, so the result keeps forward-file order and may be
            // shorter.
            byte[] taskIdBytes = curForwardFile.getExtension(ForwardMessageProto.oRIGINALFILEID);
            if (!ArrayUtil3.isEmpty(taskIdBytes)) {
                taskId = StringUtil.toText(taskIdBytes);
            } else {
                taskId = StringUtil.toText(fileMessage.fileId);
            }
            if (TextUtils.isEmpty(taskId)) {
                taskId = StringUtil.toText(fileMessage.url);
            }
            Crtxcgi.CheckFileStatus result = maps.get(taskId);
            if (result != null) {
                results.add(result);
            }
        }
        return results;
    }

    /**
     * Finds the local path of a message's file: an existing local url is returned as is; otherwise
     * the download path is built from the file id (or the file url when the id is empty) and the
     * file name.
     */
    public static String getLocalFilePath(MessageItem item) {
        String fileNameExt = item.getContent().toString();
        String url = item.getUrl();
        long fileSize = item.getFileSize();
        if (url == null) {
            url = "";
        }

        if (FileUtil.fileExists(url)) {
            return url;
        }

        String taskId = TextUtils.isEmpty(item.getFileId()) ? item.getFileUrl() : item.getFileId();
        String path = FileDownloadEngine.getDownloadFilePath(taskId, fileNameExt);
        long filelength = FileUtil.getFileSize(path);
        // A length of 0 under the plain name retries with the name that includes the declared
        // size.
        if (0L == filelength) {
            path = FileDownloadEngine.getDownloadFilePath(taskId, FileDownloadEngine.getFileNameWithSize(fileNameExt, fileSize));
            filelength = FileUtil.getFileSize(path);
        }
        // A decrypt path is returned only when the declared size is at least 1, the file exists,
        // and its length is 0 or less, equal to the declared size, or equal to the encrypted
        // length for that size; otherwise the download path comes back as is, whether or not a
        // file is there.
        if (fileSize >= 1 &&
                (filelength <= 0 || filelength == fileSize ||
                        filelength == WwFileCrypto.computeEncryptedLength(fileSize, true,
                                path)) && FileUtil.fileExists(path)) {
            String decodePath = WwFileCrypto.getFileDecryptPath(path, FileUtil.getFileCacheName());
            // When the length equals the declared size, decryptFileToCache is not called and only
            // the getFileDecryptPath result is returned.
            if (filelength != fileSize) {
                // With a declared size of 1000, a length equal to the encrypted length for 1000
                // bytes, or a length of 0, makes decryptFileToCache produce the returned path,
                // keyed by the task id.
                decodePath = WwFileCrypto.decryptFileToCache(taskId, path);
            }
            return decodePath;
        }
        return path;
    }

    public static void doFileCheck(ConversationItem item, MessageItem forwardMessage, CommonResultCallBack finalCallBack, MessageItem... waitCheckArray) {
        // An empty array, a missing conversation or conversation info, or an invalid conversation
        // all report 3 without checking anything.
        if (ArrayUtil3.isEmpty(waitCheckArray) || item == null || item.getConversation() == null || item.getConversation().getInfo() == null || item.isInvalid()) {
            Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType item is null");
            finalCallBack.onResult(3);
            return;
        }

        // The limit check sees the whole array together with forwardMessage, and interception
        // reports 2 before any file is looked at.
        if (MessageLimitChecker.getInstance().isInterceptedByLimit(item, forwardMessage, waitCheckArray)) {
            Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType intercept by message limit");
            finalCallBack.onResult(2);
            return;
        }

        // With file checking turned off, only the limit check applies and the rest is skipped.
        if (!FileCheckService.getService().isOpenFileCheck()) {
            finalCallBack.onResult(3);
            return;
        }

        Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType start waitCheck size", waitCheckArray.length);
        MessageItem topLevelItem;
        // Tasks are gathered in a HashSet, so tasks equal under FileCheckTask's equals are queued
        // once.
        HashSet<FileCheckTask> waitCheck = new HashSet<>();
        for (MessageItem waitCheckItem : waitCheckArray) {
            if (waitCheckItem == null) {
                continue;
            }
            // With a forward message, tasks are keyed by that outer message's id and take its
            // flag, not the inner message's.
            topLevelItem = (forwardMessage == null) ? waitCheckItem : forwardMessage;
            boolean subCheckFlag = FileCheckManager.needsCheckFlag(topLevelItem);
            if (FileCheckService.getService().isMessageNeedCheck(waitCheckItem.getContentType())) {
                // Without the third check rule the whole call reports 3 at once, and tasks already
                // gathered for earlier messages are not run.
                if (!MessageLimitService.getService().HasThirdCheckRule()) {
                    finalCallBack.onResult(3);
                    return;
                }
                // A file that isn't yet local or downloaded reports 1 and ends the call, since it
                // cannot be checked yet.
                if (!isMessageItemReady(waitCheckItem)) {
                    Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType file not exist messageId", waitCheckItem.getId());
                    finalCallBack.onResult(1);
                    return;
                }
                // Only a nonzero stored result queues a task; 0 lets the message through without
                // an asynchronous check.
                if (FileCheckManager.getInstance().getCheckResult(item, forwardMessage, waitCheckItem) != 0) {
                    String url = "";
                    // The task carries the message's url or file id only when the top-level
                    // message is a forward type; otherwise it carries an empty string.
                    if (FileCheckService.getService().isMessageForward(topLevelItem.getContentType())) {
                        url = waitCheckItem.getUrlOrFileId();
                    }
                    waitCheck.add(new FileCheckTask(topLevelItem.getId(), url, false, subCheckFlag));
                }
            } else if (FileCheckService.getService().isMessageForward(waitCheckItem.getContentType())) {
                // A forwarded bundle is opened up: the inner files that need a check are collected
                // into forwardFiles, and a bundle yielding none is skipped.
                List<ForwardMessageProto.ForwardMessage> forwardFiles = new LinkedList<>();
                FileCheckBuilder.collectNeedCheckMessages(waitCheckItem.getForwardMessages(), forwardFiles,
                        3);
                if (forwardFiles.isEmpty()) {
                    continue;
                }
                for (ForwardMessageProto.ForwardMessage perForwardMsg : forwardFiles) {
                    WwRichmessage.FileMessage perForwardFile = perForwardMsg.getExtension(ForwardMessageProto.fILEMESSAGE);
                    if (perForwardFile == null) continue;

                    if (!MessageLimitService.getService().HasThirdCheckRule()) {
                        finalCallBack.onResult(3);
                        return;
                    }
                    if (!isFileMessageReadyForType(perForwardFile, perForwardMsg.contenttype)) {
                        Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType file not exist messageId", waitCheckItem.getId());
                        finalCallBack.onResult(1);
                        return;
                    }
                    // Each inner file is wrapped in a temporary MessageItem so the stored-result
                    // lookup and getUrlOrFileId can treat it like a message; that lookup passes
                    // topLevelItem as the forward message.
                    MessageItem checkMessage = MessageItem.buildTemp(perForwardMsg.contenttype, perForwardFile);
                    if (FileCheckManager.getInstance().getCheckResult(item, topLevelItem, checkMessage)
                            != 0) {
                        waitCheck.add(new FileCheckTask(topLevelItem.getId(), checkMessage.getUrlOrFileId(),
                                false, subCheckFlag));
                    }
                }
            }
        }
        // Nothing left to check asynchronously reports 3.
        if (waitCheck.isEmpty()) {
            finalCallBack.onResult(3);
            return;
        }
        // callbackCount holds the tasks still outstanding and failedCount the failures so far.
        // With three tasks answering pass, fail on a flagged task, pass, the count goes 3, 2, 1, 0
        // with one failure, so the last answer reports 2.
        final AtomicInteger callbackCount = new AtomicInteger(waitCheck.size());
        final AtomicInteger failedCount = new AtomicInteger(0);
        Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType need query checkResult count", waitCheck.size());
        for (final FileCheckTask checkItem : waitCheck) {
            FileCheckManager.getInstance().checkFileAsync(checkItem, true, new FileCheckCallback() {
                @Override
                public void onCheckResult(boolean isPass) {
                    Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType one result MessageId", checkItem.messageId, "taskId", checkItem.taskId,
                            "isPass", isPass);
                    ListenerRegistry3.getInstance().unregisterListener(this);
                    // Once the count is 0, because all tasks answered or an early 1 was reported,
                    // later answers are logged and ignored.
                    if (callbackCount.get() == 0) {
                        Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType one result query end");
                        return;
                    }
                    callbackCount.addAndGet(-1);
                    if (!isPass) {
                        failedCount.addAndGet(1);
                        // Only a failed task without the flag asks for its download code; code 9
                        // reports 1 at once and zeroes the count so the remaining answers are
                        // ignored.
                        if (!checkItem.flagged) {
                            int downloadCode = FileCheckManager.getInstance().getDownloadCode(checkItem);
                            Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType one result download file code", downloadCode);
                            if (downloadCode == 9) {
                                callbackCount.set(0);
                                finalCallBack.onResult(1);
                                return;
                            }
                        }
                    }
                    if (callbackCount.get() == 0) {
                        Logger6.debug("FileCheckUtil", "[OnFileCheck] queryMessageManagerType one result completed", failedCount.get());
                        // 3 when every task passed, 2 when any failed.
                        finalCallBack.onResult(failedCount.get() == 0 ? 3 : 2);
                    }
                }
            });
        }
    }

    /**
     * runFileCheck with no forward message, so the checked message is also the top-level one.
     */
    public static void runFileCheckSimple(long conversationId, MessageItem waitCheckArray, Runnable runnable) {
        runFileCheck(conversationId, null, waitCheckArray, runnable);
    }

    /**
     * Runs one file check alongside an action: runnable runs right away when no conversation is
     * found, no check is needed or the file is not ready, and otherwise after the check answers.
     * The check result is recorded but does not stop runnable.
     */
    public static void runFileCheck(long conversationId, MessageItem forwardMessage, MessageItem waitCheckArray, Runnable runnable) {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        if (item == null || item.getConversation() == null) {
            runnable.run();
            return;
        }
        final MessageBaseItem topLevelMessage;
        final MessageItem checkMessage;
        final String fromUserId;
        if (forwardMessage == null) {
            topLevelMessage = waitCheckArray;
            checkMessage = waitCheckArray;
            fromUserId = "";
        } else {
            topLevelMessage = forwardMessage;
            checkMessage = waitCheckArray;
            // With a forward message, the task carries the inner message's url or file id, and an
            // empty string otherwise; createTask gets the top-level message's id.
            fromUserId = waitCheckArray.getUrlOrFileId();
        }
        // Here the flag comes from the checked message itself, while doFileCheck takes it from the
        // top-level message.
        final boolean subCheckFlag = FileCheckManager.needsCheckFlag(checkMessage);
        // The conversation's isSyncRequired value is passed as needFileCheck's isSupportCompose.
        if (!needFileCheck(conversationId, forwardMessage, subCheckFlag, item.isSyncRequired(), checkMessage)) {
            runnable.run();
            return;
        }
        if (!isMessageItemReady(checkMessage)) {
            runnable.run();
            return;
        }
        FileCheckTask taskViewModel = FileCheckManager
                .createTask(topLevelMessage.getId(), fromUserId, subCheckFlag);
        FileCheckManager.getInstance()
                .checkFileAsync(taskViewModel, true, new FileCheckCallback() {

                    @Override
                    public void onCheckResult(boolean isPass) {
                        ListenerRegistry3.getInstance().unregisterListener(this);
                        // The result is stored against the file's local path from
                        // getLocalFilePath.
                        FileCheckManager.getInstance().recordResult(getLocalFilePath(checkMessage), isPass);
                        runnable.run();
                    }
                });
    }

    /**
     * Uses the declared size when positive, otherwise the size of the file at the url text, and 0
     * when there is no url.
     */
    public static long getFileSizeOf(WwRichmessage.FileMessage fileMessage) {
        if (fileMessage.size > 0) {
            return fileMessage.size;
        }
        if (ArrayUtil3.isEmpty(fileMessage.url)) {
            return 0L;
        }
        return FileUtil.getFileSize(StringUtil.toText(fileMessage.url));
    }

    /**
     * A file counts as ready when the url names an existing file, when the download engine's
     * queryState for the url has 257 as its first value, or when the download state for the file
     * id is 257; the url checks are skipped when the url is empty.
     */
    public static boolean isFileReady(String fileId, String icon_url, String fileName, long fileSize, byte[] aesKey) {
        if (!TextUtils.isEmpty(icon_url)) {
            if (FileUtil.fileExists(icon_url)) {
                return true;
            }
            Integer state = (Integer) FileDownloadEngine.getInstance()
                    .queryState(icon_url,
                            fileName, fileSize).first;
            if (257 == state.intValue()) {
                return true;
            }
        }
        int code = FileDownloadEngine.getInstance().getFileDownloadState(fileId, fileId,
                fileName,
                fileSize, aesKey);
        if (257 == code) {
            return true;
        }
        return false;
    }

    /**
     * Reads the file fields from the item and defers to isFileReady.
     */
    public static boolean isMsgItemReady(IMsgItem item) {
        String fileId = item.getFileId();
        String icon_url = item.getUrl();
        String fileName = item.getContent().toString();
        long fileSize = item.getFileSize();
        byte[] aesKey = item.getmAesKey();
        return isFileReady(fileId, icon_url, fileName, fileSize, aesKey);
    }

    /**
     * Content types that need no check count as ready without looking for the file.
     */
    public static boolean isMessageItemReady(MessageItem messageItem) {
        if (!FileCheckService.getService().isMessageNeedCheck(messageItem.getContentType())) {
            return true;
        }
        return isMsgItemReady(messageItem);
    }

    public static boolean isMessageFileReady(Message msg) {
        // A message whose info does not parse as a file message is not ready.
        WwRichmessage.FileMessage fileMessage = MessageItem.parseAsFileMessage(msg.getInfo());
        if (fileMessage == null) {
            return false;
        }
        return isFileReady(StringUtil.toText(fileMessage.fileId), StringUtil.toText(fileMessage.url),
                StringUtil.toText(fileMessage.fileName), fileMessage.size, fileMessage.aesKey);
    }

    public static boolean isFileMessageReady(WwRichmessage.FileMessage fileMessage) {
        return isFileReady(StringUtil.toText(fileMessage.fileId), StringUtil.toText(fileMessage.url),
                StringUtil.toText(fileMessage.fileName), fileMessage.size, fileMessage.aesKey);
    }

    /**
     * Same as isFileMessageReady, except that types needing no check count as ready.
     */
    public static boolean isFileMessageReadyForType(WwRichmessage.FileMessage fileMessage, int messageType) {
        if (!FileCheckService.getService().isMessageNeedCheck(messageType)) {
            return true;
        }
        return isFileReady(StringUtil.toText(fileMessage.fileId), StringUtil.toText(fileMessage.url),
                StringUtil.toText(fileMessage.fileName), fileMessage.size, fileMessage.aesKey);
    }

    /**
     * Returns whether the message needs a file check under the current message limit.
     */
    public static boolean needFileCheck(long conversationId, MessageItem forwardMessage, boolean isSplitFile,
                                        boolean isSupportCompose, MessageItem checkMessage) {
        // A limit response whose code evaluateCode maps to 0, given the split-file and compose
        // flags, needs no check.
        WwMessageLimit.MessageLimitResp limitResp = MessageLimitChecker.getInstance().check(
                ConversationEngine.getInstance().findItemByRemoteId(conversationId), forwardMessage, checkMessage, false);
        if (FileCheckManager.getInstance().evaluateCode(limitResp.code, isSplitFile, isSupportCompose) == 0) {
            return false;
        }
        // a forwarded bundle needs a check only if it yields forwarded files
        if (FileCheckService.getService().isMessageForward(checkMessage.getContentType())) {
            List<ForwardMessageProto.ForwardMessage> forwardFiles = new LinkedList<>();
            FileCheckBuilder.collectNeedCheckMessages(checkMessage.getForwardMessages(), forwardFiles,
                    3);
            return !forwardFiles.isEmpty();
        }
        // Other messages need a check only when their content type is one that needs checking.
        return FileCheckService.getService().isMessageNeedCheck(checkMessage.getContentType());
    }

    public static boolean isItemFileReadyByLimit(IMsgItem item) {
        // Picks the readiness test by limit file type: 2 uses the video caches, 1 the local-file,
        // voice and download test, 3 the image caches, 0 the download state; any other type counts
        // as ready.
        int limitFileType = MessageLimitService.getService().getLimitFileType(item.getContentType());
        boolean flag;
        switch (limitFileType) {
            case 2: {
                flag = isVideoItemReady(item);
                break;
            }
            case 1: {
                flag = isFileReadyForSaas(item.getFileContent(), item.isSaas());
                break;
            }
            case 3: {
                flag = isItemCachedByType(item);
                break;
            }
            case 0: {
                flag = isMsgItemReady(item);
                break;
            }
            default:
                flag = true;
        }
        return flag;
    }

    public static boolean isItemCachedByType(IMsgItem item) {
        // An http url is decided by the cache lookup alone, with no fallback to the file ids; an
        // existing local url is ready, otherwise the file id and then the thumbnail file id are
        // looked up in the image cache.
        String icon_url = item.getUrl();
        if (!TextUtils.isEmpty(icon_url)) {
            if (StringUtil.isHttpUrl(icon_url)) {
                return isCachedByType(icon_url, item.getContentType());
            }
            if (FileUtil.fileExists(icon_url)) {
                return true;
            }
        }
        if (isCachedByType(item.getFileId(), item.getContentType())) {
            return true;
        }

        return isCachedByType(item.getmThumbnailFileId(), item.getContentType());
    }

    public static boolean isCachedByType(String url, int type) {
        int picType = getPicTypeFlag(type);
        // Type 101 is looked up by file id with file size 0 only; other types try the request with
        // getPicTypeFlag's size type, then the cache entry for the plain url.
        if (type == 101) {
            String cachePath = MessageItem.getPathFromGlideCache(
                    new ImageRequest.Builder().setFileId(url).setFileSize(0L).build());
            return FileUtil.fileExists(cachePath);
        } else {
            String cachePath = MessageItem.getPathFromGlideCache(
                    new ImageRequest.Builder().setFileId(url).setSizeType(picType).build());
            if (FileUtil.fileExists(cachePath)) {
                return true;
            }
            cachePath = MessageItem.getPathFromGlideCache(url);
            return FileUtil.fileExists(cachePath);
        }
    }

    /**
     * The FileMessage counterpart of isItemCachedByType, in the same order: http url, local file,
     * file id, thumbnail file id.
     */
    public static boolean isFileMessageCached(WwRichmessage.FileMessage fileMessage, int type) {
        String url = StringUtil.toText(fileMessage.url);
        if (!TextUtils.isEmpty(url)) {
            if (StringUtil.isHttpUrl(url)) {
                return isCachedByType(url, type);
            }
            if (FileUtil.fileExists(url)) {
                return true;
            }
        }
        if (isCachedByType(StringUtil.toText(fileMessage.fileId), type)) {
            return true;
        }
        if (isCachedByType(StringUtil.toText(fileMessage.thumbnailFileId), type)) {
            return true;
        }
        return false;
    }

    public static boolean isSharedPath(String url) {
        // TextUtils.equals treats two nulls as equal, so a null url matches while no shared path
        // is stored.
        return TextUtils.equals(sharedItemPath, url);
    }

    /**
     * Tries the url, then the raw url, then the video id: an http url is looked up in the video
     * download cache, other text is treated as a local path, and a url of just a slash is skipped.
     * A miss falls through to the next source.
     */
    public static boolean isVideoReady(WwRichmessage.VideoMessage videoMsg) {
        String videoUrl = StringUtil.toText(videoMsg.url);
        String seperator = "/";
        if (!TextUtils.isEmpty(videoUrl) && !videoUrl.equals(seperator)) {
            if (StringUtil.isHttpUrl(videoUrl)) {
                if (isVideoCached(videoUrl)) {
                    return true;
                }
            } else if (FileUtil.fileExists(videoUrl)) {
                return true;
            }
        }
        String rawUrl = StringUtil.toText(videoMsg.rawUrl);
        if (!TextUtils.isEmpty(rawUrl)) {
            if (StringUtil.isHttpUrl(rawUrl)) {
                if (isVideoCached(rawUrl)) {
                    return true;
                }
            } else if (FileUtil.fileExists(rawUrl)) {
                return true;
            }
        }
        return isVideoCached(StringUtil.toText(videoMsg.videoId));
    }

    /**
     * Looks for the file at the download path built from the url and the video name ChatManager
     * gives for it.
     */
    public static boolean isVideoCached(String url) {
        String cachePath = FileDownloadEngine.getDownloadFilePath(url,
                ChatManager.getInstance().getVideoName(url), false);
        return FileUtil.fileExists(cachePath);
    }

    /**
     * Checks the video download cache for the url, then for the file id; empty values are skipped.
     */
    public static boolean isVideoItemReady(IMsgItem item) {
        String picUrl = item.getUrl();
        if (!TextUtils.isEmpty(picUrl) && isVideoCached(picUrl)) {
            return true;
        }
        String pickId = item.getFileId();
        if (!TextUtils.isEmpty(pickId) && isVideoCached(pickId)) {
            return true;
        }
        return false;
    }

    /**
     * A null message counts as ready. Otherwise the file is ready when its url is an existing
     * local file, when a voice file for its name exists, or when the download state for its file
     * id is 257.
     */
    public static boolean isFileReadyForSaas(WwRichmessage.FileMessage msg, boolean readyCheckQrTaskId) {
        if (msg == null) {
            return true;
        }
        if (!ArrayUtil3.isEmpty(msg.url)) {
            String icon_url = StringUtil.toText(msg.url);
            if (FileUtil.fileExists(icon_url)) {
                return true;
            }
        }
        if (!ArrayUtil3.isEmpty(msg.fileName)) {
            String fileName = StringUtil.toText(msg.fileName);
            String fileCachePath = VoicePlayer.getInstance().getVoiceMsgFilePath(fileName);
            if (FileUtil.fileExists(fileCachePath)) {
                return true;
            }
        }
        String taskId = StringUtil.toText(msg.fileId);
        int downloadCode;
        if (readyCheckQrTaskId) {
            downloadCode = FileDownloadEngine.getInstance().getFileDownloadState(taskId, taskId, taskId,
                    msg.size, msg.aesKey);
        } else {
            downloadCode = FileDownloadEngine.getInstance().getFileDownloadState(taskId, taskId, taskId,
                    msg.size, msg.aesKey);
        }
        if (257 != downloadCode) {
            return false;
        }
        return true;
    }

}

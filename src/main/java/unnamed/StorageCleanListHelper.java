/*
 * Collects the files a storage-cleanup screen can offer for deletion: chat attachments, mail
 * attachments and favorites, grouped under a conversation key, plus stale cache directories under
 * the app base directory. doInitData registers task ids 0 to 4 and starts a scan thread that sends
 * asynchronous queries. The onResult overloads accept a reply only when its errorCode is 0 and its
 * task is still registered, then hand it to an init method on a background thread. Each init
 * method holds the read lock, publishes into itemsByConversation and cleanConversationItems, and
 * removes its task. Once processingTasks is empty, running is cleared, the summary rows are
 * rebuilt and listeners are notified; stopScan takes the write lock to wait for passes still in
 * progress.
 */
package unnamed;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.FileService;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.setting.controller.SettingStorageHelper2;
import com.tencent.wework.msg.api.IVideoMessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICollectionFavoriteListCallack;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IGetMailListCallback;
import com.tencent.weworklocal.foundation.callback.IGetNewerMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.Message;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

public class StorageCleanListHelper implements IGetNewerMessageCallback, IConversationListCallback, IGetMailListCallback, ICollectionFavoriteListCallack {
    /**
     * When true, initMessageData walks the message array from last to first instead of first to
     * last.
     */
    public static boolean reverseScan;
    /**
     * Singleton created lazily by getInstance; reset() clears its state rather than replacing it.
     */
    public static StorageCleanListHelper instance;
    /**
     * Sentinel key under which mail attachments are stored; it stays null until
     * getMailConversationId first runs, so read it through that getter.
     */
    public static ConversationID mailConversationId;
    public static ConversationID collectionConversationId;
    public static ConversationID fallbackConversationId;

    static {
        // Values are in seconds, because getExpiredItems compares them with
        // currentTimeMillis()/1000. 2592000 s is 30 × 24 × 3600, i.e. 30 days; debug builds use 60
        // s so that expiry can be seen quickly.
        obsoleteAge = AppConfig.DEBUG ? 60L : 2592000L;
    }
    public static final long obsoleteAge;

    public static long lastCleanupTime = 0L;

    /**
     * Receives size reports from initMessageData and updateCleanConversation; the boolean argument
     * is true only for the first report of a pass, including updateCleanConversation's zero
     * report.
     */
    public SizeListener sizeListener;
    /**
     * Set by doInitData. Cleared by stopScan, or by removeProcessTask when the last task goes. The
     * message, collection and mail loops check it between items so that they stop early.
     */
    public boolean running;
    /**
     * Start of the current scan in milliseconds. notifyFinished logs the elapsed time and then
     * sets it to 0, so only the first notification after a scan logs a duration.
     */
    public long processStartTime;
    /**
     * Every init pass holds the read lock, so several passes can run at once. Only stopScan takes
     * the write lock, and only to wait until all readers have finished.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Items per conversation key. Real conversations use their own ids; mail, collection and
     * fallback items use the fixed sentinel ids from the static getters.
     */
    public ConcurrentMap<ConversationID, List<StorageCleanItem>> itemsByConversation = new ConcurrentHashMap<>();
    /**
     * Summary rows, one per conversation or sentinel source. The synchronized methods change and
     * sort this list while holding this object's monitor.
     */
    public List<MailItem> cleanConversationItems = new ArrayList<>();
    public Callbacks dispatcher = new Callbacks();
    /**
     * Cleared whenever updateCleanConversation rebuilds the summary; copySelectedItems returns a
     * snapshot of it.
     */
    public Set<StorageCleanItem> selectedItems = new HashSet<>();
    /**
     * Outstanding task ids mapped to their start time in milliseconds. Message replies check 0,
     * conversation replies 1, mail replies 2 and collection replies 3; doInitData also registers
     * 4.
     */
    public Map<Integer, Object> processingTasks = new ConcurrentHashMap<>();
    /**
     * Filled by scanStorage from the download directory and the image message cache; reset()
     * empties it.
     */
    public Set<String> scannedFilePaths = new HashSet<>();

    /**
     * Makes two passes over the base app directory and returns the union of absolute paths to
     * delete. It does not delete anything itself; cleanObsoleteFiles does that.
     */
    public static Collection<String> scanObsoleteFiles() {
        Logger3.debug("StorageCleanListHelper", "scanObsoleteFiles1");

        // Matches names of at least 30 hex digits, optionally followed by "temp" and at least 10
        // digits. For example, 32 hex digits followed by temp1234567890 matches, while 29 hex
        // digits alone does not.
        final Pattern pattern = Pattern.compile("[0-9a-fA-F]{30,}(temp\\d{10,})?");
        final HashSet<String> set = new HashSet<String>();

        // old directories with hash-like names that are empty or only hold an empty file
        set.addAll(FileUtil.listFilePaths(FileUtil.getBaseAppDir(), new FilenameFilter() {
            @Override
            public boolean accept(final File file, final String s) {
                if (!TextUtils.isEmpty((CharSequence)s) && pattern.matcher(s).matches()) {
                    // Any exception while inspecting the entry is swallowed and the entry is
                    // rejected.
                    try {
                        final File file2 = new File(TextUtils.concat(new CharSequence[] {
                                file.getAbsolutePath(),
                                File.separator,
                                s }).toString());
                        if (!file2.isDirectory()) {
                            return false;
                        }
                        // Outside debug builds, a directory modified within the last 2,592,000,000
                        // ms (30 days) is kept.
                        if (!AppConfig.DEBUG && System.currentTimeMillis() - file2.lastModified() <= 2592000000L) {
                            return false;
                        }
                        boolean b = false;
                        final File[] listFiles = file2.listFiles();
                        // Case 1 falls through to case 0 when its single entry has length 0, so an
                        // empty directory and a directory holding one zero-length file both return
                        // true. Two or more entries return false.
                        switch (WwUtil.getArrayLength((Object[])listFiles)) {
                            case 1: {
                                // A null entry is treated as length -1, so it counts as non-empty
                                // and the directory is kept.
                                if (0L != ((listFiles[0] == null) ? -1L : listFiles[0].length())) {
                                    b = false;
                                    break;
                                }
                            }
                            case 0: {
                                b = true;
                                break;
                            }
                            default: {
                                b = false;
                                break;
                            }
                        }
                        return b;
                    }
                    catch (Throwable t) {}
                }
                return false;
            }
        }));

        Logger3.debug("StorageCleanListHelper", "scanObsoleteFiles2");
        // Despite its name, this array selects the directories to examine: only entries whose name
        // is listed here can be returned.
        final String[] EXCLUDE_LIST = { "appbrand", "WeiXin", "vusericon", "Game", "CDNTemp", "wxafiles", "wxacache" };

        final File[] obsolete = new File(FileUtil.getBaseAppDir()).listFiles(new FileFilter() {
            // Accepts files modified less than 30 days ago. It is passed to calculateSize so that
            // only recent content counts toward the size.
            public FileFilter recentFilter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, the same 30-day window as the
                    // first pass.
                    return System.currentTimeMillis() - file.lastModified() < 30L * 24L * 60L * 60L * 1000L;
                }
            };

            @Override
            public boolean accept(File file) {
                // only the listed cache directories
                if (!(file.isDirectory() && WwUtil.containsString(EXCLUDE_LIST, file.getName()))) {
                    return false;
                }

                // obsolete when nothing in it was modified recently
                long filesize = FileUtil.calculateSize(file.getAbsolutePath(), recentFilter);
                return filesize < 1;
            }
        });
        // File.listFiles returns null when the base directory can't be listed; in that case this
        // pass adds nothing.
        if (obsolete != null) {
            for (File file : obsolete) {
                if (file != null) {
                    set.add(file.getAbsolutePath());
                }
            }
        }
        Logger3.debug("StorageCleanListHelper", "scanObsoleteFiles3");

        // Using a set means a path found by both passes is deleted only once.
        return set;
    }

    /**
     * Runs the scan and the deletion on a ThreadUtil worker, so the caller returns at once. Every
     * returned path is deleted recursively.
     */
    public static void cleanObsoleteFiles() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final Collection<String> obsoleteFiles = scanObsoleteFiles();
                Logger3.info("StorageCleanListHelper", "cleanObsoleteFiles ret", WwUtil.getCollectionSize(obsoleteFiles));
                WwUtil.logCollection(obsoleteFiles, "cleanObsoleteFiles", false);
                for (final String path : obsoleteFiles) {
                    FileUtil.deleteRecursiveCollecting(new File(path), null);
                }
            }
        });
    }

    /**
     * Live key view of the concurrent map; the onResult methods log it to show which tasks are
     * still outstanding.
     */
    public final Set<Integer> getProcessingTaskIds() {
        return this.processingTasks.keySet();
    }

    /**
     * Runs on the "scan_cache" thread started by doInitData. It collects local file paths first,
     * then sends the three queries whose replies reach the onResult overloads.
     */
    private void scanStorage() {
        Logger3.info("StorageCleanListHelper", "scan thread start");
        // Paths from the download directory and the image message cache are gathered before any
        // query is sent.
        this.scannedFilePaths.addAll(FileUtil.collectFilePaths(FileUtil.getDownloadDir(), null));
        Logger3.info("StorageCleanListHelper", "doInitData file count", this.scannedFilePaths.size());
        this.scannedFilePaths.addAll(FileUtil.collectFilePaths(MessageImageCache.getImageCacheFilePath("imagemsg"), null));
        Logger3.info("StorageCleanListHelper", "doInitData file + image count", this.scannedFilePaths.size());

        // The three requests only start the work; results arrive later through the message, mail
        // and collection onResult callbacks implemented by this class.
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                ConversationManager2.getInstance().getConversationService().getAttachMessagesInAllConv(StorageCleanListHelper.this);//加载空间清理 聊天附件
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService()
                        .getAllAttachmentMails(StorageCleanListHelper.this);

                //加载清理收藏
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCollectionProtocol().GetFavoriteDataNextList(0, 0L , 100, StorageCleanListHelper.this, 1073741823 );
            }
        });
    }

    /**
     * Turns one message into the list of messages that can own files. Forwarded bundles are
     * unpacked into temporary items, split types use their split lists, and any other type yields
     * the message itself. A null input gives an empty list.
     */
    public static List<IMsgItem> expandMessageItems(IMsgItem iMsgItem) {
        final List<IMsgItem> obj = new ArrayList<>();
        if (iMsgItem == null) {
            return obj;
        }
        final int contentType = iMsgItem.getContentType();
        // Types 4, 36 and 152 skip all of these checks and go to the forwarded-bundle unpacking
        // below; an unlisted type returns the item itself.
        if (contentType != 4 && contentType != 36) {
            if (contentType == 123) {
                obj.addAll(iMsgItem.getSplitedMessageItemList());
                return obj;
            }
            if (contentType == 570 || contentType == 656) {
                obj.addAll(MessageManager.getInstance().getGroupNoticeSplitMessageItems(iMsgItem));
                return obj;
            }
            if (contentType == 151) {
                obj.addAll(iMsgItem.getSplitedMessageItemList());
                return obj;
            }
            if (contentType != 152) {
                obj.add(iMsgItem);
                return obj;
            }
        }
        // When the bundle has no forwarded payload, the result stays empty, so the bundle
        // contributes no item at all, not even itself.
        final ForwardMessageProto.ForwardMessages forwardMessages = iMsgItem.getForwardMessages();
        if (forwardMessages != null) {
            for (final ForwardMessageProto.ForwardMessage forwardMessage : forwardMessages.messages) {
                if (forwardMessage != null) {
                    try {
                        // Text entries are skipped because they have no file to measure.
                        if (!MessageManager.getInstance().isTextMessage(forwardMessage.contenttype)) {
                            final Message newMessage = Message.NewMessage();
                            final WwMessage.Message messageInfo = new WwMessage.Message();
                            // Video and secret video entries take the video payload; image and
                            // file entries, secret or not, take the file payload.
                            if (!MessageManager.getInstance().isVideoMessage(forwardMessage.contenttype) && !MessageManager.getInstance().isSecretVideoType(forwardMessage.contenttype)) {
                                if (MessageManager.getInstance().isImageMessage(forwardMessage.contenttype) || MessageManager.getInstance().isSecretImageType(forwardMessage.contenttype)) {
                                    messageInfo.content = MessageNano.toByteArray((WwRichmessage.FileMessage)forwardMessage.getExtension(ForwardMessageProto.fILEMESSAGE));
                                }
                                else if (MessageManager.getInstance().isFileMessage(forwardMessage.contenttype) || MessageManager.getInstance().isSecretFileType(forwardMessage.contenttype)) {
                                    messageInfo.content = MessageNano.toByteArray((WwRichmessage.FileMessage)forwardMessage.getExtension(ForwardMessageProto.fILEMESSAGE));
                                }
                                else if (MessageManager.getInstance().isForwardMessage(forwardMessage.contenttype) || 152 == forwardMessage.contenttype) {
                                    // A nested bundle is expanded recursively. content stays empty
                                    // here, so the byte-length check below adds nothing more for
                                    // this entry.
                                    CollectionUtils.addNonNullAll(obj, expandMessageItems(MessageManager.getInstance().buildTemp(forwardMessage.contenttype, forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES))));
                                }
                            }
                            else {
                                messageInfo.content = MessageNano.toByteArray((WwRichmessage.VideoMessage)forwardMessage.getExtension(ForwardMessageProto.vIDEOMESSAGE));
                            }
                            // A temporary message is built only when a payload was set. It
                            // inherits the outer item's conversation, sender and time but keeps
                            // the inner content type.
                            if (WwUtil.byteLength(messageInfo.content) > 0) {
                                messageInfo.convType = iMsgItem.getConversationType();
                                messageInfo.conversationId = iMsgItem.getRemoteConversationId();
                                messageInfo.contentType = forwardMessage.contenttype;
                                messageInfo.sender = iMsgItem.getSenderId();
                                // The send time is narrowed to int to fit the message field.
                                messageInfo.sendTime = (int)iMsgItem.getSendTime();
                                newMessage.setInfo(messageInfo);
                                // The factory flag is switched on only around buildTemp and off
                                // again straight after, as initMessageData does for its own
                                // builds.
                                MsgItemFactory.getInstance().setIgnoreUnnecessaryOperation(true);
                                final IMsgItem temp = MessageManager.getInstance().buildTemp(newMessage);
                                MsgItemFactory.getInstance().setIgnoreUnnecessaryOperation(false);
                                obj.add(temp);
                            }
                        }
                    }
                    catch (Exception ex) {}
                }
            }
        }
        return obj;
    }

    /**
     * Adds up getSize() over the collection; an empty collection gives 0.
     */
    public static long sumItemSizes(final Collection<StorageCleanItem> collection) {
        if (!WwUtil.isCollectionEmpty(collection)) {
            long n = 0L;
            final Iterator<StorageCleanItem> iterator = collection.iterator();
            while (iterator.hasNext()) {
                n += iterator.next().getSize();
            }
            return n;
        }
        return 0L;
    }

    /**
     * Final step of the message pipeline. It turns the conversations fetched for the scanned
     * message keys into summary rows, then finishes tasks 0 and 1 together.
     */
    public final void initConversationData(final Conversation[] array) {
        this.lock.readLock().lock();
        Logger3.info("StorageCleanListHelper", "initData conversations begin", WwUtil.getArrayLength((Object[])array));
        final List<MailItem> c = new LinkedList<MailItem>();
        try {
            if (!WwUtil.isArrayEmpty((Object[])array)) {
                for (int length = array.length, i = 0; i < length; ++i) {
                    final MailItem settingStorageCleanConversationItem = ConversationManager2.getInstance()
                            .createSettingStorageCleanConversationItem(array[i]);
                    // contains relies on MailItem's equals, so a conversation that appears twice
                    // in the array yields one row.
                    if (!c.contains(settingStorageCleanConversationItem)) {
                        c.add(settingStorageCleanConversationItem);
                    }
                }
            }
        }
        finally {
            // Runs even if building a row throws. The rows are added before the tasks are removed,
            // so the refresh that removeProcessTask may post already sees them.
            this.addCleanConversations(c);
            this.removeProcessTask(0);
            this.removeProcessTask(1);
            this.updateCleanConversation();
            this.lock.readLock().unlock();
            Logger3.info("StorageCleanListHelper", "initData conversations end", WwUtil.getCollectionSize(c));
        }
    }

    /**
     * Builds chat items from the fetched messages, grouped by conversation, and reports sizes as
     * it goes. It returns the conversation keys that received at least one item.
     */
    public final Collection<ConversationID> initMessageData(final Message[] array) {
        Logger3.info("StorageCleanListHelper", "initData message begin, messages size", WwUtil.getArrayLength((Object[])array));
        this.lock.readLock().lock();
        // Results collect in a local map and are published only in finally, so a pass that stops
        // early still publishes what it found.
        final Map<ConversationID, List<StorageCleanItem>> itemMap = new HashMap<>();

        try {
            if (!WwUtil.isArrayEmpty((Object[])array)) {
                final int n = WwUtil.getArrayLength((Object[])array);
                int n2 = 0;
                int count = 0;
                boolean sizeReported = false;

                while (n2 < n) {
                    // With reverseScan and n = 5, positions n2 = 0 to 4 read indexes 4 down to 0.
                    final Message message = array[reverseScan ? (n - 1 - n2) : n2];
                    if (!this.running) {
                        Logger3.info("StorageCleanListHelper", "initData message break");
                        break;
                    }
                    // stop scanning when the heap is nearly full
                    if (count % 10000 == 0) {
                        // Checks heap use whenever count is a multiple of 10000, including 0. For
                        // example, 750 MB used of a 1000 MB maximum gives 0.75, which exceeds 0.7
                        // and stops the scan.
                        final long n4 = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                        final long maxMemory = Runtime.getRuntime().maxMemory();

                        double n5;
                        if (maxMemory > 0L) {
                            n5 = n4 * 1.0 / maxMemory;
                        }
                        else {
                            // An unknown maximum gives -1, so the 0.7 check can't stop the scan.
                            n5 = -1.0;
                        }
                        Logger3.info("StorageCleanListHelper", "initData message count", count, "usedMemory", n4, "maxMemory", maxMemory, "percent", n5 * 100.0, "%");
                        if (n5 > 0.7) {
                            Logger3.error("StorageCleanListHelper", "initData message low memory, count", count, "usedMemory", n4, "maxMemory", maxMemory, "percent", n5);
                            break;
                        }
                    }
                    System.nanoTime();
                    MsgItemFactory.getInstance().setIgnoreUnnecessaryOperation(true);
                    final IMsgItem buildTemp = MessageManager.getInstance().buildTemp(message);
                    MsgItemFactory.getInstance().setIgnoreUnnecessaryOperation(false);
                    System.nanoTime();
                    // Secret file data is skipped unless the file service reports the whitelist
                    // condition. Only n2 advances here, not count.
                    if (buildTemp.isSecretFileData() && !FileService.getService().isVidInConfidentialWhiteList()) {
                        ++n2;
                        continue;
                    }
                    System.nanoTime();
                    final List<IMsgItem> expandMessageItems = expandMessageItems(buildTemp);
                    System.nanoTime();
                    for (final IMsgItem msgItem : expandMessageItems) {
                        // Building the item resolves its file paths and their cached sizes; items
                        // with no measurable bytes are dropped.
                        final StorageCleanItem messageStorageItem = new ChatStorageItem(msgItem);
                        if (messageStorageItem.getSize() <= 0L) {
                            continue;
                        }
                        final ConversationID fromMessage = ConversationID.fromMessage(message);
                        List<StorageCleanItem> e2 = itemMap.get(fromMessage);
                        if (e2 == null) {
                            e2 = new ArrayList<StorageCleanItem>();
                            itemMap.put(new ConversationID(message), e2);
                        }
                        // Duplicates are decided by StorageCleanItem.equals within one
                        // conversation's list only.
                        if (!e2.contains(messageStorageItem)) {
                            e2.add(messageStorageItem);
                            // the first item is reported with its full size, later ones at three quarters
                            if (sizeReported) {
                                this.sizeListener.onSizeChanged(messageStorageItem.getSize() * 3L / 4L, false);
                            }
                            else {
                                this.sizeListener.onSizeChanged(messageStorageItem.getSize(), true);
                            }
                            sizeReported = true;
                        }
                    }
                    System.nanoTime();
                    // count tracks processed messages for the memory check, while n2 tracks array
                    // position including skipped ones.
                    ++count;
                    ++n2;
                }
            }
        }
        finally {
            // putAll replaces any list already held for the same key.
            this.itemsByConversation.putAll(itemMap);
            this.lock.readLock().unlock();
            Logger3.info("StorageCleanListHelper", "initData message end, conversation size", WwUtil.getMapSize(itemMap), "typeSet");
        }

        // The returned view is backed by the local map, which no other code holds.
        return itemMap.keySet();
    }

    /**
     * Clears all previous results and waits for any running pass before starting a new scan.
     */
    public void start() {
        this.reset();
        this.doInitData();
    }

    /**
     * Sends a conversation lookup for the non-local keys; the reply reaches onResult(int,
     * Conversation[]).
     */
    public final void initMessageConversation(final Collection<ConversationID> conversationIds) {
        Logger3.info("StorageCleanListHelper", "initMessageConversation begin, keys size", WwUtil.getCollectionSize(conversationIds));
        int remaining = WwUtil.getCollectionSize(conversationIds);
        final LocalJNI.ConversationKeyList keyList = new LocalJNI.ConversationKeyList();
        if (remaining > 0) {
            // The array is sized for every key and filled from the end. For example, with 3 keys
            // of which 1 is local, slots 2 and 1 get keys and slot 0 stays null.
            keyList.converationKeyList = new LocalJNI.ConversationKey[remaining];
            for (final ConversationID conversationID : conversationIds) {
                if (conversationID.isLocal()) {
                    continue;
                }
                final LocalJNI.ConversationKey key = new LocalJNI.ConversationKey();
                key.type = conversationID.getType();
                key.remoteId = conversationID.getRemoteId();
                final LocalJNI.ConversationKey[] converationKeyList = keyList.converationKeyList;
                remaining--;
                converationKeyList[remaining] = key;
            }
            // The lookup is sent only while an account profile exists.
            if (MK.service(IAccount.class).isProfileExist()) {
                this.getConversationListByKey(keyList, this);
            }
        }
        else {
            // With no keys there is nothing to look up, so tasks 0 and 1 finish here.
            this.removeProcessTask(0);
            this.removeProcessTask(1);
        }
        Logger3.info("StorageCleanListHelper", "initMessageConversation end, result size", WwUtil.getArrayLength((Object[])keyList.converationKeyList));
    }

    /**
     * Rebuilds every summary row from itemsByConversation. It sets each row's latest send time and
     * total size, drops rows with no bytes, and sorts the rest; the listener gets a fresh total.
     */
    public final synchronized void updateCleanConversation() {
        Logger3.info("StorageCleanListHelper", "updateCleanConversation begin");
        final Iterator<MailItem> iterator = this.cleanConversationItems.iterator();
        // A rebuild clears any previous selection.
        this.selectedItems.clear();
        final Set clearedItems = new HashSet();
        if (this.sizeListener != null) {
            // The first report resets the total to 0 with the flag true; each kept row then adds
            // its size with the flag false.
            this.sizeListener.onSizeChanged(0L, true);
        }
        while (iterator.hasNext()) {
            final MailItem mailItem = iterator.next();
            ConversationID conversationID = null;
            // Mail, favorite and fallback rows map to their sentinel keys; any other row is keyed
            // by its conversation type and remote id.
            if (mailItem.isMail()) {
                conversationID = StorageCleanListHelper.getMailConversationId();
            }
            else if (mailItem.isFav()) {
                conversationID = StorageCleanListHelper.getCollectionConversationId();
            }else if(mailItem.isFallback()){
                conversationID = StorageCleanListHelper.getFallbackConversationId();
            }
            else {
                conversationID = ConversationID.obtain(mailItem.getConversationType(), 0L, mailItem.getRemoteId());
            }
            final List<StorageCleanItem> c = this.itemsByConversation.get(conversationID);

            if (WwUtil.getCollectionSize(c) > 0) {
                long t1 = 0L;
                long n = 0L;
                final Iterator<StorageCleanItem> iterator2 = c.iterator();
                while (iterator2.hasNext()) {
                    final StorageCleanItem old = iterator2.next();
                    // The row's latest time is the largest send time among its items.
                    t1 = Math.max(t1, old.getSendTime());
                    n += old.getSize();
                }
                mailItem.setLatestTime(t1);
                if (n > 0L) {
                    mailItem.setSize(n);
                    mailItem.setSizeText(FileUtil.formatSize(n) + "B");
                    if (this.sizeListener != null) {
                        this.sizeListener.onSizeChanged(n, false);
                    }
                }
                else {
                    // Removal goes through the iterator, which is safe while iterating; this
                    // method holds the list's monitor throughout.
                    iterator.remove();
                }
            }
            else {
                iterator.remove();
            }
        }
        Logger3.info("StorageCleanListHelper", "updateCleanConversation sort");
        // Sorting uses the rows' own Comparable ordering through the cast.
        Collections.sort(SafeCastKt.castList(this.cleanConversationItems, Comparable.class));
        Logger3.info("StorageCleanListHelper", "updateCleanConversation end", "size", WwUtil.getCollectionSize(this.cleanConversationItems));
    }

    public final boolean isProcessingEmpty() {
        return this.processingTasks.isEmpty();
    }

    public final boolean isTaskAbsent(final int n) {
        return !this.processingTasks.containsKey(n);
    }

    /**
     * Synchronized, so concurrent first callers share one instance.
     */
    public static synchronized StorageCleanListHelper getInstance() {
        if (StorageCleanListHelper.instance == null) {
            StorageCleanListHelper.instance = new StorageCleanListHelper();
        }
        return StorageCleanListHelper.instance;
    }

    /**
     * Signals the running passes to stop, then blocks until every pass holding the read lock has
     * released it, so no pass is still publishing when this returns.
     */
    public void stopScan() {
        Logger3.info("StorageCleanListHelper", "stop1", this.running);
        this.running = false;
        // The write lock is released at once; acquiring it serves only as the wait.
        this.lock.writeLock().lock();
        this.lock.writeLock().unlock();
        Logger3.info("StorageCleanListHelper", "stop2", this.running);

    }

    /**
     * Runs stopScan before clearing, so no running pass can write into the maps while they are
     * emptied.
     */
    public void reset() {
        this.stopScan();
        this.processingTasks.clear();
        this.itemsByConversation.clear();
        this.cleanConversationItems.clear();
        this.selectedItems.clear();
        this.scannedFilePaths.clear();
    }

    public void setSizeListener(final SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    /**
     * Collection items are stored under this key and get typeId -3. The -2, -3 and -4 middle
     * arguments keep the mail, collection and fallback keys apart.
     */
    public static ConversationID getCollectionConversationId() {
        if (StorageCleanListHelper.collectionConversationId == null) {
            StorageCleanListHelper.collectionConversationId = new ConversationID(0, -3L, 0L);
        }
        return StorageCleanListHelper.collectionConversationId;
    }

    public static ConversationID getFallbackConversationId() {
        if (StorageCleanListHelper.fallbackConversationId == null) {
            StorageCleanListHelper.fallbackConversationId = new ConversationID(0, -4L, 0L);
        }
        return StorageCleanListHelper.fallbackConversationId;
    }

    public static ConversationID getMailConversationId() {
        if (StorageCleanListHelper.mailConversationId == null) {
            StorageCleanListHelper.mailConversationId = new ConversationID(0, -2L, 0L);
        }
        return StorageCleanListHelper.mailConversationId;
    }

    /**
     * A non-empty key list goes to the conversation service with this helper as the callback. The
     * given callback is used only in the empty case.
     */
    public final void getConversationListByKey(final LocalJNI.ConversationKeyList conversationKeyList, final IConversationListCallback conversationListCallback) {
        Logger3.info("StorageCleanListHelper", "getConversationListByKey");
        if (conversationKeyList != null && !WwUtil.isArrayEmpty((Object[])conversationKeyList.converationKeyList)) {
            Logger3.info("StorageCleanListHelper", "getConversationListByKey size", WwUtil.getArrayLength((Object[])conversationKeyList.converationKeyList));
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().GetConversationListByKeyForSaas(conversationKeyList, this);
            return;
        }
        Logger3.info("StorageCleanListHelper", "getConversationListByKey keyList", conversationKeyList != null);
        if (conversationListCallback != null) {
            // For an empty or null list, the callback gets error code 1 and an empty array after
            // 10 ms. Because the code is not 0, onResult(int, Conversation[]) does no processing.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger3.info("StorageCleanListHelper", "getConversationListByKey size 0");
                    conversationListCallback.onResult(1, new Conversation[0]);
                }
            }, 10L);
        }
    }

    /**
     * Blocks a background thread until the shared file path cache reports ready, checking once per
     * second. Item sizes come from that cache.
     */
    public final void waitForFilePathCache() {
        // Returns at once on the main thread so that it never blocks the UI; the caller then
        // proceeds without waiting.
        if (ThreadUtil.isMainThread()) {
            return;
        }
        while (!SettingStorageHelper2.getFilePathCacheReady().get()) {
            try {
                Thread.sleep(1000L);
            }
            catch (Exception ex) {
                Logger3.error("StorageCleanListHelper", "waitForFilePathCache", ex);
            }
        }
    }

    /**
     * Returns the summary rows through WwUtil.copyToList.
     */
    public List<MailItem> getCleanConversations() {
        return WwUtil.copyToList(this.cleanConversationItems);
    }

    /**
     * An unknown key yields a list built from a fresh empty list, never null.
     */
    public List<StorageCleanItem> getCleanItems(final ConversationID conversationID) {
        List<StorageCleanItem> c;
        if ((c = this.itemsByConversation.get(conversationID)) == null) {
            c = new ArrayList<StorageCleanItem>();
        }
        return WwUtil.copyToList(c);
    }

    /**
     * Collects, across all conversations, items whose send time is more than obsoleteAge seconds
     * from now. For example, an item sent 31 days ago gives 2,678,400 > 2,592,000 and is included.
     */
    public Collection<StorageCleanItem> getExpiredItems() {
        final LinkedList<StorageCleanItem> list = new LinkedList<StorageCleanItem>();
        final Collection<List<StorageCleanItem>> values = this.itemsByConversation.values();
        final long n = System.currentTimeMillis() / 1000L;
        final Iterator<List<StorageCleanItem>> iterator = values.iterator();
        while (iterator.hasNext()) {
            for (final StorageCleanItem storageCleanItem : iterator.next()) {
                // Because of Math.abs, items dated more than obsoleteAge into the future also
                // count as expired.
                if (Math.abs(n - storageCleanItem.getSendTime()) > StorageCleanListHelper.obsoleteAge) {
                    list.add(storageCleanItem);
                }
            }
        }
        return list;
    }

    /**
     * Reply to the attachment-message query. On errorCode 0 with task 0 still registered, it waits
     * for the size cache, fetches a second batch, merges both, builds chat items and then looks up
     * their conversations.
     */
    @Override
    public void onResult(final int n, final Message[] messages) {
        Logger3.info("StorageCleanListHelper", "onResult messages", "errorCode", n, "mProcessingTask", this.getProcessingTaskIds(), "size", WwUtil.getArrayLength((Object[])messages));
        TimeLog.logStopTimerWithExtra("task message", "SettingStorage", "native finish");
        if (n == 0 && !this.isTaskAbsent(0)) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    waitForFilePathCache();
                    final long startTime = System.currentTimeMillis();
                    ConversationManager2.getInstance().getConversationService().getAttachMessagesInAllConvForSaaS(new IGetNewerMessageCallback() {
                        @Override
                        public void onResult(int errorCode, Message[] saasMessages) {
                            // The merged array holds the first batch followed by the second; when
                            // the first batch is null, the second batch is used alone.
                            if (messages != null) {
                                final Message[] merged = new Message[messages.length + saasMessages.length];
                                System.arraycopy(messages, 0, merged, 0, messages.length);
                                System.arraycopy(saasMessages, 0, merged, messages.length, saasMessages.length);
                                saasMessages = merged;
                            }
                            final Collection<ConversationID> conversationIds = initMessageData(saasMessages);
                            final long total = WwUtil.getArrayLength((Object[])saasMessages);
                            if (total > 0L) {
                                // Milliseconds per message scaled to a thousand. For example, 2000
                                // ms for 4000 messages gives 0.5 × 1000 = 500.
                                final long costPerThousand = Math.round((System.currentTimeMillis() - startTime) * 1.0F / total * 1000.0F);
                                SS.reportValue(79506487, "android_storage_message_scan_average_time_per_thousand", costPerThousand);
                                // The reported count is the first batch's length, while the
                                // average above divides by the merged total.
                                SS.reportCount(79506487, "android_storage_message_scan_total_count", WwUtil.getArrayLength((Object[])messages));
                                Logger3.info("StorageCleanListHelper", "initData messages costPerThousandMessages", costPerThousand,
                                        "messages count", WwUtil.getArrayLength((Object[])messages));
                            }
                            TimeLog.logStopTimerWithExtra("task message", "SettingStorage", "initData finish");
                            // The conversation lookup runs as its own background job once the
                            // items are published.
                            ThreadUtil.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    initMessageConversation(conversationIds);
                                    TimeLog.logStopTimerWithExtra("task message", "SettingStorage", "initMessageConversation finish");
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResult(final int n, final Conversation[] conversations) {
        Logger3.info("StorageCleanListHelper", "onResult conversations", "errorCode", n, "mProcessingTask", this.getProcessingTaskIds(), "size", WwUtil.getArrayLength((Object[])conversations));
        TimeLog.logStopTimerWithExtra("task conversation", "SettingStorage", "native finish");
        if (n == 0 && !this.isTaskAbsent(1)) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    initConversationData(conversations);
                    TimeLog.logStopTimerWithExtra("task conversation", "SettingStorage", "initData finish");
                }
            });
        }
    }

    /**
     * Reply to the favorites query. The payload is a serialized collection item list, parsed and
     * processed off the callback thread.
     */
    @Override
    public void onResult(final int n, final boolean b, final byte[] obj) {
        // Logging reads task 3's start time; if task 3 is gone, unboxing null throws, and the
        // catch keeps the handler going.
        try {
            Logger3.info("StorageCleanListHelper", "onResult collections", "errorCode", n, "isEnd", b, "mProcessingTask", this.getProcessingTaskIds(), "size",
                    WwUtil.byteLength(obj),"耗时:"+(System.currentTimeMillis()-(Long)processingTasks.get(3))/1000f+"s");
            TimeLog.logStopTimerWithExtra("task collection", "SettingStorage", "native finish");
        }
        catch (Throwable t) {}
        if (n == 0 && !this.isTaskAbsent(3)) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    initCollectionData(parseCollectionItems(obj));
                    TimeLog.logStopTimerWithExtra("task collection", "SettingStorage", "initData finish");
                }
            });
        }
    }

    /**
     * Turns favorites into collection items under the collection sentinel key and adds one summary
     * row for them when any item has bytes. It finishes task 3 in every case.
     */
    public final void initCollectionData(final WwCollection.WWCollectionItem[] array) {
        this.lock.readLock().lock();
        Logger3.info("StorageCleanListHelper", "initData collections begin", "collections count", WwUtil.getArrayLength((Object[])array));
        final List<StorageCleanItem> c = new LinkedList<StorageCleanItem>();
        final List<WwCollection.WWCollectionItem> collectionItems = WwUtil.arrayToList(array);

        try{
            for (final WwCollection.WWCollectionItem arrayItem : collectionItems) {
                if (!this.running) {
                    Logger3.info("StorageCleanListHelper", "initData collections break");
                    // Returning here still runs finally, so the items gathered so far are
                    // published and task 3 is removed.
                    return;
                }
                // Two entities are built per favorite, differing only in the last argument (true
                // on the first pass). Both contribute their items.
                for (int i = 0; i < 2; i++) {
                    final CollectionEntity initCollectionEntity = FavoriteManager.getInstance().initCollectionEntity(arrayItem, false, i == 0);
                    if(initCollectionEntity.getMessageItem() == null){
                        continue;
                    }
                    List<IMsgItem> expand = expandMessageItems(initCollectionEntity.getMessageItem());
                    // The extra message item is expanded too; a null item adds nothing, because
                    // expandMessageItems returns an empty list for null.
                    expand.addAll(expandMessageItems(initCollectionEntity.getExtraMessageItem()));
                    for (IMsgItem iMsgItem : expand) {

                        final CollectionStorageItem collectionStorageItem = new CollectionStorageItem(iMsgItem);
                        if (collectionStorageItem.getSize() <= 0L) {
                            continue;
                        }
                        // contains scans the list with StorageCleanItem.equals, so each duplicate
                        // check costs time linear in the items found so far.
                        if (c.contains(collectionStorageItem)) {
                            continue;
                        }
                        c.add(collectionStorageItem);
                    }
                }
            }
        }
        finally {
            // When nothing has bytes, no entry or row is added and any earlier collection entry
            // stays as it was.
            if (!WwUtil.isCollectionEmpty(c)) {
                this.itemsByConversation.put(getCollectionConversationId(), c);
                final MailItem favSettingStorageCleanConversationItem = ConversationManager2.getInstance().createFavSettingStorageCleanConversationItem();

                this.addCleanConversation(favSettingStorageCleanConversationItem);

            }
            TimeLog.logStopTimer("task collection", "SettingStorage");
            this.removeProcessTask(3);
            this.lock.readLock().unlock();
            Logger3.info("StorageCleanListHelper", "initData collections end", "result count", WwUtil.getCollectionSize(c));
        }
    }

    /**
     * Parses the protobuf payload; a parse failure is logged and yields null.
     */
    public static WwCollection.WWCollectionItem[] parseCollectionItems(final byte[] b) {
        WwCollection.WWCollectionItemList itemList;
        try {
            itemList = WwCollection.WWCollectionItemList.parseFrom(b);
        }
        catch (Throwable t) {
            Logger3.error("StorageCleanListHelper", "genCollectionItem", t);
            return null;
        }
        return itemList.collectionItemList;
    }

    /**
     * Reply to the attachment-mail query; on errorCode 0 with task 2 still registered, the mails
     * are processed on a background thread.
     */
    @Override
    public void onResult(final int n, final Mail[] array) {
        Logger3.info("StorageCleanListHelper", "onResult mails", "errorCode", n, "mProcessingTask", this.getProcessingTaskIds(), "size", WwUtil.getArrayLength((Object[])array));
        TimeLog.logStopTimerWithExtra("task mail", "SettingStorage", "native finish");
        if (n == 0 && !this.isTaskAbsent(2)) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    StorageCleanListHelper.this.initMailData(array);
                    TimeLog.logStopTimerWithExtra("task mail", "SettingStorage", "initData finish");
                }
            });
        }
    }

    /**
     * Builds one item per mail attachment under the mail sentinel key and adds a summary row when
     * any attachment has bytes. It removes task 2 in every case.
     */
    public final void initMailData(final Mail[] array) {
        this.lock.readLock().lock();
        Logger3.info("StorageCleanListHelper", "initData mails begin", WwUtil.getArrayLength((Object[])array));
        final List<StorageCleanItem> c = new LinkedList<StorageCleanItem>();
        try {
            for (final Mail array2Item : WwUtil.arrayToList(array)) {
                if (!this.running) {
                    Logger3.info("StorageCleanListHelper", "initData mails break");
                    return;
                }
                // Null mails and mails without info are skipped.
                if (array2Item == null || array2Item.getInfo() == null) {
                    continue;
                }

                final List<StorageCleanItem> fromMail = StorageCleanItem.fromMail(array2Item);
                if (WwUtil.isCollectionEmpty(fromMail)) {
                    continue;
                }
                for (final StorageCleanItem attachmentItem : fromMail) {
                    // Only attachments whose saved file has a size are kept. For example, an
                    // attachment that was never downloaded measures 0 and is dropped.
                    if (attachmentItem.getSize() > 0L && !c.contains(attachmentItem)) {
                        c.add(attachmentItem);
                    }
                }
            }
        }
        finally {
            // Runs even after an early return on stop, as initCollectionData does.
            if (!WwUtil.isCollectionEmpty(c)) {
                this.itemsByConversation.put(getMailConversationId(), c);
                final MailItem mailSettingStorageCleanConversationItem = ConversationManager2.getInstance().createMailSettingStorageCleanConversationItem();
                this.addCleanConversation(mailSettingStorageCleanConversationItem);
            }
            this.removeProcessTask(2);
            this.lock.readLock().unlock();
            Logger3.info("StorageCleanListHelper", "initData mails end", WwUtil.getCollectionSize(c));
        }
    }

    /**
     * With data true, asks the mail service to delete the attachments of mail items; with data
     * false, deletes the files of non-mail items. Every given item is returned, whether or not
     * anything was deleted for it.
     */
    public synchronized Set<StorageCleanItem> clearStorage(final Set<StorageCleanItem> set, final boolean data) {
        Logger3.info("StorageCleanListHelper", "clear", WwUtil.getCollectionSize(set));
        final Set<StorageCleanItem> KEY = new HashSet<StorageCleanItem>();
        if (WwUtil.isCollectionEmpty(set)) {
            return KEY;
        }
        for (final StorageCleanItem storageCleanItem : set) {
            // Deletion runs asynchronously; its callback only logs the error code and the file
            // size found afterwards.
            if (storageCleanItem.getMail() != null && data) {
                final int attachmentIndex = storageCleanItem.getAttachmentIndex();
                final String attachmentPath = FileDownloadManager.getInstance().getMailAttachmentPath(storageCleanItem.getMail(), storageCleanItem.getAttachmentIndex());
                Logger3.info("StorageCleanListHelper", "clearStorage", "deleteAttachmentMails", attachmentIndex, "attachment size",
                        FileUtil.getFileSize(attachmentPath), attachmentPath);
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService()
                        .deleteAttachmentMails(storageCleanItem.getMail(), attachmentIndex, new ISuccessCallback() {
                    @Override
                    public void onResult(int errorCode) {
                        Logger3.info("StorageCleanListHelper", "clearStorage", "deleteAttachmentMails", "onResult",
                                "errorCode", errorCode, "attachment size", FileUtil.getFileSize(attachmentPath));
                    }
                });
            } else if (storageCleanItem.getMail() == null && !data) {
                // Each of the item's paths is deleted; only successful deletions are logged.
                for (final String str : storageCleanItem.getFilePaths()) {
                    final boolean deleteFile = FileUtil.deleteFile(str);
                    if (deleteFile) {
                        Logger3.info("StorageCleanListHelper", "clearStorage", "final deleteFile", deleteFile, "path", str);
                    }
                }
            }
            KEY.add(storageCleanItem);
        }

        // Sleeps while still holding this object's monitor, so updateCleanConversation and
        // addCleanConversations wait until it returns.
        WwUtil.sleepSafe(AppConfig.DEBUG ? 2500L : 500L);
        Logger3.info("StorageCleanListHelper", "clearStorage", "ret size", WwUtil.getCollectionSize(KEY));
        // An empty input returns the plain empty set, while a non-empty input returns a read-only
        // view.
        return Collections.unmodifiableSet(KEY);
    }

    /**
     * Logs the scan duration once, then dispatches event 100 to the registered callbacks.
     */
    public final void notifyFinished() {
        if (this.processStartTime > 0L) {
            // processStartTime briefly holds the elapsed time. For example, a start at 10,000 ms
            // and a finish at 25,000 ms log 15,000 ms, formatted as 15 seconds.
            Logger3.info("StorageCleanListHelper", "doCallback process time", this.processStartTime = System.currentTimeMillis() - this.processStartTime,
                    DateUtil3.formatSeconds((int) (this.processStartTime / 1000L)));
            this.processStartTime = 0L;
        }
        this.dispatcher.dispatch(100, 0, 0, null, null);
    }

    /**
     * Starts a scan by clearing the items, stamping the start time, setting running and
     * registering tasks 0 to 4. No query is sent when no account profile exists.
     */
    public final void doInitData() {
        Logger3.info("StorageCleanListHelper", "doInitData");
        this.itemsByConversation.clear();
        this.processStartTime = System.currentTimeMillis();
        this.running = true;
        TimeLog.startTimer("task message");
        TimeLog.startTimer("task conversation");
        TimeLog.startTimer("task mail");
        TimeLog.startTimer("task collection");
        TimeLog.startTimer("task clouddisk");
        // The tasks must be registered before the scan thread starts, or the onResult gates would
        // discard the replies.
        this.addProcessTask(0);
        this.addProcessTask(1);
        this.addProcessTask(2);
        this.addProcessTask(3);
        this.addProcessTask(4);
        final boolean profileExist = MK.service(IAccount.class).isProfileExist();
        Logger3.info("StorageCleanListHelper", "isProfileExist:" + profileExist);
        if (profileExist) {
            new Thread(() -> scanStorage(), "scan_cache").start();
        }
    }

    public void addCallback(final Callbacks.CommonCallback commonCallback) {
        this.dispatcher.add(commonCallback);
    }

    /**
     * Drops every item equal to one in c from all conversation lists, then rebuilds the summary
     * and notifies callbacks.
     */
    public void removeItems(final Collection<StorageCleanItem> c) {
        if (WwUtil.isCollectionEmpty(c)) {
            return;
        }
        for (final ConversationID key : this.itemsByConversation.keySet()) {
            final Iterator<StorageCleanItem> iterator2 = this.itemsByConversation.get(key).iterator();
            while (iterator2.hasNext()) {
                if (c.contains(iterator2.next())) {
                    iterator2.remove();
                }
            }
        }
        this.updateCleanConversation();
        this.notifyFinished();
    }

    /**
     * Marks a task done. When it was the last one, scanning ends and a summary rebuild plus
     * notification is posted 1 ms later.
     */
    public final void removeProcessTask(final int taskId) {
        this.processingTasks.remove(Integer.valueOf(taskId));
        try {
            Logger3.info("StorageCleanListHelper", "removeProcessTask taskId", taskId, "task size", this.processingTasks.size());
        }
        catch (NullPointerException e) {
            Logger3.info("StorageCleanListHelper", "removeProcessTask taskId", taskId, "task size exception");
        }
        // The check runs after every removal, so removing an id that is already gone can still
        // post another rebuild while the map is empty.
        if (this.isProcessingEmpty()) {
            this.running = false;
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCleanConversation();
                    notifyFinished();
                }
            }, 1L);
        }
    }

    /**
     * Stores the start time; the collection reply uses it to log the elapsed seconds.
     */
    public final void addProcessTask(final int taskId) {
        Logger3.info("StorageCleanListHelper", "addProcessTask taskId", taskId);
        this.processingTasks.put(taskId, System.currentTimeMillis());
    }

    /**
     * A new HashSet, so callers can change the returned set without affecting selectedItems.
     */
    public Set<StorageCleanItem> copySelectedItems() {
        return new HashSet<StorageCleanItem>(this.selectedItems);
    }

    public final void addCleanConversation(MailItem mailItem) {
        this.addCleanConversations(WwUtil.listOf(mailItem));
    }

    /**
     * Synchronized with updateCleanConversation, so rows are never added while that method
     * iterates the list.
     */
    public final synchronized void addCleanConversations(final Collection<MailItem> collection) {
        this.cleanConversationItems.addAll(collection);
    }

    /**
     * Callers pass a byte count and a flag that is true only for the first report of a pass.
     */
    public interface SizeListener
    {
        void onSizeChanged(final long p0, final boolean p1);
    }

    /**
     * Favorite item with typeId -3. Its size is the sum of the cached sizes of all its paths, not
     * the largest one.
     */
    public static class CollectionStorageItem extends StorageCleanItem
    {
        public CollectionStorageItem(final IMsgItem msgItem) {
            try {
                typeId = -3L;
                super.loadFromMessage(msgItem);
                // This replaces the maximum computed by loadFromMessage. For example, paths cached
                // at 100 and 40 give 140 instead of 100; paths missing from the cache count as 0.
                cachedSize = sumFileSizes(filePaths);
                if (msgItem.isFileMessage()) {
                    sizeText = FileUtil.formatSize(cachedSize);
                }
            }
            catch (Throwable t) {
                Logger3.error("StorageCleanListHelper", "SettingCollectionStorageCleanItem", t.getMessage());
            }
        }

        @Override
        public long getSize() {
            return cachedSize;
        }


    }

    /**
     * Chat item with typeId -1, set by the StorageCleanItem message constructor; its size is the
     * largest cached size among its existing paths.
     */
    public static class ChatStorageItem extends StorageCleanItem
    {
        public ChatStorageItem(final IMsgItem msgItem) {
            super(msgItem);
        }

        @Override
        public long getSize() {
            return cachedSize;
        }
    }

    /**
     * One attachment of one mail, with typeId -2. Its size comes from the file at the attachment's
     * save path, not from the shared size cache.
     */
    public static class MailAttachmentStorageItem extends StorageCleanItem
    {
        public Mail mail = null;
        public int attachmentIndex = 0;

        public MailAttachmentStorageItem(final int attachmentIndex, final Mail mail) {
            typeId = -2L;
            loadAttachment(attachmentIndex, mail);
        }

        @Override
        public Mail getMail() {
            return this.mail;
        }

        @Override
        public int getAttachmentIndex() {
            return this.attachmentIndex;
        }

        public final void loadAttachment(final int attachmentIndex, final Mail mail) {
            // Loads nothing unless the mail has info, a non-empty attachment list and an index
            // below its length; otherwise every field stays at its default and the size is 0.
            if (mail != null && mail.getInfo() != null && !WwUtil.isArrayEmpty((Object[])mail.getInfo().attachList) && attachmentIndex < mail.getInfo().attachList.length) {
                final WwMail.Mail info = mail.getInfo();
                final WwMail.MailAttachment mailAttachment = info.attachList[attachmentIndex];
                this.attachmentIndex = attachmentIndex;
                this.mail = mail;
                if (mailAttachment != null) {
                    this.contentId = String.valueOf(mailAttachment.localId);
                }
                this.sendTime = info.date;
                if (info.from != null) {
                    this.senderName = StringUtils3.nonNullString(info.from.name);
                }
                // A blank sender name falls back to the sender's address, and the result is
                // normalized either way.
                if (StringUtils3.isBlankOrWhitespace(this.senderName) && info.from != null) {
                    this.senderName = WwUtil.normalizeName(StringUtils3.nonNullString(info.from.address));
                }
                this.senderName = WwUtil.normalizeName(this.senderName);
                if (mailAttachment != null) {
                    // Both sizes are the saved file's size, so getEncryptSize and getSize agree
                    // for mail items.
                    this.encryptSize = (this.cachedSize = this.getAttachmentSize(mailAttachment));
                }
                this.sizeText = FileUtil.formatSize(this.cachedSize);
                if (mailAttachment != null) {
                    this.title = StringUtils3.nonNullString(mailAttachment.name);
                }
                this.contentType = 8;
                this.iconResId = ActivityPresenter.getFileIconResId(this.title);
            }
        }

        /**
         * Returns 0 when no account profile exists, because the save path can only be obtained
         * through the current profile.
         */
        public final long getAttachmentSize(final WwMail.MailAttachment mailAttachment) {
            long n = 0L;
            if (MK.service(IAccount.class).isProfileExist()) {
                n = FileUtil.getFileSize(Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetMailAttachmentSavePath(mailAttachment));
            }
            return n;
        }

        @Override
        public long getSize() {
            return this.cachedSize;
        }

        /**
         * The sender name is already set by loadAttachment, so no conversation lookup is needed.
         */
        @Override
        public void fillSenderName() {
        }

    }

    /**
     * Common item for chat, mail and favorite files. Equality depends on typeId plus contentId or
     * URL, and ordering is by the file size the message reports.
     */
    public abstract static class StorageCleanItem extends BaseStorageItem implements StorageItem, Comparable<StorageCleanItem> {
        public StorageCleanItem() {
        }

        public StorageCleanItem(final IMsgItem msgItem) {
            this.typeId = -1L;
            this.loadFromMessage(msgItem);
        }

        /** The bytes the item takes on disk (each source measures its own). */
        public abstract long getSize();

        // sums the cached sizes of the given paths
        public static final long sumFileSizes(final Collection<String> collection) {
            long n = 0L;
            if (collection != null) {
                try {
                    if (!collection.isEmpty()) {
                        final Iterator<String> iterator = collection.iterator();
                        while (iterator.hasNext()) {
                            final String obj = iterator.next();
                            if (obj != null) {
                                // A path missing from the cache adds 0; an exception is logged and
                                // the sum gathered so far is returned.
                                Long value = (Long) SettingStorageHelper2.getFileSizeCache().get(obj);
                                if (value == null) {
                                    value = 0L;
                                }
                                n += value;
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    Logger3.error("StorageCleanListHelper", "getFileSize err", t.getMessage());
                }
            }
            return n;
        }

        /**
         * Creates one item per attachment index, even for null attachments; those measure 0 and
         * initMailData drops them.
         */
        public static List<StorageCleanItem> fromMail(final Mail mail) {
            final List<StorageCleanItem> list = new ArrayList<StorageCleanItem>();
            if (mail != null && mail.getInfo() != null) {
                final WwMail.MailAttachment[] attachList = mail.getInfo().attachList;
                if (!WwUtil.isArrayEmpty((Object[])attachList)) {
                    for (int i = 0; i < attachList.length; i++) {
                        list.add(new MailAttachmentStorageItem(i, mail));
                    }
                }
            }
            return list;
        }

        @Override
        public long getTypeId() {
            return this.typeId;
        }

        /**
         * Items are equal when their typeIds match and either they share a non-empty contentId or
         * they share the same network URL. For example, two chat items with contentId "abc" are
         * equal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o instanceof StorageCleanItem) {
                final StorageCleanItem obj = (StorageCleanItem)o;
                return this.getTypeId() == obj.getTypeId() && ((!TextUtils.isEmpty((CharSequence)this.getContentId()) && TextUtils.equals((CharSequence)this.getContentId(), (CharSequence)obj.getContentId())) || (WwUtil.isNetworkUrl(this.getUrl()) && TextUtils.equals((CharSequence)this.getUrl(), (CharSequence)obj.getUrl())));
            }
            return super.equals(o);
        }

        /**
         * A constant hash keeps items that are equal by either rule in the same bucket. Hashed
         * sets of items therefore compare entries through equals.
         */
        @Override
        public int hashCode() {
            return 0;
        }

        /**
         * Chat and favorite items resolve the name lazily from the sender id.
         */
        public void fillSenderName() {
            this.senderName = ConversationManager2.getInstance().composeSenderName(this.senderId, 0L);
        }

        public byte[] getEncryptKey() {
            return this.encryptKey;
        }

        public long getEncryptSize() {
            return this.encryptSize;
        }

        public long getFileSize() {
            return this.fileSize;
        }

        public String getUrl() {
            return StringUtils3.emptyIfNull(this.url);
        }

        public String getCdnUrl() {
            return StringUtils3.emptyIfNull(this.cdnUrl);
        }

        public String getCdnAesKey() {
            return StringUtils3.emptyIfNull(this.cdnAesKey);
        }

        public String getWechatAuthKey() {
            return StringUtils3.emptyIfNull(this.wechatAuthKey);
        }

        public String getCdnMd5() {
            return StringUtils3.emptyIfNull(this.cdnMd5);
        }

        public String getThumbnailFileId() {
            return this.thumbnailFileId;
        }

        public byte[] getFileSessionId() {
            return this.sessionId;
        }

        public byte[] getFileRandomKey() {
            return this.randomKey;
        }

        public byte[] getAuthInfo() {
            return this.authInfo;
        }

        public String getContentId() {
            return this.contentId;
        }

        /**
         * Returns the paths through WwUtil.copyToList.
         */
        public Collection<String> getFilePaths() {
            return WwUtil.copyToList(this.filePaths);
        }

        /**
         * Returns the first path that exists; when none exists, the first path in iteration order,
         * or whatever WwUtil.getFirst gives for no paths.
         */
        public String getExistingFilePath() {
            String s = WwUtil.getFirst(this.getFilePaths());
            for (final String filePath : this.getFilePaths()) {
                if (Application.isFileExistFastest(filePath)) {
                    s = filePath;
                    break;
                }
            }
            return s;
        }

        public int getIconResId() {
            return this.iconResId;
        }

        public long getSendTime() {
            return this.sendTime;
        }

        /**
         * The first call fills the name through fillSenderName; null is returned as empty.
         */
        public String getSenderName() {
            if (this.senderName == null) {
                this.fillSenderName();
            }
            return StringUtils3.emptyIfNull(this.senderName);
        }

        public String getSizeText() {
            return StringUtils3.emptyIfNull(this.sizeText);
        }

        /**
         * Only mail items override this; clearStorage uses a null mail to recognize non-mail
         * items.
         */
        public Mail getMail() {
            return null;
        }

        public int getAttachmentIndex() {
            return -1;
        }

        public int getContentType() {
            return this.contentType;
        }

        /**
         * Fills paths, keys and sizes from a file, image or video message. Other kinds keep no
         * paths and so measure 0. The cached size is the largest cache value among paths that
         * exist.
         */
        public void loadFromMessage(final IMsgItem msgItem) {
            this.filePaths.clear();
            if (msgItem.isFileMessage()) {
                this.iconResId = msgItem.getFileTypeImageId();
                // For one group of file types selected by MessageManager, the URL serves as
                // contentId; otherwise the file id is used.
                if (MessageManager.getInstance().isWechatFile(msgItem.getContentType())) {
                    this.contentId = msgItem.getUrl();
                }
                else {
                    this.contentId = msgItem.getFileId();
                }
                this.title = StringUtils3.emptyIfNull(msgItem.getContent());
                // Without a title, no download path can be built and the file message keeps no
                // paths.
                if (!TextUtils.isEmpty((CharSequence)this.title)) {
                    final String downloadFilePath = FileDownloadManager.getInstance().getDownloadFilePath(this.contentId, this.title, false);
                    this.filePaths.add(downloadFilePath);
                    this.filePaths.add(FileService.getService().GetTemporaryFilePath(downloadFilePath));
                }
                if (15 == msgItem.getContentType()) {
                    this.authInfo = msgItem.getAuthInfo();
                }
                this.encryptKey = msgItem.getFileEncryptKey();
                this.randomKey = msgItem.getFileRandomKey();
                this.sessionId = msgItem.getFileSessionId();
            }
            else if (msgItem.isImageMessage()) {
                // Image paths come from the image loader for both the file id and the URL, plus
                // the message image cache when the URL differs from the file id.
                this.url = msgItem.getUrl();
                this.contentId = msgItem.getFileId();
                if (!StringUtils3.isEmpty(this.contentId)) {
                    final List<String> w = ImageLoader.getInstance().listFiles(this.contentId, !WwUtil.isNetworkUrl(this.contentId));
                    this.filePaths.addAll(w);
                    final List<String> w2 = ImageLoader.getInstance().listFiles(this.url, !WwUtil.isNetworkUrl(this.url));
                    this.filePaths.addAll(w2);
                }
                if (!StringUtils3.isEmpty(this.url) && !StringUtils3.isSame(this.contentId, this.url)) {
                    final List<String> allImagePaths = MessageImageCache.getInstance().getAllImagePaths(this.url, !WwUtil.isNetworkUrl(this.url));
                    this.filePaths.addAll(allImagePaths);
                    this.filePaths.addAll(FileService.getService().GetTemporaryFilePathBatch(allImagePaths));
                }
                this.title = StringUtils3.emptyIfNull(msgItem.getContent());
                this.authInfo = msgItem.getAuthInfo();
                this.encryptKey = msgItem.getFileEncryptKey();
                this.randomKey = msgItem.getFileRandomKey();
                this.sessionId = msgItem.getFileSessionId();
                if (msgItem instanceof IWechatImageMessageItem) {
                    final IWechatImageMessageItem iWechatImageMessageItem = (IWechatImageMessageItem)msgItem;
                    this.cdnUrl = iWechatImageMessageItem.getWechatCdnLdPicUrl();
                    this.cdnAesKey = iWechatImageMessageItem.getWechatCdnLdPicAeskey();
                    this.wechatAuthKey = iWechatImageMessageItem.getWechatAuthKey();
                    this.cdnMd5 = iWechatImageMessageItem.getWechatCdnLdPicMd5();
                }
            }
            else if (msgItem.isVideoMessage()) {
                // Auth info is kept only for content types 17 and 23; other videos get an empty
                // array.
                if (17 == msgItem.getContentType() || 23 == msgItem.getContentType()) {
                    this.authInfo = msgItem.getAuthInfo();
                }
                else {
                    this.authInfo = new byte[0];
                }
                if (23 == msgItem.getContentType() && !TextUtils.isEmpty((CharSequence)msgItem.getFileId())) {
                    this.url = msgItem.getFileId();
                }
                else {
                    this.url = msgItem.getFileUrl();
                }
                this.contentId = msgItem.getFileId();
                // A video contributes its video URL, its cached preview images, a download path
                // and a temporary path for each of these.
                this.filePaths.add(msgItem.getVideoUrl());
                this.filePaths.add(FileService.getService().GetTemporaryFilePath(msgItem.getVideoUrl()));

                if (!StringUtils3.isEmpty(this.url)) {
                    final List<String> allImagePaths = MessageImageCache.getInstance().getAllImagePaths(this.url, !WwUtil.isNetworkUrl(this.url));
                    this.filePaths.addAll(allImagePaths);
                    this.filePaths.addAll(FileService.getService().GetTemporaryFilePathBatch(allImagePaths));
                }
                final String downloadFilePath2 = FileDownloadManager.getInstance().getDownloadFilePath(this.contentId, MessageManager.getInstance().getVideoName(this.contentId));
                this.filePaths.add(downloadFilePath2);
                this.filePaths.add(FileService.getService().GetTemporaryFilePath(downloadFilePath2));

                this.title = StringUtils3.emptyIfNull(msgItem.getContent());
                this.encryptKey = msgItem.getFileEncryptKey();
                this.randomKey = msgItem.getFileRandomKey();
                this.sessionId = msgItem.getFileSessionId();
                if (msgItem instanceof IVideoMessageItem) {
                    final IVideoMessageItem iVideoMessageItem = (IVideoMessageItem)msgItem;
                    this.cdnUrl = iVideoMessageItem.getPreviewUrl();
                    this.cdnAesKey = StringUtils3.bytesToString(iVideoMessageItem.getPreviewImgAesKey());
                    this.wechatAuthKey = StringUtils3.nonNullString(iVideoMessageItem.getWechatAuthKey());
                    this.cdnMd5 = iVideoMessageItem.getPreviewMd5();
                }
            }
            this.thumbnailFileId = msgItem.getmThumbnailFileId();
            msgItem.getmMidThumbnailFileId();
            this.fileSize = msgItem.getFileSize();
            this.encryptSize = msgItem.getFileEncryptSize();
            // the largest cached size of an existing path
            this.cachedSize = 0L;
            for (final String path : this.filePaths) {
                if (TextUtils.isEmpty((CharSequence)path)) {
                    continue;
                }
                final Long value = (Long) SettingStorageHelper2.getFileSizeCache().get(path);
                // A path counts only if it is cached above the current maximum and still exists.
                // For example, paths cached at 300 (exists), 500 (missing) and 200 give 300.
                if (value == null || value <= this.cachedSize || !FileUtil.fileExists(path)) {
                    continue;
                }
                this.cachedSize = value;
            }
            if (this.cachedSize > 0L && msgItem.isFileMessage()) {
                this.sizeText = FileUtil.formatSize(this.cachedSize);
                // 52,428,800 bytes is 50 × 1024 × 1024; larger files are only logged.
                if (this.cachedSize > 52428800L) {
                    Logger3.info("StorageCleanListHelper", "build large file size", this.cachedSize, "title", this.title, "path", WwUtil.getFirst(this.filePaths));
                }
            }
            this.contentType = msgItem.getContentType();
            this.senderId = msgItem.getSenderId();
            this.sendTime = msgItem.getSendTime();
        }

        /**
         * The other item is passed first, which reverses the order compare gives for this-first
         * arguments, and the comparison uses the reported fileSize rather than getSize.
         */
        @Override
        public int compareTo(final StorageCleanItem storageCleanItem) {
            return WwUtil.compare(storageCleanItem.getFileSize(), this.getFileSize());
        }

        @Override
        public String toString() {
            return StringUtils3.formatKeyValues("mTitle", this.title, "mFileSize", this.cachedSize, "mFileSize", this.cachedSize, "mContentID", this.contentId, "mContentPath", this.filePaths);
        }

        @Override
        public String getTitle() {
            return StringUtils3.emptyIfNull(this.title);
        }

        public String sizeText;
        public String cdnUrl;
        public String cdnAesKey;
        public String cdnMd5;
        public String url;
        public byte[] authInfo;
        public byte[] encryptKey;
        public byte[] randomKey;
        public byte[] sessionId;
        public String wechatAuthKey;
        public String contentId;
        public String thumbnailFileId;
        public String title;
        public String senderName;
        /**
         * Bytes found on disk; the getSize overrides return this value.
         */
        public long cachedSize;
        public long encryptSize;
        /**
         * -1 for chat, -2 for mail and -3 for favorites, so equals never matches items from
         * different sources.
         */
        public long typeId = 0L;
        public int iconResId = 0;
        /**
         * A set, so a download path and a cache path that resolve to the same string are stored
         * once.
         */
        public Set<String> filePaths = new HashSet<String>();
        /**
         * Compared with the current time in seconds by getExpiredItems; mail items take the mail's
         * date.
         */
        public long sendTime = 0L;
        public int contentType = 0;
        public long senderId = 0L;
        public long fileSize = 0L;
    }

    public static class BaseStorageItem extends ActionData
    {
        public BaseStorageItem() {
        }
    }

}

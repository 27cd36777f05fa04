package unnamed;

import android.content.Context;

import com.tencent.qqmail.model.mail.callback.UploadMailCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.james.mime4j.codec.QuotedPrintableInputStream;

/**
 * The mail protocol layer (IMAP, POP3, SMTP, Exchange, ActiveSync) as QMMailProtocolService calls
 * it: the process-wide settings, the profiles of the accounts, their ActiveSync sync keys, idle
 * state, and every request with its callback.
 *
 * Stand-in: the protocol engine behind this layer (the maker's mail protocol library) is not in
 * the tree and is not rebuilt here, so no request reaches a mail server. Each server request
 * answers through its callback with ENGINE_UNAVAILABLE, which is not a network code, so the
 * service's proxy retry does not start. What runs on this machine is done for real: settings,
 * profiles, sync keys, idle state, logout, and decoding a fetched body part into a file.
 */
public final class ProtocolFacade {
    private static final String TAG = "ProtocolFacade";

    /** The result code of every server request: there is no protocol engine to send it. */
    public static final int ENGINE_UNAVAILABLE = -1;
    /** The detail code that goes with it. */
    public static final int DETAIL_ENGINE_UNAVAILABLE = 0;
    private static final String ENGINE_UNAVAILABLE_MESSAGE = "mail protocol engine unavailable";

    private static final ProtocolFacade INSTANCE = new ProtocolFacade();

    private static volatile Context appContext;
    private static volatile ProtocolLogger logger;
    private static volatile String cacheDir;

    private final CalSyncKeyStore syncKeyStore = new CalSyncKeyStore();
    private final Map<String, CalProfile> profiles = new ConcurrentHashMap<>();
    private final Map<String, Long> ackIntervals = new ConcurrentHashMap<>();
    private final Map<String, CalFolder> idleFolders = new ConcurrentHashMap<>();
    private volatile ProtocolInitInfo protocolInfo;

    private ProtocolFacade() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setLogger(ProtocolLogger protocolLogger) {
        logger = protocolLogger;
    }

    public static void setCacheDir(String dir) {
        cacheDir = dir;
    }

    public static ProtocolFacade getInstance() {
        return INSTANCE;
    }

    public ProtocolInitInfo getProtocolInfo() {
        return protocolInfo;
    }

    public void setProtocolInfo(ProtocolInitInfo info) {
        this.protocolInfo = info;
    }

    public void setSyncKeyListener(CalSyncKeyStore.SyncKeyListener listener) {
        syncKeyStore.setListener(listener);
    }

    /** Registers an account's profile, keyed by its mail address and protocol. */
    public void initProfile(CalProfile profile) {
        if (profile != null) {
            profiles.put(profileKey(profile), profile);
        }
    }

    // ActiveSync sync keys

    public void setFolderSyncKeys(Map<Integer, String> folderIdToSyncKey) {
        syncKeyStore.putFolderSyncKeys(folderIdToSyncKey);
    }

    public void setFolderSyncKey(int folderId, String syncKey) {
        syncKeyStore.setFolderSyncKey(folderId, syncKey);
    }

    public void setFolderListSyncKeys(Map<Integer, String> accountIdToSyncKey) {
        syncKeyStore.putFolderListSyncKeys(accountIdToSyncKey);
    }

    public void setFolderListSyncKey(int accountId, String syncKey) {
        syncKeyStore.setFolderListSyncKey(accountId, syncKey);
    }

    public void removeFolderListSyncKey(int accountId) {
        syncKeyStore.removeFolderListSyncKey(accountId);
    }

    public void removeFolderSyncKeys(int[] folderIds) {
        syncKeyStore.removeFolderSyncKeys(folderIds);
    }

    // Login and logout

    public void login(CalProfile profile, CalLoginCallback callback, boolean isOnlyLoginSmtp, String svrId) {
        log(profile, "login");
        if (callback != null) {
            callback.onLoginError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void loginSmtp(CalProfile profile, CalLoginCallback callback) {
        log(profile, "loginSmtp");
        if (callback != null) {
            callback.onLoginError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    /** Drops the profile and its idle state; nothing is open on a server, so this always succeeds. */
    public void logout(CalProfile profile, LogoutProtocolCallback callback) {
        String key = profileKey(profile);
        profiles.remove(key);
        idleFolders.remove(key);
        ackIntervals.remove(key);
        if (callback != null) {
            callback.onSuccess(profile);
        }
    }

    // Folders

    public void fetchFolderList(CalProfile profile, SyncOptions syncOptions, CalFolderListCallback callback) {
        log(profile, "fetchFolderList");
        if (callback != null) {
            callback.onRetrieveFoldersError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void addFolder(CalProfile profile, SyncOptions syncOptions, CalFolder folder, CalFolderOperationCallback callback) {
        folderOperationUnavailable(profile, "addFolder", callback);
    }

    public void renameFolder(CalProfile profile, SyncOptions syncOptions, CalFolder folder, String newName, CalFolderOperationCallback callback) {
        folderOperationUnavailable(profile, "renameFolder", callback);
    }

    public void removeFolder(CalProfile profile, SyncOptions syncOptions, CalFolder folder, CalFolderOperationCallback callback) {
        folderOperationUnavailable(profile, "removeFolder", callback);
    }

    public void syncImapFolderStatus(CalProfile profile, CalFolder folder, ImapStatusCallback callback) {
        log(profile, "syncImapFolderStatus");
        if (callback != null) {
            callback.onSyncStatusError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void syncExchangeFolderStatus(CalProfile profile, SyncOptions syncOptions, CalFolder folder, ExchangeStatusCallback callback) {
        log(profile, "syncExchangeFolderStatus");
        if (callback != null) {
            callback.onSyncStatusError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void syncActiveSyncFolderStatus(CalProfile profile, SyncOptions syncOptions, CalFolder folder, ActiveSyncStatusCallback callback) {
        log(profile, "syncActiveSyncFolderStatus");
        if (callback != null) {
            callback.onSyncStatusError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void checkMail(CalProfile profile, Map<CalFolder, ArrayList<String>> folderToRemoteIds, CheckMailListener listener) {
        log(profile, "checkMail");
        if (listener != null) {
            listener.onFail(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void addRule(CalProfile profile, ArrayList<MailRule> rules, RuleCallback callback) {
        log(profile, "addRule");
        if (callback != null) {
            callback.onError();
        }
    }

    // Mails

    public void fetchMailList(CalProfile profile, SyncOptions syncOptions, CalFolder folder, ExchangeSyncCallback callback) {
        log(profile, "fetchMailList");
        if (callback != null) {
            callback.onRetrieveMailsError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void retrieveMailAbstract(CalProfile profile, CalFolder folder, DocumentItem[] mails, RetrieveAbstractCallback callback) {
        log(profile, "retrieveMailAbstract");
        if (callback == null || mails == null) {
            return;
        }
        for (DocumentItem mail : mails) {
            callback.onRetrieveMailAbstractError(mail.getId(), ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void retrieveMail(CalProfile profile, CalFolder folder, DocumentItem[] mails, LoadMailState state, RetrieveMailCallback callback) {
        log(profile, "retrieveMail");
        if (callback != null) {
            callback.onRetrieveMailError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void searchMail(CalProfile profile, ArrayList<String> folderRemoteIds, SyncOptions syncOptions, HashMap<Integer, String> queries, SearchMailListener listener) {
        log(profile, "searchMail");
        if (listener != null) {
            listener.onSearchError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void searchGlobalAddress(CalProfile profile, String searchKey, int limit, SearchAddressListener listener) {
        log(profile, "searchGlobalAddress");
        if (listener != null) {
            listener.searchError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void deleteMails(CalProfile profile, CalFolder folder, DocumentItem[] mails, MailOperationCallback callback) {
        mailOperationUnavailable(profile, "deleteMails", callback);
    }

    public void moveMails(CalProfile profile, CalFolder fromFolder, CalFolder toFolder, DocumentItem[] mails, MailOperationCallback callback) {
        mailOperationUnavailable(profile, "moveMails", callback);
    }

    /** flagType 1 star, 2 read; action 1 sets the flag, 2 clears it. */
    public void updateMailFlags(CalProfile profile, CalFolder folder, DocumentItem[] mails, int flagType, int action, MailOperationCallback callback) {
        mailOperationUnavailable(profile, "updateMailFlags", callback);
    }

    public void appendMail(CalProfile profile, DocumentItem mail, String folderRemoteId, MailOperationCallback callback) {
        mailOperationUnavailable(profile, "appendMail", callback);
    }

    public void appendFile(CalProfile profile, String folderRemoteId, String filePath, MailOperationCallback callback) {
        mailOperationUnavailable(profile, "appendFile", callback);
    }

    public void uploadMail(CalProfile profile, CalFolder folder, DocumentItem mail, String rfc822File, UploadMailCallback callback) {
        log(profile, "uploadMail");
        if (callback != null) {
            callback.onError();
        }
    }

    public void sendMail(CalProfile profile, DocumentItem mail, SendCallback callback) {
        log(profile, "sendMail");
        if (callback != null) {
            callback.onError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    public void downloadAttach(CalProfile profile, CalFolder folder, DocumentItem mail, ItemInfo item, FileDecodeCallback callback) {
        log(profile, "downloadAttach");
        if (callback != null) {
            callback.onError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    /**
     * Decodes a fetched raw body part (tmpPath) into savePath by its transfer encoding (base64 or
     * quoted-printable; any other is copied as it is). onProgress gets the bytes written so far
     * and stops the decode when it answers true.
     */
    public void decodeTmpFile(String tmpPath, String savePath, String transferEncoding, FileDecodeCallback callback) {
        String encoding = transferEncoding == null ? "" : transferEncoding.trim().toLowerCase(Locale.ENGLISH);
        File target = new File(savePath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream raw = new BufferedInputStream(new FileInputStream(tmpPath));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
            InputStream in = "base64".equals(encoding) ? Base64.getMimeDecoder().wrap(raw)
                    : "quoted-printable".equals(encoding) ? new QuotedPrintableInputStream(raw) : raw;
            boolean stopped = copy(in, out, callback);
            if (stopped) {
                out.close();
                target.delete();
                if (callback != null) {
                    callback.onError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, "decode stopped");
                }
                return;
            }
        } catch (IOException | IllegalArgumentException e) {
            target.delete();
            if (callback != null) {
                callback.onError(3, 200003, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(savePath);
        }
    }

    private static boolean copy(InputStream in, OutputStream out, FileDecodeCallback callback) throws IOException {
        byte[] buffer = new byte[8192];
        long written = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            written += n;
            if (callback != null && callback.onProgress(written)) {
                return true;
            }
        }
        return false;
    }

    // Idle

    public void setAckInterval(CalProfile profile, long interval) {
        ackIntervals.put(profileKey(profile), interval);
    }

    /** Keeps the folder as the account's idle folder; no server connection is opened. */
    public void startIdle(CalProfile profile, CalFolder folder, IdleCallback callback) {
        log(profile, "startIdle");
        idleFolders.put(profileKey(profile), folder);
    }

    public void stopIdle(CalProfile profile) {
        idleFolders.remove(profileKey(profile));
    }

    /** Wakes the idle connections; with none open there is nothing to wake. */
    public void notifyIdle() {
        log(null, "notifyIdle, idle folders: " + idleFolders.size());
    }

    private void folderOperationUnavailable(CalProfile profile, String action, CalFolderOperationCallback callback) {
        log(profile, action);
        if (callback != null) {
            callback.operateFolderError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    private void mailOperationUnavailable(CalProfile profile, String action, MailOperationCallback callback) {
        log(profile, action);
        if (callback != null) {
            callback.onMailOperationError(ENGINE_UNAVAILABLE, DETAIL_ENGINE_UNAVAILABLE, ENGINE_UNAVAILABLE_MESSAGE);
        }
    }

    private static String profileKey(CalProfile profile) {
        if (profile == null) {
            return "";
        }
        return profile.getMailAddress() + "#" + profile.getProtocolType();
    }

    private static void log(CalProfile profile, String action) {
        ProtocolLogger l = logger;
        String message = action + (profile == null ? "" : " " + profile.getMailAddress()) + ": " + ENGINE_UNAVAILABLE_MESSAGE;
        if (l != null) {
            l.log(4, TAG, message);
        }
    }
}

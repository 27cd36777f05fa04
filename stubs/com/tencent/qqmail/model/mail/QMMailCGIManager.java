package com.tencent.qqmail.model.mail;

import com.tencent.qqmail.model.mail.watcher.FolderOperationWatcher;
import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.maillist.bean.MailCapacityData;
import com.tencent.qqmail.model.MailBox;
import com.tencent.qqmail.model.MailManagerDelegate;
import com.tencent.qqmail.model.contact.callback.SearchContactCallback;
import com.tencent.qqmail.model.mail.bean.ReadMailResp;
import com.tencent.qqmail.model.mail.callback.IApproveEventCallback;
import com.tencent.qqmail.model.mail.callback.IListCallback;
import com.tencent.qqmail.model.mail.callback.SearchMailCallback;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.model.qmdomain.MailContact;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.model.qmdomain.SearchInfo;
import com.tencent.qqmail.model.uidomain.ComposeMailUI;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.xmail.datasource.net.model.NewdeviceInfo;
import com.tencent.qqmail.xmail.datasource.net.model.WeworkAuthCodeInfo;
import com.tencent.qqmail.xmail.datasource.net.model.xmlistcomm.LoginDataList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import unnamed.Account;
import unnamed.AccountManager2;
import unnamed.NetworkCallbacks;
import unnamed.ProtocolFacade;
import unnamed.SpecializedPasswordItem;

/**
 * The web mail's cgi half of the mail manager (QMMailManager.cgiMgr): lists, mails, sending,
 * search, mute, folders, signatures, capacity, logout and the account-security requests of the
 * web mail accounts.
 *
 * Stand-in: the mail web server these requests go to can't be had here, and the names and
 * parameters of its cgi requests are not in the tree, so no request is sent. The local work is
 * done: the account and arguments are checked, and each request answers its error callback (or
 * its Observable fails) with a QMNetworkError whose code is ProtocolFacade.ENGINE_UNAVAILABLE,
 * as the mail protocol stand-in does; a completion callback still runs after the error.
 */
public class QMMailCGIManager {

    private static final String TAG = "QMMailCGIManager";
    /** The layer of the errors below: the http layer, which is the one that has no server. */
    private static final int TYPE_HTTP = 2;
    private static final String SERVER_UNAVAILABLE_MESSAGE = "mail web server unavailable";

    /** The error of a request that no server answers, or of an argument the request can't go with. */
    private static QMNetworkError error(String request, String problem) {
        QMLog.log(5, TAG, request + ": " + problem);
        return new QMNetworkError(TYPE_HTTP, ProtocolFacade.ENGINE_UNAVAILABLE, problem);
    }

    /** Checks the account and answers the error the request ends with. */
    private static QMNetworkError fail(String request, int accountId) {
        Account account = AccountManager2.getInstance().getAccountList().getAccountById(accountId);
        return error(request, account == null ? "no account " + accountId : SERVER_UNAVAILABLE_MESSAGE);
    }

    private static <T> Observable<T> failed(String request, int accountId) {
        return Observable.error(fail(request, accountId));
    }

    private static void fail(MailManagerDelegate delegate, QMNetworkError error) {
        if (delegate == null) {
            return;
        }
        if (delegate.getOnError() != null) {
            delegate.getOnError().run(error);
        }
        if (delegate.getOnComplete() != null) {
            delegate.getOnComplete().run(error);
        }
    }

    // Lists and sync

    /** Syncs the account's folders and mails; onComplete runs when the sync has ended, whatever its outcome. */
    public void sync(int accountId, Runnable onComplete) {
        fail("sync", accountId);
        if (onComplete != null) {
            onComplete.run();
        }
    }

    public void updateList(QMFolder folder, boolean loadMore, IListCallback callback) {
        QMNetworkError error = folder == null ? error("updateList", "no folder") : fail("updateList", folder.getAccountId());
        if (callback != null) {
            callback.error(error);
        }
    }

    public void loadMore(QMFolder folder, IListCallback callback) {
        QMNetworkError error = folder == null ? error("loadMore", "no folder") : fail("loadMore", folder.getAccountId());
        if (callback != null) {
            callback.error(error);
        }
    }

    // Mails

    public void markMailRead(int accountId, long[] mailIds) {
        if (mailIds != null && mailIds.length > 0) {
            fail("markMailRead", accountId);
        }
    }

    public void loadMail(int accountId, String remoteId, Object extra, MailManagerDelegate delegate) {
        fail(delegate, remoteId == null || remoteId.isEmpty() ? error("loadMail", "no remote id") : fail("loadMail", accountId));
    }

    public Observable<ReadMailResp> getMailEml(int accountId, String remoteId) {
        return failed("getMailEml", accountId);
    }

    public void sendMail(Account account, ComposeMailUI composeMailUI, boolean saveToSent, Object extra, MailManagerDelegate delegate) {
        QMNetworkError error;
        if (account == null) {
            error = error("sendMail", "no account");
        } else if (composeMailUI == null) {
            error = error("sendMail", "no mail");
        } else {
            error = fail("sendMail", account.getId());
        }
        fail(delegate, error);
    }

    public void sendReadMailReceipt(int accountId, ComposeMailUI composeMailUI, Runnable onSuccess, Runnable onError) {
        fail("sendReadMailReceipt", accountId);
        if (onError != null) {
            onError.run();
        }
    }

    public void deleteClockSendMail(int accountId, String[] remoteIds, boolean notify) {
        if (remoteIds != null && remoteIds.length > 0) {
            fail("deleteClockSendMail", accountId);
        }
    }

    public void spamReport(long type, Mail mail) {
        if (mail != null && mail.getInformation() != null) {
            fail("spamReport", mail.getInformation().getAccountId());
        }
    }

    public void loadApproveEvent(Mail mail, IApproveEventCallback callback) {
        QMNetworkError error = mail == null || mail.getInformation() == null
                ? error("loadApproveEvent", "no mail") : fail("loadApproveEvent", mail.getInformation().getAccountId());
        if (callback != null) {
            callback.error(error);
        }
    }

    // Search

    public void searchMails(int accountId, List<String> existsIds, Mail lastMail, SearchInfo info, SearchMailCallback callback) {
        QMNetworkError error = fail("searchMails", accountId);
        if (callback != null) {
            callback.onSearchError(info, error);
        }
    }

    /** An exmail account's recent contacts: like every request here, it ends in onFailed. */
    public void getExmailRecentContact(int accountId, SearchContactCallback callback) {
        fail("getExmailRecentContact", accountId);
        if (callback != null) {
            callback.onFailed();
        }
    }

    public Observable<List<MailContact>> searchGroupMailContact(int accountId, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return Observable.just((List<MailContact>) new ArrayList<MailContact>());
        }
        return failed("searchGroupMailContact", accountId);
    }

    // Mute

    public Observable<Boolean> checkIsMuteAddress(int accountId, String address) {
        return failed("checkIsMuteAddress", accountId);
    }

    public Observable<Boolean> starMuteAddress(int accountId, String address, int folderId, boolean mute) {
        return failed("starMuteAddress", accountId);
    }

    public Observable<Boolean> starMuteCovRead(int accountId) {
        return failed("starMuteCovRead", accountId);
    }

    public void getMuteContactList(int accountId, NetworkCallbacks.SuccessCallback onSuccess, NetworkCallbacks.ErrorCallback onError) {
        QMNetworkError error = fail("getMuteContactList", accountId);
        if (onError != null) {
            onError.run(null, null, error);
        }
    }

    public void checkRobotMuteState(int accountId, NetworkCallbacks.SuccessCallback onSuccess, NetworkCallbacks.ErrorCallback onError) {
        QMNetworkError error = fail("checkRobotMuteState", accountId);
        if (onError != null) {
            onError.run(null, null, error);
        }
    }

    public Observable<Integer> switchRobotMute(int accountId, boolean mute) {
        return failed("switchRobotMute", accountId);
    }

    // Folders and settings

    public void addFolder(int accountId, String name, boolean isTag, QMFolder parent, int colorIndex) {
        QMFolderManager.FolderOperationType operType = isTag
                ? QMFolderManager.FolderOperationType.ADD_TAG : QMFolderManager.FolderOperationType.ADD_FOLDER;
        FolderOperationWatcher.dispatcher().onProcess();
        QMNetworkError error = name == null || name.trim().isEmpty()
                ? error("addFolder", "no folder name") : fail("addFolder", accountId);
        FolderOperationWatcher.dispatcher().onError(operType, error);
    }

    public void unlockFolder(int accountId, int folderId, String password) {
        fail("unlockFolder", accountId);
    }

    public Observable<Boolean> setCommonlyUsedFolderOpen(int accountId, boolean open) {
        return failed("setCommonlyUsedFolderOpen", accountId);
    }

    public Observable<List<MailBox>> getFolderNotificationState(int accountId) {
        return failed("getFolderNotificationState", accountId);
    }

    public Observable<Boolean> setFolderNotificationState(int accountId, List<Integer> pushIds, List<Integer> noPushIds) {
        return failed("setFolderNotificationState", accountId);
    }

    public void setSignatureStyle(int accountId, int signType, int signId) {
        fail("setSignatureStyle", accountId);
    }

    public void updateSignature(int accountId, int signId, String signature) {
        fail("updateSignature", accountId);
    }

    public Observable<MailCapacityData> queryMailCapacity(int accountId) {
        return failed("queryMailCapacity", accountId);
    }

    public void loadComposeData(int accountId) {
        fail("loadComposeData", accountId);
    }

    public void updateTranslateConfig(Account account) {
        if (account != null) {
            fail("updateTranslateConfig", account.getId());
        }
    }

    public void tryNotifyMailAccountMigration(int accountId) {
        fail("tryNotifyMailAccountMigration", accountId);
    }

    // Logout

    public Observable<com.alibaba.fastjson.JSONObject> logout(Account account) {
        return account == null ? Observable.<com.alibaba.fastjson.JSONObject>error(error("logout", "no account"))
                : failed("logout", account.getId());
    }

    public void logoutProxyAccount(int accountId, String address, NetworkCallbacks callbacks) {
        QMNetworkError error = address == null || address.isEmpty()
                ? error("logoutProxyAccount", "no address") : fail("logoutProxyAccount", accountId);
        if (callbacks == null) {
            return;
        }
        if (callbacks.getOnError() != null) {
            callbacks.getOnError().run(null, null, error);
        }
        if (callbacks.getOnComplete() != null) {
            callbacks.getOnComplete().run(null, null, error);
        }
    }

    // Security: devices, auth codes and client passwords

    public Observable<ArrayList<NewdeviceInfo>> getAllNewDeviceInfo(int accountId) {
        return failed("getAllNewDeviceInfo", accountId);
    }

    public Observable<List<WeworkAuthCodeInfo>> getAuthCodeInfo(int accountId) {
        return failed("getAuthCodeInfo", accountId);
    }

    public Observable<kotlin.Triple<LoginDataList, String, Boolean>> getLoginRecord(int accountId, String minLoginTime) {
        return failed("getLoginRecord", accountId);
    }

    public Observable<Boolean> logoutDevice(int accountId, com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo deviceInfo) {
        return deviceInfo == null ? Observable.<Boolean>error(error("logoutDevice", "no device"))
                : failed("logoutDevice", accountId);
    }

    public Observable<Boolean> stopAuthCode(int accountId, String id) {
        return failed("stopAuthCode", accountId);
    }

    public Observable<SpecializedPasswordItem> getNewSpecializedPassword(int accountId, String name) {
        return failed("getNewSpecializedPassword", accountId);
    }

    public Observable<List<SpecializedPasswordItem>> getSpecializedPasswordRecords(int accountId) {
        return failed("getSpecializedPasswordRecords", accountId);
    }

    public Observable<Boolean> renameSpecializedPassword(int accountId, long id, String name) {
        return failed("renameSpecializedPassword", accountId);
    }

    public Observable<Boolean> deleteSpecializedPassword(int accountId, long id) {
        return failed("deleteSpecializedPassword", accountId);
    }

    public Observable<android.util.Pair<Boolean, com.tencent.qqmail.activity.setting.specializedPwd.model.SpecializedPasswordConnectInfo>> getSpecializedPasswordConnectInfo(int accountId) {
        return failed("getSpecializedPasswordConnectInfo", accountId);
    }
}

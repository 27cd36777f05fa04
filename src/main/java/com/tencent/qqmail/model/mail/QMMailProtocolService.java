/*
 * Connects the app's account, folder and mail models to a protocol layer reached through
 * ProtocolFacade, covering login, folder and mail sync, search, mail flag and move operations,
 * attachment download, sending, idle push and success or failure reporting. Each operation turns
 * the account's Profile into a fresh CalProfile and a QMFolder into a CalFolder, passes them to
 * the facade with a callback, and converts DocumentItem and CalFolder results back into Mail and
 * QMFolder objects. Many operations are wrapped in Observable.create, so oAuthRefreshTransformer
 * can refresh an access token and resubscribe, which repeats the facade call from the start. The
 * constructor configures the facade and registers account profiles with it before any operation is
 * issued through the same instance.
 */
package com.tencent.qqmail.model.mail;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;
import com.tencent.qqmail.calendar.data.QMCalendarEvent;
import com.tencent.qqmail.account.model.EmailDomainDefine;
import com.tencent.qqmail.account.room.OAuthTokenErrorContactAdmin;
import com.tencent.qqmail.account.room.OAuthTokenErrorReAuth;
import com.tencent.qqmail.attachment.model.Attach;
import com.tencent.qqmail.attachment.model.AttachProtocol;
import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.model.MailManagerDelegate;
import com.tencent.qqmail.model.mail.callback.CheckMailCallback;
import com.tencent.qqmail.model.mail.callback.CheckMailResult;
import com.tencent.qqmail.model.mail.callback.FetchFolderListResult;
import com.tencent.qqmail.model.mail.callback.FetchMailListResult;
import com.tencent.qqmail.model.mail.callback.FolderListCallback;
import com.tencent.qqmail.model.mail.callback.FolderOperationCallback;
import com.tencent.qqmail.model.mail.callback.FolderOperationResult;
import com.tencent.qqmail.model.mail.callback.IListStatusCallback;
import com.tencent.qqmail.model.mail.callback.ListStatusResult;
import com.tencent.qqmail.model.mail.callback.LoadEmlCallback;
import com.tencent.qqmail.model.mail.callback.LoadMailAbstractCallback;
import com.tencent.qqmail.model.mail.callback.LoadMailAttachCallBack;
import com.tencent.qqmail.model.mail.callback.LoadMailCallback;
import com.tencent.qqmail.model.mail.callback.LoadMailResult;
import com.tencent.qqmail.model.mail.callback.LoginCallback;
import com.tencent.qqmail.model.mail.callback.LoginResult;
import com.tencent.qqmail.model.mail.callback.LogoutCallback;
import com.tencent.qqmail.model.mail.callback.MailListCallback;
import com.tencent.qqmail.model.mail.callback.RefreshTokenCallback;
import com.tencent.qqmail.model.mail.callback.SearchAddressCallback;
import com.tencent.qqmail.model.mail.callback.SearchMailCallback;
import com.tencent.qqmail.model.mail.callback.UploadMailCallback;
import com.tencent.qqmail.model.mail.cursor.QMSearchCursor;
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter;
import com.tencent.qqmail.model.protocol.QMSyncManager;
import com.tencent.qqmail.model.qmdomain.AttachInfo;
import com.tencent.qqmail.model.qmdomain.ContactEmail;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.model.qmdomain.MailContact;
import com.tencent.qqmail.model.qmdomain.MailContent;
import com.tencent.qqmail.model.qmdomain.MailInformation;
import com.tencent.qqmail.model.qmdomain.MailStatus;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.model.qmdomain.SearchInfo;
import com.tencent.qqmail.model.sendmail.SendMailHelper;
import com.tencent.qqmail.model.sendmail.exception.SendMailProtocolError;
import com.tencent.qqmail.model.uidomain.ComposeMailUI;
import com.tencent.qqmail.protocol.ASContact;
import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.protocol.Profile;
import com.tencent.qqmail.protocol.ProtocolInfo;
import com.tencent.qqmail.protocol.ProtocolResult;
import com.tencent.qqmail.protocol.calendar.ICalendarResolver;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine;
import com.tencent.qqmail.utilities.qmnetwork.QMCancelError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils;
import com.tencent.qqmail.utilities.qmnetwork.QMProtocolError;
import com.tencent.qqmail.utilities.qmnetwork.QMProxyUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.Account;
import unnamed.AccountManager2;
import unnamed.AckIntervalDetector;
import unnamed.ActiveSyncStatusCallback;
import unnamed.AppBuildInfo;
import unnamed.AppLogger;
import unnamed.AttachStorage;
import unnamed.CalFolder;
import unnamed.CalFolderListCallback;
import unnamed.CalFolderOperationCallback;
import unnamed.CalLoginCallback;
import unnamed.CalProfile;
import unnamed.CalSyncKeyStore;
import unnamed.CheckMailListener;
import unnamed.ContactInfo;
import unnamed.CryptoErrorReporter;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoProvider;
import unnamed.DocumentItem;
import unnamed.EmlMessageParser;
import unnamed.EmlReader;
import unnamed.ErrorCodeUtil;
import unnamed.ExchangeStatusCallback;
import unnamed.ExchangeSyncCallback;
import unnamed.FeedbackCallback;
import unnamed.FetchBodySectionItem;
import unnamed.FileCryptoUtil;
import unnamed.FileDecodeCallback;
import unnamed.FileUtil2;
import unnamed.FolderStatusResult;
import io.reactivex.functions.Function;
import unnamed.IOUtil2;
import unnamed.IdleCallback;
import unnamed.ImapStatusCallback;
import unnamed.ItemInfo;
import unnamed.LoadMailState;
import unnamed.LogWrapper;
import unnamed.LoginManager;
import unnamed.LogoutProtocolCallback;
import unnamed.MailOperationCallback;
import unnamed.MailOperationResult;
import unnamed.MailProfileUtils;
import unnamed.MailRule;
import unnamed.MimeUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import unnamed.OssStatHelper;
import unnamed.ProtocolConfig;
import unnamed.ProtocolFacade;
import unnamed.ProtocolInitInfo;
import unnamed.ProtocolLogger;
import unnamed.ProtocolSettings;
import unnamed.ProtocolStateHelper;
import unnamed.RetrieveAbstractCallback;
import unnamed.RetrieveMailCallback;
import unnamed.RuleCallback;
import unnamed.SearchAddressListener;
import unnamed.SearchMailListener;
import unnamed.SendCallback;
import unnamed.SendTiming;
import unnamed.SpManager;
import unnamed.SslStrategies;
import unnamed.SslStrategy;
import unnamed.StringResourceIds;
import unnamed.StringTrace;
import unnamed.StringUtil2;
import unnamed.SyncOptions;
import unnamed.XMailAccount;

public class QMMailProtocolService {
    private static final String TAG = "QMMailProtocolService";
    /**
     * Upper bound on entries asked for in one global address list search; passed as the limit
     * argument of searchGlobalAddress.
     */
    private static final int SEARCH_EXCHANGE_LIMIT = 30;

    /**
     * Read once at class load from QMSettingManager and afterwards changed only through
     * setIsEnableImapIdle; startIdle returns at once while it is false. Being static, the value is
     * shared by every instance of this class.
     */
    private static boolean isEnableImapIdle;

    /**
     * Per folder id, the remote ids that processMailListSuccess must not turn into status updates.
     * A folder's entry is removed after each successful fetch batch for that folder. Every read
     * and write is synchronized on this array itself.
     */
    private final SparseArray<ArrayList<String>> unReadMaiMap;

    static {
        isEnableImapIdle = QMSettingManager.sharedInstance().isEnableJavaImapIdle();
    }

    /**
     * The map is created before the init steps, and initProtocolService runs before initProfile
     * because initProfile registers profiles through ProtocolFacade.getInstance(), which only
     * becomes usable after ProtocolFacade.init has been called there; the save-origin handler is
     * configured last.
     */
    public QMMailProtocolService() {
        unReadMaiMap = new SparseArray<ArrayList<String>>();
        initProtocolService();
        initProfile();
        initSaveOriginHanlder();
    }

    /**
     * Fetches one folder's mail list and reports through the callback in this order: process(),
     * then for each result batch onRetrieveDeleteMail, onRetrieveMail per new mail,
     * onRetrieveStatus and onRetrieveSuccess, or onRetrieveError on failure. Token errors refresh
     * the token and resubscribe; network errors accepted by needProxy rerun this whole method,
     * which calls process() again.
     */
    @SuppressLint("CheckResult")
    public void fetchMailList(final Account account, QMFolder folder, ArrayList<String> historyMails, boolean sinceImapDate, boolean isBuffChange, final MailListCallback callback) {

        final Profile profile = account.getProfileObject();

        final int accountId = account.getId();
        final int folderId = folder.getId();
        final long since = folder.getSince();

        final int type = profile.protocolType;
        final CalProfile protocolProfile = parseProfile(profile);

        // Names the protocol layer is told it already knows; filled from historyMails for the
        // POP3, IMAP, ActiveSync and Exchange types (Profile codes 0, 1, 4 and 3) and left empty
        // for any other type.
        final ArrayList<String> includedNames = new ArrayList<String>();
        ArrayList<String> excludedNames = new ArrayList<String>();
        if (profile.protocolType == 0) {
            includedNames.addAll(historyMails);
            // Only POP3 also excludes the ids the mail manager records as purged for this account,
            // so they are not fetched again.
            excludedNames.addAll(QMMailManager.sharedInstance().getPurgedPopMailIds(account.getId()));
        } else if (profile.protocolType == 1) {
            includedNames.addAll(historyMails);
        } else if (profile.protocolType == 4) {

            includedNames.addAll(historyMails);

        } else if (profile.protocolType == 3) {

            includedNames.addAll(historyMails);
        }

        // The mode carries the account id, fixed limits of 20 and priority 10 apply to every
        // fetch, and the level below carries the ActiveSync filter type stored for the account.
        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(accountId);
        syncOptions.setEnabled(sinceImapDate);
        syncOptions.setMaxItems(20);
        syncOptions.setTimeout(20);
        syncOptions.reserve(20);
        syncOptions.setPriority(10);
        syncOptions.setIncludedNames(includedNames);
        syncOptions.setExcludedNames(excludedNames);

        syncOptions.setLevel(QMSyncManager.sharedInstance().getActiveSyncAccFilterType(accountId));

        // A since-timestamp is sent only for Exchange (type 3) when sinceImapDate is false; every
        // other case sends 0. Example: an IMAP folder always sends 0, while an Exchange folder
        // with sinceImapDate false sends getSinceMailUtc(folderId, folder.getSince()).
        long sinceUtc;
        if (sinceImapDate || profile.protocolType != 3) {
            sinceUtc = 0;
        } else {
            sinceUtc = QMMailManager.sharedInstance().getSinceMailUtc(folderId, since);
        }
        syncOptions.setTimestamp(sinceUtc);
        // isBuffChange is passed on unchanged as the paused flag of the options.
        syncOptions.setPaused(isBuffChange);

        // The CalFolder carries the remote id as both remote id and server id, plus the sync key
        // and sync state stored for this local folder id; the other folder operations in this
        // class build the same object the same way.
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        // Called before subscribing, so the caller sees process() even when the request fails at
        // once, and again on every proxy rerun.
        if (callback != null) {
            callback.process();
        }
        // Every batch emitted by emitMailList goes to processMailListSuccess, so that handler can
        // run several times for one fetch; the single terminal error goes to processMailListError
        // after any token-refresh retry has been tried.
        this.fetchMailList(account, syncOptions, protocolFolder)
                .compose(QMMailProtocolService.this.oAuthRefreshTransformer(account))
                .subscribe(result -> QMMailProtocolService.this.processMailListSuccess(account, accountId, folderId, type, callback, profile, protocolProfile, result), error -> QMMailProtocolService.this.processMailListError(callback, account, accountId, profile, folder, historyMails, sinceImapDate, isBuffChange, protocolProfile, error));

    }

    /**
     * Converts one result batch into Mail objects and notifies the callback: deletions first, then
     * each new mail, then status updates and the summary with the three id arrays, whose order
     * follows the result arrays. Afterwards the folder's unread-protection list is cleared, and an
     * account whose invalid flag is -1 has its password-error state reset because a fetch has just
     * succeeded.
     */
    private void processMailListSuccess(Account account, int accountId, int folderId, int type, MailListCallback callback, Profile profile, CalProfile protocolProfile, FetchMailListResult result) throws Exception {
        QMLog.log(4, TAG, "fetchMailList success");
        ArrayList<Mail> remoteMails = new ArrayList<>();
        ArrayList<Mail> updateMails = new ArrayList<>();
        String[] newMailRemoteIds = new String[result.newMails.length];
        String[] updateMailRemoteIds = new String[result.updateMails.length];
        String[] deleteMailRemoteIds = new String[result.deleteMails.length];

        for (int i = 0; i < result.newMails.length; i++) {
            // One receive-success count is reported per new mail, so a batch with 5 new mails
            // reports 5 times.
            OssStatHelper.reportItemValue(WeWorkOssDefine.ClientReceipt_MailTab_receive_success.name(), account.getEmail());
            newMailRemoteIds[i] = result.newMails[i].getRemoteId();
            Mail mail = parseAbstractMail(accountId, folderId, result.newMails[i], type);
            remoteMails.add(mail);
        }

        for (int i = 0; i < result.updateMails.length; i++) {
            // Mails the caller registered through addUnReadMailMap are not reported as updated;
            // their slot in updateMailRemoteIds stays null, so that array keeps the length of
            // result.updateMails while the updateMails list may be shorter.
            if (isMailInUnReadMap(folderId, result.updateMails[i].getRemoteId())) {
                QMLog.log(4, TAG, "not updateMail in unRead:" + folderId + "," + result.updateMails[i].getRemoteId());
            } else {
                updateMailRemoteIds[i] = result.updateMails[i].getRemoteId();
                Mail mail = parseAbstractMail(accountId, folderId, result.updateMails[i], type);
                updateMails.add(mail);
            }
        }
        for (int i = 0; i < result.deleteMails.length; i++) {
            deleteMailRemoteIds[i] = result.deleteMails[i].getRemoteId();
        }
        // onRetrieveDeleteMail fires only when the batch deleted at least one mail; the delete ids
        // are still passed to onRetrieveSuccess either way.
        if (deleteMailRemoteIds.length > 0 && callback != null) {
            callback.onRetrieveDeleteMail(deleteMailRemoteIds);
        }
        for (Mail mail : remoteMails) {
            if (callback != null) {
                callback.onRetrieveMail(mail);
            }
        }
        // A successful fetch tells QMProxyUtil that this profile no longer needs a proxy.
        QMProxyUtil.noNeedProxy(profile);
        if (callback != null) {
            callback.onRetrieveStatus(updateMails.toArray(new Mail[updateMails.size()]));
            callback.onRetrieveSuccess(result.totalCount, result.isMoreAvailable, newMailRemoteIds, updateMailRemoteIds, deleteMailRemoteIds);
        }
        // Cleared only after the callbacks, so the filter above covers this batch alone; later
        // batches for the same folder report every updated mail.
        clearUnReadMap(folderId);
        if (account.getInvalid() == -1) {
            PasswordErrHandler.resetErrorState(accountId);
        }
        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                "fetchMailList");
    }

    /**
     * Handles a fetch failure. A throwable that is not a MailProtocolError becomes
     * QMProtocolError(-2) with no logging or reporting. For protocol errors the raw code 6
     * triggers the wipe watcher and raw code 4 stores the password-error state; then, when
     * needProxy accepts the mapped code, the whole fetch restarts with the same arguments instead
     * of reporting this error.
     */
    public void processMailListError(MailListCallback callback, Account account, int accountId, Profile profile, QMFolder folder, ArrayList<String> historyMails, boolean sinceImapDate, boolean isBuffChange, CalProfile protocolProfile, Throwable throwable) throws Exception {
        if (!(throwable instanceof MailProtocolError)) {
            if (callback != null) {
                callback.onRetrieveError(new QMProtocolError(-2));
            }
            return;
        }

        MailProtocolError error = (MailProtocolError) throwable;
        OssStatHelper.reportItemValue(WeWorkOssDefine.ClientReceipt_MailTab_receive_fail.name(), account.getEmail());
        QMLog.log(6, TAG, "fetchMailList error "
                + "resultCode: " + error.resultCode
                + ", detailCode: " + error.detailCode
                + ", detailMessage: " + error.detailMessage);

        // The switch below works on the raw code, while needProxy and the callback receive the
        // code mapped through ProtocolResult.
        int resultCode = ProtocolResult.mapToProtocolResult(error.resultCode);
        switch (error.resultCode) {
            case 6:
                QMLog.log(6, TAG, "fetchMailList wipe account:" + accountId);
                QMWatcherCenter.triggerWipeAppWatcher(accountId);
                break;
            case 4:
                QMLog.log(6, TAG, "fetchMailList auth err:" + accountId);
                PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                break;
            default:
                break;
        }

        // needProxy is true only when the device is connected, the network available, the mapped
        // code one of 3, 5, 10 or 15, and QMProxyUtil.trySocket5HProxy(profile) succeeds; the
        // rerun is a fresh call, so the callback never sees this attempt's error.
        if (needProxy(profile, resultCode)) {
            fetchMailList(account, folder, historyMails, sinceImapDate, isBuffChange, callback);
            return;
        }

        if (callback != null) {
            callback.onRetrieveError(new QMProtocolError(resultCode));
        }
        reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                "fetchMailList", error.detailCode, error.detailMessage);
    }

    /**
     * The Observable does nothing until subscribed; each subscription, including a resubscription
     * from oAuthRefreshTransformer, runs emitMailList and so starts a new protocol fetch.
     */
    private Observable<FetchMailListResult> fetchMailList(Account account, SyncOptions syncOptions, CalFolder protocolFolder) {
        QMLog.log(4, TAG, "fetch mail list as observable ");
        return Observable.create(emitter -> emitMailList(account, syncOptions, protocolFolder, emitter));
    }

    /**
     * Starts the protocol fetch and adapts its callback into emitter events: each success batch
     * becomes onNext, and the stream completes only with the batch whose isMoreAvailable is false.
     * Folder sync state and read or star changes reported along the way are written straight to
     * QMFolderManager and QMMailManager rather than passed through the stream.
     */
    private void emitMailList(Account account, SyncOptions syncOptions, CalFolder protocolFolder, ObservableEmitter<FetchMailListResult> emitter) throws Exception {
        // The profile is read from the account again on every subscription instead of reusing the
        // CalProfile that fetchMailList parsed.
        CalProfile calProfile = parseProfile(account.getProfileObject());
        ExchangeSyncCallback callback = new ExchangeSyncCallback() {
            @Override
            public void onExchangeSyncFolderFinished(int folderId, String syncState) {
                QMLog.log(4, TAG, "onRetrieveMail onExchangeSyncFolderFinished folderId:" + folderId + " syncState:" + syncState);
                // A null sync state leaves the stored state unchanged.
                if (syncState == null) {
                    return;
                }

                QMFolderManager.sharedInstance().updateSyncState(folderId, syncState);
            }

            @Override
            public void onExchangeSyncFolderReadStatusFinished(int folderId, String[] readStatus, String[] unreadStatus, String[] markKeys, String[] unmarkKeys) {
                QMLog.log(4, TAG, "onRetrieveMail onExchangeSyncFolderReadStatusFinished folderId:" + folderId);
                QMMailManager.sharedInstance().updateMailInfo(folderId, readStatus, unreadStatus, markKeys, unmarkKeys);
                // The folder is marked updated only when some mail changed read state; star
                // changes alone (markKeys, unmarkKeys) are stored but do not mark it.
                if (readStatus.length > 0 || unreadStatus.length > 0) {
                    QMFolderManager.sharedInstance().markFolderUpdated(folderId);
                }
            }

            @Override
            public void onRetrieveMailsError(int resultCode, int detailCode, String detailMessage) {
                MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                // After disposal RxJava would route onError to its global error handler, so the
                // error is only logged in that case.
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                } else {
                    QMLog.logWithThrowable(5, TAG, "onRetrieveMailsError but emitter disposed ", error);
                }
            }

            @Override
            public void onRetrieveMailsSuccess(int totalCount, DocumentItem[] newMails, DocumentItem[] updateMails, DocumentItem[] deleteMails, boolean isMoreAvailable) {

                FetchMailListResult result = new FetchMailListResult();
                result.totalCount = totalCount;
                result.newMails = newMails;
                result.updateMails = updateMails;
                result.deleteMails = deleteMails;
                result.isMoreAvailable = isMoreAvailable;

                emitter.onNext(result);
                // Completing only on the last batch keeps the subscription open for the further
                // batches the protocol layer delivers while isMoreAvailable is true.
                if (!isMoreAvailable) {
                    emitter.onComplete();
                }

            }
        };


        // Counted before the request is issued, so every attempt, retries and proxy reruns
        // included, adds one receive count.
        OssStatHelper.reportItemValue(WeWorkOssDefine.ClientReceipt_MailTab_receive.name(), account.getEmail());
        ProtocolFacade.getInstance().fetchMailList(calProfile, syncOptions, protocolFolder, callback);
    }

    /**
     * Uploads a mail file to a folder and maps the Boolean result to onSuccess or onError.
     * Protocol failures arrive as false rather than as errors, so the token-refresh transformer
     * never sees them; only exceptions thrown while building the request reach the error branch.
     */
    @SuppressLint("CheckResult")
    public void uploadMail(Account account, QMFolder folder, Mail mail, String rfc822File, UploadMailCallback callback) {
        uploadMail(account, folder, mail, rfc822File)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(success -> {
                    if (success) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError();
                    }
                });
    }

    /**
     * Each subscription runs emitUploadMail once; the adapter emits exactly one Boolean per
     * protocol callback and then completes.
     */
    public Observable<Boolean> uploadMail(Account account, QMFolder folder, Mail mail, String rfc822File) {
        return Observable.create(emitter -> emitUploadMail(account, folder, mail, rfc822File, emitter));
    }

    private void emitUploadMail(Account account, QMFolder folder, Mail mail, String rfc822File, ObservableEmitter<Boolean> emitter) throws Exception {
        Profile profile = account.getProfileObject();
        int type = profile.protocolType;

        CalProfile calProfile = parseProfile(profile);
        CalFolder calFolder = new CalFolder();
        calFolder.setId(folder.getId());
        calFolder.setRemoteId(folder.getRemoteId());
        calFolder.setServerId(folder.getRemoteId());
        calFolder.setName(folder.getName());
        calFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        calFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        DocumentItem document = new DocumentItem();
        document.setId(mail.getInformation().getId());
        document.setRemoteId(mail.getInformation().getRemoteId());
        document.setSvrKey(mail.getInformation().getSvrKey());
        // For IMAP (type 1) the part info stored for the local mail id is attached to the
        // document; other types send none.
        if (type == 1) {
            document.setPartInfo(QMMailManager.sharedInstance().readMailPartInfo(mail.getInformation().getId()));
        }

        UploadMailCallback callback = new UploadMailCallback() {
            @Override
            public void onSuccess() {
                emitter.onNext(true);
                emitter.onComplete();
            }

            @Override
            public void onError() {
                emitter.onNext(false);
                emitter.onComplete();
            }
        };

        ProtocolFacade.getInstance().uploadMail(calProfile, calFolder, document, rfc822File, callback);
    }

    /**
     * Full login (isOnlyLoginSMTP false) with an empty server id.
     */
    public void exchangeLogin(final Profile profile, LoginCallback callback) {
        login(profile, callback, false, "");
    }

    /**
     * Runs a login and hands the ProtocolInfo array to onSuccess. A non-protocol error becomes
     * onError(0, 0, ""); a protocol error gives the mapped result code together with the raw
     * detail code and message. This path has no token-refresh wrapper.
     */
    @SuppressLint("CheckResult")
    public void login(Profile profile, LoginCallback callback, boolean isOnlyLoginSMTP, String svrId) {
        login(profile, isOnlyLoginSMTP, svrId)
                .subscribe(
                        loginResult -> {
                            if (callback != null) {
                                callback.onSuccess(loginResult.infos);
                            }
                        },
                        error -> {
                            if (!(error instanceof MailProtocolError)) {
                                QMLog.log(4, TAG, " wrong error ");
                                if (callback != null) {
                                    callback.onError(0, 0, "");
                                }
                                return;
                            }

                            MailProtocolError err = (MailProtocolError) error;
                            int resultCode = ProtocolResult.mapToProtocolResult(err.resultCode);
                            if (callback != null) {
                                callback.onError(resultCode, err.detailCode, err.detailMessage);
                            }
                        });
    }

    /**
     * Emits one LoginResult on success and does not complete; on failure it errors with a
     * MailProtocolError holding the raw codes.
     */
    public Observable<LoginResult> login(Profile profile, boolean isOnlyLoginSMTP, String svrId) {
        return Observable.create(emitter -> emitLogin(profile, isOnlyLoginSMTP, svrId, emitter));
    }

    /**
     * Pushes stored ActiveSync sync keys into the protocol layer: per-folder keys for every folder
     * of every ActiveSync account, then per-account folder-list keys from the account list. With
     * no ActiveSync account nothing is pushed.
     */
    public void initActiveSync() {
        ArrayList<Integer> asAccountIds = new ArrayList<>();

        for (Account account : AccountManager2.getInstance().getAccountList()) {
            if (account.isActiveSync()) {
                asAccountIds.add(account.getId());
            }
        }

        if (asAccountIds.size() > 0) {
            ArrayList<QMFolder> folders = new ArrayList<>();
            for (Integer asAccountId : asAccountIds) {
                folders.addAll(QMFolderManager.sharedInstance().getAccountFolders(asAccountId));
            }

            HashMap<Integer, String> folderIdToSyncKey = new HashMap<>();
            for (QMFolder folder : folders) {
                // Keyed by local folder id; if a folder id appears twice, HashMap keeps the sync
                // key of the later folder.
                folderIdToSyncKey.put(folder.getId(), folder.getSyncKey());
            }
            this.initFolderSyncKeyMapping(folderIdToSyncKey);
            this.initAccountSyncKeyMapping(AccountManager2.getInstance().loadAccountList(true).getASFolderSyncKeyMap());
        }

    }

    /**
     * Replaces the protocol layer's whole folder-id-to-sync-key table with the given map.
     */
    public void initFolderSyncKeyMapping(Map<Integer, String> folderIdToSyncKey) {
        ProtocolFacade.getInstance().setFolderSyncKeys(folderIdToSyncKey);
    }

    public void setFolderSyncKey(int folderId, String syncKey) {
        ProtocolFacade.getInstance().setFolderSyncKey(folderId, syncKey);
    }

    /**
     * Makes the same facade call as the public initFolderListSyncKeyMapping, here fed from the
     * account list in initActiveSync.
     */
    private void initAccountSyncKeyMapping(Map<Integer, String> accountIdTofolderListSyncKey) {
        ProtocolFacade.getInstance().setFolderListSyncKeys(accountIdTofolderListSyncKey);
    }

    public void initFolderListSyncKeyMapping(Map<Integer, String> accountToSyncKey) {
        ProtocolFacade.getInstance().setFolderListSyncKeys(accountToSyncKey);
    }

    public void setFolderListSyncKey(int accountId, String syncKey) {
        ProtocolFacade.getInstance().setFolderListSyncKey(accountId, syncKey);
    }

    public void removeFolderListSyncKey(int accountId) {
        ProtocolFacade.getInstance().removeFolderListSyncKey(accountId);
    }

    public void removeFolderSyncKey(int[] folderIds) {
        ProtocolFacade.getInstance().removeFolderSyncKeys(folderIds);
    }

    /**
     * Performs the login and reports it to CryptoErrorReporter before emitting. For an SMTP-only
     * check, success is reported twice (SMTP Login and verify_login) and ProtocolStateHelper marks
     * the address verified. The result holds two ProtocolInfo entries: index 0 always the SMTP
     * server, index 1 the incoming server of the type the protocol layer returned.
     */
    private void emitLogin(Profile profile, boolean isOnlyLoginSMTP, String svrId, ObservableEmitter<LoginResult> emitter) throws Exception {
        CalProfile calProfile = parseProfile(profile);
        // Taken from the login address only for reportUseUserName below.
        String domain = getDomain(profile.mailAddress);
        CalLoginCallback callback = new CalLoginCallback() {

            @Override
            public void onLoginSuccess(CalProfile protocolProfile) {
                QMLog.log(4, TAG, "login success:" + profile.mailAddress);
                if (isOnlyLoginSMTP) {
                    // The literal 1 is the SMTP code of the report switch (1 SMTP, 2 IMAP, 3 POP,
                    // 4 ACTIVESYNC, 5 EXCHANGE), which uses protocol-layer codes rather than
                    // Profile codes.
                    reportJavaLoginImmediately(profile, 1,
                            "Login", true, 0, "");
                    reportJavaLoginImmediately(profile, protocolProfile.getProtocolType(),
                            "verify_login", true, 0, "");
                    ProtocolStateHelper.markVerified(profile.mailAddress);
                } else {
                    reportJavaLoginImmediately(profile, protocolProfile.getProtocolType(),
                            "Login", true, 0, "");
                }
                // The protocol layer's profile is converted back so its fields can be read with
                // Profile type codes; the cases below are Profile codes (3 Exchange, 4 ActiveSync,
                // 1 IMAP, 0 POP3).
                Profile loginProfile = parseProtocolProfile(protocolProfile);
                ProtocolInfo[] infos = new ProtocolInfo[2];
                switch (loginProfile.protocolType) {
                    case 3: {
                        ProtocolInfo info1 = new ProtocolInfo();
                        // Every SMTP entry built in this class gets type_ 2, while the incoming
                        // entry takes loginProfile.protocolType.
                        info1.type_ = 2;
                        info1.server_addr_ = loginProfile.smtpServer;
                        info1.username_ = loginProfile.smtpName;
                        info1.ssl_support_ = loginProfile.smtpUsingSSL;
                        infos[0] = info1;

                        ProtocolInfo info2 = new ProtocolInfo();
                        info2.type_ = loginProfile.protocolType;
                        info2.server_addr_ = loginProfile.exchangeServer;
                        info2.username_ = loginProfile.exchangeName;
                        info2.ssl_support_ = loginProfile.exchangeUsingSSL;
                        info2.http_realm_ = loginProfile.exchangeHttpLM;
                        info2.server_domain_ = loginProfile.exchangeDomain;
                        info2.exchange_version_ = loginProfile.exchangeVersion;
                        // reportUseUserName names only codes 1 to 3, so the 5 passed here and the
                        // 4 for ActiveSync are reported with an empty protocol name.
                        reportUseUserName(domain, 5, info2.username_, loginProfile.pop3Server);
                        infos[1] = info2;
                        break;
                    }
                    case 4: {

                        ProtocolInfo info1 = new ProtocolInfo();
                        info1.type_ = 2;
                        info1.server_addr_ = loginProfile.smtpServer;
                        info1.username_ = loginProfile.smtpName;
                        info1.ssl_support_ = loginProfile.smtpUsingSSL;
                        infos[0] = info1;

                        ProtocolInfo info2 = new ProtocolInfo();
                        info2.type_ = loginProfile.protocolType;
                        info2.server_addr_ = loginProfile.activeSyncServer;
                        info2.username_ = loginProfile.activeSyncName;
                        info2.ssl_support_ = loginProfile.activeSyncUsingSSL;
                        info2.domain_ = loginProfile.activeSyncDomain;
                        info2.activesync_version_ = loginProfile.activeSyncVersion;
                        info2.activesync_policykey_ = loginProfile.activeSyncPolicyKey;
                        reportUseUserName(domain, 4, info2.username_, loginProfile.pop3Server);
                        infos[1] = info2;
                        break;
                    }
                    case 1: {
                        ProtocolInfo info1 = new ProtocolInfo();
                        info1.type_ = 2;
                        info1.server_addr_ = loginProfile.smtpServer;
                        info1.username_ = loginProfile.smtpName;
                        info1.ssl_support_ = loginProfile.smtpUsingSSL;
                        infos[0] = info1;
                        reportUseUserName(domain, 1, info1.username_, info1.server_addr_);

                        ProtocolInfo info2 = new ProtocolInfo();
                        info2.type_ = loginProfile.protocolType;
                        info2.server_addr_ = loginProfile.imapServer;
                        info2.username_ = loginProfile.imapName;
                        info2.ssl_support_ = loginProfile.imapUsingSSL;
                        reportUseUserName(domain, 2, info2.username_, info2.server_addr_);

                        infos[1] = info2;
                        break;
                    }
                    case 0: {
                        ProtocolInfo info1 = new ProtocolInfo();
                        info1.type_ = 2;
                        info1.server_addr_ = loginProfile.smtpServer;
                        info1.username_ = loginProfile.smtpName;
                        info1.ssl_support_ = loginProfile.smtpUsingSSL;
                        infos[0] = info1;
                        reportUseUserName(domain, 1, info1.username_, info1.server_addr_);

                        ProtocolInfo info2 = new ProtocolInfo();
                        info2.type_ = loginProfile.protocolType;
                        info2.server_addr_ = loginProfile.pop3Server;
                        info2.username_ = loginProfile.pop3Name;
                        info2.ssl_support_ = loginProfile.pop3UsingSSL;
                        reportUseUserName(domain, 3, info2.username_, info2.server_addr_);
                        infos[1] = info2;
                        break;
                    }
                    // An unknown type leaves both entries of infos null, and that array is still
                    // emitted.
                    default:
                        break;

                }
                // Login success also tells QMProxyUtil the profile no longer needs a proxy.
                QMProxyUtil.noNeedProxy(profile);

                LoginResult result = new LoginResult();
                result.infos = infos;
                emitter.onNext(result);
            }

            @Override
            public void onLoginError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(4, TAG, "login resultCode:" + resultCode + " detailCode:" +
                        detailCode + " detailMessage:" + detailMessage);

                // Holds the protocol-layer type of the request and is used only as the report
                // label. Detail code 200005 is reported as an SMTP Login failure and marks the
                // address auth-failed for either login kind; otherwise the label is verify_login
                // for SMTP-only checks and Login for full logins.
                int protocolError = calProfile.getProtocolType();
                if (detailCode == 200005) {
                    ProtocolStateHelper.markAuthFailed(profile.mailAddress);
                    reportJavaLoginImmediately(profile, 1, "Login", false,
                            ErrorCodeUtil.toErrorCode(detailMessage), detailMessage);
                } else if (isOnlyLoginSMTP) {
                    reportJavaLoginImmediately(profile, protocolError, "verify_login", false,
                            ErrorCodeUtil.toErrorCode(detailMessage), detailMessage);
                } else {

                    reportJavaLoginImmediately(profile, protocolError, "Login", false,
                            ErrorCodeUtil.toErrorCode(detailMessage), detailMessage);
                }

                // The raw result code is kept in the error; each subscriber maps it with
                // ProtocolResult.
                MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                emitter.onError(error);
            }
        };
        MailProfileUtils.getAccountKey(calProfile);
        MailProfileUtils.getProtocolName(calProfile);
        // isOnlyLoginSMTP and svrId are passed to the facade unchanged.
        ProtocolFacade.getInstance().login(calProfile, callback, isOnlyLoginSMTP, svrId);
    }

    private String getDomain(String email) {
        String domain = "";
        if (!StringUtil2.isEmpty(email)) {
            int index = email.indexOf("@");
            if (index != -1) {
                domain = email.substring(index + 1, email.length());
            }
        }
        return domain;
    }

    /**
     * Same error mapping as login(Profile, LoginCallback, boolean, String), applied to an
     * SMTP-only login through loginSmtp.
     */
    @SuppressLint("CheckResult")
    public void loginSMTP(Profile profile, LoginCallback callback) {
        loginSMTP(profile)
                .subscribe(
                        loginResult -> {
                            if (callback != null) {
                                callback.onSuccess(loginResult.infos);
                            }
                        },
                        error -> {
                            if (!(error instanceof MailProtocolError)) {
                                QMLog.log(4, TAG, " wrong error ");
                                if (callback != null) {
                                    callback.onError(0, 0, "");
                                }
                                return;
                            }

                            MailProtocolError err = (MailProtocolError) error;
                            int resultCode = ProtocolResult.mapToProtocolResult(err.resultCode);
                            if (callback != null) {
                                callback.onError(resultCode, err.detailCode, err.detailMessage);
                            }
                        });
    }

    public Observable<LoginResult> loginSMTP(final Profile profile) {
        return Observable.create(emitter -> emitLoginSmtp(profile, emitter));
    }

    /**
     * Success always reports both SMTP Login and verify_login, marks the address verified and
     * emits one SMTP ProtocolInfo. A failure with detail code 200005 is reported as SMTP Login and
     * marks the address auth-failed; any other failure is reported as verify_login under the
     * request's protocol type.
     */
    private void emitLoginSmtp(Profile profile, ObservableEmitter<LoginResult> emitter) throws Exception {
        CalProfile calProfile = parseProfile(profile);
        String domain = getDomain(profile.mailAddress);
        CalLoginCallback callback = new CalLoginCallback() {

            @Override
            public void onLoginSuccess(CalProfile protocolProfile) {
                QMLog.log(4, TAG, "login smtp success:" + profile.mailAddress);

                reportJavaLoginImmediately(profile, 1,
                        "Login", true, 0, "");
                reportJavaLoginImmediately(profile, protocolProfile.getProtocolType(),
                        "verify_login", true, 0, "");
                ProtocolStateHelper.markVerified(profile.mailAddress);

                Profile smtpProfile = parseProtocolProfile(protocolProfile);
                ProtocolInfo[] infos = new ProtocolInfo[1];
                ProtocolInfo info1 = new ProtocolInfo();
                info1.type_ = 2;
                info1.server_addr_ = smtpProfile.smtpServer;
                info1.username_ = smtpProfile.smtpName;
                info1.ssl_support_ = smtpProfile.smtpUsingSSL;
                infos[0] = info1;
                reportUseUserName(domain, 1, info1.username_, info1.server_addr_);

                QMProxyUtil.noNeedProxy(profile);

                LoginResult result = new LoginResult();
                result.infos = infos;
                emitter.onNext(result);
            }

            @Override
            public void onLoginError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(4, TAG, "login smtp resultCode:" + resultCode + " detailCode:" +
                        detailCode + " detailMessage:" + detailMessage);

                int protocolError = calProfile.getProtocolType();
                if (detailCode == 200005) {
                    ProtocolStateHelper.markAuthFailed(profile.mailAddress);
                    reportJavaLoginImmediately(profile, 1, "Login", false,
                            ErrorCodeUtil.toErrorCode(detailMessage), detailMessage);
                } else {

                    reportJavaLoginImmediately(profile, protocolError, "verify_login", false,
                            ErrorCodeUtil.toErrorCode(detailMessage), detailMessage);
                }

                MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                emitter.onError(error);
            }
        };
        ProtocolFacade.getInstance().loginSmtp(calProfile, callback);
    }

    /**
     * Reports an account's domain and IMAP server at most once per account id: the stored
     * preference holds a comma-separated list of account ids, whatever its key says. Example:
     * stored "" and account 7 stores "7"; stored "7" and account 9 stores "7,9"; later calls for 7
     * or 9 return early.
     */
    private void reportIdleSupportDomain(Account account) {
        SharedPreferences sp = SpManager.getPrefs("accounts_info");
        String currentDomains = sp.getString("idle_support_domain", "");

        // Splitting "" yields one empty element, which never equals an account id, so the first
        // report always goes ahead.
        String[] domains = currentDomains.split(",");
        if (domains.length > 0) {
            for (String domain : domains) {
                if (domain.equals(String.valueOf(account.getId()))) {
                    return;
                }
            }
        }

        CryptoErrorReporter.reportIdleDomain(account.getProfileObject().getDomain(), account.getProfileObject().imapServer);
        String newDomains = currentDomains.equals("") ? String.valueOf(account.getId()) : currentDomains + "," + String.valueOf(account.getId());
        sp.edit().putString("idle_support_domain", newDomains).apply();
    }

    /**
     * Runs a remote search and returns a request whose abort flag stops further hits from being
     * delivered; returns null for an unknown account or a POP3 account. At most 20 hits are passed
     * on, and any hit dated after searchUtc is dropped. searchCallbacks gets onSearchMail per hit,
     * then onSearchSuccess and onSearchComplete, or onSearchError and onSearchComplete.
     */
    @Nullable
    public QMProtocolRequest searchMails(ArrayList<String> tobeExclude, Mail mostRecentMail, SearchInfo searchInfo, SearchMailCallback searchCallbacks) {
        Account account = AccountManager2.getInstance().getAccountList().getAccountById(searchInfo.getAccountId());

        if (account == null) {
            return null;
        }
        Profile profile = account.getProfileObject();
        if (profile.protocolType == 0) {

            return null;
        }

        CalProfile calProfile = parseProfile(profile);

        // {max count, received count}
        final int[] searchedCount = {20, 0};

        // Folders unknown to QMFolderManager or marked virtual are left out, so the request can
        // name fewer folders than searchInfo lists.
        int[] searchedFolderIds = searchInfo.getFolderIds();
        ArrayList<String> searchedFolderRemoteIds = new ArrayList<String>();
        for (int folderId : searchedFolderIds) {
            QMFolder folder = QMFolderManager.sharedInstance().getFolder(folderId);
            if (!(folder == null || folder.isVirtual())) {
                searchedFolderRemoteIds.add(folder.getRemoteId());
            }
        }

        // The cut-off is the receive time of mostRecentMail, or the current time when it is null;
        // hits dated after it are discarded below.
        final long searchUtc = mostRecentMail != null ? mostRecentMail.getInformation().getReceiveUtc() : new Date().getTime();

        HashMap<Integer, String> searchQueries = new HashMap<Integer, String>();
        String keyword = searchInfo.getKeyword();
        // Only search types 1, 2, 4 and 7 add queries: 1 sets key 0, 2 key 1, 4 key 2, and 7 all
        // four keys 0 to 3, each with the same keyword. Example: type 7 with keyword "invoice"
        // yields keys 0, 1, 2 and 3 all mapped to "invoice".
        if (searchInfo.getSearchType() == 1 || searchInfo.getSearchType() == 7) {
            searchQueries.put(0, keyword);
        }
        if (searchInfo.getSearchType() == 2 || searchInfo.getSearchType() == 7) {
            searchQueries.put(1, keyword);
        }
        if (searchInfo.getSearchType() == 4 || searchInfo.getSearchType() == 7) {
            searchQueries.put(2, keyword);
        }
        if (searchInfo.getSearchType() == 7) {
            searchQueries.put(3, keyword);
        }

        SyncOptions syncOptions = new SyncOptions();
        // The caller's list of mails to leave out goes into the included-names slot, the same slot
        // fetchMailList fills with already known mail ids.
        syncOptions.setIncludedNames(tobeExclude);
        syncOptions.setMode(searchInfo.getAccountId());
        syncOptions.setTimestamp(searchUtc);
        syncOptions.setTimeout(20);

        final QMProtocolRequest request = new QMProtocolRequest();
        ProtocolFacade.getInstance().searchMail(calProfile, searchedFolderRemoteIds, syncOptions, searchQueries, new SearchMailListener() {
            @Override
            public void onSearchMail(DocumentItem document) {
                // Once the request is aborted, hits are dropped without notice; onSearchSuccess
                // and onSearchError still reach the callbacks.
                if (request.isAbort()) {
                    QMLog.log(5, TAG, "protocol search request is aborted");
                    return;
                }

                // Example: searchUtc 1000 and a hit dated 1500 is dropped; a hit dated 1000 or
                // earlier is kept.
                if (searchUtc < document.getDate()) {
                    QMLog.log(5, TAG, "protocol search duplicated:" + searchUtc + ":" + document.getDate());
                    return;
                }

                // searchedCount[0] is the cap of 20 and searchedCount[1] the hits delivered so
                // far; the 21st hit and every later one are dropped and logged.
                if (searchedCount[1] >= searchedCount[0]) {
                    QMLog.log(5, TAG, "protocol search, up to max:" + searchedCount[1]);
                    return;
                }
                searchedCount[1]++;
                document.setRemoteSearch(true);
                // Hits are filed under searchInfo.getFolderId() rather than the folder that
                // matched, and their id is generated from the account, that folder id and the
                // remote id.
                Mail mail = parseAbstractMail(account.getId(), searchInfo.getFolderId(), document,
                        profile.protocolType);
                if (searchCallbacks != null)
                    searchCallbacks.onSearchMail(mail);
            }

            @Override
            public void onSearchError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(4, TAG, "protocol search error:" + resultCode + ":" + detailCode + ":" + detailMessage);

                // Raw code 4 stores the password-error state for the account, as the other
                // operations in this class do.
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(account.getId(), -1);
                }
                if (searchCallbacks != null)
                    searchCallbacks.onSearchError(searchInfo, new QMProtocolError(ProtocolResult.mapToProtocolResult(resultCode), detailMessage));
                // On error onSearchComplete gets the number of hits delivered, while on success it
                // gets the first count from the protocol layer; both pass the shared count array.
                if (searchCallbacks != null)
                    searchCallbacks.onSearchComplete(searchedCount[1], searchedCount);
                reportJavaProtocolError(profile, calProfile.getProtocolType(),
                        "searchMail", detailCode, detailMessage);
            }

            @Override
            public void onSearchSuccess(int totalCount, int receivedCount) {
                QMLog.log(4, TAG, "protocol search receivedCount:" + totalCount + ":" + receivedCount);

                if (searchCallbacks != null)
                    searchCallbacks.onSearchSuccess(totalCount, searchedCount);
                if (searchCallbacks != null)
                    searchCallbacks.onSearchComplete(totalCount, searchedCount);
                reportJavaProtocolSuccess(profile.mailAddress, calProfile.getProtocolType(),
                        "searchMail");
            }
        });
        return request;
    }

    /**
     * Changes the flag for every instance; it affects only later startIdle calls and does not stop
     * an idle session already running.
     */
    public static void setIsEnableImapIdle(boolean enableIdle) {
        isEnableImapIdle = enableIdle;
    }

    public Observable<ListStatusResult> syncFolderStatus(Account account, QMFolder folder) {
        return Observable.create(emitter -> emitFolderStatus(account, folder, emitter));
    }

    /**
     * Dispatches on the Profile type to the IMAP, ActiveSync or Exchange status check and turns
     * callback events into stream events: process() becomes a result with isProcess set, success a
     * data result, error an onError. POP3 and unknown types start nothing, so the stream then
     * emits nothing.
     */
    private void emitFolderStatus(Account account, QMFolder folder, ObservableEmitter<ListStatusResult> emitter) throws Exception {
        Profile profile = account.getProfileObject();
        IListStatusCallback callback = new IListStatusCallback() {

            @Override
            public void success(boolean change, int unreadCount, int count) {
                QMProxyUtil.noNeedProxy(profile);
                ListStatusResult result = new ListStatusResult();
                result.updated = change;
                result.unreadCount = unreadCount;
                result.count = count;
                emitter.onNext(result);
            }

            @Override
            public void error(QMNetworkError error) {
                emitter.onError(error);
            }

            @Override
            public void process() {
                ListStatusResult result = new ListStatusResult();
                result.isProcess = true;
                emitter.onNext(result);
            }
        };
        switch (profile.protocolType) {
            case 1:
                // The IMAP branch goes through the public callback method, which has its own
                // token-refresh wrapper and maps failures to QMProtocolError before they reach
                // this emitter.
                syncImapFolderStatus(account, folder, callback);
                break;
            case 4:
                syncActiveSyncFolderStatus(account, folder, callback);
                break;
            case 3:
                syncExchangeFolderStatus(account, folder, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes the status stream with token refresh and splits results into process() and
     * success(updated, unreadCount, count); failures go to onSyncFolderStatusError.
     */
    @SuppressLint("CheckResult")
    public void syncFolderStatus(Account account, QMFolder folder, IListStatusCallback callback) {
        syncFolderStatus(account, folder)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(listStatusResult -> {
                    if (listStatusResult.isProcess) {
                        if (callback != null) {
                            callback.process();
                        }
                    } else {
                        if (callback != null) {
                            callback.success(listStatusResult.updated, listStatusResult.unreadCount, listStatusResult.count);
                        }
                    }
                }, error -> onSyncFolderStatusError(account, folder, callback, error));
    }

    /**
     * Treats the failure as a QMNetworkError; when needProxy accepts its code the whole status
     * sync restarts, otherwise the callback gets the error. A null error gives code 0, which
     * needProxy never accepts.
     */
    private void onSyncFolderStatusError(Account account, QMFolder folder, IListStatusCallback callback, Throwable throwable) throws Exception {
        QMNetworkError error = ((QMNetworkError) throwable);

        int cancelCode = error != null ? error.code : 0;
        if (needProxy(account.getProfileObject(), cancelCode)) {
            syncFolderStatus(account, folder, callback);
            return;
        }

        if (callback != null) {
            callback.error(error);
        }
    }

    /**
     * Asks the protocol layer for an ActiveSync folder's unread count. success receives updated
     * true when the folder is overdue or the count is non-zero, -1 as the unread argument and the
     * unread count as the count argument. Example: not overdue with 0 unread gives success(false,
     * -1, 0); 3 unread gives success(true, -1, 3).
     */
    private void syncActiveSyncFolderStatus(Account account, QMFolder folder, final IListStatusCallback callback) {
        final int accountId = account.getId();
        final Profile profile = account.getProfileObject();
        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(accountId);
        syncOptions.setLevel(QMSyncManager.sharedInstance().getActiveSyncAccFilterType(accountId));

        ActiveSyncStatusCallback asCallback = new ActiveSyncStatusCallback() {
            @Override
            public void onSyncStatusSuccess(int unreadCount) {
                boolean change = folder.getOverdue() || unreadCount != 0;
                if (callback != null) {
                    callback.success(change, -1, unreadCount);
                }
                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "syncFolderStatus");
            }

            @Override
            public void onSyncStatusError(int resultCode, int detailCode, String detailMessage) {
                final int errorCode = ProtocolResult.mapToProtocolResult(resultCode);
                QMLog.log(6, TAG, "syncActiveSyncFolderStatus error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                // Raw code 6 triggers the wipe watcher for the folder's account, and raw code 4
                // stores the password-error state; both still report the mapped error to the
                // callback.
                if (resultCode == 6) {
                    QMWatcherCenter.triggerWipeAppWatcher(folder.getAccountId());
                }
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                }
                if (callback != null) {
                    callback.error(new QMProtocolError(errorCode));
                }
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "syncFolderStatus", detailCode, detailMessage);
            }
        };
        ProtocolFacade.getInstance().syncActiveSyncFolderStatus(protocolProfile, syncOptions, protocolFolder, asCallback);
    }

    /**
     * Same as the ActiveSync check but sends no filter level and does no wipe handling; only raw
     * code 4 is acted on before the mapped error is passed on.
     */
    private void syncExchangeFolderStatus(Account account, QMFolder folder, final IListStatusCallback callback) {
        final int accountId = account.getId();
        final Profile profile = account.getProfileObject();
        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(accountId);

        ExchangeStatusCallback exCallback = new ExchangeStatusCallback() {
            @Override
            public void onSyncStatusSuccess(int unreadCount) {
                boolean change = folder.getOverdue() || unreadCount != 0;
                if (callback != null) {
                    callback.success(change, -1, unreadCount);
                }
                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "syncFolderStatus");
            }

            @Override
            public void onSyncStatusError(int resultCode, int detailCode, String detailMessage) {
                final int errorCode = ProtocolResult.mapToProtocolResult(resultCode);
                QMLog.log(6, TAG, "syncExchangeFolderStatus error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                }
                if (callback != null) {
                    callback.error(new QMProtocolError(errorCode));
                }
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "syncFolderStatus", detailCode, detailMessage);
            }
        };
        ProtocolFacade.getInstance().syncExchangeFolderStatus(protocolProfile, syncOptions, protocolFolder, exCallback);
    }

    /**
     * Runs the IMAP status check with token refresh. Non-protocol errors become
     * QMProtocolError(-2) and protocol errors are mapped from the raw result code. This method
     * stores no password-error state itself; handleRetryError does so for code 4 when the account
     * has an empty refresh token.
     */
    @SuppressLint("CheckResult")
    public void syncImapFolderStatus(final Account account, QMFolder folder, final IListStatusCallback callback) {
        syncImapFolderStatus(account, folder)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(imapFolderStatus -> {
                    if (callback != null) {
                        callback.success(imapFolderStatus.updated, imapFolderStatus.unreadCount, imapFolderStatus.count);
                    }
                }, error -> {
                    if (!(error instanceof MailProtocolError)) {
                        QMLog.log(4, TAG, " wrong error ");
                        if (callback != null) {
                            callback.error(new QMProtocolError(-2));
                        }
                        return;
                    }
                    MailProtocolError err = (MailProtocolError) error;
                    final int errorCode = ProtocolResult.mapToProtocolResult(err.resultCode);
                    QMLog.log(6, TAG, "syncImapFolderStatus error : " + err.resultCode + ";" + err.detailCode + ";" + err.detailMessage);
                    if (callback != null) {
                        callback.error(new QMProtocolError(errorCode));
                    }
                });
    }

    public Observable<FolderStatusResult> syncImapFolderStatus(Account account, QMFolder folder) {
        return Observable.create(emitter -> emitImapFolderStatus(account, folder, emitter));
    }

    /**
     * Compares the server counts with the stored ones: updated is true when the folder is overdue
     * or either count differs. Example: stored 10 total and 2 unread, server 10 and 3 gives true;
     * server 10 and 2 on a folder that is not overdue gives false. Emits one result and completes.
     */
    private void emitImapFolderStatus(Account account, QMFolder folder, ObservableEmitter<FolderStatusResult> emitter) throws Exception {
        account.getId();
        Profile profile = account.getProfileObject();
        final CalProfile protocolProfile = parseProfile(profile);
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));
        ImapStatusCallback imapStatusCallback = new ImapStatusCallback() {
            @Override
            public void onSyncStatusSuccess(final int totalCount, final int unreadCount) {
                final int totalOld = folder.getSvrCount();
                final boolean overdue = folder.getOverdue() ||
                        !(unreadCount == folder.getSvrUnreadCount() && totalCount == totalOld);

                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "syncFolderStatus");
                FolderStatusResult result = new FolderStatusResult();
                result.updated = overdue;
                result.unreadCount = unreadCount;
                result.count = totalCount;
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onSyncStatusError(final int resultCode, final int detailCode, final String detailMessage) {
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "syncFolderStatus", detailCode, detailMessage);
                MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                emitter.onError(error);
            }
        };
        ProtocolFacade.getInstance().syncImapFolderStatus(protocolProfile, protocolFolder, imapStatusCallback);
    }

    /**
     * Any error, including one left after a token-refresh attempt, ends as notSync(); only a
     * result whose isNotSync is false delivers folders through onSync.
     */
    @SuppressLint("CheckResult")
    public void checkMail(Account account, Map<QMFolder, ArrayList<String>> folderToRemoteMails, CheckMailCallback callback) {
        checkMail(account, folderToRemoteMails)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(checkMailResult -> {
                    if (checkMailResult.isNotSync) {
                        if (callback != null) {
                            callback.notSync();
                        }
                    } else {
                        if (callback != null) {
                            callback.onSync(checkMailResult.folders);
                        }
                    }
                }, error -> {
                    if (callback != null)
                        callback.notSync();
                });
    }

    /**
     * Converts each QMFolder key with parseFolder, keeping its remote-id list, and asks the
     * protocol layer which folders need syncing. Failures with raw codes 4 or 8, the codes
     * isInvalidAccessTokenError treats as token errors, become stream errors so the transformer
     * can refresh and retry; every other failure becomes a notSync result.
     */
    public Observable<CheckMailResult> checkMail(Account account, Map<QMFolder, ArrayList<String>> folderToRemoteMails) {
        return Observable.create(new ObservableOnSubscribe<CheckMailResult>() {
            @Override
            public void subscribe(ObservableEmitter<CheckMailResult> emitter) throws Exception {

                Profile profile = account.getProfileObject();
                final CalProfile protocolProfile = parseProfile(profile);
                Map<CalFolder, ArrayList<String>> d = new HashMap<>();
                for (Map.Entry<QMFolder, ArrayList<String>> e : folderToRemoteMails.entrySet()) {
                    d.put(parseFolder(e.getKey()), e.getValue());
                }

                CheckMailListener protocolListener = new CheckMailListener() {
                    @Override
                    public void notSync() {
                        QMLog.log(4, TAG, "check mail not sync");
                        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                                "checkMail");
                        CheckMailResult result = new CheckMailResult();
                        result.isNotSync = true;
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSync(final ArrayList<CalFolder> newFolders) {
                        QMLog.log(4, TAG, "check mail success:" + newFolders.size());
                        // Folders to sync are converted with this account's id and keep the order
                        // the protocol layer returned.
                        QMFolder[] folders = new QMFolder[newFolders.size()];
                        int i = 0;
                        for (CalFolder e : newFolders) {
                            folders[i] = parseProtocolFolder(account.getId(), e);
                            ++i;
                        }
                        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                                "checkMail");
                        CheckMailResult result = new CheckMailResult();
                        result.folders = folders;
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int resultCode, final int detailCode, final String detailMessage) {
                        QMLog.log(6, TAG, "checkMail error "
                                + "resultCode: " + resultCode
                                + ", detailCode: " + detailCode
                                + ", detailMessage: " + detailMessage);
                        account.getId();
                        // Only raw codes 4 and 8 error the stream; the failure is reported in both
                        // branches.
                        if (resultCode != 4 && resultCode != 8) {
                            CheckMailResult result = new CheckMailResult();
                            result.isNotSync = true;
                            emitter.onNext(result);
                            emitter.onComplete();
                        } else {
                            MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                            emitter.onError(error);
                        }

                        reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                                "checkMail", detailCode, detailMessage);
                    }
                };
                ProtocolFacade.getInstance().checkMail(protocolProfile, d, protocolListener);
            }
        });
    }

    /**
     * Fetches folder changes with token refresh and sends the outcome to the two handlers below; a
     * network error accepted by needProxy reruns this method.
     */
    @SuppressLint("CheckResult")
    public void fetchFolderList(final Account account, final FolderListCallback callback) {
        QMLog.log(4, TAG, "fetchFolderList");

        final Profile profile = account.getProfileObject();
        final int accountId = account.getId();

        final CalProfile protocolProfile = parseProfile(profile);
        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(accountId);
        fetchFolderList(account)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(
                        result -> onFetchFolderListSuccess(accountId, profile, callback, account, protocolProfile, result),
                        error -> onFetchFolderListError(callback, accountId, profile, account, protocolProfile, error)
                );
    }

    /**
     * Converts added, updated and deleted CalFolders into QMFolders; a null or empty array becomes
     * an empty array, so the callback never receives null. After the callback the password-error
     * state is reset when the account's invalid flag is -1.
     */
    private void onFetchFolderListSuccess(int accountId, Profile profile, FolderListCallback callback, Account account, CalProfile protocolProfile, FetchFolderListResult result) throws Exception {
        QMLog.log(4, TAG, "fetchFolderList success");
        QMFolder[] newFolders = new QMFolder[0];
        if (result.addFolders != null && result.addFolders.length > 0) {
            newFolders = new QMFolder[result.addFolders.length];
            for (int i = 0; i < result.addFolders.length; i++) {
                newFolders[i] = parseProtocolFolder(accountId, result.addFolders[i]);
            }
        }
        QMFolder[] updateFolders = new QMFolder[0];
        if (result.updateFolders != null && result.updateFolders.length > 0) {
            updateFolders = new QMFolder[result.updateFolders.length];
            for (int i = 0; i < result.updateFolders.length; i++) {
                updateFolders[i] = parseProtocolFolder(accountId, result.updateFolders[i]);
            }
        }
        QMFolder[] deleteFolders = new QMFolder[0];
        if (result.deleteFolders != null && result.deleteFolders.length > 0) {
            deleteFolders = new QMFolder[result.deleteFolders.length];
            for (int i = 0; i < result.deleteFolders.length; i++) {
                deleteFolders[i] = parseProtocolFolder(accountId, result.deleteFolders[i]);
            }
        }

        QMProxyUtil.noNeedProxy(profile);
        if (callback != null)
            callback.onSuccess(newFolders, updateFolders, deleteFolders);
        if (account.getInvalid() == -1) {
            PasswordErrHandler.resetErrorState(accountId);
        }
        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(), "fetchFolderList");
    }

    /**
     * Follows processMailListError: raw code 4 stores the password-error state, raw code 6
     * triggers the wipe watcher, then a mapped code accepted by needProxy restarts the fetch;
     * otherwise the callback gets the mapped error and it is reported.
     */
    private void onFetchFolderListError(FolderListCallback callback, int accountId, Profile profile, Account account, CalProfile protocolProfile, Throwable throwable) throws Exception {
        if (!(throwable instanceof MailProtocolError)) {
            if (callback != null) {
                callback.onError(new QMProtocolError(-2));
            }
            return;
        }
        MailProtocolError error = (MailProtocolError) throwable;
        int errCode = ProtocolResult.mapToProtocolResult(error.resultCode);
        QMLog.log(6, TAG, "fetchFolderList error : " + error.resultCode + ";" + error.detailCode + ";" + error.detailMessage);
        if (error.resultCode == 4) {
            QMLog.log(6, TAG, "fetchFolderList auth error : " + accountId);
            PasswordErrHandler.saveStateAndShowErr(accountId, -1);
        }
        if (error.resultCode == 6) {
            QMLog.log(6, TAG, "fetchFolderList wipe account: " + accountId);
            QMWatcherCenter.triggerWipeAppWatcher(accountId);
        }
        if (needProxy(profile, errCode)) {
            fetchFolderList(account, callback);
            return;
        }
        if (callback != null) {
            callback.onError(new QMProtocolError(errCode));
        }
        reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                "fetchFolderList", error.detailCode, error.detailMessage);
    }

    private Observable<FetchFolderListResult> fetchFolderList(Account account) {

        return Observable.create(emitter -> emitFolderList(account, emitter));
    }

    private void emitFolderList(Account account, ObservableEmitter<FetchFolderListResult> emitter) throws Exception {
        Profile profile = account.getProfileObject();
        // POP3 accounts have no remote folder list
        if (profile.protocolType != 0) {
            // For ActiveSync, a stored folder-list sync key other than empty or "0" is reset to
            // "0" in both the protocol layer and the account store when the account has no local
            // folders, so the next folder sync starts from key "0". Example: no folders and stored
            // key "17" resets it; stored "0" or "" is left alone.
            if (profile.protocolType == 4) {
                int asAccountId = account.getId();
                ArrayList<QMFolder> folders = QMFolderManager.sharedInstance().getFolderList(asAccountId);
                String syncKey = AccountManager2.getInstance().loadAccountList(true).getASFolderSyncKey(asAccountId);
                if (folders.size() == 0 && !StringUtil2.isEmpty(syncKey) && !"0".equals(syncKey)) {
                    setFolderListSyncKey(asAccountId, "0");
                    AccountManager2.getInstance().updateActiveSyncAccountFolderListSyncKey(asAccountId, "0");
                }
            }
            int accountId = account.getId();
            // The account's access token is copied into the profile before parsing and set again
            // on the CalProfile below, so each subscription sends the token the account holds at
            // that moment.
            profile.accessToken = account.getAccessToken();
            CalProfile protocolProfile = parseProfile(profile);
            SyncOptions syncOptions = new SyncOptions();
            syncOptions.setMode(accountId);

            CalFolderListCallback folderCallback = new CalFolderListCallback() {
                @Override
                public void onRetrieveFoldersSuccess(CalFolder[] addFolders, CalFolder[] updateFolders, CalFolder[] deleteFolders) {
                    QMLog.log(4, TAG, "fetchFolderList as observable succeed");
                    FetchFolderListResult result = new FetchFolderListResult();
                    result.addFolders = addFolders;
                    result.updateFolders = updateFolders;
                    result.deleteFolders = deleteFolders;
                    emitter.onNext(result);
                    emitter.onComplete();
                }

                @Override
                public void onRetrieveFoldersError(int resultCode, int detailCode, String detailMessage) {
                    QMLog.log(4, TAG, "fetchFolderList as observable error " + detailMessage);
                    MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                    emitter.onError(error);
                }
            };
            protocolProfile.setAccessToken(account.getAccessToken());
            ProtocolFacade.getInstance().fetchFolderList(protocolProfile, syncOptions, folderCallback);
        }
    }

    /**
     * POP3 returns at once with no callback. Success calls onSuccess and onComplete with the new
     * folder; failure calls onError and onComplete with the requested folder and an error, -2 for
     * non-protocol failures or the mapped code otherwise.
     */
    @SuppressLint("CheckResult")
    public void addFolder(final Account account, final QMFolder folder, final FolderOperationCallback callback) {

        if (account.getProfileObject().protocolType == 0)
            return;

        addFolder(account, folder)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onSuccess(result.newFolder);
                        callback.onComplete(result.newFolder, null);
                    }
                }, (Throwable error) -> {
                    if (!(error instanceof MailProtocolError)) {
                        QMLog.log(4, TAG, " wrong error ");
                        if (callback != null) {
                            QMProtocolError err = new QMProtocolError(-2);
                            callback.onError(folder, err);
                            callback.onComplete(folder, err);
                        }
                        return;
                    }

                    MailProtocolError err = (MailProtocolError) error;
                    if (callback != null) {
                        QMProtocolError e = new QMProtocolError(ProtocolResult.mapToProtocolResult(err.resultCode));
                        callback.onError(folder, e);
                        callback.onComplete(folder, e);
                    }
                });
    }

    public Observable<FolderOperationResult> addFolder(final Account account, final QMFolder folder) {
        return Observable.create(emitter -> emitAddFolder(account, folder, emitter));
    }

    /**
     * The request carries the parent name and folder type 12 besides the usual fields. The folder
     * returned by the protocol layer is converted with the account id, so its local id comes from
     * QMFolder.generateId over the account and its remote id.
     */
    private void emitAddFolder(final Account account, final QMFolder folder, ObservableEmitter<FolderOperationResult> emitter) throws Exception {

        Profile profile = account.getProfileObject();
        final CalProfile protocolProfile = parseProfile(profile);
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setParentName(folder.getParentName());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));
        protocolFolder.setType(12);

        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(account.getId());

        CalFolderOperationCallback innerCallback = new CalFolderOperationCallback() {
            @Override
            public void operateFolderSuccess(CalFolder newProtocolFolder) {
                QMLog.log(4, TAG, "addFolder success");
                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "addFolder");
                FolderOperationResult result = new FolderOperationResult();
                result.newFolder = parseProtocolFolder(account.getId(), newProtocolFolder);
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void operateFolderError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "addFolder error : " + resultCode + ";" + detailCode + ";" + detailMessage);

                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "addFolder", detailCode, detailMessage);
                MailProtocolError err = new MailProtocolError(detailMessage, resultCode, detailCode);
                emitter.onError(err);
                emitter.onComplete();
            }
        };
        ProtocolFacade.getInstance().addFolder(protocolProfile, syncOptions, protocolFolder, innerCallback);
    }

    /**
     * Sends mail rules with no result reported back; success and failure are only logged.
     */
    public void addRule(Account account, ArrayList<MailRule> rules) {
        CalProfile calProfile = parseProfile(account.getProfileObject());
        RuleCallback callback = new RuleCallback() {
            @Override
            public void onError() {
                QMLog.log(6, TAG, "add Rule error");
            }

            @Override
            public void onSuccess() {
                QMLog.log(4, TAG, "add Rule success");
            }
        };
        ProtocolFacade.getInstance().addRule(calProfile, rules, callback);
    }

    /**
     * POP3 returns at once. The request holds the current name and newName goes as a separate
     * argument; success reports the folder converted from the protocol layer, failure the folder
     * that was passed in. No token refresh is applied.
     */
    public void renameFolder(final Account account, final QMFolder folder, String newName, final FolderOperationCallback callback) {

        Profile profile = account.getProfileObject();
        if (profile.protocolType == 0)
            return;

        final CalProfile protocolProfile = parseProfile(profile);
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setParentName(folder.getParentName());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(account.getId());

        CalFolderOperationCallback innerCallback = new CalFolderOperationCallback() {
            @Override
            public void operateFolderSuccess(CalFolder renamedFolder) {
                QMLog.log(4, TAG, "renameFolder success");
                if (callback != null) {
                    QMFolder newFolder = parseProtocolFolder(account.getId(), renamedFolder);
                    callback.onSuccess(newFolder);
                    callback.onComplete(newFolder, null);
                }

                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "renameFolder");
            }

            @Override
            public void operateFolderError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "renameFolder error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                if (callback != null) {
                    QMProtocolError e = new QMProtocolError(ProtocolResult.mapToProtocolResult(resultCode));
                    callback.onError(folder, e);
                    callback.onComplete(folder, e);
                }

                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "renameFolder", detailCode, detailMessage);
            }
        };
        ProtocolFacade.getInstance().renameFolder(protocolProfile, syncOptions, protocolFolder, newName, innerCallback);
    }

    /**
     * Like renameFolder, but success reports the local folder that was passed in, not the protocol
     * layer's copy.
     */
    public void removeFolder(final Account account, final QMFolder folder, final FolderOperationCallback callback) {

        Profile profile = account.getProfileObject();
        if (profile.protocolType == 0)
            return;

        final CalProfile protocolProfile = parseProfile(profile);
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setParentName(folder.getParentName());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setMode(account.getId());

        CalFolderOperationCallback innerCallback = new CalFolderOperationCallback() {
            @Override
            public void operateFolderSuccess(CalFolder removedFolder) {
                QMLog.log(4, TAG, "removeFolder success");
                if (callback != null) {
                    callback.onSuccess(folder);
                    callback.onComplete(folder, null);
                }

                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "removeFolder");
            }

            @Override
            public void operateFolderError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "removeFolder error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                if (callback != null) {
                    QMProtocolError e = new QMProtocolError(ProtocolResult.mapToProtocolResult(resultCode));
                    callback.onError(folder, e);
                    callback.onComplete(folder, e);
                }

                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "removeFolder", detailCode, detailMessage);
            }
        };
        ProtocolFacade.getInstance().removeFolder(protocolProfile, syncOptions, protocolFolder, innerCallback);
    }

    /**
     * Deletes mails with token refresh and calls handleSuccess and handleComplete, or handleError
     * and handleComplete, always with null arguments. The error passed on is the one built in
     * emitRemoveMails.
     */
    @SuppressLint("CheckResult")
    public void removeMails(Account account, QMFolder folder, List<String> remoteIds, List<String> svrKeys, MailManagerDelegate callback) {
        removeMails(account, folder, remoteIds, svrKeys)
                .compose(this.oAuthRefreshTransformer(account))
                .subscribe(q -> {
                    if (callback != null) {
                        callback.handleSuccess(null, null);
                        callback.handleComplete(null);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.handleError(error);
                        callback.handleComplete(null);
                    }
                });
    }

    public Observable<MailOperationResult> removeMails(Account account, QMFolder folder, List<String> remoteIds, List<String> svrKeys) {
        return Observable.create(emitter -> {
            emitRemoveMails(account, folder, remoteIds, svrKeys, emitter);
        });
    }

    /**
     * remoteIds and svrKeys are paired by index, so svrKeys needs at least remoteIds.size()
     * entries. Failures are emitted as QMProtocolError, not MailProtocolError, so handleRetryError
     * never refreshes the token for them, and raw code 4 is handled here instead.
     */
    private void emitRemoveMails(Account account, QMFolder folder, List<String> remoteIds, List<String> svrKeys, ObservableEmitter<MailOperationResult> emitter) throws Exception {
        Profile profile = account.getProfileObject();
        final int accountId = account.getId();

        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        // Each DocumentItem carries only a remote id and server key; no local id is set.
        DocumentItem[] protocolMails = new DocumentItem[remoteIds.size()];
        for (int i = 0; i < remoteIds.size(); i++) {
            DocumentItem protocolMail = new DocumentItem();
            protocolMail.setRemoteId(remoteIds.get(i));
            protocolMail.setSvrKey(svrKeys.get(i));
            protocolMails[i] = protocolMail;
        }
        MailOperationCallback callback = new MailOperationCallback() {
            @Override
            public void onMailOperationSuccess(DocumentItem[] mails) {
                QMLog.log(4, TAG, "deleteMail success");

                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "removeMails");

                MailOperationResult result = new MailOperationResult();
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onMailOperationError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "deleteMail error : " + resultCode + ";" + detailCode + ";" + detailMessage);

                int protocolResult = ProtocolResult.mapToProtocolResult(resultCode);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                }
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "removeMails", detailCode, detailMessage);
                QMProtocolError e = new QMProtocolError(protocolResult);
                emitter.onError(e);
            }
        };
        ProtocolFacade.getInstance().deleteMails(protocolProfile, protocolFolder, protocolMails, callback);
    }

    /**
     * Moves mails between two folders of one account without token refresh; POP3 returns at once
     * with no callback. Both folders are sent with their stored sync key and state, and remote ids
     * are paired with svrKeys by index.
     */
    public void moveMails(Account account,
                          QMFolder fromFolder,
                          QMFolder toFolder,
                          List<String> remoteIds,
                          List<String> svrKeys,
                          MailManagerDelegate callback) {

        Profile profile = account.getProfileObject();
        if (profile.protocolType == 0)
            return;

        final int accountId = account.getId();

        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder fromProtocolFolder = new CalFolder();
        fromProtocolFolder.setId(fromFolder.getId());
        fromProtocolFolder.setRemoteId(fromFolder.getRemoteId());
        fromProtocolFolder.setServerId(fromFolder.getRemoteId());
        fromProtocolFolder.setName(fromFolder.getName());
        fromProtocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(fromFolder.getId()));
        fromProtocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(fromFolder.getId()));

        CalFolder toProtocolFolder = new CalFolder();
        toProtocolFolder.setId(toFolder.getId());
        toProtocolFolder.setRemoteId(toFolder.getRemoteId());
        toProtocolFolder.setServerId(toFolder.getRemoteId());
        toProtocolFolder.setName(toFolder.getName());
        toProtocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(toFolder.getId()));
        toProtocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(toFolder.getId()));

        DocumentItem[] protocolMails = new DocumentItem[remoteIds.size()];
        for (int i = 0; i < remoteIds.size(); i++) {
            DocumentItem protocolMail = new DocumentItem();
            protocolMail.setRemoteId(remoteIds.get(i));
            protocolMail.setSvrKey(svrKeys.get(i));
            protocolMails[i] = protocolMail;
        }

        MailOperationCallback innerCallback = new MailOperationCallback() {
            @Override
            public void onMailOperationSuccess(DocumentItem[] mails) {
                QMLog.log(4, TAG, "moveMail success");

                if (callback != null) {
                    callback.handleSuccess(null, null);
                    callback.handleComplete(null);
                }
                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "moveMails");
            }

            @Override
            public void onMailOperationError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "moveMail error : " + resultCode + ";" + detailCode + ";" + detailMessage);

                int protocolResult = ProtocolResult.mapToProtocolResult(resultCode);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                }
                if (callback != null) {
                    QMProtocolError e = new QMProtocolError(protocolResult);
                    callback.handleError(e);
                    callback.handleComplete(null);
                }
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "moveMails", detailCode, detailMessage);
            }
        };
        ProtocolFacade.getInstance().moveMails(protocolProfile, fromProtocolFolder, toProtocolFolder, protocolMails, innerCallback);
    }

    /**
     * Sets or clears the read flag on several mails; POP3 returns at once with no callback.
     * Example: unread false sends action 1 and sets the read flag; unread true sends action 2 and
     * clears it.
     */
    public void unreadMails(Account account,
                            QMFolder folder,
                            boolean unread,
                            List<String> remoteIds,
                            List<String> svrKeys,
                            MailManagerDelegate callback) {

        Profile profile = account.getProfileObject();
        if (profile.protocolType == 0)
            return;

        final int accountId = account.getId();

        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        DocumentItem[] protocolMails = new DocumentItem[remoteIds.size()];
        for (int i = 0; i < remoteIds.size(); i++) {
            DocumentItem protocolMail = new DocumentItem();
            protocolMail.setRemoteId(remoteIds.get(i));
            protocolMail.setSvrKey(svrKeys.get(i));
            protocolMails[i] = protocolMail;
        }

        MailOperationCallback innerCallback = new MailOperationCallback() {
            @Override
            public void onMailOperationSuccess(DocumentItem[] mails) {
                QMLog.log(4, TAG, "unreadMail success");

                if (callback != null) {
                    callback.handleSuccess(null, null);
                    callback.handleComplete(null);
                }

                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "unreadMails");
            }

            @Override
            public void onMailOperationError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "unreadMail error : " + resultCode + ";" + detailCode + ";" + detailMessage);

                int protocolResult = ProtocolResult.mapToProtocolResult(resultCode);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                }

                if (callback != null) {
                    QMProtocolError e = new QMProtocolError(protocolResult);
                    callback.handleError(e);
                    callback.handleComplete(null);
                }

                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "unreadMails", detailCode, detailMessage);
            }
        };
        // flag type 2 is the read flag; 1 sets the flag, 2 clears it
        ProtocolFacade.getInstance().updateMailFlags(protocolProfile, protocolFolder, protocolMails, 2, !unread ? 1 : 2, innerCallback);
    }

    /**
     * Sets or clears the star flag on several mails; POP3 returns at once with no callback.
     * Example: star true sends action 1, star false sends action 2.
     */
    public void starMails(Account account,
                          QMFolder folder,
                          boolean star,
                          List<String> remoteIds,
                          List<String> svrKeys,
                          MailManagerDelegate callback) {

        Profile profile = account.getProfileObject();
        if (profile.protocolType == 0)
            return;

        final int accountId = account.getId();

        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        DocumentItem[] protocolMails = new DocumentItem[remoteIds.size()];
        for (int i = 0; i < remoteIds.size(); i++) {
            DocumentItem protocolMail = new DocumentItem();
            protocolMail.setRemoteId(remoteIds.get(i));
            protocolMail.setSvrKey(svrKeys.get(i));
            protocolMails[i] = protocolMail;
        }

        MailOperationCallback innerCallback = new MailOperationCallback() {
            @Override
            public void onMailOperationSuccess(DocumentItem[] mails) {
                QMLog.log(4, TAG, "starMail success");

                if (callback != null) {
                    callback.handleSuccess(null, null);
                    callback.handleComplete(null);
                }

                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "starMails");
            }

            @Override
            public void onMailOperationError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "starMail error : " + resultCode + ";" + detailCode + ";" + detailMessage);

                int protocolResult = ProtocolResult.mapToProtocolResult(resultCode);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                }

                if (callback != null) {
                    QMProtocolError e = new QMProtocolError(protocolResult);
                    callback.handleError(e);
                    callback.handleComplete(null);
                }

                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "starMails", detailCode, detailMessage);
            }
        };
        // flag type 1 is the star flag; 1 sets the flag, 2 clears it
        ProtocolFacade.getInstance().updateMailFlags(protocolProfile, protocolFolder, protocolMails, 1, star ? 1 : 2, innerCallback);
    }

    /**
     * Downloads the full text of one mail; see downloadMailText for the order of callback calls.
     */
    public void loadMail(Account account, QMFolder folder, Mail mail, LoadMailState loadMailState, LoadMailCallback callback) {
        downloadMailText(account, folder, mail, loadMailState, callback);
    }

    public void loadMailAbstract(Account account, QMFolder folder, ArrayList<Mail> mails, LoadMailAbstractCallback callback) {
        downloadMailAbstract(account, folder, mails, callback);
    }

    /**
     * Parses a local EML file into a Mail with no network call. Any exception, a missing file or a
     * parse failure alike, ends in loadFail(); try-with-resources closes the stream either way.
     * The mail id is generated from accountId, folderId and mailRemoteId.
     */
    public void loadMailFromEML(int accountId, long folderId, String mailRemoteId, String emlPath, LoadEmlCallback callback) {
        EmlReader reader = new EmlReader();
        try (FileInputStream emlStream = new FileInputStream(new File(emlPath))) {
            reader.load(emlStream, null);
            DocumentItem document = EmlMessageParser.parse(reader);
            if (callback != null) {
                callback.loadSuccess(parseEmlMail(accountId, mailRemoteId, folderId, document));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.loadFail();
            }
        }
    }

    /**
     * Fetches summaries for several mails of one folder and returns with no callback for a null or
     * empty list. loadAbstractProcess() runs once before the request, then loadAbstractSuccess per
     * mail or loadAbstractError with the failing mail id.
     */
    private void downloadMailAbstract(Account account, QMFolder folder, ArrayList<Mail> mails, final LoadMailAbstractCallback callback) {
        if (mails == null || mails.isEmpty()) {
            return;
        }

        final Profile profile = account.getProfileObject();
        final int type = profile.protocolType;
        final CalProfile protocolProfile = parseProfile(profile);

        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        DocumentItem[] protocolMails = new DocumentItem[mails.size()];
        for (int i = 0; i < mails.size(); i++) {
            Mail mail = mails.get(i);
            DocumentItem protocolMail = new DocumentItem();
            protocolMail.setId(mail.getInformation().getId());
            protocolMail.setRemoteId(mail.getInformation().getRemoteId());
            protocolMail.setSvrKey(mail.getInformation().getSvrKey());
            protocolMail.setHasAttach(mail.getStatus().hasAttach());
            if (type == 1) {
                protocolMail.setPartInfo(QMMailManager.sharedInstance().readMailPartInfo(mail.getInformation().getId()));
            }

            // Conversation type is 1 for ad conversations, -1 for conversation children and 0
            // otherwise; processMail maps the same values back to status flags.
            if (mail.getStatus().isAdConv()) {
                protocolMail.setConversationType(1);

            } else if (mail.getStatus().isConversationChild()) {
                protocolMail.setConversationType(-1);
            } else {
                protocolMail.setConversationType(0);
            }

            protocolMails[i] = protocolMail;

        }

        if (callback != null) {
            callback.loadAbstractProcess();
        }

        RetrieveAbstractCallback innerCallback = new RetrieveAbstractCallback() {
            @Override
            public void onRetrieveMailAbstractSuccess(DocumentItem document) {
                if (callback != null)
                    callback.loadAbstractSuccess(parseAbstractMail(account.getId(), folder.getId(), document, profile.protocolType));
                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "downloadMailAbstract");
            }

            @Override
            public void onRetrieveMailAbstractError(long id, int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "downloadMailAbstract error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                int err = ProtocolResult.mapToProtocolResult(resultCode);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(folder.getAccountId(), -1);
                }
                if (callback != null)
                    callback.loadAbstractError(id, new QMProtocolError(err));
                // Failures with raw code 11 still reach the callback but are left out of the error
                // report.
                if (resultCode != 11) {

                    reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                            "downloadMailAbstract", detailCode, detailMessage);
                }
            }
        };
        ProtocolFacade.getInstance().retrieveMailAbstract(protocolProfile, protocolFolder, protocolMails, innerCallback);
    }

    /**
     * A null mail or folder only logs. Otherwise the initial process marker becomes
     * loadMailProcess() and the result loadMailSuccess(mailId, mail); non-protocol errors become
     * -2 and protocol errors are mapped from the raw code.
     */
    @SuppressLint("CheckResult")
    private void downloadMailText(final Account account, final QMFolder folder, final Mail initMail, final LoadMailState loadMailState, final LoadMailCallback callback) {
        if (initMail == null || folder == null) {
            QMLog.log(5, TAG, "downloadMailText, mail or folder is empty!" +
                    " mail: " + initMail + ", folder: " + folder);
            return;
        }

        downloadMailText(account, folder, initMail, loadMailState)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(result -> {
                    if (result.isProcess) {
                        if (callback != null) {
                            callback.loadMailProcess();
                        }
                    } else {
                        if (callback != null) {
                            callback.loadMailSuccess(result.mailId, result.mail);
                        }
                    }
                }, error -> {
                    if (!(error instanceof MailProtocolError)) {
                        if (callback != null) {
                            callback.loadMailError(new QMProtocolError(-2));
                        }
                        return;
                    }
                    MailProtocolError throwable = (MailProtocolError) error;
                    if (callback != null) {
                        int err = ProtocolResult.mapToProtocolResult(throwable.resultCode);
                        callback.loadMailError(new QMProtocolError(err));
                    }
                });
    }

    /**
     * Each subscription first emits a process marker, then one result and completes, or errors; a
     * token-refresh resubscription therefore emits the process marker again.
     */
    public Observable<LoadMailResult> downloadMailText(final Account account, final QMFolder folder, final Mail initMail, LoadMailState loadMailState) {
        return Observable.create(new ObservableOnSubscribe<LoadMailResult>() {
            @Override
            public void subscribe(ObservableEmitter<LoadMailResult> emitter) throws Exception {
                final Profile profile = account.getProfileObject();
                final int type = profile.protocolType;
                final int accountId = account.getId();
                final int folderId = folder.getId();
                final long mailId = initMail.getInformation().getId();
                final CalProfile protocolProfile = parseProfile(profile);

                CalFolder protocolFolder = new CalFolder();
                protocolFolder.setId(folder.getId());
                protocolFolder.setRemoteId(folder.getRemoteId());
                protocolFolder.setServerId(folder.getRemoteId());
                protocolFolder.setName(folder.getName());
                protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
                protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

                DocumentItem protocolMail = new DocumentItem();
                protocolMail.setId(initMail.getInformation().getId());
                protocolMail.setRemoteId(initMail.getInformation().getRemoteId());
                protocolMail.setSvrKey(initMail.getInformation().getSvrKey());
                if (type == 1) {
                    protocolMail.setPartInfo(QMMailManager.sharedInstance().readMailPartInfo(initMail.getInformation().getId()));
                }

                DocumentItem[] protocolMails = new DocumentItem[1];
                protocolMails[0] = protocolMail;

                LoadMailResult processResult = new LoadMailResult();
                processResult.isProcess = true;
                emitter.onNext(processResult);


                RetrieveMailCallback innerCallback = new RetrieveMailCallback() {
                    @Override
                    public void onRetrieveMailSuccess(DocumentItem document) {
                        // Full-text conversion (isAbstract false) keeps the body; when processMail
                        // parsed a calendar event, it is stored under the document's remote id.
                        Mail mail = processMail(accountId, folderId, document, type, false);
                        if (mail.getIcsEvent() != null) {
                            QMMailManager.sharedInstance().insertIcsEvent(document.getRemoteId(), mail.getIcsEvent());
                            mail.getStatus().setIcs(true);
                        }
                        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                                "downloadMailText");
                        LoadMailResult successResult = new LoadMailResult();
                        successResult.mailId = mailId;
                        successResult.mail = mail;
                        emitter.onNext(successResult);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRetrieveMailError(int resultCode, int detailCode, String detailMessage) {
                        QMLog.log(6, TAG, "downloadMailText error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                        // Raw code 4 stores the password-error state and raw code 6 triggers the
                        // wipe watcher before the error is emitted.
                        switch (resultCode) {
                            case 4:
                                PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                                break;
                            case 6:
                                QMLog.log(6, TAG, "downloadMailText wipe account: " + accountId);
                                QMWatcherCenter.triggerWipeAppWatcher(accountId);
                                break;
                            default:
                                break;
                        }
                        MailProtocolError e = new MailProtocolError(detailMessage, resultCode, detailCode);
                        emitter.onError(e);

                        if (resultCode != 11) {
                            reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                                    "downloadMailText", detailCode, detailMessage);
                        }
                    }
                };

                ProtocolFacade.getInstance().retrieveMail(protocolProfile, protocolFolder, protocolMails, loadMailState, innerCallback);
            }
        });
    }

    /**
     * Calls the full overload with reload false, so an existing IMAP temp file is decoded instead
     * of downloaded again.
     */
    public void downloadAttach(final MailInformation mailInfo, final Attach attach, final boolean isNeedUpdateDatabase, @NonNull final LoadMailAttachCallBack callback) {
        downloadAttach(mailInfo, attach, isNeedUpdateDatabase, false, callback);
    }

    /**
     * Returns without any callback when no account matches or isTencentAccount() is true, and POP3
     * gets onError(-1). An inline image already stored by cid succeeds at once, an IMAP part with
     * a temp file on disk is only decoded, and everything else is downloaded with progress
     * reports.
     */
    public void downloadAttach(final MailInformation mailInfo, final Attach attach, final boolean updateDatabase, boolean reload, @NonNull final LoadMailAttachCallBack callback) {
        final Account account = AccountManager2.getInstance().getAccountList().getAccountById(mailInfo.getAccountId());
        if (account == null || account.isTencentAccount()) {
            return;
        }
        final Profile profile = account.getProfileObject();
        if (profile.protocolType == 0) {
            callback.onError(new QMProtocolError(-1, "Pop3 should not request attach here"));
            return;
        }

        final long attachId = attach.getHashId();
        // An attachment counts as inline when its protocol type string equals "inline"; inline
        // images go to the inline directory under a path built from the cid, others to the
        // preview's file path used as a directory, or the attach directory when that is empty.
        final boolean isInline = attach.getProtocol().getType().equals("inline");

        final int accountId = account.getId();
        final CalProfile protocolProfile = parseProfile(profile);

        String saveDir;
        if (isInline) {
            saveDir = FileUtil2.getInlineDir();
        } else {
            saveDir = attach.getPreview().getFilePath();
        }
        if (StringUtil2.isEmpty(saveDir)) {
            saveDir = FileUtil2.getAttachDir();
        }
        // Regular files keep only the last path segment of their name. Example: directory "/x" and
        // name "docs\a.pdf" give "/x/a.pdf" through lastPathSegment; a null cid builds the inline
        // path from "".
        final String requestSavePath = isInline ?
                saveDir + StringUtil2.buildInlinePath(attach.getProtocol().getCid() != null ? attach.getProtocol().getCid() : "") :
                FileUtil2.joinPath(saveDir, lastPathSegment(attach.getName()));

        QMFolder folder = QMFolderManager.sharedInstance().getFolder(mailInfo.getFolderId());
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));

        final String mailRemoteId = mailInfo.getRemoteId();
        final String svrKey = mailInfo.getSvrKey();
        DocumentItem protocolMail = new DocumentItem();
        protocolMail.setRemoteId(mailRemoteId);
        protocolMail.setSvrKey(svrKey);
        protocolMail.setId(mailInfo.getId());

        final ItemInfo itemInfo = new ItemInfo();
        itemInfo.setName(attach.getName());
        itemInfo.setCid(attach.getProtocol().getCid());
        itemInfo.setType(attach.getProtocol().getType());
        // A blank size becomes 0; otherwise the size string is parsed as a long, and onProgress
        // later passes it on as the total.
        itemInfo.setSize(MimeUtil.isBlank(attach.getSize()) ? 0L : StringUtil2.parseLong(attach.getSize()));
        itemInfo.setPath(requestSavePath);
        itemInfo.setExtraInfo(attach.getProtocol().getExtraInfo());
        // IMAP attachments (protocol type 1) with stored body info get a body structure rebuilt by
        // parseBodyStructure, which is needed both for decoding a temp file and for the
        // decode-error handling below.
        if (attach.getProtocol().getProtocolType() == 1 &&
                attach.getProtocol().getBodyInfo() != null) {
            itemInfo.setBodyStructure(parseBodyStructure(attach.getProtocol().getBodyInfo()));
        }
        if (isInline) {
            QMLog.log(4, TAG, "protocol download inline image");
            // A cid already present in AttachStorage needs no download; the stored path and the
            // attach loaded by hash id go straight to onSuccess.
            if (AttachStorage.getInstance().hasInline(attach.getProtocol().getCid())) {
                String inlineImgPath = AttachStorage.getInstance().getInlinePath(attach.getProtocol().getCid());
                QMLog.log(4, TAG, "downloadAttach inline img downloaded:"
                        + attach.getProtocol().getCid() + ", path:" + inlineImgPath);
                callback.onSuccess(inlineImgPath, AttachStorage.getInstance().loadAttach(attachId));
                return;
            }
        } else if (attach.getProtocol().getProtocolType() == 1 && itemInfo.getBodyStructure() != null
                && attach.getPreview().getTmpPaths().size() > 0) {
            // Only the first temp path is used.
            final String tmpPath = (String) attach.getPreview().getTmpPaths().get(0);
            // an already fetched raw body part only needs decoding
            if (!reload && IOUtil2.fileExists(tmpPath)) {
                QMLog.log(4, TAG, "imap tmp attach file exist:" + tmpPath);
                ProtocolFacade.getInstance().decodeTmpFile(tmpPath, itemInfo.getPath(),
                        itemInfo.getBodyStructure().getTransferEncoding(), new FileDecodeCallback() {
                            @Override
                            public void onSuccess(final String saveFileOK) {
                                QMLog.log(4, TAG, "tmp file:" + tmpPath +
                                        " decode to:" + saveFileOK + " success");
                                if (updateDatabase) {
                                    AttachStorage.getInstance().updateAttachPaths(attachId,
                                            itemInfo.getName(), saveFileOK, saveFileOK, 0);
                                }
                                Attach newAttach = AttachStorage.getInstance().loadAttach(attachId);
                                if (callback != null)
                                    callback.onSuccess(saveFileOK, newAttach);
                            }

                            @Override
                            public void onError(int resultCode, int detailCode, String detailMessage) {
                                QMLog.log(6, TAG, "tmp file:" + tmpPath +
                                        " decode to:" + requestSavePath + " fail");
                                QMProtocolError e = new QMProtocolError(5);
                                if (callback != null)
                                    callback.onError(e);
                            }

                            @Override
                            public boolean onProgress(long size) {
                                // Decoding a local file reports no progress and returns false.
                                return false;
                            }
                        });
                return;
            }
        }
        ProtocolFacade.getInstance().downloadAttach(protocolProfile, protocolFolder,
                protocolMail, itemInfo, new FileDecodeCallback() {
                    @Override
                    public boolean onProgress(long size) {
                        // The total is the size set on itemInfo above, so it is 0 when the
                        // attachment had no size.
                        long totalSize = itemInfo.getSize();
                        if (callback != null)
                            return callback.onProgress(size, totalSize);
                        return false;
                    }

                    @Override
                    public void onSuccess(final String saveFileOK) {
                        QMLog.log(4, TAG, "downloadAttach success:" + saveFileOK);
                        // With updateDatabase the saved path is passed for both path arguments;
                        // the attach is reloaded by hash id either way, so the callback receives
                        // the stored record.
                        if (updateDatabase) {
                            AttachStorage.getInstance().updateAttachPaths(attachId,
                                    itemInfo.getName(), saveFileOK, saveFileOK, 0);
                        }
                        Attach newAttach = AttachStorage.getInstance().loadAttach(attachId);
                        if (callback != null) {
                            callback.onSuccess(saveFileOK, newAttach);
                        }
                        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                                "downloadAttach");
                    }

                    @Override
                    public void onError(final int resultCode, int detailCode, final String detailMessage) {
                        QMLog.log(6, TAG, "downloadAttach error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                        int err = ProtocolResult.mapToProtocolResult(resultCode);
                        if (resultCode == 4) {
                            PasswordErrHandler.saveStateAndShowErr(accountId, -1);
                        } else if (resultCode == 3 && detailCode == 200003) {
                            QMLog.log(5, TAG, "downloadAttach file decode err:" + detailMessage);
                            if (updateDatabase && attach.getProtocol().getProtocolType() == 1
                                    && itemInfo.getBodyStructure() != null) {
                                AttachStorage.getInstance().updateAttachPaths(attachId,
                                        itemInfo.getName(), "", IOUtil2.buildAttachPath(mailRemoteId, itemInfo.getBodyStructure().getBodyId()),
                                        0);
                            }
                        } else {
                            QMLog.log(5, TAG, "downloadAttach err : " + accountId + ", err:" + detailMessage);
                        }
                        if (callback != null) {
                            QMProtocolError e = new QMProtocolError(err);
                            callback.onError(e);
                        }
                        reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                                "downloadAttach", detailCode, detailMessage);
                    }
                });
    }

    /**
     * Backslashes are turned into slashes before File.getName, so either separator splits
     * segments. Example: "a\b/c.txt" gives "c.txt", while null, "." and ".." give "".
     */
    private static String lastPathSegment(String name) {
        if (name == null) {
            return "";
        }
        String segment = new File(name.replace('\\', '/')).getName();
        if (".".equals(segment) || "..".equals(segment)) {
            return "";
        }
        return segment;
    }

    /**
     * Logs out the profile; success hands the caller's Profile back, and the success report uses
     * the protocol type of the profile the protocol layer returned.
     */
    public void logout(final Profile profile, LogoutCallback callback) {
        final CalProfile protocolProfile = parseProfile(profile);

        LogoutProtocolCallback innerCallback = new LogoutProtocolCallback() {
            public void onError(int resultCode, int detailCode, String detailMessage) {
                int err = ProtocolResult.mapToProtocolResult(resultCode);
                if (callback != null)
                    callback.onError(err, detailCode, detailMessage);
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "Logout", detailCode, detailMessage);
            }

            @Override
            public void onSuccess(CalProfile loggedOutProfile) {
                if (callback != null)
                    callback.onSuccess(profile);
                reportJavaProtocolSuccess(profile.mailAddress, loggedOutProfile.getProtocolType(),
                        "Logout");
            }
        };

        ProtocolFacade.getInstance().logout(protocolProfile, innerCallback);
    }

    /**
     * Starts push monitoring for one folder when the static flag allows it and unableIdle is
     * false. An AckIntervalDetector keyed by the account's address supplies the interval given to
     * the protocol layer, and the interval is set again after every idle error and success. New
     * mail and server count changes both reach callback.onSvrCountChange().
     */
    public void startIdle(final Account account, QMFolder folder, final IdleCallback callback) {
        if (!isEnableImapIdle) {
            return;
        }

        if (unableIdle(account)) {
            QMLog.log(4, TAG, "unable idle " + folder.getRemoteId() + " " + account.getEmail());
            return;
        }
        final CalProfile protocolProfile = parseProfile(account.getProfileObject());
        CalFolder calFolder = parseFolder(folder);

        // The detector is keyed per mail address; its two duration arguments are 180000 ms and
        // 1800000 ms.
        AckIntervalDetector ackDetector = new AckIntervalDetector("idle_ack_info_" + account.getEmail(),
                1000 * 60 * 3, 1000 * 30 * 60);

        ProtocolFacade.getInstance().setAckInterval(protocolProfile, ackDetector.getInterval());

        ProtocolFacade.getInstance().startIdle(protocolProfile, calFolder, new IdleCallback() {
            @Override
            public void onIdleDetectNew() {
                if (callback != null) {
                    callback.onSvrCountChange();
                }
                CryptoErrorReporter.reportIdleDetect(account.getProfileObject().getDomain());
            }

            @Override
            public void onIdleError(int errCode, int resultCode, String resultString) {
                // Error 15 records a failed acknowledgement and schedules the next one; for an
                // OAuth profile, error 8 refreshes the token and on success restarts idle for the
                // account looked up again by id. Any other error only sets the interval again
                // below.
                if (errCode == 15) {
                    QMLog.log(6, TAG, "idle error:" + resultString);
                    ackDetector.record(false);
                    ackDetector.scheduleNext();
                } else if (protocolProfile.isOauth() && errCode == 8) {
                    LoginManager.getInstance().refreshGmailAccessToken(account.getId(), account.getRefreshToken(), new RefreshTokenCallback() {
                        @Override
                        public void onError(int error, QMNetworkError err) {
                            QMLog.log(5, TAG, "refresh token error while idle");
                        }

                        @Override
                        public void onSuccess(int accountId, String accessToken, String tokenType, int expiresIn, String serverId) {
                            QMLog.log(5, TAG, "refresh token success while idle");
                            startIdle(AccountManager2.getInstance().getAccountList().getAccountById(accountId), folder, callback);
                        }
                    });
                }
                ProtocolFacade.getInstance().setAckInterval(protocolProfile, ackDetector.getInterval());
            }

            @Override
            public void onIdleSuccess() {
                QMLog.log(4, TAG, "idle success:" + account.getEmail());
                ackDetector.record(true);
                ProtocolFacade.getInstance().setAckInterval(protocolProfile, ackDetector.getInterval());
            }

            @Override
            public void reportDomain() {
                reportIdleSupportDomain(account);
            }

            @Override
            public void onSvrCountChange() {
                if (callback != null) {
                    callback.onSvrCountChange();
                }
                CryptoErrorReporter.reportIdleSvr(account.getProfileObject().getDomain());
            }
        });

    }

    /**
     * Accounts matched by the account's own type check and addresses ending in one fixed domain
     * never start idle.
     */
    private boolean unableIdle(Account account) {
        return account.isGmailAccount() || account.getEmail().endsWith("@sohu.com");
    }

    public void stopIdle(Account account) {
        CalProfile protocolProfile = parseProfile(account.getProfileObject());
        ProtocolFacade.getInstance().stopIdle(protocolProfile);
    }

    /**
     * Merges per-folder remote ids into unReadMaiMap, skipping ids already listed for that folder;
     * a null argument does nothing. Example: existing {3: [a]} merged with {3: [a, b], 4: [c]}
     * gives {3: [a, b], 4: [c]}. The ids stay until the folder's next successful fetch batch
     * clears them.
     */
    public void addUnReadMailMap(SparseArray<ArrayList<String>> unReadData) {
        if (unReadData != null) {
            synchronized (unReadMaiMap) {
                for (int i = 0; i < unReadData.size(); i++) {
                    int folderId = unReadData.keyAt(i);
                    ArrayList<String> folderMails = unReadMaiMap.get(folderId);
                    if (folderMails == null) {
                        folderMails = new ArrayList<String>();
                    }
                    for (String remoteId : unReadData.get(folderId)) {
                        // The duplicate check scans the list, so the cost grows with the number of
                        // ids already held for the folder.
                        if (folderMails.indexOf(remoteId) == -1) {
                            QMLog.log(4, TAG, "add to unRead:" + folderId + "," + remoteId);
                            folderMails.add(remoteId);
                        }
                    }
                    // Stored back on every pass, which is what puts the list created above for a
                    // new folder into the map.
                    unReadMaiMap.put(folderId, folderMails);
                }
            }
        }
    }

    private void clearUnReadMap(int folderId) {
        synchronized (unReadMaiMap) {
            QMLog.log(4, TAG, "remove unread:" + folderId);
            unReadMaiMap.remove(folderId);
        }
    }

    private boolean isMailInUnReadMap(int folderId, String remoteId) {
        synchronized (unReadMaiMap) {
            ArrayList<String> folderMailIds = unReadMaiMap.get(folderId);
            if (folderMailIds == null) {
                return false;
            }

            return folderMailIds.indexOf(remoteId) != -1;
        }
    }

    /**
     * Cursor-based form of searchMails: the remote ids of the mails already in the cursor are sent
     * as known names, and the cut-off is the date (getUtc) of the cursor's last remote item for
     * the account, or the current time. POP3 accounts are not filtered out here. The 20-hit cap,
     * the cut-off filter and abort handling work as in searchMails.
     */
    public QMProtocolRequest searchMail(QMSearchCursor cursor, SearchInfo searchInfo, SearchMailCallback searchCallbacks) {
        Account account = AccountManager2.getInstance().getAccountList().getAccountById(searchInfo.getAccountId());
        CalProfile calProfile = parseProfile(account.getProfileObject());
        Profile profile = account.getProfileObject();

        // {max count, received count}
        final int[] searchedCount = {20, 0};

        int[] searchedFolderIds = searchInfo.getFolderIds();
        ArrayList<String> searchedFolderRemoteIds = new ArrayList<String>();
        for (int folderId : searchedFolderIds) {
            QMFolder folder = QMFolderManager.sharedInstance().getFolder(folderId);
            if (!(folder == null || folder.isVirtual())) {
                searchedFolderRemoteIds.add(folder.getRemoteId());
            }
        }

        ArrayList<String> mailRemoteIds = new ArrayList<String>();
        int count = cursor.getCount();
        // Null cursor items are skipped, so the known-name list can be shorter than getCount().
        for (int i = 0; i < count; i++) {
            if (cursor.getItem(i) != null) {
                mailRemoteIds.add(cursor.getItem(i).getInformation().getRemoteId());
            }
        }

        Mail mostRecentMail = cursor.getLastRemoteItem(searchInfo.getAccountId());
        Date since;
        if (mostRecentMail == null) {
            since = new Date();
        } else {
            since = mostRecentMail.getInformation().getUtc();
        }
        final long searchUtc = since.getTime();

        HashMap<Integer, String> searchQueries = new HashMap<Integer, String>();
        String keyword = searchInfo.getKeyword();
        if (searchInfo.getSearchType() == 1 || searchInfo.getSearchType() == 7) {
            searchQueries.put(0, keyword);
        }
        if (searchInfo.getSearchType() == 2 || searchInfo.getSearchType() == 7) {
            searchQueries.put(1, keyword);
        }
        if (searchInfo.getSearchType() == 4 || searchInfo.getSearchType() == 7) {
            searchQueries.put(2, keyword);
        }
        if (searchInfo.getSearchType() == 7) {
            searchQueries.put(3, keyword);
        }

        SyncOptions syncOptions = new SyncOptions();
        syncOptions.setIncludedNames(mailRemoteIds);
        syncOptions.setMode(searchInfo.getAccountId());
        syncOptions.setTimestamp(searchUtc);
        syncOptions.setTimeout(20);

        final QMProtocolRequest request = new QMProtocolRequest();
        ProtocolFacade.getInstance().searchMail(calProfile, searchedFolderRemoteIds, syncOptions, searchQueries, new SearchMailListener() {
            @Override
            public void onSearchMail(DocumentItem document) {
                if (request.isAbort()) {
                    QMLog.log(5, TAG, "protocol search request is aborted");
                    return;
                }

                // Hits dated after the cursor's cut-off are dropped; example: cut-off 1000 and a
                // hit dated 1001 is dropped.
                if (searchUtc < document.getDate()) {
                    QMLog.log(5, TAG, "protocol search duplicated:" + searchUtc + ":" + document.getDate());
                    return;
                }

                if (searchedCount[1] >= searchedCount[0]) {
                    QMLog.log(5, TAG, "protocol search, up to max:" + searchedCount[1]);
                    return;
                }
                searchedCount[1]++;
                document.setRemoteSearch(true);
                Mail mail = parseAbstractMail(account.getId(), searchInfo.getFolderId(),
                        document, profile.protocolType);
                if (searchCallbacks != null)
                    searchCallbacks.onSearchMail(mail);
            }

            @Override
            public void onSearchError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(4, TAG, "protocol search error:" + resultCode + ":" + detailCode + ":" + detailMessage);
                if (resultCode == 4) {
                    PasswordErrHandler.saveStateAndShowErr(account.getId(), -1);
                }
                if (searchCallbacks != null)
                    searchCallbacks.onSearchError(searchInfo,
                            new QMProtocolError(ProtocolResult.mapToProtocolResult(resultCode), detailMessage));
                if (searchCallbacks != null)
                    searchCallbacks.onSearchComplete(searchedCount[1], searchedCount);

                reportJavaProtocolError(profile, calProfile.getProtocolType(),
                        "searchMail", detailCode, detailMessage);
            }

            @Override
            public void onSearchSuccess(int receivedCount, int total) {
                QMLog.log(4, TAG, "protocol search receivedCount:" + receivedCount + ":" + total);
                if (searchCallbacks != null)
                    searchCallbacks.onSearchSuccess(receivedCount, searchedCount);
                if (searchCallbacks != null)
                    searchCallbacks.onSearchComplete(receivedCount, searchedCount);
                reportJavaProtocolSuccess(profile.mailAddress, calProfile.getProtocolType(),
                        "searchMail");
            }
        });
        return request;

    }

    /**
     * Sends a composed mail through an SMTP profile built only from the given server, port and
     * credentials, with an empty sender address and SSL off, without any account. Progress and
     * pre-send events are ignored, and the outcome is reduced to onSuccess() or onError().
     */
    public void feedbackMail(ComposeMailUI mailUI, String smtpName, String smtpPassword, String smtpServer, int smtpPort, FeedbackCallback callback) {
        DocumentItem document = parseProtocolComposeMail(mailUI);
        CalProfile calProfile = new CalProfile();
        calProfile.setProtocolType(1);
        calProfile.setSmtpName(smtpName);
        calProfile.setSmtpPassword(smtpPassword);
        calProfile.setSmtpPort(smtpPort);
        calProfile.setSmtpServer(smtpServer);
        calProfile.setMailAddress("");
        calProfile.setSmtpUsingSsl(false);
        ProtocolFacade.getInstance().sendMail(calProfile, document, new SendCallback() {
            @Override
            public void onSendSuccess(DocumentItem sentMail) {
                QMLog.log(4, TAG, "feedback mail success:" + sentMail.getSubject());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG, "feedback mail error:" + resultCode + ":" + document.getSubject());
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onProgress(long progress, long total) {}

            @Override
            public void onSendBefore(DocumentItem sendingMail) {}
        });
    }

    /**
     * Sends a composed mail with token refresh and returns the request at once so the caller can
     * abort it. Stream items are told apart by flags: active means about to send (handleBeforeSend
     * with the draft), paused means progress (handleSendData with progress and total), and an item
     * with neither means success.
     */
    @SuppressLint("CheckResult")
    public QMProtocolRequest sendMail(final Account account, final ComposeMailUI mailUI, final MailManagerDelegate callback) {
        final QMProtocolRequest request = new QMProtocolRequest();

        Profile profile = account.getProfileObject();

        final CalProfile protocolProfile = parseProfile(profile);
        // Used here only to read the sender address for the error message; the stream builds its
        // own document.
        final DocumentItem document = parseProtocolComposeMail(mailUI);

        sendMail(account, mailUI, request)
                .compose(oAuthRefreshTransformer(account))
                .subscribe(sendTiming -> {
                    if (sendTiming.active) {
                        if (callback != null) {
                            callback.handleBeforeSend(sendTiming.draft);
                        }
                    } else if (sendTiming.paused) {
                        if (callback != null) {
                            callback.handleSendData(sendTiming.startTime, sendTiming.lastUpdate);
                        }
                    } else {
                        if (callback != null) {
                            callback.handleSuccess(null, null);
                            callback.handleComplete(null);
                        }
                    }
                }, error -> {
                    if (!(error instanceof MailProtocolError)) {
                        if (callback != null) {
                            callback.handleError(error);
                            callback.handleComplete(null);
                        }
                        return;
                    }

                    MailProtocolError err = (MailProtocolError) error;

                    int resultCode = ProtocolResult.mapToProtocolResult(err.resultCode);

                    QMNetworkError netError;
                    // Errors are sorted by raw code: 4 marks the address auth-failed and uses the
                    // auth-error text, 8 uses the same text with result code 4, an aborted request
                    // becomes QMCancelError, and the rest are split by code 5 on protocol types 2
                    // and 3 or by the detail code.
                    if (err.resultCode == 4) {
                        ProtocolStateHelper.markAuthFailed(account.getEmail());
                        netError = new SendMailProtocolError(resultCode, WwUtil.appContext.getString(StringResourceIds.sendMailAuthError));
                    } else if (err.resultCode == 8) {
                        QMLog.log(6, TAG, "send mail error token expired " + account.getId()
                                + " refresh token " + (account.getRefreshToken() == null));
                        netError = new SendMailProtocolError(
                                4,
                                WwUtil.appContext.getString(StringResourceIds.sendMailAuthError)

                        );
                    } else if (request.isAbort()) {
                        QMLog.log(4, TAG, "sendMail Abort");
                        netError = new QMCancelError(true);
                    } else {

                        if (protocolProfile.getProtocolType() == 1
                                && profile.protocolType == 3) {
                            QMLog.log(6, TAG, "send exchange retry smtp error");
                            CryptoErrorReporter.reportOss("exchange_sendmail_by_smtp", 0, err.detailMessage);
                        }

                        // With raw code 5 on protocol types 2 or 3, a connected device whose SMTP
                        // settings SendMailHelper does not confirm gets the settings-error text;
                        // otherwise a plain QMProtocolError with the mapped code is returned.
                        int[] errorProtocolTypes = {2, 3};
                        if (err.resultCode == 5
                                && Ints.contains(errorProtocolTypes, protocolProfile.getProtocolType()))
                        {

                            if (QMNetworkUtils.isNetworkConnected() &&
                                    !SendMailHelper.sureSmtpProfileCorrect(profile))
                            {
                                QMLog.log(6, TAG, "sendMail fail setting error:" + profile.smtpServer);

                                netError = new SendMailProtocolError(resultCode, WwUtil.appContext.getString(StringResourceIds.sendMailSettingError));
                            } else {
                                QMLog.log(6, TAG, "sendMail fail network error");

                                netError = new QMProtocolError(resultCode);
                            }
                        } else {
                            // The message is built from the detail code and text plus the sender
                            // address, or "" when the document has no From contact.
                            String errorMessage = SendMailHelper.getSendMailSettingErrorMsg(err.detailCode, err.detailMessage,
                                    (document.getFromContact() == null ? "" : document.getFromContact().getAddress()));
                            QMLog.log(6, TAG, "sendMail fail error:" + errorMessage);
                            netError = new SendMailProtocolError(resultCode, errorMessage);
                            // For an address whose domain EmailDomainDefine contains, the detail
                            // code is also reported.
                            if (EmailDomainDefine.containsDomain(MimeUtil.extractDomain(account.getEmail()))) {
                                CryptoErrorReporter.reportCode(42642L, "" + err.detailCode, 1);
                            }
                        }
                    }
                    if (callback != null) {
                        callback.handleError(netError);
                        callback.handleComplete(null);
                    }
                });

        return request;
    }

    /**
     * Sends the mail and emits pre-send, progress and success items, completing after success. An
     * Exchange send (protocol type 5) failing with MaxBytesPerRead in its message is sent again
     * over SMTP on the same CalProfile and callback; because the type is then 1, a failure of that
     * second send goes to onError.
     */
    public Observable<SendTiming> sendMail(final Account account, final ComposeMailUI mailUI, final QMProtocolRequest request) {
        return Observable.create(new ObservableOnSubscribe<SendTiming>() {
            @Override
            public void subscribe(ObservableEmitter<SendTiming> emitter) throws Exception {
                Profile profile = account.getProfileObject();

                final CalProfile protocolProfile = parseProfile(profile);
                DocumentItem protocolMail = parseProtocolComposeMail(mailUI);

                SendCallback innerCallbacks = new SendCallback() {
                    @Override
                    public void onProgress(long progress, long total) {

                        // Example: progress 100 of total 100 flags the request as sent, 60 of 100
                        // does not; the item reuses startTime and lastUpdate to carry progress and
                        // total.
                        if (progress >= total) {
                            request.setHasSendRequest(true);
                        }

                        SendTiming timing = new SendTiming();
                        timing.startTime = progress;
                        timing.lastUpdate = total;
                        timing.paused = true;
                        emitter.onNext(timing);
                    }

                    @Override
                    public void onSendBefore(DocumentItem document) {
                        SendTiming timing = new SendTiming();
                        timing.active = true;
                        timing.draft = document;
                        emitter.onNext(timing);
                    }

                    @Override
                    public void onSendSuccess(DocumentItem document) {
                        QMLog.log(4, TAG, "sendMail success");
                        QMProxyUtil.noNeedProxy(profile);
                        SendTiming timing = new SendTiming();
                        emitter.onNext(timing);
                        emitter.onComplete();

                        // After the SMTP resend the CalProfile's type is 1 while the account is
                        // still Exchange (Profile type 3), which is the case this report counts.
                        if (protocolProfile.getProtocolType() == 1
                                && profile.protocolType == 3) {
                            CryptoErrorReporter.reportOss("exchange_sendmail_by_smtp", 1);
                        }

                        reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                                "sendMail");
                    }

                    @Override
                    public void onError(int resultCode, int detailCode, String detailMessage) {
                        QMLog.log(6, TAG, "sendMail error : " + resultCode + ";" + detailCode + ";" + detailMessage);
                        if (protocolProfile.getProtocolType() == 5
                                && detailMessage.contains("MaxBytesPerRead")) {
                            // retry the exchange account over SMTP with its exchange credentials
                            QMLog.log(6, TAG, "send exchange retry smtp");
                            reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                                    "sendMail", ErrorCodeUtil.toErrorCode(detailMessage),
                                    detailMessage);
                            protocolProfile.setProtocolType(1);
                            protocolProfile.setSmtpServer(protocolProfile.getExchangeServer());
                            protocolProfile.setSmtpPassword(protocolProfile.getExchangePassword());
                            protocolProfile.setSmtpName(protocolProfile.getExchangeName());
                            // Sets SSL port 465 and plain port 25 and turns SSL on for the resend.
                            protocolProfile.setSmtpSslPort(465);
                            protocolProfile.setSmtpPort(25);
                            protocolProfile.setSmtpUsingSsl(true);

                            // Passing this same callback sends the resend's events to the same
                            // emitter; the byte-limit case is also logged to OSS.
                            ProtocolFacade.getInstance().sendMail(protocolProfile, protocolMail, this);
                            AppLogger.ossLog2("exchange_sendmail_byte_limit", detailMessage);
                        } else {
                            MailProtocolError error = new MailProtocolError(detailMessage, resultCode, detailCode);
                            reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                                    "sendMail", ErrorCodeUtil.toErrorCode(detailMessage),
                                    detailMessage);
                            emitter.onError(error);
                        }
                    }
                };
                ProtocolFacade.getInstance().sendMail(protocolProfile, protocolMail, innerCallbacks);
            }
        });
    }

    /**
     * Searches the server address list with a limit of SEARCH_EXCHANGE_LIMIT and converts the
     * ContactInfo results to ASContact; errors pass the mapped result code.
     */
    private void searchGlobalAddressList(Account account, String searchKey, final SearchAddressCallback searchAddressCallback) {
        CalProfile calProfile = parseProfile(account.getProfileObject());
        SearchAddressListener listener = new SearchAddressListener() {
            @Override
            public void searchError(int resultCode, int detailCode, String detailMessage) {
                if (searchAddressCallback != null)
                    searchAddressCallback.searchError(new QMProtocolError(ProtocolResult.mapToProtocolResult(resultCode)));
            }

            @Override
            public void searchSuccess(ArrayList<ContactInfo> contactInfoArray) {
                if (searchAddressCallback != null)
                    searchAddressCallback.searchSuccess(parseASContact(contactInfoArray));
            }
        };
        ProtocolFacade.getInstance().searchGlobalAddress(calProfile, searchKey, SEARCH_EXCHANGE_LIMIT, listener);
    }

    /**
     * Only Exchange and ActiveSync accounts (Profile types 3 and 4) search; any other type returns
     * without calling the callback.
     */
    public void searchExchangeGlobalAddressList(Account account, String searchKey, final SearchAddressCallback searchAddressCallback) {
        int accountType = account.getProfileObject().protocolType;
        if (accountType == 4 || accountType == 3) {
            searchGlobalAddressList(account, searchKey, searchAddressCallback);
        }
    }

    /**
     * A null or empty input gives an empty list; each contact keeps name and address only.
     */
    private static ArrayList<ASContact> parseASContact(ArrayList<ContactInfo> contactInfos) {
        ArrayList<ASContact> contacts = new ArrayList<ASContact>();
        if (contactInfos == null || contactInfos.isEmpty()) {
            return contacts;
        }
        for (ContactInfo contactInfo : contactInfos) {
            ASContact contact = new ASContact();
            contact.display_name_ = contactInfo.getName();
            contact.email_address_ = contactInfo.getAddress();
            contacts.add(contact);
        }
        return contacts;
    }

    /**
     * The contact name fills both name and nick, and the single ContactEmail uses the address with
     * 0 and 0 as its other two arguments; null or empty input gives an empty list.
     */
    private static ArrayList<MailContact> parseContact(ArrayList<ContactInfo> protocolContacts) {
        ArrayList<MailContact> contacts = new ArrayList<MailContact>();
        if (protocolContacts == null || protocolContacts.isEmpty()) {
            return contacts;
        }
        for (ContactInfo protocolContact : protocolContacts) {
            MailContact contact = new MailContact();
            contact.setName(protocolContact.getName());
            contact.setNick(protocolContact.getName());
            contact.setAddress(protocolContact.getAddress());
            contact.setEmails(Lists.newArrayList(new ContactEmail(contact.getAddress(), 0, 0)));
            contacts.add(contact);
        }
        return contacts;
    }

    /**
     * Carries the raw protocol-layer result code and detail code; subscribers map resultCode with
     * ProtocolResult.mapToProtocolResult before exposing it. It extends Throwable directly, not
     * Exception.
     */
    public static class MailProtocolError extends Throwable {
        public String detailMessage;
        public int resultCode;
        public int detailCode;

        public MailProtocolError(String message, int resultCode, int detailCode) {
            super(message);

            this.detailMessage = message;
            this.resultCode = resultCode;
            this.detailCode = detailCode;
        }
    }

    /**
     * Returns the given observable unchanged after logging; in handleRetryError its items become
     * the signal that makes retryWhen resubscribe.
     */
    public static Observable resumeAfterRefresh(Observable retry, Account account) throws Exception {
        QMLog.log(4, TAG, "resume after refresh access token ");
        return retry;
    }

    /**
     * True only for a MailProtocolError whose raw result code is 8 or 4; any other throwable, and
     * null, gives false.
     */
    public boolean isInvalidAccessTokenError(Throwable throwable) {
        boolean invalid = false;
        if (throwable instanceof MailProtocolError) {
            MailProtocolError error = (MailProtocolError) throwable;
            QMLog.log(4, TAG, " is invalid access token " + error.detailMessage);
            if (error.resultCode == 8 || error.resultCode == 4) {
                invalid = true;
            }
        }
        return invalid;
    }

    /**
     * Wraps a stream so its errors go through handleRetryError via retryWhen. Every stream here is
     * built with Observable.create, so a retry resubscribes and repeats the protocol request from
     * the start, including items such as process markers that were already emitted.
     */
    @SuppressLint("CheckResult")
    public <T> ObservableTransformer<T, T> oAuthRefreshTransformer(Account account) {
        return observable -> retryWithTokenRefresh(account, observable);
    }

    private ObservableSource retryWithTokenRefresh(Account account, Observable observable) {
        return observable.retryWhen((Function<Observable, ObservableSource>) errors -> retryOnError(account, observable, errors));
    }

    private ObservableSource retryOnError(Account account, Observable observable, Observable errors) throws Exception {
        return errors.flatMap((Function<Throwable, ObservableSource>) error -> handleRetryError(account, observable, error));
    }

    /**
     * Decides per error whether to retry. A MailProtocolError on an account with an empty refresh
     * token fails at once, storing the password-error state first for raw code 4. A token error
     * (codes 4 or 8) refreshes the access token, and items from the returned source make retryWhen
     * resubscribe. Any other error fails unchanged.
     */
    private ObservableSource handleRetryError(Account account, Observable observable, Throwable error) throws Exception {
        // without a refresh token the error cannot be recovered
        if (error instanceof MailProtocolError && account.getRefreshToken().isEmpty()) {
            if (((MailProtocolError) error).resultCode == 4) {
                PasswordErrHandler.saveStateAndShowErr(account.getId(), -1);
            }
            return Observable.error(error);
        }
        if (isInvalidAccessTokenError(error)) {
            QMLog.log(4, TAG, "refresh access token when invalid token error ");
            Observable refreshObservable = account.refreshAccessToken();
            return refreshObservable
                    .flatMap(refreshed -> resumeAfterRefresh(observable, (Account) refreshed))
                    .onErrorResumeNext((Function<Throwable, ObservableSource>) refreshError -> {
                        // Refresh failures other than these two token error types are passed on as
                        // they are.
                        if (!(refreshError instanceof OAuthTokenErrorContactAdmin) && !(refreshError instanceof OAuthTokenErrorReAuth)) {
                            return Observable.error(refreshError);
                        }
                        PasswordErrHandler.saveStateAndShowErr(account.getId(), -1);
                        // The replacement has raw code 0, so subscribers show whatever
                        // ProtocolResult maps 0 to, and the refresh failure itself is not passed
                        // on.
                        return Observable.error(new MailProtocolError("", 0, 0));
                    });
        }
        return Observable.error(error);
    }

    /**
     * Configures the protocol layer: logging through LogWrapper and CryptoErrorReporter, the cache
     * directory, device and client info, the SSL strategy, a listener that stores sync and policy
     * keys pushed by the protocol layer, and a key-value store backed by shared preferences.
     */
    private void initProtocolService() {
        // Must come before any ProtocolFacade.getInstance() call in this method.
        ProtocolFacade.init(WwUtil.appContext);
        ProtocolFacade.setLogger(new ProtocolLogger() {
            @Override
            public void log(int level, String tag, String message) {
                LogWrapper.log(level, tag, message);
            }

            @Override
            public void ossLog(Object... args) {
                CryptoErrorReporter.reportOss(args);
            }
        });
        ProtocolFacade.setCacheDir(FileUtil2.getCacheRoot());

        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo();
        ProtocolInitInfo initInfo = new ProtocolInitInfo();
        initInfo.setDeviceId(deviceInfo.deviceId);
        initInfo.setAppId(deviceInfo.appId);
        initInfo.setOsVersion("Android " + deviceInfo.osVersion);
        initInfo.setLanguage(Locale.getDefault().getLanguage());
        initInfo.setDeviceModel(deviceInfo.deviceModel);
        initInfo.setClientId(deviceInfo.clientId);
        initInfo.setClientVersion(deviceInfo.clientVersion);
        // Format "MailPlugin/Android/<app version>/<release>", with an empty release when
        // Build.VERSION.RELEASE is null. Example: app version 2.0 on release 12 gives
        // "MailPlugin/Android/2.0/12".
        initInfo.setUserAgent("MailPlugin/Android/" + AppBuildInfo.getVersion() + "/" + (Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE));

        // The same strategy object serves as both the main SSL strategy and the fallback.
        SslStrategy strategy = SslStrategies.create();
        ProtocolSettings.setSslStrategy(strategy);
        ProtocolSettings.setSslFallback(strategy);

        ProtocolFacade.getInstance().setProtocolInfo(initInfo);

        // Keys pushed by the protocol layer are written to the account list and the folder
        // manager, which initActiveSync and the per-request CalFolder setup read them from later.
        ProtocolFacade.getInstance().setSyncKeyListener(new CalSyncKeyStore.SyncKeyListener() {
            @Override
            public void onAccountSyncKey(int accountId, String syncKey) {
                AccountManager2.getInstance().updateActiveSyncAccountFolderListSyncKey(accountId, syncKey);
                QMLog.log(4, TAG, "SetFolderListSyncKeyCallback:" + accountId + ":" + syncKey);
            }

            @Override
            public void onPolicyKey(String oldPolicyKey, String newPolicyKey) {
                AccountManager2.getInstance().updatePolicyKey(oldPolicyKey, newPolicyKey);
                QMLog.log(4, TAG, "SetPolicyKeyCallback:" + oldPolicyKey + ":" + newPolicyKey);
            }

            @Override
            public void onFolderSyncKey(int folderId, String syncKey) {
                QMFolderManager.sharedInstance().updateSyncKey(folderId, syncKey);
                QMLog.log(4, TAG, "SetSyncKeyCallback:" + folderId + ":" + syncKey);
            }
        });

        // An empty key is never written, and reading one returns "" without touching preferences;
        // a key never stored also reads as "".
        ProtocolStateHelper.setValueStore(new ProtocolStateHelper.ValueStore() {
            @Override
            public void saveValue(String key, String value) {
                if (!StringUtil2.isEmpty(key)) {
                    SpManager.getPrefs("protocol_mail").edit().putString(key, value).apply();
                }
            }

            @Override
            public String getValue(String key) {
                return StringUtil2.isEmpty(key) ? "" : SpManager.getPrefs("protocol_mail").getString(key, "");
            }
        });
    }

    /**
     * Turns on saving of source files and routes their encoding through FileCryptoUtil.encodeFile
     * from the origin path to the encode path; the handler returns true once that call returns.
     */
    private void initSaveOriginHanlder() {
        ProtocolConfig.getInstance().setSaveOrigin(true);
        ProtocolConfig.getInstance().setFileEncodeHandler(new ProtocolConfig.FileEncodeHandler() {
            @Override
            public boolean encodeFile(String origin, String encode) {
                FileCryptoUtil.encodeFile(origin, encode);
                return true;
            }
        });
    }

    /**
     * Registers a CalProfile with the protocol layer for every account for which
     * isTencentAccount() is false and that is not an XMailAccount.
     */
    private void initProfile() {
        for (Account account : AccountManager2.getInstance().getAccountList()) {
            if (!account.isTencentAccount() && !(account instanceof XMailAccount)) {
                initProfile(account.getProfileObject());
            }
        }
    }

    private void initProfile(Profile profile) {
        CalProfile calProfile = parseProfile(profile);
        ProtocolFacade.getInstance().initProfile(calProfile);
    }

    /**
     * Inverse of parseProfile; an unknown protocol-layer type leaves protocolType at the new
     * Profile's default. "Exchange2010_SP1" becomes 1 and any other version string 0, so versions
     * 1 and 0 survive a round trip. The mail address is not copied back.
     */
    private Profile parseProtocolProfile(CalProfile calProfile) {
        Profile profile = new Profile();
        // protocol layer: 2 IMAP, 3 POP3, 4 ActiveSync, 5 Exchange; Profile: 1 IMAP, 0 POP3, 4 ActiveSync, 3 Exchange
        switch (calProfile.getProtocolType()) {
            case 2:
                profile.protocolType = 1;
                break;
            case 3:
                profile.protocolType = 0;
                break;
            case 4:
                profile.protocolType = 4;
                break;
            case 5:
                profile.protocolType = 3;
                break;
            default:
                break;
        }

        profile.proxyServer = calProfile.getProxyServer();
        profile.proxyPort = calProfile.getProxyPort();
        profile.proxyUsername = calProfile.getProxyUsername();
        profile.proxyPassword = calProfile.getProxyPassword();

        profile.smtpName = calProfile.getSmtpName();
        profile.smtpPassword = calProfile.getSmtpPassword();
        profile.smtpServer = calProfile.getSmtpServer();
        profile.smtpPort = calProfile.getSmtpPort();
        profile.smtpSSLPort = calProfile.getSmtpSslPort();
        profile.smtpUsingSSL = calProfile.getSmtpUsingSsl();

        profile.imapName = calProfile.getImapName();
        profile.imapPassword = calProfile.getImapPassword();
        profile.imapServer = calProfile.getImapServer();
        profile.imapPort = calProfile.getImapPort();
        profile.imapSSLPort = calProfile.getImapSslPort();
        profile.imapUsingSSL = calProfile.getImapUsingSsl();
        profile.imapUserAgentId = calProfile.getImapUserAgentId();

        profile.pop3Name = calProfile.getPop3Name();
        profile.pop3Password = calProfile.getPop3Password();
        profile.pop3Server = calProfile.getPop3Server();
        profile.pop3Port = calProfile.getPop3Port();
        profile.pop3SSLPort = calProfile.getPop3SslPort();
        profile.pop3UsingSSL = calProfile.getPop3UsingSsl();

        profile.activeSyncName = calProfile.getActiveSyncName();
        profile.activeSyncPassword = calProfile.getActiveSyncPassword();
        profile.activeSyncServer = calProfile.getActiveSyncServer();
        profile.activeSyncUsingSSL = calProfile.getActiveSyncUsingSsl();
        profile.activeSyncDomain = calProfile.getActiveSyncDomain();
        profile.activeSyncVersion = calProfile.getActiveSyncVersion();
        profile.activeSyncPolicyKey = calProfile.getActiveSyncPolicyKey();
        profile.deviceId = calProfile.getDeviceId();
        profile.deviceType = calProfile.getDeviceType();

        profile.isOauth = calProfile.isOauth();
        profile.accessToken = calProfile.getAccessToken();
        profile.refreshToken = calProfile.getRefreshToken();
        profile.tokenType = calProfile.getTokenType();
        profile.idToken = calProfile.getIdToken();
        profile.expiresIn = calProfile.getExpiresIn();

        profile.exchangeName = calProfile.getExchangeName();
        profile.exchangePassword = calProfile.getExchangePassword();
        profile.exchangeServer = calProfile.getExchangeServer();
        if ("Exchange2010_SP1".equals(calProfile.getExchangeVersion())) {
            profile.exchangeVersion = 1;
        } else {
            profile.exchangeVersion = 0;
        }
        profile.exchangeDomain = calProfile.getExchangeDomain();
        profile.exchangeHttpLM = calProfile.getExchangeHttpLm();
        profile.exchangeUsingSSL = calProfile.getExchangeUsingSsl();
        return profile;
    }

    /**
     * Copies every Profile field into a new CalProfile and maps the type (0 to 3, 1 to 2, 3 to 5,
     * 4 to 4); any other type leaves the CalProfile type unset. Exchange version 1 becomes
     * "Exchange2010_SP1" and every other value "Exchange2007_SP1". A new object is built on each
     * call, so changes to it, such as the SMTP resend in sendMail, do not reach the account's
     * Profile.
     */
    private CalProfile parseProfile(Profile profile) {
        CalProfile calProfile = new CalProfile();
        switch (profile.protocolType) {
            case 0:
                calProfile.setProtocolType(3);
                break;
            case 1:
                calProfile.setProtocolType(2);
                break;
            case 3:
                calProfile.setProtocolType(5);
                break;
            case 4:
                calProfile.setProtocolType(4);
                break;
            default:
                break;
        }
        calProfile.setMailAddress(profile.mailAddress);

        calProfile.setProxyServer(profile.proxyServer);
        calProfile.setProxyPort(profile.proxyPort);
        calProfile.setProxyUsername(profile.proxyUsername);
        calProfile.setProxyPassword(profile.proxyPassword);

        calProfile.setSmtpName(profile.smtpName);
        calProfile.setSmtpPassword(profile.smtpPassword);
        calProfile.setSmtpServer(profile.smtpServer);
        calProfile.setSmtpPort(profile.smtpPort);
        calProfile.setSmtpSslPort(profile.smtpSSLPort);
        calProfile.setSmtpUsingSsl(profile.smtpUsingSSL);

        calProfile.setImapName(profile.imapName);
        calProfile.setImapPassword(profile.imapPassword);
        calProfile.setImapServer(profile.imapServer);
        calProfile.setImapPort(profile.imapPort);
        calProfile.setImapSslPort(profile.imapSSLPort);
        calProfile.setImapUsingSsl(profile.imapUsingSSL);
        calProfile.setImapUserAgentId(profile.imapUserAgentId);

        calProfile.setPop3Name(profile.pop3Name);
        calProfile.setPop3Password(profile.pop3Password);
        calProfile.setPop3Server(profile.pop3Server);
        calProfile.setPop3Port(profile.pop3Port);
        calProfile.setPop3SslPort(profile.pop3SSLPort);
        calProfile.setPop3UsingSsl(profile.pop3UsingSSL);

        calProfile.setActiveSyncName(profile.activeSyncName);
        calProfile.setActiveSyncPassword(profile.activeSyncPassword);
        calProfile.setActiveSyncServer(profile.activeSyncServer);
        calProfile.setActiveSyncUsingSsl(profile.activeSyncUsingSSL);
        calProfile.setActiveSyncDomain(profile.activeSyncDomain);
        calProfile.setActiveSyncVersion(profile.activeSyncVersion);
        calProfile.setActiveSyncPolicyKey(profile.activeSyncPolicyKey);
        calProfile.setDeviceId(profile.deviceId);
        calProfile.setDeviceType(profile.deviceType);

        calProfile.setOauth(profile.isOauth);
        calProfile.setAccessToken(profile.accessToken);
        calProfile.setRefreshToken(profile.refreshToken);
        calProfile.setTokenType(profile.tokenType);
        calProfile.setIdToken(profile.idToken);
        calProfile.setExpiresIn(profile.expiresIn);

        calProfile.setExchangeName(profile.exchangeName);
        calProfile.setExchangePassword(profile.exchangePassword);
        if (profile.exchangeVersion == 1) {
            calProfile.setExchangeVersion("Exchange2010_SP1");
        } else {
            calProfile.setExchangeVersion("Exchange2007_SP1");
        }
        calProfile.setExchangeServer(profile.exchangeServer);
        calProfile.setExchangeDomain(profile.exchangeDomain);
        calProfile.setExchangeHttpLm(profile.exchangeHttpLM);
        calProfile.setExchangeUsingSsl(profile.exchangeUsingSSL);
        return calProfile;
    }

    /**
     * Builds a QMFolder from a CalFolder; null gives a new QMFolder with default fields. The local
     * id comes from QMFolder.generateId over the account id and remote id, and the display name is
     * chosen by QMFolderManager from the server name and the mapped type.
     */
    private QMFolder parseProtocolFolder(int accountId, CalFolder protocolFolder) {
        QMFolder folder = new QMFolder();
        if (protocolFolder == null) return folder;
        int type = getFolderType(protocolFolder);
        folder.setId(QMFolder.generateId(accountId, protocolFolder.getRemoteId(), false));
        folder.setAccountId(accountId);
        folder.setRemoteId(protocolFolder.getRemoteId());
        folder.setName(QMFolderManager.sharedInstance().getFolderName(protocolFolder.getName(), type));
        folder.setParentName(protocolFolder.getParentName());
        folder.setTop(protocolFolder.isTop());
        folder.setVirtual(protocolFolder.isVirtual());
        folder.setType(type);
        folder.setSvrCount(protocolFolder.getSvrCount());
        folder.setSvrUnreadCount(protocolFolder.getSvrUnreadCount());
        folder.setSyncKey(protocolFolder.getSyncKey());
        folder.setSyncState(protocolFolder.getSyncState());
        folder.setLevelPath(protocolFolder.getLevelPath());
        // The parent name is also stored as the parent folder id.
        folder.setParentFolderId(protocolFolder.getParentName());
        return folder;
    }

    /**
     * Unlike the CalFolder construction repeated in the operations above, this also sets the
     * protocol folder type and the server count.
     */
    private CalFolder parseFolder(QMFolder folder) {
        CalFolder protocolFolder = new CalFolder();
        protocolFolder.setId(folder.getId());
        protocolFolder.setRemoteId(folder.getRemoteId());
        protocolFolder.setServerId(folder.getRemoteId());
        protocolFolder.setName(folder.getName());
        protocolFolder.setType(getProtocolFolderType(folder));
        protocolFolder.setSyncKey(QMFolderManager.sharedInstance().getFolderSyncKey(folder.getId()));
        protocolFolder.setSyncState(QMFolderManager.sharedInstance().getFolderSyncState(folder.getId()));
        protocolFolder.setSvrCount(folder.getSvrCount());
        return protocolFolder;
    }

    // maps a protocol folder type to a QMFolder type
    private int getFolderType(CalFolder protocolFolder) {
        // Examples: protocol type 2 gives 4 and 4 gives 3; both 7 and 11 give 9; 6 and every
        // unlisted type give 0.
        int type;
        switch (protocolFolder.getType()) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 3;
                break;
            case 5:
                type = 6;
                break;
            case 7:
            case 11:
                type = 9;
                break;
            case 8:
                type = 152;
                break;
            case 9:
                type = 151;
                break;
            case 10:
                type = 150;
                break;
            default:
                type = 0;
                break;
        }

        return type;
    }

    // maps a QMFolder type to a protocol folder type
    private int getProtocolFolderType(QMFolder folder) {
        // Inverse of getFolderType for the listed types, with 9 going back to 7 (never 11) and
        // every unlisted type, 0 included, going to 6. Example: getFolderType maps 6 to 0, and 0
        // maps here to 6.
        int type;
        switch (folder.getType()) {
            case 1:
                type = 1;
                break;
            case 3:
                type = 4;
                break;
            case 4:
                type = 2;
                break;
            case 5:
                type = 3;
                break;
            case 6:
                type = 5;
                break;
            case 9:
                type = 7;
                break;
            case 150:
                type = 10;
                break;
            case 151:
                type = 9;
                break;
            case 152:
                type = 8;
                break;
            default:
                type = 6;
                break;
        }

        return type;
    }

    private DocumentItem parseProtocolMail(Mail mail) {
        DocumentItem document = new DocumentItem();
        parseProtocolMailInfo(document, mail.getInformation());
        document.setDate(mail.getInformation().getDate().getTime());

        MailContent mailContent = mail.getContent();
        String content = (mailContent == null || mailContent.getBody() == null) ? "" : mailContent.getBody();

        String saveRoot = FileUtil2.getSaveRoot();

        content = content.replaceAll("file:/" + saveRoot, "file://localhost" + saveRoot);

        ArrayList<String> inlineImgPaths = new ArrayList<String>();
        ArrayList<String> inlineImgNames = new ArrayList<String>();
        ArrayList<Object> attachments = mail.getInformation().getAttachList();
        // calculateInlineImgs fills the two lists with paths and names of inline images found in
        // the body; this block runs when it returns true or the mail has attachments.
        if (SendMailHelper.calculateInlineImgs(content, inlineImgPaths, inlineImgNames) || (attachments != null && attachments.size() > 0)) {
            ArrayList<ItemInfo> attachInfos = new ArrayList<ItemInfo>();
            if (attachments != null && attachments.size() > 0) {
                for (int i = 0; i < attachments.size(); ++i) {
                    Attach attach = ((Attach) attachments.get(i));
                    String name = attach.getName();
                    String fileName = attach.getPreview().getFilePath();
                    // Attachments with no local file path are skipped entirely, also for inline
                    // matching.
                    if (StringUtil2.isEmpty(fileName)) {
                        continue;
                    }
                    ItemInfo item = new ItemInfo();
                    item.setPath(fileName);
                    item.setName(fileName);
                    item.setType("attachment");
                    attachInfos.add(item);

                    // An attachment whose name is among the inline names is sent twice, once as an
                    // attachment and once as an inline item with a cid. Its entries are removed
                    // from the inline lists, trying the full path first and then the file-name
                    // form, so the loop below does not add it again.
                    if (inlineImgNames.contains(name)) {
                        inlineImgNames.remove(name);
                        if (!inlineImgPaths.remove(fileName)) {
                            String encodeFileName = StringUtil2.getFileName(fileName);
                            inlineImgPaths.remove(encodeFileName);
                        }
                        ItemInfo inlineItem = new ItemInfo();
                        inlineItem.setPath(item.getPath());
                        inlineItem.setName(item.getName());
                        inlineItem.setType("inline");

                        String inlineFile = StringUtil2.escapeRegex("file://localhost" + fileName);
                        String cid = StringUtil2.generateCid(fileName);

                        content = content.replaceAll(inlineFile, "cid:" + cid);
                        content = content.replaceAll(StringUtil2.escapeRegex(StringUtil2.getFileName(inlineFile)), "cid:" + cid);
                        inlineItem.setCid("<" + cid + ">");
                        attachInfos.add(inlineItem);
                    }
                }
            }

            // Remaining inline images are added only when the path and name lists still have
            // equal, non-zero sizes; otherwise they stay as file links in the body. Each one uses
            // its base name as path and name.
            if (inlineImgPaths.size() > 0 && inlineImgPaths.size() == inlineImgNames.size()) {
                for (int i = 0; i < inlineImgPaths.size(); ++i) {
                    String fileName = inlineImgPaths.get(i);
                    if (StringUtil2.isEmpty(fileName)) {
                        continue;
                    }
                    ItemInfo item = new ItemInfo();
                    item.setType("inline");

                    String inlineFile = StringUtil2.escapeRegex("file://localhost" + fileName);
                    String cid = StringUtil2.generateCid(fileName);

                    content = content.replaceAll(inlineFile, "cid:" + cid);
                    content = content.replaceAll(StringUtil2.escapeRegex(StringUtil2.getFileName(inlineFile)), "cid:" + cid);

                    item.setPath(StringUtil2.getBaseName(fileName));
                    item.setName(StringUtil2.getBaseName(fileName));
                    item.setCid("<" + cid + ">");
                    attachInfos.add(item);
                }
            }
            document.setAttachList(attachInfos);
        }

        ArrayList bigAttach = mail.getInformation().getBigAttachList();
        ArrayList editAttach = mail.getInformation().getEditAttachList();
        if (bigAttach != null && bigAttach.size() > 0) {
            content += SendMailHelper.formatBigAttachs(bigAttach);
        }

        if (editAttach != null && editAttach.size() > 0) {
            content += SendMailHelper.formatEditAttaches(editAttach);
        }

        document.setBody(content);
        return document;
    }

    /**
     * Builds the DocumentItem to send from the compose UI, dated now. Attachments go out as file
     * items unless big, edit or without an upload path; images also named inline in the body are
     * added a second time with a cid. Leftover inline images are added by base name, and for
     * replies and forwards one whose stored name lacks an extension is renamed on disk and in the
     * compose UI.
     */
    private DocumentItem parseProtocolComposeMail(ComposeMailUI mailUI) {
        DocumentItem document = new DocumentItem();
        parseProtocolMailInfo(document, mailUI.getInformation());
        document.setDate(System.currentTimeMillis());
        document.setUseSmartForward(mailUI.isUseActiveSyncSmartForward());

        MailContent mailContent = mailUI.getContent();
        String content = (mailContent == null || mailContent.getBody() == null) ? "" : mailContent.getBody();
        String saveRoot = FileUtil2.getSaveRoot();

        content = content.replaceAll("file:/" + saveRoot, "file://localhost" + saveRoot);

        ArrayList<String> inlineImgPaths = new ArrayList<String>();
        ArrayList<String> inlineImgNames = new ArrayList<String>();
        if (SendMailHelper.calculateInlineImgs(content, inlineImgPaths, inlineImgNames) || mailUI.hasBinaryAttach()) {
            ArrayList<ItemInfo> attachInfos = new ArrayList<ItemInfo>();
            ArrayList<AttachInfo> addAttachs = mailUI.getAddAttachInfoList();
            if (addAttachs != null && addAttachs.size() > 0) {

                for (int i = 0; i < addAttachs.size(); ++i) {
                    AttachInfo attachInfo = addAttachs.get(i);
                    String attachName = attachInfo.getAttachName();
                    String attachPath = attachInfo.uploadDataPath;
                    if (attachInfo.isBigAttach()) {
                        QMLog.log(4, TAG, "ignore big attach " + attachName);
                        continue;
                    }
                    if (attachInfo.isEditAttach()) {
                        QMLog.log(4, TAG, "ignore edit attach " + attachName);
                        continue;
                    }
                    if (StringUtil2.isEmpty(attachPath)) {
                        QMLog.log(4, TAG, "ignore empty attach " + attachName);
                        continue;
                    }
                    ItemInfo item = new ItemInfo();
                    item.setPath(attachPath);
                    item.setName(attachPath);
                    item.setType("attachment");
                    attachInfos.add(item);

                    // Only image attachments are matched to inline names here, whereas
                    // parseProtocolMail matches any attachment.
                    if (attachInfo.isImage() && inlineImgNames.contains(attachName)) {
                        inlineImgNames.remove(attachName);
                        if (!inlineImgPaths.remove(attachPath)) {
                            String encodeAttachPath = StringUtil2.getFileName(attachPath);
                            inlineImgPaths.remove(encodeAttachPath);
                        }

                        ItemInfo inlineItem = new ItemInfo();
                        inlineItem.setPath(item.getPath());
                        inlineItem.setName(item.getName());
                        inlineItem.setType("inline");

                        String inlineFile = StringUtil2.escapeRegex("file://localhost" + attachPath);
                        String cid = StringUtil2.generateCid(attachPath);

                        content = content.replaceAll(inlineFile, "cid:" + cid);
                        content = content.replaceAll(StringUtil2.escapeRegex(StringUtil2.getFileName(inlineFile)), "cid:" + cid);
                        inlineItem.setCid("<" + cid + ">");
                        attachInfos.add(inlineItem);
                    }
                }
            }

            if (inlineImgPaths.size() > 0 && inlineImgPaths.size() == inlineImgNames.size()) {
                for (int i = 0; i < inlineImgPaths.size(); ++i) {
                    String inlinePath = inlineImgPaths.get(i);
                    if (StringUtil2.isEmpty(inlinePath)) {
                        continue;
                    }
                    ItemInfo item = new ItemInfo();
                    item.setType("inline");
                    String tmp = FileUtil2.getStoredName(inlinePath);
                    // quoted inline images without an extension are renamed before sending
                    if ((mailUI.getType() == ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLY
                            || mailUI.getType() == ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLYALL
                            || mailUI.getType() == ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_FORWARD)
                            && !FileUtil2.hasExtension(tmp)) {
                        // Example: "/x/img" becomes "/x/img." plus
                        // FileUtil2.getExtension("/x/img"); the file is renamed and the compose
                        // body, compose origin and local content all get the new path, so the cid
                        // replacement below finds it.
                        String oldIPath = inlinePath;
                        inlinePath = oldIPath + "." + FileUtil2.getExtension(inlinePath);
                        FileUtil2.renameFile(oldIPath, inlinePath);
                        mailUI.getContent().setBody(mailUI.getContent().getBody().replace(oldIPath, inlinePath));
                        mailUI.getContent().setOrigin(mailUI.getContent().getOrigin().replace(oldIPath, inlinePath));
                        content = content.replace(oldIPath, inlinePath);
                    }
                    String inlineFile = StringUtil2.escapeRegex("file://localhost" + inlinePath);
                    String cid = StringUtil2.generateCid(inlinePath);

                    content = content.replaceAll(inlineFile, "cid:" + cid);
                    content = content.replaceAll(StringUtil2.escapeRegex(StringUtil2.getFileName(inlineFile)), "cid:" + cid);

                    item.setPath(StringUtil2.getBaseName(inlinePath));
                    item.setName(StringUtil2.getBaseName(inlinePath));
                    item.setCid("<" + cid + ">");
                    attachInfos.add(item);
                }
            }

            document.setAttachList(attachInfos);
        }

        // Big and edit attachments are not sent as files; their size is copied onto the attach and
        // they are appended to the body as formatted blocks.
        if (mailUI.getAddAttachInfoList() != null) {
            ArrayList bigAttach = new ArrayList<>();
            ArrayList editAttach = new ArrayList<>();
            for (int i = 0; i < mailUI.getAddAttachInfoList().size(); i++) {
                AttachInfo addAttach = (AttachInfo) mailUI.getAddAttachInfoList().get(i);
                if (addAttach.isBigAttach()) {
                    addAttach.getAttach().setSize(addAttach.getAttachSize());
                    bigAttach.add(addAttach.getAttach());
                } else if (addAttach.isEditAttach()) {
                    addAttach.getAttach().setSize(addAttach.getAttachSize());
                    editAttach.add(addAttach.getAttach());
                }
            }

            if (bigAttach.size() > 0) {
                content += SendMailHelper.formatBigAttachs(bigAttach);
            }

            if (editAttach.size() > 0) {
                content += SendMailHelper.formatEditAttaches(editAttach);
            }

        }

        // parseOriginMailInfo runs after the body is set because a reply rewrites that body.
        document.setBody(content);
        parseOriginMailInfo(document, mailUI);

        return document;
    }

    /**
     * Adds the origin folder's remote id when that folder exists, then marks a reply or a forward,
     * the reply winning when both ids are set, with the origin id and whether the origin mail came
     * from a remote search. For a reply, the compose UI's quoted origin text is removed from the
     * HTML body.
     */
    private void parseOriginMailInfo(DocumentItem document, ComposeMailUI mailUI) {
        QMFolder folder = QMFolderManager.sharedInstance().getFolder(mailUI.getOriginFolderId());
        if (folder != null) {
            document.setOriginFolder(folder.getRemoteId());
        }

        if (!StringUtil2.isEmpty(mailUI.getReplyId())) {
            document.setReply(true);
            document.setRemoteSearch(QMMailManager.sharedInstance().isRemoteSearchMail(mailUI.getOriginMailId()));
            document.setOriginId(mailUI.getReplyId());
            String originStr = document.getHtmlBody().replace(mailUI.getContent().getOrigin(), "");
            document.setBody(originStr);
        } else if (!StringUtil2.isEmpty(mailUI.getForwardId())) {
            document.setForward(true);
            document.setRemoteSearch(QMMailManager.sharedInstance().isRemoteSearchMail(mailUI.getOriginMailId()));
            document.setOriginId(mailUI.getForwardId());
        }
    }

    /**
     * Copies message id, references, recipients, sender and subject; a null document or
     * information does nothing. Missing nicks become "", and a null To, Cc or Bcc list becomes an
     * empty list. SendMailHelper.getSenderEmailAndNick returns [email, nick].
     */
    private void parseProtocolMailInfo(DocumentItem document, MailInformation information) {
        if (document != null && information != null) {
            document.setMessageId(information.getMessageId());
            document.setReferences(information.getReferences());
            ArrayList<MailContact> mailContacts = information.getToList();
            ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
            if (mailContacts != null) {
                for (int i = 0; i < mailContacts.size(); ++i) {
                    MailContact mailContact = mailContacts.get(i);
                    String address = mailContact.getAddress();
                    String nick = StringUtil2.nullToEmpty(mailContact.getNick());
                    contacts.add(new ContactInfo(address, nick));
                }
            }

            document.setToList(contacts);

            mailContacts = information.getCcList();
            contacts = new ArrayList<ContactInfo>();
            if (mailContacts != null) {
                for (int i = 0; i < mailContacts.size(); ++i) {
                    MailContact mailContact = mailContacts.get(i);
                    String address = mailContact.getAddress();
                    String nick = StringUtil2.nullToEmpty(mailContact.getNick());
                    contacts.add(new ContactInfo(address, nick));
                }
            }

            document.setCcList(contacts);

            mailContacts = information.getBccList();
            contacts = new ArrayList<ContactInfo>();
            if (mailContacts != null) {
                for (int i = 0; i < mailContacts.size(); ++i) {
                    MailContact mailContact = mailContacts.get(i);
                    String address = mailContact.getAddress();
                    String nick = StringUtil2.nullToEmpty(mailContact.getNick());
                    contacts.add(new ContactInfo(address, nick));
                }
            }

            document.setBccList(contacts);
            String[] emailAndNick = SendMailHelper.getSenderEmailAndNick(information);
            String senderEmail = emailAndNick[0];
            String senderNick = emailAndNick[1];

            document.setSenderContact(new ContactInfo(senderEmail, senderNick));
            document.setSubject(information.getSubject());
        }
    }

    /**
     * Sets the document's id from account, folder and remote id, then converts it without body
     * content (isAbstract true).
     */
    private Mail parseAbstractMail(int accountId, int folderId, DocumentItem protocolMail, int accountType) {
        protocolMail.setId(Mail.generateId(accountId, folderId, protocolMail.getRemoteId()));
        return processMail(accountId, folderId, protocolMail, accountType, true);
    }

    /**
     * The id uses the given folder id, but the converted mail gets folder id -1 and account type
     * 7, so IMAP body structures are not copied and attachments carry protocol type 7; the body is
     * kept.
     */
    private Mail parseEmlMail(int accountId, String remoteId, long folderId, DocumentItem protocolMail) {
        protocolMail.setId(Mail.generateId(accountId, folderId, remoteId));
        return processMail(accountId, -1, protocolMail, 7, false);
    }

    /**
     * Converts a DocumentItem into a Mail. From is always set, empty when the document has none,
     * while Sender is set only when present; message id and references are set to "". Status comes
     * from the read, star, attachment, completeness and search flags, conversation type 1 or -1,
     * and a parsed calendar event. The body, HTML preferred over decoded plain text, is filled
     * only when isAbstract is false.
     */
    private Mail processMail(int accountId, int folderId, DocumentItem protocolMail, int accountType, boolean isAbstract) {
        Mail mail = new Mail();
        MailContact from = new MailContact();
        if (protocolMail.getFromContact() != null) {
            from.setName(protocolMail.getFromContact().getName());
            from.setNick(protocolMail.getFromContact().getName());
            from.setAddress(protocolMail.getFromContact().getAddress());
        }

        MailContact sender = null;
        if (protocolMail.getSenderContact() != null) {
            sender = new MailContact();
            sender.setName(protocolMail.getSenderContact().getName());
            sender.setNick(protocolMail.getSenderContact().getName());
            sender.setAddress(protocolMail.getSenderContact().getAddress());
        }

        MailInformation information = new MailInformation();
        information.setId(protocolMail.getId());
        information.setSubject(protocolMail.getSubject());
        information.setAbstractContent(parseAbstract(protocolMail));
        information.setFrom(from);
        if (sender != null) {
            information.setSender(sender);
        }

        information.setToList(parseContact(protocolMail.getToList()));
        information.setCcList(parseContact(protocolMail.getCcList()));
        information.setBccList(parseContact(protocolMail.getBccList()));
        information.setDate(new Date(protocolMail.getDate()));
        information.setReceiveUtc(protocolMail.getReceiveUtc());
        information.setRemoteId(protocolMail.getRemoteId());
        information.setFolderId(folderId);
        information.setAccountId(accountId);
        information.setReferences("");
        information.setMessageId("");
        information.setSvrKey(protocolMail.getSvrKey());
        information.setSize(protocolMail.getSize());

        information.setAttachList(parseAttachList(protocolMail, accountType));

        // Body structures are copied only for IMAP (type 1); downloadAttach later rebuilds them
        // from the attach body info.
        if (accountType == 1) {
            information.setBodyStructures(protocolMail.getBodyStructures());
        }

        MailStatus status = new MailStatus();
        status.setUnread(!protocolMail.isRead());
        status.setStarred(protocolMail.isStarred());
        status.setProtocolMail(true);
        status.setHasAttach(protocolMail.hasAttach());
        status.setContentComplete(protocolMail.isContentComplete());
        status.setIsSearchMail(protocolMail.isSearchMail());
        if (protocolMail.getConversationType() == 1) {
            status.setAdConv(true);
        } else if (protocolMail.getConversationType() == -1) {
            status.setConversationChild(accountId, true);
        }

        // ICS data that ICalendarResolver cannot parse leaves the status flag unset and no event
        // on the mail.
        if (protocolMail.getIcs() != null) {
            QMCalendarEvent calEventItem = ICalendarResolver.parseICS(accountId, protocolMail.getIcs());
            if (calEventItem != null) {
                status.setIcs(true);
                mail.setIcsEvent(MailUtil.getIcsEventFromProtocolData(accountId, protocolMail.getRemoteId(), calEventItem));
            }
        }

        String content = "";
        if (!isAbstract) {
            if (protocolMail.getHtmlBody() != null && !protocolMail.getHtmlBody().equals("")) {
                content = protocolMail.getHtmlBody();
            } else if (protocolMail.getPlainBody() != null && !protocolMail.getPlainBody().equals("")) {
                content = decodePlainContent(protocolMail.getPlainBody());
            }
        }

        MailContent mailContent = new MailContent();
        mailContent.setBody(content);
        mailContent.setBodyText(content);

        mail.setInformation(information);
        mail.setStatus(status);
        mail.setContent(mailContent);

        return mail;
    }

    /**
     * Creates one Attach per ItemInfo, keeping list order in orderIndex. The hash id comes from
     * the document id, "^" and the index; example: document id 42 and index 1 hash "42^1". Every
     * attach starts downloadable with download size 0 and no local or remote path, and IMAP (type
     * 1) also gets body info built from the item's body structure.
     */
    private ArrayList<Object> parseAttachList(DocumentItem document, int type) {
        ArrayList<Object> attachList = new ArrayList<Object>();
        if (document.getAttachList() == null || document.getAttachList().size() <= 0) {
            return attachList;
        }

        for (int i = 0; i < document.getAttachList().size(); ++i) {
            long hashId = StringTrace.hashId(document.getId() + "^" + i);
            ItemInfo itemInfo = (ItemInfo) document.getAttachList().get(i);
            Attach attach = new Attach(true);
            attach.setProtocol(true);
            attach.setName(itemInfo.getName());
            attach.setDisplayName(itemInfo.getName());
            attach.setBytes(itemInfo.getSize());
            attach.setSize(StringUtil2.formatSize(itemInfo.getSize()));
            attach.getPreview().setFilePath(itemInfo.getPath());
            attach.getProtocol().setMailId(document.getId());
            attach.getProtocol().setHashId(hashId);
            attach.getProtocol().setState(1);
            attach.getProtocol().setProtocolType(type);
            attach.getProtocol().setType(itemInfo.getType());
            attach.getProtocol().setLocalPath(null);
            attach.getProtocol().setCid(itemInfo.getCid());
            attach.getProtocol().setExtraInfo(itemInfo.getExtraInfo());
            attach.getProtocol().setRemotePath(null);
            attach.getState().setDownloadable(true);
            attach.getState().setDownloadSize(0L);

            if (type == 1) {
                AttachProtocol.MailItemBodyInfo bodyInfo = parseBodyInfo(hashId, document.getId(), itemInfo.getBodyStructure());
                attach.getProtocol().setBodyInfo(bodyInfo);
            }
            attach.setOrderIndex(i);

            attachList.add(attach);
        }

        return attachList;
    }

    /**
     * Turns an IMAP body section into stored body info; a null section gives an empty info object.
     * The id is hashed from the mail id, "^" and the body id, content type and subtype are
     * uppercased before normalizing, and the disposition is stored as "<disposition> (<params>)";
     * example: "attachment" with params "x" stores "attachment (x)".
     */
    private AttachProtocol.MailItemBodyInfo parseBodyInfo(long attachId, long mailId, FetchBodySectionItem bodyItem) {
        AttachProtocol.MailItemBodyInfo info = new AttachProtocol.MailItemBodyInfo();
        if (bodyItem == null) {
            return info;
        }
        info.id = StringTrace.hashId(mailId + "^" + bodyItem.getBodyId());
        info.mailId = mailId;
        info.attachId = attachId;
        info.itemId = 0L;
        info.itemType = "item_type_attachment";
        info.bodyId = bodyItem.getBodyId();
        info.contentType = MimeUtil.normalizeMime(bodyItem.getContentType().toUpperCase(Locale.ENGLISH));
        info.contentSubType = MimeUtil.normalizeMime(bodyItem.getContentSubType().toUpperCase(Locale.ENGLISH));
        info.contentTypeParams = bodyItem.getContentTypeParams();
        info.contentDescription = bodyItem.getContentDescription();
        info.transferEncoding = MimeUtil.normalizeMime(bodyItem.getTransferEncoding());
        // Stored as a string; parseBodyStructure turns it back into an int.
        info.contentLineSize = "" + bodyItem.getContentLineSize();
        info.contentDisposition = bodyItem.getDisposition() + " (" + bodyItem.getDispositionParams() + ")";

        return info;
    }

    /**
     * Reverse of parseBodyInfo for the fields downloadAttach needs. A blank line size becomes 0,
     * and a non-numeric one makes Integer.valueOf throw NumberFormatException. The disposition
     * string is passed back whole.
     */
    private FetchBodySectionItem parseBodyStructure(AttachProtocol.MailItemBodyInfo info) {
        FetchBodySectionItem item = new FetchBodySectionItem();
        item.setBodyId(info.bodyId);
        item.setContentType(MimeUtil.decodeMime(info.contentType));
        item.setContentSubType(MimeUtil.decodeMime(info.contentSubType));
        item.setContentTypeParams(info.contentTypeParams);
        item.setContentDescription(info.contentDescription);
        item.setTransferEncoding(MimeUtil.decodeMime(info.transferEncoding));
        item.setContentLineSize(MimeUtil.isBlank(info.contentLineSize) ? 0 : Integer.valueOf(info.contentLineSize).intValue());
        item.setDisposition(info.contentDisposition);

        return item;
    }

    /**
     * Builds the preview text: the HTML body if non-empty, else the decoded plain body, then
     * attachment-area blocks are removed by QMMailParser and MailUtil.getMailAbstract extracts the
     * summary. The result is cut to 200 characters; example: a 350-character summary keeps its
     * first 200, a 50-character one stays whole.
     */
    private static String parseAbstract(DocumentItem document) {
        String content = "";
        if (document.getHtmlBody() != null && !document.getHtmlBody().equals("")) {
            content = document.getHtmlBody();
        } else if (document.getPlainBody() != null && !document.getPlainBody().equals("")) {
            content = decodePlainContent(document.getPlainBody());
        }
        content = QMMailParser.removeNtesContentAttachArea(content);
        content = QMMailParser.removeFoxmailContentAttachArea(content);
        content = QMMailParser.removeMailEditAttachArea(content);
        content = MailUtil.getMailAbstract(content);
        return content.substring(0, Math.min(200, content.length()));
    }

    /**
     * CRLF is replaced before LF, so a Windows line break becomes one <br/> and leaves no stray
     * \r. Example: "a b\r\nc" becomes "a&nbspb<br/>c".
     */
    private static String decodePlainContent(String content) {
        return content.replace("\r\n", "<br/>").replace("\n", "<br/>").replace(" ", "&nbsp");
    }

    private void reportUseUserName(String domain,
                                   int protocolType,
                                   String userName,
                                   String server) {
        boolean notLoginSmtp = !StringUtil2.isEmpty(userName) && !userName.contains("@");
        if (notLoginSmtp) {
            String protocolName = "";
            switch (protocolType) {
                case 1:
                    protocolName = "SMTP";
                    break;
                case 2:
                    protocolName = "IMAP";
                    break;
                case 3:
                    protocolName = "POP";
                    break;
                default:
                    break;
            }
            CryptoErrorReporter.reportProtocol(domain, protocolName, "LoginUserName", server);
        }
    }

    /**
     * Mapped result codes 3, 5, 10 and 15 return true; every other code returns false.
     */
    private boolean isNetworkError(int resultCode) {
        switch (resultCode) {
            case 3:
            case 5:
            case 10:
            case 15:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * All four conditions must hold; because && stops at the first false,
     * QMProxyUtil.trySocket5HProxy is called only when the first three are true.
     */
    private boolean needProxy(Profile profile, int resultCode) {
        boolean networkError = isNetworkError(resultCode);
        boolean isActive = QMNetworkUtils.isNetworkConnected();
        boolean isAvailable = QMNetworkUtils.isNetworkAvailable();
        QMLog.log(5, TAG, "needProxy, isNetworkError: " + networkError
                + ", errCode: " + resultCode
                + ", connected: " + isActive
                + ", available: " + isAvailable);
        return isActive && isAvailable && networkError && QMProxyUtil.trySocket5HProxy(profile);
    }

    /**
     * Labels the report by protocol-layer type (1 SMTP, 2 IMAP, 3 POP, 4 ACTIVESYNC, 5 EXCHANGE)
     * and, for failures, adds the matching server from the profile; an unknown type reports
     * UNKNOWN with an empty server.
     */
    private void reportJavaLoginImmediately(Profile profile, int protocolType,
                                            String action, boolean isSuccess, int resultCode,
                                            String detailMessage) {
        String typeName = "UNKNOWN";
        String server = "";
        switch (protocolType) {
            case 1:
                typeName = "SMTP";
                server = profile.smtpServer;
                break;
            case 3:
                typeName = "POP";
                server = profile.pop3Server;
                break;
            case 2:
                typeName = "IMAP";
                server = profile.imapServer;
                break;
            case 5:
                typeName = "EXCHANGE";
                server = profile.exchangeServer;
                break;
            case 4:
                typeName = "ACTIVESYNC";
                server = profile.activeSyncServer;
                break;
            default:
                break;
        }
        QMLog.log(4, TAG, "report java " + action + " " + profile.mailAddress
                + ", " + typeName + ", isSuccess:" + isSuccess + ", code:" + resultCode
                + ", error:" + detailMessage);
        if (isSuccess) {
            CryptoErrorReporter.reportLogin(profile.mailAddress, typeName, action, 1, 0);
        } else {
            CryptoErrorReporter.reportLogin(profile.mailAddress, typeName, action, 0, 0, resultCode, detailMessage, server);
        }
    }

    /**
     * Same type labels as the login report; the code argument is passed as the caller gives it,
     * usually the detail code or one derived from the message.
     */
    private void reportJavaProtocolError(Profile profile, int protocolType,
                                         String action, int resultCode, String detailMessage) {
        String typeName = "UNKNOWN";
        switch (protocolType) {
            case 1:
                typeName = "SMTP";
                break;
            case 3:
                typeName = "POP";
                break;
            case 2:
                typeName = "IMAP";
                break;
            case 5:
                typeName = "EXCHANGE";
                break;
            case 4:
                typeName = "ACTIVESYNC";
                break;
            default:
                break;
        }
        QMLog.log(4, TAG, "report java " + action + " " + profile.mailAddress
                + ", " + typeName + ", code:" + resultCode + ", error:" + detailMessage);
        CryptoErrorReporter.reportProtocol(profile.mailAddress, typeName, action, 0, 0, resultCode, detailMessage);
    }

    /**
     * Same type labels; records one success for the action and address.
     */
    private void reportJavaProtocolSuccess(String mailAddress, int protocolType, String action) {
        String typeName = "UNKNOWN";
        switch (protocolType) {
            case 1:
                typeName = "SMTP";
                break;
            case 3:
                typeName = "POP";
                break;
            case 2:
                typeName = "IMAP";
                break;
            case 5:
                typeName = "EXCHANGE";
                break;
            case 4:
                typeName = "ACTIVESYNC";
                break;
            default:
                break;
        }
        QMLog.log(4, TAG, "report java " + action + " "
                + mailAddress + " " + typeName + " success");
        CryptoErrorReporter.reportProtocol(mailAddress, typeName, action, 1, 0);
    }

    public void notifyIdle() {
        ProtocolFacade.getInstance().notifyIdle();
    }

    /**
     * Appends the file at a fixed path to the default folder of the first account, only when that
     * account exists and is POP3 and its default folder id resolves to a folder; no callback is
     * passed.
     */
    public void appendFile() {
        Account account = AccountManager2.getInstance().getAccountList().getFirstAccount();
        if(account == null || !account.isPop3Account()) {
            return;
        }
        int folderId = QMFolderManager.sharedInstance().getDefaultFolderId(account.getId());
        if(folderId == -1){
            return;
        }
        QMFolder folder = QMFolderManager.sharedInstance().getFolder(folderId);
        if(folder == null) {
            return;
        }

        String filePath = "/sdcard/appdata/mail/tmp/test.eml";
        ProtocolFacade.getInstance().appendFile(parseProfile(account.getProfileObject()),
                String.valueOf(folder.getRemoteId()), filePath, null);
    }

    /**
     * Appends a stored mail to an IMAP folder (Profile type 1); other types return without a
     * callback. The document comes from parseProtocolMail. Success calls only handleSuccess and
     * failure only handleError with the mapped code; handleComplete is not called. The error
     * report passes the raw result code where other operations pass the detail code.
     */
    public void appendMailToServer(final Account account, final QMFolder folder, final Mail mail,final MailManagerDelegate callback) {
        Profile profile = account.getProfileObject();
        if(profile.protocolType != 1) {
            return;
        }
        final CalProfile protocolProfile = parseProfile(profile);
        final DocumentItem document = parseProtocolMail(mail);
        String folderRemoteId = folder.getRemoteId();

        MailOperationCallback operationCallbacks = new MailOperationCallback() {
            @Override
            public void onMailOperationSuccess(DocumentItem[] mails) {
                QMLog.log(4, TAG, "append success:"+mail.getInformation().getSubject()+", folder:"+folder.getRemoteId());
                if(callback != null)
                    callback.handleSuccess(null, null);
                reportJavaProtocolSuccess(profile.mailAddress, protocolProfile.getProtocolType(),
                        "append");
            }

            @Override
            public void onMailOperationError(int resultCode, int detailCode, String detailMessage) {
                QMLog.log(6, TAG,"append fail:" + resultCode+","+detailCode+","+detailMessage);
                if(callback != null)
                    callback.handleError(new QMProtocolError(ProtocolResult.mapToProtocolResult(resultCode)));
                reportJavaProtocolError(profile, protocolProfile.getProtocolType(),
                        "append", resultCode, detailMessage);
            }
        };
        ProtocolFacade.getInstance().appendMail(protocolProfile, document, folderRemoteId,operationCallbacks);
    }

}

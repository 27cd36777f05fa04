/*
 * Coordinates the app's calendar data. One process-wide manager keeps folders in an in-memory
 * folder cache and events in an event cache, both backed by a local SQLite calendar database. It
 * pushes local changes to mail servers through a protocol manager or through CGI requests to the
 * calendar endpoint. Initialization runs once on a background thread at class load, and
 * getInstance waits for it, so protocolManager, eventCache and defaultSetting are only set after
 * that point. Local edits are written to the database first with an offline operation type, then
 * sent on worker threads; server callbacks clear those markers, and initialize later replays
 * whatever is still marked. Sync results are applied inside database transactions, followed by
 * cache updates, watcher notifications and further folder or event loads, while the
 * running-request filter keeps a second folder load per account, or event load per folder, from
 * starting while one is marked running.
 */
package com.tencent.qqmail.calendar.model;

import android.app.Activity;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.tencent.moai.database.sqlite.SQLiteDatabase;
import com.tencent.qqmail.calendar.data.AddEventReturnData;
import com.tencent.qqmail.calendar.data.Attendee;
import com.tencent.qqmail.calendar.data.CalendarDefaultSettingData;
import com.tencent.qqmail.calendar.data.CalendarEventSyncData;
import com.tencent.qqmail.calendar.data.CalendarFolderChangeSyncData;
import com.tencent.qqmail.calendar.data.CalendarFolderSyncData;
import com.tencent.qqmail.calendar.data.CalendarFolderSyncItemData;
import com.tencent.qqmail.calendar.data.QMCalendar;
import com.tencent.qqmail.calendar.data.QMCalendarEvent;
import com.tencent.qqmail.calendar.data.QMCalendarFolder;
import com.tencent.qqmail.calendar.data.QMCalendarShare;
import com.tencent.qqmail.calendar.data.QMSchedule;
import com.tencent.qqmail.calendar.data.ScheduleSearchCursor;
import com.tencent.qqmail.calendar.reminder.QMReminderer;
import com.tencent.qqmail.calendar.watcher.CalendarFolderCreateWatcher;
import com.tencent.qqmail.calendar.watcher.CalendarFolderDeleteWatcher;
import com.tencent.qqmail.calendar.watcher.CalendarFolderUpdateWatcher;
import com.tencent.qqmail.calendar.watcher.LoadCalendarListWatcher;
import com.tencent.qqmail.calendar.watcher.ScheduleUpdateWatcher;
import com.tencent.qqmail.model.MailManagerDefines;
import com.tencent.qqmail.model.MailManagerDelegate;
import com.tencent.qqmail.model.mail.QMComposeDataManager;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.mail.callback.FolderListCallback;
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter;
import com.tencent.qqmail.model.qmdomain.ComposeData;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.protocol.calendar.ICalendarResolver;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse;
import com.tencent.qqmail.utilities.qmnetwork.QMProtocolError;
import com.tencent.qqmail.xmail.datasource.net.model.calendar.CalendarIdInfo;
import com.tencent.qqmail.xmail.datasource.net.model.calendar.OrgRequestReq;
import com.tencent.qqmail.xmail.datasource.net.model.calendar.ReplyReq;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import moai.core.watcher.Watchers;

import org.apache.commons.lang3.StringUtils;

import unnamed.Account;
import unnamed.AccountBoundTask;
import unnamed.AccountList;
import unnamed.AccountManager2;
import unnamed.Assertions2;
import unnamed.CalAccountSync;
import unnamed.CalStatsReporter;
import unnamed.CalSyncKeyStore;
import unnamed.CalSyncRequest;
import unnamed.CalendarDatabase;
import unnamed.CalendarDayUtils;
import unnamed.CalendarEventCache;
import unnamed.CalendarFolderCache;
import unnamed.CgiRequestSender;
import unnamed.ColorUtil;
import unnamed.LocaleUtil2;
import unnamed.NetworkCallbacks;
import unnamed.PermissionRequester;
import unnamed.PermissionUtil;
import unnamed.RequestRunningFilter;
import unnamed.ScheduleManager;
import unnamed.StringResourceIds;
import unnamed.StringUtil2;
import unnamed.ThreadSchedulers;
import unnamed.ThreadUtil2;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class QMCalendarManager {

    /**
     * Raw offset of the device's default time zone in seconds, read once when the class loads.
     * getRawOffset ignores daylight saving, so a zone eight hours ahead of UTC gives 28800000 /
     * 1000 = 28800 all year round. initNewEvent stores this number, as a decimal string, in every
     * new event's timezone field.
     */
    public static long timeZoneOffsetSeconds = TimeZone.getDefault().getRawOffset() / 1000;

    /**
     * Single shared manager, built when the class loads. Its database is created here, but
     * protocolManager, eventCache and defaultSetting stay null until initialize has run. Code that
     * reads this field directly, instead of going through getInstance, can therefore see those
     * fields unset.
     */
    public static QMCalendarManager instance = new QMCalendarManager(
            new CalendarDatabase(WwUtil.appContext, true));

    /**
     * Starts initialize on a background thread as soon as the class is loaded. getInstance waits
     * on this future, so its callers see either a finished initialization or one whose failure has
     * already been logged.
     */
    public static Future<Void> initFuture = ThreadUtil2.submit(new Callable<Void>() {
        @Override
        public Void call() throws Exception {
            instance.initialize();
            return null;
        }
    });

    /**
     * Created in initialize and loaded with the stored per-account sync states. Throughout this
     * class, getAccountState returning null means the account has no calendar sync, and refresh,
     * sync and folder-add calls return early in that case.
     */
    public QMCalendarProtocolManager protocolManager;
    /**
     * Event cache over the same database. Bulk changes such as sync results or folder deletion
     * call clear on it rather than patching entries, while single inserts and updates go through
     * cacheEvent.
     */
    public CalendarEventCache eventCache;
    /**
     * Persisted defaults: account, folder, refresh time and all-day values. It stays null until
     * reloadDefaultSetting runs, which is why several getters fall back to -1 or another value
     * when it is null.
     */
    public CalendarDefaultSettingData defaultSetting;
    /**
     * Folders keyed by account and then by folder id. reloadFolderCache rebuilds it from the
     * database, and the sync code edits it directly next to its database writes, so the two can
     * differ until the next reload.
     */
    public CalendarFolderCache folderCache;
    public CalendarDatabase database;

    /**
     * Only the folder cache and the database are set here. Everything else is built by initialize,
     * which the static initFuture runs once.
     */
    public QMCalendarManager(CalendarDatabase database) {
        new HashSet<>();
        this.folderCache = new CalendarFolderCache();
        this.database = database;
    }

    /**
     * Posts an organizer request to the calendar CGI as the form body "data=" plus the request's
     * string form, and reduces the outcome to one Boolean on the emitter. It emits TRUE only when
     * the response JSON has errcode equal to the string "0". It emits FALSE for any other code,
     * for a response that isn't a JSONObject or fails to read, and for a network error. The
     * emitter is completed only from the complete callback, so the stream ends when the network
     * layer reports completion.
     */
    private void sendModifyInviteRequest(Account account, OrgRequestReq req, ObservableEmitter<Boolean> emitter) throws Exception {
        NetworkCallbacks callbacks = new NetworkCallbacks();
        callbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                try {
                    if ("0".equals(((JSONObject) response.getResponseJson()).getString("errcode"))) {
                        emitter.onNext(Boolean.TRUE);
                    } else {
                        emitter.onNext(Boolean.FALSE);
                    }
                } catch (Exception e) {
                    emitter.onNext(Boolean.FALSE);
                }
            }
        });
        callbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                emitter.onNext(Boolean.FALSE);
            }
        });
        callbacks.setOnComplete(new NetworkCallbacks.CompleteCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                emitter.onComplete();
            }
        });
        String url = MailManagerDefines.CGI_CALENDAR + "?fun=org_request";
        CgiRequestSender.send(account.getId(), url, "data=" + req.toString(), callbacks);
    }

    /**
     * Replays pending local changes, dispatching folders before events. Most of the calls made
     * from here post their work to worker threads or network schedulers, so returning from here
     * does not mean the server has been updated. initialize schedules this one second after
     * start-up.
     */
    private void processOfflineOperations() {
        processOfflineFolders();
        processOfflineEvents();
    }

    /**
     * Throttles account refreshes to one round per 15000 ms. A negative difference, meaning the
     * clock moved back, also triggers a refresh. Example: last refresh 10000, now 20000 gives
     * 10000 < 15000, so nothing happens. The new time is stored before the loop starts, so calls
     * inside the window are skipped even while this round is still running. Accounts without a
     * calendar sync state are passed on but return early in refreshAccountData.
     */
    private void refreshStaleAccounts() {
        if (System.currentTimeMillis() - defaultSetting.getRefreshTime() < 0L
                || System.currentTimeMillis() - defaultSetting.getRefreshTime() >= 15000L) {
            setRefreshTime(System.currentTimeMillis());
            AccountList accounts = AccountManager2.sharedInstance().getAccountList();
            for (int i = 0; i < accounts.size(); i++) {
                refreshAccountData(accounts.getAccountAt(i), null);
            }
        }
    }

    /**
     * An account id that is no longer in the account list is ignored.
     */
    private void refreshAccount(int accountId) {
        Account account = AccountManager2.sharedInstance().getAccountList().getAccountById(accountId);
        if (account != null) {
            refreshAccountData(account, null);
        }
    }

    /**
     * Month is 1-based, with 2 being February. Examples: month 2 of year 300 gives 28, because 300
     * is not a leap year; month 9 gives 30. Every other value, including out-of-range ones such as
     * 0 or 13, falls through to 31.
     */
    public static int getDaysInMonth(int year, int month) {
        if (month == 2) {
            // February
            return isLeapYear(year) ? 29 : 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else {
            return 31;
        }
    }

    public static void reportEvent(String event, long value) {
        DataCollector.logEvent(event, value);
    }

    /**
     * Returns the shared instance after its initialization has finished.
     */
    public static QMCalendarManager getInstance() {
        // get blocks the calling thread until initialize ends. If initialize threw, the failure
        // arrives here wrapped by the future; it is logged and the instance is still returned,
        // with any field initialize had not yet set left null.
        try {
            initFuture.get();
        } catch (Exception e) {
            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
        }
        return instance;
    }

    /**
     * Gregorian rule: a century year is a leap year only when divisible by 400, and any other year
     * when divisible by 4. Examples: 400 gives true, 300 gives false (divisible by 100 but not
     * 400), 4 gives true, 6 gives false.
     */
    public static boolean isLeapYear(int year) {
        int n100 = year % 100;
        if (n100 == 0 && year % 400 == 0) {
            return true;
        }
        return n100 != 0 && year % 4 == 0;
    }

    /**
     * Same endpoint, func parameter and result mapping as sendModifyInviteRequest: TRUE only for
     * errcode "0", FALSE otherwise, and the stream is completed by the complete callback. What
     * differs is the request content, which removeEventFromServer fills with func 2 and the
     * cancelled calendar.
     */
    private void sendCancelInviteRequest(Account account, OrgRequestReq req, ObservableEmitter<Boolean> emitter) throws Exception {
        NetworkCallbacks callbacks = new NetworkCallbacks();
        callbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                try {
                    if ("0".equals(((JSONObject) response.getResponseJson()).getString("errcode"))) {
                        emitter.onNext(Boolean.TRUE);
                    } else {
                        emitter.onNext(Boolean.FALSE);
                    }
                } catch (Exception e) {
                    emitter.onNext(Boolean.FALSE);
                }
            }
        });
        callbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                emitter.onNext(Boolean.FALSE);
            }
        });
        callbacks.setOnComplete(new NetworkCallbacks.CompleteCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                emitter.onComplete();
            }
        });
        String url = MailManagerDefines.CGI_CALENDAR + "?fun=org_request";
        CgiRequestSender.send(account.getId(), url, "data=" + req.toString(), callbacks);
    }

    /**
     * On FALSE it only logs and leaves the local event row in place, so the event still exists
     * locally. On TRUE it deletes the row by event id. The event cache is not touched here.
     */
    private void handleCancelInviteResult(QMCalendarEvent calEvent, Boolean result) throws Exception {
        if (!result) {
            QMLog.log(6, "QMCalendarManager",
                    "modify invite error id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
            return;
        }
        QMLog.log(4, "QMCalendarManager",
                "cancel invite success id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
        database.deleteEvent(database.getWritableDatabase(), calEvent.getId());
    }

    /**
     * On errcode "0" it first records the new status on the attendee and re-stores the mail's ICS
     * event through applyReplyStatus, then emits (TRUE, attendee). Any other code, any exception
     * (including one thrown by applyReplyStatus) and any network error emit (FALSE, null). The
     * emitter completes from the complete callback.
     */
    private void sendReplyRequest(Mail mail, QMCalendarEvent event, Attendee attendee, int status, Account account,
                                  ReplyReq req, ObservableEmitter<Pair<Boolean, Attendee>> emitter) throws Exception {
        NetworkCallbacks callbacks = new NetworkCallbacks();
        callbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                try {
                    if ("0".equals(((JSONObject) response.getResponseJson()).getString("errcode"))) {
                        QMCalendarManager.getInstance()
                                .applyReplyStatus(mail.getInformation().getRemoteId(), event, attendee, status);
                        emitter.onNext(new Pair<>(Boolean.TRUE, attendee));
                    } else {
                        emitter.onNext(new Pair<>(Boolean.FALSE, null));
                    }
                } catch (Exception e) {
                    emitter.onNext(new Pair<>(Boolean.FALSE, null));
                }
            }
        });
        callbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                emitter.onNext(new Pair<>(Boolean.FALSE, null));
            }
        });
        callbacks.setOnComplete(new NetworkCallbacks.CompleteCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                emitter.onComplete();
            }
        });
        String url = MailManagerDefines.CGI_CALENDAR + "?fun=reply";
        CgiRequestSender.send(account.getId(), url, "data=" + req.toString(), callbacks);
    }

    /**
     * A rejected modification is only logged, and the event keeps its offline markers for the next
     * replay. On success both the offline-exception and offline-operation markers are cleared
     * before the folder's events are reloaded, so the reload sees the event as synced.
     */
    private void handleModifyInviteResult(QMCalendarEvent calEvent, QMCalendarFolder folder, Account account,
                                          Boolean result) throws Exception {
        if (!result) {
            QMLog.log(6, "QMCalendarManager",
                    "modify invite error id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
            return;
        }
        database.clearEventOfflineException(database.getWritableDatabase(), calEvent.getId());
        database.clearEventOfflineOpt(database.getWritableDatabase(), calEvent.getId());
        loadEventList(folder, account, null);
    }

    /**
     * Writes the event row, then the cache entry. No offline marker is set and no server call is
     * made, so the change stays local unless another path sends it.
     */
    public void saveEvent(QMCalendarEvent event) {
        database.insertEvent(database.getWritableDatabase(), event);
        eventCache.cacheEvent(event);
    }

    /**
     * For each item the folder is updated first, or inserted when it is not cached. After that its
     * share rows are added, updated and removed, in that order. The caller supplies the writable
     * database and owns any transaction around it. A null or empty list does nothing.
     */
    public final void syncFolderItems(SQLiteDatabase writableDatabase, ArrayList<CalendarFolderSyncItemData> folderItems) {
        if (folderItems != null && folderItems.size() > 0) {
            for (CalendarFolderSyncItemData data : folderItems) {
                updateFolderAfterSync(writableDatabase, data.getFolder());
                addSharesAfterSync(writableDatabase, data.getAddShareList());
                updateFolderShares(writableDatabase, data.getUpdateShareList());
                deleteFolderShares(writableDatabase, data.getRemoveShareList());
            }
        }
    }

    /**
     * Deletes share rows by share id, one at a time. A null or empty list returns at once, and
     * there is no check that a row exists before it is deleted.
     */
    public final void deleteFolderShares(SQLiteDatabase writableDatabase,
                                         ArrayList<QMCalendarShare> calendarShares) {
        if (calendarShares == null || calendarShares.isEmpty()) {
            return;
        }
        for (QMCalendarShare calendarShare : calendarShares) {
            database.deleteFolderShare(writableDatabase, calendarShare.getId());
            QMLog.log(4, "QMCalendarManager",
                    "deleteCalendarFolderShareListAfterSync folder:" + calendarShare.getCalendarFolderId() + " email:" + calendarShare.getEmail());
        }
    }

    /**
     * All folders are written in one transaction. Any exception is logged and not rethrown;
     * because setTransactionSuccessful is then never reached, every database write in the batch is
     * rolled back. Cache changes made by updateFolderAfterSync happen immediately and are not part
     * of that rollback.
     */
    public void updateFoldersInTransaction(List<QMCalendarFolder> list) {
        SQLiteDatabase writable = database.getWritableDatabase();
        writable.beginTransactionNonExclusive();
        try {
            for (QMCalendarFolder folder : list) {
                updateFolderAfterSync(writable, folder);
            }
            writable.setTransactionSuccessful();
        } catch (Exception e) {
            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
        } finally {
            writable.endTransaction();
        }
    }

    /**
     * Maps server collection ids to local folder ids by scanning the account's cached folders,
     * taking the first folder that matches each id. Ids with no match are ignored. Example: ids
     * ["a", "b"], where cached folder 7 has collection id "b", delete only folder 7.
     * StringUtils.equals treats two nulls as equal, so a null entry matches the first folder whose
     * collection id is null. If the account has no cached folders, nothing is deleted.
     */
    public final void deleteFoldersByCollectionIds(SQLiteDatabase writableDatabase, List<String> collectionIds, int accountId) {
        if (collectionIds == null || collectionIds.isEmpty()) {
            return;
        }
        Map<Integer, QMCalendarFolder> folders = getFolderMap(accountId);
        if (folders != null && !folders.isEmpty()) {
            ArrayList<Integer> folderIds = new ArrayList<>(collectionIds.size());
            for (String collectionId : collectionIds) {
                for (Map.Entry<Integer, QMCalendarFolder> entry : folders.entrySet()) {
                    QMCalendarFolder folder = entry.getValue();
                    if (StringUtils.equals(folder.getCollectionId(), collectionId)) {
                        folderIds.add(Integer.valueOf(folder.getId()));
                        break;
                    }
                }
            }
            deleteFoldersByIds(writableDatabase, folderIds, accountId);
        }
    }

    /**
     * A folder still marked for creation (offline type 3) was never accepted by the server, so it
     * takes the create path instead of being sent as an update. Otherwise the update is sent from
     * a worker thread, and only a success result of sync type 1 changes local state.
     */
    public final void updateFolderOnServer(final QMCalendarFolder folder) {
        if (folder.getOffLineOptType() == 3) {
            queueFolderCreate(folder);
            return;
        }
        QMLog.log(4, "QMCalendarManager",
                "updateCalendarFolderByProtocolMgr folder:" + folder.getName());

        ThreadUtil2.post(new Runnable() {
            @Override
            public void run() {
                final Account account = AccountManager2.sharedInstance().getAccountList()
                        .getAccountById(folder.getAccountId());

                MailManagerDelegate delegate = new MailManagerDelegate();
                delegate.setOnSuccess(new MailManagerDelegate.DataCallback() {
                    @Override
                    public void run(Object obj1, Object obj2) {
                        CalSyncRequest syncRequest = (CalSyncRequest) obj1;
                        if (obj2 != null && obj2 instanceof CalendarFolderChangeSyncData) {
                            final CalendarFolderChangeSyncData syncData =
                                    (CalendarFolderChangeSyncData) obj2;
                            // Only sync type 1 results are applied. A success of any other type
                            // reaches this callback without a local change, a watcher call or a
                            // reload.
                            if (syncRequest.type == 1) {
                                int folderAccountId = folder.getAccountId();
                                int folderId = folder.getId();
                                // The cached folder and its database row are both reset to offline
                                // type 0, which stops processOfflineFolders from sending this
                                // update again.
                                getFolder(folderAccountId, folderId).setOffLineOptType(0);
                                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                writableDatabase.beginTransactionNonExclusive();
                                try {
                                    database.updateFolderOfflineOptType(writableDatabase, folderId, 0);
                                    QMLog.log(4, "QMCalendarManager",
                                            "updateCalendarFolderByProtocolMgr success id:" + folder.getId() + " name:" + folder.getName());
                                    updateFolderSyncState(writableDatabase, syncData, syncRequest.type);
                                    writableDatabase.setTransactionSuccessful();
                                } catch (Exception e) {
                                    QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
                                } finally {
                                    writableDatabase.endTransaction();
                                }
                                // The whole event cache is cleared after the folder change. The
                                // folder list is then reloaded through loadMailFolders, which
                                // returns at once if a folder load for this account is already
                                // marked running.
                                eventCache.clear();
                                Watchers.of(CalendarFolderUpdateWatcher.class).onSuccess(folderId);
                                loadMailFolders(account, null);
                            }
                        }
                    }
                });
                delegate.setOnError(new MailManagerDelegate.MailErrorCallback() {
                    @Override
                    public void run(Object obj) {
                        QMLog.log(6, "QMCalendarManager",
                                "updateCalendarFolderByProtocolMgr error id:" + folder.getId() + " name:" + folder.getName());
                        // Watchers are told about the error only when it is a QMNetworkError;
                        // other error objects are just logged.
                        if (obj instanceof QMNetworkError) {
                            QMNetworkError error = (QMNetworkError) obj;
                            Watchers.of(CalendarFolderUpdateWatcher.class)
                                    .onError(folder.getId(), error);
                        }
                    }
                });

                protocolManager.updateFolder(account, folder, false, null, null, null, delegate);
            }
        });
    }

    /**
     * Unlike the other transaction wrappers here, exceptions are not caught: they reach the caller
     * after endTransaction has rolled back the deletion. Cache entries that deleteFoldersByIds
     * already removed are not restored.
     */
    public void removeFoldersByCollectionIds(List<String> collectionIds, int accountId) {
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        writableDatabase.beginTransactionNonExclusive();
        try {
            deleteFoldersByCollectionIds(writableDatabase, collectionIds, accountId);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Upserts share rows by share id: rows that don't exist yet are inserted, and existing ones
     * are updated in place.
     */
    public final void updateFolderShares(SQLiteDatabase writableDatabase,
                                         ArrayList<QMCalendarShare> calendarShares) {
        if (calendarShares == null || calendarShares.isEmpty()) {
            return;
        }
        for (QMCalendarShare calendarShare : calendarShares) {
            if (!database.hasFolderShare(writableDatabase, calendarShare.getId())) {
                database.insertFolderShare(writableDatabase, calendarShare);
            } else {
                database.updateFolderShare(writableDatabase, calendarShare);
            }
            QMLog.log(4, "QMCalendarManager",
                    "updateCalendarFolderShareListAfterSync folder:" + calendarShare.getCalendarFolderId() + " email:" + calendarShare.getEmail());
        }
    }

    /**
     * Folders are removed from the cache before the database rows are deleted, and only then is
     * the hook called and schedule watchers notified with (null, 0). A null or empty id list
     * returns before any of these steps.
     */
    public final void deleteFoldersByIds(SQLiteDatabase writableDatabase, List<Integer> deletedFolderIds, int accountId) {
        if (deletedFolderIds == null || deletedFolderIds.isEmpty()) {
            return;
        }
        for (Integer id : deletedFolderIds) {
            removeFolderFromCache(accountId, id);
        }
        database.deleteFolders(writableDatabase, deletedFolderIds);
        QMLog.log(4, "QMCalendarManager",
                "deleteFoldersOnFolderIds folder:" + StringUtils.join(deletedFolderIds, "^"));
        onFoldersDeleted();
        notifyScheduleUpdate(null, 0L);
    }

    /**
     * Sends an organizer cancellation for an invite received by mail. On success the event is
     * stored again against the mail's remote id.
     */
    public void cancelMailInvite(final String remoteId, final QMCalendarEvent event,
                                 final NetworkCallbacks.SuccessCallback successCallback,
                                 final NetworkCallbacks.ErrorCallback errorCallback) {
        // Method and meeting status are changed on the passed event before any request is made, so
        // the caller's object carries them even when the request fails or is never sent.
        event.setMethod(5);
        event.setMeetingStatus(5);
        int accountId = event.getAccountId();
        Account account = AccountManager2.sharedInstance().getAccountList().getAccountById(accountId);
        // Nothing is sent, and neither callback runs, unless the account supports the protocol.
        if (account.isSupportedProtocol()) {
            OrgRequestReq req = new OrgRequestReq();
            req.setFunc(2);
            req.setFrom(event.getOrganizerEmail());
            ArrayList<String> to = new ArrayList<>();
            for (Attendee attendee : event.getAttendees()) {
                to.add(attendee.getEmail());
            }
            req.setSave_to_send(Boolean.FALSE);
            String rawCal = ICalendarResolver.parseCCalendar(QMCalendarProtocolManager.toIcsString(event));
            // keep '+' intact inside the form-encoded body
            req.setCalendar(rawCal != null ? rawCal.replace("+", "%2B") : rawCal);
            NetworkCallbacks callbacks = new NetworkCallbacks();
            callbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
                @Override
                public void run(QMNetworkRequest request, QMNetworkResponse response) {
                    try {
                        if ("0".equals(((JSONObject) response.getResponseJson()).getString("errcode"))) {
                            // The updated event, with the statuses set above, is stored for the
                            // mail only after the server has accepted the cancellation.
                            QMMailManager.sharedInstance().insertIcsEvent(remoteId, event);
                            if (successCallback != null) {
                                successCallback.run(request, response);
                            }
                        } else {
                            if (errorCallback != null) {
                                // A server-side rejection is reported through the error callback
                                // with a QMNetworkError built from -1 codes and empty strings,
                                // because the request itself did not fail at the network level.
                                errorCallback.run(request, response, new QMNetworkError(-1, -1, "", ""));
                            }
                        }
                    } catch (Exception e) {
                        errorCallback.run(request, response, new QMNetworkError(-1, -1, "", ""));
                    }
                }
            });
            callbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
                @Override
                public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                    errorCallback.run(request, response, error);
                }
            });
            String url = MailManagerDefines.CGI_CALENDAR + "?fun=org_request";
            CgiRequestSender.send(account.getId(), url, "data=" + req.toString(), callbacks);
        }
    }

    public void updateAccountSync(CalAccountSync accountSync) {
        database.saveAccountSync(database.getWritableDatabase(), accountSync);
    }

    /**
     * Deletes an event on the server, picking one of two paths. The local row is removed only
     * after the server confirms. A null folder returns before anything is sent.
     */
    public final void removeEventFromServer(final Account account, final QMCalendarFolder folder, final QMCalendarEvent calEvent) {
        if (folder == null) {
            return;
        }
        // The invite-cancel path is used only for a protocol-supported account that is the event's
        // organizer and where the event has at least one attendee. Every other event is deleted
        // through the protocol manager.
        if (account.isSupportedProtocol() && calEvent.getAttendees() != null && calEvent.getAttendees().size() > 0
                && CalendarDayUtils.isOrganizerAccount(account, calEvent.getOrganizerEmail())) {
            QMLog.log(4, "QMCalendarManager",
                    "cancel invite id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
            calEvent.setMethod(5);

            OrgRequestReq req = new OrgRequestReq();
            req.setFunc(2);
            req.setFrom(calEvent.getOrganizerEmail());
            ArrayList<String> to = new ArrayList<>();
            for (Attendee attendee : calEvent.getAttendees()) {
                to.add(attendee.getEmail());
            }
            req.setSave_to_send(Boolean.FALSE);
            String rawCal = ICalendarResolver.parseCCalendar(QMCalendarProtocolManager.toIcsString(calEvent));
            // The unescaped calendar is stored first. Only the CGI branch below replaces it with a
            // copy where '+' is escaped, because only that branch posts a form-encoded body; the
            // request builder used for sync-protocol accounts gets the raw text.
            req.setCalendar(rawCal);

            (account.usesSyncProtocol()
                    ? ((AccountBoundTask) account).buildRequest().orgRequest(req)
                    : Observable.<Boolean>create(emitter -> {
                        // keep '+' intact inside the form-encoded body
                        req.setCalendar(rawCal != null ? rawCal.replace("+", "%2B") : rawCal);
                        sendCancelInviteRequest(account, req, emitter);
                    }))
                    .subscribeOn(ThreadSchedulers.network())
                    .subscribe(
                            result -> handleCancelInviteResult(calEvent, result),
                            error -> QMLog.logWithThrowable(6, "QMCalendarManager",
                                    "cancel invite error id:" + calEvent.getId() + " subject:" + calEvent.getSubject(), error));
            return;
        }
        QMLog.log(4, "QMCalendarManager",
                "doRemoveCalendarByProtocol id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
        MailManagerDelegate delegate = new MailManagerDelegate();
        delegate.setOnError(new MailManagerDelegate.MailErrorCallback() {
            @Override
            public void run(Object obj) {
                QMLog.log(6, "QMCalendarManager",
                        "doRemoveCalendarByProtocol error id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
            }
        });
        delegate.setOnSuccess(new MailManagerDelegate.DataCallback() {
            @Override
            public void run(Object obj1, Object obj2) {
                QMLog.log(4, "QMCalendarManager",
                        "doRemoveCalendarByProtocol success id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
                // Deleted only after the server reports success. On error nothing changes locally,
                // so the event and any offline marker it carries stay for a later replay.
                database.deleteEvent(database.getWritableDatabase(), calEvent.getId());
            }
        });
        protocolManager.removeEvent(account, folder, calEvent, delegate);
    }

    /**
     * No transaction is opened here, and no cache is cleared. The Boolean only reports whether the
     * database call threw.
     */
    public boolean deleteEventsInRange(long from, long to) {
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        try {
            this.database.deleteEventsInRange(writableDatabase, from, to);
            return true;
        } catch (Exception e) {
            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Builds and returns a lazy reply to a meeting invite carried by a mail, on behalf of
     * whichever of the account's addresses appears among the attendees.
     */
    public Observable<Pair<Boolean, Attendee>> replyToInvite(Mail xmail, int status, boolean sendResponse, boolean acceptOnce) {
        Account account = AccountManager2.sharedInstance().getAccountList()
                .getAccountById(xmail.getInformation().getAccountId());
        QMCalendarEvent ev = xmail.getIcsEvent();

        ArrayList<Attendee> attendeeList = ev.getAttendees();
        // An invite without attendees fails the stream immediately instead of sending anything.
        if (attendeeList == null || attendeeList.size() <= 0) {
            return Observable.error(new Exception("no attendee"));
        }

        ComposeData comp = QMComposeDataManager.sharedInstance().getComposeData(account.getId());
        Attendee found = null;
        // Picks the first attendee, in list order, whose email equals one of the account's alias
        // strings, ignoring case. Non-string entries in the alias set are skipped.
        for (Attendee attendee1 : attendeeList) {
            for (Object obj : comp.getFilterAliasSet()) {
                if (obj instanceof String
                        && ((String) obj).equalsIgnoreCase(attendee1.getEmail())) {
                    found = attendee1;
                    break;
                }
            }
            if (found != null) {
                break;
            }
        }
        final Attendee owner = found;
        // The assertion records the unexpected case, but execution continues: the caller receives
        // (FALSE, null) rather than an error.
        Assertions2.assertTrue("your are not attendee", owner != null);
        if (owner == null) {
            return Observable.just(new Pair<Boolean, Attendee>(Boolean.FALSE, null));
        }

        ReplyReq req = new ReplyReq();
        CalendarIdInfo id = new CalendarIdInfo();
        id.setRelative_id(xmail.getInformation().getRemoteId());
        id.setUid(ev.getUid());
        req.setCal_id(id);
        com.tencent.qqmail.xmail.datasource.net.model.xmcalcomm.Attendee attendee =
                new com.tencent.qqmail.xmail.datasource.net.model.xmcalcomm.Attendee();
        attendee.setName(owner.getName());
        attendee.setEmail(owner.getEmail());
        attendee.setStatus(status);
        attendee.setAcceptonce(acceptOnce ? 1 : 0);
        req.setAttendee(attendee);
        req.setNo_response(!sendResponse);

        // The language defaults to zh_CN. The match uses Locale.equals, so only a locale equal to
        // the constant in language, country and variant changes it. For example, a locale with
        // language en and country US is not equal to Locale.ENGLISH and keeps zh_CN.
        Locale lan = LocaleUtil2.getLocale();
        req.setLang("zh_CN");
        if (Locale.TRADITIONAL_CHINESE.equals(lan)) {
            req.setLang("zh_TW");
        } else if (Locale.ENGLISH.equals(lan)) {
            req.setLang("en_US");
        }
        // Set on the local attendee before anything is sent, so it stays set even if the request
        // fails later.
        owner.setAcceptOnce(acceptOnce);
        // Observable.create is lazy: nothing is sent until something subscribes, and each new
        // subscription sends the reply again.
        return Observable.create(emitter -> sendReplyRequest(xmail, ev, owner, status, account, req, emitter));
    }

    /**
     * Acts only on a folder present in the cache. For a folder that isn't cached, the database row
     * is left unchanged as well.
     */
    public void updateFolderOfflineOptType(int accountId, int folderId, int offLineOptType) {
        QMCalendarFolder folder = getFolder(accountId, folderId);
        if (folder != null) {
            folder.setOffLineOptType(offLineOptType);
            database.updateFolderOfflineOptType(database.getWritableDatabase(), folderId, offLineOptType);
            QMLog.log(4, "QMCalendarManager",
                    "updateFolderOfflineOptType name:" + folder.getName() + " offlineOptType:" + offLineOptType);
        }
    }

    /**
     * Pushes a locally edited event to the server. There are three outcomes: a plain protocol
     * update, an organizer re-send for meetings, or, for unsupported accounts, just clearing the
     * local markers. A null folder returns before any of these.
     */
    public final void updateEventOnServer(final Account account, final QMCalendarFolder folder, final QMCalendarEvent localEvent) {
        if (folder == null) {
            return;
        }
        // A plain event has appointment type 0 and no attendees. Any other event is treated as a
        // meeting and handled by the branches below.
        if (localEvent.getAppointmentType() == 0
                && (localEvent.getAttendees() == null || localEvent.getAttendees().isEmpty())) {
            // An event still marked for creation (offline type 3) was never accepted by the
            // server, so it is sent as a new event rather than as an update.
            if (localEvent.getOffLineOptType() == 3) {
                QMLog.log(4, "QMCalendarManager",
                        "update event not created, id:" + localEvent.getId()
                                + " subject:" + localEvent.getSubject());
                addEventToServer(localEvent);
                return;
            }
            QMLog.log(4, "QMCalendarManager",
                    "doUpdateCalendarByProtocol id:" + localEvent.getId() + " subject:" + localEvent.getSubject());

            MailManagerDelegate delegate = new MailManagerDelegate();
            delegate.setOnError(new MailManagerDelegate.MailErrorCallback() {
                @Override
                public void run(Object obj) {
                    QMLog.log(6, "QMCalendarManager",
                            "doUpdateCalendarByProtocol error id:" + localEvent.getId() + " subject:" + localEvent.getSubject());
                }
            });

            delegate.setOnSuccess(new MailManagerDelegate.DataCallback() {
                @Override
                public void run(Object obj1, Object obj2) {
                    QMLog.log(4, "QMCalendarManager",
                            "doUpdateCalendarByProtocol success id:" + localEvent.getId() + " subject:" + localEvent.getSubject());
                    final AddEventReturnData retData = (AddEventReturnData) obj2;
                    // Each marker is cleared only when its own success flag is set. A partial
                    // success therefore leaves the other offline marker in place for the next
                    // replay.
                    if (retData.isEventChangeSuccess()) {
                        database.clearEventOfflineOpt(database.getWritableDatabase(),
                                localEvent.getId());
                    }
                    if (retData.isExceptionChangeSuccess()) {
                        database.clearEventOfflineException(database.getWritableDatabase(),
                                localEvent.getId());
                    }
                    loadEventList(folder, account, null);
                }
            });

            // For an all-day event with reminder 0 on a protocol-supported account, the reminder
            // is changed to -540 on the event object itself before sending. The local object keeps
            // that value after the call.
            if (account != null
                    && account.isSupportedProtocol()
                    && localEvent.isAllDay()
                    && localEvent.getReminder() == 0) {
                localEvent.setReminder(-540);
            }
            protocolManager.updateEvent(account, folder, localEvent, delegate);
        } else if (account.isSupportedProtocol()) {
            localEvent.setMethod(2);

            OrgRequestReq req = new OrgRequestReq();
            req.setFunc(1);
            req.setFrom(localEvent.getOrganizerEmail());
            ArrayList<String> to = new ArrayList<>();
            for (Attendee attendee : localEvent.getAttendees()) {
                to.add(attendee.getEmail());
            }
            req.setSave_to_send(Boolean.FALSE);
            String rawCal = ICalendarResolver.parseCCalendar(QMCalendarProtocolManager.toIcsString(localEvent));
            // Same escaping split as in removeEventFromServer: only the CGI branch posts the
            // calendar with '+' escaped.
            req.setCalendar(rawCal);

            (account.usesSyncProtocol()
                    ? ((AccountBoundTask) account).buildRequest().checkOrgRequest(req)
                    : Observable.<Boolean>create(emitter -> {
                        // keep '+' intact inside the form-encoded body
                        req.setCalendar(rawCal != null ? rawCal.replace("+", "%2B") : rawCal);
                        sendModifyInviteRequest(account, req, emitter);
                    }))
                    .subscribeOn(ThreadSchedulers.network())
                    .subscribe(
                            result -> handleModifyInviteResult(localEvent, folder, account, result),
                            error -> QMLog.logWithThrowable(6, "QMCalendarManager",
                                    "modify invite error id:" + localEvent.getId() + " subject:" + localEvent.getSubject(), error));
        } else {
            // An account without protocol support gets no request at all. The offline markers are
            // cleared so that processOfflineEvents stops replaying this event.
            database.clearEventOfflineException(database.getWritableDatabase(), localEvent.getId());
            database.clearEventOfflineOpt(database.getWritableDatabase(), localEvent.getId());
        }
    }

    /**
     * Called from the CalSyncKeyStore listener installed in initialize. For a folder that isn't
     * cached, neither the cache nor the database is changed.
     */
    public void updateFolderSyncKey(int accountId, int calendarId, String syncKey) {
        QMCalendarFolder folder = getFolder(accountId, calendarId);
        if (folder != null) {
            folder.setSyncKey(syncKey);
            database.updateFolderSyncKey(database.getWritableDatabase(), calendarId, syncKey);
            QMLog.log(4, "QMCalendarManager",
                    "updateFolderSyncKey name:" + folder.getName() + " syncKey:" + syncKey);
        }
    }

    /**
     * Wraps the caller's delegate. The folder result is applied locally first, and only then
     * forwarded to the caller and the LoadCalendarListWatcher.
     */
    public final void loadCalendarFolders(final Account account, final MailManagerDelegate delegate) {
        MailManagerDelegate delegate2 = new MailManagerDelegate();
        delegate2.setOnComplete(new MailManagerDelegate.EventCallback() {
            @Override
            public void run(Object obj) {
                QMLog.log(4, "QMCalendarManager", "loadCalendarFolders complete account:" + account.getEmail());
                // The running flag is reset in complete, error and success alike, so it is
                // released whichever of these callbacks the protocol manager fires.
                RequestRunningFilter.resetRunningState(account.getId(), "load_calendar_folder");
            }
        });
        delegate2.setOnError(new MailManagerDelegate.MailErrorCallback() {
            @Override
            public void run(Object obj) {
                QMLog.log(6, "QMCalendarManager", "loadCalendarFolders error account:" + account.getEmail());
                RequestRunningFilter.resetRunningState(account.getId(), "load_calendar_folder");
                if (delegate != null) {
                    // The caller's delegate gets every error object, but the watcher is told only
                    // when the error is a QMNetworkError.
                    delegate.handleError(obj);
                }
                if (obj instanceof QMNetworkError) {
                    QMNetworkError error = (QMNetworkError) obj;
                    Watchers.of(LoadCalendarListWatcher.class).onError(account.getId(), error);
                }
            }
        });

        delegate2.setOnSuccess(new MailManagerDelegate.DataCallback() {
            @Override
            public void run(Object obj, Object obj2) {
                QMLog.log(4, "QMCalendarManager",
                        "loadCalendarFolders success account:" + account.getEmail());
                RequestRunningFilter.resetRunningState(account.getId(), "load_calendar_folder");
                CalSyncRequest syncRequest = (CalSyncRequest) obj;
                if (obj2 != null && (obj2 instanceof CalendarFolderSyncData)) {
                    final CalendarFolderSyncData syncData = (CalendarFolderSyncData) obj2;
                    // Folder changes reach the database and the cache before loadAllEvents walks
                    // the cached folders, so folders added in this sync get their events loaded in
                    // the same pass.
                    applyFolderSyncData(syncData, syncRequest.type);
                }
                loadAllEvents(account);
                ensureDefaultAccount(account);
                // The cache is rebuilt from the database last. This also pushes the current folder
                // sync keys into CalSyncKeyStore.
                reloadFolderCache();
                if (delegate != null) {
                    delegate.handleSuccess(obj, obj2);
                }
                Watchers.of(LoadCalendarListWatcher.class).onSuccess(account.getId());
            }
        });

        protocolManager.loadFolders(account, delegate2);
    }

    /**
     * Mirrors updateFolderSyncKey for the token that type-2 event loads save. A folder that isn't
     * cached is left untouched both in the cache and in the database.
     */
    public void updateFolderSyncToken(int accountId, int folderId, String syncToken) {
        QMCalendarFolder folder = getFolder(accountId, folderId);
        if (folder != null) {
            folder.setSyncToken(syncToken);
            database.updateFolderSyncToken(database.getWritableDatabase(), folderId, syncToken);
            QMLog.log(4, "QMCalendarManager",
                    "updateFolderSyncToken name:" + folder.getName() + " syncToken:" + syncToken);
        }
    }

    /**
     * A folder that is already cached keeps its color on re-sync. Only folders not yet cached are
     * given the next free color.
     */
    public final int getFolderColor(int accountId, int folderId) {
        QMCalendarFolder folder = getFolder(accountId, folderId);
        if (folder != null) {
            return folder.getColor();
        }
        return getNextAvailableColor(accountId);
    }

    /**
     * Applies a folder sync result in a fixed order: additions, then modifications, then removals.
     * Runs on the caller's database, inside the caller's transaction.
     */
    public final void applyFolderChanges(SQLiteDatabase writableDatabase, CalendarFolderSyncData data) {
        addFoldersAfterSync(writableDatabase, data.getAddFolders());
        syncFolderItems(writableDatabase, data.getModifyFolders());
        String[] removedSvrIds = data.getRemoveFolders();
        if (removedSvrIds != null && removedSvrIds.length > 0) {
            CalAccountSync accountState = protocolManager.getAccountState(data.getAccountId());
            // Without an account sync state the removals are dropped, while the additions and
            // modifications above have already been applied.
            if (accountState != null) {
                // For sync type 1 the removed ids are collection ids and are mapped to folder ids.
                // For other types they are folder ids in decimal; any that fail to parse are
                // logged and skipped. For example, ["12", "x"] deletes only folder 12.
                if (accountState.getSyncType() == 1) {
                    deleteFoldersByCollectionIds(writableDatabase,
                            Arrays.asList(removedSvrIds), data.getAccountId());
                } else {
                    ArrayList<Integer> removedIds = new ArrayList<>();
                    for (String id : removedSvrIds) {
                        try {
                            removedIds.add(Integer.valueOf(id));
                        } catch (NumberFormatException e) {
                            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
                        }
                    }
                    deleteFoldersByIds(writableDatabase, removedIds, data.getAccountId());
                }
            }
        }
    }

    public QMCalendarEvent getEventByUid(String uid, int accountId) {
        return database.queryEventByUid(database.getReadableDatabase(), uid, accountId);
    }

    /**
     * Reads only the cache, never the database. Returns null when the account or the folder is not
     * cached, for example before initialize has loaded the folders.
     */
    @Nullable
    public QMCalendarFolder getFolder(int accountId, int folderId) {
        return folderCache.getFolder(accountId, folderId);
    }

    public Map<Integer, QMCalendarFolder> getFolderMap(int accountId) {
        return folderCache.getFolderMap(accountId);
    }

    /**
     * Empty string until the default settings have been loaded.
     */
    public String getDefaultSettingText() {
        CalendarDefaultSettingData calendarDefaultSettingData = this.defaultSetting;
        return calendarDefaultSettingData == null ? "" : calendarDefaultSettingData.toString();
    }

    /**
     * Starts a folder load unless one is already marked running for this account. The flag is set
     * before the load starts, and loadCalendarFolders clears it in its callbacks. loadMailFolders
     * uses the same key, so the two loads exclude each other for the same account.
     */
    public final void loadFoldersIfNeeded(final Account account, final MailManagerDelegate delegate) {
        if (RequestRunningFilter.isRequestRunning(account.getId(), "load_calendar_folder")) {
            return;
        }
        RequestRunningFilter.setRunningState(account.getId(), "load_calendar_folder");
        loadCalendarFolders(account, delegate);
    }

    /**
     * First looks for a color index unused across all cached folders, then across this account's
     * folders only. If both searches find nothing, it cycles by folder count. Example: with 8
     * colors available, all in use, and 10 folders cached, the result is 10 % 8 = 2. With no
     * folder list at all, the count is 0 and the result is 0.
     */
    public int getNextAvailableColor(int accountId) {
        ArrayList<QMCalendarFolder> allFolders = this.folderCache.getAllFolders();
        int count = allFolders == null ? 0 : allFolders.size();
        int color;
        if (allFolders != null) {
            color = findUnusedColor(allFolders);
            if (color == -1) {
                Map<Integer, QMCalendarFolder> map = getFolderMap(accountId);
                if (map != null && !map.isEmpty()) {
                    color = findUnusedColor(Lists.newArrayList(map.values()));
                }
            }
        } else {
            color = -1;
        }
        return color == -1 ? count % ColorUtil.getColorCount() : color;
    }

    /**
     * Loads one folder's events from the server and merges the changes in a single transaction.
     * completeCallback, when given, is told when this folder is finished.
     */
    public final void loadEventList(final QMCalendarFolder folder,
                                    final Account account,
                                    final FolderCompleteCallback completeCallback) {
        // A load already marked running for this folder still reports completion to the callback,
        // so aggregate callers such as loadAllEvents can finish their count.
        if (RequestRunningFilter.isRunning(account.getId(), folder.getId(), "load_calendar_event")) {
            if (completeCallback != null) {
                completeCallback.onComplete(folder.getId());
            }
            return;
        }
        RequestRunningFilter.setRunningStateWithId(account.getId(), folder.getId(), "load_calendar_event");
        QMLog.log(4, "QMCalendarManager", "loadEventList folderId:" + folder.getId() + " name:" + folder.getName() + " syncKey: " + folder.getSyncKey());
        QMWatcherCenter.triggerCalendarLoadEventProcess(account.getId(), folder.getId());

        MailManagerDelegate delegate = new MailManagerDelegate();
        delegate.setOnComplete(new MailManagerDelegate.EventCallback() {
            @Override
            public void run(Object obj) {
                QMLog.log(4, "QMCalendarManager", "loadEventList complete folderId:" + folder.getId() + " name:" + folder.getName());
                RequestRunningFilter.resetRunningStateWithId(account.getId(), folder.getId(), "load_calendar_event");
            }
        });
        delegate.setOnError(new MailManagerDelegate.MailErrorCallback() {
            @Override
            public void run(Object obj) {
                QMLog.log(6, "QMCalendarManager",
                        "loadEventList error folderId:" + folder.getId() + " name:" + folder.getName());
                // On error the callback still fires, so a single failing folder doesn't block an
                // aggregate completion.
                RequestRunningFilter.resetRunningStateWithId(account.getId(), folder.getId(), "load_calendar_event");
                QMWatcherCenter.triggerCalendarLoadEventError(account.getId(), folder.getId());
                if (completeCallback != null) {
                    completeCallback.onComplete(folder.getId());
                }
            }
        });
        delegate.setOnSuccess(new MailManagerDelegate.DataCallback() {
            @Override
            public void run(Object obj, Object obj2) {
                QMLog.log(4, "QMCalendarManager",
                        "loadEventList success folderId:" + folder.getId() + " name:" + folder.getName() + " syncKey: " + folder.getSyncKey());
                RequestRunningFilter.resetRunningStateWithId(account.getId(), folder.getId(), "load_calendar_event");
                CalSyncRequest syncRequest = (CalSyncRequest) obj;
                long startTime = SystemClock.elapsedRealtime();
                if (obj2 != null && (obj2 instanceof CalendarEventSyncData)) {
                    CalendarEventSyncData syncData = (CalendarEventSyncData) obj2;
                    ArrayList<QMCalendarEvent> addEventList = syncData.getAddEventList();
                    ArrayList<QMCalendarEvent> modifyEventList = syncData.getModifyEventList();
                    String[] removeEventList = syncData.getRemoveEventList();
                    String[] modifiedPaths = null;
                    boolean isChanged = false;
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    writableDatabase.beginTransactionNonExclusive();
                    try {
                        // each block counts as a change once started, even if it fails halfway
                        if (addEventList != null && addEventList.size() > 0) {
                            isChanged = true;
                            database.insertEventList(writableDatabase, addEventList);
                            for (int i = 0; i < addEventList.size(); i++) {
                                QMCalendarEvent event = addEventList.get(i);
                                database.insertEvent(writableDatabase, event);
                                eventCache.cacheEvent(event);
                            }
                            QMLog.log(4, "QMCalendarManager",
                                    "loadEventList addSize " + addEventList.size());
                        }
                        if (modifyEventList != null && modifyEventList.size() > 0) {
                            isChanged = true;
                            // For sync type 2 only the paths of modified events are collected
                            // here. Those events are not written to the database in this pass.
                            if (syncRequest.type == 2) {
                                modifiedPaths = new String[modifyEventList.size()];
                            } else {
                                modifiedPaths = null;
                            }
                            for (int i2 = 0; i2 < modifyEventList.size(); i2++) {
                                QMCalendarEvent event = modifyEventList.get(i2);
                                if (syncRequest.type == 2) {
                                    modifiedPaths[i2] = event.getPath();
                                } else if (event.getUid() != null && event.getUid().length() > 0) {
                                    database.updateEvent(writableDatabase, event);
                                    QMLog.log(4, "QMCalendarManager",
                                            "loadEventList update id:" + event.getId() + " name:" + event.getSubject());
                                    eventCache.cacheEvent(event);
                                } else {
                                    long eventId = database.queryEventIdBySvrId(writableDatabase, event.getSvrId(), event.getAccountId());
                                    database.replaceEventAttendees(writableDatabase, event.getAttendees(), eventId);
                                }
                            }
                        }
                        // Removed identifiers are uids for type 1 and paths for type 2. One
                        // identifier can match several rows, and all of them are deleted. Blank
                        // identifiers, and sync types other than 1 and 2, delete nothing.
                        if (removeEventList != null && removeEventList.length > 0) {
                            isChanged = true;
                            for (int i3 = 0; i3 < removeEventList.length; i3++) {
                                if (!StringUtils.isBlank(removeEventList[i3])) {
                                    ArrayList<Long> ids;
                                    if (syncRequest.type == 1) {
                                        ids = database.queryEventIdsByUid(database.getReadableDatabase(), removeEventList[i3]);
                                    } else if (syncRequest.type == 2) {
                                        ids = database.queryEventIdsByPath(database.getReadableDatabase(),
                                                removeEventList[i3]);
                                    } else {
                                        ids = null;
                                    }
                                    if (ids != null && ids.size() > 0) {
                                        for (int j = 0; j < ids.size(); j++) {
                                            database.deleteEvent(writableDatabase, ids.get(j));
                                            QMLog.log(4, "QMCalendarManager",
                                                    "loadEventList delete id:" + ids.get(j));
                                        }
                                    }
                                }
                            }
                        }
                        // The type-2 sync token is saved inside the same try block, so it is
                        // written only after every earlier step in the block has succeeded.
                        if (syncRequest.type == 2
                                && !StringUtils.isEmpty(syncData.getCalendarFolderSyncToken())) {
                            updateFolderSyncToken(account.getId(), folder.getId(), syncData.getCalendarFolderSyncToken());
                        }
                        writableDatabase.setTransactionSuccessful();
                    } catch (Exception e) {
                        // A failure rolls back the database writes in this batch. Entries already
                        // placed in eventCache, and the isChanged flag, stay as they are.
                        QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    int syncType = syncRequest.type;
                    // The condition works out to sync type 1 with at least one change: a type-1
                    // request makes the first clause true, and any other type fails the second.
                    // Only then are the cache cleared, schedules notified and reminders
                    // rescheduled.
                    if ((syncType != 2 || modifiedPaths == null || modifiedPaths.length <= 0)
                            && syncType == 1 && isChanged) {
                        eventCache.clear();
                        notifyScheduleUpdate(null, 0L);
                        QMReminderer.rescheduleReminders();
                    }
                    // Success is reported, and the callback run, only when the return code is 0. A
                    // success result that is not CalendarEventSyncData skips both.
                    if (syncData.getReturnCode() == 0) {
                        QMWatcherCenter.triggerCalendarLoadEventSuccess(
                                account.getId(), folder.getId());
                        if (completeCallback != null) {
                            completeCallback.onComplete(folder.getId());
                        }
                    }
                    long endTime = SystemClock.elapsedRealtime();
                    QMLog.log(4, "QMCalendarManager",
                            "loadEventList success folderId:"
                                    + folder.getId()
                                    + " elapsedRealtime: " + (endTime - startTime));
                }
            }
        });

        // Folders with a path get the stored CalDav event list info attached before loading, so
        // the protocol manager can compare against it.
        if (!StringUtils.isBlank(folder.getPath())) {
            folder.setCurrentCalDavEventListInfo(
                    database.queryCalDavEventListInfo(database.getReadableDatabase(), folder.getId()));
        }
        protocolManager.loadEvents(folder, account, delegate);
    }

    /**
     * Returns the lowest color index not used by any of the folders, or -1.
     */
    public final int findUnusedColor(ArrayList<QMCalendarFolder> folders) {
        // Builds a bitmask with one bit per color index in use. The check before adding stops a
        // repeated color from being added twice, which would carry into a higher bit. Example:
        // colors 0, 2, 2 give 0b101, so index 1 is returned.
        int usedColor = 0;
        for (QMCalendarFolder folder : folders) {
            int used = 1 << folder.getColor();
            if ((usedColor & used) != used) {
                usedColor += used;
            }
        }
        // Only indexes below ColorUtil.getColorCount() are tried, so bits set by larger
        // colors never matter here.
        for (int i = 0; i < ColorUtil.getColorCount(); i++) {
            int used = 1 << i;
            if ((usedColor & used) != used) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads every cached folder of the account and fires the complete trigger once each folder has
     * reported back. An account with no cached folders completes at once.
     */
    public void loadAllEvents(final Account account) {
        QMWatcherCenter.triggerCalendarLoadAllEventBegin(account.getId());

        Map<Integer, QMCalendarFolder> folders = getFolderMap(account.getId());
        if (folders != null && !folders.isEmpty()) {
            // All ids are collected before any load starts. loadEventList can call the callback
            // synchronously when a folder is already loading, and filling the set first keeps such
            // an early call from emptying it and firing completion too soon.
            final HashSet<Integer> folderIds = new HashSet<>();
            for (Map.Entry<Integer, QMCalendarFolder> entry : folders.entrySet()) {
                folderIds.add(entry.getValue().getId());
            }

            FolderCompleteCallback callback = new FolderCompleteCallback() {
                @Override
                public void onComplete(int folderId) {
                    folderIds.remove(folderId);
                    if (folderIds.isEmpty()) {
                        QMWatcherCenter.triggerCalendarLoadAllEventComplete(account.getId());
                    }
                }
            };

            for (Map.Entry<Integer, QMCalendarFolder> entry : folders.entrySet()) {
                loadEventList(entry.getValue(), account, callback);
            }
            return;
        }
        QMWatcherCenter.triggerCalendarLoadAllEventComplete(account.getId());
    }

    /**
     * Ranks folders for sorting: ActiveSync default folder 0, birthday folder 1, public folder 2,
     * everything else 3. The checks run in that order, so a folder matching several checks gets
     * the lowest rank.
     */
    public final int getFolderType(QMCalendarFolder folder) {
        if (folder.isActiveSyncDefaultCalendarFolder()) {
            return 0;
        }
        if (folder.isQQBirthDayFolder()) {
            return 1;
        }
        return folder.isPublicFolder() ? 2 : 3;
    }

    /**
     * Same counting scheme as loadAllEvents, but reporting through the ICS start and complete
     * triggers. A null account returns without firing any trigger.
     */
    public void syncICSEvents(final Account account) {
        if (account == null) {
            return;
        }
        QMWatcherCenter.triggerCalendarSyncICSStart(account.getId());
        Map<Integer, QMCalendarFolder> folders = getFolderMap(account.getId());
        if (folders != null && !folders.isEmpty()) {
            final HashSet<Integer> folderIds = new HashSet<>();
            for (Map.Entry<Integer, QMCalendarFolder> entry : folders.entrySet()) {
                folderIds.add(entry.getValue().getId());
            }

            FolderCompleteCallback callback = new FolderCompleteCallback() {
                @Override
                public void onComplete(int folderId) {
                    folderIds.remove(folderId);
                    if (folderIds.isEmpty()) {
                        QMWatcherCenter.triggerCalendarSyncICSComplete(account.getId());
                    }
                }
            };

            for (Map.Entry<Integer, QMCalendarFolder> entry : folders.entrySet()) {
                loadEventList(entry.getValue(), account, callback);
            }
            return;
        }
        QMWatcherCenter.triggerCalendarSyncICSComplete(account.getId());
    }

    public int getFolderCount() {
        return this.folderCache.getFolderCount();
    }

    /**
     * Reloads the account's protocol mail folders through the mail manager, then loads events for
     * all cached calendar folders. It uses the same running key as loadFoldersIfNeeded, so only
     * one of the two runs per account at a time.
     */
    public final void loadMailFolders(final Account account, final MailManagerDelegate delegate) {
        if (RequestRunningFilter.isRequestRunning(account.getId(), "load_calendar_folder")) {
            return;
        }
        RequestRunningFilter.setRunningState(account.getId(), "load_calendar_folder");

        FolderListCallback callback = new FolderListCallback() {
            @Override
            public void onError(QMProtocolError error) {
                QMLog.log(6, "QMCalendarManager", "loadMailFolders error account:" + account.getEmail());
                RequestRunningFilter.resetRunningState(account.getId(), "load_calendar_folder");
                if (delegate != null) {
                    delegate.handleError(error);
                }
                Watchers.of(LoadCalendarListWatcher.class).onError(account.getId(), error);
            }

            @Override
            public void onSuccess(QMFolder[] qmFolders, QMFolder[] qmFolders1, QMFolder[] qmFolders2) {
                QMLog.log(4, "QMCalendarManager", "loadMailFolders success account:" + account.getEmail());
                RequestRunningFilter.resetRunningState(account.getId(), "load_calendar_folder");
                loadAllEvents(account);
                if (delegate != null) {
                    delegate.handleSuccess(null, null);
                }
                Watchers.of(LoadCalendarListWatcher.class).onSuccess(account.getId());
            }

            @Override
            public void onProcess() {
            }
        };

        QMMailManager.sharedInstance().loadProtocolFolders(account, callback);
    }

    /**
     * Can write: ensureDefaultFolder replaces and saves the default pair when the stored folder is
     * no longer cached, and the returned id reflects that correction. Returns -1 before the
     * settings are loaded.
     */
    public int getDefaultAccountId() {
        if (this.defaultSetting == null) {
            return -1;
        }
        ensureDefaultFolder();
        return this.defaultSetting.getDefaultAccountId();
    }

    /**
     * Requires defaultSetting to be loaded. Both ids change in memory and are saved straight to
     * the database.
     */
    public void setDefaultAccountAndFolder(int accountId, int folderId) {
        this.defaultSetting.setDefaultAccountId(accountId);
        this.defaultSetting.setDefaultFolderId(folderId);
        saveDefaultSetting(this.defaultSetting);
    }

    /**
     * -1 is returned before the default settings are loaded.
     */
    public int getDefaultAllDayDuration() {
        CalendarDefaultSettingData calendarDefaultSettingData = this.defaultSetting;
        if (calendarDefaultSettingData == null) {
            return -1;
        }
        return calendarDefaultSettingData.getDefaultAllDayEventDuration();
    }

    /**
     * Updates the in-memory setting and saves the whole setting object, which refreshStaleAccounts
     * then compares against.
     */
    public final void setRefreshTime(long time) {
        this.defaultSetting.setRefreshTime(time);
        saveDefaultSetting(this.defaultSetting);
    }

    /**
     * -1 is returned before the default settings are loaded.
     */
    public int getDefaultAllDayReminder() {
        CalendarDefaultSettingData calendarDefaultSettingData = this.defaultSetting;
        if (calendarDefaultSettingData == null) {
            return -1;
        }
        return calendarDefaultSettingData.getDefaultAllDayReminderTime();
    }

    public final void saveDefaultSetting(CalendarDefaultSettingData defaultSetting) {
        database.saveDefaultSetting(database.getWritableDatabase(), defaultSetting);
    }

    /**
     * Ignores the stored default ids. It returns the account's first editable self folder in
     * getSortedFolders order, and looks up id -1 when there is none.
     */
    public QMCalendarFolder getDefaultFolder(int accountId) {
        return this.folderCache.getFolder(accountId, findEditableFolderId(accountId));
    }

    /**
     * Runs only while either default id is still -1. It then takes this account's first editable
     * self folder, in sorted order, as the default. An account without such a folder leaves the
     * setting unchanged.
     */
    public void ensureDefaultAccount(Account account) {
        if (this.defaultSetting.getDefaultAccountId() == -1 || this.defaultSetting.getDefaultFolderId() == -1) {
            ArrayList<QMCalendarFolder> folders = getSortedFolders(account.getId());
            if (folders != null && !folders.isEmpty()) {
                Iterator<QMCalendarFolder> it = folders.iterator();
                while (it.hasNext()) {
                    QMCalendarFolder ret = it.next();
                    if (ret.isEditable() && ret.isSelfFolder()) {
                        setDefaultAccountAndFolder(account.getId(), ret.getId());
                        QMLog.log(4, "QMCalendarManager",
                                "openDefaultAccount accountId:" + account.getId() + " folderId:" + ret.getId());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same correction as getDefaultAccountId: ensureDefaultFolder may rewrite and save the pair
     * before the folder id is read.
     */
    public int getDefaultFolderId() {
        if (this.defaultSetting == null) {
            return -1;
        }
        ensureDefaultFolder();
        return this.defaultSetting.getDefaultFolderId();
    }

    /**
     * Fills the fields a locally created event needs before its first insert. A missing cached
     * folder leaves account name and type unset.
     */
    public void initNewEvent(QMCalendarEvent event) {
        event.setPath("");
        event.setSensivity(0);
        event.setTimezone(timeZoneOffsetSeconds + "");
        long current = System.currentTimeMillis();
        event.setCreateTime(CalendarDayUtils.toDbTime(current));
        if (StringUtil2.isEmpty(event.getUid())) {
            // A uid supplied by the caller is kept; a new one is generated only when it is empty.
            event.setUid(QMCalendarEvent.generateUid());
        }
        // The id is generated only after the uid has been settled.
        event.setId(QMCalendarEvent.generateId(event));
        event.setMeetingStatus(0);
        QMCalendarFolder folder = getFolder(event.getAccountId(), event.getCalendarFolderId());
        if (folder != null) {
            event.setAccountName(folder.getAccountName());
            event.setAccountType(folder.getAccountType());
        }
        // The server id gets its own freshly generated value, separate from the uid. For sync type
        // 1, addEventToServer later replaces it with the server's id.
        event.setSvrId(QMCalendarEvent.generateUid());
    }

    /**
     * Returns the first folder, in getSortedFolders order, that is both editable and the user's
     * own, or -1. For example, an editable default ActiveSync folder wins over an older editable
     * folder of rank 3.
     */
    public final int findEditableFolderId(int accountId) {
        ArrayList<QMCalendarFolder> folders = getSortedFolders(accountId);
        if (folders != null && !folders.isEmpty()) {
            Iterator<QMCalendarFolder> it = folders.iterator();
            while (it.hasNext()) {
                QMCalendarFolder ret = it.next();
                if (ret.isEditable() && ret.isSelfFolder()) {
                    return ret.getId();
                }
            }
        }
        return -1;
    }

    /**
     * Does nothing unless the account has a calendar sync state and the folder is not null. The
     * folder is saved locally, with a color and the current time as creation time, and its events
     * are loaded straight away.
     */
    public void addFolder(Account account, QMCalendarFolder folder) {
        if (this.protocolManager.getAccountState(account.getId()) != null && folder != null) {
            folder.setColor(getFolderColor(folder.getAccountId(), folder.getId()));
            folder.setCreateTime(System.currentTimeMillis());
            saveFolder(folder);
            loadEventList(folder, account, null);
        }
    }

    public final CalendarDefaultSettingData loadDefaultSetting() {
        return database.queryDefaultSetting(database.getReadableDatabase());
    }

    /**
     * Applies the folder changes and the account sync state in one transaction. Any exception is
     * logged, and the database writes are rolled back; cache changes already made are not.
     */
    public final void applyFolderSyncData(CalendarFolderSyncData data, int syncType) {
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        try {
            writableDatabase.beginTransactionNonExclusive();
            applyFolderChanges(writableDatabase, data);
            updateFolderSyncFromData(writableDatabase, data, syncType);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
        } finally {
            writableDatabase.endTransaction();
        }
    }

    public int getStartDayOfWeek() {
        return this.defaultSetting.getDefaultStartDayOfWeek();
    }

    public final void reloadDefaultSetting() {
        this.defaultSetting = loadDefaultSetting();
    }

    /**
     * Falls back to 4 before the settings are loaded.
     */
    public int getDefaultSyncTime() {
        CalendarDefaultSettingData calendarDefaultSettingData = this.defaultSetting;
        if (calendarDefaultSettingData == null) {
            return 4;
        }
        return calendarDefaultSettingData.getDefaultSyncTime();
    }

    /**
     * Replays folder changes by offline type: 1 sends an update, 3 sends a create, 4 deletes. Any
     * other type is left as it is.
     */
    public final void processOfflineFolders() {
        ArrayList<QMCalendarFolder> folders = this.database.queryOfflineFolders(this.database.getReadableDatabase());
        if (folders != null && folders.size() > 0) {
            for (int i = 0; i < folders.size(); i++) {
                QMCalendarFolder folder = folders.get(i);
                if (folder.getOffLineOptType() == 1) {
                    updateFolderOnServer(folder);
                } else if (folder.getOffLineOptType() == 3) {
                    addFolderToServer(folder);
                } else if (folder.getOffLineOptType() == 4) {
                    deleteFolder(folder);
                }
            }
        }
    }

    public QMCalendarEvent getEventById(long id) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        return this.database.queryEventById(database, id);
    }

    public final void processOfflineEvents() {
        ArrayList<QMCalendarEvent> retList = this.database.queryOfflineEvents(this.database.getReadableDatabase());
        if (retList != null && retList.size() > 0) {
            for (int i = 0; i < retList.size(); i++) {
                QMCalendarEvent retData = retList.get(i);
                // offline types: 1 update, 2 appointment reply, 3 create, 4 delete
                if (retData.getOffLineOptType() == 1) {
                    int accountId = retData.getAccountId();
                    updateEventOnServer(AccountManager2.sharedInstance().getAccountList().getAccountById(accountId),
                            getFolder(accountId, retData.getCalendarFolderId()), retData);
                } else if (retData.getOffLineOptType() == 3) {
                    addEventToServer(retData);
                } else if (retData.getOffLineOptType() == 4) {
                    int accountId = retData.getAccountId();
                    Account account = AccountManager2.sharedInstance().getAccountList().getAccountById(accountId);
                    // A delete for an account that no longer exists is skipped, and the row keeps
                    // its offline type for later runs.
                    if (account == null) {
                        continue;
                    }
                    removeEventFromServer(account, getFolder(accountId, retData.getCalendarFolderId()), retData);
                } else if (retData.getOffLineOptType() == 2) {
                    // Replays a pending reply, using the appointment type stored on the row as the
                    // status, with isJustLocal false.
                    updateAppointmentStatus(retData, retData.getAppointmentType(), false);
                } else if (retData.hasOffLineException()) {
                    int accountId = retData.getAccountId();
                    updateEventOnServer(AccountManager2.sharedInstance().getAccountList().getAccountById(accountId),
                            getFolder(accountId, retData.getCalendarFolderId()), retData);
                }
            }
        }
    }

    /**
     * Deletes all event rows of the folder in one transaction. The cache clear and both
     * notifications run after endTransaction whether or not the delete succeeded.
     */
    public final void removeEventsByFolder(QMCalendarFolder folder) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            database.deleteEventsByFolderId(db, folder.getId());
            QMLog.log(4, "QMCalendarManager",
                    "removeCalendarEventByFolderId from db " + folder.getId() + " name:" + folder.getName());
            db.setTransactionSuccessful();
        } catch (Exception e) {
            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
        } finally {
            db.endTransaction();
        }

        eventCache.clear();
        notifyScheduleUpdate(null, 0L);
        Watchers.of(CalendarFolderDeleteWatcher.class).onSuccess(folder.getId());
    }

    public ArrayList<QMCalendar> getCalendarsInRange(Calendar startTime, Calendar endTime, boolean showLunar, boolean showHoliday) {
        return new ArrayList<>();
    }

    /**
     * Fire-and-forget: it subscribes to removeCalendarFolder, which runs on the network scheduler,
     * and only logs the result or the error.
     */
    public void deleteFolder(final QMCalendarFolder folder) {
        removeCalendarFolder(folder).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                QMLog.logWithArgs(4, "QMCalendarManager", "delete calendar: " + folder.getName() + ", ret: ", result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                QMLog.logWithThrowable(6, "QMCalendarManager",
                        "delete calendar: " + folder.getName() + " error", th);
            }
        });
    }

    public CalendarEventCache getEventCache() {
        return eventCache;
    }

    /**
     * Lazy: nothing runs until something subscribes, and the work then runs on the network
     * scheduler.
     */
    public Observable<Boolean> removeCalendarFolder(QMCalendarFolder folder) {
        QMLog.log(4, "QMCalendarManager",
                "removeCalendarFolderByProtocolMgr folder:" + folder.getName());
        return Observable.create(new RemoveFolderOnSubscribe(this, folder)).subscribeOn(ThreadSchedulers.network());
    }

    public QMSchedule getSchedule(int id) {
        return database.querySchedule(database.getReadableDatabase(), id);
    }

    public final void removeFolderFromCache(int accountId, int folderId) {
        folderCache.removeFolder(accountId, folderId);
    }

    public QMSchedule getScheduleFromCursor(Cursor cursor) {
        return database.readSchedule(cursor);
    }

    public Observable<Pair<Boolean, Attendee>> replyInvite(Mail xmail, int status, boolean sendResponse, boolean acceptOnce) {
        return replyToInvite(xmail, status, sendResponse, acceptOnce);
    }

    public ScheduleSearchCursor searchSchedules(String keyword) {
        return new ScheduleSearchCursor(database, keyword);
    }

    /**
     * Asks for the write and read calendar permissions together. onGranted runs only when the
     * requester reports the request as granted. Otherwise onDenied runs first, then the denial is
     * reported and a tip is shown on the activity.
     */
    public void requestCalendarPermission(Activity activity, final PermissionUtil.PermissionCallback callback) {
        PermissionRequester.with(activity)
                .request("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
                .subscribe(granted -> {
                    if (granted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                        CalStatsReporter.reportPermissionDenied();
                        PermissionUtil.showPermissionTip(activity, StringResourceIds.calendarPermissionTip, null);
                    }
                });
    }

    /**
     * Sorts by getFolderType rank, then by creation time, oldest first. Example: a public folder
     * (rank 2) comes before any rank-3 folder regardless of age, and two rank-3 folders created at
     * 100 and 50 sort as 50, 100. Returns null when the account has no cached map.
     */
    public ArrayList<QMCalendarFolder> getSortedFolders(int accountId) {
        Map<Integer, QMCalendarFolder> retMap = folderCache.getFolderMap(accountId);
        if (retMap != null) {
            ArrayList<QMCalendarFolder> retList = new ArrayList<>(retMap.values());
            Collections.sort(retList, new Comparator<QMCalendarFolder>() {
                @Override
                public int compare(QMCalendarFolder o1, QMCalendarFolder o2) {
                    int type1 = getFolderType(o1);
                    int type2 = getFolderType(o2);
                    if (type1 == type2) {
                        return Long.compare(o1.getCreateTime(), o2.getCreateTime());
                    }
                    return type1 - type2;
                }
            });
            return retList;
        }
        return null;
    }

    /**
     * Rebuilds the folder cache from the database: the cache is cleared only after the query has
     * returned, then refilled. The id-to-sync-key map pushed into CalSyncKeyStore covers every
     * stored folder.
     */
    public final void reloadFolderCache() {
        ArrayList<QMCalendarFolder> allFolders = database.queryAllFolders(database.getReadableDatabase());
        clearFolderCache();
        HashMap<Integer, String> map = new HashMap<>();
        if (allFolders.size() > 0) {
            for (int i = 0; i < allFolders.size(); i++) {
                QMCalendarFolder folder = allFolders.get(i);
                cacheFolder(folder);
                map.put(folder.getId(), folder.getSyncKey());
                QMLog.log(4, "QMCalendarManager", folder.getName() + ", " + folder.getId() + ", " + folder.getSyncKey());
            }
        }
        CalSyncKeyStore.getInstance().putAll(map);
    }

    public void getVerifyImage(int accountId, int verifyId, String verifyKey) {
        QMLog.log(4, "QMCalendarManager", "getVerifyImage verifyId:" + verifyId + " verifyKey:" + verifyKey);
        ThreadUtil2.post(new VerifyImageTask(this, verifyId, verifyKey, accountId));
    }

    /**
     * The order matters: the protocol manager and its account states come first, because the later
     * steps and any sync callbacks read them; the event cache and the folder cache follow; the
     * default settings are loaded last.
     */
    public final void initialize() {
        SQLiteDatabase readableDatabase = this.database.getReadableDatabase();
        this.protocolManager = new QMCalendarProtocolManager();
        ArrayList<CalAccountSync> retList = this.database.queryAccountSyncs(readableDatabase);
        this.protocolManager.setAccountStates(retList);
        this.eventCache = new CalendarEventCache(this.database);
        reloadFolderCache();
        reloadDefaultSetting();
        // Sync keys reported by the store are written to the folder cache and the database. Null
        // keys are ignored, so a folder's stored key is never cleared this way.
        CalSyncKeyStore.getInstance().setSyncKeyListener((accountId, folderId, syncKey) -> {
            if (syncKey != null) {
                getInstance().updateFolderSyncKey(accountId, folderId, syncKey);
                QMLog.log(4, "QMCalendarManager",
                        "setCalendarFolderSyncKey folderId:" + folderId + " syncKey:" + syncKey);
            }
        });
        // Offline replay is delayed by 1000 ms and posted, so it runs after initialize has
        // returned and initFuture has completed.
        ThreadUtil2.postDelayed(() -> processOfflineOperations(), 1000L);
    }

    /**
     * The cache is updated before the database insert, so readers of the cache see the folder even
     * if the insert fails.
     */
    public void saveFolder(QMCalendarFolder folder) {
        cacheFolder(folder);
        database.insertFolder(database.getWritableDatabase(), folder);
    }

    public void refreshStaleAccountsAsync() {
        ThreadUtil2.post(() -> refreshStaleAccounts());
    }

    /**
     * Counts only shown China holiday folders; hidden ones don't count.
     */
    public boolean hasChinaHolidayFolder() {
        return folderCache.filterFolders(folder -> folder.isChinaHolidayFolder() && folder.isShow()).size() > 0;
    }

    public void refreshAccountAsync(int accountId) {
        ThreadUtil2.post(() -> refreshAccount(accountId));
    }

    /**
     * Returns false before initialize has created the protocol manager.
     */
    public boolean hasAccountProtocol(int accountId) {
        QMCalendarProtocolManager manager = protocolManager;
        return manager != null && manager.getAccountState(accountId) != null;
    }

    /**
     * Accounts without a calendar sync state are skipped silently.
     */
    public void refreshAccountData(Account account, MailManagerDelegate delegate) {
        CalAccountSync accountState = protocolManager.getAccountState(account.getId());
        if (accountState == null) {
            return;
        }
        loadAccountData(account, accountState, delegate);
    }

    /**
     * The folder is marked as offline type 3 and saved before sending. If the create never
     * succeeds, processOfflineFolders sends it again.
     */
    public void queueFolderCreate(QMCalendarFolder folder) {
        folder.setOffLineOptType(3);
        saveFolder(folder);
        addFolderToServer(folder);
    }

    public boolean hasHolidayFolder() {
        return folderCache.filterFolders(folder -> folder.isHolidayFolder() && folder.isShow()).size() > 0;
    }

    /**
     * Any exception, including one thrown while the load is being started, is logged and not
     * rethrown.
     */
    public void reloadCalendarFolders(Account account, MailManagerDelegate delegate) {
        try {
            if (protocolManager.getAccountState(account.getId()) == null) {
                return;
            }
            loadCalendarFolders(account, delegate);
        } catch (Exception e) {
            QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
        }
    }

    /**
     * Prepares and stores a folder that arrived in a sync result. createTimeIncr adds milliseconds
     * to the current time, so folders added in one batch keep their batch order when sorted by
     * creation time.
     */
    public final void addFolderAfterSync(SQLiteDatabase writableDatabase, QMCalendarFolder folder, int createTimeIncr) {
        folder.setColor(getFolderColor(folder.getAccountId(), folder.getId()));
        folder.setCreateTime(System.currentTimeMillis() + createTimeIncr);

        // A holiday folder is shown only if no shown one of the same kind exists yet. The checks
        // run before cacheFolder, so the folder never counts itself. A folder matching both checks
        // ends with the result of the second.
        if (folder.isChinaHolidayFolder()) {
            folder.setIsShow(!this.hasChinaHolidayFolder());
        }
        if (folder.isHolidayFolder()) {
            folder.setIsShow(!this.hasHolidayFolder());
        }

        cacheFolder(folder);
        database.insertFolder(writableDatabase, folder);
        if (!StringUtil2.isEmpty(folder.getShareOwner())) {
            onFolderShared(folder.getId());
        }
        QMLog.log(4, "QMCalendarManager",
                "addCalendarFolderAfterSync folder:" + folder.getName());
    }

    /**
     * Posts a check to a worker thread. Accounts without a calendar sync state are skipped, and
     * any exception is logged.
     */
    public void syncAccountIfNeeded(final Account account, final boolean force) {
        ThreadUtil2.post(new Runnable() {
            @Override
            public void run() {
                try {
                    CalAccountSync accountState = protocolManager.getAccountState(account.getId());
                    if (accountState == null) {
                        return;
                    }

                    // Syncs when at least 28800000 ms, that is 8 hours, have passed since the last
                    // sync. It also syncs when the account has no cached folders and is either
                    // protocol-supported or a Tencent account.
                    boolean sync = System.currentTimeMillis() - accountState.getLastSyncTime() >= 28800000L
                            || (!folderCache.hasAccount(account.getId()) && (account.isSupportedProtocol() || account.isTencentAccount()));

                    if (sync || force) {
                        loadAccountData(account, accountState, null);
                        // Stamped when the load starts, not when it finishes, so even a failed
                        // load waits out the interval unless forced.
                        accountState.setLastSyncTime(System.currentTimeMillis());
                        database.updateAccountSyncTime(database.getWritableDatabase(), accountState);
                    }
                } catch (Exception e) {
                    QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Each item gets an increment one higher than the one before, so its creation time is one
     * millisecond later.
     */
    public final void addFoldersAfterSync(SQLiteDatabase writableDatabase,
                                          ArrayList<CalendarFolderSyncItemData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int i = 0;
            for (CalendarFolderSyncItemData f : dataList) {
                addFolderAfterSync(writableDatabase, f.getFolder(), i);
                addSharesAfterSync(writableDatabase, f.getAddShareList());
                updateFolderShares(writableDatabase, f.getUpdateShareList());
                deleteFolderShares(writableDatabase, f.getRemoveShareList());
                i++;
            }
        }
    }

    /**
     * Posts one check per account and returns without waiting for any of them.
     */
    public void syncAllAccounts(boolean force) {
        for (Account account : AccountManager2.sharedInstance().getAccountList()) {
            syncAccountIfNeeded(account, force);
        }
    }

    /**
     * Sends a new folder from a worker thread. On a sync type 1 success the local folder is
     * re-keyed to the server's identity in both the cache and the database.
     */
    public final void addFolderToServer(final QMCalendarFolder folder) {
        QMLog.log(4, "QMCalendarManager",
                "addCalendarFolderByProtocolMgr folder:" + folder.getName());
        ThreadUtil2.post(new Runnable() {
            @Override
            public void run() {
                final Account account = AccountManager2.sharedInstance().getAccountList()
                        .getAccountById(folder.getAccountId());

                MailManagerDelegate delegate = new MailManagerDelegate();
                delegate.setOnSuccess(new MailManagerDelegate.DataCallback() {
                    @Override
                    public void run(Object obj1, Object obj2) {
                        CalSyncRequest syncRequest = (CalSyncRequest) obj1;
                        if (obj2 != null && obj2 instanceof CalendarFolderChangeSyncData) {
                            final CalendarFolderChangeSyncData syncData = (CalendarFolderChangeSyncData) obj2;
                            if (syncRequest.type == 1) {
                                int accountId = folder.getAccountId();
                                int oldFolderId = folder.getId();
                                QMCalendarFolder newFolder = syncData.getFolder();
                                QMCalendarFolder oldFolder = getFolder(accountId, oldFolderId);
                                oldFolder.setCollectionId(newFolder.getCollectionId());
                                oldFolder.setSyncKey(newFolder.getSyncKey());
                                oldFolder.setOffLineOptType(0);
                                // The id is regenerated after the server's collection id and sync
                                // key have been copied onto the folder. The cache entry is then
                                // moved from the old id to the new one.
                                oldFolder.setId(QMCalendarFolder.generateId(oldFolder));
                                removeFolderFromCache(accountId, oldFolderId);
                                cacheFolder(oldFolder);
                                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                writableDatabase.beginTransactionNonExclusive();
                                try {
                                    // The old row is deleted and the new one inserted in one
                                    // transaction. If either step throws, both are rolled back and
                                    // the old row stays, while the cache already holds the new id.
                                    database.deleteFolder(writableDatabase, oldFolderId);
                                    database.insertFolder(writableDatabase, oldFolder);
                                    QMLog.log(4, "QMCalendarManager", "addCalendarFolderByProtocolMgr success id:" + oldFolder.getId() + " name:" + oldFolder.getName());
                                    updateFolderSyncState(writableDatabase, syncData, syncRequest.type);
                                    writableDatabase.setTransactionSuccessful();
                                } catch (Exception e) {
                                    QMLog.log(6, "QMCalendarManager", Log.getStackTraceString(e));
                                } finally {
                                    writableDatabase.endTransaction();
                                }
                                eventCache.clear();
                                // Watchers receive the old local id and the id of the folder
                                // object returned by the server.
                                Watchers.of(CalendarFolderCreateWatcher.class).onSuccess(oldFolderId, newFolder.getId());
                                loadMailFolders(account, null);
                            }
                        }
                    }
                });
                delegate.setOnError(new MailManagerDelegate.MailErrorCallback() {
                    @Override
                    public void run(Object obj) {
                        QMLog.log(6, "QMCalendarManager", "addCalendarFolderByProtocolMgr error id:" + folder.getId() + " name:" + folder.getName());
                        if (obj instanceof QMNetworkError) {
                            QMNetworkError error = (QMNetworkError) obj;
                            Watchers.of(CalendarFolderCreateWatcher.class).onError(folder.getId(), error);
                        }
                    }
                });

                protocolManager.addFolder(account, folder, delegate);
            }
        });
    }

    /**
     * Sync type 1 accounts with protocol 14 refresh through the mail folder list. Every other
     * account goes through the calendar folder load.
     */
    public final void loadAccountData(Account account, CalAccountSync accountState, MailManagerDelegate delegate) {
        if (accountState.getSyncType() == 1 && account.getProtocol() == 14) {
            loadMailFolders(account, delegate);
        } else {
            loadFoldersIfNeeded(account, delegate);
        }
    }

    public final void cacheFolder(QMCalendarFolder folder) {
        folderCache.putFolder(folder.getAccountId(), folder);
    }

    /**
     * Callers pass null and 0 after bulk changes, and a specific event and id after a single
     * creation.
     */
    public void notifyScheduleUpdate(QMCalendarEvent event, long id) {
        Watchers.of(ScheduleUpdateWatcher.class).onUpdateCache(event, id);
    }

    /**
     * Inserts every share without checking whether it already exists, unlike updateFolderShares.
     */
    public final void addSharesAfterSync(SQLiteDatabase writableDatabase,
                                         ArrayList<QMCalendarShare> calendarShares) {
        if (calendarShares != null && !calendarShares.isEmpty()) {
            for (QMCalendarShare calendarShare : calendarShares) {
                database.insertFolderShare(writableDatabase, calendarShare);
                QMLog.log(4, "QMCalendarManager", "addCalendarFolderShareListAfterSync folder:" + calendarShare.getCalendarFolderId() + " email:" + calendarShare.getEmail());
            }
        }
    }

    /**
     * Stores a new account-level sync key after a folder change. Accounts with protocol 14 keep it
     * in the account manager and the mail manager's folder list; all others keep it in the
     * calendar sync state. It returns before saving when there is no sync state or, for type 1, no
     * ActiveSync data.
     */
    public final void updateFolderSyncState(SQLiteDatabase writableDatabase, CalendarFolderChangeSyncData data, int syncType) {
        CalAccountSync accountState = protocolManager.getAccountState(data.getAccountId());
        if (data == null || accountState == null) {
            return;
        }
        if (syncType == 1) {
            CalendarFolderChangeSyncData.ActiveSyncData activeSyncData = data.getActiveSyncData();
            if (activeSyncData == null) {
                return;
            }
            if (!StringUtils.isEmpty(activeSyncData.getSyncKey())) {
                if (AccountManager2.sharedInstance().getAccountList().getAccountById(data.getAccountId()).getProtocol() == 14) {
                    AccountManager2.sharedInstance().setAccountSyncKey(data.getAccountId(), activeSyncData.getSyncKey());
                    QMMailManager.sharedInstance().setFolderListSyncKey(data.getAccountId(), activeSyncData.getSyncKey());
                } else {
                    accountState.setSyncKey(activeSyncData.getSyncKey());
                }
                QMLog.log(4, "QMCalendarManager", "update syncKey account:" + data.getAccountId() + " syncKey:" + activeSyncData.getSyncKey());
            }
        }

        database.saveAccountSync(writableDatabase, accountState);
    }

    /**
     * Creates an event on the server from a worker thread, then writes the server-assigned
     * identifiers back to the local row. Offline markers are cleared only for the parts the server
     * reports as successful.
     */
    public final void addEventToServer(final QMCalendarEvent calEvent) {
        QMLog.log(4, "QMCalendarManager",
                "addEventByProtocolMgr id:" + calEvent.getId() + " subject:" + calEvent.getSubject());

        ThreadUtil2.post(new Runnable() {
            @Override
            public void run() {
                int accountId = calEvent.getAccountId();
                final Account account = AccountManager2.sharedInstance().getAccountList().getAccountById(accountId);
                final QMCalendarFolder folder = getFolder(accountId, calEvent.getCalendarFolderId());
                // With no cached folder the event is not sent, and its row keeps any offline
                // marker.
                if (folder == null) {
                    QMLog.log(6, "QMCalendarManager", "calendar folder is null!");
                    return;
                }

                MailManagerDelegate delegate = new MailManagerDelegate();
                delegate.setOnError(new MailManagerDelegate.MailErrorCallback() {
                    @Override
                    public void run(Object errObj) {
                        QMLog.log(6, "QMCalendarManager",
                                "addEventByProtocolMgr error id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
                    }
                });
                delegate.setOnSuccess(new MailManagerDelegate.DataCallback() {
                    @Override
                    public void run(Object obj1, Object obj2) {
                        QMLog.log(4, "QMCalendarManager",
                                "addEventByProtocolMgr success id:" + calEvent.getId() + " subject:" + calEvent.getSubject());
                        CalSyncRequest syncRequest = (CalSyncRequest) obj1;
                        if (obj2 != null && (obj2 instanceof AddEventReturnData)) {
                            AddEventReturnData retData = (AddEventReturnData) obj2;
                            int syncType = syncRequest.type;
                            // Type 1 stores the server id. The uid is rewritten only when the
                            // server returned a different one.
                            if (syncType == 1) {
                                calEvent.getSvrId();
                                calEvent.setSvrId(retData.getEventSvrId());
                                if (!calEvent.getUid().equals(retData.getEventUid())) {
                                    calEvent.setUid(retData.getEventUid());
                                    database.updateEventUid(database.getWritableDatabase(), calEvent);
                                }
                                database.updateEventSvrId(database.getWritableDatabase(), calEvent);
                            } else if (syncType == 2) {
                                calEvent.setPath(retData.getEventPath());
                                calEvent.setETag(retData.geteTag());
                                calEvent.setUid(retData.getEventUid());
                                database.updateEventCalDavInfo(database.getWritableDatabase(), calEvent);
                            }
                            if (retData.isExceptionChangeSuccess()) {
                                database.clearEventOfflineException(database.getWritableDatabase(), calEvent.getId());
                            }
                            if (retData.isEventChangeSuccess()) {
                                database.clearEventOfflineOpt(database.getWritableDatabase(), calEvent.getId());
                            }
                        }
                    }
                });
                if (account != null
                        && account.isSupportedProtocol()
                        && calEvent.isAllDay()
                        && calEvent.getReminder() == 0) {
                    calEvent.setReminder(-540);
                }
                protocolManager.addEvent(account, folder, calEvent, delegate);
            }
        });
    }

    /**
     * Like updateFolderSyncState, but a folder-list result can also carry a new server address for
     * type 1, or a home-set path for type 2. Empty values are not stored, and the sync state is
     * saved afterwards.
     */
    public final void updateFolderSyncFromData(SQLiteDatabase writableDatabase, CalendarFolderSyncData data, int syncType) {
        CalAccountSync accountState = protocolManager.getAccountState(data.getAccountId());
        if (data == null || accountState == null) {
            return;
        }
        if (syncType == 1) {
            CalendarFolderSyncData.ActiveSyncData activeSyncData = data.getActiveSyncData();
            if (activeSyncData == null) {
                return;
            }
            if (!StringUtils.isEmpty(activeSyncData.getServerAddr())) {
                accountState.setServerAddr(activeSyncData.getServerAddr());
                QMLog.log(4, "QMCalendarManager", "update host account:" + data.getAccountId() + " host:" + activeSyncData.getServerAddr());
            }
            if (!StringUtils.isEmpty(activeSyncData.getSyncKey())) {
                if (AccountManager2.sharedInstance().getAccountList().getAccountById(data.getAccountId()).getProtocol() == 14) {
                    AccountManager2.sharedInstance().setAccountSyncKey(data.getAccountId(), activeSyncData.getSyncKey());
                    QMMailManager.sharedInstance().setFolderListSyncKey(data.getAccountId(), activeSyncData.getSyncKey());
                } else {
                    accountState.setSyncKey(activeSyncData.getSyncKey());
                }
                QMLog.log(4, "QMCalendarManager", "update syncKey account:" + data.getAccountId() + " syncKey:" + activeSyncData.getSyncKey());
            }
        } else if (syncType == 2) {
            CalendarFolderSyncData.CalDavData calDavData = data.getCaldavData();
            if (!StringUtils.isEmpty(calDavData.getHomeSetPath())) {
                accountState.setHomeSetPath(calDavData.getHomeSetPath());
                QMLog.log(4, "QMCalendarManager", "update hostSetPath account:" + data.getAccountId() + " hostSetPath:" + calDavData.getHomeSetPath());
            }
        }

        database.saveAccountSync(writableDatabase, accountState);
    }

    /**
     * When the stored default folder is not cached any more, it takes the first cached account, in
     * getAccountIds order, that has an editable self folder. With no accounts, or no qualifying
     * folder, it stores -1 and -1. In either case the new pair is saved, so the getters that call
     * this method may write to the database.
     */
    public final void ensureDefaultFolder() {
        if (getFolder(defaultSetting.getDefaultAccountId(), defaultSetting.getDefaultFolderId()) == null) {
            Collection<Integer> accountIds = folderCache.getAccountIds();
            int accountCount = AccountManager2.sharedInstance().getAccountList().size();
            int accountId = -1;
            int folderId = -1;
            if (accountCount > 0 && accountIds != null && accountIds.size() > 0) {
                for (Integer candidateAccountId : accountIds) {
                    int candidateFolderId = findEditableFolderId(candidateAccountId.intValue());
                    if (candidateFolderId != -1) {
                        accountId = candidateAccountId.intValue();
                        folderId = candidateFolderId;
                        break;
                    }
                }
            }
            setDefaultAccountAndFolder(accountId, folderId);
            QMLog.log(4, "QMCalendarManager", "checkDefaultAccountIdAndFolderId accountId:" + accountId + " folderId:" + folderId);
        }
    }

    /**
     * Records the user's reply locally, marks the event as offline type 2, and posts a
     * sync-type-specific task. For any other sync type no task is posted, and the marker stays for
     * processOfflineEvents.
     */
    public void updateAppointmentStatus(final QMCalendarEvent calEvent, final int appointStatus, boolean isJustLocal) {
        QMLog.log(4, "QMCalendarManager",
                "updateAppointmentStatus id:" + calEvent.getId() + " appointmentType:" + appointStatus);

        int syncType = protocolManager.getSyncType(calEvent.getAccountId());
        final Account account = AccountManager2.sharedInstance().getAccountList().getAccountById(calEvent.getAccountId());
        final QMCalendarFolder folder = getFolder(calEvent.getAccountId(), calEvent.getCalendarFolderId());
        ArrayList<Attendee> attendees = calEvent.getAttendees();
        if (attendees != null && account != null) {
            for (Attendee attendee : attendees) {
                // The attendee is matched by exact email, not ignoring case. Only statuses 2, 3
                // and 4 change it, while the appointment type below is written for any value.
                if (attendee.getEmail() != null && attendee.getEmail().equals(account.getEmail())) {
                    if (appointStatus == 2) {
                        attendee.setStatus(2);
                    } else if (appointStatus == 3) {
                        attendee.setStatus(3);
                    } else if (appointStatus == 4) {
                        attendee.setStatus(4);
                    }
                    break;
                }
            }
        }

        database.replaceEventAttendees(database.getWritableDatabase(), calEvent.getAttendees(), calEvent.getId());
        database.updateAppointmentType(database.getWritableDatabase(), appointStatus, calEvent.getId());
        // The marker is set before the task is posted, so a send that never completes is replayed
        // later.
        calEvent.setOffLineOptType(2);
        database.updateEventOfflineOptType(database.getWritableDatabase(), calEvent.getId(), calEvent.getOffLineOptType());

        if (syncType == 1) {
            ThreadUtil2.post(new AppointmentActiveSyncTask(
                    this, appointStatus, calEvent, account, folder, isJustLocal));
        } else if (syncType == 2) {
            ThreadUtil2.post(new AppointmentCalDavTask(this, calEvent, folder, account));
        }
    }

    public final void clearFolderCache() {
        QMLog.log(4, "QMCalendarManager", "clearCalendarFolderInCache");
        folderCache.clear();
    }

    /**
     * Changes the attendee object passed in, which replyToInvite takes from the event's own
     * attendee list, so the event stored for the mail carries the new status.
     */
    public void applyReplyStatus(String remoteId, QMCalendarEvent calEvent, Attendee owner, int appointStatus) {
        owner.setStatus(appointStatus);
        QMMailManager.sharedInstance().insertIcsEvent(remoteId, calEvent);
    }

    /**
     * Category 1 events go to the schedule manager without initNewEvent. All other events are
     * created locally with offline type 3, cached, and then sent. Watchers are notified in both
     * cases, with an id generated from the event.
     */
    public void createEvent(QMCalendarEvent event) {
        if (event.getCategory() == 1) {
            ScheduleManager.getInstance().addEvent(event);
        } else {
            initNewEvent(event);
            event.setOffLineOptType(3);
            database.insertEvent(database.getWritableDatabase(), event);
            eventCache.cacheEvent(event);
            QMLog.log(4, "QMCalendarManager",
                    "createEvent id:" + event.getId() + " subject:" + event.getSubject());
            addEventToServer(event);
        }
        notifyScheduleUpdate(event, QMCalendarEvent.generateId(event));
    }

    /**
     * A folder not yet cached is inserted as new with increment 0. A known folder has only its
     * name, share owner and category copied, in the cache and in the database; its color,
     * visibility and creation time stay as they were.
     */
    public final void updateFolderAfterSync(SQLiteDatabase writableDatabase, QMCalendarFolder newFolder) {
        QMCalendarFolder folder = getFolder(newFolder.getAccountId(), newFolder.getId());
        if (folder == null) {
            addFolderAfterSync(writableDatabase, newFolder, 0);
        } else {
            folder.setName(newFolder.getName());
            folder.setShareOwner(newFolder.getShareOwner());
            folder.setCategory(newFolder.getCategory());
            database.updateFolderName(writableDatabase, newFolder.getId(), newFolder.getName());
            database.updateFolderShareOwner(writableDatabase, newFolder.getId(), newFolder.getShareOwner());
            database.updateFolderCategory(writableDatabase, newFolder.getId(), newFolder.getCategory());
            QMLog.log(4, "QMCalendarManager",
                    "updateCalendarFolderAfterSync folder:" + newFolder.getName());
        }
    }

    public void onEventUpdated(QMCalendarEvent event) {
    }

    /**
     * Empty hook, called by deleteFoldersByIds after the rows are gone and before schedule
     * watchers are notified.
     */
    public void onFoldersDeleted() {
    }

    /**
     * Empty hook, called by addFolderAfterSync when the new folder has a share owner.
     */
    public final void onFolderShared(int folderId) {
    }

    public enum CalendarCreateType {
        CREATE_NONE,
        CREATE_MANUALLY,
        CREATE_BY_CONTENT_DETECT,
        CREATE_BY_RELATED_NOTE,
        CREATE_BY_RELATED_MAIL
    }

    /**
     * Receives a folder id when loadEventList finishes for that folder: when the load is skipped
     * because one is already running, on error, or on success with return code 0.
     */
    public interface FolderCompleteCallback {
        void onComplete(int folderId);
    }
}

/*
 * Bridges calendar requests to an ActiveSync-style backend and reports each outcome through a
 * CalendarCallback. Folder operations and login go straight to ProtocolFacade with asynchronous
 * callbacks. Event operations are wrapped in CalSyncTask objects, which are queued per
 * account-name and collection key and run on a shared thread pool. The event paths read and write
 * the per-account sync key in CalSyncKeyStore around each server call, and that key links one
 * request to the next. Every path builds its result fresh from the incoming CalSyncRequest, and
 * the callback is optional.
 */
package com.tencent.qqmail.protocol.calendar;

import android.util.Log;

import com.tencent.moai.mailsdk.exception.MessageException;
import com.tencent.qqmail.protocol.ProtocolResult;
import com.tencent.qqmail.utilities.log.QMLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.AppLogger;
import unnamed.BaseCollectionRequest;
import unnamed.BaseSyncResponse;
import unnamed.CalAddEventRequest;
import unnamed.CalAddEventResponse;
import unnamed.CalAddEventRetryRequest;
import unnamed.CalActiveSyncInfo;
import unnamed.CalEventData;
import unnamed.CalEventItem;
import unnamed.CalExecutorHelper;
import unnamed.CalFetchEventsRequest;
import unnamed.CalFetchEventsResponse;
import unnamed.CalFolder;
import unnamed.CalFolderData;
import unnamed.CalFolderListCallback;
import unnamed.CalFolderListData;
import unnamed.CalFolderOperationCallback;
import unnamed.CalLoginCallback;
import unnamed.CalModifyEventResponse;
import unnamed.CalProfile;
import unnamed.CalProtocolCodec;
import unnamed.CalProtocolDocument;
import unnamed.CalRemoveEventRequest;
import unnamed.CalRemoveEventResponse;
import unnamed.CalRespondEventRequest;
import unnamed.CalRespondEventResponse;
import unnamed.CalResponseData;
import unnamed.CalSyncData;
import unnamed.CalSyncKeyStore;
import unnamed.ProtocolFacade;
import unnamed.CalSyncRequest;
import unnamed.CalSyncResult;
import unnamed.CalSyncTask;
import unnamed.CalShareItem;
import unnamed.CalShareItemData;
import unnamed.CalStatsReporter;
import unnamed.CalTaskQueue;
import unnamed.CalendarSyncRequest;
import unnamed.CalendarSyncRequest2;
import unnamed.DataHolder2;
import unnamed.SyncOptions;

public class CalActiveSyncService {
	private static final String TAG = "CalActiveSyncService";
	/**
	 * Eager singleton, created when the class loads, so getInstance never returns null.
	 */
	private static CalActiveSyncService instance = new CalActiveSyncService();
	private CalExecutorHelper	executorHelper = new CalExecutorHelper();
	/**
	 * One CalTaskQueue per sync-tag key. It is guarded by synchronizing on the map itself, and no
	 * shown code removes entries.
	 */
	private final HashMap<String, CalTaskQueue> httpQueueTasks = new HashMap<String, CalTaskQueue>();
	/**
	 * Shared pool that runs the per-key task queues. The ordering queue is a PriorityBlockingQueue
	 * with the comparator below and an initial capacity of 5.
	 */
	private ThreadPoolExecutor executor = executorHelper.createThreadPool(5, 10, 1L, TimeUnit.MINUTES, new PriorityBlockingQueue<Runnable>(5, new Comparator<Runnable>() {
		public int compare(Runnable l, Runnable r) {
			// When both runnables are CalSyncTask, the higher getPriority value sorts first. For
			// example, a load with priority 4 against an add with priority 2 gives 4 - 2 = 2 in
			// favour of the load. Any other pair compares equal.
			if (l instanceof CalSyncTask && r instanceof CalSyncTask) {
				return ((CalSyncTask) r).getPriority() - ((CalSyncTask) l).getPriority();
			}
			return 0;
		}
	}),"CalCommon");
	
	public static CalActiveSyncService getInstance() {
		return instance;
	}
	
	/**
	 * Takes epoch seconds, not milliseconds, and formats in GMT with a literal trailing Z. For
	 * example, 0 becomes "19700101T000000Z".
	 */
	public static String getTimeInFormat(long time) {
        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // Converts seconds to milliseconds. A millisecond input would be scaled a thousandfold.
        cd.setTimeInMillis(time * 1000);
        sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'",
                Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        return sdf.format(cd.getTime());
    }
	
	/**
	 * Same pattern as getTimeInFormat but without the Z, and in the device's default time zone.
	 * For example, 0 in a GMT+8 zone becomes "19700101T080000".
	 */
	public static String getLocalTimeInFormat(long time) {
        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(time * 1000);
        sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss",
                Locale.getDefault());

        return sdf.format(cd.getTime());
    }
	
	/**
	 * Every caller in this class passes null, so each operation starts from a fresh CalSyncResult
	 * whose data carries the request user as accountInfo.
	 */
	private static CalSyncResult getProtocolResult(CalSyncRequest request, CalSyncResult protocolResult) {
		if (protocolResult == null) {
			protocolResult = new CalSyncResult();
			int accountId = request.accountId;
		}
		// Fills data only when it is missing, so the accountInfo copy happens once per result.
		if (protocolResult.data == null) {
			protocolResult.data = new CalSyncData();
			protocolResult.data.accountInfo = request.body.getUser();
		}
		return protocolResult;	
	}
	
	/**
	 * Converts wire folder data into the CalFolder model used by ProtocolFacade. The share, invite
	 * and pending lists are copied only for shared folders, and for those they must be non-null.
	 */
	private CalFolder getFolder(CalFolderData folderData) {
		CalFolder folder = new CalFolder();
		folder.setName(folderData.name);
		folder.setParentId(folderData.parentId);
		folder.setRemoteId(folderData.remoteId);
		folder.setShared(folderData.shared);
		folder.setType(folderData.type);
		
		if (folderData.shared) {
			for (CalShareItemData itemData : folderData.shareItems) {
				folder.getShareItems().add(getShareItem(itemData));
			}
			for (CalShareItemData itemData : folderData.inviteItems) {
				folder.getInviteItems().add(getShareItem(itemData));
			}
			for (CalShareItemData itemData : folderData.pendingItems) {
				folder.getPendingItems().add(getShareItem(itemData));
			}
		}
		return folder;
	}
	
	private CalShareItem getShareItem(CalShareItemData itemData) {
		CalShareItem item = new CalShareItem();
		item.setEmail(itemData.email);
		item.setName(itemData.name);
		item.setPermission(itemData.permission);
		return item;
	}
	
	/**
	 * Builds the queue key "_" + profile name + "_" + collectionId, so name "user" and collection
	 * "3" give "_user_3". Tasks with equal keys share one CalTaskQueue.
	 */
	private String getSyncTaskKey(CalProfile profile, String collectionId) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("_");
		stringBuilder.append(profile.getName());
		stringBuilder.append("_");
		stringBuilder.append(collectionId);
		return stringBuilder.toString();
	}
	
	/**
	 * Copies connection and credential fields into a CalProfile. That profile feeds ProtocolFacade
	 * calls and the sync-tag key.
	 */
	private CalProfile parseProfile(CalSyncRequest request) {
		CalProfile profile = new CalProfile();
		profile.setAccount(request.getAccount());
		profile.setServer(request.body.getServer());
		profile.setUser(request.body.getUser());
		profile.setPassword(request.body.getPassword());
		profile.setDeviceId(request.body.getDeviceId());
		profile.setDomain(request.body.getDomain());
		profile.setPort(request.body.getPort());
		profile.setUseSsl(request.body.getUseSsl());
        profile.setProtocol(request.body.getProtocol());
        profile.setTimeout(request.body.getTimeout());
        return profile;
	}
	
	/**
	 * Copies the same fields as parseProfile, but into CalActiveSyncInfo. This is the type the
	 * per-request classes in the event tasks are built from.
	 */
	private CalActiveSyncInfo parseActiveSyncInfo(CalSyncRequest request) {
		CalActiveSyncInfo profile = new CalActiveSyncInfo();
		profile.setAccount(request.getAccount());
		profile.setServer(request.body.getServer());
		profile.setUser(request.body.getUser());
		profile.setPassword(request.body.getPassword());
		profile.setDeviceId(request.body.getDeviceId());
		profile.setDomain(request.body.getDomain());
		profile.setPort(request.body.getPort());
		profile.setUseSsl(request.body.getUseSsl());
        profile.setProtocol(request.body.getProtocol());
        profile.setTimeout(request.body.getTimeout());
        return profile;
	}
	
	/**
	 * Reverse of getFolder, used for results sent back to the caller. Only two folder types are
	 * accepted, each mapped to a different wire type.
	 */
	private CalFolderData parsetCalendarFolder(final CalFolder folder) {
		CalFolderData folderData = new CalFolderData();
		// Type 7 maps to 13, and type 11 maps to 8.
		if (folder.getType() == 7) {
			folderData.type = 13;
		} else if (folder.getType() == 11) {
			folderData.type = 8;
		} else {
			// Any other type yields null. loadFolderList skips such folders, and
			// updateCalendarFolder can end up with a null payload.
			return null;
		}
		folderData.remoteId = folder.getRemoteId();
		folderData.parentId = folder.getParentId();
		folderData.name = folder.getName();
		folderData.shared = folder.isShared();
		folderData.readOnly = folder.isReadOnly();
		parseShareItemList(folder.getShareItems(), folderData.shareItems);
		parseShareItemList(folder.getInviteItems(), folderData.inviteItems);
		parseShareItemList(folder.getPendingItems(), folderData.pendingItems);
		return folderData;
	}
	
	/**
	 * Appends to the target list rather than replacing it, so existing entries stay in front.
	 */
	private void parseShareItemList(ArrayList<CalShareItem> items, LinkedList<CalShareItemData> dataItems) {
		for (CalShareItem item : items) {
			CalShareItemData dataItem = new CalShareItemData();
			dataItem.email = item.getEmail();
			dataItem.name = item.getName();
			dataItem.permission = item.getPermission();
			dataItems.add(dataItem);
		}
	}
	
	/**
	 * The mode is taken from accountId. The label comes from syncInfo.label when present,
	 * otherwise from sessionInfo.version, and stays unset when both are null.
	 */
	private SyncOptions parseState(CalSyncRequest request) {
		SyncOptions options = new SyncOptions();
		options.setMode(request.accountId);
		if (request.body.syncInfo != null) {
			options.setLabel(request.body.syncInfo.label);
		} else if (request.body.sessionInfo != null) {
			options.setLabel(request.body.sessionInfo.version);
		}	
		return options;
	}
	
	/**
	 * The task is added first, and the queue is handed to the executor only when isIdle reports
	 * true. A non-idle queue keeps the task for later.
	 */
	private void executeSyncTask(CalSyncTask task){
		CalTaskQueue taskQueue = getTaskQueue(task.getSyncTag());
		taskQueue.add(task);
		// Checking idleness after the add matters: submitting an idle queue before the task is in
		// it would run it with nothing to do.
		if (taskQueue.isIdle()) {
			executor.execute(taskQueue);
		}	
	}
	
	/**
	 * Lazily creates one queue per key under the map lock, so concurrent callers with the same key
	 * receive the same queue.
	 */
	private CalTaskQueue getTaskQueue(String key) {
		synchronized (httpQueueTasks) {
			CalTaskQueue taskQueue = httpQueueTasks.get(key);
			if (taskQueue == null) {
				taskQueue = new CalTaskQueue(executor);				
				taskQueue.setSyncTag(key);
				httpQueueTasks.put(key, taskQueue);
			}
			return taskQueue;
		}
	}
	
	/**
	 * Logs the command and code, then turns a failed response into a MessageException. 401 becomes
	 * type 4, 1002 becomes type 9, and any other non-success becomes type 7. A successful response
	 * returns normally.
	 */
	private void throwIfError(BaseCollectionRequest request) throws MessageException {
		int code = request.getCode();
		AppLogger.log2(Log.INFO, TAG, "cmd:" + request.getCommand() + ", code:" + code);
		// The specific codes are checked before isSuccess, so they never fall through to the
		// generic type 7.
		if (code == 401) {
			AppLogger.log2(Log.ERROR, TAG, "auth error:" + request.getErrorDetail());
			throw new MessageException(4, request.getErrorTitle(), request.getErrorDetail());
		} else if (code == 1002) {
			AppLogger.log2(Log.ERROR, TAG, "ssl error:" + code);
			throw new MessageException(9, "errorMessage ssl error: " + code);
		} else if (!request.isSuccess()) {
			AppLogger.log2(Log.ERROR, TAG, "response error:" + request.getErrorTitle() + ", " + request.getErrorDetail());
			throw new MessageException(7, request.getErrorTitle(), request.getErrorDetail());
		}
	}
	
	/**
	 * Login completes through CalLoginCallback. On success the session key, user id, name and
	 * loggedIn flag are filled in. On error only resultCode and errorMessage are set, both mapped
	 * from the error code.
	 */
	public void login(final CalSyncRequest request, final CalendarCallback callback) {
		final CalSyncResult result = getProtocolResult(request, null);	
		ProtocolFacade.getInstance().login(parseProfile(request), new CalLoginCallback() {
			@Override
			public void onLoginSuccess(CalProfile profile) {
				result.data.sessionKey = profile.getSessionKey();
				result.data.userId = profile.getUserId();
				result.data.userName = profile.getName();
				result.data.loggedIn = true;
				AppLogger.log2(Log.INFO, TAG, "login success name:" + profile.getName());
				if (callback != null) {
					callback.onResult(result);
				}
			}

			@Override
			public void onLoginError(int errorCode, int subErrorCode,
					String errorMessage) {
				// The sub-error code is dropped; only the main code is mapped.
				result.resultCode = ProtocolResult.mapToProtocolResult(errorCode);
				result.errorMessage = errorMessage;
				if (callback != null) {
					callback.onResult(result);
				}
			}
		}, false, null);
	}
	
	/**
	 * Builds the folder from sessionInfo.keyInfo, which must be non-null. On success it returns
	 * the new remote id and the account's current folder sync key.
	 */
	public void addCalendarFolder(final CalSyncRequest request, final CalendarCallback callback) {
		final CalSyncResult result = getProtocolResult(request, null);
		CalFolder folder = getFolder(request.body.sessionInfo.keyInfo);
		
		ProtocolFacade.getInstance().addFolder(parseProfile(request), parseState(request),
				folder, new CalFolderOperationCallback() {

					@Override
					public void operateFolderSuccess(CalFolder folder) {
						// The sync key is read after the server call so the value reflects the
						// folder change. It is keyed by accountId, unlike the event keys, which
						// use accountKey.
						String syncKey = CalSyncKeyStore.getInstance().getSyncKey(request.accountId);
						AppLogger.log2(Log.INFO, TAG, "add folder success:" + folder.getName() + ", syncKey:" + syncKey);
						if (result.data.folderChange == null) {
							result.data.folderChange = new DataHolder2();
						}
						if (result.data.folderChange.payload == null) {
							result.data.folderChange.payload = new CalFolderData();
						}
						result.data.folderChange.payload.remoteId = folder.getRemoteId();
						// folderChange.name carries the sync key, not a folder name.
						result.data.folderChange.name = syncKey;
						if (callback != null) {
							callback.onResult(result);
						}
					}

					@Override
					public void operateFolderError(int errorCode,
							int subErrorCode, String errorMessage) {
						result.resultCode = ProtocolResult.mapToProtocolResult(errorCode);
						result.errorMessage = errorMessage;
						if (callback != null) {
							callback.onResult(result);
						}
					}
		});
	}	
	
	/**
	 * Renames using the folder's own name from keyInfo, so keyInfo must already hold the new name.
	 */
	public void updateCalendarFolder(CalSyncRequest request,
			final CalendarCallback callback) {
		final CalFolder folder = getFolder(request.body.sessionInfo.keyInfo);
		final CalSyncResult result = getProtocolResult(request, null);

		ProtocolFacade.getInstance().renameFolder(parseProfile(request), parseState(request),
				folder, folder.getName(), new CalFolderOperationCallback() {

					@Override
					public void operateFolderSuccess(CalFolder folder) {
						String syncKey = CalSyncKeyStore.getInstance().getSyncKey(request.accountId);
						if (result.data.folderChange == null) {
							result.data.folderChange = new DataHolder2();
						}
						if (result.data.folderChange.payload == null) {
							// The payload is filled only if empty. A fresh result always has it
							// empty, so it is set, but it can be null for an unsupported folder
							// type.
							result.data.folderChange.payload = parsetCalendarFolder(folder);
						}
						result.data.folderChange.name = syncKey;
						if (callback != null) {
							callback.onResult(result);
						}
					}

					@Override
					public void operateFolderError(int errorCode,
							int subErrorCode, String errorMessage) {
						result.resultCode = ProtocolResult.mapToProtocolResult(errorCode);
						result.errorMessage = errorMessage;
						if (callback != null) {
							callback.onResult(result);
						}
					}
		});
	}

	/**
	 * On success only the sync key is returned in folderChange; no payload is set.
	 */
	public void deleteCalendarFolder(final CalSyncRequest request,
			final CalendarCallback callback) {
		CalFolder folder = getFolder(request.body.sessionInfo.keyInfo);
		final CalSyncResult result = getProtocolResult(request, null);
		ProtocolFacade.getInstance().removeFolder(parseProfile(request), parseState(request),
				folder, new CalFolderOperationCallback() {

					@Override
					public void operateFolderSuccess(CalFolder folder) {
						String syncKey = CalSyncKeyStore.getInstance().getSyncKey(request.accountId);
						AppLogger.log2(Log.INFO, TAG, "remove folder success remoteId:" + folder.getRemoteId() + ", name:" + folder.getName() + ", syncKey:" + syncKey);
						if (result.data.folderChange == null) {
							result.data.folderChange = new DataHolder2();
						}
						result.data.folderChange.name = syncKey;
						if (callback != null) {
							callback.onResult(result);
						}
					}

					@Override
					public void operateFolderError(int errorCode,
							int subErrorCode, String errorMessage) {
						result.resultCode = ProtocolResult.mapToProtocolResult(errorCode);
						result.errorMessage = errorMessage;
						if (callback != null) {
							callback.onResult(result);
						}
					}
		});
	}
	
	/**
	 * Fetches folder changes since the stored state and sorts them into added, updated and deleted
	 * lists, followed by the account's folder sync key.
	 */
	public void loadFolderList(final CalSyncRequest request, final CalendarCallback callback) {
		final CalSyncResult result = getProtocolResult(request, null);
		ProtocolFacade.getInstance().fetchFolderList(parseProfile(request),
				parseState(request), new CalFolderListCallback() {

					@Override
					public void onRetrieveFoldersSuccess(
							CalFolder[] addedFolder,
							CalFolder[] updatedFolder,
							CalFolder[] deleteFolder) {
						AppLogger.log2(Log.INFO, TAG, "fetch folder list success" + " name:" + request.accountName + " addFolder:" + addedFolder.length + " updateFolder:" + updatedFolder.length + " deleteFolder:" + deleteFolder.length);
						if (result.data.folderList == null) {
							result.data.folderList = new CalFolderListData();
						}
						// Added and updated folders of unsupported types are dropped by the null
						// check.
						for (CalFolder folder : addedFolder) {
							CalFolderData folderData = parsetCalendarFolder(folder);
							if (folderData != null) {
								result.data.folderList.addedFolders.add(folderData);
							}
						}
						for (CalFolder folder : updatedFolder) {
							CalFolderData folderData = parsetCalendarFolder(folder);
							if (folderData != null) {
								result.data.folderList.updatedFolders.add(folderData);
							}
						}
						// Deleted folders keep only their remote id and skip the type filter, so
						// every deleted folder is reported.
						for (CalFolder folder : deleteFolder) {
							result.data.folderList.deletedFolderIds.add(folder.getRemoteId());
						}
						// The sync key is read after the fetch returns.
						result.data.folderList.syncKey = CalSyncKeyStore.getInstance().getSyncKey(request.accountId);
						if (callback != null) {
							callback.onResult(result);
						}
					}

					@Override
					public void onRetrieveFoldersError(int errorCode,
							int subErrorCode, String errorMessage) {
						result.resultCode = ProtocolResult.mapToProtocolResult(errorCode);
						result.errorMessage = errorMessage;
						if (callback != null) {
							callback.onResult(result);
						}
					}
		});
	}
	
	/**
	 * Loads event changes for one collection as a queued task. On the first sync the key is "0",
	 * and the task first runs a priming request to obtain a real key, then fetches. A fetch that
	 * signals more data sets resultCode 12, so the caller can request again.
	 */
	public void loadCalendarEventList(final CalSyncRequest request,
			final CalendarCallback callback) {
		final CalProfile profile = parseProfile(request);
		CalSyncTask task = new CalSyncTask() {
			
			@Override
			public String getSyncTag() {
				// All event tasks for the same profile name and collection share a queue, so loads
				// and edits on one calendar go through the same queue.
				return getSyncTaskKey(profile, request.body.folderInfo.collectionId);
			}
			
			@Override
			public int getPriority() {
				// 4 is higher than the 2 used by add, remove, respond and update, so under the
				// pool comparator a load sorts ahead of them.
				return 4;
			}
			
			@Override
			public void run() {
				CalSyncResult result = getProtocolResult(request,
						null);
				CalActiveSyncInfo profile = parseActiveSyncInfo(request);	
				try {
					// Event sync keys are read by accountKey but saved with both accountId and
					// accountKey.
					String syncKey = CalSyncKeyStore.getInstance().getSyncKeyByKey(request.accountKey);
					AppLogger.log2(Log.INFO, TAG, "loadCalendarEventList :" + request.body.folderInfo.collectionId + ", syncKey " + syncKey);	
					if (result.data.eventData == null) {
						result.data.eventData = new CalEventData();
					}
					// Key "0" means no sync state, so a priming request obtains the first key
					// before any fetch can succeed.
					if ("0".equals(syncKey)) {
						CalendarSyncRequest syncRequest = new CalendarSyncRequest(
								profile);
						syncRequest
								.setCollectionId(request.body.folderInfo.collectionId);
						syncRequest.setFilterType(request.body.folderInfo.filterType);
						CalProtocolDocument syncRequestDoc = CalProtocolCodec
								.toDocument(CalProtocolCodec.encodeRequest(syncRequest));
						CalFetchEventsResponse notifyResponse = new CalFetchEventsResponse(
								syncRequest.getUrl(), syncRequest.getHeaders(),
								syncRequestDoc);
						notifyResponse.execute();
						throwIfError(notifyResponse);
						// The new key is saved before the fetch below reads it back from the
						// store, which is how the fetch picks up the primed key.
						CalSyncKeyStore.getInstance().saveSyncKey(request.accountId, request.accountKey, notifyResponse.getNewSyncKey());
						result.data.eventData.syncKey = notifyResponse.getSyncKey();
					}

					// The key is re-read instead of reusing syncKey, because the priming branch
					// may just have replaced it.
					CalFetchEventsRequest fetchEventsRequest = new CalFetchEventsRequest(
							profile);
					fetchEventsRequest.setSyncKey(CalSyncKeyStore.getInstance()
							.getSyncKeyByKey(request.accountKey));
					fetchEventsRequest
							.setCollectionId(request.body.folderInfo.collectionId);
					fetchEventsRequest.setFilterType(request.body.folderInfo.filterType);

					CalProtocolDocument fetchEventsDoc = CalProtocolCodec
							.toDocument(CalProtocolCodec.encodeRequest(fetchEventsRequest));
					CalFetchEventsResponse fetchEventsResponse = new CalFetchEventsResponse(
							fetchEventsRequest.getUrl(),
							fetchEventsRequest.getHeaders(), fetchEventsDoc);
					fetchEventsResponse.execute();
					// A status error with a nonzero stored key resets the stored key to "0" and
					// queues this whole load again, then returns without calling back here. The
					// callback is delivered by the queued rerun, which goes through the "0" branch
					// first.
					if (!"0".equals(syncKey)
							&& fetchEventsResponse.getErrorStatus() != null
							&& fetchEventsResponse.getErrorStatus().isError()) {
						AppLogger.log2(Log.ERROR, TAG, "folder syncKey error:" + syncKey);
						CalSyncKeyStore.getInstance().saveSyncKey(
								request.accountId, request.accountKey, "0");
						loadCalendarEventList(request, callback);
						return;
					}
					throwIfError(fetchEventsResponse);
					// A returned "0" or null key is not stored, so the previous key stays in
					// place. In both branches the result reports getSyncKey.
					if (fetchEventsResponse.isSuccess()
							&& fetchEventsResponse.getNewSyncKey() != null
							&& !"0".equals(fetchEventsResponse.getNewSyncKey())) {
						CalSyncKeyStore.getInstance().saveSyncKey(
								request.accountId, request.accountKey,
								fetchEventsResponse.getNewSyncKey());
						result.data.eventData.syncKey = fetchEventsResponse.getSyncKey();
					} else {
						result.data.eventData.syncKey = fetchEventsResponse.getSyncKey();
					}
					// New events are passed on whole, deleted events are passed on as items, and
					// updated events only as their ids in eventIds.
					for (CalEventItem item : fetchEventsResponse.getEvents()) {
						result.data.eventData.events.add(item);
					}
					for (CalEventItem item : fetchEventsResponse.getDeletedEvents()) {
						result.data.eventData.deletedEvents.add(item);
					}
					for (CalEventItem item : fetchEventsResponse.getUpdatedEvents()) {
						result.data.eventData.eventIds.add(item.getEventId());
					}
					// 12 still comes with the data gathered so far; the callback runs below as
					// usual.
					if (fetchEventsResponse.hasMore()) {
						result.resultCode = 12;
					}
					if (callback != null) {
						callback.onResult(result);
					}
				} catch (MessageException e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = e.getResultCode();
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				} catch (Exception e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = 19;
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				}
			}
		};
		executeSyncTask(task);
	}

	/**
	 * Adds one event in a queued task. A missing server id is treated as failure. When the request
	 * does not use server ids and the event has attendees, a second request is sent carrying the
	 * new server id.
	 */
	public void addEvent(final CalSyncRequest request,
			final CalendarCallback callback) {
		final CalProfile profile = parseProfile(request);
		CalSyncTask task = new CalSyncTask() {
			
			@Override
			public String getSyncTag() {
				return getSyncTaskKey(profile, request.body.folderInfo.collectionId);
			}
			
			@Override
			public int getPriority() {
				return 2;
			}
			
			@Override
			public void run() {
				CalSyncResult result = getProtocolResult(request, null);
				CalActiveSyncInfo profile = parseActiveSyncInfo(request);
				try {
					CalAddEventRequest syncRequest = new CalAddEventRequest(
							profile);
					syncRequest
							.setCollectionId(request.body.folderInfo.collectionId);
					syncRequest.setFilterType(request.body.folderInfo.filterType);
					syncRequest.setSyncKey(CalSyncKeyStore.getInstance()
							.getSyncKeyByKey(request.accountKey));
					syncRequest.setEvent(request.body.eventItem);
					CalProtocolDocument syncRequestDoc = CalProtocolCodec
							.toDocument(CalProtocolCodec.encodeRequest(syncRequest));
					CalAddEventResponse addResponse = new CalAddEventResponse(
							syncRequest.getUrl(), syncRequest.getHeaders(),
							syncRequestDoc);
					addResponse.execute();
					// The new key is stored before throwIfError, so a response that fails but
					// carries a new key still advances the stored key.
					if (addResponse.getNewSyncKey() != null) {
						CalSyncKeyStore.getInstance().saveSyncKey(request.accountId,
								request.accountKey, addResponse.getNewSyncKey());
					}
					throwIfError(addResponse);
					if (result.data.eventData == null) {
						result.data.eventData = new CalEventData();
					}
					result.data.eventData.syncKey = addResponse.getSyncKey();
					result.data.eventData.synced = true;
					// A successful add without a server id is logged and reported, then turned
					// into MessageException(11, 200001, ...). The catch below maps it to the
					// exception's own result code.
					if (addResponse.getServerId() == null) {
						AppLogger.log2(Log.ERROR, TAG, "add status: " + addResponse.getStatus());
						AppLogger.ossLog2("add_calendar_empty_serverid");
						CalStatsReporter.report();
						throw new MessageException(11, 200001, "empty add serverId");
					}
					
					result.data.eventData.addedServerIds.add(addResponse.getServerId());
					// The client id is taken from the response only in server-id mode and only
					// when the server sent one. Otherwise the event's local id is used, so
					// clientIds and addedServerIds gain one entry each.
					if (syncRequest.usesServerId() && addResponse.getClientId() != null) {
						result.data.eventData.clientIds.add(addResponse.getClientId());
					} else {
						result.data.eventData.clientIds.add(request.body.eventItem.getLocalId());
					}
					
					// The follow-up request runs on the same thread, reads the key the add may
					// just have saved, and sends the event with its server id filled in.
					if (!syncRequest.usesServerId() && request.body.eventItem.getAttendees() != null && !request.body.eventItem.getAttendees().isEmpty()) {
						request.body.eventItem.setServerId(addResponse.getServerId());
						CalAddEventRetryRequest addRetryRequest = new CalAddEventRetryRequest(profile);
						addRetryRequest.setCollectionId(request.body.folderInfo.collectionId);
						addRetryRequest.setFilterType(request.body.folderInfo.filterType);
						addRetryRequest.setSyncKey(CalSyncKeyStore.getInstance().getSyncKeyByKey(request.accountKey));
						addRetryRequest.setEvent(request.body.eventItem);
						CalProtocolDocument retryRequestDoc = CalProtocolCodec.toDocument(CalProtocolCodec.encodeRequest(addRetryRequest));
						// The follow-up response is read as a modify response.
						BaseSyncResponse modifyResponse = new CalModifyEventResponse(addRetryRequest.getUrl(), addRetryRequest.getHeaders(), retryRequestDoc);
						modifyResponse.execute();
						try {
							if (modifyResponse.getNewSyncKey() != null) {
								CalSyncKeyStore.getInstance().saveSyncKey(request.accountId, request.accountKey, modifyResponse.getNewSyncKey());
							}
							throwIfError(modifyResponse);
							result.data.eventData.complete = true;
							if (result.data.eventData == null) {
								result.data.eventData = new CalEventData();
							}
							result.data.eventData.syncKey = modifyResponse.getSyncKey();
						} catch (Exception e) {
							result.data.eventData.complete = false;
							QMLog.log(Log.ERROR, TAG, "add event success but modify exception error!!");
						}
						
					} else {
						result.data.eventData.complete = true;
					}
					if (callback != null) {
						callback.onResult(result);
					}
				} catch (MessageException e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = e.getResultCode();
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				} catch (Exception e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = 19;
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}		
				}
			}
		};
		executeSyncTask(task);
	}

	/**
	 * Removes one event by its event id in a queued task, storing any new sync key before checking
	 * for errors, as addEvent does.
	 */
	public void removeEvent(final CalSyncRequest request,
			final CalendarCallback callback) {
		final CalProfile profile = parseProfile(request);
		CalSyncTask task = new CalSyncTask() {
			
			@Override
			public String getSyncTag() {
				return getSyncTaskKey(profile, request.body.folderInfo.collectionId);
			}
			
			@Override
			public int getPriority() {
				return 2;
			}
			
			@Override
			public void run() {
				CalSyncResult result = getProtocolResult(request, null);
				CalActiveSyncInfo profile = parseActiveSyncInfo(request);
				try {
					CalRemoveEventRequest syncRequest = new CalRemoveEventRequest(
							profile);
					syncRequest
							.setCollectionId(request.body.folderInfo.collectionId);
					syncRequest.setFilterType(request.body.folderInfo.filterType);
					syncRequest.setSyncKey(CalSyncKeyStore.getInstance()
							.getSyncKeyByKey(request.accountKey));
					syncRequest.setEventId(request.body.eventItem.getEventId());
					CalProtocolDocument syncRequestDoc = CalProtocolCodec
							.toDocument(CalProtocolCodec.encodeRequest(syncRequest));
					BaseSyncResponse removeResponse = new CalRemoveEventResponse(
							syncRequest.getUrl(), syncRequest.getHeaders(),
							syncRequestDoc);
					removeResponse.execute();
					// Saved before throwIfError, so the stored key moves on even for a failed
					// response that carries a key.
					if (removeResponse.getNewSyncKey() != null) {
						CalSyncKeyStore.getInstance().saveSyncKey(request.accountId,
								request.accountKey, removeResponse.getNewSyncKey());
					}
					throwIfError(removeResponse);
					if (result.data.eventData == null) {
						result.data.eventData = new CalEventData();
					}
					result.data.eventData.syncKey = removeResponse.getSyncKey();
					if (callback != null) {
						callback.onResult(result);
					}
				} catch (MessageException e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = e.getResultCode();
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				} catch (Exception e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = 19;
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				}
			}
		};
		executeSyncTask(task);
	}

	/**
	 * Sends an attendee response for an event. The request uses respondInfo's ids, while the queue
	 * key uses folderInfo.collectionId, so both must be present. No sync key is read or written
	 * here.
	 */
	public void responseCalendarEvent(final CalSyncRequest request,
			final CalendarCallback callback) {
		final CalProfile profile = parseProfile(request);
		CalSyncTask task = new CalSyncTask() {
			
			@Override
			public String getSyncTag() {
				return getSyncTaskKey(profile, request.body.folderInfo.collectionId);
			}
			
			@Override
			public int getPriority() {
				return 2;
			}
			
			@Override
			public void run() {
				CalSyncResult result = getProtocolResult(request, null);
				CalActiveSyncInfo profile = parseActiveSyncInfo(request);
				try {
					CalRespondEventRequest syncRequest = new CalRespondEventRequest(
							profile);
					syncRequest.setEventId(request.body.respondInfo.eventId);
					syncRequest.setCollectionId(request.body.respondInfo.collectionId);
					syncRequest.setStatus(request.body.respondInfo.status);
					syncRequest.setResponseType(request.body.respondInfo.responseType);
	
					CalProtocolDocument syncRequestDoc = CalProtocolCodec
							.toDocument(CalProtocolCodec.encodeRequest(syncRequest));
					CalRespondEventResponse respondResponse = new CalRespondEventResponse(
							syncRequest.getUrl(), syncRequest.getHeaders(),
							syncRequestDoc);
					respondResponse.execute();
					throwIfError(respondResponse);
					if (result.data.responseData == null) {
						result.data.responseData = new CalResponseData();
					}
					result.data.responseData.message = respondResponse.getMessage();
					result.data.responseData.status = respondResponse.getStatus();
					if (callback != null) {
						callback.onResult(result);
					}
				} catch (MessageException e) {
					result.resultCode = 11;
					result.errorMessage = e.getMessage();
					if (callback != null) {
						callback.onResult(result);
					}
				} catch (Exception e) {
					result.resultCode = 11;
					result.errorMessage = e.getMessage();
					if (callback != null) {
						callback.onResult(result);
					}
				}
			}
		};
		executeSyncTask(task);
	}
	
	/**
	 * Updates an event in up to two steps on one thread. First comes a modify request when
	 * needsUpdate is true, then a follow-up request when hasResponseStatus is true. Each step
	 * stores any new sync key before its error check.
	 */
	public void updateEvent(final CalSyncRequest request,
			final CalendarCallback callback) {
		final CalProfile profile = parseProfile(request);
		CalSyncTask task = new CalSyncTask() {
			
			@Override
			public String getSyncTag() {
				return getSyncTaskKey(profile, request.body.folderInfo.collectionId);
			}
			
			@Override
			public int getPriority() {
				return 2;
			}
			
			@Override
			public void run() {
				CalSyncResult result = getProtocolResult(request, null);
				CalActiveSyncInfo profile = parseActiveSyncInfo(request);
				try {
					CalendarSyncRequest2 syncRequest2 = new CalendarSyncRequest2(
							profile);
					syncRequest2
							.setCollectionId(request.body.folderInfo.collectionId);
					syncRequest2.setFilterType(request.body.folderInfo.filterType);
					syncRequest2.setSyncKey(CalSyncKeyStore.getInstance()
							.getSyncKeyByKey(request.accountKey));
					syncRequest2.setEvent(request.body.eventItem);
					// When no update is needed, synced stays false and eventData may remain null
					// until the later branches create it.
					if (syncRequest2.needsUpdate()) {
						CalProtocolDocument modifyRequestDoc = CalProtocolCodec
								.toDocument(CalProtocolCodec.encodeRequest(syncRequest2));
						BaseSyncResponse modifyResponse = new CalModifyEventResponse(
								syncRequest2.getUrl(), syncRequest2.getHeaders(),
								modifyRequestDoc);
						modifyResponse.execute();
						if (modifyResponse.getNewSyncKey() != null) {
							CalSyncKeyStore.getInstance().saveSyncKey(request.accountId,
									request.accountKey, modifyResponse.getNewSyncKey());
						}
						throwIfError(modifyResponse);
						if (result.data.eventData == null) {
							result.data.eventData = new CalEventData();
						}
						result.data.eventData.syncKey = modifyResponse.getSyncKey();
						result.data.eventData.synced = true;
					}
					// The follow-up reads the key that the first step may just have saved, so the
					// two requests are chained in order.
					if (syncRequest2.hasResponseStatus()) {
						CalAddEventRetryRequest addRetryRequest = new CalAddEventRetryRequest(profile);
						addRetryRequest.setCollectionId(request.body.folderInfo.collectionId);
						addRetryRequest.setFilterType(request.body.folderInfo.filterType);
						addRetryRequest.setSyncKey(CalSyncKeyStore.getInstance().getSyncKeyByKey(request.accountKey));
						addRetryRequest.setEvent(request.body.eventItem);
						CalProtocolDocument retryRequestDoc = CalProtocolCodec.toDocument(CalProtocolCodec.encodeRequest(addRetryRequest));
						BaseSyncResponse modifyResponse = new CalModifyEventResponse(addRetryRequest.getUrl(), addRetryRequest.getHeaders(), retryRequestDoc);
						modifyResponse.execute();
						try {
							if (modifyResponse.getNewSyncKey() != null) {
								CalSyncKeyStore.getInstance().saveSyncKey(request.accountId, request.accountKey, modifyResponse.getNewSyncKey());
							}
							throwIfError(modifyResponse);
							if (result.data.eventData == null) {
								result.data.eventData = new CalEventData();
							}
							result.data.eventData.syncKey = modifyResponse.getSyncKey();
							result.data.eventData.complete = true;
						} catch (Exception e) {
							if (!result.data.eventData.synced) {
								throw e;
							}
						}
					
					} else {
						if (result.data.eventData == null) {
							result.data.eventData = new CalEventData();
						}
						result.data.eventData.complete = true;
					}
					if (callback != null) {
						callback.onResult(result);
					}
				} catch (MessageException e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = e.getResultCode();
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				} catch (Exception e) {
					AppLogger.log2(Log.ERROR, TAG, Log.getStackTraceString(e));
					if (callback != null) {
						result.resultCode = 19;
						result.errorMessage = e.getMessage();
						callback.onResult(result);
					}
				}
			}
		};
		executeSyncTask(task);
	}
}

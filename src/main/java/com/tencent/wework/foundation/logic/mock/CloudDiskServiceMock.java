/*
 * Provides an ICloudDiskService in which every method does nothing. It keeps no state, makes no
 * native or network call and never invokes any callback passed in. Methods returning boolean
 * report false, GetFolderListSortType reports 0 and searchWithPinyinMatchedStr yields null. Code
 * written against the interface can therefore run without a working cloud disk, provided it
 * tolerates results that never arrive.
 */
package com.tencent.wework.foundation.logic.mock;

import com.tencent.wework.foundation.callback.IGetFeedLikeCallback;
import com.tencent.wework.foundation.logic.CloudDiskService;
import com.tencent.wework.foundation.logic.api.ICloudDiskCallback;
import com.tencent.wework.foundation.logic.api.ICloudDiskService;
import com.tencent.wework.foundation.observer.ICloudDiskLogicServiceObserver;

import unnamed.CloudDiskFileInfo;
import unnamed.CloudDiskProgressProto;
import unnamed.PermissionInfo;
import unnamed.RoomSettings;

/**
 * Has no fields, so all instances behave the same and calls in any order leave nothing behind.
 */
public class CloudDiskServiceMock implements ICloudDiskService {
    /**
     * Returns false without reading any argument and never calls iOnGetCloudObjectEntryCallback,
     * so false is the only outcome a caller ever sees.
     */
    @Override
    public boolean CreateCloudDiskFeed(String text, CloudDiskFileInfo cloudDiskFileInfo, CloudDiskProgressProto.OpEntryResult opEntryResult, CloudDiskService.IOnGetCloudObjectEntryCallback iOnGetCloudObjectEntryCallback) {
        return false;
    }

    /**
     * There is no database behind this class, so later calls such as GetAllDownloadList behave
     * exactly as they did before.
     */
    @Override
    public void DeleteCloudDiskDB() {

    }

    /**
     * The callback is dropped, so a caller that only continues from inside it never continues.
     */
    @Override
    public void GetAllDownloadList(CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    @Override
    public void GetCloudObjectEntry(CloudDiskFileInfo cloudDiskFileInfo, CloudDiskService.IOnGetCloudObjectEntryCallback iOnGetCloudObjectEntryCallback) {

    }

    /**
     * The refresh flag is ignored, and neither a cached nor a fresh setting is delivered.
     */
    @Override
    public void GetCloudSetting(boolean refresh, CloudDiskService.IGetCloudSettingCallback iGetCloudSettingCallback) {

    }

    /**
     * Returns false for any key, time and count and for every combination of refresh and loadMore,
     * and delivers no entry list.
     */
    @Override
    public boolean GetFeedList(String key, long time, int count, boolean refresh, boolean loadMore, CloudDiskService.IGetCloudObjectEntryListCallback iGetCloudObjectEntryListCallback) {
        return false;
    }

    /**
     * Reports sort type 0 even after SetFolderListSortType, because that setter keeps nothing.
     */
    @Override
    public int GetFolderListSortType() {
        return 0;
    }

    @Override
    public void GetLastFeedSelectedObject(CloudDiskService.IOnGetCloudObjectEntryCallback iOnGetCloudObjectEntryCallback) {

    }

    /**
     * Records no like and does not call iGetFeedLikeCallback for any objectId or likeType.
     */
    @Override
    public void HandleLikeToCloudDiskObject(String objectId, int likeType, IGetFeedLikeCallback iGetFeedLikeCallback) {

    }

    @Override
    public void ResetObjectLocalPath(String objectId, String localPath) {

    }

    @Override
    public void SetFolderListSortType(int sortType) {

    }

    /**
     * The given info is not stored, so GetLastFeedSelectedObject has nothing to hand back and does
     * not call back.
     */
    @Override
    public void SetLastFeedSelectedObject(CloudDiskFileInfo cloudDiskFileInfo) {

    }

    /**
     * Both abortUploadTasks overloads return false, whether given an operation result or file
     * info, because no upload exists here.
     */
    @Override
    public boolean abortUploadTasks(CloudDiskProgressProto.OpEntryResult opEntryResult) {
        return false;
    }

    @Override
    public boolean abortUploadTasks(CloudDiskFileInfo cloudDiskFileInfo) {
        return false;
    }

    @Override
    public void addCommentToCloudDiskObject(CloudDiskProgressProto.ProgressInfo progressInfo, RoomSettings roomSettings, int type, CloudDiskService.IOnOpCloudCommentCallback iOnOpCloudCommentCallback) {

    }

    /**
     * Observers are not kept, so none is ever notified, and removeObserver and
     * removeInternalObserver have nothing to undo.
     */
    @Override
    public void addObserver(ICloudDiskLogicServiceObserver iCloudDiskLogicServiceObserver) {

    }

    /**
     * Starts nothing, and uploadFileToFolder and uploadFileToFolderByMsg queue nothing for it to
     * pick up.
     */
    @Override
    public void autoStartUpload() {

    }

    /**
     * Like abortUploadTasks, both overloads answer false for any input, including null, because
     * the argument is never read.
     */
    @Override
    public boolean cancelUploadTasks(CloudDiskProgressProto.OpEntryResult opEntryResult) {
        return false;
    }

    @Override
    public boolean cancelUploadTasks(CloudDiskFileInfo cloudDiskFileInfo) {
        return false;
    }

    @Override
    public void createCloudDiskFolder(CloudDiskProgressProto.ProgressInfo progressInfo, String folderName, PermissionInfo permissionInfo, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    @Override
    public void deleteCommentOfDiskFileObject(CloudDiskProgressProto.ProgressInfo progressInfo, long commentId, CloudDiskService.IOnOpCloudCommentCallback iOnOpCloudCommentCallback) {

    }

    /**
     * Nothing is written locally, and iCloudDiskCallback never receives a path string.
     */
    @Override
    public void downloadFile(CloudDiskFileInfo cloudDiskFileInfo, ICloudDiskCallback<String> iCloudDiskCallback) {

    }

    @Override
    public void getCloudDiskFolderObjectsByFolderId(CloudDiskProgressProto.ProgressInfo progressInfo, boolean refresh, int count, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    /**
     * The commentId, offset and count are ignored, and no page of comments is produced.
     */
    @Override
    public void getCommentsOfDiskFileObject(CloudDiskProgressProto.ProgressInfo progressInfo, long commentId, int offset, int count, CloudDiskService.IOnOpCloudCommentCallback iOnOpCloudCommentCallback) {

    }

    @Override
    public void getObjectsFromDbByObjectIds(String folderId, String[] objectIds, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    @Override
    public void modifyCloudDiskFolder(CloudDiskProgressProto.FolderInfo folderInfo, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    @Override
    public void objectIdToFileId(CloudDiskProgressProto.OpEntryResult opEntryResult, CloudDiskService.IOnOpCloudDiksObjectIdToFileIdCallback iOnOpCloudDiksObjectIdToFileIdCallback) {

    }

    /**
     * Holds no cache, so any number of calls has the same lack of effect.
     */
    @Override
    public void releaseMemeryCache() {

    }

    @Override
    public void removeInternalObserver() {

    }

    @Override
    public void removeObserver(ICloudDiskLogicServiceObserver iCloudDiskLogicServiceObserver) {

    }

    @Override
    public void reuploadFileToFolder(CloudDiskFileInfo cloudDiskFileInfo, CloudDiskFileInfo targetFolder, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    @Override
    public void searchByKeyWord(CloudDiskProgressProto.ProgressInfo progressInfo, String keyWord, String[] filters, CloudDiskService.IOnSearchCallback iOnSearchCallback) {

    }

    /**
     * Returns null rather than an empty SearchResult, so reading its fields without a null check
     * throws NullPointerException.
     */
    @Override
    public CloudDiskProgressProto.SearchResult searchWithPinyinMatchedStr(String text, String matchedStr) {
        return null;
    }

    @Override
    public void syncAllObjects() {

    }

    /**
     * The refresh flag makes no difference, and no object info is looked up or delivered.
     */
    @Override
    public void syncGetObjectInfoByObjectId(CloudDiskProgressProto.ProgressInfo progressInfo, boolean refresh, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    @Override
    public void syncTopObject(String objectId) {

    }

    @Override
    public void uploadFileToFolder(CloudDiskFileInfo cloudDiskFileInfo, String filePath, String fileName, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }

    /**
     * The message bytes are neither parsed nor kept.
     */
    @Override
    public void uploadFileToFolderByMsg(CloudDiskFileInfo cloudDiskFileInfo, byte[] message, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {

    }
}

/*
 * Implements ICloudDiskService with bodies that do nothing: no method keeps state, starts work or
 * calls anything back. The class has no fields, so calls can arrive in any order and any number of
 * times, and each one has no effect. Every callback handed in is dropped, whether it is a list,
 * comment, search, object-id or download callback, so code that waits for one to fire will wait
 * forever. The two abortUploadTasks overloads are the only methods that return a result, and both
 * return false.
 */
package com.tencent.weworklocal.foundation.logic.mock;

import com.tencent.weworklocal.foundation.logic.CloudDiskService;
import com.tencent.weworklocal.foundation.logic.api.ICloudDiskCallback;
import com.tencent.weworklocal.foundation.logic.api.ICloudDiskService;
import com.tencent.weworklocal.foundation.observer.ICloudDiskLogicServiceObserver;

import unnamed.CloudDiskFileInfo;
import unnamed.CloudDiskProgressProto;
import unnamed.PermissionInfo;
import unnamed.RoomSettings;

public class CloudDiskServiceMock implements ICloudDiskService {
    @Override
    public void syncTopObject(String str) {
    }

    @Override
    public void modifyCloudDiskFolder(CloudDiskProgressProto.FolderInfo folderInfo, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void getCommentsOfDiskFileObject(CloudDiskProgressProto.ProgressInfo progressInfo, long j, int i, int i2, CloudDiskService.IOnOpCloudCommentCallback iOnOpCloudCommentCallback) {
    }

    @Override
    public void createCloudDiskFolder(CloudDiskProgressProto.ProgressInfo progressInfo, String str, PermissionInfo permissionInfo, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void deleteCommentOfDiskFileObject(CloudDiskProgressProto.ProgressInfo progressInfo, long j, CloudDiskService.IOnOpCloudCommentCallback iOnOpCloudCommentCallback) {
    }

    /**
     * The folder listing callback is never invoked, so a view that fills itself from it stays
     * empty rather than receiving an empty list.
     */
    @Override
    public void getCloudDiskFolderObjectsByFolderId(CloudDiskProgressProto.ProgressInfo progressInfo, boolean z, int i, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void syncGetObjectInfoByObjectId(CloudDiskProgressProto.ProgressInfo progressInfo, boolean z, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void autoStartUpload() {
    }

    /**
     * No download starts, and the ICloudDiskCallback<String> never receives a value or an error.
     */
    @Override
    public void downloadFile(CloudDiskFileInfo cloudDiskFileInfo, ICloudDiskCallback<String> iCloudDiskCallback) {
    }

    @Override
    public void getObjectsFromDbByObjectIds(String str, String[] strArr, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void uploadFileToFolderByMsg(CloudDiskFileInfo cloudDiskFileInfo, byte[] bArr, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void addCommentToCloudDiskObject(CloudDiskProgressProto.ProgressInfo progressInfo, RoomSettings roomSettings, CloudDiskService.IOnOpCloudCommentCallback iOnOpCloudCommentCallback) {
    }

    /**
     * Returns false without reading its argument, so a caller that branches on the result always
     * takes its false branch.
     */
    @Override
    public boolean abortUploadTasks(CloudDiskProgressProto.OpEntryResult opEntryResult) {
        return false;
    }

    @Override
    public boolean abortUploadTasks(CloudDiskFileInfo cloudDiskFileInfo) {
        return false;
    }

    /**
     * The observer is not stored, so it receives no events, and removeObserver and
     * removeInternalObserver have nothing to undo.
     */
    @Override
    public void addObserver(ICloudDiskLogicServiceObserver iCloudDiskLogicServiceObserver) {
    }

    @Override
    public void objectIdToFileId(CloudDiskProgressProto.OpEntryResult opEntryResult, CloudDiskService.IOnOpCloudDiksObjectIdToFileIdCallback iOnOpCloudDiksObjectIdToFileIdCallback) {
    }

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
    public void reuploadFileToFolder(CloudDiskFileInfo cloudDiskFileInfo, CloudDiskFileInfo cloudDiskFileInfo2, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void syncAllObjects() {
    }

    /**
     * Neither the file info nor the folder string is read, and no upload task is created, so
     * autoStartUpload and abortUploadTasks have nothing to act on.
     */
    @Override
    public void uploadFileToFolder(CloudDiskFileInfo cloudDiskFileInfo, String str, CloudDiskService.IOnOpCloudObjectEntryListCallback iOnOpCloudObjectEntryListCallback) {
    }

    @Override
    public void searchByKeyWord(CloudDiskProgressProto.ProgressInfo progressInfo, String str, CloudDiskService.IOnSearchCallback iOnSearchCallback) {
    }
}

/*
 * Declares the read-only view of a cloud-disk entry: its identity, owner and creator, timestamps,
 * size, encryption and sharing flags, and its place in the folder tree. It also declares two
 * asynchronous operations that take an Activity and report through FileCallback. CloudDiskType
 * names four kinds of disk node, from the shared root down to a plain file.
 */
package com.tencent.wework.qydisk.api;

import android.app.Activity;

import com.tencent.wework.qydisk.proto.QyDiskProto;

public interface IQyDiskFile {
    public enum CloudDiskType {
        CLOUD_DISK_ALL_STAFF_SHARED,
        CLOUD_DISK_TOP_DIR,
        CLOUD_DISK_NORMAL_DIR,
        CLOUD_DISK_FILE
    }

    /**
     * FileCallback and FileItemCallback have the same int and string arguments and differ only in
     * the payload, which is an IQyDiskFile here and a protocol FileItem below.
     */
    public interface FileCallback {
        void onResult(int i, String str, IQyDiskFile iQyDiskFile);
    }

    public interface FileItemCallback {
        void onResult(int i, String str, QyDiskProto.FileItem fileItem);
    }

    long getCreateTime();

    long getFileSize();

    String getFileId();

    int getFileType();

    String getName();

    String getParentId();

    String getSpaceId();

    byte[] getExtraData();

    String getOwnerId();

    String getCreatorName();

    long getCreatorVid();

    void requestDownloadStorage(Activity activity, FileCallback fileCallback);

    void resolveFileUrl(Activity activity, FileCallback fileCallback);

    boolean isEncrypted();

    boolean isFolder();

    byte[] getFileKey();

    boolean isChildOf(IQyDiskFile iQyDiskFile);

    String getFilePath();

    long getModifyTime();

    boolean isDirectory();

    boolean isShared();

    boolean isDownloadable();

    boolean isDeleted();
}

/*
 * Wraps a native enterprise-disk engine behind Java methods that share one pattern: check the
 * thread where required, turn Java arguments into strings, arrays or serialized protobuf-nano
 * bytes, call a private native method with mNativeHandle, and pass results back through callbacks.
 * Most callbacks parse the returned bytes into QyDiskProto messages and substitute an empty array
 * or null when parsing throws, keeping the native error code and message unchanged. A few getters
 * answer synchronously from native caches. Native change events reach one lazily registered
 * internal observer, which fans them out to the external observers kept by addObserver and
 * removeObserver.
 */
package com.tencent.weworklocal.foundation.logic;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataStringCallback;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.qydisk.proto.QyDiskWhiteBoardProto;
import com.tencent.wework.qydisk.proto.RpcDiskProto;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLongPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonRawDataListCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback;
import com.tencent.weworklocal.foundation.callback.ITwoByteArrayCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.weworklocal.foundation.observer.IQyServiceObserver;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ToastUtil2;

/**
 * Each instance is bound to the native handle given at construction, and every native call in this
 * class passes that handle as its first argument.
 */
public class QyDiskService extends NativeHandleHolder {
    private static final String TAG = "QyDiskService";

    /**
     * Stays null until the first addObserver call and goes back to null once the last external
     * observer is removed, so at most one internal observer is registered with native at a time.
     */
    private QyDiskServiceInternalObserver mInternalObserver;
    /**
     * Also used as the lock for addObserver and removeObserver, so adding to the list and
     * registering the internal observer happen as one step.
     */
    private WeakObserverList<IQyServiceObserver> mExternalObserverList;

    /**
     * Only stores the handle and creates the observer list; nothing is registered with native
     * until addObserver is called.
     */
    public QyDiskService(long nativeHandle) {
        mExternalObserverList = new WeakObserverList<>();
        mNativeHandle = nativeHandle;
    }

    /**
     * Walks Application, profile manager, current profile and service manager in one chain; any
     * Throwable thrown along it is logged as a warning and null is returned, so callers must check
     * the result for null.
     */
    public static QyDiskService getService() {
        QyDiskService service = null;
        try {
            // Any link in this chain that is null throws here, and the catch below turns that into
            // a null result.
            service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getQyDiskService();
        } catch (Throwable e) {
            Logger3.warn(TAG, "HomeSchoolService.getService", e);
        }
        return service;
    }


    /**
     * Each override hands Notify its own method name as a string plus its arguments, untouched, so
     * the event name string has to stay in step with the method it sits in.
     */
    private QyDiskServiceInternalObserver newInternalObserver() {
        return new QyDiskServiceInternalObserver() {

            @Override
            public void OnFileCreated(String fileInfo, byte[] ouc) {
                mExternalObserverList.Notify("OnFileCreated", fileInfo, ouc);
            }

            @Override
            public void OnFileListChanged(String srcSpaceId, String srcFileId) {
                mExternalObserverList.Notify("OnFileListChanged", srcSpaceId, srcFileId);
            }

            @Override
            public void OnTocImportNotify() {
                mExternalObserverList.Notify("OnTocImportNotify");
            }

            @Override
            public void OnUpLoadFinish(String fileId, int errorCode, String mobId, byte[] oucCallbackInfo) {
                mExternalObserverList.Notify("OnUpLoadFinish", fileId, errorCode, mobId, oucCallbackInfo);
            }

            @Override
            public void OnUpLoadProgress(String fileId, long nCompletedBytes, long nTotalBytes) {
                // Progress arrives as completed and total byte counts; this layer does not work
                // out a ratio, so a total of zero reaches observers unchanged.
                mExternalObserverList.Notify("OnUpLoadProgress", fileId, nCompletedBytes, nTotalBytes);
            }

            @Override
            public void OnSpaceListChanged() {
                mExternalObserverList.Notify("OnSpaceListChanged");
            }

            @Override
            public void OnSpaceInfoChanged(String spaceInfo) {
                mExternalObserverList.Notify("OnSpaceInfoChanged", spaceInfo);
            }

            @Override
            public void OnWeDocUpdated() {
                mExternalObserverList.Notify("OnWeDocUpdated");
            }

            @Override
            public void OnCooperationDocConversationNewMessageReceived(byte[] msg, String corpId) {
                mExternalObserverList.Notify("OnCooperationDocConversationNewMessageReceived", msg, corpId);
            }

        };
    }


    /**
     * The FileItem is null when the native bytes could not be parsed, while the error code and
     * message still come from native.
     */
    public interface IQyDiskFileCallback {
        void onResult(int result, String errorMsg, QyDiskProto.FileItem fileItem);
    }

    /**
     * Serializes the given item with MessageNano.toByteArray and converts the reply through
     * PbConverterUtil; the callback is called once per native reply, with a null item if
     * conversion threw.
     */
    public void ReUpLoad(QyDiskProto.FileItem fileItem, final IQyDiskFileCallback callback) {
        nativeReUpLoad(mNativeHandle, MessageNano.toByteArray(fileItem), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItem result = null;
                try {
                    result = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "ReUpLoad() parse Exception.", e);
                }
                callback.onResult(i, s, result);
            }
        });
    }


    /**
     * The three space lookups in this class that use this callback pass an empty array, not null,
     * when parsing fails.
     */
    public interface IQyDiskSpaceListCallback {
        void onResult(int result, String errorMsg, QyDiskProto.SpaceItem[] spaceItems);
    }

    /**
     * Supplies its own callback that only logs the error code and data at warn level, so callers
     * of this overload get no result back.
     */
    public void FetchSpaceList() {
        FetchSpaceList(new ICommonStringCallback() {
            @Override
            public void onResult(int i, String s) {
                Logger3.warn(TAG, "FetchSpaceList, errorCode:", i, ", data:", s);
            }

        });
    }

    /**
     * The callback goes straight to native, so it receives the raw string result without any
     * parsing here.
     */
    public void FetchSpaceList(final ICommonStringCallback callback) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "FetchFileList()");
        nativeFetchSpaceList(mNativeHandle, callback);
    }

    /**
     * Parses the reply as a SpaceItemList with parseFrom directly, without PbConverterUtil, and
     * hands on its items array.
     */
    public void GetSpaceList(final IQyDiskSpaceListCallback callback) {
        nativeGetSpaceList(mNativeHandle, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.SpaceItemList spaceItems = null;
                try {
                    spaceItems = QyDiskProto.SpaceItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetSpaceList() parse Exception.", e);
                }
                callback.onResult(i, s, spaceItems == null ? new QyDiskProto.SpaceItem[0] : spaceItems.items);
            }
        });
    }

    /**
     * Native returns a whole list; this callback keeps the first item whose spaceId bytes, turned
     * into a string, equal the requested id ignoring case. Example: items with ids "a1" and "B2"
     * and a request for "b2" give a one-element array holding the second item; no match or a parse
     * failure gives an empty array.
     */
    public void GetSpaceById(String spaceId, final IQyDiskSpaceListCallback callback) {
        nativeGetSpaceById(mNativeHandle, spaceId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.SpaceItem spaceItem = null;
                try {
                    QyDiskProto.SpaceItemList spaceList = QyDiskProto.SpaceItemList.parseFrom(pbData);
                    for (QyDiskProto.SpaceItem item : spaceList.items) {
                        // equalsIgnoreCaseNullable lets an item with missing id bytes be compared
                        // without a separate null check.
                        if (StringUtils3.equalsIgnoreCaseNullable(StringUtil.fromBytes(item.spaceId), spaceId)) {
                            spaceItem = item;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Logger3.error(TAG, "GetSpaceList() parse Exception.", e);
                }

                // The native error code is passed as is even when no item matched, so a code of 0
                // with an empty array means the list held no such space.
                callback.onResult(i, s, spaceItem == null ? new QyDiskProto.SpaceItem[0] : new QyDiskProto.SpaceItem[]{spaceItem});
            }
        });
    }

    /**
     * Synchronous cache read: the native bytes are parsed as one SpaceItem, and on any parse
     * exception the method logs at info level and returns null.
     */
    public QyDiskProto.SpaceItem GetSpaceByIdFromCache(String spaceId) {
        Check.ensureInMainThread();
        byte[] data = nativeGetSpaceByIdFromCache(mNativeHandle, spaceId);
        QyDiskProto.SpaceItem spaceItem;
        try {
            spaceItem = QyDiskProto.SpaceItem.parseFrom(data);
        } catch (Exception e) {
            Logger3.info(TAG, "GetSpaceByIdFromCache() parse Exception. ", e);
            return null;
        }
        return spaceItem;
    }

    /**
     * Unlike GetSpaceById, the native reply here is a single SpaceItem, not a list, and it is
     * wrapped into a one-element array to fit IQyDiskSpaceListCallback.
     */
    public void GetSpaceByIdMaybeSync(String spaceId, final IQyDiskSpaceListCallback callback) {
        Check.ensureInMainThread();
        nativeGetSpaceByIdMaybeSync(mNativeHandle, spaceId, (errorCode, errorMsg, data) -> {
            QyDiskProto.SpaceItem spaceItem = null;
            try {
                spaceItem = QyDiskProto.SpaceItem.parseFrom(data);
            } catch (Exception e) {
                Logger3.error(TAG, "GetSpaceByIdMaybeSync() parse Exception.", e);
            }
            callback.onResult(errorCode, errorMsg, spaceItem == null ? new QyDiskProto.SpaceItem[0] : new QyDiskProto.SpaceItem[]{spaceItem});
        });
    }


    /**
     * Converts the reply with PbConverterUtil into a FileItemList; the callback gets its items or
     * an empty array when conversion threw.
     */
    public void GetFileList(String spaceId, String folderId, final IQyDiskFileListCallback callback) {
        nativeGetFileList(mNativeHandle, spaceId, folderId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFileList() parse Exception.", e);
                }
                // FetchStoreId is reached only when native reports code 0 and conversion produced
                // a list, and it runs before the caller's callback.
                if (i == 0 && fileItems != null) {
                    FetchStoreId(fileItems);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    /**
     * Same parsing as GetFileList but without the FetchStoreId step; fileId is forwarded in the
     * position native names docId.
     */
    public void GetFileListByIdMaybeSync(String spaceId, String fileId, IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        nativeGetFileListByIdMaybeSync(mNativeHandle, spaceId, fileId, (errorCode, errorMsg, pbData) -> {
            QyDiskProto.FileItemList fileItems = null;
            try {
                fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
            } catch (Exception e) {
                Logger3.error(TAG, "GetFileListByIdMaybeSync() parse Exception.", e);
            }
            callback.onResult(errorCode, errorMsg, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
        });
    }

    /**
     * The extra oucShareurlDocId goes to native as its shareDocId argument; parsing and the
     * empty-array fallback match GetFileListByIdMaybeSync, including the log text used on failure.
     */
    public void GetFileListByIdAtFirstEnterMaybeSync(String spaceId, String docId, String oucShareurlDocId, IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        nativeGetFileListByIdAtFirstEnterMaybeSync(mNativeHandle, spaceId, docId, oucShareurlDocId, (errorCode, errorMsg, pbData) -> {
            QyDiskProto.FileItemList fileItems = null;
            try {
                fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
            } catch (Exception e) {
                Logger3.error(TAG, "GetFileListByIdMaybeSync() parse Exception.", e);
            }
            callback.onResult(errorCode, errorMsg, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
        });
    }

    /**
     * Unlike the other list readers, the bytes are converted only when the error code is 0; any
     * other code yields an empty array even if native supplied data.
     */
    public void GetMyCreatedFileList(IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        nativeGetMyCreatedFileList(mNativeHandle, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;

                if (i == 0) {
                    try {
                        fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                    } catch (Exception e) {
                        Logger3.error(TAG, "GetMyCreatedFileList() parse Exception.", e);
                    }
                }

                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    /**
     * Passes the caller's callback straight to native, so the result is whatever string native
     * reports.
     */
    public void SyncMyCreatedFileList(ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeSyncMyCreatedFileList(mNativeHandle, callback);
    }

    /**
     * The ids array and nType are forwarded without checks or copying here.
     */
    public void ReportRecentPreviewFileRecords(String[] oucFileIds, int nType, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeReportRecentPreviewFileRecords(mNativeHandle, oucFileIds, nType, callback);
    }

    /**
     * Delegates with a maxCount of 0; what 0 means is decided on the native side.
     */
    public void FetchRecentPreviewFileList(IQyDiskFileListLongCallback callback) {
        FetchRecentPreviewFileList(0, callback);
    }

    /**
     * Uses IQyDiskFileListLongCallback because this native call reports a long error code instead
     * of an int.
     */
    public void FetchRecentPreviewFileList(int maxCount, IQyDiskFileListLongCallback callback) {
        nativeFetchRecentPreviewFileList(mNativeHandle, maxCount, new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFileList() parse Exception.", e);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    /**
     * Same conversion and empty-array fallback as the other recent-preview readers, with an int
     * error code.
     */
    public void GetRecentPreviewFileList(IQyDiskFileListCallback callback) {
        nativeGetRecentPreviewFileList(mNativeHandle, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFileList() parse Exception.", e);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    /**
     * Delegates with a maxCount of 0, like the fetch overload above.
     */
    public void GetRecentPreviewFileListCache(IQyDiskFileListCallback callback) {
        GetRecentPreviewFileListCache(0, callback);
    }

    /**
     * Reads the recent-preview list through the cache variant of the native call; maxCount is
     * forwarded as given.
     */
    public void GetRecentPreviewFileListCache(int maxCount, IQyDiskFileListCallback callback) {
        nativeGetRecentPreviewFileListCache(mNativeHandle, maxCount, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFileList() parse Exception.", e);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    /**
     * Calls nativeGetFileListByIds with the space id and id array; the converted list items, or an
     * empty array, go to the callback.
     */
    public void GetFileLisByIds(String spaceId, String[] fileIds, final IQyDiskFileListCallback callback) {
        nativeGetFileListByIds(mNativeHandle, spaceId, fileIds, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFileLisByIds() parse Exception.", e);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    public void FetchStoreId(QyDiskProto.FileItemList fileItems) {
        List<String> fileIds = new ArrayList<>();
        for (QyDiskProto.FileItem item : fileItems.items) {
            fileIds.add(StringUtil.fromBytes(item.fileId));
        }
    }


    /**
     * Native returns the one created folder; it is wrapped into a one-element array, or an empty
     * array if conversion failed, so that IQyDiskFileListCallback can be reused.
     */
    public void CreateDir(String spaceId, String folderId, String dirName, final IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        nativeCreateDir(mNativeHandle, spaceId, folderId, dirName, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "CreateDir() parse Exception.", e);
                }
                callback.onResult(i, s, fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem});
            }
        });
    }


    /**
     * doctype, space id, parent id and title go to native in that order; the reply is handled like
     * CreateDir.
     */
    public void CreateDoc(int doctype, String spaceId, String fatherId, String title, final IQyDiskFileListCallback callback) {
        nativeCreateDoc(mNativeHandle, doctype, spaceId, fatherId, title, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "CreateFile() parse Exception.", e);
                }

                callback.onResult(i, s, fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem});
            }
        });
    }


    /**
     * Checks the path before calling native: a blank path or a file that does not exist shows a
     * toast and returns at once, and in that case the callback is not called at all.
     */
    public void CreateFile(String filePath, String spaceId, String folderId, String srcFileId, final IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        // The blank test comes first so FileUtil.fileExists is only asked about a non-blank path.
        if (StringUtils3.isBlankString(filePath) || !FileUtil.fileExists(filePath)) {
            ToastUtil2.show("文件不存在");
            return;
        }

        nativeCreateFile(mNativeHandle, filePath, spaceId, folderId, srcFileId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "CreateFile() parse Exception.", e);
                }

                callback.onResult(i, s, fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem});
            }
        });
    }

    /**
     * The caller's ICommonPbDataCallback receives the raw native bytes; nothing is parsed here.
     */
    public void CopyDoc(String docId, String spaceId, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeCopyDoc(mNativeHandle, docId, spaceId, callback);
    }

    /**
     * spaceItem is null when the reply could not be parsed; notifyMember then carries its default
     * of true.
     */
    public interface IQyDiskSpaceCreateCallback {
        void onResult(int result, String errorMsg, QyDiskProto.SpaceItem spaceItem, boolean notifyMember);
    }

    /**
     * Delegates with an empty input_param string.
     */
    public void CreateSpace(QyDiskProto.SpaceItem spaceItem, IQyDiskSpaceCreateCallback callback) {
        this.CreateSpace(spaceItem, "", callback);
    }

    public void CreateSpace(QyDiskProto.SpaceItem spaceItem, String input_param, IQyDiskSpaceCreateCallback callback) {
        nativeCreateSpace(mNativeHandle, MessageNano.toByteArray(spaceItem), input_param, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.SpaceItem spaceItem = null;
                // Starts at true, so a parse failure reports true; only a parsed SpaceCreateRsp
                // replaces it with its notifyMember value.
                boolean cmdDepartmentUnusual = true;
                try {
                    QyDiskProto.SpaceCreateRsp rsp = QyDiskProto.SpaceCreateRsp.parseFrom(pbData);
                    spaceItem = rsp.item;
                    cmdDepartmentUnusual = rsp.notifyMember;
                } catch (Exception e) {
                    Logger3.error(TAG, "CreateSpace() parse Exception.", e);
                }

                callback.onResult(i, s, spaceItem, cmdDepartmentUnusual);
            }
        });
    }

    /**
     * Delegates with a null extend array, which the three-argument overload replaces with an empty
     * one.
     */
    public void QyDiskReport(int oucReportType, String[] oucParams) {
        QyDiskReport(oucReportType, oucParams, null);
    }

    /**
     * A null request returns quietly without calling native.
     */
    public void QyDiskCommonReport(QyDiskProto.ReportReq reportReq) {
        Check.ensureInMainThread();
        if (reportReq == null) {
            return;
        }
        nativeQyDiskCommonReport(mNativeHandle, MessageNano.toByteArray(reportReq));
    }

    /**
     * Null parameter arrays are replaced with empty arrays, so native receives arrays, not null,
     * for both.
     */
    public void QyDiskReport(int oucReportType, String[] oucParams, String[] extend_param_array) {
        Check.ensureInMainThread();
        if (oucParams == null) {
            oucParams = new String[0];
        }
        if (extend_param_array == null) {
            extend_param_array = new String[0];
        }
        nativeQyDiskReport(mNativeHandle, oucReportType, oucParams, extend_param_array);
    }

    /**
     * argvs is forwarded as given, without the null replacement QyDiskReport does.
     */
    public void DocReport(int report_type, String[] argvs) {
        Check.ensureInMainThread();
        nativeDocReport(mNativeHandle, report_type, argvs);
    }

    /**
     * Logs the raw code and message before parsing; a null callback is allowed here and just skips
     * delivery, while spaceMgrRsp may be null after a parse failure.
     */
    public void ManagerSpace(int oucMgrType, QyDiskProto.SpaceItem OucSpace, IQyManagerSpaceCallback callback) {
        nativeManagerSpace(mNativeHandle, oucMgrType, MessageNano.toByteArray(OucSpace), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                Logger3.info(TAG, "ManagerSpace()", i, s);
                QyDiskProto.SpaceMgrRsp spaceMgrRsp = null;
                try {
                    spaceMgrRsp = QyDiskProto.SpaceMgrRsp.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "ManagerSpace() parse Exception.", e);
                }
                if (callback != null) {
                    callback.onResult(i, s, spaceMgrRsp);
                }
            }
        });
    }

    /**
     * Native returns a single FileItem for the managed file, delivered as a one-element or empty
     * array.
     */
    public void ManagerFile(int oucMgrType, String oucFileId, final IQyDiskFileListCallback callback) {
        nativeManagerFile(mNativeHandle, oucMgrType, oucFileId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "ManagerFile() parse Exception.", e);
                }
                callback.onResult(i, s, fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem});
            }
        });
    }

    /**
     * Forwards the five strings unchanged on the main thread; there is no reply.
     */
    public void OfflineOssLog(String key, String params, String tag1, String tag2, String extend) {
        Check.ensureInMainThread();
        nativeOfflineOssLog(mNativeHandle, key, params, tag1, tag2, extend);
    }

    /**
     * Adapts the string callback to ICommonCallback: only the error code is kept and the other
     * three arguments are fixed at 0L, 0L and null, so native's message is dropped.
     */
    public void AddQuickViewFile(String[] fileList, boolean stick, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeAddQuickViewFile(mNativeHandle, fileList, stick, new ICommonStringCallback() {
            @Override
            public void onResult(int i, String s) {
                callback.call(i, 0L, 0L, null);
            }
        });
    }

    /**
     * Mirror of AddQuickViewFile with the same argument shape and the same reduced callback.
     */
    public void RemoveQuickViewFile(String[] fileList, boolean stick, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeRemoveQuickViewFile(mNativeHandle, fileList, stick, new ICommonStringCallback() {
            @Override
            public void onResult(int i, String s) {
                callback.call(i, 0L, 0L, null);
            }
        });
    }


    /**
     * Converts the reply into a FileItemList; failure is logged and an empty array delivered.
     */
    public void SyncAndGetQuickViewList(IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        nativeSyncAndGetQuickViewList(mNativeHandle, (i, s, pbData) -> {
            QyDiskProto.FileItemList fileItems = null;
            try {
                fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
            } catch (Exception e) {
                Logger3.error(TAG, "nativeSyncAndGetQuickViewList() parse Exception.", e);
            }
            callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
        });
    }

    private native byte[] getGetQuickViewListCache(long nativeHandle);

    /**
     * Synchronous read without a thread check; returns the converted list, or null after any
     * exception, which is logged at debug level only.
     */
    public QyDiskProto.FileItemList getQuickViewFileListCache() {
        QyDiskProto.FileItemList itemList = null;
        try {
            itemList = PbConverterUtil.convertToSaasPb(QyDiskProto.FileItemList.class, getGetQuickViewListCache(mNativeHandle));
            Logger3.debug(TAG, "getQuickViewFileListCache ");
        } catch (Exception e) {
            Logger3.debug(TAG, "getQuickViewFileListCache error ", e.toString());
        }
        return itemList;
    }


    /**
     * serviceCount carries the member count from the response, or 0 when the response could not be
     * parsed.
     */
    public interface IQyDiskSpaceInfoCallback {
        void onResult(int result, String errorMsg, QyDiskProto.SpaceItem[] spaceItem, int serviceCount);
    }

    /**
     * A parsed SpaceInfoRsp gives a one-element array holding rsp.item plus rsp.spaceMemberCnt; a
     * parse failure gives an empty array and 0. Example: a reply with item X and spaceMemberCnt 12
     * reaches the callback as ([X], 12).
     */
    public void FetchSpaceInfo(String spaceId, final IQyDiskSpaceInfoCallback callback) {
        nativeFetchSpaceInfo(mNativeHandle, spaceId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.SpaceInfoRsp spaceInfoRsp = null;
                try {
                    spaceInfoRsp = QyDiskProto.SpaceInfoRsp.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "FetchSpaceInfo() parse Exception.", e);
                }

                callback.onResult(
                        i,
                        s,
                        spaceInfoRsp == null ? new QyDiskProto.SpaceItem[0] : new QyDiskProto.SpaceItem[]{spaceInfoRsp.item},
                        spaceInfoRsp == null ? 0 : spaceInfoRsp.spaceMemberCnt);
            }
        });
    }

    /**
     * Carries two result arrays, matched files and matched spaces, from one search reply.
     */
    public interface IQyDiskFileSearchListCallback {
        void onResult(int result, String errorMsg, QyDiskProto.FileItem[] fileItems, QyDiskProto.SpaceItem[] spaceItem);
    }


    /**
     * Native returns two byte arrays; files go through PbConverterUtil and spaces through
     * parseFrom, each in its own try, so one failing leaves the other array intact and only the
     * failed one becomes empty.
     */
    public void SearchFile(String keyword, String spaceId, String folderId, final IQyDiskFileSearchListCallback callback) {
        nativeSearchFile(mNativeHandle, keyword, spaceId, folderId, new ITwoByteArrayCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData, byte[] pbData2) {

                QyDiskProto.FileItemList fileItems = null;
                QyDiskProto.SpaceItemList spaceItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "SearchFile() parse Exception.", e);

                }
                try {
                    spaceItems = QyDiskProto.SpaceItemList.parseFrom(pbData2);
                } catch (Exception e) {
                    Logger3.error(TAG, "SearchFile() parse Exception.", e);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items
                        , spaceItems == null ? new QyDiskProto.SpaceItem[0] : spaceItems.items);
            }
        });
    }

    /**
     * Same shape as IQyDiskFileListCallback except for the long error code used by
     * FetchRecentPreviewFileList.
     */
    public interface IQyDiskFileListLongCallback {
        void onResult(long i, String s, QyDiskProto.FileItem[] fileItems);
    }

    /**
     * Shared by most file list, create, rename, move and delete calls; one-item results come
     * wrapped in an array.
     */
    public interface IQyDiskFileListCallback {
        void onResult(int i, String s, QyDiskProto.FileItem[] fileItems);
    }

    /**
     * Synchronous lookup; the string comes straight from native.
     */
    public String GetSpaceNameById(String spaceId) {
        Check.ensureInMainThread();
        return nativeGetSpaceNameById(mNativeHandle, spaceId);
    }


    /**
     * fileItem is actually a QyFileApplyPermissionInfo, null when parsing failed.
     */
    public interface IQyDiskFilePermissonInfoCallback {
        void onResult(int result, String errorMsg, QyDiskProto.QyFileApplyPermissionInfo fileItem);
    }

    /**
     * Parses the permission info, logs code, message and file id after the parse attempt, then
     * calls back even when the info is null.
     */
    public void GetFilePermissonInfo(String fileid, final IQyDiskFilePermissonInfoCallback callback) {
        Check.ensureInMainThread();
        nativeGetFilePermissonInfo(mNativeHandle, fileid, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.QyFileApplyPermissionInfo permissionInfo = null;
                try {
                    permissionInfo = QyDiskProto.QyFileApplyPermissionInfo.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFilePermissonInfo() parse Exception.", e);
                }
                Logger3.info(TAG, "GetFilePermissonInfo()", i, s, fileid);
                callback.onResult(i, s, permissionInfo);
            }
        });
    }

    /**
     * remark is sent as the native msg argument; the reply is parsed and logged the same way as in
     * GetFilePermissonInfo, under the same log text.
     */
    public void SendApplyFilePermission(String fileId, String remark, final IQyDiskFilePermissonInfoCallback callback) {
        Check.ensureInMainThread();
        nativeSendApplyFilePermission(mNativeHandle, fileId, remark, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.QyFileApplyPermissionInfo permissionInfo = null;
                try {
                    permissionInfo = QyDiskProto.QyFileApplyPermissionInfo.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetFilePermissonInfo() parse Exception.", e);
                }
                Logger3.info(TAG, "GetFilePermissonInfo()", i, s, fileId);
                callback.onResult(i, s, permissionInfo);
            }
        });
    }

    public interface IQyGetFtnDownUrlCallback {
        void onResult(int result, String errorMsg, QyDiskProto.QyGetFtnDownUrlRsp pb);
    }

    /**
     * The callback always gets a non-null response: an empty QyGetFtnDownUrlRsp stands in when
     * parsing fails. The message goes through s.getBytes() and StringUtils3.bytesToString, so it
     * must not be null at this point.
     */
    public void GetQyFtnDownUrl(String storeid, IQyGetFtnDownUrlCallback callback) {
        Check.ensureInMainThread();
        Logger3.error(TAG, "GetQyFtnDownUrl()  storeid.", storeid);
        nativeQyGetFtnDownUrl(mNativeHandle, storeid, (i, s, pbData) -> {
            QyDiskProto.QyGetFtnDownUrlRsp rsp = null;
            try {
                rsp = QyDiskProto.QyGetFtnDownUrlRsp.parseFrom(pbData);
            } catch (Exception e) {
                Logger3.error(TAG, "GetQyFtnDownUrl() parse Exception.", e);
            }
            callback.onResult(i, StringUtils3.bytesToString(s.getBytes()), rsp == null ? new QyDiskProto.QyGetFtnDownUrlRsp() : rsp);
        });
    }

    /**
     * Used by ManagerSpace; the response may be null after a parse failure.
     */
    public interface IQyManagerSpaceCallback {
        void onResult(int result, String errorMsg, QyDiskProto.SpaceMgrRsp OucRsp);
    }

    /**
     * Shared by GetFileShareUrl and GetFileShareUrls; the response is null when parsing fails.
     */
    public interface IQyGetFileShareUrlRspCallback {
        void onResult(int result, String errorMsg, QyDiskProto.GenShareCodeRsp OucRsp);
    }

    /**
     * Parse errors are swallowed with no log, so a null response with a success code means the
     * bytes could not be read.
     */
    public void GetFileShareUrl(String fileId, String space_id, String cusomer_fileinfo, IQyGetFileShareUrlRspCallback callback) {
        Check.ensureInMainThread();
        nativeGetFileShareUrl(mNativeHandle, fileId, space_id, cusomer_fileinfo, (i, s, pbData) -> {
            QyDiskProto.GenShareCodeRsp shareCodeRsp = null;
            try {
                shareCodeRsp = QyDiskProto.GenShareCodeRsp.parseFrom(pbData);
            } catch (Exception e) {
            }
            callback.onResult(i, s, shareCodeRsp);
        });
    }

    /**
     * Splits the pairs into two parallel lists, skipping null pairs so that the i-th store id and
     * the i-th name always come from the same pair. Example: [(s1,n1), null, (s2,n2)] sends
     * [s1,s2] and [n1,n2].
     */
    public void saveFtnFileToSecurityFolder(List<Pair<String, String>> storeIdFileNameListOfPair, int spacetype, final ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]> callback) {
        final List<String> storeIds = new ArrayList<>();
        final List<String> names = new ArrayList<>();

        for (Pair<String, String> item : WwUtil.safeList(storeIdFileNameListOfPair)) {
            // Only the pair itself is checked; a pair with a null first or second still adds that
            // null, keeping both lists the same length.
            if (item != null) {
                storeIds.add(item.first);
                names.add(item.second);
            }
        }

        // A null callback ends here. On code 0 with a non-null array, each blob is parsed into the
        // slot of the same index, and a blob that fails leaves null there; otherwise the callback
        // gets a null array. Example: three blobs with the second malformed give [info, null,
        // info].
        nativeSaveFtnFileToSecurityFolder(mNativeHandle, WwUtil.toStringArray(storeIds), WwUtil.toStringArray(names), spacetype, (code, stmsgrRsps, msg) -> {
            if (callback == null) {
                return;
            }

            QyDiskProto.QyFileForwardInfo[] fileForwardInfoList = null;
            if (code == 0 && stmsgrRsps != null) {
                fileForwardInfoList = new QyDiskProto.QyFileForwardInfo[stmsgrRsps.length];
                for (int i = 0; i < stmsgrRsps.length; i++) {
                    QyDiskProto.QyFileForwardInfo fileForwardInfo = null;
                    try {
                        fileForwardInfo = QyDiskProto.QyFileForwardInfo.parseFrom(stmsgrRsps[i]);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    fileForwardInfoList[i] = fileForwardInfo;
                }
            }

            callback.onResult(code, msg, fileForwardInfoList);
        });
    }


    /**
     * Logs the number of forward infos parsed, 0 on failure, and passes rsp.fileInfos or an empty
     * array.
     */
    public void FileCardForward(boolean addWaterMark, String[] fileListId, final IQyDiskForwardItemListCallback callback) {
        nativeFileCardForward(mNativeHandle, addWaterMark, fileListId, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.QyGetFileForwardInfoRsp rsp = null;
                try {
                    rsp = PbConverterUtil.<QyDiskProto.QyGetFileForwardInfoRsp>convertToSaasPb(QyDiskProto.QyGetFileForwardInfoRsp.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "FileCardForward() parse Exception.", e);
                }
                Logger3.info(TAG, "FileCardForward()", i, s, rsp == null ? 0 : WwUtil.arrayLength(rsp.fileInfos));
                callback.onResult(i, s, rsp == null ? new QyDiskProto.QyFileForwardInfo[0] : rsp.fileInfos);
            }
        });
    }

    /**
     * itemList comes from FileCardForward; it is an empty array when the reply could not be
     * converted.
     */
    public interface IQyDiskForwardItemListCallback {
        void onResult(int result, String errorMsg, QyDiskProto.QyFileForwardInfo[] itemList);
    }


    /**
     * A parse failure leaves pb null; the error code and message still reach the callback
     * unchanged.
     */
    public void CheckFilePermission(String fileid, String msg_key, final IQyCheckFilePermissionRspCallback callback) {
        Check.ensureInMainThread();
        nativeCheckFilePermission(mNativeHandle, fileid, msg_key, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.QyCheckFilePermissionRsp pb;
                try {
                    pb = QyDiskProto.QyCheckFilePermissionRsp.parseFrom(pbData);
                } catch (Exception e) {
                    pb = null;
                }

                callback.onResult(i, s, pb);
            }
        });
    }

    public interface IQyCheckFilePermissionRspCallback {
        void onResult(int result, String errorMsg, QyDiskProto.QyCheckFilePermissionRsp pb);
    }


    /**
     * Forwards cooperaion_url_key, space_id and cusomer_fileinfo to the four-argument native
     * overload; a parse failure is silent and gives a null FileShareRsp.
     */
    public void GenInfoForShareToWechat(String cooperaion_url_key, String space_id, String cusomer_fileinfo, IQyGenInfoForShareToWechatRspCallback callback) {
        Check.ensureInMainThread();
        nativeGenInfoForShareToWechat(mNativeHandle, cooperaion_url_key, space_id, cusomer_fileinfo, (i, s, pbData) -> {
            QyDiskProto.FileShareRsp shareRsp = null;
            try {
                shareRsp = QyDiskProto.FileShareRsp.parseFrom(pbData);
            } catch (Exception e) {

            }
            callback.onResult(i, s, shareRsp);
        });
    }


    public interface IQyGenInfoForShareToWechatRspCallback {
        void onResult(int result, String errorMsg, QyDiskProto.FileShareRsp shareRsp);
    }

    /**
     * rsp is null when the reply could not be parsed.
     */
    public interface LocateFileByShareLinkCallback {
        void onResult(int result, String errorMsg, QyDiskProto.LocateFileByShareLinkResp rsp);
    }

    /**
     * Logs whether the response parsed and calls back in every case, with rsp possibly null.
     */
    public void LocateFileByShareLink(String shareCode, final LocateFileByShareLinkCallback callback) {
        Check.ensureInMainThread();
        nativeLocateFileByShareLink(mNativeHandle, shareCode, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.LocateFileByShareLinkResp rsp = null;
                try {
                    rsp = QyDiskProto.LocateFileByShareLinkResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[LocateFileByShareLink]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "resp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public interface CheckSpaceMaxMemberCallback {
        void onResult(int result, String errorMsg, QyDiskProto.CheckSpaceMaxMemberRsp rsp);
    }

    /**
     * The request is serialized with MessageNano.toByteArray; the reply is parsed, logged with a
     * parsed flag and delivered even when null.
     */
    public void CheckSpaceMaxMember(QyDiskProto.CheckSpaceMaxMemberReq req, final CheckSpaceMaxMemberCallback callback) {
        Check.ensureInMainThread();
        nativeCheckSpaceMaxMember(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.CheckSpaceMaxMemberRsp rsp = null;
                try {
                    rsp = QyDiskProto.CheckSpaceMaxMemberRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[CheckSpaceMaxMember]", " errorCode: " + errorCode, "errMsg:" + errorMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);

            }
        });
    }


    /**
     * The callback goes to native untouched and receives its string result.
     */
    public void GetLocalStoreIdByFileId(String fileId, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeGetLocalStoreIdByFileId(mNativeHandle, fileId, callback);
    }

    /**
     * Fire-and-forget: serializes the request and sends it with no reply.
     */
    public void BeaconReport(RpcDiskProto.BeaconReportReq pb) {
        Check.ensureInMainThread();
        nativeBeaconReport(mNativeHandle, MessageNano.toByteArray(pb));
    }

    /**
     * Serializes the request and gives native the caller's long-code callback, so the reply bytes
     * reach the caller unparsed.
     */
    public void BatchGetShareUrlInfo(QyDiskProto.BatchGetShareUrlInfoReq req, ICommonLongPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeBatchGetShareUrlInfo(mNativeHandle, MessageNano.toByteArray(req), callback);
    }


    public interface GetAuthInfoCallback {
        void onResult(int result, String errorMsg, QyDiskProto.GetAuthInfoRsp rsp);
    }

    /**
     * Same request, parse, log and callback sequence as CheckSpaceMaxMember, with GetAuthInfoRsp
     * as the result type.
     */
    public void GetAuthInfo(QyDiskProto.GetAuthInfoReq req, final GetAuthInfoCallback callback) {
        Check.ensureInMainThread();
        nativeGetAuthInfo(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.GetAuthInfoRsp rsp = null;
                try {
                    rsp = QyDiskProto.GetAuthInfoRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetAuthInfo]", " errorCode: " + errorCode, "errMsg:" + errorMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public interface GetCardMenuSettingCallback {
        void onResult(int result, String errorMsg, QyDiskProto.GetCardMenuSettingRsp rsp);
    }

    /**
     * Reads card menu settings with the same serialize, parse, log and callback steps; rsp is null
     * on parse failure.
     */
    public void GetCardMenuSetting(QyDiskProto.GetCardMenuSettingReq req, final GetCardMenuSettingCallback callback) {
        Check.ensureInMainThread();
        nativeGetCardMenuSetting(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.GetCardMenuSettingRsp rsp = null;
                try {
                    rsp = QyDiskProto.GetCardMenuSettingRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetCardMenuSetting]", " errorCode: " + errorCode, "errMsg:" + errorMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public interface SetCardMenuSettingCallback {
        void onResult(int result, String errorMsg, QyDiskProto.SetCardMenuSettingRsp rsp);
    }

    /**
     * Writes card menu settings; the parsed SetCardMenuSettingRsp, or null, goes to the callback
     * after logging.
     */
    public void SetCardMenuSetting(QyDiskProto.SetCardMenuSettingReq req, final SetCardMenuSettingCallback callback) {
        Check.ensureInMainThread();
        nativeSetCardMenuSetting(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.SetCardMenuSettingRsp rsp = null;
                try {
                    rsp = QyDiskProto.SetCardMenuSettingRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[SetCardMenuSetting]", " errorCode: " + errorCode, "errMsg:" + errorMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }


    public interface GetCmmCardMenuCallback {
        void onResult(int result, String errorMsg, QyDiskProto.QyGetCommCardMenuRsp rsp);
    }

    /**
     * Like GetCardMenuSetting but for the QyGetCommCardMenuReq and QyGetCommCardMenuRsp message
     * types.
     */
    public void GetCmmCardMenu(QyDiskProto.QyGetCommCardMenuReq req, final GetCmmCardMenuCallback callback) {
        Check.ensureInMainThread();
        nativeGetCmmCardMenu(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.QyGetCommCardMenuRsp rsp = null;
                try {
                    rsp = QyDiskProto.QyGetCommCardMenuRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetCmmCardMenu]", " errorCode: " + errorCode, "errMsg:" + errorMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public interface SetCmmCardMenuCallback {
        void onResult(int result, String errorMsg, QyDiskProto.QySetCommCardMenuRsp rsp);
    }

    /**
     * Like SetCardMenuSetting but for the QySetCommCardMenuReq and QySetCommCardMenuRsp message
     * types.
     */
    public void SetCmmCardMenu(QyDiskProto.QySetCommCardMenuReq req, final SetCmmCardMenuCallback callback) {
        Check.ensureInMainThread();
        nativeSetCmmCardMenu(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                QyDiskProto.QySetCommCardMenuRsp rsp = null;
                try {
                    rsp = QyDiskProto.QySetCommCardMenuRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[SetCmmCardMenu]", " errorCode: " + errorCode, "errMsg:" + errorMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }


    /**
     * Parse failures are ignored with no log, leaving rsp null for the callback.
     */
    public void FileTransfer(QyDiskProto.FileTransferReq req, final FileTransferCallback callback) {
        Check.ensureInMainThread();
        nativeFileTransfer(mNativeHandle, MessageNano.toByteArray(req), (i, s, pbData) -> {
            QyDiskProto.FileTransferRsp rsp = null;
            try {
                rsp = QyDiskProto.FileTransferRsp.parseFrom(pbData);
            } catch (Exception e) {
            }
            callback.onResult(i, s, rsp);
        });
    }


    public interface FileTransferCallback {
        void onResult(int result, String errorMsg, QyDiskProto.FileTransferRsp rsp);
    }

    /**
     * Serializes the item and tells native to abort; there is no callback, so callers learn the
     * outcome only through other events, if any.
     */
    public void AbortUpLoad(QyDiskProto.FileItem fileItem) {
        Check.ensureInMainThread();
        nativeAbortUpLoad(mNativeHandle, MessageNano.toByteArray(fileItem));
    }


    public interface FetchFileInfoCallback {
        void onResult(int result, String errorMsg, QyDiskProto.FileInfoRsp rsp);
    }

    /**
     * Builds a FileInfoReq here: fileId is encoded with the platform default charset via getBytes,
     * so it must be non-null, and posMsgFileRsp becomes req.func.
     */
    public void FetchFileInfo(String fileId, int posMsgFileRsp,  final FetchFileInfoCallback callback) {
        Check.ensureInMainThread();

        QyDiskProto.FileInfoReq req = new QyDiskProto.FileInfoReq();
        req.fileId = fileId.getBytes();
        req.func = posMsgFileRsp;
        nativeFetchFileInfo(mNativeHandle, MessageNano.toByteArray(req), (i, s, pbData) -> {
            QyDiskProto.FileInfoRsp rsp = null;
            try {
                // Converted through PbConverterUtil rather than parseFrom; failures are silent and
                // give a null rsp.
                rsp = PbConverterUtil.<QyDiskProto.FileInfoRsp>convertToSaasPb(QyDiskProto.FileInfoRsp.class, pbData);
            } catch (Exception e) {
            }
            callback.onResult(i, s, rsp);
        });
    }

    /**
     * Sends an empty folder id and no callback; any result has to come back by some other path.
     */
    public void FetchFileList(String oucSpaceId, boolean bNoCache) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "FetchFileList()", oucSpaceId);
        nativeFetchFileList(mNativeHandle, oucSpaceId, "", bNoCache);
    }

    /**
     * Same native call as the two-argument overload, with an explicit folder id; bNoCache is
     * forwarded as given.
     */
    public void FetchFileList(String oucSpaceId, String oucFolderId, boolean bNoCache) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "FetchFileList()", oucSpaceId, oucFolderId, bNoCache);
        nativeFetchFileList(mNativeHandle, oucSpaceId, oucFolderId, bNoCache);
    }

    /**
     * Parses the reply as DocTplMgrRsp; any exception is swallowed and the callback receives null.
     */
    public void FetchPersonModeRecommendTemplates(final IDocTplMgrRspCallback callback) {
        Check.ensureInMainThread();
        nativeFetchPersonModeRecommendTemplates(mNativeHandle, new ICommonPbDataCallback() {
                    @Override
                    public void onResult(int i, String s, byte[] pbData) {
                        QyDiskProto.DocTplMgrRsp rsp = null;
                        try {
                            rsp = QyDiskProto.DocTplMgrRsp.parseFrom(pbData);
                        } catch (Exception e) {
                        }
                        callback.onResult(i, s, rsp);
                    }
                }
        );
    }

    /**
     * Synchronous: the native read and the parse share one try, so an exception in either returns
     * null.
     */
    public QyDiskProto.DocTplMgrRsp GetCachedPersonModeRecommendTemplates() {
        Check.ensureInMainThread();
        QyDiskProto.DocTplMgrRsp rsp = null;
        try {
            byte[] data = nativeGetCachedPersonModeRecommendTemplates(mNativeHandle);
            rsp = QyDiskProto.DocTplMgrRsp.parseFrom(data);
        } catch (Exception e) {

        }
        return rsp;
    }

    /**
     * Passes the flag straight through; nothing is returned.
     */
    public void MarkPersonModeRecommendTemplatesShowed(boolean hasShowed) {
        Check.ensureInMainThread();
        nativeMarkPersonModeRecommendTemplatesShowed(mNativeHandle, hasShowed);
    }


    public boolean ShowPersonModeRecommendTemplates() {
        return false;
    }


    public interface IDocTplMgrRspCallback {
        void onResult(int result, String errorMsg, QyDiskProto.DocTplMgrRsp rsp);
    }

    /**
     * Native returns the renamed item, delivered as a one-element array or an empty array when
     * conversion fails.
     */
    public void RenameFile(String fileId, String newName, final IQyDiskFileListCallback callback) {
        nativeRenameFile(mNativeHandle, fileId, newName, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "RenameFile() parse Exception.", e);
                }
                callback.onResult(i, s, fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem});
            }
        });
    }


    public interface GetMemberInfoCallback {
        void onResult(int result, String errorMsg, QyDiskProto.MemberInfoRsp rsp);
    }

    /**
     * Member ids are passed as a long array; the callback receives a MemberInfoRsp or null.
     */
    public void GetMemberInfo(long[] memberIds, GetMemberInfoCallback callback) {
        Check.ensureInMainThread();
        nativeGetMemberInfo(mNativeHandle, memberIds, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.MemberInfoRsp pb = null;
                try {
                    pb = QyDiskProto.MemberInfoRsp.parseFrom(pbData);
                } catch (Exception e) {
                }
                callback.onResult(i, s, pb);
            }
        });

    }

    /**
     * The reply is a FileItemList, so several items can come back for one delete request.
     */
    public void DeleteFileList(String[] oucFileIds, final IQyDiskFileListCallback callback) {
        nativeDeleteFileList(mNativeHandle, oucFileIds, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "DeleteFileList() parse Exception.", e);
                }
                callback.onResult(i, s, fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items);
            }
        });
    }

    /**
     * The file item is serialized and sent as native's content argument alongside e_id; the reply
     * bytes go to the caller unparsed.
     */
    public void AddEmojiComment(QyDiskProto.FileItem fileItem, long e_id, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeAddEmojiComment(mNativeHandle, MessageNano.toByteArray(fileItem), e_id, callback);
    }

    /**
     * Counterpart of AddEmojiComment; only a string result comes back.
     */
    public void DeleteEmojiComment(QyDiskProto.FileItem fileItem, long e_id, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeDeleteEmojiComment(mNativeHandle, MessageNano.toByteArray(fileItem), e_id, callback);
    }

    /**
     * The file item and the comment content are serialized separately; pasterId and
     * extra_param_string are forwarded as given.
     */
    public void AddComment(QyDiskProto.FileItem fileItem,
                           QyDiskProto.WWKFileLogicCommentContent content,
                           long pasterId, String extra_param_string, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeAddComment(mNativeHandle,
                MessageNano.toByteArray(fileItem),
                MessageNano.toByteArray(content),
                pasterId, extra_param_string,
                callback);
    }

    /**
     * comment_seq and reply_seq are forwarded with the serialized item and content; the result
     * arrives through a three-string callback.
     */
    public void EditComment(QyDiskProto.FileItem fileItem, QyDiskProto.WWKFileLogicCommentContent content, long comment_seq, long reply_seq, ICommonThreeStringCallback callback) {
        Check.ensureInMainThread();
        nativeEditComment(mNativeHandle, MessageNano.toByteArray(fileItem),
                MessageNano.toByteArray(content), comment_seq, reply_seq, callback);
    }

    /**
     * Unlike AddComment, the content is serialized after the two sequence numbers, matching the
     * order of nativeReplyComment.
     */
    public void ReplyComment(QyDiskProto.FileItem fileItem, long comment_seq, long reply_seq, QyDiskProto.WWKFileLogicCommentContent pb, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeReplyComment(mNativeHandle, MessageNano.toByteArray(fileItem),
                comment_seq, reply_seq, MessageNano.toByteArray(pb), callback);
    }

    /**
     * isLiked is forwarded as is, together with the sequence numbers for the target comment or
     * reply.
     */
    public void ToggleLikeComment(QyDiskProto.FileItem fileItem, long comment_seq, long reply_seq, boolean isLiked, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeToggleLikeComment(mNativeHandle, MessageNano.toByteArray(fileItem),
                comment_seq, reply_seq, isLiked, callback);
    }

    /**
     * Takes the same item and sequence numbers as ToggleLikeComment, without the flag.
     */
    public void DeleteComment(QyDiskProto.FileItem fileItem, long comment_seq, long reply_seq, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeDeleteComment(mNativeHandle, MessageNano.toByteArray(fileItem),
                comment_seq, reply_seq, callback);
    }

    /**
     * Lists by file id string rather than a serialized item; comment_seq is forwarded and the raw
     * list goes to the callback.
     */
    public void ListComment(String fileId, long comment_seq, ICommonRawDataListCallback callback) {
        Check.ensureInMainThread();
        nativeListComment(mNativeHandle, fileId, comment_seq, callback);
    }

    /**
     * An empty extra returns null without reaching native; otherwise the native bytes are returned
     * unparsed.
     */
    public byte[] ParseCommentContent(String extra) {
        Check.ensureInMainThread();
        if (StringUtil.isEmpty(extra)) {
            return null;
        }
        return nativeParseCommentContent(mNativeHandle, extra);
    }

    /**
     * Same empty check as ParseCommentContent; callers must handle a null result in both cases.
     */
    public byte[] ParseFileCardMsg(String extra) {
        Check.ensureInMainThread();
        if (StringUtil.isEmpty(extra)) {
            return null;
        }
        return nativeParseFileCardMsg(mNativeHandle, extra);
    }

    /**
     * Marks several comments read in one call using the serialized item and an array of sequence
     * numbers.
     */
    public void ReadComments(QyDiskProto.FileItem fileItem, long[] comment_seqs, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeReadComments(mNativeHandle, MessageNano.toByteArray(fileItem), comment_seqs, callback);
    }

    /**
     * The raw callback goes to native, so settings bytes reach the caller unparsed.
     */
    public void FetchQyCorpSettingMgr(final ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        nativeFetchQyCorpSettingMgr(mNativeHandle, callback);
    }

    /**
     * first and second are forwarded as native's int and byte array arguments without checks.
     */
    public void SetQyCorpSettingMgr(int first, byte[] second, final ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeSetQyCorpSettingMgr(mNativeHandle, first, second, callback);

    }

    /**
     * Like FetchQyCorpSettingMgr, the raw callback is passed through.
     */
    public void FetchEnterpriseDiskSetting(final ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();

        nativeFetchEnterpriseDiskSetting(mNativeHandle, callback);
    }


    /**
     * Synchronous native read; the long value is returned as is.
     */
    public long GetSelfSpaceTotal() {
        Check.ensureInMainThread();
        return nativeGetSelfSpaceTotal(mNativeHandle);
    }


    /**
     * Synchronous boolean check on the given vid.
     */
    public boolean IsTxDocVid(long vid) {
        Check.ensureInMainThread();
        return nativeIsTxDocVid(mNativeHandle, vid);
    }

    /**
     * property_info is optional: when null, native gets a null byte array instead of a serialized
     * item. The reply is converted into a FileItemList, falling back to an empty array.
     */
    public void SaveMsgToFile(final byte[] one_bytearray_deprecated,
                              final String folderId,
                              final String string_param, final long outer_flags,
                              QyDiskProto.FileItem property_info,
                              IQyDiskFileListCallback callback) {
        Check.ensureInMainThread();
        byte[] property_info_bytearray = null;
        if (property_info != null) {
            property_info_bytearray = MessageNano.toByteArray(property_info);
        }
        nativeSaveMsgToFile(mNativeHandle, one_bytearray_deprecated, folderId, string_param, outer_flags, property_info_bytearray,
                (errorCode, errMsgIn, data) -> {
                    QyDiskProto.FileItemList fileItems = null;
                    try {
                        fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, data);
                    } catch (Exception e) {
                        Logger3.error(TAG, "nativeSaveMsgToFile() parse Exception.", e);
                    }
                    callback.onResult(errorCode, errMsgIn, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
                });
    }

    /**
     * A null callback stops delivery after native replies. Otherwise the reply is converted to
     * SearchRsp and serialized again, so the caller gets the converted bytes, not native's
     * originals.
     */
    public void searchDoc(final QyDiskProto.SearchReq searchReq, final ICommonLongPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeSearchDoc(mNativeHandle, MessageNano.toByteArray(searchReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String errMsgIn, byte[] pbData) {
                if (callback == null) {
                    return;
                }

                QyDiskProto.SearchRsp rsp = PbConverterUtil.<QyDiskProto.SearchRsp>convertToSaasPb(QyDiskProto.SearchRsp.class, pbData);
                callback.onResult(errorCode, errMsgIn, MessageNano.toByteArray(rsp));
            }
        });
    }

    /**
     * Three-string callback passed straight to native.
     */
    public void GetFilePackageShareUrl(final String spaceId, final String fileID, final ICommonThreeStringCallback callback) {
        Check.ensureInMainThread();
        nativeGetFilePackageShareUrl(mNativeHandle, spaceId, fileID, callback);
    }

    /**
     * Batch form of GetFileShareUrl: one GenShareCodeRsp for all ids, null when parsing fails
     * silently.
     */
    public void GetFileShareUrls(final String[] fileIds, final IQyGetFileShareUrlRspCallback callback) {
        Check.ensureInMainThread();
        nativeGetFileShareUrls(mNativeHandle, fileIds, (i, s, pbData) -> {
            QyDiskProto.GenShareCodeRsp shareCodeRsp = null;
            try {
                shareCodeRsp = QyDiskProto.GenShareCodeRsp.parseFrom(pbData);
            } catch (Exception e) {
            }
            callback.onResult(i, s, shareCodeRsp);
        });
    }

    /**
     * A blank id returns false without calling native; the result is logged with the id in both
     * cases.
     */
    public boolean IsFileDownloaded(final String fileId) {
        Check.ensureInMainThread();
        boolean downloaded = false;
        if (!StringUtils3.isBlankString(fileId)) {
            downloaded = nativeIsFileDownloaded(mNativeHandle, fileId);
        }
        Logger3.info(TAG, "IsFileDownloaded():", downloaded, fileId);
        return downloaded;
    }

    /**
     * nType and the target folder id are forwarded; the moved items come back as a list or an
     * empty array.
     */
    public void MoveFileList(int nType, String[] oucFileIds, String oucFolderId, final IQyDiskFileListCallback callback) {
        nativeMoveFileList(mNativeHandle, nType, oucFileIds, oucFolderId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.FileItemList fileItems = null;
                try {
                    fileItems = PbConverterUtil.<QyDiskProto.FileItemList>convertToSaasPb(QyDiskProto.FileItemList.class, pbData);
                } catch (Exception e) {
                    Logger3.error(TAG, "MoveFileList() parse Exception.", e);
                }
                callback.onResult(i, s, fileItems == null ? new QyDiskProto.FileItem[0] : fileItems.items);
            }
        });
    }

    /**
     * Serializes content and forwards the other three arguments unchanged; the string result goes
     * to the callback.
     */
    public void SetWhiteBoardContent(String u, boolean b, String u1, QyDiskWhiteBoardProto.SpaceNoticePublishMsg content, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeSetWhiteBoardContent(mNativeHandle, u, b, u1, MessageNano.toByteArray(content), callback);
    }

    /**
     * All seven arguments go to native unchanged, including the long array of vids.
     */
    public void PushWhiteBoard(String u, String u1, String u2, String corpid, boolean b, long[] vid_array, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativePushWhiteBoard(mNativeHandle, u, u1, u2, corpid, b, vid_array, callback);
    }

    public interface IGetWhiteBoardContentRspCallback {
        void onResult(int result, String errorMsg, QyDiskWhiteBoardProto.GetWhiteBoardRsp pb);
    }

    /**
     * reLoadCache is passed in the position native names isLoadDirectly; a failed parse leaves the
     * response null.
     */
    public void GetWhiteBoardContent(String boardId, boolean reLoadCache, final IGetWhiteBoardContentRspCallback callback) {
        Check.ensureInMainThread();
        nativeGetWhiteBoardContent(mNativeHandle, boardId, reLoadCache, (i, s, pbData) -> {
            QyDiskWhiteBoardProto.GetWhiteBoardRsp shareCodeRsp = null;
            try {
                shareCodeRsp = QyDiskWhiteBoardProto.GetWhiteBoardRsp.parseFrom(pbData);
            } catch (Exception e) {

            }
            callback.onResult(i, s, shareCodeRsp);
        });
    }

    /**
     * The empty lambda discards the native result, so callers cannot observe whether the record
     * was saved.
     */
    public void SetWhiteBoardReadRecord(String boardID) {
        Check.ensureInMainThread();
        nativeSetWhiteBoardReadRecord(mNativeHandle, boardID, (errorCode, msg) -> {
        });
    }


    public interface IGetWhiteBoardReadRecordRspCallback {
        void onResult(int result, String errorMsg, boolean hasReaded);
    }

    /**
     * hasReaded stays false unless the reply parses, so a parse failure and an unread board look
     * the same to the callback.
     */
    public void GetWhiteBoardReadRecord(String boardId, final IGetWhiteBoardReadRecordRspCallback callback) {
        Check.ensureInMainThread();
        nativeGetWhiteBoardReadRecord(mNativeHandle, boardId, (i, s, pbData) -> {
            QyDiskWhiteBoardProto.GetReadRecordRsp rsp = null;
            boolean hasReaded = false;
            try {
                rsp = QyDiskWhiteBoardProto.GetReadRecordRsp.parseFrom(pbData);
                hasReaded = rsp.hasReaded;
            } catch (Exception e) {

            }
            callback.onResult(i, s, hasReaded);
        });
    }

    /**
     * Logged and forwarded; IsFileDownloaded reads the same native state by file id.
     */
    public void MarkFileDownloaded(final String fileId) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "MarkFileDownloaded():", fileId);
        nativeMarkFileDownloaded(mNativeHandle, fileId);
    }

    /**
     * Builds CreateDocReq here: title goes through StringUtils3.toBytes, while folderId and
     * spaceId use getBytes and so must be non-null. The raw reply bytes reach the caller.
     */
    public void CreateTencentOffice(String title, int doctype, String spaceId, String folderId, final ICommonPbDataCallback callback) {
        Check.ensureInMainThread();

        QyDiskProto.CreateDocReq req = new QyDiskProto.CreateDocReq();
        req.title = StringUtils3.toBytes(title);
        req.doctype = doctype;
        req.fatherId = folderId.getBytes();
        req.spaceId = spaceId.getBytes();
        nativeCreateTencentOffice(mNativeHandle, MessageNano.toByteArray(req), callback);
    }


    public interface CreateDocCallback {
        void onResult(int result, String errorMsg, QyDiskProto.CreateDocRsp rsp);
    }

    /**
     * Builds the same request as the overload above but parses the reply as CreateDocRsp, passing
     * null when parsing fails.
     */
    public void CreateTencentOffice(String title, int doctype, String spaceId, String folderId, CreateDocCallback callback) {
        Check.ensureInMainThread();

        QyDiskProto.CreateDocReq req = new QyDiskProto.CreateDocReq();
        req.title = StringUtils3.toBytes(title);
        req.doctype = doctype;
        req.fatherId = folderId.getBytes();
        req.spaceId = spaceId.getBytes();
        nativeCreateTencentOffice(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] pbData) {
                QyDiskProto.CreateDocRsp rsp = null;
                try {
                    rsp = QyDiskProto.CreateDocRsp.parseFrom(pbData);
                } catch (Exception e) {
                }
                callback.onResult(i, s, rsp);
            }
        });
    }

    /**
     * Delegates with empty space and folder ids, which become empty byte arrays in the request.
     */
    public void CreateTencentOffice(String title, int doctype, CreateDocCallback callback) {
        this.CreateTencentOffice(title, doctype, "", "", callback);
    }


    /**
     * All three request fields are filled through StringUtils3.toBytes before the request is
     * serialized.
     */
    public void ChangeDocTitle(String t, String docid, String scode, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        QyDiskProto.ChangeDocTitleReq req = new QyDiskProto.ChangeDocTitleReq();
        req.newTitle = StringUtils3.toBytes(t);
        req.docid = StringUtils3.toBytes(docid);
        req.scode = StringUtils3.toBytes(scode);
        nativeChangeDocTitle(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The wrapper passes the four reply values on; the storeId it hands on is the one native
     * reports, not the argument.
     */
    public void ChangeStorageIdForDownload(String storeId, final int nType, final ICommonThreeStringCallback callback) {
        nativeChangeStorageIdForDownload(mNativeHandle, storeId, nType, new ICommonThreeStringCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, String url, String storeId) {
                callback.onResult(errorCode, errorMsg, url, storeId);
            }
        });
    }

    /**
     * Delegates with outParam 1; what that value selects is decided on the native side.
     */
    public void ChangeStorageIdsForForward(String[] storeIds, ICommonStringArrayCallback commonStringCallback) {
        ChangeStorageIdsForForward(storeIds, 1, commonStringCallback);
    }

    /**
     * Calls nativeChangeStorageIdsForDownload, logs the reply and forwards it; the callback must
     * be non-null.
     */
    public void ChangeStorageIdsForForward(String[] storeIds, int outParam, ICommonStringArrayCallback commonStringCallback) {
        nativeChangeStorageIdsForDownload(mNativeHandle, storeIds, outParam, new ICommonStringArrayCallback() {
            @Override
            public void onResult(int i, String s, String[] strings) {
                Logger3.info(TAG, "ChangeStorageIdsForForward()->onResult:", i, s, strings);
                commonStringCallback.onResult(i, s, strings);
            }
        });

    }



    /**
     * Synchronous total reported by native.
     */
    public long GetSpaceTotal() {
        Check.ensureInMainThread();
        return nativeGetSpaceTotal(mNativeHandle);
    }


    /**
     * Synchronous usage reported by native; GetSelfSpaceUse below reads a separate value.
     */
    public long GetSpaceUse() {
        Check.ensureInMainThread();
        return nativeGetSpaceUse(mNativeHandle);
    }


    public long GetSelfSpaceUse() {
        Check.ensureInMainThread();
        return nativeGetSelfSpaceUse(mNativeHandle);
    }


    /**
     * Returns native's int auth value for the space as is.
     */
    public int GetSpaceAuthById(String spaceId) {
        Check.ensureInMainThread();
        return nativeGetSpaceAuthById(mNativeHandle, spaceId);
    }


    /**
     * Synchronous string read from native.
     */
    public String GetDocForldFileIdOfSavePath() {
        Check.ensureInMainThread();
        return nativeGetDocForldFileIdOfSavePath(mNativeHandle);
    }

    /**
     * The raw callback receives the settings bytes unparsed.
     */
    public void GetSyncSetting(ICommonPbDataCallback commonPbDataCallback) {
        Check.ensureInMainThread();
        nativeGetSyncSetting(mNativeHandle, commonPbDataCallback);
    }

    /**
     * Serializes the request; the reply reaches the caller unparsed.
     */
    public void ShareAuthOp(QyDiskProto.ShareAuthMgrReq req, ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        nativeShareAuthOp(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * 是否开启企业微盘
     */
    public boolean isQyDiskEnabled() {
        // Direct native flag read, checked on the main thread first.
        Check.ensureInMainThread();
        return nativeisQyDiskEnabled(mNativeHandle);
    }


    /**
     * The three transfer-station getters read separate native values synchronously.
     */
    public String GetQyDiskTransferStationFolderId() {
        Check.ensureInMainThread();
        return nativeGetQyDiskTransferStationFolderId(mNativeHandle);
    }


    public boolean GetQyDiskTransferStationExpireOpen() {
        Check.ensureInMainThread();
        return nativeGetQyDiskTransferStationExpireOpen(mNativeHandle);
    }


    public int GetQyDiskTransferStationExpireTime() {
        Check.ensureInMainThread();
        return nativeGetQyDiskTransferStationExpireTime(mNativeHandle);
    }


    /**
     * Synchronous flag read, like isQyDiskEnabled.
     */
    public boolean isDocEnabled() {
        Check.ensureInMainThread();
        return nativeIsDocEnabled(mNativeHandle);
    }

    /**
     * Synchronous flag read through nativeCapacityUnlimited.
     */
    public boolean isCapacityUnlimited() {
        Check.ensureInMainThread();
        return nativeCapacityUnlimited(mNativeHandle);
    }

    /**
     * Returns the name of the first default application whose businessId matches the selected id;
     * a missing corp config or no match returns an empty string.
     */
    public String GetDiskAppName() {
        Corpinfo.CorpConfig corpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        if (corpConfig == null) {
            Logger3.error(TAG, "GetAppName CorpInfo null");
            return "";
        }
        // the disk app is registered under a different business id when the 280 doc service is on
        int businessId = TcntDocService2.getService().is280TxDocEnabled() ? 11006 : 10081;
        // The loop stops at the first match, so if several entries share the id, the earliest in
        // defaultApp wins.
        for (Corpinfo.DefaultApplication application : corpConfig.defaultApp) {
            if (application.businessId == businessId) {
                return application.appName;
            }
        }
        return "";
    }

    private native void nativeGetFileListByIds(long nativeHandle, String srcSpaceId, String[] fileIds, ICommonPbDataCallback callback);

    private native void nativeGetLocalStoreIdByFileId(long nativeHandle, String fileId, ICommonStringCallback callback);

    private native void nativeBeaconReport(long nativeHandle, byte[] data);

    private native void nativeSaveMsgToFile(
            long nativeHandle,
            final byte[] one_bytearray_deprecated,
            final String folderId,
            final String string_param, final long outer_flags,
            byte[] property_info,
            ICommonPbDataCallback callback);

    private native void nativeSearchDoc(long nativeHandle, byte[] pbSearchReq, ICommonLongPbDataCallback callback);

    private native void nativeFetchSpaceList(long nativeHandle, ICommonStringCallback callback);

    private native void nativeGetFilePackageShareUrl(long nativeHandle, String spaceId, String fileId, ICommonThreeStringCallback callback);

    private native void nativeGetFileShareUrls(long nativeHandle, String[] fileIds, ICommonPbDataCallback callback);

    private native void nativeMarkFileDownloaded(long nativeHandle, String fileId);

    private native void nativeGetXidFileItem(long nativeHandle, byte[] data, ICommonPbDataCallback callback);

    private native void nativeMoveFileList(long nativeHandle, int nType, String[] oucFileIds, String t, ICommonPbDataCallback callback);

    private native void nativeSaveFtnFileToSecurityFolder(long nativeHandle, String[] storeIds, String[] fileNames, int spaceType, ICommonResultArrayDataStringCallback callback);


    private native void nativeGetSyncSetting(long nativeHandle, ICommonPbDataCallback callback);

    private native void nativeQyDiskCommonReport(long nativeHandle, byte[] reportReqData);

    /**
     * Called only from addObserver, once per internal observer instance.
     */
    private native void nativeAddObserver(long nativeHandle, QyDiskServiceInternalObserver observer);

    /**
     * Called only from removeObserver, once the external list is empty.
     */
    private native void nativeRemoveObserver(long nativeHandle, QyDiskServiceInternalObserver observer);

    private native void nativeSetWhiteBoardReadRecord(long nativeHandle, String boardId, ICommonStringCallback callback);

    private native String nativeGetQyDiskTransferStationFolderId(long nativeHandle);

    private native boolean nativeGetQyDiskTransferStationExpireOpen(long nativeHandle);

    private native int nativeGetQyDiskTransferStationExpireTime(long nativeHandle);

    private native boolean nativeIsDocEnabled(long nativeHandle);

    private native boolean nativeCapacityUnlimited(long nativeHandle);


    /**
     * The file-security getters read native flags synchronously and return them unchanged.
     */
    public boolean IsFileSecurityEnable() {
        Check.ensureInMainThread();
        return nativeIsFileSecurityEnable(mNativeHandle);
    }

    public boolean IsFileSecurityDisableShare() {
        Check.ensureInMainThread();
        return nativeIsFileSecurityDisableShare(mNativeHandle);
    }

    public boolean IsFileSecurityDisableDownload() {
        Check.ensureInMainThread();
        return nativeIsFileSecurityDisableDownload(mNativeHandle);
    }

    /**
     * Read together with updateFileSecurityAlertShow, which writes the value this reads.
     */
    public boolean isNeedShowFileSecurityAlert() {
        Check.ensureInMainThread();
        return nativeIsNeedShowFileSecurityAlert(mNativeHandle);
    }

    public void updateFileSecurityAlertShow(boolean show) {
        Check.ensureInMainThread();
        nativeUpdateFileSecurityAlertShow(mNativeHandle, show);
    }

    public native boolean nativeIsFileSecurityEnable(long nativeHandle);
    public native boolean nativeIsFileSecurityDisableShare(long nativeHandle);
    public native boolean nativeIsFileSecurityDisableDownload(long nativeHandle);
    private native boolean nativeIsNeedShowFileSecurityAlert(long nativeHandle);
    private native void nativeUpdateFileSecurityAlertShow(long nativeHandle, boolean show);




    /**
     * The boolean answer comes from native through the caller's callback.
     */
    public void canRestoreFile(String fileId, ICommonBooleanCallback2 callback) {
        Check.ensureInMainThread();
        nativeCanRestoreFile(mNativeHandle, fileId, callback);

    }

    private native void nativeCanRestoreFile(long nativeHandle, String fileId, ICommonBooleanCallback2 callback);

    /**
     * Stores the sort type natively; GetSortFileType reads it back.
     */
    public void SetSortFileType(int type) {
        Check.ensureInMainThread();
        nativeSetSortFileType(mNativeHandle, type);

    }

    private native void nativeSetSortFileType(long nativeHandle, int type);

    public int GetSortFileType() {
        Check.ensureInMainThread();
        return nativeGetSortFileType(mNativeHandle);
    }

    private native int nativeGetSortFileType(long nativeHandle);

    //MARK:Enterprise Disk Clear Route Cache
    public void ClearDiskListRouteCache(int route_type) {
        Check.ensureInMainThread();
        nativeClearDiskListRouteCache(mNativeHandle, route_type);
    }

    /**
     * Parses native bytes for the route type; returns null on any parse exception, without
     * logging.
     */
    public FlutterEnterpriseDisk.DiskRouteInfoParam GetDiskListRouteCache(int route_type) {
        Check.ensureInMainThread();
        byte[] data = nativeGetDiskListRouteCache(mNativeHandle, route_type);
        try {
            return FlutterEnterpriseDisk.DiskRouteInfoParam.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronous read of cached settings; returns null and logs when parsing fails, as the
     * annotation warns.
     */
    @Nullable
    public QyDiskProto.GetEnterpriseDiskSettingResp GetEnterpriseDiskSettingResp() {
        Check.ensureInMainThread();
        byte[] resp = nativeGetEnterpriseDiskSettingResp(mNativeHandle);
        QyDiskProto.GetEnterpriseDiskSettingResp settingResp = null;
        try {
            settingResp = QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(resp);
        } catch (Exception e) {
            Logger3.error(TAG, "GetEnterpriseDiskSettingResp(), Exception.", e);
            return null;
        }

        return settingResp;
    }

    private native boolean nativeisQyDiskEnabled(long nativeHandle);

    private native boolean nativeIsTxDocVid(long nativeHandle, long vid);

    private native void nativeQyDiskReport(long nativeHandle, int oucReportType, String[] oucParams, String[] extendParams);

    private native void nativeSetWhiteBoardContent(long nativeHandle, String u, boolean bString, String u1, byte[] content, ICommonStringCallback callback);

    private native void nativePushWhiteBoard(long nativeHandle, String u, String u1, String u2, String corpid, boolean b, long[] vid_array, ICommonStringCallback callback);

    private native void nativeGetWhiteBoardContent(long nativeHandle, String boardId, boolean isLoadDirectly, ICommonPbDataCallback callback);

    private native void nativeGetWhiteBoardReadRecord(long nativeHandle, String boardId, ICommonPbDataCallback callback);

    private native void nativeDocReport(long nativeHandle, int report_type, String[] argvs);

    private native void nativeFetchQyCorpSettingMgr(long nativeHandle, ICommonResultDataISBsCallback callback);

    private native void nativeFetchEnterpriseDiskSetting(long nativeHandle, ICommonResultDataISBsCallback callback);

    private native void nativeSetQyCorpSettingMgr(long nativeHandle, int a, byte[] b, ICommonStringCallback callback);

    private native void nativeFetchPersonModeRecommendTemplates(long nativeHandle, ICommonPbDataCallback callback);

    private native byte[] nativeGetCachedPersonModeRecommendTemplates(long nativeHandle);

    private native void nativeMarkPersonModeRecommendTemplatesShowed(long nativeHandle, boolean hasShowed);

    private native boolean nativeShowPersonModeRecommendTemplates(long nativeHandle);

    private native void nativeFetchRecentPreviewFileList(long nativeHandle, int maxCount, ICommonLongPbDataCallback callback);

    private native void nativeGetRecentPreviewFileListCache(long nativeHandle, int maxCount, ICommonPbDataCallback callback);

    private native void nativeGenInfoForShareToWechat(long nativeHandle, String cooperaion_url_key, ICommonPbDataCallback callback);

    private native void nativeGenInfoForShareToWechat(long nativeHandle, String cooperaion_url_key, String space_id, String cusomer_fileinfo, ICommonPbDataCallback callback);

    private native void nativeLocateFileByShareLink(long nativeHandle, String shareCode, Common_string_arrayB_Callback callback);

    public native void nativeCheckSpaceMaxMember(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeFileTransfer(long nativeHandle, byte[] reqbuf, ICommonPbDataCallback callback);

    public native void nativeGetCorpCapacityInfo(long nativeHandle, Common_string_arrayB_Callback callback);

    public native void nativeGetAuthInfo(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeGetCardMenuSetting(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeGetCmmCardMenu(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeSetCardMenuSetting(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeSetCmmCardMenu(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeAbortUpLoad(long nativeHandle, byte[] fileItem);

    private native void nativeClearDiskListRouteCache(long nativeHandle, int route_type);

    private native byte[] nativeGetDiskListRouteCache(long nativeHandle, int route_type);

    private native byte[] nativeParseCommentContent(long nativeHandle, String extra);

    private native byte[] nativeParseFileCardMsg(long nativeHandle, String extra);

    private native void nativeReadComments(long nativeHandle, byte[] content, long[] comment_seqs, ICommonStringCallback callback);

    private native void nativeAddEmojiComment(long nativeHandle, byte[] content, long e_id, ICommonPbDataCallback callback);

    private native void nativeDeleteEmojiComment(long nativeHandle, byte[] content, long e_id, ICommonStringCallback callback);

    private native void nativeReplyComment(long nativeHandle, byte[] content, long comment_seq, long reply_seq, byte[] pb, ICommonPbDataCallback callback);

    private native void nativeAddComment(long nativeHandle, byte[] content, byte[] pb, long pasterId, String extra_param_string, ICommonPbDataCallback callback);

    private native void nativeDeleteComment(long nativeHandle, byte[] content, long comment_seq, long reply_seq, ICommonStringCallback callback);

    private native void nativeEditComment(long nativeHandle, byte[] content, byte[] pb, long comment_seq, long reply_seq, ICommonThreeStringCallback callback);

    private native void nativeToggleLikeComment(long nativeHandle, byte[] content, long comment_seq, long reply_seq, boolean isLiked, ICommonStringCallback callback);

    private native void nativeListComment(long nativeHandle, String fileId, long comment_seq, ICommonRawDataListCallback callback);


    private native void nativeGetMemberInfo(long nativeHandle, long[] memberIds, ICommonPbDataCallback callback);

    private native void nativeRenameFile(long nativeHandle, String oucFileId, String title, ICommonPbDataCallback callback);

    private native void nativeChangeDocTitle(long nativeHandle, byte[] qyDiskPb, ICommonStringCallback callback);

    private native void nativeFetchFileInfo(long nativeHandle, byte[] req, ICommonPbDataCallback callback);

    private native void nativeFetchFileList(long nativeHandle, String oucSpaceId, String oucFolderId, boolean bNoCache);

    private native String nativeGetDocForldFileIdOfSavePath(long nativeHandle);

    private native void nativeBatchGetShareUrlInfo(long nativeHandle, byte[] req, ICommonLongPbDataCallback callback);

    private native void nativeGetFilePermissonInfo(long nativeHandle, String fileid, ICommonResultDataISBsCallback callback);

    private native void nativeSendApplyFilePermission(long nativeHandle, String fileid, String msg, ICommonResultDataISBsCallback callback);

    private native void nativeCheckFilePermission(long nativeHandle, String fileid, String msg_key, final ICommonPbDataCallback callback);


    private native void nativeManagerSpace(long nativeHandle, int oucMgrType, byte[] OucSpace, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeQyGetFtnDownUrl(long nativeHandle, String ftn_key, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetFileShareUrl(long nativeHandle, String fileId, String space_id, String cusomer_fileinfo, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeOfflineOssLog(long nativeHandle, String a, String b, String c, String d, String e);

    private native int nativeGetSpaceAuthById(long nativeHandle, String oucSpaceId);

    private native String nativeGetSpaceNameById(long nativeHandle, String oucSpaceId);

    private native void nativeAddQuickViewFile(long nativeHandle, String[] fileList, boolean stick, ICommonStringCallback callback);

    private native void nativeRemoveQuickViewFile(long nativeHandle, String[] fileList, boolean stick, ICommonStringCallback callback);

    private native void nativeSyncAndGetQuickViewList(long nativeHandle, ICommonPbDataCallback callback);

    private native void nativeFetchSpaceInfo(long nativeHandle, String oucSpaceId, ICommonPbDataCallback callback);

    private native void nativeManagerFile(long nativeHandle, int oucMgrType, String OucFileId, ICommonPbDataCallback callback);

    private native void nativeSearchFile(long nativeHandle, String oucKey, String spaceId, String oucFolderId, ITwoByteArrayCallback callback);

    private native void nativeFileCardForward(long nativeHandle, boolean iswatermark, String[] oucFileIds, ICommonResultDataISBsCallback callback);

    private native void nativeGetFileListByIdMaybeSync(long nativeHandle, String spaceId, String docId, final ICommonPbDataCallback callback);

    private native void nativeGetFileListByIdAtFirstEnterMaybeSync(long nativeHandle, String spaceId, String docId, String shareDocId, final ICommonPbDataCallback callback);

    private native void nativeGetSpaceByIdMaybeSync(long nativeHandle, String spaceId, final ICommonPbDataCallback iCommonPbDataCallback);


    private native void nativeCreateDoc(long nativeHandle, int docType,String spaceId, String folderId, String title, ICommonPbDataCallback callback);

    private native void nativeGetSpaceList(long nativeHandle, ICommonPbDataCallback callback);

    private native void nativeGetFileList(long nativeHandle, String oucSpaceId, String oucFolderId, ICommonPbDataCallback callback);

    private native void nativeGetMyCreatedFileList(long nativeHandle, ICommonPbDataCallback callback);

    private native byte[] nativeGetSpaceByIdFromCache(long nativeHandle, String spaceId);

    private native void nativeGetSpaceById(long nativeHandle, String spaceId, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeDeleteFileList(long nativeHandle, String[] oucFileIds, ICommonPbDataCallback callback);

    private native void nativeCreateDir(long nativeHandle, String spaceId, String folder, String name, ICommonPbDataCallback callback);

    private native void nativeCreateFile(long nativeHandle, String oucFile, String spaceId, String folder, String string, ICommonPbDataCallback callback);

    private native void nativeCopyDoc(long nativeHandle, String docId, String spaceId, ICommonPbDataCallback callback);

    private native void nativeCreateSpace(long nativeHandle, byte[] spaceItem, String input_param, ICommonPbDataCallback callback);

    private native void nativeReportRecentPreviewFileRecords(long nativeHandle, String[] oucFileIds, int nType, ICommonStringCallback callback);

    private native byte[] nativeGetEnterpriseDiskSettingResp(long nativeHandle);

    private native boolean nativeIsFileDownloaded(long nativeHandle, String fileId);

    private native void nativeReUpLoad(long nativeHandle, byte[] fileItem, ICommonPbDataCallback callback);

    private native void nativeGetRecentPreviewFileList(long nativeHandle, ICommonPbDataCallback callback);

    private native void nativeChangeStorageIdForDownload(long nativeHandle, String storeId, int type, ICommonThreeStringCallback callback);

    private native void nativeChangeStorageIdsForDownload(long nativeHandle, String[] storeIds, int outParam, ICommonStringArrayCallback commonStringCallback);


    private native long nativeGetSelfSpaceTotal(long nativeHandle);

    private native long nativeGetSpaceTotal(long nativeHandle);

    private native long nativeGetSpaceUse(long nativeHandle);

    private native long nativeGetSelfSpaceUse(long nativeHandle);

    private native void nativeCreateTencentOffice(long nativeHandle, byte[] data, ICommonPbDataCallback callback);

    private native void nativeShareAuthOp(long nativeHandle, byte[] req, ICommonResultDataISBsCallback callback);

    private native void nativeSyncMyCreatedFileList(long nativeHandle, ICommonStringCallback callback);

    public interface IQyGetFileShareUrlRspCallbackHolder {
    }

    /**
     * Non-static and with a private constructor, so instances exist only inside QyDiskService,
     * created by newInternalObserver, and each keeps a reference to its enclosing service.
     */
    public abstract class QyDiskServiceInternalObserver extends NativeHandleHolder implements IQyServiceObserver {
        private QyDiskServiceInternalObserver() {
        }
    }

    /**
     * Only clears the stored handle; no native call is made here.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    /**
     * A null observer is ignored. The first non-null observer creates the internal observer and
     * registers it with native; later ones only join the list.
     */
    public void addObserver(IQyServiceObserver observer) {
        Check.ensureInMainThread();

        if (observer == null) {
            return;
        }

        synchronized (mExternalObserverList) {
            mExternalObserverList.addObserver(observer);
            // The null check inside the lock keeps concurrent first calls from registering two
            // internal observers.
            if (mInternalObserver == null) {
                mInternalObserver = newInternalObserver();
                nativeAddObserver(mNativeHandle, mInternalObserver);
            }
        }
    }

    /**
     * Removes the observer; when the list becomes empty, the internal observer is unregistered
     * from native and dropped, so a later addObserver registers a new one.
     */
    public void removeObserver(IQyServiceObserver observer) {
        Check.ensureInMainThread();

        if (observer == null) {
            return;
        }

        synchronized (mExternalObserverList) {
            mExternalObserverList.removeObserver(observer);
            if (mExternalObserverList.isEmpty()) {
                if (mInternalObserver != null) {
                    nativeRemoveObserver(mNativeHandle, mInternalObserver);
                    mInternalObserver = null;
                }
            }
        }
    }


    /**
     * A null id returns without calling the callback. The id is sent as getBytes bytes; the reply
     * is converted and serialized again, and a null conversion passes null bytes on.
     */
    public void getXidFileItem(String file_id, final ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        if(null == file_id) {
            return;
        }
        byte[] data = file_id.getBytes();
        Logger3.info(TAG, "getXidFileItem ", file_id, data.length);
        nativeGetXidFileItem(mNativeHandle, data, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String s, byte[] data) {
                // A null callback is checked only after native replies, so the native request is
                // still sent.
                if(null == callback) {
                    return;
                }
                QyDiskProto.FileItem fileInfo = PbConverterUtil.<QyDiskProto.FileItem>convertToSaasPb(QyDiskProto.FileItem.class, data);
                callback.onResult(i, s, fileInfo == null? null: MessageNano.toByteArray(fileInfo));
            }
        });
    }

    /**
     * Sends the id as getBytes bytes with no null check, so file_id must be non-null; the raw
     * callback gets native's reply.
     */
    public  void replaceXidSpacePermission(String file_id, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        byte[] data = file_id.getBytes();
        Logger3.info(TAG, "replaceXidSpacePermission ", file_id, data.length);
        nativeReplaceXidSpacePermission(mNativeHandle, data, callback);
    }

    private native void nativeReplaceXidSpacePermission(long nativeHandle, byte[] data, ICommonPbDataCallback commonPbDataCallback);
}

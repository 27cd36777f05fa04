/*
 * Declares the cloud disk operations that other modules call without depending on the cloud disk
 * classes, extending the component framework's IApi. The methods fall into groups: forwarding
 * content, building object ids and file names, creating intents for the cloud disk screens,
 * reading and driving the folder-creation step state, wrapping permission and file records, and
 * reading comments. CloudDiskApiImpl is the implementation, and each of its methods only
 * delegates.
 */
package com.tencent.wework.clouddisk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudDiskCommentEntry;
import unnamed.CloudDiskProgressProto;
import unnamed.MsgItemsCallback;
import unnamed.JumpStrategy;
import unnamed.CloudDiskCommentObserver;
import unnamed.RecordPayload;
import unnamed.ICloudDiskPermEntry;
import unnamed.GetCommentEntryListCallback;
import unnamed.PermissionInfo;
import unnamed.PermRecord;
import unnamed.CloudDiskFileInfo;

/**
 * The implementation is named by a fully qualified class-name string, so the compiler does not
 * check it against CloudDiskApiImpl. Renaming or moving that class needs this string changed too.
 */
@ImplApi(name = "com.tencent.wework.clouddisk.CloudDiskApiImpl")
public interface ICloudDisk extends IApi {
    boolean forwardToCloudDisk(final Activity acitivity, final IMsgItem imsgItem);

    /**
     * The two objectIdFrom overloads differ by arity. The implementation calls the matching
     * CloudDiskUtil overload.
     */
    CloudDiskProgressProto.ProgressInfo objectIdFrom(final String downloadUrl, final String fileName);

    CloudDiskProgressProto.ProgressInfo rootObjectId();

    CloudDiskProgressProto.ProgressInfo topDirObjectId(final String myWxId);

    Intent obtainIntent_CloudDiskFragmentActivity(final int implType, final byte[] extra);

    Intent obtainIntent_CloudDiskFragmentActivity();

    /**
     * The implementation passes only requestCode and callback on to the activity.
     */
    Intent obtainIntentForResult_CloudDiskFragmentActivity(final int requestCode, final MsgItemsCallback callback, final CloudDiskFragmentActivity_Params params);

    Class<? extends Activity> getCloudDiskFragmentActivityClass();

    /**
     * The implementation returns false in every case.
     */
    boolean isSelectFileFromCloudDiskSupport();

    IMsgItem buildFileMessageItem(final String encodeLocalPath, final WwRichmessage.FileMessage fileMessage, final int msgType);

    /**
     * The implementation passes these arguments by position as digest, week, fileName and ext, so
     * the names declared here do not describe what each slot receives there.
     */
    CloudDiskProgressProto.ProgressInfo objectIdFrom(final String objectId, final int status, final String downloadUrl, final String fileName);

    byte[] toByteArrayCompat(final WwRichmessageBase.RichMessage richMessage);

    Intent obtainIntent_CloudDiskCommentActivity(final Context context, final String vid);

    JumpStrategy generateJumpStrategy(final Context context, final RecordPayload recordPayload);


    boolean isCanForwardToCloudDisk(final int attachemnt_Redirect);

    String getTempCacheImagePath(final String encodedDocumentId);

    /**
     * Returns a raw List, the live removedItems list of the create bundle, which step 2 clears
     * after reading it.
     */
    List getCloudDiskStepManager_CloudDiskCreateStepManager_bundle_removedItems();

    boolean getCloudDiskStepManager_CloudDiskCreateStepManager_bundle_isFinishing();


    boolean isCloudDiskAppEnabled();

    /**
     * Push and pop must be called with matching step numbers. The create activities use 0, 1 and
     * 2.
     */
    void CloudDiskCreateStepManager_push(final int step, final Activity activity);

    void CloudDiskStepManager_pop(final int step, final Activity activity);

    String generateImageFileName(final String documentId);

    /**
     * The implementation returns the permission entries in a list typed by the interface, cast
     * without element checks.
     */
    ArrayList<ICloudDiskPermEntry> asList_CloudDiskPermEntry(PermissionInfo permissionInfo);

    ICloudDiskPermEntry from_CloudDiskPermEntry(final PermRecord item);

    ICloudDiskFile from_CloudDiskFile(final CloudDiskFileInfo cloudDiskFileInfo);

    /**
     * The caller supplies the list to be used. The implementation passes the same object to the
     * engine.
     */
    void getCommentEntryList(final String fileId, final List<CloudDiskCommentEntry> commentEntryList, final int awayStart, final GetCommentEntryListCallback getCommentEntryListCallback);

    boolean addCloudDiksFileToCollection(final CloudDiskFileInfo cloudDiskFileInfo);

    boolean forwardMessage(final Activity activity, final Intent forwardIntent, final CloudDiskFileInfo cloudDiskFileInfo);

    void forwardToCloudDisk(final Activity activity, final long ather_vid, final long req_msgid);

    boolean checkCommentCache(final String targetId);

    long getCommentInCache(final String targetId);

    void addCloudDiskCommentObserver(final CloudDiskCommentObserver cloudDiskCommentObserver);
}

/*
 * Implements the cloud disk API by handing every call to another component: the CloudDiskEngine
 * singleton for forwarding, comments and app state, static CloudDiskUtil helpers for object ids,
 * file names and message items, the activity classes for intents, and the static
 * CloudDiskStepManager.CloudDiskCreateStepManager for the folder-creation flow. The class holds no
 * state of its own, so any ordering rule belongs to the delegate that is called. The create-flow
 * methods read and change the single shared bundle that the three create-step activities also use
 * directly.
 */
package com.tencent.wework.clouddisk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wework.clouddisk.api.CloudDiskFragmentActivity_Params;
import com.tencent.wework.clouddisk.api.ICloudDisk;
import com.tencent.wework.clouddisk.api.ICloudDiskFile;
import com.tencent.wework.clouddisk.controller.CloudDiskCommentActivity;
import com.tencent.wework.clouddisk.controller.CloudDiskEngine;
import com.tencent.wework.clouddisk.controller.CloudDiskFragmentActivity;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudDiskFile;
import unnamed.CloudDiskPermEntry;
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
import unnamed.CloudDiskStepManager;
import unnamed.CloudDiskUtil;

/**
 * Holds no fields, so instances are interchangeable and every answer comes from the delegate named
 * in each method.
 */
public class CloudDiskApiImpl implements ICloudDisk {
    /**
     * Forwards a chat message item to the cloud disk through the engine singleton. The engine's
     * boolean result is returned unchanged.
     */
    @Override
    public boolean forwardToCloudDisk(final Activity activity, final IMsgItem msgItem) {
        return CloudDiskEngine.getInstance().forwardToCloudDisk(activity, msgItem);
    }

    @Override
    public CloudDiskProgressProto.ProgressInfo objectIdFrom(String digest, String fileName) {
        return CloudDiskUtil.objectIdFrom(digest, fileName);
    }

    @Override
    public CloudDiskProgressProto.ProgressInfo rootObjectId() {
        return CloudDiskUtil.rootObjectId();
    }

    @Override
    public CloudDiskProgressProto.ProgressInfo topDirObjectId(String digest) {
        return CloudDiskUtil.topDirObjectId(digest);
    }

    @Override
    public Intent obtainIntent_CloudDiskFragmentActivity(int implType, byte[] extra) {
        return CloudDiskFragmentActivity.obtainIntent(implType, extra);
    }

    @Override
    public Intent obtainIntent_CloudDiskFragmentActivity() {
        return CloudDiskFragmentActivity.obtainIntent();
    }

    /**
     * Only the request code and callback reach CloudDiskFragmentActivity.obtainIntentForResult.
     */
    @Override
    public Intent obtainIntentForResult_CloudDiskFragmentActivity(final int requestCode, final MsgItemsCallback callback, final CloudDiskFragmentActivity_Params params) {
        return CloudDiskFragmentActivity.obtainIntentForResult(requestCode, callback);
    }

    @Override
    public Class<? extends Activity> getCloudDiskFragmentActivityClass() {
        return CloudDiskFragmentActivity.class;
    }

    @Override
    public IMsgItem buildFileMessageItem(final String filePath, final WwRichmessage.FileMessage fileMessage, final int msgType) {
        return CloudDiskUtil.buildFileMessageItem(filePath, fileMessage, msgType);
    }

    /**
     * The answer is fixed at false and does not consult the engine, so callers always take their
     * non-cloud-disk path.
     */
    @Override
    public boolean isSelectFileFromCloudDiskSupport() {
        return false;
    }

    /**
     * The four arguments reach CloudDiskUtil.objectIdFrom in the same order, so callers of the
     * interface must pass them by position regardless of the names the interface gives them.
     */
    @Override
    public CloudDiskProgressProto.ProgressInfo objectIdFrom(String digest, int week, String fileName, String ext) {
        return CloudDiskUtil.objectIdFrom(digest, week, fileName, ext);
    }

    @Override
    public byte[] toByteArrayCompat(WwRichmessageBase.RichMessage richMessage) {
        return CloudDiskUtil.toByteArrayCompat(richMessage);
    }

    @Override
    public Intent obtainIntent_CloudDiskCommentActivity(final Context context, final String vid) {
        return CloudDiskCommentActivity.createIntent(context, vid);
    }

    @Override
    public JumpStrategy generateJumpStrategy(final Context context, final RecordPayload recordPayload) {
        return CloudDiskEngine.generateJumpStrategy(context, recordPayload);
    }

    @Override
    public boolean isCanForwardToCloudDisk(final int implType) {
        return CloudDiskEngine.getInstance().isCanForwardToCloudDisk(implType);
    }

    @Override
    public String getTempCacheImagePath(final String fileName) {
        return CloudDiskUtil.getTempCacheImagePath(fileName);
    }

    /**
     * Returns the live removedItems list of the shared create bundle, not a copy. Step 3 appends
     * to it and step 2 reads and clears it in onResume, so changes made through this reference are
     * seen by both.
     */
    @Override
    public List getCloudDiskStepManager_CloudDiskCreateStepManager_bundle_removedItems() {
        return CloudDiskStepManager.CloudDiskCreateStepManager.bundle.removedItems;
    }

    /**
     * Reads the bundle's isFinishing flag at the moment of the call. Step 2 consults it through
     * this method to decide whether finish may close the screen.
     */
    @Override
    public boolean getCloudDiskStepManager_CloudDiskCreateStepManager_bundle_isFinishing() {
        return CloudDiskStepManager.CloudDiskCreateStepManager.bundle.isFinishing;
    }

    @Override
    public boolean isCloudDiskAppEnabled() {
        return CloudDiskEngine.getInstance().isCloudDiskAppEnabled();
    }

    /**
     * Registers an activity under a step number in the create flow. Steps 1, 2 and 3 push 0, 1 and
     * 2 in their onCreate.
     */
    @Override
    public void CloudDiskCreateStepManager_push(final int step, final Activity context) {
        CloudDiskStepManager.CloudDiskCreateStepManager.push(step, context);
    }

    /**
     * Despite its name this pops from CloudDiskCreateStepManager, the same manager push uses, so a
     * push and pop with the same step number and activity stay paired.
     */
    @Override
    public void CloudDiskStepManager_pop(final int step, final Activity context) {
        CloudDiskStepManager.CloudDiskCreateStepManager.pop(step, context);
    }

    @Override
    public String generateImageFileName(final String ext) {
        return CloudDiskUtil.generateImageFileName(ext);
    }

    /**
     * Java generics are invariant, so the list is cast through the raw ArrayList type. This
     * compiles with an unchecked warning and checks no element at runtime; each element must still
     * implement ICloudDiskPermEntry for later reads to succeed.
     */
    @Override
    public ArrayList<ICloudDiskPermEntry> asList_CloudDiskPermEntry(PermissionInfo uiPermission) {
        return (ArrayList<ICloudDiskPermEntry>) (ArrayList) CloudDiskPermEntry.asList(uiPermission);
    }

    @Override
    public ICloudDiskPermEntry from_CloudDiskPermEntry(final PermRecord permItem) {
        return CloudDiskPermEntry.from(permItem);
    }

    @Override
    public ICloudDiskFile from_CloudDiskFile(final CloudDiskFileInfo cloudDiskFileInfo) {
        return CloudDiskFile.create(cloudDiskFileInfo);
    }

    /**
     * The raw List cast drops the element type so the caller's list object can be handed to the
     * engine's parameter as is. A cast never copies, so the engine works on the caller's own list.
     */
    @Override
    public void getCommentEntryList(final String fileId, final List<CloudDiskCommentEntry> commentEntryList, final int awayStart, final GetCommentEntryListCallback getCommentEntryListCallback) {
        CloudDiskEngine.getInstance().getCommentEntryList(fileId, (List) commentEntryList, awayStart, getCommentEntryListCallback);
    }

    @Override
    public boolean addCloudDiksFileToCollection(final CloudDiskFileInfo cloudDiskFileInfo) {
        return CloudDiskEngine.getInstance().addCloudDiskFileToCollection(cloudDiskFileInfo);
    }

    @Override
    public boolean forwardMessage(final Activity activity, final Intent forwardIntent, final CloudDiskFileInfo cloudDiskFileInfo) {
        return CloudDiskEngine.getInstance().forwardMessage(activity, forwardIntent, cloudDiskFileInfo);
    }

    /**
     * This overload identifies the content by two ids instead of a message item and returns
     * nothing, unlike the other forwardToCloudDisk.
     */
    @Override
    public void forwardToCloudDisk(final Activity activity, final long ather_vid, final long req_msgid) {
        CloudDiskEngine.getInstance().forwardToCloudDisk(activity, ather_vid, req_msgid);
    }

    /**
     * Both comment-cache queries go to the engine singleton, keyed by the same target id string.
     */
    @Override
    public boolean checkCommentCache(final String targetId) {
        return CloudDiskEngine.getInstance().checkCommentCache(targetId);
    }

    @Override
    public long getCommentInCache(final String targetId) {
        return CloudDiskEngine.getInstance().getCommentInCache(targetId);
    }

    @Override
    public void addCloudDiskCommentObserver(final CloudDiskCommentObserver cloudDiskCommentObserver) {
        CloudDiskEngine.getInstance().addCommentObserver(cloudDiskCommentObserver);
    }
}

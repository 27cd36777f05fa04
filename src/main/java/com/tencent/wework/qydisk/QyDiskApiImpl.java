/*
 * Implements the disk module's public interface. It forwards calls to shared singletons: the disk
 * service, the disk engine, the launcher, the ContactChooser helper and the Flutter activity
 * companion, so other modules reach the disk feature through one object. The class holds no
 * instance state, and its only field is a static log tag. A few methods carry their own logic: the
 * array permission checks box int arrays into lists, the authorization checks test bits of the
 * cached enterprise setting response, and share-link navigation resolves a URL through the service
 * and falls back to a web page. Several other methods simply wrap a file message or picker
 * settings before delegating.
 */
package com.tencent.wework.qydisk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.launch.ActivityNavigator;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.callback.ICommonLoginCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.office.api.ITencentOffice;
import com.tencent.wework.qydisk.api.DiskPreviewParam;
import com.tencent.wework.qydisk.api.IQyDisk;
import com.tencent.wework.qydisk.api.IQyDiskFile;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.qydisk.api.QyDiskType;
import com.tencent.wework.qydisk.controller.EnterpriseDiskMainActivity;
import com.tencent.wework.qydisk.controller.PersonalQyDiskListFragment;
import com.tencent.wework.qydisk.controller.QyDiskFileAuthApplyActivity;
import com.tencent.wework.qydisk.controller.QyDiskFragmentActivity;
import com.tencent.wework.qydisk.controller.QyDiskSettingActivity;
import com.tencent.wework.qydisk.feature.homepage.QyDiskHomePageActivity;
import com.tencent.wework.qydisk.feature.homepage.QyDiskHomePageFragment;
import com.tencent.wework.qydisk.flutter.DiskApiImpl;
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.qydisk.util.QyDiskMoreMenuHelper;
import com.tencent.wework.tcntdoc2.proto.DocCommentDefProto;
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.DocCopyLinkSnackBar;
import unnamed.DocPermission;
import unnamed.DocTypeManager;
import unnamed.CreateDocCallback;
import unnamed.Callback7;
import unnamed.ContactChooser;
import unnamed.DiskMessageItemsCallback;
import unnamed.FileCommentView;
import unnamed.FileDownloadManager;
import unnamed.FileOpCallback;
import unnamed.ImageInfo2;
import unnamed.JsCallback;
import unnamed.Logger3;
import unnamed.MsgItemsCallback;
import unnamed.ObserverRegistry;
import unnamed.QyDiskAuthUtil;
import unnamed.QyDiskEngine;
import unnamed.QyDiskFile;
import unnamed.QyDiskFileOperator;
import unnamed.QyDiskFormatUtil;
import unnamed.QyDiskMenuListener;
import unnamed.QyDiskSelectCallback;
import unnamed.QyDiskSelectPermissionCallback;
import unnamed.SelectCallbackHolder;
import unnamed.SendOptions;
import unnamed.ServerAddressProvider;
import unnamed.ShareExternalHelper;
import unnamed.SharePackageHelper;
import unnamed.SpaceCallback;
import unnamed.StringRes3;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ThumbImageCallback;
import unnamed.ToastUtil2;
import unnamed.MessageManager;

/**
 * Has no instance fields or constructor logic, so every instance behaves the same; all shared
 * state lives in the singletons it calls into.
 */
public class QyDiskApiImpl implements IQyDisk {

    /**
     * Tag passed to every Logger3 call in this class; it is public, static and not final, so other
     * code can read it or reassign it.
     */
    public static String logTag = "QyDiskApiImpl";

    @Override
    public void FetchSpaceList() {
        // Passes no callback, unlike the overload below, so this caller learns nothing from the
        // call's return.
        QyDiskService.getService().FetchSpaceList();
    }

    @Override
    public void FetchSpaceList(ICommonStringCallback callback) {
        // Same service request as the no-argument form, with the caller's callback passed straight
        // through.
        QyDiskService.getService().FetchSpaceList(callback);
    }

    @Override
    public String ReplaceNameWithAdministrator(String alias) {
        // String overload; the int overload below resolves the same replacement from a share-auth
        // value instead of an alias.
        return ContactChooser.replaceNameWithAdministrator(alias);
    }

    @Override
    public String ReplaceNameWithAdministrator(int shareAuth) {
        return ContactChooser.replaceNameWithAdministrator(shareAuth);
    }

    @Override
    public boolean addCloudDiksFileToCollection(Activity activity, IQyDiskFile iQyDiskFile, Callback7<Integer> callback) {
        // Returns the engine's boolean unchanged.
        return QyDiskEngine.getInstance().addToCollection(activity, iQyDiskFile, callback);
    }

    @Override
    public void buildCloudDiskMessageItem(Activity activity, IQyDiskFile iQyDiskFile, boolean hideDesc, DiskMessageItemsCallback itemsCallback) {
        // Uses the engine's static builder rather than its instance. The cast means callers must
        // pass a QyDiskFile; any other IQyDiskFile implementation throws ClassCastException here.
        QyDiskEngine.buildMessageItem(activity, (QyDiskFile) iQyDiskFile, hideDesc, itemsCallback);
    }

    @Override
    public IMsgItem buildFileMessageItem(String sessionId, WwRichmessage.FileMessage qyFile, int scene) {
        // Wraps the file message as the serialized content of a bare protocol message, so the
        // temporary item carries the file payload.
        WwMessage.Message message = new WwMessage.Message();
        message.content = MessageNano.toByteArray(qyFile);
        // The scene argument is stored as the message content type, so it decides how the built
        // item is interpreted downstream.
        message.contentType = scene;

        // NewMessage creates the model wrapper and setInfo attaches the protocol message;
        // buildTemp then turns it into an IMsgItem without sending anything from this method.
        Message msg = Message.NewMessage();
        msg.setInfo(message);

        return MessageManager.getInstance().buildTemp(msg);
    }

    @Override
    public IQyDiskFile buildFromFile(QyDiskProto.FileItem item) {
        return QyDiskFile.fromFileItem(item);
    }

    @Override
    public boolean checkAuthHasDownloadPermission(int shareAuth) {
        // The single-value download check is answered by the owner-auth test, not by the
        // list-based download check further down.
        return QyDiskAuthUtil.INSTANCE.isOwnerAuth(shareAuth);
    }

    @Override
    public boolean checkAuthHasPreviewPermission(int shareAuth) {
        // The single-value preview check is answered by the member-auth test.
        return QyDiskAuthUtil.INSTANCE.isMemberAuth(shareAuth);
    }

    @Override
    public boolean checkAuthIsCustom(int shareAuth) {
        return QyDiskAuthUtil.INSTANCE.isCustomAuth(shareAuth);
    }

    @Override
    public boolean checkHasDownloadPermission(int[] shareAuth) {
        // Null or empty input returns false before the utility is reached, so an absent permission
        // list never grants download.
        if (shareAuth == null || shareAuth.length == 0) {
            return false;
        }
        // Boxes each int into a list in the original order, because the utility takes a
        // List<Integer>; for example {3, 7} becomes [3, 7].
        List<Integer> permissionList = new ArrayList<>();
        for (int i : shareAuth) {
            permissionList.add(i);
        }
        return QyDiskAuthUtil.INSTANCE.hasAuth120(permissionList);
    }

    @Override
    public boolean checkHasManageSharePermission(int[] shareAuth) {
        // Null or empty input denies share management.
        if (shareAuth == null || shareAuth.length == 0) {
            return false;
        }
        // Same boxing as the other array checks, in order.
        List<Integer> permissionList = new ArrayList<>();
        for (int i : shareAuth) {
            permissionList.add(i);
        }
        return QyDiskAuthUtil.INSTANCE.hasAuth100(permissionList);
    }

    @Override
    public boolean checkHasPreviewPermission(int[] shareAuth) {
        // Null or empty input denies preview.
        if (shareAuth == null || shareAuth.length == 0) {
            return false;
        }
        // Same boxing as the other array checks; the result comes from the list-based preview
        // test.
        List<Integer> permissionList = new ArrayList<>();
        for (int i : shareAuth) {
            permissionList.add(i);
        }
        return QyDiskAuthUtil.INSTANCE.hasAuth112(permissionList);
    }

    @Override
    public boolean checkHasSharePermission(int[] shareAuth) {
        // Null or empty input denies sharing.
        if (shareAuth == null || shareAuth.length == 0) {
            return false;
        }
        // Boxed list fed to the share test.
        List<Integer> permissionList = new ArrayList<>();
        for (int i : shareAuth) {
            permissionList.add(i);
        }
        return QyDiskAuthUtil.INSTANCE.hasAuth27(permissionList);
    }

    @Override
    public boolean checkHasShareToOtherAppPermission(int[] shareAuth) {
        // Null or empty input denies sharing to another app.
        if (shareAuth == null || shareAuth.length == 0) {
            return false;
        }
        // Boxed list fed to the combined test, which is a separate utility method from the plain
        // share test.
        List<Integer> permissionList = new ArrayList<>();
        for (int i : shareAuth) {
            permissionList.add(i);
        }
        return QyDiskAuthUtil.INSTANCE.hasAuth27And115(permissionList);
    }

    @Override
    public void checkPermission(WwRichmessage.FileMessage fileMessage, QyDiskService.IQyGetFtnDownUrlCallback callback) {
        // The callback comes from the service's download-URL callback type, so the engine answers
        // through that interface.
        QyDiskEngine.getInstance().checkPermission(fileMessage, callback);
    }

    @Override
    public void checkPermissionAndOpenQyDiskFile(Activity activity, QyDiskProto.FileItem file, DiskPreviewParam param) {
        // Overload that takes a ready DiskPreviewParam; the forward-info overloads below end up
        // here.
        ContactChooser.checkPermissionAndOpenFile(activity, file, param);
    }

    @Override
    public void checkPermissionAndOpenQyDiskFile(Activity activity, QyDiskProto.FileItem file, int requestCode, boolean bDontShowToWx, boolean bHideDesc) {
        // Converts the raw item to a QyDiskFile first and passes null in the two slots that the
        // param-based overload does not use here.
        ContactChooser.checkPermissionAndOpenFile(activity, QyDiskFile.fromFileItem(file), null, requestCode, bDontShowToWx, bHideDesc, null);
    }

    @Override
    public void checkPermissionAndOpenQyFileForwardInfo(Activity activity, QyDiskProto.QyFileForwardInfo fileForwardInfo, DiskPreviewParam param) {
        // Stops silently when there is no forward info, no store info or an empty file id; nothing
        // opens and no error is shown.
        if (fileForwardInfo == null || fileForwardInfo.storeInfo == null || WwUtil.isEmpty(fileForwardInfo.storeInfo.fileId)) {
            return;
        }
        // Converts through this class's own forwardInfoToFileItem, then takes the DiskPreviewParam
        // path.
        checkPermissionAndOpenQyDiskFile(activity, forwardInfoToFileItem(fileForwardInfo), param);
    }

    @Override
    public void checkPermissionAndOpenQyFileForwardInfo(Activity activity, QyDiskProto.QyFileForwardInfo fileForwardInfo, int requestCode, boolean showToWx, boolean hideDesc) {
        // Packs the loose arguments into a DiskPreviewParam so both forward-info overloads share
        // one code path.
        DiskPreviewParam previewParam = new DiskPreviewParam();
        previewParam.requestCode = requestCode;
        previewParam.showToWx = showToWx;
        previewParam.hideDesc = hideDesc;
        // Scene type is fixed at 2 for every call through this overload; the param-based overload
        // lets the caller choose it.
        previewParam.sceneType = 2;
        checkPermissionAndOpenQyFileForwardInfo(activity, fileForwardInfo, previewParam);
    }

    @Override
    public void checkQyFilePermissonInfoByMessageItem(IMsgItem iMsgItem, ICommonLoginCallback callback) {
        // Reports through an ICommonLoginCallback, so the outcome arrives asynchronously from the
        // engine rather than as a return value.
        QyDiskEngine.getInstance().checkFilePermissionInfo(iMsgItem, callback);
    }

    @Override
    public void clearCache() {
        QyDiskEngine.getInstance().clearCache();
    }

    @Override
    public void containSpace(final String spaceId, final SpaceCallback callback) {
        // Looks up the space by id and answers the callback with the same spaceId the caller
        // passed.
        QyDiskService.getService().GetSpaceById(spaceId, new QyDiskService.IQyDiskSpaceListCallback() {
            @Override
            public void onResult(int i, String s, QyDiskProto.SpaceItem[] spaceItems) {
                // With no callback the lookup still runs, but its result is dropped.
                if (callback == null) {
                    return;
                }
                // Existence is decided only by the item count; the error code and message are
                // ignored. Any result with no items, including a failed request, reports false.
                if (WwUtil.getLength(spaceItems) > 0) {
                    callback.onResult(true, spaceId);
                } else {
                    callback.onResult(false, spaceId);
                }
            }
        });
    }

    @Override
    public QyDiskMenuListener createMenuHelper(Activity activity, QyDiskMenuListener.Callback4 callback) {
        // Builds a new menu helper on every call; nothing is cached between calls.
        return new QyDiskMoreMenuHelper(activity, callback);
    }

    @Override
    public void createSpaceFromB2B(Context context, ICommonBooleanCallback2 callback) {
    }

    @Override
    public void createTencentOfficeWord(CreateDocCallback createDocCallback) {
        // Direct pass-through to ContactChooser.
        ContactChooser.createTencentOfficeWord(createDocCallback);
    }

    @Override
    public void createDocFromTemplate(int type, Activity activity, long spaceId, IQyDiskFile moveToQyDiskFile) {
    }

    @Override
    public void enableOpenShareExternal(Activity activity, boolean isWorkBenches, boolean isSingle, byte[] cardId, boolean hasSharePermission, ICommonBooleanCallback3 callback) {
        // All arguments, including the card id bytes, go unchanged to the share helper.
        ShareExternalHelper.requestShareAuth(activity, isWorkBenches, isSingle, cardId, hasSharePermission, callback);
    }

    @Override
    public void forwardCloudDiskFile(SuperFragment fragment, IQyDiskFile file, Intent startupIntent, IQyDiskFile.FileCallback callback) {
        // Casts to QyDiskFile, so other IQyDiskFile implementations throw ClassCastException.
        ContactChooser.forwardCloudDiskFile(fragment, (QyDiskFile) file, startupIntent, callback);
    }

    @Override
    public boolean forwardDocMsgToCloudDisk(IMsgItem item, IQyDiskFile.FileItemCallback forwardCallback) {
        // Returns the engine's boolean, which says whether the forward was started.
        return QyDiskEngine.getInstance().forwardDocToCloudDisk(item, forwardCallback);
    }

    @Override
    public QyDiskProto.FileItem forwardInfoToFileItem(QyDiskProto.QyFileForwardInfo fileForwardInfo) {
        // Public so that the forward-info open path above can reuse it.
        return ContactChooser.forwardInfoToFileItem(fileForwardInfo);
    }

    @Override
    public void forwardMessage(Activity activity, Intent intent, boolean finish, IQyDiskFile file, IQyDiskFile.FileCallback callback,
                               SendOptions options) {
    }

    @Override
    public void forwardToCloudDisk(Activity activity, long storeId, long spaceId) {
        // Numeric-id variant; the string-id forwardToCloudDisk overloads near the end return a
        // boolean instead.
        QyDiskEngine.getInstance().forwardToCloudDisk(activity, storeId, spaceId);
    }

    @Override
    public DocPermission getFileOperPermission(String fileId, String spaceId, String fileOwnerId, String shareId) {
        // Returns the engine's permission object synchronously.
        return QyDiskEngine.getInstance().getFileOperPermission(fileId, spaceId, fileOwnerId, shareId);
    }

    @Override
    public DocPermission getFileOperPermission(String fileId, String spaceId, String fileOwnerId, String shareId, FileOpCallback callback) {
        // Same lookup, with an extra callback passed to the engine.
        return QyDiskEngine.getInstance().getFileOperPermission(fileId, spaceId, fileOwnerId, shareId, callback);
    }

    @Override
    public void getFileShareUrl(QyDiskProto.FileItem item, ICommonStringCallback callback) {
        // A null item does nothing, and the callback is never invoked, so callers waiting on it
        // must handle that case themselves.
        if (item != null) {
            QyDiskEngine.getInstance().getFileShareUrl(QyDiskFile.fromFileItem(item), callback);
        }
    }

    @Override
    public void getFileShareUrl(IQyDiskFile file) {
        // Casts to QyDiskFile and passes no callback, unlike the FileItem overload.
        QyDiskEngine.getInstance().getFileShareUrl((QyDiskFile) file);
    }

    @Override
    public void getFileShareUrlByFileIdAndStoreId(String fileId, String storeId) {
        // Looks up the share URL by file id plus store id; the next method uses a path instead of
        // a file id.
        QyDiskEngine.getInstance().getFileShareUrlByFileIdAndStoreId(fileId, storeId);
    }

    @Override
    public void getFileShareUrlByPathAndStoreId(String path, String storeId) {
        QyDiskEngine.getInstance().getFileShareUrlByPathAndStoreId(path, storeId);
    }

    @Override
    public CharSequence getFormattedUserName(User user, int flag, int defaultVid, Object... param) {
        // The varargs array is forwarded as is to the formatter.
        return QyDiskFormatUtil.INSTANCE.formatUser(user, flag, defaultVid, param);
    }

    @Override
    public Class<? extends Activity> getQyDiskMainActivityClass() {
        // Returns a class object so callers can build their own intent for the main screen.
        return EnterpriseDiskMainActivity.class;
    }

    @Override
    public Class getQyDiskSettingActivityClass() {
        return QyDiskSettingActivity.class;
    }

    @Override
    public QyDiskProto.SystemAuthConfig[] getSystemAuthConfig() {
        // Returns a new zero-length array on each call, so callers can iterate without a null
        // check.
        return new QyDiskProto.SystemAuthConfig[0];
    }

    @Override
    public IQyDiskFile getSelectCloudDiskFile() {
        // Reads the selection the engine currently holds; setSelectCloudDiskFile below writes it.
        return QyDiskEngine.getInstance().getSelectCloudDiskFile();
    }

    @Override
    public List<IQyDiskFile> getSelectCloudDiskFileList() {
        // The double cast through List<?> changes only the static element type; the engine's list
        // is returned without copying.
        return (List<IQyDiskFile>)(List<?>) QyDiskEngine.getInstance().getSelectCloudDiskFileList();
    }

    @Override
    public IMsgItem getSelectMessageItem() {
        // Reads the message item stored by setSelectMessageItem.
        return QyDiskEngine.getInstance().getSelectMessageItem();
    }

    @Override
    public String getShareUrlWithHost(String fileId, String storeId, QyDiskType type) {
        // The formatter builds the share URL from the file id, store id and disk type.
        return QyDiskFormatUtil.INSTANCE.formatQyDiskMessage(fileId, storeId, type);
    }

    @Override
    public void goQyDiskFileNoAuth(Activity activity, WwRichmessage.FileMessage qyFileMessage) {
        QyDiskEngine.getInstance().goQyDiskFileNoAuth(activity, qyFileMessage);
    }

    @Override
    public SuperFragment initShareSpaceFragment() {
        return null;
    }

    @Override
    public Fragment initPersonalRecentFragment() {
        // Returns a new fragment instance on each call.
        return new PersonalQyDiskListFragment();
    }

    @Override
    public Fragment initQyDiskHomePageFragment() {
        // Returns a new fragment instance on each call.
        return new QyDiskHomePageFragment();
    }

    @Override
    public boolean isCanForwardToCloudDisk(IMsgItem iMsgItem) {
        // Engine decides whether this message may be forwarded.
        return QyDiskEngine.getInstance().isCanForwardToCloudDisk(iMsgItem);
    }

    @Override
    public boolean isCloudDiskAppEnabled() {
        // The result of getInstance() is discarded; it runs before the static check, so anything
        // that first call does happens before the flag is read.
        QyDiskEngine.getInstance();
        return QyDiskEngine.isQyDiskAppEnabled2();
    }

    @Override
    public boolean isDocAuthorized() {
        // Reads the cached enterprise setting response; with none cached the document feature
        // counts as unauthorized.
        final QyDiskProto.GetEnterpriseDiskSettingResp resp = QyDiskService.getService().GetEnterpriseDiskSettingResp();
        if (resp == null) {
            return false;
        }
        // Authorized only when bit 0x400 of opflag is clear. The masked value is either 0 or
        // 0x400, so opflag 0x401 gives false and 0x001 gives true.
        return ((resp.opflag & 0x400) <= 0);
    }

    @Override
    public boolean isDocEnabled() {
        // Engine-side flag, separate from the authorization check above.
        return QyDiskEngine.getInstance().isDocEnabled2();
    }

    @Override
    public boolean isEnableQyDiskHomeFragment() {
        // The home fragment is enabled exactly when the office component reports itself enabled.
        return ITencentOffice.Companion.getInstance().isTencentOfficeEnabled();
    }

    @Override
    public boolean isQyDiskAuthorized() {
        // A missing setting response means the disk is treated as unauthorized; jumpToDiskByUrl
        // relies on this to show the unauthorized page.
        final QyDiskProto.GetEnterpriseDiskSettingResp resp = QyDiskService.getService().GetEnterpriseDiskSettingResp();
        if (resp == null) {
            return false;
        }
        // Tests bit 0x800 instead of 0x400. For example, opflag 0x400 leaves this true while the
        // document check above is false.
        return ((resp.opflag & 0x800) <= 0);
    }

    @Override
    public boolean isQyDiskEnabled() {
        return QyDiskEngine.getInstance().isQyDiskEnabled2();
    }

    @Override
    public boolean isQyDiskUrl(String oldUrl) {
        // First rewrites any old domain in the URL through the document service, so all three
        // tests below run on the rewritten string.
        String replaceUrl = TcntDocService2.getService().GetUrlReplaceOldDomain(oldUrl);
        Logger3.info(logTag, "isQyDiskUrl oldUrl: " + oldUrl + ", newUrl: " + replaceUrl);

        // The first match wins. A "/s?k=" segment anywhere in the URL counts, whatever the host.
        if (replaceUrl.contains("/s?k=")) {
            return true;
        }

        // Also accepts any URL starting with the configured search address.
        if (replaceUrl.startsWith(ServerAddressProvider.instance.getSearchUrl())) {
            return true;
        }

        // The fixed prefix has no "=" after k, so it matches any path that begins with that text
        // on this host.
        if (replaceUrl.startsWith("https://drive.example/s?k")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSelectFileSupport() {
        // Static engine check; no instance is fetched.
        return QyDiskEngine.isSelectFileSupport();
    }

    /**
     * Fallback for every path in jumpToDiskByUrl that cannot open the file natively. It sets only
     * the URL on the launcher options and starts the web page from the given context.
     */
    private void jumpToWeb(Context context, String replaceUrl) {
        JsWebLauncher.Options extra = new JsWebLauncher.Options();
        extra.url = replaceUrl;
        Intent intent = JsWebLauncher.buildIntent(context, extra);
        WwUtil.startActivity(context, intent);
    }

    @Override
    public void jumpToDiskByUrl(final Context context, final String oldUrl) {
        // Rewrites the domain once here; isQyDiskUrl rewrites the already-rewritten URL again, and
        // both steps log.
        final String replaceUrl = TcntDocService2.getService().GetUrlReplaceOldDomain(oldUrl);
        Logger3.info(logTag, "jumpToDiskByUrl oldUrl: " + oldUrl + ", newUrl: " + replaceUrl);
        if (isQyDiskUrl(replaceUrl)) {
            // Only URLs that pass isQyDiskUrl are sent to the server to locate a file; all others
            // go straight to the web page.
            QyDiskService.getService().LocateFileByShareLink(replaceUrl, new QyDiskService.LocateFileByShareLinkCallback() {
                @Override
                public void onResult(int i, String s, QyDiskProto.LocateFileByShareLinkResp locateFileByShareLinkResp) {
                    // A non-zero code or a missing response falls back to opening the rewritten
                    // URL in the web page.
                    if (i != 0 || locateFileByShareLinkResp == null) {
                        Logger3.info(logTag, "errorCode:" + i + "|errorMsg:" + s);
                        jumpToWeb(context, replaceUrl);
                        return;
                    }
                    Logger3.info(logTag, "errorCode:" + i + "|errorMsg:" + s + "|hasPermission:" + locateFileByShareLinkResp.hasPermission);
                    // The ids arrive as bytes and are turned into strings before any of them is
                    // compared.
                    String fileId = StringUtil.bytesToString(locateFileByShareLinkResp.fileId);
                    String fatherId = StringUtil.bytesToString(locateFileByShareLinkResp.fatherId);
                    String spaceId = StringUtil.bytesToString(locateFileByShareLinkResp.spaceId);
                    Logger3.info(logTag, "fileId:" + fileId + "|fatherId:" + fatherId + "|spaceId:" + spaceId);
                    // Authorization is checked after the link resolves, so typeV2 can choose the
                    // page variant: 2 gives showType 1, anything else gives 0.
                    if (!isQyDiskAuthorized()) {
                        int type = 0;
                        if (locateFileByShareLinkResp.typeV2 == 2) {
                            type = 1;
                        }
                        jumpToUnauthorizedPage(context, type);
                        return;// 企业未授权
                    }
                    // A native jump needs both permission and a non-empty space id; otherwise the
                    // web page opens.
                    if (locateFileByShareLinkResp.hasPermission && !StringUtil.isEmpty(spaceId)) {
                        // 去文件夹
                        if (locateFileByShareLinkResp.typeV2 == 2) {
                            // typeV2 2 opens the space itself, with no folder and no selection.
                            QyDiskLauncher.instance.jumpToFolder(context, spaceId, null, null);
                        } else if (locateFileByShareLinkResp.typeV2 == 1 && !fileId.isEmpty()) {
                            List<String> items = new ArrayList<>();
                            if (!TextUtils.isEmpty(fileId)) {
                                items.add(fileId);
                            }
                            QyDiskLauncher.instance.jumpToFolder(context, spaceId, fatherId, items);
                        } else {
                            List<String> items = new ArrayList<>();
                            if (!TextUtils.isEmpty(fileId)) {
                                items.add(fileId);
                            }
                            QyDiskLauncher.instance.jumpToFolder(context, spaceId, fatherId, items);
                        }
                    } else {
                        // Reached when the file is found but the user lacks permission or the
                        // space id is empty.
                        jumpToWeb(context, replaceUrl);
                    }
                }
            });
        } else {
            jumpToWeb(context, replaceUrl);
        }
    }

    @Override
    public void jumpToDiskSelectorFromQuickView(Context context, String title, String sourceType, int minSelectCount) {
        // Pass-through to the launcher singleton.
        QyDiskLauncher.instance.jumpToDiskSelectorFromQuickView(context, title, sourceType, minSelectCount);
    }

    @Override
    public void jumpToFolder(Context context, String spaceId, String fileId, List<String> selectedFileIds) {
        // Here fileId is passed in the slot that jumpToDiskByUrl fills with the parent folder id.
        QyDiskLauncher.instance.jumpToFolder(context, spaceId, fileId, selectedFileIds);
    }

    @Override
    public void jumpToFolderFromQuickView(Context context, String spaceId, String folderId) {
        // Uses the launcher's quick-view folder opener rather than jumpToFolder.
        QyDiskLauncher.instance.openFolderQuickView(context, spaceId, folderId);
    }

    @Override
    public void jumpToQydiskFromCard(Activity context, String url) {
        // The engine parses the card URL itself.
        QyDiskEngine.getInstance().jumpToQyDiskFromCard(context, url);
    }

    @Override
    public void jumpToQydiskIPLimitPage(Activity activity, int errCode, String warning) {
        // With a null activity nothing starts.
        if (activity != null) {
            FlutterEnterpriseDisk.DiskBlockPageInputParam params = new FlutterEnterpriseDisk.DiskBlockPageInputParam();
            params.errorCode = errCode;
            params.content = warning;
            // Serializes the block-page params and launches them as argument type 1300020,
            // starting from the given activity directly.
            activity.startActivity(QyDiskFlutterActivity.Companion.obtainPortraitIntent(activity, 1300020, MessageNano.toByteArray(params)));
        }
    }

    @Override
    public void jumpToUnauthorizedPage(Context context, int showType) {
        // showType comes from the caller; jumpToDiskByUrl passes only 0 or 1.
        FlutterEnterpriseDisk.DiskLicenseInterceptPageShowParam params = new FlutterEnterpriseDisk.DiskLicenseInterceptPageShowParam();
        params.showType = showType;
        Intent flutterIntent = QyDiskFlutterActivity.Companion.obtainPortraitIntent(context, 1300099, MessageNano.toByteArray(params));
        // The context is used only to build the intent; the activity is started through WwUtil's
        // single-argument startActivity.
        WwUtil.startActivity(flutterIntent);
    }

    @Override
    public Object newDiskPigeonImplInstance(SuperActivity context) {
        // Creates a new bridge object bound to the given activity on each call, returned as
        // Object.
        return new DiskApiImpl(context);
    }

    @Override
    public ImageInfo2 newQyDiskShowImageData(IQyDiskFile fileInfo, int showPos, int showThumbWh) {
        // Casts to QyDiskFile, so the file must be that implementation.
        QyDiskFile file = (QyDiskFile) fileInfo;
        ImageInfo2 imageInfo = new ImageInfo2();
        // Source type is fixed at 17 for all images built here.
        imageInfo.sourceType = 17;
        imageInfo.fileType = ((QyDiskFile) fileInfo).getFileItem().fileType;
        imageInfo.url = file.getUrl();
        // The name is decoded from UTF-8 bytes, and the extension is taken from that decoded name.
        imageInfo.fileExt = FileUtil.getFileExtension(StringUtils3.bytesToUtf8(file.getFileItem().name));
        imageInfo.fileSize = fileInfo.getFileSize();
        imageInfo.ownerId = fileInfo.getOwnerId();
        imageInfo.fileName = StringUtils3.bytesToUtf8(file.getFileItem().name);
        imageInfo.fromQyDisk = true;
        imageInfo.qyDiskFile = file;
        // Must come after ownerId and fileName are set, because the download path is built from
        // those two fields of imageInfo.
        imageInfo.filePath = FileDownloadManager.getInstance().generateDownloadFilePath(imageInfo.ownerId, imageInfo.fileName, false);

        return imageInfo;
    }

    @Override
    public Intent obtainDiskFileSelectorIntent(Context context, FlutterEnterpriseDisk.DiskSelectParam params, SelectCallbackHolder selectCallbackHolder, QyDiskFileOperator weDriveFileOperator, boolean isForward) {
        // Uses the launcher's plain selector builder, which takes a SelectCallbackHolder; the
        // three overloads below use the settings variant with a MsgItemsCallback.
        return QyDiskLauncher.instance.obtainDiskSelectorIntent(context, params, selectCallbackHolder, weDriveFileOperator, isForward);
    }

    @Override
    public Intent obtainDiskSelectorIntent(Context context, FlutterEnterpriseDisk.DiskSelectParam params, MsgItemsCallback callback) {
        // Defaults to no file operator and isForward false.
        return QyDiskLauncher.instance.obtainDiskSelectorIntentWithSettings(context, params, callback, null, false);
    }

    @Override
    public Intent obtainDiskSelectorIntent(Context context, FlutterEnterpriseDisk.DiskSelectParam params, MsgItemsCallback callback, QyDiskFileOperator operator) {
        // Defaults isForward to false.
        return QyDiskLauncher.instance.obtainDiskSelectorIntentWithSettings(context, params, callback, operator, false);
    }

    @Override
    public Intent obtainDiskSelectorIntent(Context context, FlutterEnterpriseDisk.DiskSelectParam params, MsgItemsCallback callback, QyDiskFileOperator operator, boolean isForward) {
        // Full form; the mail doc selector below calls it with isForward true.
        return QyDiskLauncher.instance.obtainDiskSelectorIntentWithSettings(context, params, callback, operator, isForward);
    }

    @Override
    public Intent obtainFlutterIntent(Activity activity, int argType, byte[] bytes) {
        // Portrait presentation; the overload below picks the transparent one on request.
        return QyDiskFlutterActivity.Companion.obtainPortraitIntent(activity, argType, bytes);
    }

    @Override
    public Intent obtainFlutterIntent(Activity activity, int argType, byte[] bytes, boolean useTransparent) {
        if (useTransparent) {
            // A transparent intent is returned only when useTransparent is set; otherwise this
            // falls back to the portrait form.
            return QyDiskFlutterActivity.Companion.obtainTransparentIntent(activity, argType, bytes);
        } else {
            return obtainFlutterIntent(activity, argType, bytes);
        }
    }

    @Override
    public Intent obtainFlutterIntentForPermissionSelect(Context context, int deptid, int stackPageSize, int spaceStackSize, String defaultSelectUserId, boolean submitEnable) {
        // Builds the Flutter permission picker intent; the non-Flutter picker is built further
        // down.
        return ContactChooser.obtainFlutterPermissionSelectIntent(context, deptid, stackPageSize, spaceStackSize, defaultSelectUserId, submitEnable);
    }

    @Override
    public Intent obtainIntentForAddQuickView() {
        // The no-argument form goes through the launcher; the overload below builds the intent
        // directly.
        return QyDiskLauncher.instance.obtainIntentForAddQuickView();
    }

    @Override
    public Intent obtainIntentForAddQuickView(byte[] dataArg, QyDiskFragmentActivity_Params qyDiskParams) {
        // Builds the fragment activity intent with type 16 and no space.
        return QyDiskFragmentActivity.createIntentWithoutSpace(16, dataArg, qyDiskParams);
    }

    @Override
    public Intent obtainIntentForChooseFileSimpleInfo(Context context) {
        // Returns the same intent as obtainIntentForFlutterOfficeChooseWeDriveFile.
        return QyDiskLauncher.instance.obtainSingleSelectFileIntent(context);
    }

    @Override
    public Intent obtainIntentForChooseOfficeSimpleInfo(Context context) {
        // Returns the same intent as obtainIntentForFlutterOfficeChooseOffice.
        return QyDiskLauncher.instance.obtainSingleSelectDocIntent(context);
    }

    @Override
    public Intent obtainIntentForChooseOnlyEntityFile() {
        // Launcher intent that allows only entity files to be chosen.
        return QyDiskLauncher.instance.obtainEntityFileSelectIntent();
    }

    @Override
    public Intent obtainIntentForFlutterOfficeChooseOffice(Context context) {
        // Same launcher call as obtainIntentForChooseOfficeSimpleInfo.
        return QyDiskLauncher.instance.obtainSingleSelectDocIntent(context);
    }

    @Override
    public Intent obtainIntentForFlutterOfficeChooseWeDriveFile(Context context) {
        // Same launcher call as obtainIntentForChooseFileSimpleInfo.
        return QyDiskLauncher.instance.obtainSingleSelectFileIntent(context);
    }

    @Override
    public Intent obtainIntentForForwardByQuickView(QyDiskFragmentActivity_Params qyDiskParams, String jsonMessage, String sceneType) {
        // Type 15 puts the JSON message and scene type in the two string slots that the type-0
        // folder jump fills with space id and file id.
        return QyDiskFragmentActivity.createForwardWithParamsIntent(15, jsonMessage, sceneType,
                null, qyDiskParams);
    }

    @Override
    public Intent obtainIntentForPermissionSelect(Context context, int deptid, int[] currentAuth, String myBiz, int guideId, boolean submitEnable, int selectMinCount, QyDiskSelectPermissionCallback selectPermissionCallback) {
        // Passes a fixed false ahead of guideId; the caller cannot change it through this method.
        return ContactChooser.obtainPermissionSelectIntent(context, deptid, currentAuth, myBiz, false, guideId, submitEnable, selectMinCount, selectPermissionCallback);
    }

    @Override
    public Intent obtainIntentForResult_QyDiskFragmentActivity(int type, MsgItemsCallback callback, QyDiskFragmentActivity_Params qyDiskParams, int maxCount) {
        // This form honours maxCount; the deprecated form below goes to a different launcher
        // builder.
        return QyDiskLauncher.instance.obtainFragmentActivityIntent(type, qyDiskParams, callback, maxCount);
    }

    @Override
    @Deprecated
    public Intent obtainIntentForResult_QyDiskFragmentActivity(int type, MsgItemsCallback callback, QyDiskFragmentActivity_Params qyDiskParams) {
        // Uses the launcher's list intent with no count limit.
        return QyDiskLauncher.instance.obtainDiskListIntent(type, qyDiskParams, callback);
    }

    @Override
    public Intent obtainIntentJumpToFolderByDocQuickView(String spaceId, String fileId, QyDiskFragmentActivity_Params qyDiskParams) {
        // Type 0 jumps to the given space and file, with null in the third string slot.
        return QyDiskFragmentActivity.createForwardWithParamsIntent(0, spaceId, fileId, null, qyDiskParams);
    }

    @Override
    public Intent obtainIntent_EnterpriseDiskMainActivity() {
        // Returns the same intent as obtainIntent_NativeMainActivity.
        return EnterpriseDiskMainActivity.createIntent();
    }

    @Override
    public Intent obtainIntent_NativeMainActivity() {
        // Same intent as obtainIntent_EnterpriseDiskMainActivity.
        return EnterpriseDiskMainActivity.createIntent();
    }

    @Override
    public Intent obtainIntent_PersonalQyDiskListActivity(Activity activity, int optionalEntry,
                                                          int requestCode, QyDiskFragmentActivity_Params params, MsgItemsCallback msgItemsCallback) {
        return null;
    }

    @Override
    public Intent obtainIntent_QyDiskCapacitySettingActivity(Context context) {
        return null;
    }

    @Override
    public Intent obtainIntent_QyDiskFileAuthApplyActivity(Activity activity, String fileItemJson, String guidId, long adminId, @Nullable QyDiskProto.QyFileApplyPermissionInfo info) {
        // The apply-permission info may be null and is passed on unchanged.
        return QyDiskFileAuthApplyActivity.obtainIntent(activity, fileItemJson, guidId, adminId, info);
    }

    @Override
    public Intent obtainIntent_QyDiskHomePageActivity(Context context) {
        // Initializes the document SDK with the application before the home page intent is built,
        // so it is ready before that page is launched.
        ITencentOffice.Companion.getInstance().initTencentDocSDK(WwUtil.application);
        return QyDiskHomePageActivity.Companion.createIntent(context);
    }

    @Override
    public Intent obtainIntent_ShareSpaceActivity(Activity activity, int optionalEntry, QyDiskFragmentActivity_Params params,
                                                  MsgItemsCallback msgItemsCallback) {
        return null;
    }

    @Override
    public Intent obtainIntent_TencentOfficeSingleSelect(Context context, boolean onlyForDoc, long maxSelected, boolean hasShowUpload, IOnWeDocSelectResult onSelectResult) {
        // All selection limits pass straight to the launcher.
        return QyDiskLauncher.instance.obtainTencentOfficeSelectIntent(context, onlyForDoc, maxSelected, hasShowUpload, onSelectResult);
    }

    @Override
    public Intent obtainMoveIntent_MainActivity(Activity activity, String spaceId, String fileId, String fileFname,
                                                IQyDiskFile movingFile) {
        // Casts the moving file to QyDiskFile before the launcher builds the move intent.
        return QyDiskLauncher.instance.obtainMoveFileIntent(activity, spaceId, fileId, fileFname, (QyDiskFile) movingFile);
    }

    @Override
    public Intent obtainMultiSelectorDiskFileWithDocIntent(@NonNull Context context, int max, boolean showUpload, @Nullable SelectCallbackHolder holder) {
        // The holder is nullable and passed on unchanged.
        return QyDiskLauncher.instance.obtainMultiSelectorDiskFileWithDocIntent(context, max, showUpload, holder);
    }

    @Override
    public Intent obtainSelectSpaceOrDirIntent(Context context) {
        // Launcher intent for choosing a space or folder.
        return QyDiskLauncher.instance.obtainFolderSelectIntent(context);
    }

    @Override
    public Intent obtainSingleSelectIntentForTencentOfficeWordAndExcelAndSlideOnlyBDomain(Context context, QyDiskFileOperator fileOperator) {
        return null;
    }

    @Override
    public Intent obtainWeDocSelectorIntentForMail(Context context, QyDiskFileOperator fileOperator) {
        // Sets up a single-item doc picker: selection is intercepted, at most one item, no confirm
        // button, and only "wedoc" items are allowed.
        FlutterEnterpriseDisk.DiskSelectParam param = new FlutterEnterpriseDisk.DiskSelectParam();
        param.interceptSelect = true;
        param.maxSelectCount = 1;
        param.showConfirm = false;
        param.allowItemTypes = new String[]{"wedoc"};
        // Uses a new MsgItemsCallback and isForward true through this class's five-argument
        // overload.
        return obtainDiskSelectorIntent(context, param, new MsgItemsCallback(), fileOperator, true);
    }

    @Override
    public Intent obtainWeDriveFlutterMainPage() {
        // Launcher intent for the Flutter main page.
        return QyDiskLauncher.instance.obtainMainPageIntent();
    }

    @Override
    public Intent obtainWeDriveSelectorIntentForMail(Context context) {
        // Launcher-built file selector for mail.
        return QyDiskLauncher.instance.obtainWeDriveSelectorIntentForMail(context);
    }

    @Override
    public void onFileFavorite(Activity activity, IQyDiskFile fileInfo, ICommonStringCallback callback) {
    }

    @Override
    public void openSelectAdminList(SuperActivity context, boolean isAdmin) {
    }

    @Override
    public void preFetchEnterpriseDiskSetting() {
        // Starts the setting fetch ahead of time; the authorization checks above read the cached
        // response.
        QyDiskSettingActivity.preFetchSetting();
    }

    @Override
    public void previewQyDiskFile(IQyDiskFile fileInfo, boolean bDontShowGet, boolean bDontShowForward, boolean bDontShowFavourByDefault, int previewSourceType, boolean bHideManageUi, int requestCode,
                                  boolean showToWx, boolean hideDesc) {
    }

    @Override
    public void previewQyDiskFileForFileId(Activity activity, String fileId, DiskPreviewParam param) {
        // Opens a preview by id alone, with no FileItem needed.
        ContactChooser.previewFileById(activity, fileId, param);
    }

    @Override
    public void saveFileToMySpaceByFileItem(Activity activity, QyDiskProto.FileItem item) {
        // The engine saves the raw item into the user's own space.
        QyDiskEngine.getInstance().saveFileToMySpace(activity, item);
    }

    @Override
    public void saveFtnFileToSecurityFolder(List<Pair<String, String>> ftnFilePathList, int adminFileSource, ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]> resultCallback) {
        // Defaults createOnNotFound to true and onlyEnterprise to false.
        QyDiskEngine.getInstance().saveFtnFilesToSecurityFolder(ftnFilePathList, adminFileSource, true, false, resultCallback);
    }

    @Override
    public void saveFtnFileToSecurityFolder(List<Pair<String, String>> ftnFilePathList, int adminFileSource, boolean createOnNotFound, boolean onlyEnterprise,
            ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]> resultCallback) {
        // Full form with both flags chosen by the caller.
        QyDiskEngine.getInstance().saveFtnFilesToSecurityFolder(ftnFilePathList, adminFileSource, createOnNotFound, onlyEnterprise, resultCallback);
    }

    @Override
    public void selectWedriveDir(Activity activity, ICommonStringArrayCallback callback) {
        // Results come back as a string array through the callback.
        SharePackageHelper.instance.selectWedriveDir(activity, callback);
    }

    @Override
    public void selectWedriveDoc(Activity activity, int exitAnim, QyDiskSelectCallback callback) {
        // Routes to the helper's doc selector, which has a different name from this method.
        SharePackageHelper.instance.selectWedocDoc(activity, exitAnim, callback);
    }

    @Override
    public void selectWedriveFile(Activity activity, int exitAnim, QyDiskSelectCallback callback) {
        // The exit animation id is passed through for the picker.
        SharePackageHelper.instance.selectWedriveFile(activity, exitAnim, callback);
    }

    @Override
    public void sendMessageToAdmin(SuperActivity context, String warning) {
        // Pass-through to ContactChooser.
        ContactChooser.sendMessageToAdmin(context, warning);
    }

    @Override
    public void setLongFileId(String longFileId) {
        // Stores the long id in the engine for later calls.
        QyDiskEngine.getInstance().setLongFileId(longFileId);
    }

    @Override
    public void setSelectCloudDiskFile(IQyDiskFile selectQydiskFile) {
        // Casts to QyDiskFile; getSelectCloudDiskFile reads the stored value back.
        QyDiskEngine.getInstance().setSelectCloudDiskFile((QyDiskFile) selectQydiskFile);
    }

    @Override
    public void setSelectMessageItem(Object msgItem) {
        // Values that are not IMsgItem, including null, are ignored without any message, and the
        // previous selection is kept.
        if (msgItem instanceof IMsgItem) {
            QyDiskEngine.getInstance().setSelectMessageItem((IMsgItem) msgItem);
        }
    }

    @Override
    public void showDocCopyLinkSnackBar(Activity activity, Tcntdoc.QQDocItem docInfo) {
        // Hands the doc item to the snack bar's share-auth request.
        DocCopyLinkSnackBar.Companion.requestShareAuthSafely(activity, docInfo);
    }

    @Override
    public void showEmojiAction(View emojiGradView, int commentType, int insertPos, String docId, Callback2<String, String> callback) {
    }

    @Override
    public void showEmojiDetailList(Activity activity, String emoji) {
    }

    @Override
    public FileCommentView createFileCommentView(Activity context, boolean isHeader) {
        return null;
    }

    @Override
    public void startFileCommentActivity(Activity activity, DocCommentDefProto.CommentList commentList,
                                         DocCommentDefProto.EmojiFileCommentList emojiCommentList, String fileId, String docName,
                                         boolean hasManagerAuth, String spaceId, String fileOwnerId) {
    }

    @Override
    public void startFlutterActivitySafe(Context context, Intent intent, ActivityNavigator.ActivityResultCallback callback) {
        // The companion starts the intent and routes the activity result to the callback.
        QyDiskFlutterActivity.Companion.startActivitySafe(context, intent, callback);
    }

    @Override
    public void start_PersonalQyDiskListActivity(Activity activity, int optionalEntry,
                                                 int requestCode, QyDiskFragmentActivity_Params params, MsgItemsCallback msgItemsCallback) {
    }

    @Override
    public void start_ShareSpaceActivity(Activity activity, int optionalEntry,
                                         QyDiskFragmentActivity_Params params, MsgItemsCallback msgItemsCallback) {
    }

    @Override
    public void startQyDiskPermissionManagePage(Activity activity, String fileId, long spaceId, int spaceType, IQyDiskFile inputItem) {
        // When the new permission page is disabled, spaceId and spaceType go to the document type
        // manager and inputItem is ignored.
        if (QyDiskLauncher.instance.isNewPermissionManageEnabled()) {
            if (inputItem == null) {
                // With no file supplied, the item is fetched by id first.
                QyDiskService.getService().FetchFileInfo(fileId, 0, new QyDiskService.FetchFileInfoCallback() {
                    @Override
                    public void onResult(int errCode, String errMsg, QyDiskProto.FileInfoRsp rsp) {
                        // The do/while(false) lets break skip the error log and toast on success;
                        // every failure (non-zero code, null response or null item) falls through
                        // to them.
                        do {
                            if (errCode == 0 && rsp != null) {
                                QyDiskProto.FileItem item = rsp.item;
                                if (item != null) {
                                    QyDiskFile qyDiskFile = QyDiskFile.fromFileItem(item);
                                    QyDiskEngine.getInstance().showPermissionManagePage(activity, qyDiskFile);
                                    break;
                                }
                            }
                            Logger3.error(logTag, "openPermission, fetchFileInfo", errCode, errMsg);
                            ToastUtil2.show(WwUtil.getString(StringRes3.fetchFileInfoFailed));
                        } while (false);
                    }
                });
            } else {
                // A supplied item must be a QyDiskFile because of the cast.
                QyDiskEngine.getInstance().showPermissionManagePage(activity, (QyDiskFile) inputItem);
            }
        } else {
            // Older permission page, reached by ids alone.
            DocTypeManager.getInstance().startQyDiskPermissionManagePage(activity, fileId, spaceId, spaceType);
        }
    }

    @Override
    public void subscribeQyDiskMenuSwitch(JsCallback callback) {
        // Null is ignored instead of being registered.
        if (callback != null) {
            ObserverRegistry.INSTANCE.addObserver(callback);
        }
    }

    @Override
    public void unsubscribeQyDiskMenuSwitch(JsCallback callback) {
        // Removes from the same shared registry that subscribe adds to; null is ignored.
        if (callback != null) {
            ObserverRegistry.INSTANCE.removeObserver(callback);
        }
    }

    @Override
    public boolean forwardToCloudDisk(Activity activity, String spaceId, String fileId) {
        // String-id overload; it returns the engine's result directly.
        return QyDiskEngine.getInstance().forwardToCloudDisk(activity, spaceId, fileId);
    }

    @Override
    public boolean forwardToCloudDisk(Activity activity, String spaceId, String fileId, Boolean showEntry) {
        // Same as above, with an extra showEntry flag passed to the engine.
        return QyDiskEngine.getInstance().forwardToCloudDisk(activity, spaceId, fileId, showEntry);
    }

    @Override
    public boolean forwardToCloudDisk(String localPath, String localName, IQyDiskFile.FileItemCallback forwardCallback) {
        // Saves a local file by path and name instead of forwarding an existing disk item.
        return QyDiskEngine.getInstance().saveFileByLocalPath(localPath, localName, forwardCallback);
    }

    @Override
    public boolean forwardToCloudDisk(Activity activity, IMsgItem iMsgItem) {
        // iMsgItem must be non-null. A file message is rebuilt as a type-15 temporary item from
        // its file content; any other item is forwarded as is.
        if (iMsgItem.isFileMessage()) {
            iMsgItem = MessageManager.getInstance().buildTemp(15, iMsgItem.getFileContent());
        }
        return QyDiskEngine.getInstance().forwardToCloudDisk(activity, iMsgItem);
    }

    @Override
    public boolean forwardToCloudDisk(Activity activity, QyDiskProto.FileItem file, QyDiskFragmentActivity_Params params) {
        // The newer path builds a message item and forwards it at once, returning the engine's
        // result.
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            IMsgItem msgItem = QyDiskEngine.getInstance().createMsgItem(file);
            return QyDiskEngine.getInstance().forwardFileItemToCloudDisk(activity, msgItem, params, file);
        } else {
            // The older path first converts the single file id, decoded from UTF-8 bytes, into a
            // storage id list for the service.
            String[] storageIds = {
                    StringUtils3.bytesToUtf8(file.fileId)
            };

            QyDiskService.getService().ChangeStorageIdsForForward(storageIds, new ICommonStringArrayCallback() {
                @Override
                public void onResult(int errCode, String errMsg, String[] corpFileId) {

                    // A non-zero code or an empty result shows an error toast and forwards
                    // nothing; the converted ids are checked only for being present.
                    if (errCode != 0 || corpFileId.length == 0) {
                        ToastUtil2.show("内部错误");
                        return;
                    }

                    // The forward uses the original file, not the converted id.
                    IMsgItem iMsgItem = QyDiskEngine.getInstance().createMsgItem(file);
                    QyDiskEngine.getInstance().forwardFileItemToCloudDisk(activity, iMsgItem, params, file);

                }
            });
        }
        // The older path returns true without waiting for the forward result, so a later failure
        // in the callback is not reflected in this value.
        return true;
    }

    @Override
    public void clearCommentEditCache() {

    }

    @Override
    public void createAndOpenDocForB2B(Activity activity) {

    }

    @Override
    public void downloadThumbImage(IQyDiskFile iQyDiskFile, ThumbImageCallback thumbImageCallback) {

    }

    @Override
    public void doWechatShare(Activity activity, IQyDiskFile qyDiskFile, boolean oss) {

    }

    @Override
    public void doWechatShareByQyDiskFileMessage(Activity activity, IMsgItem msgItem) {

    }

}

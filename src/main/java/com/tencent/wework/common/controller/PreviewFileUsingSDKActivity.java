/*
 * Opens a preview of the file described by a PreviewFileParems.Param read from the launching
 * intent, and finishes when no preview can be shown. onCreate first checks the overlay permission
 * needed for watermarked or secret files. It then either initialises the file reader
 * asynchronously, showing FileReaderEngineReloadFragment until it reports back, or goes straight
 * to openPreviewOrFinish. openPreviewOrFinish tries FileDownloadEngine.openPreview, then another
 * app for non-secret files, and finishes on failure. The current instance is held in a static
 * field from a passed permission check until onDestroy.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Arrays;

import unnamed.ActivityStackManager2;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.PermissionHelper;
import unnamed.ResourceIds6;
import unnamed.StringIds;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;

public class PreviewFileUsingSDKActivity extends SuperActivity {
    /**
     * Request code whose result always finishes this activity, in onActivityResult.
     */
    private static final int REQUEST_OVERLAY_PERMISSION_CODE = 1001;
    private static final String TAG = "PreviewFileUsingSDKActivity";
    private FileReaderEngineReloadFragment mFragment = null;
    private PreviewFileParems.Param mParam = null;
    public static PreviewFileUsingSDKActivity sPreviewFileUsingSDKActivity = null;

    public final boolean checkOverlayPermission(boolean z) {
        if (!z) {
            return true;
        }
        boolean k = PermissionHelper.canDrawOverlays();
        boolean isX5SupportFile = isX5SupportFile();
        Logger7.info(TAG, "canDrawOverlays \uff1a" + k + " isX5SupportFile:" + isX5SupportFile);
        // No dialog is needed when SDK preview is off, when the file type fails isX5SupportFile,
        // or when overlays are already allowed.
        if (FileDownloadEngine.isSdkPreviewDisabled() || !isX5SupportFile || k) {
            return true;
        }
        // The dialog's callback finishes the activity whatever the user chose; returning false
        // keeps onCreate from starting any preview.
        PermissionHelper.showOverlayPermissionDialog(this, WwUtil.getString(StringIds.overlayPermissionTitle), WwUtil.getString(StringIds.overlayPermissionMessage), new PermissionHelper.PermissionCallback() {

            @Override
            public void call(boolean z) {
                PreviewFileUsingSDKActivity.this.finish();
            }
        });
        return false;
    }

    public final boolean canPreviewWithReader() {
        boolean z = false;
        if (FileDownloadEngine.isSdkPreviewDisabled()) {
            return false;
        }
        String fileExtension = FileUtil.getFileExtension(this.mParam.filePath);
        Logger7.debug(TAG, "fileExtName=" + fileExtension
                + ", isQQBrowserSupportCanPreview=" + FileDownloadEngine.isQQBrowserSupportCanPreview(fileExtension)
                + ", canOpenFileExt=" + TbsFileInterfaceImpl.canOpenFileExt(fileExtension)
                + ", hasFileReaderInited=" + ActivityStackManager2.getInstance().hasFileReaderInited());
        // The reader route is taken only when FileDownloadEngine's browser-support check accepts
        // the extension and the reader has not been initialised yet.
        if (FileDownloadEngine.isQQBrowserSupportCanPreview(fileExtension) && !ActivityStackManager2.getInstance().hasFileReaderInited()) {
            z = true;
        }
        return z;
    }

    public final boolean isX5SupportFile() {
        return FileDownloadEngine.isX5SupportFile(FileUtil.getFileExtension(this.mParam.filePath));
    }

    public static Intent createIntent(Context context, PreviewFileParems.Param param) {
        Intent intent = null;
        try {
            intent = new Intent();
            intent.setClass(context, PreviewFileUsingSDKActivity.class);
            // If writeToIntent throws, the stack trace is printed and the intent is returned with
            // only its target class set.
            intent = param.writeToIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    @Override
    public void updateOrientation() {
        // Always requests 2 (SCREEN_ORIENTATION_USER) instead of running the inherited orientation
        // logic.
        setRequestedOrientation(2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger7.info(TAG, "PreviewFileUsingSDKActivity.onCreate. ");
        this.mParam = PreviewFileParems.Param.fromIntent(getIntent());
        Logger7.info(TAG, "openWaterMask \uff1a" + this.mParam.openWaterMask
                + " isSecretFile:" + this.mParam.isSecretFile
                + ", hidePreviewMenuList:" + Arrays.toString(this.mParam.hidePreviewMenuList)
                + ", showPreviewMenuList:" + Arrays.toString(this.mParam.showPreviewMenuList));
        PreviewFileParems.Param param = this.mParam;
        // Secret files are treated as needing a watermark; this combined flag is written back to
        // mParam before any preview opens.
        boolean z = param.openWaterMask || param.isSecretFile;
        if (checkOverlayPermission(z)) {
            sPreviewFileUsingSDKActivity = this;
            this.mParam.openWaterMask = z;
            if (canPreviewWithReader()) {
                ActivityStackManager2.getInstance().tryInitTbsFileReaderAsync(bool -> this.initReaderOrOpen(bool));
            } else {
                openPreviewOrFinish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sPreviewFileUsingSDKActivity = null;
        Logger7.info(TAG, "PreviewFileUsingSDKActivity.onDestroy");
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == REQUEST_OVERLAY_PERMISSION_CODE) {
            finish();
        }
    }

    private void initReaderOrOpen(boolean z) {
        // true opens the preview at once; false shows the reload fragment, whose result callback
        // later removes the fragment and opens the preview.
        if (z) {
            openPreviewOrFinish();
            return;
        }
        setContentView(ResourceIds6.previewFileLayout);
        this.mFragment = new FileReaderEngineReloadFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(ViewIds4.fragmentContainer, this.mFragment);
        beginTransaction.commit();
        this.mFragment.setResultCallback(bool -> this.removeFragmentAndOpen(bool));
    }

    private void removeFragmentAndOpen(boolean z) {
        // Skipped once the activity is finishing, so no transaction is committed on a closing
        // activity.
        if (!isFinishing()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.remove(this.mFragment);
            beginTransaction.commit();
            openPreviewOrFinish();
        }
    }

    public final void openPreviewOrFinish() {
        // On success the activity stays open and, when requested, the message id and sub id are
        // recorded.
        if (FileDownloadEngine.openPreview(this, true, this.mParam)) {
            PreviewFileParems.Param param = this.mParam;
            if (param.needSetPreviewingMessage) {
                MessageManager2.setLocalMessageId(param.messageId, (int) param.messageSubId);
            }
        } else {
            PreviewFileParems.Param param2 = this.mParam;
            // Secret files are never handed to another app.
            boolean opened = param2.isSecretFile ? false : FileDownloadEngine.openByOtherApp(this, param2.filePath, param2.messageId, (int) param2.messageSubId, param2.conversationId);
            if (!opened && this.mParam.needShowToastIfCannotOpen) {
                Logger7.warn(TAG, "file_preview_none_support_toast 1");
                ToastUtil2.show(StringIds.filePreviewNotSupported, 1);
            }
            // Every failure path ends here and finishes the activity unless it is already
            // finishing.
            if (!isFinishing()) {
                finish();
            }
        }
    }
}

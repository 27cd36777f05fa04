/*
 * Customises the shared paint pad screen for image editing and returns the edited file to the
 * caller. createIntent maps the caller's flags onto PaintPadFragment.Options and points the intent
 * at this subclass. The base class then calls back into onSaveImageResult, handleExit and
 * handleSaveRequest. Saving ends in onSaveImageResult, which may move the image into the gallery,
 * copies EXIF data and sets RESULT_OK with both paths before finishing. Exit paths either finish
 * without a result or go through performSave, which is inherited, after a confirm dialog.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.tencent.pb.paintpad.PaintPadActivity;
import com.tencent.pb.paintpad.PaintPadFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ConfigManager2;
import unnamed.DialogItemType;
import unnamed.DialogListItem;
import unnamed.FileTypeUtil;
import unnamed.ImageUtils;
import unnamed.Logger2;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;

@SwipeBackAttribute(1)
public class WwPaintPadActivity extends PaintPadActivity {

    public static final String KEY_RESULT_IMAGE_PATH = "key_result_image_path";

    public static final String KEY_SRC_IMAGE_PATH = "key_src_image_path";

    /**
     * Gives an empty string for a null intent. If the extra is absent from a non-null intent,
     * getStringExtra gives null instead.
     */
    public static String getResultImagePath(Intent data) {
        if (data == null) {
            return "";
        }

        return data.getStringExtra(KEY_RESULT_IMAGE_PATH);
    }

    /**
     * Returns null when the base builder gives no intent. The flags map as title to rightLabel,
     * canEdit to autoSave and canExit to keepOpen.
     */
    public static Intent createIntent(Context context, Uri uri, String title, boolean canEdit, boolean canExit) {
        PaintPadFragment.Options options = new PaintPadFragment.Options();
        options.rightLabel = title;
        options.autoSave = canEdit;
        options.keepOpen = canExit;

        Intent intent = PaintPadActivity.buildPaintIntent(context, uri, options);
        if (intent == null) {
            return null;
        }
        // Redirecting the class makes the overrides below run instead of the plain
        // PaintPadActivity.
        intent.setClass(context, WwPaintPadActivity.class);
        return intent;
    }

    @Override
    public void onSaveImageResult(String srcFilePath, String imgPath) {
        String resultFilePath = StringUtils3.toStringSafe(imgPath);
        // With gallery auto-save on, a missing storage permission shows a toast and returns early.
        // In that case no result is set and the activity stays open.
        if (ConfigManager2.getInstance().isAutoSaveImage()) {
            if (!PermissionHelper.hasPermission(WwUtil.storagePermissions)) {
                ToastUtil2.showToast(WwUtil.getString(ResourceIds11.storageDenied), 1);
                return;
            }
            resultFilePath = FileTypeUtil.convertToTargetPath(resultFilePath);
            final String path = resultFilePath;
            // Deletes the file at the original imgPath after computing the converted target path.
            // The caller only receives the converted path.
            FileUtil.deleteFile(imgPath);
            Logger2.info("WwPaintPadActivity", "onSaveImageResult delete");
            // The gallery insert is delayed by 2000 ms and holds a reference to this activity,
            // which finishes right below.
            ThreadUtil.runDelayed(new Runnable() {
                @Override
                public void run() {
                    TakePhotoUtil.insertToGallery(path, WwPaintPadActivity.this);
                }
            }, 2_000);
        }
        Logger2.info("WwPaintPadActivity", "onSaveImageResult result", imgPath, "resultPath", resultFilePath);
        Intent intent = new Intent();
        // EXIF is copied from the source onto the final result path before both paths are put into
        // the returned intent.
        ImageUtils.copyExif(srcFilePath, resultFilePath, true);
        intent.putExtra(KEY_SRC_IMAGE_PATH, srcFilePath);
        intent.putExtra(KEY_RESULT_IMAGE_PATH, resultFilePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleExit(boolean isCancel) {
        // Only a cancel asks for confirmation. Any other exit finishes at once without setting a
        // result.
        if (isCancel) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    public void showExitConfirmDialog() {
        List<DialogListItem> items = new ArrayList<>();
        items.add(new DialogListItem(
                WwUtil.getString(ResourceIds11.saveAndExit), DialogItemType.EXIT));
        items.add(new DialogListItem(
                WwUtil.getString(ResourceIds11.discardAndExit), DialogItemType.CANCEL));
        BaseDialogUtil.showListDialog(this, null, items, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem item) {
                // A null selection is ignored, so the dialog closes without saving or finishing.
                if (item == null) {
                    return;
                }
                if (item.value == DialogItemType.EXIT) {
                    performSave();
                } else if (item.value == DialogItemType.CANCEL) {
                    // Discarding finishes without calling setResult, so the caller sees no
                    // RESULT_OK.
                    finish();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void handleSaveRequest(boolean isConfirm) {
        // Finishes without saving only when keepOpen was requested and the save was not confirmed.
        // Every other combination calls performSave.
        if (mParam.keepOpen && !isConfirm) {
            finish();
        } else {
            performSave();
        }
    }
}

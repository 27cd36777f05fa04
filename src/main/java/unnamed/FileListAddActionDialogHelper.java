/*
 * Drives the add menu of a cloud disk folder view. A bottom dialog creates documents from
 * templates and new folders, and uploads from photos, files, favorites or scans into the folder
 * held in parentItem. updateFromCreateParam is the entry point: it lazily builds the popup, sets
 * parentItem and the title, picks the visible button groups and shows the menu. Buttons route
 * through AddActionListener to pickers launched for result. The result handlers turn selections
 * into local paths for createFile, which sends parentItem's space and file ids to QyDiskService.
 * Service callbacks report statistics on success and show an error dialog otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.launch.ActivityNavigator;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileListAddActionDialogHelper {
    /**
     * Host for every dialog, picker and navigator call; it is checked with isActivityValid before
     * the popup and the favorite save show UI.
     */
    public Activity activity;
    /**
     * Null until ensurePopupInitialized creates it.
     */
    public BottomListDialog popupMenu;
    /**
     * Target folder or space for every create call; createFile and validateFolderName read its
     * ids, so updateQyDiskFile or updateFromCreateParam must set it first.
     */
    public QyDiskFile parentItem;

    /**
     * Maps the dialog buttons to actions: the two primary buttons and the fixed item open document
     * templates with types 0, 1 and 2, the secondary button opens the new-folder dialog, and the
     * tertiary buttons open the photo picker or the add submenu.
     */
    class AddActionListener implements BottomListDialog.ActionListener {
        AddActionListener() {
        }

        @Override
        public void onTertiarySecondClick() {
            FileListAddActionDialogHelper.this.showAddMenu();
        }

        @Override
        public void onPrimarySecondClick() {
            DocTemplateDialog.openDocTemplate(1, FileListAddActionDialogHelper.this.activity, 0L, FileListAddActionDialogHelper.this.parentItem);
        }

        @Override
        public void onFixedItemClick() {
            DocTemplateDialog.openDocTemplate(2, FileListAddActionDialogHelper.this.activity, 0L, FileListAddActionDialogHelper.this.parentItem);
        }

        @Override
        public void onPrimaryFirstClick() {
            DocTemplateDialog.openDocTemplate(0, FileListAddActionDialogHelper.this.activity, 0L, FileListAddActionDialogHelper.this.parentItem);
        }

        @Override
        public void onTertiaryFirstClick() {
            SS.report(79505456, "add_from_photos_button", 1);
            FileListAddActionDialogHelper.this.openPhotoPicker();
        }

        @Override
        public void onSecondaryClick() {
            SS.report(79505456, "add_new_folder_button", 1);
            FileListAddActionDialogHelper.this.showNewFolderDialog();
        }
    }

    public FileListAddActionDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * fileItem wins when both are given; when both are null, parentItem keeps its previous value
     * and only an error is logged.
     */
    public void updateQyDiskFile(QyDiskProto.FileItem fileItem, QyDiskProto.SpaceItem spaceItem) {
        if (fileItem != null) {
            this.parentItem = QyDiskFile.fromFileItem(fileItem);
        } else if (spaceItem != null) {
            this.parentItem = QyDiskFile.fromSpaceItem(spaceItem);
        } else {
            Logger3.error("FileListAddActionDialogHelper", "updateQyDiskFile both fileItem and spaceItem are null!!");
        }
    }

    /**
     * Calls ensurePopupInitialized first, so the popup exists before its title and buttons are
     * set.
     */
    public void updateFromCreateParam(EnterpriseDiskAndDocBridgeApi.FileCreateParam param) {
        ensurePopupInitialized();
        QyDiskProto.FileItem fileItem = param.fileItem;
        if (fileItem != null) {
            this.parentItem = QyDiskFile.fromFileItem(fileItem);
        } else {
            // With no fileItem, spaceItem is converted as is; a null result is caught only by the
            // assertion below.
            this.parentItem = QyDiskFile.fromSpaceItem(param.spaceItem);
        }
        Check.assertTrue(this.parentItem != null, "fatherItem MUST BE NOT NULL");
        String spaceDisplayName = "";
        String spaceOwnerName = "";
        // The guard leaves title and subtitle empty when no parent item could be built.
        if (this.parentItem != null) {
            spaceDisplayName = this.parentItem.getName();
            DiskMember member = this.parentItem.findOwnerAuth();
            if (member != null) {
                spaceOwnerName = member.getDisplayName();
            }
        }
        // The subtitle uses the owner format only when an owner name exists; otherwise it is
        // empty.
        String spaceOwnerText = !StringUtils3.isBlankString(spaceOwnerName) ? WwUtil.getFormattedString(StringRes3.spaceOwnerFormat, spaceOwnerName) : "";
        this.popupMenu.setTitle(spaceDisplayName);
        this.popupMenu.setSubtitle(spaceOwnerText);
        // When allowOperTypeList is null, the button visibility is left as it was.
        if (param.allowOperTypeList != null) {
            List<Integer> availableOptionNos = new ArrayList<>();
            long[] operTypes = param.allowOperTypeList;
            for (long operType : operTypes) {
                // The long codes are cast to int; the codes checked here (11, 12, 13) fit.
                availableOptionNos.add(Integer.valueOf((int) operType));
            }
            boolean usePhoto = true;
            boolean useCamera = availableOptionNos.contains(Integer.valueOf(12));
            // Photo upload needs type 13 and is also hidden for scene type 7. Example: the list
            // {11, 13} with scene 7 hides the secondary and tertiary groups and shows only the
            // primary templates.
            if (!availableOptionNos.contains(Integer.valueOf(13)) || param.sceneType == 7L) {
                usePhoto = false;
            }
            // The dialog's three button groups: secondary (type 12), the tertiary uploads (13) and
            // the primary doc templates (11).
            this.popupMenu.setSecondaryButtonVisible(useCamera);
            this.popupMenu.setTertiaryButtonsVisible(usePhoto);
            this.popupMenu.setPrimaryButtonsVisible(availableOptionNos.contains(Integer.valueOf(11)));
        }
        // The popup is shown only while the activity is still valid.
        if (ActivityPresenter.isActivityValid(this.activity)) {
            this.popupMenu.show();
        }
    }

    /**
     * Builds the submenu behind the second tertiary button; scan is listed only when file scan is
     * enabled. The ids 1010, 1007 and 1009 are the keys handleMenuItem switches on.
     */
    public void showAddMenu() {
        List<DialogListItem> listData = new ArrayList<>();
        listData.add(new DialogListItem(WwUtil.getString(StringRes3.addFromFile), 1010));
        listData.add(new DialogListItem(WwUtil.getString(StringRes3.addFromFavorite), 1007));
        if (ImageSourcePicker.getInstance().isUseFileScan()) {
            listData.add(new DialogListItem(WwUtil.getString(StringRes3.addFromScan), 1009));
        }
        BaseDialogUtil.showTwoLineListDialog(this.activity, "", "", 2, 1, listData, item -> handleMenuItem(item), null);
    }

    /**
     * Unknown action ids reach default and do nothing.
     */
    private void handleMenuItem(DialogListItem item) {
        switch (item.actionId) {
            case 1007:
                SS.report(79505456, "add_from_favorit_button", 1);
                openFavorite();
                return;
            case 1009:
                SS.report(79505456, "add_from_scan_button", 1);
                openScanner();
                return;
            case 1010:
                SS.report(79505456, "add_from_file_button", 1);
                openFilePicker();
                return;
            default:
                return;
        }
    }

    public void openPhotoPicker() {
        // The 4194304000-byte cap (4000 MiB) is the same number onExplorerResult uses as its lower
        // size threshold.
        MediaPathUtil.selectMedia(this.activity, 20, 2, true, true, false, 4194304000L, false, false, true, WwUtil.getString(StringRes3.fileSizeExceeded), WwUtil.getString(StringRes3.upload), WwUtil.getString(StringRes3.mediaPickerTitle), new MediaPathUtil.MediaSendListener() {
            @Override
            public void onPathsSelected(final String[] paths) {
                // Uploads run on a background thread, so the picker callback returns at once.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty selection is only logged.
                        if (paths == null || paths.length <= 0) {
                            Logger3.warn("FileListAddActionDialogHelper", "onUploadFileToFolderClick no path: ", Arrays.toString(paths));
                            return;
                        }
                        Logger3.warn("FileListAddActionDialogHelper", "onUploadFileToFolderClick path: ", Arrays.toString(paths));
                        for (String path : paths) {
                            // Photos pass an empty absName, while the explorer and scan uploads
                            // pass the file name.
                            FileListAddActionDialogHelper.this.createFile(path, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Success needs code 0 and a non-empty item array; code 0 with no items falls through to the
     * generic dialog with errMsg, and -9101 goes to showDiskError.
     */
    private void onCreateFileResult(int code, String errMsg, QyDiskProto.FileItem[] fileItems) {
        Logger3.info("FileListAddActionDialogHelper", "doUploadFile()", "saveToCloudDiskByPath-->onResult:", Boolean.valueOf(fileItems == null), code);
        if (code == 0 && fileItems != null && fileItems.length != 0) {
            SS.report(79505456, "add_file_success", 1);
        } else if (code == -9101) {
            ContactChooser.showDiskError(this.activity, code);
        } else {
            BaseDialogUtil.showSimpleMessageDialog(this.activity, errMsg, null, WwUtil.getString(StringRes3.ok), null);
        }
    }

    public void openFilePicker() {
        // A GET_CONTENT chooser for openable content of any MIME type, with multiple selection
        // turned off.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // Any throwable from putExtra is swallowed, so the chooser still opens.
        try {
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        } catch (Throwable th) {
        }
        intent.setType("*/*");
        ActivityNavigator.FOR(this.activity).startActivityForResult(Intent.createChooser(intent, WwUtil.getString(StringRes3.chooseFile)), (resultCode, data) -> onExplorerResult(resultCode, data));
    }

    private void onExplorerResult(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancel or a missing intent only logs.
        if (resultCode != -1 || data == null) {
            Logger3.warn("FileListAddActionDialogHelper", "doUploadFileFromExplorer data is null, or resultcode is not ok");
            return;
        }
        Uri uri = data.getData();
        // First tries a direct file path from the data URI; if that is blank, the fallback below
        // resolves it.
        String path = FileUtil.getFilePathFromUri(this.activity, uri);
        // With neither a data URI nor clip data, there is nothing to resolve.
        if (uri == null && data.getClipData() == null) {
            return;
        }
        try {
            Logger3.info("FileListAddActionDialogHelper", "doUploadFileFromExplorer ", uri, path);
            // Fallback: resolve the data URI, or else the first clip item, through
            // getRealSharePath, and keep the result only if the file exists.
            if (StringUtils3.isBlankString(path)) {
                Uri uriFile = data.getData();
                ClipData clipData = data.getClipData();
                List<String> pathList = new ArrayList<>();
                if (uriFile == null && clipData != null) {
                    if (clipData.getItemCount() > 0) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item != null) {
                            Uri itemUri = item.getUri();
                            if (itemUri != null) {
                                String path2 = ActivityStackManager2.getInstance().getRealSharePath(itemUri);
                                if (!StringUtils3.isBlankString(path2) && FileUtil.fileExists(path2)) {
                                    pathList.add(path2);
                                }
                            }
                        }
                    }
                } else if (uriFile != null) {
                    Logger3.debug("FileListAddActionDialogHelper", "doUploadFileFromExplorer uriFile", uriFile);
                    String path2 = ActivityStackManager2.getInstance().getRealSharePath(uriFile);
                    if (FileUtil.fileExists(path2)) {
                        pathList.add(path2);
                    }
                }
                // pathList holds at most one entry at this point.
                path = (String) WwUtil.getFirst(pathList);
            }
        } catch (Exception e) {
            // A failure while resolving leaves path as it was, and the existence check below
            // decides what happens.
            Logger3.error("FileListAddActionDialogHelper", "doUploadFileFromExplorer Exception. ", e);
        }
        Logger3.info("FileListAddActionDialogHelper", "doUploadFileFromExplorer after adapter. ", uri, path);
        // Size tiers: over 4194304000 and up to 41943040000 bytes shows the limit hint, over that
        // shows the exceeded toast, and anything smaller gets a confirm dialog. Example: a 5000
        // MiB file (5242880000 bytes) gets the limit hint.
        if (FileUtil.fileExists(path)) {
            if (FileUtil.getFileSize(path) > 4194304000L && FileUtil.getFileSize(path) <= 41943040000L) {
                ToastUtil2.show(StringRes3.fileSizeLimitHint);
            } else if (FileUtil.getFileSize(path) > 41943040000L) {
                ToastUtil2.show(StringRes3.fileSizeExceeded);
            } else {
                // Copied into a final local so the anonymous listener can capture it.
                final String targetPath = path;
                BaseDialogUtil.showMessageDialog(this.activity, WwUtil.getFormattedString(StringRes3.uploadConfirmMessage, FileUtil.getFileName(targetPath)), null, WwUtil.getString(StringRes3.upload), WwUtil.getString(StringRes3.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FileListAddActionDialogHelper.this.onUploadConfirm(targetPath, dialog, which);
                    }
                });
            }
            return;
        }
        // Reached when no existing file was resolved.
        ToastUtil2.show(StringRes3.fileNotFound);
    }

    private void onUploadConfirm(String filePath, DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, the upload button; any other button does nothing.
        if (which == -1) {
            createFile(filePath, FileUtil.getFileName(filePath));
        }
    }

    /**
     * Blank paths are skipped without any message. Photo and scan uploads call this from
     * background threads, and parentItem must already be set.
     */
    public final void createFile(String path, String absName) {
        if (!StringUtils3.isBlankString(path)) {
            QyDiskService.getService().CreateFile(path, absName, this.parentItem.getSpaceId(), this.parentItem.getFileId(), new QyDiskService.IQyDiskFileListCallback() {
                @Override
                public void onResult(int result, String errMsg, QyDiskProto.FileItem[] fileItems) {
                    FileListAddActionDialogHelper.this.onCreateFileResult(result, errMsg, fileItems);
                }
            });
        }
    }

    public final void openFavorite() {
        // The arguments 2, false and 0L go to the favorites intent as given, and the result is
        // routed to onMyFavoriteResult.
        Intent intent = FavoriteManager.getInstance().obtainIntent_MyFavoriteActivity(this.activity, 2, false, 0L);
        ActivityNavigator.FOR(this.activity).startActivityForResult(intent, (resultCode, data) -> onMyFavoriteResult(resultCode, data));
    }

    private void onMyFavoriteResult(int resultCode, Intent data) {
        if (resultCode == -1) {
            // The selection is read from FavoriteManager, not from the returned intent.
            CollectionEntity selectMsg = FavoriteManager.getInstance().getSelectedMessageEntity();
            if (selectMsg != null) {
                if (!ActivityPresenter.isActivityValid(this.activity)) {
                    return;
                }
                IMsgItem msg_item = selectMsg.getMsgItem();
                msg_item.transferAesKeyToBase64();
                WwMessage.Message msg_info = msg_item.getOriginalMessage().getInfo();
                // Content type 20 is rewritten to 15 before saving; other types keep theirs.
                if (msg_item.getContentType() == 20) {
                    msg_info.contentType = 15;
                }
                // The message body is replaced with the serialized file content and written back
                // into the item before upload.
                msg_info.content = MessageNano.toByteArray(msg_item.getFileContent());
                msg_item.getMessage().setInfo(msg_info);
                // The progress dialog stays up until the callback dismisses it, whatever the
                // result.
                AlertDialogUtil.showProgress(this.activity, WwUtil.getString(StringRes3.saving));
                QyDiskEngine.getInstance().saveMsgItemToCloudDisk(this.parentItem, msg_item, new QyDiskService.IQyDiskFileListCallback() {
                    @Override
                    public void onResult(int result, String errMsg, QyDiskProto.FileItem[] fileItems) {
                        Logger3.info("FileListAddActionDialogHelper", "handleUploadFileByMsg().", "saveToCloudDiskByMsg-->onResult:", Integer.valueOf(result), errMsg, WwUtil.getLength(fileItems));
                        AlertDialogUtil.dismissProgress(FileListAddActionDialogHelper.this.activity);
                        // It is an error when the result is non-zero or no items came back;
                        // success shows nothing here.
                        boolean isGainError = result != 0 || WwUtil.getLength(fileItems) <= 0;
                        if (isGainError) {
                            // These three codes go to the disk error handler; any other error
                            // shows errMsg.
                            if (result == -9021 || result == -9003 || result == -9101) {
                                ContactChooser.showDiskError(FileListAddActionDialogHelper.this.activity, result);
                            } else {
                                AlertDialogUtil.showMessageDialog(FileListAddActionDialogHelper.this.activity, errMsg, null, WwUtil.getString(StringRes3.ok), null);
                            }
                        }
                    }
                });
            }
        }
    }

    public final void openScanner() {
        Intent intent = new Intent();
        intent.setClass(this.activity, ImageSourcePicker.getInstance().getScanRegionCameraActivityClass());
        // The multi-scan extra is set to true before the scan camera activity is launched.
        intent.putExtra(ImageSourcePicker.getInstance().get_EXTRA_MUTI_SCAN(), true);
        ActivityNavigator.FOR(this.activity).startActivityForResult(intent, (resultCode, data) -> onFileScanResult(resultCode, data));
    }

    private void onFileScanResult(int resultCode, Intent data) {
        if (resultCode == -1 && data != null) {
            // Scanned file paths come back as a string list under intent_result_data_key.
            final List<String> pathList = data.getStringArrayListExtra("intent_result_data_key");
            if (pathList == null || pathList.size() <= 0) {
                Logger3.warn("FileListAddActionDialogHelper", "doUploadFileFromFileScan path list is null");
            } else {
                // Uploads run off the main thread, like the photo picker's.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        FileListAddActionDialogHelper.this.uploadScannedFiles(pathList);
                    }
                });
            }
        } else {
            Logger3.warn("FileListAddActionDialogHelper", "doUploadFileFromFileScan data is null, or resultcode is not ok");
        }
    }

    private void uploadScannedFiles(List<String> pathList) {
        Logger3.warn("FileListAddActionDialogHelper", "doUploadFileFromFileScan doUpload", Integer.valueOf(pathList.size()));
        // Each scanned path is uploaded under its own file name; the loop bound is safe because
        // the list is not changed inside it.
        for (int i = 0; i != pathList.size(); i++) {
            String path = pathList.get(i);
            createFile(path, FileUtil.getFileName(path));
        }
    }

    public void showNewFolderDialog() {
        // validateFolderName receives the dialog's cancel flag and text; its return value goes
        // back to the input dialog.
        final EditText editText = BaseDialogUtil.showInputDialog(this.activity, WwUtil.getString(StringRes3.newFolderTitle), WwUtil.getString(StringRes3.folderNameMessage), WwUtil.getString(StringRes3.ok), WwUtil.getString(StringRes3.cancel), WwUtil.getString(StringRes3.folderNameHint), 1, (cancel, inputedText) -> validateFolderName(cancel, inputedText)).getInputEdit();
        InputFilterBuilder builder = InputFilterBuilder.create(code -> {
            Logger3.warn("FileListAddActionDialogHelper", "mEditText onFilter: ", Integer.valueOf(code));
            // Filter codes 1 and 2 show the rejection toast; any other code is only logged.
            if (code == 1 || code == 2) {
                ToastUtil2.showWithDuration(StringRes3.folderNameRejected, 0);
            }
        });
        // Folder names are capped at a length of 255.
        builder.setMaxLength(255);
        ViewUtil.addInputFilter(editText, builder.build());
    }

    private boolean validateFolderName(boolean bCancel, String folderName) {
        // Returns true for cancel or an empty name without calling the service.
        if (bCancel || StringUtil.isEmpty(folderName)) {
            return true;
        }
        // A slash or backslash shows an alert and returns false without creating anything.
        if (folderName.contains("\\") || folderName.contains("/")) {
            BaseDialogUtil.showAlertDialog(this.activity, null, WwUtil.getString(StringRes3.folderNameInvalidChar), WwUtil.getString(StringRes3.ok), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // the dialog only informs the user
                }
            });
            return false;
        }
        // The name is trimmed and runs of spaces collapse to one, so " a   b " becomes "a b".
        QyDiskService.getService().CreateDir(folderName.trim().replaceAll(" +", " "), this.parentItem.getSpaceId(), this.parentItem.getFileId(), new QyDiskService.IQyDiskFileListCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.FileItem[] fileItems) {
                FileListAddActionDialogHelper.this.onCreateFolderResult(errorCode, errorMsg, fileItems);
            }
        });
        return true;
    }

    private void onCreateFolderResult(int errorCode, String errorMsg, QyDiskProto.FileItem[] fileItems) {
        Logger3.warn("FileListAddActionDialogHelper", "onNewFolderClick CreateDir errorCode=", Integer.valueOf(errorCode));
        // All dialogs are dismissed before the result is handled, so an error message is not
        // stacked over the input dialog.
        BaseDialogUtil.dismissAllDialogs();
        if (errorCode != 0) {
            BaseDialogUtil.showSimpleMessageDialog(this.activity, null, errorMsg, WwUtil.getString(StringRes3.ok), null);
            return;
        }
        SS.report(79505456, "add_new_folder_success", 1);
    }

    public final void ensurePopupInitialized() {
        // The popup and its listener are created only once per helper.
        if (this.popupMenu == null) {
            this.popupMenu = new BottomListDialog(this.activity);
            this.popupMenu.setListener(new AddActionListener());
        }
    }
}

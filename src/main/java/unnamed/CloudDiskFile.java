/*
 * Wraps one cloud-disk entry, its CloudDiskFileInfo plus the progress extension read from it, and
 * answers questions about it: kind, transfer state, names, sizes, times and permission bits. It
 * also starts user operations on the entry. Rename and delete open dialogs whose listener classes
 * send the disk operation, while changePermission builds and runs a chmod operation itself.
 * Successful operations replace fileInfo, extension_ and owner with the server's returned entry
 * through copyFromFile. Changes reach observers only through the ChangeNotifier passed to
 * setListener, so setListener must run before notifyChanged has any effect.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.tencent.wework.clouddisk.api.ICloudDiskFile;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;

public class CloudDiskFile implements ChangeNotifier.Observer2<CloudDiskFile>, ICloudDiskFile {
  /**
   * The server-side record that most getters read; create never leaves it null.
   */
  public CloudDiskFileInfo fileInfo;
  /**
   * Progress extension taken from fileInfo at creation; it may be null, in which case the state
   * checks return false, getLocalPath returns "" and getFileType returns 0.
   */
  public CloudDiskProgressProto.FileExtension extension_;
  public ChangeNotifier<CloudDiskFile> listener_;
  public Long localId;
  /**
   * Cached creator user, filled by getOwnerAsync and overwritten by copyFrom and copyFromFile.
   */
  public User owner;
  /**
   * Last values passed to updateProgress; nothing else in this class changes progress, offset or
   * total.
   */
  public float progress;
  public long offset;
  public long total;

  /**
   * Returns null for null input, so the operation callbacks can pass a missing server entry
   * straight to copyFromFile, which then returns false and leaves the file unchanged.
   */
  public static CloudDiskFile create(CloudDiskFileInfo aFileInfo) {
    if (aFileInfo == null) {
      return null;
    }
    final CloudDiskFile cloudDiskFile = new CloudDiskFile();
    cloudDiskFile.fileInfo = aFileInfo;
    cloudDiskFile.extension_ = aFileInfo.getExtension(CloudDiskProgressProto.fileExtension);
    return cloudDiskFile;
  }

  /**
   * Yields the formatted current size, a slash, then the formatted total size.
   */
  public static String formatSizes(long current, long total) {
    return String.format("%1$s/%2$s", FileUtil.formatSize(current), FileUtil.formatSize(total));
  }

  public boolean isDirectory() {
    return (this.fileInfo.objectType == 1);
  }

  public boolean isLocalFileExists() {
    final String path = getLocalPath();
    // An empty path, including the "" given when extension_ is null, counts as absent without
    // touching the file system.
    if (StringUtil.isEmpty(path)) {
      return false;
    }
    return FileUtil.fileExists(path);
  }

  public boolean isStarred() {
    if (null == extension_) {
      return false;
    }

    return (extension_.starred == 1);
  }

  /**
   * Only directories whose category is exactly "corp_dir" qualify; non-directories return false
   * before the category is read.
   */
  public boolean isCorpDir() {
    if (!isDirectory()) {
      return false;
    }
    return StringUtil.isEqual("corp_dir", this.fileInfo.category);
  }

  public boolean isFinished() {
    if (null == extension_) {
      return false;
    }

    return (extension_.state == 3);
  }

  public boolean isDownloading() {
    if (null == extension_) {
      return false;
    }

    return (extension_.state == 2);
  }

  public boolean isUploading() {
    if (null == extension_) {
      return false;
    }

    return (extension_.state == 1);
  }

  /**
   * Does nothing until setListener has supplied a notifier; otherwise hands this file to the
   * notifier's dispatchChange.
   */
  public final void notifyChanged() {
    if (null != listener_) {
      listener_.dispatchChange(CloudDiskFile.this);
    }
  }

  @Override
  public void setListener(ChangeNotifier<CloudDiskFile> listener) {
    listener_ = listener;
  }

  public void setLocalId(long id) {
    localId = id;
  }

  /**
   * All three values are stored before notifying, so observers reading progress, offset and total
   * see one consistent update.
   */
  public void updateProgress(float progress, long offset, long total) {
    this.progress = progress;
    this.offset = offset;
    this.total = total;
    notifyChanged();
  }

  /**
   * Opens an input dialog prefilled with the name without its extension; the typed name goes to
   * RenameInputListener, which adds the extension back and sends the rename.
   */
  public void rename(Activity activity, final BiResultCallback<ICloudDiskFile, Integer> callback) {
    final String text_title = WwUtil.getString(AppStrings.rename_dialog_title);
    final String text_tip = WwUtil.getString(isDirectory() ? AppStrings.rename_folder_tip : AppStrings.rename_file_tip);
    final String text_name = WwUtil.getString(AppStrings.confirm);
    final String text_skip = WwUtil.getString(AppStrings.cancel);
    final String text_hint = WwUtil.getString(isDirectory() ? AppStrings.rename_folder_hint : AppStrings.rename_file_hint);
    final String filename = getNameWithoutExtension();
    final CustomInputDialog dlg = BaseDialogUtil.showInputDialogWithHint(activity, text_title, text_tip,
            text_name, text_skip, text_hint, filename, InputType.TYPE_CLASS_TEXT,
            new RenameInputListener(this, activity, callback));
    if (dlg != null) {
      final EditText mEditText = dlg.getInputEdit();
      final InputFilterBuilder builder = InputFilterBuilder.create(
              new InputFilterBuilder.FilterListener() {
                @Override
                public void onFilter(int blockType) {
                  Logger3.log("CloudDiskFile", "mEditText onFilter: ", blockType);
                  // Only block types 1 and 2 produce a toast; any other value is just logged.
                  if (blockType == 1 || blockType == 2) {
                    if (isDirectory()) {
                      ToastUtil2.show(AppStrings.folder_name_invalid_char, 0);
                    } else {
                      ToastUtil2.show(AppStrings.file_name_invalid_char, 0);
                    }
                  }
                }
              });
      // Folder names get a limit of 50 and file names 200; the limit applies to the typed base
      // name, before the extension is added back.
      final int max_length = isDirectory() ? 50 : 200;
      builder.setMaxLength(max_length);
      builder.applyDefaults();
      final InputFilter mInputFilter = builder.build();
      // The filter is attached only when the dialog was created; with a null dialog no limit is
      // set and no error is raised.
      ViewUtil.addInputFilter(mEditText, mInputFilter);
    }
  }

  /**
   * Shallow copy: fileInfo, extension_ and owner become shared references. localId, progress and
   * listener_ keep their own values. Any other ICloudDiskFile type returns false.
   */
  public boolean copyFrom(ICloudDiskFile aFile) {
    if (null == aFile || !(aFile instanceof CloudDiskFile)) {
      return false;
    }
    if (this == aFile) {
      return true;
    }
    CloudDiskFile file = (CloudDiskFile) aFile;
    fileInfo = file.fileInfo;
    extension_ = file.extension_;
    owner = file.owner;
    return true;
  }

  /**
   * Same copy as copyFrom but typed to CloudDiskFile; localId, progress and listener_ are kept,
   * and a null argument returns false with no change.
   */
  public boolean copyFromFile(CloudDiskFile aFile) {
    if (null == aFile) {
      return false;
    }
    if (this == aFile) {
      return true;
    }
    fileInfo = aFile.fileInfo;
    extension_ = aFile.extension_;
    owner = aFile.owner;
    return true;
  }

  public void changePermissionFor(Activity activity, ArrayList<CloudDiskPermEntry> aMemberInfos, BiResultCallback<CloudDiskFile, Integer> aResultCallback) {
    changePermission(aMemberInfos, aResultCallback);
  }

  /**
   * Without member entries, or when toPermissionInfo gives null, chmod is sent with a null
   * PermissionInfo. A built PermissionInfo takes the id of the file's current permission info.
   */
  public void changePermission(ArrayList<CloudDiskPermEntry> aMemberInfos, BiResultCallback<CloudDiskFile, Integer> aResultCallback) {
    final String message = "chmod " + getDebugString();
    final CloudDiskOperation opChmod = new CloudDiskOperation(message);
    PermissionInfo permissionInfo = null;
    if (null != aMemberInfos) {
      permissionInfo = CloudDiskPermEntry.toPermissionInfo(aMemberInfos);
      if (null != permissionInfo) {
        permissionInfo.id = fileInfo.permissionInfo.id;
      }
    }
    opChmod.chmod(fileInfo, permissionInfo);
    opChmod.build();
    final boolean ret = opChmod.execute(new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
      @Override
      public void onOpCloudObjectEntryList(int errorCode, CloudDiskProgressProto.OpEntryResult aResult) {
        Logger7.v("CloudDiskFile", "chmod onOpCloudObjectEntryList errorCode=", errorCode, " message=", message);
        // On success the first returned entry replaces this file's data. An empty or missing
        // result throws inside the try and is only logged, and the callback still runs with the
        // server's code.
        final boolean isSuccess = (errorCode == 0);
        if (isSuccess) {
          // 更新cloudDiskFile数据
          try {
            copyFromFile(CloudDiskFile.create(aResult.entries[0]));
          } catch (Exception aException) {
            Logger7.v("CloudDiskFile", "chmod onOpCloudObjectEntryList err: ", aException);
          }
        }

        if (null != aResultCallback) {
          aResultCallback.call(CloudDiskFile.this, errorCode);
        }
      }
    });

    // When execute reports it could not start, the callback gets this file with error code 1000.
    if (!ret && aResultCallback != null) {
      aResultCallback.call(CloudDiskFile.this, 1000);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || !(o instanceof CloudDiskFile)) {
      return false;
    }

    // Compares only fileId and reads the other object's fileInfo directly.
    return (fileInfo.fileId.equals(((CloudDiskFile) o).fileInfo.fileId));
  }

  /**
   * Uses the same fileId as equals, so equal files hash alike.
   */
  @Override
  public int hashCode() {
    return fileInfo.fileId.hashCode();
  }

  /**
   * Returns without calling the callback when the fragment is missing or detached or has no
   * activity; otherwise it shows a confirmation whose buttons DeleteClickListener handles.
   */
  public void deleteFile(SuperFragment fg, BiResultCallback<CloudDiskFile, Boolean> aResultCallback) {
    if (null == fg || fg.isDetached()) {
      Logger7.v("CloudDiskFile", "delete fg is null or isDetached");
      return;
    }
    final FragmentActivity activity = fg.getActivity();
    if (null == activity) {
      Logger7.v("CloudDiskFile", "delete activity is null");
      return;
    }
    final String text_delete = WwUtil.formatString(isDirectory() ? AppStrings.delete_folder_confirm : AppStrings.delete_file_confirm, getName());
    // An uploading file gets its own warning text in place of the name-based confirmation.
    final String text_alert = isUploading() ? WwUtil.getString(AppStrings.delete_uploading_confirm) : text_delete;
    final String text_ok = WwUtil.getString(AppStrings.delete);
    final String text_cancel = WwUtil.getString(AppStrings.cancel);
    DialogUtil.showConfirmDialog(activity, null, text_alert, text_ok, text_cancel, new DeleteClickListener(this, aResultCallback, fg));
  }

  public int getRevision() {
    RevisionInfo revisionInfo = this.fileInfo.revisionInfo;
    // A file without revision info reports revision 0.
    return revisionInfo == null ? 0 : revisionInfo.revision;
  }

  /**
   * Builds text of the form name@fileId/uin*permissions with permissions in hex, for example
   * "a.txt@F1/42*1f" when the raw permissions are 31.
   */
  public String getDebugString() {
    String name = getName();
    String fileId = this.fileInfo.fileId;
    String uin = String.valueOf(FeatureSwitch.getCurrentUserId());
    String permissions = Long.toHexString(this.fileInfo.permissions);
    return name + "@" + fileId + "/" + uin + "*" + permissions;
  }

  public String getName() {
    return StringUtil.fromBytes(fileInfo.name);
  }

  /**
   * Returns the text from the last dot, dot included: "a.tar.gz" gives ".gz", "README" gives ""
   * and ".bashrc" gives ".bashrc". Directories always return "".
   */
  public String getExtension() {
    if (isDirectory()) {
      return "";
    }
    final String name = getName();
    int dotIndex = name.lastIndexOf('.');
    if (dotIndex < 0) {
      return "";
    } else {
      return name.substring(dotIndex);
    }
  }

  /**
   * Checks run in order, so a downloadable corp directory gets its own icon before the plain corp
   * icon; files fall through to an icon picked from the name.
   */
  public int getIconResource() {
    if (isCorpDir() && canDownload()) {
      return AppDrawables.corp_dir_downloadable_icon;
    } else if (isCorpDir()) {
      return AppDrawables.corp_dir_icon;
    } else if (!isCorpDir() && isDirectory()) {
      return AppDrawables.folder_icon;
    }
    return FavoriteManager.getInstance().getPopFileTypeImageResource(getName());
  }

  /**
   * Mirrors getExtension, so the two always join back to the full name: "a.tar.gz" splits into
   * "a.tar" and ".gz", and ".bashrc" into "" and ".bashrc".
   */
  public String getNameWithoutExtension() {
    if (isDirectory()) {
      return getName();
    }
    final String name = getName();
    int dotIndex = name.lastIndexOf('.');
    if (dotIndex < 0) {
      return name;
    } else {
      return name.substring(0, dotIndex);
    }
  }

  public String getSizeText() {
    return FileUtil.formatSize(fileInfo.size);
  }

  public String getModifiedTimeText() {
    // Uses the later of creation and update time, scaled by 1000 from seconds to milliseconds
    // before formatting.
    long modifiedTime = Math.max(fileInfo.createTime, fileInfo.updateTime);
    return TimeFormatUtil.formatTime(modifiedTime * 1000, false, true);
  }

  public String getLocalPath() {
    if (null == extension_) {
      return "";
    }

    return StringUtil.fromBytes(extension_.localPath);
  }

  public long getPermissions() {
    if (null != localId) {
      return localId;
    }
    return fileInfo.permissions;
  }

  public int getFileType() {
    if (null == extension_) {
      return 0;
    }

    return extension_.fileType;
  }

  /**
   * Tests bit value 8 of getPermissions; canDownload tests 0x10 and canEdit tests 2 the same way.
   */
  public boolean isLocked() {
    return (0 != (getPermissions() & 8L));
  }

  public boolean canDownload() {
    return (0 != (getPermissions() & 0x10L));
  }

  public boolean hasNoPermission() {
    // Only a permission value of exactly 0 counts, and that case is logged with the debug string.
    final boolean ret = (0 == getPermissions());
    if (ret) {
      Logger7.v("CloudDiskFile", "hasNoPerm: ", getDebugString());
    }
    return ret;
  }

  public boolean canPreview() {
    // the low five permission bits must equal exactly 5
    return (5L == (getPermissions() & 0x1fL));
  }

  public boolean canEdit() {
    return (0 != (getPermissions() & 2L));
  }

  /**
   * Answers from the cached owner when present; otherwise looks up the creator by id and caches
   * the first user returned. A failed or empty lookup gives null and caches nothing, so a later
   * call tries again. A null callback skips the lookup entirely.
   */
  public void getOwnerAsync(final ResultCallback13<User> callback) {
    if (null == callback) {
      return;
    }
    if (null != owner) {
      callback.call(owner);
      return;
    }

    UserManagerProvider.getInstance().getUserByIdWithScene(new long[]{this.fileInfo.creatorId}, 4, 0L, new IGetUserByIdCallback() {
      @Override
      public void onResult(int result, User[] aUsers) {
        if (result != 0 || aUsers == null || aUsers.length < 1) {
          callback.call(null);
          return;
        }

        owner = aUsers[0];
        callback.call(owner);
      }
    });
  }

  /**
   * Resolves the owner through getOwnerAsync and turns a missing owner into an empty string.
   */
  public void getOwnerDisplayName(final ResultCallback13<String> callback) {
    if (null == callback) {
      return;
    }
    getOwnerAsync(new ResultCallback13<User>() {
      @Override
      public void call(User aUser) {
        if (null == aUser) {
          callback.call("");
          return;
        }

        String displayName =
                ContactNavigator.getInstance().getExtraContactRecommendDisplayName(aUser);
        callback.call(displayName);
      }
    });
  }

  /**
   * Only action type 1 yields action data; any other value returns null, and the result's type
   * field is left at 0.
   */
  public ActionInfo2 getActionInfo() {
    if (1 == fileInfo.actionType) {
      ActionInfo2 actionInfo = new ActionInfo2();
      actionInfo.iconId = ActionRes.action_icon;
      actionInfo.actionId = ActionRes.action_id;
      actionInfo.title = WwUtil.getString(AppStrings.action_title);
      return actionInfo;
    }
    return null;
  }

  /**
   * Plain holder for the id, icon, title and type of the entry's action.
   */
  public static class ActionInfo2 {
    public int actionId;
    public int iconId;
    public String title;
    public int type;
  }
}

/*
 * Wraps one disk entry, either a file item or a space item, chosen by itemType, and answers
 * questions about it: ids, names, times, sizes, type families by fileType code, upload status and
 * the space's permission level. The UI flows (delete, cancel upload, recycle-bin delete and
 * restore, rename, refresh, view, share) call QyDiskService and report back through a FileCallback
 * with an error code and this object. Build instances with fromFileItem or fromSpaceItem, which
 * set itemType. Transfer progress lives in progress, transferredBytes and totalBytes;
 * updateProgress sets them and pushes the row to the ChangeNotifier given by setNotifier. Creator
 * and owner lookups are cached in creator and the owner fields.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.office.api.ITencentOffice;
import com.tencent.wework.qydisk.api.IQyDiskFile;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.wedoc.utils.QydiskFileUtil;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;

import kotlin.Unit;

public class QyDiskFile implements ChangeNotifier.ChangeListener<QyDiskFile>, IQyDiskFile {

    private static final String TAG = "QyDiskFile";

    public static boolean sEnabled;
    /**
     * 0 for a file item, 1 for a space item; most getters read fileItem or spaceItem by this
     * value, so it must match the item that was set. The factories are the only shown code that
     * sets it.
     */
    public int itemType;
    /**
     * KIND_FILE from both factories; KIND_ADD_FOLDER makes getName and getFileType return the
     * new-folder placeholder text and icon instead of reading an item. isChildOf copies it from
     * another instance.
     */
    public int kind;
    public QyDiskProto.FileItem fileItem;
    public QyDiskProto.SpaceItem spaceItem;
    /**
     * Fraction set by updateProgress alongside transferredBytes and totalBytes; nothing in this
     * class reads it back.
     */
    public float progress;
    /**
     * Checked by getFileType after the save-path test, so a pinned item shows the pinned icon
     * instead of its folder or type icon, though never for a space root or the new-folder
     * placeholder.
     */
    public boolean pinned;
    /**
     * Read once when the object is built; getFileType picks the office icon variants for folders,
     * media, shared and encrypted types from it, so a later change of the setting only shows on
     * new objects.
     */
    public boolean tencentOfficeEnabled = ITencentOffice.Companion.getInstance().isTencentOfficeEnabled();
    /**
     * fromFileItem seeds this with the file size so a progress row has a total before the first
     * updateProgress call; updateProgress overwrites it with progressMax.
     */
    public long totalBytes;
    public long transferredBytes;
    /**
     * Cache filled by fetchCreatorById; loadCreator hands it back without a request while it is
     * non-null. isChildOf copies it from the other object, which can clear it.
     */
    public User creator;
    /**
     * The three owner fields are set together by setOwnerInfo. fetchOwnerInfo treats non-null
     * ownerName and ownerCorp as a cache hit; a creator in the account's own corp is stored with
     * corp "", which still counts as cached.
     */
    public String ownerName;
    public String ownerCorp;
    public boolean ownerWeixinXid;
    public boolean selected;
    /**
     * Set by setNotifier; notifyChanged does nothing while it is null, so progress and refresh
     * updates only redraw once a notifier is attached.
     */
    public ChangeNotifier<QyDiskFile> listener;
    /**
     * When non-empty it replaces the file item's storeId in getOwnerId, and so in getFileStoreId,
     * the cache check and the download path. setAlias and setStorageId both write it.
     */
    public String alias;
    /** Whether the online doc is in the user's doc collection; toggled by QyDiskEngine.toggleCollect. */
    public boolean collected;

    @Override
    public String getCreatorName() {
        // Returns the text of a spaceId, the file item's when this is a file, else the space
        // item's; empty when neither item is set.
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return StringUtil.fromBytes(fileItem.spaceId);
        }
        if (spaceItem != null) {
            return StringUtil.fromBytes(spaceItem.spaceId);
        }
        return "";
    }

    /** The vid of whoever created the file or the space. */
    public long getCreatorVid() {
        // A file-typed wrapper with no file item falls through to the space item, and gives 0 when
        // that is null too.
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return fileItem.createrVid;
        }
        return spaceItem != null ? spaceItem.createrVid : 0L;
    }

    @Override
    public String getFileId() {
        //获取文件id
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return StringUtil.fromBytes(fileItem.fileId);
        }
        return null;
    }


    @Override
    public String getOwnerId() {
        // An alias set by setAlias or setStorageId wins; otherwise the id comes from the file
        // item's storeId, so a space item without an alias needs a file item here.
        if (!StringUtils.isEmpty(alias)) {
            return alias;
        }
        return StringUtils.toIdString((fileItem.storeId));
    }

    @Override
    public long getModifyTime() {
        // Only files have a modify time here; spaces and missing items give 0. getModifiedTime,
        // which also weighs ctime and covers spaces, is what getTimeText uses.
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return fileItem.mtime;
        }
        return 0;
    }

    @Override
    public String getParentId() {
        // For a space this is its own spaceId; for a file it is the space the file sits in.
        // getSpaceAuthLevel and the parent-space cache lookups in getCreateCorpId,
        // getShareCorpCount and isExternal use it.
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            return StringUtils.bytesToString(spaceItem.spaceId);
        } else if (fileItem != null) {
            return StringUtils.bytesToString(fileItem.spaceId);
        }
        return "";
    }

    @Override
    public long getFileSize() {
        //获取文件的大小
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return fileItem.size;
        }
        return 0;
    }


    @Override
    public long getCreateTime() {
        // Returns the createrVid field, from the space item for spaces and from the file item
        // otherwise, or 0 when neither is set.
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            return spaceItem.createrVid;
        } else if (fileItem != null) {
            return fileItem.createrVid;
        }
        return 0;
    }

    @Override
    public String getSpaceId() {
        // Same choice of item as getParentId, but converted with StringUtil.fromBytes.
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            return StringUtil.fromBytes(spaceItem.spaceId);
        } else if (fileItem != null) {
            return StringUtil.fromBytes(fileItem.spaceId);
        }
        return "";
    }


    @Override
    public String getFilePath() {
        // Gives the text of the file item's fatherId for files and "" for spaces.
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return StringUtils.bytesToString(fileItem.fatherId);
        }
        return "";
    }

    public String getFatherId() {
        // Files give their fatherId; any other case with a space item gives the space id, so the
        // space acts as the top-level father.
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return StringUtil.fromBytes(fileItem.fatherId);
        }
        if (spaceItem != null) {
            return StringUtil.fromBytes(spaceItem.spaceId);
        }
        return "";
    }

    @Override
    public byte[] getFileKey() {
        // Base64-decodes the bytes from getExtraData with the default flags; without a file item
        // that is an empty array, which decodes to an empty key.
        return Base64.decode(getExtraData(), Base64.DEFAULT);
    }

    public boolean isInRecycleBin() {
        // An item counts as in the recycle bin when its delOriSpaceId text is non-empty; spaces
        // never do. isInvalid and isMenuDisabled build on this.
        return itemType == ITEM_TYPE_FILE && fileItem != null && !StringUtils.isEmpty(StringUtil.fromBytes(fileItem.delOriSpaceId));
    }


    public boolean needsExtension() {
        // True for fileType 2 and for every code isFolder accepts. The rename flow excludes the
        // isFolder codes, so only fileType 2 gets its extension put back, e.g. "notes.txt" renamed
        // to "plan" is sent as "plan.txt".
        return itemType == ITEM_TYPE_FILE && fileItem != null && (fileItem.fileType == 2 || isFolder());
    }


    /**
     * These four checks each test a pair of fileType codes ten apart (54/64, 55/65, 52/62, 70/80).
     * They read fileItem directly, so callers need a file item set.
     */
    public boolean isSheetType() {
        return fileItem.fileType == 54 || fileItem.fileType == 64;
    }

    public boolean isSlideType() {
        return fileItem.fileType == 55 || fileItem.fileType == 65;
    }

    public boolean isDocType() {
        return fileItem.fileType == 52 || fileItem.fileType == 62;
    }

    public boolean isArchiveType() {
        return fileItem.fileType == 70 || fileItem.fileType == 80;
    }

    /** A document item (word, excel or collect form); its kinds are those of QydiskFileUtil. */
    public boolean isDoc() {
        return QydiskFileUtil.isDocFileItem(fileItem);
    }

    public boolean isOnlineDoc() {
        return QydiskFileUtil.isWordFileItem(fileItem);
    }

    public boolean isOnlineSheet() {
        return QydiskFileUtil.isExcelFileItem(fileItem);
    }

    /** A collect form, the doc kind that QydiskFileUtil gives doc type 2. */
    public boolean isOnlineForm() {
        return fileItem != null && QydiskFileUtil.isCollectFileItem(fileItem);
    }

    /** Doc type 2 (see QyDiskEngine's QQDocItem), the collect form. */
    public boolean isDocFolder() {
        return isOnlineForm();
    }

    public boolean isOnlineSlide() {
        // Unlike isSlideType, this one returns false when there is no file item.
        return fileItem != null && isSlideType();
    }

    /** A mind map, by DocTypeMapper's file type codes. */
    public boolean isOnlineMindMap() {
        return fileItem != null && DocTypeMapper.INSTANCE.isMindmap(fileItem.fileType);
    }

    @Override
    public boolean isEncrypted() {
        // Codes 30, 31, 53 and 63; like the other code lists it needs a file item.
        return fileItem.fileType == 30
                || fileItem.fileType == 31
                || fileItem.fileType == 53
                || fileItem.fileType == 63;
    }

    /**
     * Marks the file as shared once a share link has been made for it: each type of isMediaType
     * turns into its shared counterpart of isShared (11 -> 10, 13 -> 12, 21 -> 20, 23 -> 22,
     * 51 -> 50, 61 -> 60). Other types stay as they are.
     */
    public void updateShareState() {
        if (fileItem != null && isMediaType()) {
            fileItem.fileType = fileItem.fileType - 1;
        }
    }

    public boolean isMediaType() {
        // Six odd codes, each one above a code that isShared accepts; updateShareState relies on
        // that by subtracting 1, e.g. 21 becomes 20.
        return fileItem.fileType == 11
                || fileItem.fileType == 13
                || fileItem.fileType == 21
                || fileItem.fileType == 23
                || fileItem.fileType == 51
                || fileItem.fileType == 61;
    }

    @Override
    public boolean isShared() {
        // The six codes here are the targets of updateShareState.
        return fileItem.fileType == 10
                || fileItem.fileType == 20
                || fileItem.fileType == 22
                || fileItem.fileType == 12
                || fileItem.fileType == 50
                || fileItem.fileType == 60;
    }

    @Override
    public boolean isFolder() {
        // A broad grouping of type families, not a directory test: fileType 1 is in none of these
        // lists, so a plain folder gives false here while isDirectory gives true. Spaces are
        // excluded before any fileType is read.
        if (itemType == ITEM_TYPE_SPACE) {
            return false;
        }
        return isShared() || isMediaType() || isEncrypted() || isSlideType() || isSheetType() || isDocType()
                || isArchiveType();
    }

    @Override
    public boolean isDirectory() {
        // True for file items of fileType 1 and for every space item.
        return (itemType == ITEM_TYPE_FILE && fileItem != null && fileItem.fileType == 1)
                || (itemType == ITEM_TYPE_SPACE);
    }


    public boolean isImageFile() {
        // Judged by the name's extension through FileUtil.getFileType, not by fileType.
        return (itemType == ITEM_TYPE_FILE && fileItem != null && FileUtil.FileType.image == FileUtil.getFileType(StringUtil.fromBytes(fileItem.name)));
    }

    public boolean isLocallyCached() {
        // Asks FileDownloadManager for the state of the download keyed by store id, name, size and
        // key bytes; only the state value 257 counts as cached. getOwnerId supplies the store id,
        // so an alias changes which download is checked.
        return itemType == ITEM_TYPE_FILE && fileItem != null && 257 ==
                FileDownloadManager.getInstance().getFileState(getOwnerId(), StringUtil.fromBytes(fileItem.name), fileItem.size, getExtraData());
    }

    public boolean isStatusReady() {
        // File status 1; the other status checks use 1000, 1001 and 1002.
        return itemType == ITEM_TYPE_FILE && fileItem != null && fileItem.fileStatus == 1;
    }

    public boolean isUploading() {
        // Status 1002. cancelUpload only acts in this state, and the delete flow aborts the upload
        // first in this and the other two upload states.
        return itemType == ITEM_TYPE_FILE && fileItem != null && fileItem.fileStatus == 1002;
    }

    /** Waiting for its upload (file status 1000). */
    public boolean isUploadPending() {
        return isStatusCancelled();
    }

    /** Its upload was paused (file status 1001). */
    public boolean isUploadPaused() {
        return isStatusPaused();
    }

    public boolean isStatusPaused() {
        // isUploadPaused and isWaitingUpload both report this check.
        return itemType == ITEM_TYPE_FILE && fileItem != null && fileItem.fileStatus == 1001;
    }

    public boolean isStatusCancelled() {
        // Status 1000, which cancelUpload writes locally; isUploadPending and isUploadFailed both
        // report this same check.
        return itemType == ITEM_TYPE_FILE && fileItem != null && fileItem.fileStatus == 1000;
    }

    public boolean isReadOnlyAuth() {
        // The permission checks compare getSpaceAuthLevel with fixed levels: 1 here, 2 in
        // isEditable, 3 in isAdminAuth, 4 in isViewerAuth, 2 or 3 in isDownloadable, and 255 in
        // checkNoPermission.
        return getSpaceAuthLevel() == 1L;
    }


    public static String formatSizePair(long readLen, long totalLen) {
        // Formats both lengths with FileUtil.formatSize and joins them as "done/total".
        return String.format("%1$s/%2$s", FileUtil.formatSize(readLen), FileUtil.formatSize(totalLen));
    }

    @Override
    public int hashCode() {
        // Built from itemType and the file id, e.g. a file with id "abc" hashes the string
        // "0_abc". Every space item gives a null file id and so hashes "1_null".
        return (itemType + "_" + getFileId()).hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares hash codes only, so two wrappers match when their itemType and file id strings
        // hash alike, whatever their progress, flags or item contents; with the key above any two
        // space items match.
        if (obj != null && obj instanceof QyDiskFile) {
            if (this == obj) {
                return true;
            }
            if (this.hashCode() == obj.hashCode()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotifier(ChangeNotifier<QyDiskFile> listener) {
        this.listener = listener;
    }


    /**
     * Called by updateProgress and refresh; it is final, so every progress or space update goes
     * through the same redraw path.
     */
    public final void notifyChanged() {
        if (listener != null) {
            listener.notifyItemChanged(this);
        }
    }

    @Override
    public boolean isChildOf(IQyDiskFile obj) {
        //文件信息同步更新
        if (obj != null && obj instanceof QyDiskFile) {
            if (this == obj) {
                return true;
            }
            QyDiskFile other = (QyDiskFile) obj;
            this.fileItem = other.fileItem;
            this.spaceItem = other.spaceItem;
            this.kind = other.kind;
            this.creator = other.creator;
            return true;
        }
        return false;
    }


    public long getDelRemainTime() {
        // Spaces and missing items give 0.
        return itemType == ITEM_TYPE_FILE && fileItem != null ? fileItem.delRemainTime : 0;
    }

    public String getDelOriSpaceId() {
        // Files read fileItem directly, so a file wrapper needs its item; spaces give "".
        return itemType == ITEM_TYPE_FILE ? StringUtil.fromBytes(fileItem.delOriSpaceId) : "";
    }

    public String getDefaultLabel() {
        return "";
    }

    public void updateSize(long size) {
    }

    /**
     * itemType values 0 and 1, and kind values; the factories assign only KIND_FILE.
     */
    private static final int ITEM_TYPE_FILE = 0;
    private static final int ITEM_TYPE_SPACE = 1;
    private static final int KIND_FILE = 0;
    private static final int KIND_ADD_FOLDER = 1;

    public static QyDiskFile fromFileItem(QyDiskProto.FileItem item) {
        // A null item yields null rather than an empty wrapper, so callers must check the result.
        if (item == null) {
            return null;
        }
        QyDiskFile f = new QyDiskFile();
        f.fileItem = item;
        f.totalBytes = item.size;
        f.itemType = ITEM_TYPE_FILE;
        f.kind = KIND_FILE;
        return f;
    }

    /** fromFileItem under the name the disk pages call it by. */
    public static QyDiskFile fromFile(QyDiskProto.FileItem item) {
        return fromFileItem(item);
    }

    /**
     * Spaces get no totalBytes; the other transfer fields keep their defaults.
     */
    public static QyDiskFile fromSpaceItem(QyDiskProto.SpaceItem item) {
        if (item == null) {
            return null;
        }
        QyDiskFile f = new QyDiskFile();
        f.spaceItem = item;
        f.itemType = ITEM_TYPE_SPACE;
        f.kind = KIND_FILE;
        return f;
    }

    public int getItemType() {
        return itemType;
    }

    public String getNameWithoutExtension() {
        // Directories and every isFolder code keep the whole name. Others lose text from the last
        // dot, e.g. "report.final.docx" gives "report.final", "README" stays whole, and ".env"
        // gives "".
        if (isDirectory() || isFolder()) {
            return getName();
        }
        String name = getName();
        int dot = name.lastIndexOf('.');
        if (0 > dot) {
            return name;
        }
        return name.substring(0, dot);
    }


    public String getFileExtension(boolean includeDot) {
        // Only directories skip the extension, so isFolder codes still get one. "a.txt" gives
        // ".txt" with includeDot and "txt" without; "a." gives "" because nothing follows the dot.
        if (isDirectory()) {
            return "";
        }
        String name = getName();
        int dot = name.lastIndexOf('.');
        if (0 <= dot && (dot + 1) < name.length()) {
            if (includeDot) {
                return name.substring(dot);
            }
            return name.substring(dot + 1);
        }
        return "";
    }

    public boolean isFolderNotSpace() {
        // Every space is a directory, so this leaves the file items of fileType 1, folders inside
        // a space.
        return !isSpaceRoot() && isDirectory();
    }

    public boolean isSavePathFolder() {
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            // Asks the service for the save-path folder's id on each call and compares it with
            // this file's id; spaces never match.
            String docSavePathId = QyDiskService.getService().GetDocForldFileIdOfSavePath();
            String id = StringUtil.fromBytes(fileItem.fileId);
            return id.equals(docSavePathId);
        }
        return false;
    }

    @Override
    public boolean isDeleted() {
        // True for codes 50, 60, 51, 61, 53, 63 and the doc, sheet and slide pairs; it reads
        // fileItem directly.
        return (fileItem.fileType == 50
                || fileItem.fileType == 60
                || fileItem.fileType == 51
                || fileItem.fileType == 61
                || fileItem.fileType == 53
                || fileItem.fileType == 63
                || isSheetType()
                || isSlideType()
                || isDocType());
    }

    public boolean isEditableType() {
        // Eleven fixed codes, among them members of the media, shared, encrypted and doc pairs;
        // needs a file item.
        return fileItem.fileType == 12
                || fileItem.fileType == 13
                || fileItem.fileType == 22
                || fileItem.fileType == 23
                || fileItem.fileType == 31
                || fileItem.fileType == 60
                || fileItem.fileType == 61
                || fileItem.fileType == 62
                || fileItem.fileType == 63
                || fileItem.fileType == 64
                || fileItem.fileType == 65;
    }

    public boolean isSpaceRoot() {
        // Equivalent to itemType being the space value, since isDirectory is true for every space.
        return isDirectory() && itemType == ITEM_TYPE_SPACE;
    }

    public boolean isPersonalSpace() {
        // Space kinds go by spaceItem.type: 1 here, 2 in isSharedSpace, 3 in isTypeThreeSpace, 4
        // in isCorpSpace. These check only that a space item exists, not itemType.
        return spaceItem != null && spaceItem.type == 1;

    }


    public boolean isCorpSpace() {
        return spaceItem != null && spaceItem.type == 4;
    }

    public int getTypeCode() {
        // Spaces give their space type and files their fileType, two separate numberings, so
        // compare the result only together with itemType.
        return itemType == ITEM_TYPE_SPACE ? spaceItem.type : itemType == ITEM_TYPE_FILE ? fileItem.fileType : itemType;
    }

    @Override
    public String getName() {
        // The placeholder check comes first so a new-folder row needs no item at all.
        if (kind == KIND_ADD_FOLDER) {
            //新建文件夹状态
            return WwUtil.getString(StringRes.newFolder);
        }
        // Names pass through StringUtils.formatName; a wrapper whose item is missing for its
        // itemType gets "".
        return itemType == ITEM_TYPE_FILE && fileItem != null ? StringUtils.formatName(StringUtil.fromBytes(fileItem.name))
                : itemType == ITEM_TYPE_SPACE && spaceItem != null ?
                StringUtils.formatName(StringUtil.fromBytes(spaceItem.name))
                : "";
    }

    public QyDiskProto.SpaceItem getSpaceItem() {
        return spaceItem;
    }

    public QyDiskProto.FileItem getFileItem() {
        return fileItem;
    }

    /** The file's address (its item's url; the image viewer loads it). */
    public String getUrl() {
        return fileItem == null ? null : fileItem.url;
    }

    @Override
    public byte[] getExtraData() {
        // No file item gives a fresh empty array; otherwise encryKey is handed back as stored, not
        // copied.
        return fileItem == null ? new byte[0] : fileItem.encryKey;
    }

    public boolean isSharedSpace() {
        return spaceItem != null && spaceItem.type == 2;
    }

    @Deprecated
    public boolean isTypeThreeSpace() {
        return itemType == ITEM_TYPE_SPACE && spaceItem != null && spaceItem.type == 3;
    }

    public boolean isGroupSpace() {
        // The group-space test is the deprecated type-3 check, which also requires itemType to be
        // a space.
        return isTypeThreeSpace();
    }

    public long getCreateCorpId() {
        // A space root reads its own corp id; a folder inside a space reads it from its parent
        // space in the service's cache, giving 0 on a cache miss; plain files always give 0.
        if (isSpaceRoot()) {
            return spaceItem != null ? spaceItem.createCorpId : 0;
        } else if (isDirectory()) {
            QyDiskProto.SpaceItem parent = QyDiskService.getService().GetSpaceByIdFromCache(getParentId());
            return parent != null ? parent.createCorpId : 0;
        }
        return 0;
    }

    public int getShareCorpCount() {
        // Same lookup order as getCreateCorpId, for the count of sharing corps.
        if (isSpaceRoot()) {
            return spaceItem != null ? spaceItem.shareCorpCnt : 0;
        } else if (isDirectory()) {
            QyDiskProto.SpaceItem parent = QyDiskService.getService().GetSpaceByIdFromCache(getParentId());
            return parent != null ? parent.shareCorpCnt : 0;
        }
        return 0;
    }

    public String getFormattedSize() {
        // Empty for spaces so a list row shows no size for them.
        return itemType == ITEM_TYPE_FILE && fileItem != null ? FileUtil.formatSize(fileItem.size) : "";
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public void requestDownloadStorage(final Activity activity, final IQyDiskFile.FileCallback callback) {
        String title;
        String hint;

        if (activity == null) {
            Logger.error(TAG, "delete activity is null");
            return;
        }

        title = WwUtil.getString(isDirectory() ? StringRes.deleteFolderTitle : StringRes.deleteFileTitle);
        hint = WwUtil.formatString(isDirectory() ? StringRes.deleteFolderMessage : StringRes.deleteFileMessage, getName());

        if (isSpaceRoot()) {
            hint = WwUtil.getString(StringRes.deleteSpaceMessage);
        } else if (isUploading()) {
            hint = WwUtil.getString(StringRes.deleteUploadingMessage);
        } else if (ContactChooser.needsDeleteWarning(getFileItem())) {
            title = WwUtil.formatString(StringRes.deleteFileMessage, getName());
            hint = WwUtil.getString(StringRes.deleteWarningMessage);
        } else if (ContactChooser.needsDeleteNotice(getFileItem())) {
            title = WwUtil.formatString(StringRes.deleteFileMessage, getName());
            hint = WwUtil.getString(StringRes.deleteNoticeMessage);
        }

        AlertDialogUtil.showConfirmDialog(activity, title, hint
                , WwUtil.getString(StringRes.delete)
                , WwUtil.getString(StringRes.cancel)
                , new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes; cancel or dismiss leaves the callback
                        // uncalled.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            handleFileDelete(activity, callback);
                        }
                    }
                }
        );
    }

    /**
     * 弹出删除文件提示对话框
     */
    public void deleteFromFragment(final SuperFragment fg, final IQyDiskFile.FileCallback callback) {
        // getActivity can still be null on an attached fragment; requestDownloadStorage then logs
        // and returns without calling back.
        if (fg == null || fg.isDetached()) {
            Logger.error(TAG, "delete fg is null or isDetached");
            return;
        }
        requestDownloadStorage(fg.getActivity(), callback);
    }

    public boolean isAbortComplete() {
        return false;
    }

    public void cancelUpload(final Activity activity, final BiResultCallback<QyDiskFile, Boolean> callback) {
        if (activity == null) {
            Logger.error(TAG, "cancelUpload activity is null");
            return;
        }
        // Only status 1002 is cancelled; in any other state nothing happens and the callback is
        // not called. The status is set to 1000 locally right after the abort request, so the row
        // reads as pending or failed before any server reply.
        if (isUploading()) {
            QyDiskService.getService().AbortUpLoad(fileItem);
            fileItem.fileStatus = 1000;
            if (callback != null) {
                callback.call(QyDiskFile.this, Boolean.TRUE);
            }
        }

    }

    public void cancelUploadFromFragment(final SuperFragment fg, final BiResultCallback<QyDiskFile, Boolean> callback) {
        if (fg == null || fg.isDetached()) {
            Logger.error(TAG, "cancelUpload fg is null or isDetached");
            return;
        }
        cancelUpload(fg.getActivity(), callback);
    }

    public final void handleFileDelete(final Activity activity, final IQyDiskFile.FileCallback callback) {
        // Unfinished uploads are aborted before deleting. isAbortComplete returns false in this
        // class, so the flow goes on to the server delete.
        if (isUploading() || isStatusPaused() || isStatusCancelled()) {
            //废弃上传
            QyDiskService.getService().AbortUpLoad(fileItem);
            if (isAbortComplete()) {
                if (callback != null) {
                    callback.onResult(0, "", this);
                }
                return;
            }

        }
        // A dead activity reports code 0 to the callback without sending the delete request, so a
        // 0 here does not prove the server removed the file.
        if (!ActivityPresenter.isActivityAlive(activity)) {
            if (callback != null) {
                callback.onResult(0, "", this);
            }
            return;
        }
        // The progress dialog is dismissed in the callback for any errCode, so each request shown
        // here ends with its dismissal.
        AlertDialogUtil.showProgress(activity, WwUtil.getString(StringRes.deleting));
        // The id is decoded with new String on the raw bytes, unlike the StringUtil.fromBytes used
        // elsewhere.
        QyDiskService.getService().DeleteFileList(new String[]{new String(fileItem.fileId)}, new QyDiskService.IQyDiskFileListCallback() {
            @Override
            public void onResult(int errCode, String errMsg, QyDiskProto.FileItem[] objects) {
                Logger.info(TAG, "handleFileDelete errorCode= ", errCode);
                AlertDialogUtil.dismissProgress(activity);
                if (callback != null) {
                    callback.onResult(errCode, errMsg, QyDiskFile.this);
                }
            }
        });
    }

    /**
     * 弹出在回收站彻底删除文件的提示对话框
     */
    public void recycleDeleteFromFragment(final SuperFragment fg, final IQyDiskFile.FileCallback callback) {
        if (fg == null || fg.isDetached()) {
            Logger.error(TAG, "recyleDelete fg is null or isDetached");
            return;
        }
        recycleDelete(fg.getActivity(), callback);
    }

    public void recycleDelete(final Activity activity, final IQyDiskFile.FileCallback callback) {
        // Asks for confirmation, then sends operation code 5 to ManagerFile; a toast appears only
        // when errCode is 0, and the callback gets every result.
        if (activity == null) {
            Logger.error(TAG, "recyleDelete activity is null");
            return;
        }

        String message = WwUtil.getString(StringRes.recycleDeleteMessage);
        AlertDialogUtil.showConfirmDialog(activity, WwUtil.getString(isDirectory() ? StringRes.recycleDeleteFolderTitle : StringRes.recycleDeleteFileTitle), message
                , WwUtil.getString(StringRes.recycleDeleteConfirm)
                , WwUtil.getString(StringRes.cancel)
                , new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The activity can die while the dialog is up, so it is checked again
                            // after the click; a dead activity reports -1 and sends nothing.
                            if (!ActivityPresenter.isActivityAlive(activity)) {
                                if (callback != null) {
                                    callback.onResult(-1, "", QyDiskFile.this);
                                }
                                return;
                            }
                            QyDiskService.getService().ManagerFile(5, StringUtil.fromBytes(fileItem.fileId), new QyDiskService.IQyDiskFileListCallback() {
                                @Override
                                public void onResult(int errCode, String errMsg, QyDiskProto.FileItem[] objects) {
                                    if (errCode == 0) {
                                        ToastUtil.show(StringRes.deleteSuccess, 1);
                                    }
                                    if (callback != null) {
                                        callback.onResult(errCode, errMsg, QyDiskFile.this);
                                    }
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * 弹出在回收站恢复文件的提示对话框
     */
    public void recycleRecoveryFromFragment(final SuperFragment fg, final IQyDiskFile.FileCallback callback) {
        if (fg == null || fg.isDetached()) {
            Logger.error(TAG, "recyleRecovery fg is null or isDetached");
            return;
        }
        recycleRecovery(fg.getActivity(), callback);

    }


    /**
     * Asks the service whether the restore needs a check first. If not, it restores at once. If
     * so, it reloads the item; when its delOriSpaceId is empty it restores only if the ids match,
     * otherwise it asks for confirmation naming the original space first.
     */
    public void recycleRecovery(final Activity activity, final IQyDiskFile.FileCallback callback) {
        if (activity == null) {
            Logger.error(TAG, "recyleRecovery activity is null");
            return;
        }

        final String fileId = StringUtil.fromBytes(fileItem.fileId);
        QyDiskService.getService().canRestoreFile(fileId, new ICommonBooleanCallback2() {
            @Override
            public void onResult(int errCode, boolean beforeRestoreDele) {
                if (!beforeRestoreDele) {
                    restoreFile(activity, callback);
                    return;
                }

                QyDiskService.getService().GetFileLisByIds(StringUtil.fromBytes(fileItem.spaceId), new String[]{fileId}
                        , new QyDiskService.IQyDiskFileListCallback() {
                            @Override
                            public void onResult(int errCode, String errMsg, QyDiskProto.FileItem[] objects) {
                                try {
                                    // An empty reply returns without calling the callback.
                                    if (objects == null || objects.length == 0) {
                                        return;
                                    }
                                    if (objects[0] == null
                                            || StringUtils.isEmpty(StringUtil.fromBytes(objects[0].delOriSpaceId))) {
                                        if (fileId.equals(StringUtil.fromBytes(objects[0].fileId))) {
                                            //文件id校验
                                            restoreFile(activity, callback);
                                        }
                                        return;
                                    }
                                    // The message names the space the item came from, looked up by
                                    // its delOriSpaceId.
                                    String title = WwUtil.getString(isDirectory() ? StringRes.restoreFolderTitle : StringRes.restoreFileTitle);
                                    String message = WwUtil.formatString(StringRes.restoreMessage, getName());
                                    if (objects[0] != null) {
                                        //被恢复目录的所属空间名
                                        message = WwUtil.formatString(StringRes.restoreToSpaceMessage, QyDiskService.getService().GetSpaceNameById(StringUtil.fromBytes(objects[0].delOriSpaceId)));
                                    }
                                    AlertDialogUtil.showConfirmDialog(activity, title, message,
                                            WwUtil.getString(StringRes.restore), WwUtil.getString(StringRes.cancel), new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        // The activity is checked again after the click; a
                                                        // dead one reports -1 and skips the restore.
                                                        if (!ActivityPresenter.isActivityAlive(activity)) {
                                                            if (callback != null) {
                                                                callback.onResult(-1, "", QyDiskFile.this);
                                                            }
                                                            return;
                                                        }
                                                        restoreFile(activity, callback);
                                                    }
                                                }
                                            });
                                } catch (Throwable t) {
                                    Logger.error(TAG, "recycleRecovery Exception. ", t);
                                    if (callback != null) {
                                        callback.onResult(-1, "", QyDiskFile.this);
                                    }
                                }
                            }
                        });
            }
        });

    }

    /**
     * Sends operation code 6 to ManagerFile. With a callback the result goes there only; without
     * one this shows an error dialog with the server's message or a success toast itself.
     */
    public final void restoreFile(final Activity activity, final IQyDiskFile.FileCallback callback) {
        //恢复文件
        QyDiskService.getService().ManagerFile(6, StringUtil.fromBytes(fileItem.fileId), new QyDiskService.IQyDiskFileListCallback() {
            @Override
            public void onResult(int errCode, String errMsg, QyDiskProto.FileItem[] objects) {
                if (callback != null) {
                    callback.onResult(errCode, errMsg, QyDiskFile.this);
                } else {
                    if (errCode != 0) {
                        AlertDialogUtil.showMessageDialog(activity, null, errMsg, WwUtil.getString(StringRes.ok), null);
                    } else {
                        ToastUtil.show(StringRes.restoreSuccess, 1);
                    }
                }
            }
        });
    }


    public String getTimeText(boolean fileOpTime) {
        // true shows the last activity time wrapped in the opened-at format; false shows the plain
        // modified time. Fields hold seconds, hence the multiplication by 1000 before formatting,
        // and a time of 0 or less gives "".
        long time = fileOpTime ? getLastActivityTime() : getModifiedTime();
        if (time > 0) {
            String timeText = TimeFormatter.format(time * 1000, false, true, true, false, true, true, false, 0, false, false, false);
            return fileOpTime ? WwUtil.formatString(StringRes.openedAtFormat, timeText) : timeText;
        } else {
            return "";
        }
    }

    public final long getLastActivityTime() {
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            return fileItem.openTime;
        } else {
            // Files give their openTime; spaces give the later of ctime and mtime, e.g. ctime 100
            // and mtime 200 give 200, and a missing space item gives 0.
            long ctime = spaceItem != null ? spaceItem.ctime : 0;
            long mtime = spaceItem != null ? spaceItem.mtime : 0;
            return mtime > ctime ? mtime : ctime;
        }
    }

    public long getModifiedTime() {
        long mtime, ctime;
        // Both branches pick the later of mtime and ctime; a file with mtime 0 and ctime 500 gives
        // 500.
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            //文件
            mtime = fileItem.mtime;
            ctime = fileItem.ctime;
            return mtime > ctime ? mtime : ctime;
        } else {
            //空间
            if (spaceItem == null) {
                return 0;
            }
            mtime = spaceItem.mtime;
            ctime = spaceItem.ctime;
            return ctime > mtime ? ctime : mtime;
        }
    }


    @Override
    public int getFileType() {

        // Picks an icon resource by the first matching case, so order matters: the placeholder,
        // then space roots (shared, topped or plain), then the save-path folder, then pinned, then
        // folders inside a space, then the type families. Anything else falls back to an icon
        // chosen from the name by FavoriteManager.
        if (kind == KIND_ADD_FOLDER) {
            return FileIconRes.newFolder;
        }
        if (isSpaceRoot()) {
            return isSharedSpace()
                    ? FileIconRes.sharedSpace : isTopped() ? FileIconRes.toppedSpace : FileIconRes.space;
        }
        if (isSavePathFolder()) {
            return FileIconRes.savePathFolder;
        } else if (pinned) {
            return FileIconRes.pinned;
        } else if (isFolderNotSpace()) {
            return tencentOfficeEnabled ? FileIconRes.folderOffice : FileIconRes.folder;
        } else if (isTypeThreeSpace()) {
            return FileIconRes.groupSpace;
        } else if (isMediaType()) {
            return tencentOfficeEnabled ? FileIconRes.mediaOffice : FileIconRes.media;
        } else if (isShared()) {
            return tencentOfficeEnabled ? FileIconRes.sharedOffice : FileIconRes.shared;
        } else if (isEncrypted()) {
            return tencentOfficeEnabled ? FileIconRes.encryptedOffice : FileIconRes.encrypted;
        } else if (isDocType()) {
            return FileIconRes.doc;
        } else if (isSheetType()) {
            return FileIconRes.sheet;
        } else if (isSlideType()) {
            return FileIconRes.slide;
        } else if (isArchiveType()) {
            return FileIconRes.archive;
        }
        return FavoriteManager.getInstance().getPopFileTypeImageResource(getName());
    }


    /**
     * Gives "name@spaceId/" followed by the account's vid for logs; any exception while building
     * it gives "".
     */
    public String toDebugString() {
        try {
            return this.getName() + '@' + getSpaceId() + '/' + MK.service(IAccount.class).getVid();
        } catch (Exception e) {
            Logger.error(TAG, "toDebugString() Exception. ", e);
            return "";
        }
    }

    /**
     * Stores all three values before notifying, so the redrawn row sees them together.
     */
    public void updateProgress(float progress, long currProgress, long progressMax) {
        this.progress = progress;
        this.transferredBytes = currProgress;
        this.totalBytes = progressMax;
        notifyChanged();
    }

    public int getAuthLevel() {
        // Spaces use their own auth; files ask the service for the auth of the space named by
        // delOriSpaceId, unlike getSpaceAuthLevel, which uses getParentId.
        if (itemType == ITEM_TYPE_SPACE) {
            return spaceItem.auth;
        } else {
            return QyDiskService.getService().GetSpaceAuthById(StringUtil.fromBytes(fileItem.delOriSpaceId));
        }

    }

    public long getAuthId() {
        // Uses the first entry with type 1 and auth 3 found by findAdminAuth; 0 when there is none
        // or its auth info is null.
        DiskMember ownerUser = findAdminAuth();
        if (ownerUser != null && ownerUser.getAuthInfo() != null) {
            return ownerUser.getAuthInfo().id;
        }
        return 0;
    }

    public long getAdminVid() {
        // Returns the id of the first auth entry with type 1 and auth 3; files, missing lists and
        // no match give 0.
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null && spaceItem.authList != null) {
            for (QyDiskProto.AuthInfo authInfo : spaceItem.authList.info) {
                if (1 == authInfo.type
                        && authInfo.auth == 3) {
                    return authInfo.id;
                }
            }
        }
        return 0;
    }

    public boolean checkNoPermission() {
        final long spaceAuthLevel = getSpaceAuthLevel();
        // Level 255 is the no-permission value; a hit is logged with the debug string.
        boolean hasNoPerm = (255L == spaceAuthLevel);
        if (hasNoPerm) {
            Logger.error(TAG, "hasNoPerm: ", this.toDebugString());
        }
        return hasNoPerm;
    }

    public boolean isAdminAuth() {
        return getSpaceAuthLevel() == 3L;
    }

    public DiskMember findOwnerAuth() {
        // The first pass takes any entry with auth 3, whatever its type; only if none exists does
        // the second pass take the type-1 entry whose id equals the space's createrVid. Files or a
        // missing list give null.
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null && spaceItem.authList != null) {
            for (QyDiskProto.AuthInfo auth : spaceItem.authList.info) {
                if (auth.auth == 3) {
                    return DiskMember.fromAuthInfo(auth, false);
                }
            }
            // 遍历获取创建者
            long creatorId = spaceItem.createrVid;
            for (QyDiskProto.AuthInfo auth : spaceItem.authList.info) {
                if (1 == auth.type
                        && creatorId == auth.id) {
                    return DiskMember.fromAuthInfo(auth, false);
                }
            }
        }
        return null;
    }

    @Deprecated
    public DiskMember findAdminAuth() {
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null && spaceItem.authList != null) {
            for (QyDiskProto.AuthInfo auth : spaceItem.authList.info) {
                if (1 == auth.type
                        && auth.auth == 3) {
                    return DiskMember.fromAuthInfo(auth, false);
                }
            }

        }

        return null;
    }

    public List<DiskMember> getAuthList(boolean limit) {
        // limit chooses DiskMember.limitedListOf over listOf; files get null, not an empty list.
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            return limit ? DiskMember.limitedListOf(spaceItem.authList) : DiskMember.listOf(spaceItem.authList);
        }
        return null;
    }

    public boolean isMuted() {
        // These space getters read spaceItem when itemType is a space without a null check, so a
        // space wrapper must hold its item.
        return itemType == ITEM_TYPE_SPACE && spaceItem.isMute;
    }

    public long getSecureFlag() {
        return itemType == ITEM_TYPE_SPACE && spaceItem.authList != null ? spaceItem.authList.secureFlag : 0;
    }

    public QyDiskProto.SecureSetting getSecureSetting() {
        return itemType == ITEM_TYPE_SPACE && spaceItem.authList != null ? spaceItem.authList.secureSetting : null;
    }

    public boolean isShareUrlDisabled() {
        QyDiskProto.SecureSetting secureSetting = getSecureSetting();
        if (secureSetting != null) {
            return !secureSetting.enableShareUrl;
        }
        return false;
    }

    public long getSpaceAuthLevel() {
        // Spaces use their own auth field; files ask the service for the auth of their parent
        // space on each call, so every permission check on a file goes to the service.
        return itemType == ITEM_TYPE_SPACE ? spaceItem.auth :
                QyDiskService.getService().GetSpaceAuthById(getParentId());
    }

    public boolean isTopped() {
        return itemType == ITEM_TYPE_SPACE && spaceItem.topTime > 0;
    }

    public boolean isViewerAuth() {
        return getSpaceAuthLevel() == 4L;
    }

    @Override
    public boolean isDownloadable() {
        final long spaceAuthLevel = getSpaceAuthLevel();
        return spaceAuthLevel == 3L || spaceAuthLevel == 2L;
    }

    public void loadCreator(ResultCallback13<User> cb) {
        // A cached creator is handed back at once. Otherwise the vid comes from the item matching
        // itemType; a vid of 0 or less returns without calling cb, so callers must not wait for an
        // answer in that case.
        if (cb == null) {
            return;
        }
        if (creator != null) {
            cb.call(creator);
            return;
        }
        long vid = 0;
        if (itemType == ITEM_TYPE_FILE && fileItem != null) {
            vid = fileItem.createrVid;
        } else if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            vid = spaceItem.createrVid;
        }
        if (vid <= 0) {
            return;
        }
        fetchCreatorById(cb, vid);
    }

    public void fetchCreatorById(final ResultCallback13<User> cb, long vid) {
        // Asks the user manager for one user with scene 4; on success the first user is cached in
        // creator and passed on, otherwise cb gets null.
        if (cb == null) {
            return;
        }
        if (vid <= 0) {
            return;
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{vid}, 4, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0 && users != null && users.length >= 1) {
                    creator = users[0];
                    cb.call(creator);
                } else {
                    cb.call(null);
                }
            }
        });
    }

    /**
     * Caches the three values and passes them on in a new wrapper; cb is called without a null
     * check.
     */
    public final void setOwnerInfo(String userName, String corp, boolean wechatUser, ResultCallback13<UserNameWrapper> cb) {
        ownerName = userName;
        ownerCorp = corp;
        ownerWeixinXid = wechatUser;
        cb.call(new UserNameWrapper(userName, corp, wechatUser));
    }

    public void fetchOwnerInfo(final ResultCallback13<UserNameWrapper> cb) {
        // A cache hit answers at once. Otherwise the creator is loaded: no user gives an empty
        // wrapper; a user in the account's own corp is stored with corp ""; other users get their
        // names fetched, by the file creator's vid when TxDocUtilsKt.isTxDocVid accepts it, else
        // by corp id. If loadCreator never answers, neither does this.
        if (cb == null) {
            return;
        }
        UserNameWrapper callbackData = new UserNameWrapper();
        // 有用户名和公司名, 不需要再拉取
        if (ownerName != null && ownerCorp != null) {
            callbackData.setCreatorName(ownerName);
            callbackData.setCorpName(ownerCorp);
            callbackData.setWechatUser(ownerWeixinXid);
            cb.call(callbackData);
            return;
        }

        loadCreator(new ResultCallback13<User>() {
            @Override
            public void call(User user) {
                if (user == null) {
                    cb.call(callbackData);
                    return;
                }
                String creatorName = user.getDisplayName();
                boolean wechatUser = user.isWeixinXidUser();
                long corpId = MK.service(IAccount.class).getCorpId();
                // 是本企业
                if (user.getCorpId() != 0
                        && user.getCorpId() == corpId) {
                    setOwnerInfo(creatorName, "", wechatUser, cb);
                    return;
                }
                if (fileItem != null && TxDocUtilsKt.isTxDocVid(fileItem.createrVid)) {
                    TxDocUtilsKt.fetchTxDocUserName(fileItem.createrVid, (userName, corpName) -> {
                        setOwnerInfo(userName, corpName, wechatUser, cb);
                        return Unit.INSTANCE;
                    });
                } else {
                    TxDocUtilsKt.fetchCorpName(user.getCorpId(), corpName -> {
                        setOwnerInfo(creatorName, corpName, wechatUser, cb);
                        return Unit.INSTANCE;
                    });
                }

            }
        });

    }

    public void fetchDisplayName(final ResultCallback13<String> cb) {
        // A failed lookup gives "". cb is not called when loadCreator skips a creator vid of 0 or
        // less.
        if (cb == null) {
            return;
        }

        loadCreator(new ResultCallback13<User>() {
            @Override
            public void call(User user) {
                if (user == null) {
                    cb.call("");
                    return;
                }
                cb.call(user.getDisplayName());
            }
        });

    }

    @Override
    public void resolveFileUrl(final Activity activity, IQyDiskFile.FileCallback callback) {
        CustomInputDialog customInputDialog = AlertDialogUtil.showInputDialogWithHint(activity, WwUtil.getString(StringRes.rename), WwUtil.getString(isDirectory() ? StringRes.renameFolderMessage : StringRes.renameFileMessage),
                WwUtil.getString(StringRes.ok), WwUtil.getString(StringRes.cancel), WwUtil.getString(isDirectory() ? StringRes.folderNameHint : StringRes.fileNameHint), getNameWithoutExtension(), 1, new CustomInputDialog.OnInputFinishListener() {

                    @Override
                    public boolean onInputFinish(boolean isCancel, String name) {

                        // The slash check runs before the cancel check, so cancelling with such
                        // text still shows the error.
                        if (name.contains("\\") || name.contains("/")) {
                            AlertDialogUtil.showConfirmDialog(activity, null, WwUtil.getString(StringRes.nameIllegalChar), WwUtil.getString(StringRes.ok), null, (dialog, which) -> {
                            });
                            return false;
                        }

                        final String nameWithoutExtension = getNameWithoutExtension();
                        String newName = name;

                        // Cancelling or keeping the same base name closes without a request or a
                        // callback.
                        if (isCancel || StringUtil.isEqual(name, nameWithoutExtension)) {
                            return true;
                        }
                        if (!ActivityPresenter.isActivityAlive(activity)) {
                            if (callback != null) {
                                callback.onResult(-1, "", QyDiskFile.this);
                            }
                            return true;
                        }
                        if (needsExtension() && !isFolder()) {
                            newName += getFileExtension(true);
                        }
                        // The limit applies after the extension is added. A 251-char base name
                        // plus ".xlsx" makes 256 and is refused.
                        if (newName.length() > 255) {
                            AlertDialogUtil.showConfirmDialog(activity, null, WwUtil.getString(StringRes.nameTooLong), WwUtil.getString(StringRes.ok), null, (dialog, which) -> {
                            });
                            return false;
                        }

                        final String finalName = newName;
                        // The debug string is captured before the request, so the log names the
                        // file as it was before the rename.
                        String logMessage = String.format("rename %1$s %2$s", QyDiskFile.this.toDebugString(), finalName);
                        QyDiskService.getService().RenameFile(getFileId(), finalName,
                                new QyDiskService.IQyDiskFileListCallback() {

                                    @Override
                                    public void onResult(int errCode, String errMsg, QyDiskProto.FileItem[] fileItems) {
                                        Logger.error(TAG, "rename onOpCloudObjectEntryList errorCode=", errCode, errMsg, logMessage);
                                        // The local name is set only when errCode is 0.
                                        if (errCode == 0 && fileItem != null) {
                                            // The item's name bytes are replaced only on success,
                                            // so a failed rename keeps the old name on screen.
                                            fileItem.name = StringUtils.toBytes(finalName);
                                        }
                                        if (errCode == 0) {
                                            // Copies this file's own item back through a new
                                            // wrapper; since that wrapper has no creator, this
                                            // also resets kind to KIND_FILE and clears the cached
                                            // creator, so the next loadCreator fetches again.
                                            QyDiskFile.this.isChildOf(QyDiskFile.fromFileItem(fileItem));
                                        }
                                        if (callback != null) {
                                            callback.onResult(errCode, errMsg, QyDiskFile.this);
                                        }
                                    }
                                });
                        return true;
                    }
                });

        // The extra input filter, with a 255-character limit, is added only for directories and
        // only when the dialog came back; files rely on the length check in the listener.
        if (!isDirectory() || customInputDialog == null) {
            return;
        }
        EditText mEditText = customInputDialog.getInputEdit();
        InputFilterBuilder inputFilterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
            @Override
            public void onFilter(int type) {
                Logger.error(TAG, "mEditText onFilter: ", type);
                // Filter events of type 1 or 2 show a toast naming the invalid folder or file
                // name; other types are only logged.
                if (type == 1
                        || type == 2) {
                    if (isDirectory()) {
                        ToastUtil.show(StringRes.invalidFolderName, 0);
                    } else {
                        ToastUtil.show(StringRes.invalidFileName, 0);
                    }
                }
            }
        });
        isDirectory();
        inputFilterBuilder.setMaxLength(255);
        ViewUtil.addInputFilter(mEditText, inputFilterBuilder.build());
    }

    public boolean isExternalSpace() {
        // Reads the space's external flag only for space roots; everything else gives false.
        return isSpaceRoot() && spaceItem != null ? spaceItem.isExternal : false;
    }

    public boolean isExternal() {
        // A space root answers from its own flag, a folder inside a space from its parent space in
        // the service cache (false on a miss), and a plain file always gives false.
        if (isSpaceRoot()) {
            return isExternalSpace();
        } else if (isDirectory()) {
            QyDiskProto.SpaceItem parent = QyDiskService.getService().GetSpaceByIdFromCache(getParentId());
            return parent != null ? parent.isExternal : false;
        }
        return false;
    }

    public boolean isCollected() {
        return collected;
    }

    /** Only file items have a detail page. */
    public boolean supportsDetail() {
        return itemType == ITEM_TYPE_FILE && fileItem != null;
    }

    /** A file still being uploaded has no details yet. */
    public boolean hasDetail() {
        return !isUploading() && !isStatusPaused() && !isStatusCancelled();
    }

    public String getDetailId() {
        // Spaces give null, as getFileId does.
        return getFileId();
    }

    /** An upload that waits to go on (paused). */
    public boolean isWaitingUpload() {
        return isStatusPaused();
    }

    /** An upload that stopped without finishing. */
    public boolean isUploadFailed() {
        return isStatusCancelled();
    }

    /** A file moved to the recycle bin: no longer valid in a list. */
    public boolean isInvalid() {
        return isInRecycleBin();
    }

    /** The type icon, as getFileType chooses it. */
    public int getIconRes() {
        return getFileType();
    }

    /** Auth level 2, the editor's: may rename and change content but is no admin. */
    public boolean isEditable() {
        return getSpaceAuthLevel() == 2L;
    }

    public String getOwnerCorp() {
        return ownerCorp;
    }

    /** The id a selection or a forward names: the space id of a space, the file id of a file. */
    public String getObjectId() {
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            return StringUtil.fromBytes(spaceItem.spaceId);
        }
        return getFileId();
    }

    /** The store id the download is kept under (a new storage id once one was issued). */
    public String getFileStoreId() {
        return getOwnerId();
    }

    public void setStorageId(String storageId) {
        // The storage id is kept as the alias, so getOwnerId and the download path use it from
        // then on.
        setAlias(storageId);
    }

    /** File card forwards name the file by its id. */
    public String getFileCardId() {
        return getFileId();
    }

    /** Where the download of this file is or will be stored. */
    public String getDownloadPath() {
        // Keyed by store id, name and size, so a new alias or a rename changes the path.
        return QyDiskEngine.getInstance().getDownloadFilePath(getFileStoreId(), getName(), getFileSize());
    }

    public boolean isDownloaded() {
        // The same cache-state check as isLocallyCached.
        return isLocallyCached();
    }

    public String getLocalPath() {
        return getDownloadPath();
    }

    /** No menu in the recycle bin or without permission on the space. */
    public boolean isMenuDisabled() {
        return isInRecycleBin() || checkNoPermission();
    }

    /** An unfinished upload can only be deleted or renamed. */
    public boolean isEditOnly() {
        return isUploading() || isStatusPaused() || isStatusCancelled();
    }

    /**
     * Fetches this file's or space's current info and hands a fresh QyDiskFile to the callback
     * (the caller copies it with isChildOf). A null activity or id gives code -1.
     */
    public void refreshInfo(Activity activity, final IQyDiskFile.FileCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onResult(-1, "", this);
            }
            return;
        }
        if (itemType == ITEM_TYPE_SPACE && spaceItem != null) {
            QyDiskService.getService().GetSpaceById(StringUtil.fromBytes(spaceItem.spaceId), (errCode, errMsg, spaceItems) -> {
                if (callback == null) {
                    return;
                }
                // Success needs errCode 0 and at least one item; the callback then gets a new
                // wrapper, not this one.
                if (errCode == 0 && spaceItems != null && spaceItems.length > 0) {
                    callback.onResult(0, errMsg, fromSpaceItem(spaceItems[0]));
                } else {
                    // A zero errCode with an empty reply is turned into -1, so callers can take
                    // errCode 0 to mean a fresh object arrived.
                    callback.onResult(errCode == 0 ? -1 : errCode, errMsg, this);
                }
            });
            return;
        }
        String fileId = getFileId();
        // File wrappers without an id report -1 without a request.
        if (StringUtils.isEmpty(fileId)) {
            if (callback != null) {
                callback.onResult(-1, "", this);
            }
            return;
        }
        QyDiskService.getService().FetchFileInfo(fileId, 0, (errCode, errMsg, rsp) -> {
            if (callback == null) {
                return;
            }
            if (errCode == 0 && rsp != null && rsp.item != null) {
                callback.onResult(0, errMsg, fromFileItem(rsp.item));
            } else {
                callback.onResult(errCode == 0 ? -1 : errCode, errMsg, this);
            }
        });
    }

    /** Reloads this space's info in place and tells the row to redraw. */
    public void refresh() {
        // Only spaces are reloaded; file wrappers return at once.
        if (itemType != ITEM_TYPE_SPACE || spaceItem == null) {
            return;
        }
        QyDiskService.getService().GetSpaceById(StringUtil.fromBytes(spaceItem.spaceId), (errCode, errMsg, spaceItems) -> {
            // The item is replaced and the row redrawn only on success; failures leave the old
            // item in place without notice.
            if (errCode == 0 && spaceItems != null && spaceItems.length > 0 && spaceItems[0] != null) {
                spaceItem = spaceItems[0];
                notifyChanged();
            }
        });
    }

    /** Opens the file (a folder in the disk list, a file from its download); 0 once opened. */
    public void view(Activity activity, IQyDiskFile.FileCallback callback) {
        // The callback is called right after openFile returns, and its code reflects only whether
        // an activity was given.
        ContactChooser.openFile(activity, this, null, 0, false, false, null);
        if (callback != null) {
            callback.onResult(activity == null ? -1 : 0, "", this);
        }
    }

    /** Gets the file's share link (copied by the engine), then hands the refreshed file back. */
    public void share(Activity activity, IQyDiskFile.FileCallback callback) {
        // The link request is started first and refreshInfo then reloads the item, so the callback
        // gets a fresh wrapper or -1 as refreshInfo decides.
        QyDiskEngine.getInstance().shareFileLink(this);
        refreshInfo(activity, callback);
    }

}

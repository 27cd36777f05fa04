/*
 * Attachment item for a file in a message. It takes its icon from the file name's type and its
 * size from the stored field, falls back to a default display name, and identifies itself by
 * fileKey. Preview url and local path are always null.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

public class FileMessageItem2 extends AttachItem {
    public String displayName;
    public String fileName;
    public String fileKey;
    public String path;
    public long fileSize;

    @Override
    public int getIconResource() {
        int imageResource = FavoriteManager.getInstance().getPopFileTypeImageResource(fileName);
        int previewResource = FileDownloadManager.getInstance().switchToPreviewResource(imageResource);
        // A non-positive preview resource falls back to the default file icon.
        if (previewResource <= 0) {
            previewResource = R.drawable.ic_file_default;
        }

        return previewResource;
    }

    @Override
    public String getPreviewUrl() {
        return null;
    }

    @Override
    public String getLocalPath() {
        return null;
    }

    @Override
    public String getDisplayName() {
        if (StringUtil.isEmpty(displayName)) {
            return WwUtil.getString(FileItemStrings.default_file_name);
        }
        return displayName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their fileKeys match, whatever their names or sizes; hashCode
        // uses the same key and is 0 when the key is null.
        if (this == o) return true;
        if (o == null || !(o instanceof FileMessageItem2)) {
            return false;
        }
        FileMessageItem2 other = (FileMessageItem2) o;
        return StringUtil.equals(fileKey,other.fileKey);
    }

    @Override
    public int hashCode() {
        return fileKey == null ? 0 : fileKey.hashCode();
    }




}

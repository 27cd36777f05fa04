/*
 * Attachment item describing a local file by path, name, MIME type, size and optional byte fields.
 * Equality and hashing depend on path alone. getSize computes an unknown size from cached image
 * files the first time it is asked, then keeps the result.
 */
package unnamed;

import com.tencent.wework.common.utils.FileUtil;

import java.util.List;

public class LocalFileItem extends AttachItem {
    public String displayName = "";
    public String mimeType;
    public long size;
    public String path = "";
    public byte[] nameBytes = new byte[0];
    public String extra = "";
    public byte[] thumbnailBytes = new byte[0];

    public LocalFileItem(String localFile) {
        this.path = localFile;
    }

    public LocalFileItem(String displayName, String mimeType, long size, String localFile, String nameAsBase64, String extra) {
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.size = size;
        this.path = localFile;
        // getBytes uses the platform default charset; a null argument gives an empty array.
        this.nameBytes = nameAsBase64 == null ? new byte[0] : nameAsBase64.getBytes();
        this.extra = extra;
    }

    /**
     * This constructor leaves path as the empty string, so every item built with it is equal to
     * every other such item.
     */
    public LocalFileItem(String displayName, String mimeType, long size, byte[] thumbnailBytes, byte[] nameBytes, String extra) {
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.size = size;
        this.thumbnailBytes = thumbnailBytes;
        this.nameBytes = nameBytes == null ? new byte[0] : nameBytes;
        this.extra = extra;
    }

    public LocalFileItem(String localFile, String mimeType, long size) {
        this.path = localFile;
        this.mimeType = mimeType;
        this.size = size;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    /** The image is shown from its path, a local file or an address. */
    @Override
    public String getImagePreviewUrl() {
        return path;
    }

    @Override
    public String getThumbnailText() {
        return StringUtils3.bytesToUtf8(thumbnailBytes);
    }

    @Override
    public String getDisplayName() {
        // An empty or null display name falls back to the path.
        return StringUtils3.isNullOrEmpty(displayName) ? path : displayName;
    }

    @Override
    public long getSize() {
        // A size of zero or less counts as unknown. Once a value above zero is found, it is stored
        // and not computed again.
        if (size <= 0) {
            // 未知大小时取本地已存在的第一个图片文件的大小
            List<String> imagePaths = MessageImageCache.getInstance().getImagePathsByTypes(path, false,
                    new int[]{3, 2, 0, 4, 1});

            String exists = null;
            for (String imagePath : imagePaths) {
                if (FileUtil.fileExists(imagePath)) {
                    exists = imagePath;
                    break;
                }
            }
            // When no file exists, exists is still null when it reaches getFileSize.
            size = FileUtil.getFileSize(exists);
        }
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null
                || !(o instanceof LocalFileItem)) return false;
        LocalFileItem that = (LocalFileItem) o;
        // Only the path is compared, which matches hashCode.
        return StringUtil.isEqual(path, that.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String getName() {
        if (StringUtils3.isNullOrEmpty(displayName)) {
            return path;
        }
        return displayName;
    }

}

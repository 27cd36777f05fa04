/*
 * Keeps one process-wide album picker state and turns picked items into send data. startSession
 * builds the all-items bucket, registers this engine with the bucket loader and asks it to
 * refresh. The loader answers through onAlbumBucketsLoaded, which merges and sorts the buckets,
 * rebuilds the id-keyed contentItems and notifies the listener. Check and send flags are kept per
 * image id, and sendChecked or sendMedias convert items to MediaSendData on a background thread;
 * sendChecked also deletes marked files that were not sent. Static helpers look up media rows,
 * build per-user temp and video paths, compress images and copy videos.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import com.tencent.android.support.util.JavaCoroutine;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.model.AlbumBucket;
import com.tencent.wework.common.model.AlbumContentItem;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.statistics.SS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AlbumEngine implements AlbumBucketLoader.AlbumListener {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed engine.
     */
    public static volatile AlbumEngine instance = null;
    /**
     * Read once at class load; per-user paths append the login user id and "/" directly to this
     * root.
     */
    public static String cacheRoot = FileUtil.CacheHolder.tempImageCachePath;
    public String lastNewPicPath = null;
    public AlbumBucket allBucket = null;
    public AlbumBucket currentBucket = null;
    /**
     * Keyed by image id; insertion order is the selection order that renumberSelected turns into
     * 1-based indexes.
     */
    public LinkedHashMap<Integer, MediaItem> selectedMap = null;
    public SparseBooleanArray sendFlags = null;
    public SparseBooleanArray checkedFlags = null;
    /**
     * Image id to item; loadContent(true) puts a placeholder item at id 0.
     */
    public SparseArray<MediaItem> contentItems = null;
    public AlbumBucketLoader dataSource = null;
    public Uri cameraUri = null;
    public HashMap<Integer, Long> timestamps = null;
    public String previewDir = null;
    public HashSet<String> sentPaths = null;
    public List<MediaItem> addedItems = null;
    public boolean autoSend = false;
    /**
     * Default limit of 9 that isSelectFull compares the selection size against; setMaxSelectNum
     * keeps it positive.
     */
    public int maxSelectNum = 9;
    public boolean sendOriginal = false;
    /**
     * In addSendData's default case, true selects rotation without scaling and false selects
     * compression to 2560.
     */
    public boolean compressEnabled = false;
    public List<MediaItem> mediaList = null;
    public boolean needRefresh = false;
    /**
     * Keys are file paths that deleteMarks removes from disk and from the media store; addSendData
     * drops a path from here when it sends that image. It is a concurrent map because the
     * background runnables read and change it.
     */
    public ConcurrentHashMap<String, Boolean> pendingMarks = null;
    public AlbumListener listener = null;

    public AlbumEngine() {
        initFields();
    }

    /**
     * Creates every per-session collection; the bucket, list and URI fields stay null until set
     * elsewhere.
     */
    public final void initFields() {
        selectedMap = new LinkedHashMap<>();
        contentItems = new SparseArray<>();
        checkedFlags = new SparseBooleanArray();
        sendFlags = new SparseBooleanArray();
        timestamps = new HashMap<>();
        sentPaths = new HashSet<>();
        addedItems = new ArrayList<>();
        pendingMarks = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking: only the first caller, or the first of several that race, takes the
     * class lock and creates the engine.
     */
    public static AlbumEngine getInstance() {
        if (instance == null) {
            synchronized (AlbumEngine.class) {
                if (instance == null) {
                    instance = new AlbumEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Finds the MediaStore row whose DATA column equals imagePath and returns its _ID, or 0 when
     * no row matches. Exceptions propagate, but the cursor is closed in finally either way.
     */
    public static int getImageIdByPath(Context context, String imagePath) {
        int imageId = 0;
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = { MediaStore.Images.Media._ID };
            String selection = MediaStore.Images.Media.DATA + "=? ";
            String[] selectionArgs = { imagePath };
            cursor = WifiAddressUtil.queryContent(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imageId;
    }

    /**
     * Reverse of getImageIdByPath. It returns "" when no row matches or when the query throws, and
     * logs the error in that case.
     */
    public static String getImagePathById(Context context, int imageId) {
        String path = "";
        Cursor cursor = null;
        try {
            String[] pram = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
            // The id is an int concatenated into the selection, so no selection arguments are
            // needed.
            cursor = WifiAddressUtil.queryContent(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pram, MediaStore.Images.Media._ID + "=" + imageId, null, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        } catch (Throwable e) {
            Logger7.d("CustomAlbumEngine", "getImagePathFromId imageId: ", Integer.valueOf(imageId), e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
        }
        return path;
    }

    public static String getCacheKey(String path) {
        String key = ImageCache.hashKeyForDisk(path);
        return key;
    }

    /**
     * Example: root "/c/", user 42 and path "a.jpg" give "/c/42/a.jpg".
     */
    public static String getCachePath(String path) {
        String sub = cacheRoot.concat(String.valueOf(AccountProvider.getAccount().getLoginUserId())).concat("/")
                .concat(StringUtils3.nonNullSequence(path).toString());
        return sub;
    }

    /**
     * The file name is the disk hash key of the source path plus the source extension, so the same
     * source always maps to the same temp file name in the user's folder.
     */
    public static String getTempPath(String path) {
        String fileType = FileUtil.getFileExtension(path);
        String targetPath = cacheRoot.concat(String.valueOf(MK.service(IAccount.class).getLoginUserId())).concat("/")
                .concat(StringUtils3.nonNullSequence(getCacheKey(path)).toString()).concat(".").concat(fileType);
        return targetPath;
    }

    /**
     * Returns the path of a compressed copy only when the image's dimensions exceed size, and the
     * original path in every other case, including read errors and an empty output file.
     * targetLongSide picks whether the long or the short side is compared with size.
     */
    public static String compressImage(String path, int size, boolean targetLongSide, int quality) {
        String targetPath = getTempPath(path);
        boolean needNewPath = false;
        int limit = size;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without loading any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            boolean overSize;
            if (targetLongSide) {
                int origin = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
                overSize = origin > size;
            } else {
                int origin = options.outWidth < options.outHeight ? options.outWidth : options.outHeight;
                overSize = origin > size;
                // Scales the limit so that the short side ends at size. Example: 4000x3000 with
                // size 1080 gives limit 1080*4000/3000 = 1440; the long cast keeps the product
                // from overflowing int.
                if (overSize) limit = (int) ((long) size * Math.max(options.outWidth, options.outHeight) / origin);
            }
            // the file size is checked, but only the dimensions decide the result
            if (overSize || FileUtil.getFileSize(path) > 500L * 1024) {
                needNewPath = overSize;
            }
        } catch (Throwable e) {
            Logger7.d("CustomAlbumEngine", "getTempCompressImg", e);
            // Any failure while reading bounds or sizes returns the untouched source path.
            return path;
        }
        if (!needNewPath) return path;

        ImageUtils.compressImageToFile(path, targetPath, limit, quality);

        // An empty or missing output falls back to the source.
        return FileUtil.getFileSize(targetPath) > 0 ? targetPath : path;
    }

    /**
     * Splits a seconds count into fields and shows hours only when non-zero. Example: 3725 gives 1
     * hour, rest 125, 2 minutes, 5 seconds, so "1:02:05"; 65 gives "01:05".
     */
    public static String formatDuration(long seconds) {
        StringBuilder builder = new StringBuilder();
        int hours = (int) (seconds / 3600L);
        long rest = seconds - hours * 3600;
        int minutes = (int) (rest / 60L);
        int secs = (int) (rest - minutes * 60);
        if (hours > 0) {
            builder.append(String.format("%d:", hours));
        }
        return builder.append(String.format("%02d:", minutes)).append(String.format("%02d", secs)).toString();
    }

    public static final String getVideoDir() {
        String dstPath = FileUtil.getAppCachePath("cps_video");
        return dstPath;
    }

    /**
     * Builds the output path for a processed video. Example: "/v/clip.mov" with empty extra,
     * duration 10, width 720 and ratio 1.5 gives ext "mov", base "clip.mov", fix "_10_720_1.5" and
     * name "clip_10_720_1.5_cps.mp4". A name without a dot gets fix + "_out.mp4" appended. It
     * returns "" when no video dir is available and creates the dir when it is missing.
     */
    public static String makeOutputPath(String videoPath, String extra, int videoDuration, int videoWidth, float videoRatio) {
        String[] splits = videoPath.split("\\.");
        String ext = "";
        if ((splits != null) && (splits.length > 1)) {
            ext = splits[splits.length - 1];
        }
        String base = videoPath.substring(videoPath.lastIndexOf(File.separator) + 1, videoPath.length());
        String fix = "";
        if (!TextUtils.isEmpty(extra)) {
            fix = "_" + extra;
        } else {
            fix = "_" + videoDuration + "_" + videoWidth + "_" + videoRatio;
        }
        String cpsName = ext.length() > 0 ? base.replace("." + ext, fix + "_cps." + "mp4") : base + fix + "_out" + "." + "mp4";
        String dstPath = getVideoDir();
        if ((dstPath == null) || (dstPath.length() <= 0)) return "";
        File outDir = new File(dstPath);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        return dstPath + cpsName;
    }

    /**
     * Returns the capture dir plus "video", the current millis and the extension, or "" when there
     * is no capture dir.
     */
    public static String makeVideoFile(String extName) {
        String filePath = "";
        String dstPath = TakePhotoUtil.getCaptureDir();
        if ((dstPath == null) || (dstPath.length() <= 0)) return filePath;
        filePath = dstPath + String.format("%s%d.%s", "video", System.currentTimeMillis(), extName);
        return filePath;
    }

    /**
     * Copies videoPath into a new capture-dir file in 1 KB chunks and passes the copy to
     * scanMediaFile. It returns the copy's path, or null for null input, when the file cannot be
     * created, or on any error.
     */
    public static String exportVideoToMediaStore(String videoPath) {
        if (videoPath == null) return null;
        String exportPath = makeVideoFile("mp4");
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            File file = new File(exportPath);
            if (!FileUtil.ensureFile(file)) {
                return null;
            }
            fos = new FileOutputStream(exportPath);
            fis = new FileInputStream(videoPath);

            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }

            fos.flush();
            fos.close();
            fis.close();
            TakePhotoUtil.scanMediaFile(exportPath, WwUtil.appContext);
            Logger7.d("CustomAlbumEngine", "saveVideoToMediaStroe Export filePath: ", exportPath);
        } catch (Throwable e) {
            Logger7.e("CustomAlbumEngine", "saveVideoToMediaStore err: ", e);
            exportPath = null;
        } finally {
            // The streams may already be closed in the try block; closing a file stream a second
            // time has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return exportPath;
    }

    /**
     * Created lazily on first use; every session method goes through here so that the same loader
     * is reused.
     */
    public AlbumBucketLoader getAlbumManager() {
        if (dataSource == null) {
            dataSource = AlbumBucketLoader.newInstance();
        }
        return dataSource;
    }

    public void resetTimestamp(int id) {
        if (timestamps == null) return;

        timestamps.put(id, 0L);
    }

    public void recordTime(int id) {
        if (timestamps == null) return;

        timestamps.put(id, System.currentTimeMillis());
    }

    public void unsetSend(int id) {
        if (sendFlags == null) return;

        // SparseBooleanArray.append falls back to put when the id is not above the last key, so
        // repeated calls overwrite the flag for that id.
        sendFlags.append(id, false);
    }

    public void setSend(int id) {
        if (sendFlags == null) return;

        sendFlags.append(id, true);
    }

    public void setChecked(int id) {
        if (checkedFlags == null) return;

        checkedFlags.append(id, true);
    }

    public void clearChecked(int id) {
        if (checkedFlags == null) return;

        checkedFlags.append(id, false);
    }

    public void cleanMarksAsync() {
        JavaCoroutine.runOnBackground(new Runnable() {
            @Override
            public void run() {
                deleteMarks();
            }
        });
    }

    /**
     * Deletes each pending file from disk, then asks the album manager to remove all of them from
     * the media store in one batch. A failure is only logged, and pendingMarks itself is not
     * cleared here; releaseData does that.
     */
    public final void deleteMarks() {
        for (String p : pendingMarks.keySet()) {
            if (!FileUtil.deleteFile(p)) {
                Logger7.e("CustomAlbumEngine", "delete mark not send fail", p);
            }
        }

        if (!getAlbumManager().deleteImagePaths(pendingMarks.keySet().toArray(new String[0]))) {
            Logger7.e("CustomAlbumEngine", "delete mark not send fail at content resolver");
        }
    }

    /**
     * typeNoCmp selects the image handling: 1 compresses to 2560 at quality rCmp*100, 2 rotates
     * without scaling, and any other value follows compressEnabled. The list is kept in mediaList,
     * and the callback always gets result 0 on the background thread.
     */
    public void sendChecked(final List<MediaItem> items, final SendCallback callback, final int typeNoCmp, final double rCmp) {
        Logger7.d("CustomAlbumEngine", "SESSION ALBUM mediaCheckToSend", Integer.valueOf((items != null ? items.size() : 0)), Integer.valueOf(typeNoCmp));
        mediaList = items;
        if (pendingMarks.isEmpty()) {
            // Counted before conversion, so the report sees every marked file, including those
            // about to be sent.
            SS.report(79506005, "send_pic_mark_0", 1);
        } else if (pendingMarks.size() == 1) {
            SS.report(79506005, "send_pic_mark_1", 1);
        } else {
            SS.report(79506005, "send_pic_mark_n", 1);
        }

        JavaCoroutine.runOnBackground(new Runnable() {
            @Override
            public void run() {
                Logger7.d("CustomAlbumEngine", "SESSION ALBUM Do mediaCheckToSend");
                ArrayList<MediaSendData> natives = new java.util.ArrayList<>(items.size());
                for (MediaItem item : items) {
                    // Unchecked items are skipped here, while sendMedias converts every item.
                    if (item.checked) addSendData(natives, item, items.size(), typeNoCmp, rCmp);
                }

                // Runs after the loop so that images just sent have already left pendingMarks;
                // only marks that were not sent get deleted.
                deleteMarks();

                if (callback != null) {
                    callback.onResult(0, natives);
                }
            }
        });
    }

    /**
     * Builds send data off the main thread for every item handed in, checked or not, converted as
     * sendChecked converts its checked items; the album's list and marks are left as they are. The
     * callback runs on the background thread and always receives result 0.
     */
    public void sendMedias(final List<? extends MediaItem> items, final SendCallback callback, final int typeNoCmp, final double rCmp) {
        JavaCoroutine.runOnBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<MediaSendData> natives = new java.util.ArrayList<>(items.size());
                for (MediaItem item : items) {
                    addSendData(natives, item, items.size(), typeNoCmp, rCmp);
                }

                if (callback != null) {
                    callback.onResult(0, natives);
                }
            }
        });
    }

    /**
     * Adds one item's send data to natives: non-image buckets as they are, images per typeNoCmp
     * (see sendChecked). count is the size of the list being sent, for the selection report.
     */
    private void addSendData(List<MediaSendData> natives, MediaItem item, int count, int typeNoCmp, double rCmp) {
        // only bucket type 3 goes through the image handling below
        if (item.bucketType != 3) {
            // The last flag is false for these items; videoPath and imagePath are passed through
            // unchanged.
            natives.add(new MediaSendData(item.bucketType, item.videoPath, item.imagePath, sendOriginal, false));
            return;
        }
        // An image with a blank path is dropped without any report.
        if (StringUtils3.isBlankString(item.imagePath)) return;
        // Dropping the path from pendingMarks keeps deleteMarks from deleting a file that is
        // being sent.
        pendingMarks.remove(item.imagePath);
        // Reported once for each image item, each time with the full list size.
        SS.reportCount(SS.EmCountReportItem.SELECT_IMAGE_COUNT, count);
        // Small GIFs are sent as they are, with the last flag true, and skip compression.
        if (MessageManager2.isSmallGifFile(item.imagePath)) {
            natives.add(new MediaSendData(item.bucketType, item.imagePath, item.imagePath, sendOriginal, true));
            return;
        }
        switch (typeNoCmp) {
            case 1:
                String newPath = getTempPath(item.imagePath);
                // The quality is rCmp scaled to a percent; for example, rCmp 0.8 gives 80.
                ImageUtils.compressImageToFile(item.imagePath, newPath, 2560, (int)((rCmp * 100)));
                if (FileUtil.getFileSize(newPath) <= 0) newPath = item.imagePath;
                // When neither the compressed copy nor the source exists, the item is left out of
                // natives.
                if (FileUtil.fileExists(newPath)) {
                    natives.add(new MediaSendData(item.bucketType, newPath, newPath, sendOriginal, false));
                }
                break;
            case 2:
                newPath = getTempPath(item.imagePath);
                // Rotated copy with no scaling; the last flag is true, as for the GIF path.
                newPath = ImageUtils.rotateImageWithoutScale(item.imagePath, newPath);
                Logger7.v("CustomAlbumEngine", FileUtil.formatSize(FileUtil.getFileSize(newPath)));
                if (FileUtil.fileExists(newPath)) {
                    natives.add(new MediaSendData(item.bucketType, newPath, newPath, sendOriginal, true));
                }
                break;
            default:
                // compressEnabled true takes the same branch as case 2, and false takes the same
                // branch as case 1.
                if (compressEnabled) {
                    newPath = getTempPath(item.imagePath);
                    newPath = ImageUtils.rotateImageWithoutScale(item.imagePath, newPath);
                    Logger7.v("CustomAlbumEngine", FileUtil.formatSize(FileUtil.getFileSize(newPath)));
                    if (FileUtil.fileExists(newPath)) {
                        natives.add(new MediaSendData(item.bucketType, newPath, newPath, sendOriginal, true));
                    }
                } else {
                    newPath = getTempPath(item.imagePath);
                    ImageUtils.compressImageToFile(item.imagePath, newPath, 2560, (int)((rCmp * 100)));
                    if (FileUtil.getFileSize(newPath) <= 0) newPath = item.imagePath;
                    if (FileUtil.fileExists(newPath)) {
                        natives.add(new MediaSendData(item.bucketType, newPath, newPath, sendOriginal, false));
                    }
                }
                break;
        }
    }

    /**
     * Flattens every bucket's image list into one list, sorts it by AlbumContentItem's natural
     * order, stores it in allBucket and rebuilds contentItems. allBucket must be non-null;
     * startSession creates it.
     */
    public final void refreshBuckets(@NonNull List<AlbumBucket> bucketList, boolean needCleanCache) {
        Logger7.d("CustomAlbumEngine", "refreshImageAndVideoBucket", bucketList.size(), needCleanCache);
        long startFet = System.currentTimeMillis();
        List<AlbumContentItem> celList = new ArrayList<>();
        for (AlbumBucket bucket : bucketList) {
            celList.addAll(bucket.getImageList());
        }
        long startSort = System.currentTimeMillis();
        Collections.sort(celList);
        long endSort = System.currentTimeMillis();
        allBucket.setImageList(celList);
        loadContent(needCleanCache);
        long endFet = System.currentTimeMillis();
        Logger7.d("CustomAlbumEngine", "Timer", "refreshImageAndVideoBucket contentList size: ", celList.size(), " sort cost :", endSort - startSort,
                " total cost: ", endFet - startFet);
    }

    public void setLastNewPicPath(String lastNewPicPath) {
        this.lastNewPicPath = lastNewPicPath;
    }

    /**
     * Gives 1-based indexes in selection order. Example: after B is removed from A, B, C, A gets 1
     * and C gets 2.
     */
    public void renumberSelected() {
        int index = 1;
        Iterator<Map.Entry<Integer, MediaItem>> iter = selectedMap.entrySet().iterator();
        while (iter.hasNext()) {
            MediaItem item = iter.next().getValue();
            item.index = index++;
        }
    }

    public void onSelectionChanged(boolean select) {
    }

    /**
     * Called by the loader once buckets are loaded; the needRefresh saved by the last startSession
     * is used as needCleanCache.
     */
    @Override
    public void onAlbumBucketsLoaded(List<AlbumBucket> result) {
        refreshBuckets(result, needRefresh);
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Clears the per-session collections, previewDir, compressEnabled and listener, and
     * unregisters from the loader. allBucket, currentBucket, cameraUri, timestamps and the send
     * options are left as they are.
     */
    public void releaseData() {
        Logger7.d("CustomAlbumEngine", "releaseData");
        if (selectedMap != null) selectedMap.clear();
        if (contentItems != null) contentItems.clear();
        if (checkedFlags != null) checkedFlags.clear();
        if (sendFlags != null) sendFlags.clear();
        if (sentPaths != null) sentPaths.clear();
        if (addedItems != null) addedItems.clear();
        if (pendingMarks != null) pendingMarks.clear();
        previewDir = null;
        compressEnabled = false;
        listener = null;
        getAlbumManager().removeObserver(this);
    }

    public void startSession(boolean needCleanCache, int sessionType, boolean needRefresh, int type) {
        this.needRefresh = needRefresh;
        // A new all-items bucket is built only when a clean cache is asked for or none exists yet;
        // its name resource follows sessionType (2 and 3 pick other names).
        if ((needCleanCache) || (allBucket == null)) {
            allBucket = new AlbumBucket();
            int bucketId = ResourceIds11.allImagesBucketName;
            if (sessionType == 2) {
                bucketId = ResourceIds11.allVideosBucketName;
            } else if (sessionType == 3) {
                bucketId = ResourceIds11.allMediaBucketName;
            }
            allBucket.setBucketName(WwUtil.getString(bucketId));
            allBucket.type = 1;
        }

        // Removing first, then adding, re-registers the engine instead of stacking a second
        // registration across repeated sessions.
        getAlbumManager().removeObserver(this);
        getAlbumManager().addObserver(this);
        getAlbumManager().refreshAlbumBuckets(needCleanCache, sessionType, type);
    }

    public LinkedHashMap<Integer, MediaItem> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Returns 0 when the id is not selected; selected items carry indexes from 1.
     */
    public int getSelectIndex(int imageId) {
        int index = 0;
        if (selectedMap.containsKey(imageId)) {
            index = selectedMap.get(imageId).index;
        }
        return index;
    }

    public ArrayList<MediaItem> getSelectedItems() {
        return new ArrayList<>(getSelectedMap().values());
    }

    /**
     * Maps every item of the current bucket, not only the selected ones, to its MediaItem. An
     * entry is null when contentItems has no item for that id, and the method returns null when
     * there is no current bucket or content list.
     */
    public ArrayList<MediaItem> getSelectedList() {
        if ((currentBucket == null) || (currentBucket.mContentList == null)) return null;

        ArrayList<MediaItem> list = new ArrayList<>();
        for (AlbumContentItem ci : currentBucket.mContentList) {
            list.add(getContentItems().get(ci.getImageId()));
        }
        return list;
    }

    /**
     * Counts items whose checked field is true; applyCheckFlags keeps these fields in sync with
     * checkedFlags.
     */
    public int getSendCount() {
        int size = 0;
        for (int i = 0; i < contentItems.size(); i++) {
            if ((contentItems.valueAt(i) != null) && (contentItems.valueAt(i).checked)) {
                size++;
            }
        }
        return size;
    }

    public int getCheckedCount() {
        if (checkedFlags == null) {
            return 0;
        }
        int count = 0;
        for (int i = checkedFlags.size() - 1; i >= 0; i--) {
            if (checkedFlags.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    public AlbumBucket getAllBucket() {
        return allBucket;
    }

    public AlbumBucket getCurrentBucket() {
        return currentBucket;
    }

    public void setAlbumListener(AlbumListener listener) {
        this.listener = listener;
    }

    public void setCurrentBucket(AlbumBucket bucket) {
        currentBucket = bucket;
    }

    /**
     * A blank dir is ignored and the previous value kept; otherwise a trailing "/" is ensured, so
     * "/a/b" becomes "/a/b/".
     */
    public void setPreviewDir(String dir) {
        if (StringUtils3.isBlankString(dir)) return;

        previewDir = dir;
        if (!previewDir.endsWith("/")) {
            previewDir = previewDir + "/";
        }
    }

    public String getPreviewDir() {
        return previewDir;
    }

    public boolean hasPreviewDir() {
        return previewDir != null;
    }

    /**
     * Fills contentItems from allBucket without clearing it first, so entries with the same id are
     * overwritten and entries with other ids remain. Any exception from put stops the loop and
     * leaves the map partly filled.
     */
    public void loadContent(boolean needCleanCache) {
        if (allBucket == null) return;
        if (needCleanCache) {
            MediaItem camera = new MediaItem();
            camera.imageId = 0;
            contentItems.put(0, camera);
        }
        if (allBucket.mContentList == null) return;

        for (AlbumContentItem item : allBucket.mContentList) {
            if (item == null) continue;
            MediaItem ct = new MediaItem();
            ct.sent = false;
            ct.checked = false;
            ct.imageId = item.getImageId();
            ct.imagePath = item.getImagePath();
            ct.videoPath = item.getVideoPath();
            ct.size = item.getSize();
            ct.duration = item.getDuration();
            ct.bucketType = item.getBucketType();
            try {
                contentItems.put(ct.imageId, ct);
            } catch (Throwable e) {
                break;
            }
        }
    }

    /**
     * Loads lazily when empty. If allBucket is null, loadContent returns at once, so the map stays
     * empty and later calls try again.
     */
    public SparseArray<MediaItem> getContentItems() {
        if (contentItems == null) {
            contentItems = new SparseArray<>();
        }
        if (contentItems.size() == 0) {
            loadContent(true);
        }
        return contentItems;
    }

    /**
     * Copies each entry's checked flag, false when absent, onto the entry and its MediaItem. An
     * exception is swallowed and stops the loop, so the remaining entries keep their old values.
     */
    public List<AlbumItemAdapter.Entry> applyCheckFlags(List<AlbumItemAdapter.Entry> entries) {
        if (checkedFlags == null) return entries;

        try {
            for (AlbumItemAdapter.Entry en : entries) {
                en.checked = checkedFlags.get(en.id, false);
                synchronized (AlbumEngine.class) {
                    if (contentItems.get(en.id) != null) {
                        contentItems.get(en.id).checked = en.checked;
                    }
                }
            }
        } catch (Throwable e) {
        }

        return entries;
    }

    /**
     * Same as applyCheckFlags for the sent flag, but without the class lock.
     */
    public List<AlbumItemAdapter.Entry> applySendFlags(List<AlbumItemAdapter.Entry> entries) {
        if (sendFlags == null) return entries;

        try {
            for (AlbumItemAdapter.Entry en : entries) {
                en.sent = sendFlags.get(en.id, false);
                if (contentItems.get(en.id) != null) {
                    contentItems.get(en.id).sent = en.sent;
                }
            }
        } catch (Throwable e) {
        }

        return entries;
    }

    public void setCameraUri(Uri uri) {
        cameraUri = uri;
    }

    public Uri getCameraUri() {
        return cameraUri;
    }

    public void setSendOriginal(boolean sendOriginal){
        this.sendOriginal = sendOriginal;
    }

    public boolean isSendOriginal(){
        return sendOriginal;
    }

    public void setCompressEnabled(boolean compressEnabled){
        this.compressEnabled = compressEnabled;
    }

    public boolean isCompressEnabled(){
        return compressEnabled;
    }

    public boolean isSelectFull() {
        if (selectedMap.values().size() >= maxSelectNum) {
            return true;
        }
        return false;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        Logger7.d("CustomAlbumEngine", "setMaxSelectNum", maxSelectNum);
        if (maxSelectNum > 0) this.maxSelectNum = maxSelectNum;
    }

    public int getMaxSelectNum(){
        return maxSelectNum;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public boolean isAutoSend() {
        return autoSend;
    }

    /**
     * Without storage permission the callback gets null at once on the caller's thread. Otherwise
     * the newest image is queried on a background thread and the result is delivered on the main
     * thread.
     */
    public void findNewAddPicture(Context context, final Callback7<String> callback) {
        boolean ok = PermissionHelper.hasStoragePermission(context);
        if (!ok) {
            if (callback != null) {
                callback.call(null);
            }
            return;
        }

        JavaCoroutine.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // DATE_MODIFIED is in seconds, so now is converted to match. Example: now 1000 and
                // time 985 give 15, which is within the window.
                long now = System.currentTimeMillis() / 1000;
                Cursor cursor = null;
                String path = null;
                try {
                    String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED };
                    // The sort clause carries "limit 1", so only the newest row comes back.
                    cursor = WifiAddressUtil.queryContent(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc limit 1");
                    int col = 0;
                    long time = 0;
                    String data = null;
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        col = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        int stampCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                        data = cursor.getString(col);
                        time = cursor.getLong(stampCol);
                    }
                    // only a picture added within the last 30 seconds and not reported before counts
                    if ((data != null) && (now - time < 30) && !data.equals(lastNewPicPath)) {
                        lastNewPicPath = data;
                        path = data;
                    }
                } catch (Throwable e) {
                    Logger7.v("CustomAlbumEngine", "getNewAddPicture", e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                final String tmpPath = path;
                JavaCoroutine.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(tmpPath);
                        }
                    }
                });
            }
        });
    }

    public static interface AlbumListener {
        public void onDataChanged();
    }

    public static interface SendCallback {
        public void onResult(int result, List<MediaSendData> data);
    }
}

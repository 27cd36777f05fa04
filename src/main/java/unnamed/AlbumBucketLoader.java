/*
 * Builds the gallery's album list from MediaStore. Images are read page by page on a background
 * thread and grouped into buckets keyed by bucket_id. A single bucket collects mp4 videos, and
 * after each page the weakly held listeners get a freshly assembled list. The image map is filled
 * by the background builder and read and sorted by getAlbumBuckets, both under the loader's own
 * lock. Bucket type codes used here are 1 for the leading placeholder, 2 for videos and 3 for
 * image buckets, and the static helpers at the end create and reuse JPEG thumbnails in per-user
 * files.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.model.AlbumBucket;
import com.tencent.wework.common.model.AlbumContentItem;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.common.WeakObserverList;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlbumBucketLoader {
    /**
     * Rows per MediaStore page. It is static, so all loaders share it, and
     * buildAlbumBucketListAsync overwrites it from the media count before paging starts.
     */
    public static int sPageSize = 5000;
    /**
     * Sort column passed in the query-argument Bundle on the newer query path; the SQL sort string
     * on the legacy path writes the same name inline.
     */
    public static final String DATE_TAKEN_COLUMN;
    /**
     * Image buckets keyed by MediaStore bucket_id; their contents are changed and read inside
     * synchronized(this) blocks.
     */
    public HashMap<String, AlbumBucket> mBuckets;
    public WeakObserverList<AlbumListener> mObservers;
    /**
     * Video bucket from the last buildVideoBucket call, reused until a caller asks getVideoBucket
     * to refresh it.
     */
    public AlbumBucket cachedVideoBucket;
    /**
     * Set as soon as an async build starts, so refreshAlbumBuckets without force resends what is
     * loaded so far instead of starting another build.
     */
    public boolean mLoaded;
    public Context mContext;
    public ContentResolver mCr;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        DATE_TAKEN_COLUMN = "datetaken";
    }

    /**
     * Receives each assembled bucket list from notifyObservers.
     */
    public interface AlbumListener {
        void onAlbumBucketsLoaded(List<AlbumBucket> list);
    }

    public AlbumBucketLoader() {
        new ArrayList<>();
        this.mBuckets = new HashMap<>();
        this.mObservers = new WeakObserverList<>();
        this.cachedVideoBucket = null;
        this.mLoaded = false;
        Context context = WwUtil.appContext;
        this.mContext = context;
        this.mCr = context.getContentResolver();
    }

    public static AlbumBucketLoader newInstance() {
        return new AlbumBucketLoader();
    }

    public static int getPageSize() {
        return sPageSize;
    }

    public static int setPageSize(int pageSize) {
        sPageSize = pageSize;
        return pageSize;
    }

    public void addObserver(AlbumListener listener) {
        this.mObservers.addObserver(listener);
    }

    public void removeObserver(AlbumListener listener) {
        this.mObservers.removeObserver(listener);
    }

    /**
     * Listeners are held through weak references. Ones already collected are logged and skipped,
     * and each live one receives the same list instance.
     */
    public final void notifyObservers(List<AlbumBucket> list) {
        Iterator<WeakReference<AlbumListener>> iterator = this.mObservers.getIterator();
        while (iterator.hasNext()) {
            AlbumListener listener = iterator.next().get();
            if (listener != null) {
                listener.onAlbumBucketsLoaded(list);
                continue;
            }
            Logger6.info("observer", "observer has been released");
        }
    }

    /**
     * Counts rows of the external images table by stepping the cursor through every row. Any
     * failure shows a toast and yields 0, which makes the async build use page size 1000 and load
     * only page 0.
     */
    public final int getMediaCount() {
        String[] projection = {"_size"};
        int count = 0;
        Cursor cursor;
        try {
            cursor = WifiAddressUtil.query(this.mCr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    null);
        } catch (SecurityException e) {
            Logger6.error("CommonAlbumHelper", "getMediaCount", e.getMessage());
            ToastUtil2.show(AlbumStrings.permissionDeniedTip);
            return 0;
        } catch (Throwable th) {
            Logger6.error("CommonAlbumHelper", "getMediaCount", th.getMessage());
            ToastUtil2.show(AlbumStrings.loadErrorTip);
            return 0;
        }
        if (cursor == null) {
            return 0;
        }
        if (cursor.moveToFirst()) {
            do {
                count++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }

    /**
     * Adds page pageIndex into the loader's own mBuckets map.
     */
    public final boolean buildAlbumBucketListByStep(int pageIndex, int mediaType) {
        return buildAlbumBucketListByStep(pageIndex, mediaType, this.mBuckets);
    }

    /**
     * Reads one page of images in ascending date-taken order and adds the accepted ones to
     * buckets. Returns true whenever the query ran, even if the page was empty or every row was
     * rejected. Returns false only on a null cursor or a thrown error, after showing a toast.
     */
    private boolean buildAlbumBucketListByStep(int pageIndex, int mediaType, HashMap<String, AlbumBucket> buckets) {
        Logger6.debug("CommonAlbumHelper", "buildAlbumBucketListByStep index: ", pageIndex);
        String[] projection = {"_id", "bucket_id", "picasa_id", "_data", "_display_name", "title", "_size",
                "bucket_display_name", "date_modified"};
        // Example: with sPageSize 1000 and pageIndex 2 this asks for rows 2000 to 2999, so higher
        // pages hold later-taken images.
        String sortOrder = "datetaken ASC limit " + sPageSize + " offset " + sPageSize * pageIndex;
        try {
            Cursor cursor;
            // The legacy path puts LIMIT and OFFSET inside the sort string. It is taken on SDK
            // below 30, or when external access is not restricted and the build targets SDK 29 or
            // lower. Otherwise the same window is passed as query-argument keys.
            if (!PermissionHelper.restrictsExternalAccess(WwUtil.appContext) && BuildConfig.targetSdkVersion <= 29
                    || Build.VERSION.SDK_INT < 30) {
                cursor = WifiAddressUtil.query(this.mCr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                        null, sortOrder);
            } else {
                Bundle queryArgs = new Bundle();
                queryArgs.putInt("android:query-arg-offset", sPageSize * pageIndex);
                queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{DATE_TAKEN_COLUMN});
                // Direction 0 is ascending, which matches the legacy sort string.
                queryArgs.putInt("android:query-arg-sort-direction", 0);
                queryArgs.putInt("android:query-arg-limit", sPageSize);
                // The URI also carries a limit parameter equal to the page size.
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                        .appendQueryParameter("limit", String.valueOf(sPageSize)).build();
                cursor = WifiAddressUtil.queryWithArgs(this.mCr, uri, projection, queryArgs, null);
            }
            if (cursor == null) {
                return false;
            }
            int count = 0;
            if (cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                int bucketNameIndex = cursor.getColumnIndexOrThrow("bucket_display_name");
                int bucketIdIndex = cursor.getColumnIndexOrThrow("bucket_id");
                int dateModifiedIndex = cursor.getColumnIndexOrThrow("date_modified");
                int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                do {
                    int id = cursor.getInt(idIndex);
                    long size = cursor.getLong(sizeIndex);
                    String path = cursor.getString(dataIndex);
                    // Rows without a file path are skipped and not counted.
                    if (!StringUtil.isEmpty(path)) {
                        boolean supported;
                        // mediaType 2 accepts only .jpg and .png by extension. Other types also
                        // accept .bmp, .gif, .heic, .heif and _thumb.wwdata, the JPEG thumbnail
                        // file that resolveVideoThumbnailPath writes. The checks are on the
                        // lower-cased path, so .JPG passes too.
                        if (mediaType == 2) {
                            supported = path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png");
                        } else {
                            supported = path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png")
                                    || path.toLowerCase().endsWith(".bmp") || path.toLowerCase().endsWith(".gif")
                                    || path.toLowerCase().endsWith("_thumb.wwdata")
                                    || path.toLowerCase().endsWith(".heic") || path.toLowerCase().endsWith(".heif");
                        }
                        if (!supported) {
                            // fall back to detecting the format from the file itself
                            String imageType = ImageUtils.getImageType(path);
                            // Whatever the mediaType, the sniffed type must be jpg or png.
                            supported = imageType != null && (imageType.equals("jpg") || imageType.equals("png"));
                        }
                        // IssueSettings.skipFileExistCheck turns off the on-disk existence check.
                        if (supported && (IssueSettings.skipFileExistCheck || FileUtil.isFileExist(path))) {
                            String bucketName = cursor.getString(bucketNameIndex);
                            String bucketId = cursor.getString(bucketIdIndex);
                            long modifyDate = cursor.getLong(dateModifiedIndex);
                            // buckets is not cleared here, so each page adds to the buckets built
                            // by earlier pages. New buckets get type 3.
                            synchronized (this) {
                                // Locked so that getAlbumBuckets, which takes the same lock, does
                                // not see the map or a content list in the middle of an insert.
                                AlbumBucket bucket = buckets.get(bucketId);
                                if (bucket == null) {
                                    bucket = new AlbumBucket();
                                    buckets.put(bucketId, bucket);
                                    bucket.mContentList = new ArrayList<>();
                                    bucket.mBucketName = bucketName;
                                    bucket.type = 3;
                                }
                                // count rises by one for each item added here.
                                bucket.count++;
                                AlbumContentItem item = new AlbumContentItem();
                                item.setImageId(id);
                                item.setImagePath(path);
                                item.setModifyDate(modifyDate);
                                item.setSize(size);
                                item.setBucketType(bucket.type);
                                bucket.mContentList.add(item);
                                bucket.updateModifyDate(modifyDate);
                            }
                            count++;
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            Logger6.debug("CommonAlbumHelper", "buildAlbumBucketList", count, sPageSize);
            return true;
        } catch (SecurityException e) {
            Logger6.error("CommonAlbumHelper", "buildAlbumBucketList", e.getMessage());
            ToastUtil2.show(AlbumStrings.permissionDeniedTip);
            return false;
        } catch (Throwable th) {
            Logger6.error("CommonAlbumHelper", "buildAlbumBucketList", th.getMessage());
            ToastUtil2.show(AlbumStrings.loadErrorTip);
            return false;
        }
    }

    /**
     * Assembles a new list for a view. bucketType 1 puts a placeholder first and shows both videos
     * and images, 2 shows only videos, and 3 shows only images. The video bucket is added only
     * when it has items, and it is rebuilt when refreshVideo is true. Image buckets with items
     * have their contents sorted in place and are ordered by AlbumBucket's natural order.
     */
    public final List<AlbumBucket> getAlbumBuckets(int bucketType, boolean refreshVideo) {
        List<AlbumBucket> list = new ArrayList<>();
        if (1 == bucketType) {
            list.add(createPlaceholderBucket(bucketType));
        }
        if (bucketType != 3) {
            AlbumBucket videoBucket = getVideoBucket(refreshVideo);
            List<AlbumContentItem> contentList = videoBucket.mContentList;
            if (contentList != null && contentList.size() > 0) {
                list.add(videoBucket);
            }
        }
        if (bucketType != 2) {
            List<AlbumBucket> imageBuckets = new ArrayList<>();
            synchronized (this) {
                // The list holds the same bucket objects as the map, so later pages keep adding
                // items to buckets already handed to listeners.
                for (Map.Entry<String, AlbumBucket> entry : this.mBuckets.entrySet()) {
                    if (entry.getValue().mContentList != null && entry.getValue().mContentList.size() > 0) {
                        // Sorting happens under the lock because the builder thread may be
                        // appending to these same content lists.
                        Collections.sort(entry.getValue().mContentList);
                        imageBuckets.add(entry.getValue());
                    }
                }
                Collections.sort(imageBuckets);
            }
            list.addAll(imageBuckets);
        }
        return list;
    }

    /**
     * synch starts from an empty map; otherwise pages are added into the current map. The listing
     * and media type are fixed for the whole build.
     */
    public final void buildAlbumBucketListAsync(final boolean synch, final int bucketType, final int mediaType) {
        Logger6.debug("CommonAlbumHelper", "buildAlbumBucketListAsync");
        if (synch) {
            this.mBuckets = new HashMap<>();
        }
        // The map is captured here, so a later call that replaces mBuckets leaves this build
        // writing into the old map.
        final HashMap<String, AlbumBucket> buckets = this.mBuckets;
        this.mLoaded = true;
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                int pId;
                boolean hasMore;
                long time = System.currentTimeMillis();
                int mediaCount = AlbumBucketLoader.this.getMediaCount();
                long cost = System.currentTimeMillis() - time;
                Logger6.debug("CommonAlbumHelper", "getMediaCount: ", Integer.valueOf(mediaCount), " cost :",
                        Long.valueOf(cost));
                // Page size grows with the library: above 50000 items it is 20000, above 30000 it
                // is 12000, above 16000 it is 6000, above 8000 it is 3000, and otherwise 1000.
                if (mediaCount > 50000) {
                    AlbumBucketLoader.setPageSize(20000);
                } else if (mediaCount > 30000) {
                    AlbumBucketLoader.setPageSize(12000);
                } else if (mediaCount > 16000) {
                    AlbumBucketLoader.setPageSize(6000);
                } else if (mediaCount > 8000) {
                    AlbumBucketLoader.setPageSize(3000);
                } else {
                    AlbumBucketLoader.setPageSize(1000);
                }
                Logger6.debug("CommonAlbumHelper", "getMediaCount: ", Integer.valueOf(mediaCount), " cost :",
                        Long.valueOf(cost), " page size :",
                        Integer.valueOf(AlbumBucketLoader.getPageSize()));
                // Paging starts at the last page and walks down to 0. Example: 2500 images give
                // page size 1000 and start page 2, then pages 1 and 0, three passes in all.
                int pId2 = mediaCount / AlbumBucketLoader.getPageSize();
                Logger6.debug("CommonAlbumHelper", "buildAlbumBucketListAsync#2",
                        Long.valueOf(System.currentTimeMillis() - time));
                do {
                    pId = pId2 - 1;
                    hasMore = AlbumBucketLoader.this.buildAlbumBucketListByStep(pId2, mediaType, buckets);
                    Logger6.debug("CommonAlbumHelper", "buildAlbumBucketListAsync#3",
                            Long.valueOf(System.currentTimeMillis() - time));
                    // The refresh flag is true only on the first pass, where pId equals the start
                    // page minus 1. Later passes reuse the cached video bucket.
                    List<AlbumBucket> mBucketList = AlbumBucketLoader.this.getAlbumBuckets(bucketType,
                            pId == (mediaCount / AlbumBucketLoader.getPageSize()) - 1);
                    Logger6.debug("CommonAlbumHelper", "buildAlbumBucketListAsync#4",
                            Long.valueOf(System.currentTimeMillis() - time));
                    // Listeners get a full list after every page, so they see albums grow as older
                    // pages arrive. The call is made from this background runnable, not posted to
                    // main.
                    AlbumBucketLoader.this.notifyObservers(mBucketList);
                    // A failed page query stops paging; an empty page still lets it continue.
                    if (!hasMore) {
                        break;
                    }
                    pId2 = pId;
                } while (pId >= 0);
                Logger6.debug("CommonAlbumHelper", "buildAlbumBucketListAsync#5",
                        Long.valueOf(System.currentTimeMillis() - time));
                ThreadUtil.postToMain(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AlbumBucketLoader.this.mLoaded = true;
                    }
                });
            }
        });
    }

    /**
     * Rebuilds when nothing has been loaded yet or when z forces it, and z also starts from an
     * empty map. Otherwise it resends the current buckets at once without rebuilding the video
     * bucket. i is the bucket type and i2 the media type.
     */
    public void refreshAlbumBuckets(boolean z, int i, int i2) {
        if (!this.mLoaded || z) {
            buildAlbumBucketListAsync(z, i, i2);
        } else {
            notifyObservers(getAlbumBuckets(i, z));
        }
    }

    /**
     * Builds the video bucket on first use or when z is true; otherwise returns the cached one.
     */
    public AlbumBucket getVideoBucket(boolean z) {
        if (this.cachedVideoBucket == null || z) {
            this.cachedVideoBucket = buildVideoBucket();
        }
        return this.cachedVideoBucket;
    }

    /**
     * Queries all external videos, newest modified first. It keeps video/mp4 rows that have a
     * path, a nonzero size or duration, and a path outside FileUtil.getFileCacheDir. A failed
     * query shows a toast and returns the bucket empty.
     */
    public AlbumBucket buildVideoBucket() {
        long time = System.currentTimeMillis();
        AlbumBucket albumBucket = new AlbumBucket();
        albumBucket.setBucketName(WwUtil.getString(AlbumStrings.allVideosTitle));
        albumBucket.mContentList = new ArrayList<>();
        // Type 2 marks the video bucket, and each item copies it as its bucket type.
        albumBucket.type = 2;
        Cursor queryCursor = null;
        String[] strArr = {"_id", "title", "_data", "duration", "_display_name", "_size",
                "date_modified", "mime_type"};
        try {
            queryCursor = WifiAddressUtil.query(this.mCr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strArr, null, null,
                    "date_modified desc");
        } catch (SecurityException e) {
            Logger6.error("CommonAlbumHelper", "buildAlbumBucketList", e);
            ToastUtil2.show(AlbumStrings.permissionDeniedTip);
        } catch (Throwable th) {
            Logger6.error("CommonAlbumHelper", "buildAlbumBucketList", th);
            ToastUtil2.show(AlbumStrings.loadErrorTip);
        }
        if (queryCursor == null) {
            return albumBucket;
        }
        if (queryCursor.moveToFirst()) {
            int columnIndex = queryCursor.getColumnIndexOrThrow("_id");
            int columnIndex2 = queryCursor.getColumnIndexOrThrow("_data");
            int columnIndex3 = queryCursor.getColumnIndexOrThrow("date_modified");
            int columnIndex4 = queryCursor.getColumnIndexOrThrow("_size");
            int columnIndex5 = queryCursor.getColumnIndexOrThrow("duration");
            int columnIndex6 = queryCursor.getColumnIndexOrThrow("mime_type");
            // Rows whose path starts with this cache directory are skipped.
            String lowerCase = FileUtil.getFileCacheDir();
            do {
                int i = queryCursor.getInt(columnIndex);
                String string = queryCursor.getString(columnIndex2);
                long j = queryCursor.getLong(columnIndex3);
                long j2 = queryCursor.getLong(columnIndex4);
                long j3 = queryCursor.getLong(columnIndex5);
                if ("video/mp4".equals(queryCursor.getString(columnIndex6))) {
                    // Example: size 0 with duration 5000 is kept; size 0 with duration 0 is logged
                    // and skipped.
                    if (j2 == 0 && j3 == 0 || TextUtils.isEmpty(string) || string.startsWith(lowerCase)) {
                        Logger6.debug("CommonAlbumHelper", "getVideoBucket get videoMime error", Long.valueOf(j2),
                                Long.valueOf(j3), string);
                    } else {
                        albumBucket.count++;
                        AlbumContentItem albumContentItem = new AlbumContentItem();
                        albumContentItem.setImageId(i);
                        albumContentItem.setVideoPath(string);
                        albumContentItem.setModifyDate(j);
                        albumContentItem.setSize(j2);
                        albumContentItem.setDuration(j3);
                        albumContentItem.setBucketType(albumBucket.type);
                        albumBucket.mContentList.add(albumContentItem);
                    }
                }
            } while (queryCursor.moveToNext());
        }
        if (queryCursor != null) {
            queryCursor.close();
        }
        Logger6.debug("CommonAlbumHelper", "getVideoBucket", Long.valueOf(System.currentTimeMillis() - time));
        return albumBucket;
    }

    /**
     * Deletes image rows whose _data equals each given path, in one batch on MediaStore.AUTHORITY.
     * Returns true whenever applyBatch returns results, even if no row matched. Null or empty
     * input, or any thrown exception, gives false.
     */
    public boolean deleteImagePaths(String[] strArr) {
        boolean z = false;
        if (strArr != null && strArr.length != 0) {
            ArrayList<ContentProviderOperation> arrayList = new ArrayList<>();
            ContentResolver contentResolver = this.mCr;
            for (String str : strArr) {
                arrayList.add(ContentProviderOperation
                        .newDelete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).withSelection("_data=?",
                                new String[] { str }).build());
            }
            ContentProviderResult[] contentProviderResultArr = null;
            try {
                contentProviderResultArr = contentResolver.applyBatch(MediaStore.AUTHORITY, arrayList);
            } catch (Exception e) {
                Logger6.debug("CommonAlbumHelper", "deleteImagePath applyBatch", e.getMessage());
            }
            Logger6.debug("CommonAlbumHelper", "deleteImagePath rows", Boolean.valueOf(contentProviderResultArr != null));
            if (contentProviderResultArr != null) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Builds the empty leading bucket of type 1. Its title is all videos when i is 2, all images
     * when i is 3, and all media otherwise.
     */
    public AlbumBucket createPlaceholderBucket(int i) {
        AlbumBucket albumBucket = new AlbumBucket();
        int i2 = AlbumStrings.allMediaTitle;
        if (i == 2) {
            i2 = AlbumStrings.allVideosTitle;
        } else if (i == 3) {
            i2 = AlbumStrings.allImagesTitle;
        }
        albumBucket.setBucketName(WwUtil.getString(i2));
        albumBucket.mContentList = new ArrayList<>();
        albumBucket.type = 1;
        return albumBucket;
    }

    /**
     * str names the cache file, and str2 is run through WwFileCrypto.decryptFileToCache before a
     * frame is taken.
     */
    public static String getVideoThumbnailPath(final String str, final String str2, long j) {
        return resolveVideoThumbnailPath(str, str2, true, j);
    }

    /** The thumbnail of a plain video file (one shared in from another app), kept under key. */
    public static String createVideoThumb(final String key, final String path, long vid) {
        return resolveVideoThumbnailPath(key, path, false, vid);
    }

    /**
     * The decimal image id becomes the file key, and the frame is taken from str with no decrypt
     * step.
     */
    public static String getImageThumbnailPath(final int i, final String str, long j) {
        return resolveVideoThumbnailPath("" + i, str, false, j);
    }

    /**
     * Returns key_thumb.jpg if it exists, else a non-empty key_thumb.wwdata, both in the per-user
     * directory for j. Otherwise it takes a frame from str2 and writes it as JPEG at quality 70
     * into the .wwdata file, then returns that path. It returns "" when the file cannot be
     * created, no frame comes back, or writing fails.
     */
    public static String resolveVideoThumbnailPath(String str, String str2, boolean z, long j) {
        File file = new File(getVideoThumbDir(j), str + "_thumb.jpg");
        if (file.exists()) {
            return file.getPath();
        }
        File file2 = new File(getVideoThumbDir(j), str + "_thumb.wwdata");
        // An empty .wwdata file does not count, so generation runs again for it.
        if (file2.exists() && FileUtil.getFileSize(file2.getPath()) > 0) {
            return file2.getPath();
        }
        FileOutputStream fileOutputStream = null;
        try {
            try {
                if (!FileUtil.ensureFile(file2)) {
                    Logger6.error("CommonAlbumHelper", "getVideoThumbnailPath checkAndCreadFile false");
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            Logger6.error("CommonAlbumHelper", th);
                        }
                    }
                    return "";
                }
                if (z) {
                    // For videos, the thumbnailer reads the path returned by
                    // WwFileCrypto.decryptFileToCache.
                    str2 = WwFileCrypto.decryptFileToCache(str2, str2);
                }
                Bitmap bitmap = null;
                try {
                    // Kind 1 is MediaStore's MINI_KIND. A thrown error here is only logged and
                    // ends as a null bitmap.
                    bitmap = ThumbnailUtils.createVideoThumbnail(str2, 1);
                } catch (Throwable th2) {
                    Logger6.warn("CommonAlbumHelper", "getVideoThumbnailPath", th2);
                }
                if (bitmap == null) {
                    Logger6.error("CommonAlbumHelper", "getVideoThumbnailPath bitmap is null");
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th3) {
                            Logger6.error("CommonAlbumHelper", th3);
                        }
                    }
                    return "";
                }
                fileOutputStream = new FileOutputStream(file2);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                fileOutputStream.flush();
                String path = file2.getPath();
                try {
                    fileOutputStream.close();
                } catch (Throwable th4) {
                    Logger6.error("CommonAlbumHelper", th4);
                }
                return path;
            } catch (Throwable th5) {
                Logger6.error("CommonAlbumHelper", th5);
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th6) {
                        Logger6.error("CommonAlbumHelper", th6);
                    }
                }
                return "";
            }
        } catch (Throwable th7) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th8) {
                    Logger6.error("CommonAlbumHelper", th8);
                }
            }
            throw th7;
        }
    }

    /**
     * The returned path ends in a slash, and the callers above add the file name inside it.
     */
    public static String getVideoThumbDir(long j) {
        return FileUtil.getUserFilePath(j, "video_thumb") + "/";
    }
}

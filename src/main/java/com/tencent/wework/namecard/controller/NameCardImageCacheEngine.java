/*
 * Resolves a name card image fileId to a local file path in three steps: an in-memory map, then
 * the download manager's path on disk, then an asynchronous download. A miss that starts a
 * download returns an empty string at once. When that download succeeds, the path is cached and a
 * CacheEntry with the caller's id and the path is published on TOPIC_NAME_CARD_IMAGE_DOWNLOADED,
 * so views wait for that topic and ask again.
 */
package com.tencent.wework.namecard.controller;

import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.FileDownloadManager;
import unnamed.NameCardEngine;
import unnamed.Logger7;

/**
 * 按 fileId 查询本机有无对应的图，没有则下载
 */
public enum NameCardImageCacheEngine {
    INSTANCE;

    private static final String LOG_TAG = "NameCardImageCacheEngine";

    public static final String TOPIC_NAME_CARD_IMAGE_DOWNLOADED = "topic_name_card_image_downloaded";

    public static class CacheEntry {
        public long imageId;
        public String filePath;

        public CacheEntry(long imageId, String filePath) {
            this.imageId = imageId;
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            return "(id: " + imageId + " path: " + filePath + ")";
        }
    }

    /**
     * Maps fileId to local path; an entry is added on a disk hit or a successful download and
     * removed on a failed download.
     */
    private Map<String, String> mImageCache = new HashMap<String, String>();

    /**
     * The id is only carried into logs and the published CacheEntry; it plays no part in the
     * lookup.
     */
    public String getPathByFileId(final long id, final String fileId) {
        if (mImageCache.containsKey(fileId)) {
            String ret = mImageCache.get(fileId);
            Logger7.info(LOG_TAG, String.format(Locale.CHINA, "NameCardImageCacheEngine.getPathByFileId cache hit! id: %d fileId: %s path: %s", id, fileId, ret));
            return ret;
        }
        String filePath = FileDownloadManager.get().getDownloadFilePath(fileId);
        if (new File(filePath).exists()) {
            Logger7.info(LOG_TAG, String.format(Locale.CHINA, "NameCardImageCacheEngine.getPathByFileId not hit cahce, but file exists id: %d filePath: %s", id, filePath));
            // Caching the found file lets later calls skip the disk check.
            mImageCache.put(fileId, filePath);
            return filePath;
        }

        Logger7.info(LOG_TAG, "NameCardImageCacheEngine.getPathByFileId not hit cache, no file, download it id: " + id);
        NameCardEngine.getInstance().downloadImage(fileId, new NameCardEngine.ImageDownloadCallback() {
            @Override
            public void onResult(int retCode, String filePath) {
                Logger7.info(LOG_TAG, String.format(Locale.CHINA, "NameCardImageCacheEngine.onResult ec: %d id: %d path: %s", retCode, id, filePath));
                if (retCode == 0) {
                    mImageCache.put(fileId, filePath);
                    WwUtil.getTopicBus().publish(TOPIC_NAME_CARD_IMAGE_DOWNLOADED, 0, 0, 0, new CacheEntry(id, filePath));
                } else {
                    mImageCache.remove(fileId);
                    File file = new File(FileDownloadManager.get().getDownloadFilePath(fileId));
                    // A failed download deletes any file at the expected path, so the next call's
                    // exists() check does not take it for a finished image.
                    file.delete();
                }
            }
        });
        return "";
    }
}

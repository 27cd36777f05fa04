/*
 * Shows a chat video page whose video and cover are fetched with their own keys and checksums
 * instead of from a plain link. setVideoInfo must run first, because it stores videoData, which
 * loadCover and downloadVideo read without a null check. The file state is 257 when videoUrl is an
 * existing non-HTTP local path; otherwise it comes from FileDownloadEngine. downloadVideo starts
 * the download through BuildFlags and sends progress and final state to the stat reporter through
 * two lambdas. Playback always uses the path from getVideoLocalPath, and no progress is shown
 * while downloading.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.api.WechatImageData;
import com.tencent.wework.msg.api.WechatVideoData;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BuildFlags;
import unnamed.CacheEntry;
import unnamed.FileDownloadHelper;
import unnamed.ImageInfo2;
import unnamed.ImageLoader;
import unnamed.Logger7;
import unnamed.StringUtil3;
import unnamed.StringUtils3;

public class ShowWechatVideoViewPagerItemView extends ShowVideoViewPagerSaasItemView {

    /**
     * Video details taken from the ImageInfo2 passed to setVideoInfo; it stays null until that
     * call.
     */
    public WechatVideoData videoData;

    public ShowWechatVideoViewPagerItemView(Context context) {
        super(context);
    }

    @Override
    public void loadCover() {
        WechatImageData imageData = videoData.wechatImageData;
        // The cover cache key uses the cover's url, md5, authKey and aesKey, with 0L as the second
        // value.
        CacheEntry cacheEntry = new CacheEntry(imageData.url, 0L, imageData.md5, imageData.authKey, imageData.aesKey);
        // The image loads into the holder's cover view, with PhotoImageView.DEFAULT_RES as the
        // default resource.
        ImageLoader.getInstance().loadIntoTarget(getContext(), cacheEntry, PhotoImageView.DEFAULT_RES,
                new DrawableImageViewTarget(this.viewHolder.coverImageView), null);
    }

    public final String getVideoName() {
        return MessageItem.getVideoName(this.videoUrl);
    }

    @Override
    public int getFileState() {
        // A videoUrl that is not an HTTP URL and names an existing file counts as already local,
        // so the download engine is not asked.
        if (!StringUtils3.isHttpUrl(this.videoUrl) && FileUtil.fileExists(this.videoUrl)) {
            return 257;
        }
        // Looks up the state by URL, derived name and size, and returns only the first element of
        // the result.
        return FileDownloadEngine.getInstance().queryState(this.videoUrl, getVideoName(), this.fileSize).first;
    }

    @Override
    public boolean needShowProgress() {
        return false;
    }

    @Override
    public String getVideoLocalPath() {
        // Builds the path from the same URL and derived name used by getFileState, so both refer
        // to one file.
        String path = FileDownloadHelper.getSaasDownloadPath(this.videoUrl, getVideoName(), true, true);
        Logger7.d("ShowWechatVideoViewPagerItemView", "wechatVideo getVideoLocalPath: ", path);
        return path;
    }

    @Override
    public void cancelDownload() {
        BuildFlags.cancelDownload(this.videoUrl);
    }

    @Override
    public void downloadVideo() {
        String saveFilePath = FileDownloadEngine.getSaveFilePath(this.videoUrl);
        Logger7.d("ShowWechatVideoViewPagerItemView", "wechatVideo downloadVideo: ", saveFilePath);
        // Also passes the video auth key, the size, the save path, the MD5 string converted by
        // StringUtil3.hexToBytes, and true; the two lambdas send progress and final state to the
        // report methods below.
        BuildFlags.downloadWechatFile(this.fileType, this.videoUrl, new String(this.aesKey), videoData.videoAuthKey, this.fileSize,
                saveFilePath, StringUtil3.hexToBytes(videoData.videoMd5), true,
                (l, l1) -> reportDownloadProgress(l, l1),
                state -> reportDownloadState(state));
    }

    private void reportDownloadProgress(long downloadedSize, long totalSize) {
        // Reports under "topic_download" with code 1; both long sizes are cast to int for the
        // report.
        WwUtil
                .getStatReporter()
                .report("topic_download",
                        1,
                        (int) downloadedSize,
                        (int) totalSize,
                        this.videoUrl);
    }

    private void reportDownloadState(int state) {
        // Reports under "topic_download" with code 2, the state, and 0 in place of a size.
        WwUtil
                .getStatReporter()
                .report("topic_download",
                        2,
                        state,
                        0,
                        this.videoUrl);
    }

    @Override
    public String getPlayPath(boolean isSingleVideo) {
        // isSingleVideo is ignored, so every play request uses the local download path.
        return getVideoLocalPath();
    }

    @Override
    public void setVideoInfo(final ImageInfo2 info) {
        // Stored before super.setVideoInfo so that videoData is already set for any overridden
        // method the superclass call reaches.
        videoData = info.wechatVideoData;
        super.setVideoInfo(info);
    }

    @Override
    public boolean isSameFile(Object object) {
        // Returns true only when the given object equals videoUrl; null gives false.
        if (object != null) {
            return object.equals(videoUrl);
        }
        return false;
    }
}

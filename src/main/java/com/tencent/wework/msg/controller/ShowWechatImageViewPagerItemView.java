/*
 * Shows a Wechat image in the pager by extending the SaaS image item view with Glide downloads
 * driven by WechatImageData. setImageInfo captures that data, and loadImage builds a mid-thumbnail
 * request and, when every original-image field is present, an original request that uses the
 * thumbnail as its Glide thumbnail. isAutoDownload decides whether the original is fetched
 * outright or only read from cache, with a "view original" button offered instead. loadSrcImage
 * fetches the original without the cache restriction, and each listener records the outcome in
 * imageLoadState.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.msg.api.WechatImageData;

import java.io.File;

import unnamed.ImageLoadTask;
import unnamed.CacheEntry;
import unnamed.ImageInfo2;
import unnamed.StringUtils3;
import unnamed.ImageLoader;
import unnamed.Logger7;

public class ShowWechatImageViewPagerItemView extends ShowImageViewPagerSaasItemView {

    private static final String TAG = "ShowWechatImageViewPagerItemView";

    private WechatImageData wechatImageData;

    public ShowWechatImageViewPagerItemView(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void setImageInfo(ImageInfo2 imageInfo) {
        // The Wechat data is stored before the superclass call so it is already set while
        // super.setImageInfo runs.
        this.wechatImageData = imageInfo.wechatImageData;
        super.setImageInfo(imageInfo);
    }

    @Override
    public boolean isAutoDownload() {
        // On viewers wider or taller than 1920 px, the original is fetched automatically only when
        // it is under 102400 bytes. With a 2560x1440 viewer, a 150 KB original gives false.
        // Smaller viewers always give true.
        if (this.viewerWidth > 1920 || this.viewerHeight > 1920) {
            return this.wechatImageData.orgSize < 100 * 1024;
        }

        return true;
    }

    @Override
    public void loadImage() {
        if (this.wechatImageData == null) {
            Logger7.warn(TAG, "doImageAsyncLoad wechatImageData == null");
            return;
        }

        // The load-state object is created once and reset on each call, so repeated loads start
        // clean.
        if (imageLoadState == null) {
            imageLoadState = new ImageLoadTask();
        }
        imageLoadState.reset();

        CacheEntry midWechatUrl = this.getMidThumbnailUrl(); // 中缩略图
        CacheEntry srcWechatUrl = this.getSrcWechatUrl(); // 原图

        final boolean isAutoDownloadOri = this.isAutoDownload(); // 判断是否需要下载原图

        RequestBuilder<File> midThumbnailRequest = ImageLoader.getInstance().downloadRequest(getContext(), midWechatUrl, null)//
            .listener(new MainThreadRequestListener<File>() {

                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    // When the original is not fetched automatically, the button lets the user ask
                    // for it once the thumbnail is showing.
                    imageLoadState.setMidLoaded(true);
                    showImageFile(model.toString(), resource.getAbsolutePath(), 0, true, false);
                    if (!isAutoDownload()) {
                        showOriginalButton();
                    }
                    // Returning false lets Glide continue its default handling after this
                    // listener.
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.log(Log.INFO, TAG, "imageAsyncLoad midThumbnailRequest onLoadFailed", e);
                    imageLoadState.setMidLoaded(false);
                    onLoadFailed2(e);
                    return false;
                }
            });

        // Without a complete original entry, only the thumbnail request is sent, and the state is
        // started with its first flag false.
        if (srcWechatUrl == null) {
            midThumbnailRequest.submit();
            imageLoadState.start(false, true, false);
            return;
        }

        // The original is read only from cache when three things hold: it is not auto-downloaded,
        // orgUrl is not a local absolute path, and the current image path differs from the
        // thumbnail URL.
        final boolean isSrcAsyncLoadOnlyCache = !isAutoDownloadOri && //
                !FileUtil.isAbsolutePath(wechatImageData.orgUrl) && //
                !mImagePath.equals(wechatImageData.url); // 需要查看原图，并且本地未缓存时（注：中缩略图不等待原图）

        RequestBuilder<File> srcRequestBuilder = ImageLoader.getInstance().downloadRequest(getContext(), srcWechatUrl, null).onlyRetrieveFromCache(isSrcAsyncLoadOnlyCache)
            .listener(new MainThreadRequestListener<File>() {

                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoadState.setSrcLoaded(true);
                    showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, true);
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.log(Log.INFO, TAG, "imageAsyncLoad srcRequest onLoadFailed", e);
                    // A cache-only miss is expected here, so the view-original button is shown to
                    // let the user start the download.
                    if (isSrcAsyncLoadOnlyCache) {
                        showOriginalButton(); // 尝试用原图url展示"查看原图"按钮
                    }

                    imageLoadState.setSrcLoaded(false);
                    onLoadFailed2(e);
                    return false;
                }
            });

        // The thumbnail is attached as the Glide thumbnail of the original request, so one submit
        // loads both, and the thumbnail can show first.
        imageLoadState.start(true, true, false);
        srcRequestBuilder//
            .thumbnail(midThumbnailRequest)//
            .submit();
    }

    @Override
    public void loadSrcImage() {
        // Fetches the original with no onlyRetrieveFromCache restriction and no thumbnail. It does
        // nothing when the original entry is incomplete.
        CacheEntry srcWechatUrl = this.getSrcWechatUrl(); // 原图
        if (srcWechatUrl == null) {
            return;
        }
        ImageLoader.getInstance().downloadRequest(getContext(), getSrcWechatUrl(), null)//
            .listener(new MainThreadRequestListener<File>() {

                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoadState.setSrcLoaded(true);
                    showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, true);
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.log(Log.INFO, TAG, "imageAsyncLoad srcRequest onLoadFailed", e);
                    imageLoadState.setSrcLoaded(false);
                    onLoadFailed2(e);
                    return false;
                }
            })//
            .submit();
    }

    /**
     * Built from the thumbnail fields url, imageSize, md5, authKey and aesKey, with no validity
     * check.
     */
    private CacheEntry getMidThumbnailUrl() {
        return new CacheEntry(wechatImageData.url, wechatImageData.imageSize, //
            wechatImageData.md5, wechatImageData.authKey, wechatImageData.aesKey);
    }

    private CacheEntry getSrcWechatUrl() {
        // Returns null if the data is missing, or if any of these is blank, zero or empty: orgUrl,
        // orgSize, orgMd5, orgAuthKey or orgAesKey. For example, orgSize 0 alone yields null.
        if (this.wechatImageData == null || //
            StringUtils3.isBlankOrWhitespace(this.wechatImageData.orgUrl) || //
            this.wechatImageData.orgSize == 0 || //
            this.wechatImageData.orgMd5 == null ||//
            this.wechatImageData.orgMd5.length <= 0 || //
            StringUtils3.isBlankOrWhitespace(this.wechatImageData.orgAuthKey) || //
            StringUtils3.isBlankOrWhitespace(this.wechatImageData.orgAesKey)) {
            Logger7.warn(TAG, "wechat image src url == null");
            return null;
        }

        return new CacheEntry(wechatImageData.orgUrl, wechatImageData.orgSize, //
            wechatImageData.orgMd5, wechatImageData.orgAuthKey, wechatImageData.orgAesKey);
    }

}

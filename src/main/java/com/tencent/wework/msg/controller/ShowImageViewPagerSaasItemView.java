/*
 * An image pager page that loads pictures in "saas" mode: every request is built with
 * setSaasMode(true) and carries the page's cloud version, keys and any raw image bytes. loadImage
 * takes its own path when a file id is known and no local image file exists, and otherwise defers
 * to the parent. On that path, file-id-mode pictures go straight to the download manager, with
 * isFtnPic choosing between two download calls. Other pictures run a Glide chain in which the
 * thumbnail loads first, and its success decides whether the mid-size thumbnail or the source
 * image loads next, with progress recorded in imageLoadState.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.msg.model.MessageItem;

import java.io.File;

import unnamed.DownloadCallback3;
import unnamed.FileDownloadManager2;
import unnamed.ImageInfo2;
import unnamed.ImageLoadTask;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Logger7;
import unnamed.MessageManager;

public class ShowImageViewPagerSaasItemView extends ShowImageViewPagerItemView {

    /**
     * Set in setImageInfo and passed into each ImageRequest built by the three getters; null until
     * then.
     */
    public byte[] imageBytes = null;

    public ShowImageViewPagerSaasItemView(Context context) {
        super(context);
    }

    @Override
    public void loadImage() {
        // Fresh requests are built on every call, and the getters leave their fileId null until it
        // is copied in below.
        final ImageRequest srcImageFileId = getSrcImageFileId();
        final ImageRequest thumbImageFileId = getThumbImageFileId();
        final ImageRequest midThumbImageFileId = getMidThumbImageFileId();

        // Own path only when some file id is present and mImagePath is empty or points to a
        // missing file; otherwise the parent's loading runs.
        if ((!TextUtils.isEmpty(this.mFileId) || !TextUtils.isEmpty(srcImageFileId.fileId)) && (TextUtils.isEmpty(this.mImagePath) || !FileUtil.isFileExist(this.mImagePath))) {
            srcImageFileId.fileId = this.mFileId;
            thumbImageFileId.fileId = this.mFileId;
            midThumbImageFileId.fileId = this.mFileId;

            // The builders are only prepared here. Only thumbBuilder is submitted directly, the
            // other two are submitted from its success listener, and the file-id-mode branch
            // submits none of them.
            RequestBuilder<File> srcBuilder = ImageLoader.getInstance().fileRequestFor(getContext(), srcImageFileId)
                    .listener(new MainThreadRequestListener<File>() {
                        @Override
                        public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // A successful source load records the source result and shows the
                            // file, with the last showImageFile flag set, unlike the two thumbnail
                            // listeners.
                            ShowImageViewPagerSaasItemView.this.imageLoadState.setSrcResult(true);
                            ShowImageViewPagerSaasItemView.this.showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, true);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            Logger7.log(4, "ShowImageViewPagerSaasItemView", "imageAsyncLoad srcRequest onLoadFailed", e);

                            ShowImageViewPagerSaasItemView.this.imageLoadState.setSrcResult(false);
                            ShowImageViewPagerSaasItemView.this.onLoadFailed2(e);
                            return false;
                        }
                    });

            RequestBuilder<File> midThumbBuilder = ImageLoader.getInstance().fileRequestFor(getContext(), midThumbImageFileId)
                    .listener(new MainThreadRequestListener<File>() {
                        @Override
                        public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            ShowImageViewPagerSaasItemView.this.imageLoadState.setMidThumbResult(true);
                            ShowImageViewPagerSaasItemView.this.showImageFile(model.toString(), resource.getAbsolutePath(), 0, true, false);
                            // Once the mid-size thumbnail shows, and auto download is off, the
                            // button for fetching the original is offered.
                            if (!ShowImageViewPagerSaasItemView.this.isAutoDownload()) {
                                ShowImageViewPagerSaasItemView.this.showOriginalButton();
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            Logger7.log(4, "ShowImageViewPagerSaasItemView", "imageAsyncLoad midThumbnailRequest onLoadFailed", e);

                            ShowImageViewPagerSaasItemView.this.imageLoadState.setMidThumbResult(false);
                            ShowImageViewPagerSaasItemView.this.onLoadFailed2(e);
                            return false;
                        }
                    });

            RequestBuilder<File> thumbBuilder = ImageLoader.getInstance().fileRequestFor(getContext(), thumbImageFileId)
                    .listener(new MainThreadRequestListener<File>() {
                        @Override
                        public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            ShowImageViewPagerSaasItemView.this.showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, false);
                            // If auto download is off and isValidSize rejects the source size type
                            // for mFileId, only the mid-size thumbnail loads. Otherwise the source
                            // loads. The loading flags are set before the submit.
                            if (!ShowImageViewPagerSaasItemView.this.isAutoDownload() && !ImageLoader.getInstance().isValidSize(ShowImageViewPagerSaasItemView.this.mFileId, srcImageFileId.sizeType)) {
                                ShowImageViewPagerSaasItemView.this.imageLoadState.setLoadingFlags(false, true, false);
                                midThumbBuilder.submit();
                            } else {
                                ShowImageViewPagerSaasItemView.this.imageLoadState.setLoadingFlags(true, false, true);
                                srcBuilder.submit();
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            Logger7.log(4, "ShowImageViewPagerSaasItemView", "imageAsyncLoad thumbnailRequest onLoadFailed", e);

                            ShowImageViewPagerSaasItemView.this.imageLoadState.setThumbResult(false);
                            ShowImageViewPagerSaasItemView.this.onLoadFailed2(e);
                            return false;
                        }
                    });
            // File-id-mode pictures bypass the Glide builders entirely and use the download
            // manager.
            if (MessageItem.isFileIdModePic(mPicType)) {

                // ftn 图片
                if (MessageManager.getInstance().isFtnPic(mPicType)) {
                    Logger7.d("ShowImageViewPagerSaasItemView", "loadSrcLargeImage isFtnPic");
                    // A previously downloaded copy is shown at once; otherwise the download uses
                    // size type 0 and mCloudFileVersion as given.
                    String path = FileDownloadManager2.getInstance().getDownloadedPath(mFileId);
                    if (FileUtil.isFileExist(path)) {
                        showImageFile("", path, 0, true, false);
                        return;
                    }
                    FileDownloadManager2.getInstance().download(mFileId,
                            mCloudFileVersion, mEncryptKey, 0,
                            mRandomKey, mSessionKey, mEncryptSessionId, mkey,
                            new DownloadCallback3() {

                                @Override
                                public void onComplete(String path, String finalPath, int errorCode) {
                                    showImageFile("", finalPath, errorCode, true, false);
                                }

                            });
                    return;
                }

                Logger7.d("ShowImageViewPagerSaasItemView", "loadSrcLargeImage isCdnPic");
                // The version argument falls back to mFileSize when mCloudFileVersion is 0; for
                // example, version 0 with size 5000 passes 5000. Size type 3 with a source image
                // or 2 without it matches getImageSizeType.
                FileDownloadManager2.getInstance().download(mFileId,
                        mCloudFileVersion == 0 ? mFileSize : mCloudFileVersion, mEncryptKey, mIsHasSrcImage ? 3 : 2,
                        mRandomKey, mSessionKey, mEncryptSessionId, mkey,
                        new DownloadCallback3() {

                            @Override
                            public void onComplete(String path, String finalPath, int errorCode) {
                                showImageFile("", finalPath, errorCode, true, mIsHasSrcImage);
                            }
                        });

            } else {

                // The state object is created lazily and reset, so results from an earlier load on
                // this page do not carry into the new chain.
                if (imageLoadState == null) {
                    imageLoadState = new ImageLoadTask();
                }
                imageLoadState.reset();

                thumbBuilder.submit();

            }
        } else {
            super.loadImage();
        }
    }

    @Override
    public int getImageSizeType() {
        // The size type is 0 for ftn pictures, 3 when a source image exists and 2 otherwise. It is
        // used by the source request and by the isValidSize check in the thumbnail listener.
        if (MessageManager.getInstance().isFtnPic(mPicType)) {
            return 0;    // saas图片资源
        }
        return mIsHasSrcImage ? 3 : 2;
    }

    @Override
    public void setImageInfo(ImageInfo2 wwimagefileid) {
        // wwimagefileid must be non-null, because its bytes are read before the parent call.
        this.imageBytes = wwimagefileid.imageBytes;
        super.setImageInfo(wwimagefileid);
    }

    @Override
    public ImageRequest getThumbImageFileId() {
        // Thumbnail request with size type 1; loadImage fills in the file id.
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setFileId(null);
        builder.setCloudVersion(mCloudFileVersion);
        builder.setEncryptKey(mEncryptKey);
        builder.setRandomKey(mRandomKey);
        builder.setSessionKey(mSessionKey);
        builder.setEncryptSessionId(mEncryptSessionId);
        builder.setImageBytes(imageBytes);
        builder.setSizeType(1);
        builder.setSaasMode(true);
        return builder.build();
    }

    @Override
    public ImageRequest getMidThumbImageFileId() {
        // Mid-size thumbnail request with size type 2, otherwise identical to the thumbnail
        // request.
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setFileId(null);
        builder.setCloudVersion(mCloudFileVersion);
        builder.setEncryptKey(mEncryptKey);
        builder.setRandomKey(mRandomKey);
        builder.setSessionKey(mSessionKey);
        builder.setEncryptSessionId(mEncryptSessionId);
        builder.setImageBytes(imageBytes);
        builder.setSizeType(2);
        builder.setSaasMode(true);
        return builder.build();
    }

    @Override
    public ImageRequest getSrcImageFileId() {
        // Source request whose size type comes from getImageSizeType, so it follows the ftn and
        // source-image rules.
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setFileId(null);
        builder.setCloudVersion(mCloudFileVersion);
        builder.setEncryptKey(mEncryptKey);
        builder.setRandomKey(mRandomKey);
        builder.setSessionKey(mSessionKey);
        builder.setEncryptSessionId(mEncryptSessionId);
        builder.setImageBytes(imageBytes);
        builder.setSizeType(getImageSizeType());
        builder.setSaasMode(true);
        return builder.build();
    }
}

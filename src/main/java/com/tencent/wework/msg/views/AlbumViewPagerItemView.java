/*
 * A pager page that shows one album image or video thumbnail, loaded through Glide from either a
 * local path or a server file id. Callers set the content with setImagePath, setImageFileId or
 * setMediaData. Each stores the source and calls loadImage, which cancels the earlier request,
 * shows the loading view when enabled and starts a small-then-full load. Load results flow through
 * showDrawable, which stores the bitmap and draws it through the zoom helper, the head-image
 * binder or the plain image view. Clicks on the image and the play button go to one
 * PagerItemClickListener, and TPF events show or hide the play button for non-image items.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AccountProvider;
import unnamed.AlbumBucketLoader;
import unnamed.AlbumEngine;
import unnamed.BitmapUtils3;
import unnamed.HeadImageBinder;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ImageUtils;
import unnamed.MediaItem;
import unnamed.MediaPlayPresenter;
import unnamed.MessageImageCache;
import unnamed.ResourceIds6;
import unnamed.TPFEventListener;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.ZoomHelper;

/**
 * 相册 ViewPager 中对应的图片显示项, 该界面可以显示图片, 同时允许外部 ViewPage 在滚动到此界面项时
 * 设置当前图片的地址路径
 */
public class AlbumViewPagerItemView extends RelativeLayout implements View.OnClickListener, TPFEventListener {
    /**
     * Copied from the media item's bucketType; 3 shows without play button, size or duration, and
     * any other value shows all three.
     */
    public int mediaType;
    public MediaItem mediaData;

    // 页项单击响应监听, 以便外部为每一项的图片和播放按钮实现单击响应
    public PagerItemClickListener clickListener = null;

    public ImageView imageView = null;
    public ImageView playButton = null;
    public SurfaceView surfaceView = null;

    public TextView sizeText = null;
    public TextView durationText = null;

    public MediaPlayPresenter videoHelper;

    public HeadImageBinder.ItemClickListener gestureListener;

    public ImageRequest imageFileInfo;

    public Context context;
    /**
     * Path of the current image; loadImage ignores it once fileIdMode is set.
     */
    public String imagePath = null;
    /**
     * Last bitmap shown; set by showDrawable and cleared by clearImage.
     */
    public Bitmap bitmap = null;
    public HeadImageBinder imageHelper;
    public ZoomHelper zoomHelper;
    public ZoomHelperType zoomHelperType = ZoomHelperType.SHOW_IMAGE_HELPER;
    public ZoomHelperCallback zoomCallback;

    public View loadingView;
    /**
     * Request started by loadThumbnail; it is cancelled before each new load and in clearImage, so
     * a late result from an old source cannot replace the new one.
     */
    private FutureTarget<Bitmap> pendingRequest;
    public boolean loadingEnabled;
    /**
     * Set by buildFileInfo and never reset in this class, so loadImage keeps loading imageFileInfo
     * from then on.
     */
    public boolean fileIdMode;

    public AlbumViewPagerItemView(Context context) {
        this(context, null);
    }

    public AlbumViewPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public AlbumViewPagerItemView(Context context, ZoomHelperType zoomHelperType, ZoomHelperCallback zoomCallback) {
        super(context);

        this.context = context;
        this.zoomHelperType = zoomHelperType;
        this.zoomCallback = zoomCallback;
        initViews();
    }

    /**
     * Fills a request builder from the file-id fields, hides the video controls and switches the
     * page to file-id mode. The caller must still build it into imageFileInfo before loadImage.
     */
    public ImageRequest.Builder buildFileInfo(String bigId, long bigSize, byte[] bigHash, byte[] bigHashExt, byte[] key, byte[] hashTag) {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setFileId(bigId);
        builder.setFileSize(bigSize);
        builder.setHash(bigHash);
        builder.setHashExt(bigHashExt);
        builder.setKey(key);
        builder.setHashTag(hashTag);

        playButton.setVisibility(GONE);
        sizeText.setVisibility(GONE);
        durationText.setVisibility(GONE);

        fileIdMode = true;
        return builder;
    }

    /**
     * Takes one of three paths. File-id mode loads imageFileInfo as both thumbnail and full image.
     * An absolute path loads straight into the image view. Any other path loads a small request
     * and then a full one through loadThumbnail.
     */
    public final void loadImage() {
        cancelPendingRequest();
        if (loadingEnabled && loadingView != null) {
            loadingView.bringToFront();
            loadingView.setVisibility(VISIBLE);
        }

        if (fileIdMode)
            loadThumbnail(
                    ImageLoader.getInstance().placeholderRequest(getContext(), imageFileInfo, PhotoImageView.DEFAULT_IMAGE_SIZE),
                    ImageLoader.getInstance().placeholderRequest(getContext(), imageFileInfo, PhotoImageView.DEFAULT_IMAGE_SIZE)
            );
        else {
            if (FileUtil.isAbsolutePath(this.imagePath)) {
                ImageLoader.getInstance().bitmapRequest(getContext(), imagePath, 1)
                        .listener(new MainThreadRequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                showDrawable(BitmapUtils3.toDrawable(resource), false);

                                ViewUtil.applyVisibility(loadingView, GONE);

                                return false;
                            }
                        })
                        .override(imageView.getWidth() / 2, imageView.getHeight() / 2)
                        .into(imageView);
                // Returns here because this path draws through into() and never sets
                // pendingRequest.
                return;
            }

            loadThumbnail(
                    ImageLoader.getInstance().bitmapRequest(getContext(), this.imagePath, 3
                    ),
                    ImageLoader.getInstance().bitmapRequest(getContext(), this.imagePath, 1
                    )
            );
        }
    }

    /**
     * Chains smallSize as the Glide thumbnail of fullSize. Each listener shows its bitmap on the
     * main thread and hides the loading view, and returning false leaves Glide's own handling in
     * place. The FutureTarget from submit() is kept so the next load can cancel it.
     */
    public final void loadThumbnail(final RequestBuilder<Bitmap> fullSize, final RequestBuilder<Bitmap> smallSize) {
        pendingRequest = fullSize.thumbnail(smallSize.listener(new MainThreadRequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 显示小图
                        showDrawable(BitmapUtils3.toDrawable(resource), false);

                        ViewUtil.applyVisibility(loadingView, GONE);
                        return false;
                    }
                }))
                .listener(new MainThreadRequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 显示大图
                        showDrawable(BitmapUtils3.toBitmapDrawable(resource), false);

                        ViewUtil.applyVisibility(loadingView, GONE);
                        return false;
                    }
                })
                .submit();
    }

    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            // Passing true lets a load that is running be interrupted; nulling the field makes a
            // second cancel do nothing.
            pendingRequest.cancel(true);
            pendingRequest = null;
        }
    }

    /**
     * Drops the shown image and any pending load; the video helper is released only when a bitmap
     * that is not recycled was held.
     */
    public void clearImage() {
        imageView.setImageBitmap(null);
        cancelPendingRequest();
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = null;
        } else {
            bitmap = null;
            if (videoHelper != null) {
                videoHelper.release();
            }
        }
    }

    private void setPhotoImageView(BitmapDrawable drawable) {
        showDrawable(drawable, true);
    }

    /**
     * Ignores null. With loadPathExif the EXIF rotation of imagePath is applied before drawing;
     * the load listeners in this class pass false.
     */
    public final void showDrawable(BitmapDrawable drawable, boolean loadPathExif) {
        if (drawable == null) {
            return;
        }

        Bitmap tempBitmap = drawable.getBitmap();
        if (tempBitmap != null) {
            // Keeps the previous bitmap when the drawable has none, so the zoom path and the plain
            // path redraw the old image.
            this.bitmap = tempBitmap;
        }

        if (zoomHelper != null) {
            if (loadPathExif) {
                int rotation = ImageUtils.getExifRotation(imagePath);
                zoomHelper.setRotation(rotation);
            }
            imageView.setImageBitmap(bitmap);
            zoomHelper.refresh();
        } else if (imageHelper != null) {
            imageHelper.setDrawable(drawable);

            if (loadPathExif) {
                int rotation = ImageUtils.getExifRotation(imagePath);
                imageHelper.setRotation(rotation);
            }
            imageHelper.refresh();
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取已下载的图片，如果没有下载，返回空
     */
    public Bitmap getDownloadedBitmap() {
        if (imagePath != null && imagePath.startsWith("http")) {
            return bitmap;
        }
        if (imageFileInfo != null) {
            return bitmap;
        }
        return bitmap;
    }

    /**
     * 获取已下载的文件路径
     */
    public String getDownloadedPath() {
        // File-id sources look up the cache by file id. Path sources try lookup type 3 and then
        // type 0 when the first result is empty, and return the second result as it is.
        String filePath = "";
        if (null != imageFileInfo) {
            filePath = MessageImageCache.getInstance().getCachedImagePath(imageFileInfo.fileId, 0, true);
        } else {
            filePath = MessageImageCache.getInstance().getCachedImagePath(imagePath, 3, false);
            if (filePath.isEmpty()) {
                filePath = MessageImageCache.getInstance().getCachedImagePath(imagePath, 0, false);
            }
        }

        return filePath;
    }

    public MediaItem getMediaData() {
        return mediaData;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(ResourceIds6.albumViewPagerItem, this, true);

        imageView = (ImageView) findViewById(ViewIds4.albumImage);
        playButton = (ImageView) findViewById(ViewIds4.albumPlayButton);

        sizeText = (TextView) findViewById(ViewIds4.albumSizeText);
        durationText = (TextView) findViewById(ViewIds4.albumDurationText);

        surfaceView = (SurfaceView) findViewById(ViewIds4.albumSurfaceView);

        // A video presenter is created for every page, whatever its type; clearImage may release
        // it.
        videoHelper = new MediaPlayPresenter(context, surfaceView);
        // Both views route to onClick, which dispatches by view id.
        imageView.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // the zoom helper type is always switched to IMAGE_VIEW_ZOOM_HELPER here
        if ((zoomHelperType = ZoomHelperType.IMAGE_VIEW_ZOOM_HELPER) == ZoomHelperType.IMAGE_VIEW_ZOOM_HELPER) {
            zoomHelper = new ZoomHelper(imageView);
            zoomHelper.setZoomable(false);
            zoomHelper.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Only a callback passed to the three-argument constructor is set at this point; one
            // set later through setOnCreateImageViewZoomHelperCallback is not called for this
            // helper.
            if (zoomCallback != null)
                zoomCallback.onCreateZoomHelper(zoomHelper, imageView);
        } else {
            imageHelper = new HeadImageBinder(imageView);
        }

        loadingView = findViewById(ViewIds4.albumLoadingView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until a listener is set.
        if (null == clickListener)
            return;

        int vid = v.getId();

        if (vid == ViewIds4.albumImage)
            clickListener.onImageClick(v);
        else if (vid == ViewIds4.albumPlayButton)
            clickListener.onPlayClick(v);
    }

    /**
     * Adds the raw-file flag and the maximum load size to the file-id request, then builds it and
     * starts loading.
     */
    public void setImageFileId(String bigId, long bigSize, byte[] bigHash, byte[] bigHashExt, byte[] key, byte[] hashTag,
                               int maxLoadSize, boolean rawFile) {
        ImageRequest.Builder builder = buildFileInfo(bigId, bigSize, bigHash, bigHashExt, key, hashTag);

        builder.setRawFile(rawFile);
        builder.setMaxLoadSize(maxLoadSize);

        imageFileInfo = builder.build();
        loadImage();
    }

    /**
     * 设置图片，不改变手势识别器的设置。
     */
    public void setImageFileId(String imgFiledId, long bigSize, byte[] bigHash, byte[] bigHashExt, byte[] key, byte[] hashTag) {
        ImageRequest.Builder builder = buildFileInfo(imgFiledId, bigSize, bigHash, bigHashExt, key, hashTag);

        imageFileInfo = builder.build();
        loadImage();
    }

    /**
     * 设置此页项中图片的地址，由外部使用
     */
    public void setImagePath(String imagePath) {
        // Replaces the source and reloads at once; loadImage cancels the old request first.
        this.imagePath = imagePath;

        loadImage();
    }

    public void setLoadingEnabled(boolean enabled) {
        this.loadingEnabled = enabled;
    }

    /**
     * A null item is ignored and the current one is kept. Type 3 loads the item's own imagePath.
     * Other types show size and duration, with the duration divided by 1000 before formatting
     * (e.g. 65000 gives 65), and load a thumbnail path built from the image id, the bucket id and
     * the current account's vid.
     */
    public void setMediaData(MediaItem mediaData) {
        if (null == mediaData)
            return;

        this.mediaData = mediaData;
        this.mediaType = mediaData.bucketType;
        String folderIdentifier = mediaData.bucketId;

        if (this.mediaType == 3) {
            playButton.setVisibility(GONE);
            sizeText.setVisibility(GONE);
            durationText.setVisibility(GONE);

            imagePath = mediaData.imagePath;
            loadImage();
        } else {
            playButton.setVisibility(VISIBLE);

            sizeText.setVisibility(VISIBLE);
            sizeText.setText(FileUtil.formatSize(mediaData.size));

            durationText.setVisibility(VISIBLE);

            durationText.setText(AlbumEngine.formatDuration(mediaData.duration / 1000));

            imagePath = AlbumBucketLoader.getImageThumbnailPath(mediaData.imageId, mediaData.bucketId, AccountProvider.getInstance().getVid());
            loadImage();
        }
    }

    /**
     * 设置图片控件初始化Zoom手势协助控件创建回调接口
     */
    public void setOnCreateImageViewZoomHelperCallback(ZoomHelperCallback callback) {
        this.zoomCallback = callback;
    }

    /**
     * 设置控件在手势协助控件上的额外手势监听事件
     */
    public void setOnImageHeplerGestureListener(HeadImageBinder.ItemClickListener listener) {
        // A null listener is ignored; without an image helper the listener is only stored.
        if (listener == null)
            return;

        this.gestureListener = listener;

        if (imageHelper != null)
            imageHelper.setGestureListener(this.gestureListener);
    }

    /**
     * 为此页项设置监听器, 当 Image 或 Play 控件被单击时, 全部会通过监听器进行分发
     */
    public void setOnPagerItemClickListener(PagerItemClickListener listener) {
        if (null == listener)
            return;

        this.clickListener = listener;
    }

    /**
     * 设置 ZoomHelper 类型
     */
    public void setZoomHelperType(ZoomHelperType zoomHelperType) {
        // Only stores the type; the helper was already chosen in initViews, so the one in use does
        // not change.
        this.zoomHelperType = zoomHelperType;
    }

    @Override
    public void onTPFEvent(String eventType, int state, int argCode, int argIndex, Object argObject) {
        // State 256 shows and 257 hides the play button; other states and event types are ignored.
        if (TextUtils.equals(eventType, "topic_show_play_btn")) {
            if (mediaType == 3) {
                //非视频类型不应该管理播放按钮的显示与隐藏
                return;
            }
            switch (state) {
                case 256:
                    playButton.setVisibility(VISIBLE);
                    break;
                case 257:
                    playButton.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * 默认的页项点击监听接口
     */
    public static interface PagerItemClickListener {
        public void onImageClick(View v);

        public void onPlayClick(View v);
    }

    public enum ZoomHelperType {
        SHOW_IMAGE_HELPER,
        IMAGE_VIEW_ZOOM_HELPER
    }

    public static interface ZoomHelperCallback {
        /**
         * ZoomHelper 创建后回调
         */
        void onCreateZoomHelper(ZoomHelper zoomHelper, ImageView imageView);
    }
}

/*
 * A custom image view that loads pictures from urls, file ids, contact content uris and
 * android.resource uris into itself through a pluggable loader and a cache binder. The constructor
 * installs a LoaderProvider and an ImageBinder from static holders whose defaults throw, so an app
 * must replace both holders before it builds any view. The public setters record imageUrl,
 * targetSize and contactMode and tell the UrlLoadListener a load started. They then go through
 * loadOrRunAction, which handles empty and resource urls itself and otherwise runs a private
 * loader call with imageTarget and glideListener. imageTarget paints placeholders and results into
 * the view, while glideListener and bitmapCallback report the outcome through notifyUrlLoad.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.imageloader.ImageSizeType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import javax.annotation.Nonnull;

import unnamed.CacheEntry;
import unnamed.DrawableRes13;
import unnamed.DisplayUtil3;
import unnamed.ImageLoadTask;
import unnamed.ImageLoader2;
import unnamed.ImageRequest;
import unnamed.ImageUtils;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ThreadUtil;
import unnamed.ViewUtil;

/**
 * All load state sits in public fields that the setters write and that the shared target, listener
 * and callback read later, so a field must be set before the load call that depends on it.
 */
public class PhotoImageView extends MaskedImageView {
    /**
     * Passed as the second argument of the Logger3.debug calls in the thumbnail and cache-callback
     * paths; it is a mutable static, so changing it affects every instance.
     */
    public static String DEBUG_TAG = "ImageLoadDebug";
    /**
     * Default size argument for setImage(String), setImageWithOriginalUrl and the shorter
     * setImageByFileId overloads, and the fallback in setMiddleImage when the given size is zero
     * or negative.
     */
    public static final int DEFAULT_RES = DrawableRes13.default_res;
    /**
     * Fallback from sizeOrDefault for sizes of zero or below, and the size setYellowPage and the
     * one-argument setContact load with.
     */
    public static final int DEFAULT_SIZE = DrawableRes13.default_size;
    /** The placeholder a contact photo is loaded with: the default avatar, as setContact(url) uses. */
    public static final int CONTACTS_RES = DEFAULT_SIZE;
    /** The placeholder a load by file id starts with (what the 8-argument setImageByFileId passes). */
    public static final int DEFAULT_FILE_ID_TYPE = DEFAULT_RES;
    /** The placeholder a load by path or url starts with. */
    public static final int DEFAULT_CONFIG = DEFAULT_RES;
    /** The placeholder a picture loads with at its default size (the album pager's pages). */
    public static final int DEFAULT_IMAGE_SIZE = DEFAULT_SIZE;
    public static final int PLACEHOLDER_RES = DrawableRes13.placeholder_res;
    /** The kind of photo a customer item shows (0 is a plain photo). */
    public static final int PHOTO_TYPE_CUSTOMER = 1;
    public static final int SIZE_LARGE = DrawableRes13.size_large;
    public static final int SIZE_MEDIUM = DrawableRes13.size_medium;
    public static final int SIZE_ORIGINAL = DrawableRes13.size_original;
    public static final int SIZE_SMALL = DrawableRes13.size_small;
    public static final int SIZE_THUMB = DrawableRes13.size_thumb;

    /**
     * Assigned in the constructor by LoaderHolder.install. Its getPlaceholderSize value also works
     * as a sentinel: when targetSize equals it, imageTarget does not paint the start, error or
     * cleared drawables.
     */
    @NonNull
    public LoaderProvider loaderProvider;
    /**
     * Passed to setImageBitmap whenever imageTarget paints a placeholder or error bitmap; the
     * setContact overloads set it true, while the url and file-id setters set it false.
     */
    public boolean contactMode;
    /**
     * Set true by onResourceReady whether or not the provider handled the resource.
     */
    public boolean hasResource;
    /**
     * Source of the current request. bitmapCallback compares incoming results against it to drop
     * stale ones, and loadOrRunAction turns null into an empty string before loading.
     */
    public String imageUrl;
    @Nonnull
    public ImageBinder imageBinder;
    /**
     * Written only by setContact(String, int, int), where isSameRequest compares it so a repeated
     * identical request is not reloaded.
     */
    @ImageSizeType
    public int sizeType;
    /**
     * When true, like showOriginalImage, it makes imageTarget report Integer.MIN_VALUE for both
     * dimensions; only the eleven-argument setImageByFileId writes it.
     */
    public boolean skipSizeCheck;
    /**
     * Read once by bitmapCallback: on the first matching result it is cleared and the drawable is
     * handed to cacheResizedBitmap.
     */
    public boolean urlPending;
    /**
     * Copied into the ImageRequest only on the file-id route of loadByFileId.
     */
    public boolean useThumb;
    /**
     * Optional; notifyUrlLoad drops results while this is null, and every setter null-checks it
     * before calling onLoadStart.
     */
    public UrlLoadListener urlLoadListener;
    public boolean showOriginalImage;
    /**
     * Size of the current request, compared with the placeholder size by the imageTarget callbacks
     * and by isSameRequest; loadByFileId overwrites it with the resolved size.
     */
    public int targetSize;
    /**
     * Created once in the constructor and passed to every loader call, so every request reports
     * into the same listener.
     */
    public final GlideListener<Drawable> glideListener;
    public final ImageBinder.BitmapCallback bitmapCallback;

    /**
     * Supplies the loader behind every request. When isHandled returns true, glideListener returns
     * true, which under Glide's RequestListener contract stops Glide from giving the result or
     * error drawable to imageTarget.
     */
    public interface LoaderProvider {
        ImageLoader2 getLoader();
        int getPlaceholderSize();
        boolean isHandled(String url, Object model);

        /**
         * Mutable static factory. The default throws IllegalStateException, so constructing a
         * PhotoImageView before DEFAULT_FACTORY is replaced fails in the constructor.
         */
        public static abstract class LoaderHolder {

            @NonNull
            public static LoaderHolder DEFAULT_FACTORY = new LoaderHolder() {
                @Override
                public LoaderProvider createProvider() {
                    throw new IllegalStateException("MUST init com.tencent.wework.common.views.PhotoImageView factory");
                }
            };

            public abstract LoaderProvider createProvider();

            /**
             * Runs once per view at construction, so replacing DEFAULT_FACTORY later does not
             * change the provider of views that already exist.
             */
            public static void install(PhotoImageView photoImageView) {
                photoImageView.loaderProvider = DEFAULT_FACTORY.createProvider();
            }
        }
    }

    /**
     * Cache and file-path helper used by the thumbnail path, by urlMatches to derive a url key,
     * and by cacheResizedBitmap to locate and write cached files.
     */
    public interface ImageBinder {
        BitmapDrawable loadCachedDrawable(String str, String str2, BitmapCallback bitmapCallback);
        boolean hasCachedImage(String str);
        Bitmap getPlaceholderBitmap(int i);
        String getImagePathByUrlNoTransform(String str);
        String getImagePath(String str, boolean z);
        String getKeyByUrl(String str);

        /**
         * Handed to loadCachedDrawable; the view's implementation casts the first argument to
         * String as the result url and ignores the int.
         */
        public static abstract class BitmapCallback {
            public abstract void onBitmapResult(Object obj, int i, BitmapDrawable bitmapDrawable);
        }

        /**
         * Same pattern as LoaderHolder: DEFAULT_BINDER must be replaced before the first view is
         * constructed, or the constructor throws.
         */
        public static abstract class BinderHolder {

            @Nonnull
            public static BinderHolder DEFAULT_BINDER = new BinderHolder() {
                @Override
                public ImageBinder createBinder() {
                    throw new IllegalStateException("MUST init com.tencent.wework.common.views.PhotoImageView binder");
                }
            };

            public abstract ImageBinder createBinder();

            public static void install(PhotoImageView photoImageView) {
                photoImageView.imageBinder = DEFAULT_BINDER.createBinder();
            }
        }
    }

    /**
     * Deferred load step that loadOrRunAction runs only when the url is neither an empty url with
     * size -1 nor an android.resource uri.
     */
    public interface ReadyAction {
        void onReady();
    }

    /**
     * onLoadStart fires from the setters before loading; onLoadResult carries success plus a code:
     * 0 on success paths, -1 for an empty url with size -1, or the ImageLoadTask error code on
     * failure.
     */
    public interface UrlLoadListener {
        void onLoadResult(boolean z, int i);

        void onLoadStart();
    }

    /**
     * z selects the contact route, z2 the large-size flag and z3 the file-id route. targetSize is
     * replaced first with the resolved size so the imageTarget callbacks compare against the value
     * actually requested. For example, size 100 with size type 3 and a non-null url resolves to
     * the placeholder size, which also suppresses placeholder painting.
     */
    private void loadByFileId(int i, int i2, boolean z, boolean z2, boolean z3, long j, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5, boolean z4) {
        int resolveSize = resolveTargetSize(i, i2);
        this.targetSize = resolveSize;
        if (z) {
            this.loaderProvider.getLoader().loadTarget(getContext(), this.imageUrl, this.targetSize, z2, this.imageTarget, this.glideListener);
            return;
        }
        if (z3) {
            ImageRequest.Builder builder = new ImageRequest.Builder();
            builder.setFileId(this.imageUrl);
            builder.setFileSize(j);
            builder.setKey(bArr);
            builder.setDigest(bArr2);
            builder.setSecondaryKey(bArr3);
            builder.setSecondaryDigest(bArr4);
            builder.setExtraData(bArr5);
            builder.setSizeType(i2);
            builder.setDownloadEnabled(z4);
            builder.setUseThumb(this.useThumb);
            this.loaderProvider.getLoader().loadWithTarget(getContext(), builder.build(), this.targetSize, this.imageTarget, this.glideListener);
        } else {
            this.loaderProvider.getLoader().loadIntoSizedTarget(getContext(), this.imageUrl, this.targetSize, this.imageTarget, this.glideListener);
        }
        // Only the two non-contact routes reach this log, because the contact route returns above.
        Logger7.log(2, "PhotoImageView", "refreshView, isFileIdMode:" + z3 + ", isPhotoLoader: " + z + ", mImageUrl:" + this.imageUrl);
    }

    /**
     * z selects the contact route and z2 marks a big photo. z3 loads the url as given; otherwise
     * z2 becomes size type 3 and its absence size type 1, so a big non-source url is requested as
     * loadWithTargetSize(…, 3, …).
     */
    private void refreshLoader(boolean z, int i, boolean z2, boolean z3) {
        if (z) {
            this.loaderProvider.getLoader().loadTarget(getContext(), this.imageUrl, i, z2, this.imageTarget, this.glideListener);
            return;
        }
        Logger7.log(2, "PhotoImageView", "refreshView, isBigPhoto: " + z2 + ", isUserSrcUrl: " + z3 + ", mImageUrl: " + this.imageUrl);
        if (!z3) {
            this.loaderProvider.getLoader().loadWithTargetSize(getContext(), this.imageUrl, i, z2 ? 3 : 1, this.imageTarget, this.glideListener);
        } else {
            this.loaderProvider.getLoader().loadIntoSizedTarget(getContext(), this.imageUrl, i, this.imageTarget, this.glideListener);
        }
    }

    /**
     * The contact route always passes false for the big flag. The other route wraps the url in a
     * CacheEntry with size 0 plus the byte array and the two strings.
     */
    private void loadByPhotoLoader(boolean z, int i, byte[] bArr, String str, String str2) {
        if (z) {
            this.loaderProvider.getLoader().loadTarget(getContext(), this.imageUrl, i, false, this.imageTarget, this.glideListener);
        } else {
            this.loaderProvider.getLoader().loadIntoTarget(getContext(), new CacheEntry(this.imageUrl, 0L, bArr, str, str2), i, this.imageTarget, this.glideListener);
        }
    }

    /**
     * A single Glide target bound to this view and shared by every request, so its callbacks read
     * the view's current fields rather than anything captured per request.
     */
    public final ImageViewTarget<Drawable> imageTarget = new ImageViewTarget<Drawable>(this) {
        @Override
        public final void getSize(@NonNull final SizeReadyCallback sizeReadyCallback) {
            super.getSize(new SizeReadyCallback() {
                @Override
                public void onSizeReady(int i, int i2) {
                    Log.i("PhotoImageView", "ServerVersion: " + WwUtil.getServerVersion());
                    try {
                        if (!PhotoImageView.this.showOriginalImage && !PhotoImageView.this.skipSizeCheck) {
                            sizeReadyCallback.onSizeReady(i, i2);
                        } else {
                            // Request the source dimensions instead of the view size
                            sizeReadyCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        }
                    } catch (Exception e) {
                        Logger7.logError(3, "PhotoImageView", "getSize", e);
                    }
                }
            });
        }

        // After the base clearing, the cleared drawable is converted to a bitmap and shown with
        // contactMode, except when targetSize equals the placeholder size.
        @Override
        public void onLoadCleared(@Nullable Drawable drawable) {
            super.onLoadCleared(drawable);
            if (PhotoImageView.this.targetSize == PhotoImageView.this.loaderProvider.getPlaceholderSize()) {
                return;
            }
            PhotoImageView.this.setImageBitmap(DisplayUtil3.drawableToBitmap(drawable), PhotoImageView.this.contactMode);
        }

        // Does not call the base implementation, so the error drawable reaches the view only
        // through this bitmap conversion, and only when targetSize differs from the placeholder
        // size.
        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {
            if (PhotoImageView.this.targetSize == PhotoImageView.this.loaderProvider.getPlaceholderSize()) {
                return;
            }
            PhotoImageView.this.setImageBitmap(DisplayUtil3.drawableToBitmap(drawable), PhotoImageView.this.contactMode);
        }

        // Also skips a null placeholder, so starting a request without one leaves the previous
        // picture in place.
        @Override
        public void onLoadStarted(@Nullable Drawable drawable) {
            super.onLoadStarted(drawable);
            if (PhotoImageView.this.targetSize == PhotoImageView.this.loaderProvider.getPlaceholderSize() || drawable == null) {
                return;
            }
            PhotoImageView.this.setImageBitmap(DisplayUtil3.drawableToBitmap(drawable), PhotoImageView.this.contactMode);
        }

        // Loaded results are set directly as drawables, without the bitmap conversion or
        // contactMode that the placeholder callbacks use.
        @Override
        public void setResource(@Nullable Drawable drawable) {
            ((ImageView) this.view).setImageDrawable(drawable);
        }
    };

    /**
     * One instance is shared by all requests of this view; each outcome goes to notifyUrlLoad and,
     * unless the provider handles it, switches the view to scale mode.
     */
    public class GlideListener<R> implements RequestListener<R> {
        public GlideListener() {
        }

        @NonNull
        public final String describeModel(Object obj, DataSource dataSource) {
            return "model: " + StringUtils3.valueOrNull(obj) + ", dataSource: " + (dataSource != null ? dataSource.name() : "null");
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException glideException, final Object obj, Target<R> target, boolean z) {
            final int errorCode = new ImageLoadTask().getErrorCode(glideException);
            if (errorCode == 3002 || errorCode == 3000) {
                TaskExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        PhotoImageView.this.notifyUrlLoad(false, errorCode);
                    }
                });
                return true;
            }
            PhotoImageView.this.notifyUrlLoad(false, errorCode);
            boolean isHandled = PhotoImageView.this.loaderProvider.isHandled(PhotoImageView.this.imageUrl, obj);
            if (!isHandled) {
                PhotoImageView.this.setScaleMode(true);
            }
            Logger7.logError(5, "PhotoImageView", "onLoadFailed,  model: " + StringUtils3.valueOrNull(obj) + ", mImageUrl: " + PhotoImageView.this.imageUrl + ", isHandled: " + isHandled + ",errorCode:" + errorCode, glideException);
            return isHandled;
        }

        @Override
        public boolean onResourceReady(R r, Object obj, Target<R> target, DataSource dataSource, boolean z) {
            boolean isHandled = PhotoImageView.this.loaderProvider.isHandled(PhotoImageView.this.imageUrl, obj);
            if (!isHandled) {
                PhotoImageView.this.setScaleMode(true);
            }
            PhotoImageView photoImageView = PhotoImageView.this;
            photoImageView.notifyUrlLoad(!isHandled && r != null, 0);
            Logger7.log(2, "PhotoImageView", "onResourceReady, " + describeModel(obj, dataSource) + ", mImageUrl: " + PhotoImageView.this.imageUrl + ", isHandled: " + isHandled);
            PhotoImageView.this.hasResource = true;
            return isHandled;
        }
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    /**
     * The listener and callback are built before the holders run, and the provider is installed
     * before the binder. Either install throws if its holder still has the default.
     */
    public PhotoImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.urlPending = false;
        this.useThumb = false;
        this.glideListener = new GlideListener<>();
        this.bitmapCallback = new ImageBinder.BitmapCallback() {
            @Override
            public void onBitmapResult(Object obj, int i, BitmapDrawable bitmapDrawable) {
                boolean z = false;
                try {
                    String str = (String) obj;
                    Logger3.debug("PhotoImageView", PhotoImageView.DEBUG_TAG, "onCallBack url=", str, ", bmp null?=", bitmapDrawable == null);
                    boolean urlMatches = PhotoImageView.urlMatches(PhotoImageView.this, str, PhotoImageView.this.imageUrl);
                    Logger3.debug("PhotoImageView", PhotoImageView.DEBUG_TAG, "onCallBack matchUrlIgnoreImgResolution ?=", urlMatches, " url=", str, PhotoImageView.this.imageUrl);
                    if (urlMatches && bitmapDrawable != null) {
                        PhotoImageView.this.setImageDrawable(bitmapDrawable);
                        z = true;
                        if (PhotoImageView.this.urlPending) {
                            PhotoImageView.this.urlPending = false;
                            PhotoImageView.this.cacheResizedBitmap(PhotoImageView.this.imageUrl, bitmapDrawable);
                        }
                    }
                } finally {
                    PhotoImageView.this.notifyUrlLoad(z, 0);
                }
            }
        };
        LoaderProvider.LoaderHolder.install(this);
        ImageBinder.BinderHolder.install(this);
    }

    /**
     * True when the url begins with the contacts content uri string; a null url gives false.
     */
    public boolean isContentUri() {
        return this.imageUrl != null && this.imageUrl.startsWith(ContactsContract.Contacts.CONTENT_URI.toString());
    }

    @Override
    public boolean shouldRenderText() {
        return !TextUtils.isEmpty(this.text) && (TextUtils.isEmpty(this.imageUrl) || (isContentUri() && !this.loaderProvider.getLoader().isLocalFile(this.imageUrl)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Logger7.warn("PhotoImageView", "trying to use a recycled bitmap !");
        }
    }

    public final void loadOrRunAction(int i, ReadyAction readyAction) {
        if (TextUtils.isEmpty(this.imageUrl) && i == -1) {
            setVisibility(4);
            notifyUrlLoad(false, -1);
            return;
        }
        if (this.imageUrl == null) {
            this.imageUrl = "";
        }
        if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.startsWith("android.resource://")) {
            String[] split = this.imageUrl.split("/+");
            if (4 == split.length) {
                setImageResource(getResources().getIdentifier(split[3], split[2], split[1]));
                return;
            } else {
                setImageURI(Uri.parse(this.imageUrl));
                return;
            }
        }
        readyAction.onReady();
    }

    public final void loadWithSize(final int i, @ImageSizeType final int i2) {
        loadOrRunAction(i, () -> loadBySize(i, i2));
    }

    /**
     * Size types 2, 3 and 4 count as large, and that flag reaches the loader only on the contact
     * route.
     */
    public final void loadFileId(final int i, final int i2, final boolean z, final boolean z2, final long j, final byte[] bArr, final byte[] bArr2, final byte[] bArr3, final byte[] bArr4, final byte[] bArr5, final boolean z3) {
        boolean z4 = i2 == 3 || i2 == 2 || i2 == 4;
        loadOrRunAction(i, () -> loadByFileId(i, i2, z, z4, z2, j, bArr, bArr2, bArr3, bArr4, bArr5, z3));
    }

    /**
     * Reorders the arguments for refreshLoader: z2 becomes the contact flag, z the big-photo flag
     * and z3 the source-url flag.
     */
    public final void loadContact(final int i, final boolean z, final boolean z2, final boolean z3) {
        loadOrRunAction(i, () -> refreshLoader(z2, i, z, z3));
    }

    /**
     * A size of 0 is replaced by the provider's placeholder size, both for the gate and for the
     * load; z chooses between the contact route and the CacheEntry route.
     */
    public final void loadPhoto(final int i, final boolean z, final boolean z2, final boolean z3, final byte[] bArr, final String str, final String str2) {
        int i2 = i == 0 ? this.loaderProvider.getPlaceholderSize() : i;
        loadOrRunAction(i2, () -> loadByPhotoLoader(z, i2, bArr, str, str2));
    }

    /**
     * An empty url returns without reporting anything. A cached drawable is shown at once and
     * reported as success. Otherwise resource uris are parsed as in loadOrRunAction, and a
     * positive i shows the binder's placeholder bitmap. bitmapCallback is handed to the binder so
     * a later result can still arrive through onBitmapResult.
     */
    public final void refreshViewByThumb(int i, String str) {
        if (this.imageUrl == null || this.imageUrl.length() <= 0) {
            return;
        }
        BitmapDrawable loadCachedDrawable = this.imageBinder.loadCachedDrawable(this.imageUrl, str, this.bitmapCallback);
        if (loadCachedDrawable == null) {
            if (this.imageUrl != null && this.imageUrl.startsWith("android.resource://")) {
                String[] split = this.imageUrl.split("/+");
                if (4 == split.length) {
                    try {
                        setImageResource(getResources().getIdentifier(split[3], split[2], split[1]));
                    } catch (Exception e) {
                        Logger3.error("PhotoImageView", e);
                    }
                } else {
                    setImageURI(Uri.parse(this.imageUrl));
                }
            } else if (i > 0) {
                setImageBitmap(this.imageBinder.getPlaceholderBitmap(i), false);
            }
        } else {
            setImageDrawable(loadCachedDrawable);
            notifyUrlLoad(true, 0);
        }
        Logger3.debug("PhotoImageView", DEBUG_TAG, "refreshViewByThumbFileId", "null == drawable", loadCachedDrawable == null, "mImageUrl", this.imageUrl);
    }

    public static String resizeUrl(String str, int i) {
        StringBuilder sb = new StringBuilder();
        String stringSafe = StringUtils3.toStringSafe(str);
        if (stringSafe.endsWith("/")) {
            sb.append(stringSafe);
            sb.append(i);
            sb.append("_resize");
        } else {
            sb.append(stringSafe);
            sb.append("/");
            sb.append(i);
            sb.append("_resize");
        }
        return sb.toString();
    }

    // Compares URLs ignoring the image resolution, using the binder's key for the loaded URL
    public static boolean urlMatches(PhotoImageView photoImageView, String str, String str2) {
        if (str == null) {
            return false;
        }
        if (str2 == null) {
            return false;
        }
        String key = photoImageView.imageBinder.getKeyByUrl(stripTrailingSlash(str));
        return stripTrailingSlash(str2).contains(key);
    }

    /**
     * Removes at most one slash: "a//" becomes "a/".
     */
    public static String stripTrailingSlash(@Nonnull String str) {
        return str.endsWith("/") ? str.substring(0, str.length() - 1) : str;
    }

    /**
     * Skips empty urls and missing or recycled bitmaps; width actually holds the pixel count. For
     * a 1000x800 bitmap in a 500-pixel-wide view, 500*500 = 250,000 < 800,000, so the copy is
     * keyed by resizeUrl(url, 500) and skipped if that file already exists. Otherwise the original
     * url is the key. The PNG is written on a ThreadUtil worker, and its errors are ignored.
     */
    public final void cacheResizedBitmap(String str, BitmapDrawable bitmapDrawable) {
        if (StringUtil.isEmpty(str) || bitmapDrawable == null || bitmapDrawable.getBitmap() == null || bitmapDrawable.getBitmap().isRecycled()) {
            return;
        }
        final Bitmap bitmap = bitmapDrawable.getBitmap();
        int width = bitmap.getWidth() * bitmap.getHeight();
        final int width2 = getWidth();
        String resized = str;
        if (width2 > 0 && width2 * width2 < width) {
            resized = resizeUrl(str, width2);
            if (FileUtil.fileExists(this.imageBinder.getImagePath(resized, false))) {
                return;
            }
        }
        final String str2 = resized;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.writeFileBytes(PhotoImageView.this.imageBinder.getImagePathByUrlNoTransform(str2), ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, ImageUtils.scaleBitmap(bitmap, width2)));
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * Size types 3 and 2 with a positive size and a non-null url switch to the placeholder size;
     * e.g. (300, 2) gives the placeholder size, while (300, 4) and (0, 3) return their size
     * unchanged.
     */
    public final int resolveTargetSize(int i, int i2) {
        return (i <= 0 || !(i2 == 3 || i2 == 2) || this.imageUrl == null) ? i : this.loaderProvider.getPlaceholderSize();
    }

    private void loadBySize(int i, int i2) {
        this.loaderProvider.getLoader().loadWithPlaceholderTarget(getContext(), this.imageUrl, i, i2, this.imageTarget, this.glideListener);
    }

    /**
     * Url equality is null-safe, so two null urls with the same size and type count as the same
     * request.
     */
    public final boolean isSameRequest(String str, int i, @ImageSizeType int i2) {
        return StringUtils3.equalsNullable(this.imageUrl, str) && this.targetSize == i && this.sizeType == i2;
    }

    /**
     * Sizes of zero or below map to DEFAULT_SIZE, so -1 passed through setContact never reaches
     * the hiding branch of loadOrRunAction.
     */
    public final int sizeOrDefault(int i) {
        return i <= 0 ? DEFAULT_SIZE : i;
    }

    /**
     * Runs on the caller's thread; only the error codes 3000 and 3002 arrive here from a posted
     * task.
     */
    public final void notifyUrlLoad(boolean z, int i) {
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadResult(z, i);
        }
    }

    /**
     * Clearing goes through the loader on the shared target, which can lead to onLoadCleared
     * painting the cleared drawable.
     */
    public void cancelLoad() {
        this.loaderProvider.getLoader().clearTarget(getContext(), this.imageTarget);
    }

    /**
     * Does not cancel a running load. A later bitmapCallback result then fails urlMatches because
     * imageUrl is null, and it is reported as false.
     */
    public void reset() {
        this.imageUrl = null;
        this.text = "";
    }

    public void setContact(String str) {
        setContact(str, DEFAULT_SIZE);
    }

    @Override
    public void setImage(boolean z) {
        super.setImage(z);
    }

    /**
     * Uses DEFAULT_RES as the size and passes the string through to the nine-argument overload.
     */
    public void setImageByFileId(String str, long j, String str2, int i, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        setImageByFileId(DEFAULT_RES, str, j, str2, i, bArr, bArr2, bArr3, bArr4);
    }

    /**
     * Clears urlPending and then loads through the CacheEntry route with bArr, since setImage
     * passes contact mode false.
     */
    public void setImageResized(String str, int i, byte[] bArr) {
        this.urlPending = false;
        this.imageUrl = str;
        setImage(str, i, false, true, bArr, null, null);
    }

    @Override
    @Deprecated
    public void setImageResource(@DrawableRes int i) {
        super.setImageResource(i);
    }

    /**
     * Unlike the other setters, it leaves targetSize and contactMode unchanged and goes through
     * the binder cache instead of the loader.
     */
    public void setImageThumbByFileId(int i, String str, String str2) {
        this.imageUrl = str;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        refreshViewByThumb(i, str2);
    }

    /**
     * Goes through setImage with the big flag set, so refreshLoader requests the url with size
     * type 3.
     */
    public void setImageWithOriginalUrl(String str) {
        setImage(str, DEFAULT_RES, true);
    }

    /**
     * A size of zero or below is replaced by DEFAULT_RES. Size type 4 is not resolved to the
     * placeholder size, and with file-id mode off the url loads through loadIntoSizedTarget.
     */
    public void setMiddleImage(String str, int i) {
        this.imageUrl = str;
        this.targetSize = i;
        this.contactMode = false;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        int i2 = DEFAULT_RES;
        if (i > 0) {
            i2 = i;
        }
        loadFileId(i2, 4, this.contactMode, false, 0L, null, null, null, null, null, false);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        ViewUtil.setClickListenerVia(new ViewUtil.ClickListenerSetter() {
            @Override
            public void setOnClickListener(View.OnClickListener onClickListener2) {
                PhotoImageView.super.setOnClickListener(onClickListener2);
            }
        }, onClickListener);
    }

    /**
     * The same routing as setOnClickListener, with i passed to ViewUtil as the click interval.
     */
    public void setOnSingleClickListener(@Nullable View.OnClickListener onClickListener, int i) {
        ViewUtil.setClickListenerWithInterval(new ViewUtil.ClickListenerSetter() {
            @Override
            public void setOnClickListener(View.OnClickListener onClickListener2) {
                PhotoImageView.super.setOnClickListener(onClickListener2);
            }
        }, onClickListener, i);
    }

    public void setOnUrlLoadListener(UrlLoadListener urlLoadListener) {
        this.urlLoadListener = urlLoadListener;
    }

    /**
     * Sends an already decoded bitmap through the loader into the shared target, so the target
     * callbacks still apply.
     */
    public void setPhotoImageBitmapByGlide(Bitmap bitmap, @DrawableRes int i) {
        this.loaderProvider.getLoader().loadBitmapInto(getContext(), bitmap, i, this.imageTarget);
    }

    public void setShowOriginalImage(boolean z) {
        this.showOriginalImage = z;
    }

    /**
     * A null url becomes StringUtils3.toStringSafe(str). With big and source flags both set, the
     * url loads as given through loadIntoSizedTarget.
     */
    public void setSrcImageWithOptimization(String str, int i, byte[] bArr) {
        setImage(StringUtils3.toStringSafe(str), i, true, true);
    }

    public void setTransformAlphaIgnore(boolean z) {
    }

    /**
     * Loads with DEFAULT_SIZE through the CacheEntry route carrying bArr; targetSize is left as it
     * was.
     */
    public void setYellowPage(String str, byte[] bArr) {
        this.imageUrl = str;
        loadPhoto(DEFAULT_SIZE, false, true, false, bArr, null, null);
    }

    public void setContact(String str, int i) {
        setContact(str, sizeOrDefault(i), false);
    }

    public void setImage(String str) {
        setImage(str, DEFAULT_RES);
    }

    /**
     * str2 is converted to bytes and used as the primary key, which shifts the later arrays one
     * slot: bArr becomes the digest, bArr2 the secondary key, and so on. Downloading is enabled.
     */
    public void setImageByFileId(int i, String str, long j, String str2, int i2, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        this.imageUrl = str;
        this.contactMode = false;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadFileId(i, i2, this.contactMode, true, j, StringUtil.toBytes(str2), bArr, bArr2, bArr3, bArr4, true);
    }

    /**
     * The contact route of refreshLoader, with z as the big flag passed to loadTarget.
     */
    public void setContact(String str, int i, boolean z) {
        this.imageUrl = str;
        this.targetSize = i;
        this.contactMode = true;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadContact(i, z, this.contactMode, false);
    }

    public void setImage(String str, byte[] bArr) {
        setImage(str, DEFAULT_RES, bArr);
    }

    /**
     * z marks a big photo and z2 a url used as given; contact mode is off.
     */
    public void setImage(String str, int i, boolean z, boolean z2) {
        this.imageUrl = str;
        this.targetSize = i;
        this.contactMode = false;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadContact(i, z, this.contactMode, z2);
    }

    /**
     * A blank url with a positive i shows resource i through the two-argument setImageResource.
     * Otherwise z chooses the contact path and the default is the resized CacheEntry path.
     */
    public void setImageResized(String str, int i, boolean z, byte[] bArr) {
        if (StringUtils3.isBlankOrWhitespace(str) && i > 0) {
            setImageResource(i, true);
        } else if (z) {
            setContact(str, i);
        } else {
            setImageResized(str, i, bArr);
        }
    }

    public void setImageByFileId(String str, byte[] bArr, int i) {
        setImageByFileId(str, 0L, bArr, i, null, null, null);
    }

    /**
     * Passes DEFAULT_RES as the size, no extra data, and download disabled.
     */
    public void setImageByFileId(String str, long j, byte[] bArr, int i, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        setImageByFileId(DEFAULT_RES, str, j, bArr, i, bArr2, bArr3, bArr4, null, false);
    }

    /**
     * An identical url, size and type reports success at once without reloading or calling
     * onLoadStart. A new request stores all three and loads through loadWithPlaceholderTarget.
     */
    public void setContact(String str, int i, @ImageSizeType int i2) {
        int sizeOrDefault = sizeOrDefault(i);
        if (isSameRequest(str, sizeOrDefault, i2)) {
            notifyUrlLoad(true, 0);
            return;
        }
        this.imageUrl = str;
        this.targetSize = sizeOrDefault;
        this.sizeType = i2;
        this.contactMode = true;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadWithSize(sizeOrDefault, i2);
    }

    public void setImage(String str, int i, boolean z, byte[] bArr) {
        setImage(str, i, z, false, bArr);
    }

    public void setImageByFileId(int i, String str, long j, byte[] bArr, int i2, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5, boolean z) {
        setImageByFileId(i, str, j, bArr, i2, bArr2, bArr3, bArr4, false, bArr5, z);
    }

    /**
     * z sets skipSizeCheck, so the target requests the source size, and z2 enables downloading.
     * targetSize is set later by loadByFileId.
     */
    public void setImageByFileId(int i, String str, long j, byte[] bArr, int i2, byte[] bArr2, byte[] bArr3, byte[] bArr4, boolean z, byte[] bArr5, boolean z2) {
        this.imageUrl = str;
        this.contactMode = false;
        this.skipSizeCheck = z;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadFileId(i, i2, this.contactMode, true, j, bArr, bArr2, bArr3, bArr4, bArr5, z2);
    }

    public void setImage(String str, @DrawableRes int i) {
        setImage(str, i, false, false);
    }

    /**
     * The CacheEntry route of loadPhoto, with str2 and str3 carried into the entry.
     */
    public void setImage(String str, int i, boolean z, boolean z2, byte[] bArr, String str2, String str3) {
        this.imageUrl = str;
        this.targetSize = i;
        this.contactMode = false;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadPhoto(i, this.contactMode, z, z2, bArr, str2, str3);
    }

    public void setImageByFileId(int i, String str, long j, byte[] bArr, int i2, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5) {
        this.imageUrl = str;
        this.targetSize = i;
        this.contactMode = false;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadFileId(i, i2, this.contactMode, true, j, bArr, bArr2, bArr3, bArr4, bArr5, true);
    }

    public void setFromType(int i) {
    }

    /**
     * Here z selects the contact route inside loadPhoto, while the contactMode field used by the
     * target callbacks keeps its previous value.
     */
    public void setImage(String str, int i, boolean z, boolean z2, byte[] bArr) {
        this.imageUrl = str;
        if (this.urlLoadListener != null) {
            this.urlLoadListener.onLoadStart();
        }
        loadPhoto(i, z, false, z2, bArr, null, null);
    }

    public void setImage(String str, int i, byte[] bArr) {
        setImage(str, i, false, false, bArr, null, null);
    }

    /**
     * z is the big-photo flag; the url is not treated as a source url.
     */
    public void setImage(String str, int i, boolean z) {
        setImage(str, i, z, false);
    }
}

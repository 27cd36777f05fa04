/*
 * Declares an image-loading contract built on Glide types. Its methods take a Context plus a URL,
 * CacheEntry or ImageRequest. They deliver results to an ImageView, a Glide Target or a
 * RequestListener callback, or return an unstarted RequestBuilder. InstanceHolder stores one
 * implementation that callers read back to reach the loader. Bitmap, Drawable and File variants
 * differ in what the caller receives, and cache-key, URL-resizing and file-path helpers sit beside
 * the loaders.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.imageloader.ImageSizeType;
import com.tencent.wework.common.views.PhotoImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface ImageLoader2 {
    
    /**
     * Holds one process-wide loader in a static field shared by every caller.
     */
    static class InstanceHolder {
        public static ImageLoader2 instance;

        /**
         * Returns null until setInstance has been called, so registration must come before first
         * use.
         */
        public static ImageLoader2 getInstance() {
            return instance;
        }

        /**
         * Replaces any earlier loader for all later getInstance calls.
         */
        public static void setInstance(ImageLoader2 loader) {
            instance = loader;
        }
    }

    void init();

    boolean isLoaded(String url, Object obj);

    boolean isValidSize(String url, int size);

    boolean isLocalFile(String url);

    List<String> listFiles(String path, boolean isFullPath);

    /**
     * Results reach the caller only through a Glide RequestListener; returning true from its
     * onResourceReady or onLoadFailed tells Glide the event was handled.
     */
    void loadBitmap(Context context, String url, int size, boolean unboundedSize, final RequestListener<Bitmap> loadListener);

    void preloadBitmap(Context context, final String url, RequestListener<Bitmap> preloadListener);

    void loadBitmapAsync(Context context, CacheEntry entry, int priority, RequestListener<Bitmap> listener);

    /**
     * resourceId is a separate argument from the ImageRequest, so the same request can be paired
     * with different resources.
     */
    void loadBitmapByResource(Context context, final ImageRequest imageRequest, int resourceId, final RequestListener<Bitmap> listener);

    void preloadDrawable(Context context, final String url, RequestListener<Drawable> preloadListener);

    <Y extends Target<Drawable>> void loadTarget(Context context, String url, int size, boolean isRemote, Y target, RequestListener<Drawable> preloadListener);

    void loadDrawableWithPlaceholder(Context context, String url, @DrawableRes int placeholderRes, @ImageSizeType int size, final RequestListener<Drawable> loadListener);

    <Y extends Target<Drawable>> void loadIntoTarget(Context context, CacheEntry entry, int dimension, Y target, RequestListener<Drawable> listener);

    <Y extends Target<Drawable>> void loadIntoSizedTarget(Context context, String url, int width, Y target, RequestListener<Drawable> preloadListener);

    <Y extends Target<Drawable>> void loadWithTargetSize(Context context, String url, int width, int height, Y target, RequestListener<Drawable> listener);

    <Y extends Target<Drawable>> void loadWithTarget(Context context, ImageRequest imageRequest, int placeholderRes, Y target, final RequestListener<Drawable> listener);

    <Y extends Target<Drawable>> void loadBitmapInto(Context context, Bitmap bitmap, @DrawableRes int imageRes, Y target);

    <Y extends Target<Drawable>> void loadWithPlaceholderTarget(Context context, String imageUrl, @DrawableRes int imageRes, @ImageSizeType int dimension, Y target, final RequestListener<Drawable> listener);

    <Y extends Target<Drawable>> void clearTarget(Context context, Y target);

    /**
     * Unlike most methods here, the placeholder is passed as a Drawable object rather than a
     * resource id.
     */
    void displayUri(View view, Uri uri, Drawable placeholder, PhotoImageView photoView);

    /**
     * The boolean decides whether the placeholder is also shown after a failed load, not only
     * while loading.
     */
    void displayAvatar(Context context, String url, int placeholderRes, boolean showPlaceHolderIfImageLoadFailed, ImageView imageView, final RequestListener<Drawable> listener);

    String toCacheKey(String url);

    String getUrlFor(CacheEntry entry);

    void setCount(String key, int count);

    String resizeUrl(String imageUrl, int size);

    String buildPath(String imageUrl, String imageWidth, String imageHeight, String imageName);

    String getFileKey(ImageRequest imageRequest);

    File getCacheFile(String url, int size);

    void loadIntoView(Context context, String imageUrl, ImageView imageView);

    void loadImage(Context context, String imageUrl, ImageView imageView);

    void displayImage(Context context, CacheEntry entry, int placeholderRes, ImageView imageView, final RequestListener<Drawable> listener);

    void displayResized(Context context, String url, int width, int height, ImageView imageView, final RequestListener<Drawable> listener);

    void displayWithPlaceholder(Context context, ImageRequest imageRequest, final int placeholderRes, ImageView imageView, final RequestListener<Drawable> listener);

    boolean isCached(String imageUrl);

    void preloadImage(Context context, String url, RequestListener<Bitmap> requestListener);

    /**
     * Returns a Glide RequestBuilder instead of loading; Glide starts nothing until the caller
     * finishes it with into() or submit(), so options can be added first.
     */
    RequestBuilder<Bitmap> bitmapRequest(Context context, String imageUrl, @ImageSizeType int size);

    RequestBuilder<Bitmap> bitmapRequestWithPlaceholder(Context context, ImageRequest imageRequest, @DrawableRes int placeholderRes, final RequestListener<Bitmap> listener);

    RequestBuilder<Bitmap> bitmapRequestFromUrl(Context context, String imageUrl, @DrawableRes int placeholderRes, final RequestListener<Bitmap> listener);

    RequestBuilder<Bitmap> placeholderRequest(Context context, ImageRequest imageRequest, @DrawableRes int placeholderRes);

    /**
     * A RequestBuilder<File> completes with a File rather than a decoded image.
     */
    RequestBuilder<File> fileRequestFor(Context context, ImageRequest imageRequest);

    RequestBuilder<File> fileRequest(Context context, ImageRequest imageRequest, final RequestListener<File> listener);

    RequestBuilder<File> downloadRequest(Context context, CacheEntry entry, final RequestListener<File> listener);

    /**
     * Extra request headers are passed as a map of header name to value.
     */
    RequestBuilder<File> fileRequestWithHeaders(Context context, String url, HashMap<String, String> headers, @ImageSizeType int size);
    
    RequestBuilder<File> sizedFileRequest(Context context, String imageUrl, @ImageSizeType int size);
    
    /**
     * Like the other File builders, this returns an unstarted request that the caller must submit.
     */
    RequestBuilder<File> downloadFileRequest(Context context, String imageUrl, boolean flag);

    void loadDrawable(Context context, ImageRequest imageRequest, final RequestListener<Drawable> listener);

    void downLoadAvatarUrlAndUploadAvatar(final String avatarUrl);
}

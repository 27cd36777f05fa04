/*
 * Builds Glide requests for bitmaps, files and drawables, and looks up, writes and deletes the
 * disk-cache files behind them. Images come from three kinds of source: an ImageRequest keyed by
 * its url (a file id), a CacheEntry, or a plain url or local path. Every builder gets its
 * RequestOptions from buildRequestOptions or buildRequestOptionsWithStrategy. File-id and
 * CacheEntry loads also get a FileIdKey or WechatUrlKey signature, and the cache lookups rebuild
 * that same pair of keys reflectively to find the stored file. Url loads go through
 * loadUrlWithAuth and its siblings, which attach headers from the static headerProvider when the
 * account is logged in. The instance methods implement ImageLoader2 by delegating to the static
 * builders, and most first skip finishing or destroyed activities; init must run before
 * isLocalFile or any contact-URI load, since both use loadedUrls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.tencent.wework.api.utils.ReflecterHelper;
import com.tencent.wework.common.controller.imageloader.ImageSizeType;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.weworklocal.foundation.callback.IModifyAvatarCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GlideImageLoader implements ImageLoader2 {

	/**
	 * Static source of auth headers (getSection), the contact signature timestamp and the avatar
	 * name and version; it is set through setHeaderProvider and must be set before any logged-in
	 * url load or contact-URI load reads it.
	 */
	public static RemoteConfig headerProvider;
	/**
	 * File ids whose cached file deleteFileByFileId removed; addFileIdSignature leaves such ids
	 * without a FileIdKey signature, so later loads of them use a different cache key than the
	 * removed entry. The set is static and shared by every instance.
	 */
	public static Set<String> deletedFileIds = new HashSet<>();
	/**
	 * Urls of contact images that loaded successfully, filled by CachingRequestListener; it stays
	 * null until init() runs.
	 */
	public Set<String> loadedUrls;

	/**
	 * Rebuilds the size-0 data cache key of the file id and asks the disk cache for its file;
	 * returns null when nothing is cached or building the key fails, which is logged.
	 */
	public static String getFileIdCachedPath(String fileId) {
		try {
			Key key = getFileCacheKey(fileId);
			File file = DiskCache.getInstance().get(key);
			if (file != null) {
				return file.getAbsolutePath();
			}
		} catch (Exception e) {
			Logger7.logThrowable(Log.INFO, "GlideImgLoader", "getAttachPath", e);
		}
		return null;
	}

	/**
	 * Same lookup as getFileIdCachedPath, but the key uses the request's own url and cacheIndex,
	 * so one request can reach any cached size.
	 */
	public static String getApaCachedPath(ImageRequest request) {
		try {
			Key key = getApaDataCacheKey(request);
			File file = DiskCache.getInstance().get(key);
			if (file != null) {
				return file.getAbsolutePath();
			}
		} catch (Exception e) {
			Logger7.logThrowable(Log.INFO, "GlideImgLoader", "getAttachPath", e);
		}
		return null;
	}

	/**
	 * Looks up the disk-cache file of a CacheEntry load by rebuilding the key its signature
	 * produced; null when absent or when building the key throws.
	 */
	public static String findWechatCachedPath(CacheEntry cacheEntry) {
		try {
			Key key = wechatUrlCacheKey(cacheEntry);
			File file = DiskCache.getInstance().get(key);
			if (file != null) {
				return file.getAbsolutePath();
			}
		} catch (Exception e) {
			Logger7.logThrowable(Log.INFO, "GlideImgLoader", "getAttachPath", e);
		}
		return null;
	}

	/**
	 * Glide's DataCacheKey is not public, so it is created reflectively from the model key and the
	 * signature, the same pair Glide combines when it stores source data under
	 * DiskCacheStrategy.DATA. A lookup only hits when both parts equal what the original load
	 * used.
	 */
	public static Key wechatUrlCacheKey(CacheEntry cacheEntry) throws Exception {
		ObjectKey originalKey = new ObjectKey(cacheEntry);
		WechatUrlKey signature = new WechatUrlKey(cacheEntry);
		return (Key) ReflecterHelper.newInstance("com.bumptech.glide.load.engine.DataCacheKey",
				new Object[] { originalKey, signature },
				new Class<?>[] { Key.class, Key.class });
	}

	@NonNull
	public static Key getFileCacheKey(String fileId) throws Exception {
		return getFileCacheKeyAt(fileId, 0);
	}

	/**
	 * The model is an ImageRequest carrying only the url, and the signature is FileIdKey(fileId,
	 * requestOptions). It therefore matches loads whose request has that url and whose cacheIndex
	 * equals requestOptions.
	 */
	@NonNull
	public static Key getFileCacheKeyAt(String fileId, int requestOptions) throws Exception {
		ImageRequest.Builder builder = new ImageRequest.Builder();
		builder.setUrl(fileId);
		ImageRequest request = builder.build();
		ObjectKey originalKey = new ObjectKey(request);
		FileIdKey signature = new FileIdKey(fileId, requestOptions);
		return (Key) ReflecterHelper.newInstance("com.bumptech.glide.load.engine.DataCacheKey",
				new Object[] { originalKey, signature },
				new Class<?>[] { Key.class, Key.class });
	}

	/**
	 * Checks sizes 1, 2, 3 and 0 in that order, so the returned list follows that order.
	 */
	public static List<String> getCachedPaths(String fileId, boolean glideOnly) {
		return getCachedPathsAt(fileId, glideOnly, new int[] { 1, 2, 3, 0 });
	}

	/**
	 * Collects the distinct cached file paths of the file id for each size in sizesAvailable; the
	 * glideOnly flag is not read.
	 */
	public static List<String> getCachedPathsAt(String fileId, boolean glideOnly, int[] sizesAvailable) {
		List<String> list = new ArrayList<>();
		for (int temp : sizesAvailable) {
			try {
				Key key = getFileCacheKeyAt(fileId, temp);
				File file = DiskCache.getInstance().get(key);
				// For a size with no cached file, get returns null and getPath throws; the empty
				// catch absorbs it, so that size is skipped rather than ending the loop.
				String path = file.getPath();
				if (!TextUtils.isEmpty(path) && !list.contains(path)) {
					list.add(path);
				}
			} catch (Exception ignored) {
			}
		}
		return list;
	}

	/**
	 * Adds a FileIdKey signature so every file id and cacheIndex pair gets its own cache entry.
	 * Blank urls and ids in deletedFileIds get the options back unchanged.
	 */
	public static RequestOptions addFileIdSignature(ImageRequest request, RequestOptions opt) {
		if (StringUtils3.isBlankString(request.url) || deletedFileIds.contains(request.url)) {
			return opt;
		}
		FileIdKey fileIdKey = new FileIdKey(request.url, request.cacheIndex);
		// Logs the signature's hash, which is part of the key the lookups above rebuild.
		Logger7.logArgs(Log.INFO, "GlideImgLoader", "addImageFileIdRequestOptionSignature", fileIdKey.hashCode());
		return opt.signature(fileIdKey);
	}

	/**
	 * Unlike addFileIdSignature, no entry is ever skipped: every CacheEntry gets a WechatUrlKey
	 * signature built from itself.
	 */
	public static RequestOptions addWechatUrlSignature(CacheEntry cacheEntry, RequestOptions opt) {
		WechatUrlKey signature = new WechatUrlKey(cacheEntry);
		Logger7.logMessage(Log.INFO, "GlideImgLoader", "addWechatUrlRequestOptionSignature: " + signature.getUrl());
		return opt.signature(signature);
	}

	public static String toLoadableUrl(String url) {
		String loadableUrl = FileUtil.isAbsolutePath(url) ? "file://" + url : url;
		return WwUtil.encodeUrl(loadableUrl);
	}

	/**
	 * Bitmap request for a file-id ImageRequest with the placeholder and no listener.
	 */
	public static GlideRequestBuilder<Bitmap> loadBitmap(Context context, ImageRequest imageRequest, @DrawableRes int placeholderDrawableRes) {
		return loadBitmapWithListener(context, imageRequest, placeholderDrawableRes, null);
	}

	/** The instance form that ImageLoader.get() callers use: the request's picture as a bitmap. */
	public GlideRequestBuilder<Bitmap> load(Context context, ImageRequest imageRequest, @DrawableRes int placeholderDrawableRes) {
		return loadBitmap(context, imageRequest, placeholderDrawableRes);
	}

	/**
	 * The ImageRequest itself is the model, so a model loader registered for ImageRequest fetches
	 * it. The options come from getOptions, which leaves the memory cache on, plus the file-id
	 * signature.
	 */
	public static GlideRequestBuilder<Bitmap> loadBitmapWithListener(Context context, ImageRequest imageRequest, @DrawableRes int placeholderDrawableRes, RequestListener<Bitmap> listener) {
		GlideRequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
				.asBitmap()
				.load(imageRequest)
				.listener(listener);
		// The options are built separately and applied last; apply merges them over whatever the
		// builder already holds.
		BaseRequestOptions options = getOptions(placeholderDrawableRes);
		options = addFileIdSignature(imageRequest, (RequestOptions) options);
		return requestBuilder.apply((RequestOptions) options);
	}

	/**
	 * Same chain as loadBitmapWithListener with a CacheEntry as the model and its WechatUrlKey as
	 * the signature.
	 */
	public static GlideRequestBuilder<Bitmap> loadWechatBitmap(Context context, CacheEntry cacheEntry, @DrawableRes int placeholderDrawableRes, RequestListener<Bitmap> listener) {
		GlideRequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
				.asBitmap()
				.load(cacheEntry)
				.listener(listener);

		BaseRequestOptions options = getOptions(placeholderDrawableRes);
		options = addWechatUrlSignature(cacheEntry, (RequestOptions) options);

		return requestBuilder.apply((RequestOptions) options);
	}

	/**
	 * Loads a local path as a bitmap with the memory cache skipped. Any of the four temporary
	 * capture paths gets DiskCacheStrategy.NONE, and every other path gets ALL; the size argument
	 * is not read.
	 */
	public static GlideRequestBuilder<Bitmap> loadBitmapSkipTempCache(Context ctx, String fileAbsPath, @ImageSizeType int size) {
		DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
		List<String> arr = new ArrayList<>();
		arr.add(TakePhotoUtil.basePath + "temp2.jpg");
		arr.add(TakePhotoUtil.basePath + TakePhotoUtil.tempFileName);
		arr.add(TempImageManager.instance.getTempImagePath(TakePhotoUtil.basePath + "temp2.jpg"));
		arr.add(TempImageManager.instance.getTempImagePath(TakePhotoUtil.basePath + TakePhotoUtil.tempFileName));
		// Exact string comparison: a path naming the same file in another form does not match and
		// keeps ALL.
		for (String temp : arr) {
			if (temp.equals(fileAbsPath)) {
				strategy = DiskCacheStrategy.NONE;
				break;
			}
		}
		// Placeholder -1 means none; true skips the memory cache.
		GlideRequestBuilder<Bitmap> builder = loadUrlWithAuth(GlideApp.with(ctx).asBitmap(), fileAbsPath);
		return builder.apply(buildRequestOptionsWithStrategy(-1, true, strategy));
	}

	/**
	 * Leaves the memory cache in use (false) and has no signature.
	 */
	public static GlideRequestBuilder<Bitmap> loadBitmapFromUrl(Context context, String imgFilePath, @DrawableRes int renderingPlaceholder, RequestListener<Bitmap> listener) {
		return loadLocalOrUrlBitmap(context, imgFilePath, renderingPlaceholder, false, listener);
	}

	/**
	 * The flag named signature is passed to buildRequestOptions, where it only decides whether the
	 * memory cache is skipped.
	 */
	public static GlideRequestBuilder<Bitmap> loadLocalOrUrlBitmap(Context context,
			String imgFilePath,
			@DrawableRes int renderingPlaceholder,
			boolean signature,
			RequestListener<Bitmap> listener) {
		// The path is prefixed here and again normalised by toLoadableUrl inside loadUrlWithAuth.
		String loadable = FileUtil.isAbsolutePath(imgFilePath) ? "file://" + imgFilePath : imgFilePath;
		GlideRequestBuilder<Bitmap> builder = GlideApp.with(context).asBitmap();
		builder = loadUrlWithAuth(builder, loadable);
		builder = builder.listener(listener);
		return builder.apply(buildRequestOptions(renderingPlaceholder, signature));
	}

	/**
	 * File request for a file-id ImageRequest with no listener.
	 */
	public static GlideRequestBuilder<File> loadFile(Context context, ImageRequest imageRequest) {
		return loadFileWithListener(context, imageRequest, null);
	}

	/**
	 * Returns the cached or downloaded file of the request rather than a decoded image; the memory
	 * cache is skipped and the file-id signature is added.
	 */
	public static GlideRequestBuilder<File> loadFileWithListener(Context context, ImageRequest imageRequest, RequestListener<File> listener) {
		GlideRequestBuilder<File> builder = GlideApp.with(context)
				.asFile()
				.load(imageRequest)
				.listener(listener);
		// -1 gives no placeholder; true skips the memory cache.
		BaseRequestOptions options = buildRequestOptions(-1, true);
		options = addFileIdSignature(imageRequest, (RequestOptions) options);
		return builder.apply((RequestOptions) options);
	}

	/**
	 * File counterpart of loadWechatBitmap: the memory cache is skipped and the CacheEntry's
	 * WechatUrlKey is the signature.
	 */
	public static GlideRequestBuilder<File> loadWechatFile(Context context, CacheEntry cacheEntry, RequestListener<File> listener) {
		GlideRequestBuilder<File> downLoader = GlideApp.with(context)
				.asFile()
				.load(cacheEntry)
				.listener(listener);

		BaseRequestOptions options = buildRequestOptions(-1, true);
		options = addWechatUrlSignature(cacheEntry, (RequestOptions) options);

		return downLoader.apply((RequestOptions) options);
	}

	/**
	 * File request for a url with auth headers and the memory cache skipped; szType is not read.
	 */
	public static GlideRequestBuilder<File> loadFileWithSize(Context context, String url, @ImageSizeType int szType) {
		return loadUrlWithAuth(GlideApp.with(context).asFile(), url).apply(buildRequestOptions(-1, true));
	}

	/** The header map as the plain Map that Glide's Headers hands out: the same instance. */
	public static Map<String, String> asRawMap(HashMap<String, String> headers) {
		return headers;
	}

	/**
	 * The caller's headers are merged with auth headers through buildAuthGlideUrlWithHeaders;
	 * szType is not read.
	 */
	public static GlideRequestBuilder<File> loadFileWithHeaders(Context context, String url, HashMap<String, String> headers, @ImageSizeType int szType) {
		GlideRequestBuilder<File> builder = loadUrlWithHeaders(GlideApp.with(context).asFile(), url, headers);
		int customRenderingPlaceholder = -1;
		return builder.apply(buildRequestOptions(customRenderingPlaceholder, true));
	}

	/**
	 * Uses getDefaultOptions, so unlike loadFileWithSize the memory cache stays on.
	 */
	public static GlideRequestBuilder<File> loadFileFromUrl(Context context, String imgFilePath) {
		String loadable = FileUtil.isAbsolutePath(imgFilePath) ? "file://" + imgFilePath : imgFilePath;
		return loadUrlWithAuth(GlideApp.with(context).asFile(), loadable).apply(getDefaultOptions());
	}

	/**
	 * loadLocal true treats the string as a file id inside an ImageRequest and adds its file-id
	 * signature; false treats it as a url or path.
	 */
	public static GlideRequestBuilder<File> loadFileOrUrl(Context context, String imgFilePathOrUrl, boolean loadLocal) {
		if (loadLocal) {
			ImageRequest.Builder builder = new ImageRequest.Builder();
			builder.setUrl(imgFilePathOrUrl);
			return loadFile(context, builder.build());
		}
		return loadFileFromUrl(context, imgFilePathOrUrl);
	}

	/**
	 * Starts the download at once with submit and returns nothing; the string is loaded as is,
	 * with no prefixing, encoding or auth headers.
	 */
	public static void downloadOnlyFile(Context context, String loadable, RequestListener<File> listener) {
		GlideApp.with(context).downloadOnly().load(loadable).listener(listener).submit();
	}

	/**
	 * Drawable request for an ImageRequest; an absolute local url leaves the file-id path and
	 * loads as a plain file, without a signature.
	 */
	public static GlideRequestBuilder<Drawable> loadDrawable(Context context,
			ImageRequest imageRequest,
			@DrawableRes int renderingPlaceholder,
			RequestListener<Drawable> listener) {
		if (FileUtil.isAbsolutePath(imageRequest.url)) {
			return loadLocalOrUrlDrawable(context, imageRequest.url, renderingPlaceholder, listener);
		}
		BaseRequestOptions options = getOptions(renderingPlaceholder);
		options = addFileIdSignature(imageRequest, (RequestOptions) options);
		// SIZE_ORIGINAL asks Glide to decode at the source's own dimensions instead of the
		// target's size.
		if (imageRequest.useOriginalSize) {
			options = ((RequestOptions) options).override(Target.SIZE_ORIGINAL);
		}
		GlideRequestBuilder<Drawable> builder = GlideApp.with(context)
				.load(imageRequest)
				.listener(listener);
		return builder.apply((RequestOptions) options);
	}

	/**
	 * No placeholder and no listener.
	 */
	public static GlideRequestBuilder<Drawable> loadDrawableWithSize(Context context, String downloadUrl, @ImageSizeType int szType) {
		return loadDrawableWithAuth(context, downloadUrl, -1, szType, null);
	}

	/**
	 * Url or path drawable with auth headers, using the placeholder for both loading and error.
	 */
	public static GlideRequestBuilder<Drawable> loadDrawableWithAuth(
			Context context,
			String url,
			@DrawableRes int renderingPlaceholder,
			@ImageSizeType int szType,
			RequestListener<Drawable> listener) {
		// The memory cache is skipped only for a local absolute path with a size-limited type; a
		// remote url, or a type ImageUtil.isSizeLimited rejects, keeps it.
		boolean signature = ImageUtil.isSizeLimited(szType) && FileUtil.isAbsolutePath(url);
		GlideRequestBuilder<Drawable> builder = loadUrlWithAuthManager(GlideApp.with(context), url).listener(listener);
		return builder.apply(buildRequestOptions(renderingPlaceholder, signature));
	}

	/**
	 * Drawable counterpart of loadWechatBitmap with the memory cache left on.
	 */
	public static GlideRequestBuilder<Drawable> loadWechatDrawable(
			Context context,
			CacheEntry cacheEntry,
			@DrawableRes int placeholderDrawableRes,
			RequestListener<Drawable> listener) {
		BaseRequestOptions options = getOptions(placeholderDrawableRes);
		options = addWechatUrlSignature(cacheEntry, (RequestOptions) options);
		GlideRequestBuilder<Drawable> loader = GlideApp.with(context)
				.load(cacheEntry)
				.listener(listener);
		return loader.apply((RequestOptions) options);
	}

	/**
	 * The path is turned into a file url when absolute, auth headers are added when available, and
	 * the memory cache is left on.
	 */
	public static GlideRequestBuilder<Drawable> loadLocalOrUrlDrawable(Context context,
			String imgFilePath,
			@DrawableRes int renderingPlaceholder,
			RequestListener<Drawable> listener) {
		String loadable = FileUtil.isAbsolutePath(imgFilePath) ? "file://" + imgFilePath : imgFilePath;
		GlideRequestBuilder<Drawable> builder = loadUrlWithAuthManager(GlideApp.with(context), loadable).listener(listener);
		return builder.apply(getOptions(renderingPlaceholder));
	}

	/**
	 * Returns whether the cached file of the size-0 key was deleted. The id is recorded in
	 * deletedFileIds only then, but the cache entry is removed either way.
	 */
	public static boolean deleteFileByFileId(String fileId) {
		// The path must be read before the entry is deleted, because the lookup finds nothing
		// afterwards.
		String oldPath = getFileIdCachedPath(fileId);
		boolean deleted = FileUtil.deleteFile(oldPath);
		if (deleted) {
			deletedFileIds.add(fileId);
		}
		// A failure to build or delete the key is logged and does not change the result.
		try {
			Key key = getFileCacheKey(fileId);
			DiskCache.getInstance().delete(key);
		} catch (Exception e) {
			Logger7.logThrowable(Log.INFO, "GlideImgLoader", "deleteFileByFileId error", e);
		}
		return deleted;
	}

	/**
	 * Returns null when logged out or when headerProvider has no headers for the url, and the
	 * loadUrl helpers then load the plain string instead.
	 */
	public static AuthGlideUrl buildAuthGlideUrl(String originalUrl) {
		if (!WwUtil.account.isLoggedIn()) {
			return null;
		}
		// The section is cast to a string map; an empty map counts the same as being logged out.
		Map<String, String> authHeaders = (Map<String, String>) headerProvider.getSection(originalUrl);
		if (authHeaders.size() == 0) {
			return null;
		}
		Headers headers = new Headers() {
			@Override
			public Map<String, String> getHeaders() {
				return authHeaders;
			}
		};
		Logger7.logInfo("GlideImgLoader", "Glide add auth header");
		return new AuthGlideUrl(originalUrl, headers);
	}

	/**
	 * Logged out, the request carries only the caller's headers. Logged in with no auth headers
	 * for the url, the request also carries only the caller's headers. Auth values replace caller
	 * values that have the same name.
	 */
	public static AuthGlideUrl buildAuthGlideUrlWithHeaders(String originalUrl, HashMap<String, String> addHeaders) {
		if (!WwUtil.account.isLoggedIn()) {
			return new AuthGlideUrl(originalUrl, () -> addHeaders);
		}
		Map<String, String> authHeaders = (Map<String, String>) headerProvider.getSection(originalUrl);
		if (authHeaders.size() == 0) {
			return new AuthGlideUrl(originalUrl, () -> addHeaders);
		}
		// auth headers are merged into the caller's header map
		for (Map.Entry<String, String> temp : authHeaders.entrySet()) {
			addHeaders.put(temp.getKey(), temp.getValue());
		}
		Logger7.logInfo("GlideImgLoader", "Glide add auth header");
		return new AuthGlideUrl(originalUrl, () -> addHeaders);
	}

	/**
	 * Loads the normalised url on the given builder, wrapped in an AuthGlideUrl when auth headers
	 * exist.
	 */
	public static GlideRequestBuilder loadUrlWithAuth(GlideRequestBuilder builder, String url) {
		String originalUrl = toLoadableUrl(url);
		AuthGlideUrl authGlideUrl = buildAuthGlideUrl(originalUrl);
		if (authGlideUrl == null) {
			return builder.load(originalUrl);
		}
		return builder.load(authGlideUrl);
	}

	/**
	 * buildAuthGlideUrlWithHeaders returns an AuthGlideUrl in each of its branches, so the
	 * caller's headers are always sent.
	 */
	public static GlideRequestBuilder loadUrlWithHeaders(GlideRequestBuilder builder, String url, HashMap<String, String> headers) {
		String originalUrl = toLoadableUrl(url);
		AuthGlideUrl authGlideUrl = buildAuthGlideUrlWithHeaders(originalUrl, headers);
		if (authGlideUrl == null) {
			return builder.load(originalUrl);
		}
		return builder.load(authGlideUrl);
	}

	/**
	 * Same as loadUrlWithAuth but starts from a request manager, which gives a Drawable request.
	 */
	public static GlideRequestBuilder loadUrlWithAuthManager(GlideRequestManager manager, String url) {
		String originalUrl = toLoadableUrl(url);
		AuthGlideUrl authGlideUrl = buildAuthGlideUrl(originalUrl);
		if (authGlideUrl == null) {
			return manager.load(originalUrl);
		}
		return manager.load(authGlideUrl);
	}

	/**
	 * Replaces the shared provider for every instance and every later request.
	 */
	public static void setHeaderProvider(RemoteConfig headerProvider) {
		GlideImageLoader.headerProvider = headerProvider;
	}

	/**
	 * Removes both the file and the entry under the size-0 key of a url, with the ImageRequest
	 * built by its url constructor instead of the Builder. When the key cannot be built, the error
	 * is logged and nothing is deleted.
	 */
	public static void deleteCacheByUrl(String url) {
		ImageRequest request = new ImageRequest(url);
		ObjectKey originalKey = new ObjectKey(request);
		FileIdKey signature = new FileIdKey(url, 0);
		Key key = null;
		try {
			key = (Key) ReflecterHelper.newInstance("com.bumptech.glide.load.engine.DataCacheKey",
					new Object[] { originalKey, signature },
					new Class<?>[] { Key.class, Key.class });
		} catch (Exception e) {
			Logger7.logError("GlideImgLoader", "deleteGlideCacheByKey() error", e);
		}
		if (key != null) {
			File file = DiskCache.getInstance().get(key);
			if (file != null) file.delete();
			DiskCache.getInstance().delete(key);
		}
	}

	/**
	 * centerInside and disallowHardwareConfig are fixed. The flag skips the memory cache and the
	 * strategy is the caller's; -1 means no placeholder, and any other value serves as both
	 * placeholder and error drawable.
	 */
	public static RequestOptions buildRequestOptionsWithStrategy(@DrawableRes int customRenderingPlaceholder, boolean cachingStrategy, DiskCacheStrategy diskCacheStrategy) {
		RequestOptions basicOptions = new RequestOptions()
				.centerInside()
				.skipMemoryCache(cachingStrategy)
				.diskCacheStrategy(diskCacheStrategy)
				.disallowHardwareConfig();
		if (customRenderingPlaceholder == -1) {
			return basicOptions;
		}
		Drawable placeholder = WwUtil.getDrawable(customRenderingPlaceholder);
		return basicOptions.placeholder(placeholder).error(placeholder);
	}

	/**
	 * Same as buildRequestOptionsWithStrategy with DiskCacheStrategy.DATA, which stores only the
	 * fetched source, and that source-data entry is what the DataCacheKey lookups in this class
	 * find.
	 */
	public static RequestOptions buildRequestOptions(@DrawableRes int renderingPlaceholder, boolean signature) {
		RequestOptions basicOptions = new RequestOptions().centerInside()
				.skipMemoryCache(signature)
				.diskCacheStrategy(DiskCacheStrategy.DATA)
				.disallowHardwareConfig();
		if (renderingPlaceholder == -1) {
			return basicOptions;
		}
		Drawable placeholder = WwUtil.getDrawable(renderingPlaceholder);
		return basicOptions.placeholder(placeholder).error(placeholder);
	}

	/**
	 * Memory cache kept; the placeholder doubles as the error image.
	 */
	public static RequestOptions getOptions(@DrawableRes int placeholderResId) {
		return buildRequestOptions(placeholderResId, false);
	}

	/**
	 * No placeholder and memory cache kept.
	 */
	public static RequestOptions getDefaultOptions() {
		return buildRequestOptions(-1, false);
	}

	/**
	 * Prefix match on the contacts content URI string, so any contact's URI under that base
	 * matches; null is false.
	 */
	public final boolean isContactUri(String url) {
		return (url != null) && (url.startsWith(ContactsContract.Contacts.CONTENT_URI.toString()));
	}

	/**
	 * Only an Activity can count as destroyed; other contexts return false.
	 */
	public static boolean isContextDestroyed(Context context) {
		if ((context instanceof Activity)) {
			Activity activity = (Activity)context;
			// isDestroyed exists from API 17, so older releases check only isFinishing.
			return (activity.isFinishing()) || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
		}
		return false;
	}

	/**
	 * Wraps a bitmap listener so large results are scaled before they reach it. The wrapped
	 * listener must not be null, because both callbacks call it directly.
	 */
	@NonNull
	public static RequestListener<Bitmap> wrapWithDownscale(RequestListener<Bitmap> listener) {
		return new RequestListener<Bitmap>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
				return listener.onLoadFailed(e, model, target, isFirstResource);
			}

			@Override
			public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
				// A null bitmap returns false without calling the wrapped listener.
				if (resource == null) {
					return false;
				}
				// Scaling happens when either side exceeds 1920: 1920x1080 passes through
				// unchanged, while 1921x100 goes to ImageUtils.scaleBitmap with 1920.
				float maxDim = 1920.0F;
				Bitmap processed = resource;
				if (resource.getWidth() > maxDim || resource.getHeight() > maxDim) {
					processed = ImageUtils.scaleBitmap(resource, maxDim);
				}
				return listener.onResourceReady(processed, model, target, dataSource, isFirstResource);
			}
		};
	}

	/**
	 * Stores obj under key through the Glide registry's source encoder for obj's class, so obj
	 * must be a type the registry can encode, such as the InputStreams passed by
	 * writeImagesToDiskCache.
	 */
	public static <X> void putToDiskCache(Key key, X obj, GlideContext gContext) {
		Encoder encoder = gContext.getRegistry().getSourceEncoder(obj);
		DiskCacheEntry entry = new DiskCacheEntry<>(encoder, obj, new Options());
		DiskCache.getInstance().put(key, entry);
	}

	/**
	 * The key a file-id load of this request would write under DATA: ObjectKey of the request plus
	 * FileIdKey(url, cacheIndex).
	 */
	public static Key getApaDataCacheKey(ImageRequest request) throws Exception {
		return (Key) ReflecterHelper.newInstance("com.bumptech.glide.load.engine.DataCacheKey",
				new Object[] { new ObjectKey(request), new FileIdKey(request.url, request.cacheIndex) },
				new Class<?>[] { Key.class, Key.class });
	}

	/**
	 * Seeds the disk cache with a local image under up to three file ids, so later file-id loads
	 * hit the cache instead of fetching. Each failure is logged and stops the remaining writes,
	 * and the method returns null in every case.
	 */
	public static String writeImagesToDiskCache(String originalPath, String filePathHigh, String filePathMedium, String filePathLow) {
		GlideContext gContext;
		FileInputStream fis = null;
		try {
			Context ctx = WwUtil.appContext;
			// The GlideContext, needed for the encoder registry, is reached reflectively through
			// getGlideContext.
			Object retGlideContext = ReflecterHelper.invokeMethod(GlideApp.get(ctx), "getGlideContext");
			gContext = (GlideContext) retGlideContext;

			// 高清图
			fis = new FileInputStream(originalPath);
			// The original's bytes are read whole into data, which the two scaled copies are
			// decoded from.
			int contentLength = fis.available();
			byte[] data = new byte[contentLength];
			fis.read(data);
			fis.close();
			// The first stream was used up by the read, so a fresh stream is opened for the
			// encoder to copy.
			fis = new FileInputStream(originalPath);
			Key key = getFileCacheKey(filePathHigh);
			putToDiskCache(key, fis, gContext);

			// 中等图
			Bitmap.CompressFormat compressFormat = ImageUtils.getCompressFormat(originalPath);
			// The medium copy is written only when its id is non-empty and differs from the high
			// id, so it cannot overwrite the original's entry.
			if (filePathMedium != null && !filePathMedium.isEmpty() && !filePathHigh.equals(filePathMedium)) {
				key = getFileCacheKey(filePathMedium);
				putToDiskCache(key, ImageUtils.bitmapToInputStream(ImageUtils.decodeScaledByteArray(data, 1280.0F, null), compressFormat), gContext);
			}

			// 缩略图
			if (filePathLow != null && !filePathLow.isEmpty()) {
				key = getFileCacheKey(filePathLow);
				// The low copy is scaled to ImageUtil.getMaxSize() and is written even when its id
				// equals another one.
				putToDiskCache(key, ImageUtils.bitmapToInputStream(ImageUtils.decodeScaledByteArray(data, ImageUtil.getMaxSize(), null), compressFormat), gContext);
			}
		} catch (Exception e) {
			Logger7.logThrowable(Log.INFO, "GlideImgLoader", "addImageToDiskCache", e);
		} finally {
			try {
				if (fis != null) fis.close();
			} catch (IOException ignored) {
			}
		}
		return null;
	}

	@Override
	public RequestBuilder<Bitmap> placeholderRequest(Context context, ImageRequest request, int placeholderResId) {
		return loadBitmap(context, request, placeholderResId);
	}

	@Override
	public void displayWithPlaceholder(Context context, ImageRequest request, @DrawableRes int placeholderResId, ImageView imageView, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadDrawable(context, request, placeholderResId, listener).into(imageView);
	}

	@Override
	public <T extends Target<Drawable>> void loadWithTarget(Context context, ImageRequest request, @DrawableRes int placeholderResId, T target, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadDrawable(context, request, placeholderResId, listener).into(target);
	}

	@Override
	public void preloadDrawable(Context context, String url, RequestListener<Drawable> listener) {
		loadLocalOrUrlDrawable(context, url, -1, listener).preload();
	}

	/**
	 * Loads the url (a local file or a web image) in the app's context, with no placeholder, and
	 * tells the callback on the main thread: (url, 0, the image) when it is ready, (url, -1, null)
	 * when it failed.
	 */
	public void loadDrawable(final String url, final ImageLoadCallback callback) {
		preloadDrawable(WwUtil.appContext, url, new MainThreadRequestListener<Drawable>() {
			@Override
			public boolean onResourceReadyAtMainThread(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				if (callback != null) {
					callback.onCallBack(url, 0, ImageUtils.toBitmapDrawable(resource));
				}
				return false;
			}

			@Override
			public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				if (callback != null) {
					callback.onCallBack(url, -1, null);
				}
				return false;
			}
		});
	}

	/**
	 * The placeholder argument is handed on as the size type, which loadBitmapSkipTempCache does
	 * not read.
	 */
	@Override
	public RequestBuilder<Bitmap> bitmapRequest(Context context, String url, int placeholderResId) {
		return loadBitmapSkipTempCache(context, url, placeholderResId);
	}

	@Override
	public RequestBuilder<Bitmap> bitmapRequestWithPlaceholder(Context context, ImageRequest request, @DrawableRes int placeholderResId, RequestListener<Bitmap> listener) {
		return loadBitmapWithListener(context, request, placeholderResId, listener);
	}

	@Override
	public RequestBuilder<Bitmap> bitmapRequestFromUrl(Context context, String url, @DrawableRes int placeholderResId, RequestListener<Bitmap> listener) {
		return loadBitmapFromUrl(context, url, placeholderResId, listener);
	}

	/** A bitmap request for the file-id request, decoded to fit within maxSize on each side. */
	public RequestBuilder<Bitmap> buildRequest(Context context, ImageRequest request, int maxSize, RequestListener<Bitmap> listener) {
		return loadBitmapWithListener(context, request, -1, listener).override(maxSize, maxSize);
	}

	/** A bitmap request for the url or local path, decoded to fit within maxSize on each side. */
	public RequestBuilder<Bitmap> buildUrlRequest(Context context, String url, int maxSize, RequestListener<Bitmap> listener) {
		return loadBitmapFromUrl(context, url, -1, listener).override(maxSize, maxSize);
	}

	@Override
	public RequestBuilder<File> fileRequestFor(Context context, ImageRequest request) {
		return loadFile(context, request);
	}

	@Override
	public RequestBuilder<File> downloadFileRequest(Context context, String url, boolean loadLocal) {
		return loadFileOrUrl(context, url, loadLocal);
	}

	/**
	 * Runs the file-id bitmap load with submit, so the result reaches only the listener.
	 */
	@Override
	public void loadBitmapByResource(Context context, ImageRequest request, @DrawableRes int placeholderResId, RequestListener<Bitmap> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadBitmapWithListener(context, request, placeholderResId, listener).submit();
	}

	/**
	 * Skips the memory cache and caps the result at 1920 per side through wrapWithDownscale.
	 */
	@Override
	public void preloadBitmap(Context context, String url, RequestListener<Bitmap> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadLocalOrUrlBitmap(context, url, -1, true, wrapWithDownscale(listener)).submit();
	}

	/**
	 * Same as preloadBitmap but keeps the memory cache.
	 */
	@Override
	public void preloadImage(Context context, String url, RequestListener<Bitmap> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadLocalOrUrlBitmap(context, url, -1, false, wrapWithDownscale(listener)).submit();
	}

	@Override
	public RequestBuilder<File> fileRequest(Context context, ImageRequest request, RequestListener<File> listener) {
		return loadFileWithListener(context, request, listener);
	}

	@Override
	public RequestBuilder<File> fileRequestWithHeaders(Context context, String url, HashMap<String, String> headers, int placeholderResId) {
		return loadFileWithHeaders(context, url, headers, placeholderResId);
	}

	@Override
	public RequestBuilder<File> sizedFileRequest(Context context, String url, int size) {
		return loadFileWithSize(context, url, size);
	}

	@Override
	public RequestBuilder<File> downloadRequest(Context context, CacheEntry cacheEntry, RequestListener<File> listener) {
		return loadWechatFile(context, cacheEntry, listener);
	}

	@Override
	public void loadBitmapAsync(Context context, CacheEntry cacheEntry, @DrawableRes int placeholderResId, RequestListener<Bitmap> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadWechatBitmap(context, cacheEntry, placeholderResId, listener).submit();
	}

	/**
	 * No placeholder; preload only warms the caches.
	 */
	@Override
	public void loadDrawable(Context context, ImageRequest request, RequestListener<Drawable> listener) {
		loadDrawable(context, request, -1, listener).preload();
	}

	/**
	 * Loads a bitmap with auth headers; a true cachingStrategy skips the memory cache, applied
	 * after the options so it overrides getOptions.
	 */
	@Override
	public void loadBitmap(Context context, String url, @DrawableRes int placeholderResId, boolean cachingStrategy, RequestListener<Bitmap> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		BaseRequestOptions options = getOptions(placeholderResId);
		RequestOptions requestOptions;
		RequestListener<Bitmap> finalListener = listener;
		// Contact URIs get an AccountSignature from headerProvider's timestamp, so a new timestamp
		// makes new cache keys, and their successes are recorded in loadedUrls.
		if (this.isContactUri(url)) {
			finalListener = new GlideImageLoader.CachingRequestListener<>(listener);
			requestOptions = (RequestOptions) options.signature(new AccountSignature(headerProvider.getTimestamp()));
		} else {
			// Other urls are rewritten by buildImageUrl with size 3 when cachingStrategy is true
			// and 4 otherwise, and get a SignatureFactory signature.
			url = MessageImageCache.getInstance().buildImageUrl(url, cachingStrategy ? 3 : 4, false);
			requestOptions = (RequestOptions) options.signature(SignatureFactory.create());
		}
		// The listener is set before apply, so the listener and the options do not depend on each
		// other's order here.
		loadUrlWithAuth(GlideApp.with(context).asBitmap(), url).listener(finalListener).apply(requestOptions).skipMemoryCache(cachingStrategy).submit();
	}

	/**
	 * Downloads the avatar and, on success, hands the file to uploadDownloadedAvatar on the main
	 * thread; a failure is only logged at WARN.
	 */
	@Override
	public void downLoadAvatarUrlAndUploadAvatar(final String avatarUrl) {
		Logger7.logMessage(Log.INFO, "GlideImgLoader", "downLoadAvatarUrlAndUploadAvatar avatarUrl:" + avatarUrl);
		GlideApp.with(WwUtil.appContext)
				.downloadOnly()
				.signature(SignatureFactory.create())
				.load(avatarUrl)
				.listener(new MainThreadRequestListener<File>() {
					@Override
					public boolean onResourceReadyAtMainThread(File resource, @Nullable Object model, @Nullable Target<File> target, @Nullable DataSource dataSource, boolean isFirstResource) {
						// The model is the avatar url string that load received, so the cast holds
						// for this request.
						uploadDownloadedAvatar(resource, (String) model);
						return false;
					}

					// This overrides onLoadFailed directly rather than the main-thread variant, so
					// the log happens on Glide's callback thread.
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
						Logger7.logThrowable(Log.WARN,"GlideImgLoader", "downLoadAvatarUrlAndUploadAvatar", e);
						return false;
					}
				}).submit();
	}

	/**
	 * Loads the url with auth headers into the view with Glide's default options; the listener
	 * only logs failures.
	 */
	@Override
	public void loadImage(Context context, String url, ImageView imageView) {
		Logger7.logMessage(Log.INFO, "GlideImgLoader", "loadImage, url: " + url);
		loadUrlWithAuthManager(GlideApp.with(context), url)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						Logger7.logArgs(Log.WARN, "GlideImgLoader", "loadImage, url fail: ", url, e);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				}).into(imageView);
	}

	/**
	 * The path is wrapped as a file Uri, with no auth, signature or custom options.
	 */
	@Override
	public void loadIntoView(Context context, String filePath, ImageView imageView) {
		Uri uri = Uri.fromFile(new File(filePath));
		GlideApp.with(context).load(uri).into(imageView);
	}

	/**
	 * Loads an in-memory bitmap, so no fetching or disk work is involved beyond Glide's defaults.
	 */
	@Override
	public <T extends Target<Drawable>> void loadBitmapInto(Context context, Bitmap bitmap, @DrawableRes int placeholderResId, T target) {
		GlideApp.with(context).load(bitmap).placeholder(placeholderResId).into(target);
	}

	@Override
	public <T extends Target<Drawable>> void loadTarget(Context context, String url, @DrawableRes int placeholderResId, boolean cachingStrategy, T target, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadImageWithOptions(context, url, placeholderResId, cachingStrategy, listener).into(target);
	}

	/**
	 * Same as writeImagesToDiskCache, so it returns null.
	 */
	@Override
	public String buildPath(String originalPath, String filePathHigh, String filePathMedium, String filePathLow) {
		return writeImagesToDiskCache(originalPath, filePathHigh, filePathMedium, filePathLow);
	}

	@Override
	public List<String> listFiles(String fileId, boolean cachingStrategy) {
		return getCachedPaths(fileId, cachingStrategy);
	}

	@Override
	public void setCount(String fileId, int count) {
		GlideCacheHelper.deleteCachedFile(fileId, count);
	}

	@Override
	public String getUrlFor(CacheEntry cacheEntry) {
		return findWechatCachedPath(cacheEntry);
	}

	@Override
	public String getFileKey(ImageRequest imageRequest) {
		return getApaCachedPath(imageRequest);
	}

	@Override
	public boolean isCached(String fileId) {
		return deleteFileByFileId(fileId);
	}

	@Override
	public String resizeUrl(String fileId, int count) {
		return GlideCacheHelper.getFilePath(fileId, count);
	}

	/** The disk cache file of the file id at the size type; "" when none is cached. */
	public String getDiskCachePath(String fileId, int type) {
		return GlideCacheHelper.getFilePath(fileId, type);
	}

	/**
	 * Puts the local picture at path into the disk cache under the file id (and its scaled copies
	 * under the medium and low ids, where given), as writeImagesToDiskCache does.
	 */
	public void addToDiskCache(String fileId, String path, String fileIdMedium, String fileIdLow) {
		writeImagesToDiskCache(path, fileId, fileIdMedium, fileIdLow);
	}

	@Override
	public boolean isValidSize(String fileId, int count) {
		return GlideCacheHelper.isFileCached(fileId, count);
	}

	@Override
	public String toCacheKey(String imageUrl) {
		return getFileIdCachedPath(imageUrl);
	}

	/**
	 * Goes through loadImageWithOptions with a url already resized for 3 or 4, so that method does
	 * not resize it again.
	 */
	@Override
	public void displayAvatar(Context context, String url, @DrawableRes int placeholderResId, boolean cachingStrategy, ImageView imageView, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		// cachingStrategy true uses size 3 and false uses size 4, the same mapping as
		// loadBitmap.
		String finalUrl = MessageImageCache.getInstance().buildImageUrl(url, cachingStrategy ? 3 : 4, false);
		loadImageWithOptions(context, finalUrl, placeholderResId, cachingStrategy, listener).into(imageView);
	}

	@Override
	public <T extends Target<Drawable>> void loadIntoSizedTarget(Context context, String avatarUrl, @DrawableRes int placeholderResId, T target, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadLocalOrUrlDrawable(context, avatarUrl, placeholderResId, listener).into(target);
	}

	@Override
	public void displayUri(View view, Uri uri, Drawable placeholder, PhotoImageView imageView) {
		GlideApp.with(view).load(uri).placeholder(placeholder).into(imageView);
	}

	/**
	 * The size picks the resized url, and only size 3 skips the memory cache, the same mapping as
	 * displayAvatar's true flag.
	 */
	@Override
	public <T extends Target<Drawable>> void loadWithPlaceholderTarget(Context context, String avatarUrl, @DrawableRes int placeholderResId, @ImageSizeType int size, T target,
			RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		String finalUrl = MessageImageCache.getInstance().buildImageUrl(avatarUrl, size, false);
		loadImageWithOptions(context, finalUrl, placeholderResId, size == 3, listener).into(target);
	}

	/**
	 * Same as loadWithPlaceholderTarget but runs with submit instead of loading into a target.
	 */
	public void loadResizedAsync(Context context, String avatarUrl, @DrawableRes int placeholderResId, @ImageSizeType int size,
			RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		String finalUrl = MessageImageCache.getInstance().buildImageUrl(avatarUrl, size, false);
		loadImageWithOptions(context, finalUrl, placeholderResId, size == 3, listener).submit();
	}

	/**
	 * Runs loadDrawableWithAuth with submit, with no destroyed-context check.
	 */
	@Override
	public void loadDrawableWithPlaceholder(Context context, String downloadUrl, @DrawableRes int placeholderResId, @ImageSizeType int size, RequestListener<Drawable> listener) {
		loadDrawableWithAuth(context, downloadUrl, placeholderResId, size, listener).submit();
	}

	@Override
	public <T extends Target<Drawable>> void loadWithTargetSize(Context context, String downloadUrl, @DrawableRes int placeholderResId, @ImageSizeType int size, T target,
			RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadDrawableWithAuth(context, downloadUrl, placeholderResId, size, listener).into(target);
	}

	@Override
	public void displayResized(Context context, String loadable, @DrawableRes int placeholderResId, @ImageSizeType int size, ImageView imageView,
			RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadDrawableWithAuth(context, loadable, placeholderResId, size, listener).into(imageView);
	}

	/**
	 * Decrypts the downloaded avatar with WwFileCrypto and passes the decrypted path to
	 * ModifyUserAvatar on the current profile's department service.
	 */
	public final void uploadDownloadedAvatar(File avatarFile, final String url) {
		File decryptedFile = WwFileCrypto.decryptImageFile(url, avatarFile);
		Logger7.logMessage(Log.INFO, "GlideImgLoader", "downLoadAvatarUrlAndUploadAvatar, path: " + avatarFile.getAbsolutePath() + " decryptFilePath: " + decryptedFile + ", url:" + url);

		Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().ModifyUserAvatar(
				decryptedFile.getAbsolutePath(), new IModifyAvatarCallback() {
					@Override
					public void onResult(int err, String avatarUrl) {
						// Only error code 0 triggers the avatar refresh, which reads the name and
						// version from headerProvider.
						if (err == 0) {
							WwUtil.getAvatarUpdater().updateAvatar(headerProvider.getName(), headerProvider.getVersion(), 0, 0, null);
						}
					}
				});
	}

	/**
	 * Shared builder for the avatar and url display methods: the same contact-URI or
	 * SignatureFactory signature rule as loadBitmap, with auth headers and a true cachingStrategy
	 * skipping the memory cache.
	 */
	public final GlideRequestBuilder<Drawable> loadImageWithOptions(Context context, String url, @DrawableRes int placeholderResId, boolean cachingStrategy, RequestListener<Drawable> listener) {
		BaseRequestOptions options = getOptions(placeholderResId);
		RequestOptions requestOptions;
		RequestListener<Drawable> finalListener = listener;
		// Same signature rule as loadBitmap, but the url is not resized here. Callers pass
		// an already resized url.
		if (this.isContactUri(url)) {
			finalListener = new GlideImageLoader.CachingRequestListener<>(listener);
			requestOptions = (RequestOptions) options.signature(new AccountSignature(headerProvider.getTimestamp()));
		} else {
			requestOptions = (RequestOptions) options.signature(SignatureFactory.create());
		}
		Log.v("GlideImgLoader", "loadImage, url: " + url);
		// skipMemoryCache is applied after the options, so it replaces the false set by
		// getOptions.
		return loadUrlWithAuthManager(GlideApp.with(context), url).listener(finalListener).apply(requestOptions).skipMemoryCache(cachingStrategy);
	}

	@Override
	public <T extends Target<Drawable>> void clearTarget(Context context, T target) {
		GlideApp.with(context).clear(target);
	}

	@Override
	public <T extends Target<Drawable>> void loadIntoTarget(Context context, CacheEntry cacheEntry, int placeholderResId, T target, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadWechatDrawable(context, cacheEntry, placeholderResId, listener).into(target);
	}

	@Override
	public void displayImage(Context context, CacheEntry cacheEntry, @DrawableRes int placeholderResId, ImageView imageView, RequestListener<Drawable> listener) {
		if (isContextDestroyed(context)) {
			return;
		}
		loadWechatDrawable(context, cacheEntry, placeholderResId, listener).into(imageView);
	}

	/**
	 * Reads loadedUrls, so init must have run first.
	 */
	@Override
	public boolean isLocalFile(String fileId) {
		return this.loadedUrls.contains(fileId);
	}

	@Override
	public boolean isLoaded(String fileId, Object target) {
		return ImageUtil.hasLoadedImage(fileId, target);
	}

	@Override
	public File getCacheFile(String fileId, int size) {
		return GlideCacheHelper.getCachedFile(fileId, size);
	}

	/**
	 * Records the model of every successfully loaded contact image before forwarding to the delegate.
	 */
	public class CachingRequestListener<R> implements RequestListener<R> {
		/**
		 * The wrapped listener, which may be null; it is then skipped.
		 */
		public RequestListener<R> delegate;

		public CachingRequestListener(RequestListener<R> requestListener) {
			this.delegate = requestListener;
		}

		@Override
		public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
			if (this.delegate != null) {
				this.delegate.onLoadFailed(e, model, target, isFirstResource);
			}
			return false;
		}

		/**
		 * Records the model, cast to String, in the outer loader's loadedUrls before forwarding;
		 * that set must exist, so init must have run.
		 */
		@Override
		public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
			loadedUrls.add((String)model);
			if (this.delegate != null) {
				this.delegate.onResourceReady(resource, model, target, dataSource, isFirstResource);
			}
			return false;
		}
	}

	/**
	 * Creates the set of loaded contact urls; calling it again drops everything recorded so far.
	 */
	@Override
	public void init() {
		this.loadedUrls = new HashSet();
	}
}

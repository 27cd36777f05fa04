/*
 * Renders lists of photo URLs into one composite bitmap, one request at a time, and gives a copy
 * to that request's callback. load gives each request an increasing id and stores its callback and
 * URLs in two maps. startNext picks a pending id only while none is in progress. The loading view
 * then loads those URLs and lays itself out, and handleLoaded waits for both of its callbacks
 * before notifyLoaded captures the drawing cache, delivers the result, drops the request and
 * starts the next one. A second view renders a list synchronously for getMultiPhotoImage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MultiPhotoImageEngine implements MultiPhotoImageView.OnLayoutListener, PhotoImageView.UrlLoadListener {


	/**
	 * Created lazily by the synchronized getInstance.
	 */
	public static MultiPhotoImageEngine instance;
	public HashMap<Long, List<String> > pendingPhotos = null;
	public HashMap<Long, LoadCallback> callbacks = null;
	public MultiPhotoImageView loadingView = null;
	public MultiPhotoImageView measureView = null;
	/**
	 * 0 means idle. A positive value is the id of the request that loadingView is rendering.
	 */
	public Long currentId = 0L;
	/**
	 * The seed is the time in milliseconds, so ids are positive and pass the id >= 1 check in
	 * putPhotos.
	 */
	public long nextId = System.currentTimeMillis();
	/**
	 * Both flags are reset by startNext, and a result is delivered only once both are true.
	 */
	public boolean urlLoaded = false;
	public boolean layoutDone = false;

	static {
		FileUtil.prepareDirectory("multiphoto");
	}

	public static void onLoadedTask(MultiPhotoImageEngine engine) {
		engine.handleLoaded();
	}

	public interface LoadCallback {
		public void onLoaded(long taskId, Bitmap bmp);
	}

	public MultiPhotoImageEngine() {
		pendingPhotos = new HashMap<Long, List<String> >(10);
		callbacks = new HashMap<Long, LoadCallback> ();
		loadingView = new MultiPhotoImageView(WwUtil.appContext, null);
		int wh = WwUtil.getDimensionPixelSize(DimenRes4.multiPhotoSize);
		ViewUtil.setSize(loadingView, wh, wh);
		loadingView.setDrawingCacheEnabled(true);
		loadingView.setOnUrlLoadListener(this);
		loadingView.setOnLayoutListener(this);

		measureView = new MultiPhotoImageView(WwUtil.appContext, null);
		ViewUtil.setSize(measureView, wh, wh);
		measureView.setDrawingCacheEnabled(true);
	}

	@Override
	public void onLoadStart() {

	}

	@Override
	public void onLoadResult(boolean isSuccess, int nBiteMapHascode) {
		Logger7.d("MultiPhotoImageEngine", "onUrlLoadEnd", currentId, "isSuccesss", isSuccess);
		urlLoaded = true;
		// Completion of the URL load is posted through ThreadUtil and not handled inline, whereas
		// onLayoutDone handles layout at once.
		ThreadUtil.post(new Runnable() {

			@Override
			public void run() {
				onLoadedTask(MultiPhotoImageEngine.this);
			}
		});
	}

	@Override
	public void onLayoutDone() {
		Logger7.d("MultiPhotoImageEngine", "onMultiPhotoImageLayouted", currentId);
		layoutDone = true;
		handleLoaded();
	}

	synchronized public static MultiPhotoImageEngine getInstance() {
		if (null == instance) {
			instance = new MultiPhotoImageEngine();
		}
		return instance;
	}

	public void putCallback(long id, LoadCallback cb) {
		// With a null callback the request is still rendered if queued, but its bitmap goes
		// nowhere.
		if (cb == null) {
			return;
		}
		this.callbacks.put(id, cb);
	}

	public void putPhotos(long id, List<String> urls) {
		// Ids below 1 are rejected because 0 marks idle in currentId. A repeated id replaces the
		// earlier URL list.
		if (id < 1 || null == urls) {
			return;
		}
		pendingPhotos.put(id, urls);
		startNext();
	}

	public final void notifyLoaded() {
		Bitmap bmp  = this.loadingView.getDrawingCache();
		Logger7.d("MultiPhotoImageEngine", "doLoaded", currentId, this.loadingView.willNotCacheDrawing(), (bmp == null) ? "(null)" : bmp.hashCode());

		if (bmp != null && currentId > 0) {
			LoadCallback cb = callbacks.get(currentId);
			if (cb != null) {
				// The drawing cache is copied because startNext destroys it for the next request.
				cb.onLoaded(currentId, Bitmap.createBitmap(bmp));

			}
		}
		// Cleanup runs even when no bitmap was captured, so a failed render still advances the
		// queue.
		pendingPhotos.remove(currentId);
		callbacks.remove(currentId);
		currentId = 0L;
		startNext();

	}

	public Bitmap getMultiPhotoImage(List<String> urls) {
		if (WwUtil.isEmpty(urls)) {
			return null;

		}

		measureView.setUrlsCompact(urls);
		// Destroying the cache makes getDrawingCache below rebuild it from the new layout.
		measureView.destroyDrawingCache();

		int wh = WwUtil.getDimensionPixelSize(DimenRes4.multiPhotoSize);
		measureView.setUrlsCompact(urls);
		// An exact square measure and layout give the detached view a size to draw at. With
		// multiPhotoSize = 96 px, the view is laid out at (0, 0, 96, 96).
		measureView.measure(
                View.MeasureSpec.makeMeasureSpec(wh, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(wh, View.MeasureSpec.EXACTLY));
		measureView.layout(0, 0, wh, wh);
		// The returned bitmap is the view's own cache, which the next call destroys.
		Bitmap bmp = measureView.getDrawingCache();

		Logger7.d("MultiPhotoImageEngine", "getMultiPhotoImage", ImageUtils.getBitmapSize(bmp));
		return bmp;

	}

	public MultiPhotoImageView getView() {
		return this.loadingView;
	}

	public final void handleLoaded() {
		Logger7.info("MultiPhotoImageEngine", "handleLoaded", layoutDone, urlLoaded);
		if (layoutDone && urlLoaded) {
			notifyLoaded();

		}
	}

	public void load(List<String> urls, LoadCallback callback) {
		// The callback is stored before the photos because putPhotos can start the request at
		// once.
		putCallback(nextId, callback);
		putPhotos(nextId, urls);
		nextId += 1L;
	}

	/** Loads the image of one photo url (none when url is null), as load does for a list. */
	public void loadPhoto(String url, LoadCallback callback) {
		List<String> urls = new ArrayList<>();
		if (url != null) {
			urls.add(url);
		}
		load(urls, callback);
	}

	public final void startNext() {
		if (currentId > 0) {
			return;
		}
		if (pendingPhotos.keySet().size() < 1) {
			return;
		}
		// Takes whichever key HashMap iteration yields first, which need not be the oldest id.
		Iterator<Long> it = pendingPhotos.keySet().iterator();
		if (it.hasNext()) {
			currentId = it.next();
			List<String> urls = pendingPhotos.get(currentId);
			int wh = WwUtil.getDimensionPixelSize(DimenRes4.multiPhotoSize);
			urlLoaded = false;
			layoutDone = false;
			boolean hasChanged = false;
			Logger7.d("MultiPhotoImageEngine", "startLoad", currentId, hasChanged, urls.size(), urls);
			loadingView.destroyDrawingCache();
			hasChanged = loadingView.setUrlsCompact(urls);
			// setUrlsCompact returns false when the URLs did not change. Layout is then counted as
			// done with no new pass, and handleLoaded delivers only once urlLoaded is also set.
			if (!hasChanged) {
				layoutDone = true;
				handleLoaded();
			} else {
				loadingView.measure(
						View.MeasureSpec.makeMeasureSpec(wh, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(wh, View.MeasureSpec.EXACTLY));
				loadingView.layout(0, 0, wh, wh);
				// Starts the URL load, whose end arrives through onLoadResult.
				loadingView.setPhotoUrl();
			}
		}
	}

}

/*
 * Displays a document as one vertically scrolling strip of pages, drawing pre-rendered page
 * bitmaps at positions taken from a per-page layout table. Each scroll or fling step passes
 * through clampAndApplyOffset, which bounds the offsets, updates the current page, invalidates the
 * view and queues the visible pages for rendering. A PageLoader task on a cached thread pool
 * renders queued pages one at a time and publishes each bitmap to the UI thread. There the bitmap
 * enters a PageCache that is ordered by access counter and trimmed by bitmap bytes, and onDraw
 * paints whatever the cache holds. openComplete derives the scale from the measured width, so it
 * expects the view to be measured and pageIndexes to be set.
 */
package com.solbetix.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.solbetix.ofdview.PenColors;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.interfaces.OnErrorListener;
import com.solbetix.ofdview.interfaces.OnLoadCompleteListener;
import com.solbetix.ofdview.interfaces.OnOpenCompleteListener;
import com.solbetix.ofdview.interfaces.OnOpenErrorListener;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own gesture listener and as the callback target for document open completion and
 * open errors.
 */
public class LongPicView extends RelativeLayout implements GestureDetector.OnGestureListener, OnOpenCompleteListener, OnOpenErrorListener {
    public OnErrorListener errorListener;
    public OnLoadCompleteListener loadCompleteListener;
    public GestureDetector gestureDetector;
    /**
     * Screen pixels per reference-width unit; openComplete sets it to measured width /
     * referenceWidth, e.g. 1440 / 1080 ≈ 1.33.
     */
    public float scale;
    public Scroller scroller;
    public ValueAnimator flingAnimator;
    public PageLoader loader;
    public MessageListener messageListener;
    /**
     * Set by recycle(); once true, onDraw paints only the background.
     */
    public boolean recycled = false;
    public RenderTask placeholderTask;
    /**
     * -1 is 0xFFFFFFFF, opaque white; used only when the view has no background drawable.
     */
    public int backgroundColor = -1;

    /**
     * Hosts the long-running PageLoader loop instead of AsyncTask's shared serial executor; stays
     * null in edit mode.
     */
    public ExecutorService executor;
    public PageCache pageCache;

    public Document getDocument() {
        return this.document;
    }

    public Document document;


    /**
     * Keyed by real page index; renderPage reads element 0 as the page width in millimetres.
     */
    public Map<Integer, float[]> pageSizes = new HashMap<Integer, float[]>();
    /**
     * Keyed by real page index as {width, height, top} in unscaled reference-width units;
     * findPageIndex relies on tops rising with display position.
     */
    public Map<Integer, float[]> pageLayouts = new HashMap<Integer, float[]>();

    /** Vertical gap between pages. */
    public float pageGap;

    /**
     * Replaced by the screen densityDpi in initView and passed to the renderer as output pixel
     * density.
     */
    public float dpi = 96.0f;

    /**
     * Turns on anti-aliasing and bitmap filtering, so bitmaps look smooth when drawn scaled.
     */
    public PaintFlagsDrawFilter drawFilter;

    /**
     * Display order: position i shows real page pageIndexes.get(i). getPageCount dereferences it,
     * so it must be set before any layout or scroll method runs.
     */
    public List<Integer> pageIndexes;


    private int getCurrentIndex() {
        return currentIndex;
    }

    private int getPageCount() {
        return pageIndexes.size();
    }
    /**
     * Display position of the page under the view's vertical centre, maintained by
     * updateCurrentIndex.
     */
    public int currentIndex;
    public boolean closeDocumentOnDetach;


    /** The content can be rendered in any given width */
    public float referenceWidth = 1080;

    /**
     * Screen-pixel translation applied to all content in onDraw; for tall content offsetY stays
     * between viewHeight - contentHeight and 0.
     */
    public float offsetX = 0;
    public float offsetY = 0;

    /**
     * Render zoom that renderPage uses when fixedPageSize is false.
     */
    public float fixedScale;

    /**
     * When true, renderPage sizes bitmaps from the requested width, and drawPage places every page
     * at the origin.
     */
    public boolean fixedPageSize = false;

    /**
     * Use to create page render jobs in order.
     */
    public long accessCounter = 0;

    public LongPicView(Context context) {
        this(context, null);
    }

    public LongPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LongPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!LongPicView.this.recycled) {
                    String text = null;
                    switch(msg.what) {
                        case 0:
                            text = null;
                            break;
                        case 1:
                            text = (String)msg.obj;
                    }
                    if (LongPicView.this.messageListener != null) {
                       LongPicView.this.messageListener.onMessage(text);
                    }

                }
            }
        };
        initView();
    }

    /**
     * Creates the gesture, scroller and cache objects for every instance, but in layout-editor
     * previews returns before creating the thread pool and reading the density.
     */
    public final void initView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gestureDetector = new GestureDetector(getContext(), this);
        // Flywheel mode lets a new fling in the same direction add to the running velocity, and
        // the lowered friction makes flings travel further.
        scroller = new Scroller(getContext(), null, true);
        scroller.setFriction(0.005f);
        pageCache = new PageCache();
        if (isInEditMode()) {
            return;
        }
        // ViewGroups skip onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        executor = Executors.newCachedThreadPool();
        float density = getResources().getDisplayMetrics().densityDpi;
        dpi = density;
    }

    @Override
    public void onDetachedFromWindow() {
        // Exceptions are caught so that super.onDetachedFromWindow, which Android requires, still
        // runs.
        try {
            Logger2.log("LongPicView","onDetachedFromWindow: ");
            cancelFling();
            // shutdown only refuses new tasks; the running PageLoader ends when recycle cancels
            // it, which interrupts its wait.
            executor.shutdown();
            recycle();
            closeDocument();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDetachedFromWindow();
    }

    public void closeDocument() {
        // The document is closed only when closeDocumentOnDetach is set; otherwise it stays open
        // for the caller.
        if (closeDocumentOnDetach && getDocument() != null) {
            getDocument().close();
        }
    }

    public void setEnabledScale(boolean enable) {

    }

    public void setPageBackgroundColor(int color) {
        redraw();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true lets GestureDetector keep reporting scroll and fling for this gesture;
        // any touch also stops a running fling.
        cancelFling();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        // The background is painted before the recycled check, so a recycled view still shows it.
        Drawable bg = getBackground();
        if (bg == null) {
            canvas.drawColor(backgroundColor);
        } else {
            bg.draw(canvas);
        }
        if (recycled) {
            return;
        }
        // The offsets are applied once for all pages; drawPage adds and removes each page's own
        // translation, and the reverse translate restores the canvas.
        canvas.translate(offsetX, offsetY);
        // draw all cached pages
        for (CachedPage cachedPage : pageCache.snapshot()) {
            drawPage(canvas, cachedPage, false);
        }
        canvas.translate(-offsetX, -offsetY);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Binary search for the sorted page index at the given content y position.
     */
    public final int findPageIndex(float y) {
        // Returns a display position, not a real page index. Each probe treats a page as spanning
        // top to top + height + gap. Example: tops 0, 110, 220, heights 100, gap 10: y = 150
        // probes position 1 (110..220) and returns 1.
        int high = getPageCount() - 1;
        float bottom = 0;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int realPageIndex = toPageIndex(mid);
            float[] size = pageLayouts.get(realPageIndex);
            // A missing layout stops the search; because low is still ≤ high, the method then
            // returns 0.
            if (size == null) {
                break;
            }
            float top = size[2];
            bottom = size[1] + top + pageGap;
            if (y > bottom) {
                low = mid + 1;
            } else {
                if (!(y < top)) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // Reached when y lies past the last probed page: y = 400 with the pages above ends with
        // low 3, high 2 and bottom 330, so position 2 is returned. y above the first page falls
        // through to 0.
        if (low > high && y > bottom) {
            return high;
        }
        return 0;
    }

    /**
     * Clamps the offsets to the content bounds and applies them.
     */
    public final void clampAndApplyOffset(float xOffset, float yOffset) {

        // offsetX is never positive, so the content's left edge cannot move right of the view's
        // left edge.
        if(xOffset>0) xOffset = 0;

        // diff is negative when the scaled content is wider than the view; with openComplete's
        // scale it is 0, which pins offsetX at 0.
        float diff = getMeasuredWidth() - referenceWidth * scale;;
        if (diff <= 0) {

            if (xOffset < diff ) {
                xOffset = diff;
            }
        } else {
            xOffset = 0;
        }

        // check y offset
        if (getPageTop(getPageCount()) * scale < getMeasuredHeight()) {
            // center align
            yOffset = (getMeasuredHeight() - getPageTop(getPageCount()) * scale) / 2;
        } else {
            // Content height is getPageTop(count) × scale. With a 2000 px view and 5000 px of
            // content, -3500 becomes -3000 and 200 becomes 0; shorter content such as 1200 px is
            // centred at offsetY 400.
            if (yOffset > 0) {
                yOffset = 0;
            } else if (getPageTop(getPageCount()) * scale + yOffset < getMeasuredHeight()) {
                yOffset = -getPageTop(getPageCount()) * scale + getMeasuredHeight();
            }
        }

        // The offsets are committed here first, because updateCurrentIndex and the preload that
        // follow read them.
        this.offsetX = xOffset;
        this.offsetY = yOffset;
        updateCurrentIndex();
        redraw();
        // preload pages in the background
        preloadVisiblePages();
    }

    public void updateCurrentIndex() {
        try {
            // Converts the view's vertical centre to content units: offsetY -1000, height 2000 and
            // scale 0.5 give |-2000| / 0.5 = 4000. Any exception, such as from a null pageIndexes,
            // leaves currentIndex unchanged.
            int index = findPageIndex(Math.abs((offsetY - getMeasuredHeight() / 2.0f) / scale));
            if (index >= 0 && index <= getPageCount() - 1 && index != getCurrentIndex()) {
                currentIndex = index;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Queues the current page and all visible pages for rendering.
     */
    public final void preloadVisiblePages() {
        // The content y of the view's top and bottom edges gives the first and last visible
        // display positions.
        int start = findPageIndex(Math.abs(offsetY / scale));
        int end = findPageIndex(Math.abs((offsetY - getMeasuredHeight()) / scale));
        if (start == -1 || end == -1) {
            return;
        }

        // The current page is enqueued first; the loader takes requests in arrival order, so it
        // renders before the other visible pages.
        preloadPage(getCurrentIndex());
        for (int i = start; i < end + 1; i++) {
            if (i != getCurrentIndex()) {
                preloadPage(i);
            }
        }
    }

    /**
     * 预加载页面：缓存
     */
    public final void preloadPage(int pageIndex) {
        // Each call takes a new counter value, so later calls count as more recent. A cached page
        // only gets its timestamp refreshed, which moves it back in eviction order; otherwise a
        // request carrying referenceWidth and the layout top is queued.
        accessCounter ++;
        int realPageIndex = toPageIndex(pageIndex);

        float[] size = pageLayouts.get(realPageIndex);
        if (size == null) {
            return;
        }

        if (!pageCache.touchIfCached(realPageIndex, accessCounter)) {
            // loader must already exist; openComplete creates it before its first
            // clampAndApplyOffset.
            loader.enqueue(realPageIndex, referenceWidth, size[2], accessCounter);
        }
    }

    public final void cachePage(CachedPage cachedPage) {
        // Runs on the UI thread via onProgressUpdate; the page appears on the next onDraw.
        pageCache.addToCache(cachedPage);
        redraw();
    }


    /**
     * Get page index in real document.
     * @param userIndex sorted page index.
     * @return real page index.
     */
    public final int toPageIndex(int userIndex) {
        // List.get throws IndexOutOfBoundsException for a position outside pageIndexes.
        return pageIndexes.get(userIndex);
    }

    public final void redraw() {
        invalidate();
    }

    public final float getPageTop(int pageIndex) {
        // Returns unscaled units. For pageIndex equal to the page count it returns the last page's
        // top + height, with no trailing gap, which callers use as total content height; that case
        // needs at least one page.
        if (pageIndex < getPageCount()) {
            float[] size = pageLayouts.get(toPageIndex(pageIndex));
            if (size == null) {
                return 0;
            }
            return size[2];
        }

        float[] size = pageLayouts.get(toPageIndex(pageIndex - 1));
        if (size == null) {
            return 0;
        }
        // end
        return size[2] + size[1];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (document != null) {
            // Gestures are ignored until a document is set; returning false lets the touch pass
            // on.
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The x range is 0..0, so flings are vertical only. The y bounds reach 10000 px past the
        // scrollable range, and clampAndApplyOffset trims every frame, so the content holds at an
        // end while the scroller runs out its duration.
        startFling((int) offsetX,  (int) offsetY, (int) velocityX,  (int) velocityY, 0,  0, (int) (-getPageTop(getPageCount()) * scale + getMeasuredHeight() - 10000),  10000);
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous minus the current finger position, so subtracting it moves the
        // content with the finger; distanceX is ignored.
        clampAndApplyOffset(offsetX, offsetY - distanceY);
        return true;
    }



    @Override
    public void openComplete(Document doc) {

          document=doc;
          if (loader != null) {
              // Clearing the old queue before cancelling means that a page still rendering is
              // recycled instead of published, because its request is gone from the list.
              loader.cancelPending();
              loader.cancel(true);
          }
          loader = new PageLoader();
          loader.executeOnExecutor(executor);
          if (loadCompleteListener != null) {
              loadCompleteListener.loadComplete();
          }
        // Fits referenceWidth to the view width; clampAndApplyOffset(0, 0) then shows the top and
        // queues the first visible pages.
        scale = getMeasuredWidth() / referenceWidth;
        clampAndApplyOffset(0, 0);

    }

    /**
     * Releases resources used to render the current OFD to a Bitmap.
     * <br><br>
     */
    public void recycle() {
        // Cancels loading, recycles cached bitmaps, resets offsets and page tables, and sets
        // recycled so onDraw stops drawing pages.
        if (this.loader != null) {
            this.loader.cancelPending();
            this.loader.cancel(true);
        }
        if (this.placeholderTask != null) {
            this.placeholderTask.cancel(true);
        }
        pageCache.clear();
        offsetX = 0;
        offsetY = 0;
        // page size
        fixedScale = 0f;
        fixedPageSize = false;
        pageSizes.clear();
        pageLayouts.clear();



        recycled = true;
    }

    @Override
    public void onError(Throwable e) {
          // Open failures are printed and then passed to errorListener if one is set.
          e.printStackTrace();
          if (errorListener != null) {
              errorListener.onError(e);
          }
    }



    /**
     * A long-lived worker that drains pendingRequests in order, renders each page off the UI
     * thread, publishes it as progress and then waits. Requests stay in the list while they
     * render, so enqueue rejects duplicates and cancelPending can void a result.
     */
    public class PageLoader extends AsyncTask<Void, CachedPage, Void> {
        /**
         * Shared by the worker and UI threads; the list also serves as the monitor for wait and
         * notify.
         */
        public final List<LoadRequest> pendingRequests = Collections.synchronizedList(new ArrayList<LoadRequest>());



        @Override
        public Void doInBackground(Void... params) {
            while (!isCancelled()) {
                while (true) {
                    LoadRequest request = null;
                    synchronized (pendingRequests) {
                        if (!pendingRequests.isEmpty()) {
                            // The head is read, not removed, so the request stays visible to
                            // duplicate checks during rendering.
                            request = pendingRequests.get(0);
                        } else {
                            break;
                        }
                    }
                    if (request != null) {
                        // Rendering happens outside the lock, so enqueue and cancelPending are
                        // never blocked by it.
                        CachedPage page = loadBitmap(request);
                        // A failed render drops the request so that later pages still render.
                        if (page == null) {
                            // render failed, move on to the next job
                            pendingRequests.remove(request);
                            continue;
                        }
                        // check contains
                        if (pendingRequests.remove(request)) {
                            // publish page bitmap
                            publishProgress(page);
                        } else {
                            // page removed. not cached. dispose bitmap.
                            RenderUtils.recycleBitmap(page.getBitmap());
                        }
                    }
                }
                // sleep for more job.
                if (!awaitRequest()) {
                    // An interrupt during the wait, from cancel(true), ends the task.
                    break;
                }
            }
            return null;
        }

        /**
         * Returns null when the task is cancelled or the page cannot be rendered;
         * request.pageWidth matters only when fixedPageSize is set.
         */
        public final CachedPage loadBitmap(LoadRequest request) {
            if (isCancelled()) {
                return null;
            }
            // load preview
            Bitmap bitmap = renderPage(request.pageIndex, request.pageWidth);

            if (bitmap == null) {
                return null;
            }
            return new CachedPage(request.pageIndex, bitmap, request.pageTop, request.timestamp);
        }

        public final boolean awaitRequest() {
            try {
                synchronized (pendingRequests) {
                    // Waits with no timeout until enqueue() or wakeUp() notifies, unless a request
                    // is already pending. cancel(true) interrupts the thread, which returns false
                    // and ends doInBackground().
                    if (pendingRequests.isEmpty()) {
                        pendingRequests.wait();
                    }
                }
                return true;
            } catch (InterruptedException e) {
                return false;
            }
        }

        /**
         * Duplicates are matched by page index only, so a second request for a queued or
         * in-progress page is dropped and keeps the earlier timestamp and top.
         */
        public void enqueue(int pageIndex, float pageWidth, float pageTop, long timestamp) {
            LoadRequest request = new LoadRequest(pageIndex, pageWidth, pageTop, timestamp);
            // check duplicate request.
            synchronized (pendingRequests) {
                for (LoadRequest pendingRequest : pendingRequests) {
                    if (pendingRequest.equals(request)) {
                        // already enqueued.
                        return;
                    }
                }
            }
            pendingRequests.add(request);
            wakeUp();
        }

        public void cancelPending() {
            // Emptying the list also makes the in-flight request's remove fail, so its bitmap is
            // recycled rather than published.
            synchronized (pendingRequests) {
                pendingRequests.clear();
            }
        }

        public void wakeUp() {
            // notify must hold the list's monitor; it wakes the worker waiting in awaitRequest.
            synchronized (pendingRequests) {
                pendingRequests.notify();
            }
        }

        @Override
        protected void onProgressUpdate(CachedPage... values) {
            deliverPage(values);
        }

        public void deliverPage(CachedPage... values) {
            cachePage(values[0]);
        }



        /**
         * equals and hashCode use only pageIndex, which makes duplicate detection per page.
         */
        public class LoadRequest {
            public int pageIndex;
            public float pageWidth;
            public float pageTop;
            public long timestamp;

            public LoadRequest(int pageIndex, float pageWidth, float pageTop, long timestamp) {
                this.pageIndex = pageIndex;
                this.pageWidth = pageWidth;
                this.pageTop = pageTop;
                this.timestamp = timestamp;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                LoadRequest request = (LoadRequest) o;
                return pageIndex == request.pageIndex;
            }

            @Override
            public int hashCode() {
                return Objects.hash(pageIndex);
            }
        }
    }





    /**
     * Draw zoomed page to canvas
     */
    public void drawPage(Canvas canvas, CachedPage cachedPage, boolean slideApping) {

        // Pages whose bitmap is null or recycled, or whose layout is gone, are skipped; the bitmap
        // is stretched from its render size to the scaled layout size.
        Bitmap bitmap = cachedPage.getBitmap();

        if(bitmap == null || bitmap.isRecycled())
            return;

        float[] pageSize = pageLayouts.get(cachedPage.getPageIndex());
        if (pageSize == null) {
            return;
        }
        float pageWidth = pageSize[0];
        float pageHeight = pageSize[1];

        float pageScale = slideApping ? 1.0f : scale;
        float left = 0f;
        float top = 0f;
        // Without fixedPageSize the page is centred in referenceWidth at its content top: width
        // 800 in 1080 at scale 1 gives left 140.
        if (!fixedPageSize) {
            left = ((referenceWidth - pageWidth) / 2) * pageScale;
            top = cachedPage.getTop() * pageScale;
        }
        canvas.translate(left, top);

        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(0, 0, pageWidth * pageScale, pageHeight * pageScale);


        // check if page is visible in current screen
        float left0 = left + offsetX;
        float top0 = top + offsetY;

        if (!slideApping) {// 非轮播图需要过滤不可见区域
            // not visible in current screen
            if (dst.left + left0 >= getMeasuredWidth() || dst.right + left0 <= 0 || dst.top + top0 >= getMeasuredHeight() || dst.bottom + top0 <= 0) {
                // Each exit path undoes the page translation, because all pages are drawn on the
                // same canvas.
                canvas.translate(-left, -top);
                return;
            }
        }

        if(bitmap!=null && !bitmap.isRecycled()){

            try {
                // A RuntimeException while drawing is printed, so the remaining pages still draw.
                canvas.drawBitmap(bitmap, src, dst, null);//绘制
            }catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        canvas.translate(-left, -top);

    }



    /**
     * Runs on the PageLoader thread and converts the page width from millimetres to pixels at dpi.
     * With fixedPageSize the bitmap width matches nativePageWidth (210 mm at 96 dpi ≈ 793.7 px, so
     * 1080 gives ≈ 1.36); otherwise the scale is fixedScale × 25.4 / dpi. Returns null for no
     * document, no size entry, a closed document or a render exception.
     */
    public final Bitmap renderPage(int index, float nativePageWidth) {
        if (document == null) {
            return null;
        }
        float[] size = pageSizes.get(index);
        if (size == null) {
            return null;
        }
        float pageWidthPoint = size[0];
        float ppi = this.dpi;
        // 25.4 mm per inch
        float pageWidthPixel = ppi * pageWidthPoint / 25.4f;
        float scale;
        if (fixedPageSize) {
            scale = nativePageWidth / pageWidthPixel;
        } else {
            scale = pageWidthPoint * fixedScale / pageWidthPixel;
        }
        Bitmap bitmap = null;
        try {
            if(this.document.isOpen()){

                bitmap = document.renderPageBitmap(index,null,ppi, scale,null,"#ffffff");
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Utility runnable to computeScrollOffset and update the current OFD position
     */
    public class ScrollAnimationListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator only supplies frame callbacks and the position comes from the Scroller;
            // updates stop once the scroller finishes or is forced to finish.
            if (!scroller.isFinished()) {
                scroller.computeScrollOffset();
                float currentY = scroller.getCurrY();
                clampAndApplyOffset(offsetX, currentY);
            }
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
        }

        public void onAnimationRepeat(Animator animation) {
        }

        public void onAnimationStart(Animator animation) {
        }
    }

    public void startFling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Any running fling is cancelled first. fling must run before getDuration, so that the
        // animator lasts exactly as long as this fling.
        cancelFling();
        flingAnimator = ValueAnimator.ofFloat(0, 1);
        ScrollAnimationListener listener = new ScrollAnimationListener();
        flingAnimator.addUpdateListener(listener);
        flingAnimator.addListener(listener);
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

        flingAnimator.setDuration(scroller.getDuration());
        flingAnimator.start();
    }

    public void cancelFling() {
        if (flingAnimator != null) {
            // forceFinished makes any pending update callback see a finished scroller;
            // flingAnimator set to null means no fling is running.
            scroller.forceFinished(true);
            flingAnimator.cancel();
            flingAnimator = null;
        }
    }




    /**
     * A rendered bitmap with its real page index, unscaled content top and the access counter
     * value that orders eviction; the cache sets the bitmap to null after recycling it.
     */
    public class CachedPage {
        public Bitmap bitmap;
        public int pageIndex;
        public float top;
        public long timestamp;

        public CachedPage(int pageIndex, Bitmap bitmap, float top, long timestamp) {
            this.pageIndex = pageIndex;
            this.bitmap = bitmap;
            this.top = top;
            this.timestamp = timestamp;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public float getTop() {
            return top;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public interface MessageListener {

        void onMessage(String tip);
    }

    public abstract class RenderTask extends AsyncTask<Void, Void, Throwable> {
    }

    /**
     * Keeps rendered pages in a queue with the lowest counter first, so eviction drops the least
     * recently requested page; every queue access synchronizes on the queue.
     */
    public class PageCache {
        public final TimestampComparator comparator;
        public final PriorityQueue<CachedPage> queue;

        /** The maximum number of bytes that the image's raw pixels can take. */
        public int maxMemory;
        /** Cached bytes limit. */
        public int cacheLimit;

        public PageCache() {
            comparator = new TimestampComparator();
            // Eviction starts when cached bytes exceed half of cacheLimit, which is one sixth of
            // the heap limit: a 512 MB heap gives cacheLimit ≈ 170.7 MB and a threshold ≈ 85.3 MB.
            maxMemory = (int) Runtime.getRuntime().maxMemory();
            cacheLimit = maxMemory / 3;
            queue = new PriorityQueue<CachedPage>(PenColors.Defaults.initialCapacity, comparator);
        }

        /**
         * Walks the whole queue on each eviction step; pages with a nulled bitmap add nothing.
         */
        public final int totalBytes(PriorityQueue<CachedPage> queue) {
            Iterator<CachedPage> iterator = queue.iterator();
            int sum = 0;
            while (iterator.hasNext()) {
                CachedPage cachedPage = iterator.next();
                if (cachedPage.getBitmap() != null) {
                    sum += cachedPage.getBitmap().getAllocationByteCount();
                }
            }
            return sum;
        }

        public void addToCache(CachedPage page) {
            // Evicts before inserting, so the total can exceed the threshold by the new page's
            // size; evicted bitmaps are recycled and nulled, and drawPage skips them.
            synchronized (queue) {
                while (!queue.isEmpty()) {
                    if (totalBytes(queue) > cacheLimit * 2 / 4) {
                        CachedPage polled = queue.poll();
                        RenderUtils.recycleBitmap(polled.getBitmap());
                        polled.setBitmap(null);
                    } else {
                        break;
                    }
                }
                queue.offer(page);
            }
        }

        public boolean touch(int pageIndex, long timestamp) {
            // Matches on real page index, with the last match winning. PriorityQueue does not
            // reorder when a key changes, so the page is removed, restamped and offered again.
            CachedPage page = new CachedPage(pageIndex, null, 0, 0);
            synchronized (queue) {
                CachedPage found = null;
                Iterator<CachedPage> iterator = queue.iterator();
                while (iterator.hasNext()) {
                    CachedPage cachedPage = iterator.next();
                    if (cachedPage.getPageIndex() == page.getPageIndex()) {
                        found = cachedPage;
                    }
                }
                if (found != null) {
                    queue.remove(found);
                    found.setTimestamp(timestamp);
                    queue.offer(found);
                    return true;
                }
                return false;
            }
        }

        public boolean touchIfCached(int pageIndex, long timestamp) {
            return touch(pageIndex, timestamp);
        }

        public List<CachedPage> snapshot() {
            // The copy lets onDraw iterate without holding the lock; it follows the queue's
            // internal order, not timestamp order.
            synchronized (queue) {
                return new ArrayList<CachedPage>(queue);
            }
        }

        public void clear() {
            // Pages already handed out by snapshot are left with a null bitmap and are skipped
            // when drawn.
            synchronized (queue) {
                Iterator<CachedPage> iterator = queue.iterator();
                while (iterator.hasNext()) {
                    CachedPage cachedPage = iterator.next();
                    RenderUtils.recycleBitmap(cachedPage.getBitmap());
                    cachedPage.setBitmap(null);
                }
                queue.clear();
            }
        }



        /**
         * Ascending by timestamp, so poll returns the smallest counter value; equal values compare
         * as 0.
         */
        public class TimestampComparator implements Comparator<CachedPage> {

            @Override
            public int compare(CachedPage o1, CachedPage o2) {
                if (o1.getTimestamp() == o2.getTimestamp()) {
                    return 0;
                }
                return o1.getTimestamp() > o2.getTimestamp() ? 1 : -1;
            }
        }
    }
}

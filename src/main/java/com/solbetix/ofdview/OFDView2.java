package com.solbetix.ofdview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.MagnifierModel;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.tasks.PageRenderQueueTask;
import com.solbetix.ofdview.tasks.PageRenderTask;
import com.solbetix.ofdview.tools.PagePartManager;
import com.solbetix.ofdview.tools.RenderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's annotation layer of a reader view, placed inside an OFDView (the page ratio and
 * annotation lookups go through that parent; see DataWrapper.getAnnotationModelInside).
 * Stand-in, like OFDView: the layer itself draws nothing. It keeps the page annotations that the
 * save task writes (ids given here), the page sizes of the decoded document and the last part that
 * each render task delivered for a page, and it renders at the plain settings below (zoom 1, no
 * content box of its own, no cache, no user filter). Its pages stand in one column, top to bottom,
 * each at its fitted size with no gap, scrolled by the current offsets (zero or negative); whole
 * pages are rendered, tiles only when zoomed (it does not zoom). Its pen settings are the host
 * reader view's.
 */
public class OFDView2 extends RelativeLayout {

    private Document document;
    private long nextAnnotationId = 1;
    private final Map<Integer, List<OFDAnnotation>> annotations = new HashMap<>();
    private final Map<Integer, List<AnnotationModel>> penAnnotations = new HashMap<>();
    private final Map<Integer, PageWH> pageInfoMap = new HashMap<>();
    private final Map<Integer, float[]> mapPagesWH = new HashMap<>();
    private final Map<Integer, PagePart> annotationParts = new HashMap<>();
    private final PagePartManager cacheManager = new PagePartManager();
    private MagnifierModel magnifier;
    private float currentXOffset;
    private float currentYOffset;
    /** False while only low-quality parts are to be shown (a page too long to render, or low normal quality). */
    private boolean clearPart = true;
    private PageRenderQueueTask renderQueue;
    private PageRenderTask penRenderTask;

    public OFDView2(Context context) {
        super(context);
    }

    public OFDView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in lays out nothing, so a document can be decoded at once. */
    public boolean isReadyToDecode() {
        return true;
    }

    /** Keeps the decoded document (DocumentDecodeTask hands it over from its worker thread). */
    public void onDocumentDecoded(Document document) {
        this.document = document;
        synchronized (pageInfoMap) {
            pageInfoMap.clear();
            mapPagesWH.clear();
            for (int i = 0; i < document.getPageCount(); i++) {
                PageWH wh = document.getPageSize(i);
                pageInfoMap.put(i, wh);
                mapPagesWH.put(i, new float[] {wh.getWidth(), wh.getHeight(), 0f});
                penAnnotations.put(i, Collections.synchronizedList(new ArrayList<AnnotationModel>()));
            }
        }
    }

    public Document getDocument() {
        return document;
    }

    /** The reader view this layer sits in, or null. */
    private OFDView host() {
        return getParent() instanceof OFDView ? (OFDView) getParent() : null;
    }

    /** Page sizes in page units (millimetres), by page index. */
    public Map<Integer, PageWH> getPageInfoMap() {
        return pageInfoMap;
    }

    /**
     * Page sizes in page units ({width, height, computed}), by page index: the document's sizes,
     * set again when a page is first laid out (calculatePageSize), the third value then 1.
     */
    public Map<Integer, float[]> getMapPagesWH() {
        return mapPagesWH;
    }

    /** Page sizes in pixels as the pages are fitted at zoom 1 ({width, height}), by page index. */
    public Map<Integer, float[]> getMapOptimalPagesWH() {
        return pageSizes(0f);
    }

    /** Each page's size times scale (0: that page's own fitted scale at zoom 1). */
    private Map<Integer, float[]> pageSizes(float scale) {
        Map<Integer, float[]> sizes = new HashMap<>();
        synchronized (pageInfoMap) {
            for (Map.Entry<Integer, PageWH> e : pageInfoMap.entrySet()) {
                float s = scale > 0 ? scale : getPageScale(e.getKey()) / getZoom();
                sizes.put(e.getKey(), new float[] {e.getValue().getWidth() * s, e.getValue().getHeight() * s});
            }
        }
        return sizes;
    }

    /**
     * A point of the layer (pixels) in page units on the page shown: {x, y, page}, the page -1 when
     * the point is off it; null before a document is shown.
     */
    public float[] toPagePoint(float x, float y) {
        OFDView host = host();
        int page = host != null ? host.getCurrentPage() : 0;
        PageWH wh = pageInfoMap.get(page);
        if (wh == null) {
            return null;
        }
        float scale = getPageScale(page);
        float px = x / scale;
        float py = y / scale;
        boolean onPage = px >= 0 && py >= 0 && px <= wh.getWidth() && py <= wh.getHeight();
        return new float[] {px, py, onPage ? page : -1};
    }

    /** The magnifier to show (null: none). */
    public void setMagnifierModel(MagnifierModel magnifier) {
        this.magnifier = magnifier;
        invalidate();
    }

    /** The pen annotations of each page (an empty list for a page with none). */
    public Map<Integer, List<AnnotationModel>> getMapPenAnnots() {
        return penAnnotations;
    }

    /** Pixels per page unit at the current zoom: the host's fitted scale, else the screen density. */
    public float getPageScale(int page) {
        OFDView host = host();
        float scale = host != null ? host.getPageRadio(page) : 0;
        return scale > 0 ? scale * getZoom() : getDpi() / 25.4f * getZoom();
    }

    /** The stand-in does not zoom. */
    public float getZoom() {
        return 1f;
    }

    public float getDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    /** The render sharpness factor; the stand-in renders at 1. */
    public float getDefinition() {
        return 1f;
    }

    /** The scale factor of pages rendered for the cache; the stand-in renders them at full size. */
    public float getNormalQuality() {
        return 1f;
    }

    /** Whether pages show only their content box: as the host reader view says. */
    public boolean isContentBox() {
        OFDView host = host();
        return host != null && host.isContentBox();
    }

    public boolean isContentBoxMode() {
        return isContentBox();
    }

    public boolean isFitContentBox() {
        return isContentBox();
    }

    /** The stand-in keeps no rendered pages on disk. */
    public boolean isCacheEnabled() {
        return false;
    }

    public String getRenderCachePath() {
        return new File(getContext().getCacheDir(), "ofd_render").getAbsolutePath();
    }

    /** The stand-in shows full pages in the plain render mode, not thumbnails. */
    public boolean isThumbnailMode() {
        return false;
    }

    public boolean isReadMode() {
        return false;
    }

    public boolean isSimpleRender() {
        return false;
    }

    /** The users whose annotations alone are shown; none means everyone's. */
    public List<String> getFilterOnlyUserids() {
        return Collections.emptyList();
    }

    /** Saves an annotation on its page and gives back its new id. */
    public long addAnnotation(int page, OFDAnnotation annotation, boolean redraw) {
        long id;
        synchronized (annotations) {
            id = nextAnnotationId++;
            annotation.setId(id);
            annotation.setPage(page);
            List<OFDAnnotation> list = annotations.get(page);
            if (list == null) {
                list = new ArrayList<>();
                annotations.put(page, list);
            }
            list.add(annotation);
        }
        if (redraw) {
            postInvalidate();
        }
        return id;
    }

    public void deleteAnnotation(int page, long id, boolean redraw) {
        synchronized (annotations) {
            List<OFDAnnotation> list = annotations.get(page);
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getId() == id) {
                        list.remove(i);
                    }
                }
            }
        }
        if (redraw) {
            postInvalidate();
        }
    }

    /** Puts newAnnotation in oldAnnotation's place, under the old id. */
    public void modifyAnnotation(int page, OFDAnnotation oldAnnotation, OFDAnnotation newAnnotation, boolean redraw) {
        synchronized (annotations) {
            List<OFDAnnotation> list = annotations.get(page);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == oldAnnotation.getId()) {
                        newAnnotation.setId(oldAnnotation.getId());
                        newAnnotation.setPage(page);
                        list.set(i, newAnnotation);
                    }
                }
            }
        }
        if (redraw) {
            postInvalidate();
        }
    }

    public void redrawPages(List<Integer> pages) {
        postInvalidate();
    }

    private void keepPart(Map<Integer, PagePart> parts, PagePart part) {
        if (part == null) {
            return;
        }
        PagePart old;
        synchronized (parts) {
            old = parts.put(part.getPage(), part);
        }
        if (old != null && old != part) {
            RenderUtils.recycleBitmap(old.getContentBitmap());
            RenderUtils.recycleBitmap(old.getAnnotBitmap());
        }
        invalidate();
    }

    /** A tile of a page from the render queue. */
    public void onPagePartRendered(PagePart part) {
        cacheManager.addPart(part);
        invalidate();
    }

    /** A single region rendered once (normal: at the normal scale). */
    public void onSinglePageRendered(PagePart part, boolean normal, OFDRectF region, int pageIndex) {
        cacheManager.addPart(part);
        invalidate();
    }

    /** The pen annotations of a page drawn onto one bitmap. */
    public void onAnnotationPartRendered(PagePart part) {
        keepPart(annotationParts, part);
    }

    /** A page's parts were rendered again at this quality. */
    public void onPageRendered(int page, int quality) {
        invalidate();
    }

    // Page layout and scrolling

    public int getPageCount() {
        return document != null ? document.getPageCount() : 0;
    }

    /** The page shown: the host reader view's, else the page at the top of the view. */
    public int getCurrentPage() {
        OFDView host = host();
        if (host != null) {
            return host.getCurrentPage();
        }
        return Math.max(0, isSwipeVertical() ? getPageIndexAtYOffset(-currentYOffset) : getPageIndexAtXOffset(-currentXOffset));
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    /** The pages stand top to bottom. */
    public boolean isSwipeVertical() {
        return true;
    }

    /** The area the pages are shown in: the whole view. */
    public RectF getContentRect() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /** A length at zoom 1 taken to the current zoom. */
    public float toCurrentScale(float value) {
        return value * getZoom();
    }

    /** The padding round a page's content box; the stand-in shows whole pages. */
    public float getContentBoxPadding() {
        return 0f;
    }

    /** How pages are fitted: 0, to the view's width. */
    public int getFitPolicy() {
        return 0;
    }

    /** A page's size in page units as laid out ({width, height}): the document's page size. */
    public float[] calculatePageSize(int page, float contentBoxPadding, int fitPolicy) {
        PageWH wh = pageInfoMap.get(page);
        return wh == null ? new float[] {0f, 0f} : new float[] {wh.getWidth(), wh.getHeight()};
    }

    /** A page's laid-out size was computed: lay the pages out again. */
    public void onPageSizeComputed() {
        postInvalidate();
    }

    /** Where a page starts along the column, in pixels at the current zoom. */
    public float getPageYOffset(int page) {
        Map<Integer, float[]> sizes = getMapOptimalPagesWH();
        float y = 0;
        for (int i = 0; i < page && i < getPageCount(); i++) {
            float[] wh = sizes.get(i);
            y += wh != null ? toCurrentScale(wh[1]) : 0;
        }
        return y;
    }

    /** Pages start at the column's left edge. */
    public float getPageXOffset(int page) {
        return 0f;
    }

    /** The space before a page across the column (horizontal) or along it: a page narrower than the view is centred. */
    public float getPageMargin(int page, boolean horizontal) {
        float[] wh = getMapOptimalPagesWH().get(page);
        if (!horizontal || wh == null) {
            return 0f;
        }
        return Math.max(0f, (getWidth() - toCurrentScale(wh[0])) / 2f);
    }

    /** The page at this distance along the column (the last page past its end), -1 with no pages. */
    public int getPageIndexAtYOffset(float offset) {
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            if (offset < getPageYOffset(i + 1)) {
                return i;
            }
        }
        return count - 1;
    }

    /** Across the column every distance lies on the page at the top of the view. */
    public int getPageIndexAtXOffset(float offset) {
        return getPageIndexAtYOffset(-currentYOffset);
    }

    /** Takes a page's points (page units) to the column's pixels at the current zoom. */
    public Matrix getPageMatrix(int page) {
        Matrix matrix = new Matrix();
        float scale = getPageScale(page);
        matrix.setScale(scale, scale);
        matrix.postTranslate(getPageXOffset(page) + getPageMargin(page, true), getPageYOffset(page));
        return matrix;
    }

    /** The point of the view at (x, y) on its page: {x, y, page} in page units, or null off the pages. */
    public float[] getPagePointAt(float x, float y) {
        float columnX = x - currentXOffset;
        float columnY = y - currentYOffset;
        int page = getPageIndexAtYOffset(columnY);
        if (page < 0) {
            return null;
        }
        Matrix inverse = new Matrix();
        getPageMatrix(page).invert(inverse);
        float[] point = {columnX, columnY};
        inverse.mapPoints(point);
        return new float[] {point[0], point[1], page};
    }

    /** Scrolls the column to these offsets and shows it again. */
    public void moveTo(float offsetX, float offsetY, boolean moveHandle, boolean loadPages) {
        currentXOffset = offsetX;
        currentYOffset = offsetY;
        postInvalidate();
    }

    // Rendering

    public PagePartManager getCacheManager() {
        return cacheManager;
    }

    public boolean isPageRenderEnabled() {
        return true;
    }

    /** Tiles are rendered only when zoomed in; the stand-in renders whole pages. */
    public boolean isPartRenderDisabled() {
        return true;
    }

    /** The pen layers are loaded again on every pass. */
    public boolean isRefreshPen() {
        return true;
    }

    public void setClearPart(boolean clearPart) {
        this.clearPart = clearPart;
    }

    /** A new loading pass: requests not yet rendered are dropped. */
    public void resetLoadState() {
        if (renderQueue != null) {
            renderQueue.clearRequests();
        }
    }

    private PageRenderQueueTask renderQueue() {
        if (renderQueue == null) {
            renderQueue = new PageRenderQueueTask(this);
            renderQueue.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return renderQueue;
    }

    /** Renders a region (fractions of the page) of a page width x height pixels. */
    public void renderPart(int page, float width, float height, OFDRectF region, boolean useCache, long requestId) {
        renderQueue().addRequest(page, width, height, region, useCache, requestId);
    }

    /** Renders the tile at column col, row row of a page width x height pixels. */
    public void renderTile(int page, float width, float height, OFDRectF region, int col, int row, boolean useCache,
            long requestId) {
        renderQueue().addRequest(page, width, height, region, col, row, useCache, requestId);
    }

    /** Renders a whole page again, not from the cache. */
    public void renderFullPage(int page, float width, float height, OFDRectF region, long requestId) {
        renderQueue().addRequest(page, width, height, region, false, requestId);
    }

    /** Renders the page's pen annotations in the region (fractions of the page) into its pen layer. */
    public void renderPenPath(int page, float width, float height, OFDRectF region, OFDRectF penRect,
            boolean bestQuality, long requestId, boolean reopen) {
        if (penRenderTask == null) {
            penRenderTask = new PageRenderTask(this);
            penRenderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        penRenderTask.enqueueRender(page, width, height, region, requestId);
    }

    /** Shows the pages again. */
    public void refreshPages() {
        postInvalidate();
    }

    // Pen settings: the host reader view's

    public int getMode() {
        OFDView host = host();
        return host != null ? host.getMode() : 0;
    }

    public boolean isPenMode(int mode) {
        OFDView host = host();
        return host != null && host.isWriteMode(mode);
    }

    /** The pen used when the reader is in no pen mode: the host's, else the plain pen (7). */
    public int getDefaultPen() {
        OFDView host = host();
        return host != null ? host.getDefaultPen() : 7;
    }

    /** Whether strokes follow the pressure: as the host's pen layer set it. */
    public boolean isSoftPen() {
        OFDView host = host();
        return host != null && host.isSoftPen();
    }

    public float getPenWidth(int mode) {
        OFDView host = host();
        return host != null ? host.getPaintWidth(mode) : RenderUtils.dpToPx(getContext(), 2f);
    }

    public int getPenColor(int mode) {
        OFDView host = host();
        return host != null ? host.getPaintColor(mode) : android.graphics.Color.BLACK;
    }

    /**
     * Puts the picture of hand-written strokes (mode 41) on each page, in area (page units) with its
     * top left at (x, y), at this opacity (percent).
     */
    public void addAnnotation(int mode, List<Integer> pages, float x, float y, int opacity, RectF area, Bitmap bitmap) {
        for (int page : pages) {
            AnnotationModel model = new AnnotationModel(page, mode, x, y, getPageScale(page), null, null, null);
            model.setType("Stamp");
            model.setSubtype("Picture");
            model.setBoundary(new OFDRectF(area));
            model.getParameters().put("opacity", String.valueOf(opacity));
            model.setBitmap(bitmap);
            addAnnotation(page, model, true);
        }
    }

    /** Ends hand-writing on the host reader view. */
    public void endHandWrite() {
        OFDView host = host();
        if (host != null) {
            host.handWriteDone();
        }
    }
}

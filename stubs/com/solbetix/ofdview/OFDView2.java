package com.solbetix.ofdview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import com.solbetix.ofdview.document.models.OFDAction;
import com.solbetix.ofdview.document.models.OFDSignature;
import com.solbetix.ofdview.document.models.OFDText;
import com.solbetix.ofdview.document.models.VerifyInfo;
import com.solbetix.ofdview.document.models.graphic.GraphicUnit;
import com.solbetix.ofdview.interfaces.OnCustomOperationViewListener;
import com.solbetix.ofdview.interfaces.OnEraserAnnotationListener;
import com.solbetix.ofdview.interfaces.AnimationListener;
import com.solbetix.ofdview.interfaces.OnModeListener;
import com.solbetix.ofdview.interfaces.OnOffsetChangeListener;
import com.solbetix.ofdview.interfaces.OnPageScrollListener;
import com.solbetix.ofdview.document.models.OFDBookMark;
import com.solbetix.ofdview.tools.RecoverManager;
import com.solbetix.ofdview.models.RotateDegreeModel;
import com.solbetix.ofdview.pen.EraserPath;
import com.solbetix.ofdview.tasks.AnnotationSaveTask;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    /** The annotation being edited, the view over it, whether it is being dragged, the angle shown while it turns. */
    private AnnotationModel annotationModel;
    private View operateView;
    private boolean operating;
    private RotateDegreeModel rotateDegreeModel;
    private final Map<Integer, List<EraserPath>> mapEraserPaths = new HashMap<>();
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<AnnotationModel> reviseAnnotations = new ArrayList<>();
    private AnnotationSaveTask annotAsyncTask;
    private ExecutorService executorService;
    private final RecoverManager recoverManager = new RecoverManager();
    private int reviseMaxWidth;
    /** The page and thumbnail loading: stopping either drops the requests not yet rendered. */
    public final RenderHandler renderingHandler = new RenderHandler();
    public final RenderHandler thumbnailHandler = new RenderHandler();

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

    // Annotation editing (AnnotationManager): the user's settings are the host reader view's

    public String getUserID() {
        OFDView host = host();
        return host != null ? host.getUserID() : null;
    }

    public String getUserName() {
        OFDView host = host();
        return host != null ? host.getUserName() : null;
    }

    /** The tag put on new annotations; the stand-in tags none. */
    public String getDataTag() {
        return null;
    }

    public float getTextLinespacing() {
        OFDView host = host();
        return host != null ? host.getTextLinespacing() : 0f;
    }

    public String getSignType() {
        OFDView host = host();
        return host != null ? host.getSignType() : OFDView.SIGN_EMPTY;
    }

    public int getSignFontSize() {
        OFDView host = host();
        return host != null ? host.getSignFontSize() : 16;
    }

    public int getSignFontColor() {
        OFDView host = host();
        return host != null ? host.getSignFontColor() : android.graphics.Color.BLACK;
    }

    /** The date format of a signature's time line. */
    public String getSignFormat() {
        OFDView host = host();
        return host != null ? host.getSignTimeFormat() : "M月d日";
    }

    /** A picture signature and its area; the stand-in has none set. */
    public Bitmap getSignBitmap() {
        return null;
    }

    public RectF getSignRectF() {
        return null;
    }

    public void setMode(int mode) {
        OFDView host = host();
        if (host != null) {
            host.setMode(mode);
        }
    }

    /** The tools that end after one use: placing a picture, seal, stamp, watermark or text. */
    public boolean isSingleUseMode(int mode) {
        return mode == 26 || mode == 28 || mode == 29 || mode == 30 || mode == 31 || mode == 41 || mode == 42
                || mode == 43;
    }

    /** No listener is set on the stand-in. */
    public OnModeListener getOnModeListener() {
        return null;
    }

    public OnEraserAnnotationListener getOnEraserAnnotationListener() {
        return null;
    }

    /** A tool's colour and line width are the host's pen settings for that mode. */
    public int getModeColor(int mode) {
        return getPenColor(mode);
    }

    public float getModeLineWidth(int mode) {
        return getPenWidth(mode);
    }

    /** Shapes are drawn as outlines, with solid lines and plain arrows. */
    public boolean isShapeFill() {
        return false;
    }

    public float[] getDashPattern() {
        return null;
    }

    public int getArrowType() {
        return 0;
    }

    /** The eraser's width: the host's width for the eraser mode (12). */
    public float getEraserWidth() {
        return getPenWidth(12);
    }

    public boolean isFingerEraseEnabled() {
        return true;
    }

    /** Clears what it is drawn over. */
    public Paint getEraserPaint() {
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return eraserPaint;
    }

    /** The eraser strokes of each page. */
    public Map<Integer, List<EraserPath>> getMapEraserPaths() {
        return mapEraserPaths;
    }

    public float getPageZoomRatio(int page) {
        return getPageScale(page);
    }

    /** A page point (page units) in the view's pixels. */
    public float[] toScreenPoint(int page, float x, float y) {
        float[] point = {x, y};
        getPageMatrix(page).mapPoints(point);
        return new float[] {point[0] + currentXOffset, point[1] + currentYOffset};
    }

    /** A point of the column (pixels) in page units on the given page. */
    public float[] toPagePointOnPage(float x, float y, int page) {
        Matrix inverse = new Matrix();
        getPageMatrix(page).invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    public float getPageOffsetY(int page) {
        return getPageYOffset(page);
    }

    public float getPageOffsetX(int page) {
        return getPageXOffset(page);
    }

    public float getPageCenterOffset(int page, boolean horizontal) {
        return getPageMargin(page, horizontal);
    }

    public boolean isVerticalLayout() {
        return isSwipeVertical();
    }

    /** The page under a point of the view, -1 off the pages. */
    public int getPageIndexAt(float x, float y) {
        float[] point = getPagePointAt(x, y);
        return point == null ? -1 : (int) point[2];
    }

    public int findPageIndex(float x, float y, boolean ignoreY) {
        return getPageIndexAt(x, y);
    }

    /** A page's size in pixels at zoom 1 ({width, height}). */
    public float[] getPageSize(int page) {
        return getMapOptimalPagesWH().get(page);
    }

    public int getPageIndexById(long pageId) {
        return document == null ? -1 : document.getPageIndex(pageId);
    }

    /** Shows the page at the top of the view. */
    public void jumpToPage(int page, boolean withAnimation) {
        moveTo(currentXOffset, -getPageYOffset(page), false, true);
    }

    /** The pages stand with no gap between them. */
    public float getDivider() {
        return 0f;
    }

    /** The space round an annotation's box inside its frame; the stand-in frames the box itself. */
    public float getAnnotationPadding(int page, int mode) {
        return 0f;
    }

    /** The width of the frame drawn round the annotation being edited. */
    public float getOperateLineWidth() {
        return RenderUtils.dpToPx(getContext(), 1f);
    }

    /** How far an edited annotation stays from the page's edges. */
    public float getOperationAnnotMargin() {
        return 0f;
    }

    /** The largest share of the page an edited annotation may take. */
    public float getOperationMaxRatio() {
        return 1f;
    }

    public int getOperateUIMode() {
        OFDView host = host();
        return host != null ? host.getOperateUIMode() : 0;
    }

    // The annotations kept here (see addAnnotation)

    public List<OFDAnnotation> getPageAnnotations(int page) {
        synchronized (annotations) {
            List<OFDAnnotation> list = annotations.get(page);
            return list != null ? new ArrayList<>(list) : new ArrayList<OFDAnnotation>();
        }
    }

    /** The annotations of these pages (null: of every page). */
    public List<OFDAnnotation> getAnnotations(List<Integer> pages) {
        List<OFDAnnotation> all = new ArrayList<>();
        synchronized (annotations) {
            for (Map.Entry<Integer, List<OFDAnnotation>> e : annotations.entrySet()) {
                if (pages == null || pages.contains(e.getKey())) {
                    all.addAll(e.getValue());
                }
            }
        }
        return all;
    }

    public OFDAnnotation findAnnotation(int page, long id) {
        for (OFDAnnotation annotation : getPageAnnotations(page)) {
            if (annotation.getId() == id) {
                return annotation;
            }
        }
        return null;
    }

    /** The annotation with this id (its number as text), or null. */
    public OFDAnnotation findAnnotationById(String id) {
        for (OFDAnnotation annotation : getAnnotations(null)) {
            if (String.valueOf(annotation.getId()).equals(id)) {
                return annotation;
            }
        }
        return null;
    }

    public void deleteAnnotation(int page, long id) {
        deleteAnnotation(page, id, true);
    }

    /** The drawn objects of a page's annotations. */
    public List<GraphicUnit> getGraphicUnits(int page) {
        List<GraphicUnit> units = new ArrayList<>();
        for (OFDAnnotation annotation : getPageAnnotations(page)) {
            if (annotation.getAppearance() != null) {
                units.addAll(annotation.getAppearance());
            }
        }
        return units;
    }

    /** The text lines in an area of a page; the stand-in document parses no page text. */
    public List<OFDText> getTextsInRect(int page, OFDRectF rect, int type) {
        return new ArrayList<>();
    }

    /** The document's signatures; the stand-in document reads none. */
    public List<OFDSignature> getSignaturesInfo() {
        return new ArrayList<>();
    }

    /** A seal annotation (Stamp / Stamp, mode 42). */
    public boolean isSignature(OFDAnnotation annotation) {
        return "Stamp".equals(annotation.getType()) && "Stamp".equals(annotation.getSubtype());
    }

    public boolean isSignatureModel(AnnotationModel model) {
        return model.getMode() == 42;
    }

    /** A signature cannot be checked without the signing engine: no result. */
    public VerifyInfo verifySignature(int signatureId) {
        return null;
    }

    public boolean showSignatureInfo(int index, OFDSignature signature) {
        return false;
    }

    /** The stand-in has no annotation detail screen. */
    public void showAnnotationDetail(int page, long id) {
    }

    public boolean isShowHiddenAnnotations() {
        return false;
    }

    public boolean isWatermarkEditable() {
        return false;
    }

    public boolean canSelect(AnnotationModel model) {
        return !model.isLock();
    }

    // The annotation being edited

    public AnnotationModel getAnnotationModel() {
        return annotationModel;
    }

    public void setAnnotationModel(AnnotationModel annotationModel) {
        this.annotationModel = annotationModel;
        invalidate();
    }

    /** Shows this view over the annotation being edited in place of the one before. */
    public void setOperateView(View view) {
        if (operateView != null && operateView.getParent() == this) {
            removeView(operateView);
        }
        operateView = view;
        if (view != null && view.getParent() == null) {
            addView(view);
        }
    }

    public void setOperating(boolean operating) {
        this.operating = operating;
    }

    public void setRotateDegreeModel(RotateDegreeModel rotateDegreeModel) {
        this.rotateDegreeModel = rotateDegreeModel;
        invalidate();
    }

    /** The magnifier over the annotation at this point (null: none shown). */
    public void showMagnifier(AnnotationModel model, float x, float y) {
        setMagnifierModel(model == null ? null : new MagnifierModel(model.getPage(), null, x, y));
    }

    /** Ends the editing: the view over the annotation goes. 1 when an annotation was being edited, else 0. */
    public int dismissAnnotation() {
        int shown = annotationModel != null ? 1 : 0;
        setOperateView(null);
        annotationModel = null;
        operating = false;
        setRotateDegreeModel(null);
        return shown;
    }

    /** Drops the annotation being made. */
    public void discardAnnotation() {
        dismissAnnotation();
    }

    /**
     * Keeps the annotation being edited: a new one is added to its page, a changed one replaces the
     * old. 1 when one was kept, 0 with none being edited.
     */
    public int saveAnnotation() {
        AnnotationModel model = annotationModel;
        if (model == null) {
            return 0;
        }
        if (model.isNoSave()) {
            model.setNoSave(false);
            addAnnotation(model.getPage(), model, true);
        } else {
            modifyAnnotation(model.getPage(), model, model, true);
        }
        return 1;
    }

    public void refreshAnnotation(AnnotationModel model, boolean reload, boolean redraw) {
        postInvalidate();
    }

    public void refreshPage(int page) {
        postInvalidate();
    }

    /**
     * Takes an annotation's drawing off its page (it is shown by other means): the page's
     * annotation layer is dropped, to be drawn again without it.
     */
    public void removeAnnotationGraphic(int page, long id, boolean reload, boolean redraw) {
        PagePart old;
        synchronized (annotationParts) {
            old = annotationParts.remove(page);
        }
        if (old != null) {
            RenderUtils.recycleBitmap(old.getContentBitmap());
            RenderUtils.recycleBitmap(old.getAnnotBitmap());
        }
        postInvalidate();
    }

    public void setAnnotationBitmap(AnnotationModel model, Bitmap bitmap) {
        model.setBitmap(bitmap);
        postInvalidate();
    }

    public void setAnnotationText(AnnotationModel model, String text) {
        model.setTextContent(getUserID(), text);
        postInvalidate();
    }

    /** New text takes the reader's line spacing. */
    public void applyTextStyle(AnnotationModel model) {
        model.setLinespacing(getTextLinespacing());
    }

    /** Marks the text an annotation covers; shown on the next pass. */
    public void markAnnotation(AnnotationModel model, boolean mark) {
        postInvalidate();
    }

    public void redraw() {
        postInvalidate();
    }

    /** Writing and stamp editing are the host reader view's. */
    public void handlePenTouch(MotionEvent event) {
        OFDView host = host();
        if (host != null) {
            host.onTouchEvent(event);
        }
    }

    public void handleStampEditTouch(MotionEvent event) {
        handlePenTouch(event);
    }

    /** A text region the tool was dragged over; the stand-in has no page text, so none is handled. */
    public boolean handleTextRegion(int mode, int page, RectF region, float x, float y) {
        return false;
    }

    /** The host app's view over an annotation, or null. */
    public View createCustomOperationView(AnnotationModel model) {
        OFDView host = host();
        OnCustomOperationViewListener listener = host != null ? host.getOnCustomOperationViewListener() : null;
        return listener != null ? listener.createAnnotOperationView(model) : null;
    }

    /** The host app gets an action first; true when it handled it. */
    public boolean dispatchAction(OFDAction action) {
        OFDView host = host();
        OnCustomOperationViewListener listener = host != null ? host.getOnCustomOperationViewListener() : null;
        return listener != null && listener.onClickAction(action);
    }

    /** Revisions (modes 18, 21, 22) and the one a move goes with. */
    public void addReviseAnnotation(AnnotationModel model) {
        reviseAnnotations.add(model);
    }

    public boolean hasReviseAnnotation(AnnotationModel model) {
        return reviseAnnotations.contains(model);
    }

    public List<AnnotationModel> getReviseAnnotation() {
        return reviseAnnotations;
    }

    public AnnotationModel getReviseMoveAnnot() {
        return reviseAnnotations.isEmpty() ? null : reviseAnnotations.get(reviseAnnotations.size() - 1);
    }

    /** The queue that saves annotation changes in the background, started when first asked for. */
    public AnnotationSaveTask getAnnotAsyncTask() {
        if (annotAsyncTask == null) {
            annotAsyncTask = new AnnotationSaveTask(this);
            annotAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return annotAsyncTask;
    }

    // The page layout (ContentManager): one column of fitted pages, no zoom, no page turning

    public class RenderHandler {
        public void stop() {
            resetLoadState();
        }
    }

    /** Runs background work of the layout (one worker thread, started when first asked for). */
    public ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }

    /** The undo history of the pen work on this layer. */
    public RecoverManager getRecoverManager() {
        return recoverManager;
    }

    /** A page's size (page units) as laid out with this content box padding. */
    public float[] getPageSize(int page, float contentBoxPadding, boolean useContentBox) {
        return calculatePageSize(page, contentBoxPadding, getFitPolicy());
    }

    public boolean isUseContentBox() {
        return isContentBox();
    }

    /** Pages are cropped to their content box when the reader shows content boxes. */
    public boolean isCropEnabled() {
        return isContentBox();
    }

    public boolean isHorizontal() {
        return !isSwipeVertical();
    }

    /** No bars cover the top or bottom of the pages. */
    public int getTopCoverHeight() {
        return 0;
    }

    public int getBottomCoverHeight() {
        return 0;
    }

    /** The pages scroll in one column: no page flipping, book layout, free or locked scrolling. */
    public boolean isPageFlipMode() {
        return false;
    }

    public boolean isBookMode() {
        return false;
    }

    public boolean isFreeScroll() {
        return false;
    }

    public boolean isScrollLocked() {
        return false;
    }

    public boolean isDragging() {
        return false;
    }

    /** Pages are fitted to the view's width in either orientation and start at its top. */
    public boolean isLandscapeFitWidth() {
        return true;
    }

    public boolean isPortraitFitWidth() {
        return true;
    }

    public boolean isPageTopAlign() {
        return true;
    }

    public boolean isShowPageNumber() {
        return false;
    }

    public boolean isShowLastPageToast() {
        return false;
    }

    public boolean isAutoScrollToUnderline() {
        return false;
    }

    public boolean isClearCacheOnZoomReset() {
        return false;
    }

    public boolean isHideOperateView() {
        return false;
    }

    /** The stand-in does not zoom. */
    public float getMaxZoom() {
        return 1f;
    }

    public RectF getVisibleRectfOfdView() {
        return getContentRect();
    }

    /** No revision panel is shown beside the pages. */
    public boolean isReviseVisible() {
        return false;
    }

    public float getReviseWidth() {
        return 0f;
    }

    public void setReviseMaxWidth(int reviseMaxWidth) {
        this.reviseMaxWidth = reviseMaxWidth;
    }

    public void removeRevise(int page, long id) {
        for (int i = reviseAnnotations.size() - 1; i >= 0; i--) {
            AnnotationModel revise = reviseAnnotations.get(i);
            if (revise.getPage() == page && revise.getId() == id) {
                reviseAnnotations.remove(i);
            }
        }
    }

    /** The stand-in has no device pen layer, scroll handle, bookmarks or scroll listeners. */
    public PenWriteView getPenWriteView() {
        return null;
    }

    public boolean isPenWriteEnabled() {
        return getPenWriteView() != null;
    }

    public ScrollHandle getScrollHandle() {
        return null;
    }

    public OnPageScrollListener getOnPageScrollListener() {
        return null;
    }

    public OnOffsetChangeListener getOffsetChangeListener() {
        return null;
    }

    /** The document's bookmarks; the stand-in document reads none. */
    public List<OFDBookMark> getBookMarks() {
        return new ArrayList<>();
    }

    public boolean canEdit(AnnotationModel model) {
        return canSelect(model);
    }

    public void cancelOperation() {
        dismissAnnotation();
    }

    public void clearSelection() {
        dismissAnnotation();
    }

    public int saveAnnotation(AnnotationModel model) {
        setAnnotationModel(model);
        return saveAnnotation();
    }

    /** A page point (page units) in the column's pixels. */
    public float[] convertPagePoint(int page, float x, float y) {
        float[] point = {x, y};
        getPageMatrix(page).mapPoints(point);
        return point;
    }

    /** The point of the view on its page: {x, y, page}, or null off the pages. */
    public float[] viewToPagePoint(float x, float y) {
        return getPagePointAt(x, y);
    }

    public void jumpTo(int page, boolean withAnimation) {
        jumpToPage(page, withAnimation);
    }

    public void nextPage() {
        jumpToPage(Math.min(getCurrentPage() + 1, getPageCount() - 1), true);
    }

    public void moveRelative(float dx, float dy, boolean moveHandle) {
        moveTo(currentXOffset + dx, currentYOffset + dy, moveHandle, true);
    }

    // The layout tells the view where the pages stand; the stand-in follows and shows them again.

    public void onPreOffsetChange(float offsetX, float offsetY) {
    }

    public void onOffsetChanged(float offsetX, float offsetY) {
        currentXOffset = offsetX;
        currentYOffset = offsetY;
    }

    public void onOffsetUpdated(float offsetX, float offsetY) {
        postInvalidate();
    }

    public void onPageChanged(int page, int pageCount) {
        postInvalidate();
    }

    public void onDocumentReset() {
        resetLoadState();
        mapEraserPaths.clear();
        dismissAnnotation();
    }

    public void loadPages() {
        postInvalidate();
    }

    public void reloadPages(List<Integer> pages) {
        reloadPages(pages, 0);
    }

    public void reloadPages(List<Integer> pages, int type) {
        resetLoadState();
        postInvalidate();
    }

    public void postRedraw() {
        postInvalidate();
    }

    public void updatePosition() {
        postInvalidate();
    }

    /** The stand-in does not zoom. */
    public void zoomWithAnimation(float centerX, float centerY, float zoom) {
    }

    // Scroll animations: the stand-in does not animate, it goes to the end at once.

    public void startXAnimation(float from, float to, AnimationListener listener) {
        startXYAnimation(from, currentYOffset, to, currentYOffset, false);
        animationEnded(listener);
    }

    public void startXAnimation(float from, float to, AnimationListener listener, boolean settle) {
        startXAnimation(from, to, listener);
    }

    public void startYAnimation(float from, float to, AnimationListener listener) {
        startXYAnimation(currentXOffset, from, currentXOffset, to, false);
        animationEnded(listener);
    }

    public void startYAnimation(float from, float to, AnimationListener listener, boolean settle) {
        startYAnimation(from, to, listener);
    }

    public void startYAnimation(float from, float to, AnimationListener listener, boolean settle, boolean moveHandle) {
        startYAnimation(from, to, listener);
    }

    public void startXYAnimation(float fromX, float fromY, float toX, float toY, boolean moveHandle) {
        moveTo(toX, toY, moveHandle, true);
    }

    public void startXYAnimation(float fromX, float fromY, float toX, float toY, boolean moveHandle, boolean animate) {
        startXYAnimation(fromX, fromY, toX, toY, moveHandle);
    }

    private static void animationEnded(AnimationListener listener) {
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}

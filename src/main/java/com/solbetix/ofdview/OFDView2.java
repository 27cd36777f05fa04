package com.solbetix.ofdview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.MagnifierModel;
import com.solbetix.ofdview.models.PagePart;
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
 * content box of its own, no cache, no user filter).
 */
public class OFDView2 extends RelativeLayout {

    private Document document;
    private long nextAnnotationId = 1;
    private final Map<Integer, List<OFDAnnotation>> annotations = new HashMap<>();
    private final Map<Integer, List<AnnotationModel>> penAnnotations = new HashMap<>();
    private final Map<Integer, PageWH> pageInfoMap = new HashMap<>();
    private final Map<Integer, PagePart> pageParts = new HashMap<>();
    private final Map<Integer, PagePart> annotationParts = new HashMap<>();
    private MagnifierModel magnifier;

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
            for (int i = 0; i < document.getPageCount(); i++) {
                pageInfoMap.put(i, document.getPageSize(i));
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

    /** Page sizes in page units ({width, height}), by page index. */
    public Map<Integer, float[]> getMapPagesWH() {
        return pageSizes(1f);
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
        keepPart(pageParts, part);
    }

    /** A single region rendered once (normal: at the normal scale). */
    public void onSinglePageRendered(PagePart part, boolean normal, OFDRectF region, int pageIndex) {
        keepPart(pageParts, part);
    }

    /** The pen annotations of a page drawn onto one bitmap. */
    public void onAnnotationPartRendered(PagePart part) {
        keepPart(annotationParts, part);
    }

    /** A page's parts were rendered again at this quality. */
    public void onPageRendered(int page, int quality) {
        invalidate();
    }
}

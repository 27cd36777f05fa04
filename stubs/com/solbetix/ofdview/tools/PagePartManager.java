// Part of the stand-in for the OFD reader SDK's renderer (not rebuilt; see OFDView): the pen layer
// part that the reader keeps for each page.
package com.solbetix.ofdview.tools;

import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.models.PagePart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The rendered parts the reader keeps, one per page: the pen layer that PenRenderingTask creates
 * for a page and then draws the page's strokes into. Also the rendered pieces of the pages (whole
 * pages, tiles, thumbnails), most recently used last: the active set being shown, the set before it
 * (cached, shown under it until it is replaced), the thumbnails, the annotation layers and the parts
 * the eraser was drawn into.
 */
public class PagePartManager {

    private final Map<Integer, PagePart> pageParts = new HashMap<>();
    private final List<PagePart> parts = new ArrayList<>();
    private final List<PagePart> cachedParts = new ArrayList<>();
    private final List<PagePart> thumbnailParts = new ArrayList<>();
    private final List<PagePart> annotationParts = new ArrayList<>();
    private final List<PagePart> eraserParts = new ArrayList<>();

    /** The part kept for the page, or null. */
    public synchronized PagePart getPagePart(int page) {
        return pageParts.get(page);
    }

    /** Keeps the part for its page in place of the one before. */
    public synchronized void putPagePart(PagePart part) {
        pageParts.put(part.getPage(), part);
    }

    /** Drops the page's pen layer. */
    public synchronized void removePenPaths(int page) {
        PagePart part = pageParts.remove(page);
        if (part != null) {
            RenderUtils.recycleBitmap(part.getContentBitmap());
        }
    }

    /** Keeps a rendered piece in place of one of the same page, region and kind. */
    public synchronized void addPart(PagePart part) {
        PagePart old = find(part.getPage(), part.getPageRelativeBounds(), part.isThumbnail());
        if (old != null) {
            parts.remove(old);
            if (old != part) {
                recycle(old);
            }
        }
        parts.add(part);
    }

    /** The pieces kept for the page, oldest first. */
    public synchronized List<PagePart> getPageParts(int page) {
        List<PagePart> list = new ArrayList<>();
        for (PagePart part : parts) {
            if (part.getPage() == page) {
                list.add(part);
            }
        }
        return list;
    }

    /**
     * Whether this piece of the page is kept (a thumbnail counts only for promoteThumbnailIfCached);
     * a kept one becomes the most recently used.
     */
    public boolean promotePartIfCached(int page, OFDRectF bounds, boolean useCache, long requestId) {
        return promote(page, bounds, false);
    }

    public boolean promoteThumbnailIfCached(int page, OFDRectF bounds, long requestId) {
        return promote(page, bounds, true);
    }

    private synchronized boolean promote(int page, OFDRectF bounds, boolean thumbnail) {
        PagePart part = find(page, bounds, thumbnail);
        if (part == null) {
            return false;
        }
        parts.remove(part);
        parts.add(part);
        return true;
    }

    /** The kept rendering of the whole page (not a thumbnail), or null. */
    public synchronized PagePart getWholePagePart(int page) {
        return find(page, new OFDRectF(0, 0, 1, 1), false);
    }

    /** Frees the pieces of every page not in the list. */
    public synchronized void retainPages(List<Integer> pages) {
        Iterator<PagePart> it = parts.iterator();
        while (it.hasNext()) {
            PagePart part = it.next();
            if (!pages.contains(part.getPage())) {
                it.remove();
                recycle(part);
            }
        }
    }

    /** Frees every piece kept. */
    public void clearParts() {
        retainPages(new ArrayList<Integer>());
    }

    public synchronized List<PagePart> getActiveParts() {
        return new ArrayList<>(parts);
    }

    public synchronized List<PagePart> getCachedParts() {
        return new ArrayList<>(cachedParts);
    }

    public synchronized List<PagePart> getThumbnailParts() {
        return new ArrayList<>(thumbnailParts);
    }

    public synchronized List<PagePart> getAnnotationParts() {
        return new ArrayList<>(annotationParts);
    }

    public synchronized List<PagePart> getEraserParts() {
        return new ArrayList<>(eraserParts);
    }

    public synchronized void addCachedPart(PagePart part) {
        cachedParts.add(part);
    }

    public synchronized void addThumbnailPart(PagePart part) {
        thumbnailParts.add(part);
    }

    public synchronized void addEraserPart(PagePart part) {
        if (!eraserParts.contains(part)) {
            eraserParts.add(part);
        }
    }

    /** A new set of parts is to be rendered: the ones shown become the cached set, shown until replaced. */
    public synchronized void prepareNewSet() {
        recycleAll(cachedParts);
        cachedParts.addAll(parts);
        parts.clear();
    }

    public synchronized void recycleCached() {
        recycleAll(cachedParts);
    }

    /** Frees every part of every set. */
    public synchronized void recycleAll() {
        recycleAll(parts);
        recycleAll(cachedParts);
        recycleAll(thumbnailParts);
        recycleAll(annotationParts);
        recycleAll(eraserParts);
    }

    /** Frees every part of the page. */
    public synchronized void recyclePage(int page) {
        for (List<PagePart> set : Arrays.asList(parts, cachedParts, thumbnailParts, annotationParts,
                eraserParts)) {
            Iterator<PagePart> it = set.iterator();
            while (it.hasNext()) {
                PagePart part = it.next();
                if (part.getPage() == page) {
                    it.remove();
                    recycle(part);
                }
            }
        }
    }

    /**
     * How many pages round the view to keep rendered, and how fast the pages scroll (pixels a frame):
     * this stand-in keeps the parts it is given and renders ahead of none, so neither is kept.
     */
    public void setPreloadCount(int preloadCount) {
    }

    public void setSpeed(float speed) {
    }

    private static void recycleAll(List<PagePart> set) {
        for (PagePart part : set) {
            recycle(part);
        }
        set.clear();
    }

    private PagePart find(int page, OFDRectF bounds, boolean thumbnail) {
        for (PagePart part : parts) {
            if (part.getPage() == page && part.isThumbnail() == thumbnail && bounds.equals(part.getPageRelativeBounds())) {
                return part;
            }
        }
        return null;
    }

    private static void recycle(PagePart part) {
        RenderUtils.recycleBitmap(part.getContentBitmap());
        RenderUtils.recycleBitmap(part.getAnnotBitmap());
    }
}

/*
 * Decides which whole pages, 1024-pixel tiles, pen-path layers and thumbnails to request from the
 * view, based on its current scroll offsets and page geometry, and asks the view to render only
 * what its cache manager cannot promote from cache. onScrollChanged stores non-negative offsets
 * and then runs loadVisiblePages, which finds the visible page range, passes it to the cache
 * manager, renders the current page first and the rest after, then preloads tiles and may
 * re-center the view. The shared requestId counter is bumped before each cache or render request,
 * and lastTile stops loadTile from loading the same tile twice in a row. Page sizes are computed
 * lazily by ensurePageSize, which marks each page's size array as done through its third slot.
 */
package com.solbetix.ofdview.annotation;

import android.graphics.Path;
import android.graphics.RectF;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.OFDRectF;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.MathUtil2;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面渲染加载器
 */
public class PagesLoader {
    /**
     * The view that supplies offsets, page geometry, the cache manager and every render call used
     * here.
     */
    private OFDView2 ofdViewCore;
    /**
     * Normalized rectangle covering a whole page, from (0,0) to (1,1), used for full-page and
     * pen-path requests.
     */
    private final OFDRectF unitRect = new OFDRectF(0, 0, 1, 1);
    /**
     * Non-negative scroll distance, stored as -min(currentOffset, 0): a current x offset of -2500
     * gives 2500, while any positive offset gives 0. Set by onScrollChanged and refreshVisible,
     * and read by the tile code.
     */
    private float offsetX;
    private float offsetY;

    /**
     * The last tile loadTile accepted; a following request for an equal tile is skipped until this
     * is cleared.
     */
    private PageTile lastTile;
    /**
     * Incremented before each cache or render request, so each request gets a new id.
     */
    private long requestId;
    /** The pages shown as thumbnails. */
    private final List<Integer> thumbnailPages = new ArrayList<>();

    public PagesLoader(OFDView2 ofdView) {
        this.ofdViewCore = ofdView;
    }

    /**
     * A 1024-by-1024 pixel cell of a page, given by row and column at the current scale.
     */
    public class PageTile {
        public int page;
        public int row;
        public int col;

        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof PageTile) {
                PageTile tile = (PageTile) obj;
                return this.page == tile.page && this.row == tile.row && this.col == tile.col;
            }

            return false;
        }
    }

    /**
     * Returns the page unchanged when it lies in [0, pageCount), otherwise -1.
     */
    private int validatePage(int page) {
        if (page < 0 || page >= ofdViewCore.getPageCount()) {
            return -1;
        }

        return page;
    }

    /**
     * Requests the whole page (unitRect) unless page rendering is disabled or the page is more
     * than three times as tall as it is wide. For example, a 600x2000 page has a ratio of 3.33 and
     * only clears the clear-part flag. The rendering argument is not read.
     */
    private void renderPage(int page, boolean rendering) {
        // The page's size is computed first if needed; a page with no optimal size entry is
        // skipped.
        ensurePageSize(page);
        float[] pageWidthAndHeight = ofdViewCore.getMapOptimalPagesWH().get(page);
        if (pageWidthAndHeight == null) {
            return;
        }
        float w = pageWidthAndHeight[0];
        float h = pageWidthAndHeight[1];
        if (!ofdViewCore.isPageRenderEnabled() || pageWidthAndHeight[1] / pageWidthAndHeight[0] > 3) {
            ofdViewCore.setClearPart(false);
        } else {
            // Below full normal quality the clear-part flag is cleared, but the page is still
            // requested.
            if (ofdViewCore.getNormalQuality() < 1.0f) {
                ofdViewCore.setClearPart(false);
            }
            requestId++;
            // 如果缓存里没有，去请求io渲染
            if (!ofdViewCore.getCacheManager().promotePartIfCached(page, unitRect, true, requestId)) {
                ofdViewCore.renderPart(page, w, h, unitRect,true, requestId);
            }
        }
    }

    /**
     * Loads the tiles for a band that starts y pixels below the top of the viewport. The view's y
     * offset is negative when scrolled, so |ty| is the scroll depth plus y: with an offset of
     * -3000 and y of 1024, |ty| is 4024 and ynext is 3000, the previous band.
     */
    private void preloadVertical(int y) {
        PageTile tile;
        float ty = ofdViewCore.getCurrentYOffset() - y;
        int page;

        if (y > 0) {
            float ynext = Math.abs(ofdViewCore.getCurrentYOffset() - (y - 1024));
            page = ofdViewCore.getPageIndexAtYOffset(ynext);
            int nextfirst = ofdViewCore.getPageIndexAtYOffset(Math.abs(ty));
            // When the previous band lies on an earlier page, this band crosses a page boundary,
            // so the rows around that boundary are loaded as well.
            if (page != -1 && page < nextfirst) {
                tile = new PageTile();
                tile.page = page;
                // The row just after the one holding the previous band, on the earlier page.
                tile.row = MathUtil2.floor((ynext - ofdViewCore.getPageYOffset(page)) / 1024.f) + 1;
                tile.col = MathUtil2.floor(offsetX / 1024.f);
                loadTile(tile);
                if ((nextfirst - page) > 1) {
                    // Pages lying wholly between the two bands get their top row loaded.
                    for (int j = page + 1; j < nextfirst; j++) {
                        tile = new PageTile();
                        tile.page = j;
                        tile.row = 0;
                        tile.col = MathUtil2.floor(offsetX / 1024.f);
                        loadTile(tile);
                    }
                }

                // If the band falls below the first row of its page, that page's top row is loaded
                // too.
                tile = locateTile(ty);
                if (tile.row >= 1) {
                    tile.row = 0;
                    loadTile(tile);
                }

            }
        }

        // The tile under the band itself; page -1 means the band is past the last page.
        tile = locateTile(ty);
        if (tile.page == -1) {
            return;
        }
        ensurePageSize(tile.page);
        loadTile(tile);
    }

    /**
     * Loads every tile of the current page that overlaps the viewport when pages scroll sideways.
     * xOffset is the distance into the page after its leading margin; a negative value means the
     * page starts to the right, so the columns start at 0. Bounds are inclusive, and loadTileRect
     * drops cells that fall outside the page.
     */
    private void preloadHorizontal(int currentPage) {
        ensurePageSize(currentPage);
        float xOffset = Math.abs(ofdViewCore.getCurrentXOffset())
                - ofdViewCore.getPageXOffset(currentPage) - ofdViewCore.getPageMargin(currentPage, true);

        int firstCol = MathUtil2.floor(xOffset / 1024.f);
        if (xOffset < 0) {
            firstCol = 0;
        }
        int lastCol = MathUtil2.ceil((xOffset + ofdViewCore.getContentRect().width()) / 1024.f);
        for (int col = firstCol; col <= lastCol; col++) {
            float pageMargin = ofdViewCore.getPageMargin(currentPage, false);
            int firstRow = offsetY < pageMargin ? 0 : MathUtil2.floor((offsetY - pageMargin) / 1024.f);
            int lastRow = MathUtil2.ceil((offsetY + ofdViewCore.getContentRect().height()) / 1024.f);

            for (int row = firstRow; row <= lastRow; row++) {
                loadTileRect(currentPage, row, col);
            }
        }
    }

    /**
     * Maps an offset to the page and 1024-pixel cell under it. For vertical swipes the row comes
     * from the distance into the page and the column from offsetX. Otherwise the argument is
     * measured against the page's x offset and leading margin to pick the column (clamped to 0),
     * and the row comes from offsetY. A page of -1 is returned with row and column left at 0.
     */
    public PageTile locateTile(float currentYOffset) {
        PageTile result = new PageTile();
        currentYOffset = Math.abs(currentYOffset);
        int currentPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(currentYOffset));

        result.page = currentPage;
        if (result.page == -1) {
            return result;
        }

        if (ofdViewCore.isSwipeVertical()) {
            result.row = MathUtil2.floor((currentYOffset - ofdViewCore.getPageYOffset(currentPage)) / 1024.f);
            result.col = MathUtil2.floor(offsetX / 1024.f);
        } else {
            float xOffset = Math.abs(currentYOffset)
                    - ofdViewCore.getPageXOffset(currentPage) - ofdViewCore.getPageMargin(currentPage, true);
            result.col = MathUtil2.floor(xOffset / 1024.f);
            if (xOffset < 0) {
                result.col = 0;
            }
            result.row = MathUtil2.floor(offsetY / 1024.f);
        }

        return result;
    }

    /**
     * Expects the page's array in the pages map to exist with at least three slots: width, height,
     * and a flag that is 0 until the size has been computed. The first call computes the size from
     * padding and fit policy, stores it, sets the flag to 1 and notifies the view under this
     * object's lock.
     */
    private void ensurePageSize(int page) {
        float[] curPageWHD = ofdViewCore.getMapPagesWH().get(page);
        if (curPageWHD[2] == 0f) {
            synchronized (this) {
                //计算页面宽高
                float[] wh = ofdViewCore.calculatePageSize(page, ofdViewCore.getContentBoxPadding(), ofdViewCore.getFitPolicy());
                curPageWHD[0] = wh[0];
                curPageWHD[1] = wh[1];
                //标记已经计算过宽高
                curPageWHD[2] = 1f;
                ofdViewCore.getMapPagesWH().put(page, curPageWHD);
                ofdViewCore.onPageSizeComputed();
            }
        }
    }

    /**
     * Pen paths are loaded only when renderings is false and the view asks for a pen refresh.
     * Outside vertical swipe, only the current page qualifies. A null pen rectangle means there is
     * nothing to draw.
     */
    private void loadPenPath(int page, boolean renderings, boolean needReopen) {
        Logger2.debug("PagesLoader", "loadPenPath:isScroll=" + renderings + "  !ofdViewCore.isRefrshPen()=" + !ofdViewCore.isRefreshPen());
        if (!renderings && ofdViewCore.isRefreshPen()) {
            //非纵向滚动时只加载当前页的笔迹
            if (!ofdViewCore.isSwipeVertical()) {
                if (page != ofdViewCore.getCurrentPage()) {
                    return;
                }
            }
            ensurePageSize(page);
            float[] pageWidthAndHeight = ofdViewCore.getMapOptimalPagesWH().get(page);
            if (pageWidthAndHeight == null) {
                return;
            }

            // Both pen renders below share this id.
            requestId++;

            //获取笔迹区域
            OFDRectF RectF = RenderUtils.getPenPathRect(ofdViewCore, page, pageWidthAndHeight);
            if (RectF == null){
                return;
            }

            //重新更新笔迹
            ofdViewCore.renderPenPath(page, pageWidthAndHeight[0], pageWidthAndHeight[1], RectF, null, false, requestId, needReopen);
            // A second full-page pass is made only for pages less than three times as tall as
            // wide. A 1000x2000 page (ratio 2) gets it, while a page with a ratio of exactly 3 is
            // rendered by renderPage but gets no second pass here.
            if (pageWidthAndHeight[1] / pageWidthAndHeight[0] < 3) {
                //重新用最高分辨率绘制笔迹
                ofdViewCore.renderPenPath(page, pageWidthAndHeight[0], pageWidthAndHeight[1], unitRect, RectF, true, requestId,true);
            }
        }
    }

    /**
     * Offsets must be stored before loading, because the tile methods read offsetX and offsetY.
     */
    public void onScrollChanged(float scaling, boolean update) {
        offsetX = -MathUtil2.min(ofdViewCore.getCurrentXOffset(), 0);
        offsetY = -MathUtil2.min(ofdViewCore.getCurrentYOffset(), 0);
        loadVisiblePages(scaling, update);
    }

    /**
     * Loads columns firstCol to lastCol-1 of the tile's row. With offsetX 1500 and a width of
     * 1080, firstCol is 1 and lastCol is ceil(2580/1024) = 3, so columns 1 and 2 load. Invalid
     * pages and a repeat of lastTile return early.
     */
    public void loadTile(PageTile tile) {
        if (validatePage(tile.page) < 0) {
            return;
        }

        if (tile.equals(lastTile))
            return;
        //加载该行可见范围内的Tile
        lastTile = tile;

        int firstCol = MathUtil2.floor(offsetX / 1024.f);
        int lastCol = MathUtil2.ceil((offsetX + ofdViewCore.getContentRect().width()) / 1024.f);

        for (int col = firstCol; col < lastCol; col++) {
            loadTileRect(tile.page, tile.row, col);
        }
    }

    public void loadVisiblePages(float scaling, boolean update) {
        int firstPage = 0;
        int lastPage = 0;
        if (ofdViewCore.isSwipeVertical()) {
            // The first page comes from the top edge and the last from the bottom edge, that is
            // the offset minus the content height.
            firstPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(ofdViewCore.getCurrentYOffset()));
            lastPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(ofdViewCore
                    .getCurrentYOffset() - ofdViewCore.getContentRect().height()));
        } else {
            firstPage = ofdViewCore.getPageIndexAtXOffset(Math.abs(ofdViewCore.getCurrentXOffset()));
            lastPage = ofdViewCore.getPageIndexAtXOffset(Math.abs(ofdViewCore
                    .getCurrentXOffset() - ofdViewCore.getContentRect().width()));
        }

        List<Integer> fs = new ArrayList<>();
        for (int j = firstPage; j <= lastPage; j++) {
            if (j <= ofdViewCore.getPageCount() - 1) {
                fs.add(j);
            }
        }

        ofdViewCore.resetLoadState();
        // Only the visible pages that exist are passed to retainPages.
        ofdViewCore.getCacheManager().retainPages(fs);
        //加载当前页
        renderPage(ofdViewCore.getCurrentPage(), update);
        //加载当前页的笔迹
        loadPenPath(ofdViewCore.getCurrentPage(), update, false);
        //加载可见范围内的其余页面
        for (int i = firstPage; i <= lastPage + 1; i++) {
            if (i != ofdViewCore.getCurrentPage() && i <= ofdViewCore.getPageCount() - 1) {
                renderPage(i, update);
                if (i < lastPage + 1) {
                    loadPenPath(i, update, false);
                }
            }
        }

        // Tile preloading runs only for a full load, and only when zoomed in or when part
        // rendering is allowed.
        if (!update && (scaling > 1.f || !ofdViewCore.isPartRenderDisabled())) {
            if (ofdViewCore.isSwipeVertical()) {
                int starty = 0;
                // Bands are stepped 1024 pixels apart until past the content height. A height of
                // 2000 gives bands 0, 1024 and 2048.
                while (starty < ofdViewCore.getContentRect().height() + 1024) {
                    preloadVertical(starty);
                    starty += 1024;
                }
                // Cleared so the next pass is not suppressed by loadTile's repeat check.
                lastTile = null;
            } else {
                preloadHorizontal(ofdViewCore.getCurrentPage());
            }
        }

        //如果高度大于宽度
        if (ofdViewCore.isSwipeVertical() && ofdViewCore.getContentRect().height() > ofdViewCore.getContentRect().width()) {
            float[] cPos = ofdViewCore.getPagePointAt(ofdViewCore.getContentRect().centerX(),
                    ofdViewCore.getContentRect().centerY());

            preloadNeighbors(firstPage, lastPage, update);

            if (cPos != null) {

                float x = cPos[0];
                float y = cPos[1];
                int pgno = (int) cPos[2];

                Path path = new Path();
                path.addRect(x, y, x + 1, y + 1, Path.Direction.CCW);
                path.transform(ofdViewCore.getPageMatrix(pgno));

                RectF bounds = new RectF();
                path.computeBounds(bounds, true);

                float dx = -bounds.left + ofdViewCore.getContentRect().width() / 2;
                float dy = -bounds.top + ofdViewCore.getContentRect().height() / 2;

                ofdViewCore.moveTo(dx, dy, false, true);
            }
        }
    }

    /**
     * For each listed page inside the visible range, the pen path is reloaded with reopening,
     * which still needs the view's pen refresh flag. Listed pages outside the range have their pen
     * paths removed from the cache. A null or empty list does nothing, and exceptions are printed
     * and swallowed.
     */
    public void updatePenPaths(List<Integer> pageList){
        try {
            if (pageList != null && pageList.size() != 0){
                int firstPage = 0;
                int lastPage = 0;
                if (ofdViewCore.isSwipeVertical()) {
                    firstPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(ofdViewCore.getCurrentYOffset()));
                    lastPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(ofdViewCore
                            .getCurrentYOffset() - ofdViewCore.getContentRect().height()));
                } else {
                    firstPage = ofdViewCore.getPageIndexAtXOffset(Math.abs(ofdViewCore.getCurrentXOffset()));
                    lastPage = ofdViewCore.getPageIndexAtXOffset(Math.abs(ofdViewCore
                            .getCurrentXOffset() - ofdViewCore.getContentRect().width()));
                }

                Logger2.debug("PagesLoader", "updatePenPath:first=" + firstPage + "  lastPage=" + lastPage);
                for(int i = 0;i < pageList.size();i++){
                    int page = pageList.get(i);
                    if (page >= firstPage && page <= lastPage){
                        loadPenPath(page, false, true);
                    }else {
                        ofdViewCore.getCacheManager().removePenPaths(page);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Renders the page before and after the range when they exist.
     */
    private void preloadNeighbors(int firstPage, int lastPage, boolean update) {
        if ((firstPage - 1) >= 0) {
            renderPage(firstPage - 1, update);
        }
        if ((lastPage + 1) < ofdViewCore.getPageCount()) {
            renderPage(lastPage + 1, update);
        }
    }

    /**
     * Turns a cell into a rectangle normalized to the scaled page. For a page 2500 wide at column
     * 2, rx is 2048/2500 = 0.8192 and rw is 0.4096, which is cut to 0.1808 so the rectangle ends
     * at 1. A cell starting at or beyond 1 lies off the page and is skipped.
     */
    private void loadTileRect(int page, int row, int col) {
        float[] pageWidthAndHeight = ofdViewCore.getMapOptimalPagesWH().get(page);
        if (pageWidthAndHeight == null) {
            return;
        }
        float pageRealWidth = ofdViewCore.toCurrentScale(pageWidthAndHeight[0]);
        float pageRealHeight = ofdViewCore.toCurrentScale(pageWidthAndHeight[1]);

        float rx = (col * 1024f) / pageRealWidth;
        float ry = (row * 1024f) / pageRealHeight;
        if ((rx >= 1) || (ry >= 1))
            return;

        float rw = 1024f / pageRealWidth;
        float rh = 1024f / pageRealHeight;

        if ((rx + rw) > 1)
            rw = 1 - rx;
        if ((ry + rh) > 1)
            rh = 1 - ry;

        OFDRectF pageRect = new OFDRectF(rx, ry, rx + rw, ry + rh);

        requestId++;
        //如果缓存里没有，去请求io渲染
        if (!ofdViewCore.getCacheManager().promotePartIfCached(page, pageRect, false, requestId)) {
            ofdViewCore.renderTile(page, pageRealWidth, pageRealHeight, pageRect,col, row,
                    false, requestId);
        }
    }

    /**
     * Updates the offsets and reloads every visible page through loadPage with update set, the
     * current page first; the range includes lastPage.
     */
    public void refreshVisible() {
        offsetX = -MathUtil2.min(ofdViewCore.getCurrentXOffset(), 0);
        offsetY = -MathUtil2.min(ofdViewCore.getCurrentYOffset(), 0);
        int firstPage = 0;
        int lastPage = 0;
        if (ofdViewCore.isSwipeVertical()) {
            firstPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(ofdViewCore.getCurrentYOffset()));
            lastPage = ofdViewCore.getPageIndexAtYOffset(Math.abs(ofdViewCore
                    .getCurrentYOffset() - ofdViewCore.getContentRect().height()));
        } else {
            firstPage = ofdViewCore.getPageIndexAtXOffset(Math.abs(ofdViewCore.getCurrentXOffset()));
            lastPage = ofdViewCore.getPageIndexAtXOffset(Math.abs(ofdViewCore
                    .getCurrentXOffset() - ofdViewCore.getContentRect().width()));
        }
        loadPage(ofdViewCore.getCurrentPage(), true);
        for (int i = firstPage; i < lastPage + 1; i++) {
            if (i != ofdViewCore.getCurrentPage()) {
                loadPage(i, true);
            }
        }
    }

    /**
     * Pages more than three times as tall as wide are skipped. When update is false the full page
     * is always rendered; only when it is true is the thumbnail cache tried first.
     */
    public void loadPage(int page, boolean update) {
        ensurePageSize(page);
        float[] pageWidthAndHeight = ofdViewCore.getMapOptimalPagesWH().get(page);
        if (pageWidthAndHeight == null) {
            return;
        }
        float w = pageWidthAndHeight[0];
        float h = pageWidthAndHeight[1];

        if (pageWidthAndHeight[1] / pageWidthAndHeight[0] > 3) {
            ofdViewCore.setClearPart(false);
        } else {
            requestId++;
            if (!update || !ofdViewCore.getCacheManager().promoteThumbnailIfCached(page, unitRect, requestId)) {
                ofdViewCore.renderFullPage(page, w, h, unitRect, requestId);
            }
        }
    }

    /**
     * The given pages are copied into this loader's own list, replacing what was there.
     */
    public void setThumbnailPages(List<Integer> pages) {
        thumbnailPages.clear();
        thumbnailPages.addAll(pages);
    }

    /** Renders each thumbnail page that has no thumbnail kept, at the normal quality's scale. */
    public void loadThumbnails() {
        // Iterates a snapshot, so a change made to the list during the loop does not affect this
        // pass.
        for (int page : new ArrayList<>(thumbnailPages)) {
            ensurePageSize(page);
            float[] pageWidthAndHeight = ofdViewCore.getMapOptimalPagesWH().get(page);
            if (pageWidthAndHeight == null) {
                continue;
            }
            requestId++;
            if (!ofdViewCore.getCacheManager().promoteThumbnailIfCached(page, unitRect, requestId)) {
                // The size is scaled by normal quality, so a 1200x1600 page at 0.5 is requested at
                // 600x800.
                float quality = ofdViewCore.getNormalQuality();
                ofdViewCore.renderPart(page, pageWidthAndHeight[0] * quality, pageWidthAndHeight[1] * quality, unitRect,
                        true, requestId);
            }
        }
    }
}

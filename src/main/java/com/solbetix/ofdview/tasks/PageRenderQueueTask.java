/*
 * Renders page regions into PagePart bitmaps on a background AsyncTask worker and delivers them to
 * the view. Callers queue requests with addRequest: the first form skips requests equal to one
 * already queued; the tile form always adds. doInBackground takes the head request and renderPart
 * turns its relative region into page millimetres and a scale. It then decodes the cached page
 * image or renders through the document. A part whose request is still queued is removed and
 * published to view.onPagePartRendered on the UI thread; otherwise its bitmaps are recycled. The
 * synchronized list serves as queue and wait/notify monitor, and clearRequests empties it.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.AType;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.tools.RenderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Task that renders queued {@link PagePart}s in background
 */
public class PageRenderQueueTask extends AsyncTask<Void, PagePart, Void> {

    // The request list
    private final List<PageRenderRequest> requests;
    private OFDView2 view;


    public PageRenderQueueTask(OFDView2 view) {
        this.view = view;
        // Set the list as synchronized
        requests = Collections.synchronizedList(new ArrayList<PageRenderRequest>());
    }

    /**
     * The empty check and wait run under the list's own lock, which add also takes, so a request
     * added before the check is seen and one added later notifies the waiting worker; an interrupt
     * returns false and ends the task.
     */
    private boolean waitForWork() {
        try {
            synchronized (requests) {
                if (requests.isEmpty()) {
                    requests.wait();
                }
            }
        } catch (InterruptedException e) {
            return false;
        }
        return true;
    }

    /**
     * Skips the request when a queued one equals it under PageRenderRequest.equals; with useCache,
     * page and pixel size alone decide a match.
     */
    public void addRequest(int page, float pageWidth, float pageHeight, OFDRectF renderRegion, boolean useCache, long taskId) {

        // The thumbnail mode is captured when the request is made, not when it is rendered.
        PageRenderRequest renderRequest = new PageRenderRequest(pageWidth, pageHeight, renderRegion, page, useCache, taskId, view.isThumbnailMode());

        // Iterating a synchronized list needs the list's lock held by hand; the add below runs
        // after that lock is released.
        synchronized (requests) {
            for (PageRenderRequest request : requests) {
                if (request.equals(renderRequest)) {
                    return;
                }
            }
        }
        requests.add(renderRequest);
        wakeWorker();
    }

    public void wakeWorker() {
        synchronized (requests) {
            requests.notify();
        }
    }

    @Override
    protected Void doInBackground(Void[] voids) {
        while (!isCancelled()) {
            // Loop while there are requests to process
            PagePart part;
            while (true) {
                PageRenderRequest renderRequest;
                // The head is only read here; it stays queued while rendering, so a clearRequests
                // call made meanwhile can be detected afterwards.
                synchronized (requests) {
                    // No more requests?
                    if (requests.isEmpty()) {
                        break;
                    }

                    // Get the head of the queue but let it in the list
                    renderRequest = requests.get(0);
                }

                if (renderRequest != null) {
                    part = renderPart(renderRequest);
                    if (part != null) {
                        // remove returns false when the queue was cleared during rendering; such a
                        // part is never shown, so its bitmaps are recycled here.
                        if (requests.remove(renderRequest)) {
                            // Add the rendered part to the queue
                            publishProgress(part);
                        } else {
                            RenderUtils.recycleBitmap(part.getContentBitmap());
                            RenderUtils.recycleBitmap(part.getAnnotBitmap());
                        }
                    } else {
                        // Rendering failed, drop the request and go on with the next one
                        requests.remove(renderRequest);
                    }
                }
            }
            if (!waitForWork()) {
                return null; // Stop when cancel was notified
            }
        }
        return null;
    }

    /**
     * Queue a request for a tile of the page, without checking for duplicates
     */
    public void addRequest(int page, float pageWidth, float pageHeight, OFDRectF renderRegion, int cropX, int cropY,
                           boolean useCache, long taskId) {
        // The cropX and cropY tile counts are stored on the request; renderPart does not read
        // them.
        PageRenderRequest renderRequest = new PageRenderRequest(pageWidth, pageHeight, renderRegion, cropX, cropY,
                page, useCache, taskId, view.isThumbnailMode());
        requests.add(renderRequest);
        wakeWorker();
    }

    @Override
    public void onProgressUpdate(PagePart... parts) {
        deliverParts(parts);
    }

    public void deliverParts(PagePart... parts) {
        // Only the first part is delivered.
        view.onPagePartRendered(parts[0]);
    }

    private PagePart renderPart(PageRenderRequest renderRequest) {

        // Get the unscaled page size
        PageWH pageInfo = (PageWH) view.getPageInfoMap().get(renderRequest.page);
        if (pageInfo == null)
            return null;
        float docPageWidthMM = 0;
        float docPageHeightMM = 0;
        // 获取页面宽高，单位毫米
        docPageWidthMM = pageInfo.getWidth();
        docPageHeightMM = pageInfo.getHeight();

        // 需要渲染的尺寸，单位毫米，直接用相对坐标乘以页面宽高即得到相对整页在左上角为坐标原点的坐标
        OFDRectF renderRect = new OFDRectF(renderRequest.region.left * docPageWidthMM,
                renderRequest.region.top * docPageHeightMM,
                renderRequest.region.right * docPageWidthMM,
                renderRequest.region.bottom * docPageHeightMM);

        // 按ContentBox的尺寸计算渲染区域，再偏移到页面坐标
        if (view.isContentBoxMode()) {
            // The fractions are applied to the content box instead and then shifted by its origin;
            // e.g. box left 10 and width 190 turn left 0.5 into 95 + 10 = 105.
            RectF contentBoxRect = pageInfo.getContentBox();
            docPageWidthMM = contentBoxRect.width();
            docPageHeightMM = contentBoxRect.height();
            renderRect = new OFDRectF(renderRequest.region.left * docPageWidthMM,
                    renderRequest.region.top * docPageHeightMM,
                    renderRequest.region.right * docPageWidthMM,
                    renderRequest.region.bottom * docPageHeightMM);
            renderRect.offset(contentBoxRect.left, contentBoxRect.top);
        }

        // 最终的校准倍数=图像目标尺寸（单位像素）/渲染页面的尺寸（单位像素）*精度
        float ratio = docPageWidthMM * view.getDpi() / 25.4f;
        float ratioX = renderRequest.widthPx / ratio * view.getDefinition();
        float ratioY = ratioX;
        if (renderRequest.useCache) {
            // With useCache the rendering scale is further multiplied by the normal-quality
            // factor, while the part still records ratioX.
            ratioY = view.getNormalQuality() * ratioX;
        }

        // 当前RenderTask没有被取消则继续跑下去
        if (!isCancelled()) {
            try {
                Bitmap localBitmap;
                int page = renderRequest.page;
                String pagePath = RenderUtils.getPageCachePath(
                        view.getRenderCachePath(), page);
                File pageFile = new File(pagePath);
                // A cached file is decoded whole, without cropping to renderRect; if decodeFile
                // cannot read it, the part carries a null bitmap and is still returned.
                if (renderRequest.useCache && pageFile.exists()) {
                    localBitmap = BitmapFactory.decodeFile(pagePath);
                } else {
                    ArrayList<AType> aList = new ArrayList<AType>();
                    ArrayList<AType> filterlList = new ArrayList<>();
                    RenderUtils.fillUserFilters(filterlList, view.getFilterOnlyUserids());
                    localBitmap = view.isReadMode()
                            ? view.getDocument().renderPageBitmap(renderRequest.page, renderRect, view.getDpi(), ratioY, null, "#FFFFFF", false, aList)
                            : view.getDocument().renderPageBitmap(renderRequest.page, renderRect, view.getDpi(), ratioY, null, "#FFFFFF", 7, aList, filterlList);
                }
                return new PagePart(renderRequest.page, localBitmap, null, renderRequest.region, renderRequest.useCache, renderRequest.timestamp,
                        ratioX);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    /**
     * Inner class holding one render request; equality drives duplicate checks in addRequest.
     */
    public class PageRenderRequest {

        public PageRenderRequest(float pageWidth, float pageHeight, OFDRectF renderRegion,
                                 int page, boolean useCache, long taskId, boolean isThumbnail) {
            this.page = page;
            this.widthPx = pageWidth;
            this.heightPx = pageHeight;
            this.region = renderRegion;
            this.useCache = useCache;
            this.timestamp = taskId;
            this.isThumbnail = isThumbnail;
        }

        public PageRenderRequest(float pageWidthPx, float pageHeightPx, OFDRectF renderRegion, int cropX,
                                 int cropY, int page, boolean useCache, long taskId, boolean isThumbnail) {
            this.page = page;
            this.widthPx = pageWidthPx;
            this.heightPx = pageHeightPx;
            this.cropX = cropX;
            this.cropY = cropY;
            region = renderRegion;
            this.useCache = useCache;
            this.timestamp = taskId;
            this.isThumbnail = isThumbnail;
        }

        /**
         * 当前Task所属任务的ID
         */
        public long timestamp;
        /**
         * 相对渲染区域
         */
        public OFDRectF region;
        /**
         * 目标渲染页面
         */
        public int page;
        /**
         * 目标渲染页面宽度，单位像素
         */
        public float widthPx;
        /**
         * 目标渲染页面高度，单位像素
         */
        public float heightPx;
        /**
         * 被放大时 是否走缓存
         */
        public boolean useCache;
        /**
         * 是否是缩略图
         */
        public boolean isThumbnail;
        /**
         * 分块图片宽度上分块数量
         */
        public int cropX;
        /**
         * 分块图片高度上分块数量
         */
        public int cropY;

        // 【规则校验】 非缓存状态下 用所有字段做最终校验
        // 【规则校验】 缓存状态下 只校验 page widthPx heightPx三个字段
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PageRenderRequest))
                return false;

            PageRenderRequest request = (PageRenderRequest) obj;
            // The branch follows the argument's useCache flag; in that case page, widthPx and
            // heightPx are compared, and the regions are not.
            if (request.useCache) {
                return request.page == page && request.widthPx == widthPx && request.heightPx == heightPx;
            } else {
                // Without a region on this request, no request without useCache is ever equal to
                // it.
                if (region == null) {
                    return false;
                } else {
                    return request.page == page && request.widthPx == widthPx && request.heightPx == heightPx
                            && request.region.left == region.left && request.region.right == region.right && request.region.top == region.top
                            && request.region.bottom == region.bottom;
                }

            }

        }
    }
}

/*
 * Renders each page's annotation preview images into one bitmap per page on a background
 * AsyncTask. enqueueRender snapshots the page's annotation models into a RenderRequest and wakes
 * the worker. runLoop takes the head request, draws it with renderPart and publishes the PagePart
 * to the UI thread, where deliverPart hands it to OFDView2. The synchronized request list is also
 * the wait/notify monitor. A generation number lets a newer request for a page suppress the result
 * of an older one.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageRenderTask extends AsyncTask<Void, PagePart, Void> {

    private OFDView2 view;
    private final List<RenderRequest> requests;

    public PageRenderTask(OFDView2 view) {
        this.view = view;
        requests = Collections.synchronizedList(new ArrayList<RenderRequest>());
    }

    /**
     * Blocks only while the list is empty; a false return after an interrupt ends the loop.
     */
    private boolean waitForWork() {
        try {
            synchronized (requests) {
                if (requests.isEmpty()) {
                    requests.wait();
                }
            }
        } catch (InterruptedException ie) {
            return false;
        }
        return true;
    }

    /**
     * Matches by identity rather than equals, so only this exact instance is dropped, even though
     * equals treats same-page, same-size requests as equal.
     */
    private void removeRequest(RenderRequest request) {
        synchronized (requests) {
            for (int i = 0; i < requests.size(); i++) {
                if (requests.get(i) == request) {
                    requests.remove(i);
                    return;
                }
            }
        }
    }

    public void enqueueRender(int pageIndex, float width, float height, OFDRectF rect, long generation) {
        List<AnnotationModel> list = new ArrayList<>();
        // The page's models are copied into a new list, so later additions or removals in the
        // view's list don't alter this request; a page with no annotations gets no request.
        list.addAll(view.getMapPenAnnots().get(pageIndex));
        if (list.size() == 0) {
            return;
        }
        RenderRequest request = null;
        request = new RenderRequest(list, width, height, rect, pageIndex, generation, view.isCacheEnabled());
        synchronized (request) {
            // remove uses RenderRequest.equals, so an older queued request for the same page and
            // size is replaced by this one at the tail. For example, enqueueing page 3 at 800x600
            // twice leaves one entry.
            requests.remove(request);
        }
        requests.add(request);
        wake();
    }

    public void wake() {
        synchronized (requests) {
            requests.notify();
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        return runLoop(voids);
    }

    @Override
    public void onProgressUpdate(PagePart[] values) {
        deliverPart(values);
    }

    public Void runLoop(Void... voids) {
        while (!isCancelled()) {
            while (true) {
                // 从批注渲染请求列表中获取请求
                RenderRequest request = null;
                boolean hasRequest = false;
                synchronized (requests) {
                    if (!requests.isEmpty()) {
                        request = requests.get(0);
                        hasRequest = true;
                    }
                }
                if (hasRequest) {
                    if (request == null)
                        continue;
                    // 渲染请求指定页面的所有批注，并且合成一张图片
                    PagePart part = renderPart(request);
                    // A failed render is dropped and the loop falls through to waitForWork, which
                    // returns at once if other requests remain.
                    if (part == null) {
                        removeRequest(request);
                    }
                    if (part != null) {
                        // flag stays true unless a queued request for the same page has a higher
                        // generation. For example, while generation 5 of a page renders with
                        // generation 6 queued, the generation-5 bitmap is discarded.
                        boolean flag = true;
                        synchronized (requests) {
                            for (int i = 0; i < requests.size(); i++) {
                                if (requests.get(i).pageIndex == request.pageIndex
                                        && requests.get(i).generation > request.generation) {
                                    flag = false;
                                }
                            }
                            // 移除该请求；队列中没有同一页面更新的请求时，才发布结果
                            removeRequest(request);
                        }
                        if (flag)
                            publishProgress(part);
                        continue;
                    }
                }
                // 没有请求或渲染失败时，等待新的请求
                if (!waitForWork() || isCancelled()) {
                    return null;
                }
                // Breaking to the outer loop rechecks isCancelled before scanning again.
                break;
            }
        }
        return null;
    }

    public void deliverPart(PagePart... parts) {
        // publishProgress passes one part per call, so only the first element is used.
        view.onAnnotationPartRendered(parts[0]);
    }

    private PagePart renderPart(RenderRequest request) {
        if (isCancelled())
            return null;
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap((int) request.width, (int) request.height,
                    Bitmap.Config.ARGB_8888);
            List<AnnotationModel> annotations = request.annotations;
            Canvas canvas = new Canvas(bitmap);
            // 批注坐标到位图坐标的缩放比例
            float zoom = view.getPageScale(request.pageIndex) / view.getZoom();
            if (view.isFitContentBox()) {
                // 把坐标平移到页面内容区域的原点
                PageWH wh = view.getPageInfoMap().get(request.pageIndex);
                if (wh != null) {
                    // Shifts drawing so the content box's top-left corner lands at the bitmap
                    // origin, in the same scaled units.
                    canvas.translate(-wh.getContentBox().left * zoom, -wh.getContentBox().top * zoom);
                }
            }
            AnnotationModel annotationModel = null;
            // Drawn from the last model to the first, so earlier models in the list paint over
            // later ones.
            for (int i = annotations.size() - 1; i >= 0; i--) {
                try {
                    // 把该页面的所有批注，对应的预览图缩放后绘制在一张图像上
                    annotationModel = annotations.get(i);
                    byte[] pair = view.getDocument().getResource(annotationModel.getResourceId());
                    // The first 30 bytes of the resource are skipped and the rest is decoded as an
                    // image; missing resources and those of 30 bytes or fewer are not drawn.
                    if (pair != null && pair.length > 30) {
                        Bitmap tempBitmap = BitmapFactory.decodeByteArray(pair, 30, pair.length - 30);
                        RectF rectF = RenderUtils.toRectF(annotationModel.getBoundary());
                        rectF.left *= zoom;
                        rectF.top *= zoom;
                        rectF.right *= zoom;
                        rectF.bottom *= zoom;
                        canvas.drawBitmap(tempBitmap, new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight()), rectF, null);
                    }
                } catch (OutOfMemoryError oe) {
                    oe.printStackTrace();
                    return null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
        } catch (OutOfMemoryError oe) {
            oe.printStackTrace();
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return new PagePart(request.pageIndex, bitmap, null, request.rect, true,
                request.generation, 0);
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    public class RenderRequest {
        public int pageIndex;
        public float width;
        public float height;
        public OFDRectF rect;
        public long generation;
        public boolean fromCache;
        public List<AnnotationModel> annotations;

        public RenderRequest(List<AnnotationModel> annots, float width, float height, OFDRectF rect, int pageIndex, long generation, boolean fromCache) {
            this.pageIndex = pageIndex;
            this.width = width;
            this.height = height;
            this.rect = rect;
            this.generation = generation;
            this.fromCache = fromCache;
            this.annotations = annots;
        }

        /**
         * Equality uses only page index and size, ignoring rect, generation and annotations; this
         * is what lets enqueueRender replace a queued request for the same page.
         */
        @Override
        public boolean equals(Object otherObj) {
            if (!(otherObj instanceof RenderRequest))
                return false;
            RenderRequest other = (RenderRequest) otherObj;
            return other.pageIndex == pageIndex && other.width == width && other.height == height;
        }
    }
}

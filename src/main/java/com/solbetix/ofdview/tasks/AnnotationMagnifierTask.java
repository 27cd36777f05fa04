/*
 * Renders a magnified view of the page around a touch point, with one annotation drawn over it, on
 * a background AsyncTask worker. Callers go through replaceRequest, which empties the shared
 * request list, queues one request and notifies the worker. doInBackground takes the head request
 * and renders the page region around the point with renderAnnotationBitmap, which calls
 * drawAnnotation to overlay the annotation. It then removes the request and publishes a
 * MagnifierModel. On the UI thread, showMagnifier passes that model to the view, or null when it
 * has no bitmap. The synchronized request list is both the queue and the monitor that the callers
 * and the worker share.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.OFDText;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.MagnifierModel;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Task that renders the magnifier image of an annotation
 */
public class AnnotationMagnifierTask extends AsyncTask<Void, MagnifierModel, Void> {
    // The request list
    public List<AnnotationRequest> requests;
    private OFDView2 view;
    /**
     * Shared by every drawAnnotation call and reconfigured by RenderUtils.setupPaint each time, so
     * two drawAnnotation calls must not run at once.
     */
    private Paint paint;

    public AnnotationMagnifierTask(OFDView2 view) {
        this.view = view;
        this.paint = new Paint();
        // Collections.synchronizedList locks on the list itself, so add, clear and the
        // synchronized blocks on requests all use one lock, and wait/notify work on that same
        // object.
        requests = Collections.synchronizedList(new ArrayList<AnnotationRequest>());
    }

    /**
     * Add a new request
     */
    private void queueRequest(AnnotationModel model, float pageWidth, float pageHeight) {
        // A null model produces a request without a bitmap, which ends up clearing the view's
        // magnifier model.
        AnnotationRequest annotationRequest;
        if (model == null) {
            annotationRequest = new AnnotationRequest();
        } else {
            int page = model.getPage();
            // Requests for a page with no optimal size are dropped without waking the worker; the
            // stored size is scaled by the current zoom.
            float[] pageSize = (float[]) view.getMapOptimalPagesWH().get(page);
            if (pageSize == null) {
                return;
            }
            // The two float arguments are stored as the request's pointX and pointY, the touch
            // position later passed to view.toPagePoint.
            annotationRequest = new AnnotationRequest(model, page, pageSize[0] * view.getZoom(), pageSize[1] * view.getZoom(), pageWidth, pageHeight);
        }
        requests.add(annotationRequest);
        wakeWorker();
    }

    private boolean waitForWork() {
        try {
            synchronized (requests) {
                // Blocks until wakeWorker notifies, unless a request is already queued. An
                // interrupt, as from cancel(true), makes waitForWork return false and ends the task.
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
     * Clearing first leaves at most the newest request queued, so only the latest touch position
     * is rendered while the finger moves.
     */
    public void replaceRequest(AnnotationModel model, float pageWidth, float pageHeight) {
        clearQueue();
        queueRequest(model, pageWidth, pageHeight);
    }

    public Void doInBackground(Void... voids) {
        while (!isCancelled()) {
            // Loop while there are requests to process
            while (true) {
                AnnotationRequest annotationRequest;
                // Only the head is read under the lock; it stays in the list during rendering so
                // clearQueue can still empty the list meanwhile.
                synchronized (requests) {
                    // No more requests?
                    if (requests.isEmpty()) {
                        break;
                    }

                    // Get the head of the queue but let it in the list
                    annotationRequest = requests.get(0);
                }

                if (annotationRequest != null) {

                    Bitmap bitmap = null;
                    // A request made without a model skips rendering and publishes a
                    // MagnifierModel with a null bitmap, which showMagnifier turns into
                    // setMagnifierModel(null).
                    if (annotationRequest.needsBitmap) {
                        bitmap = renderAnnotationBitmap(annotationRequest);
                        // When rendering fails nothing is published, so the view keeps its
                        // previous magnifier; the break goes to waitForWork, which returns at once
                        // if other requests are still queued.
                        if (bitmap == null || bitmap.isRecycled()) {
                            requests.remove(annotationRequest);
                            break;
                        }
                    }
                    requests.remove(annotationRequest);

                    // publishProgress hands the model to onProgressUpdate on the UI thread. If
                    // clearQueue ran during rendering, the remove above finds nothing, but the
                    // model is still published.
                    publishProgress(new MagnifierModel(annotationRequest.page, bitmap, annotationRequest.pointX, annotationRequest.pointY));
                }
            }
            if (!waitForWork()) {
                return null; // Stop when cancel was notified
            }
        }
        return null;
    }

    /**
     * Wake up the worker
     */
    public void wakeWorker() {
        // A single worker waits on this monitor, so notify is enough to wake it.
        synchronized (requests) {
            requests.notify();
        }
    }

    @Override
    public void onProgressUpdate(MagnifierModel... magnifierModels) {
        showMagnifier(magnifierModels);
    }

    /**
     * Show the magnifier
     */
    public void showMagnifier(MagnifierModel... magnifierModel) {
        // Only the first model is used; a null bitmap clears the magnifier in the view.
        if (magnifierModel[0].getMagnifierBitmap() != null) {
            view.setMagnifierModel(magnifierModel[0]);
        } else {
            view.setMagnifierModel(null);
        }
    }

    /**
     * Render the part
     *
     * @return The rendered part
     */
    private Bitmap renderAnnotationBitmap(AnnotationRequest annotationRequest) {

        // 返回触点在Page实际坐标系中的位置
        float[] point = view.toPagePoint(annotationRequest.pointX, annotationRequest.pointY);
        Bitmap bitmap = null;
        if (point != null) {
            // Half the side of the square to render, in page coordinates: 65dp in pixels, divided
            // by the page scale, divided by the 1.5 magnification; e.g. 195px at scale 2 gives 195
            // / 2 / 1.5 = 65, so a 130-unit square.
            float magnifierSize = RenderUtils.dpToPx(view.getContext(), 65.0f) / view.getPageScale(annotationRequest.page) / 1.5f;
            // The square is centred on the touch point and is not clamped, so near an edge it
            // reaches past the page bounds.
            OFDRectF rectF = new OFDRectF(point[0] - magnifierSize, point[1] - magnifierSize, point[0] + magnifierSize, point[1] + magnifierSize);

            // 屏幕分辨率下的尺寸
            float widthMM = 0, heightMM = 0;
            float[] pageSizeMM = (float[]) view.getMapPagesWH().get(annotationRequest.page);
            float[] pageSizePX = (float[]) view.getMapOptimalPagesWH().get(annotationRequest.page);
            // 获取页面宽高，单位毫米
            if (pageSizeMM != null && pageSizePX != null) {
                widthMM = pageSizeMM[0];
                heightMM = pageSizeMM[1];
                // 计算放大镜放大倍数, 放大倍数=全页加载宽度*缩放比例/设备固有宽度*放大镜放大倍数
                float size = pageSizePX[0] * view.getZoom() / (widthMM * view.getDpi() / 25.4f) * 1.5f;
                try {
                    // Any exception leaves bitmap null, and the worker then drops the request
                    // without publishing.
                    bitmap = view.getDocument().renderPageBitmap(annotationRequest.page,
                            rectF, view.getDpi(), size, null, "#FFFFFF");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 圈注
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                // The overlay is drawn in the coordinates of rectF, so it lines up with the region
                // just rendered.
                drawAnnotation(annotationRequest.model, canvas, rectF);
            }
        }
        return bitmap;
    }

    /**
     * Maps the annotation's page-space geometry onto a bitmap that covers rectRange, drawing by
     * model mode; modes not listed in the switch draw nothing.
     */
    public void drawAnnotation(AnnotationModel model, Canvas canvas, OFDRectF rectRange) {

        int type = model.getMode();
        int page = model.getPage();
        int color = model.getColor();
        float width = model.getWidth();
        boolean fill = model.isPathFill();
        float[] dash = model.getDashPath();
        OFDRectF rect = new OFDRectF(model.getBoundary());
        List<OFDText> ofdTexts = model.getOfdTexts();

        // The paint is set up before the size lookup, so it is configured even when the method
        // returns early.
        RenderUtils.setupPaint(view, paint, page, color, fill, dash, type, width);

        float[] wh = (float[]) view.getMapPagesWH().get(page);
        float[] optimal = (float[]) view.getMapOptimalPagesWH().get(page);
        if (wh == null || optimal == null) {
            return;
        }

        // Optimal pixels per page unit, taken from the width only and used for both axes.
        float scale = optimal[0] / wh[0];

        // Since wh[0] is the same width as widthMM in renderAnnotationBitmap, this equals dpi /
        // 25.4 times the size factor passed to renderPageBitmap there.
        float adjustRatio = scale * view.getZoom() * 1.5f;

        Matrix matrix = new Matrix();
        matrix.setScale(adjustRatio, adjustRatio);
        // The translation comes after the scale, so a page point x maps to (x - rectRange.left) *
        // adjustRatio; e.g. ratio 10, left 35, x 100 gives 650.
        matrix.postTranslate(-rectRange.left * adjustRatio, -rectRange.top * adjustRatio);

        if (canvas == null) {
            return;
        }
        switch (type) {
            case 5:
                if (ofdTexts == null) {
                    return;
                }
                // Each text box is grown by 0.5 on every side (a 10-wide box becomes 11), rounded,
                // and filled.
                for (OFDText ofd : ofdTexts) {
                    paint.setStyle(Paint.Style.FILL);
                    RectF textBox = RenderUtils.toRectF(ofd.getBoundary());
                    textBox.left = textBox.left - 0.5f;
                    textBox.top = textBox.top - 0.5f;
                    textBox.right = textBox.right + 0.5f;
                    textBox.bottom = textBox.bottom + 0.5f;
                    Path path = new Path();
                    path.addRoundRect(textBox, 0.5f, 0.5f, Path.Direction.CW);
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                break;
            case 1:
            case 17:
                if (ofdTexts == null) {
                    return;
                }
                // Text boxes are filled at their own size with 0.5 corner radius.
                for (OFDText ofd : ofdTexts) {
                    paint.setStyle(Paint.Style.FILL);
                    RectF textBox = RenderUtils.toRectF(ofd.getBoundary());
                    Path path = new Path();
                    path.addRoundRect(textBox, 0.5f, 0.5f, Path.Direction.CW);
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                break;
            case 3:
            case 18:
            case 20:
                if (ofdTexts == null) {
                    return;
                }
                // A stroke through the vertical centre of each text box; in mode 20 the last box
                // also gets an arrow.
                for (int i = 0; i < ofdTexts.size(); i++) {
                    paint.setStyle(Paint.Style.STROKE);
                    RectF textBox = RenderUtils.toRectF(ofdTexts.get(i).getBoundary());
                    Path path = new Path();
                    path.moveTo(textBox.left, textBox.centerY());
                    path.lineTo(textBox.right, textBox.centerY());
                    // 最后一段文字末尾画箭头
                    if (i == ofdTexts.size() - 1 && type == 20) {
                        float autoFillSize = 1.75f;
                        // endPointY - autoFillSize equals textBox.bottom, so the stem runs from
                        // the box top to its bottom at 1.75 left of the right edge. The head arms
                        // go from 1.5 either side, 1.25 below the bottom, up to the stem's end.
                        float endPointX = textBox.right - autoFillSize;
                        float endPointY = textBox.bottom + autoFillSize;
                        path.moveTo(endPointX, textBox.top);
                        path.lineTo(endPointX, endPointY - autoFillSize);
                        path.moveTo(endPointX - 1.5f, endPointY - 0.5f);
                        path.lineTo(endPointX, endPointY - autoFillSize);
                        path.lineTo(endPointX + 1.5f, endPointY - 0.5f);
                    }
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                break;
            case 2:
                if (ofdTexts == null) {
                    return;
                }
                for (OFDText ofd : ofdTexts) {
                    paint.setStyle(Paint.Style.STROKE);
                    RectF textBox = RenderUtils.toRectF(ofd.getBoundary());
                    Path path = new Path();
                    // 下划线位置
                    path.moveTo(textBox.left, textBox.bottom + 1);
                    path.lineTo(textBox.right, textBox.bottom + 1);
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                break;
            case 4:
            case 21:
                if (ofdTexts == null) {
                    return;
                }
                for (OFDText ofd : ofdTexts) {
                    paint.setStyle(Paint.Style.STROKE);
                    RectF textBox = RenderUtils.toRectF(ofd.getBoundary());
                    Path path = new Path();
                    path.moveTo(textBox.left, textBox.bottom + 1);
                    int offset = 0;
                    int ptInLive = 0;
                    // A wave along the line one unit below the box: each step adds a quad curve 2
                    // units long whose control point alternates 1 unit above and below. For width
                    // 5, offsets 0, 2, 4 and 6 run, ending one unit past the right edge.
                    while (offset < textBox.width() + 2) {
                        ptInLive += 1;
                        if (ptInLive % 2 == 0) {
                            path.quadTo(textBox.left + offset - 1f, textBox.bottom + 1 + 1f, textBox.left + offset, textBox.bottom + 1);
                        } else {
                            path.quadTo(textBox.left + offset - 1f, textBox.bottom + 1 - 1f, textBox.left + offset, textBox.bottom + 1);
                        }
                        offset += 2;
                    }
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                break;
            case 19:
            case 22: {
                // Only a boundary that is zero in both directions is skipped; a zero-width
                // boundary still draws a vertical arrow.
                if (rect.width() == 0 && rect.height() == 0) {
                    return;
                }
                Path path = new Path();
                // Same arrow shape as mode 20, centred horizontally on the boundary, with the stem
                // ending 1.75 above its bottom.
                path.moveTo(rect.centerX(), rect.top);
                path.lineTo(rect.centerX(), rect.bottom - 1.75f);
                path.moveTo(rect.centerX() - 1.5f, rect.bottom - 0.5f);
                path.lineTo(rect.centerX(), rect.bottom - 1.75f);
                path.lineTo(rect.centerX() + 1.5f, rect.bottom - 0.5f);
                path.transform(matrix);
                canvas.drawPath(path, paint);
                break;
            }
        }
    }

    /**
     * Clear all requests
     */
    public void clearQueue() {
        // A request the worker has already taken from the head is still rendered and published
        // after this.
        synchronized (requests) {
            requests.clear();
        }
    }

    /**
     * Inner class, so each instance belongs to a task instance.
     */
    public class AnnotationRequest {
        public boolean needsBitmap = true;

        public AnnotationRequest(AnnotationModel model, int page, float scaledWidth, float scaledHeight,
                                 float pointX, float pointY) {
            this.page = page;
            this.scaledWidth = scaledWidth;
            this.scaledHeight = scaledHeight;
            this.pointX = pointX;
            this.pointY = pointY;
            this.model = model;
        }

        public AnnotationRequest() {
            // The no-argument form leaves model null and page and point at 0; only needsBitmap
            // matters to the worker.
            this.needsBitmap = false;
        }

        // The page to render
        public int page;
        // The annotation model
        public AnnotationModel model;
        // Scaled page width
        public float scaledWidth;
        // Scaled page height
        public float scaledHeight;

        // Point X When Move
        public float pointX;
        // Point Y When Move
        public float pointY;
    }
}

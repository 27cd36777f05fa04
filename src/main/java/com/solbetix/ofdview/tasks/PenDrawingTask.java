/*
 * Redraws pen strokes onto one shared target canvas in a background loop, keeping only the newest
 * request. enqueue replaces the pending list with a single DrawRequest and notifies the worker.
 * runWorker takes the head of the list, clears the canvas and draws every circle of every stroke.
 * It then removes the request and, if the request was still there, publishes progress so the
 * listener's onUpdate runs on the UI thread. The request list is both the queue and the monitor
 * used for wait and notify.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.ColoredBitmaps;
import com.solbetix.ofdview.pen.OneStroke;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

//页面全局画笔渲染
public class PenDrawingTask extends AsyncTask<Void, Void, Void> {
    /**
     * Shared by the filled-circle modes; only its colour is changed per stroke.
     */
    private Paint paint;
    private OFDView ofdView;
    private Canvas targetCanvas;
    private final List<DrawRequest> requests;
    private Bitmap bitmap45;
    private Bitmap bitmap35;
    private Bitmap bitmap36;

    private UpdateListener listener;

    /**
     * Bounds of the untinted source bitmaps, computed once; they serve as scale divisors and, for
     * mode 36, as the source rectangle.
     */
    private Rect bitmap36Bounds;
    private Rect bitmap45Bounds;
    private Rect bitmap35Bounds;

    /**
     * Called from onProgressUpdate, so the listener runs on the UI thread; nothing happens while
     * no listener is set.
     */
    public void notifyListener(Void... values) {
        if (listener != null) {
            listener.onUpdate();
        }
    }

    /**
     * A new render request
     */
    public class DrawRequest {

        public int page;
        public List<OneStroke> strokes;
        public long timestamp;

        public DrawRequest(int page, List<OneStroke> strokes, long timestamp) {
            this.page = page;
            this.strokes = strokes;
            this.timestamp = timestamp;
        }

        /**
         * Requests count as equal when page and timestamp match. runWorker's remove therefore
         * succeeds for any queued request with the same page and timestamp as the one just drawn.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DrawRequest that = (DrawRequest) o;
            return page == that.page &&
                    timestamp == that.timestamp;
        }

        /**
         * Objects.hash needs API 19, hence the annotation.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int hashCode() {
            return Objects.hash(page, strokes, timestamp);
        }
    }

    public PenDrawingTask(OFDView ofdView, Canvas targetCanvas, Bitmap bitmap35, Bitmap bitmap36, Bitmap bitmap45, Paint paint) {
        this.ofdView = ofdView;
        this.targetCanvas = targetCanvas;
        // The list is synchronized, but compound steps such as clear-then-add are still wrapped in
        // synchronized blocks on this same object.
        this.requests = Collections.synchronizedList(new ArrayList<DrawRequest>());

        this.bitmap35 = bitmap35;
        this.bitmap36 = bitmap36;
        this.bitmap45 = bitmap45;

        this.paint = paint;

        // The sizes of all three bitmaps are read here, so a null bitmap makes the constructor
        // throw a NullPointerException.
        bitmap36Bounds = new Rect(0, 0, this.bitmap36.getWidth(), this.bitmap36.getHeight());

        bitmap35Bounds = new Rect(0, 0, this.bitmap35.getWidth(), this.bitmap35.getHeight());
        bitmap45Bounds = new Rect(0, 0, this.bitmap45.getWidth(), this.bitmap45.getHeight());
    }

    public void enqueue(int page, List<OneStroke> strokes, long timestamp) {
        DrawRequest drawRequest = new DrawRequest(page, strokes, timestamp);

        // Clearing before adding keeps at most one pending request, so a burst of enqueue calls
        // collapses to the latest strokes.
        synchronized (requests) {
            this.requests.clear();
            this.requests.add(drawRequest);
        }
        wakeWorker();
    }


    @Override
    public Void doInBackground(Void... voids) {
        return runWorker(voids);
    }

    @Override
    public void onProgressUpdate(Void... values) {
        notifyListener(values);
    }

    public interface UpdateListener {
        void onUpdate();
    }

    /**
     * The emptiness check and the wait happen under the lock that enqueue holds while adding, so a
     * request added before the check is seen and one added after it triggers a notify. Returns
     * false when interrupted.
     */
    private boolean waitForRequests() {
        try {
            synchronized (requests) {
                if (requests.isEmpty()) {
                    requests.wait();
                }
                return true;
            }
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * The loop returns only after a wait that is interrupted or that finds the task cancelled;
     * drawRequest itself does nothing once the task is cancelled.
     */
    public Void runWorker(Void... voids) {
        while (!isCancelled()) {
            while (true) {
                DrawRequest drawRequest = null;
                boolean empty;

                // The head is read under the lock but drawn outside it, so enqueue can replace it
                // while drawing is in progress.
                synchronized (requests) {
                    empty = requests.isEmpty();
                    if (!empty) {
                        drawRequest = requests.get(0);
                    }
                }

                if (empty) {
                    // Sleep until a new request arrives
                    if (!waitForRequests() || isCancelled()) {
                        return null;
                    }
                    continue;
                }

                if (drawRequest != null) {
                    drawRequest(drawRequest);
                    // remove returns false when enqueue replaced the request during drawing with
                    // one that is not equal; then no update is published and the next pass draws
                    // the newer request.
                    if (requests.remove(drawRequest)) {
                        publishProgress();
                    }
                }
            }

        }

        return null;
    }

    private void drawRequest(DrawRequest drawRequest) {
        if (isCancelled()) {
            return;
        }

        // The whole canvas is cleared first, so each request redraws its complete stroke list
        // instead of adding to earlier output.
        targetCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        List<OneStroke> strokes = drawRequest.strokes;

        Bitmap bitmap = null;
        for (int i = 0; i < strokes.size(); i++) {
            OneStroke oneStroke = strokes.get(i);
            int penMode = oneStroke.getPenMode();

            // Only modes 35, 36 and 45 pick a bitmap tinted with the stroke colour; modes 7 and 34
            // draw with the paint instead.
            if (penMode == 35) {
                bitmap = ColoredBitmaps.tint(bitmap35, oneStroke.getPenColor());
            } else if (penMode == 36) {
                bitmap = ColoredBitmaps.tint(bitmap36, oneStroke.getPenColor());
            } else if (penMode == 45) {
                bitmap = ColoredBitmaps.tint(bitmap45, oneStroke.getPenColor());
            }
            List<Circle> circles = oneStroke.getCircles();

            for (int j = 0; j < circles.size(); j++) {
                Circle circle = circles.get(j);
                //普通画
                if (ofdView == null) {
                    // Without a view, circles are drawn at their stored coordinates and radius.
                    if (penMode == 7 || penMode == 34) {
                        paint.setColor(oneStroke.getPenColor());
                        targetCanvas.drawCircle(circle.x, circle.y, circle.r, paint);
                    } else if (penMode == 35) {
                        Matrix matrix = circle.matrix;

                        // A matrix stored on the circle is used as is. Otherwise one is built that
                        // rotates by the circle's degree about the tinted bitmap's centre, scales
                        // the bitmap's width to the circle rect's width and moves it to the
                        // circle's point. A rect 30 wide over a 60-pixel-wide bitmap gives a scale
                        // of 0.5.
                        if (matrix == null) {
                            float wh = circle.getRectF().width();
                            //缩放比例
                            //canvas显示位图时，位图最终显示大小=位图本身大小 X 放大倍数 X Canvas的放大倍数
                            float scaleW = wh / bitmap35Bounds.width();
                            //显示宽度除以图片宽度
                            matrix = new Matrix();
                            matrix.setRotate(circle.degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                            matrix.postScale(scaleW, scaleW);
                            matrix.postTranslate(circle.x, circle.y);
                        }
                        targetCanvas.drawBitmap(bitmap, matrix, null);
                    } else if (penMode == 36) {
                        // The whole of bitmap36 is stretched into the circle's rectangle.
                        RectF f = circle.getRectF();
                        //左上，右下点，如果图形有放大倍率的话点的坐标积需要乘以scale
                        targetCanvas.drawBitmap(bitmap, bitmap36Bounds, f, null);

                    } else if (penMode == 45) {
                        // Same matrix construction as mode 35, sized against bitmap45's bounds.
                        Matrix matrix = circle.matrix;

                        if (matrix == null) {
                            float wh = circle.getRectF().width();
                            //缩放比例
                            //canvas显示位图时，位图最终显示大小=位图本身大小 X 放大倍数 X Canvas的放大倍数
                            float scaleW = wh / bitmap45Bounds.width();
                            //显示宽度除以图片宽度

                            matrix = new Matrix();
                            matrix.setRotate(circle.degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                            matrix.postScale(scaleW, scaleW);
                            matrix.postTranslate(circle.x, circle.y);
                        }
                        targetCanvas.drawBitmap(bitmap, matrix, null);
                    }
                } else {

                    // With a view, the circle centre is converted to view coordinates for its
                    // stroke's page and shifted by the current scroll offsets. A circle whose
                    // position maps to null is skipped.
                    float[] position = ofdView.getZoomXYPage(oneStroke.getPage(), circle.x, circle.y);
                    if (position != null) {
                        float circleX = position[0] + ofdView.getCurrentXOffset();
                        float circleY = position[1] + ofdView.getCurrentYOffset();

                        // The stored radius is multiplied by the page's ratio from the view.
                        float radius = circle.r * ofdView.getPageRadio(oneStroke.getPage());

                        if (penMode == 7 || penMode == 34) {
                            paint.setColor(oneStroke.getPenColor());
                            targetCanvas.drawCircle(circleX, circleY, radius, paint);
                        } else if (penMode == 35) {
                            Matrix matrix = circle.matrix;

                            if (matrix == null) {
                                float wh = circle.getRectF().width();
                                //缩放比例
                                //canvas显示位图时，位图最终显示大小=位图本身大小 X 放大倍数 X Canvas的放大倍数
                                float scaleW = wh / bitmap35Bounds.width();
                                //显示宽度除以图片宽度
                                matrix = new Matrix();
                                // Matrix built the same way as in the branch without a view.
                                matrix.setRotate(circle.degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                                matrix.postScale(scaleW, scaleW);
                                matrix.postTranslate(circle.x, circle.y);
                            }
                            targetCanvas.drawBitmap(bitmap, matrix, null);
                        } else if (penMode == 36) {
                            RectF f = circle.getRectF();
                            //左上，右下点，如果图形有放大倍率的话点的坐标积需要乘以scale
                            targetCanvas.drawBitmap(bitmap, bitmap36Bounds, f, null);

                        } else if (penMode == 45) {
                            Matrix matrix = circle.matrix;

                            if (matrix == null) {
                                float wh = circle.getRectF().width();
                                //缩放比例
                                //canvas显示位图时，位图最终显示大小=位图本身大小 X 放大倍数 X Canvas的放大倍数
                                float scaleW = wh / bitmap45Bounds.width();
                                //显示宽度除以图片宽度
                                matrix = new Matrix();
                                matrix.setRotate(circle.degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                                matrix.postScale(scaleW, scaleW);
                                matrix.postTranslate(circle.x, circle.y);
                            }
                            targetCanvas.drawBitmap(bitmap, matrix, null);
                        }
                    }
                }
            }

        }
    }

    /**
     * Notifies while holding the lock, as Object.notify requires; wakes one waiting worker.
     */
    public void wakeWorker() {
        synchronized (requests) {
            requests.notify();
        }
    }

    /**
     * Read on each published update; null turns notifications off.
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }
}

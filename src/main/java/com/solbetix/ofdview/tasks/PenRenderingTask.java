/*
 * Draws pen strokes into page-part bitmaps on a background worker fed by a request queue. addTask
 * copies the view's current pen strokes into a RenderRequest, replaces any pending request for the
 * same page and thumbnail flag, and wakes the worker. runWorker renders the head of the queue
 * through renderPart and drawStrokes. It publishes the part only for thumbnail or forced requests
 * that were not replaced meanwhile, and deliverPart hands that part to the view on the UI thread.
 * Ordinary requests draw straight into the part held by the view's cache manager and are not
 * published.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.ColoredBitmaps;
import com.solbetix.ofdview.pen.OneStroke;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//页面自由画笔渲染
public class PenRenderingTask extends AsyncTask<Void, PagePart, Void> {
    private OFDView ofdView;
    private Paint paint;
    /**
     * Tinted per stroke in drawStrokes; bitmap45Start replaces bitmap45 for the first circle of a
     * mode-45 stroke.
     */
    private Bitmap bitmap45;
    private Bitmap bitmap45Start;
    private Bitmap bitmap35;
    private Bitmap bitmap36;

    private final List<RenderRequest> requests;
    /**
     * Set on each canvas in renderPart to add anti-aliasing and bitmap filtering to every draw.
     */
    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    /**
     * Source rectangle for mode-36 draws, read from bitmap36 in the constructor, so that bitmap
     * must be non-null.
     */
    private Rect bitmapRect;

    public PenRenderingTask(OFDView ofdView, Bitmap bitmap35, Bitmap bitmap36, Bitmap bitmap45, Bitmap bitmap45Start) {
        this.ofdView = ofdView;
        this.bitmap35 = bitmap35;
        this.bitmap36 = bitmap36;
        this.bitmap45 = bitmap45;
        this.bitmap45Start = bitmap45Start;

        bitmapRect = new Rect(0, 0, bitmap36.getWidth(), bitmap36.getHeight());

        // One paint reused across strokes; setupPaint resets it before each dot or line stroke.
        paint = new Paint();
        this.requests = Collections.synchronizedList(new ArrayList<>());

        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }


    /**
     * Blocks, while the queue is empty, until wakeWorker notifies. Returns false when the thread
     * is interrupted, for example by cancel(true), and the worker takes that as the signal to stop.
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
     * Queues a pen render for a page, replacing any pending request for the same page and thumbnail flag.
     */
    public void addTask(int page, float offsetX, float offsetY, OFDRectF pageRect, OFDRectF contentRect, boolean thumbnail, long timestamp, boolean isForceUpdate) {
        Logger2.log("RenderingAsyncTask", "addRenderingTask:page=" + page);
        // Later changes to the view's list do not alter this request's list, though the stroke
        // objects themselves are shared.
        List<OneStroke> strokes = new ArrayList<>();
        strokes.addAll(ofdView.getPenPaths());
        RenderRequest renderRequest = new RenderRequest(strokes, offsetX, offsetY, pageRect, contentRect, page, thumbnail, timestamp, ofdView.isBestQuality(), isForceUpdate);
        synchronized (requests) {
            RenderRequest existingRequest = null;
            // Every add first removes an earlier match under this lock, so at most one pending
            // request exists per page and thumbnail flag.
            for (int i = 0; i < requests.size(); i++) {
                RenderRequest request = requests.get(i);
                if (request.page == renderRequest.page && request.thumbnail == renderRequest.thumbnail) {
                    existingRequest = requests.get(i);
                }
            }
            if (existingRequest != null) {
                this.requests.remove(existingRequest);
            }

            // For an ordinary request a fresh pen part is created and handed to the view at once,
            // on the caller's thread while the queue lock is held, with false as the flag;
            // deliverPart passes true.
            if (!isForceUpdate) {
                if (!renderRequest.thumbnail) {
                    PagePart part2 = RenderUtils.createPenPart(ofdView, renderRequest.thumbnail, renderRequest.pageRect, renderRequest.page, renderRequest.offsetX, renderRequest.offsetY, renderRequest.timestamp);
                    Logger2.log("RenderingAsyncTask", "addRenderingTask:" + part2);
                    if (part2 != null) {
                        this.ofdView.onPenBitmapRendered(part2, false);

                    }
                }
            }
            Logger2.log("RenderingAsyncTask", "addRenderingTask:list=" + requests.size());

            // Added at the tail while the worker takes the head, so requests are rendered in the
            // order of their latest addTask call.
            requests.add(renderRequest);
        }

        wakeWorker();

    }

    /**
     * Notifies while holding the lock, as Object.notify requires.
     */
    public void wakeWorker() {
        synchronized (requests) {
            requests.notify();
        }
    }


    /**
     * Runs on the UI thread for each part that runWorker publishes.
     */
    @Override
    public void onProgressUpdate(PagePart... pagePart) {
        deliverPart(pagePart);
    }

    @Override
    public Void doInBackground(Void... voids) {
        return runWorker(voids);
    }


    /**
     * A new render request
     */
    public class RenderRequest {

        public int page;
        public List<OneStroke> strokes;
        public float offsetX;
        public float offsetY;
        public OFDRectF pageRect;
        public OFDRectF contentRect;
        public long timestamp;
        public boolean bestQuality;
        public boolean thumbnail;
        public boolean forceUpdate;

        public RenderRequest(List<OneStroke> strokes, float offsetX, float offsetY, OFDRectF pageRect, OFDRectF contentRect, int page, boolean thumbnail, long timestamp, boolean bestQuality, boolean isForceUpdate) {
            this.page = page;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.pageRect = pageRect;
            this.contentRect = contentRect;
            this.timestamp = timestamp;
            this.bestQuality = bestQuality;
            this.thumbnail = thumbnail;
            this.strokes = strokes;
            this.forceUpdate = isForceUpdate;

        }

    }


    /**
     * The worker returns only when a wait is interrupted or the task is found cancelled after a
     * wait; requests are handled one at a time from the head.
     */
    public Void runWorker(Void... voids) {
        while (!isCancelled()) {
            while (true) {
                RenderRequest renderRequest = null;
                boolean empty;

                // The head is read under the lock but rendered outside it, so addTask or
                // clearTasks can replace or drop it meanwhile.
                synchronized (requests) {
                    empty = requests.isEmpty();
                    if (!empty) {
                        renderRequest = requests.get(0);
                    }
                }

                if (empty) {
                    // Sleep until a new request arrives
                    if (!waitForRequests() || isCancelled()) {
                        return null;
                    }
                    continue;
                }

                if (renderRequest == null) {
                    continue;
                }

                PagePart part = null;
                // A cancelled task leaves part null, which takes the drop-and-wait path below.
                if (!isCancelled()) {
                    part = renderPart(renderRequest);
                }


                Logger2.log("RenderingAsyncTask", "doInBackground:part=" + part);
                synchronized (requests) {
                    // If the request was replaced or cleared while rendering, remove returns false
                    // and the result is discarded; its bitmaps are recycled only for thumbnail or
                    // forced requests.
                    if (part != null) {
                        if (requests.remove(renderRequest)) {
                            if (renderRequest.thumbnail || renderRequest.forceUpdate) {
                                publishProgress(part);
                            }
                        } else if (renderRequest.thumbnail || renderRequest.forceUpdate) {
                            RenderUtils.recycleBitmap(part.getContentBitmap());
                            RenderUtils.recycleBitmap(part.getAnnotBitmap());
                        }
                        // After a produced part the loop goes straight back to the queue head
                        // without waiting.
                        continue;
                    } else {
                        // No part could be produced. The request is dropped and the worker waits
                        // for the next wakeup only if the queue is now empty.
                        requests.remove(renderRequest);
                    }
                }

                // An interrupt or cancellation seen here ends the worker.
                if (!waitForRequests() || isCancelled()) {
                    return null;
                }

            }

        }
        return null;
    }

    /**
     * Resets the shared paint, then configures it for the filled-dot modes 7 and 34 or the line
     * mode 37; any other mode leaves it in its reset state.
     */
    private void setupPaint(int penMode) {
        paint.reset();
        if (penMode == 7 || penMode == 34) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeCap(Paint.Cap.ROUND);    //设置圆形画笔
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setAntiAlias(true);
            paint.setStrokeMiter(1f);
            paint.setDither(true);
            paint.setFilterBitmap(true);
        } else if (penMode == 37) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);    //设置圆形画笔
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    /**
     * Thumbnail and forced requests get a newly created part, while others draw onto the cached
     * part for the page, a bitmap the view already holds. If no part is available, null is
     * returned and nothing is drawn.
     */
    private PagePart renderPart(RenderRequest renderRequest) {
        PagePart part = null;
        if (renderRequest.thumbnail || renderRequest.forceUpdate) {
            part = RenderUtils.createPenPart(ofdView, renderRequest.thumbnail, renderRequest.pageRect, renderRequest.page, renderRequest.offsetX, renderRequest.offsetY, renderRequest.timestamp);
        } else {
            part = ofdView.getCacheManager().getPagePart(renderRequest.page);
        }


        if (part != null) {
            Bitmap bmp = part.getContentBitmap();

            try {
                // Thumbnails use half the inverse zoom, and scaleX only feeds scaleY. With zoom 2
                // and definition 1.5, a thumbnail gives scaleX 0.25 and scaleY 0.25 × 1.5 × 2 =
                // 0.75. An ordinary request gives 1 × 1.5 × 2 = 3.
                float scaleX = renderRequest.thumbnail ? 0.5f * 1 / ofdView.getZoom() : 1;
                float scaleY = scaleX * ofdView.getDefinition();
                OFDRectF r = renderRequest.pageRect;
                scaleY *= ofdView.getZoom();
                List<OneStroke> strokes = renderRequest.strokes;
                // The canvas wraps the part's content bitmap, so drawing changes that bitmap in
                // place.
                Canvas c = new Canvas(bmp);
                c.setDrawFilter(paintFlagsDrawFilter);
                if (ofdView.isContentBox()) {
                    PageWH pageWH = ofdView.getPageInfoMap().get(renderRequest.page);
                    if (pageWH != null) {
                        // Shifting by the box's top-left times the part's scale puts a stroke
                        // point at the box corner, drawn at that scale, onto the bitmap origin.
                        c.translate(-pageWH.getContentBox().left * part.getScale(), -pageWH.getContentBox().top * part.getScale());
                    }

                }

                // The part's page-rectangle corner, multiplied by the request offsets and scaleY,
                // is moved to the origin before strokes are drawn at the part's scale.
                c.translate(-(r.left * renderRequest.offsetX * scaleY), -(r.top * renderRequest.offsetY * scaleY));


                drawStrokes(c, strokes, part.getScale(), renderRequest.page);

            } catch (Exception e) {
                // The exception is logged and the part is still returned, keeping whatever was
                // drawn before it.
                Logger2.log("RenderingAsyncTask", "proceed:Exception=" + e.getMessage());

                e.printStackTrace();
            }
        }


        return part;
    }


    /**
     * Only the first part is delivered; true marks delivery from the worker, unlike the immediate
     * call in addTask.
     */
    public void deliverPart(PagePart... part) {
        ofdView.onPenBitmapRendered(part[0], true);
    }


    /**
     * Draws each stroke of the given page onto c, multiplying stroke coordinates by scale. Modes 7
     * and 34 paint filled dots joined by four-point shapes, and 35 and 45 place rotated tinted
     * bitmaps. Mode 36 stretches a tinted bitmap into each circle's rect, and 37 builds one
     * smoothed path per stroke. Strokes of other pages are skipped.
     */
    public void drawStrokes(Canvas c, List<OneStroke> strokes, float scale, int page) {
        int shape = -1;
        // Declared outside the stroke loop, so a tinted bitmap carries over to later strokes until
        // another bitmap mode replaces it.
        Bitmap bitmap = null;
        Bitmap bitmapStart = null;

        for (int j = 0; j < strokes.size(); j++) {
            OneStroke oneStroke = strokes.get(j);
            if (oneStroke.getPage() != page) {
                continue;
            }

            shape = oneStroke.getPenMode();
            int penColor = oneStroke.getPenColor();
            if (shape == 7 || shape == 34) {
                setupPaint(shape);
                paint.setColor(oneStroke.getPenColor());
            } else if (shape == 35) {
                bitmap = ColoredBitmaps.tint(bitmap35, penColor);
            } else if (shape == 36) {
                bitmap = ColoredBitmaps.tint(bitmap36, penColor);
            } else if (shape == 45) {
                bitmap = ColoredBitmaps.tint(bitmap45, penColor);
                bitmapStart = ColoredBitmaps.tint(bitmap45Start, penColor);
            } else if (shape == 37) {
                setupPaint(shape);
                paint.setColor(oneStroke.getPenColor());
            }

            List<Circle> circles = oneStroke.getCircles();
            Circle prevCircle = null;
            Path path = null;

            for (int i = 0; i < circles.size(); i++) {
                Circle circle = circles.get(i);

                if (shape == 7 || shape == 34) {
                    // For a colour that is not fully opaque, the dot area is cleared and then
                    // painted, so its pixels take the pen colour itself instead of blending with
                    // earlier dabs.
                    if (Color.alpha(penColor) != 255) {
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        c.drawCircle(circle.x * scale, circle.y * scale, circle.r * scale, paint);
                    }
                    paint.setXfermode(null);
                    c.drawCircle(circle.x * scale, circle.y * scale, circle.r * scale, paint);


                    if (prevCircle != null) {
                        float distance = RenderUtils.distance(new PointF(prevCircle.x, prevCircle.y), new PointF(circle.x, circle.y));
                        // Connectors are added only when consecutive dots are more than half the
                        // radius apart; with r = 4, the distance must exceed 2. The closed shape
                        // uses the same clear-then-paint rule.
                        if (distance > circle.r / 2) {
                            List<PointF> points = RenderUtils.getConnectingPoints(prevCircle, circle);
                            if (points != null && points.size() == 4) {
                                Path relationLinePath = new Path();
                                for (int i1 = 0; i1 < points.size(); i1++) {
                                    if (i1 == 0) {
                                        relationLinePath.moveTo(points.get(i1).x * scale, points.get(i1).y * scale);
                                    } else {
                                        relationLinePath.lineTo(points.get(i1).x * scale, points.get(i1).y * scale);
                                    }
                                    if (i1 == points.size() - 1) {//闭合曲线
                                        relationLinePath.close();
                                    }
                                }

                                if (Color.alpha(penColor) != 255) {
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                    c.drawPath(relationLinePath, paint);
                                }
                                paint.setXfermode(null);
                                c.drawPath(relationLinePath, paint);

                            }


                        }
                    }

                    // prevCircle is one reused object whose values are copied from each circle,
                    // not a reference to the circle.
                    if (prevCircle == null) {
                        prevCircle = new Circle();
                    }
                    prevCircle.setValue(circle);


                } else if (shape == 35) {
                    // For r = 10 and scale 2, wh is 40 and translate is 40 / 2 − 10 = 10, so a
                    // circle at x = 100 is placed at 200 − 10 = 190. scaleW maps the bitmap's
                    // width to wh.
                    float wh = circle.r * 2 * scale;
                    float translate = wh / 2 - circle.r;

                    //缩放比例
                    //canvas显示位图时，位图最终显示大小=位图本身大小 X 放大倍数 X Canvas的放大倍数

                    //显示宽度除以图片宽度
                    float scaleW = wh / bitmap.getWidth();
                    Matrix matrix = new Matrix();
                    // Rotation is about the bitmap's own centre and happens before scaling and
                    // translation.
                    matrix.setRotate(circle.degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                    matrix.postScale(scaleW, scaleW);
                    matrix.postTranslate(circle.x * scale - translate, circle.y * scale - translate);
                    c.drawBitmap(bitmap, matrix, null);

                } else if (shape == 36) {
                    // getRectF(scale) gives the destination already scaled; the full bitmap36
                    // bounds are the source.
                    RectF f = circle.getRectF(scale);

                    //左上，右下点，如果图形有放大倍率的话点的坐标积需要乘以scale
                    c.drawBitmap(bitmap, bitmapRect, f, null);
                } else if (shape == 37) {
                    // A one-circle stroke is drawn as a filled dot, cleared first so its pixels
                    // take the pen colour.
                    if (circles.size() == 1) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        c.drawCircle(circle.x * scale, circle.y * scale, circle.r * scale, paint);

                        paint.setXfermode(null);
                        c.drawCircle(circle.x * scale, circle.y * scale, circle.r * scale, paint);

                    } else {
                        if (path == null) {
                            path = new Path();
                            // The stroke width comes from the first circle's radius and holds for
                            // the whole path.
                            paint.setStrokeWidth(2 * circle.r * scale);
                            path.moveTo(circle.x * scale, circle.y * scale);
                        } else {
                            //二阶贝塞尔曲线
                            Circle preCircle = circles.get(i - 1);
                            float controlX = preCircle.x;
                            float controlY = preCircle.y;
                            float pointX = circle.x;
                            float pointY = circle.y;

                            // Each segment ends at the midpoint of the previous and current
                            // points, using the previous point as control. With previous (0,0) and
                            // current (10,0) the end is (5,0), and at i = 1 the control moves to
                            // (2.5,0).
                            float mx = (controlX + pointX) / 2;
                            float my = (controlY + pointY) / 2;

                            if (i == 1) {
                                //去除前面第二个控制点和第一个顶点的重合
                                controlX = (controlX + mx) / 2;
                                controlY = (controlY + my) / 2;
                            }

                            path.quadTo(controlX * scale, controlY * scale, mx * scale, my * scale);

                        }

                    }

                } else if (shape == 45) {
                    float wh = circle.r * 2 * scale;
                    float translate = wh / 2 - circle.r;
                    //缩放比例
                    //canvas显示位图时，位图最终显示大小=位图本身大小 X 放大倍数 X Canvas的放大倍数
                    //显示宽度除以图片宽度
                    float scaleW = wh / bitmap.getWidth();
                    Matrix matrix = new Matrix();
                    matrix.setRotate(circle.degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                    matrix.postScale(scaleW, scaleW);

                    matrix.postTranslate(circle.x * scale - translate, circle.y * scale - translate);

                    // The first circle uses the tinted start bitmap, skipped if recycled; later
                    // circles use the regular one.
                    if (i == 0) {
                        if (bitmapStart != null) {
                            if (!bitmapStart.isRecycled())
                                c.drawBitmap(bitmapStart, matrix, null);
                        }
                    } else {
                        c.drawBitmap(bitmap, matrix, null);
                    }
                }

            }
            // The mode-37 path is drawn once, after all its points are added.
            if (path != null) {
                c.drawPath(path, paint);
            }
        }
    }


    /**
     * Removes all pending render requests.
     */
    public void clearTasks() {
        // A request that is being rendered when this runs can no longer be removed by the worker,
        // so its result is not published.
        Logger2.log("RenderingAsyncTask", "removeAllTasks:");
        synchronized (requests) {
            requests.clear();
        }
    }

}

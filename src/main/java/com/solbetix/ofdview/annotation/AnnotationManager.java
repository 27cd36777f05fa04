/*
 * Turns touch events on an OFDView2 into annotation work: drawing box-shaped marks, dragging a
 * region box, erasing pen strokes, moving, resizing and rotating a selected annotation, and
 * reacting to taps on links, signatures and operation points. onTouchEvent first shifts the event
 * into content-rect coordinates, then sends it to handleOperateTouch while the operating flag is
 * set, and otherwise picks a handler from the view's current mode. A drag on a selected annotation
 * needs onOperateDown on its DOWN event first: that call records the start point and the page zoom
 * ratio and, through hitTestOperatePoints or onOperateHit, sets operating, operatePointIndex and
 * operateType, which handleOperateTouch and computeResizedBoundary then read on every event. The
 * remaining public methods build image, seal, text and signature models, attach an operation view
 * from createOperationView and hand them to the view to show or save.
 */
package com.solbetix.ofdview.annotation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.R;
import com.solbetix.ofdview.document.models.OFDAction;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.OFDSignature;
import com.solbetix.ofdview.document.models.OFDText;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.document.models.SealImage;
import com.solbetix.ofdview.document.models.VerifyInfo;
import com.solbetix.ofdview.document.models.graphic.GraphicUnit;
import com.solbetix.ofdview.document.models.graphic.OFDImage;
import com.solbetix.ofdview.document.models.graphic.OFDPath;
import com.solbetix.ofdview.document.models.graphic.OFDTextbox;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.MultiText;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.models.RotateDegreeModel;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.EraserPath;
import com.solbetix.ofdview.tools.AnnotationSupport;
import com.solbetix.ofdview.tools.DataWrapper;
import com.solbetix.ofdview.tools.GsonUtil;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.RenderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields below carry state from one touch event to the next (down point, last pointer position,
 * chosen handle, overflow from clamping, eraser candidates), so the DOWN, MOVE and UP of one
 * gesture must reach the same instance in order.
 */
public class AnnotationManager {

    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "AnnotationManager";

    /**
     * The view that owns pages, coordinate transforms, modes and the annotation store; nearly
     * every result here comes from it or goes back to it. The model being drawn in the draw and
     * region modes (currentModel, below) is created on DOWN, replaced on the next DOWN and not
     * cleared on UP.
     */
    private OFDView2 ofdView;
    //当前操作的注释
    private AnnotationModel currentModel;

    //---------start----------调整注释-----------------------------------------------------
    private float scrollOffsetX;
    /**
     * With scrollOffsetX above, the negated view offsets copied by updateOffset; adding them to an
     * event coordinate gives a position in scrolled-content space, and subtracting them converts
     * back, as the operate UP branch does before its toPagePoint calls.
     */
    private float scrollOffsetY;
    /**
     * lastX and lastY hold the previous pointer position in scrolled-content space (event plus
     * scroll offset). onOperateDown and the operate DOWN branch set them, and a handled MOVE
     * measures its delta from here and then advances them, except in crop mode when the resized
     * box would hold no text, and during rotation.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by hitTestOperatePoints or onOperateHit when a press lands on a handle or the body;
     * while set, onTouchEvent gives every event to handleOperateTouch, whose UP clears it.
     * getTextAt, getTextNear and onTextSelect return nothing while it is set.
     */
    public boolean operating;//正在操作注释
    /**
     * NaN in downX or downY means no box drawing is in progress; MOVE events in the draw and
     * region modes are ignored while either is NaN, and their UP branches reset both to NaN when
     * they complete a mark.
     */
    private float downX = Float.NaN;
    private float downY = Float.NaN;
    /**
     * Page of the current erase stroke or operation; -1 means none. startErase and onOperateDown
     * set it, continueErase and computeResizedBoundary read it, and the operate UP branch resets
     * it.
     */
    private int pageIndex = -1;
    /**
     * The cases in computeResizedBoundary give the handle layout: 0 top-left, 1 top, 2 top-right,
     * 3 left, 4 right, 5 bottom-left, 6 bottom, 7 bottom-right; 8 and 9 move the top-left and
     * bottom-right corners, and for mode 38 index 9 moves the stored point.
     */
    public int operatePointIndex = -1;//-1整体移动，-2备注框，10旋转，其他数字为边框上的操作点
    /**
     * Chosen on each press by the hit-test methods from the model's type and mode;
     * computeResizedBoundary and updateRealBoundary branch on it, and the operate UP branch resets
     * it to 0.
     */
    public int operateType = 0;//1，放大模式；2，裁剪模式；3，等比例放大。
    /**
     * Screen pixels per page unit for the page under the press: the optimal page width at the
     * current scale divided by the page width. Example: a 210-unit page shown 630 px wide gives 3,
     * so a 30 px drag moves the box 10 units.
     */
    private float zoomRatio;
    /**
     * With accumulatedDy, the part of a drag computeResizedBoundary refused because a limit was
     * hit; later motion in the opposite direction pays this back first, so the box does not move
     * until the finger returns to where the limit stopped it. onOperateDown resets both to 0.
     */
    private float accumulatedDx;
    private float accumulatedDy;
    /**
     * Copy of the boundary (or of the real boundary in operate UI mode 2) taken at operate DOWN;
     * the UP branch divides the final width by its width to get the text scale for mode 39 corner
     * drags.
     */
    private OFDRectF originalBoundary;
    /**
     * Handle size in pixels; computeResizedBoundary divides it by the page zoom to get the
     * smallest box the centre-scaling corner 7 may produce in proportional mode.
     */
    private float operatePointSize;
    //---------end----------调整注释-----------------------------------------------------

    //---------start----------擦除注释-----------------------------------------------------
    private Circle lastCircle;
    //当前页可被擦除的注释
    private List<AnnotationModel> eraserAnnotations = new ArrayList<>();
    //与可被擦除的注释对应的OFDAnnotation
    private List<OFDAnnotation> eraserOfdAnnotations = new ArrayList<>();
    //---------end----------擦除注释-----------------------------------------------------

    public AnnotationManager(OFDView2 ofdView) {
        // The handle size below is 22 dp in pixels, rounded by adding 0.5 and truncating: density
        // 3.0 gives 66.5, stored as 66.
        this.ofdView = ofdView;

        //得到屏幕的密度
        float mScreenDensity = ofdView.getResources().getDisplayMetrics().density;
        //设置操作点的范围
        operatePointSize = (int) (mScreenDensity * 22 + 0.5f);
    }

    /**
     * Static accessor that the anonymous click listeners in createOperationView and
     * createSelectView use, through AnnotationManager.this, to reach the view.
     */
    public static OFDView2 getOfdView(AnnotationManager manager) {
        return manager.ofdView;
    }

    /**
     * Refreshes scrollOffsetX and scrollOffsetY from the view's current offsets, keeping the old
     * values if the view throws. Handlers call it before any conversion that adds the scroll
     * offset, so a scroll between events cannot shift the result.
     */
    private void updateOffset()
    {
        try
        {
            scrollOffsetX = -ofdView.getCurrentXOffset();
            scrollOffsetY = -ofdView.getCurrentYOffset();
        }
        catch (Exception e)
        {
        }
    }

    //处理注释
    private boolean handleDrawTouch(MotionEvent event)
    {
        // Handles one event of a drag that draws a box-shaped mark. The parent may not intercept
        // until UP releases it, so the gesture is not taken over as a scroll half way. DOWN
        // returns false; only some early MOVE exits return true, and onTouchEvent passes the value
        // on.
        ofdView.requestDisallowInterceptTouchEvent(true);//禁止滚动事件产生
        float x = event.getX();
        float y = event.getY();
        int pageIndex;
        float[] xy;
        OFDRectF boundary;
        int mode;
        List<OFDText> ofdTexts;
        // getAction is not masked, so only single-pointer DOWN, MOVE and UP match; events carrying
        // a pointer index, such as a second finger going down, match no case and return false.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN://初始化注释对象
                mode = ofdView.getMode();
                int operateType = ofdView.getModeColor(mode);
                float lineWidth = ofdView.getModeLineWidth(mode);
                // toPagePoint returns page-unit x and y with the page index in element 2; null, or
                // -1 in element 2, means the point is on no page, and then no model is created.
                xy = ofdView.toPagePoint(x, y);
                if (xy == null) {
                    return false;
                }
                pageIndex = (int) xy[2];
                float zoomRatio = ofdView.getPageZoomRatio(pageIndex);
                if (pageIndex != -1) { //确认区域生效，创建AnnotationModel对象
                    downX = xy[0];
                    downY = xy[1];

                    // The mode colour is passed in the operateType slot; the model also records
                    // the page zoom at creation and the user name, id and data tag from the view.
                    currentModel = new AnnotationModel(pageIndex, mode, operateType,
                            lineWidth, zoomRatio, ofdView.getUserName(),
                            ofdView.getUserID(), ofdView.getDataTag());

                    // Mode 22 takes remark, id (as connect id) and page index from the view's
                    // revise-move annotation, which must exist in this mode for the copy to
                    // succeed.
                    if (mode == 22) {
                        AnnotationModel annotationModel = ofdView.getReviseMoveAnnot();
                        currentModel.setRemark(annotationModel.getRemark());
                        currentModel.setConnectID(annotationModel.getId());
                        currentModel.setIndex(annotationModel.getPage());
                    }

                    // Modes 1, 17 and 16 fill their path; modes 8 and 9 fill only when the view's
                    // shape-fill setting is on.
                    if (mode == 1 || mode == 17 || mode == 16) {
                        currentModel.setPathFill(true);
                    }
                    if (mode == 8 || mode == 9) {
                        currentModel.setPathFill(ofdView.isShapeFill());
                    }
                    // Modes that follow text show the magnifier at the raw finger position from
                    // the start, and MOVE keeps it updated; UP hides it by passing a null model.
                    if (mode == 1 || mode == 2 || mode == 3 || mode == 4 || mode == 17 || mode == 18
                            || mode == 19 || mode == 20 || mode == 21 || mode == 22) {
                        ofdView.showMagnifier(currentModel, event.getX(), event.getY());
                    }

                    // Only modes 10 and 11 take a dash pattern, and only when the view has one;
                    // mode 11 also copies the arrow type.
                    if (mode == 10 || mode == 11) {

                        if (ofdView.getDashPattern() != null) {

                            currentModel.setDashPath(ofdView.getDashPattern());
                        }
                        if (mode == 11) {

                            currentModel.setArrowType(ofdView.getArrowType());
                        }
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE://更新形状，重新显示界面

                // A MOVE with no model, or after UP reset the down point, is consumed without
                // drawing anything.
                if (currentModel == null) {
                    return true;
                }

                if (Float.isNaN(downX) || Float.isNaN(downY)) {
                    return true;
                }

                mode = currentModel.getMode();
                pageIndex = currentModel.getPage();
                // A MOVE that lands off the page or on another page leaves the box as it was; the
                // box is only resized on the page where the drag began.
                xy = ofdView.toPagePoint(x, y);

                //如果滑动跨页了，不改变大小
                if (xy == null || xy[2] != pageIndex) {
                    return false;
                }

                // The finger is clamped to the page (or its content box) so the box cannot grow
                // past the edge; null means the page has no size information, and the event is
                // consumed.
                PointF pointOff = clampToPage(pageIndex, xy[0], xy[1]);
                if (pointOff == null) {
                    return true;
                }

                // The box runs from the down point to the finger and is inverted when the drag
                // goes up or left. Only modes 8, 9 and 16 are normalised so that left is less than
                // right and top less than bottom.
                boundary = new OFDRectF(downX, downY, pointOff.x, pointOff.y);

                if (mode == 8 || mode == 9 || mode == 16) {
                    boundary = RenderUtils.normalize(boundary);
                }

                // Modes 19 and 22 do not use the dragged box: they take the text within 10 units
                // of the finger and replace the box with a narrow marker at the right edge of the
                // last text found. Example: last text right 100, top 50, bottom 60 gives 98.25,
                // 50, 101.75, 61.75.
                if (mode == 19 || mode == 22) {

                    // 获取选中的文字
                    List<OFDText> textNear = getTextNear(event);
                    // No text near the finger leaves the previous box and texts in place and
                    // returns without updating the view.
                    if (textNear == null || textNear.size() == 0) {
                        return false;
                    }
                    currentModel.setOfdTexts(textNear);
                    // 修改当前 boundary
                    OFDText ofdText = textNear.get(textNear.size() - 1);
                    OFDRectF tempOfd = ofdText.getBoundary();
                    boundary = new OFDRectF(tempOfd.right - 1.75f,
                            tempOfd.top,
                            tempOfd.right + 1.75f,
                            tempOfd.bottom + 1.75f);
                }

                // The box is stored before the text query, so the model carries the latest box
                // even when that box then holds no text.
                currentModel.setBoundary(boundary);

                // These modes keep the texts lying inside the box; UP drops the mark when this
                // list is empty.
                if ((mode >= 1 && mode <= 4) || mode == 17 || mode == 18 || mode == 20 || mode == 21) {
                    ofdTexts = ofdView.getTextsInRect(pageIndex, boundary, 0);
                    currentModel.setOfdTexts(ofdTexts);
                }

                // Handing the model to the view on every MOVE is what redraws the preview.
                ofdView.setAnnotationModel(currentModel);

                if (mode == 1 || mode == 2 || mode == 3 || mode == 4 || mode == 17 || mode == 18
                        || mode == 19 || mode == 20 || mode == 21 || mode == 22) {
                    ofdView.showMagnifier(currentModel, event.getX(), event.getY());
                }

                break;
            case MotionEvent.ACTION_UP://结束修改，保存注释
                // UP releases the parent and hides the magnifier whether or not a model exists.
                ofdView.requestDisallowInterceptTouchEvent(false);//允许滚动事件产生
                ofdView.showMagnifier(null, 0, 0);

                // The mode is read from the view, not from the model, so the view's mode at UP
                // decides how the mark is treated.
                mode = ofdView.getMode();

                if (currentModel != null) {

                    //没有选中文字时不保存
                    if ((mode >= 1 && mode <= 4) || mode == 17 || mode == 18 || mode == 19
                            || mode == 20 || mode == 21) {
                        // A text mark with no text is dropped by returning here; this return also
                        // skips the NaN reset of the down point and the mode switch below, so MOVE
                        // events stay enabled until the next DOWN.
                        ofdTexts = currentModel.getOfdTexts();
                        if (ofdTexts == null || ofdTexts.size() == 0) {
                            return false;
                        }
                    }

                    // For modes other than 16, 17, 19 and 20 the preview is dismissed, and for 18,
                    // 21 and 22 getReviseAnnotation is called afterwards. Those four modes instead
                    // add the model to the revise list unless the view already holds it.
                    if (mode != 16 && mode != 17 && mode != 19 && mode != 20) {
                        ofdView.dismissAnnotation();

                        if (mode == 18 || mode == 21 || mode == 22) {
                            ofdView.getReviseAnnotation();
                        }
                    } else if (!ofdView.hasReviseAnnotation(currentModel)) {
                        ofdView.addReviseAnnotation(currentModel);
                    }

                    downX = Float.NaN;
                    downY = Float.NaN;
                }

                // Modes 21 and 22 hand over to each other after each mark, while a mode the view
                // reports as single-use returns to mode 0 and tells the mode listener.
                if (mode == 21) {
                    ofdView.setMode(22);
                } else if (ofdView.isSingleUseMode(mode)) {
                    ofdView.setMode(0);
                    if (ofdView.getOnModeListener() != null) {
                        ofdView.getOnModeListener().setClearMode();
                    }
                } else if (mode == 22) {
                    ofdView.setMode(21);
                }
                break;
        }
        return false;
    }

    /**
     * Handles one event of a drag that draws a temporary box, which the view then applies to text
     * through handleTextRegion. Like the draw handler it returns false except for some early MOVE
     * exits.
     */
    private boolean handleEditTouch(MotionEvent event) {
        // Runs on every event, including MOVE, so the box set on the previous MOVE is dismissed
        // just before the next one replaces it.
        if (ofdView.getAnnotationModel() != null) {
            ofdView.dismissAnnotation();
        }
        ofdView.requestDisallowInterceptTouchEvent(true);//禁止滚动事件产生
        float x = event.getX();
        float y = event.getY();
        int mode;
        int pageIndex;
        float[] xy;
        OFDRectF boundary;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN://初始化注释对象
                mode = ofdView.getMode();
                int operateType = ofdView.getModeColor(mode);
                float lineWidth = ofdView.getModeLineWidth(mode);
                xy = ofdView.toPagePoint(x, y);
                if (xy == null) {
                    return false;
                }
                pageIndex = (int) xy[2];
                float zoomRatio = ofdView.getPageZoomRatio(pageIndex);
                if (pageIndex != -1) { //确认区域生效，创建AnnotationModel对象
                    downX = xy[0];
                    downY = xy[1];

                    currentModel = new AnnotationModel(pageIndex, mode, operateType,
                            lineWidth, zoomRatio, ofdView.getUserName(),
                            ofdView.getUserID(), ofdView.getDataTag());
                    // The box is marked not-saved and drawn with a frame; it only picks a region
                    // and is not saved by this handler.
                    currentModel.setNoSave(true);
                    currentModel.setDrawBox(true);
                }
                return false;
            case MotionEvent.ACTION_MOVE://更新形状，重新显示界面

                if (currentModel == null) {
                    return true;
                }

                if (Float.isNaN(downX) || Float.isNaN(downY)) {
                    return true;
                }
                pageIndex = currentModel.getPage();
                xy = ofdView.toPagePoint(x, y);

                //如果滑动跨页了，不改变大小
                if (xy == null || xy[2] != pageIndex) {
                    return false;
                }

                PointF pointOff = clampToPage(pageIndex, xy[0], xy[1]);
                if (pointOff == null) {
                    return true;
                }

                // Page width and height in page units; when present and the view's operation ratio
                // is below 1, each side of the box is limited to that fraction of the page.
                float[] pageWH = (float[]) ofdView.getMapPagesWH().get(pageIndex);

                float operationMaxRatio = ofdView.getOperationMaxRatio();

                //限制注释框的最大尺寸
                if (pageWH != null && operationMaxRatio < 1.0f) {
                    // Example: page width 210 and ratio 0.5 give at most 105 units, so with the
                    // down point at x 50 and the finger at 200 the far edge is set to 155.
                    float maxWidth1 = pageWH[0] * operationMaxRatio;
                    float maxHeight1 = pageWH[1] * operationMaxRatio;

                    if (pointOff.x - downX < 0) {
                        if (Math.abs(pointOff.x - downX) > maxWidth1) {
                            pointOff.x = downX - maxWidth1;
                        }
                    } else if (pointOff.x - downX > maxWidth1) {
                        pointOff.x = downX + maxWidth1;
                    }

                    if (pointOff.y - downY < 0) {
                        if (Math.abs(pointOff.y - downY) > maxHeight1) {
                            pointOff.y = downY - maxHeight1;
                        }
                    } else if (pointOff.y - downY > maxHeight1) {
                        pointOff.y = downY + maxHeight1;
                    }
                }

                // The box may be inverted here; it is not normalised before being shown.
                boundary = new OFDRectF(downX, downY, pointOff.x, pointOff.y);

                currentModel.setBoundary(boundary);

                ofdView.setAnnotationModel(currentModel);
                break;
            case MotionEvent.ACTION_UP://结束修改，保存注释
                ofdView.requestDisallowInterceptTouchEvent(false);//允许滚动事件产生
                // Work is done only when this gesture created a model on a page; the mode reset
                // below runs regardless.
                if (currentModel != null && !Float.isNaN(downX) && !Float.isNaN(downY)) {
                    boundary = currentModel.getBoundary();
                    if (boundary == null) {
                        // A tap with no MOVE leaves no boundary, so a 1 by 1 unit box at the down
                        // point is used.
                        boundary = new OFDRectF(downX, downY, downX + 1, 1 + downY);
                        currentModel.setBoundary(boundary);
                    }

                    // The box is mapped through the page matrix to measure its diagonal in screen
                    // pixels; under 20 px the gesture counts as a tap, so the region goes in as
                    // null and its centre as the touch point. Example: a 12 by 9 px box has
                    // diagonal 15 and is a tap.
                    Path destPath = new Path();
                    RectF boundFR = RenderUtils.toRectF(currentModel.getBoundary());
                    destPath.addRect(boundFR, Path.Direction.CCW);
                    destPath.transform(ofdView.getPageMatrix(currentModel.getPage()));

                    RectF rectF = new RectF();
                    destPath.computeBounds(rectF, true);
                    double distance = Math.sqrt((rectF.bottom - rectF.top) * (rectF.bottom - rectF.top) +
                            (rectF.right - rectF.left) * (rectF.right - rectF.left));
                    float touchX = Float.NaN;
                    float touchY = Float.NaN;
                    if (distance < 20) {//如果是点击的时候
                        touchX = boundFR.centerX();
                        touchY = boundFR.centerY();
                        boundFR = null;
                    }

                    // When handleTextRegion reports true, the temporary box is discarded from the
                    // view.
                    if (ofdView.handleTextRegion(currentModel.getMode(), currentModel.getPage(), boundFR, touchX, touchY)) {
                        ofdView.discardAnnotation();
                    }

                    downX = Float.NaN;
                    downY = Float.NaN;
                }

                // Single-use modes and modes 33, 27, 25, 39, 41 and 43 go back to mode 0 after one
                // box, and the mode listener is told to clear.
                if (ofdView.isSingleUseMode(ofdView.getMode()) || ofdView.getMode() == 33 || ofdView.getMode() == 27
                        || ofdView.getMode() == 25 || ofdView.getMode() == 39
                        || ofdView.getMode() == 41 || ofdView.getMode() == 43) {
                    ofdView.setMode(0);
                    if (ofdView.getOnModeListener() != null) {
                        ofdView.getOnModeListener().setClearMode();
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Begins an erase stroke: stores the page, reloads the erasable annotations for it, starts an
     * EraserPath in page units, erases under the first circle and paints the point straight into
     * the cached page bitmap.
     */
    private void startErase(MotionEvent event) {
        updateOffset();//每次都使用最新的ofdView坐标，不使用event的坐标
        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return;
        }
        // Stored in the field; continueErase uses it for the path list, the candidate annotations
        // and the bitmap for the rest of the stroke.
        pageIndex = (int) xy[2];

        if (pageIndex == -1) {
            return;
        }

        // Fills eraserAnnotations and eraserOfdAnnotations afresh for this page; continueErase
        // relies on these lists staying loaded for the rest of the stroke.
        loadPenAnnotations(pageIndex, eraserAnnotations, eraserOfdAnnotations);

        // Eraser paths are kept per page in the view's map; the list for a page is created on
        // first use.
        List<EraserPath> eraserPaths = (List<EraserPath>) ofdView.getMapEraserPaths().get(pageIndex);
        if (eraserPaths == null) {
            eraserPaths = new ArrayList<>();
            ofdView.getMapEraserPaths().put(pageIndex, eraserPaths);
        }

        float eraserWidth = ofdView.getEraserWidth();
        // Ratio of page zoom to view zoom, used to turn the eraser width from bitmap pixels into
        // page units and page points back into bitmap pixels. Example: page zoom 4 at view zoom 2
        // gives 2, so a 20 px eraser becomes 10 units.
        float zoomRatio = ofdView.getPageZoomRatio(pageIndex) / ofdView.getZoom();

        Path eraserPath = new Path();
        eraserPath.moveTo(xy[0], xy[1]);
        final EraserPath eraser = new EraserPath(pageIndex, eraserPath, eraserWidth / zoomRatio);
        eraser.lastX = xy[0];
        eraser.lastY = xy[1];
        eraserPaths.add(eraser);

        // The circle sits on the page point and is sized by the stroke width in page units, the
        // same units as the annotation boundaries it is tested against. Passing a null old circle
        // to eraseAnnotations tests this first circle alone, and lastCircle then takes its values
        // for continueErase.
        Circle circle = new Circle();
        circle.setValue((int) xy[2], eraser.lastX, eraser.lastY, eraser.width);

        //擦除注释
        eraseAnnotations(null, circle, pageIndex);

        lastCircle = new Circle();
        lastCircle.setValue(circle);

        // Painting into the cached whole-page bitmap shows the erase at once; with no cached part
        // only the path and the annotations change, and with no bitmap the method returns before
        // redraw. In content-box mode the canvas is shifted by the scaled content-box origin so
        // page points line up with the bitmap.
        PagePart pagePart = ofdView.getCacheManager().getWholePagePart(pageIndex);
        if (pagePart != null) {

            Bitmap bitmap = pagePart.getContentBitmap();
            if (bitmap == null) {
                return;
            }

            Canvas canvas = new Canvas(bitmap);
            if (ofdView.isContentBoxMode()) {
                PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
                if (pageWH != null) {
                    canvas.translate(-pageWH.getContentBox().left * zoomRatio, -pageWH.getContentBox().top * zoomRatio);
                }
            }
            Paint paint = ofdView.getEraserPaint();
            paint.setStrokeWidth(eraserWidth);
            // Stroke width here is the raw eraser width, equal to the path width times zoomRatio
            // that continueErase uses for its segments.
            canvas.drawPoint(xy[0] * zoomRatio, xy[1] * zoomRatio, paint);
        }

        ofdView.redraw();
    }

    /**
     * Extends the current stroke: adds a line to the last EraserPath of the stored page, erases
     * annotations under the swept area and paints the segment into the cached bitmap.
     */
    private void continueErase(MotionEvent event) {
        updateOffset();//每次都使用最新的ofdView坐标，不使用event的坐标
        // -1 means startErase found no page, so the rest of the stroke is ignored.
        if (pageIndex == -1) {
            return;
        }
        List<EraserPath> eraserPaths = (List<EraserPath>) ofdView.getMapEraserPaths().get(pageIndex);
        if (eraserPaths != null && eraserPaths.size() > 0) {
            // The last path in the list is the one startErase added for this stroke.
            EraserPath eraserPathData = eraserPaths.get(eraserPaths.size() - 1);
            Path eraserPath = eraserPathData.path;
            if (eraserPath != null) {
                float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
                if (xy == null) {
                    return;
                }
                eraserPath.lineTo(xy[0], xy[1]);

                Circle circle = new Circle();
                // This circle is passed to eraseAnnotations together with lastCircle, so the union
                // of both covers the ground between two events on a fast move; lastCircle then
                // takes this circle's values.
                circle.setValue((int) xy[2], xy[0], xy[1], eraserPathData.width);

                //擦除注释
                eraseAnnotations(lastCircle, circle, pageIndex);

                lastCircle = new Circle();
                lastCircle.setValue(circle);

                // Recomputed on each event, so a zoom change mid-stroke paints at the new scale.
                float zoomRatio = ofdView.getPageZoomRatio(pageIndex) / ofdView.getZoom();
                PagePart pagePart = ofdView.getCacheManager().getWholePagePart(pageIndex);
                if (pagePart != null) {
                    Bitmap bitmap = pagePart.getContentBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    Canvas canvas = new Canvas(bitmap);
                    if (ofdView.isContentBoxMode()) {
                        PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
                        if (pageWH != null) {
                            canvas.translate(-pageWH.getContentBox().left * zoomRatio, -pageWH.getContentBox().top * zoomRatio);
                        }
                    }
                    Paint paint = ofdView.getEraserPaint();
                    paint.setStrokeWidth(eraserPathData.width * zoomRatio);
                    // The segment runs from the last painted point to this one, both scaled from
                    // page units into the bitmap.
                    canvas.drawLine(eraserPathData.lastX * zoomRatio, eraserPathData.lastY * zoomRatio,
                            xy[0] * zoomRatio, xy[1] * zoomRatio, paint);

                }

                // The end point becomes the start of the next segment.
                eraserPathData.lastX = xy[0];
                eraserPathData.lastY = xy[1];
                ofdView.redraw();
            }
        }
    }

    /**
     * Applies one event of a drag on the selected annotation, using the handle, type and zoom
     * chosen at the press. Each value is read from and written to either the temporary copies
     * (boundary, theta, rotate centre, note box, point) or the real ones, decided by isTempChange,
     * so reads and writes within one gesture stay on the same set.
     */
    private void handleOperateTouch(MotionEvent event)
    {
        PageWH pageWH;
        OFDRectF boundary;
        int operateUIMode;
        double theta;
        float framewidth;
        //当前选中注释
        AnnotationModel annotationModel = ofdView.getAnnotationModel();
        if (annotationModel == null)
        {
            return;
        }
        // Mode 38 resizes against its frame width; other modes use the line width.
        // computeResizedBoundary keeps half of this value clear of the page edge.
        float width = annotationModel.getWidth();
        if (annotationModel.getMode() == 38) {
            framewidth = annotationModel.getFramewidth();
        } else {
            framewidth = width;
        }

        if (annotationModel.isTempChange()) {
            boundary = annotationModel.getTemBoundary();
            theta = annotationModel.getTempTheta();
        } else {
            boundary = annotationModel.getBoundary();
            theta = annotationModel.getTheta();
        }

        // The field, not a local, so computeResizedBoundary sees the page of the annotation being
        // changed.
        pageIndex = annotationModel.getPage();

        operateUIMode = ofdView.getOperateUIMode();

        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_MOVE: {
                annotationModel.setChangeBoundary(true);
                // The finger position in scrolled-content space, and its change since lastX and
                // lastY divided by zoomRatio to give page units. Example: 30 px with zoomRatio 3
                // gives 10 units.
                float currentX = event.getX() + scrollOffsetX;
                float currentY = event.getY() + scrollOffsetY;
                float x = (currentX - lastX) / zoomRatio;
                float y = (currentY - lastY) / zoomRatio;

                // Crop mode first works out the page rectangle in scrolled-content space from the
                // layout: in a vertical layout the top comes from the page offset, in a horizontal
                // one the left comes from the page offset plus centring.
                if (operateType == 2)//裁剪模式
                {
                    float[] optimalPageWH = (float[]) ofdView.getMapOptimalPagesWH().get(pageIndex);
                    if (optimalPageWH == null) {
                        return;
                    }
                    float left;
                    float right;
                    float top;
                    float bottom;
                    if (ofdView.isVerticalLayout()) {
                        top = ofdView.getPageOffsetY(pageIndex);
                        bottom = ofdView.toCurrentScale(optimalPageWH[1]) + top;
                        left = ofdView.getPageCenterOffset(pageIndex, true);
                        right = ofdView.toCurrentScale(optimalPageWH[0]) + left;
                    } else {
                        left = ofdView.getPageOffsetX(pageIndex) + ofdView.getPageCenterOffset(pageIndex, true);
                        top = ofdView.getPageCenterOffset(pageIndex, false);
                        bottom = ofdView.toCurrentScale(optimalPageWH[1]) + top;
                        right = ofdView.toCurrentScale(optimalPageWH[0]) + left;
                    }

                    // Resizing happens only while the finger is over this page.
                    if (currentX > left && currentX < right && currentY > top && currentY < bottom) {
                        // A crop is kept only if the new box still covers text. Otherwise the
                        // texts are recomputed from a small rectangle anchored at the corner
                        // opposite the handle (bottom-right for handle 0, top-left for handle 7)
                        // and lastX and lastY are not advanced, so the delta keeps growing from
                        // the last good position until a box with text is found.
                        OFDRectF newBound = computeResizedBoundary(boundary, x, y, framewidth, theta);
                        List<OFDText> currentOFDTexts = ofdView.getTextsInRect(pageIndex, newBound, 0);//使用了裁剪后，如果没有字，不能剪掉
                        if (currentOFDTexts == null || currentOFDTexts.size() == 0) {
                            OFDRectF tempRect = null;
                            if (operatePointIndex == 0) {
                                tempRect = new OFDRectF(boundary.right - 2,
                                        boundary.bottom - 2,
                                        boundary.right,
                                        boundary.bottom);
                            } else if (operatePointIndex == 7) {
                                tempRect = new OFDRectF(boundary.left,
                                        boundary.top,
                                        boundary.left + 2,
                                        boundary.bottom + 2);
                            }

                            currentOFDTexts = ofdView.getTextsInRect(pageIndex, tempRect, 0);
                            if (currentOFDTexts != null) {
                                annotationModel.setOfdTexts(currentOFDTexts);
                            }
                        } else {
                            lastX = currentX;
                            lastY = currentY;
                            annotationModel.setOfdTexts(currentOFDTexts);
                            boundary = newBound;
                        }

                        // The crop result goes back to whichever boundary this gesture edits, and
                        // the view is given the model so the highlight redraws.
                        if (annotationModel.isTempChange()) {
                            annotationModel.setTemBoundary(boundary);
                        } else {
                            annotationModel.setBoundary(boundary);
                        }
                        ofdView.setAnnotationModel(annotationModel);
                    }

                    if (operateType == 2) {
                        // The page rectangle is shifted back into view coordinates to test the raw
                        // finger; the magnifier is shown 100 px below it for handle 0 and 100 px
                        // above for handle 7.
                        RectF pageRectF = new RectF(left, top, right, bottom);
                        pageRectF.offset(-scrollOffsetX, -scrollOffsetY);
                        if (pageRectF.contains(event.getX(), event.getY())) {
                            if (operatePointIndex == 0) {
                                ofdView.showMagnifier(annotationModel, event.getX(), event.getY() + 100);
                            } else if (operatePointIndex == 7) {
                                ofdView.showMagnifier(annotationModel, event.getX(), event.getY() - 100);
                            }
                        }
                    }
                }
                else if (operatePointIndex == 10) {//旋转
                    // Rotation converts the finger to page units on this page and acts only when
                    // the point lies on it.
                    float[] _xy = ofdView.toPagePointOnPage(currentX, currentY, pageIndex);
                    if (_xy[2] == pageIndex) {

                        float rotateCenterX = boundary.centerX();
                        float rotateCenterY = boundary.centerY();

                        float xoffset = _xy[0] - rotateCenterX;
                        float yoffset = _xy[1] - rotateCenterY;

                        // In operate UI mode 0, theta is the clockwise angle from straight up to
                        // the finger, from 0 to 2π, with y growing downward. Example: a finger 10
                        // right and 10 above the centre gives xoffset 10, yoffset -10, atan(-1) =
                        // -π/4 and theta π/4; 10 right and 10 below gives π - π/4 = 3π/4.
                        if (operateUIMode == 0) {

                            if (_xy[1] < rotateCenterY) {
                                if (_xy[0] < rotateCenterX) {
                                    theta = Math.PI * 2 - Math.atan(xoffset / yoffset);
                                } else {
                                    theta = -Math.atan(xoffset / yoffset);
                                }
                            } else if (_xy[1] >= rotateCenterY) {
                                theta = (Math.PI - Math.atan(xoffset / yoffset));
                            }
                        } else if (operateUIMode == 2) {

                            // In UI mode 2 the angle is taken against the box diagonal,
                            // borderRotate = atan(height / width). Example: a 2 by 2 box gives
                            // π/4; a finger 1 left and 1 below the centre gives atan(1 / -1) =
                            // -π/4, and since π/4 ≤ π/4 theta becomes 0, so theta is 0 when the
                            // finger lies on the line through the bottom-left corner.
                            double borderRotate = Math.atan(boundary.height() / boundary.width());

                            if (_xy[0] <= rotateCenterX) {
                                double rotateXYY = Math.atan(yoffset / xoffset);
                                theta = -rotateXYY <= borderRotate ? borderRotate + rotateXYY :
                                        (borderRotate + rotateXYY + Math.PI * 2);
                            } else {
                                if (_xy[1] <= rotateCenterY) {
                                    theta = borderRotate + Math.PI / 2 - Math.atan(xoffset / yoffset);
                                } else {
                                    theta = borderRotate + Math.PI + Math.atan(yoffset / xoffset);
                                }
                            }
                        }

                        // Angles that truncate to 0 whole degrees snap to exactly 0; example: 0.6°
                        // gives 0. Values just under 360° truncate to 359 and are not snapped.
                        if ((int) Math.toDegrees(theta) == 0) {
                            theta = 0;
                        }

                        if (annotationModel.isTempChange()) {
                            annotationModel.setTempTheta(theta);
                        } else {
                            annotationModel.setTheta(theta);
                        }

                        // Shows the live angle readout at the stored rotate centre; UP clears it
                        // by passing null.
                        RotateDegreeModel degreeModel = new RotateDegreeModel(pageIndex,
                                annotationModel.getRotateCenterX(),
                                annotationModel.getRotateCenterY(), theta);
                        ofdView.setRotateDegreeModel(degreeModel);
                    }
                } else {
                    // Handle drags: the previous and current finger positions become page points
                    // and are then rotated by 2π − θ about the stored rotate centre, undoing the
                    // box's rotation so the delta follows the box's own edges.
                    if (operatePointIndex != -1 && operatePointIndex != -2) {

                        PointF rotateCenterF = new PointF(annotationModel.getRotateCenterX(), annotationModel.getRotateCenterY());

                        // 转换为未经缩放的页面坐标
                        float[] new_xy1 = ofdView.toPagePointOnPage(event.getX() - ofdView.getCurrentXOffset(),
                                event.getY() - ofdView.getCurrentYOffset(),
                                pageIndex);
                        // new_xy1 above was built from the event minus the view offset, which
                        // equals the event plus scrollOffsetX, the same space lastX and lastY are
                        // kept in, so both points convert alike.
                        PointF point1 = new PointF(new_xy1[0], new_xy1[1]);

                        float[] new_xy0 = ofdView.toPagePointOnPage(lastX, lastY, pageIndex);
                        PointF point0 = new PointF(new_xy0[0], new_xy0[1]);

                        //反向旋转到正位
                        double theta2 = Math.PI * 2 - theta;
                        PointF rotatedPoint1 = RenderUtils.rotatePoint(point1, rotateCenterF, theta2);
                        PointF rotatedPoint0 = RenderUtils.rotatePoint(point0, rotateCenterF, theta2);

                        float offsetX = rotatedPoint1.x - rotatedPoint0.x;
                        float offsetY = rotatedPoint1.y - rotatedPoint0.y;

                        // Mode 38 handles 0 to 7 resize its note box, not the main box, using the
                        // plain page-unit deltas x and y rather than the unrotated ones; handle 9
                        // moves the stored point to the finger. updateFrame rebuilds the frame
                        // from these values after either change.
                        if (annotationModel.getMode() == 38) {
                            if (operatePointIndex >= 0 && operatePointIndex <= 7) {
                                OFDRectF refrence = annotationModel.isTempChange() ?
                                        annotationModel.getTemNoteBoundary() : annotationModel.getNoteBoundary();
                                OFDRectF newBound = computeResizedBoundary(refrence, x, y, framewidth, theta);

                                if (annotationModel.isTempChange()) {
                                    annotationModel.setTemNoteBoundary(newBound);
                                } else {
                                    annotationModel.setNoteBoundary(newBound);
                                }

                                RenderUtils.updateFrame(annotationModel);
                            } else if (operatePointIndex == 9) {
                                if (annotationModel.isTempChange()) {
                                    annotationModel.setTemPointX(point1.x);
                                    annotationModel.setTemPointY(point1.y);
                                } else {
                                    annotationModel.setPointX(point1.x);
                                    annotationModel.setPointY(point1.y);
                                }
                                RenderUtils.updateFrame(annotationModel);
                            }
                        } else {
                            // Other modes resize the main box with the unrotated deltas.
                            // updateRealBoundary runs before the new box is stored because,
                            // without an existing real boundary, it takes the old aspect ratio
                            // from the model's current boundary.
                            OFDRectF newBound = computeResizedBoundary(boundary, offsetX, offsetY, framewidth, theta);
                            if (annotationModel.isTempChange()) {
                                updateRealBoundary(annotationModel, newBound);
                                annotationModel.setTemBoundary(newBound);
                            } else {
                                updateRealBoundary(annotationModel, newBound);
                                annotationModel.setBoundary(newBound);
                            }

                            // For mode 39 the left and right handles change the text box width: an
                            // unsaved stamp has its text bitmap rebuilt at once, a saved one is
                            // only flagged with setResetEqualText. The UP branch repeats the same
                            // step.
                            if (annotationModel.getMode() == 39 &&
                                    (operatePointIndex == 3 || operatePointIndex == 4)) {
                                if (annotationModel.isNoSave()) {
                                    int[] type = new int[1];
                                    Bitmap bitmap = AnnotationSupport.createTextBitmap(ofdView,
                                            annotationModel,
                                            type,
                                            true,
                                            true);
                                    if (type[0] != -1 && bitmap != null && !bitmap.isRecycled()) {
                                        annotationModel.setBitmap(bitmap);
                                    }
                                } else {
                                    annotationModel.setResetEqualText(true);
                                }
                            }

                        }
                    } else if (annotationModel.getMode() == 38) {
                        // A body drag of mode 38 moves the main box through
                        // computeResizedBoundary, then shifts the point and the note box by
                        // however far the box really moved after clamping, so all three stay
                        // together. Example: box left goes from 40 to 52 after clamping, so the
                        // point and note box move 12 too.
                        if (operatePointIndex == -1) {
                            OFDRectF old = new OFDRectF(boundary);
                            OFDRectF newBound = computeResizedBoundary(boundary, x, y, framewidth, theta);

                            float moveX = newBound.left - old.left;
                            float moveY = newBound.top - old.top;

                            OFDRectF refrence;
                            if (annotationModel.isTempChange()) {
                                refrence = annotationModel.getTemNoteBoundary();
                                annotationModel.setTemPointX(annotationModel.getTemPointX() + moveX);
                                annotationModel.setTemPointY(annotationModel.getTemPointY() + moveY);
                            } else {
                                refrence = annotationModel.getNoteBoundary();
                                annotationModel.setPointX(annotationModel.getPointX() + moveX);
                                annotationModel.setPointY(annotationModel.getPointY() + moveY);
                            }

                            // The offset is applied to the note box object returned by the getter,
                            // in place, with no setter call.
                            refrence.offset(moveX, moveY);
                        } else if (operatePointIndex == -2) {
                            OFDRectF refrence = annotationModel.isTempChange() ?
                                    annotationModel.getTemNoteBoundary() : annotationModel.getNoteBoundary();
                            // Dragging the note box itself (index -2) moves only the note box, by
                            // the raw deltas.
                            OFDRectF newBound = computeResizedBoundary(refrence, x, y, framewidth, theta);

                            if (annotationModel.isTempChange()) {
                                annotationModel.setTemNoteBoundary(newBound);
                            } else {
                                annotationModel.setNoteBoundary(newBound);
                            }
                        }
                        RenderUtils.updateFrame(annotationModel);
                    } else {
                        //检查新位置坐标
                        OFDRectF newBound = computeResizedBoundary(boundary, x, y, framewidth, theta);
                        // General move: the new box is clamped by computeResizedBoundary, then its
                        // centre is converted to a screen point and stored as the rotate centre;
                        // in content-box mode the content-box origin is subtracted first, as
                        // everywhere in this class before toScreenPoint.
                        OFDRectF newBound1 = new OFDRectF(newBound);
                        if (ofdView.isContentBoxMode()) {
                            pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
                            if (pageWH != null) {
                                newBound1.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                            }
                        }
                        float[] centerOffset = ofdView.toScreenPoint(pageIndex, newBound1.centerX(), newBound1.centerY());
                        if (annotationModel.isTempChange()) {
                            annotationModel.setTempRotateCenterX(centerOffset[0]);
                            annotationModel.setTempRotateCenterY(centerOffset[1]);
                        } else {
                            annotationModel.setRotateCenterX(centerOffset[0]);
                            annotationModel.setRotateCenterY(centerOffset[1]);
                        }

                        //保存到临时变量
                        if (annotationModel.isTempChange()) {
                            // As with handle drags, updateRealBoundary sees the old boundary
                            // before it is replaced.
                            updateRealBoundary(annotationModel, newBound);
                            annotationModel.setTemBoundary(newBound);
                        } else {
                            updateRealBoundary(annotationModel, newBound);
                            annotationModel.setBoundary(newBound);
                        }

                    }

                    // Advanced only after handle and move drags; the crop branch advances them
                    // itself and rotation does not use them.
                    lastX = currentX;
                    lastY = currentY;

                }
                // Every MOVE redraws, including one that changed nothing.
                ofdView.redraw();
                break;
            }

            // Reached when operating was already set as the DOWN arrives, which the hit tests do;
            // stops the parent from intercepting until UP.
            case MotionEvent.ACTION_DOWN: {
                if (ofdView.getParent() != null) {
                    ofdView.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Crop mode snaps the box to run from the first text's left and top to the last
                // text's right and bottom before the drag starts, then shows the magnifier offset
                // from the finger as on MOVE.
                if (operateType == 2) {
                    List<OFDText> texts = annotationModel.getOfdTexts();
                    if (texts != null && texts.size() > 0) {
                        OFDRectF firstBound = texts.get(0).getBoundary();
                        OFDRectF lastBound = texts.get(texts.size() - 1).getBoundary();
                        boundary.left = firstBound.left;
                        boundary.top = firstBound.top;
                        boundary.right = lastBound.right;
                        boundary.bottom = lastBound.bottom;
                        annotationModel.setBoundary(boundary);
                    }

                    if (operatePointIndex == 0) {
                        ofdView.showMagnifier(annotationModel, event.getX(), event.getY() + 100);
                    } else if (operatePointIndex == 7) {
                        ofdView.showMagnifier(annotationModel, event.getX(), event.getY() - 100);
                    }

                } else {
                    // Marks the model modified and saves the starting box. In UI mode 2 the real
                    // boundary, when present, is the start instead, and for the left and right
                    // handles it replaces the boundary and is cleared, so a width drag begins from
                    // the real boundary.
                    annotationModel.setModify(true);
                    originalBoundary = new OFDRectF(boundary);
                    if (operateUIMode == 2 &&
                            annotationModel.getRealBoundary() != null) {
                        originalBoundary = new OFDRectF(annotationModel.getRealBoundary());
                        if (operatePointIndex == 4 || operatePointIndex == 3) {
                            annotationModel.setBoundary(originalBoundary);
                            annotationModel.setRealBoundary(null);
                        }
                    }

                    // For a move or a rotation, the box center is rotated by θ about the stored
                    // rotate center. The difference in page units is taken off every side, and
                    // the rotated point becomes the rotate center.
                    if (operatePointIndex == -1 || operatePointIndex == 10) {

                        //关于旋转中心的处理
                        OFDRectF newBound1 = new OFDRectF(boundary);
                        if (ofdView.isContentBoxMode()) {
                            pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
                            if (pageWH != null) {
                                newBound1.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                            }
                        }
                        float[] centerOffset = ofdView.toScreenPoint(pageIndex, newBound1.centerX(), newBound1.centerY());
                        float oldOffsetX = annotationModel.getRotateCenterX();
                        float oldOffsetY = annotationModel.getRotateCenterY();
                        PointF _pointCenter = new PointF(oldOffsetX, oldOffsetY);
                        PointF _pointOld = new PointF(centerOffset[0], centerOffset[1]);

                        // rotatePoint turns the screen point of the box centre by theta about the
                        // stored rotate centre.
                        _pointOld = RenderUtils.rotatePoint(_pointOld, _pointCenter, theta);

                        float _newOffsetX = _pointOld.x;
                        float _newOffsetY = _pointOld.y;
                        float zoom = ofdView.getPageZoomRatio(pageIndex);
                        // Example: if the rotated centre lies 40 px left of the box centre at page
                        // zoom 4, offsetX is 10 and every side below moves 10 units left.
                        float offsetX = (centerOffset[0] - _newOffsetX) / zoom;
                        float offsetY = (centerOffset[1] - _newOffsetY) / zoom;

                        //变换边框
                        boundary.left -= offsetX;
                        boundary.top -= offsetY;
                        boundary.right -= offsetX;
                        boundary.bottom -= offsetY;

                        // The rotated point becomes the new rotate centre; for a rotation the
                        // angle readout appears at it straight away.
                        annotationModel.setRotateCenterX(_newOffsetX);
                        annotationModel.setRotateCenterY(_newOffsetY);
                        if (operatePointIndex == 10) {
                            RotateDegreeModel degreeModel = new RotateDegreeModel(pageIndex, _newOffsetX, _newOffsetY, theta);
                            ofdView.setRotateDegreeModel(degreeModel);
                        }
                    }
                }

                // lastX and lastY restart from this DOWN so the first MOVE measures from the
                // press.
                lastX = event.getX() + scrollOffsetX;
                lastY = event.getY() + scrollOffsetY;
                break;
            }
            case MotionEvent.ACTION_UP: {

                // UP hands interception back to the parent.
                if (ofdView.getParent() != null) {
                    ofdView.getParent().requestDisallowInterceptTouchEvent(false);
                }

                if (annotationModel.getMode() == 39 &&
                        (operatePointIndex == 3 || operatePointIndex == 4)) {
                    if (annotationModel.isNoSave()) {
                        int[] type = new int[1];
                        Bitmap bitmap = AnnotationSupport.createTextBitmap(ofdView, annotationModel,
                                type, true, true);

                        if (type[0] != -1 && bitmap != null && !bitmap.isRecycled()) {
                            annotationModel.setBitmap(bitmap);
                        }
                    } else {
                        annotationModel.setResetEqualText(true);
                    }
                }

                // Magnifier and angle readout are hidden on every UP.
                ofdView.showMagnifier(null, 0, 0);
                ofdView.setRotateDegreeModel(null);

                OFDRectF upBoundary;
                double upTheta;
                float rotateCenterX;
                float rotateCenterY;
                // The same temp-or-real choice as above decides which boundary, angle and centre
                // the final re-centring uses.
                if (annotationModel.isTempChange()) {
                    upBoundary = annotationModel.getTemBoundary();
                    //旋转相关
                    upTheta = annotationModel.getTempTheta();
                    rotateCenterX = annotationModel.getTempRotateCenterX();
                    rotateCenterY = annotationModel.getTempRotateCenterY();
                } else {
                    upBoundary = annotationModel.getBoundary();
                    //旋转相关
                    upTheta = annotationModel.getTheta();
                    rotateCenterX = annotationModel.getRotateCenterX();
                    rotateCenterY = annotationModel.getRotateCenterY();
                }

                // A copy, so shifting by the content-box origin for toScreenPoint leaves the
                // stored box alone.
                OFDRectF newBound1 = new OFDRectF(upBoundary);

                float textScale;
                // Mode 39 corner drags set a text scale: the box width now over the width at DOWN.
                // Example: a width of 100 at DOWN and 150 now gives 1.5. In UI mode 2 with a real
                // boundary the real width is used instead.
                if (annotationModel.getMode() == 39 &&
                        originalBoundary != null &&
                        (operatePointIndex == 0 || operatePointIndex == 2 ||
                                operatePointIndex == 5 || operatePointIndex == 7)) {
                    textScale = boundary.width() / originalBoundary.width();
                    if (ofdView.getOperateUIMode() == 2 &&
                            annotationModel.getRealBoundary() != null) {
                        annotationModel.setTextScale(annotationModel.getRealBoundary().width() / originalBoundary.width());
                    } else {
                        annotationModel.setTextScale(textScale);
                    }
                }

                // The same re-centring DOWN does for a move or rotation, now on the edited box: it
                // is shifted so its unrotated centre sits where the rotation puts it, and that
                // point is stored as the rotate centre, leaving box and centre consistent for
                // drawing and saving.
                if (ofdView.isContentBoxMode()) {
                    pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
                    if (pageWH != null) {
                        newBound1.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                    }
                }
                float[] centerOffset = ofdView.toScreenPoint(pageIndex, newBound1.centerX(), newBound1.centerY());
                PointF _pointCenter = new PointF(rotateCenterX, rotateCenterY);
                PointF _pointOld = new PointF(centerOffset[0], centerOffset[1]);

                _pointOld = RenderUtils.rotatePoint(_pointOld, _pointCenter, upTheta);

                float zoom = ofdView.getPageZoomRatio(pageIndex);
                float _newOffsetX = _pointOld.x;
                float offsetX = (centerOffset[0] - _newOffsetX) / zoom;
                float offsetY = (centerOffset[1] - _pointOld.y) / zoom;

                //变换边框
                upBoundary.left -= offsetX;
                upBoundary.top -= offsetY;
                upBoundary.right -= offsetX;
                upBoundary.bottom -= offsetY;

                annotationModel.setRotateCenterX(_newOffsetX);
                annotationModel.setRotateCenterY(_pointOld.y);

                // Ends the changing state set at each MOVE.
                annotationModel.setChangeBoundary(false);
                // Read now because the saved branch below replaces the selected model with a
                // freshly built one, which must carry the long-press flag over.
                boolean longPress = annotationModel.isLongPress();

                // An unsaved annotation may end up straddling pages (in UI mode 2 its moves are
                // not clamped at top and bottom), so its padded corners are mapped to pages and
                // the box is placed on one page.
                if (annotationModel.isNoSave()) {
                    float maxTopIndex = -1;
                    // Padding for the mode plus half the operate line width, so the frame stays
                    // inside the page after placement.
                    float halfLineWidth = ofdView.getAnnotationPadding(annotationModel.getPage(), annotationModel.getMode())
                            + ofdView.getOperateLineWidth() / 2;
                    float newleft = boundary.left - halfLineWidth;
                    float newTop = boundary.top - halfLineWidth;
                    float newRight = boundary.right + halfLineWidth;
                    float newBottom = boundary.bottom + halfLineWidth;

                    // The padded top-left corner becomes a screen point and then, less the scroll
                    // offset, a page point; maxTopIndex is then how much page is left below that
                    // corner on its page. Example: page height 297 and corner y 260 give 37.
                    float[] xyfirlast = ofdView.toScreenPoint(annotationModel.getPage(), newleft, newTop);
                    float[] minxy = null;
                    float[] firstPageWH = null;
                    int firstTopIndex = -1;
                    if (xyfirlast != null) {
                        minxy = ofdView.toPagePoint(xyfirlast[0] - scrollOffsetX,
                                xyfirlast[1] - scrollOffsetY);
                        if (minxy != null) {
                            firstTopIndex = (int) minxy[2];
                            firstPageWH = (float[]) ofdView.getMapPagesWH().get(firstTopIndex);
                            if (firstPageWH != null) {
                                maxTopIndex = firstPageWH[1] - minxy[1];
                            }
                        }
                    }

                    float[] xyred = ofdView.toScreenPoint(annotationModel.getPage(), newRight, newBottom);
                    if (xyred != null && xyfirlast != null) {
                        // The offset of the page after the last one, used as the y where the last
                        // page ends.
                        int page = ofdView.getPageCount();

                        float maxOriPointY = ofdView.getPageOffsetY(page);

                        // In a vertical layout, both corners with a screen y below 0 put the box
                        // at the top of page 0, inset by the padding.
                        if (xyfirlast[1] < 0 && xyred[1] < 0 && ofdView.isVerticalLayout()) {
                            annotationModel.setPage(0);
                            OFDRectF finishBound = new OFDRectF(boundary.left, halfLineWidth,
                                    boundary.right, boundary.height() + halfLineWidth);
                            updateRealBoundary(annotationModel, finishBound);
                            annotationModel.setBoundary(finishBound);
                        } else if (xyfirlast[1] > maxOriPointY && xyred[1] > maxOriPointY && ofdView.isVerticalLayout()) {
                            annotationModel.setPage(ofdView.getPageCount() - 1);
                            float[] pagewh = (float[]) ofdView.getMapPagesWH().get(ofdView.getPageCount() - 1);
                            if (pagewh != null) {
                                OFDRectF finishBound = new OFDRectF(boundary.left,
                                        pagewh[1] - halfLineWidth - boundary.height(),
                                        boundary.right, pagewh[1] - halfLineWidth);
                                updateRealBoundary(annotationModel, finishBound);
                                annotationModel.setBoundary(finishBound);
                            }
                        } else {
                            float[] maxxy = ofdView.toPagePoint(xyred[0] - scrollOffsetX,
                                    xyred[1] - scrollOffsetY);
                            if (maxxy != null) {

                                int secondTopIndex = (int) maxxy[2];
                                float[] secondPageWH = (float[]) ofdView.getMapPagesWH().get(secondTopIndex);

                                // Both corners on one page: the box is rebuilt from the two page
                                // points, inset by the padding, in that page's coordinates.
                                if (firstTopIndex == secondTopIndex && secondTopIndex != -1 && minxy != null && maxxy != null) {
                                    //两个角在同一页面
                                    annotationModel.setPage(firstTopIndex);
                                    OFDRectF ofdAreaRect = new OFDRectF(minxy[0] + halfLineWidth,
                                            minxy[1] + halfLineWidth,
                                            maxxy[0] - halfLineWidth,
                                            maxxy[1] - halfLineWidth);
                                    updateRealBoundary(annotationModel, ofdAreaRect);
                                    annotationModel.setBoundary(ofdAreaRect);
                                } else if (firstTopIndex < secondTopIndex) {
                                    if (secondPageWH != null) {
                                        if (!(maxxy[1] > maxTopIndex) && firstTopIndex != -1) {
                                            if (maxxy[1] <= maxTopIndex) {
                                                //放到左上角所在页面的底部
                                                annotationModel.setPage(firstTopIndex);
                                                OFDRectF ofdAreaRect = new OFDRectF(minxy[0] + halfLineWidth,
                                                        firstPageWH[1] - boundary.height() - halfLineWidth,
                                                        minxy[0] + halfLineWidth + boundary.width(),
                                                        firstPageWH[1] - halfLineWidth);
                                                updateRealBoundary(annotationModel, ofdAreaRect);
                                                annotationModel.setBoundary(ofdAreaRect);
                                            }
                                        } else {
                                            //放到右下角所在页面的顶部
                                            annotationModel.setPage(secondTopIndex);
                                            OFDRectF ofdAreaRect = new OFDRectF(maxxy[0] - boundary.width() - halfLineWidth,
                                                    halfLineWidth,
                                                    maxxy[0] - halfLineWidth,
                                                    boundary.height() + halfLineWidth);
                                            updateRealBoundary(annotationModel, ofdAreaRect);
                                            annotationModel.setBoundary(ofdAreaRect);
                                        }
                                    }
                                } else if (firstTopIndex > secondTopIndex) {
                                    annotationModel.setPage(firstTopIndex);
                                    OFDRectF ofdAreaRect = new OFDRectF(minxy[0] - halfLineWidth,
                                            firstPageWH[1] - boundary.height() - halfLineWidth,
                                            minxy[0] + boundary.width() - halfLineWidth,
                                            firstPageWH[1] - halfLineWidth);
                                    updateRealBoundary(annotationModel, ofdAreaRect);
                                    annotationModel.setBoundary(ofdAreaRect);
                                } else if (firstTopIndex == -1 && secondTopIndex == -1) {
                                    //两个角都不在页面内时，用两点坐标之和重新查找页面
                                    float topindex = xyfirlast[0];
                                    // Both corners off every page: the page is looked up at the
                                    // point whose coordinates are the sums of the two corners'
                                    // screen coordinates less one scroll offset; only the page
                                    // index changes, the box keeps its coordinates.
                                    float reindex = xyred[0];
                                    float mo = topindex + reindex - scrollOffsetX;
                                    float threindex = xyfirlast[1];
                                    float lastindex = xyred[1];
                                    float fo = threindex + lastindex - scrollOffsetY;
                                    float[] pagewhth = ofdView.toPagePoint(mo, fo);
                                    if (pagewhth != null) {
                                        annotationModel.setPage((int) pagewhth[2]);
                                    }
                                }
                            }
                        }
                    }
                    // The unsaved model stays selected; only a redraw is needed.
                    ofdView.redraw();
                } else {
                    // A saved annotation is written back, then looked up by id on the page from
                    // DOWN and rebuilt as a model with a new operation view, so the selection
                    // shows the stored state.
                    ofdView.saveAnnotation();

                    OFDAnnotation ofdAnnotation = ofdView.findAnnotation(pageIndex, annotationModel.getId());

                    if (ofdAnnotation != null) {
                        AnnotationModel savedModel = DataWrapper.getAnnotationModelInside(ofdView, ofdAnnotation);
                        savedModel.setLongPress(longPress);

                        View annotationView = createOperationView(savedModel, pageIndex);

                        savedModel.setView(annotationView);

                        ofdView.setAnnotationModel(savedModel);
                        ofdView.setOperateView(annotationView);
                    }

                }

                // Ends the gesture; accumulatedDx and accumulatedDy are not reset here but at the
                // next onOperateDown.
                pageIndex = -1;
                operating = false;
                operatePointIndex = -1;
                operateType = 0;
                // The view keeps its operating state for positive modes except 26, 28, 29, 30, 31,
                // 38 and 42.
                int _mode = ofdView.getMode();
                if (_mode > 0 && _mode != 26 && _mode != 30 && _mode != 31 && _mode != 29 && _mode != 28
                        && _mode != 42 && _mode != 38) {
                    ofdView.setOperating(true);
                } else {
                    ofdView.setOperating(false);
                }

                break;
            }
        }
    }

    public boolean onSingleTap(MotionEvent event)
    {
        // A single tap is an annotation hit test without long press.
        return dispatchAnnotationTouch(event, false);
    }

    /**
     * 点击超链点
     */
    public boolean onLinkTap(MotionEvent event)
    {
        // Runs the action of the first graphic unit on the page whose boundary holds the tap.
        // Closing an open annotation consumes the tap first; a containing unit without actions
        // stops the search and returns false.
        updateOffset();//每次都使用最新的ofdView坐标，不使用event的坐标
        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return false;
        }
        int pageIndex = (int) xy[2];
        PointF pointDown = new PointF(xy[0], xy[1]);

        // dismissAnnotation returning 1 means an open annotation was closed, which is all this tap
        // does.
        if (ofdView.dismissAnnotation() == 1) {
            return true;
        }

        if (pageIndex != -1) {
            List<GraphicUnit> graphicUnits = ofdView.getGraphicUnits(pageIndex);
            for (int i = 0; i < graphicUnits.size(); i++) {
                GraphicUnit graphicUnit = graphicUnits.get(i);
                OFDRectF ofdRectF = graphicUnit.getBoundary();
                if (ofdRectF != null && ofdRectF.contains(pointDown.x, pointDown.y))
                {
                    List<OFDAction> actions = graphicUnit.getActions();
                    if (actions != null && actions.size() != 0) {
                        return handleAction(actions.get(0));
                    }
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * 划词选择
     */
    public boolean onTextSelect(MotionEvent event) {

        // Selects the text under a press as a mode 5 annotation shown with a select view.
        if (operating) {
            return false;
        }

        updateOffset();//每次都使用最新的ofdView坐标，不使用event的坐标

        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return false;
        }

        int pageIndex = (int) xy[2];

        if (pageIndex != -1) {

            // A 0.5 by 0.5 unit box around the point becomes the selection boundary; the texts
            // come from getTextAt's slightly larger 1 by 1 box.
            OFDRectF ofdRectF = new OFDRectF(xy[0] - 0.25f, xy[1] - 0.25f,
                    xy[0] + 0.25f, xy[1] + 0.25f);

            List<OFDText> ofdTexts = getTextAt(event);
            if (ofdTexts == null) {
                return false;
            }

            // An open annotation is closed only once text has been found, so a press on empty
            // space changes nothing.
            ofdView.dismissAnnotation();
            //边框颜色
            int operateType = ofdView.getModeColor(5);
            float lineWidth = ofdView.getModeLineWidth(5);
            float screenRatio = ofdView.getPageZoomRatio(pageIndex);
            AnnotationModel annotationModel = new AnnotationModel(pageIndex,
                    5, operateType, lineWidth,
                    screenRatio, ofdView.getUserName(), ofdView.getUserID(),
                    ofdView.getDataTag());
            // The select view is built before texts and boundary are set on the model.
            View annotationView = createSelectView(annotationModel);
            annotationModel.setView(annotationView);

            annotationModel.setOfdTexts(ofdTexts);
            annotationModel.setPathFill(true);
            annotationModel.setDrawBox(true);
            annotationModel.setBoundary(ofdRectF);

            ofdView.setAnnotationModel(annotationModel);

            return true;
        }

        return false;
    }


    /**
     * Texts within a 1 by 1 unit box around the press, or null when not on a page, while
     * operating, or when all of them are blank once trimmed.
     */
    public List<OFDText> getTextAt(MotionEvent event) {

        if (operating) {
            return null;
        }

        updateOffset();//每次都使用最新的ofdView坐标，不使用event的坐标

        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return null;
        }

        int pageIndex = (int) xy[2];

        if (pageIndex != -1) {

            OFDRectF ofdRectF = new OFDRectF(xy[0] - 0.5f, xy[1] - 0.5f,
                    xy[0] + 0.5f, xy[1] + 0.5f);

            List<OFDText> ofdTexts = ofdView.getTextsInRect(pageIndex, ofdRectF, 0);
            if (ofdTexts == null) {
                return null;
            }

            // The texts are joined only to test for non-blank content; an item whose text access
            // throws, such as a null text, is logged and skipped. The full list, blanks included,
            // is returned.
            StringBuffer sbWord = new StringBuffer();
            for (int i = 0; i < ofdTexts.size(); i++) {
                OFDText ofdText = ofdTexts.get(i);
                try {
                    String ls = ofdText.getText().trim();
                    if (!TextUtils.isEmpty(ls)) {
                        sbWord.append(ls);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(sbWord.toString())) {
                return null;
            }
            return ofdTexts;
        }
        return null;
    }

    /**
     * Same as getTextAt with a 20 by 20 unit box; the draw handler uses it for modes 19 and 22.
     */
    public List<OFDText> getTextNear(MotionEvent event) {

        if (operating) {
            return null;
        }

        updateOffset();//每次都使用最新的ofdView坐标，不使用event的坐标

        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return null;
        }

        int pageIndex = (int) xy[2];

        if (pageIndex != -1) {

            OFDRectF ofdRectF = new OFDRectF(xy[0] - 10, xy[1] - 10,
                    xy[0] + 10, xy[1] + 10);

            List<OFDText> ofdTexts = ofdView.getTextsInRect(pageIndex, ofdRectF, 0);
            if (ofdTexts == null) {
                return null;
            }

            StringBuffer sbWord = new StringBuffer();
            for (int i = 0; i < ofdTexts.size(); i++) {
                OFDText ofdText = ofdTexts.get(i);
                try {
                    String ls = ofdText.getText().trim();
                    if (!TextUtils.isEmpty(ls)) {
                        sbWord.append(ls);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(sbWord.toString())) {
                return null;
            }
            return ofdTexts;
        }
        return null;
    }

    /**
     * Only pointer 0's tool type is checked: a finger erases only when the view allows finger
     * erasing, other tools erase regardless. Only DOWN and MOVE are handled; UP does nothing.
     */
    public void onEraserTouch(MotionEvent event) {
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {//手指触摸
            if (!ofdView.isFingerEraseEnabled())//如果手指擦除关闭，直接返回
            {
                return;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startErase(event);
                break;
            case MotionEvent.ACTION_MOVE:
                continueErase(event);
                break;
        }
    }

    public boolean onOperateDown(MotionEvent event)
    {
        // A copy, so shifting into content-rect coordinates does not change the caller's event.
        event = MotionEvent.obtain(event);
        //调整坐标，将ofdview为原点的坐标转换为contentRectf为原点的坐标
        RectF contentRectF = ofdView.getContentRect();
        event.offsetLocation(-contentRectF.left, -contentRectF.top);

        updateOffset();
        // Each press starts with no overflow left from the previous drag.
        accumulatedDy = 0;
        accumulatedDx = 0;

        float x = event.getX() + scrollOffsetX;
        lastX = x;
        float y = event.getY() + scrollOffsetY;
        lastY = y;

        // Page index from findPageIndex; -1 falls back to getPageIndexAt.
        pageIndex = getOperatePointIndexAt(x, y);

        if (pageIndex == -1) {
            pageIndex = ofdView.getPageIndexAt(x, y);
        }

        // Without width and height for the page the press cannot be scaled and is refused.
        float[] pagesWH = (float[]) ofdView.getMapPagesWH().get(pageIndex);
        float[] optimalPagesWH = (float[]) ofdView.getMapOptimalPagesWH().get(pageIndex);

        if (pagesWH == null || optimalPagesWH == null) {
            return false;
        }

        // Pixels per page unit at the current scale; example: 630 / 210 = 3.
        zoomRatio = ofdView.toCurrentScale(optimalPagesWH[0]) / pagesWH[0];

        AnnotationModel annotationModel = ofdView.getAnnotationModel();
        if (annotationModel == null) {

            return false;
        }

        int operateUIMode = ofdView.getOperateUIMode();

        int mode = annotationModel.getMode();

        // UI mode 0, and modes 10, 11, 38 and 5 in any UI mode, use the handle hit test; UI mode 2
        // uses the nearest-handle test; any other UI mode is refused.
        if (operateUIMode == 0 ||
                mode == 10 || mode == 11 ||
                mode == 38 || mode == 5
                ) {
            return hitTestOperatePoints(annotationModel, x, y);
        } else if (operateUIMode == 2) {
            return onOperateHit(annotationModel, x, y);
        }

        return false;
    }

    /**
     * 触屏判断
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        // Entry point for touch events: the event copy is shifted so (0,0) is the content rect's
        // top-left, and scroll offsets are refreshed before any handler adds them.
        event = MotionEvent.obtain(event);
        //调整坐标，将左上角为原点的坐标转换为contentRectf的坐标
        RectF contentRectF = ofdView.getContentRect();
        event.offsetLocation(-contentRectF.left, -contentRectF.top);

        updateOffset();

        // A drag on a selected annotation takes priority over the mode.
        if (operating) {
            handleOperateTouch(event);
            return true;
        }

        int mode = ofdView.getMode();

        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                // Box-drawing modes; the handler's result is returned.
                return handleDrawTouch(event);
            case 25:
            case 27:
            case 33:
            case 39:
            case 41:
            case 43:
                // Region-box modes handled by handleEditTouch.
                return handleEditTouch(event);
            case 7:
            case 34:
            case 35:
            case 36:
            case 37:
            case 45:
                // Pen modes and mode 12 are handled by the view; these and any unlisted mode
                // return true, consuming the event.
                ofdView.handlePenTouch(event);
                return true;
            case 12:
                ofdView.handleStampEditTouch(event);
                return true;
        }

        return true;
    }

    /**
     * Only a mode 42 annotation takes the text; null text, an unknown id or another mode does
     * nothing.
     */
    public void setAnnotationTextById(String id, String text) {

        if (text == null) {
            return;
        }

        OFDAnnotation ofdAnnotation = ofdView.findAnnotationById(id);
        if (ofdAnnotation == null) {
            return;
        }

        AnnotationModel model = DataWrapper.getAnnotationModelInside(ofdView, ofdAnnotation);
        if (model != null && model.getMode() == 42) {
            ofdView.setAnnotationText(model, text);
        }
    }

    //点击签章区域
    public boolean onSignatureTap(MotionEvent event) {
        // Shows details of the first signature that has a stamp area holding the tap on the tapped
        // page.
        updateOffset();
        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return false;
        }
        List<OFDSignature> signatures = ofdView.getSignaturesInfo();
        if (signatures == null) {
            return false;
        }
        for (int i = 0; i < signatures.size(); i++) {
            OFDSignature signature = signatures.get(i);
            if (signature != null) {
                List<OFDSignature.PageInfo> signStampList = signature.getSignStampList();
                if (signStampList != null) {
                    for (int j = 0; j < signStampList.size(); j++) {
                        OFDSignature.PageInfo info = signStampList.get(j);
                        RectF rectF = info.getRectF();
                        // Stamp pages are 1-based, hence minus one; signatures are reported by
                        // 1-based position (i + 1). A signature whose showSignatureInfo returns
                        // false does not stop the search.
                        int page = info.getPage() - 1;
                        if (xy[2] == page && rectF != null && rectF.contains(xy[0], xy[1])
                                && ofdView.showSignatureInfo(i + 1, signature)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //获得当前操作点索引
    public int getOperatePointIndex() {
        return operatePointIndex;
    }

    /**
     * Clamps a page point into the page, or into the content box in content-box mode; null when
     * page info or the content box is missing. Example: on a 210 by 297 page, point (230, -5)
     * becomes (210, 0).
     */
    private PointF clampToPage(int pageIndex, float x, float y) {
        PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
        if (pageWH == null) {
            return null;
        }
        PointF pointOff = new PointF();
        float maxW = pageWH.getWidth();
        float maxH = pageWH.getHeight();
        float minX = 0;
        float minY = 0;
        if (ofdView.isContentBoxMode()) {
            RectF rectF = pageWH.getContentBox();
            if (rectF == null) {
                return null;
            }

            minX = rectF.left;
            minY = rectF.top;
            maxW = rectF.right;
            maxH = rectF.bottom;
        }
        if (x < minX) {
            x = minX;
        }
        if (x > maxW) {
            x = maxW;
        }
        if (y < minY) {
            y = minY;
        }
        if (y > maxH) {
            y = maxH;
        }
        pointOff.x = x;
        pointOff.y = y;
        return pointOff;
    }

    /**
     * Unknown ids are ignored; the text goes through updateAnnotationText.
     */
    public void updateAnnotationTextById(String id, String text) {

        OFDAnnotation ofdAnnotation = ofdView.findAnnotationById(id);
        if (ofdAnnotation == null) {
            return;
        }

        updateAnnotationText(ofdAnnotation, text);
    }

    //点击当前注释的操作点（0取消，2删除），perform为true时执行对应操作
    public boolean onOperationPointTap(MotionEvent event, boolean perform) {
        // Hit tests handles 0 and 2 of the selected model in scrolled-content space; with perform
        // false it only reports a hit.
        AnnotationModel annotationModel = ofdView.getAnnotationModel();
        if (annotationModel != null) {
            List<RectF> operationPoints = annotationModel.getListOperationPoints();
            if (operationPoints != null) {
                float x = event.getX() - ofdView.getCurrentXOffset();
                float y = event.getY() - ofdView.getCurrentYOffset();
                if (operationPoints.size() > 0) {
                    RectF rect = operationPoints.get(0);
                    if (rect != null && rect.contains(x, y)) {
                        if (perform) {
                            ofdView.dismissAnnotation();
                        }
                        return true;
                    }
                }
                if (operationPoints.size() > 2) {
                    RectF rect = operationPoints.get(2);
                    if (rect != null && rect.contains(x, y)) {
                        // Handle 2 discards an unsaved model, or deletes a saved one from its page
                        // and dismisses it.
                        if (annotationModel.isNoSave()) {
                            if (perform) {
                                ofdView.discardAnnotation();
                            }
                        } else if (perform) {
                            ofdView.deleteAnnotation(annotationModel.getPage(), annotationModel.getId());
                            ofdView.dismissAnnotation();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Closes an open annotation if there is one and consumes the tap; otherwise hit tests the
     * page's annotations at the page point.
     */
    public boolean dispatchAnnotationTouch(MotionEvent event, boolean isLongPress) {
        updateOffset();
        float[] xy = ofdView.toPagePoint(event.getX(), event.getY());
        if (xy == null) {
            return false;
        }
        int pageIndex = (int) xy[2];
        PointF point = new PointF(xy[0], xy[1]);
        if (ofdView.dismissAnnotation() == 1) {
            return true;
        }
        if (pageIndex != -1) {
            return hitTestAnnotations(point, ofdView.getPageAnnotations(pageIndex), pageIndex, isLongPress);
        }
        return false;
    }

    /**
     * UI mode 2 hit test: among all handles containing the point, the one whose centre is nearest
     * wins; with no handle hit, the body can be dragged (index -1) if RenderUtils.canDrag allows.
     * If operating is already true on entry, the body test is skipped and true is returned.
     */
    public boolean onOperateHit(AnnotationModel model, float x, float y) {
        int mode = model.getMode();
        List<RectF> rectFList = model.getListOperationPoints();

        // Proportional scaling (3) for stamps, watermarks and mode 7 paths, except modes 33, 27
        // and 38; everything else scales width and height freely (1).
        String type = model.getType();
        if ("Stamp".equals(type) || "Watermark".equals(type)
                || ("Path".equals(type) && mode == 7)) {
            operateType = 3;
            if (mode == 33 || mode == 27 || mode == 38) {
                operateType = 1;
            }
        } else {
            operateType = 1;
        }

        //选择距离最近的操作点
        double minDistance = -1;
        for (int i = 0; i < rectFList.size(); i++) {
            RectF rect = rectFList.get(i);
            if (rect != null && rect.contains(x, y)) {
                operating = true;
                ofdView.setOperating(true);
                float dx = x - rect.centerX();
                float dy = y - rect.centerY();
                double distance = Math.sqrt(dx * dx + dy * dy);
                if (minDistance == -1 || minDistance > distance) {
                    operatePointIndex = i;
                    minDistance = distance;
                }
                // openTemp is called for each containing handle with the best index so far, so the
                // last call carries the nearest one.
                if (!model.isNoSave()) {
                    model.openTemp(operatePointIndex);
                }
            }
        }

        if (operating) {
            return operating;
        }

        //是否点中注释主体
        RectF boundFR = RenderUtils.toRectF(model.getBoundary());
        Path destPath = new Path();
        destPath.addRect(boundFR, Path.Direction.CCW);
        destPath.transform(ofdView.getPageMatrix(model.getPage()));
        RectF rectF = new RectF();
        destPath.computeBounds(rectF, true);
        if (rectF.contains(x, y) && RenderUtils.canDrag(ofdView, model)) {
            operating = true;
            operatePointIndex = -1;
            if (!model.isNoSave()) {
                model.openTemp(operatePointIndex);
            }
            ofdView.setOperating(true);
        }
        return operating;
    }

    /**
     * Finds the annotation to select at a page point: hides multi-sign children, runs a Link's
     * action at once if one holds the point, collects the other selectable annotations that hold
     * it, then selects the smallest. Any exception is logged and ends in false.
     */
    private boolean hitTestAnnotations(PointF point, List<OFDAnnotation> annotationList, int pageIndex, boolean isLongPress) {

        try {

            List<OFDAnnotation> removeOfdAnnotationList = new ArrayList<>();
            for (int i = 0; i < annotationList.size(); i++) {
                OFDAnnotation nextAnnot = annotationList.get(i);
                String type = nextAnnot.getType();
                String subType = nextAnnot.getSubtype();
                // A multi-sign parent lists its child ids in "signsid", comma-separated; those
                // children are removed from the list passed in, so only the parent can be hit.
                if ("Stamp".equals(type) && "FreeText".equals(subType)) {//判断是否存在多签

                    HashMap<String, String> params = nextAnnot.getParameters();
                    if (params != null && RenderUtils.getInt(params, "multisign") == 1) {
                        String subID = RenderUtils.getString(params, "signsid");
                        if (!TextUtils.isEmpty(subID)) {
                            String[] signid = subID.split(",");
                            if (signid != null && signid.length > 0) {
                                for (int j = 0; j < signid.length; j++) {
                                    // A non-numeric id throws here and the whole hit test returns
                                    // false through the catch below.
                                    int len = Integer.parseInt(signid[j]);
                                    for (int k = 0; k < annotationList.size(); k++) {
                                        OFDAnnotation ofdAnnotation = annotationList.get(k);
                                        if (ofdAnnotation.getId() == len) {
                                            removeOfdAnnotationList.add(annotationList.get(k));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            annotationList.removeAll(removeOfdAnnotationList);


            List<AnnotationModel> annotationModelList = new ArrayList<>();

            //收集包含点击位置的注释
            for (int i = 0; i < annotationList.size(); i++) {
                OFDAnnotation _annot = annotationList.get(i);
                String type = _annot.getType();
                // The first Link containing the point runs its first appearance unit's first
                // action, and that result is returned before any later annotation is considered.
                if ("Link".equals(type)) {

                    OFDRectF _subRectF = _annot.getBoundary();
                    if (_subRectF != null && _subRectF.contains(point.x, point.y)) {
                        List<GraphicUnit> graphicUnits = _annot.getAppearance();
                        if (graphicUnits != null && graphicUnits.size() > 0) {
                            List<OFDAction> ofdActions = graphicUnits.get(0).getActions();
                            if (ofdActions != null && ofdActions.size() > 0) {
                                return handleAction(ofdActions.get(0));
                            }
                        }
                    }

                } else {
                    // Selectable only if visible and also a signature, always-selectable, not
                    // locked, or hidden annotations are being shown.
                    if (!((ofdView.isSignature(_annot) || RenderUtils.isAlwaysSelectable(_annot)
                            || !RenderUtils.isLocked(ofdView, _annot, null) || ofdView.isShowHiddenAnnotations())
                            && _annot.isVisible())) {
                        continue;
                    }

                    //水印只有允许编辑时才能选中
                    int mode = DataWrapper.getOFDAnnotationMode(_annot);
                    if (mode == 31 && !ofdView.isWatermarkEditable()) {
                        continue;
                    }

                    OFDRectF _subRectF = _annot.getBoundary();
                    if (_subRectF != null) {
                        boolean isTrue = false;
                        //只有箭头可以直接箭头判断
                        if (mode == 10 || mode == 11) {
                            // Arrow modes 10 and 11 are hit only within the band around their
                            // line, so a tap inside their box but away from the line misses.
                            AnnotationModel annotationModel = DataWrapper.getAnnotationModelInside(ofdView, _annot);
                            if (annotationModel == null) {
                                continue;
                            }
                            OFDRectF ofdRectF = annotationModel.getBoundary();
                            isTrue = isPointOnArrow(ofdRectF.left, ofdRectF.top,
                                    ofdRectF.right, ofdRectF.bottom, point);
                        } else {
                            isTrue = _subRectF.contains(point.x, point.y);
                        }

                        // Annotations whose model cannot be built are skipped.
                        if (isTrue) {
                            AnnotationModel _model = DataWrapper.getAnnotationModelInside(ofdView, _annot);
                            if (_model != null) {
                                annotationModelList.add(_model);
                            }
                        }
                    }

                }
            }

            //按面积从小到大排序
            Collections.sort(annotationModelList, new Comparator() {

                // Sorts by box area, smallest first, so of nested annotations the innermost is
                // selected. Example: areas 400 and 2500 put the 400 box first.
                @Override
                public int compare(Object lhs, Object rhs) {
                    AnnotationModel lhsModel = (AnnotationModel) lhs;
                    AnnotationModel rhsModel = (AnnotationModel) rhs;
                    OFDRectF ofdRectF1 = lhsModel.getBoundary();
                    OFDRectF ofdRectF2 = rhsModel.getBoundary();
                    float result = ofdRectF1.width() * ofdRectF1.height() - ofdRectF2.width() * ofdRectF2.height();
                    if (result > 0) {
                        return 1;
                    } else if (result < 0) {
                        return -1;
                    }
                    return 0;
                }
            });

            // The second pass tests against each model's boundary, which may differ from the
            // annotation boundary tested above.
            for (int i = 0; i < annotationModelList.size(); i++) {
                AnnotationModel model = annotationModelList.get(i);
                OFDRectF _subRectF = model.getBoundary();
                int mode = model.getMode();

                if (_subRectF != null) {
                    // In UI mode 2, modes 34 and 7 (the ones loadPenAnnotations treats as pen
                    // annotations) are picked only by long press.
                    if (ofdView.getOperateUIMode() == 2 && (mode == 34 || mode == 7) && !isLongPress) {
                        continue;
                    }

                    boolean isTrue = false;
                    //只有箭头可以直接箭头判断
                    if (mode == 10 || mode == 11) {
                        isTrue = isPointOnArrow(_subRectF.left, _subRectF.top,
                                _subRectF.right, _subRectF.bottom, point);
                    } else {
                        isTrue = _subRectF.contains(point.x, point.y);
                    }

                    if (isTrue) {

                        // A long press selects the model and shows its operation view without
                        // consulting canSelect.
                        if (isLongPress) {//长按
                            model.setLongPress(true);

                            View annotationView = createOperationView(model, pageIndex);
                            model.setView(annotationView);

                            ofdView.setAnnotationModel(model);
                            ofdView.setOperateView(annotationView);

                            return true;
                        } else {
                            if (ofdView.canSelect(model)) {
                                View annotationView = createOperationView(model, pageIndex);

                                // Read as (mode not 26 and not 39) or unsaved: a saved mode 26 or
                                // 39 model is not shown, yet the tap still counts as handled.
                                if (mode != 26 && mode != 39 || model.isNoSave()) {
                                    model.setView(annotationView);

                                    // Mark modes are also flagged on the view before selection.
                                    if (RenderUtils.isMarkMode(mode)) {
                                        ofdView.markAnnotation(model, true);
                                    }

                                    ofdView.setAnnotationModel(model);
                                    ofdView.setOperateView(annotationView);
                                }

                                return true;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * The view's dispatchAction goes first; then GOTO jumps to the page by id, URI opens a VIEW
     * intent, and SOUND, MOVIE and any other type return true without doing anything. A null
     * action returns false.
     */
    private boolean handleAction(OFDAction ofdAction) {
        if (ofdAction != null) {

            if (ofdView.dispatchAction(ofdAction)) {
                return true;
            }

            if ("GOTO".equals(ofdAction.getActionType())) {
                OFDAction.GoTo goTo = (OFDAction.GoTo) ofdAction.getAction();

                if (goTo != null) {
                    // An unknown page id (index below 0) returns false.
                    int index = ofdView.getPageIndexById(goTo.getPageID());

                    if (index >= 0) {
                        ofdView.jumpToPage(index, false);
                        return true;
                    }
                }

                return false;
            } else if ("URI".equals(ofdAction.getActionType())) {
                OFDAction.OFDURI ofduri = (OFDAction.OFDURI) ofdAction.getAction();
                if (ofduri != null) {
                    String base = ofduri.getBase();
                    String URI = ofduri.getURI();
                    Uri uri;
                    // A non-empty base is joined to the URI with "/", e.g. base "docs" and URI
                    // "a.html" give "docs/a.html".
                    if (!TextUtils.isEmpty(base)) {
                        uri = Uri.parse(base + "/" + URI);
                    } else {
                        uri = Uri.parse(URI);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            uri);
                    // The intent is browsable with no explicit component or selector; with no
                    // activity to handle it the method returns false.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    try {
                        ofdView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                }
                return false;
            } else if ("SOUND".equals(ofdAction.getActionType())) {
                return true;
            } else if ("MOVIE".equals(ofdAction.getActionType())) {
                return true;
            }
            return true;
        }
        return false;
    }

    //判断点是否落在线段两侧一定宽度的区域内
    private boolean isPointOnArrow(float startX, float startY, float endX, float endY, PointF point) {
        // Builds a quadrilateral 20 units wide, 10 on each side of the segment, and tests the
        // point against it as a Region. Example: start (0,0) and end (100,0) give angle 0, offset
        // 0 and offset1 10, so the band is -10 ≤ y ≤ 10 and (50, 5) lies on it.
        Path arrowPath = new Path();
        arrowPath.moveTo(startX, startY);
        arrowPath.lineTo(endX, endY);

        PathMeasure pathMeasure = new PathMeasure(arrowPath, false);
        float pos[] = new float[2];
        float tan[] = new float[2];
        // The tangent at the end gives the direction, so offset and offset1 are the perpendicular
        // shift scaled to 10.
        pathMeasure.getPosTan(pathMeasure.getLength(), pos, tan);

        double angle = Math.atan2(tan[1], tan[0]);

        float offset = (float) (Math.sin(angle) * 10);
        float offset1 = (float) (Math.cos(angle) * 10);

        Path arrow = new Path();
        arrow.moveTo(startX + offset, startY - offset1);
        arrow.lineTo(startX - offset, startY + offset1);
        arrow.lineTo(endX - offset, endY + offset1);
        arrow.lineTo(endX + offset, endY - offset1);
        arrow.close();

        RectF rectF = new RectF();
        arrow.computeBounds(rectF, true);
        // The region is clipped to the shape's own bounds, and the point is truncated to integers
        // before contains.
        Region region = new Region();
        region.setPath(arrow, new Region((int) rectF.left, (int) rectF.top,
                (int) rectF.right, (int) rectF.bottom));

        return region.contains((int) point.x, (int) point.y);
    }

    /**
     * Returns whatever findPageIndex gives for the point.
     */
    private int getOperatePointIndexAt(float x, float y) {
        return ofdView.findPageIndex(x, y, false);
    }

    /**
     * Adds an image or stamp of a given size at the centre of the visible content, clamped inside
     * the page, through addBitmapStamp.
     */
    public void addBitmapAnnotation(int mode, int opacity, float width, float height, Bitmap bitmap) {

        // An open annotation is dismissed first.
        if (ofdView.getAnnotationModel() != null) {
            ofdView.dismissAnnotation();
        }
        int currentPage = ofdView.getCurrentPage();
        float[] pagesWH = (float[]) ofdView.getMapPagesWH().get(currentPage);
        float[] optimalPagesWH = (float[]) ofdView.getMapOptimalPagesWH().get(currentPage);

        if (pagesWH == null || optimalPagesWH == null) {
            return;
        }

        // The centre of the content rect, or one divider lower if the centre falls in the gap
        // between pages; if both miss a page nothing is added.
        float[] xy = ofdView.toPagePoint(ofdView.getContentRect().centerX(),
                ofdView.getContentRect().centerY());

        //如果这里获取不到，看看中心点是否在缝隙处，这里移动到缝隙处即可
        if (xy == null) {
            xy = ofdView.toPagePoint(ofdView.getContentRect().centerX(),
                    ofdView.getContentRect().centerY() + ofdView.getDivider());
        }

        if (xy == null) {
            return;
        }

        float centerX = xy[0];
        float centerY = xy[1];
        int pageIndex = (int) xy[2];

        // Padding for the mode plus half the operate line width.
        float oritationx = ofdView.getAnnotationPadding(pageIndex, mode) + ofdView.getOperateLineWidth() / 2;

        //根据点击的位置，做一下边界处理
        float left = 0;
        float top = 0;
        // Each axis centres the box on the content centre but keeps it at least the padding from
        // either edge. Example: page width 210, width 60, padding 5: centre 20 gives left 5,
        // centre 100 gives 70, centre 200 gives 145.
        if (centerX <= oritationx + width / 2) {
            left = oritationx;
        } else if (centerX > oritationx + width / 2 && centerX < pagesWH[0] - width / 2 - oritationx) {
            left = centerX - width / 2;
        } else if (centerX >= pagesWH[0] - width / 2 - oritationx) {
            left = pagesWH[0] - oritationx - width;
        }

        if (centerY <= oritationx + height / 2) {
            top = oritationx;
        } else if (centerY > oritationx + height / 2 && centerY < pagesWH[1] - height / 2 - oritationx) {
            top = centerY - height / 2;
        } else if (centerY >= pagesWH[1] - height / 2 - oritationx) {
            top = pagesWH[1] - height - oritationx;
        }

        RectF rectF = new RectF(left, top, left + width, top + height);//印章和图片按照确定的位置绘制

        List<Integer> list = new ArrayList<>();
        list.add(pageIndex);

        // The page list holds only the page found at the centre, and the centre is passed as the
        // tap point.
        addBitmapStamp(mode, list,
                centerX, centerY,
                opacity, rectF,
                bitmap, null, 0);

    }

    /**
     * 添加图片或者印章注释
     *
     * @param mode        注释类型
     * @param pageIndex   页面索引列表，为空时使用所有页面
     * @param stamp_x     点击位置x
     * @param stamp_y     点击位置y
     * @param opacity     不透明度
     * @param stamp_rectf 印章区域
     * @param bitmap      位图对象
     */
    public void addBitmapStamp(int mode, List<Integer> pageIndex, float stamp_x,
                               float stamp_y, int opacity, RectF stamp_rectf,
                               Bitmap bitmap, String stampType, int stampIndex) {

        // Fits the bitmap into stamp_rectf with its aspect ratio kept, then builds the model for
        // the first listed page; a null or recycled bitmap adds nothing.
        OFDRectF boundnew = new OFDRectF(stamp_rectf);
        if (null != bitmap && !bitmap.isRecycled()) {
            List<Integer> pages = pageIndex;
            // A null or empty page list means every page.
            if (pages == null || pages.size() == 0) {
                pages = new ArrayList<>();
                for (int i = 0; i < ofdView.getPageCount(); i++) {
                    pages.add(i);
                }
            }
            float left = 0;
            float top = 0;
            float width = 0;
            float height = 0;
            float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float rectRatio = boundnew.width() / boundnew.height();

            // A bitmap wider than the rect fills the width, and its height is placed so the tap is
            // its vertical centre, kept inside the rect. Example: 100 by 100 rect at top 0 with a
            // 2:1 bitmap gives height 50; tap y 60 gives top 35, tap y 10 keeps top 0, tap y 90
            // gives top 50.
            if (bitmapRatio > rectRatio) {
                width = boundnew.width();
                height = width / bitmapRatio;
                left = boundnew.left;
                top = boundnew.top;

                // 点击的位置为图章的垂直中点
                if (stamp_y <= top + (height / 2)) {
                    top = top;
                } else if (stamp_y > top + (height / 2) && stamp_y < boundnew.bottom - (height / 2)) {
                    top = stamp_y - (height / 2);
                } else {
                    top = boundnew.bottom - height;
                }
            } else if (bitmapRatio == rectRatio) {
                // Equal ratios fill the rect.
                width = boundnew.width();
                height = boundnew.height();
                left = boundnew.left;
                top = boundnew.top;
            } else if (bitmapRatio < rectRatio) {
                // A taller bitmap fills the height and is centred horizontally on the tap, kept
                // inside the rect.
                height = boundnew.height();
                width = height * bitmapRatio;
                left = boundnew.left;
                top = boundnew.top;
                // 点击的位置为图章的水平中点
                if (stamp_x <= left + (width / 2)) {
                    left = left;
                } else if (stamp_x > left + (width / 2) && stamp_x < boundnew.right - (width / 2)) {
                    left = stamp_x - (width / 2);
                } else {
                    left = boundnew.right - width;
                }
            }
            OFDRectF boundary = new OFDRectF(left, top, left + width, top + height);//印章和图片按照确定的位置绘制

            // Only the first page's zoom and coordinates are used; the full list is stored with
            // setPages.
            int page = pages.get(0);
            AnnotationModel model = null;
            float screenRatio = ofdView.getPageZoomRatio(page);
            int operateType = ofdView.getModeColor(mode);
            model = new AnnotationModel(page, mode, operateType,
                    0, screenRatio, ofdView.getUserName(),
                    ofdView.getUserID(), ofdView.getDataTag());

            model.setBitmap(bitmap);

            // Modes 26, 28 and 29 become "Stamp" and 31 "Watermark"; other modes keep the model's
            // own type.
            if (mode == 26 || mode == 28 || mode == 29) {
                model.setType("Stamp");
            } else if (mode == 31) {
                model.setType("Watermark");
            }
            model.setPointX(stamp_x);
            model.setPointY(stamp_y);
            model.setPages(pages);

            // Half of 30 dp, turned into page units by screenRatio / zoom, is added above and
            // below the box. Example: density 3 gives 90 px, half is 45, and a screenRatio / zoom
            // of 2 gives 22.5 units.
            float oritationx = (int) (ofdView.getResources().getDisplayMetrics().density * 30 + 0.5f) / 2.0f
                    / (screenRatio / ofdView.getZoom());
            model.setBoundaryAndReal(new OFDRectF(boundary.left, boundary.top - oritationx, boundary.right, boundary.bottom + oritationx));

            RectF boundFR = RenderUtils.toRectF(boundary);
            // The rotate centre is the screen point of the unpadded box centre, after the
            // content-box offset.
            if (ofdView.isContentBoxMode()) {
                PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(page);
                if (pageWH != null) {
                    boundFR.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                }
            }

            float[] centerOffset = ofdView.toScreenPoint(page, boundFR.centerX(), boundFR.centerY());
            model.setRotateCenterX(centerOffset[0]);
            model.setRotateCenterY(centerOffset[1]);

            model.setOpacity(opacity);

            model.setDrawBox(true);
            model.setStampType(stampType);
            model.setStampIndex(stampIndex);
            // The model is shown for placement but not saved here.
            View annotationView = createOperationView(model, page);
            model.setView(annotationView);
            ofdView.setAnnotationModel(model);
            ofdView.setOperateView(annotationView);
        }


    }

    /**
     * Adds a seal image from the document for the given seal name, id and password; all three must
     * be non-empty.
     */
    public void addSealStamp(int mode, List<Integer> pageIndex, float stamp_x,
                             float stamp_y, String oesName, String sealID, String password) {
        if (TextUtils.isEmpty(oesName) || TextUtils.isEmpty(sealID) || TextUtils.isEmpty(password)) {
            return;
        }
        float stampWidth;
        float stampHeight;

        List<Integer> pages = pageIndex;
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList<>();
            for (int i = 0; i < ofdView.getPageCount(); i++) {
                pages.add(i);
            }
        }

        SealImage sealImage = ofdView.getDocument().getSealImage(oesName, sealID, password);//调用方法获取图片
        Bitmap bitmap = null;
        // A missing seal image or a failed decode ends here without an annotation.
        try {
            bitmap = RenderUtils.decodeBitmap(ofdView.getContext(),
                    sealImage.getImageBase64(), sealImage.getImageType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        stampWidth = sealImage.getImageWidth();
        stampHeight = sealImage.getImageHeight();

        // Only mode 30 builds a model: the seal at its own size, centred on the tap. Example: 40
        // by 40 at (100, 100) gives 80, 80, 120, 120. Other modes decode the bitmap and add
        // nothing.
        if (mode == 30) {
            OFDRectF boundary = new OFDRectF(stamp_x - stampWidth / 2, stamp_y - stampHeight / 2,
                    stamp_x - stampWidth / 2 + stampWidth, stamp_y - stampHeight / 2 + stampHeight);//印章和图片按照确定的位置绘制

            int page = pages.get(0);
            AnnotationModel model = null;
            float screenRatio = ofdView.getPageZoomRatio(page);
            int operateType = ofdView.getModeColor(mode);
            float lineWidth = ofdView.getModeLineWidth(mode);
            model = new AnnotationModel(page, mode, operateType,
                    lineWidth, screenRatio, ofdView.getUserName(),
                    ofdView.getUserID(), ofdView.getDataTag());
            model.setBitmap(bitmap);
            model.setType("Stamp");
            model.setPointX(stamp_x);
            model.setPointY(stamp_y);
            model.setPages(pages);
            model.setOesName(oesName);
            model.setSealId(sealID);
            model.setPassword(password);

            model.setBoundary(boundary);

            RectF boundFR = RenderUtils.toRectF(boundary);
            if (ofdView.isContentBoxMode()) {
                PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(page);
                if (pageWH != null) {
                    boundFR.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                }
            }

            float[] centerOffset = ofdView.toScreenPoint(page, boundFR.centerX(), boundFR.centerY());
            model.setRotateCenterX(centerOffset[0]);
            model.setRotateCenterY(centerOffset[1]);

            model.setDrawBox(true);
            View annotationView = createOperationView(model, page);
            model.setView(annotationView);
            ofdView.setAnnotationModel(model);
            ofdView.setOperateView(annotationView);

        }
    }

    /**
     * Adds a text annotation and saves it at once; returns the save result, or 0 on a bad page,
     * missing text for modes 0 and 1, or missing page 0 sizes.
     */
    public int addTextAnnotation(int pageIndex, int mode, float stamp_x, float stamp_y, RectF stamp_rectf,
                                 String text, String fontname, float fontsize, int fontcolor, int bgcolor,
                                 boolean strikeout, boolean italic, boolean bold, boolean underline, String user) {

        if (pageIndex == -1 || pageIndex >= ofdView.getPageCount()) {
            return 0;
        }

        int annotMode;
        // Mode 2 maps to annotation mode 33, any other to 27; only modes 0 and 1 require text.
        if (mode != 1 && mode != 0) {
            if (mode == 2) {
                annotMode = 33;
            } else {
                annotMode = 27;
            }
        } else {
            if (TextUtils.isEmpty(text)) {
                Logger2.warn(TAG, "文字不存在！");
                return 0;
            }
            annotMode = 27;
        }

        int operateType = 0;
        float lineWidth = 0;

        // The zoom ratio uses page 0 whatever pageIndex is.
        float[] pagesWH = (float[]) ofdView.getMapPagesWH().get(0);
        float[] optimalPagesWH = (float[]) ofdView.getMapOptimalPagesWH().get(0);

        if (pagesWH == null || optimalPagesWH == null) {
            return 0;
        }
        float zoomRatio = ofdView.toCurrentScale(optimalPagesWH[0]) / pagesWH[0];
        OFDRectF boundary = null;
        // No rect gives a 1 by 1 unit box at the point.
        if (stamp_rectf == null) {
            boundary = new OFDRectF(stamp_x, stamp_y, stamp_x + 1, 1 + stamp_y);
        } else {
            boundary = new OFDRectF(stamp_rectf);
        }

        AnnotationModel annotationModel = null;
        annotationModel = new AnnotationModel(pageIndex, annotMode, operateType,
                lineWidth, zoomRatio, ofdView.getUserName(),
                ofdView.getUserID(), ofdView.getDataTag());

        //签名有多签类型
        if (annotMode == 33) {
            //添加多签标识
            annotationModel.setMultisign(1);
            // Mode 33 is built as a multi-sign annotation with fixed position and size.
            annotationModel.setFixPosition(1);
            annotationModel.setFixSize(1);
        }
        annotationModel.setNoSave(false);
        annotationModel.setDrawBox(true);
        annotationModel.setBoundary(boundary);
        annotationModel.setTextContent(text, fontname, fontsize, fontcolor, bgcolor, strikeout, italic, bold, underline);
        annotationModel.setNameID(user);
        annotationModel.setTextMode(mode);
        // The view's text style and line spacing are applied after the given content.
        ofdView.applyTextStyle(annotationModel);
        annotationModel.setLinespacing(ofdView.getTextLinespacing());
        View view = createOperationView(annotationModel, pageIndex);
        annotationModel.setView(view);
        ofdView.setAnnotationModel(annotationModel);
        ofdView.setOperateView(view);

        // Any result other than 1 discards the model so nothing half-made stays selected.
        int result = ofdView.saveAnnotation();
        if (result != 1) {
            ofdView.discardAnnotation();//插入文字不成功时手动清空
        }
        return result;
    }

    //应用签名或者多签
    public int applySignature(int pageIndex, String idStr, String user, String signType, float linespacing,
                              int textcolor, int textbackcolor, boolean strikeout, boolean italic, boolean bold, boolean underline) {


        // Fills the signer fields of an existing annotation for the current user id, adds the
        // image signature when set, then saves and discards the model; returns 0 when the id or
        // model is not found.
        OFDAnnotation annotStr = ofdView.findAnnotationById(idStr);

        if (annotStr == null) {
            return 0;
        }
        AnnotationModel currModle = DataWrapper.getAnnotationModelInside(ofdView, annotStr);

        if (currModle == null) {
            return 0;
        }

        currModle.setTextContent(ofdView.getUserID(), user, signType, linespacing, textcolor, textbackcolor, strikeout, italic, bold, underline);
        currModle.setSignType(ofdView.getUserID(), ofdView.getSignType());
        // The sign time uses the view's date format on the current clock.
        SimpleDateFormat sdf = new SimpleDateFormat(ofdView.getSignFormat());
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        currModle.setSignName(ofdView.getUserID(), ofdView.getUserName());
        currModle.setSignTime(ofdView.getUserID(), currentDate);
        currModle.setSignFontSize(ofdView.getUserID(), ofdView.getSignFontSize());
        currModle.setSignFontColor(ofdView.getUserID(), ofdView.getSignFontColor());

        //图片电子签名
        Bitmap signBitmap = ofdView.getSignBitmap();
        RectF rectFSign = ofdView.getSignRectF();
        // Only for "Image" and "ImageWithoutTime" signatures with a usable bitmap and rect; the
        // bitmap is fitted into the rect with its aspect kept, anchored at (0,0). Example: a 200
        // by 100 rect with a 4:1 bitmap gives 200 by 50.
        if (("Image".equals(ofdView.getSignType())
                || "ImageWithoutTime".equals(ofdView.getSignType())) &&
                signBitmap != null && !signBitmap.isRecycled() && rectFSign != null) {

            float bitmapRatio = (float) signBitmap.getWidth() / signBitmap.getHeight();//位图宽高比
            float rectRatio = rectFSign.width() / rectFSign.height();
            float left = 0;
            float top = 0;
            float width = 0;
            float height = 0;
            //正常情况，位图有一边和容器重合
            if (bitmapRatio > rectRatio) {

                width = rectFSign.width();
                height = width / bitmapRatio;
                left = 0;
                top = 0;
            } else if (bitmapRatio == rectRatio) {//铺满无拉伸,左上角(0,0)
                width = rectFSign.width();
                height = rectFSign.height();
            } else if (bitmapRatio < rectRatio) {
                height = rectFSign.height();
                width = height * bitmapRatio;
                left = 0;
                top = 0;
            }
            RectF rectF = new RectF(left, top, left + width, top + height);
            currModle.setSignPic(ofdView.getUserID(), signBitmap);
            currModle.setSignRectF(ofdView.getUserID(), rectF);

        }

        currModle.setModify(true);

        View annotationView = createOperationView(currModle, pageIndex);
        currModle.setView(annotationView);
        ofdView.setAnnotationModel(currModle);
        ofdView.setOperateView(annotationView);

        // The model is discarded whatever the save returns.
        int result = ofdView.saveAnnotation();
        ofdView.discardAnnotation();

        return result;

    }

    /**
     * Looks up the annotation by id and hands its model to applySignText, which returns 0 for a
     * missing model.
     */
    public int applyTextById(String idStr, String user) {
        int result;
        OFDAnnotation annotStr = ofdView.findAnnotationById(idStr);

        if (annotStr == null) {
            return 0;
        }
        AnnotationModel currModle = DataWrapper.getAnnotationModelInside(ofdView, annotStr);

        result = applySignText(currModle, user);

        return result;
    }

    /**
     * Same steps as applySignature with only the user text, on the model's own page; returns the
     * save result.
     */
    public int applySignText(AnnotationModel currModle, String user) {
        if (currModle == null) {
            return 0;
        }

        currModle.setTextContent(ofdView.getUserID(), user);
        currModle.setSignType(ofdView.getUserID(), ofdView.getSignType());
        SimpleDateFormat sdf = new SimpleDateFormat(ofdView.getSignFormat());
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        currModle.setSignName(ofdView.getUserID(), ofdView.getUserName());
        currModle.setSignTime(ofdView.getUserID(), currentDate);
        currModle.setSignFontSize(ofdView.getUserID(), ofdView.getSignFontSize());
        currModle.setSignFontColor(ofdView.getUserID(), ofdView.getSignFontColor());

        //图片电子签名
        Bitmap signBitmap = ofdView.getSignBitmap();
        RectF rectFSign = ofdView.getSignRectF();
        if (("Image".equals(ofdView.getSignType())
                || "ImageWithoutTime".equals(ofdView.getSignType())) &&
                signBitmap != null && !signBitmap.isRecycled() && rectFSign != null) {

            float bitmapRatio = (float) signBitmap.getWidth() / signBitmap.getHeight();//位图宽高比
            float rectRatio = rectFSign.width() / rectFSign.height();
            float left = 0;
            float top = 0;
            float width = 0;
            float height = 0;
            //正常情况，位图有一边和容器重合
            if (bitmapRatio > rectRatio) {

                width = rectFSign.width();
                height = width / bitmapRatio;
                left = 0;
                top = 0;
            } else if (bitmapRatio == rectRatio) {//铺满无拉伸,左上角(0,0)
                width = rectFSign.width();
                height = rectFSign.height();
            } else if (bitmapRatio < rectRatio) {
                height = rectFSign.height();
                width = height * bitmapRatio;
                left = 0;
                top = 0;
            }
            RectF rectF = new RectF(left, top, left + width, top + height);
            currModle.setSignPic(ofdView.getUserID(), signBitmap);
            currModle.setSignRectF(ofdView.getUserID(), rectF);

        }

        currModle.setModify(true);

        int page = currModle.getPage();

        View annotationView = createOperationView(currModle, page);
        currModle.setView(annotationView);
        ofdView.setAnnotationModel(currModle);
        ofdView.setOperateView(annotationView);

        int result = ofdView.saveAnnotation();
        ofdView.discardAnnotation();

        return result;
    }

    //按注释参数中的name填充对应注释的文字
    public void applyFormValues(Map<String, String> values) {
        // For each entry, only the first annotation whose "name" parameter matches the key gets
        // the value; a null map does nothing.
        if (values != null) {
            // getAnnotations is called with a null list argument; an empty result does nothing.
            List<OFDAnnotation> annotations = ofdView.getAnnotations((List) null);
            if (annotations != null && annotations.size() != 0) {
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    for (OFDAnnotation annotation : annotations) {
                        Map<String, String> parameters = annotation.getParameters();
                        if (parameters != null && RenderUtils.textEquals(parameters.get("name"), entry.getKey())) {
                            updateAnnotationText(annotation, entry.getValue());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces an annotation's text from a JSON array of MultiText: text boxes and images are
     * removed from its appearance, multi-sign children are deleted, then a multi-sign annotation
     * gets one owner entry per item and a plain one takes the first item.
     */
    public void updateAnnotationText(OFDAnnotation ofdAnnot, String text) {
        List<GraphicUnit> graphicUnitList;
        AnnotationModel annotationModel = DataWrapper.getAnnotationModelInside(ofdView, ofdAnnot);
        // The model is built before the appearance changes; setNoRecovery is set on it at once.
        if (annotationModel == null) return;
        annotationModel.setNoRecovery(true);
        graphicUnitList = ofdAnnot.getAppearance();
        List<GraphicUnit> deleteUnit = new ArrayList<>();

        if (graphicUnitList != null) {
            for (int i = 0; i < graphicUnitList.size(); i++) {
                GraphicUnit unit = graphicUnitList.get(i);
                // OFDTextbox and OFDImage units are removed; other units stay and are written back
                // to the document.
                if (unit instanceof OFDTextbox || unit instanceof OFDImage) {
                    deleteUnit.add(unit);
                }
            }
            graphicUnitList.removeAll(deleteUnit);
        }
        ofdView.getDocument().setAnnotAppearance(ofdAnnot.getPage(), ofdAnnot.getId(), graphicUnitList);

        //删除多签的子注释
        List<Long> subAnnotation = annotationModel.getSignsid();
        // Children of the old multi-sign set are deleted from the document and the model's child
        // list is cleared before new entries are built.
        if (subAnnotation != null && subAnnotation.size() > 0) {

            for (int i = 0; i < subAnnotation.size(); i++) {
                ofdView.getDocument().deleteAnnotation(annotationModel.getPage(), subAnnotation.get(i).longValue());
            }
        }
        annotationModel.getSignChilds().clear();

        // A null or empty list makes both branches do nothing beyond the clearing above.
        List textList = GsonUtil.toArrayList(text, MultiText[].class);
        if (annotationModel.getMultisign() == 1) {

            if (textList != null && textList.size() > 0) {
                for (int i = 0; i < textList.size(); i++) {
                    MultiText data = (MultiText) textList.get(i);
                    // Each item adds an owner entry with its sign info and text in the model's
                    // current font and colours.
                    annotationModel.setOwnerTextContentMulti(data.getSignInfo(), data.getText(),
                            annotationModel.getFontName(), annotationModel.getFontSize(), annotationModel.getFontColor(),
                            annotationModel.getBgColor(), annotationModel.isStroke(), annotationModel.isItalic(), annotationModel.isBold(), annotationModel.isUnderline());
                }

                annotationModel.setLinespacing(ofdView.getTextLinespacing());
                annotationModel.setModify(true);

                // After refreshAnnotation, getSignsid is read below to rebuild the parameters.
                ofdView.refreshAnnotation(annotationModel, false, false);
                if (ofdAnnot == null) return;

                HashMap<String, String> params = ofdAnnot.getParameters();
                if (params == null) {
                    params = new HashMap<>();
                    ofdAnnot.setParameters(params);
                }

                // Ids are joined with commas, e.g. 12 and 15 give "12,15", the format
                // hitTestAnnotations splits.
                List<Long> signIds = annotationModel.getSignsid();
                if (signIds != null) {
                    StringBuffer buffer = null;
                    for (int i = 0; i < signIds.size(); i++) {
                        if (buffer == null) {
                            buffer = new StringBuffer();
                            buffer.append(signIds.get(i));
                        } else {
                            buffer.append(",");
                            buffer.append(signIds.get(i));
                        }
                    }

                    if (buffer != null) {
                        params.put("signsid", buffer.toString());
                    }
                }
                params.put("multisign", "1");
                // FormatText stores the model's fragments in text form.
                params.put("FormatText", RenderUtils.toFormatText(annotationModel.getFragments()));

                // The parent's appearance is reset to a blank one over its boundary, then written
                // to the document and the model discarded.
                ArrayList<GraphicUnit> singleList = new ArrayList<>();
                AnnotationSupport.fillBlankAppearance(ofdAnnot.getBoundary(), singleList);
                ofdAnnot.setAppearance(singleList);

                ofdView.getDocument().modifyAnnotation(ofdAnnot.getPage(), ofdAnnot);
                ofdView.discardAnnotation();
            }
        } else {

            if (textList != null && textList.size() > 0) {

                MultiText data = (MultiText) textList.get(0);
                annotationModel.setTextContent(null, data.getText());
                // Non-empty sign info turns the text into a "Time" signature with that time.
                if (!TextUtils.isEmpty(data.getSignInfo())) {
                    annotationModel.setSignType("Time");
                    annotationModel.setSignTime(data.getSignInfo());
                }
                annotationModel.setSignFontSize(annotationModel.getFontSize());
                annotationModel.setSignFontColor(annotationModel.getFontColor());
                // Auto-signing is turned off before the refresh.
                annotationModel.setAutoSign(false);
                ofdView.refreshAnnotation(annotationModel, false, true);
            }
        }
    }

    /**
     * Sets a bitmap on the annotation with this id; a null or recycled bitmap or an unknown id
     * does nothing.
     */
    public void setAnnotationBitmap(String id, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        OFDAnnotation ofdAnnotation = ofdView.findAnnotationById(id);
        if (ofdAnnotation == null) {
            return;
        }
        AnnotationModel model = DataWrapper.getAnnotationModelInside(ofdView, ofdAnnotation);
        if (model != null) {
            ofdView.setAnnotationBitmap(model, bitmap);
        }
    }

    /** Sets the value of the form field (the annotation whose "name" parameter is the key). */
    public void setAnnotationValue(String key, String value) {
        // A single-entry map, so only the first annotation with that name changes.
        applyFormValues(Collections.singletonMap(key, value));
    }

    /**
     * A text stamp in the area of the page, with no background; the text is left-aligned at the
     * reader's line spacing (addTextBoxStamp), whatever align and line space are given.
     */
    public int addTextAnnotationAt(int page, RectF boundary, String text, String fontName, float fontSize, int color,
            int align, boolean bold, boolean italic, boolean underline, boolean strikeout, float lineSpace) {
        // Background 0 and scale 1.0 are fixed; the style flags are passed in the order
        // addTextBoxStamp takes them.
        return addTextBoxStamp(page, boundary, text, fontName, fontSize, color, 0, strikeout, italic, bold, underline,
                1.0f);
    }

    /** New text and style for the text stamp with this id, in its font and background (updateTextBoxContent). */
    public int updateTextContent(String id, String text, float fontSize, int fontColor, int align, boolean bold,
            boolean italic, boolean underline, boolean strikeout) {
        // An unknown id or an annotation without a model returns 0.
        OFDAnnotation annotation = ofdView.findAnnotationById(id);
        AnnotationModel model = annotation != null ? DataWrapper.getAnnotationModelInside(ofdView, annotation) : null;
        if (model == null) {
            return 0;
        }
        // Made the view's current model first, because updateTextBoxContent edits whatever model
        // the view holds.
        ofdView.setAnnotationModel(model);
        return updateTextBoxContent(text, model.getFontName(), fontSize, fontColor, model.getBgColor(), strikeout,
                italic, bold, underline);
    }

    //添加文字图章（文字渲染为位图）
    public int addTextBoxStamp(int pageIndex, RectF rectF, String text, String fontName, float fontSize,
                               int fontColor, int bgColor, boolean strikeout, boolean italic, boolean bold,
                               boolean underline, float textScale) {
        int scaleFlag = textScale < 1.0f ? -1 : textScale == 1.0f ? 0 : 1;
        // Builds an unsaved mode 39 text stamp, renders its text to a bitmap and shows it for
        // placement; returns 1 when shown, the -1 type from createTextBitmap, or 0 on a bad page,
        // empty text, missing page 0 sizes or no bitmap.
        if (pageIndex == -1 || pageIndex >= ofdView.getPageCount()) {
            return 0;
        }
        if (TextUtils.isEmpty(text)) {
            Logger2.warn(TAG, "文字不存在！");
            return 0;
        }
        // The sizes of page 0 are checked and used for the width, whatever pageIndex is.
        float[] pagesWH = (float[]) ofdView.getMapPagesWH().get(0);
        float[] optimalPagesWH = (float[]) ofdView.getMapOptimalPagesWH().get(0);
        if (pagesWH == null || optimalPagesWH == null) {
            return 0;
        }
        float screenRatio = ofdView.getPageZoomRatio(pageIndex);
        RectF stampRectF;
        boolean center;
        // With no rect the box is the operation ratio of the page width by 1 unit at the origin,
        // marked centred; a given rect is used as is.
        if (rectF == null) {
            float maxWidth = pagesWH[0] * ofdView.getOperationMaxRatio();
            stampRectF = new RectF(0, 0, maxWidth, 1);
            center = true;
        } else {
            stampRectF = rectF;
            center = false;
        }
        OFDRectF boundary = new OFDRectF(stampRectF);
        // Font colour goes in the operateType slot and the line width is 0.
        AnnotationModel model = new AnnotationModel(pageIndex, 39, fontColor, 0, screenRatio,
                ofdView.getUserName(), ofdView.getUserID(), ofdView.getDataTag());
        model.setType("Stamp");
        model.setNoSave(true);
        model.setDrawBox(true);
        model.setCenter(center);
        model.setBoundary(boundary);
        model.setTextContent(ofdView.getUserID(), text, fontName, fontSize, fontColor, bgColor, strikeout, italic, bold, underline);
        ofdView.applyTextStyle(model);
        model.setLinespacing(ofdView.getTextLinespacing());
        int[] type = new int[1];
        Bitmap bitmap = AnnotationSupport.createTextBitmap(ofdView, model, type, true, false);
        if (type[0] == -1) {
            return type[0];
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            model.setBitmap(bitmap);
            OFDRectF textBoundary = model.getBoundary();
            model.setBoundary(textBoundary);
            // Same padding as addBitmapStamp: half of 30 dp in page units, added above and below.
            float margin = (int) (ofdView.getResources().getDisplayMetrics().density * 30 + 0.5f) / 2.0f
                    / (screenRatio / ofdView.getZoom());
            model.setBoundaryAndReal(new OFDRectF(textBoundary.left, textBoundary.top - margin,
                    textBoundary.right, textBoundary.bottom + margin));
            View view = createOperationView(model, pageIndex);
            model.setView(view);
            ofdView.setAnnotationModel(model);
            ofdView.setOperateView(view);
            return 1;
        }
        return 0;
    }

    //修改当前文字图章的内容
    public int updateTextBoxContent(String text, String fontName, float fontSize, int fontColor, int bgColor,
                                    boolean strikeout, boolean italic, boolean bold, boolean underline) {
        // Changes the text of the view's current model; 0 when none is selected.
        AnnotationModel annotationModel = ofdView.getAnnotationModel();
        if (annotationModel == null) {
            return 0;
        }
        // An unsaved stamp is re-rendered in place and redrawn, returning 1, the -1 type or 0 with
        // no bitmap; a saved one gets the new text, is flagged modified and for text reset, and is
        // saved.
        if (annotationModel.isNoSave()) {
            annotationModel.setType("Stamp");
            annotationModel.setNoSave(true);
            annotationModel.setDrawBox(true);
            annotationModel.setTextContent(ofdView.getUserID(), text, fontName, fontSize, fontColor, bgColor,
                    strikeout, italic, bold, underline);
            ofdView.applyTextStyle(annotationModel);
            annotationModel.setLinespacing(ofdView.getTextLinespacing());
            int[] type = new int[1];
            Bitmap bitmap = AnnotationSupport.createTextBitmap(ofdView, annotationModel, type, false, false);
            if (type[0] == -1) {
                return type[0];
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                annotationModel.setBitmap(bitmap);
                ofdView.redraw();
                return 1;
            }
            return 0;
        }
        annotationModel.setTextContent(ofdView.getUserID(), text, fontName, fontSize, fontColor, bgColor,
                strikeout, italic, bold, underline);
        annotationModel.setModify(true);
        annotationModel.setResetEqualText(true);
        return ofdView.saveAnnotation();
    }

    //创建操作框
    public View createOperationView(final AnnotationModel annotationModel, final int pageIndex) {

        // Returns the operation view for a model: a custom view from the view when it supplies one
        // (UI mode 0 or modes 10, 11, 38, 5), otherwise the inflated layout with buttons shown by
        // mode, or null in UI mode 2 for a press that is not long, except for arrows and
        // signatures.
        if (annotationModel == null) {
            return null;
        }

        final int operateUIMode = ofdView.getOperateUIMode();

        Logger2.debug(TAG, "delete.getAnnotationAttributeView1");
        final int mode = annotationModel.getMode();
        View operationView = null;
        if (operateUIMode == 0 || mode == 10 || mode == 11 || mode == 38 || mode == 5) {
            operationView = ofdView.createCustomOperationView(annotationModel);
            if (operationView != null) {
                return operationView;
            }
        }

        Logger2.debug(TAG, "delete.getAnnotationAttributeView2");
        operationView = LayoutInflater.from(ofdView.getContext()).inflate(R.layout.solbetix_operation, null);

        try {
            TextView deleteTextView = (TextView) operationView.findViewById(R.id.delete);
            TextView shareTextView = (TextView) operationView.findViewById(R.id.share);
            TextView facadeTextView = (TextView) operationView.findViewById(R.id.facade);
            TextView copeTextView = (TextView) operationView.findViewById(R.id.copy);
            TextView maskTextView = (TextView) operationView.findViewById(R.id.mask);
            TextView editTextView = (TextView) operationView.findViewById(R.id.edit);
            TextView lookTextView = (TextView) operationView.findViewById(R.id.look);
            TextView verifyTextView = (TextView) operationView.findViewById(R.id.verify);
            Logger2.debug(TAG, "delete.getAnnotationAttributeView3" + deleteTextView);
            // One listener for all buttons; every click on a model with a boundary ends by
            // dismissing the annotation, so share, copy, facade, mask and edit only dismiss.
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //没有边框时不处理
                    OFDRectF ofdRectF = annotationModel != null ? annotationModel.getBoundary() : null;

                    if (ofdRectF == null) {
                        return;
                    }

                    //获取点击的id
                    int id = view.getId();
                    Logger2.debug(TAG, "delete.getAnnotationAttributeView4" + (id == R.id.delete));

                    // Delete discards an unsaved model and deletes a saved one on the page passed
                    // to createOperationView.
                    if (id == R.id.delete) {
                        //删除注释
                        if (annotationModel.isNoSave()) {
                            getOfdView(AnnotationManager.this).discardAnnotation();
                        } else {
                            getOfdView(AnnotationManager.this).deleteAnnotation(pageIndex, annotationModel.getId());
                        }
                    } else if (id != R.id.share && id != R.id.copy && id != R.id.facade && id != R.id.mask) {
                        if (id == R.id.look) {
                            //查看详情
                            getOfdView(AnnotationManager.this).showAnnotationDetail(annotationModel.getPage(), annotationModel.getId());
                        } else if (id == R.id.verify) {
                            //验证
                            VerifyInfo verifyInfo = getOfdView(AnnotationManager.this).verifySignature(annotationModel.getSignatureId());
                            // The annotation is dismissed before the result toast; verification
                            // counts as passed only when getVerifyRet is "true".
                            getOfdView(AnnotationManager.this).dismissAnnotation();
                            if (verifyInfo != null && verifyInfo.getVerifyRet().equals("true")) {
                                Toast.makeText(getOfdView(AnnotationManager.this).getContext(), "验证成功！", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getOfdView(AnnotationManager.this).getContext(), "验证失败！", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    getOfdView(AnnotationManager.this).dismissAnnotation();
                }
            };
            Logger2.debug(TAG, "delete.getAnnotationAttributeView5" + deleteTextView);
            deleteTextView.setOnClickListener(listener);
            shareTextView.setOnClickListener(listener);
            facadeTextView.setOnClickListener(listener);
            copeTextView.setOnClickListener(listener);
            maskTextView.setOnClickListener(listener);
            editTextView.setOnClickListener(listener);
            lookTextView.setOnClickListener(listener);
            verifyTextView.setOnClickListener(listener);
            // Signature models show the verify button and return before the other buttons are
            // considered.
            if (ofdView.isSignatureModel(annotationModel)) {//签章注释显示验证按钮
                verifyTextView.setVisibility(View.VISIBLE);
                return operationView;
            }

            // In UI mode 2 (other than arrows) only a long press gets a view, with delete shown; a
            // plain tap gets null.
            if (operateUIMode == 2 && mode != 10 && mode != 11) {
                if (annotationModel.isLongPress()) {
                    deleteTextView.setVisibility(View.VISIBLE);
                } else {
                    return null;
                }
            } else {
                // Modes 16 to 22 make delete and look visible, mode 32 makes no button visible,
                // every other mode makes delete visible.
                switch (mode) {
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        deleteTextView.setVisibility(View.VISIBLE);
                        lookTextView.setVisibility(View.VISIBLE);
                        break;
                    case 32:
                        break;
                    default:
                        deleteTextView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "delete.getAnnotationAttributeView6" + e.getMessage());
            e.printStackTrace();
        }
        return operationView;
    }


    /**
     * 创建实线选择框
     */
    private View createSelectView(AnnotationModel annotationModel) {
        // A custom view from the view wins; otherwise the select layout is inflated and only
        // delete does anything, discarding the model.
        View annotationView = ofdView.createCustomOperationView(annotationModel);
        if (annotationView != null) {
            return annotationView;
        }
        annotationView = LayoutInflater.from(ofdView.getContext()).inflate(R.layout.solbetix_operation_select, null);
        try {
            TextView deleteTextView = (TextView) annotationView.findViewById(R.id.delete);
            TextView shareTextView = (TextView) annotationView.findViewById(R.id.copy);
            TextView verifyTextView = (TextView) annotationView.findViewById(R.id.share);

            TextView mTvHighlight = (TextView) annotationView.findViewById(R.id.highlight);
            TextView mTvUnderline = (TextView) annotationView.findViewById(R.id.underline);
            TextView mTvDeleteline = (TextView) annotationView.findViewById(R.id.lineThrough);
            TextView mTvTag = (TextView) annotationView.findViewById(R.id.remark);

            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.delete) {
                        //删除注释
                        getOfdView(AnnotationManager.this).discardAnnotation();
                    }
                }
            };

            deleteTextView.setOnClickListener(listener);
            shareTextView.setOnClickListener(listener);
            verifyTextView.setOnClickListener(listener);
            mTvHighlight.setOnClickListener(listener);
            mTvUnderline.setOnClickListener(listener);
            mTvDeleteline.setOnClickListener(listener);
            mTvTag.setOnClickListener(listener);

            deleteTextView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return annotationView;

    }


    //擦除注释
    private void eraseAnnotations(Circle oldCircle, Circle circle, int pageIndex) {

        // For each erasable model whose box holds the eraser centre: notifies the listener, then,
        // for mode 34 only, removes every path unit the eraser touches and queues a delete or a
        // modify.
        if (eraserAnnotations.size() > 0) {
            List<AnnotationModel> removeAnnot = new ArrayList<>();
            for (AnnotationModel annotationModel : eraserAnnotations) {
                // Only the circle's centre is tested against the box, so an eraser whose edge
                // alone reaches the box skips it.
                OFDRectF ofdRectF = annotationModel.getBoundary();

                //判断点是否在区域内
                if (!ofdRectF.contains(circle.x, circle.y)) {
                    continue;
                }

                // The listener hears about every candidate under the centre, before the mode test.
                if (ofdView.getOnEraserAnnotationListener() != null) {
                    ofdView.getOnEraserAnnotationListener().onEraserAnnot(annotationModel);
                }

                // The condition reduces to mode != 34, so only mode 34 models go on.
                if (annotationModel.getMode() == 7 || annotationModel.getMode() != 34) {
                    continue;
                }

                List<GraphicUnit> graphicUnits = annotationModel.getAppearance();
                if (graphicUnits == null) {
                    continue;
                }

                List<GraphicUnit> removeUnits = new ArrayList<>();
                RectF eraserRectF;
                // With an old circle the two circle rects are joined, covering the ground swept
                // between events; the rect is then moved into the annotation's own coordinates.
                if (oldCircle == null) {
                    eraserRectF = circle.getRectF();
                } else {
                    eraserRectF = oldCircle.getRectF();
                    eraserRectF.union(circle.getRectF());
                }
                eraserRectF.offset(-ofdRectF.left, -ofdRectF.top);

                // Units are first filtered by box overlap; eRectF is then moved into the path's
                // own coordinates before its points are tested.
                for (GraphicUnit _graphicUnit : graphicUnits) {

                    // 先判断路径边框与橡皮区域是否相交
                    if (_graphicUnit instanceof OFDPath && RenderUtils.intersects(
                            new OFDRectF(_graphicUnit.getBoundary()), new OFDRectF(eraserRectF))) {
                        // 橡皮区域转换到路径坐标
                        RectF eRectF = new RectF(eraserRectF);
                        OFDRectF ofdRectEraser = _graphicUnit.getBoundary();
                        eRectF.offset(-ofdRectEraser.left, -ofdRectEraser.top);

                        // Uses the path's parsed points when it has them, else parses its path
                        // data.
                        List<PointF> points = ((OFDPath) _graphicUnit).getPointFS();
                        if (points == null) {
                            points = AnnotationSupport.parsePathPoints(((OFDPath) _graphicUnit).getPathData());
                        }

                        // The first point is tested for lying inside the eraser; each later point
                        // tests the bounding box of the segment from the previous one.
                        PointF lastPoint = null;
                        for (int i = 0; i < points.size(); i++) {

                            PointF point = points.get(i);
                            if (lastPoint == null) {
                                //判断绘制的点是否在橡皮内
                                if (eRectF.contains(point.x, point.y)) {
                                    removeUnits.add(_graphicUnit);
                                }
                            } else {
                                //判断橡皮区域是否跟线段相交
                                float left;
                                float right;
                                float top;
                                float bottom;

                                // A vertical or horizontal segment is widened by 1 unit on its
                                // flat axis. Example: from (5,0) to (5,20) gives 5, 0, 6, 20.
                                if (lastPoint.x < point.x) {
                                    left = lastPoint.x;
                                    right = point.x;
                                } else if (lastPoint.x == point.x) {
                                    left = lastPoint.x;
                                    right = point.x + 1;
                                } else {
                                    left = point.x;
                                    right = lastPoint.x;
                                }

                                if (lastPoint.y < point.y) {
                                    top = lastPoint.y;
                                    bottom = point.y;
                                } else if (lastPoint.y == point.y) {
                                    top = lastPoint.y;
                                    bottom = point.y + 1;
                                } else {
                                    top = point.y;
                                    bottom = lastPoint.y;
                                }

                                RectF lineRect = new RectF(left, top, right, bottom);
                                // intersect also shrinks lineRect; only its boolean result is
                                // used. A unit may be added several times; removeAll below removes
                                // it either way.
                                if (lineRect.intersect(eRectF)) {
                                    removeUnits.add(_graphicUnit);
                                }
                            }
                            lastPoint = new PointF(point.x, point.y);
                        }
                    }
                }

                // Working on a copy tells whether anything would be left before the model's list
                // is changed.
                List<GraphicUnit> afterUnits = new ArrayList<>();
                afterUnits.addAll(graphicUnits);
                afterUnits.removeAll(removeUnits);

                //被全部除去
                if (afterUnits.size() == 0) {

                    // All units gone: if the view has an async task, a type 2 save with a copy of
                    // the matching annotation is queued; the model leaves the candidate list so
                    // later events skip it.
                    if (ofdView.getAnnotAsyncTask() != null) {

                        OFDAnnotation tempCurrentAnnotation = null;
                        for (OFDAnnotation _annot : eraserOfdAnnotations) {
                            if (_annot.getPage() == annotationModel.getPage() &&
                                    _annot.getId() == annotationModel.getId()) {
                                tempCurrentAnnotation = _annot;
                            }
                        }

                        if (tempCurrentAnnotation != null) {
                            ofdView.getAnnotAsyncTask().enqueueSave(2, pageIndex,
                                    tempCurrentAnnotation.copy(), null, annotationModel, true);
                        }
                    }
                    removeAnnot.add(annotationModel);
                } else if (removeUnits.size() > 0) {
                    //部分删除，修改注释的Appearance

                    OFDAnnotation tempCurrentAnnotation = new OFDAnnotation();
                    // Some units gone: the matching OFDAnnotation is copied first as the old
                    // state, the model's unit list is trimmed in place and set as the annotation's
                    // appearance, and a type 3 save with old and new copies is queued.
                    for (OFDAnnotation _annot : eraserOfdAnnotations) {
                        if (_annot.getPage() == annotationModel.getPage() &&
                                _annot.getId() == annotationModel.getId()) {
                            tempCurrentAnnotation = _annot;
                        }
                    }

                    OFDAnnotation oldAnnotation = tempCurrentAnnotation.copy();
                    graphicUnits.removeAll(removeUnits);
                    tempCurrentAnnotation.setAppearance((ArrayList<GraphicUnit>) graphicUnits);
                    if (ofdView.getAnnotAsyncTask() != null && tempCurrentAnnotation != null && oldAnnotation != null) {
                        ofdView.getAnnotAsyncTask().enqueueSave(3, pageIndex,
                                oldAnnotation, tempCurrentAnnotation.copy(), annotationModel, true);
                    }
                }
            }

            eraserAnnotations.removeAll(removeAnnot);
        }
    }

    //加载可擦除的笔迹注释
    public void loadPenAnnotations(int pageIndex,
                                   List<AnnotationModel> annotationModels,
                                   List<OFDAnnotation> ofdAnnotations) {
        // Rebuilds the erase candidates for a page. Locked annotations and signatures are skipped;
        // of the rest only modes 7 and 34 count. Mode 7 is removed from the page's graphics and
        // moved into the view's pen map, mode 34 goes into both lists at the same position. The
        // page is refreshed once if any mode 7 annotation was moved.
        annotationModels.clear();
        ofdAnnotations.clear();
        boolean isHasRefreshPage = false;
        for (OFDAnnotation _annot : ofdView.getPageAnnotations(pageIndex)) {

            // The eraser listener is passed to the lock check.
            if (RenderUtils.isLocked(ofdView, _annot, ofdView.getOnEraserAnnotationListener()) ||
                    ofdView.isSignature(_annot)) {
                continue;
            }

            AnnotationModel annotationModel = DataWrapper.getAnnotationModelInside(ofdView, _annot);
            if (annotationModel == null ||
                    (annotationModel.getMode() != 7 &&
                            annotationModel.getMode() != 34)) {
                continue;
            }

            if (annotationModel.getMode() == 7) {
                ofdView.removeAnnotationGraphic(pageIndex, annotationModel.getId(), false, false);
                isHasRefreshPage = true;
                List<AnnotationModel> penAnnotations = (List<AnnotationModel>) ofdView.getMapPenAnnots().get(pageIndex);
                if (penAnnotations == null) {
                    penAnnotations = new ArrayList<>();
                    ofdView.getMapPenAnnots().put(pageIndex, penAnnotations);
                }

                penAnnotations.add(annotationModel);
            } else {
                annotationModels.add(annotationModel);
                ofdAnnotations.add(_annot);
            }
        }

        //重置页面
        if (isHasRefreshPage) {
            ofdView.refreshPage(pageIndex);
        }
    }

    //中心操作模式下，按原宽高比计算实际显示边框
    private void updateRealBoundary(AnnotationModel annotationModel, OFDRectF newBound) {
        // Only in UI mode 2 with proportional scaling. Handles other than the body and corners 0,
        // 2, 5 and 7 clear the real boundary; those set it to the largest box with the old aspect
        // ratio that fits in the new box, centred on the free axis. Example: old 100 by 50 (2.0)
        // and new 120 by 100 (1.2) give 120 by 60 centred vertically.
        if (ofdView.getOperateUIMode() == 2) {
            OFDRectF sendBound = annotationModel.getBoundary();
            if (operateType == 3) {
                if (operatePointIndex != -1 && operatePointIndex != 0 &&
                        operatePointIndex != 2 && operatePointIndex != 5 && operatePointIndex != 7) {
                    annotationModel.setRealBoundary(null);
                } else {
                    float oldbW;
                    float oldbH;
                    // The old ratio comes from the real boundary when there is one, else from the
                    // model's current boundary, which is why callers run this before storing the
                    // new boundary.
                    if (annotationModel.getRealBoundary() != null) {
                        oldbW = annotationModel.getRealBoundary().width();
                        oldbH = annotationModel.getRealBoundary().height();

                    } else {
                        oldbW = sendBound.width();
                        oldbH = sendBound.height();
                    }

                    float oldbRatio = oldbW / oldbH;//原边框宽高比
                    float rectRatio = newBound.width() / newBound.height();
                    float left = 0;
                    float top = 0;
                    float width = 0;
                    float height = 0;
                    if (oldbRatio > rectRatio) {

                        width = newBound.width();
                        height = width / oldbRatio;
                        left = newBound.left;
                        top = newBound.centerY() - height / 2;
                    } else if (oldbRatio == rectRatio) {
                        width = newBound.width();
                        height = newBound.height();
                        left = newBound.left;
                        top = newBound.top;
                    } else if (oldbRatio < rectRatio) {
                        height = newBound.height();
                        width = height * oldbRatio;
                        left = newBound.centerX() - width / 2;
                        top = newBound.top;
                    }
                    OFDRectF boundaryTemp = new OFDRectF(left, top, left + width, top + height);
                    annotationModel.setRealBoundary(boundaryTemp);
                }
            }
        }
    }

    //根据操作点和偏移量计算新的边框，并限制在页面范围内
    private OFDRectF computeResizedBoundary(OFDRectF boundary, float x_offset, float y_offset, float width, double theta)
    {
        // Computes the box after moving a handle or the body by page-unit deltas, keeping it
        // within size and page limits; body moves shift all four sides. Refused motion is added to
        // accumulatedDx and accumulatedDy and the input box is returned; otherwise a new box is.
        // newBoundary is the caller's object, not a copy.
        OFDRectF newBoundary = boundary;
        // pageIndex is the field, so it must hold the annotation's page when this runs.
        float[] pagesWH = ofdView.getPageSize(pageIndex);
        float pageMargin = ofdView.getOperationAnnotMargin();
        float lineWidth = ofdView.getOperateLineWidth();

        if (ofdView.getAnnotationModel() == null) {
            return boundary;
        }
        // Padding for the mode, kept clear of every page edge together with half the frame width
        // and half the line.
        float headWidth = ofdView.getAnnotationPadding(pageIndex, ofdView.getAnnotationModel().getMode());

        float pageWidth = 0;
        float pageHeight = 0;
        if (pagesWH != null) {
            // Size limits are the page size less a margin on each side; without a page size both
            // stay 0.
            pageWidth = pagesWH[0] - pageMargin * 2;//操作边界要减去页边距两侧
            pageHeight = pagesWH[1] - pageMargin * 2;//操作边界要减去页边距两侧
        }

        //反向移动时先抵消之前越界累积的偏移
        if (accumulatedDx < 0 && x_offset > 0) {
            // Overflow pay-back: motion against the stored overflow is absorbed until it is used
            // up. Example: accumulatedDx -8 and x_offset +5 give x_offset -3, which is kept as
            // overflow with no move; a further +5 leaves 2 to move and no overflow.
            x_offset = accumulatedDx + x_offset;
            accumulatedDx = Math.min(x_offset, 0);
            if (!(x_offset > 0)) {
                x_offset = 0;
            }
        } else if (accumulatedDx > 0 && x_offset < 0) {
            x_offset = accumulatedDx + x_offset;
            accumulatedDx = Math.max(x_offset, 0);
            if (!(x_offset < 0)) {
                x_offset = 0;
            }
        }

        if (accumulatedDy < 0 && y_offset > 0) {
            y_offset = accumulatedDy + y_offset;
            accumulatedDy = Math.min(y_offset, 0);
            if (!(y_offset > 0)) {
                y_offset = 0;
            }
        } else if (accumulatedDy > 0 && y_offset < 0) {
            y_offset = accumulatedDy + y_offset;
            accumulatedDy = Math.max(y_offset, 0);
            if (!(y_offset < 0)) {
                y_offset = 0;
            }
        }

        OFDRectF finishBoundary = new OFDRectF();
        // A local copy of the field.
        int operatePointIndex = this.operatePointIndex;

        if (operatePointIndex != -1 && operatePointIndex != -2) {

            // Proportional mode: corners keep the box's aspect ratio, driven by x for a wide box
            // and by y for a tall one; edges change one side; any limit hit refuses the whole
            // step.
            if (operateType == 3) {
                float aspectRatio;
                float newWidth;
                float newHeight;
                switch (operatePointIndex) {
                    case 0://左上
                        // Example for corner 0: a 100 by 50 box (ratio 2) dragged by x 10 moves
                        // left by 10 and top by 5.
                        aspectRatio = newBoundary.width() / newBoundary.height();
                        newWidth = y_offset * aspectRatio;
                        if (!(newBoundary.width() - newWidth <= lineWidth) && !(newBoundary.height() - y_offset <= lineWidth)
                                && !(newBoundary.width() - newWidth > pageWidth) && !(newBoundary.height() - y_offset > pageHeight)
                                && !(newBoundary.left + x_offset < pageMargin) && !(newBoundary.left + newWidth < pageMargin)) {
                            if (newBoundary.width() > newBoundary.height()) {
                                finishBoundary.left = newBoundary.left + x_offset;
                                finishBoundary.top = newBoundary.top + x_offset / aspectRatio;
                            } else {
                                finishBoundary.left = newBoundary.left + newWidth;
                                finishBoundary.top = newBoundary.top + y_offset;
                            }
                            finishBoundary.right = newBoundary.right;
                            finishBoundary.bottom = newBoundary.bottom;
                            break;
                        }
                        accumulatedDx += x_offset;
                        accumulatedDy += y_offset;
                        return newBoundary;
                    case 1://正上
                        if (!(newBoundary.height() - y_offset <= lineWidth) &&
                                !(newBoundary.height() - y_offset > pageHeight)) {
                            finishBoundary.left = newBoundary.left;
                            finishBoundary.top = newBoundary.top + y_offset;
                            finishBoundary.right = newBoundary.right;
                            finishBoundary.bottom = newBoundary.bottom;
                            break;
                        }
                        accumulatedDy += y_offset;
                        return newBoundary;
                    case 2://右上
                        aspectRatio = newBoundary.width() / newBoundary.height();
                        newWidth = y_offset * aspectRatio;
                        if (!(newBoundary.width() - newWidth <= lineWidth) && !(newBoundary.height() - y_offset <= lineWidth)
                                && !(newBoundary.width() - newWidth > pageWidth) && !(newBoundary.height() - y_offset > pageHeight)
                                && !(newBoundary.right + x_offset > pagesWH[0] - pageMargin)
                                && !(newBoundary.right - newWidth > pagesWH[0] - pageMargin)) {
                            finishBoundary.left = newBoundary.left;
                            if (newBoundary.width() > newBoundary.height()) {
                                finishBoundary.top = newBoundary.top - x_offset / aspectRatio;
                                finishBoundary.right = newBoundary.right + x_offset;
                            } else {
                                finishBoundary.top = newBoundary.top + y_offset;
                                finishBoundary.right = newBoundary.right - newWidth;
                            }
                            finishBoundary.bottom = newBoundary.bottom;
                            break;
                        }
                        accumulatedDx += x_offset;
                        accumulatedDy += y_offset;
                        return newBoundary;
                    case 3://正左方
                        if (!(newBoundary.width() - x_offset <= lineWidth)
                                && !(newBoundary.width() - x_offset > pageWidth)) {
                            finishBoundary.left = newBoundary.left + x_offset;
                            finishBoundary.top = newBoundary.top;
                            finishBoundary.right = newBoundary.right;
                            finishBoundary.bottom = newBoundary.bottom;
                            break;
                        }
                        accumulatedDx += x_offset;
                        return newBoundary;
                    case 4://正右方
                        if (!(newBoundary.width() + x_offset <= lineWidth)
                                && !(newBoundary.width() + x_offset > pageWidth)) {
                            finishBoundary.left = newBoundary.left;
                            finishBoundary.top = newBoundary.top;
                            finishBoundary.right = newBoundary.right + x_offset;
                            finishBoundary.bottom = newBoundary.bottom;
                            break;
                        }
                        accumulatedDx += x_offset;
                        return newBoundary;
                    case 5://左下
                        // For the bottom-left corner the ratio is height over width, so newHeight
                        // follows x and leftOffset follows y.
                        aspectRatio = newBoundary.height() / newBoundary.width();
                        newHeight = x_offset * aspectRatio;
                        float leftOffset = y_offset / aspectRatio;
                        if (!(newBoundary.width() - x_offset <= lineWidth) && !(newBoundary.height() - newHeight <= lineWidth)
                                && !(newBoundary.width() - x_offset > pageWidth) && !(newBoundary.height() - newHeight > pageHeight)
                                && !(newBoundary.left + x_offset < pageMargin) && !(newBoundary.left - leftOffset < pageMargin)) {
                            if (newBoundary.width() > newBoundary.height()) {
                                finishBoundary.left = newBoundary.left + x_offset;
                                finishBoundary.bottom = newBoundary.bottom - newHeight;
                            } else {
                                finishBoundary.left = newBoundary.left - leftOffset;
                                finishBoundary.bottom = newBoundary.bottom + y_offset;
                            }
                            finishBoundary.top = newBoundary.top;
                            finishBoundary.right = newBoundary.right;
                            break;
                        }
                        accumulatedDx += x_offset;
                        accumulatedDy += y_offset;
                        return newBoundary;
                    case 6://正下方
                        if (!(newBoundary.height() + y_offset <= lineWidth)
                                && !(newBoundary.height() + y_offset > pageHeight)) {
                            finishBoundary.left = newBoundary.left;
                            finishBoundary.top = newBoundary.top;
                            finishBoundary.right = newBoundary.right;
                            finishBoundary.bottom = newBoundary.bottom + y_offset;
                            break;
                        }
                        accumulatedDy += y_offset;
                        return newBoundary;
                    // Corner 7 scales about the centre, each side moving by the delta, so the
                    // width grows by twice x; example: 80 wide with x 5 gives 90. The minimum is
                    // the handle size in page units plus the line width; if the right or bottom
                    // edge would pass the page, left and top stay put and only right and bottom
                    // grow up to the edge.
                    case 7://右下方，以中心向四周缩放
                        float minSize = operatePointSize / ofdView.getPageZoomRatio(pageIndex);
                        float minWidth = minSize + lineWidth;
                        if (!(newBoundary.width() + x_offset * 2 <= minWidth)
                                && !(newBoundary.height() + y_offset * 2 <= minWidth)
                                && !(newBoundary.width() + x_offset * 2 + lineWidth > pageWidth)
                                && !(newBoundary.height() + y_offset * 2 + lineWidth > pageHeight)) {
                            float right = newBoundary.right;
                            float halfLine = lineWidth / 2;
                            float bottom = newBoundary.bottom;
                            if (!(right + x_offset + halfLine + headWidth > pagesWH[0] - pageMargin)
                                    && !(bottom + y_offset + halfLine + headWidth > pagesWH[1] - pageMargin)) {
                                finishBoundary.left = newBoundary.left - x_offset;
                                finishBoundary.top = newBoundary.top - y_offset;
                                finishBoundary.right = right + x_offset;
                                finishBoundary.bottom = bottom + y_offset;
                                break;
                            }
                            //超出页面时只向右下方扩展到边界
                            finishBoundary.left = newBoundary.left;
                            finishBoundary.top = newBoundary.top;
                            float dx = right + x_offset + halfLine + headWidth > pagesWH[0] - pageMargin
                                    ? pagesWH[0] - pageMargin - headWidth - halfLine - right : x_offset;
                            float dy = bottom + y_offset + halfLine + headWidth > pagesWH[1] - pageMargin
                                    ? pagesWH[1] - pageMargin - headWidth - halfLine - bottom : y_offset;
                            finishBoundary.right = right + dx;
                            finishBoundary.bottom = bottom + dy;
                            return finishBoundary;
                        }
                        accumulatedDx += x_offset;
                        accumulatedDy += y_offset;
                        return newBoundary;
                    default:
                        break;
                }

                // The proportional result is refused if it leaves the page or content box, except
                // that a mode 39 right-edge drag to the right is allowed while the right edge is
                // still inside.
                PageWH pageInfo = (PageWH) ofdView.getPageInfoMap().get(pageIndex);
                float maxRight = pageInfo.getWidth();
                float maxBottom = pageInfo.getHeight();
                float minTop;
                float minLeft;
                if (ofdView.isContentBoxMode()) {
                    RectF contentBox = pageInfo.getContentBox();
                    minLeft = contentBox.left;
                    minTop = contentBox.top;
                    maxRight = contentBox.right;
                    maxBottom = contentBox.bottom;
                } else {
                    minLeft = 0;
                    minTop = 0;
                }
                int mode = ofdView.getAnnotationModel().getMode();
                if ((!(x_offset > 0) || mode != 39 || this.operatePointIndex != 4 || !(finishBoundary.right < maxRight))
                        && (finishBoundary.left < minLeft || finishBoundary.top < minTop
                        || finishBoundary.right > maxRight || finishBoundary.bottom > maxBottom)) {
                    accumulatedDx += x_offset;
                    accumulatedDy += y_offset;
                    return newBoundary;
                }
            } else {
                // Free mode: crop (2) needs only a height over 0.5; other types need each changed
                // side above the line width. Type 1 also limits each dimension to the page size
                // separately, freezing just the axis that would pass it.
                switch (operatePointIndex) {
                    case 0://左上
                        //判断是否越界
                        if (operateType == 2) {
                            if (newBoundary.height() - y_offset <= 0.5) {
                                accumulatedDx += x_offset;
                                accumulatedDy += y_offset;
                                return newBoundary;
                            }
                        } else if (newBoundary.width() - x_offset <= lineWidth || newBoundary.height() - y_offset <= lineWidth) {
                            accumulatedDx += x_offset;
                            accumulatedDy += y_offset;
                            return newBoundary;
                        }

                        if (operateType == 1) {//按宽和高
                            if ((newBoundary.width() - x_offset > pageWidth)) {
                                accumulatedDx += x_offset;
                                finishBoundary.left = newBoundary.left;
                            } else {
                                finishBoundary.left = newBoundary.left + x_offset;
                            }
                            if ((newBoundary.height() - y_offset > pageHeight)) {
                                accumulatedDy += y_offset;
                                finishBoundary.top = newBoundary.top;
                            } else {
                                finishBoundary.top = newBoundary.top + y_offset;
                            }
                        } else {
                            finishBoundary.left = newBoundary.left + x_offset;
                            finishBoundary.top = newBoundary.top + y_offset;
                        }

                        finishBoundary.right = newBoundary.right;
                        finishBoundary.bottom = newBoundary.bottom;
                        break;
                    case 1://正上
                        //判断是否越界
                        if ((operateType != 2) && (newBoundary.height() - y_offset <= lineWidth)) {
                            accumulatedDy += y_offset;
                            return newBoundary;
                        }

                        finishBoundary.left = newBoundary.left;
                        finishBoundary.top = newBoundary.top + y_offset;
                        finishBoundary.right = newBoundary.right;
                        finishBoundary.bottom = newBoundary.bottom;
                        break;
                    case 2://右上
                        //判断是否越界
                        if (operateType != 2) {
                            if ((newBoundary.width() + x_offset <= lineWidth) || (newBoundary.height() - y_offset <= lineWidth)) {
                                accumulatedDx += x_offset;
                                accumulatedDy += y_offset;
                                return newBoundary;
                            }
                        }


                        if (operateType == 1) {//按宽和高
                            if ((newBoundary.width() + x_offset > pageWidth)) {
                                accumulatedDx += x_offset;
                                finishBoundary.right = newBoundary.right;
                            } else {
                                finishBoundary.right = newBoundary.right + x_offset;
                            }
                            if ((newBoundary.height() - y_offset > pageHeight)) {
                                accumulatedDy += y_offset;
                                finishBoundary.top = newBoundary.top;
                            } else {
                                finishBoundary.top = newBoundary.top + y_offset;
                            }
                        } else {
                            finishBoundary.top = newBoundary.top + y_offset;
                            finishBoundary.right = newBoundary.right + x_offset;
                        }

                        finishBoundary.left = newBoundary.left;
                        finishBoundary.bottom = newBoundary.bottom;
                        break;
                    case 3://正左方
                        //判断是否越界
                        if ((operateType != 2) && (newBoundary.width() - x_offset <= lineWidth)) {
                            accumulatedDx += x_offset;
                            return newBoundary;
                        }


                        finishBoundary.left = newBoundary.left + x_offset;
                        finishBoundary.top = newBoundary.top;
                        finishBoundary.right = newBoundary.right;
                        finishBoundary.bottom = newBoundary.bottom;

                        break;
                    case 4://正右方

                        //判断是否越界
                        if ((operateType != 2) && (newBoundary.width() + x_offset <= lineWidth)) {
                            accumulatedDx += x_offset;
                            return newBoundary;
                        }


                        finishBoundary.left = newBoundary.left;
                        finishBoundary.top = newBoundary.top;
                        finishBoundary.right = newBoundary.right + x_offset;
                        finishBoundary.bottom = newBoundary.bottom;


                        break;
                    case 5://左下
                        //判断是否越界
                        if (operateType != 2) {
                            if ((newBoundary.width() - x_offset <= lineWidth) || (newBoundary.height() + y_offset <= lineWidth)) {
                                accumulatedDx += x_offset;
                                accumulatedDy += y_offset;
                                return newBoundary;
                            }
                        }


                        if (operateType == 1) {//按宽和高
                            if ((newBoundary.width() - x_offset > pageWidth)) {
                                accumulatedDx += x_offset;
                                finishBoundary.left = newBoundary.left;
                            } else {
                                finishBoundary.left = newBoundary.left + x_offset;
                            }
                            if ((newBoundary.height() + y_offset > pageHeight)) {
                                accumulatedDy += y_offset;
                                finishBoundary.bottom = newBoundary.bottom;
                            } else {
                                finishBoundary.bottom = newBoundary.bottom + y_offset;
                            }
                        } else {
                            finishBoundary.left = newBoundary.left + x_offset;
                            finishBoundary.bottom = newBoundary.bottom + y_offset;
                        }

                        finishBoundary.top = newBoundary.top;
                        finishBoundary.right = newBoundary.right;

                        break;
                    case 6://正下方
                        //判断是否越界
                        if ((operateType != 2) && (newBoundary.height() + y_offset <= lineWidth)) {
                            accumulatedDy += y_offset;
                            return newBoundary;
                        }


                        finishBoundary.left = newBoundary.left;
                        finishBoundary.top = newBoundary.top;
                        finishBoundary.right = newBoundary.right;
                        finishBoundary.bottom = newBoundary.bottom + y_offset;

                        break;
                    case 7://右下方
                        //判断是否越界
                        if (operateType == 2) {
                            if ((newBoundary.height() + y_offset <= 0.5)) {
                                accumulatedDx += x_offset;
                                accumulatedDy += y_offset;
                                return newBoundary;
                            }
                        } else if ((newBoundary.width() + x_offset <= lineWidth) || (newBoundary.height() + y_offset <= lineWidth)) {
                            accumulatedDx += x_offset;
                            accumulatedDy += y_offset;
                            return newBoundary;
                        }

                        finishBoundary.left = newBoundary.left;
                        finishBoundary.top = newBoundary.top;

                        if (operateType == 1) {//按宽和高
                            if ((newBoundary.width() + x_offset > pageWidth)) {
                                accumulatedDx += x_offset;
                                finishBoundary.right = newBoundary.right;
                            } else {
                                finishBoundary.right = newBoundary.right + x_offset;
                            }
                            if ((newBoundary.height() + y_offset > pageHeight)) {
                                accumulatedDy += y_offset;
                                finishBoundary.bottom = newBoundary.bottom;
                            } else {
                                finishBoundary.bottom = newBoundary.bottom + y_offset;
                            }
                        } else {
                            finishBoundary.right = newBoundary.right + x_offset;
                            finishBoundary.bottom = newBoundary.bottom + y_offset;
                        }
                        break;
                    // 8 and 9 move the top-left and bottom-right corners with no size checks.
                    case 8:
                        finishBoundary.left = newBoundary.left + x_offset;
                        finishBoundary.top = newBoundary.top + y_offset;
                        finishBoundary.right = newBoundary.right;
                        finishBoundary.bottom = newBoundary.bottom;
                        break;
                    case 9:
                        finishBoundary.left = newBoundary.left;
                        finishBoundary.top = newBoundary.top;
                        finishBoundary.right = newBoundary.right + x_offset;
                        finishBoundary.bottom = newBoundary.bottom + y_offset;
                        break;
                    default:
                        break;
                }
            }
        } else {
            //整体移动
            finishBoundary.left = newBoundary.left + x_offset;
            finishBoundary.top = newBoundary.top + y_offset;
            finishBoundary.right = newBoundary.right + x_offset;
            finishBoundary.bottom = newBoundary.bottom + y_offset;
        }
        PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(pageIndex);

        float rightBound = pageWH.getWidth() - pageMargin;
        float botttomBound = pageWH.getHeight();
        float leftBound = pageMargin;
        float topBound;

        if (ofdView.isContentBoxMode()) {
            leftBound = pageWH.getContentBox().left + pageMargin;
            topBound = pageWH.getContentBox().top;
            rightBound = pageWH.getContentBox().right - pageMargin;
            botttomBound = pageWH.getContentBox().bottom;
        } else {
            topBound = 0;
        }

        float halfWidth = width / 2;
        float halfLine = lineWidth / 2;

        float minLeft = leftBound + halfWidth + halfLine + headWidth;
        if (finishBoundary.left < minLeft) {
            float tempWidth = finishBoundary.width();
            float oldLeft = finishBoundary.left;
            finishBoundary.left = minLeft;
            accumulatedDx += oldLeft - minLeft;

            // A body move keeps the size by moving the opposite side too; a handle drag moves only
            // the clamped side.
            if (operatePointIndex == -1 || operatePointIndex == -2) {
                //如果是整体移动
                finishBoundary.right = minLeft + tempWidth;
            }
        }

        // In UI mode 2, moving an unsaved annotation skips the top clamp and, through the return
        // below, the bottom clamp, so it can be dragged past the page; the operate UP branch then
        // places it on a page.
        if (!(ofdView.getOperateUIMode() == 2 &&
                (operatePointIndex == -1 || operatePointIndex == -2) && ofdView.getAnnotationModel() != null
                && ofdView.getAnnotationModel().isNoSave())) {

            float minTop = topBound + halfWidth + halfLine + headWidth;
            if (finishBoundary.top < minTop) {
                float tempHeight = finishBoundary.height();
                float oldTop = finishBoundary.top;
                finishBoundary.top = minTop;
                accumulatedDy += oldTop - minTop;

                if (operatePointIndex == -1 || operatePointIndex == -2) { //如果是整体移动
                    finishBoundary.bottom = minTop + tempHeight;
                }
            }
        }

        // The right edge is clamped in every case.
        float maxRight = rightBound - halfWidth - halfLine - headWidth;
        if (finishBoundary.right > maxRight) {
            float tempWidth = finishBoundary.width();
            float oldRight = finishBoundary.right;
            finishBoundary.right = maxRight;
            accumulatedDx += oldRight - maxRight;
            if (operatePointIndex == -1 || operatePointIndex == -2) //如果是整体移动
            {
                finishBoundary.left = maxRight - tempWidth;
            }
        }

        if (ofdView.getOperateUIMode() == 2 && (operatePointIndex == -1 || operatePointIndex == -2)) {
            if (ofdView.getAnnotationModel() != null && ofdView.getAnnotationModel().isNoSave()) {
                return finishBoundary;
            }
        }
        float maxBottom = botttomBound - halfWidth - halfLine - headWidth;
        if (finishBoundary.bottom > maxBottom) {
            float tempHeight = finishBoundary.height();
            float oldBottom = finishBoundary.bottom;
            finishBoundary.bottom = maxBottom;
            accumulatedDy += oldBottom - maxBottom;

            if (operatePointIndex == -1 || operatePointIndex == -2) //如果是整体移动
            {
                finishBoundary.top = maxBottom - tempHeight;
            }
        }

        return finishBoundary;
    }

    /**
     * Handle hit test for UI mode 0 and modes 10, 11, 38 and 5: the rotation handle first, then
     * the first handle containing the point, then for mode 38 the note box, then the body. Sets
     * operating, operatePointIndex and operateType, and returns operating.
     */
    public boolean hitTestOperatePoints(AnnotationModel model, float x, float y)
    {
        int mode = model.getMode();
        List<RectF> rectFList = model.getListOperationPoints();

        // Mode 5 has only crop handles: the first maps to index 0, any other to 7. Every
        // containing handle is processed, so the last one hit wins.
        if (mode == 5) {
            for (final RectF rect : rectFList) {
                if (rect.contains(x, y)) {

                    ofdView.setOperating(true);

                    // indexOf finds the first equal rect, since RectF compares by value.
                    int index = rectFList.indexOf(rect);
                    if (index == 0) {
                        operatePointIndex = index;
                    } else {
                        operatePointIndex = 7;
                    }

                    operating = true;
                    operateType = 2;
                    if (!model.isNoSave()) {
                        model.openTemp(operatePointIndex);
                    }
                }
            }
            return operating;
        }

        String type = model.getType();
        if ("Stamp".equals(type) || "Watermark".equals(type)
                || ("Path".equals(type) && mode == 7)) {
            operateType = 3;
            if (mode == 33
                    || mode == 27
                    || mode == 38) {
                operateType = 1;
            }
        } else {
            operateType = 1;
        }

        //判断是否点中操作点
        if (rectFList.size() >= 11) {
            // Index 10 is checked before the loop so the rotation handle wins where it overlaps
            // another.
            RectF lineRect = rectFList.get(10);//旋转操作点
            if (lineRect != null && lineRect.contains(x, y)) {
                operating = true;

                ofdView.setOperating(true);

                operatePointIndex = rectFList.indexOf(lineRect);
                if (!model.isNoSave()) {
                    model.openTemp(operatePointIndex);
                }
                return operating;
            }
        }

        for (final RectF rect : rectFList) {
            if (rect != null && rect.contains(x, y))//移动操作点
            {
                operating = true;

                ofdView.setOperating(true);

                // Handles are taken in list order; the first containing one wins.
                operatePointIndex = rectFList.indexOf(rect);
                if (!model.isNoSave()) {
                    model.openTemp(operatePointIndex);
                }
                return operating;
            }
        }

        RectF boundFR;
        Path destPath;
        RectF rectF;

        if (mode == 38) {
            boundFR = RenderUtils.toRectF(model.getNoteBoundary());
            destPath = new Path();
            destPath.addRect(boundFR, Path.Direction.CCW);
            // The note box uses the page matrix of the field pageIndex, the page found at the
            // press; the body below uses the model's page.
            destPath.transform(ofdView.getPageMatrix(pageIndex));

            rectF = new RectF();
            destPath.computeBounds(rectF, true);

            if (rectF.contains(x, y)) {
                operating = true;
                operatePointIndex = -2;
                if (!model.isNoSave()) {
                    model.openTemp(operatePointIndex);
                }
                ofdView.setOperating(true);
                return operating;
            }
        }

        //是否点中注释主体
        boundFR = RenderUtils.toRectF(model.getBoundary());
        destPath = new Path();
        destPath.addRect(boundFR, Path.Direction.CCW);
        destPath.transform(ofdView.getPageMatrix(model.getPage()));
        rectF = new RectF();
        destPath.computeBounds(rectF, true);
        // The body can be dragged only for dash flags 1, 3, 4, 6 and 7, or flag 0 in mode 30; flag
        // 2 is hit only on the band around its line.
        int dashFlag = model.getDashFlag();
        if (rectF.contains(x, y) && (dashFlag == 1 || dashFlag == 3 ||
                dashFlag == 4 || dashFlag == 6 || dashFlag == 7 ||
                (model.getMode() == 30 && dashFlag == 0))) {

            operating = true;
            operatePointIndex = -1;
            if (!model.isNoSave()) {
                model.openTemp(operatePointIndex);
            }
            ofdView.setOperating(true);

        } else if (dashFlag == 2)//箭头
        {
            // The scroll offset is removed to get back to view coordinates for toPagePoint.
            float[] xy = ofdView.toPagePoint(x - scrollOffsetX, y - scrollOffsetY);
            if (xy == null) {
                return operating;
            }
            PointF p = new PointF(xy[0], xy[1]);

            if (isPointOnArrow(boundFR.left, boundFR.top, boundFR.right, boundFR.bottom, p)) {

                operating = true;
                operatePointIndex = -1;
                if (!model.isNoSave()) {
                    model.openTemp(operatePointIndex);
                }
                ofdView.setOperating(true);
            }
        }
        return operating;
    }
}

/*
 * A touch-driven crop view: it draws a bitmap through mainMatrix, lays a crop rectangle over it
 * whose edges the user drags, lets one or two fingers pan and zoom the image, turns the image in
 * 90 degree steps, and cuts the framed region out as a new bitmap. setImage starts the flow by
 * fitting the crop rect to the bitmap's aspect inside boundsRect and running a FitAnimator, whose
 * end records the initial matrix and the zoom limits; setImage reads boardRect, which onLayout
 * fills, so it must run after layout. onTouchEvent gives each event to handleSingleTouch first and
 * passes it to handleMultiTouch only when no edge drag is active. Rotation animations also update
 * rotateMatrix so onDraw can turn the mask and grid with the image, and doCrop maps the crop rect
 * back into bitmap coordinates and reports the result through CropListener after one more fit.
 */
package com.tencent.pb.paintpad;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.BaseAnimator;
import unnamed.BitmapUtils3;
import unnamed.CropHelper;
import unnamed.DimenRes16;
import unnamed.GestureHelper;
import unnamed.Logger2;

public class CropTool extends View {
    /**
     * The static paths and paints are shared by every instance of this view; the static block sets
     * their strokes once per class load, and setPaintAlpha and setBackgroundAlpha change them for
     * all instances at once.
     */
    public static Path borderPath;
    public static Paint borderPaint;
    public static float cornerLength;
    public static Paint cornerPaint;
    public static float cornerStrokeWidth;
    public static Paint cropFramePaint;
    public static Path gridPath;
    public static Paint gridPaint;
    /**
     * drawGrid rebuilds borderPath and gridPath only when cropRect differs from this rectangle.
     */
    public static RectF lastGridRect;
    public static Paint maskPaint;
    /**
     * Pixel width from 1.5 dp, set in the static block; cropFramePaint strokes seven times this
     * width.
     */
    public static int strokeWidth;
    public static int thinStrokeWidth;
    /**
     * Created in init; handleSingleTouch prepares and starts it after an edge drag, and
     * rotateImage, resetCrop, cancelCrop and a new touch cancel it before changing the crop
     * themselves.
     */
    public CropHelper helper;
    /**
     * The four limits are recomputed on every event in handleSingleTouch and cap how far the image
     * may be translated while a crop edge is dragged.
     */
    public float topLimit;
    public float bottomLimit;
    public float leftLimit;
    public float rightLimit;
    public CropListener listener;
    /**
     * Count of rotation animations started by rotateImage and not yet ended; only the end of the
     * last one folds rotateMatrix into cropRect.
     */
    public int rotateCount;
    public float downX;
    public float downY;
    /**
     * Both are set when a FitAnimator ends; zoomAt ignores targets below half of minScale and
     * damps targets above maxScale.
     */
    public float maxScale;
    public float minScale;
    /**
     * The overlay fade animator; startOverlayAnimation cancels and replaces it, and the rotate,
     * reset, cancel and crop paths cancel it before changing the image.
     */
    public ValueAnimator animator;
    /**
     * Crop rect predicted after the latest 90 degree step; empty means the next rotateImage starts
     * from cropRect, and resetCrop empties it.
     */
    public RectF rotateBaseRect = new RectF();
    /**
     * Gates one-finger panning in handleMultiTouch; two-finger zoom is not affected.
     */
    public boolean canPan = true;
    /**
     * Crop rectangle in view coordinates; every change must be followed by updateHandleRects so
     * touch hit-testing follows the edges.
     */
    public RectF cropRect = new RectF();
    /**
     * Image bounds in bitmap coordinates, starting as the whole bitmap; getCurImageRect maps it
     * through mainMatrix, and cropToBitmap replaces it with the crop box so the next fit frames
     * only the cropped part.
     */
    public RectF rawImageRect = new RectF();
    public Matrix displayMatrix = new Matrix();
    public Bitmap bitmap = null;
    /**
     * Filled with the layout bounds by onLayout, but initCropRect makes this field refer to the
     * same RectF as cropRect, so afterwards edge drags change what getBoardRect returns and
     * onLayout writes into cropRect.
     */
    public RectF boardRect = new RectF();
    public RectF rawBoardRect = new RectF();
    /**
     * Maps bitmap coordinates to view coordinates; every pan, zoom, rotation and fit posts onto
     * this matrix, and onDraw draws the bitmap through it.
     */
    public Matrix mainMatrix = new Matrix();
    /**
     * Copy of mainMatrix taken at the end of each fit, from which minScale and maxScale are read.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * mainMatrix as it was when the fit started by setImage ended; resetCrop restores it and
     * isMatrixChanged compares against it.
     */
    public Matrix initialMatrix = new Matrix();
    /**
     * Scratch array reused by getMatrixValue, so each call overwrites the values read by the
     * previous one.
     */
    public float[] matrixValues = new float[9];
    /**
     * Read from a dimension resource; it is the half-width of each edge's touch strip, the margin
     * of boundsRect, and half the smallest crop width or height, since edges are kept at least 2 *
     * handleSize apart.
     */
    public int handleSize;
    /**
     * Both insets are subtracted from the board height when setImage first computes boundsRect.
     */
    public int topInset;
    public int bottomInset;
    /**
     * Receives the same scale, rotate and translate steps as mainMatrix during a rotation
     * animation, so the mask and grid drawn through it turn with the image; it is reset once all
     * rotations have ended.
     */
    public Matrix rotateMatrix = new Matrix();
    /**
     * Each handle is a strip 2 * handleSize thick centred on one crop edge and reaching handleSize
     * past both corners, so near a corner a touch falls inside two strips and selects both edges.
     */
    public RectF topHandle = new RectF();
    public RectF bottomHandle = new RectF();
    public RectF leftHandle = new RectF();
    public RectF rightHandle = new RectF();
    /**
     * Area the crop rect must stay inside, in view coordinates; setImage computes it only while it
     * is empty, so it keeps the first board size it saw.
     */
    public final RectF boundsRect = new RectF();
    /**
     * Whether onDraw draws the border, thirds grid and corners; the overlay animations switch it.
     */
    public boolean showGrid = false;
    /**
     * When true, onDraw draws the mask and grid through rotateMatrix instead of the identity
     * matrix.
     */
    public boolean useRotateMatrix = false;
    /**
     * Return value of handleSingleTouch; true tells onTouchEvent that an edge drag took the event.
     */
    public boolean isTouching = false;
    public boolean dragLeft = false;
    public boolean dragTop = false;
    public boolean dragBottom = false;
    public boolean dragRight = false;
    /**
     * Whether onDraw darkens the area outside the crop rect; a touch down turns it off until an
     * overlay animation starts again.
     */
    public boolean drawBackground = true;
    /**
     * Snapshot of cropRect at touch down; on release it is compared with cropRect to decide
     * whether the fit-back animation is needed.
     */
    public RectF downCropRect = new RectF();
    /**
     * Last pointer positions, written by trackPointers on each edge-drag move.
     */
    public PointF firstPointer = new PointF();
    public PointF secondPointer = new PointF();
    /**
     * Notified on touch down and up and told to cancel its animation whenever a pinch or pan moves
     * the image.
     */
    public GestureHelper gestureHelper;
    /**
     * Position of the tracked pointer at the previous multi-touch event; translateWithinBounds
     * pans by the distance from it.
     */
    public PointF downPoint;
    /**
     * Finger distance at the start of the current pinch; zero means the next two-finger move
     * records it instead of zooming.
     */
    public float pinchStartDistance;
    /**
     * mainMatrix scale at the start of the current pinch; the zoom target is this value times the
     * distance ratio.
     */
    public float startScale;
    /**
     * Set when a pointer lifts so the next move only re-syncs downPoint; the tracked pointer index
     * may then refer to another finger, and panning by that jump would move the image abruptly.
     */
    public boolean ignoreNextMove;
    /**
     * Set once a multi-touch move has zoomed or panned; handleMultiTouch calls gestureHelper.onUp
     * only then, and a release in handleSingleTouch starts the fit-back animation also when it is
     * set.
     */
    public boolean isPinching;

    /**
     * postInvalidate queues a redraw from any thread, so animator callbacks and touch code can
     * share this method.
     */
    public void invalidateView() {
        this.postInvalidate();
    }

    /**
     * Does nothing when no listener was given to setImage.
     */
    public void notifyChanged() {
        if (this.listener != null) {
            this.listener.onChanged();
        }

    }

    /**
     * Handles crop-edge dragging and returns isTouching; true means an edge drag took the event
     * and handleMultiTouch is skipped. The limits are computed from the image rect before the
     * event is applied, and a drag moves the edge, then may translate and scale the image so it
     * keeps covering the crop rect.
     */
    public boolean handleSingleTouch(MotionEvent event) {
        RectF rect = this.getCurImageRect();
        // Range the image may be moved in while a crop edge is dragged
        this.topLimit = rect.top - (rect.bottom - this.cropRect.bottom);
        this.bottomLimit = rect.bottom + (this.cropRect.top - rect.top);
        this.leftLimit = rect.left - (rect.right - this.cropRect.right);
        this.rightLimit = rect.right + (this.cropRect.left - rect.left);
        // The limits are clamped to boundsRect's right and bottom and to handleSize at the left
        // and top; for an image from 0 to 1000 and a crop from 100 to 900, leftLimit is 0 - 100 =
        // -100 and is raised to handleSize, while rightLimit is 1000 + 100 = 1100 and is cut to
        // boundsRect.right.
        if (this.rightLimit > this.boundsRect.right) {
            this.rightLimit = this.boundsRect.right;
        }

        if (this.leftLimit < (float)this.handleSize) {
            this.leftLimit = (float)this.handleSize;
        }

        if (this.bottomLimit > this.boundsRect.bottom) {
            this.bottomLimit = this.boundsRect.bottom;
        }

        if (this.topLimit < (float)this.handleSize) {
            this.topLimit = (float)this.handleSize;
        }

        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel, 4 outside, 5
        // second pointer down, 6 pointer up.
        switch(event.getActionMasked()) {
            case 0:
                // A new touch stops any pending fit-back so the user drags the crop as it is on
                // screen, and hit-tests every strip so a corner touch may set two flags.
                this.downCropRect = new RectF(this.cropRect);
                if (this.helper != null) {
                    this.helper.cancel();
                }

                if (this.bottomHandle.contains(event.getX(), event.getY())) {
                    this.dragBottom = true;
                }

                if (this.topHandle.contains(event.getX(), event.getY())) {
                    this.dragTop = true;
                }

                if (this.leftHandle.contains(event.getX(), event.getY())) {
                    this.dragLeft = true;
                }

                if (this.rightHandle.contains(event.getX(), event.getY())) {
                    this.dragRight = true;
                }

                // The mask is hidden while touching and shown again when the next overlay
                // animation starts.
                this.drawBackground = false;
                // For a touch that hit bottom with left, bottom with right, or top with right,
                // these branches keep just that pair and clear the other flags; any other
                // combination stays as hit.
                if (this.isDragging()) {
                    if (this.dragBottom && this.dragLeft) {
                        this.dragBottom = true;
                        this.dragLeft = true;
                        this.dragTop = false;
                        this.dragRight = false;
                    } else if (this.dragBottom && this.dragRight) {
                        this.dragBottom = true;
                        this.dragLeft = false;
                        this.dragTop = false;
                        this.dragRight = true;
                    } else if (this.dragTop && this.dragRight) {
                        this.dragBottom = false;
                        this.dragLeft = false;
                        this.dragTop = true;
                        this.dragRight = true;
                    } else if (this.dragTop && this.dragRight) {
                        this.dragBottom = false;
                        this.dragLeft = false;
                        this.dragTop = true;
                        this.dragRight = true;
                    }

                    // The drag reference point is stored only when an edge was hit, and each move
                    // later measures its delta from it.
                    this.downX = event.getX();
                    this.downY = event.getY();
                }
                break;
            case 1:
            case 3:
                // Fit the crop rect back into the bounds, centered
                float scale1 = this.boundsRect.width() * 1.0F / this.cropRect.width();
                float scale2 = this.boundsRect.height() * 1.0F / this.cropRect.height();
                float scale = scale1 < scale2 ? scale1 : scale2;
                float destX = this.boundsRect.centerX();
                float destY = this.boundsRect.centerY();
                float moveX = destX - this.cropRect.centerX();
                float moveY = destY - this.cropRect.centerY();
                // The fit-back is scheduled only when the crop rect changed or a pinch took place,
                // and starts after 1000 ms; with bounds 1000 x 1600 and a crop of 500 x 400,
                // scale1 is 2 and scale2 is 4, so the crop is grown by 2 to 1000 x 800 and
                // centred.
                if (!this.downCropRect.equals(this.cropRect) || this.isPinching) {
                    this.helper.cancel();
                    this.helper.setStartDelay(1000L);
                    this.helper.prepare(scale, this.cropRect, moveX, moveY);
                    this.helper.start();
                }

                // isTouching stays true after a real edge drag, so the release is not also given
                // to handleMultiTouch; the listener is told of a change on every release, even
                // when nothing moved.
                this.isTouching = this.isDragging();
                this.dragBottom = false;
                this.dragLeft = false;
                this.dragTop = false;
                this.dragRight = false;
                this.notifyChanged();
                break;
            case 2:
                // Only single-pointer moves with an edge selected are treated as an edge drag;
                // other moves clear isTouching and go to handleMultiTouch.
                if (event.getPointerCount() == 1 && this.isDragging()) {
                    // The right edge moves by the pointer delta, capped at boundsRect.right; for
                    // right = 800, bounds right = 1000 and a delta of 300, the delta exceeds the
                    // 200 of room, so the edge lands at 1000. It is then kept at least 2 *
                    // handleSize right of the left edge.
                    if (this.dragRight) {
                        if ((int)this.cropRect.right >= (int)this.cropRect.left) {
                            if ((int)this.cropRect.right <= (int)this.boundsRect.right) {
                                if (event.getX() - this.downX > this.boundsRect.right - this.cropRect.right) {
                                    this.cropRect.right = this.boundsRect.right;
                                } else {
                                    this.cropRect.right += event.getX() - this.downX;
                                }
                            }

                            if (this.cropRect.right < this.cropRect.left + (float)(2 * this.handleSize)) {
                                this.cropRect.right = this.cropRect.left + (float)(2 * this.handleSize);
                            }

                            if (this.cropRect.right > this.boundsRect.right) {
                                this.cropRect.right = this.boundsRect.right;
                            }

                            // The image follows the edge only while its right side is within
                            // rightLimit and not beyond the crop edge, and the shift is capped so
                            // the image's right side stops at rightLimit.
                            if ((int)rect.right <= (int)this.rightLimit && (int)rect.right <= (int)this.cropRect.right) {
                                if (event.getX() - this.downX > this.rightLimit - rect.right) {
                                    this.getMainMatrix().postTranslate(this.rightLimit - rect.right, 0.0F);
                                } else {
                                    this.getMainMatrix().postTranslate(event.getX() - this.downX, 0.0F);
                                }
                            }

                            // When the crop is now wider than the image, the image is scaled about
                            // the crop's left edge so it covers the crop again; a 600 wide crop
                            // over a 500 wide image gives 1.2, making the image 600 wide.
                            if (this.cropRect.width() > rect.width() && this.cropRect.right < this.boundsRect.right) {
                                float scale3 = this.cropRect.width() / rect.width();
                                this.getMainMatrix().postScale(scale3, scale3, this.cropRect.left, this.cropRect.centerY());
                            }
                        }
                    }

                    // Mirror of the right-edge case: the edge moves left by the pointer delta,
                    // stops at boundsRect.left, keeps the minimum width, and the image follows
                    // within leftLimit or is scaled about the crop's right edge.
                    if (this.dragLeft) {
                        if ((int)this.cropRect.right >= (int)this.cropRect.left) {
                            if ((int)this.cropRect.left >= (int)this.boundsRect.left) {
                                if (this.downX - event.getX() > this.cropRect.left - this.boundsRect.left) {
                                    this.cropRect.left = this.boundsRect.left;
                                } else {
                                    this.cropRect.left -= this.downX - event.getX();
                                }
                            }

                            if (this.cropRect.left > this.cropRect.right - (float)(2 * this.handleSize)) {
                                this.cropRect.left = this.cropRect.right - (float)(2 * this.handleSize);
                            }

                            if (this.cropRect.left < this.boundsRect.left) {
                                this.cropRect.left = this.boundsRect.left;
                            }

                            if ((int)rect.left >= (int)this.leftLimit && (int)rect.left >= (int)this.cropRect.left) {
                                if (this.downX - event.getX() > rect.left - this.leftLimit) {
                                    this.getMainMatrix().postTranslate(this.leftLimit - rect.left, 0.0F);
                                } else {
                                    this.getMainMatrix().postTranslate(event.getX() - this.downX, 0.0F);
                                }
                            }

                            if (this.cropRect.width() > rect.width() && this.cropRect.left > this.boundsRect.left) {
                                float scale4 = this.cropRect.width() / rect.width();
                                this.getMainMatrix().postScale(scale4, scale4, this.cropRect.right, this.cropRect.centerY());
                            }
                        }
                    }

                    // Vertical counterpart of the left edge: the top moves up by the delta, stops
                    // at boundsRect.top, keeps a height of at least 2 * handleSize, and the image
                    // follows within topLimit or is scaled about the crop's bottom centre.
                    if (this.dragTop) {
                        if ((int)this.cropRect.bottom >= (int)this.cropRect.top) {
                            if ((int)this.cropRect.top >= (int)this.boundsRect.top) {
                                if (this.downY - event.getY() > this.cropRect.top - this.boundsRect.top) {
                                    this.cropRect.top = this.boundsRect.top;
                                } else {
                                    this.cropRect.top -= this.downY - event.getY();
                                }
                            }

                            if (this.cropRect.top > this.cropRect.bottom - (float)(2 * this.handleSize)) {
                                this.cropRect.top = this.cropRect.bottom - (float)(2 * this.handleSize);
                            }

                            if (this.cropRect.top < this.boundsRect.top) {
                                this.cropRect.top = this.boundsRect.top;
                            }

                            if ((int)rect.top >= (int)this.topLimit && (int)rect.top >= (int)this.cropRect.top) {
                                if (this.downY - event.getY() > rect.top - this.topLimit) {
                                    this.getMainMatrix().postTranslate(0.0F, this.topLimit - rect.top);
                                } else {
                                    this.getMainMatrix().postTranslate(0.0F, event.getY() - this.downY);
                                }
                            }

                            if (this.cropRect.height() > rect.height() && this.cropRect.top > this.boundsRect.top) {
                                float scale5 = this.cropRect.height() / rect.height();
                                this.getMainMatrix().postScale(scale5, scale5, this.cropRect.centerX(), this.cropRect.bottom);
                            }
                        }
                    }

                    // Vertical counterpart of the right edge: the bottom moves down by the delta,
                    // stops at boundsRect.bottom, and the image follows within bottomLimit or is
                    // scaled about the crop's top centre.
                    if (this.dragBottom) {
                        if ((int)this.cropRect.bottom >= (int)this.cropRect.top) {
                            if ((int)this.cropRect.bottom <= (int)this.boundsRect.bottom) {
                                if (event.getY() - this.downY > this.boundsRect.bottom - this.cropRect.bottom) {
                                    this.cropRect.bottom = this.boundsRect.bottom;
                                } else {
                                    this.cropRect.bottom += event.getY() - this.downY;
                                }
                            }

                            if (this.cropRect.bottom < this.cropRect.top + (float)(2 * this.handleSize)) {
                                this.cropRect.bottom = this.cropRect.top + (float)(2 * this.handleSize);
                            }

                            if (this.cropRect.bottom > this.boundsRect.bottom) {
                                this.cropRect.bottom = this.boundsRect.bottom;
                            }

                            if ((int)rect.bottom <= (int)this.bottomLimit && (int)rect.bottom <= (int)this.cropRect.bottom) {
                                if (event.getY() - this.downY > this.bottomLimit - rect.bottom) {
                                    this.getMainMatrix().postTranslate(0.0F, this.bottomLimit - rect.bottom);
                                } else {
                                    this.getMainMatrix().postTranslate(0.0F, event.getY() - this.downY);
                                }
                            }

                            if (this.cropRect.height() > rect.height() && this.cropRect.bottom < this.boundsRect.bottom) {
                                float scale6 = this.cropRect.height() / rect.height();
                                this.getMainMatrix().postScale(scale6, scale6, this.cropRect.centerX(), this.cropRect.top);
                            }
                        }
                    }

                    // After all selected edges move, the touch strips follow the new rect, and the
                    // reference point is reset so the next move measures only the new increment.
                    this.updateHandleRects();
                    this.isTouching = true;
                    this.invalidateView();
                    this.downX = event.getX();
                    this.downY = event.getY();
                } else {
                    this.isTouching = false;
                }

                // Pointer positions are recorded on every move, then control falls through to the
                // shared break.
                this.trackPointers(event);
            case 4:
            default:
                break;
            // A second finger ends any edge drag; isTouching false hands this and later events to
            // handleMultiTouch for pinch and pan.
            case 5:
                this.dragBottom = false;
                this.dragLeft = false;
                this.dragTop = false;
                this.dragRight = false;
                this.isTouching = false;
        }

        return this.isTouching;
    }

    /**
     * Pans and pinch-zooms the image. The last pointer in the event serves as pan point and zoom
     * pivot, and downPoint is updated to it after every action so each move measures only its own
     * increment.
     */
    public void handleMultiTouch(MotionEvent event) {
        float pinchX = event.getX(event.getPointerCount() - 1);
        float pinchY = event.getY(event.getPointerCount() - 1);
        switch(event.getActionMasked()) {
            case 0:
                // A fresh gesture clears the pinch baseline and records the current scale as the
                // zoom base.
                this.downPoint.set(pinchX, pinchY);
                this.pinchStartDistance = 0.0F;
                this.startScale = this.getCurScale();
                this.gestureHelper.onDown();
                this.isPinching = false;
                break;
            case 1:
                this.pinchStartDistance = 0.0F;
                if (this.isPinching) {
                    this.gestureHelper.onUp();
                }
                break;
            case 2:
                if (this.ignoreNextMove) {
                    this.ignoreNextMove = false;
                    break;
                }

                // With two fingers the first move records their distance and later moves zoom to
                // distance / pinchStartDistance * startScale; a start distance of 200, a current
                // 300 and startScale 1.5 give a target of 2.25.
                if (event.getPointerCount() == 2) {
                    this.isPinching = true;
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    float distance = (float)Math.sqrt((double)(dx * dx + dy * dy));
                    if (this.pinchStartDistance == 0.0F) {
                        this.pinchStartDistance = distance;
                    } else {
                        this.zoomAt(distance / this.pinchStartDistance * this.startScale, pinchX, pinchY);
                        this.gestureHelper.cancelAnimation();
                        // After zooming, the image is also panned by the pivot's movement, limited
                        // by the board edges.
                        this.translateWithinBounds(pinchX, pinchY);
                        this.postInvalidate();
                    }
                } else if (event.getPointerCount() == 1 && this.canPan) {
                    this.isPinching = true;
                    this.gestureHelper.cancelAnimation();
                    this.translateWithinBounds(pinchX, pinchY);
                    this.postInvalidate();
                }
                break;
            case 3:
            case 4:
            default:
                break;
            // A new finger restarts the pinch baseline from the current scale, so the zoom does
            // not jump to the new finger spacing.
            case 5:
                this.pinchStartDistance = 0.0F;
                this.startScale = this.getCurScale();
                break;
            case 6:
                this.pinchStartDistance = 0.0F;
                this.ignoreNextMove = true;
        }

        this.downPoint.x = pinchX;
        this.downPoint.y = pinchY;
    }

    /**
     * Returns to the state setImage produced: the crop rect is refitted to the bitmap, a fit
     * animation runs, and at its end mainMatrix is replaced with initialMatrix, the listener is
     * told, and the overlay fades in after 300 ms.
     */
    public void resetCrop() {
        Logger2.d("CropTool", "[reset]");
        this.helper.cancel();
        if (this.animator != null) {
            this.animator.cancel();
        }

        this.rotateBaseRect.setEmpty();
        this.initCropRect();
        this.drawBackground = false;
        this.rotateTo(new CropTool.AnimationCallback() {
            @Override
            public void onStart() {
                CropTool.this.showGrid = false;
            }

            @Override
            public void onEnd() {
                CropTool.this.getMainMatrix().set(CropTool.this.initialMatrix);
                CropTool.this.notifyChanged();
                CropTool.this.startOverlayAnimation(300L, false, false);
            }
        }, this.getRotation());
    }

    /**
     * Sets cropRect to the largest rectangle with the bitmap's aspect ratio centred in boundsRect;
     * a 1000 x 500 bitmap (ratio 2) in 1000 x 1600 bounds (ratio 0.625) takes the else branch,
     * giving a height of 500 and an offset of 550 from the top and bottom. It needs a bitmap and a
     * non-empty boundsRect.
     */
    public final void initCropRect() {
        float bitmapRate = (float)this.bitmap.getWidth() * 1.0F / (float)this.bitmap.getHeight();
        float boxRate = this.boundsRect.width() * 1.0F / this.boundsRect.height();
        float bitmapWidth;
        float inset;
        int offset;
        if (bitmapRate < boxRate) {
            bitmapWidth = this.boundsRect.height() * bitmapRate;
            inset = this.boundsRect.width() - bitmapWidth;
            offset = (int)(inset / 2.0F);
            this.cropRect.set(this.boundsRect.left + (float)offset, this.boundsRect.top, this.boundsRect.right - (float)offset, this.boundsRect.bottom);
        } else {
            bitmapWidth = this.boundsRect.width() / bitmapRate;
            inset = this.boundsRect.height() - bitmapWidth;
            offset = (int)(inset / 2.0F);
            this.cropRect.set(this.boundsRect.left, this.boundsRect.top + (float)offset, this.boundsRect.right, this.boundsRect.bottom - (float)offset);
        }

        this.updateHandleRects();
        // From here on boardRect and cropRect are the same object.
        this.boardRect = this.cropRect;
    }

    /**
     * Rebuilds the four touch strips from cropRect; callers run it after every change to cropRect
     * so hit-testing stays aligned.
     */
    public void updateHandleRects() {
        this.bottomHandle.set(this.cropRect.left - (float)this.handleSize, this.cropRect.bottom - (float)this.handleSize, this.cropRect.right + (float)this.handleSize, this.cropRect.bottom + (float)this.handleSize);
        this.topHandle.set(this.cropRect.left - (float)this.handleSize, this.cropRect.top - (float)this.handleSize, this.cropRect.right + (float)this.handleSize, this.cropRect.top + (float)this.handleSize);
        this.leftHandle.set(this.cropRect.left - (float)this.handleSize, this.cropRect.top - (float)this.handleSize, this.cropRect.left + (float)this.handleSize, this.cropRect.bottom + (float)this.handleSize);
        this.rightHandle.set(this.cropRect.right - (float)this.handleSize, this.cropRect.top - (float)this.handleSize, this.cropRect.right + (float)this.handleSize, this.cropRect.bottom + (float)this.handleSize);
    }

    /**
     * Zooms to an absolute scale about the pivot by posting the ratio of target to current scale.
     * Targets below half of minScale are ignored, and targets above maxScale keep only a fifth of
     * the excess: with maxScale 3, a target of 4 becomes 3.2.
     */
    public void zoomAt(float scale, float pivotX, float pivotY) {
        if (this.minScale * 0.5F > scale) {
            return;
        }

        if (scale > this.maxScale) {
            float diff = scale - this.maxScale;
            scale = this.maxScale + diff * 0.2F;
        }

        this.getMainMatrix().postScale(scale / this.getCurScale(), scale / this.getCurScale(), pivotX, pivotY);
    }

    /**
     * Fades the overlay in over 300 ms after the given delay: alpha runs 0 to 255 for the border,
     * grid and corners, while bg_alpha drives the mask; force holds the mask at full strength, and
     * neither flag fades it in from zero.
     */
    public final void startOverlayAnimation(long delay, boolean on, boolean force) {
        // Cancelling the previous animator runs its cancel listener, which hides the grid and
        // detaches its listeners before the new animator replaces it.
        if (this.animator != null) {
            this.animator.cancel();
        }

        this.animator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("alpha", new int[]{0, 255}), on?PropertyValuesHolder.ofInt("bg_alpha", new int[]{282, 255}):(force?PropertyValuesHolder.ofInt("bg_alpha", new int[]{255, 255}):PropertyValuesHolder.ofInt("bg_alpha", new int[]{0, 255}))});
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int bgAlpha = ((Integer)animation.getAnimatedValue("bg_alpha")).intValue();
                int alpha = ((Integer)animation.getAnimatedValue("alpha")).intValue();
                CropTool.this.setPaintAlpha(alpha);
                CropTool.this.setBackgroundAlpha(bgAlpha);
                CropTool.this.invalidateView();
            }
        });
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CropTool.this.drawBackground = true;
                CropTool.this.showGrid = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                CropTool.this.showGrid = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                CropTool.this.showGrid = false;
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        this.animator.setStartDelay(delay);
        this.animator.setDuration(300L);
        this.animator.start();
    }

    /**
     * Animates one 90 degree turn of the image over 200 ms while moving the pivot toward the
     * centre of boundsRect and zooming by multi. Each frame applies only the change since the
     * previous frame, and every step is posted to both mainMatrix and rotateMatrix so the overlay
     * turns with the image.
     */
    public final void animateRotation(final float multi, final float pivotX, final float pivotY) {
        ValueAnimator rotator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("rotation", new float[]{0.0F, -90.0F}), PropertyValuesHolder.ofFloat("deltaX", new float[]{0.0F, this.boundsRect.centerX() - (float)((int)pivotX)}), PropertyValuesHolder.ofFloat("deltaY", new float[]{0.0F, this.boundsRect.centerY() - (float)((int)pivotY)})});
        rotator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastRotation = 0.0F;
            private float lastDeltaX;
            private float lastDeltaY;
            private float currentX = pivotX;
            private float currentY = pivotY;
            private float offsetX = 0.0F;
            private float offsetY = 0.0F;
            // The zoom is spread over the first 12 frames
            private float scaleStep = (float)Math.pow((double)multi, 0.0833333358168602D);
            private int frameCount = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float deltaX;
                float deltaY;
                float rotation;
                // Applying scaleStep on each of the first 12 frames multiplies the zoom by multi
                // in total; multi = 2 gives a step of about 1.0595, and 1.0595 to the twelfth
                // power is about 2.
                if (this.frameCount < 12) {
                    CropTool.this.getMainMatrix().postScale(this.scaleStep, this.scaleStep, CropTool.this.cropRect.centerX() + this.offsetX, CropTool.this.cropRect.centerY() + this.offsetY);
                    CropTool.this.rotateMatrix.postScale(this.scaleStep, this.scaleStep, CropTool.this.cropRect.centerX() + this.offsetX, CropTool.this.cropRect.centerY() + this.offsetY);
                    ++this.frameCount;
                }

                rotation = ((Float)animation.getAnimatedValue("rotation")).floatValue();
                deltaX = ((Float)animation.getAnimatedValue("deltaX")).floatValue();
                deltaY = ((Float)animation.getAnimatedValue("deltaY")).floatValue();
                // The rotation pivot includes the previous frame's offset, so it stays at the crop
                // centre's current position on its path.
                CropTool.this.getMainMatrix().postRotate(rotation - this.lastRotation, pivotX + this.offsetX, pivotY + this.offsetY);
                CropTool.this.rotateMatrix.postRotate(rotation - this.lastRotation, pivotX + this.offsetX, pivotY + this.offsetY);
                RectF imageRect = new RectF();
                imageRect.set(CropTool.this.cropRect);
                CropTool.this.rotateMatrix.mapRect(imageRect);
                this.currentX += deltaX - this.lastDeltaX;
                this.currentY += deltaY - this.lastDeltaY;
                // The offset is the gap between where the crop centre should be on its path and
                // where rotateMatrix put it; translating both matrices by it keeps the crop centre
                // on the path.
                this.offsetX = this.currentX - imageRect.centerX();
                this.offsetY = this.currentY - imageRect.centerY();
                CropTool.this.getMainMatrix().postTranslate(this.offsetX, this.offsetY);
                CropTool.this.rotateMatrix.postTranslate(this.offsetX, this.offsetY);
                CropTool.this.invalidateView();
                this.lastRotation = rotation;
                this.lastDeltaX = deltaX;
                this.lastDeltaY = deltaY;
            }
        });
        rotator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CropTool.this.showGrid = false;
                CropTool.this.drawBackground = true;
                CropTool.this.useRotateMatrix = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.d("CropTool", "onAnimationEnd");
                // Rotations started before the previous one ended each lower the count; only the
                // last folds rotateMatrix into cropRect, rounded to whole pixels, and resets it.
                --CropTool.this.rotateCount;
                if (CropTool.this.rotateCount == 0) {
                    CropTool.this.useRotateMatrix = false;
                    RectF imageRect = new RectF();
                    imageRect.set(CropTool.this.cropRect);
                    CropTool.this.rotateMatrix.mapRect(imageRect);
                    CropTool.this.rotateMatrix.reset();
                    CropTool.this.cropRect.set((int)imageRect.left, (int)imageRect.top, (int)imageRect.right, (int)imageRect.bottom);
                    CropTool.this.updateHandleRects();
                }

                // Every end restarts the overlay fade after 200 ms with force set, so the mask
                // returns at full strength.
                CropTool.this.startOverlayAnimation(200L, false, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotator.setDuration(200L);
        rotator.start();
    }

    /**
     * Pans mainMatrix by the pointer's movement since downPoint. Where the image edge on the side
     * being exposed is already inside the board, the move is halved; otherwise it is capped so
     * that edge stops at the board edge. With deltaX 50, image.left -30 and board.left 0, the cap
     * gives deltaX 30 and the left edges meet.
     */
    public void translateWithinBounds(float toX, float toY) {
        RectF imageRect = this.getCurImageRect();
        float deltaX = toX - this.downPoint.x;
        float deltaY = toY - this.downPoint.y;
        if (deltaX > 0.0F) {
            if (this.getBoardRect().left <= imageRect.left) {
                deltaX *= 0.5F;
            } else if (Math.abs(deltaX) > Math.abs(imageRect.left - this.getBoardRect().left)) {
                deltaX = this.getBoardRect().left - imageRect.left;
            }
        } else if (this.getBoardRect().right >= imageRect.right) {
            deltaX *= 0.5F;
        } else if (Math.abs(deltaX) > Math.abs(this.getBoardRect().right - imageRect.right)) {
            deltaX = this.getBoardRect().right - imageRect.right;
        }

        if (deltaY > 0.0F) {
            if (this.getBoardRect().top <= imageRect.top) {
                deltaY *= 0.5F;
            } else if (Math.abs(deltaY) > Math.abs(imageRect.top - this.getBoardRect().top)) {
                deltaY = this.getBoardRect().top - imageRect.top;
            }
        } else if (this.getBoardRect().bottom >= imageRect.bottom) {
            deltaY *= 0.5F;
        } else if (Math.abs(deltaY) > Math.abs(this.getBoardRect().bottom - imageRect.bottom)) {
            deltaY = this.getBoardRect().bottom - imageRect.bottom;
        }

        this.getMainMatrix().postTranslate(deltaX, deltaY);
    }

    /**
     * Records the latest pointer positions; on a pointer up the position of the finger that stays
     * is taken, which for two pointers has index 1 - actionIndex.
     */
    public void trackPointers(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            this.secondPointer.x = event.getX(1);
            this.secondPointer.y = event.getY(1);
        } else if (event.getPointerCount() == 1) {
            this.firstPointer.x = event.getX(0);
            this.firstPointer.y = event.getY(0);
        }

        if (event.getActionMasked() == 6) {
            if (event.getPointerCount() > 1 && 1 - event.getActionIndex() >= 0 && 1 - event.getActionIndex() < event.getPointerCount()) {
                this.firstPointer.x = event.getX(1 - event.getActionIndex());
                this.firstPointer.y = event.getY(1 - event.getActionIndex());
            } else {
                this.firstPointer.x = event.getX(0);
                this.firstPointer.y = event.getY(0);
            }
        }

    }

    public RectF getBoardRect() {
        return this.boardRect;
    }

    /**
     * Returns a new RectF, so callers may change the result without touching rawImageRect.
     */
    public RectF getCurImageRect() {
        RectF rect = new RectF(this.getRawImageRect());
        this.mainMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Same value as getScale: the length of the matrix's first column, which a rotation does not
     * change.
     */
    public float getCurScale() {
        return this.getMatrixScale(this.mainMatrix);
    }

    public Matrix getMainMatrix() {
        return this.mainMatrix;
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    /**
     * Scale at which the current image would just cover the board: the larger of the width and
     * height ratios times the current scale; a 500 x 800 image at scale 1 on a 1000 x 1000 board
     * gives max(2, 1.25) = 2.
     */
    public float getMinScale() {
        RectF currentImageRect = this.getCurImageRect();
        RectF illuBoardRect = this.getBoardRect();
        float scaleX = illuBoardRect.width() / currentImageRect.width();
        float scaleY = illuBoardRect.height() / currentImageRect.height();
        float finalMinScale = scaleX > scaleY?scaleX:scaleY;
        return finalMinScale * this.getCurScale();
    }

    public RectF getRawBoardRect() {
        return this.rawBoardRect;
    }

    public RectF getRawImageRect() {
        return this.rawImageRect;
    }

    /**
     * Replaces View.getRotation with the angle of mainMatrix, so callers get the image's rotation
     * rather than the view's own rotation property.
     */
    @Override
    public float getRotation() {
        return this.getMatrixRotation(this.mainMatrix);
    }

    public float getScale() {
        return this.getMatrixScale(this.mainMatrix);
    }

    /**
     * Fits the image to the board and rotates it by the given angle, with the fit treated as final
     * so maxScale is refreshed at the end.
     */
    public void rotateTo(CropTool.AnimationCallback callback, float rotation) {
        this.rotateAndFit(callback, rotation, true);
    }

    /**
     * Computes the zoom that fits the current image rect, with sides swapped when rotation is not
     * a multiple of 180, into the board, and the move from the image centre to the board centre. A
     * 2000 x 1000 image on a 1000 x 1000 board has ratio 2, so targetHeight is 500 and the zoom is
     * 500 / 1000 = 0.5; a 500 x 1000 image gives targetHeight 1000 and zoom 1.
     */
    public void rotateAndFit(CropTool.AnimationCallback callback, float rotation, boolean isFinal) {
        RectF imageRect = this.getCurImageRect();
        int circleX = (int)imageRect.centerX();
        int circleY = (int)imageRect.centerY();
        float moveX = this.getBoardRect().centerX() - (float)circleX;
        float moveY = this.getBoardRect().centerY() - (float)circleY;
        float fitWidth;
        float fitHeight;
        if(rotation % 180.0F == 0.0F) {
            fitWidth = imageRect.width() * 1.0F;
            fitHeight = imageRect.height();
        } else {
            fitWidth = imageRect.height() * 1.0F;
            fitHeight = imageRect.width();
        }

        float totalRate = fitWidth / fitHeight;
        float boxRate = this.getBoardRect().width() * 1.0F / this.getBoardRect().height();
        float targetHeight;
        if(totalRate < boxRate) {
            targetHeight = this.getBoardRect().height();
        } else {
            targetHeight = this.getBoardRect().width() / totalRate;
        }

        if(rotation % 180.0F == 0.0F) {
            fitWidth = targetHeight * 1.0F;
            fitHeight = imageRect.height();
        } else {
            // For a quarter turn the image's width becomes its height on screen, so the zoom
            // divides by the width instead.
            fitWidth = targetHeight * 1.0F;
            fitHeight = imageRect.width();
        }

        float scaleMulti = fitWidth / fitHeight;
        // The animator starts from the image's integer centre and moves by the computed deltas
        // while zooming and rotating.
        CropTool.FitAnimator animator = new CropTool.FitAnimator(scaleMulti, moveX, moveY, (float)circleX, (float)circleY, rotation, isFinal);
        animator.setCallback(callback);
        animator.startFit();
    }

    /**
     * Stops the fit-back and overlay animations and leaves the crop rect and matrix as they are.
     */
    public void cancelCrop() {
        Logger2.d("CropTool", "[cancel]");
        this.helper.cancel();
        if (this.animator != null) {
            this.animator.cancel();
        }

    }

    /**
     * Crops at once when the fit-back animation has finished; otherwise it makes sure the
     * animation runs and crops when it ends, while a cancel only resets the helper. Each call
     * while the animation is unfinished adds another listener to the helper.
     */
    public void doCrop() {
        Logger2.d("CropTool", "[doCrop]");
        if (this.animator != null) {
            this.animator.cancel();
        }

        if (this.helper.isFinished()) {
            this.helper.reset();
            this.cropToBitmap();
        } else {
            if (!this.helper.isRunning()) {
                this.helper.cancel();
                this.helper.start();
            }

            this.helper.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    CropTool.this.helper.reset();
                    CropTool.this.cropToBitmap();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    CropTool.this.helper.reset();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

    }

    /**
     * Draws nothing when there is no bitmap or it was recycled. The whole canvas is first filled
     * with one color in SRC mode, the bitmap is drawn at its origin through mainMatrix, and the
     * mask and grid are drawn in view coordinates, or through rotateMatrix while a rotation runs.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            canvas.drawColor(-16777216, PorterDuff.Mode.SRC);
            canvas.save();
            canvas.setMatrix(this.mainMatrix);
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, (Paint)null);
            canvas.restore();
            if (!this.useRotateMatrix) {
                canvas.setMatrix((Matrix)null);
            } else {
                canvas.setMatrix(this.rotateMatrix);
            }

            if (this.drawBackground) {
                this.drawMask(canvas);
            }

            if (this.showGrid) {
                this.drawGrid(canvas);
            }

        }
    }

    /**
     * The board is set only when the layout changed; left and top are the view's position in its
     * parent, and once initCropRect has made boardRect the same object as cropRect this also
     * overwrites the crop rect.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.boardRect.set((float)left, (float)top, (float)right, (float)bottom);
            this.rawBoardRect.set(this.boardRect);
        }

    }

    /**
     * Always returns true so the view keeps receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.handleSingleTouch(event)) {
            this.handleMultiTouch(event);
        }

        return true;
    }

    /**
     * Starts a 90 degree turn against the usual clockwise direction about the crop centre. The
     * zoom fits the rotated rotateBaseRect into boundsRect: a base of 800 x 400 turns into 400 x
     * 800, and in 1000 x 1600 bounds zoomX is 2.5 and zoomY 2, so zoom is 2. The rounded result
     * becomes the base for the next tap, so quick repeated taps chain from the predicted rect
     * rather than the animating cropRect.
     */
    public void rotateImage() {
        ++this.rotateCount;
        this.helper.cancel();
        if (this.animator != null) {
            this.animator.cancel();
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(-90.0F, this.cropRect.centerX(), this.cropRect.centerY());
        if (this.rotateBaseRect.isEmpty()) {
            this.rotateBaseRect.set(this.cropRect);
        }

        RectF imageRect = new RectF(this.rotateBaseRect);
        matrix.mapRect(imageRect);
        float zoomX = this.boundsRect.width() * 1.0F / imageRect.width();
        float zoomY = this.boundsRect.height() * 1.0F / imageRect.height();
        float zoom = zoomX < zoomY?zoomX:zoomY;
        matrix.postScale(zoom, zoom, this.cropRect.centerX(), this.cropRect.centerY());
        imageRect.set(this.rotateBaseRect);
        matrix.mapRect(imageRect);
        this.rotateBaseRect.set((int)imageRect.left, (int)imageRect.top, (int)imageRect.right, (int)imageRect.bottom);
        this.animateRotation(zoom, this.cropRect.centerX(), this.cropRect.centerY());
    }

    /**
     * Clipping with DIFFERENCE limits the fill to everything outside cropRect, darkening the area
     * that will be cut away.
     */
    public final void drawMask(Canvas canvas) {
        canvas.save();
        canvas.clipRect(this.cropRect, Region.Op.DIFFERENCE);
        canvas.drawPaint(maskPaint);
        canvas.restore();
    }

    /**
     * Draws two lines at each of the four corners, each cornerLength long and shifted outward by
     * the stroke width so the marks sit just outside the crop border.
     */
    public final void drawCorners(Canvas canvas) {
        canvas.drawLine(this.cropRect.left - cornerStrokeWidth, this.cropRect.top - cornerStrokeWidth / 2.0F, this.cropRect.left + cornerLength, this.cropRect.top - cornerStrokeWidth / 2.0F, cornerPaint);
        canvas.drawLine(this.cropRect.right - cornerLength + cornerStrokeWidth / 2.0F, this.cropRect.top - cornerStrokeWidth / 2.0F, this.cropRect.right + cornerStrokeWidth, this.cropRect.top - cornerStrokeWidth / 2.0F, cornerPaint);
        canvas.drawLine(this.cropRect.left - cornerStrokeWidth / 2.0F, this.cropRect.top - cornerStrokeWidth / 2.0F, this.cropRect.left - cornerStrokeWidth / 2.0F, this.cropRect.top + cornerLength, cornerPaint);
        canvas.drawLine(this.cropRect.left - cornerStrokeWidth / 2.0F, this.cropRect.bottom - cornerLength + cornerStrokeWidth / 2.0F, this.cropRect.left - cornerStrokeWidth / 2.0F, this.cropRect.bottom + cornerStrokeWidth / 2.0F, cornerPaint);
        canvas.drawLine(this.cropRect.right + cornerStrokeWidth / 2.0F, this.cropRect.top, this.cropRect.right + cornerStrokeWidth / 2.0F, this.cropRect.top + cornerLength, cornerPaint);
        canvas.drawLine(this.cropRect.right + cornerStrokeWidth / 2.0F, this.cropRect.bottom - cornerLength + cornerStrokeWidth / 2.0F, this.cropRect.right + cornerStrokeWidth / 2.0F, this.cropRect.bottom + cornerStrokeWidth / 2.0F, cornerPaint);
        canvas.drawLine(this.cropRect.left - cornerStrokeWidth, this.cropRect.bottom + cornerStrokeWidth / 2.0F, this.cropRect.left + cornerLength, this.cropRect.bottom + cornerStrokeWidth / 2.0F, cornerPaint);
        canvas.drawLine(this.cropRect.right - cornerLength, this.cropRect.bottom + cornerStrokeWidth / 2.0F, this.cropRect.right + cornerStrokeWidth, this.cropRect.bottom + cornerStrokeWidth / 2.0F, cornerPaint);
    }

    /**
     * The wide translucent frame is drawn first, then the thirds grid, the border and the corners,
     * so later layers appear on top.
     */
    public final void drawGrid(Canvas canvas) {
        if (!lastGridRect.equals(this.cropRect)) {
            borderPath.reset();
            borderPath.moveTo(this.cropRect.left, this.cropRect.top);
            borderPath.lineTo(this.cropRect.right, this.cropRect.top);
            borderPath.lineTo(this.cropRect.right, this.cropRect.bottom);
            borderPath.lineTo(this.cropRect.left, this.cropRect.bottom);
            borderPath.close();
            gridPath.reset();

            // Lines dividing the crop rect into thirds
            for(int i = 1; i < 3; ++i) {
                gridPath.moveTo(this.cropRect.left + this.cropRect.width() / 3.0F * (float)i, this.cropRect.top);
                gridPath.lineTo(this.cropRect.left + this.cropRect.width() / 3.0F * (float)i, this.cropRect.bottom);
                gridPath.moveTo(this.cropRect.left, this.cropRect.top + this.cropRect.height() / 3.0F * (float)i);
                gridPath.lineTo(this.cropRect.right, this.cropRect.top + this.cropRect.height() / 3.0F * (float)i);
            }
        }

        canvas.drawRect(this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom, cropFramePaint);
        canvas.drawPath(gridPath, gridPaint);
        canvas.drawPath(borderPath, borderPaint);
        this.drawCorners(canvas);
    }

    /**
     * Scales the mask's alpha: 255 becomes (int)(255 * 0.9019608) = 230.
     */
    public void setBackgroundAlpha(int alpha) {
        float multiplier = (float)alpha * 0.9019608F;
        maskPaint.setAlpha((int)multiplier);
    }

    /**
     * Loads a new image: stores the listener and bitmap, sets rawImageRect to the bitmap's size,
     * resets both matrices and the rotation count, fits the crop rect, and runs an unrotated fit
     * whose end stores initialMatrix, tells the listener and fades the overlay in after 300 ms.
     */
    public void setImage(Bitmap bitmap, CropTool.CropListener l) {
        this.listener = l;
        this.bitmap = bitmap;
        this.rawImageRect.set(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
        // boundsRect is derived from the board only the first time; with handleSize 20, a 1080 x
        // 1920 board, topInset 100 and bottomInset 200 it becomes (20, 40, 1060, 1580).
        if (this.boundsRect.isEmpty()) {
            this.boundsRect.set((float)this.handleSize, (float)(this.handleSize * 2), this.getBoardRect().width() - (float)this.handleSize, this.getBoardRect().height() - (float)this.topInset - (float)this.bottomInset - (float)(this.handleSize * 2));
        }

        this.mainMatrix.reset();
        this.rotateMatrix.reset();
        this.rotateCount = 0;
        this.drawBackground = false;
        this.initCropRect();
        this.rotateTo(new CropTool.AnimationCallback() {
            @Override
            public void onStart() {
                CropTool.this.showGrid = false;
            }

            @Override
            public void onEnd() {
                CropTool.this.initialMatrix.set(CropTool.this.mainMatrix);
                CropTool.this.notifyChanged();
                CropTool.this.startOverlayAnimation(300L, false, false);
            }
        }, 0.0F);
    }

    /**
     * True once any pan, zoom, rotation or crop has moved mainMatrix away from the matrix stored
     * when setImage's fit ended.
     */
    public boolean isMatrixChanged() {
        return !this.initialMatrix.equals(this.getMainMatrix());
    }

    public void setIsDrawBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
    }

    public void setMatrix(Matrix matrix) {
        this.displayMatrix.set(matrix);
    }

    /**
     * Sets the corner and border alpha directly and the grid to a fraction of it: 255 gives
     * (int)(255 * 0.7058824) = 180; cropFramePaint keeps its own alpha.
     */
    public void setPaintAlpha(int alpha) {
        cornerPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        float multiplier = (float)alpha * 0.7058824F;
        gridPaint.setAlpha((int)multiplier);
    }

    /**
     * Reads atan2 of MSKEW_X over MSCALE_X in radians, converts it to degrees and rounds to a
     * whole number; after postRotate(-90) MSKEW_X is positive and MSCALE_X is 0, so it returns 90.
     */
    public float getMatrixRotation(Matrix matrix) {
        return (float)Math.round(Math.atan2((double)this.getMatrixValue(matrix, 1), (double)this.getMatrixValue(matrix, 0)) * 57.29577951308232D);
    }

    /**
     * Uses MSCALE_X and MSKEW_Y, the matrix's first column; under a uniform scale s with any
     * rotation their squares add up to s squared.
     */
    public float getMatrixScale(Matrix matrix) {
        float fy = this.getMatrixValue(matrix, 3);
        float fx = this.getMatrixValue(matrix, 0);
        return (float)Math.sqrt((double)(fx * fx + fy * fy));
    }

    /**
     * Copies all nine values into the shared scratch array on every call.
     */
    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[valueIndex];
    }

    public final void init(AttributeSet attrs, int defStyle) {
        this.helper = new CropHelper(this);
    }

    /**
     * Maps cropRect through the inverse of mainMatrix into bitmap coordinates; under a rotation
     * this yields the axis-aligned bounding box. The box replaces rawImageRect, so the following
     * fit frames only the cropped part, and its rounded rect is clamped to the bitmap's size.
     */
    public final void cropToBitmap() {
        RectF box = new RectF(this.cropRect);
        Matrix inverseMatrix = new Matrix();
        this.getMainMatrix().invert(inverseMatrix);
        inverseMatrix.mapRect(box);
        this.rawImageRect = box;
        Rect src = new Rect();
        this.rawImageRect.round(src);
        if (src.left < 0) {
            src.left = 0;
        }

        if (src.top < 0) {
            src.top = 0;
        }

        if (src.right > this.bitmap.getWidth()) {
            src.right = this.bitmap.getWidth();
        }

        if (src.bottom > this.bitmap.getHeight()) {
            src.bottom = this.bitmap.getHeight();
        }

        float[] matrixValues = new float[9];
        this.getMainMatrix().getValues(matrixValues);
        float finalPanX = matrixValues[2];
        float finalPanY = matrixValues[5];
        float p1 = this.matrixValues[0];
        float p2 = this.matrixValues[3];
        float finalScale = (float)Math.sqrt((double)(p1 * p1 + p2 * p2));
        // The rotation is read from the matrix copy taken just above, converted to degrees and
        // rounded.
        float finalRotation = (float)Math.round(Math.atan2((double)matrixValues[1], (double)matrixValues[0]) * 57.29577951308232D);
        // Bitmap.createBitmap throws for a zero width or height, so the clamped source rect must
        // keep a positive size; the one-element array lets the callback below read the bitmap
        // after it is replaced by its rotated version.
        final Bitmap[] arg = new Bitmap[]{Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_4444)};
        Canvas canvas = new Canvas(arg[0]);
        canvas.drawBitmap(this.bitmap, src, new Rect(0, 0, src.width(), src.height()), (Paint)null);
        arg[0] = BitmapUtils3.rotateBitmap(arg[0], -finalRotation);
        // The listener receives the cropped bitmap only after the unrotated fit of the new image
        // rect ends.
        this.rotateTo(new CropTool.AnimationCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                if (CropTool.this.listener != null) {
                    CropTool.this.listener.onCropped(arg[0]);
                }

            }
        }, 0.0F);
    }

    /**
     * Every constructor reads the handle size and insets from resources, creates a GestureHelper
     * and resets the pinch state before init creates the CropHelper.
     */
    public CropTool(Context context) {
        super(context);
        this.handleSize = (int)this.getResources().getDimension(DimenRes16.HANDLE_SIZE);
        this.topInset = (int)this.getResources().getDimension(DimenRes16.TOP_INSET);
        this.bottomInset = (int)this.getResources().getDimension(DimenRes16.BOTTOM_INSET);
        this.downPoint = new PointF();
        this.pinchStartDistance = 0.0F;
        this.startScale = 0.0F;
        this.ignoreNextMove = false;
        this.isPinching = false;
        this.gestureHelper = new GestureHelper(this);
        this.init((AttributeSet)null, 0);
    }

    public CropTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handleSize = (int)this.getResources().getDimension(DimenRes16.HANDLE_SIZE);
        this.topInset = (int)this.getResources().getDimension(DimenRes16.TOP_INSET);
        this.bottomInset = (int)this.getResources().getDimension(DimenRes16.BOTTOM_INSET);
        this.downPoint = new PointF();
        this.pinchStartDistance = 0.0F;
        this.startScale = 0.0F;
        this.ignoreNextMove = false;
        this.isPinching = false;
        this.gestureHelper = new GestureHelper(this);
        this.init(attrs, 0);
    }

    public CropTool(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.handleSize = (int)this.getResources().getDimension(DimenRes16.HANDLE_SIZE);
        this.topInset = (int)this.getResources().getDimension(DimenRes16.TOP_INSET);
        this.bottomInset = (int)this.getResources().getDimension(DimenRes16.BOTTOM_INSET);
        this.downPoint = new PointF();
        this.pinchStartDistance = 0.0F;
        this.startScale = 0.0F;
        this.ignoreNextMove = false;
        this.isPinching = false;
        this.gestureHelper = new GestureHelper(this);
        this.init(attrs, defStyle);
    }

    /**
     * True while any crop edge is selected by the current touch.
     */
    public final boolean isDragging() {
        return this.dragBottom || this.dragLeft || this.dragTop || this.dragRight;
    }

    static {
        strokeWidth = Math.round(TypedValue.applyDimension(1, 1.5F, Resources.getSystem().getDisplayMetrics()));
        thinStrokeWidth = Math.round(TypedValue.applyDimension(1, 0.8F, Resources.getSystem().getDisplayMetrics()));
        cornerStrokeWidth = (float)Math.round(TypedValue.applyDimension(1, 1.5F, Resources.getSystem().getDisplayMetrics()));
        cornerLength = (float)Math.round(TypedValue.applyDimension(1, 22.0F, Resources.getSystem().getDisplayMetrics()));
        gridPath = new Path();
        borderPath = new Path();
        borderPaint = new Paint();
        cropFramePaint = new Paint();
        maskPaint = new Paint();
        gridPaint = new Paint();
        cornerPaint = new Paint();
        lastGridRect = new RectF();
        maskPaint.setColor(-16777216);
        borderPaint.setColor(-1);
        borderPaint.setStrokeWidth((float)strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        // The grid, corner and frame paints copy the border paint's color, style and
        // anti-aliasing, then set their own stroke widths; the frame also gets its own color.
        gridPaint.set(borderPaint);
        gridPaint.setStrokeWidth((float)thinStrokeWidth);
        cornerPaint.set(borderPaint);
        cornerPaint.setStrokeWidth(cornerStrokeWidth);
        cropFramePaint.set(borderPaint);
        cropFramePaint.setStrokeWidth((float)(7 * strokeWidth));
        cropFramePaint.setColor(549174203);
    }

    /**
     * Runs one fit over 166 ms with a linear interpolator: it zooms mainMatrix by scale about the
     * board centre, moves the image centre by targetX and targetY, and rotates by targetRotation.
     * At its end it calls the callback, then marks itself finished and derives minScale and
     * maxScale from the result.
     */
    public class FitAnimator extends BaseAnimator {
        public float targetRotation;
        public CropTool.AnimationCallback callback;
        public ValueAnimator animator;
        /**
         * Position of the image centre on its path; each frame moves it by the increment of deltaX
         * and deltaY.
         */
        public float currentX;
        public float currentY;
        public float scale = 0.0F;
        public float targetX;
        public float targetY;
        /**
         * Whether the end of this fit also refreshes maxScale.
         */
        public boolean isFinal;

        public void startFit() {
            this.animator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scale", new float[]{0.0F, 166.0F}), PropertyValuesHolder.ofFloat("deltaX", new float[]{0.0F, this.targetX}), PropertyValuesHolder.ofFloat("deltaY", new float[]{0.0F, this.targetY}), PropertyValuesHolder.ofFloat("rotation", new float[]{0.0F, this.targetRotation})});
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                float scaleStep;
                private int frameCount;
                private float lastDeltaY;
                private float lastDeltaX;
                private float lastRotation;

                {
                    // The zoom is spread over the first 10 frames
                    this.scaleStep = (float)Math.pow((double)CropTool.FitAnimator.this.scale, 0.10000000149011612D);
                    this.frameCount = 0;
                    this.lastDeltaY = 0.0F;
                    this.lastDeltaX = 0.0F;
                    this.lastRotation = 0.0F;
                }

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedY = ((Float)animation.getAnimatedValue("deltaY")).floatValue();
                    float animatedX = ((Float)animation.getAnimatedValue("deltaX")).floatValue();
                    float animatedRotation = ((Float)animation.getAnimatedValue("rotation")).floatValue();
                    // Applying scaleStep on each of the first 10 frames multiplies the zoom by
                    // scale in total; scale 0.5 gives a step of about 0.933, and ten such steps
                    // give 0.5.
                    if (this.frameCount < 10) {
                        CropTool.this.mainMatrix.postScale(this.scaleStep, this.scaleStep, CropTool.this.getBoardRect().centerX(), CropTool.this.getBoardRect().centerY());
                        ++this.frameCount;
                    }

                    CropTool.FitAnimator.this.currentX += animatedX - this.lastDeltaX;
                    CropTool.FitAnimator.this.currentY += animatedY - this.lastDeltaY;
                    // The zoom about the board centre also shifts the image, so each frame
                    // re-centres the image rect on currentX and currentY, keeping its centre on a
                    // straight path to the board centre.
                    CropTool.this.mainMatrix.postTranslate(CropTool.FitAnimator.this.currentX - CropTool.this.getCurImageRect().centerX(), CropTool.FitAnimator.this.currentY - CropTool.this.getCurImageRect().centerY());
                    // The rotation turns about the current path point, so the image spins in place
                    // while it travels.
                    if (CropTool.FitAnimator.this.targetRotation != 0.0F) {
                        CropTool.this.mainMatrix.postRotate(animatedRotation - this.lastRotation, CropTool.FitAnimator.this.currentX, CropTool.FitAnimator.this.currentY);
                    }

                    CropTool.this.postInvalidate();
                    this.lastDeltaY = animatedY;
                    this.lastDeltaX = animatedX;
                    this.lastRotation = animatedRotation;
                }
            });
            this.animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (CropTool.FitAnimator.this.callback != null) {
                        CropTool.FitAnimator.this.callback.onStart();
                    }

                    CropTool.FitAnimator.this.finished = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The callback runs before finished is set and savedMatrix is copied, so a
                    // callback that replaces mainMatrix, as resetCrop's does, decides which matrix
                    // the new zoom limits come from.
                    if (CropTool.FitAnimator.this.callback != null) {
                        CropTool.FitAnimator.this.callback.onEnd();
                    }

                    CropTool.FitAnimator.this.finished = true;
                    CropTool.this.savedMatrix.set(CropTool.this.mainMatrix);
                    // The fitted scale becomes the lower zoom limit, and a final fit allows up to
                    // three times that scale, raised further by adjustMaxScale when needed.
                    CropTool.this.minScale = CropTool.this.getMatrixScale(CropTool.this.savedMatrix) * 1.0F;
                    if (CropTool.FitAnimator.this.isFinal) {
                        CropTool.this.maxScale = CropTool.this.getMatrixScale(CropTool.this.savedMatrix) * 3.0F;
                        CropTool.FitAnimator.this.adjustMaxScale();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    CropTool.FitAnimator.this.finished = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.setDuration(166L);
            this.animator.start();
        }

        /**
         * Computes the scale at which the raw image fills the board along its narrower fit, and
         * raises maxScale to 1.2 times that scale if maxScale is smaller. A 500 x 1000 raw image
         * on a 1000 x 1000 board has ratio 0.5, so targetHeight is 2000 and the scale 2000 / 1000
         * = 2; a maxScale of 1.5 then becomes 2.4.
         */
        public final void adjustMaxScale() {
            RectF originRect = CropTool.this.getRawImageRect();
            float rate = originRect.width() * 1.0F / originRect.height();
            float targetHeight;
            if (rate < CropTool.this.getBoardRect().width() * 1.0F / CropTool.this.getBoardRect().height()) {
                targetHeight = CropTool.this.getBoardRect().width() / rate;
            } else {
                targetHeight = CropTool.this.getBoardRect().height();
            }

            float translatedWidth;
            float translatedHeight;
            // When the image is turned a quarter, its raw width lies along the screen height, so
            // the width is used as the divisor.
            if (CropTool.this.getMatrixRotation(CropTool.this.mainMatrix) % 180.0F == 0.0F) {
                translatedWidth = targetHeight * 1.0F;
                translatedHeight = originRect.height();
            } else {
                translatedWidth = targetHeight * 1.0F;
                translatedHeight = originRect.width();
            }

            float translatedScale = translatedWidth / translatedHeight;
            if (CropTool.this.maxScale < translatedScale) {
                CropTool.this.maxScale = translatedScale * 1.2F;
            }

        }

        /**
         * scale is the total zoom factor, targetX and targetY the total move, currentX and
         * currentY the starting centre, and rotation the angle to add during the fit.
         */
        public FitAnimator(float scale, float targetX, float targetY, float currentX, float currentY, float rotation, boolean isFinal) {
            this.scale = scale;
            this.targetX = targetX;
            this.targetY = targetY;
            this.currentX = currentX;
            this.currentY = currentY;
            this.targetRotation = rotation;
            this.isFinal = isFinal;
        }

        public void setCallback(CropTool.AnimationCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Hooks for one FitAnimator run; onStart runs when the animation starts and onEnd when it
     * ends, before the zoom limits are updated.
     */
    public interface AnimationCallback {
        void onStart();

        void onEnd();
    }

    /**
     * onCropped receives the cut-out bitmap after the fit that follows a crop; onChanged follows
     * each edge-drag release and the end of the fits started by setImage and resetCrop.
     */
    public interface CropListener {
        void onCropped(Bitmap bitmap);

        void onChanged();
    }
}

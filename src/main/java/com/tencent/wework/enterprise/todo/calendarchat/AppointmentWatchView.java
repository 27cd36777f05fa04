/*
 * Renders a 12-hour clock-face time picker: a face bitmap scaled to the view and one marker bitmap
 * at the selected piece. Each of the 48 pieces covers 7.5 degrees and 900 seconds. A drag that
 * starts on the marker turns the touch angle around the centre into a piece, and each accepted
 * piece is reported to the listener as seconds from 12 o'clock. setTime maps seconds back to a
 * piece, and setAmPm only swaps the marker image.
 */
package com.tencent.wework.enterprise.todo.calendarchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.Logger3;
import unnamed.ResourceIds10;
import unnamed.ResourceIds12;

public class AppointmentWatchView extends View {


    /**
     * 控制手表界面的圆形数据
     */
    public RectF bounds;
    public Paint hourPaint;
    public Paint minutePaint;
    public Paint textPaint;
    public Paint ringPaint;
    public Paint bitmapPaint;

    public Bitmap amBitmap;
    public Bitmap pmBitmap;

    /**
     * Marker area for piece 0, a strip at the left edge around the vertical centre (9 o'clock);
     * other pieces are reached by rotating it about the centre.
     */
    public RectF hitRect;
    public Rect srcRect;
    public Bitmap faceBitmap;

    public int ringPadding = WwUtil.x(30);
    public int centerX;
    public int centerY;
    public int radius;

    /**
     * 48 pieces of 900 s give 43200 s (12 h); each piece spans 360 / 48 = 7.5 degrees.
     */
    public int stepSeconds = 900;
    /**
     * Piece 0 is at 9 o'clock and pieces run clockwise; the default 48 is a full turn back to the
     * same spot and reads as 32400 s (9:00).
     */
    public int selectedPiece = 24 * 2;
    public int pieceCount = 24 * 2;

    public boolean touching = false;

    public OnPickTimeListener pickTimeListener;
    public int viewWidth;
    public int viewHeight;

    public boolean isAm = true;

    public AppointmentWatchView(Context context) {
        this(context, null);
    }

    public AppointmentWatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentWatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WwUtil.x(10);
        WwUtil.x(4);
        WwUtil.x(5);
        ringPaint = new Paint();
        ringPaint.setColor(WwUtil.V(ResourceIds10.watchRingColor));
        ringPaint.setAntiAlias(true);

        hourPaint = new Paint();
        hourPaint.setColor(WwUtil.V(ResourceIds10.watchHourColor));
        hourPaint.setAntiAlias(true);

        minutePaint = new Paint();
        minutePaint.setColor(WwUtil.V(ResourceIds10.watchMinuteColor));
        minutePaint.setAntiAlias(true);

        amBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds12.watchAmPiece);
        pmBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds12.watchPmPiece);

        faceBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds12.watchFace);

        textPaint = new Paint();
        textPaint.setColor(WwUtil.V(ResourceIds10.watchTextColor));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT); // text相对位置
        textPaint.setTextSize(WwUtil.sp2px(14));

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        hitRect = new RectF();
        srcRect = new Rect(0, 0, amBitmap.getWidth(), amBitmap.getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        radius = w / 2;
        this.viewWidth = w;
        this.viewHeight = h;
        // hit rect
        hitRect.left = 0;
        hitRect.top = centerY - WwUtil.x(11 + 10);
        hitRect.right = WwUtil.x(51);
        hitRect.bottom = centerY + WwUtil.x(11 + 10);

        bounds = new RectF(0, 0, getWidth() , getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(faceBitmap!=null){
            canvas.drawBitmap(faceBitmap, null, bounds, bitmapPaint);
        }

        // drawPieces leaves the canvas rotated, which the save/restore pair undoes.
        canvas.save();
        drawPieces(canvas);
        canvas.restore();

    }

    public final void drawPieces(Canvas canvas) {

        // Runs 49 times, rotating 7.5 degrees each time, and draws the marker when the counter
        // equals selectedPiece, so pieces 0 and 48 appear at the same spot.
        for (int index = 0; index <= 48; index++) {
            if (selectedPiece == index) {
                if (isAm) {
                    if(amBitmap!=null) {
                        canvas.drawBitmap(amBitmap, srcRect, hitRect, bitmapPaint);
                    }
                } else {
                    if(pmBitmap!=null) {
                        canvas.drawBitmap(pmBitmap,
                                srcRect,
                                hitRect,
                                bitmapPaint);
                    }
                }
            }
            canvas.rotate(7.5f, centerX, centerY);
        }
    }

    public boolean isTouchOnPiece(MotionEvent event) {
        // Rotates a copy of the hit rect to the selected piece; mapRect yields the axis-aligned
        // bounds of the rotated rect, so on diagonals the hit area is larger than the marker.
        RectF temp = new RectF(hitRect);
        if (selectedPiece != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(selectedPiece * 7.5f, centerX, centerY);
            matrix.mapRect(temp);
        }
        return temp.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //判断是否在选中的时间格子上
                if (isTouchOnPiece(event)) {
                    touching = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    int degree = 0;
                    // Angle runs clockwise from 9 o'clock. Up-left at 45 degrees gives 45, piece
                    // 6, 10:30, and down-left gives 360 - 45 = 315, piece 42, 7:30. Points exactly
                    // on the centre lines keep degree 0, i.e. piece 0.
                    if (y1 < viewHeight / 2 && x1 != viewWidth / 2.0f) {
                        degree = (int) (Math.atan2(viewHeight / 2.0f - y1, viewWidth / 2.0f - x1) / Math.PI * 180);
                    } else if (y1 > viewHeight / 2.0f && x1 != viewWidth / 2.0f) {
                        degree = (int) (360 - Math.atan2(y1 - viewHeight / 2.0f, viewWidth / 2.0f - x1) / Math.PI * 180);
                    }
                    float lastPiece = degree / 360.0f * pieceCount;
                    setPiece(lastPiece);
                    Logger3.log("WatchView", "******* " + lastPiece);
                    return true;
                }else{
                    return false;
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                invalidate();
                return true;
        }

        return super.onTouchEvent(event);
    }


    /**
     * Piece 12 is 12 o'clock, 0 s. Lower pieces give (piece + 36) * 900, e.g. piece 0 gives 32400
     * (9:00); others give (piece - 12) * 900, e.g. 24 gives 10800 (3:00). isAm is not used.
     */
    public int getChosedTime() {
        if (selectedPiece < 12) {
            return (selectedPiece + 36) * stepSeconds;
        } else {
            return (selectedPiece - 12) * stepSeconds;
        }
    }

    /**
     * Index is quarter-hours past 12 o'clock, e.g. 10800 gives 12, so piece 24, and 36000 gives
     * 40, so piece 4; results above pieceCount are rejected by setPiece.
     */
    public void setTime(int timeSecond) {
        int index = (int) (timeSecond * pieceCount / (12 * 60 * 60));
        if (index < 36) {
            setPiece(index + 12);
        } else {
            setPiece(index - 36);
        }
    }

    public void setPickTimeListener(OnPickTimeListener listener) {
        this.pickTimeListener = listener;
    }

    /**
     * @param nextPiece 下一个时间格子
     */
    private void setPiece(float nextPiece) {
        // Accepts 0 to pieceCount inclusive and drops the fraction; the listener is notified on
        // every accepted call, even when the piece is unchanged.
        if (nextPiece >= 0 && nextPiece <= pieceCount) {
            this.selectedPiece = (int) nextPiece;
            if (this.pickTimeListener != null) {
                pickTimeListener.onPickTime(getChosedTime());
            }
            invalidate();
        }
    }

    /**
     * 切换上下午的显示
     */
    public void setAmPm(boolean isAm) {
        // Changes only the marker image; the time reported stays the same.
        this.isAm = isAm;
        invalidate();
    }

    public interface OnPickTimeListener {
        void onPickTime(int timeSecond);
    }
}

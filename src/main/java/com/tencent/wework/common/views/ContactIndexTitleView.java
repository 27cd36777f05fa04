/*
 * Draws a vertical index column and turns touches on it into index selections. Each title gets a
 * slot whose height is the view height divided by the larger of the title count and
 * defaultItemCount, raised to the first title's text height if that is taller. The slots sit
 * centered as one block. A press paints a pressed background and reports start, each touched event
 * reports the slot under the finger, and up or cancel restore the colors and report end. A "%"
 * title is drawn as a shape instead of text.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorIds;
import unnamed.DimenRes4;

public class ContactIndexTitleView extends View {

    public static interface OnIndexTouchListener {
        void onIndexTouchStart();

        void onIndexSelected(int index, String indexTitle);

        void onIndexTouchEnd();
    }

    public final Paint textPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public Rect textRect = new Rect(0, 0, 0, 0);

    public boolean touched = false;

    public int normalColor = WwUtil.getColor(ColorIds.index_text);

    public OnIndexTouchListener indexTouchListener = null;

    public int itemHeight = 0;

    public int defaultItemCount = 28; // 默认固定可点击索引数

    public String[] indexTitles = new String[] {
            "%", "A", "B", "C"
    };

    public int pressedBackgroundColor = 0x00;

    public ContactIndexTitleView(Context context) {
        this(context, null);
    }

    public ContactIndexTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactIndexTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.textPaint.setTextSize(WwUtil.getDimen(DimenRes4.index_text_size));
        this.textPaint.setColor(this.normalColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.circlePaint.setColor(this.normalColor);
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStrokeWidth(WwUtil.getDimen(DimenRes4.index_stroke_width));
        this.circlePaint.setStyle(Paint.Style.STROKE);

        // Read once here. It is shown while pressed and replaced by transparent on up.
        pressedBackgroundColor = context.getResources().getColor(ColorIds.index_pressed_bg);
    }

    public void setIndexTitles(String[] indexTitles) {
        this.indexTitles = indexTitles;

        updateItemHeight();
        invalidate();
    }

    /**
     * Example: height 560, 4 titles and defaultItemCount 28 give 560 / 28 = 20 px; if the first
     * title's bounds are 24 px tall, 24 is used instead. Only the first title is measured, and
     * getHeight is 0 before layout, so onDraw recomputes this on every draw.
     */
    public final void updateItemHeight() {
        if ((this.indexTitles == null) || (this.indexTitles.length == 0)) {
            return;
        }

        int newItemCount = 0;
        if (this.indexTitles.length > defaultItemCount) {
            newItemCount = this.indexTitles.length;
        } else {
            newItemCount = defaultItemCount;
        }

        int newItemHeight = getHeight() / newItemCount;

        String indexTitle = indexTitles[0];
        Rect bounds = new Rect();
        textPaint.getTextBounds(indexTitle, 0, indexTitle.length(), bounds);

        if (bounds.height() > newItemHeight) {
            newItemHeight = bounds.height();
        }

        this.itemHeight = newItemHeight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A move changes no state and only falls through to the selection below.
        if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
        } else if ((event.getAction() == MotionEvent.ACTION_UP)
                || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            touched = false;

            setBackgroundColor(0x00);
            this.textPaint.setColor(this.normalColor);
            this.circlePaint.setColor(this.normalColor);

            if (this.indexTouchListener != null) {
                this.indexTouchListener.onIndexTouchEnd();
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = true;

            setBackgroundColor(this.pressedBackgroundColor);

            if (this.indexTouchListener != null) {
                this.indexTouchListener.onIndexTouchStart();
            }
        }

        // Selection only happens while touched, so the up event reports no index. startY is
        // computed in ints: height 560, itemHeight 20 and 4 titles give (560 - 80) / 2 = 240, and
        // touchY 265 gives 25 / 20 = 1, which is title "A". Touches above the block clamp to 0,
        // and touches below it clamp to the last title.
        if (touched && (this.indexTitles != null) && (this.indexTouchListener != null)) {
            float startY = (getHeight() - this.itemHeight * this.indexTitles.length) / 2;
            float touchY = event.getY();
            int index = (int) ((touchY - startY) / this.itemHeight);

            if ((index > 0) && (index < this.indexTitles.length)) {
            } else if (index <= 0) {
                index = 0;
            } else {
                index = this.indexTitles.length - 1;
            }

            if (this.indexTitles.length > 0) {
                this.indexTouchListener.onIndexSelected(index, this.indexTitles[index]);
            }
        }

        invalidate();

        // Consumes every event and redraws after each one.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if ((this.indexTitles == null) || (this.indexTitles.length == 0)) {
            return;
        }

        updateItemHeight();

        int height = getHeight();
        int width = getWidth();

        int indexCount = this.indexTitles.length;
        // Baselines sit two thirds into each slot: with itemHeight 20 and block top 240, the first
        // baseline is 240 + 13 = 253.
        float startY = (height - this.itemHeight * this.indexTitles.length) / 2
                + 2 * this.itemHeight / 3;
        float floatOffsetY = this.itemHeight / 4;
        for (int i = 0; i < indexCount; i++) {
            this.textRect.left = width / 2 - this.itemHeight / 2;
            this.textRect.top = (int) (startY + this.itemHeight * i - this.itemHeight + floatOffsetY);
            this.textRect.right = width / 2 + this.itemHeight / 2;
            this.textRect.bottom = (int) (startY + this.itemHeight * i + floatOffsetY);

            if ("%".equals(indexTitles[i])) {
                // draws a magnifier: a circle with a short handle
                float mHeight = this.itemHeight / 4;
                // With itemHeight 20 the radius is 5. The circle's center is 10 px above the
                // baseline, and the handle runs from (center x + 2.5, baseline - 5) to (center x +
                // 5, baseline).
                canvas.drawCircle(width / 2, startY
                                + this.itemHeight * i - mHeight * 2,
                        mHeight, this.circlePaint);
                canvas.drawLine(width / 2
                                + mHeight / 2, startY + this.itemHeight
                                * i - mHeight, width / 2 + mHeight,
                        startY + this.itemHeight * i, this.circlePaint);
            } else {
                canvas.drawText(this.indexTitles[i], width / 2, startY
                        + this.itemHeight * i, this.textPaint);
            }
        }
    }

    public void setOnIndexTouchLisener(OnIndexTouchListener listener) {
        this.indexTouchListener = listener;
    }
}

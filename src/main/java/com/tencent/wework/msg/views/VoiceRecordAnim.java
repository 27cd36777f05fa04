/*
 * Draws a stack of horizontal white stroke lines, up to six, each drawn higher than the last and
 * reaching slightly further right. Sizes come from dimension resources in the constructor. Each
 * onDraw calls drawBars, and depending on expanding and how visibleBars compares with barCount, it
 * may schedule another invalidate 70 ms later. Once that comparison fails, no more redraws are
 * scheduled.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DimenRes2;

public class VoiceRecordAnim extends View {
    public int startX = 0;
    public int baseX = 0;
    public int baseY = 0;


    /**
     * Created in initPaint from the constructor, so it is set before the first draw.
     */
    public Paint paint = null;
    public Boolean expanding = true;

    public int strokeWidth = 0;
    public int barGap = 0;
    public int barCount = 1;
    public int visibleBars = 1;

    public VoiceRecordAnim(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidth = getResources().getDimensionPixelSize(DimenRes2.strokeWidthRes);
        barGap = getResources().getDimensionPixelSize(DimenRes2.barGapRes);
        startX = getResources().getDimensionPixelSize(DimenRes2.startXRes);
        getResources().getDimensionPixelSize(DimenRes2.barHeightRes);

        baseX = getResources().getDimensionPixelSize(DimenRes2.baseXRes);
        baseY = getResources().getDimensionPixelSize(DimenRes2.baseYRes);

        initDimens();
    }

    public final void initDimens() {
        initPaint();

        int adjustNumBar = strokeWidth / 2;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is read again from the same resource as strokeWidth.
        paint.setStrokeWidth(getResources().getDimensionPixelSize(DimenRes2.strokeWidthRes));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
    }

    public final void drawBars(Canvas canvas) {
        final int MAX_LINE_LENGTH = 6;

        // barCount is capped at MAX_LINE_LENGTH, so at most six lines are drawn.
        int count = barCount;

        if (barCount >= MAX_LINE_LENGTH) {
            count = MAX_LINE_LENGTH;
        }
        for (int i = 0; i < count; i++) {
            // Line i starts at startX, baseY - barGap * i and ends at baseX + i * barGap / 3 with
            // integer division. For barGap 9 and i = 2 it runs at baseY - 18 and ends at baseX +
            // 6.
            canvas.drawLine(startX, baseY - (barGap * i), baseX + (i * barGap / 3), baseY - (barGap * i) ,paint);
        }

        // While expanding is true the downward step runs; otherwise the upward step runs.
        if (expanding){
            getAnimDown();
        }else{
            getAnimUp();
        }
    }

    private void getAnimUp() {
        // With the default counts of 1, visibleBars goes from 1 to 2, and the condition then
        // fails, which ends the redraws.
        if (visibleBars <= barCount) {
            int adjustNumBar = strokeWidth / 2;
            visibleBars = visibleBars + 1;
            postDelayed(invalidateTask, 70);
        }
    }

    private void getAnimDown() {
        // With the default counts of 1, visibleBars goes from 1 to 0, and the condition then
        // fails, which ends the redraws.
        if (barCount <= visibleBars) {
            int adjustNumBar = strokeWidth / 2;
            visibleBars = visibleBars - 1;
            postDelayed(invalidateTask, 70);
        }
    }

    /**
     * Posted with a 70 ms delay; each run triggers onDraw again, which may post it again.
     */
    public Runnable invalidateTask = new Runnable() {

        @Override
        public void run() {
            invalidate();
        }
    };
}

/*
 * Draws a vertical wheel of strings centred on the selected item, with neighbours shrinking and
 * fading by distance. Touch drags accumulate into offsetY. Each time the offset passes half an
 * item step, the selection moves one item and the offset is pulled back by a full step, wrapping
 * around the list when looping is on. On release a Timer task ticks every 10 ms and posts to a
 * handler, whose callback walks the offset 10 px toward zero and, once settled, reports the
 * selection to the listeners. mode 0 reads the index as AM/PM, any other mode as a day offset from
 * today.
 */
package com.tencent.wework.enterprise.todo.calendarchat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CalendarTimeUtil;
import unnamed.ResourceIds10;
import unnamed.ColorCompat;

public class AppointmentVerticalPickerView extends View {
    public int cornerRadius = WwUtil.x(5);
    /**
     * Text size by distance from the centre row; rows farther away than the last entry reuse it,
     * and TEXT_COLORS is indexed the same way.
     */
    public static final int[] TEXT_SIZES = new int[]{
            WwUtil.sp2px(22),
            WwUtil.sp2px(20),
            WwUtil.sp2px(18),
            WwUtil.sp2px(15)};
    public static final int[] TEXT_COLORS = new int[]{
            WwUtil.V(ResourceIds10.pickerTextColor0),
            WwUtil.V(ResourceIds10.pickerTextColor1),
            WwUtil.V(ResourceIds10.pickerTextColor2),
            WwUtil.V(ResourceIds10.pickerTextColor3)};

    public Context context;

    /**
     * 0 makes setTime and getData treat the index as AM/PM; any other value treats it as a day
     * offset from today.
     */
    public int mode;

    public List<String> dataList = new ArrayList<>();

    /**
     * 滚动处理
     */
    public Handler handler;
    /**
     * Recreated on attach because detach cancels it, and a cancelled Timer cannot schedule new
     * tasks.
     */
    public Timer timer = new Timer();
    /**
     * Non-null only while a settle animation is pending; onScrollStep notifies listeners only in
     * that case.
     */
    public TimerTask scrollTask;

    /**
     * ui
     */
    public float unitSize;
    public float centerX, centerY;
    public float itemDistance;
    public Paint textPaint;
    public RectF clipRect;

    public int viewTop = 0;
    public int viewLeft = 0;
    public int viewRight = 0;
    public int viewBottom = 0;

    /**
     * Half an item step; dragging past it in either direction changes the selected item.
     */
    public float maxOffset;

    public boolean canScroll = true;
    public boolean canScrollLoop = true;
    public Paint backgroundPaint;

    public OnSelectListener selectListener;
    public OnPickListener pickListener;

    public float lastTouchY;
    /**
     * Vertical displacement of the centre row from centerY in px; zero at rest.
     */
    public float offsetY;

    public int selectedIndex;

    public AppointmentVerticalPickerView(Context context) {
        this(context, null);
    }

    public AppointmentVerticalPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentVerticalPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**
         * 消息处理
         */
        handler = new WeakPickerHandler(this);
        this.context = context;
        initPaints();
    }

    public final void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ColorCompat.getColor(context, ResourceIds10.colorVerDark);
        ColorCompat.getColor(context, ResourceIds10.colorStartDark);
        clipRect = new RectF();

        backgroundPaint = new Paint();
        backgroundPaint.setColor(WwUtil.V(ResourceIds10.pickerBackgroundColor));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        centerX = width / 2.0f;
        int height = getMeasuredHeight();
        centerY = height / 2.0f;

        // Example: height 440 gives unitSize 50, itemDistance 140 and maxOffset 70.
        unitSize = height / 4.0f / 2.2f;
        itemDistance = unitSize * 2.8f;
        maxOffset = itemDistance / 2;

        // Background band from 1/5 to 4/5 of the height across the full width, e.g. 88 to 352 for
        // height 440.
        viewTop = 1 * height / 5;
        viewBottom = 4 * height / 5;
        viewRight = width;
        clipRect.left = viewLeft;
        clipRect.top = viewTop;
        clipRect.right = width;
        clipRect.bottom = viewBottom;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelScrollTask();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling off it returns false, so the view ignores the whole gesture.
        if (canScroll) {
            return super.dispatchTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running settle so the finger takes over from the current
                // offset.
                cancelScrollTask();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 改变数据内容
                float newY = event.getY();
                float dis = newY - lastTouchY;
                offsetY += dis;
                // Dragged down past half a step: the previous item becomes the centre. Without
                // looping at index 0 the selection stays, and the offset keeps the added distance
                // until the release settles it.
                if (offsetY > maxOffset) {
                    if (!canScrollLoop) {
                        if (selectedIndex == 0) {
                            //到头了
                            lastTouchY = newY;
                            invalidate();
                            return true;
                        } else {
                            selectedIndex -= 1;
                        }
                    } else if (!dataList.isEmpty()) {
                        // Wraps to the end, e.g. size 5 and index 0 gives 4.
                        selectedIndex = (selectedIndex - 1 + dataList.size()) % dataList.size();
                    }

                    // 往下滚
                    offsetY -= itemDistance;
                } else if (offsetY < -maxOffset) {
                    if (!canScrollLoop) {
                        if (selectedIndex == dataList.size() - 1) {
                            //到头了
                            lastTouchY = newY;
                            invalidate();
                            return true;
                        } else {
                            selectedIndex += 1;
                        }
                    } else if (!dataList.isEmpty()) {
                        selectedIndex = (selectedIndex + 1) % dataList.size();
                    }
                    // 往上滚
                    offsetY += itemDistance;
                }
                lastTouchY = newY;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 收尾处理
                if (Math.abs(offsetY) < 0.01) {
                    offsetY = 0;
                } else {
                    cancelScrollTask();
                    scrollTask = new ScrollTimerTask(handler);
                    // Starts immediately and repeats every 10 ms until onScrollStep cancels it.
                    timer.schedule(scrollTask, 0, 10);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * purge drops cancelled tasks from the timer's queue.
     */
    public final void cancelScrollTask() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.purge();
        }
    }

    // 绘制Item
    public final void drawItem(Canvas canvas, float offset, String text, int fromCenter) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        textPaint.setTextSize(getTextSize(fromCenter));
        textPaint.setColor(getTextColor(fromCenter));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Font metrics top is negative above the baseline and bottom positive; subtracting their
        // mean centres the glyphs vertically on centerY + offset.
        float itemY = centerY + offset - ((fontMetrics.top + fontMetrics.bottom) / 2);
        canvas.drawText(text, centerX, itemY, textPaint);
    }

    public final float getTextSize(int fromCenter) {
        return fromCenter < TEXT_SIZES.length ?
                TEXT_SIZES[fromCenter] :
                TEXT_SIZES[TEXT_SIZES.length - 1];
    }

    public final int getTextColor(int fromCenter) {
        return fromCenter < TEXT_COLORS.length ?
                TEXT_COLORS[fromCenter] :
                TEXT_COLORS[TEXT_COLORS.length - 1];
    }

    /**
     * Runs on the Timer thread and only posts an empty message; the weak reference keeps a pending
     * task from holding the handler.
     */
    public static class ScrollTimerTask extends TimerTask {
        public WeakReference<Handler> handlerRef;

        public ScrollTimerTask(Handler handler) {
            handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Holds the picker weakly so queued messages do not keep a detached view alive.
     */
    public static class WeakPickerHandler extends Handler {
        public WeakReference<AppointmentVerticalPickerView> viewRef;

        public WeakPickerHandler(AppointmentVerticalPickerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            AppointmentVerticalPickerView pickerView = viewRef.get();
            if (pickerView == null) {
                return;
            }
            onScrollTick(pickerView);
        }
    }

    public static void onScrollTick(AppointmentVerticalPickerView pickerView) {
        pickerView.onScrollStep();
    }

    // 动画步进
    public final void onScrollStep() {
        if (Math.abs(offsetY) < 10) {
            offsetY = 0;
            if (scrollTask != null) {
                cancelScrollTask();
                // The select listener receives the string only when the index lies inside the
                // list.
                if (selectListener != null && selectedIndex < dataList.size()) {
                    selectListener.onSelected(this, dataList.get(selectedIndex));
                }
                if (pickListener != null) {
                    pickListener.onPicked(getData(), mode);
                }
            }
        } else {
            if (offsetY > 0) {
                offsetY -= 10;
            } else {
                offsetY += 10;
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An out-of-range selection, including any index on an empty list, draws nothing.
        if (selectedIndex >= dataList.size() || selectedIndex < 0) {
            return;
        }
        canvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, backgroundPaint);
        drawItem(canvas, offsetY, dataList.get(selectedIndex), 0);
        // Rows above and below are spaced by the largest text size plus 5 px, and every remaining
        // item is drawn with fromCenter equal to its distance.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            float offset = offsetY - i * (getTextSize(0) + 5);
            int fromCenter = i;
            drawItem(canvas, offset, dataList.get(selectedIndex - i), fromCenter);
        }
        for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
            float offset = offsetY + i * (getTextSize(0) + 5);
            int fromCenter = i;
            drawItem(canvas, offset, dataList.get(selectedIndex + i), fromCenter);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.pickListener = listener;
    }

    /**
     * Indexes past the end are ignored; negative ones are stored, and onDraw then draws nothing.
     */
    public void setSelected(int index) {
        if (index >= dataList.size()) {
            return;
        }
        this.selectedIndex = index;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        // ignore
    }

    public void setTime(int timeSecond) {
        if (this.mode == 0) {
            Calendar calendar = Calendar.getInstance();
            // The 1000L literal makes the product a long, so epoch seconds do not overflow int.
            calendar.setTimeInMillis(timeSecond * 1000L);
            // AM_PM is 0 for AM and 1 for PM, so the list is expected to hold the AM entry first.
            int amPm = calendar.get(Calendar.AM_PM);
            setSelected(amPm);
        } else {
            int index = CalendarTimeUtil.Companion.getTodayDayIndex();
            long d2index = CalendarTimeUtil.Companion.getDayIndexOfMillis(timeSecond * 1000L);
            // Selects the difference of day indexes from CalendarTimeUtil, e.g. a time two day
            // indexes after today selects item 2.
            setSelected((int) (d2index - index));
        }
    }

    /**
     * Inverse of setTime: mode 0 returns the raw index; other modes add today's day index.
     */
    public int getData() {
        if (mode == 0) {
            return selectedIndex;
        }
        int index = CalendarTimeUtil.Companion.getTodayDayIndex();
        return index + selectedIndex;
    }

    /**
     * A null or empty list is ignored and the previous one kept. Otherwise the list is stored by
     * reference and the selection reset to 0 without notifying listeners.
     */
    public void setDataList(List<String> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        this.dataList = dataList;
        selectedIndex = 0;
        invalidate();
    }

    public interface OnSelectListener {
        void onSelected(View view, String selected);
    }

    public interface OnPickListener {
        void onPicked(int select, int mode);
    }
}

/*
 * Adds a full-size HwEinkSurfaceView over the base paper view to show stylus ink live. The ink is
 * cleared one second after a lift, and also when paging or scaling begins. A new touch down
 * cancels a pending clear, so continuous writing keeps its strokes. The pen width is stored
 * unscaled in strokeWidth and sent to the surface multiplied by the view's zoom, then sent again
 * after scaling ends. Switching the pen to finger input turns the surface's action mode off, and
 * switching back turns it on.
 */
package com.solbetix.widgets.huawei;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.huawei.stylus.penengine.view.HwEinkSurfaceView;
import com.solbetix.ofdview.BasePaperView;
import com.solbetix.ofdview.OFDView;

public class HuaweiPaperView extends BasePaperView {
    public OFDView ofdView;
    public HwEinkSurfaceView penView;
    /**
     * new Handler() binds to the looper of the thread that constructs this view, so delayed clears
     * run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The unscaled pen width, starting at 10. It is reapplied whenever the pen view is rebuilt or
     * zooming ends.
     */
    public float strokeWidth = 10f;

    // 延迟清除笔迹
    public Runnable delayedClearTask = new Runnable() {
        @Override
        public void run() {
            clearPenContent();
        }
    };
    public HuaweiPaperView(OFDView ofdView, Context context) {
        super(ofdView, context, 1);
        this.ofdView = ofdView;

        setupPenView();
    }

    /**
     * 初始化笔相关配置
     */
    public void setupPenView() {
        // 每次切换笔相关的设置都从头开始
        if (penView != null && penView.getParent() != null) {
            // Removing the old surface first means repeated setup calls leave only one pen view in
            // the layout.
            removeView(penView);
        }
        // 创建SurfaceView对象
        penView = new HwEinkSurfaceView(getContext());;
        // -1 is MATCH_PARENT in both directions, so the surface covers the whole paper view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        penView.setLayoutParams(params);
        // 设置输入类型为手写笔
        penView.setInputToolType(MotionEvent.TOOL_TYPE_STYLUS);
        penView.setPenType(1);
        penView.setDispatchPoint(true);
        // 设置笔颜色为黑色
        penView.setPenColor(Color.BLACK);
        // 将SurfaceView添加到布局中
        addView(penView);
        // 设置线宽
        setPaintWidth(34, strokeWidth);

        setPenActionMode(true);
    }

    public final void clearPenContent() {
        if (penView != null) {
            penView.clear();
        }
    }

    public void setPenActionMode(boolean enable) {
        if (enable) {
            // Action mode 1 is the enabled state and 0 the disabled one.
            penView.setActionMode(1);
        } else {
            penView.setActionMode(0);
        }
    }

    @Override
    public void moveToPre(float atheta, float btheta) {
        clearPenContent(); // 清空笔记痕迹
        super.moveToPre(atheta, btheta);
    }

    @Override
    public void onScaleBegin() {
        clearPenContent();
        super.onScaleBegin();
    }

    @Override
    public void onScaleEnd() {
        super.onScaleEnd();
        // Zoom has changed, so the same unscaled width is sent again to get a new on-screen width.
        setPaintWidth(0, strokeWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // The action is not masked, so multi-touch pointer actions match neither case and leave
        // any pending clear untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(delayedClearTask);
                break;
            case MotionEvent.ACTION_UP:
                // Each lift schedules a clear for 1000 ms later. The next ACTION_DOWN removes it
                // if the user resumes within that time.
                handler.postDelayed(delayedClearTask, 1000);
        }
        return result;
    }

    @Override
    public void setPaintWidth(int mode, float width) {
        super.setPaintWidth(mode, width);
        strokeWidth = width;
        // 设置笔宽
        penView.setPenWidth(width * ofdView.getZoom());
    }

    @Override
    public void setPenToFinger(boolean boo) {
        super.setPenToFinger(boo);
        // Finger input (true) disables the pen surface's action mode, and stylus input enables it.
        setPenActionMode(!boo);
    }
}

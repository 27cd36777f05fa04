// Stand-in for the maker's UI library's pull-to-refresh layout
// (com.tencent.mailplugin.qmui.widget.pullRefreshLayout), which no registry serves: a FrameLayout
// whose refresh view (made by d()) waits above its content. A downward drag, while the content
// can't scroll up, pulls content and refresh view down and tells the view how far (a); let go past
// the target refresh offset, the view is told to refresh (b). No caller sets a refresh listener,
// so the refresh ends at once: the view is told to stop and both slide back.
package com.tencent.mailplugin.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class QMUIPullRefreshLayout extends FrameLayout {

    /** The refresh view's side of a pull. */
    public interface a {
        /** The pull moved: the offset so far, the offset that refreshes, and how far past it. */
        void a(int offset, int total, int overPull);

        /** The pull was let go past the target: refreshing starts. */
        void b();

        /** Refreshing ended, or the pull was let go before the target. */
        void stop();
    }

    private final View refreshView;
    private final int touchSlop;
    /** 0 until set: the refresh view's own height is the target then. */
    private int targetRefreshOffset;
    private float downY;
    private boolean dragging;
    private int offset;

    public QMUIPullRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshView = d();
        addView(refreshView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Makes the refresh view; subclasses give their own. */
    protected View d() {
        return new ProgressBar(getContext());
    }

    public void setTargetRefreshOffset(int targetRefreshOffset) {
        this.targetRefreshOffset = targetRefreshOffset;
    }

    private int target() {
        return targetRefreshOffset > 0 ? targetRefreshOffset : refreshView.getHeight();
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        refreshView.setTranslationY(offset - refreshView.getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                boolean canScrollUp = content != null && content.canScrollVertically(-1);
                if (!dragging && ev.getY() - downY > touchSlop && !canScrollUp) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo((int) Math.max(0, ev.getY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        refreshView.setTranslationY(offset - refreshView.getHeight());
        if (refreshView instanceof a) {
            ((a) refreshView).a(offset, target(), Math.max(0, offset - target()));
        }
    }

    private void release() {
        boolean refresh = offset >= target();
        if (refresh && refreshView instanceof a) {
            ((a) refreshView).b();
        }
        moveTo(0);
        if (refreshView instanceof a) {
            ((a) refreshView).stop();
        }
    }
}

/*
 * Abstract base for a tab item. Subclasses provide the image, title and unread count. This base
 * keeps the tab index and optional double-tap detection. The GestureDetector is created the first
 * time a non-null listener is set, and it sees every touch before the normal handling does.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.Logger;
import unnamed.TabItem;

public abstract class CommonTabView extends RelativeLayout implements TabItem {

    private static final String TAG = "CommonTabView";

    @Override
    public abstract int getUnreadNumberCnt();

    @Override
    public abstract void setImage(final int resId);

    @Override
    public abstract void setUnreadNumber(int unreadCount);

    @Override
    public abstract void setTitle(final String title);

    // tab index
    private int mTabIndex = -1;

    // double tap
    private DoubleTapListener mOnDoubleTapedListener = null;

    /**
     * Created once and kept. Setting the listener to null later leaves it in place, but its
     * double-tap callback then returns false.
     */
    private GestureDetector mGestureDetector = null;

    public CommonTabView(Context context) {
        super(context);
    }

    public CommonTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void enable(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public int getTabIndex() {
        return mTabIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector reports true only for a handled double tap, so single taps and other events
        // still reach the normal touch handling.
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnDoubleTapedListener(DoubleTapListener listener) {
        this.mOnDoubleTapedListener = listener;
        if (mGestureDetector == null && listener != null) {
            mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Logger.info(TAG, "setOnDoubleTapedListener",
                            "onDoubleTap");
                    // Checked here because the listener can be cleared after the detector exists.
                    // Returning false lets the event fall through.
                    if (null == CommonTabView.this.mOnDoubleTapedListener) {
                        return false;
                    }
                    mOnDoubleTapedListener.onDoubleTap();
                    return true;
                }
            });
        }

    }

    public void setTabIndex(int index) {
        Logger.d(TAG, "setTabIndex", index);
        mTabIndex = index;
    }

    public static interface DoubleTapListener {
        void onDoubleTap();
    }
}

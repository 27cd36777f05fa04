/*
 * Activity base that keeps the status bar in step with swipe-back gestures and uses a
 * swipe-specific exit transition when the activity was closed by a swipe. During a swipe,
 * adjustSystemStatusBar gets colour 0 and StatusBarUtil applies the colour instead; when the swipe
 * ends, the colour goes back to adjustSystemStatusBar and StatusBarUtil's colour is cleared.
 */
package com.tencent.wework.common.controller;

import com.tencent.wework.common.controller.swipeback.widget.SwipeBackLayout;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.BackClickListener;
import unnamed.ActivityAnimRes;
import unnamed.ColorIds;
import unnamed.IdRes2;
import unnamed.StatusBarUtil;

public abstract class SwipeBackStatBarActivity extends SuperActivity implements BackClickListener {
    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackFinish = false;

    @Override
    public void onSwipeBackFinish() {
        this.mSwipeBackFinish = true;
    }

    @Override
    public void onSwipeBackStart() {
        adjustSystemStatusBar(null, 0);
        StatusBarUtil.applyStatusBarColor(this, getStatusBarColor());
    }
    @Override
    public void onSwipeBackEnd() {
        adjustSystemStatusBar(null, getStatusBarColor());
        StatusBarUtil.clearStatusBarColor(this);
    }

    public int getStatusBarColor() {
        return WwUtil.getColor(ColorIds.statusBarColor);
    }

    public final void overridePendingSwipeBackTransition() {
        overridePendingTransition(ActivityAnimRes.stay, ActivityAnimRes.swipeBackExit);
    }


    /**
     * The swipe transition replaces the default only when onSwipeBackFinish ran first, that is,
     * when the close came from a swipe.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.mSwipeBackFinish) {
            overridePendingSwipeBackTransition();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The layout is looked up once, on the first onStart, and kept afterwards.
        if (this.mSwipeBackLayout == null) {
            this.mSwipeBackLayout = (SwipeBackLayout) findViewById(IdRes2.swipeBackLayout);
        }
    }
}

/*
 * Base activity that places a subclass layout into the content stub of a shared base layout,
 * exposes the top bar with back handling, and carries one Parcelable parameter from the launching
 * intent under EXTRA_KEY_PARAM. obtainIntent builds that intent and initData reads it back.
 * finish() records that closing was requested, so onDestroy can tell it apart from a destroy
 * without finish and call onDestroyWithoutFinish for the latter.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.views.TopBarView;

import unnamed.TopBarOwner;
import unnamed.ViewUtil;
import unnamed.IdRes2;
import unnamed.LayoutIds5;

public abstract class CommonActivity extends SuperActivity implements TopBarView.OnButtonClickListener, TopBarOwner {
    public static final String EXTRA_KEY_PARAM = "extra_key_param";
    /**
     * Static and shared by all subclasses; each onCreate overwrites it with its logTag(), so logs
     * use the tag of the most recently created instance.
     */
    public static String TAG = "CommonActivity";
    private View mContentView;
    private boolean mInitiActive;
    private Parcelable mParam;
    private LinearLayout mRootLayout;
    private TopBarView mTopBarView;

    public int getRootLayoutBackgroundResId() {
        return 0;
    }

    public String logTag() {
        return TAG;
    }

    public static Intent obtainIntent(Context ctx, Class<?> clazz, Parcelable extra) {
        Intent intent = new Intent();
        intent.setClass(ctx, clazz);
        intent.putExtra(EXTRA_KEY_PARAM, extra);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mParam = getIntent().getParcelableExtra(EXTRA_KEY_PARAM);
    }

    @Override
    public View initLayout(LayoutInflater mInflater) {
        setContentView(getBaseLayout());
        // The stub is searched from the window's decor root, since setContentView has just
        // installed the base layout.
        this.mContentView = ViewUtil.findOrInflateWithLayout(getWindow().getDecorView().getRootView(), IdRes2.base_content_stub, IdRes2.base_content, baseContentLayout());
        this.mRootLayout = (LinearLayout) findViewById(IdRes2.root_layout);
        if (isBaseContentViewMatchParent()) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT; only the height changes.
            ViewUtil.setHeightOnly(this.mContentView, -1);
        }
        // 0, the default, keeps the base layout's own background; only positive resource ids are
        // applied.
        if (getRootLayoutBackgroundResId() > 0) {
            getRootLayout().setBackgroundResource(getRootLayoutBackgroundResId());
        }
        // With no content view found, the superclass decides what initLayout returns.
        if (this.mContentView == null) {
            return super.initLayout(mInflater);
        }
        return this.mContentView;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so logging during base-class creation already uses the
        // subclass tag.
        TAG = logTag();
        super.onCreate(savedInstanceState);
    }

    public void onFinish() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        Log.d(TAG, "finish");
        this.mInitiActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is false when the system destroyed the activity without finish() being called,
        // for example on a configuration change.
        if (!this.mInitiActive) {
            Log.d(TAG, "onDestroyWithoutFinish");
            onDestroyWithoutFinish();
        }
    }

    public boolean isFinished() {
        return this.mInitiActive;
    }

    public void onDestroyWithoutFinish() {
    }

    /**
     * The layout put into the base_content stub; 0 keeps the stub's own layout.
     */
    public int baseContentLayout() {
        return 0;
    }

    public boolean isBaseContentViewMatchParent() {
        return false;
    }

    public int getBaseLayout() {
        return LayoutIds5.base_layout;
    }

    public View getBaseContentView() {
        return this.mContentView;
    }

    public View getRootLayout() {
        if (this.mRootLayout == null) {
            this.mRootLayout = (LinearLayout) findViewById(IdRes2.root_layout);
        }
        return this.mRootLayout;
    }

    @Override
    public TopBarView getTopBar() {
        if (this.mTopBarView == null) {
            this.mTopBarView = (TopBarView) ViewUtil.findViewByIdOrNull(getWindow().getDecorView().getRootView(), IdRes2.top_bar_view);
            this.mTopBarView.setDefaultStyle("");
            this.mTopBarView.setOnButtonClickedListener(this);
        }
        return this.mTopBarView;
    }

    public final Parcelable getParam() {
        return this.mParam;
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            case 1:
                // Routed through onFinish so subclasses can override what the back button does.
                onFinish();
                return;
            default:
                return;
        }
    }
}

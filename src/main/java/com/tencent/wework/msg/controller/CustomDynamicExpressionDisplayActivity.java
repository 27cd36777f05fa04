/*
 * Hosts the custom dynamic expression screen inside a single fragment. initData creates the
 * fragment and a Callbacks dispatcher; initView shows the fragment with the launch intent and then
 * registers it with the dispatcher. The back button does not close the activity here but sends
 * event 100 through the dispatcher to what was registered.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.Callbacks;
import unnamed.LayoutIds;
import unnamed.Logger;

/**
 * 自定义动态表情页面
 */

public class CustomDynamicExpressionDisplayActivity extends SuperActivity {

    private static final String TAG = CustomDynamicExpressionDisplayActivity.class.getSimpleName();
    private CustomDynamicExpressionDisplayFragment mCurrentFragment = null;

    private Callbacks mCallbacks = null;

    /**
     * 启动自定义动态表情页面
     */
    public static void start(Activity activity, int reqCode) {
        // A null caller is only logged, and nothing is started.
        if (null == activity) {
            Logger.debug(TAG, "start", "null == activity");
            return;
        }

        Intent intent = new Intent(activity, CustomDynamicExpressionDisplayActivity.class);
        // Launched for a result, so the caller receives the outcome under reqCode.
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        mCurrentFragment = new CustomDynamicExpressionDisplayFragment();
        mCallbacks = new Callbacks();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutIds.activity_key_set);
        return null;
    }

    @Override
    public void initView() {
        // The fragment gets the launch intent and is registered afterwards, so it must already
        // exist from initData.
        changeToFragment(mCurrentFragment, getIntent());

        mCallbacks.register(mCurrentFragment);
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public void onBackClick() {
        // Back is forwarded as event 100 with zero arguments and null objects instead of finishing
        // the activity directly.
        mCallbacks.dispatchEvent(100, 0, 0, null, null);
    }

}

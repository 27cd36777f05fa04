/*
 * Debug activity that shows a PhotoImageFragment inside the fragment container of
 * BaseFragmentActivity.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;

public class CommonDebugActivity extends BaseFragmentActivity {
    private static final String TAG = "CommonDebugActivity";
    private SuperFragment mFragment;

    public static void start(Context context) {
        // A null context falls back to the application context held by WwUtil.
        if (context == null) {
            context = WwUtil.appContext;
        }
        WwUtil.startActivity(context, new Intent(context, CommonDebugActivity.class));
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Created in initData and shown in initView with the launching intent, so initData must
        // run first.
        this.mFragment = new PhotoImageFragment();
    }

    @Override
    public void initView() {
        super.initView();
        changeToFragment(this.mFragment, getIntent());
    }
}

/*
 * Activity that only hosts EnterpriseMessageReceiveTypeFragment. initData creates the fragment,
 * initLayout sets the container layout, and initView hands the fragment and the launching intent
 * to changeToFragment.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.LayoutRes6;

public class EnterpriseMessageReceiveTypeActivity extends SuperActivity {
    private static final String TAG = "EnterpriseMessageReceiveTypeActivity";
    private SuperFragment mCurrentFragment;

    /**
     * A null context falls back to the application context. A caller-supplied intent is started
     * without checking its target; outside an Activity it gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Context context, Intent intent) {
        if (context == null) {
            context = WwUtil.appContext;
        }
        if (intent == null) {
            // With no intent given, an explicit one for this activity is built from the resolved
            // context.
            intent = new Intent(context, EnterpriseMessageReceiveTypeActivity.class);
        }
        // Android requires this flag when an activity is started from a non-Activity context, such
        // as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Convenience form that always uses the default intent.
     */
    public static void start(Context context) {
        launch(context, null);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mCurrentFragment = new EnterpriseMessageReceiveTypeFragment();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes6.h0);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Needs initData to have created mCurrentFragment before this runs.
        changeToFragment(this.mCurrentFragment, getIntent());
    }
}

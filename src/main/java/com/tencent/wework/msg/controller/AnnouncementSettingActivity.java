/*
 * Hosts AnnouncementSettingFragment for one conversation. It is launched through start with the
 * conversation's remote ID in the intent, and initView hands that intent to changeToFragment.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.ResourceIds6;

public class AnnouncementSettingActivity extends SuperActivity {
    private static final String TAG = "AnnouncementSettingActivity";

    private SuperFragment mFragment;

    public static void start(Context context, long remoteId) {
        // A null context falls back to the application context.
        if (context == null) {
            context = WwUtil.appContext;
        }
        Intent intent = new Intent(context, AnnouncementSettingActivity.class);
        // The same key the fragment reads from its arguments.
        intent.putExtra("extra_key_conversation_id", remoteId);
        WwUtil.startActivity(context, intent);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // initView passes this instance to changeToFragment, so it must exist before then.
        mFragment = new AnnouncementSettingFragment();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds6.announcementSettingActivityLayout);
        return super.initLayout(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        changeToFragment(mFragment, getIntent());
    }
}

/*
 * Hosts the ICS calendar creation screen. createIntent stores IcsCreateActivity_Params under one
 * key, initData reads them back and plays the enter transition, and initView adds
 * IcsCreateFragment2 with the nested calendar params. The CalendarRichEditor.EditorHost answers
 * are fixed: no HTML content, not fullscreen, a constant toolbar height and a constant padding
 * string.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.enterprise.api.IcsCreateActivity_Params;
import com.tencent.wework.enterprise.api.IcsCreateFragment_Params;
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor;

import unnamed.AnimRes2;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Logger3;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;

public class IcsCreateActivity extends SuperActivity implements CalendarRichEditor.EditorHost {

    private static final String TAG = "CalendarCreateActivity";

    private IcsCreateActivity_Params mParams;
    private IcsCreateFragment_Params mCalendarParams;
    private TextView mBackImg;

    /**
     * Null params are logged as an error, but the intent is still returned without them.
     */
    public static Intent createIntent(Context context, IcsCreateActivity_Params params) {
        Intent intent = new Intent();
        intent.setClass(context, IcsCreateActivity.class);
        if (params != null) {
            intent.putExtra("extra_key_intent_params", params);
        } else {
            Logger3.error(TAG, "required params is null", new IllegalArgumentException());
        }
        return intent;
    }

    @Override
    public String getHtmlContent() {
        return null;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    public final boolean isNeedAnimation() {
        // Missing params count as wanting animation, so the transitions play by default.
        return this.mParams == null || this.mParams.needAnimation;
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mBackImg = ((TextView) findViewById(ViewIds10.backButton));
    }

    @Override
    public void finish() {
        // The exit transition is set right after super.finish so that it applies to this closing.
        super.finish();
        if (isNeedAnimation()) {
            overridePendingTransition(AnimRes2.hold, AnimRes2.exit);  //finish动画
        }
    }

    @Override
    public void initData(Context paramContext, AttributeSet attrs) {
        super.initData(paramContext, attrs);
        // Params are loaded before the animation check, which reads them.
        loadParams();
        if (isNeedAnimation()) {
            overridePendingTransition(AnimRes2.enter, AnimRes2.hold);
        }
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        setContentView(ResourceIds17.icsCreateLayout);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        showCreateFragment();
        this.mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Without params the activity finishes. mCalendarParams then stays null, and
     * showCreateFragment passes null on to the fragment.
     */
    public final void loadParams() {
        if (getIntent() == null) {
            return;
        }
        this.mParams = ((IcsCreateActivity_Params) getIntent().getParcelableExtra("extra_key_intent_params"));
        if (this.mParams == null) {
            Logger3.error(TAG, "intent params is null", new IllegalArgumentException());
            finish();
            return;
        }
        this.mCalendarParams = this.mParams.calendarParams;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public SuperFragment showCreateFragment() {
        // Nothing is added when the container already holds a fragment, so the fragment is never
        // added twice.
        if (this.getSupportFragmentManager().findFragmentById(ViewIds10.fragmentContainer) != null) {
            return null;
        }
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();

        SuperFragment createFragment;
        createFragment = IcsCreateFragment2.newInstance(this.mCalendarParams);

        // The fragment is tagged with its class name.
        ft.add(ViewIds10.fragmentContainer, createFragment, createFragment.getClass().getName());
        try {
            ft.show(createFragment);
            createFragment.showFragment();
        } catch (Throwable t) {
            Logger3.warn(TAG, "showFragment error");
        }
        // Tries an immediate commit first and falls back to an asynchronous one. If both throw,
        // the fragment is not added, and each failure is only logged.
        try {
            ft.commitNowAllowingStateLoss();
        } catch (Throwable t) {
            Logger3.warn(TAG, "showFragment commitNowAllowingStateLoss");
            try {
                ft.commitAllowingStateLoss();
            } catch (Throwable t2) {
                Logger3.warn(TAG, "showFragment commitAllowingStateLoss");
            }
        }
        // Returns null in every case.
        return null;
    }

    @Override
    public int getToolbarHeight() {
        return 48;
    }

    @Override
    public String getPaddingStyle() {
        // Four values in CSS shorthand order: top, right, bottom, left.
        return "13px 24px 13px 24px";
    }
}

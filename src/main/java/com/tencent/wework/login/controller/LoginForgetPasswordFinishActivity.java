/*
 * Shows the last screen of the forgotten-password flow as success, failure or info, picked by an
 * EnterType passed in the launching intent. createIntent packs the type, and initData reads it
 * back into mEnterType. initTopBar, initView and both click handlers branch on that field. Only
 * success shows the title and action button, and only success reopens the login screen before
 * finishing.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.api.SuperWxAuthActivity_RequestCode;

import unnamed.ActivityStackManager2;
import unnamed.AnimRes;
import unnamed.ColorRes11;
import unnamed.ConfigFactory;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;

public class LoginForgetPasswordFinishActivity extends LightSuperActivity implements TopBarView.OnButtonClickListener {
    private TopBarView mTopbar;
    private ImageView mIconIv;
    private TextView mTitleTv;
    private TextView mDescTv;
    private ConfigurableTextView mActionBtn;
    /**
     * initData overwrites this default with the intent's extra. If the extra is missing, the value
     * becomes null and no type branch in initView matches: the title and action button are hidden
     * and the description is shown.
     */
    private SuperWxAuthActivity_RequestCode.EnterType mEnterType = SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS;

    private static final String TYPE = "type";

    public static Intent createIntent(Context context, SuperWxAuthActivity_RequestCode.EnterType type) {
        Intent intent = new Intent(context, LoginForgetPasswordFinishActivity.class);
        intent.putExtra(TYPE, type);
        // CLEAR_TOP is added only for success. If this activity is already in the task, the
        // activities above it are dropped instead of a second result page being stacked.
        if (type == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public void bindView() {
        mTopbar = findViewById(IdRes7.topBar);
        mIconIv = findViewById(IdRes7.iconIv);
        mTitleTv = findViewById(IdRes7.titleTv);
        mDescTv = findViewById(IdRes7.descTv);
        mActionBtn = findViewById(IdRes7.actionBtn);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Must run before initView, because every branch there reads mEnterType.
        mEnterType = (SuperWxAuthActivity_RequestCode.EnterType) getIntent().getSerializableExtra(TYPE);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes7.forgetPwdFinish);
        // The layout is set directly with setContentView, so no view is returned.
        return null;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    public final void initTopBar() {
        // Button 1 shows the info icon for TYPE_INFO and a back arrow for any other type. This
        // needs bindView and initData to have run first.
        mTopbar.setButton(1, mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_INFO ? DrawableRes8.iconInfo : DrawableRes8.iconBack, null);
        // Clears the button's background drawable so only the icon is drawn.
        mTopbar.getButton(1).setBackgroundResource(0);
        mTopbar.setBackgroundColor(getResources().getColor(ColorRes11.colorTopBar));
        mTopbar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mTitleTv.setVisibility((mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) ? View.VISIBLE : View.GONE);
        mDescTv.setVisibility((mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) ? View.GONE : View.VISIBLE);
        mActionBtn.setVisibility((mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) ? View.VISIBLE : View.GONE);

        if (mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) {
            mTitleTv.setText(ResourceIds19.forgetPwdSuccessTitle);
            mIconIv.setImageResource(DrawableRes8.iconSuccess);
        } else if (mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_FAIL) {
            mDescTv.setText(ResourceIds19.forgetPwdFailDesc);
            mIconIv.setImageResource(DrawableRes8.iconFail);
        } else if (mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_INFO) {
            mDescTv.setText(ResourceIds19.forgetPwdInfoDesc);
            mIconIv.setImageResource(DrawableRes8.iconFail);
        }

        mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only success records that login is reached from password recovery and opens the
                // login screen. Other types simply close.
                if (mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) {
                    ConfigFactory.setFromLoginForgetPwd(true);
                    ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(LoginForgetPasswordFinishActivity.this, false);
                }
                finish();
            }
        });
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            if (mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_SUCCESS) {
                // Unlike the action button, this path reopens login without setting the recovery
                // flag and passes an extra false argument.
                ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(LoginForgetPasswordFinishActivity.this, false, false);
            }

            finish();

            if (mEnterType == SuperWxAuthActivity_RequestCode.EnterType.TYPE_INFO) {
                // Called right after finish so the custom animation replaces the default exit
                // transition, for the info state only.
                overridePendingTransition(AnimRes.animEnter, AnimRes.animExit);
            }
        }
    }

}

/*
 * Shows a screen telling the user they lack access to an app, with the app's icon and name, and
 * lets them ask for the app to be opened. launch packs the icon resource id, app name and business
 * type into intent extras, and initData reads them back into fields. bindView looks up the views,
 * and initView then fills the top bar, icon and tip text from those fields. A tap on the apply
 * button sends ApplyOpenApplication with mBusinessID, and the callback's error code picks a
 * success or failure toast. The top bar's back button (slot 1) finishes the activity.
 */
package com.tencent.wework.enterprise.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ResourceIds12;
import unnamed.ResourceIds17;
import unnamed.StringRes9;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.Logger7;
import unnamed.ViewIds10;

public class EnterpriseAppAuthorityActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickListener {

    /**
     * These extra keys are shared by launch and initData, so both sides must use the same
     * constants or the values fall back to their defaults.
     */
    public static String EXTRA_KEY_APPLY_TYPE = "extra_key_apply_type";


    public static String EXTRA_KEY_APP_NAME = "extra_key_app_name";
    public static String EXTRA_KEY_ICON_RESOURCE_ID = "extra_key_icon_resource_id";


    private static final String TAG = "EnterpriseAppAuthorityActivity";
    /**
     * Read from EXTRA_KEY_APPLY_TYPE and passed as is to ApplyOpenApplication.
     */
    private int mBusinessID;
    private int mIconResId;
    private String mAppName;
    /**
     * UI
     */
    private TopBarView mTopBarView;
    private PhotoImageView mAppIconView;
    private ConfigurableTextView mNoAuthorityTipsView;
    private TextView mApplyButton;

    /**
     * Returns silently and starts nothing when the icon id is negative, the name is blank or the
     * type is negative; for example launch(ctx, 5, "Mail", -1) does nothing.
     */
    public static void launch(Context context, int iconResId, String applicationName, int serviceBusinessType) {
        if (iconResId < 0 || StringUtils3.isBlankString(applicationName) || serviceBusinessType < 0) {
            return;
        }
        Intent intent = new Intent(context, EnterpriseAppAuthorityActivity.class);
        intent.putExtra(EnterpriseAppAuthorityActivity.EXTRA_KEY_ICON_RESOURCE_ID, iconResId);
        intent.putExtra(EnterpriseAppAuthorityActivity.EXTRA_KEY_APP_NAME, applicationName);
        intent.putExtra(EnterpriseAppAuthorityActivity.EXTRA_KEY_APPLY_TYPE, serviceBusinessType);
        WwUtil.startActivity(intent);
    }

    /**
     * Asynchronous: the outcome arrives later in onResult. Error code 0 shows the success toast,
     * and any other code is logged and shows the failure toast. Each tap sends a new request, with
     * no guard against repeats.
     */
    public final void requestOpenApplication() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetTeamService()
                .ApplyOpenApplication(mBusinessID, new ISuccessCallback() {
            @Override
            public void onResult(int errCode) {
                if (0 == errCode) {
                    ToastUtil2.show(WwUtil.getString(StringRes9.app_apply_success_msg), ResourceIds12.toast_success_icon);
                } else {
                    Logger7.error(TAG, "requestApp err", errCode);
                    ToastUtil2.show(WwUtil.getString(StringRes9.app_apply_send_failed_msg), ResourceIds12.toast_fail_icon);
                }
            }
        });
    }

    public final void fillAuthorityViews() {
        this.mAppIconView.setImageResource(this.mIconResId);
        this.mNoAuthorityTipsView.setText(String.format(WwUtil.getString(StringRes9.app_authority_tips), this.mAppName));
        this.mApplyButton.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(ViewIds10.top_bar_view);
        this.mAppIconView = (PhotoImageView) findViewById(ViewIds10.app_icon);
        this.mNoAuthorityTipsView = (ConfigurableTextView) findViewById(ViewIds10.no_authority_tips);
        this.mApplyButton = (TextView) findViewById(ViewIds10.apply_button);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Missing extras fall back to default values: the icon becomes default_app_icon, the
        // business id becomes 1, and the name stays null.
        if (getIntent() != null) {
            this.mIconResId = getIntent().getIntExtra(EXTRA_KEY_ICON_RESOURCE_ID, ResourceIds12.default_app_icon);
            this.mAppName = getIntent().getStringExtra(EXTRA_KEY_APP_NAME);
            this.mBusinessID = getIntent().getIntExtra(EXTRA_KEY_APPLY_TYPE, 1);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds17.enterprise_app_authority_layout);
        return null;
    }

    public final void initTopBarView() {
        // Slot 1 holds the back icon and slot 2 the title showing the app name;
        // onTopBarViewButtonClicked reacts only to slot 1.
        this.mTopBarView.setButton(1, ResourceIds12.authority_back_icon, 0);
        this.mTopBarView.setButton(2, 0, this.mAppName);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        // Both calls read view fields set in bindView and values set in initData, so those must
        // already have run.
        initTopBarView();
        fillAuthorityViews();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == ViewIds10.apply_button) {
            requestOpenApplication();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }
}

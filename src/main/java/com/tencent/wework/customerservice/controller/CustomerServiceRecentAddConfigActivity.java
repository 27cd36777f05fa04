/*
 * Shows one switch for the corp-level flag bHideCorpCustomer, with mEnableCorpCustomer holding its
 * inverse. initData takes the starting state from the current profile's corp info. A tap flips the
 * switch at once and sends corp config change 25. On success the new state is kept and
 * "enterprise_customer_update" key 109 is posted; on failure a toast is shown and the old state is
 * restored. The activity is started for a result with a chosen request code, or 0 by default.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.BaseStringUtil;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.Callback7;
import unnamed.ToastUtil2;

public class CustomerServiceRecentAddConfigActivity extends CommonActivity {

    private TextView mRecentAddTips;
    private CommonItemView mRecendAddItemView;

    /**
     * Inverse of the corp's bHideCorpCustomer flag; it changes only when modifyCorpConfig reports
     * code 0.
     */
    private boolean mEnableCorpCustomer = true;

    public static void start(Context context){
        start(context, 0);
    }

    public static void start(Context context, int req){
        final Intent intent = obtainIntent(context);
        WwUtil.startActivityForResult(context, req, intent);
    }

    public static Intent obtainIntent(Context context) {
        return new Intent(context, CustomerServiceRecentAddConfigActivity.class);
    }

    @Override
    public int baseContentLayout() {
      return ResourceIds13.activity_customer_service_recent_add_config;
    }

    @Override
    public void bindView() {
        super.bindView();

        mRecendAddItemView = findViewById(IdRes6.recent_add_item);
        mRecentAddTips = findViewById(IdRes6.recent_add_tips);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Read only here, on entry.
        mEnableCorpCustomer = !Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().bHideCorpCustomer;
    }

    public final void initTopBar(){
        getTopBar().setButton(1
                , DrawableRes7.top_bar_back_icon, 0);
        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View button, int type) {
                // Button type 1 is the back icon set just above; tapping it closes the screen.
                if (type == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();
        mRecendAddItemView.setAccessoryChecked(mEnableCorpCustomer, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                saveCorpConfig();
            }
        });

        mRecentAddTips.setText(BaseStringUtil.getString(StringRes8.recent_add_config_tips));
    }

    public final void saveCorpConfig(){
        // Shows the new state before the request completes; e.g. with mEnableCorpCustomer true,
        // the switch turns off and bHideCorpCustomer true is sent.
        mRecendAddItemView.setChecked(!mEnableCorpCustomer);
        final Corpinfo.CorpConfig corpConfig = new Corpinfo.CorpConfig();
        if(mEnableCorpCustomer){
            corpConfig.bHideCorpCustomer = true;
        }else{
            corpConfig.bHideCorpCustomer = false;
        }
        EnterpriseMgrProvider.getInstance().modifyCorpConfig(25,
                corpConfig, new Callback7<Integer>() {
                    @Override
                    public boolean call(Integer arg) {
                        // Code 0 commits the flip, so in the example mEnableCorpCustomer becomes
                        // false and the switch stays off, and other listeners learn of it through
                        // key 109. Any other code puts the switch back to mEnableCorpCustomer,
                        // which was left unchanged.
                        if (arg == 0) {
                            mEnableCorpCustomer = !mEnableCorpCustomer;
                            mRecendAddItemView.setChecked(mEnableCorpCustomer);
                            WwUtil.getEventCenter().postEvent("enterprise_customer_update",
                                    109, 0, 0, null);
                        } else {
                            ToastUtil2.showToastRes(StringRes8.modify_config_failed);
                            mRecendAddItemView.setChecked(mEnableCorpCustomer);
                        }
                        return true;
                    }
                }
        );
    }

    @Override
    public String logTag() {
        return "CustomerServiceRecendAddConfigActivity";
    }
}

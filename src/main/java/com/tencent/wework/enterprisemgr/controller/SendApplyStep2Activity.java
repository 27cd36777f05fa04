/*
 * Confirmation screen shown after a join request succeeds; the OK button and the back button both
 * return to an enterprise list and finish this screen. The page type chooses the top-bar style and
 * title, and the back-home flag chooses which list activity is started. Like step 1, obtainIntent
 * records the entity as the selected apply entity on the EnterpriseManagerEngine singleton; this
 * screen does not read it back.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;

import unnamed.EnterpriseEntity;
import unnamed.Logger7;

public class SendApplyStep2Activity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    private String TAG = "SendApplyStep2Activity";
    private TopBarView mTopBarView = null;
    private TextView mOkBtn = null;

    private boolean mBackHome = false;
    private int mPageType = PageType.NORMAL_PAGE;

    /**
     * Besides building the intent, this overwrites the engine's selected apply entity.
     */
    public static Intent obtainIntent(Context context, EnterpriseEntity enterpriseEntity, boolean backhome, int pageType) {
        EnterpriseManagerEngine.getSingleInstance().setSelectedApplyEnterpriseEntity(enterpriseEntity);
        Intent intent = new Intent(context, SendApplyStep2Activity.class);
        intent.putExtra(SendApplyStep2Activity.IntentKey.EXTRA_KEY_IS_BACK_HOME, backhome);
        intent.putExtra(SendApplyStep2Activity.IntentKey.EXTRA_KEY_PAGE_TYPE, pageType);
        return intent;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(R.id.top_bar_view);
        mOkBtn = (TextView) findViewById(R.id.send_apply_ok_btn);
        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // With no intent the screen uses its defaults: not back-home, NORMAL_PAGE.
        if (getIntent() != null) {
            mBackHome = getIntent().getBooleanExtra(SendApplyStep2Activity.IntentKey.EXTRA_KEY_IS_BACK_HOME, false);
            mPageType = getIntent().getIntExtra(SendApplyStep2Activity.IntentKey.EXTRA_KEY_PAGE_TYPE, PageType.NORMAL_PAGE);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        setContentView(R.layout.sdk_send_apply_step2_layout);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        if (mPageType == PageType.LOGIN_PAGE) {
            mTopBarView.setButton(1, R.drawable.top_bar_back_black, null);
            mTopBarView.getButton(1).setBackgroundResource(0);
            mTopBarView.setBackgroundColor(getResources().getColor(R.color.white));
            adjustSystemStatusBar(null, WwUtil.getColor(R.color.white), true);
        } else {
            mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, null);
            mTopBarView.getButton(1).setBackgroundColor(WwUtil.getColor(R.color.top_bar_bacground_color));
            // The title is read from the enterprise-name key of SendApplyStep1Activity.IntentData,
            // while obtainIntent here sets only the back-home flag and page type.
            mTopBarView.setButton(2, 0, getIntent().getStringExtra(SendApplyStep1Activity.IntentData.EXTRA_KEY_Enterprise_Name));
            adjustSystemStatusBar(null, WwUtil.getColor(R.color.top_bar_bacground_color));
        }

        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        // Back behaves exactly like the OK button: navigate to a list first, then finish.
        if (buttonId == 1) {
            backToEnterpriseList();
            finish();
        }
    }

    private void backToEnterpriseList() {
        Logger7.d(TAG, "EnterpriseService apply Step");
        // When back-home is set, the list comes from LoginEnterpriseListActivity.obtainIntent;
        // otherwise EnterpriseListActivity is started directly.
        if (mBackHome) {
            Intent backMainActivityIntent = LoginEnterpriseListActivity.obtainIntent(this, true, mBackHome, 3, -1, "", true);
            startActivity(backMainActivityIntent);
        } else {
            Intent intent = new Intent(this, EnterpriseListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
            // EnterpriseListActivity in the task. The extras below are literal keys that must
            // match what that activity reads, and "Is_Back_Home" is always false in this branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("enterprise_list_page_type", 1);
            intent.putExtra("extra_key_ignore_new_intent", true);
            intent.putExtra("Is_Back_Home", mBackHome);
            startActivity(intent);
        }
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_apply_ok_btn) {
            backToEnterpriseList();
            finish();
        }
    }

    public interface PageType {
        public static final int NORMAL_PAGE = 1;
        public static final int LOGIN_PAGE = 2;
    }

    /**
     * These values are identical to SendApplyStep1Activity.IntentData's, which lets step 1 pass
     * its extras through unchanged.
     */
    public interface IntentKey {
        public static String EXTRA_KEY_IS_BACK_HOME = "extra_key_is_back_home";
        public static String EXTRA_KEY_PAGE_TYPE = "extra_key_page_type";
    }
}

/*
 * Collects a join request for a selected enterprise (name, mobile and email) and sends it with
 * EnterpriseService.reApply. The form is prefilled from the entity's earlier apply info.
 * obtainIntent records the entity as the selected apply entity on the EnterpriseManagerEngine
 * singleton, and initData fetches the selected apply entity through EnterpriseMgrProvider, so only
 * the back-home flag and page type travel as intent extras. initView uses the views found in
 * bindView and the entity loaded in initData, so both must have run before it. A zero result code
 * opens SendApplyStep2Activity with the same entity, flag and page type.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import unnamed.DialogUtil;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

public class SendApplyStep1Activity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    private String TAG = "SendApplyStep1Activity";
    private View mRootView = null;
    private TopBarView mTopBarView = null;
    private EditText mNameEdit = null;
    private EditText mMobileEdit = null;
    private EditText mEmailEdit = null;
    private TextView mApplyBtnView = null;
    private EnterpriseEntity mEnterpriseEntity = null;
    /**
     * Never read by this screen itself; it is forwarded unchanged to step 2, which uses it to
     * choose where to return.
     */
    private boolean mBackHome = false;
    /**
     * LOGIN_PAGE gives a white top bar with no title; any other value, including the NORMAL_PAGE
     * default, gives the themed bar with a title.
     */
    private int mPageType = PageType.NORMAL_PAGE;

    /**
     * The back-home and page-type strings equal those in SendApplyStep2Activity.IntentKey, so
     * extras written with either set are read by both screens; step 2 also reads the
     * enterprise-name key here for its title.
     */
    public static class IntentData {
        public static final String EXTRA_KEY_Enterprise_Name = "extra_key_enterprise_name";
        public static String EXTRA_KEY_IS_BACK_HOME = "extra_key_is_back_home";
        public static String EXTRA_KEY_PAGE_TYPE = "extra_key_page_type";
    }

    public interface PageType {
        public static final int NORMAL_PAGE = 1;
        public static final int LOGIN_PAGE = 2;
    }

    /**
     * The entity is stored on the singleton as soon as the intent is built, even if the intent is
     * never started; a later call replaces it.
     */
    public static Intent obtainIntent(Context context, EnterpriseEntity enterpriseEntity, boolean backhome, int pageType) {
        EnterpriseManagerEngine.getSingleInstance().setSelectedApplyEnterpriseEntity(enterpriseEntity);
        Intent intent = new Intent(context, SendApplyStep1Activity.class);
        intent.putExtra(IntentData.EXTRA_KEY_IS_BACK_HOME, backhome);
        intent.putExtra(IntentData.EXTRA_KEY_PAGE_TYPE, pageType);
        return intent;
    }

    @Override
    public void bindView() {
        super.bindView();
        mRootView = findViewById(R.id.send_apply_step1_root_view);
        mTopBarView = findViewById(R.id.top_bar_view);
        mNameEdit = findViewById(R.id.apply_member_name_edit);
        mMobileEdit = findViewById(R.id.apply_member_mobile_edit);
        mEmailEdit = findViewById(R.id.apply_member_email_edit);
        mApplyBtnView = (TextView) findViewById(R.id.send_apply_btn);
        mApplyBtnView.setOnClickListener(this);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // With no intent both fields keep their defaults: not back-home, NORMAL_PAGE.
        if (getIntent() != null) {
            mBackHome = getIntent().getBooleanExtra(IntentData.EXTRA_KEY_IS_BACK_HOME, false);
            mPageType = getIntent().getIntExtra(IntentData.EXTRA_KEY_PAGE_TYPE, PageType.NORMAL_PAGE);
        }
        mEnterpriseEntity = EnterpriseMgrProvider.get().getSelectedApplyEnterpriseEntity();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        setContentView(R.layout.sdk_send_apply_step1_layout);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        initRootView();
        initEditView();
        // The watchers are attached only after initEditView has prefilled the fields, so the
        // explicit updateApplyBtnStatus call below is what reflects the prefilled text in the
        // button state.
        mNameEdit.addTextChangedListener(mTextWatcher);
        mMobileEdit.addTextChangedListener(mTextWatcher);
        updateApplyBtnStatus();
    }

    private void initTopBarView() {
        if (mPageType == PageType.LOGIN_PAGE) {
            // The login style sets no button 2, so this page shows no title text.
            mTopBarView.setButton(1, R.drawable.top_bar_back_black, null);
            mTopBarView.getButton(1).setBackgroundResource(0);
            mTopBarView.setBackgroundColor(getResources().getColor(R.color.white));
            adjustSystemStatusBar(null, WwUtil.getColor(R.color.white), true);
        } else {
            mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, null);
            mTopBarView.getButton(1).setBackgroundColor(WwUtil.getColor(R.color.top_bar_bacground_color));
            mTopBarView.setButton(2, 0, WwUtil.getString(R.string.send_apply_member_str));
            adjustSystemStatusBar(null, WwUtil.getColor(R.color.top_bar_bacground_color));
        }
        mTopBarView.setOnButtonClickedListener(this);
    }

    private void initRootView() {
        // Touching any blank part of the page hides the keyboard; returning false leaves the touch
        // unconsumed, so other handlers still receive it.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideKeyboard(v);
                return false;
            }
        });
    }

    private void initEditView() {
        // mEnterpriseEntity is dereferenced here, so initData must have loaded a non-null entity;
        // an entity without apply info leaves all three fields empty.
        GrandLogin.AppliInfo applyMemberInfo = mEnterpriseEntity.getApplyInfo();
        if (applyMemberInfo == null) {
            return;
        }
        // A blank name is skipped by updateEditTextContent, but a non-null phone or mail is
        // written as-is, even when empty.
        updateEditTextContent(mNameEdit, applyMemberInfo.name);
        if (applyMemberInfo.phone != null) {
            mMobileEdit.setText(applyMemberInfo.phone);
        }
        if (applyMemberInfo.mail != null) {
            mEmailEdit.setText(applyMemberInfo.mail);
        }

    }

    private void updateEditTextContent(EditText nameEdit, String str) {
        if (nameEdit == null || StringUtils3.isBlankString(str)) {
            return;
        }
        nameEdit.setText(str);
        // Puts the cursor after the last character, e.g. the name "Li" gives selection index 2.
        mNameEdit.setSelection(str.length());

    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        WwUtil.hideKeyboard(v);
        // Only button 1 (back) is handled; button 2 holds just the title text.
        if (buttonId == 1) {
            handleClickBack();
        }
    }

    private void handleClickBack() {
        finish();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_apply_btn) {
            handleSendApply();
        }
    }

    /**
     * The checks run in order (non-empty name, apply allowed, network) and only when all pass is
     * the request sent; the mobile number is not checked here and relies on the button being
     * disabled while it is empty.
     */
    private void handleSendApply() {
        if (mNameEdit.getText().toString().length() <= 0) {
            ToastUtil2.showToast(R.string.apply_member_name_empty_fail, 1);
            return;
        } else if (!mEnterpriseEntity.isApplyAllowed()) {
            DialogUtil.showDialog(SendApplyStep1Activity.this, WwUtil.getString(R.string.send_apply_fail)
                    , getString(R.string.send_apply_fail_info, mEnterpriseEntity.getName()), getString(R.string.common_ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, so only the OK button closes
                            // this screen; any other dismissal leaves it open.
                            if (which == -1) {
                                finish();
                            }
                        }
                    });

            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(R.string.no_network_activity_title, 1);
            return;
        }
        GrandLogin.AppliInfo applyMemberInfo = getApplyMemberInfo();
        // This screen stays open for every result; 13 gets its own info toast, other non-zero
        // codes a failure toast, and only 0 moves on to step 2.
        EnterpriseService.getInstance().reApply(mEnterpriseEntity.getId(), applyMemberInfo, new ICommonResultCallback() {
            @Override
            public void onResult(int errCode) {
                Logger7.d(TAG, "invoke reApply(),errorCode:", errCode);
                if (13 == errCode) {
                    ToastUtil2.showInfoToast(R.string.join_request_has_been_accepted_toast);
                } else if (errCode != 0) {
                    ToastUtil2.showFailToast(WwUtil.getString(R.string.join_request_failed_toast));
                } else {
                    Intent intent = SendApplyStep2Activity.obtainIntent(SendApplyStep1Activity.this, mEnterpriseEntity, mBackHome, mPageType);
                    startActivity(intent);
                }
            }
        });
    }

    private GrandLogin.AppliInfo getApplyMemberInfo() {
        // toString on Editable text is never null, so each field that exists is always copied,
        // empty strings included; a blank email is sent as "".
        GrandLogin.AppliInfo applyMemberInfo = new GrandLogin.AppliInfo();
        if (mNameEdit != null && mNameEdit.getText().toString() != null) {
            applyMemberInfo.name = mNameEdit.getText().toString();
        }
        if (mMobileEdit != null && mMobileEdit.getText().toString() != null) {
            applyMemberInfo.phone = mMobileEdit.getText().toString();
        }
        if (mEmailEdit != null && mEmailEdit.getText().toString() != null) {
            applyMemberInfo.mail = mEmailEdit.getText().toString();
        }
        return applyMemberInfo;
    }

    /**
     * The button is enabled only when both name and mobile have text, and email is optional; e.g.
     * name "A" with an empty mobile leaves it disabled.
     */
    private void updateApplyBtnStatus() {
        boolean enable = true;
        if (mNameEdit.getText().length() <= 0 || mMobileEdit.getText().length() <= 0) {
            enable = false;
        }
        mApplyBtnView.setEnabled(enable);
    }

    /**
     * beforeTextChanged still sees the old text, so afterTextChanged is the call that leaves the
     * button matching the final content.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            updateApplyBtnStatus();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateApplyBtnStatus();

        }
    };
}

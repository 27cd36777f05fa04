/*
 * Edit screen for a corp name. initData reads the starting name from the intent and the selected
 * apply entity from EnterpriseMgrProvider. initView puts the name into the edit field with the
 * keyboard shown and wires the back button and the touch-to-hide-keyboard root. A text watcher
 * keeps the action button enabled only while the text is not blank. Tapping the action button
 * stores a new EnterpriseEntity carrying the typed name as the selected apply entity in
 * EnterpriseManagerEngine.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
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
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;

import unnamed.StringUtils3;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseEntity;

public class EnterpriseInfoEditActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    public static final String TAG = "EnterpriseInfoEditActivity";

    private TopBarView mTopBarView = null;
    private EditText mEditText = null;
    private String mEnterpriseName = null;
    private View mRootView = null;

    public static class RequsetCode{
        public static final int TRANSFROM_TO_MODIFY_ENTERPRISE_DESCRIPTION = 1;
    }
    public static class IntentData{
        /**
         * Read in initData; start adds no extras, so a launch through start begins with an empty
         * field.
         */
        public static final String EXTRA_KEY_ENTERPRISE_NAME = "extra_key_enterprise_name";
    }

    private TextView mNextBtn = null;

    private EnterpriseEntity mEnterpriseEntity = null;

    private void doBackClicked() {
        finish();
    }


    /**
     * The second setCorpName overwrites the first, so the stored entity carries the typed
     * corpName.
     */
    private void gotoUploadWorkCardPage(String corpName) {
        EnterpriseEntity temp = new EnterpriseEntity();
        temp.setCorpName(mEnterpriseEntity.getCorpName());
        temp.setCorpName(corpName);
        EnterpriseManagerEngine.getSingleInstance().setSelectedApplyEnterpriseEntity(temp);
    }

    private void initEditText() {
        mEditText.addTextChangedListener(mTextWatcher);
        // The watcher is added before setText, so setting the initial name already runs
        // updateConfirmBtnStatus and disables the button for a null or blank name.
        mEditText.setText(mEnterpriseName);
        WwUtil.showSoftInput(mEditText);
    }


    private void initRootView() {
        // Returning false leaves the touch unconsumed, so the root and its children still handle
        // it after the keyboard is hidden.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideSoftInput(v);
                return false;
            }
        });
    }


    //更新确认按钮的状态
    private void updateConfirmBtnStatus() {
        // isBlankString treats whitespace-only text as blank, so a name of only spaces keeps the
        // button disabled.
        if (StringUtils3.isBlankString(mEditText.getText().toString())) {
            setNextBtnState(false);
        } else {
            setNextBtnState(true);
        }
    }

    private void setNextBtnState(boolean isValid) {
        mNextBtn.setEnabled(isValid);
    }

    private void initTopView() {
        // Button 1 gets the back icon and button 2 the title text; onTopBarViewButtonClicked acts
        // only on button 1.
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0, R.string.modify_corp_name_str);
        mTopBarView.setOnButtonClickedListener(this);
    }
    @Override
    public void bindView() {
        mRootView = findViewById(R.id.enterprise_description_edit_root_view);
        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        mEditText = (EditText) findViewById(R.id.input_corp_name);
        mNextBtn = (TextView) findViewById(R.id.action_btn);
        // This activity is the click listener, and onClick sends only the action_btn id to
        // handleNextBtnClick.
        mNextBtn.setOnClickListener(this);
    }


    public static void start(Context iContext) {
        Intent intent = new Intent(iContext, EnterpriseInfoEditActivity.class);
        iContext.startActivity(intent);
    }


    @Override
    public void initData(Context context, AttributeSet attrs) {
        // The base initData runs before the extras and the provider entity are read.
        super.initData(context, attrs);

        if (getIntent() != null) {
            mEnterpriseName = getIntent().getStringExtra(IntentData.EXTRA_KEY_ENTERPRISE_NAME);
        }

        mEnterpriseEntity = EnterpriseMgrProvider.getInstance().getSelectedApplyEnterpriseEntity();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(R.layout.sdk_enterprisemgr_modify_info_layout);
        return null;
    }

    @Override
    public void initView() {
        initRootView();
        initTopView();
        initEditText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_btn) {
            handleNextBtnClick();
        }
    }


    @Override
    public void onTopBarViewButtonClicked(View view, int iButton) {
        // The keyboard is hidden for any top-bar button before the index is checked.
        WwUtil.hideSoftInput(view);
        if (iButton == 1) {
            doBackClicked();
        }
    }

    private void handleNextBtnClick() {
        String name = mEditText.getText().toString();
        // The button state follows the text from initEditText on, and this guard still blocks a
        // blank name.
        if (StringUtils3.isBlankString(name)) {
            return;
        }
        gotoUploadWorkCardPage(name);
    }



    /**
     * Only afterTextChanged does work; it runs after every edit, including the initial setText.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmBtnStatus();
        }
    };
}

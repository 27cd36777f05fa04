/*
 * Lets the user edit a name and returns the validated, trimmed text to the caller as the "name"
 * extra with RESULT_OK. The starting name comes from EXTRA_KEY_GROUP_NAME and is cut to 49
 * characters before it fills the field. A text watcher enables the confirm button (id 8) only
 * while the field is non-empty. Pressing it checks length, emptiness after trimming, and slashes
 * before finishing.
 */
package com.tencent.wework.qydisk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.statistics.SS;

import unnamed.IconRes;
import unnamed.ResourceIds5;
import unnamed.LayoutRes3;
import unnamed.StringRes3;
import unnamed.ActivityPresenter;
import unnamed.ToastUtil2;

/**
 * 修改团队名称
 */
public class QyDiskZoneNameEditActivity extends SuperActivity implements TopBarView.OnButtonClickListener
{
	public static final String TAG = "QyDiskZoneNameEditActivity";
	private TopBarView mTopBarView = null;
	private EditText mEditText = null;
	private String mGroupName = null;
	public static final String EXTRA_KEY_GROUP_NAME = "extra_key_group_name";
	private View mRootView = null;

	public static Intent buildIntent(final Activity a, final String name)
	{
		Intent intent = new Intent(a, QyDiskZoneNameEditActivity.class);
		intent.putExtra(EXTRA_KEY_GROUP_NAME, name);
		return intent;
	}

	@Override
	public void bindView()
	{
		mRootView = findViewById(ResourceIds5.rootView);
		this.mTopBarView = ((TopBarView) findViewById(ResourceIds5.topBar));
		this.mEditText = ((EditText) findViewById(ResourceIds5.nameEdit));
	}

	public final void doBackClicked()
	{
		finish();
	}

	@Override
	public void initData(Context context, AttributeSet attrs)
	{
		if (getIntent() != null)
		{
			mGroupName = getIntent().getStringExtra(EXTRA_KEY_GROUP_NAME);
			// Example: a 60-character name keeps its first 49 characters.
			if(mGroupName != null && mGroupName.length() > 49) {
                mGroupName = mGroupName.substring(0, 49);
            }
		}

		super.initData(context, attrs);
	}

	public final void initEditText()
	{
		if (mGroupName != null)
		{
			this.mEditText.setText(mGroupName);
			this.mEditText.setSelection(mGroupName.length());
		}
		// The watcher is added after setText, so the prefilled name fires no update and confirm
		// stays disabled until the user edits.
		this.mEditText.addTextChangedListener(mTextWatcher);
		WwUtil.showSoftInput(this.mEditText);
	}

	@Override
	public View initLayout(LayoutInflater inflater)
	{
		setContentView(LayoutRes3.layoutZoneNameEdit);
		return null;
	}

	public final void initRootView()
	{
		mRootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				WwUtil.hideKeyboard(v);
				// Returning false lets the touch carry on to other handlers after the keyboard
				// hides.
				return false;
			}
		});
	}

	public final void initTopView()
	{
		this.mTopBarView.setButton(1, IconRes.backIcon, 0);
		this.mTopBarView.setButton(2, 0, StringRes3.cancel);

		// 设置右上方确定按钮
		this.mTopBarView.setButton(8, 0, StringRes3.confirm);
		this.mTopBarView.setButtonEnabled(8, false);

		mTopBarView.setOnButtonClickedListener(this);
	}

	@Override
	public void initView()
	{
		initRootView();
		initTopView();
		initEditText();
	}

	@Override
	public void onTopBarViewButtonClicked(View v, int buttonId)
	{
		WwUtil.hideKeyboard(v);
		// Button 2 (cancel) reaches the default case and does nothing; only 8 confirms and 1 goes
		// back.
		switch(buttonId){
		case 8:
		{
			if (!ActivityPresenter.canProceed(this))
				return;
			
			// The length limit is tested on the untrimmed text, so 50 characters pass and 51 are
			// rejected even if some are spaces.
			if(mEditText.getText().toString().length() > 50) {
				ToastUtil2.showToast(StringRes3.nameTooLong, 1);
				return;
			}

			String groupName = mEditText.getText().toString().trim();
			if (groupName.length() == 0) {
				ToastUtil2.showToast(StringRes3.nameEmpty, 1);
				return;
			}

			// Example: "  a/b " trims to "a/b" and is rejected for the slash.
			if(groupName.contains("\\") ||
	   		   groupName.contains("/")){
				ToastUtil2.showToast(StringRes3.nameInvalidChars, 1);
				return;
			}

			SS.report(79505456, "space_edit_name", 1);
			Intent intent = new Intent();
			// The result carries the trimmed text that passed the checks.
			intent.putExtra("name", groupName);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
			break;
		case 1:
		{
			doBackClicked();
		}
			break;
		default:
			break;
		}

	}

	private final TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			updateConfirmBtnStatus();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	};

	public final void updateConfirmBtnStatus() {
		// Whitespace counts here, so "   " enables confirm, but the trim check then rejects it as
		// empty.
		boolean hasText = mEditText.getText().length() > 0;
		mTopBarView.setButtonEnabled(8, hasText);
	}
}

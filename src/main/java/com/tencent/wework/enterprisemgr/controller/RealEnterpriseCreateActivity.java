/*
 * Collects an enterprise name and an administrator name and asks EnterpriseService to create the
 * enterprise. The create button is enabled only while both fields hold text. Tapping it runs
 * doSendCreate, which checks input and network, shows progress and sends the request. The result
 * callback turns known error codes into messages. Code 154 instead offers a WeChat rebind that
 * retries the create. On success the new enterprise is selected, the main activity is opened and
 * this screen finishes.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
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
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.ICreateCorpInfoCallback;

import unnamed.DialogUtil;
import unnamed.EnterpriseEntity;
import unnamed.ItemHolder;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;

public class RealEnterpriseCreateActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
	public static class IntentData {
	}

	public static class MessageCode {
	}

	public static class RequsetCode {
	}

	private static final String TAG = "RealEnterpriseCreateActivity";

	private void doBackClicked() {
		finish();
	}

	/**
	 * Reads both fields fresh on each call, so a retry after rebinding WeChat sends whatever the
	 * fields hold at that moment.
	 */
	private void doSendCreate() {
		Logger7.d(TAG, "doSendCreate()...");
		if (mEnterpriseNameEditText == null)
			return;
		if (mAdminNameEditText == null)
			return;

		// Only the length is checked, so a name made only of spaces passes this step.
		if (mEnterpriseNameEditText.getText().toString().length() <= 0) {
			ToastUtil2.showToast(R.string.enterprise_name_input_empty, 1);
			return;
		}

		if (mAdminNameEditText.getText().toString().length() <= 0) {
			ToastUtil2.showToast(R.string.enterprise_admin_name_input_empty, 1);
			return;
		}

		// Disabled before the request so a second tap cannot send a duplicate. Every early return
		// and failed create below re-enables it; once the enterprise is created it stays disabled.
		mCreateBtnView.setEnabled(false);

		if (!NetworkUtil.isNetworkConnected()) {
			ToastUtil2.showToast(R.string.no_network_activity_title, 1);
			mCreateBtnView.setEnabled(true);
			return;
		}

		final EnterpriseEntity enterpriseEntity = new EnterpriseEntity();

		enterpriseEntity.setCorpName(mEnterpriseNameEditText.getText().toString());
		enterpriseEntity.setAdminName(mAdminNameEditText.getText().toString());

		showProgress(WwUtil.getString(R.string.enterprisemgr_create_ing));

		// The callback dismisses the progress dialog first on every outcome.
		EnterpriseService.getInstance().createMyEnterprise(enterpriseEntity, new ICreateCorpInfoCallback() {

			@Override
			public void onResult(int errorCode, long corpId, String errorMsg, int corpState) {

				Logger7.d(TAG, "createMyEnterprise()->onResult(): errorCode=", errorCode);
				dismissProgress();

				final String errorStr = WwUtil.getString(R.string.enterprisemgr_create_fail);
				String msg = errorStr;
				// Codes 150 to 153 each pick a specific message. For example, 153 shows the
				// name-already-used text in the alert below, and the button is re-enabled.
				if (150 == errorCode) {
					msg = WwUtil.getString(R.string.enterprisemgr_create_fail_not_bind_back_card);
				} else if (151 == errorCode) {
					msg = WwUtil.getString(R.string.enterprisemgr_create_fail_for_wx_bank_card_name);
				} else if (152 == errorCode) {
					msg = WwUtil.getString(R.string.enterprisemgr_create_fail_for_corp_name_invalid);
				} else if (153 == errorCode) {
					msg = WwUtil.getString(R.string.enterprisemgr_create_fail_for_corp_name_used);
				} else if (154 == errorCode) {
					// WeChat authorization expired: ask the user to bind again
					handleWxExpired();
					mCreateBtnView.setEnabled(true);
					return;
				} else if (0 != errorCode) {
					updateConfirmBtnStatus();
					msg = errorMsg;
					if (StringUtils3.isBlankString(errorMsg)) {
						msg = WwUtil.getString(R.string.enterprisemgr_create_fail);
					}
				}

				if (0 != errorCode) {
					DialogUtil.showAlertDialog(RealEnterpriseCreateActivity.this, null, msg, WwUtil.getString(R.string.common_ok), null);
					mCreateBtnView.setEnabled(true);
					return;
				}

				// Code 0 only: the returned id and a trusted flag are stored on the entity before
				// it is passed on to be selected.
				enterpriseEntity.setCorpId(corpId);
				enterpriseEntity.getCorpInfo().trust = true;
				gotoNewCreateCorpConversationPage(enterpriseEntity);
			}
		});
	}

	/**
	 * Selects the newly created enterprise. On success it opens the main activity and finishes
	 * this one. On failure it shows the error message, or a generic one when blank, and stays on
	 * this screen.
	 */
	private void gotoNewCreateCorpConversationPage(EnterpriseEntity entity) {
		EnterpriseService.getInstance().selectMyEnterprise(RealEnterpriseCreateActivity.this,
				entity, true, new ICommonLoginWithUserInfoCallback() {

					@Override
					public void onLogin(int errorCode, int uiReloginRetryCount, int taskRetryCount, String errorMsg, final Common.UserInfo userInfo, String xp) {
						if (errorCode == 0) {
							WwUtil.startActivity(AccountProvider.getInstance().getMainActivityIntent(true));
							finish();
						} else {
							if (StringUtils3.isBlankString(errorMsg)) {
								ToastUtil2.showToast(R.string.common_process_failed);
							} else {
								ToastUtil2.showToast(errorMsg);
							}
						}
					}

				});
	}

	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			}
		}
	};

	/**
	 * Offers a rebind on a positive press; cancelling only closes the dialog. A successful bind
	 * calls doSendCreate again, and a failed one shows the bind error.
	 */
	private void handleWxExpired() {
		DialogUtil.showConfirmDialog(this, null, WwUtil.getString(R.string.enterprisemgr_create_fail_for_wx_expired_content),
				WwUtil.getString(R.string.enterprisemgr_create_fail_for_wx_auth), WwUtil.getString(R.string.common_cancel),
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int paramInt) {
				if (paramInt == DialogInterface.BUTTON_POSITIVE) {
					unnamed.EnterpriseMgrProvider.getInstance().localDoBindWeixin(RealEnterpriseCreateActivity.this, new ICommonLoginCallback() {

						@Override
						public void onLogin(int errorCode, int uiReloginRetryCount, int taskRetryCount, String errorMsg) {
							if (errorCode == 0) {
								doSendCreate();
							} else {
								if (StringUtils3.isBlankString(errorMsg)) {
									ToastUtil2.showToast(R.string.bind_fail);
								} else {
									ToastUtil2.showToast(errorMsg);
								}
							}
						}

					});
				}
			}
		});
	}

	/**
	 * Recomputes the button state after every edit in either field.
	 */
	private final TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable text) {
			updateConfirmBtnStatus();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	/**
	 * One watcher serves both fields, so a change in either rechecks both lengths. The keyboard
	 * opens on the name field first.
	 */
	private void initEditText() {
		mEnterpriseNameEditText.addTextChangedListener(mTextWatcher);
		mAdminNameEditText.addTextChangedListener(mTextWatcher);
		WwUtil.showSoftInput(mEnterpriseNameEditText);
	}

	private void initRootView() {
		// Touching anywhere on the root hides the keyboard. Returning false leaves the touch to be
		// handled normally.
		mRootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				WwUtil.hideSoftInput(v);
				return false;
			}
		});
	}

	private void initTopView() {
		mTopBarView.setButton(1,
				R.drawable.svg_topbar_icon_back, 0);
		mTopBarView.setButton(2, 0,
				R.string.enterprisemgr_create_guide_title);
		mTopBarView.setOnButtonClickedListener(this);
	}

	private void showWxNotMatchDialog() {
		DialogUtil.showAlertDialog(this, null, WwUtil.getString(R.string.enterprisemgr_create_fail_for_wx_not_match),
				WwUtil.getString(R.string.common_ok), null);
	}

	/**
	 * Enabled only when both fields are non-empty by raw length. For example, lengths 3 and 0 give
	 * disabled; 3 and 2 give enabled.
	 */
	private void updateConfirmBtnStatus() {
		boolean enable = false;
		int length1 = mEnterpriseNameEditText.getText().length();
		int length2 = mAdminNameEditText.getText().length();
		enable = length1 > 0 && length2 > 0;
		mCreateBtnView.setEnabled(enable);
	}
	
	
	private Context mContext = null;
	private View mRootView = null;
	private TopBarView mTopBarView = null;
	private EditText mEnterpriseNameEditText = null;
	private EditText mAdminNameEditText = null;
	private TextView mCreateBtnView = null;
	private TextView mBottomTips = null;
	private View divider1 = null;
	private View divider2 = null;
	private View divider1_a = null;
	private View divider2_a = null;

	@Override
	public boolean isLoginActivity() {
		return true;
	}

	@Override
	public void bindView() {
		mRootView = findViewById(R.id.enterprise_create_root_view);
		mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
		mEnterpriseNameEditText = (EditText) findViewById(R.id.enterprise_name_edit);
		mAdminNameEditText = (EditText) findViewById(R.id.enterprise_admin_name_edit);
		divider1 = findViewById(R.id.common_item_divider);
		divider2 = findViewById(R.id.divider_space);
		divider1_a = findViewById(R.id.common_item_divider1);
		divider2_a = findViewById(R.id.divider_space1);
		mCreateBtnView = (TextView) findViewById(R.id.create_btn);
		// Starts disabled; the text watcher enables it once both fields have text.
		mCreateBtnView.setEnabled(false);
		mCreateBtnView.setOnClickListener(this);
		mBottomTips = (TextView) findViewById(R.id.app_protocol);
		// Each field has two divider views. While a field has focus its _a divider is shown and
		// the plain one hidden, and losing focus swaps them back.
		mEnterpriseNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					divider1.setVisibility(View.GONE);
					divider1_a.setVisibility(View.VISIBLE);
				}else{
					divider1_a.setVisibility(View.GONE);
					divider1.setVisibility(View.VISIBLE);
				}
			}
		});
		mAdminNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					divider2.setVisibility(View.GONE);
					divider2_a.setVisibility(View.VISIBLE);
				}else{
					divider2_a.setVisibility(View.GONE);
					divider2.setVisibility(View.VISIBLE);
				}
				
			}
		});
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		mContext = context;
		getIntent();
		super.initData(context, attrs);
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(R.layout.sdk_real_enterprise_create_layout);
		return null;
	}

	@Override
	public void initView() {
		initRootView();
		initTopView();
		initEditText();
		// The bottom tips text opens the app protocol page in a web view.
		mBottomTips.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				AccountProvider.getInstance().startWebActivity_CommonWebViewActivity(WwUtil.getAppProtocolUrl(),
						WwUtil.getString(R.string.login_notice_content));
				}});
	}

	@Override
	public void onClick(View view) {
		// The keyboard is hidden before the create request is sent.
		if (view.getId() == R.id.create_btn) {
			WwUtil.hideSoftInput(view);
			doSendCreate();
		}
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int who) {
		// The keyboard is hidden for any top bar button, but only button 1, back, does anything.
		WwUtil.hideSoftInput(view);
		switch (who) {
		case 1:
			doBackClicked();
			break;
		default:
			break;
		}
	}

	@Override
	public void onTPFEvent(ItemHolder event) {
		TpfEventHandler2.$default$onTPFEvent(this, event);
	}

	@Override
	public boolean useNewMode() {
		return TpfEventHandler2.defaultUseNewMode(this);
	}
}

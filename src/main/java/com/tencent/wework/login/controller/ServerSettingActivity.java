/*
 * Lets the user enter intranet and extranet host and port pairs, and submits them for a server
 * check before login. initView fills the four fields from WeworkLoginApi's current values and
 * disables the confirm button. Each text change enables the button only while one complete pair
 * exists. Confirm calls WeworkLoginApi.checkDomains with this activity as listener.
 * onCheckDomainsResult then finishes after saving the domain type, asks the user to confirm the
 * company shown in a dialog, or shows an error toast.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.weworklocal.foundation.model.HostInfo;

import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.IdRes7;
import unnamed.KeyboardUtil;
import unnamed.LayoutRes7;
import unnamed.Logger7;
import unnamed.LoginDomainUtil;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WeworkLoginApi;

public class ServerSettingActivity extends CommonActivity
		implements TextWatcher, WeworkLoginApi.DomainsCheckListener, View.OnFocusChangeListener
{
	private static final String TAG = "ServerSettingActivity";

	private CommonEditTextItemView mIntranetHostItemView;
	private CommonEditTextItemView mIntranetPortItemView;
	private CommonEditTextItemView mExtranetHostItemView;
	private CommonEditTextItemView mExtranetPortItemView;

	public static void launchWithIntent(Context context, Intent intent) {
		WwUtil.startActivitySafely(context, intent);
	}

	/**
	 * A null context falls back to the application context.
	 */
	public static Intent obtainIntent(Context context) {
		Context context2;
		if (context == null) {
			context2 = WwUtil.appContext;
		} else {
			context2 = context;
		}
		return new Intent(context2, ServerSettingActivity.class);
	}

	@Override
	public boolean isLoginActivity() {
		return true;
	}

	@Override
	public int baseContentLayout() {
		return LayoutRes7.server_setting_layout;
	}

	@Override
	public void bindView() {
		super.bindView();
		mIntranetHostItemView = (CommonEditTextItemView) findViewById(IdRes7.intranet_host_item);
		mIntranetPortItemView = (CommonEditTextItemView) findViewById(IdRes7.intranet_port_item);
		mExtranetHostItemView = (CommonEditTextItemView) findViewById(IdRes7.extranet_host_item);
		mExtranetPortItemView = (CommonEditTextItemView) findViewById(IdRes7.extranet_port_item);
	}

	@Override
	public void onCheckDomainsResult(int errCode, int i2, int i3, WwLoginKeys.DomainsInfo domainsInfo) {
		dismissProgress();

		switch (errCode) {
		case 0:
			if (domainsInfo.needConfirmLogin) {
				showConfirmLoginDialog(domainsInfo);
			} else {
				// Domain type 1 is saved on the two paths that finish the screen, here and after
				// confirmation in the dialog.
				LoginDomainUtil.saveDomainType(1);
				finishWithSaved();
			}
			break;
		case 154:
			ToastUtil2.show(ResourceIds19.check_domains_error_154);
			break;
		case 155:
			ToastUtil2.show(ResourceIds19.check_domains_error_155);
			break;
		default:
			ToastUtil2.show(ResourceIds19.check_domains_failed);
			break;
		}
	}

	/**
	 * Ports are parsed from the current field text at submit time, and the result comes back
	 * through onCheckDomainsResult.
	 */
	public void submitServerSettings() {
		WwUtil.hideSoftInput(this);

		showProgress(WwUtil.getString(ResourceIds19.checking_server));

		WeworkLoginApi.checkDomains(true,
				getIntranetHost(),
				getIntranetPort(),
				getExtranetHost(),
				getExtranetPort(), this);
	}

	public int getExtranetPort() {
		return StringUtils3.parseIntSafe(
				mExtranetPortItemView.getContentEditText());
	}

	public String getExtranetHost() {
		return mExtranetHostItemView.getContentEditText();
	}

	public int getIntranetPort() {
		return StringUtils3.parseIntSafe(mIntranetPortItemView.getContentEditText());
	}

	public String getIntranetHost() {
		return mIntranetHostItemView.getContentEditText();
	}

	/**
	 * True when at least one side has a non-empty host and a port above zero; for example,
	 * intranet host "h" with port 0 and an empty extranet host gives false, so confirm stays
	 * disabled.
	 */
	public boolean hasServerInput() {
		return (!TextUtils.isEmpty(getIntranetHost()) && getIntranetPort() > 0)
			|| (!TextUtils.isEmpty(getExtranetHost()) && getExtranetPort() > 0);
	}

	/**
	 * A null result is replaced with an empty DomainsInfo so the dialog can still be built. The
	 * negative button (which == -2) resets the stored host info to empty hosts and zero ports and
	 * leaves the screen open; any other button saves domain type 1 and finishes.
	 */
	public void showConfirmLoginDialog(WwLoginKeys.DomainsInfo domainsInfo) {
		if (domainsInfo == null) {
			domainsInfo = new WwLoginKeys.DomainsInfo();
		}

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == -2) {
					HostInfo.setHostInfo("", 0, "", 0);
				} else {
					LoginDomainUtil.saveDomainType(1);
					finishWithSaved();
				}
			}
		};

		DialogUtil.showDomainDialog(this,
				WwUtil.getString(ResourceIds19.confirm_login_title),
				WwUtil.getString(ResourceIds19.confirm),
				WwUtil.getString(ResourceIds19.cancel),
				domainsInfo.corpAgencyName,
				domainsInfo.corpName,
				domainsInfo.corpFullName, listener);
	}

	public void finishWithSaved() {
		ToastUtil2.show(ResourceIds19.server_setting_saved);
		finish();
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int buttonId) {
		super.onTopBarViewButtonClicked(view, buttonId);
		if (buttonId == 8) {
			submitServerSettings();
		}
	}

	/**
	 * Button 8 is the confirm button set in initTopBar and handled in onTopBarViewButtonClicked.
	 */
	public final void setSubmitEnabled(boolean buttonEnabled) {
		getTopBar().setButtonEnabled(8, buttonEnabled);
	}

	public void initTopBar() {
		getTopBar().setDefaultStyle(ResourceIds19.server_setting_title);
		getTopBar().setButton(8, 0,
				WwUtil.getString(ResourceIds19.confirm));
		// Starts disabled, and only onTextChanged turns it on.
		setSubmitEnabled(false);
	}

	public void fillItemViews(String intranetHost, int intranetPort,
							  String extranetHost, int extranetPort)
	{
		Logger7.logDebug(TAG, "initItemViews",
				"intranetHost", intranetHost, "intranetPort", intranetPort,
				"extranetHost", extranetHost, "extranetPort", extranetPort);

		// Converts 120 dp to pixels so that all four labels line up.
		final int labelWidth = DensityUtil.dpToPx(this, 120);

		mIntranetHostItemView.setTopDividerVisible(true);
		mIntranetHostItemView.setLabelWidth(labelWidth);
		// The text is set before the watcher is added, so prefilled values do not call
		// onTextChanged and confirm stays disabled until the user edits a field.
		mIntranetHostItemView.setContentEditText(intranetHost);
		mIntranetHostItemView.setContentEditTextHint(getString(ResourceIds19.host_hint));
		mIntranetHostItemView.addTextWatcher(this);
		// Only the two host fields get the focus listener, which hides the keyboard when they lose
		// focus.
		mIntranetHostItemView.setOnContentEditorFocusChangeListener(this);

		mIntranetPortItemView.setTopDividerVisible(false);
		mIntranetPortItemView.setLabelWidth(labelWidth);
		// A port of zero or less is shown as empty, so the hint appears instead of the number.
		if (intranetPort > 0) {
			mIntranetPortItemView.setContentEditText(String.valueOf(intranetPort));
		} else {
			mIntranetPortItemView.setContentEditText("");
		}
		mIntranetPortItemView.setContentEditTextHint(getString(ResourceIds19.port_hint));
		mIntranetPortItemView.addTextWatcher(this);

		mExtranetHostItemView.setTopDividerVisible(true);
		mExtranetHostItemView.setLabelWidth(labelWidth);
		mExtranetHostItemView.setContentEditText(extranetHost);
		mExtranetHostItemView.setContentEditTextHint(getString(ResourceIds19.host_hint));
		mExtranetHostItemView.addTextWatcher(this);
		mExtranetHostItemView.setOnContentEditorFocusChangeListener(this);

		mExtranetPortItemView.setTopDividerVisible(false);
		mExtranetPortItemView.setLabelWidth(labelWidth);
		if (extranetPort > 0) {
			mExtranetPortItemView.setContentEditText(String.valueOf(extranetPort));
		} else {
			mExtranetPortItemView.setContentEditText("");
		}
		mExtranetPortItemView.setContentEditTextHint(getString(ResourceIds19.port_hint));
		mExtranetPortItemView.addTextWatcher(this);
	}

	@Override
	public void initView() {
		super.initView();
		initTopBar();
		fillItemViews(WeworkLoginApi.getIntranetHost(),
				WeworkLoginApi.getIntranetPort(),
				WeworkLoginApi.getExtranetHost(),
				WeworkLoginApi.getExtranetPort());
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Runs for edits in any of the four fields, since each one has this activity as its
		// watcher.
		setSubmitEnabled(hasServerInput());
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!(view instanceof EditText)) {
			return;
		}
		if (!hasFocus) {
			KeyboardUtil.hideKeyboard((EditText) view);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity itself, outside the fields, dismiss the keyboard.
		WwUtil.hideSoftInput(this);
		return super.onTouchEvent(event);
	}

	@Override
	public void onPause() {
		super.onPause();
		WwUtil.hideSoftInput(this);
	}
}

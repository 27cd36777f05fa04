/*
 * Lets the user rename one device. createIntent packs the device record into the "device_item"
 * extra, initData parses it back, and initView fills the edit box with the current name. The save
 * button sends the new alias through AccountHolder. On success the alias is written into the held
 * record, and the serialized record is returned as the result under the same extra key. bindView,
 * initData and initView must all run before either top-bar button is handled, because the handlers
 * use the views and mDeviceData that they set.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.CliInfoProtocol;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import unnamed.AccountHolder;
import unnamed.AppServiceProvider;
import unnamed.ColorIds;
import unnamed.IdRes2;
import unnamed.LayoutRes3;
import unnamed.Logger6;
import unnamed.StringIds2;
import unnamed.StringUtil2;
import unnamed.ToastUtil2;

public class SettingDeviceEditActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener {
    private static final String TAG = "SettingDeviceEditActivity";

    private TopBarView mTopBarView = null;
    private EditText mEditText = null;
    private View mWarnIcon = null;
    private TextView mTextInfoTips = null;

    /**
     * Holds the device record parsed from the intent. It stays null when the extra is missing or
     * cannot be parsed. This same object is updated and sent back after a successful save.
     */
    private CliInfoProtocol.CliInfo mDeviceData;

    @Override
    public void bindView() {
        super.bindView();
        this.mTopBarView = (TopBarView) findViewById(IdRes2.top_bar_view);
        this.mEditText = (EditText) findViewById(IdRes2.device_name_edit);
        this.mWarnIcon = findViewById(IdRes2.warn_icon);
        this.mTextInfoTips = (TextView) findViewById(IdRes2.info_tips_text);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (getIntent().hasExtra("device_item")) {
            try {
                // Any parse exception is swallowed, which leaves mDeviceData null; initView then
                // logs the problem and skips filling the form.
                this.mDeviceData = CliInfoProtocol.CliInfo.parseFrom(getIntent().getByteArrayExtra("device_item"));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        this.setContentView(LayoutRes3.setting_device_edit_activity);
        return super.initLayout(layoutInflater);
    }

    public final void initTopBarView() {
        // The button ids set here are matched in onTopBarViewButtonClicked: 1 cancels and 8 saves.
        this.mTopBarView.setButton(1, ColorIds.top_bar_back_icon, 0);
        this.mTopBarView.setButton(2, 0, StringIds2.device_edit_title);
        this.mTopBarView.setButton(8, 0, StringIds2.device_edit_save);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        this.initTopBarView();
        // With no record there is no name to show, but the top bar is already set up so that back
        // still works.
        if (this.mDeviceData == null) {
            Logger6.log(6, "SettingDeviceEditActivity", "device data is null.");
            return;
        }
        this.mWarnIcon.setVisibility(View.GONE);
        this.mTextInfoTips.setVisibility(View.GONE);
        this.mEditText.setHint(StringIds2.device_name_hint);
        String deviceName = AppServiceProvider.getInstance().getDeviceName(this.mDeviceData);
        if (!StringUtil2.isEmpty(deviceName)) {
            this.mEditText.setText(deviceName);
            // Moves the cursor to the end of the prefilled name; for example, after "Phone" the
            // cursor sits at index 5.
            this.mEditText.setSelection(this.mEditText.getText().length());
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View anchor, int btnId) {
        switch (btnId) {
            case 1:
                setResult(RESULT_CANCELED, null);
                finish();
                break;
            case 8:
                String deviceName = AppServiceProvider.getInstance().getDeviceName(this.mDeviceData);
                String content = this.mEditText.getText().toString();
                // An empty box, or a name equal to the current one once outer spaces are trimmed
                // (for example " Pad " against "Pad"), just closes the screen without calling
                // setResult.
                if (TextUtils.isEmpty(content)
                        || TextUtils.equals(deviceName.trim(), content.trim())) {
                    finish();
                } else {
                    updateDeviceAlias(this.mEditText.getText().toString());
                }
                break;
        }
    }

    // 更新device名称
    public final void updateDeviceAlias(final String alias) {
        // Guards direct callers; the save button path has already rejected empty text.
        if (alias.length() < 1) {
            return;
        }
        // The progress indicator stays up until the callback dismisses it, on success and on
        // failure alike.
        showProgress(null);
        AccountHolder.get().setDeviceAlias(alias, this.mDeviceData, new ICommonResultCallback() {
            @Override
            public void onResult(int errCode) {
                dismissProgress();
                if (errCode != 0) {
                    ToastUtil2.show(StringIds2.device_alias_save_failed, Toast.LENGTH_SHORT);
                } else {
                    ToastUtil2.show(StringIds2.device_alias_saved, Toast.LENGTH_SHORT);
                    // Stores the alias as bytes in the platform default charset inside the held
                    // record, so that returnResult serializes the new name.
                    getDeviceData(SettingDeviceEditActivity.this).devAlias = alias.getBytes();
                    returnResult();
                }
            }
        });
    }

    // 返回自定义名称或者原来的型号
    public void returnResult() {
        // Asks for a fresh device list before handing the locally updated record back to the
        // caller.
        AppServiceProvider.getInstance().requestDeviceList(); // 请求最新设备信息
        Intent intent = new Intent();
        intent.putExtra("device_item", MessageNano.toByteArray(this.mDeviceData));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Static accessor that the anonymous save callback uses to reach mDeviceData.
     */
    public static CliInfoProtocol.CliInfo getDeviceData(SettingDeviceEditActivity av) {
        return av.mDeviceData;
    }

    public static Intent createIntent(Context paramContext, CliInfoProtocol.CliInfo deviceData) {
        // A null context falls back to the application context before the intent is built.
        if (paramContext == null) {
            paramContext = WwUtil.appContext;
        }
        Intent intent = new Intent(paramContext, SettingDeviceEditActivity.class);
        intent.putExtra("device_item", MessageNano.toByteArray(deviceData));
        return intent;
    }
}

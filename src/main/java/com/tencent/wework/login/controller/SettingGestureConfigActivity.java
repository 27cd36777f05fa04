/*
 * Runs the settings screen for the app's gesture lock: the show-track switch, changing the
 * gesture, fingerprint unlock, the app-open lock switch, the list of enterprise apps using it, and
 * the lock delay. initData reads the launch extras, can start gesture setup for a result, and
 * loads the app count and delay list. initView then builds each row, choosing between a normal
 * mode and a third-party verification mode through isThirdVerify. onResume re-reads the stored
 * switches each time the screen returns. Choices are saved straight away through
 * SharedPreferenceUtil or the current profile's settings.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.views.AppLockTimePickerView;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.ArrayList;

import unnamed.AccountProvider;
import unnamed.AppLogger;
import unnamed.BaseDialogUtil;
import unnamed.CertHelper;
import unnamed.ConfigManager;
import unnamed.ColorResources;
import unnamed.DrawableResources;
import unnamed.FeatureSwitch;
import unnamed.FingerprintHelper;
import unnamed.GesturePasswordManager;
import unnamed.LayoutResources;
import unnamed.LockResultCallback;
import unnamed.SharedPreferenceUtil;
import unnamed.SharedPrefsManager;
import unnamed.StringResources;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil2;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.WebNavigator;

public class SettingGestureConfigActivity extends SuperActivity implements LockResultCallback {
    /**
     * Matches the five entries that initIndexs puts into indexs and the five rows the lock-time
     * picker shows.
     */
    private static final int GESTURE_LOCK_TIME_SELECT_NUMBERS = 5;
    /**
     * Request code that onActivityResult handles as the fingerprint result.
     */
    private static final int REQUEST_CODE_FINGERPRINT = 1;
    /**
     * Request code used when initData starts gesture setup and that onActivityResult handles for
     * it.
     */
    public static final int REQUEST_CODE_SETTING_PWD = 2;
    private static final String TAG = "SettingGestureConfigActivity";
    private CommonItemView certGesturItem;
    private View fingerprintDivider;
    private CommonItemView gestureModifyItem;
    private CommonItemView gestureOpenAppItem;
    private CommonItemView gestureOpenAppListItem;
    private ConfigurableTextView gestureTips;
    private CommonItemView lockTimePicker;
    private ConfigurableTextView mAdminLockTips;
    /**
     * Copy of the gesture-lock switch state. onResume reloads it from ConfigManager, and the
     * open-app toggle flips it and saves it.
     */
    private boolean mEnableGesture;
    private CommonItemView mFingerprintItemView;
    private ConfigurableTextView mFingerprintSettingTips;
    private ConfigurableTextView mGesturesPasswordApplyTips;
    private ConfigurableTextView mLockTimeTips;
    private TopBarView mTopBarView;
    private AppLockTimePickerView pickerView;
    private CommonItemView showTrackItem;
    private CommonItemView thirdModifyItem;
    /**
     * Lock delays in minutes, filled by initIndexs. A picker row index is used directly as an
     * index into this list.
     */
    private final ArrayList<Integer> indexs = new ArrayList<>();
    /**
     * Number of enterprise apps from initOpenAuthAppCount. A value of 0 hides the app-list row.
     */
    private int openAuthAppCount = 0;
    private String argFromPage = null;
    /**
     * Set once in initView from ConfigManager. Most init and refresh methods branch on it, so it
     * must be set before they run.
     */
    private boolean isThirdVerify = false;
    private View.OnClickListener fingerprintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A checked switch is only turned off and saved as off, without any hardware check.
            if (mFingerprintItemView.isChecked()) {
                mFingerprintItemView.setChecked(false);
                SharedPreferenceUtil.saveFingerprintOpen(false);
                return;
            }
            // Supported but no fingerprint enrolled: ask the user to enroll one in the system settings
            if (FingerprintHelper.getInstance().isHardwareDetected() && !FingerprintHelper.getInstance().isEnrolled()) {
                SettingGestureConfigActivity.this.showFingerprintDialog();
                return;
            }
            // Turns on only from the unchecked state. If no hardware is detected, the switch still
            // turns on, because the enrolment check above needs hardware.
            SharedPreferenceUtil.saveFingerprintOpen(true);
            mFingerprintItemView.setChecked(!mFingerprintItemView.isChecked());
        }
    };

    public static Intent createIntent() {
        return new Intent(WwUtil.appContext, SettingGestureConfigActivity.class);
    }

    public static Intent createIntentWithPageState() {
        Intent intent = new Intent(WwUtil.appContext, SettingGestureConfigActivity.class);
        // A page state of 0 lets initData open gesture setup when no gesture password exists yet.
        intent.putExtra("arg_page_state", 0);
        return intent;
    }

    public static Intent createCertIntent() {
        Intent intentCreateIntentWithPageState = createIntentWithPageState();
        // Marks the launch as coming from the certificate JS API. initData copies this extra into
        // argFromPage.
        intentCreateIntentWithPageState.putExtra("arg_from_page", "from_cert_jsapi");
        return intentCreateIntentWithPageState;
    }

    private void onFingerprintDialogClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE, the "go to settings" button. Cancel just closes
        // the dialog.
        if (-1 == i) {
            openSystemSettings();
        }
    }

    public static void setGestureEnable(boolean z) {
        // When the feature switch is off, this does nothing, so the toggle changes only the
        // on-screen state and mEnableGesture.
        if (FeatureSwitch.isEnabled()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().SetGestureEnable(z);
        }
    }

    @Override
    public void bindView() {
        // Caches every row and tip view the other methods use. It must run before initView and
        // onResume touch these fields.
        this.mTopBarView = (TopBarView) findViewById(ViewIds.top_bar);
        this.gestureTips = (ConfigurableTextView) findViewById(ViewIds.gesture_tips);
        this.showTrackItem = (CommonItemView) findViewById(ViewIds.show_track_item);
        this.gestureModifyItem = (CommonItemView) findViewById(ViewIds.gesture_modify_item);
        this.mFingerprintItemView = (CommonItemView) findViewById(ViewIds.fingerprint_item);
        this.mFingerprintSettingTips = (ConfigurableTextView) findViewById(ViewIds.fingerprint_setting_tips);
        this.mGesturesPasswordApplyTips = (ConfigurableTextView) findViewById(ViewIds.gestures_password_apply_tips);
        this.fingerprintDivider = findViewById(ViewIds.fingerprint_divider);
        this.gestureOpenAppItem = (CommonItemView) findViewById(ViewIds.gesture_open_app_item);
        this.gestureOpenAppListItem = (CommonItemView) findViewById(ViewIds.gesture_open_app_list_item);
        this.certGesturItem = (CommonItemView) findViewById(ViewIds.cert_gesture_item);
        this.lockTimePicker = (CommonItemView) findViewById(ViewIds.lock_time_picker);
        this.mLockTimeTips = (ConfigurableTextView) findViewById(ViewIds.lock_time_tips);
        this.pickerView = (AppLockTimePickerView) findViewById(ViewIds.lock_time_picker_view);
        this.mAdminLockTips = (ConfigurableTextView) findViewById(ViewIds.admin_lock_tips);
        this.thirdModifyItem = (CommonItemView) findViewById(ViewIds.third_modify_item);
    }

    public void refreshFingerprintView() {
        // In third-party mode, the fingerprint row and its tip are GONE (8). Without hardware, the
        // row is left as the layout defines it.
        if (this.isThirdVerify) {
            ViewUtil.applyVisibility(this.mFingerprintItemView, 8);
            ViewUtil.applyVisibility(this.mFingerprintSettingTips, 8);
        } else if (FingerprintHelper.getInstance().isHardwareDetected()) {
            this.mFingerprintItemView.setContentInfo(WwUtil.getString(StringResources.fingerprint_unlock));
            // The switch shows isFingerprintEnabled rather than the raw preference, so it reads
            // off when hardware exists but nothing is enrolled.
            this.mFingerprintItemView.setAccessoryChecked(isFingerprintEnabled(), this.fingerprintClickListener);
        }
    }

    public final void refreshGestureOpenApp() {
        this.gestureOpenAppItem.setContentInfo(WwUtil.formatString(StringResources.gesture_open_app, WwUtil.getAppName(WwUtil.packageName)));
        // Third-party mode forces the gesture lock on, saves that, and greys out the switch so the
        // user can't change it. It also shows the admin tip in its place.
        if (this.isThirdVerify) {
            ViewUtil.applyVisibility(this.mGesturesPasswordApplyTips, 8);
            this.mEnableGesture = true;
            setGestureEnable(true);
            this.gestureOpenAppItem.setAccessoryChecked(true, (View.OnClickListener) null);
            this.gestureOpenAppItem.setAccessoryDisable();
            this.mAdminLockTips.setText(WwUtil.formatString(StringResources.admin_lock_tips, WwUtil.getAppName(WwUtil.packageName)));
            ViewUtil.applyVisibility(this.mAdminLockTips, 0);
        } else if (WwUtil.gestureLockPolicy.isForced()) {
            this.gestureOpenAppItem.setButtonTwo(WwUtil.getString(StringResources.gesture_open_app_button));
        } else {
            this.gestureOpenAppItem.setAccessoryChecked(this.mEnableGesture, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the cached state, saves it through setGestureEnable, and mirrors it on
                    // the switch.
                    SettingGestureConfigActivity.this.mEnableGesture = !SettingGestureConfigActivity.this.mEnableGesture;
                    SettingGestureConfigActivity.setGestureEnable(SettingGestureConfigActivity.this.mEnableGesture);
                    SettingGestureConfigActivity.this.gestureOpenAppItem.setChecked(SettingGestureConfigActivity.this.mEnableGesture);
                    if (SettingGestureConfigActivity.this.isThirdVerify) {
                        ViewUtil.applyVisibility(SettingGestureConfigActivity.this.lockTimePicker, SettingGestureConfigActivity.this.mEnableGesture ? 0 : 8);
                        ViewUtil.applyVisibility(SettingGestureConfigActivity.this.mLockTimeTips, SettingGestureConfigActivity.this.mEnableGesture ? 0 : 8);
                    }
                }
            });
        }
        // The app-list row appears only when at least one enterprise app was counted. For example,
        // a count of 3 puts the formatted count on the right and makes the row open the enterprise
        // app list.
        if (this.openAuthAppCount == 0) {
            ViewUtil.applyVisibility(this.gestureOpenAppListItem, 8);
        } else {
            this.gestureOpenAppListItem.setDefaultNextButton();
            this.gestureOpenAppListItem.setContentInfo(WwUtil.getString(StringResources.gesture_open_app_list));
            this.gestureOpenAppListItem.setRightText(WwUtil.formatString(StringResources.open_auth_app_count, Integer.valueOf(this.openAuthAppCount)));
            this.gestureOpenAppListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfigManager.getInstance().start_SettingGestureEnterpriseAppListActivity(SettingGestureConfigActivity.this);
                }
            });
        }
        // The apply-tips text is replaced only on devices without fingerprint hardware.
        if (!FingerprintHelper.getInstance().isHardwareDetected()) {
            this.mGesturesPasswordApplyTips.setText(WwUtil.getString(StringResources.gestures_password_apply_tips));
        }
        // Per-user key built as "keyCert_" + corpId + "_" + remoteId. For example, corp "c1" and
        // user "u9" give "keyCert_c1_u9" in the "keyCert" preferences file. A non-empty stored
        // value makes the certificate row visible. Otherwise the row keeps its layout visibility.
        String str = "keyCert_" + AccountProvider.getInstance().getLoginUser().getCorpId() + "_" + AccountProvider.getInstance().getLoginUser().getRemoteId();
        if (!TextUtils.isEmpty(SharedPrefsManager.getPrefs("keyCert").getString(str, ""))) {
            this.certGesturItem.setVisibility(0);
            this.certGesturItem.setContentInfo("数字证书验证");
            this.certGesturItem.setRightText(WwUtil.getString(StringResources.cert_gesture_right_text));
        }
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        Bundle extras = getIntent().getExtras();
        // Launching without extras is treated as an empty bundle, so the key checks below simply
        // fail.
        if (extras == null) {
            extras = new Bundle();
        }
        // Gesture setup starts only when no gesture password exists and the caller asked for page
        // state 0. The result comes back to onActivityResult with request code 2.
        if (SharedPreferenceUtil.isGesturePwdNotSet() && extras.containsKey("arg_page_state") && extras.getInt("arg_page_state") == 0) {
            startActivityForResult(SettingGestureActivity.createIntent(0), 2);
        }
        this.argFromPage = extras.getString("arg_from_page");
        initOpenAuthAppCount();
        initIndexs();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutResources.activity_setting_gesture_config);
        // Sets the content view itself and returns no inflated view.
        return null;
    }

    public final void initTopBar() {
        this.mTopBarView.setButton(1, DrawableResources.icon_topbar_back, 0);
        // The right button takes its text from FingerprintHelper.getText(). Only button 1, the
        // back arrow, gets a click action, which closes the screen.
        this.mTopBarView.setButton(2, 0, FingerprintHelper.getText());
        this.mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int i) {
                if (i == 1) {
                    SettingGestureConfigActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Must be read before the calls below, since each of them shows, hides or locks rows based
        // on this flag.
        this.isThirdVerify = ConfigManager.getInstance().getThirdDeviceLockEnable();
        initTopBar();
        initShowTrack();
        refreshFingerprintView();
        refreshGestureOpenApp();
        initLockTimePicker();
        initThirdModify();
    }

    public final void initLockTimePicker() {
        // The lock-delay picker exists only in third-party mode. Otherwise its row and tip keep
        // their layout visibility, and onResume leaves them alone.
        if (!this.isThirdVerify) {
            return;
        }
        ViewUtil.applyVisibility(this.lockTimePicker, 0);
        ViewUtil.applyVisibility(this.mLockTimeTips, 0);
        this.lockTimePicker.setDefaultNextButton();
        this.lockTimePicker.setContentInfo(WwUtil.getString(StringResources.lock_time));
        this.lockTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 0 is "immediately" and rows 1–4 are minute labels from indexs, giving 1, 5,
                // 10 and 15. indexs must already hold its five entries from initData.
                String[] items = new String[5];
                items[0] = WwUtil.getString(StringResources.lock_time_immediately);
                for (int i = 1; i < 5; i++) {
                    items[i] = WwUtil.formatString(StringResources.lock_time_minutes, SettingGestureConfigActivity.this.indexs.get(i));
                }
                // The preselected row is the position of the saved delay in indexs. For example, a
                // saved 10 gives row 3. A saved value not in the list gives -1.
                SettingGestureConfigActivity.this.pickerView.show(items, SettingGestureConfigActivity.this.indexs.indexOf(Integer.valueOf(SharedPreferenceUtil.getAppLockTime())));
            }
        });
        refreshLockTimeTips();
        this.pickerView.setListener(new AppLockTimePickerView.TimePickerListener() {
            @Override
            public void onCancel() {
                SettingGestureConfigActivity.this.pickerView.hide();
            }

            @Override
            public void onConfirm(int i) {
                // Saves the delay for the chosen row, for example row 2 → 5 minutes. It then
                // updates the tip and button text before hiding the picker and confirming with a
                // toast.
                SharedPreferenceUtil.saveAppLockTime(SettingGestureConfigActivity.this.indexs.get(i));
                SettingGestureConfigActivity.this.refreshLockTimeTips();
                SettingGestureConfigActivity.this.pickerView.hide();
                ToastUtil2.show(WwUtil.getString(StringResources.lock_time_saved), 1);
            }
        });
    }

    @Override
    public void onError() {
    }

    /**
     * LockResultCallback completion turns fingerprint unlock off on screen and in storage.
     * onActivityResult also calls it after a fingerprint result.
     */
    @Override
    public void onFinish() {
        this.mFingerprintItemView.setChecked(false);
        SharedPreferenceUtil.saveFingerprintOpen(false);
    }

    public final void initShowTrack() {
        // Third-party mode hides the gesture tips, show-track and modify rows, since the gesture
        // itself isn't managed here.
        if (this.isThirdVerify) {
            ViewUtil.applyVisibility(this.gestureTips, 8);
            ViewUtil.applyVisibility(this.showTrackItem, 8);
            ViewUtil.applyVisibility(this.gestureModifyItem, 8);
            return;
        }
        this.showTrackItem.setContentInfo(WwUtil.getString(StringResources.show_track));
        this.showTrackItem.setAccessoryChecked(SharedPreferenceUtil.isGesturePasswordShowTrack(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the switch first, then saves its new state, so the stored value always
                // matches what is shown.
                SettingGestureConfigActivity.this.showTrackItem.setChecked(!SettingGestureConfigActivity.this.showTrackItem.isChecked());
                SharedPreferenceUtil.saveGesturePasswordShowTrack(SettingGestureConfigActivity.this.showTrackItem.isChecked());
            }
        });
        this.gestureModifyItem.setDefaultNextButton();
        this.gestureModifyItem.setContentInfo(WwUtil.getString(StringResources.gesture_modify));
        this.gestureModifyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gesture screen in mode 4 as a plain start, with no result handled
                // here.
                Intent intent = SettingGestureActivity.createIntent(4);
                SettingGestureConfigActivity.this.startActivity(intent);
            }
        });
    }

    public final void initThirdModify() {
        // The modify row is shown and wired only in third-party mode. There it opens a web
        // verification page whose URL comes from get3rdH5VerifyUrl with "modify_lock".
        if (this.isThirdVerify) {
            ViewUtil.applyVisibility(this.thirdModifyItem, 0);
            this.thirdModifyItem.setDefaultNextButton();
            this.thirdModifyItem.setContentInfo(WwUtil.getString(StringResources.third_modify));
            this.thirdModifyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = WebNavigator.getInstance().obtainVerifyIntent_JsWebActivity(SettingGestureConfigActivity.this, GesturePasswordManager.get3rdH5VerifyUrl("modify_lock"), false);
                    SettingGestureConfigActivity.this.startActivity(intent);
                }
            });
        }
    }

    public final void openSystemSettings() {
        Intent intent = new Intent("android.settings.SETTINGS");
        // Checking resolveActivity first avoids an ActivityNotFoundException when no app handles
        // ACTION_SETTINGS. In that case it only logs a warning.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AppLogger.log2(5, "SettingGestureConfigActivity", "No Intent available to handle ACTION_SETTINGS");
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 is the fingerprint result and 2 is gesture setup. Any other code is
        // ignored.
        if (i != 1) {
            if (i == 2) {
                // -1 is RESULT_OK. Under a forced policy, a successful setup marks the admin lock
                // as unlocked and passes OK back to this screen's caller.
                if (WwUtil.gestureLockPolicy.isForced() && i2 == -1) {
                    CertHelper.setAdminUnlocked(true);
                    setResult(-1);
                }
                // If the user left setup without creating a gesture password, this screen closes
                // instead of showing settings for a lock that doesn't exist.
                if (SharedPreferenceUtil.isGesturePwdNotSet()) {
                    finish();
                    return;
                }
                return;
            }
            return;
        }
        // A successful fingerprint result logs its "pwd_passed" flag and then runs onFinish, which
        // leaves fingerprint unlock switched off.
        if (i2 == -1 && intent != null) {
            AppLogger.log2(4, "SettingGestureConfigActivity", "fingerprint_result: " + intent.getBooleanExtra("pwd_passed", false));
            onFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHomeKeyPressed() {
        // Closes the screen half a second after the Home key instead of at once, posted through
        // TaskExecutor2.
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                SettingGestureConfigActivity.this.finish();
            }
        }, 500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // State is re-read on every resume, so changes made on the setup or modify screens show up
        // when the user comes back.
        this.showTrackItem.setChecked(SharedPreferenceUtil.isGesturePasswordShowTrack());
        boolean enableGesture = isGestureLockEnabled();
        this.mEnableGesture = enableGesture;
        this.gestureOpenAppItem.setChecked(enableGesture);
        // In third-party mode, the lock-delay row and tip follow the gesture switch, 0 = VISIBLE
        // and 8 = GONE. It returns before the fingerprint rows are touched.
        if (this.isThirdVerify) {
            ViewUtil.applyVisibility(this.lockTimePicker, this.mEnableGesture ? 0 : 8);
            ViewUtil.applyVisibility(this.mLockTimeTips, this.mEnableGesture ? 0 : 8);
            return;
        }
        // The fingerprint tip, divider and row appear only when the hardware exists and a gesture
        // password is already set. In all other cases they are all GONE.
        if (FingerprintHelper.getInstance().isHardwareDetected() && !SharedPreferenceUtil.isGesturePwdNotSet()) {
            ViewUtil.applyVisibility(this.mFingerprintSettingTips, 0);
            ViewUtil.applyVisibility(this.fingerprintDivider, 0);
            CommonItemView commonItemView = this.mFingerprintItemView;
            if (commonItemView != null) {
                commonItemView.setVisibility(0);
                return;
            }
            return;
        }
        ViewUtil.applyVisibility(this.mFingerprintSettingTips, 8);
        ViewUtil.applyVisibility(this.fingerprintDivider, 8);
        CommonItemView commonItemView2 = this.mFingerprintItemView;
        if (commonItemView2 != null) {
            commonItemView2.setVisibility(8);
        }
    }

    public final void initOpenAuthAppCount() {
        // The returned count drives whether refreshGestureOpenApp shows the app-list row.
        this.openAuthAppCount = ConfigManager.getInstance().initEnterpiseAppMainHelperBySettingGestureConfigActivity();
    }

    // Selectable lock delays in minutes; 0 means lock immediately
    public final void initIndexs() {
        // Each call appends, so a second call would double the list and shift the picker mapping.
        // initData calls it once per activity.
        this.indexs.add(0);
        this.indexs.add(1);
        this.indexs.add(5);
        this.indexs.add(10);
        this.indexs.add(15);
    }

    public final boolean isFingerprintEnabled() {
        // Hardware with no enrolled fingerprint always reports false, whatever the saved
        // preference says.
        if (FingerprintHelper.getInstance().isHardwareDetected() && !FingerprintHelper.getInstance().isEnrolled()) {
            return false;
        }
        return SharedPreferenceUtil.isFingerprintOpen();
    }

    public final boolean isGestureLockEnabled() {
        return ConfigManager.getInstance().isGesturePswEnabled();
    }

    public final void refreshLockTimeTips() {
        // Any value above 0 is shown as minutes. For example, 15 gives the minutes button label
        // and the minutes tip with the app name and 15. A value of 0 or less keeps the
        // "immediately" texts.
        int appLockTime = SharedPreferenceUtil.getAppLockTime();
        String buttonText = WwUtil.getString(StringResources.lock_time_immediately);
        String tipsText = WwUtil.formatString(StringResources.lock_time_tips_immediately, WwUtil.getAppName(WwUtil.packageName));
        if (appLockTime > 0) {
            buttonText = WwUtil.formatString(StringResources.lock_time_minutes, Integer.valueOf(appLockTime));
            tipsText = WwUtil.formatString(StringResources.lock_time_tips_minutes, WwUtil.getAppName(WwUtil.packageName), Integer.valueOf(appLockTime));
        }
        this.mLockTimeTips.setText(tipsText);
        this.lockTimePicker.setButtonTwo(buttonText);
        // The same button colour is applied on every refresh, whichever text was chosen.
        this.lockTimePicker.setButtonTwoTextColor(WwUtil.getColor(ColorResources.lock_time_button_text));
    }

    public void showFingerprintDialog() {
        // Shown when the user turns on fingerprint unlock without any enrolled fingerprint. The
        // click goes to onFingerprintDialogClick, which opens the system settings only for the
        // positive button.
        BaseDialogUtil.showMessageDialog(this, getString(StringResources.fingerprint_dialog_title), getString(StringResources.fingerprint_dialog_message), getString(StringResources.go_to_settings), getString(StringResources.cancel), (dialogInterface, i) -> onFingerprintDialogClick(dialogInterface, i));
    }
}

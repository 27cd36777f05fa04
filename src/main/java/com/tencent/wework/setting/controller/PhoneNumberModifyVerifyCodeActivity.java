/*
 * Runs the screen where the user types the SMS code that confirms a mobile number change. onCreate
 * reads the type, country code and number from the intent built by newIntent, sets up the views
 * and starts a resend countdown. A Timer posts one message per second, and the Handler updates the
 * label on the UI thread until the count reaches zero, when the resend link comes back. Resend
 * asks for a new code, and its callback restarts the countdown; submit sends the code through
 * ModifyMobileNumber, whose result arrives in onResult. The remaining seconds are saved per
 * country code plus number in onDestroy and read back by startCountDown.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.IModifyMobileNumberCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccountProvider;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.StringRes7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

/**
 * Implements the four listener interfaces itself. Top bar taps, resend link clicks, code field
 * edits and the ModifyMobileNumber result all come back to this instance, which is passed as the
 * callback in the submit path.
 */
public class PhoneNumberModifyVerifyCodeActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener, IModifyMobileNumberCallback, View.OnClickListener, TextWatcher {

    private final static String LOG_TAG = "PhoneNumberModifyVerifyCodeActivity:robin";

    private final static String VERIFY_CODE_SMS_URL = "https://support.example/touch/faq/sms-verify.html?platform=15";

    /**
     * intent中的key
     */
    private final static String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
    /**
     * Extra keys written by newIntent and read back in onCreate. The two values they carry are
     * joined to key the saved countdown.
     */
    private final static String INTENT_KEY_INTERNATIONAL_CODE = "INTENT_KEY_INTERNATIONAL_CODE";
    private final static String INTENT_KEY_PHONE_NUMBER = "INTENT_KEY_PHONE_NUMBER";

    /**
     * 页面类型, 决定标题栏显示的按钮文字
     */
    private static final int TYPE_RANDOM_CODE = 1;
    /**
     * The type only picks the title text in initUI, and any other value leaves the title unset.
     * onCreate falls back to TYPE_RANDOM_CODE when the extra is absent.
     */
    private static final int TYPE_BIND_PHONE_NUMBER = 2;
    private static final int TYPE_UPLOAD_PROFILE = 3;

    /**
     * 倒数60秒
     */
    private static final int MAX_SECOND_COUNT_DOWN = 60;
    /**
     * 倒数计数
     */
    private int mCurrentCountDown = MAX_SECOND_COUNT_DOWN;
    /**
     * The only message code the Handler acts on; CountDownTask posts it once per tick.
     */
    private static final int WHAT_COUNT_DOWN = 1;

    /**
     * 各View的Holder对象
     */
    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * 各个状态标记
     */
    private Status2 mStatus = new Status2();

    /**
     * Both come from the intent and are used unchecked. They are concatenated as the countdown
     * key, shown as "+code number", and turned into bytes for every request.
     */
    private String mInternationalCode; // 国家代码
    private String mPhoneNumber; // 手机号码

    /**
     * Built with no arguments, so it runs on the thread that created the activity, and the Timer's
     * background ticks reach the views only through it. Each tick shows the current count and then
     * decrements it. Starting from 60, the label shows 60, 59 and so on down to 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_COUNT_DOWN) {
                // Checked before the label update, so 0 is still shown on the final tick, the one
                // that cancels the timer and brings back the resend link.
                if (mCurrentCountDown == 0)
                    stopCountDown();

                mViewHolder.countDownText
                        .setText(getString(StringRes7.verify_code_count_down, mCurrentCountDown));

                --mCurrentCountDown;
            }
        }
    };

    /**
     * One shared callback instance for every code request, resend taps included.
     */
    private VerifyCodeCallback mGetVerifyCodeCallback = new VerifyCodeCallback();

    /**
     * Null until startCountDown first runs. A new Timer is made on each start because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer mTimer = null;

    /**
     * fromPage goes under a literal key rather than a constant, and onCreate must read the same
     * literal. The other extras use the INTENT_KEY constants.
     */
    public static Intent newIntent(Context context, int type,
            String internationalCode, String phoneNumber, int fromPage) {

        Intent intent = new Intent();
        intent.setClass(context, PhoneNumberModifyVerifyCodeActivity.class);

        intent.putExtra(INTENT_KEY_TYPE, type);

        intent.putExtra(INTENT_KEY_INTERNATIONAL_CODE, internationalCode);
        intent.putExtra(INTENT_KEY_PHONE_NUMBER, phoneNumber);

        intent.putExtra("extra_key_from_page", fromPage);

        return intent;
    }

    /**
     * 发送获取验证码请求
     */
    public final void requestVerifyCode() {
        // The number and code are sent as bytes in the platform default charset, the same way as
        // in the submit path.
        PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
        phoneItem.phoneNumber = mPhoneNumber.getBytes();
        phoneItem.internationalCode = mInternationalCode.getBytes();

        // The answer goes to mGetVerifyCodeCallback, which dismisses the progress dialog shown
        // next.
        Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetDepartmentService()
                .GetVerifyCode(phoneItem, mGetVerifyCodeCallback);

        // 等待Dialog
        showProgress(getString(StringRes7.requesting_verify_code));
    }

    /**
     * 开始记时
     */
    public final void startCountDown() {
        // Reads the seconds saved for this country code joined with the number. For example, code
        // "44" and number "123" give the key "44123", the same key onDestroy and the success
        // callback write.
        int sec = AccountProvider
                .getInstance()
                .getAuthCodeSentTime(
                        AccountProvider
                                .getInstance()
                                .SMSVerifySourceUpdate_AuthCodeUtils(),
                        mInternationalCode + mPhoneNumber);

        // A saved value of 0 or below starts the full 60 seconds; a saved 25 resumes at 25.
        mCurrentCountDown = sec > 0 ? sec : MAX_SECOND_COUNT_DOWN;

        mTimer = new Timer();
        // The first tick fires at once and then every 1000 ms, and each tick only posts to
        // mHandler.
        mTimer.schedule(new CountDownTask(), 0, 1000);

        mViewHolder.resendText.setVisibility(View.GONE);
        mViewHolder.countDownText.setVisibility(View.VISIBLE);
    }

    /**
     * 停止记时
     */
    public final void stopCountDown() {
        // cancel stops further ticks and purge drops the cancelled task from the timer queue. This
        // needs startCountDown to have run first, since mTimer is null before that.
        mTimer.cancel();
        mTimer.purge();

        mViewHolder.resendText.setVisibility(View.VISIBLE);
        mViewHolder.countDownText.setVisibility(View.GONE);
    }

    /**
     * 初始化界面
     */
    public final void initUI() {

        // TopBarView
        mViewHolder.topBarView = (TopBarView) findViewById(IdRes5.top_bar);
        mViewHolder.topBarView.setOnButtonClickedListener(this);

        // Position 1 is the back button, 2 the title and 32 the submit button. These are the same
        // numbers that onTopBarViewButtonClicked and onTextChanged match.
        mViewHolder.topBarView.setButton(1,
                DrawableRes6.top_bar_back, 0);

        if (mStatus.type == TYPE_RANDOM_CODE) {
            mViewHolder.topBarView
                    .setButton(
                            2,
                            0,
                            getString(StringRes7.title_random_code));
        } else if (mStatus.type == TYPE_BIND_PHONE_NUMBER) {
            mViewHolder.topBarView
                    .setButton(
                            2,
                            0,
                            getString(StringRes7.title_bind_phone_number));
        } else if (mStatus.type == TYPE_UPLOAD_PROFILE) {
            mViewHolder.topBarView
                    .setButton(
                            2,
                            0,
                            getString(StringRes7.title_upload_profile));
        }

        mViewHolder.topBarView.setButton(32,
                0,
                getString(StringRes7.submit));

        // Submit starts disabled, and onTextChanged enables it once the field holds any text.
        mViewHolder.topBarView.setButtonEnabled(
                32, false);

        // 显示手机号码
        mViewHolder.phoneNumberText = (TextView) findViewById(IdRes5.phone_number_tips);

        // Shown as "+", the code, a space and the number, for example "+44 123".
        mViewHolder.phoneNumberText
                .setText(getString(StringRes7.verify_code_sent_to, "+"
                                + mInternationalCode + " "
                                + mPhoneNumber));

        // 重发验证码
        mViewHolder.resendText = (TextView) findViewById(IdRes5.resend_verify_code);
        mViewHolder.resendText.setOnClickListener(this);

        // 输入验证码 EditText
        mViewHolder.verifyCodeEdit = (EditText) findViewById(IdRes5.verify_code_edit);
        mViewHolder.verifyCodeEdit.addTextChangedListener(this);

        // 倒数计时显示
        mViewHolder.countDownText = (TextView) findViewById(IdRes5.count_down_text);
    }

    /**
     * 验证码获取回调
     */
    public final class VerifyCodeCallback implements
            ICommonResultWithMessageCallback {

        /**
         * On errorCode 0, a fresh 60 seconds is saved for this number before startCountDown, so
         * startCountDown reads 60 back. Code 101 shows the request-limit toast and any other code
         * a generic failure. In both failure cases the countdown stays stopped and the resend link
         * stays visible.
         */
        @Override
        public void onResult(int errorCode, String message) {
            Logger7.report(LOG_TAG, "获取验证码 errorCode: "
                    + errorCode + " errorMessage:" + message);
            dismissProgress();

            if (errorCode == 0) {

                // 发送成功
                ToastUtil2.showTextToast(WwUtil
                        .getString(StringRes7.verify_code_sent), 2);

                // 重新开始记时
                AccountProvider
                        .getInstance()
                        .setAuthCodeSentTime(mInternationalCode
                                        + mPhoneNumber,
                                MAX_SECOND_COUNT_DOWN,
                                AccountProvider
                                        .getInstance()
                                        .SMSVerifySourceUpdate_AuthCodeUtils());
                startCountDown();
            } else if (101 == errorCode) {
                ToastUtil2.showTextToast(WwUtil
                        .getString(StringRes7.verify_code_request_limit), 2);
            } else {
                ToastUtil2.showTextToast(WwUtil
                        .getString(StringRes7.verify_code_request_failed), 2);
            }
        }
    };

    /**
     * 显示状态
     */
    public final static class Status2 {
        /**
         * These defaults match onCreate's fallbacks for missing extras.
         */
        public int type = TYPE_RANDOM_CODE;
        public int fromPage = 0;
    }

    /**
     * View对象的集合类
     */
    public final static class ViewHolder {
        public TopBarView topBarView;
        public TextView phoneNumberText;
        public EditText verifyCodeEdit;
        public TextView resendText;
        public TextView countDownText;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes5.resend_verify_code) {
            requestVerifyCode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes6.phone_number_modify_verify_code_activity);

        // 取出Intent传过来的数据
        mStatus.type = getIntent().getIntExtra(INTENT_KEY_TYPE, TYPE_RANDOM_CODE);
        mStatus.fromPage = getIntent().getIntExtra("extra_key_from_page", 0);

        mInternationalCode = getIntent().getStringExtra(INTENT_KEY_INTERNATIONAL_CODE);
        mPhoneNumber = getIntent().getStringExtra(INTENT_KEY_PHONE_NUMBER);

        // 初始化界面
        initUI();

        // initUI has to run first because both this call and startCountDown use its views. The
        // countdown starts here without a code request; this page asks for a new code only from
        // the resend link.
        WwUtil.showSoftInput(mViewHolder.verifyCodeEdit);

        // 初始化计时器
        startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ticks stop before the count is saved, so the value written is the one the last tick
        // left. startCountDown reads it back under the same country code plus number key.
        stopCountDown();

        // 保存剩余倒数时间
        AccountProvider
                .getInstance()
                .setAuthCodeSentTime(mInternationalCode
                                + mPhoneNumber,
                        mCurrentCountDown,
                        AccountProvider
                                .getInstance()
                                .SMSVerifySourceUpdate_AuthCodeUtils());
    }

    @Override
    public void onResult(int errorCode, String message, byte[] data) {
        Logger7.d(LOG_TAG, "验证码核对 onResult errorCode:" + errorCode);
        dismissProgress();

        // Codes 0 and 10 both count as success: the change is reported, RESULT_OK is returned and
        // the page closes.
        if (errorCode == 0 || errorCode == 10) {

            // 成功
            WwUtil.getReporter().report(
                    "mobile_phone_number_modify_success", 0, 0, 0, null);

            setResult(RESULT_OK);
            WwUtil.hideKeyboard(this);
            finish();
        } else if (errorCode == 103 && data != null) {
            Intent intent = AccountProvider
                    .getInstance()
                    .obtainIntent_LoginMobileVerifyActivity(
                            1,
                            0,
                            mInternationalCode, mPhoneNumber,
                            "", data, 0);

            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else if (errorCode == 155) {
            Logger7.d(LOG_TAG, "验证码过期");
            Toast.makeText(this, getString(StringRes7.verify_code_expired), Toast.LENGTH_SHORT).show();
        } else if (errorCode == 156) {
            Logger7.d(LOG_TAG, "验证码错误");
            Toast.makeText(this, getString(StringRes7.verify_code_wrong), Toast.LENGTH_SHORT).show();
        } else {
            // For any other code the server message is shown, or the generic check-failed text
            // when the message is blank.
            if (StringUtils3.isBlankString(message)) {
                message = getString(StringRes7.verify_code_check_failed);
            }
            Logger7.d(LOG_TAG, message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an exactly empty string disables submit, so spaces alone enable it; the trimmed
        // check on submit handles that case.
        if (s.toString().equals("")) {
            mViewHolder.topBarView
                    .setButtonEnabled(
                            32, false);
        } else {
            mViewHolder.topBarView
                    .setButtonEnabled(
                            32, true);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int position) {
        switch (position) {
        case 1:
            WwUtil.hideKeyboard(this);
            setResult(RESULT_CANCELED);
            finish();
            break;
        case 32:
            // Checks run in order: network first, then a code that is empty after trimming, and
            // only then the request.
            if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil2.showResToast(StringRes7.network_unavailable,
                        Toast.LENGTH_SHORT);
            } else {
                if (mViewHolder.verifyCodeEdit.getText().toString().trim().equals("")) {
                    // makeText is given the string resource id directly, through the overload that
                    // looks the text up.
                    Toast.makeText(this,
                            StringRes7.verify_code_empty,
                            Toast.LENGTH_SHORT).show();
                } else {
                    PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
                    phoneItem.phoneNumber = mPhoneNumber.getBytes();
                    phoneItem.internationalCode = mInternationalCode.getBytes();

                    // The trimmed text is what gets sent. The result returns to this activity's
                    // onResult, which dismisses the progress dialog shown next.
                    Application
                            .getInstance()
                            .GetProfileManager()
                            .GetCurrentProfile()
                            .getServiceManager()
                            .GetDepartmentService()
                            .ModifyMobileNumber(phoneItem, mViewHolder.verifyCodeEdit.getText().toString().trim(),
                                    this);

                    showProgress(getString(StringRes7.submitting));
                }
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Runs on the Timer's background thread, so it only posts WHAT_COUNT_DOWN and leaves every
     * view and counter change to mHandler.
     */
    public class CountDownTask extends TimerTask {

        public CountDownTask() {
        }

        @Override
        public void run() {
            mHandler.obtainMessage(WHAT_COUNT_DOWN).sendToTarget();
        }
    }
}

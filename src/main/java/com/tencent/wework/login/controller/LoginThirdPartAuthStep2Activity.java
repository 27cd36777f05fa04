/*
 * Shows a screen where the user types a verification code, counts down before a new code may be
 * requested, and submits the code for checking. Intent extras set the verification type and the
 * value shown in the subtitle, and the send-captcha callback may later replace both. A 60-second
 * countdown starts during initData, driven by a main-thread Handler that reposts mCodeTimer each
 * second and shares mResendTime with resetResendButton. Submitting calls VerifyCaptcha: success
 * notifies the account provider and closes the screen, while failure brings back the resend
 * button. The back key and the top-bar back button both go through a quit-or-continue dialog.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Security;
import com.tencent.weworklocal.foundation.callback.CaptchaCallback;
import com.tencent.weworklocal.foundation.callback.SendCaptchaCallback;

import java.lang.ref.WeakReference;

import unnamed.ColorRes11;
import unnamed.DialogUtil;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.WebNavigator;
import unnamed.AccountProvider;

public class LoginThirdPartAuthStep2Activity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickListener {
    private static final String TAG = "LoginThirdPartAuthStep2Activity";

    /**
     * openVerifyHelpPage opens the email page when mVerifyType is 1 and the SMS page for any other
     * type.
     */
    public static final String VERIFY_CODE_SMS_URL = "https://support.example/faq/verify_sms.html?platform=15";
    public static final String VERIFY_CODE_EMAIL_URL = "https://support.example/faq/verify_email.html?platform=15";

    private View mRootView = null;

    private TopBarView mTopbar = null;
    private EditText mVerifyCodeTv = null;
    private TextView mCodeReGet = null;
    private TextView mNotReceiveCodeBtn = null;
    private Button mActionBtn = null;

    private TextView mVerifyTitle = null;
    private TextView mVerifySubTitle = null;

    private TextView mInputErrMsgTv = null;
    private TextView mInputErrMsgTv2 = null;
    private TextView mCountDownTv = null;

    private TextView mNotMyCorpBtn = null;

    private TextWatcher mWatcher = null;

    private View mInputNormalDividerLine = null;
    private View mInputSelectedDividerLine = null;

    /**
     * Delay in milliseconds between two runs of mCodeTimer.
     */
    private final int VERIFY_CODE_TIMER_UPDATE_INTERVAL = 1000;
    /**
     * Number of ticks in one countdown, so with the one-second interval a countdown lasts about 60
     * seconds.
     */
    private final int VERIFY_CODE_TIMER_TICKER_DUARATION = 60;
    /**
     * Seconds left before a resend is allowed. mCodeTimer decrements it, and both the timer's
     * final branch and resetResendButton restore it to 60.
     */
    private int mResendTime = VERIFY_CODE_TIMER_TICKER_DUARATION;
    /**
     * Bound to the main looper so mCodeTimer runs on the UI thread and can change views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    
    
    
    /**
     * Defaults to 1 when the intent has no extra. It picks the exit-dialog message and the help
     * page, and the send callback may overwrite it.
     */
    private int mVerifyType = 1;
	private String mVerifyValue = "";
	/**
	 * Trimmed text of the last code submitted in verifyCode.
	 */
	private String mCurrentCode = "";
	
	
	// Ticks once per second until the code may be requested again.
	private Runnable mCodeTimer = new Runnable() {

		@Override
		public void run() {

			// Decrement first, then test. Starting from 60, the first tick shows 59 and reposts.
			// The 60th tick, about 60 s after the start, reaches 0 and takes the else branch.
			mResendTime--;
			if (mResendTime > 0) {
				final String msg = WwUtil.formatString(ResourceIds19.seconds_after_can_re_send, mResendTime);

				final int textColor = getResources().getColor(ColorRes11.common_suggested_text_color);
				postCodeTimer();

				mCountDownTv.setText(msg);

			} else {
				final String msg = WwUtil.getString(ResourceIds19.common_how_to_receive_verify_code);

				final int textColor = getResources().getColor(ColorRes11.m_c);
				// resetResendButton also sets this to 60, so the value is ready for the next
				// startCountDown either way.
				mResendTime = VERIFY_CODE_TIMER_TICKER_DUARATION;
				resetResendButton();
			}
		}
	};

    /**
     * The extra keys must match those read back in initData.
     */
    public static Intent createIntent(final Context context,int verifyType,String verifyValue) {
        final Intent intent = new Intent(context, LoginThirdPartAuthStep2Activity.class);
        intent.putExtra("verify_type", verifyType);
        intent.putExtra("verify_value", verifyValue);
        return intent;
    }

    @Override
    public void bindView() {

        mRootView = findViewById(IdRes7.root_view);
        mActionBtn = (Button) findViewById(IdRes7.action_btn);
        mVerifyCodeTv = (EditText) findViewById(IdRes7.verify_code_input);
        mTopbar = (TopBarView) findViewById(IdRes7.top_bar);
        
        mVerifyTitle = (TextView) findViewById(IdRes7.verify_title);
        mVerifySubTitle = (TextView) findViewById(IdRes7.verify_sub_title);
        
        mCodeReGet = (TextView) findViewById(IdRes7.code_reget_btn);
        mNotReceiveCodeBtn = (TextView) findViewById(IdRes7.not_receive_code_btn);
        
        mInputErrMsgTv = (TextView) findViewById(IdRes7.input_err_msg);
        mCountDownTv = (TextView) findViewById(IdRes7.count_down_tv);
        
        mInputErrMsgTv2 = (TextView) findViewById(IdRes7.input_err_msg2);
        
        mInputNormalDividerLine = findViewById(IdRes7.input_normal_divider_line);
        mInputSelectedDividerLine = findViewById(IdRes7.input_selected_divider_line);
        
        mNotMyCorpBtn = (TextView) findViewById(IdRes7.not_my_corp_btn);
        mNotMyCorpBtn.setOnClickListener(this);
        
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);

        


        // A missing "verify_type" extra falls back to 1, while a missing "verify_value" extra
        // yields null.
        if (null != getIntent()) {
            mVerifyType = getIntent().getIntExtra("verify_type", 1);
            mVerifyValue = getIntent().getStringExtra("verify_value");
        }
        

        // Starts the first countdown as soon as the screen is set up, even before the user asks to
        // resend.
        initTimer2();
        mWatcher = new VerifyCodeWatcher(this);
        
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        // Sets the content view directly and returns null instead of handing back an inflated
        // view.
        setContentView(LayoutRes7.login_third_part_auth_step2);
        return null;
    }

    public final void initRootView() {
        // Any touch on the background hides the keyboard. Returning false leaves the event
        // unconsumed so child views still receive it.
        mRootView.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideSoftInput(v);
                return false;
            }
        });
    }

    @Override
    public void initView() {
    	
    	
    	 initTopBarButtons2();
         initRootView();
         
         setVerifySubTitleText();
         
         
         // The action button, the resend text and the help link share the onClick dispatch below.
         mActionBtn .setOnClickListener(this);
         mCodeReGet .setOnClickListener(this);
         mNotReceiveCodeBtn.setOnClickListener(this);
         // The watcher keeps the action button and dividers in step with every edit.
         mVerifyCodeTv.addTextChangedListener(mWatcher);
         mVerifyCodeTv.setOnFocusChangeListener(mOnFocusChangeListener);
         mVerifyCodeTv.setOnEditorActionListener(mEditorActionListener);
         
        mNotMyCorpBtn.setVisibility(View.GONE);
    }
    
    public final boolean checkNetworkAvailable() {
        // Unlike requestVerifyCode, this shows a dialog, and its button returns focus and the
        // keyboard to the code field.
        if (!NetworkUtil.isNetworkConnected()) {
            DialogUtil.showDialog(LoginThirdPartAuthStep2Activity.this, null, WwUtil.getString(ResourceIds19.network_error), WwUtil.getString(ResourceIds19.done), null, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                	mVerifyCodeTv.requestFocus();
                    WwUtil.showSoftInput(mVerifyCodeTv);

                }
            });
            return false;
        }
        return true;
    }
    
    public final void requestVerifyCode() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(ResourceIds19.network_error, 0);
            return;
        }

        // The countdown starts before the request is sent, so it runs even if sending later fails.
        startCountDown();
        mVerifyCodeTv.requestFocus();

	    MessageManager.getInstance().SendCaptcha(mSendCaptchaCallback);
	}

	
    public final void verifyCode() {
    	Logger7.d(TAG, "gytest verifyCode begin");
    	
        if (!checkNetworkAvailable()) {
            return;
        }

        // Whitespace is trimmed, and a code that is blank after trimming is dropped without any
        // message.
        mCurrentCode = mVerifyCodeTv.getText().toString().trim();

        if (StringUtils3.isBlankString(mCurrentCode)) {
            return;
        }

        // The progress dialog stays up until mCaptchaCallback calls dismissProgress. Any earlier
        // error text is cleared here.
        showProgress(WwUtil.getString(ResourceIds19.check_captcha));
        showInputError(false, 0);

        Logger7.d(TAG, "verifyCode", mVerifyType, mVerifyValue);
        MessageManager.getInstance().VerifyCaptcha(mCurrentCode, mCaptchaCallback);
	}
	
	
    @Override
    public void onClick(View v) {
        // Views are matched by identity, and clicks from any other view are ignored.
        if (mCodeReGet == v) {
        	requestVerifyCode();
        } else if (mActionBtn == v) {
        	verifyCode();
        } else if (mNotReceiveCodeBtn == v) {
            openVerifyHelpPage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and never reaches super, so leaving always goes through the
        // confirm dialog.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitConfirmDialog();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Removes a pending tick so mCodeTimer cannot touch views after the activity is destroyed.
        mHandler.removeCallbacks(mCodeTimer);
        super.onDestroy();
    }
    
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        WwUtil.hideSoftInput(view);

        switch (buttonId) {
        // Button id 1 is the back icon installed by initTopBarButtons2.
        case 1:
        	showExitConfirmDialog();
            break;
        default:
            break;
        }
    }
    
    public final void showExitConfirmDialog() {
    	
        // The message depends on mVerifyType (1 or any other value). The dialog title is null and
        // the body is an empty string.
        DialogUtil.showDialog(this, getString(mVerifyType == 1 ? ResourceIds19.screct_request_msg : ResourceIds19.screct_request_email), "", getString(ResourceIds19.quit), getString(ResourceIds19.dialog_continue),
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The negative button closes the screen, the positive button only closes the
                    // dialog, and any other result does nothing.
                    switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                    }
                }
            });
    }
    
    public final void updateInputDividers() {
        // The choice depends on whether the field has text, not on focus, even when the focus
        // listener calls this method.
        boolean inputNotEmpty = mVerifyCodeTv.getText().length() > 0;

        if (inputNotEmpty) {
            mInputNormalDividerLine.setVisibility(View.GONE);
            mInputSelectedDividerLine.setVisibility(View.VISIBLE);
        } else {
            mInputSelectedDividerLine.setVisibility(View.GONE);
            mInputNormalDividerLine.setVisibility(View.VISIBLE);
        }
    }

    
    public final void openVerifyHelpPage() {
    	Logger7.d(TAG, "openVerifyHelpPage()", mVerifyType);
        
    
        if (mVerifyType == 1) {
        	WebNavigator.getInstance().startWebActivity(getString(ResourceIds19.common_how_to_receive_verify_code),VERIFY_CODE_EMAIL_URL);
        }else{
        	WebNavigator.getInstance().startWebActivity(getString(ResourceIds19.common_how_to_receive_verify_code),VERIFY_CODE_SMS_URL);
        }
    }
    
    public final void notifyCaptchaMsg2() {
    	// Passes 2 to the account provider. Both the successful verify path and the error-3 send
    	// path call this before finishing.
    	AccountProvider.getInstance().notifyCaptchaMsg(2);
    }
    
    public final void startCountDown() {
        // The first tick comes one interval later, so the text set below is shown for the first
        // second.
        postCodeTimer();

        mCountDownTv.setText(ResourceIds19.beginTime);
        mCountDownTv.setVisibility(View.VISIBLE);
        mCodeReGet.setVisibility(View.GONE);
        // The help link becomes visible here, and stopCountDown does not hide it again.
        mNotReceiveCodeBtn.setVisibility(View.VISIBLE);

    }
    
    public final void postCodeTimer() {
        mHandler.postDelayed(mCodeTimer, VERIFY_CODE_TIMER_UPDATE_INTERVAL);
    }

    public final void stopCountDown() {
        // Cancels any pending tick, so the timer stops even partway through a countdown.
        mHandler.removeCallbacks(mCodeTimer);

        mCountDownTv.setVisibility(View.GONE);
        mCodeReGet.setVisibility(View.VISIBLE);

    }

    public final void resetResendButton() {
        // Sets the resend label and colour, then swaps the countdown text for the resend button
        // and restores the full tick count.
        mCodeReGet.setTextColor(getResources().getColor(ColorRes11.m_c));
        mCodeReGet.setText(ResourceIds19.resend_verify_code);
        stopCountDown();
        mResendTime = VERIFY_CODE_TIMER_TICKER_DUARATION;
    }

    public final void showInputError(final boolean show, final int resId) {

        // The error shows only when show is true and resId is positive. Any other input, such as
        // (false, 0), hides both error views.
        if (show && resId > 0) {
        	mInputErrMsgTv.setText(resId);
        	mInputErrMsgTv.setVisibility(View.VISIBLE);
        	ViewUtil.setVisible(mInputErrMsgTv2);
        } else {
        	mInputErrMsgTv.setVisibility(View.GONE);
        	ViewUtil.setGone(mInputErrMsgTv2);
        }
    }

    private CaptchaCallback mCaptchaCallback = new CaptchaCallback() {

        @Override
        public void onResult(int errCode) {
            // The progress dialog from verifyCode is dismissed for both outcomes.
            dismissProgress();

            Logger7.d(TAG, "VerifyCaptcha errorCode: ", errCode);
            // 0 means success. Any other code counts as a failure and resets the resend state so
            // the user can ask for a new code.
            if (errCode ==0) {
            	notifyCaptchaMsg2();
                StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.EncryptAuthSuccess, 1);
                WwUtil.hideSoftInput(LoginThirdPartAuthStep2Activity.this);
                finish();
            } else {
                StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.EncryptAuthFail, 1);
                resetResendButton();
            }
        }
    };
    
    
    private SendCaptchaCallback mSendCaptchaCallback = new SendCaptchaCallback() {

        @Override
        public void onResult(final int errCode, final boolean checkVerifyInfo, final byte[] verifyinfo) {
            // If parsing throws, for example on bad bytes, the exception is only logged and
            // sendVerifyInfo stays null for the checks below.
            Security.VerifyInfo sendVerifyInfo = null;
            try {
                sendVerifyInfo = Security.VerifyInfo.parseFrom(verifyinfo);
            } catch (Throwable e) {
                Logger7.v(TAG, "mSendCaptchaCallback ", e);
            }

            Logger7.d(TAG, "mSendCaptchaCallback", "SendCaptcha errorCode: ", errCode, " check_verify_info: ", checkVerifyInfo, (sendVerifyInfo == null ? "" : sendVerifyInfo.type),
                    (sendVerifyInfo != null ? StringUtils3.bytesToString(sendVerifyInfo.info) : ""));

            // After error 3 the screen closes and the checks below are skipped.
            if (3 == errCode) {
                ToastUtil2.showText(WwUtil.getString(ResourceIds19.send_captcha_quit_error) + errCode);
                notifyCaptchaMsg2();
                finish();
                return;
            }

            // When checkVerifyInfo is set and the info is missing or has type 0, control passes to
            // startAuthActivity, which gets the possibly-null info, and this screen closes.
            if (checkVerifyInfo && (sendVerifyInfo == null || 0 == sendVerifyInfo.type)) {
                startAuthActivity(sendVerifyInfo);
                return;
            }else{
            	
            	// A non-zero code other than 3 only shows a toast with the code appended. The
            	// countdown keeps running.
            	if (errCode!=0) {
            		ToastUtil2.showText(WwUtil.getString(ResourceIds19.send_captcha_fail) + errCode);
				}else{
					// Success without parseable info leaves the type, value and subtitle
					// unchanged.
					if(sendVerifyInfo == null){
	                	Logger7.w(TAG, "sendVerifyInfo == null");
	                	return;
	                }
					
					// The type and value from the server replace the intent extras, and the top
					// bar and subtitle are redrawn to match.
					mVerifyType = sendVerifyInfo.type;
		            mVerifyValue = StringUtils3.bytesToString(sendVerifyInfo.info);
				
		            initTopBarButtons2();
		            setVerifySubTitleText();
				}
            	
			}
        }
    };
    

    public final void startAuthActivity(final Security.VerifyInfo verifyInfo) {

        // Publishes an activity-state event with code 100 before starting the next screen.
        WwUtil.getTopicCenter().publish("topic_activity_state", 100, 0, 0, null);
        // Passes true together with the info to the other activity's createIntent, then closes
        // this screen.
        WwUtil.startActivity(LoginThirdPartAuthStep2Activity.this, LoginThirdPartAuthActivity.createIntent(LoginThirdPartAuthStep2Activity.this, verifyInfo, true));
        finish();
    }

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both focus gain and focus loss, though the result depends only on the
            // field's text.
            updateInputDividers();
        }
    };

    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Either the IME "next" action or an Enter key event submits. The event may be null
            // for IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            	verifyCode();
                return true;
            }
            return false;
        }
    };
    
    
    /**
     * Holds the activity through a WeakReference so that the watcher does not keep the activity in
     * memory.
     */
    public static class VerifyCodeWatcher implements TextWatcher {
        public WeakReference<LoginThirdPartAuthStep2Activity> activityRef = null;

        public VerifyCodeWatcher(final LoginThirdPartAuthStep2Activity activity) {
            activityRef = new WeakReference<LoginThirdPartAuthStep2Activity>(activity);
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // If the activity has already been collected, the edit is ignored.
            final LoginThirdPartAuthStep2Activity activity = activityRef.get();
            if (null != activity) {
                activity.updateActionBtnStatus();
                activity.updateInputDividers();
            }
        }
    }

    public final void updateActionBtnStatus() {

        // Any text at all, even spaces, enables the button. verifyCode still drops codes that are
        // blank after trimming.
        final boolean notEmpty = mVerifyCodeTv.getText().length() > 0;

        mActionBtn.setEnabled(notEmpty);

        // Editing clears any error that is shown.
        showInputError(false, 0);
    }
    
    public final void initTopBarButtons2() {       
  	 // Installs the back icon as button 1, which onTopBarViewButtonClicked maps to the exit
  	 // dialog, and tints the bar and status bar with the same blue.
  	 this.mTopbar.setButton(1,  DrawableRes8.top_bar_back_icon, null);
      this.mTopbar.getButton(1).setBackgroundResource(0);
       this.mTopbar.setBackgroundColor(getResources().getColor(ColorRes11.common_blue_bg));
       this.adjustSystemStatusBar(null, WwUtil.getColor(ColorRes11.common_blue_bg), Boolean.TRUE);
       this.mTopbar.setOnButtonClickedListener(this);
    }
    
    public final void setVerifySubTitleText() {
    	
    	// The current mVerifyValue is formatted into the subtitle resource, so this runs again
    	// whenever the send callback changes the value.
    	String content = getString(ResourceIds19.hint_verifycode_subtitle,mVerifyValue);
    	
    	mVerifySubTitle.setText(content);
    }
    
    public final void initTimer2() {
    	Logger7.d(TAG, "initTimer()", mVerifyType, mVerifyValue);

        // Starts the countdown and focuses the code field, using the views that bindView looked
        // up.
        startCountDown();
        mVerifyCodeTv.requestFocus();
    }
    
}

/*
 * Shows a cloud-service login prompt whose mode comes from the LoginSaasParm carried in the
 * launching intent. Type 3 asks the user to authorise a PC login. Other types offer phone login
 * and, when WeChat is installed, another login page. initData reads the parameters and builds
 * mCallback, which is handed to every path that can end the flow and forwards results to the
 * manager's combined callback. Launching another page first registers mCallback with
 * LoginSaasBroadcastReceiver and sets a static flag that a real finish clears.
 */
package com.tencent.wework.loginsaas.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceLogin;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

import unnamed.LogUtil;
import unnamed.AnimRes2;
import unnamed.LoginSaasHelper;
import unnamed.LoginSaasId;
import unnamed.LoginSaasLayout;
import unnamed.LoginSaasOtherLogin;
import unnamed.LoginSaasString;
import unnamed.LoginSaasHelper2;
import unnamed.LoginSaasManager2;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;

public class LoginSaasProxyActvity extends SuperActivity implements View.OnClickListener {
   public static final String TAG = "LoginSaasProxyActvity";
   private LoginSaasParm mParm;
   /**
    * Static, so it is shared by all instances: true from the moment another login page is launched
    * until an instance actually finishes.
    */
   public static boolean mIsJump2OhterLoginPage = false;
   public PhotoImageView mHeaderIconView;
   public TextView mHeaderTextView;
   public LinearLayout mMultiBtnLayout;
   public Button mMultiBtnTopBtn;
   public Button mMultiBtnBottomBtn;
   public Button mSingleBtn;
   public TextView mTitleTextView;
   public TextView mContentTextView;
   public SaasLoginCallback mCallback;

   private MutableLiveData<Boolean> mBack2ProxyActivity = new MutableLiveData(false);
   /**
    * Receives true on each resume after the first one.
    */
   private MutableLiveData<Boolean> mBack2ActivityFlagLiveData = new MutableLiveData(false);
   private boolean firstResume = true;

   /**
    * If attaching the parameters throws (for example when parm is null), the exception is printed
    * and the intent is returned with only its target class set.
    */
   public static Intent createIntent(Context context, LoginSaasParm parm) {
      Intent intent = null;

      try {
         intent = new Intent();
         intent.setClass(context, LoginSaasProxyActvity.class);
         intent = parm.attachToIntent(intent);
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      return intent;
   }

   /**
    * Both launchers call this before starting a page, passing mCallback and mParm.type, so the
    * receiver is registered before the new page opens.
    */
   public final void registerResultReceiver(Context context, SaasLoginCallback callback, int type) {
      mIsJump2OhterLoginPage = true;
      LoginSaasBroadcastReceiver.registerReceiver(context, callback, type);
   }

   /**
    * Type 3 rejects the PC login through LoginSaasHelper. For any other type, event 3 "close" is
    * sent with mParm.type as the type. For example, type 2 sends onResult(3, 2, ...); because the
    * type is not 0 it is not ignored, so mCallback finishes and forwards it.
    */
   public void handleBackOrClose() {
      int type = mParm.type;
      if (mParm.type == 3) {
         LoginSaasHelper.rejectPcLogin(mParm, mCallback);
      } else if (mCallback != null) {
         mCallback.onResult(3, type, "close", mParm);
      }
   }

   public MutableLiveData<Boolean> getBack2ActivityFlagLiveData() {
      return mBack2ActivityFlagLiveData;
   }

   public void submitAuthPc() {
      LoginSaasHelper.allowPcLogin(mParm, mCallback);
   }

   public final void jumpToPhoneLogin() {
      registerResultReceiver(this, mCallback, mParm.type);
      Intent intent = new Intent(WwUtil.applicationContext, LoginSaasByPhoneActivity.class);
      intent.putExtra("login_parm", mParm);
      startActivity(intent);
   }

   /**
    * Type 2 is reported as passive auth and type 3 is not reported. Every other type, including 1,
    * is reported as active auth.
    */
   public final void reportLoginOpen() {
      switch (mParm.type) {
         case 2:
            OSSLOG_CloudServiceLogin.INSTANCE.mobileCloudServicePassiveAuth().report();
            break;
         case 3:
            break;
         default:
            OSSLOG_CloudServiceLogin.INSTANCE.mobileCloudServiceActiveAuth().report();
      }
   }

   /**
    * Only the visible buttons get this activity as their click listener, and the single button's
    * label is set to match what onClick will do for the current mode.
    */
   public final void initButtons() {
      if (mParm.type != 3) {
         if (LoginSaasHelper2.isWeChatInstalled()) {
            mMultiBtnLayout.setVisibility(View.VISIBLE);
            mSingleBtn.setVisibility(View.GONE);
            mMultiBtnTopBtn.setOnClickListener(this);
            mMultiBtnBottomBtn.setOnClickListener(this);
         } else {
            mMultiBtnLayout.setVisibility(View.GONE);
            mSingleBtn.setVisibility(View.VISIBLE);
            mSingleBtn.setOnClickListener(this);
            mSingleBtn.setText(LoginSaasString.login_by_phone);
         }
      } else {
         mMultiBtnLayout.setVisibility(View.GONE);
         mSingleBtn.setVisibility(View.VISIBLE);
         mSingleBtn.setOnClickListener(this);
         mSingleBtn.setText(LoginSaasString.auth_pc);
      }
   }

   @Override
   public void finish() {
      LogUtil.d(TAG, "finish mBackToFinish:", mBackToFinish);
      // While mBackToFinish is set, finish does nothing at all, so the static flag also stays set.
      if (mBackToFinish) {
         return;
      }
      super.finish();
      mIsJump2OhterLoginPage = false;
   }

   public final void setTitleAndContent(String title, String content) {
      mTitleTextView.setText(title);
      mContentTextView.setText(content);
   }

   public final void launchOtherLogin() {
      registerResultReceiver(this, mCallback, mParm.type);
      LoginSaasOtherLogin.getInstance().launch(LoginSaasProxyActvity.this, mParm);
   }

   @Override
   public void initData(Context context, AttributeSet attrs) {
      super.initData(context, attrs);

      // initView, onClick and reportLoginOpen all dereference mParm, so it must be set here before
      // they run.
      mParm = LoginSaasParm.fromIntent(getIntent());
      LogUtil.d(TAG, "onCreate", mParm);

      // The outer callback (the manager's combined one, which the caller's callback joined) is
      // fetched on every result. Types 1 and 2 ignore event 3 with type 0, and finish before
      // forwarding. Type 3 forwards before finishing. Any other type neither finishes nor forwards.
      mCallback = new SaasLoginCallback() {
         @Override
         public void onResult(int event, int type, String errMsg, LoginSaasParm parm) {
            LogUtil.d(TAG, "onResult", event, type, errMsg, parm);

            // Fetched on every result rather than stored, so a callback combined after creation is
            // still reached; when it is null, the result is dropped.
            SaasLoginCallback callback = LoginSaasManager2.getInstance().getCombineCallback();
            // Switches on this activity's own mode, not on the type argument of the result.
            switch (mParm.type) {
               case 1:
               case 2:
                  if (event == 3 && type == 0) {
                     return;
                  }
                  if (!mBackToFinish) {
                     finish();
                  }

                  if (callback != null) {
                     callback.onResult(event, type, errMsg, parm);
                  }
                  break;
               case 3:
                  Logger7.log(TAG, "[CloudServiceOpenTips] showAuthPCDialog onResult", event, type, errMsg);
                  if (callback != null) {
                     callback.onResult(event, type, errMsg, parm);
                  }
                  if (!mBackToFinish) {
                     finish();
                  }
                  break;
            }
         }
      };
   }

   @Override
   public View initLayout(LayoutInflater inflater) {
      setContentView(LoginSaasLayout.proxy_activity);
      return null;
   }

   @Override
   public void initView() {
      super.initView();

      adjustSystemStatusBar(null, Integer.valueOf(0), Boolean.TRUE);
      mTitleTextView = findViewById(LoginSaasId.title);
      mContentTextView = findViewById(LoginSaasId.content);
      mHeaderTextView = findViewById(LoginSaasId.header_text);
      mHeaderIconView = findViewById(LoginSaasId.header_icon);
      mMultiBtnLayout = findViewById(LoginSaasId.multi_btn_layout);
      mMultiBtnTopBtn = findViewById(LoginSaasId.multi_btn_top);
      mMultiBtnBottomBtn = findViewById(LoginSaasId.multi_btn_bottom);
      mSingleBtn = findViewById(LoginSaasId.single_btn);

      // Needs the views found above; calling it earlier would dereference null fields.
      initButtons();
      setTitleAndContent(mParm.title, mParm.content);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      LogUtil.d(TAG, "onBackPressed :");
      handleBackOrClose();
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      // The top and bottom buttons exist only in the two-button layout. The single button's action
      // follows its label: PC authorisation for type 3, phone login otherwise.
      if (id == LoginSaasId.multi_btn_top) {
         launchOtherLogin();
      } else if (id == LoginSaasId.multi_btn_bottom) {
         jumpToPhoneLogin();
      } else if (id == LoginSaasId.single_btn) {
         if (mParm.type == 3) {
            submitAuthPc();
         } else {
            jumpToPhoneLogin();
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      overridePendingTransition(AnimRes2.enter, AnimRes2.exit);
      // Reads mParm.type, so mParm must already be set when this runs.
      reportLoginOpen();
   }

   @Override
   public void onResume() {
      super.onResume();
      LogUtil.d(TAG, "onResume", firstResume);
      // The first resume follows creation and is skipped. Later resumes use postValue, so
      // observers receive the value on the main thread, possibly after a delay.
      if (firstResume) {
         firstResume = false;
      } else {
         mBack2ActivityFlagLiveData.postValue(true);
      }
   }
}

/*
 * Collects a name and an 18-character ID number, checks them through the identity recognition
 * manager, and, when the check allows it, hands off to a face recognition flow that starts from an
 * agreement activity. The launch intent carries a Param, which supplies the prefilled name and a
 * bizId. The bizId chooses whether the overseas link is shown and which scene the agreement
 * activity gets. Control runs from the check button to verifyIdCard, then to the checkCredName
 * callback, and on result 3 to startIdentityRecognition. That method sets state, callback and
 * input on the manager before starting the next screen. The activity closes on recognition
 * success, on RESULT_OK from the overseas screen, or on the realname event.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;

import unnamed.ActivityStackManager2;
import unnamed.FaceVerifyState;
import unnamed.StringUtils3;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.DialogUtil;
import unnamed.IdentityRecognitionManager;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.TaskExecutor2;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConfigManager2;
import unnamed.IdVerifyIntentHelper;

public class UserRealNameCardIdCheckActivity extends CommonActivity {
    private EditText mCardIdEditText = null;
    private EditText mNameEditText = null;
    private TextView mCheckButton = null;
    private TextView mInternationalTextView = null;
    /**
     * Set from the launch intent in initData and read in initView and startIdentityRecognition, so
     * it must be non-null by then; launchForResult never sends a null one.
     */
    private Param mParam = null;
    /**
     * Obtained once in initData and then configured step by step: verify type here, then live
     * state, result callback and input in startIdentityRecognition.
     */
    private IdentityRecognitionManager mIdentityRecognitionManager = null;
    /**
     * Registered in onCreate and unregistered in onDestroy; onTPFEvent finishes the screen when
     * this topic arrives.
     */
    private static String[] TOPICS = new String[] {
        "event_topic_realname_ok",
    };

    /**
     * Defaults apply when the caller passes no Param: empty name and key, bizId 3, which is
     * neither an overseas scene nor a changed recognition scene.
     */
    public static class Param implements Parcelable {
        public String name = "";
        public int bizId = 3;
        public String key = "";

        public Param() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the constructor that reads the parcel; swapping one side
            // alone would put the int where a string is expected.
            dest.writeString(name);
            dest.writeInt(bizId);
            dest.writeString(key);
        }

        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        public Param(Parcel source) {
            name = source.readString();
            bizId = source.readInt();
            key = source.readString();
        }
    }

    public static void launchForResult(Context context, int requestCode, Param param) {
        // A null param becomes a default Param, so the started activity always gets one and
        // initView can read mParam.name.
        if (null == param) {
            param = new Param();
        }
        final Intent intent = CommonActivity.obtainIntent(context, UserRealNameCardIdCheckActivity.class, param);
        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    public static void launch(Context context, Param param) {
        // Request code 0 is used, which onActivityResult ignores.
        launchForResult(context, 0, param);
    }

    @Override
    public int baseContentLayout() {
        return LayoutRes6.activity_user_real_name_card_id_check;
    }

    @Override
    public void bindView() {
        super.bindView();

        mCheckButton = (TextView) findViewById(IdRes5.check_button);
        mNameEditText = (EditText) findViewById(IdRes5.name_edit_text);
        mCardIdEditText = (EditText) findViewById(IdRes5.card_id_edit_text);
        // Only digits and x/X can be typed; the exact length of 18 is checked on click, not here.
        mCardIdEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        mInternationalTextView = (TextView) findViewById(IdRes5.international_text_view);
    }

    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);
        mParam = (Param) getParam();
        mIdentityRecognitionManager = IdentityRecognitionManager.getManagerInstance();
        mIdentityRecognitionManager.setVerifyType(IDVerifyServiceDispatcher.IDVerifyType.SAAS);
    }

    public final void initTopBar() {
        getTopBar().setButton(1, DrawableRes6.top_bar_icon, 0);
        getTopBar().setButton(2, 0, StringRes7.card_id_check_title);
        getTopBar().setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mNameEditText.setText(mParam.name);
        mCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardId = mCardIdEditText.getText().toString();
                String name = mNameEditText.getText().toString();
                // Checks run in order: empty name, then a length other than 18 (17 characters
                // gives the length toast), then network; any failure returns before the remote
                // check. The name is not trimmed here, so a single space passes.
                if (name.length() == 0) {
                    ToastUtil2.show(WwUtil.getString(StringRes7.name_empty_tip), 0);
                    return;
                }
                if (cardId.length() != 18) {
                    ToastUtil2.show(WwUtil.getString(StringRes7.card_id_length_invalid_tip), 0);
                    return;
                }
                if (!ActivityStackManager2.get().checkNetwork(UserRealNameCardIdCheckActivity.this)) {
                    return;
                }
                verifyIdCard(name, cardId);
            }
        });

        // bizId 4, 5, 6 or 7 counts as an international scene; the default 3 does not.
        boolean foreignScene = mParam.bizId == 4 ||
                        mParam.bizId == 5 ||
                        mParam.bizId == 7 ||
                        mParam.bizId == 6;
        final boolean internationalScene = foreignScene;
        // The overseas link is hidden for a foreign corp, an international scene or a login user
        // from one of the listed countries; only otherwise is it shown and given a click handler.
        if (EnterpriseMgrProvider.get().isForeignCorp() || internationalScene || isLoginUserFromSpecialCountry()) {
            mInternationalTextView.setVisibility(View.GONE);
        } else {
            mInternationalTextView.setVisibility(View.VISIBLE);
            mInternationalTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SS.reportCount(SS.EmCountReportItem.VERIFYNAME_OVERSEA_CLICK, 1);
                    InternationalIdentityActivity.Param param = new InternationalIdentityActivity.Param();
                    if (mNameEditText != null) {
                        param.name = mNameEditText.getText().toString().trim();
                    }
                    // Request code 10002 is the one onActivityResult checks to close this screen
                    // after the overseas flow succeeds.
                    InternationalIdentityActivity.launchForResult(UserRealNameCardIdCheckActivity.this, 10002, param);
                }
            });
        }
    }

    /**
     * checkCredName always gets scene 3. Results 1 and 2 show the same error toast, 3 moves on to
     * face recognition with the same name and number, 4 and 5 show an alert with their own
     * message, and any other value does nothing.
     */
    public final void verifyIdCard(final String name, final String idcard) {
        mIdentityRecognitionManager.checkCredName(3,
                name, idcard, new ISuccessCallback() {
                    @Override
                    public void onResult(int param) {
                        switch (param) {
                            case 1:
                                String toastErrorMsg = WwUtil.getString(StringRes7.id_check_error_tip);
                                ToastUtil2.show(toastErrorMsg, 1);
                                break;
                            case 2:
                                String toastErrorMsg2 = WwUtil.getString(StringRes7.id_check_error_tip);
                                ToastUtil2.show(toastErrorMsg2, 1);
                                break;
                            case 3:
                                startIdentityRecognition(name, idcard);
                                break;
                            case 4:
                                DialogUtil.showAlert(UserRealNameCardIdCheckActivity.this, null,
                                        WwUtil.getString(StringRes7.id_check_result_4_message),
                                        WwUtil.getString(StringRes7.dialog_confirm_button), null);
                                break;
                            case 5:
                                DialogUtil.showAlert(UserRealNameCardIdCheckActivity.this, null,
                                        WwUtil.getString(StringRes7.id_check_result_5_message),
                                        WwUtil.getString(StringRes7.dialog_confirm_button), null);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    public final void startIdentityRecognition(String name, String idcard) {
        // Any running recognition is stopped and the verify flag cleared before the new state,
        // callback and input are set, so leftover state is not carried into this attempt.
        mIdentityRecognitionManager.stopRecognition();
        mIdentityRecognitionManager.setVerifyFlag(false);
        FaceVerifyState verifyState = new FaceVerifyState();
        // Live state 3, with only the third option enabled.
        verifyState.state = 3;
        verifyState.firstOption = false;
        verifyState.secondOption = false;
        verifyState.thirdOption = true;
        mIdentityRecognitionManager.setLiveState(verifyState);
        IdentityRecognitionManager.ResultCallback mResultCallback = new IdentityRecognitionManager.ResultCallback() {
            // These flags make each of onDone and onFail act at most once per attempt; a new
            // callback object, with fresh flags, is made on every call.
            public boolean mDone = false;
            public boolean mFailed = false;

            @Override
            public void onDone() {
                if (mDone) {
                    return;
                }
                mDone = true;
                // The success toast and the login user refresh are posted to TaskExecutor2. The
                // result, finish and web refresh run right away in this call, so the posted task
                // may run after the activity has finished.
                TaskExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil2.showSuccess(WwUtil.getString(StringRes7.real_name_verified_tip));
                        AccountProvider.get().updateLoginUserInfo(null, true);
                    }
                });
                setResult(RESULT_OK);
                finish();
                ConfigManager2.get().refreshJsWebAfterIdCheck_UserRealNameCheckActivity();
            }

            @Override
            public void onSequence(String sequence) {

            }

            @Override
            public void onPin(String pin) {

            }

            @Override
            public void onFail() {
                if (mFailed) {
                    return;
                }
                mFailed = true;
                // The message comes from the manager's last error code, with a default text when
                // the code has no specific message.
                int error = mIdentityRecognitionManager.getErrorCode();
                String msg = IdentityRecognitionManager.getErrorMessageWithDefault(error, true);
                ToastUtil2.showError(msg);

                // For these errors the user can continue by uploading the ID document instead
                if (error == 191328006 || error == 191328019
                        || IdentityRecognitionManager.debugFlag) {
                    // The upload screen gets the current name text and true for its banner flag.
                    startActivity(UserRealNameUploadIdActivity.newIntentWithBanner(UserRealNameCardIdCheckActivity.this,
                            mNameEditText.getText().toString(), true));
                }
            }
        };
        mIdentityRecognitionManager.setResultCallback(mResultCallback);
        mIdentityRecognitionManager.setInputInfo(name, idcard);
        Class<? extends Activity> identityRecognitionAgreementActivityClass = ConfigManager2.get().getIdentityRecognitionAgreementActivityClass();
        // The scene is 3 unless bizId is positive, for example bizId 0 gives 3 and bizId 5 gives
        // 5. checkCredName and verifyState.state still use 3 whatever bizId is.
        int scene = 3;
        if (mParam.bizId > 0) {
            scene = mParam.bizId;
        }
        // Callback and input are already set on the manager when the agreement activity starts,
        // and mode 1 and the scene computed above go with the intent.
        this.startActivity(IdVerifyIntentHelper.createIntent(this, identityRecognitionAgreementActivityClass, 1, scene));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 10002 closes this screen; a cancel from the overseas screen
        // leaves it open for another try.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WwUtil.getEventCenter().register(this, TOPICS);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super.onDestroy, which matches the registration made after
        // super.onCreate.
        WwUtil.getEventCenter().unregister(TOPICS, this);
        super.onDestroy();
    }

    @Override
    public void onTPFEvent(String event, int what, int arg0, int arg1, Object obj) {
        super.onTPFEvent(event, what, arg0, arg1, obj);
        // Only the realname topic with what equal to 0 finishes the screen; other what values are
        // ignored.
        if (event.equals("event_topic_realname_ok") && what == 0) {
            finish();
        }
    }

    @Override
    public String logTag() {
        return "UserRealNameCardIdCheckActivity";
    }

    /**
     * Returns false when there is no login user or the nation code is blank; otherwise true only
     * for the two nation codes compared below.
     */
    public static boolean isLoginUserFromSpecialCountry() {
        final UserInfo delegate =
                AccountProvider.get().getLoginUserInfo();

        if (delegate == null || StringUtils3.isBlankString(delegate.getNationCode())) {
            return false;
        }

        final String nationCode = delegate.getNationCode();
        Logger7.log(TAG, "loginUserIsFromSpecialCountry() nationCode=", nationCode);
        return "130001".equals(nationCode) ||
                "33".equals(nationCode);
    }
}

/*
 * Shows the first login screen, fades in its background, start button and agreement row, and
 * starts the login flow only once the privacy agreement is accepted. For unity-client builds the
 * flow opens a login-settings screen. Otherwise it checks the network and resolves the login
 * domain, by the build's default agency name when one is set and by a general domain refresh when
 * not. On success it hands off to the login activity and finishes itself; on failure it may open
 * the login config screen instead. Long-pressing the background opens a diagnostics menu that
 * shows loginService test results in message dialogs.
 */
package com.tencent.wework.login.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.ILocalLoginEngine;
import com.tencent.wework.login.views.PrivatePolicyBottomLayout;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ActivityStackManager2;
import unnamed.LocaleUtil2;
import unnamed.StringUtils3;
import unnamed.ColorRes11;
import unnamed.ItemRunnableClickListener;
import unnamed.PrivacyInitializer;
import unnamed.DialogListItem;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.DialogUtil;
import unnamed.ResourceIds19;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.LoginDomainUtil;
import unnamed.ColorCompat;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.WeworkLoginApi;
import unnamed.ConfigManager2;

/**
 * Handles its own clicks as a View.OnClickListener, but bindView registers it only on the start
 * button.
 */
public class LoginBeginningActivity extends SuperWxAuthActivity implements View.OnClickListener {
    public static final String TAG = LoginBeginningActivity.class.getSimpleName();
    private int mSecretNumber = 0;

    private ImageView beginningImageView;
    private ConfigurableTextView beginningBtn;

    private PrivatePolicyBottomLayout mAgreeView;

    private long mLastClickTime;
    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * Alias for this activity, used by the anonymous long-click listener when it opens dialogs and
     * starts activities.
     */
    public Context activityContext = this;
    /**
     * The whole lookup chain runs while the instance is constructed, before onCreate, so the
     * application's current profile must already be available at that point.
     */
    public LoginService loginService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();


    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the activities
     * above it, instead of stacking a second copy.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginBeginningActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }



    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes7.activity_login_beginning);
        WwUtil.setStatusBarColor(getWindow(), getTopBarBackgroundColor());
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getTopBarBackgroundColor() {
        return ColorCompat.getColor(this, ColorRes11.top_bar_background);
    }

    @Override
    public void bindView() {
        beginningImageView = findViewById(IdRes7.bg_login);
        beginningBtn = findViewById(IdRes7.begin);
        mAgreeView = findViewById(IdRes7.agree_view);

        beginningBtn.setOnClickListener(this);

        // Long press on the background opens a diagnostics menu
        beginningImageView.setOnLongClickListener(new View.OnLongClickListener() {
            // Each diagnostic helper shows the string returned by one loginService test in a
            // message dialog with an empty title and a single OK button.
            private void pingServer() {
                LoginBeginningActivity loginBeginningActivity = LoginBeginningActivity.this;
                DialogUtil.showMessage(loginBeginningActivity.activityContext, "",
                loginBeginningActivity.loginService.testPing(), WwUtil.getString(ResourceIds19.common_ok), null);
            }

             private void testConnection() {
                LoginBeginningActivity loginBeginningActivity = LoginBeginningActivity.this;
                DialogUtil.showMessage(loginBeginningActivity.activityContext, "",
                loginBeginningActivity.loginService.testConnect(), WwUtil.getString(ResourceIds19.common_ok), null);
            }
        private void analyseLogFile() {
                LoginBeginningActivity loginBeginningActivity = LoginBeginningActivity.this;
                DialogUtil.showMessage(loginBeginningActivity.activityContext, "",
                loginBeginningActivity.loginService.logFileAnalyse(), WwUtil.getString(ResourceIds19.common_ok), null);
            }
            // Uses request code 108, the same code that startLoginFlow and handleConfigFail pass
            // when they launch activities.
            private void openLoginSettings() {
                Intent intent = AccountProvider.getInstance().createIntent_LoginSettingActivity(LoginBeginningActivity.this);
                WwUtil.startActivityForResult(LoginBeginningActivity.this.activityContext, 108, intent);
            }

            @Override
            public boolean onLongClick(View view) {
                // Five entries in display order, each pairing a localized label with the action
                // for that item.
                List list = new ArrayList();
                list.add(new DialogListItem(LoginBeginningActivity.this.getString(ResourceIds19.login_test_ping),      () -> pingServer()));
                list.add(new DialogListItem(LoginBeginningActivity.this.getString(ResourceIds19.login_test_connect),      () -> testConnection()));
                list.add(new DialogListItem(LoginBeginningActivity.this.getString(ResourceIds19.login_log_analyse), () -> analyseLogFile()));
                list.add(new DialogListItem(LoginBeginningActivity.this.getString(ResourceIds19.login_setting),      () -> openLoginSettings()));
                list.add(new DialogListItem(LoginBeginningActivity.this.getString(ResourceIds19.login_send_feedback),      () -> {
                    // The toast is shown before the feedback is sent.
                    ToastUtil2.showText(WwUtil.getString(ResourceIds19.login_feedback_toast), Toast.LENGTH_LONG);
                    ConfigManager2.getInstance().sendFeedback();
                }));
                BaseDialogUtil.showListDialog(LoginBeginningActivity.this.activityContext, null, list, new ItemRunnableClickListener());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }

        });
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base initView, once bindView has filled the view fields.
        startEntranceAnimation();
    }


    /**
     * AnimatorSet.setDuration and setInterpolator override every child, and each child keeps its
     * own start delay. The background fades in at once, while the button and the agreement row
     * wait 800 ms. The set ends 2300 ms after it starts, and its start is posted 200 ms later, so
     * the screen settles about 2.5 s after initView.
     */
    public final void startEntranceAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(1500);
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(createFadeAnimator(beginningImageView, 1500, 0, true, null));
        animatorList.add(createFadeAnimator(beginningBtn, 1500, 800, true, null));
        animatorList.add(createFadeAnimator(mAgreeView, 1500, 800, true, null));
        animatorSet.playTogether(animatorList);
        // The 200 ms delay postpones the fade until after this call returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animatorSet.start();
            }
        }, 200);
    }

    /**
     * With isFadeIn true, alpha animates from 0 to 1; with false, it animates from 1 to 0. The
     * listener is optional and is skipped when null.
     */
    public final Animator createFadeAnimator(View view, int duration, int delay, boolean isFadeIn, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", isFadeIn ? 0.0f : 1.0f, isFadeIn ? 1.0f : 0.0f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    @Override
    public void onLoginConfigRefreshed() {
        gotoNextStep();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes7.begin) {
            checkAgreeAndContinue();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        PrivacyInitializer.onActivityStart(this);
    }


    /**
     * When agreed, the checkbox is toggled on, because the dialog is shown only while it is
     * unchecked, and login starts. When declined, the user stays on this screen.
     */
    private void onAgreeResult(boolean agreed) {
        if (agreed) {
            mAgreeView.toggleCheckBox();
            startLoginFlow();
        }
    }

    public final void checkAgreeAndContinue() {
        // An unchecked agreement routes through the dialog; a checked one starts login directly.
        if (!mAgreeView.isChecked()) {
            PrivacyInitializer.showAgreementDialog(this, (agreed) -> onAgreeResult(agreed));
        }else {
            startLoginFlow();
        }
    }

    public final void startLoginFlow() {
        // Unity clients skip the network check and domain lookup. The fullscreen flag is dropped
        // before the settings screen opens.
        if (AppConfig.isUnityClient()) {
            Intent intent = AccountProvider.getInstance().createIntent_LoginSettingActivity(this);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            WwUtil.startActivityForResult(this, 108, intent);
            Logger7.info(TAG, "isUnityClient");
            return;
        }

        // Returns before showProgress, so a failed check leaves no progress dialog to dismiss.
        boolean isNetOk = checkNetWorkConnected(true);
        if (!isNetOk) {
            Logger7.info(TAG, "checkNetWorkConnected return");
            return;
        }

        showProgress(WwUtil.getString(ResourceIds19.login_loading));

        String defaultAgencyName = BuildConfig.DEFAULT_AGENCY_NAME;
        // A blank default agency name selects the general domain refresh below.
        boolean hasAgencyName = !StringUtils3.isBlankString(defaultAgencyName);

        if (hasAgencyName) {
            Logger7.info(TAG, "定制包打包了组织机构域");
            WeworkLoginApi.fetchDomainByAgencyName(true, defaultAgencyName, new ILocalLoginEngine.Callback() {
                @Override
                public void onCallback(int errCode, String domain) {
                    Logger7.info(TAG, "fetchDomainByAgencyName callback errcode=" + errCode);
                    if (errCode == 0) {
                        // Domain type 2 is saved only when the agency lookup succeeds. The
                        // progress dialog is not dismissed on this path.
                        LoginDomainUtil.saveDomainType(2);
                        onDomainReady(LoginBeginningActivity.this);
                    } else {
                        // On failure the progress dialog is dismissed. Only when
                        // LocaleUtil2.isEnabled() is false does the flow fall back to the config
                        // screen; otherwise the user stays here after the toast.
                        ToastUtil2.showTextRes(ResourceIds19.login_fetch_agency_domain_failed);
                        dismissProgress();
                        if (!LocaleUtil2.isEnabled()) {
                            onDomainFailed(LoginBeginningActivity.this);
                        }
                    }
                }
            });
        } else {
            Logger7.info(TAG, "没有打组织机构域");
            WeworkLoginApi.refreshDomain(true, new WeworkLoginApi.RefreshDomainCallback() {
                @Override
                public void onRefreshDomain(int errCode, int secondCode, int thirdCode, WwLoginKeys.DomainsInfo domainsInfo) {
                    Logger7.info(TAG, "refreshDomain callback errcode=" + errCode);

                    // Dismissed first, so both outcomes of the refresh leave no progress dialog.
                    dismissProgress();

                    // Domain type 1 is saved before errCode is checked, so a failed refresh still
                    // records it.
                    LoginDomainUtil.saveDomainType(1);
                    if (errCode == 0) {
                        onDomainReady(LoginBeginningActivity.this);
                    } else {
                        ToastUtil2.showTextRes(ResourceIds19.login_refresh_domain_failed);
                        if (!LocaleUtil2.isEnabled()) {
                            onDomainFailed(LoginBeginningActivity.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static bridge that the anonymous callbacks use to reach the instance method.
     */
    public static void onDomainFailed(LoginBeginningActivity loginBeginningActivity) {
        loginBeginningActivity.handleConfigFail();
    }

    public static void onDomainReady(LoginBeginningActivity loginBeginningActivity) {
        loginBeginningActivity.gotoNextStep();
    }



    /**
     * Drops fullscreen and opens the login config screen with request code 108. Unlike
     * gotoNextStep, it leaves this activity open underneath.
     */
    public final void handleConfigFail() {
        Logger7.info(TAG, "handleConfigFail");
        dismissProgress();
        Intent intent = AccountProvider.getInstance().createIntent_LoginConfigActivity(this, false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        WwUtil.startActivityForResult(this, 108, intent);
    }

    /**
     * Finishes after starting the login activity so this screen does not stay in the back stack.
     */
    public final void gotoNextStep() {
        Logger7.info(TAG, "nextStep");
        ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(this, false);
        finish();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

}

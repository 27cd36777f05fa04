/*
 * Drives a login screen that switches among three modes: a page of login buttons, a form for
 * entering a server domain, and a hand-off to a local H5 login page. updateViewMode picks the mode
 * from the stored local login info, the domain info and the available login types. initView and
 * onLoginConfigRefreshed then show the matching layout, start the H5 login, or fill the two
 * buttons through updateLoginButtons, whose chosen types decide what each click does via
 * selectLoginType. Saving a domain passes the privacy check in onLoginButtonClicked, then doLogin,
 * whose success refreshes this page or restarts the login flow. A one-time fade-in plays on the
 * first window focus, guarded by a static flag shared by every instance in the process.
 */
package com.tencent.wework.login.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.ILocalLoginEngine;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.util.LoginModeUtil.LoginType;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.login.views.PrivatePolicyBottomLayout;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager2;
import unnamed.AccountProvider;
import unnamed.BadgeHelper;
import unnamed.BaseDialogUtil;
import unnamed.ButtonAlphaUtil;
import unnamed.ColorCompat;
import unnamed.ColorRes11;
import unnamed.ConfigFactory;
import unnamed.ContactInfo2;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DimenRes;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ItemRunnableClickListener;
import unnamed.LocaleUtil2;
import unnamed.LoginDomainUtil;
import unnamed.Logger7;
import unnamed.PrivacyInitializer;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.WebNavigator;
import unnamed.WeworkLoginApi;

/**
 * Listens to its own root view's layout changes; onResume registers it.
 */
public class LoginWxAuthActivity extends SuperWxAuthActivity implements View.OnLayoutChangeListener {

    public static final String EXTRA_UI_TYPE = "extra_ui_type";
    public static final String EXTRA_IS_WECHAT_TO_PASSWORD = "extra_is_wechat_to_password";

    /**
     * 正常显示登陆界面
     * 设置所在域名信息界面
     * 内部web登陆界面
     */
    public enum ViewMode {
        DEFAULT, DOMAIN_INFO_INPUT, LOCAL_H5_LOGIN
    }

    private static final String TAG = "LoginWxAuthActivity";

    /**
     * 登录过程中再次启动此页面时不需要出现启动动画
     */
    private static boolean mNoShowLogo;

    public View mRootView; // 最外层的view，用于设置监听
    public Button mMainLoginBtn; // 主登陆按钮
    private boolean mShowLogoAnimate = false; // 是否显示logo启动动画
    public TextView mMoreTv;
    public Button mSecondLoginBtn; // 第二登陆按钮
    /**
     * Current screen mode. Only updateViewMode assigns it, and most layout steps read it, so that
     * method has to run before them.
     */
    private ViewMode viewMode = ViewMode.DEFAULT;
    /**
     * Lists the login types after the first two, because those two already sit on the buttons. The
     * list comes from getAvailableLoginTypes with TYPE_SCODE, the same call updateLoginButtons
     * uses. It is attached to mMoreLoginTypesTv, which stays hidden while isMoreLoginTypesEnabled
     * returns false.
     */
    private View.OnClickListener moreLoginTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            List<LoginType> loginTypes = LoginModeUtil.getAvailableLoginTypes
                    (LoginType.TYPE_SCODE);
            if (loginTypes.size() <= 2) {
                // 只有两个登录入口默认显示了，配置更多选项不需要弹窗
                updateLoginButtons();
                return;
            }
            List<DialogListItem> items = new ArrayList<>();
            // Example: with four types, items are built for indices 2 and 3 only. Each lambda
            // captures its own type for the click.
            for (int i = 2; i < loginTypes.size(); i++) {
                LoginType type = loginTypes.get(i);
                DialogListItem item = new DialogListItem(LoginModeUtil
                        .getLoginTypeHint(type), () -> {
                    onTypeClicked(type);
                });
                items.add(item);
            }
            BaseDialogUtil.showListDialog(LoginWxAuthActivity.this, null,
                    items, new ItemRunnableClickListener());
        }

        private void onTypeClicked(final LoginType type) {
            selectLoginType(type);
        }
    };
    public TextView mMoreLoginTypesTv; // 更多登录方式入口
    public View splitLineView; // 分割线
    public TextView mWarningTips; // 警告提示
    private RelativeLayout mDomainInfoLayout; // 域名配置布局
    private TextInputLayout mDomainInfoInputLayout; // 域名配置框
    private ClearableEditText mDomainInfoEditText; // 域名配置输入框
    private Button mSaveDomainInfoBtn; // 保存配置按钮

    /**
     * Saving the domain form takes the same path as onLoginButtonClicked: privacy check first,
     * then doLogin with the typed domain.
     */
    private View.OnClickListener saveDomainInfoClickListener = new View
            .OnClickListener() {

        @Override
        public void onClick(View v) {
            onLoginButtonClicked();
        }
    };

    private View.OnClickListener manualSetDomainInfoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startLoginConfigActivity(false);
        }
    };

    /**
     * Opens the help URL in the common web page. updateLoginButtons hides the help entry when that
     * URL is blank.
     */
    private View.OnClickListener helpClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity
                    (mContext, "", WwUtil.getHelpUrl());
        }
    };
    private TopBarView mTopBarView; // 配置域名信息页面的topbar
    private BigTitleView mBigTitle; // 配置域名信息页面的标题部分
    private ImageView mNewLogo; // 配置域名信息页面的logo
    private PrivatePolicyBottomLayout mAgreeView; // 底部协议部分
    public ImageView mWWLogoView; // logo图片
    private RelativeLayout mAuthBtnsLayout; // 登陆选项布局
    private TextView mUserHelp;
    /**
     * Types behind the main and second buttons. updateLoginButtons sets them, the click listeners
     * read them at click time, and setLoginButtonLogining uses them to restore the labels.
     */
    public LoginType mMainLoginType = LoginType.TYPE_UNKNOWN;
    public LoginType mSecondLoginType = LoginType.TYPE_UNKNOWN;
    private ImageView mWeworkWatermark; // 底部水印
    private RelativeLayout mLogoLayout;
    private AnimatorSet mLaunchAnimSet = null; // 启动动画合集
    private boolean mScanLogin = false;
    private View mSplitHelpView;
    private RelativeLayout mDomainInfoTopLayout;
    /**
     * Logout reason taken from the intent, or -1 when the extra is absent. It is read only when a
     * kick-out message is present.
     */
    private int reasonCode;
    private int keyHeight = 0;
    /**
     * When true, returnToLoginPage shows a failure dialog before leaving. doLogin clears it after
     * a successful non-enterprise submit.
     */
    private boolean mShowLoginTypeChangeDialog;

    /**
     * Builds the launch intent. initData reads showAnim back as the logo-animation flag, which
     * defaults to true when the extra is missing. FLAG_ACTIVITY_CLEAR_TOP drops any activities
     * above an existing instance of this page in the task.
     */
    public static Intent createIntent(Context context, boolean showAnim) {
        Intent intent = new Intent();
        intent.putExtra("popupAnimation", true);
        intent.putExtra("extra_show_logo_animation", showAnim);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, LoginWxAuthActivity.class);
        return intent;

    }

    /**
     * 启动动画
     */
    public final void startLaunchAnimation() {
        // Both flags are flipped before the animators are built. Once mNoShowLogo is set, later
        // focus gains and later instances of this page return here at once.
        if (!mShowLogoAnimate || mNoShowLogo) {
            return;
        }
        mShowLogoAnimate = false;
        mNoShowLogo = true;

        // The set's duration and interpolator replace those of each child, so every fade runs 900
        // ms with deceleration. Only the start delays differ: the logo starts at once, every other
        // view 500 ms later.
        mLaunchAnimSet = new AnimatorSet();
        mLaunchAnimSet.setInterpolator(new DecelerateInterpolator());
        mLaunchAnimSet.setDuration(900);
        List<Animator> animAll = new ArrayList<>();
        animAll.add(createFadeAnimator(mWWLogoView, 900, 0, true, null));
        // Fades the same domain-form views that initViewWhenAnimate set to alpha 0 for this mode.
        if (viewMode == ViewMode.DOMAIN_INFO_INPUT) {
            animAll.add(createFadeAnimator(mDomainInfoInputLayout, 900, 500,
                    true, null));
            animAll.add(createFadeAnimator(mSaveDomainInfoBtn, 900, 500, true,
                    null));
            animAll.add(createFadeAnimator(mTopBarView, 900, 500, true, null));
            animAll.add(createFadeAnimator(mNewLogo, 900, 500, true, null));
            // Removes the watermark that initViewWhenAnimate made visible. This happens when this
            // fade begins, after its 500 ms delay.
            animAll.add(createFadeAnimator(mBigTitle, 900, 500, true, new
                    AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            mWeworkWatermark.setVisibility(View.GONE);
                        }
                    }));
            animAll.add(createFadeAnimator(mAgreeView, 900, 500, true, null));
        } else {
            animAll.add(createFadeAnimator(mMainLoginBtn, 900, 500, true,
                    null));
            animAll.add(createFadeAnimator(mSecondLoginBtn, 900, 500, true,
                    null));
            // The warning line and the extra-type views fade only when they are shown. Otherwise
            // they keep the alpha 0 set by initViewWhenAnimate.
            if (shouldShowWarningTips()) {
                animAll.add(createFadeAnimator(mWarningTips, 900, 500, true,
                        null));
            }
            animAll.add(createFadeAnimator(mMoreTv, 900, 500, true,
                    new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            mWeworkWatermark.setVisibility(View.GONE);
                        }
                    }));
            if (isMoreLoginTypesEnabled()) {
                animAll.add(createFadeAnimator(mMoreLoginTypesTv, 900, 500,
                        true, null));
                animAll.add(createFadeAnimator(splitLineView, 900, 500, true,
                        null));
            }
            animAll.add(createFadeAnimator(mUserHelp, 900, 500, true,
                    null));
            animAll.add(createFadeAnimator(mSplitHelpView, 900, 500, true,
                    null));
        }
        mLaunchAnimSet.playTogether(animAll);
        // The start is deferred 200 ms after the focus callback. Without a root view the set is
        // built but not started.
        if (mRootView != null) {
            mRootView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mLaunchAnimSet.start();
                }
            }, 200);
        }
    }

    /**
     * Returns false, so updateLoginButtons hides the extra-types link and its split line, and the
     * launch animation leaves them out.
     */
    public final boolean isMoreLoginTypesEnabled() {
        return false;
    }

    /**
     * The warning line under the login buttons: shown while the app runs against the test
     * environment, so that no one signs in there by mistake.
     */
    public final boolean shouldShowWarningTips() {
        return WwUtil.isTestEnv();
    }

    /**
     * Logs in directly when the policy box is ticked. Otherwise it shows the privacy dialog and
     * waits for its right-button callback.
     */
    public final void onLoginButtonClicked() {
        if (!mAgreeView.isChecked()) {
            PrivacyInitializer.showPrivacyDialog(this, new PrivacyInitializer.IPopUpActionCallback() {

                @Override
                public void operateRightButton(boolean isAgreeOperate) {
                    onPrivacyAgreed(isAgreeOperate);
                }
            });
        } else {
            doLogin();
        }
    }

    /**
     * Only an agree answer continues. It ticks the policy box, so a later onLoginButtonClicked
     * skips the dialog, then logs in. A decline leaves the page as it is.
     */
    private void onPrivacyAgreed(boolean isAgreeOperate) {
        // 同意隐私条约和协议
        if (isAgreeOperate) {
            mAgreeView.toggleCheckBox();
            doLogin();
        }
    }

    /**
     * Shared path for button clicks and choices from the type list.
     */
    private void onLoginTypeChosen(LoginType type) {
        selectLoginType(type);
    }

    /**
     * Leaves for the main login activity and finishes this page. With mShowLoginTypeChangeDialog
     * set, it waits for the user to confirm a failure dialog, and that restart call omits the
     * enterprise-version argument used on the direct path.
     */
    public final void returnToLoginPage() {
        if (mShowLoginTypeChangeDialog) {
            DialogUtil.showDialog(this, getString(ResourceIds19.login_failed), getString
                    (ResourceIds19.login_default_login_type),
                    getString(ResourceIds19.confirm), null, new DialogInterface
                            .OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int
                                which) {
                            ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(LoginWxAuthActivity.this, false);
                            finish();
                        }
                    });
        } else {
            ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(this, false, WwUtil.isEnterpriseVersion());
            finish();
        }
    }

    /**
     * Returns true only after starting the H5 login. That needs no login in progress, no logged-in
     * user, no JsWebActivity already on top, and viewMode set to LOCAL_H5_LOGIN by updateViewMode.
     * The domain form is hidden first and the stored corp id is passed along. Callers stop their
     * own layout work on true.
     */
    public final boolean tryLocalH5Login() {
        if (!mLogining && !WwUtil.isLogined()) {
            if (WebNavigator.getInstance().getTopActivityIsJsWebActivity()) {
                // 如果当前栈顶的Activity是JsWebActivity不要弹出新的
                Logger7.info(TAG, "top " +
                                "activity" +
                                " is " +
                                "JsWebActivity, will not pull up new login" +
                                " webview" +
                                " to doLocalH5Login");
                return false;
            }

            if (viewMode == ViewMode.LOCAL_H5_LOGIN) {
                mDomainInfoLayout.setVisibility(View.GONE);

                do3rdLocalH5Login(Application.getInstance().GetLoginConfigManager()
                        .getLocalLoginInfo().domainsInfo.corpid, true);
                return true;
            }

            return false;
        }

        Logger7.info(TAG, "isLogined, will not doLocalH5Login");
        return false;
    }

    /**
     * 只为做动画的view提供的
     *
     * @param v     显示的view
     * @param delay 开始时间
     * @param show  是否是显示
     * @return 透明度动画
     */
    public final Animator createFadeAnimator(View v, int duration, int delay, boolean show, Animator
            .AnimatorListener listener) {
        // Example: show true animates alpha from 0 to 1, show false from 1 to 0. The start value
        // is forced, so a view that is already visible drops to 0 before fading in.
        Animator animator = ObjectAnimator.ofFloat(v, "alpha", show ? 0F : 1F, show ? 1F : 0F);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        if (listener != null)
            animator.addListener(listener);
        return animator;
    }

    /**
     * Two separate branches. The first disables the buttons and hands off to
     * checkLoginPrerequisites for WeChat or handleThirdAppLogin for third-party. The second opens
     * the full type list for TYPE_UNKNOWN or launches the local login page, with 0 for account and
     * 1 for SMS. A type matched by neither branch does nothing.
     */
    public final void selectLoginType(LoginType type) {
        // 微信登录选项
        if (type == LoginType.TYPE_WEIXIN) {
            setLoginButtonLogining(true);
            checkLoginPrerequisites();
            // 其它登录选项
        } else if (type == LoginType.TYPE_THIRD) {
            setLoginButtonLogining(true);
            handleThirdAppLogin();
        }
        if (type == LoginType.TYPE_UNKNOWN) {
            showMoreLoginTypesDialog();
            // 账号密码登录
        } else if (type == LoginType.TYPE_ACCOUNT) {
            startLocalLoginAuth(0);
            // 或 验证码登录
        } else if (type == LoginType.TYPE_SMS) {
            startLocalLoginAuth(1);
        }
    }

    /**
     * Returns early on the domain form, where the button layout is gone.
     */
    public final void updateLoginButtons() {
        if(viewMode == ViewMode.DOMAIN_INFO_INPUT){
            return;
        }
        ViewUtil.setVisibleOrGone(mWarningTips, shouldShowWarningTips());
        List<LoginType> showOrderSimple = LoginModeUtil
                .getAvailableLoginTypes(LoginType.TYPE_SCODE);
        int len = showOrderSimple.size();
        // With two or more types, the first two go on the buttons by default. Example: [ACCOUNT,
        // SMS, THIRD] has three entries without WeChat, so the second button becomes third-party.
        // [WEIXIN, ACCOUNT, THIRD] has three entries including THIRD, so the second becomes
        // UNKNOWN and its click opens the full type list.
        if (len >= 2) {
            ViewUtil.setVisible(mMainLoginBtn);
            ViewUtil.setVisible(mSecondLoginBtn);
            mMainLoginType = showOrderSimple.get(0);
            mSecondLoginType = showOrderSimple.get(1);
            if (len == 3 && !showOrderSimple.contains(LoginType.TYPE_WEIXIN)) {
                mSecondLoginType = LoginType.TYPE_THIRD;
                // 出现第三方按钮和第二种登录方式
            } else if (len > 2 && showOrderSimple.contains(LoginType.TYPE_THIRD)) {
                mSecondLoginType = LoginType.TYPE_UNKNOWN;
            }
            LoginModeUtil.updateLoginHint(mMainLoginType, mMainLoginBtn);
            LoginModeUtil.updateLoginHint(mSecondLoginType, mSecondLoginBtn);
        } else if (len == 1) {
            // With exactly one type, only the main button shows.
            ViewUtil.setVisible(mMainLoginBtn);
            ViewUtil.setGone(mSecondLoginBtn);
            mMainLoginType = showOrderSimple.get(0);
            LoginModeUtil.updateLoginHint(showOrderSimple.get(0),
                    mMainLoginBtn);
        } else {
            // With no types at all, it falls back to WeChat on the main button and account login
            // on the second, with fixed labels.
            ViewUtil.setVisible(mMainLoginBtn);
            ViewUtil.setVisible(mSecondLoginBtn);
            mMainLoginType = LoginType.TYPE_WEIXIN;
            mSecondLoginType = LoginType.TYPE_ACCOUNT;
            mMainLoginBtn.setText(ResourceIds19.login_type_weixin);
            mSecondLoginBtn.setText(ResourceIds19.login_type_account);
        }
        if (isMoreLoginTypesEnabled()) {
            ViewUtil.setVisible(mMoreLoginTypesTv);
            mMoreLoginTypesTv.setAlpha(1F);
        } else {
            ViewUtil.setGone(mMoreLoginTypesTv);
        }
        if (!LocaleUtil2.isInternational()) {
            ViewUtil.setVisible(mMoreTv);
        } else {
            ViewUtil.setGone(mMoreTv);
        }

        if (StringUtils3.isBlankString(WwUtil.getHelpUrl())) {
            ViewUtil.setGone(mUserHelp);
        } else {
            ViewUtil.setVisible(mUserHelp);
        }
        // 同时补几个控件的位置，保证布局的正确性.
        ViewUtil.setGone(splitLineView);
        ViewUtil.setGone(mSplitHelpView);
        // A split line reappears only between two visible neighbours. The first and third checks
        // share splitLineView; the second uses mSplitHelpView.
        if (ViewUtil.isVisible(mMoreLoginTypesTv) && ViewUtil.isVisible(mMoreTv)) {
            ViewUtil.setVisible(splitLineView);
            splitLineView.setAlpha(1F);
        }
        if (ViewUtil.isVisible(mMoreTv) && ViewUtil.isVisible(mUserHelp)) {
            ViewUtil.setVisible(mSplitHelpView);
        }
        if (ViewUtil.isVisible(mMoreLoginTypesTv) && ViewUtil.isVisible(mUserHelp)) {
            ViewUtil.setVisible(splitLineView);
            splitLineView.setAlpha(1F);
        }
        // With one button, the main button's top margin becomes the base margin plus one button
        // height plus the button spacing. With two, it goes back to the base margin, which matters
        // because this method runs again on every refresh.
        if (mSecondLoginBtn.getVisibility() != View.VISIBLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    mMainLoginBtn.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, WwUtil.getDimensionPixelSize
                            (DimenRes.login_btn_margin_top) + WwUtil.getDimensionPixelSize(DimenRes.login_btn_height) + WwUtil.getDimensionPixelSize
                            (DimenRes.login_btn_spacing),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            mMainLoginBtn.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    mMainLoginBtn.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, WwUtil
                            .getDimensionPixelSize(DimenRes.login_btn_margin_top), layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            mMainLoginBtn.setLayoutParams(layoutParams);
        }
    }

    /**
     * Lists every type from getAvailableLoginTypes called with TYPE_WEIXIN, minus TYPE_SCODE.
     * Choosing one goes through onLoginTypeChosen, like a button click. List.remove drops only the
     * first TYPE_SCODE entry.
     */
    public final void showMoreLoginTypesDialog() {
        List<LoginType> typeToHint = LoginModeUtil
                .getAvailableLoginTypes(LoginType.TYPE_WEIXIN);
        typeToHint.remove(LoginType.TYPE_SCODE);
        List<DialogListItem> items = new ArrayList<>();
        for (int i = 0; i < typeToHint.size(); i++) {
            LoginType type = typeToHint.get(i);
            DialogListItem item = new DialogListItem(LoginModeUtil
                    .getLoginTypeHint(type), () -> {
                onLoginTypeChosen(type);
            });
            items.add(item);
        }
        BaseDialogUtil.showListDialog(LoginWxAuthActivity.this, null,
                items, new ItemRunnableClickListener());
    }

    /**
     * type becomes extra_login_type for the next page: 0 from account selection or onResume, 1
     * from SMS. The window flag is set on this page before the launch.
     */
    public final void startLocalLoginAuth(int type) {
        Intent intent = LocalLoginAuthActivity.createIntent(this, false, false);
        intent.putExtra("extra_top_bar_visibility", true);
        intent.putExtra("extra_login_type", type);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        startActivity(intent);
    }

    /**
     * The button's enabled state and opacity both follow whether the field holds any text.
     * Whitespace alone counts as text here.
     */
    public final void updateSaveDomainInfoButton() {
        ViewUtil.setEnabledIfChanged(
                mSaveDomainInfoBtn, !TextUtils.isEmpty
                        (mDomainInfoEditText.getText()));
        ButtonAlphaUtil.updateAlpha(
                mSaveDomainInfoBtn, !TextUtils.isEmpty(mDomainInfoEditText
                        .getText()));
    }

    /**
     * Picks the mode in priority order. H5 login comes first when the stored domains info has a
     * corp id above 0 and its local H5 asset exists. Next is the domain form, when there is no
     * DomainInfo or no available login type. Otherwise it is the default buttons.
     */
    public final void updateViewMode() {
        do {
            WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance()
                    .GetLoginConfigManager().getLocalLoginInfo();
            WwLoginKeys.DomainsInfo domainInfo = localLoginInfo != null ? localLoginInfo
                    .domainsInfo : null;
            if (domainInfo != null && domainInfo.corpid > 0 &&
                    isLocalH5LoginAssetExist(String.valueOf(domainInfo
                            .corpid))) {
                mSecondLoginType = LoginType.TYPE_THIRD;
                viewMode = ViewMode.LOCAL_H5_LOGIN;
                // This return leaves the whole method, not just the loop, so the visibility
                // updates below are skipped in H5 mode. tryLocalH5Login then hides the domain
                // form.
                return;
            }

            List<LoginType> showOrderSimple = LoginModeUtil
                    .getAvailableLoginTypes(LoginType.TYPE_SCODE);
            if (DomainInfo.get() == null || (showOrderSimple
                    .size() == 0)) {
                // 在应该显示设置域名界面的时候才显示
                viewMode = ViewMode.DOMAIN_INFO_INPUT;
            } else {
                viewMode = ViewMode.DEFAULT;
            }

        } while (false);

        // In DEFAULT and DOMAIN_INFO_INPUT exactly one of the button layout and the domain form is
        // visible.
        ViewUtil.setVisibleOrGone(mAuthBtnsLayout, viewMode ==
                ViewMode.DEFAULT);
        ViewUtil.setVisibleOrGone(mDomainInfoLayout, viewMode ==
                ViewMode.DOMAIN_INFO_INPUT);
        ViewUtil.setEnabledIfChanged(
                mSaveDomainInfoBtn, !TextUtils.isEmpty
                        (mDomainInfoEditText.getText()));
        ButtonAlphaUtil.updateAlpha(
                mSaveDomainInfoBtn, !TextUtils.isEmpty(mDomainInfoEditText
                        .getText()));
    }

    /**
     * Submits the trimmed domain text through the parent's submitLoginWithCallback, passing the
     * save button along. On success, the enterprise version finishes and restarts the main login
     * activity. Otherwise the failure-dialog flag is cleared and onLoginConfigRefreshed runs on
     * the main thread.
     */
    public final void doLogin() {
        submitLoginWithCallback(mDomainInfoEditText.getText().toString()
                .trim(), mSaveDomainInfoBtn,
                new SuperWxAuthActivity.SuccessCallback() {

                    @Override
                    public void success() {
                        if (WwUtil.isEnterpriseVersion()) {
                            finish();
                            ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(LoginWxAuthActivity.this, true, true);
                        } else {
                            mShowLoginTypeChangeDialog = false;
                            TaskExecutor2.runOnMainThread(new Runnable() {

                                @Override
                                public void run() {
                                    onLoginConfigRefreshed();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Disables both buttons and the links while a login runs, and dims the buttons. Re-enabling
     * also resets both button labels from mMainLoginType and mSecondLoginType. onWxLoginFailed
     * takes this path.
     */
    @Override
    public void setLoginButtonLogining(boolean logining) {
        mMainLoginBtn.setEnabled(!logining);
        ButtonAlphaUtil.updateAlpha(mMainLoginBtn, !logining);
        mSecondLoginBtn.setEnabled(!logining);
        ButtonAlphaUtil.updateAlpha(mSecondLoginBtn, !logining);
        mMoreTv.setEnabled(!logining);
        mMoreLoginTypesTv.setEnabled(!logining);
        splitLineView.setEnabled(!logining);
        if (!logining) {
            LoginModeUtil.updateLoginHint(mMainLoginType, mMainLoginBtn);
            LoginModeUtil.updateLoginHint(mSecondLoginType, mSecondLoginBtn);
        }
    }

    /**
     * 处理启动配置参数后的数据：
     * 有agencyName时按agencyName更新登录配置，否则按域名信息更新
     * 成功则保存domain type并刷新登录按钮
     * 失败则提示失败
     */
    public final void handleServerSettingData(final ContactInfo2 loginConfig) {
        showProgress(WwUtil.getString(ResourceIds19.progress_default));
        final String agencyName = loginConfig.getName();
        if (!StringUtils3.isBlankString(agencyName)) {
            // Each callback branch dismisses the progress shown above before it checks the result.
            // Success here saves domain type 2.
            WeworkLoginApi.fetchDomainByAgencyName(true, agencyName,
                    new ILocalLoginEngine.Callback() {

                        @Override
                        public void onCallback(int errCode, final String errMsg) {
                            dismissProgress();
                            Logger7.log(4, TAG, "handleServerSettingDataChange, agencyName: " + agencyName + ", errCode: " + errCode + ", errMsg: " + errMsg);
                            if (0 == errCode) {
                                LoginDomainUtil.saveDomainType(2);
                                LoginWxAuthActivity.this.updateLoginButtons();
                            } else {
                                // -1001 with a blank message shows the fixed no-config text. Every
                                // other failure shows the server message as given.
                                if (-1001 == errCode && StringUtils3.isBlankString(errMsg)) {
                                    ToastUtil2.showMessage(LoginWxAuthActivity.this.getString(ResourceIds19.login_no_login_config));
                                } else {
                                    ToastUtil2.showMessage(errMsg);
                                }
                            }
                        }
                    });
        } else {
            LoginService.detectAgentDomainCache(loginConfig.getEmail(), loginConfig.getAddress());
            WeworkLoginApi.setDomain(true, loginConfig.getEmail(), loginConfig.getCount(),
                    loginConfig.getAddress(), loginConfig.getTotal(),
                    new WeworkLoginApi.DomainResultListener() {

                        @Override
                        public void onDomainResult(int serverCode, int localCode, int errorStep, WwLoginKeys
                                .DomainsInfo domainsInfo) {
                            dismissProgress();
                            Logger7.log(4, TAG, "handleServerSettingDataChange, " +
                                    "serverCode: " + serverCode + ", localCode: " + localCode + ", step: " + errorStep);
                            // Codes 0, 161, 162 and 163 are all treated as success and save domain
                            // type 1. 154 and 155 each get their own message; any other code gets
                            // a generic one.
                            if (serverCode == 0 || serverCode == 161 || serverCode == 162 || serverCode == 163) {
                                LoginDomainUtil.saveDomainType(1);
                                LoginWxAuthActivity.this.updateLoginButtons();
                            } else if (serverCode == 154) {
                                ToastUtil2.showMessageRes(ResourceIds19.unregister_enterprise_mail);
                            } else if (serverCode == 155) {
                                ToastUtil2.showMessageRes(ResourceIds19.verify_enterprise_mail);
                            } else {
                                ToastUtil2.showMessageRes(ResourceIds19.login_failed_with_secret);
                            }
                        }
                    });
        }
    }

    /**
     * Fills the domain form's title. initView calls it only in DOMAIN_INFO_INPUT mode.
     */
    public final void initBigTitle() {
        mBigTitle.setMainTitle(WwUtil.getString(ResourceIds19.login_config_title));
        mBigTitle.setSubTitle(WwUtil.getString(ResourceIds19.login_config_hint));
    }

    /**
     * Sets the start state for startLaunchAnimation. The logo and the current mode's views go to
     * alpha 0, and the watermark stays visible until the fade listeners hide it. In LOCAL_H5_LOGIN
     * only the logo is cleared.
     */
    public final void initViewWhenAnimate() {
        Logger7.debug(TAG, "initViewWhenAnimate");
        mWWLogoView.setAlpha(0F);
        if (viewMode == ViewMode.DOMAIN_INFO_INPUT) {
            mDomainInfoInputLayout.setAlpha(0F);
            mSaveDomainInfoBtn.setAlpha(0F);
            mTopBarView.setAlpha(0F);
            mBigTitle.setAlpha(0F);
            mNewLogo.setAlpha(0F);
            mAgreeView.setAlpha(0F);
        } else if (viewMode == ViewMode.DEFAULT) {
            mMainLoginBtn.setAlpha(0F);
            mMoreTv.setAlpha(0F);
            mMoreLoginTypesTv.setAlpha(0F);
            splitLineView.setAlpha(0F);
            mWarningTips.setAlpha(0F);
            mSecondLoginBtn.setAlpha(0F);
            mUserHelp.setAlpha(0F);
            mSplitHelpView.setAlpha(0F);
        }
        mWeworkWatermark.setVisibility(View.VISIBLE);
    }

    /**
     * The no-animation state: full opacity and no watermark, so the page appears at once.
     */
    public final void initViewWhenUnAnimated() {
        Logger7.debug(TAG, "initViewWhenUnAnimated");
        mWWLogoView.setAlpha(1F);
        if (viewMode == ViewMode.DOMAIN_INFO_INPUT) {
            mDomainInfoInputLayout.setAlpha(1F);
            mSaveDomainInfoBtn.setAlpha(1F);
            mTopBarView.setAlpha(1F);
            mBigTitle.setAlpha(1F);
            mNewLogo.setAlpha(1F);
            mAgreeView.setAlpha(1F);
        } else if (viewMode == ViewMode.DEFAULT) {
            mMainLoginBtn.setAlpha(1F);
            mMoreTv.setAlpha(1F);
            mMoreLoginTypesTv.setAlpha(1F);
            splitLineView.setAlpha(1F);
            mWarningTips.setAlpha(1F);
            mSecondLoginBtn.setAlpha(1F);
            mUserHelp.setAlpha(1F);
            mSplitHelpView.setAlpha(1F);
        }
        mWeworkWatermark.setVisibility(View.GONE);
    }

    /**
     * The top bar shows only on the domain form. Button slot 8 gets the settings icon with no
     * background. Tapping it lists two entries: server settings, launched with request code 108,
     * and a help web page.
     */
    public final void initTopBar() {
        if (viewMode == ViewMode.DOMAIN_INFO_INPUT) {
            mTopBarView.setVisibility(View.VISIBLE);
        } else {
            mTopBarView.setVisibility(View.GONE);
        }
        mTopBarView.setBackgroundResource(ColorRes11.top_bar_bg);
        mTopBarView.setButton(8, DrawableRes8.topbar_setting_icon, null);
        mTopBarView.getButton(8).setBackgroundResource(0);
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {

            private void openServerSetting() {
                LoginServerSettingActivity.startWithPopupAnimation(LoginWxAuthActivity.this,
                        LoginServerSettingActivity.obtainIntent(LoginWxAuthActivity.this), 108);
            }

            @Override
            public void onTopBarViewButtonClicked(View view, int buttonParams) {
                // Only slot 8 is handled; other slots do nothing here.
                if (buttonParams == 8) {
                    List<DialogListItem> items = new ArrayList<>();
                    DialogListItem item = new DialogListItem(WwUtil.getString(ResourceIds19.login_config_server),
                            () -> openServerSetting());
                    items.add(item);

                    item = new DialogListItem(WwUtil.getString(ResourceIds19.login_common_qa), () -> {
                        StringBuilder jumpUrl = new StringBuilder();
                        jumpUrl.append("https://guide.example/setting_server_guide_h5?app_logo=");
                        // The app_logo query value depends on WwUtil.isGovPackage.
                        if (WwUtil.isGovPackage) {
                            jumpUrl.append("zwwx");
                        } else {
                            jumpUrl.append("qywx");
                        }
                        Logger7.info(TAG, "onTopBarViewButtonClicked 常见问题,url=" + jumpUrl);
                        WebNavigator.getInstance().startWebActivityOnlyOpen("", jumpUrl.toString(), true, true);
                    });

                    items.add(item);

                    BaseDialogUtil.showListDialog(LoginWxAuthActivity.this, null, items, new
                            ItemRunnableClickListener());
                }

            }

        });
    }

    /**
     * Reads the intent extras. It runs on creation through initData(Context, AttributeSet) and
     * again on each onNewIntent. A kick-out message picks its dialog by reason code: 8 shows the
     * device-cleared dialog, 5 a dialog whose positive button starts a password reset, and
     * anything else a plain confirm dialog that ignores outside taps.
     */
    public final void initData() {
        mShowLogoAnimate = getIntent().getBooleanExtra(
                "extra_show_logo_animation", true);
        String kickLoginMessage = getIntent().getStringExtra(
                "extra_kick_logout_msg");
        if (!TextUtils.isEmpty(kickLoginMessage)) {
            // 被踢的用户提示弹窗
            reasonCode = getIntent().getIntExtra(
                    "extra_logout_reason_code", -1);
            if (reasonCode == 8) {
                showDeviceClearedDialog(ResourceIds19.login_config_err_title,
                        kickLoginMessage);
            } else if (reasonCode == 5) {
                DialogUtil.showDialog(
                        this, getString(ResourceIds19.login_config_err_title),
                        kickLoginMessage,
                        getString(ResourceIds19
                                .change_password),
                        getString(ResourceIds19.privacy_cancel), new
                                DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int
                                                                which) {
                                        if (which == DialogInterface
                                                .BUTTON_POSITIVE) {
                                            startResetPassword();
                                        }
                                    }
                                });
            } else {
                DialogUtil.showDialog(this,
                        kickLoginMessage, null,
                        WwUtil.getString(ResourceIds19.confirm), null, null).setCanceledOnTouchOutside
                        (false);
            }
            // Called only after a kick-out message has been shown, inside the same branch.
            AccountProvider.getInstance().setLogoutMsg();
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        if (viewMode != ViewMode.DOMAIN_INFO_INPUT) {
            return;
        }
        // old*是键盘弹起前的尺寸，非0可以避免第一次进此界面时界面进入动画期间(界面会不完整)的回调
        if ((oldBottom != 0) && (bottom != 0)) {
            int softKeyboardNow = oldBottom - bottom;
        }
    }

    /**
     * Restores the buttons after the parent has handled the failure.
     */
    @Override
    public void onWxLoginFailed() {
        super.onWxLoginFailed();
        setLoginButtonLogining(false);
    }

    @Override
    public Boolean isStatusBarLightColor() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getTopBarBackgroundColor() {
        return ColorCompat.getColor(this, ColorRes11.login_bg);
    }

    /**
     * The parent's data setup runs before this page reads its own extras.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        initData();
    }

    /**
     * Sets the content view directly and returns null instead of a view. The status bar colour
     * comes from getTopBarBackgroundColor.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes7.activity_login_wx_auth);
        WwUtil.setStatusBarColor(getWindow(),
                getTopBarBackgroundColor());
        setLightStatusBarTextColor();
        return null;
    }

    /**
     * All lookups must finish before the listeners below and before initView, because both use
     * these fields.
     */
    @Override
    public void bindView() {
        mRootView = findViewById(IdRes7.root_view); // 绑定view
        mMainLoginBtn = (Button) findViewById(IdRes7.main_login_btn);
        mSecondLoginBtn = (Button) findViewById(IdRes7.second_login_btn);
        mWWLogoView = (ImageView) findViewById(IdRes7.ww_logo);
        mMoreTv = (TextView) findViewById(IdRes7.more_tv);
        mMoreLoginTypesTv = (TextView) findViewById(IdRes7.more_login_types_tv);
        splitLineView = findViewById(IdRes7.split_line);
        mWarningTips = (TextView) findViewById(IdRes7.warning_tips);
        mWeworkWatermark = (ImageView) findViewById(IdRes7.wework_watermark);
        mAuthBtnsLayout = (RelativeLayout) findViewById(IdRes7.auth_btns_layout);
        mDomainInfoLayout = (RelativeLayout) findViewById(IdRes7.domain_info_layout);
        mDomainInfoInputLayout = (TextInputLayout) findViewById(IdRes7.domain_info_input_layout);
        mDomainInfoEditText = (ClearableEditText) findViewById(IdRes7.domain_info_edit_text);
        mSaveDomainInfoBtn = (Button) findViewById(IdRes7.save_domain_info_btn);
        mDomainInfoTopLayout = (RelativeLayout) findViewById(IdRes7.domain_info_top_layout);
        mLogoLayout = (RelativeLayout) findViewById(IdRes7.logo_layout);
        mTopBarView = (TopBarView) findViewById(IdRes7.top_bar_view);
        mBigTitle = (BigTitleView) findViewById(IdRes7.big_title);
        mNewLogo = (ImageView) findViewById(IdRes7.new_logo);
        mUserHelp = (TextView) findViewById(IdRes7.user_help);
        mSplitHelpView = findViewById(IdRes7.split_help_view);
        mAgreeView = (PrivatePolicyBottomLayout) findViewById(IdRes7.agree_view);
        // 设置点击外侧关闭键盘
        mRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false, so the touch still reaches other handlers after the keyboard is
                // hidden.
                WwUtil.hideSoftInput(v);
                return false;
            }
        });
        mDomainInfoEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Keeps the save button in step with every edit.
        mDomainInfoEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveDomainInfoButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mDomainInfoEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, or an Enter key-down, counts as submit; outside
                // DEFAULT mode it clicks the save button. The handler always returns false,
                // leaving the editor's own handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (viewMode == ViewMode.DEFAULT) {
                        return false;
                    }

                    mSaveDomainInfoBtn.performClick();
                }
                return false;
            }
        });

        // Also clicked from onNewIntent when scan_login is set.
        mMoreTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showLoginConfigByOrgDomain();
            }
        });
        // The type is read at click time, so a later updateLoginButtons changes what the button
        // does without rebinding.
        mMainLoginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onLoginTypeChosen(mMainLoginType);
            }
        });
        // 这里设置点击事件
        mSecondLoginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLoginTypeChosen(mSecondLoginType);
            }
        });
        mMoreLoginTypesTv.setOnClickListener(moreLoginTypeClickListener);
        mSaveDomainInfoBtn.setOnClickListener(saveDomainInfoClickListener);
        mUserHelp.setOnClickListener(helpClickListener);
    }

    /**
     * Order matters. updateViewMode runs first, because tryLocalH5Login and the alpha setup read
     * viewMode, and a started H5 login ends the method. Then server-setting data is applied, and
     * the buttons are set up, plus the top bar and title on the domain form.
     */
    @Override
    public void initView() {
        super.initView();

        updateViewMode(); // 进来之前必须更新ui
        if (tryLocalH5Login()) {
            Logger7.info(TAG, "do3rdLocalH5Login in initView");
            return;
        }

        if (mShowLogoAnimate && !mNoShowLogo) {
            initViewWhenAnimate();
        } else {
            initViewWhenUnAnimated();
        }
        boolean isFromServerSetting = getIntent()
                .getBooleanExtra("extra_is_from_server_setting", false);
        Logger7.log(4, TAG, "isFromServerSetting " + isFromServerSetting);
        if (isFromServerSetting) {
            // The config is read as JSON from a multi-process MMKV store. With the empty default,
            // Gson returns null, so nothing is applied.
            MMKV prefs = MMKV.mmkvWithID("login_config",
                    MMKV.MULTI_PROCESS_MODE);
            String loginConfigData = prefs.getString
                    ("login_config_data", "");
            ContactInfo2 loginConfig = new Gson()
                    .fromJson(loginConfigData, ContactInfo2.class);
            Logger7.log(4, TAG, "loginConfigData == null " + (loginConfig == null));
            if (loginConfig != null) {
                handleServerSettingData(loginConfig);
                // The stored config is cleared so it is handled only once. handleServerSettingData
                // refreshes the buttons again on success.
                prefs.putString("login_config_data", "");
            }
        }
        // Runs whether or not server data was applied. The success callbacks in
        // handleServerSettingData refresh the buttons again later.
        updateLoginButtons();
        if (viewMode == ViewMode.DOMAIN_INFO_INPUT) {
            initTopBar();
            initBigTitle();
        }
    }

    /**
     * With RESULT_OK, request codes 100, 103 and 104 close this page. All other results, including
     * 108 from server settings, leave it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
            case 103:
            case 104:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * The new intent replaces the old one first, so initData and initView read its extras.
     * scan_login then triggers the mMoreTv click once, and the flag is cleared.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        initView();
        mScanLogin = intent.getBooleanExtra("scan_login", false);
        if (mScanLogin) {
            mMoreTv.performClick();
            mScanLogin = false;
        }
    }

    /**
     * keyHeight is a third of the screen height. When ConfigFactory.isFromLoginForgetPwd is true,
     * account login (type 0) is reopened.
     */
    @Override
    public void onResume() {
        super.onResume();
        keyHeight = WwUtil.getScreenHeight() / 3;
        mRootView.addOnLayoutChangeListener(this);
        BadgeHelper.update();

        if (ConfigFactory.isFromLoginForgetPwd()) {
            startLocalLoginAuth(0); // 跳去登陆
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PrivacyInitializer.onActivityStart(this);
    }

    /**
     * Every focus gain tries the launch animation. Its own flags make all calls after the first
     * return at once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            startLaunchAnimation();
        }
    }

    /**
     * Uses the same mode-first order as initView, and stops on the domain form or after a started
     * H5 login. When neither account nor SMS login is on, it leaves for the login page if WeWork
     * login is enabled, and otherwise leaves the page unchanged. The buttons are refreshed only
     * when a local type is enabled.
     */
    @Override
    public void onLoginConfigRefreshed() {
        updateViewMode();
        if (viewMode == ViewMode.DOMAIN_INFO_INPUT) {
            return;
        }
        if (tryLocalH5Login()) {
            Logger7.info(TAG, "do3rdLocalH5Login in onLoginConfigRefreshSucceed");
            return;
        }
        boolean accountEnabled = LoginModeUtil.getAccountLoginMode().isAccountEnabled();
        boolean smsEnabled = LoginModeUtil.getSmsLoginMode().isSmsEnabled();
        if (!accountEnabled && !smsEnabled) {
            // 本地登录方式都不可用时回到登录页
            if (!LoginModeUtil.getWeworkLoginMode().isWeworkEnabled()) {
                return;
            }
            returnToLoginPage();
            return;
        }
        updateLoginButtons();
    }

}

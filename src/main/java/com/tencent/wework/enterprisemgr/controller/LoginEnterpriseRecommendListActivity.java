/*
 * Shows the list of recommended corporate accounts that may already belong to the user during
 * login, and lets them either reclaim one or declare that none is theirs. obtainIntent puts the
 * recommendation list and the applied-for enterprise on shared singletons, and initData reads them
 * back and fills the adapter. Tapping a row leads to a relogin dialog, a verification-code request
 * that opens the verify step, or a logout. The "not my corp" link instead creates a real corp or
 * initializes the invited one, depending on the source type in the intent. The activity also
 * listens for a captcha event from onCreate to onDestroy and finishes when it arrives with arg1
 * equal to 1.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.model.EnterpriseListView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.ICreateRealCorpCallback;
import com.tencent.weworklocal.foundation.callback.IInitVirtualCorpCallback;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;

import java.util.List;

import unnamed.AccountProvider;
import unnamed.DialogUtil;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.TPFEventListener;

public class LoginEnterpriseRecommendListActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, AdapterView.OnItemClickListener, TPFEventListener {
    /**
     * Log tag passed to every Logger7 call in this class.
     */
    private static final String TAG = "LoginEnterpriseRecommendListActivity";
    private TopBarView mTopBarView = null;
    private EnterpriseListView mMyEnterpriseListView = null;
    private TextView mBottomLinkBtn = null;
    private TextView mEnterEnterpriseBtn = null;
    /**
     * Recommended accounts shown in the list; read in initData from EnterpriseManagerEngine, where
     * obtainIntent stored them.
     */
    private List<GrandLogin.RecommCorpVidInfo> mRecommendCorpList = null;
    /**
     * Row chosen by the last item click; gotoCorpConfirmPage reads it, so it must be set before a
     * captcha request can succeed.
     */
    private GrandLogin.RecommCorpVidInfo mSelectedCorpInfo = null;
    /**
     * Enterprise the user applied for; the "not mine" flows read its brief info, and
     * doInitInviteCorp replaces it with the server's reply.
     */
    private EnterpriseEntity mEnterpriseEntity = null;
    private LoginEnterpriseRecommendListAdapter mRecommendCorpListAdapter = null;
    /**
     * Picks what "not my corp" does: SOURCETYPE_CREATE_CROP creates a real corp,
     * SOURCETYPE_INIT_INVITE_CORP initializes the invited corp; it also selects the login type in
     * gotoCorpConfirmPage.
     */
    private int mSourceType = SourceType.SOURCETYPE_CREATE_CROP;
    /**
     * Email the user typed earlier; used in doInitInviteCorp only when the entity has no mail of
     * its own.
     */
    private String mInputEmail = "";
    /**
     * Name sent as the member name when initializing the invited corp.
     */
    private String mInputUserName = "";

    /**
     * Events this activity registers for in onCreate; the same array is passed to unregister in
     * onDestroy, and onTPFEvent compares against the same action string.
     */
    private String[] mEvent = {"wework.msg.captcha.event"};

    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);

        // The list view shares the single adapter created below, and item clicks come back to
        // onItemClick.
        mMyEnterpriseListView = (EnterpriseListView) findViewById(R.id.enterprise_list);
        mEnterEnterpriseBtn = (TextView) findViewById(R.id.enter_button);
        mBottomLinkBtn = (TextView) findViewById(R.id.bottom_link_btn);

        mEnterEnterpriseBtn.setOnClickListener(this);
        mBottomLinkBtn.setOnClickListener(this);

        // The adapter is created here, before initData calls updateData, which skips the refresh
        // if the adapter is still null.
        mRecommendCorpListAdapter = new LoginEnterpriseRecommendListAdapter(this);
        mMyEnterpriseListView.setAdapter(mRecommendCorpListAdapter);
        mMyEnterpriseListView.setOnItemClickListener(this);

    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // If an extra is missing, the source type falls back to creating a corp, while
        // getStringExtra yields null for a missing name or email, replacing the "" defaults.
        if(getIntent() != null) {
            mSourceType = getIntent().getIntExtra(IntentData.EXTRA_SOURCE_TYPE, SourceType.SOURCETYPE_CREATE_CROP);
            mInputUserName = getIntent().getStringExtra(IntentData.EXTRA_INPUT_USER_NAME);
            mInputEmail = getIntent().getStringExtra(IntentData.EXTRA_INPUT_EMAIL);
        }
        // The entity comes from EnterpriseMgrProvider, while the list comes from
        // EnterpriseManagerEngine, which is where obtainIntent stored both values.
        mEnterpriseEntity = EnterpriseMgrProvider.getInstance().getSelectedApplyEnterpriseEntity();
        mRecommendCorpList = EnterpriseManagerEngine.getSingleInstance().getRecommendCorpInfoList();

        updateData();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly, so the returned view is null.
        setContentView(R.layout.sdk_login_enterprise_recommend_list_layout);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        updateTopbarView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the bottom link reaches this branch; a click on the enter button matches no action
        // here.
        if (id != R.id.enter_button && id == R.id.bottom_link_btn) {
            StatisticsUtil.g(78502730, "login_find_v2r_recommend_notMine", 1);
            showNotMyCorpDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy, which uses the same event
        // array and this instance.
        WwUtil.n0().register(this, mEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WwUtil.n0().unregister(mEvent, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter at the clicked position; a null item leaves the
        // selection and the screen unchanged.
        GrandLogin.RecommCorpVidInfo item = (GrandLogin.RecommCorpVidInfo) parent.getAdapter().getItem(position);
        if(item == null) {
            return;
        }
        // Stored before the dialog so that a later captcha callback knows which account's phone or
        // email to use.
        mSelectedCorpInfo = item;
        showReloginDialog(item);
    }

    @Override
    public void onTPFEvent(String action, int arg1, int arg2, int arg3, Object extarg) {
        // Any other action, or this action with a different arg1, is ignored.
        if ("wework.msg.captcha.event".equals(action) && 1 == arg1) {
            finish();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int index) {
        // Index 1 is the back button configured in updateTopbarView.
        if(index == 1){
            onBackClick();
        }
    }

    @Override
    public void updateData() {
        super.updateData();
        // Pushes the current recommendation list into the adapter; a null adapter means bindView
        // has not run yet.
        if(mRecommendCorpListAdapter != null) {
            mRecommendCorpListAdapter.updateDataList(mRecommendCorpList);
        }
    }

    private void updateEnterBtnState(){

    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    private void updateTopbarView(){
        // Button 1 gets the black back icon with no background, and clicks go to
        // onTopBarViewButtonClicked.
        mTopBarView.setButton(1, R.drawable.top_bar_back_black, null);
        mTopBarView.getButton(1).setBackgroundResource(0);
        mTopBarView.setBackgroundColor(getResources().getColor(R.color.white));
        mTopBarView.setOnButtonClickedListener(this);
    }

    private void doCreateRealCorp() {
        // Without an applied enterprise or its brief info there is nothing to create, so no
        // request or progress dialog is shown.
        if(mEnterpriseEntity == null || mEnterpriseEntity.getCorpBriefInfo() == null) {
            return;
        }
        DialogUtil.showProgressDialog(this, WwUtil.t1(R.string.progressing));

        // The new corp copies name, mail and owner name from the applied enterprise's brief info,
        // with recommType fixed at 0.
        GrandLogin.CreateRealCorp args = new GrandLogin.CreateRealCorp();
        args.corpName = mEnterpriseEntity.getCorpBriefInfo().corpName;
        args.mail = mEnterpriseEntity.getCorpBriefInfo().mail;
        args.ownerName = mEnterpriseEntity.getCorpBriefInfo().ownername;
        args.recommType = 0;

        EnterpriseService.getInstance().createRealCorp(args, new ICreateRealCorpCallback() {
            @Override
            public void onResult(int result, String errorMsg, byte[] data, byte[] decryptData) {
                Logger7.debug(TAG, "doCreateRealCorp()->onResult", result, data == null, AccountProvider.getInstance().getGid());
                // The progress dialog is closed before the result is examined, so it goes away on
                // every outcome.
                DialogUtil.dismissProgressDialog(LoginEnterpriseRecommendListActivity.this);

                switch (result) {
                    // Results 0 and 48 are handled the same way: report leaving the recommended
                    // corp, finish the WeChat login flow, and close this screen.
                    case 0:
                        EnterpriseMgrProvider.getInstance().handleNotMyCorpExitReport(mEnterpriseEntity);
                        EnterpriseMgrProvider.getInstance().handleWXLoginFinish(LoginEnterpriseRecommendListActivity.this);
                        finish();
                        break;
                    case 48:
                        EnterpriseMgrProvider.getInstance().handleNotMyCorpExitReport(mEnterpriseEntity);
                        EnterpriseMgrProvider.getInstance().handleWXLoginFinish(LoginEnterpriseRecommendListActivity.this);
                        finish();
                        break;
                    // Result 49 leaves the screen open and shows no message.
                    case 49:
                        //ignore here.
                        break;
                    default:
                        // Other results show the server's message, or the generic failure text
                        // when that message is blank.
                        if (!StringUtils3.isBlankString(errorMsg)) {
                            ToastUtil2.showToast(errorMsg);
                        } else {
                            ToastUtil2.showToastRes(R.string.virtual_corp_failed);
                        }
                        break;
                }
            }
        });
    }

    private void showNotMyCorpDialog() {
        DialogUtil.showConfirmDialog(this, null,
                WwUtil.t1(R.string.virtual_corp_not_mine_dialog_content),
                WwUtil.t1(R.string.common_ok),
                WwUtil.t1(R.string.common_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button acts; cancel just closes the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE){
                            if(mSourceType == SourceType.SOURCETYPE_CREATE_CROP) {
                                //如果没微信登陆，需要走微信登陆流程
                                if(!AccountProvider.getInstance().isLoginByWx()) {
                                    // The user is sent to WeChat authorization instead of creating
                                    // the corp, so no corp is created on this path.
                                    Intent intent = AccountProvider.getInstance().obtainIntent_SimpleWxAuthActivity(LoginEnterpriseRecommendListActivity.this);
                                    startActivity(intent);
                                } else {
                                    doCreateRealCorp();
                                }
                            } else {
                                // Any source type other than SOURCETYPE_CREATE_CROP takes the
                                // invited-corp path.
                                doInitInviteCorp();
                            }

                        }
                    }
                });
    }

    /**
     * Returns false only for a null account; every other path returns true, whether it showed a
     * dialog or started a captcha request.
     */
    private boolean showReloginDialog(final GrandLogin.RecommCorpVidInfo selectedCorpInfo) {
        if(selectedCorpInfo == null) {
            return false;
        }
        // An activated account (status 1) can only be reached by logging in again, so the dialog
        // offers relogin, which logs out.
        if (selectedCorpInfo.accountActiveStatus == 1){
            //激活了，提示用户重新登录
            final String mobile = StringUtils3.maskSensitive(selectedCorpInfo.internationCode, selectedCorpInfo.phone);
            final String wxNick = selectedCorpInfo.wxInfo != null ? selectedCorpInfo.wxInfo.nickname : "";
            String content = WwUtil.t1(R.string.login_enterprise_recommend_suggest_dialog_content_none);
            final String positive = WwUtil.t1(R.string.common_relogin);
            final String negative = WwUtil.t1(R.string.common_cancel);
            // The message is chosen by which details exist: phone and nickname both present gives
            // the combined text, then nickname alone, then phone alone, otherwise the generic
            // text.
            if (!StringUtils3.isBlankString(mobile) && !StringUtils3.isBlankString(wxNick)) {
                content = WwUtil.u1(R.string.login_enterprise_recommend_suggest_dialog_content_wx_and_mobile, wxNick, mobile);
            } else if (!StringUtils3.isBlankString(wxNick)) {
                content = WwUtil.u1(R.string.login_enterprise_recommend_suggest_dialog_content_wx, wxNick);
            } else if (!StringUtils3.isBlankString(mobile)) {
                content = WwUtil.u1(R.string.login_enterprise_recommend_suggest_dialog_content_mobile, mobile);
            }

            StatisticsUtil.g(
                    78502730,
                    "login_find_v2r_active", 1);

            DialogUtil.showConfirmDialog(this, null,
                    content, positive, negative,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                StatisticsUtil.g(
                                        78502730,
                                        "login_find_v2r_active_reLogin", 1);
                                doLogout();
                            }
                        }
                    });
        } else {
            //没心激活的
            final String mobile = StringUtils3.maskSensitive(selectedCorpInfo.internationCode, selectedCorpInfo.phone);
            final String email = selectedCorpInfo.email;
            final String wxNick = selectedCorpInfo.wxInfo != null ? selectedCorpInfo.wxInfo.nickname : "";
            final String positive = WwUtil.t1(R.string.common_relogin);
            final String negative = WwUtil.t1(R.string.common_cancel);

            String content = WwUtil.t1(R.string.login_enterprise_recommend_suggest_dialog_content_check_none);
            // The masked value decides the branch, but the raw code and phone are sent; email is
            // passed empty.
            if (!StringUtils3.isBlankString(mobile)) {
                getVerifyCode(selectedCorpInfo.vid,selectedCorpInfo.internationCode, selectedCorpInfo.phone,"");
                return true;
            } else if (!StringUtils3.isBlankString(email)) {
                // With no phone, the email is used, and the code and phone are passed empty.
                getVerifyCode(selectedCorpInfo.vid,"","",selectedCorpInfo.email);
                return true;
            } else if (!StringUtils3.isBlankString(wxNick)) {
                content = WwUtil.u1(R.string.login_enterprise_recommend_suggest_dialog_content_check_wx_nick, wxNick);
            } else if (selectedCorpInfo.wxInfo != null) {
                content = WwUtil.t1(R.string.login_enterprise_recommend_suggest_dialog_content_check_wx_unknown);
            } else if (!StringUtils3.isBlankString(selectedCorpInfo.rtx)) {
                content = WwUtil.t1(R.string.login_enterprise_recommend_suggest_dialog_content_check_rtx);
            }

            DialogUtil.showConfirmDialog(this, null, content, positive, negative,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // This dialog is shown only when both the masked phone and the
                                // email were blank, so confirming leads to doLogout.
                                if (!StringUtils3.isBlankString(mobile)) {
                                    getVerifyCode(selectedCorpInfo.vid,selectedCorpInfo.internationCode, selectedCorpInfo.phone, "");
                                } else if (!StringUtils3.isBlankString(email)) {
                                    getVerifyCode(selectedCorpInfo.vid,"", "", selectedCorpInfo.email);
                                } else {
                                    doLogout();
                                }
                            }
                        }
                    });
        }
        return true;
    }

    private void getVerifyCode(long selectedVid, String internationCode, String phone, String email) {
        // With no network the request is not sent and the loading marker is not set.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(R.string.login_verify_fail_net_error, 0);
            return;
        }
        Logger7.debug(TAG, "getVerifyCode", selectedVid, internationCode, phone, email);
        if(mRecommendCorpListAdapter != null) {
            // The row whose vid matches is marked as loading; the callback clears it by passing 0.
            mRecommendCorpListAdapter.setLoadingIconState(selectedVid);
        }
        // Any reply from the captcha request goes to the shared callback below.
        EnterpriseMgrProvider.getInstance().doGetCaptcha(phone, internationCode, email, mRecomnCorpConfirmGetCaptcharCallback);
    }

    /**
     * Handles every captcha request made from this screen; it relies on mSelectedCorpInfo rather
     * than the vid it receives.
     */
    private ICommonLoginCallback mRecomnCorpConfirmGetCaptcharCallback = new ICommonLoginCallback() {
        @Override
        public void onLogin(int errorCode, int loginStatus, int vid, String corpInfos) {
            Logger7.debug(TAG,
                    "mRecomnCorpConfirmGetCaptcharCallback GetCaptcha error:",
                    errorCode, loginStatus, vid, corpInfos);

            if(mRecommendCorpListAdapter != null) {
                // The loading marker is cleared first, so it goes away on every result.
                mRecommendCorpListAdapter.setLoadingIconState(0);
            }

            switch (errorCode) {
                case 0:
                    ToastUtil2.showToast(WwUtil.t1(R.string.login_fail_unknow), 3);
                    break;
                // Only codes 38, 46 and 47 open the verify page; every other code, including 0,
                // shows a toast and leaves the screen as it is.
                case 38:
                case 46:
                case 47:
                    gotoCorpConfirmPage();
                    break;
                default:
                    ToastUtil2.showToast(
                            WwUtil.t1(R.string.login_get_verify_code_failed),
                            3);
                    break;
            }
        }
    };

    /**
     * Precondition: mSelectedCorpInfo is not null, which onItemClick guarantees before any captcha
     * request starts.
     */
    private void gotoCorpConfirmPage(){
        final String internationCode = mSelectedCorpInfo.internationCode;
        final String mobile = mSelectedCorpInfo.phone;
        final String email = mSelectedCorpInfo.email;
        Logger7.debug(TAG, "gotoCorpConfirmPage", mSelectedCorpInfo.corpid, internationCode, mobile, email);

        // With neither phone nor email there is no way to verify, so nothing opens.
        if (StringUtils3.isBlankString(mobile) && StringUtils3.isBlankString(email)) {
            return;
        }
        int loginType;
        // Login type depends on contact and source: phone gives 17 for an invited corp or 19
        // otherwise, email gives 18 or 20; for example an email-only account reached from the
        // create flow gets 20.
        if (!StringUtils3.isBlankString(mobile)) {
            loginType = mSourceType == SourceType.SOURCETYPE_INIT_INVITE_CORP ? 17 : 19;
        } else {
            loginType = mSourceType == SourceType.SOURCETYPE_INIT_INVITE_CORP ? 18 : 20;
        }

        StatisticsUtil.g(
                78502730,
                "login_find_v2r_unactive_verify", 1);

        // The verify page receives the raw code, phone and email plus the selected corp id, so it
        // can verify against that corp.
        Intent intent = AccountProvider.getInstance().
                obtainIntent_LoginVeryfyStep2Activity(
                        this,
                        loginType,
                        internationCode, mobile, email, false, false, false, mSelectedCorpInfo.corpid);
        startActivity(intent);
    }

    /**
     * A phone with a country code is formatted with both parts, a phone without a code is returned
     * as is, and a blank phone gives "".
     */
    private String getFormatMobile(String internationCode, String mobile) {
        String str = "";
        if (!StringUtils3.isBlankString(mobile)) {
            if (!StringUtils3.isBlankString(internationCode)) {
                str = WwUtil.u1(R.string.common_format_internationnal_mobile,
                        internationCode, mobile);
            } else {
                str = mobile;
            }
        }
        return str;
    }

    private void handleEnterBtnClicked(GrandLogin.RecommCorpVidInfo item) {
        if (item == null) {
            return;
        }
        showReloginDialog(item);
    }

    private void doInitInviteCorp() {
        // Same guard as doCreateRealCorp: no entity or brief info means no request.
        if(mEnterpriseEntity == null || mEnterpriseEntity.getCorpBriefInfo() == null) {
            return;
        }
        final GrandLogin.CorpBriefInfo corpBriefInfo = mEnterpriseEntity.getCorpBriefInfo();
        Logger7.debug(TAG, "doInitInviteCorp()", mEnterpriseEntity.getCorpName(), mEnterpriseEntity.getMail(), mInputEmail, mEnterpriseEntity.getCorpId(), mEnterpriseEntity.getOwnerName(), mInputUserName);
        // The typed email is written into the brief info's mail only when the entity has none, so
        // a stored mail is never replaced.
        if(StringUtils3.isBlankString(mEnterpriseEntity.getMail()) && !StringUtils3.isBlankString(mInputEmail)) {
            corpBriefInfo.mail = mInputEmail;
        }

        DialogUtil.showProgressDialog(this, WwUtil.t1(R.string.progressing));
        // The request carries only the corp id and the name typed by the user.
        GrandLogin.InitInviteCorp initInviteCorp = new GrandLogin.InitInviteCorp();
        initInviteCorp.corpid = corpBriefInfo.corpid;
        initInviteCorp.name = mInputUserName;
        EnterpriseService.getInstance().initInviteCorp(initInviteCorp, new IInitVirtualCorpCallback() {
            @Override
            public void onResult(int errCode, byte[] initVirtualCorpData, byte[] decryptData) {
                Logger7.debug(TAG, "doInitInviteCorp()->onResult:", errCode, initVirtualCorpData == null);
                DialogUtil.dismissProgressDialog(LoginEnterpriseRecommendListActivity.this);
                if(errCode == 0) {
                    try {
                        // The reply bytes are parsed as the corp's brief info and become the new
                        // mEnterpriseEntity before the corp is entered; a parse failure is caught
                        // and shown as the generic failure.
                        GrandLogin.CorpBriefInfo parseData = GrandLogin.CorpBriefInfo.parseFrom(initVirtualCorpData);
                        mEnterpriseEntity = new EnterpriseEntity(parseData);
                        EnterpriseMgrProvider.getInstance().handleNotMyCorpExitReport(mEnterpriseEntity);
                        gotoConversationPage(mEnterpriseEntity);
                    } catch (Exception ex) {
                        Logger7.error(TAG, "doInitInviteCorp Exception. ", ex);
                        ToastUtil2.showToastRes(R.string.virtual_corp_failed);
                    }
                } else {
                    ToastUtil2.showToastRes(R.string.virtual_corp_failed);
                }
            }
        });
    }

    /**
     * Enters the given enterprise and closes this screen once selection succeeds; a non-zero error
     * only closes the progress dialog.
     */
    private void gotoConversationPage(EnterpriseEntity enterpriseEntity){
        Logger7.debug(TAG, "gotoConversationPage()", enterpriseEntity == null);
        if(enterpriseEntity == null){
            return;
        }
        DialogUtil.showProgressDialog(this, WwUtil.t1(R.string.progressing));
        EnterpriseService.getInstance().selectMyEnterprise(this, enterpriseEntity, false, new ICommonLoginWithUserInfoCallback(){
            @Override
            public void onLogin(int errorCode, int status, int vid, String sid, Common.UserInfo userInfo, String userTemp) {
                Logger7.debug(TAG, "gotoConversationPage(): errorCode=", errorCode, vid);
                DialogUtil.dismissProgressDialog(LoginEnterpriseRecommendListActivity.this);
                if(errorCode == 0){
                    // On success, the main activity intent is passed to WwUtil.x3 before this
                    // screen finishes.
                    Intent intent1 = AccountProvider.getInstance().getMainActivityIntent(true);
                    WwUtil.x3(intent1);
                    finish();
                }
            }
        });
    }

    /**
     * Everything in the callback runs only after logout reports back: account notification, the
     * login screen, then finish.
     */
    private void doLogout(){
        EnterpriseService.doLogout(new ILogoutCallback() {
            @Override
            public void onLogout() {
                AccountProvider.getInstance().notifyAccountMsg(2, -1);
                AccountProvider.getInstance().startLoginActivity(LoginEnterpriseRecommendListActivity.this, false);
                finish();
            }
        });
    }

    /**
     * The list and enterprise are placed on EnterpriseManagerEngine rather than in the intent, so
     * only the source type, name and email travel as extras.
     */
    public static Intent obtainIntent(Context context, int sourceType, List<GrandLogin.RecommCorpVidInfo> recomnCorpInfoList, EnterpriseEntity enterprise, String inviteUserName, String inputEmail) {
        EnterpriseManagerEngine.getSingleInstance().setRecommendCorpInfoList(recomnCorpInfoList);
        EnterpriseManagerEngine.getSingleInstance().setSelectedApplyEnterpriseEntity(enterprise);
        Intent res = new Intent(context, LoginEnterpriseRecommendListActivity.class);
        res.putExtra(IntentData.EXTRA_SOURCE_TYPE, sourceType);
        res.putExtra(IntentData.EXTRA_INPUT_USER_NAME, inviteUserName);
        res.putExtra(IntentData.EXTRA_INPUT_EMAIL, inputEmail);
        return res;
    }

    /**
     * Keys for the extras that obtainIntent writes and initData reads.
     */
    public static class IntentData {
        public static final String EXTRA_SOURCE_TYPE = "extra_source_type";
        public static final String EXTRA_INPUT_USER_NAME = "extra_input_user_name";
        public static final String EXTRA_INPUT_EMAIL = "extra_input_email";
    }

    /**
     * Values for the source type extra; any value other than SOURCETYPE_CREATE_CROP takes the
     * invited-corp path in showNotMyCorpDialog.
     */
    public static final class SourceType {
        public static final int SOURCETYPE_CREATE_CROP = 0;
        public static final int SOURCETYPE_INIT_INVITE_CORP = 1;
    }
}

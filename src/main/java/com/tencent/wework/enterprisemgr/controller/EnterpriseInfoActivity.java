/*
 * Shows a corp's information page for a user, either as a web page or as this native activity.
 * start and startForDisplayExternalInfo first check the network and look up an info URL from
 * EnterpriseManagerEngine. If the URL is empty they refresh the corp brief info and look it up
 * again, and they open the native activity only if it is still empty. With a URL, the SaaS path
 * gets an ST-authed URL and adds the vid, encrypted with sk2, as vid_code. The wwlocal path
 * exchanges an ST and adds the encrypted remote id, the login id and the ticket. The native
 * activity reads the User from its intent, loads the cached brief info and fills its rows, then
 * fills them again on a corp-name update event until onDestroy unregisters it.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.IUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.FriendsProvider;
import unnamed.StringUtils3;
import unnamed.ActivityPresenter;
import unnamed.STAuthCallback;
import unnamed.UrlFormatter;
import unnamed.AccountProvider;
import unnamed.Logger7;

public class EnterpriseInfoActivity extends SuperActivity {
    /**
     * Key of the Parcelable User extra; initData accepts it only if the parcelable is a User
     * instance.
     */
    public static final String EXTRA_KEY_USER_INFO = "extra_key_user_info";

    private static final String TAG = "EnterpriseInfoActivity";
    private LinearLayout mRootView = null;
    private LinearLayout mInfoCardView = null;
    private TopBarView mTopBarView = null;
    private ConfigurableTextView mShortNameView = null;
    private ConfigurableTextView mFullNameView = null;
    private ConfigurableTextView mInfoComeView = null;

    /**
     * Registered in initData only when the extra is a User, and unregistered in onDestroy;
     * onTPFEvent reacts only to this topic.
     */
    private String[] topics = {"event_topic_corp_name_update"};

    private User mUser = null;
    /**
     * Stays null until initData finds an existing profile and user info; while it is null,
     * initInfoItemView returns at once and the layout keeps its defaults.
     */
    private GrandLogin.CorpBriefInfo mCorpBriefInfo = null;

    /**
     * A null user returns without opening anything. A null context falls back to WwUtil.sContext,
     * and FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context like that
     * one.
     */
    private static void displayByNativeActivity(Context iContext, User iUser) {
        if (iUser == null) {
            return;
        }
        if (iContext == null) {
            iContext = WwUtil.sContext;
        }

        Intent intent = new Intent(iContext, EnterpriseInfoActivity.class);
        intent.putExtra(EnterpriseInfoActivity.EXTRA_KEY_USER_INFO, iUser);
        intent.putExtra("popupAnimation", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        iContext.startActivity(intent);
    }

    private static void displayByWebForSaas(Context iContext, User iUser) {
        Logger7.info(TAG, "displayByWebForSaas");
        final Context context = iContext;

        // The URL comes from the external-info lookup keyed by the SaaS corp id, whichever corp id
        // the caller used to choose this path.
        final String urlString = EnterpriseManagerEngine.getExternalEnterpriseInfoUrl(iUser.getSaasCorpId());
        final String userId = String.valueOf(iUser.getSaasVid());
        // String.valueOf of the vid is not empty in practice, so the "0" comparison is what
        // rejects a user without a SaaS vid, before any auth request is made.
        if (TextUtils.isEmpty(userId) || userId.equals("0")) {
            Logger7.error(TAG, "displayByWebForSaas but user is 0!");
            return;
        }
        // With an empty URL the method ends here without logging and without falling back to the
        // native activity.
        if (!TextUtils.isEmpty(urlString)) {
            AccountProvider.getInstance().processSTAuthAndVid(urlString, AccountProvider.getInstance().getLoginUserId(), new STAuthCallback() {

                @Override
                public void onUrlAuthed(String url, WwLoginKeys.LoginKeys keys) {
                    // Any failure while encrypting or launching is logged, and the page just
                    // does not open.
                    try {
                        // The vid is encrypted with the SaaS variant and keys.sk2, and appended as
                        // hex to the url handed to the callback, not to urlString.
                        byte[] bEnptUserId = Application.getInstance().GetProfileManager()
                                .GetCurrentProfile().getServiceManager().GetLoginService()
                                .AuthAesEncryptForSaas(userId.getBytes(), keys.sk2);
                        UrlFormatter formatter = UrlFormatter.parse(url);
                        formatter.addParam("vid_code", StringUtils3.bytesToHex(bEnptUserId));
                        String formatedUrl = formatter.toString();

                        Logger7.debug(TAG, "startWeb formatedUrl", formatedUrl);

                        JsWebLauncher.launch(context, "", formatedUrl, 4, true);
                    } catch (Throwable e) {
                        Logger7.warn(TAG, "displayByWebForSaas onUrlAuthed ", e);
                    }
                }

            });

        }
    }

    private static void displayByWebForWwlocal(Context iContext, User iUser) {
        Logger7.info(TAG, "displayByWebForWwlocal");
        final Context context = iContext;
        // The corp id comes from the IUser service, unlike the SaaS path, which uses
        // getSaasCorpId.
        long corpId = MK.service(IUser.class).getCorpId(iUser);
        final String url = EnterpriseManagerEngine.getEnterpriseInfoUrl(corpId);

        // A zero remote id ends the method before ExchangeSt, so no ticket is requested for an
        // unknown user.
        final long userId = UserInfo.getRemoteIdOrZero(iUser);
        if (userId == 0) {
            Logger7.error(TAG, "displayByWebForWwlocal but user is 0!");
            return;
        }
        // The callback runs asynchronously; ret is not inspected, and only a null keys object
        // stops it.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService().ExchangeSt(new IExchangeStCallback() {

            @Override
            public void onResult(int ret, WwLoginKeys.LoginKeys keys, Common.UserInfo userInfo) {
                UrlFormatter formatter = UrlFormatter.parse(url);
                if (keys == null) {
                    return;
                }
                // An unparsable URL ends the callback silently; the formatter built here is used
                // only for this validity test, because formatterUrl parses the URL again.
                if (formatter.isValid()) {
                    // The decimal remote id is encrypted with the non-SaaS AuthAesEncrypt and
                    // keys.sk2; an empty result aborts, so no page opens without vid_code.
                    byte[] bEnptUserId = Application.getInstance().GetProfileManager()
                            .GetCurrentProfile().getServiceManager().GetLoginService()
                            .AuthAesEncrypt(String.valueOf(userId).getBytes(), keys.sk2);

                    if (WwUtil.isEmpty(bEnptUserId)) {
                        Logger7.error(TAG, "LoginService.ExchangeSt encryptUserId is empty!");
                        return;
                    }

                    // vid_code gets the encrypted remote id, vid gets the login user id, both
                    // ticket parameters get keys.st in hex, and notreplace gets "true".
                    String encryptUrl = EnterpriseInfoActivity.formatterUrl(url,
                            StringUtils3.bytesToHex(bEnptUserId),
                            String.valueOf(AccountProvider.getInstance().getLoginUserId()),
                            StringUtils3.bytesToHex(keys.st), "true");

                    if (TextUtils.isEmpty(encryptUrl)) {
                        Logger7.error(TAG, "LoginService.ExchangeSt encryptUrl is empty!");
                        return;
                    }

                    // the encrypted url carries the session ticket, so only the plain url is logged
                    Logger7.info(TAG, "startWeb", "corpId", corpId, "url", url);

                    AccountProvider.getInstance().startWebActivityForCommon(context, "", encryptUrl);
                }
            }
        });
    }

    /**
     * Adds five parameters in a fixed order; stStr is written under both wwapp_st and st, so the
     * page gets the same ticket hex under either name.
     */
    private static String formatterUrl(final String url, final String vidStr, final String vidLong, final String stStr, final String notReplace) {
        UrlFormatter formatter = UrlFormatter.parse(url);
        formatter.addParam("vid_code", vidStr);
        formatter.addParam("vid", vidLong);
        formatter.addParam("wwapp_st", stStr);
        formatter.addParam("st", stStr);
        formatter.addParam("notreplace", notReplace);
        return formatter.toString();
    }

    /**
     * Fills the short name, full name and information-source rows. Any throwable is logged, and
     * rows already set stay as they are.
     */
    private void initInfoItemView() {
        try {
            if (mCorpBriefInfo == null) {
                return;
            }

            // Placeholder shown for a blank short name or a blank source.
            String mNonStr = WwUtil.getString(R.string.contact_detail_profile_value_none);

            // Names come from the masked getters on mUser, while corpStat, the licence flag and
            // the source use mCorpBriefInfo.
            String shortName = EnterpriseManagerEngine.getMaskedCorpShortName(mUser);
            if (StringUtils3.isBlankString(shortName)) {
                shortName = mNonStr;
            }
            mShortNameView.setText(shortName);


            // A blank full name hides the whole fullname_warp row instead of showing the
            // placeholder.
            String fullName = EnterpriseManagerEngine.getMaskedCorpFullName(mUser);
            if (StringUtils3.isBlankString(fullName)) {
                findViewById(R.id.fullname_warp).setVisibility(View.GONE);
            } else {
                if (StringUtils3.isBlankString(fullName)) {
                    fullName = mNonStr;
                }
                mFullNameView.setText(fullName);
                findViewById(R.id.fullname_warp).setVisibility(View.VISIBLE);
            }

            // Only corpStat 2 sets the verified drawable, at the end of the full-name text.
            if (mCorpBriefInfo.corpStat == 2) {
                mFullNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enterprise_verifyed_icon, 0);
            }

            String sourceStr = FriendsProvider.getInstance().getFriendCorpInformationSource(mCorpBriefInfo, mUser);
            mInfoComeView.setText(StringUtils3.isBlankString(sourceStr) ? mNonStr : sourceStr);

            // The comparison ignores case and accepts null. When the source matches the
            // personal-register string, the row turns red and shows the unauthenticated text. The
            // question icon is added at the start only when bAuthedLicence is false.
            if (StringUtils3.equalsIgnoreCaseNullable(sourceStr, WwUtil.getString(R.string.friends_add_enterprise_info_come_personal_register))) {
                mInfoComeView.setTextColor(WwUtil.getColor(R.color.common_red_text_color));
                mInfoComeView.setText(R.string.friends_add_enterprise_resister_unauth);
                if (!mCorpBriefInfo.bAuthedLicence) {
                    mInfoComeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.enterprise_qus_icon, 0, 0, 0);
                }
            }

        } catch (Throwable tx) {
            Logger7.warn(TAG, "initInfoItemView ", tx);
        }

    }


    /**
     * Everything after the network check depends on the URL: an empty one triggers a refresh whose
     * callback decides the path. isOnlySaasUser picks the SaaS page, and any other user gets the
     * wwlocal page.
     */
    public static void start(final Context iContext, final User iUser) {
        long corpId = MK.service(IUser.class).getCorpId(iUser);
        final String url = EnterpriseManagerEngine.getEnterpriseInfoUrl(corpId);
        final long finalCorpId = corpId;
        final User finalUser = iUser;
        Logger7.info(TAG, "start", "corpId", corpId, "url", url);
        if (!ActivityPresenter.isNetworkConnected(iContext)) {
            Logger7.error(TAG, "network don't work!");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // errorCode is only logged; the decision depends only on whether the URL lookup after
            // the refresh is still empty.
            EnterpriseManagerEngine.refreshCorpBriefInfoList(new long[]{corpId}, new IGetCorpInfoListCallback() {
                @Override
                public void onResult(int errorCode, byte[] securityKey) {
                    String curUrl = EnterpriseManagerEngine.getEnterpriseInfoUrl(finalCorpId);
                    Logger7.debug(TAG, "start", "refreshCorpBriefInfoList", "onResult", "errorCode", errorCode, "url", curUrl);
                    if (TextUtils.isEmpty(curUrl)) {
                        Logger7.warn(TAG, "refreshCorpBriefInfoList url is empty");
                        // Falls back to the native activity only when the refresh left no URL;
                        // displayByNativeActivity returns early for a null user.
                        displayByNativeActivity(iContext, iUser);
                    } else {
                        if (finalUser.isOnlySaasUser()) {
                            displayByWebForSaas(iContext, iUser);
                        } else {
                            displayByWebForWwlocal(iContext, iUser);
                        }
                    }

                }
            });
        } else {
            if (iUser.isOnlySaasUser()) {
                displayByWebForSaas(iContext, iUser);
            } else {
                displayByWebForWwlocal(iContext, iUser);
            }
        }
    }

    /**
     * Same flow as start, but keyed by getSaasCorpId and the external URL, and hasSaasUser picks
     * the path. A user without a SaaS user is logged and still sent to the wwlocal page.
     */
    public static void startForDisplayExternalInfo(final Context iContext, final User iUser) {
        long corpId = iUser.getSaasCorpId();
        final String url = EnterpriseManagerEngine.getExternalEnterpriseInfoUrl(corpId);
        final long finalCorpId = corpId;
        final User finalUser = iUser;
        Logger7.info(TAG, "startForDisplayExternalInfo", "corpId", corpId, "url", url);
        if (!ActivityPresenter.isNetworkConnected(iContext)) {
            Logger7.error(TAG, "network don't work!");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            EnterpriseManagerEngine.refreshExternalCorpBriefInfoList(new long[]{corpId}, new IGetCorpInfoListCallback() {
                @Override
                public void onResult(int errorCode, byte[] securityKey) {
                    String curUrl = EnterpriseManagerEngine.getExternalEnterpriseInfoUrl(finalCorpId);
                    Logger7.debug(TAG, "start", "refreshCorpBriefInfoList", "onResult", "errorCode", errorCode, "url", curUrl);
                    if (TextUtils.isEmpty(curUrl)) {
                        Logger7.warn(TAG, "refreshCorpBriefInfoList url is empty");
                        displayByNativeActivity(iContext, iUser);
                    } else {
                        if (finalUser.hasSaasUser()) {
                            displayByWebForSaas(iContext, iUser);
                        } else {
                            Logger7.warn(TAG, "displayExternalInfo but saas user is null!");
                            displayByWebForWwlocal(iContext, iUser);
                        }
                    }

                }
            });
        } else {
            if (iUser.hasSaasUser()) {
                displayByWebForSaas(iContext, iUser);
            } else {
                Logger7.warn(TAG, "displayExternalInfo but saas user is null!");
                displayByWebForWwlocal(iContext, iUser);
            }
        }
    }

    @Override
    public void bindView() {
        mRootView = (LinearLayout) findViewById(R.id.root_view);
        mInfoCardView = (LinearLayout) findViewById(R.id.info_card_view);
        mShortNameView = (ConfigurableTextView) findViewById(R.id.enterprise_short_name);
        mFullNameView = (ConfigurableTextView) findViewById(R.id.enterprise_full_name);
        mInfoComeView = (ConfigurableTextView) findViewById(R.id.enterprise_info_come);
    }

    /**
     * The brief info is read right after the refresh request for the same corp id. A later
     * corp-name update event with code 100 reads it again and refreshes the rows.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        if (getIntent() != null) {
            Parcelable ret = getIntent().getParcelableExtra(EXTRA_KEY_USER_INFO);
            if (ret instanceof User) {
                WwUtil.getEventCenter().register(this, topics);
                mUser = (User) ret;
                if (AccountProvider.getInstance().isProfileExist()) {
                    if (mUser != null && mUser.getInfo() != null) {
                        EnterpriseManagerEngine.getSingleInstance().refreshCorpBriefInfoList(new long[]{mUser.getInfo().corpid});
                        mCorpBriefInfo = EnterpriseManagerEngine.getSingleInstance().getBriefCorpInfo(mUser.getInfo().corpid);
                    }
                }
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The content view is set here directly, so null is returned.
        setContentView(R.layout.activity_enterprise_info_layout);
        return null;
    }

    @Override
    public void initView() {
        // A tap outside the card closes the page. The card's empty listener makes the card
        // clickable, so taps on it are consumed and do not reach the root.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mInfoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initInfoItemView();


        // Colours the status bar to match the page background.
        adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getColor(R.color.enterprise_info_background_color)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WwUtil.getEventCenter().unregister(topics, this);
    }


    /**
     * The base handler runs first. Only the corp-name update topic with code 100 reloads
     * mCorpBriefInfo and fills the rows again, and any throwable is logged.
     */
    @Override
    public void onTPFEvent(String topic, int topicCode, int reason, int intParam, Object objParam) {
        try {
            super.onTPFEvent(topic, topicCode, reason, intParam, objParam);
            Logger7.warn(TAG, "EnterpriseInfoActivity onTPFEvent topic", topic, "  msgCode: ",topicCode);
            if("event_topic_corp_name_update".equals(topic) && (100 == topicCode)){
                if (AccountProvider.getInstance().isProfileExist()) {
                    if (mUser != null && mUser.getInfo() != null) {
                        mCorpBriefInfo = EnterpriseManagerEngine.getSingleInstance().getBriefCorpInfo(mUser.getInfo().corpid);
                        initInfoItemView();
                    }
                }
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "EnterpriseInfoActivity onTPFEvent: ", e);
        }
    }
}

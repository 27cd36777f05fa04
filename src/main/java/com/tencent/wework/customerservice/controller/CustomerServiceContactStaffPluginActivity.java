/*
 * Offers contact plugins (single and multi QR code, single and multi mini app, public service
 * account and work card), each as a card that opens CustomerServicePluginSendActivity with a scene
 * number. isAdminOrGroupOwner decides what is shown and sent: non-admins don't see the multi
 * cards, and in onCreate they request their own QR code and work card plugins, whose callbacks
 * store the results in mQRCodePluginInfo and mJobCardPluginInfo. onClickListener reads those
 * fields later, so a card tapped before a callback has stored a result sends null for that plugin.
 * initUI must run before updateView, which fills text on a view that initUI finds.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.customerservice.views.CustomerServicePluginCardView;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AccountProvider;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.FeatureSwitch;
import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.WebNavigator;

public class CustomerServiceContactStaffPluginActivity extends SuperActivity {
    private static final String LOG_TAG = "CustomerServiceContactStaffPluginActivity";
    /**
     * Help page opened by the mini app tip in place of the send screen.
     */
    private static final String H5_MINI_APP_CONTACT_ME = "https://portal.example/nl/act/p/25fb8c9499ba4f98";
    private View configTip;
    public TextView contactMeTips;
    public CustomerServicePluginCardView jobCard;
    /**
     * Set by the createWorkCardPlugin callback on success; null before that and after a failed
     * request.
     */
    private WwCustomer.StoreMiniAppPlugInfo mJobCardPluginInfo;
    /**
     * Set in the same way by the createQRCodePlugin callback.
     */
    private WwCustomer.StoreMiniAppPlugInfo mQRCodePluginInfo;
    public CustomerServicePluginCardView miniAppMultipCard;
    public CustomerServicePluginCardView miniAppSingleCard;
    public CustomerServicePluginCardView publicServiceAccount;
    public CustomerServicePluginCardView qrCodeMultipCard;
    public CustomerServicePluginCardView qrCodeSingleCard;
    public TopBarView topBarView;

    /**
     * Shared by all cards and the mini app tip: maps the tapped view's id to a report key and a
     * scene (1 single QR, 2 multi QR, 3 single mini app, 4 multi mini app, 5 public service
     * account, 6 work card), then starts the send screen with param. The tip branch returns early
     * and opens a web page instead. An id that matches no branch still starts the send screen with
     * a default Param.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CustomerServicePluginSendActivity.Param param = new CustomerServicePluginSendActivity.Param();
            int i = view.getId();
            if (i == IdRes6.publicServiceAccount) {
                SS.reportValue(79505334, "contact_me_mp", 1);
                param.scene = 5;
            } else if (i == IdRes6.qrCodeSingleCard) {
                SS.report(79505334, "single_qr", 1);
                param.scene = 1;
                // Plugin infos are attached only for non-admins; a null field is just logged and
                // passed on as null.
                if (!CustomerServiceContactStaffPluginActivity.this.isAdminOrGroupOwner()) {
                    if (CustomerServiceContactStaffPluginActivity.this.mQRCodePluginInfo == null) {
                        Logger7.d(CustomerServiceContactStaffPluginActivity.LOG_TAG, "二维码为空");
                    }
                    if (CustomerServiceContactStaffPluginActivity.this.mJobCardPluginInfo == null) {
                        Logger7.d(CustomerServiceContactStaffPluginActivity.LOG_TAG, "工卡信息为空");
                    }
                    param.pluginInfo = CustomerServiceContactStaffPluginActivity.this.mQRCodePluginInfo;
                    param.jobCardPluginInfo = CustomerServiceContactStaffPluginActivity.this.mJobCardPluginInfo;
                }
            } else if (i == IdRes6.qrCodeMultipCard) {
                SS.report(79505334, "multi_qr", 1);
                param.scene = 2;
            } else if (i == IdRes6.miniAppSingleCard) {
                SS.report(79505334, "single_mini_app", 1);
                param.scene = 3;
            } else if (i == IdRes6.miniAppMultipCard) {
                SS.report(79505334, "multi_mini_app", 1);
                param.scene = 4;
            } else if (i == IdRes6.jobCard) {
                // For non-admins, work card taps attach the same two infos as the single QR card
                // and differ only in the report key and scene 6.
                if (!CustomerServiceContactStaffPluginActivity.this.isAdminOrGroupOwner()) {
                    if (CustomerServiceContactStaffPluginActivity.this.mQRCodePluginInfo == null) {
                        Logger7.d(CustomerServiceContactStaffPluginActivity.LOG_TAG, "二维码为空");
                    }
                    if (CustomerServiceContactStaffPluginActivity.this.mJobCardPluginInfo == null) {
                        Logger7.d(CustomerServiceContactStaffPluginActivity.LOG_TAG, "工卡信息为空");
                    }
                    param.pluginInfo = CustomerServiceContactStaffPluginActivity.this.mQRCodePluginInfo;
                    param.jobCardPluginInfo = CustomerServiceContactStaffPluginActivity.this.mJobCardPluginInfo;
                }
                SS.report(79505334, "workcard", 1);
                param.scene = 6;
            } else if (i == IdRes6.contactMeMiniAppTip) {
                WebNavigator.get().startWebActivityForCommon(CustomerServiceContactStaffPluginActivity.this, "", CustomerServiceContactStaffPluginActivity.H5_MINI_APP_CONTACT_ME, 0);
                SS.report(79506038, "click_contactme_tips", 1);
                return;
            }
            Intent intent2 = SuperActivity.obtainIntent(CustomerServiceContactStaffPluginActivity.this, CustomerServicePluginSendActivity.class, param);
            CustomerServiceContactStaffPluginActivity.this.startActivity(intent2);
        }
    };

    /**
     * Prefers the login user's external display name; when getLoginUser returns null, falls back
     * to the account's login user name.
     */
    public static String getLoginUserDisplayName() {
        User user = MK.service(IAccount.class).getLoginUser();
        if (user != null) {
            return user.getExternalDisplayName("", false);
        }
        return MK.service(IAccount.class).getLoginUserName();
    }

    /**
     * Returns "" when the user or its extras are null, otherwise the vcode converted by
     * StringUtil3.asString.
     */
    public static String formatUserVcode(WwUser.User obj) {
        if (!(obj == null || obj.extras == null)) {
            return StringUtil3.asString(obj.extras.vcode);
        }
        return "";
    }

    /**
     * Requests a work card plugin for a member list holding only the vid from
     * FeatureSwitch.getCurrentVid. On a nonzero error or a null result the error message is
     * toasted, or a fixed text when the message is empty, and mJobCardPluginInfo keeps its old
     * value; otherwise the result is stored.
     */
    public final void createWorkCardPlugin() {
        WwCustomer.KFMemInfo meminfo = new WwCustomer.KFMemInfo();
        meminfo.vids = new long[]{FeatureSwitch.getCurrentVid()};
        Logger7.d(LOG_TAG, "vids", FeatureSwitch.getCurrentVid());
        CustomerServiceToolService.getService().CreateWorkCardPlugin(0, meminfo, new CustomerServiceToolService.CreatePluginCallback() {
            @Override
            public void onResult(int error, String errorMsg, WwCustomer.StoreMiniAppPlugInfo pluginInfo) {
                if (error != 0 || pluginInfo == null) {
                    if (!StringUtil3.isEmpty(errorMsg)) {
                        ToastUtil2.show(errorMsg);
                    } else {
                        ToastUtil2.show("error msg is empty");
                    }
                } else {
                    CustomerServiceContactStaffPluginActivity.this.mJobCardPluginInfo = pluginInfo;
                }
            }
        });
    }

    public final void createQRCodePlugin() {
        WwCustomer.KFMemInfo meminfo = new WwCustomer.KFMemInfo();
        // Unlike the work card request, the vid comes from the IAccount service; failure handling
        // is the same.
        meminfo.vids = new long[]{MK.service(IAccount.class).getVid()};
        CustomerServiceToolService.getService().CreateQRCodePlugin(0, meminfo, new CustomerServiceToolService.CreatePluginCallback() {
            @Override
            public void onResult(int error, String errorMsg, WwCustomer.StoreMiniAppPlugInfo pluginInfo) {
                if (error != 0 || pluginInfo == null) {
                    if (!StringUtil3.isEmpty(errorMsg)) {
                        ToastUtil2.show(errorMsg);
                    } else {
                        ToastUtil2.show("error msg is empty");
                    }
                } else {
                    CustomerServiceContactStaffPluginActivity.this.mQRCodePluginInfo = pluginInfo;
                }
            }
        });
    }

    public final void initUI() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(ResourceIds13.customerServiceContactStaffPlugin);
        this.topBarView = (TopBarView) findViewById(IdRes6.topBar);
        this.topBarView.setButton(1, DrawableRes7.topBarBackIcon, 0);
        this.topBarView.setButton(2, 0, StringRes8.contactStaffPluginTitle);
        this.topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int id) {
                if (id == 1) {
                    CustomerServiceContactStaffPluginActivity.this.finish();
                }
            }
        });
        this.configTip = findViewById(IdRes6.configTip);
        this.configTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SS.report(79505334, "help_click", 1);
                JsWebLauncher.launch(CustomerServiceContactStaffPluginActivity.this, null, "https://portal.example/wework_admin/contactplugin/guide");
            }
        });
        this.qrCodeSingleCard = (CustomerServicePluginCardView) findViewById(IdRes6.qrCodeSingleCard);
        // The single QR card's state depends on the role, and both multi cards are set to GONE
        // (visibility 8) for non-admins, so only admins and group owners can tap them.
        this.qrCodeSingleCard.showPosterState(!isAdminOrGroupOwner());
        this.qrCodeSingleCard.setOnClickListener(this.onClickListener);
        this.qrCodeMultipCard = (CustomerServicePluginCardView) findViewById(IdRes6.qrCodeMultipCard);
        this.qrCodeMultipCard.showAdminState();
        this.qrCodeMultipCard.setOnClickListener(this.onClickListener);
        if (!isAdminOrGroupOwner()) {
            this.qrCodeMultipCard.setVisibility(8);
        }
        this.miniAppSingleCard = (CustomerServicePluginCardView) findViewById(IdRes6.miniAppSingleCard);
        this.miniAppSingleCard.showLoggedInState();
        this.miniAppSingleCard.setOnClickListener(this.onClickListener);
        this.miniAppMultipCard = (CustomerServicePluginCardView) findViewById(IdRes6.miniAppMultipCard);
        this.miniAppMultipCard.showPendingState();
        this.miniAppMultipCard.setOnClickListener(this.onClickListener);
        if (!isAdminOrGroupOwner()) {
            this.miniAppMultipCard.setVisibility(8);
        }
        this.publicServiceAccount = (CustomerServicePluginCardView) findViewById(IdRes6.publicServiceAccount);
        this.publicServiceAccount.showCustomerState();
        this.publicServiceAccount.setOnClickListener(this.onClickListener);
        this.contactMeTips = (TextView) findViewById(IdRes6.contactMeTips);
        findViewById(IdRes6.contactMeMiniAppTip).setOnClickListener(this.onClickListener);
        this.jobCard = (CustomerServicePluginCardView) findViewById(IdRes6.jobCard);
        this.jobCard.showEmptyState();
        this.jobCard.setOnClickListener(this.onClickListener);
        ((ImageView) findViewById(IdRes6.tipIcon)).setImageDrawable(WwUtil.tintDrawable(DrawableRes7.tipIcon, WwUtil.getColor(ColorRes9.tipIconTint)));
    }

    /**
     * The null check is needed because contactMeTips is only assigned in initUI; onCreate calls
     * this right after initUI.
     */
    public final void updateView() {
        if (this.contactMeTips != null) {
            this.contactMeTips.setText(BaseStringUtil.getString(StringRes8.contactMeTipsText));
        }
    }

    /**
     * True for an enterprise admin or a self rule group owner. bool always equals z, so the log
     * shows the returned value. The role is queried again at each UI setup step and on each card
     * tap, and is never cached.
     */
    public final boolean isAdminOrGroupOwner() {
        boolean bool = true;
        boolean z = AccountProvider.get().isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner();
        String str = LOG_TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isAdminOrGroupOwner: ");
        if (!z) {
            bool = false;
        }
        stringBuilder.append(bool);
        Logger7.d(str, stringBuilder.toString());
        return z;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener only logs the user's vcode and changes no view or field.
        MK.service(IAccount.class).getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
            @Override
            public void onUserInfoUpdate(User user, UserInfo userinfo) {
                if (user != null) {
                    Logger3.log(CustomerServiceContactStaffPluginActivity.LOG_TAG, "CustomerServiceContactStaffPluginActivity.onUserInfoUpdate", CustomerServiceContactStaffPluginActivity.formatUserVcode(user.getInfo()));
                }
            }
        });
        initUI();
        updateView();
        // Members without admin rights get their own plugins created.
        if (!isAdminOrGroupOwner()) {
            // Each request reports back through a callback that writes the matching field; the
            // cards can be tapped without waiting for these results.
            createQRCodePlugin();
            createWorkCardPlugin();
        }
    }
}

/*
 * Intro screen shown before the welcome-message editor. It keeps a per-account shown flag in the
 * common config and decides from the admin status and GetMyCustomerStat whether the entry button
 * is usable. A tap on that button stores the flag, opens CustomerServiceWelcomeMessageActivity
 * with isFromIntroPage set and closes this screen.
 */
package com.tencent.wework.customerservice.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import unnamed.BaseStringUtil;
import unnamed.ConfigFactory;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;

@Deprecated
public class CustomerServiceWelcomeMessageIntroActivity extends SuperActivity {

    public TopBarView topBarView;

    public TextView cannotUseTip;
    public Button btn;
    public TextView emptyIntro;

    private static final String KEY_IS_CustomerServiceWelcomeMessageIntroActivity_SHOWN =
            "KEY_IS_CustomerServiceWelcomeMessageIntroActivity_SHOWN";

    /**
     * Appends the account's vid to the fixed key, so each account keeps its own flag.
     */
    public static String getShownKey() {
        IAccount service = (IAccount) MK.service(IAccount.class);
        return KEY_IS_CustomerServiceWelcomeMessageIntroActivity_SHOWN + service.getVid();
    }

    /**
     * Called with true when the intro button is used, and with false by the top-bar tap in
     * CustomerServiceWelcomeMessageActivity outside release builds.
     */
    public static void saveShownFlag(boolean is) {
        ConfigFactory.getInstance().getCommonConfig().setFlag(getShownKey(), is);
    }

    private void initUI() {
        setContentView(ResourceIds13.customerservice_welcomemsg_intro);

        topBarView = (TopBarView) findViewById(IdRes6.top_bar_view);
        topBarView.setButton(1, DrawableRes7.top_sys_back_selector, 0);
        topBarView.setButton(2, 0, WwUtil.getString(StringRes8.welcome_msg_title));
        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View v, int buttonId) {
                switch (buttonId) {
                    case 1:
                        finish();
                        break;
                }
            }
        });

        btn = findViewById(IdRes6.welcome_msg_intro_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving. finish removes this screen, so going back from
                // the editor does not return here.
                saveShownFlag(true);

                CustomerServiceWelcomeMessageActivity.Param param = new CustomerServiceWelcomeMessageActivity.Param();
                param.isFromIntroPage = true;
                startActivity(obtainIntent(CustomerServiceWelcomeMessageIntroActivity.this, CustomerServiceWelcomeMessageActivity.class, param));
                finish();
            }
        });

        cannotUseTip = (TextView) findViewById(IdRes6.welcome_msg_cannot_use_tip);
        cannotUseTip.setText(
                BaseStringUtil.getText(
                        StringRes8.welcome_msg_cannot_use_tip
                )
        );

        emptyIntro = findViewById(IdRes6.welcome_msg_empty_intro);
        emptyIntro.setText(BaseStringUtil.getText(
                StringRes8.welcome_msg_intro
        ));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUI();
        updateView();
    }

    private void updateView() {
        int state = CustomerServiceToolService.getService().GetMyCustomerStat();

        IAccount service = (IAccount) MK.service(IAccount.class);
        boolean isEnterpriseAdmin = service.isCurrentUserEnterpriseAdmin();

        // The button works for admins, or for others when GetMyCustomerStat returns 2. Any other
        // case disables it and shows the cannot-use tip.
        if (isEnterpriseAdmin ||
                state == 2) {
            // INVISIBLE hides the tip but keeps its space in the layout.
            cannotUseTip.setVisibility(View.INVISIBLE);
            btn.setEnabled(true);

            // Admins get the set-up label; everyone else who reaches this branch gets the view
            // label.
            if (service.isCurrentUserEnterpriseAdmin()) {
                btn.setText(WwUtil.getString(StringRes8.welcome_msg_set_up));
            } else {
                btn.setText(WwUtil.getString(StringRes8.welcome_msg_view));
            }
        } else {
            cannotUseTip.setVisibility(View.VISIBLE);
            btn.setEnabled(false);
        }


    }
}

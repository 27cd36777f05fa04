/*
 * Debug menu of connection and log diagnostics for the current login profile. The ping, connect
 * and log-analysis entries each call a LoginService method when clicked and open
 * WwDebugInfoActivity with its result. The feedback entry shows a toast and then asks
 * ConfigManager2 to send feedback, and the last entry is the docker-list item built by
 * DebugFlagSettingActivity2. All entries are assigned to the inherited sDebugItemDefine array.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.setting.api.ClickDebugItem;
import com.tencent.wework.setting.api.DebugItem;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;

import unnamed.StringRes7;
import unnamed.ToastUtil2;
import unnamed.ConfigManager2;

public class DebugAnalyseActivity extends DebugFlagActivity {
    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent(context, DebugAnalyseActivity.class);
        return intent;
    }

    /**
     * Resolved once when the activity is constructed, so every entry uses the profile that was
     * current at that moment.
     */
    public LoginService loginService = Application.getInstance().GetProfileManager().GetCurrentProfile()
            .getServiceManager().GetLoginService();

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void initDebugItems() {
        sDebugItemDefine = new DebugItem[]{

                new ClickDebugItem(getString(StringRes7.debug_test_ping)) {
                    @Override
                    public void onClick(Activity activity) {
                        // testPing runs on the click, before the info page opens, and its result
                        // is handed to createIntent.
                        Intent intent = WwDebugInfoActivity.createIntent(loginService.testPing());
                        WwUtil.startActivity(intent);
                    }
                },

                new ClickDebugItem(getString(StringRes7.debug_test_connect)) {
                    @Override
                    public void onClick(Activity activity) {
                        Intent intent = WwDebugInfoActivity.createIntent(loginService.testConnect());
                        WwUtil.startActivity(intent);
                    }
                },

                new ClickDebugItem(getString(StringRes7.debug_log_file_analyse)) {
                    @Override
                    public void onClick(Activity activity) {
                        Intent intent = WwDebugInfoActivity.createIntent(loginService.logFileAnalyse());
                        WwUtil.startActivity(intent);
                    }
                },

                new ClickDebugItem(getString(StringRes7.debug_send_feedback)) {
                    @Override
                    public void onClick(Activity activity) {
                        // The toast appears before sendFeedback is called, so it reports that
                        // sending has started, not how it ended.
                        ToastUtil2.showText(WwUtil.getString(StringRes7.feedback_sending), 1);
                        ConfigManager2.getInstance().sendFeedback();
                    }
                },

                DebugFlagSettingActivity2.createDockerListItem(),
        };
    }

}

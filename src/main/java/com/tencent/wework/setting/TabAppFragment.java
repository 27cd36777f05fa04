/*
 * Hosts a web page that acts as a main-tab H5 app and decides whether its top bar is hidden.
 * During initView it compares the app id opened through the fragment's bundle with the configured
 * tab app. getTabAppData resolves that tab app from either ConfigManager2 or the current corp
 * profile and caches it. The fragment then hides the top bar when allowed and schedules a
 * page-colour refresh.
 */
package com.tencent.wework.setting;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.web.JsWebFragment;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ConfigManager2;

public class TabAppFragment extends JsWebFragment {
    public WwLoginKeys.TabAppDataInfo tabAppDataInfo = null;

    @Override
    public void initView() {
        super.initView();
        if (topBarStatusCanChange()) {
            hideTopBarWithAnimation();
        }
        // Posted 10 ms later on the root view instead of run inline, so updatePageColor(true)
        // happens on a later message-loop turn; canUpdatePageColor then lets it through only while
        // the fragment is visible.
        mRootView.postDelayed(TabAppFragment.this::refreshPageColor, 10L);
    }

    private void refreshPageColor() {
        updatePageColor(true);
    }

    @Override
    public boolean canUpdatePageColor() {
        return isVisible();
    }

    @Override
    public boolean isMainTabH5App() {
        return true;
    }

    @Override
    public int showClosePageIndex() {
        return -2;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // Set before super.initData runs, so anything the parent reads from the arguments during
        // its setup already sees this flag as true.
        getArguments().putBoolean("extra_web_hide_tab_app_float", true);
        super.initData(context, attrs);
    }

    public WwLoginKeys.TabAppDataInfo getTabAppData() {
        // Cached after the first non-null result; when the chosen source yields nothing, the field
        // stays null and the lookup is repeated on the next call.
        if (tabAppDataInfo == null) {
            if (ConfigManager2.getInstance().isSupportWw170BottomTabConfig()) {
                tabAppDataInfo = getWw170TabAppData();
            } else {
                // Only appId and hasTopBar are copied from the corp profile's tab app into a fresh
                // TabAppDataInfo.
                Corpinfo.TabAppInfo tabAppInfo = getCorpTabAppInfo();
                if (tabAppInfo != null) {
                    tabAppDataInfo = new WwLoginKeys.TabAppDataInfo();
                    tabAppDataInfo.appId = tabAppInfo.appid;
                    tabAppDataInfo.hasTopBar = tabAppInfo.hasTopBar;
                }
            }
        }
        return tabAppDataInfo;
    }

    public Corpinfo.TabAppInfo getCorpTabAppInfo() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().tabapp;
    }

    public WwLoginKeys.TabAppDataInfo getWw170TabAppData() {
        return ConfigManager2.getInstance().getWw170TabApp();
    }

    @Override
    public boolean topBarStatusCanChange() {
        // 0 is used when there is no bundle or no extra_open_app_id, and it then matches only a
        // tab app whose appId is also 0.
        long appId = 0;
        if (mBundle != null) {
            appId = mBundle.getLong("extra_open_app_id", 0L);
        }
        WwLoginKeys.TabAppDataInfo tabAppDataInfo = getTabAppData();
        // Example: a tab app with appId 42 and hasTopBar true, opened with bundle id 42, gives
        // false, so initView keeps the top bar; any other id, or no tab app, gives true.
        if (tabAppDataInfo != null && tabAppDataInfo.appId == appId) {
            return !tabAppDataInfo.hasTopBar;
        }
        return true;
    }


   @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

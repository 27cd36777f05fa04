/*
 * Shows the user's enterprises in two lists, joined ones and ones still waiting to join, and
 * switches the session to whichever one the user confirms. initData builds both adapters and fills
 * them through loadAccountList, and onResume asks the server to refresh the corp list and then
 * rebuilds the rows. A row tap opens a confirm dialog; the positive button calls logoutThenSwitch.
 * Its logout callback clears the old account's local state and calls switchAccountLogin2, which
 * opens the main activity on success or hands the error to handleLoginError. mDataItems and
 * mWaitDataItems are rebuilt on every load and are shared by the listeners, unselectAll and the
 * adapters.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tencent.moai.platform.osslog.OSSLOG_Login;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.ScrollInnerListView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.views.SwitchAccountListItemView;
import com.tencent.wework.setting.api.SettingAddEntityStartActivity_AddEntityFromType;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager2;
import unnamed.LocaleUtil2;
import unnamed.ColorRes11;
import unnamed.TpfEventHandler2;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.ItemHolder;
import unnamed.LayoutRes7;
import unnamed.AccountListAdapter;
import unnamed.EmojiDbHelper;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ResourceIds19;
import unnamed.EnterpriseEntity;
import unnamed.ServerUploadManager;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConfigManager2;

public class SwitchAccountListActivity extends SuperWxAuthActivity {
    private static final String TAG = "SwitchAccountListActivity";
    private ScrollInnerListView mListView;
    private AccountListAdapter mAdapter;
    /**
     * Rows for joined enterprises. unselectAll iterates this list, so it relies on loadAccountList
     * having run at least once.
     */
    private List<SwitchAccountListItemView.SwitchAccountInfo> mDataItems;
    private ScrollInnerListView mWaitListView;
    private AccountListAdapter mWaitAdapter;
    /**
     * Rows for enterprises whose join status marks them as waiting to join; they are shown in the
     * second list.
     */
    private List<SwitchAccountListItemView.SwitchAccountInfo> mWaitDataItems;
    /**
     * Last enterprise list read from the enterprise manager. It is replaced on every
     * loadAccountList.
     */
    private List<EnterpriseEntity> mEntityArrayList;
    private TopBarView mTopBarView;
    private TextView mAddAccountText;
    //等待加入列表里如有说明
    private TextView mWaitTips;

    /**
     * Plain explicit intent with no extras, so the screen needs no arguments to start.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SwitchAccountListActivity.class);
        return intent;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view here and returns null instead of an inflated view.
        setContentView(LayoutRes7.switch_account_list_activity);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
        // initData dereferences these views, so they must be bound before it runs.
        mListView = (ScrollInnerListView) findViewById(IdRes7.switch_account_list);
        mWaitListView = (ScrollInnerListView) findViewById(IdRes7.switch_account_wait_list);
        mAddAccountText = (TextView) findViewById(IdRes7.switch_account_add_text);
        mWaitTips = (TextView) findViewById(IdRes7.switch_account_wait_tips);
        mTopBarView = (TopBarView) findViewById(IdRes7.top_bar_view);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        mAdapter = new AccountListAdapter(this);
        mListView.setAdapter(mAdapter);
        // Both lists use separate adapters and listeners, so a click is resolved against the list
        // it came from.
        mListView.setOnItemClickListener(normalListener);

        mWaitAdapter = new AccountListAdapter(this);
        mWaitListView.setAdapter(mWaitAdapter);
        mWaitListView.setOnItemClickListener(waitListener);

        mAddAccountText.setOnClickListener(addAccountClickListener);
        // First population of both lists; onResume repopulates them after a server refresh.
        loadAccountList();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
    }

    public final void initTopBar() {
        mTopBarView.setBackgroundResource(ColorRes11.top_bar_background);
        mTopBarView.setButton(1, DrawableRes8.top_bar_back_icon, 0);
        // The count covers every entity the manager returns, including waiting ones. For example,
        // 2 enterprises pick the multi title and 0 or 1 pick the single title; the special edition
        // always uses the default title.
        int count = EnterpriseMgrProvider.get().getMyEnterpriseList().size();
        String addCompanyString = WwUtil.getString(
                WwUtil.isSpecialEdition ? ResourceIds19.switch_account_title_default
                        : (count > 1 ? ResourceIds19.switch_account_title_multi : ResourceIds19.switch_account_title_single));
        // Button type 2 gets no icon and only text, so it acts as the title; type 1 is the back
        // arrow.
        mTopBarView.setButton(2, 0, addCompanyString);
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int type) {
                // Only the back button is handled; taps on the title button do nothing.
                if (type == 1) {
                    SwitchAccountListActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the title on every resume, so an enterprise added on another screen updates
        // the single/multi wording.
        refreshTopBar(mDataItems);
        // The callback reloads whatever the error code is, so on failure the lists are still
        // rebuilt from local data.
        Application.getInstance().GetProfileManager().GetGrandProfileService().RefreshSidCorpList(new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                loadAccountList();
            }
        });
        // The flag is set by logoutThenSwitch. If this screen resumes while it is still set, every
        // activity is cleared and the local login enterprise list opens with no transition
        // animation.
        if (LoginModeUtil.isSwitchAccountLogout()) {
            AccountProvider.get().clearAllActivities();
            Intent intent = AccountProvider.get().obtainIntent_LocalLoginEnterpriseListActivity(
                    WwUtil.appContext, 4);
            WwUtil.startActivity(this, intent);
            overridePendingTransition(0, 0);
        }
        if (WwUtil.useLightStatusBarText) {
            setLightStatusBarTextColor();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackClick; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the row from the normal adapter by position. A null row, or a view that is not a
     * SwitchAccountListItemView, is ignored. A selected row (the current account) does nothing;
     * any other row asks for confirmation, showing the corp name.
     */
    public AdapterView.OnItemClickListener normalListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
            final SwitchAccountListItemView.SwitchAccountInfo info = (SwitchAccountListItemView.SwitchAccountInfo) SwitchAccountListActivity.
                    getAdapter(SwitchAccountListActivity.this).getItem(position);
            final SwitchAccountListItemView itemView = (view instanceof SwitchAccountListItemView)
                    ? (SwitchAccountListItemView) view : null;
            if (null != info && null != itemView) {
                if (!info.isSelect()) {
                    DialogUtil.showConfirmDialog(SwitchAccountListActivity.this, WwUtil.getString(ResourceIds19.switch_account_dialog_title),
                            info.getCorpName(), WwUtil.getString(ResourceIds19.switch_account_dialog_confirm),
                            WwUtil.getString(ResourceIds19.switch_account_dialog_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button starts the switch; any other button
                                    // just closes the dialog.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        SwitchAccountListActivity.accessLogoutThenSwitch(SwitchAccountListActivity.this, info.getVid(),
                                                info.getCorpId(), info.getAccountName(), info.getCorpName());
                                    }
                                }
                            });
                }

            }
        }
    };
    /**
     * Same flow as normalListener but reads from the wait adapter, so a waiting enterprise can
     * also be switched to.
     */
    public AdapterView.OnItemClickListener waitListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
            final SwitchAccountListItemView.SwitchAccountInfo info = (SwitchAccountListItemView.SwitchAccountInfo) SwitchAccountListActivity.
                    getWaitAdapter(SwitchAccountListActivity.this).getItem(position);
            final SwitchAccountListItemView itemView = (view instanceof SwitchAccountListItemView)
                    ? (SwitchAccountListItemView) view : null;
            if (null != info && null != itemView) {
                if (!info.isSelect()) {
                    DialogUtil.showConfirmDialog(SwitchAccountListActivity.this, WwUtil.getString(ResourceIds19.switch_account_dialog_title),
                            info.getCorpName(), WwUtil.getString(ResourceIds19.switch_account_dialog_confirm),
                            WwUtil.getString(ResourceIds19.switch_account_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                SwitchAccountListActivity.accessLogoutThenSwitch(SwitchAccountListActivity.this, info.getVid(),
                                        info.getCorpId(), info.getAccountName(), info.getCorpName());
                            }
                        }
                    });
                }

            }
        }
    };
    /**
     * Logs the click, then opens the add-entity screen, passing that it was started from settings.
     */
    public View.OnClickListener addAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OSSLOG_Login.INSTANCE.clickSetUpAdd().clickLeftAdd();
            Intent intent = SettingAddEntityStartActivity.newIntent(SwitchAccountListActivity.this,
                    SettingAddEntityStartActivity_AddEntityFromType.TYPE_FROM_SETTING);
            startActivity(intent);
        }
    };

    /**
     * The progress dialog shown here is dismissed in switchAccountLogin2's login callback, on both
     * success and failure. The switch flag and log call run right after doLogout is requested, not
     * inside its callback.
     */
    public final void logoutThenSwitch(final long vid, final long corpId,
                                       final String accountId, final String corpName) {
        DialogUtil.showProgressDialog(this, WwUtil.getString(ResourceIds19.switch_account_loading));
        EnterpriseMgrProvider.get().doLogout(new ILogoutCallback() {
            @Override
            public void onLogout() {
                // Clears the emoji data, check-in push, account info and SaaS account info of the
                // account being left before the new login starts.
                EmojiDbHelper.get().reset();
                AccountProvider.get().clearCheckinLocalPush();
                AccountProvider.get().clearAccountInfo();
                AccountProvider.get().clearSaasAccountInfo();
                // Asks the stack manager to clear other activities by class, passing this class,
                // so this screen can still receive the login result.
                ActivityStackManager2.get().clearOtherActivityByClass(SwitchAccountListActivity.class);
                // Clears the selected mark so no joined row still shows the old account as
                // current.
                SwitchAccountListActivity.this.unselectAll();
                AccountProvider.get().dismissAllFloatWindow();
                // The new login starts only after logout has reported completion, so it never
                // overlaps the old session.
                switchAccountLogin2(vid, corpId, accountId, corpName);
            }
        }, true);
        LoginModeUtil.setSwitchAccountLogout(true);
        OSSLOG_Login.INSTANCE.mobileChangeAccountLogin().clickLeftAdd();

    }

    /**
     * Called from the logout callback. errorCode 0 means success; any other value passes every
     * detail, plus the account and corp names, to handleLoginError.
     */
    public final void switchAccountLogin2(final long vid, final long corpId, final String accountId, final String corpName) {
        OSSLOG_Login.INSTANCE.clickSetUpSwitchReal().clickLeftAdd();
        EnterpriseMgrProvider.get().switchAccountLogin(SwitchAccountListActivity.this,
                vid, corpId, accountId, corpName, new ICommonLoginWithUserInfoCallback() {
                    @Override
                    public void onLogin(int errorCode, int funcId, int httpCode, String errorMsg,
                                        Common.UserInfo userInfo, String phoneNumber) {
                        DialogUtil.dismissProgressDialog(SwitchAccountListActivity.this);
                        if (0 == errorCode) {
                            // Domain info is forced to refresh from native code so the new
                            // account's domains are used.
                            DomainInfo.forceRefreshDomainInfoFromNative();
                            // With language sync on, the app language and the SaaS language are
                            // both set from the stack manager's value. The corp app list is
                            // re-fetched with no callback, and the settings are uploaded.
                            if (LocaleUtil2.isLanguageSyncEnabled()) {
                                Logger7.info(TAG, "set locale and update corp app after switch account");
                                ConfigManager2.get().setAppLanguage(ActivityStackManager2.get().getAppLanguageValue());
                                OpenApiManager.get().ForceGetNewSystemCorpAppDetailListFromServer(null);
                                ConfigManager2.get().setSaasAppLanguage(ActivityStackManager2.get().getAppLanguageValue());
                                ServerUploadManager.get().UploadToServer();
                            }
                            // This screen finishes before the main activity starts, so it does not
                            // stay behind in the back stack.
                            SwitchAccountListActivity.this.finish();
                            WwUtil.startActivityFromApp(ActivityStackManager2.get().getMainActivityIntent(true));
                        } else {
                            handleLoginError(errorCode, funcId, httpCode, errorMsg, userInfo, accountId, corpName, phoneNumber);
                        }
                    }
                });
    }

    @Override
    public Boolean isStatusBarLightColor() {
        return false;
    }

    /**
     * 加载帐号列表
     */
    public final void loadAccountList() {
        // Both lists are replaced rather than cleared, and the adapters are handed the new lists
        // at the end.
        mDataItems = new ArrayList<>();
        mWaitDataItems = new ArrayList<>();
        mEntityArrayList = EnterpriseMgrProvider.get().getMyEnterpriseList();
        // With an empty enterprise list both lists stay empty and the wait tips are hidden.
        if (mEntityArrayList.size() > 0) {
            for (EnterpriseEntity entity : mEntityArrayList) {
                SwitchAccountListItemView.SwitchAccountInfo info = new SwitchAccountListItemView.SwitchAccountInfo();
                info.setAccountName(entity.getAccount());
                info.setCorpName(entity.getCorpName());
                info.setVid(entity.getVid());
                info.setCorpId(entity.getCorpId());
                // A row is selected only when its vid matches the current one and the profile
                // state is 1. For example, the current vid with state 0 stays unselected, so
                // tapping it offers a switch.
                if (entity.getVid() == AccountProvider.get().getCurrentVid()) { // 当前帐号置为选中状态
                    if (Profile.getInstance().getState() == 1) {
                        info.setSelect(true);
                    } else {
                        info.setSelect(false);
                    }
                } else {
                    info.setSelect(false);
                }

                //状态为等待加入
                if (100 == entity.getJoinStatus()) {
                    mWaitDataItems.add(info);
                } else {
                    mDataItems.add(info);
                }
            }
        }
        // Despite its name, this holds a visibility constant: VISIBLE if at least one waiting row
        // exists, otherwise GONE. Only the tips text is toggled here.
        int visibleCount = mWaitDataItems.size() > 0 ? View.VISIBLE : View.GONE;
        mWaitTips.setVisibility(visibleCount);
        mAdapter.setItems(mDataItems);
        mWaitAdapter.setItems(mWaitDataItems);
    }

    /**
     * Same title rule as initTopBar: special edition gives the default title, more than one
     * enterprise the multi title, otherwise the single one. It also re-applies the back button.
     */
    public final void refreshTopBar(List<SwitchAccountListItemView.SwitchAccountInfo> items) {
        int count = EnterpriseMgrProvider.get().getMyEnterpriseList().size();
        String addCompanyString = WwUtil.getString(
                WwUtil.isSpecialEdition ? ResourceIds19.switch_account_title_default
                        : (count > 1 ? ResourceIds19.switch_account_title_multi : ResourceIds19.switch_account_title_single));
        mTopBarView.setButton(1, DrawableRes8.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, addCompanyString);
    }

    /**
     * The null check covers calls made before initData creates the adapter. Only the normal list
     * is refreshed.
     */
    public final void notifyAdapterChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //取消选中当前用户
    public final void unselectAll() {
        for (SwitchAccountListItemView.SwitchAccountInfo info : mDataItems) {
            info.setSelect(false);
        }
        notifyAdapterChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTPFEvent(String source, int event, int errCode, int seq, Object msg) {

    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        // Delegates to the default event handling of TpfEventHandler2.
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }

    @Override
    public boolean isLoginActivity() {
        // Reports this screen as a login activity.
        return true;
    }

    /**
     * Static accessors used by the click listeners to reach this activity's adapters.
     */
    public static AccountListAdapter getAdapter(SwitchAccountListActivity activity) {
        return activity.mAdapter;
    }

    public static AccountListAdapter getWaitAdapter(SwitchAccountListActivity activity) {
        return activity.mWaitAdapter;
    }


    /**
     * These static wrappers only forward to the instance methods of the same name.
     */
    public static void accessLoadAccountList(SwitchAccountListActivity activity) {
        activity.loadAccountList();
    }

    public static void accessUnselectAll(SwitchAccountListActivity activity) {
        activity.unselectAll();
    }

    public static void accessSwitchAccountLogin(SwitchAccountListActivity activity,
                                                long vid, long corpId, String accountName, String corpName) {
        activity.switchAccountLogin2(vid, corpId, accountName, corpName);
    }

    public static void accessLogoutThenSwitch(SwitchAccountListActivity switchAccountListActivity, long vid,
                                              long corpId, String accountName, String corpName) {
        switchAccountListActivity.logoutThenSwitch(vid, corpId, accountName, corpName);
    }


}

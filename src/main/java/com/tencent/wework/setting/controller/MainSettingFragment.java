/*
 * Builds the "Me" screen: a profile card for the logged-in user, followed by a column of
 * navigation rows (favorites, reminders, BBS, company, apps, settings, red envelopes and
 * server-listed H5 apps), each of which can carry a red dot. initData reads the corp name and
 * starts async loads of H5 app details into h5AppItems. initLayout inflates rootView, bindView
 * finds the card and rows inside it, and initView styles the rows, registers for event-center
 * topics and adds the H5 rows, so each step needs the fields the previous one set. onResume pulls
 * user info, repaints the card through updatePersonalInfo2 and recomputes red dots from
 * ConfigManager2 keys such as "rp.collect", while clicks mark those keys clicked and open the
 * target screens. Much of the behaviour branches on whether the host is MainSettingFloatActivity,
 * which hides the top bar and counts as having a workbench tab.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonInfoCardView;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.DomainInfo;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityStackManager2;
import unnamed.AccountProvider;
import unnamed.AppConfig;
import unnamed.BbsEntranceManager;
import unnamed.ColleagueServiceProvider;
import unnamed.ColorRes8;
import unnamed.ConfigFactory;
import unnamed.ConfigItem;
import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.DialogItemType;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DimenRes5;
import unnamed.DrawableRes6;
import unnamed.EnterpriseMgrProvider;
import unnamed.FavoriteManager;
import unnamed.FriendsProvider;
import unnamed.IdRes5;
import unnamed.IntentFactory;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.MailManager;
import unnamed.OpenApiManager;
import unnamed.SettingEntryTracker;
import unnamed.SettingRedDotFlags;
import unnamed.StringRes7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.WebNavigator;

/**
 * 我的主界面
 */
public class MainSettingFragment extends SuperFragment implements
        View.OnClickListener, TopBarView.OnButtonClickListener {
    /**
     * Set by initLayout; bindView looks up the card and every row inside it, and addH5ItemViews
     * inserts rows into its item_container.
     */
    public ViewGroup rootView;
    /**
     * Refreshed from the login user in updatePersonalInfo2 each time the card is repainted.
     */
    public String headUrl;
    public CommonInfoCardView infoCardView;
    /**
     * Set in initData and overwritten by updateSubtitle3 (party name of the main unit in unit
     * mode, corp short name otherwise); initView copies its value into the company row's
     * right-hand text.
     */
    public String corpShortName;
    public CommonItemView favoriteItem;
    public CommonItemView alertItem;
    public CommonItemView settingItem;
    public CommonItemView bbsItem;
    public CommonItemView myCorpItem;
    public CommonItemView appItem;
    public CommonItemView fileItem;
    public CommonItemView enterpriseContactsItem;
    public CommonItemView manageEnterpriseItem;
    /**
     * The same array is passed to register in initView and unregister in onDestroy, and onTPFEvent
     * matches on these exact strings, so renaming a topic here means renaming it in that switch
     * too.
     */
    public String[] eventTopics = {
            "event_topic_user_abstract_cache_updata",
            "topic_bbs_service",
            "weworklocal.login.event",
    };
    /**
     * Holds the WeakUserInfoCallback made in initData; updateData passes it to getLoginUserInfo so
     * later user-info changes reach onUserInfoUpdate.
     */
    public UserInfo.UserInfoUpdateListener userInfoCallback;
    /**
     * Null until updateData first finds a profile; updatePersonalInfo2, updateTitle and most
     * updateSubtitle methods read its fields without a null check, so they need it set.
     */
    public UserInfo userInfo = null;
    /**
     * Agent ids read from DomainInfo in loadH5AppItems, null when there is no domain info;
     * addH5ItemViews walks this array rather than the map, so H5 rows follow this order.
     */
    public long[] h5AgentIds;
    /**
     * Written by the async callbacks in loadH5AppItems, keyed by the requested agent id. Entries
     * only come from ids in h5AgentIds, so a non-empty map implies that array is non-null.
     */
    public HashMap<Long, AppItemData> h5AppItems = new HashMap<>();

    /**
     * 头像卡片中的点击事件
     */
    public CommonInfoCardView.ItemClickListener itemClickListener = new CommonInfoCardView.ItemClickListener() {
        @Override
        public void onQrcodeFooterClick(View view) {
            // Inside the floating host the QR card opens through ConfigManager2; in any other host
            // a MainSettingQRCodeFragment intent is started from this fragment.
            if (getActivity() instanceof MainSettingFloatActivity) {
                ConfigManager2.get().start_MineQRCodeCardActivity(MainSettingFragment.this.getContext());
            } else {
                startActivity(MainSettingQRCodeFragment.createIntent(MainSettingFragment.this.getContext()));
            }
        }

        @Override
        public void onTitleClick(View view) {
            // Only the title click marks "rp.meinfo" clicked here; the photo and second-subtitle
            // clicks open the same page without marking it.
            ConfigManager2.get().setItemRedClicked("rp.meinfo");
            startMineInfoActivity();
        }

        @Override
        public void onSubTitle1Click(View view) {
        }

        @Override
        public void onSubTitle2Click(View view) {
            // 点击第二行跳转到个人信息
            startMineInfoActivity();
        }

        @Override
        public void onSubTitle3Click(View view) {
        }

        @Override
        public void onPhotoClick(View view) {
            startMineInfoActivity();
        }

        @Override
        public void onContentClick(View view) {
        }

        @Override
        public void onFooterClick(View view) {
        }

        @Override
        public void onShareClick(View view) {
            // The share icon itself is shown or hidden in updatePersonalInfo2 from
            // AppConfig.hideShareIcon.
            startActivity(FriendsProvider.get().obtainIntent_FriendsShareWxCardActicity(getActivity()));
        }

        @Override
        public void onRightArrowClick(View view) {
        }
    };
    public CommonItemView redEnvelopeItem;

    /**
     * True when the SaaS option "is_open_finder_profile_new" is 0 or more; it is read once when
     * the fragment object is created, so this instance does not see later changes.
     */
    public final boolean finderProfileNewEnabled = ConfigManager2.get().getSaasConfigOptionIntValue("is_open_finder_profile_new") >= 0;

    /**
     * Per-account flag keyed by the account vid, default false; startMineInfoActivity sets it to
     * true the first time the info page opens while finderProfileNewEnabled holds.
     */
    public final ConfigItem<Boolean> finderRedPointShown = new ConfigItem<>("wxfinder_red_point_showed_scene_1_" + MK
            .service(IAccount.class).getVid(), false, false);

    /**
     * Targets the floating host and names this class in "fragment_class"; in that host bindView
     * hides the top bar and isWorkbenchTabVisible returns true.
     */
    public static Intent obtainIntent(Activity activity) {
        Intent intent = new Intent(activity, MainSettingFloatActivity.class);
        intent.putExtra("fragment_class", MainSettingFragment.class.getName());
        return intent;
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        // Inflated with no parent; rootView is kept because bindView and addH5ItemViews search it
        // for child views.
        this.rootView = ((ViewGroup) paramLayoutInflater.inflate(LayoutRes6.main_setting_fragment, null));
        return this.rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the request startMineInfoActivity uses, so returning from the personal info
        // page reloads data whatever the result code; codes 2 and 3 act only on RESULT_OK.
        switch (requestCode) {
            case 1:
                updateData();
                onUserDataChanged();
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    MailManager.get().startMailEntranceActivity(getActivity());
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    onUserDataChanged();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        super.initView();
        // One arrow drawable instance is shared by every row configured below.
        Drawable user_detail_arrow_drawable = getResources().getDrawable(
                DrawableRes6.item_arrow);
        this.myCorpItem.setBlackTitle(WwUtil.getString(StringRes7.my_corp_title));
        this.myCorpItem.setButtonOne(user_detail_arrow_drawable);
        // Uses the value read in initData; updateSubtitle3 may later replace the field, but this
        // row text is not set again.
        this.myCorpItem.setButtonTwo(this.corpShortName);
        this.myCorpItem.setOnClickListener(this);
        this.manageEnterpriseItem.setVisibility(View.GONE);
        this.favoriteItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.favorite_title),
                DrawableRes6.icon_favorite);
        this.favoriteItem.setTopDividerVisible(true);
        this.favoriteItem.setBottomDividerVisible(false);
        this.favoriteItem.setButtonOne(user_detail_arrow_drawable);
        this.favoriteItem.setOnClickListener(this);
        this.alertItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.alert_title),
                DrawableRes6.icon_alert);
        this.alertItem.setButtonOne(user_detail_arrow_drawable);
        this.alertItem.setOnClickListener(this);
        this.alertItem.setBottomDividerVisible(false);
        this.fileItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.file_title),
                DrawableRes6.icon_file);
        this.fileItem.setButtonOne(user_detail_arrow_drawable);
        this.fileItem.setOnClickListener(this);
        this.fileItem.setVisibility(View.GONE);
        this.enterpriseContactsItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.enterprise_contacts_title),
                DrawableRes6.icon_enterprise_contacts);
        this.enterpriseContactsItem.setButtonOne(user_detail_arrow_drawable);
        this.enterpriseContactsItem.setTopDividerVisible(true);
        this.enterpriseContactsItem.setOnClickListener(this);
        this.enterpriseContactsItem.setVisibility(View.GONE);
        this.appItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.app_title),
                DrawableRes6.icon_app);
        this.appItem.setButtonOne(user_detail_arrow_drawable);
        this.appItem.setTopDividerVisible(true);
        this.appItem.setOnClickListener(this);
        this.settingItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.setting_title),
                DrawableRes6.icon_setting);
        this.settingItem.setButtonOne(user_detail_arrow_drawable);
        this.settingItem.setTopDividerVisible(true);
        this.settingItem.setOnClickListener(this);
        // Red states are computed before event registration and before H5 rows exist;
        // updateItemRedStates also starts the async BBS entrance check.
        updateItemRedStates();
        WwUtil.getEventCenter().register(this, this.eventTopics);
        // The red-envelope row is shown only when the enterprise has the feature;
        // refreshAllRedDots and refreshRedPoint touch its dot only while it is VISIBLE.
        if (EnterpriseMgrProvider.get().hasHongBao()) {
            this.redEnvelopeItem.setVisibility(View.VISIBLE);
            this.redEnvelopeItem.setBlackTitleWithIcon(WwUtil.getString(StringRes7.red_envelope_title), DrawableRes6.icon_red_envelope);
            this.redEnvelopeItem.setButtonOne(user_detail_arrow_drawable);
            this.redEnvelopeItem.setTopDividerVisible(false);
            this.redEnvelopeItem.setOnClickListener(this);
        } else {
            this.redEnvelopeItem.setVisibility(View.GONE);
        }
        // Builds rows only from details already stored in h5AppItems; results that arrive after
        // this call get no row from this path.
        addH5ItemViews();
        // Uses the judge-only red-point checks, whereas onResume later goes through
        // refreshAllRedDots with isShowItemRed.
        refreshRedPoint();
    }

    public void onDestroy() {
        super.onDestroy();
        // Must receive the same eventTopics array that initView registered.
        WwUtil.getEventCenter().unregister(this.eventTopics, this);
    }

    /**
     * Each resume re-reads user info, top-bar buttons and every red dot, so changes made on
     * screens opened from here show up on return.
     */
    public void onResume() {
        Logger7.warn("MainSettingFragment", "on resume");
        updateData();
        updateItemRedStates();
        refreshAllRedDots();
        super.onResume();
    }

    /**
     * Type 1 is the back button and type 8 the text button, both set in updateData; neither is set
     * inside the floating host.
     */
    public void onTopBarViewButtonClicked(View paramView, int buttonType) {
        if (buttonType == 1) {
            finish();
        } else if (buttonType == 8) {
            StatisticsUtil.report(78502730, "ExternalContact_Me_QRCode", 1);
            FriendsProvider.get().showQRCodeCard(getActivity());
        }
    }

    /**
     * Inserts one row per agent id that has data, placed directly after the info card in id order;
     * the method returns at once when no details have arrived.
     */
    public final void addH5ItemViews() {
        int i;
        if (this.h5AppItems.isEmpty()) {
            Logger7.info("MainSettingFragment", "mH5AppItems is empty");
            return;
        }
        Logger7.info("MainSettingFragment", "initH5ItemViews, size : ", Integer.valueOf(this.h5AppItems.size()));
        // Starts at -1 so the first row built gets index 0 after the increment; ids without data
        // do not advance it, leaving no gap.
        i = -1;
        for (int j = 0; j < this.h5AgentIds.length; j++) {
            long id = this.h5AgentIds[j];
            final AppItemData localAppItemData = this.h5AppItems.get(Long.valueOf(id));
            Logger7.info("MainSettingFragment", "initH5ItemViews, agentId : ", Long.valueOf(id), " itemData != null", localAppItemData != null);
            if (localAppItemData != null) {
                i++;
                final CommonItemView localCommonItemView =
                        new CommonItemView(getActivity());
                // Width -1 is MATCH_PARENT; height comes from the shared item-height dimension.
                LinearLayout.LayoutParams localLayoutParams = new LinearLayout
                        .LayoutParams(-1,
                        WwUtil.getDimensionPixelSize(DimenRes5.item_height));
                // The last-row test compares with the map size: ids [5, 6, 7] with data for 5 and
                // 7 give rows i = 0 and 1, and row 1 (id 7) gets the extra bottom margin and
                // divider type 0.
                if (i == -1 + this.h5AppItems.size()) {
                    localLayoutParams.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes5.item_last_bottom_margin);
                }
                localCommonItemView.setLayoutParams(localLayoutParams);
                localCommonItemView.setButtonOne(getResources().getDrawable(
                        DrawableRes6.item_arrow));
                localCommonItemView.setBlackTitleWithItemIcon(localAppItemData.appName,
                        localAppItemData.iconUrl, true);
                // Only the first H5 row shows a top divider, separating the group from the card
                // above.
                if (i == 0) {
                    localCommonItemView.setTopDividerVisible(true);
                }

                localCommonItemView.setAccessoryVisible(true);
                if (i == -1 + this.h5AppItems.size()) {
                    localCommonItemView.setBottomDividerType(0);
                } else {
                    localCommonItemView.setBottomDividerType(1);
                }

                localCommonItemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener acts only when the click came from this row's own view.
                        if (v == localCommonItemView) {
                            // A non-empty offlineAppFileid marks an offline H5 app, which goes
                            // through the widget update check before starting; any other app opens
                            // as an enterprise app. The field must be non-null here.
                            if (localAppItemData.offlineAppFileid.length() > 0) {
                                // 离线h5应用
                                WebNavigator.get()
                                        .checkUpdateAndStartWidget(localAppItemData, getActivity());
                            } else {
                                OpenApiManager.get().openEnterpriseApp(getActivity(), localAppItemData);
                            }
                        }
                    }
                });
                LinearLayout localLinearLayout =
                        (LinearLayout) this.rootView.findViewById(IdRes5.item_container);
                // Inserts directly after the info card, offset by the number of rows already
                // built. If the card is child 2 and i is 0, the row goes in at index 3.
                localLinearLayout.addView(localCommonItemView, localLinearLayout
                        .indexOfChild(this.infoCardView) + i + 1);
            } else {
                Logger7.info("MainSettingFragment", "itemData is null, index : ", Integer.valueOf(j));
            }
        }
    }

    public final void loadH5AppItems() {
        // A null DomainInfo leaves h5AgentIds null, so no request is made and addH5ItemViews later
        // finds an empty map.
        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        long[] h5Ids = null;
        if (domainsInfo != null) {
            h5Ids = domainsInfo.myinfoH5AgentIds;
        }
        this.h5AgentIds = h5Ids;
        if (this.h5AgentIds != null && this.h5AgentIds.length > 0) {
            Logger7.info("MainSettingFragment", "loadH5AppItems, size : ", Integer.valueOf(this.h5AgentIds.length));
            final long[] tempIDs = this.h5AgentIds;
            int size = tempIDs.length;
            for (int i = 0; i < size; i++) {
                long agentId = tempIDs[i];
                // Non-positive ids are skipped without a request and so never get a row.
                if (agentId > 0) {
                    final long tempAgentId = agentId;
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                            .getOpenApiService().GetNewOneCorpAppDetailByAgentId(agentId, new ICommonDataCallback() {
                        @Override
                        public void onResult(byte[] data) {
                            // A parse failure is logged and leaves appDetail null, so that agent
                            // gets no entry.
                            WwOpenapi.WSNewCorpAppDetail appDetail = null;
                            try {
                                appDetail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
                            } catch (Exception e) {
                                Logger7.error("MainSettingFragment", "parse appDetail fail, agentid : ", tempAgentId, e.getMessage());
                            }

                            // Only details with a positive id and stat 0 are stored, keyed by the
                            // requested agent id rather than appDetail.id.
                            if (appDetail != null && appDetail.id > 0 && appDetail.stat == 0) {
                                AppItemData appItemData = OpenApiManager.get()
                                        .getAppItemDataFromDetail(appDetail);
                                h5AppItems.put(tempAgentId, appItemData);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The flag chooses isShowItemRed (true, from refreshAllRedDots) or isShowItemRedOnlyJudge
     * (false, from refreshRedPoint) for "rp.application". The app row is shown only when no
     * workbench tab is visible, and any Throwable is logged, leaving the row as it was.
     */
    public void refreshAppRedPoint(boolean paramBoolean) {
        try {
            Logger7.debug("MainSettingFragment", "refreshAppRedPoint isMainTabShowWorkbencgTab: ",
                    Boolean.valueOf(isWorkbenchTabVisible()), "report: ", Boolean.valueOf(paramBoolean));
            if (this.appItem != null) {
                if (!isWorkbenchTabVisible()) {
                    this.appItem.setVisibility(View.VISIBLE);
                    boolean isShowRed = paramBoolean ? ConfigManager2.get().isShowItemRed("rp.application")
                            : ConfigManager2.get().isShowItemRedOnlyJudge("rp.application");
                    this.appItem.setRedDotVisible(isShowRed);
                } else {
                    this.appItem.setVisibility(View.GONE);
                }
            }
        } catch (Throwable localThrowable) {
            Logger7.warn("MainSettingFragment", "refreshAppRedPoint report: ", Boolean.valueOf(paramBoolean));
        }
    }

    /**
     * Every row is null-checked here, unlike refreshRedPoint, so it does nothing for rows bindView
     * has not found.
     */
    public void refreshAllRedDots() {
        if (this.myCorpItem != null) {
            this.myCorpItem.setRedDotVisible(ConfigManager2.get().isShowItemRed("rp.mycompany"));
        }
        if (this.favoriteItem != null) {
            this.favoriteItem.setRedDotVisible(ConfigManager2.get().isShowItemRed("rp.collect"));
        }
        if (this.alertItem != null) {
            this.alertItem.setRedDotVisible(ConfigManager2.get().isShowItemRed("rp.remind"));
        }
        refreshAppRedPoint(true);
        refreshSettingRedPoint();
        if (this.redEnvelopeItem != null && this.redEnvelopeItem.getVisibility() == View.VISIBLE) {
            this.redEnvelopeItem.setRedDotVisible(ConfigManager2.get().isShowItemRed("rp.redenvolope"));
        }
    }

    /**
     * Reads the common config store; saveBooleanConfig writes to the same store.
     */
    public boolean getBooleanConfig(String paramString, boolean paramBoolean) {
        return ConfigFactory.getInstance().getCommonConfig().getBoolean(paramString, paramBoolean);
    }

    public void initData(Context paramContext, AttributeSet paramAttributeSet) {
        super.initData(paramContext, paramAttributeSet);
        // Read before bindView and initView so the company row can show it.
        this.corpShortName = EnterpriseMgrProvider.get().getCurrentCorpShortName();
        AccountProvider.get()
                .isCurrentUserEnterpriseAdmin();
        // A weak wrapper is what gets handed to AccountProvider, so that listener does not hold
        // the fragment strongly.
        this.userInfoCallback = new WeakUserInfoCallback(this);
        // Only starts the requests; h5AppItems fills later as callbacks arrive.
        loadH5AppItems();
    }

    public final boolean isEngMode() {
        return ConfigManager2.get().isEngNameMode();
    }

    /**
     * Keyed per corp id; an absent key yields false, the same as a stored false.
     */
    public final boolean isMineInfoPageShown() {
        boolean bool = false;
        String str = "key_setting_show_mine_info_page" + AccountProvider
                .get().getCorpId();
        if (ConfigFactory.getInstance().getCommonConfig().contains(str)) {
            bool = ConfigFactory.getInstance().getCommonConfig().getBoolean(str, false);
        }
        return bool;
    }

    /**
     * Floating host gives true; a host that is not the root activity or not the main activity
     * gives false; otherwise the main activity's own answer is used. True hides the app row in
     * refreshAppRedPoint.
     */
    public boolean isWorkbenchTabVisible() {
        boolean bool1 = true;
        if (getActivity() instanceof MainSettingFloatActivity) {
            bool1 = true;
        } else if (!isRootActivity()) {
            bool1 = false;
        } else if (!ActivityStackManager2.get()
                .instanceofWwMainActivity(getActivity())) {
            bool1 = false;
        } else {
            boolean bool2 = ActivityStackManager2.get()
                    .activityIsShowWorkbencgTab(getActivity());
            bool1 = bool2;
        }
        return bool1;
    }

    /**
     * The async result is forwarded to updateBbsItem, which uses it only when
     * AppConfig.checkBbsEntrance is set.
     */
    public final void loadBbsEntrance() {
        BbsEntranceManager.checkEntrance(new BbsEntranceManager.EntranceCallback() {
            public void onResult(boolean paramBoolean) {
                Logger7.debug("MainSettingFragment", "refreshBbsItemEntrance",
                        "onResult", Boolean.valueOf(paramBoolean));
                MainSettingFragment.this.updateBbsItem(paramBoolean);
            }
        });
    }

    /**
     * Dispatches on view id; most branches mark their red-point key clicked before navigating, so
     * the dot clears on the next refresh.
     */
    public void onClick(View paramView) {
        int i = paramView.getId();
        if (i == IdRes5.mine_info_item) {
            ConfigManager2.get().setItemRedClicked("rp.meinfo");
            startMineInfoActivity();
        } else if (i == IdRes5.favorite_item) {
            ConfigManager2.get().setItemRedClicked("rp.collect");
            openMyFavorites();
        } else if (i == IdRes5.alert_item) {
            ConfigManager2.get().setItemRedClicked("rp.remind");
            openAlertList();
        } else if (i == IdRes5.bbs_item) {
            ConfigManager2.get().setItemRedClicked("rp.bbs");
            openBbsWeb();
        } else if (i == IdRes5.file_item) {
            openCommonFileList();
        } else if (i == IdRes5.my_corp_item) {
            ConfigManager2.get().setItemRedClicked("rp.mycompany");
            // Also clears the per-gid flag that updateItemRedStates reads, so the company row's
            // count text resets on the next refresh.
            ConfigFactory.clearFlag("key_setting_my_corp_item_need_show_red", AccountProvider
                    .get().getGid());
            openMyEnterpriseList();
        } else if (i == IdRes5.manage_enterprise_item) {
            goManageEnterprisePage();
        } else if (i == IdRes5.app_item) {
            ConfigManager2.get().setItemRedClicked("rp.application");
            openEnterpriseApps();
        } else if (i == IdRes5.setting_item) {
            // Clearing both flags turns the settings dot off in refreshSettingRedPoint, which
            // shows the dot when either is true.
            SettingRedDotFlags.primaryRedDot
                    .set(Boolean.FALSE);
            SettingRedDotFlags.extraRedDot.set(Boolean.FALSE);
            openSettingDetail();
        } else if (i == IdRes5.enterprise_contacts_item) {
            openEnterpriseContacts();
        } else if (i == IdRes5.red_envelope_item) {
            ConfigManager2.get().setItemRedClicked("rp.redenvolope");
            openRedEnvelopeStatistics();
        } else if (i == IdRes5.bbs_workbench_entry) {
            StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.BBS_WORKBENCH_ENTRY_CLICK, 1);
            WwUtil.startActivitySafely(getActivity(), ColleagueServiceProvider.get().obtainIntent_ColleaguePostListActivity(0, null));
        }
    }

    /**
     * Maps the topic string to an index, then acts on the first int: BBS topic with 100 rechecks
     * the entrance, login topic with 11 recomputes red states, and the user cache topic with 109
     * and a String payload sets that string as the avatar URL.
     */
    public void onTPFEvent(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject) {
        super.onTPFEvent(paramString, paramInt1, paramInt2, paramInt3, paramObject);
        Logger7.debug("MainSettingFragment", "MainSettingFragment onTPFEvent", paramString, paramInt1);
        int i;
        switch (paramString) {
            case "topic_bbs_service":
                i = 0;
                break;
            case "weworklocal.login.event":
                i = 1;
                break;
            case "event_topic_user_abstract_cache_updata":
                i = 2;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                if (paramInt1 == 100) {
                    loadBbsEntrance();
                }
                break;
            case 1:
                if (paramInt1 == 11) {
                    updateItemRedStates();
                }
                break;
            case 2:
                if (paramInt1 == 109 && (paramObject instanceof String)) {
                    this.infoCardView.setPhotoImage((String) paramObject, DrawableRes6.default_avatar, false);
                }
                break;
            default:
                break;
        }
    }

    public final void openAlertList() {
        startActivity(new Intent(getActivity(), AlertListActivity.class));
    }

    public final void openBbsWeb() {
        WebNavigator.get().startWebActivityForBBS_BbsWebActivity();
        // Clears the BBS red point after starting the page; updateBbsItem reads it on its next
        // run.
        BbsEntranceManager.getInstance().clearRedPoint();
    }

    public final void openCommonFileList() {
        startActivity(FavoriteManager.get().obtainIntent_CommonFileList(getActivity()));
    }

    public final void openEnterpriseApps() {
        StatisticsUtil.reportEvent(78502671, "appcenter");
        startActivity(EnterpriseAppActivity.obtainIntent(getActivity(),
                new EnterpriseAppActivity.Param()));
    }

    public final void openEnterpriseContacts() {
        // Once this flag is true, updateItemRedStates keeps the enterprise contacts dot off.
        saveBooleanConfig("common_config_enterprise_contacts_clicked", true);
        ContactNavigator.get().obtainIntent_EnterpriseContactActivity(getActivity());
    }

    public final void openMyEnterpriseList() {
        Logger7.debug("MainSettingFragment", "EnterpriseService setting goMyEnterpriseList");
        // onActivityResult has no case for request code 300, so only super sees that result.
        startActivityForResult(new Intent(getActivity(), EnterpriseMgrProvider.get().getEnterpriseListActivityClass()), 300);
    }

    public final void openMyFavorites() {
        startActivity(FavoriteManager.get().obtainIntent_MyFavoriteActivity(getActivity()));
    }

    public final void openRedEnvelopeStatistics() {
        StatisticsUtil.report(78502492, "c_hb_history_enter", 1);
        startActivity(new Intent(getActivity(), IntentFactory.get().getRedEnvelopePersonalStatisticsActivityClass()));
    }

    public final void openSettingDetail() {
        Intent localIntent = new Intent(getActivity(), SettingDetailActivity.class);
        SettingEntryTracker.record(1);
        // The dot is recomputed from "rp.setting" just before opening, independently of the
        // SettingRedDotFlags that refreshSettingRedPoint reads.
        this.settingItem.setRedDotVisible(ConfigManager2.get().isShowItemRed("rp.setting"));
        startActivity(localIntent);
    }

    /**
     * Reads the judge-only checks for each row without null checks, so bindView must have run;
     * initView calls it as its last step.
     */
    public void refreshRedPoint() {
        this.myCorpItem.setRedDotVisible(ConfigManager2.get().isShowItemRedOnlyJudge("rp.mycompany"));
        this.favoriteItem.setRedDotVisible(ConfigManager2.get().isShowItemRedOnlyJudge("rp.collect"));
        this.alertItem.setRedDotVisible(ConfigManager2.get().isShowItemRedOnlyJudge("rp.remind"));
        refreshAppRedPoint(false);
        refreshSettingRedPoint();
        if (this.redEnvelopeItem.getVisibility() == View.VISIBLE) {
            this.redEnvelopeItem.setRedDotVisible(ConfigManager2.get().isShowItemRedOnlyJudge("rp.redenvolope"));
        }
    }

    public void saveBooleanConfig(String paramString, boolean paramBoolean) {
        ConfigFactory.getInstance().getCommonConfig().putBoolean(paramString, paramBoolean);
    }

    /**
     * Returns early when BBS is disabled or the row was not found, leaving the row untouched.
     */
    public final void updateBbsItem(boolean paramBoolean) {
        if (!BbsEntranceManager.isEnabled()) {
            return;
        }
        if (this.bbsItem == null) {
            return;
        }
        String str = WwUtil.getString(StringRes7.bbs_title);
        this.bbsItem.setBlackTitleWithIcon(str,
                DrawableRes6.icon_bbs);
        this.bbsItem.setButtonOne(WwUtil.getDrawable(DrawableRes6.item_arrow));
        this.bbsItem.setOnClickListener(this);
        this.bbsItem.setBottomDividerVisible(false);
        boolean bool1 = BbsEntranceManager.getInstance().hasRedPoint();
        int i = BbsEntranceManager.getInstance().getRedCount();
        Logger7.debug("MainSettingFragment", "updateBbsItem", Boolean.valueOf(bool1), Integer.valueOf(i));
        // A positive count wins over the plain dot: count 3 shows 3 even if hasRedPoint is false,
        // count 0 with hasRedPoint shows a dot, and neither hides it.
        if (i > 0) {
            this.bbsItem.setRedDotCount(i);
        } else if (bool1) {
            this.bbsItem.setRedDotVisible(true);
        } else {
            this.bbsItem.setRedDotVisible(false);
        }
        // With checkBbsEntrance off the row is always visible; with it on the row follows
        // paramBoolean, so a false result from the entrance check hides it.
        boolean bool2 = AppConfig.checkBbsEntrance;
        boolean bool3 = true;
        if (bool2) {
            boolean bool4 = paramBoolean;
            bool3 = bool4;
        }
        ViewUtil.setVisibleOrGone(this.bbsItem, bool3);
        if ((!AppConfig.checkBbsEntrance)
                || (EnterpriseMgrProvider.get().getCurrentCorpInfo()
                .hasBbs)) {
            this.alertItem.setBottomDividerVisible(false);
        }
    }

    /**
     * User info is taken only on the first call that finds a profile; later changes arrive through
     * userInfoCallback. The top-bar buttons are set on every call, and any exception is logged and
     * swallowed.
     */
    public void updateData() {
        try {
            if (AccountProvider.get().isProfileExist()) {
                UserInfo localUserInfo = AccountProvider.get()
                        .getLoginUserInfo(this.userInfoCallback, true);
                if (this.userInfo == null) {
                    this.userInfo = localUserInfo;
                    updatePersonalInfo2();
                    onUserDataChanged();
                }
            }
            if ((getActivity() instanceof BaseContentActivity)
                    && !(getActivity() instanceof MainSettingFloatActivity)) {
                getTopBar().setButton(1, DrawableRes6.top_bar_back, 0);
            }
            if (!(getActivity() instanceof MainSettingFloatActivity)) {
                getTopBar().setButton(8, 0, StringRes7.top_bar_button_text);
                getTopBar().setOnButtonClickedListener(this);
            }
            return;
        } catch (Exception localException) {
            Logger7.warn("MainSettingFragment", "updateData: ", localException);
        }
    }

    /**
     * The enterprise contacts row keeps its dot until the clicked flag is saved; the company row
     * gets count text -1 when the per-gid flag is true and 0 otherwise. The BBS check at the end
     * is async.
     */
    public void updateItemRedStates() {
        if (this.enterpriseContactsItem != null) {
            boolean bool = getBooleanConfig("common_config_enterprise_contacts_clicked", false);
            this.enterpriseContactsItem.setRedDotVisible(!bool);
        }
        refreshSettingRedPoint();
        if (this.myCorpItem != null) {
            String str = "key_setting_my_corp_item_need_show_red" + AccountProvider
                    .get().getGid();
            int i = ConfigFactory.getInstance().getCommonConfig().getBoolean(str, false)
                    ? -1 : 0;
            this.myCorpItem.setRedCountText(i);
        }
        loadBbsEntrance();
    }

    /**
     * Needs userInfo non-null. updateSubtitle3 runs first so corpShortName is current, and
     * updateTitlePhotoLayout runs after every text is set; the container click marks "rp.meinfo"
     * just like the title click.
     */
    public final void updatePersonalInfo2() {
        String str = this.userInfo.zhName;
        this.headUrl = AccountProvider.get().getLoginUserHeadUrl();
        Logger7.debug("MainSettingFragment", "updatePersonalInfo()", this.userInfo.englishName, this.userInfo.zhName, this.headUrl);
        CommonInfoCardView localCommonInfoCardView = this.infoCardView;
        boolean bool = AppConfig.hideShareIcon;
        boolean showShareIcon = false;
        if (!bool) {
            showShareIcon = true;
        }
        localCommonInfoCardView.setShareIconVisibility(showShareIcon);
        this.infoCardView.setPhotoImage(this.headUrl, DrawableRes6.default_avatar,
                false);
        this.infoCardView.setOnItemClickListener(this.itemClickListener);
        updateSubtitle3();
        updateTitle();
        updateSubtitle1();
        updateSubtitle2();
        updateSubtitle4();
        updateSubtitle5();
        this.infoCardView.updateTitlePhotoLayout();
        this.infoCardView.setContainerBackground(0);
        this.infoCardView.setContainerClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                ConfigManager2.get().setItemRedClicked("rp.meinfo");
                startMineInfoActivity();
            }
        });
        this.infoCardView.setMyQrcodeFooterViewVisible(AppConfig.isMyQrcodeFooterEnabled());
    }

    /**
     * The dot shows when either flag is true and is left alone if the row was not found.
     */
    public final void refreshSettingRedPoint() {
        if (this.settingItem != null) {
            this.settingItem.setRedDotVisible(SettingRedDotFlags.primaryRedDot.get().booleanValue()
                    || SettingRedDotFlags.extraRedDot.get().booleanValue());
        }
    }

    /**
     * Skips when the corp id is not positive, and writes true only when the key is not already
     * true.
     */
    public final void markMineInfoPageShown() {
        long corpId = AccountProvider.get().getCorpId();
        if (corpId <= 0) {
            return;
        }

        String key = "key_setting_show_mine_info_page" + corpId;
        if (!isMineInfoPageShown()) {
            ConfigFactory.getInstance().getCommonConfig()
                    .putBoolean(key, true);
        }
    }

    /**
     * The finder flag is set before the page starts, once per account while enabled; request code
     * 1 makes onActivityResult reload data on return, and the page is then recorded as shown for
     * this corp.
     */
    public final void startMineInfoActivity() {
        if (Boolean.FALSE.equals(finderRedPointShown.get()) && finderProfileNewEnabled) {
            finderRedPointShown.set(Boolean.TRUE);
            onUserDataChanged();
        }
        startActivityForResult(new Intent(getActivity(),
                SettingMineInfoActivity.class), 1);

        markMineInfoPageShown();
    }

    public final void goManageEnterprisePage() {
        startActivity(new Intent(getActivity()
                , EnterpriseMgrProvider.get().getManageEnterpriseActivityClass()));
    }

    public final void onUserDataChanged() {
        if (this.userInfo == null) {
        }
    }

    /**
     * Reached through WeakUserInfoCallback; a null UserInfo is ignored, otherwise it replaces
     * userInfo and the card is repainted.
     */
    public final void onUserInfoUpdate(User paramUser, UserInfo paramUserInfo) {
        Logger7.warn("MainSettingFragment", "onUserInfoUpdate()", paramUserInfo);
        if (paramUserInfo != null) {
            this.userInfo = paramUserInfo;
            updatePersonalInfo2();
            onUserDataChanged();
        }
    }

    /**
     * The floating host gets its own top-bar colour; nothing is set when the fragment has no
     * activity.
     */
    @Override
    public void showFragment() {
        super.showFragment();
        if (getActivity() != null) {
            if (getActivity() instanceof MainSettingFloatActivity) {
                getTopBar().setCustomColorAndStatusBar(getActivity(), WwUtil.getColor(ColorRes8.float_top_bar_background));
            } else {
                getTopBar().setCustomColorAndStatusBar(getActivity(), WwUtil.getColor(ColorRes8.top_bar_background));
            }
        }
    }

    /**
     * Needs initLayout first, since every lookup searches rootView; in the floating host the top
     * bar is found but hidden.
     */
    @Override
    public void bindView() {
        super.bindView();
        setTopBar((TopBarView) this.rootView.findViewById(IdRes5.top_bar));
        if (!(getActivity() instanceof MainSettingFloatActivity)) {
            getTopBar().setCustomColorAndStatusBar(getActivity(),
                    WwUtil.getColor(ColorRes8.top_bar_background));
        } else {
            getTopBar().setVisibility(View.GONE);
        }

        this.infoCardView = (CommonInfoCardView) this.rootView
                .findViewById(IdRes5.info_card);
        this.infoCardView
                .setAllTextOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The cast expects every long-pressed card text to be a TextView; the text
                        // copied is whatever it shows when the dialog item is picked.
                        final TextView textView = (TextView) view;
                        List<DialogListItem> dialogList = new ArrayList<DialogListItem>();
                        dialogList
                                .add(new DialogListItem(WwUtil
                                        .getString(StringRes7.copy),
                                        DialogItemType.COPY));

                        DialogUtil
                                .showListDialog(getActivity(),
                                        null,
                                        dialogList,
                                        new CustomListDialog.ListItemClickListener() {
                                            @Override
                                            public void onListItemClick(
                                                    DialogListItem dialogListItem) {
                                                if (dialogListItem == null) {
                                                    return;
                                                }

                                                if (dialogListItem.itemId == DialogItemType.COPY) {
                                                    WwUtil.copyToClipboard("copy",
                                                            textView.getText()
                                                                    .toString());
                                                    ToastUtil2
                                                            .show(WwUtil
                                                                    .getString(StringRes7.copied),
                                                                    1);
                                                }
                                            }
                                        });
                        // Returning true consumes the long press, so the view's own click
                        // handling does not run on release.
                        return true;
                    }
                });

        this.favoriteItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.favorite_item));
        this.alertItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.alert_item));

        this.bbsItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.bbs_item));
        this.fileItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.file_item));
        this.appItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.app_item));
        this.myCorpItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.my_corp_item));
        this.enterpriseContactsItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.enterprise_contacts_item));
        this.manageEnterpriseItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.manage_enterprise_item));
        this.settingItem = ((CommonItemView) this.rootView
                .findViewById(IdRes5.setting_item));
        this.redEnvelopeItem = ((CommonItemView) this.rootView.findViewById(IdRes5.red_envelope_item));
    }

    /**
     * In English-name mode with a non-blank English name, updateTitle shows that name, so this
     * line shows the Chinese name; otherwise the title is the Chinese name and this line shows the
     * English one.
     */
    public final void updateSubtitle1() {
        if ((isEngMode())
                && (!StringUtils3.isBlankString(this.userInfo.englishName))) {
            this.infoCardView.setSubTitle1(userInfo.zhName);
        } else {
            this.infoCardView.setSubTitle1(userInfo.englishName);
        }
    }

    /**
     * Shows the job title when it is not blank and clears the line otherwise; with no profile the
     * line is not touched.
     */
    public final void updateSubtitle2() {
        if (AccountProvider.get().isProfileExist()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
            String jobTitle = userInfo.getJobTitle(-1L, true);
            if (!StringUtils3.isBlankString(jobTitle)) {
                this.infoCardView.setSubTitle2(jobTitle, 32767);
            } else {
                this.infoCardView.setSubTitle2("");
            }
        }
    }

    /**
     * Unit mode shows the main unit's party name, or empty when any link in that chain is null.
     * Otherwise it shows the corp short name with an icon: verified first, unlicensed when not
     * verified and the licence is not authorised, and 0 (no icon) otherwise.
     */
    public final void updateSubtitle3() {
        if (WwUtil.deployEnv.isUnitMode()) {
            if ((this.userInfo == null)
                    || (this.userInfo.user == null)
                    || (this.userInfo.user
                    .getMainUnitInfo() == null)) {
                this.infoCardView.setSubTitle3("");
            } else {
                this.corpShortName = StringUtils3.nullToEmpty(userInfo.user
                        .getMainUnitInfo().partyName);
                this.infoCardView.setSubTitle3(this.corpShortName);
            }
        } else {
            this.corpShortName = EnterpriseMgrProvider.get().getCurrentCorpShortName();
            this.infoCardView.setSubTitle3(this.corpShortName);
            int iconId = 0;
            if (EnterpriseMgrProvider.get().isCorpVerified(AccountProvider.get().getLoginUser())) {
                iconId = DrawableRes6.icon_corp_verified;
            } else if (!EnterpriseMgrProvider.get().isCurrentCorpAuthLicence()) {
                iconId = DrawableRes6.icon_corp_unlicensed;
            }

            this.infoCardView.setmSubtitle3TextViewDrawable(iconId);
        }
        this.infoCardView.setSubTitle3ArrowVisible(false);
    }

    /**
     * Mail shows only when the visiting-card mail setting is on and external field 2 is not
     * closed; a non-null reserved value is preferred over email.
     */
    public final void updateSubtitle4() {
        if (AccountProvider.get().isProfileExist()) {
            boolean show = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                    .getBool("KEY_BOOL_VISITTINGCARD_MAIL")
                    && !EnterpriseMgrProvider.get().isExternalFieldClosed(2);
            if (show) {
                this.infoCardView.setSubTitle4(this.userInfo.reserved != null
                        ? this.userInfo.reserved
                        : this.userInfo.email);
            } else {
                this.infoCardView.setSubTitle4("");
            }
        }
    }

    /**
     * Mobile shows only when the visiting-card mobile setting is on and external field 1 is not
     * closed.
     */
    public final void updateSubtitle5() {
        if (AccountProvider.get().isProfileExist()) {
            boolean show = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                    .getBool("KEY_BOOL_VISITTINGCARD_MOBILE")
                    && !EnterpriseMgrProvider.get().isExternalFieldClosed(1);
            if (show) {
                this.infoCardView.setSubTitle5(this.userInfo.mobile);
            } else {
                this.infoCardView.setSubTitle5("");
            }
        }
    }

    /**
     * The English name wins in English-name mode when it is not blank; the gender icon is set
     * invisible on every call.
     */
    public final void updateTitle() {
        this.infoCardView.setTitleRightArrowVisible(false);
        String str;
        if ((isEngMode())
                && (!StringUtils3.isBlankString(this.userInfo.englishName))) {
            str = this.userInfo.englishName;
        } else {
            str = this.userInfo.zhName;
        }
        this.infoCardView.setTitle(str);
        ViewUtil.setInvisible(this.infoCardView.getGenderIcon());
    }

    /**
     * Holds the fragment weakly so the registered listener does not keep it alive; updates that
     * arrive after it is collected are dropped.
     */
    public static class WeakUserInfoCallback implements UserInfo.UserInfoUpdateListener {
        public WeakReference<MainSettingFragment> fragmentRef;

        public WeakUserInfoCallback(MainSettingFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onUserInfoUpdate(User user, UserInfo userInfo) {
            MainSettingFragment settingFragment = fragmentRef.get();
            if (settingFragment != null) {
                settingFragment.onUserInfoUpdate(user, userInfo);
            }
        }
    }
}

/*
 * Builds the menu screen for adding external contacts. The fragment inflates its layout, finds
 * each FriendsAddItem in bindView, and then in initView wires the touch and click handlers and
 * sets texts and visibility from corp, customer-service and config checks. One onClick routes
 * clicks by view id to methods that report statistics and start activities. Several methods read
 * shared state: the login user info, the cached department and the tab type. Activity results, an
 * event-center topic and user-info updates feed back into that state and into the visible items.
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.logic.ProfileSettings;
import com.tencent.wework.friends.api.OutFriendListActivityKey;
import com.tencent.wework.friends.views.FriendsAddItem;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.LoginScannerActivity_Params;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.CustomerServiceProvider;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsAddManager;
import unnamed.IdRes11;
import unnamed.ItemHolder;
import unnamed.LayoutRes14;
import unnamed.Logger3;
import unnamed.ResourceIds28;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.TpfEventHandler2;
import unnamed.VoipManager;

public class OutFriendAddMenuV3Fragment extends SuperFragment implements View.OnClickListener, UserInfo.UserInfoUpdateListener {

    /**
     * initData subscribes to these topics, and onTPFEvent hides the my-card container when this
     * one arrives.
     */
    public static final String[] TOPICS = {"FriendsAddManager_TOPIC_ADD_SELF_WECHAT_SUCCESS"};

    /**
     * Leaves the choice of event-handling mode for this fragment to TpfEventHandler2.
     */
    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.useNewMode(this);
    }

    /**
     * This accessor and the next five forward to instance members. The anonymous callbacks and the
     * lambda below call them with the outer instance.
     */
    public static FriendsAddItem getMyCardItem(OutFriendAddMenuV3Fragment f) {
        return f.myCardItem;
    }

    public static void triggerSearchFromTouch(OutFriendAddMenuV3Fragment f) {
        f.openSearch();
    }

    public static void refreshAfterBind(OutFriendAddMenuV3Fragment f) {
        f.onWeixinBoundRefresh();
    }

    public static Department setCacheDepartment(OutFriendAddMenuV3Fragment f, Department d) {
        f.cacheDepartment = d;
        return d;
    }

    /**
     * Delegates to hasUserNickname, which is true only when login info exists and its mobile field
     * is not blank.
     */
    public static boolean isUserInfoValid(OutFriendAddMenuV3Fragment f) {
        return f.hasUserNickname();
    }

    public static void refreshMyCardDelayed(OutFriendAddMenuV3Fragment f) {
        f.updateMyCard();
    }

    // The promo entry only exists for corps of industry type 8.
    @Nullable
    public static MenuPromoInfo buildPromoInfo() {
        // Returns the promo title, target page and report item, or null for other corps.
        // initClickListeners uses the null to hide the row, and onClick rebuilds the info, so a
        // null at click time launches nothing.
        EnterpriseMgrProvider.getService().getCurrentCorpInfo();
        if (EnterpriseMgrProvider.getService().checkCurrentCorpIndustryType(8)) {
            return new MenuPromoInfo(
                    WwUtil.getString(ResourceIds28.edu_train_promo_title),
                    "https://activity.example/nl/act/p/fd83f56a635c40e1",
                    SS.EmCountReportItem.EDU_TRAIN_PLUGIN_CLICK_TJXY_TIPS
            );
        }
        return null;
    }

    /**
     * Reports the share event first, so it is counted even when Weixin is unavailable. After that,
     * exactly one of three paths runs: the unavailable handler, the bind prompt, or
     * sendWeixinShare when an account is already bound.
     */
    public static void shareMyCard(Activity activity, long cardId) {
        SS.reportEvent(79505336, "add_external_share_my_card", 1);
        if (!WXSDKEngine.getInstance().isWxAvailable()) {
            WXSDKEngine.getInstance().handleWxUnavailable(activity);
        } else if (!EnterpriseMgrProvider.getService().isBindWeixin()) {
            // The dialog listener keeps the activity and card id. If the user confirms and binding
            // returns code 0, BindWeixinLoginCallback calls shareMyCard again, which reruns these
            // checks and reports the event a second time.
            BaseDialogUtil.showMessageDialog(activity, null,
                    WwUtil.getString(ResourceIds28.bind_weixin_tip),
                    WwUtil.getString(ResourceIds28.bind_weixin_positive),
                    WwUtil.getString(ResourceIds28.bind_weixin_negative),
                    new BindWeixinClickListener(activity, cardId));
        } else {
            sendWeixinShare(activity, cardId);
        }
    }

    public static void sendWeixinShare(Activity activity, long cardId) {
    }

    public View headerView;
    /**
     * Filled from Department.getCacheDepartment or, when that is null, from the first child
     * department loaded asynchronously. It stays null if that load fails or returns no
     * departments.
     */
    public Department cacheDepartment = null;
    public View topBanner;
    /**
     * Read only by updateCustomerServiceItem, which shows the customer-service block for 0 or 2. A
     * change through setTabType shows on screen only the next time that method runs, which is in
     * initView or after request 1001.
     */
    public int tabType = 0;
    public EditText searchBox;
    public FriendsAddItem wxFriendItem;
    public FriendsAddItem phoneContactItem;
    public FriendsAddItem scanItem;
    public FriendsAddItem mailContactItem;
    public View myCardContainer;
    public FriendsAddItem myCardItem;
    public View customerServiceContainer;
    public FriendsAddItem customerServiceItem;
    public FriendsAddItem historyItem;
    public View shareCardContainer;
    public FriendsAddItem shareCardItem;
    public FriendsAddItem groupItem;
    public FriendsAddItem faceToFaceItem;
    public FriendsAddItem searchItem;
    public View promoContainer;
    public TextView promoText;
    /**
     * Set in initData, onUserInfoUpdate and request-1 results. hasUserNickname reads it, and a
     * share-card click uses its userId as the card id.
     */
    public UserInfo loginUserInfo = null;

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        // Inflates with no parent and stores the root in mRootView, which bindView then searches.
        this.mRootView = inflater.inflate(LayoutRes14.out_friend_add_menu_v3, null);
        return this.mRootView;
    }

    @Override
    public void bindView() {
        super.bindView();
        // Every view field found below is dereferenced by the init and click methods, so this must
        // run before initView. An id missing from the layout leaves its field null.
        this.searchBox = (EditText) this.mRootView.findViewById(IdRes11.search_edit);
        this.wxFriendItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.wx_friend_item);
        this.phoneContactItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.phone_contact_item);
        this.scanItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.scan_item);
        this.mailContactItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.mail_contact_item);
        this.headerView = this.mRootView.findViewById(IdRes11.header_view);
        this.topBanner = this.mRootView.findViewById(IdRes11.top_banner);
        this.myCardItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.my_card_item);
        this.myCardContainer = this.mRootView.findViewById(IdRes11.my_card_container);
        this.customerServiceItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.customer_service_item);
        this.customerServiceContainer = this.mRootView.findViewById(IdRes11.customer_service_container);
        this.historyItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.history_item);
        this.shareCardContainer = this.mRootView.findViewById(IdRes11.share_card_container);
        this.shareCardItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.share_card_item);
        this.groupItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.group_item);
        this.faceToFaceItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.face_to_face_item);
        this.searchItem = (FriendsAddItem) this.mRootView.findViewById(IdRes11.search_item);
        this.promoContainer = this.mRootView.findViewById(IdRes11.promo_container);
        this.promoText = (TextView) this.mRootView.findViewById(IdRes11.promo_text);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The fragment is passed as the update listener, and its onUserInfoUpdate replaces
        // loginUserInfo with whatever info is delivered later.
        this.loginUserInfo = MK.service(IAccount.class).getLoginUserInfo(this);
        this.cacheDepartment = Department.getCacheDepartment();
        // The asynchronous load runs only when no cached department exists.
        if (this.cacheDepartment == null) {
            loadChildDepartments();
        }
        // After this subscription, events on TOPICS reach onTPFEvent.
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    public final void loadChildDepartments() {
        // If the result is 0 and the array holds at least one department, the first one is cached
        // and the view refreshed. A failure, a null array or an empty array leaves cacheDepartment
        // null and triggers no refresh.
        ContactNavigator.getService().getChildDepartments(null, (res, departments) -> {
            if (res == 0 && departments != null && departments.length > 0) {
                Department dept = departments[0];
                setCacheDepartment(OutFriendAddMenuV3Fragment.this, dept);
                OutFriendAddMenuV3Fragment.this.refreshView();
            }
        });
    }

    @Override
    public void initView() {
        // These helpers use fields found in bindView. updateDescriptions runs last, so its
        // descriptions and its config-based hiding apply after the click setup.
        super.initView();
        initSearchView();
        initClickListeners();
        initExtraItems();
        updateDescriptions();
    }

    public final void initSearchView() {
        // Returning true consumes every touch, so the edit box never handles touches itself. Only
        // ACTION_DOWN opens the search screen, which happens once per gesture.
        this.searchBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger3.log("initSearchView", "initSearchView onTouch: ", event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    triggerSearchFromTouch(OutFriendAddMenuV3Fragment.this);
                }
                return true;
            }
        });
    }

    public final void updateDescriptions() {
        // Self-service texts appear only when the corp is neither an education corp nor a
        // personal-mode corp and the user is a self customer server. An education corp, for
        // example, always gets the default texts, whatever the service check returns.
        if (!EnterpriseMgrProvider.getService().isCurrentCorpEducationIndustry() && !EnterpriseMgrProvider.getService().isCurrentPersonalModeCorp()) {
            if (CustomerServiceProvider.getCustomerService().isSelfCustomerServer()) {
                this.wxFriendItem.setDescText(BaseStringUtil.getString(ResourceIds28.wx_friend_desc_self_service));
                this.shareCardItem.setDescText(BaseStringUtil.getString(ResourceIds28.share_card_desc_self_service));
                this.faceToFaceItem.setDescText(BaseStringUtil.getString(ResourceIds28.face_to_face_desc_self_service));
                this.searchItem.setDescText(BaseStringUtil.getString(ResourceIds28.search_desc_self_service));
            } else {
                this.wxFriendItem.setDescText(BaseStringUtil.getString(ResourceIds28.wx_friend_desc));
                this.shareCardItem.setDescText(BaseStringUtil.getString(ResourceIds28.share_card_desc));
                this.faceToFaceItem.setDescText(BaseStringUtil.getString(ResourceIds28.face_to_face_desc));
                this.searchItem.setDescText(BaseStringUtil.getString(ResourceIds28.search_desc));
            }
        } else {
            this.wxFriendItem.setDescText(BaseStringUtil.getString(ResourceIds28.wx_friend_desc));
            this.shareCardItem.setDescText(BaseStringUtil.getString(ResourceIds28.share_card_desc));
            this.faceToFaceItem.setDescText(BaseStringUtil.getString(ResourceIds28.face_to_face_desc));
            this.searchItem.setDescText(BaseStringUtil.getString(ResourceIds28.search_desc));
        }

        // Each config option hides its item when true. A false value leaves the current visibility
        // unchanged and does not force the item visible.
        boolean hideSearch = ConfigManager2.getService().getConfigOptionBooleanValue("add_friend_from_wx_phone");
        if (hideSearch) {
            this.searchItem.setVisibility(View.GONE);
        }
        boolean hideWxFriend = ConfigManager2.getService().getConfigOptionBooleanValue("add_friend_from_wx_friend");
        if (hideWxFriend) {
            this.wxFriendItem.setVisibility(View.GONE);
        }
        this.scanItem.setDescText(BaseStringUtil.getString(ResourceIds28.scan_desc));
        this.shareCardItem.setTileText(BaseStringUtil.getString(ResourceIds28.share_card_title));
    }

    /**
     * The my-card, customer-service and share-card helpers run inside this method, so their
     * containers' visibility is set before updateDescriptions runs.
     */
    public final void initClickListeners() {
        this.scanItem.setOnClickListener(this);
        this.wxFriendItem.setOnClickListener(this);
        this.phoneContactItem.setOnClickListener(this);
        this.myCardItem.setOnClickListener(this);
        this.groupItem.setOnClickListener(this);
        this.mailContactItem.setOnClickListener(this);
        // The history title and description are set again a few steps below with the general
        // strings, so those are the texts showing after this method. A later request-1001 result
        // runs updateCustomerServiceItem again and reapplies its texts.
        updateCustomerServiceItem();
        initShareCardItem();
        ProfileSettings.getService().UpdateFromServer();
        updateMyCard();
        hideMailItem();
        this.customerServiceItem.setDescText(BaseStringUtil.getString(ResourceIds28.customer_service_desc));
        this.customerServiceItem.setTileText(BaseStringUtil.getString(ResourceIds28.customer_service_title));
        this.historyItem.setTileText(BaseStringUtil.getString(ResourceIds28.customer_history_title));
        this.historyItem.setDescText(BaseStringUtil.getString(ResourceIds28.customer_history_desc));
        this.searchItem.setOnClickListener(this);
        this.faceToFaceItem.setOnClickListener(this);
        this.promoContainer.setOnClickListener(this);
        // Visibility and text come from the same check that onClick repeats. With no promo the row
        // is hidden and its text set to empty.
        MenuPromoInfo info = buildPromoInfo();
        int visibility = (info == null) ? View.GONE : View.VISIBLE;
        this.promoContainer.setVisibility(visibility);
        this.promoText.setText(info != null ? info.title : "");
    }

    /**
     * Hides the mail item unconditionally and also hides the scan item's divider.
     */
    public final void hideMailItem() {
        this.mailContactItem.setVisibility(View.GONE);
        this.scanItem.setDividerVisible(false);
    }

    public final void initExtraItems() {
    }

    public final void onGroupItemClick() {
    }

    /**
     * All three conditions must hold: the user is staff, tabType is 0 or 2, and contact list 19 is
     * present. With tabType 1, for example, the container is hidden even for staff. Education
     * corps get the education-specific history texts.
     */
    public final void updateCustomerServiceItem() {
        if (CustomerServiceToolService.getService().isCustomerServiceStaff() &&
                (this.tabType == 0 || this.tabType == 2) &&
                ContactService.getService().HasContactList(19)) {
            this.customerServiceContainer.setVisibility(View.VISIBLE);
            String tile = BaseStringUtil.getString(ResourceIds28.customer_history_title);
            String desc = BaseStringUtil.getString(ResourceIds28.customer_history_desc);
            if (EnterpriseMgrProvider.getService().isCurrentCorpEducationIndustry()) {
                tile = WwUtil.getString(ResourceIds28.customer_history_title_edu);
                desc = WwUtil.getString(ResourceIds28.customer_history_desc_edu);
            }
            this.historyItem.setTileText(tile);
            this.historyItem.setDescText(desc);
        } else {
            this.customerServiceContainer.setVisibility(View.GONE);
        }
        // The history listener is attached in both branches, so calling this method again only
        // reattaches the same listener.
        this.historyItem.setOnClickListener(this);
    }

    public final void initShareCardItem() {
        // The container starts hidden, but the click listener is still set and takes effect if the
        // container is shown later.
        this.shareCardContainer.setVisibility(View.GONE);
        this.shareCardItem.setOnClickListener(this);
    }

    public final boolean hasUserNickname() {
        // A null login info or a blank mobile value gives false, and only then does a request-1
        // result skip refreshAfterBind.
        return this.loginUserInfo != null && !StringUtils3.isBlankString(this.loginUserInfo.mobile);
    }

    public final void updateMyCard() {
        // Also reached 200 ms after a request-2 result through refreshMyCardDelayed. The guard
        // skips all work while either view is still unbound.
        if (this.myCardContainer == null || this.myCardItem == null) return;
        // The card is shown only when isFeatureDisabled returns true, and hidden otherwise.
        boolean disabled = FriendsAddManager.isFeatureDisabled();
        if (disabled) {
            SS.reportCount(SS.EmCountReportItem.SHOW_ADD_MYSEL, 1);
            this.myCardContainer.setVisibility(View.VISIBLE);
            // Shows the Weixin nickname photo first. If the profile check returns code 0 with a
            // non-null first user, that user's head image replaces it; any other result keeps the
            // first image.
            this.myCardItem.setImageContactUrl(MK.service(IAccount.class).getWxNickPhotoUrl());
            this.myCardItem.setDescTextShow(true);
            FriendsAddManager.checkProfileExist(new IGetUserByIdCallback() {
                @Override
                public void onResult(int res, User[] users) {
                    if (res == 0 && users != null && users.length > 0 && users[0] != null) {
                        User user = users[0];
                        getMyCardItem(OutFriendAddMenuV3Fragment.this).setImageContactUrl(user.getHeadUrl());
                    }
                }
            });
        } else {
            this.myCardContainer.setVisibility(View.GONE);
        }
    }

    public final void openCustomerHistory() {
        // Request code 1001 makes onActivityResult run updateCustomerServiceItem again when the
        // list returns.
        SS.reportEvent(79505336, "add_customers_history", 1);
        OutFriendListActivityKey.Params params = new OutFriendListActivityKey.Params();
        params.launchType = 1;
        params.pageType = 3;
        params.fromPage = 1;
        params.enterAnimation = 1;
        params.pageTitle = WwUtil.getString(ResourceIds28.customer_history_page_title);
        Intent intent = OutFriendListActivity.createIntent(getActivity(), params);
        startActivityForResult(intent, 1001);
    }

    public final void openCustomerService() {
        // The target activity class is supplied by the customer-service provider rather than fixed
        // here.
        startActivity(new Intent(getActivity(),
                CustomerServiceProvider.getCustomerService().getCustomerServiceContactStaffPluginActivityClass()));
    }

    public final void onWeixinBoundRefresh() {
    }

    public final void openSearch() {
        SS.reportEvent(79503252, "search_from_add", 1);
        SS.reportClick(SS.EmCountReportItem.CLICK_SOUSUO_ADDCUS, 1);
        WechatFriendAddSearchActivity.Params params = new WechatFriendAddSearchActivity.Params();
        Intent intent = WechatFriendAddSearchActivity.newIntent(getActivity(), params);
        // Adds a popupAnimation flag to the intent, which the search activity can read.
        intent.putExtra("popupAnimation", true);
        startActivity(intent);
    }

    public final void openFaceToFace() {
        SS.reportClick(SS.EmCountReportItem.CLICK_FACETOFACE_ADDCUS, 1);
        FriendAddFaceToFaceActivity.start(getActivity());
    }

    public final void openScan() {
        SS.reportEvent(79503252, "add_scan", 1);
        // When checkVoip(true) returns true, the method stops before the second report.
        if (VoipManager.getService().checkVoip(true)) {
            return;
        }
        SS.reportEvent(78502730, "ExternalContact_scanQR_enter", 1);
        LoginScannerActivity_Params params = new LoginScannerActivity_Params();
        params.isFromFriendAdd = true;
        params.scanTips = WwUtil.getString(ResourceIds28.scan_tips);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger3.log("OutFriendAddMenuV3Fragment", "onActivityResult requestCode", requestCode,
                "resultCode", resultCode);
        switch (requestCode) {
            // Only a RESULT_OK result for request 1 fetches the login info again; other result
            // codes leave it unchanged.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // loginUserInfo takes the returned value at once and is replaced again when
                    // the listener fires. refreshAfterBind runs only if the later info has a
                    // non-blank mobile.
                    this.loginUserInfo = MK.service(IAccount.class).getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
                        @Override
                        public void onUserInfoUpdate(User user, UserInfo info) {
                            Logger3.logDetail("OutFriendAddMenuV3Fragment", "onActivityResult()->onUserInfoUpdate", info);
                            loginUserInfo = info;
                            if (OutFriendAddMenuV3Fragment.isUserInfoValid(OutFriendAddMenuV3Fragment.this)) {
                                refreshAfterBind(OutFriendAddMenuV3Fragment.this);
                            }
                        }
                    });
                }
                break;
            case 2:
                // Waits 200 ms, then posts updateMyCard on ThreadUtil, so it runs outside this
                // result callback.
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshMyCardDelayed(OutFriendAddMenuV3Fragment.this);
                    }
                }, 200L);
                break;
            case 1001:
                // Matches the request code used by openCustomerHistory.
                updateCustomerServiceItem();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in order. The my-card item goes to onGroupItemClick, and the group
        // item's id ends the chain without any action.
        int id = v.getId();
        if (id == IdRes11.wx_friend_item) {
            onWxFriendAddClick();
        } else if (id == IdRes11.phone_contact_item) {
            onPhoneAddClick();
        } else if (id == IdRes11.scan_item) {
            openScan();
        } else if (id == IdRes11.my_card_item) {
            onGroupItemClick();
        } else if (id == IdRes11.customer_service_item) {
            openCustomerService();
        } else if (id == IdRes11.history_item) {
            openCustomerHistory();
        } else if (id == IdRes11.share_card_item) {
            // Passes the login user's userId as the card id to the same share flow that
            // BindWeixinLoginCallback resumes.
            shareMyCard(getActivity(), this.loginUserInfo.userId);
        } else if (id != IdRes11.group_item) {
            if (id == IdRes11.mail_contact_item) {
                onMailAddClick();
            } else if (id == IdRes11.face_to_face_item) {
                openFaceToFace();
            } else if (id == IdRes11.search_item) {
                openSearch();
            } else if (id == IdRes11.promo_container) {
                // Rebuilds the promo info at click time and returns early if the corp no longer
                // qualifies. When it does qualify, the page opens with its menu hidden.
                MenuPromoInfo info = buildPromoInfo();
                if (info == null) return;
                JsWebLauncher.LaunchParams launchParams = new JsWebLauncher.LaunchParams();
                launchParams.title = info.title;
                launchParams.url = info.url;
                launchParams.showMenu = false;
                Intent webIntent = JsWebLauncher.buildIntent(getActivity(), launchParams);
                WwUtil.startActivitySafely(getActivity(), webIntent);
                // The count is reported after the launch attempt.
                SS.reportCount(info.reportItem, 1);
            }
        }
    }

    public final void onMailAddClick() {
    }

    public final void onPhoneAddClick() {
    }

    public final void onWxFriendAddClick() {
    }

    @Override
    public void onTPFEvent(String topic, int type, int what, int errCode, Object obj) {
        // The container check covers events that arrive while the view is not bound. The super
        // call below still runs for every topic.
        if (TextUtils.equals(topic, "FriendsAddManager_TOPIC_ADD_SELF_WECHAT_SUCCESS") &&
                this.myCardContainer != null) {
            this.myCardContainer.setVisibility(View.GONE);
        }
        super.onTPFEvent(topic, type, what, errCode, obj);
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        super.onTPFEvent(event);
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo info) {
        Logger3.logDetail("OutFriendAddMenuV3Fragment", "onUserInfoUpdate", info);
        // Replaces the stored info on each update. A request-1 result uses its own listener with
        // the same effect.
        this.loginUserInfo = info;
    }

    public void setTabType(int type) {
        // Stores the type for later calls of updateCustomerServiceItem and changes no view
        // immediately.
        this.tabType = type;
    }

    /**
     * Holds the promo row's text, the page to open and the report item, as built by
     * buildPromoInfo.
     */
    public static class MenuPromoInfo {
        public String title;
        public SS.EmCountReportItem reportItem;
        public String url;

        public MenuPromoInfo(String t, String u, SS.EmCountReportItem r) {
            this.title = t;
            this.url = u;
            this.reportItem = r;
        }
    }
}

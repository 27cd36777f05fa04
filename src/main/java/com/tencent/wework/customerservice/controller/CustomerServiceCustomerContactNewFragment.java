package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.ServiceLocator;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.OfflineResourceRichWebView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWPullActionLayout;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.web.IJsonData;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationToolEnableActivity;
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWelcomeActivity;
import com.tencent.wework.customerservice.customerMigration.old.activity.CustomerMigrationActivity;
import com.tencent.wework.customerservice.customerMigration.old.activity.CustomerMigrationStatActivity;
import com.tencent.wework.customerservice.model.CustomerContactHelper;
import com.tencent.wework.customerservice.workresignation.controller.CustomerMenuGuideActivity;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.friends.api.FriendAddMenu3rdActivity_Params;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.StatisticsReporter;
import com.tencent.weworklocal.foundation.callback.Callback1;
import com.tencent.weworklocal.foundation.callback.IGetCorpNewestCustomerInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ITwoByteArrayCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import unnamed.AccountProvider;
import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.BrowserUtil;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.ContactBindingGate;
import unnamed.ContactNavigator;
import unnamed.CustomerCardAdapter;
import unnamed.CustomerTagManageHelper;
import unnamed.CustomerToolAdapter;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsProvider;
import unnamed.JsBridge2;
import unnamed.ListItem;
import unnamed.ListItemAnimator;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.OpenApiManager;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.Template;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.ViewUtils;
import unnamed.WebNavigator;

//看板
public class CustomerServiceCustomerContactNewFragment extends CustomerServiceSuperFragment implements TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Registered in initData and unregistered in onRelease; onTPFEvent reacts only to this tag.
     */
    public static final String[] CUSTOMER_UPDATE_EVENTS = {"enterprise_customer_update"};

    public ViewGroup customerTypePanel;
    /**
     * Current tag filter; sent to the filter screen in openFilter and replaced from its result,
     * then stored in the engine by onSelectCustomerResult.
     */
    public ArrayList<CustomerTagItem> selectedTags;
    public ImageView filterIcon;
    public TextView filterLabel;
    public TextView statTitle;
    public TextView statTotal;
    public ContactBindingGate privacyHelper;
    public TextView statAmplitude;
    /**
     * Must be set through setParams before initData runs, since initData finishes the fragment
     * when it is null.
     */
    public CustomerServiceMainActivity.Params params;
    public ViewGroup industryLeadPanel;
    public ViewGroup memberListPanel;
    public TextView memberListTitle;
    public RecyclerView memberRecycler;
    public CustomerCardAdapter memberAdapter;
    public RecyclerView industryLeaderRecycler;
    public CustomerCardAdapter industryLeaderAdapter;
    public RecyclerView toolRecycler;
    public CustomerToolAdapter toolAdapter;
    public WwWebView welcomeWebView;
    public ViewGroup promoPanel;
    public ViewGroup slidePanel;
    public TextView cardHintText;
    public TextView cardActionText;
    public ImageView cardToggle;
    public TextView bottomTipText;
    public WWPullActionLayout pullLayout;
    public ViewGroup transferEntryPanel;
    public ViewGroup transferAdminPanel;
    public TextView transferStatusText;
    public TextView transferHintText;
    public ImageView transferIcon;
    public TextView summaryText;
    public TextView tipText;
    public View crmAdBar;
    public PhotoImageView crmAdIcon;
    public PhotoImageView avatarImage;
    public TextView crmAdTitle;
    public TextView displayNameText;
    public ImageView industryLeadClose;
    public TextView titleText;
    /**
     * Kept so that a new fade-out can cancel a running one on the same field before replacing it.
     */
    public AlphaAnimation hideAnimation;
    public ImageView badgeImage;
    /**
     * Kept so that a new fade-in can cancel a running one before replacing it.
     */
    public AlphaAnimation showAnimation;
    public TextView subtitleText;
    /**
     * Index-aligned with newestUsers: refreshMemberList reads the count and customer info at the
     * same index as each resolved user.
     */
    public List<WwCustomer.Newestcustomerinfo> newestCustomerInfos;
    public ViewGroup adminPanel;
    /**
     * Filled from the user lookup in loadUsersById, one user per entry of newestCustomerInfos in
     * the same order.
     */
    public List<User> newestUsers;
    public ViewGroup staffPanel;
    public TextView staffHintText;

    /**
     * Series for the current user, parsed from the first byte array of a statistics fetch; starts
     * empty so getDataJson and updateStatisticsView work before any fetch returns.
     */
    public WwCustomer.SingleCusDateDataList customerDataList = new WwCustomer.SingleCusDateDataList();
    /**
     * Corp-wide series, parsed from the second byte array of a statistics fetch; shown whenever
     * selectMine is false.
     */
    public WwCustomer.SingleCusDateDataList corpDataList = new WwCustomer.SingleCusDateDataList();

    /**
     * Follower range sent with each statistics fetch and to the filter screen; replaced on each
     * filter result and its vids rewritten to converted ids before fetching.
     */
    public WwCustomer.KFMemInfo rangeInfo = new WwCustomer.KFMemInfo();
    /**
     * selectAll and selectMine form three modes: all (true, false), mine (false, true) and a
     * custom condition when both are false, which refreshFilterLabel shows as an active filter.
     */
    public boolean selectAll = true;//是否为全企业
    public boolean selectMine = false;//是否只查看由我联系

    @Override
    public boolean isToolbarShown() {
        return true;
    }

    @Override
    public void updateBottomMargin() {
        // Edits the existing layout params object in place: 50dp of bottom margin when the host
        // sits in a tab, otherwise 20dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomTipText.getLayoutParams();
        layoutParams.bottomMargin = WwUtil.dip2px(ViewUtil.isInTab(mHost) ? 50 : 20);
    }

    /**
     * Gson target for the industry-leader JSON held in the corp config; loadIndustryLeaders wraps
     * each entry in a card item.
     */
    public class IndustryLeaderDataList implements IJsonData {
        public IndustryLeaderData[] items;
    }

    /**
     * One industry-leader card; field names must match the JSON keys because Gson maps them by
     * name.
     */
    public static class IndustryLeaderData implements IJsonData {
        public String title;
        public String corpname;
        public String value;
        public String corppic;
        public String targeturl;
    }

    /**
     * One chart point copied from a proto date entry; Gson writes it out under these field names
     * for the page script.
     */
    public class ListData implements IJsonData {
        public long timestamp;
        public int amplitude;
        public long total;
    }

    /**
     * Root object serialised by buildDataJson, giving JSON of the form {"listdata":[...]}.
     */
    public class ContentData implements IJsonData {
        public ListData[] listdata;
    }

    /**
     * Must run before initData; the fragment finishes itself if no params were given.
     */
    public void setParams(CustomerServiceMainActivity.Params params) {
        this.params = params;
    }

    @Override
    public void bindView() {
        // Caches the views used by the rest of the fragment; slideTrigger and emptyHint are only
        // looked up locally.
        super.bindView();
        setTopBar((TopBarView) mRootView.findViewById(R.id.hj));
        avatarImage = mRootView.findViewById(R.id.I3);
        displayNameText = mRootView.findViewById(R.id.q4);
        titleText = mRootView.findViewById(R.id.V3);
        subtitleText = mRootView.findViewById(R.id.u);
        badgeImage = mRootView.findViewById(R.id.h8);
        adminPanel = mRootView.findViewById(R.id.a4);
        filterLabel = mRootView.findViewById(R.id.b4);
        filterIcon = mRootView.findViewById(R.id.Z3);
        staffPanel = mRootView.findViewById(R.id.C3);
        staffHintText = mRootView.findViewById(R.id.t);
        customerTypePanel = mRootView.findViewById(R.id.N3);
        statTitle = mRootView.findViewById(R.id.P3);
        statTotal = mRootView.findViewById(R.id.Q3);
        statAmplitude = mRootView.findViewById(R.id.O3);
        industryLeadPanel = mRootView.findViewById(R.id.d4);
        memberListPanel = mRootView.findViewById(R.id.t4);
        ImageView slideTrigger = mRootView.findViewById(R.id.s4);
        memberRecycler = mRootView.findViewById(R.id.u4);
        industryLeaderRecycler = mRootView.findViewById(R.id.e4);
        memberListTitle = mRootView.findViewById(R.id.v4);
        toolRecycler = mRootView.findViewById(R.id.L4);
        welcomeWebView = mRootView.findViewById(R.id.U3);
        promoPanel = mRootView.findViewById(R.id.p4);
        TextView emptyHint = mRootView.findViewById(R.id.o4);
        slidePanel = mRootView.findViewById(R.id.ic);
        cardHintText = mRootView.findViewById(R.id.lc);
        cardActionText = mRootView.findViewById(R.id.kc);
        cardToggle = mRootView.findViewById(R.id.jc);
        bottomTipText = mRootView.findViewById(R.id.c4);
        transferEntryPanel = mRootView.findViewById(R.id.A3);
        transferAdminPanel = mRootView.findViewById(R.id.x3);
        transferStatusText = mRootView.findViewById(R.id.w3);
        transferHintText = mRootView.findViewById(R.id.B3);
        transferIcon = mRootView.findViewById(R.id.y3);
        pullLayout = mRootView.findViewById(R.id.Ad);
        summaryText = mRootView.findViewById(R.id.r3);
        tipText = mRootView.findViewById(R.id.K0);
        crmAdBar = mRootView.findViewById(R.id.R3);
        crmAdIcon = mRootView.findViewById(R.id.S3);
        crmAdTitle = mRootView.findViewById(R.id.T3);
        industryLeadClose = mRootView.findViewById(R.id.f4);
        // Every id registered here is routed to onClick, which throws IllegalStateException for
        // any id it does not match, so adding an id here needs a matching branch there. The bar
        // registered last gets its own listener later in showCrmAdBar, which replaces this one.
        ViewUtil.setOnClickListeners(mRootView, this,
                R.id.u, R.id.A3, R.id.x3, R.id.B3, R.id.a4, R.id.N3, R.id.s4, R.id.p4, R.id.h8, R.id.C3, R.id.I3, R.id.q4, R.id.V3, R.id.kc, R.id.jc, R.id.ic, R.id.c4, R.id.R3);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The lists are created before the params check so that they are non-null even when the
        // fragment finishes early.
        selectedTags = new ArrayList<>();
        newestCustomerInfos = new ArrayList<>();
        newestUsers = new ArrayList<>();
        privacyHelper = ConfigManager2.get().initPrivacySettingHelper();
        // Without params there is nothing to configure, so the fragment closes and skips event
        // registration.
        if (params == null) {
            finish();
            return;
        }

        // Page type 1, or a user who is neither a rule-group owner nor an enterprise admin, starts
        // in "only mine" mode. refreshFilterLabel writes to filterLabel and filterIcon, so those
        // views must already be bound when this runs.
        if (params.fromPageType == 1 ||
                (!EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() && !ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin())) {
            selectMine = true;
            selectAll = false;
            refreshFilterLabel();
        }

        if (EnterpriseCustomerManageEngine.isRetailIndustry()) {
            // The offline web resource is preloaded only for retail-industry corps.
            OfflineResourceRichWebView.preloadResource("5d9eceded00ba30e9cce9e4b");
        }
        // Paired with the unregister in onRelease; from here on onTPFEvent receives customer
        // update events.
        WwUtil.getEventCenter().register(this, CUSTOMER_UPDATE_EVENTS);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        mRootView = inflater.inflate(R.layout.V1, null);
        return mRootView;
    }

    /**
     * Button slots used here match the cases handled in onTopBarViewButtonClicked: slot 1 is back,
     * slot 8 opens the intro, slot 2 holds the title.
     */
    public final void initTopBar() {
        if (getTopBar() == null) {
            return;
        }
        getTopBar().setButton(1, R.drawable.H4, 0);
        String title = BaseStringUtil.getString(R.string.Zc);
        // Education-industry corps get a different title string in place of the default.
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            title = WwUtil.getString(R.string.Pu);
        }
        getTopBar().setButton(2, 0, title);
        getTopBar().setButton(8, R.drawable.J4, 0);
        getTopBar().setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        // Order matters: initMemberList and initIndustryLeadPanel create the adapters that
        // loadNewestCustomerInfo, requestNewestCustomers and loadIndustryLeaders bind into, so the
        // panels are set up before the loads start.
        initTopBar();
        refreshHeader();
        refreshStaffPanel();
        initMemberList();
        initToolList();
        initWelcomePanel();
        initIndustryLeadPanel();
        hidePromoPanel();
        loadNewestCustomerInfo();
        requestNewestCustomers();
        loadIndustryLeaders();
        loadStatisticsData();
        initCardPanel();
        disablePullRefresh();
        requestCrmAdBar();
        bottomTipText.setText(BaseStringUtil.getString(R.string.kh));
        summaryText.setText(BaseStringUtil.getString(R.string.Za));
        tipText.setText(BaseStringUtil.getString(R.string.O9));
    }

    public final void initWelcomePanel() {
    }

    /**
     * Only "only mine" mode shows the personal series; both "all" and custom-condition modes use
     * the corp series.
     */
    public final String getDataJson() {
        String dataJson;
        if (selectMine) {
            dataJson = buildDataJson(customerDataList);
        } else {
            dataJson = buildDataJson(corpDataList);
        }
        return dataJson;
    }

    /**
     * Builds the chart page from the dashboard template by replacing the first occurrence of each
     * placeholder, then loads it as HTML. For a government corp with a TW locale and dark mode
     * off, the page gets version 2, platform 2, language zh_HK and is_darkmode 0, with timeData as
     * content.
     */
    public final void loadWebContent(String timeData) {
        StringBuilder templateBulder = new StringBuilder();
        String fileTemplate = Template.load(getActivity(), Template.CUSTOMER_DASHBOARD);
        templateBulder.append(fileTemplate);

        // Industry identity: education 1, government 2, education-training 3, otherwise 0; checked
        // in that order, so the first match wins.
        String identity = "0";
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            identity = "1";
        } else if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()) {
            identity = "2";
        } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {// 教育培训行业身份
            identity = "3";
        }

        String version = identity;
        int index = templateBulder.indexOf("$version$");
        if (index != -1) {
            // The replaced span equals the placeholder length: "$version$" is 9 characters.
            templateBulder.replace(index, index + 9, version);
        }

        String platform = "2";
        index = templateBulder.indexOf("$platform$");
        if (index != -1) {
            // "$platform$" is 10 characters, and the platform value is fixed at "2".
            templateBulder.replace(index, index + 10, platform);
        }

        String language;
        index = templateBulder.indexOf("$language$");
        String content = getResources().getConfiguration().locale.getCountry();
        Logger3.info("log", "lanuague:", content);
        if (index != -1) {
            // Only the locale's country decides the language: CN gives zh, TW gives zh_HK, any
            // other country gives en.
            if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
                language = "zh";
                templateBulder.replace(index, index + 10, language);
            } else if (getResources().getConfiguration().locale.getCountry().equals("TW")) {
                language = "zh_HK";
                templateBulder.replace(index, index + 10, language);
            } else {
                language = "en";
                templateBulder.replace(index, index + 10, language);
            }
        }
        index = templateBulder.indexOf("$is_darkmode$");
        if (index != -1) {
            String isDarkMode = "1";
            if (!WwUtil.isDarkMode()) {
                isDarkMode = "0";
            }
            // "$is_darkmode$" is 13 characters; it becomes "1" in dark mode and "0" otherwise.
            templateBulder.replace(index, index + 13, isDarkMode);
        }

        String timeContent = timeData;
        // The template must contain $content$ for this step, since unlike the other placeholders
        // its index is used without a presence check.
        index = templateBulder.indexOf("$content$");
        templateBulder.replace(index, index + 9, timeContent);

        // With a null base URL, the template has to carry its resources inline or by absolute
        // reference.
        welcomeWebView.loadDataWithBaseURL(null, templateBulder.toString(), "text/html", "UTF-8", null);
    }

    /**
     * Sets the title line by role: enterprise admins and rule-group owners get fixed strings.
     * Other users get their visible external position, but only when the user lacks attribute
     * 2097152 and privacyHelper.applyFlag(false) returns true; a blank result falls back to an
     * industry-specific default.
     */
    public final void refreshTitleAndName() {
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            titleText.setText(R.string.Q5);
        } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            titleText.setText(R.string.rh);
        } else {
            String positionContent = "";
            UserInfo loginUserInfo = UserInfo.getUserInfo2(AccountProvider.get().getLoginUser(), null);
            if (loginUserInfo != null && loginUserInfo.user != null && !loginUserInfo.user.hasAttr(2097152) && privacyHelper.applyFlag(false)) {
                positionContent = loginUserInfo.getVisibleExternPosition();
            }
            if (StringUtils3.isBlankString(positionContent)) {
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    positionContent = WwUtil.getString(R.string.nv);
                } else {
                    positionContent = WwUtil.getString(R.string.ih);
                }
            }
            titleText.setText(positionContent);
        }

        // The user info is fetched again for the name; the English name is used when a nickname is
        // available, otherwise the real name, and an empty result falls back to the display name.
        UserInfo loginUserInfo = UserInfo.getUserInfo2(AccountProvider.get().getLoginUser(), null);
        String name = "";
        if (loginUserInfo != null) {
            if (loginUserInfo.user != null && loginUserInfo.user.isNickAvailable()) {
                name = loginUserInfo.user.getEnglishName();
            } else {
                name = loginUserInfo.getUserRealName();
            }
        }
        if (TextUtils.isEmpty(name) && loginUserInfo != null && loginUserInfo.user != null) {
            name = loginUserInfo.user.getDisplayName(false);
        }
        displayNameText.setText(name);
    }

    public final void refreshHeader() {
        avatarImage.setContact(ServiceLocator.service(IAccount.class).getLoginUserHeadUrl());

        // The subtitle shows for an admin who is also a customer server, or for a rule-group
        // owner; otherwise it is hidden and the badge gets a touch area enlarged by 10dp, while
        // its visibility is left as the layout sets it.
        if ((ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() && EnterpriseCustomerManageEngine.isSelfCustomerServer2())
                || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            subtitleText.setVisibility(View.VISIBLE);
            badgeImage.setVisibility(View.GONE);
        } else {
            subtitleText.setVisibility(View.GONE);
            ViewUtils helper = ViewUtils.INSTANCE;
            ViewUtils.expandTouchArea(badgeImage, WwUtil.dip2px(10));
        }

        // In education corps the subtitle keeps its layout text instead of this string.
        if (!EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            subtitleText.setText(BaseStringUtil.getString(R.string.a8));
        }
        refreshTitleAndName();
    }

    public final void hidePromoPanel() {
        promoPanel.setVisibility(View.GONE);
    }

    /**
     * The toggle becomes clickable only while the panel is shown; clearAnimation drops any fill
     * left by an earlier fade before the 200 ms fade-in starts.
     */
    public final void showSlidePanel() {
        cardToggle.setClickable(true);
        slidePanel.clearAnimation();
        fadeInView(slidePanel, 200);
    }

    /**
     * Making the toggle unclickable first keeps repeated taps from starting a second fade-out
     * during the 200 ms animation.
     */
    public final void hideSlidePanel() {
        cardToggle.setClickable(false);
        slidePanel.clearAnimation();
        fadeOutView(slidePanel, 200);
    }

    public final void initIndustryLeadPanel() {
        // Shown when the per-user config flag is true (true when unset), the corp is not
        // government, and its industry type is not 3. The key appends the login user id, so user
        // 1001 reads "CUSTOMER_SHOW_INDUSTRY_LEAD_UI1001".
        if (ConfigFactory.getInstance().getCommonConfig().getBoolean("CUSTOMER_SHOW_INDUSTRY_LEAD_UI" + ServiceLocator.service(IAccount.class).getLoginUserId(), true)
                && !EnterpriseMgrProvider.get().isCurrentCorpGovIndustry() && !EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(3)) {
            StatisticsReporter.reportEvent(79505906, "othersuse_exposure", 1);
            industryLeadPanel.setVisibility(View.VISIBLE);
        } else {
            industryLeadPanel.setVisibility(View.GONE);
        }
        industryLeadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsReporter.reportEvent(79505906, "othersure_more_click", 1);
                Long userId = AccountProvider.get().getLoginUserId();
                Logger3.info("CustomerServiceCustomerContactNewFragment", "CUSTOMER_SHOW_INDUSTRY_LEAD_UI" + " close, userId = " + userId);
                // Writing false under the same per-user key keeps the panel hidden on later visits
                // for this user.
                ConfigFactory.getInstance().getCommonConfig().putBoolean(("CUSTOMER_SHOW_INDUSTRY_LEAD_UI" + userId), false);
                industryLeadPanel.setVisibility(View.GONE);
            }
        });
        // The adapter is created here and filled by loadIndustryLeaders, which initView calls
        // afterwards.
        industryLeaderAdapter = new CustomerCardAdapter(getActivity());
        industryLeaderRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        industryLeaderRecycler.setItemAnimator(new ListItemAnimator());
        industryLeaderRecycler.setAdapter(industryLeaderAdapter);
    }

    /**
     * Parses the industry-leader JSON stored in the current corp config and binds one card per
     * entry. The panel is hidden when the config or its bytes are absent, when the items array is
     * empty, or when parsing fails.
     */
    public final void loadIndustryLeaders() {
        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        if (corpConfig != null && corpConfig.customerIndustryLeaderInfo != null) {
            String json = StringUtil3.bytesToString(corpConfig.customerIndustryLeaderInfo);
            Gson gson = new Gson();
            try {
                IndustryLeaderDataList data = gson.fromJson(json, IndustryLeaderDataList.class);
                List<ListItem> industryLeaderDataList = new ArrayList<ListItem>();
                // The adapter is rebound and notified with the growing list on each pass, so after
                // the loop it holds every item.
                for (int i = 0; i < data.items.length; i++) {
                    industryLeaderDataList.add(new CustomerCardAdapter.IndustryLeaderItem(data.items[i]));
                    industryLeaderAdapter.bindData(industryLeaderDataList);
                    industryLeaderAdapter.notifyDataSetChanged();
                }
                if (industryLeaderDataList.isEmpty()) {
                    industryLeadPanel.setVisibility(View.GONE);
                }
            } catch (JsonSyntaxException | NullPointerException e) {
                industryLeadPanel.setVisibility(View.GONE);
                Logger3.warn("CustomerServiceCustomerContactNewFragment", e);
            }
        } else {
            industryLeadPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The panel starts visible; refreshMemberList hides it later for education corps or when no
     * member cards are produced.
     */
    public final void initMemberList() {
        memberAdapter = new CustomerCardAdapter(getActivity());
        memberRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        memberRecycler.setItemAnimator(new ListItemAnimator());
        memberRecycler.setAdapter(memberAdapter);
        memberListPanel.setVisibility(View.VISIBLE);

        // Admins get a different list title from other users.
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            memberListTitle.setText(WwUtil.getString(R.string.nh));
        } else {
            memberListTitle.setText(WwUtil.getString(R.string.oh));
        }
    }

    public final void initToolList() {
        //自定义客服工具列表
        toolAdapter = new CustomerToolAdapter(getActivity());
        // Each added tool takes the next position, so positions are consecutive over only the
        // tools that pass their checks: an admin's first two tools get 1 and 2, and a user who
        // does not qualify for the welcome tool gets the mass-send tool at position 2 if it
        // applies.
        int position = 1;
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        toolRecycler.setAdapter(toolAdapter);
        ArrayList<ListItem> toolList = new ArrayList<>();

        toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.N0, WwUtil.getString(R.string.nD), new Runnable() {
            @Override
            public void run() {
                openContactStaff();
            }
        }, position++));

        // The welcome-message tool needs admin or rule-group owner status plus owner right 128.
        if ((ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) &&
                EnterpriseCustomerManageEngine.hasOwnerRight(128)) {
            toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.l1, WwUtil.getString(R.string.Ji), new Runnable() {
                @Override
                public void run() {
                    openWelcomeList();
                }
            }, position++));
        }

        // Mass sending is offered when enabled, outside education corps, and only while app 10167
        // is not available.
        if (EnterpriseCustomerManageEngine.isMassSendEnabled() && !EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() && !OpenApiManager.get().isAppAvailable(10167L)) {
            toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.X0, WwUtil.getString(R.string.io), new Runnable() {
                @Override
                public void run() {
                    openMassMessage();
                }
            }, position++));
        }

        toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.S0, WwUtil.getString(R.string.FE), new Runnable() {
            @Override
            public void run() {
                openFastReply();
            }
        }, position++));

        toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.K0, WwUtil.getString(R.string.dD), new Runnable() {
            @Override
            public void run() {
                StatisticsReporter.reportEvent(79505906, "click_cos_chattools", 1);
                openChatToolsSetting(getActivity());
            }
        }, position++));


        // Admins always get the job-transfer tool; rule-group owners get it only without owner
        // right 524288.
        if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() || (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() && !EnterpriseCustomerManageEngine.hasOwnerRight(524288))) {
            toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.m1, BaseStringUtil.getString(R.string.q9), new Runnable() {
                @Override
                public void run() {
                    openJobTransferGuide();
                }
            }, position++));
        }

        // Because && binds tighter than ||, admins always get the tag tool, while rule-group
        // owners get it only when CustomerTagManageHelper.canUseTagFeature() is true.
        if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() && CustomerTagManageHelper.canUseTagFeature()) {
            toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.Q0, BaseStringUtil.getString(R.string.e9), new Runnable() {
                @Override
                public void run() {
                    openCompanyTag();
                }
            }, position++));
        }

        // The sensitive-words tool is limited to admins and rule-group owners.
        if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.f1, BaseStringUtil.getString(R.string.kq), new Runnable() {
                @Override
                public void run() {
                    StatisticsReporter.reportEvent(79505376, "wecrm_finance_corps_MsgKeyClickMobileSgl", 1);
                    startActivity(MessageManager.get().obtainIntent_SensitiveWordsConfigGuideActivity(getContext()));
                }
            }, position++));
        }

        // Behaviour statistics appear for any corp that is neither government nor education, and
        // in those corps only for admins and managers; education corps get an alternate label.
        if ((!EnterpriseMgrProvider.get().isCurrentCorpGovIndustry() && !EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) || isAdminOrManager()) {
            String content = BaseStringUtil.getString(R.string.Qn);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                content = WwUtil.getString(R.string.Lv);
            }
            toolList.add(new CustomerToolAdapter.ToolItem(R.drawable.R0, content, new Runnable() {
                @Override
                public void run() {
                    openBehaviorStats();
                }
            }, position++));
        }

        EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry();

        // The transfer tool is disabled unless both corp options equal "1"; a missing option
        // counts as disabled. AppConfig.forceTransferEntrance overrides this.
        boolean disableTranferCustomer = !TextUtils.equals(ConfigManager2.get().getCorpConfigOption("tranfercustomer_feature_enable"), "1")
                || !TextUtils.equals(ConfigManager2.get().getCorpConfigOption("tranfercustomer_show_entrance"), "1");

        if (!disableTranferCustomer || AppConfig.forceTransferEntrance) {
            String toolName = BaseStringUtil.getString(R.string.fb);
            String toolNameConfig = ConfigManager2.get().getCorpConfigOption("tranfercustomer_feature_name");

            // A non-blank configured name replaces the default tool label.
            boolean enableWorkerResignationTransferCustomer = !StringUtils3.isBlankString(toolNameConfig);
            if (enableWorkerResignationTransferCustomer) {
                toolName = toolNameConfig;
            }
            CustomerToolAdapter.ToolItem guideLinkItem = new CustomerToolAdapter.ToolItem(R.drawable.H0, toolName, new Runnable() {
                @Override
                public void run() {
                    openMigrationWelcome();
                }
            }, position++);

            // The badge appears only when the option is exactly "0", so a missing option shows no
            // badge.
            boolean showRedDot = TextUtils.equals(ConfigManager2.get().getCorpConfigOption("tranfercustomer_badage_disable"), "0");
            if (showRedDot) {
                guideLinkItem.badge = WwUtil.getString(R.string.Ua);
            }
            toolList.add(guideLinkItem);
        }

        // The adapter receives the list once, after every conditional tool has been added.
        toolAdapter.bindData(toolList);
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * Carries the from-type extra of the given activity's intent (0 when absent) into the next
     * screen. Admins open the chat-tools settings screen; other users open the help-bar settings
     * screen with argument 0.
     */
    public static void openChatToolsSetting(Activity activity) {
        int fromWhere = activity.getIntent().getIntExtra("customer_service_define_tool_panel_config_from_type", 0);
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            Intent startIntent = new Intent(activity, ChatToolsSettingActivity.class);
            startIntent.putExtra("customer_service_define_tool_panel_config_from_type", fromWhere);
            WwUtil.startActivity(activity, startIntent);
        } else {
            WebNavigator.get().markRequestForeignerWorkBannerList();
            Intent startIntent = MessageManager.get().getStartIntent_HelpBarSettingActivity(0);
            startIntent.putExtra("customer_service_define_tool_panel_config_from_type", fromWhere);
            WwUtil.startActivity(activity, startIntent);
        }
    }

    /**
     * The slide panel starts hidden and neither it nor its toggle takes clicks until
     * showSlidePanel runs; only admins see the action text.
     */
    public final void initCardPanel() {
        slidePanel.setVisibility(View.GONE);
        slidePanel.setClickable(false);
        cardToggle.setClickable(false);

        if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            cardHintText.setText(BaseStringUtil.getString(R.string.th));
            cardActionText.setVisibility(View.VISIBLE);
        } else {
            cardHintText.setText(BaseStringUtil.getString(R.string.sh));
            cardActionText.setVisibility(View.GONE);
        }
    }

    /**
     * Refetches statistics for the current rangeInfo and updates the loaded page in place instead
     * of reloading the template. vid is 0 for admins and the default owner-admin group id
     * otherwise.
     */
    public final void fetchStatistics(long vid) {
        CustomerServiceToolService.getService().FetchStatisticsData(true, 0L, vid, rangeInfo, new ITwoByteArrayCallback() {
            @Override
            public void onResult(int err, String msg, byte[] data, byte[] data2) {
                // Either array may be missing; only the series that arrived replace the stored
                // ones, and when both are null only the error code is logged.
                if (data != null || data2 != null) {
                    try {
                        if (data != null) {
                            customerDataList = WwCustomer.SingleCusDateDataList.parseFrom(data);
                            Logger3.info("CustomerServiceCustomerContactNewFragment", "mDataList: ", new Gson().toJson(customerDataList));
                        }
                        if (data2 != null) {
                            corpDataList = WwCustomer.SingleCusDateDataList.parseFrom(data2);
                            Logger3.info("CustomerServiceCustomerContactNewFragment", "mCorpDataList: ", new Gson().toJson(corpDataList));
                        }
                        updateStatisticsView();
                        StringBuilder stringBuilder = new StringBuilder();
                        // Produces a call such as
                        // javascript:JSAPI.upDataForClient({"listdata":[...]}) with the series
                        // chosen by getDataJson, so the page script must define that function.
                        stringBuilder.append("javascript:JSAPI.upDataForClient");
                        stringBuilder.append("(");
                        stringBuilder.append(getDataJson());
                        stringBuilder.append(")");
                        String js = stringBuilder.toString();
                        Logger3.info("CustomerServiceCustomerContactNewFragment", "js callback", js);
                        JsBridge2.get().executeJavaScript(welcomeWebView, js, null);
                    } catch (Exception e) {
                        Logger3.error("CustomerServiceCustomerContactNewFragment", e);
                    }
                }
                Logger3.info("log", "error code ", err, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger3.info("CustomerServiceCustomerContactNewFragment", "onActivityResult()...", requestCode, resultCode);
        switch (requestCode) {
            case 102:
                // After returning from the contact detail screen, sync is turned off before the
                // title and name are redrawn, so refreshTitleAndName sees the new privacy state.
                privacyHelper.setSyncEnabled(false);
                refreshTitleAndName();
                break;
            case 101:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                onSelectCustomerResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * Applies a filter-screen result: updates the mode flags, range and tags, reports which filter
     * kind was chosen, stores the range and tags for other readers, redraws the label and
     * refetches statistics.
     */
    public void onSelectCustomerResult(@Nonnull Intent data) {
        byte[] kfmemInfoBytes = null;

        if (data != null) {
            kfmemInfoBytes = data.getByteArrayExtra("select_follower_range");
            // Missing booleans default to false, which puts the screen in custom-condition mode.
            selectAll = data.getBooleanExtra("select_all", false);
            selectMine = data.getBooleanExtra("select_mine", false);
            selectedTags = data.getParcelableArrayListExtra("select_label_range");
        }
        try {
            // Any parse failure resets rangeInfo to an empty KFMemInfo rather than keeping the
            // previous range.
            rangeInfo = WwCustomer.KFMemInfo.parseFrom(kfmemInfoBytes);
        } catch (Exception e) {
            rangeInfo = new WwCustomer.KFMemInfo();
            Logger3.info("CustomerServiceCustomerContactNewFragment", "onSelectCustomerResult e", e);
        }
        // Reports one count per result: the "all" bucket differs for admins and others, then
        // "mine", then custom condition.
        if (selectAll) {
            if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_FILTER_ALL, 1);
            } else {
                StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_FILTER_GROUP, 1);
            }
        } else if (selectMine) {
            StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_FILTER_ME, 1);
        } else {
            StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_FILTER_CONDITION, 1);
        }

        // The range is stored on the service before refreshFilterLabel, because buildFilterLabel
        // reads the stored range rather than this field.
        CustomerServiceToolService.getService().SetStatisticsRangeInfo(rangeInfo);
        EnterpriseCustomerManageEngine.getInstance().setCustomerTags(selectedTags);
        refreshFilterLabel();
        hidePromoPanel();
        WwCustomer.ServiceGroupData defaultAdminData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        // Admins fetch with vid 0; others use the default owner-admin group id, or 0 when there is
        // none.
        long vid = ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() ? 0 : (defaultAdminData == null ? 0 : defaultAdminData.groupId);

        // When members were picked, the fetch waits until their vids have been replaced with SaaS
        // ids. Otherwise it runs right away with rangeInfo as it is.
        if (rangeInfo.vids != null && rangeInfo.vids.length > 0) {
            VidConverter.convertVidsToSaas(rangeInfo.vids, new Callback1<Map<Long, Long>>() {
                @Override
                public void onResult(Map<Long, Long> data) {
                    // The converted ids are arranged in the order of the original vids and written
                    // back into rangeInfo before the fetch reads it.
                    long[] userSaasIds = VidConverter.getSortedArray(rangeInfo.vids, data);
                    rangeInfo.vids = userSaasIds;
                    fetchStatistics(ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() ? 0 : (defaultAdminData == null ? 0 : defaultAdminData.groupId));
                }
            });
        } else {
            fetchStatistics(vid);
        }
    }

    /**
     * A custom-condition filter (neither mine nor all) is shown as active with colour j and icon
     * I0; the other two modes use colour k and icon J0.
     */
    public final void refreshFilterLabel() {
        boolean active = selectMine || selectAll ? false : true;
        filterLabel.setText(buildFilterLabel());
        filterLabel.setTextColor(WwUtil.getColor(getActivity(), active ? R.color.j : R.color.k));
        filterIcon.setImageDrawable(WwUtil.getDrawable(active ? R.drawable.I0 : R.drawable.J0));
    }

    /**
     * Label by mode: "mine" gets one string; "all" gets another for admins, the default group's
     * name when its id is positive, or an empty string otherwise. A custom condition gets a label
     * only when the stored range has vids or party ids, or tags are selected.
     */
    public final String buildFilterLabel() {
        String label = "";
        WwCustomer.KFMemInfo barInfo = CustomerServiceToolService.getService().GetStatisticsRangeInfo();
        if (selectMine) {
            label = WwUtil.getString(R.string.ph);
        } else if (selectAll) {
            WwCustomer.ServiceGroupData defaultAdminData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
            if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
                label = WwUtil.getString(R.string.y5);
            } else if (defaultAdminData != null && defaultAdminData.groupId > 0) {
                label = defaultAdminData.groupName;
            }
        } else {
            if (barInfo != null) {
                if (!WwUtil.isEmptyArray(barInfo.vids) || !WwUtil.isEmptyArray(barInfo.partyids) || !WwUtil.isEmptyList(selectedTags)) {
                    label = WwUtil.getString(R.string.N8);
                }
            }
        }
        return label;
    }

    /**
     * True for enterprise admins and rule-group owners; it widens the behaviour-statistics tool to
     * those roles in government and education corps.
     */
    public final boolean isAdminOrManager() {
        return ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3();
    }

    /**
     * The tag list opens only when AppConfig.corpTagListEnabled is set, but the click events are
     * reported either way.
     */
    public final void openCompanyTag() {
        if (AppConfig.corpTagListEnabled) {
            WwUtil.startActivityFromFragment(this, CustomerCorpTagListActivity.obtainIntent(getContext()));
        }
        StatisticsReporter.reportEvent(79505906, "click_companytag", 1);
        if (BrowserUtil.isReportEnabled()) {
            StatisticsReporter.reportEvent(79506096, "click_qiyekehubiaoqian", 1);
        }
    }

    public final void openFilter() {
        StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_FILTER, 1);
        Intent intent = new Intent(getContext(), AllMassMsgSendCustomerFilterActivity.class);
        // The filter screen receives the current state; an empty byte array stands in for a null
        // range, and the result returns under request code 101.
        intent.putExtra("select_follower_range", rangeInfo == null ? new byte[0] : MessageNano.toByteArray(rangeInfo));
        intent.putExtra("select_all", selectAll);
        intent.putExtra("select_mine", selectMine);
        intent.putParcelableArrayListExtra("select_label_range", selectedTags);
        WwUtil.startActivityForResult(this, 101, intent);
    }

    public final void openWelcomeList() {
        StatisticsReporter.reportEvent(79503294, "welcome_click", 1);
        WwUtil.startActivityFromFragment(this, SuperActivity.obtainIntent(getContext(), CustomerServiceWelcomeMessageListActivity.class, null));
    }

    /**
     * Opened from the customer-type panel when the screen is not in "only mine" mode.
     */
    public final void openCorpCustomerList() {
        StatisticsReporter.reportEvent(79503205, "click_corp_customer", 1);
        CustomerContactHelper.Companion companion = CustomerContactHelper.Companion;
        Activity activity = getActivity();
        companion.openAllEnterpriseCustomerList(activity);
    }

    /**
     * Opened from the customer-type panel in "only mine" mode.
     */
    public final void openEmployeeCustomerList() {
        StatisticsReporter.reportEvent(79503205, "click_employee_customer", 1);
        CustomerContactHelper.Companion companion = CustomerContactHelper.Companion;
        Activity activity = getActivity();
        companion.openOutFriendList(activity);
    }

    /**
     * Opens the logged-in user's own customer-contact detail; the result returns under request
     * code 102, which refreshes the title and name.
     */
    public final void openContactDetail() {
        ContactDetailActivity_Params params = new ContactDetailActivity_Params();
        params.isFromWechatRecommemdation = false;

        Intent intent = ContactNavigator.get().obtainIntentByFriendType_CustomerContactDetailActivity(getActivity(),
                ServiceLocator.service(IAccount.class).getLoginUser(),
                new FriendAddType(0),
                new UserSceneType(11, 0L),
                params);
        // A null intent from the navigator means nothing is started.
        if (intent != null) {
            WwUtil.startActivityForResult(this, 102, intent);
        }
    }

    public final void openContactStaff() {
        StatisticsReporter.reportEvent(79505334, "customer_service_contactme", 1);
        Intent intent = new Intent(getActivity(), CustomerServiceContactStaffPluginActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the add-friend menu with from-type 2, titled from the same string as the header
     * subtitle.
     */
    public final void openFriendAdd() {
        FriendAddMenu3rdActivity_Params params = new FriendAddMenu3rdActivity_Params();
        params.fromType = 2;
        params.pageTitle = WwUtil.formatTitle(BaseStringUtil.getString(R.string.a8));
        Intent intent = FriendsProvider.get().obtainIntent_FriendAddMenu3rdActivity(getActivity(), params);
        startActivity(intent);
    }

    public final void openIntro() {
        StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_CONTACT_MORE, 1);
        CustomerServiceIntroActivity.start(getActivity());
    }

    public final void openCustomerHelper() {
        // Opens a fixed help web page with an empty title.
        String url = "https://work.weixin.qq.com/wework_admin/customer_helper";
        WebNavigator.get().startWebActivityForCommon(getActivity(), "", url, 0);
    }

    /**
     * Admins and rule-group owners get the manager quick-reply entry; other users get their
     * personal quick-reply list.
     */
    public final void openFastReply() {
        StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.FASTREPLY_CLICK, 1);
        StatisticsReporter.reportEvent(79505848, "click_workbench_reply", 1);
        if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin()
                || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            WwUtil.startActivity(getActivity(), ManagerQuickReplyEntryActivity.obtainIntent(getActivity()));
        } else {
            Intent intent = PersonQuickReplyActivity.createIntent(getActivity(), new QuickReplyActivity.QuickReplyParams(false));
            WwUtil.startActivity(getActivity(), intent);
        }
    }

    /**
     * Reports the entrance under the admin, manager or member bucket, in that order of precedence,
     * before launching the analysis screen.
     */
    public final void openBehaviorStats() {
        StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.BEHAVIOR_STATISTICS_ENTRANCE, 1);
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            StatisticsReporter.reportEvent(79503205, "behavior_statistics_entrance_adm", 1);
        } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            StatisticsReporter.reportEvent(79503205, "behavior_statistics_entrance_man", 1);
        } else {
            StatisticsReporter.reportEvent(79503205, "behavior_statistics_entrance_mem", 1);
        }
        ConfigManager2.get().getConfigOptionBooleanValue("open_custom_statistic_liteapp");
        CustomerServiceBehaviorDataAnalysisActivity.launch(getActivity());
    }

    /**
     * Started through the app-level starter rather than from the fragment.
     */
    public void openMigrationWelcome() {
        StatisticsReporter.reportEvent(79503294, "move_click", 1);

        Activity activity = this.getActivity();
        WwUtil.startActivityFromApp(CustomerMigrationWelcomeActivity.Companion.createIntent(activity));
    }

    public final void openRecentAddConfig() {
        CustomerServiceRecentAddConfigActivity.start(getActivity());
    }

    /**
     * The analysis screen receives the current rangeInfo object, so it sees the active filter
     * range.
     */
    public final void openStaffAnalysis() {
        StaffAnalysisActivity.Param param = new StaffAnalysisActivity.Param();
        param.memInfo = rangeInfo;
        StaffAnalysisActivity.start(getActivity(), param);

        StatisticsReporter.reportEvent(79503205, "click_all_employee_customer", 1);
    }

    /**
     * Collects the follower vid of each newest-customer entry and looks the users up with scene
     * 24. An entry with no customer info leaves a 0 in its slot, so array indexes stay aligned
     * with newestCustomerInfos.
     */
    public final void loadUsersById() {
        List<WwCustomer.Newestcustomerinfo> infos = newestCustomerInfos;
        if (infos == null) {
            return;
        }
        long[] vids = new long[infos.size()];
        for (int i = 0; i < newestCustomerInfos.size(); i++) {
            if (newestCustomerInfos.get(i).customerinfo != null) {
                vids[i] = newestCustomerInfos.get(i).customerinfo.followVid;
            }
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 24, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int retCode, User[] user) {
                // A null user array leaves the previous users and cards in place.
                if (user != null) {
                    newestUsers = Arrays.asList(user);
                    refreshMemberList();
                }
            }
        });
    }

    /**
     * Builds one member card per resolved user, pairing newestUsers[i] with
     * newestCustomerInfos[i]; it therefore needs at least as many infos as users.
     */
    public final void refreshMemberList() {
        if (newestUsers == null) {
            return;
        }
        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < newestUsers.size(); i++) {
            items.add(new CustomerCardAdapter.MemberItem(newestUsers.get(i), newestCustomerInfos.get(i).count, newestCustomerInfos.get(i).customerinfo));
        }

        // Education corps never show the member list, and neither does an empty one.
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() || WwUtil.isEmptyList(items)) {// 成员列表是空的，也不展示
            memberListPanel.setVisibility(View.GONE);
            return;
        }

        memberListPanel.setVisibility(View.VISIBLE);
        memberAdapter.bindData(items);
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Copies each date point into a ListData and serialises the result. One point with total 120
     * and amplitude 5 becomes {"listdata":[{"timestamp":...,"amplitude":5,"total":120}]}; an empty
     * series gives {"listdata":[]}, and a null list gives an empty string.
     */
    public final String buildDataJson(WwCustomer.SingleCusDateDataList dataList) {
        if (dataList == null) {
            return "";
        }
        List<ListData> datas = new ArrayList<>();
        for (WwCustomer.SingleCusDateData data : dataList.cusDateDatas) {
            ListData newData = new ListData();
            newData.amplitude = data.amplitude;
            newData.timestamp = data.timestamp;
            newData.total = data.total;
            datas.add(newData);
        }

        ContentData contentData = new ContentData();
        contentData.listdata = datas.toArray(new ListData[datas.size()]);
        Gson gson = new Gson();
        return gson.toJson(contentData);
    }

    /**
     * First load of statistics: reads the range stored on the service, converts its vids, fetches
     * both series, then fills the figures and loads the chart template with the chosen series
     * before signalling that loading is done.
     */
    public final void loadStatisticsData() {
        WwCustomer.KFMemInfo barInfo = CustomerServiceToolService.getService().GetStatisticsRangeInfo();
        VidConverter.convertVidsToSaas(barInfo.vids, new Callback1<Map<Long, Long>>() {
            @Override
            public void onResult(Map<Long, Long> data) {
                long[] userSaasIds = VidConverter.getSortedArray(barInfo.vids, data);
                // The converted ids are written back into the range object read from the service
                // before it is sent with the fetch.
                barInfo.vids = userSaasIds;
                long vid = 0L;
                // Admins fetch with vid 0; others use the default owner-admin group id when one
                // exists.
                if (!ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
                    WwCustomer.ServiceGroupData defaultAdminData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
                    if (defaultAdminData != null) {
                        vid = defaultAdminData.groupId;
                    }
                }

                CustomerServiceToolService.getService().FetchStatisticsData(true, 0L, vid, barInfo, new ITwoByteArrayCallback() {
                    @Override
                    public void onResult(int err, String msg, byte[] data, byte[] data2) {
                        Logger3.info("log", "getData()-->FetchStatisticsData-->onResult:", err, msg, data == null, data2 == null);
                        // With neither series returned, nothing is updated and onDataLoaded is not
                        // called.
                        if (data == null && data2 == null) {
                            return;
                        }

                        try {
                            if (data != null) {
                                customerDataList = WwCustomer.SingleCusDateDataList.parseFrom(data);
                                Logger3.info("CustomerServiceCustomerContactNewFragment", "mDataList: ", new Gson().toJson(customerDataList));
                            }
                            if (data2 != null) {
                                corpDataList = WwCustomer.SingleCusDateDataList.parseFrom(data2);
                                Logger3.info("CustomerServiceCustomerContactNewFragment", "mCorpDataList: ", new Gson().toJson(corpDataList));
                            }
                            updateStatisticsView();
                            // This full template load happens only here; later refreshes go
                            // through fetchStatistics and the page's JavaScript entry instead.
                            loadWebContent(getDataJson());
                            onDataLoaded();// 加载完毕
                        } catch (Exception e) {
                            Logger3.error("CustomerServiceCustomerContactNewFragment", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the last point of the selected series as the headline total and amplitude. With totals
     * 10, 12 and 15 in array order, 15 is shown; an empty series leaves the previous text in
     * place.
     */
    public final void updateStatisticsView() {
        if (selectMine) {
            String personTitle = BaseStringUtil.getString(R.string.qh);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                personTitle = WwUtil.getString(R.string.lv);
            }
            statTitle.setText(personTitle);

            if (customerDataList != null && customerDataList.cusDateDatas.length > 0) {
                WwCustomer.SingleCusDateData lastData = customerDataList.cusDateDatas[customerDataList.cusDateDatas.length - 1];
                statTotal.setText(lastData.total + "");
                statAmplitude.setText(lastData.amplitude + "");
            }
        } else {
            String corpTitle = BaseStringUtil.getString(R.string.jh);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                corpTitle = WwUtil.getString(R.string.rv);
            }
            statTitle.setText(corpTitle);

            if (corpDataList != null && corpDataList.cusDateDatas.length > 0) {
                WwCustomer.SingleCusDateData lastData = corpDataList.cusDateDatas[corpDataList.cusDateDatas.length - 1];
                statTotal.setText(lastData.total + "");
                statAmplitude.setText(lastData.amplitude + "");
            }
        }
    }

    /**
     * Fades a view from opaque to transparent and sets it GONE at the end; fillAfter keeps it
     * transparent until then. A null view or negative duration is ignored, and a running fade-out
     * is cancelled first.
     */
    public final void fadeOutView(final View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }

        if (hideAnimation != null) {
            hideAnimation.cancel();
        }

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(duration);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(hideAnimation);
    }

    /**
     * Fades a view in from transparent; the view is made VISIBLE at animation start because it may
     * still be GONE from initCardPanel or an earlier fade-out.
     */
    public final void fadeInView(final View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }

        if (showAnimation != null) {
            showAnimation.cancel();
        }

        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(duration);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(showAnimation);
    }

    /**
     * Admins and rule-group owners see the filter panel, labelled with the all-corp string or the
     * default group name; other users see the staff panel instead. refreshFilterLabel may later
     * overwrite the label text set here.
     */
    public final void refreshStaffPanel() {
        if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            adminPanel.setVisibility(View.VISIBLE);
            staffPanel.setVisibility(View.GONE);

            if (ServiceLocator.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
                filterLabel.setText(WwUtil.getString(R.string.y5));
            } else {
                WwCustomer.ServiceGroupData defaultAdminData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
                if (defaultAdminData != null) {
                    filterLabel.setText(defaultAdminData.groupName);
                }
            }
        } else {
            adminPanel.setVisibility(View.GONE);
            staffPanel.setVisibility(View.VISIBLE);
            staffHintText.setText(BaseStringUtil.getString(R.string.a8));
        }
    }

    public final void disablePullRefresh() {
        // Pull-to-refresh is turned off on this screen whenever the layout view exists.
        if (pullLayout != null) {
            pullLayout.setEnabled(false);
        }
    }

    /**
     * Fetches the newest-customer info from the network and, only on return code 0, replaces the
     * cached list and resolves its users. Also rerun for update events with method 109.
     */
    public final void requestNewestCustomers() {
        EnterpriseCustomerManageEngine.getInstance().getCorpNewestCustomerInfo(new IGetCorpNewestCustomerInfoCallback() {
            @Override
            public void onResult(int retCode, List<WwCustomer.Newestcustomerinfo> newestcustomerinfo) {
                if (retCode == 0) {
                    newestCustomerInfos = newestcustomerinfo;
                    loadUsersById();
                }
            }
        });
    }

    /**
     * Shows cached data at once while requestNewestCustomers fetches fresh data; a null cache
     * stops in loadUsersById.
     */
    public final void loadNewestCustomerInfo() {
        List<WwCustomer.Newestcustomerinfo> infos = EnterpriseCustomerManageEngine.getInstance().getCachedNewestCustomerInfo();
        newestCustomerInfos = infos;
        loadUsersById();
    }

    public final void openMassMessage() {
        StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.ENTER_PRIVY_GM, 1);
        StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMERCONTACT_MASSMSG, 1);
        // Rule-group owners and enterprise admins go to the group-send guide; other members open
        // the personal group-send screen with default params.
        if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() || EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            Intent intentManagerGroupSend = new Intent(getActivity(), GroupSendGuideActivity.class);
            WwUtil.startActivity(getActivity(), intentManagerGroupSend);
        } else {// 普通成员
            CustomerServiceCreateGroupSendMsgActivity_Param param = new CustomerServiceCreateGroupSendMsgActivity_Param();
            CustomerServiceCreatePersonalGroupSendMsgActivity.launch(getActivity(), param);
        }
    }

    public final void openJobTransferGuide() {
        Intent intent = CustomerMenuGuideActivity.createStartIntent(getActivity());
        WwUtil.startActivity(getActivity(), intent);

        // The general event is reported for every user, with a second event for enterprise admins.
        StatisticsReporter.reportEvent(79505857, "on_job_transfer_door_all", 1);
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            StatisticsReporter.reportEvent(79505857, "on_job_transfer_door_admin", 1);
        }
    }

    public final void requestCrmAdBar() {
        // The response is handed to showCrmAdBar, which decides whether the bar appears.
        CustomerServiceToolService.getService().GetCRMAdBar((CustomerServiceToolService.GetCrmAdBarRspCallback) (err, msg, rsp) -> showCrmAdBar(err, msg, rsp));
    }

    private void showCrmAdBar(int err, String msg, CustomerCgi.GetCrmAdBarRsp data) {
        Logger3.info("CustomerServiceCustomerContactNewFragment", "checkCrmAdBar()", err, msg, data);
        // The bar appears only for a non-null response with no error and isShowBar set; otherwise
        // it keeps its layout visibility.
        boolean isShowAdBar = data != null && data.isShowBar && err == 0;
        if (!isShowAdBar) {
            return;
        }
        crmAdBar.setVisibility(View.VISIBLE);
        crmAdIcon.setContact(StringUtils3.bytesToUtf8String(data.icon), R.drawable.o0);
        crmAdTitle.setText(StringUtils3.bytesToUtf8String(data.title));
        // This listener replaces the fragment-wide one set in bindView, so after this point clicks
        // open the response's jump URL in a web page.
        crmAdBar.setOnClickListener((View v) ->
                WebNavigator.get().startJsWebActivityWhithoutMoreOperation(getActivity(), "", StringUtils3.bytesToUtf8String(data.jumpUrl)));
    }

    public final void onCrmAdBarClicked() {
    }

    /**
     * Offline users get a toast, but the request is sent either way; the statistics screen opens
     * only when the response reports transfer as enabled.
     */
    public final void requestCorpTransfer() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(R.string.vy, 0);
        }
        CustomerServiceToolService.getService().GetCorpCustomerTransferMainData((err, rsp) -> handleCorpTransferStat(err, rsp));
    }

    private void handleCorpTransferStat(int err, CustomerCgi.GetCorpCustomerTransferRsp data) {
        if (data != null && data.isTranferEnabled) {
            WwUtil.startActivityFromFragment(this, CustomerMigrationStatActivity.Companion.createIntent(getActivity()));
        }
    }

    public final void requestPersonalTransferDetail() {
        CustomerServiceToolService.getService().GetPersonalCustomerTransferDetailData((err, rsp) -> handlePersonalTransferInfo(err, rsp));
    }

    /**
     * Opens the personal migration screen only with error 0 and transfer enabled; every other
     * case, including a null response, shows an alert.
     */
    private void handlePersonalTransferInfo(int err, CustomerCgi.GetPersonalCustomerTransferInfoRsp data) {
        Logger3.info("CustomerServiceCustomerContactNewFragment", "gotoCustomerMigration", "GetPersonalCustomerTransferDetailData", err);
        if (err == 0 && data != null && data.isTranferEnabled) {// 已开通
            WwUtil.startActivity(getActivity(), CustomerMigrationActivity.Companion.createIntent(getActivity()));
        } else {
            // 未开通
            BaseDialogUtil.showAlert(getActivity(), WwUtil.getString(R.string.Na), null, WwUtil.getString(R.string.u5), "");
        }
    }

    /**
     * Both entrances are hidden first, so with the option not equal to "1" neither shows. Admins
     * see the admin entrance and its counts are fetched; other users see the personal entrance.
     */
    public final void refreshTransferEntrance() {
        String effectOptVal = ConfigManager2.get().getCorpConfigOption("tranfercustomer_entrance_enable");
        transferEntryPanel.setVisibility(View.GONE);
        transferAdminPanel.setVisibility(View.GONE);
        if (!TextUtils.equals(effectOptVal, "1")) {// 未开启功能，隐藏入口
            return;
        }
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            // 展示管理员入口
            transferAdminPanel.setVisibility(View.VISIBLE);
            CustomerServiceToolService.getService().GetCorpCustomerTransferMainData((err, rsp) -> showTransferCounts(err, rsp));
        } else {
            transferEntryPanel.setVisibility(View.VISIBLE);
        }
    }

    private void showTransferCounts(int err, CustomerCgi.GetCorpCustomerTransferRsp data) {
        if (data == null) {
            return;
        }

        // When transfer is enabled the status text is formatted with the customer count and the
        // room-customer count; otherwise a fixed text and the hint are shown.
        if (data.isTranferEnabled) {
            transferIcon.setVisibility(View.VISIBLE);
            transferHintText.setVisibility(View.GONE);
            transferStatusText.setText(BaseStringUtil.getString(R.string.M9, data.transferCustomerCnt, data.transferRoomCustomerCnt));
        } else {
            transferIcon.setVisibility(View.GONE);
            transferHintText.setVisibility(View.VISIBLE);
            transferStatusText.setText(BaseStringUtil.getString(R.string.Y9));
        }
    }

    /**
     * Offline users get a toast, but the request is still sent; handleCorpTransferMain starts the
     * transfer only when it is not already enabled.
     */
    public final void requestCorpTransferMain() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(R.string.vy, 0);
        }
        CustomerServiceToolService.getService().GetCorpCustomerTransferMainData((err, rsp) -> handleCorpTransferMain(err, rsp));
    }

    private void handleCorpTransferMain(int err, CustomerCgi.GetCorpCustomerTransferRsp data) {
        // A null response or an already-enabled transfer does nothing.
        if (data != null && !data.isTranferEnabled) {// 未开通
            CustomerServiceToolService.getService().StartCorpCustomerTranserInfo(
                    (errCode, errMsg, rsp) -> handleStartTransferResult(err, errCode, errMsg, rsp));
        }
    }

    /**
     * The outcome is judged by innerErr, the start call's own code; err from the earlier request
     * is passed along but not used in the decision. On success the entrances are refreshed before
     * the enable screen opens; on failure the server message is shown, or a default text when it
     * is blank.
     */
    private void handleStartTransferResult(int err, int innerErr, String errMsg, CustomerCgi.SetCorpCustomerTransferInfoRsp data) {
        Logger2.log("CustomerServiceCustomerContactNewFragment", "StartCorpCustomerTransferInfo", innerErr, errMsg);
        if (innerErr == 0) {
            refreshTransferEntrance();
            WwUtil.startActivity(getActivity(), CustomerMigrationToolEnableActivity.Companion.createIntent(getActivity()));
        } else {
            if (!StringUtils3.isBlankString(errMsg)) {
                ToastUtil2.showText(errMsg, 0);
            } else {
                ToastUtil2.showText(WwUtil.getString(R.string.f6), 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Several views lead to the same action: the subtitle and the staff panel open add-friend,
        // and the avatar, badge, name and title open the user's own contact detail, with only the
        // avatar reporting a count.
        if (id == R.id.u
                || id == R.id.C3) {
            openFriendAdd();
        } else if (id == R.id.I3) {
            StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.CUSTOMER_HEAD, 1);
            openContactDetail();
        } else if (id == R.id.h8
                || id == R.id.q4
                || id == R.id.V3) {
            openContactDetail();
        } else if (id == R.id.a4) {
            openFilter();
        } else if (id == R.id.N3) {
            // The customer-type panel opens the list that matches the current filter mode.
            if (selectMine) {
                openEmployeeCustomerList();
            } else {
                openCorpCustomerList();
            }
        } else if (id == R.id.s4) {
            showSlidePanel();
        } else if (id == R.id.p4) {
            openStaffAnalysis();
        } else if (id == R.id.jc) {
            hideSlidePanel();
        } else if (id == R.id.kc) {
            // The config screen opens first, and the slide panel then fades out behind it.
            openRecentAddConfig();
            hideSlidePanel();
        } else if (id == R.id.c4) {
            openCustomerHelper();
        } else if (id == R.id.A3) { //个人客户转移入口
            requestPersonalTransferDetail();
        } else if (id == R.id.B3) {
            requestCorpTransferMain();
        } else if (id == R.id.x3) {// 企业客户转移统计-管理员入口
            requestCorpTransfer();
        } else if (id == R.id.R3) { // 引流条
            // The bar's click comes here only until showCrmAdBar installs its own listener.
            onCrmAdBarClicked();
        } else {
            // Any registered id without a branch above ends here and crashes the click.
            throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Matches the registration in initData so the event center stops calling back into a
        // released fragment.
        WwUtil.getEventCenter().unregister(this, CUSTOMER_UPDATE_EVENTS);
    }

    @Override
    public void onTPFEvent(String tag, int method, int subMethod, int reqId, Object param) {
        super.onTPFEvent(tag, method, subMethod, reqId, param);
        // Only method 109 of the customer update tag reloads the newest customers; other methods
        // are ignored.
        if (TextUtils.equals(tag, "enterprise_customer_update")) {
            switch (method) {
                case 109:
                    requestNewestCustomers();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View topBarView, int buttonId) {
        // Slot 1 goes back; slot 8 opens the intro page, except in education corps, where nothing
        // is opened.
        switch (buttonId) {
            case 1:
                onBackClick();
                break;
            case 8:
                // 介绍页
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    if (getContext() == null) {
                        return;
                    }
                } else {
                    openIntro();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts the customer-service tool screen: a bottom tab bar over one fragment container, where each
 * tab index from 0 to 4 maps to one fragment that is created lazily, and only tab 1 has two
 * sub-pages. initData reads optional Params from the launch intent, decides how many tabs are
 * shown and starts the customer engine syncs. initView then puts back fragments the
 * FragmentManager restored under their "tab_sub" tags, shows the default tab and registers for
 * "enterprise_customer_update" events, which onRelease unregisters. showFragment shows the chosen
 * fragment and hides every other created one in a single transaction, and the current fragment's
 * top tips are refreshed on resume, on event 102 and after a corp-info refresh.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import unnamed.ConfigFactory;
import androidx.fragment.app.FragmentManager;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.Logger3;
import androidx.fragment.app.FragmentTransaction;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.CustomerTagManageHelper;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.Pair3;
import unnamed.ConfigManager2;

public class CustomerServiceMainActivity extends SuperActivity
        implements SwitchTab.TabChangeListener, View.OnClickListener {
    private static final String LOG_TAG = "CustomerServiceMainActivity";

    /**
     * Number of top-level tab slots; valid tab indexes run from 0 to FRAGMENT_COUNT - 1.
     */
    public static final int FRAGMENT_COUNT = 5;
    /**
     * Sub-page slots per tab; showFragment walks both slots only for tab 1, so every other tab
     * uses sub-index 0.
     */
    public static final int SUB_FRAGMENT_COUNT = 2;
    /**
     * Topics observed between initView and onRelease; onTPFEvent acts only on key 102 of this
     * topic.
     */
    private static final String[] TOPICS = new String[]{"enterprise_customer_update"};

    public View tabTools;
    /**
     * Bottom tab bar container; setBottomTabVisible reuses its view tag to remember the visibility
     * the bar had on the first call.
     */
    private View mBottomTab = null;

    public View tabManager;
    public View tabStatistics;
    public TextView tabStatisticsLabel;

    /**
     * Fragment cache indexed [tab][sub]; a slot stays null until that page is first shown or until
     * resumeFragments refills it from a restored fragment.
     */
    private SuperFragment[][] mFragments
            = new SuperFragment[FRAGMENT_COUNT][SUB_FRAGMENT_COUNT];

    /**
     * first holds the last shown tab and second the last shown sub-page of tab 1; a null second
     * makes resolveSubIndex choose by admin role.
     */
    private Pair3<Integer, Integer> mDefaultIndex = new Pair3<Integer, Integer>(1, null);
    /**
     * Launch parameters; never null after initData, because a missing or unreadable extra is
     * replaced by default Params.
     */
    public Params mParams;

    /**
     * True when the user is an enterprise admin or a rule group owner; initData derives mUiCount
     * from it.
     */
    private boolean mIsTwoTab = true;

    public static final int FROM_PAGE_TYPE_NORMAL = 0;                 // 普通
    public static final int FROM_PAGE_TYPE_MESSAGE_CARD_BE_CUSTOMER = 1;               // 作为客户时, CustomerServiceMessageCard卡片内跳过来

    /* 跳转此工具页的原始页面Type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromPageType{}

    /* 该页面支持跳转的额外参数 */
    public static class Params implements Parcelable{
        public int fromPageType = FROM_PAGE_TYPE_NORMAL;
        /**
         * Negative means no preferred sub-page for tab 1; initData turns it into a null default.
         */
        public int defaultSubIndex = -1;

        public Params(){ }
        /**
         * Reads the fields in the same order writeToParcel writes them; changing one order without
         * the other swaps the two values.
         */
        public Params(Parcel source){
            this.fromPageType = source.readInt();
            this.defaultSubIndex = source.readInt();
        }
        @Override
        public int describeContents(){
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags){
            dest.writeInt(fromPageType);
            dest.writeInt(defaultSubIndex);
        }

        public static final Creator<Params> CREATOR = new Creator<Params>(){
                    @Override
                    public Params createFromParcel(Parcel source){
                        Params params = new Params(source);
                        return params;
                    }
                    @Override
                    public Params[] newArray(int size){
                        return new Params[size];
                    }
                };
    }

    /**
     * Bound only for education-industry corps by initEduNotificationTab, so it stays null
     * otherwise and selectTab only touches it under the same check.
     */
    public View tabEduNotification;

    /**
     * Static entry point that callbacks use to refresh the given activity's top tips.
     */
    public static void refreshTopTips(CustomerServiceMainActivity customerServiceMainActivity) {
        customerServiceMainActivity.notifyTopTipsStatus();
    }

    /**
     * Params are optional; without the extra, initData falls back to default Params.
     */
    public static void launch(Context context, Params params) {
        Intent intent = new Intent(context,CustomerServiceMainActivity.class);
        if(params != null){
            intent.putExtra("intent_extra_params", params);
        }
        context.startActivity(intent);
    }

    public int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    // 作为 OnTabChangeListener 实现的方法
    @Override
    public void onTabChanged(final int previousIndex, int tabIndex) {
        // Only swaps the visible fragment and leaves the tab highlight as it is, whereas onClick
        // also calls selectTab.
        mCurrentFragment = showFragment(tabIndex, resolveSubIndex(tabIndex));
    }

    @Override
    public void onTabDoubleTaped(int tabIndex) {
    }

    @Override
    public void onTabRepeatedTaped(int index) {
    }

    // 默认第一个sub-tab
    public int resolveSubIndex(int tabIndex){
        // Tabs other than 1 always resolve to 0. For tab 1 a remembered sub-page takes precedence
        // over the role-based choice. The result is then clamped into 0..1 so it always indexes a
        // slot, e.g. a remembered 5 becomes 1 and -2 becomes 0.
        int subIndex = 0;
        if(tabIndex == 1) {
            if (mDefaultIndex.second == null) {
                // 默认跳去哪个子页: 非管理员只展示我的客户, 其他情况默认 0
                subIndex = EnterpriseCustomerManageEngine.isCurrentUserEnterpriseAdmin() ? 0 : 1;
            } else {
                subIndex = mDefaultIndex.second;
            }
        }
        if(subIndex >= 0) {
            if(subIndex > 1){
                subIndex = 1;
            }
        }else{
            subIndex = 0;
        }
        return subIndex;
    }

    /**
     * Called from initView only for education-industry corps; makes tab 0 visible and clickable.
     */
    public final void initEduNotificationTab(){
        tabEduNotification = findViewById(IdRes6.tab_edu_notification);
        tabEduNotification.setOnClickListener(this);
        ViewUtil.setVisibleOrGone(tabEduNotification, true);
    }

    /**
     * 2 when the manager tab and the bottom bar are shown, 1 when they are hidden; education corps
     * still show the bar.
     */
    private int mUiCount;
    /**
     * Last index passed to selectTab; onTabChanged and showFragment do not update it.
     */
    private int mCurrentTabIndex;

    /**
     * Casts the current fragment to CustomerServiceSuperFragment without a check, so every tab
     * fragment must be of that type; does nothing before any tab is shown.
     */
    public final void notifyTopTipsStatus() {
        if (mCurrentFragment != null){
            ((CustomerServiceSuperFragment) mCurrentFragment).refreshTips();
            Logger3.info(LOG_TAG, "notifyTopTipsStatus");
        }
    }

    /**
     * Refills the cache from fragments the FragmentManager kept across recreation. It finds them
     * by the same "tab_sub" tag that showFragment adds them with, so showFragment reuses them
     * instead of adding new ones.
     */
    public final void resumeFragments() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < FRAGMENT_COUNT; ++i) {
            for (int j = 0; j < SUB_FRAGMENT_COUNT; ++j) {
                SuperFragment fragment = (SuperFragment) fm.findFragmentByTag(i + "_" + j);
                if (fragment != null) {
                    Logger3.error(LOG_TAG, "resumeFragment ", i);
                    mFragments[i][j] = fragment;
                }
            }
        }
    }

    /**
     * The first call stores the bar's current visibility in its tag. After that, true forces the
     * bar visible and false restores the stored visibility. On the very first call the local tag
     * is still null, so false changes nothing then.
     */
    public void setBottomTabVisible(boolean isVisible){
        Object tag = mBottomTab.getTag();
        if(tag == null){
            mBottomTab.setTag(ViewUtil.isVisible(mBottomTab));
        }
        if(isVisible){
            ViewUtil.setVisible(mBottomTab);
        }else{
            if(tag instanceof Boolean){
                ViewUtil.setVisibleOrGone(mBottomTab, (Boolean) tag);
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();

        mBottomTab = findViewById(IdRes6.bottom_tab);
        tabTools = findViewById(IdRes6.tab_tools);
        tabTools.setOnClickListener(this);

        tabStatistics = findViewById(IdRes6.tab_statistics);
        tabStatistics.setOnClickListener(this);
        // The long-click handler is installed only when AppConfig.isEnabled() is false, and it
        // checks that condition again when fired.
        if (!AppConfig.isEnabled()) {
            tabStatistics.setOnLongClickListener(new View.OnLongClickListener() {

                /**
                 * 发行版本长按, 清除添加客户信息标记
                 **/
                @Override
                public boolean onLongClick(View v) {
                    if (!AppConfig.isEnabled()) {
                        // Resets the add-customer warning flag, which is keyed by the login user
                        // id, and the welcome-shown flag.
                        ConfigFactory.getInstance().getCommonConfig()
                                .setBoolean("CUSTOMER_SERVICE_SHOW_ADD_CUSTOMER_WARNING"
                                        + MK.service(IAccount.class).getLoginUserId(),
                                        false);
                        CustomerServiceWelcomeActivity.setWelcomeShown(false);
                        ToastUtil2.showToast("封面界面标记清理成功！顶部banner标记清除", 0);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
        tabStatisticsLabel = findViewById(IdRes6.tab_statistics_label);
        this.tabStatisticsLabel.setText(BaseStringUtil.getString(StringRes8.statistics_tab_title));
        // Education-industry corps get a different label, which replaces the default one set just
        // above.
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            this.tabStatisticsLabel.setText(WwUtil.getString(StringRes8.statistics_tab_title_education));
        }

        tabManager = findViewById(IdRes6.tab_manager);
        tabManager.setOnClickListener(this);
    }

    /**
     * Highlights the view for index 2, 3 or 4, and index 0 for education corps; index 1 has no
     * view highlighted here. It then records mCurrentTabIndex and refreshes the tips of whatever
     * mCurrentFragment is at that moment.
     */
    public final void selectTab(int index) {
        tabTools.setSelected(index == 2);
        tabStatistics.setSelected(index == 3);
        tabManager.setSelected(index == 4);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            tabEduNotification.setSelected(index == 0);
        }
        mCurrentTabIndex = index;

        notifyTopTipsStatus();
    }

    /**
     * Education corps start on tab 0; all other corps start on tab 3.
     */
    public final void showDefaultTab(){
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
            mCurrentFragment = showFragment(0, 0);
            selectTab(0);
        }else{
            mCurrentFragment = showFragment(3, resolveSubIndex(3));
            selectTab(3);
        }
    }

    /**
     * Returns the fragment it shows, or null for an index outside 0..4. If the requested slot is
     * empty, only that slot is created. Every created fragment other than the requested one is
     * hidden, and the transaction is then committed.
     */
    public SuperFragment showFragment(int tabIndex, int subIndex) {
        if (tabIndex >= 0 && tabIndex < 5) {
            SuperFragment fragment = null;
            SuperFragment shownFragment = null;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < FRAGMENT_COUNT; ++i) {
                // Tab 1 has SUB_FRAGMENT_COUNT slots; each other tab uses only slot 0.
                int subCount = 1;
                if(1==i){
                    subCount = SUB_FRAGMENT_COUNT;
                }
                for(int j = 0; j < subCount; ++j) {
                    fragment = mFragments[i][j];
                    if (fragment == null) {
                        if(i == tabIndex &&  j == subIndex) {
                            switch (tabIndex) {
                                case 1:
                                    if(1 == j) {
                                        fragment = new MyEnterpriseCustomerListFragment();
                                    } else {
                                        fragment = new AllEnterpriseCustomerListFragment();
                                    }
                                    break;
                                case 2:
                                    fragment = new CustomerServiceNewFragment();
                                    break;
                                case 3:
                                    CustomerServiceCustomerContactNewFragment fgr = new CustomerServiceCustomerContactNewFragment();
                                    // Only the tab 3 fragment receives the launch Params.
                                    fgr.setParams(mParams);
                                    fragment = fgr;
                                    break;
                                case 4:
                                    fragment = new CustomerManagerGuideFragment();
                                    break;
                                default:
                                    Logger3.error(LOG_TAG, "showActivity", "invalid index", tabIndex);
                                    break;
                            }
                        }else{
                            continue; // 为了避免创建没有必要的fragment
                        }
                        mFragments[i][j] = fragment;
                        Logger3.error(LOG_TAG, "showActivity new fg:", fragment);
                        try {
                            // The tag has the form "tab_sub", e.g. "1_0", matching the lookup in
                            // resumeFragments; creation happens only when i and j equal tabIndex
                            // and subIndex.
                            transaction.add(IdRes6.fragment_container, fragment, tabIndex + "_" + subIndex);
                        } catch (Throwable tr) {
                            Logger3.error(LOG_TAG, "add fragment ", tr);
                        }
                    }

                    if (fragment != null) {
                        try {
                            // Remembers the shown position. Only tab 1 updates the sub-page
                            // memory, so returning to tab 1 reopens the sub-page last shown there.
                            if(tabIndex == i && subIndex == j) {
                                mDefaultIndex.first = tabIndex;
                                if(1 == tabIndex){
                                    mDefaultIndex.second = subIndex;
                                }
                                shownFragment = fragment;
                                transaction.show(fragment);
                                fragment.showFragment();
                            }else {
                                transaction.hide(fragment);
                                fragment.hideFragment();
                            }
                        } catch (Throwable tr) {
                            Logger3.error(LOG_TAG, "showActivity index: ", tabIndex, tr);
                        }
                    }
                }
            }
            try {
                // Commits synchronously so the shown fragment is already attached when it is
                // returned; if that throws, it falls back to an asynchronous commit.
                transaction.commitNowAllowingStateLoss();
            } catch (Throwable tr) {
                Logger3.error(LOG_TAG, "showActivity commitNowAllowingStateLoss index: ", tabIndex, tr.getMessage());
                try {
                    transaction.commitAllowingStateLoss();
                } catch (Throwable tr1) {
                    Logger3.error(LOG_TAG, "showActivity commitAllowingStateLoss index: ", tabIndex, tr1);
                }
            }
            return shownFragment;
        }
        Logger3.error(LOG_TAG, "showActivity", tabIndex);
        return null;
    }

    @Override
    public void finish() {
        // Resets the shared statistics range and the customer tag list to empty values before the
        // activity finishes.
        CustomerServiceToolService.getService().SetStatisticsRangeInfo(new WwCustomer.KFMemInfo());
        EnterpriseCustomerManageEngine.getInstance().setCustomerTags(new ArrayList<>());
        super.finish();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Non-government corps mark the welcome page as shown on entry.
        if (!EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
            CustomerServiceWelcomeActivity.setWelcomeShown(true);
        }

        mIsTwoTab = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3();
        try{
            // Reading the parcelable can throw; the failure is logged and handled like a missing
            // extra.
            mParams = getIntent().getParcelableExtra("intent_extra_params");
        }catch(Exception e){
            Logger3.error(LOG_TAG, "initData Exception. ", e);
        }
        if(mParams == null){
            mParams = new Params();
        }
        // A negative defaultSubIndex, including the default -1, becomes null so that
        // resolveSubIndex picks by admin role.
        mDefaultIndex.second = mParams.defaultSubIndex;
        if(mDefaultIndex.second < 0){
            mDefaultIndex.second = null;
        }

        if(mIsTwoTab){
            mUiCount = 2;
        }else{
            mUiCount = 1;
        }

        // Starts the customer data sync, the statistics top-rank switch check and the label sync
        // on every entry.
        EnterpriseCustomerManageEngine.getInstance().sync();
        EnterpriseCustomerManageEngine.getInstance().checkStatisticsTopRankSwitch();

        CustomerTagManageHelper.getInstance().trySyncLabel();

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view directly and returns null instead of an inflated view.
        setContentView(ResourceIds13.activity_customer_service_main);
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        // Refreshes the top tips again once the customer stats call reports back, whatever the
        // result codes are.
        EnterpriseCustomerManageEngine.getInstance().refreshMyCustomerStat(new ICommonCallback2() {
            @Override
            public void onResult(int code, int subCode) {
                refreshTopTips(CustomerServiceMainActivity.this);
            }
        });

        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
            initEduNotificationTab();
        }

        // The order matters: the back stack is cleared, restored fragments are put back into
        // mFragments, and only then is the default tab shown, so it reuses those fragments.
        clearFragmentBackStack();
        resumeFragments();
        showDefaultTab();

        // The manager tab and the bottom bar appear only when mUiCount is 2; education corps show
        // the bar regardless.
        ViewUtil.setVisibleOrGone(tabManager, (mUiCount == 2));
        ViewUtil.setVisibleOrGone(mBottomTab, (mUiCount == 2));
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
            ViewUtil.setVisibleOrGone(mBottomTab, true);
        }

        WwUtil.getEventCenter().addObserver(this, TOPICS);

        EnterpriseCustomerManageEngine.getInstance().addObserverSelf();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 triggers a corp-info refresh. After it, the tips are refreshed 500
        // ms later unless the activity is finishing or destroyed.
        if (requestCode == 1) {
            ConfigManager2.getInstance().getProfileSetting().refreshCorpInfo(new ICommonResultDataCallback() {
                @Override
                public void onResult(int errorCode, byte[] result) {
                    if (isDestroyed() || isFinishing()) {
                        Logger3.error(LOG_TAG, "CustomerServiceMainActivity finished");
                    } else {
                        // 延迟刷新顶部提示
                        ThreadUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshTopTips(CustomerServiceMainActivity.this);
                            }
                        }, 500);
                    }
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
         // Each branch highlights the tab and then shows its fragment. Statistics, manager and
         // notification taps also report an analytics event, and education corps use a separate
         // event id.
         if (id == IdRes6.tab_tools) {
            selectTab(2);
            mCurrentFragment = showFragment(2, resolveSubIndex(2));

        } else if (id == IdRes6.tab_statistics) {
            selectTab(3);
            mCurrentFragment = showFragment(3, resolveSubIndex(3));

             if( EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                 SS.reportEducationEvent(79505458, "commu_contact", 1);
             }else {
                 SS.reportEvent(79505906, "commu_contact", 1);
             }
        } else if (id == IdRes6.tab_manager) {
            selectTab(4);
            mCurrentFragment = showFragment(4, resolveSubIndex(4));

             if( EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                 SS.reportEducationEvent(79505458, "commu_settings", 1);
             }else {
                 SS.reportEvent(79505906, "commu_settings", 1);
             }
        }else if (id == IdRes6.tab_edu_notification){
            selectTab(0);
            mCurrentFragment = showFragment(0, resolveSubIndex(0));
            SS.reportEducationEvent(79505458, "commu_notice", 1);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();

        // Clears the engine caches and undoes the observer registrations made in initView.
        EnterpriseCustomerManageEngine.getInstance().clearAllCaches();
        EnterpriseCustomerManageEngine.getInstance().removeObserverSelf();

        WwUtil.getEventCenter().removeObserver(this, TOPICS);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the current fragment's tips each time the activity comes back to the
        // foreground.
        notifyTopTipsStatus();

    }

    @Override
    public void onTPFEvent(String notifyKey, int airKey, int paramInt2, int paramInt3, Object paramObject) {
        super.onTPFEvent(notifyKey, airKey, paramInt2, paramInt3, paramObject);
        // Only key 102 of the update topic refreshes the tips; other keys are ignored here.
        if (TextUtils.equals(notifyKey, "enterprise_customer_update")) {
            switch (airKey) {
                case 102:
                    notifyTopTipsStatus();
                    break;
            }
        }
    }
}

/*
 * Shows an information screen about the customer feature and lets an enterprise admin switch
 * whether the corporation's customers are hidden. The hide flag from the current profile becomes
 * mEnableCorpCustomer, and initView shows that value on a switch. A tap sends a corp config change
 * whose callback flips the field only on success and puts the switch back on failure. initView
 * also fills either a score row through an asynchronous fetch or a max-count row, chosen by a
 * boolean config option.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonDescriptionView;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.CommonSummaryView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.statistics.SS;

import java.text.DecimalFormat;

import unnamed.ColorRes7;
import unnamed.BaseStringUtil;
import unnamed.StringUtil3;
import unnamed.DrawableRes7;
import unnamed.TpfEventHandler2;
import unnamed.IdRes6;
import unnamed.WebNavigator;
import unnamed.ResourceIds13;
import unnamed.ItemHolder;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.ColorUtil;
import unnamed.ConfigManager2;

public class CustomerServiceIntroActivity extends CommonActivity {
    private static final String AVAILALE_CUSTOMER_URL = "https://portal.example/wework_admin/customer/availableIntro?type=contact&hide_more_btn=true";
    private static final String CUSTOMER_HANDBOOK_URL = "https://portal.example/wework_admin/customer_helper";
    /**
     * Holds the negation of the profile's bHideCorpCustomer and changes only in
     * onCorpConfigModified after a successful reply; the switch may show a different state while a
     * request is pending.
     */
    private boolean mEnableCorpCustomer = true;
    private CommonDescriptionView mDescriptionView;
    private CommonItemView mEnterpriseManageMaxCustomerNumberTv;
    private CommonItemView mHandbookItemView;
    private CommonItemView mMaxCustomerNumberMtv;
    private CommonItemView mRecendAddItemView;
    private TextView mRecentAddTipsTv;
    private CommonSummaryView mSummaryView;

    /**
     * Static entry point called by the switch's anonymous click listener in initView; it only
     * forwards to toggleCorpCustomer.
     */
    public static void onAccessoryClicked(CustomerServiceIntroActivity customerServiceIntroActivity) {
        customerServiceIntroActivity.toggleCorpCustomer();
    }

    /**
     * Called by the handbook row's click listener; it only forwards to openCustomerHelp.
     */
    public static void onHandbookClicked(CustomerServiceIntroActivity customerServiceIntroActivity) {
        customerServiceIntroActivity.openCustomerHelp();
    }

    /**
     * Callback for FetchWeWorkScoreInfo; the int argument is not read, and a null response or a
     * null introduction leaves the row unchanged.
     */
    private void onWeWorkScoreInfoFetched(int i, Contact.GetCorpMaxCustomerInfoRsp getCorpMaxCustomerInfoRsp) {
        if (getCorpMaxCustomerInfoRsp == null || getCorpMaxCustomerInfoRsp.customerAppIntroduction == null) {
            return;
        }
        this.mEnterpriseManageMaxCustomerNumberTv.setRightText(StringUtil3.bytesToString(getCorpMaxCustomerInfoRsp.customerAppIntroduction.scoreWordingText));
        if (getCorpMaxCustomerInfoRsp.customerAppIntroduction.showWarningIcon) {
            // The color arrives as a value that ColorUtil turns into a color string, which
            // Color.parseColor then reads; parseColor throws IllegalArgumentException on a string
            // it cannot read.
            int parseColor = Color.parseColor(ColorUtil.toColorString(getCorpMaxCustomerInfoRsp.customerAppIntroduction.hintImageColor));
            this.mEnterpriseManageMaxCustomerNumberTv.setRightTextDrawable(WwUtil.getTintedDrawable(DrawableRes7.iconWarning, parseColor), true);
            this.mEnterpriseManageMaxCustomerNumberTv.getRightTextView().setCompoundDrawablePadding(WwUtil.dip2px(4.0f));
        }
        // Runs whether or not the warning icon was added, so the right text always ends up with
        // the item color.
        this.mEnterpriseManageMaxCustomerNumberTv.setRightTextColor(WwUtil.getColor(this, ColorRes7.itemRightText));
    }

    /**
     * Reports a click event, then opens the contact detail page in the in-app web launcher with a
     * title and without the more button.
     */
    private void openContactDetailPage(View view) {
        SS.reportEvent(79503295, "customer_contact_detail_click", 1);
        JsWebLauncher.Params params = new JsWebLauncher.Params();
        params.url = "https://portal.example/nl/wecom_point/customer?type=contact";
        params.title = BaseStringUtil.getString(StringRes8.customerCountTitle);
        params.showTitle = true;
        params.showMoreButton = false;
        WwUtil.startActivity(this, JsWebLauncher.buildIntent(this, params));
    }

    /**
     * Reply handler for modifySaasCorpConfig; only 0 is treated as success, so the field flips and
     * listeners get the update event. Example: with the field true, the switch already shows off;
     * on 0 the field becomes false, and on any other value a toast appears and the switch returns
     * to on. Both paths return true.
     */
    private boolean onCorpConfigModified(Integer num) {
        if (num.intValue() == 0) {
            this.mEnableCorpCustomer = !this.mEnableCorpCustomer;
            this.mRecendAddItemView.setChecked(this.mEnableCorpCustomer);
            WwUtil.getEventCenter().sendEvent("enterprise_customer_update", 109, 0, 0, null);
            return true;
        }
        ToastUtil2.showToast(StringRes8.operationFailed);
        this.mRecendAddItemView.setChecked(this.mEnableCorpCustomer);
        return true;
    }

    /**
     * Builds an explicit intent for this activity with no extras.
     */
    public static Intent obtainIntent(Context context) {
        return new Intent(context, CustomerServiceIntroActivity.class);
    }

    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * Groups thousands and drops the fraction, rounding half-even. For example, 1234.6 gives
     * "1,235" with a comma grouping separator, though the separator follows the default locale.
     */
    public final String formatCustomerCount(float f) {
        return new DecimalFormat("#,###").format(f);
    }

    /**
     * Records a count for the help entry, then opens the customer helper page with an empty title.
     */
    public final void openCustomerHelp() {
        SS.reportCount(SS.EmCountReportItem.CUSTOMER_MORE_HELP, 1);
        WebNavigator.get().startWebActivityForCommon(this, "", "https://portal.example/wework_admin/customer_helper", 0);
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.customerServiceIntroLayout;
    }

    @Override
    public void bindView() {
        // The parent's bindView runs first; the fields below are then looked up from the layout
        // given by baseContentLayout.
        super.bindView();
        this.mRecendAddItemView = (CommonItemView) findViewById(IdRes6.recentAddItem);
        this.mRecentAddTipsTv = (TextView) findViewById(IdRes6.recentAddTips);
        this.mSummaryView = (CommonSummaryView) findViewById(IdRes6.summaryView);
        this.mDescriptionView = (CommonDescriptionView) findViewById(IdRes6.descriptionView);
        this.mHandbookItemView = (CommonItemView) findViewById(IdRes6.handbookItem);
        this.mMaxCustomerNumberMtv = (CommonItemView) findViewById(IdRes6.maxCustomerNumberItem);
        this.mEnterpriseManageMaxCustomerNumberTv = (CommonItemView) findViewById(IdRes6.enterpriseMaxCustomerNumberItem);
    }

    /**
     * The switch is set optimistically to the opposite state before the request. The field itself
     * stays unchanged until the reply, so the config asks for hiding exactly when the feature is
     * currently enabled.
     */
    public final void toggleCorpCustomer() {
        this.mRecendAddItemView.setChecked(!this.mEnableCorpCustomer);
        Corpinfo.CorpConfig corpConfig = new Corpinfo.CorpConfig();
        if (this.mEnableCorpCustomer) {
            SS.reportCount(SS.EmCountReportItem.CUSTOMER_MORE_CLOSE_FEED, 1);
            corpConfig.bHideCorpCustomer = true;
        } else {
            SS.reportCount(SS.EmCountReportItem.CUSTOMER_MORE_OPEN_FEED, 1);
            corpConfig.bHideCorpCustomer = false;
        }
        // The config is sent with type 25, and the lambda routes the reply to
        // onCorpConfigModified.
        EnterpriseMgrProvider.get().modifySaasCorpConfig(25, corpConfig, num -> onCorpConfigModified(num));
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Reads the hide flag of the current profile's corp info and inverts it, so a hidden corp
        // customer list means the switch starts off.
        this.mEnableCorpCustomer = !Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().bHideCorpCustomer;
    }

    public final void initTopBar() {
        // Puts a back icon on button slot 1, the only slot the listener below handles by finishing
        // the activity.
        getTopBar().setButton(1, DrawableRes7.iconBack, 0);
        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int i) {
                if (i == 1) {
                    CustomerServiceIntroActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        // The switch starts at mEnableCorpCustomer, and its clicks go through onAccessoryClicked
        // to toggleCorpCustomer.
        this.mRecendAddItemView.setAccessoryChecked(this.mEnableCorpCustomer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceIntroActivity.onAccessoryClicked(CustomerServiceIntroActivity.this);
            }
        });
        this.mSummaryView.setPhoto(null, DrawableRes7.iconCustomerService);
        String summaryTitle = BaseStringUtil.getString(StringRes8.summaryTitle);
        String descriptionContent = BaseStringUtil.getString(StringRes8.descriptionContent);
        // In the education industry, both the summary title and the description are swapped for
        // the education strings.
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            summaryTitle = WwUtil.getString(StringRes8.summaryTitleEducation);
            descriptionContent = WwUtil.getString(StringRes8.descriptionContentEducation);
        }
        this.mSummaryView.setTitle(summaryTitle);
        this.mDescriptionView.setTitle(WwUtil.getString(StringRes8.descriptionTitle));
        this.mDescriptionView.setContent(descriptionContent);
        // The switch and its tip are GONE (8) unless the user is an enterprise admin outside the
        // education industry; otherwise both are VISIBLE (0).
        if (!AccountProvider.get().isCurrentUserEnterpriseAdmin() || EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            this.mRecendAddItemView.setVisibility(8);
            this.mRecentAddTipsTv.setVisibility(8);
        } else {
            this.mRecendAddItemView.setVisibility(0);
            this.mRecentAddTipsTv.setVisibility(0);
            this.mRecentAddTipsTv.setText(BaseStringUtil.getString(StringRes8.recentAddTips));
        }
        this.mHandbookItemView.setBlackTitle(BaseStringUtil.getString(StringRes8.handbookTitle));
        this.mHandbookItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceIntroActivity.onHandbookClicked(CustomerServiceIntroActivity.this);
            }
        });
        // A click listener is set on the handbook row, but the row is then made GONE, so it does
        // not appear.
        this.mHandbookItemView.setVisibility(8);
        // When this config option is true, only the enterprise score row is set up and the method
        // returns early, leaving the max-count row unconfigured.
        if (ConfigManager2.get().getConfigOptionBooleanValue("wework_customer_dau_control_logic")) {
            // The fetch is asynchronous; the row's right text and warning icon appear only when
            // onWeWorkScoreInfoFetched runs.
            ContactService.getService().FetchWeWorkScoreInfo((i, getCorpMaxCustomerInfoRsp) -> onWeWorkScoreInfoFetched(i, getCorpMaxCustomerInfoRsp));
            this.mEnterpriseManageMaxCustomerNumberTv.setBlackTitle(BaseStringUtil.getString(StringRes8.customerCountTitle));
            this.mEnterpriseManageMaxCustomerNumberTv.setOnClickListener(view -> openContactDetailPage(view));
            this.mEnterpriseManageMaxCustomerNumberTv.setVisibility(0);
            SS.reportEvent(79503295, "customer_contact_detail_exposure", 1);
            return;
        }
        this.mMaxCustomerNumberMtv.setBlackTitle(BaseStringUtil.getString(StringRes8.maxCustomerNumberTitle));
        this.mMaxCustomerNumberMtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the intro page for available customers; the events below report an extra
                // admin event for enterprise admins and a general event for every click.
                JsWebLauncher.start(view.getContext(), "", "https://portal.example/wework_admin/customer/availableIntro?type=contact&hide_more_btn=true", 0);
                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                    SS.reportEvent(79503294, "admin_contact_customer_app_profile_note", 1);
                }
                SS.reportEvent(79503294, "contact_customer_app_profile_note", 1);
            }
        });
        // The count is formatted and set as right text, but the next line makes that right text
        // GONE.
        this.mMaxCustomerNumberMtv.setRightText(formatCustomerCount(EnterpriseMgrProvider.get().getCurrentSaasCorpInfo().customerMaxCount));
        this.mMaxCustomerNumberMtv.setVisibility(0);
        this.mMaxCustomerNumberMtv.setRightTextVisibility(8);
    }

    /**
     * Builds the intent through obtainIntent and hands it with the int argument to
     * WwUtil.launchActivity; the one-argument overload passes 0.
     */
    public static void start(Context context, int i) {
        WwUtil.launchActivity(context, i, obtainIntent(context));
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Hands the event to the default onTPFEvent of TpfEventHandler2 with no handling of its
        // own.
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    @Override
    public String logTag() {
        return "CustomerServiceIntroActivity";
    }
}

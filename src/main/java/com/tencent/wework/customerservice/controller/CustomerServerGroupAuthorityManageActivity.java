/*
 * Shows and edits a set of customer and group rights packed as bits in a single long, then hands
 * the edited value back through a callback. createIntent packs a Params (the bit set plus a
 * view-only switch) and a wrapped RightsCallback into the Intent. initData unpacks them and copies
 * selected bits into boolean fields, some directly and some inverted. initView labels the rows per
 * industry and shows either read-only enabled/disabled text or checkboxes whose listeners flip
 * those fields. In edit mode, finish and the top bar's button type 128 run submitRights, which
 * rebuilds the bits from the fields and passes the result to the callback.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.logic.OpenApiService;
import com.tencent.wework.setting.views.SimpleItemView;

import unnamed.ActivityCallback;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.CallbackHolder;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseCustomerManageEngine;

/**
 * Implements the top bar listener so that button 1, set up in initTopBar, and button type 128 both
 * reach onTopBarViewButtonClicked.
 */
public class CustomerServerGroupAuthorityManageActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    /**
     * Also used by the nested RightsCallback when it logs a failed callback.
     */
    private static final String TAG = "CustomerServerGroupAuthorityManageActivity";
    /**
     * Key for the wrapped callback. initData reads it back with PendingMethod.fromIntent, so both
     * sides must use this same constant.
     */
    private static final String INTENT_EXTRA_INTENT_CALLBACK = "intent_extra_intent_callback";


    /**
     * Either argument may be null. A null params leaves the extra out, and initData falls back to
     * a default Params with no rights in edit mode. A null callback leaves submitRights with
     * nothing to call, so any edits are dropped.
     */
    public static Intent createIntent(Context context, Params params , RightsCallback callback) {
        Intent intent = new Intent(context, CustomerServerGroupAuthorityManageActivity.class);
        if (params != null) {
            // The key string is repeated literally in initData, so a change here must be made
            // there as well.
            intent.putExtra("intent_extra_params", params);
        }
        if (callback != null) {
            // The callback is stored through CallbackHolder.wrap instead of being put in directly,
            // and the activity unwraps it with PendingMethod.fromIntent.
            intent.putExtra(INTENT_EXTRA_INTENT_CALLBACK, CallbackHolder.wrap(callback));
        }
        return intent;
    }


    /**
     * Never null once initData has run, because a default instance replaces a missing extra.
     * initView, finish and submitRights all read it.
     */
    private Params mParams;
    /**
     * Null when the caller passed no callback; submitRights then does nothing.
     */
    private RightsCallback mIntentCallback;

    private TopBarView mTopBarView;
    private TextView mCustomerAuthSubTitleTv;
    private TextView mGroupAuthSubTitleTv;


    private SimpleItemView mShowCustomerListItemView;
    private SimpleItemView mExportCustomerListItemView;
    private SimpleItemView mShowCustomerStatisticItemView;
    private SimpleItemView mExportCustomerStatisticItemView;
    private SimpleItemView mShowCustomerDataItemView;
    private SimpleItemView mCustomerShareItemView;
    private SimpleItemView mCustomerCallMeItemView;
    private SimpleItemView mCustomerDistributionItemView;
    private SimpleItemView mCustomerWorkDistributionItemView;
    private SimpleItemView mCustomerBatchSendItemView;
    private SimpleItemView mCustomerWelcomeMsgItemView;
    private SimpleItemView mCustomerCanNotEditTagItemView;
    private SimpleItemView mCustomerServiceAnalysisItemView;
    private SimpleItemView mCustomerQuickReplyItemView;
    private SimpleItemView mCustomerAntiSpamItemView;


    private SimpleItemView mGroupListAuthItemView;

    private SimpleItemView mGroupStatItemView;
    private SimpleItemView mGroupGroupSendItemView;
    private SimpleItemView mGroupDeduplicationItemView;

    private SimpleItemView mGroupJoinRoomItemView;
    private SimpleItemView mGroupResignAuthItemView;
    private SimpleItemView mExportGroupListAuthItemView;

    private TextView mConfigAuthSubTitleTv;
    private TextView mBottomTips;

    /**
     * Working copies of the editable bits. initData fills them and submitRights writes them back;
     * the checkbox listeners change only these fields, never mParams directly.
     */
    private boolean mCanSharedCustomer = false;
    private boolean mNotCanEditGrpInfo = false;
    private boolean mCanDistributionCustomer = false;
    private boolean mCanWorkDistributionCustomer = false;
    private boolean mCanBatchSendCustomer = false;
    /**
     * Inverted: true means bit 0x100000 is clear. mCanWorkDistributionCustomer (0x80000),
     * mConfigQuickReply (0x40000) and the three export flags below (0x400000, 0x800000, 0x1000000)
     * work the same way.
     */
    private boolean mCanSetAntiSpamRules = false;
    private boolean mCanUseWelcomeMsg = false;
    /**
     * Tracks bit 0x2000000 directly, but its checkbox in initView shows the negation, so a ticked
     * box means the bit is clear.
     */
    private boolean mCanNotEditServiceTag = false;
    private boolean mCanSeeServiceAnalysis = false;

    /**
     * The group flags are direct copies of bits 0x200, 0x800, 0x10000 and 0x20000.
     */
    private boolean mGroupResign = false;
    private boolean mGroupStat = false;
    private boolean mGroupGroupSend = false;
    private boolean mGroupDeduplicationAuth = false;
    private boolean mConfigQuickReply = false;
    private boolean mCanExportCustomerList = false;
    private boolean mCanExportCustomerStatistic = false;
    private boolean mCanExportGroupList = false;

    /**
     * Tests one bit of mParams.groupRights, with the int mask widened to long before the AND. It
     * needs mParams to be set, so calling it before initData throws. Example: groupRights 0x28 and
     * rightType 0x20 give 0x20 > 0, which is true.
     */
    public final boolean checkRightOn2(int rightType) {
        Logger3.log(TAG, "checkRightOn()", rightType, (mParams.groupRights & rightType) > 0);
        return (mParams.groupRights & rightType) > 0;
    }

    /**
     * Picks the enabled or disabled string for a bit that grants a right when set, using the same
     * test as checkRightOn2. Example: groupRights 0x4 gives the enabled text for rightType 0x4 and
     * the disabled text for 0x1. isValidRightType only affects the log line.
     */
    public final CharSequence getRightDesc2(int rightType) {
        Logger3.log(TAG, "getRightDesc()", isValidRightType(rightType), rightType, (mParams.groupRights & rightType) > 0);
        return ((mParams.groupRights & rightType) > 0) ? WwUtil.getString(StringRes8.right_enabled) : WwUtil.getString(StringRes8.right_disabled);
    }

    /**
     * Text for bits where being set means denied: 0x80000, 0x100000, 0x40000, 0x2000000 and the
     * export bits 0x400000, 0x800000 and 0x1000000.
     */
    public final CharSequence getRightDescReversed(int rightType) {
        // Uses the same log label as getRightDesc2, so log lines from the two methods look alike.
        // Only the chosen strings are swapped.
        Logger3.log(TAG, "getRightDesc()", isValidRightType(rightType), rightType, (mParams.groupRights & rightType) > 0);
        return ((mParams.groupRights & rightType) > 0) ? WwUtil.getString(StringRes8.right_disabled) : WwUtil.getString(StringRes8.right_enabled);
    }

    /**
     * Button 1 gets the back icon with no text, and button 2 gets the title with no icon. Clicks
     * go to onTopBarViewButtonClicked. This must run after bindView has found mTopBarView.
     */
    public final void initTopBar() {
        mTopBarView.setButton(1, DrawableRes7.top_bar_back_icon, null);
        mTopBarView.setButton(2, 0, WwUtil.getString(StringRes8.authority_manage_title));
        mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * Accepts exactly eight values: 1, 2, 4, 16, 1024, 2048, 4096 and 65536. In this class its
     * result only appears in log output.
     */
    public final boolean isValidRightType(int rightType) {
        return rightType == 1 || rightType == 2 || rightType == 4 || rightType == 16 || rightType == 1024 || rightType == 4096 || rightType == 2048 || rightType == 65536;
    }

    /**
     * Asks OpenApiService whether the app with this numeric id should be shown. initView hides the
     * whole group section when this returns false.
     */
    public final boolean isAppShown() {
        return OpenApiService.getService().isShouldShowApp(10088L);
    }

    /**
     * Does nothing without a callback. It first sets every bit this screen manages, then clears
     * each one according to its field: a direct flag clears its bit when false, and an inverted
     * flag clears its bit when true. Bits outside this list, such as 0x1, 0x4, 0x400 or 0x2000,
     * keep their incoming value. Example: with incoming 0x9 and sharing toggled off, all managed
     * bits are set and then cleared again, giving 0x1. With nothing toggled, the loaded value
     * comes back unchanged.
     */
    public final void submitRights() {
        if (mIntentCallback != null) {
            long t = mParams.groupRights;
            // Forcing every managed bit on first means the clearing step below alone decides each
            // bit's final state.
            t |= 0x8;
            t |= 0x20;
            t |= 0x40;
            t |= 0x80;
            t |= 0x2000000;
            t |= 0x100;
            t |= 0x200;
            t |= 0x800;
            t |= 0x10000;
            t |= 0x100000;
            t |= 0x20000;
            t |= 0x40000;
            t |= 0x80000;
            t |= 0x400000;
            t |= 0x800000;
            t |= 0x1000000;
            // This value is replaced after the clearing step; the callback only sees the final
            // one.
            mParams.groupRights = t;

            // Direct flags: a false field clears its bit.
            if (!mCanSharedCustomer) {
                t &= ~((long) 0x8);
            }
            if (!mCanDistributionCustomer) {
                t &= ~((long) 0x20);
            }
            if (!mCanBatchSendCustomer) {
                t &= ~((long) 0x40);
            }
            if (!mCanUseWelcomeMsg) {
                t &= ~((long) 0x80);
            }
            if (!mCanNotEditServiceTag) {
                t &= ~((long) 0x2000000);
            }
            if (!mCanSeeServiceAnalysis) {
                t &= ~((long) 0x100);
            }
            if (!mGroupResign) {
                t &= ~((long) 0x200);
            }
            if (!mGroupStat) {
                t &= ~((long) 0x800);
            }
            if (!mGroupGroupSend) {
                t &= ~((long) 0x10000);
            }
            // Inverted flag: a set bit means the right is withheld, so a true field, meaning
            // allowed, clears it.
            if (mCanSetAntiSpamRules) {
                t &= ~((long) 0x100000);
            }
            if (!mGroupDeduplicationAuth) {
                t &= ~((long) 0x20000);
            }
            if (mConfigQuickReply) {
                t &= ~((long) 0x40000);
            }
            if (mCanWorkDistributionCustomer) {
                t &= ~((long) 0x80000);
            }
            // The three export flags are inverted in the same way as the anti-spam flag.
            if (mCanExportCustomerList) {
                t &= ~((long) 0x400000);
            }
            if (mCanExportCustomerStatistic) {
                t &= ~((long) 0x800000);
            }
            if (mCanExportGroupList) {
                t &= ~((long) 0x1000000);
            }
            mParams.groupRights = t;
            Logger3.log(TAG, "onCompleteClicked()", mParams.groupRights);
            // Passes this activity and the final bits. The boolean the callback returns is
            // ignored.
            mIntentCallback.onRightsSelected(this, mParams.groupRights);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        // Caches every row and label by id. initView dereferences these fields, so it must run
        // after this method, and the content view from initLayout must already be set.
        this.mTopBarView = findViewById(IdRes6.top_bar);
        this.mCustomerAuthSubTitleTv = findViewById(IdRes6.customer_auth_sub_title_tv);

        this.mGroupAuthSubTitleTv = findViewById(IdRes6.group_auth_sub_title_tv);

        this.mShowCustomerListItemView = findViewById(IdRes6.show_customer_list_item);
        this.mExportCustomerListItemView = findViewById(IdRes6.export_customer_list_item);

        this.mShowCustomerStatisticItemView = findViewById(IdRes6.show_customer_statistic_item);
        this.mExportCustomerStatisticItemView = findViewById(IdRes6.export_customer_statistic_item);

        this.mShowCustomerDataItemView = findViewById(IdRes6.show_customer_data_item);
        this.mCustomerShareItemView = findViewById(IdRes6.customer_share_item);
        this.mCustomerCallMeItemView = findViewById(IdRes6.customer_call_me_item);
        this.mCustomerDistributionItemView = findViewById(IdRes6.customer_distribution_item);
        this.mCustomerWorkDistributionItemView = findViewById(IdRes6.customer_work_distribution_item);
        this.mCustomerBatchSendItemView = findViewById(IdRes6.customer_batch_send_item);
        this.mCustomerWelcomeMsgItemView = findViewById(IdRes6.customer_welcome_msg_item);
        this.mCustomerCanNotEditTagItemView = findViewById(IdRes6.customer_can_not_edit_tag_item);
        this.mCustomerServiceAnalysisItemView = findViewById(IdRes6.customer_service_analysis_item);
        this.mConfigAuthSubTitleTv = findViewById(IdRes6.config_auth_sub_title_tv);
        this.mGroupListAuthItemView = findViewById(IdRes6.group_list_auth_item);

        this.mExportGroupListAuthItemView = findViewById(IdRes6.export_group_list_auth_item);

        this.mGroupStatItemView = findViewById(IdRes6.group_stat_item);
        this.mGroupGroupSendItemView = findViewById(IdRes6.group_group_send_item);
        this.mCustomerAntiSpamItemView = findViewById(IdRes6.customer_anti_spam_item);
        this.mGroupDeduplicationItemView = findViewById(IdRes6.group_deduplication_item);

        this.mGroupJoinRoomItemView = findViewById(IdRes6.group_join_room_item);
        this.mGroupResignAuthItemView = findViewById(IdRes6.group_resign_auth_item);

        this.mCustomerQuickReplyItemView = findViewById(IdRes6.customer_quick_reply_item);
        this.mBottomTips = findViewById(IdRes6.bottom_tips);
    }

    @Override
    public void finish() {
        // Skipped in view-only mode, so only edit mode reports back. The back button also reaches
        // this, because it calls finish.
        if (mParams != null && !mParams.onlyViewMode) {
            submitRights();
        }
        super.finish();
    }


    //region override init
    @Override
    public void initData(final Context context, final AttributeSet as) {
        super.initData(context, as);
        // When the Intent or either extra is missing, the fields stay null; a missing callback is
        // tolerated later.
        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra("intent_extra_params");
            mIntentCallback = (RightsCallback) PendingMethod.fromIntent(getIntent(), INTENT_EXTRA_INTENT_CALLBACK);
        }
        // The fallback Params has no rights and onlyViewMode false, so the screen opens in edit
        // mode.
        if (mParams == null) {
            mParams = new Params();
        }
        // Must come after mParams is set, since checkRightOn2 reads it. Example: groupRights
        // 0x80008 gives mCanSharedCustomer true and, through the inverted read below,
        // mCanWorkDistributionCustomer false.
        mCanSharedCustomer = checkRightOn2(0x8);
        mNotCanEditGrpInfo = checkRightOn2(0x2000);
        mCanDistributionCustomer = checkRightOn2(0x20);
        // Inverted read: the right counts as on when the bit is clear.
        mCanWorkDistributionCustomer = !checkRightOn2(0x80000);
        mCanBatchSendCustomer = checkRightOn2(0x40);
        mCanUseWelcomeMsg = checkRightOn2(0x80);
        mCanNotEditServiceTag = checkRightOn2(0x2000000);
        mCanSeeServiceAnalysis = checkRightOn2(0x100);
        mGroupResign = checkRightOn2(0x200);
        mGroupStat = checkRightOn2(0x800);
        mGroupGroupSend = checkRightOn2(0x10000);
        mCanSetAntiSpamRules = !checkRightOn2(0x100000);
        mGroupDeduplicationAuth = checkRightOn2(0x20000);
        mConfigQuickReply = !checkRightOn2(0x40000);
        mCanExportCustomerList = !checkRightOn2(0x400000);
        mCanExportCustomerStatistic = !checkRightOn2(0x800000);
        mCanExportGroupList = !checkRightOn2(0x1000000);
    }

    @Override
    public View initLayout(final LayoutInflater layoutInflater) {
        // Installs the layout directly and returns null instead of an inflated view. The
        // findViewById calls in bindView depend on this content being in place.
        this.setContentView(ResourceIds13.activity_customer_server_group_authority_manage);
        return null;
    }


    @Override
    public void initView() {
        super.initView();
        // Relies on bindView for the view fields and on initData for mParams and the flags;
        // without them the first dereference throws NullPointerException.
        initTopBar();

        // Default titles go in first; the industry branches below may overwrite some of them.
        this.mCustomerAuthSubTitleTv.setText(BaseStringUtil.getText(StringRes8.customer_auth_sub_title));
        this.mGroupAuthSubTitleTv.setText(BaseStringUtil.getText(StringRes8.group_auth_sub_title));

        this.mShowCustomerListItemView.setTitle(BaseStringUtil.getText(StringRes8.show_customer_list));

        this.mExportCustomerListItemView.setTitle(BaseStringUtil.getText(StringRes8.export_customer_list));
        this.mShowCustomerStatisticItemView.setTitle(BaseStringUtil.getText(StringRes8.show_customer_statistic));


        this.mExportCustomerStatisticItemView.setTitle(BaseStringUtil.getText(StringRes8.export_customer_statistic));
        this.mCustomerShareItemView.setTitle(BaseStringUtil.getText(StringRes8.customer_share));
        this.mGroupGroupSendItemView.setTitle(BaseStringUtil.getText(StringRes8.group_group_send));
        this.mCustomerAntiSpamItemView.setTitle(BaseStringUtil.getText(StringRes8.customer_anti_spam));
        this.mCustomerBatchSendItemView.setTitle(BaseStringUtil.getText(StringRes8.customer_batch_send));
        this.mGroupDeduplicationItemView.setTitle(BaseStringUtil.getText(StringRes8.group_deduplication));
        this.mCustomerDistributionItemView.setTitle(BaseStringUtil.getText(StringRes8.customer_distribution));
        this.mCustomerServiceAnalysisItemView.setTitle(BaseStringUtil.getText(StringRes8.customer_service_analysis));
        this.mExportGroupListAuthItemView.setTitle(BaseStringUtil.getText(StringRes8.export_group_list));

        //教育行业
        if (EnterpriseMgrProvider.getManager().isCurrentCorpEducationIndustry()) {
            // In the education industry, customer rows get their own titles. setText with a
            // resource id lets TextView look up the string itself.
            this.mCustomerAuthSubTitleTv.setText(StringRes8.customer_auth_sub_title_education);
            this.mShowCustomerListItemView.setTitle(WwUtil.getString(StringRes8.show_customer_list_education));
            this.mShowCustomerStatisticItemView.setTitle(WwUtil.getString(StringRes8.show_customer_list_education));
            this.mShowCustomerStatisticItemView.setTitle(WwUtil.getString(StringRes8.show_customer_statistic_education));
            this.mCustomerShareItemView.setTitle(WwUtil.getString(StringRes8.customer_share_education));
            this.mCustomerServiceAnalysisItemView.setTitle(WwUtil.getString(StringRes8.customer_service_analysis_education));
            this.mCustomerDistributionItemView.setTitle(WwUtil.getString(StringRes8.customer_distribution_education));

            this.mCustomerCanNotEditTagItemView.setTitle(WwUtil.getString(StringRes8.can_not_edit_tag_education));
        }

        // The industry checks are independent. When more than one is true, the later branch's
        // titles win: for example, the government titles replace the edu-train ones on the three
        // export rows.
        if (EnterpriseMgrProvider.getManager().isCurrentCorpEduTrainIndustry()) {
            this.mExportCustomerListItemView.setTitle(WwUtil.getString(StringRes8.export_customer_list_edu_train));
            this.mExportCustomerStatisticItemView.setTitle(WwUtil.getString(StringRes8.export_customer_statistic_edu_train));
            this.mExportGroupListAuthItemView.setTitle(WwUtil.getString(StringRes8.export_group_list_edu_train));
        }

        if (EnterpriseMgrProvider.getManager().isCurrentCorpGovIndustry()) {
            this.mExportCustomerListItemView.setTitle(WwUtil.getString(StringRes8.export_customer_list_gov));
            this.mExportCustomerStatisticItemView.setTitle(WwUtil.getString(StringRes8.export_customer_statistic_gov));
            this.mExportGroupListAuthItemView.setTitle(WwUtil.getString(StringRes8.export_group_list_gov));

            this.mCustomerCanNotEditTagItemView.setTitle(WwUtil.getString(StringRes8.can_not_edit_tag_gov));
        }
        // The rows for bits 0x1, 0x2 and 0x4 are read-only text even in edit mode, and
        // submitRights passes these bits through unchanged.
        this.mShowCustomerListItemView.setRightText(getRightDesc2(0x1));
        this.mShowCustomerStatisticItemView.setRightText(getRightDesc2(0x2));

        this.mShowCustomerDataItemView.setRightText(getRightDesc2(0x4));

        // Editable rows all follow one pattern. In view mode they get icon type 0 and
        // enabled/disabled text. In edit mode they get icon type 2 and a checkbox seeded from the
        // field, whose listener flips the field and the checkbox together. A change reaches
        // groupRights only in submitRights.
        if (this.mParams.onlyViewMode) {
            this.mCustomerShareItemView.setRightIconType(0);
            this.mCustomerShareItemView.setRightText(getRightDesc2(0x8));
        } else {
            this.mCustomerShareItemView.setRightIconType(2);
            this.mCustomerShareItemView.setAccessoryChecked(this.mCanSharedCustomer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanSharedCustomer = !mCanSharedCustomer;
                    mCustomerShareItemView.setChecked(mCanSharedCustomer);
                }
            });
        }
        // In view mode, a right that is off is hidden. In edit mode the row always shows, so the
        // right can be switched on.
        if (this.mParams.onlyViewMode && !checkRightOn2(0x8)) {
            this.mCustomerShareItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerShareItemView.setVisibility(View.VISIBLE);
        }

        // The group list and join-room rows are text in both modes. Join-room reflects
        // EnterpriseCustomerManageEngine, not a bit of groupRights.
        this.mGroupListAuthItemView.setRightText(getRightDesc2(0x400));
        this.mGroupJoinRoomItemView.setRightText(EnterpriseCustomerManageEngine.isGroupJoinRoomOn() ? WwUtil.getString(StringRes8.right_enabled) : WwUtil.getString(StringRes8.right_disabled));
        if (this.mParams.onlyViewMode) {
            this.mGroupResignAuthItemView.setRightIconType(0);
            this.mGroupResignAuthItemView.setRightText(getRightDesc2(0x200));

            this.mGroupStatItemView.setRightIconType(0);
            this.mGroupStatItemView.setRightText(getRightDesc2(0x800));

            this.mGroupGroupSendItemView.setRightIconType(0);
            this.mGroupGroupSendItemView.setRightText(getRightDesc2(0x10000));
        } else {
            // This VISIBLE is decided again by the visibility checks that follow the mode branch.
            this.mGroupResignAuthItemView.setVisibility(View.VISIBLE);
            this.mGroupResignAuthItemView.setAccessoryChecked(mGroupResign, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupResign = !mGroupResign;
                    mGroupResignAuthItemView.setChecked(mGroupResign);
                }
            });

            this.mGroupStatItemView.setVisibility(View.VISIBLE);
            this.mGroupStatItemView.setAccessoryChecked(mGroupStat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupStat = !mGroupStat;
                    mGroupStatItemView.setChecked(mGroupStat);
                }
            });

            this.mGroupGroupSendItemView.setVisibility(View.VISIBLE);
            this.mGroupGroupSendItemView.setAccessoryChecked(mGroupGroupSend, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupGroupSend = !mGroupGroupSend;
                    mGroupGroupSendItemView.setChecked(mGroupGroupSend);
                }
            });
        }
        // The three group rows are hidden in view mode when their direct bit is clear.
        if (this.mParams.onlyViewMode && !checkRightOn2(0x800)) {
            this.mGroupStatItemView.setVisibility(View.GONE);
        } else {
            this.mGroupStatItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode && !checkRightOn2(0x10000)) {
            this.mGroupGroupSendItemView.setVisibility(View.GONE);
        } else {
            this.mGroupGroupSendItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode && !checkRightOn2(0x200)) {
            this.mGroupResignAuthItemView.setVisibility(View.GONE);
        } else {
            this.mGroupResignAuthItemView.setVisibility(View.VISIBLE);
        }

        this.mCustomerCallMeItemView.setRightText(getRightDesc2(0x10));

        if (this.mParams.onlyViewMode) {
            this.mCustomerDistributionItemView.setRightIconType(0);
            this.mCustomerDistributionItemView.setRightText(getRightDesc2(0x20));
        } else {
            this.mCustomerDistributionItemView.setRightIconType(2);
            this.mCustomerDistributionItemView.setAccessoryChecked(this.mCanDistributionCustomer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanDistributionCustomer = !mCanDistributionCustomer;
                    mCustomerDistributionItemView.setChecked(mCanDistributionCustomer);
                }
            });
        }
        if (this.mParams.onlyViewMode && !checkRightOn2(0x20)) {
            this.mCustomerDistributionItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerDistributionItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mCustomerWorkDistributionItemView.setRightIconType(0);
            // Inverted bit: getRightDescReversed shows enabled while 0x80000 is clear.
            this.mCustomerWorkDistributionItemView.setRightText(getRightDescReversed(0x80000));
        } else {
            // 取反
            this.mCustomerWorkDistributionItemView.setRightIconType(2);
            this.mCustomerWorkDistributionItemView.setAccessoryChecked(this.mCanWorkDistributionCustomer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanWorkDistributionCustomer = !mCanWorkDistributionCustomer;
                    mCustomerWorkDistributionItemView.setChecked(mCanWorkDistributionCustomer);
                }
            });
        }
        // Hidden in view mode when the bit is set, the inverted counterpart of the check used for
        // direct bits.
        if (this.mParams.onlyViewMode && checkRightOn2(0x80000)) {
            this.mCustomerWorkDistributionItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerWorkDistributionItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mCustomerBatchSendItemView.setRightIconType(0);
            this.mCustomerBatchSendItemView.setRightText(getRightDesc2(0x40));
        } else {
            this.mCustomerBatchSendItemView.setRightIconType(2);
            this.mCustomerBatchSendItemView.setAccessoryChecked(this.mCanBatchSendCustomer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanBatchSendCustomer = !mCanBatchSendCustomer;
                    mCustomerBatchSendItemView.setChecked(mCanBatchSendCustomer);
                }
            });
        }
        // Parsed as (view mode and bit clear) or education industry, so education companies never
        // see this row in either mode.
        if (this.mParams.onlyViewMode && !checkRightOn2(0x40) || (EnterpriseMgrProvider.getManager().isCurrentCorpEducationIndustry())) {
            this.mCustomerBatchSendItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerBatchSendItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mCustomerAntiSpamItemView.setRightIconType(0);
            this.mCustomerAntiSpamItemView.setRightText(getRightDescReversed(0x100000));
        } else {
            this.mCustomerAntiSpamItemView.setRightIconType(2);
            this.mCustomerAntiSpamItemView.setAccessoryChecked(this.mCanSetAntiSpamRules, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanSetAntiSpamRules = !mCanSetAntiSpamRules;
                    mCustomerAntiSpamItemView.setChecked(mCanSetAntiSpamRules);
                }
            });
        }
        // Same shape for anti-spam, but with the inverted test: in view mode the row hides when
        // 0x100000 is set, and education companies never see it.
        if (this.mParams.onlyViewMode && checkRightOn2(0x100000) || (EnterpriseMgrProvider.getManager().isCurrentCorpEducationIndustry())) {
            this.mCustomerAntiSpamItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerAntiSpamItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mGroupDeduplicationItemView.setRightIconType(0);
            this.mGroupDeduplicationItemView.setRightText(getRightDesc2(0x20000));
        } else {
            this.mGroupDeduplicationItemView.setRightIconType(2);
            this.mGroupDeduplicationItemView.setAccessoryChecked(this.mGroupDeduplicationAuth, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupDeduplicationAuth = !mGroupDeduplicationAuth;
                    mGroupDeduplicationItemView.setChecked(mGroupDeduplicationAuth);
                }
            });
        }
        // Education companies also never see the deduplication row, whatever the mode.
        if (this.mParams.onlyViewMode && !checkRightOn2(0x20000) || (EnterpriseMgrProvider.getManager().isCurrentCorpEducationIndustry())) {
            this.mGroupDeduplicationItemView.setVisibility(View.GONE);
        } else {
            this.mGroupDeduplicationItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mCustomerWelcomeMsgItemView.setRightIconType(0);
            this.mCustomerWelcomeMsgItemView.setRightText(getRightDesc2(0x80));
        } else {
            this.mCustomerWelcomeMsgItemView.setRightIconType(2);
            this.mCustomerWelcomeMsgItemView.setAccessoryChecked(this.mCanUseWelcomeMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanUseWelcomeMsg = !mCanUseWelcomeMsg;
                    mCustomerWelcomeMsgItemView.setChecked(mCanUseWelcomeMsg);
                }
            });
        }
        if (this.mParams.onlyViewMode && !checkRightOn2(0x80)) {
            this.mCustomerWelcomeMsgItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerWelcomeMsgItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mCustomerCanNotEditTagItemView.setRightIconType(0);
            this.mCustomerCanNotEditTagItemView.setRightText(getRightDescReversed(0x2000000));
        } else {
            this.mCustomerCanNotEditTagItemView.setRightIconType(2);
            // The checkbox shows the negation of mCanNotEditServiceTag, and the listener keeps it
            // that way. Example: bit 0x2000000 clear gives a false field and a ticked box. One
            // click makes the field true and unticks the box, so submitRights keeps the bit set.
            this.mCustomerCanNotEditTagItemView.setAccessoryChecked(!this.mCanNotEditServiceTag, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanNotEditServiceTag = !mCanNotEditServiceTag;
                    mCustomerCanNotEditTagItemView.setChecked(!mCanNotEditServiceTag);
                }
            });
        }
        // Hidden in view mode when the bit is set, matching the reversed text above.
        if (this.mParams.onlyViewMode && checkRightOn2(0x2000000)) {
            this.mCustomerCanNotEditTagItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerCanNotEditTagItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mCustomerServiceAnalysisItemView.setRightIconType(0);
            this.mCustomerServiceAnalysisItemView.setRightText(getRightDesc2(0x100));
        } else {
            this.mCustomerServiceAnalysisItemView.setRightIconType(2);
            this.mCustomerServiceAnalysisItemView.setAccessoryChecked(this.mCanSeeServiceAnalysis, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanSeeServiceAnalysis = !mCanSeeServiceAnalysis;
                    mCustomerServiceAnalysisItemView.setChecked(mCanSeeServiceAnalysis);
                }
            });
        }
        if (this.mParams.onlyViewMode && !checkRightOn2(0x100)) {
            this.mCustomerServiceAnalysisItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerServiceAnalysisItemView.setVisibility(View.VISIBLE);
        }

        // Hides the config sub-title in view mode only when none of these rows grants anything:
        // 0x20, 0x40 and 0x80 clear, and the inverted 0x80000 set.
        if (this.mParams.onlyViewMode && !checkRightOn2(0x20) && !checkRightOn2(0x40) && !checkRightOn2(0x80) && checkRightOn2(0x80000)) {
            this.mConfigAuthSubTitleTv.setVisibility(View.GONE);
        } else {
            this.mConfigAuthSubTitleTv.setVisibility(View.VISIBLE);
        }


        if (this.mParams.onlyViewMode) {
            this.mCustomerQuickReplyItemView.setRightIconType(0);
            this.mCustomerQuickReplyItemView.setRightText(getRightDescReversed(0x40000));
        } else {
            this.mCustomerQuickReplyItemView.setRightIconType(2);
            this.mCustomerQuickReplyItemView.setAccessoryChecked(this.mConfigQuickReply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfigQuickReply = !mConfigQuickReply;
                    mCustomerQuickReplyItemView.setChecked(mConfigQuickReply);
                }
            });
        }
        if (this.mParams.onlyViewMode && checkRightOn2(0x40000)) {
            this.mCustomerQuickReplyItemView.setVisibility(View.GONE);
        } else {
            this.mCustomerQuickReplyItemView.setVisibility(View.VISIBLE);
        }

        // The bottom tips appear only in view mode.
        if (this.mParams.onlyViewMode) {
            this.mBottomTips.setVisibility(View.VISIBLE);
        } else {
            this.mBottomTips.setVisibility(View.GONE);
        }


        // The three export rows use inverted bits: reversed text in view mode, and the row is
        // hidden when its bit is set.
        if (this.mParams.onlyViewMode) {
            this.mExportCustomerListItemView.setRightIconType(0);
            this.mExportCustomerListItemView.setRightText(getRightDescReversed(0x400000));
        } else {
            this.mExportCustomerListItemView.setRightIconType(2);
            this.mExportCustomerListItemView.setAccessoryChecked(this.mCanExportCustomerList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanExportCustomerList = !mCanExportCustomerList;
                    mExportCustomerListItemView.setChecked(mCanExportCustomerList);
                }
            });
        }
        if (this.mParams.onlyViewMode && checkRightOn2(0x400000)) {
            this.mExportCustomerListItemView.setVisibility(View.GONE);
        } else {
            this.mExportCustomerListItemView.setVisibility(View.VISIBLE);
        }


        if (this.mParams.onlyViewMode) {
            this.mExportCustomerStatisticItemView.setRightIconType(0);
            this.mExportCustomerStatisticItemView.setRightText(getRightDescReversed(0x800000));
        } else {
            this.mExportCustomerStatisticItemView.setRightIconType(2);
            this.mExportCustomerStatisticItemView.setAccessoryChecked(this.mCanExportCustomerStatistic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanExportCustomerStatistic = !mCanExportCustomerStatistic;
                    mExportCustomerStatisticItemView.setChecked(mCanExportCustomerStatistic);
                }
            });
        }
        if (this.mParams.onlyViewMode && checkRightOn2(0x800000)) {
            this.mExportCustomerStatisticItemView.setVisibility(View.GONE);
        } else {
            this.mExportCustomerStatisticItemView.setVisibility(View.VISIBLE);
        }

        if (this.mParams.onlyViewMode) {
            this.mExportGroupListAuthItemView.setRightIconType(0);
            this.mExportGroupListAuthItemView.setRightText(getRightDescReversed(0x1000000));
        } else {
            this.mExportGroupListAuthItemView.setRightIconType(2);
            this.mExportGroupListAuthItemView.setAccessoryChecked(this.mCanExportGroupList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanExportGroupList = !mCanExportGroupList;
                    mExportGroupListAuthItemView.setChecked(mCanExportGroupList);
                }
            });
        }
        if (this.mParams.onlyViewMode && checkRightOn2(0x1000000)) {
            this.mExportGroupListAuthItemView.setVisibility(View.GONE);
        } else {
            this.mExportGroupListAuthItemView.setVisibility(View.VISIBLE);
        }

        // Runs after the per-row visibility checks, so a false result hides the whole group
        // section in either mode, including the sub-title looked up again by id.
        if (!isAppShown()) {
            ViewUtil.setVisibleOrGone(findViewById(IdRes6.group_auth_sub_title_tv), false);
            ViewUtil.setVisibleOrGone(mGroupListAuthItemView, false);
            ViewUtil.setVisibleOrGone(mGroupStatItemView, false);
            ViewUtil.setVisibleOrGone(mGroupJoinRoomItemView, false);
            ViewUtil.setVisibleOrGone(mGroupResignAuthItemView, false);
            ViewUtil.setVisibleOrGone(mGroupGroupSendItemView, false);
            ViewUtil.setVisibleOrGone(mGroupDeduplicationItemView, false);
            ViewUtil.setVisibleOrGone(mExportGroupListAuthItemView, false);
        }

        // Runs last, so this alone decides the join-room row, even when the group section was
        // hidden just above.
        if (EnterpriseCustomerManageEngine.isGroupJoinRoomOn()) {
            ViewUtil.setVisibleOrGone(mGroupJoinRoomItemView, true);
        } else {
            ViewUtil.setVisibleOrGone(mGroupJoinRoomItemView, false);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(final View view, final int type) {
        // Type 1, the back button from initTopBar, just finishes, and finish submits in edit mode.
        // Type 128 submits and then finishes. Any other type is ignored.
        if (type != 1) {
            if (type == 128) {
                submitRights();
                finish();
            }
        }
        else {
            finish();
        }
    }
    //endregion

    public static class Params implements Parcelable {
        /**
         * The rights bit set. Which bits are direct and which are inverted is decided by the
         * activity, not by this class.
         */
        public long groupRights = 0;
        /**
         * When true, initView shows text only and finish does not submit.
         */
        public boolean onlyViewMode = false; // 是否是查看模式

        public Params() {
            super();
            groupRights = 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, long then byte, must match the read order in the Parcel
            // constructor.
            dest.writeLong(groupRights);
            dest.writeByte((byte) (onlyViewMode ? 1 : 0));
        }

        public Params(Parcel in) {
            groupRights = in.readLong();
            // Any nonzero byte reads back as true.
            onlyViewMode = in.readByte() != 0;
        }

        /**
         * Required by Parcelable; getParcelableExtra in initData uses it to rebuild Params.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

    /**
     * Adapts the generic ActivityCallback to a typed one: subclasses implement onRightsSelected
     * and receive the rights as a long.
     */
    public abstract static class RightsCallback implements ActivityCallback {

        @Override
        public void onCallback(Activity activity, Object[] params) {
            // params is checked by its array type, so only a Long[] is unpacked, and null, empty
            // or any other array yields 0. Example: new Long[]{9L} gives 9, while new Object[]{9L}
            // gives 0. A null first element throws on unboxing and is logged by the catch, as is
            // any exception from onRightsSelected. The returned boolean is ignored.
            try {
                if (params == null || params.length == 0) {
                    onRightsSelected(activity, 0);
                } else if (params instanceof Long[]) {
                    onRightsSelected(activity, ((Long) params[0]).longValue());
                } else {
                    onRightsSelected(activity, 0);
                }
            } catch (Exception e) {
                Logger3.error(TAG, "onCallback onCallback err: ", e);
            }
        }

        /**
         * 回调结果
         */
        public abstract boolean onRightsSelected(Activity activity, long rights);
    }

}

/*
 * Shows the settings page for an app conversation picked by a business id passed in the intent:
 * app icon and name, pin-to-top and mute switches, an optional message-notification switch, an
 * enter-app button and extra rows that appear only for certain business ids. initData reads the
 * id, finds or creates the ConversationItem and closes the page when it finds none; initView then
 * fills the views and calls the setup methods for the optional rows. The pin and mute switches go
 * through setTop and setShield, whose callbacks flip mIsTop or mIsMute only on success and then
 * call updateView so both switches show the stored flags. The corporate group switch goes through
 * modifyCorpConfig and applyCorpGroupConfigResult, which share bShowCorpGroup. The enter button
 * sends each supported id to its own screen.
 */
package com.tencent.wework.common.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonDescriptionView;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.Wxtimeline;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback;
import com.tencent.weworklocal.foundation.callback.ISetShieldCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.text.DecimalFormat;
import java.util.Arrays;

import moai.oss.local.KvDefine;

import unnamed.CustomerServiceProvider;
import unnamed.ColorIds;
import unnamed.DrawableRes2;
import unnamed.OpenApiEngine;
import unnamed.ViewIds4;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds6;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.CloudDiskProvider;
import unnamed.AttendanceActivity2Param;
import unnamed.FeatureSwitch;
import unnamed.AttendanceManager;
import unnamed.EnterpriseMgrProvider;
import unnamed.Callback7;
import unnamed.JournalLinkChecker;
import unnamed.ImageUrlManager;
import unnamed.ToastUtil2;
import unnamed.ApprovalProvider;
import unnamed.CorpInfoProvider;
import unnamed.ColleagueServiceProvider;
import unnamed.OpenApiManager;
import unnamed.PopupPstnManager;
import unnamed.Logger7;
import unnamed.EnterpriseProvider;
import unnamed.ColorUtil;
import unnamed.ConfigManager2;

/**
 * App会话菜单。
 */
public class CommonAppConvMenuActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {

    private static final String TAG = "CommonAppConvMenuActivity";

    /**
     * Intent extra key holding the business id as a long; startForBusiness and
     * startForResultForBusiness write the same string literal instead of this constant, so the two
     * must stay equal.
     */
    private static final String EXTRA_BUSINESSID = "extra_common_app_businessid";

    private TopBarView mTopBarView = null;
    public CommonItemView mTop = null;
    private CommonItemView mHidden = null;
    public CommonItemView mMute = null;
    public CommonItemView mMsgNotific;
    public ConfigurableTextView mMsgNotificTips;
    public Button mEnterApp = null;

    // 如果需要，可以配置一个按键项。
    private CommonItemView mOptionalItem1 = null;
    public CommonItemView mOptionalItemEnd = null;
    public CommonItemView mOptionalItemBottom = null;

    public TextView mOptionItemBottomTextViewTips = null;

    /**
     * Row with the customer contact score text; it is filled only by setupCustomerContactItem,
     * which runs for business id 10088 when the DAU config switch is on.
     */
    private CommonItemView mEnterpriseManageMaxCustomerNumberTv = null;

    private TextView mPageBottomTextViewTips = null;

    private PhotoImageView mAppIcon;

    private TextView mAppLabel;

    /**
     * Conversation behind this page; initData sets it from ConversationEngine or from a special or
     * mock item, and the page finishes when it stays null.
     */
    private ConversationItem mConversationItem = null;
    /**
     * Pin and mute flags are read from the real conversation in initData, stay false for special
     * and mock items, and change only in the success branches of the setTop and setShield
     * callbacks.
     */
    private boolean mIsTop = false;
    private boolean mIsMute = false;
    /**
     * Business id from the intent extra; it is -1 when the extra is absent, which makes initData
     * finish the page.
     */
    public long mBusinessId;
    /**
     * True while the corporate group is shown; it starts as the inverse of the corp config's
     * bHideCorpGroup and flips only after modifyCorpConfig succeeds.
     */
    public boolean bShowCorpGroup = false;


    @Override
    public boolean isOrientationUser() {
        return true;
    }

    /**
     * Fills the customer contact row from the score response: it acts only when rsp and its
     * roomAppIntroduction are both non-null, puts the decoded wording on the right and optionally
     * adds a tinted warning icon. The first parameter is not read.
     */
    private void updateMaxCustomerNumberItem(int i, Contact.GetCorpMaxCustomerInfoRsp rsp) {
        if (rsp != null) {
            if (rsp.roomAppIntroduction != null) {
                String scoreWordingText = StringUtils3.bytesToUtf8(rsp.roomAppIntroduction.scoreWordingText);
                mEnterpriseManageMaxCustomerNumberTv.setRightText(scoreWordingText);

                // The icon tint comes from the response's hint color, turned into a colour string
                // and parsed by Color.parseColor, with 4 dp converted to pixels between text and
                // icon.
                if (rsp.roomAppIntroduction.showWarningIcon) {
                    String colorString = ColorUtil.toColorString(rsp.roomAppIntroduction.hintImageColor);
                    int warningDrawableColor = Color.parseColor(colorString);
                    Drawable warningDrawable = WwUtil.getTintedDrawable(DrawableRes2.warningIcon, warningDrawableColor);
                    mEnterpriseManageMaxCustomerNumberTv.setRightTextDrawable(warningDrawable, true);
                    mEnterpriseManageMaxCustomerNumberTv.getRightTextView().setCompoundDrawablePadding(WwUtil.dip2px(4));
                }

                // The right text color is reset to the normal text color whether or not the
                // warning icon was added.
                int normalColor = WwUtil.getColor(this, ColorIds.normalText);
                mEnterpriseManageMaxCustomerNumberTv.setRightTextColor(normalColor);

            }
        }

    }

    /**
     * Reports the click and opens the customer contact detail page in the in-app web view, with a
     * fixed title and no share menu, launched through startActivitySafely.
     */
    private void openCustomerContactDetail(View view) {
        SS.report(79503295, "customer_contact_detail_click", 1);
        JsWebLauncher.LaunchParam data = new JsWebLauncher.LaunchParam();
        data.url = "https://work.weixin.qq.com/nl/wecom_point/customer?type=group";
        data.title = BaseStringUtil.getString(ResourceIds11.customerContactDetailTitle);
        data.fixedTitle = true;
        data.showShareMenu = false;
        Intent intent = JsWebLauncher.buildIntent(this, data);
        WwUtil.startActivitySafely(this, intent);
    }

    /**
     * Handles the result of the corporate group config change. It first shows the requested state,
     * which is the opposite of the flag, then on errCode 0 flips the flag to match and sends an
     * enterprise_customer_update event; on any other code it shows a toast and puts the switch
     * back to the unchanged flag. It returns true in every case.
     */
    private boolean applyCorpGroupConfigResult(Integer errCode) {

        Logger7.d(TAG, "configOptionalItemEnd()", errCode, bShowCorpGroup);

        mOptionalItemBottom.setChecked(!bShowCorpGroup);

        // errCode is an Integer compared with 0 by unboxing.
        if (errCode == 0) {
            bShowCorpGroup = !bShowCorpGroup;
            mOptionalItemBottom.setChecked(bShowCorpGroup);
            WwUtil.getEventCenter().sendEvent("enterprise_customer_update", 111, 0, 0, null);
        } else {
            ToastUtil2.showToast(ResourceIds11.corpGroupConfigFailed);
            mOptionalItemBottom.setChecked(bShowCorpGroup);
        }
        return true;
    }

    private void onCorpGroupItemClicked(View clickedView) {

        // The request result comes back through the Callback7 into applyCorpGroupConfigResult.
        modifyCorpConfig(this::applyCorpGroupConfigResult);
    }


    /**
     * Does nothing unless the page is for the colleague business (10034); the list screen gets 1
     * as its first argument and the app name as its second.
     */
    private void openColleagueFollowedPosts(String appName, View view) {
        if (!this.isColleagueBusiness()) {
            return;
        }
        Intent intent = ColleagueServiceProvider.getColleagueService().obtainIntent_ColleagueFollowedPostListActivity(
                1,
                appName);
        WwUtil.startActivitySafely(this, intent);
    }

    /**
     * Launches this page for a business id; a negative id makes initData close the page at once.
     */
    public static void startForBusiness(Activity activity, long businessId) {
        final Intent intent = new Intent(activity, CommonAppConvMenuActivity.class);
        intent.putExtra("extra_common_app_businessid", businessId);
        activity.startActivity(intent);
    }

    /** The app conversation's remote id is its business id (10011, 10017, ...). */
    public static void start(Activity activity, long businessId) {
        // Delegates to startForBusiness, so it starts the page without a request code.
        startForBusiness(activity, businessId);
    }

    /**
     * Same as startForBusiness but through startActivityForResult, so the caller's
     * onActivityResult receives requestCode when this page finishes.
     */
    public static void startForResultForBusiness(Activity activity, long businessId, int requestCode) {
        final Intent intent = new Intent(activity, CommonAppConvMenuActivity.class);
        intent.putExtra("extra_common_app_businessid", businessId);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Sends bHideCorpGroup equal to the current show flag, which asks for the opposite of the
     * present state: with the group shown (true) the request hides it, and with it hidden (false)
     * the request shows it. The flag itself is not changed here; applyCorpGroupConfigResult flips
     * it on success. The value 30 is passed through as the first argument.
     */
    public final void modifyCorpConfig(Callback7<Integer> callback) {
        Corpinfo.CorpConfig config = new Corpinfo.CorpConfig();
        config.bHideCorpGroup = bShowCorpGroup;
        EnterpriseMgrProvider.get().modifySaasCorpConfig(30, config, callback);
    }

    @Override
    public void bindView() {
        // Binds the rows the setup methods use; setupOptionalItemBottom and setupOptionBottomTips
        // look up their views again by the same ids.
        super.bindView();
        mOptionalItem1 = findViewById(ViewIds4.optionalItem1);
        mOptionalItemEnd = findViewById(ViewIds4.optionalItemEnd);
        mOptionalItemBottom = findViewById(ViewIds4.optionalItemBottom);

        mOptionItemBottomTextViewTips = findViewById(ViewIds4.optionalItemBottomTips);

        mEnterpriseManageMaxCustomerNumberTv = findViewById(ViewIds4.maxCustomerNumberItem);

        mPageBottomTextViewTips = findViewById(ViewIds4.pageBottomTips);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (getIntent() != null) {

            // A missing extra gives -1. With no intent at all mBusinessId keeps its field default
            // of 0, which passes the check below.
            mBusinessId = getIntent().getLongExtra(EXTRA_BUSINESSID, -1);
        }
        // Negative ids end the page; initView then finds mConversationItem null and returns early.
        if (mBusinessId < 0) {
            // Error.
            Logger7.v(TAG, "onCreate invalid mBusinessId: ", mBusinessId);
            finish();
            return;
        }
        // 从ConversationEngine获取。
        mConversationItem = ConversationEngine.getInstance().findItemInList(mBusinessId);
        if (mConversationItem != null) {
            mIsTop = mConversationItem.getConversation().getInfo().isStickied;
            mIsMute = mConversationItem.getConversation().getIsInactive();
        } else if (isColleagueBusiness()) {
            mConversationItem = ConversationItem.createSpecialItem(10034);
        } else if (mBusinessId == 10085L) {
            mConversationItem = ConversationItem.createSpecialItem(10085);
        } else if (mBusinessId == 10084L) {
            mConversationItem = ConversationItem.createSpecialItem(10084);
        } else if (mBusinessId == 10088L) {
            mConversationItem = ConversationItem.createSpecialItem(10088);
        } else if (ConfigManager2.get().needMockSpecialConvItem_EnterpriseAppItemPool(mBusinessId)) {
            mConversationItem = ConversationItem.createMockItem((int) mBusinessId);
        }

        // Read before the null check, so the flag is set even when the page is about to finish.
        bShowCorpGroup = !CorpInfoProvider.get().getCorpInfo().bHideCorpGroup;

        // initView checks for the null item itself, so views are not filled after this finish
        // call.
        if (mConversationItem == null) {
            finish();
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set on the activity before the base initLayout runs, and its return value
        // is passed on.
        setContentView(ResourceIds6.commonAppConvMenuLayout);
        return super.initLayout(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        // Returns before touching any view when initData found no item.
        if (mConversationItem == null) return;

        // App图标
        mAppIcon = findViewById(ViewIds4.appIcon);
        // Uses the item's photo URL and its default photo resource.
        mAppIcon.setImageResized(mConversationItem.getPhotoUrl(), mConversationItem.getDefaultPhotoResId(), true, null);

        // App名称
        mAppLabel = findViewById(ViewIds4.appLabel);
        mAppLabel.setText(getAppName());

        // 标题栏
        mTopBarView = (TopBarView) findViewById(ViewIds4.topBar);
        // Button in topbar.
        mTopBarView.setButton(1, DrawableRes2.topBarBack, 0);
        // Button 1 is the back button, handled in onTopBarViewButtonClicked; button 2 carries the
        // title, which is the app name.
        mTopBarView.setButton(2, 0, getTopBarTitle());
        mTopBarView.setOnButtonClickedListener(this);

        mTop = (CommonItemView) findViewById(ViewIds4.topItem);
        mTop.setContentInfo(getString(ResourceIds11.stickyOnTop));
        // The switch starts from mIsTop; the listener does not change the flag, it waits for
        // setTop's callback.
        mTop.setAccessoryChecked(mIsTop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For 10034, 10061 and 10088 a special conversation is created first, and only a
                // zero retCode goes on to setTop with the conversation returned.
                if (mBusinessId == 10034L ||
                        mBusinessId == 10061L ||
                        mBusinessId == 10088L) {
                    ConversationService conversationService = ConversationEngine.getConversationService3();
                    conversationService.CreateSpecialConversation(
                            3,
                            mBusinessId,
                            new ICreateConversationCallback() {
                                @Override
                                public void onResult(int retCode, Conversation conversation) {
                                    if (retCode == 0) {
                                        callSetTop(CommonAppConvMenuActivity.this, conversation);
                                    }
                                }
                            });
                } else {
                    // Other ids use the stored item's conversation and do nothing when the item
                    // has none.
                    if (getConversationItem(CommonAppConvMenuActivity.this).getConversation() == null) {
                        return;
                    }

                    callSetTop(CommonAppConvMenuActivity.this, getConversationItem(CommonAppConvMenuActivity.this).getConversation());
                }
            }
        });

        mMute = (CommonItemView) findViewById(ViewIds4.muteItem);
        mMute.setContentInfo(getString(ResourceIds11.muteNotifications));
        mMute.setAccessoryChecked(mIsMute, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same split as the pin switch: the special ids first create the conversation, and
                // the rest use the stored one and stop when it is null.
                if (mBusinessId == 10034L ||
                        mBusinessId == 10061L ||
                        mBusinessId == 10088L) {
                    ConversationService conversationService = ConversationEngine.getConversationService3();
                    conversationService.CreateSpecialConversation(
                            3,
                            mBusinessId,
                            new ICreateConversationCallback() {
                                @Override
                                public void onResult(int retCode, Conversation conversation) {
                                    if (retCode == 0) {
                                        callSetShield(CommonAppConvMenuActivity.this, conversation);
                                    }
                                }
                            });

                } else {
                    if (getConversationItem(CommonAppConvMenuActivity.this).getConversation() == null) {
                        return;
                    }
                    callSetShield(CommonAppConvMenuActivity.this, getConversationItem(CommonAppConvMenuActivity.this).getConversation());
                }

            }
        });
        mMsgNotific = (CommonItemView) findViewById(ViewIds4.msgNotificItem);
        mMsgNotificTips = (ConfigurableTextView) findViewById(ViewIds4.msgNotificTips);
        // The notification row and its tips appear only for the ids isMsgNotificVisible accepts;
        // elsewhere they keep their layout visibility.
        if (this.isMsgNotificVisible()) {
            mMsgNotific.setVisibility(View.VISIBLE);
            mMsgNotificTips.setVisibility(View.VISIBLE);
            // appItem may be null; the forced check below then never matches, and the switch gets
            // no listener.
            final AppItemData appItem = OpenApiEngine.getAppItemById(mBusinessId);
            final boolean bIsAppHidden = OpenApiEngine.isAppHidden(appItem);
            mMsgNotific.setContentInfo(this.getString(ResourceIds11.msgNotification));

            WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
            boolean bIsForcedMsgNotifiedApp = false;
            if (domainsInfo != null) {
                // The forced list is a comma-separated string of open app ids such as "101,202";
                // each entry is parsed with Integer.parseInt without trimming and mapped to a
                // local app item, and the app counts as forced when any mapped item has the same
                // key id as appItem.
                String ww243ForceOpenMsgAppid = StringUtils3.bytesToUtf8(domainsInfo.ww243ForceOpenMsgAppid);
                // 非空
                if (!StringUtils3.isNullOrEmpty(ww243ForceOpenMsgAppid)) {
                    String[] split = ww243ForceOpenMsgAppid.split(",");
                    for (String sAppId : Arrays.asList(split)) {
                        int appId = Integer.parseInt(sAppId);
                        AppItemData localAppItem = OpenApiEngine.getAppItemByOpenAppId(appId);
                        if (appItem == null || localAppItem == null) {
                            continue;
                        }
                        if (localAppItem.getKeyId() == appItem.getKeyId()) {
                            bIsForcedMsgNotifiedApp = true;
                        }
                    }
                }
            }

            // A forced app shows fixed text, loses its switch and is written as not hidden.
            // appItem is non-null here because the loop sets the flag only after checking it.
            if (bIsForcedMsgNotifiedApp) {
                // 强行打开
                mMsgNotific.setRightText(WwUtil.getString(ResourceIds11.msgNotificForcedOn));
                mMsgNotific.disableAccessory();
                OpenApiManager.get().setHiddenApp(appItem.getKeyId(), false);
            } else {
                if (appItem != null) {
                    // The switch state follows the hidden state of the app, not the opposite.
                    mMsgNotific.setAccessoryChecked(bIsAppHidden, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the hidden state fresh on each click, writes its opposite and
                            // sets the switch to that new value; which report is sent depends on
                            // the state before the click.
                            boolean isAppHidden = OpenApiEngine.isAppHidden(appItem);
                            OpenApiManager.get().setHiddenApp(appItem.getKeyId(), !isAppHidden);
                            mMsgNotific.setChecked(!isAppHidden);
                            if (isAppHidden) {
                                KvDefine.CLOSE_APP_REMIND_SWITCH.report();
                            } else {
                                KvDefine.OPEN_APP_REMIND_SWITCH.report();
                            }
                        }
                    });
                }
            }
        }
        mEnterApp = (Button) findViewById(ViewIds4.enterAppButton);
        mEnterApp.setOnClickListener(this);
        // Visibility comes from isEnterAppDisabled; clicks reach onClick and then
        // onEnterAppClicked.
        mEnterApp.setVisibility(this.isEnterAppDisabled() ? View.GONE : View.VISIBLE);
        mEnterApp.setText(this.getEnterButtonText());

        // Each setup call decides by mBusinessId what its row shows and whether it is visible.
        setupDescriptionView();
        setupOptionalItem1();
        setupOptionalItemEnd();

        setupOptionalItemBottom();
        setupOptionBottomTips();
        setupPageBottomTips();


    }


    /**
     * Shows the customer contact row with its title and click handler at once, then fills the
     * right text when the asynchronous score fetch returns; the exposure is reported each time
     * this runs.
     */
    public void setupCustomerContactItem() {
        ContactService.getService().FetchWeWorkScoreInfo((retCode, rsp) -> {
            updateMaxCustomerNumberItem(retCode, rsp);
        });

        mEnterpriseManageMaxCustomerNumberTv.setBlackTitle(BaseStringUtil.getString(ResourceIds11.customerContactDetailTitle));
        mEnterpriseManageMaxCustomerNumberTv.setOnClickListener((view) -> {
            openCustomerContactDetail(view);
        });
        mEnterpriseManageMaxCustomerNumberTv.setVisibility(View.VISIBLE);

        SS.report(79503295, "customer_contact_detail_exposure", 1);

    }

    /**
     * Shows a titled description for 10086, 10167, 10088 and 10134; the checks are separate ifs
     * but the ids differ, so at most one applies, and any other id leaves the view as the layout
     * sets it.
     */
    public void setupDescriptionView() {
        final CommonDescriptionView descriptionView = (CommonDescriptionView) findViewById(ViewIds4.descriptionView);
        if (mBusinessId == 10086L) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setTitle(WwUtil.getString(ResourceIds11.descriptionTitle));
            // For 10086 the first matching corp type wins, in this order: education industry,
            // personal mode, industry type 5, education and training, then the default text.
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                descriptionView.setContent(WwUtil.getString(ResourceIds11.momentsDescEducation));
            } else if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                descriptionView.setContent(WwUtil.getString(ResourceIds11.momentsDescPersonal));
            } else if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5)) {
                descriptionView.setContent(BaseStringUtil.getString(ResourceIds11.momentsDescIndustry5));
            } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {
                descriptionView.setContent(BaseStringUtil.getString(ResourceIds11.momentsDescEduTrain));
            } else {
                descriptionView.setContent(BaseStringUtil.getString(ResourceIds11.momentsDesc));
            }
        }
        if (mBusinessId == 10167L) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setTitle(WwUtil.getString(ResourceIds11.descriptionTitle));
            descriptionView.setContent(BaseStringUtil.getString(ResourceIds11.massMessageAssistantDesc));
        }
        if (mBusinessId == 10088L) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setTitle(WwUtil.getString(ResourceIds11.descriptionTitle));
            descriptionView.setContent(BaseStringUtil.getString(ResourceIds11.customerGroupDesc));
        }
        if (mBusinessId == 10134L) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setTitle(WwUtil.getString(ResourceIds11.descriptionTitle));
            descriptionView.setContent(BaseStringUtil.getString(ResourceIds11.bopQsfDescription));
        }
    }

    /**
     * Configures the first optional row differently for 10088 (customer group limit), 10086
     * (moments customer count) and every other id (colleague followed posts).
     */
    public final void setupOptionalItem1() {
        if (mBusinessId == 10088L) {
            // With this config switch on, the customer contact row is used instead and
            // mOptionalItem1 is left as bound.
            boolean dauSwitch = ConfigManager2.get().getConfigOptionBooleanValue("wework_customer_dau_control_logic");
            if (dauSwitch) {
                this.setupCustomerContactItem();
                return;
            }

            mOptionalItem1.setContentInfo(BaseStringUtil.getString(ResourceIds11.customerGroupLimitItem));
            mOptionalItem1.setVisibility(View.VISIBLE);
            mOptionalItem1.setDividerVisible(false);
            mOptionalItem1.setRightIconType(1);

            // The formatted limit is set but hidden. When no SaaS corp config exists
            // getMaxCustomerCount gives Integer.MAX_VALUE, which formatNumber receives as the
            // float 2147483648 and shows as 2,147,483,648.
            mOptionalItem1.setRightText(formatNumber(getMaxCustomerCount()));
            mOptionalItem1.setRightTextVisibility(View.GONE);

            // Opens the availability introduction page and reports one event for every user plus
            // one more for admins.
            mOptionalItem1.setOnClickListener(view -> {
                JsWebLauncher.open(view.getContext(), "", "https://work.weixin.qq.com/wework_admin/customer/availableIntro?type=group&hide_more_btn=true", 0);
                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                    SS.report(79503294, "admin_group_customer_app_profile_note", 1);
                }
                SS.report(79503294, "group_customer_app_profile_note", 1);
            });

        } else if (this.mBusinessId == 10086L) {
            mOptionalItem1.setContentInfo(BaseStringUtil.getString(ResourceIds11.momentsCustomerItem));
            mOptionalItem1.setVisibility(View.VISIBLE);
            mOptionalItem1.setRightIconType(1);
            findViewById(ViewIds4.momentsExtraView).setVisibility(View.VISIBLE);
            // The cached value is shown at once; no cache or a customerNum of 0 shows the none
            // text.
            Wxtimeline.GetSnsVerifyDataRsp rsp = WxTimelineService.getWxTimelineService().GetCachedSnsVerifyData();
            if (rsp != null && rsp.customerNum != 0) {
                mOptionalItem1.setRightText(formatNumber(rsp.customerNum));
            } else {
                mOptionalItem1.setRightText(BaseStringUtil.getString(ResourceIds11.momentsCustomerNone));
            }

            // The fresh fetch replaces the text only when errCode is 0 and dataBuf parses; a parse
            // error is logged and the cached text stays.
            WxTimelineService.getWxTimelineService().FetchSnsVerifyData(new ICommonPbDataCallback() {
                @Override
                public void onResult(int errCode, String errMsg, byte[] dataBuf) {
                    if (errCode != 0) {
                        return;
                    }
                    try {
                        Wxtimeline.GetSnsVerifyDataRsp rsp = Wxtimeline.GetSnsVerifyDataRsp.parseFrom(dataBuf);
                        if (rsp.customerNum == 0) {
                            getOptionalItem1(CommonAppConvMenuActivity.this).setRightText(BaseStringUtil.getString(ResourceIds11.momentsCustomerNone));
                        } else {
                            // The fetched count is passed through formatCustomerCount, which
                            // widens it to float before formatNumber.
                            getOptionalItem1(CommonAppConvMenuActivity.this).setRightText(formatCustomerCount(CommonAppConvMenuActivity.this, rsp.customerNum));
                        }
                    } catch (Exception e) {
                        Logger3.error(TAG, "FetchSnsVerifyData() Exception. ", e);
                    }
                }
            });
            mOptionalItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JsWebLauncher.open(view.getContext(), "", "https://work.weixin.qq.com/wework_admin/customer/availableIntro?type=moment", 0);
                    if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                        SS.report(79503294, "admin_moments_customer_app_profile_note", 1);
                    }
                    SS.report(79503294, "moments_customer_app_profile_note", 1);
                }
            });
        } else {
            // For every other id the row is visible only for the colleague business; elsewhere it
            // is hidden with empty text, and openColleagueFollowedPosts checks the id again on
            // click.
            mOptionalItem1.setVisibility(isColleagueBusiness() ? View.VISIBLE : View.GONE);

            String btnText = isColleagueBusiness() ? WwUtil.getString(ResourceIds11.colleagueFollowedPosts) : "";
            mOptionalItem1.setContentInfo(btnText);
            mOptionalItem1.setOnClickListener(view -> {
                openColleagueFollowedPosts(btnText, view);
            });

            if (isColleagueBusiness()) {
                mOptionalItem1.setBottomLineVisible(true);

                // 右侧更多
                boolean showAsMore = true;
                // The colleague row shows the more indicator and has its red dot turned off.
                mOptionalItem1.setShowMore(showAsMore);

                // 不让显示Reddot
                boolean showRedDot = false;
                mOptionalItem1.setRedDotVisible(showRedDot);
            }
        }
    }


    /**
     * Looks the view up again on each call, since onActivityResult with request code 1 runs this
     * again; only 10088 shows the switch, which starts from bShowCorpGroup.
     */
    public void setupOptionalItemBottom() {
        mOptionalItemBottom = (CommonItemView) findViewById(ViewIds4.optionalItemBottom);

        if (mBusinessId == 10088L) {
            mOptionalItemBottom.setContentInfo(getString(ResourceIds11.showCorpGroup));
            mOptionalItemBottom.setVisibility(View.VISIBLE);
            mOptionalItemBottom.setAccessoryChecked(bShowCorpGroup, (View clickedView) -> {
                onCorpGroupItemClicked(clickedView);
            });

        }

    }

    /**
     * Tips show for the id isOptionBottomTipsBusiness accepts (10066) and for 10088, but only
     * 10088 sets text, so for 10066 the view is visible with an empty string.
     */
    public void setupOptionBottomTips() {
        mOptionItemBottomTextViewTips = (TextView) findViewById(ViewIds4.optionalItemBottomTips);

        boolean isNeedOptionBottomTips = this.isOptionBottomTipsBusiness();
        if (this.mBusinessId == 10088L) {
            isNeedOptionBottomTips = true;
        }

        mOptionItemBottomTextViewTips.setVisibility(isNeedOptionBottomTips ? View.VISIBLE : View.GONE);

        String tipsStr = "";

        if (mBusinessId == 10088L) {
            tipsStr = BaseStringUtil.getString(ResourceIds11.showCorpGroupTips);
        }

        mOptionItemBottomTextViewTips.setText(tipsStr);


    }

    /**
     * Shown only for the colleague business; the click handler repeats that check through
     * canOpenColleaguePosts before opening the created-posts list with 2 and the button text.
     */
    public final void setupOptionalItemEnd() {
        mOptionalItemEnd.setVisibility(isColleagueBusiness() ? View.VISIBLE : View.GONE);

        String btnText = isColleagueBusiness() ? WwUtil.getString(ResourceIds11.colleagueCreatedPosts) : "";
        mOptionalItemEnd.setContentInfo(btnText);
        mOptionalItemEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canOpenColleaguePosts(CommonAppConvMenuActivity.this)) {
                    return;
                }
                Intent intent = ColleagueServiceProvider.getColleagueService().obtainIntent_ColleagueCreatedPostListActivity(
                        2,
                        btnText);
                WwUtil.startActivitySafely(CommonAppConvMenuActivity.this, intent);
            }
        });

        if (isColleagueBusiness()) {
            mOptionalItemEnd.setBottomLineVisible(true);
        }
    }

    /**
     * Shows a clickable about-app link under the page for 10086 and 10134 and hides it for every
     * other id; the URL for 10086 is built at click time, so the corp state is read when the user
     * taps.
     */
    public final void setupPageBottomTips() {
        if (mBusinessId == 10086L) {
            mPageBottomTextViewTips.setText(ResourceIds11.aboutAppDesc);
            mPageBottomTextViewTips.setOnClickListener(view -> {
                JsWebLauncher.LaunchParam data = new JsWebLauncher.LaunchParam();
                String url = "https://work.weixin.qq.com/wework_admin/guide/h5/moment";
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                // Query order is corp_type, then industry=edu for education corps, then
                // industry_type. A personal mode corp outside education whose config has
                // industryType 5 gets corp_type=1&industry_type=5; a missing corp config gives
                // industry_type=0.
                String qs_corp_type = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? "1" : "0";
                builder.appendQueryParameter("corp_type", qs_corp_type);
                uri = builder.build();

                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    uri = uri.buildUpon().appendQueryParameter("industry", "edu").build();
                }

                Corpinfo.CorpConfig corpConfig = FeatureSwitch.getCurrentCorpConfig();
                int current_industry_type = 0;
                if (corpConfig != null) {
                    current_industry_type = corpConfig.industryType;
                }
                uri = uri.buildUpon().appendQueryParameter("industry_type", String.valueOf(current_industry_type)).build();

                data.url = uri.toString();
                data.fixedTitle = true;
                data.title = WwUtil.getString(ResourceIds11.aboutAppDesc);

                SS.reportCountItem(SS.EmCountReportItem.MOMENTS_MORE_ABOUTAPP_DESC, 1);

                Intent intent = JsWebLauncher.buildIntent(this, data);
                startActivity(intent);
            });
            mPageBottomTextViewTips.setVisibility(View.VISIBLE);
            // setPadding takes pixels, so this adds 20 pixels of right padding, not 20 dp.
            mPageBottomTextViewTips.setPadding(0, 0, 20, 0);
        } else if (mBusinessId == 10134L) {
            mPageBottomTextViewTips.setText(ResourceIds11.aboutAppDesc);
            mPageBottomTextViewTips.setOnClickListener(view -> {
                JsWebLauncher.LaunchParam data = new JsWebLauncher.LaunchParam();
                // For 10134 the guide URL from BaseStringUtil is used as given, passed through
                // Uri.parse and back to a string.
                Uri asyncLoadUrl = Uri.parse(BaseStringUtil.getGuideUrl());
                data.url = asyncLoadUrl.toString();
                data.fixedTitle = true;
                data.title = WwUtil.getString(ResourceIds11.aboutAppDesc);
                Intent intent = JsWebLauncher.buildIntent(this, data);
                startActivity(intent);
            });
            mPageBottomTextViewTips.setVisibility(View.VISIBLE);
            mPageBottomTextViewTips.setPadding(0, 0, 20, 0);
        } else {
            mPageBottomTextViewTips.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the enter button. An app item that exists but is not open sends the user to its info
     * page; otherwise the business id picks the screen to launch.
     */
    public final void onEnterAppClicked() {
        final AppItemData appItemData = EnterpriseProvider.get().obtainAppItemData_EnterpriseAppInfoActivity(mBusinessId);
        // A null app item falls through to the routing below.
        if (appItemData != null && appItemData.isOpen == false) {
            EnterpriseProvider.get().open_EnterpriseAppInfoActivity(this, appItemData);
            return;
        }

        long tempType = this.mBusinessId;
        int businessType = (int) tempType;
        // Ids outside the int range are only logged; the truncated value is still used in the
        // switch.
        if (businessType != tempType) {
            Logger7.log(Log.ERROR, TAG, "onCommonEnterAppClick assert fail, type: " + businessType + ", businessId: " + mBusinessId);
        }

        // Each case launches one screen and returns; ids without a case, such as 10086 or 10088,
        // do nothing.
        switch (businessType) {
            case 10081:
            case 11006: {
                Intent intent = QyDiskProvider.get().obtainIntent_EnterpriseDiskMainActivity();
                startActivity(intent);
                return;
            }

            case 10017: {
                Intent intent = ApprovalProvider.get().obtainIntent_ApprovalGroupActivity(this, null);
                WwUtil.startActivitySafely(this, intent);
                return;
            }

            case 10031: {
                Intent intent = CloudDiskProvider.get().obtainIntent_CloudDiskFragmentActivity();
                startActivity(intent);
                return;
            }

            case 10041: {
                Intent intent = JournalLinkChecker.get().obtainIntent_LogListActivity(this, null);
                WwUtil.startActivitySafely(this, intent);
                return;
            }

            case 10167: {
                BaseContentActivity.Companion c = BaseContentActivity.Companion;
                Class<?> fragmentClass = CustomerServiceProvider.getCustomerService().obtainMassMessageAssistantMainFragmentClass();
                // The intent callback ignores the intent it receives and returns a new empty
                // Intent.
                c.startFragment(this, fragmentClass.getName(), intent -> new Intent());
                return;
            }

            case 10011: {
                AttendanceActivity2Param param = new AttendanceActivity2Param();
                param.entryType = 4;
                param.showGuide = false;
                param.fromPush = false;
                startActivity(AttendanceManager.get().obtainIntent_AttendanceActivity2(this, param));
                return;
            }

            case 10084: {
                Intent intent;
                // Personal mode and internet-industry corps open tab 0; others use the provider's
                // calendar tab index. The result returns with request code 0, which
                // onActivityResult does not act on.
                TodoListFragment_ToDoListParam param = new TodoListFragment_ToDoListParam(2);

                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()
                        || EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry()) {
                    param.forceIndex = 0;
                } else {
                    param.forceIndex = EnterpriseProvider.get().getCalendarTabIndex();
                }
                intent = EnterpriseProvider.get().obtainIntent_CalendarActivity(this, param);
                WwUtil.startActivityForResultSafely(this, 0, intent);
                return;
            }
            case 10007:
            case 10012: {
                PopupPstnManager.get().startPstnCallLogList(this, true);
                return;
            }

            case 10085: {
                OpenApiEngine.startMeetingEntry(this);
                return;
            }

            case 10034: {
                Intent intent = ColleagueServiceProvider.getColleagueService().obtainIntent_ColleaguePostListActivity(
                        0,
                        null);
                WwUtil.startActivitySafely(this, intent);
                return;
            }

            default:
                break;
        }
    }


    @Override
    public void onClick(View itr) {
        // Only the enter button is handled; clicks from any other view using this listener are
        // ignored.
        int id = itr.getId();
        if (id == ViewIds4.enterAppButton) {
            onEnterAppClicked();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View btnView, int position) {
        // Position 1 is the back button set in initView; other positions do nothing.
        if (position == 1) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 re-runs setupOptionalItemBottom so the corporate group switch shows
        // bShowCorpGroup again.
        if (requestCode == 1) {
            setupOptionalItemBottom();
        }
    }

    public final boolean isColleagueBusiness() {
        return this.mBusinessId == 10034L;
    }

    /**
     * Picks the display name: a fixed string for known ids, else the name ImageUrlManager has for
     * the id, else the conversation's name.
     */
    public final String getAppName() {
        Logger7.info(TAG, "getAppName businessId", mBusinessId);
        long tempType = this.mBusinessId;
        int businessType = (int) tempType;
        if (businessType != tempType) {
            Logger7.log(Log.ERROR, TAG, "getAppName assert fail, type: " + businessType + ", businessId: " + mBusinessId);
        }
        // This lookup runs on every call, before the switch, though its result is used only for
        // ids without a fixed name.
        String imageUrlManagerName = ImageUrlManager.get().getNameByBusinessId(mBusinessId, "");
        switch (businessType) {

            case 10007:
            case 10012:
                return getString(ResourceIds11.appNamePstn);

            case 10017:
                return WwUtil.getString(ResourceIds11.appNameApproval);

            case 10031:
                return WwUtil.getString(ResourceIds11.appNameCloudDisk);

            case 10034:
                return WwUtil.getString(ResourceIds11.appNameColleague);

            case 10041:
                return WwUtil.getString(ResourceIds11.appNameLog);

            case 10088:
                return WwUtil.getString(ResourceIds11.appNameCustomerGroup);

            case 11006:
                return WwUtil.getString(ResourceIds11.appNameEnterpriseDisk);

            case 10049:
                return WwUtil.getString(ResourceIds11.appName10049);

            case 10050:
                return WwUtil.getString(ResourceIds11.appName10050);

            case 10084:
                return WwUtil.getString(ResourceIds11.appNameCalendar);

            case 10085: {
                return WwUtil.getString(ResourceIds11.appNameMeeting);
            }

            default:
                break;

        }

        if (!TextUtils.isEmpty(imageUrlManagerName)) {
            return imageUrlManagerName;
        }

        // Last fallback, which gives an empty string when there is no item.
        return getConversationName(this.mConversationItem);
    }

    /**
     * Only the PSTN ids and 10041 get their own text; ids outside the int range skip the switch
     * and get the generic enter text.
     */
    public final String getEnterButtonText() {
        long tempType = this.mBusinessId;
        int businessType = (int) tempType;
        if (businessType == tempType) {
            switch (businessType) {
                case 10007:
                case 10012:
                    return getString(ResourceIds11.enterPstnCallLog);

                case 10041:
                    return getString(ResourceIds11.enterLogList);

                default:
                    break;
            }
        }
        return WwUtil.getString(ResourceIds11.enterApp);
    }

    public final String getTopBarTitle() {
        return getAppName();
    }

    /**
     * Gives an empty string for a null item instead of calling getName on it.
     */
    public static String getConversationName(ConversationItem item) {
        if (item == null) {
            return "";
        }
        return item.getName();
    }

    /**
     * Falls back to Integer.MAX_VALUE when getSaasCropInfo(false) returns null.
     */
    public static int getMaxCustomerCount() {
        int maxCount = Integer.MAX_VALUE;
        Corpinfo.CorpConfig corpConfig = ConfigManager2.get().getSaasCropInfo(false);
        if (corpConfig != null) {
            maxCount = corpConfig.roomCustomerMaxCount;
        }
        return maxCount;
    }

    /**
     * Decides whether the enter button is hidden. Ids outside the int range are always disabled,
     * the config pool decides for ids it supports, then two fixed lists apply, and any remaining
     * id depends on its control state.
     */
    public boolean isEnterAppDisabled() {
        long tempType = this.mBusinessId;
        int businessType = (int) tempType;
        if (businessType != tempType) {
            Logger7.log(Log.ERROR, TAG, "isCommonEnterAppClickDisabled assert fail, type: " + businessType + ", businessId: " + mBusinessId);
            return true;
        }

        if (ConfigManager2.get().hasSupported_EnterpriseAppItemPool(mBusinessId)) {
            return ConfigManager2.get().isAppConvEnterDisable_EnterpriseAppItemPool(mBusinessId);
        }

        switch (businessType) {
            case 10007:
            case 10012:
            case 10017:
            case 10084:
            case 10081:
            case 11006:
                return false;

            case 10034:
            case 10061:
            case 10082:
            case 11005:
                return true;
        }

        // Ids in neither list, such as 10041 or 10086, are enabled only when their control state
        // allows opening.
        if (ConfigManager2.get().isAppOpenWithControlState(businessType)) {
            return false;
        }
        return true;
    }

    /**
     * 10085 is hidden when cloud meeting is enabled; otherwise the row shows only for 10034,
     * 10085, 10004 and 10049.
     */
    public final boolean isMsgNotificVisible() {
        if (this.mBusinessId == 10085L) {
            if (ConfigManager2.get().isCloudMeetingEnable()) {
                return false;
            }
        }
        return this.mBusinessId == 10034L ||
                this.mBusinessId == 10085L ||
                this.mBusinessId == 10004L ||
                this.mBusinessId == 10049L;
    }

    /**
     * These static helpers let the anonymous listeners and callbacks read and write this
     * activity's fields through an explicit instance.
     */
    public static ConversationItem getConversationItem(CommonAppConvMenuActivity activity) {
        return activity.mConversationItem;
    }

    public static String formatCustomerCount(CommonAppConvMenuActivity activity, float count) {
        return activity.formatNumber(count);
    }


    /**
     * Groups thousands with commas and drops the fractional part, rounding by DecimalFormat's
     * default half-even mode; for example 12345 becomes 12,345. A new format is built on every
     * call.
     */
    public final String formatNumber(float num) {
        DecimalFormat format = new DecimalFormat("#,###");
        return format.format(num);
    }

    public boolean isOptionBottomTipsBusiness() {
        return this.mBusinessId == 10066L;
    }

    /**
     * Asks the service for the opposite of mIsMute. On success the flag flips, 10011 requests
     * future check-in pushes when the result is unmuted, and 10086 reports the new state; a null
     * conversation returns without any call.
     */
    public final void setShield(Conversation conv) {
        if (conv == null) return;
        ConversationService.getService().SetShield(conv, !mIsMute, new ISetShieldCallback() {
            @Override
            public void onResult(int retCode, Conversation conversation) {

                if (retCode == 0) {
                    setMuteState(CommonAppConvMenuActivity.this, !isMute(CommonAppConvMenuActivity.this));
                    // The remote id here is read from the conversation the callback returns.
                    if (conversation.getInfo().remoteId == 10011L) {
                        if (!isMute(CommonAppConvMenuActivity.this)) {
                            AttendanceManager.get().requestFutureCheckinTimeAndSetLocalPush(false);
                        }
                    } else if (conversation.getInfo().remoteId == 10086L) {
                        if (isMute(CommonAppConvMenuActivity.this)) {
                            SS.report(79503294, "moments_dnd_on", 1);
                        } else {
                            SS.report(79503294, "moments_dnd_off", 1);
                        }
                    }
                }
                // Runs for every result, so after a failure the switch is set back to the
                // unchanged mIsMute.
                refreshView3(CommonAppConvMenuActivity.this);
            }
        });
    }

    public static boolean isMute(CommonAppConvMenuActivity activity) {
        return activity.mIsMute;
    }

    public static boolean setMuteState(CommonAppConvMenuActivity activity, boolean mute) {
        activity.mIsMute = mute;
        return mute;
    }

    public CommonItemView getHiddenItem() {
        return mHidden;
    }


    public static boolean canOpenColleaguePosts(CommonAppConvMenuActivity activity) {
        return activity.isColleagueBusiness();
    }

    /**
     * Asks the service for the opposite of mIsTop; on success the flag flips and 10086 reports the
     * new state, and the view refreshes on every result so a failure restores the switch.
     */
    public final void setTop(Conversation conv) {
        if (conv == null) return;
        ConversationService.getService().SetTop(conv, !mIsTop, new ISetConversationTopCallback() {
            @Override
            public void onResult(int errCode, Conversation conversation) {
                if (errCode == 0) {
                    setTopState(CommonAppConvMenuActivity.this, !isTop(CommonAppConvMenuActivity.this));
                    // Unlike setShield, the remote id here comes from the conv passed in, not from
                    // the callback's conversation.
                    if (conv.getInfo().remoteId == 10086L) {
                        if (isTop(CommonAppConvMenuActivity.this)) {
                            SS.report(79503294, "moments_top_on", 1);
                        } else {
                            SS.report(79503294, "moments_top_off", 1);
                        }
                    }
                }
                refreshView3(CommonAppConvMenuActivity.this);
            }
        });
    }

    public CommonItemView getTopItem() {
        return mTop;
    }

    public CommonItemView getMuteItem() {
        return mMute;
    }

    public static void refreshView3(CommonAppConvMenuActivity activity) {
        activity.updateView();
    }

    public static void callSetTop(CommonAppConvMenuActivity activity, Conversation conversation) {
        activity.setTop(conversation);
    }

    public static void callSetShield(CommonAppConvMenuActivity activity, Conversation conversation) {
        activity.setShield(conversation);
    }

    public static boolean isTop(CommonAppConvMenuActivity activity) {
        return activity.mIsTop;
    }

    public static boolean setTopState(CommonAppConvMenuActivity activity, boolean top) {
        activity.mIsTop = top;
        return top;
    }

    /**
     * Sets both switches from the stored flags only; the notification and corporate group switches
     * are not touched.
     */
    public final void updateView() {
        // 置顶
        mTop.setChecked(this.mIsTop);
        // 消息免打扰
        mMute.setChecked(this.mIsMute);
    }

    public static CommonItemView getOptionalItem1(CommonAppConvMenuActivity activity) {
        return activity.mOptionalItem1;
    }
}

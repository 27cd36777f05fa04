/*
 * Drives a customer detail screen built from a User, its scene type and a serialized customer
 * relation record passed in the launching Intent. initData reads those extras, builds the
 * UserInfo, asks the customer service to refresh the relation and computes the friend, admin and
 * other-corp flags. initView then calls refreshView, which redraws the top bar, profile card,
 * remark block, detail list, record rows and adding-source row from the shared fields. Relation
 * refreshes (onCustomerRefresh) and user info updates (onUserInfoUpdate) replace those fields,
 * recompute the flags through updateData and post refreshView again. List taps and long presses
 * route on DetailListData.itemType to dial, copy, mail, web or applet actions.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonInfoCardView;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ScrollInnerListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.customerservice.views.CustomerDetailMarkView;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactApi;
import unnamed.CustomerServiceProvider;
import unnamed.Callbacks;
import unnamed.MailManager;
import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.CustomerServiceManager;
import unnamed.CacheHolder;
import unnamed.UserManagerProvider;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.SysContactUtil;
import unnamed.Logger3;
import unnamed.DialogListItem;
import unnamed.ContactUtil;
import unnamed.ResultCallback13;
import unnamed.AttrRes3;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColorRes16;
import unnamed.SettingHelper;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.ToastUtil2;
import unnamed.IdRes9;
import unnamed.DetailListData;
import unnamed.LayoutRes11;
import unnamed.CustomerInfoListener;
import unnamed.StringRes13;
import unnamed.CustomerDetailListAdapter;
import unnamed.PopupPstnManager;
import unnamed.AccountProvider;
import unnamed.DialogItemType;
import unnamed.AppletNavigator;
import unnamed.ContactBindingGate;
import unnamed.DateUtil3;
import unnamed.CustomerItem;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;
import unnamed.FontEngine;

public class CustomerBaseDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DialogInterface.OnDismissListener, View.OnClickListener, UserInfo.UserInfoUpdateListener, CustomerInfoListener, CommonInfoCardView.ItemClickListener {
    /**
     * Log tag for every message here; getTag exposes it to the anonymous callbacks.
     */
    private static String TAG = "CustomerDetailActivity";
    /**
     * Intent extra keys shared by createIntent (writer) and initData (reader); changing one side
     * alone breaks the hand-off.
     */
    public static String EXTRA_KEY_USER = "extra_key_user";
    public static String EXTRA_KEY_FROM_TYPE = "extra_key_from_type";
    public static String EXTRA_KEY_USER_SCENE_TYPE = "extra_key_user_scene_type";
    public static String EXTRA_KEY_CUSTOMERRELATIONINFO = "extra_key_customerrelationinfo";
    /**
     * Values for mFromType. The list value is the default when the extra is absent.
     * canDeleteMember and canEditRelation compare against them.
     */
    public static int FROM_TPYE_CORP_CUSTOM_LIST = 1;
    public static int FROM_TPYE_CORP_CUSTOM_RESIGNATION_LIST = 2;
    public int mFromType;
    /**
     * mIsFriend, mIsWechatFriend and isForeigner are recomputed from mUser in updateData. mIsAdmin
     * is recomputed there from the account and rule-group owner checks.
     */
    public boolean mIsFriend;
    public boolean mIsAdmin;
    /**
     * Set only inside the follow-user callback of updateRecord, from the follow user's resignation
     * state. It stays false until that lookup succeeds.
     */
    public boolean mIsMemberDelete;
    public boolean mIsWechatFriend;
    public User mUser;
    /**
     * Parsed from the Intent bytes in initData and replaced by onCustomerRefresh. It may be null,
     * and every reader checks it, or its curTagInfo, before use.
     */
    public WwCustomer.CustomerRelationInfo mCustomerRelationInfo;
    public UserInfo mUserInfo;
    public TopBarView mTopBarView;
    public CommonInfoCardView mCommonInfoProfileView;
    private CustomerDetailMarkView mCustomerDetailMarkView;
    private ScrollInnerListView mCustomerDetailList;
    private CommonItemView mRecord1;
    private CommonItemView mRecord2;
    private CommonItemView mAddingSource;
    private CommonItemView mCustomerHistory;
    public TextView mButton1;
    public ViewGroup mCustomerMainLayout;
    public UserSceneType mUserSceneType;
    private CustomerDetailListAdapter mCustomerDetailListAdapter;
    private SettingHelper mSettingHelper;
    private ContactBindingGate mPrivacySettingHelper;
    private boolean isForeigner;
    /**
     * The first user returned for the relation's followVid with a non-empty display name. The
     * click handler on mRecord2 opens its contact detail.
     */
    public User mFollowUser;
    public User mOperUser;
    public boolean mIsfollowVidBySelf;

    public CustomerBaseDetailActivity() {
        // Assumes the corp customer list origin until initData reads EXTRA_KEY_FROM_TYPE.
        this.mFromType = FROM_TPYE_CORP_CUSTOM_LIST;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The detail page of a customer: the user in its scene, the customer's relation to its owner
     * and which list opened it (FROM_TPYE_*), as initData reads them back.
     */
    public static Intent createIntent(Context context, User user, WwCustomer.CustomerRelationInfo relationInfo, int fromType) {
        // The relation info is stored as protobuf bytes, not as a Parcelable. When relationInfo is
        // null the extra is left out, and the parse in initData then fails into its empty catch.
        Intent intent = new Intent(context, CustomerBaseDetailActivity.class);
        intent.putExtra(EXTRA_KEY_USER, user);
        intent.putExtra(EXTRA_KEY_FROM_TYPE, fromType);
        intent.putExtra(EXTRA_KEY_USER_SCENE_TYPE, ContactApi.getUserSceneType(user));
        if (relationInfo != null) {
            intent.putExtra(EXTRA_KEY_CUSTOMERRELATIONINFO, MessageNano.toByteArray(relationInfo));
        }
        return intent;
    }

    /**
     * Static accessors and forwarders let the nested anonymous callbacks reach these private views
     * and methods through the outer instance.
     */
    public static CommonItemView getRecord2(CustomerBaseDetailActivity activity) {
        return activity.mRecord2;
    }

    public static void configItemOf(CustomerBaseDetailActivity activity, CommonItemView itemView, String label, String info, int icon, boolean isShowArrow, Boolean isChecked, boolean isLinkInfo, boolean isShowCheckBox) {
        activity.configItem(itemView, label, info, icon, isShowArrow, isChecked, isLinkInfo, isShowCheckBox);
    }

    public static CommonItemView getAddingSource(CustomerBaseDetailActivity activity) {
        return activity.mAddingSource;
    }

    public static void resetAddingSourceOf(CustomerBaseDetailActivity activity) {
        activity.resetAddingSource();
    }

    public static String getCorpNameText(UserInfo info, boolean showFullCorpName) {
        User user;
        String corpName;
        // The user's own corp name is used only when showFullCorpName is set or the user is in a
        // different corp than the current one. Example: same corp and showFullCorpName false gives
        // "", so the masked short name below is used. A different corp with corp name "X" returns
        // "X".
        if (info != null && (showFullCorpName || !ConversationManager2.getInstance().isSameCorp(info.user)) && (user = info.user) != null) {
            corpName = user.getCorpName();
        } else {
            corpName = "";
        }
        // An empty corp name with non-null info falls back to the provider's masked short name.
        // Null info yields "". emptyIfNull guarantees a non-null result either way.
        return StringUtils3.emptyIfNull(info != null && StringUtils3.isEmpty(corpName) ? EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(info.user) : corpName);
    }

    /**
     * Gives the adding-source row 10dp top and bottom padding. It also makes the content layout
     * and title view wrap content (-2 is LayoutParams.WRAP_CONTENT), so multi-line source text is
     * not clipped. It is called right after configItem, whose zero vertical padding it overrides.
     */
    public final void resetAddingSource() {
        this.mAddingSource.getContentInfoTv().setPadding(this.mAddingSource.getContentInfoTv().getPaddingLeft(), WwUtil.dpToPx(10.0F), this.mAddingSource.getContentInfoTv().getPaddingRight(), WwUtil.dpToPx(10.0F));
        ViewGroup.LayoutParams contentParams = this.mAddingSource.getContentLayout().getLayoutParams();
        contentParams.height = -2;
        this.mAddingSource.getContentLayout().setLayoutParams(contentParams);
        ViewGroup.LayoutParams titleParams = this.mAddingSource.getTitleView().getLayoutParams();
        titleParams.height = -2;
        this.mAddingSource.getTitleView().setLayoutParams(titleParams);
    }

    /**
     * Shows the row and fills in title, content, optional right icon, check box and arrow. A link
     * row also gets the button icon and this activity as click listener. Callers may replace that
     * listener afterwards, as updateRecord does for the follow-user row.
     */
    public final void configItem(CommonItemView itemView, String label, String info, int icon, boolean isShowArrow, Boolean isChecked, boolean isLinkInfo, boolean isShowCheckBox) {
        itemView.setVisibility(View.VISIBLE);
        itemView.setTitleColor(WwUtil.getThemeColor(this, AttrRes3.titleColor));
        itemView.setTitle(label);
        itemView.setTitleVisible(true);
        if (isLinkInfo) {
            itemView.setButtonOne(this.getResources().getDrawable(DrawableRes14.buttonIcon));
            itemView.setOnClickListener(this);
        }

        // The title width scales with the font engine's scale, and a narrower or wider base
        // dimension is used depending on whether content is present. Example: scale 1.2 with a
        // 100px base gives 120px.
        int titleWidth = (int)(FontEngine.getInstance().getScale() * WwUtil.getDimensionPixelSize(TextUtils.isEmpty(info) ? DimenRes11.titleWidthWithoutContent : DimenRes11.titleWidthWithContent));
        itemView.setTitleWidth(titleWidth);
        // Leaves 30dp on the right of the content text, where the link button or arrow sits.
        itemView.getContentInfoTv().setPadding(0, 0, WwUtil.dpToPx(30.0F), 0);
        itemView.setContentInfo(info);
        // icon is a drawable resource id; 0 or less clears any drawable left from a previous
        // configuration of the same row.
        if (icon > 0) {
            itemView.getContentInfoTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            itemView.getContentInfoTv().setCompoundDrawablePadding(WwUtil.dpToPx(8.0F));
        } else {
            itemView.getContentInfoTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            itemView.getContentInfoTv().setCompoundDrawablePadding(0);
        }

        itemView.setContentTextColor(isLinkInfo ? WwUtil.getColorById(ColorRes16.colorLink) : WwUtil.getColorById(ColorRes16.colorText));
        itemView.setCheckBox(isShowCheckBox, isChecked);
        itemView.setArrowVisible(isShowArrow);
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView)this.findViewById(IdRes9.topBar);
        this.mCommonInfoProfileView = (CommonInfoCardView)this.findViewById(IdRes9.commonInfoProfile);
        this.mCustomerDetailMarkView = (CustomerDetailMarkView)this.findViewById(IdRes9.customerDetailMark);
        this.mCustomerDetailList = (ScrollInnerListView)this.findViewById(IdRes9.customerDetailList);
        this.mRecord1 = (CommonItemView)this.findViewById(IdRes9.record1);
        this.mRecord2 = (CommonItemView)this.findViewById(IdRes9.record2);
        this.mAddingSource = (CommonItemView)this.findViewById(IdRes9.addingSource);
        this.mCustomerHistory = (CommonItemView)this.findViewById(IdRes9.customerHistory);
        this.mCustomerMainLayout = (ViewGroup)this.findViewById(IdRes9.customerMainLayout);
        this.mButton1 = (TextView)this.findViewById(IdRes9.button1);
    }

    /**
     * Sets the profile card's third subtitle three ways. When mIsWechatFriend is set it shows a
     * fixed label, no arrow, no click listener. Special mode (false here unless a subclass
     * overrides isSpecialMode) shows a fixed label with an industry icon. Otherwise it shows the
     * corp name with a verification icon.
     */
    public void updateSubTitle3() {
        if (this.mIsWechatFriend) {
            this.mCommonInfoProfileView.setSubTitle3(StringRes13.subtitle3Wechat);
            this.mCommonInfoProfileView.setSubTitle3ArrowVisible(false);
            this.mCommonInfoProfileView.setmSubtitle3TextViewLeftDrawable(DrawableRes14.subtitle3LeftIcon);
            this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(0);
            // Clearing the listener makes onSubTitle3Click unreachable for this case, so no
            // enterprise info page opens.
            this.mCommonInfoProfileView.setOnItemClickListener(null);
        } else {
            this.mCommonInfoProfileView.setOnItemClickListener(this);
            if (this.isSpecialMode()) {
                this.mCommonInfoProfileView.setSubTitle3(WwUtil.getString(StringRes13.subtitle3Special));
                this.mCommonInfoProfileView.setSubTitle3TextSize(15.0F);
                this.mCommonInfoProfileView.setSubTitle3Color(WwUtil.getThemeColor(this, AttrRes3.subtitleColor));
                int industryIcon = DrawableRes14.industryIconDefault;
                // Industry type 5 selects the alternate icon; the check is made against the
                // current corp, not the shown customer.
                if (EnterpriseMgrProvider.getInstance().checkCurrentCorpIndustryType(5)) {
                    industryIcon = DrawableRes14.industryIconAlt;
                }

                this.mCommonInfoProfileView.setmSubtitle3TextViewLeftDrawable(industryIcon);
                this.mCommonInfoProfileView.setSubTitle3ArrowVisible(false);
                this.mCommonInfoProfileView.setTopLeftMarksVisible(false);
            } else {
                this.mCommonInfoProfileView.setSubTitle3TextSize(16.0F);
                this.mCommonInfoProfileView.setSubTitle3Color(WwUtil.getColorById(ColorRes16.colorSecondary));
                this.mCommonInfoProfileView.setTopLeftMarksVisible(false);
                this.mCommonInfoProfileView.setSubTitle3ArrowVisible(true);
                String corpName = getCorpNameText(this.mUserInfo, this.shouldShowCorpFull());
                // A blank name triggers an async masked-name fetch. On errorCode 0
                // updateCorpNameSubTitle recomputes the text, and the card keeps its previous
                // subtitle until then.
                if (StringUtils3.isBlankString(corpName)) {
                    EnterpriseMgrProvider.getInstance().getMaskedCorpName(this.mUserInfo.user, false, "", new Callbacks.CommonCallback() {
                        @Override
                        public void commonCallback(int errorCode, int arg1, int arg2, String message, Object data) {
                            if (errorCode == 0) {
                                CustomerBaseDetailActivity.this.updateCorpNameSubTitle();
                            }

                        }
                    });
                } else {
                    this.mCommonInfoProfileView.setSubTitle3(corpName);
                    this.mCommonInfoProfileView.setSubTitle3ArrowVisible(!StringUtils3.isBlankString(corpName));
                }

                // Icon precedence: a verified corp shows the verified icon. Otherwise a corp
                // without an auth licence shows the unverified icon. Any other case clears the
                // icon (0).
                if (EnterpriseMgrProvider.getInstance().isOutUserCorpInfoVerifyed(this.mUserInfo.getCorpId3())) {
                    this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(DrawableRes14.verifiedIcon);
                } else if (!EnterpriseMgrProvider.getInstance().isOutUserCorpAuthLicence(this.mUserInfo)) {
                    this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(DrawableRes14.unverifiedIcon);
                } else {
                    this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(0);
                }

            }
        }
    }

    /**
     * Pushes remark, description, remark URL, company remark and mobile list from curTagInfo to
     * the mark view. Each value stays "" or empty when the relation or its tag info is absent.
     */
    public final void updateMarkView() {
        String remark = "";
        if (this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null) {
            remark = StringUtils3.bytesToString(this.mCustomerRelationInfo.curTagInfo.customerRemark);
        }

        String desc = "";
        if (this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null) {
            desc = StringUtils3.bytesToString(this.mCustomerRelationInfo.curTagInfo.customerDesc);
        }

        String remarkUrl = "";
        if (this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null) {
            remarkUrl = StringUtils3.bytesToString(this.mCustomerRelationInfo.curTagInfo.remarkUrl);
        }

        String companyRemark = "";
        if (this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null) {
            companyRemark = StringUtils3.bytesToString(this.mCustomerRelationInfo.curTagInfo.companyRemark);
        }

        ArrayList<String> mobileList = new ArrayList<>();
        if (this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null) {
            mobileList = new ArrayList<>();
            byte[][] mobiles = this.mCustomerRelationInfo.curTagInfo.mobiles;
            if (mobiles != null && mobiles.length > 0) {
                for(int i = 0; i < mobiles.length; ++i) {
                    // Null and zero-length mobile entries are skipped. Example: entries [A, empty,
                    // null] produce the list [A].
                    if (mobiles[i] != null && mobiles[i].length != 0) {
                        mobileList.add(StringUtils3.bytesToString(mobiles[i]));
                    }
                }
            }
        }

        this.mCustomerDetailMarkView.bindData(remark, mobileList, desc, remarkUrl, companyRemark, false);
    }

    public final void doBackClicked() {
        this.finish();
    }

    /**
     * The completion step of the async masked-name fetch in updateSubTitle3. It recomputes the
     * corp name, shows the arrow only for a non-blank name, and reapplies the same icon
     * precedence.
     */
    public void updateCorpNameSubTitle() {
        String corpName = getCorpNameText(this.mUserInfo, this.shouldShowCorpFull());
        this.mCommonInfoProfileView.setSubTitle3(corpName);
        this.mCommonInfoProfileView.setSubTitle3ArrowVisible(!StringUtils3.isBlankString(corpName));
        if (EnterpriseMgrProvider.getInstance().isOutUserCorpInfoVerifyed(this.mUserInfo.getCorpId3())) {
            this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(DrawableRes14.verifiedIcon);
        } else if (!EnterpriseMgrProvider.getInstance().isOutUserCorpAuthLicence(this.mUserInfo)) {
            this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(DrawableRes14.unverifiedIcon);
        } else {
            this.mCommonInfoProfileView.setmSubtitle3TextViewDrawable(0);
        }

    }

    /**
     * Both hooks return false here, so the base class always takes the corp-name path in
     * updateSubTitle3 and getCorpNameText hides same-corp names.
     */
    public boolean isSpecialMode() {
        return false;
    }

    public boolean shouldShowCorpFull() {
        return false;
    }

    public void sendMail(DetailListData detailListData) {
        MailManager.getInstance().checkAndSendMail(this, this.mUserInfo.getDisplayNameDefault(false), detailListData.content);
    }

    /**
     * When the grant limit is exceeded, only the mobile goes into the limit message. Otherwise the
     * message includes the grant count for this user and the mobile.
     */
    public final String formatMobileGrant(String mobile) {
        return UserInfo.isMobileGrantExceedLimit() ? WwUtil.getFormattedString(StringRes13.mobileGrantLimitMsg, mobile) : WwUtil.getFormattedString(StringRes13.mobileGrantCountMsg, Integer.valueOf(UserInfo.getMobileGrantCount(this.mUserInfo.userId)), mobile);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The scene type extra is read separately from the User because initUserInfo needs both to
        // build mUserInfo.
        this.mUser = (User)this.getIntent().getParcelableExtra(EXTRA_KEY_USER);
        this.mFromType = this.getIntent().getIntExtra(EXTRA_KEY_FROM_TYPE, FROM_TPYE_CORP_CUSTOM_LIST);
        this.mUserSceneType = (UserSceneType)this.getIntent().getSerializableExtra(EXTRA_KEY_USER_SCENE_TYPE);

        // Any parse failure is swallowed, leaving mCustomerRelationInfo at its previous value
        // (null on first launch). All later code tolerates a null relation.
        try {
            this.mCustomerRelationInfo = WwCustomer.CustomerRelationInfo.parseFrom(this.getIntent().getByteArrayExtra(EXTRA_KEY_CUSTOMERRELATIONINFO));
        } catch (Throwable e) {
        }

        this.mSettingHelper = new CacheHolder();
        this.mPrivacySettingHelper = ConfigManager2.getInstance().initPrivacySettingHelper();
        // Order matters. initUserInfo needs mUser and mUserSceneType from above. refreshCustomer
        // needs the parsed relation. updateData must set isForeigner and mIsAdmin before initView
        // runs refreshView and initListView.
        this.initUserInfo();
        this.refreshCustomer();
        this.updateData();
        // The callback is null, so this only asks the provider to fetch the corp super admin.
        // isCurrentEnterpriseSuperAdmin in updateAddingSource may read that result later.
        EnterpriseMgrProvider.getInstance().GetCorpSuperAdmin(null);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        this.setContentView(LayoutRes11.customerDetail);
        return super.initLayout(inflater);
    }

    /**
     * The list is hidden when there are no customer labels, unless the user is from another corp
     * and is not marked as a WeChat friend; in that case it is always built. Example: a same-corp
     * user without labels gets GONE. An other-corp non-friend without labels still gets the
     * adapter.
     */
    public final void initListView() {
        if (!this.isForeigner || this.mIsWechatFriend) {
            if (!this.hasCustomerLabels()) {
                this.mCustomerDetailList.setVisibility(View.GONE);
                return;
            }
        }

        // The adapter and its click and long-click listeners are attached once and reused on each
        // refreshView. Later calls only feed it new data.
        if (this.mCustomerDetailListAdapter == null) {
            this.mCustomerDetailListAdapter = new CustomerDetailListAdapter(this, false, this.mIsAdmin);
            this.mCustomerDetailList.setAdapter(this.mCustomerDetailListAdapter);
            this.mCustomerDetailList.setOnItemClickListener(this);
            this.mCustomerDetailList.setOnItemLongClickListener(this);
        }

        this.mCustomerDetailListAdapter.setDescription(this.getSignatureText());
        this.mCustomerDetailListAdapter.setRelationInfo(this.mCustomerRelationInfo);
        this.mCustomerDetailListAdapter.updateData(this.mUserInfo, false, true);
        // The list is hidden when the adapter produces no rows, even after it has been built.
        this.mCustomerDetailList.setVisibility(this.mCustomerDetailListAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void initTopView() {
        // Button 1 is the back icon handled in onTopBarViewButtonClicked. Button 2 is text only,
        // with education-industry corps getting different wording.
        this.mTopBarView.setButton(1, DrawableRes14.topBarButtonIcon, (String)null);
        String buttonText = BaseStringUtil.getString(StringRes13.textButtonDefault);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            buttonText = WwUtil.getString(StringRes13.textEducationIndustry);
        }

        this.mTopBarView.setButton(2, 0, buttonText);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        this.refreshView();
    }

    /**
     * For the current user, the external position is shown only when the privacy helper's
     * toggleFlag(false) returns true. For anyone else it is always shown. The result passes
     * through StringUtil3.normalize.
     */
    public String getSignatureText() {
        String position = "";
        if (this.mUserInfo != null && ConversationManager2.getInstance().isSelf(this.mUserInfo.user)) {
            if (this.mPrivacySettingHelper.toggleFlag(false)) {
                position = this.mUserInfo.getVisibleExternPosition();
            }
        } else if (this.mUserInfo != null) {
            position = this.mUserInfo.getVisibleExternPosition();
        }

        return StringUtil3.normalize(position);
    }

    public final boolean hasCustomerLabels() {
        return this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null && this.mCustomerRelationInfo.curTagInfo.labelId != null && this.mCustomerRelationInfo.curTagInfo.labelId.length > 0;
    }

    public boolean canDeleteMember() {
        // Requires owner-admin authority flag 32, an open from the corp customer list, and a
        // follow user whose lookup marked them as resigned.
        boolean hasAuthority = CustomerServiceManager.getInstance().checkOwnerAdminAuthorityInGroup(32);
        if (!hasAuthority) {
            return false;
        } else {
            return this.mFromType == FROM_TPYE_CORP_CUSTOM_LIST && this.mIsMemberDelete;
        }
    }

    public boolean canEditRelation() {
        // Requires authority flag 8, and is false when opened from the resignation list or when
        // the follow user is resigned.
        boolean hasAuthority = CustomerServiceManager.getInstance().checkOwnerAdminAuthorityInGroup(8);
        if (!hasAuthority) {
            return false;
        } else {
            return this.mFromType == FROM_TPYE_CORP_CUSTOM_RESIGNATION_LIST ? false : !this.mIsMemberDelete;
        }
    }

    public final boolean isTencentCorp() {
        // True when the enterprise provider's own corp check passes. It is also true when
        // AppConfig is disabled and the gender-secrecy config covers the current account vid.
        // updateProfileView uses it to hide gender value 0.
        return EnterpriseMgrProvider.getInstance().isTencent() || !AppConfig.isEnabled() && ConfigFactory.isSecretGenderSupported(AccountProvider.getInstance().getVid());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted before the
        // adapter lookup. Example: position 3 with one header maps to index 2. A negative index
        // means a header was tapped.
        int index = position - this.mCustomerDetailList.getHeaderViewsCount();
        if (index >= 0 && index < this.mCustomerDetailListAdapter.getCount()) {
            Object item = this.mCustomerDetailListAdapter.getItem(index);
            if (!(item instanceof DetailListData)) {
                Logger3.error(TAG, "onItemClick", "invalid data", item == null ? "null" : item.getClass().getSimpleName());
                return;
            }

            DetailListData detailListData = (DetailListData)item;
            this.onDetailItemAction(detailListData);
        } else {
            Logger3.debug(TAG, "onItemClick", "header can not clicked");
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - this.mCustomerDetailList.getHeaderViewsCount();
        if (index >= 0 && index < this.mCustomerDetailListAdapter.getCount()) {
            Object item = this.mCustomerDetailListAdapter.getItem(index);
            if (!(item instanceof DetailListData)) {
                Logger3.error(TAG, "onItemClick", "invalid data", item == null ? "null" : item.getClass().getSimpleName());
                return false;
            } else {
                final DetailListData detailListData = (DetailListData)item;
                int actionType = detailListData.itemType;
                // Type 108, and 98 or 100 after leaving the switch, reach the shared phone block
                // below. The copy dialog branch is the else of this test.
                if (actionType != 102 && actionType != 106) {
                    if (actionType != 108) {
                        switch(actionType) {
                            case 98:
                            case 100:
                                // handled below together with 108
                                break;
                            case 99: {
                                SysContactUtil.Builder builder = new SysContactUtil.Builder(null, this.mUserSceneType);
                                builder.setUserInfo(this.mUserInfo);
                                builder.setActionTypes(new int[]{7});
                                builder.setPhone(detailListData.content);
                                SysContactUtil.launch(this, builder);
                                return true;
                            }
                            default:
                                return true;
                        }
                    }

                    // With neither a raw mobile nor content there is nothing to act on, so the
                    // press is not consumed.
                    if (StringUtil.isNullOrEmpty(detailListData.rawMobile) && StringUtil.isNullOrEmpty(detailListData.content)) {
                        return false;
                    }

                    SysContactUtil.Builder builder = new SysContactUtil.Builder(null, this.mUserSceneType);
                    builder.setUserInfo(this.mUserInfo);
                    builder.setActionTypes(new int[]{7});
                    if (!TextUtils.isEmpty(detailListData.rawMobile)) {
                        builder.setPhone(detailListData.rawMobile);
                    } else {
                        builder.setPhone(detailListData.content);
                    }
                    SysContactUtil.launch(this, builder);
                } else {
                    // An empty value or the placeholder "unknown" string is not copyable, so the
                    // press is not consumed.
                    if (StringUtil.isNullOrEmpty(detailListData.content) || detailListData.content.equals(WwUtil.getString(StringRes13.textUnknownValue))) {
                        return false;
                    }

                    List<DialogListItem> items = new ArrayList<>();
                    items.add(new DialogListItem(WwUtil.getString(StringRes13.menuCopy), DialogItemType.COPY));
                    BaseDialogUtil.showListDialog(this, null, items, new CustomListDialog.ListItemClickListener() {
                        @Override
                        public void onListItemClick(DialogListItem listItem) {
                            if (listItem == null) {
                                return;
                            }

                            if (listItem.itemType == DialogItemType.COPY) {
                                // The item title is the clipboard label and its content the copied
                                // text.
                                WwUtil.copyToClipboard(detailListData.title, detailListData.content);
                                ToastUtil2.show(WwUtil.getString(StringRes13.toastCopied), 1);
                            }
                        }
                    });
                }

                return true;
            }
        } else {
            Logger3.debug(TAG, "onItemClick", "header can not clicked");
            return false;
        }
    }

    /**
     * Routes a tapped row by itemType. Phone types 98, 99 and 100 either open a dial chooser for a
     * raw mobile or place a call through PopupPstnManager. The other types send mail, open
     * enterprise info, start a custom call, or open a web page or applet.
     */
    public void onDetailItemAction(DetailListData detailListData) {
        switch(detailListData.itemType) {
            case 99:
                Logger3.debug(TAG, "onItemClick", "ACTION_GENERAL_CALL", detailListData.content, this.mUserSceneType);
                // fall through
            case 98:
            case 100: {
                // Disabled rows and rows with neither raw mobile nor content are ignored. Because
                // of the fall-through this also applies to type 99.
                if (StringUtil.isNullOrEmpty(detailListData.rawMobile) && StringUtil.isNullOrEmpty(detailListData.content) || !detailListData.enabled) {
                    return;
                }

                SysContactUtil.Builder builder = new SysContactUtil.Builder(null, this.mUserSceneType);
                builder.setUserInfo(this.mUserInfo);
                builder.setMode(2);
                // Action 6 is offered next to 5 only when single PSTN is enabled.
                if (PopupPstnManager.getInstance().isSinglePstnEnabled()) {
                    builder.setActionTypes(new int[]{6, 5});
                } else {
                    builder.setActionTypes(new int[]{5});
                }

                // A raw mobile opens a chooser whose title carries the grant message.
                // mSettingHelper is then updated for this user. The dismiss callback is the empty
                // onDismiss.
                if (!TextUtils.isEmpty(detailListData.rawMobile)) {
                    builder.setDisplayName(this.formatMobileGrant(detailListData.rawMobile));
                    builder.setPhone(detailListData.rawMobile);
                    SysContactUtil.show(this, builder).setOnDismissListener(this);
                    this.mSettingHelper.updateSetting(this.mUserInfo, false);
                    break;
                }

                Logger3.debug(TAG, "onItemClick", "detailListData.mActionType", detailListData.itemType);
                // Maps the item type to a call type: 98 gives 2, 99 gives 1, and 100 gives 0.
                int callType = detailListData.itemType != 98 ? (detailListData.itemType != 99 ? 0 : 1) : 2;
                PopupPstnManager.getInstance().call(this, this.mUserInfo, this.mUserSceneType, callType, 2, false, null);
                break;
            }
            case 102:
                this.sendMail(detailListData);
                break;
            case 105:
                EnterpriseMgrProvider.getInstance().startEnterpriseInfoActivity(this, this.mUserInfo.user);
                break;
            case 108:
                startCustomCall(this, this.mUserSceneType, detailListData.content);
                break;
            case 113:
                openExternalUrl(this, detailListData);
                break;
            case 114:
                openExternalApp(this, detailListData);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the URL with its name as the page title. Missing attrInfo or urlInfo only logs a
     * warning.
     */
    public static void openExternalUrl(Context context, DetailListData detailListData) {
        if (detailListData.attrInfo != null && detailListData.attrInfo.urlInfo != null) {
            String url = StringUtils3.bytesToString(detailListData.attrInfo.urlInfo.url);
            JsWebLauncher.openUrl(context, StringUtils3.bytesToString(detailListData.attrInfo.urlInfo.name), url);
        } else {
            Logger3.warn(TAG, "onSeeExternalUrl info == null");
        }

    }

    /**
     * Launches the applet by username and appId at the given page path, tagged with fixed visit
     * and from-scene values. Missing info only logs a warning.
     */
    public static void openExternalApp(Context context, DetailListData detailListData) {
        if (detailListData.attrInfo != null && detailListData.attrInfo.appInfo != null) {
            AppletNavigator.getInstance().obtain(StringUtils3.bytesToString(detailListData.attrInfo.appInfo.username), StringUtils3.bytesToString(detailListData.attrInfo.appInfo.appId)).enterPath(StringUtils3.bytesToString(detailListData.attrInfo.appInfo.pagePath)).visitScene(1123).fromScene(IdKey_78503230.FromScene.PROFILE).launch(context);
        } else {
            Logger3.warn(TAG, "onSeeExternalApp info == null");
        }

    }

    /**
     * Builds a mode-1 contact action for an arbitrary phone number, attaching any matching local
     * contact. Action 6 is added when PSTN is enabled. Any Throwable, including from the contact
     * query, is logged and the call is dropped.
     */
    public static void startCustomCall(Activity activity, UserSceneType userSceneType, String phoneNum) {
        try {
            SysContactUtil.Builder builder = new SysContactUtil.Builder(userSceneType);
            builder.setMode(1);
            builder.setContent(phoneNum);
            builder.setContact(ContactUtil.queryContact(activity, phoneNum, true));
            if (PopupPstnManager.getInstance().isPstnEnabled()) {
                builder.setActionTypes(new int[]{6, 5});
            } else {
                builder.setActionTypes(new int[]{5});
            }

            SysContactUtil.launch(activity, builder);
        } catch (Throwable e) {
            Logger3.error(TAG, "ACTION_CUSTOM_CALL ", e);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Only the back icon (button 1) is handled; taps on button 2 do nothing here.
        if (buttonId == 1) {
            this.doBackClicked();
        }

    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        this.mUser = user;
        this.mUserInfo = userInfo;
        this.updateData();
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                CustomerBaseDetailActivity.this.refreshView();
            }
        });
    }

    @Override
    public void refreshView() {
        super.refreshView();
        this.initTopView();
        this.updateProfileView();
        this.updateMarkView();
        this.initListView();
        this.updateRecord();
        this.updateAddingSource();
    }

    public void refreshCustomer() {
        try {
            if (this.mCustomerRelationInfo != null) {
                // Passes this activity as the CustomerInfoListener, so results arrive in
                // onCustomerRefresh. Nothing is requested without a relation, and any Throwable is
                // logged.
                CustomerServiceProvider.getCustomerService().refreshCustomer(CustomerServiceProvider.getCustomerService().initCustomerManageDefine_Customer(this.mCustomerRelationInfo), this);
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "refreshCustomer ", e);
        }

    }

    @Override
    public void updateData() {
        // The friend, WeChat and other-corp flags keep their previous values when mUser is null.
        // mIsAdmin is recomputed every time.
        if (this.mUser != null) {
            long remoteId = this.mUser.getRemoteId();
            this.mIsFriend = ContactService.getService().IsContactAdded(remoteId);
            this.mIsWechatFriend = this.mUser.isWeixinXidUser();
            this.isForeigner = UserInfo.isOtherCorpUser(this.mUser);
        }

        this.mIsAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin() || CustomerServiceProvider.getCustomerService().isSelfRuleGroupOwner();
    }

    public void initUserInfo() {
        // Passes this as the update listener, which links later changes to onUserInfoUpdate.
        this.mUserInfo = UserInfo.getUserInfoWithScene(this.mUser, this, this.mUserSceneType);
    }

    @Override
    public void onCustomerRefresh(int errorCode, CustomerItem customer) {
        try {
            this.mCustomerRelationInfo = customer.getRelationInfo();
        } catch (Throwable e) {
            Logger3.error(TAG, "refreshCustomer ", e);
        }

        this.updateData();
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                CustomerBaseDetailActivity.this.refreshView();
            }
        });
    }

    @Override
    public void onPhotoClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightArrowClick(View view) {
    }

    @Override
    public void onSubTitle1Click(View view) {
    }

    @Override
    public void onSubTitle2Click(View view) {
    }

    @Override
    public void onSubTitle3Click(View view) {
        if (!this.isSpecialMode()) {
            EnterpriseMgrProvider.getInstance().startEnterpriseInfoActivity(this, this.mUserInfo.user);
        }

    }

    @Override
    public void onContentClick(View view) {
    }

    @Override
    public void onShareClick(View view) {
    }

    @Override
    public void onQrcodeFooterClick(View view) {
    }

    @Override
    public void onFooterClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Shows the create-time row to admins only. Then, when a follow user exists and no transfer is
     * in progress, it looks that user up asynchronously and fills the follow row (mRecord2).
     * Without a relation or admin rights nothing changes.
     */
    public void updateRecord() {
        if (this.mCustomerRelationInfo == null) {
            return;
        }

        Logger3.debug(TAG, "updateRecord mIsAdmin: ", this.mIsAdmin, " myVid: ", MK.service(IAccount.class).getVid(), this.mCustomerRelationInfo.toString());
        if (this.mIsAdmin) {
            // createTime is in seconds and is multiplied by 1000 for milliseconds. Example:
            // 1,700,000,000 becomes 1,700,000,000,000. The check box is checked when followVid is
            // 0 or less.
            this.configItem(this.mRecord1, WwUtil.getString(StringRes13.labelCreateTime), DateUtil3.formatDate(this.mCustomerRelationInfo.createTime * 1000L), 0, true, this.mCustomerRelationInfo.followVid <= 0L, false, true);
            WwCustomer.NewTransferStatus transferStatus;
            boolean isTransferring = false;
            // The real transfer status is used only when the system auto-succeed setting is on.
            // Otherwise a fresh NewTransferStatus is used, whose nano-protobuf status defaults to
            // 0, so no transfer is detected.
            if (this.mCustomerRelationInfo.curTagInfo != null && this.mCustomerRelationInfo.curTagInfo.transferStatus != null && isAutoSucceed()) {
                transferStatus = this.mCustomerRelationInfo.curTagInfo.transferStatus;
            } else {
                transferStatus = new WwCustomer.NewTransferStatus();
            }

            // A transfer is in progress when relation flag bit 16 is set and the status is 1 or 2.
            // Example: the flag is set and status is 2, so the follow-user lookup is skipped.
            if (WwUtil.hasFlag(this.mCustomerRelationInfo.relationFlag, 16) && transferStatus.status == 1 || WwUtil.hasFlag(this.mCustomerRelationInfo.relationFlag, 16) && transferStatus.status == 2) {
                isTransferring = true;
            }

            if (this.mCustomerRelationInfo.followVid > 0L && !isTransferring) {
                UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{this.mCustomerRelationInfo.followVid}, 4, 0L, new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errorCode, User[] users) {
                        if (errorCode != 0) {
                            Logger3.error(CustomerBaseDetailActivity.TAG, "getUserByIdWithScene errorCode: ", errorCode, " mCustomerRelationInfo.followVid: ", CustomerBaseDetailActivity.this.mCustomerRelationInfo.followVid);
                        } else if (users != null && users.length != 0) {
                            // Takes the first returned user with a non-empty display name. If none
                            // qualifies, mFollowUser keeps any earlier value.
                            for(int i = 0; i < users.length; ++i) {
                                User candidate = users[i];
                                if (candidate != null && !TextUtils.isEmpty(candidate.getDisplayName())) {
                                    CustomerBaseDetailActivity.this.mFollowUser = candidate;
                                    break;
                                }
                            }

                            ThreadUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    String label = WwUtil.getString(StringRes13.labelFollowUser);
                                    String followName = CustomerBaseDetailActivity.this.mFollowUser == null ? "" : CustomerBaseDetailActivity.this.mFollowUser.getDisplayName();
                                    // Updating mIsMemberDelete here also changes what
                                    // canDeleteMember and canEditRelation return afterwards.
                                    CustomerBaseDetailActivity.this.mIsMemberDelete = CustomerBaseDetailActivity.this.mFollowUser == null ? false : CustomerBaseDetailActivity.this.mFollowUser.isUserResignation();
                                    int icon = DrawableRes14.defaultIcon;
                                    if (CustomerBaseDetailActivity.this.mFollowUser != null && CustomerBaseDetailActivity.this.mFollowUser.getPersonalWorkType() != 0) {
                                        icon = DrawableRes14.personalIcon;
                                    }

                                    // The right icon appears only for a resigned follow user. The
                                    // row is a link only when the user is not resigned and the
                                    // name is non-blank, and the next statement then replaces
                                    // configItem's listener.
                                    CustomerBaseDetailActivity.configItemOf(CustomerBaseDetailActivity.this, CustomerBaseDetailActivity.getRecord2(CustomerBaseDetailActivity.this), label, followName, CustomerBaseDetailActivity.this.mIsMemberDelete ? icon : 0, false, Boolean.TRUE, !CustomerBaseDetailActivity.this.mIsMemberDelete && !StringUtils3.isBlankString(followName), true);
                                    if (!StringUtils3.isBlankString(followName)) {
                                        CustomerBaseDetailActivity.getRecord2(CustomerBaseDetailActivity.this).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = ContactDetailActivity.obtainIntentWithDept(CustomerBaseDetailActivity.this, CustomerBaseDetailActivity.this.mFollowUser, -1L, CustomerBaseDetailActivity.this.mUserSceneType);
                                                if (intent != null) {
                                                    CustomerBaseDetailActivity.this.startActivity(intent);
                                                }

                                            }
                                        });
                                    }

                                }
                            });
                        } else {
                            Logger3.error(CustomerBaseDetailActivity.TAG, "getUserByIdWithScene users is null mCustomerRelationInfo.followVid: ", CustomerBaseDetailActivity.this.mCustomerRelationInfo.followVid);
                        }
                    }
                });
            }
        }

    }

    /**
     * Fills photo, title, subtitle, gender and deleted mark, then updateSubTitle3. A customer
     * remark takes the title, and the user's own name moves to subtitle 0. Example: remark "R"
     * with real name "N" and no English name gives title R, subtitle N.
     */
    public void updateProfileView() {
        CommonInfoCardView profileView = this.mCommonInfoProfileView;
        String headUrl = this.mUser != null ? this.mUser.getHeadUrl() : "";
        profileView.setPhotoImage(headUrl);
        this.mCommonInfoProfileView.setPhotoImageState(-1);
        String remark = "";
        if (this.mCustomerRelationInfo != null && this.mCustomerRelationInfo.curTagInfo != null) {
            remark = StringUtils3.bytesToString(this.mCustomerRelationInfo.curTagInfo.customerRemark);
        }

        if (this.mUser != null) {
            if (this.mUser.isWeixinXidUser()) {
                String zhName = this.mUser.getZhName();
                if (TextUtils.isEmpty(remark)) {
                    this.mCommonInfoProfileView.setTitle(zhName);
                } else {
                    this.mCommonInfoProfileView.setTitle(remark);
                    this.mCommonInfoProfileView.setSubTitle0(WwUtil.getString(StringRes13.labelWechat) + zhName);
                }
            } else {
                // The English name counts only when the user's nickname is available; otherwise
                // the real name is used.
                String englishName = this.mUser.isNickAvailable() ? this.mUser.getEnglishName() : "";
                String realName = this.mUser.getUserRealName();
                if (TextUtils.isEmpty(remark)) {
                    if (TextUtils.isEmpty(englishName)) {
                        this.mCommonInfoProfileView.setTitle(realName);
                    } else {
                        this.mCommonInfoProfileView.setTitle(englishName);
                    }
                } else {
                    this.mCommonInfoProfileView.setTitle(remark);
                    if (TextUtils.isEmpty(englishName)) {
                        this.mCommonInfoProfileView.setSubTitle0(realName);
                    } else {
                        this.mCommonInfoProfileView.setSubTitle0(englishName);
                    }
                }
            }
        }

        if (this.mUser != null) {
            // Gender value 0 shows no gender only when isTencentCorp passes. Otherwise setGender
            // receives true only for value 2, so a null user gets false.
            if (this.mUser.getGender() == 0 && this.isTencentCorp()) {
                this.mCommonInfoProfileView.setNoGender();
            } else {
                this.mCommonInfoProfileView.setGender(this.mUser != null && 2 == this.mUser.getGender());
            }
        } else {
            this.mCommonInfoProfileView.setGender(false);
        }

        this.mCommonInfoProfileView.updateTitlePhotoLayout();
        if (this.mUserInfo != null && ConversationManager2.getInstance().isUserDeleted(this.mUserInfo.attr)) {
            this.mCommonInfoProfileView.setDeleteIconVisible(true);
        } else {
            this.mCommonInfoProfileView.setDeleteIconVisible(false);
        }

        this.updateSubTitle3();
    }

    /**
     * Fills the adding-source row in one of three ways. An operator vid above 0 is looked up and
     * the row is formatted with that user's name. Otherwise, existing sourceInfo is resolved
     * through ContactManager.fetchSourceName. Missing tag info or source info only logs an error.
     */
    public void updateAddingSource() {
        if (this.mCustomerRelationInfo != null) {
            if (this.mCustomerRelationInfo.curTagInfo == null) {
                Logger3.error(TAG, "updateAddingSource curTagInfo is null");
            } else if (this.mCustomerRelationInfo.curTagInfo.customerSource != null && this.mCustomerRelationInfo.curTagInfo.customerSource.opvid > 0L) {
                UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{this.mCustomerRelationInfo.curTagInfo.customerSource.opvid}, UserManagerProvider.getUserManager().analysisSceneType(this.mUserInfo.user), new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errorCode, User[] users) {
                        if (errorCode != 0) {
                            Logger3.error(CustomerBaseDetailActivity.getTag(), "updateAddingSource getUserByIdWithScene errorCode: ", errorCode, " opvid: ", CustomerBaseDetailActivity.this.mCustomerRelationInfo.curTagInfo.customerSource.opvid);
                        } else if (users != null && users.length != 0) {
                            User foundUser = null;
                            for(int i = 0; i < users.length; ++i) {
                                User candidate = users[i];
                                if (candidate != null && !TextUtils.isEmpty(candidate.getDisplayName(false))) {
                                    foundUser = candidate;
                                    break;
                                }
                            }

                            final User finalUser = foundUser;
                            ThreadUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    // If no returned user had a non-empty display name, the row is
                                    // left unchanged.
                                    if (finalUser != null) {
                                        String label = WwUtil.getString(StringRes13.labelAddingSource);
                                        String displayName = finalUser.getDisplayName(false);
                                        // Source type 2 picks the admin wording when the operator
                                        // is the current enterprise super admin, else the
                                        // other-user wording. Any other type uses the normal
                                        // wording.
                                        int formatRes = CustomerBaseDetailActivity.this.mCustomerRelationInfo.curTagInfo.customerSource.type == 2 ? (EnterpriseMgrProvider.getInstance().isCurrentEnterpriseSuperAdmin(finalUser.getRemoteId()) ? StringRes13.addingSourceAdmin : StringRes13.addingSourceOther) : StringRes13.addingSourceNormal;
                                        String info = WwUtil.getFormattedString(formatRes, displayName);
                                        CustomerBaseDetailActivity.configItemOf(CustomerBaseDetailActivity.this, CustomerBaseDetailActivity.getAddingSource(CustomerBaseDetailActivity.this), label, info, 0, false, Boolean.TRUE, false, false);
                                        CustomerBaseDetailActivity.resetAddingSourceOf(CustomerBaseDetailActivity.this);
                                    }

                                }
                            });
                        } else {
                            Logger3.error(CustomerBaseDetailActivity.getTag(), "updateAddingSource getUserByIdWithScene users is null opvid ", CustomerBaseDetailActivity.this.mCustomerRelationInfo.curTagInfo.customerSource.opvid);
                        }
                    }
                });
            } else if (this.mCustomerRelationInfo.curTagInfo.sourceInfo == null) {
                Logger3.error(TAG, "updateAddingSource sourceInfo is null");
            } else {
                // Allows up to three lines of source text, with the same vertical padding as
                // resetAddingSource.
                this.mAddingSource.setContentInfoMaxLine(3);
                this.mAddingSource.getContentInfoTv().setPadding(this.mAddingSource.getContentInfoTv().getPaddingLeft(), WwUtil.dpToPx(10.0F), this.mAddingSource.getContentInfoTv().getPaddingRight(), WwUtil.dpToPx(10.0F));
                Logger3.debug(TAG, "updateAddingSource", "applyMode", this.mCustomerRelationInfo.curTagInfo.sourceInfo.applyMode, "sourceType", this.mCustomerRelationInfo.curTagInfo.sourceInfo.sourceType);
                ContactManager.fetchSourceName(this.mCustomerRelationInfo.curTagInfo.sourceInfo, this.mUserInfo.user, 2, new ResultCallback13<String>() {
                    @Override
                    public void call(String addingSource) {
                        // A blank resolved source hides the row instead of showing an empty value.
                        if (StringUtils3.isBlankString(addingSource)) {
                            CustomerBaseDetailActivity.getAddingSource(CustomerBaseDetailActivity.this).setVisibility(View.GONE);
                        } else {
                            CustomerBaseDetailActivity.getAddingSource(CustomerBaseDetailActivity.this).setVisibility(View.VISIBLE);
                            String label = WwUtil.getString(StringRes13.labelAddingSource);
                            CustomerBaseDetailActivity.configItemOf(CustomerBaseDetailActivity.this, CustomerBaseDetailActivity.getAddingSource(CustomerBaseDetailActivity.this), label, addingSource, 0, false, Boolean.TRUE, false, false);
                            CustomerBaseDetailActivity.resetAddingSourceOf(CustomerBaseDetailActivity.this);
                        }

                    }
                });
            }
        }
    }

    public void updateListHeight() {
        updateListViewHeight(this.mCustomerDetailList);
    }

    /**
     * Sizes a list view to show all rows without its own scrolling. Each row is measured with
     * unspecified specs and summed, and divider height is added for each gap. Example: three 50px
     * rows with a 1px divider give 150 + 2 = 152. The adapter must be set before calling.
     */
    public static void updateListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;

        for(int i = 0; i < adapter.getCount(); ++i) {
            View itemView = adapter.getView(i, null, listView);
            if (itemView != null) {
                itemView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = itemView.getMeasuredHeight();
                totalHeight += measuredHeight;
                Logger3.error("HEIGHT" + i, "currHeight: ", measuredHeight, "total:", String.valueOf(totalHeight));
            }
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (layoutParams.height != totalHeight) {
            layoutParams.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
            listView.setLayoutParams(layoutParams);
            Logger3.info(TAG, "ContactDetailActivity.getTotalHeightofListView", "!!!!!!!! height changed! setLayoutParams !!!!!!!!");
        }

    }

    /**
     * True when the system info value for "is_auto_succeed" is above 0. updateRecord then uses the
     * real transfer status.
     */
    public static boolean isAutoSucceed() {
        return EnterpriseMgrProvider.getInstance().getSystemInfo("is_auto_succeed") > 0;
    }
}

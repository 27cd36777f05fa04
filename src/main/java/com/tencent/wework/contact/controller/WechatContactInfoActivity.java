/*
 * Shows the profile of an external contact and lets the user add it as a friend, call its phone
 * numbers, or open its settings. newIntent puts the parameters in the intent and hands the User
 * over through BaseUser's static cache. initData reads both back, takes mWxUser from the user's
 * saas extras and loads mPhonesList. initView then fills the info card, description, corp remark,
 * tag and phone rows; the row refreshers return whether their row is shown, and those flags drive
 * the phone container and divider layout. onActivityResult reloads the user and redraws the rows
 * from result extras.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonInfoCardView;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.BusinessCardItem;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.WechatContactInfoActivity_Params;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.views.RemarkWithOtherInfoView;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.model.pb.WwNewHomeSchool;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.friends.api.WechatContactSendVerifyActivity_Params;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.CustomerServiceProvider;
import unnamed.Logger2;
import unnamed.StringUtil;
import unnamed.FriendsProvider;
import unnamed.IntentExtrasReader;
import unnamed.UserManagerProvider;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.SysContactUtil;
import unnamed.ContactDetailAdapter;
import unnamed.MessageIntentSpanListener;
import unnamed.AttrRes3;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColorRes16;
import unnamed.ThreadUtil;
import unnamed.DrawableRes14;
import unnamed.UiConstants2;
import unnamed.MessageManager;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.PopupPstnManager;
import unnamed.CustomerTagCallback;
import unnamed.ConfigManager2;

/**
 * Acts as both the top bar listener and the click listener. onTopBarViewButtonClicked dispatches
 * on the button type and onClick dispatches on the view id.
 */
public class WechatContactInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * The key under which newIntent stores the Parcelable params and from which initData reads
     * them back.
     */
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";
    private static final String TAG = "WechatContactInfoActivity";
    private CommonItemView mAddDescEntry;
    private TextView mAddFriendBtn;
    private CommonItemView mAddorShowDesc;
    private ImageView mBottomSeeWxIconView;
    private PhotoImageView mCardInfoImage;
    private TextView mCardInfoTitleText;
    private ViewGroup mCardItem;
    private CommonInfoCardView mInfoCardView;
    private CommonItemView mParentMobileItem;
    private ViewGroup mParentStudentContainer;
    private View mPhoneBottomDivider;
    private View mPhoneTitleInfoCon;
    private View mPhoneTopDivider;
    /**
     * Stays null until the first loadPhones call, which initData makes. refreshPhoneContainer and
     * initView read its size to decide the phone layout.
     */
    public ArrayList<String> mPhonesList;
    private CommonItemView mRemarkCorp;
    private LinearLayout mRemarkPhoneAddContainer;
    private LinearLayout mRemarkPhoneContainer;
    private RemarkWithOtherInfoView mRemarkWithOtherInfoView;
    private View mSeeWwBtn;
    private TopBarView mTopBarView;
    /**
     * Kept so refreshTagSection can remove the previous listener before adding a new one. This
     * stops listeners from piling up on the tag content view across refreshes.
     */
    private View.OnLayoutChangeListener mTagLayoutChangeListener;
    private MessageItemTextView mAuthText = null;
    /**
     * When non-null, refreshTitleInfo builds the fallback name from these pairs instead of from
     * mWxUser.name.
     */
    private WwNewHomeSchool.SchoolPartyUserInfoPairList mPairList = null;
    /**
     * Taken from BaseUser's cache in initData, which finishes the activity when the cache is
     * empty. refreshCachedUser replaces it with the refreshed instance.
     */
    private User mCachedUser = null;
    /**
     * The contactInfoWx object from the cached user's saas extras. It stays null if that lookup
     * throws, and most readers check for null before using it.
     */
    private WwUser.User mWxUser = null;
    /**
     * A default instance, so fields read before initData never hit null. initData replaces it with
     * the intent's params when they are present.
     */
    private WechatContactInfoActivity_Params mParams = new WechatContactInfoActivity_Params();
    /**
     * Flags handed to the settings screen by onRefreshUserResult. Only mIsInBlackList is updated
     * after construction.
     */
    private final ContactDetailSettingActivity.DataHolder mDataHolder = new ContactDetailSettingActivity.DataHolder();

    /**
     * Starts every capability flag at false and mFriendTypeCome at -1. Only onRefreshUserResult
     * later overwrites mIsInBlackList.
     */
    public WechatContactInfoActivity() {
        Boolean bool = Boolean.FALSE;
        mDataHolder.mCanAddDescription = bool;
        mDataHolder.mCanRecommendToContact = bool;
        mDataHolder.mCanRecommendToWechat = bool;
        mDataHolder.mIsVip = bool;
        mDataHolder.mCanAddToPhone = bool;
        mDataHolder.mCanEdit = bool;
        mDataHolder.mCanDelete = bool;
        mDataHolder.mHasModification = false;
        mDataHolder.mFriendTypeCome = -1;
        mDataHolder.isFromSearchAdd = false;
        mDataHolder.mCanAddTag = bool;
        mDataHolder.mAntiSpamBlack = false;
        mDataHolder.mIsFavorite = bool;
        mDataHolder.mIsInBlackList = false;
    }

    /**
     * Static accessor that the anonymous callbacks below use to reach the remark view of the
     * enclosing activity.
     */
    public static RemarkWithOtherInfoView getRemarkWithOtherInfoView(WechatContactInfoActivity wechatContactInfoActivity) {
        return wechatContactInfoActivity.mRemarkWithOtherInfoView;
    }

    /**
     * Button 1 gets the back icon and button 2 gets the title. Registering this activity as the
     * listener routes the clicks to onTopBarViewButtonClicked.
     */
    public final void initTopBarView() {
        this.mTopBarView.setButton(1, DrawableRes14.icon_back, null);
        this.mTopBarView.setButton(2, 0, StringRes13.top_bar_title);
        ConfigManager2.getInstance().getConfigOptionBooleanValue("hide_name_from_wx_friend");
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * Static bridge so the tag click listeners can call onTagAreaClicked on the outer instance.
     */
    public static void notifyTagAreaClicked(WechatContactInfoActivity wechatContactInfoActivity) {
        wechatContactInfoActivity.onTagAreaClicked();
    }

    /**
     * Static bridge into showPhoneCallDialog for callers that hold the activity as a parameter.
     */
    public static void showPhoneCallDialogFor(WechatContactInfoActivity wechatContactInfoActivity, CharSequence charSequence) {
        wechatContactInfoActivity.showPhoneCallDialog(charSequence);
    }

    public final void checkCachedUser() {
        if (this.mCachedUser == null) {
        }
    }

    /**
     * The callback given to refreshUserByIdWithScene. A nonzero errorCode or a null first user is
     * logged and stops here. Otherwise the blacklist state is stored in mDataHolder before the
     * settings screen opens, so that screen receives the current value.
     */
    private void onRefreshUserResult(UserSceneType userSceneType, ContactDetailSettingActivity.Param param, int errorCode, User[] userArr) {
        if (errorCode != 0) {
            Logger2.error(TAG, "refreshUserByIdWithScene", errorCode);
            return;
        }
        User user = WwUtil.getFirstOfArray(userArr);
        if (user == null) {
            Logger2.error(TAG, "refreshUserByIdWithScene", "user == null");
            return;
        }
        this.mDataHolder.mIsInBlackList = ContactService.getService().IsContactInBlackList(user.getRemoteId());
        ExternalWechatContactDetailSettingActivity.startActivityForResult2(this, -1L, user, this.mDataHolder, 4, userSceneType, param);
        Logger2.info(TAG, "contact setting", user.getRemoteId());
    }

    /**
     * Uses mWxUser.avatorUrl for the avatar when mWxUser exists, otherwise the cached user's head
     * URL. With neither, no photo is set.
     */
    public final void setupInfoCard() {
        this.mInfoCardView.setSubTitle3(StringRes13.info_card_subtitle3);
        this.mInfoCardView.setSubTitle3ArrowVisible(false);
        this.mInfoCardView.setmSubtitle3TextViewLeftDrawable(DrawableRes14.icon_subtitle3_left);
        this.mInfoCardView.setmSubtitle3TextViewDrawable(0);
        WwUser.User user = this.mWxUser;
        if (user != null) {
            this.mInfoCardView.setPhotoImage(user.avatorUrl);
        } else {
            User user2 = this.mCachedUser;
            if (user2 != null) {
                this.mInfoCardView.setPhotoImage(user2.getHeadUrl());
            }
        }
        // An empty remark with newName false makes refreshTitleInfo fall back to the stored
        // realRemark.
        refreshTitleInfo("", false);
        this.mInfoCardView.updateTitlePhotoLayout();
    }

    // Adjusts the dividers of the description, corp remark and phone rows to the rows that are shown.
    public final void updateDividers(int phoneCount, boolean descHidden, boolean corpHidden) {
        // Callers pass descHidden and corpHidden as the negation of what refreshDescription and
        // refreshCorpRemark returned. Example: with 0 phones and the corp remark hidden, only the
        // add-description entry is styled, with a type 0 top divider and a type 1 bottom divider,
        // and the method returns.
        if (phoneCount <= 0) {
            if (corpHidden) {
                this.mAddDescEntry.setTopDividerVisible(true);
                this.mAddDescEntry.setTopDividerType(0);
                this.mAddDescEntry.setBottomDividerVisible(true);
                this.mAddDescEntry.setBottomDividerType(1);
                return;
            } else if (descHidden) {
                this.mAddDescEntry.setBottomDividerVisible(false);
                this.mRemarkCorp.setTopDividerVisible(true);
                this.mRemarkCorp.setTopDividerType(1);
                this.mRemarkCorp.setBottomDividerVisible(true);
                this.mRemarkCorp.setBottomDividerType(1);
                return;
            } else {
                this.mRemarkCorp.setTopDividerVisible(true);
                this.mRemarkCorp.setTopDividerType(0);
                this.mRemarkCorp.setBottomDividerVisible(false);
                this.mAddorShowDesc.setTopDividerVisible(true);
                this.mAddorShowDesc.setTopDividerType(1);
                this.mAddorShowDesc.setBottomDividerVisible(true);
                this.mAddorShowDesc.setBottomDividerType(1);
                return;
            }
        }
        // With phones present, corpHidden is checked first. So when both rows are hidden, only
        // mAddorShowDesc's dividers change and mRemarkCorp is left as it was.
        if (corpHidden) {
            this.mAddorShowDesc.setTopDividerVisible(false);
            this.mAddorShowDesc.setBottomDividerVisible(true);
            this.mAddorShowDesc.setBottomDividerType(1);
        } else if (descHidden) {
            this.mRemarkCorp.setTopDividerVisible(true);
            this.mRemarkCorp.setTopDividerType(1);
            this.mRemarkCorp.setBottomDividerVisible(false);
        } else {
            this.mRemarkCorp.setTopDividerVisible(true);
            this.mRemarkCorp.setTopDividerType(0);
            this.mRemarkCorp.setBottomDividerVisible(false);
            this.mAddorShowDesc.setTopDividerVisible(false);
            this.mAddorShowDesc.setBottomDividerVisible(true);
            this.mAddorShowDesc.setBottomDividerType(1);
        }
    }

    /**
     * The params travel in the intent as a Parcelable, but the user goes through BaseUser's static
     * cache. The cache is overwritten by each call, so the latest newIntent wins for any activity
     * that has not yet read it in initData.
     */
    public static Intent newIntent(Context context, WechatContactInfoActivity_Params wechatContactInfoActivity_Params, User user) {
        Intent intent = new Intent(context, (Class<?>) WechatContactInfoActivity.class);
        intent.putExtra(EXTRA_KEY_INTENT_DATA_PARAMS, wechatContactInfoActivity_Params);
        BaseUser.setCacheUser(user);
        return intent;
    }

    // Returns true when the description row is shown.
    public final boolean refreshDescription(String str, boolean newDesc, String pictureUrl, boolean corpRemarkEmpty) {
        // With no mWxUser, the tag section is still refreshed and the row counts as hidden.
        WwUser.User user = this.mWxUser;
        boolean shown = false;
        if (user == null) {
            refreshTagSection();
            return false;
        }
        // An empty str with newDesc false means "use the stored value" and reads extras.remarks.
        // With newDesc true, for example after an edit result, an empty str stays empty so a
        // cleared description shows as cleared.
        if (StringUtil3.isEmpty(str) && !newDesc) {
            WwUser.UserExtras userExtras = this.mWxUser.extras;
            str = userExtras != null ? userExtras.remarks != null ? StringUtil3.normalize(userExtras.remarks) : "" : "";
        }
        // A picture URL already saved on mWxUser takes precedence over the pictureUrl argument
        // whenever it is non-empty.
        String savedPictureUrl = ContactManager.getDescPictureUrl(this.mWxUser);
        if (!StringUtil3.isEmpty(savedPictureUrl)) {
            pictureUrl = savedPictureUrl;
        }
        this.mAddorShowDesc.setTopDividerVisible(true);
        this.mAddorShowDesc.setRightIconType(0);
        StringUtil3.isEmpty(getCorpRemark());
        // Only when both the text and the picture URL are empty does the add entry show (0 is
        // VISIBLE) and the display row hide (8 is GONE). A picture alone is enough to show the
        // display row.
        if (StringUtil3.isEmpty(str) && StringUtil3.isEmpty(pictureUrl)) {
            this.mAddDescEntry.setVisibility(0);
            this.mAddorShowDesc.setVisibility(8);
        } else {
            this.mAddDescEntry.setVisibility(8);
            this.mAddorShowDesc.setVisibility(0);
            this.mAddorShowDesc.setBlackTitle(WwUtil.getString(StringRes13.description_title));
            CharSequence content = ContactManager.getRemarkWithDefaultPicRemark(str, pictureUrl);
            this.mAddorShowDesc.setMinimumHeight(WwUtil.dip2px(45.0f));
            this.mAddorShowDesc.setContentInfoSingleLine(false);
            // Content is limited to 6 lines and 280dp in width. The padding keeps its left and
            // right values and sets 10dp at top and bottom.
            this.mAddorShowDesc.getContentInfoTv().setMaxLines(6);
            this.mAddorShowDesc.setContentInfo(content);
            this.mAddorShowDesc.getContentInfoTv().setMaxWidth(WwUtil.dip2px(280.0f));
            this.mAddorShowDesc.setContentTextColor(WwUtil.getColor(ColorRes16.desc_content_text));
            CommonItemView commonItemView = this.mAddorShowDesc;
            commonItemView.getContentInfoTv().setPadding(this.mAddorShowDesc.getContentInfoTv().getPaddingLeft(), WwUtil.dip2px(10.0f), this.mAddorShowDesc.getContentInfoTv().getPaddingRight(), WwUtil.dip2px(10.0f));
            shown = true;
        }
        this.mAddorShowDesc.setOnClickListener(this);
        // Called on both paths so the tag row always reflects the current mWxUser labels after a
        // description refresh.
        refreshTagSection();
        return shown;
    }

    /**
     * Asks ContactService for a refreshed copy of the cached user and re-derives mWxUser from it.
     * mCachedUser is assigned before the contactInfoWx lookup, so if that lookup throws, the new
     * user is kept alongside the previous mWxUser and the exception is only logged.
     */
    public final void refreshCachedUser() {
        try {
            User oldUser = this.mCachedUser;
            User refreshExtraUserInfo = ContactService.getService().RefreshExtraUserInfo(oldUser);
            this.mCachedUser = refreshExtraUserInfo;
            this.mWxUser = refreshExtraUserInfo.getSaasInfo().extras.contactInfoWx;
            this.mCachedUser.setInfo(this.mCachedUser.getInfo());
            // Copies the refreshed info onto the old object too, so any holder of the previous
            // reference sees the same info.
            oldUser.setInfo(this.mCachedUser.getInfo());
        } catch (Exception e) {
            Logger2.warn(TAG, "refreshUser", e);
        }
    }

    public final void refreshTagSection() {
        ArrayList arrayList = new ArrayList();
        // A missing mWxUser or extras throws here and is caught, leaving the list empty. That
        // sends control to the empty-tag branch below.
        try {
            arrayList.addAll(WwUtil.asList(this.mWxUser.extras.labelIds));
        } catch (Exception e) {
            Logger2.warn(TAG, "refreshTagLayout", e);
        }
        Logger2.info(TAG, "refreshTagLayout labelList size", arrayList.size());
        // `isEmpty() ^ true` is the negation of isEmpty. The return value of setTagLayoutVisible
        // decides whether the rest of the setup runs.
        if (this.mRemarkWithOtherInfoView.setTagLayoutVisible(arrayList.isEmpty() ^ true)) {
            this.mRemarkWithOtherInfoView.setTagTitle(WwUtil.getString(StringRes13.tag_title));
            // Tag details load asynchronously for scene 1. The callback merges same-named tags,
            // drops null entries and empty names, and then fills the tag content view.
            CustomerServiceProvider.getCustomerService().getUserTagFullInfoByIdsAndScene(1, arrayList, new CustomerTagCallback() {
                @Override
                public void onTagsLoaded(ArrayList<CustomerTagItem> tagList) {
                    CustomerServiceProvider.getCustomerService().handleTagSameName(tagList);
                    List<String> tagNames = new ArrayList<>();
                    for (CustomerTagItem item : WwUtil.nullToEmpty(tagList)) {
                        if (item != null && !TextUtils.isEmpty(item.mTagName)) {
                            tagNames.add(item.mTagName);
                        }
                    }
                    WechatContactInfoActivity.getRemarkWithOtherInfoView(WechatContactInfoActivity.this).setTagContent(tagNames);
                }
            });
            // Both the whole tag layout and each individual tag item lead to onTagAreaClicked.
            this.mRemarkWithOtherInfoView.getTagLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WechatContactInfoActivity.notifyTagAreaClicked(WechatContactInfoActivity.this);
                }
            });
            this.mRemarkWithOtherInfoView.getTagContentView().setOnMultipleTVItemClickListener(new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    WechatContactInfoActivity.notifyTagAreaClicked(WechatContactInfoActivity.this);
                }
            });
            // Keeps the tag row tall enough for the wrapped tag names.
            if (this.mTagLayoutChangeListener != null) {
                // Without this removal, every refresh would add one more layout listener to the
                // same view.
                this.mRemarkWithOtherInfoView.getTagContentView().removeOnLayoutChangeListener(this.mTagLayoutChangeListener);
            }
            this.mTagLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Measured content height. Zero or negative heights, such as an unlaid-out
                    // view, are ignored.
                    final int i = bottom - top;
                    if (i <= 0) {
                        return;
                    }
                    // Posted with a 5 ms delay rather than set inside the layout pass. The minimum
                    // height becomes the content height plus 16dp in pixels; for example, a
                    // 90-pixel block gives 90 plus the pixel value of 16dp.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WechatContactInfoActivity.getRemarkWithOtherInfoView(WechatContactInfoActivity.this).getTagLayout().setMinimumHeight(i + WwUtil.dip2px(16.0f));
                        }
                    }, 5L);
                }
            };
            this.mRemarkWithOtherInfoView.getTagContentView().addOnLayoutChangeListener(this.mTagLayoutChangeListener);
            return;
        }
        // With no labels, the row appears only if ContactDetailAdapter.canShowEmptyTag allows it.
        // It then shows the empty title and an empty tag list but the same click routing.
        if (this.mRemarkWithOtherInfoView.setTagLayoutVisible(ContactDetailAdapter.canShowEmptyTag())) {
            this.mRemarkWithOtherInfoView.setTagTitle(WwUtil.getString(StringRes13.empty_tag_title));
            this.mRemarkWithOtherInfoView.setTagContent(new ArrayList());
            this.mRemarkWithOtherInfoView.getTagLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WechatContactInfoActivity.notifyTagAreaClicked(WechatContactInfoActivity.this);
                }
            });
            this.mRemarkWithOtherInfoView.getTagContentView().setOnMultipleTVItemClickListener(new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    WechatContactInfoActivity.notifyTagAreaClicked(WechatContactInfoActivity.this);
                }
            });
            this.mRemarkWithOtherInfoView.setVisibility(0);
        }
    }

    // Returns true when the corp remark row is shown.
    public final boolean refreshCorpRemark(String str, boolean isSaved) {
        // Returns false when the corp row was never bound.
        if (this.mRemarkCorp == null) {
            return false;
        }
        String corpRemark = getCorpRemark();
        // With isSaved false the argument is ignored and the stored companyRemark is used. With
        // isSaved true the passed value wins even when empty, which hides the row.
        if (!isSaved) {
            str = corpRemark;
        }
        if (!StringUtils3.isEmpty(str)) {
            this.mRemarkCorp.setOnClickListener(this);
            this.mRemarkCorp.setVisibility(0);
            this.mRemarkCorp.setTitle(WwUtil.getString(StringRes13.corp_remark_title));
            this.mRemarkCorp.setTitleColor(WwUtil.getAttrColor(this, AttrRes3.title_text_color));
            this.mRemarkCorp.setMinimumHeight(WwUtil.dip2px(45.0f));
            this.mRemarkCorp.setContentInfoSingleLine(false);
            this.mRemarkCorp.getContentInfoTv().setMaxLines(3);
            this.mRemarkCorp.setContentInfo(str);
            this.mRemarkCorp.getContentInfoTv().setMaxWidth(WwUtil.dip2px(280.0f));
            CommonItemView commonItemView = this.mRemarkCorp;
            commonItemView.getContentInfoTv().setPadding(this.mRemarkCorp.getContentInfoTv().getPaddingLeft(), WwUtil.dip2px(10.0f), this.mRemarkCorp.getContentInfoTv().getPaddingRight(), WwUtil.dip2px(10.0f));
            this.mRemarkCorp.setRightArrowVisible(true);
            // Reads the description text view, which refreshDescription only fills when it shows
            // the row. Callers therefore run refreshDescription first. An empty description
            // indents both dividers; otherwise only the top one is indented.
            boolean descEmpty = StringUtil3.isEmpty(this.mAddorShowDesc.getContentInfoTv().getText());
            boolean hasPhones = !WwUtil.isEmpty(this.mPhonesList);
            if (descEmpty) {
                this.mRemarkCorp.setDividerIndents(true, true);
                // With phones present, the top divider is type 1; without phones it is type 0, on
                // both description branches.
                if (hasPhones) {
                    this.mRemarkCorp.setTopDividerVisible(true);
                    this.mRemarkCorp.setTopDividerType(1);
                } else {
                    this.mRemarkCorp.setTopDividerType(0);
                    this.mRemarkCorp.setTopDividerVisible(true);
                }
            } else {
                this.mRemarkCorp.setDividerIndents(true, false);
                if (hasPhones) {
                    this.mRemarkCorp.setTopDividerVisible(true);
                    this.mRemarkCorp.setTopDividerType(1);
                } else {
                    this.mRemarkCorp.setTopDividerVisible(true);
                    this.mRemarkCorp.setTopDividerType(0);
                }
            }
            return true;
        }
        // 8 is GONE, so the hidden row takes no space in the layout.
        this.mRemarkCorp.setVisibility(8);
        return false;
    }

    /**
     * initView hides this button. Its click branch in onClick would open the contact detail.
     */
    public final void hideSeeWwButton() {
        this.mSeeWwBtn.setVisibility(8);
    }

    /**
     * The source type comes from mParams.mSourceType unless showCardInfo is set (126) or, failing
     * that, isNetWorkSearch is set (4). Example: both flags true gives 126. onAddFriendClicked
     * applies the same rule.
     */
    public final void openContactDetail() {
        WechatContactInfoActivity_Params wechatContactInfoActivity_Params = this.mParams;
        int i = wechatContactInfoActivity_Params.mSourceType;
        if (wechatContactInfoActivity_Params.showCardInfo) {
            i = 126;
        } else if (this.mParams.isNetWorkSearch) {
            i = 4;
        }
        ContactDetailActivity_Params contactDetailActivity_Params = new ContactDetailActivity_Params();
        contactDetailActivity_Params.isFromWechatRecommemdation = false;
        contactDetailActivity_Params.fromPage = 1;
        ContactDetailActivity.startWithFriendAddTypeAndClass(this, this.mCachedUser, new FriendAddType(i), -1, ContactDetailActivity.class, new UserSceneType(11, 0L), contactDetailActivity_Params);
    }

    public final void sendPaperCardRequest() {
    }

    // A null list reloads the phones of the WeChat contact without duplicates.
    public final void loadPhones(ArrayList<String> arrayList) {
        // Created lazily, so both branches below can clear and refill it in place.
        if (this.mPhonesList == null) {
            this.mPhonesList = new ArrayList<>();
        }
        if (arrayList == null) {
            this.mPhonesList.clear();
            ArrayList phones = ContactManager.getRemarkPhoneList(this.mWxUser);
            // Passing through a HashSet drops duplicate numbers but does not keep their order. For
            // example, [a, b, a] becomes two entries in hash order.
            this.mPhonesList.addAll(new HashSet(phones));
            return;
        }
        // A supplied list replaces the contents verbatim, duplicates included.
        if (arrayList != null) {
            this.mPhonesList.clear();
            this.mPhonesList.addAll(arrayList);
        }
    }

    /**
     * Computes a fallback name and a remark, then titles the card with the remark if there is one,
     * otherwise the name. Example: name "Lee" and remark "Boss" give title "Boss" and subtitle
     * name_prefix + "Lee". A remark equal to the name clears the subtitle.
     */
    public final void refreshTitleInfo(String str, boolean newName) {
        WwUser.User user = this.mWxUser;
        String str2 = "";
        if (user != null) {
            str2 = user.name;
        }
        if (this.mPairList != null) {
            // Each pair contributes "partyName-schoolStaffRelation", joined with "/". For example,
            // two pairs give "A-x/B-y", and this string replaces the user's name as the fallback.
            WwNewHomeSchool.SchoolPartyUserInfoPairList buildUniquePairList = ExternalWechatContactDetailActivity.parseInfoPairData(this.mPairList.list);
            StringBuilder sb = new StringBuilder("");
            for (WwNewHomeSchool.SchoolPartyUserInfoPair next : buildUniquePairList.list) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(StringUtil.safeString(next.party.partyName)).append("-").append(StringUtil.safeString(next.member.schoolStaffRelation));
            }
            str2 = sb.toString();
        }
        // Like refreshDescription, an empty str with newName false loads the stored realRemark.
        // With newName true an empty str stays empty, so the title falls back to the name.
        if (StringUtil3.isEmpty(str) && !newName) {
            WwUser.User user2 = this.mWxUser;
            if (user2 != null) {
                WwUser.UserExtras userExtras = user2.extras;
                str = userExtras != null ? userExtras.realRemark != null ? StringUtil3.fromBytes(userExtras.realRemark) : "" : "";
            } else {
                str = "";
            }
        }
        // An empty fallback name becomes the literal text "null". That text is then the title
        // whenever no remark is set.
        if (StringUtil3.isEmpty(str2)) {
            str2 = "null";
        }
        this.mInfoCardView.setTitle(StringUtil3.isEmpty(str) ? str2 : str);
        if (StringUtil3.isEmpty(str) || TextUtils.equals(str2, str)) {
            this.mInfoCardView.setSubTitle0("");
        } else {
            this.mInfoCardView.setSubTitle0(WwUtil.getString(StringRes13.name_prefix) + str2);
        }
    }

    /**
     * loadPhones must run first because refreshPhoneContainer builds its rows from mPhonesList.
     */
    public final void updatePhonesAndLayout(ArrayList<String> phones, boolean descHidden, boolean corpHidden) {
        loadPhones(phones);
        refreshPhoneContainer(descHidden, corpHidden);
    }

    /**
     * During a network search, if the config flag is set or a cached user exists, a plain hint is
     * shown. Otherwise links are enabled and the text depends on canAddFriend: when adding is
     * allowed the text is hidden; when it is not, admins and creators get a link to the corp auth
     * page and other members get a link to the admin selection list. Each link click sends a count
     * report.
     */
    public final void setupAuthText() {
        boolean configOptionBooleanValue = ConfigManager2.getInstance().getConfigOptionBooleanValue("hide_name_from_wx_friend");
        boolean z = this.mCachedUser != null;
        if (this.mParams.isNetWorkSearch && (configOptionBooleanValue || z)) {
            this.mAuthText.setText(StringRes13.network_search_auth_hint);
            this.mAuthText.setTextColor(WwUtil.getColor(ColorRes16.auth_hint_text));
            this.mAuthText.setVisibility(0);
            return;
        }
        this.mAuthText.setAutoLinkMaskCompat(256);
        this.mAuthText.setLinkColor(WwUtil.getColor(ColorRes16.auth_link), UiConstants2.colorHighlight);
        if (!canAddFriend()) {
            this.mAuthText.setVisibility(0);
            if (MK.service(IAccount.class).isCurrentUserEnterpriseCreator() || MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
                int i = StringRes13.auth_hint;
                // Education-industry corps swap in their own hint for each role.
                if (EnterpriseMgrProvider.getEnterpriseService().isCurrentCorpEducationIndustry()) {
                    i = StringRes13.auth_hint_edu_admin;
                }
                this.mAuthText.setText(WwUtil.getString(i) + IntentExtrasReader.toLinkText(WwUtil.getString(StringRes13.auth_link_admin)));
                this.mAuthText.setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
                    @Override
                    public boolean onIntentSpanClick(Intent intent, String curl) {
                        SS.countReport(SS.EmCountReportItem.AUTH_ADD_VERIFY, 1);
                        EnterpriseMgrProvider.getEnterpriseService().goCorpAuthH5Page(WechatContactInfoActivity.this);
                        return true;
                    }
                });
                return;
            }
            int i2 = StringRes13.auth_hint;
            if (EnterpriseMgrProvider.getEnterpriseService().isCurrentCorpEducationIndustry()) {
                i2 = StringRes13.auth_hint_edu_member;
            }
            this.mAuthText.setText(WwUtil.getString(i2) + IntentExtrasReader.toLinkText(WwUtil.getString(StringRes13.auth_link_member)));
            this.mAuthText.setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
                @Override
                public boolean onIntentSpanClick(Intent intent, String curl) {
                    SS.countReport(SS.EmCountReportItem.AUTH_ADD_VERIFY_INFORM, 1);
                    FriendsProvider.getFriendsService().openSelectAdminList(WechatContactInfoActivity.this, 1, "");
                    return true;
                }
            });
            return;
        }
        this.mAuthText.setVisibility(8);
    }

    /**
     * Converts the stored companyRemark bytes to text. A null mWxUser, null extras or a conversion
     * exception all yield "", so callers can test the result with isEmpty alone.
     */
    public final String getCorpRemark() {
        WwUser.User user = this.mWxUser;
        if (user != null) {
            WwUser.UserExtras userExtras = user.extras;
            if (userExtras != null) {
                try {
                    return StringUtils3.bytesToString(userExtras.companyRemark);
                } catch (Exception e) {
                    Logger2.warn(TAG, "getCorpRemark", e);
                    return "";
                }
            }
            return "";
        }
        return "";
    }

    public final void setupRemarkLayout() {
    }

    /**
     * The button's enabled state follows canAddFriend. The click always reaches onClick, which
     * calls onAddFriendClicked.
     */
    public final void setupAddFriendButton() {
        this.mAddFriendBtn.setOnClickListener(this);
        if (!canAddFriend()) {
            this.mAddFriendBtn.setEnabled(false);
        } else {
            this.mAddFriendBtn.setEnabled(true);
        }
    }

    /**
     * Logs and returns true. setupAddFriendButton and setupAuthText both branch on this result.
     */
    public final boolean canAddFriend() {
        Logger2.debug(TAG, "checkCanAddFriend");
        return true;
    }

    /**
     * If the corp disallows external friends, a dialog is shown and nothing else happens.
     * Otherwise the method reports counts, sends the paper card request when card info is shown,
     * and always ends by opening the send-verify screen for mCachedUser.
     */
    public final void onAddFriendClicked() {
        if (!EnterpriseMgrProvider.getEnterpriseService().isCorpAllowOutFriend()) {
            FriendsProvider.getFriendsService().showNotAllowAddOutFriendDialog2(this);
            return;
        }
        WechatContactInfoActivity_Params wechatContactInfoActivity_Params = this.mParams;
        int i = wechatContactInfoActivity_Params.mSourceType;
        if (wechatContactInfoActivity_Params.showCardInfo) {
            i = 126;
        } else if (this.mParams.isNetWorkSearch) {
            i = 4;
        }
        SS.countReport(SS.EmCountReportItem.EXTERNAL_PROFILE_ADD_ALL, 1);
        // Friend type 15 triggers one extra key-count report in addition to the general one.
        if (this.mParams.mFriendType == 15) {
            SS.reportKeyCount(79503252, "new_contacts_addtocontacts", 1);
        }
        if (this.mParams.showCardInfo) {
            SS.countReport(SS.EmCountReportItem.PAPERCARD_SENDREQUEST, 1);
            sendPaperCardRequest();
        }
        WechatContactSendVerifyActivity_Params wechatContactSendVerifyActivity_Params = new WechatContactSendVerifyActivity_Params();
        WechatContactInfoActivity_Params wechatContactInfoActivity_Params2 = this.mParams;
        // isFromWxList is passed on as isSendWechatC2CInvite. The other flags are copied under
        // matching names.
        wechatContactSendVerifyActivity_Params.isSendWechatC2CInvite = wechatContactInfoActivity_Params2.isFromWxList;
        wechatContactSendVerifyActivity_Params.isNetWorkSearch = wechatContactInfoActivity_Params2.isNetWorkSearch;
        wechatContactSendVerifyActivity_Params.friendType = wechatContactInfoActivity_Params2.mFriendType;
        wechatContactSendVerifyActivity_Params.sourceType = i;
        wechatContactSendVerifyActivity_Params.recommendReason = wechatContactInfoActivity_Params2.mResommendReason;
        wechatContactSendVerifyActivity_Params.fromPage = 1;
        wechatContactSendVerifyActivity_Params.isPersonalProbableWorkmate = wechatContactInfoActivity_Params2.isPersonalWorkmate;
        wechatContactSendVerifyActivity_Params.isWorkmateOut = wechatContactInfoActivity_Params2.isWorkmateOut;
        Intent obtainIntent_WechatContactSendVerifyActivity = FriendsProvider.getFriendsService().obtainIntent_WechatContactSendVerifyActivity(this, wechatContactSendVerifyActivity_Params, this.mCachedUser);
        startActivity(obtainIntent_WechatContactSendVerifyActivity);
    }

    /**
     * A null cardItem returns before any visibility change, so the card row keeps its layout
     * default. Otherwise showCardInfo decides between showing the row with its asynchronously
     * loaded image and hiding it.
     */
    public final void refreshCardInfo() {
        WechatContactInfoActivity_Params wechatContactInfoActivity_Params = this.mParams;
        BusinessCardItem businessCardItem = wechatContactInfoActivity_Params.cardItem;
        if (businessCardItem == null) {
            return;
        }
        if (wechatContactInfoActivity_Params.showCardInfo) {
            String cardUrl = businessCardItem.cardUrl;
            this.mCardItem.setOnClickListener(this);
            this.mCardItem.setVisibility(0);
            this.mCardInfoTitleText.setText(WwUtil.getString(StringRes13.card_info_title));
            MessageManager.getInstance().imageAsyncLoad(this.mCardInfoImage, cardUrl, null);
            return;
        }
        this.mCardItem.setVisibility(8);
    }

    public final void onCardItemClicked() {
    }

    public final void setupFooter() {
    }

    public final void setBottomIcon() {
        int i = DrawableRes14.icon_see_wx;
        this.mBottomSeeWxIconView.setImageResource(i);
    }

    /**
     * Phones are shown only when the list is non-empty and showCardInfo is false; otherwise the
     * container and both dividers are hidden. The top divider gets a 0 left margin only when
     * corpHidden is false and descHidden is true; in every other case it is indented by 16dp.
     */
    public final void refreshPhoneContainer(boolean descHidden, boolean corpHidden) {
        ArrayList<String> arrayList = this.mPhonesList;
        if (arrayList != null && arrayList.size() > 0 && !this.mParams.showCardInfo) {
            this.mPhoneTopDivider.setVisibility(0);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.mPhoneTopDivider.getLayoutParams();
            if (!corpHidden && descHidden) {
                marginLayoutParams.leftMargin = 0;
            } else {
                marginLayoutParams.leftMargin = WwUtil.dip2px(16.0f);
            }
            this.mPhoneBottomDivider.setVisibility(0);
            ((ViewGroup.MarginLayoutParams) this.mPhoneBottomDivider.getLayoutParams()).leftMargin = WwUtil.dip2px(16.0f);
            int size = this.mPhonesList.size();
            this.mRemarkPhoneContainer.setVisibility(0);
            // Rows are rebuilt from scratch each time, so repeated refreshes never duplicate
            // numbers.
            this.mRemarkPhoneAddContainer.removeAllViews();
            this.mRemarkPhoneContainer.setBackgroundResource(DrawableRes14.bg_phone_container);
            this.mRemarkPhoneContainer.setOnClickListener(null);
            this.mPhoneTitleInfoCon.setBackgroundResource(DrawableRes14.bg_phone_title);
            // The title row uses this activity as its listener, but onClick excludes this id, so a
            // tap on it does nothing. The container's own listener is cleared.
            this.mPhoneTitleInfoCon.setOnClickListener(this);
            int i = 0;
            for (String next : this.mPhonesList) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                ConfigurableTextView configurableTextView = new ConfigurableTextView(this);
                configurableTextView.setText(next);
                // 19 is Gravity.CENTER_VERTICAL (16) combined with Gravity.LEFT (3).
                configurableTextView.setGravity(19);
                configurableTextView.setTextColor(WwUtil.getColor(ColorRes16.phone_text));
                configurableTextView.setTextSize(14.0f);
                configurableTextView.setHeight(WwUtil.dip2px(45.0f));
                // Every row except the last gets the item drawable; the last gets the plain item
                // colour. Example: with 3 phones, rows 0 and 1 get bg_phone_item and row 2 gets
                // the colour.
                if (i != size - 1) {
                    configurableTextView.setBackground(WwUtil.getDrawable(DrawableRes14.bg_phone_item));
                } else {
                    configurableTextView.setBackgroundColor(WwUtil.getAttrColor(getBaseContext(), AttrRes3.item_bg_color));
                }
                this.mRemarkPhoneAddContainer.addView(configurableTextView, layoutParams);
                configurableTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's own text is the number passed to the call dialog.
                        TextView textView = (TextView) v;
                        if (textView != null) {
                            WechatContactInfoActivity.this.showPhoneCallDialog(textView.getText());
                        }
                    }
                });
                i++;
            }
            return;
        }
        this.mRemarkPhoneContainer.setVisibility(8);
        this.mPhoneBottomDivider.setVisibility(8);
        this.mPhoneTopDivider.setVisibility(8);
    }

    public final void checkSearchKeyEmpty(boolean showDesc, boolean showCorp) {
        if (StringUtil3.isEmpty(this.mParams.searchKey)) {
        }
    }

    /**
     * The remark rows are looked up inside the remark view rather than across the whole activity.
     */
    public final void bindRemarkViews() {
        RemarkWithOtherInfoView remarkWithOtherInfoView = (RemarkWithOtherInfoView) findViewById(IdRes9.remark_with_other_info_view);
        this.mRemarkWithOtherInfoView = remarkWithOtherInfoView;
        this.mRemarkPhoneContainer = (LinearLayout) remarkWithOtherInfoView.findViewById(IdRes9.remark_phone_container);
        this.mRemarkPhoneAddContainer = (LinearLayout) remarkWithOtherInfoView.findViewById(IdRes9.remark_phone_add_container);
        this.mAddorShowDesc = (CommonItemView) remarkWithOtherInfoView.findViewById(IdRes9.add_or_show_desc);
        this.mRemarkCorp = (CommonItemView) remarkWithOtherInfoView.findViewById(IdRes9.remark_corp);
        this.mPhoneTitleInfoCon = remarkWithOtherInfoView.findViewById(IdRes9.phone_title_info_con);
        this.mPhoneTopDivider = remarkWithOtherInfoView.findViewById(IdRes9.phone_top_divider);
        this.mPhoneBottomDivider = remarkWithOtherInfoView.findViewById(IdRes9.phone_bottom_divider);
    }

    /**
     * Binds the top-level views and then calls bindRemarkViews. The setup methods in initView use
     * these fields without null checks, so binding must happen first.
     */
    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(IdRes9.top_bar_view);
        this.mInfoCardView = (CommonInfoCardView) findViewById(IdRes9.info_card_view);
        this.mAddDescEntry = (CommonItemView) findViewById(IdRes9.add_desc_entry);
        this.mAddFriendBtn = (TextView) findViewById(IdRes9.add_friend_btn);
        this.mSeeWwBtn = findViewById(IdRes9.see_ww_btn);
        this.mAuthText = (MessageItemTextView) findViewById(IdRes9.auth_text);
        this.mCardItem = (ViewGroup) findViewById(IdRes9.card_item);
        this.mCardInfoTitleText = (TextView) findViewById(IdRes9.card_info_title_text);
        this.mCardInfoImage = (PhotoImageView) findViewById(IdRes9.card_info_image);
        this.mParentMobileItem = (CommonItemView) findViewById(IdRes9.parent_mobile_item);
        this.mParentStudentContainer = (ViewGroup) findViewById(IdRes9.parent_student_container);
        this.mBottomSeeWxIconView = (ImageView) findViewById(IdRes9.bottom_see_wx_icon);
        bindRemarkViews();
    }

    /**
     * Falls back to default params when the intent has none. A missing cached user finishes the
     * activity and returns. A failed mWxUser lookup is logged and leaves mWxUser null, after which
     * loadPhones(null) reads phones from mWxUser.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        if (getIntent() != null) {
            this.mParams = (WechatContactInfoActivity_Params) getIntent().getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }
        if (this.mParams == null) {
            this.mParams = new WechatContactInfoActivity_Params();
        }
        this.mCachedUser = BaseUser.getCacheUser();
        if (this.mCachedUser == null) {
            finish();
            return;
        }
        try {
            this.mWxUser = this.mCachedUser.getSaasInfo().extras.contactInfoWx;
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
        loadPhones(null);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The content view is set here directly, and null is returned instead of an inflated view.
        setContentView(LayoutRes11.activity_wechat_contact_info);
        return null;
    }

    /**
     * Order matters: refreshCorpRemark reads the description text that refreshDescription sets,
     * and the two booleans they return feed refreshPhoneContainer, checkSearchKeyEmpty and
     * updateDividers.
     */
    @Override
    public void initView() {
        initTopBarView();
        setupInfoCard();
        boolean refreshDescription = refreshDescription("", false, "", false);
        setupRemarkLayout();
        setupAddFriendButton();
        hideSeeWwButton();
        setupAuthText();
        boolean refreshCorpRemark = refreshCorpRemark("", false);
        refreshPhoneContainer(refreshDescription, refreshCorpRemark);
        checkSearchKeyEmpty(refreshDescription, refreshCorpRemark);
        ArrayList<String> arrayList = this.mPhonesList;
        // A null phone list counts as zero phones. The "shown" results are negated into the hidden
        // flags that updateDividers expects.
        updateDividers(arrayList != null ? arrayList.size() : 0, !refreshDescription, !refreshCorpRemark);
        refreshCardInfo();
        setupFooter();
        checkCachedUser();
        setBottomIcon();
    }

    /**
     * Request 1 redraws the rows only with RESULT_OK (-1). Request 2 reloads the user and the
     * tags. Any other code only reloads the user. super is always called last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1) {
            if (requestCode != 2) {
                refreshCachedUser();
            } else {
                refreshCachedUser();
                refreshTagSection();
            }
        } else if (resultCode == -1) {
            refreshCachedUser();
            ArrayList<String> arrayList = new ArrayList<>();
            String remark = "";
            String description;
            String pictureUrl;
            String corpRemark;
            // With no data, the phone list stays an empty non-null list. The rows are then redrawn
            // from empty values, which hides the corp remark and the phones. An intent without the
            // phone extra gives a null list, so the phone and divider updates are skipped.
            if (data != null) {
                remark = data.getStringExtra("result_key_remark");
                description = data.getStringExtra("result_key_description");
                pictureUrl = data.getStringExtra("result_key_picture_url");
                arrayList = data.getStringArrayListExtra("result_key_phone_list");
                corpRemark = data.getStringExtra("result_key_corp_remark");
            } else {
                description = "";
                pictureUrl = "";
                corpRemark = "";
            }
            refreshTitleInfo(remark, true);
            // The fourth argument says whether the returned corp remark is empty.
            boolean refreshDescription = refreshDescription(description, true, pictureUrl, StringUtil3.isEmpty(corpRemark));
            boolean refreshCorpRemark = refreshCorpRemark(corpRemark, true);
            if (arrayList != null) {
                updatePhonesAndLayout(arrayList, refreshDescription, refreshCorpRemark);
                updateDividers(arrayList.size(), !refreshDescription, !refreshCorpRemark);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The four remark-related ids are excluded first, so a click on any of them reaches none
        // of the branches below.
        if (id != IdRes9.add_or_show_desc && id != IdRes9.remark_corp && id != IdRes9.phone_title_info_con && id != IdRes9.add_desc_entry) {
            if (id == IdRes9.add_friend_btn) {
                onAddFriendClicked();
            } else if (id == IdRes9.see_ww_btn) {
                openContactDetail();
            } else if (id == IdRes9.card_item) {
                onCardItemClicked();
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View topBarView, int buttonType) {
        if (buttonType == 1) {
            onBackClick();
        } else if (buttonType == 8) {
            UserSceneType userSceneType = new UserSceneType(11, 0L);
            ContactDetailSettingActivity.Param param = new ContactDetailSettingActivity.Param();
            param.mLimitMobile = "";
            param.isNeedToDisplayBanJoinCustomerGroup = true;
            param.isNeedToDisplayWhiteListSwitch = true;
            // The cached user is given mWxUser's info before the refresh. The refresh result
            // reaches onRefreshUserResult with the same scene and param.
            this.mCachedUser.setInfo(this.mWxUser);
            UserManagerProvider.getUserManager().refreshUserByIdWithScene(this.mCachedUser, userSceneType,
                    (errorCode, users) -> onRefreshUserResult(userSceneType, param, errorCode, users));
        }
    }

    public final void onTagAreaClicked() {
    }

    /**
     * Two action types are offered when PSTN is enabled and one otherwise. The CharSequence is
     * converted to a String for the dialog.
     */
    public final void showPhoneCallDialog(CharSequence phone) {
        SysContactUtil.PhoneDialogParams dialogParams = new SysContactUtil.PhoneDialogParams();
        dialogParams.setPhoneNumber(phone.toString());
        if (PopupPstnManager.getInstance().isPstnEnabled()) {
            dialogParams.setActionTypes(new int[]{6, 5});
        } else {
            dialogParams.setActionTypes(new int[]{5});
        }
        SysContactUtil.showPhoneDialog(this, dialogParams);
    }
}

/*
 * Shows the settings screen for one contact, where the viewer edits the remark, toggles the star,
 * favorite, blacklist, customer-group ban and whitelist switches, shares or confirms a customer,
 * and deletes the member. A caller builds the intent with createIntent or a start helper. These
 * put a DataHolder of permissions and initial flags into the intent and keep the User in a static
 * field. initData reads both, registers a weakly held observer on the user and starts the async
 * anti-spam and whitelist queries. setupItemListeners and updateItem then decide each row's
 * visibility from the DataHolder, the Param flags and corporate checks. Switch toggles flip the UI
 * first and commit or revert when the service callback returns. Changes are mirrored in
 * mResultDataHolder, which is handed back to the caller with result code 2 on back or the top-bar
 * button.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.primitives.Longs;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.blacklist.shared.WhiteSharedListOperator;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.IUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IMarkClientCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IUserObserver;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import kotlin.Unit;

import moai.oss.local.KvDefine;

import unnamed.CustomerServiceProvider;
import unnamed.BaseDialogUtil;
import unnamed.CacheHolder;
import unnamed.FriendsProvider;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.FeatureSwitch;
import unnamed.ContactSelectAdapter;
import unnamed.VersionCheck;
import unnamed.CommonSelectIntentBuilder;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColorRes16;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.IdRes9;
import unnamed.ClientMarkManager;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

public class ContactDetailSettingActivity extends CommonActivity implements View.OnClickListener {
  private static final String TAG = "ContactDetailSettingActivity";
  /**
   * Contact being edited. It is taken from the static sUser in initData and replaced by a newer
   * instance on a refresh or a property change, and each replacement moves mUserObserver to the
   * new object. Many methods return early when it is null.
   */
  public User mUser;
  /**
   * Defaults to -1 when the intent has no department extra. It is passed on to member editing and
   * to recommending to contacts.
   */
  private long mDepartmentId;
  /**
   * Flags read from the launching intent. It holds the committed state of each switch, which the
   * toggles compare against before and after a server call. Its Boolean fields may be null, and
   * updateItem treats null as false.
   */
  private DataHolder mDataHolder;
  /**
   * Display flags for the ban and whitelist rows. When getParam returns null it falls back to a
   * default Param with both flags false.
   */
  private Param mParam;
  public View mEditItem;
  public TextView mDeleteItem;
  public CommonItemView mDescriptionItem;
  public CommonItemView mMarkTagItem;
  public CommonItemView mShareCustom;
  public CommonItemView mRecommendToContactItem;
  public CommonItemView mRecommendToWechatItem;
  public CommonItemView mSetVipItem;
  public CommonItemView mSetFavoriteItem;
  public CommonItemView mSetStarItem;
  public CommonItemView mAddToPhoneItem;
  public CommonItemView mChatApplyItem;
  public CommonItemView mBlackListItem;
  public CommonItemView mConfirmToCustomerItemView;
  public CommonItemView mForbiddenEnterCustomerGroup;
  public CommonItemView mWhiteListSwitch;
  public TextView mTvVipTips;
  public View mVipInfoItem;
  private CommonItemView mHarassmentProtectionItem;
  private UserSceneType mUserSceneType;
  private CacheHolder mSettingHelper;
  /**
   * Mobile number passed by startActivityWithMobile. addToPhone uses it when the user's own info
   * has no mobile.
   */
  private String mMobile = "";
  /**
   * Starts as an empty DataHolder and collects only what changes on this screen: blacklist, star,
   * favorite and the modification flag. The caller receives this holder, not mDataHolder.
   */
  private DataHolder mResultDataHolder;
  /**
   * Written by createIntent and read once in initData, so the User reaches the activity through
   * this static field rather than through the intent. Each createIntent call overwrites it, so
   * initData must run after the matching createIntent.
   */
  private static User sUser;
  /**
   * Wrapper that holds this activity weakly. It is added in initData, moved whenever mUser is
   * replaced, and removed in onDestroy.
   */
  private IUserObserver mUserObserver;
  /**
   * True only when the customer-service tool is enabled, the caller set
   * isNeedToDisplayBanJoinCustomerGroup in Param, and the current corporation fails the
   * industry-type check for 6.
   */
  public final boolean isBanJoinCustomerGroupVisible() {
    final boolean isCustomerServiceEnabled = CustomerServiceToolService.getService().IsCustomerServiceEnabled();
    if(!isCustomerServiceEnabled) {
      return false;
    }

    return mParam.isNeedToDisplayBanJoinCustomerGroup && !EnterpriseMgrProvider.getInstance().checkCurrentCorpIndustryType(6);
  }

  /**
   * Same gating as the ban row, using the whitelist flag from Param, and it also excludes
   * education-industry corporations.
   */
  public final boolean isWhiteListSwitchVisible() {
    final boolean isCustomerServiceEnabled = CustomerServiceToolService.getService().IsCustomerServiceEnabled();
    if(!isCustomerServiceEnabled) {
      return false;
    }

    return mParam.isNeedToDisplayWhiteListSwitch && !EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry() && !EnterpriseMgrProvider.getInstance().checkCurrentCorpIndustryType(6);
  }

  /**
   * Returns false without a user or when FeatureSwitch.isEnabled() is false. Otherwise it asks
   * CorpGroupService whether the user exists in a group and logs the answer with the remote id.
   */
  public final boolean isCurrentUserInCorpGroup() {
    if (mUser == null || !FeatureSwitch.isEnabled()) {
      return false;
    }
    final boolean isCircleCorpUser = CorpGroupService.getService().IsExistInGroup(mUser);
    Logger7.d(TAG, "isCurrentUserCircleCorpUser()", mUser.getRemoteId(), isCircleCorpUser);
    return isCircleCorpUser;
  }

  /**
   * On success the optimistic switch state becomes the committed state and the contact list is
   * synced. On failure the switch and the result holder go back to the last committed state.
   */
  private void handleBlackListResult(final Contact.OprContactBlackListReq req, final int errorCode, final String errorMsg, final byte[] logicData) {
    // req.type is 1 for an add and 2 for a removal, as set in toggleBlackList.
    Logger7.d(TAG, "AddContactBlackList type", req.type, "error code ", errorCode);
    if (errorCode == 0) {
      // The switch was flipped before the request was sent, so its checked state is now the
      // committed value.
      mDataHolder.mIsInBlackList = mBlackListItem.isChecked();
      ContactService.getService().SyncContactList(15);
    } else {
      mBlackListItem.setChecked(mDataHolder.mIsInBlackList);
      // toggleBlackList flipped the result holder as well. Restoring it keeps the value handed
      // back to the caller equal to the committed state.
      mResultDataHolder.mIsInBlackList = mDataHolder.mIsInBlackList;
    }
  }

  /**
   * Shows or hides the whitelist row. When the row is visible and a user exists, it asks the
   * shared whitelist operator whether the user's SaaS vid is listed, and refreshWhiteListSwitch
   * applies the answer. initData calls this, before the click handler is attached in
   * setupItemListeners.
   */
  public final void initWhiteListSwitch() {
    ViewUtil.setVisibleOrGone(mWhiteListSwitch, isWhiteListSwitchVisible());
    final boolean isVisible = isWhiteListSwitchVisible();
    ViewUtil.setVisibleOrGone(mWhiteListSwitch, isVisible);

    if (!isVisible) {
      return;
    }

    if (mUser == null) {
      return;
    }
    final WhiteSharedListOperator operator = WhiteSharedListOperator.INSTANCE;
    operator.getUserStatusAsync(mUser.getSaasVid(), checkResult -> refreshWhiteListSwitch(checkResult));
  }

  /**
   * Returns null for the Kotlin Unit callback. A failed check leaves the switch as it is.
   */
  private Unit refreshWhiteListSwitch(WhiteSharedListOperator.CheckResult checkResult) {
    if (checkResult.isSucceed()) {
      mWhiteListSwitch.setChecked(checkResult.isContains());
    }
    return null;
  }

  /**
   * Acts only on a successful result. The switch is then set to whether the server reports the
   * user as contained, which replaces the optimistic value from toggleWhiteList, and
   * onWhiteListSavedInternal runs only when isConfirm is true.
   */
  private void handleWhiteListResult(boolean isConfirm, WhiteSharedListOperator.CheckResult isSucceed) {
    if (isSucceed.isSucceed()) {
      mWhiteListSwitch.setChecked(isSucceed.isContains());
      if (isConfirm) onWhiteListSavedInternal();
    }
  }

  /**
   * The viewer must be a customer server, the user must already be marked as a customer, and the
   * user must not be in a corp group. A null user gives false.
   */
  public boolean isConfirmToCustomerAvailable() {
    if(mUser == null) {
      return false;
    }

    return CustomerServiceProvider.getCustomerService().isSelfCustomerServer() && ClientMarkManager.getInstance().isCustomer(mUser) && !isCurrentUserInCorpGroup();
  }

  @Override
  public int baseContentLayout() {
    return LayoutRes11.activity_contact_detail_setting;
  }

  /**
   * Requires both the member-edit config switch and an explicit true in mCanEdit. A null mCanEdit
   * counts as false.
   */
  public final boolean canEditMember() {
    return WwUtil.config.isMemberEditEnabled() && mDataHolder.mCanEdit != null && mDataHolder.mCanEdit;
  }

  /**
   * A null user counts as not the same corporation.
   */
  public boolean isSameCorpUser() {
    return mUser != null ? ConversationManager2.getInstance().isSameCorp(mUser) : false;
  }

  /**
   * Sets result code 2 with mResultDataHolder but does not call finish itself. Both callers invoke
   * the superclass handler right after it.
   */
  public final void finishWithResultHolder() {
    Intent intent = new Intent();
    intent.putExtra("extra_key_result_data_holder", mResultDataHolder);
    setResult(2, intent);
  }

  /**
   * Builds the default flags for a caller. Recommending and adding to the phone are allowed,
   * delete, edit and tag are off, and mFriendTypeCome is -1. The blacklist, favorite and star
   * states are read from the contact service and the current profile settings.
   */
  public static DataHolder createDataHolder(UserInfo userInfo) {
    ContactDetailSettingActivity.DataHolder dataHolder = new ContactDetailSettingActivity.DataHolder();
    dataHolder.mCanAddDescription = VersionCheck.isVersion210FeatureSupported();
    dataHolder.mCanRecommendToContact = true;
    dataHolder.mCanRecommendToWechat = true;
    dataHolder.isFromSearchAdd = false;
    dataHolder.mFriendTypeCome = -1;
    dataHolder.mCanAddToPhone = true;
    dataHolder.mCanDelete = false;
    dataHolder.mCanEdit = false;
    dataHolder.mCanAddTag = false;
    // A null userInfo skips the service lookup and records the contact as not blacklisted.
    dataHolder.mIsInBlackList = userInfo != null ? ContactService.getService().IsContactInBlackList(userInfo.userId) : false;
    long vid = UserInfo.getInfoSaasVid(userInfo);
    // Favorite and star are both looked up by the SaaS vid derived from userInfo.
    dataHolder.mIsFavorite = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactFavorite(vid);
    dataHolder.mIsVip = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactStar(vid);
    return dataHolder;
  }

  /**
   * Resolves every row view by id. The later update and listener methods call these fields
   * directly.
   */
  @Override
  public void bindView() {
    super.bindView();
    this.mDescriptionItem = (CommonItemView) findViewById(IdRes9.description_item);
    this.mMarkTagItem = (CommonItemView) findViewById(IdRes9.mark_tag_item);
    this.mShareCustom = (CommonItemView) findViewById(IdRes9.share_custom_item);
    this.mRecommendToContactItem = (CommonItemView) findViewById(IdRes9.recommend_to_contact_item);
    this.mRecommendToWechatItem = (CommonItemView) findViewById(IdRes9.recommend_to_wechat_item);
    this.mSetVipItem = (CommonItemView) findViewById(IdRes9.set_vip_item);
    this.mTvVipTips = (TextView) findViewById(IdRes9.tv_vip_tips);
    this.mSetFavoriteItem = (CommonItemView) findViewById(IdRes9.set_favorite_item);
    this.mAddToPhoneItem = (CommonItemView) findViewById(IdRes9.add_to_phone_item);
    this.mEditItem = (View) findViewById(IdRes9.edit_item);
    this.mDeleteItem = (TextView) findViewById(IdRes9.delete_item);
    this.mChatApplyItem = (CommonItemView) findViewById(IdRes9.chat_apply_item);
    this.mBlackListItem = (CommonItemView) findViewById(IdRes9.black_list_item);
    this.mConfirmToCustomerItemView = (CommonItemView) findViewById(IdRes9.confirm_to_customer_item);
    this.mHarassmentProtectionItem = (CommonItemView) findViewById(IdRes9.harassment_protection_item);
    this.mForbiddenEnterCustomerGroup = (CommonItemView) findViewById(IdRes9.forbidden_enter_customer_group_item);
    this.mWhiteListSwitch = (CommonItemView) findViewById(IdRes9.white_list_switch_item);
  }

  @Override
  public void initData(Context paramContext, AttributeSet paramAttributeSet) {
    super.initData(paramContext, paramAttributeSet);
    // Defaults to -1 when the launcher passed no department.
    this.mDepartmentId = getIntent().getLongExtra("extra_key_department_id", -1);
    this.mUser = sUser;
    // Scene type is used for the user refresh in refreshRemarkItem and for member editing.
    this.mUserSceneType = (UserSceneType) getIntent().getSerializableExtra("extra_key_user_scene_type");
    this.mDataHolder = (DataHolder)getIntent().getSerializableExtra("extra_key_data_holder");
    // Null when the activity was started through startActivityForResult2, which puts no mobile
    // extra.
    this.mMobile = getIntent().getStringExtra("extra_key_user_mobile");

    mSettingHelper = new CacheHolder();
    mResultDataHolder = new DataHolder();
    // The observer keeps only a WeakReference to this activity, so a User that lives longer than
    // the screen does not hold it in memory.
    mUserObserver = new ContactDetailSettingActivity.WeakActivityUserObserver(this);
    if(mUser != null)
      mUser.AddObserver(mUserObserver);
    // Asks the profile settings to refresh from the server. The screen does not wait for this; the
    // star and favorite values in the DataHolder come from the caller.
    Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().UpdateFromServer();
    mParam = (Param) getParam();
    if (mParam == null) {
      mParam = new Param();
    }

    // Both queries are asynchronous, and their callbacks set the ban and whitelist switches once
    // the service answers.
    queryAntiSpamBlackState();
    initWhiteListSwitch();
  }

  @Override
  public void initView() {
    super.initView();
    getTopBar().setDefaultStyle(StringRes13.contact_detail_setting_title);
    // Education-industry corporations get their own label for the share row.
    if(EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
      mShareCustom.setContentInfo(WwUtil.getString(StringRes13.share_custom_edu));
    }else {
      mShareCustom.setContentInfo(WwUtil.getString(StringRes13.share_custom));
    }

    // setupItemListeners first fills the description row and runs updateItem, then attaches the
    // click handlers.
    setupItemListeners();

    mDeleteItem.setOnClickListener(this);
  }


  /**
   * When both the ban row and the whitelist row would be visible, both are hidden and replaced by
   * one harassment-protection entry, which opens a screen carrying both flags (see
   * openHarassmentProtection). Otherwise that entry is hidden, and the two rows keep the
   * visibility set by queryAntiSpamBlackState and initWhiteListSwitch.
   */
  public void hideUnavailableItemsForCustomerGroup() {
    if (isBanJoinCustomerGroupVisible() && isWhiteListSwitchVisible()) {
      ViewUtil.setVisibleOrGone(mForbiddenEnterCustomerGroup, false);
      ViewUtil.setVisibleOrGone(mWhiteListSwitch, false);
      ViewUtil.setVisibleOrGone(mHarassmentProtectionItem, true);
    } else {
      ViewUtil.setVisibleOrGone(mHarassmentProtectionItem, false);
    }
  }

  /**
   * Dispatches row clicks by view id. The star, favorite, blacklist, ban and whitelist rows use
   * their own listeners set in setupItemListeners.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == IdRes9.description_item) {
      onRemarkEditClick();
    } else if (id == IdRes9.mark_tag_item) {
      openCustomerTagMark();
    } else if (id == IdRes9.recommend_to_contact_item) {
      onRecommendToContactClick();
    } else if (id == IdRes9.recommend_to_wechat_item) {
      onRecommendToWechatClick();
    } else if (id == IdRes9.add_to_phone_item) {
      addToPhone();
    } else if (id == IdRes9.edit_item) {
      onEditMemberInfoClick();
    } else if (id == IdRes9.delete_item) {
      onDeleteMemberClick();
    } else if (id == IdRes9.chat_apply_item) {
      // Request code 1000 comes back in onActivityResult, where result code 3 rereads the favorite
      // state.
      Intent intent = ConfigManager2.getInstance().obtainIntent_SettingChatApplyActivity(this);
      intent.putExtra("extra_key_user", mUser);
      WwUtil.startActivityForResult(this, 1000, intent);
    } else if (id == IdRes9.harassment_protection_item) {
      openHarassmentProtection();
    } else if (id == IdRes9.share_custom_item) {
      selectShareCustomer();
    } else if (id == IdRes9.confirm_to_customer_item) {
      showConfirmToCustomerDialog();
    }
  }

  public final void openCustomerTagMark() {
    CustomerServiceProvider.getCustomerService().start_CustomerTagMarkSettingActivity(ContactDetailSettingActivity.this, mUser);
  }

  /**
   * Users outside the corporation who are not in a corp group get the full remark editor with the
   * friend source and search-add flag. Same-corporation users and corp-group members get the
   * colleague editor. Both use request code 101, which onActivityResult handles.
   */
  public final void onRemarkEditClick() {
    if (!isSameCorpUser() && !isCurrentUserInCorpGroup()) {
      ContactRemarkEditActivity.startEditForResult(this, mUser, mDataHolder.mFriendTypeCome, mDataHolder.isFromSearchAdd,
          false, false, 101);
    } else {
      ContactRemarkColleagueEditActivity.startColleagueEditForResult(this, mUser, 101);
    }
  }

  /**
   * Passes the user's remote id and the current anti-spam state to the combined screen. That
   * screen is started without a result, so changes made there are not read back into mDataHolder.
   */
  public final void openHarassmentProtection() {
    if (mUser == null) {
      return;
    }
    final ContactDetailHarassmentProtectionFragment.Param param = new ContactDetailHarassmentProtectionFragment
          .Param();
    param.setVid(mUser.getRemoteId());
    param.setAntiSpamBlack(mDataHolder.mAntiSpamBlack);
    param.setNeedToDisplayBanJoinCustomerGroup(mParam.isNeedToDisplayBanJoinCustomerGroup);
    param.setNeedToDisplayWhiteListSwitch(mParam.isNeedToDisplayWhiteListSwitch);
    WwUtil.startActivity(this, ContactDetailHarassmentProtectionFragment.Companion.createIntent(this, param));
  }

  /**
   * Friends and blacklisted contacts are removed through CacheHolder.removeMember, with friend
   * type 8 for workmates and 4 otherwise. Anyone else is removed from the department with
   * managerMember operation 2. Both success paths finish with RESULT_FIRST_USER, the same code
   * onActivityResult returns when an edit reports a deletion.
   */
  public final void onDeleteMemberClick() {
    if(mUser == null) return;
    final int friendType = FriendsProvider.getInstance().isWorkMate(mUser) ? 8 : 4;
    if(EnterpriseMgrProvider.getInstance().isFriend(mUser) || ContactService.getService().IsContactInBlackList(mUser.getRemoteId())) {
      CacheHolder.removeMember(this, friendType, UserInfo.newUserInfo(mUser), () -> finishWithResultOk());
      return;
    }
    final WwUser.User user = new WwUser.User();
    user.remoteId = mUser.getRemoteId();
    DepartmentService.getDepartmentService().managerMember(2, user, false, new ICommonResultWithMessageCallback() {
      @Override
      public void onResult(int errorCode, String errorMsg) {

        Logger7.d("ContactDetailSettingActivity", "doDeleteMember() --> onResut():", errorCode);
        DialogUtil.dismissLoading(ContactDetailSettingActivity.this);
        // On failure the screen stays open and only a toast is shown.
        if(errorCode != 0)
          ToastUtil2.showToast(StringRes13.delete_member_failed);
        else {
          setResult(Activity.RESULT_FIRST_USER);
          finish();
        }
      }
    });
  }

  private void finishWithResultOk() {
    setResult(Activity.RESULT_FIRST_USER);
    finish();
  }

  /**
   * Request code 100 is handled in onActivityResult and finishes this screen when the edit returns
   * RESULT_OK.
   */
  public final void onEditMemberInfoClick() {
    KvDefine.EDITE_MEMBER_INFORMATION_CLICK.report();
    CacheHolder.editMemberInfo(this, UserInfo.newUserInfo(mUser), 100, mDepartmentId, mUserSceneType);
  }

  /**
   * Fills an empty mobile from the intent extra before saving, so a number known only to the
   * launcher still reaches the phone contact. This writes into the user's info object itself.
   */
  public final void addToPhone() {
    if(mUser != null && mUser.getInfo() != null && TextUtils.isEmpty(mUser.getInfo().mobile)) {
      mUser.getInfo().mobile = mMobile;
    }
    mSettingHelper.saveToPhone(this, UserInfo.newUserInfo(mUser));
  }

  /**
   * Adding to the blacklist asks for confirmation first, while removing goes straight to
   * toggleBlackList. The choice is made from the committed state in mDataHolder, not from the
   * switch.
   */
  private void onBlackListClick(View view) {
    if (!mDataHolder.mIsInBlackList) {
      BaseDialogUtil.showMessageDialog(this, WwUtil.getString(StringRes13.black_list_confirm_title), null, WwUtil.getString(StringRes13.confirm),
          WwUtil.getString(StringRes13.cancel), (dlgInterface, which) -> {
            onBlackListDialogResult(dlgInterface, which);
            return;
          });
    } else {
      toggleBlackList();
    }
  }

  private void onBlackListDialogResult(DialogInterface dlgInterface, int which) {
    // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button toggles.
    if (which == -1) {
      toggleBlackList();
    }
  }

  /**
   * Taking the user off the whitelist needs no confirmation. Adding first shows the operator's
   * confirmation and toggles only if the user confirms. Both paths pass true, so
   * onWhiteListSavedInternal runs after a successful save.
   */
  private void onWhiteListSwitchClick(View view) {
    if (mWhiteListSwitch.isChecked()) {
      // 在白名单里，取消设置
      toggleWhiteList(true);
    } else {
      WhiteSharedListOperator.INSTANCE.confirmUserAdditionAsync(this, confirmed -> onWhiteListShareConfirmed(confirmed));
    }
  }

  /**
   * A cancelled confirmation leaves the switch untouched. The Unit-typed null return satisfies the
   * Kotlin callback.
   */
  private Unit onWhiteListShareConfirmed(Boolean isConfirm) {
    if (isConfirm) {
      toggleWhiteList(true);
    }

    return null;
  }

  public final void onRecommendToContactClick() {
    CacheHolder.recommendToContact(ContactDetailSettingActivity.this, UserInfo.newUserInfo(mUser), mDepartmentId);
  }

  public final void onRecommendToWechatClick() {
    CacheHolder.recommendToWechat(ContactDetailSettingActivity.this, UserInfo.newUserInfo(mUser));
  }

  /**
   * Recomputes row visibility in a fixed order. The per-flag rows come first, then the chat-apply
   * and blacklist rows, then hideUnavailableItemsForCustomerGroup, hideUnavailableItems and
   * hideItemsInBlackList, which only hide. Running a hide step earlier would let a later show step
   * undo it. doConfirmToCustomer2 also calls this after a successful mark.
   */
  public void updateItem() {
    ViewUtil.setVisibleOrGone(mDescriptionItem, mDataHolder.mCanAddDescription != null && mDataHolder.mCanAddDescription);
    // Starts an async user refresh. Its result can replace mUser and update the description row.
    refreshRemarkItem();

    ViewUtil.setVisibleOrGone(mRecommendToContactItem, mDataHolder.mCanRecommendToContact != null && mDataHolder.mCanRecommendToContact);
    ViewUtil.setVisibleOrGone(mRecommendToWechatItem, !AppConfig.recommendToWechatDisabled && mDataHolder.mCanRecommendToWechat != null && mDataHolder.mCanRecommendToWechat);

    mSetVipItem.setChecked(mDataHolder.mIsVip != null && mDataHolder.mIsVip);
    mSetFavoriteItem.setChecked(mDataHolder.mIsFavorite != null && mDataHolder.mIsFavorite);
    ViewUtil.setVisibleOrGone(mAddToPhoneItem, mDataHolder.mCanAddToPhone != null && mDataHolder.mCanAddToPhone);

    ViewUtil.setVisibleOrGone(mEditItem, canEditMember());
    // Favorite visibility depends only on the config switch and overrides nothing set earlier for
    // this row.
    ViewUtil.setVisibleOrGone(mSetFavoriteItem, WwUtil.config.isContactFavoriteEnabled());
    ViewUtil.setVisibleOrGone(mDeleteItem, mDataHolder.mCanDelete != null && mDataHolder.mCanDelete);

    // Adjusts dividers so the two recommendation rows join cleanly whichever of them is shown.
    if (ViewUtil.isVisible(mRecommendToContactItem)) {
      mRecommendToContactItem.setTopDividerEnabled(false);
    } else {
      mRecommendToWechatItem.setBottomDividerEnabled(true);
    }

    updateDeleteItemText();
    updateConfirmToCustomerItem();
    updateShareCustomItem();

    // Shown only for a user other than oneself who is not an outside friend and not
    // cross-deployed, when either chat-apply switch or config is on and the entry flag is on as
    // well.
    final boolean isShowChatApply = mUser != null
          && mUser.getRemoteId() != FeatureSwitch.getSelfVid()
          && !mUser.isOutFriend()
          && (WwUtil.config.isChatApplySwitchOn() || WwUtil.config.isChatApplyConfigOn())
          && WwUtil.config.isChatApplyEntryOn()
          && !mUser.isCrossDeployUser();
    ViewUtil.setVisibleOrGone(mChatApplyItem, isShowChatApply);

    // With a null user the blacklist row keeps the visibility it has in the layout.
    if (mUser != null) {
      ViewUtil.setVisibleOrGone(
            mBlackListItem,
            UserInfo.isOtherCorpUser(mUser)
                  && !mUser.isCircleCorpFriend()
                  && !mUser.isGroupCorpFriend()
                  && WwUtil.config.isContactBlackListEnabled());
    }

    // 隐藏客群相关内容
    hideUnavailableItemsForCustomerGroup();

    hideUnavailableItems();
    // 隐藏黑名单内的item
    hideItemsInBlackList();
  }

  /**
   * Workmates and other contacts get different labels for the delete action. The observer reruns
   * this when the user changes.
   */
  public void updateDeleteItemText() {
    if (FriendsProvider.getInstance().isWorkMate(mUser)) {
      mDeleteItem.setText(StringRes13.delete_workmate);
    } else {
      mDeleteItem.setText(StringRes13.delete_contact);
    }
  }

  @Override
  public void onTopBarViewButtonClicked(View topBarView, int viewType) {
    // Top-bar view type 1 returns the result holder before the superclass handles the click.
    if(viewType == 1) {
      finishWithResultHolder();
    }
    super.onTopBarViewButtonClicked(topBarView, viewType);
  }

  @Override
  public void onBackClick() {
    finishWithResultHolder();
    super.onBackClick();
  }

  /**
   * Serializable flag bag that arrives in the intent and returns as the activity result. The
   * Boolean fields are nullable, and updateItem reads null as false; the primitive fields default
   * to false and 0.
   */
  public static class DataHolder implements Serializable {
    public Boolean mCanAddDescription;

    public Boolean mCanAddTag;
    public Boolean mCanRecommendToContact;

    public Boolean mCanRecommendToWechat;

    public Boolean mIsVip;

    public Boolean mIsFavorite;

    /**
     * Passed through to the remark editor. createDataHolder sets it to -1.
     */
    public int mFriendTypeCome;

    public boolean isFromSearchAdd;

    public Boolean mCanAddToPhone;

    public Boolean mCanEdit;

    public Boolean mCanDelete;

    public boolean mIsInBlackList;

    /**
     * Set when a member edit or a remark edit returns RESULT_OK, so the caller knows to reload.
     */
    public boolean mHasModification;

    /**
     * Filled by queryAntiSpamBlackState and committed by applyAntiSpamBlack after a successful
     * change.
     */
    public boolean mAntiSpamBlack;
  }

  /**
   * Parcelable display flags for this screen. writeToParcel and the Parcel constructor must keep
   * the same field order (int, string, byte, byte), or values would be read into the wrong fields.
   */
  public static class Param implements Parcelable {
    /**
     * 投诉入口
     */
    public int mComplaintSource;
    /**
     * 投诉屏蔽的用户手机号
     */
    public String mLimitMobile;

    /**
     * 是否需要显示是否禁止进入客户群。非客服版默认不显示
     */
    public boolean isNeedToDisplayBanJoinCustomerGroup = false;
    /**
     * 是否需要显示白名单设置开关
     */
    public boolean isNeedToDisplayWhiteListSwitch = false;

    public static final Creator<Param> CREATOR = new Creator<Param>() {
      @Override
      public Param createFromParcel(Parcel in) {
        return new Param(in);
      }

      @Override
      public Param[] newArray(int size) {
        return new Param[size];
      }
    };

    public Param() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(mComplaintSource);
      dest.writeString(mLimitMobile);
      // Parcel has no boolean write here, so each flag is stored as a byte of 1 or 0, and any
      // non-zero byte reads back as true.
      dest.writeByte((byte) (isNeedToDisplayBanJoinCustomerGroup ? 1 : 0));
      dest.writeByte((byte) (isNeedToDisplayWhiteListSwitch ? 1 : 0));
    }

    public Param(Parcel in) {
      mComplaintSource = in.readInt();
      mLimitMobile = in.readString();
      isNeedToDisplayBanJoinCustomerGroup = in.readByte() != 0;
      isNeedToDisplayWhiteListSwitch = in.readByte() != 0;
    }
  }


  /**
   * The label shows whether the user's remote id is in the profile's applyToMeList. onResume
   * reruns this, so changes made in the chat-apply screen show up when it returns.
   */
  public final void updateChatApplyButton() {
    // With no user the button is left as it is.
    if (mUser == null) {
      return;
    }
    if (Longs.contains(Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().GetChatApplyList().applyToMeList,
      mUser.getRemoteId())) {
      mChatApplyItem.setButtonTwo(WwUtil.getString(StringRes13.chat_apply_in_list));
    } else {
      mChatApplyItem.setButtonTwo(WwUtil.getString(StringRes13.chat_apply_not_in_list));
    }
  }

  /**
   * The row text depends on whether the contact service supports the group flag.
   */
  public final void updateDescriptionItem() {
    final boolean isSupportGroupFtFlag = ContactService.getService().IsSupportGroupFtFlag();
    String info = WwUtil.getString(isSupportGroupFtFlag ? StringRes13.description_with_group_ft : StringRes13.description_default);
    mDescriptionItem.setContentInfo(info);
  }

  /**
   * Visible only when isConfirmToCustomerAvailable is true. The sub text may wrap over several
   * lines up to 280dp wide, with an education variant.
   */
  public final void updateShareCustomItem() {
    if (isConfirmToCustomerAvailable()) {
      if (mShareCustom != null) {
        mShareCustom.setVisibility(View.VISIBLE);
        if(EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
          mShareCustom.setContentSubInfo(BaseStringUtil.getString(StringRes13.share_custom_sub_info_edu));
        }else {
          mShareCustom.setContentSubInfo(BaseStringUtil.getString(StringRes13.share_custom_sub_info));
        }

        mShareCustom.setContentSubInfoTextColor(WwUtil.getColor(ColorRes16.sub_info_text));
        mShareCustom.getContentSubInfoTv().setSingleLine(false);
        mShareCustom.getContentSubInfoTv().setMaxWidth(WwUtil.dip2px(280.f));
      }
    } else {
      if (mShareCustom != null) {
        mShareCustom.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sets the ban row's visibility first. For a visible row with a SaaS user, it sends an oprType 3
   * request carrying the user's SaaS vid. A non-zero error, null data or a parse failure leaves
   * mAntiSpamBlack unchanged; a parse failure is also logged.
   */
  public final void queryAntiSpamBlackState() {
    final boolean isVisible = isBanJoinCustomerGroupVisible();
    ViewUtil.setVisibleOrGone(mForbiddenEnterCustomerGroup, isVisible);

    if (!isVisible) {
      return;
    }

    if (mUser == null || !mUser.hasSaasUser()) {
      return;
    }
    WwCrmRoom.OprCrmAntiSpamBlackListReq req = new WwCrmRoom.OprCrmAntiSpamBlackListReq();
    req.blacklistVid = new long[]{mUser.getSaasVid()};
    req.oprType = 3;
    CrmRoomService.getService().OprCrmAntiSpamBlackList(req, new ICommonPbDataCallback() {
      @Override
      public void onResult(int errorCode, String errorMsg, byte[] logicData) {
        Logger7.d(TAG, "OprCrmAntiSpamBlackList Query_BlackList errorCode ", errorCode);
        if (errorCode == 0 && logicData != null) {
          try {
            WwCrmRoom.OprCrmAntiSpamBlackListRsp rsp = WwCrmRoom.OprCrmAntiSpamBlackListRsp.parseFrom(logicData);
            // Exactly one vid was sent, so the user counts as banned only when the response list
            // holds exactly one item.
            mDataHolder.mAntiSpamBlack = rsp.list.items.length == 1;
            mForbiddenEnterCustomerGroup.setChecked(getDataHolder(ContactDetailSettingActivity.this).mAntiSpamBlack);
          } catch (Exception e) {
            Logger7.error(TAG, e);
          }
        }
      }
    });
  }

  /**
   * Refreshes the user for the scene type and hands the result to handleUserRefreshResult.
   */
  public final void refreshRemarkItem() {
    Logger7.d(TAG, "updateRemarkItem");
    UserManagerProvider.getUserManager().refreshUserByIdWithScene(mUser, mUserSceneType, (code, user) -> {
      handleUserRefreshResult(code, user);
    });
  }

  /**
   * Replaces mUser only when a different, non-null instance arrives. The observer moves with it so
   * later changes still reach this screen. A non-zero code or an empty array changes nothing.
   */
  private void handleUserRefreshResult(int errorCode, User[] newUsers) {
    Logger7.d(TAG, "updateRemarkItem", "errorCode", errorCode, "users size", WwUtil.sizeOf(newUsers));
    if (errorCode == 0) {
      final User newUser = WwUtil.firstOrNull(newUsers);
      if (newUser != null && mUser != null && mUser != newUser) {
        Logger7.d(TAG, "updateRemarkItem", "LEC_OK");
        mUser.RemoveObserver(mUserObserver);
        mUser = newUser;
        newUser.AddObserver(mUserObserver);
        updateDescriptionItem();
      }
    }
  }

  /**
   * Returns without hiding anything for users of the current enterprise, circle or group corp
   * friends, users in the chain, and contacts already added; a null user also returns early. Any
   * other user has every action row below hidden.
   */
  public final void hideUnavailableItems() {
    if(mUser == null || AccountProvider.getInstance().isCurrentEnterpriseUser(mUser) || mUser.isCircleCorpFriend()||  mUser.isGroupCorpFriend() || isUserInChain(mUser) || ContactService.getService().IsContactAdded(mUser.getRemoteId()) ) {
      return;
    }
        mShareCustom.setVisibility(View.GONE);
        mRecommendToContactItem.setVisibility(View.GONE);
        mRecommendToWechatItem.setVisibility(View.GONE);
        mSetVipItem.setVisibility(View.GONE);
        mTvVipTips.setVisibility(View.GONE);
        mAddToPhoneItem.setVisibility(View.GONE);
        mEditItem.setVisibility(View.GONE);
        mDeleteItem.setVisibility(View.GONE);
        mSetFavoriteItem.setVisibility(View.GONE);
        mConfirmToCustomerItemView.setVisibility(View.GONE);
  }

  /**
   * Blacklisted contacts lose the share, star and favorite rows, based on the committed blacklist
   * state.
   */
  public final void hideItemsInBlackList() {
    if (mDataHolder.mIsInBlackList) {
      ViewUtil.setVisibleOrGone(mShareCustom, false);
      ViewUtil.setVisibleOrGone(mSetVipItem, false);
      ViewUtil.setVisibleOrGone(mTvVipTips, false);
      ViewUtil.setVisibleOrGone(mSetFavoriteItem, false);
    }
  }

  /**
   * Sets the confirm row's texts, then shows it only when the viewer is a customer server and the
   * user is a friend not yet marked as a customer. In education corporations a user that is not a
   * Weixin xid user hides it. The final corp-group check overrides both branches.
   */
  public final void updateConfirmToCustomerItem() {
    if (mConfirmToCustomerItemView == null) {
      return;
    }
    String contentInfo = BaseStringUtil.getString(StringRes13.confirm_to_customer);
    String contentSubInfo = BaseStringUtil.getString(StringRes13.confirm_to_customer_sub_info);
    mConfirmToCustomerItemView.setContentInfo(contentInfo);
    mConfirmToCustomerItemView.setContentSubInfo(contentSubInfo);
    mConfirmToCustomerItemView.setContentSubInfoTextColor(WwUtil.getColor(ColorRes16.sub_info_text));
    mConfirmToCustomerItemView.getContentSubInfoTv().setSingleLine(false);
    mConfirmToCustomerItemView.getContentSubInfoTv().setMaxWidth(WwUtil.dip2px(280.f));

    if (CustomerServiceProvider.getCustomerService().isSelfCustomerServer()
      && EnterpriseMgrProvider.getInstance().isFriend(mUser)
      && !ClientMarkManager.getInstance().isCustomer(mUser)) {
      if(EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
        if(mUser != null && !mUser.isWeixinXidUser()){
          mConfirmToCustomerItemView.setVisibility(View.GONE);
        }else {
          mConfirmToCustomerItemView.setVisibility(View.VISIBLE);
        }
      }else {
        mConfirmToCustomerItemView.setVisibility(View.VISIBLE);
      }
    } else {
      mConfirmToCustomerItemView.setVisibility(View.GONE);
    }

    if (isCurrentUserInCorpGroup()) {
      mConfirmToCustomerItemView.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the description row and runs updateItem, then attaches click handlers. Switch rows get
   * dedicated accessory listeners seeded with the committed DataHolder values.
   */
  public final void setupItemListeners() {
    updateDescriptionItem();
    updateItem();
    mMarkTagItem.setOnClickListener(ContactDetailSettingActivity.this);
    mDescriptionItem.setOnClickListener(this);
    mDeleteItem.setOnClickListener(this);
    mShareCustom.setOnClickListener(this);
    mRecommendToContactItem.setOnClickListener(this);
    mRecommendToWechatItem.setOnClickListener(this);
    mConfirmToCustomerItemView.setOnClickListener(this);
    mChatApplyItem.setOnClickListener(this);
    if(mUser != null) {
      // Gender value 2 selects the second pronoun for the star label; any other value, or missing
      // info, uses the default.
      final String star = WwUtil.getFormatString(StringRes13.set_star_format, WwUtil.getString((mUser.getInfo() != null && 2 == mUser.getInfo().gender) ? StringRes13.gender_two_pronoun : StringRes13.gender_default_pronoun));
      mSetVipItem.setContentInfo(star);
    }
    // Flips against the committed value and writes the result to both holders at once. No server
    // call is made here; the caller receives the new value through mResultDataHolder.
    mSetVipItem.setAccessoryChecked(mDataHolder.mIsVip, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mSetVipItem.setChecked(!getDataHolder(ContactDetailSettingActivity.this).mIsVip);
        getDataHolder(ContactDetailSettingActivity.this).mIsVip = getResultDataHolder(ContactDetailSettingActivity.this).mIsVip = mSetVipItem.isChecked();
      }
    });
    mSetFavoriteItem.setAccessoryChecked(mDataHolder.mIsFavorite, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mSetFavoriteItem.setChecked(!getDataHolder(ContactDetailSettingActivity.this).mIsFavorite);
        getDataHolder(ContactDetailSettingActivity.this).mIsFavorite = getResultDataHolder(ContactDetailSettingActivity.this).mIsFavorite = mSetFavoriteItem.isChecked();
      }
    });

    mAddToPhoneItem.setOnClickListener(this);
    mEditItem.setOnClickListener(this);

    // The blacklist switch starts from the committed state, and clicks go through
    // onBlackListClick.
    mBlackListItem.setAccessoryChecked(mDataHolder.mIsInBlackList, (View view) -> onBlackListClick(view));

    mForbiddenEnterCustomerGroup.setContentInfo(BaseStringUtil.getString(StringRes13.forbidden_enter_customer_group));
    // Turning the ban on asks for confirmation, with its own text for education corporations.
    // Turning it off goes straight to applyAntiSpamBlack.
    mForbiddenEnterCustomerGroup.setAccessoryChecked(mDataHolder.mAntiSpamBlack, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!getDataHolder(ContactDetailSettingActivity.this).mAntiSpamBlack) {
          String content = EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()?BaseStringUtil.getString(StringRes13.forbidden_enter_customer_group_confirm_edu):BaseStringUtil.getString(StringRes13.forbidden_enter_customer_group_confirm);
          BaseDialogUtil.showMessageDialog(ContactDetailSettingActivity.this, null,
              content,
              WwUtil.getString(StringRes13.confirm),
              WwUtil.getString(StringRes13.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                  if (which == -1) {
                    applyAntiSpamBlack(true);
                  }
                }
              });
        } else {
          applyAntiSpamBlack(true);
        }
      }
    });

    mWhiteListSwitch.setContentInfo(BaseStringUtil.getString(StringRes13.white_list_switch));
    // The whitelist row uses a plain click listener rather than an accessory listener, so
    // onWhiteListSwitchClick reads the switch state itself.
    mWhiteListSwitch.setOnClickListener(view -> onWhiteListSwitchClick(view));

    mHarassmentProtectionItem.setOnClickListener(this);
    mHarassmentProtectionItem.setContentInfo(WwUtil.getString(StringRes13.harassment_protection));
    mHarassmentProtectionItem.setContentSubInfo(WwUtil.getString(StringRes13.harassment_protection_sub_info));
    mHarassmentProtectionItem.setContentSubInfoTextColor(WwUtil.getColor(ColorRes16.sub_info_text));
    mHarassmentProtectionItem.getContentSubInfoTv().setSingleLine(false);
    mHarassmentProtectionItem.getContentSubInfoTv().setMaxWidth(WwUtil.dip2px(280.f));

    // The description row's bottom divider type depends on whether the tag row sits below it.
    ViewUtil.setVisibleOrGone(mMarkTagItem, (mDataHolder.mCanAddTag != null && mDataHolder.mCanAddTag));
    if(ViewUtil.isVisible(mMarkTagItem)){
      mDescriptionItem.setBottomDividerType(1);
    }else {
      mDescriptionItem.setBottomDividerType(0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    WwUtil.onActivityResumed(this);
    // Refreshes the chat-apply label each time the screen returns to the foreground.
    updateChatApplyButton();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Mirrors the AddObserver in initData, on whichever instance mUser holds now.
    if(mUser != null)
      mUser.RemoveObserver(mUserObserver);
  }

  /**
   * Flips the row at once and sends request type 1 when not yet banned or 2 when banned, for the
   * user's remote id. On success the row's state is committed into mDataHolder; on failure
   * errorMsg is shown when present and the row is restored. mResultDataHolder is not changed here.
   */
  public final void applyAntiSpamBlack(boolean isAntiSpamBlack) {
    if (mUser == null) {
      return;
    }

    mForbiddenEnterCustomerGroup.setChecked(!mDataHolder.mAntiSpamBlack);
    final WwCrmRoom.OprCrmAntiSpamBlackListReq req = new WwCrmRoom.OprCrmAntiSpamBlackListReq();
    req.blacklistVid = new long[]{mUser.getRemoteId()};
    if (mDataHolder.mAntiSpamBlack) {
      req.oprType = 2;
    } else {
      req.oprType = 1;
    }
    CrmRoomService.getService().OprCrmAntiSpamBlackList(req, new ICommonPbDataCallback() {
      @Override
      public void onResult(int errorCode, String errorMsg, byte[] logicData) {
        Logger7.d(TAG, "OprCrmAntiSpamBlackList optype", req.oprType, "error code ", errorCode);
        if (errorCode == 0) {
          getDataHolder(ContactDetailSettingActivity.this).mAntiSpamBlack = mForbiddenEnterCustomerGroup.isChecked();
          if (isAntiSpamBlack) {
            onAntiSpamSavedInternal();
          }
        } else {
          if (!TextUtils.isEmpty(errorMsg)) {
            BaseDialogUtil.showSimpleMessageDialog(ContactDetailSettingActivity.this, null,
                errorMsg, WwUtil.getString(StringRes13.anti_spam_error_button), null);
          }
          mForbiddenEnterCustomerGroup.setChecked(getDataHolder(ContactDetailSettingActivity.this).mAntiSpamBlack);
        }
      }
    });
  }

  public final void onAntiSpamSavedInternal() {
  }


  public final void onWhiteListSavedInternal() {
  }


  /**
   * Optimistic toggle. The switch and the result holder flip now, and handleBlackListResult
   * commits or reverts them.
   */
  public final void toggleBlackList() {
    if (mUser == null) {
      return;
    }
    mBlackListItem.setChecked(!mDataHolder.mIsInBlackList);
    mResultDataHolder.mIsInBlackList = !mDataHolder.mIsInBlackList;

    Contact.OprContactBlackListReq req = new Contact.OprContactBlackListReq();
    req.blackIds = new long[]{mUser.getRemoteId()};
    // The committed state decides the request: a blacklisted contact gets type 2 to remove it, any
    // other gets type 1 to add it, each with a matching count report.
    if (mDataHolder.mIsInBlackList) {
      req.type = 2;
      SS.report(SS.EmCountReportItem.CLOSE_ADD_TO_BADLIST, 1);
    } else {
      req.type = 1;
      SS.report(SS.EmCountReportItem.OPEN_ADD_TO_BADLIST, 1);
    }

    ContactService.getService().AddContactBlackList(req, (errorCode,  errorMsg,  logicData) -> {
      handleBlackListResult(req, errorCode, errorMsg, logicData);
    });
  }

  /**
   * Flips the switch now and sends the new state for the user's SaaS vid. handleWhiteListResult
   * then sets the switch to what the server reports.
   */
  public final void toggleWhiteList(boolean isConfirm) {
    if (mUser == null) {
      return;
    }

    boolean curIsSelected = !mWhiteListSwitch.isChecked();
    mWhiteListSwitch.setChecked(curIsSelected);

    final WhiteSharedListOperator operator = WhiteSharedListOperator.INSTANCE;
    operator.setUserStatusAsync(this, curIsSelected, mUser.getSaasVid(), (result) -> {
      handleWhiteListResult(isConfirm, result);
      return null;
    });
  }

  /**
   * For 100, the member editor: a deletion returns RESULT_FIRST_USER, any other OK returns result
   * 2 with mHasModification, and both finish. For 101, the remark editor: the screen marks the
   * modification and refreshes the user but stays open. For 1000, the chat-apply screen: result
   * code 3 rereads the favorite state into both holders and the switch.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 100:
        if (resultCode == Activity.RESULT_OK) {
          if (CacheHolder.isDeleted(data)) {
            setResult(Activity.RESULT_FIRST_USER);
          } else {
            mResultDataHolder.mHasModification = true;
            Intent intent = new Intent();
            intent.putExtra("extra_key_result_data_holder", mResultDataHolder);
            setResult(2, intent);
          }
          finish();
        }
        break;
      case 101:
        if (resultCode == Activity.RESULT_OK) {
          mResultDataHolder.mHasModification = true;
          refreshRemarkItem();
        }
        break;
      case 1000: {
        if (resultCode == 3) {
          mDataHolder.mIsFavorite = mResultDataHolder.mIsFavorite = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactFavorite(mUser.getRemoteId());
          mSetFavoriteItem.setChecked(mDataHolder.mIsFavorite != null && mDataHolder.mIsFavorite);
        }
        break;
      }
    }
  }

  ///分享顾客弹窗
  public final void showShareCustomConfirm(Activity activity, ContactItem[] contactItems) {
    // Builds the confirmation text from the first selected contact's display name when it is not
    // blank, with an education variant. Only the confirm button sends the share request.
    Logger7.d(TAG, "showShareCustomConfirmDialog()", WwUtil.sizeOf(contactItems));

    // An empty or null selection shows no dialog.
    if (WwUtil.sizeOf(contactItems) <= 0) {
      Logger7.d(TAG, "showShareCustomConfirmDialog contactItem is null");
      return;
    }
    UserInfo.newUserInfo(mUser);

    String sureStr = BaseStringUtil.getString(StringRes13.share_custom_confirm);
    String shareName = MK.service(IUser.class).getDisplayName(contactItems[0].getUser());
    if (!StringUtils3.isBlankSequence(shareName)) {
      sureStr = BaseStringUtil.getString(StringRes13.share_custom_confirm_with_name, shareName);
      if(EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
        sureStr = WwUtil.getFormatString(StringRes13.share_custom_confirm_with_name_edu,shareName);
      }
    }
    BaseDialogUtil.showMessageDialog(activity, null, sureStr,
        WwUtil.getString(StringRes13.confirm),
        WwUtil.getString(StringRes13.cancel), new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == -1) {
              doCustomerShareRequest2(activity, contactItems);
            }
          }
        });
  }

  /**
   * Shares mUser as a customer to the first selected item that has a user. The break after the
   * first request means later selections are ignored. Success finishes the activity passed in and
   * shows the success toast. Codes 215, 216, 219 and 220 open their own limit dialogs, and any
   * other code falls back to showTransferErrorTips.
   */
  public final void doCustomerShareRequest2(Activity activity, ContactItem[] contactItems) {
    if(mUser == null) {
      return;
    }
    Logger7.d(TAG, "doCustomerShareRequest()", WwUtil.sizeOf(contactItems));
    if (WwUtil.sizeOf(contactItems) <= 0) {
      return;
    }
    for (ContactItem item : contactItems) {
      if (item == null) {
        continue;
      }
      User user = item.getUser();
      if (user == null) {
        continue;
      }
      WwCustomer.CustomerRelationInfo info = new WwCustomer.CustomerRelationInfo();
      // The customer is identified by mUser's SaaS vid, and the follow vid comes from
      // FeatureSwitch.
      info.customerId = mUser.getSaasVid();
      info.followVid = FeatureSwitch.getFollowVid();
      CustomerServiceProvider.getCustomerService().shareCustomerToServer(info, user, new ICommonStringCallback() {
        @Override
        public void onResult(int errorCode, String msg) {
          Logger7.d(TAG, "handleShareCustom errorCode: ", errorCode, " msg: ", msg, " CustomerRelationInfo: ", info.customerId, " user: ", (user == null ? 0L : user.getRemoteId()));
          if (errorCode == 0) {
            if (activity != null) {
              activity.finish();
            }
            showErrorToast();
          } else if (errorCode == 215) {
            CustomerServiceProvider.getCustomerService().showCustomerAtTheLimitToOperateDialog(activity, msg, null);
          } else if (errorCode == 216) {
            // The expand-limit and corp-auth dialogs need a SuperActivity; for any other activity
            // these codes show nothing.
            if (activity instanceof SuperActivity) {
              FriendsProvider.getInstance().showExpandCustomerLimitDialog((SuperActivity) WwUtil.checkNotNull(activity), msg);
            }
          } else if (errorCode == 219) {
            BaseDialogUtil.showConfirmDialog(activity, null,
                msg,
                WwUtil.getString(StringRes13.limit_dialog_button), null
                , null, null);
          } else if (errorCode == 220) {
            if (activity instanceof SuperActivity) {
              FriendsProvider.getInstance().showCorpAuthLimitDialog((SuperActivity) WwUtil.checkNotNull(activity), msg, null);
            }
          } else {
            showTransferErrorTips(activity,msg);
          }
        }
      });
      break;
    }
  }

  /**
   * Uses msg when it is not empty and a default text otherwise. The dialog is posted through
   * ThreadUtil.execute, and any throwable while showing it is only logged.
   */
  public final void showTransferErrorTips(Activity activity, String msg) {
    Logger7.d(TAG, "showTransferErrorTips ", msg);
    if(!TextUtils.isEmpty(msg)) {
      ThreadUtil.execute(new Runnable() {
        @Override
        public void run() {
          try {
            BaseDialogUtil.showMessageDialog(activity, "", msg, WwUtil.getString(StringRes13.transfer_error_button), "", null);
          } catch (Throwable t) {
            Logger7.d(TAG, "showTransferErrorTips ", t);
          }
        }
      });
    }
    else {
      ThreadUtil.execute(new Runnable() {
        @Override
        public void run() {
          try {
            BaseDialogUtil.showMessageDialog(activity, "", BaseStringUtil.getString(StringRes13.transfer_error_default), WwUtil.getString(StringRes13.transfer_error_button), "", null);
          } catch (Throwable t) {
            Logger7.d(TAG, "showTransferErrorTips ", t);
          }
        }
      });
    }
  }

  /**
   * Opens the contact selector with the viewer's vid and mode 1. A cancel returns false; a
   * selection returns true after showing the confirmation dialog.
   */
  public final void selectShareCustomer() {
    CommonSelectIntentBuilder.startSelect(this,
        AccountProvider.getInstance().getVid(),
        1, new ContactSelectAdapter() {
          @Override
          public boolean onSelectResult(Activity activity, boolean isCanceled, boolean isSearching, IContactItem[] selectedItems) {
            Logger7.d(TAG, "handleShareCustom mCustomerServiceSelectCallback-->onSelectReulst:", isCanceled, WwUtil.sizeOf(selectedItems));
            if (isCanceled) {
              return false;
            }
            // 弹窗确认
            showShareCustomConfirm(activity, ContactItem.toContactItemArray(selectedItems));
            return true;
          }
        });
  }

  ///分享顾客提示
  public final void showErrorToast() {
    try {
      ToastUtil2.showToast(WwUtil.getString(StringRes13.share_custom_succeeded), Toast.LENGTH_SHORT);
    } catch (Throwable e) {
    }
  }

  /**
   * A null user counts as not in the chain. The second argument to IsUserInChain is passed as
   * null.
   */
  public final boolean isUserInChain(User user) {
    if(user == null) return false;
    return CorpGroupService.getService().IsUserInChain(user, null);
  }

  /**
   * Holds the activity weakly, so a User that lives longer than the screen does not keep it in
   * memory. It does nothing once the activity is gone or has no user.
   */
  public static class WeakActivityUserObserver implements IUserObserver {
    public WeakReference<ContactDetailSettingActivity> activityRef;

    public WeakActivityUserObserver(ContactDetailSettingActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPropertyChanged(User changedUser) {
      ContactDetailSettingActivity activity = activityRef.get();
      if(activity == null) return;
      if (activity.mUser == null) {
        return;
      }
      Logger7.d(TAG, "UserObserver", "onPropertyChanged", UserInfo.getRemarks(changedUser));
      // The observer moves from the old instance to changedUser before the rows refresh, so later
      // changes keep arriving.
      activity.mUser.RemoveObserver(getUserObserver(activity));
      activity.mUser = changedUser;
      changedUser.AddObserver(getUserObserver(activity));
      refreshDescriptionItem(activity);
      activity.updateDeleteItemText();
    }

    @Override
    public void onOnlineStatusChange(User user, int i) {
    }
  }

  public static IUserObserver getUserObserver(ContactDetailSettingActivity activity) {
    return activity.mUserObserver;
  }

  public static void refreshDescriptionItem(ContactDetailSettingActivity activity) {
    activity.updateDescriptionItem();
  }

  public static void showTransferErrorTipsFor(ContactDetailSettingActivity activity, Activity activity1, String msg) {
    activity.showTransferErrorTips(activity1, msg);
  }

  /**
   * Used by the anonymous listeners to read and write the committed switch state.
   */
  public static DataHolder getDataHolder(ContactDetailSettingActivity activity) {
    return activity.mDataHolder;
  }

  public static DataHolder getResultDataHolder(ContactDetailSettingActivity activity) {
    return activity.mResultDataHolder;
  }

  /**
   * Puts the DataHolder and department id in the intent but stores the User in sUser, so the
   * returned intent belongs to the next launch only.
   */
  public static Intent createIntent(Context context, long departmentId, User user, DataHolder dataHolder) {
    Intent intent = new Intent(context, ContactDetailSettingActivity.class);
    intent.putExtra("extra_key_data_holder", dataHolder);
    intent.putExtra("extra_key_department_id", departmentId);
    sUser = user;
    return intent;
  }

  public static void applyAntiSpamBlackFor(ContactDetailSettingActivity activity, boolean b) {
    activity.applyAntiSpamBlack(b);
  }

  public static void notifyAntiSpamChanged(ContactDetailSettingActivity activity) {
    activity.onAntiSpamSavedInternal();
  }

  public static void doConfirmToCustomerFor(ContactDetailSettingActivity activity) {
    activity.doConfirmToCustomer2();
  }

  public static void showShareCustomConfirmFor(ContactDetailSettingActivity activity, Activity activity1, ContactItem[] contactItems) {
    activity.showShareCustomConfirm(activity1, contactItems);
  }

  public static void doCustomerShareFor(ContactDetailSettingActivity activity, Activity activity1, ContactItem[] contactItems) {
    activity.doCustomerShareRequest2(activity1, contactItems);
  }

  public static void showErrorToastFor(ContactDetailSettingActivity activity) {
    activity.showErrorToast();
  }

  /**
   * Marks the user's remote id as a customer. On success updateItem reruns, so the confirm row
   * hides and the share row can appear. Errors 215, 216 and 219 open limit dialogs using errInfo,
   * and any other failure shows a failure toast.
   */
  public final void doConfirmToCustomer2() {
    if (mUser == null) {
      return;
    }
    Logger7.d(TAG, "doConfirmToCustomer()", mUser.getRemoteId());
    SS.reportCount(79505336, "history_single_confirm", 1);
    ContactService.getService().MarkClient(new long[]{
        mUser.getRemoteId()
    }, new IMarkClientCallback() {
      @Override
      public void onResult(int errCode, String[] errMsg, String errInfo) {
        Logger3.i(TAG, "doConfirmToCustomer() -->MarkClient onResult", errCode);
        if (errCode != 0) {
          if (errCode == 215) {
            CustomerServiceProvider.getCustomerService().showCustomerAtTheLimitToOperateDialog(ContactDetailSettingActivity.this, errInfo, null);
          } else if (errCode == 216) {
            FriendsProvider.getInstance().showExpandCustomerLimitDialog(ContactDetailSettingActivity.this, errInfo);
          } else if (errCode == 219) {
            BaseDialogUtil.showConfirmDialog(ContactDetailSettingActivity.this, null,
                errInfo,
                WwUtil.getString(StringRes13.limit_dialog_button), null
                , null, null);
          } else {
            ToastUtil2.showToast(WwUtil.getString(StringRes13.confirm_to_customer_failed));
          }
        } else {
          ToastUtil2.showToast(WwUtil.getString(StringRes13.confirm_to_customer_succeeded));
          updateItem();
        }
      }
    });
  }

  /**
   * Education corporations get their own confirmation message. Only the confirm button marks the
   * customer.
   */
  public final void showConfirmToCustomerDialog() {
    String msg = BaseStringUtil.getString(StringRes13.confirm_to_customer_message);
    if(EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
      msg = WwUtil.getString(StringRes13.confirm_to_customer_message_edu);
    }
    BaseDialogUtil.showMessageDialog(this, null, msg,
        WwUtil.getString(StringRes13.confirm),
        WwUtil.getString(StringRes13.cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == -1) {
              doConfirmToCustomerFor(ContactDetailSettingActivity.this);
            }
          }
        });
  }

  /**
   * Adds the scene type and Param but no mobile, so addToPhone cannot fill a missing number from
   * the intent.
   */
  public static void startActivityForResult2(Context context, long departmentId, User user, DataHolder dataHolder,
                                             int requestCode, UserSceneType sceneType, Param param) {
    Intent intent = createIntent(context, departmentId, user, dataHolder);
    intent.putExtra("extra_key_user_scene_type", sceneType);
    intent.putExtra("extra_key_param", param);
    WwUtil.startActivityForResult(context, requestCode, intent);
  }

  /**
   * Same as startActivityForResult2 plus the mobile extra that addToPhone falls back to.
   */
  public static void startActivityWithMobile(Context context, long departmentId, User user, DataHolder dataHolder,
                                             int requestCode, UserSceneType sceneType, String mobile, Param param) {
    Intent intent = createIntent(context, departmentId, user, dataHolder);
    intent.putExtra("extra_key_user_mobile", mobile);
    intent.putExtra("extra_key_user_scene_type", sceneType);
    intent.putExtra("extra_key_param", param);
    WwUtil.startActivityForResult(context, requestCode, intent);
  }
}

/*
 * Lets the user choose which customers a list is filtered by (all customers, only their own, or
 * those of chosen member and department followers) and returns that choice to the caller. initData
 * reads the starting mode and an encoded KFMemInfo range from the intent. initView turns that
 * range into user and department contact lists, and refreshView redraws the check marks and
 * summaries from the two mode flags. The member selector callback rewrites the lists and
 * mSelectResult together. Confirm is enabled only when mHasChange is set and no MSG_UPDATE_COUNT
 * message is queued.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.setting.views.CommonItemTextView;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.Logger2;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.ViewUtil;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.UserManagerProvider;
import unnamed.WeworkMember;
import unnamed.ConversationManager2;
import unnamed.EnterpriseCustomerManageEngine;

public class EnterpriseAllCustomGrpConvFilterActivity extends CommonActivity implements View.OnClickListener, Handler.Callback {
  /**
   * Message code whose pending presence on mHandler keeps the confirm button disabled;
   * handleMessage and mCustomerCountCallback re-evaluate the button when it is handled or removed.
   */
  private static final int MSG_UPDATE_COUNT = 100;
  /**
   * Every item from the latest accepted selector result, whatever its type; it is cleared and
   * refilled on each accepted result.
   */
  public Collection<IContactItem> mSelectContactItems;
  /**
   * User items (type 1) of the specified-follower selection, shown in the summary and preselected
   * when the selector opens; emptied whenever refreshView runs in all or mine mode.
   */
  private List<IContactItem> mUserList;
  /**
   * Department items (type 2), kept and cleared the same way as mUserList.
   */
  private List<IContactItem> mDepartList;
  private View mFilterItemViewContainer;
  public CommonItemView mFollowerItemView;
  public TextView mResultDetailTextView;
  private CommonItemTextView mBottomTips;
  private CommonItemView mMyCustomerItemView;

  public boolean mIsMyCustomer;
  /**
   * From the "select_force_no_mine" extra; when true the my-customer row stays hidden even for
   * service staff.
   */
  private boolean mIsNoMyCustomer = false;
  public CommonItemView mSelectAllItemView;
  public boolean mIsAllCustomer;
  /**
   * Whether confirming is allowed; one of the two conditions updateConfirmButton checks.
   */
  public boolean mHasChange;
  /**
   * Follower range sent back in specified mode; non-null after initData, and the selector callback
   * overwrites its vids and partyids in place.
   */
  public WwCustomer.KFMemInfo mSelectResult;
  public Handler mHandler = new Handler(Looper.getMainLooper(), this);
  /**
   * On a count result, drops any pending MSG_UPDATE_COUNT so confirm can be re-enabled, then
   * re-evaluates the button; errCode and num are not read.
   */
  public ICommonCallback2 mCustomerCountCallback = new ICommonCallback2() {
    @Override
    public void onResult(int errCode, int num) {
      mHandler.removeMessages(MSG_UPDATE_COUNT);
      updateConfirmButton();
    }
  };

  /**
   * Returns the first non-empty department display name in iteration order, or an empty string
   * when the collection is empty or no name is set.
   */
  public static String firstDepartmentName(Collection<IContactItem> contactItems) {
    final StringBuilder builder = new StringBuilder();
    for (IContactItem contactItem : contactItems) {
      final String name = ContactNavigator.get().getDepartmentDisplayName(contactItem.getDepartment());
      if (!TextUtils.isEmpty(name)) {
        builder.append(name);
        break;
      }
    }
    return builder.toString();
  }

  /**
   * Returns the first name, in user-set order, of a user who is in the member cache and has a
   * non-empty name; uncached users are skipped, so a non-empty selection can still yield an empty
   * string.
   */
  public static String firstUserName(Collection<IContactItem> contactItems) {
    final StringBuilder builder = new StringBuilder();
    final Set<Long> users = UserManagerProvider.getUserManager().toUserSet(contactItems);
    for (final Long userVid : users) {
      final WeworkMember weworkMember = ConversationManager2.get().getUserAbstractFromCache(userVid);
      if (weworkMember == null) {
        continue;
      }
      final String name = StringUtils3.toStringSafe(weworkMember.getDisplayName());
      if (!TextUtils.isEmpty(name)) {
        builder.append(name);
        break;
      }
    }
    return builder.toString();
  }

  /**
   * Builds the follower row text: department names first, then user names, joined by the separator
   * string and kept near 25 characters. The limit is checked before the separator is added, so the
   * result can run slightly past it.
   */
  public static String buildSelectionSummary(Collection<IContactItem> contactItems, Collection<IContactItem> departments) {
    final StringBuilder builder = new StringBuilder();
    for (IContactItem departmentItem : departments) {
      final String name = ContactNavigator.get().getDepartmentDisplayName(departmentItem.getDepartment());
      // A department is added only if the current text plus its name stays under 25; e.g. with
      // "Sales" (5) present, a 22-character name gives 27 and is skipped, while a later shorter
      // name may still fit.
      if (!TextUtils.isEmpty(name) && ((builder.length() + name.length()) < 25)) {
        if (builder.length() > 0) {
          builder.append(WwUtil.getString(StringRes8.nameSeparator));
        }
        builder.append(name);
      }
    }

    int appended = 0;
    final Set<Long> users = UserManagerProvider.getUserManager().toUserSet(contactItems);
    for (final Long userVid : users) {
      final WeworkMember weworkMember = ConversationManager2.get().getUserAbstractFromCache(userVid);
      if (weworkMember == null) {
        continue;
      }
      final String name = StringUtils3.toStringSafe(weworkMember.getDisplayName());
      // Unlike departments, a user name is always added when the text is still empty, even past
      // 25, so at least one user can show when no department did.
      if (!TextUtils.isEmpty(name) && ((builder.length() < 1) || (builder.length() + name.length() < 25))) {
        if (builder.length() > 0) {
          builder.append(WwUtil.getString(StringRes8.nameSeparator));
        }
        builder.append(name);
        appended++;
      }
    }

    // The ellipsis depends only on users: any user skipped for length, a missing cache entry or an
    // empty name leaves appended below the set size. E.g. three users of which two fit gives 2 <
    // 3, so it is added; skipped departments never add it.
    if (appended < users.size()) {
      builder.append(WwUtil.getString(StringRes8.ellipsis));
    }
    return builder.toString();
  }

  /**
   * Empties both follower lists and redraws the follower row; mSelectResult keeps its ids.
   */
  public final void clearSelection() {
    mUserList.clear();
    mDepartList.clear();
    refreshFollowerSummary(mUserList, mDepartList);
  }

  /**
   * In all or mine mode no range extra is put, so the caller gets only the two flags; otherwise
   * the current range is encoded, falling back to an empty KFMemInfo.
   */
  public void finishWithResult() {
    Intent intent = new Intent();
    if (!mIsAllCustomer && !mIsMyCustomer) {
      WwCustomer.KFMemInfo info = mSelectResult;
      if (info == null) {
        info = new WwCustomer.KFMemInfo();
      }
      intent.putExtra("select_follower_range", MessageNano.toByteArray(info));
    }
    intent.putExtra("select_all", mIsAllCustomer);
    intent.putExtra("select_mine", mIsMyCustomer);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * Lets the right-hand text wrap toward the left and end with an ellipsis before setting the
   * summary.
   */
  public void updateFollowerText(Collection<IContactItem> contactItems, Collection<IContactItem> departments) {
    mFollowerItemView.setRightTextExWarpAutoToLeft();
    mFollowerItemView.setRightTextEllipsize(TextUtils.TruncateAt.END);
    mFollowerItemView.setRightText(buildSelectionSummary(contactItems, departments));
  }

  @Override
  public int baseContentLayout() {
    return ResourceIds13.allCustomGrpConvFilterLayout;
  }

  @Override
  public void bindView() {
    super.bindView();
    mBottomTips = (CommonItemTextView)findViewById(IdRes6.bottomTips);
    mSelectAllItemView = (CommonItemView)findViewById(IdRes6.selectAllItem);
    mMyCustomerItemView = (CommonItemView)findViewById(IdRes6.myCustomerItem);
    mFilterItemViewContainer = findViewById(IdRes6.filterItemContainer);
    mFollowerItemView = (CommonItemView)findViewById(IdRes6.followerItem);
    mResultDetailTextView = (TextView)findViewById(IdRes6.resultDetailText);
  }

  /**
   * Button 32 is the confirm button registered in initView; it is enabled only when a change is
   * present and no MSG_UPDATE_COUNT is pending on mHandler.
   */
  public void updateConfirmButton() {
    getTopBar().setButtonEnabled(32, !mHandler.hasMessages(MSG_UPDATE_COUNT) && mHasChange);
  }

  /**
   * Turns a stored range into contact items: users synchronously from the member cache,
   * departments asynchronously by id. Users missing from the cache or lacking a User are skipped,
   * not fetched. Needs the lists created in initData.
   */
  public void loadSelectedFollowers(WwCustomer.KFMemInfo info) {
    final long[] vids = info.vids;
    final long[] partyids = info.partyids;
    for (final long vid : vids) {
      final WeworkMember weworkMember = ConversationManager2.get().getUserAbstractFromCache(vid);
      if (weworkMember == null || weworkMember.getUser() == null) {
        continue;
      }
      mUserList.add(ContactNavigator.get().initContactItem(1, weworkMember.getUser(), false));
    }
    if (partyids.length > 0) {
      // Runs only when the range has department ids; a non-zero code leaves the department list
      // unchanged.
      ContactNavigator.get().getDepartmentManager().getDepartmentsByIds(partyids, new IGetChildDepartmentsCallback() {
        @Override
        public void onResult(int code, Department[] array) {
          if (code != 0) {
            return;
          }
          for (Department item : array) {
            // refreshView runs after each department is added; in all or mine mode that refresh
            // empties the lists again, so loaded departments survive only in specified mode.
            getDepartList(EnterpriseAllCustomGrpConvFilterActivity.this).add(ContactNavigator.get().initContactItem(2, item, false));
            refreshView();
          }
        }
      });
    }
  }

  /**
   * Opens the member selector preselected with the current users and departments, allowing
   * multi-select, department selection and an empty selection.
   */
  public void openMemberSelector() {
    CommonSelectFragment_CommonSelectParams params = ContactNavigator.get().obtainParam_DistributionServiceMemberSelectListActivity(null, new ContactSelectCallback2() {
      @Override
      public void onSelectReulst(Activity activity, boolean isCancel, IContactItem[] result) {
        // A cancelled selector keeps the previous mode and selection.
        if (isCancel) {
          return;
        }
        // Any accepted result, even an empty one, switches to specified-follower mode.
        mIsAllCustomer = false;
        mIsMyCustomer = false;
        mSelectContactItems.clear();
        mSelectContactItems.addAll(WwUtil.asList(result));
        List<IContactItem> userList = new ArrayList<>();
        List<IContactItem> departList = new ArrayList<>();
        List<Long> selectParties = new ArrayList<>();
        // Items are split by type: 1 are users, 2 are departments whose item ids become partyids;
        // other types stay only in mSelectContactItems.
        for (IContactItem item : result) {
          if (item.getType() == 1) {
            userList.add(item);
          } else if (item.getType() == 2) {
            selectParties.add(item.getItemId());
            departList.add(item);
          }
        }
        // New lists replace the old ones instead of refilling them, so an older reference to a
        // list no longer matches the activity's state.
        setUserList(EnterpriseAllCustomGrpConvFilterActivity.this, userList);
        setDepartList(EnterpriseAllCustomGrpConvFilterActivity.this, departList);
        // vids come from the user set of the new user list, so mSelectResult matches the lists
        // after each selection; an empty selection sets mHasChange false, and refreshView then
        // disables confirm.
        mSelectResult.vids = WwUtil.toLongArray(UserManagerProvider.getUserManager().toUserSet(getUserList(EnterpriseAllCustomGrpConvFilterActivity.this)));
        mSelectResult.partyids = WwUtil.toLongArray(selectParties);
        setHasChange(!EnterpriseCustomerManageEngine.isKfMemInfoEmpty(mSelectResult));
        refreshFollowerSummary(getUserList(EnterpriseAllCustomGrpConvFilterActivity.this), getDepartList(EnterpriseAllCustomGrpConvFilterActivity.this));
        refreshView();
      }
    });
    params.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal();
    params.multiSelect = true;
    params.departmentSelectable = true;
    params.title = WwUtil.getString(StringRes8.selectFollowerTitle);
    params.showSearch = true;
    params.allowEmptySelect = true;
    params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
    params.showSelectedBar = true;
    params.selectMode = 2;
    List<IContactItem> preselectItems = new ArrayList<>();
    preselectItems.addAll(mUserList);
    preselectItems.addAll(mDepartList);
    params.selectedItems = preselectItems.toArray(new IContactItem[preselectItems.size()]);
    WwCustomer.ServiceGroupData groupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
    Intent intent = ContactNavigator.get().obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, params, 1, groupData);
    WwUtil.startActivity(this, intent);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Returns true only for MSG_UPDATE_COUNT; other messages are reported unhandled.
    boolean result = false;
    switch (msg.what) {
      case MSG_UPDATE_COUNT: {
        result = true;
        updateConfirmButton();
        break;
      }
    }
    return result;
  }

  /**
   * Logs the count currently held by the engine, then returns the result.
   */
  public void confirmSelection() {
    Logger2.d(TAG, "onOkButtonClick mCustomerCount",
        EnterpriseCustomerManageEngine.getInstance().getKfMemInfoCount());
    finishWithResult();
  }

  @Override
  public void initData(Context context, AttributeSet attributeSet) {
    super.initData(context, attributeSet);
    mSelectContactItems = new HashSet<>();
    mUserList = new ArrayList<>();
    mDepartList = new ArrayList<>();
    Intent intent = getIntent();
    // Defaults to all-customer mode when the caller passes no flag.
    mIsAllCustomer = intent.getBooleanExtra("select_all", true);
    mIsMyCustomer = getIntent().getBooleanExtra("select_mine", false);
    mIsNoMyCustomer = getIntent().getBooleanExtra("select_force_no_mine", false);
    // If the bytes cannot be parsed, the error is logged and an empty range is used, so
    // mSelectResult is non-null afterward.
    byte[] bytes = getIntent().getByteArrayExtra("select_follower_range");
    try {
      mSelectResult = WwCustomer.KFMemInfo.parseFrom(bytes);
    } catch (Exception e) {
      Logger2.e(TAG, "initData", e);
      mSelectResult = new WwCustomer.KFMemInfo();
    }
    // Reads as (!mIsAllCustomer && empty) ? false : true. For example, all mode gives true, mine
    // or specified mode with an empty range gives false, and a non-empty range gives true. Because
    // setHasChange refreshes only on true, the false case relies on refreshView to disable
    // confirm.
    setHasChange(!mIsAllCustomer && EnterpriseCustomerManageEngine.isKfMemInfoEmpty(mSelectResult) ? false : true);
  }

  @Override
  public void initView() {
    super.initView();
    String title = WwUtil.getString(StringRes8.filterTitle);
    getTopBar().setDefaultStyle(title);
    // Registers confirm under id 32, the id updateConfirmButton and onTopBarViewButtonClicked use.
    getTopBar().setButton(32, 0, StringRes8.confirm);
    // Must follow initData, which creates the lists and mSelectResult.
    loadSelectedFollowers(mSelectResult);
    mSelectAllItemView.setVisibility(View.VISIBLE);
    IAccount account = MK.service(IAccount.class);
    // Enterprise admins see the select-all row with a fixed description. Owners of the default
    // admin group see it with the group name, when that group data exists. Everyone else does not
    // see it.
    if (account.isCurrentUserEnterpriseAdmin()) {
      mSelectAllItemView.setContentInfo(WwUtil.getString(StringRes8.allCustomerInfo));
    } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
      WwCustomer.ServiceGroupData groupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
      if (groupData != null) {
        mSelectAllItemView.setContentInfo(groupData.groupName);
      }
    } else {
      mSelectAllItemView.setVisibility(View.GONE);
    }
    mSelectAllItemView.setOnClickListener(this);
    mFollowerItemView.setOnClickListener(this);
    // The my-customer row needs the user to be service staff and the caller not to force it off.
    if (CustomerServiceToolService.getService().isCustomerServiceStaff() && !mIsNoMyCustomer) {
      mMyCustomerItemView.setVisibility(View.VISIBLE);
      mMyCustomerItemView.setOnClickListener(this);
    } else {
      mMyCustomerItemView.setVisibility(View.GONE);
    }
    ViewUtil.setVisibleOrGone(mBottomTips, false);
    mBottomTips.setText(BaseStringUtil.getText(StringRes8.filterBottomTips));
    mResultDetailTextView.setText(BaseStringUtil.getText(StringRes8.filterResultDetail));
    refreshView();
  }

  /**
   * Draws the follower text at once from cached members, then requests the users missing from the
   * cache and redraws when the request returns, whatever its error code; the request is made even
   * when nothing is missing.
   */
  public void refreshFollowerSummary(final Collection<IContactItem> contactItems, final Collection<IContactItem> departments) {
    final Set<Long> users = UserManagerProvider.getUserManager().toUserSet(contactItems);
    Collection<Long> missingUsers = new HashSet<Long>();
    for (Long userVid : WwUtil.nullToEmpty(users)) {
      WeworkMember weworkMember = ConversationManager2.get().getUserAbstractFromCache((long)userVid);
      if (weworkMember == null) {
        missingUsers.add((long)userVid);
      }
    }

    updateFollowerText(contactItems, departments);
    ConversationManager2.get().updateUsers(missingUsers, new UserSceneType(24, 0), new IGetUserByIdCallback() {
      public void onResult(int errcode, User[] result) {
        updateFollowerText(contactItems, departments);
      }
    });
  }

  public void refreshTopBarState() {
    updateConfirmButton();
  }

  /**
   * Only a true value refreshes the top bar; false leaves the button unchanged until the next
   * updateConfirmButton, usually from refreshView.
   */
  public void setHasChange(boolean hasChange) {
    mHasChange = hasChange;
    if (mHasChange) {
      refreshTopBarState();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Request 100 with RESULT_OK re-derives mHasChange from the current range; any other result
    // only redraws.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      setHasChange(!EnterpriseCustomerManageEngine.isKfMemInfoEmpty(mSelectResult));
    }
    refreshView();
  }

  /**
   * Each mode row sets the flags and mHasChange, then redraws; all or mine always counts as a
   * change, specified followers only with a non-empty range. The follower row opens the selector
   * instead.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == IdRes6.myCustomerItem) {
      mIsAllCustomer = false;
      mIsMyCustomer = true;
      setHasChange(true);
      refreshView();
    } else if (id == IdRes6.selectAllItem) {
      mIsAllCustomer = true;
      mIsMyCustomer = false;
      setHasChange(true);
      refreshView();
    } else if (id == IdRes6.specifiedFollowerItem) {
      mIsAllCustomer = false;
      mIsMyCustomer = false;
      setHasChange(!EnterpriseCustomerManageEngine.isKfMemInfoEmpty(mSelectResult));
      refreshView();
    } else if (id == IdRes6.followerItem) {
      openMemberSelector();
    }
  }

  @Override
  public void onTopBarViewButtonClicked(View view, int which) {
    super.onTopBarViewButtonClicked(view, which);
    switch (which) {
      case 32: {
        confirmSelection();
        break;
      }
    }
  }

  @Override
  public void refreshView() {
    super.refreshView();
    updateConfirmButton();
    if (mIsAllCustomer) {
      mSelectAllItemView.setRightIconResource(DrawableRes7.iconChecked);
      mMyCustomerItemView.setRightIconResource(0);
      mResultDetailTextView.setText("");
      // Switching to all or mine discards the follower lists, so returning to specified mode shows
      // an empty summary while mSelectResult still holds the old ids.
      clearSelection();
    } else if (mIsMyCustomer) {
      mMyCustomerItemView.setRightIconResource(DrawableRes7.iconChecked);
      mSelectAllItemView.setRightIconResource(0);
      mResultDetailTextView.setText("");
      clearSelection();
    } else {
      mMyCustomerItemView.setRightIconResource(0);
      mSelectAllItemView.setRightIconResource(0);
      refreshFollowerSummary(mUserList, mDepartList);
      int userCount = WwUtil.sizeOf(mUserList);
      int departCount = WwUtil.sizeOf(mDepartList);
      // With both users and departments the total is at least 2, so the "and others" suffix is
      // always appended; e.g. 1 user and 1 department gives the user's name plus the suffix.
      if (departCount > 0 && userCount > 0) {
        String userName = firstUserName(mUserList);
        String finalUserName = (userCount + departCount > 1 ? (userName + WwUtil.getString(StringRes8.andOthers)) : userName);
        mResultDetailTextView.setText(WwUtil.formatString(StringRes8.filterResultFormat, finalUserName));
      } else if (userCount > 0) {
        String userName = firstUserName(mUserList);
        String finalUserName = (userCount > 1 ? (userName + WwUtil.getString(StringRes8.andOthers)) : userName);
        mResultDetailTextView.setText(WwUtil.formatString(StringRes8.filterResultFormat, finalUserName));
      } else if (departCount > 0) {
        String departName = firstDepartmentName(mDepartList);
        // Departments alone get the ellipsis string instead of the suffix when more than one is
        // chosen; with no users and no departments the detail text is left unchanged.
        String finalDepartName = (departCount > 1 ? (departName + WwUtil.getString(StringRes8.ellipsis)) : departName);
        mResultDetailTextView.setText(WwUtil.formatString(StringRes8.filterResultFormat, finalDepartName));
      }
    }
    ViewUtil.setVisibleOrGone(mFilterItemViewContainer, true);
  }

  @Override
  public String logTag() {
    return "EnterpriseAllCustomGrpConvFilterActivity";
  }

  /**
   * Static accessors used by the anonymous callbacks to read and replace the activity's lists; the
   * setters replace the reference and return the new list.
   */
  public static List getUserList(EnterpriseAllCustomGrpConvFilterActivity argActivity) {
    return argActivity.mUserList;
  }

  public static List setUserList(EnterpriseAllCustomGrpConvFilterActivity argActivity, List argList) {
    argActivity.mUserList = argList;
    return argList;
  }

  public static List getDepartList(EnterpriseAllCustomGrpConvFilterActivity argActivity) {
    return argActivity.mDepartList;
  }

  public static List setDepartList(EnterpriseAllCustomGrpConvFilterActivity argActivity,
      List argList) {
    argActivity.mDepartList = argList;
    return argList;
  }
}

/*
 * Shows the enterprise contact list in a ContactListFragment and lets members be selected and
 * moved to other departments. Selections come from the fragment (onContactItemSelected) or from
 * removals in the multi-select view (onItemRemoved). Both are mirrored in mSelectedList, which
 * enables the move button and supplies the member ids. A move runs doMoveTo or
 * onMultiViewSelectedDone, then a network check in select mode, then the department picker with
 * request 113. The result returns through onActivityResult into onSelectDepartmentResult and
 * batchMoveMembers, which reloads the fragment on success.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.IDepartmentManagerCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;

import unnamed.ContactNavigator;
import unnamed.ContactPageHost;
import unnamed.ContactSelectRouter;
import unnamed.ContactSelectView;
import unnamed.DialogUtil;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.Logger7;
import unnamed.MultiSelectCallback2;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginManager;
import unnamed.StringRes13;
import unnamed.ToastUtil2;

@SwipeBackAttribute(32)
public class EnterpriseContactActivity extends SuperActivity implements MultiSelectCallback2, ContactPageHost, View.OnClickListener {
  private static final String TAG = "EnterpriseContactActivity";
  private ContactSelectView mMultiSelectView = null;
  private TextView mBottomMoveToView = null;
  private View mBottomTabView = null;
  private ContactListFragment mFragment = null;
  private Department mDeprtment = null;
  /**
   * Selected members, in the positions chosen by findInsertIndex; its ids become the memberIds of
   * a move.
   */
  private ArrayList<IContactItem> mSelectedList = new ArrayList<>();
  /**
   * Read in initData as the fragment's list type, defaulting to 0; startContactActivity sets 2,
   * while start sets nothing.
   */
  private static final String EXTRA_KEY_TYPE = "extra_key_type";
  /**
   * Only while true do confirm and move refuse to run offline.
   */
  private boolean mSelectContactMode = false;

  /**
   * A null context is ignored; no type extra is put, so the list type is 0.
   */
  public static void start(final Context context) {
    if (context == null) {
      return;
    }

    context.startActivity(new Intent(context, EnterpriseContactActivity.class));
  }

  public static void startContactActivity(Context context) {
    Intent intent = new Intent(context, EnterpriseContactActivity.class);
    intent.putExtra(EXTRA_KEY_TYPE, 2);
    context.startActivity(intent);
  }

  public static void startContactPage(Context context) {
    startContactActivity(context);
  }

  /**
   * When the current profile has a star SaaS user, the page opens only after the login check with
   * scene 1000 reports code 0. Otherwise it opens directly with type 2.
   */
  public static void startWithSaasCheck(final Context context) {

    if (context == null) {
      return;
    }

    if (Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().hasStarSaasUser()) {
      SaasLoginManager.getInstance().checkSaasLoginWithSence(context, 1000, new SaasLoginCallback() {
        @Override
        public void onLoginResult(int code, int reason, String reasonMsg, LoginSaasParm loginSaasParm) {
          // A non-zero code leaves the page unopened and shows nothing here.
          if (code != 0) {
            return;
          }
          startContactPage(context);
        }
      });
    }
    else {
      EnterpriseContactActivity.startContactActivity(context);
    }
  }

  @Override
  public void initData(Context context, AttributeSet set) {
    super.initData(context, set);
    Intent intent = getIntent();
    // The fragment is created and given its department and type here, before views exist, so
    // initView can attach it.
    mDeprtment = Department.getCacheDepartment();
    mFragment = new ContactListFragment(this);
    mFragment.setCurrentDepartment(mDeprtment);
    mFragment.setListType(intent.getIntExtra(EXTRA_KEY_TYPE, 0));
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    setContentView(LayoutRes11.enterprise_contact);
    // Sets the content view itself, then still returns the parent's initLayout result.
    return super.initLayout(inflater);
  }

  @Override
  public void initView() {
    super.initView();

    // Uses mMultiSelectView found in bindView; if called before bindView it would be null.
    setupMultiSelectView();
    changeToFragment(mFragment, getIntent());
  }

  @Override
  public void bindView() {
    super.bindView();

    mMultiSelectView = (ContactSelectView)findViewById(IdRes9.multi_select_view);
    mBottomMoveToView = (TextView) findViewById(IdRes9.bottom_move_to);
    mBottomTabView = findViewById(IdRes9.bottom_tab);

    // The activity is the click listener; onClick dispatches by view id.
    mBottomMoveToView.setOnClickListener(this);
  }

  public final void setupMultiSelectView() {
    mMultiSelectView.setConfirmBtnText(StringRes13.contact_confirm_select, StringRes13.contact_confirm_select_secondary);
    mMultiSelectView.setMultiSelectCallback(this);
    // Scene 114 is also the scene passed to findInsertIndex in applySelectionChange.
    mMultiSelectView.setSelectSence(114);
    mMultiSelectView.containsAllItems(mSelectedList);
  }

  /**
   * Also refreshes the move button each time, so visibility and enabled state change together.
   */
  public void setBottomTabVisible(boolean visible) {
    if (visible) {
      mBottomTabView.setVisibility(View.VISIBLE);
    } else {
      mBottomTabView.setVisibility(View.GONE);
    }

    refreshMoveToButton();
  }

  public final void refreshMoveToButton() {
    boolean moveToButtonEnabled = false;

    // Enabled only with at least one selected member; a null list counts as empty.
    if (mSelectedList != null && mSelectedList.size() > 0) {
      moveToButtonEnabled = true;
    }

    mBottomMoveToView.setEnabled(moveToButtonEnabled);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result for 113 reaches the department handler, and other results go to super. The
    // fragment receives every result, including 113.
    if (requestCode == 113
            && resultCode == Activity.RESULT_OK) {
      onSelectDepartmentResult(data);
    }else{
      super.onActivityResult(requestCode, resultCode, data);
    }

    mFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();

    if (viewId == IdRes9.bottom_move_to) {
      doMoveTo();
    }
  }

  @Override
  public void onBackClick() {
    // With fragments on the back stack, the top fragment may consume back by returning true;
    // otherwise one entry is popped. With an empty stack the activity finishes.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      SuperFragment fragment = getTopFragment();
      if (fragment != null && fragment.handleBackKeyClicked()) {
      } else {
        this.getSupportFragmentManager().popBackStack();
      }
    } else {
      finish();
    }
  }

  @Override
  public void setCallbackConfig(MultiSelectCallback2.CallbackConfig config) {
  }

  @Override
  public void onMultiViewSelectedDone() {

    // Offline in select mode, a dialog is shown and the confirm stops. Unlike doMoveTo, this path
    // does not check for an empty selection.
    if (mSelectContactMode && !NetworkUtil.isNetworkConnected()) {
      Logger7.info(TAG, "onMultiViewSelectedDone true: no network");

      DialogUtil.showConfirmDialog(this, null, WwUtil.getString(StringRes13.no_network_message), WwUtil.getString(StringRes13.confirm_button), null, null);

      return;
    }

    this.onConfirmSelection();
  }

  @Override
  public void onItemRemoved(IContactItem contactItem) {
    // A removal in the multi-select view unchecks the item in the list, then the fragment is
    // refreshed so its rows match.
    this.applySelectionChange(contactItem, false);
    this.setBottomTabVisible(true);

    if (mFragment != null && mFragment instanceof ContactListFragment) {
      mFragment.notifyDataSetChanged();
    }
  }

  @Override
  public void onCountChanged(int count) {

  }

  @Override
  public void onContactItemSelected(SuperFragment fragment, IContactItem contactItem, boolean isChecked) {
    this.updateSelectionState(contactItem, isChecked, true);
  }

  /**
   * Checked items call setItemSelected with doNotify; unchecked ones call toggleSelection.
   * mSelectedList is updated even when the view is null.
   */
  public final void updateSelectionState(IContactItem contactItem, boolean isChecked, boolean doNotify) {
    if (mMultiSelectView != null) {
      if (isChecked) {
        mMultiSelectView.setItemSelected(contactItem, doNotify);
      }
      else {
        mMultiSelectView.toggleSelection(contactItem);
      }

      this.setBottomTabVisible(true);
    }

    this.applySelectionChange(contactItem, isChecked);
  }

  /**
   * A null item is never selected; matching is left to ContactNavigator with false as its flag.
   */
  public boolean isItemSelected(IContactItem contactItem) {
    if (contactItem == null) {
      return false;
    }
    return ContactNavigator.getInstance().contains(mSelectedList, contactItem, false);
  }

  /**
   * Any mode change empties both the list and the view's selection, and the bottom tab shows only
   * in select mode.
   */
  @Override
  public void onSelectModeChanged(boolean selectContactMode) {
    if (mSelectedList != null) {
      mSelectedList.clear();
    }

    if (mMultiSelectView != null) {
      mMultiSelectView.clearSelection();
    }

    mSelectContactMode = selectContactMode;
    if (selectContactMode) {
      setBottomTabVisible(true);
    } else {
      setBottomTabVisible(false);
    }
  }

  public final void onConfirmSelection() {
    if (isSelectionLocked()) {
      return;
    }

    doSelectDepartment();
  }

  /**
   * Returns false in every case, so onConfirmSelection always opens the department picker.
   */
  public final boolean isSelectionLocked() {
    return false;
  }

  /**
   * An empty or null selection only shows a toast; otherwise the same offline check as
   * onMultiViewSelectedDone runs before confirming.
   */
  public final void doMoveTo() {
    if (mSelectedList != null
        && mSelectedList.size() > 0) {

      if (mSelectContactMode && !NetworkUtil.isNetworkConnected()) {
        Logger7.info(TAG, "doMoveTo() true: no network");

        DialogUtil.showConfirmDialog(this, null, WwUtil.getString(StringRes13.no_network_message), WwUtil.getString(StringRes13.confirm_button), null, null);

        return;
      }

      onConfirmSelection();
    }
    else {
      ToastUtil2.showToast(StringRes13.select_member_first);
    }
  }

  public final void doSelectDepartment() {
    // Request code 113 is the one onActivityResult matches.
    ContactSelectRouter.getInstance().openDepartmentSelect(this, 113, null, null);
  }

  public final void onSelectDepartmentResult(Intent data) {
    if (data == null) {
      Logger7.info(TAG, "onSelectDepartmentResult null");
      return;
    }

    try {
      // Each returned item is a target department whose id is used, so one move may target several
      // departments.
      IContactItem[] contactItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
      Logger7.info(TAG, "onSelectDepartmentResult size=", contactItems == null ? 0 : contactItems.length);
      if (contactItems == null || contactItems.length == 0) {
        return;
      }

      // For example, departments with ids 10 and 20 and three selected members give departmentIds
      // of length 2 and memberIds of length 3.
      long[] targetDepartmentIds = new long[contactItems.length];

      for (int i = 0; i < contactItems.length; i++) {
        targetDepartmentIds[i] = contactItems[i].getItemId();
      }

      long[] memberIds = new long[mSelectedList.size()];
      for (int i = 0; i < mSelectedList.size(); i++) {
        memberIds[i] = mSelectedList.get(i).getItemId();
      }

      batchMoveMembers(memberIds, targetDepartmentIds);
    }
    catch (Exception e) {
      Logger7.info(TAG, "onSelectDepartmentResult err: ", e);
    }
  }

  /**
   * Null arrays return before the loading dialog appears. Otherwise the dialog stays until the
   * callback dismisses it, whatever the result.
   */
  public final void batchMoveMembers(long[] memberIds, final long[] departmentIds) {
    if (memberIds == null || departmentIds == null) {
      return;
    }

    Logger7.debug(TAG, "doBatchMoveMember():", memberIds.length, departmentIds.length);

    DialogUtil.showLoading(this, WwUtil.getString(StringRes13.moving_members_tip));

    DepartmentService.getDepartmentService().batchMoveMember(memberIds, departmentIds, new IDepartmentManagerCallback() {
      @Override
      public void onResult(final int i) {
        Logger7.debug(TAG, "doBatchMoveMember() --> onResult()", i);
        DialogUtil.dismissLoading(EnterpriseContactActivity.this);

        // Result 0 counts as success: a statistic is reported and the fragment reloads its data.
        // Any other value shows the move-failed toast.
        if (i == 0) {
          StatisticsUtil.report(78502577, "contact_moveMember_save", 1);
          if (EnterpriseContactActivity.getFragment(EnterpriseContactActivity.this) != null
              && EnterpriseContactActivity.getFragment(EnterpriseContactActivity.this) instanceof ContactListFragment) {
            ContactListFragment listFragment = EnterpriseContactActivity.getFragment(EnterpriseContactActivity.this);
            listFragment.updateData();
          }
        } else {
          ToastUtil2.showToast(StringRes13.move_failed);
        }
      }
    });
  }

  /**
   * Null items or a null list change nothing, and -2 from findInsertIndex means the item is
   * ignored. An index inside the list replaces the element there: for [A,B,C], index 1 and item
   * B2, add gives [A,B2,B,C] and remove(2) gives [A,B2,C]. Any other index appends the item if it
   * is not already present by equals. Unchecking removes through ContactNavigator. The move button
   * is refreshed after each change.
   */
  public void applySelectionChange(IContactItem contactItem, boolean isChecked) {
    if (contactItem == null) {
      return;
    }

    if (mSelectedList == null) {
      return;
    }

    if (isChecked) {
      int index = mMultiSelectView.findInsertIndex(114, mSelectedList, contactItem);

      if (index == -2) {
        return;
      }

      if (index >= 0 && index < mSelectedList.size()) {
        mSelectedList.add(index, contactItem);

         // 删除index之前已经插入过的（index+1）
        mSelectedList.remove(index + 1);
      }
      else if (!mSelectedList.contains(contactItem)) {
        mSelectedList.add(contactItem);
      }
    } else {
      ContactNavigator.getInstance().remove(mSelectedList, contactItem, false);
    }

    this.refreshMoveToButton();
  }

  /**
   * Lets the move callback reach the fragment through the outer instance.
   */
  public static ContactListFragment getFragment(EnterpriseContactActivity contactActivity) {
    return contactActivity.mFragment;
  }
}

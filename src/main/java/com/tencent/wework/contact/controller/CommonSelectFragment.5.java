package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UserDataHelper;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Observable;
import unnamed.SelectRules;
import unnamed.ContactDataUtil;
import unnamed.ConfigFactory;
import unnamed.SelectionListener;
import unnamed.SearchCallbacks;
import unnamed.ContactPickerBase;
import unnamed.ContactListTagFilterHelper;
import unnamed.CommonSelectAdapter;
import unnamed.StringUtils3;
import unnamed.DepartmentManager;
import unnamed.ChooseCallback;
import unnamed.ContactPagingFetcher;
import unnamed.ServerSearchHelper;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.SpecialItemClickListener;
import unnamed.DrawableRes14;
import unnamed.ToastUtil2;
import unnamed.IdRes9;
import unnamed.StringRes13;
import unnamed.SaasLoginManager;
import unnamed.CollectionUtil;
import unnamed.ContactDataHandler;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.ArrayUtil3;
import unnamed.ConversationManager2;

@SuppressLint({"ValidFragment"})
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener,
TopBarView.OnButtonClickListener, ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener,
SelectionListener, SearchCallbacks.Listener, View.OnClickListener, CommonSelectAdapter.ChangeListener {
    public static String sSearchKey;
    public SelectionListener callback;
    public long departmentId;
    public ContactDataHandler dataLoader;

    public boolean selectAll = false;
    public ContactListTagFilterHelper intentHandler = new ContactListTagFilterHelper();

    public SuperListView listView = null;
    public ContactIndexTitleView indexTitleView = null;
    public CommonSelectAdapter adapter = null;
    public Department currentDepartment = null;
    public TopBarView mTopBar = null;
    public String conversationKey = null;
    public int selectMode = 0;

    public ItemSelectListener callback2 = null;
    public CommonSelectFragment_CommonSelectParams params = null;

    public int pageIndex = 0;
    public List<ContactItem> cachedItems = null;
    public List<ContactItem> displayList = new ArrayList<>(10);
    public boolean isSearchMode2 = false;
    public DataSearchHelper searchHelper = null;
    public ServerSearchHelper actionHelper = null;

    public UserDataHelper userDataHelper = null;
    public EmptyView emptyView = null;
    public long[] mExcludedIds = null;
    public String[] excludedIds = null;
    public TextView confirmButton = null;
    public TextView cancelButton = null;
    public CollectionFileListLoadMoreView loadMoreView = null;
    public LinearLayout bottomBar = null;
    public TextView confirmText = null;

    public boolean isLargeDept = false;

    public boolean hasLoaded = false;
    public int currentType = 0;
    public long conversationId = 0L;
    public boolean isLoading = false;

    public ImageView clearIcon = null;
    public SelectCallback mCallback = null;

    public boolean hasPendingSelect = false;
    public boolean hasPendingUpdate = false;

    public List<ContactItem> allItems = new ArrayList<>();
    public List<ContactItem> favoriteItems = new ArrayList<>();
    public boolean hasFiltered = false;
    public boolean isSearchMode = false;

    public List<ContactItem> deptUsers = new ArrayList<>();
    public List<ContactItem> mAllItems = new ArrayList<>();


  public void showNoResultView() {
    // 8 and 0 are View.GONE and View.VISIBLE.
    this.bottomBar.setVisibility(8);
    this.clearIcon.setVisibility(8);
    this.confirmText.setVisibility(0);
  }


  public static class SelectOptions implements Cloneable {
    public boolean allowForward = !WwUtil.config.isLargeArchEnabled();

    @Override
    public SelectOptions clone() {
      // This is a shallow copy. If cloning fails, a fresh instance with default options is
      // returned instead of throwing.
      try {
        return (SelectOptions)super.clone();
      } catch (CloneNotSupportedException e) {
        Logger7.logError(4, "CommonSelectFragment", "clone", e);
        return new SelectOptions();
      }
    }
  }

  public interface ItemSelectListener {
    void onItemChecked(CommonSelectFragment fragment, ContactItem item, boolean checked);
    void onListChanged(List<ContactItem> items, boolean changed);
  }

  public interface SelectCallback {
    void onParamsChanged(CommonSelectFragment_CommonSelectParams params);
    void onItemsSelected(boolean selected, ContactItem[] items);
  }

  public final int getSelectedCount() {
    return CollectionUtil.size(this.deptUsers) + CollectionUtil.size(this.mAllItems);
  }

  public final boolean isDepartmentPickMode() {
    return (this.params.selectType == 102 || this.currentType == 21);
  }

  // Excluded id lists, compact mode and the listed special types never auto-load department data.
  public boolean shouldAutoLoadData() {
    return (this.excludedIds == null && !isCompactMode() && this.currentType != 7 &&
      this.currentType != 100 && this.currentType != -3 && this.currentType != 21 &&
      this.currentType != 101 && this.currentType != 997 && this.currentType != 999 &&
      this.currentType != 998);
  }


  public final void loadFavoriteDepartments() {
    // Each early exit still calls setDataList, so the adapter is refreshed with the favorite list
    // as it already stands.
    if (this.currentType == 100 && DepartmentService.getDepartmentService().IsLimitDisplayOrganization()) {
      setDataList(this.favoriteItems);

      return;
    }

    if (!WwUtil.config.isFavoriteDepartmentEnabled()) {
      setDataList(this.favoriteItems);

      return;
    }
    long[] favoriteIds = Application.getInstance().GetProfileManager()
            .GetCurrentProfile().getSettings().getFavoriteDepartments();
    if (ArrayUtil3.isEmpty(favoriteIds)) {
      setDataList(this.favoriteItems);

      return;
    }
    DepartmentManager.getInstance().loadDepartmentItems(this.favoriteItems, favoriteIds, new DepartmentManager.ItemsCallback()
    {
      @Override
      public void onItemsReady(List<ContactItem> items) {

        CommonSelectFragment.triggerSetDataList(CommonSelectFragment.this, items);
      }
    });
  }

  public boolean isMultiSelectEnabled() {
    // Type -5 is always single-select, whatever the params say.
    if (this.currentType == -5) {
      return false;
    }
    return this.params.multiSelectEnabled;
  }

  public void exitSearchMode() {
    // The filter is disabled first, then set from isSearchMode2, which is false by then. When the
    // fragment is not in search mode, the method returns with the filter enabled and nothing else
    // changed.
    this.intentHandler.setFilterDisabled(false);
    if (!this.isSearchMode2) {
      return;
    }
    // The search state is cleared before the adapter is refilled from allItems, so the refill
    // shows the full list, not search results.
    this.searchHelper.clearSearchKey();
    this.isSearchMode2 = false;
    this.adapter.setBlockDeptSelect(false);
    this.mTopBar.setNoneSearchMode();
    updateTopBarButtons();
    WwUtil.hideSoftInput(getActivity());
    filterAndUpdateAdapter(this.allItems);

    updateData();
    refreshView();
    scrollToPosition(0);
    this.intentHandler.setFilterDisabled(this.isSearchMode2);
  }

  public final void setDataList(List<ContactItem> datas) {
    // Lists of 3000 or more items count as a large department.
    this.isLargeDept = (datas != null && datas.size() >= 3000);

    // The adapter receives a new list holding the same ContactItem objects. Departments attached
    // to datas below are therefore visible through the clone too.
    ArrayList<ContactItem> clone = new ArrayList<>();
    clone.addAll(datas);

    if (this.hasPendingSelect) {
      ContactDataUtil.attachDepartment(datas, this.currentDepartment);
    }
    filterAndUpdateAdapter(clone);
    updateIndexTitles();
    this.adapter.notifyDataSetChanged();
    refreshView();
  }

  @Override
  public boolean onViewEvent(View view, int flag) {
    if (this.callback != null) {
      return this.callback.onViewEvent(view, flag);
    }
    return false;
  }

  public void setSearchFlag(String searchKey, int flag) {
    // pageIndex is used as a bit set here. The bits in flag are set only while searchKey equals
    // the current static search key; any other key, including null, clears them.
    if (searchKey != null && searchKey.equals(sSearchKey)) {
      this.pageIndex |= flag;
    } else {
      // The flag XOR 0xFFFFFFFF is the bitwise complement of flag, so this clears only the bits in
      // flag and keeps the rest of pageIndex. For example, pageIndex 0b0110 with flag 0b0010
      // becomes 0b0100.
      this.pageIndex &= (flag ^ 0xFFFFFFFF);
    }
  }

  public boolean canSelectItems(Collection<ContactItem> items, int mode) {
    if (this.adapter instanceof ContactPickerBase) {
      // The result is negated, so true means the selection is blocked. Callers such as
      // onItemSelected return when this is true.
      return !((ContactPickerBase)this.adapter).isSelectAllowed(getActivity(), items);
    }
    if (getActivity() instanceof CommonSelectActivity) {
      return ((CommonSelectActivity)getActivity()).interceptSelect(items, mode, false);
    }
    return false;
  }

  public void onConfirmClicked() {
    if (isSelectAllVisible()) {
      boolean selectAll = isSelectAllChecked();

      HashSet<Integer> chooseTypes = new HashSet<>();
      chooseTypes.add(Integer.valueOf(2));
      chooseTypes.add(Integer.valueOf(1));

      // When the select-all check is already on, this unselects. Otherwise it tries to select all
      // and shows a toast if selectAll returns false.
      if (selectAll) {
        this.adapter.selectAll(chooseTypes, false, this.callback2);
      } else if (!this.adapter.selectAll(chooseTypes, true, this.callback2)) {
        ToastUtil2.show(getTitleForMode(1), 0);
      }
      return;
    }
    if (this.currentType == 4 || this.currentType == 19) {
      List<ContactItem> items = this.adapter.getItems();
      HashSet<Long> userIds = new HashSet<>();


      if (items != null && items.size() > 0) {

        for (int j = 0, jlen = items.size(); j < jlen; j++) {

          userIds.add(Long.valueOf(((ContactItem)items.get(j)).getItemId()));
        }
        boolean selected = checkSelectedInSet(userIds);
        selectCheckedItems(!selected);
      }
    } else if (this.currentType == 18) {

      List<ContactItem> items = this.adapter.getItems();

      HashSet<Long> userIds = new HashSet<>();
      if (items != null && items.size() > 0) {
        for (int j = 0, jlen = items.size(); j < jlen; j++) {
          ContactItem item = (ContactItem)items.get(j);
          if (!this.adapter.isItemDisabled(item)) {


            // Disabled items and the -200047 entry never take part in the toggle. The -200032
            // entry with source type 9 adds the ids already selected under type 19 instead of its
            // own id.
            if (item.getItemId() != -200047L) {


              if (item.getItemId() == -200032L && item.getSourceType() == 9) {
                Set<Long> ids = SelectRules.getSelectedIds(19);
                if (WwUtil.sizeOf(ids) > 0) {
                  userIds.addAll(ids);
                }
              } else {
                userIds.add(Long.valueOf(item.getItemId()));
              }
            }
          }
        }
        // The HashSet removes duplicate ids before they are copied into the array in iteration
        // order. The call inverts the current selection state of the whole set.
        if (WwUtil.sizeOf(userIds) > 0) {
          boolean selected = checkSelectedInSet(userIds);
          long[] ids = new long[userIds.size()];
          int pos = 0;
          for (Iterator<Long> iterator = userIds.iterator(); iterator.hasNext(); ) { long userId = ((Long)iterator.next()).longValue();
            ids[pos++] = userId; }
          selectUserIds(ids, !selected);
        }
      }
    } else if (this.currentType == 7) {
      List<ContactItem> items = this.adapter.getItems();

      HashSet<Long> thirdIds = new HashSet<>();
      if (items != null && items.size() > 0) {
        for (int j = 0, jlen = items.size(); j < jlen; j++) {
          thirdIds.add(Long.valueOf(((ContactItem)items.get(j)).getItemId()));
        }
        boolean selected = checkItemsSelectedInSet(thirdIds);
        applySelectedItems(!selected);
      }
    } else {

      // hasFiltered is read before isSearchMode is set, so the toggle direction reflects the state
      // before this click. Nothing happens without a current department.
      boolean isCurrentlySearchMode = this.hasFiltered;

      if (this.currentDepartment == null) {
        return;
      }
      this.isSearchMode = true;
      boolean selectAll = isSelectAllChecked();
      // When departments are selectable, the current department and every department row are
      // toggled together, and user fetching is started for each such row.
      if (canSearch() && this.params.departmentSelectable) {
        selectDepartmentById(this.currentDepartment.getInfo().remoteId, !isCurrentlySearchMode);

        for (ContactItem item : this.allItems) {
          if (item.mDepartment != null) {

            this.adapter.setItemSelected(item, !isCurrentlySearchMode);

            UserInfo.fetchDepartmentUsers(item.getItemId(), null);
          }
        }
      } else if (selectAll) {
        this.adapter.selectAll(null, false, this.callback2);
      } else if (!this.adapter.selectAll(null, true, this.callback2)) {
        ToastUtil2.show(getTitleForMode(1), 0);
      }
    }
  }

  public final void markGuideShown(ContactItem item) {
    // The key is read with this exact spelling in onItemSelected, so both places must change
    // together.
    ConfigFactory.getInstance().getCommonConfig().putBoolean("key_depratment_conversation_guide_shown", true);
    confirmRemove(item);
  }

  public final boolean isSpecialSelectMode2() {
    int selectMode = this.params.selectType;
    return (110 == selectMode || 111 == selectMode || 112 == selectMode);
  }

  public final void onSingleItemSelected(Integer position) {
    final ContactItem item = (ContactItem)this.adapter.getItem(position.intValue());
    // Null and disabled items are ignored.
    if (item != null && !item.isDisabled()) {

      final Integer position2 = position;
      Logger7.logKeyValues(3, "CommonSelectFragment", "itemType",
              Integer.valueOf(item.mType), "itemId", Long.valueOf(item.getItemId()),
              "onSingleItemSelected position", position);


      // Type 123 forbids external contacts outright; the alert has no way to continue.
      if (this.params.selectType == 123 && ConversationManager2.getInstance().isExternal(item.getUser())) {

        DialogUtil.showAlert(getContext(), null,
                WwUtil.getString(StringRes13.external_select_message),
                WwUtil.getString(StringRes13.external_select_confirm), null);

        return;
      }
      if (!StringUtils3.isBlankString(this.params.externalWarning) && ConversationManager2.getInstance().isExternal(item.getUser())) {
        DialogInterface.OnClickListener externalContactCallback = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // -1 is DialogInterface.BUTTON_POSITIVE, which goes on with the selection. Any other
            // button ends the activity with result 0, Activity.RESULT_CANCELED.
            if (which == -1) {
              CommonSelectFragment.triggerSelectChange(CommonSelectFragment.this, position2, item);
            } else {
              CommonSelectFragment.this.getActivity().setResult(0);
              CommonSelectFragment.this.finish();
            }
          }
        };
        showExternalContactWarning(item, externalContactCallback);
        return;
      }
      onItemSelected(position, item);
    }
  }

  public final void fixDataSource() {
    if (this.adapter == null) {
      return;
    }
    // Any pending adapter update is cancelled before the data source is replaced, so a stale
    // update cannot overwrite it.
    this.adapter.cancelPendingUpdate();
    // A non-empty cache is shown directly and no load is triggered.
    if (this.cachedItems != null && this.cachedItems.size() > 0) {
      Logger7.info("CommonSelectFragment", "fix dataSource Model", this.cachedItems.size());

      List<ContactItem> showorDismiss = filterContactItems(this.cachedItems);

      if (WwUtil.config.isLargeArchEnabled()) {
        updateLargeArchAllowSelectAll((b1, b2) -> {
          updateSelectedList(showorDismiss, b1, b2);
        });
      }
      this.adapter.setItems(showorDismiss, false);
      this.adapter.setDepartment(this.currentDepartment);
      this.adapter.setFooterCount(getNextIndex());
      updateIndexTitles();
      this.adapter.notifyDataSetChanged();
      return;
    }
    // These select types load nothing here unless the current type is 997, 998 or 999.
    if (this.params.selectType == 102 || this.params.selectType == 103 ||
      this.params.selectType == 105 || this.params.selectType == 110 ||
            this.params.selectType == 116 || this.params.selectType == 118 || this.params.selectType == 119 ||
            this.params.selectType == 120 || this.params.selectType == 2001 || this.params.selectType == 2002) {
      if (this.currentType != 997 && this.currentType !=
              998 && this.currentType !=
              999) {
        return;
      }
    }

    // For type 109, a cached list is used even when it is empty.
    if (this.cachedItems != null && this.params.selectType == 109) {
      Logger7.d("CommonSelectFragment", "fix red env dataSource Model", Integer.valueOf(this.cachedItems.size()));
      filterAndUpdateAdapter(this.cachedItems);
      this.adapter.setFooterCount(getNextIndex());
      updateIndexTitles();
      this.adapter.notifyDataSetChanged();
      return;
    }
    // A load happens only when auto load is requested or a department exists. shouldAutoLoadData
    // decides between the department load and the current-data load.
    if (this.params.autoLoadData || hasDepartment()) {
      if (shouldAutoLoadData()) {

        this.hasLoaded = true;
        loadDepartmentData(true);
      } else {
        loadCurrentData();
      }
    }
  }

  @Override
  public void bindView() {
    super.bindView();

    this.mTopBar = (TopBarView)this.mRootView.findViewById(IdRes9.top_bar_view);
    this.mTopBar.setOnButtonClickedListener(this);
    this.mTopBar.setOnDoubleClickedListener(this);

    this.listView = (SuperListView)this.mRootView.findViewById(IdRes9.contact_list);


    this.emptyView = (EmptyView)this.mRootView.findViewById(IdRes9.empty_view);

    this.indexTitleView = (ContactIndexTitleView)this.mRootView.findViewById(IdRes9.index_title_view);
    this.confirmButton = (TextView)this.mRootView.findViewById(IdRes9.index_letter_text);
    this.bottomBar = (LinearLayout)this.mRootView.findViewById(IdRes9.bottom_layout);
    this.clearIcon = (ImageView)this.mRootView.findViewById(IdRes9.bottom_icon);
    this.confirmText = (TextView)this.mRootView.findViewById(IdRes9.no_result_text);
  }

  public void addSearchResult(List<ContactItem> items, int titleId) {
    List<ContactItem> filterItems = filterContactItems(items);
    // A header row is added only when at least one item survives filtering, so empty groups get no
    // title.
    if (filterItems != null && filterItems.size() > 0) {

      ContactItem titleItem = new ContactItem(titleId, 0);
      this.displayList.add(titleItem);

      Log.i("CommonSelectFragment", "addSearchResultList 添加了 header: " + titleId);
      this.displayList.addAll(filterItems);
    }
  }

  public final void resetSpecialParams() {
    if (this.params.limitEnabled && this.params.limitMode == 1) {
      // oldParams is the same object as this.params, not a copy. The listener therefore receives
      // the params with the limit already cleared.
      if (this.params.resetLimitEnabled && !isLimitCode(this.currentType)) {
        CommonSelectFragment_CommonSelectParams oldParams = this.params;
        this.params.limitEnabled = false;
        this.params.limitMode = 0;

        if (this.mCallback != null) {
          this.mCallback.onParamsChanged(oldParams);
        }
      }
    }
  }

  public final void onItemSelected(Integer position, ContactItem item) {
    boolean selected = this.adapter.isItemSelected(position.intValue());

    if (!checkCanSelect(item, this.adapter.getSelectedItems(), !selected)) {
      return;
    }

    if (!selected) {
      // A true result from canSelectMore stops the selection and shows the limit message. It is
      // only checked when the item is about to be selected, never when it is being unselected.
      if (this.adapter.canSelectMore(this.params.selectType)) {


        if (2001 == this.params.selectType) {
          showGroupAdminLimitDialog(getContext());
        } else {
          ToastUtil2.show(getTitleForMode(item.mType), 3);
        }
        return;
      }
    }
    if (item.mType == 2) {

      if (canSearch() && this.params.departmentSelectable) {


        // Once the guide flag is stored, department selection goes through the user count. Under
        // the large architecture the count comes from ContactPagingFetcher; otherwise the count
        // stored on the department is emitted directly.
        if (ConfigFactory.getInstance().getCommonConfig().getBoolean("key_depratment_conversation_guide_shown", false)) {


          Observable.<Integer>create(subscriber -> {
            int userCount = item.getDepartment().getInfo().userCount;
            if (WwUtil.config.isLargeArchEnabled()) {
              ContactPagingFetcher.emitUserCount(subscriber, item.getDepartment(), userCount);
            } else {
              subscriber.onNext(Integer.valueOf(userCount));
            }
          }).doOnNext(count -> handleItemSelect(selected, item, count)).subscribe();


        } else if (selected) {

          onDepartmentItemSelected(item, false);
        } else {
          markGuideShown(item);
        }
      } else {
        this.adapter.setItemSelectedAt(position.intValue(), !selected);
        if (this.callback2 != null) {
          this.callback2.onItemChecked(this, item, !selected);
        }
      }
    } else if (item.mType == 1 || item.mType == 3) {


      if (canSelectItems(WwUtil.asList(item), item.mType)) {

        return;
      }

      // External friends must pass the SaaS login check first. The click is replayed only when
      // errorType is 0.
      if (item.mType == 1 && item.isOutFriend()) {
        final Integer position2 = position;
        SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewType2(item), new SaasLoginCallback()
        {
          @Override
          public void onResult(int errorType, int resultType, String errorInfo, LoginSaasParm param)
          {
            if (errorType == 0) {

              CommonSelectFragment.triggerUserOrConversationItemClick(CommonSelectFragment.this, position2, selected, item);
            }
          }
        });
      }
      else {
        onUserOrConversationItemClick(position, selected, item);
      }
    } else if (SelectRules.isGroupItem(item)) {
      toggleGroupSelection(item);
    } else if (item.mType == 4) {

      // The -200032 entry with source type 9 toggles the type 19 history selection instead of
      // going through the generic special item handler.
      if (item.getItemId() == -200032L && item.getSourceType() == 9) {
        selectOutFriendHistory(!isInviteItem(item, 19));
        return;
      }
      handleSpecialItemClick2(item);
    }
  }

  public final void applyDisplayList() {
    this.adapter.updateDataList(this.displayList);
    this.adapter.setFooterVisible(false);
  }

  public final boolean isCloudOutContactEnabled() {
    return WwUtil.config.isCloudServiceEnabled() && EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact();
  }

  public void dispatchSpecialItemClick(long itemId) {
    SpecialItemClickListener listener = (SpecialItemClickListener) PendingMethod.getExtra(getActivity().getIntent(),
            "select_extra_key_on_special_item_click_listener");
    // The activity closes only when a listener exists and reports that it handled the click.
    if (listener != null && listener.onSpecialItemClick(getActivity(), itemId)) {
      finish();
    }
  }

  public void updateContactCount() {
    if (this.loadMoreView != null) {
      this.loadMoreView.setVisibility(8);
    }
    if (this.cancelButton != null) {
      this.cancelButton.setBackgroundResource(DrawableRes14.count_text_background);
      this.cancelButton.setVisibility(0);
    }
    if (this.cancelButton == null) {
      return;
    }
    // When contact counts are hidden, the count is hidden for every department except cross-deploy
    // nodes.
    if (EnterpriseMgrProvider.getInstance().isHideContactCount() &&
      this.currentDepartment != null &&
            !this.currentDepartment.isCrossDeployNode()) {
      this.cancelButton.setVisibility(8);
      return;
    }
    if (this.hasPendingSelect) {
      this.cancelButton.setVisibility(8);
    } else {

      // displayFlags equal to 8 hides the count. Flag bit 1 shows an empty count text instead of
      // fetching the total.
      boolean isOrgSelf = (this.params.displayFlags == 8);
      if ((!this.isSearchMode2 && this.currentDepartment != null && this.currentDepartment
              .getInfo() != null && this.adapter.getCount() > 0 && this.params.selectType != 114 && !isOrgSelf)) {
        if (hasFlag(this.params.displayFlags, 1)) {
          this.cancelButton.setText("");
        } else {
          Observable.<Integer>create(subscriber -> fetchUserCount(subscriber))
                  .doOnNext(totalCount -> updateSelectedCountText(totalCount))
                  .subscribe();
        }

        // Beyond 5000 source items, a suffix is appended to the count text and two lines are
        // allowed for it.
        if (this.adapter != null && this.adapter.getSourceList() != null && this.adapter.getSourceList().size() > 5000) {
          CharSequence content = this.cancelButton.getText();
          StringBuilder builder = new StringBuilder();
          builder.append(content);
          builder.append(WwUtil.getString(StringRes13.contact_count_limit_suffix));
          this.cancelButton.setMaxLines(2);
          this.cancelButton.setText(builder);
        }
        this.cancelButton.setVisibility(0);
      } else {
        this.cancelButton.setVisibility(8);
      }
    }
  }

  public boolean checkCanSelect(ContactItem item, List<ContactItem> itemList, boolean canSelect) {
    if (this.params.limitMode != 1)
      return true;
    if (isMessageSendInvalid(item))
      return false;
    // The check runs only when adding (canSelect true) in limit mode 1. With 9 or more items
    // already selected the alert is shown, so at most 9 items can be picked.
    if (itemList != null && itemList.size() >= 9 && canSelect) {
      DialogUtil.showAlertWithListener(getActivity(), null, WwUtil.getString(StringRes13.select_limit_message),
              WwUtil.getString(StringRes13.select_limit_confirm), null, new DialogInterface.OnClickListener()
              {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
              });

      return false;
    }
    return true;
  }

  public void onSearchTextChanged(String searchKey) {
    if (this.listView == null) {
      return;
    }
    // "%" still scrolls to its section, but it is never shown in the index letter bubble.
    if (this.confirmButton != null && !"%".equals(searchKey)) {
      this.confirmButton.setText(searchKey);
    }
    int position = this.adapter.getPositionOfSection(searchKey);
    scrollToPosition(position);
  }

  public void startContactPicker() {
    this.intentHandler.openTagSelector(this, 45321);
  }

  public void updateEmptyView() {
    List<ContactItem> dataList = this.adapter.getItems();

    if (!this.isSearchMode2 && dataList != null && dataList.size() > 0) {
      this.emptyView.setVisibility(8);

      return;
    }
    boolean shouldShowEmptyView = (!this.isSearchMode2 && !this.isLoading) || (this.isSearchMode2 && !StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable() && !this.hasPendingUpdate);

    Logger7.d("CommonSelectFragment", new Object[] { "updateEmptyView mInSearchModel = " + this.isSearchMode2
            + ", mSearchKey = " + sSearchKey + ", isSearchResultEmpty= " + isListEmpty()
            + ", isLastSearchResp = " + isSelectable() + ", mIsSearching = " + this.hasPendingUpdate
            + ", mServerSearchHelper.isAllFinished() = "
            + ((this.actionHelper == null) ? " --" : Boolean.valueOf(this.actionHelper.isSearchFinished()))
            + ", shouldShowEmptyView=" + shouldShowEmptyView });

    // Outside search mode, or while a search key is blank, results exist or a request is still
    // pending, the search empty view is hidden.
    if (!this.isSearchMode2 || StringUtils3.isBlankString(sSearchKey) || !isListEmpty() || !isSelectable() || this.hasPendingUpdate) {
      hideEmptyView();
    } else {
      if (this.adapter.hasPendingUpdate()) {
        this.emptyView.setVisibility(8);

        return;
      }
      // Index 0 tells whether a user search is still needed and index 1 whether a department
      // search is. While either is needed, or the server search is unfinished, the empty view
      // stays hidden rather than showing "no result" too early.
      Boolean[] requests = this.actionHelper.checkNeedPostCheck("onDataSearchResultCallback", 100L, false, false);

      boolean needSearchUser = requests[0].booleanValue();
      boolean needSearchDepartment = requests[1].booleanValue();

      Logger7.d("CommonSelectFragment", "updateEmptyView needSearchUser=" + needSearchUser + "， needSearchDepartment=" + needSearchDepartment + "， mServerSearchHelper.isAllFinished()= " + this.actionHelper
              .isSearchFinished());

      if (needSearchUser || needSearchDepartment || !this.actionHelper.isSearchFinished()) {
        this.emptyView.setVisibility(8);

        return;
      }
      showEmptyView(DrawableRes14.icon_search_empty, WwUtil.getString(StringRes13.search_empty_text));
    }

    // The forbidden-group view for conversations -200035 and -200039 is checked after the search
    // branch, so it can replace whatever that branch showed.
    if ((this.conversationId == -200035L || this.conversationId == -200039L) && !this.isSearchMode2 && this.currentDepartment != null && this.currentDepartment
            .getInfo().isGroupForbidAccess) {
      showEmptyView(DrawableRes14.icon_group_forbid, WwUtil.getString(StringRes13.group_forbid_access_text));
    }
    else if (this.params.selectType == 105 && shouldShowEmptyView) {
      showEmptyView(DrawableRes14.icon_empty_select, WwUtil.getString(StringRes13.empty_select_text));
    }
    else if (this.params.selectType == 9999) {

      boolean setForBottom = false;

      // For type 9999, the department tip is shown after a custom empty text, so it wins when both
      // apply. The limited-organization text is used only when neither was shown.
      if (!this.isSearchMode2 || (!StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable())) {
        if (!StringUtils3.isBlankString(this.params.emptyText) && this.params.emptyIconRes > 0) {
          showEmptyView(this.params.emptyIconRes, this.params.emptyText);
          setForBottom = true;
        }
        if (this.params.showDepartmentEmptyTip && this.currentType == 21) {
          showEmptyView(DrawableRes14.icon_empty_department, WwUtil.getString(StringRes13.empty_department_text));
          setForBottom = true;
        }
        if (!setForBottom && DepartmentService.getDepartmentService().IsLimitDisplayOrganization() && canShowSearch()) {
          showEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.limit_display_org_text));
        }
      } else {
        this.emptyView.setVisibility(8);
      }
    }
    else if (this.params.showDepartmentEmptyTip && this.currentType == 21 && shouldShowEmptyView) {
      showEmptyView(DrawableRes14.icon_empty_department, WwUtil.getString(StringRes13.empty_department_text));
    } else {


      if (isCompactMode() && (!this.isSearchMode2 || (!StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable())) && !this.isLoading && !this.hasPendingUpdate) {

        showEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.compact_mode_empty_text));
      } else if (DepartmentService.getDepartmentService().IsLimitDisplayOrganization() && canShowSearch()) {
        showEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.limit_display_org_text));
      }
      else if ((this.params.selectType == 100 || this.params.selectType == 112 || this.params.selectType == 115
              || this.params.selectType == 125) && !this.isLoading && !this.isSearchMode2) {
        showEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.empty_contact_text));
      }
      else if (this.params.selectType == 2001 && shouldShowEmptyView) {
        showEmptyView(0, WwUtil.getString(StringRes13.group_admin_empty_text));
      }
    }
  }
}

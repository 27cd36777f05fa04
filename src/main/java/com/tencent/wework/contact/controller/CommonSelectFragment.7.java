package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.CommonListLoadingView;
import com.tencent.wework.common.views.CommonSelectListHeaderView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.statistics.StatisticsReporter;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ConversationItem2;
import unnamed.SelectRules;
import unnamed.StringUtil;
import unnamed.SelectionListener;
import unnamed.SearchCallbacks;
import unnamed.ContactListTagFilterHelper;
import unnamed.ViewUtil;
import unnamed.CommonSelectAdapter;
import unnamed.BaseStringUtil;
import unnamed.ChooseCallback;
import unnamed.CommonSelectIntentBuilder;
import unnamed.ContactSortUtil;
import unnamed.ServerSearchHelper;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColorRes16;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.MessageManager;
import unnamed.StringRes13;
import unnamed.SaasLoginManager;
import unnamed.ContactDataHandler;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.ConversationManager2;

@SuppressLint("ValidFragment")
public class CommonSelectFragment extends SuperFragment implements
		AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener,
		ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener,
		SelectionListener, SearchCallbacks.Listener, View.OnClickListener, CommonSelectAdapter.ChangeListener {

	public static String sSearchKey;
	public boolean mPendingUpdate;
	public String mCustomTitle;
	public int listMode;
	public SelectionListener callback;
	public long mOpenedDepartmentId;
	public ContactDataHandler mContactDataHandler;
	public boolean mViewCreated = false;
	public ContactListTagFilterHelper mTagFilterHelper = new ContactListTagFilterHelper();
	public SuperListView listView = null;
	public ContactIndexTitleView indexTitleView = null;
	public CommonSelectAdapter adapter = null;
	public Department currentDepartment = null;
	public boolean hasPendingLoad = false;
	public TopBarView mTopBar = null;
	public String keyword = null;
	public int mInitialType = 0;
	public OnItemSelectListener mItemSelectListener = null;
	public CommonSelectFragment_CommonSelectParams params = null;
	public List<ContactItem> allItems = null;
	public List<ContactItem> cachedItems = new ArrayList<>(10);
	public boolean isSearchMode2 = false;
	public DataSearchHelper dataSearchHelper = null;
	public ServerSearchHelper searchHelper = null;
	public long[] mPresetIds = null;
	public String[] mPresetNames = null;
	public String[] eventTopics = {"event_topic_department_updata", "event_topic_conversation_list_updata"};
	public TextView hintView = null;
	public String[] extraMails = null;
	public CommonSelectListHeaderView headerView = null;
	public CollectionFileListLoadMoreView loadMoreView = null;
	public LinearLayout bottomBar = null;
	public TextView confirmText = null;
	public boolean hasLoaded = false;
	public int currentType = 0;
	public long mLastLoadTime = 0L;
	public ImageView clearIcon = null;
	public UnitGroupService mUnitGroupService = new UnitGroupService();
	public boolean mUnitGroupMode = false;
	public OnSelectResultListener mSelectResultListener = null;
	public boolean mGuidanceOnly = false;
	public int mPageIndex = 0;
	public CommonListLoadingView mSearchLoading = null;
	public boolean mIsSearching = false;
	public List<ContactItem> mSelectedItems = new ArrayList<>();
	public List<ContactItem> mAllItems = new ArrayList<>();
	public List<ContactItem> favoriteItems = new ArrayList<>();

	public final class HideSearchLoadingRunnable implements Runnable {
		public HideSearchLoadingRunnable() {}

		@Override
		public void run() {
			CommonSelectFragment.this.hideSearchLoading();
		}
	}

	/**
	 * enabled defaults to true except in local mode. If cloning fails, a fresh instance with that
	 * default is returned instead of a copy.
	 */
	public static class SelectOptions implements Cloneable {
		public boolean enabled = !WwUtil.sEnv.isLocalMode();

		@Override
		public SelectOptions clone() {
			try {
				return (SelectOptions) super.clone();
			} catch (CloneNotSupportedException e) {
				Logger7.log(4, "CommonSelectFragment", "clone", e);
				return new SelectOptions();
			}
		}
	}

	public interface OnSelectResultListener {
		void onSelectResult(boolean success, ContactItem[] items);

		void onParamsChanged(CommonSelectFragment_CommonSelectParams params);
	}

	public interface OnItemSelectListener {
		void onItemSelected(CommonSelectFragment fragment, ContactItem item, boolean selected);

		void onItemsSelected(List<ContactItem> items, boolean selected);
	}

	@Override
	public void initView() {
		super.initView();
		initHeaderView();
		showLoadingFooter2();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setHideInuputOntouch(true);
		indexTitleView.setOnIndexTouchLisener(indexListener);
		indexTitleView.setIndexTitles(extraMails);
		// Touching the root hides the soft keyboard. Returning false lets the touch continue to
		// other handlers.
		mRootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				WwUtil.hideSoftInput(v);
				return false;
			}
		});
		// The first over-scroll with load-more and auto-load both on starts one load. hasLoaded
		// keeps it to one, and the return skips the conversation branch for that event. After
		// that, when the list scrolls in direction 2 and more conversations exist, the select-all
		// flag is set before loading. Because the condition requires the flag to be false, further
		// over-scroll events start no second load while it stays set.
		listView.setOnOverScrolledListener(new SuperListView.OnOverScrolledListener() {
			@Override
			public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
				if (CommonSelectFragment.isLoadMoreEnabled(CommonSelectFragment.this)
						&& CommonSelectFragment.this.shouldAutoLoadData()) {
					CommonSelectFragment fragment = CommonSelectFragment.this;
					if (!fragment.hasLoaded) {
						fragment.hasLoaded = true;
						CommonSelectFragment.triggerRefresh(fragment);
						CommonSelectFragment.this.loadData(false);
						return;
					}
				}
				if (CommonSelectFragment.isSelectedAllowed(CommonSelectFragment.this)
						&& !CommonSelectFragment.getSelectAll(CommonSelectFragment.this)
						&& CommonSelectFragment.this.listView.getScrollDirection() == 2
						&& ConversationManager2.get().hasMoreConversation(
								CommonSelectFragment.isSelectAllAllowed(CommonSelectFragment.this))) {
					CommonSelectFragment.setSelectAll(CommonSelectFragment.this, true);
					CommonSelectFragment.triggerRefresh(CommonSelectFragment.this);
					CommonSelectFragment.loadMoreConversations(CommonSelectFragment.this);
				}
			}
		});
		confirmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonSelectFragment.this.showSearchLayout();
				CommonSelectFragment.this.loadData(true);
			}
		});
		// Scene 109 uses the special top bar colours, and the status bar is matched to the same
		// background.
		if (params.scene == 109) {
			RelativeLayout topBar = mTopBar;
			int backgroundColor = ColorRes16.special_top_bar_bg;
			topBar.setBackgroundColor(WwUtil.getColor(backgroundColor));
			adjustSystemStatusBar(null, WwUtil.getColor(backgroundColor), null);
			mTopBar.setLeftButtonBackground(DrawableRes14.special_top_bar_button_bg);
			mTopBar.setTitleColor(WwUtil.getResources().getColor(ColorRes16.special_top_bar_title));
			adapter.setCheckedResId(DrawableRes14.special_check_icon);
		}
		// Subscribes to the department and conversation-list update topics before the first
		// refresh.
		WwUtil.getEventCenter().register(this, eventTopics);
		refreshView();
		mTagFilterHelper.attachListView(listView);
		// The config callbacks read fragment state at search time, so they reflect current values.
		// The search key comes from the static sSearchKey, which all instances share.
		searchHelper = new ServerSearchHelper(dataSearchHelper, listView, new ServerSearchHelper.SearchConfig() {
			@Override
			public boolean isUserSearchEnabled() {
				return CommonSelectFragment.this.isUserSearchEnabled();
			}

			@Override
			public int getSearchScope() {
				return CommonSelectFragment.getSearchScope(CommonSelectFragment.this);
			}

			@Override
			public boolean isDepartmentSearchEnabled() {
				return CommonSelectFragment.this.isDepartmentSearchEnabled();
			}

			@Override
			public long getCorpId() {
				return CommonSelectFragment.getSearchCorpId(CommonSelectFragment.this);
			}

			@Override
			@NotNull
			public String getSearchKey() {
				return CommonSelectFragment.sSearchKey;
			}
		}, false);
		// The department observer is added only in local mode.
		if (WwUtil.sEnv.isLocalMode()) {
			Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
					.AddObserver(mDepartmentObserver);
		}
	}

	/**
	 * Returns true when the click was handled by a special entry, and false for a null or ordinary
	 * item so the caller can treat it as a normal selection. Checks run in order, and the first
	 * match wins.
	 */
	public final boolean handleSpecialItemClick(ContactItem item) {
		int index = 0;
		if (item == null) {
			return false;
		}
		Logger7.d("CommonSelectFragment", "handleSpecialItemClick() type", item.mType, "itemId", item.getItemId());
		if (SelectRules.isCreateChatItem(item)) {
			if (CommonSelectIntentBuilder.isForwardIntent(getActivity().getIntent())) {
				StatisticsUtil.report(78502618, "forward_to_newchat", 1);
			}
			CommonSelectFragment_CommonSelectParams currentParams = params;
			long targetId = currentParams.targetId;
			// A negative targetId counts as unset, so defaultTargetId is used instead.
			long id = targetId < 0L ? currentParams.defaultTargetId : targetId;
			FragmentActivity activity = getActivity();
			CommonSelectFragment_CommonSelectParams createParams = params;
			int createFlags = createParams.createFlags;
			// If bit 4 of createFlags is set, 6 is passed instead of the flags. For example, flags
			// 5 become 6, and flags 3 stay 3.
			CommonSelectIntentBuilder.startCreateChat(activity, 2008, (createFlags & 4) != 0 ? 6 : createFlags, id,
					createParams);
			return true;
		}
		if (SelectRules.isSysContactItem(item)) {
			new Intent(getActivity(), CommonSelectActivity.class);
			if (getActivity().getIntent() != null) {
				CommonSelectFragment_CommonSelectParams selectParams = new CommonSelectFragment_CommonSelectParams();
				Intent intent = getActivity().getIntent();
				String tipsTitle = intent.getStringExtra("extra_key_select_tips_title");
				String tips = intent.getStringExtra("extra_key_select_tips");
				int confirmType = intent.getIntExtra("extra_key_select_confirm_type", -1);
				if (tipsTitle != null) {
					selectParams.tipsTitle = tipsTitle;
				}
				if (tips != null) {
					selectParams.tips = tips;
				}
				selectParams.confirmType = confirmType;
				selectParams.tipsEnabled = true;
				selectParams.multiSelect = true;
				selectParams.scene = 100;
				selectParams.title = WwUtil.getString(StringRes13.select_sys_contact_title);
				selectParams.extraScope = params.extraScope;
				selectParams.showRecent = false;
				selectParams.sourceType = 10;
				selectParams.fromSysContact = true;
				List selectedItems = adapter.getSelectedItems();
				ArrayList selectedIds = new ArrayList<>();
				// With no current selection, preselectedIds and preselectedItems keep their
				// defaults.
				if (selectedItems != null && selectedItems.size() > 0) {
					for (ContactItem selected : (List<ContactItem>) selectedItems) {
						// Duplicate ids are skipped so each preset id is passed once.
						if (selectedIds.contains(selected.getItemId())) {
							continue;
						}
						int mType = selected.mType;
						// Types 1, 8, 5 and 9 add their own item id. Type 3 adds the remote id of
						// its conversation, and only when that conversation is found. Every other
						// type adds nothing.
						if (mType != 1 && mType != 8 && mType != 5 && mType != 9) {
							if (mType == 3) {
								long itemId = selected.getItemId();
								ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(itemId);
								if (conversationItem != null) {
									selectedIds.add(Long.valueOf(conversationItem.getRemoteId()));
								}
							}
							continue;
						}
						selectedIds.add(Long.valueOf(selected.getItemId()));
					}
					// index starts at 0 from its declaration at the top of the method.
					long[] ids = new long[selectedIds.size()];
					Iterator iterator = selectedIds.iterator();
					while (iterator.hasNext()) {
						ids[index] = (Long) iterator.next();
						index++;
					}
					selectParams.preselectedIds = ids;
					// preselectedItems carries every selected item, including those that added no
					// id above.
					selectParams.preselectedItems = (IContactItem[]) selectedItems
							.toArray(new ContactItem[selectedItems.size()]);
				}
				// Request code 2010. The result goes to the select-result listener only when one
				// is set.
				getActivity().startActivityForResult(CommonSelectIntentBuilder.buildSelectIntent(getActivity(), selectParams,
						new CommonSelectIntentBuilder.SelectCallback() {
							@Override
							public void onSelected(Activity activity, boolean success, ContactItem[] items) {
								Logger7.v("CommonSelectFragment",
										"handleSpecialItemClick() isCreateSelectFromSysContact ",
										items != null ? items.length : 0);
								if (CommonSelectFragment.getSelectResultListener(CommonSelectFragment.this) != null) {
									CommonSelectFragment.getSelectResultListener(CommonSelectFragment.this)
											.onSelectResult(success, items);
								}
							}
						}, intent), 2010);
			}
			return true;
		}
		if (SelectRules.isEntryItem(item)) {
			// Entry items are dispatched by id. Each branch returns true, even when login fails or
			// the department cannot be entered.
			if (item.getItemId() == -200002L) {
				params.organizationMode = false;
				openDepartment(null, 0);
			} else if (item.getItemId() == -200007L) {
				if (params.friendContactsDisabled) {
					DialogUtil.showAlert(getContext(), null, WwUtil.getString(StringRes13.friend_contacts_forbidden_tip),
							WwUtil.getString(StringRes13.dialog_ok), null, null);
					return true;
				}
				SaasLoginManager.get().checkSaasLoginWithSence(getContext(), getLoginScene(item), new SaasLoginCallback() {
					@Override
					public void onLoginResult(int result, int subCode, String message, LoginSaasParm parm) {
						// A non-zero result means the login did not complete, so nothing opens.
						// Exceptions from the sync or the open are swallowed.
						if (result != 0) {
							return;
						}
						try {
							EnterpriseMgrProvider.get().syncFriendContactList();
							CommonSelectFragment.this.openDepartment(null, 4);
						} catch (Exception ignored) {}
					}
				});
			} else if (item.getItemId() == -200009L) {
				openDepartment(null, 7);
			} else if (item.getItemId() == -1998L) {
				if (ContactSortUtil.isSaasLoginRequired()) {
					SaasLoginManager.get().checkSaasLoginWithSence(getActivity(), getLoginScene(item),
							new SaasLoginCallback() {
								@Override
								public void onLoginResult(int result, int subCode, String message, LoginSaasParm parm) {
									if (result != 0) {
										return;
									}
									CommonSelectFragment.this.openDepartment(null, 100);
								}
							});
				} else {
					openDepartment(null, 100);
				}
			} else if (item.getItemId() == -200015L) {
				openExtraEntry();
			} else if (item.getItemId() == -200039L) {
				if (EnterpriseMgrProvider.get().isForbiddenToEnterDepartmentForNotCorpAuthed(getActivity())) {
					return true;
				}
				Department[] departments = CorpGroupService.getService().GetCachedGroupRootList();
				// When exactly one root group is cached, it becomes the root and is opened
				// directly. Zero or several groups open the group list with type -8.
				if (WwUtil.sizeOf(departments) == 1) {
					Department department = departments[0];
					setRootDepartment(departments[0]);
					openDepartmentWithAction(department, 0, item.getItemId());
				} else {
					openDepartmentWithAction(null, -8, item.getItemId());
				}
			} else if (item.getItemId() == -200037L) {
				params.organizationMode = true;
				openDepartmentWithAction(null, 21, item.getItemId());
			} else if (item.getItemId() == -200031L) {
				if (params.source == 100) {
					StatisticsReporter.INSTANCE.report("oldstartchat_click_showmyclient");
				}
				SaasLoginManager.get().checkSaasLoginWithSence(getContext(), getLoginScene(item), new SaasLoginCallback() {
					@Override
					public void onLoginResult(int result, int subCode, String message, LoginSaasParm parm) {
						if (result != 0) {
							return;
						}
						try {
							CommonSelectFragment.this.openDepartmentWithAction(null, 18, item.getItemId());
						} catch (Exception ignored) {}
					}
				});
			}
			return true;
		}
		// This item is always consumed, but it only opens a list when its entry type is 9.
		if (item.getItemId() == -200032L) {
			if (item.getEntryType() == 9) {
				openDepartmentWithAction(null, 19, item.getItemId());
			}
			return true;
		}
		if (SelectRules.isItemWithId(item, -200005)) {
			Logger7.v("CommonSelectFragment", "onItemClick WXEntryActivity.isSuccessFlag=", WXEntryActivity.isSuccessFlag,
					", set wait");
			// -2 marks a WeChat share as started. checkWxShareResult later reads the flag and
			// resets it to -1.
			WXEntryActivity.isSuccessFlag = -2;
			shareInviteToWx(item.getItemId());
			return true;
		}
		if (SelectRules.isGroupItem(item)) {
			handleGroupItemClick(item);
			return true;
		}
		if (SelectRules.isDirectSelectItem(item)) {
			OnItemSelectListener listener = mItemSelectListener;
			if (listener != null) {
				listener.onItemSelected(this, item, true);
			}
			return true;
		}
		if (SelectRules.isItemWithId(item, -200010)) {
			WXEntryActivity.isSuccessFlag = -2;
			ConversationManager2.get().inviteMemberFromWx((SuperActivity) getActivity(), 0L);
			return true;
		}
		if (item.isFooterEntry()) {
			onFooterEntryClick();
			return true;
		}
		if (item.isHeaderEntry()) {
			onHeaderEntryClick();
			return true;
		}
		// The -200014 item is consumed with no action; anything else is left to the caller.
		return SelectRules.isItemWithId(item, -200014);
	}

	/**
	 * 进入某个部门
	 */
	public void openDepartment(Department department, int currentType) {
		// When no external callback is set, this fragment receives the selection events.
		SelectionListener listener = callback;
		openDepartment(department, listener == null ? this : listener, currentType, params, 0L, "", 0);
	}

	/**
	 * Hides the loading view first. It is shown again only in search mode with a non-empty key,
	 * while a local or server search is running, or while a server search for users or departments
	 * is still needed.
	 */
	public final void updateSearchLoading() {
		FrameLayout loading = this.mSearchLoading;
		if (loading == null) {
			Logger7.v("CommonSelectFragment", "updateSearchLoading mSearchLoading is null!");
			return;
		}
		// 8 is View.GONE and 0 is View.VISIBLE.
		loading.setVisibility(8);
		if (isSearchMode2) {
			if (TextUtils.isEmpty(sSearchKey)) {
				return;
			}
			if (!mIsSearching && !searchHelper.isServerSearching()) {
				Boolean[] needSearch = searchHelper.checkServerSearch("CommonSelectFragment.updateSearchLoading", 100L,
						false, false);
				if (!needSearch[0] && !needSearch[1]) {
					if (adapter.isEmpty() && !adapter.hasExtraItems()) {
						Logger7.info("CommonSelectFragment", "updateSearchLoading search result empty");
					}
				} else {
					Logger7.info("CommonSelectFragment", "updateSearchLoading need post server search, need_search_user",
							needSearch[0], "need_search_dept", needSearch[1]);
					this.mSearchLoading.setVisibility(0);
				}
			} else {
				this.mSearchLoading.setVisibility(0);
				Logger7.info("CommonSelectFragment", "updateSearchLoading mIsSearching", mIsSearching, "serverSearching",
						searchHelper.isServerSearching());
			}
		}
	}

	/**
	 * 仅选中指导单位或指导路径时返回 false
	 */
	public final boolean hasNonGuidanceSelection() {
		// Outside guidance-only mode there is always a non-guidance selection. Inside it, an empty
		// selection returns false.
		if (!mGuidanceOnly) {
			return true;
		}
		for (ContactItem item : mSelectedItems) {
			// Any item that is not type 2 counts as a non-guidance selection.
			if (item.getType() != 2) {
				return true;
			}
			if (item.getDepartment().getNodeType() != Department.NodeType.GuidanceUnit
					&& item.getDepartment().getNodeType() != Department.NodeType.GuidancePath) {
				return true;
			}
		}
		return false;
	}

	public void hideSearchLoading() {
		hintView.setVisibility(8);
	}

	/**
	 * 进入某个部门
	 */
	public void openDepartmentWithAction(Department department, int currentType, long departmentId) {
		SelectionListener listener = callback;
		navigateToDepartment(department, listener == null ? this : listener, currentType, departmentId);
	}

	/**
	 * Cleared before updating so that stale items are not kept alongside the new data.
	 */
	public void refreshData() {
		clearData();
		updateData();
	}

	/**
	 * Only a CommonSelectActivity host can check ids. Any other host gets false.
	 */
	public final boolean checkSelectedIds(HashSet<Long> ids) {
		if (getActivity() instanceof CommonSelectActivity) {
			return ((CommonSelectActivity) getActivity()).checkSelectedIds(ids);
		}
		return false;
	}

	public void hideBottomViews() {
		bottomBar.setVisibility(8);
		clearIcon.setVisibility(8);
	}

	public void openDepartmentWithKey(Department department, int currentType, long departmentId, String path,
			int depth) {
		SelectionListener listener = callback;
		openDepartment(department, listener == null ? this : listener, currentType, params, departmentId, path, depth);
	}

	/**
	 * 更新titlebar的按钮
	 */
	public void updateTopBarButtons() {
		// In search mode the top bar is left untouched.
		if (isSearchMode2) {
			return;
		}
		mTopBar.setButton(1, DrawableRes14.top_bar_back, null);
		if (!isLimitCode(currentType) && !isSelectAllCode(currentType)) {
			mTopBar.setButton(16, DrawableRes14.top_bar_search, null);
		}
		CommonSelectFragment_CommonSelectParams currentParams = params;
		int scene = currentParams.scene;
		boolean isSearch;
		// In scene 117 the keyword stays as the title only while a load is pending and the keyword
		// is not blank. Otherwise a named current department replaces it.
		if (scene == 117) {
			isSearch = hasPendingLoad && !StringUtil.isBlank(keyword);
		} else {
			if (scene == 9999 && currentType == 21) {
				keyword = WwUtil.getString(currentParams.useUnitTitle ? StringRes13.unit_group_title
						: StringRes13.department_group_title);
			}
			isSearch = false;
		}
		if (!isSearch) {
			Department department = currentDepartment;
			if (department != null && !TextUtils.isEmpty(department.getInfo().name)) {
				keyword = currentDepartment.getInfo().name;
			}
		}
		int backDrawable;
		if (currentDepartment != null) {
			backDrawable = DrawableRes14.top_bar_more;
		} else {
			backDrawable = -1;
		}
		// Fallback titles apply only when nothing above set a keyword. Types other than 4, 8, 18
		// and 19 leave it null.
		if (keyword == null) {
			int type = currentType;
			if (4 == type) {
				keyword = WwUtil.getString(StringRes13.friend_contacts_title);
			} else if (8 == type) {
				keyword = WwUtil.getString(StringRes13.group_title);
			} else if (18 == type) {
				keyword = BaseStringUtil.getString(StringRes13.my_customers_title);
			} else if (19 == type) {
				keyword = WwUtil.getString(StringRes13.entry_list_title);
			}
		}
		CommonSelectFragment_CommonSelectParams titleParams = params;
		int titleScene = titleParams.scene;
		String emptySubtitle = "";
		if (titleScene == 9999 && currentType == -3 && titleParams.useUnitTitle) {
			String title = keyword = mCustomTitle;
			mTopBar.setButton(2, -1, title, adapter.getCount() > 0
					? WwUtil.formatString(StringRes13.count_subtitle, Integer.valueOf(adapter.getCount())) : "");
		} else {
			mTopBar.setButton(2, -1, keyword);
		}
		mTopBar.setButton(2, -1, keyword);
		if (109 == params.scene) {
			mTopBar.setButton(1, DrawableRes14.special_back, null);
			mTopBar.setButton(16, DrawableRes14.special_search, null);
			mTopBar.setRightButtonBackground(DrawableRes14.special_top_bar_button_bg);
		} else {
			updateTopBarForType102(backDrawable);
			if ((104 != params.scene || !hasPendingLoad) && !hasPendingLoad) {
				mTopBar.setButton(8, backDrawable, -1);
			}
		}
		if (currentType == 21) {
			keyword = WwUtil.getString(params.useUnitTitle ? StringRes13.unit_group_title
					: StringRes13.department_group_title);
			if (params.hideRightButton) {
				mTopBar.setButton(64, 0, null);
			}
		}
		CommonSelectFragment_CommonSelectParams lastParams = params;
		// The title is written last, after type 21 may have replaced the keyword, so that change
		// reaches the top bar.
		if (lastParams.scene == 9999 && currentType == -3 && lastParams.useUnitTitle) {
			String title = keyword = mCustomTitle;
			TopBarView topBar = mTopBar;
			// The subtitle count comes from listMode. Zero or less gives an empty subtitle.
			int count = listMode;
			topBar.setButton(2, -1, title,
					count > 0 ? WwUtil.formatString(StringRes13.count_subtitle, Integer.valueOf(count)) : emptySubtitle);
		} else {
			mTopBar.setButton(2, -1, keyword);
		}
		// Resource 0 clears the more button.
		if (showMoreButton()) {
			mTopBar.setButton(8, DrawableRes14.top_bar_more, -1);
		} else {
			mTopBar.setButton(8, 0, -1);
		}
		updateTopBarExtras();
		updateSelectedCount();
	}

	/**
	 * Consumes the share result stored in WXEntryActivity.isSuccessFlag. -1 means no share is
	 * pending, and any other value means a share has returned. If an invite conversation exists,
	 * its message list is opened and the fragment finishes. A flag of 0 also finishes. The finally
	 * block always resets the flag to -1, even if a step throws, so a result is handled only once.
	 */
	public final void checkWxShareResult() {
		try {
			int isSuccessFlag = WXEntryActivity.isSuccessFlag;
			if (isSuccessFlag != -1) {
				Logger7.v("CommonSelectFragment", "checkWxShareResult WXEntryActivity.isSuccessFlag=", isSuccessFlag);
				Conversation conversation = ConversationManager2.get().sInviteConv();
				if (conversation != null) {
					MessageManager.get().startActivityByConversation_MessageListActivity(
							ConversationManager2.get().getLocalId(conversation.getInfo()), true);
					finish();
				}
				if (WXEntryActivity.isSuccessFlag == 0) {
					finish();
				}
			}
		} finally {
			WXEntryActivity.isSuccessFlag = -1;
		}
	}

	public final void initHeaderView() {
		CommonSelectListHeaderView view = headerView = new CommonSelectListHeaderView(getActivity());
		ViewUtil.addHeaderView(listView, view, -1, WwUtil.getDimensionPixelSize(DimenRes11.list_header_height));
		headerView.setMainText(WwUtil.getString(StringRes13.list_header_tip));
		headerView.setCallback(new CommonSelectListHeaderView.Callback() {
			@Override
			public void onClose() {
				// Closing the header removes it from the list for the rest of this view's life.
				CommonSelectFragment fragment = CommonSelectFragment.this;
				fragment.listView.removeHeaderView(CommonSelectFragment.getHeaderView(fragment));
			}
		});
	}

	/**
	 * 进入某个部门， 并使用参数值
	 */
	public void openDepartmentWithParams(Department department, int currentType,
			CommonSelectFragment_CommonSelectParams crtParams) {
		SelectionListener listener = callback;
		openDepartment(department, listener == null ? this : listener, currentType, crtParams, 0L, "", 0);
	}

	/**
	 * Only while search is active does the confirm button show a count. With no selection it is
	 * disabled and shows plain confirm text.
	 */
	public void updateSelectedCount() {
		if (isSearchActive()) {
			int selectedCount = adapter.getSelectedItems().size();
			if (selectedCount > 0) {
				mTopBar.setButtonEnabled(8, true);
				mTopBar.setButton(8, 0, getString(StringRes13.confirm_with_count, Integer.valueOf(selectedCount)));
			} else {
				mTopBar.setButtonEnabled(8, false);
				mTopBar.setButton(8, 0, StringRes13.confirm);
			}
		}
	}

	/**
	 * The search key is cleared only while in search mode.
	 */
	public final void clearSearchState() {
		if (isSearchMode2) {
			mTopBar.clearSearchKey();
		}
	}
}

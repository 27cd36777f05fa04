/*
 * Shows one level of a tree of service groups that scope who can see Moments: a header for the
 * current group, a strip of visible-range members, and a list of subgroups under a rule-editing
 * row and an optional add-members row. initView builds the header views and the adapter, then
 * reloadGroupData reads the permit (from the database and the server) and asks PersonManager for
 * subgroups. Each of these asynchronous results ends in refreshView, which redraws the header, the
 * member views and the list rows. Tapping a subgroup pushes a new instance of this fragment one
 * level down. Event-center topics and the timeline-service observer trigger reloads, and onRelease
 * removes both registrations that initView made.
 */
package com.tencent.wework.moments.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.CommonMemberInfoView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerEditScopeRuleActivity;
import com.tencent.wework.customerservice.controller.EnterpriseMomentsVisualRangeActivity;
import com.tencent.wework.customerservice.controller.GaryBaseListFragment;
import com.tencent.wework.customerservice.views.EnterpriseCustomerServerManageListHeaderLayout;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.Wxtimeline;
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.customerservice.views.CustomerServerGroupItemData;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionListener;
import unnamed.ContactInfo;
import unnamed.DialogUtil;
import unnamed.ConfigFactory;
import unnamed.ContactSelectRouter;
import unnamed.ViewUtil;
import unnamed.StringFormatter;
import unnamed.StringUtil;
import unnamed.ColorRes5;
import unnamed.Logger5;
import unnamed.IconRes2;
import unnamed.ViewIds3;
import unnamed.ContactSelectAdapter;
import unnamed.LayoutRes4;
import unnamed.StringRes5;
import unnamed.ContactItemFactory;
import unnamed.CorpManager;
import unnamed.MomentsManagerEngine;
import unnamed.ConvMemberList;
import unnamed.AccountHolder;
import unnamed.ListCallback3;
import unnamed.DimenRes;
import unnamed.ContactMemberUtils;
import unnamed.PersonManager;
import unnamed.ServiceGroupChangeListener;
import unnamed.MomentsScopeGroupAdapter;

/**
 * The no-argument constructor leaves rootGroup, currentGroup and ruleGroup null, and a null
 * currentGroup takes the same branch as a groupId of 0 or less in the title, description, header
 * and add-row checks.
 */
@SuppressLint("ValidFragment")
public class MomentsManageScopeGroupListFragment extends GaryBaseListFragment<CustomerServerGroupItemData, MomentsScopeGroupAdapter> implements AdapterView.OnItemClickListener, ItemActionListener {

	private static final String TAG = "MomentsManageScopeGroupListFragment";

	/**
	 * Contacts in the visible range. addMembers appends to this list, reloadMemberList replaces it
	 * with a new list object, and ContactMemberUtils.fillPermitIds turns it into vid and party-id
	 * arrays for saving and for preselection.
	 */
	public List<ContactInfo> memberList = new ArrayList<>();

	/**
	 * initView registers this same array and onRelease unregisters it, so a topic added here is
	 * covered by both; onTPFEvent matches on these exact strings.
	 */
	public String[] eventNames = new String[]{"enterprise_customer_update",
			"event_topic_moments_auth_scope_updated"};

	/**
	 * A groupId above 0 marks a real subgroup; null or a groupId of 0 or less is drawn as the top
	 * level.
	 */
	public WwCustomer.ServiceGroupData currentGroup = null;// 当前所在的群组
	/**
	 * The header click hands this to the rule editor together with currentGroup; openSubGroup2
	 * fills it with the parent's currentGroup.
	 */
	public WwCustomer.ServiceGroupData ruleGroup = null;// 要用来配置规则的群组
	/**
	 * Passed unchanged to every child fragment, except when it is null, in which case the first
	 * subgroup opened becomes the root.
	 */
	public WwCustomer.ServiceGroupData rootGroup = null; // 根群组数据

	/**
	 * Only stored here and handed on to child fragments by openSubGroup2.
	 */
	public int scopeType = 1;

	public MomentsManageScopeGroupListFragment() {
	}

	/**
	 * openSubGroup2 calls this with its rootGroup (or the tapped group), the tapped group, its own
	 * currentGroup and its scopeType.
	 */
	public MomentsManageScopeGroupListFragment(WwCustomer.ServiceGroupData firstGroup, WwCustomer.ServiceGroupData currentGroup, WwCustomer.ServiceGroupData ruleGroup, int scopeType) {
		this.rootGroup = firstGroup;
		this.currentGroup = currentGroup;
		this.ruleGroup = ruleGroup;
		this.scopeType = scopeType;
	}

	public EnterpriseCustomerServerManageListHeaderLayout headerLayout;
	public CommonMemberInfoView memberInfoView; // 可见范围
	public PersonManager serviceGroupManager;
	public List<WwCustomer.ServiceGroupData> serviceGroups;// 下级群组

	/**
	 * Starts as an empty message, so reloadMemberList finds no ids and clears the list until a
	 * load arrives. The database read, the server read and the observer push each overwrite it,
	 * and its version goes into every SetSnsPermitReq.
	 */
	public Wxtimeline.GetSnsPermitRsp permitRsp = new Wxtimeline.GetSnsPermitRsp();// 与服务器同步的可见范围，用于内部数据的同步
	/**
	 * The same instance is passed to toContactInfos and loadContactInfos whenever contacts are
	 * converted.
	 */
	public ConvMemberList<Department> selectedDepartments = new ConvMemberList<>();
	/**
	 * reloadGroupData registers this listener for currentGroup; a change only redraws the header,
	 * not the list.
	 */
	public ServiceGroupChangeListener groupChangeListener = new ServiceGroupChangeListener() {
		@Override
		public void onGroupChanged(WwCustomer.ServiceGroupData groupData) {
			updateHeaderLayout();
		}
	};

	@Override
	public int baseContentLayout() {
		return LayoutRes4.scopeGroupListLayout;
	}

	@Override
	public void bindView() {
		super.bindView();
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		// Asks the service to fetch charger vids ahead of time; nothing in this class reads the
		// result.
		serviceGroupManager = PersonManager.getInstance();
		WxTimelineService.getWxTimelineService().FetchServiceGroupChargerVids();
	}

	@Override
	public void initView() {
		super.initView();
		getContentView().setBackgroundResource(ColorRes5.pageBackground);
		// Header views are added before setupListAdapter calls setAdapter, because on older
		// Android releases ListView rejects addHeaderView once an adapter is set.
		initHeaderViews();
		setupListAdapter();
		// Must follow setupListAdapter, since updateTopBar reads getAdapter().
		updateTopBar();
		reloadGroupData();

		WwUtil.getEventCenter().register(this, eventNames);
		WxTimelineService.getWxTimelineService().addObserver(mWxTimelineServiceObserver);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger5.log(TAG, "onActivityResult()", requestCode, resultCode);

		// Request 100 comes from the rule editor (openRuleEditor and the header click): result 1
		// leaves this level through onBackClick, and any other result reloads. Requests 101 and
		// 102 get no further handling here.
		switch (requestCode) {
			case 100:// 规则编辑界面返回
				if (resultCode == 1) {
					onBackClick();
				} else {
					reloadGroupData();
				}
				break;

			case 101:
				if (WwUtil.isEmpty(ContactSelectRouter.getInstance().getSelectedResultFromIntent(data))) {
					return;
				}
				break;

			case 102:
				break;

			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * 表格数据的生成
	 */
	public final void buildDataList3() {
		// Logs the subgroup count, then assembles the rows: subgroups first, the rule row inserted
		// above them, and, when it applies, the add row inserted above that. For example, an admin
		// at the top level with no visible members and three subgroups gets [add, rule, g1, g2,
		// g3], while a non-admin gets [rule, g1, g2, g3].
		Logger5.log(TAG, "buildDataList()", WwUtil.size(serviceGroups));

		List<CustomerServerGroupItemData> itemList = new ArrayList<>();

		if (!WwUtil.isEmpty(serviceGroups)) {
			for (WwCustomer.ServiceGroupData serviceGroupData : serviceGroups) {
				CustomerServerGroupItemData itemData = new CustomerServerGroupItemData(serviceGroupData);
				itemData.setViewType(1);
				itemData.setTitleColor(WwUtil.getColor(ColorRes5.subGroupItemTitle));
				itemData.setIconRes(IconRes2.subGroupIcon);
				itemData.setShowTopGap(false);
				itemData.setEnabled(true);
				// With exactly one subgroup its divider is hidden; with two or more, every
				// subgroup row shows one, the last included.
				if (WwUtil.size(serviceGroups) - 1 == 0) {
					itemData.setBottomDividerVisible(false);
				} else {
					itemData.setBottomDividerVisible(true);
				}
				itemList.add(itemData);
			}
		}

		CustomerServerGroupItemData rootItemData = new CustomerServerGroupItemData(null);
		rootItemData.setShowTopGap(true);
		rootItemData.setViewType(0);
		rootItemData.setActionType(1);
		rootItemData.setStandalone(true);
		// The title is the subgroup variant for a real subgroup and the default variant for the
		// top level.
		if (currentGroup != null && currentGroup.groupId > 0) {
			rootItemData.setTitle(WwUtil.getString(StringRes5.ruleTitleSubGroup));
		} else {
			rootItemData.setTitle(WwUtil.getString(StringRes5.ruleTitleDefault));
		}
		rootItemData.setFooterType(2);
		// A levelId of 4 or more gets its own colour and description. The row stays enabled, but
		// openRuleEditor returns early for the same condition, so tapping it only records the
		// click statistic.
		if (currentGroup != null && currentGroup.levelId >= 4) {
			rootItemData.setTitleColor(WwUtil.getColor(ColorRes5.maxLevelItemTitle));
			rootItemData.setDescription(WwUtil.getString(StringRes5.ruleDescMaxLevel));
		} else {
			rootItemData.setTitleColor(WwUtil.getColor(ColorRes5.ruleItemTitle));
			if (currentGroup != null && currentGroup.groupId > 0) {
				String rule = WwUtil.getString(StringRes5.ruleDescSubGroup);
				// Education-industry corps get their own wording, both for subgroups and for the
				// top level.
				if (CorpManager.getInstance().isCurrentCorpEducationIndustry()) {
					rule = WwUtil.getString(StringRes5.ruleDescSubGroupEducation);
				}
				rootItemData.setDescription(rule);
			} else {
				String rule = WwUtil.getString(StringRes5.ruleDescDefault);
				if (CorpManager.getInstance().isCurrentCorpEducationIndustry()) {
					rule = WwUtil.getString(StringRes5.ruleDescDefaultEducation);
				}


				rootItemData.setDescription(rule);
			}
		}

		rootItemData.setEnabled(true);
		// The divider under the rule row is shown only when subgroup rows follow it.
		if (WwUtil.size(serviceGroups) > 0) {
			rootItemData.setBottomDividerVisible(true);
		} else {
			rootItemData.setBottomDividerVisible(false);
		}

		itemList.add(0, rootItemData);

		// The add row needs an empty memberList, an admin user and the top level.
		// updateMemberViews shows the member strip under the same admin and top-level conditions
		// but only when memberList is non-empty, so an admin at the top level sees exactly one of
		// the two.
		if (WwUtil.size(memberList) <= 0 && MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
			// 增加一行数据来添加
			if (currentGroup == null || currentGroup.groupId <= 0) {
				CustomerServerGroupItemData addItemData = new CustomerServerGroupItemData(null);
				addItemData.setViewType(0);
				addItemData.setActionType(2);
				addItemData.setStandalone(true);
				addItemData.setTitleColor(WwUtil.getColor(ColorRes5.addItemTitle));
				addItemData.setTitle(WwUtil.getString(StringRes5.addVisibleMembers));
				addItemData.setDescription(StringFormatter.getString(StringRes5.addVisibleMembersDesc));
				addItemData.setEnabled(true);

				// Inserted at index 0 after the rule row, so it ends up above it.
				itemList.add(0, addItemData);
			}
		}

		// Replaces the adapter's whole row list on each rebuild.
		getAdapter().updateData(itemList);
	}

	/**
	 * Joins department names, then person display names, with commas, and skips blank names. index
	 * counts only the names actually appended, so a comma is never written first: partyIds [A, B]
	 * with B blank and vids [u] give "A,u". A null group, null ownerData or no usable names give
	 * the placeholder inside the same format.
	 */
	public final String buildOwnerDescription(WwCustomer.ServiceGroupData serviceGroupData) {
		StringBuffer ownerBuffer = new StringBuffer();
		if (serviceGroupData != null && serviceGroupData.ownerData != null) {
			int index = 0;
			if (!WwUtil.isEmpty(serviceGroupData.ownerData.partyIds)) {
				for (long partyId : serviceGroupData.ownerData.partyIds) {
					String departmentName = MomentsManagerEngine.getInstance().getDepartmentName(partyId);
					if (!StringUtil.isBlankString(departmentName)) {
						if (index != 0) {
							ownerBuffer.append(",");
						}
						ownerBuffer.append(departmentName);
						index++;
					}
				}
			}
			if (!WwUtil.isEmpty(serviceGroupData.ownerData.vids)) {
				for (long vid : serviceGroupData.ownerData.vids) {
					String nickName = PersonManager.getInstance().getDisplayName(vid);
					if (!StringUtil.isBlankString(nickName)) {
						if (index != 0) {
							ownerBuffer.append(",");
						}
						ownerBuffer.append(nickName);
						index++;
					}
				}
			}
		}

		if (ownerBuffer.length() <= 0) {
			return WwUtil.formatString(StringRes5.ownerFormat, WwUtil.getString(StringRes5.emptyPlaceholder));
		} else {
			return WwUtil.formatString(StringRes5.ownerFormat, ownerBuffer.toString());
		}
	}

	/**
	 * Same join as buildOwnerDescription, but over servicePeople and formatted with
	 * servicePeopleFormat; no usable names give the placeholder.
	 */
	public final String buildServicePeopleDescription(WwCustomer.ServiceGroupData serviceGroupData) {
		StringBuffer servicePeopleBuffer = new StringBuffer();

		if (serviceGroupData != null) {
			if (serviceGroupData != null && serviceGroupData.servicePeople != null) {
				int index = 0;
				if (!WwUtil.isEmpty(serviceGroupData.servicePeople.partyIds)) {
					for (long partyId : serviceGroupData.servicePeople.partyIds) {
						String departmentName = MomentsManagerEngine.getInstance().getDepartmentName(partyId);
						if (!StringUtil.isBlankString(departmentName)) {
							if (index != 0) {
								servicePeopleBuffer.append(",");
							}
							servicePeopleBuffer.append(departmentName);
							index++;
						}
					}
				}
				if (!WwUtil.isEmpty(serviceGroupData.servicePeople.vids)) {
					for (long vid : serviceGroupData.servicePeople.vids) {
						String nickName = PersonManager.getInstance().getDisplayName(vid);
						if (!StringUtil.isBlankString(nickName)) {
							if (index != 0) {
								servicePeopleBuffer.append(",");
							}
							servicePeopleBuffer.append(nickName);
							index++;
						}
					}
				}
			}
		}

		if (servicePeopleBuffer.length() <= 0) {
			return WwUtil.formatString(StringRes5.servicePeopleFormat, WwUtil.getString(StringRes5.emptyPlaceholder));
		} else {
			return WwUtil.formatString(StringRes5.servicePeopleFormat, servicePeopleBuffer.toString());
		}
	}

	/**
	 * 获取对应的右上角按钮名称
	 */
	public final String getRightButtonText() {
		// A real subgroup gets the subgroup label. At the top level admins get the admin title and
		// everyone else gets the default rule title.
		if (currentGroup != null && currentGroup.groupId > 0) {
			return WwUtil.getString(StringRes5.topBarSubGroupButton);
		} else {
			if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
				return WwUtil.getString(StringRes5.adminTitle);
			} else {
				return WwUtil.getString(StringRes5.ruleTitleDefault);
			}
		}
	}

	public final void addMembers(IContactItem[] contactItems) {
		// The new contacts are appended to the in-memory list and drawn before the save goes out.
		// If SetSnsPermit fails, the list is rebuilt from permitRsp.
		List<IContactItem> newMembers = WwUtil.arrayToList(contactItems);
		memberList.addAll(ContactMemberUtils.toContactInfos(newMembers, selectedDepartments));
		refreshView();
		saveSnsPermit();
	}

	public final void setupListAdapter() {
		MomentsScopeGroupAdapter adapter = new MomentsScopeGroupAdapter(getContext());
		// Footer taps always open the row's group one level down. Body taps dispatch on
		// actionType: 0 opens the group, 1 (the rule row) opens the rule editor, and 2 (the add
		// row) opens the visual range editor.
		adapter.setItemClickListener(new MomentsScopeGroupAdapter.ItemClickListener() {
			@Override
			public void onFooterClicked(View v, int sectionIndex, int index, CustomerServerGroupItemData userData) {
				Logger5.log(TAG, "onListItemFooterClicked()", sectionIndex, index);
				if (userData != null) {
					WwCustomer.ServiceGroupData groupData = userData.getGroupData();

					openSubGroup2(groupData);
				}
			}

			@Override
			public void onBodyClicked(View v, int sectionIndex, int index, CustomerServerGroupItemData userData) {
				Logger5.log(TAG, "onListItemBodyClicked()", sectionIndex, index);

				if (userData == null) {
					return;
				}

				Logger5.log(TAG, "onItemClick actionType", userData.getActionType());
				switch (userData.getActionType()) {
					case 0: {
						WwCustomer.ServiceGroupData groupData = userData.getGroupData();
						openSubGroup2(groupData);
					}
					break;

					case 1: {
						openRuleEditor();
					}
					break;

					case 2: {
						openVisualRangeEditor();
					}
					break;
				}
			}
		});
		// Item actions also come back to this fragment through onItemAction.
		adapter.setItemActionListener(this);
		setAdapter(adapter);
	}

	@Override
	public void onItemAction(View v, int sectionIndex, int index) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public final void initHeaderViews() {
		// Each header view is created only once, guarded by its null check, so later calls never
		// add duplicate headers. The group header exists only when this level was built for a real
		// subgroup, and it is added first so it sits at the top.
		if (headerLayout == null) {
			if (currentGroup != null && currentGroup.groupId > 0) {
				headerLayout = new EnterpriseCustomerServerManageListHeaderLayout(getContext());
				listView.addHeaderView(headerLayout);
			}
		}
		// Returns at once when no group header was created, as at the top level.
		updateHeaderLayout();

		// 可见范围
		if (memberInfoView == null) {
			// Tapping the member strip opens the visual range editor, request 102.
			memberInfoView = new CommonMemberInfoView(getContext());
			memberInfoView.setTitle(WwUtil.getString(StringRes5.visibleRangeTitle));
			memberInfoView.setHeaderVisible(true);
			memberInfoView.setFooterVisible(true);
			memberInfoView.setSideViewVisible(true);
			memberInfoView.setSideMargin(false);
			memberInfoView.setShowMemberCount(false);
			memberInfoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openVisualRangeEditor();
				}
			});

			LinearLayout rangeInfoView = new LinearLayout(getActivity());
			rangeInfoView.addView(memberInfoView);
			listView.addHeaderView(rangeInfoView);
		}

		// 添加可见成员
		if (ruleItemView == null) {
			// Full width at the common item height; tapping it opens the member selector.
			ruleItemView = new CommonItemView(getActivity());
			ViewUtil.setSize(ruleItemView, -1, WwUtil.getDimensionPixelSize(DimenRes.commonItemHeight));
			ruleItemView.setBlackTitleWithIcon(WwUtil.getString(StringRes5.addVisibleMembers), IconRes2.addMemberIcon);
			ruleItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openMemberSelector();
				}
			});

			LinearLayout ruleItemLayout = new LinearLayout(getActivity());
			ruleItemLayout.addView(ruleItemView);
			listView.addHeaderView(ruleItemLayout);
		}

		// Both memberInfoView and ruleItemView exist by this point, which updateMemberViews relies
		// on when it sets their visibility.
		updateMemberViews();
	}

	@Override
	public void refreshView() {
		super.refreshView();
		updateHeaderLayout();
		updateMemberViews();
		buildDataList3();

	}

	@Override
	public void onTopBarViewButtonClicked(View view, int buttonId) {
		// Button 1 is the back button set in updateTopBar; every other button, including the
		// right-hand text button 2, goes to super.
		switch (buttonId) {
			case 1:
				onBackClick();
				return;
		}
		super.onTopBarViewButtonClicked(view, buttonId);
	}

	@Override
	public void onTPFEvent(String eventBusId, int what, int arg1, int arg2, Object data) {
		super.onTPFEvent(eventBusId, what, arg1, arg2, data);
		Logger5.log(TAG, "onTPFEvent()", eventBusId, what, arg1, arg2);
		// On the customer-update topic, code 103 only reloads, while 105 and 106 first re-fetch
		// currentGroup from the server. On the auth-scope topic, codes 105 to 107 do both.
		if (TextUtils.equals(eventBusId, "enterprise_customer_update")) {
			switch (what) {
				case 103: {
					reloadGroupData();
				}
				break;
				case 105:
				case 106: {
					refreshParentGroupData2();
					reloadGroupData();
				}
				break;
				default: {
					super.onTPFEvent(eventBusId, what, arg1, arg2, data);
				}
				break;
			}
		} else if (TextUtils.equals(eventBusId, "event_topic_moments_auth_scope_updated")) {
			switch (what) {
				case 105:
				case 106:
				case 107: {
					refreshParentGroupData2();
					reloadGroupData();
				}
				break;
				default: {
					super.onTPFEvent(eventBusId, what, arg1, arg2, data);
				}
				break;
			}
		} else {
			super.onTPFEvent(eventBusId, what, arg1, arg2, data);
		}
	}

	public final void updateTopBar() {
		// The back icon is cleared when the adapter asks for it; button 2 always shows
		// getRightButtonText.
		if (getAdapter().shouldHideBackButton()) {
			getTopBar().setButton(1, 0, 0);
		} else {
			getTopBar().setButton(1, IconRes2.topBarBackIcon, 0);
		}

		getTopBar().setButton(2, 0, getRightButtonText());
	}

	public final void updateHeaderLayout() {
		if (headerLayout == null) {
			return;
		}

		// These defaults serve the top level and are overwritten for a real subgroup with its
		// name, owners and service people.
		String title = WwUtil.getString(StringRes5.adminTitle);
		String description = StringFormatter.getString(StringRes5.headerDefaultDescription);
		String subDesc = null;
		int descEditable = 3;
		boolean hasSub = false;

		if (currentGroup != null && currentGroup.groupId > 0) {
			title = currentGroup.groupName;
			description = buildOwnerDescription(currentGroup);
			subDesc = buildServicePeopleDescription(currentGroup);
			descEditable = 1;
			hasSub = true;
		}

		headerLayout.setTitle(title, 1);
		headerLayout.setDescription(description, descEditable);
		if (currentGroup != null && currentGroup.groupId > 0) {
			headerLayout.setDescriptionTextColor(WwUtil.getColor(ColorRes5.groupDescription));
		} else {
			headerLayout.setDescriptionTextColor(WwUtil.getColor(ColorRes5.defaultDescription));
		}
		headerLayout.setSubDescription(subDesc, 1);
		// Any top-right info is cleared on each update.
		headerLayout.setTopRightInfo("");
		headerLayout.setRightInfoIconResId(hasSub ? IconRes2.headerRightInfoIcon : 0);
		// Only a real subgroup gets a click handler. It reports the click, split by admin status,
		// and opens the rule editor with currentGroup and ruleGroup under request 100. Each call
		// sets a new listener in place of the old one.
		if (hasSub) {
			headerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
						SS.report(79503205, "click_i_administrator", 1);
					} else {
						SS.report(79503205, "click_i_leader", 1);
					}
					Intent intent = EnterpriseCustomerServerEditScopeRuleActivity.createIntent(getActivity(), EnterpriseCustomerServerEditScopeRuleActivity.class, null,
							currentGroup, ruleGroup);
					startActivityForResult(intent, 100);
				}
			});
		}
	}

	public final void updateMemberViews() {
		// Returns when the header views are not built yet, for example when refreshView runs
		// before initHeaderViews.
		if (memberInfoView == null) {
			return;
		}

		// The strip and the add-member item are visible only for an admin at the top level with at
		// least one member; every other case hides both.
		if (WwUtil.size(memberList) > 0 && MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
			// 如果有可见范围，那么就显示出来，同时也显示添加按钮
			if (currentGroup != null && currentGroup.groupId > 0) {
				memberInfoView.setVisibility(View.GONE);
				ruleItemView.setVisibility(View.GONE);
			} else {
				memberInfoView.setVisibility(View.VISIBLE);
				ruleItemView.setVisibility(View.VISIBLE);
			}
		} else {
			memberInfoView.setVisibility(View.GONE);
			ruleItemView.setVisibility(View.GONE);
		}

		// The member list is rebuilt on every call, even while the views are hidden.
		List<CommonMemberInfoView.MemberInfo> sideList = new ArrayList<>();
		if (WwUtil.size(memberList) > 0) {
			for (ContactInfo member : memberList) {
				sideList.add(new MemberItem(member));
			}
		}

		memberInfoView.setMembers(sideList);
		memberInfoView.refresh();
	}

	/**
	 * Adapts a ContactInfo for CommonMemberInfoView. A null member yields the user placeholder
	 * icon and empty strings rather than throwing.
	 */
	public static class MemberItem implements CommonMemberInfoView.MemberInfo {

		public ContactInfo member;

		public MemberItem(ContactInfo member) {
			this.member = member;
		}

		@Override
		public int getDefaultPhotoRes() {
			// Members of type 3 get the party placeholder icon; all other types get the user one.
			if (member != null && member.getType() == 3) {
				return IconRes2.defaultPartyPhoto;
			}
			return IconRes2.defaultUserPhoto;
		}


		@Override
		public String getDisplayName() {
			if (member == null) {
				return "";
			}
			CharSequence name = member.getName();
			if (StringUtil.isBlankSequence(name)) {
				return "";
			}
			return name.toString();
		}

		@Override
		public String getPhotoUrl() {
			if (member != null) {
				return member.getPhotoUrl();
			}
			return "";
		}
	}

	public final void openVisualRangeEditor() {
		Logger5.log(TAG, "onAddContact");
		// onActivityResult has no handling for request 102, so any refresh after this editor
		// depends on the observer or on event-driven reloads.
		Intent intent = EnterpriseMomentsVisualRangeActivity.obtainIntent(getActivity());
		WwUtil.startActivityForResult(getActivity(), 102, intent);
	}

	// 给成员配置规则
	public final void openRuleEditor() {

		// Any non-null currentGroup with a groupId of 0 or more reports the lower-rule click,
		// split by admin status; a null group reports the plain rule click.
		if (currentGroup != null && currentGroup.groupId >= 0) {
			if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
				SS.report(79503205, "click_set_lower_rule_administrator", 1);
			} else {
				SS.report(79503205, "click_set_lower_rule_leader", 1);
			}
		} else {
			SS.report(79503205, "click_set_rule", 1);
		}

		if (currentGroup != null && currentGroup.levelId >= 4) {
			// 已经到达最大层级，不可添加下级
			return;
		}
		// Unlike the header click, this passes null as the first group and currentGroup as the
		// rule group. The result returns under request 100.
		Intent intent = EnterpriseCustomerServerEditScopeRuleActivity.createIntent(getContext(), EnterpriseCustomerServerEditScopeRuleActivity.class, null,
				null, currentGroup);// 给这个群组自身配置
		startActivityForResult(intent, 100);
	}

	public final void openMemberSelector() {
		Logger5.log(TAG, "onAddContact");

		// fillPermitIds fills slot 0 with vids and slot 1 with party ids (saveSnsPermit maps them
		// the same way), so the selector opens with the current members preselected. The request
		// code is 0.
		long[][] members = new long[][]{null, null};
		ContactMemberUtils.fillPermitIds(members, memberList);

		WwUtil.startActivityForResult(this, 0, ContactItemFactory.getInstance().obtainIntent_EnterpriseCustomerServerSelectActivity(getActivity(),
				WwUtil.toLongList(members[1]),
				WwUtil.toLongList(members[0]),
				new ContactSelectAdapter() {

					@Override
					public boolean onContactsSelected(final Activity activity, boolean requestJoinIn, boolean justSelectJoinedMembers, final IContactItem[] contactItems) {
						// An empty selection adds nothing. The first time for this account, a
						// non-cancelable tip dialog appears and the members are added only on the
						// positive button, which also finishes the selector activity. On later
						// selections they are added directly.
						if (WwUtil.isEmpty(contactItems)) {
							return false;
						}
						boolean tips = ConfigFactory.isMomentsAuthConfigTipsShown(AccountHolder.get().getVid());
						if (!tips) {
							DialogUtil.showNonCancelableDialog(activity, "",
									StringFormatter.getString(CorpManager.getInstance().isCurrentCorpEducationIndustry() ? StringRes5.authTipsMessageEducation : StringRes5.authTipsMessage),
									WwUtil.getString(StringRes5.confirmButton), null, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											if (which == DialogInterface.BUTTON_POSITIVE) {
												addMembers(contactItems);
												activity.finish();
											}
										}
									});
							// The flag is stored as soon as the dialog is shown, not when it is
							// confirmed, so the tip appears at most once per account vid.
							ConfigFactory.setMomentsAuthConfigTipsShown(true, AccountHolder.get().getVid());
							return true;
						}
						addMembers(contactItems);
						return false;
					}
				}));

	}

	/**
	 * Created once in initHeaderViews; updateMemberViews toggles it together with memberInfoView.
	 */
	public CommonItemView ruleItemView;// 可见成员的添加view

	/**
	 * 保存朋友圈的可见范围数据
	 */
	public final void saveSnsPermit() {
		// Sends the whole current memberList as the new permit, together with the version from the
		// last permitRsp read. A successful result changes nothing here; permitRsp keeps its old
		// value until a later load or observer push replaces it.
		long[][] members = new long[][]{null, null};
		ContactMemberUtils.fillPermitIds(members, memberList);

		Wxtimeline.SetSnsPermitReq req = new Wxtimeline.SetSnsPermitReq();
		req.vid = members[0];
		req.partyid = members[1];
		req.version = permitRsp.version;

		WxTimelineService.getWxTimelineService().SetSnsPermit(req, new ICommonPbDataCallback() {
			@Override
			public void onResult(int retCode, String errMsg, byte[] pbData) {
				// When the save fails, memberList is rebuilt from the last permit read.
				Logger5.log(TAG, "onSaveSnsPermitData()->SetSnsPermit onResult", retCode, errMsg);
				if (retCode != 0) {
					reloadMemberList();
				}
			}
		});
	}

	public final void openSubGroup2(WwCustomer.ServiceGroupData groupData) {
		// From the top level (rootGroup null), the tapped group becomes the root. For example,
		// tapping A gives root A, current A, rule null; tapping B from there gives root A, current
		// B, rule A.
		WwCustomer.ServiceGroupData rootGroupData = rootGroup;
		if (rootGroup == null) {
			rootGroupData = groupData;
		}
		Logger5.log(TAG, "openSubGroup()", rootGroupData == null ? "null" : rootGroupData.groupId,
				groupData == null ? "null" : groupData.groupId);
		addFragment(new MomentsManageScopeGroupListFragment(rootGroupData, groupData, currentGroup, scopeType), ViewIds3.fragmentContainer);
	}

	public final void reloadGroupData() {
		// The permit load and the subgroup load run independently, and each calls refreshView when
		// it finishes.
		loadSnsPermit();
		// refresh data
		long id = 0;
		// The id is currentGroup's groupId when there is a current group. At the top level it
		// stays 0 for admins, and for non-admins it is the default owner-admin group's id, or 0 if
		// there is none.
		if (currentGroup != null) {
			id = currentGroup.groupId;
		} else {
			boolean isAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
			if (!isAdmin) {
				// 如果是非管理员，默认读取我属于哪个群组
				WwCustomer.ServiceGroupData gdata = WxTimelineService.getWxTimelineService().DefaultOwnerAdminGroup();
				if (gdata != null) {
					id = gdata.groupId;
				}
			}
		}
		Logger5.log(TAG, "refreshData()", id);
		// refresh data
		serviceGroupManager.setGroupChangeListener(currentGroup, groupChangeListener);
		serviceGroupManager.loadSubGroups(id, serviceGroupListCallback);
	}

	public final void refreshParentGroupData2() {
		// Only a real subgroup is re-fetched. A matching group from the server replaces
		// currentGroup, and any non-empty reply with rc 0 triggers refreshView even if no id
		// matched.
		if (currentGroup != null && currentGroup.groupId > 0) {
			WxTimelineService.getWxTimelineService().GetServiceGroupListByIds(new long[]{currentGroup.groupId},
					new com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback() {
						@Override
						public void onResult(int rc, List<WwCustomer.ServiceGroupData> pbGroups) {
							Logger5.log(TAG, "refreshParentGroupData()-->onResult:", rc, WwUtil.size(pbGroups));
							if (rc == 0) {
								if (WwUtil.size(pbGroups) > 0) {
									for (WwCustomer.ServiceGroupData data : pbGroups) {
										Logger5.log(TAG, "refreshParentGroupData()-->onResult:", currentGroup.groupId, data.groupId, data.groupName);
										if (currentGroup.groupId == data.groupId) {
											currentGroup = data;
											break;
										}
									}
									refreshView();
								}
							}
						}
					});
		}
	}


	/**
	 * Of these callbacks only OnSnsPermitUpdated changes state; the rest log or do nothing.
	 */
	public IWxTimelineServiceObserver mWxTimelineServiceObserver = new IWxTimelineServiceObserver() {

		@Override
		public void OnTimelineNotifyMsgCountChange(int userCount) {

		}

		@Override
		public void OnNotifyMsgCountChange(int unreadCount) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnNotifyMsgCountChange()", unreadCount);
		}

		@Override
		public void OnTimelineDailySummaryCountChange(int userCount) {

		}

		@Override
		public void OnOneTimelineChanged(byte[] data) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnOneTimelineChanged()");
		}

		@Override
		public void OnSnsPermitUpdated(byte[] data) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnSnsPermitUpdated()");
			try {
				// A parse failure keeps the previous permitRsp, but the member list is reloaded
				// from it anyway.
				Wxtimeline.GetSnsPermitRsp permitRsp = Wxtimeline.GetSnsPermitRsp.parseFrom(data);
				if (permitRsp != null) {
					MomentsManageScopeGroupListFragment.this.permitRsp = permitRsp;
				}
			} catch (Throwable tr) {
				Logger5.log(TAG, "mWxTimelineServiceObserver OnSnsPermitUpdated onResult", tr);
			}
			reloadMemberList();
		}

		@Override
		public void OnSelfSnsPermitUpdated(boolean updatable) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnSelfSnsPermitUpdated()", updatable);
		}

		@Override
		public void OnCoverLikeChanged() {

		}

		@Override
		public void OnHasFailTimelineChanged(int userType) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnHasFailTimelineChanged()", userType);
		}

		@Override
		public void OnOneGroupTimelineChanged(byte[] data) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnOneGroupTimelineChanged()");
		}

		@Override
		public void OnTaskSent(long taskId) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnTaskSent()", taskId);
		}

		@Override
		public void OnTaskStoped(long taskId) {

		}

		@Override
		public void OnTotalSentFeedsCntChanged(int totalSent) {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnTotalSentFeedsCntChanged()", totalSent);
		}

		@Override
		public void OnMyAdminServiceGroupsChanged() {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnMyAdminServiceGroupsChanged()");
		}

		@Override
		public void OnServiceGroupListChanged() {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnServiceGroupListChanged()");
		}

		@Override
		public void OnNotifyMsgAdd() {
			Logger5.log(TAG, "mWxTimelineServiceObserver OnNotifyMsgAdd()");
		}

	};

	public final void reloadMemberList() {
		// When the permit holds neither party ids nor vids, the list is cleared and redrawn at
		// once. Otherwise the contacts are loaded asynchronously, and the callback assigns a new
		// list object to memberList.
		if (WwUtil.isEmpty(permitRsp.partyid) && WwUtil.isEmpty(permitRsp.vid)) {
			memberList.clear();
			refreshView();
			return;
		}
		ContactMemberUtils.loadContactInfos(permitRsp.vid, permitRsp.partyid, selectedDepartments, new ListCallback3() {
			@Override
			public void onListLoaded(List<ContactInfo> contactInfos) {
				memberList = contactInfos;
				refreshView();
			}
		});
	}

	public final void loadSnsPermit() {
		// The database read and the server read each overwrite permitRsp and reload the members,
		// so the reply that finishes last decides what is shown. rc is only logged; the payload is
		// parsed regardless, and a parse failure leaves the previous permitRsp in place.
		WxTimelineService.getWxTimelineService().GetSnsPermitFromDB(new ICommonPbDataCallback() {
			@Override
			public void onResult(int rc, String errmsg, byte[] pbData) {
				Logger5.log(TAG, "GetSnsPermitFromDB onResult", rc, errmsg);
				try {
					Wxtimeline.GetSnsPermitRsp permitRsp = Wxtimeline.GetSnsPermitRsp.parseFrom(pbData);
					if (permitRsp != null) {
						MomentsManageScopeGroupListFragment.this.permitRsp = permitRsp;
					}
				} catch (Throwable tr) {
					Logger5.log(TAG, "GetSnsPermitFromDB onResult", tr);
				}
				reloadMemberList();
			}
		});

		WxTimelineService.getWxTimelineService().GetSnsPermit(new ICommonPbDataCallback() {
			@Override
			public void onResult(int rc, String errmsg, byte[] pbData) {
				Logger5.log(TAG, "GetSnsPermit onResult", rc, errmsg);
				try {
					Wxtimeline.GetSnsPermitRsp permitRsp = Wxtimeline.GetSnsPermitRsp.parseFrom(pbData);
					if (permitRsp != null) {
						MomentsManageScopeGroupListFragment.this.permitRsp = permitRsp;
					}
				} catch (Throwable tr) {
					Logger5.log(TAG, "GetSnsPermit onResult", tr);
				}
				reloadMemberList();
			}
		});

	}


	/**
	 * Stores the subgroups that reloadGroupData requested and redraws everything, which rebuilds
	 * the list rows from them.
	 */
	public PersonManager.SubGroupListCallback serviceGroupListCallback = new PersonManager.SubGroupListCallback() {
		@Override
		public void onGroupsLoaded(List<WwCustomer.ServiceGroupData> groupDatas) {
			serviceGroups = groupDatas;
			refreshView();
		}
	};


	@Override
	public void onRelease() {
		super.onRelease();
		// Undoes the event registration and the observer added in initView, using the same array
		// and the same observer instance.
		WwUtil.getEventCenter().unregister(this, eventNames);
		WxTimelineService.getWxTimelineService().removeObserver(mWxTimelineServiceObserver);
	}


}

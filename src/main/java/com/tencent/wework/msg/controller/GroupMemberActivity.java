/*
 * Shows the members of one group conversation as a scrollable, searchable list, and runs the
 * member actions reachable from it: add, sort, remove, transfer admin and exit. GroupSettingEngine
 * is loaded with the conversation. buildMemberList turns its ConvMember records into filtered,
 * sorted IContactItems in mSortedMemberList, and updateListView hands that list to the adapter,
 * the search helper and the letter index. Event-bus topics trigger the same rebuild and refresh.
 * Searching sets isInSearch, which makes the list and top-bar refreshes stand aside while
 * onDataSearchResultCallback replaces the adapter data. Picker and sub-screens report back through
 * onActivityResult using request codes 100, 116 and 10000.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IExitConversationCallback;
import com.tencent.weworklocal.foundation.callback.IRemoveMembersCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessagePermissionCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.ActivityResultCallback;
import unnamed.ChatPermissionChecker;
import unnamed.ChooseCallback;
import unnamed.ChooseCallbackDefaults;
import unnamed.ClickFilter;
import unnamed.ContactNavigator;
import unnamed.ContactPickerCallback;
import unnamed.ContactSearchHelper;
import unnamed.ContactSelectRouter;
import unnamed.ConversationManager2;
import unnamed.ConversationMemberListAdapter;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ExpressionTextFormatter;
import unnamed.GroupSettingEngine;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.OnlineStatusService;
import unnamed.R;
import unnamed.RecyclerTapListener;
import unnamed.RelaxModeService;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.UserItem;
import unnamed.ViewUtil;
import unnamed.WeworkMember;

/**
 * The activity is its own listener for top-bar clicks, event-bus events, search results
 * (ChooseCallback), handler messages, index touches and list taps. The non-final members
 * (onPostInit, updateHeaderView, shouldFilterItem, shouldSkipMember, shouldSkipSearchItem,
 * onMemberClicked, openContactDetail) are hooks that do nothing or return false here.
 */
public class GroupMemberActivity extends SuperActivity implements TopBarView.OnButtonClickListener, TopBarView.OnTopBarDoubleClickListener, TPFEventListener, ChooseCallback<IContactItem>,
		Handler.Callback, ContactIndexTitleView.OnIndexTouchListener, RecyclerTapListener.ItemClickListener {

	private static final String TAG = "GroupMemberActivity";

	private static final int TRIPLE_REFRESH = 3;
	
	public long mConversationId;
	private long mUserId;

	/**
	 * The same array is passed to register in onCreate and to unregister in onDestroy. onTPFEvent
	 * compares the topic against these exact strings, so both places must change together.
	 */
	private static String[] TOPICS = {"event_topic_conversation_updata", "has_changed_remark",
			"event_topic_conversation_member_updata"};

	/**
	 * Read from the intent in initData, defaulting to 0. Value 1 switches the screen to removal
	 * use: the title shows the remove text, a tap asks to remove, long press is ignored, and
	 * buildMemberList drops the owner and other-corp members. Value 2 marks contact detail as
	 * opened from group management. Value 3 hides the add/more button.
	 */
	private int mPageType = 0;

	// views

	public TopBarView mTopBarView = null;

	public RecyclerView mMemberListView = null;

	private ContactIndexTitleView mIndexListView;

	public EmptyView mEmptyTextView = null;

	/**
	 * Its data is swapped between mSortedMemberList and the latest search result, so code that
	 * reads it back (refreshIndexTitles, fetchMemberStatus, taps) sees whichever list is showing.
	 */
	public ConversationMemberListAdapter mMemberListAdapter = null;
	
	/**
	 * Holds at most one placeholder entry per search, added by addSearchResultItem, and is cleared
	 * at the start of each accepted search callback. isSearchResultEmpty therefore tells whether
	 * the last search matched anything.
	 */
	private List<IContactItem> mSearchResultList =new ArrayList<IContactItem>(10);

	// 搜索帮助类
	public ContactSearchHelper mSearchHelper = null;

	// 搜索关键字
	public String mSearchKey = null;

	// 是否在搜索状态
	public boolean isInSearch = false;

	private int mRefreshCount = 0;

	// handler
	public Handler mHandler = null;
	
	private static final int REQUEST_CODE_SORT = 10;
	private DropdownMenu mDropdownMenu;
	/**
	 * The three DROP_MENU ids are stored as item ids in DropdownMenu.ItemData and read back as the
	 * long id in the menu click listener.
	 */
	private static final int DROP_MENU_ITEM_MEMBER_SORT = 0;
	private static final int DROP_MENU_ITEM_ADD_MEMBER = 1;
	private static final int DROP_MENU_ITEM_REMOVE_MEMBER = 2;

	/**
	 * Created when the field is initialised. It serves as the adapter's selection listener,
	 * decides in updateListView whether rows are checkable, and merges unit entries into search
	 * results. It is cancelled in onDestroy.
	 */
	private ContactPickerCallback unitGroupService = ContactNavigator.getInstance().newUnitGroupService();
	private boolean needUnitFilter = false;
    private HashSet<Long> mWaitForUpdateUserId = new HashSet<>();

	/**
	 * buildMemberList replaces this reference with a freshly built list each time. The same list
	 * object is also given to GroupSettingEngine.setContactItems and the adapter.
	 */
	public List<IContactItem> mSortedMemberList = new ArrayList<IContactItem>();
	public List<String> mSortedCorpNameList = new ArrayList<String>();

	/**
	 * A null context falls back to the application context. initData reads both extras back; if
	 * they are absent, each defaults to 0.
	 */
	public static Intent createIntent(final Context context, final long conversationId, final int pageType) {

		Context ctx = (context != null) ? context : WwUtil.appContext;
		Intent intent = new Intent(ctx, GroupMemberActivity.class);
		intent.putExtra("extra_key_conversation_id", conversationId);
		intent.putExtra("extra_key_page_type", pageType);

		return intent;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with unregister in onDestroy; the events arrive in
		// onTPFEvent.
		WwUtil.getEventBus().register(this, TOPICS);
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		this.setContentView(R.layout.activity_group_member);

		return null;
	}

	@Override
	public void onDetachedCallback() {
	}

	@Override
	public boolean isOrientationUser() {
		return true;
	}

	@Override
	public void onDestroy() {
		WwUtil.getEventBus().unregister(TOPICS,
				this);
		// Cancelling the unit-group service and clearing the handler come before super.onDestroy,
		// so no queued refresh runs against a destroyed activity.
		unitGroupService.cancel();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void initData(Context ctx, AttributeSet attrs) {
		super.initData(ctx, attrs);
		// Creates the handler here, ahead of any use. The remark-change event posts to it, and
		// onDestroy null-checks it.
		mHandler = new Handler(Looper.getMainLooper(), this);
		mRefreshCount = 0;
		if (getIntent() != null) {
			mConversationId = getIntent().getLongExtra("extra_key_conversation_id", 0);
			mPageType = getIntent().getIntExtra("extra_key_page_type", 0);
		}
		mUserId = AccountProvider.getInstance().getLoginUserId();
		// The second argument is the inverse of the unit-group flag; updateListView passes the
		// same value to setUsers.
		mSearchHelper = ContactNavigator.getInstance().initDataSearchHelper(this, !WwUtil.appConfig.isUnitGroupEnabled());
		
		// 会话成员列表
		mMemberListAdapter = new ConversationMemberListAdapter(this, 0);
		mMemberListAdapter.setSelectionListener(unitGroupService);
		mMemberListAdapter.setNoMoreData(GroupSettingEngine.getInstance().isManualSorted());
		// Needs mMemberListView to be set already, which bindView does with findViewById.
		mMemberListView.setLayoutManager(new LinearLayoutManager(this));
		// 设置adpater
		mMemberListView.setAdapter(mMemberListAdapter);
		
		// Routes taps to onItemClick and long presses to onItemLongClick, both of which look up
		// the row through the adapter.
		mMemberListView.addOnItemTouchListener(new RecyclerTapListener(this, mMemberListView, this));
		// 加载会话
		GroupSettingEngine.getInstance().loadConversation(mConversationId);
		// 构建会话成员列表
		buildMemberList();

		// Installed after the first build. Each accept call is delegated to shouldFilterItem,
		// which returns false in this class.
		this.mMemberListAdapter.filter = new ConversationMemberListAdapter.ContactItemFilter() {
			@Override
			public boolean accept(IContactItem item) {
				return GroupMemberActivity.this.shouldFilterItem(item);
			}
		};
		// 初始化完成后
		onPostInit();
	}

	public void onPostInit(){

	}

	@Override
	public void onPreInit() {
	}

	@Override
	public void bindView() {
		mTopBarView = (TopBarView) findViewById(R.id.activity_group_member_view_top_bar);
		mMemberListView = (RecyclerView) findViewById(R.id.activity_group_member_view_list);
		mIndexListView= (ContactIndexTitleView) findViewById(R.id.contact_list_tv_catalog);
		mEmptyTextView = (EmptyView) findViewById(R.id.activity_group_member_text_view_empty_result_text);
		mDropdownMenu = new DropdownMenu(this, WwUtil.getDimensionPixelSize(R.dimen.dropdown_menu_width));
	}

	public final void initTopView() {
		// 添加点击事件
		mTopBarView.setOnButtonClickedListener(this);
		mTopBarView.setOnDoubleClickedListener(this);
	}

	@Override
	public void initView() {
		// refreshView fills the adapter before fetchMemberStatus reads the adapter's contact
		// items. With the opposite order, the status request would cover an empty list.
		initTopView();
		refreshView();
		fetchMemberStatus();
	}

	/**
	 * 刷新界面的虚方法
	 */
	@Override
	public void refreshView() {
		// 刷新TopBar
		refreshTopBarIfNotSearching();

		// 刷新列表
		updateListView();

		// 刷新空View
		updateEmptyView();

		// 刷新头
		updateHeaderView();

	}
	public void updateHeaderView(){

    }
	// 检测是否可以发消息
	public boolean canSendMessage(){
		return ConversationEngine.getInstance().isConversationActive(mConversationId);
	}

	public final boolean isItemFlagEnabled() {
		// Returns false when the conversation has no local item, so openGroupSettingSelect3 then
		// asks for unit selection.
		final ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
		if ( conversationItem == null ) {
			return false;
		}

		return conversationItem.hasItemFlag();
	}

	/**
	 * 会话成员列表业务逻辑部分(Item)
	 */
	public void updateListView() {
		// Logs the list size, or "null", together with the search flag before deciding whether to
		// skip the refresh.
		Logger7.i(TAG, "updateListView",
				((mSortedMemberList != null) ? mSortedMemberList.size() : "null"),
				"isInSearch", isInSearch);
		// 是否处于搜索状态
		if (isInSearch) {
			return;
		}

		// 检查是否需要展示单位相关信息
		if (WwUtil.appConfig.isUnitGroupEnabled()) {
			// The result is kept in needUnitFilter and also decides whether list rows show check
			// boxes.
			needUnitFilter = unitGroupService.canSelect(mSortedMemberList);
			mMemberListAdapter.setCheckable(needUnitFilter);
		}

        // Only members whose User is non-null and local are passed to the search helper. The
        // adapter still receives the full mSortedMemberList.
        List<User> tmp = new ArrayList<>();
        for (final IContactItem cv : mSortedMemberList) {
            final User item = cv.getUser();
            if (item != null && item.isLocalUser()) {
                tmp.add(item);
            }
        }
        // The adapter is filled now and again when the helper reports back. The list shows at once
        // and is redrawn once the helper has taken the users.
        mSearchHelper.setUsers(tmp, !WwUtil.appConfig.isUnitGroupEnabled(), new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                mMemberListAdapter.setData(mSortedMemberList, new ConversationID(mConversationId));
            }
        });

		mMemberListAdapter.setData(mSortedMemberList, new ConversationID(mConversationId));

		// Runs after setData because the index letters come from the adapter's current items.
		refreshIndexTitles();
	}

	public void updateTopBarButtons(){
		// In page type 1, button 2 carries the remove-member title and button 16 the search icon;
		// button 8 is not set in this branch.
		if(mPageType == 1){
			mTopBarView.setButton(2, 0, WwUtil.getString(R.string.Dialog_Title_Remove_member));
			mTopBarView.setButton(16, R.drawable.icon_search, 0);
		}else{
			// 标题显示群成员数量
			String title = String.format(WwUtil.getString(R.string.Contact_group_member_count_prefix),
					Integer.valueOf(GroupSettingEngine.getInstance().getMemberCount()));
			// Button 8 appears only when the user can manage or adding needs confirmation, the
			// conversation is available, and the page type is not 3. It then shows either the more
			// icon or a text add button, depending on canShowMoreMenu.
			if ((GroupSettingEngine.getInstance().canManage()
					|| GroupSettingEngine.getInstance().isAddMemberNeedConfirm())
					&& ConversationEngine.checkConversationAvailable(this, mConversationId, "")
					&& !isSpecialPageType()) {
				if(canShowMoreMenu()){
					mTopBarView.setButton(8, R.drawable.icon_more, 0);
				}else{
					mTopBarView.setButton(8, 0, R.string.common_add);
					// 更新添加成员的按钮状态
					mTopBarView.setButtonEnableStyle(8, canSendMessage());
				}
			} else {
				// Zero icon and zero text clear button 8 when none of the conditions hold.
				mTopBarView.setButton(8, 0, 0);
			}
			mTopBarView.setButton(16, R.drawable.icon_search, 0);
			mTopBarView.setButton(2, 0, title);
		}
	}

	public final void refreshTopBarIfNotSearching(){
		if (isInSearch){
			return;
		}
		// Button 1 is the back button, which onTopBarViewButtonClicked sends to doBackClicked.
		mTopBarView.setButton(1,
				R.drawable.icon_back, 0);

		updateTopBarButtons();
	}

	public boolean isSearchResultEmpty() {
		return mSearchResultList == null || mSearchResultList.size() == 0;
	}

	@Override
	public void onTPFEvent(String eventTopic, int eventType, int param1, int param2, Object object) {
		// 会话更新事件
		if (TextUtils.equals(eventTopic, "event_topic_conversation_updata")) {
			// Event types 104 and 105 reload and rebuild even while searching. refreshView then
			// only touches the empty view and header, because its list and top-bar parts return
			// early.
			if (eventType == 104 || eventType == 105) {
                GroupSettingEngine.getInstance().loadConversation(mConversationId);
                buildMemberList();
                refreshView();
			}
		} else if (TextUtils.equals(eventTopic, "has_changed_remark")) {
			// Remark changes only redraw, after a 1000 ms delay on mHandler; the member list is
			// not rebuilt here.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					refreshView();
				}
			}, 1000);
		} else if (TextUtils.equals(eventTopic, "event_topic_conversation_member_updata") && eventType == 257
				&& !isInSearch && !isFinishing()) {
			buildMemberList();
			refreshView();
		}
	}

	/***
	 * 下面是点击事件
	 */
	@Override
	public void onTopBarViewButtonClicked(View v, int buttonId) {
		// Button 1 goes back, 8 opens the menu or adds members, and 16 starts search; any other id
		// is ignored.
		switch (buttonId) {
			case 1: {
				doBackClicked();
				break;
			}
			case 8: {
				doMore(v);
				break;
			}
			case 16:
				onSearchClicked();
				break;
		}
	}

	@Override
	public void onTopBarDoubleClicked() {
	}

	public final boolean isSpecialPageType() {
	    return mPageType == 3;
    }

	public final void doBackClicked() {
		// isInSearch must be cleared before refreshView, or updateListView would return early and
		// leave the search results on screen.
		if (isInSearch) {
			isInSearch = false;
			mTopBarView.setNoneSearchMode();
			refreshView();
			WwUtil.hideSoftInput(this);
			mMemberListView.scrollToPosition(0);
			return;
		}

		// Outside search, the back button refreshes the index titles, then closes the activity.
		refreshIndexTitles();
		finish();
	}

	public final void doMore(View v) {
		// Opens the dropdown when more than one action is available; otherwise goes straight to
		// the add flow.
		if (canShowMoreMenu()) {
			showDropdownMenuItems();
			mDropdownMenu.show(v);
		} else {
			checkAndOpenAddMember();
		}
	}


    public final void checkAndOpenAddMember() {
		// Checks run in order. The conversation must be active, then manager rights are checked,
		// then send permission is checked asynchronously. The selector opens only when the
		// callback returns 0.
		if (!canSendMessage()) {
			return;
		}
        if (GroupSettingEngine.getInstance().checkManagerAuthForConv(GroupMemberActivity.this)) {
            ConversationEngine.checkSendPermission(new ISendMessagePermissionCallback() {
				@Override
				public void onResult(int errorCode, String errorText) {
					Logger7.d(TAG, "initDropdownMenu", "ConversationEngine.checkSendMessagePermission", "onResult", "errorCode", errorCode, "errorText", errorText);
					if (errorCode != 0) {
						// Error 10506 opens the token verification dialog; any other non-zero code
						// shows the send-error tips with the server text.
						if (errorCode == 10506)//token失效
						{
							AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(GroupMemberActivity.this);
						}
						else {
							ConversationEngine.showSendMessageErrorTips(GroupMemberActivity.this, errorText);
						}
						return;
					}
					openGroupSettingSelect3();
				}
			});
        }
    }

    /**
	 * 添加本地搜索信息
	 */
	public void addSearchResultItem(List<IContactItem> resultList, int dataType) {
		// Adds one item built from dataType alone, not the results themselves. Three matches with
		// type -1001 add a single entry, which is enough for isSearchResultEmpty to return false.
		if (resultList != null && resultList.size() > 0) {
			IContactItem contactItem = ContactNavigator.getInstance().initContactItem(dataType, 0);
			mSearchResultList.add(contactItem);
		}
	}

	@Override
	public void finish() {
		super.finish();
		
		// 隐藏键盘
		WwUtil.hideSoftInput(this);
	}

	/** Rebuilds the member list from the engine and redraws it. */
	public void refreshMemberList() {
		buildMemberList();
		refreshView();
	}

	/**
	 * 构建会话成员列表
	 */
	public void buildMemberList() {
		// A null member list returns at once and keeps the previous mSortedMemberList.
		List<WwConversation.ConvMember> tmpMemberList = GroupSettingEngine.getInstance().getGroupMembers();
		if (tmpMemberList == null) {
			return;
		}

		final List<IContactItem> itemList = new ArrayList<IContactItem>(tmpMemberList.size());
		final long creatorId = GroupSettingEngine.getInstance().getOwnerVid();
		Logger7.d(TAG, "builderMemberList", "creatorId", creatorId);
		WwConversation.ConvMember creatorAbstractUser = GroupSettingEngine.getInstance().getOwnerMember();
		// Without an owner member, creatorCorpId is 0, and the cross-corp filter below cannot
		// match.
		final long creatorCorpId = creatorAbstractUser == null ? 0 : creatorAbstractUser.userCorpId;
		final boolean needFilterCorp = mPageType == 1;

		Logger7.i(TAG, "creatorCorpId: " + creatorCorpId);
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        // A missing conversation item counts as not a local room.
        final boolean isLocalRoom = conversationItem == null ? false : conversationItem.isLocalRoom();
		long creatorLocalCorpId;
		if (isLocalRoom) {
			// For the creator, the third argument comes from isSaasVid on the creator id; members
			// in the loop below pass isLocalRoom instead. Outside local rooms, creatorLocalCorpId
			// stays 0, which also turns the cross-corp filter off.
			WeworkMember creatorUser = ConversationManager2.getInstance().getUser(creatorId, mConversationId, User.isSaasVid(creatorId), null);
			creatorLocalCorpId = creatorUser != null ? creatorUser.getCorpId() : 0;
			Logger7.v(TAG, "builderMemberList creatorLocalCorpId: ", creatorLocalCorpId, "tmpUserAbstract is null", creatorUser == null);
		} else {
			creatorLocalCorpId = 0;
		}
		for (WwConversation.ConvMember member : tmpMemberList) {
			// shouldSkipMember is a hook that returns false here, so every member reaches the user
			// lookup.
			if (shouldSkipMember(member)) {
				continue;
			}
			User user = null;
            WeworkMember weworkMember = ConversationManager2.getInstance().getUser(member.userRemoteId, mConversationId, isLocalRoom, null);
            if (weworkMember != null) {
                user = weworkMember.getUser();
            }
			// Members with no user, or an invalid one, are logged and left out of the list.
			if (user != null && !UserItem.isInvalidUser(user)) {
				// Only in page type 1, the owner is dropped. With the cloud service open, so is
				// anyone whose corp differs from both creator corps. For example, with
				// creatorCorpId 5 and creatorLocalCorpId 7, a user in corp 9 is dropped and one in
				// corp 7 is kept.
				if (needFilterCorp
						&& (
						GroupSettingEngine.getInstance().isOwnerUser(user) ||// 过滤掉群主
								(CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin() &&//如果企业互联打开并且有有效的企业
										creatorCorpId > 0 &&
										user.getCorpId() != creatorCorpId &&//群主不是同一个企业
										creatorLocalCorpId > 0 && user.getCorpId() != creatorLocalCorpId)//群主不是同一个本地企业
						)) {
					continue;
				}

				itemList.add(ContactNavigator.getInstance().initContactItem(1, user, false, 0));
			} else {
				Logger7.e(TAG, "builderMemberList memeber user is null, user rid=" + member.userRemoteId + ", cid=" + this.mConversationId);
			}
		}

		boolean isManualSorted = GroupSettingEngine.getInstance().isManualSorted();
		Logger7.i(TAG, "updateList isManualSort", isManualSorted);
		// Manually sorted groups keep the engine's order; otherwise the items are sorted using the
		// owner vid.
		if(!isManualSorted){
			GroupSettingEngine.sortContactItems(itemList, GroupSettingEngine.getInstance().getOwnerVid(), mConversationId);
		}

		GroupSettingEngine.getInstance().setContactItems(itemList);
		mSortedMemberList = itemList;
	}

	public boolean shouldFilterItem(IContactItem item) {
		return false;
	}

	public boolean shouldSkipMember(WwConversation.ConvMember member){
		return false;
	}

	public final boolean isSelectMembersEnabled() {
		return false;
	}

	/**
	 * 刷新右侧索引栏
	 */
	public final void refreshIndexTitles() {
		// Reads the adapter's current items, which are the search results while searching, and
		// derives the sorted index letters using the owner vid.
		List<IContactItem> dataSource = mMemberListAdapter.getContactItems();
		List<String> firstLetters = ExpressionTextFormatter.getSortedNames(dataSource, GroupSettingEngine.getInstance().getOwnerVid());
		// The index is shown only when the adapter reports canLoadMore and the top bar is not in
		// search mode. Titles are set only when setVisibleOrGone returns true.
		final boolean hasMore = mMemberListAdapter.canLoadMore() && !mTopBarView.isSearchMode();
		final boolean shouldShow = hasMore;
		// Passing shouldShow means hiding never inflates the index view, while showing inflates it
		// if needed.
		final boolean needRefresh = ViewUtil.setVisibleOrGone(getIndexListView(shouldShow), shouldShow);
		if(needRefresh) {
			getIndexListView(true).setIndexTitles(firstLetters.toArray(new String[WwUtil.sizeOf(firstLetters)]));
		}
	}

	public final ContactIndexTitleView getIndexListView(boolean lazyLoading){
		// Inflates the view and attaches this activity as its touch listener only when the field
		// is null and lazyLoading is true. Otherwise the field is returned unchanged, which may be
		// null.
		if(mIndexListView == null && lazyLoading) {
			mIndexListView = (ContactIndexTitleView) ViewUtil.findOrInflate(getWindow().getDecorView(), R.id.contact_list_view, R.id.contact_list_tv_catalog);
			mIndexListView.setOnIndexTouchLisener(this);
		}

		return mIndexListView;
	}

	@Override
	public void onIndexTouchStart() {
	}

	@Override
	public void onIndexTouchEnd() {
	}

	@Override
	public void onIndexSelected(int index, String text) {
		Logger7.w(TAG, "onTouchingIndexChanged", "index", index, "touchLetter", text);
		// A letter with no matching row gives a position outside 0..itemCount-1, which is ignored
		// rather than scrolled to.
		int position = mMemberListAdapter.indexOfContact(text);
		if (position >= 0 && position < mMemberListAdapter.getItemCount()) {
			mMemberListView.scrollToPosition(position);
		}
	}

	// 展开搜索
	public void onSearchClicked(){
		// The flag is set before search mode starts, so event-driven refreshes stop replacing the
		// list. A null key makes search callbacks ignored until text is typed.
		isInSearch = true;
		mSearchKey = null;
		mTopBarView.setSearchMode(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit stores the lowercased text and starts a new conversation search;
				// results come back in onDataSearchResultCallback.
				String searchKey = s.toString().toLowerCase();
				mSearchKey = searchKey;

				callSearchMembers(GroupMemberActivity.this);
			}
		});
		mTopBarView.clearSearchKey();
		// The top bar is now in search mode, so the index bar is hidden here.
		refreshIndexTitles();
		updateHeaderView();
	}

	@Override
	public void onDataSearchResultCallback(@Nullable List<IContactItem> myItems, List<IContactItem> userItems,
			List<IContactItem> departmentItems, List<IContactItem> suggestChatGroupItems, List<IContactItem> suggestUnitedGroupItems,
			int userCorpCount, boolean hasMoreCorps, int status) {
		Logger7.v(TAG, "onDataSearchResultCallback isInSearch " + isInSearch);
		// 检测搜索key是否相同
		if ((mSearchKey != null && mSearchKey.equalsIgnoreCase(mSearchHelper.getSearchKey())) && isInSearch) {
			mSearchResultList.clear();
			WwConversation.ConvMember ownerMember = GroupSettingEngine.getInstance().getOwnerMember();
			final long loginCoVid = ownerMember == null ? 0 : ownerMember.userCorpId;
			final int pageType = mPageType;
			List<IContactItem> departmentIAndMatchUsers = new ArrayList<>();
			if (userItems != null && userItems.size() > 0) {
			    for (IContactItem userItem : userItems) {
                    // A user result is dropped when the hook skips it, when it is a filter user,
                    // or when it is not in mSortedMemberList, so search never shows non-members.
                    if (shouldSkipSearchItem(userItem)) {
                        continue;
                    }
                    if (userItem.getUser() != null && userItem.getUser().isFilterUser()) {
                        continue;
                    }
					if (!WwUtil.containsItem(mSortedMemberList, userItem)) {
						continue;
					}
					departmentIAndMatchUsers.add(userItem);
				}
			}


			// 添加唯一的单位组织选项
			if (WwUtil.appConfig.isUnitGroupEnabled()) {
				departmentIAndMatchUsers = this.unitGroupService.mergeItems(departmentIAndMatchUsers, mSortedMemberList);
			}

			// Adds the single placeholder to mSearchResultList, which updateEmptyView reads
			// through isSearchResultEmpty.
			addSearchResultItem(departmentIAndMatchUsers, -1001);

			// 排序
			GroupSettingEngine.sortContactItems(departmentIAndMatchUsers, GroupSettingEngine.getInstance().getOwnerVid(), mConversationId);
			mMemberListAdapter.setData(departmentIAndMatchUsers, new ConversationID(mConversationId));

			updateEmptyView();
		}
	}

	public boolean shouldSkipSearchItem(IContactItem item) {
		return false;
	}

	/**
	 * 更新空状态View
	 */
	public void updateEmptyView() {
		// The empty view shows only while searching with a non-blank key and no matches. A key of
		// spaces, or a null key, keeps it hidden.
		if (isInSearch && !StringUtils3.isBlankString(mSearchKey)
				&& isSearchResultEmpty()) {
			mEmptyTextView.setVisibility(View.VISIBLE);
		} else {
			mEmptyTextView.setVisibility(View.GONE);
		}
	}

	public final void openGroupSettingSelect3() {
		int maxSelectionCount = 100;
		// Unit selection is requested when the conversation item has no item flag. The last
		// argument is true because isSelectMembersEnabled returns false.
		boolean needUnit = !isItemFlagEnabled();
		boolean selectMemberEnable = isSelectMembersEnabled();
		ContactSelectRouter.getInstance().openGroupSettingSelect(this, maxSelectionCount, GroupSettingEngine.getInstance().getConversationId(), needUnit, !selectMemberEnable);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returns true, consuming the message, only for what 100; other messages are left to the
		// handler.
		return msg.what == 100;
	}

	/**
	 * Each static call helper forwards to the instance method. The anonymous callbacks in this
	 * class use these helpers instead of calling through GroupMemberActivity.this.
	 */
	public static void callSearchMembers(GroupMemberActivity instance0){
		instance0.searchMembers();
	}
	public final void searchMembers(){
		ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
		// Without a local conversation item, no search starts and the previous results stay on
		// screen. Otherwise the search is capped at 100.
		if (conversationItem == null) {
			return;
		}
		mSearchHelper.searchInConversation(mSearchKey, conversationItem.getConversation(), 100);
	}

	public static void callOpenGroupSettingSelect(GroupMemberActivity instance0){
		instance0.openGroupSettingSelect3();
	}
	public static void callAddMember(GroupMemberActivity instance0){
        instance0.checkAndOpenAddMember();
	}
	public static void callOpenGroupSettingRemove(GroupMemberActivity instance0){
        instance0.openGroupSettingRemove2();
	}
	public static void callRemoveMember(GroupMemberActivity instance0,long userId){
		instance0.removeMember(userId);
	}
	public static void callTransferAdmin(GroupMemberActivity instance0){
		instance0.checkAndTransferAdmin();
	}
	public static long getUserId(GroupMemberActivity instance0){
		return instance0.mUserId;
	}
	public static void callExitConversation(GroupMemberActivity instance0) {
		instance0.exitConversation();
	}
	public static void callTransferAdminTo(GroupMemberActivity instance0, IContactItem item) {
		instance0.transferAdminTo(item);
	}

	public final void removeMember(long userId) {
		// With no network, only a toast is shown and nothing is sent.
		if (!NetworkUtil.isNetworkAvailable()) {
			ToastUtil2.showToast(R.string.common_text_no_network, 2);
			return;
		}

		// Reloads the conversation into the engine before removing, so the removal targets this
		// conversation. The result goes to the shared removeMembersCallback.
		GroupSettingEngine.getInstance().loadConversation(mConversationId);
		GroupSettingEngine.getInstance().removeSingleMember(userId, removeMembersCallback);
	}

	/**
	 * Shared by single removal and the batch removal in request 116. A non-zero code shows the
	 * no-network toast; zero shows the deleted toast and counts the event. The list is not rebuilt
	 * here.
	 */
	private IRemoveMembersCallback removeMembersCallback = new IRemoveMembersCallback() {

		@Override
		public void onResult(int errorCode, Conversation conversation, String errorText) {
			if (0 != errorCode) {
				Logger7.e(TAG, "delete member err " + errorCode);
				ToastUtil2.showToast(R.string.common_text_no_network, 2);
			} else {
				Logger7.e(TAG, "delete member err " + errorCode, "error_msg: ", errorText);
				ToastUtil2.showToast(R.string.Toast_message_deleted, 1);

				StatisticsUtil.reportCount(78502618, "remove_member", 1);
			}

		}
	};

	public final void exitConversation() {
		if (!NetworkUtil.isNetworkAvailable()) {
			ToastUtil2.showToast(R.string.Dialog_has_no_Network, 2);
			return;
		}

		GroupSettingEngine.getInstance().exitConversation(new IExitConversationCallback() {

			@Override
			public void onResult(int errorCode, Conversation conversation, String errorText) {
				// Success sets result 1 and closes the activity. Code 10507 shows the server text
				// in an alert and keeps the activity open. Other codes toast and close.
				if (0 == errorCode) {
					setResult(1);
					StatisticsUtil.reportCount(78502618, "exit_conversation", 1);
					finish();
				} else {
					if (10507 == errorCode) {
						DialogUtil.showAlertDialog(GroupMemberActivity.this, null, errorText, WwUtil.getString(R.string.Dialog_btn_confirm), null);
					}

					else {
						Logger7.e(TAG, "exit conv err " + errorCode);
						ToastUtil2.showToast(R.string.Dialog_has_no_Network, 2);
						finish();
					}
				}
			}
		});
	}

	public final void checkAndTransferAdmin() {
		// Two dialog paths. Choosing 1 in either starts the transfer-with-exit screen with request
		// 10000, whose result code 2 is handled in onActivityResult. Any other choice re-enters
		// this method when isOutContact is true, or exits the conversation directly when it is
		// false.
		if (GroupSettingEngine.getInstance().isOutContact()) {
			GroupSettingEngine.getInstance().showManageDialog(this, new ICommonResultCallback() {
				@Override
				public void onResult(int errorCode) {
					if (errorCode == 1) {
						GroupSettingEngine.startMemberManageForResult(GroupMemberActivity.this,
								GroupAdminTransformWithExitActivity.class,
								10000);
					}
					else {
						callTransferAdmin(GroupMemberActivity.this);
					}
				}
			});
			return;
		}

		GroupSettingEngine.getInstance().showAdminDialog(this, new ICommonResultCallback() {
			@Override
			public void onResult(int errorCode) {
				if (errorCode == 1) {
					GroupSettingEngine.startMemberManageForResult(GroupMemberActivity.this,
							GroupAdminTransformWithExitActivity.class,
							10000);
				}
				else {
					exitConversation();
				}
			}
		});
	}
	
	public final void transferAdminTo(IContactItem data) {
		Logger7.d(TAG, "doTransferAdmin()");
		// A null item is ignored. Otherwise getUser() is dereferenced, so the item must carry a
		// user. The loading dialog is dismissed in mTransferAdminCallback.
		if(data == null) {
			return;
		}

		DialogUtil.showLoading(this, WwUtil.getString(R.string.Contact_changing_admin));
		GroupSettingEngine.getInstance().transferGroupAdmin(data.getUser().getInfo().remoteId, mTransferAdminCallback);
	}

	public void setResultOk() {
		setResult(1);
	}
	
	private ICommonConversationOperateCallback mTransferAdminCallback = new ICommonConversationOperateCallback() {
		
		@Override
		public void onResult(int errorCode, Conversation conversation, String errorText) {
			Logger7.i(TAG, "mTransferAdminCallback->onResult:", errorCode, "errMsg", errorText);
			// Dismisses the loading dialog first on every outcome. Code 10506 opens token
			// verification, other non-zero codes toast failure, and 0 sets result 1 and closes.
			DialogUtil.dismissLoading(GroupMemberActivity.this);
			if (errorCode == 10506)//token失效
			{
				AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(GroupMemberActivity.this);
			} else if (errorCode != 0) {
				ToastUtil2.showToast(R.string.Contact_turn_to_admin_failed, 2);
			} else {
				ToastUtil2.showToast(R.string.Contact_turn_to_admin_success, 1);
				setResultOk();
				finish();
			}
		}
	};

	@Override
	public void onItemClick(View view, int position) {
		// Rapid repeat taps are dropped before the row is looked up.
		if (ClickFilter.isFastClick()) {
			return;
		}
		IContactItem data = (IContactItem) mMemberListAdapter.getItem(position);
		if (data == null) {
			Logger7.e(TAG, "data null in pos:", position);
			return;
		}
		onMemberClicked(data);
	}

	public void onMemberClicked(@NonNull IContactItem data) {
		// Filter users ignore taps. In page type 1, a corp type of 22 shows the no-permission
		// dialog instead of the removal confirm; other page types open contact details.
		if (data.getUser().isFilterUser()) {
			return;
		}
		if (mPageType == 1) {
			if (EnterpriseMgrProvider.getInstance().getBriefCorpInfo(data.getUser().getInfo().corpid).corpType == 22) {
				showNoPermissionDialog();
			} else {
				showRemoveMemberDialog(data);
			}
		} else {
			openContactDetail(data.getUser());
		}
	}

	public void openContactDetail(User user) {
		ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
		ContactDetailActivity_Params params = new ContactDetailActivity_Params();
		params.conversationId = mConversationId;
		params.isFromWechatRecommemdation = false;
		params.fromGroupManagement = mPageType == 2;
		// External users in an external conversation open the external detail class that matches
		// the group kind, with 127. All other users open with -1 and no class.
		if (conversationItem != null && UserItem.isExternalUser(user) && conversationItem.isExternalConversation()) {
			Class detailActivityClass = conversationItem.isExternalGroup()
					? ContactNavigator.getInstance().getClassExternalGroupContactDetailActivity()
					: ContactNavigator.getInstance().getClassExternalContactDetailActivity();
			ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, new FriendAddType(102), 127,
					detailActivityClass, new UserSceneType(mConversationId), params);
			return;
		}
		ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, new FriendAddType(102), -1, null,
				new UserSceneType(mConversationId), params);
	}

	@Override
	public void onItemLongClick(View view, int position) {
		final IContactItem data = (IContactItem) mMemberListAdapter.getItem(position);
		// Long press does nothing in page type 1, for a null row, when the only row is an external
		// user, without operate rights, or for filter users.
		if (mPageType == 1) {
			return;
		}

		final IContactItem d = data;
		if (d == null) {
			Logger7.e(TAG, "data null in pos:", position);
			return;
		}

		if (mMemberListAdapter.getItemCount() == 1 && UserItem.isExternalUser(d.getUser())) {
			return;
		}

		if (!canOperateMember(d)) { // 检查是否无操作权限
			return;
		}

		if (d.getUser() != null && d.getUser().isFilterUser()) {
			return;
		}

		final List<String> items = new ArrayList<String>();
		items.add(WwUtil.getString(R.string.tranfer_to_admin));
		DialogUtil.showListDialog(this, null, items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0)
				{
					// If the single option targets the current user, it starts the admin transfer
					// or exit flow. For anyone else, manager rights are checked and the member is
					// removed.
					if (d.getUser().getInfo().remoteId == GroupMemberActivity.getUserId(GroupMemberActivity.this)){
						callTransferAdmin(GroupMemberActivity.this);
					}else if (GroupSettingEngine.getInstance().checkManagerAuthByRes(GroupMemberActivity.this,
														  GroupSettingEngine.getInstance().isWechatConversation() ?
																  R.string.Wechat_toast_removeMember_no_admin :
																  R.string.BUSINESS_CONVERSATION_TOAST_CANNOT_REMOVE_MEMBER_WITHOUT_MANAGE_AUTH)) {
						callRemoveMember(GroupMemberActivity.this, d.getUser().getInfo().remoteId);
					}
				}
			}
		});
	}

	// 检查当前用户能否操作该成员
	public final boolean canOperateMember(IContactItem data) {
		
		boolean isOwner;
		// When the conversation item is selected, enterprise admins may act on non-owner ids and
		// others only on owner ids. Otherwise the conversation must be available and the current
		// user an admin.
		if (data != null && ConversationEngine.getInstance().isItemSelected(mConversationId)) {
			long userId = UserItem.getUserRemoteId(data.getUser());
			if (EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin()) {
				isOwner = !UserItem.isOwnerId(userId);
			} else {
				isOwner = UserItem.isOwnerId(userId);
			}
		} else {
			isOwner = ConversationEngine.checkConversationAvailable(this, mConversationId, "") && isCurrentUserAdmin();
		}

		// 子管理员不能操作群主和其他子管理员
		if (isOwner && GroupSettingEngine.getInstance().isSubAdminConversation()) {
			ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
			if (conversationItem != null && data != null && data.getUser() != null && !UserItem.isExternalUser(data.getUser())
					&& (conversationItem.getCreatorId() == data.getUser().getRemoteId()
					|| conversationItem.isGroupSubAdmin(data.getUser().getRemoteId()))) {
				return false;
			}
		}

		return isOwner;
	}


	public final boolean canShowMoreMenu() {
		// 本地管理员
		if (MessageManager.getInstance().isGroupAdmin()) {
			return true;
		}

	    int itemCount = 0;
		if (isCurrentUserAdmin()) {
			++itemCount;

			if (canSendMessage()) {
				++itemCount;
			}

			if (canAddMember()) {
				++itemCount;
			}
		} else {
			if (canSendMessage()) {
				++itemCount;
			}

			if (canAddMember()) {
				++itemCount;
			}
		}
		
		// For example, a non-admin in an active conversation without SaaS admin rights counts 1,
		// so a plain add button is shown instead.
		return itemCount > 1;
	}
	
	public final boolean isCurrentUserAdmin() {

		// A selected item defers to enterprise admin status; otherwise group admin or sub-admin
		// conversation counts as admin.
		if (ConversationEngine.getInstance().isItemSelected(mConversationId)) {
			return EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin();
		}
		else {
			return MessageManager.getInstance().isGroupAdmin() || GroupSettingEngine.getInstance().isSubAdminConversation();
		}

	}
	
	public final boolean canAddMember() {
		return GroupSettingEngine.getInstance().isSaasAdmin();
	}

	public final void showRemoveMemberDialog(final IContactItem d) {
		if (d == null){
			return;
		}
		// The message embeds the member's summary. Only the positive button removes, through
		// removeMember, which checks the network first.
		DialogUtil.showConfirmDialog(this, null,
				WwUtil.formatString(R.string.Dialog_message_delete_member_conv,
						d.buildSummary(new ConversationID(mConversationId), UserInfo.isOtherCorpUser(d.getUser()), true, false)),
				WwUtil.getString(R.string.Dialog_btn_confirm), WwUtil.getString(R.string.wechat_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							callRemoveMember(GroupMemberActivity.this, d.getUser().getInfo().remoteId);
						}
					}
				});
	}

	public final void openGroupSettingRemove2() {

		final long conversationId = GroupSettingEngine.getInstance().getConversationId();
		// Request code 116 is handled in onActivityResult, which removes the chosen members in one
		// call.
		ContactSelectRouter.getInstance().openGroupSettingRemove(this, 116, conversationId);
	}

	public final void showNoPermissionDialog() {
		DialogUtil.showAlertDialog(GroupMemberActivity.this, null,
				WwUtil.getString(R.string.Dialog_message_ext_delete_tips),
				WwUtil.getString(R.string.Dialog_btn_confirm),
				null);
	}

	public final void fetchMemberStatus() {
		// Skips the work before the adapter exists. Online status and holiday info are requested
		// for the same user collection taken from the rows on screen.
		if (mMemberListAdapter != null) {
			Collection<User> users = OnlineStatusService.getInstance().toUsers(mMemberListAdapter.getContactItems());
			OnlineStatusService.getInstance().requestOnlineStatus(users);
			RelaxModeService.getInstance().batchFetchHolidayInfo_RelaxModeManager(users);
		}
	}

	public final void showDropdownMenuItems() {
		// The listener is reinstalled on each opening; the long id is cast back to the DROP_MENU
		// constant that was stored with the item.
		mDropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int itemId = (int)id;
				switch (itemId) {
					case DROP_MENU_ITEM_ADD_MEMBER:
						callAddMember(GroupMemberActivity.this);
						break;
					case DROP_MENU_ITEM_MEMBER_SORT: {
						WwUtil.startActivityForResult(GroupMemberActivity.this, REQUEST_CODE_SORT, GroupMemberSortActivity.obtainIntent(GroupMemberActivity.this));
					}
						break;

					case DROP_MENU_ITEM_REMOVE_MEMBER: {

					    // Removal asks for manager rights first and shows the wechat or business
					    // message when they are missing.
					    if (GroupSettingEngine.getInstance().checkManagerAuthByRes(GroupMemberActivity.this,
								GroupSettingEngine.getInstance().isWechatConversation() ?
										R.string.Wechat_toast_removeMember_no_admin :
										R.string.BUSINESS_CONVERSATION_TOAST_CANNOT_REMOVE_MEMBER_WITHOUT_MANAGE_AUTH)) {
							callOpenGroupSettingRemove(GroupMemberActivity.this);
						}
						
						break;
					}
					default:
						break;

				}
			}
		});
		
		// Items are added in the order add, sort, remove, each only when its own condition holds.
		// Add also needs the engine not to report an out contact.
		List<DropdownMenu.ItemData> datas = new ArrayList<>();
		if (canAddMember() && !GroupSettingEngine.getInstance().isOutContact()) {
			datas.add(new DropdownMenu.ItemData(R.drawable.drop_down_menu_add_msg_session,
					WwUtil.getString(R.string.Main_new_frd_or_digroup), DROP_MENU_ITEM_ADD_MEMBER));
		}
		if (canSendMessage()) {
			datas.add(new DropdownMenu.ItemData(R.drawable.drop_down_menu_member_sort,
					WwUtil.getString(R.string.drop_down_manage_member_sort), DROP_MENU_ITEM_MEMBER_SORT));
		}
		if (isCurrentUserAdmin()) {
			datas.add(new DropdownMenu.ItemData(R.drawable.drop_down_menu_delete_member,
					WwUtil.getString(R.string.del_member_title), DROP_MENU_ITEM_REMOVE_MEMBER));
		}
		mDropdownMenu.setData(datas);
	}

	@Override
	public void onItemsChanged(List users, List tmpUserList, List departments, List enterpriseGroups) {
		// Delegates to ChooseCallbackDefaults, so this activity adds no behaviour of its own here.
		ChooseCallbackDefaults.onItemsChanged(this, users, tmpUserList, departments, enterpriseGroups);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

			case 100: { // 添加成员
				ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
				// For local rooms the apply message is sent before the data null check, so it also
				// runs when data is null.
				if (conversationItem != null && conversationItem.isLocalRoom()) {
					ChatPermissionChecker.getInstance().sendLocalRoomApplyMessage(data, conversationItem.getConversation());
				}
				if (data != null) {
					final IContactItem[] contactItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
					final ArrayList<User> selection = new ArrayList<>();
					for (IContactItem item : contactItems) {
						selection.add(item.getUser());
					}
					Logger7.v(TAG, "onActivityResult ", GroupSettingEngine.getInstance().getConversationType(), selection.size());
					// Blocked selections return rather than break, so super.onActivityResult is
					// skipped on this path.
					if (GroupSettingEngine.getInstance().isItemsBlocked(this, contactItems)) {
						return;
					}
					//该群组是否需要邀请好友确认
					boolean needInviteConfirm = GroupSettingEngine.needInviteConfirm(mConversationId, selection);
					if (!needInviteConfirm) {// 不需要邀请好友确认
						GroupSettingEngine.getInstance().addMembersSimple(selection, GroupSettingEngine.getShareMessageData(), new ICommonConversationOperateCallback() {
							@Override
							public void onResult(int errorCode, Conversation conversation, String errorText) {
								if (0 != errorCode) {
									Logger7.e(TAG, "add member err " + errorCode);
									if (!NetworkUtil.isNetworkAvailable()) {
										ToastUtil2.showToast(R.string.Toast_Network_invite_friend_fail, 1);
									}
									else {
										ConversationEngine.handleAddMemberError(GroupMemberActivity.this, errorCode, errorText, false, selection, conversation, contactItems);
									}
								}
								else {
									ToastUtil2.showToast(R.string.Toast_Message_send_success, 1);
									StatisticsUtil.reportCount(78502618, "add_member_memberlist", 1);
									StatisticsUtil.reportCount(78502618, "appear_forward_history_room", 1);
								}
							}
						});
					}
					else {
						GroupSettingEngine.getInstance().addMembersDispatch(selection, mConversationId, GroupSettingEngine.getShareMessageData(), new ActivityResultCallback() {
							@Override
							public void onResult(int errorCode, String errorText) {
								Logger7.d(TAG, "mGroupSettingEngine onResult errorCode: ", errorCode);
								// In the confirmation path, codes 0 and 6 set result 1 and close.
								// For other codes, handleAddMemberError decides whether to toast,
								// and the toast appears only when offline.
								if (errorCode == 0 || errorCode == 6) {
									setResult(1);
									finish();
								}
								else {
									boolean needToastErrorText = ConversationEngine.handleAddMemberError(GroupMemberActivity.this, errorCode, errorText, true, selection);
									if (needToastErrorText) {
										Logger7.e(TAG, "create group err " + errorCode);
										if (!NetworkUtil.isNetworkAvailable()) {
											ToastUtil2.showToast(R.string.Toast_Network_invite_friend_fail, 1);
										}
									}
								}
							}
						});
					}
				}
				break;
			}

			case 116: { // 管理状态之选择要被移除的成员
				if (data == null) {
					Logger7.i(TAG, "移出成员数据为空1");
					break;
				}
				// When offline, this returns instead of breaking, so super.onActivityResult is not
				// called for this request.
				if (!NetworkUtil.isNetworkAvailable()) {
					Logger7.i(TAG, "网络有误");
					ToastUtil2.showToast(R.string.common_text_no_network, 2);
					return;
				}
				IContactItem[] contactItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
				if (contactItems == null) {
					Logger7.i(TAG, "移出成员数据为空2");
					break;
				}

				ArrayList<User> selection = new ArrayList<User>();
				for (int i = 0, len = contactItems.length; i < len; ++i) {
					selection.add(contactItems[i].getUser());
				}
				GroupSettingEngine.getInstance().removeMembers(selection, removeMembersCallback);
				break;
			}

			case 10000: {
				// Result code 2 from the transfer-with-exit screen leads to exitConversation, with
				// its own network check.
				if (resultCode == 2) {
					exitConversation();
				}
				break;
			}
		}
		// Reached after every case that breaks, including unknown request codes such as
		// REQUEST_CODE_SORT.
		super.onActivityResult(requestCode, resultCode, data);
	}


}

/*
 * Shows the members of one group conversation as an A–Z sorted list with a letter index, a search
 * mode, and a top bar whose guide entry depends on a privilege check. buildRobotList reads members
 * from GroupSettingEngine, wraps each one as a contact item, sorts them into mSortedMemberList and
 * starts an async creator lookup. updateListView2 then pushes the items and creators into the
 * adapter. Typed search text goes to the search helper, and the results come back through
 * onDataSearchResultCallback. The event-center topics registered in initData trigger rebuilds, and
 * onDestroy unregisters them. initData and initView both use views that bindView assigns.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseCallback;
import unnamed.ClientMarkManager;
import unnamed.ContactNavigator;
import unnamed.ContactSearchHelper;
import unnamed.DrawableRes2;
import unnamed.ExpressionTextFormatter;
import unnamed.GroupRobotListAdapter;
import unnamed.GroupSettingEngine;
import unnamed.Logger3;
import unnamed.OpenApiEngine;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.UserManagerProvider;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class GroupRobotListActivity extends SuperActivity implements AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener, ContactIndexTitleView.OnIndexTouchListener, ChooseCallback<IContactItem> {
    private static final String TAG = "GroupRobotListActivity";
    /**
     * The topics handled in onTPFEvent. The same array is registered in initData and unregistered
     * in onDestroy.
     */
    private static String[] TOPICS = new String[]{"event_topic_conversation_updata", "tpf_robot_updated"};
    /**
     * Remote id of the conversation, read from the intent extra in initData. It stays 0 when the
     * extra is absent.
     */
    public long mConversationId;
    public ContactSearchHelper mSearchHelper;
    /**
     * The last typed search text. It is null right after entering search mode, and search
     * callbacks are only applied while it equals the helper's current key.
     */
    public String mSearchKey;
    public TopBarView mTopBarView;
    private ContactIndexTitleView mIndexListView;
    private SuperListView mMemberListView;
    private EmptyView mEmptyTextView;
    /**
     * Set from onSearchClicked until back is pressed. While it is true, updateListView2 and
     * refreshTopBar return early, so the full list and the normal top bar do not replace the
     * search state.
     */
    private boolean isInSearch;
    /**
     * Cleared on each accepted search callback and appended to only by addSpecialContactItem.
     * isSearchResultEmpty and the empty view read it.
     */
    private List<IContactItem> mSearchResultList = new ArrayList(10);
    /**
     * Sorted items for every member. buildRobotList replaces it with a new list rather than
     * mutating it, and loadCreators indexes into it.
     */
    private List<IContactItem> mSortedMemberList = new ArrayList<>();
    /**
     * Creator users from the last successful loadCreators callback. Each creator is matched to a
     * robot by comparing its remote id with the profile's creatorVid.
     */
    private List<User> mCreatorList = new ArrayList();
    private GroupRobotListAdapter mMemberListAdapter;

    /**
     * A null context falls back to the application context. The extra key must match the one
     * initData reads.
     */
    public static Intent newIntent(Context context, long conversationId) {
        if (context == null) {
            context = WwUtil.applicationContext;
        }
        Intent intent = new Intent(context, GroupRobotListActivity.class);
        intent.putExtra("extra_key_conversation_id", conversationId);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        WwUtil.getEventCenter().register(this, TOPICS);
        if (getIntent() != null) {
            mConversationId = getIntent().getLongExtra("extra_key_conversation_id", 0L);
        }
        mSearchHelper = ContactNavigator.getInstance().initDataSearchHelper(this);
        mMemberListAdapter = createMemberListAdapter();
        mMemberListView.setAdapter(mMemberListAdapter);
        mMemberListView.setOnItemClickListener(this);
        GroupSettingEngine.getInstance().loadConversation(mConversationId);
        buildRobotList();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Returns null because the layout is installed directly through setContentView.
        setContentView(ResourceIds6.groupRobotListLayout);
        return null;
    }

    @Override
    public void initView() {
        initTopView();
        refreshView();
    }

    public final void initTopView() {
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void bindView() {
        mTopBarView = findViewById(ViewIds4.groupRobotTopBar);
        mMemberListView = findViewById(ViewIds4.groupRobotMemberList);
        mIndexListView = findViewById(ViewIds4.contactIndexTitle);
        mEmptyTextView = findViewById(ViewIds4.groupRobotEmptyView);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        switch (button) {
            case 1:
                onBackClick();
                break;
            case 16:
                onSearchClicked();
                break;
            case 8:
                showRobotGuide();
                break;
            default:
                break;
        }
    }

    public final void showRobotGuide() {
        RobotGuideListFragment.Companion.start(this, mConversationId);
    }

    @Override
    public void onBackClick() {
        if (isInSearch) {
            isInSearch = false;
            mTopBarView.setNoneSearchMode();
            refreshView();
            WwUtil.hideSoftInput(this);
        } else {
            updateIndexTitles();
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position with no item is logged and ignored instead of opening a detail page.
        IContactItem contactItem = (IContactItem) mMemberListAdapter.getItem(position);
        if (contactItem == null) {
            Logger3.error(TAG, "data null in pos:", position);
            return;
        }
        openRobotDetail(contactItem.getUser());
    }

    /**
     * robotType 1 opens the auto-reply detail class without a request code. Every other type
     * starts the detail page with param.requestCode, so its result can reach onActivityResult.
     */
    public final void openRobotDetail(User user) {
        GroupRobotDetailActivity.Param param = new GroupRobotDetailActivity.Param();
        param.conversationId = mConversationId;
        param.robotProfile = user.getRobotProfile();
        GroupRobotDetailActivity.Param realParam = prepareParam(param);
        if (realParam.robotProfile.robotType == 1) {
            //自动回复机器人详情，走那边的详情页面。
            realParam.cls = GroupRobotAssistantDetailFroAutoReplyActivity.class;
            GroupRobotDetailActivity.startActivity(this, realParam);
        } else {
            GroupRobotDetailActivity.startActivityWithRequestCode(this, realParam.requestCode, realParam);
        }
    }

    /**
     * Overridable hook that can adjust the detail parameters. By default it returns the same
     * object unchanged.
     */
    public GroupRobotDetailActivity.Param prepareParam(GroupRobotDetailActivity.Param param) {
        return param;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebuilds only for request code 1 with RESULT_OK when the engine reports more than 100
        // members. For example, 101 members triggers a rebuild and 100 does not.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (GroupSettingEngine.getInstance().getMemberCount() > 100) {
                buildRobotList();
                refreshView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overridable member filter. By default every member passes.
     */
    public List<User> filterUsers(List<User> users) {
        return users;
    }

    @Override
    public void onIndexTouchStart() {
    }

    @Override
    public void onIndexTouchEnd() {
    }

    @Override
    public void onIndexSelected(int prevIndex, String touchLetter) {
        Logger3.verbose(TAG, "onTouchingIndexChanged", "index", prevIndex, "touchLetter", touchLetter);

        // Maps the touched letter to a list position. A result outside 0..count-1, such as -1,
        // leaves the scroll position unchanged.
        int section = mMemberListAdapter.getPositionForLetter(touchLetter);
        if (section >= 0 && section < mMemberListAdapter.getCount()) {
            mMemberListView.setSelection(section);
        }
    }

    @Override
    public void onTPFEvent(String topic, int msg, int error, int arg2, Object arg3) {
        // Conversation updates are handled only for msg 104 or 105. A conversation left with no
        // members closes the screen. Otherwise the list is rebuilt and any active search is run
        // again. Robot updates do the same without the empty check.
        if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
            if (msg == 104 || msg == 105) {
                GroupSettingEngine.getInstance().reloadMemberMap();
                if (isConversationEmpty()) {
                    finish();
                    return;
                }
                buildRobotList();
                refreshView();
                searchIfNeeded();
            }
        } else if (TextUtils.equals(topic, "tpf_robot_updated")) {
            GroupSettingEngine.getInstance().reloadMemberMap();
            buildRobotList();
            refreshView();
            searchIfNeeded();
        }
    }


    /**
     * Reloads the conversation each time. A null or empty member list returns early, keeping the
     * previous sorted list and creators. The owner id is only used for logging.
     */
    public final void buildRobotList() {
        GroupSettingEngine.getInstance().loadConversation(mConversationId);
        List<User> userList = filterUsers(GroupSettingEngine.getInstance().getMemberList());

        if (WwUtil.isEmpty(userList)) {
            return;
        }
        List<IContactItem> contactItemList = new ArrayList(userList.size());
        long creatorId = GroupSettingEngine.getInstance().getOwnerVid();
        Logger3.info(TAG, "builderRobotList", "creatorId", creatorId, "member count", userList.size());
        for (User user : userList) {
            IContactItem item = ContactNavigator.getInstance().initContactItem(1, user, false);
            contactItemList.add(item);
            if (item.getItemId() == creatorId) {
                Logger3.info(TAG, "builderRobotList", "creatorId", UserInfo.newUserInfo(item.getUser()));
            }
        }

        long start = System.currentTimeMillis();
        ClientMarkManager.getInstance().sortByAZComparator(contactItemList);
        mSortedMemberList = contactItemList;
        // Must follow the assignment above, because loadCreators builds its id array from
        // mSortedMemberList.
        loadCreators();
        Logger3.info(TAG, "builderRobotList() sortByAZComparator time cost:", System.currentTimeMillis() - start);
        updateIndexTitles();
    }

    @Override
    public void onDataSearchResultCallback(List<IContactItem> superList,
                   List<IContactItem> userList,
                   List<IContactItem> orgList,
                   List<IContactItem> chatHisList, List<IContactItem> appList, int resultFrom,
                   boolean isFinished, int type) {
        Logger3.debug(TAG, "onDataSearchResultCallback userList size", WwUtil.sizeOf(userList),
                "convList size", WwUtil.sizeOf(orgList), "chatHisList size", WwUtil.sizeOf(chatHisList));

        // Results apply only when they belong to the current key, so late results for an older key
        // are dropped. Any other case, including a null key, just calls refreshView.
        if ((mSearchKey != null) && mSearchKey.equals(mSearchHelper.getSearchKey())) {
            mSearchResultList.clear();
            List<IContactItem> searchResultList = new ArrayList<>();
            if (userList != null && userList.size() > 0) {
                for (IContactItem item : userList) {
                    // Skips items whose user is a conversation API. It keeps only items already in
                    // mSortedMemberList, which limits results to this conversation's members.
                    boolean isRobot = item.getUser() != null && item.getUser().isConversationApi();
                    if (!isRobot && WwUtil.contains(mSortedMemberList, item)) {
                        searchResultList.add(item);
                    }
                }
            }
            // Adds a special item with flag -1001 to mSearchResultList, but only when this search
            // produced at least one match.
            addSpecialContactItem(searchResultList, -1001);
            ConversationID cid = new ConversationID(mConversationId);
            ClientMarkManager.getInstance().sortByAZComparator(searchResultList, GroupSettingEngine.getInstance().getOwnerVid(), 0, new long[0], cid);

            // For each result, takes the first creator whose remote id equals the robot's
            // creatorVid. Results without a profile or a matching creator add nothing, so this
            // list can be shorter than the results and is not index-aligned with them.
            List<User> robotCreatorList = new ArrayList<>();
            for (IContactItem item : searchResultList) {
                for (User creator : mCreatorList) {
                    if (item.getUser().getRobotProfile() != null && item.getUser().getRobotProfile().creatorVid == creator.getRemoteId()) {
                        robotCreatorList.add(creator);
                        break;
                    }
                }
            }
            mMemberListAdapter.setData(searchResultList, robotCreatorList, cid);
            updateEmptyView();
        } else {
            refreshView();
        }
    }

    /**
     * Inflates the index view from its stub only when it is not yet bound and isSearch is true. A
     * call with false before that returns null.
     */
    public final ContactIndexTitleView getIndexListView(boolean isSearch) {
        if ((mIndexListView == null) && isSearch) {
            mIndexListView = (ContactIndexTitleView) ViewUtil.findOrInflate(getWindow().getDecorView(), ViewIds4.indexTitleStub, ViewIds4.contactIndexTitle);
            mIndexListView.setOnIndexTouchLisener(this);
        }
        return mIndexListView;
    }

    /**
     * Titles come from the sorted names of the adapter's current items. The index is shown only
     * when the adapter enables it and the top bar is not in search mode.
     */
    public final void updateIndexTitles() {
        List<IContactItem> items = mMemberListAdapter.getItems();
        ArrayList<String> indexTitles = new ArrayList<>(ExpressionTextFormatter.getSortedNames(items, GroupSettingEngine.getInstance().getOwnerVid()));
        boolean isSearchRange = mMemberListAdapter.isIndexEnabled() && !mTopBarView.isSearchMode();
        boolean show = ViewUtil.setVisible(getIndexListView(isSearchRange), isSearchRange);
        if (show && indexTitles != null) {
            ContactIndexTitleView titleView = getIndexListView(true);
            titleView.setIndexTitles(indexTitles.toArray(new String[WwUtil.sizeOf(indexTitles)]));
        }
    }

    public boolean isSearchResultEmpty() {
        return (mSearchResultList == null || mSearchResultList.size() == 0);
    }

    public boolean isConversationEmpty() {
        List<User> mMemberList = GroupSettingEngine.getInstance().getMemberList();
        return mMemberList.size() == 0;
    }

    /**
     * Entering search clears the key. After that, every text change stores the new key and starts
     * a search.
     */
    public void onSearchClicked() {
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
                String str = s.toString();
                mSearchKey = str;
                searchByKey();
            }
        });
        mTopBarView.clearSearchKey();
        updateIndexTitles();
    }

    public final void addSpecialContactItem(List<IContactItem> resultItems, int item_flag) {
        if ((resultItems != null) && (resultItems.size() > 0)) {
            IContactItem specialItem = ContactNavigator
                    .getInstance().initContactItem(item_flag, 0);
            mSearchResultList.add(specialItem);
        }
    }

    /**
     * Re-runs the search after data changes, but only while in search mode with a non-empty key.
     */
    public final void searchIfNeeded() {
        if (isInSearch) {
            if (!TextUtils.isEmpty(mSearchKey)) {
                searchByKey();
            }
        }
    }

    /**
     * Searches only when ConversationEngine knows the conversation. Otherwise nothing happens and
     * no callback arrives.
     */
    public final void searchByKey() {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (conversationItem != null) {
            mSearchHelper.searchInConversation(mSearchKey, conversationItem.getConversation(), 116);
        }
    }

    public GroupRobotListAdapter createMemberListAdapter() {
        return new GroupRobotListAdapter(this);
    }

    public final void loadCreators() {

        // One slot per sorted member. A member without a robot profile leaves 0 in its slot.
        long[] objects = new long[mSortedMemberList.size()];
        for (int i = 0; i < objects.length; i++) {
            RobotProfileProtocol.RobotProfile profile = mSortedMemberList.get(i).getUser().getRobotProfile();
            if (profile != null) {
                objects[i] = profile.creatorVid;
            }
        }

        UserManagerProvider.getUserManager().getUserByIdWithScene(objects, 4, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                // The creator list is replaced as a whole, and only on error code 0 with a
                // non-null array. The refresh is skipped in search mode by updateListView2 itself.
                if ((errorCode == 0) && (users != null)) {
                    List<User> creators = new ArrayList<>();
                    for (User u: users) {
                        creators.add(u);
                    }

                    mCreatorList = creators;
                    // 更新界面
                    updateListView2();
                }
            }
        });

    }

    /**
     * Starts false, so the guide button has no label until the privilege check returns true.
     */
    private boolean isAddGroupBotPrivilege = false;

    public final void loadAddGroupBotPrivilege() {
        // Each refreshView starts a new check. The callback redraws the top bar with the result.
        OpenApiEngine.checkAddGroupBotPrivilege(new ICommonBooleanCallback() {
            @Override
            public void onResult(boolean result) {
                isAddGroupBotPrivilege = result;
                refreshTopBar();
            }
        });
    }

    public final void refreshTopBar() {
        if (isInSearch) {
            return;
        }

        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        // The guide label is cleared when only the owner can manage and this user cannot, or when
        // the privilege is missing, or when the conversation is hidden.
        if ((GroupSettingEngine.getInstance().isOwnerManagerOnly() && !GroupSettingEngine.getInstance().canManage()) || !isAddGroupBotPrivilege
                || (conversationItem != null && conversationItem.isHidden())) {
            mTopBarView.setButton(8, 0, 0);// 没权限和隐藏没有入口
        } else {
            mTopBarView.setButton(8, 0, ResourceIds11.groupRobotGuide);
        }
        mTopBarView.setButton(16, DrawableRes2.iconSearch, 0);
        mTopBarView.setButton(2, 0, ResourceIds11.groupRobotListTitle);
        mTopBarView.setButton(1, DrawableRes2.iconBack, 0); // 返回
    }

    @Override
    public void refreshView() {
        // Draws the top bar and list first and the empty view after. The async privilege check
        // comes last and redraws the top bar when it returns.
        refreshTopBar();
        updateListView2();
        updateEmptyView();
        loadAddGroupBotPrivilege();
    }

    public final void updateListView2() {
        Logger3.info(TAG, "updateListView()",
                mSortedMemberList != null ? mSortedMemberList.size() : "null", "isInSearch", isInSearch);
        if (isInSearch) {
            return;
        }
        // A null or empty sorted list leaves the adapter's current data unchanged.
        if ((mSortedMemberList != null) && (mSortedMemberList.size() > 0)) {
            mMemberListAdapter.setData(mSortedMemberList, mCreatorList, new ConversationID(mConversationId));
            updateIndexTitles();
        }
    }

    public final void updateEmptyView() {
        // Visible only in search mode with a non-empty key and an empty mSearchResultList.
        if (isInSearch && !StringUtils3.isEmpty(mSearchKey)
                && isSearchResultEmpty()) {
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops search results from reaching this activity after it is destroyed.
        if (mSearchHelper != null) {
            mSearchHelper.releaseResultListener();
        }
        WwUtil.getEventCenter().unregister(TOPICS, this);
    }

}

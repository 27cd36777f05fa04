/*
 * Shows the members of one conversation who are listed in its financial disagreement vids, with
 * their count, and opens a member's contact detail on tap. The conversation id comes in through
 * the intent built by newIntent and is read in initData. refreshView loads that conversation into
 * GroupSettingEngine, and updateList then reads the group members back from it, keeps only the
 * disagreeing ones and hands them to the adapter. Event-center topics subscribed in onCreate and
 * released in onDestroy trigger refreshView again, either at once or after a delay on mHandler.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ConversationMemberListAdapter;
import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.ContactPickerCallback;
import unnamed.ClickFilter;
import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.Logger7;
import unnamed.RecyclerTapListener;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.TPFEventListener;
import unnamed.UserManagerProvider;
import unnamed.ViewIds4;
import unnamed.ConversationManager2;

public class FinancialAgreementActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        TopBarView.OnTopBarDoubleClickListener, TPFEventListener,
        Handler.Callback, RecyclerTapListener.ItemClickListener {

    private static final String TAG = "FinancialAgreementActivity";

    /**
     * Topics passed both to subscribe in onCreate and to unsubscribe in onDestroy; onTPFEvent
     * matches on these exact strings.
     */
    private static String[] TOPICS = {
            "event_topic_conversation_updata",
            "has_changed_remark",
    };

    private long mConversationId;
    private TopBarView mTopBarView = null;
    private RecyclerView mMemberListView = null;
    private EmptyView mEmptyTextView = null;
    private ConversationMemberListAdapter mMemberListAdapter = null;
    /**
     * Last list given to the adapter; replaced in updateList only after the vids array was found
     * non-null.
     */
    private List<IContactItem> mMemberList = new ArrayList<>();
    public Handler mHandler = null;
    private ConfigurableTextView mDisagreeCountTextView;
    /**
     * Unit-group selection helper: it is the adapter's selection listener, decides checkability in
     * updateList and is cancelled in onDestroy.
     */
    private ContactPickerCallback unitGroupService = ContactNavigator.getInstance().newUnitGroupService();
    private boolean needUnitFilter = false;

    /**
     * A null context falls back to WwUtil.appContext so the intent can still be built; the extra
     * key must match the one read in initData.
     */
    public static Intent newIntent(Context context, long conversationId) {
        Context context2;
        if (context == null) {
            context2 = WwUtil.appContext;
        } else {
            context2 = context;
        }
        Intent intent = new Intent(context2, FinancialAgreementActivity.class);
        intent.putExtra("extra_key_conversation_id", conversationId);
        return intent;
    }

    /**
     * Asks for online status and holiday info of whatever the adapter currently holds, so it only
     * has effect after updateList has filled it; initView calls it right after refreshView for
     * that reason.
     */
    public final void refreshMemberStatus() {
        if (this.mMemberListAdapter != null) {
            Collection<User> users = UserManagerProvider.getUserManager().toUsers(this.mMemberListAdapter.getContactItems());
            UserManagerProvider.getUserManager().requestOnlineStatus(users);
            ConfigManager2.getInstance().batchFetchHolidayInfo_RelaxModeManager(users);
        }
    }

    public final void updateTopBarButton() {
        // Button slot 1 carries the back icon; onTopBarViewButtonClicked treats type 1 as back.
        this.mTopBarView.setButton(1, DrawableRes2.ic_back, 0);
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(ViewIds4.top_bar_view);
        this.mMemberListView = (RecyclerView) findViewById(ViewIds4.member_list_view);
        this.mDisagreeCountTextView = (ConfigurableTextView) findViewById(ViewIds4.disagree_count_text);
        this.mEmptyTextView = (EmptyView) findViewById(ViewIds4.empty_view);
    }

    public final void doBackClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        WwUtil.onActivityFinish(this);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Bound to the main looper so the delayed refresh posted in onTPFEvent runs on the UI
        // thread.
        this.mHandler = new Handler(Looper.getMainLooper(), this);
        if (getIntent() != null) {
            // A missing extra leaves the id at 0.
            this.mConversationId = getIntent().getLongExtra("extra_key_conversation_id", 0);
        }
        this.mMemberListAdapter = new ConversationMemberListAdapter(this, 0);
        this.mMemberListAdapter.setSelectionListener(this.unitGroupService);
        // With manual sorting on, the adapter is told there is no more data.
        this.mMemberListAdapter.setNoMoreData(GroupSettingEngine.getInstance().isManualSorted());
        this.mMemberListView.setLayoutManager(new LinearLayoutManager(this));
        this.mMemberListView.setAdapter(this.mMemberListAdapter);
        RecyclerView recyclerView = this.mMemberListView;
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(this, recyclerView, this));
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Sets the content view directly and returns null instead of an inflated view.
        setContentView(ResourceIds6.activity_financial_agreement);
        return null;
    }

    public final void initTopView() {
        this.mTopBarView.setOnButtonClickedListener(this);
        this.mTopBarView.setOnDoubleClickedListener(this);
    }

    @Override
    public void initView() {
        initTopView();
        refreshView();
        refreshMemberStatus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks drops a pending delayed refresh so refreshView cannot run after
        // the activity is destroyed.
        WwUtil.getEventCenter().unsubscribe(TOPICS, this);
        this.unitGroupService.cancel();
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int i) {
        // Taps arriving too quickly after a previous one are ignored.
        if (!ClickFilter.isFastClick()) {
            IContactItem item = (IContactItem) this.mMemberListAdapter.getItem(i);
            // A position with no item is only logged, and nothing is opened.
            if (item == null) {
                Logger7.warn(TAG, "data null in pos:", Integer.valueOf(i));
                return;
            }
            ContactDetailActivity_Params params = new ContactDetailActivity_Params();
            params.conversationId = this.mConversationId;
            params.userSceneType = new UserSceneType(this.mConversationId);
            params.friendAddType = new FriendAddType(102);
            ContactNavigator.getInstance().start_ContactDetailActivity(this, item.getUser(), -1, params);
        }
    }

    @Override
    public void onItemLongClick(View view, int i) {
    }

    @Override
    public void onTPFEvent(String topic, int code, int arg1, int arg2, Object type) {
        if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
            // Only codes 104 and 105 of the conversation topic refresh the list; other codes are
            // ignored.
            if (code == 104 || code == 105) {
                refreshView();
                return;
            }
            return;
        } else if (TextUtils.equals(topic, "has_changed_remark")) {
            // Remark changes are refreshed after 1000 ms instead of at once; each event posts its
            // own runnable, so several events give several refreshes.
            this.mHandler.postDelayed(new Runnable() {
                public void run() {
                    FinancialAgreementActivity.this.refreshView();
                }
            }, 1000);
            return;
        } else {
            return;
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int type) {
        if (type == 1) {
            doBackClicked();
        }
    }

    @Override
    public void refreshView() {
        // Must run before updateList, which reads the members this call loads into
        // GroupSettingEngine.
        GroupSettingEngine.getInstance().loadConversation(this.mConversationId);
        updateTopBarButton();
        updateList();
        updateEmptyView();
    }

    public final void updateEmptyView() {
        // The empty view is hidden on every refresh, even when no member is listed.
        this.mEmptyTextView.setVisibility(View.GONE);
    }

    public final void updateList() {
        List<WwConversation.ConvMember> groupMembers = GroupSettingEngine.getInstance().getGroupMembers();
        // When members or the conversation item are missing, the count text and the list keep
        // their previous contents.
        if (groupMembers != null) {
            ArrayList arrayList = new ArrayList(groupMembers.size());
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
            if (conversationItem != null && conversationItem.getConvInfo() != null) {
                long[] arr = conversationItem.getConvInfo().GetFinancialDisagreeVids();
                // A null vids array counts as 0, so the count text is still updated before the
                // early return below.
                int disagreeCount = arr != null ? arr.length : 0;
                Logger7.log(4, TAG, "updateList", "count", Integer.valueOf(disagreeCount));

                mDisagreeCountTextView.setText(WwUtil.formatString(ResourceIds11.financial_disagree_count, Integer.valueOf(disagreeCount)));
                if (arr == null) {
                    return;
                }

                boolean isExternal = conversationItem.isExternal();
                // Boxed copy of the vids so List.contains can be used; each member check scans it
                // linearly.
                List arrayList2 = new ArrayList();
                for (long l : arr) {
                    arrayList2.add(Long.valueOf(l));
                }
                // Keeps group order and drops members whose user is null; e.g. vids [7, 9] and
                // members 7, 8, 9 give items for 7 and 9, and the count text shows 2.
                for (WwConversation.ConvMember convMember : groupMembers) {
                    User user = ConversationManager2.getInstance().getUser(convMember.userRemoteId, mConversationId, isExternal, null).getUser();
                    if (user != null && arrayList2.contains(user.getRemoteId())) {
                        arrayList.add(ContactNavigator.getInstance().initContactItem(1, (User) user, false, 0));
                    }
                }
                boolean isManualSort = GroupSettingEngine.getInstance().isManualSorted();
                Logger7.log(4, TAG, "updateList", "isManualSort", Boolean.valueOf(isManualSort));
                // Reorders by owner and conversation only when the group is not manually sorted; a
                // manual order is kept as it came from the members list.
                if (!isManualSort) {
                    GroupSettingEngine.sortContactItems(arrayList, GroupSettingEngine.getInstance().getOwnerVid(), this.mConversationId);
                }

                // The filtered list is also stored back into GroupSettingEngine, not just shown.
                GroupSettingEngine.getInstance().setContactItems(arrayList);
                this.mMemberList = arrayList;
                if (WwUtil.config.isUnitGroupEnabled()) {
                    // Checkboxes are enabled only when unit grouping is on and the helper can
                    // select from this list.
                    this.needUnitFilter = this.unitGroupService.canSelect(arrayList);
                    this.mMemberListAdapter.setCheckable(this.needUnitFilter);
                }
                this.mMemberListAdapter.setData(this.mMemberList, new ConversationID(this.mConversationId));
            }
        }
    }

    @Override
    public void onTopBarDoubleClicked() {

    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns false: mHandler is used only for postDelayed runnables, and no message is
        // handled here.
        return false;
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }
}

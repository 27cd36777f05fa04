/*
 * Drives one page of a contact list: a department level of the organisation tree, or another list
 * kind chosen by listType, with its top bar, letter index, empty state and footers.
 * loadContactData picks a data source, and results come back through onGetContactAndDepartments or
 * a direct call into handleContactAndDepartmentGot. That method either adopts the root department
 * and reloads, or sorts and indexes the rows, prepends special entry rows, appends group-corp
 * folders, stores the result in contactList and schedules refreshView. refreshView pushes
 * contactList, sectionIndexes and currentDept to the adapter and then updates the empty view,
 * footers and index bar. Department, contact-service, group-corp, notification, TPF-event and
 * local-broadcast listeners rebuild or reload the list; they are registered in initData and
 * initView and removed in onDestroy and onDestroyView. contactMode 1 is a batch selection mode
 * that changes the top bar and item clicks until exitBatchMode.
 */
package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.moai.platform.osslog.OSSLOG_UnitOrganization;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonGuideActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ContactDetailBaseViewModel;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.friends.api.FriendsAddActivity_Params;
import com.tencent.wework.friends.api.OutFriendListActivityKey;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.ICustomerManager;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICheckPartyRelationCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IDepartmentManagerCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.DomainInfo;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;
import com.tencent.weworklocal.foundation.observer.IContactServiceObserver;
import com.tencent.weworklocal.foundation.observer.IDepartmentObserver;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;
import com.tencent.weworklocal.foundation.observer.IGroupCorpServiceObserverObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import moai.oss.local.KvDefine;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import unnamed.StringUtil;
import unnamed.ContactDataUtil;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.ActivityStackManager2;
import unnamed.FriendsProvider;
import unnamed.TpfEventHandler;
import unnamed.NameCardManager;
import unnamed.CrossDeployState;
import unnamed.ContactPageHost;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.PartyReportUtil;
import unnamed.Logger3;
import unnamed.DepartmentManager;
import unnamed.MatchedContactCallback;
import unnamed.ContactListAdapter3;
import unnamed.ContactPagingFetcher;
import unnamed.FeatureSwitch;
import unnamed.WaterMaskUtil;
import unnamed.WebNavigator;
import unnamed.CommonSelectIntentBuilder;
import unnamed.ContactSortUtil;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColorRes16;
import unnamed.AppConfig;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.IdRes9;
import unnamed.TaskExecutor2;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.ContactApi;
import unnamed.SaasLoginManager;
import unnamed.OpenApiManager;
import unnamed.ContactDataHandler;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.ConfirmDialogBuilder;
import unnamed.FeatureFlags4;
import unnamed.PartyReport;
import unnamed.ArrayUtil3;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;
import unnamed.LocalBroadcastHelper;

public class ContactListFragment extends SuperFragment implements TopBarView.OnButtonClickListener, TopBarView.OnTopBarDoubleClickListener, View.OnClickListener, ContactDataHandler, TpfEventHandler {
    private static final String EVENT_TOPIC_DEPARTMENT_UPDATA = "event_topic_department_updata";
    public static final String EVENT_TOPIC_REFRESH_DELETE = "topic_refresh_delete";
    private static final String EVENT_TOPIC_REFRESH_ROOT_FORCE = "topic_refresh_root_force";
    public static final String EVENT_TOPIC_REFRESH_SELECT = "topic_refresh_select";
    private static final String SEPERATOR = ";";
    private static final String TAG = "ContactListFragment";
    /**
     * Topics registered in initData and unregistered in onDestroy; onTPFEvent compares the
     * incoming topic name against each of these five strings to pick its handling.
     */
    public static final String[] eventTopics = {EVENT_TOPIC_DEPARTMENT_UPDATA, EVENT_TOPIC_REFRESH_ROOT_FORCE, EVENT_TOPIC_REFRESH_SELECT, EVENT_TOPIC_REFRESH_DELETE, "event_topic_font_level_changed"};
    /**
     * Page origin passed to the adapter as list style; isRootDepartment,
     * isLimitDisplayOrganization, buildDropdownItems and updateNoRightsView branch on it, and
     * navDepartment derives the child page's value from it.
     */
    public int fromType;
    /**
     * Names of the departments above this page; navDepartment copies it and appends the current
     * department name before giving it to the child page.
     */
    public ArrayList<String> mDepartmentPath;
    public TextView countHintView;
    public TextView mRetryButton;
    /**
     * Static, so shared by every instance: set when a department row is clicked and read, then
     * reset to 0, by whichever handler first builds a list while AppConfig.o is set.
     */
    public static long openDepartmentStartTime;
    /**
     * Static start stamp written at the end of initData; updateListAndDepartment measures the
     * first load cost against it.
     */
    public static long loadStartTime;
    public Context context = null;
    public SuperListView listView = null;
    public ContactListAdapter3 adapter = null;
    public Department currentDept = null;
    /**
     * Depth value handed down by the parent through setExtraCount; toSyncProgressPercent2 falls
     * back to it when the current department is not found in the user department cache.
     */
    public int mExtraCount = 0;
    public View emptyView = null;
    public View emptyPrimaryView = null;
    public View emptySecondaryView = null;
    public ImageView emptyImage = null;
    public TextView emptyText = null;
    public TextView countTextView = null;
    public RelativeLayout inviteFooter = null;
    public TextView inviteText = null;
    public CollectionFileListLoadMoreView mLoadMoreView = null;
    public ContactIndexTitleView indexTitleView = null;
    public TextView indexHintText = null;
    public ProgressBar progressBar = null;
    /**
     * Index titles built by buildAZIndex or buildIndexWithoutSort, or null when sortAndGroup sees
     * fewer than 20 users; refreshView hands them to the adapter and updateIndexTitleView to the
     * index bar.
     */
    public String[] sectionIndexes = null;
    /**
     * The list last built by a result handler; refreshView shows it, and the rebuild paths
     * re-filter it, so it must hold the final rows including special and group-corp entries.
     */
    public List<ContactItem> contactList = null;
    public List<ContactItem> externalContactList = null;
    /**
     * Group-corp folder rows built by loadGroupCorpList, or null when none are cached;
     * appendGroupCorpFolder adds them at the end of the root page.
     */
    public List<ContactItem> groupCorpList = null;
    /**
     * Number of user ids in the last result, added to by paging; a positive value makes
     * handleAdminMenu offer the batch-move entry.
     */
    public int memberCount = 0;
    public DropdownMenu dropMenu = null;
    public ContactPageHost pageHost = null;
    /**
     * Rows in the last result, 0 while the display is limited; loadContactData resets it to 0 and
     * isListCountUninit treats -1 as not yet counted.
     */
    public int listCount = 0;
    /**
     * Chooses the data source in loadContactData: 2 reads the profile star list, 3 favourites, 1
     * matched contacts and any other value the department data; many UI branches also test it.
     */
    public int listType = 0;
    /**
     * True when the last page held 3000 rows or more, the page size used by both loaders, so
     * another page may exist.
     */
    public boolean hasMoreData = false;
    /**
     * Set by loadMoreIfNeeded and cleared by both result handlers, so at most one next-page
     * request runs at a time.
     */
    public boolean isLoadingData = false;
    /**
     * Set once shouldFinishLoading reports the department data as loaded; updateNoRightsView uses
     * it to choose between a loading hint and an empty message.
     */
    public boolean hasLoaded = false;
    /**
     * True when the last callback brought no department, rows or ids and the error code was not
     * 10509; drives the retry button.
     */
    public boolean isLoadFailed = false;
    public boolean searchFocused;
    public String searchKeyword = "";
    /**
     * First row of the root result, kept so isRootDepartment can compare ids under multi-root
     * mode.
     */
    public ContactItem rootItem = null;
    /**
     * Rows after the first in a multi-root or extra-root result; the root page re-adds them on
     * each rebuild and handleItemClick reports clicks on them separately.
     */
    public List<ContactItem> unitSubItems = new ArrayList<>();
    public boolean isLimitedMode = false;
    public WeworkNotificationListener notificationListener = null;
    public INotificationObserver notificationObserver = null;
    /**
     * Long press is ignored for list types 4 and 7, opens the item action menu for rows with a
     * user and is consumed otherwise; both click kinds share handleItemClick.
     */
    public ContactListAdapter3.ContactListAdapterListener adapterListener = new ContactListAdapter3.ContactListAdapterListener() {
        @Override
        public boolean onItemLongClick(View view, int position, ContactItem item) {
            if (ContactListFragment.this.listType == 4 || ContactListFragment.this.listType == 7) {
                return false;
            }
            if (item != null && item.getUser() != null) {
                ContactListFragment.this.openContactItem(item);
                return true;
            }
            return true;
        }

        @Override
        public void onItemClick(View view, int position, ContactItem item) {
            ContactListFragment.this.handleItemClick(view, position, item);
        }

        @Override
        public void onItemViewClick(View view, int position, ContactItem item) {
            ContactListFragment.this.handleItemClick(view, position, item);
        }
    };
    /**
     * Large-arch sync snapshots compared by shouldFinishLoading, which copies bigArchSyncState
     * into bigArchState once a sync that was at state 5 on the root page reaches state 3.
     */
    public SyncDepartmentState bigArchState = null;
    public SyncDepartmentState bigArchSyncState = null;
    /**
     * Added to the department service in initView and removed in onDestroyView, so it only listens
     * while the view exists.
     */
    public IDepartmentServiceObserver departmentServiceObserver = new SyncStateObserver(this);
    /**
     * Keeps the load time reports to the first non-empty result of each instance.
     */
    public boolean hasReportedLoadTime = false;
    /**
     * Posted through replaceCallbackOnMainThreadAfterAnimation, which takes this same instance
     * each time, so several results arriving together can share one refresh.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            ContactListFragment.this.refreshView();
        }
    };
    /**
     * The Handler is bound to the looper of the thread that builds the fragment; message 103 turns
     * the adapter's rows into users and asks for their online status and holiday info in one
     * batch.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 103) {
                Collection<User> users = UserManagerProvider.getUserManager().toUsers(
                        ContactItem.asInterfaceList(ContactListFragment.this.adapter.getDataList()));
                UserManagerProvider.getUserManager().requestOnlineStatus(users);
                ConfigManager2.a().batchFetchHolidayInfo_RelaxModeManager(users);
            }
        }
    };
    /**
     * Touching the index bar cancels any pending hint hide; selecting "%" scrolls without showing
     * the hint, any other title shows it; lifting the finger hides it 200 ms later, with the
     * earlier post removed first so only one is pending.
     */
    public ContactIndexTitleView.OnIndexTouchListener indexTouchListener = new ContactIndexTitleView.OnIndexTouchListener() {
        @Override
        public void onIndexTouchStart() {
            ContactListFragment.this.refreshHandler.removeCallbacks(ContactListFragment.this.hideTipRunnable);
            ContactListFragment.this.searchFocused = true;
        }

        @Override
        public void onIndexSelected(int indexPosition, String indexString) {
            if ("%".equals(indexString)) {
                ContactListFragment.this.searchContacts("%");
            } else {
                ContactListFragment.this.showIndexHint();
                ContactListFragment.this.searchContacts(indexString);
            }
        }

        @Override
        public void onIndexTouchEnd() {
            ContactListFragment.this.searchFocused = false;
            ContactListFragment.this.refreshHandler.removeCallbacks(ContactListFragment.this.hideTipRunnable);
            ContactListFragment.this.refreshHandler.postDelayed(ContactListFragment.this.hideTipRunnable, 200L);
        }
    };
    public HideTipRunnable hideTipRunnable = new HideTipRunnable();
    /**
     * 0 for normal browsing; handleBatchMoveMember2 sets 1, which switches the adapter view mode,
     * the top bar and item clicks until exitBatchMode resets it.
     */
    public int contactMode = 0;
    /**
     * Registered on currentDept by registerDepartmentObserver and removed from it in
     * onDestroyView.
     */
    public IDepartmentObserver departmentObserver = new DepartmentObserver(this);
    /**
     * Reloads the page when contact type 7 with group type 0 reports unread entries or a full sync
     * finishes, and rebuilds from contactList when extra contacts change; a deletion rebuilds only
     * if no extra contact remains.
     */
    public IContactServiceObserver contactServiceObserver = new IContactServiceObserver() {
        @Override
        public void OnApplyUnReadCountChanged(int unReadCount) {
            if (ContactListFragment.this.adapter != null) {
                ContactListFragment.this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void OnContactListUnradCountChanged(int contactType, int groupType, int unreadCount) {
            Logger7.d(TAG, "mContactServiceObserver->OnContactListUnradCountChanged()", contactType, groupType, unreadCount);
            if (contactType == 7 && groupType == 0 && unreadCount > 0) {
                ContactListFragment.this.loadContactData(true, false);
            }
        }

        @Override
        public void OnSyncContactFinish(int type, boolean isFullUpdate) {
            Logger7.d(TAG, "mContactServiceObserver->OnSyncContactFinish()", type, isFullUpdate);
            if (isFullUpdate) {
                ContactListFragment.this.loadContactData(true, false);
            }
        }

        @Override
        public void OnExtraContactDeleted(long[] array) {
            if (!ContactService.getService().HasExtraContact()) {
                ContactListFragment.this.rebuildCurrentList();
            }
        }

        @Override
        public void OnExtraContactChanged(User user) {
        }

        @Override
        public void OnExtraContactListChanged() {
            ContactListFragment.this.rebuildCurrentList();
        }
    };
    /**
     * Any change to the cached group root list reloads the group-corp folder rows, which rebuilds
     * the root page through onGroupCorpListUpdated2.
     */
    public IGroupCorpServiceObserverObserver groupCorpObserver = new IGroupCorpServiceObserverObserver() {
        @Override
        public void OnCorpGroupRootListChanged() {
            Logger3.h(TAG, "mGroupCorpServiceObserver --> OnCorpGroupRootListChanged()");
            ContactListFragment.this.loadGroupCorpList();
        }
    };
    public FavoriteDepartmentBroadcastReceiver favoriteReceiver = null;
    /**
     * Percentage from toSyncProgressPercent; any value above 0 replaces the list type 0 title, and
     * refreshAfterSyncProgress resets it to 0 once it reaches 100.
     */
    public int syncProgress = 0;
    /**
     * Set by handleArchSyncNotification when a nonzero status arrives while progress is 0;
     * showSyncErrorIfNeeded clears it on each call.
     */
    public boolean hasSyncError = false;

    public ContactListFragment() {
    }

    /**
     * Data for the guide screen that handleAdminMenu opens from its last entry: title, icon, tips
     * and link text, plus three detail rows when AppConfig.w or AppConfig.G is set and four
     * otherwise, the extra one being DrawableRes14.g0 with StringRes13.W4.
     */
    public final CommonGuideActivity.InitDataHolder buildGuideHolder() {
        CommonGuideActivity.InitDataHolder holder = new CommonGuideActivity.InitDataHolder();
        holder.mTopbarTitle = WwUtil.t1(StringRes13.P4);
        holder.mIconResId = DrawableRes14.a;
        holder.mTipsWording = WwUtil.t1(StringRes13.a);
        holder.mUrlStr = WwUtil.t1(StringRes13.Z4);
        if (AppConfig.w || AppConfig.G) {
            CommonGuideActivity.DetailItem[] detailitem = {new CommonGuideActivity.DetailItem(DrawableRes14.k0, WwUtil.t1(StringRes13.V4)), new CommonGuideActivity.DetailItem(DrawableRes14.r1, WwUtil.t1(StringRes13.X4)), new CommonGuideActivity.DetailItem(DrawableRes14.k1, WwUtil.t1(StringRes13.Y4))};
            holder.mItems = detailitem;
        } else {
            CommonGuideActivity.DetailItem[] detailitem2 = {new CommonGuideActivity.DetailItem(DrawableRes14.k0, WwUtil.t1(StringRes13.V4)), new CommonGuideActivity.DetailItem(DrawableRes14.g0, WwUtil.t1(StringRes13.W4)), new CommonGuideActivity.DetailItem(DrawableRes14.r1, WwUtil.t1(StringRes13.X4)), new CommonGuideActivity.DetailItem(DrawableRes14.k1, WwUtil.t1(StringRes13.Y4))};
            holder.mItems = detailitem2;
        }
        return holder;
    }

    /**
     * Puts the chosen title into the hint bubble and jumps to the adapter position of that
     * section; scrollToIndex may then load the next page.
     */
    public void searchContacts(String str) {
        if (this.listView == null) {
            return;
        }
        TextView textView = this.indexHintText;
        if (textView != null) {
            textView.setText(str);
        }
        int index = this.adapter.getPositionOfSection(str);
        scrollToIndex(index);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setFromType(int from) {
        this.fromType = from;
        if (this.adapter != null) {
            this.adapter.setListStyle(from);
        }
    }

    /**
     * Clearing currentDept lets isRootDepartment report the root for most fromType values, so the
     * reload asks for the root level again and handleContactAndDepartmentGot picks the department
     * from the first result.
     */
    public void resetRootAndRefresh() {
        if (FeatureSwitch.p()) {
            ContactService.getService().addContactServiceObserver(this.contactServiceObserver);
        }
        this.currentDept = null;
        reloadRootDepartmentIfNeeded();
    }

    public boolean isListCountUninit() {
        return this.listCount == -1;
    }

    public void showIndexHint() {
        // 0 is View.VISIBLE: the hint bubble is only shown while the index bar itself is visible.
        if (this.indexTitleView.getVisibility() != 0) {
            return;
        }
        TextView textView = this.indexHintText;
        if (textView != null) {
            textView.setVisibility(0);
        }
    }

    /**
     * Only list type 2 checks; with a star list that is null or has no entries it publishes
     * command 133 on the department topic and leaves the page, and returns true so the caller
     * skips updateData on a page that is going away.
     */
    public boolean checkStarListEmpty() {
        if (this.listType != 2) {
            return false;
        }
        ProfileSettings settings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
        long[] starList = settings.getContactStarList();
        if (starList != null && starList.length > 0) {
            return false;
        }
        WwUtil.n0().publish(EVENT_TOPIC_DEPARTMENT_UPDATA, 133, 0, 0, null);
        goBack();
        return true;
    }

    /**
     * List type 3 counterpart of checkStarListEmpty: when ContactSortUtil.d() is false it
     * publishes command 133, leaves the page and returns true.
     */
    public boolean checkPartyEmptyAndRefresh() {
        if (this.listType != 3) {
            return false;
        }
        if (!ContactSortUtil.d()) {
            WwUtil.n0().publish(EVENT_TOPIC_DEPARTMENT_UPDATA, 133, 0, 0, null);
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Handed to TaskExecutor2.o after each sync notification; once progress has reached 100 it
     * drops back to 0 so updateTopBar shows the department name again.
     */
    private void refreshAfterSyncProgress() {
        if (isVisible()) {
            showSyncErrorIfNeeded();
        }
        if (this.syncProgress == 100) {
            this.syncProgress = 0;
            updateTopBar();
        }
    }

    /**
     * The flag is cleared even when no dialog appears, so an error is reported at most once per
     * notification sequence, and only while a progress value is still set.
     */
    public final void showSyncErrorIfNeeded() {
        if (this.hasSyncError) {
            this.hasSyncError = false;
            if (this.syncProgress != 0) {
                DialogUtil.r(getActivity(), null, WwUtil.t1(StringRes13.j3), WwUtil.t1(StringRes13.c0), null, null);
            }
        }
    }

    /**
     * The notification detail carries a status code; anything else counts as 0. Example: the first
     * status 2 while progress is 0 sets hasSyncError, progress becomes 75 and the title shows 75;
     * a later status 6 makes it 100, and refreshAfterSyncProgress then resets it.
     */
    public final void handleArchSyncNotification(NotificationInfo info) {
        int status;
        if (info != null && info.getDetail() instanceof Integer) {
            status = (Integer) info.getDetail();
        } else {
            status = 0;
        }
        if (this.syncProgress == 0 && status != 0) {
            this.hasSyncError = true;
        }
        // The status is mapped before updateTopBar so the title shows the new percentage.
        this.syncProgress = toSyncProgressPercent(status);
        TaskExecutor2.o(() -> refreshAfterSyncProgress(), 2000L);
        updateTopBar();
        Logger7.m(4, TAG, "NOTIFICATION_ARCH_SYNC_STATUS info: " + info + ", progress: " + this.syncProgress + ", status: " + status);
    }

    /**
     * Debounce for message 103. If one is pending it is pushed back 1200 ms. Otherwise, when
     * online status is supported, one is sent at once and a trailing one 1200 ms later. Example:
     * refreshes at 0, 100 and 200 ms send one immediately and one more at about 1400 ms.
     */
    public final void scheduleRefreshHandler() {
        if (this.refreshHandler.hasMessages(103)) {
            this.refreshHandler.removeMessages(103);
            this.refreshHandler.sendEmptyMessageDelayed(103, 1200L);
        } else if (UserManagerProvider.getUserManager().isSupportOnlineStatus()) {
            this.refreshHandler.sendEmptyMessage(103);
            this.refreshHandler.sendEmptyMessageDelayed(103, 1200L);
        }
    }

    /**
     * The invite footer only appears on a root list type 0 page with fewer than 20 rows, new
     * members allowed and neither AppConfig.w nor AppConfig.G set; with 25 rows it is hidden.
     */
    public final void refreshInviteFooter() {
        if (this.inviteFooter == null) {
            return;
        }
        if (!AppConfig.w && !AppConfig.G && this.listType == 0 && this.listCount < 20 && isAllowNewMember()) {
            if (isRootDepartment()) {
                this.inviteFooter.setVisibility(0);
                TextView inviteTextView = this.inviteText;
                if (inviteTextView != null) {
                    inviteTextView.setText(StringRes13.wa);
                }
                // A new click listener is set on every refresh, replacing the previous one; it
                // reports the click and opens the invite dialog with arguments 5 and 3.
                this.inviteFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.g(78502868, "invite_addrlist_bottom_click", 1);
                        EnterpriseMgrProvider.a().showInviteDialog_ThirdSharedUtils(AccountProvider.a().getCurrentEnterpriseEntity(), ContactListFragment.this.getActivity(), 5, 3);
                    }
                });
                return;
            }
            this.inviteFooter.setVisibility(8);
            return;
        }
        this.inviteFooter.setVisibility(8);
    }

    /**
     * Opens the friends-add screen with friend type 7; handleItemClick routes the -200009 row
     * here.
     */
    public final void navigateToAddMember() {
        FriendsAddActivity_Params params = new FriendsAddActivity_Params();
        params.mFriendType = 7;
        Intent intent = FriendsProvider.a().obtainIntent_FriendsAddActivity(getActivity(), params);
        getActivity().startActivity(intent);
    }

    /**
     * Passed to the first page load: true at the root, where currentDept is null, and otherwise
     * true only in limited mode.
     */
    public final boolean shouldUseAllMembers() {
        if (this.currentDept == null) {
            return true;
        }
        return this.isLimitedMode;
    }

    public void setLimitedMode(boolean isLimitedMode) {
        this.isLimitedMode = isLimitedMode;
    }

    /**
     * True only on list type 0 when the cached app detail for the contact profile has a positive
     * appOpenId; while true the result handlers drop the data rows and show the app entry instead.
     */
    public final boolean hasProfessionalApps() {
        WwOpenapi.WSNewCorpAppDetail detail = getProfessionalFolderDetail();
        return detail != null && detail.appOpenId > 0 && this.listType == 0;
    }

    public final boolean isLimitDisplayOrganization() {
        // Pages opened with fromType 3 or 4 skip the service check and return false unless the
        // current department belongs to the login user's corp.
        if (this.fromType != 3 && this.fromType != 4 || isLoginCorp()) {
            boolean isLimitDisplayOrganization = DepartmentService.getDepartmentService().IsLimitDisplayOrganization() && this.listType == 0;
            Logger7.v(TAG, "checkIsLimitDisplayOrganization()", isLimitDisplayOrganization);
            return isLimitDisplayOrganization;
        }
        return false;
    }

    /**
     * When true, both result handlers leave the data rows out and keep listCount at 0, so only
     * special entries remain.
     */
    public final boolean isDisplayLimited() {
        return hasProfessionalApps() || isLimitDisplayOrganization();
    }

    public void setSectionIndexes(String[] sectionIndexes) {
        this.sectionIndexes = sectionIndexes;
    }

    /**
     * After the jump, a last visible position at or past the end of the data list means the
     * footers are on screen, so the next page is requested.
     */
    public void scrollToIndex(int position) {
        if (this.listView == null) {
            return;
        }
        this.listView.setSelection(position);
        if (this.adapter != null && this.adapter.getDataList() != null && this.listView.getLastVisiblePosition() >= this.adapter.getDataList().size()) {
            loadMoreIfNeeded();
        }
    }

    public final boolean isLoginCorp() {
        Department department = this.currentDept;
        // True only when the current department carries extras whose corpId equals the login
        // user's corp id; any missing link gives false.
        return department != null && department.getInfo() != null && this.currentDept.getInfo().extras != null && this.currentDept.getInfo().extras.corpId == AccountProvider.a().getLoginUser().getCorpId();
    }

    public void setExtraCount(int extraCount) {
        this.mExtraCount = extraCount;
    }

    /**
     * Maps a sync status code to the percentage shown in the title: 1 gives 70, 3 gives 78, 6
     * gives 100, and any unknown code gives 0, which hides the progress.
     */
    public final int toSyncProgressPercent(int progress) {
        switch (progress) {
            case 1:
                return 70;
            case 2:
                return 75;
            case 3:
                return 78;
            case 4:
                return 80;
            case 5:
                return 90;
            case 6:
                return 100;
            default:
                return 0;
        }
    }

    /**
     * Depth value for the child page: the current department's distance from the end of its cached
     * user department list plus one, or when not found the inherited mExtraCount plus one, or 0 if
     * none was inherited. Example: inherited value 2 and no cache hit gives 3.
     */
    public final int toSyncProgressPercent2() {
        int index = getUserDepartmentIndex();
        if (index < 0) {
            if (this.mExtraCount > 0) {
                return this.mExtraCount + 1;
            }
            return 0;
        }
        return index + 1;
    }

    public void setDepartmentPath(List<String> departmentPath) {
        // A null path keeps the existing one; otherwise the list is copied, so later changes to
        // the caller's list do not affect this page.
        if (departmentPath != null) {
            if (this.mDepartmentPath == null) {
                this.mDepartmentPath = new ArrayList<>();
            }
            this.mDepartmentPath.clear();
            this.mDepartmentPath.addAll(departmentPath);
        }
    }

    public void setContactMode(int contactMode) {
        this.contactMode = contactMode;
    }

    /**
     * Adds the row with id -201999 whose section title is the corp short name, or the full name
     * when StringUtils3.y0 holds for the short name; the app data's name is stored through
     * setMobile, and handleItemClick opens the app from this row.
     */
    public final void addProfessionalItem(ArrayList<ContactItem> list) {
        if (list == null) {
            return;
        }
        WwOpenapi.WSNewCorpAppDetail content = getProfessionalFolderDetail();
        if (content != null && content.appOpenId > 0) {
            ContactItem item = new ContactItem(-201999, 0);
            String shortName = EnterpriseMgrProvider.a().getCurrentCorpShortName();
            if (StringUtils3.y0(shortName)) {
                shortName = EnterpriseMgrProvider.a().getCurrentCorpFullName();
            }
            item.mSectionIndex = shortName;
            AppItemData appItemData = OpenApiManager.a().getAppItemDataFromDetail(content);
            if (appItemData != null) {
                item.mAppItemData = appItemData;
                item.setMobile(appItemData.appName);
            }
            list.add(item);
        }
    }

    /**
     * Adds row -1998 only when ContactSortUtil.d() holds; handleItemClick routes it to
     * openOutFriendEducation.
     */
    public final void addImportItem(List<ContactItem> list) {
        if (list == null) {
            return;
        }
        if (!ContactSortUtil.d()) {
            return;
        }
        list.add(new ContactItem(-1998, 0));
    }

    /**
     * Adds row -200015 only when a collection conversation folder exists; handleItemClick routes
     * it to openCollectionFolder.
     */
    public final void addCollectionItem(ArrayList<ContactItem> list) {
        if (list == null) {
            return;
        }
        if (!ConversationManager2.a().hasCollectionConvFolder()) {
            return;
        }
        list.add(new ContactItem(-200015, 0));
    }

    /**
     * Entry rows are built in a separate list and inserted at index 0 after sorting, so they stay
     * at the top and outside the letter sections; non-root pages get none.
     */
    public final void addSpecialItems(List<ContactItem> resultList) {
        if (isRootDepartment()) {
            ArrayList<ContactItem> importList = new ArrayList<>();
            if (this.listType == 0 && EnterpriseMgrProvider.a().isShowWorkmate()) {
                importList.add(new ContactItem(-200009, 0));
            }
            if (this.listType == 0) {
                addImportItem(importList);
            }
            if (this.listType == 0) {
                addCollectionItem(importList);
            }
            // Customer stat 2 swaps the external contact row from -200007 to -200031 and changes
            // its section title.
            boolean isCustomer = CustomerServiceToolService.getService().GetMyCustomerStat() == 2;
            Logger7.d(TAG, "FetchMyCustomerStat", CustomerServiceToolService.getService().GetMyCustomerStat());
            boolean hasItem = false;
            if (this.listType == 0 && EnterpriseMgrProvider.a().isShowOutFriendInMainView()) {
                hasItem = true;
                int contactExtId = isCustomer ? -200031 : -200007;
                ContactItem item = new ContactItem(contactExtId, 0);
                if (isCustomer) {
                    item.mSectionIndex = BaseStringUtil.b(StringRes13.h2);
                } else {
                    item.mSectionIndex = WwUtil.t1(StringRes13.H2);
                }
                importList.add(item);
            }
            // The -200049 row only carries the section title when no external contact row was
            // added before it, so the group shows one heading. Example: out-friend row hidden and
            // new-contact row shown, the new-contact row gets the heading.
            if (this.listType == 0 && EnterpriseMgrProvider.a().isShowNewContactInMain()) {
                ContactItem item2 = new ContactItem(-200049, 0);
                if (!hasItem) {
                    if (isCustomer) {
                        item2.mSectionIndex = BaseStringUtil.b(StringRes13.h2);
                    } else {
                        item2.mSectionIndex = WwUtil.t1(StringRes13.H2);
                    }
                }
                importList.add(item2);
            }
            if (this.listType == 0) {
                addProfessionalItem(importList);
            }
            resultList.addAll(0, importList);
        }
    }

    /**
     * Returns null when there is no domain info, no contact profile, an agentId of 0 or below, or
     * the cached bytes fail to parse; the parse error is only logged.
     */
    public final WwOpenapi.WSNewCorpAppDetail getProfessionalFolderDetail() {
        WwLoginKeys.DomainsInfo info = DomainInfo.get();
        WwOpenapi.WSNewCorpAppDetail item = null;
        WwLoginKeys.LocalGlobalProfile contactProfile = info == null ? null : info.contactProfile;
        if (contactProfile != null && contactProfile.agentId > 0L) {
            byte[] buff = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService().GetCachedNewOneCorpAppDetailByAgentId(contactProfile.agentId);
            try {
                item = WwOpenapi.WSNewCorpAppDetail.parseFrom(buff);
            } catch (Exception e) {
                Logger7.j(TAG, "getProfessionalContactFolder failed ", e.getMessage());
            }
        }
        return item;
    }

    public void setPageHost(ContactPageHost host) {
        this.pageHost = host;
    }

    /**
     * The new page is in limited mode if this page is, or if the target department id equals the
     * fixed literal in the call.
     */
    public ContactListFragment createDepartmentFragment(ContactPageHost host, long deptId) {
        ContactListFragment instance = new ContactListFragment(host);
        instance.setLimitedMode(deptId == 9223372036854775706L || this.isLimitedMode);
        return instance;
    }

    public final void setHostEnabled(boolean enabled) {
        if (this.pageHost != null) {
            this.pageHost.W2(!enabled);
        }
    }

    /**
     * Batch mode replaces the whole bar. For list type 0 the title is the department name or a
     * default, replaced by the sync percentage while one is set; the root uses button 80 with no
     * back button, other levels a back button and button 2. The menu button only gets an icon when
     * buildDropdownItems returns entries.
     */
    public final void updateTopBar() {
        TopBarView topBar = getTopBar();
        if (topBar == null) {
            return;
        }
        if (this.contactMode == 1) {
            setBatchTopBar();
            return;
        }
        int i = this.listType;
        if (i == 0) {
            String topbarTitle = null;
            Department department = this.currentDept;
            if (department != null) {
                topbarTitle = department.getInfo().name;
            }
            if (StringUtils3.F0(topbarTitle)) {
                topbarTitle = WwUtil.t1(StringRes13.U6);
            }
            if (this.syncProgress > 0) {
                topbarTitle = String.format(WwUtil.t1(StringRes13.i3), Integer.valueOf(this.syncProgress));
                Logger7.m(3, TAG, "updateTopBar: " + topbarTitle + ", mSyncProgress: " + this.syncProgress);
            }
            if (isRootDepartment()) {
                // Long root titles are cut so the title plus the StringRes13.R suffix is 10
                // characters: with a one-character suffix, a 12-character title keeps its first 9
                // characters.
                if (topbarTitle != null && topbarTitle.length() >= 10) {
                    topbarTitle = topbarTitle.substring(0, 10 - WwUtil.t1(StringRes13.R).length()) + WwUtil.t1(StringRes13.R);
                }
                topBar.setButton(1, 0, null);
                topBar.setButton(80, -1, topbarTitle);
            } else {
                topBar.setButton(1, DrawableRes14.F1, null);
                topBar.setButton(2, -1, topbarTitle);
            }
            topBar.setButton(16, DrawableRes14.I1, null);
            if (buildDropdownItems().size() > 0) {
                topBar.setButton(8, DrawableRes14.L1, null);
            } else {
                topBar.setButton(8, 0, null);
            }
            topBar.setButton(32, 0, null);
        } else if (i == 2) {
            String topbarTitle2 = WwUtil.t1(StringRes13.i7);
            topBar.setButton(1, DrawableRes14.F1, null);
            topBar.setButton(2, -1, topbarTitle2);
            topBar.setButton(8, 0, 0);
            topBar.setButton(32, 0, WwUtil.t1(StringRes13.g));
        } else if (i == 1) {
            String topbarTitle3 = WwUtil.t1(StringRes13.H2);
            topBar.setButton(1, DrawableRes14.F1, null);
            topBar.setButton(2, -1, topbarTitle3);
            if (EnterpriseMgrProvider.a().isCorpAllowOutFriend()) {
                topBar.setButton(128, 0, WwUtil.t1(StringRes13.F));
            }
            topBar.setButton(16, DrawableRes14.I1, null);
            topBar.setButton(32, 0, null);
        } else if (i == 3) {
            String topbarTitle4 = WwUtil.t1(StringRes13.M1);
            topBar.setButton(1, DrawableRes14.F1, null);
            topBar.setButton(2, -1, topbarTitle4);
        }
    }

    /**
     * Batch mode bar: back, menu and search buttons cleared, button 32 given StringRes13.K, and a
     * fixed title; onTopBarViewButtonClicked turns button 32 into exitBatchMode while contactMode
     * is 1.
     */
    public final void setBatchTopBar() {
        String topbarTitle = WwUtil.t1(StringRes13.X2);
        TopBarView topBar = getTopBar();
        topBar.setButton(1, 0, 0);
        topBar.setButton(32, 0, StringRes13.K);
        topBar.setButton(8, 0, 0);
        topBar.setButton(16, 0, 0);
        topBar.setButton(2, -1, topbarTitle);
    }

    /**
     * Builds the dropdown entries whose ids initDropdownMenuOnce dispatches on: 5 invite, 7 admin
     * management and 8 or 9 to add or remove the department favourite. List types other than 0,
     * fromType 3 or 4, and department sync state 1 all give an empty list.
     */
    public final List<DropdownMenu.ItemData> buildDropdownItems() {
        List<DropdownMenu.ItemData> items = new ArrayList<>();
        if (this.listType == 0 && this.fromType != 3 && this.fromType != 4 && getDeptSyncState() != 1) {
            if (isAllowInvite()) {
                items.add(new DropdownMenu.ItemData(DrawableRes14.W, WwUtil.t1(StringRes13.S4), 5));
            }
            if (AccountProvider.a().isCurrentUserEnterpriseAdmin() && (!EnterpriseMgrProvider.a().isCurrentCorpCreatedFromApp() || EnterpriseMgrProvider.a().isCurrentCorpAuthLicence())) {
                // Admin entry only for serverSetid 0 or 1 and when the corp allows address book management (WwUtil.delegate.isWw245AddressBookManage()).
                boolean enterpriseUser = DomainInfo.get().serverSetid == 0 || DomainInfo.get().serverSetid == 1;
                if (enterpriseUser && WwUtil.delegate.isWw245AddressBookManage()) {
                    items.add(new DropdownMenu.ItemData(DrawableRes14.b0, WwUtil.t1(StringRes13.T4), 7));
                }
            }
            // Favourite toggling is offered only below the root and outside limited mode;
            // ContactSortUtil.f picks which of the two entries appears.
            if (WwUtil.config.isFavoriteDepartmentEnabled() && !isRootDepartment() && !this.isLimitedMode) {
                if (ContactSortUtil.f(this.currentDept)) {
                    items.add(new DropdownMenu.ItemData(DrawableRes14.e0, WwUtil.t1(StringRes13.N2), 9));
                } else {
                    items.add(new DropdownMenu.ItemData(DrawableRes14.Z, WwUtil.t1(StringRes13.N1), 8));
                }
            }
        }
        return items;
    }

    public final boolean isAllowInvite() {
        ProfileSettings settings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
        return settings.getBool("KEY_BOOL_ALLOW_INVITE");
    }

    public final boolean isRefreshOnResumeBlocked() {
        return this.contactMode == 1;
    }

    /**
     * The menu and its listener are created once per fragment, but its items are rebuilt on each
     * call so they match the current department and settings.
     */
    public final void initDropdownMenuOnce() {
        if (this.dropMenu == null) {
            this.dropMenu = new DropdownMenu(getActivity(), WwUtil.f0(DimenRes11.p));
            this.dropMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Logger7.u(TAG, "onItemClick", position, id);
                    switch ((int) id) {
                        case 1:
                            ContactListFragment.this.handleAddMember2();
                            return;
                        case 2:
                            ContactListFragment.this.handleModifyDepartmentName2();
                            return;
                        case 3:
                            ContactListFragment.this.handleBatchMoveMember2();
                            return;
                        case 4:
                            ContactListFragment.this.confirmDeleteDepartment();
                            return;
                        case 5:
                        case 6:
                            ContactListFragment.this.handleInviteClick(true);
                            return;
                        case 7:
                            ContactListFragment.this.handleAdminMenu();
                            return;
                        case 8:
                            // Favourite add and remove both broadcast the change, so every page
                            // with a favourite receiver reloads through onResume.
                            ContactSortUtil.a(ContactListFragment.this.currentDept);
                            ContactListFragment.this.sendFavoriteBroadcast();
                            Toast.makeText(ContactListFragment.this.getActivity(), StringRes13.Z1, 0).show();
                            return;
                        case 9:
                            ContactSortUtil.i(ContactListFragment.this.currentDept);
                            ContactListFragment.this.sendFavoriteBroadcast();
                            Toast.makeText(ContactListFragment.this.getActivity(), StringRes13.a2, 0).show();
                            return;
                        default:
                            return;
                    }
                }
            });
        }
        List<DropdownMenu.ItemData> items = buildDropdownItems();
        this.dropMenu.setData(items);
    }

    public final void doMore(View view) {
        initDropdownMenuOnce();
        this.dropMenu.show(view);
    }

    /**
     * The flag only picks the value passed to the invite dialog, 2 or 3; list type 1 with
     * out-friends allowed clears the menu red point and opens the friend add menu instead.
     */
    public final void handleInviteClick(boolean shouldSave) {
        int pv = shouldSave ? 2 : 3;
        if (this.listType == 1 && EnterpriseMgrProvider.a().isCorpAllowOutFriend()) {
            getTopBar().showButtonRedPoint(8, false);
            openFriendsAddMenu2();
            return;
        }
        EnterpriseMgrProvider.a().showInviteDialog_ThirdSharedUtils(AccountProvider.a().getCurrentEnterpriseEntity(), getActivity(), 2, pv);
    }

    /**
     * Enters batch selection: the adapter switches to mode 1, the host is told the page is
     * disabled and the refresh redraws the bar and rows.
     */
    public final void handleBatchMoveMember2() {
        Logger7.d(TAG, "handleBatchMoveMember()");
        StatisticsUtil.g(78502577, "contact_moveMember_click", 1);
        this.contactMode = 1;
        this.adapter.setViewMode(1);
        setHostEnabled(false);
        refreshView();
    }

    /**
     * Refetches the current department by its remote id and, on success with at least one result,
     * replaces currentDept and reloads through updateData; without a department it runs onResume,
     * which reloads the root.
     */
    public final void updateCurrentDepartment() {
        Logger7.d(TAG, "updateCurrentDepartment()", this.currentDept != null);
        if (this.currentDept != null) {
            long[] deptIds = {this.currentDept.getInfo().remoteId};
            DepartmentManager.getInstance().getDepartmentsByIds(deptIds, new IGetChildDepartmentsCallback() {
                @Override
                public void onResult(int result, Department[] departments) {
                    Logger7.d(TAG, "updateCurrentDepartment()->getDepartmentsByIds():", result, departments != null ? departments.length : 0);
                    if (result != 0 || departments == null || departments.length <= 0) {
                        return;
                    }
                    ContactListFragment.this.setCurrentDepartment(departments[0]);
                    ContactListFragment.this.updateData();
                }
            });
        } else {
            onResume();
        }
    }

    /**
     * Does nothing before the adapter exists; the first non-empty result that has a department
     * sends both load time reports once per instance.
     */
    public final void updateListAndDepartment(List<ContactItem> dataList, Department dept) {
        if (this.adapter == null) {
            return;
        }
        this.adapter.updateDataList(dataList);
        this.adapter.setDepartment(dept);
        long costTime = System.currentTimeMillis() - loadStartTime;
        if (dataList != null && dataList.size() > 0 && !this.hasReportedLoadTime && dept != null) {
            reportDepartmentLoadTime(costTime, dataList, dept);
            reportPageOpenCost(costTime);
            this.hasReportedLoadTime = true;
        }
    }

    /**
     * With large-arch enabled the report waits for the party relation and picks one of three
     * reports for relations 1, 2 and 3. Otherwise the root time is reported once per install,
     * guarded by a common config flag, while other departments report on each first load, tagged
     * remoteId;use_wal, for example "12;true".
     */
    public final void reportDepartmentLoadTime(final long costTime, final List<ContactItem> dataList, final Department dept) {
        if (WwUtil.config.isLargeArchEnabled()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLargeArchService().CheckPartyRelation(dept.getRemoteId(), new ICheckPartyRelationCallback() {
                @Override
                public void onResult(int errorCode, int relation) {
                    Logger7.m(4, TAG, "report_big_arch_load_party_time: " + costTime + ", remoteId: " + dept.getRemoteId() + ", contactSize: " + dataList.size() + ", partyRelation: " + relation);
                    String size = "" + dataList.size();
                    if (relation == 1) {
                        PartyReport.h(costTime, size);
                    } else if (relation == 2) {
                        PartyReport.f(costTime, size);
                    } else if (relation == 3) {
                        PartyReport.g(costTime, size);
                    }
                }
            });
            return;
        }
        String useWal = Application.getInstance().GetProfileManager().getCorpInfoStringValueByKey("use_wal");
        Logger7.m(4, TAG, "report_department_load_time: " + costTime + ", isRootDepartment: " + isRootDepartment() + ", remoteId: " + dept.getRemoteId() + ", use_wal: " + useWal + ", contactSize: " + dataList.size());
        if (isRootDepartment()) {
            if (!ConfigFactory.getInstance().getCommonConfig().getBoolean("key_report_root_department_load_time", false)) {
                ConfigFactory.getInstance().getCommonConfig().putBoolean("key_report_root_department_load_time", true);
                PartyReportUtil.c(costTime, dept.getRemoteId() + SEPERATOR + useWal);
            }
            return;
        }
        PartyReportUtil.f(costTime, dept.getRemoteId() + SEPERATOR + useWal);
    }

    /**
     * Converts the cost to seconds, so 2350 ms gives 2.35; a missing use_wal value makes
     * toLowerCase throw, and the catch only logs it.
     */
    public final void reportPageOpenCost(double costTime) {
        double costTimeDouble = costTime / 1000.0d;
        try {
            if (Application.getInstance().GetProfileManager().getCorpInfoStringValueByKey("use_wal").toLowerCase().equals("true")) {
                KvDefine.USE_WAL_OPEN_PAGE_COST.report(new double[]{costTimeDouble});
            } else {
                KvDefine.NOT_USE_WAL_OPEN_PAGE_COST.report(new double[]{costTimeDouble});
            }
        } catch (Throwable th) {
            Logger7.n(4, TAG, "", th);
        }
    }

    /**
     * Refreshes the count and invite footers and hides the load-more footer that
     * switchToLoadingView showed.
     */
    public final void refreshFooter() {
        if (this.countTextView != null) {
            refreshCountText();
        }
        if (this.inviteFooter != null) {
            refreshInviteFooter();
        }
        CollectionFileListLoadMoreView collectionFileListLoadMoreView = this.mLoadMoreView;
        if (collectionFileListLoadMoreView != null) {
            collectionFileListLoadMoreView.setVisibility(8);
        }
    }

    /**
     * Resets listCount and starts the load for this list type; only the department path counts
     * toward the first page, and results come back through onGetContactAndDepartments.
     */
    public final void loadContactData(boolean orderByDepartment, boolean isAll) {
        this.listCount = 0;
        if (this.listType == 2) {
            loadImportantContactData();
        } else if (this.listType == 3) {
            loadFavoriteData();
        } else if (this.listType == 1) {
            loadMatchedContacts(4);
        } else {
            StatisticsUtil.p("Show_Organization");
            // The first page is 3000 rows, or the current adapter size when larger and isAll is
            // false, so a refresh after paging keeps the rows already shown; with 4200 rows shown
            // the reload asks for 4200.
            int count = 3000;
            if (!isAll && this.adapter != null && this.adapter.getDataList() != null && this.adapter.getDataList().size() > 3000) {
                count = this.adapter.getDataList().size();
            }
            Logger7.m(4, TAG, "getContactData, mCurrentDept: " + this.currentDept);
            ContactDataUtil.loadFirstPage(this.currentDept, this, 0L, count, true, shouldUseAllMembers());
        }
    }

    /**
     * Requests the next 3000 rows after the highest head id loaded so far; the result goes to
     * handleSubDepartmentGot and not to onGetContactAndDepartments.
     */
    public final void loadContactSubData() {
        long maxHeadId = getMaxHeadId();
        ContactDataUtil.loadNextPage(this.currentDept, new ContactDataHandler() {
            @Override
            public void onGetContactAndDepartments(int errorCode, Department dept, List<IContactItem> contactItems, long[] userIDs) {
                Logger7.j(TAG, "getContactDataSub onGetContactAndDepartments dept id:", dept == null ? "null" : Long.valueOf(dept.getRemoteId()));
                ContactListFragment.this.handleSubDepartmentGot(dept, ContactItem.asContactItemList(contactItems), userIDs);
            }
        }, maxHeadId, 3000);
    }

    /**
     * Highest headID among the user rows of contactList, or 0 when there are none, which the
     * next-page request uses as its start point.
     */
    public final long getMaxHeadId() {
        long maxId = 0;
        if (this.contactList != null) {
            for (ContactItem contactItem : this.contactList) {
                if (contactItem.mType == 1) {
                    long headId = contactItem.getUserExtras().headID;
                    if (headId > maxId) {
                        maxId = headId;
                    }
                }
            }
        }
        return maxId;
    }

    @Override
    public void onGetContactAndDepartments(int errCode, Department dept, List<IContactItem> contactItems, long[] accounts) {
        Logger7.m(4, TAG, "onGetContactAndDepartments dept id:" + (dept == null ? "null" : Long.valueOf(dept.getRemoteId())) + ",resultList: " + (contactItems == null ? 0 : contactItems.size()) + ",userIds: " + (accounts == null ? 0 : accounts.length) + ",getDeptState():" + getDeptSyncState() + ",errorCode: " + errCode);
        // These results are dropped and the list keeps what it shows. One case is a department
        // with id 0 at the root under hasMultiRoot before the sync state reaches 3. The other is a
        // large-arch sync in progress, state 5.
        if (WwUtil.config.hasMultiRoot() && isRootDepartment() && dept != null && dept.getRemoteId() == 0 && 3 != getDeptSyncState()) {
            Logger7.m(4, TAG, "onGetContactAndDepartments todo");
        } else if (WwUtil.config.isLargeArchEnabled() && isBigArchSyncing(this.bigArchSyncState)) {
            Logger7.m(4, TAG, "onGetContactAndDepartments STATE_BIG_ARCH_SYNCING");
        } else {
            // A callback with no department, no rows and no ids counts as a failure unless the
            // error code is 10509; the failure shows the retry button and leaves the list
            // unchanged.
            boolean z = dept == null && contactItems == null && accounts == null && errCode != 10509;
            this.isLoadFailed = z;
            if (this.isLoadFailed) {
                Logger7.v(TAG, "onGetContactAndDepartments mIs100wLoadFail");
                this.emptyText.setText(StringRes13.L1);
                ViewUtil.applyVisibility(this.progressBar, 8);
                ViewUtil.applyVisibility(this.mRetryButton, 0);
                return;
            }
            // hasLoaded only ever goes from false to true here, and it must be set before the
            // handler runs because updateNoRightsView reads it during the refresh.
            if (shouldFinishLoading(ContactItem.asContactItemList(contactItems))) {
                this.hasLoaded = true;
            }
            handleContactAndDepartmentGot(dept, ContactItem.asContactItemList(contactItems), accounts);
        }
    }

    /**
     * Remote id of the current department, or 0 when none or no info is set.
     */
    public long getCurrentDepartmentId() {
        Department department = this.currentDept;
        return department != null && department.getInfo() != null ? this.currentDept.getInfo().remoteId : 0L;
    }

    /**
     * Sync state 3 is read here as finished; onGetContactAndDepartments and updateNoRightsView
     * test the same value.
     */
    public final boolean isAllowSyncDone(SyncDepartmentState syncDeptState) {
        return syncDeptState != null && syncDeptState.state == 3;
    }

    public final boolean isBigArchSyncing(SyncDepartmentState syncState) {
        return syncState != null && syncState.state == 5;
    }

    public final boolean shouldFinishLoading(List<ContactItem> resultList) {
        // Case one: a large-arch sync that was at state 5 on the root page has now reached state
        // 3; bigArchState takes the new snapshot and false is returned for this result.
        if (WwUtil.config.isLargeArchEnabled() && isRootDepartment() && isBigArchSyncing(this.bigArchState) && isAllowSyncDone(this.bigArchSyncState)) {
            this.bigArchState = this.bigArchSyncState;
            Logger7.m(4, TAG, "return false bacause of big arch syncing");
            return false;
        }
        int deptLoadedOrNot = getDeptSyncState();
        boolean isRootDepartmentItem = isRootDepartmentItem(resultList);
        // True only for the first result not led by a root department row while the department
        // sync state is neither 0 nor 5. Example: state 3, hasLoaded false, first row a child
        // department, gives true.
        boolean hasFinishLoadedDepartments = !this.hasLoaded && !isRootDepartmentItem && deptLoadedOrNot != 0 && deptLoadedOrNot != 5;
        Logger7.j(TAG, "hasFinishLoadedDepartments deptState: " + deptLoadedOrNot + ", mHasLoaded: " + this.hasLoaded + ", isRootDepartment: " + isRootDepartmentItem + ", hasFinishLoadedDepartments: " + hasFinishLoadedDepartments);
        return hasFinishLoadedDepartments;
    }

    /**
     * A first row that is a department, type 2, with parent id 0 marks the result as the root
     * level.
     */
    public final boolean isRootDepartmentItem(List<ContactItem> resultList) {
        boolean isRootItem = false;
        if (resultList != null && resultList.size() > 0) {
            ContactItem firstItem = resultList.get(0);
            if (firstItem.mType == 2 && firstItem.getDepartment() != null && firstItem.getDepartment().getInfo() != null && firstItem.getDepartment().getInfo().parentDepartmentRemoteId == 0) {
                isRootItem = true;
            }
        }
        return isRootItem;
    }

    /**
     * Reads the department sync state from the current profile's department service on each call.
     */
    public final int getDeptSyncState() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetSyncState().state;
    }

    public final int getDisplayCount() {
        int count = this.listCount;
        if (this.currentDept != null) {
            count = this.currentDept.getInfo().userCount;
        }
        if (WwUtil.config.hasMultiRoot() && isRootDepartment() && this.unitSubItems != null) {
            for (ContactItem item : this.unitSubItems) {
                if (item.getDepartment() != null) {
                    count = item.getDepartment().getInfo().userCount;
                }
            }
        }
        return count;
    }

    /**
     * Posted on refreshHandler when index touch ends, to hide the hint bubble.
     */
    public final class HideTipRunnable implements Runnable {
        public HideTipRunnable() {
        }

        @Override
        public void run() {
            ContactListFragment.this.hideEmptyTip();
        }
    }

    @Override
    public void updateData() {
        Logger7.d(TAG, "updateDataContactList start", getClass().getName());
        this.adapter.setViewMode(this.contactMode);
        updateListAndDepartment(this.contactList, this.currentDept);
        loadContactData(true, false);
    }

    /**
     * Builds one type 2 row with subtype 10 per cached group root, puts the section title on the
     * first, and rebuilds the root page; an empty cache only clears the field, leaving any rows
     * already shown until the next rebuild.
     */
    public final void loadGroupCorpList() {
        if (!FeatureSwitch.p()) {
            return;
        }
        Department[] depts = CorpGroupService.getService().GetCachedGroupRootList();
        Logger7.d(TAG, "getGroupCorpDataList()", depts == null ? "null" : Integer.valueOf(depts.length));
        if (depts != null && depts.length > 0) {
            List<ContactItem> items = new ArrayList<>();
            for (Department tmp : depts) {
                ContactItem item = new ContactItem(2, tmp, false);
                item.setSubType(10);
                items.add(item);
            }
            if (items.size() > 0) {
                items.get(0).mSectionIndex = WwUtil.t1(StringRes13.W1);
            }
            this.groupCorpList = items;
            onGroupCorpListUpdated2();
        } else {
            this.groupCorpList = null;
        }
    }

    /**
     * Rebuilds the root list type 0 page from contactList: flag 3 keeps user and department rows,
     * but the filter drops department rows of source type 10 and the special entries, so old
     * group-corp rows are removed before appendGroupCorpFolder adds the new ones.
     */
    public final void onGroupCorpListUpdated2() {
        Logger7.d(TAG, "onGroupCorpListUpdated()", this.listType, isRootDepartment(), WwUtil.n1(this.groupCorpList));
        if (this.listType == 0 && isRootDepartment()) {
            HashSet<Long> orderSet = new HashSet<>();
            ArrayList<ContactItem> result = new ArrayList<>();
            filterGeneralData(this.contactList, result, orderSet, 3);
            handleContactAndDepartmentGot(this.currentDept, result, WwUtil.H3(orderSet));
        }
    }

    /**
     * Same rebuild without the page checks; kept user ids become the account list, so memberCount
     * reflects the kept users.
     */
    public final void rebuildCurrentList() {
        HashSet<Long> orderSet = new HashSet<>();
        ArrayList<ContactItem> tmpList = new ArrayList<>();
        filterGeneralData(this.contactList, tmpList, orderSet, 3);
        handleContactAndDepartmentGot(this.currentDept, tmpList, WwUtil.H3(orderSet));
    }

    /**
     * Group-corp rows go at the end of the root list type 0 page, after sorting, so they stay
     * outside the letter sections.
     */
    public final void appendGroupCorpFolder(List<ContactItem> resultList) {
        if (this.listType == 0 && isRootDepartment()) {
            Object[] objArr = new Object[3];
            objArr[0] = "handleGroupCorpFolder()";
            objArr[1] = resultList == null ? "null" : Integer.valueOf(resultList.size());
            objArr[2] = this.externalContactList != null ? Integer.valueOf(this.externalContactList.size()) : "null";
            Logger7.d(TAG, objArr);
            if (this.groupCorpList != null && this.groupCorpList.size() > 0 && resultList != null) {
                resultList.addAll(this.groupCorpList);
            }
        }
    }

    /**
     * The changed members replace all user rows, while the department rows of contactList are
     * kept; the new users' remote ids become the account list.
     */
    public void onMembersChangedUpdate(User[] users) {
        List<ContactItem> items = new ArrayList<>();
        long[] managerArray = null;
        if (users != null) {
            managerArray = new long[users.length];
            int index = 0;
            for (User user2 : users) {
                items.add(new ContactItem(1, user2, false));
                managerArray[index] = user2.getInfo().remoteId;
                index++;
            }
        }
        if (this.contactList != null) {
            for (ContactItem tmp : this.contactList) {
                if (tmp.mType == 2) {
                    items.add(tmp);
                }
            }
        }
        handleContactAndDepartmentGot(this.currentDept, items, managerArray);
    }

    /**
     * Mirror of onMembersChangedUpdate: user rows and their ids are kept and the reported child
     * departments replace the old department rows; the first pass only counts users to size the id
     * array.
     */
    public final void onChildDepartmentsUpdate(Department[] departments) {
        List<ContactItem> items = new ArrayList<>();
        long[] managerArray = null;
        if (this.contactList != null) {
            int memberCount = 0;
            for (ContactItem tmp : this.contactList) {
                if (tmp.mType == 1) {
                    memberCount++;
                }
            }
            managerArray = new long[memberCount];
            int index = 0;
            for (ContactItem tmp2 : this.contactList) {
                if (tmp2.mType == 1) {
                    items.add(tmp2);
                    managerArray[index] = tmp2.getItemId();
                    index++;
                }
            }
        }
        if (departments != null) {
            for (Department tmp3 : departments) {
                items.add(new ContactItem(2, tmp3, false));
            }
        }
        handleContactAndDepartmentGot(this.currentDept, items, managerArray);
    }

    /**
     * Handles one next page. The dept check is by reference, so a page that arrives after the
     * department changed is dropped; counts are added to, not replaced.
     */
    public final void handleSubDepartmentGot(Department dept, List<ContactItem> resultList, long[] accounts) {
        try {
            boolean isLimited = isDisplayLimited();
            this.hasMoreData = resultList != null && resultList.size() >= 3000;
            this.isLoadingData = false;
            if (dept == this.currentDept) {
                this.listCount += (resultList == null || isLimited) ? 0 : resultList.size();
                if (accounts != null) {
                    this.memberCount += accounts.length;
                }
                boolean ret2 = false;
                // At the root a single-row page is the root department itself: it becomes
                // currentDept and a full reload starts instead of building a list.
                if (this.currentDept == null && resultList != null && resultList.size() == 1) {
                    Logger7.j(TAG, "handleContactAndDepartmentSubGot hit root");
                    Department rootDept = resultList.get(0).mDepartment;
                    if (rootDept != null) {
                        setCurrentDepartment(rootDept);
                        loadContactData(true, true);
                        ret2 = true;
                    }
                }
                if (!ret2) {
                    // Flag 3 keeps the user and department rows the adapter already shows and
                    // drops special and group-corp rows, which are then added again after sorting.
                    ArrayList<ContactItem> ret3 = new ArrayList<>();
                    // New rows are appended to the adapter's current user and department rows and
                    // the whole list is re-sorted, so the letter index covers every page.
                    filterGeneralData(this.adapter.getItems(), ret3, null, 3);
                    if (!isLimited) {
                        ret3.addAll(resultList);
                    }
                    sortAndGroup(ret3);
                    addSpecialItems(ret3);
                    appendGroupCorpFolder(ret3);
                    this.contactList = ret3;
                    Logger7.j(TAG, "handleContactAndDepartmentSubGot set mContactList size=" + this.contactList.size());
                    // Unlike handleContactAndDepartmentGot this refreshes at once rather than
                    // through refreshRunnable.
                    refreshView();
                    if (AppConfig.o && openDepartmentStartTime != 0) {
                        String departmentName = "";
                        if (!(this.currentDept == null || this.currentDept.getInfo() == null)) {
                            departmentName = this.currentDept.getInfo().name;
                        }
                        Logger7.d(TAG, "PERFORMANCE open department time: ", System.currentTimeMillis() - openDepartmentStartTime, " deptName: ", departmentName);
                        openDepartmentStartTime = 0L;
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception while building the page is only logged, leaving the previous list on
            // screen.
            Logger7.v(TAG, "handleContactAndDepartmentGot: ", e);
        }
    }

    /**
     * Only list type 0 in limited mode attaches the current department to the rows.
     */
    public final void applyBigArchFilter(List<ContactItem> resultList) {
        if (this.listType == 0 && this.isLimitedMode) {
            ContactDataUtil.attachDepartment(resultList, this.currentDept);
        }
    }

    /**
     * Central handler for a full result. It sets listCount and hasMoreData first, accepts the
     * result only when it is for the current department by reference or remote id, may adopt a
     * root department and reload instead of building, and otherwise builds contactList and
     * schedules a refresh.
     */
    public final void handleContactAndDepartmentGot(Department dept, List<ContactItem> resultList, long[] accounts) {
        Logger7.j(TAG, "handleContactAndDepartmentGot start");
        try {
            boolean isLimited = isDisplayLimited();
            this.listCount = (resultList == null || isLimited) ? 0 : resultList.size();
            this.isLoadingData = false;
            this.hasMoreData = resultList != null && resultList.size() >= 3000;
            if (dept == this.currentDept || isSameDepartment(dept, this.currentDept)) {
                if (dept != null) {
                    // The matched department refreshes its info first, so title and counts read
                    // afterwards are current.
                    dept.forceRefreshInfo();
                }
                this.memberCount = accounts != null ? accounts.length : 0;
                boolean ret2 = false;
                // At the root a single row is the root department: it becomes currentDept and
                // everything reloads with isAll true; list type 3 is excluded because a lone
                // favourite department must stay a list row.
                if (this.currentDept == null && resultList != null && resultList.size() == 1 && this.listType != 3) {
                    Logger7.j(TAG, "handleContactAndDepartmentGot root dept ret");
                    ContactItem firstItem = resultList.get(0);
                    this.rootItem = resultList.get(0);
                    this.unitSubItems.clear();
                    Department rootDept = firstItem.mDepartment;
                    if (rootDept != null) {
                        setCurrentDepartment(rootDept);
                        loadContactData(true, true);
                        ret2 = true;
                    }
                }
                if (!ret2 && (WwUtil.config.hasMultiRoot() || WwUtil.config.getExtraRootId() != 0L)) {
                    // Multi-root or extra-root: the first row becomes the root department and the
                    // other rows are kept as unitSubItems, which later rebuilds re-add; star and
                    // favourite lists are excluded.
                    if (this.currentDept == null && resultList != null && resultList.size() > 0 && this.listType != 3 && this.listType != 2) {
                        Logger7.j(TAG, "handleContactAndDepartmentGot unit logic");
                        ContactItem firstItem2 = resultList.get(0);
                        this.rootItem = resultList.get(0);
                        this.unitSubItems.clear();
                        for (int i = 1; i < resultList.size(); i++) {
                            this.unitSubItems.add(resultList.get(i));
                        }
                        Department rootDept2 = firstItem2.mDepartment;
                        if (rootDept2 != null) {
                            setCurrentDepartment(rootDept2);
                            loadContactData(true, true);
                            ret2 = true;
                        }
                    }
                }
                if (!ret2) {
                    List<ContactItem> ret3 = new ArrayList<>();
                    if (!isLimited) {
                        ret3.addAll(resultList);
                    }
                    if (!hasProfessionalApps() && (WwUtil.config.hasMultiRoot() || WwUtil.config.getExtraRootId() != 0L) && isRootDepartment()) {
                        if (this.unitSubItems != null) {
                            // removeAll before addAll keeps each unit row only once and moves them
                            // together at the end before sorting.
                            ret3.removeAll(this.unitSubItems);
                            ret3.addAll(this.unitSubItems);
                        }
                    }
                    // Order matters: sorting and indexing first, then entry rows at the front,
                    // group-corp rows at the end and finally the limited-mode department link.
                    sortAndGroup(ret3);
                    addSpecialItems(ret3);
                    appendGroupCorpFolder(ret3);
                    applyBigArchFilter(ret3);
                    this.contactList = ret3;
                    Logger7.j(TAG, "handleContactAndDepartmentGot set mContactList size=" + this.contactList.size());
                    replaceCallbackOnMainThreadAfterAnimation(this.refreshRunnable);
                    if (AppConfig.o && openDepartmentStartTime != 0) {
                        String departmentName = "";
                        if (!(this.currentDept == null || this.currentDept.getInfo() == null)) {
                            departmentName = this.currentDept.getInfo().name;
                        }
                        Logger7.d(TAG, "PERFORMANCE open department time: ", System.currentTimeMillis() - openDepartmentStartTime, " deptName: ", departmentName);
                        openDepartmentStartTime = 0L;
                    }
                }
            }
        } catch (Throwable e) {
            Logger7.v(TAG, "handleContactAndDepartmentGot: ", e);
        }
    }

    /**
     * flag bit 2 keeps user rows other than source types 5 and 11, adding their ids to orderSet
     * when given; bit 1 keeps department rows other than source types 3 and 10; rows of any other
     * type are dropped. Flag 3 keeps both kinds, flag 2 users only.
     */
    public static void filterGeneralData(List<ContactItem> source, List<ContactItem> target, Set<Long> orderSet, int flag) {
        if (source == null || target == null) {
            Logger3.E(TAG, "filterGeneralData args invalid");
            return;
        }
        for (ContactItem item : source) {
            if (item.mType == 1 && item.getSourceType() != 5 && item.getSourceType() != 11 && (flag & 2) > 0) {
                target.add(item);
                if (orderSet != null) {
                    orderSet.add(item.getItemId());
                }
            } else if (item.mType == 2 && item.getSourceType() != 3 && item.getSourceType() != 10 && (flag & 1) > 0) {
                target.add(item);
            }
        }
    }

    /**
     * Also builds the department's name info from its full path and re-registers the department
     * observer on the new department.
     */
    public void setCurrentDepartment(Department currentDepartment) {
        this.currentDept = currentDepartment;
        if (currentDepartment != null && currentDepartment.getInfo() != null) {
            UserInfo.genDepartNameInfoWithFlag(currentDepartment, currentDepartment.getInfo().fullPath, true);
        }
        registerDepartmentObserver(true);
    }

    /**
     * With the flag, the observer is removed before it is added, so repeated calls leave one
     * registration on the department.
     */
    public final void registerDepartmentObserver(boolean isRemoveBeforeAdd) {
        Department department = this.currentDept;
        if (department != null) {
            if (isRemoveBeforeAdd) {
                department.RemoveObserver(this.departmentObserver);
                this.currentDept.AddObserver(this.departmentObserver);
                return;
            }
            department.AddObserver(this.departmentObserver);
        }
    }

    /**
     * Two departments match by remote id; null on either side never matches.
     */
    public final boolean isSameDepartment(Department dept1, Department dept2) {
        return dept1 != null && dept2 != null && dept1.getRemoteId() == dept2.getRemoteId();
    }

    /**
     * Rules, checked in order. With fromType above 0 and other than 2, the page is never the root
     * unless the list type is 4 or 7. A fromType 4 page with a department is never the root. Under
     * WwUtil.config.hasMultiRoot(), with both a department and rootItem, the page is the root only when their ids
     * match. Otherwise it is the root when no department is set, when the parent id is 0 or below,
     * or when n1 holds and no rootItem is known.
     */
    public final boolean isRootDepartment() {
        boolean isRootDepartment;
        if ((this.fromType > 0 && this.fromType != 2 && this.listType != 4 && this.listType != 7) || (this.currentDept != null && this.fromType == 4)) {
            isRootDepartment = false;
        } else if (WwUtil.config.hasMultiRoot() && this.currentDept != null && this.rootItem != null) {
            isRootDepartment = this.currentDept.getRemoteId() == this.rootItem.getItemId();
        } else {
            long parentId = this.currentDept == null ? -1L : this.currentDept.getInfo().parentDepartmentRemoteId;
            isRootDepartment = this.currentDept == null || parentId <= 0 || (WwUtil.config.hasMultiRoot() && this.rootItem == null);
        }
        Logger7.j(TAG, "isRootDepartment", isRootDepartment);
        return isRootDepartment;
    }

    /**
     * Returns the current department's own remote id when the page is below the root and the
     * department has a positive parent id, otherwise 0; openDepartmentSearch passes it as the
     * search scope.
     */
    public final long getParentDepartmentId() {
        long parentId = this.currentDept == null ? -1L : this.currentDept.getInfo().parentDepartmentRemoteId;
        if (!isRootDepartment() && this.currentDept != null && parentId > 0) {
            return this.currentDept.getRemoteId();
        }
        return 0L;
    }

    public final boolean checkNeedShowBatchMoveMemberItem() {
        Logger7.d(TAG, "checkNeedShowBatchMoveMemberItem():", this.memberCount);
        return this.memberCount > 0;
    }

    /**
     * Department deletion is only offered when the adapter has no rows.
     */
    public final boolean shouldShowDeleteDepartment() {
        if (this.adapter == null) {
            return false;
        }
        Logger7.d(TAG, "checkShowDeleteDepartmentItem()", this.adapter.getCount());
        return this.adapter.getCount() <= 0;
    }

    /**
     * Id and name are captured before the dialog; which == -1 is DialogInterface.BUTTON_POSITIVE,
     * so only confirming deletes.
     */
    public final void confirmDeleteDepartment() {
        if (this.currentDept == null || this.currentDept.getInfo() == null) {
            Logger7.v(TAG, "Exception handleDeleteDepartment(). mCurrentDept == null!");
            return;
        }
        final long departmentId = this.currentDept.getInfo().remoteId;
        final String departmentName = this.currentDept.getInfo().name;
        Logger7.d(TAG, "handleDeleteDepartment()", departmentId, departmentName);
        DialogUtil.q(getActivity(), WwUtil.t1(StringRes13.w4), WwUtil.u1(StringRes13.v4, departmentName), WwUtil.t1(StringRes13.c0), WwUtil.t1(StringRes13.K), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    ContactListFragment.this.doDeleteDepartment2(departmentId);
                }
            }
        });
    }

    /**
     * Validates again with dialogs, checks the network, then sends operation 2 with the department
     * id and new name; the result only produces a toast, and the page refreshes through the
     * department listeners.
     */
    public final void doModifyDepartmentName2(String departmentName) {
        Logger7.d(TAG, "doModifyDepartmentName():", departmentName, this.currentDept.getInfo().name, this.currentDept.getInfo().remoteId);
        if (checkDepartmentNameInvalid(departmentName, false)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            Logger7.v(TAG, "doModifyDepartmentName Exception: no network");
            DialogUtil.r(getActivity(), null, WwUtil.t1(StringRes13.va), WwUtil.t1(StringRes13.c0), null, null);
            return;
        }
        DepartmentService.getDepartmentService().managerDepartment(2, this.currentDept.getInfo().remoteId, departmentName, 0L, new IDepartmentManagerCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger7.d(TAG, "doModifyDepartmentName() --> onResult()", errorCode);
                if (errorCode != 0) {
                    ToastUtil2.m(StringRes13.o7);
                    return;
                }
                StatisticsUtil.g(78502577, "contact_editParty_save", 1);
                ToastUtil2.m(StringRes13.p7);
            }
        });
    }

    /**
     * Ids of 0 or below are rejected; operation 3 deletes, and on success the page goes back and
     * the refresh-delete topic is published twice through nested TaskExecutor2.o calls with 500L,
     * so the pages below refetch their current department.
     */
    public final void doDeleteDepartment2(long departmentId) {
        Logger7.d(TAG, "doDeleteDepartment()", departmentId);
        if (departmentId <= 0) {
            Logger7.v(TAG, "Exception handleDeleteDepartment(). departmentId <= 0!", departmentId);
        } else if (!NetworkUtil.isNetworkConnected()) {
            Logger7.v(TAG, "doDeleteDepartment Exception: no network");
            DialogUtil.r(getActivity(), null, WwUtil.t1(StringRes13.va), WwUtil.t1(StringRes13.c0), null, null);
        } else {
            DepartmentService.getDepartmentService().managerDepartment(3, departmentId, null, 0L, new IDepartmentManagerCallback() {
                @Override
                public void onResult(int errorCode) {
                    Logger7.d(TAG, "doDeleteDepartment() --> onResult()", errorCode);
                    if (errorCode != 0) {
                        ToastUtil2.m(StringRes13.s4);
                        return;
                    }
                    StatisticsUtil.g(78502577, "contact_deletParty_save", 1);
                    ToastUtil2.m(StringRes13.t4);
                    ContactListFragment.this.goBack();
                    TaskExecutor2.o(new Runnable() {
                        @Override
                        public void run() {
                            WwUtil.n0().publish(EVENT_TOPIC_REFRESH_DELETE, 0, 0, 0, null);
                            TaskExecutor2.o(new Runnable() {
                                @Override
                                public void run() {
                                    WwUtil.n0().publish(EVENT_TOPIC_REFRESH_DELETE, 0, 0, 0, null);
                                }
                            }, 500L);
                        }
                    }, 500L);
                }
            });
        }
    }

    /**
     * Operation 1 creates a department under the current one, or under id 0 at the root.
     */
    public final void doAddDepartment2(String departmentName) {
        if (checkDepartmentNameInvalid(departmentName, false)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            Logger7.v(TAG, "doAddDepartment Exception: no network");
            DialogUtil.r(getActivity(), null, WwUtil.t1(StringRes13.va), WwUtil.t1(StringRes13.c0), null, null);
            return;
        }
        final long currDepartmentId = this.currentDept == null ? 0L : this.currentDept.getInfo().remoteId;
        DepartmentService.getDepartmentService().managerDepartment(1, 0L, departmentName, currDepartmentId, new IDepartmentManagerCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger7.d(TAG, "doAddDepartment() --> onResult()", errorCode);
                if (errorCode != 0) {
                    ToastUtil2.m(StringRes13.d);
                    return;
                }
                StatisticsUtil.g(78502577, "contact_addParty_save", 1);
                ToastUtil2.m(StringRes13.e);
            }
        });
    }

    /**
     * Returns true when the name is unusable: empty, over 128 characters or equal to a department
     * shown on this page, checked in that order; a 129-character name stops at the length check.
     * The flag chooses a toast over a dialog.
     */
    public final boolean checkDepartmentNameInvalid(String departmentName, boolean isShowToast) {
        if (StringUtils3.F0(departmentName)) {
            Logger7.v(TAG, "checkDepartmentNameInvalid Warning: empty name!");
            if (isShowToast) {
                ToastUtil2.m(StringRes13.y4);
                return true;
            }
            DialogUtil.p(getActivity(), null, WwUtil.t1(StringRes13.y4), WwUtil.t1(StringRes13.c0), null);
            return true;
        } else if (departmentName.length() > 128) {
            Logger7.v(TAG, "checkDepartmentNameInvalid Warning: name out length!");
            if (isShowToast) {
                ToastUtil2.m(StringRes13.z4);
                return true;
            }
            DialogUtil.p(getActivity(), null, WwUtil.t1(StringRes13.z4), WwUtil.t1(StringRes13.c0), null);
            return true;
        } else if (!isDuplicateName(departmentName)) {
            return false;
        } else {
            Logger7.v(TAG, "checkDepartmentNameInvalid Warning: name Duplicate!");
            if (isShowToast) {
                ToastUtil2.m(StringRes13.x4);
                return true;
            }
            DialogUtil.p(getActivity(), null, WwUtil.t1(StringRes13.x4), WwUtil.t1(StringRes13.c0), null);
            return true;
        }
    }

    /**
     * Compares the name with each department row's display name through StringUtils3.L0; user rows
     * are not checked.
     */
    public final boolean isDuplicateName(String departmentName) {
        if (this.contactList == null) {
            return false;
        }
        Logger7.d(TAG, "checkDuplicateName() contactSize=", this.contactList.size());
        for (ContactItem item : this.contactList) {
            if (item.mType == 2 && StringUtils3.L0(departmentName, item.getDisplayName().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses between the list and the empty view. count is the adapter's rows for list type 0,
     * falling back to contactList size; sync state, hasLoaded and isLoadFailed pick a loading
     * hint, an empty message or the retry button.
     */
    public final void updateNoRightsView() {
        if (this.emptyView == null) {
            return;
        }
        int count = 0;
        List<ContactItem> items;
        if (this.adapter != null && this.listType == 0 && (items = this.adapter.getItems()) != null) {
            count = items.size();
        }
        if (count == 0 && this.contactList != null) {
            count = this.contactList.size();
        }
        boolean allSpecialContactItem = isAllSpecialItems(this.contactList);
        int contactSize = this.contactList == null ? 0 : this.contactList.size();
        int deptState = getDeptSyncState();
        Logger7.m(4, TAG, "updateNoRightsView, IsLimitDisplayOrganization: " + DepartmentService.getDepartmentService().IsLimitDisplayOrganization() + ", type: " + this.listType + ", contactSize: " + contactSize + " isAllSpecialContactItem:" + allSpecialContactItem + ",deptState:" + deptState + ",mHasLoaded:" + this.hasLoaded + ",count:" + count + ",ismListCountUninit:" + isListCountUninit() + ",isLoginCorp:" + isLoginCorp() + ",mFromType:" + this.fromType + ",mIs100wLoadFail:" + this.isLoadFailed);
        // && binds tighter than ||: the empty-state path runs when the count is 0 or below and the
        // count is known, or on any login-corp page, or when contactList holds only special rows.
        if (count <= 0 && !isListCountUninit() || isLoginCorp() || allSpecialContactItem) {
            // A fromType 4 department whose info forbids group access shows the forbidden text and
            // image and nothing else.
            if (this.fromType == 4 && this.currentDept != null && this.currentDept.getInfo().isGroupForbidAccess) {
                this.emptyPrimaryView.setVisibility(8);
                this.emptySecondaryView.setVisibility(8);
                this.emptyText.setText(StringRes13.G1);
                this.emptyImage.setImageResource(DrawableRes14.U0);
                this.emptyImage.setVisibility(0);
                this.emptyView.setVisibility(0);
            } else if (isLimitDisplayOrganization()) {
                // A wrap-content list height lets the empty view sit under the entry rows the list
                // still shows.
                ViewGroup.LayoutParams params = this.listView.getLayoutParams();
                params.height = -2;
                this.listView.setLayoutParams(params);
                ViewUtil.applyVisibility(this.progressBar, 8);
                this.emptyPrimaryView.setVisibility(0);
                this.emptySecondaryView.setVisibility(0);
                this.emptyImage.setVisibility(8);
                this.emptyText.setText(StringRes13.F1);
                this.emptyView.setVisibility(0);
            } else if (this.contactList != null && this.contactList.size() != 0) {
                if (allSpecialContactItem) {
                    // Only entry rows so far: outside list types 1, 2 and 3 and before hasLoaded,
                    // the view shows a loading hint, or a search hint during sync state 5 when a
                    // keyword is set.
                    if (this.listType != 2 && this.listType != 1 && this.listType != 3 && !this.hasLoaded) {
                        ViewGroup.LayoutParams params = this.listView.getLayoutParams();
                        params.height = -2;
                        this.listView.setLayoutParams(params);
                        this.emptyPrimaryView.setVisibility(8);
                        this.emptySecondaryView.setVisibility(8);
                        this.emptyImage.setVisibility(0);
                        this.emptyView.setVisibility(0);
                        this.progressBar.setVisibility(0);
                        if (deptState == 5 && !StringUtils3.F0(this.searchKeyword)) {
                            this.emptyText.setText(WwUtil.u1(StringRes13.D1, this.searchKeyword));
                        } else {
                            this.emptyText.setText(StringRes13.D2);
                        }
                    } else if (this.hasLoaded && deptState == 3) {
                        this.emptyView.setVisibility(8);
                    } else {
                        this.emptyPrimaryView.setVisibility(8);
                        this.emptySecondaryView.setVisibility(8);
                        this.emptyImage.setVisibility(0);
                        this.emptyView.setVisibility(0);
                        this.progressBar.setVisibility(0);
                        this.emptyText.setText(StringRes13.D2);
                    }
                } else if (isAllSpecialItems(this.contactList)) {
                    if (this.listType != 2 && this.listType != 1 && this.listType != 3 && !this.hasLoaded) {
                        ViewUtil.applyVisibility(this.progressBar, 0);
                        this.emptyText.setText(StringRes13.D2);
                    } else {
                        this.emptyView.setVisibility(8);
                        ViewUtil.applyVisibility(this.progressBar, 8);
                    }
                } else {
                    this.emptyView.setVisibility(8);
                    ViewUtil.applyVisibility(this.progressBar, 8);
                }
            } else {
                // An empty list: list types 1, 2 and 3 each show their own empty image and text,
                // while department pages show the empty text once loaded outside state 5, the
                // retry button after a failed load, or a loading hint.
                if (this.listType == 2) {
                    this.emptyImage.setImageResource(DrawableRes14.X0);
                    this.emptyText.setText(StringRes13.K6);
                    ViewUtil.applyVisibility(this.progressBar, 8);
                } else if (this.listType == 1) {
                    this.emptyImage.setImageResource(DrawableRes14.S0);
                    this.emptyText.setText(StringRes13.M5);
                    ViewUtil.applyVisibility(this.progressBar, 8);
                } else if (this.listType == 3) {
                    this.emptyImage.setImageResource(DrawableRes14.S0);
                    this.emptyText.setText(StringRes13.H1);
                    ViewUtil.applyVisibility(this.progressBar, 8);
                } else {
                    this.emptyImage.setImageResource(DrawableRes14.S0);
                    if (this.hasLoaded && deptState != 5) {
                        this.emptyText.setText(StringRes13.J1);
                        ViewUtil.applyVisibility(this.progressBar, 8);
                    } else if (this.isLoadFailed) {
                        this.emptyText.setText(StringRes13.L1);
                        ViewUtil.applyVisibility(this.progressBar, 8);
                        ViewUtil.applyVisibility(this.mRetryButton, 0);
                    } else {
                        this.progressBar.setVisibility(0);
                        if (deptState == 5 && !StringUtils3.F0(this.searchKeyword)) {
                            this.emptyText.setText(WwUtil.u1(StringRes13.D1, this.searchKeyword));
                        } else {
                            this.emptyText.setText(StringRes13.D2);
                        }
                    }
                }
                this.emptyPrimaryView.setVisibility(8);
                this.emptySecondaryView.setVisibility(8);
                this.emptyImage.setVisibility(0);
                this.emptyView.setVisibility(0);
            }
            // Outside limited display the list stays hidden until the department sync state is 3;
            // after that it is shown whenever count is not 0.
            if (!isLimitDisplayOrganization() && deptState != 3) {
                this.listView.setVisibility(8);
            } else {
                this.listView.setVisibility(count == 0 ? 8 : 0);
            }
        } else {
            this.emptyView.setVisibility(8);
            this.listView.setVisibility(0);
        }
    }

    /**
     * The index bar shows only when there are section titles.
     */
    public void updateIndexTitleView() {
        if (this.indexTitleView == null) {
            return;
        }
        if (this.sectionIndexes != null && this.sectionIndexes.length > 0) {
            this.indexTitleView.setIndexTitles(this.sectionIndexes);
            this.indexTitleView.setVisibility(0);
            return;
        }
        this.indexTitleView.setVisibility(8);
    }

    /**
     * True for null or empty input, and when every row id is one of the seven fixed entry ids.
     */
    public final boolean isAllSpecialItems(List<ContactItem> resultList) {
        if (resultList == null || resultList.size() == 0) {
            return true;
        }
        for (ContactItem item : resultList) {
            if (item.getItemId() != -200009 && item.getItemId() != -1998 && item.getItemId() != -200015 && item.getItemId() != -200006 && item.getItemId() != -200007 && item.getItemId() != -200031 && item.getItemId() != -200049) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only lists with 20 or more user rows get a letter index: rows already in index order keep
     * their order, others go through buildAZIndex; with 19 users the index is cleared.
     */
    public final void sortAndGroup(List<ContactItem> resultList) {
        if (resultList != null && resultList.size() > 0) {
            int userCount = 0;
            for (int i = 0; i < resultList.size(); i++) {
                ContactItem item = resultList.get(i);
                if (item != null && item.mType == 1) {
                    userCount++;
                }
            }
            try {
                if (userCount >= 20) {
                    if (!buildIndexWithoutSort(resultList)) {
                        buildAZIndex(resultList);
                    }
                    return;
                }
                setSectionIndexes(null);
            } catch (Exception e) {
                Logger7.n(5, TAG, "rio", e);
            } finally {
                // This finally block runs even after the early return above, so it also runs when
                // an index was built. At the root it gives the first row a section title if the
                // list has fewer than 20 users or the first row is pinned. A title already set by
                // the index pass is replaced. List type 0 uses the department name when
                // WwUtil.config.hasMultiRoot() holds and a department is set, and the fixed organisation title
                // otherwise. List type 1 uses the external-contact title. Any other type gets an
                // empty string.
                if ((resultList.size() > 0 && userCount < 20 || ContactDataUtil.getDisplayOrder(resultList.get(0), this.currentDept) > 0) && isRootDepartment()) {
                    String newIndex = "";
                    int i2 = this.listType;
                    if (i2 == 0) {
                        if (!WwUtil.config.hasMultiRoot() || this.currentDept == null) {
                            newIndex = WwUtil.t1(StringRes13.V0);
                        } else {
                            newIndex = this.currentDept.getInfo().name;
                        }
                    } else if (i2 == 1) {
                        newIndex = WwUtil.t1(StringRes13.H2);
                    }
                    resultList.get(0).mSectionIndex = newIndex;
                }
            }
        }
    }

    public final void buildAZIndex(List<ContactItem> resultList) {
        if (resultList == null || resultList.size() == 0) {
            Logger7.d(TAG, "sortAndBuildAZIndex resultList is null or empty");
            return;
        }
        List<String> typeItems = new ArrayList<>();
        List<ContactItem> topItems = new ArrayList<>();
        // buckets 0-25 hold A-Z, 26 holds '\uff0a' and 27 holds '#'
        List<List<ContactItem>> buckets = new ArrayList<>();
        for (int i = 0; i < 28; i++) {
            buckets.add(new ArrayList<ContactItem>());
        }
        for (int i = 0; i < resultList.size(); i++) {
            ContactItem item = resultList.get(i);
            // Pinned rows, where ContactDataUtil.getDisplayOrder is above 0, stay in front in their incoming
            // order and get no letter section.
            if (ContactDataUtil.getDisplayOrder(item, this.currentDept) > 0L) {
                topItems.add(item);
            } else {
                int index = ContactDataUtil.getIndexChar(item);
                if (index == 35) {
                    buckets.get(27).add(item);
                } else if (index == 65290) {
                    buckets.get(26).add(item);
                } else {
                    buckets.get(index - 65).add(item);
                }
            }
        }
        resultList.clear();
        resultList.addAll(topItems);
        for (int i = 0; i < 28; i++) {
            List<ContactItem> bucket = buckets.get(i);
            if (!bucket.isEmpty()) {
                String sectionTitle;
                if (i < 26) {
                    sectionTitle = String.valueOf((char) (i + 65));
                    bucket.get(0).mSectionIndex = sectionTitle;
                } else if (i == 26) {
                    sectionTitle = String.valueOf('\uff0a');
                    bucket.get(0).mSectionIndex = sectionTitle;
                } else {
                    // The '#' bucket keeps a title already on its first row, depending on
                    // StringUtil.i, and list type 3 passes it to ContactSortUtil.g first.
                    sectionTitle = String.valueOf('#');
                    if (this.listType == 3) {
                        ContactSortUtil.g(bucket);
                    }
                    if (StringUtil.i(bucket.get(0).mSectionIndex)) {
                        bucket.get(0).mSectionIndex = sectionTitle;
                    }
                }
                typeItems.add(sectionTitle);
                resultList.addAll(bucket);
            }
        }
        setSectionIndexes(typeItems.toArray(new String[typeItems.size()]));
    }

    // Builds the index from the existing order; returns false when the list is not already sorted by index.
    public final boolean buildIndexWithoutSort(List<ContactItem> allItems) {
        if (allItems == null || allItems.size() == 0) {
            Logger7.d(TAG, "noSortBuildAZIndex resultList is null or empty");
            return true;
        }
        List<String> typeItems = new ArrayList<>();
        List<ContactItem> sortedItems = new ArrayList<>();
        char lastIndex = ' ';
        for (int i = 0; i < allItems.size(); i++) {
            ContactItem item = allItems.get(i);
            if (item != null) {
                char index;
                if (item.mType == 2) {
                    index = '#';
                } else {
                    if (ContactDataUtil.getDisplayOrder(item, this.currentDept) > 0L) {
                        continue;
                    }
                    index = ContactDataUtil.getIndexChar(item);
                }
                String sectionTitle = null;
                if (index != lastIndex) {
                    if (index != '\uff0a' && index != '#' && (lastIndex == '\uff0a' || lastIndex == '#' || lastIndex - index > 0)) {
                        return false;
                    }
                    sectionTitle = String.valueOf(index);
                    lastIndex = index;
                }
                if (item.mSectionIndex == null) {
                    item.mSectionIndex = sectionTitle;
                }
                sortedItems.add(item);
                if (sectionTitle != null) {
                    typeItems.add(sectionTitle);
                }
            }
        }
        setSectionIndexes(typeItems.toArray(new String[typeItems.size()]));
        return true;
    }

    /**
     * Opens the selector with request code 108, preselecting the star list; onActivityResult
     * stores the chosen users as the new star list.
     */
    public final void openCustomerSupportFolder2() {
        StatisticsUtil.k(StatisticsUtil.EmCountReportItem.REST_FOR_ADDS, 1);
        CommonSelectIntentBuilder.startSelect(this, 108, Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getContactStarList(), null);
    }

    /**
     * Stores whether the current department is a cross-deploy node in CrossDeployState.a, then
     * opens department search scoped by getParentDepartmentId.
     */
    public final void openDepartmentSearch() {
        CrossDeployState.a = this.currentDept != null && this.currentDept.isCrossDeployNode();
        Intent i = new Intent(getActivity(), DepartmentSearchActivity.class);
        i.putExtra("search_extra_key_current_dept_id", getParentDepartmentId());
        i.putExtra("popupAnimation", true);
        startActivity(i);
    }

    public final void openFriendsAddMenu2() {
        EnterpriseMgrProvider.a().clearShowAddFriendRedPoint();
        Intent i = new Intent(getActivity(), FriendsProvider.a().getFriendsAddMenuActivityClass());
        getActivity().startActivity(i);
        StatisticsUtil.g(78502730, "ExternalContact_add_enter", 1);
    }

    /**
     * Adds a new list type 3 page into the IdRes9.b1 container.
     */
    public final void openAddMemberFragment() {
        ContactListFragment fragment = new ContactListFragment();
        fragment.setListType(3);
        addFragment(fragment, IdRes9.b1);
    }

    /**
     * Watermark only on list types 0 and 3, and only when the corp enables contact watermarks.
     */
    public final boolean isWatermarkEnabled() {
        if (EnterpriseMgrProvider.a().isContactWatermarkEnabled()) {
            if (this.listType == 0 || 3 == this.listType) {
                return true;
            }
        }
        return false;
    }

    public final void updateWaterMask() {
        if (isWatermarkEnabled()) {
            this.listView.setWaterMask(WaterMaskUtil.e());
        } else {
            this.listView.setWaterMask(null);
        }
    }

    /**
     * After confirmation sends contact operation 4 for the friend; success also clears the
     * friend's important mark and reloads the page, failure shows a toast.
     */
    public final void confirmDeleteFriend(final User friend) {
        DialogUtil.q(getContext(), String.format(WwUtil.t1(StringRes13.H5), friend.getDisplayName()), null, WwUtil.t1(StringRes13.I5), WwUtil.t1(StringRes13.K), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1 && FeatureSwitch.p()) {
                    ContactService.getService().OperateContact(4, "", friend, new ICommonStringCallback() {
                        @Override
                        public void onResult(int errCode, String result) {
                            if (errCode != 0) {
                                ToastUtil2.r(StringRes13.G5, 1);
                            } else {
                                StatisticsUtil.g(78502730, "ExternalContact_delete", 1);
                                FriendsProvider.a().setImportantContact(friend.getRemoteId(), false);
                                ContactListFragment.this.updateData();
                            }
                            Logger7.g(TAG, "do delete friend->onResult:", errCode, result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for a new department name; when the listener's flag is false the name is checked with
     * toasts, and an invalid name returns false, while a valid one goes to doAddDepartment2.
     */
    public final void handleAddMember2() {
        Logger7.d(TAG, "handleAddDepartment()");
        StatisticsUtil.g(78502577, "contact_addParty_click", 1);
        DialogUtil.E(getActivity(), WwUtil.t1(StringRes13.O4), null, WwUtil.t1(StringRes13.c0), WwUtil.t1(StringRes13.K), WwUtil.t1(StringRes13.N4), 1, new CustomInputDialog.OnInputFinishListener() {
            @Override
            public boolean onInputFinish(boolean hasClickedConfirmButton, String newDepartmentName) {
                if (hasClickedConfirmButton) {
                    return true;
                }
                if (ContactListFragment.this.checkDepartmentNameInvalid(newDepartmentName, true)) {
                    return false;
                }
                ContactListFragment.this.doAddDepartment2(newDepartmentName);
                return true;
            }
        });
    }

    public final boolean isAllowNewMember() {
        return EnterpriseMgrProvider.a().isCurrentCorpAllowNewMember();
    }

    /**
     * Builds the long-press menu for the row by list type: 1 offers deleting the friend, 2
     * removing the star, 3 removing the favourite for a user or department; other list types and
     * rows without a user for types 1 and 2 get no menu.
     */
    public void openContactItem(ContactItem contactItem) {
        if (contactItem == null) {
            return;
        }
        final User user = contactItem.getUser();
        final Department dept = contactItem.getDepartment();
        if (user == null && dept == null) {
            return;
        }
        final ProfileSettings settings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        int i = this.listType;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    itemList.addTextItem(WwUtil.t1(StringRes13.M2), new Runnable() {
                        @Override
                        public void run() {
                            if (user != null) {
                                long userId = UserInfo.getRemoteIdOrZero(user);
                                // After unfavouriting, a broadcast reloads other pages, and this
                                // page leaves if checkPartyEmptyAndRefresh reports nothing left,
                                // else reloads.
                                settings.setContactUnFavorite(userId);
                            }
                            if (dept != null) {
                                settings.setDepartmentUnFavorite(dept.getRemoteId());
                            }
                            ContactListFragment.this.sendFavoriteBroadcast();
                            Toast.makeText(ContactListFragment.this.getActivity(), StringRes13.a2, 0).show();
                            if (!ContactListFragment.this.checkPartyEmptyAndRefresh()) {
                                ContactListFragment.this.updateData();
                            }
                        }
                    });
                }
            } else if (user != null) {
                itemList.addTextItem(WwUtil.t1(StringRes13.p8), new Runnable() {
                    @Override
                    public void run() {
                        settings.setContactUnStar(UserInfo.getRemoteIdOrZero(user));
                        if (!ContactListFragment.this.checkStarListEmpty()) {
                            ContactListFragment.this.updateData();
                        }
                    }
                });
            }
        } else if (user != null) {
            itemList.addTextItem(WwUtil.t1(StringRes13.r8), new Runnable() {
                @Override
                public void run() {
                    ContactListFragment.this.confirmDeleteFriend(user);
                }
            });
        }
        if (itemList.getItemTexts().size() == 0) {
            return;
        }
        DialogUtil.v(this.context, null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                itemList.runItem(which);
            }
        });
    }

    /**
     * The constructor argument is not kept; the observer calls back into the enclosing fragment.
     */
    public class DepartmentObserver implements IDepartmentObserver {
        public DepartmentObserver(SuperFragment fragment) {
        }

        @Override
        public void onPropertyChanged(Department dept) {
        }

        @Override
        public void onChildsDepartmentChanged(long[] departmentArray) {
            // Only the ids of the changed children arrive, so they are fetched first; a nonzero
            // error code is logged and the page is left as it is.
            DepartmentManager.getInstance().getDepartmentsByIds(departmentArray, new IGetChildDepartmentsCallback() {
                @Override
                public void onResult(int errCode, Department[] departments) {
                    if (errCode == 0) {
                        ContactListFragment.this.onChildDepartmentsUpdate(departments);
                    } else {
                        Logger7.v(TAG, "onChildsDepartmentChanged Error: ", errCode);
                    }
                }
            });
        }

        @Override
        public void onMembersChanged(User[] memberArray) {
            Logger7.d(TAG, "onMembersChanged()", ContactListFragment.this.currentDept != null ? ContactListFragment.this.currentDept.getChildDepartmentsCount() : 0, memberArray != null ? memberArray.length : 0);
            ContactListFragment.this.onMembersChangedUpdate(memberArray);
        }
    }

    /**
     * Any favourite change reruns onResume, which reloads the root page or refreshes a deeper one.
     */
    public class FavoriteDepartmentBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger7.v(TAG, "FavoriteDepartmentBroadcastReceiver onReceive start");
            ContactListFragment.this.onResume();
            Logger7.v(TAG, "FavoriteDepartmentBroadcastReceiver onReceive end");
        }
    }

    /**
     * Scans every user's cached department list and returns the current department's distance from
     * the end of the last list that contains it, or -1. Example: list [root, A, B] with
     * currentDept B at index 2 gives 3 - 2 = 1.
     */
    public final int getUserDepartmentIndex() {
        Map<Long, List<Department>> deptCache = EnterpriseMgrProvider.a().getLogicUserDeptMapCache(false);
        int deptIndex = -1;
        for (Long uid : deptCache.keySet()) {
            List<Department> deptList = deptCache.get(uid);
            int index = deptList.indexOf(this.currentDept);
            if (index >= 0) {
                deptIndex = deptList.size() - index;
            }
        }
        return deptIndex;
    }

    /**
     * Large-arch mode gets the user count from ContactPagingFetcher, giving it listCount only when
     * a department is set; otherwise the display count is emitted right away.
     */
    private void subscribeContactData(Subscriber<? super Integer> subscriber) {
        if (WwUtil.config.isLargeArchEnabled()) {
            Department department = this.currentDept;
            ContactPagingFetcher.emitUserCount(subscriber, department, department != null ? this.listCount : 0);
        } else {
            subscriber.onNext(getDisplayCount());
        }
    }

    /**
     * Hidden when contactList holds only entry rows, when the display is limited or when count is
     * 0; otherwise it shows the count, prefixed on the root list type 0 page of fromType 0 when
     * cross-deploy groups exist.
     */
    public final void updateCountText(boolean isDisplayLimited, int count) {
        if (isAllSpecialItems(this.contactList)) {
            this.countTextView.setVisibility(8);
        } else if (!isDisplayLimited() && count > 0) {
            this.countTextView.setVisibility(0);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (this.fromType == 0 && isRootDepartment() && hasCrossDeployGroup() && this.listType == 0) {
                builder.append((CharSequence) WwUtil.t1(StringRes13.k3));
            }
            builder.append((CharSequence) WwUtil.u1(StringRes13.Y0, Integer.valueOf(count)));
            if (this.contactList != null && this.contactList.size() != 0) {
                this.countTextView.setText(builder);
                ViewUtil.applyVisibility(this.countHintView, 8);
            }
            // Above 5000 loaded rows a note is added and the text may wrap to two lines, matching
            // the size at which canLoadAllData stops paging.
            if (this.adapter != null && this.adapter.getDataList() != null && this.adapter.getDataList().size() > 5000) {
                builder.append((CharSequence) WwUtil.t1(StringRes13.R6));
                this.countTextView.setMaxLines(2);
                this.countTextView.setText(builder);
            }
        } else {
            this.countTextView.setVisibility(8);
        }
    }

    /**
     * List type 3 shows ContactSortUtil.c's text for contactList; hidden-count corps hide it
     * outside cross-deploy departments, and limited mode always hides it.
     */
    public final void refreshCountText() {
        TextView contacCountTv = this.countTextView;
        if (contacCountTv == null) {
            return;
        }
        if (this.listType == 3) {
            contacCountTv.setText(ContactSortUtil.c(this.contactList));
            return;
        }
        if (EnterpriseMgrProvider.a().isHideContactCount() && this.currentDept != null && !this.currentDept.isCrossDeployNode()) {
            this.countTextView.setVisibility(8);
            return;
        }
        if (this.isLimitedMode) {
            this.countTextView.setVisibility(8);
            return;
        }
        final boolean isLimitDisplay = isLimitDisplayOrganization();
        // The Observable has no scheduler, so the count is computed and applied on the calling
        // thread during subscribe; for list type 2 a zero count with rows present is replaced by
        // getDisplayCount.
        Observable.<Integer>create(subscriber -> subscribeContactData(subscriber)).doOnNext(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                Integer count = ContactListFragment.this.listType == 2 && integer.intValue() == 0 && ContactListFragment.this.contactList != null && ContactListFragment.this.contactList.size() > 0 ? Integer.valueOf(ContactListFragment.this.getDisplayCount()) : integer;
                ContactListFragment.this.updateCountText(isLimitDisplay, count);
            }
        }).subscribe();
    }

    /**
     * True when group-corp features are on and the cached group root list has entries.
     */
    public final boolean hasCrossDeployGroup() {
        if (!FeatureSwitch.p()) {
            return false;
        }
        return WwUtil.L0(CorpGroupService.getService().GetCachedGroupRootList()) > 0;
    }

    /**
     * Prefills the dialog with the current name, so currentDept must be set; the flag and
     * validation handling match handleAddMember2.
     */
    public final void handleModifyDepartmentName2() {
        Logger7.d(TAG, "handleModifyDepartmentName()");
        StatisticsUtil.g(78502577, "contact_editParty_click", 1);
        DialogUtil.I(getActivity(), WwUtil.t1(StringRes13.U4), null, WwUtil.t1(StringRes13.c0), WwUtil.t1(StringRes13.K), WwUtil.t1(StringRes13.N4), this.currentDept.getInfo().name, 1, new CustomInputDialog.OnInputFinishListener() {
            @Override
            public boolean onInputFinish(boolean hasClickedConfirmButton, String newDepartmentName) {
                if (hasClickedConfirmButton) {
                    return true;
                }
                if (ContactListFragment.this.checkDepartmentNameInvalid(newDepartmentName, true)) {
                    return false;
                }
                ContactListFragment.this.doModifyDepartmentName2(newDepartmentName);
                return true;
            }
        });
    }

    /**
     * Lint's ValidFragment check is suppressed because Android recreates fragments through the
     * no-argument constructor, which leaves the host unset.
     */
    @SuppressLint("ValidFragment")
    public ContactListFragment(ContactPageHost host) {
        setPageHost(host);
    }

    /**
     * The adapter must exist before updateDataForInit, which pushes rows into it and starts the
     * first load; listeners are added next, and loadStartTime is stamped only after the load has
     * started.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.context = context;
        AccountProvider.a().getCurrentEnterpriseEntity();
        this.adapter = new ContactListAdapter3(getActivity());
        this.adapter.setListStyle(this.fromType);
        WwUtil.n0().register(this, eventTopics);
        updateDataForInit();
        // List type 2 does not listen to the contact service; only a root page asks for recommend
        // list 7.
        if (FeatureSwitch.p() && this.listType != 2) {
            ContactService.getService().addContactServiceObserver(this.contactServiceObserver);
            if (isRootDepartment()) {
                ContactService.getService().syncRecommendList(7);
            }
        }
        if (FeatureSwitch.p() && this.listType == 0 && isRootDepartment()) {
            CorpGroupService.getService().addObserver(this.groupCorpObserver);
        }
        refreshGroupAndCircleCorpList();
        Logger7.j(TAG, "initData 开始加载根节点");
        loadStartTime = System.currentTimeMillis();
    }

    /**
     * Shows whatever contactList holds, registers for customer changes when inner customer service
     * is open, starts a full load and refreshes friend contact nodes.
     */
    public final void updateDataForInit() {
        Logger7.j(TAG, "updateDataForInit start", getClass().getName());
        this.adapter.setViewMode(this.contactMode);
        updateListAndDepartment(this.contactList, this.currentDept);
        if (MK.service(ICustomerManager.class).isInnerCustomerServiceOpen()) {
            MK.service(ICustomerManager.class).addObserver(this);
        }
        loadContactData(true, true);
        FriendsProvider.a().refreshContactNodes();
    }

    /**
     * The root list type 0 page always reloads the group-corp rows; the stored stamp is renewed
     * only when it is 0 or older than 86,400,000 ms, one day. Example: a stamp 2 hours old is left
     * as it is.
     */
    public final void refreshGroupAndCircleCorpList() {
        long updateTime = ConfigFactory.getInstance().getCommonConfig().getLong(FeatureSwitch.m(), 0L);
        Logger7.d(TAG, "refreshGroupAndCircleCorpList()", isRootDepartment(), updateTime);
        if (this.listType == 0 && isRootDepartment()) {
            loadGroupCorpList();
            long timeNow = System.currentTimeMillis();
            if (updateTime > 0L && timeNow - updateTime <= 86400000L) {
                Logger7.d(TAG, "refreshGroupAndCircleCorpList() out of time", timeNow);
                return;
            }
            ConfigFactory.getInstance().getCommonConfig().putLong(FeatureSwitch.m(), timeNow);
        }
    }

    @Override
    public boolean isHomeOnBackClicked() {
        return isRootDepartment() && this.listType == 0;
    }

    public void hideEmptyTip() {
        this.indexHintText.setVisibility(8);
    }

    /**
     * The inflated layout is kept in mRootView, which bindView and refreshView read.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        return this.mRootView = inflater.inflate(LayoutRes11.D, null);
    }

    /**
     * Binds the views from the inflated layout; every later method assumes these lookups
     * succeeded.
     */
    @Override
    public void bindView() {
        super.bindView();
        setTopBar((TopBarView) this.mRootView.findViewById(IdRes9.A3));
        getTopBar().setOnButtonClickedListener(this);
        this.listView = (SuperListView) this.mRootView.findViewById(IdRes9.o0);
        this.indexTitleView = (ContactIndexTitleView) this.mRootView.findViewById(IdRes9.q1);
        this.indexHintText = (TextView) this.mRootView.findViewById(IdRes9.p1);
        this.emptyView = this.mRootView.findViewById(IdRes9.c2);
        this.emptyPrimaryView = this.mRootView.findViewById(IdRes9.e2);
        this.emptySecondaryView = this.mRootView.findViewById(IdRes9.f2);
        this.emptyImage = (ImageView) this.mRootView.findViewById(IdRes9.d2);
        this.emptyText = (TextView) this.mRootView.findViewById(IdRes9.h2);
        this.progressBar = (ProgressBar) this.mRootView.findViewById(IdRes9.i2);
        this.countHintView = (TextView) this.mRootView.findViewById(IdRes9.Q3);
        this.mRetryButton = (TextView) this.mRootView.findViewById(IdRes9.A2);
    }

    @Override
    public void initView() {
        super.initView();
        getTopBar().setOnButtonClickedListener(this);
        // A multi-click on the top bar asks for confirmation and then forces a department sync and
        // turns the department manager on.
        getTopBar().setOnButtonMultiClickedListener(new TopBarView.OnButtonMultiClickListener() {
            @Override
            public void onMultiClicked(View clickedView) {
                DialogUtil.r(ContactListFragment.this.getActivity(), null, WwUtil.t1(StringRes13.A1), WwUtil.t1(StringRes13.c0), WwUtil.t1(StringRes13.K), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == -1) {
                            DepartmentService.getDepartmentService().ForceSyncDepartmentProgress();
                            DepartmentManager.getInstance().setEnabled(true);
                        }
                    }
                });
            }
        });
        // Footers are added before setAdapter, which older ListView versions require.
        setupFooterViews();
        this.listView.setAdapter(this.adapter);
        this.adapter.setContactListAdapterListener(this.adapterListener);
        getTopBar().setOnDoubleClickedListener(this);
        this.mRetryButton.setOnClickListener(this);
        this.indexTitleView.setOnIndexTouchLisener(this.indexTouchListener);
        this.indexTitleView.setIndexTitles(this.sectionIndexes);
        addFooterItemsUnused();
        this.favoriteReceiver = new FavoriteDepartmentBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receiver_add_favorite_department");
        // The favourite broadcast is received through the local broadcast helper and unregistered
        // in onDestroy.
        LocalBroadcastHelper.b(getActivity()).c(this.favoriteReceiver, intentFilter);
        this.notificationListener = new WeworkNotificationListener();
        // Notification 15 redraws the page and 10007 carries sync progress.
        this.notificationObserver = new INotificationObserver() {
            @Override
            public void onObserve(int type, NotificationInfo info) {
                Logger7.m(4, TAG, "onObserve, type: " + type + ", info: " + info);
                if (type != 15) {
                    if (type == 10007) {
                        ContactListFragment.this.handleArchSyncNotification(info);
                    }
                } else {
                    ContactListFragment.this.refreshView();
                }
            }
        };
        this.notificationListener.addObserver(15, this.notificationObserver);
        this.notificationListener.addObserver(10007, this.notificationObserver);
        // Scrolling past the end asks for the next page.
        this.listView.setOnOverScrolledListener(new SuperListView.OnOverScrolledListener() {
            @Override
            public void onOverScrolled(int i, int i2, boolean z, boolean z2) {
                ContactListFragment.this.loadMoreIfNeeded();
            }
        });
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().AddObserver(this.departmentServiceObserver);
        registerDepartmentObserver(true);
    }

    public final void cleanupUnused() {
    }

    public void addFooterItemsUnused() {
    }

    /**
     * Each footer is created only when its field is null, so releaseFooterViews must run before a
     * rebuilt view gets new ones; the load-more footer is added as not selectable.
     */
    public final void setupFooterViews() {
        if (this.inviteFooter == null) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this.context).inflate(LayoutRes11.A, null);
            this.inviteFooter = layout;
            if (layout != null) {
                this.inviteText = (TextView) layout.findViewById(IdRes9.D3);
            }
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.addView(this.inviteFooter);
            linearLayout.setBackgroundResource(DrawableRes14.z);
            this.listView.addFooterView(linearLayout);
        }
        if (this.countTextView == null) {
            this.countTextView = new ConfigurableTextView(this.context);
            this.countTextView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            this.countTextView.setGravity(17);
            this.countTextView.setPadding(0, WwUtil.x(15.0f), 0, WwUtil.x(15.0f));
            this.countTextView.setTextColor(WwUtil.V(ColorRes16.m));
            this.countTextView.setTextSize(0, WwUtil.f0(DimenRes11.o));
            LinearLayout linearLayout2 = new LinearLayout(getActivity());
            linearLayout2.setBackgroundResource(DrawableRes14.z);
            linearLayout2.addView(this.countTextView);
            this.listView.addFooterView(linearLayout2);
        }
        if (this.mLoadMoreView == null) {
            this.mLoadMoreView = new CollectionFileListLoadMoreView(getActivity());
            this.mLoadMoreView.setVisibility(0);
            this.mLoadMoreView.setTextSize(0, WwUtil.f0(DimenRes11.E));
            this.mLoadMoreView.setProgress(true);
            this.mLoadMoreView.setTextContent(StringRes13.A);
            LinearLayout linearLayout3 = new LinearLayout(getActivity());
            linearLayout3.addView(this.mLoadMoreView);
            linearLayout3.setBackgroundResource(DrawableRes14.l);
            this.listView.addFooterView(linearLayout3, null, false);
        }
        refreshFooter();
    }

    /**
     * Dropping the references lets setupFooterViews create fresh footers for the next view.
     */
    public final void releaseFooterViews() {
        if (this.countTextView != null) {
            this.countTextView = null;
        }
        if (this.mLoadMoreView != null) {
            this.mLoadMoreView = null;
        }
        if (this.inviteFooter != null) {
            this.inviteFooter = null;
        }
    }

    /**
     * More pages are requested only while the last page was full and at most 5000 rows are loaded:
     * 3000 rows with a full page continue, 6000 rows stop.
     */
    public final boolean canLoadAllData() {
        if (!this.hasMoreData) {
            return false;
        }
        return this.adapter != null && this.adapter.getDataList() != null && this.adapter.getDataList().size() <= 5000;
    }

    /**
     * isLoadingData blocks new requests until a result handler clears it.
     */
    public final void loadMoreIfNeeded() {
        if (canLoadAllData() && !this.isLoadingData) {
            this.isLoadingData = true;
            switchToLoadingView();
            loadContactSubData();
        }
    }

    /**
     * Hides the invite and count footers and shows the load-more footer; refreshFooter undoes
     * this.
     */
    public final void switchToLoadingView() {
        if (this.inviteFooter != null) {
            this.inviteFooter.setVisibility(8);
        }
        if (this.countTextView != null) {
            this.countTextView.setVisibility(8);
        }
        if (this.mLoadMoreView != null) {
            this.mLoadMoreView.setVisibility(0);
        }
    }

    /**
     * Users of another corp who are neither friends nor group members are dropped and logged; the
     * rest are sorted and the full star id array is passed as the account list.
     */
    public final void loadImportantContactData() {
        final long[] contactStars = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getContactStarList();
        final ArrayList<ContactItem> contactItemList = new ArrayList<>();
        ContactApi.getUsersByIdWithScene(contactStars, 12, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errCode, User[] outUsers) {
                try {
                    if (outUsers != null) {
                        for (User starUser : outUsers) {
                            if (!EnterpriseMgrProvider.a().isSelfCorp(starUser.getInfo().corpid) && !EnterpriseMgrProvider.a().isFriend(starUser.getInfo().remoteId) && !CorpGroupService.getService().IsExistInGroup(starUser)) {
                                Logger7.v(TAG, "makeImportantContactData has deleted friend ", starUser.getInfo().remoteId);
                            } else {
                                contactItemList.add(new ContactItem(1, starUser, false, false));
                            }
                        }
                    }
                    ContactManager.sortContacts(contactItemList);
                    ContactListFragment.this.handleContactAndDepartmentGot(null, contactItemList, contactStars);
                } catch (Throwable e) {
                    Logger7.v(TAG, "GetUserById: ", e);
                }
            }
        });
    }

    /**
     * Without WwUtil.config.isFavoriteCollectEnabled() only departments are loaded. An empty id list skips the user fetch.
     */
    public final void loadFavoriteData() {
        // The departments step runs after the users are fetched, sorted and added, so users come
        // before departments in the list.
        final ArrayList<ContactItem> favoriteList = new ArrayList<>();
        if (!WwUtil.config.isFavoriteCollectEnabled()) {
            addFavoriteDepartmentData(favoriteList, new long[0]);
            return;
        }
        final long[] favoriteIds = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getFavoriteCollectList();
        if (ArrayUtil3.c(favoriteIds)) {
            addFavoriteDepartmentData(favoriteList, favoriteIds);
            return;
        }
        Logger7.d(TAG, "makeFavoriteData begin");
        ContactApi.refreshUsersByIdWithScene(favoriteIds, 12, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errCode, User[] users) {
                try {
                    ArrayList<ContactItem> userItems = new ArrayList<>();
                    if (users != null) {
                        for (User user : users) {
                            userItems.add(new ContactItem(1, user, false, false));
                        }
                    }
                    ContactManager.sortContacts(userItems);
                    favoriteList.addAll(userItems);
                    ContactListFragment.this.addFavoriteDepartmentData(favoriteList, favoriteIds);
                } catch (Throwable e) {
                    Logger7.v(TAG, "makeFavoriteData GetUserById: ", e);
                }
            }
        });
    }

    /**
     * Favourite departments are added only when WwUtil.config.isFavoriteDepartmentEnabled() holds, the organisation display is
     * not limited on this list, and some are stored. Otherwise the list is shown as it is.
     */
    public final void addFavoriteDepartmentData(ArrayList<ContactItem> list, final long[] userIds) {
        // List type 3 with a limited organisation display shows the list without departments.
        if (this.listType == 3 && DepartmentService.getDepartmentService().IsLimitDisplayOrganization()) {
            handleContactAndDepartmentGot(null, list, userIds);
            return;
        }
        if (!WwUtil.config.isFavoriteDepartmentEnabled()) {
            handleContactAndDepartmentGot(null, list, userIds);
            return;
        }
        long[] favoriteDepartments = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getFavoriteDepartments();
        if (ArrayUtil3.c(favoriteDepartments)) {
            handleContactAndDepartmentGot(null, list, userIds);
            return;
        }
        Logger7.d(TAG, "addFavoriteDepartmentData getDepartmentsByIds departIds=" + Arrays.toString(favoriteDepartments));
        // The department manager adds the favourite departments to the given list and hands back
        // the final list.
        DepartmentManager.getInstance().loadDepartmentItems(list, favoriteDepartments, new DepartmentManager.ItemsCallback() {
            @Override
            public void onItemsReady(List<ContactItem> resultList) {
                ContactListFragment.this.handleContactAndDepartmentGot(null, resultList, userIds);
            }
        });
    }

    /**
     * Replaces this page with a new list type 2 page.
     */
    public final void openStarFragment() {
        ContactListFragment fragment = new ContactListFragment();
        fragment.setListType(2);
        replaceFragment(fragment, IdRes9.b1, true);
    }

    /**
     * Picks the detail scene from the user's relation in this order: self 7, same corp 4, other
     * corp 3, group or B2B friend 26, circle friend 21, else 11.
     */
    public final UserSceneType getUserSceneType(User user) {
        UserSceneType uss = new UserSceneType(11, 0L);
        if (user != null) {
            if (ConversationManager2.a().isSelf(user)) {
                uss = new UserSceneType(7, 0L);
            } else if (ConversationManager2.a().isSameCorp(user)) {
                uss = new UserSceneType(4, 0L);
            } else if (UserInfo.isOtherCorpUser(user)) {
                uss = new UserSceneType(3, 0L);
            } else if (user.isGroupCorpFriend() || user.isB2BCorpFriend()) {
                uss = new UserSceneType(26, 0L);
            } else if (user.isCircleCorpFriend()) {
                uss = new UserSceneType(21, 0L);
            }
        }
        return uss;
    }

    /**
     * User clicks outside list type 2 open the detail screen here, through the new view model or
     * the old activity depending on FeatureFlags4.K, passing the current department id or -1.
     */
    public final void openCollectionCustomer(User user) {
        long deptId = this.currentDept == null ? -1L : this.currentDept.getInfo().remoteId;
        if (FeatureFlags4.K.a().booleanValue()) {
            ContactDetailActivity_Params params = new ContactDetailActivity_Params();
            params.deptId = deptId;
            params.userSceneType = getUserSceneType(user);
            Intent intent = ContactDetailBaseViewModel.Companion.createIntent(getActivity(), user, params);
            if (intent != null) {
                WwUtil.w3(myActivity(), intent);
            }
        } else {
            ContactDetailActivity.startWithDept(getActivity(), user, deptId);
        }
    }

    /**
     * List type 2 opens details with request code 2, so onActivityResult can leave the page when
     * the star list became empty.
     */
    public final void openUserDetail(User user) {
        if (user == null) {
            return;
        }
        long deptId = this.currentDept == null ? -1L : this.currentDept.getInfo().remoteId;
        if (!FriendsProvider.a().checkUserValidity(getActivity(), user, null)) {
            return;
        }
        if (FeatureFlags4.K.a().booleanValue()) {
            ContactDetailActivity_Params params = new ContactDetailActivity_Params();
            params.deptId = deptId;
            ContactDetailBaseViewModel.Companion.startContactDetail(getActivity(), 2, user, params);
            return;
        }
        Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
        intent.putExtra("extra_key_user_info", user);
        intent.putExtra("extra_key_dept_id", deptId);
        startActivityForResult(intent, 2);
    }

    /**
     * With SaaS on, out-contact cloud service open, a collected SaaS conversation and no real SaaS
     * login, login with scene 1001 runs first and only success opens the saved list.
     */
    public final void openCollectionFolder() {
        if (WwUtil.config.isSaasEnabled() && EnterpriseMgrProvider.a().isCloudServiceOpenOutContact() && ProfileSettings.getService().hasSaasCollectConversation() && !SaasLoginManager.a().isSaasRealLogin()) {
            SaasLoginManager.a().checkSaasLoginWithSence(this.context, 1001, new SaasLoginCallback() {
                @Override
                public void onLoginResult(int result, int type, String msg, LoginSaasParm parm) {
                    if (result != 0) {
                        return;
                    }
                    ContactListFragment.this.openGroupSavedList();
                }
            });
            return;
        }
        openGroupSavedList();
    }

    public final void openGroupSavedList() {
        Intent i = MessageManager.a().obtainIntent_GroupSavedListActivity(getActivity());
        getActivity().startActivity(i);
    }

    /**
     * The SaaS login with scene 1300 runs first when ContactSortUtil.e() holds, and success also
     * syncs the friend contact list.
     */
    public final void openOutFriendEducation() {
        if (WwUtil.config.isSaasEnabled() && EnterpriseMgrProvider.a().isCloudServiceOpenOutContact() && ContactSortUtil.e()) {
            SaasLoginManager.a().checkSaasLoginWithSence(getActivity(), 1300, new SaasLoginCallback() {
                @Override
                public void onLoginResult(int result, int type, String msg, LoginSaasParm parm) {
                    if (result != 0) {
                        return;
                    }
                    EnterpriseMgrProvider.a().syncFriendContactList();
                    ContactListFragment.this.openAddMemberFragment();
                }
            });
        } else {
            openAddMemberFragment();
        }
    }

    /**
     * Login with scene 1000 runs first; failures are logged and nothing opens.
     */
    public final void navigateToFriendFolder() {
        SaasLoginManager.a().checkSaasLoginWithSence(getContext(), 1000, new SaasLoginCallback() {
            @Override
            public void onLoginResult(int result, int type, String msg, LoginSaasParm parm) {
                if (result != 0) {
                    Logger7.m(4, TAG, "navContactOutFriendFolder, code: " + result + ", type: " + type + ", msg: " + msg);
                    return;
                }
                ContactListFragment.this.openAddFriendTab();
            }
        });
    }

    public final void navigateToFriendsAdd() {
        SaasLoginManager.a().checkSaasLoginWithSence(getContext(), 1000, new SaasLoginCallback() {
            @Override
            public void onLoginResult(int result, int type, String msg, LoginSaasParm parm) {
                if (result != 0) {
                    return;
                }
                ContactListFragment.this.openFriendsAdd();
            }
        });
    }

    public final void openFriendsAdd() {
        FriendsAddActivity_Params params = new FriendsAddActivity_Params();
        params.mFriendType = 5;
        Intent intent = FriendsProvider.a().obtainIntent_FriendsAddActivity(getActivity(), params);
        getActivity().startActivity(intent);
    }

    /**
     * The flag passes through the login callback to openOutFriendList, which picks the customer
     * page from it.
     */
    public final void navigateToOutFriend(final boolean isCustomer) {
        SaasLoginManager.a().checkSaasLoginWithSence(getContext(), 1000, new SaasLoginCallback() {
            @Override
            public void onLoginResult(int result, int type, String msg, LoginSaasParm parm) {
                if (result != 0) {
                    Logger7.m(4, TAG, "navContactOutFriendFolder, code: " + result + ", type: " + type + ", msg: " + msg);
                    return;
                }
                ContactListFragment.this.openOutFriendList(isCustomer);
            }
        });
    }

    public final void openProfessionalApp(ContactItem item) {
        if (item != null) {
            AppItemData appItemData = item.mAppItemData;
            if (appItemData != null) {
                // A non-empty offline file id other than "0" starts the app as a widget through
                // the web navigator; otherwise the enterprise app opens directly.
                if (!appItemData.offlineAppFileid.isEmpty() && !appItemData.offlineAppFileid.equals("0")) {
                    WebNavigator.a().checkUpdateAndStartWidget(appItemData, getActivity());
                } else {
                    OpenApiManager.a().openEnterpriseApp(getActivity(), appItemData);
                }
                return;
            }
        }
        Logger7.g(TAG, "Professional contact, contactItem is null or appItemData is null");
    }

    /**
     * Stops when the enterprise blocks changes; otherwise lists add and rename, batch move when
     * the page has members, delete when it has no rows, and the import guide.
     */
    public final void handleAdminMenu() {
        if (EnterpriseMgrProvider.a().shouldInterruptEnterpriseModify(getActivity())) {
            return;
        }
        KvDefine.ADDRESS_BOOK_MANAGE_CLICK.report();
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.c(WwUtil.t1(StringRes13.O4), new Runnable() {
            @Override
            public void run() {
                ContactListFragment.this.handleAddMember2();
            }
        });
        builder.c(WwUtil.t1(StringRes13.U4), new Runnable() {
            @Override
            public void run() {
                ContactListFragment.this.handleModifyDepartmentName2();
            }
        });
        if (checkNeedShowBatchMoveMemberItem()) {
            builder.c(WwUtil.t1(StringRes13.Q4), new Runnable() {
                @Override
                public void run() {
                    ContactListFragment.this.handleBatchMoveMember2();
                }
            });
        }
        if (shouldShowDeleteDepartment()) {
            builder.c(WwUtil.t1(StringRes13.R4), new Runnable() {
                @Override
                public void run() {
                    ContactListFragment.this.confirmDeleteDepartment();
                }
            });
        }
        builder.c(WwUtil.t1(StringRes13.P4), new Runnable() {
            @Override
            public void run() {
                StatisticsUtil.g(78502868, "contact_import_click", 1);
                Intent i = CommonGuideActivity.createIntent(ContactListFragment.this.getContext(), 1, ContactListFragment.this.buildGuideHolder());
                WwUtil.w3(ContactListFragment.this.getContext(), i);
            }
        });
        DialogUtil.u(getActivity(), null, builder);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter callback's position includes list headers, so the header count is subtracted
     * before selection calls. Batch mode toggles only user rows and tells the host; normal mode
     * opens users, enters departments or routes entry rows by id.
     */
    public void handleItemClick(View view, int position, ContactItem item) {
        int position2 = position - this.listView.getHeaderViewsCount();
        if (item == null) {
            Logger7.g(TAG, "data null in pos:", position2);
            return;
        }
        if (this.contactMode == 1) {
            if (item.mType != 1) {
                return;
            }
            boolean selected = this.adapter.isItemSelected(position2);
            this.adapter.G0(position2, !selected);
            if (this.pageHost != null) {
                this.pageHost.V(this, item, !selected);
            }
        } else {
            if (item.mType == 1) {
                if (this.listType == 2) {
                    openUserDetail(item.mUser);
                } else {
                    openCollectionCustomer(item.mUser);
                }
            } else if (item.mType == 2) {
                openDepartmentStartTime = System.currentTimeMillis();
                navDepartment(item, true);
            } else if (item.mType == 4 && item.getItemId() == -200004) {
                handleInviteClick(false);
            } else if (item.mType == 4 && item.getItemId() == -1110) {
                openStarFragment();
            } else if (item.mType == 4 && item.getItemId() == -1998) {
                openOutFriendEducation();
            } else if (item.mType == 4 && item.getItemId() == -200006) {
                navigateToFriendsAdd();
            } else if (item.mType == 4 && item.getItemId() == -200007) {
                navigateToOutFriend(false);
            } else if (item.mType == 4 && item.getItemId() == -200009) {
                navigateToAddMember();
            } else if (item.mType == 4 && item.getItemId() == -200013) {
                Intent intent = NameCardManager.a().getNameCardListIntent();
                getActivity().startActivity(intent);
            } else if (item.mType == 4 && item.getItemId() == -200015) {
                openCollectionFolder();
            } else if (item.mType == 4 && item.getItemId() == -201999) {
                openProfessionalApp(item);
            } else if (item.mType == 4 && item.getItemId() == -200049) {
                navigateToFriendFolder();
            } else if (item.mType == 4 && item.getItemId() == -200031) {
                navigateToOutFriend(true);
            }
            cleanupUnused();
        }
        // Department clicks on the root page report separately for unit rows and for main rows, in
        // either mode.
        if (item.mDepartment != null && isRootDepartment()) {
            if (this.unitSubItems != null && this.unitSubItems.contains(item)) {
                OSSLOG_UnitOrganization.INSTANCE.reportMoreRootNodeClick().report();
            } else {
                OSSLOG_UnitOrganization.INSTANCE.reportMainUnitNodeClick().report();
            }
        }
        checkPartyRelationAndReport(item);
    }

    public final void checkPartyRelationAndReport(ContactItem item) {
        if (WwUtil.config.isLargeArchEnabled() && item != null && item.mDepartment != null) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLargeArchService().CheckPartyRelation(item.mDepartment.getRemoteId(), new ICheckPartyRelationCallback() {
                @Override
                public void onResult(int errorCode, int relation) {
                    if (relation == 1) {
                        PartyReport.e();
                    } else if (relation == 2) {
                        PartyReport.c();
                    } else if (relation == 3) {
                        PartyReport.d();
                    }
                }
            });
        }
    }

    /**
     * Stops when the activity reports offline; otherwise clears the WeChat tip flag, syncs the
     * friend list and opens the out-friend list as page type 2 for customers or 1 otherwise.
     */
    public final void openOutFriendList(boolean isCustomer) {
        if (ActivityStackManager2.a().checkOffline(getActivity(), StringRes13.S7)) {
            return;
        }
        ConfigFactory.setOutFriendWechatTipsShown(false, AccountProvider.a().getVid());
        EnterpriseMgrProvider.a().syncFriendContactList();
        SS.g(79503252, "external_contact", 1);
        if (isCustomer) {
            SS.g(79505336, "customer_folder", 1);
        }
        OutFriendListActivityKey.Params params = new OutFriendListActivityKey.Params();
        params.launchType = 1;
        params.pageType = isCustomer ? 2 : 1;
        String folderName = WwUtil.t1(StringRes13.H2);
        if (isCustomer) {
            // Education corps keep the out-friend title even on the customer page.
            if (EnterpriseMgrProvider.a().isCurrentCorpEducationIndustry()) {
                folderName = WwUtil.t1(StringRes13.H2);
            } else {
                folderName = BaseStringUtil.b(StringRes13.h2);
            }
        }
        params.pageTitle = folderName;
        WwUtil.w3(getActivity(), FriendsProvider.a().obtainIntent_OutFriendListActivity(getActivity(), params));
    }

    /**
     * Opens a child page for a department row. Clicking the current department again is ignored,
     * except for virtual group pages or source type 10 rows, which pass the corp auth check
     * instead.
     */
    public final void navDepartment(ContactItem item, boolean checkCorpAuth) {
        if (item != null && item.mType == 2) {
            Department dept = item.getDepartment();
            long otherId = dept == null ? -1L : dept.getInfo().remoteId;
            long myDeptId = this.currentDept == null ? -1L : this.currentDept.getInfo().remoteId;
            boolean isVirtualGroup = this.listType == 7 && this.currentDept != null && this.currentDept.getInfo() != null && this.currentDept.getInfo().isVirtualGroupDepartment;
            if (!isVirtualGroup && item.getSourceType() != 10) {
                if (otherId == myDeptId) {
                    return;
                }
            } else if (EnterpriseMgrProvider.a().isForbiddenToEnterDepartmentForNotCorpAuthed(getActivity())) {
                return;
            }
            ContactPageHost host = getActivity() instanceof ContactPageHost ? (ContactPageHost) getActivity() : null;
            ContactListFragment fragment = createDepartmentFragment(host, otherId);
            // Child fromType: source type 3 gives 3, an ordinary row gives 1 from a fromType 0
            // page and otherwise the parent's value, and virtual or source type 10 rows give 4.
            if (item.getSourceType() == 3) {
                fragment.setFromType(3);
            } else if (!isVirtualGroup && item.getSourceType() != 10) {
                fragment.setFromType(this.fromType == 0 ? 1 : this.fromType);
            } else {
                fragment.setFromType(4);
            }
            fragment.setCurrentDepartment(dept);
            List<String> departmentPath = new ArrayList<>();
            if (this.mDepartmentPath != null) {
                departmentPath.addAll(this.mDepartmentPath);
            }
            if (!(this.currentDept == null || this.currentDept.getInfo() == null)) {
                departmentPath.add(this.currentDept.getInfo().name);
            }
            Logger7.v(TAG, "navDepartment departmentPath", departmentPath);
            fragment.setDepartmentPath(departmentPath);
            fragment.setExtraCount(toSyncProgressPercent2());
            fragment.setContactMode(this.contactMode);
            // List types 4 and 7 pass to the child; any other type becomes 0, so children of star
            // or favourite lists are department pages.
            fragment.setListType(this.listType == 4 || this.listType == 7 ? this.listType : 0);
            addFragment(fragment, IdRes9.b1);
        }
    }

    /**
     * The tab opens with flag 1 when new recommendations or unread notifications are counted, then
     * the recommend count is cleared.
     */
    public final void openAddFriendTab() {
        SS.r(SS.EmCountReportItem.CLICK_MAILLIST_ADDCUS, 1);
        int totalAll = FriendsProvider.a().getNewRecommendNum(5) + ConversationManager2.a().getNewRecommendNotifyConversationDisplayUnreadCount();
        Intent intenFriendTab = FriendsProvider.a().obtainIntent_FriendAddTabActivity(getActivity(), totalAll <= 0 ? 0 : 1, totalAll);
        getActivity().startActivity(intenFriendTab);
        ContactService.getService().clearNewRecommendNum(5);
        ConfigFactory.setSupportAddWechatShown(false, AccountProvider.a().getGid());
        refreshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {
            checkStarListEmpty();
        } else if (requestCode == 108) {
            // -1 is Activity.RESULT_OK; the selection replaces the whole star list, with 0 for any
            // entry without a user.
            if (resultCode != -1) {
                return;
            }
            ContactItem[] items = CommonSelectIntentBuilder.getSelectResult(intent);
            if (items != null) {
                long[] userIds = new long[items.length];
                for (int i = 0; i < items.length; i++) {
                    userIds[i] = UserInfo.getRemoteIdOrZero(items[i].getUser());
                }
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactStars(userIds);
            }
        }
    }

    /**
     * The retry button shows the loading state again and starts a full reload.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes9.A2) {
            ViewUtil.applyVisibility(this.progressBar, 0);
            this.emptyText.setText(StringRes13.D2);
            ViewUtil.applyVisibility(this.mRetryButton, 8);
            loadContactData(true, true);
        }
    }

    @Override
    public void onConfigChanged() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters every listener added in initData and initView except the department observers,
     * which onDestroyView removes.
     */
    @Override
    public void onDestroy() {
        if (FeatureSwitch.p()) {
            ContactService.getService().removeContactServiceObserver(this.contactServiceObserver);
            CorpGroupService.getService().removeObserver(this.groupCorpObserver);
            cleanupUnused();
        }
        MK.service(ICustomerManager.class).removeObserver(this);
        WwUtil.n0().unregister(eventTopics, this);
        LocalBroadcastHelper.b(getActivity()).e(this.favoriteReceiver);
        WeworkNotificationListener listener = this.notificationListener;
        if (listener != null) {
            listener.removeObserver(15, this.notificationObserver);
            this.notificationListener.removeObserver(10007, this.notificationObserver);
        }
        super.onDestroy();
    }

    /**
     * Removes the department observer and the department service observer and releases the footer
     * views along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.currentDept != null) {
            this.currentDept.RemoveObserver(this.departmentObserver);
        }
        releaseFooterViews();
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().RemoveObserver(this.departmentServiceObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Button ids match those set in updateTopBar: 1 back, 8 menu while sync state is not 1, 16
     * search, 32 star selection on list type 2 or leaving batch mode, and 128 invite on list type
     * 1.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonResId) {
        switch (buttonResId) {
            case 1:
                goBack();
                return;
            case 8:
                if (getDeptSyncState() != 1) {
                    doMore(view);
                    return;
                }
                return;
            case 16:
                openDepartmentSearch();
                return;
            case 32:
                if (this.listType == 2) {
                    openCustomerSupportFolder2();
                    return;
                } else if (isRefreshOnResumeBlocked()) {
                    exitBatchMode();
                    return;
                } else {
                    return;
                }
            case 128:
                if (this.listType == 1) {
                    handleInviteClick(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * A page that is not in the root activity, or a root department list type 0 page, uses the
     * normal back handling; other pages pop the fragment back stack. Any exception is only logged.
     */
    public final void goBack() {
        try {
            if (!isRootActivity() || isHomeOnBackClicked()) {
                super.onBackClick();
            } else {
                getFragmentManager().popBackStack();
            }
        } catch (Throwable th) {
            Logger7.v(TAG, "onBackClicked ", th);
        }
    }

    /**
     * Double tap jumps to the first row below the headers, if there is one.
     */
    @Override
    public void onTopBarDoubleClicked() {
        if (this.listView.getCount() > this.listView.getHeaderViewsCount()) {
            this.listView.setSelection(this.listView.getHeaderViewsCount());
        }
    }

    @Override
    public void onTPFEvent(String topicName, int commandCode, int errorCode, int flag, Object rst) {
        super.onTPFEvent(topicName, commandCode, errorCode, flag, rst);
        Logger7.j(TAG, "fragment onTPFEvent topic " + topicName + " msgCode " + commandCode);
        // Commands 110 and 133 refetch the current department, but 110 on an empty root page
        // reloads the root instead.
        if (TextUtils.equals(topicName, EVENT_TOPIC_DEPARTMENT_UPDATA)) {
            if (commandCode == 110 || commandCode == 133) {
                if (isRootDepartment() && commandCode == 110 && (this.contactList == null || this.contactList.size() == 0)) {
                    reloadRootDepartmentIfNeeded();
                    return;
                }
                updateCurrentDepartment();
            }
        } else if (TextUtils.equals(topicName, EVENT_TOPIC_REFRESH_ROOT_FORCE)) {
            if (this.currentDept == null) {
                resetRootAndRefresh();
            }
        } else if (TextUtils.equals(topicName, EVENT_TOPIC_REFRESH_SELECT)) {
            exitBatchMode();
        } else if (TextUtils.equals(topicName, EVENT_TOPIC_REFRESH_DELETE)) {
            updateCurrentDepartment();
        } else if (TextUtils.equals(topicName, "event_topic_font_level_changed")) {
            this.listView.invalidateViews();
        }
    }

    /**
     * This fragment's own receiver also gets the broadcast, so every open page reloads.
     */
    public final void sendFavoriteBroadcast() {
        LocalBroadcastHelper.b(getActivity()).d(new Intent("receiver_add_favorite_department"));
    }

    /**
     * Leaves batch mode: normal view mode, host enabled again and a redraw.
     */
    public void exitBatchMode() {
        this.contactMode = 0;
        this.adapter.setViewMode(0);
        setHostEnabled(true);
        refreshView();
    }

    /**
     * Loads only when nothing has been built yet.
     */
    @Override
    public void preLoadData() {
        if (this.contactList == null || this.contactList.size() <= 0) {
            loadContactData(true, true);
        }
    }

    /**
     * Skips work once the fragment is detached; sets tags and rows on the adapter before the empty
     * view and footers read its state, then batches the online status request.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        if (!isAdded()) {
            return;
        }
        updateTopBar();
        if (this.adapter != null) {
            this.adapter.setTags(this.sectionIndexes);
            updateListAndDepartment(this.contactList, this.currentDept);
            this.adapter.setListMode(this.listType);
            this.adapter.watermarkEnabled = isWatermarkEnabled();
            updateWaterMask();
            int size = this.adapter.items.size();
            Log.i(TAG, "refreshView, size: " + size + ", " + (size != 0 ? this.adapter.items.get(0) : ""));
            scheduleRefreshHandler();
        }
        updateNoRightsView();
        refreshFooter();
        updateIndexTitleView();
        View rootView = this.mRootView;
        if (rootView != null) {
            // The root background alpha is set back to 255 on each refresh.
            rootView.getBackground().setAlpha(255);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWaterMask();
        // A root page reloads from the start on each resume, and other levels only schedule a
        // redraw.
        reloadRootDepartmentIfNeeded();
        if (!isRootDepartment()) {
            replaceCallbackOnMainThreadAfterAnimation(this.refreshRunnable);
        }
        if (isVisible()) {
            getTopBar().setCustomColorAndStatusBar(getActivity(), WwUtil.V(ColorRes16.v));
        }
    }

    /**
     * Showing the page again reloads the root, reports any pending sync error and recolours the
     * bar.
     */
    @Override
    public void showFragment() {
        super.showFragment();
        reloadRootDepartmentIfNeeded();
        showSyncErrorIfNeeded();
        if (getActivity() != null) {
            getTopBar().setCustomColorAndStatusBar(getActivity(), WwUtil.V(ColorRes16.v));
        }
    }

    /**
     * Root pages clear currentDept before loading, so the first result picks the root department
     * again.
     */
    public final void reloadRootDepartmentIfNeeded() {
        if (isRootDepartment()) {
            Logger7.j(TAG, "reloadRootDepartment isRootDepartment");
            this.currentDept = null;
            loadContactData(true, true);
            AccountProvider.a().getCurrentEnterpriseEntity();
            addFooterItemsUnused();
        }
    }

    /**
     * Matched contacts arrive in matchedContactCallback, which ignores results with a nonzero
     * error code.
     */
    public final void loadMatchedContacts(int maxCount) {
        FriendsProvider.a().getMatchedContactList(maxCount, this.matchedContactCallback);
    }

    /**
     * Matched contacts have no department, so null is passed and accepted only while currentDept
     * is also null.
     */
    public MatchedContactCallback matchedContactCallback = new MatchedContactCallback() {
        @Override
        public void onGetMatchedContactList(int errCode, String privilegeDesc, List<IContactItem> resultList, int errSource, String errDetail, boolean hasMore) {
            Logger7.d(TAG, "mMatchedContactListCallback -> onGetMatchedContactList:", errCode, errSource, resultList.size());
            if (errCode == 0) {
                ContactListFragment.this.handleContactAndDepartmentGot(null, ContactItem.asContactItemList(resultList), null);
            }
        }
    };
}

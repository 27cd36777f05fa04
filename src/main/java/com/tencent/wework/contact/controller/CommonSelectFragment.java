/*
 * Lists departments, users and conversations for picking in a CommonSelectAdapter, with search,
 * whole-department selection and deeper pages. Outside search, updateData takes the normal load
 * path, which picks a preset list, paged department loading or a list-type loader; the loaders end
 * in filterAndUpdateAdapter, updateIndexTitles and refreshView. In search mode a text watcher
 * stores the key in the static sSearchKey and queries DataSearchHelper, whose results
 * onDataSearchResultCallback builds into displayList. Taps pass a chain of checks before
 * toggleItemChecked; department picks fetch member ids and selectUserIds posts them to the
 * handler. Deeper pages are new fragments that share this page's params.
 */
package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.CommonListLoadingView;
import com.tencent.wework.common.views.CommonSelectListHeaderView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.contact.model.UserDataHelper;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.logic.LargeArchService;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IContactServiceObserver;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import unnamed.ChooseCallback;
import unnamed.CommonSelectAdapter;
import unnamed.ContactDataHandler;
import unnamed.ContactListTagFilterHelper;
import unnamed.ContactPagingFetcher;
import unnamed.ConversationItem2;
import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.SearchCallbacks;
import unnamed.SelectionListener;
import unnamed.ServerSearchHelper;
import unnamed.StringRes13;
import unnamed.TaskExecutor2;
import android.util.Log;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IConversation;
import com.tencent.weworklocal.foundation.callback.IFetchSessionListCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import unnamed.SelectRules;
import unnamed.ContactDataUtil;
import unnamed.WeworkMember;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.UserItem;
import unnamed.FeatureSwitch;
import unnamed.EnterpriseMgrProvider;
import unnamed.DrawableRes14;
import unnamed.ContactApi;
import unnamed.SaasLoginManager;
import unnamed.SaasLoginCallback;
import unnamed.ArrayUtil3;
import unnamed.ConversationManager2;
import unnamed.ContactListCallback;
import unnamed.UserMapCallback;
import android.content.DialogInterface;
import android.widget.ListView;
import com.tencent.wecomponent.MK;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.login.api.IAccount;
import unnamed.StringUtil;
import unnamed.ErrorCodeUtils;
import unnamed.SpecialSelectAdapter;
import unnamed.WechatGroupPicker;
import unnamed.AccountProvider;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.annotation.Nullable;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.contact.api.DataSearchParams;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import unnamed.ContactListBaseAdapter;
import unnamed.ContactListMerger;
import unnamed.ContactListUtil;
import unnamed.CommonSelectIntentBuilder;
import unnamed.DimenRes11;
import unnamed.PopupPstnManager;
import unnamed.ResultCallback13;
import unnamed.SaasLoginCallbackHelper;
import unnamed.ToastUtil2;
import unnamed.VoipManager;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.login.api.UserInfo;
import java.util.Collection;
import unnamed.ConfigFactory;
import unnamed.ContactPickerBase;
import unnamed.StringUtils3;
import unnamed.DepartmentManager;
import unnamed.SpecialItemClickListener;
import unnamed.IdRes9;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import com.tencent.wework.contact.api.IContactManager;
import com.tencent.weworklocal.foundation.callback.IEmergencyIsUserInSendRangeCallBack;
import com.tencent.weworklocal.foundation.logic.EmergencyService;
import java.util.Arrays;
import unnamed.ConversationMember;
import unnamed.AppConfig;
import unnamed.LayoutRes11;
import unnamed.OpenApiManager;
import unnamed.ConfigManager2;
import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.statistics.StatisticsReporter;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.model.Conversation;
import org.jetbrains.annotations.NotNull;
import unnamed.BaseStringUtil;
import unnamed.ContactSortUtil;
import unnamed.ColorRes16;
import android.widget.AbsListView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback;
import unnamed.AppServiceProvider;
import unnamed.ClickFilter;
import unnamed.ColorRes7;
import unnamed.CorpManager;
import unnamed.DimenRes3;
import unnamed.DrawableRes3;
import unnamed.FeatureFlags2;
import unnamed.FeatureFlags3;
import unnamed.FragmentCallback;
import androidx.fragment.app.FragmentManager;
import unnamed.SelectParamsHolder;
import unnamed.StringRes6;
import unnamed.TopSearchBar;
import unnamed.WaterMaskUtil;
import unnamed.Logger3;
import unnamed.PartyReportUtil;

/**
 * The lint check on fragment constructors is silenced because pages are also built through the
 * constructors that take the activity (and params); cloneFragment uses the one-argument form for
 * every deeper page.
 */
@SuppressLint({"ValidFragment"})
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener,
        TopBarView.OnButtonClickListener, ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener,
        SelectionListener, SearchCallbacks.SearchListener, View.OnClickListener, CommonSelectAdapter.ChangeListener, SearchCallbacks.Listener, FragmentCallback, TopSearchBar.Listener {
    // Static, so one value is shared by every instance of this class. It holds the key of the
    // latest search: setSearchKeyword2 ignores a key equal to it apart from case, and
    // onDataSearchResultCallback shows results only while the helper's key still matches it, so
    // late answers to older keys only redraw the page.
    public static String sSearchKey;
    // Receives first-page results once their users' vids are converted. loadDepartmentData builds
    // it on the first call only, and dispatchLoadResult hands results to it, which leads on to
    // loadDataNoneSearchModeSub.
    public ContactDataHandler dataLoader;
    // The top-bar title. updateTopBarButtons fills it from the department name, a list-type title
    // or a custom unit title; setSearchKeyword sets it directly.
    public String keyword = null;
    // True while a finger is on the index bar: indexListener sets it at touch start and clears it
    // at touch end.
    public boolean mIsPendingSearch;
    // Set by setListMode; on scene 9999 unit pages of type -3 updateTopBarButtons shows it as the
    // count subtitle when it is above 0.
    public int listMode;
    // Page callback that item choices, tap interception and top-bar interception are forwarded to;
    // a deeper page gets this page here when this page has no callback of its own.
    public SelectionListener callback;
    // In the multi-root case, the row of the first root; getDepartmentTargetId compares its
    // department with the current one to decide the server search scope.
    public ContactItem currentItem;
    public long lastUpdateTime;
    // Marks a round of loading more conversations as running: the over-scroll listener sets it
    // before loading and resetLoadState clears it, so only one round runs at a time. Select types
    // 119 and 120 also set it from the search watcher.
    public boolean selectAll = false;
    // Names of the departments above this page, oldest first: navDepartment copies the list into
    // the new page and appends the current department's name.
    public ArrayList<String> selectedIds;
    // Tag filter helper. setCurrentTab gives it the list type, search mode turns its filtering
    // off, startContactPicker opens its tag selector with request 45321, and the answer comes back
    // through handleResultIntent.
    public ContactListTagFilterHelper intentHandler = new ContactListTagFilterHelper();
    public SuperListView listView = null;
    public ContactIndexTitleView indexTitleView = null;
    public CommonSelectAdapter adapter = null;
    // The department shown; null stands for the root. setCurrentDepartment also updates the
    // adapter, the root mark and the search scope, so it should be set through that method.
    public Department currentDepartment = null;
    // When true the page is added under the root tag that goBackOrFinish pops to, the extra roots
    // are moved to the end of the first page, and the search scope and top-bar checks change.
    public boolean hasPendingLoad = false;
    // Handler for the general department load in loadCurrentData; built once and reused, it drops
    // results for any department other than the current one.
    public ContactDataHandler alternateLoader;
    public TopBarView mTopBar = null;
    public String conversationKey = null;
    // Select mode handed down with setSelectType to every deeper page and given to addFragment as
    // its third argument.
    public int selectMode = 0;
    // Gets each single check change (onItemChecked) and each batch change (onListChanged); deeper
    // pages receive the same listener.
    public ItemSelectListener callback2 = null;
    // May be the same object as in the page that opened this one, so changes here show there too;
    // setUpParams makes a default set when none was given.
    public CommonSelectFragment_CommonSelectParams params = null;
    // Select-all flags. openDepartment gives a deeper page a clone, navDepartment gives it this
    // very instance, so only in the second case does a change made by the deeper page show here.
    public SelectOptions mViewState = null;
    // Used as bit flags: setSearchFlag sets a bit when a search for the current key is sent,
    // clearPendingFlag clears it when the answer arrives, and isSelectable treats scene 104 as
    // answered only when no bit is set. enterSearchMode and setSearchKeyword2 reset it to 0.
    public int pageIndex = 0;
    // Set by setSearchKeyword2 whenever the key changes; refreshOrSelectAll consumes it to scroll
    // to the top once, for the first results of that key.
    public boolean loadingMore = false;
    // Preset rows from setFilteredMembers. When not empty, the normal load shows these instead of
    // loading anything, and for select type 118 filterBySearchList keeps only search hits found in
    // this list.
    public List<ContactItem> cachedItems = null;
    // Rows shown in search mode, each section led by a header row; onDataSearchResultCallback
    // rebuilds it and applyDisplayList hands it to the adapter.
    public List<ContactItem> displayList = new ArrayList<>(10);
    // True between enterSearchMode and exitSearchMode. updateData reads it to choose between the
    // search rows and the normal load, and the load handlers stop early while it is set.
    public boolean isSearchMode2 = false;
    // Built in initData with this page as its result listener; onDestroy releases that listener.
    public DataSearchHelper searchHelper = null;
    // Built in initView and asked whether a server search is still due; canShowTopAction and
    // canShowBottomAction call into it, so they work only after initView.
    public ServerSearchHelper actionHelper = null;
    // Merges user search results page by page; the text watcher resets it whenever the key
    // changes.
    public UserDataHelper userDataHelper = null;
    public EmptyView emptyView = null;
    // Preset rows, department ids and excluded ids from setPresetItems; attachListAdapter hands
    // all three to the adapter, so they take effect only when set before the adapter is built in
    // initData.
    public List<ContactItem> excludedItems = null;
    public long[] deptIds = null;
    // Also handed down to deeper pages through updateSelectedSetForItems.
    public long[] mExcludedIds = null;
    // Any non-null value turns auto-loading off in shouldAutoLoadData and makes
    // canConfirmSelection true, so the rows get sorted and indexed.
    public String[] excludedIds = null;
    // Event topics registered in initView and unregistered in onDestroy; onTPFEvent reacts to both
    // of them.
    public String[] eventTopics = new String[]{
            "event_topic_department_updata",
            "event_topic_conversation_list_updata"
    };
    // Bound to the index letter text in bindView: it shows the letter picked on the index bar,
    // showTitleView shows it and hideSearchLoading hides it again.
    public TextView confirmButton = null;
    // Index bar titles computed by updateIndexTitles; updateIndexView shows them outside search
    // mode and the adapter gets them as tags.
    public String[] extraMails = null;
    // Footer text under the list, built once in showLoadingFooter2; updateContactCount writes the
    // member count into it or hides it.
    public TextView cancelButton = null;
    public CommonSelectListHeaderView headerView = null;
    // Footer shown while the next page or more conversations load; showLoadingFooter builds it on
    // first use.
    public CollectionFileListLoadMoreView loadMoreView = null;
    // bottomBar, clearIcon and confirmText are bound in bindView; showSearchLayout shows the first
    // two and hides confirmText, showNoResultView does the reverse.
    public LinearLayout bottomBar = null;
    public TextView confirmText = null;
    // The host activity given to the constructor; cloneFragment passes it to each deeper page and
    // the SaaS login check opens from it.
    public SuperActivity activity = null;
    // True when the last list handed over had at least 3000 rows, the page size used by
    // loadDepartmentData. Over-scrolling loads the next page only while it is true: a full
    // 3000-row page sets it, a page of 1200 clears it, so paging stops after a short page.
    public boolean isLargeDept = false;
    // True while a department page request is outstanding: the normal load and the over-scroll
    // listener set it before loading, the result handlers clear it, so a second next-page load
    // can't start in between.
    public boolean hasLoaded = false;
    // List type code set with setCurrentTab. The normal load and loadCurrentData choose their
    // loader by it, and the compact-mode, select-all and search dispatch checks branch on it.
    public int currentType = 0;
    // Conversation id set by the page that opened this one; the adapter gets it as anchor, and the
    // member loader and searchInConversation use it when the params ask for the page's own id.
    public long conversationId = 0L;
    // True from the first-page request until its answer; while set the empty view and the search
    // button stay hidden.
    public boolean isLoading = false;
    public ImageView clearIcon = null;
    // In the multi-root case, the extra roots after the first; in search mode, the merged user
    // results. filterAndUpdateAdapter moves these rows to the end of a list when the
    // keep-displayed feature is on.
    public List<ContactItem> displayItems = new ArrayList<>();
    // Merges lists with unit groups when enableUnitGroup is on; onDestroy cancels its work.
    public UnitGroupService unitGroupService = new UnitGroupService();
    // Computed in initData from the unit-group feature and the scene; when on, loaded lists and
    // search rows are merged with unit groups.
    public boolean enableUnitGroup = false;
    // Gets onParamsChanged whenever the params change or the page resumes; openDepartment passes
    // it on only to pages of type 997.
    public SelectCallback mCallback = null;
    // Set by setMultiSelect; openDepartment turns it on for a deeper page when this page has it or
    // the department is the fixed special one. When true setDataList gives each row the current
    // department as parent, the count footer stays hidden and isAllChecked reads it below the
    // root.
    public boolean hasPendingSelect = false;
    public int mPageIndex = 0;
    public CommonListLoadingView loadingView = null;
    // Registered in initView only in local mode and removed in onDestroyView under the same check.
    public IDepartmentServiceObserver departmentObserver;
    // True while a search request is running: the text watcher sets it, and an arriving answer or
    // a blank key clears it. It keeps the empty view and the search button hidden.
    public boolean hasPendingUpdate = false;
    // The normal list after filterContactItems; exitSearchMode fills the adapter back from it. In
    // search mode the watcher clears it and it then holds the merged conversation results.
    public List<ContactItem> allItems = new ArrayList<>();
    public IContactServiceObserver contactObserver;
    // Favorite users gathered for list type 100; loadFavoriteDepartments appends the favorite
    // departments and shows them together.
    public List<ContactItem> favoriteItems = new ArrayList<>();
    // Depth handed down by the opening page as its getNextIndex value; getNextIndex falls back to
    // it when the department isn't in the user department cache.
    public int extraCount = 0;
    // Whether the current department counts as fully selected; it sets the select-all icon and
    // decides whether onConfirmClicked selects or deselects the department. filterAndUpdateAdapter
    // computes it only while it is false; selectUserIds flips it after a department batch.
    public boolean hasFiltered = false;
    // Set by onConfirmClicked just before a department batch; selectUserIds reads it once, flips
    // hasFiltered if it was set, and clears it.
    public boolean isSearchMode = false;
    public DataSearchHelper.ConversationFilter searchFilter;
    // deptUsers and mAllItems are summed by getSelectedCount; deptUsers is also merged with unit
    // groups into the search rows.
    public List<ContactItem> deptUsers = new ArrayList<>();
    public List<ContactItem> mAllItems = new ArrayList<>();
    // Built with the no-argument Handler constructor, so it runs on the looper of the thread that
    // constructs the fragment. selectUserIds posts batch results to it as message 100 from inside
    // a user lookup callback.
    public Handler handler;
    // Index bar listener: a touch start cancels the pending letter hiding, a touch end posts it
    // again 200 ms later, and a picked letter scrolls to its section.
    public ContactIndexTitleView.OnIndexTouchListener indexListener;

    // Posted by indexListener 200 ms after an index touch ends; removing it before each post keeps
    // at most one pending.
    public HideSearchLoadingRunnable listenerAdapter = new HideSearchLoadingRunnable();

    // Runnable that hides the index letter view through hideSearchLoading.
    public final class HideSearchLoadingRunnable implements Runnable {
        public HideSearchLoadingRunnable() {
        }

        @Override
        public void run() {
            CommonSelectFragment.this.hideSearchLoading();
        }
    }

    // Select-all flags of a page. Each field reads the global config when an instance is built.
    // clone is a shallow copy of the three booleans, so a deeper page's copy can change without
    // touching the parent's.
    public static class SelectOptions implements Cloneable {
        /**
         * Whether select-all is allowed here; setSelectAllAndNotify overwrites it and
         * isSelectAllAllowed reads it when paging conversations.
         */
        public boolean allowForward = !WwUtil.appConfig.isLargeArch();

        @Override
        public SelectOptions clone() {
            try {
                return (SelectOptions) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger7.printThrowable(4, "CommonSelectFragment", "clone", e);
                return new SelectOptions();
            }
        }

        public boolean enabled = !WwUtil.sEnv.isLocalMode();

        public boolean useDefault = !WwUtil.Config.isSwitchOn();
    }

    // Receives param changes (from toggleSelectMode, resetSpecialParams and onResume) and batch
    // selection results.
    public interface SelectCallback {
        void onParamsChanged(CommonSelectFragment_CommonSelectParams params);

        void onItemsSelected(boolean selected, ContactItem[] items);
    }

    // Receives single row check changes and batch changes; in onListChanged finished is true when
    // the batch selects rather than deselects.
    public interface ItemSelectListener {
        void onItemChecked(CommonSelectFragment fragment, ContactItem item, boolean checked);

        void onListChanged(List<ContactItem> items, boolean finished);
    }

    // Resets every field to its declared value and builds the observers, the search filter, the
    // handler and the index listener as anonymous classes, so each of them acts on this instance.
    public CommonSelectFragment() {
        this.selectAll = false;
        this.intentHandler = new ContactListTagFilterHelper();
        this.listView = null;
        this.indexTitleView = null;
        this.adapter = null;
        this.currentDepartment = null;
        this.hasPendingLoad = false;
        this.mTopBar = null;
        this.conversationKey = null;
        this.selectMode = 0;
        this.callback2 = null;
        this.params = null;
        this.mViewState = null;
        this.pageIndex = 0;
        this.loadingMore = false;
        this.cachedItems = null;
        this.displayList = new ArrayList<>(10);
        this.isSearchMode2 = false;
        this.searchHelper = null;
        this.actionHelper = null;
        this.userDataHelper = null;
        this.excludedItems = null;
        this.deptIds = null;
        this.mExcludedIds = null;
        this.excludedIds = null;
        this.confirmButton = null;
        this.extraMails = null;
        this.cancelButton = null;
        this.headerView = null;
        this.loadMoreView = null;
        this.bottomBar = null;
        this.confirmText = null;
        this.activity = null;
        this.isLargeDept = false;
        this.hasLoaded = false;
        this.currentType = 0;
        this.conversationId = 0L;
        this.isLoading = false;
        this.clearIcon = null;
        this.displayItems = new ArrayList<>();
        this.unitGroupService = new UnitGroupService();
        this.enableUnitGroup = false;
        this.mCallback = null;
        this.hasPendingSelect = false;
        this.mPageIndex = 0;
        this.loadingView = null;
        this.departmentObserver = new IDepartmentServiceObserver() {
            // Asks the service whether the shown department belongs to the unit being synced; only
            // when it does and the new state is 3 is the first page loaded again. The current
            // department is read again when the answer arrives.
            private void checkPartyInUnit(SyncDepartmentState newState, SyncDepartmentState oldState) {
                LargeArchService.getLargeArchService()
                        .CheckPartyidInUnitid(CommonSelectFragment.this.currentDepartment.getRemoteId(), newState.unit_id,
                        new ICheckPartyInUnitCallback() {
                    @Override
                    public void onResult(int error, boolean in) {
                        Logger7.print(4, "CommonSelectFragment",
                                "OnSyncStateChanged, remoteId: " + CommonSelectFragment.this.currentDepartment.getRemoteId()
                                + ", errorCode: " + error + ", allow: " + in);
                        if (!in) {
                            return;
                        }
                        if (newState.state == 3) {
                            CommonSelectFragment.this.loadDepartmentData(true);
                        } else {
                            int state = oldState.state;
                        }
                    }
                });
            }

            @Override
            public void OnSyncStateChanged(SyncDepartmentState state, SyncDepartmentState newState) {
                Logger7.log("CommonSelectFragment", "deptSyncState", state.state, newState.state, newState.now, newState.total);
                if (WwUtil.appConfig.isLargeArch() && CommonSelectFragment.this.currentDepartment != null) {
                    TaskExecutor2.post(() -> checkPartyInUnit(newState, state));
                }
            }

            @Override
            public void OnSyncStateTempChanged(SyncDepartmentState oldState, SyncDepartmentState newState) {
            }

            @Override
            public void OnUserPropertyChanged(long vid) {
            }
        };
        this.hasPendingUpdate = false;
        this.allItems = new ArrayList<>();
        this.contactObserver = new IContactServiceObserver() {
            // Reloads only after a successful sync whose type equals this page's list type;
            // loadCurrentData registers this observer for the matched-contact lists.
            @Override
            public void OnSyncContactFinish(int syncType, boolean success) {
                Logger7.trace("CommonSelectFragment", "mContactServiceObserver->OnSyncContactFinish()", syncType, success);
                if (success) {
                    CommonSelectFragment fragment = CommonSelectFragment.this;
                    if (fragment.currentType == syncType) {
                        CommonSelectFragment.accessReloadAfterContactSync(fragment);
                    }
                }
            }

            @Override
            public void OnApplyUnReadCountChanged(int count) {
            }

            @Override
            public void OnContactListUnradCountChanged(int oldCount, int newExtra, int newTotal) {
            }

            @Override
            public void OnExtraContactChanged(User user) {
            }

            @Override
            public void OnExtraContactDeleted(long[] vids) {
            }

            @Override
            public void OnExtraContactListChanged() {
            }
        };
        this.favoriteItems = new ArrayList<>();
        this.extraCount = 0;
        this.hasFiltered = false;
        this.isSearchMode = false;
        this.searchFilter = new DataSearchHelper.ConversationFilter() {
            @Override
            public boolean accept(ConversationItem2 item) {
                // A null item passes; others must be visible, not deleted and not restricted, and
                // also selectable, a group or a folder.
                return item == null
                        || !item.isHidden() && !item.isDeleted() && !item.isRestricted()
                        && (item.isSelectable(true) || item.isGroup() || item.isFolder());
            }
        };
        this.deptUsers = new ArrayList<>();
        this.mAllItems = new ArrayList<>();
        this.handler = new Handler() {
            // Message 100 carries the rows in obj and 1 in arg1 for select, 0 for deselect. A null
            // list is dropped; otherwise the item listener is told, the rows are redrawn and
            // search mode is left.
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    List list = (List) msg.obj;
                    boolean finished = msg.arg1 == 1;
                    if (list == null) {
                        return;
                    }
                    if (CommonSelectFragment.this.callback2 != null) {
                        CommonSelectFragment.this.callback2.onListChanged(list, finished);
                    }
                    if (CommonSelectFragment.this.adapter != null) {
                        CommonSelectFragment.this.adapter.notifyDataSetChanged();
                    }
                    CommonSelectFragment.this.refreshView();
                    if (CommonSelectFragment.this.isSearchMode2) {
                        CommonSelectFragment.this.exitSearchMode();
                    }
                }
            }
        };
        this.indexListener = new ContactIndexTitleView.OnIndexTouchListener() {
            @Override
            public void onIndexTouchEnd() {
                CommonSelectFragment.setSearchPending(CommonSelectFragment.this, false);
                CommonSelectFragment.getHandler(CommonSelectFragment.this).removeCallbacks(CommonSelectFragment.getRefreshRunnable(CommonSelectFragment.this));
                CommonSelectFragment.getHandler(CommonSelectFragment.this).postDelayed(CommonSelectFragment.getRefreshRunnable(CommonSelectFragment.this), 200L);
            }

            @Override
            public void onIndexTouchStart() {
                CommonSelectFragment.getHandler(CommonSelectFragment.this).removeCallbacks(CommonSelectFragment.getRefreshRunnable(CommonSelectFragment.this));
                CommonSelectFragment.setSearchPending(CommonSelectFragment.this, true);
            }

            @Override
            public void onIndexSelected(int position, String index) {
                if ("%".equals(index)) {
                    CommonSelectFragment.this.onSearchTextChanged("%");
                    return;
                }
                CommonSelectFragment.this.showTitleView();
                CommonSelectFragment.this.onSearchTextChanged(index);
            }
        };
        this.listenerAdapter = new HideSearchLoadingRunnable();
    }

    // The static access and set helpers below let the anonymous callbacks and other classes read
    // or write this page's fields and reach its private methods; each set helper returns the value
    // it stored.
    public static List accessMAllItems(CommonSelectFragment fragment) {
        return fragment.mAllItems;
    }

    public static DataSearchHelper.ConversationFilter accessSearchFilter(CommonSelectFragment fragment) {
        return fragment.searchFilter;
    }

    public static void accessReportConversation(CommonSelectFragment fragment) {
        fragment.reportConversation();
    }

    public static void accessUpdatePendingInviteCount(CommonSelectFragment fragment) {
        fragment.refreshView();
    }

    public static void accessSynContactCountUp(CommonSelectFragment fragment) {
        fragment.updateContactCount();
    }

    public static void accessUpdateLoadingState(CommonSelectFragment fragment, boolean loading) {
        fragment.updateLoadingState(loading);
    }

    /** Notes whether a load is running and redraws the page. */
    private void updateLoadingState(boolean loading) {
        this.isLoading = loading;
        refreshView();
    }

    public static boolean accessIsSelectAllAllowed(CommonSelectFragment fragment) {
        return fragment.isSelectAllAllowed();
    }

    public static boolean setSearchPending(CommonSelectFragment fragment, boolean pending) {
        fragment.mIsPendingSearch = pending;
        return pending;
    }

    public static HideSearchLoadingRunnable getRefreshRunnable(CommonSelectFragment fragment) {
        return fragment.listenerAdapter;
    }

    public static Handler getHandler(CommonSelectFragment fragment) {
        return fragment.handler;
    }

    public static void accessOnItemClicked(CommonSelectFragment fragment, Integer position, ContactItem item) {
        fragment.onItemSelected(position, item);
    }

    public static void accessOnDepartmentItemSelected(CommonSelectFragment fragment, ContactItem item, boolean selected) {
        fragment.onDepartmentItemSelected(item, selected);
    }

    public static boolean accessIsSpecialMode(CommonSelectFragment fragment) {
        return fragment.isSpecialMode();
    }

    public static void accessOnUserOrConversationItemClick(CommonSelectFragment fragment, Integer position, boolean selected, ContactItem item) {
        fragment.onUserOrConversationItemClick(position, selected, item);
    }

    public static boolean accessIsSearchMode(CommonSelectFragment fragment) {
        return fragment.isSearchMode;
    }

    public static boolean setIsSearchMode(CommonSelectFragment fragment, boolean searchMode) {
        fragment.isSearchMode = searchMode;
        return searchMode;
    }

    public static boolean accessHasFiltered(CommonSelectFragment fragment) {
        return fragment.hasFiltered;
    }

    public static boolean setHasFiltered(CommonSelectFragment fragment, boolean filtered) {
        fragment.hasFiltered = filtered;
        return filtered;
    }

    // Alert naming the group admin limit; the limit comes from MessageManager and is formatted
    // into the tip text.
    public static void showGroupAdminLimitDialog(Context context) {
        DialogUtil.showAlert(context, null, WwUtil.formatString(StringRes13.groupAdminLimitTip,
                MessageManager.getInstance().getGroupAdminCountLimit()), WwUtil.getString(StringRes13.dialogOk), null);
    }

    public static boolean accessSelectAll(CommonSelectFragment fragment) {
        return fragment.selectAll;
    }

    public static boolean setSelectAll(CommonSelectFragment fragment, boolean selectAll) {
        fragment.selectAll = selectAll;
        return selectAll;
    }

    public static boolean accessIsSelectedAllowed(CommonSelectFragment fragment) {
        return fragment.isSelectedAllowed();
    }

    public static void accessLoadMoreConversations(CommonSelectFragment fragment) {
        fragment.loadMoreConversations();
    }

    public static int accessGetMaxSelectCount(CommonSelectFragment fragment) {
        return fragment.getMaxSelectCount();
    }

    /** The most rows that may be picked for the page's select type. */
    private int getMaxSelectCount() {
        return SelectRules.getMaxSelectCount(this.params.selectType, false);
    }

    public static long accessLastUpdateTime(CommonSelectFragment fragment) {
        return fragment.lastUpdateTime;
    }

    // Callback of updateLargeArchAllowSelectAll. setSelectAllAndNotify passes the new allowForward
    // value as both arguments, so allItems goes to the adapter again only when select-all is
    // allowed.
    private void onSelectAllChanged(Boolean isChanged, Boolean isAllowed) {
        if (isChanged.booleanValue()) {
            this.adapter.updateItems(this.allItems, false);
            this.adapter.notifyDataSetChanged();
        }
    }

    public static SelectCallback accessMCallback(CommonSelectFragment fragment) {
        return fragment.mCallback;
    }

    // Handles the first page of a department load. Results are dropped in search mode or when they
    // belong to a department other than the current one. A root whose list holds one child
    // department opens that child instead. With several roots the first becomes currentItem and
    // the rest become displayItems.
    private void loadDataNoneSearchModeSub(long startTime, int errorCode, Department department, List list, long[] ids) {
        // stays 1 when a department was entered, so the list is not replaced
        int handled = 1;
        Logger7.log("CommonSelectFragment", "loadDataNoneSerachModeSub", "onGetContactAndDepartments", "isFirst cost",
                Long.valueOf(System.currentTimeMillis() - startTime), errorCode, department,
                list == null ? "null" : Integer.valueOf(list.size()), ids != null ? Integer.valueOf(ids.length) : "null");
        // For this code only reloadIfNeeded runs, and it runs before isLoading is cleared, so the
        // page still counts as loading.
        if (errorCode == 10509) {
            this.reloadIfNeeded();
            return;
        }

        this.isLoading = false;
        // All three null means nothing came back; the retry text is shown, and tapping it loads
        // the first page again.
        if (department == null && list == null && ids == null) {
            this.showNoResultView();
            return;
        }

        // Clears the outstanding-load mark, so over-scrolling may ask for the next page again.
        this.hasLoaded = false;
        if (this.isSearchMode2) {
            return;
        }

        // Identity check: an answer for a department the user already left is dropped. Both null
        // stands for the root.
        if (department == this.currentDepartment) {
            if (department != null) {
                department.forceRefreshInfo();
            }

            IContactItem single;
            int enteredDepartment;
            // Example: at the root with autoEnterDepartment on and a list of one department row,
            // that department becomes current and updateData loads it; the rows of this answer are
            // then not shown.
            if (this.params.autoEnterDepartment && this.currentDepartment == null && list != null && list.size() == 1
                    && (single = (IContactItem) list.get(0)).getDepartment() != null) {
                this.setCurrentDepartment(single.getDepartment());
                this.updateData();
                enteredDepartment = 1;
            } else {
                enteredDepartment = 0;
            }

            // Several roots, or an extra root id, at the root level: a list [A, B, C] gives
            // currentItem A and displayItems [B, C], skipping cross-deploy roots when the params
            // ask for it; with autoEnterDepartment the page then opens A itself.
            if (enteredDepartment == 0 && (WwUtil.appConfig.hasMultiRoot() || WwUtil.appConfig.getExtraRootId() != 0L)
                    && this.currentDepartment == null && list != null && !list.isEmpty()) {
                IContactItem first = (IContactItem) list.get(0);
                if (!this.params.autoEnterDepartment) {
                    first.setSearchKey(((IContactItem) list.get(0)).getDepartment().getName());
                }
                this.currentItem = ContactItem.asContactItem((IContactItem) list.get(0));
                this.displayItems.clear();

                for (int index = 1; index < list.size(); index++) {
                    ContactItem rootItem = ContactItem.asContactItem((IContactItem) list.get(index));
                    if (this.params.filterCrossDeployNode
                            && (rootItem.mDepartment.isCrossDeployNode() || rootItem.mDepartment.isCrossDeployRootNode())) {
                        Logger7.log("CommonSelectFragment", "过滤跨部署节点", rootItem.mDepartment.toString());
                    } else {
                        this.displayItems.add(ContactItem.asContactItem((IContactItem) list.get(index)));
                    }
                }

                if (this.params.autoEnterDepartment && first.getDepartment() != null) {
                    this.setCurrentDepartment(first.getDepartment());
                    this.updateData();
                } else {
                    handled = enteredDepartment;
                }
            } else {
                handled = enteredDepartment;
            }

            // The adapter gets the extra roots whether or not a department was entered.
            this.adapter.setMoreItems(this.displayItems);
            if (handled == 0) {
                List<ContactItem> items = new ArrayList<>();
                items.addAll(ContactItem.asContactItemList(list));
                // With hasPendingLoad the extra roots are moved to the end of the rows.
                if ((WwUtil.appConfig.hasMultiRoot() || WwUtil.appConfig.getExtraRootId() != 0L) && this.hasPendingLoad) {
                    List<ContactItem> rootItems = this.displayItems;
                    if (rootItems != null) {
                        items.removeAll(rootItems);
                        items.addAll(this.displayItems);
                    }
                }

                this.setDataList(items);
            }
        }
    }

    public static void accessUpdateSelectAllState(CommonSelectFragment fragment, boolean selectAll, Callback2 callback) {
        fragment.setSelectAllAndNotify(selectAll, callback);
    }

    public static void accessLoadMatchedContacts(CommonSelectFragment fragment) {
        fragment.loadMatchedContacts();
    }

    public static CommonSelectListHeaderView accessHeaderView(CommonSelectFragment fragment) {
        return fragment.headerView;
    }

    // When the params ask for vid conversion, the users of the type-1 rows are converted first and
    // null is emitted from the converter's callback; otherwise null is emitted at once. Either way
    // the load result is dispatched only after that emit.
    private void fetchVidConversion(List list, Subscriber subscriber) {
        if (this.params.needConvertVid) {
            List userList = new ArrayList<>();
            for (IContactItem item : (List<IContactItem>) list) {
                if (item.getType() == 1 && item.getUser() != null) {
                    userList.add(item.getUser());
                }
            }
            VidConverter.convertVidToSaasForUsers(User.convertList2Array(userList), converted -> subscriber.onNext(null));
        } else {
            subscriber.onNext(null);
        }
    }

    public static void accessLoadFavoriteDepartments(CommonSelectFragment fragment) {
        fragment.loadFavoriteDepartments();
    }

    public static void accessReloadAfterContactSync(CommonSelectFragment fragment) {
        fragment.refreshData();
    }

    // The last argument is the emitted null and isn't used; the result goes to dataLoader.
    private void dispatchLoadResult(int type, Department department, List list, long[] ids, Void unused) {
        this.dataLoader.onChildrenLoaded(type, department, list, ids);
    }

    public static void accessFilterAndUpdateAdapter(CommonSelectFragment fragment, List list) {
        fragment.filterAndUpdateAdapter(list);
    }

    public static int accessGetSelectedCount(CommonSelectFragment fragment) {
        return fragment.getSelectedCount();
    }

    // Nothing here switches threads, so the dispatch runs on whichever thread emits: the caller's,
    // or the vid converter's callback thread.
    private void loadWithVidConversion(int type, Department department, List list, long[] ids) {
        Observable.<Void>create(subscriber -> fetchVidConversion(list, subscriber))
                .doOnNext(unused -> dispatchLoadResult(type, department, list, ids, unused))
                .subscribe();
    }

    public static List accessFavoriteItems(CommonSelectFragment fragment) {
        return fragment.favoriteItems;
    }

    public static void accessRefreshData(CommonSelectFragment fragment) {
        fragment.refreshData();
    }

    // Handles a following page. Unlike the first-page handler, in search mode it only updates the
    // count footer, it appends the new rows to those already in the adapter, and isLargeDept looks
    // at the new page alone. Example: 3000 rows shown and a page of 1200 arriving give 4200 rows
    // and isLargeDept false, so over-scrolling stops asking for pages.
    private void loadDataNoneSearchMode(long startTime, int errorCode, Department department, List list, long[] ids) {
        Logger7.log("CommonSelectFragment", "loadDataNoneSerachModeSub", "onGetContactAndDepartments", "cost",
                Long.valueOf(System.currentTimeMillis() - startTime), errorCode);
        if (errorCode == 10509) {
            this.reloadIfNeeded();
            return;
        }

        this.hasLoaded = false;
        if (this.isSearchMode2) {
            this.updateContactCount();
            return;
        }

        if (department == this.currentDepartment) {
            if (department != null) {
                department.forceRefreshInfo();
            }

            IContactItem single;
            int handled;
            if (this.currentDepartment == null && list != null && list.size() == 1
                    && (single = (IContactItem) list.get(0)).getDepartment() != null) {
                this.setCurrentDepartment(single.getDepartment());
                this.updateData();
                handled = 1;
            } else {
                handled = 0;
            }

            if (handled == 0 && WwUtil.appConfig.hasMultiRoot() && this.currentDepartment == null && list != null
                    && !list.isEmpty()) {
                IContactItem first = (IContactItem) list.get(0);
                this.currentItem = ContactItem.asContactItem((IContactItem) list.get(0));
                this.displayItems.clear();

                for (int index = 1; index < list.size(); index++) {
                    this.displayItems.add(ContactItem.asContactItem((IContactItem) list.get(index)));
                    // Only the second root (index 1) gets the second-root title as its search key.
                    if (index == 1) {
                        ((IContactItem) list.get(index)).setSearchKey(WwUtil.getString(StringRes13.secondRootTitle));
                    }
                }

                if (first.getDepartment() != null) {
                    this.setCurrentDepartment(first.getDepartment());
                    this.updateData();
                    handled = 1;
                }
            }

            if (handled == 0) {
                // Counts this page only; 3000 is the page size asked for in loadDepartmentData.
                this.isLargeDept = list != null && list.size() >= 3000;
                ArrayList<ContactItem> items = new ArrayList<>();
                items.addAll(this.adapter.getItems());
                items.addAll(ContactItem.asContactItemList(list));

                this.filterAndUpdateAdapter(items);
                this.updateIndexTitles();
                this.adapter.notifyDataSetChanged();
                this.refreshView();
            }
        }
    }

    public static void accessSetDataList(CommonSelectFragment fragment, List list) {
        fragment.setDataList(list);
    }

    public static List setAllItems(CommonSelectFragment fragment, List items) {
        fragment.allItems = items;
        return items;
    }

    public static boolean accessIsSelectionMode(CommonSelectFragment fragment) {
        return fragment.isSpecialList();
    }

    public static void accessReportItemClick(CommonSelectFragment fragment, ContactItem item, int position, long id) {
        fragment.reportItemClick(item, position, id);
    }

    /** Reports the tap on a row, telling user rows (type 1) from the others. */
    private void reportItemClick(ContactItem item, int position, long id) {
        PartyReportUtil.reportItemClick(item != null && item.mType == 1);
    }

    // count is the department's user count from onItemSelected. Example with limit 50: checking an
    // unselected department of 80 users asks for confirmation first, and a yes checks the
    // department row; one of 30 users, or any already selected department, goes straight to
    // onDepartmentItemSelected with the new state.
    private void handleItemSelect(boolean isItemSelected, ContactItem item, Integer position) {
        int maxExpWorkingTime = WwUtil.appConfig.getMaxExpWorkingTime();
        // 0 means unset, fall back to 50
        int limit = maxExpWorkingTime == 0 ? 50 : maxExpWorkingTime;

        if (position.intValue() > limit && !isItemSelected) {
            confirmRemove(item);
        } else {
            this.onDepartmentItemSelected(item, !isItemSelected);
        }
    }

    public static void accessOpenDepartmentItem(CommonSelectFragment fragment, ContactItem item) {
        fragment.openDepartmentItem(item);
    }

    public static void accessOnSingleItemSelected(CommonSelectFragment fragment, Integer position) {
        fragment.onSingleItemSelected(position);
    }

    // Callback of the large-arch check on preset rows: they go to the adapter again only when
    // select-all is allowed, since both arguments carry the same value.
    private void applySelectAll(List list, Boolean isChanged, Boolean isAllowed) {
        if (isChanged.booleanValue()) {
            this.adapter.updateItems(list, true);
        }
    }

    /** Toggles the row of the item from the state given (true: checked, so it is unchecked). */
    public static void triggerSetItemChecked(CommonSelectFragment fragment, ContactItem item, boolean checked) {
        fragment.toggleItemChecked(fragment.adapter.getItems().indexOf(item), checked, item);
    }

    public static void accessOnItemSelectionChanged(CommonSelectFragment fragment, Integer position, boolean checked, ContactItem item) {
        fragment.toggleItemChecked(position, checked, item);
    }

    public static boolean accessSetSearchKeyword(CommonSelectFragment fragment, String key) {
        return fragment.setSearchKeyword2(key);
    }

    // Emits the current department's user count: in large-arch mode ContactPagingFetcher decides
    // what to emit from it, otherwise the stored count is emitted. The caller checks that
    // currentDepartment is set.
    private void fetchUserCount(Subscriber subscriber) {
        int userCount = this.currentDepartment.getInfo().userCount;
        if (WwUtil.appConfig.isLargeArch()) {
            ContactPagingFetcher.emitUserCount(subscriber, this.currentDepartment, userCount);
        } else {
            subscriber.onNext(userCount);
        }
    }

    public static List accessDeptUsers(CommonSelectFragment fragment) {
        return fragment.deptUsers;
    }

    public static void accessUpdateCount(CommonSelectFragment fragment) {
        fragment.updateSelectedCount();
    }

    // A count of 0 hides the footer; any other count is shown in the count format.
    private void updateCountView(Integer count) {
        if (count.intValue() == 0) {
            this.cancelButton.setVisibility(View.GONE);
        } else {
            this.cancelButton.setVisibility(View.VISIBLE);
            this.cancelButton.setText(WwUtil.formatString(StringRes13.countFormat, count));
        }
    }

    // Both arguments carry the same allow value. Not allowed removes the select-all button (button
    // 64 with no icon); allowed sets its checked or unchecked icon from hasFiltered.
    private void updateTopBarForSelectAll(Boolean isChanged, Boolean isAllowed) {
        Logger7.log("CommonSelectFragment", "updateTopBarForSelectAll updateTopBar isChanged:", isChanged, ", allow:", isAllowed,
                this.currentDepartment == null ? "curDept is null"
                        : "getRemoteId:" + this.currentDepartment.getRemoteId() + "name:" + this.currentDepartment.getInfo().name);
        if (!isAllowed.booleanValue()) {
            this.mTopBar.setButton(64, 0, null);
        } else {
            this.updateSelectAllButton();
        }
    }

    // Shows the empty view only while the adapter has no rows, so updateEmptyView's calls can't
    // cover a filled list; a later call overwrites the text and image of an earlier one.
    public void doUpdateEmptyView(int imageRes, String desc) {
        if (this.adapter.getCount() <= 0) {
            Logger7.debug("CommonSelectFragment", "doUpdateEmptyView");
            this.emptyView.setDescText(desc);
            this.emptyView.setEmptyImage(WwUtil.getDrawable(imageRes));
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public long extraValue;

    // When set and loadMode isn't 1, loadCurrentData looks users up by these mail addresses
    // instead of using its usual loader.
    public String[] mailAddresses = null;

    // Decides which users stay in the group-manager scenes. Users without a User object are
    // dropped. Scene 120 drops group sub-admins. Scene 116 drops the current user and, when only
    // the owner may manage, every member and the creator. Every other scene keeps the user.
    public final boolean isFilterGroupManagerItemValid(ContactItem contactItem) {
        User user = contactItem.getUser();
        if (user == null) {
            Logger7.warn("CommonSelectFragment", "isFilterGroupManagerItemValid user is null, filter it");
            return false;
        }
        CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams = this.params;
        boolean z = true;
        if (commonSelectFragment_CommonSelectParams.scene == 120) {
            if (MessageManager.get().isGroupSubAdmin(user.getRemoteId())) {
                return false;
            }
        } else if (commonSelectFragment_CommonSelectParams.scene == 116) {
            ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(MessageManager.get().getConversationId());
            Set hashSet = new HashSet<>();
            for (long memberId : conversationItem.getMemberIds()) {
                hashSet.add(memberId);
            }
            hashSet.add(conversationItem.getCreatorId());
            if (conversationItem.isOwnerOnlyManage() && hashSet.contains(user.getRemoteId())) {
                z = false;
            }
            // The current user is matched by either id form.
            if (user.getRemoteId() == FeatureSwitch.getCurrentUserId() || user.getSaasVid() == FeatureSwitch.getCurrentSaasVid()) {
                return false;
            }
            return z;
        }
        return true;
    }

    // Stores the rows the page is limited to. Null becomes an empty list. For a group conversation
    // only reserved vids and conversation members are kept, but if that leaves nothing of a
    // non-empty input the input is kept whole; without the group's member list the input is also
    // kept as is.
    public void setFilteredMembers(List<ContactItem> list) {
        if (list == null) {
            this.cachedItems = new ArrayList<>();
            return;
        }
        if (isCurrentConversationGroup()) {
            List<IContactItem> conversationMemberList = ConversationManager2.get().getConversationMemberList();
            if (conversationMemberList == null) {
                this.cachedItems = list;
                return;
            }
            this.cachedItems = new ArrayList<>();
            for (ContactItem contactItem : list) {
                boolean z = UserItem.isReservedVid(contactItem.getItemId());
                if (z || conversationMemberList.contains(contactItem)) {
                    this.cachedItems.add(contactItem);
                }
            }
            if (this.cachedItems.size() == 0 && list.size() > 0) {
                this.cachedItems = list;
                return;
            }
            return;
        }
        this.cachedItems = list;
    }

    // Batches every row id, of any row type, into selectUserIds; an empty adapter does nothing.
    public final void selectAllItems(boolean selected) {
        List<ContactItem> items = this.adapter.getItems();
        if (items != null && items.size() > 0) {
            long[] ids = new long[items.size()];
            for (int i = 0; i < items.size(); i++) {
                ids[i] = items.get(i).getItemId();
            }
            selectUserIds(ids, selected);
        }
    }

    // Ends a round of loading more conversations: clears the running mark, hides the footer and
    // publishes code 129 on the conversation topic, which onTPFEvent turns into a refresh.
    public final void resetLoadState() {
        this.selectAll = false;
        ViewUtil.setGone(this.loadMoreView);
        WwUtil.getEventCenter().publish("event_topic_conversation_list_updata", 129, 0, 0, null);
    }

    // At most one back stack entry counts as root; any exception, such as a missing fragment
    // manager, answers false.
    public final boolean isRootBackStack() {
        boolean z = false;
        try {
            if (getFragmentManager().getBackStackEntryCount() <= 1) {
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    // True for list types 4 and 100; the search dispatch uses mode 111 for them.
    public final boolean isSpecialList() {
        int i = this.currentType;
        return i == 4 || i == 100;
    }

    // Fills the list for type 100. Without the favorite feature or without favorite ids it goes
    // straight to the favorite departments. Otherwise it loads the users, keeps internal users
    // always and outside friends only when the params and the conversation allow them, sorts them
    // into favoriteItems and then adds the departments. An exception inside the callback is logged
    // and the list isn't shown.
    public final void loadFavoriteCollectUsers() {
        this.favoriteItems.clear();
        if (!WwUtil.features.isFavoriteCollectEnabled()) {
            loadFavoriteDepartments();
            return;
        }
        long[] favoriteCollectList = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getFavoriteCollectList();
        if (ArrayUtil3.isEmpty(favoriteCollectList)) {
            loadFavoriteDepartments();
            return;
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(favoriteCollectList, 12, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int i, User[] userArr) {
                try {
                    ArrayList arrayList = new ArrayList<>();
                    if (userArr != null) {
                        IConversation conversation = ConversationManager2.get();
                        CommonSelectFragment_CommonSelectParams selectParams = CommonSelectFragment.this.params;
                        long currentConversationId = selectParams.conversationId;
                        // When a conversation id is set the other conversation's item is looked
                        // up; otherwise the lookup uses the unset id itself.
                        ConversationItem2 conversationItem = conversation.getConversationItem(currentConversationId != 0L ? selectParams.otherConversationId : currentConversationId);
                        boolean z = conversationItem != null && conversationItem.isCrossDeployRoom();
                        // Outside friends are allowed only without flag bit 2, with
                        // showOutFriends, outside a cross-deploy room, and when external contacts
                        // are allowed or the list isn't internal-only.
                        boolean z2 = (selectParams.flags & 2) == 0 && selectParams.showOutFriends && !z && (selectParams.allowExternalContacts || !selectParams.internalOnly);
                        for (User user : userArr) {
                            // Reads as (allowed and the enterprise shows outside friends) or not
                            // an outside friend.
                            if (z2 && EnterpriseMgrProvider.get().isShowOutFriend() || !user.isOutFriend()) {
                                arrayList.add(new ContactItem(1, user, false, true));
                            }
                        }
                    }
                    ContactManager.sortContacts(arrayList);
                    CommonSelectFragment.accessFavoriteItems(CommonSelectFragment.this).addAll(arrayList);
                    CommonSelectFragment.accessLoadFavoriteDepartments(CommonSelectFragment.this);
                } catch (Throwable th) {
                    Logger7.warn("CommonSelectFragment", "GetUserById: ", th);
                }
            }
        });
    }

    // Drops conversation rows that are invalid, cross-deploy while those are hidden, external
    // while the list is internal-only, or not selectable; rows of other kinds pass. A null or
    // empty list returns null, not an empty list.
    public final List<ContactItem> filterConversationItems(List<ContactItem> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        List<ContactItem> arrayList = new ArrayList<>();
        for (ContactItem contactItem : list) {
            if (contactItem.getData() != null && (contactItem.getData() instanceof ConversationItem2)) {
                ConversationItem2 conversationItem = (ConversationItem2) contactItem.getData();
                if (conversationItem.isInvalid() || (conversationItem.isCrossDeployRoom() && this.params.hideCrossDeploy)) {
                    continue;
                }
                if (conversationItem.isExternal() && !this.params.allowExternalContacts && this.params.internalOnly) {
                    continue;
                }
                if (!isItemSelectable(contactItem, true)) {
                    continue;
                }
            }
            arrayList.add(contactItem);
        }
        return arrayList;
    }

    // Keeps only rows that are also in cachedItems, compared by the rows' equals and hashCode;
    // without cachedItems the list is returned unchanged, and an empty cachedItems keeps nothing.
    public final List<ContactItem> filterBySearchList(List<ContactItem> list) {
        if (this.cachedItems != null) {
            Set hashSet = new HashSet<>(this.cachedItems);
            List<ContactItem> arrayList = new ArrayList<>(list.size());
            for (ContactItem contactItem : list) {
                if (hashSet.contains(contactItem)) {
                    arrayList.add(contactItem);
                }
            }
            return arrayList;
        }
        return list;
    }

    // True only for the department with this fixed remote id; openDepartment turns multi-select on
    // for its page.
    public final boolean isSpecialDepartment(Department department) {
        return department != null && department.getRemoteId() == 9223372036854775706L;
    }

    // Loads a department page of up to 3000 rows. The first page starts at head id 0, sets
    // isLoading and goes through vid conversion to dataLoader; a following page passes
    // getMaxHeadId as cursor and goes to loadDataNoneSearchMode. Example: with users of head ids
    // 12 and 40 on screen, the next page is asked from 40.
    public void loadDepartmentData(boolean isFirst) {
        long maxHeadId = isFirst ? 0L : getMaxHeadId();
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger7.info("CommonSelectFragment", "loadDataNoneSerachModeSub", "isFirst", isFirst, "mCurrentDept", this.currentDepartment);
        if (isFirst) {
            this.isLoading = true;
            if (this.dataLoader == null) {
                // Built once, so the start time it logs is that of the call that built it.
                this.dataLoader = new ContactDataHandler() {
                    @Override
                    public void onLoaded(int code, Department department, List<IContactItem> list, long[] ids) {
                        loadDataNoneSearchModeSub(jCurrentTimeMillis, code, department, list, ids);
                    }
                };
            }
            ContactDataUtil.loadFirstPage(this.currentDepartment, new ContactDataHandler() {
                @Override
                public void onLoaded(int code, Department department, List<IContactItem> list, long[] ids) {
                    loadWithVidConversion(code, department, list, ids);
                }
            }, maxHeadId, 3000, true, false);
        } else {
            ContactDataUtil.loadNextPage(this.currentDepartment, new ContactDataHandler() {
                @Override
                public void onLoaded(int code, Department department, List<IContactItem> list, long[] ids) {
                    loadDataNoneSearchMode(jCurrentTimeMillis, code, department, list, ids);
                }
            }, maxHeadId, 3000);
        }
    }

    // Loads the list for the current type. Mail addresses win first. Compact types (4, 18, 19) and
    // type 7 load matched contacts and register the contact observer; 100 loads favorites, 101
    // collected conversations, 21 group and external conversations, -3 conversation members, 999,
    // 997 and 998 fixed conversation lists, and any other type the department through
    // alternateLoader.
    public void loadCurrentData() {
        if (this.mailAddresses != null && this.params.loadMode != 1) {
            loadUsersByMail();
            return;
        }
        if (!isCompactMode()) {
            int i = this.currentType;
            if (i != 7) {
                if (i == 100) {
                    loadFavoriteCollectUsers();
                    return;
                }
                if (i == 101) {
                    List collectionConvList = ConversationManager2.get().getCollectionConvList();
                    // With flag bit 2 the hidden collected conversations are left out before
                    // sorting.
                    if (hasFlag(this.params.flags, 2)) {
                        List arrayList = new ArrayList<>();
                        for (IContactItem iContactItem : (List<IContactItem>) collectionConvList) {
                            ConversationItem2 conversationItem = null;
                            if (iContactItem.getData() instanceof ConversationItem2) {
                                conversationItem = (ConversationItem2) iContactItem.getData();
                            }
                            if (conversationItem != null && !conversationItem.isHidden()) {
                                arrayList.add(iContactItem);
                            }
                        }
                        collectionConvList = arrayList;
                    }
                    ConversationManager2.getInstance().sortConvList(collectionConvList);
                    setDataList(ContactItem.asContactItemList(collectionConvList));
                    return;
                }
                if (i == 21) {
                    SelectRules.loadConversations(this.params, new ContactListCallback() {
                        @Override
                        public void onResult(int code, List<IContactItem> list, List<String> list2) {
                            List arrayList = new ArrayList<>();
                            for (IContactItem iContactItem : list) {
                                // Only group conversations and external items are kept.
                                if (!iContactItem.isGroupConversation() && !iContactItem.isExternalItem()) {
                                    continue;
                                }
                                ConversationItem2 conversationItem = null;
                                if (iContactItem.getData() instanceof ConversationItem2) {
                                    conversationItem = (ConversationItem2) iContactItem.getData();
                                }
                                // Drops external conversations when flag bit 4 is set, and the
                                // conversation with remote id 11002 unless the params allow system
                                // conversations.
                                if ((CommonSelectFragment.this.params.flags >> 2 & 1) == 1 && conversationItem != null && conversationItem.isExternal()
                                        || !CommonSelectFragment.this.params.allowSystemConversation && conversationItem != null
                                        && conversationItem.getRemoteId() == 11002L) {
                                    continue;
                                }
                                arrayList.add(ContactItem.asContactItem(iContactItem));
                            }
                            CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, arrayList);
                            CommonSelectFragment.this.updateIndexTitles();
                            CommonSelectFragment.this.adapter.notifyDataSetChanged();
                            CommonSelectFragment.this.refreshView();
                        }
                    });
                    return;
                }
                if (i == -3) {
                    CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams = this.params;
                    // The page's own conversation id is used when the params say so, otherwise the
                    // one in the params.
                    long j = commonSelectFragment_CommonSelectParams.useFragmentConversationId ? this.conversationId : commonSelectFragment_CommonSelectParams.conversationId;
                    ConversationManager2.get().prepareAllUsersOnce(new ConversationID(j));
                    boolean useFragmentId = this.params.useFragmentConversationId;
                    SelectRules.loadConversationMembers(j, !useFragmentId, useFragmentId, true, new ContactListCallback() {
                        @Override
                        public void onResult(int i2, List<IContactItem> list, List<String> list2) {
                            // Each member's user is fetched again by remote id and replaced when
                            // the lookup returns it, so the rows carry current user data; users
                            // the lookup misses keep the old object.
                            long[] jArr = new long[list.size()];
                            Iterator<IContactItem> it2 = list.iterator();
                            int i3 = 0;
                            while (it2.hasNext()) {
                                jArr[i3] = it2.next().getUser().getRemoteId();
                                i3++;
                            }
                            ContactApi.getUsersById(jArr, new UserMapCallback() {
                                @Override
                                public void onResult(int i4, Map<Long, User> map) {
                                    if (map != null) {
                                        for (IContactItem iContactItem : list) {
                                            User user = map.get(iContactItem.getUser().getRemoteId());
                                            if (user != null) {
                                                iContactItem.setUser(user);
                                            }
                                        }
                                    }
                                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, ContactItem.asContactItemList(list));
                                    CommonSelectFragment.this.updateIndexTitles();
                                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                                    CommonSelectFragment.this.refreshView();
                                }
                            });
                        }
                    });
                    return;
                }
                if (i == 999) {
                    setDataList(ContactItem.asContactItemList(ConversationManager2.get().getExternalConversationList()));
                    return;
                }
                if (i == 997) {
                    setDataList(ContactItem.asContactItemList(ConversationManager2.get().getCrossConversationList()));
                    return;
                }
                if (i == 998) {
                    setDataList(ContactItem.asContactItemList(ConversationManager2.get().getExternalGroupConversationList()));
                    return;
                }
                if (this.alternateLoader == null) {
                    this.alternateLoader = new ContactDataHandler() {
                        @Override
                        public void onResult(int i, Department department, List<IContactItem> list, long[] jArr) {
                            if (department == CommonSelectFragment.this.currentDepartment) {
                                if (department != null) {
                                    department.forceRefreshInfo();
                                }
                                CommonSelectFragment fragment = CommonSelectFragment.this;
                                boolean zEnteredDepartment = false;
                                IContactItem iContactItem;
                                // A single sub-department at the root is opened directly
                                if (fragment.params.autoEnterSingleDepartment && fragment.currentDepartment == null && list != null && list.size() == 1
                                        && (iContactItem = list.get(0)).getDepartment() != null) {
                                    zEnteredDepartment = true;
                                    CommonSelectFragment.this.setCurrentDepartment(iContactItem.getDepartment());
                                    CommonSelectFragment.this.updateData();
                                }
                                if (!zEnteredDepartment) {
                                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, ContactItem.asContactItemList(list));
                                    CommonSelectFragment.this.updateIndexTitles();
                                    CommonSelectFragment.this.adapter.setDisplayCount(CommonSelectFragment.getDisplayCount(CommonSelectFragment.this));
                                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                                    CommonSelectFragment.this.refreshView();
                                }
                            }
                        }
                    };
                }
                ContactDataUtil.loadDepartment(this.currentDepartment, this.alternateLoader);
                return;
            }
        }
        loadMatchedContacts();
        // Removing before adding keeps the observer registered once, however often this runs.
        if (FeatureSwitch.isContactObserverEnabled()) {
            ContactService.getService().removeContactServiceObserver(this.contactObserver);
            ContactService.getService().addContactServiceObserver(this.contactObserver);
        }
    }

    // Looks users up by mail behind a progress dialog. Found users are filtered into the adapter,
    // then a count header row goes in front and the result becomes allItems; example: 3 users
    // found with 1 filtered out give a header counting 2 and two rows. No users shows the empty
    // view with the no-user text. Both ways close the dialog.
    public final void loadUsersByMail() {
        String[] strArr = this.mailAddresses;
        if (strArr == null || strArr.length <= 0) {
            return;
        }
        showProgress("");
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetUserByMailAddress(this.mailAddresses, new IGetUserByIdCallback() {
            @Override
            public void onResult(int i, User[] userArr) {
                if (userArr != null && userArr.length > 0) {
                    List<ContactItem> arrayList = new ArrayList<>();
                    for (User user : userArr) {
                        arrayList.add(new ContactItem(1, user, false));
                    }
                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, arrayList);
                    CommonSelectFragment.this.updateIndexTitles();
                    arrayList.clear();
                    arrayList.addAll(CommonSelectFragment.this.adapter.getItems());
                    if (arrayList.size() > 0) {
                        // The header is added only when rows survive filtering; otherwise allItems
                        // stays the empty filtered list.
                        arrayList.add(0, new ContactItem(200003, 2, WwUtil.formatString(StringRes13.selectedCountFormat, Integer.valueOf(arrayList.size()))));
                        CommonSelectFragment.setAllItems(CommonSelectFragment.this, arrayList);
                        CommonSelectFragment.this.adapter.updateItems(arrayList, false);
                    }
                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                    CommonSelectFragment.this.refreshView();
                    CommonSelectFragment.this.dismissProgress();
                    return;
                }
                CommonSelectFragment.this.emptyView.setDescText(WwUtil.getString(StringRes13.noUserFound));
                CommonSelectFragment.this.emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes14.emptyIcon));
                CommonSelectFragment.this.emptyView.setVisibility(0);
                CommonSelectFragment.this.dismissProgress();
            }
        });
    }

    // attachListAdapter reads these three values, so this must run before initData builds the
    // adapter.
    public void setPresetItems(List<ContactItem> list, long[] jArr, long[] jArr2) {
        this.mExcludedIds = jArr;
        this.excludedItems = list;
        this.deptIds = jArr2;
    }

    public void setSearchKeyword(String str) {
        this.keyword = str;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.mCallback = selectCallback;
    }

    public void setConversationId(long j) {
        this.conversationId = j;
    }

    /** Set by openDepartment on the fragment it opens; PstnContactSelectFragment shows it as its title. */
    public void setConversationKey(String key) {
        this.conversationKey = key;
    }

    public void setSelectType(int i) {
        this.selectMode = i;
    }

    public void setMultiSelect(boolean z) {
        this.hasPendingSelect = z;
    }

    public void setExtraMails(String[] strArr) {
        this.extraMails = strArr;
    }

    public void setListMode(int i) {
        this.listMode = i;
    }

    // Null counts as invalid; conversation rows (type 3) ask MessageManager whether a message may
    // be sent there; other rows are valid.
    public final boolean isMessageSendInvalid(ContactItem contactItem) {
        if (contactItem == null) {
            return true;
        }
        if (contactItem.mType == 3) {
            long itemId = contactItem.getItemId();
            return !MessageManager.get().checkMessageSendValidity(getActivity(), itemId);
        }
        return false;
    }

    // Filters rows in order: cross-deploy rows when hidden (an empty result returns at once), the
    // group-manager scenes through isFilterGroupManagerItemValid, then, for any filter type other
    // than 0, isItemSelectable. With filter type 0 the input list itself is returned, not a copy;
    // null gives an empty list.
    public List<ContactItem> filterContactItems(List<ContactItem> list) {
        List<ContactItem> arrayList = new ArrayList<>(20);
        if (list == null) {
            return arrayList;
        }
        if (this.params.hideCrossDeploy) {
            List<ContactItem> arrayList2 = new ArrayList<>(list.size());
            for (ContactItem contactItem : list) {
                if (!contactItem.isCrossDeployItem()) {
                    arrayList2.add(contactItem);
                }
            }
            if (arrayList2.isEmpty()) {
                return arrayList2;
            }
            list = arrayList2;
        }
        if (isGroupManagerFilterType()) {
            for (ContactItem contactItem2 : list) {
                if (isFilterGroupManagerItemValid(contactItem2)) {
                    arrayList.add(contactItem2);
                }
            }
            return arrayList;
        }
        int i = this.params.filterType;
        if (i == 0) {
            return list;
        }
        Logger7.debug("CommonSelectFragment", "filterContactItems, filterType:", i);
        for (ContactItem contactItem3 : list) {
            if (isItemSelectable(contactItem3, true)) {
                arrayList.add(contactItem3);
            }
        }
        return arrayList;
    }

    // Common end of the loads: drops the group-conversation folder row when forced, moves
    // displayItems to the end (both change the given list in place), stores the filtered rows as
    // allItems and hands them to the adapter. In large-arch mode the select-all check may hand
    // allItems over once more. hasFiltered is computed only while false.
    public final void filterAndUpdateAdapter(List<ContactItem> list) {
        Log.i("CommonSelectFragment", "filterAndUpdateAdapter, forceHideGroupConversationFolder: " + this.params.forceHideGroupConversationFolder);
        if (this.params.forceHideGroupConversationFolder) {
            List<ContactItem> arrayList = new ArrayList<>();
            for (ContactItem contactItem : list) {
                if (contactItem.getItemId() != -200037L) {
                    arrayList.add(contactItem);
                }
            }
            list = arrayList;
        }
        if (WwUtil.features.isKeepDisplayedItemsEnabled()) {
            List<ContactItem> items = this.displayItems;
            // Displayed items are moved to the end of the list
            if (items != null && !items.isEmpty()) {
                list.removeAll(this.displayItems);
                list.addAll(this.displayItems);
            }
        }
        List filtered = this.allItems = filterContactItems(list);
        if (this.enableUnitGroup) {
            boolean containsUnitGroup = this.unitGroupService.containsUnitGroup(filtered);
            this.adapter.setUnitGroupMode(containsUnitGroup);
        }
        if (WwUtil.features.isLargeArchEnabled()) {
            updateLargeArchAllowSelectAll((bool, bool2) -> onSelectAllChanged(bool, bool2));
        }
        this.adapter.updateItems(this.allItems, false);
        if (!this.hasFiltered) {
            this.hasFiltered = checkDepartmentSelectedState();
        }
    }

    // Scenes 116, 118 and 120 filter rows with isFilterGroupManagerItemValid.
    public final boolean isGroupManagerFilterType() {
        int i = this.params.scene;
        return i == 120 || i == 118 || i == 116;
    }

    // For scene 104 a search counts as answered only when no pending bit is set in pageIndex;
    // every other scene answers true.
    public boolean isSelectable() {
        return 104 != this.params.scene || this.pageIndex == 0;
    }

    // True when the params' conversation is a group; for scene 103 the group-member feature must
    // also be on. No params or no conversation gives false.
    public boolean isCurrentConversationGroup() {
        ConversationItem2 conversationItem;
        CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams = this.params;
        if (commonSelectFragment_CommonSelectParams != null) {
            conversationItem = ConversationManager2.get().getConversationItem(commonSelectFragment_CommonSelectParams.conversationId);
        } else {
            conversationItem = null;
        }
        if (conversationItem == null) {
            return false;
        }
        if (conversationItem.isGroup() && this.params.scene == 103) {
            return WwUtil.features.isGroupMemberSelectEnabled();
        }
        return conversationItem.isGroup();
    }

    // Loads more conversations: the collected list (type 101) pages through SaaS conversations,
    // every other type through the general list. Both end in resetLoadState.
    public final void loadMoreConversations() {
        if (isSpecialMode()) {
            ConversationManager2.get().getMoreSaasConversaiton(new IFetchSessionListCallback() {
                @Override
                public void onResult() {
                    CommonSelectFragment.this.resetLoadState();
                }
            });
        } else {
            ConversationManager2.get().getMoreConversaiton(-1, new IFetchSessionListCallback() {
                @Override
                public void onResult() {
                    CommonSelectFragment.this.resetLoadState();
                }
            });
        }
    }

    public final void openCollectionSelect() {
        openDepartmentWithParams(null, 101, this.params.clone());
    }

    // A SaaS login is asked for first only when SaaS, cloud outside contacts and collected SaaS
    // conversations are on and the user isn't really logged in; only a login result of 0 then
    // opens the page.
    public final void checkSaasAndOpen() {
        if (WwUtil.features.isSaasEnabled() && EnterpriseMgrProvider.get().isCloudServiceOpenOutContact() && ProfileSettings.getService().hasSaasCollectConversation() && !SaasLoginManager.get().isSaasRealLogin()) {
            SaasLoginManager.get().checkSaasLoginWithSence(this.activity, 1001, new SaasLoginCallback() {
                @Override
                public void onLoginResult(int i, int i2, String str, LoginSaasParm loginSaasParm) {
                    if (i != 0) {
                        return;
                    }
                    CommonSelectFragment.this.openCollectionSelect();
                }
            });
        } else {
            openCollectionSelect();
        }
    }

    // Drops department rows on cross-deploy nodes while those are hidden; unlike
    // filterConversationItems a null or empty input gives an empty list.
    public final List<ContactItem> filterCrossDeployDepartments(List<ContactItem> list) {
        List<ContactItem> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ContactItem contactItem : list) {
                if (contactItem != null && contactItem.mType == 2 && this.params.hideCrossDeploy) {
                    Department department = contactItem.mDepartment;
                    if (department != null && department.isCrossDeployNode()) {
                        continue;
                    }
                }
                arrayList.add(contactItem);
            }
        }
        return arrayList;
    }

    // True while a first page or a next page is loading.
    public final boolean isLoadingOrRefreshing() {
        return this.isLoading || this.hasLoaded;
    }

    private static final String TAG = "CommonSelectFragment";

    public long departmentId;

    public String title = null;

    public ServerSearchHelper searchController = null;

    // Decides whether updateIndexTitles sorts and indexes the rows. A hidden confirm button gives
    // false. Types 110, 107, 116 and 103 give true. Types 118, 119, 2001 and 120 need at least 20
    // rows, and any non-null excludedIds gives true. Example: type 118 with 15 rows and no
    // excludedIds gives false, with 25 rows true.
    public boolean canConfirmSelection() {
        boolean confirmDisabled = isConfirmDisabled();
        boolean result = false;
        if (confirmDisabled) {
            return false;
        }
        int type = params.selectType;
        if (type != 110 && type != 107 && type != 116 && type != 103) {
            return (type == 118 || type == 119 || type == 2001 || type == 120)
                    && WwUtil.sizeOf(adapter.getItems()) >= 20 || excludedIds != null ? true : result;
        }
        return true;
    }

    public void setExcludedIds(String[] ids) {
        excludedIds = ids;
    }

    // Filters search users. For the listed types the first row of the logged-in user is removed
    // from the given list itself; for type 9999 with flag 128 the first self row. Each remaining
    // row is then checked against enterprise, corp-friend, external, conversation-role and
    // cross-deploy rules, and the survivors also go through filterContactItems.
    public List<ContactItem> filterSelectableItems(List<ContactItem> list) {
        ContactItem selfItem = null;
        if (list != null && isLoginContactFilteredType(params.selectType)) {
            for (ContactItem candidate : list) {
                if (AccountProvider.get().isLoginContact(candidate)) {
                    selfItem = candidate;
                    break;
                }
            }
        } else if (list != null && params.selectType == 9999 && hasFlag(params.selectFlags, 128)) {
            for (ContactItem candidate : list) {
                if (UserItem.isSelf(candidate.getUser())) {
                    selfItem = candidate;
                    break;
                }
            }
        }
        if (selfItem != null) {
            list.remove(selfItem);
        }
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(params.conversationId);
        List<ContactItem> result = new ArrayList<>();
        if (list != null) {
            for (ContactItem item : list) {
                // Users of another enterprise are dropped without cloud outside contacts; with
                // them, only for select types 100 and 102.
                if (!params.allowOtherEnterpriseUser && item.mUser != null
                        && !AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
                    if (!isCloudOutContactEnabled()) {
                        continue;
                    }
                    int type = params.selectType;
                    if (type == 102 || type == 100) {
                        continue;
                    }
                }
                if (params.selectType != 9999
                        || params.indexDataType != SelectFactoryConstant.IndexDataType.GroupMember.ordinal()) {
                    // Type 9999 outside group-member data drops users of another enterprise unless
                    // corp friends are allowed and the user is a group or circle corp friend.
                    if (params.selectType == 9999 && !params.allowOtherEnterpriseUser && item.getUser() != null
                            && !MK.service(IAccount.class).isCurrentEnterpriseUser(item.getUser())
                            && (!params.allowCorpFriend
                            || item.getUser() == null
                            || !item.getUser().isGroupCorpFriend() && !item.getUser().isCircleCorpFriend())) {
                        continue;
                    }
                }
                if (WwUtil.config.shouldHideExternalMembers()) {
                    int type = params.selectType;
                    if ((type == 2001 || type == 2002) && (item.getUser().isOutFriend() || item.getUser().isGroupRobot())) {
                        continue;
                    }
                }
                if (conversationItem != null) {
                    int type = params.selectType;
                    long remoteId;
                    // Role rules inside a conversation: 2001 drops sub-admins and robots, 2002
                    // keeps only sub-admins, 118 drops the owner and sub-admins, 116 drops the
                    // owner, 120 drops sub-admins, and all five drop users who aren't members.
                    if ((type == 2001 || type == 2002 || type == 118 || type == 120 || type == 116) && (type == 2001
                            && conversationItem.isGroupSubAdmin(item.getUser().getRemoteId())
                            || type == 2001 && item.getUser().isGroupRobot()
                            || type == 2002 && !conversationItem.isGroupSubAdmin(item.getUser().getRemoteId())
                            || type == 118 && (conversationItem.getOwnerId() == item.getUser().getRemoteId()
                            || conversationItem.isGroupSubAdmin(item.getUser().getRemoteId()))
                            || type == 116 && conversationItem.getOwnerId() == item.getUser().getRemoteId()
                            || type == 120 && conversationItem.isGroupSubAdmin(item.getUser().getRemoteId())
                            || !conversationItem.hasMember(item.getUser().getRemoteId()))) {
                        continue;
                    }
                }
                // This check is about the conversation, not the row, so in a cross-deploy room
                // with excludeCrossDeploy every row is dropped.
                if (conversationItem != null && conversationItem.isCrossDeployRoom() && params.excludeCrossDeploy) {
                    continue;
                }
                User mUser = item.mUser;
                if (mUser != null && mUser.isCrossDeployUser() && params.excludeCrossDeploy) {
                    continue;
                }
                result.add(item);
            }
        }
        // The surviving items still go through filterContactItems.
        return filterContactItems(result);
    }

    private static boolean isLoginContactFilteredType(int type) {
        return type == 103 || type == 105 || type == 107 || type == 116 || type == 118 || type == 119
                || type == 120 || type == 109 || type == 2001 || type == 2002;
    }

    // Reads params.multiSelect; handleItemClick uses it to tell multi from single call picking for
    // select type 104.
    public boolean isAllSelected() {
        return params.multiSelect;
    }

    // Top search action: none for list types 100, -3 and 21 or select types 110 and 118; otherwise
    // the server search helper decides.
    public boolean canShowTopAction() {
        int type = currentType;
        if (type == 100) {
            return false;
        }
        if (type != -3 && type != 21) {
            int selectType = params.selectType;
            if (selectType == 118) {
                return false;
            }
            if (selectType == 110) {
                return false;
            }
            return actionHelper.isSpecialSearchMode();
        }
        return false;
    }

    public void setSelectOptions(SelectOptions options) {
        mViewState = options;
    }

    // If the first search row isn't a header (type 4) but the last one is, that last row moves to
    // the front; only one row is moved.
    public final void fixSearchHeaderPosition() {
        List<ContactItem> list = displayList;
        if (list != null && list.size() > 0 && displayList.get(0).mType != 4) {
            Logger7.warn(TAG,
                    "fixSearchResultListHeaderInBottom \u5217\u8868\u7b2c\u4e00\u4e2a\u5143\u7d20\u7adf\u7136\u4e0d\u662f HEADER");
            if (displayList.get(displayList.size() - 1).mType == 4) {
                ContactItem lastItem = displayList.remove(displayList.size() - 1);
                displayList.add(0, lastItem);
                Logger7.warn(TAG,
                        "fixSearchResultListHeaderInBottom \u51fa\u73b0\u4e86header\u5728\u5217\u8868\u5e95\u90e8\u7684\u95ee\u9898\uff0cfix");
            }
        }
    }

    public boolean canShowMenu() {
        return canShowBottomAction() || canShowTopAction();
    }

    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    public void scrollToPosition(int position) {
        ListView list = listView;
        if (list == null) {
            return;
        }
        list.setSelection(position);
    }

    public boolean canShowBottomAction() {
        int type = currentType;
        if (type == 100) {
            return false;
        }
        if (type != -3 && type != 21) {
            int selectType = params.selectType;
            if (selectType == 118) {
                return false;
            }
            if (selectType == 110) {
                return false;
            }
            return actionHelper.isSearchModeSupported();
        }
        return false;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        callback2 = listener;
    }

    // Server search scope: the current department's remote id when hasPendingLoad is false, the
    // department has a positive parent and it isn't currentItem's department; otherwise 0.
    // Example: department 42 under parent 7 gives 42, a root department with parent 0 gives 0.
    public final long getDepartmentTargetId() {
        Department department = currentDepartment;
        long parentId = department == null ? -1L : department.getInfo().parentDepartmentRemoteId;
        if (!hasPendingLoad) {
            if (currentDepartment != null && parentId > 0L) {
                if ((currentItem != null ? currentItem.mDepartment : null) == currentDepartment) {
                    return 0L;
                }
                return currentDepartment.getRemoteId();
            }
        }
        return 0L;
    }

    // Like canConfirmSelection, except that type 116 with fewer than 20 rows gives false; such a
    // page is still sorted but gets no index titles.
    public boolean canShowOkButton() {
        boolean canConfirm = canConfirmSelection();
        return canConfirm && params.selectType == 116 && WwUtil.sizeOf(adapter.getItems()) < 20 ? false : canConfirm;
    }

    // Also writes the type into params.contactListType. openDepartment passes the opening page's
    // own params object on, so the opening page's params change too.
    public void setCurrentTab(int tab) {
        currentType = tab;
        if (params != null) {
            params.contactListType = tab;
        }
        intentHandler.setFilterType(tab);
    }

    // Largest head id among user rows (type 1), or 0 without any; it is the next-page cursor of
    // loadDepartmentData.
    public final long getMaxHeadId() {
        ArrayList<ContactItem> copy = new ArrayList<>();
        copy.addAll(adapter.getItems());
        long maxId = 0L;
        if (adapter != null) {
            for (ContactItem item : copy) {
                if (item.mType == 1) {
                    long headId = item.getUserExtras().headID;
                    if (headId > maxId) {
                        maxId = headId;
                    }
                }
            }
        }
        return maxId;
    }

    // True for the invite tip row (id -200032, source 9) when the host activity reports its state
    // as 1.
    public final boolean isInviteTipSelected(ContactItem item, int position) {
        if (item == null) {
            return false;
        }
        return item.getItemId() == -200032L && item.getSourceType() == 9 && getActivity() instanceof CommonSelectActivity
                && ((CommonSelectActivity) getActivity()).getSelectState(item) == 1;
    }

    // Group types sort through createGroupConversation and get group index titles.
    public final boolean isGroupType() {
        int type = params.selectType;
        return type == 116 || type == 118 || type == 119 || type == 2001;
    }

    // A null list keeps the previous ids; any other list is copied in.
    public void setSelectedIds(List<String> ids) {
        if (ids != null) {
            if (selectedIds == null) {
                selectedIds = new ArrayList<>();
            }
            selectedIds.clear();
            selectedIds.addAll(ids);
        }
    }

    public final boolean isCompactMode() {
        return currentType == 4 || currentType == 18 || currentType == 19;
    }

    // The search button shows only when nothing is loading or searching, the select type is
    // neither 115 nor a special code, and the page isn't compact.
    public final boolean canShowSearch() {
        if (!isLoading && !isSearchMode2 && !hasPendingUpdate) {
            if (ErrorCodeUtils.isSpecialCode(params.selectType)) {
                return false;
            }
            if (params.selectType == 115) {
                return false;
            }
            return !isCompactMode();
        }
        return false;
    }

    public void setParams(CommonSelectFragment_CommonSelectParams params) {
        this.params = params;
    }

    // For each user's department list in the cache, the level is the list size minus the current
    // department's index; the last match wins, and -1 means not found. Example: a list of 3 with
    // the department at index 0 gives 3.
    public final int getDeptLevel() {
        Map<Long, List<Department>> deptMap = EnterpriseMgrProvider.get().getLogicUserDeptMapCache(false);
        int level = -1;
        for (Long userId : deptMap.keySet()) {
            List<Department> deptList = deptMap.get(userId);
            int index = deptList.indexOf(currentDepartment);
            if (index >= 0) {
                level = deptList.size() - index;
            }
        }
        return level;
    }

    public final boolean isSpecialSelectMode() {
        if (params != null) {
            int type = params.selectType;
            if (104 == type || 107 == type) {
                return true;
            }
        }
        return false;
    }

    // Select types 100 and 2100 get their own adapter classes; no params gives the plain adapter.
    public CommonSelectAdapter createAdapter() {
        if (params == null) {
            return new CommonSelectAdapter(getActivity());
        }
        int type = params.selectType;
        if (type == 100) {
            return new WechatGroupPicker(getActivity());
        }
        if (type == 2100) {
            return new SpecialSelectAdapter(getActivity());
        }
        return new CommonSelectAdapter(getActivity());
    }

    // Applies the params to the adapter. Without params a default set (multi-select, default
    // title) is made. The adapter must already exist, which is why setupListAdapter runs first in
    // initData. The view state gets defaults when none was passed.
    public void setUpParams() {
        if (params != null) {
            adapter.setSelectConfig(params.multiSelect, params.selectType, params.selectFlags);
            title = params.title;
            Logger7.log(3, TAG, "setUpParams, mTitle: " + title + ", " + params.title);
        } else {
            params = new CommonSelectFragment_CommonSelectParams();
            int titleRes = StringRes13.default_select_title;
            params.title = WwUtil.getString(titleRes);
            params.multiSelect = true;
            title = WwUtil.getString(titleRes);
            Logger7.log(3, TAG, "setUpParams, mTitle: " + title);
            adapter.setSelectConfig(true, params.selectType, params.selectFlags);
        }
        if (mViewState == null) {
            mViewState = new SelectOptions();
        }
        adapter.setAnchorId(conversationId);
        adapter.setConversationId(params.conversationId);
        adapter.selectParams = params;
        adapter.selectAllParams = mViewState;
    }

    // Title order: custom title of the host activity, the special limit tip, the mode tip for
    // select mode 1, the host's max count, then the select type's max count. A host that isn't a
    // CommonSelectActivity fails the cast and falls through to the next rule.
    public String getTitleText() {
        try {
            CommonSelectActivity selectActivity = (CommonSelectActivity) getActivity();
            if (selectActivity != null && !StringUtil.isEmpty(selectActivity.mSelectParams.customTitle)) {
                return selectActivity.mSelectParams.customTitle;
            }
        } catch (Exception e) {
            // the host may not be a CommonSelectActivity
        }
        if (SelectRules.isSpecialLimitType(params.selectType)) {
            return getString(params.useAltLimitTip ? StringRes13.select_limit_tip_alt : StringRes13.select_limit_tip,
                    Integer.valueOf(CommonSelectAdapter.getSelectLimit(params.selectType, true)));
        }
        if (params.selectMode == 1) {
            return getString(StringRes13.select_mode_tip);
        }
        try {
            CommonSelectActivity selectActivity = (CommonSelectActivity) getActivity();
            if (selectActivity != null) {
                int maxCount = selectActivity.mSelectParams.maxSelectCount;
                if (maxCount > 0) {
                    return getString(StringRes13.select_count_title, Integer.valueOf(maxCount));
                }
            }
        } catch (Exception e) {
            // the host may not be a CommonSelectActivity
        }
        return getString(StringRes13.select_count_title,
                Integer.valueOf(SelectRules.getMaxSelectCount(params.selectType, true)));
    }

    // Builds the next page on the same activity; openDepartment and navDepartment copy the rest of
    // the state into it.
    public CommonSelectFragment cloneFragment() {
        return new CommonSelectFragment(activity);
    }

    public void onTopBarDoubleClick() {
        scrollToPosition(0);
    }

    // Text of the over-limit toasts: special modes give the limit tip, select mode 1 its tip, then
    // the custom title, type 126's mixed title, the host's max count and last the adapter's limit.
    public String getTitleForMode(int mode) {
        if (isSpecialSelectMode()) {
            return getString(StringRes13.select_limit_tip,
                    Integer.valueOf(CommonSelectAdapter.getSelectLimit(params.selectType, true)));
        }
        if (params.selectMode == 1) {
            return getString(StringRes13.select_mode_tip);
        }
        try {
            CommonSelectActivity selectActivity = (CommonSelectActivity) getActivity();
            if (!StringUtil.isEmpty(selectActivity.mSelectParams.customTitle)) {
                return selectActivity.mSelectParams.customTitle;
            }
            CommonSelectFragment_CommonSelectParams mSelectParams = selectActivity.mSelectParams;
            if (mSelectParams.selectType == 126) {
                return getSelectCountTitle(selectActivity, mode);
            }
            int maxCount = mSelectParams.maxSelectCount;
            if (maxCount > 0) {
                return getString(StringRes13.select_count_title, Integer.valueOf(maxCount));
            }
        } catch (Exception e) {
            // the host may not be a CommonSelectActivity
        }
        return getString(StringRes13.select_count_title,
                Integer.valueOf(CommonSelectAdapter.getSelectLimit(params.selectType, true)));
    }

    public final boolean isCustomListType() {
        return currentType == 999;
    }

    // Back leaves search mode first, and only outside it leaves the page.
    public void refreshByState() {
        if (isSearchMode2) {
            exitSearchMode();
        } else {
            exitSelect();
        }
    }

    // Title for type 126 naming what may be picked. The mode presets members (1, or 2 with select
    // flags 32) or departments (2), and the current selection adds the kinds it holds. Example:
    // mode 1 with a department selected gives the member-and-department title. The count defaults
    // to 2000 when the host gives none.
    public final String getSelectCountTitle(CommonSelectActivity selectActivity, int mode) {
        List<ContactItem> selectedItems = selectActivity.getSelectedListCopy();
        boolean hasMember;
        boolean hasDepartment;
        if (mode != 1) {
            if (mode != 2) {
                hasMember = false;
                hasDepartment = false;
            } else if (params.selectFlags != 32) {
                hasMember = false;
                hasDepartment = true;
            } else {
                hasMember = true;
                hasDepartment = false;
            }
        } else {
            hasMember = true;
            hasDepartment = false;
        }
        for (ContactItem item : selectedItems) {
            if (hasMember && hasDepartment) {
                break;
            }
            int type = item.getType();
            if (type == 1) {
                hasMember = true;
            } else if (type == 2) {
                hasDepartment = true;
            }
        }
        int maxCount = selectActivity.mSelectParams.maxSelectCount;
        if (maxCount <= 0) {
            maxCount = 2000;
        }
        if (hasMember && hasDepartment) {
            return getString(StringRes13.select_member_dept_title, Integer.valueOf(maxCount));
        }
        if (hasMember) {
            return getString(StringRes13.select_member_title, Integer.valueOf(maxCount));
        }
        if (hasDepartment) {
            return getString(StringRes13.select_dept_title, Integer.valueOf(maxCount));
        }
        return getString(StringRes13.select_count_title, Integer.valueOf(maxCount));
    }

    /** A long press on a row; true when it was handled. No action here. */
    public boolean onItemLongClick(ContactItem item, int position, long id) {
        return false;
    }

    public boolean isListEmpty() {
        return displayList == null || displayList.size() == 0;
    }

    // Mode -1 stays fixed. Mode 0 becomes 1 with multi-select; any other mode becomes 0 with
    // single select. The callback is told and the page redrawn.
    public final void toggleSelectMode() {
        CommonSelectFragment_CommonSelectParams selectParams = params;
        int mode = selectParams.selectMode;
        if (mode == -1) {
            return;
        }
        if (mode == 0) {
            selectParams.selectMode = 1;
            selectParams.multiSelect = true;
        } else {
            selectParams.selectMode = 0;
            selectParams.multiSelect = false;
        }
        if (mCallback != null) {
            mCallback.onParamsChanged(selectParams);
        }
        refreshView();
    }

    // Only the positive button (-1) continues, checking the item's row through
    // triggerSetItemChecked.
    public final void confirmRemove(final ContactItem item) {
        DialogUtil.showConfirm(getActivity(), null, WwUtil.getString(StringRes13.confirm_message),
                WwUtil.getString(StringRes13.dialog_positive), WwUtil.getString(StringRes13.dialog_negative),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    CommonSelectFragment.triggerSetItemChecked(CommonSelectFragment.this, item, false);
                }
            }
        });
    }

    // Style code handed to the SaaS login check. The item counts as external for outside friends
    // or contacts, the two outside entry rows or an external group conversation. Row -1998 and
    // most types give 1000; select types 110 to 112 and pages with customItemStyle pick a code by
    // checked style and external.
    public final int getItemViewStyle(ContactItem item) {
        long itemId = item.getItemId();
        int style = 1000;
        if (itemId == -1998L) {
            return 1000;
        }
        boolean external;
        if (!item.isOutFriend() && !item.isOuterContact() && itemId != -200007L && itemId != -200031L
                && (item.mType != 3 || !(item.getData() instanceof ConversationItem2)
                || !((ConversationItem2) item.getData()).isExternalGroup())) {
            external = false;
        } else {
            external = true;
        }
        int type = params.selectType;
        if (type != 112 && type != 111 && type != 110) {
            if (params.customItemStyle) {
                style = params.checkedStyle ? external ? 203 : 202 : external ? 1203 : 1202;
            }
        } else {
            style = params.checkedStyle ? external ? 105 : 106 : external ? 1105 : 1106;
        }
        return style;
    }

    // Search mode 2 never searches and 1 always does; otherwise type 117 can't, and type 126 can
    // only with multi-select and flag 32 or 16. Without params search is allowed. Department
    // selection and sub-departments in the adapter are also gated by this.
    public boolean canSearch() {
        CommonSelectFragment_CommonSelectParams selectParams = params;
        if (selectParams == null) {
            return true;
        }
        int mode = selectParams.searchMode;
        if (mode == 2) {
            return false;
        }
        if (mode == 1) {
            return true;
        }
        int type = selectParams.selectType;
        if (type == 117) {
            return false;
        }
        return !(type == 126 && (!selectParams.multiSelect
                || !hasFlag(selectParams.selectFlags, 32) && !hasFlag(params.selectFlags, 16)));
    }

    // The clicked row's state decides: if it was selected every row is deselected, else every row
    // is selected. Header rows (type 4) change too but aren't reported to the listener.
    public final void toggleGroupSelection(ContactItem item) {
        boolean wasSelected = adapter.isSelected(item);
        List<ContactItem> items = adapter.getItems();
        List<ContactItem> filtered = new ArrayList<>();
        for (ContactItem subItem : items) {
            adapter.setItemSelected(subItem, !wasSelected);
            if (subItem.mType != 4) {
                filtered.add(subItem);
            }
        }
        if (callback2 != null) {
            callback2.onListChanged(filtered, !wasSelected);
        }
        adapter.notifyDataSetChanged();
    }

    // Shows the index letter only while the index bar itself is visible.
    public void showTitleView() {
        if (indexTitleView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    // Loads the matched contacts of the current type without the current user. For type 18, when
    // list 19 exists, an invite tip row is appended. A failed or empty answer changes nothing.
    public final void loadMatchedContacts() {
        ContactService.getService().GetMatchedContactList(currentType, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0 && users != null) {
                    ArrayList<ContactItem> list = new ArrayList<>();
                    long currentUserId = FeatureSwitch.getCurrentUserId();
                    for (User user : users) {
                        if (user.getRemoteId() != currentUserId) {
                            list.add(new ContactItem(1, user, false));
                        }
                    }
                    if (CommonSelectFragment.this.currentType == 18 && ContactService.getService().HasContactList(19)) {
                        ContactItem item = new ContactItem(-200032, 2, WwUtil.getString(StringRes13.invite_tip_item_name));
                        item.setSourceType(9);
                        item.mSectionIndex = WwUtil.getString(StringRes13.invite_tip_section);
                        item.setIconRes(DrawableRes14.invite_tip_icon);
                        list.add(item);
                    }
                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, list);
                    CommonSelectFragment.this.updateIndexTitles();
                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                    CommonSelectFragment.this.refreshView();
                }
            }
        });
    }

    // At the root the params decide; below it hasPendingSelect does.
    public final boolean isAllChecked() {
        return currentDepartment == null ? params.rootAllSelected : hasPendingSelect;
    }

    public boolean isDataLoaded = false;

    public boolean isListReady = false;

    public long currentDeptId = 0L;

    public List<ContactItem> dropList = new ArrayList<>();

    // Tap path for a row. In order: disabled and header rows stop; a batch-select veto stops;
    // outside friends stop without cloud outside contacts; fixed rows stop; the page callback may
    // intercept; empty rows start the SaaS login; conversation rows open the member page;
    // departments go to checkSelectable; special rows are handled; users and conversations then
    // pass the selection checks.
    public final void handleItemClick(ContactItem item, int position, long id) {
        Logger7.log(4, "CommonSelectFragment", "onItemClick2 start");
        if (item != null && !item.isDisabled()) {
            if (canSelectItems(WwUtil.toItemIds(item), item.mType)) {
                Logger7.log(4, "CommonSelectFragment", "handleContactItemPreSelected");
                return;
            }
            if (item.getUser() != null && item.getUser().isOutFriend()
                    && !EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()
                    && !item.getUser().isGroupCorpFriend() && !isSpecialSelectMode2()) {
                Logger7.log(4, "CommonSelectFragment", "isOutFriend");
                return;
            }
            // Department rows and empty rows go on even when disabled; types 108 and 124 show the
            // fixed-selection tip.
            if (adapter.isItemDisabledAt(position) && item.mType != 2 && !item.isEmpty()) {
                CommonSelectFragment_CommonSelectParams selectParams = params;
                if (!selectParams.hideFixedTip) {
                    int selectType = selectParams.selectType;
                    if (selectType == 108 || selectType == 124) {
                        ToastUtil2.showToast(StringRes13.fixed_selection_tip, 0);
                    }
                }
                Logger7.log(4, "CommonSelectFragment", "isItemSelectedFixed & CONTACT_TYPE_DEPARTMENT");
                return;
            }
            if (interceptItemClick(item, position, id)) {
                Logger7.log(4, "CommonSelectFragment", "onInterruptItemClick");
                return;
            }
            Logger7.logArgs("CommonSelectFragment", "type", item.mType, "itemId", item.getItemId());
            if (item.isEmpty()) {
                startSaasLoginCheck(item);
                return;
            }
            // SaaS conversations ask for login first and open the member page only on result 0.
            if (params.supportConversation && item.mType == 3) {
                if (item.getPayload() != null && item.getPayload() instanceof ConversationItem2
                        && ((ConversationItem2) item.getPayload()).isSaas()) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewStyle(item),
                            new SaasLoginCallback() {
                                @Override
                                public void onLoginResult(int result, int flag, String errorMessage,
                                        LoginSaasParm loginSaasParm) {
                                    if (result != 0) {
                                        return;
                                    }
                                    CommonSelectFragment.accessOpenDepartmentItem(CommonSelectFragment.this, item);
                                }

                                @Override
                                public void onRequestLogin(LoginSaasParm loginSaasParm,
                                        SaasLoginCallback saasLoginCallback) {
                                    SaasLoginCallbackHelper.handleCallback(this, loginSaasParm, saasLoginCallback);
                                }
                            });
                } else {
                    openDepartmentItem(item);
                }
                return;
            }
            if (item.mType == 2) {
                if (isSearchMode2) {
                    WwUtil.hideKeyboard(getActivity());
                }
                adapter.checkSelectable(item, new DepartmentSelectCallback(this, item, position));
            } else if (handleSpecialItemClick(item)) {
                Logger7.log(4, "CommonSelectFragment", "handleSpecialItemClick");
            } else {
                boolean isSelected = adapter.isItemSelected(position);
                // Limit rules of limit mode 1; a refusal stops the tap.
                if (!checkCanSelect(item, adapter.getSelectedItems(), !isSelected)) {
                    Logger7.log(4, "CommonSelectFragment", "checkAddMultiForwardValid");
                    return;
                }
                // canSelectMore true for an unchecked row means the limit is reached: type 2001
                // gets the admin limit dialog, other types a toast with the title for the row's
                // type.
                if (adapter.canSelectMore(params.selectType) && !isSelected) {
                    int selectType = params.selectType;
                    if (104 == selectType || 107 == selectType || 110 == selectType || 100 == selectType
                            || 1000 == selectType) {
                        StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.PSTN_MULTI_OTHER_OVERLIMIT, 1);
                    }
                    if (2001 == params.selectType) {
                        showGroupAdminLimitDialog(getContext());
                    } else {
                        ToastUtil2.showToastText(getTitleForMode(item.mType), 3);
                    }
                    Logger7.log(4, "CommonSelectFragment", "isExceedMaxSelect");
                    return;
                }
                int selectType = params.selectType;
                // Call picking: single picking (104 without multi) checks admin state and mobile;
                // multi picking (107, or 104 with multi) checks permission, admin or pinned state,
                // mobile and the multi-call switch. Only unchecked rows are checked.
                if (107 != selectType && (104 != selectType || !isAllSelected())) {
                    if (104 == params.selectType && !isSelected) {
                        WeworkMember member = ConversationManager2.getInstance().getTemp(item.getUser());
                        if (member.isAdmin()) {
                            // An admin member gets a hidden-number call instead, and the page
                            // finishes once that starts.
                            VoipManager.getInstance().pstnToVoipCallHideNumberForUser(getActivity(), member.getUid(),
                                    new ResultCallback13<Boolean>() {
                                        @Override
                                        public void call(Boolean result) {
                                            if (result) {
                                                CommonSelectFragment.this.finish();
                                            }
                                        }
                                    });
                            return;
                        }
                        if (!member.isFavorite() && StringUtil.isBlank(item.getMobile())) {
                            ToastUtil2.showToast(StringRes13.pstn_no_mobile_tip, 0);
                            return;
                        }
                    }
                } else if (!isSelected) {
                    User user = item.getUser();
                    if (user == null) {
                        if (PopupPstnManager.getInstance().toastPstnPermLimitForMulti(getActivity())) {
                            return;
                        }
                    } else {
                        WeworkMember member = ConversationManager2.getInstance().getTemp(user);
                        if (member.isAdmin() || member.isPinned()) {
                            DialogUtil.showDialog(getActivity(), null,
                                    WwUtil.getString(member.isPinned() ? StringRes13.pstn_unavailable_alt_message
                                            : StringRes13.pstn_unavailable_message),
                                    WwUtil.getString(StringRes13.dialog_confirm), null, null);
                            return;
                        }
                        if (!member.isFavorite()) {
                            if (StringUtil.isBlank(item.getMobile())) {
                                ToastUtil2.showToast(StringRes13.pstn_multi_no_mobile_tip, 0);
                                return;
                            }
                            if (!PopupPstnManager.getInstance().isMultiPstnEnabled()) {
                                ToastUtil2.showToast(StringRes13.pstn_multi_restricted_tip, 0);
                                return;
                            }
                        }
                    }
                }
                // Outside friends ask for SaaS login first; the checked state captured now is used
                // when the login answers.
                if (item.isOutFriend()) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewStyle(item),
                            new SaasLoginCallback() {
                                @Override
                                public void onLoginResult(int result, int flag, String errorMessage,
                                        LoginSaasParm loginSaasParm) {
                                    if (result != 0) {
                                        return;
                                    }
                                    CommonSelectFragment.accessOnUserOrConversationItemClick(CommonSelectFragment.this,
                                            position, isSelected, item);
                                }

                                @Override
                                public void onRequestLogin(LoginSaasParm loginSaasParm,
                                        SaasLoginCallback saasLoginCallback) {
                                    SaasLoginCallbackHelper.handleCallback(this, loginSaasParm, saasLoginCallback);
                                }
                            });
                } else {
                    onUserOrConversationItemClick(position, isSelected, item);
                }
            }
            Logger7.log(4, "CommonSelectFragment", "onItemClick end");
            return;
        }
        Logger7.log(4, "CommonSelectFragment", "isListHeaderContact");
    }

    // Hides the count footer and shows the loading footer, building it once and adding it as a
    // footer that can't be selected.
    public final void showLoadingFooter() {
        TextView view = cancelButton;
        if (view != null) {
            view.setVisibility(8);
        }
        if (loadMoreView == null) {
            (loadMoreView = new CollectionFileListLoadMoreView(getActivity())).setTextSize(0,
                    WwUtil.getDimensionPixelSize(DimenRes11.load_more_text_size));
            loadMoreView.setTextContent(StringRes13.loading_more);
            loadMoreView.setBackgroundResource(DrawableRes14.load_more_background);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.addView(loadMoreView);
            listView.addFooterView(layout, null, false);
        }
        loadMoreView.setProgress(true);
        loadMoreView.setVisibility(0);
    }

    // Search results. Users are merged into displayItems and conversations into allItems, sorted.
    // The pending bit for the helper's key is cleared. If that key is still sSearchKey,
    // displayList is rebuilt: types 102 and 126 get a user section (-1001) and a conversation
    // section (-1002); other types get conversations only for list types 21 with conversation
    // support and 101, then users (limited to cachedItems for type 118).
    @Override
    public void onDataSearchResultCallback(@Nullable List<ContactItem> extraList, List<ContactItem> userList,
            List<ContactItem> convList, List<ContactItem> chatHisList, List<ContactItem> appList, int resultFrom,
            boolean isFinished, int type) {
        StringBuffer buffer = new StringBuffer().append("userList: ").append(WwUtil.describeList(userList))
                .append(", convList: ").append(WwUtil.describeList(convList)).append(", chatHisList: ")
                .append(WwUtil.describeList(chatHisList)).append(", appList: ")
                .append(WwUtil.describeList(appList));
        Object[] logArgs = new Object[8];
        logArgs[0] = "onDataSearchResultCallback result: ";
        String result = buffer.toString();
        boolean postCheck = true;
        logArgs[1] = result;
        logArgs[2] = ", resultFrom: ";
        logArgs[3] = resultFrom;
        logArgs[4] = ", isFinished: ";
        logArgs[5] = isFinished;
        logArgs[6] = ", type: ";
        logArgs[7] = type;
        Logger7.logArgs("CommonSelectFragment", logArgs);
        hasPendingUpdate = false;
        // Type 102 drops department rows from the users.
        List<ContactItem> users = params.selectType == 102 ? filterValidItems(userList) : userList;
        List<ContactItem> operatedUsers = userDataHelper.operateUserList(users, resultFrom, isFinished, type,
                isUserMergeEnabled());
        List<IContactItem> mergedUserItems = ContactItem.asInterfaceList(displayItems);
        ContactListMerger.addAllInto(mergedUserItems, ContactItem.asInterfaceList(operatedUsers));
        List<ContactItem> mergedUsers = ContactItem.asContactItemList(mergedUserItems);
        List<IContactItem> mergedConvItems = ContactItem.asInterfaceList(allItems);
        ContactListMerger.addAllInto(mergedConvItems, ContactItem.asInterfaceList(convList));
        List<ContactItem> mergedConvs = ContactItem.asContactItemList(mergedConvItems);
        ConversationManager2.getInstance().sortConvList(mergedConvs);
        displayItems = WwUtil.copyList(mergedUsers);
        allItems = WwUtil.copyList(mergedConvs);
        displayList.clear();
        clearPendingFlag(searchHelper.getSearchKey(), 1);
        String searchKey = sSearchKey;
        // Results for an outdated search key only refresh the view
        if (searchKey != null && searchKey.equalsIgnoreCase(searchHelper.getSearchKey())) {
            List<ContactItem> userResults = filterConversationItems(filterSelectableItems(mergedUsers));
            List<ContactItem> convResults = filterCrossDeployDepartments(mergedConvs);
            CommonSelectFragment_CommonSelectParams selectParams = params;
            boolean needPostCheck = selectParams.needPostCheck;
            int selectType = selectParams.selectType;
            if (selectType == 102) {
                addSearchResult(userResults, -1001);
                addSearchResult(convResults, -1002);
            } else if (selectType == 126) {
                addSearchResult(userResults, -1001);
                addSearchResult(convResults, -1002);
            } else {
                // Unless a post-check is forced globally, the params decide whether a server
                // post-check follows.
                if (!WwUtil.sInstance.isPostCheckForced()) {
                    postCheck = needPostCheck;
                }
                int current = currentType;
                if (current == 21 && params.supportConversation || current == 101) {
                    addSearchResult(convResults, -1002);
                }
                List<ContactItem> displayResults = params.selectType == 118 ? filterBySearchList(userResults)
                        : userResults;
                displayList.addAll(ContactListUtil.buildContactItems(displayResults));
                needPostCheck = postCheck;
            }
            if (enableUnitGroup) {
                // Unit-group merging replaces the list with a merged one.
                displayList = ContactItem.asContactItemList(unitGroupService.mergeItems(displayList, deptUsers));
            }
            fixSearchHeaderPosition();
            updateData();
            refreshOrSelectAll();
            // The post-check waits 200 ms when nothing was found and 500 ms otherwise.
            actionHelper.checkNeedPostCheck("onDataSearchResultCallback",
                    WwUtil.sizeOf(displayList) == 0 ? 200L : 500L, false, needPostCheck);
            return;
        }
        updateData();
        refreshView();
    }

    // Depth for the next page: the cached level plus 1 when known; otherwise extraCount plus 1
    // when positive, else 0. Example: level -1 with extraCount 2 gives 3.
    public final int getNextIndex() {
        int level = getDeptLevel();
        if (level < 0) {
            int count = extraCount;
            if (count > 0) {
                count++;
                return count;
            }
            return 0;
        }
        level++;
        return level;
    }

    // True for a large department (isLargeDept) showing at most 5000 rows.
    public final boolean canSearchLocally() {
        if (isLargeDept) {
            ContactListBaseAdapter baseAdapter = adapter;
            if (baseAdapter != null && baseAdapter.getItems() != null && adapter.getItems().size() <= 5000) {
                return true;
            }
        }
        return false;
    }

    // Pops one page when more than one is stacked; otherwise finishes the activity, reporting the
    // cancel first when opened from the chat list.
    public final void exitSelect() {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
            resetSpecialParams();
        } else {
            if (CommonSelectIntentBuilder.isFromChatList(getActivity().getIntent())) {
                StatisticsUtil.reportEvent(78502618, "cancel_from_chatlist", 1);
            }
            getActivity().finish();
        }
    }

    public void showSearchLayout() {
        bottomBar.setVisibility(0);
        clearIcon.setVisibility(0);
        confirmText.setVisibility(8);
    }

    public final boolean hasBackStack() {
        return getParentFragmentManager().getBackStackEntryCount() > 1;
    }

    // Enters search mode: turns the tag filter off, blocks department selection in the adapter,
    // resets the key and the pending bits, installs a text watcher in the top bar, clears the rows
    // and redraws. The watcher does the searching.
    public void enterSearchMode() {
        intentHandler.setFilterDisabled(true);
        if (isSpecialSelectMode2()) {
            StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.ADD_CONTACT_SEARCH_CLICK, 1);
        }
        isSearchMode2 = true;
        adapter.setBlockDeptSelect(true);
        sSearchKey = null;
        pageIndex = 0;
        int searchIcon = DrawableRes14.search_icon_default;
        int searchIcon2 = params.selectType == 109 ? DrawableRes14.search_icon_alt : searchIcon;
        mTopBar.setSearchMode(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // On each text change setSearchKeyword2 returns true for a key equal to the last
                // one apart from case, and the watcher stops; otherwise earlier results are
                // dropped, the page redrawn and a search dispatched first by select type, then by
                // list type.
                String searchKey = editable.toString();
                boolean handled = CommonSelectFragment.accessSetSearchKeyword(CommonSelectFragment.this, searchKey);
                CommonSelectFragment.this.onQueryChanged(searchKey);
                if (handled) {
                    return;
                }
                CommonSelectFragment.this.actionHelper.onSearchKeyChanged();
                CommonSelectFragment outer = CommonSelectFragment.this;
                outer.hasPendingUpdate = true;
                outer.allItems.clear();
                CommonSelectFragment.this.displayItems.clear();
                CommonSelectFragment.this.userDataHelper.reset();
                CommonSelectFragment.this.refreshView();
                DataSearchParams searchParams = new DataSearchParams();
                if (CommonSelectFragment.this.params.refreshSaasUser) {
                    searchParams.setRefreshSaasUser(true);
                }
                searchParams.setDeptId(CommonSelectFragment.this.currentDeptId);
                CommonSelectFragment host = CommonSelectFragment.this;
                CommonSelectFragment_CommonSelectParams selectParams = host.params;
                int selectType = selectParams.selectType;
                // Dispatch the search by select mode, then by the current list type
                search: {
                    // 102 searches conversations with the filter; 103 searches the shown
                    // conversation; 105, 107 and 116 only update the count; 126 with search flags
                    // 64, 32 or 8 searches directly, otherwise it falls to the list-type chain
                    // below, as 9999 does; 129 searches at once.
                    if (selectType != 102) {
                        if (selectType != 103) {
                            if (selectType != 105 && selectType != 107 && selectType != 116) {
                                if (selectType != 126) {
                                    if (selectType == 129) {
                                        host.searchHelper.search(searchKey, 111);
                                        break search;
                                    }
                                    if (selectType != 9999) {
                                        if (selectType != 109) {
                                            // 110 updates the count, clears the rows and returns,
                                            // so the trailing list-type searches don't run.
                                            if (selectType == 110) {
                                                CommonSelectFragment.accessUpdateCount(host);
                                                CommonSelectFragment self = CommonSelectFragment.this;
                                                self.hasPendingUpdate = true;
                                                self.allItems.clear();
                                                CommonSelectFragment.this.displayItems.clear();
                                                CommonSelectFragment.this.refreshView();
                                                return;
                                            }
                                            // 2001, 2002, 118 and 109 only update the count; 119
                                            // and 120 set selectAll and search nothing here.
                                            if (selectType != 2001 && selectType != 2002) {
                                                switch (selectType) {
                                                    case 118:
                                                        break;
                                                    case 119:
                                                        CommonSelectFragment.setSelectAll(host, true);
                                                        break search;
                                                    case 120:
                                                        CommonSelectFragment.setSelectAll(host, false);
                                                        break search;
                                                    default:
                                                        {
                                                            // Any other select type: list type 100 searches the
                                                            // shown rows, types other than -3, 21 and 101 run a
                                                            // server search (mode 120 for search scope 1, else a
                                                            // forced 103 inside currentDeptId).
                                                            int type = host.currentType;
                                                            if (type == 100) {
                                                                host.searchHelper.searchInSpecifiedRange(searchKey,
                                                                        host.adapter.getItems());
                                                                break search;
                                                            }
                                                            if (type != -3 && type != 21 && type != 101) {
                                                                host.setSearchFlag(searchKey, 1);
                                                                CommonSelectFragment self = CommonSelectFragment.this;
                                                                if (self.params.searchScope == 1) {
                                                                    self.searchHelper.searchWithOptions(searchKey, 120,
                                                                            false, true);
                                                                } else {
                                                                    DataSearchParams forceParams = new DataSearchParams();
                                                                    forceParams.setForceSearch(true);
                                                                    forceParams.setDeptId(CommonSelectFragment.this.currentDeptId);
                                                                    CommonSelectFragment.this.searchHelper
                                                                            .searchWithParams(searchKey, 103, forceParams);
                                                                }
                                                            }
                                                            break search;
                                                        }
                                                }
                                            }
                                        }
                                        CommonSelectFragment.accessUpdateCount(host);
                                        break search;
                                    }
                                } else {
                                    int flags = selectParams.searchFlags;
                                    if (flags == 64 || flags == 32) {
                                        host.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment.this.searchHelper.search(searchKey, 103);
                                        break search;
                                    }
                                    if (flags == 8) {
                                        host.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment.this.searchHelper.search(searchKey, 112);
                                        break search;
                                    }
                                }
                                // List-type chain: 100 searches the shown rows, 21 and -3 depend
                                // on conversation support, -9 only counts, types 4 and 100 search
                                // with 111, then the index data type chooses the search.
                                int type = host.currentType;
                                if (type == 100) {
                                    host.searchHelper.searchInSpecifiedRange(searchKey,
                                            host.adapter.getItems());
                                } else if (type == 21 && selectParams.supportConversation) {
                                    host.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(host));
                                    CommonSelectFragment.this.searchHelper.search(searchKey, 121);
                                } else if (type == -3 && selectParams.supportConversation) {
                                    CommonSelectFragment.accessUpdateCount(host);
                                } else if (type == -9) {
                                    CommonSelectFragment.accessUpdateCount(host);
                                } else if (CommonSelectFragment.accessIsSelectionMode(host)) {
                                    CommonSelectFragment.this.searchHelper.search(searchKey, 111);
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant.IndexDataType.WechatFriend.ordinal()) {
                                    CommonSelectFragment.this.searchHelper.search(searchKey, 113);
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant.IndexDataType.GroupMember.ordinal()) {
                                    CommonSelectFragment self = CommonSelectFragment.this;
                                    if (self.params.searchGroupMember) {
                                        self.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment.this.searchHelper.search(searchKey, 104);
                                    } else {
                                        CommonSelectFragment.accessUpdateCount(self);
                                    }
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant.IndexDataType.RawUsers.ordinal()) {
                                    CommonSelectFragment self = CommonSelectFragment.this;
                                    CommonSelectFragment_CommonSelectParams targetParams = self.params;
                                    int searchType = targetParams.searchType;
                                    // Raw-user search types 100 and 104 search the preset raw ids
                                    // locally instead of the server.
                                    if (searchType != 100 && searchType != 104) {
                                        self.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment target = CommonSelectFragment.this;
                                        target.searchHelper.search(searchKey, target.params.searchType);
                                    } else {
                                        self.searchHelper.searchPresetItems(CommonSelectFragment.sSearchKey,
                                                ContactItem.fromIds(targetParams.rawUserIds));
                                    }
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant.IndexDataType.Conversation.ordinal()) {
                                    CommonSelectFragment self = CommonSelectFragment.this;
                                    self.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(self));
                                    CommonSelectFragment.this.searchHelper.search(searchKey, 121);
                                } else {
                                    if (CommonSelectFragment.this.params.indexDataType
                                            == SelectFactoryConstant.IndexDataType.RecentContact.ordinal()) {
                                        CommonSelectFragment self = CommonSelectFragment.this;
                                        CommonSelectFragment_CommonSelectParams targetParams = self.params;
                                        if (targetParams.searchRecentContacts && !targetParams.recentContactsLocalOnly) {
                                            self.searchHelper.setConversationFilter(
                                                    CommonSelectFragment.accessSearchFilter(self));
                                            CommonSelectFragment target = CommonSelectFragment.this;
                                            target.searchHelper.search(searchKey, target.params.searchType);
                                            break search;
                                        }
                                    }
                                    // Flag 64 searches with 118 when that is the search type, else
                                    // with 103; without it the params' search type is used.
                                    if (hasFlag(CommonSelectFragment.this.params.searchFlags, 64)) {
                                        CommonSelectFragment.this.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment self = CommonSelectFragment.this;
                                        CommonSelectFragment_CommonSelectParams targetParams = self.params;
                                        int searchType = targetParams.searchType;
                                        if (searchType == 118) {
                                            self.searchHelper.searchWithParams(searchKey, searchType, searchParams);
                                        } else {
                                            boolean supportConversation = targetParams.supportConversation;
                                            self.searchHelper.searchWithParams(searchKey, 103, searchParams);
                                        }
                                    } else {
                                        CommonSelectFragment.this.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment self = CommonSelectFragment.this;
                                        self.searchHelper.searchWithParams(searchKey, self.params.searchType,
                                                searchParams);
                                    }
                                }
                            } else {
                                CommonSelectFragment.accessUpdateCount(host);
                            }
                        } else {
                            host.searchInConversation();
                        }
                    } else {
                        host.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(host));
                        CommonSelectFragment.this.searchHelper.search(searchKey, 102);
                    }
                }
                // Runs after every dispatch that breaks out above: conversation lists add their
                // own search.
                CommonSelectFragment self = CommonSelectFragment.this;
                int type = self.currentType;
                if (type == 21 && self.params.supportConversation) {
                    self.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(self));
                    CommonSelectFragment.this.searchHelper.search(searchKey, 122);
                } else if (type == -3 && self.params.supportConversation) {
                    CommonSelectFragment.accessUpdateCount(self);
                } else if (type == 101) {
                    self.searchHelper.searchWithOptions(CommonSelectFragment.sSearchKey, 110, false, true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        }, "", StringRes13.search_hint, searchIcon2);
        // Clearing the search box also clears the department service's temporary key.
        if (mTopBar.getSearchView() != null) {
            mTopBar.getSearchView()
                    .setOnClearClickListener(() -> DepartmentService.getDepartmentService().ClearSearchTempKey());
        }
        mTopBar.clearSearchKey();
        displayList.clear();
        updateTopBarButtons();
        updateData();
        refreshView();
        // isSearchMode2 is true here, so the tag filter stays off while search mode lasts.
        intentHandler.setFilterDisabled(isSearchMode2);
    }

    public void showNoResultView() {
      this.bottomBar.setVisibility(8);
      this.clearIcon.setVisibility(8);
      this.confirmText.setVisibility(0);
    }

    public final int getSelectedCount() {
      return WwUtil.sizeOf(this.deptUsers) + WwUtil.sizeOf(this.mAllItems);
    }

    // Select type 102 and list type 21 count as department-pick pages.
    public final boolean isDepartmentPickMode() {
      return (this.params.selectType == 102 || this.currentType == 21);
    }

    // Pages that load by department paging; fixed list types and any excludedIds go through
    // loadCurrentData instead, and only these pages page on over-scroll.
    public boolean shouldAutoLoadData() {
      return (this.excludedIds == null && !isCompactMode() && this.currentType != 7 &&
        this.currentType != 100 && this.currentType != -3 && this.currentType != 21 &&
        this.currentType != 101 && this.currentType != 997 && this.currentType != 999 &&
        this.currentType != 998);
    }

    // Appends favorite departments after the favorite users and shows both. Type 100 with limited
    // organization display, the feature off, or no favorite ids show just the users.
    public final void loadFavoriteDepartments() {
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

          CommonSelectFragment.accessSetDataList(CommonSelectFragment.this, items);
        }
      });
    }

    // List type -5 is always single select.
    public boolean isMultiSelectEnabled() {
      if (this.currentType == -5) {
        return false;
      }
      return this.params.multiSelectEnabled;
    }

    // Leaves search mode; the tag filter is turned back on even when search mode wasn't on. The
    // key is cleared, the top bar reset, the keyboard hidden and allItems filtered back into the
    // adapter before the list scrolls to the top.
    public void exitSearchMode() {
      this.intentHandler.setFilterDisabled(false);
      if (!this.isSearchMode2) {
        return;
      }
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

    // Shows a list: isLargeDept looks at the size before filtering, so 3200 rows mark the page
    // large even if filtering leaves 2900. The rows are copied so filtering doesn't change the
    // caller's list; with hasPendingSelect each row also gets the current department as parent.
    public final void setDataList(List<ContactItem> datas) {
      this.isLargeDept = (datas != null && datas.size() >= 3000);

      ArrayList<ContactItem> clone = new ArrayList<>();
      clone.addAll(datas);

      if (this.hasPendingSelect) {
        for (ContactItem data : datas) {
          data.setParentDepartment(this.currentDepartment);
        }
      }
      filterAndUpdateAdapter(clone);
      updateIndexTitles();
      this.adapter.notifyDataSetChanged();
      refreshView();
    }

    // Forwarded to the page callback; false without one.
    @Override
    public boolean onViewEvent(View view, int flag) {
      if (this.callback != null) {
        return this.callback.onViewEvent(view, flag);
      }
      return false;
    }

    // Sets the flag bit in pageIndex when the key is the current one and clears it otherwise.
    // Example: pageIndex 0, flag 1 and a matching key give 1; clearPendingFlag on the answer
    // brings it back to 0.
    public void setSearchFlag(String searchKey, int flag) {
      if (searchKey != null && searchKey.equals(sSearchKey)) {
        this.pageIndex |= flag;
      } else {
        this.pageIndex &= (flag ^ 0xFFFFFFFF);
      }
    }

    // True means the rows may not be selected: a ContactPickerBase adapter refuses them, or the
    // host activity intercepts the batch.
    public boolean canSelectItems(Collection<ContactItem> items, int mode) {
      if (this.adapter instanceof ContactPickerBase) {
        return !((ContactPickerBase)this.adapter).isSelectAllowed(getActivity(), items);
      }
      if (getActivity() instanceof CommonSelectActivity) {
        return ((CommonSelectActivity)getActivity()).interceptBatchSelect(items, mode, false);
      }
      return false;
    }

    // Handler of the select-all button (64). Pages with a select-all option call the adapter's
    // selectAll with false when all are checked and with true otherwise. Types 4, 7, 18 and 19
    // select or deselect all row ids at once, depending on whether all are already selected.
    // Department pages select or deselect the whole department. A refused select shows the limit
    // toast.
    public void onConfirmClicked() {
      if (shouldShowSelectAll()) {
        boolean selectAll = isSelectAllChecked();

        HashSet<Integer> chooseTypes = new HashSet<>();
        chooseTypes.add(Integer.valueOf(2));
        chooseTypes.add(Integer.valueOf(1));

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
          boolean selected = checkSelectedSet(userIds);
          selectCheckedItems(!selected);
        }
      } else if (this.currentType == 18) {

        List<ContactItem> items = this.adapter.getItems();

        HashSet<Long> userIds = new HashSet<>();
        if (items != null && items.size() > 0) {
          for (int j = 0, jlen = items.size(); j < jlen; j++) {
            ContactItem item = (ContactItem)items.get(j);
            if (!this.adapter.isItemDisabled(item)) {


              // Row -200047 (the tag picker) is skipped, and the invite tip row stands for the
              // recent ids of list 19.
              if (item.getItemId() != -200047L) {


                if (item.getItemId() == -200032L && item.getSourceType() == 9) {
                  Set<Long> ids = SelectRules.getRecentIds(19);
                  if (WwUtil.sizeOf(ids) > 0) {
                    userIds.addAll(ids);
                  }
                } else {
                  userIds.add(Long.valueOf(item.getItemId()));
                }
              }
            }
          }
          if (WwUtil.sizeOf(userIds) > 0) {
            boolean selected = checkSelectedSet(userIds);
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
          boolean selected = checkSelectedSet(thirdIds);
          selectAllItems(!selected);
        }
      } else {

        // Department page: members are checked when hasFiltered is false and unchecked when true,
        // and isSearchMode tells selectUserIds to flip hasFiltered with the answer. Every
        // department row gets the same state and its members are prefetched.
        boolean isCurrentlySearchMode = this.hasFiltered;

        if (this.currentDepartment == null) {
          return;
        }
        this.isSearchMode = true;
        boolean selectAll = isSelectAllChecked();
        if (canSearch() && this.params.departmentSelectable) {
          selectDepartmentById(this.currentDepartment.getInfo().remoteId, !isCurrentlySearchMode);

          for (ContactItem item : this.allItems) {
            if (item.mDepartment != null) {

              this.adapter.setItemSelected(item, !isCurrentlySearchMode);

              UserInfo.queryPartyAllVid(item.getItemId(), null);
            }
          }
        } else if (selectAll) {
          this.adapter.selectAll(null, false, this.callback2);
        } else if (!this.adapter.selectAll(null, true, this.callback2)) {
          ToastUtil2.show(getTitleForMode(1), 0);
        }
      }
    }

    // Remembers that the department guide was shown, so later department picks go through the
    // member count check, then asks for confirmation.
    public final void markGuideShown(ContactItem item) {
      ConfigFactory.getInstance().getCommonConfig().putBoolean("key_depratment_conversation_guide_shown", true);
      confirmRemove(item);
    }

    public final boolean isSpecialSelectMode2() {
      int selectMode = this.params.selectType;
      return (110 == selectMode || 111 == selectMode || 112 == selectMode);
    }

    // Picks a row through its action view. Select type 123 refuses external users. With an
    // external warning the positive button continues and any other answer cancels the activity
    // with result 0 and closes it.
    public final void onSingleItemSelected(Integer position) {
      final ContactItem item = (ContactItem)this.adapter.getItem(position.intValue());
      if (item != null && !item.isDisabled()) {

        final Integer position2 = position;
        Logger7.logKeyValues(3, "CommonSelectFragment", "itemType",
                Integer.valueOf(item.mType), "itemId", Long.valueOf(item.getItemId()),
                "onSingleItemSelected position", position);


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
              if (which == -1) {
                CommonSelectFragment.this.onItemSelected(position2, item);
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

    // Chooses the normal source. Non-empty cachedItems are shown directly. The listed select types
    // load nothing unless the list type is 997, 998 or 999. Type 109 with cachedItems shows them.
    // Otherwise, with auto-load or a department, paging pages load the first page and other types
    // use loadCurrentData.
    public final void fixDataSource() {
      if (this.adapter == null) {
        return;
      }
      // Drops any pending adapter update before the rows change.
      this.adapter.cancelPendingUpdate();
      if (this.cachedItems != null && this.cachedItems.size() > 0) {
        Logger7.info("CommonSelectFragment", "fix dataSource Model", this.cachedItems.size());

        List<ContactItem> showorDismiss = filterContactItems(this.cachedItems);

        if (WwUtil.config.isLargeArchEnabled()) {
          updateLargeArchAllowSelectAll((b1, b2) -> {
            applySelectAll(showorDismiss, b1, b2);
          });
        }
        this.adapter.updateItems(showorDismiss, false);
        this.adapter.setDepartment(this.currentDepartment);
        this.adapter.setFooterCount(getNextIndex());
        updateIndexTitles();
        this.adapter.notifyDataSetChanged();
        return;
      }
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

      // cachedItems can only be empty here, since non-empty ones returned above.
      if (this.cachedItems != null && this.params.selectType == 109) {
        Logger7.d("CommonSelectFragment", "fix red env dataSource Model", Integer.valueOf(this.cachedItems.size()));
        filterAndUpdateAdapter(this.cachedItems);
        this.adapter.setFooterCount(getNextIndex());
        updateIndexTitles();
        this.adapter.notifyDataSetChanged();
        return;
      }
      if (this.params.autoLoadData || hasDepartment()) {
        if (shouldAutoLoadData()) {

          this.hasLoaded = true;
          loadDepartmentData(true);
        } else {
          loadCurrentData();
        }
      }
    }

    // Binds the views that the rest of the page uses; initView needs them.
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

    // Adds a header row with the given id followed by the filtered rows, and nothing when no rows
    // remain. onDataSearchResultCallback passes -1001 for users and -1002 for conversations.
    public void addSearchResult(List<ContactItem> items, int titleId) {
      List<ContactItem> filterItems = filterContactItems(items);
      if (filterItems != null && filterItems.size() > 0) {

        ContactItem titleItem = new ContactItem(titleId, 0);
        this.displayList.add(titleItem);

        Log.i("CommonSelectFragment", "addSearchResultList 添加了 header: " + titleId);
        this.displayList.addAll(filterItems);
      }
    }

    // In limit mode 1 with reset enabled, leaving a page of any type other than 997 turns the
    // limit off. oldParams is the same object, so the callback gets the changed values.
    public final void resetSpecialParams() {
      if (this.params.limitEnabled && this.params.limitMode == 1) {
        if (this.params.resetLimitEnabled && !isSpecialEntryCode(this.currentType)) {
          CommonSelectFragment_CommonSelectParams oldParams = this.params;
          this.params.limitEnabled = false;
          this.params.limitMode = 0;

          if (this.mCallback != null) {
            this.mCallback.onParamsChanged(oldParams);
          }
        }
      }
    }

    // Checks and toggles a row. The limit rules and the max count stop the pick first. Departments
    // are picked as their members when the page allows (with a count check once the guide was
    // shown) or as rows otherwise; users and conversations pass the batch veto and SaaS login;
    // select-all rows toggle every row; header rows handle the invite tip or special rows.
    public final void onItemSelected(Integer position, ContactItem item) {
      boolean selected = this.adapter.isItemSelected(position.intValue());

      if (!checkCanSelect(item, this.adapter.getSelectedItems(), !selected)) {
        return;
      }

      if (!selected) {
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


          if (ConfigFactory.getInstance().getCommonConfig().getBoolean("key_depratment_conversation_guide_shown", false)) {


            // The department's user count decides in handleItemSelect between confirmation and
            // direct selection.
            Observable.<Integer>create(subscriber -> {
              int userCount = item.getDepartment().getInfo().userCount;
              if (WwUtil.config.isLargeArchEnabled()) {
                ContactPagingFetcher.emitUserCount(subscriber, item.getDepartment(), userCount);
              } else {
                subscriber.onNext(Integer.valueOf(userCount));
              }
            }).doOnNext(count -> handleItemSelect(selected, item, count)).subscribe();


          } else if (selected) {

            // Before the guide was shown, unchecking goes straight through while checking shows
            // the guide confirmation.
            onDepartmentItemSelected(item, false);
          } else {
            markGuideShown(item);
          }
        } else {
          // Without department selection the department row is toggled like any other row.
          this.adapter.setItemSelectedAt(position.intValue(), !selected);
          if (this.callback2 != null) {
            this.callback2.onItemChecked(this, item, !selected);
          }
        }
      } else if (item.mType == 1 || item.mType == 3) {


        if (canSelectItems(WwUtil.asList(item), item.mType)) {

          return;
        }

        if (item.mType == 1 && item.isOutFriend()) {
          final Integer position2 = position;
          SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewStyle(item), new SaasLoginCallback()
          {
            @Override
            public void onResult(int errorType, int resultType, String errorInfo, LoginSaasParm param)
            {
              if (errorType == 0) {

                CommonSelectFragment.accessOnUserOrConversationItemClick(CommonSelectFragment.this, position2, selected, item);
              }
            }
          });
        }
        else {
          onUserOrConversationItemClick(position, selected, item);
        }
      } else if (SelectRules.isSelectAllItem(item)) {
        toggleGroupSelection(item);
      } else if (item.mType == 4) {

        if (item.getItemId() == -200032L && item.getSourceType() == 9) {
          selectOutFriendHistory(!isInviteTipSelected(item, 19));
          return;
        }
        handleSpecialItemClick(item);
      }
    }

    // Shows the search rows without a footer.
    public final void applyDisplayList() {
      this.adapter.updateDataList(this.displayList);
      this.adapter.setFooterVisible(false);
    }

    public final boolean isCloudOutContactEnabled() {
      return WwUtil.config.isCloudServiceEnabled() && EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact();
    }

    // The listener is taken from the activity intent's extras; when it handles the row the page
    // finishes.
    public void dispatchSpecialItemClick(long itemId) {
      SpecialItemClickListener listener = (SpecialItemClickListener) PendingMethod.getExtra(getActivity().getIntent(),
              "select_extra_key_on_special_item_click_listener");
      if (listener != null && listener.onSpecialItemClick(getActivity(), itemId)) {
        finish();
      }
    }

    // Count footer. Hidden when the enterprise hides counts (except on cross-deploy nodes), with
    // hasPendingSelect, in search mode, without a department or rows, for type 114, or for display
    // flags 8. Display flag 1 shows an empty text; otherwise the user count is fetched and shown.
    // Above 5000 rows a limit suffix is appended.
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
      if (EnterpriseMgrProvider.getInstance().isHideContactCount() &&
        this.currentDepartment != null &&
              !this.currentDepartment.isCrossDeployNode()) {
        this.cancelButton.setVisibility(8);
        return;
      }
      if (this.hasPendingSelect) {
        this.cancelButton.setVisibility(8);
      } else {

        boolean isOrgSelf = (this.params.displayFlags == 8);
        if ((!this.isSearchMode2 && this.currentDepartment != null && this.currentDepartment
                .getInfo() != null && this.adapter.getCount() > 0 && this.params.selectType != 114 && !isOrgSelf)) {
          if (hasFlag(this.params.displayFlags, 1)) {
            this.cancelButton.setText("");
          } else {
            Observable.<Integer>create(subscriber -> fetchUserCount(subscriber))
                    .doOnNext(totalCount -> updateCountView(totalCount))
                    .subscribe();
          }

          if (this.adapter != null && this.adapter.getItems() != null && this.adapter.getItems().size() > 5000) {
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

    // Only limit mode 1 restricts: an invalid message target is refused, and checking another row
    // while 9 or more are selected shows the limit dialog.
    public boolean checkCanSelect(ContactItem item, List<ContactItem> itemList, boolean canSelect) {
      if (this.params.limitMode != 1)
        return true;
      if (isMessageSendInvalid(item))
        return false;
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

    // Scrolls to the section of the index letter; '%' isn't written to the letter view.
    public void onSearchTextChanged(String searchKey) {
      if (this.listView == null) {
        return;
      }
      if (this.confirmButton != null && !"%".equals(searchKey)) {
        this.confirmButton.setText(searchKey);
      }
      int position = this.adapter.getPositionOfSection(searchKey);
      scrollToPosition(position);
    }

    // Opens the tag selector; request 45321 comes back through onActivityResult and reloads the
    // list.
    public void startContactPicker() {
      this.intentHandler.openTagSelector(this, 45321);
    }

    // Empty view. A filled list outside search hides it. In search mode a blank key, a non-empty
    // result, an unanswered scene 104 search or a running search hide it, and an empty result
    // shows it only when no server search is due and all are finished. Page-specific texts follow,
    // each shown only while the adapter is empty.
    public void updateEmptyView() {
      List<ContactItem> dataList = this.adapter.getItems();

      if (!this.isSearchMode2 && dataList != null && dataList.size() > 0) {
        this.emptyView.setVisibility(8);

        return;
      }
      // Outside search it is true when nothing loads; inside, when a non-blank key found nothing,
      // the answer is in and no search runs.
      boolean shouldShowEmptyView = (!this.isSearchMode2 && !this.isLoading) || (this.isSearchMode2 && !StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable() && !this.hasPendingUpdate);

      Logger7.d("CommonSelectFragment", new Object[] { "updateEmptyView mInSearchModel = " + this.isSearchMode2
              + ", mSearchKey = " + sSearchKey + ", isSearchResultEmpty= " + isListEmpty()
              + ", isLastSearchResp = " + isSelectable() + ", mIsSearching = " + this.hasPendingUpdate
              + ", mServerSearchHelper.isAllFinished() = "
              + ((this.actionHelper == null) ? " --" : Boolean.valueOf(this.actionHelper.isSearchFinished()))
              + ", shouldShowEmptyView=" + shouldShowEmptyView });

      if (!this.isSearchMode2 || StringUtils3.isBlankString(sSearchKey) || !isListEmpty() || !isSelectable() || this.hasPendingUpdate) {
        hideEmptyView();
      } else {
        if (this.adapter.hasPendingUpdate()) {
          this.emptyView.setVisibility(8);

          return;
        }
        // The two entries say whether a user and a department server search are still due.
        Boolean[] requests = this.actionHelper.checkNeedPostCheck("onDataSearchResultCallback", 100L, false, false);

        boolean needSearchUser = requests[0].booleanValue();
        boolean needSearchDepartment = requests[1].booleanValue();

        Logger7.d("CommonSelectFragment", "updateEmptyView needSearchUser=" + needSearchUser + "， needSearchDepartment=" + needSearchDepartment + "， mServerSearchHelper.isAllFinished()= " + this.actionHelper
                .isSearchFinished());

        if (needSearchUser || needSearchDepartment || !this.actionHelper.isSearchFinished()) {
          this.emptyView.setVisibility(8);

          return;
        }
        doUpdateEmptyView(DrawableRes14.icon_search_empty, WwUtil.getString(StringRes13.search_empty_text));
      }

      // The two conversation ids mark pages whose department forbids group access.
      if ((this.conversationId == -200035L || this.conversationId == -200039L) && !this.isSearchMode2 && this.currentDepartment != null && this.currentDepartment
              .getInfo().isGroupForbidAccess) {
        doUpdateEmptyView(DrawableRes14.icon_group_forbid, WwUtil.getString(StringRes13.group_forbid_access_text));
      }
      else if (this.params.selectType == 105 && shouldShowEmptyView) {
        doUpdateEmptyView(DrawableRes14.icon_empty_select, WwUtil.getString(StringRes13.empty_select_text));
      }
      else if (this.params.selectType == 9999) {

        boolean setForBottom = false;

        // Type 9999: custom text and icon first, then the department tip for type 21, and the
        // limited-organization text only when neither was set.
        if (!this.isSearchMode2 || (!StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable())) {
          if (!StringUtils3.isBlankString(this.params.emptyText) && this.params.emptyIconRes > 0) {
            doUpdateEmptyView(this.params.emptyIconRes, this.params.emptyText);
            setForBottom = true;
          }
          if (this.params.showDepartmentEmptyTip && this.currentType == 21) {
            doUpdateEmptyView(DrawableRes14.icon_empty_department, WwUtil.getString(StringRes13.empty_department_text));
            setForBottom = true;
          }
          if (!setForBottom && DepartmentService.getDepartmentService().IsLimitDisplayOrganization() && canShowSearch()) {
            doUpdateEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.limit_display_org_text));
          }
        } else {
          this.emptyView.setVisibility(8);
        }
      }
      else if (this.params.showDepartmentEmptyTip && this.currentType == 21 && shouldShowEmptyView) {
        doUpdateEmptyView(DrawableRes14.icon_empty_department, WwUtil.getString(StringRes13.empty_department_text));
      } else {


        if (isCompactMode() && (!this.isSearchMode2 || (!StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable())) && !this.isLoading && !this.hasPendingUpdate) {

          doUpdateEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.compact_mode_empty_text));
        } else if (DepartmentService.getDepartmentService().IsLimitDisplayOrganization() && canShowSearch()) {
          doUpdateEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.limit_display_org_text));
        }
        else if ((this.params.selectType == 100 || this.params.selectType == 112 || this.params.selectType == 115
                || this.params.selectType == 125) && !this.isLoading && !this.isSearchMode2) {
          doUpdateEmptyView(DrawableRes14.icon_empty_contact, WwUtil.getString(StringRes13.empty_contact_text));
        }
        else if (this.params.selectType == 2001 && shouldShowEmptyView) {
          doUpdateEmptyView(0, WwUtil.getString(StringRes13.group_admin_empty_text));
        }
      }
    }

    // With flag 128 every user and department row must be selected; with search allowed and direct
    // chat not ignored the adapter checks its direct-chat rows; otherwise the user and department
    // rows.
    public final boolean isSelectAllChecked() {
        if (hasFlag(params.selectFlags, 128)) {
            Set<Integer> result = new HashSet<>();
            result.add(2);
            result.add(1);
            return (adapter.isAllItemsSelected(result));
        }

        if (canSearch() && !params.ignoreDirectChat) {
            return (adapter.canAllDirectChat());
        } else {
            Set<Integer> result = new HashSet<>();
            result.add(2);
            result.add(1);
            return (adapter.isAllSelected(result));
        }
    }

    // Only in SaaS mode: after login result 0, opens type 998 from a type-21 page and 999 from any
    // other, titled by whether customer service may start.
    public final void startSaasLoginCheck(ContactItem item) {
        if (!WwUtil.features.isSaasMode()) return;
        SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewStyle(item), new SaasLoginCallback() {
            @Override
            public void onLoginResult(int errorCode, int statusCode, String statusMsg, LoginSaasParm loginSaasParm) {
                if (errorCode != 0) return;
                CommonSelectFragment_CommonSelectParams params = CommonSelectFragment.this.params.clone();
                if (!AppConfig.isRestricted() && ConfigManager2.getInstance().canStartCustomerService()) {
                    params.title = WwUtil.getString(StringRes13.select_title_with_service);
                } else {
                    params.title = WwUtil.getString(StringRes13.select_title);
                }
                if (currentType == 21) {
                    openDepartmentWithParams(null, 998, params);
                } else {
                    openDepartmentWithParams(null, 999, params);
                }

            }

            @Override
            public void handleLoginParm(LoginSaasParm loginSaasParm, SaasLoginCallback callback) {
                SaasLoginCallbackHelper.handleLoginParm(this, loginSaasParm, callback);
            }
        });
    }

    // Applies the chosen tags, then loads the list again.
    public void handleResultIntent(Intent intent) {
        intentHandler.onTagsSelected(intent);
        loadCurrentData();
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    // Sorts and indexes rows when canConfirmSelection says so: group types through
    // createGroupConversation, others A to Z, with index titles only if canShowOkButton. The
    // customer rule page takes titles from its first user row on, or from all rows without one.
    // The adapter pads checked rows when titles exist.
    public void updateIndexTitles() {
        if (canConfirmSelection()) {
            if (isGroupType()) {
                adapter.createGroupConversation();
            } else {
                adapter.sortByAZ();
            }

            if (canShowOkButton()) {
                final ArrayList<String> indexList;
                if (isGroupType()) {
                    indexList = SelectRules.getGroupIndexTitles(adapter.getItems(), params.conversationId);
                } else {
                    indexList = SelectRules.getIndexTitles(adapter.getItems());
                }
                if (indexList != null) {
                    extraMails = indexList.toArray(new String[]{});
                    adapter.setTags(extraMails);
                }
            }
        }

        if (this instanceof CustomerRuleMemberSelectFragment) {
            final List<ContactItem> ruleItems = adapter.getItems();
            int index = 0;
            // index titles start at the first user item
            for (int i = 0; i < ruleItems.size(); i++) {
                ContactItem item = ruleItems.get(i);
                if (item.getType() == 1) {
                    index = i;
                    break;
                }
            }
            List<ContactItem> newRuleItems = ruleItems.subList(index, ruleItems.size());
            List<String> ruleIndexList = null;
            if (WwUtil.sizeOf(newRuleItems) > 0) {
                ruleIndexList = SelectRules.getUserIndexTitles(newRuleItems);
            }
            if (ruleIndexList != null) {
                extraMails = ruleIndexList.toArray(new String[]{});
                adapter.setTags(extraMails);
            }
        }

        adapter.setUseCheckedPadding(extraMails != null && extraMails.length > 0);
    }

    // The index bar shows only with titles and outside search mode.
    public void updateIndexView() {
        if (indexTitleView == null) {
            return;
        }
        if (extraMails != null && extraMails.length > 0 && !isSearchMode2) {
            Logger7.info("CommonSelectFragment", "updateIndexView mIndexTitles=" + Arrays.toString(extraMails));
            indexTitleView.setIndexTitles(extraMails);
            indexTitleView.setVisibility(View.VISIBLE);
        } else {
            indexTitleView.setVisibility(View.GONE);
        }
    }

    // Whether the shown rows are already all selected, asking the host activity with the same id
    // sets onConfirmClicked builds; department pages ask whether the department is selected. A
    // host that isn't a CommonSelectActivity gives false.
    public final boolean checkDepartmentSelectedState() {
        if (!(getActivity() instanceof CommonSelectActivity)) {
            return false;
        }
        if (currentType == 4 || currentType == 19) {
            List<ContactItem> items = adapter.getItems();
            HashSet<Long> rds = new HashSet<Long>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    rds.add(items.get(i).getItemId());
                }
                return checkSelectedSet(rds);
            }
        } else if (currentType == 18) {
            List<ContactItem> items = adapter.getItems();
            HashSet<Long> rds = new HashSet<Long>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    ContactItem item = items.get(i);
                    if (adapter.isItemDisabled(item)) {
                        continue;
                    }
                    if (item.getItemId() == -200047L) {
                        continue;
                    }
                    if (item.getItemId() == -200032L && item.getSourceType() == 9) {
                        Set<Long> contacts = SelectRules.getRecentIds(19);
                        if (WwUtil.sizeOf(contacts) > 0) {
                            rds.addAll(contacts);
                        }
                    } else {
                        rds.add(item.getItemId());
                    }
                }
                return checkSelectedSet(rds);
            }
        } else if (currentType == 7) {
            List<ContactItem> items = adapter.getItems();
            HashSet<Long> rds = new HashSet<Long>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    rds.add(items.get(i).getItemId());
                }
                return checkSelectedSet(rds);
            }
        } else {
            CommonSelectActivity activity = (CommonSelectActivity) getActivity();
            if (activity != null) {
                return activity.isDepartmentSelected(currentDepartment);
            }
            Logger7.log(4, "CommonSelectFragment", "checkDepartmentSelectedState , selectActivity is null  ");
            return false;
        }
        return false;
    }

    // True when the key equals the last one apart from case, so the watcher stops. Otherwise the
    // key is stored, loadingMore set and pageIndex reset, and a blank key also clears the search
    // rows at once; false is returned.
    public final boolean setSearchKeyword2(String key) {
        if (key != null && key.equalsIgnoreCase(sSearchKey)) {
            return true;
        }
        sSearchKey = key;
        loadingMore = true;
        pageIndex = 0;
        if (StringUtils3.isBlankString(key)) {
            hasPendingUpdate = false;
            Logger7.warn("CommonSelectFragment", "invalid params", params);
            displayList.clear();
            updateData();
            refreshView();
        }
        return false;
    }

    // Final gate for user and conversation rows: isWeixinXidUser users, forward and scene-102
    // inner and external rules, outside users without corp permission (unless already in the
    // conversation), chat permission, conversation permission in scene 102 and the emergency send
    // range. Each refusal shows a message and stops; passing toggles the row.
    public final void onUserOrConversationItemClick(Integer position, boolean isChecked, final ContactItem item) {
        if (item == null) {
            Logger7.log(6, "CommonSelectFragment", "onUserOrConversationItemClick item is null position " + position);
            return;
        }
        boolean isGroupBlock = true;
        // Without a conversation (-1) and group check, a pick that leaves at most this row
        // selected isn't treated as a group, so the isWeixinXidUser check is skipped; example:
        // nothing selected and a tap on one user.
        if (params.conversationId == -1L && !params.checkAsGroup) {
            if ((adapter.getSelectedItems().size() == 1 && isChecked) || adapter.getSelectedItems().size() == 0) {
                isGroupBlock = false;
            }
        }

        // Verification applies outside SaaS mode except in scenes 110 to 112 and 125; scenes 110
        // to 112 use the save wording.
        boolean isOpenVerificationMode = !WwUtil.features.isSaasMode() && params.scene != 125 && params.scene != 110 && params.scene != 111 && params.scene != 112;
        boolean isOpenVerificationSave = (params.scene == 110 || params.scene == 111 || params.scene == 112 || isOpenVerificationMode);
        if (isOpenVerificationSave && isGroupBlock) {
            boolean isShowFailedMark = false;
            List<ContactItem> items = adapter.getSelectedItems();
            for (ContactItem it : items) {
                if (it.getUser() != null && it.getUser().isWeixinXidUser()) {
                    isShowFailedMark = true;
                    break;
                }
            }
            if ((isShowFailedMark || item.getUser() != null && item.getUser().isWeixinXidUser()) && !params.allowWeixinUser) {
                String msg;
                String btnMsg;
                if (isOpenVerificationMode) {
                    msg = WwUtil.getString(StringRes13.weixin_user_blocked_tip);
                    btnMsg = WwUtil.getString(StringRes13.dialog_ok);
                } else {
                    msg = WwUtil.getString(StringRes13.weixin_user_blocked_save_tip);
                    btnMsg = WwUtil.getString(StringRes13.dialog_ok_alt);
                }

                DialogUtil.showMessage(getContext(), null, msg, btnMsg, null);
                return;
            }
        }

        if (params.forwardMode && item.getUser() != null && item.getUser().isWeixinXidUser() && !ContactService.getService().IsContactAdded(item.getUser().getRemoteId())) {
            String msg = WwUtil.getString(StringRes13.contact_not_added_tip);
            DialogUtil.showMessage(getContext(), null, msg, WwUtil.getString(StringRes13.dialog_ok), null);
            return;
        }

        if (params.scene == 102) {
            if (params.blockExternal) {
                if (item.getData() instanceof ConversationItem2 && ((ConversationItem2) item.getData()).isExternal()
                        || item.isOutFriend()) {
                    String msg = WwUtil.getString(StringRes13.external_not_allowed_tip);
                    DialogUtil.showMessageWithTitle(getContext(), null, msg, WwUtil.getString(StringRes13.dialog_confirm), null, null);
                    return;
                }
            }
            if (params.blockInner) {
                if (item.mType == 1 && !item.isOutFriend()
                        || item.mType == 3 && item.getData() != null &&
                        item.getData() instanceof ConversationItem2 && !((ConversationItem2) item.getData()).isExternal()) {
                    String msg = WwUtil.getString(StringRes13.inner_not_allowed_tip);
                    DialogUtil.showMessageWithTitle(getContext(), null, msg, WwUtil.getString(StringRes13.dialog_confirm), null, null);
                    return;
                }
            }
        }

        if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()
                && item.getUser() != null
                && !item.getUser().isLoginSameCorp()) {
            boolean isCtrlMember = false;
            ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItem(params.conversationId);
            if (conversationItem2 != null) {
                for (User memberUser : conversationItem2.getUsers()) {
                    long vid = memberUser.getSaasVid();
                    if (vid == item.getUser().getRemoteId() || item.getUser().getSaasVid() == vid) {
                        isCtrlMember = true;
                        break;
                    }
                }
            }
            // Outside users already in the conversation may be picked.
            if (isCtrlMember) {
                // 可以直接选中
            } else {
                String msg = WwUtil.getString(StringRes13.out_friend_forbidden_tip);
                DialogUtil.showMessageWithTitle(getContext(), msg, null, WwUtil.getString(StringRes13.dialog_ok), null, null);
                return;
            }
        }

        if (item.mType == 1 && params.scene != 1129) {
            if (isExtraSelectEnabled()) {
                if (ContactManager.checkChatPermission(item.getUser()) == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                    if (!hasFlag(params.selectFlags, 1)) {
                        ContactDetailActivity.showChatApplyDialog(getActivity(), false, item.getItemId());
                        Logger7.log(4, "CommonSelectFragment", "showChatApplyDialog isApplychatForAlll");
                        return;
                    }
                }
            } else if (!WwUtil.features.skipChatPermissionCheck()) {
                IContactManager.ChatPermissionCheckResult ret = ContactManager.checkChatPermission(item.getUser());
                if (ret == IContactManager.ChatPermissionCheckResult.Deny) {
                    if (!hasFlag(params.selectFlags, 1)) {
                        String format = String.format(getString(StringRes13.chat_denied_format), item.getUser().getName());
                        DialogUtil.showMessage(getActivity(), null, format, WwUtil.getString(StringRes13.dialog_ok), null);
                        return;
                    }
                } else if (ret == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                    ContactDetailActivity.showChatApplyDialog(getActivity(), false, item.getUser().getRemoteId());
                    Logger7.log(4, "CommonSelectFragment", "showChatApplyDialog");
                    return;
                }
            }
        }

        if (item.mType == 3 && params.forwardMode) {
            if (item.getData() != null && item.getData() instanceof ConversationItem2
                    && !((ConversationItem2) item.getData()).isExternal()
                    && !((ConversationItem2) item.getData()).isSingleChat()
                    ) {
                String msg = WwUtil.getString(StringRes13.conversation_not_allowed_tip);
                DialogUtil.showMessageWithTitle(getContext(), msg, null, WwUtil.getString(StringRes13.dialog_ok), null, null);
                return;
            }
        }

        if (item.mType == 3 && params.forwardMode && params.scene == 102) {
            if (item.mConvsationItem != null && item.mConvsationItem.isSingleChat()) {
                User otherUser = ConversationManager2.getInstance().getOtherUser(item.mConvsationItem);
                if (!WwUtil.features.skipChatPermissionCheck()) {
                    IContactManager.ChatPermissionCheckResult ret = ContactManager.checkConversationChatPermission(otherUser, false, true);
                    if (ret == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                        ContactDetailActivity.showChatApplyDialog(getActivity(), false, otherUser.getRemoteId());
                        return;
                    }
                }
            }
        }

        if (item.mType == 3 && params.scene == 102) {
            if (item.mConvsationItem != null && item.mConvsationItem.isSingleChat()) {
                User otherUser = ConversationManager2.getInstance().getOtherUser(item.mConvsationItem);
                if (!WwUtil.features.skipChatPermissionCheck()) {
                    IContactManager.ChatPermissionCheckResult ret = ContactManager.checkConversationChatPermission(otherUser, true, false);
                    if (ret == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                        ContactDetailActivity.showChatApplyDialog(getActivity(), false, otherUser.getRemoteId());
                        return;
                    }
                }
            }
        }

        // Emergency notices (when OpenApiManager knows app 10077): SaaS-only users are refused at
        // once; others are checked against the send range asynchronously and toggled only when
        // inside it.
        if (OpenApiManager.getInstance().getAppInfo(10077L) != null && item.mType == 1 && params.emergencyNotify && !adapter.isItemDisabled(item)) {
            if (item.getUser().isOnlySaasUser()) {
                final String format = String.format(getString(StringRes13.not_in_send_range_format), item.getUser().getName());
                DialogUtil.showMessage(getActivity(), null, format, WwUtil.getString(StringRes13.dialog_ok), null);
                return;
            }
            EmergencyService.getService().IsUserInSendRange(item.getUser(), new IEmergencyIsUserInSendRangeCallBack(
            ) {
                @Override
                public void onResult(int errorCode, boolean isUserInSendRange) {
                    if (isUserInSendRange) {
                        accessOnItemSelectionChanged(CommonSelectFragment.this, position, isChecked, item);
                    } else {
                        final String format = String.format(CommonSelectFragment.this.getString(StringRes13.not_in_send_range_format), item.getUser().getName());
                        DialogUtil.showMessage(CommonSelectFragment.this.getActivity(), null, format, WwUtil.getString(StringRes13.dialog_ok), null);
                    }
                }
            });
            return;
        }

        toggleItemChecked(position, isChecked, item);
    }

    // Large-arch pages that may search ask whether the department is in a unit; no department or
    // an error gives false. Other pages allow select-all at once. The result goes through
    // setSelectAllAndNotify to the callback.
    public final void updateLargeArchAllowSelectAll(Callback2<Boolean, Boolean> callback) {
        if (WwUtil.features.isLargeArchEnabled() && canSearch()) {
            final Department dept = currentDepartment;
            if (dept == null) {
                Logger7.warn("CommonSelectFragment", "updateLargeArchAllowSelectAll mCurrentDept is null");
                setSelectAllAndNotify(false, callback);
                return;
            }
            Logger7.info("CommonSelectFragment", "updateLargeArchAllowSelectAll mCurrentDept ", dept);
            DepartmentManager.getInstance().checkPartyInUnit(dept.getRemoteId(), new ICheckPartyInUnitCallback() {
                @Override
                public void onResult(int status, boolean isAllowSelectAll) {
                    Logger7.info("CommonSelectFragment", "updateLargeArchAllowSelectAll checkPartyInUnit, departmentRemoteId: " + dept.getRemoteId() + ", name: " + dept.getName() + ", allow: " + isAllowSelectAll + ", errorCode: " + status + ", mSelectParams: " + params + ", this: " + this);
                    if (status == 0) {
                        accessUpdateSelectAllState(CommonSelectFragment.this, isAllowSelectAll, callback);
                    } else {
                        accessUpdateSelectAllState(CommonSelectFragment.this, false, callback);
                    }
                }
            });
            return;
        }
        setSelectAllAndNotify(true, callback);
    }

    // Every back key is consumed.
    @Override
    public boolean handleBackKeyClicked() {
        refreshByState();
        return true;
    }

    // Asks the host activity whether all given ids are selected; other hosts give false.
    public final boolean checkSelectedSet(HashSet<Long> selectedIdSet) {
        if ((getActivity() instanceof CommonSelectActivity)) {
            return ((CommonSelectActivity) getActivity()).containsAllSelected(selectedIdSet);
        }
        return false;
    }

    // Opens a search page of type 997 with scene 100 on a params copy.
    public final void openSearchPage() {
        CommonSelectFragment_CommonSelectParams selectParams = params.clone();
        selectParams.scene = 100;
        selectParams.title = WwUtil.getString(StringRes13.search_title);
        openDepartmentWithParams(null, 997, selectParams);
    }

    // Scenes 100 and 125 only: while loading with no rows the bars follow search mode (hidden in
    // search, search layout outside); otherwise the bottom bars are hidden. Load error 10509 also
    // ends here.
    public void reloadIfNeeded() {
        int ss = params.scene;
        if ((ss == 100 || ss == 125)
                && (!isSearchMode2 || !StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable())) {
            if (isLoading && allItems.size() <= 0) {
                if (isSearchMode2) {
                    hideBottomViews();
                } else {
                    showSearchLayout();
                }
            } else {
                hideBottomViews();
            }
        }
    }

    // Order matters: setupListAdapter builds the adapter, setUpParams fills default params and
    // configures the adapter, then unit groups are switched on for the listed scenes and the first
    // updateData starts loading.
    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);
        setupListAdapter();
        searchHelper = new DataSearchHelper(this);
        userDataHelper = new UserDataHelper(
                getActivity(), UserDataHelper.SearchType.SELECT);

        setUpParams();

        enableUnitGroup = (WwUtil.features.isUnitGroupEnabled())
                && (params.scene == 2001
                || params.scene == 2002
                || params.scene == 116
                || params.scene == 110
                || params.scene == 105
                || params.scene == 118
                || params.scene == 119
                || params.scene == 120
                || params.scene == 9999);
        adapter.setUnitGroupEnabled(enableUnitGroup);

        Logger7.info("CommonSelectFragment", "initData", "selectScene", params.scene, "outFriendType", currentType);
        updateData();
    }

    // Inflates the page layout without a parent; bindView reads its views from mRootView.
    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        return mRootView = inflater.inflate(LayoutRes11.common_select_fragment, null);
    }

    public boolean mPendingUpdate;

    // Title that updateTopBarButtons uses on scene 9999 unit pages of type -3.
    public String mCustomTitle;

    public long mOpenedDepartmentId;

    public ContactDataHandler mContactDataHandler;

    public boolean mViewCreated = false;

    public ContactListTagFilterHelper mTagFilterHelper = new ContactListTagFilterHelper();

    public int mInitialType = 0;

    // Gets direct-select rows from handleSpecialItemClick.
    public OnItemSelectListener mItemSelectListener = null;

    public DataSearchHelper dataSearchHelper = null;

    public long[] mPresetIds = null;

    public String[] mPresetNames = null;

    public TextView hintView = null;

    public long mLastLoadTime = 0L;

    public UnitGroupService mUnitGroupService = new UnitGroupService();

    public boolean mUnitGroupMode = false;

    // Gets the answer of the system contact picker opened by handleSpecialItemClick.
    public OnSelectResultListener mSelectResultListener = null;

    // When true, hasNonGuidanceSelection looks through mSelectedItems for a pick that isn't a
    // guidance department.
    public boolean mGuidanceOnly = false;

    // Loading view for the server search, shown and hidden by updateSearchLoading.
    public CommonListLoadingView mSearchLoading = null;

    public boolean mIsSearching = false;

    public List<ContactItem> mSelectedItems = new ArrayList<>();

    public interface OnSelectResultListener {
    	void onSelectResult(boolean success, ContactItem[] items);

    	void onParamsChanged(CommonSelectFragment_CommonSelectParams params);
    }

    public interface OnItemSelectListener {
    	void onItemSelected(CommonSelectFragment fragment, ContactItem item, boolean selected);

    	void onItemsSelected(List<ContactItem> items, boolean selected);
    }

    // Wires the list: header, footers and adapter, item and long-press listeners, the index bar,
    // over-scroll paging, the retry text, scene 109 colors, event topics, the server search helper
    // and, in local mode, the department observer.
    @Override
    public void initView() {
    	super.initView();
    	initHeaderView();
    	showLoadingFooter2();
    	// The header and footers are added before setAdapter, which older ListView versions
    	// require.
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(this);
    	// A long press goes to the row hook (the phone-call picker starts a call from it).
    	listView.setOnItemLongClickListener((parent, view, position, id) -> {
    		// List positions include header rows, so they are shifted before reaching the adapter.
    		int pos = position - listView.getHeaderViewsCount();
    		return pos >= 0 && pos < adapter.getCount() && onItemLongClick((ContactItem) adapter.getItem(pos), pos, id);
    	});
    	listView.setHideInuputOntouch(true);
    	indexTitleView.setOnIndexTouchLisener(indexListener);
    	indexTitleView.setIndexTitles(extraMails);
    	mRootView.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			WwUtil.hideSoftInput(v);
    			// Returns false so the touch still reaches other handlers after the keyboard is
    			// hidden.
    			return false;
    		}
    	});
    	listView.setOnOverScrolledListener(new SuperListView.OnOverScrolledListener() {
    		@Override
    		public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    			// Large department pages ask for the next page once per over-scroll; hasLoaded
    			// blocks repeats until the answer.
    			if (CommonSelectFragment.this.isLargeDept
    					&& CommonSelectFragment.this.shouldAutoLoadData()) {
    				CommonSelectFragment fragment = CommonSelectFragment.this;
    				if (!fragment.hasLoaded) {
    					fragment.hasLoaded = true;
    					fragment.showLoadingFooter();
    					CommonSelectFragment.this.loadDepartmentData(false);
    					return;
    				}
    			}
    			// Conversation lists (21 and 101) load more when scrolled past the end in
    			// direction 2 and more exist; selectAll marks the round until resetLoadState.
    			if (CommonSelectFragment.accessIsSelectedAllowed(CommonSelectFragment.this)
    					&& !CommonSelectFragment.accessSelectAll(CommonSelectFragment.this)
    					&& CommonSelectFragment.this.listView.getScrollDirection() == 2
    					&& ConversationManager2.get().hasMoreConversation(
    							CommonSelectFragment.accessIsSelectAllAllowed(CommonSelectFragment.this))) {
    				CommonSelectFragment.setSelectAll(CommonSelectFragment.this, true);
    				CommonSelectFragment.this.showLoadingFooter();
    				CommonSelectFragment.this.loadMoreConversations();
    			}
    		}
    	});
    	confirmText.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			CommonSelectFragment.this.showSearchLayout();
    			// The retry text shows the search layout and loads the first page again.
    			CommonSelectFragment.this.loadDepartmentData(true);
    		}
    	});
    	if (params.scene == 109) {
    		RelativeLayout topBar = mTopBar;
    		int backgroundColor = ColorRes16.special_top_bar_bg;
    		topBar.setBackgroundColor(WwUtil.getColor(backgroundColor));
    		adjustSystemStatusBar(null, WwUtil.getColor(backgroundColor), null);
    		mTopBar.setLeftButtonBackground(DrawableRes14.special_top_bar_button_bg);
    		mTopBar.setTitleColor(WwUtil.getResources().getColor(ColorRes16.special_top_bar_title));
    		adapter.setCheckedResId(DrawableRes14.special_check_icon);
    	}
    	WwUtil.getEventCenter().register(this, eventTopics);
    	refreshView();
    	mTagFilterHelper.setListView(listView);
    	// The listener gives the server search this page's key, scope id and enabled kinds.
    	actionHelper = new ServerSearchHelper(searchHelper, listView, new ServerSearchHelper.SearchListener() {
    		@Override
    		public boolean isSearchUserEnabled() {
    			return CommonSelectFragment.this.isUserSearchEnabled();
    		}

    		@Override
    		public int getResultCount() {
    			return CommonSelectFragment.this.adapter.getCount();
    		}

    		@Override
    		public boolean isSearchDeptEnabled() {
    			return CommonSelectFragment.this.isDepartmentSearchEnabled();
    		}

    		@Override
    		public long getSearchId() {
    			return CommonSelectFragment.this.getDepartmentTargetId();
    		}

    		@Override
    		@NotNull
    		public String getSearchKey() {
    			return CommonSelectFragment.sSearchKey;
    		}
    	}, false);
    	if (WwUtil.sEnv.isLocalMode()) {
    		Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
    				.AddObserver(departmentObserver);
    	}
    }

    // Handles rows that aren't plain picks; true means handled. Order: create chat, system contact
    // picker, entry rows by id, invite tip, share row, select-all rows, direct-select rows, invite
    // row, the large search row, header rows, and last row -200014, which answers true with no
    // action.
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
    		// A negative target id falls back to the default target; create flags with bit 4
    		// become 6.
    		long id = targetId < 0L ? currentParams.defaultTargetId : targetId;
    		FragmentActivity activity = getActivity();
    		CommonSelectFragment_CommonSelectParams createParams = params;
    		int createFlags = createParams.createFlags;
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
    			// Preselected ids: users and types 8, 5 and 9 by item id, conversations by their
    			// remote id, other types skipped; an id already collected is skipped.
    			if (selectedItems != null && selectedItems.size() > 0) {
    				for (ContactItem selected : (List<ContactItem>) selectedItems) {
    					if (selectedIds.contains(selected.getItemId())) {
    						continue;
    					}
    					int mType = selected.mType;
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
    				long[] ids = new long[selectedIds.size()];
    				Iterator iterator = selectedIds.iterator();
    				while (iterator.hasNext()) {
    					ids[index] = (Long) iterator.next();
    					index++;
    				}
    				selectParams.preselectedIds = ids;
    				selectParams.preselectedItems = (IContactItem[]) selectedItems
    						.toArray(new ContactItem[selectedItems.size()]);
    			}
    			getActivity().startActivityForResult(CommonSelectIntentBuilder.buildSelectIntent(getActivity(), selectParams,
    					new CommonSelectIntentBuilder.SelectCallback() {
    						@Override
    						public void onSelected(Activity activity, boolean success, ContactItem[] items) {
    							Logger7.v("CommonSelectFragment",
    									"handleSpecialItemClick() isCreateSelectFromSysContact ",
    									items != null ? items.length : 0);
    							if (CommonSelectFragment.this.mSelectResultListener != null) {
    								CommonSelectFragment.this.mSelectResultListener
    										.onSelectResult(success, items);
    							}
    						}
    					}, intent), 2010);
    		}
    		return true;
    	}
    	// Entry rows open their lists: -200002 the organization, -200007 friend contacts after
    	// SaaS login, -200009 type 7, -1998 type 100, -200015 collected conversations, -200039
    	// corp groups (a single root opens directly), -200037 groups, -200031 customers after
    	// login.
    	if (SelectRules.isEntryItem(item)) {
    		if (item.getItemId() == -200002L) {
    			params.organizationMode = false;
    			openDepartment(null, 0);
    		} else if (item.getItemId() == -200007L) {
    			if (params.friendContactsDisabled) {
    				DialogUtil.showAlert(getContext(), null, WwUtil.getString(StringRes13.friend_contacts_forbidden_tip),
    						WwUtil.getString(StringRes13.dialog_ok), null, null);
    				return true;
    			}
    			SaasLoginManager.get().checkSaasLoginWithSence(getContext(), getItemViewStyle(item), new SaasLoginCallback() {
    				@Override
    				public void onLoginResult(int result, int subCode, String message, LoginSaasParm parm) {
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
    				SaasLoginManager.get().checkSaasLoginWithSence(getActivity(), getItemViewStyle(item),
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
    			checkSaasAndOpen();
    		} else if (item.getItemId() == -200039L) {
    			if (EnterpriseMgrProvider.get().isForbiddenToEnterDepartmentForNotCorpAuthed(getActivity())) {
    				return true;
    			}
    			Department[] departments = CorpGroupService.getService().GetCachedGroupRootList();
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
    				StatisticsReporter.report("oldstartchat_click_showmyclient", 1);
    			}
    			SaasLoginManager.get().checkSaasLoginWithSence(getContext(), getItemViewStyle(item), new SaasLoginCallback() {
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
    	if (item.getItemId() == -200032L) {
    		if (item.getEntryType() == 9) {
    			openDepartmentWithAction(null, 19, item.getItemId());
    		}
    		return true;
    	}
    	if (SelectRules.isSpecialItem(item, -200005)) {
    		Logger7.v("CommonSelectFragment", "onItemClick WXEntryActivity.isSuccessFlag=", WXEntryActivity.isSuccessFlag,
    				", set wait");
    		// -2 marks a share as started; checkWxShareResult reads it when the page resumes.
    		WXEntryActivity.isSuccessFlag = -2;
    		dispatchSpecialItemClick(item.getItemId());
    		return true;
    	}
    	if (SelectRules.isSelectAllItem(item)) {
    		toggleGroupSelection(item);
    		return true;
    	}
    	if (SelectRules.isDirectSelectItem(item)) {
    		OnItemSelectListener listener = mItemSelectListener;
    		if (listener != null) {
    			listener.onItemSelected(this, item, true);
    		}
    		return true;
    	}
    	if (SelectRules.isSpecialItem(item, -200010)) {
    		WXEntryActivity.isSuccessFlag = -2;
    		ConversationManager2.get().inviteMemberFromWx((SuperActivity) getActivity(), 0L);
    		return true;
    	}
    	if (item.isSpecialLargeItem()) {
    		openSearchPage();
    		return true;
    	}
    	if (item.isSpecialHeaderItem()) {
    		dispatchSpecialItemClick(item.getItemId());
    		return true;
    	}
    	return SelectRules.isSpecialItem(item, -200014);
    }

    // Opens a page with this page's callback, or with this page itself when it has none.
    public void openDepartment(Department department, int currentType) {
    	SelectionListener listener = callback;
    	openDepartment(department, listener == null ? this : listener, currentType, params, 0L, "", 0);
    }

    // Search loading view: hidden outside search or with an empty key; shown while a local or
    // server search runs or a server search is still due.
    public final void updateSearchLoading() {
    	FrameLayout loading = this.mSearchLoading;
    	if (loading == null) {
    		Logger7.v("CommonSelectFragment", "updateSearchLoading mSearchLoading is null!");
    		return;
    	}
    	loading.setVisibility(8);
    	if (isSearchMode2) {
    		if (TextUtils.isEmpty(sSearchKey)) {
    			return;
    		}
    		if (!mIsSearching && !searchHelper.isServerSearching()) {
    			Boolean[] needSearch = actionHelper.checkNeedPostCheck("CommonSelectFragment.updateSearchLoading", 100L,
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

    // Without mGuidanceOnly any selection counts; otherwise true only when some pick isn't a
    // guidance unit or guidance path department.
    public final boolean hasNonGuidanceSelection() {
    	if (!mGuidanceOnly) {
    		return true;
    	}
    	for (ContactItem item : mSelectedItems) {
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

    // Hides the index letter view.
    public void hideSearchLoading() {
    	if (confirmButton != null) {
    		confirmButton.setVisibility(8);
    	}
    }

    // navDepartment shares params and view state; the id goes in as the new page's conversation
    // id.
    public void openDepartmentWithAction(Department department, int currentType, long departmentId) {
    	SelectionListener listener = callback;
    	navDepartment(department, listener == null ? this : listener, currentType, departmentId);
    }

    // Clears the rows and loads them again.
    public void refreshData() {
    	clearData();
    	updateData();
    }

    public final boolean checkSelectedIds(HashSet<Long> ids) {
    	if (getActivity() instanceof CommonSelectActivity) {
    		return ((CommonSelectActivity) getActivity()).containsAllSelected(ids);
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

    // Top bar: back, search (not for types 997 to 999), title and action buttons. The title comes
    // from the keyword, the department name, list-type titles or the custom unit title; select-all
    // and menu buttons follow, then the confirm count.
    public void updateTopBarButtons() {
    	if (isSearchMode2) {
    		return;
    	}
    	mTopBar.setButton(1, DrawableRes14.top_bar_back, null);
    	if (!isSpecialEntryCode(currentType) && !isSelectAllCode(currentType)) {
    		mTopBar.setButton(16, DrawableRes14.top_bar_search, null);
    	}
    	CommonSelectFragment_CommonSelectParams currentParams = params;
    	int scene = currentParams.scene;
    	boolean isSearch;
    	if (scene == 117) {
    		isSearch = hasPendingLoad && !StringUtil.isBlank(keyword);
    	} else {
    		if (scene == 9999 && currentType == 21) {
    			keyword = WwUtil.getString(currentParams.useUnitTitle ? StringRes13.unit_group_title
    					: StringRes13.department_group_title);
    		}
    		isSearch = false;
    	}
    	// A department name replaces the keyword unless scene 117 already has one.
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
    		updateTopBarButtons(backDrawable);
    		// The condition holds whenever hasPendingLoad is false.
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
    	if (lastParams.scene == 9999 && currentType == -3 && lastParams.useUnitTitle) {
    		String title = keyword = mCustomTitle;
    		TopBarView topBar = mTopBar;
    		int count = listMode;
    		topBar.setButton(2, -1, title,
    				count > 0 ? WwUtil.formatString(StringRes13.count_subtitle, Integer.valueOf(count)) : emptySubtitle);
    	} else {
    		mTopBar.setButton(2, -1, keyword);
    	}
    	// Button 8 ends with the menu icon when a menu action exists, otherwise with no icon.
    	if (canShowMenu()) {
    		mTopBar.setButton(8, DrawableRes14.top_bar_more, -1);
    	} else {
    		mTopBar.setButton(8, 0, -1);
    	}
    	updateExtraViews();
    	updateSelectedCount();
    }

    // -1 means nothing pending. Otherwise an invite conversation opens and finishes the page, and
    // a flag of 0 finishes it too; the flag is reset to -1 in every case.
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

    // Tip header added to the list; a tap on it removes it.
    public final void initHeaderView() {
    	CommonSelectListHeaderView view = headerView = new CommonSelectListHeaderView(getActivity());
    	view.setLayoutParams(new AbsListView.LayoutParams(-1, WwUtil.getDimensionPixelSize(DimenRes11.list_header_height)));
    	listView.addHeaderView(view);
    	headerView.setMainText(WwUtil.getString(StringRes13.list_header_tip));
    	headerView.setCallback(new CommonSelectListHeaderView.Callback() {
    		@Override
    		public void onClicked() {
    			CommonSelectFragment fragment = CommonSelectFragment.this;
    			fragment.listView.removeHeaderView(CommonSelectFragment.accessHeaderView(fragment));
    		}
    	});
    }

    public void openDepartmentWithParams(Department department, int currentType,
    		CommonSelectFragment_CommonSelectParams crtParams) {
    	SelectionListener listener = callback;
    	openDepartment(department, listener == null ? this : listener, currentType, crtParams, 0L, "", 0);
    }

    /** The adapter's selection changed: the confirm button's count follows it. */
    @Override
    public void onChanged() {
        updateSelectedCount();
    }

    // Only with multi-select: button 8 shows the confirm text with the count and is enabled while
    // something is selected.
    public void updateSelectedCount() {
    	if (isSearchActive2()) {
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

    public final void clearSearchState() {
    	if (isSearchMode2) {
    		mTopBar.clearSearchKey();
    	}
    }

    public List<ContactItem> selectedContacts = null;

    public long[] selectedContactIds = null;

    /** Hands the parent's selection and excluded ids down to a sub-department page. */
    public void updateSelectedSetForItems(List<ContactItem> items, long[] ids, long[] excludedIds) {
        selectedContacts = items;
        selectedContactIds = ids;
        mExcludedIds = excludedIds;
    }

    public List<ContactItem> pendingItems = new ArrayList<>();

    // Builds the count footer once and shows it; a new loading view is added as a footer on each
    // call.
    public final void showLoadingFooter2() {
        if (this.cancelButton == null) {
            this.cancelButton = new ConfigurableTextView(getActivity());
            this.cancelButton.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            this.cancelButton.setGravity(17);
            this.cancelButton.setPadding(0, WwUtil.dip2px(15.0f), 0, WwUtil.dip2px(15.0f));
            this.cancelButton.setTextColor(WwUtil.getColor(ColorRes7.footerText));
            this.cancelButton.setTextSize(0, WwUtil.getDimension(DimenRes3.footerTextSize));
            LinearLayout cancel = new LinearLayout(getActivity());
            cancel.addView(this.cancelButton);
            this.listView.addFooterView(cancel, null, false);
            this.cancelButton.setVisibility(8);
        }
        if (this.listView != null) {
            this.cancelButton.setBackgroundResource(DrawableRes3.footerBackground);
            this.cancelButton.setVisibility(0);
        }
        if (this.loadMoreView != null) {
            this.loadMoreView.setVisibility(8);
        }
        this.loadingView = new CommonListLoadingView(getActivity());
        this.loadingView.setThickDivVisible(false);
        this.loadingView.setLoadingTips(WwUtil.getString(StringRes6.loadingTips));
        this.loadingView.setLoadingTipsVisible(true);
        this.listView.addFooterView(this.loadingView);
    }

    public void openDepartmentWithCallback(Department dept, FragmentCallback fragmentCallback, int mode2) {
        openDepartment(dept, this.callback != null ? this.callback : this, mode2, this.params, 0L, "", 0);
    }

    // Select-all button: removed when every row is in the preset ids, else checked or unchecked.
    // Type 21 pages get the given drawable on button 8. Other pages show select-all only for the
    // listed scenes, department pages and enabled selection, not for the whole-staff
    // conversation's friend list, special modes or type 998.
    public final void updateTopBarButtons(int mode2) {
        if (shouldShowSelectAll()) {
            if (isAllItemsSelected()) {
                this.mTopBar.setButton(64, 0, null);
            } else if (isSelectAllChecked()) {
                this.mTopBar.setButton(64, DrawableRes3.selectAllChecked, null);
            } else {
                this.mTopBar.setButton(64, DrawableRes3.selectAllUnchecked, null);
            }
        } else if (isCurrentTypeMatched()) {
            this.mTopBar.setButton(8, mode2, -1);
        } else {
            boolean updateDept = this.params.scene == 100 || this.params.scene == 1000 || this.params.scene == 124 || this.params.scene == 110 || this.params.scene == 112 || this.params.scene == 111 || this.params.scene == 9999;
            boolean wholeStaffConversation = ConversationManager2.getInstance().isWholeStaffConversation(this.params.conversationId);
            if (this.params.selectAllEnabled && hasDepartment() && FeatureFlags3.departmentSelect && updateDept && ((!wholeStaffConversation || this.currentType != 4) && !isSpecialSelectMode() && this.currentType != 998)) {
                if (hasNonGuidanceSelection()) {
                    this.hasFiltered = checkDepartmentSelectedState();
                    if (WwUtil.config.isLargeArch()) {
                        updateLargeArchAllowSelectAll((allowed, current) -> updateTopBarForSelectAll(allowed, current));
                    } else {
                        Logger7.info("CommonSelectFragment", "updateTopBarForSelectAll selectDeparmentChildren", canSearch(), "mCurrentDept", this.currentDepartment == null);
                        updateSelectAllButton();
                    }
                }
            } else if (this.currentType == 21 && this.params.groupSelectMode) {
                this.mTopBar.setButton(64, 0, null);
            }
        }
    }

    // Clears the flag bit only for the current key.
    public void clearPendingFlag(String key, int mode2) {
        if (key != null && key.equals(sSearchKey)) {
            this.pageIndex &= ~mode2;
        }
    }

    // Builds and configures the adapter: watermarks, check and change listeners with multi-select,
    // search scene, user display, sub-departments, then attachListAdapter.
    public void setupListAdapter() {
        CommonSelectAdapter adapter2 = createAdapter();
        adapter2.setHasPendingSelect(this.hasPendingSelect);
        if (CorpManager.getInstance().isContactWatermarkEnabled() && hasDepartment() && !isCompactMode()) {
            adapter2.watermarkEnabled = true;
            this.listView.setWaterMask(WaterMaskUtil.getWaterMask());
        }
        if (this.params != null && (this.params.scene == 102 || this.params.scene == 100) && CorpManager.getInstance().isChatWatermarkEnabled()) {
            adapter2.watermarkEnabled = true;
            this.listView.setWaterMask(WaterMaskUtil.getWaterMask());
        }
        if (FeatureFlags3.departmentSelect && isSearchActive2()) {
            adapter2.setItemCheckListener(this);
            adapter2.setChangeListener(this);
        }
        adapter2.setSearchScene(this.currentType);
        if (this.params != null && !this.params.showAllUsers) {
            adapter2.showAllUsers = false;
        }
        adapter2.setAllowSubDepts(canSearch());
        attachListAdapter(adapter2);
        if (this.params != null && this.params.useCustomView) {
            this.adapter.customViewFactory = this.intentHandler;
        }
    }

    // Pushes a page with shared params and view state, passing the department path (this path plus
    // the current name) and its depth.
    public final void navDepartment(Department dept, SelectionListener fragmentCallback, int mode2, long convId) {
        CommonSelectFragment fragment = cloneFragment();
        fragment.setCallback(fragmentCallback);
        fragment.setCurrentDepartment(dept);
        fragment.setSelectType(this.selectMode);
        fragment.setItemSelectListener(this.callback2);
        fragment.updateSelectedSetForItems(this.selectedContacts, this.selectedContactIds, this.mExcludedIds);
        fragment.setParams(this.params);
        fragment.setSelectOptions(this.mViewState);
        fragment.setCurrentTab(mode2);
        fragment.setConversationId(convId);
        List<String> list = new ArrayList<>();
        if (this.selectedIds != null) {
            list.addAll(this.selectedIds);
        }
        if (this.currentDepartment != null && this.currentDepartment.getInfo() != null) {
            list.add(this.currentDepartment.getName());
        }
        Logger7.verbose("CommonSelectFragment", "navDepartment departmentPath", list);
        fragment.setSelectedIds(list);
        fragment.setExtraCount(getNextIndex());
        addFragment(fragment, fragment.hasPendingLoad ? "contact_department_root_tag" : null, this.selectMode);
    }

    // Scene 102 button 8: style 0 gives the back icon, -1 none, others the close icon, unless
    // keepBackButton.
    public final void updateTopBarForType102() {
        if (this.params.scene == 102 && !this.params.keepBackButton) {
            if (this.params.backButtonStyle == 0) {
                this.mTopBar.setButton(8, DrawableRes3.backIcon, null);
            } else if (this.params.backButtonStyle == -1) {
                this.mTopBar.setButton(8, -1, null);
            } else {
                this.mTopBar.setButton(8, DrawableRes3.closeIcon, null);
            }
        }
    }

    // Only tag selector answers with RESULT_OK (-1) reload the list.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100 && requestCode == 45321 && resultCode == -1) {
            handleResultIntent(data);
        }
    }

    // Action views carry the row position as tag; fast repeated clicks are ignored.
    @Override
    public void onClick(View view) {
        if (!ClickFilter.isFastClick()) {
            if (view.getId() == CommonListItemView.ACTION_VIEW_ID && view.getTag() != null) {
                onSingleItemSelected((Integer) view.getTag());
            }
        }
    }

    @Override
    public void onConfigChanged() {
        ContactListBaseAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    // Resets the share flag, unregisters events, releases the search listener, cancels unit-group
    // work and removes the contact observer.
    @Override
    public void onDestroy() {
        Logger7.verbose("CommonSelectFragment", "onDestroy reset NULL WXEntryActivity.isSuccessFlag=", WXEntryActivity.isSuccessFlag);
        WXEntryActivity.isSuccessFlag = -1;
        WwUtil.getEventCenter().unregister(this.eventTopics, this);
        if (this.searchHelper != null) {
            this.searchHelper.releaseResultListener();
        }
        this.unitGroupService.cancel();
        super.onDestroy();
        if (FeatureFlags2.isContactServiceReady()) {
            ContactService.getService().removeContactServiceObserver(this.contactObserver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (126 == this.params.scene) {
            UserInfo.resetDepartmentCache();
        }
        if (WwUtil.sEnv.isLocalMode()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().RemoveObserver(this.departmentObserver);
        }
    }

    // Row -200047 opens the tag picker. Positions are shifted past header rows. Scene 123 refuses
    // external users; with an outside-friend warning external rows ask first, and a negative
    // answer cancels the activity.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (id == -200047L) {
            startContactPicker();
            return;
        }
        Logger7.log(4, "CommonSelectFragment", "onItemClick start");
        int pos = position - this.listView.getHeaderViewsCount();
        ContactItem item = (ContactItem) this.adapter.getItem(pos);
        if (this.params.scene == 123 && ConversationManager2.getInstance().isExternal(item.getUser())) {
            DialogUtil.showAlert(getContext(), null, WwUtil.getString(StringRes6.externalNotAllowedTip), WwUtil.getString(StringRes6.confirm), null);
        } else if (!StringUtils3.isEmpty(this.params.addOutFriendWarning) && (item.isExternalItem() || ConversationManager2.getInstance().isExternal(item.getUser()) || item.getItemId() == -200049L || item.getItemId() == -200030L || item.getItemId() == -200031L || item.getItemId() == -200007L)) {
            showExternalContactWarning(item, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == -1) {
                        CommonSelectFragment.this.handleItemClick(item, pos, id);
                    } else {
                        CommonSelectFragment.this.getActivity().setResult(0);
                        CommonSelectFragment.this.finish();
                    }
                }
            });
        } else {
            handleItemClick(item, pos, id);
        }
    }

    // Redraws the selection state, checks a pending share and reports the params again.
    @Override
    public void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
        updateSelectedCount();
        checkWxShareResult();
        if (this.mCallback != null) {
            this.mCallback.onParamsChanged(this.params);
        }
    }

    // Full department cache updates redraw rows; conversation updates (129) refresh the host on
    // scene 102 root pages or reload type 21 pages; search refresh events redraw.
    @Override
    public void onTPFEvent(String eventName, int msgCode, int arg1, int arg2, Object obj) {
        super.onTPFEvent(eventName, msgCode, arg1, arg2, obj);
        if (TextUtils.equals(eventName, "event_topic_department_updata")) {
            switch (msgCode) {
                case 111:
                    Logger7.debug("CommonSelectFragment", "onTPFEvent", "EVENT_MSGCODE_FULL_DEPARTMENT_CACHE_UPDATE");
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (TextUtils.equals(eventName, "event_topic_conversation_list_updata")) {
            if (msgCode != 129) {
                return;
            }
            if (this.params == null || this.params.scene != 102 || !(getActivity() instanceof CommonSelectActivity) || !isRootBackStack()) {
                if (this.currentType == 21) {
                    updateData();
                }
            } else {
                ((CommonSelectActivity) getActivity()).refreshData();
            }
        } else if (TextUtils.equals(eventName, "topic_refresh_search_result")) {
            refreshView();
        }
    }

    @Override
    public void onTopBarDoubleClicked() {
        scrollToPosition(0);
    }

    // The callback may intercept. 1 goes back; 8 finishes scenes 104, 126 and 108, toggles select
    // mode in 102 and returns to the root otherwise; 16 searches; 64 is select-all; 128 toggles
    // select mode.
    @Override
    public void onTopBarViewButtonClicked(View topBarView, int buttonId) {
        if (!interceptTopBarClick(topBarView, buttonId)) {
            switch (buttonId) {
                case 1:
                    refreshByState();
                    return;
                case 8:
                    if (104 == this.params.scene) {
                        finish();
                        return;
                    } else if (126 == this.params.scene || 108 == this.params.scene) {
                        finish();
                        return;
                    } else if (102 == this.params.scene) {
                        toggleSelectMode();
                        return;
                    } else {
                        goBackOrFinish();
                        return;
                    }
                case 16:
                    enterSearchMode();
                    return;
                case 64:
                    onConfirmClicked();
                    return;
                case 128:
                    toggleSelectMode();
                    return;
                default:
                    return;
            }
        }
    }

    // Coming back to this page redraws the top bar, the rows and the page.
    @Override
    public void onBackStackResume() {
        updateTopBar();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        refreshView();
    }

    // Opens the member page (-3) of a conversation, named after it or after the default group
    // name.
    public final void openDepartmentItem(ContactItem item) {
        ConversationManager2.getInstance().prepareAllUsersOnce(new ConversationID(item.getItemId()));
        StringBuffer userName = new StringBuffer();
        int convType = 0;
        if (item.mConvsationItem != null) {
            convType = item.mConvsationItem.getConversationType();
            if (item.mConvsationItem.isNameEmpty()) {
                userName.append(WwUtil.getString(StringRes6.defaultGroupName));
            } else {
                userName.append(item.mConvsationItem.getName());
            }
        }
        openDepartmentWithKey(null, -3, item.getItemId(), userName.toString(), convType);
        Logger7.log(4, "CommonSelectFragment", "openDepartment");
    }

    // Outside-friend warning: when not allowed an alert shows; on a create-conversation page
    // external users call the listener with positive at once; others are asked with confirm and
    // cancel.
    public final void showExternalContactWarning(ContactItem item, DialogInterface.OnClickListener onClickListener) {
        if (!StringUtils3.isEmpty(this.params.addOutFriendWarning) && (item.isExternalItem() || ConversationManager2.getInstance().isExternal(item.getUser()) || item.getItemId() == -200049L || item.getItemId() == -200030L || item.getItemId() == -200031L || item.getItemId() == -200007L)) {
            if (!this.params.allowAddOutFriend) {
                DialogUtil.showAlert(getContext(), null, this.params.addOutFriendWarning, WwUtil.getString(StringRes6.confirm), null);
            } else if (this instanceof CreateConversationSelectFragment && ConversationManager2.getInstance().isExternal(item.getUser())) {
                if (onClickListener != null) {
                    onClickListener.onClick(null, -1);
                }
            } else {
                DialogUtil.showConfirm(getContext(), null, this.params.addOutFriendWarning, WwUtil.getString(StringRes6.confirm), WwUtil.getString(StringRes6.cancel), onClickListener);
            }
            return;
        }
        Logger7.info("CommonSelectFragment", "not external contact or no addOutFriendWarning");
    }

    // Pushes a deeper page: caches the department and prefetches its members, then copies
    // callbacks, preset selection, params, a clone of the view state, multi-select and
    // conversation fields. Only pages of type 997 get the SelectCallback.
    public final void openDepartment(Department department, SelectionListener fragmentCallback, int mode2, CommonSelectFragment_CommonSelectParams params2, long convId, String key, int convType) {
        String tag = null;
        if (department != null) {
            UserInfo.queryPartyAllVid(department.getRemoteId(), null);
            Department.setCacheDepartment(department);
        }
        CommonSelectFragment fragment = cloneFragment();
        fragment.setCallback(fragmentCallback);
        fragment.setCurrentDepartment(department);
        fragment.setCurrentTab(mode2);
        fragment.setSelectType(this.selectMode);
        fragment.setItemSelectListener(this.callback2);
        fragment.updateSelectedSetForItems(this.selectedContacts, this.selectedContactIds, this.mExcludedIds);
        fragment.setParams(params2);
        fragment.setSelectOptions(copyViewState(this.mViewState));
        fragment.setConversationKey(key);
        fragment.setConversationId(convId);
        fragment.setConversationType(convType);
        fragment.setMultiSelect(this.hasPendingSelect || isSpecialDepartment(department));
        if (isSpecialEntryCode(mode2)) {
            fragment.setSelectCallback(this.mCallback);
        }
        if (fragment.hasPendingLoad) {
            tag = "contact_department_root_tag";
        }
        getActivity();
        if (getFragmentManager() != null) {
            addFragment(fragment, tag, this.selectMode);
        } else {
            Logger7.warn("CommonSelectFragment", "openDepartment getFragmentManager() == null");
        }
    }

    // The icon follows hasFiltered.
    public final void updateSelectAllButton() {
        if (this.hasFiltered) {
            this.mTopBar.setButton(64, DrawableRes3.selectAllChecked, null);
        } else {
            this.mTopBar.setButton(64, DrawableRes3.selectAllUnchecked, null);
        }
    }

    @Nullable
    public SelectOptions copyViewState(SelectOptions viewState) {
        if (viewState == null) {
            return null;
        }
        return viewState.clone();
    }

    // True only when each row's id is in selectedContactIds; no rows gives true, missing rows or
    // ids false.
    public final boolean isAllItemsSelected() {
        List<ContactItem> items = this.adapter.getItems();
        if (items == null || this.selectedContactIds == null) {
            return false;
        }
        Set<Long> set = new HashSet<>();
        for (long d : this.selectedContactIds) {
            set.add(d);
        }
        for (ContactItem item : items) {
            if (!set.contains(item.getItemId())) {
                return false;
            }
        }
        return true;
    }

    public final void openCustomerService() {
        CommonSelectFragment_CommonSelectParams commonSelectFragmentParams = this.params.clone();
        commonSelectFragmentParams.scene = 100;
        if (FeatureFlags3.isRestricted() || !AppServiceProvider.getInstance().canStartCustomerService()) {
            commonSelectFragmentParams.title = WwUtil.getString(StringRes6.selectContactTitle);
        } else {
            commonSelectFragmentParams.title = WwUtil.getString(StringRes6.customerServiceTitle);
        }
        openDepartmentWithParams((Department) null, 999, commonSelectFragmentParams);
    }

    // Redraws and, once per new key, scrolls to the top.
    public final void refreshOrSelectAll() {
        refreshView();
        if (this.loadingMore) {
            this.loadingMore = false;
            scrollToPosition(0);
        }
    }

    // Only while attached: top bar, empty view, bottom bars, search loading, layout, index bar and
    // count footer, in that order.
    @Override
    public void refreshView() {
        super.refreshView();
        if (isAdded()) {
            updateTopBar();
            updateEmptyView();
            reloadIfNeeded();
            updateSearchLoading();
            refreshLayout();
            updateIndexView();
            updateContactCount();
        }
    }

    /**
     * The top bar's part of a refresh: the confirm button follows the selection. The title and the
     * other buttons are set by updateTopBarButtons, which needs the search helper.
     */
    public void updateTopBar() {
        updateSelectedCount();
    }

    // Pops to the root-tagged page inclusive, or else pops everything from the second entry on
    // (flag 1 is inclusive), leaving the first page; example: four entries leave one.
    public final void goBackOrFinish() {
        if (getFragmentManager().findFragmentByTag("contact_department_root_tag") != null) {
            getFragmentManager().popBackStackImmediate("contact_department_root_tag", 1);
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager.BackStackEntry entry = getFragmentManager().getBackStackEntryAt(1);
            getFragmentManager().popBackStackImmediate(entry.getId(), 1);
        }
    }

    public boolean isSearchActive2() {
        return !isSearchInactive();
    }

    // Drops nulls and department rows; a null or empty input gives an empty list.
    public final List<ContactItem> filterValidItems(List<ContactItem> list) {
        List<ContactItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        if (list.size() == 0) {
            return result;
        }
        for (ContactItem item : list) {
            if (item != null && item.mType != 2) {
                result.add(item);
            }
        }
        return result;
    }

    public final void onDepartmentItemSelected(ContactItem item, boolean isChecked) {
        Logger7.debug("CommonSelectFragment", "doDepartmentItemSelected()", item == null, isChecked);
        if (item != null) {
            selectDepartmentById(item.getItemId(), isChecked);
        }
    }

    // Select-all option: off without selectAllEnabled; scene 9999 (outside large arch) and scenes
    // 110 to 112 follow showSelectAll for raw users, group members, data source 2 or the current
    // conversation; 105 without flag 32 or special mode; 117 from the second page on; 126 on
    // member pages or without flag 16.
    public final boolean shouldShowSelectAll() {
        if (!this.params.selectAllEnabled) {
            return false;
        }
        if (this.params.scene == 9999 && !WwUtil.config.isLargeArch()) {
            if (this.params.indexDataType == SelectFactoryConstant.IndexDataType.RawUsers.ordinal()) {
                return this.params.showSelectAll;
            }
            if (this.params.indexDataType == SelectFactoryConstant.IndexDataType.GroupMember.ordinal() && this.params.groupMemberSelectAll) {
                return this.params.showSelectAll;
            }
            if (this.params.dataSourceType == 2) {
                return this.params.showSelectAll;
            }
            if (this.currentType == -3 && this.params.useCurrentConversation) {
                return this.params.showSelectAll;
            }
        }
        int scene = this.params.scene;
        if (scene != 110 && scene != 111 && scene != 112) {
            if (this.currentType == -3 && this.params.useCurrentConversation) {
                return this.params.showSelectAll;
            }
            if (scene == 105) {
                return this.params.selectFlags != 32 && !isSpecialSelectMode();
            }
            if (scene == 117) {
                if (isSpecialSelectMode()) {
                    return false;
                }
                if (getFragmentManager() == null) {
                    return false;
                }
                return getFragmentManager().getBackStackEntryCount() >= 2;
            }
            if (scene != 126) {
                return false;
            }
            if (this.currentType == -3) {
                return true;
            }
            return !hasFlag(this.params.selectFlags, 16);
        }
        return this.params.showSelectAll;
    }

    // Stores the allow value and passes it twice to the callback.
    public final void setSelectAllAndNotify(boolean allowForward, Callback2<Boolean, Boolean> l) {
        this.mViewState.allowForward = allowForward;
        if (l != null) {
            l.onResult(allowForward, this.mViewState.allowForward);
        }
    }

    // Only positive ids: prefetches when missing, then selects or deselects all member ids of the
    // department.
    public final void selectDepartmentById(long departmentId2, boolean isChecked) {
        Logger7.debug("CommonSelectFragment", "doDepartmentItemSelectedById()", departmentId2, isChecked);
        if (departmentId2 > 0L) {
            UserInfo.queryPartyAllVidIfAbsent(departmentId2, null);
            UserInfo.queryPartyAllVid(departmentId2, new IGetPartyAllVidCallback() {
                @Override
                public void onResult(int retCode, long[] userIds) {
                    CommonSelectFragment.this.selectUserIds(userIds, isChecked);
                }
            });
        }
    }

    // Rules live in SelectRules with this page's params and conversation id; a null item gives
    // false.
    public boolean isItemSelectable(ContactItem item, boolean isSelectAll) {
        boolean result = SelectRules.isSelectable(item, this.params, this.conversationId);
        if (item == null) {
            return false;
        }
        return result;
    }

    // Searches the params' conversation, or the page's own when asked and set; nothing happens if
    // it isn't found.
    public final void searchInConversation() {
        IConversation conversation = ConversationManager2.getInstance();
        long cid = this.params.conversationId;
        if (this.params.useCurrentConversation && this.conversationId != 0L) {
            cid = this.conversationId;
        }
        ConversationItem2 conversationItem = conversation.getConversationItem(cid);
        if (conversationItem != null) {
            this.searchHelper.searchInConversation(sSearchKey, conversationItem.getConversation(), 100);
        }
    }

    // Search rows in search mode, the normal source otherwise.
    @Override
    public void updateData() {
        if (this.isSearchMode2) {
            applyDisplayList();
        } else {
            fixDataSource();
        }
    }

    public static String searchKeyword;

    public long departmentTargetId;

    // Set by setCurrentDepartment; once that has run, hasDepartment is true at the root as well,
    // because a null department counts as root.
    public boolean isRootDepartment = false;


    public int selectedType = 0;

    // Batch selection by user id. For type 124 current members are removed before selecting. A
    // batch over the limit shows a toast. The users are fetched; only selectable ones become rows,
    // and if none remain the refused names are listed in an alert ('A,B,' becomes 'A,B'). A batch
    // veto stops it; otherwise hasFiltered flips for department batches and the rows go to the
    // handler.
    public void selectUserIds(long[] userIds, final boolean isSelectedAll) {
        if (isSelectedAll && 124 == params.type) {
            userIds = adapter.excludeCurrentMembers(userIds);
        }

        if (isSelectedAll && adapter.canSelectCount(params.type, userIds == null ? new long[0] : userIds)) {
            int type = params.type;
            if (104 == type || 107 == type || 110 == type || 100 == type || 1000 == type) {
                StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.PSTN_MULTI_OTHER_OVERLIMIT, 1);
            }
            ToastUtil2.show(getTitleForMode(1), 3);
            return;
        }

        if (userIds != null && userIds.length > 0) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    if (errorCode != 0) {
                        Logger7.v("CommonSelectFragment", "doDepartmentItemSelected() -> GetUserById -> onResult()", errorCode);
                        return;
                    }

                    List<ContactItem> items = new ArrayList<ContactItem>();
                    StringBuilder tmpStr = new StringBuilder();
                    for (User user : users) {
                        ContactItem listItem = new ContactItem(1, user, false);
                        boolean isContactItemValid = isItemSelectable(listItem, false);
                        boolean canDirectChat = ContactManager.checkChatPermission(user, !params.allowExternal)
                                == IContactManager.ChatPermissionCheckResult.DirectChat;

                        if (isContactItemValid) {
                            items.add(listItem);
                        } else {
                            tmpStr.append(user.getName()).append(',');
                            Logger7.v("CommonSelectFragment", "doDepartmentItemSelectedById 无法全选选中",
                                user.toStringVidName(), "isContactItemValid", isContactItemValid,
                                "canDirectChat", canDirectChat);
                        }
                    }

                    if (items.size() == 0 && tmpStr.length() > 0) {
                        tmpStr = new StringBuilder(tmpStr.substring(0, tmpStr.length() - 1));
                        String str = String.format(WwUtil.getString(params.allowExternal
                                ? StringRes13.cannot_select_external_format : StringRes13.cannot_select_format),
                                tmpStr.toString());
                        DialogUtil.showAlert(getActivity(), null, str, WwUtil.getString(StringRes13.confirm), null);
                        return;
                    }
                    if (canSelectItems(items, 2)) {
                        return;
                    }
                    if (accessIsSearchMode(CommonSelectFragment.this)) {
                        setHasFiltered(CommonSelectFragment.this, !accessHasFiltered(CommonSelectFragment.this));
                    }
                    setIsSearchMode(CommonSelectFragment.this, false);

                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = items;
                    msg.arg1 = (isSelectedAll ? 1 : 0);
                    getHandler(CommonSelectFragment.this).sendMessage(msg);
                }
            });
        } else {
            // No ids shows the no-members toast.
            ToastUtil2.show("当前部门无成员", 2000);
        }
    }

    // Reports the search key with the conversation's remote id under mode 117.
    public final void reportConversation() {
        IConversation conversation = ConversationManager2.getInstance();
        CommonSelectFragment_CommonSelectParams selectParams = params;
        long id;
        // Prefer the current conversation id when it is set and the params ask for it
        if (!selectParams.preferCurrentConversation || (id = conversationId) == 0L) {
            id = selectParams.conversationId;
        }
        ConversationItem2 conversationItem = conversation.getConversationItem(id);
        if (conversationItem != null) {
            searchHelper.report(searchKeyword, conversationItem.getRemoteId(), 117);
        }
    }

    // Selects the recent ids of list 19; false when there are none.
    public final boolean selectOutFriendHistory(boolean flag) {
        Logger3.log("CommonSelectFragment", "doOutFriendHistoryItemSelected()", flag);
        Set<Long> list = SelectRules.getRecentIds(19);
        if (WwUtil.size(list) <= 0) {
            return false;
        }
        selectUserIds(WwUtil.toLongArray(list), flag);
        return true;
    }

    public final void reportChatAction(boolean isPttAttachTalkItemSelected) {
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(params.conversationId);
        if (conversationItem == null) {
            return;
        }
        searchHelper.report(searchKeyword, conversationItem.getRemoteId(), isPttAttachTalkItemSelected ? 108 : 109);
    }

    // Same batch of all row ids as selectAllItems.
    public final void selectCheckedItems(boolean isSelected) {
        List<ContactItem> listItems = adapter.getItems();
        if (listItems != null && listItems.size() > 0) {
            long[] adds = new long[listItems.size()];
            for (int i = 0; i < listItems.size(); i++) {
                adds[i] = listItems.get(i).getItemId();
            }
            selectUserIds(adds, isSelected);
        }
    }

    public final boolean isCurrentTypeMatched() {
        return currentType == 21;
    }

    // Installs the adapter and gives it unit groups, department, presets and the non-member rule.
    public final void attachListAdapter(CommonSelectAdapter commonSelectAdapter) {
        adapter = commonSelectAdapter;
        commonSelectAdapter.setHideSectionIndex(isCurrentConversationGroup());
        adapter.setUnitGroupService(unitGroupService);
        adapter.setDepartment(currentDepartment);
        adapter.setSelectedIds(excludedItems, deptIds, mExcludedIds);
        CommonSelectFragment_CommonSelectParams selectParams = params;
        if (selectParams != null) {
            adapter.setAllowNonMember(selectParams.allowNonMember);
        }
    }

    // Deeper pages get the opening page (or its callback) as callback, so these calls pass up the
    // chain of pages until one has none.
    @Override
    public boolean onItemChosen(ContactItem item, int position, long id) {
        SelectionListener listener = callback;
        if (listener != null) {
            return listener.onItemChosen(item, position, id);
        }
        return false;
    }

    @Override
    public boolean interceptItemClick(ContactItem item, int position, long id) {
        return callback != null && callback.interceptItemClick(item, position, id);
    }

    @Override
    public boolean interceptTopBarClick(View view, int buttonId) {
        return callback != null && callback.interceptTopBarClick(view, buttonId);
    }

    public boolean hasDepartment() {
        return currentDepartment != null || isRootDepartment;
    }

    public void setExtraCount(int count) {
        extraCount = count;
    }

    // Sets the row to the opposite of checked, tells the listener, leaves search mode and clears
    // the search key.
    public final void toggleItemChecked(Integer position, boolean checked, ContactItem item) {
        adapter.setItemSelectedAt(position, !checked);
        ItemSelectListener listener = callback2;
        if (listener != null) {
            listener.onItemChecked(this, item, !checked);
        }
        if (isSearchMode2) {
            exitSearchMode();
        }
        if (shouldClearSearchAfterToggle()) {
            clearSearchState();
        }
    }

    // A null department or one with parent 0 counts as root; the search scope is computed again.
    public void setCurrentDepartment(Department department) {
        currentDepartment = department;
        isRootDepartment = department == null || 0L == department.getInfo().parentDepartmentRemoteId;
        ContactListBaseAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.setDepartment(department);
        }
        departmentTargetId = getDepartmentTargetId();
    }

    // Pages built on an activity; the second form also takes the params.
    public CommonSelectFragment(SuperActivity activity) {
        this();
        this.activity = activity;
    }

    public CommonSelectFragment(SuperActivity activity, CommonSelectFragment_CommonSelectParams params) {
        this();
        this.activity = activity;
        this.params = params;
    }

    /** Set by the select-all check (setSelectAllAndNotify); read as the conversation paging flag. */
    public boolean isSelectAllAllowed() {
        return this.mViewState != null && this.mViewState.allowForward;
    }

    /** The collected-conversation list (type 101) pages through the SaaS conversations. */
    public boolean isSpecialMode() {
        return this.currentType == 101;
    }

    /** The conversation lists (types 21 and 101) load more conversations when scrolled to the end. */
    public boolean isSelectedAllowed() {
        return this.currentType == 21 || this.currentType == 101;
    }

    /** The shown department's user count, else the rows in the adapter. */
    public static int getDisplayCount(CommonSelectFragment fragment) {
        Department department = fragment.currentDepartment;
        if (department != null && department.getInfo() != null) {
            return department.getInfo().userCount;
        }
        return fragment.adapter == null ? 0 : fragment.adapter.getCount();
    }

    /** The params hide the confirm button. */
    public boolean isConfirmDisabled() {
        return this.params != null && this.params.hideRightButton;
    }

    /** Local users are held back and merged once the server's user search has finished. */
    public boolean isUserMergeEnabled() {
        return isUserSearchEnabled();
    }

    /** The params ask for the chat-apply check on every user. */
    public boolean isExtraSelectEnabled() {
        return this.params.needCheckChatPermission;
    }

    /** The server search for users runs for the whole-organization searches (103 and 118). */
    public boolean isUserSearchEnabled() {
        if (this.searchHelper == null) {
            return false;
        }
        int mode = this.searchHelper.getSearchModeValue();
        return mode == 103 || mode == 118;
    }

    /** Departments are searched on the server with the users when this page may search them. */
    public boolean isDepartmentSearchEnabled() {
        return isUserSearchEnabled() && canSearch();
    }

    /** The department that the select page starts from when it is built again. */
    public void setRootDepartment(Department department) {
        this.params.department = department;
    }

    /** Drops the loaded rows, so updateData loads them again. */
    public void clearData() {
        this.allItems.clear();
        this.displayItems.clear();
        this.displayList.clear();
        this.hasLoaded = false;
    }

    /** Single selection: the adapter's check and change listeners are not needed. */
    public boolean isSearchInactive() {
        return this.params == null || !isMultiSelectEnabled();
    }

    /** Lays the list out again after its rows or header changed. */
    public void refreshLayout() {
        if (this.listView != null) {
            this.listView.requestLayout();
        }
    }

    public int conversationType = 0;

    public void setConversationType(int type) {
        this.conversationType = type;
    }

    /** A department row that can't be opened (DepartmentSelectCallback) is selected as a row instead. */
    public static void onSelectRejected(CommonSelectFragment fragment, int position) {
        fragment.onSingleItemSelected(position);
    }

    // True when every bit of flag is set: hasFlag(0x30, 0x20) is true, hasFlag(0x10, 0x30) false.
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    // The non-final hooks below keep default behavior here.
    public boolean shouldClearSearchAfterToggle() {
        return true;
    }

    public void onQueryChanged(String keyword) {}

    public boolean isCustomMode() {
        return false;
    }

    public final void updateExtraViews() {}

    public final boolean isReadOnly() {
        return false;
    }

    public final boolean isSpecialEntryCode(int code) {
        return code == 997;
    }

    public final boolean isSelectAllCode(int code) {
        return 998 == code || 999 == code;
    }

    // Same work as HideSearchLoadingRunnable.
    public final class HideSearchLoadingTask implements Runnable {
        @Override
        public void run() {
            CommonSelectFragment.this.hideSearchLoading();
        }
    }
}

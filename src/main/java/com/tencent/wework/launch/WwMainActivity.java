/*
 * Runs the app's main screen: a bottom tab bar, one lazily created fragment per tab swapped in a
 * shared container, a login splash fragment, a slide menu, a data-loading progress dialog and a
 * contact multi-select bar. mMainTabList holds tab indices in display order, and mFragments holds
 * each tab's fragment at the same position, so lookups go through mMainTabList.indexOf(tabIndex).
 * Fragments are tagged with their tab index as text; tag "5" is the splash. Service observers,
 * event-center topics and delayed runnables on one main-looper handler turn state changes into
 * badge updates, tab rebuilds and loading-dialog steps.
 */
package com.tencent.wework.launch;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.tencent.moai.platform.osslog.OSSLOG_UnitOrganization;
import com.tencent.rmonitor.launch.AppLaunchMonitor;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackForground;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MainBottomTabView;
import com.tencent.wework.common.views.SlideMenu;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.launch.api.ILaunch;
import com.tencent.wework.launch.tab.MailPluginTabHelper;
import com.tencent.wework.launch.tab.MessageDocTabHelper;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.controller.LoginSplashFragment;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.Callback1;
import com.tencent.weworklocal.foundation.callback.IDepartmentManagerCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.ServiceManager;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.DomainInfo;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;
import com.tencent.weworklocal.foundation.observer.IContactServiceObserver;
import com.tencent.weworklocal.foundation.observer.IConversationListObserver;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;
import com.tencent.weworklocal.report.ApiReportIPCReceiver;
import com.tencent.wwl.appfunext.api.AppExtFunc;
import com.tencent.wwl.appfunext.api.IAppExtAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moai.oss.local.KvDefine;

import org.jetbrains.annotations.Nullable;

import unnamed.AccountProvider;
import unnamed.ActivityLifecycleManager;
import unnamed.ActivityStackManager2;
import unnamed.ActivityTracker;
import unnamed.AnimIds;
import unnamed.AppConfig;
import unnamed.AppItemListener;
import unnamed.AutoStartUtil;
import unnamed.AvatarUploader;
import unnamed.Callbacks;
import unnamed.ColorIds;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.ContactPageHost;
import unnamed.ContactSelectRouter;
import unnamed.ContactSelectView;
import unnamed.ConversationCache;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.CorpAppGroupCallback;
import unnamed.CorpPageRouter;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.DimenIds;
import unnamed.DocConversationManager;
import unnamed.DrawableIds;
import unnamed.EndEventCenter;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureFlags4;
import unnamed.FeatureSwitch;
import unnamed.FontEngine;
import unnamed.FragmentLayoutIds;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FriendsProvider;
import unnamed.GlideImageLoader;
import unnamed.ItemHolder;
import unnamed.Logger3;
import unnamed.Logger6;
import unnamed.LogoutMonitor;
import unnamed.MailPluginManager;
import unnamed.MeetingManager;
import unnamed.MessageManager;
import unnamed.MobileContact;
import unnamed.ContactLoadListener;
import unnamed.ContactCache;
import unnamed.MultiSelectCallback2;
import unnamed.NotificationFactory;
import unnamed.OpenApiManager;
import unnamed.PendingActionHelper;
import unnamed.PermissionGuide;
import unnamed.PopupPstnManager;
import unnamed.QyDiskProvider;
import unnamed.SaasLoginManager;
import unnamed.SensitiveInfoHook;
import unnamed.SettingPrefs;
import unnamed.SharedPreferenceUtil;
import unnamed.StringIds4;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.SwipeBackConfig;
import unnamed.SwipeBackFragmentWeaver;
import unnamed.SwipeBackHost;
import unnamed.TabItem;
import unnamed.TaskExecutor2;
import unnamed.ThemeIds;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.WSNewCorpAppDetailCallback;
import unnamed.WebNavigator;

/**
 * Implements the tab, top bar, back stack, slide menu, multi-select, contact-load, end-event and
 * swipe-back callbacks so each source calls straight into this activity. SwitchTab reports
 * selection changes through onTabChanged, onTabDoubleTaped and onTabRepeatedTaped with tab
 * indices, not display positions.
 */
public class WwMainActivity extends SuperActivity implements SwitchTab.TabChangeListener,
        TopBarView.OnButtonClickListener, Callbacks.CommonCallback, androidx.fragment.app.FragmentManager.OnBackStackChangedListener,
        HongbaoLauncherView.LauncherListener, MultiSelectCallback2, ContactPageHost, View.OnClickListener,
        ContactLoadListener, EndEventCenter.Listener, AppItemListener, SwipeBackHost, SlideMenu.SlideMenuCallback {
    /**
     * Delay before doDebugLoading re-runs the workbench check. AppConfig.debugWorkbenchLoading is
     * cleared 800 ms later, at 5800 ms, so the flag is still set when the check starts.
     */
    private static final long DEBUG_LOADING_WORKBENCH_DATE_DELAY = 5000L;
    /**
     * Number of fragment slots. mFragments has this length, and addTabsByTabList stops adding tabs
     * once mMainTabList holds this many.
     */
    public static final int FRAGMENT_COUNT = 5;
    /**
     * Wait in initData before the launch intent is checked for a conversation id to open.
     */
    private static final long HUAWEI_PUSH_CLICK_DELAY = 1500L;
    /**
     * Set by addTabsByTabList when the server tab list is trimmed by dropping tab type 7, and
     * cleared otherwise. It is static, so code outside this instance can read the last result.
     */
    public static boolean IS_HIDE_MYAPPTAB;
    /**
     * Same number as the splash fragment's tag "5". None of the tab-type mappings in this class
     * produces tab index 5, so the tag never clashes with a tab fragment.
     */
    public static final int SPLASH = 5;
    /**
     * Delay before the corp app detail sync that initMainView schedules.
     */
    private static final long SYNC_CORP_APP_DELAY = 2000L;
    public static final int TAB_BASE_COUNT = 3;
    private static final String TAG = "WwMainActivity";
    /**
     * Values of mWorkbenchDataType. It stays unchecked until a cache or network check marks the
     * workbench app valid or invalid. initEnterpriseAppFragment and createWorkbenchTab branch on
     * these values.
     */
    private static final int WORKBRNCH_DATA_TYPE_INVALID = 2;
    private static final int WORKBRNCH_DATA_TYPE_UNCHECK = 0;
    private static final int WORKBRNCH_DATA_TYPE_VALID = 1;
    /**
     * Values of mWorkbenchAppDownloadState and mTabAppDownloadState. Downloading is set when an
     * offline app download starts; success or fail is set when the zip-app download event reports
     * the file id.
     */
    private static final int ZIPAPP_STATE_DOWNLOAD_FAIL = 3;
    private static final int ZIPAPP_STATE_DOWNLOAD_ING = 1;
    private static final int ZIPAPP_STATE_DOWNLOAD_NONE = 0;
    private static final int ZIPAPP_STATE_DOWNLOAD_SUCCESS = 2;
    /**
     * Set once the conversation observer receives its first batch. It is static, so it outlives a
     * single activity instance.
     */
    private static boolean hasLoadConversations;
    /**
     * Window URI of the offline app last shown on tab 3 or tab 4, copied in switchToFragment. It
     * is static, so every instance shares the last value.
     */
    public static MultiWindows_WindowUri mWindowUri;
    private static int[] MAIN_TAB_INDEX_ARRAY = {0, 1, 3, 2, 4};
    /**
     * Static guard for showFloatWindowOnce, so the delayed float-window check is posted at most
     * once per process.
     */
    private static boolean isFirstShowFloat = false;
    /**
     * Fragment holders from the first registered app-extension agent. findExtFragmentByType picks
     * from these by type. The field stays null when initAppExtAgent finds no agent.
     */
    private List<IAppExtAgent.FragmentHolder> fragmentHolders;
    private LoginSplashFragment loginSplashFragment;
    private View mContainerView;
    private Fragment mContent;
    /**
     * True when the bottom-tab layout comes from the domain config. It selects which
     * ConfigManager2 getters supply the focus tab and the tab-app index, and whether the workbench
     * must be validated before it shows.
     */
    private boolean mIsBottomConfigInDomain;
    private View mRootView;
    private SlideMenu mSlideMenu;
    /**
     * Slide-menu content fragment. addSlideMenuFragment sets it; hideSlideMenu clears it after
     * hiding, so the next enable builds a fresh one.
     */
    private Fragment mSlideMenuFragment;
    /**
     * Tab-app (tab 4) config: id, name and content URL (copied by fillTabAppInfo) plus title and
     * icon URLs. When null, both tab-list builders leave tab 4 out of the bar.
     */
    private WwLoginKeys.TabAppDataInfo mTabAppInfo;
    /**
     * Native app item for tab 4. A non-empty offlineAppFileid other than "0" makes the tab an
     * offline zip app instead of a web page.
     */
    private AppItemData mTabAppItemData;
    private Callbacks mUICallbacks;
    /**
     * Number of tabs in the current bar, set in initBottomTab. getFocusTabIndex only accepts
     * configured focus positions below this.
     */
    private int mUiCount;
    /**
     * Workbench (tab 3) app info. When null, tab 3 builds the native enterprise app fragment.
     */
    private WwLoginKeys.TabAppDataInfo mWorkbenchAppInfo;
    /**
     * Native app item for tab 3. Until it arrives, initEnterpriseAppFragment shows a loading
     * fragment instead of the web or offline app.
     */
    private AppItemData mWorkbenchAppItemData;
    private MailPluginTabHelper mailPluginTabHelper;
    private MailPluginTabHelper.UnreadCallbacks.UnreadCountCallback mailPluginUnRendCountListener;
    private MessageDocTabHelper messageDocTabHelper;
    /**
     * Workbench tab view from the last createWorkbenchTab, kept so its title can change without
     * rebuilding the bar.
     */
    private MainBottomTabView workbenchBottomTabView;
    /**
     * Set when the corp app group list reports detail id 11005 as open. addTabsByTabList keeps tab
     * type 3 only when this is set; isSupportMailTab plays the same role for type 2 and detail id
     * 11008.
     */
    private boolean isSupportQyDiskTab = false;
    private boolean isSupportMailTab = false;
    /**
     * Event-center topics this activity registers for in registerEvents and handles in onTPFEvent.
     */
    private String[] mEvent = {"weworklocal.login.event", "event_topic_conversation_list_updata",
            "event_topic_use_sliding_menu_update", ConfigManager2.get().get_LEFT_AVAILABLE_STORE_EVENT(),
            "even_corp_info_changed", "even_fetch_corp_info", "even_switch_account",
            "debug_show_workbench_data_loading_event", "event_topic_show_hide_tab", "handle_auth_msg_finish",
            "EVENT_TOPIC_ZIPAPP_DOWNLOAD", "event_topic_font_level_changed"};
    private SwitchTab mBottomTab = null;
    private ConversationCache mEventCenter = null;
    private HongbaoLauncherView mHongbaoLauncher = null;
    private ContactSelectView mMultiSelectView = null;
    private TextView mBottomMoveToView = null;
    private boolean mIsHideBottomBar = false;
    private MultiWindows_WindowUri mWorkbenchAppWindowUri = null;
    /**
     * Volatile because the zip-app download handler writes it and hands the fragment rebuild to
     * runOnUiThread, while fragment building reads it on the main thread.
     */
    private volatile int mWorkbenchAppDownloadState = 0;
    /**
     * Set when tab 3's content changed while another tab was showing. onTabChanged then empties
     * the tab's slot so a fresh fragment is built on entry.
     */
    private volatile boolean mWorkbenchNeedUpdate = false;
    private MultiWindows_WindowUri mTabAppWindowUri = null;
    private volatile int mTabAppDownloadState = 0;
    private volatile boolean mTabAppNeedUpdate = false;
    /**
     * One of the WORKBRNCH_DATA_TYPE values; starts unchecked.
     */
    private int mWorkbenchDataType = 0;
    /**
     * Tab indices in display order. Position i owns mFragments[i] and the i-th tab view, so tab
     * index 3 at position 2 lives in mFragments[2].
     */
    private List<Integer> mMainTabList = new ArrayList<>();
    /**
     * Tab index (not position) of the last selection, set in onTabChanged. It is -1 before the
     * first selection.
     */
    private int mCurrentFragmentIndex = -1;
    /**
     * Fragments by display position. A null slot is filled the next time switchToFragment shows
     * that tab.
     */
    private Fragment[] mFragments = new Fragment[5];
    private WWProgressDialog mProress = null;
    /**
     * Contacts chosen in select mode. The multi-select view is bound to this same list in
     * initMultiSelectView, and updateSelectedList keeps the order given by findInsertIndex.
     */
    private ArrayList<IContactItem> mSelectedList = new ArrayList<>();
    /**
     * Makes onResume send account message 22 only on the first resume of this instance.
     */
    private boolean isNotifyCloseLoginWindow = false;
    private ApiReportIPCReceiver mApiReportIPCReceiver = new ApiReportIPCReceiver();
    private View mMainBottomTab = null;
    /**
     * Highest tab index. removeTabFragments scans the tags "0" to "7".
     */
    private int mBottomTabIndexMax = 7;
    /**
     * Only the unread-count change is acted on: it recomputes the contact tab badge. The other
     * callbacks have empty bodies.
     */
    private IContactServiceObserver mContactServiceObserver = new IContactServiceObserver() {
        @Override
        public void OnContactListUnradCountChanged(int count, int applyCount, int extraCount) {
            Logger6.info(TAG, "mContactServiceObserver->OnContactListUnradCountChanged()", count, applyCount,
                    extraCount);
            WwMainActivity.refreshUnreadCount(WwMainActivity.this);
        }

        @Override
        public void OnApplyUnReadCountChanged(int count) {
        }

        @Override
        public void OnExtraContactChanged(User user) {
        }

        @Override
        public void OnExtraContactDeleted(long[] ids) {
        }

        @Override
        public void OnExtraContactListChanged() {
        }

        @Override
        public void OnSyncContactFinish(int result, boolean finished) {
        }
    };
    /**
     * Cached flag. Null means it has not been read from ConfigFactory yet; the login event resets
     * it to null so it is read again for the new account.
     */
    private Boolean mShowRedPointOnceRealName = null;
    /**
     * Called when the login user info loads; passes the info to updateSettingsRedPoint.
     */
    public UserInfo.UserInfoUpdateListener mAsycUserInfoUpdateCallback = new UserInfo.UserInfoUpdateListener() {
        @Override
        public void onUserInfoUpdate(User user, UserInfo userInfo) {
            WwMainActivity.onUserInfoChanged(WwMainActivity.this, userInfo);
        }
    };
    /**
     * Creation time, used only in the startup-cost log in initMainView.
     */
    private long startUpTime = System.currentTimeMillis();
    /**
     * Makes the avatar preload run only on the first conversation-list update event that this
     * instance handles.
     */
    private boolean isFirstPreload = true;
    /**
     * Posted on the account-switch event, debounced to 200 ms. It rebuilds the main view and tabs,
     * then 3 s later shows the float window if the gray switch, the gesture password and a
     * non-empty tab list all allow it.
     */
    public Runnable mSwitchAccountTask = new Runnable() {
        private void showFloatWindowIfNeeded() {
            if (GraySwtichKeys.getGetInfoFromFloatingWindowVal()
                    && AccountProvider.get().isGesturePwdPassed_GesturePasswordManager()
                    && WwMainActivity.getMainTabList(WwMainActivity.this) != null
                    && WwMainActivity.getMainTabList(WwMainActivity.this).size() > 0) {
                FloatWindowUtils.getInstance().showFloatWindow();
            }
        }

        @Override
        public void run() {
            WwMainActivity.reloadMainTabs(WwMainActivity.this);
            WwMainActivity.getHandler(WwMainActivity.this).postDelayed(() -> showFloatWindowIfNeeded(), 3000L);
        }
    };
    /**
     * Posted on corp-info events, debounced to 200 ms. It re-evaluates the workbench and tab-app
     * tabs, refreshes the external cloud folder and re-runs the meeting SDK preload.
     */
    public Runnable mCorpChangeTask = new Runnable() {
        @Override
        public void run() {
            WwMainActivity.handleCorpChange(WwMainActivity.this);
            WwMainActivity.refreshCloudServiceFolder(WwMainActivity.this);
            WwMainActivity.preloadTmsSdkFrom(WwMainActivity.this, "corp info change");
        }
    };
    /**
     * Contact list fragment built ahead of time by checkContactDataPreload. switchToFragment
     * reuses it for tab 1 instead of building another.
     */
    public Fragment preContactListFragment = null;
    /**
     * Drives the loading dialog from conversation sync states. State 1 finishes loading; a move
     * from state 3 to state 4 dismisses the dialog and shows the resync dialog. Every change is
     * forwarded to the UI callbacks as code 101.
     */
    private IConversationListObserver mConvListObserver = new IConversationListObserver() {
        @Override
        public void OnSyncStateChanged(int oldState, int newState) {
            Logger6.log(4, TAG, "convSyncState, oldState: " + oldState + ", newState: " + newState);
            if (newState != 3) {
                if (newState == 1) {
                    WwMainActivity.stopUpdateLoadingTask(WwMainActivity.this);
                    WwMainActivity.dismissLoadingProgress(WwMainActivity.this, true);
                } else if (newState == 4 && oldState == 3) {
                    WwMainActivity.stopUpdateLoadingTask(WwMainActivity.this);
                    WwMainActivity.dismissLoadingProgress(WwMainActivity.this, false);
                    WwMainActivity.showReSyncDialogFor(WwMainActivity.this, true);
                }
            }
            WwMainActivity.getUICallbacks(WwMainActivity.this).dispatch(101, 0, 0, null, null);
        }

        // The first added batch ends the fake progress and finishes loading, the same as sync
        // state 1.
        @Override
        public void onAddConversations(Conversation[] conversations) {
            Logger6.debug(TAG, "onAddConversations");
            WwMainActivity.setHasLoadConversations(true);
            WwMainActivity.stopUpdateLoadingTask(WwMainActivity.this);
            WwMainActivity.dismissLoadingProgress(WwMainActivity.this, true);
        }

        @Override
        public void onExitConversation(Conversation conversation) {
            Logger6.debug(TAG, "onExitConversation");
        }

        @Override
        public void OnReconvergeConversation() {
        }

        @Override
        public void OnReloadConvsProperty() {
        }
    };
    /**
     * Turns department sync progress into the loading dialog, department-update events and a
     * contact preload once the sync reaches its end.
     */
    private IDepartmentServiceObserver mDeptServiceObserver = new IDepartmentServiceObserver() {
        @Override
        public void OnSyncStateChanged(SyncDepartmentState oldState, SyncDepartmentState newState) {
            Logger6.info(TAG, "deptSyncState", oldState.state, newState.state, newState.now, newState.total);
            int state = newState.state;
            // State 1 opens the data-loading dialog through showDataLoading, which is a no-op if a
            // dialog already exists; state 3 broadcasts a department update with code 110.
            if (state == 1) {
                WwMainActivity.dismissLoadingDialogAfterSync(WwMainActivity.this);
            } else if (state == 3) {
                WwUtil.getEventCenter().post("event_topic_department_updata", 110, 0, 0, null);
            } else {
                int previousState = oldState.state;
            }
            long now = newState.now;
            long total = newState.total;
            // now equal to total with total above zero marks the end of the sync. For example, 40
            // of 40 reports success, preloads the contact list fragment and the recent contacts,
            // while 0 of 0 does nothing.
            if (now == total && total > 0L) {
                StatisticsUtil.report(78502210, "get_organization_structure_success", 1);
                WwMainActivity.setContactSyncDone(WwMainActivity.this, true);
                ContactNavigator.get().checkAndPreLoadRecentContacts();
            }
        }

        @Override
        public void OnSyncStateTempChanged(SyncDepartmentState oldState, SyncDepartmentState newState) {
            // Temporary state 3 broadcasts the same department-update event as a full state
            // change.
            if (newState.state == 3) {
                WwUtil.getEventCenter().post("event_topic_department_updata", 110, 0, 0, null);
            }
        }

        @Override
        public void OnUserPropertyChanged(long userId) {
            WwUtil.getEventCenter().post("event_topic_user_property_updata", 0, 0, 0, userId);
        }
    };
    /**
     * Main-looper handler for every delayed task in this class. releaseResources removes all of
     * them on destroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fake percentage shown in the loading dialog; it stays in 0 to 99 while the ticker runs.
     */
    private int mLoadingProgress = 0;
    /**
     * Tick interval of mUpdateLoadingTask, in milliseconds.
     */
    private int UPDATE_LOADING_PROGRESS_TIME = 150;
    /**
     * Debug monitor that logs the number of open file descriptors every 5 s and reposts itself
     * until the handler is cleared. onCreate starts it only when FD_MONITOR is on.
     */
    public Runnable getFdCount = new Runnable() {
        @Override
        public void run() {
            Logger6.info("FDCount", new File("/proc/self/fd").list().length);
            WwMainActivity.getHandler(WwMainActivity.this).postDelayed(this, 5000L);
        }
    };
    /**
     * Fake progress ticker. It stops as soon as the conversation sync state is 1; otherwise it
     * adds 1 to 5 and reposts itself while the total is below 100, then clamps the shown value to
     * 99. For example, 97 + 4 = 101 stops the ticker and shows 99 until finishDataLoading shows
     * 100.
     */
    public Runnable mUpdateLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetConversationService().GetSyncState() == 1) {
                WwMainActivity.dismissLoadingProgress(WwMainActivity.this, true);
                return;
            }
            // (int)(random × 5) is 0 to 4, so the step is 1 to 5.
            int step = (int) (Math.random() * 5.0) + 1;
            WwMainActivity.addLoadingProgress(WwMainActivity.this, step);
            if (WwMainActivity.getLoadingProgress(WwMainActivity.this) < 100) {
                WwMainActivity.postLoadingUpdate(WwMainActivity.this);
            }
            WwMainActivity activity = WwMainActivity.this;
            // The clamp comes after the repost check, so an overshoot stops the ticker but the
            // dialog never shows 100 before finishDataLoading does.
            WwMainActivity.setLoadingProgress(activity, Math.min(WwMainActivity.getLoadingProgress(activity), 99));
            WwMainActivity activity2 = WwMainActivity.this;
            WwMainActivity.showLoadingProgress(activity2, WwMainActivity.getLoadingProgress(activity2));
        }
    };
    /**
     * Runs 50 ms after finishDataLoading shows 100. It closes the dialog and shows the
     * conversation list's content again, which showDataLoadingProgress hid. When message
     * encryption is on, it syncs messages 3 s later.
     */
    public Runnable mDissmissLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (WwMainActivity.getProgressDialog(WwMainActivity.this) != null) {
                try {
                    WwMainActivity.getProgressDialog(WwMainActivity.this).dismiss();
                } catch (Exception e) {
                    Logger6.warn(TAG, "dismiss ", e);
                }
                // Nulled even if dismiss threw, so the next showDataLoadingProgress builds a new
                // dialog.
                WwMainActivity.setProgressDialog(WwMainActivity.this, null);
                if (WwMainActivity.getMainTabList(WwMainActivity.this).contains(0)
                        && WwMainActivity.getFragments3(WwMainActivity.this)[WwMainActivity
                        .getMainTabList(WwMainActivity.this).indexOf(0)] != null) {
                    ((SuperFragment) WwMainActivity.getFragments3(WwMainActivity.this)[WwMainActivity
                            .getMainTabList(WwMainActivity.this).indexOf(0)]).showFragmentContent(true);
                }
            }
            if (MessageManager.get().IsEncryptEnable()) {
                TaskExecutor2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NotificationFactory.get().syncMessage();
                    }
                }, 3000L);
            }
        }
    };
    /**
     * True while the contact list is in multi-select mode; only then do the move actions demand a
     * network.
     */
    private boolean mSelectContactMode = false;
    /**
     * Posted through scheduleUploadLocalPhone, which debounces it.
     */
    public Runnable mUploadLocalPhoneTask = new Runnable() {
        @Override
        public void run() {
            ContactCache.getInstance().uploadLocalPhone();
        }
    };
    /**
     * Scratch buffers reused by updateSwipeBackInsets on every call instead of allocating new
     * ones.
     */
    public int[] tabInWinPos = new int[2];
    public Rect shadowDecorInsets = new Rect();

    /**
     * Static pass-throughs: each reads or writes one field or calls one instance method, and the
     * anonymous observers, runnables and callbacks here call them with WwMainActivity.this.
     * Setters return the value they store, and addLoadingProgress returns the new total. Some
     * names differ from what they run, for example clearWorkbenchApp starts the network workbench
     * check and dismissLoadingDialogAfterSync calls showDataLoading.
     */
    public static int addLoadingProgress(WwMainActivity activity, int step) {
        return activity.mLoadingProgress += step;
    }

    public static void postLoadingUpdate(WwMainActivity activity) {
        activity.postUpdateLoading();
    }

    public static void showLoadingProgress(WwMainActivity activity, int progress) {
        activity.showDataLoadingProgress(progress);
    }

    public static WWProgressDialog getProgressDialog(WwMainActivity activity) {
        return activity.mProress;
    }

    public static WWProgressDialog setProgressDialog(WwMainActivity activity, WWProgressDialog progressDialog) {
        activity.mProress = progressDialog;
        return progressDialog;
    }

    public static Fragment[] getFragments3(WwMainActivity activity) {
        return activity.mFragments;
    }

    /**
     * Both getters return mCurrentFragment.
     */
    public static Fragment getCurrentFragment(WwMainActivity activity) {
        return activity.mCurrentFragment;
    }

    public static Fragment getCurrentFragmentSnapshot(WwMainActivity activity) {
        return activity.mCurrentFragment;
    }

    public static boolean setTabAppNeedUpdate(WwMainActivity activity, boolean needUpdate) {
        activity.mTabAppNeedUpdate = needUpdate;
        return needUpdate;
    }

    public static boolean checkTabAppInfoUnchanged(WwMainActivity activity, WwLoginKeys.TabAppDataInfo info,
            AppItemData data) {
        return activity.isTabAppInfoUnchanged(info, data);
    }

    public static AppItemData setWorkbenchAppItemData(WwMainActivity activity, AppItemData data) {
        activity.mWorkbenchAppItemData = data;
        return data;
    }

    public static boolean isWorkbenchAppValid(WwMainActivity activity, WwOpenapi.WSNewCorpAppDetail detail) {
        return activity.isCorpAppDetailValid(detail);
    }

    public static int setWorkbenchDataType(WwMainActivity activity, int dataType) {
        activity.mWorkbenchDataType = dataType;
        return dataType;
    }

    public static void refreshWorkbenchTabOnValid(WwMainActivity activity) {
        activity.onWorkbenchAppValid();
    }

    public static void showWorkbenchTitleOnInvalid(WwMainActivity activity) {
        activity.resetWorkbenchTab();
    }

    public static void checkWorkbenchAppDataNow(WwMainActivity activity) {
        activity.checkWorkbenchAppData();
    }

    public static void updateFragmentAt(WwMainActivity activity, int index) {
        activity.updateFragment(index);
    }

    public static boolean setWorkbenchNeedUpdate(WwMainActivity activity, boolean needUpdate) {
        activity.mWorkbenchNeedUpdate = needUpdate;
        return needUpdate;
    }

    public static AppItemData setTabAppItemData(WwMainActivity activity, AppItemData data) {
        activity.mTabAppItemData = data;
        return data;
    }

    public static int setWorkbenchAppDownloadState(WwMainActivity activity, int state) {
        activity.mWorkbenchAppDownloadState = state;
        return state;
    }

    public static int setTabAppDownloadState(WwMainActivity activity, int state) {
        activity.mTabAppDownloadState = state;
        return state;
    }

    public static void refreshUnreadCount(WwMainActivity activity) {
        activity.updateContactTabUnread();
    }

    public static void onUserInfoChanged(WwMainActivity activity, UserInfo info) {
        activity.updateSettingsRedPoint(info);
    }

    public static WwLoginKeys.TabAppDataInfo getTabAppInfo(WwMainActivity activity) {
        return activity.mTabAppInfo;
    }

    public static WwLoginKeys.TabAppDataInfo setTabAppInfo(WwMainActivity activity,
            WwLoginKeys.TabAppDataInfo info) {
        activity.mTabAppInfo = info;
        return info;
    }

    public static boolean isTabH5Available(WwMainActivity activity, WwLoginKeys.TabAppDataInfo info) {
        return activity.checkTabAppDataAvailableByCache(info);
    }

    public static boolean isWorkbenchAppAvailable(WwMainActivity activity) {
        return activity.checkWorkbenchAppDataByCache();
    }

    /**
     * Runs checkWorkbenchAppDataByNetwork, which marks the workbench valid or invalid from the
     * server answer.
     */
    public static void clearWorkbenchApp(WwMainActivity activity) {
        activity.checkWorkbenchAppDataByNetwork();
    }

    public static SwitchTab getBottomTab(WwMainActivity activity) {
        return activity.mBottomTab;
    }

    public static void rebuildBottomTab(WwMainActivity activity) {
        activity.initBottomTab();
    }

    public static boolean setSupportQyDiskTab(WwMainActivity activity, boolean support) {
        activity.isSupportQyDiskTab = support;
        return support;
    }

    public static boolean setSupportMailTab(WwMainActivity activity, boolean support) {
        activity.isSupportMailTab = support;
        return support;
    }

    public static void uploadLocalPhoneContacts(WwMainActivity activity) {
        activity.uploadLocalPhone();
    }

    /**
     * Runs onSwitchAccount.
     */
    public static void reloadMainTabs(WwMainActivity activity) {
        activity.onSwitchAccount();
    }

    public static void handlePushIntentOf(WwMainActivity activity, Intent intent) {
        activity.handlePushIntent(intent);
    }

    public static Handler getHandler(WwMainActivity activity) {
        return activity.mHandler;
    }

    public static List getMainTabList(WwMainActivity activity) {
        return activity.mMainTabList;
    }

    public static void handleCorpChange(WwMainActivity activity) {
        activity.checkCorpChange();
    }

    public static void refreshCloudServiceFolder(WwMainActivity activity) {
        activity.refreshExternalFolder();
    }

    public static void preloadTmsSdkFrom(WwMainActivity activity, String where) {
        activity.preloadTmsSdk(where);
    }

    /**
     * Registered as a main-queue IdleHandler by initBottomTab. Returning false removes the handler
     * after one run, so the contact preload check runs once per bar build.
     */
    private boolean checkPreloadContactsIdle() {
        checkContactDataPreload(false);
        return false;
    }

    public static boolean setHasLoadConversations(boolean loaded) {
        WwMainActivity.hasLoadConversations = loaded;
        return loaded;
    }

    public static void stopUpdateLoadingTask(WwMainActivity activity) {
        activity.stopUpdateLoading();
    }

    /**
     * Keeps the mail tab badge in step with the mail conversation, only while the plugin is logged
     * in and the conversation is not shielded. On the mail tab, a non-zero count is marked read at
     * once, so the badge stays clear while mail is open. Elsewhere, the stored unread and the
     * badge change when the count changed or fell to zero: 3 to 5 shows 5, while 5 to 5 changes
     * nothing.
     */
    private void updateMailPluginTabUnread(MainBottomTabView view, Conversation conversation, int oldCount,
            int newCount) {
        boolean mailPluginFragment = MailPluginManager.get().isMailPluginFragment(mCurrentFragment);
        boolean mailPluginLogin = MailPluginManager.get().isMailPluginLogin();
        boolean isShield = conversation.getIsShield();
        Logger3.info(TAG, "initMailPluginTabUnReadCount oldCount is ", oldCount, ", newCount is ", newCount,
                ", curTabIsMail is ", mailPluginFragment, ", isShield is ", isShield, ", isMailPluginLogin is ",
                mailPluginLogin);
        if (mailPluginLogin && !isShield) {
            if (mailPluginFragment) {
                if (newCount == 0) {
                    MailPluginManager.get().setMailPluginUnRead(newCount);
                    view.setUnreadNumber(newCount);
                } else {
                    Logger3.debug(TAG, "initMailPluginTabUnReadCount curTabIsMail newCount markRead",
                            mailPluginFragment, newCount);
                    mailPluginTabHelper.markAllRead();
                }
            } else if (!mailPluginFragment && (oldCount != newCount || newCount == 0)) {
                Logger3.debug(TAG, "initMailPluginTabUnReadCount setUnreadNumber newCount is ", newCount);
                MailPluginManager.get().setMailPluginUnRead(newCount);
                view.setUnreadNumber(newCount);
            }
        }
    }

    public static void dismissLoadingProgress(WwMainActivity activity, boolean loadFinished) {
        activity.dismissDataLoadingProgress(loadFinished);
    }

    public static void showReSyncDialogFor(WwMainActivity activity, boolean reloadConversation) {
        activity.showReSyncDialog(reloadConversation);
    }

    public static Callbacks getUICallbacks(WwMainActivity activity) {
        return activity.mUICallbacks;
    }

    public static int getTabIndexOf(WwMainActivity activity) {
        return activity.getCurrentFragmentIndex();
    }

    public static void dismissLoadingDialogAfterSync(WwMainActivity activity) {
        activity.showDataLoading();
    }

    /**
     * Named for sync completion, but it only builds and preloads the contact list fragment if none
     * exists yet.
     */
    public static void setContactSyncDone(WwMainActivity activity, boolean isFirst) {
        activity.checkContactDataPreload(isFirst);
    }

    public static int getLoadingProgress(WwMainActivity activity) {
        return activity.mLoadingProgress;
    }

    public static int setLoadingProgress(WwMainActivity activity, int progress) {
        activity.mLoadingProgress = progress;
        return progress;
    }

    /**
     * Same conditions as in mSwitchAccountTask: gray switch on, gesture password passed, at least
     * one tab.
     */
    private void checkFloatWindowShow() {
        if (GraySwtichKeys.getGetInfoFromFloatingWindowVal()
                && AccountProvider.get().isGesturePwdPassed_GesturePasswordManager()) {
            List<Integer> mainTabList = this.mMainTabList;
            if (mainTabList != null && mainTabList.size() > 0) {
                FloatWindowUtils.getInstance().showFloatWindow();
            }
        }
    }

    public Fragment getContainerFragment() {
        return getSupportFragmentManager().findFragmentById(ViewIds.container);
    }

    /**
     * Returns a tab index, not a display position.
     */
    public final int getCurrentFragmentIndex() {
        return mCurrentFragmentIndex;
    }

    /**
     * Logs the launch extras; a null intent logs nothing, and null extras log a short note.
     */
    public final void logLaunchInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger6.log(4, TAG, "logLaunchInfo bundle is null");
            return;
        }
        Logger6.log(4, TAG, "logLaunchInfo " + extras);
    }

    /**
     * Returns a display position. The configured focus tab is used when it lies in [0, mUiCount).
     * Otherwise AppConfig.defaultFocusTab counts from 1, so a default of 2 with 4 tabs gives
     * position 1. Anything else gives 0.
     */
    public final int getFocusTabIndex() {
        int focusTab;
        if (mIsBottomConfigInDomain) {
            focusTab = ConfigManager2.get().getWw170MobileFocusTab();
        } else {
            focusTab = ConfigManager2.get().getMobileFocusTab();
        }
        if (focusTab >= 0 && focusTab < mUiCount) {
            return focusTab;
        }
        int defaultFocusTab = AppConfig.defaultFocusTab;
        if (defaultFocusTab > 0 && defaultFocusTab <= mUiCount) {
            defaultFocusTab--;
            return defaultFocusTab;
        }
        return 0;
    }

    /**
     * Result of the department chooser (request 113). It moves every selected contact into each
     * chosen department. A null or empty choice does nothing, and exceptions are only logged.
     */
    public final void onSelectDepartmentResult(Intent intent) {
        if (intent == null) {
            Logger6.warn(TAG, "onSelectDepartmentResult null");
            return;
        }
        try {
            IContactItem[] selectedResultFromIntent = ContactSelectRouter.get().getSelectedResultFromIntent(intent);
            Logger6.warn(TAG, "onSelectDepartmentResult size=",
                    selectedResultFromIntent == null ? 0 : selectedResultFromIntent.length);
            if (selectedResultFromIntent == null || selectedResultFromIntent.length == 0) {
                return;
            }
            long[] departmentIds = new long[selectedResultFromIntent.length];
            for (int i = 0; i < selectedResultFromIntent.length; i++) {
                departmentIds[i] = selectedResultFromIntent[i].getItemId();
            }
            // Member ids come from the selection list, department ids from the chooser result, so
            // both arrays are rebuilt on every call.
            long[] memberIds = new long[mSelectedList.size()];
            for (int i = 0; i < mSelectedList.size(); i++) {
                memberIds[i] = mSelectedList.get(i).getItemId();
            }
            doBatchMoveMember2(memberIds, departmentIds);
        } catch (Exception e) {
            Logger6.warn(TAG, "onSelectDepartmentResult err: ", e);
        }
    }

    @Override
    public void onMultiViewSelectedDone() {
        // The network is required only in select-contact mode; otherwise the move flow starts at
        // once.
        if (mSelectContactMode && !NetworkUtil.isNetworkAvailable()) {
            Logger6.warn(TAG, "onMultiViewSelectedDone true: no network");
            DialogUtil.showAlert(this, null, WwUtil.getString(StringIds4.networkUnavailable),
                    WwUtil.getString(StringIds4.ok), null, null);
            return;
        }
        onMoveToConfirmed();
    }

    /**
     * Returns the fragment of the first holder with the given type and a non-null fragment.
     * Returns null before initAppExtAgent has found an agent or when nothing matches.
     */
    @Nullable
    public final Fragment findExtFragmentByType(@IAppExtAgent.AppExtFragmentType int type) {
        List<IAppExtAgent.FragmentHolder> holders = this.fragmentHolders;
        if (holders == null) {
            return null;
        }
        for (IAppExtAgent.FragmentHolder holder : holders) {
            if (holder.type == type) {
                Fragment fragment = holder.fragment;
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the detail of the fixed app id 10085. MeetingManager's preload and login start only
     * when that request succeeds, the app is available and its homeInfo is empty; other outcomes
     * are only logged. where labels the caller in every log line.
     */
    public final void preloadTmsSdk(String where) {
        OpenApiManager.get().getOneCorpAppDetail(10085L, (errorCode, detail) -> {
            if (errorCode == 0 && detail != null) {
                boolean appAvailable = OpenApiManager.get().isAppAvailable(10085L);
                String homeInfo = StringUtils3.bytesToString(detail.homeInfo);
                Logger6.info(TAG, "preloadAndLoginTMSDK", "meetingAvailable", appAvailable, "homeInfo", homeInfo,
                        "where", where);
                if (appAvailable && StringUtils3.isEmpty(homeInfo)) {
                    MeetingManager.get().preloadAndLogin(where)
                            .done(result -> Logger6.info(TAG, "preloadAndLoginTMSDK success", "where", where))
                            .fail(error -> Logger6.info(TAG, "preloadAndLoginTMSDK fail", error, "where", where));
                } else {
                    Logger6.info(TAG,
                            "preloadAndLoginTMSDK meeting is not available or homeInfo not empty, don't preload",
                            "where", where);
                }
                return;
            }
            Logger6.info(TAG, "preloadAndLoginTMSDK fail errorCode", errorCode, detail == null);
        });
    }

    @Override
    public void onMenuReset() {
        // Opens the slide menu when one is bound.
        if (mSlideMenu != null) {
            Log.d(TAG, "open SlideMenu");
            mSlideMenu.openMenu();
        }
    }

    /**
     * Enabling adds the menu fragment if it is missing; disabling hides it and drops the
     * reference. The switch is set first because both helpers read getEnableSlideMenu.
     */
    @Override
    public void setMenuEnabled(boolean enabled) {
        SlideMenu slideMenu = this.mSlideMenu;
        if (slideMenu != null) {
            slideMenu.setEnableSlideMenu(enabled);
            if (enabled) {
                addSlideMenuFragment();
            } else {
                hideSlideMenu();
            }
        }
    }

    /**
     * Only the index is set here. updateTabIcon2 applies the contact icon and title after the bar
     * is built, by finding tab 1's position.
     */
    public final MainBottomTabView createContactTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(1);
        return mainBottomTabView;
    }

    /**
     * Warms the image cache with up to 9 avatar URLs per conversation, in sorted order. A
     * conversation's loop stops at its first invalid or empty URL. A conversation with exactly one
     * avatar passes a different load argument than a multi-avatar one.
     */
    public final void preloadRecentConversations() {
        for (ConversationItem2 conversationItem : MessageManager.get().getSortedConversationList()) {
            List<String> avatarUrls = conversationItem.getAvatarUrls();
            int size = avatarUrls.size();
            boolean single = size == 1;
            for (int i = 0; i < 9 && i < avatarUrls.size(); i++) {
                String url = avatarUrls.get(i);
                if (!StringUtils3.isValidUrl(url) || TextUtils.isEmpty(url)) {
                    break;
                }
                GlideImageLoader.loadDrawableWithAuth(WwUtil.appContext, url, -1, single ? 4 : 1, null).preload();
            }
        }
    }

    @Override
    public void onLoadContactFinished(int loadType, List<MobileContact> list, boolean finished) {
        // Partial batches that are empty are ignored; an update load or a full load schedules the
        // debounced phone upload.
        Logger6.debug(TAG, "onLoadContacFinished: ", loadType, finished,
                list == null ? "null" : Integer.valueOf(list.size()));
        boolean empty = list == null || list.size() <= 0;
        if (!finished && empty) {
            return;
        }
        if (loadType == ContactCache.LOAD_TYPE_UPDATE || loadType == ContactCache.LOAD_TYPE_FULL) {
            scheduleUploadLocalPhone();
        }
    }

    /**
     * The title is the tab app's decoded tabTitle, or empty when missing or blank. Server icons
     * are used only when both the selected and the default URL are present; otherwise the built-in
     * icon is used. With no tab app info, the view gets no image and an empty title.
     */
    public final MainBottomTabView createTabAppTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(4);
        WwLoginKeys.TabAppDataInfo tabAppInfo = this.mTabAppInfo;
        String title = "";
        if (tabAppInfo != null) {
            String tabTitle = StringUtil.decode(tabAppInfo.tabTitle);
            if (!StringUtils3.isBlank(tabTitle)) {
                title = tabTitle;
            }
            String iconSelectedUrl = StringUtil.decode(this.mTabAppInfo.iconSelectedUrl);
            String iconDefaultUrl = StringUtil.decode(this.mTabAppInfo.iconDefaultUrl);
            if (!StringUtils3.isBlank(iconSelectedUrl) && !StringUtils3.isBlank(iconDefaultUrl)) {
                mainBottomTabView.updateImage(iconSelectedUrl, DrawableIds.tabAppIconSelected, iconDefaultUrl,
                        DrawableIds.tabAppIconDefault);
            } else {
                mainBottomTabView.setImage(DrawableIds.tabAppIcon);
            }
        }
        mainBottomTabView.setTitle(title);
        return mainBottomTabView;
    }

    /**
     * Full rebuild of the bar. Tab views and fragment slots are cleared and every tab-tagged
     * fragment is removed before initBottomTab runs, so its restoreFragments step cannot pick up
     * the old fragments.
     */
    public final void resetBottomTab() {
        ViewGroup bottomTab = this.mBottomTab;
        if (bottomTab != null) {
            bottomTab.removeAllViews();
            // A fresh array, so no slot still points at a fragment being removed.
            mFragments = new SuperFragment[5];
            this.mBottomTab.clearTabs();
            removeTabFragments();
            initBottomTab();
            DocConversationManager.get().init();
        }
    }

    @Override
    public void onMenuClosed() {
        // Clears the selection state of the menu fragment and asks the conversation list to
        // refresh with code 132.
        EnterpriseMgrProvider.get().setSelectState(mSlideMenuFragment, false);
        WwUtil.getEventCenter().post("event_topic_conversation_updata", 132, 0, 0, null);
    }

    /**
     * Opens the conversation named by the extra_key_conversation_id extra. The id must parse as a
     * number and map to an active, undeleted conversation. A missing or non-numeric id makes
     * parseLong throw NumberFormatException, which is caught.
     */
    public final void handlePushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (!extras.keySet().contains("extra_key_conversation_id")) {
            return;
        }
        String conversationId = extras.getString("extra_key_conversation_id");
        try {
            long remoteId = Long.parseLong(conversationId);
            ConversationItem2 conversationItem = MessageManager.get().getConversationItemByRemoteId(remoteId);
            if (conversationItem == null) {
                Logger6.error(TAG, "getHWPushIntentData item == null");
                return;
            }
            if (!conversationItem.isActive() || conversationItem.isDeleted()) {
                return;
            }
            startActivity(LogoutMonitor.buildConversationIntent(conversationItem.getLocalId(), conversationItem));
        } catch (Exception e) {
            Log.i(TAG, "push conversationId is null");
        }
    }

    public final void refreshJsWebTopColor() {
        // Only a JS web fragment on screen is recolored.
        if (WebNavigator.get().isJsWebFragment(mCurrentFragment)) {
            Logger6.debug(TAG, "refreshJsWebFragmentTopColor");
            WebNavigator.get().updatePageColor_JsWebFragment(mCurrentFragment, true);
        }
    }

    public final MainBottomTabView createMailPluginTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(6);
        mainBottomTabView.setImage(DrawableIds.mailTabIcon);
        mainBottomTabView.setTitle(WwUtil.getString(StringIds4.tabMail));
        return mainBottomTabView;
    }

    /**
     * Registers for every topic in mEvent, adds the contact observer when a profile exists, starts
     * listening for end events and preloads the meeting SDK. unregisterEvents undoes the first
     * two; onDestroy undoes the end-event listener.
     */
    public final void registerEvents() {
        if (mEventCenter == null) {
            mEventCenter = WwUtil.getEventCenter();
        }
        mEventCenter.register(this, mEvent);
        if (FeatureSwitch.hasCurrentProfile()) {
            ContactService.getService().addContactServiceObserver(mContactServiceObserver);
        }
        EndEventCenter.getInstance().register(this);
        preloadTmsSdk("WwMainActivity registEvent");
    }

    public final MainBottomTabView createConversationTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(0);
        mainBottomTabView.setImage(DrawableIds.messageTabIcon);
        mainBottomTabView.setTitle(WwUtil.getString(StringIds4.tabMessage));
        return mainBottomTabView;
    }

    /**
     * Mirror of registerDataObservers; skipped when there is no current profile.
     */
    public final void unregisterDataObservers() {
        if (!FeatureSwitch.hasCurrentProfile()) {
            Logger6.debug(TAG, "removeDataLoadingObserver false");
            return;
        }
        ServiceManager serviceManager = Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager();
        Logger6.debug(TAG, "removeDataLoadingObserver true");
        MessageManager.get().removeConversationListObserver(mConvListObserver);
        serviceManager.GetDepartmentService().RemoveObserver(mDeptServiceObserver);
    }

    /**
     * Sums the recommend counts for kinds 5 and 1 and the unread count of the recommend-notify
     * conversation. Returns 0 when new contacts are not shown.
     */
    public final int getNewRecommendCount() {
        if (EnterpriseMgrProvider.get().isShowNewContact()) {
            int newRecommendNum = FriendsProvider.get().getNewRecommendNum(5)
                    + FriendsProvider.get().getNewRecommendNum(1);
            int newRecommendNotifyConversationDisplayUnreadCount = ConversationManager2.get()
                    .getNewRecommendNotifyConversationDisplayUnreadCount();
            Logger6.info(TAG, "getNewRecommendNum()", newRecommendNum,
                    newRecommendNotifyConversationDisplayUnreadCount);
            return newRecommendNum + newRecommendNotifyConversationDisplayUnreadCount;
        }
        return 0;
    }

    /**
     * Tries a synchronous commit so the fragment is gone when this returns. If that throws, it
     * falls back to a normal commit, and a second failure is ignored.
     */
    public final void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (Throwable e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Throwable ignored) {
            }
        }
    }

    public final MainBottomTabView createMessageDocTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(7);
        mainBottomTabView.setImage(DrawableIds.docTabIcon);
        mainBottomTabView.setTitle(WwUtil.getString(StringIds4.tabDoc));
        return mainBottomTabView;
    }

    /**
     * Acts only once the menu has been disabled: it hides the fragment and forgets it, so
     * re-enabling builds a new one.
     */
    public final void hideSlideMenu() {
        if (mSlideMenuFragment == null) {
            return;
        }
        SlideMenu slideMenu = this.mSlideMenu;
        if (slideMenu != null && !slideMenu.getEnableSlideMenu()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mSlideMenuFragment);
            transaction.commitAllowingStateLoss();
            mSlideMenuFragment = null;
        }
    }

    public final MainBottomTabView createSettingsTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(2);
        mainBottomTabView.setImage(DrawableIds.settingTabIcon);
        mainBottomTabView.setTitle(WwUtil.getString(StringIds4.tabSetting));
        return mainBottomTabView;
    }

    /**
     * The hide and the remove go into one transaction. hideSplashFragment also calls the splash's
     * hideFragment before the removal is committed.
     */
    public final void removeSplashFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideSplashFragment(transaction);
        LoginSplashFragment splashFragment = this.loginSplashFragment;
        if (splashFragment != null) {
            transaction.remove(splashFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onMenuDragging() {
        if (mSlideMenu != null) {
            Log.d(TAG, "close SlideMenu");
            mSlideMenu.closeMenu();
        }
    }

    @Override
    public void onContactRemoved(IContactItem item) {
        // Keeps the selection list, the move button and a visible contact list in step after a
        // contact leaves the selection.
        updateSelectedList(item, false);
        setMoveToVisible(true);
        if (ContactNavigator.get().instanceofContactListFragment(mCurrentFragment)) {
            ContactNavigator.get().notifyDataSetChanged_ContactListFragment(mCurrentFragment);
        }
    }

    public Corpinfo.TabAppInfo getTabAppInfoFromCorp() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().tabapp;
    }

    /**
     * Removes every SuperFragment tagged "0" to "7" in one transaction, synchronously if possible.
     * All errors are logged, never thrown.
     */
    public final void removeTabFragments() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
            for (int i = 0; i <= mBottomTabIndexMax; i++) {
                Fragment fragment = supportFragmentManager.findFragmentByTag("" + i);
                if (fragment != null && fragment instanceof SuperFragment) {
                    Log.i(TAG, "resetFragment index:" + i);
                    transaction.remove(fragment);
                }
            }
            try {
                transaction.commitNowAllowingStateLoss();
            } catch (Throwable e) {
                Logger6.error(TAG, "showFragment commitNowAllowingStateLoss failed", e.getMessage());
                try {
                    transaction.commitAllowingStateLoss();
                } catch (Throwable e2) {
                    Logger6.error(TAG, "showFragment commitAllowingStateLoss failed", e2.getMessage());
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "resumeFragment", e);
        }
    }

    /**
     * Result of loadWorkbenchAppInfo. Null clears the workbench fields and rebuilds the bar, but
     * only if a workbench was set. Unchanged id, name and URL returns early. Otherwise the info is
     * refilled, the title comes from the corp workbench config and the data is stored. An offline
     * app (file id non-empty and not "0") starts downloading and waits for the download event; any
     * other app rebuilds tab 3 at once.
     */
    @Override
    public void onAppItemSelected(AppItemData appItemData) {
        Logger6.info(TAG, "on fetch app info finish");
        if (appItemData == null) {
            if (mWorkbenchAppInfo != null) {
                mWorkbenchAppInfo = null;
                this.mWorkbenchAppItemData = null;
                mWorkbenchAppDownloadState = 0;
                mWorkbenchNeedUpdate = false;
                initBottomTab();
            }
            return;
        }
        Logger6.info(TAG, "onFetchAppInfo", appItemData.toString());
        if (isTabAppInfoUnchanged(mWorkbenchAppInfo, appItemData)) {
            Logger6.info(TAG, "workbench app not change,no need init bottom tab");
            return;
        }
        if (mWorkbenchAppInfo == null) {
            mWorkbenchAppInfo = new WwLoginKeys.TabAppDataInfo();
        }
        fillTabAppInfo(appItemData, mWorkbenchAppInfo);
        Corpinfo.TabAppInfo workbenchAppInfoFromCorp = getWorkbenchAppInfoFromCorp();
        if (workbenchAppInfoFromCorp != null) {
            mWorkbenchAppInfo.tabTitle = workbenchAppInfoFromCorp.tabTitle;
        }
        updateWorkbenchBottomTabTitle();
        refreshBottomTabBadges();
        // Stored before updateFragment(3), which builds the tab from it.
        this.mWorkbenchAppItemData = appItemData;
        if (!appItemData.offlineAppFileid.isEmpty() && !appItemData.offlineAppFileid.equals("0")) {
            mWorkbenchAppDownloadState = 1;
            downloadOfflineApp2(appItemData);
        } else {
            updateFragment(3);
        }
    }

    /**
     * Position at which initBottomTab inserts tab 4, from the domain or the plain config.
     */
    public final int getTabAppIndexConfig() {
        if (mIsBottomConfigInDomain) {
            return ConfigManager2.get().getWw170TabAppIndex();
        }
        return ConfigManager2.get().getTabH5AppIndex();
    }

    /**
     * Puts fragments that the FragmentManager still holds under each listed tab's tag back into
     * their slots and re-attaches the slide-menu callback, so switchToFragment does not build
     * duplicates.
     */
    public final void restoreFragments() {
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < mMainTabList.size(); i++) {
            Fragment fragment = supportFragmentManager.findFragmentByTag("" + String.valueOf(mMainTabList.get(i)));
            if (fragment != null) {
                Logger6.warn(TAG, "resumeFragment ", i);
                if (fragment instanceof SuperFragment) {
                    ((SuperFragment) fragment).addSlideMenuCallback(this);
                }
                mFragments[i] = fragment;
            }
        }
    }

    public Corpinfo.TabAppInfo getWorkbenchAppInfoFromCorp() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().workbench;
    }

    /**
     * Fallback order when the server tab list is empty: conversations, contacts, workbench,
     * settings.
     */
    public final void addDefaultTabs() {
        mMainTabList.add(Integer.valueOf(0));
        mMainTabList.add(Integer.valueOf(1));
        mMainTabList.add(Integer.valueOf(3));
        mMainTabList.add(Integer.valueOf(2));
    }

    /**
     * The view changes only when it is bound, but the selection list always changes.
     */
    public final void updateMultiSelect(IContactItem item, boolean selected, boolean animate) {
        ContactSelectView multiSelectView = this.mMultiSelectView;
        if (multiSelectView != null) {
            if (selected) {
                multiSelectView.setItemSelected(item, true);
            } else {
                multiSelectView.setItemSelected(item, false);
            }
            setMoveToVisible(true);
        }
        updateSelectedList(item, selected);
    }

    /**
     * Adds the menu fragment once, and only while the menu is enabled.
     */
    public void addSlideMenuFragment() {
        if (mSlideMenuFragment != null) {
            return;
        }
        SlideMenu slideMenu = this.mSlideMenu;
        if (slideMenu != null && slideMenu.getEnableSlideMenu()) {
            mSlideMenuFragment = EnterpriseMgrProvider.get().newInstance_EnterpriseListNotifyFragment(this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(ViewIds.slideMenuContainer, mSlideMenuFragment);
            transaction.show(mSlideMenuFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Debounced: a new call cancels a pending upload and restarts the 50 ms wait.
     */
    public final void scheduleUploadLocalPhone() {
        mHandler.removeCallbacks(mUploadLocalPhoneTask);
        mHandler.postDelayed(mUploadLocalPhoneTask, 50L);
    }

    /**
     * Does nothing while the splash fragment (tag "5") exists. The first call creates the dialog,
     * resets progress to 0, hides the conversation list's content and starts the ticker. Later
     * calls only show the dialog if needed and update its text; a progress of 42 becomes the
     * loading string formatted with 42.
     */
    public final void showDataLoadingProgress(int progress) {
        if ((SuperFragment) getSupportFragmentManager().findFragmentByTag("5") != null) {
            return;
        }
        if (mProress == null) {
            mProress = WWProgressDialog.createSoftRefDialog(this, null, null);
            mLoadingProgress = 0;
            if (mMainTabList.contains(0) && mFragments[mMainTabList.indexOf(0)] != null) {
                ((SuperFragment) mFragments[mMainTabList.indexOf(0)]).showFragmentContent(false);
            }
            postUpdateLoading();
        }
        try {
            if (!mProress.isShowing()) {
                Logger6.debug(TAG, "showDataLoadingProgress");
                mProress.show();
            }
        } catch (Exception e) {
            Logger6.warn(TAG, "show ", e);
        }
        String message = WwUtil.formatString(StringIds4.loadingProgress, progress);
        mProress.setMessage(message);
    }

    /**
     * Starts a full contact load and listens for its result; onLoadContactFinished schedules the
     * upload again when the load completes.
     */
    public final void uploadLocalPhone() {
        ContactCache.getInstance().load(ContactCache.LOAD_TYPE_FULL, null);
        ContactCache.getInstance().addListener(this);
        scheduleUploadLocalPhone();
    }

    /**
     * Shows the fragment for tab index `index` and hides every other slot in one transaction,
     * creating the fragment when its slot is empty. It also hides the splash, lets the stack
     * fragment show on tab 1, records the offline window URI for tabs 3 and 4, and returns the
     * shown fragment. A tab index missing from mMainTabList gives indexOf -1, passes the guard and
     * matches no slot, so every slot is hidden.
     */
    public Fragment switchToFragment(int index) {
        Integer conversationTab = 0;
        if (index >= 0 && mMainTabList.indexOf(index) < 5) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment shownFragment = null;
            // Walks all five slots, not only the listed tabs, so leftover fragments are hidden
            // too.
            for (int i = 0; i < 5; i++) {
                Fragment tabFragment = mFragments[i];
                SlideMenu slideMenu = this.mSlideMenu;
                // Only the conversation tab keeps the slide menu; any other tab closes it, hides
                // its fragment and disables it.
                if (slideMenu != null && index != 0) {
                    slideMenu.closeMenu();
                    Fragment slideMenuFragment = this.mSlideMenuFragment;
                    if (slideMenuFragment != null) {
                        transaction.hide(slideMenuFragment);
                    }
                    this.mSlideMenu.setEnableSlideMenu(false);
                } else if (index == 0) {
                    Fragment slideMenuFragment = this.mSlideMenuFragment;
                    if (slideMenuFragment != null) {
                        transaction.show(slideMenuFragment);
                    }
                }
                // Builds the missing fragment for the slot that holds this tab index.
                if (tabFragment == null && i == mMainTabList.indexOf(Integer.valueOf(index))) {
                    Logger6.warn(TAG, "showFragment", "fragment is null : ", index);
                    createFragment:
                    {
                        // Tab index to fragment factory. An unknown index leaves tabFragment null
                        // and skips setting shownFragment.
                        switch (index) {
                            case 0: {
                                tabFragment = MessageManager.get().getNewConversationListFragment();
                                SuperFragment conversationFragment = (SuperFragment) tabFragment;
                                conversationFragment.addCallback(this);
                                conversationFragment.addSlideMenuCallback(this);
                                break;
                            }
                            case 1:
                                // Reuses the contact list preloaded by checkContactDataPreload
                                // when there is one.
                                tabFragment = preContactListFragment;
                                if (tabFragment == null) {
                                    tabFragment = ContactNavigator.get().initContactListFragment(this);
                                }
                                break;
                            case 2:
                                tabFragment = ConfigManager2.get().initMainSettingFragment();
                                break;
                            case 3:
                                tabFragment = initEnterpriseAppFragment();
                                break;
                            case 4:
                                tabFragment = initH5AppTabFragment();
                                break;
                            case 6:
                                tabFragment = MailPluginManager.get().getMailPluginFragment(this);
                                break;
                            case 7:
                                tabFragment = QyDiskProvider.get().initQyDiskHomePageFragment();
                                break;
                            default:
                                Logger6.warn(TAG, "showFragment", "invalid index", index);
                                break createFragment;
                        }
                        shownFragment = tabFragment;
                    }
                    mFragments[i] = tabFragment;
                    // The tag is the tab index, which restoreFragments and removeTabFragments look
                    // up later.
                    String tag = "" + index;
                    Logger6.warn(TAG, "showFragment", "add fragment : ", index, tag);
                    try {
                        Fragment fragmentFindByTag = getSupportFragmentManager().findFragmentByTag(tag);
                        Logger6.warn(TAG, "showFragment", "fragment.isAdded : ", tabFragment.isAdded(),
                                "fragmentFindByTag : ", fragmentFindByTag, "fragment class : ",
                                tabFragment.getClass());
                        // Adds only if neither this fragment nor another under the same tag is
                        // attached.
                        if (!tabFragment.isAdded() && fragmentFindByTag == null) {
                            transaction.add(ViewIds.container, tabFragment, tag);
                            Logger6.warn(TAG, "showFragment", "add fragment only");
                        } else {
                            // A different fragment still holds the tag, such as the one
                            // updateFragment is replacing. It is swapped out in this same
                            // transaction.
                            if (!tabFragment.isAdded() && fragmentFindByTag != null
                                    && !tabFragment.equals(fragmentFindByTag)) {
                                transaction.remove(fragmentFindByTag);
                                transaction.add(ViewIds.container, tabFragment, tag);
                                Logger6.warn(TAG, "showFragment", "remove fragmentFindByTag and add fragment");
                            }
                            Logger6.error(TAG, "showFragment", "add fragment err", tabFragment.isAdded(),
                                    fragmentFindByTag);
                        }
                    } catch (Exception e) {
                        Logger6.error(TAG, "showFragment", "add fragment err", e.getMessage());
                    }
                }
                if (tabFragment != null) {
                    // Slots other than the target are hidden and told through hideFragment; the
                    // target is shown and told through showFragment.
                    if (mMainTabList.indexOf(Integer.valueOf(index)) != i) {
                        try {
                            transaction.hide(tabFragment);
                            if (tabFragment instanceof SuperFragment) {
                                ((SuperFragment) tabFragment).hideFragment();
                            }
                        } catch (Throwable e) {
                            Logger6.warn(TAG, "showFragment index: ", index, e);
                        }
                    } else {
                        shownFragment = tabFragment;
                        try {
                            transaction.show(tabFragment);
                            if (tabFragment instanceof SuperFragment) {
                                ((SuperFragment) tabFragment).showFragment();
                            }
                        } catch (Throwable e) {
                            Logger6.warn(TAG, "showFragment index: ", index, e);
                        }
                    }
                }
            }
            hideSplashFragment(transaction);
            showStackFragment(transaction, 1 == index);
            // A synchronous commit, so callers see the fragment attached at once; falls back to a
            // posted commit if it throws.
            try {
                transaction.commitNowAllowingStateLoss();
            } catch (Throwable e) {
                Logger6.error(TAG, "showFragment commitNowAllowingStateLoss failed", e);
                try {
                    transaction.commitAllowingStateLoss();
                } catch (Throwable e2) {
                    Logger6.error(TAG, "showFragment commitAllowingStateLoss failed", e2);
                }
            }
            // Window URI of the offline app (null for web content), set only for tabs 4 and 3.
            if (index == 4) {
                mWindowUri = mTabAppWindowUri;
            } else if (index == 3) {
                mWindowUri = mWorkbenchAppWindowUri;
            }
            // Registers the conversation list fragment with mUICallbacks on every switch, so
            // dispatched UI codes such as 101 reach it.
            if (mMainTabList.contains(conversationTab)) {
                mUICallbacks.add((SuperFragment) mFragments[mMainTabList.indexOf(conversationTab)]);
            }
            return shownFragment;
        }
        Logger6.warn(TAG, "showFragment", index);
        return null;
    }

    public void hideAllConversation(boolean hide) {
        Fragment fragment = getmCurrentFragment();
        // Acts only when the current fragment is the conversation list.
        if (ConversationManager2.get().isConversationListFragment(mCurrentFragment)) {
            ConversationManager2.get().hideAllConversation(fragment, hide);
        }
    }

    /**
     * Clears the conversation-initializing flag, then returns if the network is available, so the
     * retry dialog is built only when offline. Retry is the positive button (-1): it refetches the
     * session list or resyncs departments, depending on reloadConversation, and then shows the
     * loading dialog.
     */
    public final void showReSyncDialog(boolean reloadConversation) {
        Logger6.log(4, TAG, "showReSyncDialog reloadConv: " + reloadConversation + " vid: " + FeatureSwitch.getVid());
        MessageManager.get().setConversationInitializing(false);
        if (NetworkUtil.isNetworkAvailable()) {
            return;
        }
        mDialog = DialogUtil.createAlert(this, null, null, WwUtil.getString(StringIds4.networkUnavailable), 32767,
                WwUtil.getString(StringIds4.retry), WwUtil.getString(StringIds4.cancel), false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == -1) {
                            ServiceManager serviceManager = Application.getInstance().GetProfileManager()
                                    .GetCurrentProfile().getServiceManager();
                            if (reloadConversation) {
                                serviceManager.GetConversationService().FetchSessionList(0, null);
                            } else {
                                ContactNavigator.get().SyncDepartment_DepartmentManager(true);
                            }
                            WwMainActivity.dismissLoadingDialogAfterSync(WwMainActivity.this);
                        }
                    }
                });
    }

    @Override
    public boolean isMenuVisible() {
        SlideMenu slideMenu = this.mSlideMenu;
        if (slideMenu != null) {
            return slideMenu.isOpen();
        }
        return false;
    }

    /**
     * Cancels a pending progress tick; the dialog itself stays until dismissed.
     */
    public final void stopUpdateLoading() {
        mHandler.removeCallbacks(mUpdateLoadingTask);
    }

    /**
     * Adds the hide to the caller's transaction and calls the splash's hideFragment; failures are
     * logged.
     */
    public final void hideSplashFragment(FragmentTransaction transaction) {
        try {
            if (loginSplashFragment != null) {
                Logger6.log(4, TAG, "hideSplashFragment");
                transaction.hide(loginSplashFragment);
                loginSplashFragment.hideFragment();
            }
        } catch (Throwable e) {
            Logger6.warn(TAG, "hide loginSplashFragment", e);
        }
    }

    /**
     * Posted once, after SYNC_CORP_APP_DELAY.
     */
    public final void scheduleSyncCorpAppDetail() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger6.info(TAG, "syncCorpAppDetail start.");
                OpenApiManager.get().syncCorpAppDetail();
            }
        }, SYNC_CORP_APP_DELAY);
    }

    @Override
    public void onContactItemSelected(SuperFragment fragment, IContactItem item, boolean selected) {
        updateMultiSelect(item, selected, true);
    }

    @Override
    public boolean isConversationTabShowing() {
        return isConversationFragmentShown();
    }

    /**
     * Runs only when the tab app is enabled and the corp has tab app config. It then loads the
     * native app item and handles it like the workbench: null data clears tab-app state and
     * rebuilds the bar; unchanged data returns; new data is copied into mTabAppInfo with the corp
     * tab title and the bar is rebuilt.
     */
    public final void loadTabAppInfo() {
        boolean showTabApp = ConfigManager2.get().isShowTabApp();
        Logger6.log(4, TAG, "isShowTabapp is:" + showTabApp);
        if (!showTabApp) {
            return;
        }
        Corpinfo.TabAppInfo tabAppInfo = getTabAppInfoFromCorp();
        Logger6.logArgs(4, TAG, "tabAppInfo is null :", tabAppInfo == null);
        if (tabAppInfo == null) {
            return;
        }
        MessageManager.get().getAppInfoFromNative(tabAppInfo.appid, new AppItemListener() {
            @Override
            public void onAppItemSelected(AppItemData data) {
                Logger6.info(TAG, "UpdateH5AppItem on fetch app info finish");
                if (data == null) {
                    if (WwMainActivity.getTabAppInfo(WwMainActivity.this) != null) {
                        WwMainActivity.setTabAppInfo(WwMainActivity.this, null);
                        WwMainActivity.setTabAppItemData(WwMainActivity.this, null);
                        WwMainActivity.setTabAppDownloadState(WwMainActivity.this, 0);
                        WwMainActivity.setTabAppNeedUpdate(WwMainActivity.this, false);
                        WwMainActivity.rebuildBottomTab(WwMainActivity.this);
                    }
                    return;
                }
                WwMainActivity activity = WwMainActivity.this;
                if (WwMainActivity.checkTabAppInfoUnchanged(activity, WwMainActivity.getTabAppInfo(activity), data)) {
                    Logger6.info(TAG, "h5 tab app not change,no need init bottom tab");
                    return;
                }
                if (WwMainActivity.getTabAppInfo(WwMainActivity.this) == null) {
                    WwMainActivity.setTabAppInfo(WwMainActivity.this, new WwLoginKeys.TabAppDataInfo());
                }
                WwMainActivity activity2 = WwMainActivity.this;
                activity2.fillTabAppInfo(data, WwMainActivity.getTabAppInfo(activity2));
                WwMainActivity.getTabAppInfo(WwMainActivity.this).tabTitle = tabAppInfo.tabTitle;
                // The bar is rebuilt with the new title before the item data is stored. Tab 4's
                // fragment is refreshed afterwards, by updateFragmentAt or, for offline apps, by
                // the download event.
                WwMainActivity.rebuildBottomTab(WwMainActivity.this);
                WwMainActivity.setTabAppItemData(WwMainActivity.this, data);
                if (!data.offlineAppFileid.isEmpty() && !data.offlineAppFileid.equals("0")) {
                    WwMainActivity.setTabAppDownloadState(WwMainActivity.this, 1);
                    WwMainActivity.this.downloadOfflineApp2(data);
                } else {
                    WwMainActivity.updateFragmentAt(WwMainActivity.this, 4);
                }
            }
        });
    }

    /**
     * Needs a current profile, since both services hang off it; without one it only logs.
     */
    public final void registerDataObservers() {
        if (!FeatureSwitch.hasCurrentProfile()) {
            Logger6.debug(TAG, "addDataLoadingObserver false");
            return;
        }
        ServiceManager serviceManager = Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager();
        Logger6.debug(TAG, "addDataLoadingObserver true");
        MessageManager.get().addConversationListObserver(mConvListObserver);
        serviceManager.GetDepartmentService().AddObserver(mDeptServiceObserver);
    }

    /**
     * Uses only the first registered agent and hands it an empty AppExtFunc. An empty list leaves
     * fragmentHolders null.
     */
    public final void initAppExtAgent() {
        if (WebNavigator.get().getCheckPassedRegisterList().size() <= 0) {
            return;
        }
        IAppExtAgent agent = (IAppExtAgent) WebNavigator.get().getCheckPassedRegisterList().get(0);
        agent.setAppExtFunc(new AppExtFunc() {
        });
        fragmentHolders = agent.getFragmentHolders();
    }

    /**
     * 113 is the request code that onActivityResult routes to onSelectDepartmentResult.
     */
    public final void openDepartmentSelector() {
        ContactSelectRouter.get().openDepartmentSelectForBatchMoveMember(this, 113, null, null);
    }

    /**
     * Entering or leaving select mode always starts with an empty selection. In select mode the
     * move bar replaces the bottom tabs.
     */
    @Override
    public void onSelectContactModeChanged(boolean selectContactMode) {
        ArrayList<IContactItem> selectedList = this.mSelectedList;
        if (selectedList != null) {
            selectedList.clear();
        }
        ContactSelectView multiSelectView = this.mMultiSelectView;
        if (multiSelectView != null) {
            multiSelectView.clearSelection();
        }
        this.mSelectContactMode = selectContactMode;
        if (selectContactMode) {
            setMoveToVisible(true);
            setBottomTabVisible(false);
        } else {
            setMoveToVisible(false);
            setBottomTabVisible(true);
        }
    }

    /**
     * Loads the native app item for the corp's workbench app; this activity's onAppItemSelected
     * receives the result.
     */
    public final void loadWorkbenchAppInfo() {
        Corpinfo.TabAppInfo workbenchConfig = getWorkbenchAppInfoFromCorp();
        Logger6.info(TAG, "workbenchConfig is null:", workbenchConfig == null);
        if (workbenchConfig == null) {
            return;
        }
        MessageManager.get().getAppInfoFromNative(workbenchConfig.appid, this);
    }

    /**
     * Builds mMainTabList from the server tab list. Server types 2, 3 and 5 are kept only when
     * their feature is available. The list is trimmed to fit, optionally reordered, and mapped to
     * tab indices, taking at most five. The mail and disk hidden flags end up false only for tabs
     * that got in.
     */
    public final void addTabsByTabList() {
        WwLoginKeys.TabList ww330TabList = ConfigManager2.get().getWw330TabList();
        List list = new ArrayList<>();
        // Both flags start hidden; the loop at the end unhides a tab only if its index makes it
        // into mMainTabList.
        AppConfig.qyDiskTabHidden = true;
        AppConfig.mailTabHidden = true;
        WwLoginKeys.SingleTab[] tabs = ww330TabList.tab;
        int mailLevel = 0;
        int qyDiskLevel = 0;
        // Types 3 and 2 need the corp app open and type 5 needs tab app info. The levels of types
        // 2 and 3 are recorded even when the tab is skipped.
        for (WwLoginKeys.SingleTab singleTab : tabs) {
            int tabType = singleTab.tabType;
            if (tabType == 3) {
                if (isSupportQyDiskTab) {
                    list.add(Integer.valueOf(tabType));
                }
                qyDiskLevel = singleTab.level;
            } else if (tabType == 2) {
                if (isSupportMailTab) {
                    list.add(Integer.valueOf(tabType));
                }
                mailLevel = singleTab.level;
            } else if (tabType == 5) {
                if (mTabAppInfo != null) {
                    list.add(Integer.valueOf(tabType));
                }
            } else {
                list.add(Integer.valueOf(tabType));
            }
        }
        // All seven types kept: drop whichever of type 2 and type 3 has the lower level, type 2 on
        // a tie. For example, type 2 at level 2 and type 3 at level 1 removes type 3.
        if (list.size() == 7) {
            if (mailLevel > qyDiskLevel) {
                list.remove(Integer.valueOf(3));
            } else {
                list.remove(Integer.valueOf(2));
            }
        }
        // When the tab-app index config is 2, type 5 is swapped into position 2; the entry at
        // position 2 takes its old place.
        if (ConfigManager2.get().getWw170TabAppIndex() == 2 && list.contains(5)) {
            Collections.swap(list, list.indexOf(5), 2);
        }
        // Still more than five: drop type 7, record it in IS_HIDE_MYAPPTAB and post event 134 to
        // the conversation list.
        if (list.size() > 5 && list.contains(7)) {
            list.remove(Integer.valueOf(7));
            IS_HIDE_MYAPPTAB = true;
            WwUtil.getEventCenter().post("event_topic_conversation_updata", 134, 0, 0, null);
        } else {
            IS_HIDE_MYAPPTAB = false;
        }
        // Nothing configured: fall back to the four default tabs; the loop below then adds
        // nothing.
        if (list.size() == 0) {
            addDefaultTabs();
        }
        for (Integer tabType : (List<Integer>) list) {
            int type = tabType;
            // server tab type -> bottom tab index
            int tabIndex = -1;
            switch (type) {
                case 1:
                    tabIndex = 0;
                    break;
                case 2:
                    tabIndex = 6;
                    break;
                case 3:
                    tabIndex = 7;
                    break;
                case 4:
                    tabIndex = 3;
                    break;
                case 5:
                    tabIndex = 4;
                    break;
                case 6:
                    tabIndex = 1;
                    break;
                case 7:
                    tabIndex = 2;
                    break;
                default:
                    break;
            }
            // Only the first five mapped tabs are taken, matching the five fragment slots.
            if (mMainTabList.size() < 5) {
                mMainTabList.add(Integer.valueOf(tabIndex));
                if (tabIndex == 7) {
                    AppConfig.qyDiskTabHidden = false;
                }
                if (tabIndex == 6) {
                    AppConfig.mailTabHidden = false;
                }
            }
        }
        Logger6.warn(TAG, " addTabByTabList show mMainTabList is : " + mMainTabList);
    }

    /**
     * Copies whether tabs come from the domain config into both the field and AppConfig. If so, it
     * takes the workbench info and, when enabled, the tab-app info from config, and fetches each
     * app's item data for tab 3 and tab 4.
     */
    public final void initBottomConfigInDomain() {
        AppConfig.bottomConfigInDomain = mIsBottomConfigInDomain = ConfigManager2.get().isSupportWw170BottomTabConfig();
        Logger6.log(4, TAG, "mIsBottomConfigInDomain :" + mIsBottomConfigInDomain);
        if (mIsBottomConfigInDomain) {
            WwLoginKeys.TabAppDataInfo ww170Workbench = ConfigManager2.get().getWw170Workbench();
            mWorkbenchAppInfo = ww170Workbench;
            if (ww170Workbench != null) {
                fetchAppInfo(ww170Workbench.appId, 3);
            }
            boolean supportWw170ShowTabapp = ConfigManager2.get().isSupportWw170ShowTabapp();
            if (supportWw170ShowTabapp) {
                WwLoginKeys.TabAppDataInfo ww170TabApp = ConfigManager2.get().getWw170TabApp();
                mTabAppInfo = ww170TabApp;
                if (ww170TabApp != null) {
                    fetchAppInfo(ww170TabApp.appId, 4);
                }
            }
            Logger6.log(4, TAG, "isShowTabapp=" + supportWw170ShowTabapp + ", ww170Workbench="
                    + (mWorkbenchAppInfo != null) + ", ww170TabApp=" + (mTabAppInfo != null));
        }
    }

    /**
     * Unregistering a receiver that is not registered throws, so failures are swallowed.
     */
    public final void unregisterApiReceiver() {
        try {
            unregisterReceiver(mApiReportIPCReceiver);
        } catch (Throwable ignored) {
        }
    }

    /**
     * In compatible status-bar mode the root view gets a top padding equal to the status bar
     * height.
     */
    public void adjustStatusBarColor() {
        if (adjustSystemStatusBarInCompatibleMode()) {
            ViewUtil.setPaddingIfChanged(mRootView, mRootView.getPaddingLeft(), WwUtil.getStatusBarHeight(), mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
    }

    /**
     * Chooses tab 3's fragment. Under the domain config an unchecked workbench shows a loading
     * fragment. A workbench that is not known to be invalid shows loading until its item data
     * arrives, then the offline app, an update fragment, an extension fragment or the web page.
     * Everything else gets the native enterprise app fragment.
     */
    public final Fragment initEnterpriseAppFragment() {
        Logger6.warn(TAG, "initEnterpriseAppFragment mIsBottomConfigInDomain:" + this.mIsBottomConfigInDomain
                + " mWorkbenchDataType:" + mWorkbenchDataType + " mWorkbenchAppInfo is ok:"
                + (mWorkbenchAppInfo != null));
        boolean isBottomConfigInDomain = this.mIsBottomConfigInDomain;
        if (isBottomConfigInDomain && mWorkbenchDataType == 0 && mWorkbenchAppInfo != null) {
            Logger6.warn(TAG, "show LoadingFragment");
            return ConfigManager2.get().initLoadingFragment();
        }
        // A workbench exists and is not marked invalid; the invalid mark only counts under the
        // domain config.
        if (mWorkbenchAppInfo != null && (!isBottomConfigInDomain || mWorkbenchDataType != 2)) {
            if (this.mWorkbenchAppItemData == null) {
                Logger6.warn(TAG, "mWorkbenchAppItemData is null, wait, show LoadingFragment");
                return ConfigManager2.get().initLoadingFragment();
            }
            Fragment fragment = WebNavigator.get().initEnterpriseAppH5Fragment();
            AppItemData workbenchAppItemData = this.mWorkbenchAppItemData;
            if (workbenchAppItemData != null && !workbenchAppItemData.offlineAppFileid.isEmpty()
                    && !this.mWorkbenchAppItemData.offlineAppFileid.equals("0")) {
                Logger6.info(TAG, "show EnterpriseAppH5Fragment offline app, has download : ",
                        mWorkbenchAppDownloadState);
                // An offline app that is not downloaded yet gets the update fragment, which shows
                // failure when the state is ZIPAPP_STATE_DOWNLOAD_FAIL.
                if (mWorkbenchAppDownloadState != 2) {
                    return WebNavigator.get().getZipAppUpdateFragment(this.mWorkbenchAppItemData,
                            StringUtil.decode(mWorkbenchAppInfo.tabTitle), mWorkbenchAppDownloadState == 3);
                }
                Bundle bundle = WebNavigator.get().obtainOfflineBundle_MultiWindows(this.mWorkbenchAppItemData, this);
                if (bundle != null) {
                    fragment.setArguments(bundle);
                    mWorkbenchAppWindowUri = (MultiWindows_WindowUri) bundle.getParcelable("WindowUri");
                    WebNavigator.get().handleZipAppOpened(String.valueOf(this.mWorkbenchAppItemData.appOpenId));
                }
            } else {
                // Source 2 uses an extension fragment of type 0, or the native enterprise app
                // fragment when none exists.
                if (mWorkbenchAppInfo.source == 2) {
                    Fragment extFragment = findExtFragmentByType(0);
                    if (extFragment != null) {
                        return extFragment;
                    }
                    SuperFragment enterpriseAppFragment = ConfigManager2.get().initEnterpriseAppFragment();
                    enterpriseAppFragment.addCallback(this);
                    return enterpriseAppFragment;
                }
                Logger6.warn(TAG, "show EnterpriseAppH5Fragment online app");
                String appName = StringUtil3.toStr(mWorkbenchAppInfo.appName);
                String contentUrl = StringUtil3.toStr(mWorkbenchAppInfo.contentUrl);
                // Web app: the title is left empty when the URL starts with the official-account
                // prefix.
                fragment.setArguments(WebNavigator.get().obtainBundle_JsWebFragment(
                        contentUrl.startsWith(WebNavigator.get().get_WECHAT_OFFICIAL_ACCOUNT_PREFIX()) ? "" : appName,
                        contentUrl, mWorkbenchAppInfo.appId));
            }
            return fragment;
        }
        Logger6.warn(TAG, "show EnterpriseAppFragment");
        SuperFragment enterpriseAppFragment = ConfigManager2.get().initEnterpriseAppFragment();
        enterpriseAppFragment.addCallback(this);
        return enterpriseAppFragment;
    }

    /**
     * Counterpart of registerEvents; the end-event listener is removed separately in onDestroy.
     */
    public final void unregisterEvents() {
        ConversationCache eventCenter = this.mEventCenter;
        if (eventCenter != null) {
            eventCenter.unregister(mEvent, this);
        }
        if (FeatureSwitch.hasCurrentProfile()) {
            ContactService.getService().removeContactServiceObserver(mContactServiceObserver);
        }
    }

    public final void onMoveToConfirmed() {
        openDepartmentSelector();
    }

    /**
     * Chooses tab 4's fragment. It returns the update fragment while an offline app is not
     * downloaded, and an extension fragment of type 1 when source is 2 and one exists. Otherwise
     * it returns a tab-app web fragment. Missing info or a missing extension gives that fragment
     * an empty name, an empty URL and id 0.
     */
    public final Fragment initH5AppTabFragment() {
        Logger6.warn(TAG, "initH5AppTabFragment  mTabAppInfo is ok : " + (this.mTabAppInfo != null)
                + " mTabAppItemData is ok : " + (this.mTabAppItemData != null));
        Fragment fragment = WebNavigator.get().initTabAppFragment();
        WwLoginKeys.TabAppDataInfo tabAppInfo = this.mTabAppInfo;
        if (tabAppInfo == null) {
            Logger6.error(TAG, "initH5AppTabFragment mTabAppInfo is null");
            fragment.setArguments(WebNavigator.get().obtainBundle_JsWebFragment("", "", 0L));
        } else {
            AppItemData tabAppItemData = this.mTabAppItemData;
            if (tabAppItemData != null && !tabAppItemData.offlineAppFileid.isEmpty()
                    && !this.mTabAppItemData.offlineAppFileid.equals("0")) {
                Logger6.info(TAG, "show H5AppTab offline app, has download : ", mTabAppDownloadState);
                if (mTabAppDownloadState != 2) {
                    return WebNavigator.get().getZipAppUpdateFragment(this.mTabAppItemData,
                            StringUtil.decode(this.mTabAppInfo.tabTitle), mTabAppDownloadState == 3);
                }
                // The state goes back to none once the downloaded bundle is used, so a later
                // rebuild of tab 4 returns the update fragment unless another success event
                // arrives.
                mTabAppDownloadState = 0;
                Bundle bundle = WebNavigator.get().obtainOfflineBundle_MultiWindows(this.mTabAppItemData, this);
                if (bundle != null) {
                    fragment.setArguments(bundle);
                    mTabAppWindowUri = (MultiWindows_WindowUri) bundle.getParcelable("WindowUri");
                    WebNavigator.get().handleZipAppOpened(String.valueOf(this.mTabAppItemData.appOpenId));
                }
            } else {
                Logger6.info(TAG, "show H5AppTab online");
                WwLoginKeys.TabAppDataInfo onlineTabAppInfo = this.mTabAppInfo;
                if (onlineTabAppInfo.source == 2) {
                    Fragment extFragment = findExtFragmentByType(1);
                    if (extFragment != null) {
                        return extFragment;
                    }
                    Logger6.error(TAG, "initH5AppTabFragment mTabAppInfo source is 2 but fragment is null");
                    fragment.setArguments(WebNavigator.get().obtainBundle_JsWebFragment("", "", 0L));
                } else {
                    String appName = StringUtil3.toStr(onlineTabAppInfo.appName);
                    String contentUrl = StringUtil3.toStr(this.mTabAppInfo.contentUrl);
                    fragment.setArguments(WebNavigator.get().obtainBundle_JsWebFragment(
                            !contentUrl.startsWith(WebNavigator.get().get_WECHAT_OFFICIAL_ACCOUNT_PREFIX())
                                    ? appName : "", contentUrl, this.mTabAppInfo.appId));
                }
            }
        }
        return fragment;
    }

    public void setBottomTabVisible(boolean visible) {
        if (visible) {
            mBottomTab.setVisibility(0);
        } else {
            mBottomTab.setVisibility(8);
        }
    }

    /**
     * Checks free storage only on the first main activity start after the app starts: the static
     * flag is cleared whatever the result.
     */
    public final void checkAvailableStore() {
        if (WwApplication.sIsAppStartCheckAvailableStore && !FileUtil.hasEnoughStorage()) {
            ConfigManager2.get().notifyAvailableStoreWaringEvent();
        }
        WwApplication.sIsAppStartCheckAvailableStore = false;
    }

    /**
     * Rebuilds the mail tab's unread tracking. The old helper is always unregistered first. A new
     * helper is created only when the plugin is open and tab 6 is in the bar, with its callback
     * bound to that tab's view. It then triggers auto-login and an unread refresh.
     */
    public final void initMailPluginTabUnReadCount() {
        Logger6.info(TAG, "initMailPluginTabUnReadCount");
        MailPluginTabHelper tabHelper = this.mailPluginTabHelper;
        if (tabHelper != null && mailPluginUnRendCountListener != null) {
            tabHelper.unregister();
        }
        mailPluginUnRendCountListener = null;
        this.mailPluginTabHelper = null;
        if (!MailPluginManager.get().isMailPluginOpen()) {
            return;
        }
        if (!mMainTabList.contains(6)) {
            return;
        }
        TabItem tabItem = mBottomTab.getTab(mMainTabList.indexOf(6));
        if (!(tabItem instanceof MainBottomTabView)) {
            Logger3.info(TAG, "initMailPluginTabUnReadCount return instanceof error.");
            return;
        }
        MainBottomTabView mainBottomTabView = (MainBottomTabView) tabItem;
        mailPluginUnRendCountListener = (conversation, oldCount, newCount) ->
                updateMailPluginTabUnread(mainBottomTabView, conversation, oldCount, newCount);
        this.mailPluginTabHelper = new MailPluginTabHelper(mailPluginUnRendCountListener);
        MailPluginManager.get().autoLogin(
                result -> Logger3.info(TAG, "initMailPluginTabUnReadCount autoLogin ", result.getCode()));
        MailPluginTabHelper.Companion.refreshUnreadCount();
    }

    /**
     * Conversation and contact lists get the primary color; the enterprise app, settings and
     * zip-update fragments get the secondary color. Other fragments keep their own color.
     */
    public final void updateTopBarColor() {
        Fragment currentFragment = this.mCurrentFragment;
        if (currentFragment instanceof SuperFragment && ((SuperFragment) currentFragment).getTopBar() != null) {
            if (!MessageManager.get().instanceofConversationListFragment(this.mCurrentFragment)
                    && !ContactNavigator.get().instanceofContactListFragment(this.mCurrentFragment)) {
                if (ConfigManager2.get().instanceOfEnterpriseAppFragment(this.mCurrentFragment)
                        || ConfigManager2.get().instanceOfMainSettingFragment(this.mCurrentFragment)
                        || WebNavigator.get().instanceofZipAppUpdateFragment(this.mCurrentFragment)) {
                    ((SuperFragment) this.mCurrentFragment).getTopBar()
                            .setCustomColorAndStatusBar(this, WwUtil.getColor(ColorIds.topBarSecondary));
                }
            } else {
                ((SuperFragment) this.mCurrentFragment).getTopBar()
                        .setCustomColorAndStatusBar(this, WwUtil.getColor(ColorIds.topBarPrimary));
            }
        }
    }

    /**
     * Builds the contact list fragment once and starts its data preload; switchToFragment later
     * reuses it for tab 1.
     */
    public final void checkContactDataPreload(boolean isFirst) {
        Logger6.debug(TAG, "checkContactDataPreload isFirst: ", isFirst);
        if (preContactListFragment == null) {
            preContactListFragment = ContactNavigator.get().initContactListFragment(this);
            ((SuperFragment) preContactListFragment).preLoadData();
        }
    }

    /**
     * Builds the main UI: multi-select bar, domain config, app validation, bottom tabs, the tab
     * named by the intent, slide menu and status bar. It also schedules the corp app sync and
     * requests the corp app group list. That list turns on the disk and mail tabs for open apps
     * 11005 and 11008 and rebuilds the bar unless the splash is still to be shown.
     */
    public final void initMainView() {
        ViewUtil.setVisible(mBottomTab, true);
        initMultiSelectView();
        initBottomConfigInDomain();
        if (mIsBottomConfigInDomain) {
            // Domain-config validation. It re-reads the tab app from config, drops it when its
            // cached detail is not valid, starts the network check when the workbench cache check
            // fails, and then rebuilds the bar.
            Callback1<Boolean> callback = new Callback1<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    WwMainActivity.setTabAppInfo(WwMainActivity.this,
                            ConfigManager2.get().isSupportWw170ShowTabapp() ? ConfigManager2.get().getWw170TabApp()
                                    : null);
                    WwMainActivity activity = WwMainActivity.this;
                    boolean isTabH5Available = WwMainActivity.isTabH5Available(activity,
                            WwMainActivity.getTabAppInfo(activity));
                    if (!isTabH5Available) {
                        WwMainActivity.setTabAppInfo(WwMainActivity.this, null);
                        SharedPreferenceUtil.setTabAppChecked(false);
                    }
                    boolean isWorkbenchAppAvailable = WwMainActivity.isWorkbenchAppAvailable(WwMainActivity.this);
                    Logger6.info(TAG, "initMainView isTabH5Available :" + isTabH5Available
                            + ", isWorkbenchAppAvailable:" + isWorkbenchAppAvailable);
                    if (!isWorkbenchAppAvailable) {
                        WwMainActivity.clearWorkbenchApp(WwMainActivity.this);
                    }
                    ViewUtil.setVisible(WwMainActivity.getBottomTab(WwMainActivity.this), true);
                    WwMainActivity.rebuildBottomTab(WwMainActivity.this);
                }
            };
            // Without a tab app, the validation callback runs at once.
            if (mTabAppInfo == null) {
                callback.onResult(Boolean.TRUE);
            } else {
                // The first time the check flag is unset, mTabAppInfo is cleared, so
                // fetchCorpAppDetailList skips the cache shortcut and loads details from the
                // database. The callback re-reads the tab app from config anyway.
                if (!SharedPreferenceUtil.isTabAppChecked()) {
                    mTabAppInfo = null;
                    SharedPreferenceUtil.setTabAppChecked(true);
                }
                fetchCorpAppDetailList(mTabAppInfo, callback);
            }
        } else {
            loadTabAppInfo();
            loadWorkbenchAppInfo();
        }
        initBottomTab();
        selectTabFromIntent(getIntent());
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        adjustStatusBarColor();
        Logger6.log(4, TAG, "startupOptimize resumed time: " + System.currentTimeMillis() + ", cost:"
                + (System.currentTimeMillis() - startUpTime));
        addSlideMenuFragment();
        scheduleSyncCorpAppDetail();
        AccountProvider.get().reportInstallAndUpdateClientLog();
        AccountProvider.get().reportNetStatusClientLog();
        // Turns back on the fitsSystemWindows that initView turned off while the splash was
        // showing.
        mRootView.setFitsSystemWindows(true);
        mContainerView.setFitsSystemWindows(true);
        adjustSystemStatusBar(Boolean.TRUE, null, Integer.valueOf(getTopBarBackgroundColor()),
                Boolean.valueOf(WwUtil.useWhiteUi));
        MessageManager.get().getCorpAppGroupList(new CorpAppGroupCallback() {
            @Override
            public void onResult(int errorCode, List<WwOpenapi.WSNewCorpAppDetail> list) {
                for (WwOpenapi.WSNewCorpAppDetail detail : list) {
                    if (detail != null && (int) detail.id == 11005 && detail.appOpen) {
                        WwMainActivity.setSupportQyDiskTab(WwMainActivity.this, true);
                    }
                    if (detail != null && (int) detail.id == 11008 && detail.appOpen) {
                        WwMainActivity.setSupportMailTab(WwMainActivity.this, true);
                        MailPluginManager.get().refreshMailPluginOpen();
                    }
                }
                if (!WwApplication.showAppSplash()) {
                    WwMainActivity.rebuildBottomTab(WwMainActivity.this);
                }
            }
        });
    }

    /**
     * Restores the default workbench title and rebuilds tab 3; used when the workbench app is
     * found invalid.
     */
    public final void resetWorkbenchTab() {
        String title = WwUtil.getString(StringIds4.tabWorkbench);
        MainBottomTabView workbenchTabView = this.workbenchBottomTabView;
        if (workbenchTabView != null) {
            workbenchTabView.setTitle(title);
        }
        updateFragment(3);
    }

    /**
     * The shadow's bottom inset is the foreground's bottom, or the screen height when that is 0 or
     * less, minus the bar's top on screen. A bottom of 2000 with the bar at y 1850 gives 150.
     * Errors are ignored.
     */
    @Override
    public void updateSwipeBackInsets(SwipeBackFragmentWeaver weaver) {
        try {
            SwipeBackForground forground = weaver.getForeground(this);
            int bottom = forground.getBottom();
            mBottomTab.getLocationOnScreen(tabInWinPos);
            shadowDecorInsets.bottom = (bottom <= 0 ? WwUtil.getScreenHeight() : bottom) - tabInWinPos[1];
            forground.setInsets(shadowDecorInsets);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs any action stored by PendingActionHelper, on every resume.
     */
    public final void checkPendingAction() {
        if (PendingActionHelper.hasPending()) {
            PendingActionHelper.handle(this);
        }
    }

    /**
     * When message docs are enabled, replaces the helper with one whose unread counts go to tab
     * 7's view. The old helper is released even if tab 7 is no longer in the bar.
     */
    public final void initMessageDocTabUnReadCount() {
        Logger6.info(TAG, "initMessageDocTabUnReadCount");
        if (DocConversationManager.get().isEnableMessageDoc()) {
            MessageDocTabHelper docTabHelper = this.messageDocTabHelper;
            if (docTabHelper != null) {
                docTabHelper.release();
            }
            if (!mMainTabList.contains(7)) {
                return;
            }
            TabItem tabItem = mBottomTab.getTab(mMainTabList.indexOf(7));
            if (!(tabItem instanceof MainBottomTabView)) {
                return;
            }
            this.messageDocTabHelper = new MessageDocTabHelper(tabItem::setUnreadNumber);
        }
    }

    /**
     * Refreshes the external folder only when the cloud service is open to external contacts.
     */
    public final void refreshExternalFolder() {
        if (EnterpriseMgrProvider.get().isCloudServiceOpenOutContact()) {
            SaasLoginManager.get().updateExteranlFolder(null);
        }
    }

    /**
     * Binds the views from the layout set in initLayout and registers listeners. The launcher view
     * is visible only when the splash is to be shown.
     */
    @Override
    public void bindView() {
        AppLaunchMonitor.getInstance().spanStart("bindView", "WwMainActivityonCreate");
        this.mRootView = findViewById(ViewIds.root);
        this.mBottomTab = (SwitchTab) findViewById(ViewIds.bottomTab);
        this.mMultiSelectView = (ContactSelectView) findViewById(ViewIds.multiSelectView);
        this.mBottomMoveToView = (TextView) findViewById(ViewIds.bottomMoveTo);
        this.mHongbaoLauncher = (HongbaoLauncherView) findViewById(ViewIds.hongbaoLauncher);
        this.mHongbaoLauncher.setListener(this);
        this.mBottomMoveToView.setOnClickListener(this);
        this.mMainBottomTab = findViewById(ViewIds.mainBottomTab);
        this.mContainerView = findViewById(ViewIds.container);
        this.mSlideMenu = (SlideMenu) findViewById(ViewIds.slideMenu);
        this.mSlideMenu.callback = this;
        if (isShowSplash()) {
            this.mHongbaoLauncher.setVisibility(0);
        } else {
            this.mHongbaoLauncher.setVisibility(8);
        }
        AppLaunchMonitor.getInstance().spanEnd("bindView");
        Logger6.log(0, "", "");
    }

    /**
     * Dismisses any other dialog, then opens the loading dialog at 0% unless one already exists.
     */
    public final void showDataLoading() {
        dissmissDialog();
        if (mProress == null) {
            showDataLoadingProgress(0);
        }
    }

    /**
     * Binds the view to mSelectedList, so both share one list.
     */
    public final void initMultiSelectView() {
        mMultiSelectView.setConfirmBtnText(StringIds4.confirmMove, StringIds4.confirmMoveCount);
        mMultiSelectView.setMultiSelectCallback(this);
        mMultiSelectView.setSelectSence(114);
        mMultiSelectView.bindSelectedList(mSelectedList);
    }

    public final void showFloatWindowOnce() {
        if (!isFirstShowFloat) {
            isFirstShowFloat = true;
            mHandler.postDelayed(() -> checkFloatWindowShow(), 3000L);
        }
    }

    /**
     * Op code 100 shows the bar when arg1 is 0 and hides it otherwise. 102 finishes the splash
     * unless AccountProvider.onActivityStarted returns true. 103 dims tabs to 0.5 alpha and
     * disables the bar when arg1 is 0, and restores full alpha and the drawable background
     * otherwise.
     */
    @Override
    public void commonCallback(int opCode, int arg1, int arg2, String str, Object obj) {
        if (opCode != 100) {
            if (opCode != 102) {
                if (opCode == 103) {
                    float alpha = arg1 == 0 ? 0.5F : 1.0F;
                    for (int i = 0; i < mMainTabList.size(); i++) {
                        ViewUtil.setAlphaCompat((View) mBottomTab.getTab(i), alpha);
                    }
                    boolean enabled = arg1 != 0;
                    ViewUtil.setEnabledRecursively(mBottomTab, enabled);
                    if (enabled) {
                        mBottomTab.setBackground(getResources().getDrawable(DrawableIds.bottomTabBackground));
                    } else {
                        mBottomTab.setBackgroundColor(getResources().getColor(ColorIds.bottomTabBackground));
                    }
                }
            } else {
                boolean onActivityStarted = AccountProvider.get().onActivityStarted(this);
                Logger6.debug(TAG, "OP_CODE_FINISH_SPLASH", onActivityStarted);
                if (!onActivityStarted) {
                    finishSplash();
                }
            }
        } else {
            ViewUtil.setVisible(mBottomTab, arg1 == 0);
        }
    }

    /**
     * Removes a splash fragment still held under tag "5", such as one the FragmentManager kept, so
     * initSplashFragment does not stack a second one. Errors are logged.
     */
    public final void removeExistingSplashFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("5");
        if (fragment != null) {
            Logger6.logArgs(4, TAG, "find splash fragment exist:", fragment);
        }
        if (!(fragment instanceof LoginSplashFragment)) {
            return;
        }
        SuperFragment splashFragment = (LoginSplashFragment) fragment;
        Logger6.log(4, TAG, "prepare hide and remove existed splash fragment");
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(splashFragment);
            splashFragment.hideFragment();
            transaction.remove(splashFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger6.logThrowable(6, TAG, "hide existed splash fragment exception", e);
        }
    }

    /**
     * Takes a tab index and skips the call when it is already selected, so no repeat tab-change
     * callback is triggered.
     */
    public final void selectTab(int index) {
        SwitchTab bottomTab = this.mBottomTab;
        if (bottomTab != null && bottomTab.getSelectedTab() != index) {
            this.mBottomTab.setSelectedTab(index);
        }
    }

    /**
     * Forces tab `index` to be rebuilt. The slot is emptied first so switchToFragment builds a new
     * fragment, which replaces the old one under the same tag when the tab is showing; the old
     * fragment is then removed. When the tab is not showing, the new one is built on the next
     * switch.
     */
    public final void updateFragment(int index) {
        if (mFragments != null && mMainTabList.contains(index)) {
            Fragment fragment = mFragments[mMainTabList.indexOf(index)];
            int currentIndex = getCurrentFragmentIndex();
            Logger6.info(TAG, "updateFragment currentIndex :" + currentIndex + " up index:" + index);
            mFragments[mMainTabList.indexOf(index)] = null;
            if (currentIndex == index) {
                mCurrentFragment = switchToFragment(index);
            }
            if (fragment != null) {
                removeFragment(fragment);
            }
        }
    }

    /**
     * Runs only once logged in and ready. Conversation sync state 4 shows the resync dialog. State
     * 3, or conversations still initializing, shows the loading dialog and records the
     * initializing case. Otherwise login loading is reported finished. The data observers are then
     * added on every call that gets this far.
     */
    public final void checkSyncStateAfterLogin() {
        if (FeatureSwitch.isLoggedIn() && FeatureSwitch.isLoginReady()) {
            ServiceManager serviceManager = Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager();
            int convState = serviceManager.GetConversationService().GetSyncState();
            Logger6.info(TAG, "checkSyncStateAfterLogin syncState convState:" + convState + ", deptState: "
                    + serviceManager.GetDepartmentService().GetSyncState());
            if (convState == 4) {
                showReSyncDialog(true);
            } else {
                boolean showDataLoading = convState == 3;
                boolean conversationInitializing = MessageManager.get().isConversationInitializing();
                Logger6.info(TAG, "checkSyncStateAfterLogin showDataLoading:" + showDataLoading
                        + ", isConversationInitializing:" + conversationInitializing);
                if (!showDataLoading && !conversationInitializing) {
                    AccountProvider.get().onLoginLoadFinished();
                } else {
                    if (!showDataLoading && conversationInitializing) {
                        ILaunch.launchInfo.conversationInitializing = true;
                    }
                    showDataLoading();
                }
            }
            registerDataObservers();
            return;
        }
        Logger6.debug(TAG, "checkSyncStateAfterLogin", "return");
    }

    /**
     * Replaces any splash fragment with a new one tagged "5", shows it in the container and hides
     * the bottom bar until finishSplash.
     */
    public final void initSplashFragment() {
        Logger6.log(4, TAG, "initSplashFragment");
        removeExistingSplashFragment();
        AppLaunchMonitor.getInstance().spanStart("showSplash", "WwMainActivityonCreate");
        if (loginSplashFragment != null) {
            removeSplashFragment();
            loginSplashFragment = null;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        this.loginSplashFragment = new LoginSplashFragment();
        this.loginSplashFragment.addCallback(this);
        transaction.add(ViewIds.container, loginSplashFragment, "5");
        transaction.show(loginSplashFragment);
        loginSplashFragment.showFragment();
        transaction.commitAllowingStateLoss();
        mBottomTab.setVisibility(8);
    }

    /**
     * Ignores null items. findInsertIndex -2 skips the add. An index inside the list replaces the
     * entry there: [a, b, c] with index 1 for b2 adds at 1 giving [a, b2, b, c], then removes
     * index 2 giving [a, b2, c]. Any other index appends the item if absent. Removal goes through
     * ContactNavigator.
     */
    public void updateSelectedList(IContactItem item, boolean selected) {
        if (item != null) {
            ArrayList<IContactItem> selectedList = this.mSelectedList;
            if (selectedList != null) {
                if (selected) {
                    int insertIndex = mMultiSelectView.findInsertIndex(114, selectedList, item);
                    if (insertIndex == -2) {
                        return;
                    }
                    if (insertIndex >= 0 && insertIndex < this.mSelectedList.size()) {
                        this.mSelectedList.add(insertIndex, item);
                        this.mSelectedList.remove(insertIndex + 1);
                    } else if (!this.mSelectedList.contains(item)) {
                        this.mSelectedList.add(item);
                    }
                } else {
                    ContactNavigator.get().remove(this.mSelectedList, item, false);
                }
                updateMoveToEnabled();
            }
        }
    }

    /**
     * Valid only when a cached corp app detail exists for the app id and passes
     * isCorpAppDetailValid; no network request is made.
     */
    public final boolean checkTabAppDataAvailableByCache(WwLoginKeys.TabAppDataInfo info) {
        if (info == null) {
            return false;
        }
        WwOpenapi.WSNewCorpAppDetail appDetailInfoFromCache = MessageManager.get().getAppDetailInfoFromCache(info.appId);
        if (appDetailInfoFromCache == null) {
            Logger6.info(TAG, "checkTabAppDataAvailableByCache detail is null ");
            return false;
        }
        boolean isAppValid = isCorpAppDetailValid(appDetailInfoFromCache);
        Logger6.info(TAG, "checkTabAppDataAvailableByCache isAppValid:" + isAppValid);
        return isAppValid;
    }

    /**
     * Recomputes every tab badge: conversation unread, contact recommendations, red points for
     * tabs 3 and 4 when those apps exist, and the mail and doc helpers.
     */
    public final void refreshBottomTabBadges() {
        SwitchTab bottomTab = this.mBottomTab;
        int unreadMsgCount = MessageManager.get().getUnreadMsgCount();
        bottomTab.setUnreadCount(0, unreadMsgCount);
        updateContactTabUnread();
        if (mWorkbenchAppInfo != null) {
            boolean showItemRedOnlyJudge = ConfigManager2.get().isShowItemRedOnlyJudge("rp.application");
            // The value -1 is used wherever a red point is wanted here, and 0 clears the badge.
            this.mBottomTab.setUnreadCount(3, showItemRedOnlyJudge ? -1 : 0);
        }
        if (mTabAppInfo != null) {
            boolean showItemRedOnlyJudge = ConfigManager2.get().isShowItemRedOnlyJudge("rp.tab.app");
            this.mBottomTab.setUnreadCount(4, showItemRedOnlyJudge ? -1 : 0);
        }
        initMailPluginTabUnReadCount();
        initMessageDocTabUnReadCount();
    }

    /**
     * Schedules one tick of the fake progress; each tick reposts itself while below 100.
     */
    public final void postUpdateLoading() {
        mHandler.postDelayed(mUpdateLoadingTask, UPDATE_LOADING_PROGRESS_TIME);
    }

    /**
     * With exactly three tabs, notifies the config of a main tab change; 0 means the bar is not
     * built yet.
     */
    public final void checkTabMode() {
        int uiCount = this.mUiCount;
        if (uiCount == 0) {
            return;
        }
        Logger6.debug(TAG, "checkTabMode mUiCount: ", uiCount);
        if (this.mUiCount == 3) {
            ConfigManager2.get().notifyMainTabChange();
        }
    }

    /**
     * The null check repeats the one in checkTabAppDataAvailableByCache, so the result is the
     * same.
     */
    public final boolean isTabAppDataCached(WwLoginKeys.TabAppDataInfo info) {
        if (info == null) {
            return false;
        }
        return checkTabAppDataAvailableByCache(info);
    }

    /**
     * Also re-evaluates the button's enabled state from the current selection.
     */
    public void setMoveToVisible(boolean visible) {
        if (visible) {
            mBottomMoveToView.setVisibility(0);
        } else {
            mBottomMoveToView.setVisibility(8);
        }
        updateMoveToEnabled();
    }

    public List<IContactItem> getSelectedList() {
        return mSelectedList;
    }

    /**
     * Conversation and contact lists give the primary color, settings and zip update give the
     * secondary color, and tab 4 or a tab-app fragment gets the configured navbar color keyed by
     * its web view's hash. Returns 0 when no SuperFragment with a top bar is showing or nothing
     * matches.
     */
    @Override
    public int getTopBarBackgroundColor() {
        Fragment currentFragment = this.mCurrentFragment;
        if (currentFragment instanceof SuperFragment && ((SuperFragment) currentFragment).getTopBar() != null) {
            if (MessageManager.get().instanceofConversationListFragment(this.mCurrentFragment)
                    || ContactNavigator.get().instanceofContactListFragment(this.mCurrentFragment)) {
                return WwUtil.getColor(ColorIds.topBarPrimary);
            }
            if (ConfigManager2.get().instanceOfMainSettingFragment(this.mCurrentFragment)
                    || WebNavigator.get().instanceofZipAppUpdateFragment(this.mCurrentFragment)) {
                return WwUtil.getColor(ColorIds.topBarSecondary);
            }
            if (mCurrentFragmentIndex == 4 || WebNavigator.get().instanceOfTabAppFragment(this.mCurrentFragment)) {
                return ConfigManager2.get().getWw230TabNavbarColor(this, true, this.mCurrentFragment == null ? 0
                        : WebNavigator.get().getWebView_JsWebFragment(this.mCurrentFragment).hashCode());
            }
        }
        return 0;
    }

    @Override
    public void onMenuOpened() {
        if (mSlideMenu != null) {
            EnterpriseMgrProvider.get().setSelectState(mSlideMenuFragment, true);
            Logger6.debug(TAG, "onOpenMenuTouch");
        }
    }

    /**
     * Counts foreground starts from 1 and increments on every call. The auto-start guide is posted
     * from the second start on, while the popup flag is unset: the first start reads 1 and writes
     * 2, the second reads 2 and shows the guide. Guide images are preloaded while the popup is
     * still pending.
     */
    public final void checkAutoStartPopup() {
        int foregroundTimes = ConfigFactory.getInstance().getCommonConfig()
                .getInt("auto_start_app_foreground_times", 1);
        boolean popupShown = ConfigFactory.getInstance().getCommonConfig().getBoolean("auto_start_popup_times", false);
        if (!popupShown) {
            AutoStartUtil.preloadConfigImages();
        }
        if (foregroundTimes >= 2 && !popupShown) {
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    AutoStartUtil.showCloudConfigGuide(WwMainActivity.this);
                }
            });
        }
        ConfigFactory.getInstance().getCommonConfig().putInt("auto_start_app_foreground_times", foregroundTimes + 1);
    }

    /**
     * Equal means the same id and the same name and URL, with null read as empty. Either argument
     * null counts as changed, so callers go on to refill and rebuild.
     */
    public final boolean isTabAppInfoUnchanged(WwLoginKeys.TabAppDataInfo info, AppItemData data) {
        if (info != null && data != null) {
            if (info.appId != data.openId) {
                return false;
            }
            if (!StringUtils3.nullToEmpty(StringUtil3.toStr(info.appName))
                    .equals(StringUtils3.nullToEmpty(data.appName))) {
                return false;
            }
            return StringUtils3.nullToEmpty(StringUtil3.toStr(info.contentUrl))
                    .equals(StringUtils3.nullToEmpty(data.contentUri));
        }
        return false;
    }

    /**
     * Enabled only when at least one contact is selected.
     */
    public final void updateMoveToEnabled() {
        ArrayList<IContactItem> selectedList = this.mSelectedList;
        boolean enabled = selectedList != null && selectedList.size() > 0;
        mBottomMoveToView.setEnabled(enabled);
    }

    /**
     * Makes sure cached corp app details are loaded, then falls back to the network check when the
     * cache check fails.
     */
    public final void checkWorkbenchAppData() {
        WwLoginKeys.TabAppDataInfo workbenchAppInfo = this.mWorkbenchAppInfo;
        if (workbenchAppInfo == null) {
            Logger6.info(TAG, "checkWorkbenchAppData dataInfo is null.");
            return;
        }
        fetchCorpAppDetailList(workbenchAppInfo, new Callback1<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (!WwMainActivity.isWorkbenchAppAvailable(WwMainActivity.this)) {
                    WwMainActivity.clearWorkbenchApp(WwMainActivity.this);
                }
            }
        });
    }

    /**
     * True when the current fragment is the native enterprise app fragment.
     */
    public boolean isEnterpriseAppFragmentShown() {
        return ConfigManager2.get().instanceOfEnterpriseAppFragment(mCurrentFragment);
    }

    /** Whether the page shown is the H5 app tab's fragment. */
    public boolean isH5AppFragmentSelected() {
        return WebNavigator.get().instanceOfTabAppFragment(getCurFragment(this));
    }

    /**
     * Without conversation extras, selects the tab index from extra_key_main_tab_index, defaulting
     * to the current selection or 0. With them, it selects the tab at the focus position; a focus
     * position past the list end is passed on unchanged, as if it were a tab index.
     */
    public final void selectTabFromIntent(Intent intent) {
        boolean openConversation = intent.getBooleanExtra("extra_key_conversation_list", false)
                || intent.getBooleanExtra("extra_key_create_conversation", false);
        if (!openConversation) {
            SwitchTab bottomTab = this.mBottomTab;
            int selectedTab = intent.getIntExtra("extra_key_main_tab_index",
                    bottomTab != null ? bottomTab.getSelectedTab() : 0);
            Logger6.log(4, TAG, "selectedTab: " + selectedTab);
            selectTab(selectedTab);
        } else {
            int focusTab = getFocusTabIndex();
            selectTab(focusTab < mMainTabList.size() ? mMainTabList.get(focusTab).intValue() : focusTab);
        }
    }

    /**
     * Rebuilds mMainTabList, restores tagged fragments into their slots and creates one view per
     * tab. It selects the current tab if it is still listed, else the focus position, then
     * refreshes icons, badges and user info and queues a one-shot idle preload. Any failure is
     * logged and leaves the bar partly built.
     */
    public final void initBottomTab() {
        try {
            List<Integer> mainTabList = this.mMainTabList;
            if (mainTabList == null) {
                this.mMainTabList = new ArrayList<>();
            } else {
                mainTabList.clear();
            }
            mBottomTab.removeAllViews();
            mBottomTab.setTabTextSize(WwUtil.getDimension(DimenIds.bottomTabTextSize));
            if (WwUtil.sConfig.isAutoAddTab()) {
                Logger6.info(TAG, "initBottomTab auto add tab");
                addTabsByTabList();
            } else {
                this.mMainTabList.add(Integer.valueOf(0));
                this.mMainTabList.add(Integer.valueOf(1));
                if (ConfigManager2.get().isShowWorkbencgTab()) {
                    this.mMainTabList.add(Integer.valueOf(3));
                }
                this.mMainTabList.add(Integer.valueOf(2));
                int tabAppIndex = -1;
                if (mTabAppInfo != null) {
                    tabAppIndex = getTabAppIndexConfig();
                    // An out-of-range index falls back to size − 1. For [0, 1, 3, 2], config 9 or
                    // -1 inserts at 3, giving [0, 1, 3, 4, 2]; config 4 equals the size and
                    // appends.
                    if (tabAppIndex < 0 || tabAppIndex > this.mMainTabList.size()) {
                        tabAppIndex = this.mMainTabList.size() - 1;
                    }
                    this.mMainTabList.add(tabAppIndex, Integer.valueOf(4));
                }
                Logger6.info(TAG, "initBottomTab showTabApp: ", mTabAppInfo != null, " showH5WorkbencgTab: ",
                        mWorkbenchAppInfo != null, " mWorkbenchDataType:", 1, " mUiCount:", mUiCount,
                        " tabH5AppIndex:", tabAppIndex, " run");
            }
            // The back stack is cleared and existing tagged fragments are re-slotted before the
            // views are built.
            clearFragmentBackStack();
            restoreFragments();
            mBottomTab.setOnTabChangeListener(this);
            // mUiCount is updated to the new tab count in the same statement that sizes the view
            // array.
            MainBottomTabView[] views = new MainBottomTabView[mUiCount = this.mMainTabList.size()];
            MainBottomTabView mainBottomTabView = null;
            for (int i = 0; i < this.mMainTabList.size(); i++) {
                int tabIndex = this.mMainTabList.get(i).intValue();
                if (tabIndex == 0) {
                    mainBottomTabView = createConversationTab();
                } else if (tabIndex == 1) {
                    mainBottomTabView = createContactTab();
                } else if (tabIndex == 2) {
                    mainBottomTabView = createSettingsTab();
                } else if (tabIndex == 3) {
                    mainBottomTabView = createWorkbenchTab();
                } else if (tabIndex == 4) {
                    mainBottomTabView = createTabAppTab();
                } else if (tabIndex == 6) {
                    mainBottomTabView = createMailPluginTab();
                } else if (tabIndex == 7) {
                    mainBottomTabView = createMessageDocTab();
                }
                if (mainBottomTabView != null) {
                    views[i] = mainBottomTabView;
                }
            }
            // getCurrentFragmentIndex is a tab index, so it is converted to its new position when
            // it survived the rebuild.
            int showTabViewIndex = getFocusTabIndex();
            if (mCurrentFragment != null) {
                int currentIndex = getCurrentFragmentIndex();
                if (this.mMainTabList.contains(currentIndex)) {
                    showTabViewIndex = this.mMainTabList.indexOf(currentIndex);
                }
            }
            Logger6.warn(TAG, "show showTabViewIndex is : " + showTabViewIndex);
            mBottomTab.setTabView(views, this.mMainTabList.get(showTabViewIndex).intValue());
            views[showTabViewIndex].setSelected(true);
            updateTabIcon2();
            refreshBottomTabBadges();
            UserInfo.getUserInfoWithScene(AccountProvider.get().getLoginUser(), mAsycUserInfoUpdateCallback, null);
            // The idle handler returns false, so it runs once on the next idle moment.
            Looper.myQueue().addIdleHandler(() -> checkPreloadContactsIdle());
        } catch (Throwable e) {
            Logger6.warn(TAG, "initBottomTab: ", e);
        }
    }

    /**
     * Registers events and the report receiver, creates mUICallbacks, checks storage and refreshes
     * login user info. It checks the launch intent for a conversation after 1.5 s, sets up the
     * extension agent and forces a refresh of system corp app details.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        AppLaunchMonitor.getInstance().spanStart("initData", "WwMainActivityonCreate");
        registerEvents();
        // Drops the sticky proxy-change broadcast so receivers registered later do not get the
        // stale one.
        context.removeStickyBroadcast(new Intent("android.intent.action.PROXY_CHANGE"));
        this.mUICallbacks = new Callbacks();
        checkAvailableStore();
        AccountProvider.get().getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
            @Override
            public void onUserInfoUpdate(User user, UserInfo userInfo) {
            }
        }, true);
        registerReceiver();
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                WwMainActivity activity = WwMainActivity.this;
                WwMainActivity.handlePushIntentOf(activity, activity.getIntent());
            }
        }, HUAWEI_PUSH_CLICK_DELAY);
        initAppExtAgent();
        AppLaunchMonitor.getInstance().spanEnd("initData");
        OpenApiManager.get().ForceGetNewSystemCorpAppDetailListFromServer(null);
        AppConfig.remoteConfigFlag = WwUtil.sConfig.getRemoteConfigFlag();
    }

    /**
     * Sets the content view directly and returns null.
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(FragmentLayoutIds.mainActivity);
        setIgnoreStatusBar(ViewIds.root);
        return null;
    }

    /**
     * When logged in and the splash is to be shown, the two listed device models build the main
     * view at once; all others get the splash with system-window fitting and light status bar
     * turned off. Otherwise the main view is built directly.
     */
    @Override
    public void initView() {
        AppLaunchMonitor.getInstance().spanStart("initView", "WwMainActivityonCreate");
        if (FeatureSwitch.isLoggedIn() && WwApplication.showAppSplash()) {
            if (isSpecialDevice()) {
                initMainView();
            } else {
                initSplashFragment();
                this.mRootView.setFitsSystemWindows(false);
                this.mContainerView.setFitsSystemWindows(false);
                DensityUtil.setStatusBarMode(this, false, true, false);
            }
        } else {
            initMainView();
        }
        ILaunch.launchInfo.mainStartTime = System.currentTimeMillis();
        AppLaunchMonitor.getInstance().spanEnd("initView");
    }

    /**
     * Looks up the workbench app's cached detail and sets the data type to valid or invalid, then
     * refreshes tab 3 or resets its title. Returns false without a check when there is no
     * workbench or debug loading is on.
     */
    public final boolean checkWorkbenchAppDataByCache() {
        if (mWorkbenchAppInfo != null && !AppConfig.debugWorkbenchLoading) {
            boolean isAppValid = isCorpAppDetailValid(
                    MessageManager.get().getAppDetailInfoFromCache(mWorkbenchAppInfo.appId));
            if (isAppValid) {
                mWorkbenchDataType = 1;
                onWorkbenchAppValid();
            } else {
                mWorkbenchDataType = 2;
                resetWorkbenchTab();
            }
            Logger6.info(TAG, "checkWorkbenchAppDataByCache isAppValid:" + isAppValid + ", mWorkbenchDataType:"
                    + mWorkbenchDataType);
            return isAppValid;
        }
        return false;
    }

    /**
     * Valid means a non-zero app id, stat 0 and appOpen true; null is invalid.
     */
    public final boolean isCorpAppDetailValid(WwOpenapi.WSNewCorpAppDetail detail) {
        if (detail == null) {
            Logger6.info(TAG, "checkWorkbenchAppDataByCache detail is null ");
            return false;
        }
        return detail.appId != 0L && detail.stat == 0 && detail.appOpen;
    }

    /**
     * Acts only for the logged-in user. It reads the shown-once flag lazily and returns when it is
     * set; otherwise it only logs the real-name and mobile states. Errors are logged.
     */
    public final void updateSettingsRedPoint(UserInfo userInfo) {
        try {
            if (userInfo != null && userInfo.userId == AccountProvider.get().getLoginUserId()) {
                if (mShowRedPointOnceRealName == null) {
                    mShowRedPointOnceRealName = ConfigFactory.isFlagSet("key_setting_show_red_point_once_real_name",
                            AccountProvider.get().getCorpId());
                }
                if (Boolean.TRUE.equals(mShowRedPointOnceRealName)) {
                    return;
                }
                Logger6.debug(TAG, "updateSettingTabRedPoint", "isUserRealName", userInfo.isUserRealName(),
                        "isUserMobileValid", userInfo.isUserMobileValid());
            }
        } catch (Throwable e) {
            Logger6.warn(TAG, "updateSettingTabRedPoint: ", e);
        }
    }

    /**
     * Asks the server for the workbench app's detail. Success with a valid detail marks it valid
     * and refreshes tab 3; anything else marks it invalid and resets the tab.
     */
    public final void checkWorkbenchAppDataByNetwork() {
        if (mWorkbenchAppInfo == null) {
            return;
        }
        Logger6.info(TAG, "checkWorkbenchAppDataByNetwork start.");
        MessageManager.get().getOneCorpAppDetailByAppId(mWorkbenchAppInfo.appId, new WSNewCorpAppDetailCallback() {
            @Override
            public void onResult(int errorCode, WwOpenapi.WSNewCorpAppDetail detail) {
                boolean isAppValid = WwMainActivity.isWorkbenchAppValid(WwMainActivity.this, detail);
                Logger6.log(4, TAG, "checkWorkbenchAppDataByNetwork errorCode:" + errorCode + ", isAppValid:"
                        + isAppValid);
                if (errorCode == 0 && isAppValid) {
                    WwMainActivity.setWorkbenchDataType(WwMainActivity.this, 1);
                    WwMainActivity.refreshWorkbenchTabOnValid(WwMainActivity.this);
                } else {
                    WwMainActivity.setWorkbenchDataType(WwMainActivity.this, 2);
                    WwMainActivity.showWorkbenchTitleOnInvalid(WwMainActivity.this);
                }
            }
        });
    }

    /**
     * Membership is decided by ContactNavigator.contains, not by list equality.
     */
    public boolean isItemSelected(IContactItem item) {
        if (item == null) {
            return false;
        }
        return ContactNavigator.get().contains(mSelectedList, item, false);
    }

    /**
     * Only sets the red point, and only when the settings tab is not selected;
     * refreshSettingTabRedPoint also clears it.
     */
    public final void showSettingTabRedPointIfNeeded() {
        SwitchTab bottomTab = this.mBottomTab;
        if (bottomTab != null && bottomTab.getSelectedTab() != 2
                && SettingPrefs.SETTING_TAB_RED.getValue().booleanValue()) {
            this.mBottomTab.setUnreadCount(2, -1);
        }
    }

    /**
     * Copies the id, name and URL only; the tab title and icons stay as they were, which is why
     * callers set tabTitle afterwards.
     */
    public void fillTabAppInfo(AppItemData data, WwLoginKeys.TabAppDataInfo info) {
        info.appId = data.openId;
        info.appName = StringUtil3.toBytes(data.appName);
        info.contentUrl = StringUtil3.toBytes(data.contentUri);
    }

    public boolean isConversationFragmentShown() {
        return MessageManager.get().instanceofConversationListFragment(mCurrentFragment);
    }

    /**
     * Uses isShowItemRed, whereas refreshBottomTabBadges uses isShowItemRedOnlyJudge.
     */
    public final void updateWorkbenchTabRedPoint() {
        SwitchTab bottomTab = this.mBottomTab;
        if (bottomTab == null) {
            return;
        }
        bottomTab.setUnreadCount(3, ConfigManager2.get().isShowItemRed("rp.application") ? -1 : 0);
    }

    /**
     * Re-evaluates tabs 3 and 4 after a corp change, skipped before the bar exists or under the
     * domain config. A newly supported web workbench loads its info; a dropped one removes its web
     * fragment and rebuilds the bar; unchanged support reloads the info. The tab app follows the
     * same pattern, and losing support also clears its state before rebuilding.
     */
    public final void checkCorpChange() {
        if (mMainTabList.size() < 1) {
            Logger6.info(TAG, "bottomTab no init.");
            return;
        }
        if (mIsBottomConfigInDomain) {
            return;
        }
        boolean isCurrentShowH5Workbench = mWorkbenchAppInfo != null;
        boolean supportH5Workbench = ConfigManager2.get().isSupportH5Workbench();
        boolean isCurrentShowH5App = mTabAppInfo != null;
        boolean showTabApp = ConfigManager2.get().isShowTabApp();
        Logger6.info(TAG, "corpChange isCurrentShowH5Workbench:" + isCurrentShowH5Workbench
                + " newCorpIsShowH5Workbench:" + supportH5Workbench + " isCurrentShowH5app:" + isCurrentShowH5App
                + " newCorpIsSupportH5App:" + showTabApp);
        if (isCurrentShowH5Workbench != supportH5Workbench) {
            if (supportH5Workbench) {
                loadWorkbenchAppInfo();
            } else {
                Fragment fragment;
                if (mMainTabList.contains(3)) {
                    fragment = mFragments[mMainTabList.indexOf(3)];
                } else {
                    fragment = null;
                }
                if (fragment != null && WebNavigator.get().instanceOfEnterpriseAppH5Fragment(fragment)) {
                    removeFragment(fragment);
                    mFragments[mMainTabList.indexOf(3)] = null;
                }
                initBottomTab();
            }
        } else if (isCurrentShowH5Workbench && supportH5Workbench && isCurrentShowH5Workbench) {
            loadWorkbenchAppInfo();
        }
        if (isCurrentShowH5App != showTabApp) {
            loadTabAppInfo();
            if (!showTabApp) {
                mTabAppInfo = null;
                this.mTabAppItemData = null;
                mTabAppDownloadState = 0;
                mTabAppNeedUpdate = false;
                initBottomTab();
            }
        } else if (isCurrentShowH5App && showTabApp) {
            loadTabAppInfo();
        }
    }

    /**
     * These two model strings take the direct path in initView instead of the splash fragment.
     */
    public final boolean isSpecialDevice() {
        if (SensitiveInfoHook.getBuildModel().equals("ONEPLUS A6000")) {
            return true;
        }
        if (SensitiveInfoHook.getBuildModel().equals("BLA-AL00")) {
            return true;
        }
        return false;
    }

    /**
     * Contact tab badge: new recommendations plus workmate recommendations of kind 7 when
     * workmates are shown.
     */
    public final void updateContactTabUnread() {
        int newRecommendCount = getNewRecommendCount();
        int workmateRecommendNum;
        if (EnterpriseMgrProvider.get().isShowWorkmate()) {
            workmateRecommendNum = ContactService.getService().getNewRecommendNum(7);
        } else {
            workmateRecommendNum = 0;
        }
        Logger6.debug(TAG, "OnContactListUnradCountChanged()", newRecommendCount, workmateRecommendNum);
        SwitchTab bottomTab = this.mBottomTab;
        if (bottomTab != null) {
            bottomTab.setUnreadCount(1, newRecommendCount + workmateRecommendNum);
        }
    }

    /**
     * Broadcasts the lifecycle event's ordinal on "wework.main.page.event"; errors are logged.
     */
    public final void dispatchLifecycleEvent(Lifecycle.Event event) {
        try {
            WwUtil.getEventCenter().post("wework.main.page.event", event.ordinal(), 0, 0, null);
        } catch (Throwable e) {
            Logger6.warn(TAG, "dispatchLifecycleEvent error:", e);
        }
    }

    /**
     * True for a JS web fragment or whenever tab 4 was last selected.
     */
    public boolean isWebContentShown() {
        return WebNavigator.get().isJsWebFragment(mCurrentFragment) || mCurrentFragmentIndex == 4;
    }

    /**
     * While tab 4 is selected, a pending red point is marked read and cleared instead of shown.
     */
    public final void updateTabAppRedPoint() {
        if (mBottomTab != null && mTabAppInfo != null) {
            boolean showItemRed = ConfigManager2.get().isShowItemRed("rp.tab.app");
            int selectedTab = mBottomTab.getSelectedTab();
            if (selectedTab == 4 && showItemRed) {
                ConfigManager2.get().markRedRead("rp.tab.app", mSuperSettingCanShowRedItem);
                showItemRed = false;
            }
            mBottomTab.setUnreadCount(4, showItemRed ? -1 : 0);
        }
    }

    /**
     * Finished loading shows 100% and dismisses shortly after, through finishDataLoading;
     * unfinished loading dismisses at once. Login loading is reported finished whenever
     * loadFinished is true, even with no dialog.
     */
    public final void dismissDataLoadingProgress(boolean loadFinished) {
        Logger6.info(TAG, "dissmissDataLoadingProgress mProress: ", this.mProress, " loadFinished", loadFinished,
                " vid: ", FeatureSwitch.getVid());
        WWProgressDialog progressDialog = this.mProress;
        if (progressDialog != null) {
            if (loadFinished) {
                AccountProvider.get().updateLoginUserInfo(null);
                finishDataLoading();
            } else {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Logger6.warn(TAG, "dismiss ", e);
                }
                this.mProress = null;
            }
        }
        if (loadFinished) {
            AccountProvider.get().onLoginLoadFinished();
        }
    }

    /**
     * Reads the config flag, not the current tab list.
     */
    public boolean isWorkbenchTabShown() {
        return ConfigManager2.get().isShowWorkbencgTab();
    }

    /**
     * Finds the position of tab index 1 and sets the contact icon and title there; does nothing
     * when tab 1 is absent.
     */
    public final void updateTabIcon2() {
        int contactTabIndex = 0;
        while (true) {
            if (contactTabIndex >= mMainTabList.size()) {
                contactTabIndex = -1;
                break;
            }
            if (1 == mMainTabList.get(contactTabIndex).intValue()) {
                break;
            }
            contactTabIndex++;
        }
        SwitchTab bottomTab = this.mBottomTab;
        if (bottomTab != null && contactTabIndex >= 0 && bottomTab.getTab(contactTabIndex) != null) {
            try {
                Logger6.debug(TAG, "updateTabIcon()");
                this.mBottomTab.getTab(contactTabIndex).setImage(DrawableIds.contactTabIcon);
                this.mBottomTab.getTab(contactTabIndex).setTitle(WwUtil.getString(StringIds4.tabContact));
            } catch (Throwable e) {
                Logger6.warn(TAG, "updateTabIcon: ", e);
            }
        }
    }

    /**
     * Web content gets the result through both the superclass and the current fragment. Otherwise,
     * request 113 with RESULT_OK (-1) is the department chooser. Request 300 with RESULT_OK
     * handles the dismiss_corp extra; 300 is also the code passed to PermissionGuide.check. The
     * mail request code goes to a visible enterprise app fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isWebContentShown()) {
            super.onActivityResult(requestCode, resultCode, data);
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 113 && resultCode == -1) {
            onSelectDepartmentResult(data);
        } else if (requestCode == 300 && resultCode == -1) {
            if (data != null && data.getBooleanExtra("dismiss_corp", false)) {
                CorpPageRouter.onDismissCorp(this);
            }
        } else if (requestCode == ConfigManager2.get().getRequestCodeMail_EnterpriseAppFragment()) {
            if (isEnterpriseAppFragmentShown()) {
                mCurrentFragment.onActivityResult(requestCode, resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The hide flag is only cleared here, once the back stack is empty; the bar's visibility then
     * follows it.
     */
    @Override
    public void onBackStackChanged() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        boolean isHideBottomBar = this.mIsHideBottomBar;
        if (isHideBottomBar) {
            this.mIsHideBottomBar = backStackEntryCount != 0;
        }
        ViewGroup bottomTab = this.mBottomTab;
        if (bottomTab != null) {
            bottomTab.setVisibility(this.mIsHideBottomBar ? 8 : 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.bottomMoveTo) {
            onMoveToClicked();
        }
    }

    /**
     * Posts a font-level event with code 100, which this activity also receives in onTPFEvent to
     * resize the tab text.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Logger6.info(TAG, "onConfigurationChanged start.", configuration);
        WwUtil.getEventCenter().post("event_topic_font_level_changed", 100, FontEngine.getInstance().getFontLevel(),
                0, 0);
    }

    /**
     * The saved fragment state is dropped before super.onCreate, so the FragmentManager does not
     * recreate old fragments and the tabs are rebuilt from scratch. It then checks login, sets
     * theme and animation, may start gesture-password setup and creates the notification channel.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AppLaunchMonitor.getInstance().spanStart("WwMainActivityonCreate", null);
        Logger6.log(4, TAG, "startupOptimize create time: " + this.startUpTime + ", savedInstanceState is null:"
                + (bundle == null));
        // Starts the fd-count logger only when FD_MONITOR is on.
        if (FeatureFlags4.FD_MONITOR.getValue().booleanValue()) {
            this.mHandler.post(this.getFdCount);
        }
        if (bundle != null) {
            bundle.remove("android:fragments");
            bundle.remove("android:support:fragments");
        }
        super.onCreate(bundle);
        SaasLoginManager.get().checkLoginIfNeed(this, getIntent());
        setTheme(ThemeIds.main);
        overridePendingTransition(AnimIds.enter, AnimIds.exit);
        this.mBackFromDesk = true;
        ConfigManager2.get().setRcvNewNoticeWhenAppOff(true);
        if (ConfigManager2.get().isGesturePswEnabled() && SharedPreferenceUtil.isNeedSetupGesturePassword()) {
            SharedPreferenceUtil.setNeedSetupGesturePassword(false);
            AccountProvider.get().setupGesturePassword(this);
        }
        NotificationFactory.get().createCustomSoundNotificationChannel_WwNotification();
        logLaunchInfo();
        AppLaunchMonitor.getInstance().spanEnd("WwMainActivityonCreate");
        PermissionGuide.check(this, 300, () -> {
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters receivers and observers before clearing pending handler tasks and the
        // dialog, so no callback arrives after cleanup.
        unregisterApiReceiver();
        unregisterEvents();
        unregisterDataObservers();
        releaseResources();
        EndEventCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEnd() {
        // End events re-run the post-login sync check.
        checkSyncStateAfterLogin();
    }

    /**
     * Back key (code 4): a current fragment that handles it wins. Otherwise an open slide menu is
     * closed first. Then the task moves to the background instead of finishing when there is no
     * back stack, the home page is on top, or the tab is not the contacts tab. Other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean moveToBack;
        boolean closeSlideMenu;
        if (keyCode != 4) {
            moveToBack = false;
            closeSlideMenu = false;
        } else {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            boolean currentFragmentHandleBackKey = isCurrentFragmentHandleBackKey();
            boolean homeOnTopFragment = isHomeOnTopFragment();
            boolean notContactTab = mBottomTab.getSelectedTab() != 1;
            if (currentFragmentHandleBackKey) {
                return true;
            }
            moveToBack = backStackEntryCount == 0 || homeOnTopFragment || notContactTab;
            FloatWindowUtils.getInstance().onBackKeyPressed();
            SlideMenu slideMenu = this.mSlideMenu;
            closeSlideMenu = slideMenu != null && mSlideMenuFragment != null && slideMenu.isOpen();
        }
        if (closeSlideMenu) {
            this.mSlideMenu.closeMenu();
            return true;
        }
        if (moveToBack) {
            this.mBackToFinish = true;
            try {
                // moveTaskToBack returns false when it could not move the task, so the utility
                // fallback is used then and on any exception.
                if (!moveTaskToBack(false)) {
                    WwUtil.moveToBackground(this);
                }
            } catch (Throwable e) {
                WwUtil.moveToBackground(this);
                Logger6.warn(TAG, "onKeyDown moveTaskToBack: ", e);
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Stores the new intent so later getIntent calls see it, re-selects the tab from it and
     * re-runs the sync check. Coming from the mail list clears the mail plugin unread count.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        if (StringUtils3.isEqual(intent.getStringExtra("from_where"), "mail_list")) {
            ActivityStackManager2.get().clearMailPluginUnreadCount();
        }
        SaasLoginManager.get().checkLoginIfNeed(this, intent);
        setIntent(intent);
        selectTabFromIntent(intent);
        checkSyncStateAfterLogin();
        this.mBackFromDesk = true;
    }

    /**
     * Refreshes the top bar color, pending actions, every tab badge and icon, the tab mode and the
     * sync state; one failure skips the rest of that block but not the PSTN check, the
     * first-resume notice or the float window.
     */
    @Override
    public void onResume() {
        AppLaunchMonitor.getInstance().spanStart("onResume", null);
        super.onResume();
        updateTopBarColor();
        try {
            checkPendingAction();
            showSettingTabRedPointIfNeeded();
            updateTabIcon2();
            updateWorkbenchTabRedPoint();
            updateTabAppRedPoint();
            refreshSettingTabRedPoint();
            updateContactTabUnread();
            checkTabMode();
            checkSyncStateAfterLogin();
        } catch (Throwable e) {
            Logger6.logThrowable(5, TAG, "onResume failed", e);
        }
        PopupPstnManager.get().checkWritebackPstnDialBackContact();
        if (!this.isNotifyCloseLoginWindow) {
            AccountProvider.get().notifyAccountMsg(22, -1);
            this.isNotifyCloseLoginWindow = true;
        }
        showFloatWindowOnce();
        AppLaunchMonitor.getInstance().spanEnd("onResume");
    }

    /**
     * Clears the temporary important-message count, marks contacts as in the foreground, counts
     * the start for the auto-start popup and broadcasts ON_START.
     */
    @Override
    public void onStart() {
        MessageManager.get().setTempImportantMsgUnreadCount(false);
        super.onStart();
        ContactCache.setInBackground(false);
        checkAutoStartPopup();
        ActivityLifecycleManager.instance.onAppForeground();
        dispatchLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * Refreshes the app badge and reports the unread count only when a current profile exists,
     * then broadcasts ON_STOP.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger6.info(TAG, "onStop");
        handleStop();
        MessageManager.get().refreshBadge();
        if (Application.getInstance().GetProfileManager().checkCurrentProfileExist()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetConversationService().ReportUnreadCount();
        }
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * Dispatches the event-center topics registered in registerEvents.
     */
    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
        Logger6.debug(TAG, "WwMainActivity onTPFEvent topic:", topic, " msgCode: ", msgCode);
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj);
        if (TextUtils.equals(topic, "event_topic_conversation_list_updata")) {
            // Codes 100 and 124 refresh the conversation badge; the first such event also preloads
            // avatars.
            if (msgCode == 100 || msgCode == 124) {
                if (mBottomTab != null) {
                    int unreadMsgCount = MessageManager.get().getUnreadMsgCount();
                    Logger6.log(4, TAG, "unReadCount: " + unreadMsgCount);
                    mBottomTab.setUnreadCount(0, unreadMsgCount);
                    MessageManager.get().refreshBadge();
                }
                if (isFirstPreload) {
                    isFirstPreload = false;
                    preloadRecentConversations();
                }
            }
        } else if (!TextUtils.equals(topic, "event_topic_use_sliding_menu_update")) {
            if (TextUtils.equals(topic, "weworklocal.login.event")) {
                // Login codes 1 and 14 refresh domain info, the contact list root, the settings
                // items and the contact icon. Code 1 also re-reads the red-point flag, re-adds the
                // contact observer and re-runs the sync check. Code 11 refreshes the settings red
                // point, and 17 shows the third-party UI on the top activity.
                if (msgCode != 1 && msgCode != 14) {
                    if (msgCode == 11) {
                        showSettingTabRedPointIfNeeded();
                    } else if (msgCode == 17) {
                        Activity activity = ActivityLifecycleManager.getTopActivity();
                        if (activity != null) {
                            Log.d(TAG, "gytest show thirdpart UI begin");
                            CorpPageRouter.showThirdPartUi(activity, true);
                        }
                    }
                } else {
                    Logger6.debug(TAG, "WwMainActivity onTPFEvent msgCode: ", msgCode);
                    DomainInfo.forceRefreshDomainInfoFromNative();
                    Fragment fragment;
                    if (mMainTabList.contains(1)) {
                        fragment = mFragments[mMainTabList.indexOf(1)];
                    } else {
                        fragment = null;
                    }
                    if (fragment != null) {
                        ContactNavigator.get().forceReLoadRootData_ContactListFragment(fragment);
                    }
                    if (mMainTabList.contains(2)) {
                        fragment = mFragments[mMainTabList.indexOf(2)];
                    }
                    if (fragment != null) {
                        ConfigManager2.get().updateItemState(fragment);
                    }
                    updateTabIcon2();
                    if (msgCode == 1) {
                        mShowRedPointOnceRealName = null;
                        updateSettingsRedPoint(AccountProvider.get().getLoginUserInfo(mAsycUserInfoUpdateCallback));
                        updateContactTabUnread();
                        if (FeatureSwitch.hasCurrentProfile()) {
                            ContactService.getService().addContactServiceObserver(mContactServiceObserver);
                        }
                        checkSyncStateAfterLogin();
                        onMenuDragging();
                    }
                    PermissionGuide.check(this, 300, () -> {
                    });
                    WwUtil.getEventCenter().post("event_topic_conversation_updata", 134, 0, 0, null);
                }
            } else if (!TextUtils.equals(topic, "even_corp_info_changed")
                    && !TextUtils.equals(topic, "even_fetch_corp_info")) {
                if (TextUtils.equals(topic, "debug_show_workbench_data_loading_event")) {
                    doDebugLoading();
                } else if (TextUtils.equals(topic, "even_switch_account")) {
                    // Debounced: repeated switch events within 200 ms run the task once.
                    mHandler.removeCallbacks(mSwitchAccountTask);
                    mHandler.postDelayed(mSwitchAccountTask, 200L);
                } else if (TextUtils.equals(topic, "event_topic_show_hide_tab")) {
                    // Code 0 shows the bar container and code 1 hides it; other codes are ignored.
                    if (msgCode != 0) {
                        if (msgCode == 1) {
                            View mainBottomTab = this.mMainBottomTab;
                            if (mainBottomTab != null) {
                                mainBottomTab.setVisibility(8);
                                Logger6.info(TAG, "JSFuncHideTab hideTab");
                            }
                        }
                    } else {
                        View mainBottomTab = this.mMainBottomTab;
                        if (mainBottomTab != null) {
                            mainBottomTab.setVisibility(0);
                            Logger6.info(TAG, "JSFuncShowTab showTab");
                        }
                    }
                } else if (TextUtils.equals(topic, "handle_auth_msg_finish")) {
                    if (msgCode == 0) {
                        moveTaskToBack(true);
                    }
                } else if (TextUtils.equals(topic, "EVENT_TOPIC_ZIPAPP_DOWNLOAD")) {
                    Logger6.info(TAG, "onTPFEvent topic : ", topic, " msgCode : ", msgCode, " obj == null ? ",
                            obj == null);
                    if (!(obj instanceof Bundle)) {
                        Logger6.info(TAG, "onTPFEvent obj data error");
                        return;
                    }
                    // Only code 1 carries a result. Error code 0 marks the matching app as
                    // downloaded, and sets its need-update flag when that tab is not showing; a
                    // non-zero code marks it failed. The file id is compared with the workbench
                    // first and then the tab app.
                    if (msgCode == 1) {
                        Bundle bundle = (Bundle) obj;
                        int errorCode = bundle.getInt("errorCode");
                        String fileId = bundle.getString("fileId");
                        Logger6.info(TAG, "downloadOfflineApp errorCode : ", errorCode, " fileId : ", fileId);
                        if (errorCode == 0) {
                            int currentIndex = getCurrentFragmentIndex();
                            // tab whose app finished downloading: tab app wins over workbench, -1 if none
                            int updateIndex = 3;
                            AppItemData workbenchAppItemData = this.mWorkbenchAppItemData;
                            if (workbenchAppItemData != null && workbenchAppItemData.offlineAppFileid.equals(fileId)) {
                                mWorkbenchAppDownloadState = 2;
                                if (3 != currentIndex) {
                                    mWorkbenchNeedUpdate = true;
                                    Logger6.info(TAG,
                                            "not in current fragment, wait to update fragment, mWorkbenchNeedUpdate : ",
                                            mWorkbenchNeedUpdate);
                                }
                            } else {
                                updateIndex = -1;
                            }
                            AppItemData tabAppItemData = this.mTabAppItemData;
                            if (tabAppItemData != null && tabAppItemData.offlineAppFileid.equals(fileId)) {
                                mTabAppDownloadState = 2;
                                if (4 != currentIndex) {
                                    mTabAppNeedUpdate = true;
                                    Logger6.info(TAG,
                                            "not in current fragment, wait to update fragment, mTabAppDownloaded : ",
                                            mTabAppDownloadState);
                                }
                                updateIndex = 4;
                            }
                            // The tab app wins when both apps share the file id. The rebuild runs
                            // now only when the matching tab is showing; otherwise onTabChanged
                            // handles it through the need-update flag.
                            if (updateIndex != -1 && getCurrentFragmentIndex() == updateIndex) {
                                Logger6.info(TAG, "in current fragment, update right now");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WwMainActivity.updateFragmentAt(WwMainActivity.this, currentIndex);
                                    }
                                });
                            }
                        } else {
                            AppItemData workbenchAppItemData = this.mWorkbenchAppItemData;
                            if (workbenchAppItemData != null && workbenchAppItemData.offlineAppFileid.equals(fileId)) {
                                mWorkbenchAppDownloadState = 3;
                            } else {
                                AppItemData tabAppItemData = this.mTabAppItemData;
                                if (tabAppItemData != null && tabAppItemData.offlineAppFileid.equals(fileId)) {
                                    mTabAppDownloadState = 3;
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals(topic, "event_topic_font_level_changed") && msgCode == 100) {
                    // Code 100 re-applies tab drawables and text size after a font change.
                    int size = mMainTabList.size();
                    for (int i = 0; i < size; i++) {
                        if (mBottomTab.getTab(i) instanceof MainBottomTabView) {
                            ((MainBottomTabView) mBottomTab.getTab(i)).updateCompoundDrawable();
                        }
                    }
                    mBottomTab.setTabTextSize(WwUtil.getDimension(DimenIds.bottomTabTextSize));
                }
            } else {
                Logger6.info(TAG, "corpChange in :" + topic);
                // Corp-info topics are debounced like the account switch.
                mHandler.removeCallbacks(mCorpChangeTask);
                mHandler.postDelayed(mCorpChangeTask, 200L);
            }
        }
    }

    /**
     * Records the new tab index, drops a stale tab 3 or tab 4 fragment, shows the new tab and
     * updates status bar and watermark. It clears red points and reports for the entered tab, may
     * ask to upload phone contacts, and tells the mail plugin about entering or leaving tab 6.
     * Click reports are skipped for the first selection, when oldIndex is -1.
     */
    @Override
    public void onTabChanged(int oldIndex, int newIndex) {
        Logger6.debug(TAG, "onTabChanged", oldIndex, newIndex);
        Logger6.log(4, TAG, "onTabChanged, whether need to update app, index : " + newIndex
                + ", mWorkbenchNeedUpdate : " + mWorkbenchNeedUpdate + ", mTabAppNeedUpdate : " + mTabAppNeedUpdate);
        this.mCurrentFragmentIndex = newIndex;
        // A pending update empties the slot so switchToFragment builds a fresh fragment with the
        // new content.
        if (newIndex == 3 && mWorkbenchNeedUpdate) {
            mFragments[mMainTabList.indexOf(newIndex)] = null;
            mWorkbenchNeedUpdate = false;
        } else if (newIndex == 4 && mTabAppNeedUpdate) {
            mFragments[mMainTabList.indexOf(newIndex)] = null;
            mTabAppNeedUpdate = false;
        }
        mCurrentFragment = switchToFragment(newIndex);
        if (WwUtil.useWhiteUi) {
            setLightStatusBarTextColor();
        }
        updateWaterMask();
        // Entering settings clears a red-point badge, which is a negative count.
        if (2 == newIndex && mBottomTab.getUnreadCount(newIndex) < 0) {
            mBottomTab.setUnreadCount(2, 0);
        }
        if (2 == newIndex) {
            ConfigFactory.markFlagTrue("key_setting_show_red_point_once_real_name", AccountProvider.get().getCorpId());
            ConfigFactory.clearFlag("key_setting_tab_need_show_red", AccountProvider.get().getGid());
            SettingPrefs.SETTING_TAB_RED.setValue(Boolean.FALSE);
        }
        if (3 == newIndex) {
            ConfigManager2.get().setItemRedClicked("rp.application");
            mBottomTab.setUnreadCount(3, 0);
            if (workbenchBottomTabView != null && this.mWorkbenchAppInfo != null
                    && ConfigManager2.get().isSupportH5Workbench()) {
                refreshJsWebTopColor();
            }
            KvDefine.WORK_TAB_CLICK.report();
        }
        if (4 == newIndex) {
            ConfigManager2.get().setItemRedClicked("rp.tab.app");
            mBottomTab.setUnreadCount(4, 0);
            refreshJsWebTopColor();
        }
        if (6 == newIndex) {
            MailPluginTabHelper tabHelper = this.mailPluginTabHelper;
            if (tabHelper != null && !tabHelper.isAllRead()) {
                this.mailPluginTabHelper.markAllRead();
            }
        }
        boolean recommendFromWechatPhone = Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getSettings().getBool("KEY_BOOL_RECOMMEND_FROM_WECHAT_PHONE");
        ConfigFactory.getInstance();
        boolean uploadFromTabClick = ConfigFactory.isUploadContactPhoneFromTabClick(AccountProvider.get().getVid());
        ConfigFactory.getInstance();
        boolean allowUpload = ConfigFactory.isAllowUploadContactPhone(AccountProvider.get().getVid(),
                AppConfig.uploadContactEnabled);
        // Asks at most once: upload is enabled, the recommend setting is on, the user was neither
        // asked before nor has allowed it, and the contacts tab is entered. The asked flag is
        // saved before the dialog shows, so cancelling never asks again.
        if (AppConfig.uploadContactEnabled && recommendFromWechatPhone && !uploadFromTabClick && !allowUpload
                && 1 == newIndex) {
            ConfigFactory.getInstance();
            ConfigFactory.setUploadContactPhoneFromTabClick(true, AccountProvider.get().getVid());
            DialogUtil.showAlert(this, WwUtil.getString(StringIds4.uploadContactTitle),
                    WwUtil.getString(StringIds4.uploadContactMessage), WwUtil.getString(StringIds4.ok),
                    WwUtil.getString(StringIds4.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Negative (-2) only reports. Positive (-1) reports, stores consent
                            // and starts the upload.
                            if (which != -2) {
                                if (which == -1) {
                                    StatisticsUtil.report(78502730, "ExternalContact_contact_enter_upload_confirm", 1);
                                    ConfigFactory.getInstance();
                                    ConfigFactory.setAllowUploadContactPhone(true, AccountProvider.get().getVid());
                                    WwMainActivity.uploadLocalPhoneContacts(WwMainActivity.this);
                                }
                            } else {
                                StatisticsUtil.report(78502730, "ExternalContact_contact_enter_upload_cancel", 1);
                            }
                        }
                    });
        }
        if (MailPluginManager.get().isMailPluginOpen()) {
            if (6 == newIndex) {
                Log.i(TAG, "onTabChanged curBottomTabIndex willEnterMailPlugin");
                MailPluginManager.get().willEnterMailPlugin();
            } else if (6 == oldIndex) {
                Log.i(TAG, "onTabChanged curBottomTabIndex willLeaveMailPlugin");
                MailPluginManager.get().willLeaveMailPlugin();
            }
        }
        if (oldIndex == -1) {
            return;
        }
        if (newIndex == 0) {
            OSSLOG_UnitOrganization.INSTANCE.reportMessageListTabClick().report();
            AccountProvider.get().reportTabClick(65545);
        } else if (newIndex == 1) {
            ContactNavigator.get().syncDepartment_UserManager();
            CorpGroupService.getService().SyncCorpGroupList();
            OSSLOG_UnitOrganization.INSTANCE.reportOrganizationTabClick().report();
            AccountProvider.get().reportTabClick(65546);
        } else if (newIndex == 2) {
            SettingPrefs.SETTING_TAB_RED.setValue(Boolean.FALSE);
            if (ConfigManager2.get().instanceOfMainSettingFragment(mCurrentFragment)) {
                ConfigManager2.get().refreshRedPointWithReport(mCurrentFragment);
            }
            OSSLOG_UnitOrganization.INSTANCE.reportSelfTabClick().report();
        } else if (newIndex == 3) {
            // App id stays 0 for the native workbench and is the workbench app's id for the web
            // one.
            long appId = 0L;
            int workbenchType;
            if (ConfigManager2.get().instanceOfEnterpriseAppFragment(mCurrentFragment)) {
                workbenchType = MessageManager.get().getOpenApiReportUtil_WORKBENCH_TYPE_ORIGIN();
            } else {
                workbenchType = MessageManager.get().getOpenApiReportUtil_WORKBENCH_TYPE_H5();
                WwLoginKeys.TabAppDataInfo workbenchAppInfo = this.mWorkbenchAppInfo;
                if (workbenchAppInfo != null) {
                    appId = workbenchAppInfo.appId;
                }
            }
            AccountProvider.get().reportWorkbenchClick(workbenchType, appId);
            OSSLOG_UnitOrganization.INSTANCE.reportWorkbenchTabClick().report();
            if (isEnterpriseAppFragmentShown()) {
                ConfigManager2.get().syncFavoriteAppList_EnterpriseAppFragment(mCurrentFragment);
            }
        } else if (newIndex == 4) {
            IAccount account = AccountProvider.get();
            WwLoginKeys.TabAppDataInfo tabAppInfo = this.mTabAppInfo;
            account.reportTabAppClick(tabAppInfo != null ? tabAppInfo.appId : 0L);
        } else if (newIndex == 7) {
            OpenApiManager.get().reportAppEvent(3, 1, System.currentTimeMillis(), 0L, 0L, 11005L, mReportUid, true, 3);
        }
    }

    @Override
    public void onTabDoubleTaped(int index) {
        Logger6.debug(TAG, "onTabDoubleTaped", index);
        // A double tap on the conversation tab posts code 108 to the conversation list.
        if (index == 0) {
            WwUtil.getEventCenter().post("event_topic_conversation_list_updata", 108, 0, 0, null);
        }
    }

    @Override
    public void onTabRepeatedTaped(int index) {
        // A repeated tap on contacts pops back to the root unless the top contact fragment handled
        // it.
        if (1 == index) {
            SuperFragment topFragment = getTopFragment();
            if (ContactNavigator.get().instanceofContactListFragment(topFragment)) {
                if (topFragment.isHomeOnBackClicked()) {
                    return;
                }
                clearFragmentBackStack();
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        Log.i("jdoe", "onTopBarViewButtonClicked buttonID " + buttonId);
    }

    /**
     * On focus, notifies the tracker and preloads recent contacts. The splash fragment, if
     * present, hears every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ActivityTracker.onWindowFocused();
            ContactNavigator.get().checkAndPreLoadRecentContacts();
        }
        LoginSplashFragment splashFragment = (LoginSplashFragment) getSupportFragmentManager().findFragmentByTag("5");
        if (splashFragment != null) {
            splashFragment.onHostWindowFocusChanged(hasFocus);
        }
        Logger6.debug(TAG, "WwMainActivty onWindowFocusChanged hasFocus: ", hasFocus);
    }

    /**
     * Shows 100% and restarts the 50 ms dismiss timer, so repeated calls dismiss only once.
     */
    public final void finishDataLoading() {
        showDataLoadingProgress(100);
        mHandler.removeCallbacks(mDissmissLoadingTask);
        mHandler.postDelayed(mDissmissLoadingTask, 50L);
    }

    /**
     * Sets or clears the settings red point from SETTING_TAB_RED, but only when the settings tab
     * is not selected.
     */
    public final void refreshSettingTabRedPoint() {
        SwitchTab bottomTab = this.mBottomTab;
        if (bottomTab != null && bottomTab.getSelectedTab() != 2) {
            if (SettingPrefs.SETTING_TAB_RED.getValue().booleanValue()) {
                this.mBottomTab.setUnreadCount(2, -1);
            } else {
                this.mBottomTab.setUnreadCount(2, 0);
            }
        }
    }

    /**
     * Requires both id arrays and a network. Shows a progress dialog while the department service
     * moves the members; success reports and, when a contact list is showing, posts
     * topic_refresh_select; failure shows a toast.
     */
    public final void doBatchMoveMember2(long[] memberIds, long[] departmentIds) {
        if (memberIds != null && departmentIds != null) {
            if (!NetworkUtil.isNetworkAvailable()) {
                Logger6.warn(TAG, "doBatchMoveMember true: no network");
                DialogUtil.showAlert(this, null, WwUtil.getString(StringIds4.networkUnavailable),
                        WwUtil.getString(StringIds4.ok), null, null);
                return;
            }
            Logger6.debug(TAG, "doBatchMoveMember():", memberIds.length, departmentIds.length);
            DialogUtil.showProgress(this, WwUtil.getString(StringIds4.moving));
            DepartmentService.getDepartmentService().batchMoveMember(memberIds, departmentIds,
                    new IDepartmentManagerCallback() {
                        @Override
                        public void onResult(int result) {
                            Logger6.debug(TAG, "doBatchMoveMember() --> onResult()", result);
                            DialogUtil.dismissProgress(WwMainActivity.this);
                            if (result == 0) {
                                StatisticsUtil.report(78502577, "contact_moveMember_save", 1);
                                if (WwMainActivity.getCurrentFragment(WwMainActivity.this) != null
                                        && ContactNavigator.get().instanceofContactListFragment(
                                        WwMainActivity.getCurrentFragmentSnapshot(WwMainActivity.this))) {
                                    WwUtil.getEventCenter().post("topic_refresh_select", 0, 0, 0, null);
                                }
                            } else {
                                ToastUtil2.show(StringIds4.moveFailed);
                            }
                        }
                    });
        }
    }

    /**
     * Uses the decoded tab title, or the default workbench name when blank; needs both the tab
     * view and the info.
     */
    public final void updateWorkbenchBottomTabTitle() {
        Logger6.info(TAG, "updateWorkbenchBottomTabView , is workbench app null:", mWorkbenchAppInfo == null);
        if (workbenchBottomTabView != null && mWorkbenchAppInfo != null) {
            String defaultTitle = WwUtil.getString(StringIds4.tabWorkbench);
            String tabTitle = StringUtil.decode(mWorkbenchAppInfo.tabTitle);
            String title = !StringUtils3.isBlank(tabTitle) ? tabTitle : defaultTitle;
            workbenchBottomTabView.setTitle(title);
        }
    }

    /**
     * Removes every pending task on mHandler (loading ticker, debounced account and corp tasks, fd
     * logger) and dismisses the dialog. The field is cleared even if dismiss throws.
     */
    public final void releaseResources() {
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        WWProgressDialog progressDialog = this.mProress;
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Logger6.error(TAG, "");
            } finally {
                this.mProress = null;
            }
        }
    }

    /**
     * Title first, then a fresh tab 3 fragment, then badges.
     */
    public final void onWorkbenchAppValid() {
        updateWorkbenchBottomTabTitle();
        updateFragment(3);
        refreshBottomTabBadges();
    }

    @Override
    public void refreshRedPoint() {
        refreshSettingTabRedPoint();
        updateTabAppRedPoint();
        updateContactTabUnread();
    }

    /**
     * Registers the API report receiver for its one action; a registration failure is swallowed.
     */
    public final void registerReceiver() {
        new IntentFilter().addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            registerReceiver(mApiReportIPCReceiver, new IntentFilter("com.tencent.weworklocal.report.apireport"));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears the top bar red point for button 768, then shows the slide-menu fragment, or adds it
     * when it is missing.
     */
    @Override
    public void onRefreshFragment() {
        Log.d(TAG, "onRefreshFragment");
        Fragment currentFragment = this.mCurrentFragment;
        if (currentFragment instanceof SuperFragment && ((SuperFragment) currentFragment).getTopBar() != null) {
            ((SuperFragment) this.mCurrentFragment).getTopBar().showButtonRedPoint(768, false);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment slideMenuFragment = this.mSlideMenuFragment;
        if (slideMenuFragment != null) {
            transaction.show(slideMenuFragment);
            transaction.commitNowAllowingStateLoss();
        } else {
            addSlideMenuFragment();
        }
    }

    /**
     * Debug path: marks the workbench unchecked and removes its fragment so tab 3 rebuilds as
     * loading. At 5 s it re-runs the check while debugWorkbenchLoading is still set, so a cache
     * check that runs before 5.8 s fails and the network check decides. The flag is cleared at 5.8
     * s.
     */
    public final void doDebugLoading() {
        Logger6.info(TAG, "doDebugLoading start.");
        AppConfig.debugWorkbenchLoading = true;
        mWorkbenchDataType = 0;
        List<Integer> mainTabList = this.mMainTabList;
        Integer workbenchTab = 3;
        boolean contains = mainTabList.contains(workbenchTab);
        Fragment fragment = null;
        if (contains) {
            fragment = mFragments[this.mMainTabList.indexOf(workbenchTab)];
            mFragments[this.mMainTabList.indexOf(workbenchTab)] = null;
        }
        if (fragment != null) {
            removeFragment(fragment);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WwMainActivity.checkWorkbenchAppDataNow(WwMainActivity.this);
            }
        }, DEBUG_LOADING_WORKBENCH_DATE_DELAY);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger6.info(TAG, "doDebugLoading end.");
                AppConfig.debugWorkbenchLoading = false;
            }
        }, 5800L);
    }

    /**
     * Only a tab-app fragment can ask for the watermark, through its open-watermark setting.
     */
    @Override
    public boolean shouldShowWaterMask() {
        if (WebNavigator.get().instanceOfTabAppFragment(mCurrentFragment)) {
            return WebNavigator.get().get_mOpenWaterMask_JsWebFragment(mCurrentFragment);
        }
        return false;
    }

    /**
     * An empty selection shows a toast. Otherwise the network is checked in select mode and the
     * department chooser opens.
     */
    public final void onMoveToClicked() {
        ArrayList<IContactItem> selectedList = this.mSelectedList;
        if (selectedList != null && selectedList.size() > 0) {
            if (mSelectContactMode && !NetworkUtil.isNetworkAvailable()) {
                Logger6.warn(TAG, "doMoveTo() true: no network");
                DialogUtil.showAlert(this, null, WwUtil.getString(StringIds4.networkUnavailable),
                        WwUtil.getString(StringIds4.ok), null, null);
                return;
            }
            onMoveToConfirmed();
            return;
        }
        ToastUtil2.show(StringIds4.selectNone);
    }

    public void downloadOfflineApp2(AppItemData appItemData) {
        Logger6.info(TAG, "downloadOfflineApp, agentId : ", appItemData.appOpenId, appItemData.appName);
        WebNavigator.get().downloadOfflineApp(appItemData);
    }

    /**
     * Ignores ids of 0 or less. Stores the fetched item for tab 3 or tab 4. For tab 3 it rebuilds
     * now if the tab is showing, else marks it for update on entry. An offline app also sets the
     * downloading state and starts the download. A null result is only logged.
     */
    public final void fetchAppInfo(long appId, int tabIndex) {
        if (appId <= 0L) {
            Logger6.debug(TAG, "appid error : ", appId);
            return;
        }
        MessageManager.get().fetchAppInfoByAppId(appId, new AppItemListener() {
            @Override
            public void onAppItemSelected(AppItemData data) {
                if (data != null) {
                    Logger6.warn(TAG, "fetchAppInfo success, BottomTabIndex : " + tabIndex
                            + ", getCurrentFragmentIndex():" + WwMainActivity.getTabIndexOf(WwMainActivity.this));
                    if (tabIndex == 3) {
                        WwMainActivity.setWorkbenchAppItemData(WwMainActivity.this, data);
                        if (WwMainActivity.getTabIndexOf(WwMainActivity.this) == 3) {
                            WwMainActivity.updateFragmentAt(WwMainActivity.this, 3);
                        } else {
                            WwMainActivity.setWorkbenchNeedUpdate(WwMainActivity.this, true);
                        }
                    } else if (tabIndex == 4) {
                        WwMainActivity.setTabAppItemData(WwMainActivity.this, data);
                    }
                    if (!data.offlineAppFileid.isEmpty() && !data.offlineAppFileid.equals("0")) {
                        Logger6.info(TAG, "is a offline zipapp, index : ", tabIndex);
                        if (tabIndex == 3) {
                            WwMainActivity.setWorkbenchAppDownloadState(WwMainActivity.this, 1);
                        } else if (tabIndex == 4) {
                            WwMainActivity.setTabAppDownloadState(WwMainActivity.this, 1);
                        }
                        WwMainActivity.this.downloadOfflineApp2(data);
                    }
                } else {
                    Logger6.error(TAG, "fetchAppInfoByAppId fail, return null appInfo");
                }
            }
        });
    }

    /**
     * A drag locked to the right starts opening the menu, so the menu fragment is shown as before
     * openMenu.
     */
    @Override
    public void onSlideDirectionLocked() {
        onBeforeOpen();
    }

    /** The slide menu's own enabled switch decides; the activity adds no condition. */
    @Override
    public boolean canIntercept() {
        return true;
    }

    /**
     * Shows an existing menu fragment synchronously and asks the conversation views to refresh
     * (codes 123 and 132); otherwise adds the fragment.
     */
    @Override
    public void onBeforeOpen() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment slideMenuFragment = this.mSlideMenuFragment;
        if (slideMenuFragment != null) {
            transaction.show(slideMenuFragment);
            transaction.commitNowAllowingStateLoss();
            WwUtil.getEventCenter().post("event_topic_conversaton_sync_state_changed", 123, 0, 0, null);
            WwUtil.getEventCenter().post("event_topic_conversation_updata", 132, 0, 0, null);
        } else {
            addSlideMenuFragment();
        }
    }

    /**
     * A cached valid detail calls back TRUE at once and synchronously; otherwise the details are
     * loaded from the database into the cache and CorpAppDetailCacheCallback reports back.
     */
    public final void fetchCorpAppDetailList(WwLoginKeys.TabAppDataInfo info, Callback1<Boolean> callback) {
        if (isTabAppDataCached(info)) {
            Logger6.info(TAG, "fetchCorpAppDetailListFromDBToCache has cache");
            callback.onResult(Boolean.TRUE);
            return;
        }
        MessageManager.get().FetchAllCorpAppDetailListFromDBToCache(new CorpAppDetailCacheCallback(this, callback));
    }

    /**
     * Swipe-back and the back-click interrupt apply only to contact list fragments; a back click
     * on one pops the back stack. SwipeBackConfig decides whether swiping is blocked, and the
     * foreground is fetched once, ignoring errors.
     */
    @Override
    public void setupSwipeBack(SwipeBackFragmentWeaver weaver) {
        boolean swipeBackEnabled = SwipeBackConfig.isEnabled();
        SwipeBackFragmentWeaver.SwipeBackFilter filter = new SwipeBackFragmentWeaver.SwipeBackFilter() {
            @Override
            public boolean accept(Fragment fragment) {
                if (fragment == null) {
                    return false;
                }
                return ContactNavigator.get().instanceofContactListFragment(fragment);
            }
        };
        weaver.setFilter(filter);
        if (swipeBackEnabled) {
            weaver.setBlocked(false);
        } else {
            weaver.setBlocked(true);
        }
        setOnInterruptFragmentOnBackClickListener(new SuperActivity.InterruptBackClickListener() {
            @Override
            public boolean onInterruptBackClick(SuperFragment fragment) {
                if (filter.accept(fragment)) {
                    WwMainActivity.this.getSupportFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        try {
            weaver.getForeground(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing if the activity is destroyed or no splash fragment is tagged "5". Otherwise it
     * marks the splash shown, restores the window background and status bar, removes the splash
     * and builds the main view. It refreshes red points, shows the float window, prompts for two
     * fixed conversations with unread messages and re-runs the sync check.
     */
    public void finishSplash() {
        if (isDestroyed()) {
            Logger6.log(4, TAG, "activity destroyed, not finishSplash");
            return;
        }
        Logger6.log(4, TAG, "finishSplash");
        if ((SuperFragment) getSupportFragmentManager().findFragmentByTag("5") == null) {
            Log.i(TAG, "SPLASH fragment is null");
            return;
        }
        WwApplication.setAppSplashShowed();
        getWindow().setBackgroundDrawable(new ColorDrawable(WwUtil.getColor(ColorIds.windowBackground)));
        adjustSystemStatusBar(null, Integer.valueOf(getTopBarBackgroundColor()));
        removeSplashFragment();
        removeExistingSplashFragment();
        AppLaunchMonitor.getInstance().spanEnd("showSplash");
        initMainView();
        refreshRedPoint();
        showFloatWindowOnce();
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(6, 10077L);
        if (conversationItem != null && conversationItem.getUnreadCount() > 0) {
            MessageManager.get().handleEmergencyPrompt(conversationItem);
        }
        ConversationItem2 conversationItem2 = ConversationManager2.get().getConversationItem(3, 10230L);
        if (conversationItem2 != null && conversationItem2.getUnreadCount() > 0) {
            MessageManager.get().handleEmergencyPrompt(conversationItem2);
        }
        checkSyncStateAfterLogin();
        AppLaunchMonitor.getInstance().reportAppFullLaunch();
    }

    /**
     * Resets the department manager and the workbench info, then rebuilds the main view and the
     * whole bar for the new account.
     */
    public final void onSwitchAccount() {
        ContactNavigator.get().reset_DepartmentManager();
        mWorkbenchAppInfo = null;
        initMainView();
        resetBottomTab();
    }

    @Override
    public void onBeforeClose() {
        if (this.mSlideMenu != null) {
            EnterpriseMgrProvider.get().setSelectState(this.mSlideMenuFragment, false);
            Logger6.debug(TAG, "onCloseMenuTouch");
        }
    }

    /**
     * The server title is used only when the workbench is marked valid; otherwise the default name
     * is shown. The view is kept in workbenchBottomTabView for later title updates.
     */
    public final MainBottomTabView createWorkbenchTab() {
        MainBottomTabView mainBottomTabView = new MainBottomTabView(this);
        mainBottomTabView.setTabIndex(3);
        mainBottomTabView.setImage(DrawableIds.workbenchTabIcon);
        String title = WwUtil.getString(StringIds4.tabWorkbench);
        WwLoginKeys.TabAppDataInfo workbenchAppInfo = this.mWorkbenchAppInfo;
        if (workbenchAppInfo != null && mWorkbenchDataType == 1) {
            String tabTitle = StringUtil.decode(workbenchAppInfo.tabTitle);
            if (!StringUtils3.isBlank(tabTitle)) {
                title = tabTitle;
            }
        }
        mainBottomTabView.setTitle(title);
        this.workbenchBottomTabView = mainBottomTabView;
        return mainBottomTabView;
    }

    @Override
    public void setCallbackConfig(MultiSelectCallback2.CallbackConfig callbackConfig) {
    }

    public void handleStop() {
    }

    @Override
    public void onLauncherEvent(int event) {
    }

    /**
     * The main activity reports itself as the task root whose task is cleared, and turns
     * swipe-back off for itself.
     */
    @Override
    public boolean isNeedClearActivityTask() {
        return true;
    }

    @Override
    public boolean isRootActvity() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void updateData() {
    }
}

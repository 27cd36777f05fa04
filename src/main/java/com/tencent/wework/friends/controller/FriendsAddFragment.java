/*
 * Shows a list of contacts to add or accept, chosen by sourceType and enterType from
 * FriendsAddActivity_Params, with optional recommendation headers above the list. initData reads
 * the parameters, builds the adapter, registers contactObserver and calls updateData, which asks
 * ContactGroupManager for the list. Results return through matchedContactCallback, which fills
 * contactItems and refreshes the adapter, top bar and empty view. A row action goes through
 * onItemAction, an optional user-info fetch, scheduleUserOperation and doContinueUserOperation,
 * ending in the verify page or an accept request. currentUser, pendingOperationType and the
 * pending result fields are shared between these calls and the accept animation callbacks
 * (onStart2, onReady, onFinish3).
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.observer.IContactServiceObserver;
import com.tencent.wework.friends.api.FriendAddMenu3rdActivity_Params;
import com.tencent.wework.friends.api.FriendsAddActivity_Params;
import com.tencent.wework.friends.views.FriendsAddAcceptApplicationAnimationView;
import com.tencent.wework.friends.views.FriendsAddListSingleSplitHeaderView;
import com.tencent.wework.friends.views.FriendsAddListTwoSplitHeaderView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ILoginCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AcceptApplicationCallback;
import unnamed.ActivityStackManager2;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ClientMarkManager;
import unnamed.ColorRes;
import unnamed.ContactGroupManager;
import unnamed.ContactNavigator;
import unnamed.ContactNodeManager;
import unnamed.ConversationCache;
import unnamed.ConversationManager2;
import unnamed.DrawableRes15;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsAddListAdapter;
import unnamed.FriendsAddManager;
import unnamed.FriendsProvider;
import unnamed.IdRes11;
import unnamed.LayoutRes14;
import unnamed.LifecycleCallback;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MatchedContactCallback;
import unnamed.MessageManager;
import unnamed.MobileContact;
import unnamed.ContactLoadListener;
import unnamed.CustomerServiceProvider;
import unnamed.ContactCache;
import unnamed.ResourceIds28;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.TPFEvent;
import unnamed.TpfEventHandler2;
import unnamed.ViewUtil;

public class FriendsAddFragment extends SuperFragment implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener, ContactLoadListener, UserInfo.UserInfoUpdateListener, LifecycleCallback, TextView.OnEditorActionListener {
    /**
     * Handler message codes. Wherever this class sends codes 100, 102 or 103, it first removes
     * pending messages of the same code and sends with a 500 ms delay, so a burst of requests
     * collapses into one run.
     */
    private static final int MSG_ADD_FRIEND_AUTO_CLOSE = 103;
    private static final int MSG_CONTINUE_USER_OPERATION = 102;
    private static final int MSG_DATA_UPDATE = 101;
    private static final int MSG_PRELOAD_CONTACTS_LIST = 100;
    public static final String TAG = "FriendsAddFragment";
    /**
     * Built by createAdapter in initData and null before that, so every method that touches it
     * must run after initData.
     */
    public FriendsAddListAdapter adapter;
    /**
     * Forwards adapter row actions (index, operation type, item) to onItemAction.
     */
    public FriendsAddListAdapter.OnItemActionListener adapterListener;
    /**
     * Inflated lazily by ensureAcceptAnimationView(true) and reused afterwards. Callers passing
     * false get null until a show request has created it.
     */
    public FriendsAddAcceptApplicationAnimationView acceptAnimationView;
    /**
     * User targeted by the latest row action. For source types 5 and 20 it is replaced by the
     * freshly fetched user. doContinueUserOperation, onStart2, onReady and onFinish3 all read it.
     */
    public com.tencent.weworklocal.foundation.model.User currentUser;
    public String pageTitle;
    public String searchKey;
    /**
     * When true, matched results whose search key differs from searchKey are dropped, and
     * refreshAdapterData skips merging phone contacts.
     */
    public boolean searchMode;
    /**
     * Keys passed to FriendsAddManager.mergePhoneContacts when the phone contacts are merged for
     * source type 2.
     */
    public String[] excludeKeys;
    /**
     * Topics registered with eventBus in onStart, unregistered in onStop and dispatched in
     * onTPFEvent.
     */
    public String[] eventTopics;
    /**
     * Set to true in the constructor and again in initData. For source type 2 it decides whether
     * updateData and refreshAdapterData do any work.
     */
    public boolean firstLoad;
    /**
     * Latest list applied from matchedContactCallback. After the first callback it is never null,
     * because rebuildMatchedContactList returns an empty list on failure.
     */
    public List<IContactItem> contactItems;
    public Integer enterType;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructed the fragment.
     */
    public Handler handler;
    /**
     * Added in initData (after a removal, so it is never registered twice) and removed in
     * onDestroy. It reacts only to sync-finished notifications and logs unread-count changes.
     */
    public IContactServiceObserver contactObserver;
    /**
     * Starts as an empty parameter object. initData replaces it with the intent extra, unless the
     * host is FriendAddTabActivity or the extra is missing.
     */
    public FriendsAddActivity_Params activityParams;
    /**
     * Obtained lazily from WwUtil.getEventCenter the first time onStart runs.
     */
    public ConversationCache eventBus;
    public FriendsAddListSingleSplitHeaderView singleSplitHeader;
    public FriendsAddListTwoSplitHeaderView twoSplitHeader;
    public Context context;
    public MatchedContactCallback wechatFriendCallback;
    /**
     * Read by updateEmptyViewState; the first empty-list branch applies only while it is 0.
     */
    public int dataState;
    public EmptyView emptyView;
    public SuperListView listView;
    /**
     * Operation chosen in the last row action. 1 or 3 opens the verify page, 100 accepts an
     * application, and any other value does nothing in doContinueUserOperation.
     */
    public int pendingOperationType;
    /**
     * Result of an accept request that arrived while the accept animation was visible. onFinish3
     * shows it; onStart2 and onFinish3 clear it.
     */
    public Integer pendingResultCode;
    public String pendingResultText;
    public View.OnClickListener recommendClickListener;
    public View.OnClickListener notifyClickListener;
    /**
     * Copied from activityParams.mFriendType. It selects the title, the lists requested and
     * synced, the top-bar buttons, the verify type and which sources get a loading dialog.
     */
    public int sourceType;
    public TopBarView topBar;
    public UserInfo userInfo;
    public MatchedContactCallback matchedContactCallback;

    /**
     * Sets the default state and builds the handler, listeners and callbacks. They all capture
     * this fragment, so they act on its current fields at the time they fire.
     */
    public FriendsAddFragment() {
        this.eventTopics = new String[]{"wework.login.event", "event_topic_conversation_list_updata", "out_friend_changed"};
        this.adapter = null;
        this.sourceType = 0;
        this.pageTitle = "";
        this.searchMode = false;
        this.searchKey = "";
        this.context = null;
        this.firstLoad = true;
        this.pendingResultCode = null;
        this.pendingResultText = null;
        this.enterType = 0;
        this.dataState = 0;
        this.activityParams = new FriendsAddActivity_Params();
        this.contactItems = null;
        this.excludeKeys = null;
        this.userInfo = null;
        this.eventBus = null;
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PRELOAD_CONTACTS_LIST:
                        // Syncs phone contacts and then refreshes the adapter, merging only for
                        // source type 2.
                        syncPhoneContact();
                        break;
                    case MSG_DATA_UPDATE:
                        // Reloads the lists, then refreshes the adapter; phone contacts are
                        // requested only for source type 2.
                        updateData();
                        refreshAdapterData(sourceType == 2);
                        break;
                    case MSG_CONTINUE_USER_OPERATION:
                        // The item was attached by scheduleUserOperation. currentUser was set
                        // before the delay, so the operation uses the fetched user.
                        IContactItem item = (IContactItem) msg.obj;
                        doContinueUserOperation(item);
                        break;
                    case MSG_ADD_FRIEND_AUTO_CLOSE:
                        // Reached 500 ms after a login event or an out_friend_changed event, and
                        // simply re-runs updateData.
                        updateData();
                        break;
                }
            }
        };
        this.recommendClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                navNewCustomer();
            }
        };
        this.notifyClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Logger7.info(TAG, "there is???");
                onRecommendNotify();
            }
        };
        // Receives the list requested by loadWechatFriendList and only logs its error code and
        // size. The list is not applied to the adapter.
        this.wechatFriendCallback = new MatchedContactCallback() {

            @Override
            public void onGetMatchedContactList(int errorCode, String errorMessage, List<IContactItem> contactList, int contactType, String resultSearchKey, boolean isHavePhoneContact) {
                Logger3.info(TAG, "mWechatFriendListCallback", "onGetMatchedContactList", "errorCode", errorCode,
                        "mSourceType", sourceType, "contactList sizes", WwUtil.sizeOf(contactList));
            }
        };
        // Main result path for loadMatchedContacts. It replaces contactItems and redraws the list,
        // top bar and empty view.
        this.matchedContactCallback = new MatchedContactCallback() {

            @Override
            public void onGetMatchedContactList(int errorCode, String errorMessage, List<IContactItem> iContactItems, int contactType, String resultSearchKey, boolean isHavePhoneContact) {
                Logger3.info(TAG, "mMatchedContactListCallback -> onGetMatchedContactList:", errorCode, iContactItems == null ? 0 : iContactItems.size(), " contact_type: ", contactType, sourceType, " searchKey: ", resultSearchKey, " isSearchMode: ", searchMode, " isHavePhoneContact: ", isHavePhoneContact, " newApplyCount:", activityParams.mNewApplyCount);
                // A non-empty result forces the dialog closed. An empty one closes it only once
                // recommendation calculation has finished for this source.
                hideLoadingProgress(iContactItems != null && iContactItems.size() > 0);
                try {
                    // drop results that belong to an outdated search key
                    if (searchMode && !StringUtils3.equalsNullable(resultSearchKey, searchKey)) {
                        Logger3.error(TAG, "onGetMatchedContactList searchKey is not same searchKey", resultSearchKey, " mSearchKey: ", searchKey);
                        return;
                    }
                    // Returns the received list on success, or a new empty list on error or empty
                    // input, so contactItems is non-null from here on.
                    contactItems = rebuildMatchedContactList(errorCode, iContactItems);
                    // Flags the first mNewApplyCount items as new applications. With a count of 2
                    // and 5 items, items 0 and 1 are flagged. With a count of 10 and 3 items, all
                    // 3 are flagged.
                    if (activityParams.mNewApplyCount > 0) {
                        for (int i = 0; i < contactItems.size(); i++) {
                            if (activityParams.mNewApplyCount > i) {
                                contactItems.get(i).setNewApply(true);
                            }
                        }

                    }
                    // The adapter gets the raw list first. For source type 2, refreshAdapterData
                    // may then merge phone contacts and push the list again.
                    adapter.updateData(contactItems);
                    updateTopBarButtons();
                    refreshAdapterData(isHavePhoneContact);
                    refreshView();
                    updateEmptyView(false);
                } catch (Exception e) {
                    Logger3.error(TAG, "onGetMatchedContactList: ", e);
                }
            }
        };
        this.contactObserver = new IContactServiceObserver() {
            @Override
            public void OnExtraContactListChanged() {
            }

            @Override
            public void OnExtraContactDeleted(long[] userIds) {
            }

            @Override
            public void OnExtraContactChanged(User user) {
            }

            @Override
            public void OnSyncContactFinish(int viewType, boolean success) {
                // && binds tighter than ||, so three cases pass. Source 5 accepts view types 4, 18
                // or 19. Any other source accepts view type 1. Any source accepts a view type
                // equal to itself. For example, source 2 with view type 1 passes, but source 5
                // with view type 1 does not.
                if (sourceType == 5 && (viewType == 4 || viewType == 18 || viewType == 19) || viewType == 1 && sourceType != 5 || sourceType == viewType) {
                    Logger7.debug(TAG, "mContactServiceObserver -> OnSyncContactFinish:", viewType, success);
                    // For source type 1 with bind status 2, a sync tip is shown instead of
                    // reloading. All other accepted cases reload on success.
                    if (sourceType != 1 || FriendsAddManager.getBindWxStatus2() != 2) {
                        if (success) {
                            // The matched list is reloaded; for source type 5,
                            // loadWechatFriendList also requests list type 1.
                            reloadContactData();
                            loadWechatFriendList();
                        } else {
                            // On failure, the loading dialog is dismissed only if recommendation
                            // calculation is no longer running.
                            hideLoadingProgress(false);
                        }
                    } else {
                        FriendsAddManager.showWechatFriendSyncTip(getActivity());
                    }
                }
            }

            @Override
            public void OnApplyUnReadCountChanged(int newCount) {
                Logger3.info(TAG, "mContactServiceObserver -> OnApplyUnReadCountChanged:", newCount);
            }

            @Override
            public void OnContactListUnradCountChanged(int viewType, int readCount, int unreadCount) {
                Logger3.info(TAG, "mContactServiceObserver -> OnContactListUnradCountChanged:", viewType, readCount, unreadCount);
            }
        };
        this.currentUser = null;
        this.pendingOperationType = 0;
        // Adapter row callbacks are routed to onItemAction with the row index, operation type and
        // item.
        this.adapterListener = new FriendsAddListAdapter.OnItemActionListener() {

            @Override
            public void onAdapterItemAction(int index, int operationType, IContactItem item) {
                onItemAction(index, operationType, item);
            }
        };
    }

    /**
     * Runs doContinueUserOperation on the handler after 500 ms. Earlier pending requests are
     * removed, so only the last item scheduled inside the window is processed.
     */
    public final void scheduleUserOperation(IContactItem item) {
        Logger3.info(TAG, "continueUserOperation");
        handler.removeMessages(MSG_CONTINUE_USER_OPERATION);
        Message msg = new Message();
        msg.what = MSG_CONTINUE_USER_OPERATION;
        msg.obj = item;
        handler.sendMessageDelayed(msg, 500L);
    }

    /**
     * Records the operation and user, then continues at once, except for source types 5 and 20.
     * For those it shows a progress dialog, fetches user info with scene (2, 0) and continues
     * through scheduleUserOperation after the fetch returns.
     */
    public void onItemAction(int index, int operationType, final IContactItem item) {
        pendingOperationType = operationType;
        currentUser = item.getUser();
        if (sourceType == 5 || sourceType == 1 || sourceType == 2 || sourceType == 20) {
            // The same report is sent for source types 1, 2, 5 and 20 before any branching.
            SS.report(78502730, "ExternalContact_new_list_add", 1);
        }
        if (sourceType == 5 || sourceType == 20) {
            ((SuperActivity) getActivity()).showProgress(WwUtil.getString(ResourceIds28.loading), 800);
            UserInfo.getUserInfoWithScene(item.getUser(), new UserInfo.UserInfoUpdateListener() {
                @Override
                public void onUserInfoUpdate(com.tencent.weworklocal.foundation.model.User user, UserInfo updatedInfo) {
                    ((SuperActivity) getActivity()).dismissProgress();
                    // Swaps in the fetched user so the verify or accept step works on updated
                    // data.
                    currentUser = user;
                    scheduleUserOperation(item);
                }
            }, new UserSceneType(2, 0L));
            return;
        }
        doContinueUserOperation(item);
    }

    /**
     * With create false it only returns the existing view, which may be null. With create true it
     * inflates the view from the stub on the activity's decor view once and attaches the activity.
     */
    public final FriendsAddAcceptApplicationAnimationView ensureAcceptAnimationView(boolean create) {
        if (acceptAnimationView == null && create) {
            acceptAnimationView = (FriendsAddAcceptApplicationAnimationView) ViewUtil.findOrInflate
                    (getActivity().getWindow().getDecorView(),
                            IdRes11.accept_animation_stub, IdRes11.accept_animation_view);
            acceptAnimationView.setActivity((SuperActivity) getActivity());
        }

        return this.acceptAnimationView;
    }

    public int getEnterType() {
        return this.enterType;
    }

    /**
     * Always sets the back button (1) and the title (2) and registers this fragment for clicks.
     * Source type 5 gets the add button (128) only when the corp allows outside friends or
     * interflow is enabled, and it always gets search (16). Other sources get search only outside
     * search mode.
     */
    public void updateTopBarButtons() {
        topBar.setButton(1, DrawableRes15.icon_back, null);
        if (sourceType == 5) {
            if (EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend() || EnterpriseMgrProvider.getInstance().isWechatInterflowEnabled()) {
                topBar.setButton(128, 0, WwUtil.getString(ResourceIds28.top_bar_add));
            }
            topBar.setButton(16, 0, null);
            topBar.setButton(16, DrawableRes15.icon_search, null);
        } else if (!searchMode) {
            topBar.setButton(16, DrawableRes15.icon_search, null);
        }
        // Uses pageTitle, so initTitle must run before this call in initView.
        topBar.setButton(2, 0, pageTitle);
        topBar.setOnButtonClickedListener(this);
    }

    /**
     * Does nothing when currentUser is null. Operation 100 opens the item detail only when the
     * accept result is 0 or 202.
     */
    public final void doContinueUserOperation(final IContactItem item) {
        Logger3.info(TAG, "doContinueUserOperation()", pendingOperationType, currentUser == null);
        if (currentUser == null) {
            return;
        }

        if (pendingOperationType == 1 || pendingOperationType == 3) {
            openVerifyPage(currentUser);
            return;
        }

        if (pendingOperationType == 100) {
            if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
                FriendsAddManager.showNotAllowOutFriendTip((SuperActivity) getActivity());
            } else {
                FriendsAddManager.acceptApplication(getActivity(), currentUser, new AcceptApplicationCallback() {
                    @Override
                    public void onResult(int result) {
                        if (result == 0 || result == 202) {
                            openItemDetail(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * The operation type comes from getDeleteOperateType, which subclasses can override. Nothing
     * is sent for a null item or user, or when no profile exists.
     */
    public void deleteContactItem(final IContactItem item) {
        int operationType = getDeleteOperateType();
        Logger3.info(TAG, "handleDeleteItemClicked()", operationType);
        if (item == null || item.getUser() == null) {
            return;
        }
        if (!MK.service(IAccount.class).isProfileExist()) {
            return;
        }

        ContactService.getService().OperateContact(operationType, "", item.getUser(), 0, false, true, 0, new ICommonStringCallback() {
            @Override
            public void onResult(int resultCode, String result) {
                // On success, the related work-mate entry is removed by unionid when user info is
                // present. The list is then reloaded, and autoCheckFinishPage may close the page
                // if the lists became empty.
                if (resultCode == 0) {
                    if (item.getUser().getInfo() != null) {
                        ContactService.getService().DeleteWechatWorkMate(item.getUser().getInfo().unionid);
                    }
                    reloadContactData();
                    autoCheckFinishPage();
                } else {
                    Logger3.info(TAG, "do delete friend->onResult:", resultCode, result);
                }
            }
        });
    }

    /**
     * Built only for enter types 4 and 5. It starts hidden, and updateRecommendHeader later
     * decides whether it shows and what it shows.
     */
    public final void addSingleSplitHeader() {
        if (activityParams.mEnterType != 4 && activityParams.mEnterType != 5) {
            return;
        }

        singleSplitHeader = new FriendsAddListSingleSplitHeaderView(getActivity());
        singleSplitHeader.setBackgroundColor(getResources().getColor(ColorRes.header_background));
        singleSplitHeader.setLeftIcon(
                WwUtil.getTintedDrawable(DrawableRes15.icon_recommend, WwUtil.getColor(ColorRes.header_icon_tint)));
        String title = WwUtil.getString(ResourceIds28.recommend_notify_title);
        // Enter type 4 replaces the default title with the external variant, or with the education
        // variant for education-industry corps.
        if (activityParams.mEnterType == 4) {
            title = BaseStringUtil.getString(ResourceIds28.recommend_notify_title_external);
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                title = WwUtil.getString(ResourceIds28.recommend_notify_title_education);
            }
        }
        singleSplitHeader.setTitle(title);
        singleSplitHeader.setRightIcon("", DrawableRes15.icon_arrow_right);
        hideSingleSplitDivider();

        // The header row is wrapped in a LinearLayout and added with a contact item from
        // initContactItem as its data. This adds a header position, which the long-click handler
        // subtracts.
        IContactItem item = ContactNavigator.getInstance().initContactItem(-200032, 0);
        LinearLayout ll = new LinearLayout(getActivity());
        ll.addView(singleSplitHeader);
        listView.addHeaderView(ll, item, true);
    }

    /**
     * A non-blank mPageTitle from the parameters overrides everything else. Otherwise the title
     * follows sourceType, and unlisted source types keep the empty default.
     */
    public void initTitle() {
        if (!StringUtils3.isBlankString(this.activityParams.mPageTitle)) {
            pageTitle = this.activityParams.mPageTitle;
            return;
        }

        switch (sourceType) {
            case 1:
                pageTitle = WwUtil.getString(ResourceIds28.title_wechat_friend);
                break;
            case 2:
                pageTitle = WwUtil.getString(ResourceIds28.title_workmate);
                break;
            case 3:
                pageTitle = WwUtil.getString(ResourceIds28.title_chat);
                break;
            case 5:
                if (activityParams.mEnterType == 4) {
                    pageTitle = BaseStringUtil.getString(ResourceIds28.title_new_contact_external);
                } else {
                    pageTitle = WwUtil.getString(ResourceIds28.title_new_contact);
                }
                break;
            case 7:
                // For source type 7, the title is the masked corp short name of the login user,
                // falling back to a default when it is blank or userInfo is null.
                if (userInfo != null) {
                    pageTitle = EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(userInfo.user);
                }
                if (StringUtils3.isBlankString(pageTitle)) {
                    pageTitle = WwUtil.getString(ResourceIds28.title_corp_default);
                }
                break;
            case 1000:
                pageTitle = WwUtil.getString(ResourceIds28.title_conversation_list);
                break;
            default:
                break;
        }
    }

    /**
     * Built only for enter type 4. So whenever it exists, addSingleSplitHeader has also built
     * singleSplitHeader, which updateRecommendHeader relies on when it hides that header.
     */
    public final void addTwoSplitHeader() {
        if (activityParams.mEnterType != 4) {
            return;
        }

        twoSplitHeader = new FriendsAddListTwoSplitHeaderView(getActivity());
        twoSplitHeader.setBackgroundColor(getResources().getColor(ColorRes.header_background));

        twoSplitHeader.setLeftItemIcon(WwUtil.getTintedDrawable(DrawableRes15.icon_recommend, WwUtil.getColor(ColorRes.header_icon_tint)));
        String leftTitle = getRecommendTitle();
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            leftTitle = WwUtil.getString(ResourceIds28.recommend_title_education);
        }
        twoSplitHeader.setLeftItemTitle(leftTitle);

        twoSplitHeader.setRightItemIcon(WwUtil.getTintedDrawable(DrawableRes15.icon_recommend_notify, WwUtil.getColor(ColorRes.header_icon_tint)));
        String rightTitle = BaseStringUtil.getString(ResourceIds28.recommend_notify_title_external);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            rightTitle = WwUtil.getString(ResourceIds28.recommend_notify_title_education);
        }
        twoSplitHeader.setRightItemTitle(rightTitle);
        // Also hides the header until updateRecommendHeader chooses a layout.
        updateTwoSplitHeaderDivider();

        LinearLayout ll = new LinearLayout(getActivity());
        ll.addView(twoSplitHeader);
        listView.addHeaderView(ll, null, true);
    }

    public final boolean isFeatureEnabled() {
        return FriendsAddManager.isRecommendEnabled();
    }

    /**
     * Does nothing for a null user. Otherwise it starts the verify screen with a type chosen by
     * sourceType: 1 goes through startWithType using enterType, 2 maps to 3, 5 to 2, 7 to 5, 20 to
     * 113, and others to 0. onActivityResult handles verify results under request code 1.
     */
    public final void openVerifyPage(com.tencent.weworklocal.foundation.model.User currentUser) {
        if (currentUser == null) {
            return;
        }

        switch (sourceType) {
            case 1:
                FriendAddVerifyActivity.startWithType(context, currentUser, 2, 0, 1, enterType);
                break;
            case 2:
                FriendAddVerifyActivity.startForResult(context, currentUser, 3, 1);
                break;
            case 5:
                FriendAddVerifyActivity.startForResult(context, currentUser, 2, 1);
                break;
            case 7:
                FriendAddVerifyActivity.startForResult(context, currentUser, 5, 1);
                break;
            case 20:
                FriendAddVerifyActivity.startForResult(context, currentUser, 113, 1);
                break;
            default:
                FriendAddVerifyActivity.startForResult(context, currentUser, 0, 1);
                break;
        }

        // Redraws the list rows on the main thread 2 s after the verify screen was started,
        // whatever its outcome.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 2000L);
    }

    /**
     * Pass type 1 opens nothing for a null user, and switches to type 2 when the extra attribute
     * is 3 or 101. Type 113 opens the external detail page with customer-share parameters. The
     * last flag is true only when enterType is 2.
     */
    public final void openContactDetail(com.tencent.weworklocal.foundation.model.User user, int passRecommendType, UserSceneType uiSence) {
        if (passRecommendType == 1) {
            if (user != null) {
                int extraAttr = user.getExtraAttr();
                if (extraAttr != 3 && extraAttr != 101) {
                    ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(getActivity(), user, passRecommendType,
                            4, 2 == enterType, uiSence);
                } else {
                    ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(getActivity(), user, 2,
                            4, 2 == enterType, uiSence);
                }
            }
        } else if (passRecommendType != 113) {
            ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(getActivity(), user, passRecommendType,
                    4, 2 == enterType, uiSence);
        } else {
            ContactDetailActivity_Params params = new ContactDetailActivity_Params();
            params.isFromWechatRecommemdation = 2 == enterType;
            params.isFromCustomerShare = true;
            ContactNavigator.getInstance().startByFriendType_ExternalAddContactDetailActivity(getActivity(), user, passRecommendType,
                    4, uiSence, params);
        }
    }

    /**
     * Maps the item's sort weight to a pass type and scene. For weight 5, recommend source 1 gives
     * pass type 3, source 2 gives type 2, and anything else gives type 1. Unknown weights open
     * with type 0 and no scene.
     */
    public void openItemDetail(IContactItem item) {
        switch (item.getSortWeight()) {
            case 1:
                openContactDetail(item.getUser(), 2, new UserSceneType(6, 0L));
                break;
            case 2:
                openContactDetail(item.getUser(), 3, new UserSceneType(5, 0L));
                break;
            case 5:
                int recommendType = 1;
                if (1 == item.getRecommendSource()) {
                    recommendType = 3;
                } else if (2 == item.getRecommendSource()) {
                    recommendType = 2;
                }

                openContactDetail(item.getUser(), recommendType,
                        new UserSceneType(3, 0L));
                break;
            case 7:
                openContactDetail(item.getUser(), 5,
                        new UserSceneType(4, 0L));
                break;
            case 20:
                openContactDetail(item.getUser(), 113,
                        new UserSceneType(11, 0L));
                break;
            default:
                openContactDetail(item.getUser(), 0, null);
                break;
        }
    }

    /**
     * Must run after the headers are added, because it may set the adapter. When an adapter is
     * already set it is left in place.
     */
    public final void bindLongClickListener() {
        this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Long-click positions include header rows, so the header count is removed before
                // indexing the adapter. Header rows give a negative value and are ignored.
                position -= listView.getHeaderViewsCount();
                if (position < 0) {
                    return true;
                }
                IContactItem item = adapter.getItem(position);
                if (item == null || item.getUser() == null) {
                    return true;
                }

                showLongClickMenu(item);
                // Returning true consumes the long press, including on headers and empty rows, so
                // no click follows.
                return true;
            }
        });

        if (this.listView.getAdapter() == null) {
            this.listView.setAdapter(this.adapter);
        }
    }

    /**
     * Only source types 5 and 20 offer the menu. Its single delete entry runs through runItem with
     * the tapped index.
     */
    public void showLongClickMenu(final IContactItem item) {
        if (sourceType != 5
                && sourceType != 20) {
            return;
        }

        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addTextItem(WwUtil.getString(ResourceIds28.delete), new Runnable() {
            @Override
            public void run() {
                deleteContactItem(item);
            }
        });
        BaseDialogUtil.showStringListDialog(getActivity(), null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                itemList.runItem(i);
            }
        });
    }

    /**
     * Uses the auto-succeed title when the customer service supports it.
     */
    public final String getRecommendTitle() {
        if (CustomerServiceProvider.get().isSupportAutoSucceed()) {
            return BaseStringUtil.getString(ResourceIds28.recommend_title_auto_succeed);
        }
        return BaseStringUtil.getString(ResourceIds28.recommend_title);
    }

    /**
     * Picks one header layout. The two-split header needs the feature flag, contact list 20 and
     * recommended-customer support. The single header needs the flag and list 20 for
     * recommendations, or customer support alone for notifications. Otherwise both are hidden.
     */
    public final void updateRecommendHeader() {
        if (twoSplitHeader != null && isFeatureEnabled() && ContactService.getService().HasContactList(20) && FriendsProvider.getInstance().isSupportRecommendedCustomer()) {
            int unreadCount = ContactService.getService().getNewRecommendNum(20);
            twoSplitHeader.setLeftItemUnreadCount(unreadCount);
            twoSplitHeader.setLeftItemOnClickListener(recommendClickListener);

            int notifyUnreadCount = ConversationManager2.getInstance().getNewRecommendNotifyConversationUnreadCount();
            twoSplitHeader.setRightItemUnreadCount(notifyUnreadCount);
            twoSplitHeader.setRightItemOnClickListener(notifyClickListener);

            String rightTitle = WwUtil.getString(ResourceIds28.recommend_notify_title);
            if (activityParams.mEnterType == 4) {
                rightTitle = BaseStringUtil.getString(ResourceIds28.recommend_notify_title_external);
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    rightTitle = WwUtil.getString(ResourceIds28.recommend_notify_title_education);
                }
            }
            twoSplitHeader.setRightItemTitle(rightTitle);

            twoSplitHeader.setVisibility(View.VISIBLE);
            // No null check is needed: twoSplitHeader exists only for enter type 4, where
            // addSingleSplitHeader has also built singleSplitHeader.
            singleSplitHeader.setVisibility(View.GONE);
        } else if (singleSplitHeader != null && isFeatureEnabled() && ContactService.getService().HasContactList(20)) {
            int unreadCount;
            singleSplitHeader.setLeftIcon(WwUtil.getTintedDrawable(DrawableRes15.icon_recommend, WwUtil.getColor(ColorRes.header_icon_tint)));
            String title = getRecommendTitle();
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                title = WwUtil.getString(ResourceIds28.recommend_title_education);
            }
            singleSplitHeader.setTitle(title);
            singleSplitHeader.setOnClickListener(recommendClickListener);

            unreadCount = ContactService.getService().getNewRecommendNum(20);
            singleSplitHeader.setUnreadCount(unreadCount);
            if (twoSplitHeader != null) {
                twoSplitHeader.setVisibility(View.GONE);
            }
            singleSplitHeader.setVisibility(View.VISIBLE);
        } else if (singleSplitHeader != null && FriendsProvider.getInstance().isSupportRecommendedCustomer()) {
            int unreadCount;
            singleSplitHeader.setLeftIcon(WwUtil.getTintedDrawable(DrawableRes15.icon_recommend_notify, WwUtil.getColor(ColorRes.header_icon_tint)));
            String title = WwUtil.getString(ResourceIds28.recommend_notify_title);
            if (activityParams.mEnterType == 4) {
                title = BaseStringUtil.getString(ResourceIds28.recommend_notify_title_external);
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    title = WwUtil.getString(ResourceIds28.recommend_notify_title_education);
                }
            }
            singleSplitHeader.setTitle(title);
            singleSplitHeader.setOnClickListener(notifyClickListener);

            unreadCount = ConversationManager2.getInstance().getNewRecommendNotifyConversationUnreadCount();
            singleSplitHeader.setUnreadCount(unreadCount);
            if (twoSplitHeader != null) {
                twoSplitHeader.setVisibility(View.GONE);
            }
            singleSplitHeader.setVisibility(View.VISIBLE);
        } else {
            if (twoSplitHeader != null) {
                twoSplitHeader.setVisibility(View.GONE);
            }
            if (singleSplitHeader != null) {
                singleSplitHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the new-customer list for friend type 20 with request code 3. onActivityResult answers
     * that code with autoCheckFinishPage.
     */
    public final void navNewCustomer() {
        Logger3.info(TAG, "navNewCustomerToMeFolder()");
        FriendsAddActivity_Params params = new FriendsAddActivity_Params();
        params.mFriendType = 20;
        startActivityForResult(NewCustomerAddListFragment.createIntent(getActivity(), params), 3);

    }

    public final void onRecommendNotify() {
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent and stored in mRootView, which bindView searches.
        this.mRootView = inflater.inflate(LayoutRes14.friends_add_fragment, null);

        return this.mRootView;
    }

    /**
     * Part of the LifecycleCallback that showAcceptAnimation registers on the animation view. It
     * clears any stale result, then starts the accept request for currentUser, and hides the
     * animation if a check rejects the request.
     */
    @Override
    public void onStart2() {
        this.pendingResultCode = null;
        this.pendingResultText = null;

        if (doPassFriendApply4(currentUser)) {
            return;
        }

        showAcceptAnimation(false, null);
    }

    /**
     * Returns false as soon as a user check, blacklist check, corp permission or external contact
     * limit fails. Once all checks pass it returns true, sending operation 2 only when a profile
     * exists.
     */
    public final boolean doPassFriendApply4(final com.tencent.weworklocal.foundation.model.User user) {
        if (!FriendsAddManager.checkUserValidityExternal(getActivity(), user, null)) {
            return false;
        }

        if (!FriendsAddManager.checkNotInBlackList(getActivity(), user, null)) {
            return false;
        }

        if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
            FriendsAddManager.showNotAllowOutFriendTip((SuperActivity) getActivity());
            return false;
        }

        Logger3.info(TAG, "doPassFriendApply", "user id:", ConversationManager2.getInstance().getUserId(user));

        if (!ClientMarkManager.getInstance().checkExternalContactCount(getActivity())) {
            return false;
        }

        if (MK.service(IAccount.class).isProfileExist()) {
            ContactService.getService().OperateContact(2,
                    "", user, 0, false, true, 0, new ICommonStringCallback() {
                @Override
                public void onResult(int result, String errormsg) {
                    Logger3.info(TAG, "doPassFriendApply()->onResult:", result, errormsg);
                    ((SuperActivity) getActivity()).dismissProgress();
                    // keep the result until the accept animation has finished
                    if (ViewUtil.isVisible(ensureAcceptAnimationView(false))) {
                        // Held for onFinish3, so the result is shown after the animation finishes
                        // rather than over it.
                        pendingResultCode = result;
                        pendingResultText = errormsg;
                    } else {
                        // With no animation visible, the result is shown at once and the animation
                        // request is closed.
                        showOperateResult(result, errormsg, user);
                        showAcceptAnimation(false, null);
                    }
                }
            });
        }

        return true;
    }

    public final void showCorpEducationHint() {
        String defaultTitle = WwUtil.getString(ResourceIds28.add_menu_title);
        if (activityParams.mEnterType == 4) {
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                defaultTitle = WwUtil.getString(ResourceIds28.add_menu_title_education);
            } else {
                defaultTitle = BaseStringUtil.getString(ResourceIds28.add_menu_title_external);
            }
        }

    }

    /**
     * Opens the third-party add menu with fromType 2. The title follows the enter type and
     * education-industry check, as in the headers.
     */
    public final void openAddMenu3rd() {
        String title = null;
        FriendAddMenu3rdActivity_Params params = new FriendAddMenu3rdActivity_Params();
        params.fromType = 2;
        title = WwUtil.getString(ResourceIds28.add_menu_title);
        if (activityParams.mEnterType == 4) {
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                title = WwUtil.getString(ResourceIds28.add_menu_title_education);
            } else {
                title = BaseStringUtil.getString(ResourceIds28.add_menu_title_external);
            }
        }

        params.pageTitle = title;
        startActivity(FriendAddMenu3rdActivity.createIntent(getActivity(), params));
    }

    /**
     * While the animation is visible, refreshes its target with the latest info for currentUser.
     */
    @Override
    public void onReady() {
        if (ViewUtil.isVisible(ensureAcceptAnimationView(false))) {
            ensureAcceptAnimationView(false).updateTargetUserInfo(UserInfo.getUserInfo2(currentUser, null));
        }
    }

    /**
     * Shows the result that doPassFriendApply4 held back while the animation ran, then clears it
     * so it is shown only once.
     */
    @Override
    public void onFinish3() {
        if (pendingResultCode != null) {
            showOperateResult(pendingResultCode, pendingResultText, currentUser);
        }

        pendingResultCode = null;
        pendingResultText = null;
    }

    /**
     * Result 0 shows nothing; every other code goes to FriendsAddManager.handleAddFriendError.
     */
    public final void showOperateResult(int resultCode, String errorMessage, com.tencent.weworklocal.foundation.model.User user) {
        if (resultCode != 0) {
            if (resultCode != 203) {
                FriendsAddManager.handleAddFriendError(getActivity(), resultCode, errorMessage, user);
            } else {
                FriendsAddManager.handleAddFriendError(getActivity(), resultCode, errorMessage, user);
            }
        }
    }

    /**
     * Only source type 5 requests list type 1, and that list goes to wechatFriendCallback.
     */
    public final void loadWechatFriendList() {
        if (sourceType == 5) {
            ContactGroupManager.loadMatchedContactList(1, wechatFriendCallback);
        }
    }

    public final void preLoadContactsList2() {
        Logger3.info(TAG, "preLoadContactsList()");
        // Starts a full phone-contact load. Completion is reported through onLoadContactFinished
        // once this fragment is registered on ContactCache.
        ContactCache.getInstance().load(ContactCache.LOAD_TYPE_FULL, null);
    }

    /**
     * Never returns null. A successful non-empty list is returned as the same object, and any
     * other case gets a fresh empty list.
     */
    public List<IContactItem> rebuildMatchedContactList(int errorCode, List<IContactItem> contactItems) {
        Logger3.info(TAG, "rebuildMatchedContactList()", errorCode, WwUtil.sizeOf(contactItems));
        if (errorCode == 0 && WwUtil.sizeOf(contactItems) > 0) {
            int currentSourceType = sourceType;
            return contactItems;
        }
        return new ArrayList<>();
    }

    /**
     * Turns search mode off on the adapter when one exists. initData calls it right after creating
     * the adapter.
     */
    public void resetAdapterState() {
        if (adapter != null) {
            adapter.setSearchMode(false);
        }
    }

    /**
     * Dereferences listView, so bindView must already have run. It sets context before
     * createAdapter, which reads it.
     */
    @Override
    public void initData(final Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        this.context = context;

        // A tab host keeps the constructor's empty parameters. A missing extra is replaced with
        // empty ones below, so activityParams is never null after this.
        if (getActivity().getIntent() != null && !(getActivity() instanceof FriendAddTabActivity)) {
            this.activityParams =
                    (FriendsAddActivity_Params) getActivity().getIntent().getParcelableExtra(
                            "extra_key_intent_data_params");
        }

        if (this.activityParams == null) {
            this.activityParams = new FriendsAddActivity_Params();
        }

        this.sourceType = this.activityParams.mFriendType;
        this.enterType = this.activityParams.mEnterType;
        this.userInfo = MK.service(IAccount.class).getLoginUserInfo(this, true);

        this.adapter = createAdapter();
        this.adapter.setEnterType(getEnterType());
        this.adapter.setOnItemActionListener(this.adapterListener);
        this.firstLoad = true;

        resetAdapterState();

        this.listView.setOnItemClickListener(this);

        if (MK.service(IAccount.class).isProfileExist()) {
            // Removing before adding keeps a repeated initData from registering the observer
            // twice.
            com.tencent.wework.foundation.logic.ContactService.getService()
                    .removeContactServiceObserver(contactObserver);
            com.tencent.wework.foundation.logic.ContactService.getService()
                    .addContactServiceObserver(contactObserver);
        }

        updateData();

        Logger3.info(TAG, "initData mSourceType", this.sourceType);
        // With firstLoad just set to true, the left side holds for every source unless updateData
        // changed firstLoad. The result then rests on checkNetworkAndRefresh: offline it shows
        // cached data and the empty view; online the loading dialog may appear.
        if ((this.sourceType != 2 || this.firstLoad && this.sourceType == 2) &&
                checkNetworkAndRefresh()) {
            showLoadingProgress();
        }
    }

    /**
     * Looks up the three views in mRootView, so initLayout must have run first.
     */
    @Override
    public void bindView() {
        topBar = (TopBarView) mRootView.findViewById(IdRes11.top_bar);
        listView = (SuperListView) mRootView.findViewById(IdRes11.list_view);
        emptyView = (EmptyView) mRootView.findViewById(IdRes11.empty_view);
    }

    /**
     * Order matters. The title is set before the top bar, which displays it. Headers are added
     * before bindLongClickListener sets the adapter, and before updateRecommendHeader, which
     * configures them.
     */
    @Override
    public void initView() {
        initTitle();
        updateTopBarButtons();
        addSingleSplitHeader();
        addTwoSplitHeader();
        bindLongClickListener();

        updateRecommendHeader();
        refreshView();
        this.topBar.setOnEditorActionListener(this);

        ViewUtil.setVisibleOrGone(topBar, !this.activityParams.mHideTopBar);
    }

    /**
     * Hides the single header and drops its bottom divider margin; a missing header is ignored.
     */
    public final void hideSingleSplitDivider() {
        if (singleSplitHeader == null) {
            return;
        }

        singleSplitHeader.setBottomDividerMargin(false);
        singleSplitHeader.setVisibility(View.GONE);
    }

    /**
     * Gives the divider a margin only when the list has items, and keeps the header hidden until
     * updateRecommendHeader shows it.
     */
    public final void updateTwoSplitHeaderDivider() {
        if (twoSplitHeader == null) {
            return;
        }

        if (WwUtil.sizeOf(contactItems) > 0) {
            twoSplitHeader.setBottomDividerMargin(true);
        } else {
            twoSplitHeader.setBottomDividerMargin(false);
        }
        twoSplitHeader.setVisibility(View.GONE);
    }

    /**
     * The condition reduces to source type 2 with firstLoad false, the only case that skips the
     * reload. Source 2 with firstLoad true reloads, syncs, preloads phone contacts and listens to
     * ContactCache. Sources 1 and 5 sync recommend list 1, and 7 syncs its own.
     */
    @Override
    public void updateData() {
        super.updateData();
        if ((this.sourceType != 2 || !this.firstLoad) && this.sourceType == 2) {
            return;
        }

        reloadContactData();
        if (this.sourceType == 2) {
            ContactService.getService().syncRecommendList(this.sourceType);
            preLoadContactsList2();
            ContactCache.getInstance().addListener(this);
            scheduleRefresh();
        } else if (this.sourceType == 1 || this.sourceType == 5) {
            ContactService.getService().syncRecommendList(1);
        } else if (this.sourceType == 7) {
            ContactService.getService().syncRecommendList(this.sourceType);
        }
    }

    public void reloadContactData() {
        loadMatchedContacts(searchKey, false);
    }

    /**
     * Only sourceType is sent with the request, and the results arrive in matchedContactCallback.
     */
    public void loadMatchedContacts(String searchKey, boolean autoLoadingPage) {
        ContactGroupManager.loadMatchedContactList(sourceType, matchedContactCallback);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (this.eventBus == null) {
            this.eventBus = WwUtil.getEventCenter();
        }

        // Registers on every start, and onStop unregisters the same topics, so events arrive only
        // while started.
        this.eventBus.register(this, this.eventTopics);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.eventBus != null) {
            this.eventBus.unregister(this.eventTopics, this);
        }
    }

    @Override
    public void onDestroy() {
        if (MK.service(IAccount.class).isProfileExist()) {
            com.tencent.wework.foundation.logic.ContactService.getService()
                    .removeContactServiceObserver(contactObserver);
            // The observer and cache listener are removed only when a profile exists, matching the
            // condition under which initData added the observer.
            ContactCache.getInstance().removeListener(this);
        }

        // Lists are marked read when the page closes, except inside a tab host, where
        // onHiddenChanged marks them on each reveal.
        if (!(getActivity() instanceof FriendAddTabActivity)) {
            ContactGroupManager.markListRead(sourceType);
        }

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Marks the list read each time the fragment becomes visible again.
        if (!hidden) {
            ContactGroupManager.markListRead(sourceType);
        }
    }

    public final void onEmptyRightAction() {

    }

    public void showBindWeixinDialog(final Context context) {
        // Only the positive button starts binding. A bind result of 0 shows a success toast and
        // refreshes the account's bind info; other results are only logged.
        BaseDialogUtil.showMessageDialog(context,
                WwUtil.getString(ResourceIds28.bind_weixin_title),
                WwUtil.getString(ResourceIds28.bind_weixin_content),
                WwUtil.getString(ResourceIds28.bind_weixin_ok),
                WwUtil.getString(ResourceIds28.bind_weixin_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            EnterpriseMgrProvider.getInstance()
                                    .doBindWeixin(context, false, new ILoginCallback() {

                                        @Override
                                        public void onLogin(int result, int errorCode,
                                                            int status) {
                                            Logger3.info(TAG, "doBindWeixin()...",
                                                    result, status);
                                            if (result == 0) {
                                                ToastUtil2.showText(
                                                        WwUtil.getString(ResourceIds28.bind_weixin_success));
                                                MK.service(IAccount.class).updateWxInfo();
                                            }
                                        }
                                    });
                        }
                    }
        });
    }

    public final void openWeixinAddEntry() {
        SS.report(78502730, "ExternalContact_new_weixin_enter", 1);
        // Sends a report, then opens the add-friend page with flags false and 2.
        FriendsAddManager.openAddFriendPageWithFlags(getActivity(), false, 2);
    }

    public final void openDepartmentSearch() {
        Intent intent = new Intent(getActivity(), ContactNavigator.getInstance().getDepartmentSearchActivityClass());
        // Asks the search activity for its popup animation.
        intent.putExtra("popupAnimation", true);
        startActivity(intent);
    }

    public final void onNetworkSearch() {
        // Opens network search with the current searchKey only when the interceptor returns true.
        if (EnterpriseMgrProvider.getInstance().networkSearchFriendInterceptor(getActivity())) {
            ContactNodeManager.openNetworkSearch((SuperActivity) getActivity(), this.searchKey, false, getEnterType());
        }
    }

    /**
     * Does nothing without a cached user. Otherwise userInfo is set from the immediate return
     * value and again when the update arrives, and then the optional callback runs.
     */
    public final void forceRefreshUserInfo2(final Runnable callback) {
        if (userInfo == null || userInfo.user == null) {
            return;
        }

        this.userInfo = UserInfo.getUserInfoWithScene(userInfo.user,
                new UserInfo.UserInfoUpdateListener() {
                    @Override
                    public void onUserInfoUpdate(com.tencent.weworklocal.foundation.model.User user,
                                                 UserInfo userInfo) {
                        FriendsAddFragment.this.userInfo = userInfo;
                        if (userInfo != null) {
                            Logger3.error(TAG, "forceRefreshUserInfo()", userInfo);
                        }

                        if (callback != null) {
                            callback.run();
                        }
                    }
                }, new UserSceneType(7, 0L));
    }

    /**
     * Despite its name, this queues MSG_PRELOAD_CONTACTS_LIST, which syncs phone contacts.
     * Repeated calls within 500 ms run it once.
     */
    public final void scheduleRefresh() {
        this.handler.removeMessages(MSG_PRELOAD_CONTACTS_LIST);
        this.handler.sendEmptyMessageDelayed(MSG_PRELOAD_CONTACTS_LIST, 500L);
    }

    /**
     * Only source types 1, 2 and 3 show this dialog. It is dismissed when forced or when
     * recommendation calculation has finished.
     */
    public void hideLoadingProgress(boolean forceHide) {
        Logger3.info(TAG, "hideLoadingProgress isRecommendCalculating", ContactService.getService().isRecommendCalculating(sourceType), forceHide);
        if ((sourceType == 2
                || sourceType == 3
                || sourceType == 1
                )
                && (forceHide || !ContactService.getService().isRecommendCalculating(sourceType))) {
            Logger3.info(TAG, "hideLoadingProgress");
            ((SuperActivity) getActivity()).dismissProgress();
        }
    }

    public final void syncPhoneContact() {
        Logger3.info(TAG, "syncPhoneContact()");
        ContactCache.getInstance().syncPhoneContacts();
        // Re-renders immediately, merging phone contacts only for source type 2.
        refreshAdapterData(sourceType == 2);
    }

    /**
     * Source type 2 works only while firstLoad is true: it merges the cached phone contacts into
     * contactItems outside search mode, then always sets the map. Other sources set the map only
     * when the flag says phone contacts exist.
     */
    public final void refreshAdapterData(boolean isHavePhoneContact) {
        if (sourceType == 2) {
            if (!firstLoad) {
                return;
            }
            final List<IContactItem> datas = this.contactItems;
            final HashMap<String, MobileContact> contentMap = ContactCache.getInstance().getContactMap();
            if (!searchMode) {
                FriendsAddManager.mergePhoneContacts(datas, sourceType, contentMap, excludeKeys);
            }

            this.adapter.setPhoneContactMap(contentMap);
            this.adapter.updateData(datas);
        } else {
            if (isHavePhoneContact) {
                final HashMap<String, MobileContact> contentMap = ContactCache.getInstance().getContactMap();
                this.adapter.setPhoneContactMap(contentMap);
            }

            this.adapter.updateData(this.contactItems);
        }
    }

    /**
     * Listener handed to getLoginUserInfo in initData and onActivityResult; it keeps the newest
     * login user info.
     */
    @Override
    public void onUserInfoUpdate(com.tencent.weworklocal.foundation.model.User user, UserInfo userInfo) {
        if (userInfo != null) {
            Logger3.error(TAG, "onUserInfoUpdate", userInfo);
        }

        this.userInfo = userInfo;
    }

    /**
     * Ends the loading dialog when an update is possible but no contacts came back. A refresh is
     * scheduled only when the code matches an update or full load. For example, code
     * LOAD_TYPE_FULL with 3 contacts schedules a refresh, while an unknown code with 3 contacts
     * does nothing.
     */
    @Override
    public void onLoadContactFinished(int errorCode, List<MobileContact> resultList, boolean mayBeHasUpdate) {
        Logger3.info(TAG, "onLoadContacFinished: ", errorCode, mayBeHasUpdate, resultList == null ? "null" : resultList.size());

        final int contactsSize = resultList == null ? 0 : resultList.size();
        if (mayBeHasUpdate && contactsSize <= 0) {
            hideLoadingProgress(true);
        }

        if (mayBeHasUpdate || contactsSize > 0) {
            if (errorCode == ContactCache.LOAD_TYPE_UPDATE ||
                    errorCode == ContactCache.LOAD_TYPE_FULL) {
                scheduleRefresh();
            }
        }
    }

    /**
     * Offline, it renders the cached list, refreshes the adapter and shows the disconnected empty
     * view, then returns false so no loading dialog is shown.
     */
    public final boolean checkNetworkAndRefresh() {
        if (!NetworkUtil.isNetworkConnected()) {
            updateTopBarButtons();
            this.adapter.updateData(this.contactItems);
            refreshAdapterData(this.firstLoad && sourceType == 2);
            updateEmptyView(true);
            return false;
        }

        return true;
    }

    /**
     * Source types other than 5 with dataState 0 and an empty list hide the list. For source types
     * 1, 2 and 3 the empty view stays invisible during recommendation calculation unless forced.
     * Source 5 in a personal-mode corp gets its own text. An empty list with recommendation
     * entries available keeps the list visible.
     */
    public void updateEmptyViewState(boolean force, boolean networkDisConnect) {
        if (sourceType != 5 && this.dataState == 0 && WwUtil.isEmpty(this.contactItems)) {
            this.emptyView.setVisibility(View.INVISIBLE);
            if (sourceType == 2 ||
                    sourceType == 3 ||
                    sourceType == 1) {
                if (sourceType == 1) {
                    this.emptyView.setDescText(WwUtil.getString(ResourceIds28.empty_wechat_friend));
                }

                if (!ContactService.getService().isRecommendCalculating(sourceType) || force) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }

            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }

            this.listView.setVisibility(View.GONE);
        } else if (sourceType == 5 && WwUtil.isEmpty(this.contactItems) && EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            this.emptyView.setDescText(WwUtil.getString(ResourceIds28.empty_personal_corp));
            this.emptyView.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
        } else if (WwUtil.isEmpty(this.contactItems)) {
            if (EnterpriseMgrProvider.getInstance().isShowNewContact() ||
                    FriendsProvider.getInstance().isSupportRecommendedCustomer() ||
                    ContactService.getService().HasContactList(20)) {
                this.listView.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes15.empty_no_contact));
                emptyView.setDescText(WwUtil.getString(ResourceIds28.empty_new_contact));
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // A visible empty view switches to the no-network image and text when the caller reports a
        // disconnect.
        if (ViewUtil.isVisible(emptyView) && networkDisConnect) {
            emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes15.empty_no_network));
            emptyView.setDescText(WwUtil.getString(ResourceIds28.empty_network_error));
        }

        // When disconnected and offline, the offline state takes over in every branch, showing the
        // empty view and hiding the list.
        if (networkDisConnect && ActivityStackManager2.getInstance().isOffline()) {
            emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes15.empty_offline));
            emptyView.setDescText(WwUtil.getString(ResourceIds28.empty_offline));
            ViewUtil.setVisibleOrGone(emptyView, true);
            listView.setVisibility(View.GONE);
        }
    }

    public void updateEmptyView(boolean networkDisconnect) {
        // The argument is passed as both force and networkDisConnect, so a disconnected caller
        // gets the no-network or offline variant.
        updateEmptyViewState(networkDisconnect, networkDisconnect);
    }

    /**
     * Factory that subclasses can override. It reads context, so it must run after initData has
     * assigned that field.
     */
    public FriendsAddListAdapter createAdapter() {
        return new FriendsAddListAdapter(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the long-click path, the position is not reduced by the header count, because the
        // item is read from the parent's own adapter.
        IContactItem item = (IContactItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        // Type 1 opens the detail page. Type 4 rows with the three listed ids start network
        // search, the bind dialog or the add entry; other rows do nothing.
        if (item.getType() == 1) {
            openItemDetail(item);
        } else if (item.getType() == 4 && item.getItemId() == -200008L) {
            onNetworkSearch();
        } else if (item.getType() == 4 && item.getItemId() == -200011L) {
            showBindWeixinDialog(getActivity());
        } else if (item.getType() == 4 && item.getItemId() == -200012L) {
            Logger3.info(TAG, "onItemClick", "CONTACT_SPECIAL_USER_ACTION_ITEM_ID_ADD_WX_FRIEND");
            openWeixinAddEntry();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Logger3.info(TAG, "onEditorAction ", i, "getAction");
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // The search key runs network search only when the adapter holds exactly one row and
            // that row is the search entry. The action is consumed either way.
            if (1 == adapter.getCount() && ContactNavigator.getInstance().isSearchItem(adapter.getItem(0))) {
                onNetworkSearch();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        WwUtil.hideSoftInput(getActivity());

        // Re-renders on every resume; phone contacts are merged only for source type 2 while
        // firstLoad is true.
        refreshAdapterData(this.firstLoad && sourceType == 2);

        forceRefreshUserInfo2(null);
        if (this.acceptAnimationView != null) {
            // After an accept animation has been created, the login info is fetched again, and the
            // assignment is posted to the main looper so userInfo is written on the main thread.
            MK.service(IAccount.class).getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
                @Override
                public void onUserInfoUpdate(com.tencent.weworklocal.foundation.model.User user, final UserInfo userInfo) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            FriendsAddFragment.this.userInfo = userInfo;
                        }
                    });

                }
            }, true);
        }

        // Requests list type 1 for source type 5 on every resume.
        loadWechatFriendList();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int button) {
        // Button 16 opens search, 128 opens an add entry, and 1 hides the keyboard and closes the
        // page.
        switch (button) {
            case 16:
                onSearchClick();
                break;
            case 128:
                // Whichever corp branch is taken, openAddMenu3rd runs whenever the add-member V3
                // switch is on. Only the fallbacks differ, and both reports are sent after any
                // branch.
                if (EnterpriseMgrProvider.getInstance().isTencent()) {
                    if (MessageManager.getInstance().isWechatAddMemberV3Enable()) {
                        openAddMenu3rd();
                    } else {
                        Logger7.info(TAG, "onTopBarViewButtonClicked RightBtn0");
                        onEmptyRightAction();
                    }
                } else if (MessageManager.getInstance().isWechatAddMemberV3Enable()) {
                    openAddMenu3rd();
                } else if (EnterpriseMgrProvider.getInstance().isWechatInterflowEnabled() || MessageManager.getInstance().isWechatGroupSupported()) {
                    Logger7.info(TAG, "onTopBarViewButtonClicked RightBtn0 wechat");
                    showCorpEducationHint();
                } else {
                    startActivity(new Intent(getActivity(),
                            FriendsAddMenuActivity.class));
                }

                SS.report(78502730, "ExternalContact_add_enter", 1);
                if (sourceType == 5) {
                    SS.report(79503252, "new_apply_add", 1);
                }
                break;
            case 1:
                WwUtil.hideSoftInput(getActivity());
                finish();
                break;
        }
    }

    /**
     * Source type 7 searches departments, source type 5 opens the new-contact search with a
     * report, and others open the generic search for their sourceType.
     */
    public void onSearchClick() {
        if (sourceType == 7) {
            openDepartmentSearch();
            return;
        }

        if (sourceType == 5) {
            SS.report(79503252, "search_from_newcontact", 1);
            ContactNodeManager.openNewContactSearch(getActivity());
        } else {
            ContactNodeManager.openSearch
                    (getActivity(), "", sourceType, 0, true);
        }
    }

    @Override
    public void onBackClick() {
        // Back first closes a visible accept animation, and only otherwise leaves the page.
        if (ViewUtil.isVisible(ensureAcceptAnimationView(false))) {
            ensureAcceptAnimationView(false).close();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onTPFEvent(String eventTopic, int eventId, int param2, int param3, Object data) {
        super.onTPFEvent(eventTopic, eventId, param2, param3, data);
        Logger3.info(TAG, "onTPFEvent()", eventTopic, eventId, param2, param3);
        // Login event 0xF and out_friend_changed both queue MSG_ADD_FRIEND_AUTO_CLOSE, so
        // updateData runs 500 ms after the last such event. Conversation-list event id 100
        // refreshes the recommendation header at once.
        if (TextUtils.equals("wework.login.event", eventTopic)) {
            if (eventId == 0xF) {
                this.handler.removeMessages(MSG_ADD_FRIEND_AUTO_CLOSE);
                this.handler.sendEmptyMessageDelayed(MSG_ADD_FRIEND_AUTO_CLOSE, 500L);
                return;
            }
        } else {
            if (TextUtils.equals(eventTopic, "event_topic_conversation_list_updata")) {
                if (eventId == 100) {
                    updateRecommendHeader();
                }
                return;
            }

            if (TextUtils.equals("out_friend_changed", eventTopic)) {
                this.handler.removeMessages(MSG_ADD_FRIEND_AUTO_CLOSE);
                this.handler.sendEmptyMessageDelayed(MSG_ADD_FRIEND_AUTO_CLOSE, 500L);
            }

        }
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        super.onTPFEvent(event);
    }

    @Override
    public void refreshView() {
        super.refreshView();
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.useNewMode(this);
    }

    /**
     * Operation type sent by deleteContactItem; subclasses can override it.
     */
    public int getDeleteOperateType() {
        return 5;
    }

    /**
     * Checks 500 ms later whether the page has any list left. Source type 20 closes when list 20
     * is empty. Source type 5 closes only when lists 20 and 5 are both empty, so source 5 with
     * customers but no external contacts stays open.
     */
    public final void autoCheckFinishPage() {
        Logger3.info(TAG, "autoCheckFinishPageWithEmptyData()");
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean hasCustomer = ContactService.getService().HasContactList(20);
                boolean hasExternal = ContactService.getService().HasContactList(5);
                Logger3.info(TAG, "autoCheckFinishPageWithEmptyData()", sourceType, hasCustomer, hasExternal);
                if (sourceType == 20 && !hasCustomer) {
                    finish();
                    return;
                }

                if (sourceType == 5 && !hasExternal && !hasCustomer) {
                    finish();
                    return;
                }
            }
        }, 500L);
    }

    /**
     * Offline, any call, including a hide request, only shows a toast and returns. The view is
     * created only for a show request; a hide request dismisses an existing view.
     */
    public final void showAcceptAnimation(boolean show, com.tencent.weworklocal.foundation.model.User user) {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(ResourceIds28.network_unavailable, 0);
            return;
        }

        if (ViewUtil.setVisibleOrGone(ensureAcceptAnimationView(show), show)) {
            FriendsAddAcceptApplicationAnimationView view = ensureAcceptAnimationView(show);
            // Registers this fragment for the animation's lifecycle callbacks, which drive
            // onStart2, onReady and onFinish3.
            view.setCallback(this);
            view.setSelfUserInfo(
                    MK.service(IAccount.class).getLoginUserInfo(null),
                    user != null && user.isWeixinXidUser());
            view.setTargetUserInfo(UserInfo.getUserInfo2(currentUser, null));
            view.show();
        } else if (ensureAcceptAnimationView(false) != null) {
            ensureAcceptAnimationView(false).dismiss();
        }
    }

    /**
     * Shows a cancelable dialog only for source types 1, 2 and 3, and only while recommendation
     * calculation is running; hideLoadingProgress closes it.
     */
    public void showLoadingProgress() {
        Logger3.info(TAG, "showLoadingProgress isRecommendCalculating", ContactService.getService().isRecommendCalculating(sourceType));
        if ((sourceType == 2
                || sourceType == 3
                || sourceType == 1
                )
                && ContactService.getService().isRecommendCalculating(sourceType)) {
            ((SuperActivity) getActivity()).showProgress(WwUtil.getString(ResourceIds28.loading_recommend)).setCancelable(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger3.info(TAG, "onActivityResult", "requestCode", requestCode, "resultCode", resultCode);

        // Request codes 3 and 4 may close the page if its lists are now empty.
        if (requestCode == 4 ||
                requestCode == 3) {
            autoCheckFinishPage();
        }

        switch (requestCode) {
            case 5:
                updateRecommendHeader();
                break;
            case 1:
                // Verify results: 203 shows the message from the intent, or a default over-limit
                // text when that message is blank; 204 shows the removed-by-other-side dialog for
                // the returned user id.
                if (resultCode == Activity.RESULT_OK) {
                    int resultType = FriendAddVerifyActivity.getVerifyResultFromIntent(data);
                    long userid = FriendAddVerifyActivity.getUserIdFromIntent(data);
                    switch (resultType) {
                        case 203:
                            String err = WwUtil.getString(ResourceIds28.verify_over_limit);
                            if (!StringUtils3.isBlankString(FriendAddVerifyActivity.getVerifyErrorMsgFromIntent(data))) {
                                err = FriendAddVerifyActivity.getVerifyErrorMsgFromIntent(data);
                            }
                            FriendsAddManager.showErrorDialog(context, err);
                            break;
                        case 204:
                            FriendsAddManager.showOtherSideRemovedDialog(getActivity(), userid);
                            break;
                    }
                }
                break;
            case 10001:
                // Reloads the login user info only when result data came back.
                if (data != null) {
                    userInfo = MK.service(IAccount.class).getLoginUserInfo(this, true);
                }
                break;
        }
    }
}

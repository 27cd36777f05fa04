/*
 * Shows a list of external contacts for one page type, either all of them or one group's members,
 * and lets the user open, delete, group, sort, search and tag-filter them, or pick several in a
 * selection mode. Params from the intent decide which query updateListData issues. Its grouped
 * result comes back through mGroupedOutContactListCallback, is filtered by the selected tags in
 * buildData2 and is flattened and sorted with extra operator rows by buildContactList before
 * reaching ContactListAdapter2. The adapter's list mode (0 normal, 1 multi-select) and the
 * mContactSize counter set during each build drive refreshView's empty view, top bar and bottom
 * bar. initData must run before initView because the views read mParams and mAdapter, and
 * onDestroy unregisters the observers and topics that initData set up.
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
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonBottomActionBar;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.logic.UserLabelService;
import com.tencent.wework.foundation.observer.IUserLabelServiceObserver;
import com.tencent.wework.friends.api.FriendAddMenu3rdActivity_Params;
import com.tencent.wework.friends.api.OutFriendListActivityKey;
import com.tencent.wework.friends.views.OutFriendListEmptyView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IMarkClientCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.foundation.model.pb.Contactgroup;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.weworklocal.foundation.observer.IContactServiceObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.text.StrBuilder;

import unnamed.AccountProvider;
import unnamed.ActivityAnimRes;
import unnamed.ActivityStackManager2;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ConfigManager2;
import unnamed.ContactGroupManager;
import unnamed.ContactListAdapter2;
import unnamed.ContactNavigator;
import unnamed.ExternalContactSearchHandler;
import unnamed.CorpGroupListCallback;
import unnamed.CustomerServiceProvider;
import unnamed.DialogListItem;
import unnamed.DrawableRes15;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.FriendsAddManager;
import unnamed.IdRes11;
import unnamed.IntegerValues;
import unnamed.LabelLoadCallback;
import unnamed.LayoutRes14;
import unnamed.ListItemAnimator;
import unnamed.Logger3;
import unnamed.Pair3;
import unnamed.ResourceIds28;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.WebNavigator;
import unnamed.WechatFriendApplicationView;

public class OutFriendListActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ContactListAdapter2.ItemClickListener, Handler.Callback {

    public static final String EXTRA_KEY_LAUNCH_TYPE = "extra_key_launch_type";
    public static final String EXTRA_KEY_GROUP_ID = "extra_key_group_id";
    public static final String EXTRA_KEY_GROUP_NAME = "extra_key_group_name";

    /**
     * Topic that is both subscribed through TOPICS and matched in onTPFEvent, where it triggers a
     * full reload through updateListData.
     */
    public static final String OUT_FRIEND_CHANGED = "out_friend_changed";

    private static final String TAG = "OutFriendListActivity";

    // 页面标题栏
    private TopBarView mTopBarView;
    /**
     * Set in initData only when the profile is ready. When true on a launchType 1 page,
     * buildContactList adds the group-create row and one row per group.
     */
    private boolean isSupportGroup = false;
    private boolean isShowCorpVerifiedBanner = false;

    /**
     * Given a default instance because field initializers run before the constructor body, and the
     * constructor already reads mParams.pageType through getCurrentPageContactType2. initData
     * replaces it with the intent's params.
     */
    private OutFriendListActivityKey.Params mParams = new OutFriendListActivityKey.Params();

    /**
     * Created in initData. Its list mode starts at 0, or at 1 when fromPage is 1 (see
     * getListType2).
     */
    private ContactListAdapter2 mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mIndexDialog;
    private ContactIndexTitleView mIndexView;
    /**
     * Starts as the value of shouldShowAcceptDialog in initData and becomes true in
     * showAcceptWechatApplicationDialog. While true, buildContactList leaves out the -200034
     * application tip row.
     */
    private boolean mHasShowAcceptWechatApplicationDialog;
    /**
     * The empty view can show several configurations: add-self card, link button, bottom link, or
     * tag-search "no result". updateEmptyView and setupEmptyViewActions pick between them.
     */
    private OutFriendListEmptyView mEmptyViewStub;

    /**
     * Bound to the main looper with this activity as its Callback, so MSG_UPDATE_DATA is handled
     * by handleMessage on the UI thread.
     */
    private Handler mHandler;
    /**
     * 1 sorts by name, 2 by company, 3 by time, matching the cases in onSortOptionSelected. Any
     * other value falls through to name sorting in buildContactList.
     */
    private int mSortType;
    /**
     * The only message handleMessage reacts to. OnSyncContactFinish posts it with a delay to
     * coalesce reloads.
     */
    private static final int MSG_UPDATE_DATA = 102;
    // 标识当前是否手指触摸右侧索引
    private boolean mIsTouchedIndex = false;
    /**
     * Subscribed in initData and unsubscribed in onDestroy. onTPFEvent handles each of the three
     * topics separately.
     */
    private String[] TOPICS = new String[]{OUT_FRIEND_CHANGED,
            "out_friend_delete",
            "FriendsAddManager_TOPIC_ADD_SELF_WECHAT_SUCCESS"
    };

    /**
     * 记录外部联系人列表的索引
     */
    public String[] mIndexTitles = null;

    // 外部联系人分组列表
    private List<Contactgroup.ContactGroupInfo> mGroupInfoList = null;
    // 分组创建入口在列表中的位置
    private int mGroupCreateRowIndex = 0;

    public CommonBottomActionBar mBottomActionBar;
    /**
     * Created lazily once in registerUserLabelObserver. The same instance is later removed in
     * unregisterUserLabelObserver.
     */
    private IUserLabelServiceObserver mTagDataChangeObserver;

    // 已选择的标签列表
    public ArrayList<CustomerTagItem> mTagSelectResult;
    /**
     * Parent tag-group id mapped to the set of selected tag ids in that group. It is rebuilt from
     * mTagSelectResult and handed to FriendsAddManager.hasMatchingLabels during filtering.
     */
    public LongSparseArray<HashSet<Long>> mTagIdSelectResult = new LongSparseArray<>();

    /**
     * Ignores the tag group list it receives and simply reloads the contact list, so any label
     * change seen by the label observer ends in a fresh fetch.
     */
    public CorpGroupListCallback mDataUpdateCallback = new CorpGroupListCallback() {
        @Override
        public void onResult(ArrayList<CustomerCorpTagGroupItem> alist) {
            reloadListDataOf(OutFriendListActivity.this);
        }
    };

    // 经过标签过滤后的分组联系人数据
    private HashMap<String, List<IContactItem>> mGroupContactList = null;

    /**
     * Passed to the external contact search page when a pageType 3 list is in select mode, so
     * picks made in search feed this activity's selection.
     */
    public ExternalContactSearchHandler mSelectCallback = new ExternalContactSearchHandler() {

        // 是否允许选取，是否可以选取某个contactItem
        @Override
        public boolean isItemDisabled(final IContactItem contactItem) {
            // The base handler's verdict is kept. This override can only add restrictions, never
            // re-enable an item.
            boolean result = super.isItemDisabled(contactItem);

            // 只允许单选
            if (!result && getAdapter(OutFriendListActivity.this) != null && 1 == getAdapter(OutFriendListActivity.this).getListMode()) {
                final List<IContactItem> selectItems = getAdapter(OutFriendListActivity.this).getSelectedItems();
                if (WwUtil.getCount(selectItems) > 0) {
                    return !selectItems.contains(contactItem);
                }
            }
            return result;
        }

        // 返回true handler处理完以后，就直接结束这次选人流程
        @Override
        public boolean onItemSelected(final Activity activity, final IContactItem contactItem) {
            if (contactItem == null) {
                return false;
            }

            // Only a pageType 3 list in select mode takes the pick: it toggles the item here,
            // closes the search page passed in, and returns true to end the selection flow. Every
            // other case returns false.
            if (getParamsOf(OutFriendListActivity.this).pageType == 3) {
                if (getAdapter(OutFriendListActivity.this) != null && 1 == getAdapter(OutFriendListActivity.this).getListMode()) {
                    toggleItemSelectionOf(OutFriendListActivity.this, contactItem);
                    if (activity != null) {
                        activity.finish();
                    }
                    return true;
                }
            }

            return false;
        }

        @Override
        public void onCallback(Activity activity, Object[] params) {
        }
    };
    @Nullable
    private HeaderViewListAdapter headerViewListAdapter;
    /**
     * Number of real contacts in the last successful sort, written by the three
     * buildContactListBy* methods. When the map passed to them is null they return early and this
     * value is left unchanged.
     */
    private int mContactSize = 0;

    /**
     * Kept as one instance so removeCallbacks can cancel a pending hide before it runs.
     */
    private HideIndexDialogTask mRemoveWindow = new HideIndexDialogTask();

    // 监听联系人同步及未读数变化
    private IContactServiceObserver mContactServiceObserver = new IContactServiceObserver() {

        @Override
        public void OnApplyUnReadCountChanged(int delta) {
            // An unread-count change only repaints the existing rows; no data is fetched again.
            if (getAdapter(OutFriendListActivity.this) != null) {
                getAdapter(OutFriendListActivity.this).notifyDataSetChanged();
            }
        }

        @Override
        public void OnSyncContactFinish(int result, boolean isFromNet) {
            final int currentPageType = getCurrentPageContactTypeOf(OutFriendListActivity.this);
            Logger3.warn(TAG, "friendCostTest mContactServiceObserver->OnSyncContactFinish()",
                    result, currentPageType, isFromNet);
            // These three values are the contact types getCurrentPageContactType2 can return. Only
            // syncs that came from the network schedule a reload.
            if (result == 4
                    || result == 18
                    || result == 19) {
                if (isFromNet) {
                    // Removing the pending message before posting a new one makes bursts collapse.
                    // For example, three network syncs 500 ms apart give one reload 2000 ms after
                    // the last sync.
                    getHandler(OutFriendListActivity.this).removeMessages(MSG_UPDATE_DATA);
                    getHandler(OutFriendListActivity.this).sendEmptyMessageDelayed(MSG_UPDATE_DATA, 2000);
                }
            }
        }

        @Override
        public void OnExtraContactListChanged() {

        }

        @Override
        public void OnContactListUnradCountChanged(int i, int i1, int i2) {
            Logger3.warn(TAG, "mContactServiceObserver->OnContactListUnradCountChanged()", i, i1, i2);
        }

        @Override
        public void OnExtraContactChanged(final User user) {

        }

        @Override
        public void OnExtraContactDeleted(final long[] userIds) {

        }
    };

    public ContactGroupManager.GroupedContactCallback mGroupedOutContactListCallback = new ContactGroupManager.GroupedContactCallback() {
        @Override
        public void onGetGroupedOutContactList(int errcode, final HashMap<String, List<IContactItem>> groupContactList, final String oiderr) {
            Logger3.warn(TAG, "mGroupedOutContactListCallback -> onGetGroupedOutContactList:",
                    errcode, WwUtil.getMapSize(groupContactList));
            // Any non-zero errcode leaves the current list untouched. On success the label cache
            // is built from the unfiltered map before buildData2 filters it.
            if (errcode == 0) {
                cacheCustomerTagLabels(groupContactList);
                buildData2(groupContactList);
            }
        }
    };

    private ContactIndexTitleView.OnIndexTouchListener mIndexTitleLisener = new ContactIndexTitleView.OnIndexTouchListener() {
        @Override
        public void onIndexSelected(final int position, final String title) {
            // The "%" entry scrolls without showing the floating index bubble.
            if ("%".equals(title)) {
                scrollToIndexTitle("%");
            } else {
                showIndexDialog();
                scrollToIndexTitle(title);
            }
        }

        @Override
        public void onIndexTouchEnd() {
            mIsTouchedIndex = false;
            // Any earlier hide is cancelled first so that only one hide is pending, then the
            // bubble disappears 200 ms after the finger lifts.
            mHandler.removeCallbacks(mRemoveWindow);
            mHandler.postDelayed(mRemoveWindow, 200);
        }

        @Override
        public void onIndexTouchStart() {
            // Cancels a pending hide so the bubble stays up while the finger is on the index
            // again.
            mHandler.removeCallbacks(mRemoveWindow);
            mIsTouchedIndex = true;
        }
    };

    public OutFriendListActivity() {
        // mParams still holds the default instance here, so this sort type is provisional.
        // initData recomputes it from the intent's params.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mSortType = ContactGroupManager.getSortType(getCurrentPageContactType2());
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_UPDATE_DATA) {
            updateListData();
        }
        // Returning false lets Handler's own handleMessage run after this callback, which does
        // nothing by default.
        return false;
    }

    /**
     * Stores the params under the key that initData reads back.
     */
    public static Intent createIntent(Context context, OutFriendListActivityKey.Params params) {
        Intent intent = new Intent(context, OutFriendListActivity.class);
        intent.putExtra("extra_key_intent_data_params", params);
        return intent;
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes11.top_bar_view);
        mRecyclerView = (RecyclerView) findViewById(IdRes11.recycler_view);
        mEmptyViewStub = (OutFriendListEmptyView) findViewById(IdRes11.empty_view);
        mIndexView = (ContactIndexTitleView) findViewById(IdRes11.index_view);
        mIndexDialog = (TextView) findViewById(IdRes11.index_dialog);
        mBottomActionBar = (CommonBottomActionBar) findViewById(IdRes11.bottom_action_bar);
    }

    @Override
    public void onItemClick(int type, int position, View view, View view2, IContactItem contactItem) {
        Logger3.info(TAG, "onItemClick", type, position, contactItem != null);
        if (contactItem == null) {
            return;
        }
        if (type == 0) {
            // 切换到多选
            SS.report(79505336, "history_choose", 1);
            switchToSelectMode();
        } else if (type == 12) {
            SS.reportCount(SS.EmCountReportItem.EXTERNAL_BAR_OPEN, 1);
        } else if (type == 19) {
            // An empty or blank configured URL does nothing. The early return skips the
            // mode-dependent branches below.
            String url = ConfigManager2.get().getConfigOption("customer_verify_url");
            Logger3.info(TAG, "onItemClick():", url);
            if (!StringUtils3.isBlank(url)) {
                WebNavigator.get().startWebActivityForCommon(this, "", url, 0);
            }
            return;
        } else if (1 == mAdapter.getListMode()) {
            // 切换选中状态
            toggleItemSelection(contactItem);
        } else if (mAdapter.getListMode() == 0) {
            if (contactItem.getType() == 1) {
                openContactDetail(contactItem.getUser());
            } else if (contactItem.getType() == 4 && contactItem.getItemId() == -200026L) {
                openGroupCreate();
            } else if (contactItem.getType() == 4 && contactItem.getItemId() == -200025L) {
                // The group row is looked up by its offset below the group-create row. An offset
                // outside mGroupInfoList is ignored rather than indexing out of range.
                final int groupIndex = position - mGroupCreateRowIndex - 1;
                if (mGroupInfoList != null && groupIndex >= 0 && groupIndex < mGroupInfoList.size()) {
                    openGroupDetail(mGroupInfoList.get(groupIndex));
                }
            } else if (contactItem.getType() == 4 && contactItem.getItemId() == -200032L) {
                openSelectModeList();
            } else if (contactItem.getType() == 4 && contactItem.getItemId() == -1108L) {
                if (contactItem.getClickType() == 1) {
                    openWechatContactsPage2();
                }
            } else if (contactItem.getViewType() == 11 && contactItem.getItemId() == -1117L) {
                openCustomerTagList();
            }
        }
    }

    @Override
    public boolean onItemLongClick(int type, int position, View view, View view2, IContactItem contactItem) {
        Logger3.info(TAG, "onItemClick", type, position, contactItem != null);
        if (contactItem == null) {
            return false;
        }
        if (mAdapter.getListMode() != 0) {
            return true;
        }
        if (contactItem.getItemId() == -200025L) {
            // The same offset and bounds check as onItemClick. A group row that fails it still
            // consumes the press.
            final int groupIndex = position - mGroupCreateRowIndex - 1;
            if (mGroupInfoList != null && groupIndex >= 0 && groupIndex < mGroupInfoList.size()) {
                // 弹框提示选项
                showGroupActionMenu(mGroupInfoList.get(groupIndex).contactGroupId);
            }
            return true;
        } else if (contactItem.getUser() == null) {
            return true;
        }
        showContactItemActionMenu(contactItem);
        return true;
    }

    /**
     * The user must be non-null; onItemClick only passes users from type 1 rows. VIP users open
     * nothing, and a null intent from the navigator is also ignored.
     */
    public final void openContactDetail(User user) {
        if (!user.isVipUser()) {
            Intent intent = ContactNavigator.get().obtainIntent_ContactDetailActivity(this, user, -1L,
                    UserManagerProvider.get().getUserSceneType(user));
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Starts a new instance of this activity as a pageType 3 list. It is not started for a result,
     * so nothing comes back to onActivityResult.
     */
    public final void openSelectModeList() {
        final OutFriendListActivityKey.Params params = new OutFriendListActivityKey.Params();
        params.launchType = 1;
        params.pageType = 3;
        params.pageTitle = WwUtil.getString(ResourceIds28.out_friend_list_select_list);

        WwUtil.startActivitySafely(this, OutFriendListActivity.createIntent(this, params));
    }

    public final void openGroupCreate() {
        // Request code 1 is the group-create case in onActivityResult. A blank ContactGroupInfo
        // and mode 1 are handed to the group page.
        startActivityForResult(OutFriendGroupActivity.newIntent(this, new Contactgroup.ContactGroupInfo(), 1), 1);
    }

    public final void openGroupDetail(Contactgroup.ContactGroupInfo info) {
        // Opens this activity again, scoped to one group through launchType 2, so its
        // updateListData queries only that group's members. Request code 2 reloads this list
        // whatever the result.
        OutFriendListActivityKey.Params params = new OutFriendListActivityKey.Params();
        params.pageType = 1;
        params.launchType = 2;
        params.groupId = info.contactGroupId;
        params.pageTitle = StringUtils3.nullToEmpty(info.contactGroupName);
        startActivityForResult(OutFriendListActivity.createIntent(this, params), 2);
    }

    public final void openGroupEdit(Contactgroup.ContactGroupInfo info) {
        // Request code 3 reloads this list only on RESULT_OK.
        startActivityForResult(OutFriendGroupActivity.newIntent(this, info, 0), 3);
    }

    public final void openCustomerTagList() {
        Logger3.info(TAG, "navToCustmoerTag");
        // pageType 2 starts the tag list with argument 1 and pageType 1 with argument 2. Any other
        // page type does nothing.
        final int pageType = mParams.pageType;
        if (pageType == 2) {
            CustomerServiceProvider.get().startCustomerTagListActivity(this, 1);
        } else if (pageType == 1) {
            CustomerServiceProvider.get().startCustomerTagListActivity(this, 2);
        }
    }

    public final void openWechatContactsPage2() {
        Logger3.info(TAG, "openWechatContactsPage()", EnterpriseMgrProvider.get().isBindWeixin());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 创建分组
                if (resultCode == RESULT_OK) {
                    updateListData();
                }
                break;
            case 2:
                // 分组详情
                updateListData();
                break;
            case 3:
                // 编辑分组
                if (resultCode == RESULT_OK) {
                    updateListData();
                }
                break;
            case 4:
                updateEmptyView();
                break;
            case 5:
                if (resultCode != RESULT_OK) {
                    break;
                }
                rebuildList();
                break;
            case 6:
                if (resultCode == RESULT_OK && data != null) {
                    onTagFilterResult(data);
                }
                break;
            default:
                break;
        }
        WwUtil.handleActivityResult(this);
    }

    /**
     * 处理标签筛选结果
     */
    public final void onTagFilterResult(@NonNull Intent data) {
        // Both the old selection and later the per-group id map are cleared before being refilled,
        // so the result replaces the previous filter rather than adding to it.
        mTagSelectResult.clear();
        final ArrayList<CustomerTagItem> tagResult = data.getParcelableArrayListExtra(
                CustomerServiceProvider.get().get_EXTRA_DATA_CUSTOMER_TAG_ITEM_SELECTED());
        if (tagResult == null) {
            Logger3.warn(TAG, "onTagFilterResult null");
            return;
        }
        mTagSelectResult.addAll(tagResult);
        // 将标签选择结果按父组分类
        mTagIdSelectResult.clear();
        // Example: tags (parent 10, id 1), (10, 2) and (20, 3) give {10: {1, 2}, 20: {3}}. Null
        // entries are skipped.
        for (CustomerTagItem tagItem : WwUtil.nonNull(mTagSelectResult)) {
            if (tagItem == null) {
                continue;
            }
            HashSet<Long> selectedTagsOfGroup = mTagIdSelectResult.get(tagItem.mParentGrpId, null);
            if (selectedTagsOfGroup == null) {
                selectedTagsOfGroup = new HashSet<>();
                mTagIdSelectResult.put(tagItem.mParentGrpId, selectedTagsOfGroup);
                Logger3.info(TAG, "onTagFilterResult mParentGrpId", tagItem.mParentGrpId);
            }
            selectedTagsOfGroup.add(tagItem.id);
        }
        // The list is fetched again, and the new tag map is applied when the result reaches
        // buildData2.
        updateListData();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the bind check and its guide text to EnterpriseMgrProvider; it is reached from the
     * empty view's add-self card.
     */
    public final void checkWechatBind2() {
        // 判断是否绑定微信
        if (!EnterpriseMgrProvider.get().checkWechatBind(this, WwUtil.getString(ResourceIds28.wechat_friend_bind_guide_tips_friend))) {
            return;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same animation pair as initData. Called after super.finish(), it sets the
        // transition used for closing.
        if (mParams.enterAnimation == 1) {
            overridePendingTransition(ActivityAnimRes.enterAnim, ActivityAnimRes.exitAnim);
        }
    }

    /**
     * 注册标签数据观察者
     */
    public final void registerUserLabelObserver() {
        // The null check means repeated calls register only one observer.
        if (mTagDataChangeObserver == null) {
            mTagDataChangeObserver = new IUserLabelServiceObserver() {
                @Override
                public void OnCorpLabelDataChanged() {
                    // Each of the three label-change callbacks refetches the corp tag groups, and
                    // mDataUpdateCallback then reloads the contact list.
                    CustomerServiceProvider.get().getCustomerCorpTagGrpListAsync(OutFriendListActivity.this.mDataUpdateCallback);
                }

                @Override
                public void OnPersonalLabelDataChanged() {
                    CustomerServiceProvider.get().getCustomerCorpTagGrpListAsync(OutFriendListActivity.this.mDataUpdateCallback);
                }

                @Override
                public void OnServiceLabelDataChanged() {
                    CustomerServiceProvider.get().getCustomerCorpTagGrpListAsync(OutFriendListActivity.this.mDataUpdateCallback);
                }
            };
            UserLabelService.getService().AddUserLabelServiceObserver(mTagDataChangeObserver);
        }
    }

    /**
     * 取消注册标签数据观察者
     */
    public final void unregisterUserLabelObserver() {
        UserLabelService.getService().RemoveUserLabelServiceObserver(mTagDataChangeObserver);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes14.layout_activity_outfriend_list);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mTagSelectResult = new ArrayList<>();
        mTagIdSelectResult = new LongSparseArray<>();
        if (getIntent() != null) {
            mParams = (OutFriendListActivityKey.Params) getIntent().getParcelableExtra("extra_key_intent_data_params");
        }
        if (mParams == null) {
            mParams = new OutFriendListActivityKey.Params();
        }
        if (mParams.enterAnimation == 1) {
            overridePendingTransition(ActivityAnimRes.enterAnim, ActivityAnimRes.exitAnim);
        }
        // A positive sortType in the params wins. For example, 0 falls back to the sort stored for
        // this page's contact type.
        mSortType = mParams.sortType > 0 ? mParams.sortType : ContactGroupManager.getSortType(getCurrentPageContactType2());

        if (FeatureSwitch.isProfileReady()) {
            isSupportGroup = ContactService.getService().IsSupportGroupFtFlag();
            ContactNavigator.get().SyncBlackListLimited();

            // 注册联系人观察者
            ContactService.getService().addContactServiceObserver(mContactServiceObserver);
        }

        CustomerServiceProvider.get().refreshMyCustomerStat(null);

        mAdapter = new ContactListAdapter2(OutFriendListActivity.this);
        mAdapter.setListMode(getListType2());
        mAdapter.setItemClickListener(this);

        mHasShowAcceptWechatApplicationDialog = shouldShowAcceptDialog();

        WwUtil.getTpfCenter().subscribe(this, TOPICS);

        registerUserLabelObserver();
        CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(4);
    }

    @Override
    public void initView() {

        // Runs before any data is loaded, while mContactSize is still 0, so sort and search
        // buttons start hidden. refreshView updates them after each build.
        updateTopBarView();

        initRecyclerView();
        initEmptyView();
        setupIndexView();

        updateListData();

        // 延迟检查是否需要展示接受微信好友申请的提示
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAcceptWechatApplicationDialogOf(OutFriendListActivity.this);
            }
        }, WwUtil.getInteger(IntegerValues.show_dialog_delay));
    }

    public final void showAcceptWechatApplicationDialog() {
        // The conditions are tested again. If they still hold, the shared need-show flag is
        // cleared and the field is set, which keeps the application tip row out of later builds.
        if (shouldShowAcceptDialog()) {
            WechatFriendApplicationView.setNeedShowAcceptDialog(false);
            mHasShowAcceptWechatApplicationDialog = true;
        }
    }

    public final boolean shouldShowAcceptDialog() {
        // All four conditions must hold: a customer page type, the shared need-show flag, the
        // add-friend-application config off, and a bound WeChat account.
        return isCustomerPageType() && WechatFriendApplicationView.needShowAcceptDialog()
                && !ConfigManager2.get().isWechatAddFriendApplicationEnabled() && EnterpriseMgrProvider.get().isBindWeixin();
    }

    public final boolean isCustomerPageType() {
        // Page types 1 and 2 count as customer pages; any other type, or null params, does not.
        boolean isCustomerPageType = false;
        if (mParams != null) {
            int pageType = mParams.pageType;
            if (pageType == 1 || pageType == 2) {
                isCustomerPageType = true;
            }
        }
        return isCustomerPageType;
    }

    /**
     * 初始化联系人列表
     */
    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 主页数据刷新
     */
    public final void updateListData() {
        // launchType 1 loads the group list synchronously, then asks for every contact of the
        // page's contact type. Any other launch type asks only for the members of mParams.groupId.
        // Both answers arrive in mGroupedOutContactListCallback.
        if (mParams.launchType == 1) {
            loadGroupInfoList();
            ContactGroupManager.getGroupedContactList(getCurrentPageContactType2(), mGroupedOutContactListCallback);
        } else {
            ContactGroupManager.getGroupedContactListOfGroup(mParams.groupId, mGroupedOutContactListCallback);
        }

        refreshContactList(4);
    }

    public final void refreshContactList(int type) {
    }

    /**
     * 加载外部联系人分组列表
     */
    public final void loadGroupInfoList() {
        // The array is copied into a new list, so later changes to the list do not touch the
        // manager's array.
        Contactgroup.ContactGroupInfoList groupInfoList = ContactGroupManager.getContactGroupInfoList();
        if (groupInfoList != null) {
            mGroupInfoList = new ArrayList<>();
            mGroupInfoList.addAll(Arrays.asList(groupInfoList.infoList));
        }
    }

    public final void initEmptyView() {
        mEmptyViewStub.setImageResource(DrawableRes15.icon_emptyview_external);

        // The self-customer-service text is used only on pageType 2. An education-industry corp
        // gets the education text in either branch.
        if (mAdapter != null && mParams.pageType == 2 && CustomerServiceProvider.get().isSelfCustomerServer()) {
            String text = BaseStringUtil.getString(ResourceIds28.search_is_a_chating_client);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                text = WwUtil.getString(ResourceIds28.search_is_a_chating_client_education);
            }
            mEmptyViewStub.setText(text);
        } else {
            String text = BaseStringUtil.getString(ResourceIds28.contact_list_search_bar_hintex);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                text = WwUtil.getString(ResourceIds28.search_is_a_chating_client_education);
            }
            mEmptyViewStub.setText(text);
        }

        setupEmptyViewActions();
    }

    /**
     * 更新标题栏
     */
    public final void updateTopBarView() {

        // Button ids 1 (back), 2 (title), 16 (sort), 64 (search) and 128 (right action) are the
        // ones onTopBarViewButtonClicked dispatches on. Select mode uses the plain back icon,
        // normal mode the close icon.
        if (mAdapter != null && 1 == mAdapter.getListMode()) {
            mTopBarView.setButton(1, DrawableRes15.topbar_back_icon, 0);
        } else {
            mTopBarView.setButton(1, DrawableRes15.topbar_back_close_icon, 0);
        }

        if (mParams.launchType == 1) {
            mTopBarView.setButton(2,
                    0,
                    StringUtils3.isEmpty(mParams.pageTitle) ? WwUtil.getString(ResourceIds28.contant_header_qidian_friends) : mParams.pageTitle);
            // 开通了互通且不处于选择模式时展示切换企业按钮
            if (EnterpriseMgrProvider.get().isWechatInterflowEnabled() && mParams.pageType != 3) {
                mTopBarView.setSubTitleButton(DrawableRes15.notch_switch_enterprise, WwUtil.getString(ResourceIds28.change_enterprise));
            }
        } else {
            mTopBarView.setButton(2, 0, mParams.pageTitle);
        }

        // Sort and search appear only when the last build found contacts. A zero count clears
        // their icons.
        if (mContactSize > 0) {
            // 展示排序、搜索按钮标志
            mTopBarView.setButton(16, DrawableRes15.icon_sort_vector, null);
            mTopBarView.setButton(64, DrawableRes15.icon_top_search_v2, null);
        } else {
            mTopBarView.setButton(16, 0, null);
            mTopBarView.setButton(64, 0, null);
        }

        if ((mParams.pageType == 2 || mParams.pageType == 1)) {
            if (mParams.launchType == 1) {
                mTopBarView.setButton(128, 0, WwUtil.getString(ResourceIds28.contact_list_right_button_text));
            } else {
                mTopBarView.setButton(128, 0, WwUtil.getString(ResourceIds28.contact_list_right_button_edit));
            }
        } else if (mParams.pageType == 3 && mContactSize > 0) {
            // In select mode on pageType 3 the right button toggles its label between select-all
            // and cancel-all, following the adapter's isAllSelected.
            if (mAdapter != null && 1 == mAdapter.getListMode()) {
                // 全选
                if (mAdapter.isAllSelected()) {
                    mTopBarView.setButton(128, 0, WwUtil.getString(ResourceIds28.common_selectall_btn_cancel));
                } else {
                    mTopBarView.setButton(128, 0, WwUtil.getString(ResourceIds28.select_all));
                }
            } else {
                mTopBarView.setButton(128, 0, null);
            }
        }

        // Setting the listener again on every call is harmless because the same activity is passed
        // each time.
        mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * 点击顶部工具栏
     */
    @Override
    public void onTopBarViewButtonClicked(View v, int iButton) {
        if (iButton == 1) {
            onBackClick();
        } else if (iButton == 128) {
            // On a launchType 1 page the right button opens the add menu. On a group page
            // (launchType 2) it edits the group named by mParams.groupId.
            if (mParams.pageType == 1 || mParams.pageType == 2) {
                if (mParams.launchType == 1) {
                    showAddExternalContact(true);
                } else {
                    openGroupEdit(ContactGroupManager.getContactGroupInfo(mParams.groupId));
                }
            } else if (mParams.pageType == 3) {
                if (mAdapter != null && 1 == mAdapter.getListMode()) {
                    toggleSelectAll();
                }
            }
        } else if (iButton == 16) {
            showSortMenu();
        } else if (iButton == 64) {
            onSearchClicked();
        }
    }

    /**
     * 新增客户
     */
    public final void showAddExternalContact(boolean isFromRightTopAdd) {
        // Hides the red point on button 8 before opening the add-friend menu.
        mTopBarView.showButtonRedPoint(8, false);
        showAddFriendMenu();
        SS.report(79503252, "external_contact_add", 1);
    }

    @Override
    public void onBackClick() {
        if (mParams != null) {
            // A list opened with fromPage 1 starts in select mode (see getListType2), and back
            // closes it directly instead of leaving select mode first.
            if (mParams.fromPage == 1) {
                super.onBackClick();
                return;
            }
        }
        // On other pages, back from select mode clears the selection and returns to normal mode
        // rather than closing.
        if (!isNormalMode()) {
            clearSelectionAndRefresh();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onDestroy() {
        // Contact-observer removal is tied to the account profile existing. Topics and the label
        // observer are always removed before super.onDestroy.
        if (MK.service(IAccount.class).isProfileExist()) {
            ContactService.getService().removeContactServiceObserver(mContactServiceObserver);
        }
        WwUtil.getTpfCenter().unsubscribe(TOPICS, this);
        unregisterUserLabelObserver();
        super.onDestroy();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Swipe-to-close is disabled in select mode so a swipe cannot close the page in the middle
        // of a selection.
        if (mAdapter != null && 1 == mAdapter.getListMode()) {
            return false;
        }
        return super.isSwipeBackEnabled();
    }

    /**
     * 切换到多选模式
     */
    public final void switchToSelectMode() {
        if (mAdapter == null) {
            return;
        }
        // 切换模式
        mAdapter.setListMode(1);
        mAdapter.notifyDataSetChanged();

        refreshView();
    }

    /**
     * 切换全选、非全选状态
     */
    public final void toggleSelectAll() {
        if (mAdapter == null) {
            return;
        }
        // The target state is the opposite of the current one. For example, with 5 of 5 selected
        // every row is deselected, and with 3 of 5 every row is selected.
        boolean willDoSelectAll = !mAdapter.isAllSelected();
        if (willDoSelectAll) {
            SS.report(79505336, "history_choose_all", 1);
        }
        mAdapter.selectAll(willDoSelectAll);

        refreshView();
    }

    /**
     * 多选模式下切换某个联系人的选中状态
     */
    public final void toggleItemSelection(IContactItem item) {
        if (mAdapter != null && item != null) {
            // In an education-industry corp, rows whose user is not a WeChat-xid user cannot be
            // selected. Rows without a user skip this check.
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() && item != null && item.getUser() != null
                    && !item.getUser().isWeixinXidUser()) {
                return;
            }
            boolean isSelected = mAdapter.isSelected(item);
            List<IContactItem> items = new ArrayList<>();
            items.add(item);
            // Selection is flipped through a one-element list because setSelected takes a
            // collection.
            mAdapter.setSelected(items, !isSelected);
            mAdapter.notifyDataSetChanged();
            refreshView();
        }
    }

    /**
     * 切换选择状态时刷新当前界面状态
     */
    @Override
    public void refreshView() {
        // All three updates read mContactSize and the adapter's mode, so they must follow any
        // change to either.
        super.refreshView();
        updateEmptyView();
        updateTopBarView();
        updateBottomActionBar();
    }

    public final void clearSelectionAndRefresh() {
        if (mAdapter == null) {
            return;
        }
        // Clears the selection before leaving mode 1 so no stale selection remains in normal mode.
        mAdapter.clearSelection();
        mAdapter.setListMode(0);
        mAdapter.notifyDataSetChanged();
        refreshView();
    }

    /**
     * 返回true表示当前处于普通模式，反之为多选状态
     */
    public final boolean isNormalMode() {
        if (mAdapter == null) {
            return false;
        }
        return mAdapter.getListMode() == 0;
    }

    /**
     * 返回true表示处于多选状态,且已选中联系人
     */
    public final boolean isSelectModeWithSelection() {
        if (mAdapter == null) {
            return false;
        }
        return (1 == mAdapter.getListMode() && WwUtil.getCount(mAdapter.getSelectedContacts()) > 0);
    }

    public final void openTagSelectPage() {
        // The current mTagSelectResult is passed as the preselection. pageType 2 is flagged to the
        // tag page. Request code 6 brings the result back to onTagFilterResult.
        SS.report(79503205, "myclient_filter_label", 1);
        final Intent intent = CustomerServiceProvider.get().obtainIntent_CustomerTagSelectConfigNewStyleActivity(this,
                mTagSelectResult, true,
                mParams.pageType == 2, 4);
        WwUtil.startActivityForResultSafely(this, 6, intent);
    }

    public final void updateBottomActionBar() {
        if (mBottomActionBar == null) {
            return;
        }
        // Only the second button is shown, labelled with the selection count. For example, 3
        // selected contacts format the string with 3. With no selection the whole bar is hidden.
        if (isSelectModeWithSelection()) {
            final List<IContactItem> selectItems = mAdapter.getSelectedContacts();
            mBottomActionBar.setButtonVisible(CommonBottomActionBar.ButtonIndex.FIRST, false);
            mBottomActionBar.setButtonVisible(CommonBottomActionBar.ButtonIndex.THIRD, false);
            int id = ResourceIds28.outer_friend_select_exit;
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                id = ResourceIds28.outer_friend_select_exit2;
            }
            mBottomActionBar.setButtonText(CommonBottomActionBar.ButtonIndex.SECOND,
                    BaseStringUtil.getString(id, WwUtil.getCount(selectItems)));
            mBottomActionBar.setButtonEnabled(CommonBottomActionBar.ButtonIndex.SECOND, true);
            mBottomActionBar.setButtonVisible(CommonBottomActionBar.ButtonIndex.SECOND, true);
            mBottomActionBar.setOnActionClickListener(onActionBarClick);
            mBottomActionBar.setVisibility(View.VISIBLE);
        } else {
            mBottomActionBar.setVisibility(View.GONE);
        }
    }

    private CommonBottomActionBar.OnActionClickListener onActionBarClick = new CommonBottomActionBar.OnActionClickListener() {
        @Override
        public void onActionClick(CommonBottomActionBar actionBar, int action) {
            // The condition reduces to the second button; other actions do nothing.
            if (action != CommonBottomActionBar.ButtonIndex.FIRST && action == CommonBottomActionBar.ButtonIndex.SECOND) {
                confirmMarkClient();
            }
        }
    };

    /**
     * 确定客户
     */
    public final void confirmMarkClient() {
        if (mAdapter == null) {
            return;
        }
        // Nothing is sent when the selection is empty.
        final List<IContactItem> selectItems = mAdapter.getSelectedContacts();

        if (WwUtil.getCount(selectItems) <= 0) {
            return;
        }
        if (mParams.pageType == 3 && mAdapter != null && WwUtil.getCount(selectItems) > 0) {
            SS.report(79505336, "history_choose_confirm", WwUtil.getCount(selectItems));
        }

        // Ids go into a set so duplicate rows count once. With 20 contacts listed and 20 unique
        // ids selected, isAllSelected is true.
        Set<Long> buids = new HashSet<>();
        for (IContactItem item : selectItems) {
            buids.add(item.getItemId());
        }
        // Computed before the asynchronous call so the callback uses the counts from the moment of
        // confirming.
        final boolean isAllSelected = (WwUtil.getCount(buids) == mContactSize);
        Logger3.info(TAG, "handleConfirmToCustomerClicked()", isAllSelected, WwUtil.getCount(selectItems), WwUtil.getCount(buids),
                mContactSize);

        ContactService.getService().MarkClient(WwUtil.toLongArray(buids), new IMarkClientCallback() {

            @Override
            public void onResult(int errCode, String[] labels, String errMsg) {
                Logger3.info(TAG, "handleConfirmToCustomerClicked() -->MarkClient onResult", errCode);
                if (errCode == 0) {
                    ToastUtil2.show(WwUtil.getString(ResourceIds28.confirm_to_customer_toast));

                    // After a successful mark the page closes if everything was marked or it was
                    // opened with fromPage 1. Otherwise it stays open and returns to normal mode.
                    if (isAllSelected || getParamsOf(OutFriendListActivity.this).fromPage == 1) {
                        OutFriendListActivity.this.finish();
                        return;
                    } else {
                        clearSelectionAndRefreshOf(OutFriendListActivity.this);
                    }
                } else if (215 == errCode) {
                    CustomerServiceProvider.get().showCustomerAtTheLimitToOperateDialog(OutFriendListActivity.this, errMsg,
                            null);
                } else if (216 == errCode) {
                    FriendsAddManager.showErrorDialog(OutFriendListActivity.this, errMsg);
                } else if (errCode == 219) {
                    BaseDialogUtil.showMessageDialog(OutFriendListActivity.this, null, errMsg, WwUtil.getString(ResourceIds28.common_confirm), null, null, null);
                } else {
                    if (!StringUtils3.isEmpty(errMsg)) {
                        ToastUtil2.show(errMsg);
                    } else {// 服务端返回错误信息为空字符串时，展示统一的错误信息
                        ToastUtil2.show(WwUtil.getString(ResourceIds28.mark_client_failed_msg));
                    }
                }
            }
        });
    }

    /**
     * 按已选标签过滤后重建列表
     */
    public final void buildData2(HashMap<String, List<IContactItem>> groupedOutContactList) {
        Logger3.warn(TAG, "buildData()", WwUtil.getMapSize(groupedOutContactList));
        // The filtered map becomes the cache that rebuildList and later sort changes use.
        mGroupContactList = filterExcludedTagContacts(groupedOutContactList);
        int contactSize = WwUtil.getMapSize(mGroupContactList);
        if (contactSize < 5) {
            refreshContactList(5);
        }
        rebuildList();
    }

    public final void rebuildList() {
        // Uses the cached map and current sort type without fetching; used after sort changes and
        // for result code 5.
        buildContactList(mGroupContactList, mSortType);
        updateIndexView();
        refreshView();
    }

    public static void cacheCustomerTagLabelsOf(OutFriendListActivity activity, HashMap<String, List<IContactItem>> groupedContactList) {
        activity.cacheCustomerTagLabels(groupedContactList);
    }

    public final boolean isFromCustomerPage() {
        // fromPage 0 and 2 count as customer pages for label caching; any other value does not.
        return mParams.fromPage == 2
                || mParams.fromPage == 0;
    }

    /**
     * 缓存客户标签数据，供客户列表使用
     */
    public final void cacheCustomerTagLabels(HashMap<String, List<IContactItem>> groupedContactList) {
        // Empty input or a page not opened from the customer page leaves the existing cache alone.
        if (groupedContactList == null || groupedContactList.size() <= 0) {
            return;
        }
        if (!isFromCustomerPage()) {
            return;
        }

        // The cache is cleared before collection, so it holds only labels from this list.
        CustomerServiceProvider.get().clearCustomerTagLabelDataCache();
        ArrayList labelIds = new ArrayList<>();

        try {
            // Collects label ids only from type 1 rows whose user info carries a non-empty
            // labelIds array.
            for (final List<IContactItem> items : groupedContactList.values()) {
                if (items == null || items.size() <= 0) {
                    continue;
                }
                for (IContactItem item : items) {
                    // 缓存客户标签信息
                    if (item.getType() == 1 && item.getUser() != null && item.getUser().getInfo() != null
                            && item.getUser().getInfo().extras != null && item.getUser().getInfo().extras.labelIds != null
                            && item.getUser().getInfo().extras.labelIds.length > 0) {
                        labelIds.addAll(Arrays.asList(item.getUser().getInfo().extras.labelIds));
                    }
                }
            }

        } catch (Throwable t) {
            // Any Throwable while collecting is logged, and the ids gathered up to that point are
            // still used to build the cache.
            Logger3.warn(TAG, "configCustomerTagItemData t", t);
        }
        // 使用label id构造缓存数据
        CustomerServiceProvider.get().makeCustomerTagLabelDataCache(labelIds, new LabelLoadCallback() {
            @Override
            public void onLoaded(boolean result) {
                // Once the labels are loaded the rows are redrawn so they can show them.
                getAdapter(OutFriendListActivity.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * 更新排序方式
     */
    private void onSortOptionSelected(DialogListItem sortItem) {
        int id = sortItem.id;
        switch (id) {
            case 1: {
                // Picking the sort already in use returns early, with no rebuild and no toast. The
                // new value is read back from ContactGroupManager after it is stored.
                if (1 == mSortType) {
                    return;
                }
                SS.report(79505336, "customer_rank_name", 1);
                ContactGroupManager.setSortType(1, getCurrentPageContactType2());
                mSortType = ContactGroupManager.getSortType(getCurrentPageContactType2());
                rebuildList();
                ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds28.sort_by_name_toast), DrawableRes15.toast_icon);
            }
            break;

            case 2: {
                if (2 == mSortType) {
                    return;
                }
                SS.report(79505336, "customer_rank_company", 1);
                ContactGroupManager.setSortType(2, getCurrentPageContactType2());
                mSortType = ContactGroupManager.getSortType(getCurrentPageContactType2());
                rebuildList();
                ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds28.sort_by_company_toast), DrawableRes15.toast_icon);
            }
            break;

            case 3: {
                if (3 == mSortType) {
                    return;
                }
                SS.report(79505336, "customer_rank_time", 1);
                ContactGroupManager.setSortType(3, getCurrentPageContactType2());
                mSortType = ContactGroupManager.getSortType(getCurrentPageContactType2());
                rebuildList();
                ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds28.sort_by_time_toast), DrawableRes15.toast_icon);
            }
            break;

            default: {
                break;
            }
        }
    }

    /**
     * 根据已选标签过滤联系人列表
     */
    public final HashMap<String, List<IContactItem>> filterExcludedTagContacts(HashMap<String, List<IContactItem>> groupedOutContactList) {
        // Rows for which hasMatchingLabels is true with the selected tag map are dropped, and
        // groups left empty are omitted. Every list in the result is therefore non-empty. The
        // input map must be non-null.
        HashMap<String, List<IContactItem>> result = new HashMap<>();
        for (String groupName : groupedOutContactList.keySet()) {
            final List<IContactItem> sourceContactItems = groupedOutContactList.get(groupName);
            ArrayList<IContactItem> filteredItems = new ArrayList<>();
            if (sourceContactItems != null && sourceContactItems.size() > 0) {
                for (IContactItem item : sourceContactItems) {
                    final WwUserLabelid.ContactCustomerLabelId[] labelIds;
                    // An item with no user, info or extras is tested with null label ids, so
                    // hasMatchingLabels decides alone whether it stays.
                    if (item == null || item.getUser() == null || item.getUser().getInfo() == null
                            || item.getUser().getInfo().extras == null) {
                        labelIds = null;
                    } else {
                        labelIds = item.getUser().getInfo().extras.labelIds;
                    }
                    if (FriendsAddManager.hasMatchingLabels(mTagIdSelectResult, labelIds)) {
                        continue;
                    }
                    filteredItems.add(item);
                }
            }
            if (filteredItems.size() > 0) {
                result.put(groupName, filteredItems);
            }
        }
        return result;
    }

    /**
     * 按公司名称排序
     */
    public final void buildContactListByCorpName(List<IContactItem> dataList, HashMap<String, List<IContactItem>> groupContactList) {
        // Every group's list must be non-null for addAll. buildData2's filtering ensures that for
        // the map it builds.
        if (groupContactList == null) {
            return;
        }
        List<IContactItem> srcSortList = new ArrayList<>();

        for (String groupName : groupContactList.keySet()) {
            srcSortList.addAll(groupContactList.get(groupName));
        }

        long pst = System.currentTimeMillis();
        // The flattened list goes to sortByCorpName, whose returned titles feed the right-hand
        // index bar. The list is then appended after any operator rows already in dataList.
        String[] srcIndexTitles = ContactGroupManager.sortByCorpName(srcSortList);
        Logger3.error(TAG, "sortByCorpName() 排序耗时", System.currentTimeMillis() - pst);

        setIndexTitles(srcIndexTitles);
        dataList.addAll(srcSortList);
        // Counts contacts only; the operator rows already in dataList are not counted.
        mContactSize = srcSortList.size();
    }

    /**
     * 构建列表数据
     */
    public final void buildContactList(HashMap<String, List<IContactItem>> groupContactList, int sortRule) {
        // A null map still builds the operator rows when a tag filter is active, so the tab row
        // stays visible. Without a filter nothing is built.
        if (groupContactList == null && !hasTagFilterResult()) {
            Logger3.error(TAG, "groupContactList == null");
            return;
        }
        List<IContactItem> dataList = new ArrayList<>();
        IContactItem groupCreateItem = null;

        // 新增客户入口
        if (2 != mParams.fromPage
                && (mParams.pageType == 2
                || mParams.pageType == 1)
                && CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            IContactItem operatorItem = ContactNavigator.get().initContactItem(-1117, 11);
            operatorItem.setType(4);
            operatorItem.setMobile(mParams.pageType == 2 ? WwUtil.getString(ResourceIds28.out_friend_list_add_customer) : WwUtil.getString(ResourceIds28.out_friend_list_add_ext));
            operatorItem.setWeight(DrawableRes15.icon_add_customer);
            dataList.add(operatorItem);
        }

        // Example: a staff member on pageType 1 with two groups gets [-1117 row, -200026 row,
        // group 1, group 2, contacts…], so mGroupCreateRowIndex is 1.
        if (mParams.launchType == 1 && isSupportGroup) {
            IContactItem operatorItem = ContactNavigator.get().initContactItem(-200026, 2);
            operatorItem.setWeight(DrawableRes15.icon_out_friend_group);
            operatorItem.setMobile(WwUtil.getString(ResourceIds28.out_friend_list_group));
            dataList.add(operatorItem);
            groupCreateItem = operatorItem;

            if (mGroupInfoList != null) {
                for (Contactgroup.ContactGroupInfo info : mGroupInfoList) {
                    String name = StringUtils3.nullToEmpty(info.contactGroupName);
                    int count = ContactGroupManager.getGroupMemberCount(info.contactGroupId);
                    String sub = WwUtil.formatString(ResourceIds28.out_friend_list_group_count, name, count);
                    IContactItem item = ContactNavigator.get().initContactItem(-200025,
                            2, sub);
                    item.setAvatar(ContactGroupManager.getGroupAvatar(info.contactGroupId));
                    item.setSelected(true);
                    dataList.add(item);
                }
            }
        }

        // Times the sort step alone; the result is logged at debug level.
        long now = System.currentTimeMillis();

        if (sortRule == 2) {
            buildContactListByCorpName(dataList, groupContactList);
        } else if (sortRule == 3) {
            buildContactListByTime(dataList, groupContactList);
        } else {
            buildContactListBySort(dataList, groupContactList);
        }
        long takesTime = System.currentTimeMillis() - now;
        Logger3.debug(TAG, "handleGroupedContactGot() sortCost:", takesTime);

        // The tip row is added only when dataList already holds rows, then goes to the front.
        if (mParams.pageType == 3 && WwUtil.getCount(dataList) > 0) {
            String tip = BaseStringUtil.getString(ResourceIds28.multi_select_tips);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                tip = WwUtil.getString(ResourceIds28.multi_select_tips_2);
            }
            dataList.add(0, ContactNavigator.get().initContactItem(
                    -1108,
                    0,
                    tip));
        }

        // The select-list entry needs contacts of type 19 to exist and is left out while a tag
        // filter is active.
        if (mParams.pageType == 2
                && ContactService.getService().HasContactList(19)
                && !hasTagFilterResult()) {
            IContactItem operatorItem = ContactNavigator.get().initContactItem(-200032,
                    2,
                    WwUtil.getString(ResourceIds28.out_friend_list_select_list));
            operatorItem.setSearchKey(WwUtil.getString(ResourceIds28.out_friend_list_select_list_search));
            operatorItem.setWeight(DrawableRes15.icon_select_list);
            dataList.add(operatorItem);
        }

        // Under an active tag filter with contacts, this general count row is replaced by the
        // -1118 count row added below.
        if (mContactSize > 0 && !isTagFilterWithContacts()) {
            // 添加联系人数
            IContactItem contactItem = ContactNavigator.get().initContactItem(-10008, 3);
            String countText = WwUtil.formatString(ResourceIds28.contact_list_number, mContactSize);
            if (mParams.pageType == 2) {
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    // pageType 2 replaces the general count text with the customer count, and with
                    // the education variant in an education-industry corp.
                    countText = WwUtil.formatString(ResourceIds28.out_friend_list_count2, Integer.valueOf(mContactSize));
                } else {
                    countText = BaseStringUtil.getString(ResourceIds28.out_friend_list_count, Integer.valueOf(mContactSize));
                }
            }
            contactItem.setMobile(countText);
            dataList.add(contactItem);
        }

        if (isCustomerPageType()
                && !WwUtil.isEmpty(dataList)
                && !mHasShowAcceptWechatApplicationDialog
                && !ConfigManager2.get().isWechatAddFriendApplicationEnabled()
                && WechatFriendApplicationView.shouldShowApplicationTip()) {
            dataList.add(0, ContactNavigator.get().initContactItem(-200034, 12));
        }
        // The tab row carries the tag summary from buildTagSummary with every tag name. Both a tab
        // change and a repeated tap reopen the tag selection page.
        if (isCustomerTagFilterPage()) {
            final IContactItem switchTabItem = ContactNavigator.get().initContactItem(-200041,
                    13);
            dataList.add(0, switchTabItem);
            switchTabItem.setPairResolver(buildTagSummary(mTagSelectResult, true));
            mAdapter.setTabChangeListener(new SwitchTab.TabChangeListener() {
                @Override
                public void onTabChanged(int tabIndex, int previousTabIndex) {
                    openTagSelectPageOf(OutFriendListActivity.this);
                }

                @Override
                public void onTabRepeatedTaped(int tabIndex) {
                    openTagSelectPageOf(OutFriendListActivity.this);
                }

                @Override
                public void onTabDoubleTaped(int tabIndex) {
                }
            });
            if (isTagFilterWithContacts()) {
                // 展示已选标签客户数
                IContactItem contactItem = ContactNavigator.get().initContactItem(-1118, 14);
                int countTextId = ResourceIds28.tag_contact_list_total_count;
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    countTextId = ResourceIds28.tag_contact_list_total_count_2;
                }
                // Placed at index 1, directly below the tab row just inserted at index 0.
                dataList.add(1, contactItem);
                contactItem.setNickName(BaseStringUtil.getString(countTextId, mContactSize));
            }

            EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin();
            final String tagKey = "upgrade_customer_count_limit_by_verify_corp_tips_display_deadline_by_vid_"
                    + AccountProvider.get().getVid();
            CustomerServiceProvider.get().needShowAddFriendTipsCheckTimestamp(tagKey);
            EnterpriseMgrProvider.get().isVerifiedCorpForWechatInterflow();
            // With no contacts the data is still set, so the tab row shows, and updateEmptyView
            // then switches to the no-result view.
            if (mContactSize <= 0) {
                mGroupCreateRowIndex = dataList.indexOf(groupCreateItem);
                mAdapter.setSortType(sortRule);
                mAdapter.setData(dataList, true);
                updateEmptyView();
                return;
            }
        }

        // indexOf runs after every front insertion, so the stored index matches the final row
        // positions.
        mGroupCreateRowIndex = dataList.indexOf(groupCreateItem);
        mAdapter.setSortType(sortRule);
        mAdapter.setData(dataList, true);
    }

    /**
     * With getLabelNamePlus true every non-empty tag name is joined with the splitter. With it
     * false only the first name is kept, and more than one distinct id gives a summary of that
     * name and the count. For example, tags A, B and C with false give label_summary("A", "3"). If
     * no tag has a name, the no-labels text is returned.
     */
    public static Pair3<Collection<Long>, String> buildTagSummary(List<CustomerTagItem> tags, boolean getLabelNamePlus) {
        final boolean fromFriendAdd = getLabelNamePlus;
        ArrayList<String> labelNames = new ArrayList<>();
        final ArrayList<Long> selectedTags = new ArrayList<>();
        for (CustomerTagItem tagItem : WwUtil.nonNull(tags)) {
            if (!TextUtils.isEmpty(tagItem.mTagName)
                    && (fromFriendAdd || labelNames.size() < 1)) {
                labelNames.add(tagItem.mTagName);
            }
            // Ids are de-duplicated while keeping their first-seen order.
            if (!selectedTags.contains(tagItem.id)) {
                selectedTags.add(tagItem.id);
            }
        }
        StrBuilder labelBuilder = new StrBuilder();
        for (String name : labelNames) {
            if (!labelBuilder.isEmpty()) {
                final String splitter = WwUtil.getString(ResourceIds28.label_splitter);
                labelBuilder.append(splitter);
            }
            labelBuilder.append(name);
        }

        String labelNamePlus = "";

        if (!TextUtils.isEmpty(labelBuilder)) {
            if (selectedTags.size() > 1 && !fromFriendAdd) {
                labelNamePlus = String.format(WwUtil.getString(ResourceIds28.label_summary), labelBuilder.toString(), String.valueOf(selectedTags.size()));
            } else {
                labelNamePlus = labelBuilder.toString();
            }
        }
        if (labelBuilder.isEmpty()) {
            final String nolabelDesc = WwUtil.getString(ResourceIds28.label_summary_no_labels);
            labelBuilder.append(nolabelDesc);
            labelNamePlus = labelBuilder.toString();
        }

        return new Pair3<Collection<Long>, String>(selectedTags, labelNamePlus);
    }

    /**
     * Pages opened with fromPage 1 start the adapter in select mode 1; every other page starts in
     * 0.
     */
    public final int getListType2() {
        int type = 0;
        if (mParams != null && mParams.fromPage == 1) {
            type = 1;
        }

        Logger3.info(TAG, "getListType()", type);

        return type;
    }

    public final boolean isTagFilterWithContacts() {
        // True only on a tag-filter page with a selected tag and at least one contact left after
        // filtering.
        return hasTagFilterResult() && mContactSize > 0;
    }

    /**
     * 头部搜索栏点击事件处理
     */
    public final void onSearchClicked() {
        // In select mode on pageType 3, search uses mSelectCallback so a pick in search toggles
        // this page's selection.
        if (mParams.pageType == 3) {
            if (mAdapter != null && 1 == mAdapter.getListMode()) {
                startActivity(ContactNavigator.get().obtainIntent_ExternalContactSearchActivity(this, mSelectCallback));
                return;
            }
        }

        final int launchType = mParams.launchType;
        // launchType 1 searches all external contacts. launchType 2 searches within
        // mParams.groupId. Any other launch type does nothing.
        if (1 == launchType) {
            final Intent searchIntent = new Intent();
            searchIntent.setClass(this, ContactNavigator.get().getExternalContactSearchActivityClass());
            searchIntent.putExtra("popupAnimation", true);
            startActivity(searchIntent);
        } else if (2 == launchType) {
            startActivity(ContactNavigator.get().obtainIntent_ExternalContactGroupSearchActivity(this, mParams.groupId));
        }
    }

    public final void openAddFriendMenu() {
        FriendAddMenu3rdActivity_Params params = new FriendAddMenu3rdActivity_Params();
        params.fromType = 2;
        String pageTitle = WwUtil.getString(ResourceIds28.external_contact_add_title);
        // pageType 2 replaces the default title with the customer title, or with the education
        // variant in an education-industry corp.
        if (mParams.pageType == 2) {
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                pageTitle = WwUtil.getString(ResourceIds28.customer_add_title_education);
            } else {
                pageTitle = BaseStringUtil.getString(ResourceIds28.customer_add_title);
            }
        }
        params.pageTitle = pageTitle;

        startActivity(FriendAddMenu3rdActivity.createIntent(this, params));
    }

    public final void showAddFriendMenu() {
        openAddFriendMenu();
        SS.report(78502730, "ExternalContact_add_enter", 1);
    }

    /**
     * 显示排序菜单
     */
    public final void showSortMenu() {
        // The time option is offered only on pageType 2. The list is ordered time, company, name,
        // and mSortType marks the current choice.
        final List<DialogListItem> dataList = new ArrayList<>();

        if (mParams.pageType == 2) {
            // 添加按照添加时间排序
            dataList.add(new DialogListItem(WwUtil.getString(ResourceIds28.customer_rank_time), 3));
        }

        dataList.add(new DialogListItem(WwUtil.getString(ResourceIds28.contact_list_sort_by_company), 2));
        dataList.add(new DialogListItem(WwUtil.getString(ResourceIds28.contact_list_sort_by_name), 1));

        BaseDialogUtil.showListDialog(this, dataList, false, mSortType, DrawableRes15.bottom_menu_check_white, 1,
                item -> onSortOptionSelected(item));
    }

    /**
     * 展示分组操作菜单
     */
    public final void showGroupActionMenu(long groupId) {
        // Built as a one-entry item list; a tap runs that entry's Runnable through runItem(which).
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addTextItem(WwUtil.getString(ResourceIds28.outer_friend_group_edit), new Runnable() {
            @Override
            public void run() {
            }
        });

        BaseDialogUtil.showStringListDialog(this,
                null,
                itemList.getItemTexts(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        itemList.runItem(which);
                    }
                });
    }

    /**
     * 展示联系人操作菜单
     */
    public void showContactItemActionMenu(final IContactItem item) {
        // Offers a single delete entry, worded per page type and industry, that leads to the
        // confirmation dialog.
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();

        String text = WwUtil.getString(ResourceIds28.contact_delete_menu_text);
        if (mParams.pageType == 2) {
            text = BaseStringUtil.getString(ResourceIds28.customer_delete_menu_text);
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                text = WwUtil.getString(ResourceIds28.customer_delete_menu_text_education);
            }
        }
        itemList.addTextItem(text,
                new Runnable() {
                    @Override
                    public void run() {
                        showDeleteContactDialog(item);
                    }
                });

        BaseDialogUtil.showStringListDialog(this,
                null,
                itemList.getItemTexts(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        itemList.runItem(which);
                    }
                });
    }

    @Override
    public void onTPFEvent(String tpfId, int valueId, int errCode, int extErrCode, Object arg) {
        super.onTPFEvent(tpfId, valueId, errCode, extErrCode, arg);
        // A changed list is fetched again. A delete event removes only the row whose id arrives as
        // a Long, without recounting mContactSize. Adding oneself through WeChat hides the
        // add-self card.
        if (tpfId.equals(OUT_FRIEND_CHANGED)) {
            Logger3.verbose(TAG, tpfId);
            updateListData();
        } else if (TextUtils.equals(tpfId, "out_friend_delete")) {
            Logger3.verbose(TAG, tpfId);
            if (mAdapter != null && arg instanceof Long) {
                mAdapter.removeItem((Long) arg);
            }
        } else if (TextUtils.equals(tpfId, "FriendsAddManager_TOPIC_ADD_SELF_WECHAT_SUCCESS")) {
            if (mEmptyViewStub != null) {
                mEmptyViewStub.setAddSelfVisibility(false);
            }
        }
    }

    /**
     * 展示删除联系人弹框
     */
    public final void showDeleteContactDialog(final IContactItem item) {
        // The confirmation text includes the row's status text. pageType 2 uses the customer
        // wording, with the education variant in an education-industry corp.
        String relation = WwUtil.formatString(ResourceIds28.delete_contact_msg, item.getStatusText(false));
        String msg = relation;

        if (mParams.pageType == 2) {
            msg = BaseStringUtil.getString(ResourceIds28.del_customer_confirm, item.getStatusText(false));
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                msg = WwUtil.formatString(ResourceIds28.del_customer_confirm2, item.getStatusText(false));
            }
        }

        EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry();

        BaseDialogUtil.showConfirmDialog(OutFriendListActivity.this,
                msg,
                null,
                WwUtil.getString(ResourceIds28.contact_delete_ok_text),
                WwUtil.getString(ResourceIds28.cancel_str),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Only the positive button acts, and only while an account profile exists;
                        // cancelling does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE && MK.service(IAccount.class).isProfileExist()) {
                            ContactService.getService().OperateContact(4, "", item.getUser(), new ICommonStringCallback() {
                                @Override
                                public void onResult(int errcode, String errmsg) {
                                    if (errcode != 0) {
                                        ToastUtil2.showRes(ResourceIds28.contact_apply_module_tpfid2, 1);
                                    } else {
                                        SS.report(78502730, "ExternalContact_delete", 1);
                                        // On success the friend flags are cleared, the row is
                                        // removed at once, and a full reload follows to bring
                                        // counts and groups up to date. On failure only a toast is
                                        // shown.
                                        FriendsAddManager.setFriendFlag(item.getItemId(), false);
                                        FriendsAddManager.setFriendExtraFlag(item.getItemId(), false);
                                        if (getAdapter(OutFriendListActivity.this) != null) {
                                            getAdapter(OutFriendListActivity.this).removeItem(item.getItemId());
                                        }
                                        reloadListDataOf(OutFriendListActivity.this);
                                    }
                                    Logger3.error(TAG, "do delete friend->onResult:", errcode, errmsg);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 设置索引标题
     */
    public void setIndexTitles(String[] indexTitles) {
        mIndexTitles = indexTitles;
    }

    /**
     * 更新右侧索引栏
     */
    public void updateIndexView() {
        // The index bar is hidden while offline or when no titles exist, as after a time sort.
        if (mIndexView == null) {
            return;
        }
        if (ActivityStackManager2.get().isOffline() || mIndexTitles == null || mIndexTitles.length <= 0) {
            mIndexView.setVisibility(View.GONE);
        } else {
            mIndexView.setIndexTitles(mIndexTitles);
            mIndexView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置A-Z索引及其触摸事件
     */
    public final void setupIndexView() {
        mIndexView.setOnIndexTouchLisener(mIndexTitleLisener);
        // Called in initView before any data, so the titles may still be null here.
        // updateIndexView sets the real titles after each build.
        mIndexView.setIndexTitles(mIndexTitles);
    }

    /**
     * 滚动到选中索引对应的位置
     *
     * @param title 当前选中的index
     */
    public final void scrollToIndexTitle(final String title) {
        if (mRecyclerView == null) {
            return;
        }

        if (mIndexDialog != null) {
            mIndexDialog.setText(title);
        }

        String querys = title;
        // The star entry is looked up as the star character followed by the star group's name;
        // every other title is looked up as it is.
        if (title.equals("\u2605")) {
            querys = querys + WwUtil.getString(ResourceIds28.star_friend_group_name);
        }

        scrollToPosition(mAdapter.getIndexPosition(querys));
    }

    /**
     * 滚动到指定位置
     */
    public final void scrollToPosition(final int position) {
        if (mRecyclerView == null) {
            return;
        }

        // initRecyclerView sets the layout manager beforehand, so it is present here.
        mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, position);
    }

    /**
     * 显示索引提示框
     */
    public void showIndexDialog() {
        // The bubble appears only while the index bar itself is visible.
        if (mIndexView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mIndexDialog != null) {
            mIndexDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏索引提示框
     */
    public void hideIndexDialog() {
        mIndexDialog.setVisibility(View.GONE);
    }

    public final class HideIndexDialogTask implements Runnable {
        @Override
        public void run() {
            OutFriendListActivity.this.hideIndexDialog();
        }
    }

    /**
     * These static accessors forward to members of the given activity; the anonymous callbacks and
     * listeners above use them.
     */
    public static ContactListAdapter2 getAdapter(OutFriendListActivity activity) {
        return activity.mAdapter;
    }

    public final boolean hasTagFilterResult() {
        // Requires a tag-filter page and at least one selected tag.
        return isCustomerTagFilterPage() && mTagSelectResult != null && mTagSelectResult.size() > 0;
    }

    public final boolean isCustomerTagFilterPage() {
        // Only pages opened with fromPage 2 and page type 1 or 2 show the tag tab and filter
        // contacts.
        return (mParams.fromPage == 2
                && (mParams.pageType == 2
                || mParams.pageType == 1));
    }

    public final int getCurrentPageContactType2() {
        // pageType 3 maps to 19, 2 to 18, and every other page type to 4. The value keys the
        // stored sort type, selects which contacts are fetched, and is what OnSyncContactFinish
        // compares sync results against.
        int contactType = 4;
        final int pageType = mParams.pageType;
        if (pageType == 3) {
            contactType = 19;
        } else if (pageType == 2) {
            contactType = 18;
        }
        Logger3.info(TAG, "getCurrentPageContactType()", pageType, contactType);
        return contactType;
    }

    public static boolean setIsTouchedIndex(OutFriendListActivity activity, boolean isTouchedIndex) {
        activity.mIsTouchedIndex = isTouchedIndex;
        // Returns the value just stored.
        return activity.mIsTouchedIndex;
    }

    public static HideIndexDialogTask getRemoveWindowTask(OutFriendListActivity activity) {
        return activity.mRemoveWindow;
    }

    public static void scrollToIndexTitleOf(OutFriendListActivity activity, String title) {
        activity.scrollToIndexTitle(title);
    }

    public static void buildContactDataOf(OutFriendListActivity activity, HashMap<String, List<IContactItem>> groupedContactList) {
        activity.buildData2(groupedContactList);
    }

    public static void showDeleteContactDialogOf(OutFriendListActivity activity, IContactItem contactItem) {
        activity.showDeleteContactDialog(contactItem);
    }

    public static void openTagSelectPageOf(OutFriendListActivity activity) {
        activity.openTagSelectPage();
    }

    public static void showAddExternalContactOf(OutFriendListActivity activity, boolean showRightTopAddButton) {
        activity.showAddExternalContact(showRightTopAddButton);
    }

    public static OutFriendListActivityKey.Params getParamsOf(OutFriendListActivity activity) {
        return activity.mParams;
    }

    public static void toggleItemSelectionOf(OutFriendListActivity activity, IContactItem item) {
        activity.toggleItemSelection(item);
    }

    public static void confirmMarkClientOf(OutFriendListActivity activity) {
        activity.confirmMarkClient();
    }

    public static void clearSelectionAndRefreshOf(OutFriendListActivity activity) {
        activity.clearSelectionAndRefresh();
    }

    public static void reloadListDataOf(OutFriendListActivity activity) {
        activity.updateListData();
    }

    public static int getCurrentPageContactTypeOf(OutFriendListActivity activity) {
        return activity.getCurrentPageContactType2();
    }

    public static Handler getHandler(OutFriendListActivity activity) {
        return activity.mHandler;
    }

    public static void showAcceptWechatApplicationDialogOf(OutFriendListActivity activity) {
        activity.showAcceptWechatApplicationDialog();
    }

    public final void updateEmptyView() {
        // With zero contacts on an active tag filter, the recycler stays visible for the tab row
        // and the no-result view is shown. Otherwise the recycler is hidden and the empty-view
        // actions are reconfigured.
        if (mContactSize == 0) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
            if (hasTagFilterResult()) {
                showNoResultEmptyView();
            } else {
                mRecyclerView.setVisibility(View.GONE);
                setupEmptyViewActions();
            }
        } else {
            mEmptyViewStub.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void setupEmptyViewActions() {
        // Three layouts: a link to the select list on pageType 2 when type 19 contacts exist, the
        // add-self card when the feature check holds, and otherwise a bottom link that opens the
        // add menu.
        if (FriendsAddManager.isFeatureDisabled()
                || mParams.pageType == 2) {
            if (mParams.pageType == 2
                    && ContactService.getService().HasContactList(19)) {
                mEmptyViewStub.setLinkButton(WwUtil.getString(ResourceIds28.outer_friend_empty_select));
                mEmptyViewStub.setLinkButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        openSelectModeListOf(OutFriendListActivity.this);
                    }
                });
                mEmptyViewStub.setAddSelfVisibility(false);
            } else if (FriendsAddManager.isFeatureDisabled()) {
                mEmptyViewStub.setAddSelfIcon(null);
                mEmptyViewStub.setAddSelfTitleText(WwUtil.getString(ResourceIds28.outer_friend_empty_self_title));
                mEmptyViewStub.setAddSelfSubTitleText(WwUtil.getString(ResourceIds28.outer_friend_empty_self_sub_title));

                // The card's photo is filled in only when the lookup succeeds with a non-null
                // first user.
                FriendsAddManager.checkProfileExist(new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errCode, User[] users) {
                        if (errCode == 0 && users != null && users.length > 0 && users[0] != null) {
                            final List<String> photoList = new ArrayList<>();
                            photoList.add(users[0].getHeadUrl());
                            getEmptyViewStub(OutFriendListActivity.this).setAddSelfRightPhotoList(photoList);
                        }
                    }
                });
                mEmptyViewStub.setAddSelfViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkWechatBindOf(OutFriendListActivity.this);
                    }
                });
                mEmptyViewStub.setLinkButtonVisible(false);
                mEmptyViewStub.setAddSelfVisibility(true);

                SS.reportCount(SS.EmCountReportItem.SHOW_ADD_MYSEL, 1);
            } else {
                mEmptyViewStub.setBottomLinkText(WwUtil.getString(ResourceIds28.isecratary_outer_contacts_repair));
                mEmptyViewStub.setBottomLinkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SS.report(79505336,
                                "external_blank_add", 1);
                        showAddExternalContactOf(OutFriendListActivity.this, false);
                    }
                });

                mEmptyViewStub.setAddSelfVisibility(false);
            }
        } else {
            mEmptyViewStub.setBottomLinkText(WwUtil.getString(ResourceIds28.isecratary_outer_contacts_repair));
            mEmptyViewStub.setBottomLinkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SS.report(79505336, "external_blank_add", 1);
                    showAddExternalContactOf(OutFriendListActivity.this, false);
                }
            });
            mEmptyViewStub.setAddSelfVisibility(false);
        }
    }

    public final void showNoResultEmptyView() {
        mEmptyViewStub.setLinkButtonVisible(false);
        mEmptyViewStub.setImageResource(DrawableRes15.common_search_empty_icon);

        mEmptyViewStub.setText(ResourceIds28.tag_search_empty_title_suffix);
        mEmptyViewStub.setBottomLinkText("");
        // The empty view takes the recycler's measured height so it fills the list area below the
        // tab row.
        ViewUtil.setHeightOnly(mEmptyViewStub, mRecyclerView.getMeasuredHeight());
    }

    public static void openSelectModeListOf(OutFriendListActivity activity) {
        activity.openSelectModeList();
    }

    public static void checkWechatBindOf(OutFriendListActivity activity) {
        activity.checkWechatBind2();
    }

    public static OutFriendListEmptyView getEmptyViewStub(OutFriendListActivity activity) {
        return activity.mEmptyViewStub;
    }

    public final void buildContactListByTime(List<IContactItem> dataList, HashMap<String, List<IContactItem>> groupContactList) {
        if (groupContactList == null) {
            return;
        }
        List<IContactItem> srcSortList = new ArrayList<>();

        for (String groupName : groupContactList.keySet()) {
            srcSortList.addAll(groupContactList.get(groupName));
        }
        // Time order has no letter index, so the titles are cleared and updateIndexView hides the
        // bar.
        ContactGroupManager.sortByTime(srcSortList);
        dataList.addAll(srcSortList);
        setIndexTitles(null);
        mContactSize = srcSortList.size();
    }

    public final void buildContactListBySort(List<IContactItem> dataList, HashMap<String, List<IContactItem>> groupContactList) {
        if (groupContactList == null) {
            return;
        }
        List<IContactItem> srcSortList = new ArrayList<>();
        for (String groupName : groupContactList.keySet()) {
            srcSortList.addAll(groupContactList.get(groupName));
        }
        // Name order supplies the index titles used by the right-hand bar and by
        // scrollToIndexTitle.
        final String[] indexList = ContactGroupManager.sortByName(srcSortList);
        setIndexTitles(indexList);
        dataList.addAll(srcSortList);
        mContactSize = srcSortList.size();
    }

}

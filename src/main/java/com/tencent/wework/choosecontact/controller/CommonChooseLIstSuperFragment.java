/*
 * Shows one level of a pick list of items and lets the user select items, open a child level, or
 * search within the level. A CommonChooseCallback supplies every list through loadData, and the
 * result passes through confirmSelection before onDataLoaded puts rows, index titles and
 * preselected items into the adapter. refreshView then redraws the top bar, empty view, bottom
 * bar, index strip and count footer. A selection passes through the callback's begin and intercept
 * hooks before the adapter's selection changes. openChildList hands chooseParams, selectCallback
 * and requestCode on to each child fragment, so every level shares them. The adapter comes from
 * the subclass's createAdapter, and several methods use it without a null check, so
 * createAndBindAdapter must run before them.
 */
package com.tencent.wework.choosecontact.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.LargeArchService;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.ChooseListListener;
import unnamed.ChooseListPresenter;
import unnamed.ChooseResultListener;
import unnamed.ColorRes;
import unnamed.CommonChooseCallback;
import unnamed.ContactNavigator;
import com.tencent.wework.msg.model.ConversationEngine;
import unnamed.DefaultConfig;
import unnamed.DrawableRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes4;
import unnamed.ItemSizeConfig;
import unnamed.LayoutIds6;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.RedListChecker;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginManager;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ThreadUtil;

/**
 * T is the row data type and ADAPTER the presenter that renders T rows and keeps their selection.
 * The fragment is its own top bar listener, and onTopBarViewButtonClicked dispatches the top bar
 * buttons.
 */
public abstract class CommonChooseLIstSuperFragment<T extends ICommonChooseItemData, ADAPTER extends ChooseListPresenter<T>>
        extends SuperFragment implements TopBarView.OnButtonClickListener {
    private static final String TAG = "CommonChooseLIstSuperFragment";
    /**
     * Set only by createAndBindAdapter. updateData, reloadData and notifyAdapterChanged check it
     * for null, but searchByKeyword, enterSearchMode, exitSearchMode, onSelectAllClicked and
     * isAllSelected use it directly.
     */
    public ADAPTER adapter;
    public SuperListView listView;
    /**
     * The same instance is passed to every child level. curConversationId written here by
     * openChildList is therefore seen by all levels until onBackClick resets it to -1.
     */
    public CommonChooseParams chooseParams;
    /**
     * These view fields are filled by bindView from mRootView. Until then they are null, and
     * showBottomBar, hideBottomBar and hideSearchHint use them without checks.
     */
    public TopBarView topBar = null;
    public EmptyView emptyView = null;
    public TextView searchHintView = null;
    public ContactIndexTitleView indexTitleView = null;
    public LinearLayout bottomBar = null;
    public ImageView bottomIcon = null;
    /**
     * Rows from the last completed load, with radio items removed. updateLoadMoreState reads it to
     * choose the bottom bar state, and searchItems receives it as the set to search within.
     */
    public List<T> filteredItems = null;
    /**
     * Filled from the index list of a load or a search result, and set to null when that list is
     * empty, which makes updateIndexTitles hide the strip.
     */
    public String[] indexTitles = null;
    /**
     * Starts as "", becomes null on entering search mode, and then holds each typed text.
     * updateLoadMoreState and updateEmptyView read it.
     */
    public String searchKeyword = "";
    public boolean inSearchMode = false;
    /**
     * Set by setSelectAllState after each load. canSelectAll reads it to decide whether the
     * select-all button is drawn.
     */
    public boolean selectAllChecked = false;
    /**
     * Given to the adapter in createAndBindAdapter. openChildList derives the child's value from
     * it.
     */
    public boolean includeChildren = true;
    /**
     * Forwarded unchanged to each child fragment and to addFragment.
     */
    public int requestCode = 0;
    /**
     * Default callback answers that no check or back press is intercepted and loads nothing, until
     * setSelectCallback replaces it. The null checks elsewhere still matter because
     * setSelectCallback accepts null.
     */
    public CommonChooseCallback selectCallback = new CommonChooseCallback() {
        @Override
        public boolean onChooseComplete(Activity activity, boolean canceled, boolean allSelected, List selectedItems) {
            return false;
        }

        @Override
        public void loadChildItems(ICommonChooseItemData item, List items, List selectedList, int offset,
                ChooseResultListener listener) {}

        @Override
        public boolean interceptItemCheck(Activity activity, ICommonChooseItemData item, boolean checked, List selectedList,
                List items) {
            return false;
        }

        @Override
        public boolean interceptBack(Activity activity, boolean fromBackKey, boolean confirmed, List selectedList) {
            return false;
        }
    };
    /**
     * Registered in initView and removed in onDestroyView, in both cases only when large arch is
     * enabled. It reloads the first page when a sync change affects the unit of the item on
     * screen. This is how a load that ended with error 10509 gets retried.
     */
    public IDepartmentServiceObserver departmentObserver = new IDepartmentServiceObserver() {
        // LargeArchService reports whether currentItem's user id belongs to the unit of the new
        // state. Only when allow is true and the new state is 3 does loadData(true) run again.
        // Every other answer ends without a reload.
        private void checkPartyAndReload(SyncDepartmentState newState, SyncDepartmentState oldState) {
            LargeArchService.getLargeArchService()
                    .CheckPartyidInUnitid(CommonChooseLIstSuperFragment.this.currentItem.getUserId(), newState.unit_id,
                    new ICheckPartyInUnitCallback() {
                @Override
                public void onResult(int errorCode, boolean allow) {
                    Logger7.log(4, TAG,
                            "OnSyncStateChanged, remoteId: " + CommonChooseLIstSuperFragment.this.currentItem.getUserId()
                            + ", errorCode: " + errorCode + ", allow: " + allow);
                    if (!allow) {
                        return;
                    }
                    if (newState.state == 3) {
                        CommonChooseLIstSuperFragment.this.loadData(true);
                    } else {
                        int state = oldState.state;
                    }
                }
            });
        }

        @Override
        public void OnSyncStateChanged(SyncDepartmentState oldState, SyncDepartmentState newState) {
            Logger7.logInfo(TAG, "OnSyncStateChanged", oldState.state, newState.state, newState.now,
                    newState.total);
            // Skipped outside large arch mode, at the root (currentItem null) and for items whose
            // user id is not positive. The unit check runs through TaskExecutor2.execute rather
            // than inside the observer call.
            if (WwUtil.config.isLargeArchEnabled()) {
                T item = CommonChooseLIstSuperFragment.this.currentItem;
                if (item != null && item.getUserId() > 0L) {
                    TaskExecutor2.execute(() -> checkPartyAndReload(newState, oldState));
                }
            }
        }

        // Temporary state changes and user property changes cause no work in this fragment.
        @Override
        public void OnSyncStateTempChanged(SyncDepartmentState oldState, SyncDepartmentState newState) {}

        @Override
        public void OnUserPropertyChanged(long userId) {}
    };
    /**
     * The parent whose children are listed; null means the root level. Each load replaces it with
     * the item the callback returns, and navigateToUpLevel replaces it with the parent.
     */
    public T currentItem = null;
    /**
     * Copied from the last successful load. canLoadMore reads it, so overscroll paging starts only
     * while the callback reports more rows.
     */
    public boolean hasMore = false;
    /**
     * True from reloadData or an overscroll page request until onDataLoaded finishes. It blocks a
     * second overscroll request and keeps the empty view hidden while the list is still filling.
     * The 10509 path returns before clearing it.
     */
    public boolean loadingMore = false;
    /**
     * Footer created once by addFooterHintView. updateContactCountHint fills it with the item
     * count.
     */
    public TextView countHintView = null;
    /**
     * Created on the first overscroll page load by showLoadMoreFooter. updateContactCountHint
     * hides it again when the view refreshes.
     */
    public CollectionFileListLoadMoreView loadMoreView = null;
    /**
     * Latest rows returned by searchItems. An empty keyword clears it, showSearchResults displays
     * it, and isItemListEmpty tests it.
     */
    public List<T> searchResults = new ArrayList<>(10);
    public ContactIndexTitleView.OnIndexTouchListener indexTouchListener = new ContactIndexTitleView.OnIndexTouchListener() {
        @Override
        public void onIndexTouchEnd() {
            // Any pending hide is removed first, so at most one is queued, 200 ms after the touch
            // ends.
            CommonChooseLIstSuperFragment.this.handler
                    .removeCallbacks(CommonChooseLIstSuperFragment.this.hideSearchHintTask);
            CommonChooseLIstSuperFragment.this.handler
                    .postDelayed(CommonChooseLIstSuperFragment.this.hideSearchHintTask, 200L);
        }

        // The "%" key scrolls without showing the hint bubble, and searchByKeyword also skips
        // writing "%" into it. Any other key shows the bubble and then scrolls to the key's
        // position.
        @Override
        public void onIndexSelected(int index, String key) {
            if ("%".equals(key)) {
                CommonChooseLIstSuperFragment.this.searchByKeyword("%");
            } else {
                CommonChooseLIstSuperFragment.this.showSearchHint();
                CommonChooseLIstSuperFragment.this.searchByKeyword(key);
            }
        }

        @Override
        public void onIndexTouchStart() {
            // A hide still pending from an earlier touch is removed, so the hint stays while the
            // finger is down.
            CommonChooseLIstSuperFragment.this.handler
                    .removeCallbacks(CommonChooseLIstSuperFragment.this.hideSearchHintTask);
        }
    };
    /**
     * A single shared instance, so removeCallbacks in the index listener can cancel the one
     * pending hide before posting another.
     */
    public CommonChooseLIstSuperFragment<T, ADAPTER>.HideSearchHintTask hideSearchHintTask = new HideSearchHintTask();
    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment. Both the delayed hint hide and message 100 run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Message 100 carries a list in obj. A non-null list only triggers a row redraw and a
            // refreshView; the list contents are not copied into the adapter.
            if (message.what == 100) {
                List items = (List) message.obj;
                int arg1 = message.arg1;
                if (items != null) {
                    BaseAdapter listAdapter = CommonChooseLIstSuperFragment.this.adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                    CommonChooseLIstSuperFragment.this.refreshView();
                }
            }
        }
    };
    /**
     * Set after a selection when shouldSyncSelectionState allows it. While searching, updateData
     * then reloads the level instead of reusing cached search results. enterSearchMode and a
     * non-empty keyword reset it.
     */
    public boolean selectionChanged = false;
    /**
     * Installed on the adapter by createAndBindAdapter. It routes the presenter's checkbox, row
     * and info taps to the fragment's three handlers.
     */
    public ChooseListPresenter.AdapterListener adapterListener = new ChooseListPresenter.AdapterListener<T>() {
        @Override
        public void onCheckBoxClicked(View view, int position, int clickType, T item) {
            CommonChooseLIstSuperFragment.this.handleItemCheckBoxClicked(view, position, clickType, item);
        }

        @Override
        public void onItemClicked(View view, int position, int clickType, T item) {
            CommonChooseLIstSuperFragment.this.handleItemClicked(view, position, clickType, item);
        }

        @Override
        public void onInfoClicked(View view, int position, int clickType, T item) {
            CommonChooseLIstSuperFragment.this.onItemInfoClicked(view, position, clickType, item);
        }
    };

    /**
     * Reached after a SaaS login and the pre-open check. The child level opens on any answer from
     * the check, whatever confirmed holds.
     */
    private void onOpenCheckedAfterLogin(ICommonChooseItemData item, boolean confirmed) {
        openChildList(item);
    }

    private void checkAndOpenAfterLogin(ICommonChooseItemData item) {
        checkBeforeOpen(item, confirmed -> onOpenCheckedAfterLogin(item, confirmed));
    }

    /**
     * Only errorCode 0 continues. ThreadUtil.postDelayed then runs the same pre-open check as
     * handleItemOpen 300 ms later. Any other code leaves the tap without effect.
     */
    private void onSaasLoginResult(ICommonChooseItemData item, int errorCode, int subCode, String message,
            LoginSaasParm parm) {
        if (errorCode == 0) {
            ThreadUtil.postDelayed(() -> checkAndOpenAfterLogin(item), 300L);
        }
    }

    /**
     * Same as the post-login path: the child level opens whenever prepareItemCheck calls back.
     */
    private void onOpenChecked(ICommonChooseItemData item, boolean confirmed) {
        openChildList(item);
    }

    /**
     * Wired by updateEmptyView to the empty view's link. It forwards the host activity to the
     * callback's onEmptyLink.
     */
    private void onEmptyLinkClicked(View view) {
        if (selectCallback != null) {
            CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
            selectCallback.onEmptyLink(activity);
        }
    }

    /**
     * Runs for the close button when the page enter animation is not 1. It first pops the entry
     * tagged "root_choose_folder_tag", if present.
     */
    public void navigateBackStack() {
        if (getFragmentManager().findFragmentByTag("root_choose_folder_tag") != null) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the tagged entry is removed together with
            // everything above it.
            getFragmentManager().popBackStackImmediate("root_choose_folder_tag", 1);
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            // Without the tag, it pops inclusively down to the entry at index 1. For a stack [A,
            // B, C] this removes B and C and leaves A. With one or no entries, the activity
            // finishes.
            androidx.fragment.app.FragmentManager.BackStackEntry backStackEntryAt = getFragmentManager().getBackStackEntryAt(1);
            getFragmentManager().popBackStackImmediate(backStackEntryAt.getId(), 1);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Used when no deeper fragment is on the back stack. The callback supplies the parent, which
     * becomes currentItem, and updateData reloads in this same fragment. errorCode is not
     * consulted.
     */
    public final void navigateToUpLevel() {
        CommonChooseCallback callback = this.selectCallback;
        if (callback == null) {
            return;
        }
        callback.loadUpLevelItems(currentItem, new ChooseResultListener<T>() {
            @Override
            public void onChooseResult(int errorCode, T data, List<T> items, List<T> selectedItems, boolean hasMore,
                    boolean supportSelectAll, List<String> indexList) {
                CommonChooseLIstSuperFragment.this.setCurrentItem(data);
                CommonChooseLIstSuperFragment.this.updateData();
            }
        });
    }

    /**
     * setSelection jumps to the row without animation. Callers pass the index the adapter finds
     * for an index key.
     */
    public void scrollToPosition(int position) {
        ListView list = listView;
        if (list == null) {
            return;
        }
        list.setSelection(position);
    }

    /**
     * Checks run in a fixed order. A blocked item only shows a dialog with its subtitle. An item
     * needing SaaS login goes through login first. Any other item goes straight to
     * checkBeforeOpen, which opens the child level when the callback answers.
     */
    public final void handleItemOpen(ICommonChooseItemData item) {
        if (item.isBlocked()) {
            String tip = item.getSubtitle();
            BaseDialogUtil.showNonCancelableDialog(myActivity(), "", tip,
                    WwUtil.getString(DefaultConfig.dialogConfirmText), null, null);
            return;
        }
        if (item.needSaasLogin()) {
            SaasLoginManager.getInstance().checkSaasLoginWithSence(getContext(), 1000, new SaasLoginCallback() {
                @Override
                public void onResult(int errorCode, int subCode, String message, LoginSaasParm parm) {
                    CommonChooseLIstSuperFragment.this.onSaasLoginResult(item, errorCode, subCode, message, parm);
                }
            });
            return;
        }
        checkBeforeOpen(item, confirmed -> onOpenChecked(item, confirmed));
    }

    /**
     * -1 means no conversation is set, and then the callback's default id is used. For example,
     * params at -1 with a callback default of 42 gives 42. With no callback the -1 is returned as
     * is.
     */
    public final long getCurConversationId() {
        long curConversationId = chooseParams.curConversationId;
        if (curConversationId == -1L) {
            CommonChooseCallback callback = this.selectCallback;
            if (callback != null) {
                curConversationId = callback.getDefaultConversationId();
            }
        }
        return curConversationId;
    }

    /**
     * Builds the concrete child fragment and copies requestCode, callback, the shared params, the
     * opened item and its include flag into it. For items of data type 3, the item id is first
     * written into the shared params, so the child adapter reads it through getCurConversationId.
     */
    public final void openChildList(ICommonChooseItemData item) {
        CommonChooseLIstSuperFragment fragment = new CommonChooseListFragment();
        if (item.getDataType() == 3) {
            chooseParams.curConversationId = item.getItemId();
        }
        // For a special conversation the flag is false only for id -200002 and true for every
        // other special id. Any other item inherits this level's flag.
        boolean includeChildren = this.includeChildren;
        // special conversation ids decide for themselves whether children are included
        boolean include = ConversationEngine.getInstance().isSpecialConversation(item.getItemId())
                ? item.getItemId() != -200002L : includeChildren;
        fragment.setRequestCode(requestCode);
        fragment.setSelectCallback(selectCallback);
        fragment.setChooseParams(chooseParams);
        fragment.setCurrentItem(item);
        fragment.setIncludeChildren(include);
        addFragment(fragment, fragment.getCurrentItem() == null ? "root_choose_folder_tag" : null, requestCode);
    }

    public final ADAPTER getAdapter() {
        return adapter;
    }

    /**
     * Redraws the rows first and then the surrounding chrome, so the empty view and top bar see
     * the current row count.
     */
    public void notifyAdapterChanged() {
        BaseAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        refreshView();
    }

    public T getCurrentItem() {
        return currentItem;
    }

    /**
     * The callback gets the current item and the size of the host's selected list; any Throwable
     * it throws is dropped. An empty answer falls back to chooseParams.subTitle.
     */
    public final String getSubTitleText() {
        ChooseListListener listener = (CommonChooseListActivity) myActivity();
        List selectedList = listener instanceof ChooseListListener ? listener.getSelectedList() : null;
        String text = "";
        try {
            text = selectCallback.getSubtitleFor(currentItem, WwUtil.sizeOf(selectedList));
        } catch (Throwable ignored) {}
        return StringUtils3.isEmpty(text) ? chooseParams.subTitle : text;
    }

    /**
     * The key is this fragment's hashCode as text. It is set on every resume and every updateData,
     * so the shared callback carries the key of the level that last did either.
     */
    public final void updateSelectCallbackKey() {
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null) {
            callback.setCallbackKey(String.valueOf(hashCode()));
        }
    }

    /**
     * Works like getSubTitleText. An empty or failed callback title falls back to
     * chooseParams.title.
     */
    public final String getTitleText() {
        ChooseListListener listener = (CommonChooseListActivity) myActivity();
        List selectedList = listener instanceof ChooseListListener ? listener.getSelectedList() : null;
        String text = "";
        try {
            text = selectCallback.getTitleFor(currentItem, WwUtil.sizeOf(selectedList));
        } catch (Throwable ignored) {}
        return StringUtils3.isEmpty(text) ? chooseParams.title : text;
    }

    public void setSelectCallback(CommonChooseCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * Checkbox taps branch on the item. Type 101 items go to the app item path. Online items pass
     * the red-list check and then the selection path. Section headers that are not visible in the
     * list open like a row tap. Any other item is ignored.
     */
    public final void handleItemCheckBoxClicked(View view, int position, int clickType, T item) {
        Logger3.logDebug(TAG, "handleItemCheckBoxClicked()", position, clickType);
        if (item == null) {
            return;
        }
        if (item.getDataType() == 101) {
            handleAppItemClick(item);
            return;
        }
        if (item.isOnline()) {
            checkRedListFilter(item, new ISuccessCallback() {
                private void onItemChecked(ICommonChooseItemData data, boolean confirmed) {
                    CommonChooseLIstSuperFragment.this.selectItem((T) data);
                }

                // Only a zero result from the red-list check selects. With a callback, selection
                // waits for confirmItemCheck; without one, selectItem runs at once.
                @Override
                public void onResult(int errorCode) {
                    if (errorCode == 0) {
                        CommonChooseLIstSuperFragment<T, ADAPTER> fragment = CommonChooseLIstSuperFragment.this;
                        CommonChooseCallback callback = fragment.selectCallback;
                        if (callback != null) {
                            ICommonChooseItemData data = item;
                            callback.confirmItemCheck(data, confirmed -> onItemChecked(data, confirmed));
                            return;
                        }
                        fragment.selectItem(item);
                    }
                }
            });
        } else if (item.isSectionHeader()) {
            if (item.isVisibleInList()) {
                return;
            }
            handleItemOpen(item);
        }
    }

    public void setCurrentItem(T currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * The first matching rule wins. Null items and items the callback intercepts stop here, as do
     * items visible in the list. Click type 2 opens details, and type 101 goes to the app path. An
     * item with children stops here unless its type is 2. Openable items open, and online items
     * take the same red-list and selection path as a checkbox tap.
     */
    public final void handleItemClicked(View view, int position, int clickType, T item) {
        Logger3.logDebug(TAG, "handleItemClicked()", position, clickType);
        if (item == null) {
            return;
        }
        CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null && callback.interceptItemClick(activity, item)) {
            return;
        }
        if (item.isVisibleInList()) {
            return;
        }
        if (clickType == 2) {
            onItemDetailClicked(item);
            return;
        }
        if (item.getDataType() == 101) {
            handleAppItemClick(item);
            return;
        }
        // For example, an item with children and type 1 ends here with no action, while a type 2
        // item with children continues to the open check.
        if (item.hasChildren() && item.getDataType() != 2) {
            return;
        }
        if (isItemOpenable(item)) {
            handleItemOpen(item);
        } else if (item.isOnline()) {
            checkRedListFilter(item, new ISuccessCallback() {
                private void onItemChecked(ICommonChooseItemData data, boolean confirmed) {
                    CommonChooseLIstSuperFragment.this.selectItem((T) data);
                }

                @Override
                public void onResult(int errorCode) {
                    if (errorCode == 0) {
                        CommonChooseLIstSuperFragment<T, ADAPTER> fragment = CommonChooseLIstSuperFragment.this;
                        CommonChooseCallback listener = fragment.selectCallback;
                        if (listener != null) {
                            ICommonChooseItemData data = item;
                            listener.confirmItemCheck(data, confirmed -> onItemChecked(data, confirmed));
                            return;
                        }
                        fragment.selectItem(item);
                    }
                }
            });
        }
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Does not filter. It shows the key in the hint bubble, except for "%", and scrolls to the
     * first position the adapter reports for that key. It needs listView and the adapter to exist.
     */
    public void searchByKeyword(String key) {
        if (listView == null) {
            return;
        }
        if (searchHintView != null && !"%".equals(key)) {
            searchHintView.setText(key);
        }
        scrollToPosition(adapter.findPositionByKey(key));
    }

    public void setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }

    /**
     * If the callback's beginSelectAll returns true, it takes over and the listener applies its
     * result. Otherwise the adapter's select-all flag is toggled here, after interceptItemCheck is
     * asked with the new state.
     */
    public final void onSelectAllClicked() {
        CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
        List selectedList = activity instanceof ChooseListListener ? activity.getSelectedList() : null;
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null && callback.beginSelectAll(activity, currentItem, adapter.getSelectedItems(), selectedList,
                new ChooseResultListener<T>() {
            @Override
            public void onChooseResult(int errorCode, T data, List<T> items, List<T> otherItems, boolean hasMore,
                    boolean supportSelectAll, List<String> indexList) {
                // The toggle depends on the returned items. If all of them are already selected,
                // they are deselected; otherwise all of them are selected. otherItems get the
                // opposite state. Example: items [a, b] with only a selected gives allSelected
                // false, so a and b become selected and otherItems are deselected.
                boolean allSelected = CommonChooseLIstSuperFragment.this.getAdapter().areAllInSelected(items);
                CommonChooseLIstSuperFragment fragment = CommonChooseLIstSuperFragment.this;
                CommonChooseCallback listener = fragment.selectCallback;
                if (listener != null && listener.interceptItemCheck(activity, fragment.currentItem, !allSelected,
                        selectedList, items)) {
                    return;
                }
                CommonChooseLIstSuperFragment.this.getAdapter().setSelectedItems(items, !allSelected);
                if (WwUtil.sizeOf(otherItems) > 0) {
                    CommonChooseLIstSuperFragment.this.getAdapter().setSelectedItems(otherItems, allSelected);
                }
                CommonChooseLIstSuperFragment.this.updateData();
            }
        })) {
            return;
        }
        boolean allChecked = adapter.isSelectAllChecked();
        CommonChooseCallback listener = this.selectCallback;
        if (listener != null && listener.interceptItemCheck(activity, currentItem, !allChecked, selectedList,
                adapter.getSelectedItems())) {
            return;
        }
        adapter.setSelectAllChecked(!allChecked);
    }

    /**
     * Keeps an adapter that already exists in step with the new params. createAndBindAdapter
     * covers the case where the adapter is created later.
     */
    public final void setChooseParams(CommonChooseParams chooseParams) {
        this.chooseParams = chooseParams;
        ADAPTER listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.setChooseParams(chooseParams);
        }
    }

    /**
     * Info taps go straight to the callback with the activity and the item.
     */
    public final void onItemInfoClicked(View view, int position, int clickType, T item) {
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null) {
            callback.onItemInfo(getActivity(), item);
        }
    }

    /**
     * An empty keyword clears the cached results and redraws through updateData and refreshView,
     * then returns true. A non-empty keyword only resets selectionChanged and returns false. The
     * text watcher ignores the return value.
     */
    public boolean onSearchKeywordChanged(String keyword) {
        searchKeyword = keyword;
        if (StringUtils3.isEmpty(keyword)) {
            Logger3.logError(TAG, "invalid params", chooseParams);
            List<T> list = searchResults;
            if (list != null) {
                list.clear();
            }
            updateData();
            refreshView();
            return true;
        }
        selectionChanged = false;
        return false;
    }

    /**
     * The bubble appears only while the index strip is visible (0 is View.VISIBLE), so a hidden
     * strip never leaves a bubble behind.
     */
    public void showSearchHint() {
        if (indexTitleView.getVisibility() != 0) {
            return;
        }
        TextView hintView = searchHintView;
        if (hintView != null) {
            hintView.setVisibility(0);
        }
    }

    /**
     * Blocked items only show a dialog. Otherwise the item's checked flag is first synced from the
     * adapter, so the callback sees the current state.
     */
    public void selectItem(T item) {
        if (item.isBlocked()) {
            String tip = item.getSubtitle();
            BaseDialogUtil.showNonCancelableDialog(myActivity(), "", tip,
                    WwUtil.getString(DefaultConfig.dialogConfirmText), null, null);
            return;
        }
        List selectedList = null;
        CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
        if (activity instanceof ChooseListListener) {
            selectedList = activity.getSelectedList();
        }
        item.setChecked(getAdapter().isItemSelected(item));
        CommonChooseCallback callback = this.selectCallback;
        final List initSelectedList = selectedList;
        // The callback path uses the same toggle rule as select-all, but first skips items visible
        // in the list. After applying it, the shouldSyncSelectionState hook decides whether to
        // mark selectionChanged and clear the search box.
        if (callback != null && callback.beginItemSelect(activity, item, adapter.getSelectedItems(), selectedList,
                new ChooseResultListener<T>() {
            @Override
            public void onChooseResult(int errorCode, T data, List<T> items, List<T> otherItems, boolean hasMore,
                    boolean supportSelectAll, List<String> indexList) {
                boolean allSelected = CommonChooseLIstSuperFragment.this.getAdapter().areAllInSelected(items);
                CommonChooseCallback listener = CommonChooseLIstSuperFragment.this.selectCallback;
                if (listener != null && listener.interceptItemCheck(activity, item, !allSelected, initSelectedList,
                        items)) {
                    return;
                }
                if (item.isVisibleInList()) {
                    return;
                }
                CommonChooseLIstSuperFragment.this.getAdapter().setSelectedItems(items, !allSelected);
                if (WwUtil.sizeOf(otherItems) > 0) {
                    CommonChooseLIstSuperFragment.this.getAdapter().setSelectedItems(otherItems, allSelected);
                }
                if (CommonChooseLIstSuperFragment.this.shouldSyncSelectionState()) {
                    CommonChooseLIstSuperFragment.this.selectionChanged = true;
                    CommonChooseLIstSuperFragment.this.clearSearchKeyIfSearching();
                }
            }
        })) {
            return;
        }
        // Direct path. The item is wrapped in a one-element list so interceptItemCheck receives
        // the same shape as a bulk change, with the intended state !selected.
        boolean selected = getAdapter().isItemSelected(item);
        List items = new ArrayList<>();
        items.add(item);
        CommonChooseCallback listener = this.selectCallback;
        if (listener != null && listener.interceptItemCheck(activity, item, !selected, selectedList, items)) {
            return;
        }
        if (item.isVisibleInList()) {
            return;
        }
        getAdapter().setItemSelected(item, !selected);
        // Marking selectionChanged makes a later updateData in search mode reload the level
        // instead of showing the now stale search results.
        if (shouldSyncSelectionState()) {
            selectionChanged = true;
            clearSearchKeyIfSearching();
        }
    }

    /**
     * Built once and wrapped in a LinearLayout added as a non-selectable list footer. Later calls
     * only make it visible again. Text size unit 0 is pixels.
     */
    public final void showLoadMoreFooter() {
        CollectionFileListLoadMoreView layout = loadMoreView;
        if (layout == null) {
            this.loadMoreView = new CollectionFileListLoadMoreView(getActivity());
            this.loadMoreView.setTextSize(0, WwUtil.getDimension(ItemSizeConfig.loadMoreTextSize));
            this.loadMoreView.setProgress(true);
            this.loadMoreView.setTextContent(DefaultConfig.loadMoreText);
            this.loadMoreView.setBackgroundResource(DrawableRes.loadMoreBackground);
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.addView(this.loadMoreView);
            this.listView.addFooterView(linearLayout, null, false);
            this.loadMoreView.setVisibility(0);
            return;
        }
        layout.setVisibility(0);
    }

    public final void onItemDetailClicked(T item) {
        if (selectCallback != null) {
            CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
            selectCallback.onItemDetail(activity, item);
        }
    }

    /**
     * Hides the bubble with 8 (View.GONE). It is posted by the index listener after a touch ends.
     */
    public void hideSearchHint() {
        searchHintView.setVisibility(8);
    }

    public void showBottomBar() {
        bottomBar.setVisibility(0);
        bottomIcon.setVisibility(0);
    }

    public void hideBottomBar() {
        bottomBar.setVisibility(8);
        bottomIcon.setVisibility(8);
    }

    /**
     * Turns off select-all on the adapter and sets loadingMore before the first page load. The
     * empty view then stays hidden and overscroll cannot start another load until the answer
     * arrives.
     */
    public final void reloadData() {
        ADAPTER listAdapter = adapter;
        if (listAdapter == null) {
            return;
        }
        listAdapter.setSelectAllEnabled(false);
        loadingMore = true;
        loadData(true);
    }

    /**
     * Needs createAndBindAdapter to have run, since the list gets whatever adapter holds. The list
     * is also told to hide the soft keyboard when touched.
     */
    public void bindAdapterToList() {
        listView.setAdapter(adapter);
        listView.setHideInuputOntouch(true);
    }

    /**
     * Shows cached search results without asking the callback again, and enables select-all for
     * them.
     */
    public final void showSearchResults() {
        ADAPTER listAdapter = adapter;
        if (listAdapter == null) {
            return;
        }
        listAdapter.setSelectAllEnabled(true);
        adapter.updateData(searchResults);
    }

    /**
     * Created once. Layout params -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17
     * centres the text. It has 15 dp vertical padding and starts hidden until
     * updateContactCountHint fills it.
     */
    public void addFooterHintView() {
        if (this.countHintView == null) {
            this.countHintView = new ConfigurableTextView(getActivity());
            this.countHintView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            this.countHintView.setGravity(17);
            this.countHintView.setPadding(0, WwUtil.dip2px(15.0F), 0, WwUtil.dip2px(15.0F));
            this.countHintView.setTextColor(WwUtil.getColor(ColorRes.countHintTextColor));
            this.countHintView.setTextSize(0, WwUtil.getDimension(ItemSizeConfig.countHintTextSize));
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.addView(this.countHintView);
            this.listView.addFooterView(linearLayout, null, false);
            this.countHintView.setVisibility(8);
        }
    }

    /**
     * Hides the load-more footer first, since a refresh means paging has finished. The count comes
     * from currentItem.getSectionIndex(). It is hidden when the enterprise hides counts, while
     * searching, at the root, or when the value is not positive.
     */
    public void updateContactCountHint() {
        CollectionFileListLoadMoreView layout = loadMoreView;
        if (layout != null) {
            layout.setVisibility(8);
        }
        if (countHintView == null) {
            return;
        }
        if (EnterpriseMgrProvider.getInstance().isHideContactCount()) {
            countHintView.setVisibility(8);
            return;
        }
        if (!inSearchMode) {
            T item = this.currentItem;
            if (item != null && item.getSectionIndex() > 0) {
                int count = this.currentItem.getSectionIndex();
                if (count == 0) {
                    countHintView.setVisibility(8);
                } else {
                    countHintView.setVisibility(0);
                    countHintView.setText(WwUtil.formatString(DefaultConfig.contactCountFormat, Integer.valueOf(count)));
                }
                // Above the contact load limit, the limit notice is appended and two lines are
                // allowed. For example, a count of 1200 with a limit of 1000 shows the formatted
                // count followed by the limit text.
                if (count > ContactNavigator.getInstance().getLoadContactLimitMaxNum_ContactDataHelper()) {
                    StringBuilder builder = new StringBuilder().append(countHintView.getText())
                            .append(WwUtil.getString(DefaultConfig.contactCountLimitText));
                    countHintView.setMaxLines(2);
                    countHintView.setText(builder);
                }
                countHintView.setVisibility(0);
                return;
            }
        }
        countHintView.setVisibility(8);
    }

    /**
     * The subclass's createAdapter must return non-null, as the result is used at once. The
     * conversation id set here may come from the callback default through getCurConversationId.
     */
    public final void createAndBindAdapter() {
        this.adapter = createAdapter();
        this.adapter.setAdapterListener(this.adapterListener);
        this.adapter.setConversationId(getCurConversationId());
        this.adapter.setChooseParams(this.chooseParams);
        this.adapter.setIncludeChildren(this.includeChildren);
    }

    /**
     * The empty view is considered only when the adapter has no rows, a callback exists and no
     * load is in flight. It stays visible when a link is set, or when the callback gives a
     * description or a positive image resource. Example: no description, image 0 and no link hides
     * it, while a link alone keeps it shown.
     */
    public void updateEmptyView() {
        ADAPTER listAdapter = adapter;
        int visible = 0;
        if ((listAdapter == null ? 0 : listAdapter.getCount()) <= 0) {
            CommonChooseCallback callback = this.selectCallback;
            if (callback != null && !loadingMore) {
                int emptyImageRes = callback.getEmptyImageRes(currentItem, inSearchMode, searchKeyword);
                String emptyDescText = this.selectCallback.getEmptyDescText(currentItem, inSearchMode, searchKeyword);
                String emptyLinkText = this.selectCallback.getEmptyLinkText(currentItem, inSearchMode, searchKeyword);
                boolean descEmpty = StringUtils3.isEmpty(emptyDescText);
                int shown = 1;
                int hasContent;
                if (!descEmpty) {
                    emptyView.setDescText(emptyDescText);
                    hasContent = 1;
                } else {
                    hasContent = 0;
                }
                if (emptyImageRes > 0) {
                    emptyView.setEmptyImage(WwUtil.getDrawable(emptyImageRes));
                    hasContent = 1;
                }
                if (!StringUtils3.isEmpty(emptyLinkText)) {
                    // The link click goes to onEmptyLinkClicked. The icon next to the link is
                    // added only when the callback's hasLinkIcon says so for this text.
                    emptyView.setLinkText(emptyLinkText, view -> onEmptyLinkClicked(view));
                    emptyView.setLinkTextDrawablePadding(WwUtil.dip2px(3.0F));
                    emptyView.setLinkTextDrawable(null,
                            this.selectCallback.hasLinkIcon(emptyLinkText) ? WwUtil.getDrawable(DrawableRes.linkIcon) : null);
                } else {
                    emptyView.clearLinkText();
                    shown = hasContent;
                }
                emptyView.setVisibility(shown == 0 ? 8 : visible);
                return;
            }
        }
        emptyView.setVisibility(8);
    }

    /**
     * Null and empty are both treated as no search results. updateLoadMoreState reads this.
     */
    public boolean isItemListEmpty() {
        List<T> list = searchResults;
        return list == null || list.size() == 0;
    }

    /**
     * The strip shows only for a non-empty title array; null or empty hides it.
     */
    public void updateIndexTitles() {
        ContactIndexTitleView titleView = indexTitleView;
        if (titleView == null) {
            return;
        }
        String[] titles = indexTitles;
        if (titles != null && titles.length > 0) {
            titleView.setIndexTitles(titles);
            indexTitleView.setVisibility(0);
        } else {
            titleView.setVisibility(8);
        }
    }

    /**
     * Requires multi-select mode and the select-all support reported by the last load. When a
     * callback exists, its canSelectAllItem for the current item must also agree.
     */
    public final boolean canSelectAll() {
        boolean isMultiSelectMode = chooseParams.isMultiSelectMode;
        boolean result = false;
        if (!isMultiSelectMode) {
            return false;
        }
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null) {
            return selectAllChecked && callback.canSelectAllItem(currentItem) ? true : result;
        }
        return selectAllChecked;
    }

    /**
     * Runs when not searching, or when searching with a non-empty keyword and no results;
     * otherwise the bottom bar is left as it is. The bar is shown only while loading, with no
     * filtered rows, outside search. Example: a first load with filteredItems null shows it, and
     * the finished load hides it.
     */
    public final void updateLoadMoreState() {
        if (!inSearchMode || !StringUtils3.isEmpty(searchKeyword) && isItemListEmpty()) {
            if (loadingMore) {
                List<T> items = filteredItems;
                if (items == null || items.size() <= 0) {
                    if (inSearchMode) {
                        hideBottomBar();
                        return;
                    }
                    showBottomBar();
                    return;
                }
            }
            hideBottomBar();
        }
    }

    public final boolean canLoadMore() {
        return hasMore;
    }

    /**
     * True when a child fragment is above the first back stack entry, or when the callback reports
     * a parent of the current item. updateTopBar uses it to choose between the back and close
     * buttons.
     */
    public final boolean canNavigateUp() {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            return true;
        }
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null) {
            return callback.hasUpLevel(currentItem);
        }
        return false;
    }

    /**
     * In large arch mode a type 2 item also needs isEnabled() before select-all is offered.
     * Elsewhere the callback's flag is used as given.
     */
    public final void setSelectAllState(boolean supportSelectAll, T item) {
        if (WwUtil.config.isLargeArchEnabled() && item != null && item.getDataType() == 2) {
            this.selectAllChecked = supportSelectAll && item.isEnabled();
        } else {
            this.selectAllChecked = supportSelectAll;
        }
    }

    /**
     * Nothing changes while searching, since the top bar then shows the search box. With page
     * enter animation 1 at a level that cannot go up, the back icon is removed. With any other
     * animation at such a level, the close icon is removed instead.
     */
    public void updateTopBar() {
        if (topBar == null) {
            return;
        }
        if (inSearchMode) {
            return;
        }
        if (chooseParams.mPageEnterAnimation == 1 && !canNavigateUp()) {
            topBar.setButton(1, 0, null);
        } else {
            topBar.setButton(1, DrawableRes.backIcon, null);
        }
        topBar.setButton(2, 0, getTitleText());
        topBar.setSubTitleButton(0, getSubTitleText());
        if (AppConfig.themeEnabled && !AppConfig.legacyMode) {
            topBar.setBackgroundColor(getResources().getColor(ColorRes.topBarBackgroundColor));
        }
        if (!canNavigateUp() && chooseParams.mPageEnterAnimation != 1) {
            topBar.setButton(8, 0, -1);
        } else {
            topBar.setButton(8, DrawableRes.closeIcon, -1);
        }
        if (isSearchSupported()) {
            topBar.setButton(16, DrawableRes.searchIcon, null);
        } else {
            topBar.setButton(16, 0, null);
        }
        // The select-all button 64 is drawn checked or unchecked only when canSelectAll holds. A
        // click on it goes to onConfirmClicked.
        if (canSelectAll()) {
            if (isAllSelected()) {
                topBar.setButton(64, DrawableRes.selectAllCheckedIcon, null);
            } else {
                topBar.setButton(64, DrawableRes.selectAllUncheckedIcon, null);
            }
        }
        // Runs last, so an empty list removes the close, search and select-all buttons this method
        // has just set.
        updateTopBarButtonsWhenEmpty();
    }

    /**
     * Finds the views in mRootView, which initLayout inflated. Top bar clicks come back to
     * onTopBarViewButtonClicked.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.topBar = (TopBarView) this.mRootView.findViewById(IdRes4.topBarView);
        this.topBar.setOnButtonClickedListener(this);
        this.listView = (SuperListView) this.mRootView.findViewById(IdRes4.listView);
        this.emptyView = (EmptyView) this.mRootView.findViewById(IdRes4.emptyView);
        this.indexTitleView = (ContactIndexTitleView) this.mRootView.findViewById(IdRes4.indexTitleView);
        this.searchHintView = (TextView) this.mRootView.findViewById(IdRes4.searchHintView);
        this.bottomBar = (LinearLayout) this.mRootView.findViewById(IdRes4.bottomBar);
        this.bottomIcon = (ImageView) this.mRootView.findViewById(IdRes4.bottomIcon);
    }

    public boolean isSearchSupported() {
        return this.chooseParams.mIsSupportSearch;
    }

    /**
     * A resource id of 0 is passed for close (8), search (16) and select-all (64) whenever the
     * adapter is missing or has no rows.
     */
    public void updateTopBarButtonsWhenEmpty() {
        ADAPTER listAdapter = this.adapter;
        if ((listAdapter == null ? 0 : listAdapter.getCount()) <= 0) {
            this.topBar.setButton(8, 0, null);
            this.topBar.setButton(16, 0, null);
            this.topBar.setButton(64, 0, null);
        }
    }

    /**
     * Always returns true, so the key is consumed. handleBack either leaves search mode or goes
     * back a level.
     */
    @Override
    public boolean handleBackKeyClicked() {
        super.handleBackKeyClicked();
        handleBack();
        return true;
    }

    /**
     * The adapter is created before updateData, since updateData does nothing without it.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        createAndBindAdapter();
        updateData();
    }

    /**
     * The inflated view is kept in mRootView, which bindView and initView read.
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return this.mRootView = layoutInflater.inflate(LayoutIds6.chooseListFragment, null);
    }

    /**
     * The count footer is added before setAdapter, an order ListView required before API 19.
     * Subclasses add views in initExtraViews before that.
     */
    @Override
    public void initView() {
        super.initView();
        initExtraViews();
        addFooterHintView();
        bindAdapterToList();
        this.indexTitleView.setOnIndexTouchLisener(this.indexTouchListener);
        this.indexTitleView.setIndexTitles(this.indexTitles);
        // Returning false lets the touch continue to child views after the keyboard is hidden.
        this.mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                WwUtil.hideSoftInput(view);
                return false;
            }
        });
        // Paging starts only with more rows available, the hook enabled and no load running. The
        // flag is set before loadData(false), so repeated overscroll events during the load are
        // ignored.
        this.listView.setOnOverScrolledListener(new SuperListView.OnOverScrolledListener() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                if (CommonChooseLIstSuperFragment.this.canLoadMore()
                        && CommonChooseLIstSuperFragment.this.isOverScrollLoadEnabled()) {
                    CommonChooseLIstSuperFragment<T, ADAPTER> fragment = CommonChooseLIstSuperFragment.this;
                    if (!fragment.loadingMore) {
                        fragment.loadingMore = true;
                        fragment.showLoadMoreFooter();
                        CommonChooseLIstSuperFragment.this.loadData(false);
                    }
                }
            }
        });
        refreshView();
        // Registration depends on the same large arch flag that onDestroyView checks before
        // removing the observer.
        if (WwUtil.config.isLargeArchEnabled()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
                    .AddObserver(this.departmentObserver);
        }
    }

    /**
     * Resets the shared conversation id after the base back handling, so getCurConversationId
     * falls back to the callback default again.
     */
    @Override
    public void onBackClick() {
        super.onBackClick();
        this.chooseParams.curConversationId = -1L;
    }

    /**
     * Returning from a child level reloads this level, so selections made deeper are reflected
     * here.
     */
    @Override
    public void onBackStackResume() {
        super.onBackStackResume();
        Logger3.logDebug(TAG, "onBackStackResume()");
        updateData();
    }

    /**
     * Removes the department observer under the same flag used when adding it, then calls release
     * on the callback.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (WwUtil.config.isLargeArchEnabled()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
                    .RemoveObserver(this.departmentObserver);
        }
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null) {
            callback.release();
        }
    }

    /**
     * Tags the callback with this fragment. For a type 2 current item, its user id becomes the
     * current department id; the root passes 0. Items of other types leave it unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSelectCallbackKey();
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null) {
            T item = this.currentItem;
            if (item != null) {
                if (item.getDataType() == 2) {
                    Logger7.logDebug(TAG, "onResume curDeptId", this.currentItem.getUserId());
                    this.selectCallback.setCurrentDeptId(this.currentItem.getUserId());
                }
            } else {
                callback.setCurrentDeptId(0L);
            }
        }
    }

    /**
     * Button 1 goes back. Button 8 finishes the activity when the page enter animation is 1, and
     * otherwise unwinds the back stack. Button 16 enters search, and 64 runs the confirm and
     * select-all flow. Other ids are ignored.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        if (button != 1) {
            if (button != 8) {
                if (button != 16) {
                    if (button == 64) {
                        onConfirmClicked();
                    }
                } else {
                    enterSearchMode();
                }
            } else if (this.chooseParams.mPageEnterAnimation == 1) {
                finish();
            } else {
                navigateBackStack();
            }
        } else {
            handleBack();
        }
    }

    /**
     * Both branches ask the callback for children of currentItem from offset 0. The first load
     * passes null as the current selection, and a later page passes the adapter's selected items.
     * Every answer goes through confirmSelection before onDataLoaded applies it.
     */
    public void loadData(boolean isFirst) {
        if (selectCallback == null) {
            return;
        }
        ChooseListListener listener = (CommonChooseListActivity) myActivity();
        adapter.setParentItem(currentItem);
        List defaultList = null;
        if (isFirst) {
            List selectedList = listener instanceof ChooseListListener ? listener.getSelectedList() : defaultList;
            selectCallback.loadChildItems(currentItem, null, selectedList, 0, new ChooseResultListener<T>() {
                private void onDataLoaded(int errorCode, boolean isFirst, boolean hasMore, boolean supportSelectAll,
                        List itemList, List initSelectedList, ICommonChooseItemData data, List indexList,
                        boolean confirmed) {
                    Logger7.logVerbose(TAG, "loadDataNoneSerachModeSub errorCode", errorCode, "isFirst", isFirst,
                            "hasMore", hasMore, "supportSelectAll", supportSelectAll, "itemList",
                            WwUtil.sizeOf(itemList), "initSelectedList", WwUtil.sizeOf(initSelectedList));
                    // currentItem is replaced before the 10509 check, so even an unfinished load
                    // updates the parent used by the department observer.
                    CommonChooseLIstSuperFragment.this.setCurrentItem((T) data);
                    // another unit is still loading; the department observer reloads once it is synced
                    if (errorCode == 10509) {
                        Logger7.logVerbose(TAG,
                                "loadDataNoneSerachModeSub large_arch loading other unit, wait for SyncStateObserver. isFirst");
                        CommonChooseLIstSuperFragment.this.updateLoadMoreState();
                        return;
                    }
                    // On success, hasMore is stored and loadingMore cleared. Radio items are then
                    // dropped from the list shown. Example: 10 items with 2 radio gives 8 rows,
                    // and the logged count is 2.
                    CommonChooseLIstSuperFragment.this.setSelectAllState(supportSelectAll, (T) data);
                    CommonChooseLIstSuperFragment<T, ADAPTER> fragment = CommonChooseLIstSuperFragment.this;
                    fragment.hasMore = hasMore;
                    fragment.loadingMore = false;
                    List visibleItems = new ArrayList<>();
                    for (ICommonChooseItemData item : (List<ICommonChooseItemData>) itemList) {
                        if (item.isRadio()) {
                            continue;
                        }
                        visibleItems.add(item);
                    }
                    Logger7.logInfo(TAG,
                            "loadDataNoneSerachModeSub \u8de8\u90e8\u7f72\u6570\u636e\u8fc7\u6ee4\u6761\u6570",
                            itemList.size() - visibleItems.size());
                    CommonChooseLIstSuperFragment fragment1 = CommonChooseLIstSuperFragment.this;
                    fragment1.filteredItems = visibleItems;
                    // The adapter data is replaced, not appended, and then the returned selected
                    // items are marked selected on the new rows before the redraw.
                    fragment1.adapter.updateData(visibleItems);
                    if (WwUtil.sizeOf(indexList) > 0) {
                        CommonChooseLIstSuperFragment.this.indexTitles =
                                (String[]) indexList.toArray(new String[indexList.size()]);
                    } else {
                        CommonChooseLIstSuperFragment.this.indexTitles = null;
                    }
                    CommonChooseLIstSuperFragment fragment2 = CommonChooseLIstSuperFragment.this;
                    fragment2.adapter.setIndexTitles(fragment2.indexTitles);
                    CommonChooseLIstSuperFragment.this.adapter.setSelectedItems(initSelectedList, true);
                    CommonChooseLIstSuperFragment.this.refreshView();
                }

                @Override
                public void onChooseResult(int errorCode, T data, List<T> items, List<T> selectedItems, boolean hasMore,
                        boolean supportSelectAll, List<String> indexList) {
                    // The result is applied only when confirmSelection answers. The confirmed flag
                    // it passes is not used by onDataLoaded.
                    CommonChooseLIstSuperFragment.this.selectCallback.confirmSelection(data, items,
                            confirmed -> onDataLoaded(errorCode, isFirst, hasMore, supportSelectAll, items,
                                    selectedItems, data, indexList, confirmed));
                }
            });
        } else {
            List selectedList = listener instanceof ChooseListListener ? listener.getSelectedList() : defaultList;
            selectCallback.loadChildItems(currentItem, adapter.getSelectedItems(), selectedList, 0,
                    new ChooseResultListener<T>() {
                private void onDataLoaded(int errorCode, boolean isFirst, boolean hasMore, boolean supportSelectAll,
                        List itemList, List initSelectedList, ICommonChooseItemData data, List indexList,
                        boolean confirmed) {
                    Logger7.logVerbose(TAG, "loadDataNoneSerachModeSub errorCode", errorCode, "isFirst", isFirst,
                            "hasMore", hasMore, "supportSelectAll", supportSelectAll, "itemList",
                            WwUtil.sizeOf(itemList), "initSelectedList", WwUtil.sizeOf(initSelectedList));
                    // Same handling as the first-page branch: the parent is updated first, and a
                    // 10509 answer stops early with loadingMore still true.
                    CommonChooseLIstSuperFragment.this.setCurrentItem((T) data);
                    // another unit is still loading; the department observer reloads once it is synced
                    if (errorCode == 10509) {
                        Logger7.logVerbose(TAG,
                                "loadDataNoneSerachModeSub large_arch loading other unit, wait for SyncStateObserver.");
                        CommonChooseLIstSuperFragment.this.updateLoadMoreState();
                        return;
                    }
                    // As in the first-page branch, radio items are dropped, the list is replaced,
                    // and index titles and preselected items are set before the redraw.
                    CommonChooseLIstSuperFragment.this.setSelectAllState(supportSelectAll, (T) data);
                    CommonChooseLIstSuperFragment<T, ADAPTER> fragment = CommonChooseLIstSuperFragment.this;
                    fragment.hasMore = hasMore;
                    fragment.loadingMore = false;
                    List visibleItems = new ArrayList<>();
                    for (ICommonChooseItemData item : (List<ICommonChooseItemData>) itemList) {
                        if (item.isRadio()) {
                            continue;
                        }
                        visibleItems.add(item);
                    }
                    Logger7.logInfo(TAG,
                            "loadDataNoneSerachModeSub \u8de8\u90e8\u7f72\u6570\u636e\u8fc7\u6ee4\u6761\u6570",
                            itemList.size() - visibleItems.size());
                    CommonChooseLIstSuperFragment fragment1 = CommonChooseLIstSuperFragment.this;
                    fragment1.filteredItems = visibleItems;
                    fragment1.adapter.updateData(visibleItems);
                    if (WwUtil.sizeOf(indexList) > 0) {
                        CommonChooseLIstSuperFragment.this.indexTitles =
                                (String[]) indexList.toArray(new String[indexList.size()]);
                    } else {
                        CommonChooseLIstSuperFragment.this.indexTitles = null;
                    }
                    CommonChooseLIstSuperFragment fragment2 = CommonChooseLIstSuperFragment.this;
                    fragment2.adapter.setIndexTitles(fragment2.indexTitles);
                    CommonChooseLIstSuperFragment.this.adapter.setSelectedItems(initSelectedList, true);
                    CommonChooseLIstSuperFragment.this.refreshView();
                }

                @Override
                public void onChooseResult(int errorCode, T data, List<T> items, List<T> selectedItems, boolean hasMore,
                        boolean supportSelectAll, List<String> indexList) {
                    // This branch too waits for confirmSelection before applying the page.
                    CommonChooseLIstSuperFragment.this.selectCallback.confirmSelection(data, items,
                            confirmed -> onDataLoaded(errorCode, isFirst, hasMore, supportSelectAll, items,
                                    selectedItems, data, indexList, confirmed));
                }
            });
        }
    }

    /**
     * Stops when the fragment is not attached, because updateTopBar calls getResources(), which
     * throws when detached. The top bar is drawn before the other parts, and all of them read the
     * adapter count.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        if (!isAdded()) {
            return;
        }
        updateTopBar();
        updateEmptyView();
        updateLoadMoreState();
        updateIndexTitles();
        updateContactCountHint();
    }

    /**
     * Without a callback the check passes at once with true. Otherwise prepareItemCheck decides
     * when, and whether, to call back.
     */
    public final void checkBeforeOpen(ICommonChooseItemData item, ICommonBooleanCallback callback) {
        CommonChooseCallback listener = this.selectCallback;
        if (listener != null) {
            listener.prepareItemCheck(item, callback);
            return;
        }
        callback.onResult(true);
    }

    /**
     * An item the callback marks as an app item can always be opened. Otherwise only section
     * headers open, and null is never openable.
     */
    public final boolean isItemOpenable(T item) {
        CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null && callback.isAppItem(activity, item)) {
            return true;
        }
        if (item != null) {
            return item.isSectionHeader();
        }
        return false;
    }

    public void handleBack() {
        if (this.inSearchMode) {
            exitSearchMode();
        } else {
            onNoneSearchBack();
        }
    }

    /**
     * The red-list check runs only when filtering is on and the item is not yet selected, so
     * deselecting skips it. Only type 1 items send their content text. Otherwise success (0) is
     * reported at once.
     */
    public final void checkRedListFilter(T item, ISuccessCallback callback) {
        if (chooseParams.isFilterRedList && !getAdapter().isItemSelected(item)) {
            String text = item.getDataType() == 1 ? item.getContentText().toString() : "";
            RedListChecker.check(getContext(), new long[]{item.getItemId()}, text, callback);
        } else {
            callback.onResult(0);
        }
    }

    /**
     * Asks the callback's beginAppItemClick to handle the tap. When it accepts, its listener
     * applies the same toggle rule as select-all and reloads. When it returns false, nothing
     * further happens here.
     */
    public final void handleAppItemClick(T item) {
        CommonChooseListActivity activity = (CommonChooseListActivity) myActivity();
        List selectedList = activity instanceof ChooseListListener ? activity.getSelectedList() : null;
        CommonChooseCallback callback = this.selectCallback;
        if (callback != null && callback.beginAppItemClick(activity, currentItem, item, adapter.getSelectedItems(),
                selectedList, new ChooseResultListener<T>() {
            @Override
            public void onChooseResult(int errorCode, T data, List<T> items, List<T> otherItems, boolean hasMore,
                    boolean supportSelectAll, List<String> indexList) {
                boolean allSelected = CommonChooseLIstSuperFragment.this.getAdapter().areAllInSelected(items);
                CommonChooseLIstSuperFragment fragment = CommonChooseLIstSuperFragment.this;
                CommonChooseCallback listener = fragment.selectCallback;
                if (listener != null && listener.interceptItemCheck(activity, fragment.currentItem, !allSelected,
                        selectedList, items)) {
                    return;
                }
                CommonChooseLIstSuperFragment.this.getAdapter().setSelectedItems(items, !allSelected);
                if (WwUtil.sizeOf(otherItems) > 0) {
                    CommonChooseLIstSuperFragment.this.getAdapter().setSelectedItems(otherItems, allSelected);
                }
                CommonChooseLIstSuperFragment.this.updateData();
            }
        })) {}
    }

    /**
     * The callback is tagged first, and nothing happens without an adapter. While searching, a
     * changed selection forces a full reload; otherwise the cached results are shown. Outside
     * search the level always reloads.
     */
    @Override
    public void updateData() {
        super.updateData();
        updateSelectCallbackKey();
        if (this.adapter != null) {
            if (this.inSearchMode) {
                if (this.selectionChanged) {
                    reloadData();
                } else {
                    showSearchResults();
                }
            } else {
                reloadData();
            }
        }
    }

    /**
     * Reports the adapter's select-all flag. updateTopBar uses it for the button icon and
     * onConfirmClicked to decide on the red-list check.
     */
    public final boolean isAllSelected() {
        if (!isMultiSelectSupported()) {
            new HashSet<>();
            return this.adapter.isSelectAllChecked();
        }
        return this.adapter.isSelectAllChecked();
    }

    /**
     * A deeper fragment is popped first. At the first entry, a parent known to the callback is
     * loaded in place. Otherwise interceptBack is asked, marked as from the back key and not
     * confirmed with an empty list, and onBackClick runs only when it does not hold the back
     * press.
     */
    public void onNoneSearchBack() {
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 1) {
            Logger7.logDebug(TAG, "onNoneSearchModeBackClicked count>1:", backStackEntryCount);
            getFragmentManager().popBackStack();
        } else {
            CommonChooseCallback callback = this.selectCallback;
            if (callback != null && callback.hasUpLevel(currentItem)) {
                Logger7.logDebug(TAG, "onNoneSearchModeBackClicked onUpLevelClicked");
                navigateToUpLevel();
            } else if (this.selectCallback != null) {
                Logger7.logDebug(TAG, "onNoneSearchModeBackClicked mSelectCallback != null");
                if (!this.selectCallback.interceptBack(getActivity(), true, false, new ArrayList<>())) {
                    Logger7.logDebug(TAG, "onNoneSearchModeBackClicked mSelectCallback != null, !hold");
                    onBackClick();
                }
            }
        }
    }

    /**
     * Sets the search state before installing the watcher. select-all is enabled, the keyword
     * becomes null and selectionChanged is reset.
     */
    public void enterSearchMode() {
        this.inSearchMode = true;
        this.adapter.setSelectAllEnabled(true);
        this.searchKeyword = null;
        this.selectionChanged = false;
        this.topBar.setSearchMode(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change updates the keyword, then asks the callback to search under
                // currentItem within filteredItems. The answer replaces searchResults and the
                // index titles before they are shown and the view redrawn.
                String keyword = editable.toString();
                CommonChooseLIstSuperFragment.this.onSearchKeywordChanged(keyword);
                ChooseListListener listener = (CommonChooseListActivity) CommonChooseLIstSuperFragment.this.myActivity();
                List selectedList = listener instanceof ChooseListListener ? listener.getSelectedList() : null;
                CommonChooseLIstSuperFragment fragment = CommonChooseLIstSuperFragment.this;
                CommonChooseCallback callback = fragment.selectCallback;
                if (callback == null) {
                    return;
                }
                callback.searchItems(fragment.currentItem, keyword, selectedList, fragment.filteredItems,
                        new ChooseResultListener<T>() {
                    @Override
                    public void onChooseResult(int errorCode, T data, List<T> items, List<T> selectedItems,
                            boolean hasMore, boolean supportSelectAll, List<String> indexList) {
                        CommonChooseLIstSuperFragment.this.searchResults = items;
                        if (WwUtil.sizeOf(indexList) > 0) {
                            CommonChooseLIstSuperFragment.this.indexTitles =
                                    indexList.toArray(new String[indexList.size()]);
                        } else {
                            CommonChooseLIstSuperFragment.this.indexTitles = null;
                        }
                        CommonChooseLIstSuperFragment.this.showSearchResults();
                        CommonChooseLIstSuperFragment.this.refreshView();
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
        });
        // The search view's clear button also clears the DepartmentService temporary search key.
        if (this.topBar.getSearchView() != null) {
            this.topBar.getSearchView()
                    .setOnClearClickListener(() -> DepartmentService.getDepartmentService().ClearSearchTempKey());
        }
        // Empties the search box so each search session starts from no text.
        this.topBar.clearSearchKey();
    }

    /**
     * Used after a selection, so the box is cleared only while the search bar is shown.
     */
    public final void clearSearchKeyIfSearching() {
        if (this.inSearchMode) {
            this.topBar.clearSearchKey();
        }
    }

    /**
     * Does nothing outside search mode. It restores the normal top bar and hides the keyboard. The
     * search rows and index titles are then emptied before updateData, which now reloads the level
     * because inSearchMode is false.
     */
    public void exitSearchMode() {
        if (!this.inSearchMode) {
            return;
        }
        this.inSearchMode = false;
        this.topBar.setNoneSearchMode();
        WwUtil.hideSoftInput(getActivity());
        this.adapter.setSelectAllEnabled(false);
        this.adapter.updateData(null);
        this.adapter.setIndexTitles(null);
        updateData();
        refreshView();
    }

    /**
     * Reached from top bar button 64. A success from the red-list check leads to confirmItemCheck
     * for the current item when a callback exists, then to onSelectAllClicked.
     */
    public void onConfirmClicked() {
        ISuccessCallback callback = new ISuccessCallback() {
            private void onChecked(boolean confirmed) {
                CommonChooseLIstSuperFragment.this.onSelectAllClicked();
            }

            @Override
            public void onResult(int errorCode) {
                if (errorCode == 0) {
                    CommonChooseLIstSuperFragment fragment = CommonChooseLIstSuperFragment.this;
                    CommonChooseCallback listener = fragment.selectCallback;
                    if (listener != null) {
                        listener.confirmItemCheck(fragment.currentItem, confirmed -> onChecked(confirmed));
                        return;
                    }
                    fragment.onSelectAllClicked();
                }
            }
        };
        boolean isFilterRedList = this.chooseParams.isFilterRedList;
        int index = 0;
        // With filtering on and not all selected, the ids of the currently selected items are
        // checked; for example, 3 selected items give a long[3]. If filtering is on but nothing is
        // selected, the method returns without toggling. Otherwise success is reported at once.
        if (isFilterRedList && !isAllSelected()) {
            List items = this.adapter.getSelectedItems();
            if (items != null && items.size() > 0) {
                long[] ids = new long[items.size()];
                for (; index < items.size(); index++) {
                    ids[index] = ((ICommonChooseItemData) items.get(index)).getItemId();
                }
                RedListChecker.check(getContext(), ids, "", callback);
            }
            return;
        }
        callback.onResult(0);
    }

    /**
     * Hook for subclasses. Returning false keeps the search text and cached results after a
     * selection, because selectionChanged then stays false.
     */
    public boolean shouldSyncSelectionState() {
        return true;
    }

    /**
     * Hook for subclasses. Returning false turns off overscroll paging even when hasMore is true.
     */
    public boolean isOverScrollLoadEnabled() {
        return true;
    }

    /**
     * Hook called from initView before the count footer is added and the adapter is bound.
     */
    public void initExtraViews() {}

    public final boolean isMultiSelectSupported() {
        return false;
    }

    /**
     * Must return a new non-null presenter. createAndBindAdapter wires it up immediately.
     */
    public abstract ADAPTER createAdapter();

    /**
     * Posted on handler by the index listener 200 ms after a touch ends. It needs searchHintView
     * to be bound, since hideSearchHint does not check for null.
     */
    public final class HideSearchHintTask implements Runnable {
        public HideSearchHintTask() {}

        @Override
        public void run() {
            CommonChooseLIstSuperFragment.this.hideSearchHint();
        }
    }
}

/*
 * Hosts a contact-choosing list fragment and keeps the shared selection state that fragments read
 * back through the ChooseListListener methods. Parameters and an optional callback arrive through
 * the Intent made by buildIntent. initData reads them, and initView adds the fragment (after the
 * callback's loadInitFolder result when a callback exists) and sets up the bottom multi-select
 * view and action bar. Each selection change passes through updateSelectedList, then refreshes the
 * action bar or the multi-select view according to bottomBarStyle, then redraws the back-stack
 * fragments. Confirmation goes through the over-50 check and optional callback interception, then
 * dispatchSelectResult, which finishes unless the callback's onChooseComplete returns true.
 */
package com.tencent.wework.choosecontact.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityAnimRes;
import unnamed.AttrIds2;
import unnamed.Logger3;
import unnamed.IdRes4;
import unnamed.LayoutIds6;
import unnamed.DefaultConfig;
import unnamed.CallbackHolder;
import unnamed.DialogUtil;
import unnamed.ThreadUtil;
import unnamed.CommonChooseCallback;
import unnamed.ChooseListListener;
import unnamed.InitFolderCallback;
import unnamed.MultiSelectView;
import unnamed.MultiSelectCallback;

@SwipeBackAttribute(value = 32)
public class CommonChooseListActivity extends SuperActivity
        implements ChooseListListener<ICommonChooseItemData>, View.OnClickListener {
    /**
     * 底部多选框对象
     */
    private MultiSelectView<ICommonChooseItemData> mMultiSelectView = null;
    /**
     * 底部的按钮
     */
    private TextView mBottomActionBarView = null;

    private View mRootVew = null;

    private CommonChooseLIstSuperFragment mCurFragment = null;
    private static final String TAG = "CommonChooseListActivity";

    /**
     * 选择联系人的参数
     */
    private CommonChooseParams mSelectParams = new CommonChooseParams();

    /**
     * 选择联系人的回调
     */
    public CommonChooseCallback mCommonSelectCallback = null;

    /**
     * 已选择的联系人
     */
    private List<ICommonChooseItemData> mSelectedList = new ArrayList<>();

    /**
     * Holds the getId() values of items added or removed through the multi-select append and
     * remove branches of updateSelectedList; the single-select branch of updateItemSelection
     * clears it together with mSelectedList.
     */
    private Set<Long> mSelectedSet = new HashSet<>();

    /**
     * Guard for runDoneAction: set when a confirm is dispatched and cleared by a delayed task 1000
     * ms later, so confirms inside that window are dropped.
     */
    private boolean hasDone = false;

    /**
     * Receives events from the bottom multi-select view: the confirm button and items reported
     * back from the view.
     */
    public MultiSelectCallback mMultiSelectCallback = new MultiSelectCallback<ICommonChooseItemData>() {

        @Override
        public void onSelectedDone() {
            Logger3.log(TAG, "onMultiViewSelectedDone()", hasDone);
            // The confirm runs through the count check, so a selection of more than 50 items needs
            // a dialog confirmation first.
            showAlertIfExceedMaxCount(() -> runDoneAction());
        }

        private void runDoneAction() {
            Logger3.log(TAG, "onMultiViewSelectedDone() begin real logic", hasDone);
            // Example: a confirm at t=0 dispatches and sets hasDone; a second confirm at t=0.5 s
            // is ignored; a confirm at t=1.2 s dispatches again because the posted task has reset
            // the flag.
            if (!hasDone) {
                hasDone = true;
                callbackSelectDone();
                /** 防止短时间内重复触发 */
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasDone = false;
                    }
                }, 1000L);
            }
        }

        @Override
        public void onCountChanged(int count) {
        }

        @Override
        public void onItemSelected(ICommonChooseItemData data) {
            // The item reported here is taken out of the selection (addItem false). The bottom bar
            // matching bottomBarStyle is refreshed, fragments redraw, and the host callback is
            // told through onItemRemoved.
            updateSelectedList(data, false);
            if (mSelectParams.bottomBarStyle == 1) {
                updateBottomActionBar();
            } else if (mSelectParams.bottomBarStyle == 0) {
                updateMultiSelectView();
            }
            notifyFragmentsChanged();
            if (mCommonSelectCallback != null) {
                mCommonSelectCallback.onItemRemoved(data);
            }
        }
    };

    /**
     * Factory hook used by initInnerFragment for both the callback and no-callback paths; a
     * subclass can override it to supply another fragment type.
     */
    public CommonChooseLIstSuperFragment createChooseListFragment() {
        return new CommonChooseListFragment();
    }

    /**
     * Params go in as a parcelable extra. The callback is wrapped by CallbackHolder only when
     * non-null, and initData reads it back under the same key through PendingMethod.fromIntent.
     */
    public static Intent buildIntent(Context context, CommonChooseParams selectParams,
                                     CommonChooseCallback selectCallback) {
        final Intent intent = new Intent(context, CommonChooseListActivity.class);
        intent.putExtra("extra_key_intent_data_params", selectParams);
        if (selectCallback != null) {
            intent.putExtra("extra_key_intent_callback", CallbackHolder.wrap(selectCallback));
        }
        return intent;
    }

    /**
     * When the callback intercepts confirmation, it receives the live selection and a
     * continuation. Nothing is dispatched until it invokes that continuation, with whatever list
     * it passes. Otherwise the current list is dispatched directly.
     */
    public final void callbackSelectDone() {
        if (mCommonSelectCallback != null && mCommonSelectCallback.shouldInterceptConfirm()) {
            mCommonSelectCallback.onConfirm(mSelectedList, list -> dispatchSelectResult(list));
        } else {
            dispatchSelectResult(mSelectedList);
        }
    }

    /**
     * Example: with 51 items selected, a dialog shows the formatted count and the action runs only
     * on the positive button, so cancelling leaves the page open. With 50 or fewer items, the
     * action runs at once.
     */
    public final void showAlertIfExceedMaxCount(Runnable action) {
        int selectedListSize = mSelectedList.size();
        if (selectedListSize > 50) {
            DialogUtil.showDialog(
                    this,
                    null,
                    WwUtil.getFormattedString(
                            DefaultConfig.selectCountTip,
                            selectedListSize),
                    WwUtil.getString(DefaultConfig.dialogConfirm),
                    WwUtil.getString(DefaultConfig.dialogCancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                action.run();
                            }
                        }
                    }
            );

        } else {
            action.run();
        }
    }

    @Override
    public void onSelectedItems(List<ICommonChooseItemData> items, boolean isCheck) {
        // Null or empty batches are ignored, so they don't trigger UI refreshes.
        if (items != null && items.size() > 0 && mSelectedList != null) {
            updateSelectedItems(items, isCheck);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        this.getWindow().setBackgroundDrawable(null);
        mMultiSelectView = findViewById(IdRes4.multiSelectView);
        mBottomActionBarView = findViewById(IdRes4.bottomActionBar);
        mRootVew = findViewById(IdRes4.rootView);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        if (getIntent() != null) {
            // getParcelableExtra yields null when the extra is absent, which the check below
            // replaces with default params. The callback stays null when buildIntent got none.
            mSelectParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
            mCommonSelectCallback = (CommonChooseCallback) PendingMethod.fromIntent(getIntent(), "extra_key_intent_callback");
        }

        if (mSelectParams == null) {
            mSelectParams = new CommonChooseParams();
        }

        // Values 1 and 2 pick an enter transition pair; finish() checks the same values to pick
        // the matching exit pair. Any other value keeps the default animation.
        if (mSelectParams.mPageEnterAnimation == 1) {
            overridePendingTransition(AttrIds2.attrIdFirst, AttrIds2.attrIdSecond);
        } else if (mSelectParams.mPageEnterAnimation == 2) {
            overridePendingTransition(ActivityAnimRes.enterAnim, ActivityAnimRes.holdAnim);
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {

        setContentView(LayoutIds6.commonChooseListActivity);
        setOnBackStackResumeEnabled();
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        // Order matters: bindView must already have found the views. initMultiSelectView uses
        // mMultiSelectView without a null check, so the layout has to contain it.
        initInnerFragment();
        initMultiSelectView();
        initBottomActionBar();
    }

    @Override
    public void finish() {
        // The transition is overridden after super.finish so it applies to this close. onFinish
        // reaches the callback on every finish, including the one from dispatchSelectResult.
        super.finish();

        if (mSelectParams.mPageEnterAnimation == 1) {
            overridePendingTransition(AttrIds2.attrIdFirst, AttrIds2.attrIdSecond);
        } else if (mSelectParams.mPageEnterAnimation == 2) {
            overridePendingTransition(ActivityAnimRes.holdAnim, ActivityAnimRes.exitAnim);
        }
        if (mCommonSelectCallback != null) {
            mCommonSelectCallback.onFinish();
        }
    }

    /**
     * 把选择结果交给回调处理，回调未处理时关闭页面
     *
     * @param selectedList 已选择的联系人
     */
    public final void dispatchSelectResult(List<ICommonChooseItemData> selectedList) {
        boolean hasFinish = false;
        if (mCommonSelectCallback != null) {
            // The third onChooseComplete argument reflects whether the multi-select view reports
            // all items checked; it is false when that view is absent.
            boolean includeSelf =
                    mMultiSelectView != null &&
                            mMultiSelectView.isAllChecked();
            hasFinish = mCommonSelectCallback.onChooseComplete(this, false, includeSelf, selectedList);
        }

        // With no callback, hasFinish stays false, so the page always closes after a result.
        if (!hasFinish) {
            finish();
        }
    }

    /**
     * Without a callback, every item is reported as not selectable.
     */
    @Override
    public boolean isItemSelectable(ICommonChooseItemData item) {
        /*
         * 判断联系人是否可以勾选，再交给外部调用方
         */
        if (mCommonSelectCallback != null) {
            return mCommonSelectCallback.canSelectItem(this, item, mSelectedList);
        }

        return false;
    }

    public final void initBottomActionBar() {
        if (mBottomActionBarView == null) {
            return;
        }
        // A positive value is used as a string resource for the initial text;
        // updateBottomActionBar later uses the same resource as a format string with the count.
        if (mSelectParams.bottomActionBarTextNormal > 0) {
            mBottomActionBarView.setText(mSelectParams.bottomActionBarTextNormal);
        }
        mBottomActionBarView.setOnClickListener(this);
    }

    public final void initInnerFragment() {
        if (mCommonSelectCallback != null) {
            // The fragment is only created once the callback delivers the initial folder; the
            // result code is only logged. If onResult is never called, no list fragment is added.
            mCommonSelectCallback.loadInitFolder(new InitFolderCallback() {
                @Override
                public void onResult(int code, ICommonChooseItemData initFolder) {
                    Logger3.log(TAG, "initInnerFragment()->getInitFolder()->onResult:", code, initFolder == null);
                    CommonChooseLIstSuperFragment chooseListFragment = createChooseListFragment();
                    // The container id doubles as the fragment's request code.
                    chooseListFragment.setRequestCode(IdRes4.fragmentContainer);
                    chooseListFragment.setSelectCallback(mCommonSelectCallback);
                    chooseListFragment.setChooseParams(mSelectParams);
                    chooseListFragment.setCurrentItem(initFolder);
                    CommonChooseListActivity.this.addFragment(chooseListFragment, IdRes4.fragmentContainer);
                }
            });
        } else {
            // Without a callback there is no initial folder, so setCurrentItem is not called.
            CommonChooseLIstSuperFragment chooseListFragment = createChooseListFragment();
            chooseListFragment.setRequestCode(IdRes4.fragmentContainer);
            chooseListFragment.setSelectCallback(mCommonSelectCallback);
            chooseListFragment.setChooseParams(mSelectParams);
            CommonChooseListActivity.this.addFragment(chooseListFragment, IdRes4.fragmentContainer);
        }
    }

    public final void initMultiSelectView() {

        mMultiSelectView.setConfirmBtnText(
                mSelectParams.confirmBtnTextNormal,
                mSelectParams.confirmBtnTextWithCount);
        mMultiSelectView.setMaxCountLimit(0);
        mMultiSelectView.setMultiSelectCallback(mMultiSelectCallback);
        mMultiSelectView.addItems(mSelectedList);
        mMultiSelectView.setConfirmBtnAlwaysEnable(mSelectParams.isConfirmBtnAlwaysEnabled);
    }

    @Override
    public void onClick(View v) {
        // Only the bottom action bar is handled. It confirms directly, without the over-50 dialog
        // or the hasDone guard used by the multi-select confirm.
        if (v == mBottomActionBarView) {
            callbackSelectDone();
        }
    }

    /**
     * Type 0 is returned when there is no callback to decide.
     */
    @Override
    public int getItemSelectType(ICommonChooseItemData item) {
        if (mCommonSelectCallback != null) {
            return mCommonSelectCallback.getItemType(this, item, mSelectedList);
        }

        return 0;
    }

    public final void notifyFragmentsChanged() {
        // Walks every back-stack entry and looks up a fragment whose tag equals the entry name.
        // Entries with no such fragment, or whose fragment is another type, are skipped.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            androidx.fragment.app.FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(i);
            String str = backEntry.getName();
            Fragment instance = getSupportFragmentManager().findFragmentByTag(str);

            if (instance instanceof CommonChooseLIstSuperFragment) {
                ((CommonChooseLIstSuperFragment) instance).notifyAdapterChanged();
            }
        }
    }

    /**
     * multiSelectViewState 2 hides the bar, 1 always shows it, and any other value shows it only
     * while something is selected. Text changes only when actionBarTxtChangeWithSelectedItem is
     * set, and the callback's getSelectedCount then overrides the list size. Example: 3 items
     * selected with a normal-text resource shows that text formatted with 3. A count of 0 shows
     * the without-count text, or hides the bar when that resource is not positive.
     */
    public final void updateBottomActionBar() {
        if (mBottomActionBarView == null) {
            return;
        }

        if (mSelectParams.multiSelectViewState == 2) {
            mBottomActionBarView.setVisibility(View.GONE);
        } else if (mSelectParams.multiSelectViewState == 1) {
            mBottomActionBarView.setVisibility(View.VISIBLE);

            int selectedCount = 0;
            if (mSelectParams.actionBarTxtChangeWithSelectedItem) {
                selectedCount = WwUtil.sizeOf(mSelectedList);
                if (mCommonSelectCallback != null) {
                    selectedCount = mCommonSelectCallback.getSelectedCount(mSelectedList);
                }
                if (selectedCount > 0) {
                    if (mSelectParams.bottomActionBarTextNormal > 0) {
                        mBottomActionBarView.setText(
                                WwUtil.getFormattedString(mSelectParams.bottomActionBarTextNormal,
                                        selectedCount)
                        );
                    } else if (mSelectParams.bottomActionBarTextWithoutCount > 0) {
                        mBottomActionBarView.setText(
                                WwUtil.getString(mSelectParams.bottomActionBarTextWithoutCount)
                        );
                    } else {
                        mBottomActionBarView.setVisibility(View.GONE);
                    }
                } else {
                    if (mSelectParams.bottomActionBarTextWithoutCount > 0) {
                        mBottomActionBarView.setText(
                                WwUtil.getString(mSelectParams.bottomActionBarTextWithoutCount)
                        );
                    } else {
                        mBottomActionBarView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (WwUtil.sizeOf(mSelectedList) > 0) {
                mBottomActionBarView.setVisibility(View.VISIBLE);
                int selectedCount = 0;
                if (mSelectParams.actionBarTxtChangeWithSelectedItem) {
                    selectedCount = WwUtil.sizeOf(mSelectedList);
                    if (mCommonSelectCallback != null) {
                        selectedCount = mCommonSelectCallback.getSelectedCount(mSelectedList);
                    }
                    if (selectedCount > 0) {
                        if (mSelectParams.bottomActionBarTextNormal > 0) {
                            mBottomActionBarView.setText(
                                    WwUtil.getFormattedString(mSelectParams.bottomActionBarTextNormal,
                                            selectedCount)
                            );
                        } else if (mSelectParams.bottomActionBarTextWithoutCount > 0) {
                            mBottomActionBarView.setText(
                                    WwUtil.getString(mSelectParams.bottomActionBarTextWithoutCount)
                            );
                        } else {
                            mBottomActionBarView.setVisibility(View.GONE);
                        }
                    } else {
                        if (mSelectParams.bottomActionBarTextWithoutCount > 0) {
                            mBottomActionBarView.setText(
                                    WwUtil.getString(mSelectParams.bottomActionBarTextWithoutCount)
                            );
                        } else {
                            mBottomActionBarView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                mBottomActionBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same three multiSelectViewState cases as updateBottomActionBar but only toggles
     * visibility.
     */
    public final void updateMultiSelectView() {
        if (mMultiSelectView == null) {
            return;
        }

        if (mSelectParams.multiSelectViewState == 2) {
            ((View) mMultiSelectView).setVisibility(View.GONE);

        } else if (mSelectParams.multiSelectViewState == 1) {
            ((View) mMultiSelectView).setVisibility(View.VISIBLE);
        } else {
            if (WwUtil.sizeOf(mSelectedList) > 0) {
                ((View) mMultiSelectView).setVisibility(View.VISIBLE);
            } else {
                ((View) mMultiSelectView).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 批量选择或者反选联系人
     *
     * @param items 联系人列表
     * @param isCheck 是否选中
     */
    public final void updateSelectedItems(List<ICommonChooseItemData> items, boolean isCheck) {
        // Null or empty input returns before any UI refresh.
        if (WwUtil.sizeOf(items) <= 0) {
            return;
        }
        for (ICommonChooseItemData data : items) {
            // Each item goes through the same add/remove rules as a single change, including the
            // findPosition replacement and the duplicate check.
            updateSelectedList(data, isCheck);
        }
        if (mSelectParams.bottomBarStyle == 1) {
            updateBottomActionBar();
        } else if (mSelectParams.bottomBarStyle == 0) {
            updateMultiSelectView();
        }
        // The multi-select view gets the whole batch after the list is updated. mMultiSelectView
        // is not null-checked here.
        if (isCheck) {
            mMultiSelectView.addItems(items);
        } else {
            mMultiSelectView.removeItems(items);
        }
        notifyFragmentsChanged();
    }

    /**
     * 选择或者反选联系人
     *
     * @param data 联系人
     * @param bSelect 是否选中
     */
    public final void updateItemSelection(ICommonChooseItemData data, boolean bSelect, boolean addWithAnim) {
        // In multi-select mode, the selection changes and only the bottom UI updates. In
        // single-select mode, picking an item replaces the selection and confirms immediately,
        // without the over-50 dialog.
        if (mSelectParams.isMultiSelectMode == true) {
            updateSelectedList(data, bSelect);
            if (mSelectParams.bottomBarStyle == 1) {
                updateBottomActionBar();
            } else if (mSelectParams.bottomBarStyle == 0) {

                if (mMultiSelectView != null) {
                    if (bSelect) {
                        // The isItemSelected check stops the same item from being added to the
                        // view twice; removal is sent unconditionally.
                        if (!mMultiSelectView.isItemSelected(data)) {
                            mMultiSelectView.selectItem(data, addWithAnim);
                        }
                    } else {
                        mMultiSelectView.removeItem(data);
                    }

                    updateMultiSelectView();
                }
            }
        } else {
            /** 单选 */
            mSelectedList.clear();
            mSelectedSet.clear();
            updateSelectedList(data, true);

            callbackSelectDone();
        }
        /** 更新一下adapter中的状态 */
        notifyFragmentsChanged();
    }

    /**
     * 处理选中的联系人列表
     *
     * @param data 联系人数据
     * @param addItem true:添加 false:删除
     */
    public final void updateSelectedList(ICommonChooseItemData data, boolean addItem) {
        // Null items are ignored.
        if (data == null) {
            return;
        }

        if (mSelectedList != null) {
            if (mSelectParams.isMultiSelectMode) {
                if (addItem) {
                    // The value -100 marks that there is no multi-select view to ask, and it falls
                    // through to the append branch. From findPosition, -2 means skip the item, an
                    // index inside the list means replace the element there, and any other value
                    // means append.
                    int insertIndex = -100;
                    if (mMultiSelectView != null) {
                        insertIndex = mMultiSelectView.findPosition(0, mSelectedList, data);
                    }

                    if (insertIndex == -2) {
                        return;
                    } else if (insertIndex >= 0 && insertIndex < mSelectedList.size()) {
                        /** 替换该位置上原有的元素 */
                        mSelectedList.add(insertIndex, data);
                        // Example of replacing at index 1 in [A,B,C] with D: the add gives
                        // [A,D,B,C], and removing index 2 drops the shifted B, giving [A,D,C]. The
                        // id set is not touched on this path.
                        mSelectedList.remove(insertIndex + 1);
                    } else {
                        // contains uses equals, so an item already present is not appended twice
                        // and its id is not re-added.
                        if (!mSelectedList.contains(data)) {
                            mSelectedList.add(data);
                            updateSelectedSet(data, true);
                        }
                    }
                } else {
                    // Removing an absent item leaves the list unchanged.
                    mSelectedList.remove(data);
                    updateSelectedSet(data, false);
                }
            } else {
                // In single-select mode, the list holds at most one item; a deselect leaves it
                // empty.
                mSelectedList.clear();
                if (addItem) {
                    mSelectedList.add(data);
                }
            }
        }
    }

    public final void updateSelectedSet(ICommonChooseItemData data, boolean addItem) {
        if (data == null) {
            return;
        }

        if (addItem) {
            // Ids are stored as Long, so items with equal getId() values share one set entry.
            mSelectedSet.add(data.getId());
        } else {
            mSelectedSet.remove(data.getId());
        }
    }

    @Override
    public int getSelectState(List<ICommonChooseItemData> allItems, ICommonChooseItemData selItem) {

        // When department children are selected, the callback decides the state and 0 is returned
        // without a callback. Otherwise the result is 1 if the item is in the selection (by
        // equals) and 0 if it is not, including when the selection is empty.
        if (mSelectParams.isSelectDepartmentChildren == 1) {
            if (mCommonSelectCallback != null) {
                return mCommonSelectCallback.getDepartmentSelectState(
                        selItem, allItems, mSelectedList);
            }
            return 0;
        }

        if (mSelectedList == null || mSelectedList.size() <= 0) {
            return 0;
        }
        if (mSelectedList.contains(selItem)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onItemChecked(ICommonChooseItemData item, boolean bChecked) {
        // Checks coming from the list fragments always use the animated add in the multi-select
        // view.
        updateItemSelection(item, bChecked, true);
    }

    @Override
    public List<ICommonChooseItemData> getSelectedList() {
        // Returns the live list rather than a copy, so any change a caller makes to it alters the
        // selection without updating the id set or the UI.
        return mSelectedList;
    }
}

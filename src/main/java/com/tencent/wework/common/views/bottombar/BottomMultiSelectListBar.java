/*
 * Shows the items a user has picked as a horizontal strip of chips, with confirm and sub-confirm
 * buttons, a select-all toggle and an optional title area. The selection lives in two structures
 * that add and remove paths update together: selectedList holds display order and is what the
 * adapter binds, and keyToData maps each item's key to the stored instance, for duplicate checks
 * and for lookups on removal. Mutations rebind the adapter and send change notifications, and an
 * adapter observer reacts to every notification with refreshAll, which re-derives button,
 * select-all and tip state. Tapping a chip removes that item unless an interrupt listener claims
 * the tap first.
 */
package com.tencent.wework.common.views.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SafeLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CheckLayoutParams;
import unnamed.DimenIds;
import unnamed.InterruptListener;
import unnamed.LayoutIds;
import unnamed.LogUtil;
import unnamed.MultiSelectCallback;
import unnamed.MultiSelectView;
import unnamed.RangeCompat;
import unnamed.SelectAdapter;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class BottomMultiSelectListBar extends RelativeLayout implements MultiSelectView<IMultiSelectData> {
    private static final String TAG = "BottomMultiSelectListBar";

    public Context context;

    public TextView confirmBtn;
    public TextView subConfirmBtn;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView subTitleView;
    public View titleContainer;
    public View notifyTipView;

    /**
     * Decides item identity for duplicate checks and removal lookups. Replacing it after items are
     * stored leaves keyToData holding keys made by the old extractor.
     */
    public KeyExtractor keyExtractor = DEFAULT_KEY_EXTRACTOR;
    /**
     * Key to the exact instance held in selectedList. removeItem and removeItems use it to swap a
     * caller's object for the stored one, so equality-based list removal finds it.
     */
    public Map<Object, IMultiSelectData> keyToData = new HashMap<>();

    /**
     * Order shown in the strip. onItemClick indexes into this list by adapter position, so the
     * adapter must be bound to it.
     */
    public List<IMultiSelectData> selectedList = new LinkedList<>();
    public SelectAdapter adapter = new SelectAdapter();

    /**
     * A resource id of 0 or less is skipped when button text is built.
     */
    public int confirmTextResId = StringIds.confirm_btn_text;
    public int confirmPluralResId = StringIds.confirm_btn_count_text;
    public InterruptListener interruptListener;

    public TextView selectAllView;
    public View wrapView;
    public boolean allChecked = false;
    public boolean wrapVisible = false;
    public boolean notifyTipVisible = true;
    /**
     * Also forwarded to the adapter, when there is one, by setViewType.
     */
    public int viewType = 0;

    public void setViewType(int type) {
        viewType = type;
        if (adapter != null) {
            adapter.setViewType(type);
        }
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * One listener shared by the three buttons wired in initViews, dispatching on the clicked
     * view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.confirm_btn) {
                performConfirm();
            } else if (v.getId() == ViewIds.sub_confirm_btn) {
                performSubConfirm();
            } else if (v.getId() == ViewIds.select_all_btn) {
                toggleAllChecked();
            }
        }
    };

    /**
     * When true, both buttons stay enabled even with nothing selected.
     */
    public boolean confirmAlwaysEnabled = false;

    /**
     * 从选择数据中提取用于去重的 key
     */
    public abstract static class KeyExtractor {

        /**
         * 构建一个 key 到 MultiSelectData 的映射
         *
         * @param keyExtractor key提取器
         * @param orderList    数据列表
         * @return 列表为 null 时返回 null
         */
        public static Map<Object, IMultiSelectData> buildKeyMap(KeyExtractor keyExtractor, List<IMultiSelectData> orderList) {
            if (orderList == null) {
                return null;
            }
            Map<Object, IMultiSelectData> map = new HashMap<>();
            for (IMultiSelectData iMultiSelectData : orderList) {
                if (iMultiSelectData == null) {
                    continue;
                }
                // On a duplicate key the later list element replaces the earlier one in the map.
                map.put(keyExtractor.extractKey(iMultiSelectData), iMultiSelectData);
            }
            return map;
        }

        public abstract Object extractKey(IMultiSelectData orderId);
    }

    /**
     * Only the two-argument constructor inflates the layout and looks up child views. This one
     * leaves context and every view field null.
     */
    public BottomMultiSelectListBar(Context context) {
        super(context);
    }

    public BottomMultiSelectListBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set first because inflateLayout reads this.context.
        this.context = context;
        // Inflation must come before initViews's findViewById calls, and initState needs the views
        // those calls find.
        inflateLayout();
        initViews();
        initState();
    }

    /**
     * With an empty selection, refreshAll here disables both buttons unless confirmAlwaysEnabled
     * is set. Passing null titles hides the title container.
     */
    public final void initState() {
        setupRecyclerView(context);
        refreshAll();
        setTopTitleInfo(null, null);
    }

    public void setupRecyclerView(Context context) {
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Chips default to a square of select_item_size on each side, with a right margin
                // separating neighbours.
                RecyclerView.LayoutParams layoutParams1 = super.generateDefaultLayoutParams();
                // 设为正方形
                layoutParams1.height = WwUtil.getDimensionPixelSize(DimenIds.select_item_size);
                layoutParams1.width = WwUtil.getDimensionPixelSize(DimenIds.select_item_size);

                layoutParams1.rightMargin = WwUtil.getDimensionPixelSize(DimenIds.select_item_margin_right);
                return layoutParams1;
            }

            @Override
            public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
                RecyclerView.LayoutParams layoutParams;
                if (lp == null) {
                    layoutParams = generateDefaultLayoutParams();
                } else {
                    layoutParams = super.generateLayoutParams(lp);
                }

                if (lp != null) {
                    // Params marked type 1 get a fixed height but wrap their width, so that item
                    // can be wider than the square chips. Other params keep what super produced.
                    if (lp instanceof CheckLayoutParams && ((CheckLayoutParams) lp).type == 1) {
                        layoutParams.width = LayoutParams.WRAP_CONTENT;
                        layoutParams.height = WwUtil.getDimensionPixelSize(DimenIds.select_item_size);
                        layoutParams.rightMargin = WwUtil.getDimensionPixelSize(DimenIds.select_item_margin_right);
                    }
                }

                return layoutParams;
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View viewRoot) {
                // Negative adapter positions are ignored.
                if (position < 0) {
                    return;
                }
                IMultiSelectData iMultiSelectData = selectedList.get(position);
                // 如果有拦截器则先进入拦截器判断是否中断这次事件
                if (interruptListener != null && interruptListener.interceptItemClick(iMultiSelectData)) {
                    return;
                }
                // The callback runs before removal, so it sees the item still in selectedList.
                if (callback != null) {
                    callback.onItemUnselected(iMultiSelectData);
                }
                removeItem(iMultiSelectData);
            }
        });

        // Every kind of adapter notification ends in refreshAll. That is how add and remove paths
        // bring the buttons and the tip up to date.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshAll();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                refreshAll();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                refreshAll();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                refreshAll();
            }
        });
    }

    public final void refreshAll() {
        // Each update method below reports the count to the callback, so one refresh reports it
        // twice.
        updateConfirmButton();
        updateSubConfirmButton();
        updateSelectAllState();
        updateNotifyTip();
    }

    /**
     * Text resolution works like this: with 3 items and a positive plural id, the text is
     * getCountString(plural, 3). With 0 items, the plain confirm text is used. If both ids are 0
     * or less, btnText stays null and the current text is left as it is.
     */
    public final void updateConfirmButton() {
        LogUtil.debug(TAG, "updateOkBtnStatus data count: ", selectedList.size(), "view count:", adapter.getItemCount());
        String btnText = null;
        int count = selectedList.size();
        if (callback != null) {
            callback.onSelectCountChanged(count);
        }

        // 如果不是位外面的数目确定按钮的话那么采取根据size自动启用的方式
        if (confirmAlwaysEnabled) {
            confirmBtn.setEnabled(true);
        } else {
            confirmBtn.setEnabled(count > 0);
        }
        // The confirm button shows only while the wrap view is hidden; updateSelectAllState shows
        // the wrap view in the opposite case.
        confirmBtn.setVisibility(isConfirmVisible() ? VISIBLE : GONE);

        if (confirmTextResId > 0) {
            btnText = WwUtil.getString(confirmTextResId);
        }

        if (count > 0 && confirmPluralResId > 0) {
            btnText = WwUtil.getCountString(confirmPluralResId, count);
        }
        if (!StringUtil.isBlankString(btnText))
            confirmBtn.setText(btnText);
    }

    /**
     * Uses the same enable and text rules as updateConfirmButton but never changes the sub
     * button's visibility.
     */
    public final void updateSubConfirmButton() {
        LogUtil.debug(TAG, "updateSubOkBtnStatus data count: ", selectedList.size(), "view count:", adapter.getItemCount());
        String btnText = null;
        int count = selectedList.size();
        if (callback != null) {
            callback.onSelectCountChanged(count);
        }

        // 如果不是位外面的数目确定按钮的话那么采取根据size自动启用的方式
        if (confirmAlwaysEnabled) {
            subConfirmBtn.setEnabled(true);
        } else {
            subConfirmBtn.setEnabled(count > 0);
        }

        if (confirmTextResId > 0) {
            btnText = WwUtil.getString(confirmTextResId);
        }

        if (count > 0 && confirmPluralResId > 0) {
            btnText = WwUtil.getCountString(confirmPluralResId, count);
        }
        if (!StringUtil.isBlankString(btnText))
            subConfirmBtn.setText(btnText);
    }

    public void initViews() {
        confirmBtn = (TextView) findViewById(ViewIds.confirm_btn);
        recyclerView = (RecyclerView) findViewById(ViewIds.selected_list);

        wrapView = findViewById(ViewIds.bottom_wrap);
        titleContainer = findViewById(ViewIds.top_title_container);
        titleView = (TextView) findViewById(ViewIds.top_title);
        subTitleView = (TextView) findViewById(ViewIds.top_sub_title);

        subConfirmBtn = (TextView) findViewById(ViewIds.sub_confirm_btn);
        selectAllView = (TextView) findViewById(ViewIds.select_all_btn);

        // The three buttons are dereferenced directly, so the layout must contain them. The notify
        // tip is looked up separately and may be absent.
        confirmBtn.setOnClickListener(clickListener);
        subConfirmBtn.setOnClickListener(clickListener);
        selectAllView.setOnClickListener(clickListener);

        // 如果存在的话
        notifyTipView = findViewById(ViewIds.notify_tip);
    }

    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's views as children of this bar.
        inflater.inflate(LayoutIds.bottom_multi_select_list_bar, this);
    }

    public final void performConfirm() {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    public final void performSubConfirm() {
        if (callback != null) {
            // Both buttons end in the same onConfirm call, so the callback cannot tell which one
            // was pressed.
            callback.onConfirm();
        }
    }


    public final boolean isConfirmVisible() {
        return !wrapVisible;
    }

    @Override
    public int findPosition(int index, List<IMultiSelectData> originList, IMultiSelectData selectData) {
        // Always -1, whatever the arguments.
        return -1;
    }

    /**
     * Drops items whose key is already stored. Two entries sharing a key within one dataList both
     * pass, because only earlier calls fill keyToData.
     */
    public final List<IMultiSelectData> filterUnselected(List<IMultiSelectData> dataList) {
        if (dataList == null) {
            return null;
        }
        List<IMultiSelectData> result = new ArrayList<>();
        for (IMultiSelectData data : dataList) {
            if (isItemSelected(data)) {
                continue;
            }
            result.add(data);
        }
        return result;
    }

    @Override
    public boolean addItems(List<IMultiSelectData> dataList) {
        List<IMultiSelectData> filteredList = filterUnselected(dataList);
        if (filteredList == null || filteredList.isEmpty()) {
            return false;
        }
        selectedList.addAll(filteredList);

        keyToData.putAll((KeyExtractor.buildKeyMap(keyExtractor, filteredList)));
        // Rebinding and a full refresh fire the observer, which refreshes the buttons.
        notifyItemsAdded();
        return true;
    }

    public final boolean addSingleItem(IMultiSelectData singleData) {
        List<IMultiSelectData> singleList = new ArrayList<>(1);
        singleList.add(singleData);
        // Returns addItems's result: false when the item's key is already selected.
        return addItems(singleList);
    }

    @Override
    public void removeItem(IMultiSelectData singleData) {
        // Swapping in the stored instance lets a different object with the same key still be found
        // by indexOf and remove.
        Object keyData = keyExtractor.extractKey(singleData);
        if (keyData != null) {
            IMultiSelectData realData = keyToData.get(keyData);
            if (realData != null) {
                singleData = realData;
            }
        }
        // The position is taken before removal so the notification can name the slot that
        // disappeared, e.g. removing B from [A, B, C] notifies position 1.
        int pos = selectedList.indexOf(singleData);
        selectedList.remove(singleData);
        keyToData.remove(keyData);
        adapter.bindData(selectedList);
        // If the item was not found, or the list is now empty, a full refresh replaces the
        // single-item notification.
        if (pos >= 0 && !selectedList.isEmpty()) {
            adapter.notifyItemRemoved(pos);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeItems(List<IMultiSelectData> itemsToRemove) {
        List<RangeCompat<Integer>> removedRanges = new ArrayList<>();
        // Each item is replaced by the stored instance for its key, as in removeItem.
        List<IMultiSelectData> targets = new ArrayList<>();
        for (IMultiSelectData data : itemsToRemove) {
            IMultiSelectData realData = data == null ? null : keyToData.get(keyExtractor.extractKey(data));
            targets.add(realData != null ? realData : data);
        }
        for (IMultiSelectData data : targets) {
            // Positions come from the list before anything is removed. Each one is merged into an
            // existing range when that range contains it or an adjacent index, and otherwise
            // starts its own range.
            int removePos = selectedList.indexOf(data);
            if (removePos < 0) {
                continue;
            }
            // This is removePos + 1, so removePos 4 checks 3, 4 and 5 against each range.
            Integer right = removePos + 2 - 1;
            Integer left = removePos - 1;
            // 寻找可能的相邻range
            boolean foundRange = false;
            for (RangeCompat<Integer> range : removedRanges) {
                if (range.contains(left) || range.contains(removePos) || range.contains(right)) {
                    range.extendSelf(removePos);
                    foundRange = true;
                    break;
                }
            }
            if (!foundRange) {
                removedRanges.add(RangeCompat.create(removePos, removePos));
            }
        }
        // Null entries are skipped only for the key step.
        selectedList.removeAll(targets);
        // Keys come from the caller's items; a target found by key has that same key.
        for (IMultiSelectData data : itemsToRemove) {
            if (data == null) {
                continue;
            }
            keyToData.remove(keyExtractor.extractKey(data));
        }
        adapter.bindData(selectedList);
        // If nothing matched, or the list is now empty, a full refresh is used instead of range
        // notifications.
        if (!removedRanges.isEmpty() && !selectedList.isEmpty()) {
            // Highest ranges first, so the positions of lower ranges stay valid.
            Collections.sort(removedRanges, new Comparator<RangeCompat<Integer>>() {
                @Override
                public int compare(RangeCompat<Integer> a, RangeCompat<Integer> b) {
                    return b.getLower().compareTo(a.getLower());
                }
            });
            for (RangeCompat<Integer> range : removedRanges) {
                Integer lower = range.getLower();
                // The count is inclusive of both ends: a range from 2 to 3 notifies 2 items
                // starting at position 2.
                adapter.notifyItemRangeRemoved(lower, range.getUpper() - lower + 1);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void notifyItemsAdded() {
        adapter.bindData(selectedList);
        int pos = selectedList.size() - 1;
        adapter.notifyDataSetChanged();
        // Scrolls to the last entry so newly appended items come into view.
        recyclerView.scrollToPosition(pos);
    }

    @Override
    public boolean isAllChecked() {
        return allChecked;
    }

    public void setBottomCheckboxTips(int tipsResId) {

    }

    public void setBottomCheckboxStrTips(String tipsString) {

    }

    public void setBottomNotifyTipVisible(boolean visible) {
        // Both setters store the flag and then refresh all derived state immediately.
        notifyTipVisible = visible;
        refreshAll();
    }

    public void setBottomWrapVisible(boolean visible) {
        wrapVisible = visible;
        refreshAll();
    }

    public final void toggleAllChecked() {
        // XOR with true flips the flag. Only the select-all view and the wrap view are updated;
        // the callback is not told.
        allChecked ^= true;
        updateSelectAllState();
    }

    public void setCheckBoxSelected(boolean selected) {
        allChecked = selected;
        updateSelectAllState();
    }

    public final void updateNotifyTip() {
        if (notifyTipView == null)
            return;
        if (notifyTipVisible) {
            notifyTipView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the tip's space in the layout, while GONE would collapse it.
            notifyTipView.setVisibility(INVISIBLE);
        }
    }

    public final void updateSelectAllState() {
        if (selectAllView != null) {
            selectAllView.setSelected(allChecked);
        }
        if (wrapView != null) {
            wrapView.setVisibility(wrapVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置底部按钮的显示文字
     *
     * @param normalTextRes 未选择时的文字资源
     * @param pluralTextRes 带选择数目的文字资源
     */
    @Override
    public void setConfirmBtnText(int normalTextRes, int pluralTextRes) {
        // Only stores the ids. The text changes on the next updateConfirmButton or
        // updateSubConfirmButton.
        confirmTextResId = normalTextRes;
        confirmPluralResId = pluralTextRes;
    }

    @Override
    public void setConfirmBtnAlwaysEnable(boolean alwaysEnabel) {
        this.confirmAlwaysEnabled = alwaysEnabel;
        // Refreshes only the main button; the sub button picks up the flag on the next refreshAll.
        updateConfirmButton();
    }

    public void setConfirmBtnBg(int bgResId) {
        this.confirmBtn.setBackgroundResource(bgResId);
    }

    /**
     * Shared by every bar that keeps the default. It calls getKey on the item, so a null item
     * cannot be keyed.
     */
    static public KeyExtractor DEFAULT_KEY_EXTRACTOR = new KeyExtractor() {
        @Override
        public Object extractKey(IMultiSelectData orderId) {
            return orderId.getKey();
        }
    };

    public MultiSelectCallback callback;
    @Override
    public void setMultiSelectCallback(MultiSelectCallback callback) {
        this.callback = callback;
    }

    public void setOnInterruptItemClickListener(InterruptListener listener) {
        interruptListener = listener;
    }

    /** The most items the bar may hold (0: no limit). */
    private int maxCountLimit;

    @Override
    public void setMaxCountLimit(int max) {
        maxCountLimit = max;
    }

    public int getMaxCountLimit() {
        return maxCountLimit;
    }

    public void setTopTitleInfo(CharSequence title, CharSequence subTitle) {
        // A null or empty title hides the whole container, and the subtitle is then ignored. A
        // subtitle is shown only alongside a non-empty title.
        if (title != null && title.length() > 0) {
            titleContainer.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
            if (subTitle != null && subTitle.length() > 0) {
                subTitleView.setVisibility(VISIBLE);
                subTitleView.setText(subTitle);
            } else {
                subTitleView.setVisibility(GONE);
            }
        } else {
            titleContainer.setVisibility(GONE);
        }
    }

    public List<IMultiSelectData> getSelectedList() {
        // Returns a new list, so callers cannot reorder or change the bar's selection through it.
        return new ArrayList<>(selectedList);
    }

    @Override
    public boolean isItemSelected(IMultiSelectData selectData) {
        // Selection is judged by key, not by instance, so an equal-keyed copy counts as selected.
        return keyToData.containsKey(keyExtractor.extractKey(selectData));
    }

    @Override
    public void selectItem(IMultiSelectData data, boolean b) {
        // The boolean is ignored; this always tries to add the item.
        addSingleItem(data);
    }
}

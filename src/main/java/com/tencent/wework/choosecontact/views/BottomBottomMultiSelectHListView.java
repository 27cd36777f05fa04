/*
 * Shows the current multi-selection as a horizontal RecyclerView strip, with a confirm button, a
 * secondary confirm button, a checkbox, an optional title row and a tip view around it. Each
 * selection is held twice: selectedList gives the display order and adapter positions, and
 * selectedMap, keyed through keyExtractor, answers membership and finds the stored instance. Add
 * and remove paths change both, rebind the adapter and notify it. An adapter data observer then
 * calls refreshBottomViews, so button text, enabled state and visibility follow the selection
 * count. Only the two-argument constructor inflates and binds the views.
 */
package com.tencent.wework.choosecontact.views;

import android.content.Context;
import android.util.AttributeSet;
import unnamed.RangeCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SafeLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.SelectAdapter;
import unnamed.CheckLayoutParams;
import unnamed.DefaultConfig;
import unnamed.IdRes;
import unnamed.InterruptListener;
import unnamed.ItemSizeConfig;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.MultiSelectCallback;
import unnamed.MultiSelectView;
import unnamed.StringUtils;

public class BottomBottomMultiSelectHListView extends RelativeLayout implements MultiSelectView<ICommonChooseItemData>
{
    /**
     * Items are matched by item.getKey(), so sameness in selectedMap follows that key's equals and
     * hashCode; a null item throws NullPointerException here.
     */
    public static KeyExtractor DEFAULT_KEY_EXTRACTOR = new KeyExtractor()
    {
        @Override
        public Object extractKey(ICommonChooseItemData item)
        {
            return item.getKey();
        }
    };

    /**
     * Set only by the two-argument constructor and used to inflate the layout and build the layout
     * manager.
     */
    public Context context;
    public KeyExtractor keyExtractor = DEFAULT_KEY_EXTRACTOR;
    /**
     * Mirrors selectedList by key; containsItem reads it, and removals use it to swap a caller's
     * instance for the stored one.
     */
    public Map<Object, ICommonChooseItemData> selectedMap = new HashMap<>();
    /**
     * Display order of the strip; adapter click positions index straight into this list.
     */
    public List<ICommonChooseItemData> selectedList = new LinkedList<>();
    public SelectAdapter adapter = new SelectAdapter();
    public MultiSelectCallback multiSelectCallback;
    /**
     * Resource for the plain confirm text; a value of zero or less means no plain text is looked
     * up.
     */
    public int confirmTextResId = DefaultConfig.DEFAULT_CONFIRM_TEXT_RES_ID;
    public TextView confirmBtn;
    public RecyclerView recyclerView;
    public InterruptListener interruptListener;
    public View bottomWrap;
    public View topTitleWrap;
    public TextView topTitle;
    public TextView topSubTitle;
    public TextView subConfirmBtn;
    public TextView bottomCheckBox;
    public View notifyTipView;
    /**
     * Format resource that takes the selection count; it wins over the plain text whenever the
     * count is above zero.
     */
    public int confirmCountTextResId = DefaultConfig.DEFAULT_CONFIRM_TEXT_COUNT_RES_ID;
    public boolean checkBoxSelected = false;
    /**
     * False keeps bottomWrap GONE and shows confirmBtn; true shows bottomWrap and hides
     * confirmBtn, so exactly one of the two is shown.
     */
    public boolean bottomWrapVisible = false;
    public boolean notifyTipVisible = true;
    public int viewType = 0;
    /**
     * One listener is shared by the confirm, sub-confirm and checkbox views and dispatches on the
     * clicked view's id.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == IdRes.CONFIRM_BTN)
            {
                BottomBottomMultiSelectHListView.this.confirmCallback();
            } else if (v.getId() == IdRes.SUB_CONFIRM_BTN)
            {
                BottomBottomMultiSelectHListView.this.subConfirmCallback();
            } else if (v.getId() == IdRes.CHECK_BOX)
            {
                BottomBottomMultiSelectHListView.this.toggleCheckBox();
            }
        }
    };
    /**
     * When true, both confirm buttons stay enabled even with nothing selected.
     */
    public boolean confirmBtnAlwaysEnable = false;

    /**
     * Does not inflate or bind anything, so context and every view field stay null; the view
     * methods below rely on the fields set by the two-argument constructor.
     */
    public BottomBottomMultiSelectHListView(Context context)
    {
        super(context);
    }

    /**
     * Order matters: inflating first lets bindViews find the children, and initViews needs the
     * bound recyclerView and buttons.
     */
    public BottomBottomMultiSelectHListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        inflateLayout();

        bindViews();
        initViews();
    }

    // static accessors used by the inner listeners
    public static void confirmCallbackOf(BottomBottomMultiSelectHListView view)
    {
        view.confirmCallback();
    }

    public static void subConfirmCallbackOf(BottomBottomMultiSelectHListView view)
    {
        view.subConfirmCallback();
    }

    public static void toggleCheckBoxOf(BottomBottomMultiSelectHListView view)
    {
        view.toggleCheckBox();
    }

    public static List<ICommonChooseItemData> getSelectedListOf(BottomBottomMultiSelectHListView view)
    {
        return view.selectedList;
    }

    public static InterruptListener getInterruptListenerOf(BottomBottomMultiSelectHListView view)
    {
        return view.interruptListener;
    }

    public static void refreshBottomViewsOf(BottomBottomMultiSelectHListView view)
    {
        view.refreshBottomViews();
    }

    /**
     * Does nothing while no callback is set.
     */
    public final void confirmCallback()
    {
        if (this.multiSelectCallback != null)
        {
            this.multiSelectCallback.onConfirm();
        }
    }

    /**
     * Reports through onConfirm, the same callback the main confirm button uses.
     */
    public final void subConfirmCallback()
    {
        if (this.multiSelectCallback != null)
        {
            this.multiSelectCallback.onConfirm();
        }
    }

    public final boolean isBottomWrapHidden()
    {
        return !bottomWrapVisible;
    }

    /**
     * Only the local flag and the view change; nothing is reported to the callback, which reads
     * the state through isCheckBoxSelected.
     */
    public final void toggleCheckBox()
    {
        this.checkBoxSelected = !this.checkBoxSelected;

        updateCheckBox();
    }

    /**
     * Also applies bottomWrapVisible, so both the checkbox state and the bottom area visibility
     * are pushed from here; each view is null-checked.
     */
    public final void updateCheckBox()
    {
        if (this.bottomCheckBox != null)
        {
            this.bottomCheckBox.setSelected(this.checkBoxSelected);
        }
        if (this.bottomWrap != null)
        {
            this.bottomWrap.setVisibility(this.bottomWrapVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the tip's space in the layout when it is hidden.
     */
    public final void updateNotifyTip()
    {
        if (this.notifyTipView == null)
        {
            return;
        }
        if (this.notifyTipVisible)
        {
            this.notifyTipView.setVisibility(View.VISIBLE);
        } else
        {
            this.notifyTipView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Also reports onCountChanged, so a single refreshBottomViews reports the count twice. Text
     * choice, e.g. with both resource ids set: count 3 gives the formatted string with 3, count 0
     * gives the plain text; with both ids at zero or below the text is left unchanged.
     */
    public final void updateSubConfirmButton()
    {
        Logger.debug("BottomBottomMultiSelectHListView", "updateSubOkBtnStatus data count: ", selectedList.size(), "view count:", adapter.getItemCount());

        int count = selectedList.size();

        if (this.multiSelectCallback != null)
        {
            this.multiSelectCallback.onCountChanged(count);
        }

        if (confirmBtnAlwaysEnable)
        {
            subConfirmBtn.setEnabled(true);
        } else
        {
            subConfirmBtn.setEnabled(count > 0);
        }

        String btnTxt = null;

        if (confirmTextResId > 0)
        {
            btnTxt = WwUtil.getString(confirmTextResId);
        }

        if (count > 0 && confirmCountTextResId > 0)
        {
            btnTxt = WwUtil.getFormattedString(confirmCountTextResId, count);
        }

        if (!StringUtils.isBlankString(btnTxt))
        {
            subConfirmBtn.setText(btnTxt);
        }
    }

    public final void updateConfirmButton()
    {
        Logger.debug("BottomBottomMultiSelectHListView", "updateOkBtnStatus data count: ", selectedList.size(), "view count:", adapter.getItemCount());

        int count = selectedList.size();

        if (this.multiSelectCallback != null)
        {
            this.multiSelectCallback.onCountChanged(count);
        }

        if (confirmBtnAlwaysEnable)
        {
            confirmBtn.setEnabled(true);
        } else
        {
            confirmBtn.setEnabled(count > 0);
        }

        // The main button is shown only while bottomWrap is hidden, the opposite of bottomWrap's
        // visibility.
        confirmBtn.setVisibility(isBottomWrapHidden() ? View.VISIBLE : View.GONE);

        String btnTxt = null;

        if (confirmTextResId > 0)
        {
            btnTxt = WwUtil.getString(confirmTextResId);
        }

        if (count > 0 && confirmCountTextResId > 0)
        {
            btnTxt = WwUtil.getFormattedString(confirmCountTextResId, count);
        }

        if (!StringUtils.isBlankString(btnTxt))
        {
            confirmBtn.setText(btnTxt);
        }
    }

    /**
     * Runs on every adapter notification through the observer and after each visibility setter,
     * bringing all bottom views in line with the current state.
     */
    public final void refreshBottomViews()
    {
        updateConfirmButton();
        updateSubConfirmButton();
        updateCheckBox();
        updateNotifyTip();
    }

    /**
     * An empty or null title hides the whole title row whatever the subtitle is; an empty subtitle
     * hides only the subtitle line.
     */
    public void setTopTitleInfo(CharSequence title, CharSequence subTitle)
    {
        if (null == title || title.length() <= 0)
        {
            this.topTitleWrap.setVisibility(View.GONE);
            return;
        }
        this.topTitleWrap.setVisibility(VISIBLE);
        this.topTitle.setVisibility(VISIBLE);
        this.topTitle.setText(title);

        if (null == subTitle || subTitle.length() <= 0)
        {
            this.topSubTitle.setVisibility(GONE);
            return;
        }
        this.topSubTitle.setVisibility(VISIBLE);
        this.topSubTitle.setText(subTitle);
    }

    /**
     * Like toggleCheckBox, this updates the view without notifying the callback.
     */
    public void setCheckBoxSelected(boolean ischecked)
    {
        this.checkBoxSelected = ischecked;

        updateCheckBox();
    }

    @Override
    public boolean isCheckBoxSelected()
    {
        return this.checkBoxSelected;
    }

    /**
     * The limit is not stored or enforced.
     */
    @Override
    public void setMaxCountLimit(int maxCountLimit)
    {
    }

    public void setOnInterruptItemClickListener(InterruptListener interruptListener)
    {
        this.interruptListener = interruptListener;
    }

    /**
     * Filters against the existing selection only, so two not-yet-selected items with the same key
     * in one batch both enter the list while the map keeps the later one. Returns false for null
     * input or when every item is already selected.
     */
    @Override
    public boolean addItems(List<ICommonChooseItemData> items)
    {
        List<ICommonChooseItemData> newItems = filterNewItems(items);

        if (newItems == null || newItems.isEmpty())
        {
            return false;
        }

        this.selectedList.addAll(newItems);

        this.selectedMap.putAll(KeyExtractor.toKeyMap(this.keyExtractor, newItems));

        // Notifying the adapter fires the observer, which refreshes the buttons for the new count.
        notifyItemsAdded();

        return true;
    }

    /**
     * The flag is not read: the item is only added, and one already selected stays selected.
     */
    @Override
    public void addItemWithFlag(ICommonChooseItemData item, boolean removeIfExists)
    {
        addSingleItem(item);
    }

    /**
     * Returns false when the item is already selected, since addItems filters it out.
     */
    public final boolean addSingleItem(ICommonChooseItemData data)
    {
        List<ICommonChooseItemData> list = new ArrayList<>(1);

        list.add(data);

        return addItems(list);
    }

    /**
     * Returns null for null input and an empty list when every item is already selected;
     * membership is by key, not instance.
     */
    public final List<ICommonChooseItemData> filterNewItems(List<ICommonChooseItemData> items)
    {
        if (null == items)
        {
            return null;
        }

        List<ICommonChooseItemData> newItems = new ArrayList<>();

        for (ICommonChooseItemData item : items)
        {
            if (this.containsItem(item))
            {
                continue;
            }
            newItems.add(item);
        }

        return newItems;
    }

    /**
     * Rebinds the whole list and scrolls to the end so the newest selection is visible; callers
     * only reach here with a non-empty list, so lastIndex is at least 0.
     */
    public final void notifyItemsAdded()
    {
        this.adapter.bindData(this.selectedList);

        final int lastIndex = this.selectedList.size() - 1;

        this.adapter.notifyDataSetChanged();
        this.recyclerView.scrollToPosition(lastIndex);
    }

    public void inflateLayout()
    {
        // Inflating into this view attaches the children directly, which lets bindViews find them
        // with findViewById.
        LayoutInflater.from(this.context).inflate(LayoutIds.LAYOUT, this);
    }

    /**
     * The confirm, sub-confirm and checkbox views are dereferenced right away, so the layout must
     * contain them; the tip view is null-checked later and may be absent.
     */
    public void bindViews()
    {
        this.confirmBtn = (TextView) findViewById(IdRes.CONFIRM_BTN);
        this.recyclerView = (RecyclerView) findViewById(IdRes.RECYCLER_VIEW);
        this.bottomWrap = findViewById(IdRes.BOTTOM_WRAP);
        this.topTitleWrap = findViewById(IdRes.TOP_TITLE_WRAP);
        this.topTitle = (TextView) findViewById(IdRes.TOP_TITLE);
        this.topSubTitle = (TextView) findViewById(IdRes.TOP_SUB_TITLE);
        this.subConfirmBtn = (TextView) findViewById(IdRes.SUB_CONFIRM_BTN);
        this.bottomCheckBox = (TextView) findViewById(IdRes.CHECK_BOX);

        this.confirmBtn.setOnClickListener(this.onClickListener);
        this.subConfirmBtn.setOnClickListener(this.onClickListener);
        this.bottomCheckBox.setOnClickListener(this.onClickListener);

        this.notifyTipView = findViewById(IdRes.NOTIFY_TIP);
    }

    public final void initViews()
    {
        setupRecyclerView(this.context);

        // Brings the buttons in line with the empty selection: disabled unless always-enable is
        // set.
        refreshBottomViews();

        // Starts with the title row hidden until setTopTitleInfo gets a non-empty title.
        setTopTitleInfo(null, null);
    }

    public void setupRecyclerView(final Context context)
    {
        // Horizontal, non-reversed strip whose default cells are square SIZE by SIZE with a MARGIN
        // gap on the right.
        this.recyclerView.setLayoutManager(new SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams()
            {
                RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();

                lp.height = WwUtil.dimenToPx(ItemSizeConfig.SIZE);
                lp.width = WwUtil.dimenToPx(ItemSizeConfig.SIZE);
                lp.rightMargin = WwUtil.dimenToPx(ItemSizeConfig.MARGIN);

                return lp;
            }

            @Override
            public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp)
            {
                RecyclerView.LayoutParams realLP;

                // A null params object falls back to the square defaults.
                if (lp == null)
                {
                    realLP = generateDefaultLayoutParams();
                } else
                {
                    realLP = super.generateLayoutParams(lp);
                }

                // CheckLayoutParams of type 1 gets content width with the fixed item height and
                // margin; any other params keep the converted values.
                if (lp != null && lp instanceof CheckLayoutParams && ((CheckLayoutParams) lp).type == 1)
                {
                    realLP.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    realLP.height = WwUtil.dimenToPx(ItemSizeConfig.SIZE);
                    realLP.rightMargin = WwUtil.dimenToPx(ItemSizeConfig.MARGIN);
                }

                return realLP;
            }
        });

        this.recyclerView.setAdapter(adapter);

        this.adapter.setOnItemClickListener(new SelectAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int pos, View v)
            {
                // Negative positions are ignored, so a click on a view no longer bound to a
                // position does nothing.
                if (pos < 0)
                {
                    return;
                }

                // Relies on the adapter being bound to selectedList in the same order, so pos maps
                // directly to a selected item.
                ICommonChooseItemData data = getSelectedListOf(BottomBottomMultiSelectHListView.this).get(pos);

                if (getInterruptListenerOf(BottomBottomMultiSelectHListView.this) != null)
                {
                    // Returning true vetoes the click: the item is neither reported nor removed.
                    if (getInterruptListenerOf(BottomBottomMultiSelectHListView.this).onInterrupt(data))
                    {
                        return;
                    }
                }

                if (multiSelectCallback != null)
                {
                    // The callback sees the item before it is removed from the selection.
                    multiSelectCallback.onItemClicked(data);
                }

                removeItem(data);
            }
        });

        // Every kind of adapter notification ends in refreshBottomViews, which is why the add and
        // remove paths never refresh the buttons themselves.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();
                refreshBottomViewsOf(BottomBottomMultiSelectHListView.this);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount)
            {
                super.onItemRangeChanged(positionStart, itemCount);
                refreshBottomViewsOf(BottomBottomMultiSelectHListView.this);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount)
            {
                super.onItemRangeInserted(positionStart, itemCount);
                refreshBottomViewsOf(BottomBottomMultiSelectHListView.this);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount)
            {
                super.onItemRangeRemoved(positionStart, itemCount);
                refreshBottomViewsOf(BottomBottomMultiSelectHListView.this);
            }
        });
    }

    @Override
    public int findPosition(int type, List<ICommonChooseItemData> data, ICommonChooseItemData item)
    {
        // Always -1, whatever the arguments.
        return -1;
    }

    /**
     * Matches by key rather than instance, so a different object with an equal key counts as
     * selected.
     */
    @Override
    public boolean containsItem(ICommonChooseItemData data)
    {
        Object id = this.keyExtractor.extractKey(data);

        return this.selectedMap.containsKey(id);
    }

    @Override
    public void removeItem(ICommonChooseItemData data)
    {
        // Swapping in the stored instance lets indexOf and remove find the object exactly as it
        // sits in the list; a null key leaves the caller's object as is.
        Object key = this.keyExtractor.extractKey(data);

        if (key != null)
        {
            ICommonChooseItemData targetData = this.selectedMap.get(key);

            if (targetData != null)
            {
                data = targetData;
            }
        }

        // Taken before removal so the notification uses the old position.
        final int index = this.selectedList.indexOf(data);

        this.selectedList.remove(data);
        this.selectedMap.remove(key);

        this.adapter.bindData(this.selectedList);

        // A targeted removal needs a valid index and items left; removing the last item, for
        // example index 0 with the list now empty, or an item that was not found, triggers a full
        // refresh.
        if (index >= 0 && !this.selectedList.isEmpty())
        {
            adapter.notifyItemRemoved(index);
        } else
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeItems(List<ICommonChooseItemData> items)
    {
        // Collects runs of adjacent pre-removal positions so the adapter gets one range
        // notification per run.
        List<RangeCompat<Integer>> rangeList = new ArrayList<>();

        // Each item is replaced by the stored instance for its key, so list removal matches the
        // selected object even when the caller passes a different instance with the same key.
        List<ICommonChooseItemData> targets = new ArrayList<>();

        for (ICommonChooseItemData item : items)
        {
            ICommonChooseItemData stored = item == null ? null : this.selectedMap.get(this.keyExtractor.extractKey(item));
            targets.add(stored != null ? stored : item);
        }

        for (final ICommonChooseItemData item : targets)
        {
            // Positions are from the list before any removal, since removeAll runs only after this
            // loop.
            final int index = this.selectedList.indexOf(item);

            if (index < 0)
            {
                continue;
            }

            final Integer nextIndex = index + 1, preIndex = index - 1;

            boolean isAdded = false;

            // try to join an adjacent range
            for (RangeCompat<Integer> range : rangeList)
            {
                // An index touching a range joins it. E.g. indexes 2, 3, 5 give [2,3] and [5,5];
                // in the order 2, 4, 3 they give [2,3] and [4,4], which stay separate because
                // ranges are never merged with each other.
                if (range.contains(preIndex) || range.contains(index) || range.contains(nextIndex))
                {
                    range.extendSelf(index);
                    isAdded = true;
                    break;
                }
            }

            // no adjacent range, so create a new one
            if (!isAdded)
            {
                rangeList.add(RangeCompat.create(index, index));
            }
        }

        // Removes every list element equal to any target in a single pass.
        this.selectedList.removeAll(targets);

        // Map entries are removed by the keys of the caller's items; nulls are skipped.
        for (ICommonChooseItemData item : items)
        {
            if (item == null)
            {
                continue;
            }
            Object key = this.keyExtractor.extractKey(item);
            this.selectedMap.remove(key);
        }

        this.adapter.bindData(this.selectedList);

        // Nothing found, or an emptied list, falls back to a full refresh instead of range
        // notifications.
        if (!rangeList.isEmpty() && !this.selectedList.isEmpty())
        {
            // notify from the highest position down so earlier removals don't shift later ones
            Collections.sort(rangeList, new Comparator<RangeCompat<Integer>>()
            {
                @Override
                public int compare(RangeCompat<Integer> left, RangeCompat<Integer> right)
                {
                    // Sorts by lower bound, highest first.
                    return right.getLower().compareTo(left.getLower());
                }
            });

            for (RangeCompat<Integer> range : rangeList)
            {
                final int lower = range.getLower();
                final int upper = range.getUpper();
                // Inclusive bounds, so a range [2,3] removes 2 items.
                final int size = upper - lower + 1;

                this.adapter.notifyItemRangeRemoved(lower, size);
            }
        } else
        {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMultiSelectCallback(MultiSelectCallback callback)
    {
        this.multiSelectCallback = callback;
    }

    /**
     * Returns a copy; changing it does not change the selection.
     */
    public List<ICommonChooseItemData> getSelectedList()
    {
        return new ArrayList<>(this.selectedList);
    }

    public void setBottomWrapVisible(boolean visible)
    {
        this.bottomWrapVisible = visible;
        refreshBottomViews();
    }

    public void setBottomCheckboxTips(int resId)
    {
        // Zero is treated as "no text" and leaves the current label.
        if (resId == 0)
        {
            return;
        }
        bottomCheckBox.setText(resId);
    }

    public void setBottomCheckboxStrTips(String text)
    {
        if (text != null)
        {
            bottomCheckBox.setText(text);
        }
    }

    /**
     * Only stores the ids; the button text changes on the next refreshBottomViews.
     */
    @Override
    public void setConfirmBtnText(int textResId, int countResId)
    {
        this.confirmTextResId = textResId;
        this.confirmCountTextResId = countResId;
    }

    public void setConfirmBtnBg(int resId)
    {
        this.confirmBtn.setBackgroundResource(resId);
    }

    /**
     * Applies at once to the main button only; the sub-confirm button picks up the flag on the
     * next refresh.
     */
    @Override
    public void setConfirmBtnAlwaysEnable(boolean alwaysEnable)
    {
        this.confirmBtnAlwaysEnable = alwaysEnable;
        updateConfirmButton();
    }

    public void setBottomNotifyTipVisible(boolean visible)
    {
        this.notifyTipVisible = visible;
        refreshBottomViews();
    }

    /**
     * Only forwards the value; no adapter notification is made here.
     */
    public void setViewType(int type)
    {
        this.viewType = type;
        if (this.adapter != null)
        {
            this.adapter.setViewType(type);
        }
    }

    public int getViewType()
    {
        return this.viewType;
    }

    /**
     * Defines what makes two items the same selection; toKeyMap returns null for a null list,
     * skips null items, and with duplicate keys keeps the later item.
     */
    public abstract static class KeyExtractor
    {
        public abstract Object extractKey(ICommonChooseItemData item);

        public static Map<Object, ICommonChooseItemData> toKeyMap(KeyExtractor extractor, List<ICommonChooseItemData> items)
        {
            if (null == items)
            {
                return null;
            }

            Map<Object, ICommonChooseItemData> map = new HashMap<>();

            for (ICommonChooseItemData item : items)
            {
                if (item == null)
                {
                    continue;
                }
                Object key = extractor.extractKey(item);
                map.put(key, item);
            }

            return map;
        }
    }
}

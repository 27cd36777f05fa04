/*
 * Keeps the current multi-contact selection for a picker and shows it as a horizontal RecyclerView
 * strip, with a confirm button and an arrow that opens the full selected list. Items arrive
 * through setItemSelected or containsAllItems, which append them to selectedList and index them in
 * selectedMap by a key from the active KeyExtractor. Removals go through toggleSelection or
 * removeSelectedItems, which keep both structures in step. Each change rebinds the
 * SelectedListAdapter and notifies it, and an observer on that adapter turns each notification
 * into a refresh of the confirm button's text and enabled state and of the arrow, reporting counts
 * to MultiSelectCallback2. setSelectSence should be called before items are added, because map
 * keys are computed with whichever extractor is active at that moment.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import unnamed.RangeCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ContactNavigator;
import unnamed.ContactSelectView;
import unnamed.DialogUtil;
import unnamed.DimenRes;
import unnamed.IdRes;
import unnamed.InterruptClickListener;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.MultiSelectCallback2;
import unnamed.OnItemClickListener;
import unnamed.PhoneNumbers;
import unnamed.ContactLayoutParams;
import unnamed.SelectedListAdapter;
import unnamed.StringRes;

public class CommonMultiContactSelectHListView extends RelativeLayout implements ContactSelectView {

    /**
     * Holds the strip of selected avatars that initRecyclerView configures and that
     * updateArrowVisibility probes for scrollability.
     */
    public RecyclerView recyclerView;

    private View showSelectContactArrow;

    /**
     * Default key is the item's hashCode, so two distinct items with equal hash codes count as one
     * selection and filterNewItems drops the second.
     */
    private static KeyExtractor itemIdKey = new KeyExtractor() {
        @Override
        Object extractKey(IContactItem item) {
            return item.hashCode();
        }
    };

    /**
     * Key for the phone selection modes: the phone string passed through stripNonDialChars and
     * then normalize, so entries that reduce to the same string are treated as one selection.
     */
    private static KeyExtractor phoneKey = new KeyExtractor() {
        @Override
        Object extractKey(IContactItem item) {
            return PhoneNumbers.normalize(PhoneNumbers.stripNonDialChars(item.getPhone()));
        }
    };

    /**
     * Chosen by setSelectSence; isSelected, toggleSelection, removeSelectedItems and buildKeyMap
     * all key selectedMap through it.
     */
    private KeyExtractor keyExtractor = itemIdKey;

    private TextView selectButtonOk;

    /**
     * Ordered selection that the adapter displays; after bindSelectedList this is the caller's own
     * list object.
     */
    private List<IContactItem> selectedList;

    /**
     * Index from extractor key to selected item, used for membership checks; it has to hold the
     * same items as selectedList for isSelected to agree with what is shown.
     */
    private Map<Object, IContactItem> selectedMap;

    private SelectedListAdapter adapter;

    private int selectMode;

    private MultiSelectCallback2 multiSelectCallback;

    private int okTextRes;

    private int okTextCountRes;

    /**
     * Set once any item whose type is not 1 is added; nothing in this class resets it, and
     * updateArrowVisibility keeps the arrow hidden while it is false.
     */
    private boolean hasNonUserItem;

    /**
     * Set by setSelectedListBtShow; while false the arrow stays hidden however the strip scrolls.
     */
    private boolean selectedListVisible;

    private ICommonStringCallback changeListener;

    /**
     * When true, refreshOkBtnStatus keeps the button enabled even with nothing selected.
     */
    private boolean confirmBtnAlwaysEnable;   //是否始终支持确定发送

    public CommonMultiContactSelectHListView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view, wires the arrow and the confirm button, then configures
     * the RecyclerView; the adapter is created first because initRecyclerView attaches it and
     * registers the observer on it.
     */
    public CommonMultiContactSelectHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedMap = new HashMap<Object, IContactItem>();
        selectedList = new LinkedList<IContactItem>();
        adapter = new SelectedListAdapter();
        selectMode = 0;
        okTextRes = StringRes.select_ok;
        okTextCountRes = StringRes.select_ok_with_count;
        hasNonUserItem = false;
        selectedListVisible = true;
        confirmBtnAlwaysEnable = false;

        LayoutInflater.from(context).inflate(LayoutRes.common_multi_contact_select_hlist, this);

        selectButtonOk = (TextView) findViewById(IdRes.select_button_ok);
        recyclerView = (RecyclerView) findViewById(IdRes.selected_list_recycler_view);

        showSelectContactArrow = findViewById(IdRes.show_select_contact_arrow);
		showSelectContactArrow.setOnClickListener(v -> onSelectedArrowClick(v));

        // Counts what the adapter holds: above 50 items, for example 51, a dialog carrying the
        // count is shown first and onConfirm runs only on the positive button; 50 or fewer confirm
        // at once. Nothing happens while no callback is set.
        selectButtonOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(multiSelectCallback != null){
                    final int selectCount = adapter.getItemCount();
                    if(selectCount > 50){
                        final String title = WwUtil.getString(StringRes.dialog_ok);
                        final String message = WwUtil.getFormattedString(StringRes.select_count_confirm_tip, selectCount);

                        DialogUtil.showDialog(getContext(), null, message, title, WwUtil.getString(StringRes.dialog_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(which == DialogInterface.BUTTON_POSITIVE){
                                    multiSelectCallback.onConfirm();
                                }
                            }
                        });
                        return ;
                    }

                    multiSelectCallback.onConfirm();
                }
            }
        });

        initRecyclerView(context);
    }

	/**
	 * Gives the callback a function that removes whatever the full-list screen reports back; the
	 * callback has to be set before the arrow is clicked, since it is called without a null check.
	 */
	private void onSelectedArrowClick(View v) {
		multiSelectCallback.onShowSelectedList(selected -> removeSelectedItems((List<? extends IContactItem>) selected));
	}

	@Override
    public boolean isSingleSelectMode(){
	    return false;
    }

	public int getViewType() {
		return 0;
	}

	public void setViewType(int viewType) {

	}

    /**
     * Adds items despite its name. filterNewItems drops those already selected, and the rest are
     * appended in order, indexed, refreshed and scrolled to. Returns true only when at least one
     * new item was added; null input, empty input or input that is all already selected returns
     * false and changes nothing.
     */
    @Override
    public boolean containsAllItems(List<? extends IContactItem> items) {
        items = filterNewItems(items);

        if (items != null && !items.isEmpty()) {

            // The scan runs only while the flag is still false; one item of a type other than 1
            // sets it for good.
            if(!hasNonUserItem){
                boolean itemOk = true;
                for(IContactItem searchDepartmentItem: items){
                    if(searchDepartmentItem.getType() != 1){
                        itemOk = false;
                        break;
                    }
                }

                if(!itemOk){
                    hasNonUserItem = true;
                }
            }

            selectedList.addAll(items);
            selectedMap.putAll(KeyExtractor.buildKeyMap(keyExtractor, items));
            updateListAndScroll();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the given items and notifies the adapter with as few range events as it can build.
     * Positions are read before removal. A position that is inside an existing range, or next to
     * one, is merged into it through extendSelf; any other position starts a one-item range.
     */
    @Override
    public void removeSelectedItems(List<? extends IContactItem> items) {

        List<RangeCompat> rangeList = new ArrayList<RangeCompat>();

        for(IContactItem item : items){
            int pos = selectedList.indexOf(item);
            if(pos >= 0){

                boolean mergeOk = false;

                Integer posPlus = pos + 1;
                Integer posMinus = pos - 1;
                for(RangeCompat range : rangeList){
                    if(range.contains(posMinus) || range.contains(Integer.valueOf(pos)) || range.contains(posPlus)){
                        range.extendSelf(pos);
                        mergeOk = true;
                        break;
                    }
                }

                if(!mergeOk){
                    rangeList.add(RangeCompat.create(Integer.valueOf(pos), Integer.valueOf(pos)));
                }
            }
        }

        // Items that are not in the list are ignored by removeAll; null entries skip the map step,
        // so extractKey is never called with null.
        selectedList.removeAll(items);
        for(IContactItem item: items){
            if(item == null){
                continue;
            }

            selectedMap.remove(keyExtractor.extractKey(item));
        }
        adapter.bindData(selectedList);
        // Falls back to a full refresh when no item was found or the list is now empty.
        if(rangeList.isEmpty() || selectedList.isEmpty()){
            adapter.notifyDataSetChanged();
        }else {
            // Notify from the highest range down so earlier positions are still valid.
            Collections.sort(rangeList, (a, b) -> Integer.compare((Integer) b.getLower(), (Integer) a.getLower()));
            for(RangeCompat range : rangeList){
                int position = (Integer) range.getLower();
                // Ranges are inclusive, so lower 4 and upper 6 report 3 items removed starting at
                // 4.
                int itemCount = (Integer) range.getUpper() - position + 1;
                adapter.notifyItemRangeRemoved(position, itemCount);
            }
        }

    }

    /**
     * Membership is decided by extractor key, not by object identity, so in phone mode a different
     * item with the same processed number counts as selected.
     */
    @Override
    public boolean isSelected(IContactItem item) {
        return selectedMap.containsKey(keyExtractor.extractKey(item));
    }

    /**
     * Applies only to search type 104: finds the first non-null entry that matches item. That
     * entry's index is returned unless it is type 1 or has source 1, which gives -2; no match, or
     * any other search type, gives -1. Example: a type 2 match at index 3 with no source info
     * returns 3.
     */
    @Override
    public int findInsertIndex(int oriSearchType, List<? extends IContactItem> items, IContactItem item) {

        if(104 == oriSearchType){
            final int count = items.size();
            for(int index = 0; index != count; ++index){
                IContactItem itemPrevious = items.get(index);

                if(itemPrevious == null || !itemPrevious.matches(item)){
                    continue;
                }

                //如果是用户或者手机本地联系人
                if (1 == itemPrevious.getType() || (null != itemPrevious.getSourceInfo() && 1 == itemPrevious.getSourceInfo().getSource())) {
                    return -2;  //已经存在
                }

                return index;
            }
        }

        return -1;
    }

    /**
     * Flags non-user items, then adds. In phone modes an already-selected number returns at once.
     * Otherwise the hint string is searched asynchronously: the first non-null user found is added
     * as a contact item in place of the original, and an error or empty result adds the original.
     * A result holding only null users adds nothing.
     */
    @Override
    public void setItemSelected(final IContactItem item, boolean refreshUIChecked) {
        if (item.getType() != 1) {
            hasNonUserItem = true;
        }

        if (isPhoneSelectMode()) {

            if (isSelected(item)) {
                return;
            }

            // The callback adds through containsAllItems, which filters again, so an item selected
            // while the search ran is not added twice.
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().SearchUserByMobileNumber((String) item.getHint(), 1, new IGetUserByIdCallback() {

                @Override
                public void onResult(int errCode, User[] users) {
                    if (errCode == 0 && users != null && users.length > 0) {
                        for (User user : users) {
                            if (user == null) {
                                continue;
                            }

                            IContactItem resItem = ContactNavigator.getInstance().initContactItem(1, user, false);
                            addSingleItem(resItem);
                            break;
                        }
                    } else {
                        addSingleItem(item);
                    }
                }
            });

        } else {
            addSingleItem(item);
        }
    }

    /**
     * Adopts the given list itself, so later additions and removals here change the caller's list;
     * the map is rebuilt from it with the current extractor.
     */
    @Override
    public void bindSelectedList(List<IContactItem> list) {
        selectedList = list;
        selectedMap.clear();
        selectedMap.putAll(KeyExtractor.buildKeyMap(keyExtractor, list));
        adapter.bindData(selectedList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearSelection() {
        selectedList.clear();
        selectedMap.clear();
        adapter.bindData(selectedList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public TextView getSelectButtonOk() {
        return selectButtonOk;
    }

    /**
     * Returns a snapshot, so callers cannot change the selection through it.
     */
    @Override
    public List<IContactItem> getSelectedList() {
        return new ArrayList<IContactItem>(selectedList);
    }

    @Override
    public View getShowSelectContactArrow() {
        return showSelectContactArrow;
    }

    @Override
    public void setMaxCountLimit(int maxCountLimit) {

    }

    public void setWxInviteMode(boolean wxInviteMode) {

    }

    public void setOnInterruptItemClickListener(InterruptClickListener interruptClickListener) {

    }

    @Override
    public void setMainOkButtonDefaultVisible(boolean visible) {

    }

    public void setBottomWrapVisible(boolean visible) {

    }

    public void setBottomNotifyTipVisible(boolean visible) {

    }

    public void setCheckBoxSelected(boolean selected) {

    }

    /** This bar has no check box: never checked. */
    @Override
    public boolean isSelectionEmpty() {
        return false;
    }

    /**
     * Only ever removes. The key looks up the stored instance, so an item built elsewhere with the
     * same key removes the copy held here. A found position gives one notifyItemRemoved; an
     * unknown item or an emptied list forces a full refresh.
     */
    @Override
    public void toggleSelection(IContactItem item_trigger) {
        IContactItem item = item_trigger;

        Object key = keyExtractor.extractKey(item);

        if(key != null){
            IContactItem itemRemove = selectedMap.get(key);

            if(itemRemove != null){
                item = itemRemove;
            }
        }

        int pos = selectedList.indexOf(item);

        selectedList.remove(item);
        selectedMap.remove(key);
        adapter.bindData(selectedList);
        if(pos < 0 || selectedList.isEmpty()){
            adapter.notifyDataSetChanged();
        } else{
            adapter.notifyItemRemoved(pos);
        }
    }

    /**
     * Wraps one item so that single additions share the duplicate filtering and refresh path of
     * containsAllItems.
     */
    private void addSingleItem(IContactItem item) {
        List<IContactItem> items = new ArrayList<IContactItem>(1);
        items.add(item);
        containsAllItems(items);
    }

    private void updateArrowVisibility(){
        // The arrow shows only when a non-user item has been selected, the
        // selected list is enabled, and the strip can scroll either way.
        final boolean bHasNonUserItem = hasNonUserItem;
        final boolean bSelectedListVisible = selectedListVisible;

        if(!bHasNonUserItem || !bSelectedListVisible){
            showSelectContactArrow.setVisibility(GONE);
            return ;
        }

        //实时更新左右箭头
        if(recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1)){
            showSelectContactArrow.setVisibility(VISIBLE);
        }else{
            showSelectContactArrow.setVisibility(GONE);
        }
    }

    /**
     * Returns a new list, in the same order, of the items whose keys are not yet in selectedMap;
     * null input gives null. Repeats within items itself are kept, because the map changes only
     * after filtering, and putAll then keeps the last of them.
     */
    private List<IContactItem> filterNewItems(List<? extends IContactItem> items) {
        if (items == null) {
            return null;
        }

        List<IContactItem> newItems = new ArrayList<IContactItem>();
        for (IContactItem r : items) {
            if (isSelected(r)) {
                continue;
            }

            newItems.add(r);
        }

        return newItems;
    }

    /**
     * Sets up a horizontal layout manager that sizes children from dimension resources, attaches
     * the adapter, turns item clicks into removals, and registers the observer that keeps the
     * confirm button in step.
     */
    private void initRecyclerView(final Context context) {
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        // Default children are square avatars of one dimension with a right
                        // margin.
                        RecyclerView.LayoutParams defaultParams = super.generateDefaultLayoutParams();
                        defaultParams.height = WwUtil.getDimensionPixelSize(DimenRes.selected_avatar_size);
                        defaultParams.width = WwUtil.getDimensionPixelSize(DimenRes.selected_avatar_size);
                        defaultParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes.selected_avatar_margin_right);
                        return defaultParams;
                    }

                    @Override
                    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
                        RecyclerView.LayoutParams defaultParams;
                        // Null params fall back to the square defaults; anything else is converted
                        // by the superclass.
                        if (lp == null) {
                            defaultParams = generateDefaultLayoutParams();
                        }else {
                            defaultParams = super.generateLayoutParams(lp);
                        }

                        // ContactLayoutParams with layoutType 1 get content width but the avatar
                        // height and margin.
                        if (lp != null && lp instanceof ContactLayoutParams && ((ContactLayoutParams) lp).layoutType == 1) {
                            defaultParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; //返回布局时需要自己设置宽高，否则计算方式有误
                            defaultParams.height = WwUtil.getDimensionPixelSize(DimenRes.selected_avatar_size);
                            defaultParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes.selected_avatar_margin_right);
                        }

                        return defaultParams;
                    }

                    @Override
                    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                        // An IndexOutOfBoundsException during layout is logged and swallowed, so
                        // that layout pass ends early instead of crashing.
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            Logger.error("CommonMultiContactSelectHListView", "err=" + e.getMessage());
                        }
                    }
                });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // Negative positions are ignored; the callback hears of the removal before
                // toggleSelection changes the list.
                if (pos < 0) {
                    return;
                }

                IContactItem itemTrigger = selectedList.get(pos);
                if(multiSelectCallback != null){
                    multiSelectCallback.onItemRemoved(itemTrigger);
                }
                toggleSelection(itemTrigger);
            }
        });

        // Full refreshes and range removals refresh both the button state and the sub count, so
        // onSelectedCountChanged fires twice for them; changes and insertions refresh only the
        // button. changeListener hears only full refreshes, with code 0 and an empty string.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                refreshAllOkBtnStatus();

                if(changeListener != null){
                    changeListener.onResult(0, "");
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);

                refreshOkBtnStatus();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                refreshOkBtnStatus();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);

                refreshAllOkBtnStatus();
            }
        });
    }

    /**
     * Types 104 and 107 switch the key to phone numbers and make setItemSelected look users up by
     * number.
     */
    private boolean isPhoneSelectMode() {
        return 104 == selectMode || 107 == selectMode;
    }

    /**
     * Only stores the resources; the text changes at the next refresh.
     */
    @Override
    public void setConfirmBtnText(int okTextRes, int okTextCountRes) {
        this.okTextRes = okTextRes;
        this.okTextCountRes = okTextCountRes;
    }

    @Override
    public void setSelectButtonOk(String okMsg) {
        selectButtonOk.setText(okMsg);
    }

    public void setTopTitleInfo(CharSequence title, CharSequence subTitle) {

    }

    @Override
    public void setSelectSence(int selectType) {
        selectMode = selectType;

        if (isPhoneSelectMode()) {
            keyExtractor = phoneKey;

        } else {
            keyExtractor = itemIdKey;
        }
    }

    @Override
    public void setSelectedListBtShow(boolean isShow) {
        selectedListVisible = isShow;
    }

    @Override
    public void setContactChangeListener(ICommonStringCallback callback) {
        this.changeListener = callback;
    }

    @Override
    public void setMultiSelectCallback(MultiSelectCallback2 callback) {
        this.multiSelectCallback = callback;
    }

    public void setMinCountLimit(int minCountLimit) {

    }

    @Override
    public void setFixedSelectedList(long[] fixedRealVids, long[] fixedRealPhoneIDs) {
        adapter.setFixedSelectedList(fixedRealVids, fixedRealPhoneIDs);
    }

    @Override
    public void setConfirmBtnBg(int resid) {
        selectButtonOk.setBackgroundResource(resid);
    }

    /**
     * Enabling takes effect at once; disabling waits for the next refresh, which then enables the
     * button only for a non-empty selection.
     */
    @Override
    public void setConfirmBtnAlwaysEnable(boolean enable) {
        this.confirmBtnAlwaysEnable = enable;
        if(enable){
            selectButtonOk.setEnabled(true);
        }
    }

    /**
     * Only reached after items were appended, so the last position is at least 0 and the newest
     * selection is scrolled into view.
     */
    private void updateListAndScroll(){
        //刷新数据列表
        adapter.bindData(selectedList);

        //最后一个位置,用于移动到当前选中的项
        int adapterLastPosition = selectedList.size() - 1;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapterLastPosition);
    }

    /**
     * Reports the count, then sets the enabled state and the text: with 0 selected the plain
     * okTextRes string, otherwise okTextCountRes formatted with the count, for example 3. The
     * arrow check is posted 50 ms later so that it reads the strip's scroll extent after the new
     * data has been laid out.
     */
    private void refreshOkBtnStatus(){
        Logger.info("CommonMultiContactSelectHListView", "updateOkBtnStatus data count: ", selectedList.size(), "view count:", adapter.getItemCount());

        final int selectedCount = selectedList.size();
        if(multiSelectCallback != null){
            multiSelectCallback.onSelectedCountChanged(selectedCount);
        }

        if(confirmBtnAlwaysEnable){
            selectButtonOk.setEnabled(true);
        }else{
            selectButtonOk.setEnabled(selectedCount > 0);
        }

        final String selectDoneString = WwUtil.getString(okTextRes);
        String okString = selectDoneString;
        if(selectedCount > 0){
            okString = WwUtil.getFormattedString(okTextCountRes, selectedCount);
        }

        selectButtonOk.setText(okString);

        recyclerView.postDelayed( () -> updateArrowVisibility(), 50);

    }

    /**
     * Only reports the count to the callback, without touching the button.
     */
    private void refreshSubOkBtnStatus(){
        Logger.info("CommonMultiContactSelectHListView", "updateSubOkBtnStatus data count: ", selectedList.size(), "view count:", adapter.getItemCount());

        final int selectedCount = selectedList.size();
        if(multiSelectCallback != null){
            multiSelectCallback.onSelectedCountChanged(selectedCount);
        }
    }

    private void refreshAllOkBtnStatus(){
        refreshOkBtnStatus();
        refreshSubOkBtnStatus();
    }

    /**
     * Strategy for the selection key; buildKeyMap returns null for a null list, skips null items,
     * and keeps the last item when two share a key.
     */
    private static abstract class KeyExtractor {
        abstract Object extractKey(IContactItem item);

        static Map<Object, IContactItem> buildKeyMap(KeyExtractor keyExtractor, List<? extends IContactItem> items) {
            if (items == null) {
                return null;
            }

            Map<Object, IContactItem> itemMap = new HashMap<Object, IContactItem>();
            for (IContactItem item : items) {
                if (item == null) {
                    continue;
                }
                itemMap.put(keyExtractor.extractKey(item), item);
            }

            return itemMap;
        }
    }
}

/*
 * A horizontal strip of selected contacts with confirm buttons, an optional bottom check box and
 * an optional title bar. Selections are held twice: selectedItems keeps display order and backs
 * the SelectedListAdapter, while keyedItems maps a key from keyFunction to each item for fast
 * membership tests, so every mutator updates both before notifying the adapter. Adapter
 * notifications reach the registered data observer, which re-runs refreshButtons so the button
 * texts and enabled states follow the selection. In select scenes 104 and 107 items are keyed by
 * phone or id instead of hash code, and an item added without a user triggers an asynchronous
 * lookup by mobile number that later swaps the placeholder for the found user.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import unnamed.RangeCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SafeLinearLayoutManager;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import unnamed.SelectedListAdapter;
import unnamed.ContactSelectView;
import unnamed.DimenRes11;
import unnamed.IdRes9;
import unnamed.InterruptClickListener;
import unnamed.ContactLayoutParams;
import unnamed.LayoutRes11;
import unnamed.Logger3;
import unnamed.MultiSelectCallback2;
import unnamed.OnItemClickListener;
import unnamed.PhoneNumbers;
import unnamed.StringRes13;
import unnamed.StringUtil;

public class InviteMultiContactSelectHListView extends RelativeLayout implements ContactSelectView {

    public TextView checkBoxView;
    public TextView okButton;
    public TextView subOkButton;
    public TextView titleText;
    public TextView subtitleText;
    public RecyclerView recyclerView;
    public View bottomNotifyTip;
    public View topTitleContainer;
    public View bottomWrapView;
    public ICommonStringCallback contactChangeListener;
    public MultiSelectCallback2 multiSelectCallback;
    /**
     * Starts with hash-code keys; setSelectSence switches the function, and keys already in
     * keyedItems stay as the earlier function made them.
     */
    public ItemKeyFunction keyFunction = hashCodeKeyFunction;
    public Context context;
    public int countTextResId;
    public InterruptClickListener interruptItemClickListener;
    public boolean confirmBtnAlwaysEnable;
    public int emptyTextResId;
    public int minCountLimit;
    /**
     * Forwarded to the adapter by setViewType; the view itself only stores and returns it.
     */
    public int viewType;
    
    public boolean bottomNotifyTipVisible;
    public boolean bottomWrapVisible;
    public boolean mainOkButtonVisible;
    public boolean checkBoxSelected;
    /**
     * Key to item for the current selection; isSelected and toggleSelection look here, so it must
     * be kept in step with selectedItems.
     */
    public Map<Object, IContactItem> keyedItems = new HashMap();
    /**
     * Display order of the selection; new items go to the end and the strip scrolls to the last
     * position after an add.
     */
    public List<IContactItem> selectedItems = new LinkedList();
    public SelectedListAdapter selectedAdapter = new SelectedListAdapter();
    public int selectScene = 0;
    /**
     * Dispatches by view id, so the same listener instance is attached to the ok button, the sub
     * ok button and the check box in bindViews.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == IdRes9.okButton) {
                InviteMultiContactSelectHListView.onOkButtonClicked(InviteMultiContactSelectHListView.this);
            } else if (id == IdRes9.subOkButton) {
                InviteMultiContactSelectHListView.onSubOkButtonClicked(InviteMultiContactSelectHListView.this);
            } else if (id == IdRes9.checkBox) {
                InviteMultiContactSelectHListView.onBottomCheckBoxClicked(InviteMultiContactSelectHListView.this);
            }
        }
    };

    public InviteMultiContactSelectHListView(Context context)
    {
        this(context, null);
    }

    public InviteMultiContactSelectHListView(Context context, AttributeSet attrs)
    {
        // Field initializers, including keyedItems, selectedAdapter and buttonClickListener, have
        // run by the time the body below executes, which bindViews and setupRecyclerView depend
        // on.
        super(context, attrs);
        this.interruptItemClickListener = null;
        // With the default of 1 the main ok button stays disabled until at least one item is
        // selected, unless confirmBtnAlwaysEnable is set.
        this.minCountLimit = 1;
        this.emptyTextResId = StringRes13.selectOk;
        this.countTextResId = StringRes13.selectOkWithCount;
        this.checkBoxSelected = false;
        this.bottomWrapVisible = false;

        this.mainOkButtonVisible = true;
        this.bottomNotifyTipVisible = true;
        this.confirmBtnAlwaysEnable = false;
        this.context = context;
        this.viewType = 0;
        // Order matters: findViewById in bindViews finds nothing until the layout is inflated, and
        // initView dereferences the recycler view and buttons that bindViews assigns.
        inflateLayout();
         bindViews();
        initView();
     }

    /**
     * The main and sub ok buttons both end here in onConfirm; which button was pressed is not
     * passed on.
     */
    public final void confirmOkSelection() {
        if (this.multiSelectCallback != null) {
            this.multiSelectCallback.onConfirm();
        }
    }

    public final void confirmSubSelection() {
        if (this.multiSelectCallback != null) {
            this.multiSelectCallback.onConfirm();
        }
    }

    @Override
    public boolean containsAllItems(List<? extends IContactItem> items) {
        List<IContactItem> newItems = filterNotSelected(items);
        if ((newItems == null) || (newItems.isEmpty())) {
            return false;
        }
        this.selectedItems.addAll(newItems);

        // Keys come from the current keyFunction, so in the special scenes two distinct objects
        // with the same normalized phone collapse to one key.
        Map<Object, IContactItem> newKeyedItems = ItemKeyFunction.buildKeyMap(this.keyFunction, newItems);
        this.keyedItems.putAll(newKeyedItems);

        refreshAdapterData();

        return true;
    }

    /**
     * Returns null for null input and otherwise a new list, possibly empty, of the items whose key
     * is absent from keyedItems; order is preserved.
     */
    public final List<IContactItem> filterNotSelected(List<? extends IContactItem> newItems) {

        if (newItems == null) {
            return null;
        }
        ArrayList<IContactItem> notSelectedItems = new ArrayList<>();
        for (IContactItem item : newItems) {
            if (!isSelected(item)) {
                notSelectedItems.add(item);
            }
        }
        return notSelectedItems;
    }

    @Override
    public int findInsertIndex(int scene, List<? extends IContactItem> items, IContactItem newItem) {
        int index = -1;
        if (104 == scene) {
            int size = items.size();
            // Stops at the first match, so later matching items are never looked at.
            for (int i = 0; i != size; i++) {
                IContactItem contactItem = items.get(i);
                if ((contactItem == null) || (!contactItem.matches(newItem))) {
                    continue;
                }
                if (1 == contactItem.getType()) {
                    index = -2;
                    break;
                }
                if ((contactItem.getSourceInfo() != null) && (1 == contactItem.getSourceInfo().getSource())) {
                    index = -2;
                    break;
                }
                index = i;
                break;
            }
        }
        return index;
    }

    public void inflateLayout() {
        LayoutInflater.from(this.context).inflate(LayoutRes11.inviteMultiContactSelectHList, this);
    }

    public final void initView()
    {
        setupRecyclerView(this.context);
        refreshButtons();
        setTopTitleInfo(null, null);
    }

    public final boolean isOkButtonVisible() {
        // The main ok button hides while the bottom wrap is shown; for example mainOkButtonVisible
        // true and bottomWrapVisible true gives GONE.
        return (this.mainOkButtonVisible) && (!this.bottomWrapVisible);
    }

    /**
     * These static helpers let the anonymous listeners reach instance members of the enclosing
     * view.
     */
    public static void onBottomCheckBoxClicked(InviteMultiContactSelectHListView instance) {
        instance.toggleCheckBox();
    }

    public static void onOkButtonClicked(InviteMultiContactSelectHListView instance) {
        instance.confirmOkSelection();
    }

    public static void onSubOkButtonClicked(InviteMultiContactSelectHListView instance) {
        instance.confirmSubSelection();
    }

    /**
     * Rebinds the whole list and scrolls to its last index so the item just appended is brought
     * into view; notifyDataSetChanged also drives the observer, which refreshes the buttons and
     * fires the contact change listener.
     */
    public final void refreshAdapterData() {
        this.selectedAdapter.bindData(this.selectedItems);

        int positionToScrollTo = this.selectedItems.size() - 1;
        this.selectedAdapter.notifyDataSetChanged();

        this.recyclerView.scrollToPosition(positionToScrollTo);
    }

    /**
     * Both ok-button updates run here, and each reports the count to multiSelectCallback, so one
     * refresh calls onSelectedCountChanged twice with the same value.
     */
    public final void refreshButtons() {
        updateOkButton();
        updateSubOkButton();
        updateCheckBoxState();
        updateBottomTipVisibility();
    }

    public void setupRecyclerView(Context context) {
        // Orientation 0 is horizontal and the layout is not reversed, so items run left to right
        // with the newest at the right end.
        this.recyclerView.setLayoutManager(new SafeLinearLayoutManager(context, 0, false)
        {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams()
            {
                // Default item cells are square at selectedItemSize, with selectedItemSpacing as
                // the gap to the next cell.
                RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
                lp.height = WwUtil.dimenToPixels(DimenRes11.selectedItemSize);
                lp.width = WwUtil.dimenToPixels(DimenRes11.selectedItemSize);
                lp.rightMargin = WwUtil.dimenToPixels(DimenRes11.selectedItemSpacing);
                return lp;
            }


            @Override
            public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams viewlp)
            {
                // Null parameters fall back to the square default; others are converted by the
                // superclass and then adjusted below.
                RecyclerView.LayoutParams lp = (viewlp == null ? generateDefaultLayoutParams() : super.generateLayoutParams(viewlp));
                if ((viewlp != null) && ((viewlp instanceof ContactLayoutParams)))
                {
                    ContactLayoutParams contactlp = (ContactLayoutParams)viewlp;
                    // Layout types 1 and 4 keep the fixed height but use wrap-content width (-2),
                    // so such cells can be wider than the square cells.
                    if ((contactlp.layoutType == 1) || (contactlp.layoutType == 4))
                    {
                        lp.width = -2;
                        lp.height = WwUtil.dimenToPixels(DimenRes11.selectedItemSize);
                        lp.rightMargin = WwUtil.dimenToPixels(DimenRes11.selectedItemSpacing);
                    }
                }
                return lp;
            }
        });
        this.recyclerView.setAdapter(this.selectedAdapter);

        this.selectedAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, View view) {
                // Negative positions, such as a view no longer bound to an adapter position, are
                // ignored.
                if (position < 0) {
                    return;
                }
                IContactItem selectedItem = (IContactItem)InviteMultiContactSelectHListView.getSelectedItems(InviteMultiContactSelectHListView.this)
                        .get(position);

                // An interrupt listener that returns true consumes the tap and the item stays
                // selected.
                if ((InviteMultiContactSelectHListView.getInterruptListener(InviteMultiContactSelectHListView.this) != null) &&
                        (InviteMultiContactSelectHListView.getInterruptListener(InviteMultiContactSelectHListView.this).onInterruptClick(selectedItem))) {
                    return;
                }
                if (InviteMultiContactSelectHListView.this.multiSelectCallback != null)
                {
                    // The callback hears about the removal before toggleSelection takes the item
                    // out of both collections.
                    InviteMultiContactSelectHListView.this.multiSelectCallback.onItemRemoved(selectedItem);
                }
                InviteMultiContactSelectHListView.this.toggleSelection(selectedItem);
            }
        });
        this.selectedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            // notifyDataSetChanged lands here; only this path reports to the contact change
            // listener, always with code 0 and an empty message, while the range callbacks below
            // just refresh the buttons.
            @Override
            public void onChanged() {
                super.onChanged();
                InviteMultiContactSelectHListView.refreshButtonsAfterChange(InviteMultiContactSelectHListView.this);

                if (InviteMultiContactSelectHListView.getContactChangeListener(InviteMultiContactSelectHListView.this) != null) {
                    String errMsg = "";
                    int errCode = 0;
                    InviteMultiContactSelectHListView.getContactChangeListener(InviteMultiContactSelectHListView.this).onResult(errCode, errMsg);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                InviteMultiContactSelectHListView.refreshButtonsAfterChange(InviteMultiContactSelectHListView.this);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                InviteMultiContactSelectHListView.refreshButtonsAfterChange(InviteMultiContactSelectHListView.this);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                InviteMultiContactSelectHListView.refreshButtonsAfterChange(InviteMultiContactSelectHListView.this);
            }
        });
    }

    public static List getSelectedItems(InviteMultiContactSelectHListView instance) {
        return instance.selectedItems;
    }

    public static InterruptClickListener getInterruptListener(InviteMultiContactSelectHListView instance) {
        return instance.interruptItemClickListener;
    }

    public static void refreshButtonsAfterChange(InviteMultiContactSelectHListView instance) {
        instance.refreshButtons();
    }

    public static ICommonStringCallback getContactChangeListener(InviteMultiContactSelectHListView instance) {
        return instance.contactChangeListener;
    }

    public static boolean replaceSelectedItem(InviteMultiContactSelectHListView instance, ContactItem oldItem, ContactItem item) {
        return instance.replaceItem(oldItem, item);
    }

    /**
     * Flips only the check box state; the selection and the ok buttons are left as they are.
     */
    public final void toggleCheckBox() {
        this.checkBoxSelected = (!this.checkBoxSelected);
        updateCheckBoxState();
    }

    public final void updateBottomTipVisibility() {
        if (this.bottomNotifyTip == null) {
            return;
        }
        // INVISIBLE keeps the tip's space in the layout, unlike the bottom wrap, which collapses
        // with GONE.
        if (this.bottomNotifyTipVisible) {
            this.bottomNotifyTip.setVisibility(View.VISIBLE);
        } else {
            this.bottomNotifyTip.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateCheckBoxState() {
        if (this.checkBoxView != null) {
            this.checkBoxView.setSelected(this.checkBoxSelected);
        }
        if (this.bottomWrapView != null) {
            this.bottomWrapView.setVisibility(this.bottomWrapVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateOkButton() {
        // Logs the list size next to the adapter's item count so a mismatch between data and view
        // shows up in the log.
        Logger3.D("InviteMultiContactSelectHListView", new Object[] { "updateOkBtnStatus data count: ", Integer.valueOf(this.selectedItems.size()), "view count:", Integer.valueOf(this.selectedAdapter.getItemCount()) });

        int count = this.selectedItems.size();

        if (this.multiSelectCallback != null) {
            this.multiSelectCallback.onSelectedCountChanged(count);
        }
        if (this.confirmBtnAlwaysEnable) {
            this.okButton.setEnabled(true);
        } else {
            // Enabled once the count reaches minCountLimit; for example with a limit of 3 and two
            // items the button is disabled yet still reads the count text formatted with 2.
            this.okButton.setEnabled(count >= this.minCountLimit);
        }

        this.okButton.setVisibility(isOkButtonVisible() ? View.VISIBLE : View.GONE);

        String emptyText = WwUtil.getStringById(this.emptyTextResId);
        // A count of zero shows the plain empty text; any positive count formats countTextResId
        // with the number.
        String displayText = count > 0 ?
                WwUtil.getFormattedString(this.countTextResId, new Object[] { Integer.valueOf(count) }) :
                emptyText;
         this.okButton.setText(displayText);
    }

    public final void updateSubOkButton() {
        Logger3.D("InviteMultiContactSelectHListView", new Object[] { "updateSubOkBtnStatus data count: ", Integer.valueOf(this.selectedItems.size()), "view count:", Integer.valueOf(this.selectedAdapter.getItemCount()) });

        int count = this.selectedItems.size();

        if (this.multiSelectCallback != null) {
            this.multiSelectCallback.onSelectedCountChanged(count);
        }
        if (this.confirmBtnAlwaysEnable) {
            this.subOkButton.setEnabled(true);
        } else {
            // Unlike the main button, this one ignores minCountLimit and needs only one selected
            // item.
            this.subOkButton.setEnabled(count > 0);
        }
        String emptyText = WwUtil.getStringById(this.emptyTextResId);
        String displayText = count > 0 ?
                WwUtil.getFormattedString(this.countTextResId, new Object[] { Integer.valueOf(count) }) :
                emptyText;
        this.subOkButton.setText(displayText);
    }

    public void bindViews() {
        this.okButton = (TextView)findViewById(IdRes9.okButton);
        this.recyclerView = ((RecyclerView)findViewById(IdRes9.selectedList));
        this.bottomWrapView = findViewById(IdRes9.bottomWrap);
        this.topTitleContainer = findViewById(IdRes9.topTitleContainer);
        this.titleText = ((TextView)findViewById(IdRes9.topTitle));
        this.subtitleText = ((TextView)findViewById(IdRes9.topSubtitle));
        this.subOkButton = ((TextView)findViewById(IdRes9.subOkButton));
        this.checkBoxView = ((TextView)findViewById(IdRes9.checkBox));

        this.okButton.setOnClickListener(this.buttonClickListener);
        this.subOkButton.setOnClickListener(this.buttonClickListener);
        this.checkBoxView.setOnClickListener(this.buttonClickListener);
         // The bottom tip is looked up after the listeners are attached; updateBottomTipVisibility
         // tolerates it being null.
         this.bottomNotifyTip = findViewById(IdRes9.bottomNotifyTip);
    }

    @Override
    public boolean isSelectionEmpty() {
        return this.checkBoxSelected;
    }

    @Override
    public boolean isSelected(IContactItem item) {
        // Membership is decided by key alone, not by object identity, so in the special scenes a
        // different item with the same phone counts as selected.
        Object key = this.keyFunction.keyOf(ContactItem.asContactItem(item));

        return this.keyedItems.containsKey(key);
    }

    @Override
    public void setItemSelected(IContactItem item, boolean checked) {
        // In scenes 104 and 107 an item without a user is kept as a placeholder and resolved in
        // the background by its mobile number.
        if (isSpecialSelectScene()) {
            if (isSelected(item)) {
                return;
            }
            if (!addItem(ContactItem.asContactItem(item))) {
                return;
            }
            // Items that already carry a user need no lookup.
            if (item.getUser() != null) {
                return;
            }
            // Look up the user by mobile number and replace the placeholder item once found
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
                    .SearchUserByMobileNumberForSaas(item.getMobileNumber(), 1, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errCode, User[] users) {
                    // Only the first non-null user of a successful result is used; errors, null or
                    // empty results leave the placeholder in place.
                    if (errCode == 0 && users != null && users.length > 0) {
                        for (User user : users) {
                            if (user != null) {
                                // The replacement is built with type 1 around the found user;
                                // replaceItem returns false without change if the placeholder was
                                // removed meanwhile.
                                ContactItem userItem = new ContactItem(1, user, false);
                                InviteMultiContactSelectHListView.replaceSelectedItem(InviteMultiContactSelectHListView.this,
                                        ContactItem.asContactItem(item), userItem);
                                return;
                            }
                        }
                    }
                }
            });
            return;
        }
        // Outside the special scenes the call is a plain add, still ignoring items already
        // selected.
        addItem(ContactItem.asContactItem(item));
    }

    @Override
    public void removeSelectedItems(List<? extends IContactItem> itemsToRemove) {
        // Collects runs of adjacent removed positions so each run can be reported with one
        // notifyItemRangeRemoved call.
        List rangesChanged = new ArrayList();

        Set<IContactItem> itemSet = new HashSet(itemsToRemove);
        // Walks from the end so removing position i never shifts positions not yet visited, and
        // the recorded positions stay valid for the notifications.
        for (int i = this.selectedItems.size() - 1; i >= 0; i--) {
            IContactItem item = (IContactItem)this.selectedItems.get(i);
            if (itemSet.contains(item)) {
                Integer nextIndex = Integer.valueOf(i + 1);Integer preIndex = Integer.valueOf(i - 1);
                boolean alreadyFound = false;
                Iterator localIterator = rangesChanged.iterator();
                while (localIterator.hasNext()) {
                    RangeCompat range = (RangeCompat)localIterator.next();
                    // A removed position next to or inside an existing run joins it through
                    // extendSelf; for example removing positions 5, 4 and 2 puts 5 and 4 in one
                    // run while 2 starts its own.
                    if ((range.contains(preIndex)) || (range.contains(Integer.valueOf(i))) || (range.contains(nextIndex))) {
                        alreadyFound = true;
                        range.extendSelf(i);
                        break;
                    }
                }
                if (!alreadyFound) {
                    rangesChanged.add(RangeCompat.create(Integer.valueOf(i), Integer.valueOf(i)));
                }
                // Removes by index from the LinkedList, which walks the list each time.
                this.selectedItems.remove(i);
            }
        }
        // Keys are taken from the items passed in, not from the list entries matched above, so a
        // passed item whose key differs from the stored one leaves that entry in keyedItems.
        for (IContactItem item : itemsToRemove) {
            if (item == null) {
                continue;
            }
            Object key = this.keyFunction.keyOf(item);
            this.keyedItems.remove(key);
        }
        this.selectedAdapter.bindData(this.selectedItems);
        // With nothing removed, or nothing left, a full refresh is used instead of range
        // notifications, which also fires the contact change listener.
        if ((rangesChanged.isEmpty()) || (this.selectedItems.isEmpty())){
            this.selectedAdapter.notifyDataSetChanged();
        } else {
            ListIterator lit = rangesChanged.listIterator();
            while (lit.hasNext()) {
                RangeCompat range = (RangeCompat)lit.next();
                // The count of a run is upper minus lower plus one, so a run from 4 to 5 reports
                // two removed items starting at 4.
                int rangeStart = ((Integer)range.getLower()).intValue();
                this.selectedAdapter.notifyItemRangeRemoved(rangeStart, ((Integer)range.getUpper()).intValue() - rangeStart + 1);
            }
        }
    }

    public void setBottomNotifyTipVisible(boolean visible) {
        this.bottomNotifyTipVisible = visible;
        refreshButtons();
    }

    public void setBottomWrapVisible(boolean visible) {
        this.bottomWrapVisible = visible;

        refreshButtons();
    }

    public void setCheckBoxSelected(boolean selected) {
        this.checkBoxSelected = selected;
        updateCheckBoxState();
    }

    @Override
    public void setConfirmBtnAlwaysEnable(boolean alwaysEnable) {
        // Refreshes only the main ok button; the sub ok button picks up the flag at the next
        // refreshButtons.
        this.confirmBtnAlwaysEnable = alwaysEnable;
        updateOkButton();
    }

    @Override
    public void setConfirmBtnBg(int bgResId) {
        this.okButton.setBackgroundResource(bgResId);
    }

    @Override
    public void setConfirmBtnText(int emptyTextResId, int countTextResId) {
        // Stores the texts without redrawing; they appear the next time the buttons are refreshed.
        this.emptyTextResId = emptyTextResId;
        this.countTextResId = countTextResId;
    }

    @Override
    public void setContactChangeListener(ICommonStringCallback onContactChanged) {
        this.contactChangeListener = onContactChanged;
    }

    @Override
    public void setMainOkButtonDefaultVisible( boolean visible) {
        // Takes effect at the next button refresh, through isOkButtonVisible.
        this.mainOkButtonVisible = visible;
    }

    @Override
    public void setMaxCountLimit(int maxCount) {
    }

    public void setMinCountLimit(int minCount) {
        this.minCountLimit = minCount;
    }

    @Override
    public void setMultiSelectCallback(MultiSelectCallback2 multiSelectCallback) {
         this.multiSelectCallback = multiSelectCallback;
    }

    public void setOnInterruptItemClickListener(InterruptClickListener listener) {
        this.interruptItemClickListener = listener;
    }

    @Override
    public void setSelectButtonOk(String okText) {
         // This text is overwritten by the count text at the next updateOkButton.
         this.okButton.setText(okText);
    }

    @Override
    public void setSelectedListBtShow(boolean isShow) {
    }

    @Override
    public void setSelectSence(int scene) {
        // Scenes 104 and 107 key by phone or id, all others by hash code; the existing keyedItems
        // entries are not recomputed here.
        this.selectScene = scene;
        if (!isSpecialSelectScene()) {
            this.keyFunction = hashCodeKeyFunction;
        } else {
            this.keyFunction = phoneOrIdKeyFunction;
        }
    }

    /**
     * Wraps the single item so it goes through the same duplicate filtering as a batch add.
     */
    public final boolean addItem(ContactItem item) {
        ArrayList list = new ArrayList(1);
        list.add(item);
        return containsAllItems(list);
    }

    public final boolean replaceItem(ContactItem oldItem, ContactItem item) {
        // Position is found with equals; the replacement goes back at that same position, so the
        // strip order is unchanged.
        int index = this.selectedItems.indexOf(oldItem);
        if (index < 0) {
            return false;
        }
        this.selectedItems.remove(oldItem);
        this.selectedItems.add(index, item);
        Object oldKey = this.keyFunction.keyOf(oldItem);
        this.keyedItems.remove(oldKey);
        Object newKey = this.keyFunction.keyOf(item);
        this.keyedItems.put(newKey, item);
        this.selectedAdapter.bindData(this.selectedItems);
        // A single change notification reaches onItemRangeChanged, which refreshes the buttons but
        // does not fire the contact change listener.
        this.selectedAdapter.notifyItemChanged(index);
        return true;
    }
    public final boolean isSpecialSelectScene() {
        return (this.selectScene == 104) || (this.selectScene == 107);
    }

    @Override
    public void setFixedSelectedList(long[] selectedListFixedUserId, long[] selectedListFixedPartyId)
    {}

    @Override
    public void bindSelectedList(List<IContactItem> list) {
        // The caller's list object is adopted, not copied, so later adds, removals and
        // clearSelection change that same list.
        this.selectedItems = list;
        this.keyedItems.clear();
        // Keys are rebuilt from scratch with the current keyFunction; null entries get no key.
        this.keyedItems.putAll(ItemKeyFunction.buildKeyMap(this.keyFunction, list));
        this.selectedAdapter.bindData(this.selectedItems);
        this.selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearSelection() {
        // Clears in place, which also empties a list supplied through bindSelectedList.
        this.selectedItems.clear();

        this.keyedItems.clear();

        this.selectedAdapter.bindData(this.selectedItems);
        this.selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public View getShowSelectContactArrow() {
        return null;
    }

    @Override
    public TextView getSelectButtonOk() {
        return this.okButton;
    }

    @Override
    public List<IContactItem> getSelectedList() {
        // Returns a copy, so callers may change it without affecting the selection.
        return new ArrayList(this.selectedItems);
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setTopTitleInfo(CharSequence mainTitle, CharSequence subTile)
    {
        // The subtitle is only shown under a non-empty main title; an empty or null main title
        // hides the whole container regardless of the subtitle.
        if ((mainTitle != null) && (mainTitle.length() > 0)) {
            this.topTitleContainer.setVisibility(View.VISIBLE);

            this.titleText.setVisibility(View.VISIBLE);
            this.titleText.setText(mainTitle);

            if ((subTile != null) && (subTile.length() > 0)) {
                this.subtitleText.setVisibility(View.VISIBLE);
                this.subtitleText.setText(subTile);
            } else {
                this.subtitleText.setVisibility(View.GONE);
            }
        } else {
            this.topTitleContainer.setVisibility(View.GONE);
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        if (this.selectedAdapter != null) {
            this.selectedAdapter.setViewType(viewType);
        }
    }

    public void setWxInviteMode(boolean bWx) {
    }

    @Override
    public void toggleSelection(IContactItem item) {
        Object key = this.keyFunction.keyOf(ContactItem.asContactItem(item));
        if (key != null) {
            IContactItem t = (IContactItem)this.keyedItems.get(key);
            if (t != null) {
                item = t;
            }
        }
        int index = this.selectedItems.indexOf(item);
        this.selectedItems.remove(item);
        this.keyedItems.remove(key);

        this.selectedAdapter.bindData(this.selectedItems);

        // An item that was not in the list, or a list left with no valid items, gets a full
        // refresh; otherwise only the one removed position is reported.
        if ((index < 0) || (ContactItem.validItems(this.selectedItems).isEmpty())) {
            this.selectedAdapter.notifyDataSetChanged();
        } else {
            this.selectedAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * Maps an item to the key used in keyedItems; the key's equals decides when two items count as
     * the same selection.
     */
    public abstract static class ItemKeyFunction {
        public abstract Object keyOf(IContactItem item);

        /**
         * Null input gives null and null elements are skipped; when two items share a key the
         * later one wins.
         */
        public static Map<Object, IContactItem> buildKeyMap(ItemKeyFunction keyFunction, List<? extends IContactItem> items) {
            if (items == null) {
                return null;
            }
            Map keyItems = new HashMap();
            for (IContactItem item : items) {
                if (item == null) {
                    continue;
                }
                Object key = keyFunction.keyOf(item);
                keyItems.put(key, item);
            }
            return keyItems;
        }
    }
    public static ItemKeyFunction hashCodeKeyFunction = new ItemKeyFunction()
    {
        @Override
        public Object keyOf(IContactItem item) {
            return Integer.valueOf(item.hashCode());
        }
    };

    public static ItemKeyFunction phoneOrIdKeyFunction = new ItemKeyFunction()
    {
        @Override
        public Object keyOf(IContactItem item) {
            try {
                // Items keyed by hash, verified items, and items in user mobile filter mode use
                // their hash code, like the default function.
                if ((item.isKeyedByHash()) || (item.isVerified()) || (item.isUserMobileFilterModeOn())) {
                    return Integer.valueOf(item.hashCode());
                }
                String phone = PhoneNumbers.normalize(PhoneNumbers.stripNonDialChars(item.getPhone()));
                return StringUtil.isEmpty(phone) ?
                        String.format("id://%d/%d", new Object[] {
                                Integer.valueOf(item.getRank()), Long.valueOf(item.getItemId()) }) :
                        "tel://" + phone;
            }
            catch (Exception e) {
            }
            // Any exception while building the key falls through to the literal string "null", so
            // every item that fails shares this one key.
            return "null";
        }
    };
 }

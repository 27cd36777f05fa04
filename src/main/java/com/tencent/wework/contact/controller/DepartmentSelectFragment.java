/*
 * Shows one department's contacts as selectable rows, or search results in their place, and
 * reports each check or uncheck through SelectCallback. Opening a child department pushes a new
 * instance of this fragment. The new page shares the same SelectParams, callback, preset items and
 * depth, and gets a parent SelectionListener that receives its intercepts. Data flows initData →
 * updateData → refreshDataSource → ContactDataUtil.loadDepartment → onDepartmentLoaded → adapter.
 * In search mode, DataSearchHelper results land in displayItems, and updateData copies them to the
 * adapter. refreshView then syncs the top bar, empty view, index bar and footer from the searching
 * flag, the adapter and params.scene.
 */
package com.tencent.wework.contact.controller;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IDepartmentObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConversationItem2;
import unnamed.SelectRules;
import unnamed.StringUtil;
import unnamed.ContactDataUtil;
import unnamed.WeworkMember;
import unnamed.SelectionListener;
import unnamed.SearchCallbacks;
import unnamed.StringUtils3;
import unnamed.PstnChecker;
import unnamed.ChooseCallbackDefaults;
import unnamed.TpfEventHandler2;
import unnamed.ChooseCallback;
import unnamed.ItemHolder;
import unnamed.ResultCallback13;
import unnamed.CommonSelectIntentBuilder;
import unnamed.VoipManager;
import unnamed.DialogUtil;
import unnamed.ColorRes16;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.ToastUtil2;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.ContactListAdapter4;
import unnamed.ContactDataHandler;
import unnamed.Logger7;
import unnamed.ConversationManager2;

public class DepartmentSelectFragment extends SuperFragment
implements AdapterView.OnItemClickListener,
TopBarView.OnButtonClickListener,
ChooseCallback<ContactItem>,
TopBarView.OnTopBarDoubleClickListener,
SelectionListener, SearchCallbacks.Listener, View.OnClickListener {
    /**
     * Log tag. Some calls below pass the same literal "selectFragment" directly.
     */
    private static final String TAG = "selectFragment";
    
    public SuperListView listView = null;
    public ContactIndexTitleView indexView = null;
    public ContactListAdapter4 adapter = null;
    /**
     * Department whose contents are listed. Null means the top level, and setDepartment then marks
     * the page as root.
     */
    public Department department = null;
    
    public TopBarView topBarView = null;
    public String cancelText = null;
    /**
     * Passed unchanged to child pages and to addFragment when a department is opened.
     */
    public int depth = 0;
    public ContactDataHandler departmentListener;
    /**
     * Shared with every child page by openDepartment, so checks made deep in the tree reach the
     * same receiver.
     */
    public SelectCallback callback = null;
    public SelectParams params = null;
    /**
     * Null on the first page. openDepartment uses this page as the parent of its children in that
     * case, so the outermost listener is kept down the chain.
     */
    public SelectionListener parentListener;
    public String searchKey = null;
    /**
     * Bit set for search state. Bit 1 stays set from when a search is issued for the current key
     * until its results arrive, and isEmptyStateAllowed reads it in scene 104.
     */
    public int filterFlags = 0;
    public List<ContactItem> dataSource = null;
    /**
     * Rows built from search results: section headers followed by filtered items. updateSearchList
     * pushes them into the adapter while searching.
     */
    public List<ContactItem> displayItems = new ArrayList<ContactItem>(10);
    public boolean isRoot;
    public boolean searching = false;
    public DataSearchHelper searchHelper = null;
    public EmptyView emptyView = null;
    /**
     * Handed to child pages together with presetIds, so the preset selection follows the user down
     * the department tree.
     */
    public List<ContactItem> presetItems = null;
    public long[] presetIds = null;
    /**
     * Marked as selected in the adapter when setAdapter runs, so it must be set before initData
     * creates the adapter.
     */
    public List<ContactItem> filterItems = null;
    public TextView hintView = null;
    public boolean hintPending;
    /**
     * Section titles for the side index bar. They are kept from the last successful build and
     * control the adapter's compact mode.
     */
    public String[] indexTitles = null;
    
    public TextView footerView = null;

    /**
     * Set by the parent page that created this one, and removed from the department in onDestroy.
     */
    public DepartmentObserver departmentObserver = null;

    public DataSearchHelper.ConversationFilter searchFilter = new DataSearchHelper.ConversationFilter() {
        @Override
        public boolean accept(ConversationItem2 item) {
            // A null item is accepted. Otherwise only conversations of type 3 are kept, except the
            // app conversation 10006.
            if (item == null) {
                return true;
            }
            if (item.getConversationType() != 3) {
                return false;
            }
            if (item.isApp(10006)) {
                return false;
            }
            return true;
        }
    };

    /**
     * Returns false here, so updateSelectButton changes nothing unless a subclass overrides this.
     */
    public boolean shouldShowSelectButton() {
        return false;
    }

    /**
     * Selection options shared by reference between a page and all its child pages. A change made
     * on one page is seen by the others.
     */
    public static class SelectParams {
        public int scene = 100;
        public boolean showAll = true;
        public boolean multiSelect = true;
        public String title = null;
        public long conversationId = -1;
        public List<ContactItem> selectedItems;
        public int filterType = 0;
        public boolean includeSelf = false;
        public List<ContactItem> searchItems;
        public Department department = null;
        /**
         * A value of -1 or 0 means no explicit limit, and getSelectTitle then falls back to the
         * adapter's per-scene maximum.
         */
        public int maxCount = -1;
        public String tip = "";
        public long[] presetIds;

        @Override
        public String toString() {
            return "parmas{sence = " + this.scene + " multiSelect= " + this.multiSelect + " mConvId = " + this.conversationId + "}";
        }
    }

    /**
     * The boolean is the new checked state. onItemsChecked comes from the select-all row, and
     * onItemChecked from single toggles.
     */
    public interface SelectCallback {
        void onItemsChecked(DepartmentSelectFragment fragment, List<ContactItem> list, boolean flag);
        void onItemChecked(DepartmentSelectFragment fragment, ContactItem item, boolean flag);
    }
    
    /**
     * Stores the key and resets filterFlags. It returns false for a non-blank key, so the caller
     * goes on to start a search. For a blank key it empties displayItems, refreshes, and returns
     * true so no search is started.
     */
    public final boolean applySearchKey(String keyword) {
        this.searchKey = keyword;
        this.filterFlags = 0;
        if (!StringUtils3.isBlankString(keyword)) {
            return false;
        }
        Logger7.v(TAG, "invalid params", this.params);
        this.displayItems.clear();
        updateData();
        refreshView();
        return true;
    }
    
    public void hideHintView() {
        this.hintView.setVisibility(8);
    }
    
    /**
     * Builds the footer once: full width, wrap height, centred text, 15dp vertical padding, hidden
     * at first. updateFooterText later shows it. The footer is added to the list whenever the list
     * exists.
     */
    public final void ensureFooterView() {
        if (this.footerView == null) {
            this.footerView = new ConfigurableTextView(getActivity());
            this.footerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            this.footerView.setGravity(17);
            this.footerView.setPadding(0, WwUtil.dip2px(15.0f), 0, WwUtil.dip2px(15.0f));
            this.footerView.setTextColor(WwUtil.getColor(ColorRes16.footer_text_color));
            this.footerView.setTextSize(0, WwUtil.getDimension(DimenRes11.footer_text_size));
            this.footerView.setVisibility(8);
        }
        if (this.listView != null) {
            this.listView.addFooterView(this.footerView);
        }
    }
    
    /**
     * The adapter sends checkbox clicks back to onClick through this listener.
     */
    public void createAdapter() {
        ContactListAdapter4 adapter = new ContactListAdapter4(getActivity());
        adapter.setClickListener(this);
        this.setAdapter(adapter);
    }
    
    /**
     * Each set bit of params.filterType is a separate test, and an item must pass all of them. For
     * example, with filterType 8 a user row whose mType is 1 is rejected, and only rows with mType
     * 2 survive. Under bit 2 or bit 4, rows that are not users pass, because both helpers return
     * true for them.
     */
    public final boolean matchesFilter(ContactItem contactItem) {
        boolean flag = !hasFlag(params.filterType, 2) || isReachableUser(contactItem);
        if (hasFlag(params.filterType, 4) && !isUnreachableUser(contactItem)) {
            flag = false;
        }

        if(hasFlag(params.filterType, 8) && contactItem.mType != 2) {
            flag = false;
        }

        return flag;
    }

    /**
     * A null item fails. A row that is not a user (mType not 1) passes. A user passes if the
     * member has VoIP, has a hidden mobile, or has a non-empty mobile number.
     */
    public final boolean isReachableUser(ContactItem item) {
        if (item == null) {
            return false;
        }
        if (item.mType != 1) {
            return true;
        }
        WeworkMember temp = ConversationManager2.getInstance().getTemp(item.getUser());
        boolean hasVoip = temp.hasVoip();
        return hasVoip || temp.isMobileHidden() || (item.mUser.getInfo().mobile != null && item.mUser.getInfo().mobile.length() > 0);
    }

    /**
     * A null item fails and a row that is not a user passes. A user passes only when the mobile is
     * not hidden and the member has no VoIP.
     */
    public final boolean isUnreachableUser(ContactItem item) {
        if (item == null) {
            return false;
        }
        if (item.mType != 1) {
            return true;
        }
        WeworkMember temp = ConversationManager2.getInstance().getTemp(item.getUser());
        return !temp.isMobileHidden() && !temp.hasVoip();
    }
    
    /**
     * In scene 104 the "no result" view is held back while bit 1 of filterFlags shows a search
     * still pending. Every other scene allows it at once.
     */
    public boolean isEmptyStateAllowed() {
        if (104 != this.params.scene) {
            return true;
        }
        return this.filterFlags == 0;
    }
    
    public boolean isMultiSelect() {
        return this.params.multiSelect;
    }
    
    public boolean isListEmpty() {
        return this.displayItems == null || this.displayItems.size() == 0;
    }
    
    /**
     * The handler is created once and reused, but every call starts a fresh load of the current
     * department.
     */
    public void createDepartmentListener() {
        if (this.departmentListener == null) {
            this.departmentListener = new ContactDataHandler() {
                @Override
                public void onDepartmentLoaded(
                    int result,
                    Department department,
                    List<IContactItem> items,
                    long[] ids) {
                    // Loads for a department other than the one now shown are dropped, so a late
                    // reply cannot overwrite the current list.
                    if (department != DepartmentSelectFragment.this.department) {
                        return;
                    }
                    IContactItem item;
                    boolean localHandled = false;
                    // When the top level holds exactly one item and that item is a department, the
                    // page moves straight into it. updateData then reloads for the new department,
                    // and this reply is not shown.
                    if (DepartmentSelectFragment.this.department == null && items != null) {
                        int size = items.size();
                        if (size == 1 && (item = items.get(0)).getDepartment() != null) {
                            DepartmentSelectFragment.this.setDepartment(item.getDepartment());
                            DepartmentSelectFragment.this.updateData();
                            localHandled = true;
                        }
                    }
                    if (localHandled) {
                        return;
                    }
                    List<ContactItem> filteredItems;
                    if (DepartmentSelectFragment.this.department != null && items != null) {
                        // Adds a row for the current department itself at the top. onItemClick
                        // toggles that row instead of reopening the department, because its id
                        // matches this.department.
                        items.add(0, new ContactItem(2, DepartmentSelectFragment.this.department, false, true, false));
                    }
                    List<ContactItem> sourceItems = ContactItem.asContactItemList(items);
                    filteredItems = DepartmentSelectFragment.this.filterContactItems(sourceItems);
                    DepartmentSelectFragment.this.adapter.updateItems(filteredItems, false);
                    DepartmentSelectFragment.this.updateIndexTitles();
                    DepartmentSelectFragment.this.adapter.notifyDataSetChanged();
                    DepartmentSelectFragment.this.refreshView();
                }
            };
        }
        ContactDataUtil.loadDepartment(this.department, this.departmentListener);
    }
    
    /**
     * Only scenes 110 and 107 build side-index titles.
     */
    public boolean needsIndexTitles() {
        return this.params.scene == 110 ||
               this.params.scene == 107;
    }
    
    /**
     * The back button leaves search mode first. Only a second press leaves the page.
     */
    public final void handleBackPressed() {
        if (this.searching) {
            this.exitSearchMode();
            return;
        }
        this.popFragment();
    }
    
    /**
     * Pops this page if more than one back-stack entry exists. Otherwise it closes the activity,
     * since this is the last page.
     */
    public final void popFragment() {
        if (this.getFragmentManager().getBackStackEntryCount() > 1) {
            this.getFragmentManager().popBackStack();
            return;
        }
        this.getActivity().finish();
    }
    
    /**
     * Clears the key and flags before installing the watcher. clearSearchKey runs last, so the
     * search box starts empty. Scene 109 uses its own back icon.
     */
    public void enterSearchMode() {
        this.searching = true;
        this.searchKey = null;
        this.filterFlags = 0;
        int n = DrawableRes14.top_bar_back;
        if (109 == this.params.scene) {
            n = DrawableRes14.red_envelope_top_bar_back;
        }
        this.topBarView.setSearchMode(new TextWatcher(){
            
            @Override
            public void afterTextChanged(Editable editable) {
                // applySearchKey runs first so that this.searchKey holds the new text.
                // setFilterFlag and searchInConversation both compare against it or read it.
                String searchKey = editable.toString();
                boolean b = DepartmentSelectFragment.this.applySearchKey(searchKey);
                DepartmentSelectFragment.this.onSearchKeyChanged(searchKey);
                if (b) {
                    return;
                }
                // Scene 102 searches conversations through searchFilter. The listed scenes search
                // inside the conversation in params.conversationId. All other scenes do a search
                // of type 104 and mark bit 1 as pending for this key.
                switch (DepartmentSelectFragment.this.params.scene) {
                default: {
                    DepartmentSelectFragment.this.setFilterFlag(searchKey, 1);
                    DepartmentSelectFragment.this.searchHelper.search(searchKey, 104);
                    break;
                }
                case 102: {
                    DepartmentSelectFragment.this.searchHelper.setConversationFilter(DepartmentSelectFragment.this.searchFilter);
                    DepartmentSelectFragment.this.searchHelper.search(searchKey, 102);
                    break;
                }
                case 103:
                case 105:
                case 107:
                case 109:
                case 110:
                case 116:
                    DepartmentSelectFragment.this.searchInConversation();
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            }
        }, "", StringRes13.search_hint, n);
        this.topBarView.clearSearchKey();
    }
    
    /**
     * Does nothing unless searching. Otherwise it restores the normal top bar, hides the keyboard
     * and reloads the department list in place of the search rows.
     */
    public void exitSearchMode() {
        if (!this.searching) {
            return;
        }
        this.searching = false;
        this.topBarView.setNoneSearchMode();
        this.updateTopBar();
        WwUtil.hideSoftInput(this.getActivity());
        this.updateData();
        this.refreshView();
    }
    
    /**
     * Called for every text change, blank or not, before any search starts. It does nothing here.
     */
    public void onSearchKeyChanged(String searchKey) {
    }
    
    /**
     * Reached from the checkbox click in onClick, and from onItemClick for leaf departments.
     * Header rows and rows other than departments are ignored here. A department row flips its
     * checked state and reports the new state.
     */
    public final void onSingleItemSelected2(Integer position) {
        Logger7.d("selectFragment", "onSingleItemSelected()", position);
        ContactItem item = (ContactItem)this.adapter.getItem(position);
        if (item == null || item.isSpecialHeaderItem()) {
            return;
        }
        Logger7.d("selectFragment", "type", item.mType, "itemId", item.getItemId());
        if (item.mType == 2) {
            boolean b = this.adapter.isItemSelected(position);
            this.adapter.toggleItem(position, !b);
            DepartmentSelectFragment.SelectCallback callback = this.callback;
            if (callback != null) {
                callback.onItemChecked(this, item, !b);
            }
        }
    }
    
    /**
     * Rebuilds titles from the adapter's current items only in index scenes. If SelectRules
     * returns null, the previous titles stay in use.
     */
    public final void updateIndexTitles() {
        if (this.needsIndexTitles()) {
            ArrayList<String> rr = SelectRules.getIndexTitles(this.adapter.getItems());
            if (rr != null) {
                this.indexTitles = rr.toArray(new String[rr.size()]);
                this.adapter.setTags(this.indexTitles);
            }
        }
        this.adapter.setCompactMode(this.indexTitles != null && this.indexTitles.length > 0);
    }
    
    @Override
    public void onDataSearchResultCallback(@Nullable List<ContactItem> list, List<ContactItem> linkedList, List<ContactItem> linkedList2, List<ContactItem> list4, List<ContactItem> linkedList3, int n, boolean b, int n2) {
        // displayItems is cleared whether or not the results are used. This clears bit 1 only when
        // these results belong to the current key.
        this.displayItems.clear();
        this.clearFilterFlag(this.searchHelper.getSearchKey(), 1);
        // Results for a key the user has since changed are dropped. For example, results for "ab"
        // that arrive after the box reads "abc" leave displayItems empty, and bit 1 for "abc"
        // stays set.
        if (this.searchKey != null && this.searchKey.equals(this.searchHelper.getSearchKey())) {
            this.removeSpecialItem(linkedList);
            // Can return null, which addSection skips. Scene 102 shows a second section of
            // conversations under header -1002.
            linkedList2 = this.removeHiddenConversations(linkedList2);
            if (this.params.scene == 102) {
                this.addSection(linkedList, -1001);
                this.addSection(linkedList2, -1002);
            } else {
                this.addSection(linkedList, -1001);
            }
            this.updateData();
            this.refreshView();
            return;
        }
        this.updateData();
        this.refreshView();
    }
    
    /**
     * A null department is ignored here. Use the two-argument overload to open the top level.
     */
    public void openDepartment(Department department) {
        if (department != null) {
            SelectionListener selectionListener;
            if (this.parentListener == null) {
                selectionListener = this;
            }
            else {
                selectionListener = this.parentListener;
            }
            this.openDepartment(department, selectionListener);
        }
    }
    
    /**
     * The child is given this page's settings before it is added, so its initData sees params,
     * callback and presets. It gets the root tag only when setDepartment judged the target to be
     * the root, which popToRootFragment uses later.
     */
    public void openDepartment(Department department, SelectionListener selectionListener) {
        final DepartmentSelectFragment departmentSelectFragment = new DepartmentSelectFragment();
        departmentSelectFragment.setParentListener(selectionListener);
        departmentSelectFragment.setDepartment(department);
        departmentSelectFragment.setDepth(this.depth);
        departmentSelectFragment.setCallback(this.callback);
        departmentSelectFragment.setPresetItems(this.presetItems, this.presetIds);
        departmentSelectFragment.setParams(this.params);
        String tag = null;
        if (departmentSelectFragment.isRoot) {
            tag = "contact_department_root_tag";
        }
        this.addFragment(departmentSelectFragment, tag, this.depth);
        if (department != null) {
            // The child keeps its own observer, so its onDestroy can detach it. The observer
            // refreshes the child when sub-departments change.
            DepartmentObserver observer = new DepartmentObserver(departmentSelectFragment);
            department.RemoveObserver(observer);
            department.AddObserver(observer);
            departmentSelectFragment.departmentObserver = observer;
        }
    }
    
    /**
     * Uses the key stored by applySearchKey. Nothing is searched when the conversation cannot be
     * found.
     */
    public final void searchInConversation() {
        final ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(this.params.conversationId);
        if (conversationItem != null) {
            this.searchHelper.searchInConversation(this.searchKey, conversationItem.getConversation(), 100);
        }
    }
    
    /**
     * Lets the outermost listener take over a row click. Without a parent, clicks are handled
     * here.
     */
    @Override
    public boolean interceptItemClick(ContactItem contactItem, int n, long n2) {
        if (this.parentListener != null) {
            return this.parentListener.interceptItemClick(contactItem, n, n2);
        }
        return false;
    }
    
    @Override
    public void onItemsChanged(List linkedList, List linkedList2, List list, List linkedList3) {
        // Handled by the ChooseCallbackDefaults implementation.
        ChooseCallbackDefaults.onItemsChanged(this, linkedList, linkedList2, list, linkedList3);
    }
    
    /**
     * Pre-selects filterItems in the new adapter, so they show as checked from the first draw.
     */
    public final void setAdapter(ContactListAdapter4 adapter) {
        this.adapter = adapter;
        this.adapter.addSelectedItems(this.filterItems);
    }
    
    @Override
    public boolean interceptTopBarClick(View view, int n) {
        return this.parentListener != null && this.parentListener.interceptTopBarClick(view, n);
    }

    /** A nested department page hands row and view events up to the outermost listener, as the intercepts do. */
    @Override
    public boolean onItemChosen(ContactItem item, int position, long id) {
        return this.parentListener != null && this.parentListener.onItemChosen(item, position, id);
    }

    @Override
    public boolean onViewEvent(View view, int flag) {
        return this.parentListener != null && this.parentListener.onViewEvent(view, flag);
    }
    
    /**
     * A page is root when it has no department or when the department's parent remote id is 0.
     */
    public void setDepartment(Department obj) {
        this.department = obj;
        if (this.department == null) {
            this.isRoot = true;
            return;
        }
        this.isRoot = (0L == this.department.getInfo().parentDepartmentRemoteId);
    }
    
    /**
     * Finds the views in mRootView, so initLayout must already have inflated it.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.topBarView = (TopBarView)this.mRootView.findViewById(IdRes9.top_bar);
        this.topBarView.setOnButtonClickedListener(this);
        this.topBarView.setOnDoubleClickedListener(this);
        this.listView = (SuperListView)this.mRootView.findViewById(IdRes9.list_view);
        this.emptyView = (EmptyView)this.mRootView.findViewById(IdRes9.empty_view);
        this.indexView = (ContactIndexTitleView)this.mRootView.findViewById(IdRes9.index_view);
        this.hintView = (TextView)this.mRootView.findViewById(IdRes9.index_hint);
    }
    
    public void setPresetItems(List<ContactItem> presetItems, long[] presetIds) {
        this.presetItems = presetItems;
        this.presetIds = presetIds;
    }
    
    public void setDepth(int depth) {
        this.depth = depth;
    }
    public void setFilterItems(List<ContactItem> filterItems) {
        this.filterItems = filterItems;
    }
    
    public void setParentListener(SelectionListener parentListener) {
        this.parentListener = parentListener;
    }
    
    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }
    
    public void setParams(SelectParams params) {
        this.params = params;
    }
    
    /**
     * The order matters. initParams configures the adapter that createAdapter made, and updateData
     * reads params.scene, which initParams guarantees is non-null.
     */
    @Override
    public void initData(Context context, AttributeSet set) {
        super.initData(context, set);
        this.createAdapter();
        this.searchHelper = new DataSearchHelper(this);
        this.initParams();
        this.updateData();
    }
    
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        super.initLayout(layoutInflater);
        this.mRootView = layoutInflater.inflate(LayoutRes11.department_select_fragment, null);
        return this.mRootView;
    }
    
    /**
     * The footer is added before setAdapter, as ListView needs on older Android versions. Touching
     * the root view hides the keyboard and lets the touch pass on. Scene 109 restyles the bar and
     * checkboxes.
     */
    @Override
    public void initView() {
        super.initView();
        this.ensureFooterView();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setHideInuputOntouch(true);
        this.indexView.setOnIndexTouchLisener(this.indexListener);
        this.indexView.setIndexTitles(this.indexTitles);
        this.mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                WwUtil.hideSoftInputFromView(view);
                return false;
            }
        });
        if (this.params.scene == 109) {
            this.topBarView.setBackgroundColor(WwUtil.getColor(ColorRes16.red_envelope_top_bar_color));
            this.topBarView.setLeftButtonBackground(DrawableRes14.red_envelope_left_button_bg);
            this.topBarView.setTitleColor(WwUtil.getResources().getColor(ColorRes16.red_envelope_title_color));
            this.adapter.setCheckedRes(DrawableRes14.red_envelope_check_box);
        }
        this.refreshView();
    }
    
    /**
     * Without params, a default set is created with multi-select and the default title. The title
     * is also used as the text for top-bar button 2.
     */
    public void initParams() {
        if (this.params != null) {
            this.adapter.setMultiSelect(this.params.multiSelect, this.params.scene);
            this.cancelText = this.params.title;
            return;
        }
        this.params = new SelectParams();
        this.params.title = WwUtil.getString(StringRes13.select_default_title);
        this.params.multiSelect = true;
        this.cancelText = WwUtil.getString(StringRes13.select_default_title);
        this.adapter.setMultiSelect(true, this.params.scene);
    }
    
    /**
     * Sets bits n when str is the current key, and clears them otherwise. A stale key can
     * therefore never mark a search as pending.
     */
    public void setFilterFlag(String str, int n) {
        if (str != null && str.equals(this.searchKey)) {
            this.filterFlags |= n;
        }
        else {
            this.filterFlags &= ~n;
        }
    }
    
    /**
     * The hint is shown only while the index bar is visible (0 is View.VISIBLE).
     */
    public void showHintView() {
        if (this.indexView.getVisibility() != 0) {
            return;
        }
        if (this.hintView != null) {
            this.hintView.setVisibility(0);
        }
    }
    
    /**
     * Empty or null lists add nothing, not even a header. Otherwise one header row of type n is
     * followed by the filtered items.
     */
    public void addSection(List<ContactItem> list, int n) {
        if (list != null && list.size() > 0) {
            final ContactItem contactItem = new ContactItem(n, 0);
            this.displayItems.add(contactItem);
            this.displayItems.addAll(this.filterContactItems(list));
        }
    }
    
    /**
     * A non-empty dataSource takes priority over loading the department. In scene 116 an empty
     * dataSource means nothing is loaded. In scene 109 a non-null empty dataSource is shown as it
     * is. Every other case loads the department asynchronously.
     */
    public final void refreshDataSource() {
        if (this.adapter == null) {
            return;
        }
        if (this.dataSource != null && this.dataSource.size() > 0) {
            Logger7.d("selectFragment", "fix dataSource Model", this.dataSource.size());
            final List<ContactItem> filterContactItems = this.filterContactItems(this.dataSource);
            this.adapter.updateItems(filterContactItems, false);
            this.updateIndexTitles();
            this.adapter.notifyDataSetChanged();
            return;
        }
        if (this.params.scene == 116) {
            return;
        }
        if (this.dataSource != null && this.params.scene == 109) {
            Logger7.d("selectFragment", "fix red env dataSource Model", this.dataSource.size());
            final List<ContactItem> filterContactItems2 = this.filterContactItems(this.dataSource);
            this.adapter.updateItems(filterContactItems2, false);
            this.updateIndexTitles();
            this.adapter.notifyDataSetChanged();
            return;
        }
        this.createDepartmentListener();
    }
    
    /**
     * Redraws rows and page state without reloading data. DepartmentObserver uses it.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
            this.refreshView();
        }
    }
    
    /**
     * Empties the search box after a selection. The watcher then sees a blank key and clears the
     * results.
     */
    public final void clearSearchKeyIfSearching() {
        if (this.searching) {
            this.topBarView.clearSearchKey();
        }
    }
    
    public final void updateSearchList() {
        this.adapter.updateDataList(this.displayItems);
        this.adapter.setCompactMode(false);
    }
    
    /**
     * The checkbox view's tag holds the row position as an Integer.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == CommonListItemView.CON_CHECK_BOX_ID && view.getTag() != null) {
            this.onSingleItemSelected2((Integer)view.getTag());
        }
    }
    
    @Override
    public void onConfigChanged() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Detaches only the observer that the parent page attached for this page.
     */
    @Override
    public void onDestroy() {
        this.searchHelper.clearUserMemory();
        if (this.departmentObserver != null && this.department != null) {
            this.department.RemoveObserver(this.departmentObserver);
        }
        super.onDestroy();
    }
    
    /**
     * Rows are checked in order: headers and rows already reported by isItemSelected2 are ignored,
     * then the parent listener may take over, then departments, entry rows, select-all and plain
     * contacts are handled.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final ContactItem contactItem = (ContactItem)this.adapter.getItem(n);
        if (contactItem == null) {
            return;
        }
        if (contactItem.isSpecialHeaderItem()) {
            return;
        }
        if (this.adapter.isItemSelected2(n)) {
            if (!this.params.multiSelect && this.params.scene == 108) {
                ToastUtil2.show(StringRes13.item_cannot_select_tip, 0);
            }
            return;
        }
        if (this.interceptItemClick(contactItem, n, n2)) {
            return;
        }
        Logger7.d("selectFragment", "type", contactItem.mType, "itemId", contactItem.getItemId());
        if (contactItem.mType == 2) {
            // A department with no children, or the inserted row for the current department, is
            // checked rather than opened.
            if (contactItem.getDepartment().getChildDepartmentsCount() <= 0 || (this.department != null && contactItem.getItemId() == this.department.getInfo().remoteId)) {
                this.onSingleItemSelected2(n);
                return;
            }
            this.openDepartment(contactItem.mDepartment);
        }
        else {
            if (SelectRules.isExternalEntry(contactItem)) {
                CommonSelectIntentBuilder.startSelect(this.getActivity(), 2008);
                return;
            }
            if (SelectRules.isDepartmentEntry(contactItem)) {
                // The department entry row opens a top-level page with no department, keeping the
                // outermost listener.
                this.openDepartment(null, this.parentListener == null ? this : this.parentListener);
                return;
            }
            // Every row is set to the opposite of the clicked row's state. Rows of type 4 are left
            // out of the list sent to the callback.
            if (SelectRules.isSelectAllItem(contactItem)) {
                final boolean itemSelected = this.adapter.isItemSelected(n);
                final List<ContactItem> items = this.adapter.getItems();
                final List<ContactItem> list = new ArrayList<ContactItem>();
                for (final ContactItem contactItem2 : items) {
                    this.adapter.setItemSelected(contactItem2, !itemSelected);
                    if (contactItem2.mType != 4) {
                        list.add(contactItem2);
                    }
                }
                if (this.callback != null) {
                    this.callback.onItemsChecked(this, list, !itemSelected);
                }
                this.adapter.notifyDataSetChanged();
            }
            else {
                final boolean itemSelected2 = this.adapter.isItemSelected(n);
                // When canSelectMore reports true for an unchecked row, the limit text from
                // getSelectTitle is shown and nothing is checked. Scenes 104, 107 and 110 also
                // count the event.
                if (this.adapter.canSelectMore(this.params.scene) && !itemSelected2) {
                    if (104 == this.params.scene || 107 == this.params.scene || 110 == this.params.scene) {
                        StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.PSTN_MULTI_OTHER_OVERLIMIT, 1);
                    }
                    ToastUtil2.showText(this.getSelectTitle(), 3);
                    return;
                }
                // For calls in scene 107, or scene 104 with multi-select, a new pick needs a
                // member who is not hidden or blocked. A member without VoIP also needs a mobile
                // number and must not be restricted by PstnChecker.
                if (107 == this.params.scene || (104 == this.params.scene && this.isMultiSelect())) {
                    if (!itemSelected2) {
                        final WeworkMember temp = ConversationManager2.getInstance().getTemp(contactItem.getUser());
                        if (temp.isMobileHidden() || temp.isCallBlocked()) {
                            DialogUtil.showDialog(this.getActivity(), null, WwUtil.getString(temp.isCallBlocked() ? StringRes13.call_blocked_tip : StringRes13.mobile_hidden_tip), WwUtil.getString(StringRes13.dialog_confirm), null, null);
                            return;
                        }
                        if (!temp.hasVoip()) {
                            if (StringUtil.isEmpty(contactItem.getMobile())) {
                                ToastUtil2.show(StringRes13.no_mobile_tip, 0);
                                return;
                            }
                            if (PstnChecker.INSTANCE.isRestricted(contactItem)) {
                                ToastUtil2.show(StringRes13.pstn_restricted_tip, 0);
                                return;
                            }
                        }
                    }
                }
                else if (104 == this.params.scene && !itemSelected2) {
                    final WeworkMember temp2 = ConversationManager2.getInstance().getTemp(contactItem.getUser());
                    if (temp2.isMobileHidden()) {
                        VoipManager.getInstance().pstnToVoipCallHideNumberForUser(this.getActivity(), temp2.getUserId(), new ResultCallback13<Boolean>() {
                            @Override
                            public void call(Boolean obj) {
                                if (obj) {
                                    DepartmentSelectFragment.this.finish();
                                }
                            }
                        });
                        return;
                    }
                    if (!temp2.hasVoip() && StringUtil.isEmpty(contactItem.getMobile())) {
                        ToastUtil2.show(StringRes13.pstn_no_mobile_tip, 0);
                        return;
                    }
                }
                this.adapter.toggleItem(n, !itemSelected2);
                if (this.callback != null) {
                    this.callback.onItemChecked(this, contactItem, !itemSelected2);
                }
                // Always true here, so the search box is cleared after each single check unless a
                // subclass overrides isItemSelectionEnabled.
                if (this.isItemSelectionEnabled()) {
                    this.clearSearchKeyIfSearching();
                }
            }
        }
    }
    
    /**
     * Redraws on return, because selections may have changed on a child page that shares the
     * callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
        this.updateSelectButton();
    }
    
    @Override
    public void onTopBarDoubleClicked() {
        this.scrollToPosition(0);
    }
    
    /**
     * The parent listener sees the click first. Button 16 opens search, and button 1 acts as back.
     * Button 8 closes the activity in scene 108 and returns to the first department page in every
     * other scene.
     */
    @Override
    public void onTopBarViewButtonClicked(final View view, final int n) {
        if (this.interceptTopBarClick(view, n)) {
            return;
        }
        switch (n) {
            case 16: {
                this.enterSearchMode();
                return;
            }
            case 8: {
                switch (this.params.scene) {
                    default: {
                        this.popToRootFragment();
                        return;
                    }
                    case 104: {
                        this.popToRootFragment();
                        return;
                    }
                    case 108: {
                        this.finish();
                        return;
                    }
                }
            }
            default:
                break;
            case 1:
                this.handleBackPressed();
        }
    }
    
    @Override
    public void onBackStackResume() {
        this.updateSelectButton();
    }
    
    /**
     * Unlike setFilterFlag, a key that does not match leaves the bits as they are.
     */
    public void clearFilterFlag(String s, int n) {
        if (s != null && s.equals(this.searchKey)) {
            this.filterFlags &= ~n;
        }
    }
    
    /**
     * The member count shows only while browsing a department that has info and at least one row,
     * and never in scenes 113 or 114.
     */
    public void updateFooterText() {
        if (this.footerView == null) {
            return;
        }
        if (!this.searching && this.department != null && this.department.getInfo() != null && this.adapter.getCount() > 0) {
            switch (this.params.scene) {
                default: {
                    this.footerView.setText(WwUtil.formatString(StringRes13.department_member_count, this.department.getInfo().userCount));
                    this.footerView.setVisibility(0);
                    return;
                }
                case 113:
                case 114:
                    this.footerView.setVisibility(8);
                    return;
            }
        }
        this.footerView.setVisibility(8);
    }
    
    /**
     * If a root-tagged page exists, the stack is popped back through it (flag 1 is
     * POP_BACK_STACK_INCLUSIVE). Otherwise everything from entry 1 upward is popped, leaving the
     * bottom entry.
     */
    public final void popToRootFragment() {
        if (this.getFragmentManager().findFragmentByTag("contact_department_root_tag") != null) {
            this.getFragmentManager().popBackStackImmediate("contact_department_root_tag", 1);
            return;
        }
        if (this.getFragmentManager().getBackStackEntryCount() > 1) {
            androidx.fragment.app.FragmentManager.BackStackEntry backStackEntry = this.getFragmentManager().getBackStackEntryAt(1);
            this.getFragmentManager().popBackStackImmediate(backStackEntry.getId(), 1);
        }
    }

    /**
     * The empty view needs all of these: search mode, a non-blank key, no rows, and (in scene 104)
     * no pending search.
     */
    public void updateEmptyView() {
        if (this.searching && !StringUtils3.isBlankString(this.searchKey) && this.isListEmpty() && this.isEmptyStateAllowed()) {
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
    }
    
    /**
     * A null input gives a new empty list. When filterType is 0 the same list instance is
     * returned, not a copy. Otherwise a new list is built in order.
     */
    public final List<ContactItem> filterContactItems(List<ContactItem> linkedList) {
        List<ContactItem> list = new ArrayList<ContactItem>(20);
        if (linkedList == null) {
            return list;
        }
        if (this.params.filterType == 0) {
            return linkedList;
        }
        Logger7.d(TAG, "filterContactItems, filterType:", this.params.filterType);
        Iterator<ContactItem> iterator = linkedList.iterator();
        while (iterator.hasNext()) {
            ContactItem next = iterator.next();
            if (this.matchesFilter(next)) {
                list.add(next);
            }
        }
        return list;
    }

    /**
     * Works on a copy, so the loop can remove from it while reading the input. A null or empty
     * input gives null.
     */
    public final List<ContactItem> removeHiddenConversations(List<ContactItem> list) {
        if (list != null && list.size() > 0) {
            List<ContactItem> list2 = new ArrayList<ContactItem>(list);
            for (ContactItem contactItem : list) {
                if (contactItem.mConvsationItem != null && contactItem.mConvsationItem.isHidden()) {
                    list2.remove(contactItem);
                }
            }
            return list2;
        }
        return null;
    }
    
    /**
     * Skipped until the fragment is attached, because the steps below touch views and resources.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        if (!this.isAdded()) {
            return;
        }
        this.updateTopBar();
        this.updateEmptyView();
        this.updateIndexView();
        this.updateFooterText();
    }
    
    /**
     * The side index is shown only outside search and only when titles exist (8 is View.GONE).
     */
    public void updateIndexView() {
        if (this.indexView == null) {
            return;
        }
        if (this.indexTitles != null && this.indexTitles.length > 0 && !this.searching) {
            this.indexView.setIndexTitles(this.indexTitles);
            this.indexView.setVisibility(View.VISIBLE);
            return;
        }
        this.indexView.setVisibility(8);
    }
    
    /**
     * Only in scenes 103, 105, 116, 107 and 109, the first item SelectRules reports as special is
     * removed from the list in place.
     */
    public final List<ContactItem> removeSpecialItem(List<ContactItem> list) {
        ContactItem obj = null;
        if (list != null && (this.params.scene == 103 || this.params.scene == 105 || this.params.scene == 116 || this.params.scene == 107 || this.params.scene == 109)) {
            Iterator<ContactItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                ContactItem o = iterator.next();
                if (SelectRules.isSpecialItem(o)) {
                    obj = o;
                    break;
                }
            }
        }
        if (obj != null) {
            list.remove(obj);
        }
        return list;
    }
    
    /**
     * Left alone in search mode, where setSearchMode owns the bar.
     */
    public void updateTopBar() {
        if (this.searching) {
            return;
        }
        this.topBarView.setButton(1, DrawableRes14.top_bar_back, null);
        this.topBarView.setButton(2, -1, this.cancelText);
        this.updateSelectButton();
    }
    
    public void scrollToPosition(final int selection) {
        if (this.listView == null) {
            return;
        }
        this.listView.setSelection(selection);
    }
    
    /**
     * Button 8 shows the selected count and is enabled only when at least one item is selected.
     */
    public void updateSelectButton() {
        if (this.shouldShowSelectButton()) {
            int size = this.adapter.getSelectedItems().size();
            if (size > 0) {
                this.topBarView.setButtonEnabled(8, true);
                this.topBarView.setButton(8, 0, this.getString(StringRes13.confirm_with_count, new Object[] { size }));
            }
            else {
                this.topBarView.setButtonEnabled(8, false);
                this.topBarView.setButton(8, 0, StringRes13.confirm);
            }
        }
    }
    
    /**
     * Search mode shows displayItems. Otherwise the department or dataSource list is rebuilt.
     */
    @Override
    public void updateData() {
        if (this.searching) {
            this.updateSearchList();
            return;
        }
        this.refreshDataSource();
    }
    
    /**
     * Prefers the activity's tip text, then its maxCount when that is positive. For example,
     * maxCount 50 with an empty tip gives select_limit_tip with 50. Any exception, such as a
     * different host activity, falls through to the adapter's per-scene maximum.
     */
    public final String getSelectTitle() {
        try {
            final DepartmentSelectActivity activity = (DepartmentSelectActivity)this.getActivity();
            if (!StringUtil.isEmpty(activity.mSelecParams.tip)) {
                return activity.mSelecParams.tip;
            }
            final int l = activity.mSelecParams.maxCount;
            if (l > 0) {
                return this.getString(StringRes13.select_limit_tip, new Object[] { l });
            }
        }
        catch (Exception ex) {}
        return this.getString(StringRes13.select_limit_tip, new Object[] { ContactListAdapter4.getMaxSelectCount(this.params.scene) });
    }
    
    /**
     * The "%" title scrolls without changing the hint text. The target row comes from the
     * adapter's section lookup.
     */
    public void scrollToIndex(final String text) {
        if (this.listView == null) {
            return;
        }
        if (this.hintView != null && !"%".equals(text)) {
            this.hintView.setText((CharSequence)text);
        }
        this.scrollToPosition(this.adapter.indexOfSection(text));
    }
    
    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
    
    public boolean isItemSelectionEnabled() {
        return true;
    }
    
    /**
     * Reacts only to child-department changes, by redrawing its fragment. Member and property
     * changes are ignored.
     */
    public class DepartmentObserver implements IDepartmentObserver {
        public DepartmentSelectFragment fragment;
        
        public DepartmentObserver(final DepartmentSelectFragment fragment) {
            this.fragment = null;
            this.fragment = fragment;
        }
        
        @Override
        public void onChildsDepartmentChanged(long[] array) {
            if (this.fragment != null) {
                this.fragment.notifyDataSetChanged();
            }
        }
        
        @Override
        public void onMembersChanged(User[] array) {
        }
        
        @Override
        public void onPropertyChanged(Department department) {
        }
    }

    /**
     * True only when every bit of flag is set. For example, hasFlag(6, 2) is true and hasFlag(6,
     * 8) is false, and a flag of 0 is always true.
     */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * The index listener posts and cancels hideHintTask through this handler. handleMessage acts
     * on no message.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    public HideHintTask hideHintTask = new HideHintTask();

    public final class HideHintTask implements Runnable {
        @Override
        public void run() {
            DepartmentSelectFragment.this.hideHintView();
        }
    }

    /**
     * Touch start cancels any pending hide, so the hint stays up while dragging. Touch end
     * schedules the hide.
     */
    public ContactIndexTitleView.OnIndexTouchListener indexListener = new ContactIndexTitleView.OnIndexTouchListener() {
        @Override
        public void onIndexSelected(int titleIndex, String title) {
            if ("%".equals(title)) {
                DepartmentSelectFragment.this.scrollToIndex("%");
            } else {
                DepartmentSelectFragment.this.showHintView();
                DepartmentSelectFragment.this.scrollToIndex(title);
            }
        }

        @Override
        public void onIndexTouchEnd() {
            hintPending = false;
            handler.removeCallbacks(hideHintTask);
            // keep the index hint visible briefly after the finger is lifted
            handler.postDelayed(hideHintTask, 200);
        }

        @Override
        public void onIndexTouchStart() {
            handler.removeCallbacks(hideHintTask);
            hintPending = true;
        }
    };


}

/*
 * Abstract base fragment for the enterprise customer list. It builds a list whose header holds a
 * filter tab and a tag tip view, with an alphabetical index bar, a lazily inflated empty view and
 * top-bar sort and search buttons. Outside search mode the rows come from the subclass's
 * getCustomerList; in search mode they come from the customers field, which searchCustomers fills
 * through setCustomers. Bursts of user-info events collapse into a single delayed updateData
 * through message 100 on a main-thread handler. Picking tags returns through request code 100 and
 * ends in the subclass's filterCustomerIds, and onRelease clears the handler and unregisters the
 * topics that initView registered.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.text.StrBuilder;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ContactNavigator;
import unnamed.CustomerDataSource;
import unnamed.CustomerItem;
import unnamed.CustomerRecordListener;
import unnamed.CustomerSelectableList;
import unnamed.CustomerTagManageHelper;
import unnamed.DialogListItem;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.IdRes6;
import unnamed.Pair3;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.Logger3;

public abstract class EnterpriseCustomerListBaseFragment<ADPATER extends CustomerSelectableList>
        extends CustomerServiceSuperFragment<CustomerManageDefine_Customer, ADPATER>
        implements TopBarView.OnButtonClickListener, CustomerRecordListener, TextWatcher, ContactIndexTitleView.OnIndexTouchListener, Handler.Callback, SuperListView.OnOverScrolledListener {

    /**
     * Delay used for the coalesced refresh when the adapter holds 6000 or more rows. Smaller lists
     * wait 300 ms instead.
     */
    public static final int largeListDelay = EnterpriseCustomerManageEngine.sWelcomeMsgDelayMs;
    /**
     * The same array is passed to addEventListener in initView and to removeEventListener in
     * onRelease, so both calls cover exactly these three topics.
     */
    public String[] eventTopics;
    public LinearLayout headerLayout;

    public SwitchTab filterTab;
    public ConfigurableTextView tipView;

    public EmptyViewStub emptyView;

    public ContactIndexTitleView indexTitleView;
    /**
     * Holds search results only. updateData shows this list while the top bar is in search mode
     * and ignores it otherwise.
     */
    public List<CustomerManageDefine_Customer> customers;

    /**
     * Read and cleared by the first onCustomerListResult, which alone may hide the filter tab.
     */
    public boolean firstLoad = true;
    /**
     * Last result type passed to onCustomerListResult. refreshEmptyView uses it to pick the hint,
     * and the value 7702 drops the hint suffix.
     */
    public int hintType = 0;
    public LinearLayout footerLayout;

    /**
     * Created in initData and shared by the refresh message 100, the delayed sort toasts and the
     * scroll-to-bottom task. onRelease removes all of them with one call.
     */
    public Handler handler;
    /**
     * Replaced as a whole by onTagFilterResult and handed to the tag picker by openTagSelect.
     */
    public ArrayList<CustomerTagItem> selectedTags;

    /**
     * Set by startSearch and cleared by exitSearch.
     */
    public boolean searching = false;
    public Runnable scrollToBottomTask;


    public EnterpriseCustomerListBaseFragment() {
        super();

        this.eventTopics = new String[]{
                "event_topic_user_info",
                "enterprise_customer_update",
                "event_topic_corp_name_update",
        };

        this.firstLoad = true;
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.layout_customer_list_fragment_super;
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);
        this.customers = new ArrayList<CustomerManageDefine_Customer>();
        // Bound to the main looper with this fragment as its callback, so handleMessage and the
        // posted runnables run on the UI thread whichever thread posts them.
        this.handler = new Handler(Looper.getMainLooper(), this);

        this.selectedTags = new ArrayList<CustomerTagItem>();

        // A single instance is kept so that onOverScrolled can cancel the pending post with
        // removeCallbacks before posting again.
        this.scrollToBottomTask = new Runnable() {
            @Override
            public void run() {
                onScrollToBottom();
            }
        };
    }

    /**
     * Default hook only logs. It runs 300 ms after the list stops over-scrolling at its last row.
     */
    public void onScrollToBottom() {
        Logger3.info("EnterpriseCustomerListBaseFragment", "onScrollToBottom");
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {

        // The enterprise layout is the root. The base content layout is found in, or inflated
        // into, its stub and container, and the root is returned.
        this.rootView = LayoutInflater.from(getActivity()).inflate(ResourceIds13.layout_enterprise_customer_list_fragment, null);
        this.contentView = ViewUtil.findOrInflateWithLayout(this.rootView, IdRes6.content_view_stub, IdRes6.content_container, baseContentLayout());
        return this.rootView;
    }

    @Override
    public void bindView() {
        super.bindView();

        // The header and footer containers are built in code. The header later receives the filter
        // tab and the tip view, in that order.
        this.headerLayout = new LinearLayout(getContext());
        this.headerLayout.setOrientation(LinearLayout.VERTICAL);

        this.filterTab = new SwitchTab(getContext(), null);

        this.listView = (SuperListView) this.findViewById(IdRes6.customer_list_view);

        this.indexTitleView = (ContactIndexTitleView) this.findViewById(IdRes6.index_title_view);

        this.footerLayout = new LinearLayout(getContext());
    }

    @Override
    public void initView() {
        super.initView();

        // The tip view must exist before setupListHeader, which adds it only when it is non-null.
        this.setupFilterTab();

        this.initTipView();

        this.setupListHeader();

        this.indexTitleView.setOnIndexTouchLisener(this);

        // The top bar is put into normal mode first because applySortMode sorts only when the top
        // bar is not in search mode.
        this.resetTopBar2();

        this.applySortMode();

        WwUtil.getEventCenter().addEventListener(this, this.eventTopics);

        // Starts the engine sync and its first refresh. The list results arrive later through
        // onCustomerListResult.
        EnterpriseCustomerManageEngine.getInstance().sync();
        EnterpriseCustomerManageEngine.getInstance().firstRefresh();

        this.footerLayout.setOrientation(LinearLayout.VERTICAL);
        this.footerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.footerLayout.setMinimumHeight(1);
        // The footer is added after the header, so adapter positions still need only the header
        // count subtracted. It is at least 1 px tall.
        this.listView.addFooterView(this.footerLayout);
        this.listView.setOnOverScrolledListener(this);
    }

    /**
     * Static bridge used by the sort dialog listener to reach showSortTipDelayed on the owning
     * fragment.
     */
    public static void showSortTipFor(final EnterpriseCustomerListBaseFragment fragment, final int sortType) {
        fragment.showSortTipDelayed(sortType);
    }

    public boolean hasExtraFilter() {
        return false;
    }

    public int getEmptyIconResId() {
        return 0;
    }

    /**
     * A null list and an empty list both count as no tag filter.
     */
    public boolean hasTagFilter() {
        return this.selectedTags != null && this.selectedTags.size() > 0;
    }

    public boolean hasAnyFilter() {
        return this.hasTagFilter() || hasExtraFilter();
    }

    public void initTipView() {
        this.tipView = CustomerTagManageHelper.createTagTextView(getContext());
        // Width -1 is MATCH_PARENT in Android layout params, and the height is 35 dp.
        ViewUtil.setLayoutSize(this.listView, this.tipView, -1, WwUtil.dip2px(35.0F));
    }

    public void setupListHeader() {
        this.listView.setOnItemClickListener(this);

        this.headerLayout.addView(this.filterTab);

        if (this.tipView != null) {
            this.headerLayout.addView(this.tipView);
            // The tip view stays in the header but starts as GONE.
            hideTipView();
        }

        // The header is added as a single header view, so getHeaderViewsCount includes it in
        // onItemClick and scrollToIndex.
        this.listView.addHeaderView(this.headerLayout);
    }

    public void setupFilterTab() {
        // The filter tab spans the full width and is 48 dp tall.
        ViewUtil.setLayoutSize(this.listView, this.filterTab, -1, WwUtil.dip2px(48.0F));
    }

    /**
     * Returns false while there is no adapter, so no empty view is shown before the adapter
     * exists.
     */
    public boolean isCustomerEmpty() {
        return getListAdapter() != null && WwUtil.isEmpty(getListAdapter().getDataList());
    }

    public final void refreshEmptyView() {
        if (isCustomerEmpty()) {

            ViewUtil.setVisible(getEmptyView(true));
            getEmptyView(true).setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, getEmptyIconResId());

            // In search mode the empty text appears only when a non-empty key gave no results.
            // Passing noSearchResult as create avoids inflating the stub just to hide it.
            if (getTopBar().isSearchMode()) {
                final boolean noSearchResult = !TextUtils.isEmpty(getTopBar().getSearchKey()) && WwUtil.isEmpty(getCustomers());
                if (ViewUtil.setVisibleOrGone(getEmptyView(noSearchResult), noSearchResult)) {
                    getEmptyView(true).setTextResById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, StringRes8.customer_empty_text);
                }

            } else if (!hasNoSearchResult()) {
                // Normal mode builds the hint as the hint string, a newline and the suffix. For
                // example, hintType 7702 gives "<hint>\n" with an empty suffix. The top margin
                // moves the view below the measured header.
                final int emptyHintTextResId = getEmptyHintResId(this.hintType);
                final String emptyHintSuffix = 7702 == this.hintType ? "" : getEmptyHintSuffix();
                getEmptyView(true).setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, BaseStringUtil.getString(emptyHintTextResId) + "\n" + emptyHintSuffix);
                ViewUtil.setMarginTop(getEmptyView(true), this.headerLayout.getMeasuredHeight());

            } else {
                // When the subclass reports no search result, the view shows the plain empty text
                // and clears its image.
                getEmptyView(true).setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, BaseStringUtil.getString(getEmptyTextResId()));
                getEmptyView(true).setImageDrawableById(EmptyViewStub.IMAGE_VIEW_ID, null);
                ViewUtil.setMarginTop(getEmptyView(true), this.headerLayout.getMeasuredHeight());
            }

        } else {
            // Passing false means a stub that was never inflated is not inflated now.
            ViewUtil.setGone(getEmptyView(false));
        }
    }

    /**
     * Returns the education-industry hint when the current corp is in education, otherwise the
     * general hint. The type argument does not change the result.
     */
    public int getEmptyHintResId(final int type) {
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            return StringRes8.customer_empty_hint_education;

        } else {
            return StringRes8.customer_empty_hint;
        }
    }

    public String getEmptyHintSuffix() {
        return "";
    }

    public int getEmptyTextResId() {
        return StringRes8.customer_empty_text;
    }

    public boolean hasNoSearchResult() {
        return false;
    }

    /**
     * Inflates the stub once, on the first call with create true, and later calls return that same
     * view. If it was never created and create is false, the result is null.
     */
    public final EmptyViewStub getEmptyView(final boolean create) {
        if (this.emptyView == null && create) {
            this.emptyView = (EmptyViewStub) this.findViewById(IdRes6.empty_view_stub);
            this.emptyView.trySetLayoutResource(EmptyViewStub.SEVENTH_LAYOUT_RES);
            this.emptyView.inflateNow();
            this.emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, getEmptyIconResId());

        }
        return this.emptyView;
    }

    @Override
    public void updateData() {
        // The adapter is updated before the index bar, empty view and buttons refresh, because all
        // three read its data.
        super.updateData();

        if (getTopBar().isSearchMode()) {
            getListAdapter().updateData(this.customers);
        } else {
            getListAdapter().updateData(CustomerManageDefine_Customer.fromBaseList(getCustomerList()));
        }

        refreshIndexTitle();

        refreshEmptyView();

        updateTopBarButtons(false);
    }

    /**
     * Does nothing in search mode. Ids 8 (sort) and 16 (search) match the ids dispatched in
     * onTopBarViewButtonClicked, and both get resource 0 while the list is empty. The argument is
     * not used.
     */
    public void updateTopBarButtons(final boolean hidePlusButton) {

        if (getTopBar().isSearchMode())
            return;

        final int sortBtnRes = isCustomerEmpty() ? 0 : DrawableRes7.icon_top_bar_sort;
        final int searchBtnRes = isCustomerEmpty() ? 0 : DrawableRes7.icon_top_bar_search;

        getTopBar().setButton(8,
                sortBtnRes,
                0);

        getTopBar().setButton(16,
                searchBtnRes,
                0);
    }

    public final void refreshIndexTitle() {

        // the index bar is only shown for name (1) and corp (3) sorting
        final boolean isValid = getListAdapter().isIndexEnabled()
                && !getTopBar().isSearchMode()
                && (1 == getSortType() || 3 == getSortType());
        // The index titles are the adapter index map's keys, in the order its keySet returns them.
        // Any Throwable while building them is swallowed, so the refresh goes on.
        if (ViewUtil.setVisibleOrGone(this.indexTitleView, isValid)) {
            try {
                final List<String> indexs = WwUtil.safeList(getListAdapter().getIndexMap().keySet());
                final String[] indexsArray = new String[indexs.size()];
                indexs.toArray(indexsArray);
                this.indexTitleView.setIndexTitles(indexsArray);
            } catch (final Throwable t) {
                // ignored
            }
        }
    }


    /**
     * Each subclass supplies its data sources, list type, rows, service member, search source and
     * current sort type.
     */
    public abstract CustomerDataSource getSearchDataSource();
    public abstract CustomerDataSource getListDataSource();
    public abstract CustomerDataSource getFilterDataSource();
    public abstract int getListType();
    public abstract List<CustomerItem> getCustomerList();

    public abstract WwCustomer.KFMemInfo getServiceMemberInfo();
    /**
     * The default passes no extra search filter to searchCustomerList.
     */
    public LocalJNI.CustomerSearchHint getSearchFilter() {
        return null;
    }
    public abstract int getSearchSource();

    public abstract int getSortType();

    /**
     * Replaces the search results and runs a full updateData. The search callback in
     * searchCustomers calls this.
     */
    public void setCustomers(final List<CustomerItem> customers) {
        this.customers.clear();
        this.customers.addAll(WwUtil.safeList(CustomerManageDefine_Customer.fromBaseList(customers)));
        updateData();
    }

    public final List<CustomerManageDefine_Customer> getCustomers() {
        return WwUtil.safeList(this.customers);
    }

    /**
     * Read-only view, so callers cannot change selectedTags through it.
     */
    public final List<CustomerTagItem> getSelectedTags() {
        return Collections.unmodifiableList(WwUtil.safeList(this.selectedTags));
    }

    /**
     * Returns null when the hosting activity is a different class, so callers check for null
     * first.
     */
    public final CustomerServiceMainActivity getMainActivity() {
        if (getActivity() instanceof CustomerServiceMainActivity) {
            final FragmentActivity activity = getActivity();
            WwUtil.assertNotNull(activity);
            return (CustomerServiceMainActivity) activity;
        }
        return null;
    }

    @Override
    public void onTopBarViewButtonClicked(final View topBar, final int btnId) {
        // Id 1 goes back, 8 opens the sort menu and 16 starts search. Any other id goes to the
        // superclass.
        if (btnId == 1) {
            onBack();

        } else if (btnId == 8) {
            showSortMenu();

        } else if (btnId == 16) {
            startSearch();

        } else {
            super.onTopBarViewButtonClicked(topBar, btnId);
        }
    }

    @Override
    public void onBack() {

        // Back first leaves search mode. The superclass handles back only when no search was open.
        if (exitSearchIfActive())
            return;

        super.onBack();
    }

    /**
     * Returns true only when search mode was active and has been closed.
     */
    public final boolean exitSearchIfActive() {
        boolean closed = false;
        if (getTopBar().isSearchMode()) {
            resetTopBar2();

            exitSearch();

            closed = true;
        }

        return closed;
    }

    public void exitSearch() {
        if (getMainActivity() != null) {
            // exitSearch passes false here, where startSearch passes true.
            getMainActivity().setBottomTabVisible(false);
        }

        this.searching = false;
        // Re-sorts the normal list after leaving search.
        applySortMode();
    }

    public final void resetTopBar2() {
        getTopBar().setNoneSearchMode();
        // Falls back to the default list title when getTitleText is empty.
        getTopBar().setDefaultStyle(TextUtils.isEmpty(getTitleText()) ? BaseStringUtil.getString(StringRes8.customer_list_title) : getTitleText());
        updateTopBarButtons(false);
    }

    public String getTitleText() {
        return "";
    }

    /**
     * Calls the superclass updateData, not this class's override, so the index bar and empty view
     * are not refreshed here. Sorting happens only outside search mode: for example, sort type 2
     * leads to sortByAdder and sortCustomers(2), and any unknown type sorts by time.
     */
    public final void applySortMode() {
        super.updateData();
        if (!getTopBar().isSearchMode()) {
            try {
                final int sortType = getSortType();
                switch (sortType) {
                    case 1:
                        sortByName();
                        break;
                    case 2:
                        sortByAdder();
                        break;
                    case 3:
                        sortByCorp();
                        break;
                    default:
                        sortByTime();
                }
            } catch (final Exception e) {
                Logger3.error("EnterpriseCustomerListBaseFragment", "resetData", e);
                try {
                    sortByTime();

                } catch (final Exception e2) {
                    Logger3.error("EnterpriseCustomerListBaseFragment", "resetData2", e2);
                }
            }
        }
    }

    public void setSortTabVisible(final boolean visible) {
        if (visible) {
            ViewUtil.setVisible(filterTab);
        } else {
            ViewUtil.setGone(filterTab);
        }
    }

    public void startSearch() {
        Logger3.info("EnterpriseCustomerListBaseFragment", "onSearchStart");

        // The old results are cleared before search mode begins, and the empty keyword query then
        // refills them through setCustomers.
        this.searching = true;

        if (getMainActivity() != null) {
            getMainActivity().setBottomTabVisible(true);
        }

        customers.clear();
        getTopBar().setSearchMode(this);
        searchCustomers("");
    }

    public void showSortMenu() {
        Logger3.info("EnterpriseCustomerListBaseFragment", "onSort");

        // Dialog rows are built only for ids from getSortOptions that are in 0 to 3; other ids are
        // skipped. The current sort type marks the checked row.
        final List<DialogListItem> items = new ArrayList<DialogListItem>();

        // sort types: 0 time, 1 name, 2 adder, 3 corp
        for (final int sortType : WwUtil.safeList(getSortOptions())) {
            switch (sortType) {
                case 0:
                    items.add(new DialogListItem(WwUtil.getString(StringRes8.sort_by_time), sortType));
                    break;
                case 1:
                    items.add(new DialogListItem(WwUtil.getString(StringRes8.sort_by_name), sortType));
                    break;
                case 2:
                    items.add(new DialogListItem(WwUtil.getString(StringRes8.sort_by_adder), sortType));
                    break;
                case 3:
                    items.add(new DialogListItem(WwUtil.getString(StringRes8.sort_by_corp), sortType));
                    break;
            }
        }

        BaseDialogUtil.showSimpleListDialogWithTitle(getContext(),
                null, items, false, getSortType(), DrawableRes7.icon_list_item_checked, new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(final DialogListItem listItem) {
                        // Each choice reports its statistic, sorts, and then schedules the
                        // matching toast.
                        switch (listItem.id) {
                            case 1:
                                SS.reportCount(SS.EmCountReportItem.COMPANY_CUSTOMERS_RANK_NAME, 1);
                                sortByName();
                                break;

                            case 2:
                                SS.reportCount(SS.EmCountReportItem.COMPANY_CUSTOMERS_RANK_ADDER, 1);
                                sortByAdder();
                                break;

                            case 3:
                                SS.reportById(79503205, "corpclient_custom_corp_sort", 1);
                                sortByCorp();
                                break;

                            default:
                                SS.reportCount(SS.EmCountReportItem.COMPANY_CUSTOMERS_RANK_TIME, 1);
                                sortByTime();
                                break;
                        }

                        showSortTipFor(EnterpriseCustomerListBaseFragment.this, listItem.id);
                    }
                });
    }

    /**
     * By default only time (0) and name (1) are offered. Adder and corp appear only when a
     * subclass returns them.
     */
    public List<Integer> getSortOptions() {
        return WwUtil.toIntegerList(new int[]{0, 1});
    }

    public abstract void sortCustomers(final int sortType);

    public final void showSortTipDelayed(final int sortType) {

        // The toast shows 500 ms later on the main handler, and onRelease drops it if the fragment
        // is released first. Unknown ids show the time toast.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (sortType) {
                    default:
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.sorted_by_time_tip), DrawableRes7.icon_toast_success);
                        break;
                    case 1:
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.sorted_by_name_tip), DrawableRes7.icon_toast_success);
                        break;
                    case 2:
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.sorted_by_adder_tip), DrawableRes7.icon_toast_success);
                        break;
                    case 3:
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.sorted_by_corp_tip), DrawableRes7.icon_toast_success);
                        break;
                }
            }
        }, 500);
    }


    public LinearLayout getFooterLayout() {
        return this.footerLayout;
    }

    public void sortByName() {
        sortCustomers(1);
    }

    public void sortByTime() {
        sortCustomers(0);
    }

    public void sortByAdder() {
        sortCustomers(2);
    }

    public void sortByCorp() {
        sortCustomers(3);
    }

    /**
     * Starts from the default owner admin group id. If that id is below 1 and the user is an
     * enterprise admin, the current user id is used instead. For example, a group id of 0 for a
     * non-admin stays 0.
     */
    public long getOwnerId() {
        long ownerId = EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId();
        if (ownerId < 1) {
            if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                ownerId = FeatureSwitch.getCurrentUserId();
            }
        }

        return ownerId;
    }

    @Override
    public void onTPFEvent(String topic, int event, int arg1, int arg2, Object obj) {
        super.onTPFEvent(topic, event, arg1, arg2, obj);
        if (TextUtils.equals(topic, "event_topic_user_info")) {
            switch (event) {
                case 122:
                    // Coalesces bursts of event 122: a new refresh is scheduled only if none is
                    // pending. For example, ten events within 300 ms on a 100-row list give one
                    // updateData.
                    if (!this.handler.hasMessages(100)) {
                        final int delay = getListAdapter() != null && getListAdapter().getCount() >= 6000 ? largeListDelay : 300;
                        this.handler.sendEmptyMessageDelayed(100, delay);
                    }
                    break;

                default:
                    break;
            }

        } else if (TextUtils.equals(topic, "event_topic_corp_name_update")) {
            switch (event) {
                case 100:
                    // A corp name change only redraws the existing rows and does not reload the
                    // data.
                    getListAdapter().notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {

        // Returning false for other messages lets the Handler fall through to its own
        // handleMessage, as Handler.Callback specifies.
        if (msg.what != 100)
            return false;


        updateData();
        return true;
    }

    @Override
    public void onRelease() {
        super.onRelease();

        // Passing null removes every pending message and runnable, including refresh 100, the sort
        // toasts and the scroll task.
        this.handler.removeCallbacksAndMessages(null);
        EnterpriseCustomerManageEngine.getInstance().clearMessageQueue();
        WwUtil.getEventCenter().removeEventListener(this, this.eventTopics);
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onCustomerListResult(int type, int requestId, LocalJNI.CustomerSearchHint customerSearchHint, List<CustomerItem> items, int result) {

        // hintType is stored before updateData, so refreshEmptyView picks the hint for this
        // result.
        this.hintType = type;
        updateData();
        if (this.firstLoad) {
            // The first result shows the filter tab only when it has items. Later results outside
            // search can show it but never hide it.
            setSortTabVisible(!WwUtil.isEmpty(items));
            this.firstLoad = false;

        } else if (!getTopBar().isSearchMode()) {
            if (getListAdapter().getCount() > 0) {
                setSortTabVisible(true);
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        super.onItemClick(parent, view, position, id);
        // Adapter positions exclude header rows. For example, with the one header, a click at
        // position 3 opens the customer at index 2.
        int headerCount = 0;
        if (parent instanceof ListView) {
            headerCount = ((ListView) parent).getHeaderViewsCount();
        }

        final CustomerManageDefine_Customer customer = getListAdapter().getCustomerAt(position - headerCount);
        openCustomerDetail(customer);
    }

    public void openCustomerDetail(final CustomerManageDefine_Customer customer) {
        Logger3.info("EnterpriseCustomerListBaseFragment", "onItemClick customer", customer, null == customer ? "null" : customer.getCorpId());
        if (null != customer) {

            // A customer from the current or real corp opens the contact detail page for admins
            // and rule-group owners, and the customer detail page for everyone else. Other corps
            // always open the customer detail page.
            if (customer.getCorpId() == FeatureSwitch.getCurrentCorpId() || customer.getCorpId() == FeatureSwitch.getCurrentRealCorpId()) {
                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
                    WwUtil.startActivity(this, ContactNavigator.get().obtainIntent_ContactDetailActivity(getContext(),
                            customer.getUser(), -1L, UserManagerProvider.getUserManager().getUserSceneType(customer.getUser())));

                } else {
                    WwUtil.startActivity(this, ContactNavigator.get().obtainIntent_CustomerDetailActivity_From_CustomerList(getContext(),
                            customer.getUser(), customer.getRelationInfo()));
                }

            } else {
                WwUtil.startActivity(this, ContactNavigator.get().obtainIntent_CustomerDetailActivity_From_CustomerList(getContext(),
                        customer.getUser(), customer.getRelationInfo()));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the tag picker. Only resultCode -1 (RESULT_OK) with data applies it, so
        // cancelling keeps the previous tags.
        if (requestCode == 100) {
            if (resultCode == -1 && data != null) {
                onTagFilterResult(data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onIndexSelected(final int index, final String title) {

        this.scrollToIndex(title);
    }

    public final void scrollToIndex(final String indexTitle) {
        final Map<String, Integer> indexValues = getListAdapter().getIndexMap();

        try {
            // The index map value is offset by the header count. A title missing from the map
            // throws on unboxing, and that is caught and logged.
            this.listView.setSelection(indexValues.get(indexTitle) + this.listView.getHeaderViewsCount());

        } catch (final Exception e) {
            Logger3.error("EnterpriseCustomerListBaseFragment", "location", e);
        }

    }

    @Override
    public void onIndexTouchStart() {
    }

    @Override
    public void onIndexTouchEnd() {

    }

    public void openTagSelect(final int listType) {
        // The subclass resets its tag state before the picker opens with the current selectedTags.
        // The picker's result comes back as request 100.
        resetTagSelection();
        WwUtil.startActivityForResult(this, 100,
                CustomerTagSelectConfigNewStyleActivity.createIntent(getContext(),
                        this.selectedTags, false, true, listType));
    }

    public abstract void resetTagSelection();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Each text change runs a fresh search with the whole current text.
        searchCustomers(s.toString());
    }

    public void searchCustomers(final String keyword) {
        // Results go to the anonymous listener and then setCustomers, not to this fragment's
        // onCustomerListResult, so hintType and the filter tab stay unchanged.
        EnterpriseCustomerManageEngine.getInstance().searchCustomerList(
                getSearchSource(),
                getOwnerId(),
                getListType(),
                keyword,
                getServiceMemberInfo(),
                getSearchFilter(),
                new CustomerRecordListener() {
                    @Override
                    public void onCustomerListResult(int i, int i1, LocalJNI.CustomerSearchHint customerSearchHint, List<CustomerItem> list, int i2) {
                        setCustomers(list);
                    }
                });
    }

    public final void onTagFilterResult(@NonNull Intent data) {
        // Tags are cleared before the extra is read, so a null extra leaves no tags and applies no
        // filter.
        this.selectedTags.clear();
        final ArrayList<CustomerTagItem> list = data.getParcelableArrayListExtra("extra_data_customer_tag_item_selected");
        if (null == list) {
            Logger3.error("EnterpriseCustomerListBaseFragment", "onTagFilterResult null");
            return;
        }

        this.selectedTags.addAll(list);
        Logger3.info("EnterpriseCustomerListBaseFragment", "onTagFilterResult size", this.selectedTags.size());

        final Pair3<Collection<Long>, String> desc = buildTagFilter(this.selectedTags);
        Logger3.info("EnterpriseCustomerListBaseFragment", "onTagFilterResult desc.first", desc.first.size(), "desc.second", desc.second);
        applyTagFilter(desc.first, desc.second, this.selectedTags);
    }

    /**
     * Keeps only the first non-empty tag name and collects the tag ids without duplicates, in
     * first-seen order. For example, tags A(1), B(2), A(1) give ids [1, 2], and because there is
     * more than one id the description uses the format with "A" and "2". A single id gives just
     * the name, and when there are no names the empty-description string is used.
     */
    public static Pair3<Collection<Long>, String> buildTagFilter(final List<CustomerTagItem> tagItems) {
        final List<CustomerTagItem> items = WwUtil.safeList(tagItems);
        final Collection<String> tagNameValues2Show = new ArrayList<String>();
        final Collection<Long> tagIds = new ArrayList<Long>();
        for (final CustomerTagItem item : items) {
            if (!TextUtils.isEmpty(item.mTagName) && tagNameValues2Show.size() < 1) {
                tagNameValues2Show.add(item.mTagName);
            }

            if (!tagIds.contains(item.id)) {
                tagIds.add(item.id);
            }
        }

        StrBuilder tagNames = new StrBuilder();
        for (final String tagNameValue : tagNameValues2Show) {
            if (!tagNames.isEmpty()) {
                tagNames.append(WwUtil.getString(StringRes8.tag_name_separator));
            }

            tagNames.append(tagNameValue);
        }

        String tagDesc = TextUtils.isEmpty(tagNames) ? "" :
                (tagIds.size() > 1 ? String.format(WwUtil.getString(StringRes8.tag_filter_desc_format),
                        tagNames.toString(),
                        String.valueOf(tagIds.size())) : tagNames.toString());

        if (tagNames.isEmpty()) {
            tagNames.append(WwUtil.getString(StringRes8.tag_filter_empty_desc));
            tagDesc = tagNames.toString();
        }

        return new Pair3<>(tagIds, tagDesc);
    }

    /**
     * The default ignores the description and the tag list and passes only the ids to the
     * subclass.
     */
    public void applyTagFilter(@Nonnull Collection<Long> tagIds, @Nonnull String tagDesc, ArrayList<CustomerTagItem> selectedTags) {
        this.filterCustomerIds(WwUtil.safeList(tagIds));
    }

    public abstract void filterCustomerIds(@Nonnull Collection<Long> tagIds);

    @Override
    public void onOverScrolled(final int scrollX, final int scrollY, boolean clampedX, boolean clampedY) {
        // Triggers only when the last visible position is the list's final row, with header and
        // footer counted. Each new over-scroll restarts the 300 ms wait.
        if (this.listView.getCount() - 1 == this.listView.getLastVisiblePosition()) {
            this.handler.removeCallbacks(this.scrollToBottomTask);
            this.handler.postDelayed(this.scrollToBottomTask, 300);
        }
    }

    public void hideTipView() {
        // The tip view is null until initTipView has run.
        if (this.tipView == null) return;
        this.tipView.setVisibility(View.GONE);
    }
}

/*
 * Shows the customers that can be handed over to another member, lets the user select single
 * customers or whole followers, and sends the selection to a chosen member. Pages load through
 * EnterpriseCustomerManageEngine: requestData asks for the next page from a stored cursor,
 * onCustomerListResult saves the returned cursor and copies the engine's cached list into the
 * adapter, and over-scrolling to the end asks for more. Selection changes drive an overlaid bottom
 * button, which opens member selection; that result goes through a confirm dialog to perCheckSend.
 * The nested callback classes turn the result code into dialogs, a retry, or a success refresh
 * that clears the selection and reloads. A record listener and two event-center topics registered
 * in initView keep the list current.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.CommonItemListActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BottomButton;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.views.CommonSelectListTitleItemView;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key;
import com.tencent.wework.customerservice.views.EnterpriseCustomerListFooterView;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.friends.api.IFriends;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.IUser;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.tuple.MutablePair;

import unnamed.AccountProvider;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.BrowserUtil;
import unnamed.ColorRes9;
import unnamed.ConfigFactory;
import unnamed.ContactNavigator;
import unnamed.ContactSelectAdapter;
import unnamed.CustomerDialogHelper;
import unnamed.CustomerItem;
import unnamed.CustomerRecordListener;
import unnamed.DistributableCustomerAdapter;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsProvider;
import unnamed.IdRes6;
import unnamed.LinkMovementHelper;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;
import unnamed.ViewUtil;

//客户接手页面
public class EnterpriseDistributableCustomerListActivity extends
        CommonItemListActivity<CustomerManageDefine_Customer, DistributableCustomerAdapter>
        implements CustomerRecordListener, DistributableCustomerAdapter.OnSelectionChangedListener,
        SuperListView.OnOverScrolledListener, TpfEventHandler2 {
    /**
     * Topics registered in initView and removed in onRelease under the same array; onTPFEvent
     * compares the incoming event against these exact strings.
     */
    private String[] TOPICS = {"event_topic_user_info", "enterprise_customer_update"};
    /**
     * Header added above the list rows, so adapter positions are offset by one header when mapping
     * clicks in onItemClick.
     */
    private CommonSelectListTitleItemView mHeaderView;
    private View mInnerEmptyView;
    private ImageView mEmptyIconImageView;
    private TextView mEmptyDescTextView;
    /**
     * Separate header inside the empty view, filled by updateEmptyView because the list header is
     * not visible when the list is empty.
     */
    private CommonSelectListTitleItemView mEmptyViewHeaderView;
    private EnterpriseCustomerListFooterView mFooterView;
    /**
     * Overlays the bottom of the content layout and is only visible while the adapter has a
     * selection, which onBackClick relies on.
     */
    private BottomButton mBottomButton;
    // left: 是否正在加载, right: 下次加载的位置（小于0表示没有更多）
    private MutablePair<Boolean, Integer> mLoadFlag;

    /**
     * Never null once initData has run; a missing launch parameter becomes a default Param whose
     * mInitTotalCount is 0.
     */
    private Param mParam;

    @Override
    public void onListItemButtonClick(View view, int index, int position) {
        // Position here is used directly as an adapter index, unlike onItemClick, which first
        // subtracts the header count.
        CustomerManageDefine_Customer customer = getListAdapter().getCustomer(position);
        // Only plain customer rows (view type DEFAULT) with both user and relation info can open
        // the detail page; other rows, such as follower batch rows, ignore the button.
        if (customer != null && customer.getUser() != null && customer.getRelationInfo() != null
                && CustomerManageDefine_Customer.ViewType.DEFAULT.ordinal() == customer.getViewType()) {
            // A customer whose follower is already batch-selected is covered by that selection, so
            // the detail page is not opened for it.
            if (((DistributableCustomerAdapter) getListAdapter()).getSelectedFollowers().contains(customer.getFollowerVid())) {
                Logger3.info(getTag(), "onListItemButtonClick customer's follower is selected", customer.getFollowerVid());
                return;
            }
            Intent intent = ContactNavigator.getInstance()
                    .obtainIntent_CustomerDetailActivity_From_ResignationList(this, customer.getUser(), customer.getRelationInfo());
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.enterprise_distributable_customer_list;
    }

    @Override
    public void bindView() {
        super.bindView();
        // Created here rather than in initListView because initListView reads its minimum height
        // to size the list footer.
        mBottomButton = new BottomButton(this);
        mBottomButton.setTextColor(WwUtil.getColorStateList(ColorRes9.bottom_button_text));

        View content = getBaseContentView();
        // The button is attached only when the content root is a RelativeLayout, where
        // ALIGN_PARENT_BOTTOM pins it over the list instead of taking layout space.
        if (content instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            ((RelativeLayout) content).addView(mBottomButton, lp);
        }

        mHeaderView = new CommonSelectListTitleItemView(this);

        mInnerEmptyView = findViewById(IdRes6.inner_empty_view);
        mEmptyIconImageView = (ImageView) findViewById(IdRes6.empty_icon);
        mEmptyDescTextView = (TextView) findViewById(IdRes6.empty_desc);
        mEmptyViewHeaderView = (CommonSelectListTitleItemView) findViewById(IdRes6.empty_header_item);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Not loading yet and cursor at 0, so the first requestData fetches from the start.
        mLoadFlag = new MutablePair<>(false, 0);

        mParam = (Param) getParam();
        if (mParam == null) {
            mParam = new Param();
        }

        // Records for the current account that an assignable customer list exists.
        ConfigFactory.setHasAssignableCustomerList(
                AccountProvider.getInstance().getVid());
    }

    public final void initListView() {
        // The header goes in before setListAdapter because older ListView versions only accept
        // header views added before an adapter is set.
        getListView().addHeaderView(mHeaderView);

        // The activity serves both as context and as listener for the adapter; selection changes
        // are wired separately a few lines below.
        setListAdapter(new DistributableCustomerAdapter(this, this));
        getListView().setOnOverScrolledListener(this);
        LinearLayout linearLayout = new LinearLayout(this);
        // The footer wrapper gets the bottom button's minimum height so the last row can scroll
        // clear of the overlaid button; if reading that height throws, 50dp is used instead.
        try {
            linearLayout.setMinimumHeight(mBottomButton.getMinimumHeight());
        } catch (Throwable t) {
            linearLayout.setMinimumHeight(WwUtil.dip2px(50));
        }
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mFooterView = new EnterpriseCustomerListFooterView(this);
        linearLayout.addView(mFooterView);
        getListView().addFooterView(linearLayout);
        getListAdapter().setOnSelectionChangedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        Logger3.info(getTag(), "initView");
        final String defaultTitle = BaseStringUtil.getString(StringRes8.distributable_customer_title);
        String topBarTitle = EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()
                ? WwUtil.getString(StringRes8.distributable_customer_title_education) : defaultTitle;
        getTopBar().setDefaultStyle(topBarTitle);
        // Button type 16 is the same value onTopBarViewButtonClicked switches on to open the
        // distributed-member page.
        getTopBar().setButton(16, DrawableRes7.top_bar_distributed_icon, null);

        // Must follow bindView, since it uses mHeaderView and mBottomButton created there.
        initListView();
        updateBottomButton();
        mBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting more than the engine's warn count shows a limit tip first; member
                // selection opens only if the tip is confirmed with the positive button, otherwise
                // nothing happens.
                if (((DistributableCustomerAdapter) getListAdapter()).getSelectionCount() > EnterpriseCustomerManageEngine.getDistributeWarnCount()) {
                    BaseDialogUtil.showAlertDialog(EnterpriseDistributableCustomerListActivity.this, null, WwUtil.getString(StringRes8.distribute_limit_tip), WwUtil.getString(StringRes8.dialog_ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                openDistributionMemberSelect();
                            }
                        }
                    });

                    return;
                }
                openDistributionMemberSelect();
            }
        });

        // On each record change the listener passes sequence 0, so onCustomerListResult clears the
        // loading flag and sets the cursor to 0; requestData then sees not-loading and cursor 0
        // and fetches again from the start.
        EnterpriseCustomerManageEngine.getInstance().addCustomerRecordListener(new CustomerRecordListener() {
            @Override
            public void onCustomerListResult(int errorCode, int sequence, LocalJNI.CustomerSearchHint hint, List<CustomerItem> mCustomers, int hasMore) {
                EnterpriseDistributableCustomerListActivity.this.onCustomerListResult(errorCode, 0, hint, mCustomers, hasMore);
                requestData();
            }
        });

        // Fills the header with the launch count first; refreshHeaderView inside it may later
        // replace that with a server count.
        updateHeaderView();

        WwUtil.getEventCenter().addEventListener(this, TOPICS);
    }

    @Override
    public void onBackClick() {
        // The button is visible only while something is selected, so back first clears the
        // selection and a second back leaves the page.
        if (ViewUtil.isVisible(mBottomButton)) {
            resetSelectionAndRefresh();
            return;
        }

        super.onBackClick();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        super.onItemClick(parent, view, pos, id);

        // List positions include the header views; with one header, a click at position 3 maps to
        // adapter index 2. Clicks on the header or footer return null and are ignored.
        CustomerManageDefine_Customer customer = getListAdapter().getCustomer(pos - getListView().getHeaderViewsCount());
        if (customer == null) return;

        // Tapping a selected row unselects it; tapping an unselected selectable row selects it,
        // subject to the follower limit below.
        if (getListAdapter().isSelectable(customer)) {
            if (getListAdapter().isSelected(customer)) {
                getListAdapter().unselect(customer);
                return;
            }

            // Only follower batch rows are limited: once the number of selected followers reaches
            // the engine's maximum, a tip is shown and the row stays unselected.
            if (CustomerManageDefine_Customer.ViewType.FOLLOWER_BATCH_SELCT_ITEM.ordinal() == customer.getViewType()) {
                if (WwUtil.sizeOf(((DistributableCustomerAdapter) getListAdapter()).getSelectedFollowers()) >= EnterpriseCustomerManageEngine.getMaxFollowerSelectCount()) {
                    BaseDialogUtil.showAlertDialog(EnterpriseDistributableCustomerListActivity.this, null, WwUtil.formatString(StringRes8.follower_select_limit_tip, EnterpriseCustomerManageEngine.getMaxFollowerSelectCount()), WwUtil.getString(StringRes8.dialog_ok), null, null);
                    return;
                }
            }

            getListAdapter().select(customer);
        }
    }

    @Override
    public void onSelectionChanged(boolean changed, Collection<CustomerManageDefine_Customer> collection) {
        // Both the changed flag and the collection are ignored; the button recomputes its text and
        // visibility from the adapter itself.
        updateBottomButton();
    }

    @Override
    public void onCustomerListResult(int error, int sequence, LocalJNI.CustomerSearchHint searchHint, List<CustomerItem> mCustomers, int hasMore) {
        // Clears the in-flight flag and stores the sequence as the next cursor; the error code and
        // result list are not read, because updateData re-reads the engine's cached list instead.
        mLoadFlag.left = false;
        mLoadFlag.right = sequence;

        // Removes the loading text that requestData put in the footer.
        mFooterView.setMainText("");
        updateData();
        updateEmptyView();
    }

    @Override
    public void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY) {
        // getCount includes the header and footer views, so this fires only when the footer row
        // itself is visible; requestData's guard drops repeated calls while a page is loading.
        if (getListView().getCount() - 1 == getListView().getLastVisiblePosition()) {
            requestData();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(final View target, final int type) {
        switch (type) {
            case 16:
                openDistributedMemberPage();
                break;

            default:
                super.onTopBarViewButtonClicked(target, type);
                break;
        }
    }

    @Override
    public void onTPFEvent(String event, int errorCode, int requestId, int arg1, Object extra) {
        // The superclass gets every event before the checks below.
        super.onTPFEvent(event, errorCode, requestId, arg1, extra);

        // Code 122 on the user-info topic and 110 on the customer-update topic both just reload
        // rows from the engine's cache; no new page is requested.
        if (TextUtils.equals(event, "event_topic_user_info")) {
            switch (errorCode) {
                case 122:
                    updateData();
                    break;
            }
        } else if (TextUtils.equals(event, "enterprise_customer_update")) {
            switch (errorCode) {
                case 110:
                    updateData();
                    break;
            }
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();

        // Unregisters with the same TOPICS array used in initView so both topics are removed
        // together.
        WwUtil.getEventCenter().removeEventListener(TOPICS, this);
    }

    public final void openDistributedMemberPage() {
        Logger3.info(getTag(), "openDistributedMemberPage");

        ResignationDistributedListActivity.Params p = new ResignationDistributedListActivity.Params();
        // Page type 1 is passed unchanged to ResignationDistributedListActivity.
        p.pageType = 1;
        startActivity(ResignationDistributedListActivity.createLaunchIntent(this, p));
    }

    /**
     * Paging guard: no request while one is in flight (left is true) or once the cursor is
     * negative. The cursor is whatever sequence the last onCustomerListResult received, so a sequence
     * of 40 makes the next call loadCustomers(40), and -1 stops paging for good.
     */
    public final void requestData() {
        if (mLoadFlag.left) {
            return;
        }

        if (mLoadFlag.right < 0) {
            return;
        }

        // Set before the request so over-scroll callbacks arriving meanwhile return early;
        // onCustomerListResult clears it.
        mLoadFlag.left = true;

        mFooterView.setMainText(WwUtil.getString(StringRes8.loading_more));

        // The activity is the result listener, so the reply comes back through
        // onCustomerListResult.
        EnterpriseCustomerManageEngine.getInstance().requestAssignableCustomerList(mLoadFlag.right, this);
    }

    public final void updateHeaderView() {
        // Both branches build the same two header lines, differing only in string resources: the
        // first line shows mParam.mInitTotalCount, the second is the intro text with a trailing
        // tappable link.
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            mHeaderView.setFirstLineText(WwUtil.getString(StringRes8.customer_to_distribute) + ":" +
                    WwUtil.formatString(StringRes8.customer_count_education, mParam.mInitTotalCount));
            setLinkifiedText(
                    WwUtil.getString(StringRes8.distribute_intro_education),
                    WwUtil.getString(StringRes8.learn_more),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BrowserUtil.openUrl(EnterpriseDistributableCustomerListActivity.this,
                                    "",
                                    "https://help.example/nl/act/p/630a0d2019874eed");

                        }
                    },
                    mHeaderView.getSecondLineTextView()
            );
        } else {
            mHeaderView.setFirstLineText(WwUtil.getString(StringRes8.customer_to_distribute) + ":" +
                    BaseStringUtil.formatString(StringRes8.customer_count, mParam.mInitTotalCount));
            setLinkifiedText(
                    BaseStringUtil.getString(BrowserUtil.getIntroTextResId()),
                    WwUtil.getString(StringRes8.learn_more),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BrowserUtil.openUrl(EnterpriseDistributableCustomerListActivity.this,
                                    "",
                                    "https://help.example/nl/act/p/630a0d2019874eed");

                        }
                    },
                    mHeaderView.getSecondLineTextView()
            );
        }

        // Runs after the text above so an asynchronous server count, when available, overwrites
        // the launch count.
        refreshHeaderView();
    }

    public final void updateEmptyView() {
        if (mInnerEmptyView == null) {
            return;
        }

        // Visible only when the adapter has no rows and the content root is a ViewGroup; otherwise
        // it is hidden again.
        boolean show = (getBaseContentView() instanceof ViewGroup) && getListAdapter().isEmpty();
        ViewUtil.setVisible(mInnerEmptyView, show);

        if (mEmptyViewHeaderView != null) {
            mEmptyViewHeaderView.setFirstLineText(WwUtil.getString(StringRes8.customer_to_distribute));
            // Despite the variable name this holds intro text, not an address; it becomes the
            // plain part before the link in setLinkifiedText.
            String url = BaseStringUtil.getString(BrowserUtil.getIntroTextResId());
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                url = WwUtil.getString(StringRes8.distribute_intro_education);
            }

            setLinkifiedText(
                    url,
                    WwUtil.getString(StringRes8.learn_more),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BrowserUtil.openUrl(EnterpriseDistributableCustomerListActivity.this,
                                    "",
                                    "https://help.example/nl/act/p/630a0d2019874eed");

                        }
                    },
                    mEmptyViewHeaderView.getSecondLineTextView()
            );

        }

        String emptyDesc = BaseStringUtil.getString(StringRes8.empty_desc);

        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            emptyDesc = WwUtil.getString(StringRes8.empty_desc_education);
        }

        // Assumes the empty description view was found in bindView; only mInnerEmptyView is
        // null-checked at the top.
        mEmptyDescTextView.setText(emptyDesc);
    }

    public final void refreshHeaderView() {
        WwCustomer.ServiceGroupData group = null;
        // Admins count across all groups (id 0); other users are scoped to the default owner-admin
        // group, or 0 if none is returned.
        if (!MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            group = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        }
        long groupId = group == null ? 0L : group.groupId;
        Logger3.info(getTag(), "refreshHeaderView groupId", groupId);
        // Only when engine flag 32 is enabled is a server count fetched; otherwise the header
        // keeps the count set by updateHeaderView.
        if (EnterpriseCustomerManageEngine.isFlagEnabled(32)) {
            CustomerServiceToolService.getService().FetchListTotalCount(groupId, 2, new ICommonCallback2() {
                @Override
                public void onResult(int errorCode, int count) {
                    Logger3.info(getTag(), "refreshHeaderView errorCode", errorCode, "count", count);
                    // On a non-zero error code the header is left unchanged, so a failed fetch
                    // never blanks the count.
                    if (errorCode == 0) {
                        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                            mHeaderView.setFirstLineText(WwUtil.getString(StringRes8.customer_to_distribute) + ":" +
                                    WwUtil.formatString(StringRes8.customer_count_education, count));
                        } else {
                            mHeaderView.setFirstLineText(WwUtil.getString(StringRes8.customer_to_distribute) + ":" +
                                    BaseStringUtil.formatString(StringRes8.customer_count, count));
                        }
                    }
                }
            });
        }
    }

    public final void updateBottomButton() {
        String buttonText = WwUtil.getString(StringRes8.distribute_button);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            buttonText = WwUtil.getString(StringRes8.distribute_button_education);
        }
        // The count suffix appears only when at least one follower is batch-selected, and it shows
        // the number of selected customers, not followers; with only single customers selected the
        // plain text is shown.
        if (WwUtil.isNotEmpty(((DistributableCustomerAdapter) getListAdapter()).getSelectedFollowers())) {
            mBottomButton.setText(buttonText + WwUtil.formatString(StringRes8.selected_count_suffix,
                    String.valueOf(WwUtil.sizeOf(((DistributableCustomerAdapter) getListAdapter()).getSelectedCustomers()))));
        } else {
            mBottomButton.setText(buttonText);
        }

        // Visibility follows the adapter's selection count, which onBackClick reads back through
        // the button's visibility.
        ViewUtil.setVisible(mBottomButton, getListAdapter().getSelectionCount() > 0);
    }

    @Override
    public void updateData() {
        super.updateData();
        // Rows always come from the engine's shared cache, so any caller that changed that cache
        // only needs this to refresh the list.
        getListAdapter().updateData(EnterpriseCustomerManageEngine.getInstance().getAssignableCustomerList());
    }

    public final void resignCustomers(final Activity activity, final List<WwCustomer.CustomerRelationInfo> customers, final User user, boolean isNetConnected) {
        // The callback captures the same arguments so a 226 confirmation can resubmit them
        // unchanged, and so the success path can finish the given activity.
        ResignResultCallback callback = new ResignResultCallback(this, activity, customers, user);
        // Selected followers are sent alongside the individual relation infos, so a batch of whole
        // followers goes out even when the customer list is empty.
        EnterpriseCustomerManageEngine.getInstance().perCheckSend(customers,
                ((DistributableCustomerAdapter) getListAdapter()).getSelectedFollowers(), user, isNetConnected, callback);
    }

    public final void doBatchResignCustomerToKf(final Activity activity,
                                                final List<WwCustomer.CustomerRelationInfo> customers,
                                                final User user) {
        Logger3.info(getTag(), "doBatchResignCustomerToKf()", WwUtil.sizeOf(customers), "user is null", user == null);

        // Nothing is sent when there are neither customers nor selected followers, or when no
        // receiving user is given; in that case no progress dialog is shown.
        if ((WwUtil.sizeOf(customers) < 1 && ((DistributableCustomerAdapter) getListAdapter()).getSelectedFollowers().size() < 1)
                || user == null) {
            return;
        }
        // The progress dialog is dismissed by ResignResultCallback.onResult, which is the first
        // thing it does.
        BaseDialogUtil.showProgress(activity, "");

        // The first attempt passes false for the last argument; only the 226 retry path passes
        // true.
        resignCustomers(activity, customers, user, false);
    }

    public final void resetSelectionAndRefresh() {
        ((DistributableCustomerAdapter) getListAdapter()).clearSelection();
        updateBottomButton();
    }

    public final void openDistributionMemberSelect() {
        // Reports the start of an assignment with the number of selected customers before member
        // selection opens.
        SS.report(SS.EmCountReportItem.ALLOT_CUTOMER_START_APP, getListAdapter().getSelectedCustomerCount());

        CommonSelectFragment_CommonSelectParams params =
                ContactNavigator.getInstance().obtainParam_DistributionServiceMemberSelectListActivity(null,
                        new ContactSelectAdapter() {
                            @Override
                            public boolean onSelectResult(Activity activity, boolean canceld, boolean isHangUp, IContactItem[] contactItems) {
                                // The customers to send are rebuilt from the adapter's current
                                // selection, not from the picker's result; contactItems only names
                                // the receiving member.
                                List<IContactItem> selectedList = EnterpriseCustomerManageEngine.toContactItems(
                                        ((DistributableCustomerAdapter) getListAdapter()).getSelectedCustomers()
                                );
                                Logger3.info(getTag(), "onBottomButtonClicked onSelectReulst canceled", canceld,
                                        "contactItems count", WwUtil.lengthOf(contactItems),
                                        "selectedList count", WwUtil.sizeOf(selectedList));
                                // Returning false on cancel or on an empty selection leaves the
                                // picker to its own default handling; true means the confirm
                                // dialog was shown.
                                if (canceld) {
                                    return false;
                                }

                                if (WwUtil.sizeOf(selectedList) > 0 &&
                                        WwUtil.lengthOf(contactItems) > 0) {
                                    List<WwCustomer.CustomerRelationInfo> customers = new ArrayList<>();

                                    for (IContactItem selectItem : selectedList) {
                                        // Only customer-friend items can be mapped back to a
                                        // customer; each is looked up in the engine by item id and
                                        // secondary id, and keys not found are skipped silently.
                                        if (ContactNavigator.getInstance().isInstanceOfCustomerFriendItem(selectItem)) {
                                            CustomerManageDefine_Key key = new CustomerManageDefine_Key(selectItem.getItemId(), selectItem.getSecondaryId());
                                            CustomerManageDefine_Customer customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key);

                                            if (customer != null) {
                                                customers.add(customer.getRelationInfo());
                                            }
                                        }
                                    }

                                    final IContactItem[] items = contactItems;
                                    final Activity selActivity = activity;
                                    final List<WwCustomer.CustomerRelationInfo> relationInfos = customers;
                                    showShareOrTransferDialog(selActivity, relationInfos, items);
                                    return true;
                                }

                                return false;
                            }

                        });

        // Multi-select is enabled on the picker, but only the first picked member is used by
        // showShareOrTransferDialog.
        params.multiSelect = true;

        WwCustomer.ServiceGroupData group = null;
        // Same group scoping as refreshHeaderView: non-admins pick members within the default
        // owner-admin group.
        if (!MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            group = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        }

        WwUtil.startActivitySafely(this,
                ContactNavigator.getInstance().obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, params, 1, group));
    }

    public final void showShareOrTransferDialog(final Activity owner, final List<WwCustomer.CustomerRelationInfo> customers, final IContactItem[] selectedItems) {
        Logger3.info(getTag(), "showShareOrTransferCustomerDialog()", WwUtil.sizeOf(customers), WwUtil.lengthOf(selectedItems));

        // An empty pick shows no dialog, although onSelectResult never calls this without at least
        // one item.
        if (WwUtil.lengthOf(selectedItems) <= 0) {
            return;
        }

        String title = BaseStringUtil.getString(StringRes8.transfer_confirm_default);

        // Only the first selected member's name goes into the title; a blank name keeps the
        // generic confirmation text.
        String name = MK.service(IUser.class).getDisplayName(selectedItems[0].getUser());
        if (!StringUtils3.isBlank(name)) {
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                title = WwUtil.formatString(StringRes8.transfer_confirm_education, name);
            } else {
                title = BaseStringUtil.formatString(StringRes8.transfer_confirm, name);
            }
        }

        BaseDialogUtil.showConfirmDialog(
                owner, null, title,
                WwUtil.getString(StringRes8.dialog_confirm),
                WwUtil.getString(StringRes8.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends; cancel and dismissal do nothing and keep
                        // the selection.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                //确定移交
                                doBatchResignCustomerToKf(owner, customers, selectedItems[0].getUser());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    @Override
    public String logTag() {
        // Name used for this activity's own logging; the static getTag used elsewhere returns
        // CommonActivity.TAG instead.
        return "EnterpriseDistributableCustomerListActivity";
    }

    /**
     * Static so it holds the activity through an explicit owner field; it receives the result of
     * perCheckSend and turns each code into a dialog, a retry, or the success refresh.
     */
    static class ResignResultCallback implements ICommonStringCallback {
        private final EnterpriseDistributableCustomerListActivity owner;
        private final Activity activity;
        private final List<WwCustomer.CustomerRelationInfo> customers;
        private final User user;

        public ResignResultCallback(final EnterpriseDistributableCustomerListActivity owner,
                                    final Activity activity, final List<WwCustomer.CustomerRelationInfo> customers, final User user) {
            this.owner = owner;
            this.activity = activity;
            this.customers = customers;
            this.user = user;
        }

        @Override
        public void onResult(int errorCode, String msg) {
            // Closes the progress dialog from doBatchResignCustomerToKf before any other dialog is
            // shown, including on success.
            BaseDialogUtil.dismissProgress(activity);

            Logger3.error(getTag(), "doBatchResignCustomerToKf() onResult errorCode", errorCode, "msg", msg);

            // Built once and shared by code 0, which runs it at once, and code 6205, which runs it
            // after the alert's button is clicked.
            Runnable onSuccessAction = new ResignSuccessRunnable(this);
            switch (errorCode) {
                //成功
                case 0:
                    onSuccessAction.run();
                    break;
                case 215:
                    CustomerDialogHelper.showErrorDialog(activity, msg, null);
                    break;
                case 216:
                    // The limit dialog needs a SuperActivity; for other activity types this code
                    // shows nothing.
                    if (activity instanceof SuperActivity) {
                        IFriends friends = FriendsProvider.getInstance();
                        WwUtil.checkNotNull(activity);
                        friends.showExpandCustomerLimitDialog((SuperActivity) activity, msg);
                    }
                    break;
                case 219:
                    BaseDialogUtil.showAlertDialog(activity, null, msg,
                            WwUtil.getString(StringRes8.dialog_known),
                            null,
                            null);
                    break;
                // Treated as a completed assignment with a tip: an empty message falls back to the
                // limit tip, and any click on the alert runs the success action.
                case 6205: {
                    String msgReal = msg;
                    if (TextUtils.isEmpty(msgReal)) {
                        msgReal = WwUtil.getString(StringRes8.distribute_limit_tip);
                    }
                    BaseDialogUtil.showAlertDialog(activity, null, msgReal,
                            WwUtil.getString(StringRes8.dialog_ok),
                            null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onSuccessAction.run();
                                }
                            });
                    break;
                }
                // 二次确认
                case 226: {
                    String msgReal = msg;
                    if (StringUtils3.isEmpty(msg)) {
                        msgReal = WwUtil.getString(StringRes8.resign_confirm_default);
                    }

                    BaseDialogUtil.showConfirmDialog(activity,
                            null,
                            msgReal,
                            WwUtil.getString(StringRes8.dialog_confirm),
                            WwUtil.getString(StringRes8.dialog_cancel),
                            new ResignRetryClickListener(this)
                    );
                    break;
                }
                default:
                    // Any other code shows the server's message, or a generic failure text when
                    // the message is empty.
                    if (!StringUtils3.isEmpty(msg)) {
                        BaseDialogUtil.showTipDialog(activity, null, msg,
                                WwUtil.getString(StringRes8.dialog_confirm),
                                null, null);
                    } else {
                        BaseDialogUtil.showTipDialog(activity, null, BaseStringUtil.getString(StringRes8.distribute_failed),
                                WwUtil.getString(StringRes8.dialog_confirm),
                                null, null);
                    }

                    break;
            }
        }
    }

    /**
     * Static helper so the success steps reach the activity only through the callback's owner
     * field.
     */
    static class ResignSuccessRunnable implements Runnable {
        private final ResignResultCallback callback;

        public ResignSuccessRunnable(ResignResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            SS.report(SS.EmCountReportItem.ALLOT_CUTOMER_SUC_APP, WwUtil.sizeOf(callback.customers));
            // Selection is cleared before reloading so the bottom button hides and no stale
            // selection stays on the refreshed rows.
            callback.owner.resetSelectionAndRefresh();
            callback.owner.updateData();
            callback.owner.refreshHeaderView();
            callback.owner.updateEmptyView();
            ToastUtil2.show(WwUtil.getString(StringRes8.distribute_success));
            // Finishes the activity passed into resignCustomers; from openDistributionMemberSelect
            // that is the member-selection screen, which returns the user to this list.
            if (callback.activity != null) {
                callback.activity.finish();
            }
        }
    }

    /**
     * Static listener for the 226 confirmation dialog; only the positive button resends.
     */
    static class ResignRetryClickListener implements DialogInterface.OnClickListener {
        private final ResignResultCallback callback;

        public ResignRetryClickListener(ResignResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Resends the captured customers and user with true as the last argument; a
                    // new ResignResultCallback is created, so a further 226 would ask again.
                    callback.owner.resignCustomers(callback.activity,
                            callback.customers,
                            callback.user,
                            true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static so the nested static classes can log under the same tag as the activity.
     */
    private static String getTag() {
        return CommonActivity.TAG;
    }

    public static Intent createIntent(Context context, Param param) {
        Intent intent = new Intent(context, EnterpriseDistributableCustomerListActivity.class);

        // The Param is parceled into the extra; only mInitTotalCount travels with it.
        intent.putExtra("extra_key_param", param);
        return intent;
    }

    /**
     * Launch parameter carrying the starting customer count shown in the header before any server
     * count arrives.
     */
    public static class Param implements Parcelable {
        public int mInitTotalCount;

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        public Param() {
        }

        public Param(Parcel in) {
            // Reads the single int in the same order writeToParcel writes it; adding a field means
            // updating both methods in the same order.
            mInitTotalCount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeInt(mInitTotalCount);
        }
    }

    public static void setLinkifiedText(final String label, final String linkLabel, final View.OnClickListener listener, final TextView textView) {
        // The link text is appended to the label and only that appended part becomes clickable: a
        // 6-character label and a 4-character link give a span from 6 to 10.
        SpannableString spanLabel = new SpannableString(label + linkLabel);
        WwLinkify.addLinkSpan(spanLabel, label.length(), label.length() + linkLabel.length(),
                WwUtil.getColor(ColorRes9.link_text), WwUtil.getColor(ColorRes9.link_pressed_bg), listener);
        textView.setText(spanLabel);
        // Without a movement method, link spans in a TextView do not react to taps, so the
        // listener would never run.
        textView.setMovementMethod(LinkMovementHelper.getInstance());
    }

}

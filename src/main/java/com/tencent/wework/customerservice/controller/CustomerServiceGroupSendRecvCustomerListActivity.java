/*
 * Shows the customers who received a group-sent message as a list of customer rows followed by one
 * count row. initView sets up the RecyclerView and calls loadData, which asks the service for a
 * cached send-state list and for the first page. Each result is parsed into send-data records,
 * turned into user ids, resolved into User objects, wrapped as customers and rebuilt into adapter
 * rows. When the list is scrolled to the bottom, fetchSendStateList requests later pages and
 * merges them by vid and customer id. mLoading and mEnd decide when a page may be requested,
 * mDetailId and mPageId carry the paging cursor, and user-info or corp-name events only redraw the
 * rows.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import unnamed.ContactNavigator;
import unnamed.ConversationManager2;
import unnamed.DrawableRes7;
import unnamed.FeatureSwitch;
import unnamed.IdRes6;
import unnamed.ListItemAnimator;
import unnamed.ListItem;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ParcelHelper;
import unnamed.ResourceIds13;
import unnamed.SendStateAdapter;
import unnamed.SendStateAdapterImpl;
import unnamed.StringRes8;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.AdapterListener;

public class CustomerServiceGroupSendRecvCustomerListActivity extends CommonActivity implements AdapterListener {

    private RecyclerView mRecyclerView;
    /**
     * Rows bound to the adapter. They are rebuilt in full on every conversion, and the positions
     * passed to onItemChildClick index into this list.
     */
    private List<ListItem> mDataSource;

    private Param mParam;
    /**
     * Send-data records gathered so far. loadData's callbacks replace the whole list;
     * fetchSendStateList merges new pages into it.
     */
    private List<WwCustomer.GroupMsgMessageSendData> mMsgMessageSendDataList;
    /**
     * Customers built from the resolved users, in the order the user lookup returns them.
     */
    private List<CustomerManageDefine_Customer> mCustomerList;

    private SendStateAdapter mAdapter;

    /**
     * Number of records asked for in each page request.
     */
    private static final int SEND_DATA_PAGE_LIMIT = 2000;

    /**
     * True while a page request is outstanding. loadData and the scroll listener set it, and the
     * fetch callbacks clear it, so at most one scroll-triggered request runs at a time.
     */
    private boolean mLoading = false;
    /**
     * Copied from the server's end flag. Once it is true, scrolling no longer requests pages.
     */
    private boolean mEnd = false;
    /**
     * Paging cursor: the detailid of the last record in the most recent non-empty page, sent with
     * the next request.
     */
    private long mDetailId = 0;
    /**
     * Counts the non-empty pages received and is sent with the next request.
     */
    private int mPageId = 0;

    /**
     * Intent payload carrying the notify message. writeToParcel and the Parcel constructor must
     * read and write the same fields in the same order.
     */
    public static class Param implements Parcelable {

        public WwCustomer.GroupSendNotifyMsg notifyMsg;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelHelper.write(dest, notifyMsg);
        }

        public Param() {
        }

        public Param(Parcel src) {
            notifyMsg = ParcelHelper.read(src, WwCustomer.GroupSendNotifyMsg.class);
        }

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
    }

    /**
     * A null param is replaced by an empty Param, so the intent always carries one.
     */
    public static void launchForResult(Context ctx, int reqCode, Param param) {
        if(param == null) {
            param = new Param();
        }
        WwUtil.startActivityForResult(ctx, reqCode, CommonActivity.obtainIntent(ctx,CustomerServiceGroupSendRecvCustomerListActivity.class, param));
    }

    /**
     * Launches with request code 0.
     */
    public static void launch(Context ctx, Param param) {
        launchForResult(ctx, 0, param);
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.customerListLayout;
    }

    @Override
    public void bindView() {
        super.bindView();
        mRecyclerView = (RecyclerView) findViewById(IdRes6.customerListView);
    }

    @Override
    public void initData(Context ctx, AttributeSet attrs) {
        super.initData(ctx, attrs);
        // Reads back the Param that launchForResult put into the intent.
        mParam = (Param) getParam();
        // The lists start empty rather than null, so the callbacks and rebuildDataSource can clear
        // and iterate them directly.
        mDataSource = new ArrayList<>();
        mCustomerList = new ArrayList<>();
        mMsgMessageSendDataList = new ArrayList<>();
    }

    public final void initTopBar() {
        getTopBar().setButton(1,
                DrawableRes7.topBarLeftIcon, 0);
        getTopBar().setButton(2,
                -1, StringRes8.topBarRightText);
        getTopBar().setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mAdapter = new SendStateAdapterImpl(this);
        mAdapter.setListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // mLoading is set before calling fetchSendStateList. The repeated onScrolled events during
        // a pending request therefore do not start more requests.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mEnd && !mLoading) {
                    if (isAtBottom(recyclerView)) {
                        Logger3.info(TAG, "Loading more data");
                        mLoading = true;
                        fetchSendStateList();
                    }
                }
            }
        });
        // Loads the first data before the event topics are registered.
        loadData();
        WwUtil.getEventCenter().addObserver(this, TOPICS);
    }

    private static final String[] TOPICS = new String[]{
            "event_topic_user_info",
            "event_topic_corp_name_update",
    };

    public final void loadData() {
        Logger2.log(TAG, "loadData GetCacheSendStateListByMsgId");
        // Blocks scroll-triggered fetches while the first page is pending.
        mLoading = true;
        WwCustomer.GroupSendNotifyMsg notifyMsg = mParam.notifyMsg;
        long msgId = notifyMsg.msgid;
        int sendType = notifyMsg.sendtype;
        // A notify type of 3 makes this true, and the services receive its negation.
        boolean isServer = notifyMsg.type == 3;

        Logger2.log(TAG, "send type ", sendType);
        // On success, the cached records are shown at once. This callback leaves mLoading and the
        // paging cursor unchanged.
        CustomerServiceToolService.getService().GetCacheSendStateListByMsgId(msgId, !isServer, new ICommonResultArrayDataCallback() {
            @Override
            public void onResult(int errorCode, byte[][] data) {
                Logger2.log(TAG, "GetCacheSendStateListByMsgId errCode ", errorCode, data);
                if (errorCode == 0) {
                    mMsgMessageSendDataList = EnterpriseCustomerEnterpriseMassMessageDetailActivity.parseSendDataList(data);
                    convertMessagesToCustomers();
                }
            }
        });

        // Captured so the callback can log how long the fetch took.
        long start = System.currentTimeMillis();
        // Uses the current cursor, which is 0 and 0 on the first call.
        CustomerServiceToolService.getService().FetchSendStateListByMsgId(msgId, sendType, !isServer, mDetailId, mPageId, SEND_DATA_PAGE_LIMIT, new ICommonResultArrayDataTwoBooleanCallback() {
            @Override
            public void onResult(int errCode, byte[][] rawData, boolean end, boolean errRespExtraInfoNotEmpty) {
                Logger2.log(TAG, "FetchSendStateListByMsgId errCode ", errCode, rawData, end);
                Logger2.log(TAG, "FetchSendStateListByMsgId time ", (System.currentTimeMillis() - start));
                if (errCode == 0) {
                    mEnd = end;
                    List<WwCustomer.GroupMsgMessageSendData> list = EnterpriseCustomerEnterpriseMassMessageDetailActivity.parseSendDataList(rawData);
                    // Replaces the whole list, including any records set by the cache callback.
                    mMsgMessageSendDataList = list;

                    // Example: for a page whose last record has detailid 987, mDetailId becomes
                    // 987 and mPageId goes from 0 to 1. An empty page leaves the cursor unchanged.
                    if (!list.isEmpty()) {
                        mDetailId = list.get(list.size() - 1).detailid;
                        mPageId++;
                    }
                    convertMessagesToCustomers();
                } else {
                    ToastUtil2.show("FetchMassSendState error " + errCode);
                }
                // Cleared on both success and error, so a later scroll can try again after a
                // failed request.
                mLoading = false;
            }
        });
    }

    public final void convertMessagesToCustomers() {
        if (mMsgMessageSendDataList == null) {
            return;
        }
        // Ids are collected in list order without deduplication.
        long[] customerIds = new long[mMsgMessageSendDataList.size()];
        for (int i = 0; i < mMsgMessageSendDataList.size(); i++) {
            customerIds[i] = mMsgMessageSendDataList.get(i).customerId;
        }

        // Asynchronous lookup. Scene 24 with 0L matches the UserSceneType passed to updateUsers
        // below, and errCode is not checked before userInfo is iterated.
        UserManagerProvider.getUserManager().getUserByIdWithScene(customerIds, 24, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errCode, User[] userInfo) {
                Collection<Long> needToUpdateUserIds = new HashSet<>();
                // The customer list is cleared and rebuilt from the full user array, so each
                // conversion reflects all gathered records, not just the newest page.
                mCustomerList.clear();
                for (User u : userInfo) {
                    // The key pairs the user's remote id with the corp id from FeatureSwitch.
                    CustomerManageDefine_Key key = new CustomerManageDefine_Key(u.getRemoteId(), FeatureSwitch.getCorpId());
                    CustomerManageDefine_Customer customer = new CustomerManageDefine_Customer(key);
                    customer.setUser(u);

                    // The HashSet drops repeated ids before they are handed to updateUsers.
                    needToUpdateUserIds.add(u.getRemoteId());
                    mCustomerList.add(customer);
                }
                ConversationManager2.getInstance().updateUsers(WwUtil.toLongArray( needToUpdateUserIds), new UserSceneType(24, 0L), false);
                rebuildDataSource();
            }
        });
    }

    /**
     * Example: 3 customers give 4 rows, with the count row at index 3 holding 3. With no customers
     * no count row is added, so the list is empty.
     */
    public final void rebuildDataSource() {
        mDataSource.clear();
        for (CustomerManageDefine_Customer customer : mCustomerList) {
            mDataSource.add(new SendStateAdapter.CustomerRow(customer));
        }
        if (mDataSource.size() > 0) {
            mDataSource.add(new SendStateAdapter.CountRow(mCustomerList.size()));
        }

        // The whole list is rebound and notified at once because every row was recreated.
        mAdapter.bindData(mDataSource);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Removes the observers that initView registered.
        WwUtil.getEventCenter().removeObserver(TOPICS, this);
    }

    @Override
    public void onTPFEvent(String topic, int type, int arg1, int arg2, Object param) {
        super.onTPFEvent(topic, type, arg1, arg2, param);
        if (TextUtils.equals(topic, "event_topic_user_info")) {
            if (type == 122) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(topic, "event_topic_corp_name_update")) {
            if (type == 100) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemChildClick(int position, View view, View item) {
        // Only rows whose type is 6 are cast to CustomerRow. Clicks on other rows, such as the
        // count row, are ignored.
        if (mDataSource.get(position).type == 6) {
            if (view.getId() == IdRes6.customerItemView) {
                openCustomerDetail(((SendStateAdapter.CustomerRow) mDataSource.get(position)).customer);
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(int position, View view, View item) {
        // Returns false, so long clicks are not consumed.
        return false;
    }

    public final void openCustomerDetail(CustomerManageDefine_Customer customer) {
        Logger3.info(TAG, "onItemClick customer", customer);
        // A null customer is ignored. The detail intent carries the customer's user and create
        // time.
        if (customer != null) {
            WwUtil.startActivity(this, ContactNavigator.getInstance().obtainIntent_CustomerDetailActivity_From_CustomerList(this, customer.getUser(), customer.getCreateTime()));
        }
    }

    /**
     * Example: with offset 1500, extent 500 and range 2000, 1500 + 500 >= 2000 gives true. Content
     * shorter than the view has offset 0 and extent equal to range, so it also counts as at the
     * bottom.
     */
    public final boolean isAtBottom(RecyclerView v) {
        if (v == null) {
            return false;
        }
        int off = v.computeVerticalScrollOffset();
        int range = v.computeVerticalScrollRange();
        int xt = v.computeVerticalScrollExtent();
        if (off + xt >= range) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same request parameters as loadData but merges the page into the gathered records
     * instead of replacing them.
     */
    public final void fetchSendStateList() {
        WwCustomer.GroupSendNotifyMsg notifyMsg = mParam.notifyMsg;
        long msgId = notifyMsg.msgid;
        int sendType = notifyMsg.sendtype;
        boolean isServer = notifyMsg.type == 3;

        Logger2.log(TAG, "send type ", sendType);
        CustomerServiceToolService.getService().FetchSendStateListByMsgId(msgId, sendType, !isServer, mDetailId, mPageId, SEND_DATA_PAGE_LIMIT, new ICommonResultArrayDataTwoBooleanCallback() {


            @Override
            public void onResult(int errorCode, byte[][] data, boolean end, boolean b1) {
                Logger2.log(TAG, "FetchSendStateListByMsgId errCode ", errorCode, data, end);
                // Unlike loadData's fetch callback, this one also requires non-null data before
                // parsing.
                if (errorCode == 0 && data != null) {
                    mEnd = end;
                    List<WwCustomer.GroupMsgMessageSendData> list = EnterpriseCustomerEnterpriseMassMessageDetailActivity.parseSendDataList(data);
                      // Replace entries already in the list, append the new ones
                      for (WwCustomer.GroupMsgMessageSendData item : list){
                          WwCustomer.GroupMsgMessageSendData original=null;
                          boolean hasSet=false;
                          int idd=0;
                        // Each incoming record is compared against the whole gathered list. A
                        // match on vid and customerId is overwritten in place at the position
                        // found by indexOf; otherwise the record is appended. Example: the list
                        // [(v1,c1),(v2,c2)] merged with the page [(v2,c2)',(v3,c3)] becomes
                        // [(v1,c1),(v2,c2)',(v3,c3)].
                        for (WwCustomer.GroupMsgMessageSendData existing : mMsgMessageSendDataList ){
                            if (existing.vid==item.vid && existing.customerId==item.customerId){
                                hasSet=true;
                                idd=mMsgMessageSendDataList.indexOf(existing);
                                original=item;
                                break;
                            }
                        }

                        if (hasSet){
                            mMsgMessageSendDataList.set(idd,original);
                            continue;
                        }
                        mMsgMessageSendDataList.add(item);

                      }

                    // Advances the cursor the same way as loadData, and only for non-empty pages.
                    if (!list.isEmpty()) {
                        mDetailId = list.get(list.size() - 1).detailid;
                        mPageId++;
                    }
                    // Converts the whole merged list again, so the rows show every record gathered
                    // so far.
                    convertMessagesToCustomers();
                } else {
                    ToastUtil2.show("FetchMassSendState error " + errorCode);
                }
                // Cleared on both success and failure, which lets scrolling request the page
                // again.
                mLoading = false;
            }
        });
    }

    @Override
    public String logTag() {
        // Fixed tag string returned to the base class.
        return "CustomerServiceGroupSendRecvCustomerListActivity";
    }
}

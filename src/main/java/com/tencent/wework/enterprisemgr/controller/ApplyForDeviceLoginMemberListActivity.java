/*
 * Shows an administrator the list of device-login requests, loads it page by page and lets each
 * pending request be approved. Loading starts in initData, which posts a request message to
 * mHandler. requestData then asks the account service for 20 records after a ctime cursor, and its
 * callback parses the returned bytes into mDataList, which the first load and later pages share.
 * Each load, failure or approval ends in a refresh message, whose handler copies mDataList into
 * the adapter and swaps the list for the empty view when nothing is left. Scrolling to the footer
 * requests the next page, keyed on the last record's ctime.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.msg.views.MessageListLoadMoreView;
import com.tencent.weworklocal.foundation.callback.IApplyDeviceListCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;

import java.util.ArrayList;
import java.util.List;

import org.wwchromium.base.ThreadUtils;

import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

/**
 * Registers itself as the adapter's pass-button listener in initData and as the list's item-click
 * listener in initMemberListView, so both row actions land in this class.
 */
public class ApplyForDeviceLoginMemberListActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener,
        SuperListView.OnOverScrolledListener, ApplyForDeviceLoginMemberListAdapter.ItemPassClickListener {
    private static final String TAG = "ApplyForDeviceLoginMemberListActivity";

    private TopBarView mTopBarView = null;
    private SuperListView mMemberListView = null;
    private MessageListLoadMoreView mBottomMoreView = null;
    private EmptyView mListMaskView = null;

    private ApplyForDeviceLoginMemberListAdapter mMemberListAdapter = null;

    /**
     * Every loaded request in the order pages arrived. The adapter gets a copy of these references
     * on each refresh, so a state change made to an element here shows after the next refresh. The
     * last element's ctime is the cursor for the next page.
     */
    private List<Common.ReqStateInfo> mDataList = new ArrayList<>();

    /**
     * Cleared when the service reports the end or when a page brings fewer than 20 records; it
     * gates both the scroll trigger and onMoreDataLoad.
     */
    private boolean mHasMoreData = true;

    /**
     * Set when a more-request is scheduled and cleared only in the requestData callback for a
     * later page, so scrolling to the bottom again while a page is loading does nothing.
     */
    private boolean mIsLoadingMore = false;


    public static void start(Context context) {
        // A null context falls back to the application context held by WwUtil.
        if (context == null) {
            context = WwUtil.sAppContext;
        }
        Intent intent = new Intent(
                context,
                ApplyForDeviceLoginMemberListActivity.class
        );
        WwUtil.startActivity(context, intent);
    }

    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        // Button 1 carries the back icon and is the only button onTopBarViewButtonClicked reacts
        // to; button 2 only shows the title text.
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0, R.string.enterprise_apply_device_login);
        mTopBarView.setOnButtonClickedListener(this);

        mMemberListView = (SuperListView) findViewById(R.id.member_list);
        // The load-more footer is created here but added to the list in initMemberListView.
        mBottomMoreView = new MessageListLoadMoreView(this);
        ViewUtil.setLayoutSize(mMemberListView, mBottomMoreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mListMaskView = (EmptyView) findViewById(R.id.list_mask_view);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The adapter must exist before any refresh runs, because refreshView reads
        // mMemberListAdapter.getCount() without a null check.
        mMemberListAdapter = new ApplyForDeviceLoginMemberListAdapter(ApplyForDeviceLoginMemberListActivity.this);

        mMemberListAdapter.setItemPassClickListener(this);

        mDataList.clear();

        doRequestData();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        setContentView(R.layout.sdk_apply_for_join_member_list_activity_layout);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        initMemberListView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // getItem reads the adapter's own copy of the list by position; a null record is logged
        // and the click ignored.
        Common.ReqStateInfo data = mMemberListAdapter.getItem(pos);

        if (data == null) {
            Logger7.logValues(TAG, "data null in pos:", pos);
            return;
        }
        AccountProvider.getService().start_ContactDetailActivity(this, 11, 0, data.reqVid);
    }

    @Override
    public void onItemPassBtnClick(View view, Common.ReqStateInfo entity) {
        // Only approval is sent from this screen: isAgree is always true here.
        adminCheckDevice(true, entity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int nButtonId) {
        if (nButtonId == 1) {
            doBackClicked();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();

        // The adapter's count, not mDataList, decides which view shows, so this must follow
        // updateDataList in the refresh handler.
        if (mMemberListAdapter.getCount() == 0) {
            mListMaskView.setVisibility(View.VISIBLE);
            mMemberListView.setVisibility(View.GONE);
        } else {
            mListMaskView.setVisibility(View.GONE);
            mMemberListView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

    }

    /**
     * Message codes for mHandler. Each sender first removes any pending message with the same
     * code, so a burst of requests or refreshes collapses into one.
     */
    public static class MsgCode {
        public static final int MSG_CODE_DATA_REFRESH = 256;
        public static final int MSG_CODE_DATA_REQUEST = 257;
        public static final int MSG_CODE_DATA_MORE_REQUEST = 258;
        public static final int MSG_CODE_REMOVE_LOAD_MORE_VIEW = 259;
    }

    /**
     * Created with the looper of the thread that builds the activity; request starts and adapter
     * updates are serialized there, one message at a time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MsgCode.MSG_CODE_DATA_REFRESH:
                    if (mMemberListAdapter != null) {
                        mMemberListAdapter.updateDataList(mDataList);
                    }
                    Logger7.log(Log.INFO, TAG, "MSG_CODE_DATA_REFRESH list.size:" + mDataList.size());
                    refreshView();
                    break;
                case MsgCode.MSG_CODE_DATA_REQUEST:
                    requestData(0);
                    break;
                case MsgCode.MSG_CODE_DATA_MORE_REQUEST:
                    // The last loaded record's ctime is the paging cursor, so mDataList must hold
                    // at least one record when a more-request is posted.
                    final long lastCtime = mDataList.get(mDataList.size() - 1).ctime;
                    requestData(lastCtime);
                    break;
                case MsgCode.MSG_CODE_REMOVE_LOAD_MORE_VIEW:
                    resetMoreDataLoad();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ends an approval: the progress dialog is hidden in every case, then a failure toasts the
     * server's message, or a generic failure string when that message is empty, and errorCode 0
     * toasts success.
     */
    private void checkEnd(int errorCode, String errorMsg) {
        dismissProgress();
        if (0 != errorCode) {
            Logger7.log(Log.INFO, TAG, "adminCheckDevice errorCode:" + errorCode + " errorMessage:" + errorMsg);
            final String toastMsg = StringUtil3.isEmpty(errorMsg) ? WwUtil.getString(R.string.common_process_failed) : errorMsg;
            ToastUtil2.showText(toastMsg, 0);
        } else {
            ToastUtil2.showTextRes(R.string.common_process_success, 0);
        }
    }

    /**
     * The service callback is moved to the UI thread before it touches mDataList or views. Only
     * errorCode 0 updates the local record and posts a refresh, while checkEnd runs on both
     * outcomes.
     */
    private void adminCheckDevice(boolean isAgree, final Common.ReqStateInfo entity) {
        showProgress(null);

        AccountProvider.getService().adminCheckDevice(isAgree, entity.id, entity.reqVid, new ICommonResultWithMessageCallback() {
            @Override
            public void onResult(final int errorCode, final String errorMsg) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == errorCode) {
                            updateLocalEntity(entity);

                            sendRefreshMessage();
                        }
                        checkEnd(errorCode, errorMsg);

                    }
                });
            }
        });
    }

    private void doRequestData() {
        // Dropping a pending request first means several calls in a row start one load, not
        // several.
        mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REQUEST);
        mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REQUEST);
    }

    private void doRequestMoreData() {
        mHandler.removeMessages(MsgCode.MSG_CODE_DATA_MORE_REQUEST);
        mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_MORE_REQUEST);
    }

    private void requestData(long ctime) {
        // A ctime of 0 marks the first page: it uses the progress dialog and later replaces
        // mDataList, while any other cursor shows the footer spinner and appends.
        final boolean isFirstLoad = (0 == ctime);

        Logger7.log(Log.INFO, TAG, "requestData start  isFirstLoad " + isFirstLoad);

        if (isFirstLoad) {
            showProgress(null);
        } else {
            mBottomMoreView.setProgress(true);
        }

        AccountProvider.getService().getCheckDeviceState(ctime, 20, new IApplyDeviceListCallback() {
            @Override
            public void onResult(final int errorCode, final boolean isEnd, final byte[][] request_data) {
                // The first page clears mDataList only once the answer arrives, so old rows stay
                // until then. A later page cancels the 5-second footer timeout set in
                // onMoreDataLoad, hides the footer now and allows the next more-request.
                if (isFirstLoad) {
                    dismissProgress();
                    mDataList.clear();
                } else {
                    mHandler.removeMessages(MsgCode.MSG_CODE_REMOVE_LOAD_MORE_VIEW);
                    resetMoreDataLoad();
                    mIsLoadingMore = false;
                }

                // Failures still post a refresh so the screen matches mDataList, which after a
                // failed first load is empty.
                if (0 != errorCode) {
                    Logger7.log(Log.INFO, TAG, "requestData errorCode :" + errorCode);
                    sendRefreshMessage();
                    ToastUtil2.showTextRes(R.string.message_list_load_data_failed, 0);
                    return;
                }
                if (request_data == null) {
                    Logger7.log(Log.INFO, TAG, "requestData data is null :");
                    sendRefreshMessage();
                    ToastUtil2.showTextRes(R.string.message_list_load_data_failed, 0);
                    return;
                }
                // Example: isEnd false with 20 records keeps mHasMoreData true; isEnd false with
                // 15 records sets it false, since a short page is treated as the last.
                mHasMoreData = !isEnd;

                if (request_data.length < 20) {
                    mHasMoreData = false;
                }

                Logger7.log(Log.INFO, TAG, "requestData isEnd :" + isEnd + " mHasMoreData: " + mHasMoreData + " request data.length:" + request_data.length);

                notifyDataPrepared(request_data);
            }
        });
    }

    /**
     * Parses each entry as a protobuf ReqStateInfo; an entry that fails to parse is logged and
     * skipped, so the list can grow by fewer than data.length. A null or empty array still posts a
     * refresh.
     */
    private void notifyDataPrepared(byte[][] data) {
        if (data == null || data.length < 1) {
            Logger7.log(Log.INFO, TAG, "requestData end, data null or length = 0.  data is null : " + (data == null));

            sendRefreshMessage();
            return;
        }

        List<Common.ReqStateInfo> temp = new ArrayList<Common.ReqStateInfo>();
        for (int i = 0; i < data.length; i++) {
            try {
                temp.add(Common.ReqStateInfo.parseFrom(data[i]));
            } catch (Exception e) {
                Logger7.log(Log.ERROR, TAG, "ReqStateInfo data parseFrom error.");
            }
        }

        // Any overlap is trimmed from the tail of mDataList before appending, so the new page's
        // copy of a repeated record is the one kept.
        removeSameData(temp);
        mDataList.addAll(temp);

        sendRefreshMessage();
    }

    private void sendRefreshMessage() {
        mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REFRESH);
        mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REFRESH);
    }

    /**
     * Marks the approved record with state 4, which the adapter shows in its invalid style. It
     * then gives the same state to every other pending (state 0) record with the same non-empty
     * devId. If the record's devId is empty, only that record changes. The screen picks this up
     * from the refresh the caller posts next.
     */
    private void updateLocalEntity(Common.ReqStateInfo entity) {
        entity.state = 4;
        final String editDevId = StringUtil3.asString(entity.devId);
        if (StringUtil3.isEmpty(editDevId)) {
            return;
        }

        Logger7.log(Log.INFO, TAG, "updateLocalEntity editDevId:" + editDevId);

        for (int i = 0; i < mDataList.size(); i++) {
            Common.ReqStateInfo item = mDataList.get(i);
            if (item == null || item.state != 0) {
                continue;
            }
            final String stateInfoDevId = StringUtil3.asString(item.devId);

            if (StringUtil3.isEmpty(stateInfoDevId)) {
                continue;
            }

            Logger7.log(Log.INFO, TAG, "updateLocalEntity stateInfoDevId:" + stateInfoDevId);

            if (editDevId.equals(stateInfoDevId)) {
                item.state = 4;
            }
        }
    }

    /**
     * Walks the new page from its start. While each item's id equals the id of the current last
     * element of mDataList, it drops that element; it stops at the first mismatch or when
     * mDataList is empty. Example: mDataList ends with ids 5, 7 and the page holds 7, 8. Item 7
     * matches the tail, which is removed. Then 8 is compared with 5 and the loop stops, so
     * appending gives 5, 7, 8.
     */
    private void removeSameData(List<Common.ReqStateInfo> temp) {
        for (int i = 0; (i < temp.size()); i++) {
            Common.ReqStateInfo info = temp.get(i);

            if (!checkLastDataIsSame(info)) {
                break;
            } else {
                mDataList.remove(mDataList.remove(mDataList.size() - 1));
            }
        }
    }

    private boolean checkLastDataIsSame(Common.ReqStateInfo info) {
        if (mDataList.size() < 1) {
            return false;
        }

        // Records are matched by id alone; other fields are not compared.
        boolean lastDataSame = mDataList.get(mDataList.size() - 1).id == info.id;

        return lastDataSame;
    }

    private void onMoreDataLoad() {
        // The delayed message hides the footer after 5 seconds if no answer has come; the
        // requestData callback cancels it when the page arrives.
        if (mHasMoreData && !mIsLoadingMore) {
            mIsLoadingMore = true;
            mHandler.removeMessages(MsgCode.MSG_CODE_REMOVE_LOAD_MORE_VIEW);
            mHandler.sendEmptyMessageDelayed(MsgCode.MSG_CODE_REMOVE_LOAD_MORE_VIEW, 5000L);
            doRequestMoreData();
        }
    }

    private void resetMoreDataLoad() {
        mBottomMoreView.setVisible(false);
    }

    private void initMemberListView() {
        // 底部载入更多
        mBottomMoreView.setMinimumHeight(0);
        mBottomMoreView.setVisible(false);

        // 成员列表
        mMemberListView.setAdapter(mMemberListAdapter);
        mMemberListView.setOnItemClickListener(this);

        // With a footer, view.getCount() counts the footer row too, so the last visible position
        // reaches getCount() - 1 only when the footer is on screen.
        mMemberListView.addFooterView(mBottomMoreView);
        mMemberListView.setVerticalScrollBarEnabled(true);
        mMemberListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        // A list with no rows at all never triggers paging.
                        if (view.getCount() <= 0) {
                            return;
                        }

                        // Paging starts only when scrolling stops with the footer visible and more
                        // data is expected; onMoreDataLoad then also checks that no page is
                        // loading.
                        if ((view.getLastVisiblePosition() == view.getCount() - 1) && mHasMoreData) {
                            onMoreDataLoad();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void doBackClicked() {
        finish();
    }
}

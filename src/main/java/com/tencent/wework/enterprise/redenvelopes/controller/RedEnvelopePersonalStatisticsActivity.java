/*
 * Shows the signed-in user's red-envelope history for one selected year, with a received list and
 * a sent list, running totals in a list header, paged loading on scroll and a detail screen per
 * record. initData picks the current year, builds the year list and calls reloadRecords, which
 * queries both lists at once through RedEnvelopesService. Each query callback appends its page to
 * a list, copies it into the array the adapter reads, stores the next offset, totals and end flag,
 * and then redraws through updateView. mDataType chooses which of the two data sets the header,
 * adapter, spinner and paging act on. mRecordGeneration discards callbacks that belong to an
 * earlier reload.
 */
package com.tencent.wework.enterprise.redenvelopes.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.redenvelopes.view.RedEnvelopReceiverListView;
import com.tencent.wework.enterprise.redenvelopes.view.RedEnvelopePersonalFloatView;
import com.tencent.wework.enterprise.redenvelopes.view.RedEnvelopePersonalHeaderView;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.views.MessageListLoadMoreView;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopesQueryDetailCallBack;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopesQueryRecordCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.RedEnvelopesService;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryRecordResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesRecvInfo;
import com.tencent.weworklocal.foundation.model.RedEnvelopesSendInfo;
import com.tencent.weworklocal.foundation.model.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityStackManager2;
import unnamed.ColorRes17;
import unnamed.DrawableRes;
import unnamed.EmojiDbHelper;
import unnamed.EnterpriseMgrProvider;
import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.LayoutRes13;
import unnamed.RedEnvelopeRecordAdapter;
import unnamed.RedEnvelopeUtil;
import unnamed.StringRes15;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewIds15;
import unnamed.ViewUtil;
import unnamed.AccountProvider;

/**
 * Receives its own callbacks: handler messages, top-bar clicks, user-info updates, tab and year
 * events from the float view, list over-scroll and item clicks, and the record-detail query
 * result.
 */
public class RedEnvelopePersonalStatisticsActivity extends SuperActivity implements Handler.Callback, TopBarView.OnButtonClickListener, UserInfo.UserInfoUpdateListener, RedEnvelopePersonalFloatView.FloatViewListener, SuperListView.OnOverScrolledListener, IRedEnvelopesQueryDetailCallBack, AdapterView.OnItemClickListener, RedEnvelopeRecordAdapter.Callback {
    private static final String TAG = "RedEnvelopePersonalStatisticsActivity";
    /**
     * Formats totals with exactly two decimals, so a total of 12.5 is shown as "12.50".
     */
    private static final DecimalFormat formatter = new DecimalFormat("0.00");
    private RedEnvelopeRecordAdapter mListAdapter;
    private EmptyView mListEmptyView;
    private RedEnvelopReceiverListView mListView;
    private TopBarView mTopBarView;
    private RedEnvelopePersonalFloatView mSwitchView;
    private RedEnvelopePersonalHeaderView mHeaderView;
    private MessageListLoadMoreView mFooterMoreView;
    private String mCurrentYear;
    private ArrayList<String> mYearList;
    private int mYearIndex;
    /**
     * Lower bound of the year picker; initYearList adds every year from the current one down to
     * this value.
     */
    private int oldestYear = 2017;
    private int mDataType; //0: receive, 1: send;
    private Context mContext;
    private String mWxAccount;
    private String mUserName;
    private ArrayList<RedEnvelopesSendInfo> mSendInfoList;
    private ArrayList<RedEnvelopesRecvInfo> mReceiveInfoList;
    private RedEnvelopesRecvInfo[] mReceiveInfoArray;
    private RedEnvelopesSendInfo[] mSendInfoArray;
    private Handler mHandler = null;
    private boolean mLoading = false;
    /**
     * Incremented by each reloadRecords; every query captures it, and a callback whose captured
     * value no longer matches returns without touching state.
     */
    private int mRecordGeneration = 0;
    /**
     * Offsets are the paging cursors sent with the next query; each successful page replaces them
     * with the offset the server returns, and selectYear sets them back to 0.
     */
    private int mReceiveOffSet = 0;
    private int mSendOffSet = 0;
    private boolean isReceiveEnd = false;
    private boolean isSendEnd = false;
    /**
     * True unless the last query of that list failed; updateEmptyView shows the empty state only
     * when both are false.
     */
    private boolean isRcvDataLoaded = true;
    private boolean isSendDataLoaded = true;
    /**
     * Ticket and send id of the record whose detail was last requested, kept so the detail
     * callback can pass them on to the detail activity.
     */
    private String mItemRedEnveTicket;
    private long mItemSendId;
    private boolean isShowInvite = false;

    //receive
    private double mRcvTotalAmount;
    private int mRcvTotalNum;
    //send
    private double mSendTotalAmount;
    private int mSendTotalNum;
    /**
     * True while a reload of that list is pending; updateProgress reads the flag of the visible
     * tab to show or hide the loading dialog.
     */
    private boolean isRcvDataLoading = false;
    private boolean isSendDataLoading = false;

    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);
        // Handler on the main looper with this activity as callback, so message 16 from
        // onLoadFinish reaches handleMessage on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);

        mContext = context;
        mReceiveOffSet = 0;
        mSendOffSet = 0;
        isReceiveEnd = false;
        isSendEnd = false;
        // Starts on the received tab with both cursors at the first page.
        mDataType = 0;

        try {
            // Fetches the login user's info with a scene and registers this activity for updates;
            // any exception is only logged, so the names may stay null.
            UserInfo me = UserInfo.getUserInfoWithScene(Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().LoginUser(), this, new UserSceneType(7, 0L));
            updateUserInfo(me);
        } catch (Exception e) {
            Logger7.error(TAG, "initData", e);
        }

        mReceiveInfoList = new ArrayList<>();
        mSendInfoList = new ArrayList<>();

        // The year is read in the GMT+8 zone, so the default year follows that zone and not the
        // device zone; initYearList reads it the same way.
        Time t = new Time("GMT+8");
        t.setToNow();
        mCurrentYear = String.valueOf(t.year);
        // initYearList looks up mCurrentYear, so the year must be set before it runs.
        initYearList();
        // Starts both queries before any view is bound; the callbacks write to views, so they rely
        // on running after initView.
        reloadRecords();

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here and null is returned, so the views are looked up by id in
        // bindView.
        setContentView(LayoutRes13.red_envelope_personal_statistics);
        return null;
    }

    /**
     * Uses the views found in bindView, so it relies on bindView having run first; the header and
     * footer are added before the adapter is set, which older ListView versions require.
     */
    @Override
    public void initView() {
        initTopBarView();
        initSwitchView();
        addHeaderView2();
        addFooterView2();
        initListView();
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(ViewIds15.top_bar_view);
        mSwitchView = (RedEnvelopePersonalFloatView) findViewById(ViewIds15.switch_view);
        mListView = (RedEnvelopReceiverListView) findViewById(ViewIds15.list_view);
        mListEmptyView = (EmptyView) findViewById(ViewIds15.empty_view);
        mFooterMoreView = new MessageListLoadMoreView(this);
        // Gives the footer a match-parent width (-1) and a wrap-content height (-2) inside the
        // list.
        ViewUtil.setLayoutSize(mListView, mFooterMoreView, -1, -2);
    }

    public final void initTopBarView() {
        mTopBarView.setButton(1, DrawableRes.top_bar_back, 0);
        mTopBarView.setButton(2, 0, StringRes15.select_year);

        // The year list always holds at least the current year; onYearChanged has an empty body
        // here.
        if (mYearList.size() > 1) {
            onYearChanged();
        }

        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes17.top_bar_bg));

        // Tints the system status bar with the same colour as the top bar.
        adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getColor(ColorRes17.top_bar_bg)));
        mTopBarView.setLeftButtonBackground(DrawableRes.top_bar_button_bg);
        mTopBarView.setRightButtonBackground(DrawableRes.top_bar_button_bg);
        mTopBarView.setTitleColor(WwUtil.getResources().getColor(ColorRes17.top_bar_title));

        mTopBarView.setOnButtonClickedListener(this);
    }

    public final void initSwitchView() {
        mSwitchView.setFloatViewListener(this);
    }

    /**
     * The header is added as not selectable (false), so it counts as list position 0 and every
     * adapter index is one less than the list position.
     */
    public final void addHeaderView2() {
        mHeaderView = new RedEnvelopePersonalHeaderView(this);
        mHeaderView.setBindInfo(mUserName);
        updateHeaderView();
        mListView.addHeaderView(mHeaderView, null, false);
    }

    /**
     * The footer starts hidden at zero height; onOverScrolled makes it visible and
     * resetMoreDataLoad hides it again.
     */
    public final void addFooterView2() {
        mFooterMoreView.setMinimumHeight(0);
        mFooterMoreView.setVisible(false);
        mListView.addFooterView(mFooterMoreView);
    }

    public final void initListView() {
        mListAdapter = new RedEnvelopeRecordAdapter(this);
        mListAdapter.setCallback(this);
        mListView.setAdapter(mListAdapter);
        // The record arrays may still be null here, since the queries answer asynchronously.
        refreshAdapter();
        mListView.setOnItemClickListener(this);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Paging is triggered only when scrolling changes state, not on each scroll frame.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Logger7.info(TAG, "onScrollStateChanged", scrollState, view.getFirstVisiblePosition(), view.getLastVisiblePosition(), view.getCount());
                // Nothing is loaded while the list is empty, or once the visible tab's end flag is
                // set.
                if (view.getCount() <= 0)
                    return;
                if (mDataType == 0 && isReceiveEnd)
                    return;
                if (mDataType == 1 && isSendEnd) {
                    return;
                }
                // The last position is the footer, so a page is requested only when the bottom of
                // the list is on screen.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    onMoreDataLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Gives the adapter only the visible tab's array, then hides the header's list title when the
     * adapter has no rows.
     */
    public final void refreshAdapter() {
        if (mDataType == 0) {
            mListAdapter.setReceiveInfos(mReceiveInfoArray);
        } else {
            mListAdapter.setSendInfos(mSendInfoArray);
        }
        if (mListAdapter.getCount() < 1) {
            mHeaderView.findViewById(ViewIds15.header_list_title).setVisibility(View.GONE);
        } else {
            mHeaderView.findViewById(ViewIds15.header_list_title).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The passed info is used only as a null check; the names are read from the IAccount service.
     */
    public final void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // mWxAccount is stored here, but only mUserName is shown in the header.
        mWxAccount = MK.service(IAccount.class).getWxNickName();
        mUserName = MK.service(IAccount.class).getLoginUserName();
    }

    /**
     * Opens a single-choice list of years with the current index preselected; the chosen index
     * goes to selectYear.
     */
    public final void showYearPicker() {
        DialogUtil.showListDialog(mContext, null, mYearList, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectYear(which);
            }
        }, mYearIndex);
    }

    /**
     * Builds the list newest first and then reverses it, so index 0 is oldestYear and the last
     * index is the current year.
     */
    public final void initYearList() {
        Time t = new Time("GMT+8");
        t.setToNow();
        int current = t.year;
        mYearList = new ArrayList<>();
        for (; current >= oldestYear; current--) {
            mYearList.add(String.valueOf(current));
        }
        Collections.reverse(mYearList);
        // indexOf gives -1 if mCurrentYear is not in the list, for example when the current year
        // is earlier than oldestYear.
        mYearIndex = mYearList.indexOf(mCurrentYear);
    }

    public final void onYearChanged() {

    }

    /**
     * Indexes past the end are ignored; a valid one sets the year, rewinds both cursors and
     * reloads both lists from the first page.
     */
    public final void selectYear(int year_select) {
        if (year_select > mYearList.size() - 1) {
            return;
        }
        mCurrentYear = mYearList.get(year_select);
        mYearIndex = mYearList.indexOf(mCurrentYear);
        onYearChanged();
        mReceiveOffSet = 0;
        mSendOffSet = 0;
        reloadRecords();
    }

    /**
     * Turns on the footer's progress indicator and then asks loadMore for the next page of the
     * visible tab.
     */
    public final void onMoreDataLoad() {
        Logger7.debug(TAG, "onMoreDataLoad");
        mFooterMoreView.setProgress(true);
        loadMore();
    }

    /**
     * Message 16 is posted by onLoadFinish and ends the current page load; returning false lets
     * the handler process the message as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 16) {
            resetMoreDataLoad();
        }
        return false;
    }

    /**
     * mLoading lets only one page request run at a time; it is cleared only by resetMoreDataLoad,
     * which runs on message 16, not by the query callbacks.
     */
    public final void loadMore() {
        if (!mLoading) {
            if (mDataType == 0) {
                queryReceiveRecords();
            } else {
                querySendRecords();
            }
            mLoading = true;
        }
    }

    /**
     * Requests the received records (type 2) of mCurrentYear from the current received offset;
     * each success appends to the list, so repeated calls grow it one page at a time.
     */
    public final void queryReceiveRecords() {
        isRcvDataLoaded = true;
        final int generation = mRecordGeneration;
        RedEnvelopesService.getService().queryHongBaoRecordByYear(2, mCurrentYear, mReceiveOffSet, new IRedEnvelopesQueryRecordCallback() {
            @Override
            public void onResult(boolean success, int errCode, RedEnvelopesQueryRecordResult redEnvelopesQueryRecordResult) {
                // Example: a page request captures generation 1, the user then picks another year
                // and reloadRecords raises it to 2; when the old page arrives it is dropped
                // instead of being mixed into the new year's list.
                if (generation != mRecordGeneration) {
                    return;
                }
                // The spinner flag is cleared on success and on failure alike, before the result
                // is checked.
                isRcvDataLoading = false;
                updateProgress();
                if (success && redEnvelopesQueryRecordResult != null) {
                    RedEnvelopesRecvInfo[] receiveInfoList = redEnvelopesQueryRecordResult.getReceiveInfoList();
                    if (receiveInfoList != null) {
                        for (RedEnvelopesRecvInfo info : receiveInfoList) {
                            mReceiveInfoList.add(info);
                        }
                    }
                    // The array is rebuilt from the whole accumulated list, so the adapter always
                    // receives every page loaded so far.
                    mReceiveInfoArray = new RedEnvelopesRecvInfo[mReceiveInfoList.size()];
                    mReceiveInfoList.toArray(mReceiveInfoArray);
                    // The next request continues from the offset the server returns, not from a
                    // locally counted position.
                    mReceiveOffSet = redEnvelopesQueryRecordResult.getInfo().offset;
                    mRcvTotalNum = redEnvelopesQueryRecordResult.getInfo().totalnum;
                    // The server amount is divided by 100 before display; for example 1234 becomes
                    // 12.34 and is shown as "12.34".
                    mRcvTotalAmount = redEnvelopesQueryRecordResult.getInfo().totalamount/100.0;
                    // An end flag of 1 stops further paging of this list in the scroll listener.
                    isReceiveEnd = redEnvelopesQueryRecordResult.getInfo().endflag == 1;
                    mListView.setVisibility(View.VISIBLE);
                    mListEmptyView.setVisibility(View.GONE);
                    updateView();
                    isRcvDataLoaded = true;

                } else {
                    // A failed query keeps the rows already loaded; the empty view appears only if
                    // the sent query has failed too.
                    isRcvDataLoaded = false;
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * Clears both lists and raises the generation so that pending callbacks are ignored, then
     * queries both types at once from the current offsets, which the callers set to 0 first.
     */
    public final void reloadRecords() {
        mRecordGeneration++;
        mReceiveInfoList.clear();
        mSendInfoList.clear();
        isRcvDataLoading = true;
        isSendDataLoading = true;
        updateProgress();
        queryReceiveRecords();
        querySendRecords();
    }

    /**
     * Same flow as queryReceiveRecords, for sent records (type 1) using the sent offset, list,
     * totals and end flag; it does not change the list or empty-view visibility on success.
     */
    public final void querySendRecords() {
        isSendDataLoaded = true;
        final int generation = mRecordGeneration;
        RedEnvelopesService.getService().queryHongBaoRecordByYear(1, mCurrentYear, mSendOffSet, new IRedEnvelopesQueryRecordCallback() {
            @Override
            public void onResult(boolean success, int errCode, RedEnvelopesQueryRecordResult redEnvelopesQueryRecordResult) {
                if (generation != mRecordGeneration) {
                    return;
                }
                isSendDataLoading = false;
                updateProgress();
                if (success && redEnvelopesQueryRecordResult != null) {
                    RedEnvelopesSendInfo[] sendInfoList = redEnvelopesQueryRecordResult.getSendInfoList();
                    if (sendInfoList != null) {
                        for (RedEnvelopesSendInfo info : sendInfoList) {
                            mSendInfoList.add(info);
                        }
                    }
                    mSendInfoArray = new RedEnvelopesSendInfo[mSendInfoList.size()];
                    mSendInfoList.toArray(mSendInfoArray);
                    mSendOffSet = redEnvelopesQueryRecordResult.getInfo().offset;
                    mSendTotalNum = redEnvelopesQueryRecordResult.getInfo().totalnum;
                    mSendTotalAmount = redEnvelopesQueryRecordResult.getInfo().totalamount/100.0;
                    isSendEnd = redEnvelopesQueryRecordResult.getInfo().endflag == 1;
                    updateView();
                    isSendDataLoaded = true;
                } else {
                    isSendDataLoaded = false;
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * Hides the footer and allows the next loadMore call to send a request.
     */
    public final void resetMoreDataLoad() {
        mFooterMoreView.setVisible(false);
        mLoading = false;
    }

    /**
     * Reveals the footer when the list is dragged past its edge.
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        Logger7.debug(TAG, "onOverScrolled");
        mFooterMoreView.setVisible(true);
    }

    /**
     * Button 1 closes the screen and button 8 opens the year picker; other ids are ignored.
     */
    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        switch (buttonId) {
            case 1:
                doBackClicked();
                break;
            case 8:
                showYearPicker();
                break;
            default:
                break;
        }
    }

    public final void doBackClicked() {
        finish();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position includes the list header
        RedEnvelopeRecordAdapter.RecordItem data = (RedEnvelopeRecordAdapter.RecordItem) mListAdapter.getItem(position - 1);
        if (data == null) {
            Logger7.error(TAG, "data null in pos:", position);
            return;
        }
        isShowInvite = data.showInvite;
        openDetail(data.sendId, data.sendUserId, data.redEnveTicket, data.hongbaoType);
    }

    /**
     * Shows a loading dialog and keeps the send id and ticket for the result; hongbaoType 4 is
     * queried through queryLishiDetail, other types through queryHongBaoDetail, and both report to
     * onResult below.
     */
    public final void openDetail(long sendId, String sendUserId, String redEnveTicket, int hongbaoType) {
        showProgress(WwUtil.getString(StringRes15.loading_detail));
        mItemSendId = sendId;
        mItemRedEnveTicket = redEnveTicket;
        if (hongbaoType == 4) {
            RedEnvelopesService.getService().queryLishiDetail(sendUserId, redEnveTicket, 0, 2, this);
        } else {
            RedEnvelopesService.getService().queryHongBaoDetail(sendUserId, redEnveTicket, this);
        }
    }

    /**
     * Always dismisses the loading dialog first, then either opens a detail screen or shows an
     * error that depends on errCode.
     */
    @Override
    public void onResult(boolean success, int errCode, RedEnvelopesQueryDetailResult queryDetailResult) {
        dismissProgress();
        boolean isSelfRecv = false;
        Logger7.debug(TAG, "queryHongBaoDetail ", success, errCode);
        if (queryDetailResult != null && queryDetailResult.getReceiveInfoList() != null) {
            for (int i = 0; i < queryDetailResult.getReceiveInfoList().length; i++) {
                long vid = queryDetailResult.getReceiveInfoList()[i].getInfo().vid;
                if (!isSelfRecv && vid == MK.service(IAccount.class).getVid()) {
                    isSelfRecv = true;
                }
            }
        }
        // A detail screen opens only when the query succeeded and the result carries info; in
        // every other case an error is shown.
        if (success && queryDetailResult != null && queryDetailResult.getInfo() != null) {

            StatisticsUtil.report(78502492, "c_hb_history_hbdetail", 1);

            // The branch uses the type in the returned info, not the type of the tapped record;
            // type 4 opens LishiDetailActivity with request code 257.
            if (queryDetailResult.getInfo().hongbaotype == 4) {
                LishiDetailActivity.startForResult(this, 257, queryDetailResult, mItemSendId, mItemRedEnveTicket, false, true, false, new UserSceneType(11, 0L));
            } else {
                // Client metadata that fails to parse leaves meta null, and the detail then opens
                // with the fallback scene.
                WwRedenvelopes.HongBaoClientMeta meta = null;
                try {
                    meta = WwRedenvelopes.HongBaoClientMeta.parseFrom(queryDetailResult.getInfo().clientmetadata);
                } catch (Exception e) {
                    Logger7.error(TAG, "HongBaoClientMeta parse error");
                }
                // A positive convId opens the detail in the scene of the conversation named by the
                // metadata; otherwise the scene is built from the envelope id.
                if (meta != null && meta.convId > 0) {
                    RedEnvelopeDetailActivity.startForResult(this, 257, queryDetailResult, mItemSendId, mItemRedEnveTicket, false, true, isShowInvite, UserManagerProvider.getUserManager().converToSceneType(meta.convType, meta.convId));
                } else {
                    RedEnvelopeDetailActivity.startForResult(this, 257, queryDetailResult, mItemSendId, mItemRedEnveTicket, false, true, isShowInvite, new UserSceneType(16, queryDetailResult.getInfo().hongbaoid));
                }
            }
        } else {
            // One code shows the default error tip; another shows the server's error text, but
            // only when that text is present and not blank, and otherwise falls through to the
            // generic toast; the others offer logout, show a restriction notice, or show the
            // generic toast.
            if (errCode == -1900014) {
                RedEnvelopeUtil.showDefaultErrorTip(mContext);
            } else
                if (errCode == -1900015 && queryDetailResult != null && queryDetailResult.getInfo() != null && !StringUtils3.isBlankString(StringUtils3.bytesToString(queryDetailResult.getInfo().errmsg))) {
                RedEnvelopeUtil.showErrorTip(mContext, StringUtils3.bytesToString(queryDetailResult.getInfo().errmsg));
            } else if (errCode == -1900005) {
                // Asks the user to log out; only the positive button starts onLogout.
                DialogUtil.showAlertDialog(mContext, WwUtil.getString(StringRes15.logout_required_message),
                        null, WwUtil.getString(StringRes15.logout_confirm),
                        WwUtil.getString(StringRes15.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            return;
                        }
                        onLogout();
                    }
                });
            } else if (errCode == -1900018) {
                DialogUtil.showAlertDialog(this, WwUtil.getString(StringRes15.restricted_tip),
                        null, WwUtil.getString(StringRes15.ok),
                        null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else {
                ToastUtil2.showToastRes(StringRes15.query_detail_failed, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Called when the user info registered in initData changes; refreshes the stored names, and
     * the header shows them on its next update.
     */
    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        if (userInfo != null) {
            updateUserInfo(userInfo);
        }
    }

    /**
     * Switches the data set by index: 0 shows received records and any other index shows sent
     * records; only a switch to sent is reported to statistics.
     */
    @Override
    public void onTabChanged(int index) {
        if (index == 0) {
            mDataType = 0;
        } else {
            mDataType = 1;
            StatisticsUtil.report(78502492, "c_hb_history_changetab", 1);
        }
        // Updates the loading dialog for the new tab, so a reload still pending for that tab shows
        // the dialog again.
        updateProgress();
        updateView();
    }

    /**
     * Ends a page load through the main-thread handler; removing pending messages first keeps at
     * most one message 16 queued.
     */
    @Override
    public void onLoadFinish(int index) {
        ToastUtil2.showToast("onLoadFinish", 1);
        Logger7.debug(TAG, "onLoadFinish");
        mHandler.removeMessages(16);
        mHandler.sendEmptyMessage(16);
    }

    @Override
    public void onYearSelectClicked() {
        showYearPicker();
    }

    @Override
    public void onLoadStart() {
    }

    /**
     * Only the visible tab's flag decides, so a pending load of the hidden tab does not show the
     * dialog.
     */
    public final void updateProgress() {
        if (mDataType == 0) {
            if (isRcvDataLoading) {
                showProgress(WwUtil.getString(StringRes15.loading));
            } else {
                dismissProgress();
            }
        } else {
            if (isSendDataLoading) {
                showProgress(WwUtil.getString(StringRes15.loading));
            } else {
                dismissProgress();
            }
        }
    }

    /**
     * Redraws the header totals, the rows of the visible tab and the year label of the float view.
     */
    public final void updateView() {
        updateHeaderView();
        refreshAdapter();
        mSwitchView.setYearSelectText(String.format(WwUtil.getString(StringRes15.year_format), mCurrentYear));
    }

    /**
     * After the logout callback, every activity on the stack is cleared, the emoji database is
     * released, the account change is broadcast and the login screen is opened.
     */
    public final void onLogout() {
        EnterpriseMgrProvider.getInstance().doLogout(new ILogoutCallback() {
            @Override
            public void onLogout() {
                ActivityStackManager2.getInstance().clearAllActivity();
                EmojiDbHelper.getInstance().release();
                AccountProvider.getInstance().notifyAccountMsg_Saas(2, -1);
                MK.service(IAccount.class).startLoginActivity(RedEnvelopePersonalStatisticsActivity.this, true, false);
            }
        });
    }

    public final void updateEmptyView() {
        // Runs after each failed query, but swaps the list for the empty view only when both the
        // received and the sent query have failed.
        if (!isRcvDataLoaded && !isSendDataLoaded) {
            mListEmptyView.setEmptyImage(this.getResources().getDrawable(DrawableRes.empty_image));
            mListEmptyView.setDescText(this.getResources().getString(StringRes15.empty_desc));
            mListEmptyView.setDescColor(this.getResources().getColor(ColorRes17.empty_desc));
            mListEmptyView.setEmptyBackgrundColor(ColorRes17.empty_bg);
            mListView.setVisibility(View.GONE);
            mListEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header from the visible tab's totals, using the received or the sent name binding
     * and mode.
     */
    public final void updateHeaderView() {
        if (mDataType == 0) {
            mHeaderView.setBindInfo(mUserName);
            mHeaderView.setTotalSumAndNumText(String.format(WwUtil.getString(StringRes15.total_amount_format), formatter.format(mRcvTotalAmount)), String.format(WwUtil.getString(StringRes15.total_num_format), mRcvTotalNum));
            mHeaderView.setReceiveMode(true);
        } else {
            mHeaderView.setSendInfo(mUserName);
            mHeaderView.setTotalSumAndNumText(String.format(WwUtil.getString(StringRes15.total_amount_format), formatter.format(mSendTotalAmount)), String.format(WwUtil.getString(StringRes15.total_num_format), mSendTotalNum));
            mHeaderView.setReceiveMode(false);
        }
    }

}

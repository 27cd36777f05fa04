/*
 * Shows the user's message reminders: it asks the remind service for alerts, splits them into
 * unfired and fired groups and hands the adapter one list with unfired first, an empty-text
 * divider item, then fired. The last loaded message id works as a paging cursor, and
 * mIsDataLoading stops two requests overlapping. Tapping a reminder picks its message and opens
 * the conversation at it. Long-pressing offers a cancel that runs through CancelAlertTask and its
 * callbacks, which end in removeAlertItem. A clock-changed event marks the list stale, and it
 * reloads on the next resume.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwRemind;
import com.tencent.wework.msg.api.MessageListActivity_LocatePositionAction;
import com.tencent.wework.setting.views.AlertListFooterView;
import com.tencent.weworklocal.foundation.callback.IGetAlertItemsCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertListAdapter;
import unnamed.BaseDialogUtil;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DialogUtil;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger;
import unnamed.MessageManager;
import unnamed.RemindUiItem;
import unnamed.StringRes7;
import unnamed.ToastUtil2;

public class AlertListActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener,
        AdapterView.OnItemClickListener,
        SuperListView.OnTouchTraceListener,
        AdapterView.OnItemLongClickListener,
        Handler.Callback {
    private final static String TAG = "AlertListActivity";

    /**
     * Handler message id used only as a click lock: while one is pending, taps on reminders are
     * ignored.
     */
    private final static int MSG_PICK_MESSAGE_TIMEOUT = 100;

    /**
     * Event topics subscribed in initView and unsubscribed in onDestroy; onTPFEvent reacts only to
     * the first.
     */
    private final static String TOPICS[] = new String[]{
            "topic_message_list_clock_changed",
    };

    private TopBarView mTopbar;

    private SuperListView mListView;
    private EmptyViewStub mEmptyV = null;
    private AlertListAdapter mDataAdapter;

    /**
     * Drives the footer's visibility in refreshView; set from each load result.
     */
    private boolean mHasFooterMore = true;
    private AlertListFooterView mFooterView = null;

    /**
     * Set when a request starts and cleared only in handleAlertItems, so a second load call before
     * the callback returns is dropped.
     */
    private boolean mIsDataLoading = false;

    /**
     * Paging cursor: msgId of the last non-null alert in the latest result, sent with the next
     * request; reset to 0 when the clock-changed event arrives.
     */
    private long mLastMessageId = 0;

    /**
     * Set by the clock-changed event and checked, then cleared, in onResume.
     */
    private boolean mClockChanged = false;

    /**
     * Both lists are rebuilt from scratch on each result and merged in handleAlertItems.
     */
    private List<RemindUiItem> mUnFiredAlertDatas = new ArrayList<RemindUiItem>();
    private List<RemindUiItem> mFiredAlertDatas = new ArrayList<RemindUiItem>();

    /**
     * Main-looper handler with this activity as its callback; only carries the click-lock message.
     */
    private Handler mHandler = null;

    /**
     * isMore is passed straight to the remind service along with the current cursor; the result
     * arrives in handleAlertItems.
     */
    public final void loadAlertItems(final boolean isMore) {
        if (mIsDataLoading) {
            return;
        }
        mIsDataLoading = true;

        Logger.d(TAG, "getAlertItems, lastMsgItemId", mLastMessageId, isMore);
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetRemindService().GetAlertItems(mLastMessageId, isMore,
         new IGetAlertItemsCallback() {
             @Override
             public void onResult(int errCode, WwRemind.Alert[] alerts, boolean hasmore) {
                 Logger.d(TAG, "getAlertItems", errCode, WwUtil.toLogString(alerts), hasmore);
                 handleAlertItems(alerts, hasmore);
             }
         });
    }

    /**
     * The footer loads the next page on click; initListView adds it to the list, so this must run
     * first.
     */
    public final void initFooterView() {
        mFooterView = new AlertListFooterView(this);
        mFooterView.setGravity(Gravity.CENTER_VERTICAL);
        mFooterView.setFooterText(WwUtil.getString(StringRes7.click_to_load_more));
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAlertItems(true);
            }
        });
    }

    public final void initTopBar() {
        mTopbar.setButton(1, DrawableRes6.icon_back_default, -1);
        mTopbar.setButton(2, -1, StringRes7.alert_list_title);
        mTopbar.setOnButtonClickedListener(this);
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopbar = (TopBarView) findViewById(IdRes5.topbar_view);
        mListView = (SuperListView) findViewById(IdRes5.alert_list_view);

        mEmptyV = (EmptyViewStub) findViewById(IdRes5.empty_view);
        mEmptyV.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mEmptyV.inflateNow();
        mEmptyV.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes6.empty_default_ic_v3);
        mEmptyV.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes7.alert_list_empty);
    }

    /**
     * Only reads the swipe direction: a positive offset means the finger moved down, a negative
     * one up; the visibility checks' results are not used.
     */
    @Override
    public void onTouchTrace(PointF upPoint, PointF downPoint) {
        float offsetY = upPoint.y - downPoint.y;
        if (offsetY > 0) {
            mListView.isLastItemVisible();
        } else if (offsetY < 0) {
            mListView.isFirstItemVisible();
        }
    }

    /**
     * Called after a cancel succeeds; removes the item from both group lists and from the adapter
     * so the screen updates without a reload.
     */
    public final void removeAlertItem(RemindUiItem item) {
        mFiredAlertDatas.remove(item);
        mUnFiredAlertDatas.remove(item);

        mDataAdapter.removeItem(item);
    }

    /**
     * One-entry dialog: the chosen index runs the matching Runnable from the item list, here a
     * CancelAlertTask for this reminder.
     */
    public final void showCancelDialog(final RemindUiItem item) {
        final BaseDialogUtil.ItemList items = new BaseDialogUtil.ItemList();
        items.addTextItem(WwUtil.getString(StringRes7.cfw_del_clock),
         new CancelAlertTask(AlertListActivity.this, item));

        DialogUtil.showItemsDialog(AlertListActivity.this,
         null,
         items.getItemTexts(),
         new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
                 items.runItem(which);
             }
         });
    }

    /*
       处理闹钟列表
     */
    public final void handleAlertItems(WwRemind.Alert[] alerts, boolean hasMore) {
        // Cleared first so a later load is allowed even when this result is null.
        mIsDataLoading = false;

        if (alerts == null) {
            // A null array ends paging and keeps the old group lists.
            mHasFooterMore = false;

        } else {

            // The footer stays only if the page was non-empty and the service reports more; an
            // empty page hides it even when hasMore is true.
            mHasFooterMore = !WwUtil.isArrayEmpty(alerts) && hasMore;

            // Both groups are emptied, so each result replaces what was shown rather than
            // appending to it.
            mFiredAlertDatas.clear();
            mUnFiredAlertDatas.clear();
            for (WwRemind.Alert alert : alerts) {
                if (alert == null) {
                    continue;
                }

                RemindUiItem item = new RemindUiItem(alert);
                if (item.isFired()) {
                    // Removing first keeps one entry per equal item, at its latest position in
                    // this page.
                    mFiredAlertDatas.remove(item);
                    mFiredAlertDatas.add(item);
                } else {
                    mUnFiredAlertDatas.remove(item);
                    mUnFiredAlertDatas.add(item);
                }

                // The cursor ends on the last non-null alert in the array, not on the largest id.
                mLastMessageId = alert.msgId;
            }
        }

        // Copying into a new list keeps the divider out of the stored groups.
        List<RemindUiItem> datas = new ArrayList<RemindUiItem>(mUnFiredAlertDatas);

        // The divider goes in only when both groups have entries; for example 2 unfired and 3
        // fired give 6 rows: 2, divider, 3.
        if (!WwUtil.isEmpty(datas)
                && !WwUtil.isEmpty(mFiredAlertDatas)) {
            datas.add(new RemindUiItem(""));
        }

        if (!WwUtil.isEmpty(mFiredAlertDatas)) {
            datas.addAll(mFiredAlertDatas);
        }

        mDataAdapter.updateData(datas);
        refreshView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The delayed message has served its purpose once it fires; clearing it lets the next tap
        // through.
        if (msg.what == MSG_PICK_MESSAGE_TIMEOUT) {
            mHandler.removeMessages(MSG_PICK_MESSAGE_TIMEOUT);
            return true;
        }
        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Adapter is created here and set on the list in initListView; the first load also starts
        // here.
        mDataAdapter = new AlertListAdapter(this);

        mHandler = new Handler(Looper.getMainLooper(), this);

        loadAlertItems(false);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.activity_alert_list);
        return null;
    }

    public final void initListView() {
        // Needs mFooterView from initFooterView and mDataAdapter from initData.
        mListView.addFooterView(mFooterView);
        mListView.setAdapter(mDataAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollTracer(this);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        initFooterView();

        initListView();

        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    @Override
    public void onDestroy() {
        WwUtil.getEventCenter().unsubscribe(TOPICS, this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions start after any header views, so the header count is taken off before
        // the lookup.
        int ix = position - mListView.getHeaderViewsCount();
        RemindUiItem item = (RemindUiItem) mDataAdapter.getItem(ix);
        Logger.d(TAG, "onItemClick", "RemindUiItem", item);

        // Only rows with an alert and status 0 open; the divider and other states are ignored.
        if (item == null
                || item.getAlert() == null
                || item.getStatus() != 0) {
            return;
        }
        ConversationItem2 convItem = ConversationManager2.getInstance().getConversationItem(item.getAlert().convtype, item.getAlert().conversationid);
        Logger.d(TAG, "onItemClick", "ConversationItem", convItem);

        // With no matching conversation a toast is shown and nothing opens.
        if (convItem == null) {
            ToastUtil2.showToast(StringRes7.properties_friendstatus_unknown, 0);
            return;
        }
        // A lock message still pending means a conversation was opened under 1.5 s ago.
        if (mHandler.hasMessages(MSG_PICK_MESSAGE_TIMEOUT)) {
            Logger.d(TAG, "onItemClick", "Repeat click");
            return;
        }

        final long msgRemoteId = item.getAlert().msgId;
        final long convId = convItem.getId();
        Logger.d(TAG, "onItemClick", "convId", convId, "msgRemoteId", msgRemoteId);

        // pickMessage must find the message before the conversation can be opened at it; a nonzero
        // result shows the message-deleted prompt instead.
        MessageManager.getInstance().pickMessage(convId, msgRemoteId, new IPickMessageCallback() {

            @Override
            public void onResult(int errCode, com.tencent.weworklocal.foundation.model.Message message) {
                Logger.d(TAG, "onItemClick", "onResult", "errorCode", errCode, "message remote id", MessageManager.getInstance().getMessageRemoteId(message));
                if (errCode != 0) {
                    MessageManager.getInstance().showMessageDeletedPrompt(AlertListActivity.this);

                } else {
                    MessageListActivity_LocatePositionAction action = new MessageListActivity_LocatePositionAction();
                    action.setAction(2);
                    action.setExtraAction(1);
                    MessageManager.getInstance().startActivityByIdWithoutClearTop_MessageListActivity(
                            convId, 0, msgRemoteId, false, action);

                    // Blocks repeated clicks for a short while after opening the message
                    mHandler.sendEmptyMessageDelayed(MSG_PICK_MESSAGE_TIMEOUT, 1500);
                }
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses position without the header offset taken off in onItemClick; returning true only
        // when a dialog was shown keeps the long press from being passed on.
        Object obj = mDataAdapter.getItem(position);
        if (obj instanceof RemindUiItem) {

            RemindUiItem item = (RemindUiItem) obj;
            if (item.canCancel()) {
                showCancelDialog(item);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads with the cursor already reset to 0 by the event; with the footer visible this
        // calls loadAlertItems(false), without it loadAlertItems(true).
        if (mClockChanged) {
            loadAlertItems(!mHasFooterMore);
            mClockChanged = false;
        }

        refreshView();
    }

    @Override
    public void onTPFEvent(String topic, int eventCode, int oldEventCode, int result, Object userData) {
        super.onTPFEvent(topic, eventCode, oldEventCode, result, userData);

        // Only event code 109 on this topic marks the list stale; the reload waits for onResume.
        if (TextUtils.equals(topic, "topic_message_list_clock_changed")) {
            if (eventCode == 109) {
                Logger.d(TAG, "onTPFEvent", "EVENT_CODE_MESSAGE_LIST_CLOCK_CHANGED");

                mClockChanged = true;

                mLastMessageId = 0;
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();

        // The divider counts as a row, but it is only added next to real items, so a count of 0
        // means no reminders.
        if (mDataAdapter.getCount() == 0) {
            mEmptyV.show();

        } else {
            mEmptyV.hide();
        }

        if (mHasFooterMore) {
            mFooterView.setVisibility(View.VISIBLE);

        } else {
            mFooterView.setVisibility(View.GONE);
        }
    }
}

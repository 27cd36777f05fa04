/*
 * Shows a paged list of reminders that grows at either end as the user drags past the first or
 * last row, and lets the user open a reminder, add one, or long-press to delete it. initData
 * registers with RemindNotifier and asks for a first batch with type 1. onTouchTrace calls
 * loadReminders, which shows the header or footer spinner and requests more items anchored at the
 * edge item (type 3 for the header, 2 for the footer). onRemindLoaded swaps the adapter data,
 * records whether that end has more, and posts delayed Handler messages that end the load and
 * scroll. initLoadMoreViews must run before initListView, which adds those views to the list.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.setting.views.CommonListLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.ReminderData;
import unnamed.ReminderListAdapter;
import unnamed.RemindNotifier;
import unnamed.RemindNotifier.RemindDeleteCallback;
import unnamed.RemindNotifier.RemindLoadListener;
import unnamed.StringRes7;
import unnamed.ToastUtil2;

@Deprecated
public class ReminderListActivity extends SuperActivity implements
		TopBarView.OnButtonClickListener,
		AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,
        RemindLoadListener,
        CustomListDialog.ListItemClickListener, Handler.Callback,
        SuperListView.OnTouchTraceListener{

	private static final String TAG = "ReminderListActivity";
	
	/**
	 * Message codes handled in handleMessage; the two hide messages end a load, and the third
	 * carries a list position in arg1.
	 */
	private static final int MSG_HIDE_HEADER_PROGRESS = 0;
	private static final int MSG_HIDE_FOOTER_PROGRESS = 1;
	private static final int MSG_UPDATE_SELECTION = 2;
	
	private TopBarView mTopbar;
	private SuperListView mListView;
	private CommonListLoadMoreView mHeaderMoreView = null;
	private CommonListLoadMoreView mFooterMoreView = null;
	private ReminderListAdapter mDataAdapter;
	private Handler mHandler = null;
    private EmptyViewStub mEmptyV = null;
	
	/**
	 * Set from hasDayMore after a header or footer load; once false, loadReminders stops
	 * requesting that direction.
	 */
	private boolean mHasHeaderMore = true;
	private boolean mHasFooterMore = true;
	/**
	 * Blocks overlapping requests; it is set in loadReminders and cleared only by finishLoading,
	 * so it stays set through the spinner delay after data arrives.
	 */
	private boolean mIsDataLoading = false;

    @Override
    public void onRemindLoaded(List<ReminderData> reminderData, ReminderData ensureVisibleCalendar, int day, boolean hasDayMore) {
        // The day argument is treated as the load type given to loadReminds; type 1 from initData
        // takes neither branch below, so both more-flags and both spinners are left as they are.
        int arrayType = day;

        mDataAdapter.updateData(reminderData);
        // refreshView runs right after the update so the empty view matches the new item count.
        refreshView();

        // 2: loaded at the footer, 3: loaded at the header
        if (2 == arrayType) {
            // Removing first keeps only one pending hide. The spinner stays 1500 ms for the footer
            // and 500 ms for the header, and mIsDataLoading stays true until then, so drags during
            // that window load nothing.
            mHandler.removeMessages(MSG_HIDE_FOOTER_PROGRESS);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_FOOTER_PROGRESS, 1500);
            mHasFooterMore = hasDayMore;
        } else if (3 == arrayType) {
            mHandler.removeMessages(MSG_HIDE_HEADER_PROGRESS);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_HEADER_PROGRESS, 500);
            mHasHeaderMore = hasDayMore;
        }

        if (null != ensureVisibleCalendar) {
            mHandler.removeMessages(MSG_UPDATE_SELECTION);

            // Adapter indices leave out header views but ListView positions include them; with one
            // header, a reminder at adapter index 4 is selected as position 5.
            int position = mDataAdapter.indexOf(ensureVisibleCalendar);

            position += mListView.getHeaderViewsCount();

            // Any earlier pending selection was removed above, so only the latest target is
            // applied, 150 ms later, through handleMessage.
            Message gotoMsg = mHandler.obtainMessage(MSG_UPDATE_SELECTION);
            gotoMsg.arg1 = position;
            mHandler.sendMessageDelayed(gotoMsg, 150);
        }
    }

    public final void deleteReminder(ReminderData reminder) {
        // The progress dialog is dismissed in the callback whatever the result, and a success or
        // failure toast follows.
        showProgress(WwUtil.getString(StringRes7.reminder_deleting));

        RemindNotifier.getInstance().deleteRemind(reminder, new RemindDeleteCallback() {
            @Override
            public void onDeleteResult(boolean result) {
                dismissProgress();

                if (result) {
                    ToastUtil2.showIconToast(WwUtil.getString(StringRes7.reminder_delete_success), DrawableRes6.toast_success);
                } else {
                    ToastUtil2.showIconToast(WwUtil.getString(StringRes7.reminder_delete_failed), DrawableRes6.toast_fail);
                }
            }
        });
    }

    /**
     * Both views start hidden; loadReminders shows one and finishLoading hides it again. They must
     * exist before initListView adds them to the list.
     */
    public final void initLoadMoreViews() {
        mHeaderMoreView = new CommonListLoadMoreView(this);
        mHeaderMoreView.hideLoadMore();
        
        mFooterMoreView = new CommonListLoadMoreView(this);
        mFooterMoreView.hideLoadMore();
    }
    
    /**
     * Button slots 1 (back), 2 (title) and 8 (add) match the cases handled in
     * onTopBarViewButtonClicked.
     */
    public final void initTopBarButtons3() {
        mTopbar.setButton(1,
                DrawableRes6.top_bar_back,
                -1);
        
        mTopbar.setButton(2,
                -1,
                StringRes7.reminder_list_title);
        
        mTopbar.setButton(8, 
                DrawableRes6.top_bar_add, 
                -1);

        mTopbar.setOnButtonClickedListener(this);
    }

    public final void loadReminders(boolean up) {
        // Returns early while a load is running or when the chosen end has no more data; up
        // selects the header end.
        if (mIsDataLoading || (up ? !mHasHeaderMore : !mHasFooterMore)) {
            return;
        }
        
        mIsDataLoading = true;
        
        if (!up) {
            mFooterMoreView.showMessage(WwUtil.getString(StringRes7.reminder_loading_footer), null);
            mFooterMoreView.startLoading();
        } else {
            mHeaderMoreView.showMessage(WwUtil.getString(StringRes7.reminder_loading_header), null);
            mHeaderMoreView.startLoading();
        }
        
        int arrayType = up ? 3 : 2;
        
        ReminderData fromCalendar;
        if (up) {
            // The anchor is the first item for header loads and the last item for footer loads.
            fromCalendar = (ReminderData) mDataAdapter.getItem(0);
        } else {
            fromCalendar = (ReminderData) mDataAdapter.getItem(mDataAdapter.getCount() - 1);
        }
        
        long currentLoopTs = System.currentTimeMillis();
        long currentCalendarShowTs = currentLoopTs;
        long currentCalendarId = 0;
        // Without an anchor item, the request starts at the current time with cursor id 0, the
        // same values initData uses for the first load.
        if (null != fromCalendar) {
            currentCalendarShowTs = fromCalendar.getShowTime();
            currentCalendarId = fromCalendar.getCursorId();
        }
        
        RemindNotifier.getInstance().loadReminds(currentCalendarShowTs, currentCalendarId, arrayType);
    }
    
    public final void finishLoading(boolean up) {
        // Runs only from the delayed hide messages, so clearing the flag here is what allows the
        // next load.
        mIsDataLoading = false;
        if (up) {
            mHeaderMoreView.hideLoadMore();
        } else {
            mFooterMoreView.hideLoadMore();
        }

        mListView.setEnabled(true);
    }

    public final void openAddReminder() {
        RemindEditActivity.startForEdit(this, null);
    }
	
	@Override
	public void bindView() {
		super.bindView();
		mTopbar = (TopBarView) findViewById(IdRes5.top_bar_view);
        mListView = (SuperListView) findViewById(IdRes5.reminder_list);
        
        // The empty view is inflated at once so its image and text can be set here, before
        // refreshView first calls show or hide.
        mEmptyV = (EmptyViewStub) findViewById(IdRes5.empty_view);
        mEmptyV.setLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mEmptyV.inflateNow();
        mEmptyV.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID,
                DrawableRes6.reminder_list_empty);
        mEmptyV.setTextResById(EmptyViewStub.TEXT_VIEW_ID,
                StringRes7.reminder_list_empty);
	}

    @Override
    public void onTouchTrace(PointF firstPoint, PointF currentPoint) {
        // A positive offset means the finger moved up from where the trace began. For example, a
        // first y of 500 and a current y of 300 give 200, which loads at the footer if the last
        // row is visible; a negative offset with the first row visible loads at the header.
        float offsetY = firstPoint.y - currentPoint.y;

        if (offsetY > 0) {
            if (mListView.isLastItemVisible()) {
                loadReminders(false);
            }
        } else if (offsetY < 0) {
            if (mListView.isFirstItemVisible()) {
                loadReminders(true);
            }
        }
    }

    @Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_HIDE_HEADER_PROGRESS:
			finishLoading(true);
			break;
		case MSG_HIDE_FOOTER_PROGRESS:
			finishLoading(false);
			break;
		case MSG_UPDATE_SELECTION:
			final int gotoIndex = msg.arg1;
			mListView.setSelection(gotoIndex);
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well, which does nothing for
		// a plain Handler.
		return false;
	}

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The Handler is built with this activity as its callback, so posted messages arrive in
        // handleMessage on the thread that created it.
        mHandler = new Handler(this);
        mDataAdapter = new ReminderListAdapter(this);
        // Registering before the first request lets its reply reach onRemindLoaded, so the adapter
        // must already exist at this point.
        RemindNotifier.getInstance().addLoadListener(this);
        RemindNotifier.getInstance().loadReminds(System.currentTimeMillis(), 0, 1);
    }

    @Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(LayoutRes6.reminder_list_layout);
		return null;
	}

    public final void initListView() {
        mListView.addHeaderView(mHeaderMoreView);
        mListView.addFooterView(mFooterMoreView);
        mListView.setAdapter(mDataAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // Touch traces from the list drive paging through onTouchTrace.
        mListView.setOnScrollTracer(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBarButtons3();
        initLoadMoreViews();
        initListView();
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initData so later load results do not reach this finished
        // activity.
        RemindNotifier.getInstance().removeLoadListener(this);
        super.onDestroy();
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions count the header row, so it is subtracted before looking up the adapter
		// item; if no item comes back, nothing opens.
		position -= mListView.getHeaderViewsCount();
        ReminderData reminderData = (ReminderData) mDataAdapter.getItem(position);
        if (null != reminderData) {
            long calendarId = reminderData.getCalendarId();
            RemindDetailActivity.startRemindDetail(this, calendarId);
        }
	}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        List<DialogListItem> items = new ArrayList<>();

        // The single menu entry has id 1, which onListItemClick maps to deleteReminder; the
        // reminder travels in the item's data field.
        DialogListItem deleteCalendar = new DialogListItem(WwUtil.getString(StringRes7.delete), 1);
        Object calendarData = mDataAdapter.getItem(position - mListView.getHeaderViewsCount());
        if (null == calendarData) {
            // Returning false when there is no item leaves the long press unconsumed, so no menu
            // appears.
            return false;
        }
        deleteCalendar.data = calendarData;
        items.add(deleteCalendar);

        DialogUtil.showListDialog(this, null, items, this);
        return true;
    }

	@Override
	public void onListItemClick(DialogListItem item) {
        if (1 == item.id) {
            deleteReminder((ReminderData) item.data);
        }
	}

	@Override
	public void onTopBarViewButtonClicked(View topBarView, int which) {
		switch (which) {
		case 1:
			finish();
			break;
		case 8:
		    openAddReminder();
			break;
		default:
			break;
		}
	}

    @Override
    public void refreshView() {
        super.refreshView();

        // An empty adapter shows the empty-state image and text set up in bindView; otherwise that
        // view is hidden.
        if (0 == mDataAdapter.getCount()) {
            mEmptyV.show();
        } else {
            mEmptyV.hide();
        }
    }
}

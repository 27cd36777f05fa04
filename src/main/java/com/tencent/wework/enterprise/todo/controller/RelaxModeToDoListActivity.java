/*
 * Shows the to-do list with one extra header row placed before the to-do items. The adapter
 * reports one more item than the base adapter, gives position 0 view type 4, and shifts the other
 * positions down by one before delegating. A separate entry view, mRelaxEntry, is shown only while
 * the list's empty view is visible. The list is redrawn on profile-setting notification 15, on
 * event 100 of the "event_topic_relax_mode" bus topic, and on activity result 100. The
 * notification observer and the bus subscription are set up in initData and initView and removed
 * in onRelease.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.enterprise.api.ToDoListParam;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;

import unnamed.ViewUtil;
import unnamed.Logger3;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;

public class RelaxModeToDoListActivity extends ToDoListActivity implements View.OnClickListener {
    private static final String TAG = "RelaxModeToDoListActivity";
    /**
     * Number of header rows before the to-do items; adjustPosition and onBindViewHolder subtract
     * it, and getItemCount and getItemViewType apply the same offset of 1.
     */
    private static final int HEADER_COUNT = 1;
    /**
     * Subscribed in initView and unsubscribed in onRelease with the same array; onTPFEvent handles
     * this topic itself.
     */
    private String[] TOPICS = new String[]{"event_topic_relax_mode"};

    /**
     * Stored so onRelease can remove exactly the instance that was added.
     */
    private INotificationObserver mINotificationObserver;
    private WeworkNotificationListener mProfileSettingNotificationListener;

    /**
     * Wraps mRelaxEntry, not the adapter's header row, and is rebound on each refreshView.
     */
    private EntryViewHolder mViewHolder;
    private View.OnClickListener mEntryClickListener;
    private View mRelaxEntry;

    public static Intent createIntent(Context context, ToDoListParam todoListParam) {
        final Intent intent = new Intent();
        intent.setClass(context, RelaxModeToDoListActivity.class);
        // The extra is added only for a non-null param.
        if (todoListParam != null) {
            intent.putExtra("todo_list_key", todoListParam);
        }
        return intent;
    }

    @Override
    public boolean shouldShowExtraMenu() {
        return false;
    }

    @Override
    public void readIntentParams() {
        super.readIntentParams();
        // Assigned after super.readIntentParams so it overrides any value read there.
        mFromType = 2;
    }

    @Override
    public void bindView() {
        super.bindView();

        // Looked up here because initView wraps it in mViewHolder and refreshView toggles its
        // visibility.
        mRelaxEntry = findViewById(ViewIds10.relaxEntry);
    }

    public class EntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View.OnClickListener clickListener;

        public EntryViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            if (itemView == null) {
                return;
            }

            PhotoImageView photo = itemView.findViewById(ViewIds10.relaxEntryPhoto);
            TextView name = itemView.findViewById(ViewIds10.relaxEntryName);

            // Clicks on the row go through onClick below to this listener: the activity for
            // mRelaxEntry, mEntryClickListener for the adapter header.
            clickListener = onClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }

        public final void updateEntry() {
        }

        /**
         * Common binding step used by both refreshView and the adapter.
         */
        public static void bindHolder(RelaxModeToDoListActivity.EntryViewHolder holder) {
            holder.updateEntry();
        }
    }


    public final void reportTopBarClick() {
        SS.reportCount(SS.EmCountReportItem.TODO_TOP_BAR_CLICK, 1);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Clicking the header row only reports the top-bar click count.
        mEntryClickListener = v -> {
            reportTopBarClick();
        };
        mProfileSettingNotificationListener = new WeworkNotificationListener(true);
        // The observer is created, stored in the field and registered for id 15 in one expression,
        // so onRelease can later remove it.
        mProfileSettingNotificationListener.addObserver(15, mINotificationObserver =
                new INotificationObserver() {
                    @Override
                    public void onObserve(int id, NotificationInfo info) {
                        // 15: 个人设置变更通知
                        if (id == 15) {
                            Logger3.log(TAG, "mINotificationObserver onObserve NOTIFICATION_PROFILE_SETTINGS_CHANGED");
                            // Redraws every row, header included.
                            mToDoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();

        WwUtil.getEventBus().subscribe(this, TOPICS);

        // Passing the activity routes entry clicks to its onClick, which reacts only to the
        // relaxEntry id.
        mViewHolder = new EntryViewHolder(mRelaxEntry, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a refresh and full redraw; other results are left to the
        // base class.
        if (requestCode == 100) {
            refreshView();
            mToDoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds10.relaxEntry) {
            reportTopBarClick();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Must use the same id and observer instance that initData registered.
        mProfileSettingNotificationListener.removeObserver(15, mINotificationObserver);
        WwUtil.getEventBus().unsubscribe(this, TOPICS);
    }

    @Override
    public void onTPFEvent(String topic, int event, int errCode, int flags, Object param) {
        // Other events on the relax-mode topic are ignored; every other topic goes to the base
        // handler.
        if (TextUtils.equals(topic, "event_topic_relax_mode")) {
            if (event == 100) {
                mToDoAdapter.notifyDataSetChanged();
            }
        } else {
            super.onTPFEvent(topic, event, errCode, flags, param);
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // The entry is visible only while the empty view is, and gone otherwise.
        ViewUtil.setVisibleOrGone(mRelaxEntry, ViewUtil.isVisible(mEmptyView));

        EntryViewHolder.bindHolder(mViewHolder);
    }

    @Override
    public ToDoListAdapter createAdapter(RecyclerView listView) {
        return new RelaxModeAdapter(listView);
    }

    @Override
    public int adjustPosition(int position) {
        // 减去head
        return position - HEADER_COUNT;
    }

    public class RelaxModeAdapter extends ToDoListActivity.ToDoListAdapter {
        public RelaxModeAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Example: 5 to-do items give 6 rows, with the header at position 0.
            return super.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            //区分head或者todolist
            int type;
            // Type 4 must match the check in onCreateViewHolder; example: position 2 takes the
            // base type of item 1.
            if (position == 0) {
                type = 4;
            } else {
                // 减去head
                type = super.getItemViewType(position - 1);
            }

            return type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Chooses by holder class, so the header is bound without touching the base adapter.
            if (holder instanceof EntryViewHolder) {
                WwUtil.markUsed(holder);
                EntryViewHolder.bindHolder((EntryViewHolder) holder);
            } else {
                // 减去head
                super.onBindViewHolder(holder, position - HEADER_COUNT);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder rcHolder;
            if (viewType == 4) {
                // Inflated without a parent, then given width -1, which is
                // ViewGroup.LayoutParams.MATCH_PARENT.
                View view = LayoutInflater.from(RelaxModeToDoListActivity.this).inflate(ResourceIds17.relaxEntryLayout, null);
                EntryViewHolder viewHolder = new EntryViewHolder(view, mEntryClickListener);
                ViewUtil.setWidthOnly(view, -1);
                rcHolder = viewHolder;
            } else {
                rcHolder = super.onCreateViewHolder(parent, viewType);
            }
            return rcHolder;
        }
    }
}

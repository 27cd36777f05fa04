/*
 * Shows the current user's to-do records in one RecyclerView. Unfinished records come first, then
 * one separator row (a load-more footer while unfinished pages remain, later a fold header), then
 * finished records when unfolded. Pages of 30 come from the to-do service through requestTodoList
 * and are merged by addRecords into mToDoData or mToDoFinishedData, with storeids tracked in
 * mCurRecordsIds and each list sorted by descending order. Service observer callbacks and the
 * content-modify event patch these lists in place, while taps, drags and the more menu send
 * status, order and sort requests back to the service. UI updates funnel through mHandler on the
 * main looper: MSG_CODE_REFRESH redraws the top bar, empty state and list, and scheduleRefresh
 * debounces notifyDataSetChanged.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.enterprise.api.ToDoCreateParam;
import com.tencent.wework.enterprise.todo.controller.CalendarToDoDetailActivity.ToDoDetailParam;
import com.tencent.wework.enterprise.api.ToDoListParam;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IToDoRecordsChangeObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.ActivityStackManager2;
import unnamed.AnimRes;
import unnamed.AttrRes;
import unnamed.BackClickListener;
import unnamed.ColorRes;
import unnamed.DateUtil2;
import unnamed.DimenRes;
import unnamed.DragItemTouchHelper;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.StatusBarUtil;
import unnamed.StringRes;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.VibratorHelper;

/**
 * The activity is also the Handler callback for mHandler, the service's record-change observer and
 * an event listener, so all three kinds of input arrive on this one object and share its lists and
 * flags.
 */
@SuppressWarnings({"CatchMayIgnoreException", "unused"})
public class ToDoListActivity extends SuperActivity implements Handler.Callback, IToDoRecordsChangeObserver,
        TPFEventListener, BackClickListener {

    private static final boolean DEBUG_DATA = false;
    private static final int EMPTY_PAGE_TYPE_FIRST_EMPTY = 1;
    private static final int EMPTY_PAGE_TYPE_NORMAL_EMPTY = 2;
    private static final int EMPTY_PAGE_TYPE_TODO_EMPTY = 3;
    private static final int EMPTY_PAGE_TYPE_TODO_ERR = 4;
    private static final String TAG = "ToDoListActivity";
    public static final String TOPIC_TODO_CONTENT_MODIFY_RIGHTNOW = "topic_todo_content_modify_right";
    private static final String[] EVENT_TOPICS = {TOPIC_TODO_CONTENT_MODIFY_RIGHTNOW};
    private static final boolean mIsShowProgress = false;

    // View
    private View mRootView;
    private TopBarView mTopBar;
    private RecyclerView mToDoListView;
    public EmptyView mEmptyView;
    private View mCreateTodo;

    // Records shown above the separator row. addRecords and applyRecordList replace this list
    // object instead of mutating it, so a reference kept across those calls goes stale.
    private ArrayList<WwTodo.TodoRecord> mToDoData;
    // Records shown below the separator row, visible only while mIsFinishedFold is false;
    // addRecords replaces this object the same way.
    private ArrayList<WwTodo.TodoRecord> mToDoFinishedData;
    private DropdownMenu mDropdownMenu;
    // 创建者信息
    private HashMap<Long, Pair<String, String>> mCreatorMap;
    // 提醒已到达但未被处理的Todo，需要上报为已处理
    private HashMap<Long, WwTodo.TodoRecord> mToAlarmOperated;
    // 进入列表的来源
    public int mFromType = 0;
    // 是否编辑模式
    private boolean mIsEdit = false;
    // 是否已处理数据为空
    private boolean mIsFinishedEmpty = false;
    // 是否未处理数据为空
    private boolean mIsUnFinishedEmpty = false;
    // 是否处理完毕数据需要折叠
    private boolean mIsFinishedFold = true;
    // 当前提醒的todo数量
    private int mAllRemindCount = 0;
    // 是否向右滑出了界面
    private boolean mSwipeBackFinish = false;
    // 顶栏背景颜色
    private int mStatBarBgColor = 0x0;
    // 主线程
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    // adapter
    public ToDoListAdapter mToDoAdapter;
    // 当前列表中记录的 storeid
    private HashSet<Long> mCurRecordsIds;
    // 拖拽排序
    private TodoItemTouchCallback mItemTouchCallback;
    private DragItemTouchHelper mItemTouchHelper;
    // Page size for every list request; a returned page shorter than this marks that list as fully
    // loaded.
    private static final int KLIMIT = 30;
    private static final int KDELAY_STOP_LOADING = 30000;
    // Message codes handled in handleMessage. Several senders remove a pending message of the same
    // code first, so a burst of requests runs once.
    private static final int MSG_CODE_REFRESH = 1;
    private static final int MSG_CODE_STOPLOAD = 2;
    private static final int MSG_CODE_SCROLL = 3;
    private static final int MSG_CODE_MARK_HIGHLIGHT_READ = 4;
    private static final int MSG_CODE_NOTIFY_DATA_CHANGED = 5;

    private static final int SCROLL_CRITICAL_POINT = 150;
    // Listener
    private View.OnClickListener mHideFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toggleFinishedFold();
        }
    };

    // Opens the detail screen for a record row; the separator row and out-of-range positions yield
    // null from getRecordAt and are ignored.
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            WwTodo.TodoRecord record = getRecordAt(position);
            if (record != null) {
                if ((record.todoStatus & 4) > 0) {
                    // 已被删除
                    ToastUtil2.show(WwUtil.getString(StringRes.todo_item_has_been_deleted), 3);
                    return;
                }
                // A follower whose own status carries bit 8 or 0x10 gets the same deleted message
                // as a record with bit 4.
                if (isNoticeFollower(record)) {
                    // 已被删除
                    ToastUtil2.show(WwUtil.getString(StringRes.todo_has_been_deleted), 3);
                    return;
                }
                if (!mIsEdit) {
                    // Creator name and head URL come from mCreatorMap, filled asynchronously by
                    // fetchUsersByIds; until that lookup has returned they go out as empty
                    // strings.
                    Pair<String, String> sponsorNamePair = mCreatorMap.get(record.creator);
                    String sponsorName = "";
                    String sponsorHeadUrl = "";
                    if (sponsorNamePair != null) {
                        sponsorName = mCreatorMap.get(record.creator).first;
                        sponsorHeadUrl = mCreatorMap.get(record.creator).second;
                    }
                    // 打开详情前清空提醒状态
                    record.noticeStatus = new WwTodo.TodoNoticeStatus();
                    // recordCopy is the same object as the list entry, so the notice reset above
                    // changes the row as well as the bytes handed to the detail screen.
                    WwTodo.TodoRecord recordCopy = record;
                    byte[] info = MessageNano.toByteArray(recordCopy);
                    ToDoDetailParam param = new ToDoDetailParam(info, sponsorName, sponsorHeadUrl, mFromType);
                    final Intent intent = ToDoDetailActivity.createIntent(ToDoListActivity.this, param);
                    startActivity(intent);
                }
            }
        }
    };

    // Returns true when the press is consumed: either entering edit mode, or starting a drag of an
    // unfinished row while already in edit mode.
    private OnItemLongClickListener mOnItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(RecyclerView.ViewHolder viewHlder, int position) {
            //如果现在不是编辑界面，切换为编辑界面
            if (!mIsEdit) {
                enterEditMode(position);
                VibratorHelper.getInstance().vibrate(30L);
                return true;
            } else {
                // Positions at or past mToDoData.size() are the separator or finished rows, which
                // cannot be dragged.
                if (mToDoData.size() <= position) {
                    return false;
                }
                //如果现在已经是编辑界面，则尝试进行拖拽
                if (viewHlder != null && mToDoData.get(position) != null && mToDoData.get(position).todoStatus != 1) {
                    // 排除掉已经被完成的事情
                    mItemTouchHelper.startDrag(viewHlder);
                    VibratorHelper.getInstance().vibrate(30L);
                    return true;
                }
                return false;
            }
        }
    };

    public final void onEmptyCreateClick() {
        onCreateTodoAction();
    }

    //设置顶部事情开关
    public final void setTopBarEnabled(boolean enable) {

        if (enable) {
            // 当前模式，置顶
            SS.report(78503084, "set_top_bar", 1);
        } else {
            // 当前模式，非置顶
            SS.report(78503084, "set_not_top_bar", 1);
        }
        // Event code 19 is posted for both values of enable; only the preceding report differs.
        WwUtil.getEventCenter().postEvent("wework.msg.event", 19, 0, 0, null);
    }

    // Replaces the unfinished list with a temporarily sorted first page and, in parallel, asks the
    // service to keep that sort. initData runs first to reset fold and load-end flags; it keeps
    // the current lists, so they stay on screen until the callback arrives.
    public final void sortTodoList(boolean isTimeRemind) {

        WwTodo.UpDateOrderModel model = new WwTodo.UpDateOrderModel();
        if (isTimeRemind) {
            model.bReupdateByRemindTime = true;
        } else {
            model.bReupdateByCreateTime = true;
        }
        IToDoService service = getToDoService();
        initData();
        // The sort type sent is 1 for create time and 0 for remind time, the inverse of
        // isTimeRemind.
        service.GetTempSortedTodoList(!isTimeRemind ? 1 : 0, KLIMIT, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errorcode, byte[] rsp) {
                WwTodo.TodoRecordList result = null;
                if (errorcode != 0) {
                    Logger3.E(TAG, "GetTodoList notfinished", 0, 0, KLIMIT);
                    // refreshEmptyState(true) shows the error page only when both lists are
                    // already empty; otherwise the current rows stay.
                    refreshEmptyState(true);
                    return;
                }
                try {
                    result = WwTodo.TodoRecordList.parseFrom(rsp);
                } catch (Throwable e) {
                    Logger3.E(TAG, "GetTodoList parse err", e.getMessage());
                }
                // 解析失败
                if (result == null) {
                    return;
                }
                // Only a non-empty page replaces mToDoData; an empty one, like a parse failure,
                // leaves the list as it was.
                if (result != null && result.todoRecord != null && result.todoRecord.length > 0) {
                    applyRecordList(result);
                }

            }
        });
        // The order update is sent without waiting for the list result; a failure is only logged.
        service.UpdateTodoOrder(model, new ICommonCallback() {
            @Override
            public void call(int errorcode, long lParam1, long lParam2, byte[] strParam) {
                if (errorcode != 0) {
                    // 操作失败
                    Logger3.E(TAG, "onMenuSortList err", errorcode);
                }
            }
        });
    }

    /**
     * 完成/未完成
     */
    public final WwTodo.TodoRecord toggleRecordStatus(int position) {

        WwTodo.TodoRecord record = getRecordAt(position);
        if (record == null) {
            return null;
        }
        boolean changeArray = false;
        if (isSelfVid(record.creator)) {
            // 是自己创建的
            if ((record.todoStatus & 1) > 0) {
                // 从已完成 -》未完成
                record.todoStatus &= ~1;
                // With bit 1 cleared and bit 2 set, a status of 1 becomes 2, and changeArray sends
                // the record back to mToDoData.
                record.todoStatus |= 2;
                changeArray = true;
            } else if ((record.todoStatus & 2) > 0) {
                // 从未完成-》已完成
                record.todoStatus &= ~2;
                // A status of 2 becomes 1; changeArray stays false, so the record lands in
                // mToDoFinishedData.
                record.todoStatus |= 1;
            }
            // Operation 9 carries the record as just modified; the call does not wait, and a
            // failure is only logged.
            operateRecord(9, record);
            // ss 通知后端更新了动作
            record.noticeStatus = new WwTodo.TodoNoticeStatus();
        } else {
            // 是别的用户创建的
            // 创建者已完成或已删除，点击无效
            if ((record.todoStatus & 1) > 0) {
                // Returning early skips the list move and the delayed refresh, so the row stays
                // where it is.
                return record;
            }
            if ((record.todoStatus & 4) > 0) {
                return record;
            }
            // Null when the current user is not among the followers; then nothing is sent and
            // changeArray stays false.
            WwTodo.Follower follower = getCurrentFollower(record);
            if (follower != null) {
                // 处理者
                WwTodo.FollowerUpDateStatusModel model = null;
                int opStatus = 0;
                if ((follower.status & 4) > 0) {
                    // 从已完成 -》未完成
                    follower.status = 2;
                    // Follower status 4 becomes 2 and the record moves back to mToDoData; the
                    // opposite branch sets 4 and moves it to the finished list.
                    changeArray = true;
                    opStatus = 2;
                } else if ((follower.status & 2) > 0) {
                    // 从未完成-》已完成
                    SS.report(78503084, "excutor_mark_completed", 1);
                    follower.status = 4;
                    changeArray = false;
                    opStatus = 4;
                }
                // opStatus stays 0 when the follower status has neither bit 4 nor bit 2.
                model = new WwTodo.FollowerUpDateStatusModel();
                model.creator = record.creator;
                model.storeid = record.storeid;
                model.opStatus = opStatus;
                sendFollowerStatus(model);
                // ss 通知后端更新了动作
                record.noticeStatus = new WwTodo.TodoNoticeStatus();
            }
        }
        // Removing from both lists before inserting at index 0 leaves the record in exactly one
        // list, whichever it came from.
        if (changeArray) {
            mToDoData.remove(record);
            mToDoFinishedData.remove(record);
            mToDoData.add(0, record);
            mIsUnFinishedEmpty = false;
        } else {
            mToDoData.remove(record);
            mToDoFinishedData.remove(record);
            mToDoFinishedData.add(0, record);
            mIsFinishedEmpty = false;
        }
        // The empty flags are recomputed after the move so getItemCount and showEmptyView see the
        // new sizes.
        if (mToDoFinishedData.size() <= 0) {
            mIsFinishedEmpty = true;
        }
        if (mToDoData.size() <= 0) {
            mIsUnFinishedEmpty = true;
        }
        // 状态切换，延迟刷新
        mHandler.sendEmptyMessageDelayed(MSG_CODE_REFRESH, 600L);
        return record;
    }

    public final void showMoreMenu(View anchorView) {

        // The menu is rebuilt before every show so its entries match the current record and remind
        // counts.
        setupDropdownMenu();
        mDropdownMenu.show(anchorView);
    }

    public static Intent createIntent(Context context, ToDoListParam param) {

        final Intent intent = new Intent();
        intent.setClass(context, ToDoListActivity.class);
        if (param != null) {
            intent.putExtra("todo_list_key", param);
        }
        return intent;
    }

    public void readIntentParams() {
        final Intent intent = this.getIntent();
        // Only fromType is taken; it picks entry and exit animations, back icons, and whether
        // handleAppInteractionIfNeeded acts.
        ToDoListParam param = (ToDoListParam) intent.getParcelableExtra("todo_list_key");
        if (param != null) {
            try {
                mFromType = param.fromType;
            } catch (Throwable e) {
                Logger3.E(TAG, e);
            }
        }
    }

    // lParam1 is stored as the remind count; setupDropdownMenu offers the remind-time sort only
    // while it is positive. The callback may arrive after the menu was built, so the new value
    // shows on the next rebuild.
    public final void refreshAlarmCount() {
        IToDoService toDoService = this.getToDoService();
        toDoService.GetTodoAlarmCount(new ICommonCallback() {
            @Override
            public void call(int errorcode, long lParam1, long lParam2, byte[] strParam) {
                if (errorcode != 0) {
                    Logger3.E(TAG, "prepareAlarmCount ", errorcode);
                }
                mAllRemindCount = (int) lParam1;
            }
        });
    }

    /**
     * 拉取处理人和创建人信息
     */
    public final void fetchUserInfoForRecord(WwTodo.TodoRecord record) {
        // Fetches names for followers and the creator that mCreatorMap does not hold yet. A record
        // without followers returns here, so its creator is not fetched by this method.
        if (record == null) {
            return;
        }
        if (record.followerList == null || record.followerList.followers == null || record.followerList.followers.length <= 0) {
            return;
        }
        long[] ids = null;
        ArrayList<Long> ls = new ArrayList<>();
        int index = 0;
        for (WwTodo.Follower follower : record.followerList.followers) {
            if (mCreatorMap != null && !mCreatorMap.containsKey(follower.vid)) {
                ls.add(follower.vid);
            }
        }
        if (mCreatorMap != null && !mCreatorMap.containsKey(record.creator)) {
            ls.add(record.creator);
        }
        // Boxed ids are copied into a primitive array for the user manager; an empty array makes
        // fetchUsersByIds send nothing.
        ids = new long[ls.size()];
        for (Long v : ls) {
            ids[index] = v;
            index++;
        }
        // 拉取创建人和处理人信息
        fetchUsersByIds(ids);
    }

    // Looks users up with scene 4, stores (display name, head URL) by remote id in mCreatorMap,
    // then posts a full refresh so rows rebind with the names. Null or empty ids send no request;
    // a failed lookup is only logged and leaves the map unchanged.
    public final void fetchUsersByIds(final long[] ids) {
        if (ids != null && ids.length > 0) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 4, 0L,
                    new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errorCode, User[] srcUid) {
                            if (errorCode == 0 && srcUid != null && srcUid.length >= 1) {
                                for (User user : srcUid) {
                                    if (user != null) {
                                        Pair<String, String> names = new Pair<String, String>(user.getDisplayName(), user.getHeadUrl());
                                        mCreatorMap.put(user.getRemoteId(), names);
                                    }
                                }
                                mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
                            } else {
                                Logger3.E(TAG, "getUserByIdWithScene error", errorCode);
                            }
                        }
                    });
        }
    }

    // 拉取所有处理人（todo处理者和创建者）的信息
    public final void fetchUsersForAllRecords() {
        // Scans both lists: followers are checked against mCreatorMap, while every creator other
        // than the current user is added without that check. All ids go to fetchUsersByIds in one
        // request.
        long[] ids = null;
        ArrayList<Long> ls = new ArrayList<>();
        // A merged snapshot, so the scan is not affected by list replacement during the loop.
        ArrayList<WwTodo.TodoRecord> allRecord = new ArrayList<WwTodo.TodoRecord>();
        allRecord.addAll(mToDoData);
        allRecord.addAll(mToDoFinishedData);
        int index = 0;
        for (WwTodo.TodoRecord record : allRecord) {
            if (record.followerList != null && record.followerList.followers != null && record.followerList.followers.length > 0) {
                for (WwTodo.Follower follower : record.followerList.followers) {
                    if (mCreatorMap != null && !mCreatorMap.containsKey(follower.vid)) {
                        ls.add(follower.vid);
                    }
                }
            }
            if (!isSelfVid(record.creator)) {
                ls.add(record.creator);
            }
        }
        ids = new long[ls.size()];
        for (Long v : ls) {
            ids[index] = v;
            index++;
        }
        fetchUsersByIds(ids);
    }

    /**
     * 记录提醒已到达但还未处理的Todo
     */
    public final void cacheAlarmRecord(final WwTodo.TodoRecord record) {
        // Keyed by storeid, so caching the same record twice keeps one entry holding the latest
        // object; nothing is cached before initData has created the map.
        if (record == null) {
            return;
        }
        if (mToAlarmOperated == null) {
            return;
        }
        // 有提醒，没有被处理过就需要算上
        if (record.remindArrived == 1 && record.remindOperated == 0) {
            mToAlarmOperated.put(record.storeid, record);
        }
    }

    /**
     * 重新拉取Todo列表
     */
    public final void reloadTodoList() {
        // Requests only the first unfinished page (order and storeid 0); later unfinished pages
        // and every finished page come from the adapter's scroll listener.
        initData();
        requestTodoList(false, 0L, 0L, false);
    }

    // Fills a record row: creator hint, follower subtitle or notice message, remind time, doc
    // sponsor, icon click and background. Every optional view is first reset to hidden and default
    // color because holders are recycled and would otherwise keep the previous row's text.
    public final void bindRecordItem(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (!(viewHolder instanceof TodoItemViewHolder)) {
            return;
        }
        final TodoItemViewHolder todoViewHolder = (TodoItemViewHolder) viewHolder;
        final WwTodo.TodoRecord record = getRecordAt(position);
        if (todoViewHolder == null || record == null) {
            return;
        }
        // Icon and title color are set here; the code below only touches hint, subtitle, time and
        // background.
        bindItemRecord(todoViewHolder, position);
        // 重置默认状态
        todoViewHolder.hintView.setVisibility(View.GONE);
        todoViewHolder.hintView.setTextColor(todoViewHolder.defaultHintColors);
        todoViewHolder.subtitleView.setVisibility(View.GONE);
        todoViewHolder.subtitleView.setTextColor(todoViewHolder.defaultSubtitleColors);
        todoViewHolder.timeView.setVisibility(View.GONE);
        // A record without a positive creator shows no hint, subtitle or time at all.
        if (record.creator > 0L) {
            Pair<String, String> nameAndUrl = mCreatorMap.get(record.creator);
            String sponsorName = WwUtil.formatString(StringRes.todo_sponsor, (nameAndUrl == null ? "" : nameAndUrl.first));
            // 当前参与者
            final CharSequence followerNames = buildFollowerText(record.followerList);
            // The notice branch is skipped for records the user created and already finished (bit
            // 1), so those fall back to the plain branch below.
            if (record.noticeStatus != null && record.noticeStatus.status > 0 && !((record.todoStatus & 1) > 0 && isSelfVid(record.creator))) {
                String extraInfo = getNoticeExtraText(record.followerList);
                // buildNoticeText returns a placement type with the text: 0 for no notice text, 1
                // for the hint line, 2 for the subtitle line.
                Pair<Integer, String> noticeStatusPair = buildNoticeText(record.noticeStatus.status, record.noticeStatus,
                        nameAndUrl == null ? "" : nameAndUrl.first, extraInfo);
                final int operType = noticeStatusPair.first.intValue();
                switch (operType) {
                    // Type 0 looks like the plain branch but shows the sponsor hint even for the
                    // user's own records.
                    case 0:
                        todoViewHolder.hintView.setVisibility(View.VISIBLE);
                        todoViewHolder.hintView.setText(sponsorName);
                        if (followerNames != null && followerNames.length() > 0) {
                            todoViewHolder.subtitleView.setVisibility(View.VISIBLE);
                            todoViewHolder.subtitleView.setText(followerNames);
                        }
                        break;
                    case 1: {
                        todoViewHolder.hintView.setVisibility(View.VISIBLE);
                        todoViewHolder.hintView.setText(noticeStatusPair.second);
                        todoViewHolder.hintView.setTextColor(WwUtil.getColor(ColorRes.todo_notice_text));
                        if (followerNames != null && followerNames.length() > 0) {
                            todoViewHolder.subtitleView.setVisibility(View.VISIBLE);
                            todoViewHolder.subtitleView.setText(followerNames);
                        }
                    }
                    break;
                    // Type 2 puts the notice where the follower list normally goes; the sponsor
                    // hint then appears only when there are followers.
                    case 2: {
                        todoViewHolder.subtitleView.setVisibility(View.VISIBLE);
                        todoViewHolder.subtitleView.setText(noticeStatusPair.second);
                        todoViewHolder.subtitleView.setTextColor(WwUtil.getColor(ColorRes.todo_notice_text));
                        if (followerNames != null && followerNames.length() > 0) {
                            todoViewHolder.hintView.setVisibility(View.VISIBLE);
                            todoViewHolder.hintView.setText(sponsorName);
                        }
                    }
                    break;
                    case 3: {
                        todoViewHolder.hintView.setVisibility(View.VISIBLE);
                        todoViewHolder.hintView.setText(noticeStatusPair.second);
                        todoViewHolder.hintView.setTextColor(WwUtil.getColor(ColorRes.todo_notice_text));
                    }
                    break;
                }
            } else {
                // Without a notice, the creator hint appears only for records created by someone
                // else.
                if (!isSelfVid(record.creator)) {
                    // 创建者
                    todoViewHolder.hintView.setVisibility(View.VISIBLE);
                    todoViewHolder.hintView.setText(sponsorName);
                }
                if (followerNames != null && followerNames.length() > 0) {
                    // 处理者
                    todoViewHolder.subtitleView.setVisibility(View.VISIBLE);
                    todoViewHolder.subtitleView.setText(followerNames);
                }
            }
            // remindTimeStamp is in seconds and is multiplied by 1000 for milliseconds, e.g. 90
            // becomes 90000.
            if (record.remindTimeStamp > 0) {
                // 提醒时间
                String date = DateUtil2.formatChatTime(record.remindTimeStamp * 1000L, false, true, true, false);
                String timeInfo = WwUtil.formatString(StringRes.todo_remind_date, date);
                todoViewHolder.timeView.setVisibility(View.VISIBLE);
                todoViewHolder.timeView.setText(timeInfo);
            }
        }

        // 文档场景下的发起人
        if (record.fromInfo != null && record.fromInfo.msgType == 2 && record.fromInfo.sponsorVid > 0L) {
            try {
                final WwTodo.TodoDocInfo docInfo = WwTodo.TodoDocInfo.parseFrom(record.extraBuf);
                UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{record.fromInfo.sponsorVid},
                        new UserSceneType(25, StringUtil3.valueOf(docInfo.docId)),
                        new IGetUserByIdCallback() {

                            @Override
                            public void onResult(int errorCode, User[] srcUids) {
                                // The callback writes into the holder captured at bind time, if it
                                // still shows that record. A missing user leaves the hint as it was.
                                if (srcUids == null || srcUids.length < 1 || srcUids[0] == null) {
                                    return;
                                }
                                WwTodo.TodoRecord current = getRecordAt(adjustPosition(todoViewHolder.getAdapterPosition()));
                                if (current == null || current.storeid != record.storeid) {
                                    return;
                                }
                                String sponsorName = WwUtil.formatString(StringRes.todo_doc_sponsor, srcUids[0].getDisplayName());
                                todoViewHolder.hintView.setVisibility(View.VISIBLE);
                                todoViewHolder.hintView.setText(sponsorName);
                            }
                        });
            } catch (Exception e) {
                Logger3.E(TAG, e);
            }
        }
        // Cleared on every bind so a recycled icon does not keep the selected look from an earlier
        // tap.
        todoViewHolder.iconView.setSelected(false);
        // The position is read at click time, since a drag moves rows without binding them again.
        // In edit mode the icon deletes the row; otherwise it toggles the finished state.
        todoViewHolder.iconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                todoViewHolder.iconView.setSelected(true);
                WwTodo.TodoRecord recordCopy = null;
                int curPosition = adjustPosition(todoViewHolder.getAdapterPosition());
                // 当为编辑模式的点击事件时是去删除。其他的正常处理
                if (!mIsEdit) {
                    recordCopy = toggleRecordStatus(curPosition);
                } else {
                    onCreateTodoAction();
                    recordCopy = deleteRecordAt(curPosition);
                }
                // 因为状态变化引起的需要刷新
                if (recordCopy != null) {
                    // Only the icon is rebound right away; the lists were already changed and the
                    // called method has queued a refresh.
                    bindItemIcon(todoViewHolder, recordCopy);
                }
            }
        });
        // 背景颜色处理
        if (((record.noticeStatus != null && record.noticeStatus.status > 0) || record.remindStatus == 1)
                && !((record.todoStatus & 1) > 0 && isSelfVid(record.creator))) {
            // Highlighted when a notice or remind status 1 is present, except for records the user
            // created and finished.
            todoViewHolder.itemView.setBackgroundResource(DrawableRes.item_view_bg_high_light);
        } else {
            todoViewHolder.itemView.setBackgroundResource(DrawableRes.item_view_bg_org);
        }
    }

    /**
     * 绑定条目的图标和文字颜色
     */
    public final void bindItemRecord(RecyclerView.ViewHolder holder, int position) {
        // Position-based wrapper over bindItemIcon; a position without a record, such as the
        // separator, leaves the holder untouched.
        if (!(holder instanceof TodoItemViewHolder)) {
            return;
        }

        final WwTodo.TodoRecord record = getRecordAt(position);
        if (record == null) {
            return;
        }
        bindItemIcon(holder, record);
    }

    /**
     * 根据数据刷新空态或列表
     */
    public void refreshEmptyState(boolean isErr) {
        // Picks list or empty page from the two list sizes; the error page needs both lists empty
        // and isErr set. With only finished records, showEmptyView(false) decides between the
        // folded empty page and the list.
        if (mToDoData.size() <= 0 && mToDoFinishedData.size() <= 0) {
            // 两个列表都为空
            showEmptyView(isErr);
        } else if (mToDoData.size() <= 0 && mToDoFinishedData.size() > 0) {
            // 当前待我处理的事为空，只有已处理
            showEmptyView(false);
        } else {
            showListView();
        }
    }

    /**
     * 绑定ITEM的图标和文字颜色
     */
    public final void bindItemIcon(RecyclerView.ViewHolder holder, final WwTodo.TodoRecord record) {

        if (!(holder instanceof TodoItemViewHolder)) {
            return;
        }
        final TodoItemViewHolder todoViewHolder = (TodoItemViewHolder) holder;
        if (record == null) {
            return;
        }
        // Computed once and reused for the icon and for the title color below.
        boolean isFinish = isFollowerFinished(record);
        if (!mIsEdit) {
            if (isSelfVid(record.creator)) {
                if ((record.todoStatus & 1) > 0) {
                    todoViewHolder.iconView.setImageResource(DrawableRes.dg_bohaoye_gouxuanzhuangtai_z);
                } else {
                    todoViewHolder.iconView.setImageResource(DrawableRes.org_bohaoye_gouxuanzhuangtai_b);
                }
            } else if (isFinish) {
                // 已经处理完毕了
                if (!isSelfVid(record.creator) && (record.todoStatus & 1) > 0) {
                    todoViewHolder.iconView.setImageResource(DrawableRes.org_bohaoye_gouxuanzhuangtai_a);
                } else {
                    todoViewHolder.iconView.setImageResource(DrawableRes.dg_bohaoye_gouxuanzhuangtai_z);
                }
            } else {
                // 已删除 / 创建者已完成 / 未完成
                if ((record.todoStatus & 4) > 0) {
                    todoViewHolder.iconView.setImageResource(DrawableRes.hs_bohaoye_gouxuanzhuangtai_unselected);
                } else if ((record.todoStatus & 1) > 0) {
                    todoViewHolder.iconView.setImageResource(DrawableRes.org_bohaoye_gouxuanzhuangtai_a);
                } else {
                    todoViewHolder.iconView.setImageResource(DrawableRes.org_bohaoye_gouxuanzhuangtai_b);
                }
            }
        } else {
            todoViewHolder.iconView.setImageResource(DrawableRes.todo_item_edit_delete);
        }

        // 已完成和未完成的字体颜色
        if (!isFinish && (record.todoStatus & 1) <= 0) {
            todoViewHolder.titleView.setTextColor(WwUtil.getThemeColor(this, AttrRes.old_theme_common_common_color));
        } else {
            todoViewHolder.titleView.setTextColor(WwUtil.getThemeColor(this, AttrRes.old_theme_common_hint_color));
        }
    }

    // Reads the pending count from the service rather than from the local lists; a count of zero
    // or less shows the bare title.
    public final void updateTopBarCount() {
        StringBuilder builder = new StringBuilder(WwUtil.getString(StringRes.todo_list_title));
        int uncount = getToDoService().GetToDoCount();
        if (uncount > 0) {
            builder.append(" ");
            builder.append(WwUtil.formatString(StringRes.todo_list_title_pending, uncount));
        }
        mTopBar.setButton(2, 0, builder.toString());
    }

    @Override
    public void onSwipeBackFinish() {
        // Read by finish to choose the transition without motion.
        mSwipeBackFinish = true;
    }

    // Folded shows the show-finished text with a down arrow in the secondary color; unfolded shows
    // the hide text with an up arrow in the primary color.
    public final void bindFoldHeader(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof FoldHeaderViewHolder)) {
            return;
        }
        final FoldHeaderViewHolder todoHeaderHolder = (FoldHeaderViewHolder) viewHolder;
        if (!mIsFinishedFold) {
            //收起按钮显示
            todoHeaderHolder.textView.setTextColor(WwUtil.getColor(ColorRes.todo_link_text_primary));
            todoHeaderHolder.textView.setText(WwUtil.getString(StringRes.todo_hide_finish_header));
            Drawable up = WwUtil.getDrawable(DrawableRes.org_xiangxi_jiantou_a);
            todoHeaderHolder.arrowView.setImageDrawable(up);
        } else {
            //展开按钮显示
            todoHeaderHolder.textView.setTextColor(WwUtil.getColor(ColorRes.todo_link_text_secondary));
            todoHeaderHolder.textView.setText(WwUtil.getString(StringRes.todo_show_finish_header));
            Drawable down = WwUtil.getDrawable(DrawableRes.org_xiangmu_ruzhiqiehuan_xiala);
            todoHeaderHolder.arrowView.setImageDrawable(down);
        }
    }

    public final void removeRecordFromLists(WwTodo.TodoRecord record) {
        //删除Todo待我处理数据，有提醒的也一起删除
        if ((record.todoStatus & 2) > 0 || (record.noticeStatus != null && record.noticeStatus.status > 0)) {
            if (!mToDoData.remove(record)) {
                removeRecordFromList(mToDoData, record);
            }
        }
        //从处理完毕删除，如果被自己处理了，则进行删除
        if ((record.todoStatus & 1) > 0 || isFollowerFinished(record)) {
            if (!mToDoFinishedData.remove(record)) {
                removeRecordFromList(mToDoFinishedData, record);
            }
        }
    }

    // The spinner shows while a page load is pending (loadDone false); the text stays hidden in
    // both states.
    public final void bindLoadMoreFooter(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof LoadMoreViewHolder)) {
            return;
        }
        final LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) viewHolder;
        if (mToDoAdapter.loadDone) {
            loadMoreHolder.loadMoreView.setProgress(false, -1);
            loadMoreHolder.loadMoreView.setTextVisible(false);
        } else {
            loadMoreHolder.loadMoreView.setProgress(true, -1);
            loadMoreHolder.loadMoreView.setTextVisible(false);
        }
    }

    // Removes only the first record with a matching storeid and returns at once, so the for-each
    // never continues over a list it has just modified.
    public final void removeRecordFromList(final ArrayList<WwTodo.TodoRecord> lists, WwTodo.TodoRecord r) {

        if (lists != null && lists.size() > 0 && r != null) {
            for (WwTodo.TodoRecord record : lists) {
                if (record.storeid == r.storeid) {
                    lists.remove(record);
                    return;
                }
            }
        }
    }

    /////////////////////////////// 服务端下发事件

    @Override
    public void OnAddTodoRecords(final byte[] result) {

        // Sorts incoming records into an unfinished batch and a finished batch, skipping storeids
        // already listed, and merges each through addRecords. A finished record that still carries
        // a notice goes to the unfinished batch; a record finished only by the current follower
        // goes to the finished batch.
        if (result == null) {
            return;
        }

        WwTodo.TodoRecordList list = null;
        try {
            list = WwTodo.TodoRecordList.parseFrom(result);
        } catch (Throwable e) {
            Logger3.E(TAG, "OnAddTodoRecords err", e.getMessage());
            return;
        }
        if (list != null && list.todoRecord != null && list.todoRecord.length > 0) {
            final ArrayList<WwTodo.TodoRecord> filterFinishLists = new ArrayList<WwTodo.TodoRecord>();
            final ArrayList<WwTodo.TodoRecord> otherDataList = new ArrayList<WwTodo.TodoRecord>();
            for (WwTodo.TodoRecord rec : list.todoRecord) {
                // 只新增了一条未完成的事情，直接插到最前面
                if ((rec.todoStatus & 2) > 0 && list.todoRecord.length == 1) {
                    // The shortcut applies only to a one-record payload with bit 2 set; it returns
                    // before the empty-state check and the top bar update below.
                    addNewRecord(rec);
                    return;
                }
                boolean isUnfinished = (rec.todoStatus & 2) > 0 && !isFollowerFinished(rec);
                boolean hasNotice = rec.noticeStatus != null && rec.noticeStatus.status > 0;
                // Examples: status 1 with notice 3 goes to the unfinished batch; status 1 without
                // notice goes to the finished batch; status 2 with the follower's status 4 also
                // goes to the finished batch.
                if (!isUnfinished && !((rec.todoStatus & 1) > 0 && hasNotice)) {
                    //1.已完成
                    //2.未完成，但被自己完成了
                    if (((rec.todoStatus & 1) > 0 || ((rec.todoStatus & 2) > 0 && isFollowerFinished(rec)))
                            && !mCurRecordsIds.contains(rec.storeid)) {
                        filterFinishLists.add(rec);
                    }
                    continue;
                }
                Logger3.E(TAG, "OnAddTodoRecords", rec.todoStatus, (rec.noticeStatus == null ? "noNotice" : Integer.valueOf(rec.noticeStatus.status)));
                if (!mCurRecordsIds.contains(rec.storeid)) {
                    otherDataList.add(rec);
                }
            }
            if (otherDataList.size() > 0) {
                addRecords(false, otherDataList);
            }
            if (filterFinishLists.size() > 0) {
                addRecords(true, filterFinishLists);
            }
        }
        // The state is recomputed here only while the empty page is showing.
        if ((mToDoData.size() > 0 || mToDoFinishedData.size() > 0) && mEmptyView.getVisibility() == View.VISIBLE) {
            refreshEmptyState(false);
        }
        updateTopBarCount();
    }

    // Handles only storeids already listed: records that still carry a notice are updated in place
    // so the notice stays visible, the rest leave both lists and mCurRecordsIds. The refresh is
    // posted even when nothing matched.
    @Override
    public void OnDeleteTodoRecords(final byte[] result) {
        if (result == null) {
            return;
        }
        WwTodo.TodoRecordList list = null;
        try {
            list = WwTodo.TodoRecordList.parseFrom(result);
        } catch (Throwable e) {
            Logger3.E(TAG, "OnAddTodoRecords err", e.getMessage());
            return;
        }
        if (list != null && list.todoRecord != null && list.todoRecord.length > 0) {
            ArrayList<WwTodo.TodoRecord> lists = new ArrayList<WwTodo.TodoRecord>();
            ArrayList<WwTodo.TodoRecord> updateDatas = new ArrayList<WwTodo.TodoRecord>();
            for (WwTodo.TodoRecord rec : list.todoRecord) {
                // 删除当前存在的Todo Record
                if (mCurRecordsIds.contains(rec.storeid)) {
                    if (rec.noticeStatus != null && rec.noticeStatus.status > 0) {
                        // 有提醒的先变更通知信息
                        Logger3.E(TAG, "OnDeleteTodoRecords update notice", rec.noticeStatus.status);
                        updateDatas.add(rec);
                    } else {
                        Logger3.E(TAG, "OnDeleteTodoRecords remove ", rec.todoStatus);
                        lists.add(rec);
                    }
                }
            }
            if (lists.size() > 0) {
                removeRecords(lists);
            }
            if (updateDatas.size() > 0) {
                updateRecords(updateDatas);
            }
            mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
        }
    }

    // 通知界面需要重新拉取Todo列表
    @Override
    public void OnReloadRecords() {
        // initData keeps the current lists and ids, and addRecords skips known storeids, so a
        // reload adds new records but does not rewrite ones already shown.
        Logger3.E(TAG, "GetTodoList OnReloadRecords");
        reloadTodoList();
    }

    // Known storeids are patched in place and their users fetched; unknown ones are added to the
    // unfinished list only when they carry a notice, other unknown updates are dropped. Both lists
    // are re-sorted only when a known record changed, since its order field may have moved.
    @Override
    public void OnUpdateTodoRecords(final byte[] result) {
        //把更新的数据放到数据里面
        if (result == null) {
            return;
        }
        WwTodo.TodoRecordList list = null;
        try {
            list = WwTodo.TodoRecordList.parseFrom(result);
        } catch (Throwable e) {
            Logger3.E(TAG, "OnAddTodoRecords err", e.getMessage());
            return;
        }
        if (list == null || list.todoRecord == null || list.todoRecord.length <= 0) {
            return;
        }
        ArrayList<WwTodo.TodoRecord> jnNoticeUpdate = new ArrayList<WwTodo.TodoRecord>();
        ArrayList<WwTodo.TodoRecord> jnNoticeAdd = new ArrayList<WwTodo.TodoRecord>();
        for (final WwTodo.TodoRecord rec : list.todoRecord) {
            if ((!mCurRecordsIds.contains(rec.storeid))) {
                // 只处理有提醒的
                if (rec.noticeStatus != null && rec.noticeStatus.status > 0) {
                    Logger3.E(TAG, "OnUpdateTodoRecords add notice", rec.noticeStatus.status);
                    jnNoticeAdd.add(rec);
                }
            } else {
                Logger3.E(TAG, "OnUpdateTodoRecords update", rec.todoStatus);
                jnNoticeUpdate.add(rec);
                // 请求最新一条数据的头像
                fetchUserInfoForRecord(rec);
            }
        }
        boolean hasNoticeUpdated = updateRecords(jnNoticeUpdate);
        if (jnNoticeAdd.size() > 0) {
            addRecords(false, jnNoticeAdd);
        }
        // 有数据被更新时才重新排序刷新
        if (hasNoticeUpdated) {
            sortRecords(mToDoFinishedData);
            sortRecords(mToDoData);
            mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
        }
    }

    // During a swipe-back the color moves from the window status bar to the status bar helper;
    // onSwipeBackCancel swaps it back.
    @Override
    public void onSwipeBackStart() {
        adjustSystemStatusBar(null, 0);
        StatusBarUtil.setStatusBarColor(this, mStatBarBgColor);
    }

    public final void handleAppInteractionIfNeeded() {
        if (mFromType == 3) {
            ActivityStackManager2.getInstance().handleAppInteraction(this, 103, null);
        }
    }

    // Each storeid also leaves mCurRecordsIds, so a later add of the same storeid is accepted
    // again.
    public final void removeRecords(final ArrayList<WwTodo.TodoRecord> rs) {
        if (rs != null && rs.size() > 0) {
            for (WwTodo.TodoRecord rec : rs) {
                removeRecordFromLists(rec);
                mCurRecordsIds.remove(rec.storeid);
            }
        }
    }

    // Removal runs before the bits change because removeRecordFromLists picks the lists from them.
    // Afterwards bits 1 and 2 are cleared and bit 4 set, e.g. status 2 becomes 4, and the record
    // goes out with operation 9. The storeid stays in mCurRecordsIds.
    public final void deleteItem(final WwTodo.TodoRecord record) {
        if (record == null) {
            return;
        }
        Logger3.E(TAG, "deleteItem ", record.storeid);
        removeRecordFromLists(record);
        record.todoStatus &= ~2;
        record.todoStatus &= ~1;
        record.todoStatus |= 4;
        //刷新数据
        scheduleRefresh();
        //服务器删除数据
        operateRecord(9, record);
    }

    // Needs at least one follower: the row is removed locally, then the follower status model goes
    // out with opStatus 1 while neither side has finished and 16 otherwise. A record with no
    // followers is left untouched.
    public final void removeSelfItem(final WwTodo.TodoRecord record) {
        if (record == null) {
            return;
        }
        if (record.followerList != null && record.followerList.followers != null && record.followerList.followers.length >= 1) {
            Logger3.E(TAG, "removeSelfItem ", record.storeid);
            removeRecordFromLists(record);
            // 刷新数据
            mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
            WwTodo.FollowerUpDateStatusModel model = new WwTodo.FollowerUpDateStatusModel();
            model.creator = record.creator;
            model.storeid = record.storeid;
            // 未完成的和已完成的使用不同的操作
            if (!isFollowerFinished(record) && (record.todoStatus & 1) <= 0) {
                model.opStatus = 1;
            } else {
                model.opStatus = 16;
            }
            sendFollowerStatus(model);
        }
    }

    // The create button stays hidden in edit mode; the rows are redrawn through the debounced
    // refresh.
    public final void showListView() {
        mEmptyView.setVisibility(View.GONE);
        mToDoListView.setVisibility(View.VISIBLE);
        mCreateTodo.setVisibility(!mIsEdit ? View.VISIBLE : View.GONE);
        scheduleRefresh();
    }

    //  延迟触发一次数据刷新
    public final void scheduleRefresh() {
        // Each call drops the pending message and restarts the 100 ms wait, so several changes in
        // a burst end in a single notifyDataSetChanged.
        mHandler.removeMessages(MSG_CODE_NOTIFY_DATA_CHANGED);
        mHandler.sendEmptyMessageDelayed(MSG_CODE_NOTIFY_DATA_CHANGED, 100L);
    }

    // Flipping the flag changes getFinishedCount, so the full refresh adds or removes the finished
    // rows. canScrollVertically(-1) is true when the list is not at its top; an exception from
    // that check is swallowed and skips the scroll.
    public final void toggleFinishedFold() {
        mIsFinishedFold = !mIsFinishedFold;
        if (!mIsFinishedFold) {
            SS.report(78503084, "show_imcomplete_todo", 1);
        }
        mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
        try {
            if (!mIsFinishedFold && mToDoListView.canScrollVertically(-1)) {
                // 展开后还能向上滚动，则向下滚动一段
                mHandler.sendEmptyMessageDelayed(MSG_CODE_SCROLL, 100L);
            }
        } catch (Throwable e) {
        }
    }

    // Scrolls by 50 dp converted to pixels; errors are logged, not raised.
    public final void scrollListDown() {
        try {
            mToDoListView.scrollBy(0, WwUtil.dip2px(50.0F));
        } catch (Throwable e) {
            Logger3.E(TAG, "bindToHideFinishOrShow scroll err", e.getMessage());
        }
    }

    // Sorts in place by descending order, e.g. orders 5, 9, 7 become 9, 7, 5; equal orders compare
    // as 0 and keep their relative position because Collections.sort is stable.
    public final void sortRecords(final ArrayList<WwTodo.TodoRecord> lists) {
        if (lists != null && lists.size() > 0) {
            Collections.sort(lists, new Comparator<WwTodo.TodoRecord>() {
                @Override
                public int compare(WwTodo.TodoRecord o1, WwTodo.TodoRecord o2) {
                    if (o1 == o2 || o1.order == o2.order) {
                        return 0;
                    } else {
                        return o1.order > o2.order ? -1 : 1;
                    }
                }
            });
        }
    }

    @Override
    public void onSwipeBackCancel() {
        adjustSystemStatusBar(null, mStatBarBgColor);
        StatusBarUtil.clearStatusBarColor(this);
    }

    public final void showEmptyView(boolean isError) {
        mEmptyView.setVisibility(View.VISIBLE);
        int pageType = EMPTY_PAGE_TYPE_NORMAL_EMPTY;
        if (mToDoData.size() > 0 || mToDoFinishedData.size() > 0) {
            // 待处理事不为空
            if (mToDoData.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mToDoListView.setVisibility(View.VISIBLE);
                mCreateTodo.setVisibility(mIsEdit ? View.GONE : View.VISIBLE);
                return;
            }
            // 只有已处理完毕的数据
            if (mToDoFinishedData.size() > 0) {
                // 已经展开了已完成的，不应该有空态
                if (!mIsFinishedFold) {
                    showListView();
                    return;
                }
                pageType = EMPTY_PAGE_TYPE_TODO_EMPTY;
            }
        }
        if (isError) {
            pageType = EMPTY_PAGE_TYPE_TODO_ERR;
        }
        int textId = 0;
        int desId = 0;
        int iconId = 0;
        if (pageType == EMPTY_PAGE_TYPE_FIRST_EMPTY) {
            iconId = DrawableRes.dg_bohaoye_quekongye_shouyebg;
            textId = StringRes.todo_first_empty_title;
            desId = StringRes.todo_first_empty_desc;
        } else if (pageType == EMPTY_PAGE_TYPE_TODO_EMPTY) {
            iconId = DrawableRes.hs_bohaoye_quekongye_wanchengbg;
            textId = StringRes.todo_show_finish_header;
        } else if (pageType == EMPTY_PAGE_TYPE_TODO_ERR) {
            iconId = DrawableRes.hs_bohaoye_quekongye_jiazaishibaibg;
            textId = StringRes.todo_reload_title;
        } else {
            iconId = DrawableRes.org_bohaoye_quekongye_shipingbg;
            desId = StringRes.todo_empty_desc;
        }
        //根据状态设置界面
        mEmptyView.setEmptyImage(getResources().getDrawable(iconId));
        // Pages without a description id clear the text; the description visibility is set only in
        // the other branch.
        if (desId > 0) {
            mEmptyView.setDescTextShow(true);
            String desc = WwUtil.getString(desId);
            mEmptyView.setDescText(desc);
        } else {
            mEmptyView.setDescText("");
        }
        // 按钮的逻辑
        if (textId > 0) {
            // Only pages with a link text id get a clickable link; the page type is copied to a
            // final local so the listener sees this page's type.
            final int clickType = pageType;
            RelativeLayout.LayoutParams emptyLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, WwUtil.dip2px(24.0F));
            mEmptyView.setLinkText(WwUtil.getString(textId), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickType == EMPTY_PAGE_TYPE_FIRST_EMPTY) {
                        SS.report(78503084, "guide_page_try", 1);
                        onEmptyCreateClick();
                    } else if (clickType == EMPTY_PAGE_TYPE_TODO_ERR) {
                        reloadTodoList();
                    } else {
                        // The remaining case is the folded-finished page: show the list, then
                        // unfold so the finished rows appear.
                        showListView();
                        toggleFinishedFold();
                    }
                }
            });
            //通过set修改统一属性
            mEmptyView.setLinkTextBackground(DrawableRes.show_me_see);
            mEmptyView.setLinkTextPadding(WwUtil.dip2px(26.0F), 0, WwUtil.dip2px(26.0F), 0);
            if (pageType == EMPTY_PAGE_TYPE_FIRST_EMPTY) {
                mEmptyView.setsLinkTextColor(WwUtil.getColor(ColorRes.todo_link_text_primary));
            } else {
                mEmptyView.setsLinkTextColor(WwUtil.getColor(ColorRes.todo_link_text_secondary));
            }
        } else {
            mEmptyView.clearLinkText();
        }
        mToDoListView.setVisibility(View.GONE);
    }

    /**
     * 交换列表中两个位置的记录
     */
    public final void swapRecords(final List<WwTodo.TodoRecord> list, int a, int b) {
        // Only upper bounds are checked; an index at or past size makes the call a no-op, while
        // onMove only passes non-negative indices.
        if (a >= list.size() || b >= list.size()) {
            return;
        }
        WwTodo.TodoRecord tmpRoc = list.get(a);
        list.set(a, list.get(b));
        list.set(b, tmpRoc);
    }

    // Needs mToDoListView to exist, so initView calls it after initRecyclerView.
    public final void initItemTouchHelper() {
        mItemTouchCallback = new TodoItemTouchCallback();
        mItemTouchHelper = new DragItemTouchHelper(mItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(mToDoListView);
    }

    // Copies fields from incoming records onto the listed objects with the same storeid, so rows
    // change without replacing a list; returns true when at least one listed record was updated.
    // noticeStatus is rebuilt only from a non-null incoming notice, copying status and the vid
    // array element by element; a null incoming notice keeps the old one.
    public final boolean updateRecords(final ArrayList<WwTodo.TodoRecord> rs) {
        boolean ret = false;
        if (rs != null && rs.size() > 0) {
            for (final WwTodo.TodoRecord record : rs) {
                // 如果没有这个
                if (!mCurRecordsIds.contains(record.storeid)) {
                    continue;
                }
                // 更新需要从列表中拿出来实时更新
                WwTodo.TodoRecord orginalRec = getRecordById(record.storeid);
                if (orginalRec == null) {
                    continue;
                }
                if (record.noticeStatus != null) {
                    orginalRec.noticeStatus = new WwTodo.TodoNoticeStatus();
                    orginalRec.noticeStatus.status = record.noticeStatus.status;
                    if (record.noticeStatus == null) {
                        orginalRec.noticeStatus = null;
                    } else {
                        if (record.noticeStatus.vid == null) {
                            orginalRec.noticeStatus.vid = null;
                        } else {
                            orginalRec.noticeStatus.vid = new long[record.noticeStatus.vid.length];
                            if (record.noticeStatus.vid.length > 0) {
                                for (int i = 0; i < record.noticeStatus.vid.length; i++) {
                                    orginalRec.noticeStatus.vid[i] = record.noticeStatus.vid[i];
                                }
                            }
                        }
                    }
                }
                // These fields are assigned by reference, so followerList and docShareInfo become
                // the incoming record's objects.
                orginalRec.todoStatus = record.todoStatus;
                orginalRec.order = record.order;
                orginalRec.content = record.content;
                orginalRec.followerList = record.followerList;
                orginalRec.completed = record.completed;
                orginalRec.remindTimeStamp = record.remindTimeStamp;
                orginalRec.remindStatus = record.remindStatus;
                orginalRec.remindArrived = record.remindArrived;
                orginalRec.docShareInfo = record.docShareInfo;
                // 提醒内容可能发生变化，也需要更新
                cacheAlarmRecord(orginalRec);
                ret = true;
            }

        }
        return ret;
    }

    // 进入编辑模式
    public final void enterEditMode(int position) {
        // Hides the more button and the create button; the refresh rebinds rows so bindItemIcon
        // shows the delete icon on each.
        mIsEdit = true;
        boolean isFromBar = mFromType == 1;
        mTopBar.setButton(1, isFromBar ?
                DrawableRes.org_xiangodzhinang_topbar_fanhui_a : DrawableRes.todo_edit_topbar_back, 0);
        mTopBar.setButton(8, -1, 0);
        mCreateTodo.setVisibility(View.GONE);
        scheduleRefresh();

    }

    // Uses the service's pending count, not the local lists; more than one enables the create-time
    // sort entry.
    public final boolean hasMultipleRecords() {
        return getToDoService().GetToDoCount() > 1;
    }

    // Followers with status 8 are skipped and the rest grouped as finished (bit 4), in progress
    // (bit 2) or other, each group newest updatetime first. Only finished and in-progress
    // followers are counted; with none the result is empty. Up to three names are joined in group
    // order, finished names followed by an image mark, and a count suffix is added past three.
    // Example: finished A, in progress B, C and D give A, B, C plus a suffix with 4.
    public final CharSequence buildFollowerText(final WwTodo.FollowerList list) {

        // 如果处理人为null
        if (list == null || list.followers == null || list.followers.length <= 0) {
            return "";
        }
        // 已完成
        ArrayList<Pair<String, Integer>> finishLists = new ArrayList<Pair<String, Integer>>();
        ArrayList<Pair<String, Integer>> doingLists = new ArrayList<Pair<String, Integer>>();
        ArrayList<Pair<String, Integer>> nonelists = new ArrayList<Pair<String, Integer>>();
        // 去除已删除的人
        for (int i = 0; i < list.followers.length; i++) {
            if (list.followers[i].status == 8) {
                continue;
            }
            // Names missing from mCreatorMap come back empty until fetchUsersByIds fills them.
            String name = getUserName(list.followers[i].vid);
            // 已完成，点完成的时间
            if ((list.followers[i].status & 4) > 0) {
                finishLists.add(new Pair<String, Integer>(name, list.followers[i].updatetime));
            } else if ((list.followers[i].status & 2) > 0) {
                // 处理中
                doingLists.add(new Pair<String, Integer>(name, list.followers[i].updatetime));
            } else {
                nonelists.add(new Pair<String, Integer>(name, list.followers[i].updatetime));
            }
        }
        // 按时间排序，顺序为 已处理人员 > 处理中人员 > 其他人员
        Comparator<Pair<String, Integer>> sortByTime = new Comparator<Pair<String, Integer>>() {
            @Override
            public int compare(Pair<String, Integer> o1, Pair<String, Integer> o2) {
                // Newest updatetime first, e.g. times 30, 10, 20 sort to 30, 20, 10.
                if (o1 == o2 || o1.second.intValue() == o2.second.intValue()) {
                    return 0;
                } else {
                    return o1.second.intValue() > o2.second.intValue() ? -1 : 1;
                }
            }
        };
        // A sort failure is swallowed and leaves that group in input order.
        try {
            Collections.sort(finishLists, sortByTime);
        } catch (Throwable e) {
        }
        try {
            Collections.sort(doingLists, sortByTime);
        } catch (Throwable e) {
        }
        try {
            Collections.sort(nonelists, sortByTime);
        } catch (Throwable e) {
        }
        //最多显示3个人的名字
        final int count = 3;
        // allCount counts finished and in-progress followers only; it decides how many leading
        // entries of displayLists are joined.
        int allCount = finishLists.size() + doingLists.size();
        ArrayList<CharSequence> displayLists = new ArrayList<CharSequence>();
        if (allCount <= 0) {
            return "";
        }
        for (Pair<String, Integer> pair : finishLists) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(pair.first);
            ssb.append(StringUtils3.withImageResourceAligned(DrawableRes.todo_follower_finish_mark, "FINISH", 1));
            displayLists.add(ssb);
        }
        for (Pair<String, Integer> pair : doingLists) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(pair.first);
            displayLists.add(ssb);
        }
        // 其他人追加到列表中
        for (Pair<String, Integer> pair : nonelists) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(pair.first);
            displayLists.add(ssb);
        }

        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(WwUtil.getString(StringRes.todo_executor));
        switch (allCount) {
            case 1:
                sp.append(displayLists.get(0));
                break;
            case 2:
                sp.append(displayLists.get(0));
                sp.append("、");
                sp.append(displayLists.get(1));
                break;
            case 3:
                sp.append(displayLists.get(0));
                sp.append("、");
                sp.append(displayLists.get(1));
                sp.append("、");
                sp.append(displayLists.get(2));
                break;
            default:
                sp.append(displayLists.get(0));
                sp.append("、");
                sp.append(displayLists.get(1));
                sp.append("、");
                sp.append(displayLists.get(2));
                break;
        }
        // The suffix reports allCount, e.g. five counted followers show three names and a suffix
        // formatted with 5.
        if (allCount > count) {
            sp.append(WwUtil.formatString(StringRes.todo_executor_append, allCount));
        }
        sp.append("");
        return sp;
    }

    //退出编辑模式
    public final void exitEditMode() {
        // Restores the back icon, rebuilds the more menu, shows the create button and redraws rows
        // with completion icons. The remind count is refreshed after the menu rebuild, so a new
        // value takes effect on the next rebuild.
        mIsEdit = false;
        boolean isFromBar = mFromType == 1;
        mTopBar.setButton(1, isFromBar ?
                DrawableRes.org_xiangodzhinang_topbar_fanhui_w : DrawableRes.org_xiangodzhinang_topbar_fanhui_b, 0);
        updateTopBarButton();
        mCreateTodo.setVisibility(View.VISIBLE);
        scheduleRefresh();
        refreshAlarmCount();
    }

    // Always returns an empty string, so the extra text appended in buildNoticeText adds nothing.
    public final String getNoticeExtraText(WwTodo.FollowerList list) {
        return "";
    }

    public final void onCreateTodoAction() {
    }

    /**
     * adapter position 到数据位置的映射
     */
    public int adjustPosition(int adapterPosition) {
        // Maps a holder's adapter position to the index scheme of getRecordAt; here the two are
        // the same. Every holder-driven lookup passes through it.
        return adapterPosition;
    }

    // 取已完成栏目的当前item数量
    public final int getFinishedCount() {
        // Zero while folded, so getItemCount exposes no finished rows; e.g. 4 finished records
        // unfolded give 4.
        int newFinishedCount = mIsFinishedFold ? 0 : mToDoFinishedData.size();
        return newFinishedCount;
    }

    public final void reportPageShow() {
        WwUtil.getEventCenter().postEvent("wework.msg.event", 22, 0, 0, null);
    }

    // Maps a notice status to a (placement type, text) pair: type 2 for statuses 1 to 4 and 12 to
    // 14, type 1 for 5 to 7 and 9 to 11, type 0 for 8 and any other value. Statuses 1, 3, 4, 12,
    // 13 and 14 read notice.vid[0], so they need at least one vid; an unknown user gives an empty
    // name. Statuses 5, 7, 9, 10 and 11 use operName, the creator name passed by bindRecordItem.
    public final Pair<Integer, String> buildNoticeText(int status, WwTodo.TodoNoticeStatus notice, String operName, String extraInfo) {
        StringBuilder tip = new StringBuilder("");
        int ret = 2;
        if (status == 1) {
            Pair<String, String> nameAndUrl = mCreatorMap.get(notice.vid[0]);
            tip.append(WwUtil.formatString(StringRes.todo_process_msg, nameAndUrl == null ? "" : nameAndUrl.first));
        } else if (status == 2) {
            tip.append(WwUtil.getString(StringRes.todo_share_msg));
        } else if (status == 3) {
            Pair<String, String> nameAndUrl = mCreatorMap.get(notice.vid[0]);
            tip.append(WwUtil.formatString(StringRes.todo_comment_other_msg, nameAndUrl == null ? "" : nameAndUrl.first));
            tip.append(extraInfo);
        } else if (status == 4) {
            Pair<String, String> nameAndUrl = mCreatorMap.get(notice.vid[0]);
            tip.append(WwUtil.formatString(StringRes.todo_comment_you_msg, nameAndUrl == null ? "" : nameAndUrl.first));
            tip.append(extraInfo);
        } else if (status == 5) {
            tip.append(WwUtil.formatString(StringRes.todo_remind_alarm_arrival, operName));
            ret = 1;
        } else if (status == 6) {
            tip.append(WwUtil.getString(StringRes.todo_remind_alarm_arrival_others));
            ret = 1;
        } else if (status == 7) {
            tip.append(WwUtil.formatString(StringRes.todo_cast, operName));
            ret = 1;
        } else if (status == 8) {
            ret = 0;
        } else if (status == 9) {
            tip.append(WwUtil.formatString(StringRes.todo_force_cast, operName));
            ret = 1;
        } else if (status == 10) {
            tip.append(WwUtil.formatString(StringRes.todo_transfer, operName, buildVidNames(notice)));
            ret = 1;
        } else if (status == 11) {
            tip.append(WwUtil.formatString(StringRes.todo_force_transfer, operName, buildVidNames(notice)));
            ret = 1;
        } else if (status == 12) {
            final Pair<String, String> nameAndUrl = mCreatorMap.get(notice.vid[0]);
            tip.append(WwUtil.formatString(StringRes.todo_modify_remind, nameAndUrl == null ? "" : nameAndUrl.first));
        } else if (status == 13) {
            final Pair<String, String> nameAndUrl = mCreatorMap.get(notice.vid[0]);
            tip.append(WwUtil.formatString(StringRes.todo_modify_remind_extra, nameAndUrl == null ? "" : nameAndUrl.first));
            tip.append(extraInfo);
        } else if (status == 14) {
            final Pair<String, String> nameAndUrl = mCreatorMap.get(notice.vid[0]);
            tip.append(WwUtil.formatString(StringRes.todo_modify_content_extra, nameAndUrl == null ? "" : nameAndUrl.first));
            tip.append(extraInfo);
        } else {
            ret = 0;
        }
        return new Pair<Integer, String>(ret, tip.toString());
    }

    // Caches every record with an arrived, unoperated remind, then sends operation 129 for
    // everything in mToAlarmOperated. The map is not cleared after sending, so each later flush
    // includes earlier entries too.
    public final void markAlarmOperated(ArrayList<WwTodo.TodoRecord> lists) {
        if (lists != null && lists.size() > 0) {
            for (WwTodo.TodoRecord rec : lists) {
                cacheAlarmRecord(rec);
            }
            flushAlarmOperated();
        }
    }

    // 获取当前用户作为处理者的信息
    public final WwTodo.Follower getCurrentFollower(WwTodo.TodoRecord record) {
        // Returns null for records the current user created, even when the user is also a
        // follower, and when the user is not found; the first follower with a matching vid wins.
        if (record == null) {
            return null;
        }
        if (!isSelfVid(record.creator)) {
            // 当前用户不是创建者，在处理者中查找
            long vid = MK.service(IAccount.class).getCurrentVid();
            if (record.followerList != null && record.followerList.followers != null
                    && record.followerList.followers.length > 0) {
                for (WwTodo.Follower follower : record.followerList.followers) {
                    if (follower.vid == vid) {
                        return follower;
                    }
                }
            }
        }
        return null;
    }

    // Called with state true when a page came back empty: isNone true marks the finished side
    // empty and redraws, false marks the unfinished side. Once both sides are flagged,
    // showEmptyView picks the page. The flags reset only in initData.
    public final void updateEmptyState(boolean state, boolean isNone) {
        if (!state) {
            return;
        }
        if (isNone) {
            mIsFinishedEmpty = true;
            mHandler.removeMessages(MSG_CODE_REFRESH);
            mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
        } else {
            mIsUnFinishedEmpty = true;
        }
        // 一起更新的
        if (mIsFinishedEmpty && mIsUnFinishedEmpty) {
            showEmptyView(false);
            mHandler.removeMessages(MSG_CODE_REFRESH);
            mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
        }
    }

    // Returns an empty string, never null, for unknown vids or blank names.
    public final String getUserName(long vid) {
        Pair<String, String> nameAndUrl = mCreatorMap.get(vid);
        if (nameAndUrl != null && !StringUtils3.isBlankString(nameAndUrl.first)) {
            return nameAndUrl.first;
        }
        return "";
    }

    // Replaces mToDoData wholesale with the given records in server order, adding new storeids to
    // mCurRecordsIds while keeping known ones in the list. The finished list is untouched, and no
    // sort or filter runs here.
    public final void applyRecordList(WwTodo.TodoRecordList record) {
        // 以服务端数据为准
        if (record != null && record.todoRecord != null && record.todoRecord.length > 0) {
            ArrayList<WwTodo.TodoRecord> lists = new ArrayList<WwTodo.TodoRecord>();
            for (WwTodo.TodoRecord rec : record.todoRecord) {
                if (!mCurRecordsIds.contains(rec.storeid)) {
                    lists.add(rec);
                    mCurRecordsIds.add(rec.storeid);
                } else {
                    // 更新
                    lists.add(rec);
                }
            }
            mToDoData = lists;
            scheduleRefresh();
            fetchUsersForAllRecords();
        }
    }

    // 从服务器拉取列表
    public final void requestTodoList(final boolean getFinished, long order, long storeid, final boolean fromLoadMore) {
        // Requests one page of KLIMIT records after the given order and storeid (0 and 0 for the
        // first page). A page shorter than KLIMIT, e.g. 12 records, marks that list fully loaded,
        // and an empty page feeds updateEmptyState.
        getToDoService().GetTodoList(getFinished, order, storeid, KLIMIT, new IToDoRecordListCallback() {

            @Override
            public void onResult(int errorcode, byte[] rsp) {
                if (errorcode != 0) {
                    Logger3.E(TAG, "GetTodoList err", errorcode, getFinished);
                    mToDoAdapter.clearLoading();
                    // A load-more failure keeps the current rows; only a first load can fall back
                    // to the error page.
                    if (!fromLoadMore) {
                        refreshEmptyState(true);
                    }
                    return;
                }
                WwTodo.TodoRecordList result = null;
                try {
                    result = WwTodo.TodoRecordList.parseFrom(rsp);
                } catch (Throwable e) {
                    Logger3.E(TAG, "GetTodoList parse err", e.getMessage());
                }
                ArrayList<WwTodo.TodoRecord> records = new ArrayList<>();
                // A parse failure leaves result null and counts as an empty page, so that list is
                // also marked fully loaded.
                if (result != null && result.todoRecord != null) {
                    Collections.addAll(records, result.todoRecord);
                }
                if (records.size() > 0) {
                    addRecords(getFinished, records);
                }
                // 不足一页，说明这部分已经拉取完毕
                if (records.size() < KLIMIT) {
                    mToDoAdapter.setLoadEnd(getFinished);
                }
                mToDoAdapter.loadComplete();
                // records.isEmpty() decides whether a side is flagged empty; getFinished says
                // which side.
                updateEmptyState(records.isEmpty(), getFinished);
                mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
            }
        });
    }

    // The activity's members as ToDoListRecordTask/ToDoListRecordCallback reach them from outside.
    public static Handler getHandler(ToDoListActivity activity) {
        return activity.mHandler;
    }

    public static void updateEmptyStateStatic(ToDoListActivity activity, boolean state, boolean isNone) {
        activity.updateEmptyState(state, isNone);
    }

    public static void requestTodoListPage(ToDoListActivity activity, boolean getFinished, long order, long storeid, boolean fromLoadMore) {
        activity.requestTodoList(getFinished, order, storeid, fromLoadMore);
    }

    public static ArrayList<WwTodo.TodoRecord> getUnfinishedData(ToDoListActivity activity) {
        return activity.mToDoData;
    }

    public static ArrayList<WwTodo.TodoRecord> getFinishedData(ToDoListActivity activity) {
        return activity.mToDoFinishedData;
    }

    public static HashSet<Long> getCurRecordIds(ToDoListActivity activity) {
        return activity.mCurRecordsIds;
    }

    public static void addRecordsStatic(ToDoListActivity activity, boolean isFinished, ArrayList<WwTodo.TodoRecord> lists) {
        activity.addRecords(isFinished, lists);
    }

    // Resolved through the current profile on every call rather than cached.
    public final IToDoService getToDoService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
    }

    // The transition is overridden right after super.finish: a swipe-back finish uses the stay
    // animation on both sides, otherwise only an entry from the bar gets the exit animation.
    @Override
    public void finish() {
        super.finish();
        if (!mSwipeBackFinish) {
            if (isFromBar()) {
                overridePendingTransition(AnimRes.todo_stay, AnimRes.todo_exit);
            }
        } else {
            overridePendingTransition(AnimRes.todo_stay, AnimRes.todo_stay);
        }
    }

    // Resets the fold and empty flags and the adapter's loading and load-end flags, and creates
    // the collections on first use. Existing lists, ids and user names are kept, so a reload
    // merges with what is shown. mCreatorMap starts with the current user so own records need no
    // name lookup.
    public final void initData() {
        mIsFinishedEmpty = false;
        mIsUnFinishedEmpty = false;
        mIsFinishedFold = true;
        ToDoListAdapter adapter = mToDoAdapter;
        if (adapter != null) {
            adapter.isLoading = false;
            adapter.unfinishedLoadEnd = false;
            adapter.finishedLoadEnd = false;
        }
        if (mToDoData == null) {
            mToDoData = new ArrayList<>();
        }
        if (mToDoFinishedData == null) {
            mToDoFinishedData = new ArrayList<>();
        }
        if (mCreatorMap == null) {
            // 先放入当前登录用户的信息
            mCreatorMap = new HashMap<>();
            mCreatorMap.put(MK.service(IAccount.class).getCurrentVid(),
                    new Pair<>(MK.service(IAccount.class).getLoginUserName(),
                            MK.service(IAccount.class).getLoginUserHeadUrl()));
        }
        if (mToAlarmOperated == null) {
            mToAlarmOperated = new HashMap<>();
        }
        if (mCurRecordsIds == null) {
            mCurRecordsIds = new HashSet<>();
        }
    }

    // On SDK 26 and later a new menu is built on each call; earlier, the first menu is reused and
    // keeps its old items when none are added now. Entries: create-time sort (id 3) when the
    // service count exceeds one, plus remind-time sort (id 2) when mAllRemindCount is positive.
    // Returns the item count, which updateTopBarButton uses to show or hide the more button.
    public final int setupDropdownMenu() {
        boolean isFromBar = mFromType == 1;
        if (mDropdownMenu == null || WwUtil.getSdkInt() >= 26) {
            mDropdownMenu = new DropdownMenu(this, getResources().getDimensionPixelSize(DimenRes.dropdown_menu_width));
            mDropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Logger3.D(TAG, "onItemClick", position, id);
                    // The item id selects the action; ids 2 and 3 match the entries added below.
                    switch ((int) id) {
                        case 0:
                            setTopBarEnabled(true);
                            break;
                        case 1:
                            setTopBarEnabled(false);
                            break;
                        case 2:
                            sortTodoList(true);
                            break;
                        case 3:
                            sortTodoList(false);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        List<DropdownMenu.ItemData> items = new ArrayList<>();
        if (hasMultipleRecords()) {
            items.add(new DropdownMenu.ItemData(isFromBar ? DrawableRes.todo_menu_sort_create_time_bar : DrawableRes.todo_menu_sort_create_time,
                    WwUtil.getString(StringRes.todo_sort_by_create_time), 3));
            if (mAllRemindCount > 0) {
                items.add(new DropdownMenu.ItemData(isFromBar ? DrawableRes.todo_menu_sort_remind_time_bar : DrawableRes.todo_menu_sort_remind_time,
                        WwUtil.getString(StringRes.todo_sort_by_remind_time), 2));
            }
        }
        shouldShowExtraMenu();
        if (!WwUtil.isEmpty(items)) {
            mDropdownMenu.setData(items);
        }
        return mDropdownMenu.getDataCount();
    }

    // Looks views up inside mRootView, so initLayout must have inflated it first.
    @Override
    public void bindView() {
        this.mTopBar = (TopBarView) SuperActivity.findViewById(mRootView, IdRes.todo_top_bar);
        this.mCreateTodo = (View) SuperActivity.findViewById(mRootView, IdRes.todo_create_button);
        this.mToDoListView = (RecyclerView) SuperActivity.findViewById(mRootView, IdRes.todo_list_view);
        this.mEmptyView = (EmptyView) SuperActivity.findViewById(mRootView, IdRes.todo_empty_view);
    }

    /*
     * 构建提醒者文本显示 1.如果有一个人，显示他的名字 2.如果有2、3个人，显示所有人的 3.超过3人 显示前3名
     */
    public final String buildVidNames(WwTodo.TodoNoticeStatus notice) {
        // Example: five vids use the append format with the first three names; two vids use the
        // two-name format.
        if (notice == null || notice.vid == null || notice.vid.length <= 0) {
            return "";
        }
        if (notice.vid.length > 3) {
            return WwUtil.formatString(StringRes.todo_transfer_append, getUserName(notice.vid[0]), getUserName(notice.vid[1]), getUserName(notice.vid[2]));
        } else if (notice.vid.length == 3) {
            return WwUtil.formatString(StringRes.todo_transfer_three, getUserName(notice.vid[0]), getUserName(notice.vid[1]), getUserName(notice.vid[2]));
        } else if (notice.vid.length == 2) {
            return WwUtil.formatString(StringRes.todo_transfer_two, getUserName(notice.vid[0]), getUserName(notice.vid[1]));
        } else if (notice.vid.length == 1) {
            return WwUtil.formatString(StringRes.chat_top_todo_transfer_tips, getUserName(notice.vid[0]));
        }
        return "";
    }

    // Merges records into a copy of the chosen list, skipping known storeids and anything
    // shouldFilter rejects, sorts the copy by descending order and swaps it in. On the unfinished
    // side new records are cached for remind handling and markAlarmOperated then sends the whole
    // cache. Example: existing orders 9, 5 plus incoming 7 give 9, 7, 5.
    public final void addRecords(boolean isFinished, final ArrayList<WwTodo.TodoRecord> lists) {
        final ArrayList<WwTodo.TodoRecord> org = isFinished ? mToDoFinishedData : mToDoData;
        // 复制一份再修改
        ArrayList<WwTodo.TodoRecord> copyFinishLists = new ArrayList<>();
        copyFinishLists.addAll(org);
        if (lists != null && lists.size() > 0) {
            for (WwTodo.TodoRecord record : lists) {
                // 如果已经存在这条数据，当前事件只新增不修改
                if (mCurRecordsIds.contains(record.storeid)) {
                    continue;
                }
                if (shouldFilter(record)) {
                    continue;
                }
                copyFinishLists.add(record);
                mCurRecordsIds.add(record.storeid);
                // 只有作为未完成添加时，才记录提醒
                if (!isFinished) {
                    cacheAlarmRecord(record);
                }
            }
        }
        // 重新排序后赋值
        sortRecords(copyFinishLists);
        if (isFinished) {
            mToDoFinishedData = copyFinishLists;
        } else {
            mToDoData = copyFinishLists;
        }
        if (!isFinished) {
            markAlarmOperated(copyFinishLists);
        }
        scheduleRefresh();
        fetchUsersForAllRecords();
    }

    // 未完成列表之后是分隔栏，再之后是已完成列表
    public final WwTodo.TodoRecord getRecordAt(int position) {

        // Positions run 0 to size-1 over mToDoData, then one separator at size, then finished
        // records. With 3 unfinished and 2 finished: 3 gives null, 4 gives finished index 0, 5
        // gives index 1, 6 and beyond give null. The fold state is not checked here; getItemCount
        // keeps folded positions out of range.
        if (position < 0) {
            return null;
        }
        if (position >= 0 && position < mToDoData.size()) {
            return mToDoData.get(position);
        } else {
            // 分隔栏目
            if (position == mToDoData.size()) {
                return null;
            } else {
                if (position < mToDoFinishedData.size() + mToDoData.size() + 1) {
                    // 减去未完成列表和分隔栏
                    int index = position - mToDoData.size() - 1;
                    if (index < mToDoFinishedData.size()) {
                        return mToDoFinishedData.get(index);
                    }
                    return null;
                }
            }
        }
        return null;
    }

    // Rebuilds the menu each time, which happens on every MSG_CODE_REFRESH; button 8 is cleared in
    // edit mode or when the menu is empty, and its icon depends on isSpecialMode and dark mode.
    public final void updateTopBarButton() {
        // 更多菜单
        int rightButton = 0;
        boolean showMenu = setupDropdownMenu() > 0;
        if (showMenu && !mIsEdit) {
            rightButton = isSpecialMode() && !WwUtil.isDarkMode() ? DrawableRes.org_mengban_shanghuhuizhidengdai_gengduo_w : DrawableRes.org_bohaoye_gengduo_n;
            mTopBar.setButton(8, rightButton, 0);
        } else {
            mTopBar.setButton(8, 0, 0);
        }

    }

    // Linear search over both lists, unfinished first; a negative storeid returns null.
    public final WwTodo.TodoRecord getRecordById(long storeid) {
        if (storeid < 0L) {
            return null;
        }
        ArrayList<WwTodo.TodoRecord> allRecord = new ArrayList<>();
        allRecord.addAll(mToDoData);
        allRecord.addAll(mToDoFinishedData);
        for (WwTodo.TodoRecord record : allRecord) {
            if (record.storeid == storeid) {
                return record;
            }
        }
        return null;
    }

    // Sends a minimal record per cached entry, with only storeid and remindOperated 1 set, under
    // operation 129; results are only logged.
    public final void flushAlarmOperated() {
        if (mToAlarmOperated == null) {
            return;
        }
        for (WwTodo.TodoRecord record : mToAlarmOperated.values()) {
            WwTodo.TodoRecord recCopy = new WwTodo.TodoRecord();
            recCopy.storeid = record.storeid;
            recCopy.remindOperated = 1;
            getToDoService().OperateTodo(129, recCopy, new IToDoRecordListCallback() {

                @Override
                public void onResult(int errorcode, byte[] rsp) {
                    if (errorcode != 0) {
                        Logger3.E(TAG, "markTodoRemindOperated err", errorcode);
                    }
                }
            });
        }
    }

    public final boolean isFromBar() {
        return mFromType == 1;
    }

    // Called once by initAdapter with mToDoListView, after its layout manager is set.
    public ToDoListAdapter createAdapter(RecyclerView viewGroup) {
        ToDoListAdapter adapter = new ToDoListAdapter(viewGroup);
        return adapter;
    }

    // True means addRecords drops the record. Own records are dropped only when deleted (bit 4)
    // with no notice. Others' records are dropped when the user is not a follower, or when the
    // follower status has bit 1 and no notice is pending.
    public final boolean shouldFilter(WwTodo.TodoRecord record) {
        if (record == null) {
            return true;
        }
        if (isSelfVid(record.creator)) {
            // 自己创建的，已删除且没有提醒的过滤掉
            if ((record.todoStatus & 4) > 0) {
                if (record.noticeStatus == null || record.noticeStatus.status <= 0) {
                    Logger3.E(TAG, "isToFilterData create by self", record.storeid);
                    return true;
                }
            }
        } else {
            WwTodo.Follower follower = getCurrentFollower(record);
            if (follower == null) {
                return true;
            }
            if ((follower.status & 1) > 0) {
                // 有提醒的还生效，其他全都过滤掉
                if (record.noticeStatus == null || record.noticeStatus.status <= 0) {
                    Logger3.E(TAG, "isToFilterData", record.storeid);
                    return true;
                }
            }
        }
        return false;
    }

    // Ignored when the storeid is already listed. The record goes to index 0 of the list matching
    // the follower's finished state, without sort or filter; only an unfinished insert triggers
    // the redraw and the scroll to top.
    public final void addNewRecord(WwTodo.TodoRecord rec) {
        if (rec == null) {
            return;
        }
        if (!mCurRecordsIds.contains(rec.storeid)) {
            fetchUserInfoForRecord(rec);
            mCurRecordsIds.add(rec.storeid);
            if (isFollowerFinished(rec)) {
                mToDoFinishedData.add(0, rec);
            } else {
                mToDoData.add(0, rec);
            }
            //如果未完成里面加到了新数据，需要滚动到顶部
            if (!isFollowerFinished(rec)) {
                scheduleRefresh();
                mToDoListView.scrollToPosition(0);
            }
        }
    }

    /**
     * 协议交互：FlollwerOperStatus
     */
    public final void sendFollowerStatus(WwTodo.FollowerUpDateStatusModel model) {
        // Does not wait for the result; errors are logged and the local lists are not rolled back.
        getToDoService().FlollwerOperStatus(model, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errorcode, byte[] rsp) {
                if (errorcode != 0) {
                    Logger3.E(TAG, "notifyTodoReordFollowerChange err", errorcode);
                }
            }
        });
    }

    // Sends the dragged record's storeid with its new neighbours' order and storeid; a missing
    // neighbour at either end goes out as 0 for both. Local order values are not changed here.
    public final void updateRecordOrder(WwTodo.TodoRecord curRecord, WwTodo.TodoRecord prevRecord, WwTodo.TodoRecord nextRecord) {
        WwTodo.UpDateOrderModel model = new WwTodo.UpDateOrderModel();
        model.prevOrder = prevRecord == null ? 0L : prevRecord.order;
        model.prevStoreid = prevRecord == null ? 0L : prevRecord.storeid;
        model.nextOrder = nextRecord == null ? 0L : nextRecord.order;
        model.nextStoreid = nextRecord == null ? 0L : nextRecord.storeid;
        model.storeid = curRecord.storeid;
        getToDoService().UpdateTodoOrder(model, new ICommonCallback() {
            @Override
            public void call(int errorcode, long lParam1, long lParam2, byte[] strParam) {
                if (errorcode != 0) {
                    Logger3.E(TAG, "UpdateTodoOrder err", errorcode);
                }
            }
        });
    }

    // Sends the record under the given operation code; the callback only logs errors, so local
    // state stays as the caller set it.
    public final void operateRecord(int operation, final WwTodo.TodoRecord recordCopy) {
        getToDoService().OperateTodo(operation, recordCopy, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errorcode, byte[] rsp) {
                if (errorcode != 0) {
                    Logger3.E(TAG, "notiifyTodoRecordStatusChange err", errorcode);
                }
            }
        });
    }

    // Own records are deleted through deleteItem; for others' records removeSelfItem only drops
    // the current user. Returns the record for icon rebinding, or null for a non-record position.
    public final WwTodo.TodoRecord deleteRecordAt(int position) {
        final WwTodo.TodoRecord recordCopy = getRecordAt(position);
        if (recordCopy == null) {
            return recordCopy;
        }
        if (isSelfVid(recordCopy.creator)) {
            // 自己创建的，直接删除
            deleteItem(recordCopy);
        } else {
            // 从处理者中删除自己
            removeSelfItem(recordCopy);
        }
        return recordCopy;
    }

    // Returns false here, so the top bar and more button use the normal colors.
    public final boolean isSpecialMode() {
        return false;
    }

    public boolean shouldShowExtraMenu() {
        return false;
    }

    // Runs on the main looper; returning false lets Handler.handleMessage run afterwards as well.
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_CODE_REFRESH:
                updateTopBarCount();
                refreshEmptyState(false);
                updateTopBarButton();
                refreshView();
                break;
            // Clears the loading flag and flags both sides empty; the second call can then show
            // the empty page.
            case MSG_CODE_STOPLOAD:
                mToDoAdapter.clearLoading();
                updateEmptyState(true, true);
                updateEmptyState(true, false);
                break;
            case MSG_CODE_SCROLL:
                scrollListDown();
                break;
            case MSG_CODE_MARK_HIGHLIGHT_READ:
                getToDoService().MarkHighLightRead();
                break;
            case MSG_CODE_NOTIFY_DATA_CHANGED:
                mToDoAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    // The layout manager is set before the adapter is created because the adapter constructor
    // installs its scroll listener only when it finds a LinearLayoutManager.
    public final void initRecyclerView() {
        mToDoListView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mToDoListView.setAdapter(mToDoAdapter);
    }

    public final void initAdapter() {
        mToDoAdapter = createAdapter(mToDoListView);
        mToDoAdapter.setLoadMoreListener(new ToDoListActivity.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean finished) {
                // The next page starts after the last record of the requested list; an empty list
                // requests from order 0 and storeid 0, the first page.
                List<WwTodo.TodoRecord> lists = (!finished ? mToDoData : mToDoFinishedData);
                WwTodo.TodoRecord lastItem = null;
                if (lists.size() > 0) {
                    lastItem = lists.get(lists.size() - 1);
                }
                // 从最后一条开始拉取下一页
                requestTodoList(finished, lastItem != null ? lastItem.order : 0L, lastItem != null ? lastItem.storeid : 0L, true);
            }
        });
    }

    // 初始化布局
    @Override
    public View initLayout(LayoutInflater inflater) {

        // Inflates and sets the content view itself and reads the intent before choosing the entry
        // animation; the method returns null.
        mRootView = inflater.inflate(LayoutRes.to_do_list, null);
        setContentView(mRootView);
        readIntentParams();
        if (isFromBar()) {
            // 拉起动画
            overridePendingTransition(AnimRes.todo_enter, AnimRes.todo_stay);
        }
        mRootView.setBackgroundResource(ColorRes.todo_list_bg);
        return null;
    }

    // Sets the back icon, colors and status bar from isSpecialMode and stores mStatBarBgColor for
    // the swipe-back handlers. Button 1 goes through onBackClick; button 8 opens the more menu.
    public final void initTopBarView() {

        boolean isSpecialMode = isSpecialMode();
        if (mFromType == 1) {
            SS.report(78503084, "enter_todo_from_bar", 1);
        } else if (mFromType == 2) {
            SS.report(78503084, "enter_todo_from_me", 1);
        }
        if (isSpecialMode) {
            mTopBar.setButton(1,
                    WwUtil.getTintedDrawable(DrawableRes.org_xiangodzhinang_topbar_fanhui_w, WwUtil.getThemeColor(this, AttrRes.old_theme_secondary_color)),
                    "", "",
                    0);
            mTopBar.setTitleColor(WwUtil.getResources().getColor(ColorRes.top_bar_title_special));
            mTopBar.setLeftButtonBackground(DrawableRes.top_bar_button_bg_special);
            mTopBar.setRightButtonBackground(DrawableRes.top_bar_button_bg_special);
            mStatBarBgColor = WwUtil.getThemeColor(this, AttrRes.old_theme_common_title_bg);
            mTopBar.setBackgroundColor(mStatBarBgColor);
            adjustSystemStatusBar(null, mStatBarBgColor, true);
        } else {
            mTopBar.setButton(1, DrawableRes.org_xiangodzhinang_topbar_fanhui_b, 0);
            mTopBar.setTitleColor(WwUtil.getResources().getColor(ColorRes.top_bar_title));
            mTopBar.setLeftButtonBackground(DrawableRes.top_back_selector);
            mTopBar.setRightButtonBackground(DrawableRes.top_back_selector);
            mStatBarBgColor = WwUtil.getColor(ColorRes.top_bar_bg);
            mTopBar.setBackgroundColor(mStatBarBgColor);
            adjustSystemStatusBar(null, mStatBarBgColor);
        }
        updateTopBarButton();
        updateTopBarCount();
        mTopBar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View topBar, int buttonEx) {
                switch (buttonEx) {
                    case 1:
                        onBackClick();
                        break;

                    case 8:
                        showMoreMenu(topBar);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        // Order matters: the top bar and recycler view must exist before the touch helper attaches
        // and before reloadTodoList, whose callback uses the adapter. Both list and empty view
        // stay hidden until the first response picks one.
        super.initView();
        initTopBarView();
        initRecyclerView();
        initItemTouchHelper();
        bindCreateButton();
        reloadTodoList();
        handleAppInteractionIfNeeded();
        // 去除初加载的空态闪烁
        mToDoListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        reportPageShow();
    }

    @Override
    public void onBackClick() {
        // In edit mode back only leaves edit mode instead of closing the screen.
        if (!mIsEdit) {
            isFromBarOrMine();
            finish();
        } else {
            exitEditMode();
        }
    }

    public final void bindCreateButton() {
        mCreateTodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SS.report(78503084, "click_create_button", 1);
                onCreateTodoAction();
                ToDoCreateParam param = new ToDoCreateParam("", -1L, null, -1L, -1L, true, "", ToDoCreateParam.ConvType.Conv_Single, false);
                final Intent intent = ToDoCreateActivity.createIntent(ToDoListActivity.this, param);
                startActivity(intent);
            }
        });
    }

    // Asks the account service on each call; nothing is cached.
    public final boolean isSelfVid(long vid) {
        return MK.service(IAccount.class).getCurrentVid() == vid;
    }

    public final boolean isFromBarOrMine() {
        return mFromType == 5
                || mFromType == 3;
    }

    // 当前用户作为处理者是否已完成
    public final boolean isFollowerFinished(WwTodo.TodoRecord rec) {
        // Always false for the user's own records, since getCurrentFollower returns null for them.
        if (rec == null) {
            return false;
        }
        WwTodo.Follower follower = getCurrentFollower(rec);
        if (follower == null) {
            return false;
        } else {
            return ((follower.status & 4) > 0);
        }
    }

    // Also false for own records; true when the follower status has bit 8 or 0x10, e.g. 16 or 24.
    public final boolean isNoticeFollower(WwTodo.TodoRecord rec) {
        if (rec == null) {
            return false;
        }
        WwTodo.Follower follower = getCurrentFollower(rec);
        if (follower == null) {
            return false;
        } else {
            return ((follower.status & 8) > 0) || ((follower.status & 0x10) > 0);
        }
    }

    // Registers as the service observer and event subscriber; onDestroy undoes both, so callbacks
    // can arrive from creation until destruction.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToDoService().addObserver(this);
        WwUtil.getEventCenter().subscribe(this, EVENT_TOPICS);
        MessageManager.getInstance().recordDrawerActivityReportId(10050L, getTaskId());
    }

    // Before unregistering, highlights are marked read and cached remind updates are sent once
    // more.
    @Override
    public void onDestroy() {
        super.onDestroy();
        getToDoService().MarkHighLightRead();
        flushAlarmOperated();
        getToDoService().removeObserver(this);
        WwUtil.getEventCenter().unsubscribe(EVENT_TOPICS, this);
    }

    // Clears all notices in the service and posts event 20 each time the screen leaves the
    // foreground.
    @Override
    public void onPause() {

        super.onPause();
        getToDoService().clearAllNotice();
        WwUtil.getEventCenter().postEvent("wework.msg.event", 20, 0, 0, null);
    }

    // The delayed refresh replaces any pending one, so a resume and a concurrent update draw once.
    @Override
    public void onResume() {
        super.onResume();
        // 刷一次count
        mHandler.removeMessages(MSG_CODE_REFRESH);
        mHandler.sendEmptyMessageDelayed(MSG_CODE_REFRESH, 200L);
        refreshAlarmCount();
    }

    // Posted through mHandler, so it runs after the current main-thread work.
    @Override
    public void onStart() {
        super.onStart();
        mHandler.sendEmptyMessage(MSG_CODE_MARK_HIGHLIGHT_READ);
    }

    // Handles only byte-array payloads parsing to exactly one record; that record patches the
    // listed copy through updateRecords and its users are fetched. Other topics go to the
    // superclass.
    @Override
    public void onTPFEvent(final String topic, final int subTopic, final int wParam, final int lParam, final Object pData) {
        if (StringUtils3.isEqual(topic, TOPIC_TODO_CONTENT_MODIFY_RIGHTNOW)) {
            // 修改的todo
            if (pData instanceof byte[]) {
                byte[] bytes = (byte[]) pData;
                WwTodo.TodoRecordList list = null;
                try {
                    list = WwTodo.TodoRecordList.parseFrom(bytes);
                } catch (Throwable e) {
                    Logger3.E(TAG, "OnAddTodoRecords err", e.getMessage());
                    return;
                }
                if (list == null || list.todoRecord == null || list.todoRecord.length != 1) {
                    return;
                }
                ArrayList<WwTodo.TodoRecord> records = new ArrayList<WwTodo.TodoRecord>();
                records.add(list.todoRecord[0]);
                updateRecords(records);
                fetchUserInfoForRecord(list.todoRecord[0]);
                mHandler.sendEmptyMessage(MSG_CODE_REFRESH);
            }
        } else {
            super.onTPFEvent(topic, subTopic, wParam, lParam, pData);
        }
    }

    /**
     * 列表 adapter：未完成列表 + 分隔栏/加载更多 + 已完成列表
     */
    public class ToDoListAdapter extends RecyclerView.Adapter {

        /**
         * Set by initAdapter; receives true to page the finished list and false for the unfinished
         * list.
         */
        public OnLoadMoreListener loadMoreListener;
        // 本次加载已结束
        public boolean loadDone = false;
        // 未完成列表已全部拉取
        public boolean unfinishedLoadEnd = false;
        // 已完成列表已全部拉取
        public boolean finishedLoadEnd = false;
        public RecyclerView recyclerView;
        // 正在加载
        public boolean isLoading;

        /**
         * Pages load strictly in order: unfinished until unfinishedLoadEnd, then finished until
         * finishedLoadEnd. A scroll that reveals the last row while not loading starts the next
         * page, e.g. 10 rows with last visible position 9; isLoading stays set until loadComplete
         * or clearLoading.
         */
        public ToDoListAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            isLoading = false;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        super.onScrolled(view, dx, dy);
                        int itemCount = layoutManager.getItemCount();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        // 滑到底部时加载下一页
                        if (!isLoading && itemCount <= lastVisiblePosition + 1) {
                            loadDone = false;
                            isLoading = true;
                            if (loadMoreListener != null) {
                                if (unfinishedLoadEnd) {
                                    if (!finishedLoadEnd) {
                                        loadMoreListener.onLoadMore(true);
                                    }
                                } else {
                                    loadMoreListener.onLoadMore(false);
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The separator row is dropped only when unfinished pages are done and the finished
            // side loaded empty. Example: 3 unfinished and 4 finished, folded, gives 3 + 0 + 1 = 4
            // rows; unfolded gives 8.
            try {
                if (unfinishedLoadEnd && mIsFinishedEmpty) {
                    return mToDoData.size() + getFinishedCount();
                }
                return mToDoData.size() + getFinishedCount() + 1;
            } catch (Throwable e) {
                Logger3.E(TAG, "getItemCount", e.getMessage());
                return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the load-more footer at the separator position while unfinished pages
            // remain, type 2 the fold header once they are done, type 3 any record row; errors
            // fall back to a record row.
            try {
                if (!unfinishedLoadEnd) {
                    if (position == mToDoData.size()) {
                        return 1;
                    }
                } else if (position == mToDoData.size() && !mIsFinishedEmpty) {
                    return 2;
                }
                return 3;
            } catch (Throwable e) {
                Logger3.E(TAG, "getItemViewType", e.getMessage());
                return 3;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each bind helper checks the holder class, so a holder of another type at the
            // separator position is left unbound; exceptions are logged per row.
            if (position >= 0 && holder != null) {
                try {
                    if (position == mToDoData.size()) {
                        if (unfinishedLoadEnd) {
                            bindFoldHeader(holder);
                        } else {
                            bindLoadMoreFooter(holder);
                        }
                    } else {
                        bindRecordItem(holder, position);
                    }
                } catch (Throwable e) {
                    Logger3.E(TAG, "onBindViewHolder", e.getMessage());
                }
            }
        }

        /**
         * Inflates with a null parent; an exception leaves the returned holder null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            try {
                if (viewType == 1) {
                    CollectionFileListLoadMoreView view = new CollectionFileListLoadMoreView(ToDoListActivity.this);
                    holder = new LoadMoreViewHolder(view);
                } else if (viewType == 2) {
                    View view = LayoutInflater.from(ToDoListActivity.this).inflate(LayoutRes.todo_fold_header_item, null);
                    holder = new FoldHeaderViewHolder(view, mHideFinishClickListener);
                } else if (viewType == 3) {
                    View view = LayoutInflater.from(ToDoListActivity.this).inflate(LayoutRes.todo_list_item, null);
                    holder = new TodoItemViewHolder(view, mOnItemClickListener, mOnItemLongClickListener);
                }
            } catch (Throwable e) {
                Logger3.E(TAG, "onCreateViewHolder", e.getMessage());
            }
            return holder;
        }

        public void clearLoading() {
            isLoading = false;
        }

        /**
         * Stops the footer spinner and lets the scroll listener request again.
         */
        public void loadComplete() {
            loadDone = true;
            isLoading = false;
        }

        /**
         * A delayed redraw follows because getItemCount and getItemViewType change once a side is
         * fully loaded.
         */
        public void setLoadEnd(boolean finished) {
            if (finished) {
                finishedLoadEnd = true;
            } else {
                unfinishedLoadEnd = true;
            }
            mHandler.removeMessages(MSG_CODE_REFRESH);
            mHandler.sendEmptyMessageDelayed(MSG_CODE_REFRESH, 200L);
        }

        public void setLoadMoreListener(OnLoadMoreListener listener) {
            loadMoreListener = listener;
        }
    }

    /**
     * Todo 条目
     */
    public class TodoItemViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {

        public ImageView iconView;
        public ConfigurableTextView titleView;
        public ConfigurableTextView subtitleView;
        public ConfigurableTextView hintView;
        public ConfigurableTextView timeView;
        /**
         * Captured at construction so bindRecordItem can restore them after a notice recolors the
         * hint or subtitle.
         */
        private ColorStateList defaultHintColors;
        private ColorStateList defaultSubtitleColors;
        public View itemView;
        public OnItemClickListener clickListener;
        public OnItemLongClickListener longClickListener;

        public TodoItemViewHolder(View itemView, final OnItemClickListener clickListener, final OnItemLongClickListener longClickListener) {
            super(itemView);

            if (itemView == null) {
                return;
            }
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.itemView = itemView;
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
            this.titleView = (ConfigurableTextView) SuperActivity.findViewById(itemView, IdRes.todo_item_title);
            this.hintView = (ConfigurableTextView) SuperActivity.findViewById(itemView, IdRes.todo_item_hint);
            this.subtitleView = (ConfigurableTextView) SuperActivity.findViewById(itemView, IdRes.todo_item_subtitle);
            this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            this.timeView = (ConfigurableTextView) SuperActivity.findViewById(itemView, IdRes.todo_item_time);
            this.iconView = (ImageView) SuperActivity.findViewById(itemView, IdRes.todo_item_icon);
            this.defaultHintColors = this.hintView.getTextColors();
            this.defaultSubtitleColors = this.subtitleView.getTextColors();
        }

        @Override
        public void onClick(View v) {
            Logger3.E(TAG, "OnClick clicck");
            if (clickListener != null) {
                // Positions pass through adjustPosition so clicks use the same mapping as
                // getRecordAt.
                clickListener.onItemClick(v, adjustPosition(getAdapterPosition()));
            }
        }

        // 长按事件处理，拖拽也要处理
        @Override
        public boolean onLongClick(View v) {
            Logger3.E(TAG, "OnClick cliccklong");
            if (longClickListener == null) {
                return false;
            }
            // v is the item view this holder registered on, so this finds this same holder for the
            // drag.
            RecyclerView.ViewHolder viewHolder = mToDoListView.getChildViewHolder(v);
            return longClickListener.onItemLongClick(viewHolder, adjustPosition(getAdapterPosition()));
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public CollectionFileListLoadMoreView loadMoreView = null;

        public LoadMoreViewHolder(CollectionFileListLoadMoreView loadMoreView) {
            super(loadMoreView);
            this.loadMoreView = loadMoreView;
        }
    }

    public class FoldHeaderViewHolder extends RecyclerView.ViewHolder {

        public ConfigurableTextView textView = null;
        public ImageView arrowView = null;

        public FoldHeaderViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            textView = (ConfigurableTextView) SuperActivity.findViewById(itemView, IdRes.todo_fold_header_text);
            arrowView = (ImageView) SuperActivity.findViewById(itemView, IdRes.todo_fold_header_arrow);
            // Only the text is clickable; the arrow has no listener.
            if (clickListener != null) {
                textView.setOnClickListener(clickListener);
            }
        }
    }

    public interface OnLoadMoreListener {

        void onLoadMore(boolean finished);
    }

    public interface OnItemClickListener {

        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    // Drag callback for edit mode; rows stay inside the unfinished list and each move reports the
    // new neighbours to the service.
    public class TodoItemTouchCallback extends DragItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            return DragItemTouchHelper.Callback.makeMovementFlags(3, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

            // Rejects a move when either end is at or past mToDoData.size(). Otherwise the record
            // moves by swaps, then neighbours come from the pre-move copy: moving down, previous
            // is the record that was at target and next the one after; moving up, previous is the
            // one before target and next the one at target. Example: A, B, C, D with A dragged
            // from 0 to 2 becomes B, C, A, D with previous C and next D. Neighbours with a notice
            // are skipped outward.
            int sourcePosition = adjustPosition(source.getAdapterPosition());
            int targetPosition = adjustPosition(target.getAdapterPosition());
            Logger3.E(TAG, "onMove 1", sourcePosition, targetPosition);
            // 不能拖拽的地方，直接计算不可以拖拽
            if (sourcePosition >= mToDoData.size()) {
                return false;
            } else if (targetPosition >= mToDoData.size()) {
                return false;
            }
            Logger3.E(TAG, "onMove 2", sourcePosition, targetPosition);

            WwTodo.TodoRecord curRecord = getRecordAt(sourcePosition);

            // 保留移动前的数据，用于查找前后的记录
            ArrayList<WwTodo.TodoRecord> copyLists = new ArrayList<WwTodo.TodoRecord>();
            copyLists.addAll(mToDoData);
            if (sourcePosition < targetPosition) {
                for (int i = sourcePosition; i < targetPosition; i++) {
                    // 换 i 和 i + 1的位置
                    swapRecords(mToDoData, i, i + 1);
                }
            } else {
                for (int i = sourcePosition; i > targetPosition; i--) {
                    swapRecords(mToDoData, i, i - 1);
                }
            }
            int prevOrderIndex = targetPosition, nextOrderIndex;
            if (sourcePosition < targetPosition) {
                prevOrderIndex = targetPosition;
                nextOrderIndex = targetPosition + 1;
            } else {
                prevOrderIndex = targetPosition - 1;
                nextOrderIndex = targetPosition;
            }
            WwTodo.TodoRecord prevRecord = null;
            WwTodo.TodoRecord nextRecord = null;
            if (curRecord == null) {
                return false;
            }
            if (prevOrderIndex >= 0) {
                prevRecord = copyLists.get(prevOrderIndex);
                // 跳过有提醒的Todo
                while (prevRecord != null && prevRecord.noticeStatus != null && prevRecord.noticeStatus.status > 0) {
                    prevOrderIndex = prevOrderIndex - 1;
                    if (prevOrderIndex < 0) {
                        prevRecord = null;
                        break;
                    }
                    prevRecord = copyLists.get(prevOrderIndex);
                }
            }
            // A next index equal to size means dropping at the bottom, so next stays null.
            if (nextOrderIndex < copyLists.size()) {
                nextRecord = copyLists.get(nextOrderIndex);
                // 跳过有提醒的Todo
                while (nextRecord != null && nextRecord.noticeStatus != null && nextRecord.noticeStatus.status > 0) {
                    nextOrderIndex = nextOrderIndex + 1;
                    if (nextOrderIndex < copyLists.size()) {
                        nextRecord = copyLists.get(nextOrderIndex);
                    } else {
                        nextRecord = null;
                        break;
                    }
                }
            }
            // 根据前后两个Todo的排序，更新当前拖动Todo的排序
            updateRecordOrder(curRecord, prevRecord, nextRecord);
            // Raw adapter positions are used here, since the adapter animates in its own position
            // space.
            mToDoAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            Logger3.E(TAG, "onMove 3", sourcePosition, targetPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // Resets the drag tint and background once the row is released; a later bind may set
            // the highlight background again.
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundTintList(null);
            viewHolder.itemView.setBackgroundResource(DrawableRes.item_view_bg_org);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A non-zero action state tints the row; clearView undoes it.
            if (viewHolder != null) {
                if (actionState != 0) {
                    viewHolder.itemView.setBackgroundResource(DrawableRes.item_view_bg);
                    viewHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(WwUtil.getColor(ColorRes.todo_drag_item_tint)));
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // 定义是否支持长按移动
            return true;
        }

    }
}

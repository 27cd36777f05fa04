/*
 * Shows the user's to-do records as one RecyclerView list: active records first, then a single
 * header or load-more row, then completed records. The list is kept in step with the to-do
 * service. Pages from requestTodoList and the observer callbacks are deduplicated by storeid
 * through storeIdSet, filtered, sorted by order and merged into activeRecords or doneRecords. UI
 * work is queued on a main-looper handler: REFRESH redraws the adapter, and UPDATE_STATUS updates
 * the title, the empty state and the more button. User actions (ticking, edit-mode delete, drag
 * reordering, pull-to-create, menu sorting) change the local lists first and then send the change
 * to the service. Creator and follower names are fetched asynchronously into userInfoMap, and rows
 * are rebound when they arrive.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWPullActionLayout;
import com.tencent.wework.common.views.WeWorkPullRefreshLayout;
import com.tencent.wework.common.views.WwPullActionView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam;
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam;
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity;
import com.tencent.wework.enterprise.view.TodoPullActionView;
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
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.DateUtil2;
import unnamed.DimenRes6;
import unnamed.DimenRes8;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.ResourceIds10;
import unnamed.ResourceIds12;
import unnamed.ResourceIds17;
import unnamed.StatusBarUtil;
import unnamed.StringRes9;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.VibratorHelper;
import unnamed.ViewIds10;
import unnamed.AnimRes2;

/**
 * Acts as its own handler callback, to-do record observer, event-bus listener and back-click
 * handler, so every outside update arrives through methods of this class. The observer and the
 * subscription are registered in onCreate and removed in onDestroy.
 */
public class TodoListFragment extends SuperFragment implements Handler.Callback, IToDoRecordsChangeObserver, TPFEventListener, BackClickListener {
    private static final String TAG = "ToDoListActivity";
    /**
     * Topic subscribed in onCreate and matched by string in onTPFEvent, so both places must change
     * together.
     */
    public static final String[] modifyRightTopics = {"topic_todo_content_modify_right"};
    public View rootView = null;
    public TopBarView topBar = null;
    public RecyclerView recyclerView = null;
    /**
     * True while rows show delete icons. It is read by taps, long presses, row icons, the pull
     * layouts and the back button, so enterEditMode and exitEditMode must redraw after flipping
     * it.
     */
    public boolean isEditMode = false;
    public EmptyView emptyView = null;
    public TodoListAdapter adapter = null;
    /**
     * Active records, kept sorted by order from highest to lowest by sortByOrder. Adapter
     * positions 0 to size-1 map straight onto this list, so any change here shifts the position of
     * the header row and of every completed row.
     */
    public ArrayList<WwTodo.TodoRecord> activeRecords = null;
    /**
     * Completed records, shown after the header row only while showIncomplete is false. Adapter
     * position p maps to index p - activeRecords.size() - 1.
     */
    public ArrayList<WwTodo.TodoRecord> doneRecords = null;
    /**
     * Per-list loaded flags. initLists clears them, checkFetchState sets them, and toggleComplete
     * clears or sets them as records move between lists. getItemCount and getItemViewType read
     * isActiveLoaded to decide whether the header row exists.
     */
    public boolean isActiveLoaded = false;
    public boolean isDoneLoaded = false;
    /**
     * Maps a vid to (display name, head URL). initLists seeds it with the logged-in user and
     * loadUserInfo fills in the rest. A missed lookup falls back to an empty name everywhere it is
     * read.
     */
    public HashMap<Long, Pair<String, String>> userInfoMap = null;
    /**
     * Active records whose reminder has arrived but is not yet marked operated, keyed by storeid.
     * markRemindOperated reports every entry in it to the service.
     */
    public HashMap<Long, WwTodo.TodoRecord> remindRecords = null;
    /**
     * Storeids of records already placed in either list. addRecords, insertRecordAtTop and the
     * observer callbacks use it to skip duplicates and to tell updates from additions;
     * removeRecords drops ids from it again.
     */
    public HashSet<Long> storeIdSet = null;
    /**
     * When true, completed records are hidden: countPendingItems returns 0 and the header offers
     * to show them. toggleIncomplete flips it and initLists sets it back to true.
     */
    public boolean showIncomplete = true;
    public DropdownMenu moreMenu = null;
    /**
     * Number of to-dos with alarms, fetched asynchronously by fetchAlarmCount. The remind-time
     * sort option is offered only while it is above zero.
     */
    public int alarmCount = 0;
    public ItemTouchHelper touchHelper = null;
    public TodoItemTouchCallback touchCallback = null;
    /**
     * Entry source read from the launch intent by readIntentParam. isFromPanel, isFromBar and
     * isFromSidebar test its raw values, and it is passed on to the detail page.
     */
    public int fromType = 0;
    /**
     * Set by onCloseFromPanel so that finish plays no exit animation.
     */
    public boolean skipExitAnimation = false;
    public WWPullActionLayout topPullLayout = null;
    public WWPullActionLayout bottomPullLayout = null;
    /**
     * Status bar color chosen in setupTopBar and reapplied when the panel is shown or hidden.
     */
    public int statusBarColor = 0;
    /**
     * Bound to the main looper with this fragment as callback, so every message below runs in
     * handleMessage on the UI thread, whichever thread sent it.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Message codes for handleMessage. Senders often remove a pending copy before sending again,
     * so a burst of requests collapses into one run.
     */
    private static final int UPDATE_STATUS = 1;
    private static final int RELOADDATA = 2;
    private static final int VISIBLE_ITEM_TOP = 3;
    private static final int MARK_HIGHT_LIGHT_READ = 4;
    private static final int REFRESH = 5;
    /**
     * Vibration length in milliseconds, used when entering edit mode and when starting a drag.
     */
    final static int VIBRATOR_TIME = 70;
    /**
     * Armed once a pull crosses its threshold. A touch-up while armed opens the create page, and
     * resetPullLayout disarms it.
     */
    public boolean isPullPending = false;
    /**
     * Header row click: shows or hides the completed records.
     */
    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleIncomplete();
        }
    };
    /**
     * Row tap. Deleted records, and records the current user follows but has ignored, only show a
     * toast. Taps do nothing in edit mode. Otherwise the record opens in the detail page together
     * with the cached creator name and head URL.
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            // The position is the holder's adapter position. The header row and positions outside
            // both lists give null and are ignored.
            WwTodo.TodoRecord todoRecord = findRecordAt(pos);
            if (todoRecord != null) {
                // Bit 4 is the flag that markRecordDeleted sets on a record.
                if ((todoRecord.todoStatus & 4) > 0) {
                    ToastUtil2.show(WwUtil.getString(StringRes9.todo_deleted_tip), 3);
                    return;
                }

                if (isFollowerIgnored(todoRecord)) {
                    ToastUtil2.show(WwUtil.getString(StringRes9.todo_ignored_tip), 3);
                    return;
                }
                String userName = "";
                String headUrl = "";

                if (!TodoListFragment.this.isEditMode) {
                    // Name and head URL come only from the cache, so both stay empty until
                    // loadUserInfo has resolved the creator.
                    if (userInfoMap.get(todoRecord.creator) != null) {
                        userName = userInfoMap.get(todoRecord.creator).first;
                        headUrl = userInfoMap.get(todoRecord.creator).second;
                    }

                    // The notice is cleared before serializing. The detail page therefore receives
                    // the record without a notice, and this row loses its notice styling the next
                    // time it binds.
                    todoRecord.noticeStatus = new WwTodo.TodoNoticeStatus();
                    final CalendarToDoDetailActivity.ToDoDetailParam param = new CalendarToDoDetailActivity.ToDoDetailParam(MessageNano.toByteArray(todoRecord), userName, headUrl, fromType);
                    final Intent intent = CalendarToDoDetailActivity.obtainIntent(getActivity(), param);
                    startActivity(intent);
                }
            }
        }
    };
    public ItemLongClickListener itemLongClickListener = new ItemLongClickListener() {

        @Override
        public boolean onItemLongClick(RecyclerView.ViewHolder vh, int pos) {
            if (!isEditMode) {
                enterEditMode(pos);
                VibratorHelper.getInstance().vibrate(VIBRATOR_TIME);
                return true;
            } else {
                try {
                    if (vh != null && activeRecords.get(pos) != null && activeRecords.get(pos).todoStatus != 1) {
                        touchHelper.startDrag(vh);
                        VibratorHelper.getInstance().vibrate(VIBRATOR_TIME);
                        return true;
                    }

                    return false;
                } catch (Throwable th) {
                    Logger3.E(TAG, "onItemLongClick", th.getMessage());
                }
            }

            return false;
        }
    };

    /**
     * Resets the fragment's and the adapter's paging flags and creates the containers on first
     * use. Lists, maps and storeIdSet that already exist keep their contents. Must run before
     * anything reads these fields, which is why reloadList and sortTodoList call it first.
     */
    public final void initLists() {
        isActiveLoaded = false;
        isDoneLoaded = false;
        showIncomplete = true;

        if (adapter != null) {
            adapter.isLoadingMore = false;
            adapter.pendingActive = false;
            adapter.pendingDone = false;
        }

        if (activeRecords == null) {
            activeRecords = new ArrayList<>();
        }

        if (doneRecords == null) {
            doneRecords = new ArrayList<>();
        }

        if (userInfoMap == null) {
            userInfoMap = new HashMap<>();
            // Caching the current user up front lets self-created rows and notice lookups of one's
            // own vid resolve without a fetch.
            userInfoMap.put(MK.service(IAccount.class).getCurrentVid(), new Pair<>(MK.service(IAccount.class).getLoginUserName(), MK.service(IAccount.class).getLoginUserHeadUrl()));
        }

        if (remindRecords == null) {
            remindRecords = new HashMap<>();
        }

        if (storeIdSet == null) {
            storeIdSet = new HashSet<>();
        }
    }

    /**
     * Configures the top bar and routes its clicks: button 1 goes back, 8 opens the create page,
     * 16 shows the more menu, and button 2 carries the title written by updateTopBarCount.
     */
    public final void setupTopBar() {
        boolean isPanel = isPanelStyle();
        // Reports the entry source for the fromType values matched by isFromBar, and separately
        // for fromType 2.
        if (isFromBar()) {
            SS.report(78503084, "enter_todo_from_bar", 1);
        } else if (fromType == 2) {
            SS.report(78503084, "enter_todo_from_me", 1);
        }

        if (isPanel) {
            topBar.setButton(1, ResourceIds12.icon_back_panel, 0);
            topBar.setLeftButtonBackground(ResourceIds12.top_bar_button_bg);
            topBar.setRightButtonBackground(ResourceIds12.top_bar_button_bg);
            statusBarColor = WwUtil.getColor(ResourceIds10.top_bar_bg);
            adjustSystemStatusBar(null, statusBarColor, null);
        } else {
            topBar.setButton(1, ResourceIds12.icon_back, 0);
            topBar.setLeftButtonBackground(ResourceIds12.top_bar_button_bg);
            topBar.setRightButtonBackground(ResourceIds12.top_bar_button_bg);
            statusBarColor = WwUtil.getColor(ResourceIds10.top_bar_bg);
            topBar.setBackgroundColor(statusBarColor);
            adjustSystemStatusBar(null, statusBarColor, null);
        }

        topBar.setTitleColor(WwUtil.getResources().getColor(ResourceIds10.top_bar_title));
        topBar.setBackgroundColor(WwUtil.getColor(ResourceIds10.top_bar_bg));
        topBar.setButton(8, ResourceIds12.icon_add, 0);


        // Both read the to-do count from the service, so they run after the buttons above have
        // been set.
        updateRightButton();
        updateTopBarCount();
        topBar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View widget, int button) {
                switch (button) {
                    case 8:
                        SS.report(78503084, "click_create_button", 1);
                        onCreateStarted();
                        CalendarCreateActivity_Params createParams = new CalendarCreateActivity_Params();
                        createParams.pageMode = "todo_create_page";
                        ToDoCreateFragment_ToDoCreateParam toDoCreateParam = new ToDoCreateFragment_ToDoCreateParam("", -1L, null, -1L, -1L, true, "", ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Single, false);
                        createParams.todoParams = toDoCreateParam;

                        Intent intent = CalendarCreateActivity.getStartIntent(getActivity(), createParams);
                        startActivity(intent);
                        break;
                    case 1:
                        onBackClick();
                        break;
                    case 16:
                        showMoreMenu(widget);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void startGuideTry() {
    }

    /**
     * Only the raw value 1 counts as a panel entry; initLayout and finish use it to choose
     * animations.
     */
    public final boolean isFromPanel() {
        return fromType == 1;
    }

    /**
     * Values 1 or 7. exitEditMode uses this to show the close icon instead of back.
     */
    public final boolean isFromBar() {
        return fromType == 1 || fromType == 7;
    }

    public final boolean isFromSidebar() {
        return fromType == 5 || fromType == 3;
    }

    /**
     * Builds the title from the list title, adding a formatted count when the service reports more
     * than zero to-dos, and puts it on button 2. When hosted in CalendarActivity, it also asks
     * that activity to refresh its to-do tab title.
     */
    public final void updateTopBarCount() {
        int todoCount = getTodoService().GetToDoCount();
        StringBuilder title = new StringBuilder(WwUtil.getString(StringRes9.todo_list_title));
        if (todoCount > 0) {
            title.append(" ");
            title.append(WwUtil.formatString(StringRes9.todo_count, todoCount));
        }
        topBar.setButton(2, 0, title.toString());
        final FragmentActivity activity = getActivity();
        if (activity instanceof CalendarActivity) {
            CalendarActivity calendarActivity = (CalendarActivity) activity;
            calendarActivity.updateTodoTabTitle();
        }
    }

    /**
     * True only with two or more to-dos; the sort options are offered only then.
     */
    public final boolean hasMultipleTodos() {
        if (getTodoService().GetToDoCount() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Shows the more icon on button 16 only when ensureMoreMenu reports at least one item and edit
     * mode is off; otherwise the button is cleared.
     */
    public final void updateRightButton() {
        if (ensureMoreMenu() > 0 && !isEditMode) {
            topBar.setButton(16, ResourceIds12.icon_more, 0);
        } else {
            topBar.setButton(16, 0, 0);
        }
    }

    /**
     * Builds or rebuilds the dropdown, refills its items and returns the item count. Without an
     * activity it returns 0 and builds nothing.
     */
    public final int ensureMoreMenu() {
        if (getActivity() == null) {
            return 0;
        }

        // On SDK 26 and above, the menu and its listener are rebuilt on every call; below that,
        // the first instance is reused.
        if (moreMenu == null || WwUtil.getSdkInt() >= 26) {
            moreMenu = new DropdownMenu(getActivity(), WwUtil.appContext.getResources().getDimensionPixelSize(DimenRes8.dropdown_menu_width));
            moreMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                    Logger3.D(TAG, "onItemClick", pos, id);

                    // The item id picks the action: 0 and 1 toggle the top-bar setting, 2 sorts by
                    // remind time and 3 sorts by create time.
                    switch ((int) id) {
                        case 0:
                            onTopBarToggle(true);
                            break;
                        case 1:
                            onTopBarToggle(false);
                            break;
                        case 2:
                            sortTodoList(true);
                            break;
                        case 3:
                            sortTodoList(false);
                            break;
                    }
                }
            });
        }


        List<DropdownMenu.ItemData> menuDataList = new ArrayList<>();
        // Example: with 5 to-dos and alarmCount 0 there is one item, the create-time sort (id 3).
        // With alarmCount 2 the remind-time sort (id 2) is added, giving a count of 2. With one or
        // no to-dos the list stays empty and setData is skipped.
        if (hasMultipleTodos()) {
            menuDataList.add(new DropdownMenu.ItemData(ResourceIds12.icon_sort_create, WwUtil.getString(StringRes9.sort_by_create_time), 3));

            if (alarmCount > 0) {
                menuDataList.add(new DropdownMenu.ItemData(ResourceIds12.icon_sort_remind, WwUtil.getString(StringRes9.sort_by_remind_time), 2));
            }
        }
        isExtraMenuEnabled();

        for (DropdownMenu.ItemData itemData : menuDataList) {
            Logger3.log(TAG, "initMoreMenuOnce: ", itemData.text);
        }
        if (!WwUtil.isEmpty(menuDataList)) {
            moreMenu.setData(menuDataList);
        }

        return moreMenu.getDataCount();
    }

    /**
     * The items are refreshed just before showing, so they reflect the current to-do count and
     * alarmCount.
     */
    public final void showMoreMenu(View v) {
        ensureMoreMenu();
        moreMenu.show(v);
    }

    /**
     * Replaces activeRecords wholesale with the response, in the response's order, and records
     * each storeid. A null or empty response leaves the list untouched. sortTodoList uses this for
     * a list the service has already sorted, so sortByOrder is not applied.
     */
    public final void replaceActiveRecords(WwTodo.TodoRecordList rsp) {
        if (rsp != null && rsp.todoRecord != null && rsp.todoRecord.length > 0) {
            final ArrayList<WwTodo.TodoRecord> tmpList = new ArrayList<>();
            for (WwTodo.TodoRecord todoRecord : rsp.todoRecord) {
                if (!storeIdSet.contains(todoRecord.storeid)) {
                    tmpList.add(todoRecord);
                    storeIdSet.add(todoRecord.storeid);
                } else {
                    tmpList.add(todoRecord);
                }
            }

            activeRecords = tmpList;
            scheduleRefresh();
            fetchMissingUsers();
        }
    }

    /**
     * Coalesces redraws: removing the pending REFRESH first means several calls within 100 ms
     * cause a single notifyDataSetChanged.
     */
    public final void scheduleRefresh() {
        handler.removeMessages(REFRESH);
        handler.sendEmptyMessageDelayed(REFRESH, 100);
    }

    /**
     * Switches to the list state: bottom pull layout hidden, top pull layout visible, then a
     * redraw.
     */
    public final void showActiveList() {
        bottomPullLayout.setVisibility(View.GONE);
        topPullLayout.setVisibility(View.VISIBLE);
        setReorderEnabled(!isEditMode);
        scheduleRefresh();
    }

    /**
     * Requests the first page of the active list with a zero cursor. Later pages come from the
     * adapter's load-more listener.
     */
    public final void reloadList() {
        initLists();
        requestTodoList(false, 0L, 0L, false);
    }

    /**
     * Merges a page into the chosen list. New storeids that pass shouldFilterRecord are appended
     * and recorded; known storeids are skipped. The whole list is then re-sorted and stored as a
     * new instance. Example: active orders [9, 5] plus a page with order 7 and one known storeid
     * gives [9, 7, 5].
     */
    public final void addRecords(boolean isDone, ArrayList<WwTodo.TodoRecord> records) {
        final ArrayList<WwTodo.TodoRecord> current = (isDone) ? doneRecords : activeRecords;
        final ArrayList<WwTodo.TodoRecord> newRecords = new ArrayList<>();
        newRecords.addAll(current);
        if (records != null && records.size() > 0) {
            for (WwTodo.TodoRecord todoRecord : records) {
                if (!storeIdSet.contains(todoRecord.storeid)) {
                    if (shouldFilterRecord(todoRecord)) {
                        continue;
                    }
                    newRecords.add(todoRecord);
                    storeIdSet.add(todoRecord.storeid);
                    // Only records merged into the active list are tracked for reminder marking.
                    if (!isDone) {
                        cacheRemindRecord(todoRecord);
                    }
                }
            }
        }

        sortByOrder(newRecords);

        if (isDone) {
            doneRecords = newRecords;
        } else {
            activeRecords = newRecords;
        }

        // Besides caching, this reports every cached reminder as operated, through
        // cacheRemindRecords.
        if (!isDone) {
            cacheRemindRecords(newRecords);
        }

        scheduleRefresh();
        fetchMissingUsers();
    }

    /**
     * Sorts in place by order, highest first. Equal orders compare as 0, and Collections.sort is
     * stable, so they keep their relative order. Example: orders 5, 9, 7 become 9, 7, 5.
     */
    public final void sortByOrder(ArrayList<WwTodo.TodoRecord> records) {
        if (records == null || records.size() <= 0) {
            return;
        }
        // newest order first
        Collections.sort(records, new Comparator<WwTodo.TodoRecord>() {
            @Override
            public int compare(WwTodo.TodoRecord record1, WwTodo.TodoRecord record2) {
                if (record1 == record2 || record1.order == record2.order) {
                    return 0;
                }

                return (record1.order > record2.order) ? -1 : 1;
            }
        });
    }

    /**
     * Decides whether a record is left out of the lists. Null is dropped. A self-created record is
     * dropped when bit 4 is set and no positive notice is pending. Someone else's record is
     * dropped when the current user is not among its followers, or when the user's follower status
     * has bit 1 and no positive notice is pending.
     */
    public final boolean shouldFilterRecord(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null) {
            return true;
        }

        if (isSelfCreator(todoRecord.creator)) {
            if ((todoRecord.todoStatus & 4) > 0 && (todoRecord.noticeStatus == null || todoRecord.noticeStatus.status <= 0)) {
                Logger3.E(TAG, "isToFilterData create by self", todoRecord.storeid);
                return true;
            }
        } else {
            WwTodo.Follower follower = findSelfFollower(todoRecord);
            if (follower == null) {
                return true;
            } else {
                if ((follower.status & 1) > 0 && (todoRecord.noticeStatus == null || todoRecord.noticeStatus.status <= 0)) {
                    Logger3.E(TAG, "isToFilterData", todoRecord.storeid);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Turns a notice status code into display text plus a placement code for setupTodoRecordItem:
     * 0 means no notice text, 1 puts the text on the creator line, 2 on the follower line. Codes
     * 1, 3, 4, 12, 13 and non-document 14 read vid[0], so they need a non-empty vid array. Unknown
     * codes give 0 and empty text.
     */
    public final Pair<Integer, String> buildNoticeText(int status, WwTodo.TodoNoticeStatus todoNoticeStatus, String creatorName, String followerNote, boolean bDocSponser) {
        int mergeState = 2;
        final StringBuilder text = new StringBuilder("");
        if (status == 1) {
            Pair<String, String> value = userInfoMap.get(todoNoticeStatus.vid[0]);
            String assignName = (value != null) ? value.first : "";
            text.append(WwUtil.formatString(StringRes9.notice_assigned, assignName));
        } else if (status == 2) {
            text.append(WwUtil.getString(StringRes9.notice_assigned_all));
        } else if (status == 3) {
            Pair<String, String> value = userInfoMap.get(todoNoticeStatus.vid[0]);
            String assignName = (value != null) ? value.first : "";
            text.append(WwUtil.formatString(StringRes9.notice_follower_added, assignName));
            text.append(followerNote);
        } else if (status == 4) {
            Pair<String, String> value = userInfoMap.get(todoNoticeStatus.vid[0]);
            String assignName = (value != null) ? value.first : "";
            text.append(WwUtil.formatString(StringRes9.notice_follower_added_all, assignName));
            text.append(followerNote);
        } else if (status == 5) {
            // For document-sourced records, codes 5, 7, 9 and 14 use the _doc strings, which take
            // no creator name.
            if (bDocSponser) {
                text.append(WwUtil.getString(StringRes9.notice_completed_doc));
            } else {
                text.append(WwUtil.formatString(StringRes9.notice_completed, creatorName));
            }
            mergeState = 1;
        } else if (status == 6) {
            text.append(WwUtil.getString(StringRes9.notice_modified));
            mergeState = 1;
        } else if (status == 7) {
            if (bDocSponser) {
                text.append(WwUtil.getString(StringRes9.notice_reminded_doc));
            } else {
                text.append(WwUtil.formatString(StringRes9.notice_reminded, creatorName));
            }
            mergeState = 1;
        } else if (status == 8) {
            mergeState = 0;
        } else if (status == 9) {
            if (bDocSponser) {
                text.append(WwUtil.getString(StringRes9.notice_urged_doc));
            } else {
                text.append(WwUtil.formatString(StringRes9.notice_urged, creatorName));
            }
            mergeState = 1;
        } else if (status == 10) {
            // Codes 10 and 11 list the affected people through buildNoticeNames.
            text.append(WwUtil.formatString(StringRes9.notice_followers_added, creatorName, buildNoticeNames(todoNoticeStatus)));
            mergeState = 1;
        } else if (status == 11) {
            text.append(WwUtil.formatString(StringRes9.notice_followers_removed, creatorName, buildNoticeNames(todoNoticeStatus)));
            mergeState = 1;
        } else if (status == 12) {
            Pair<String, String> value = userInfoMap.get(todoNoticeStatus.vid[0]);
            String assignName = (value != null) ? value.first : "";
            text.append(WwUtil.formatString(StringRes9.notice_self_reminded, assignName));
        } else if (status == 13) {
            Pair<String, String> value = userInfoMap.get(todoNoticeStatus.vid[0]);
            String assignName = (value != null) ? value.first : "";
            text.append(WwUtil.formatString(StringRes9.notice_reassigned, assignName));
            text.append(followerNote);
        } else if (status == 14) {
            if (bDocSponser) {
                text.append(WwUtil.getString(StringRes9.notice_rejected_doc));
            } else {
                Pair<String, String> value = userInfoMap.get(todoNoticeStatus.vid[0]);
                String assignName = (value != null) ? value.first : "";
                text.append(WwUtil.formatString(StringRes9.notice_rejected, assignName));
                text.append(followerNote);
            }
        } else {
            mergeState = 0;
        }

        return new Pair<Integer, String>(mergeState, text.toString());
    }

    /**
     * Returns the cached name, or an empty string when the vid is unknown or its name is blank.
     */
    public final String getUserName(long vid) {
        final Pair<String, String> value = userInfoMap.get(vid);
        return (value != null && !StringUtils3.isBlankString(value.first)) ? value.first : "";
    }

    public final String buildFollowerNote(WwTodo.FollowerList followerList) {
        return "";
    }

    /**
     * Formats the cached names with a template chosen by how many vids there are. More than three
     * uses the "more" template with only the first three names. Example: four vids show the names
     * for vid[0], vid[1] and vid[2]. Null or empty input gives an empty string.
     */
    public final String buildNoticeNames(WwTodo.TodoNoticeStatus todoNoticeStatus) {
        if (todoNoticeStatus == null || todoNoticeStatus.vid == null || todoNoticeStatus.vid.length <= 0) {
            return "";
        }

        if (todoNoticeStatus.vid.length > 3) {
            return WwUtil.formatString(StringRes9.notice_names_more,
                    getUserName(todoNoticeStatus.vid[0]),
                    getUserName(todoNoticeStatus.vid[1]),
                    getUserName(todoNoticeStatus.vid[2]));
        } else if (todoNoticeStatus.vid.length == 3) {
            return WwUtil.formatString(StringRes9.notice_names_three,
                    getUserName(todoNoticeStatus.vid[0]),
                    getUserName(todoNoticeStatus.vid[1]),
                    getUserName(todoNoticeStatus.vid[2]));
        } else if (todoNoticeStatus.vid.length == 2) {
            return WwUtil.formatString(StringRes9.notice_names_two,
                    getUserName(todoNoticeStatus.vid[0]),
                    getUserName(todoNoticeStatus.vid[1]));
        } else if (todoNoticeStatus.vid.length == 1) {
            return WwUtil.formatString(StringRes9.notice_names_one,
                    getUserName(todoNoticeStatus.vid[0]));
        }

        return "";
    }

    /**
     * Builds the follower line. Followers whose status is exactly 8 are skipped. The rest are
     * grouped as completed (bit 4), assigned (bit 2) or other, and each group is sorted newest
     * updatetime first. Completed names get a finish image appended.
     */
    public final CharSequence buildFollowerSummary(WwTodo.FollowerList followerList) {
        if (followerList == null || followerList.followers == null || followerList.followers.length <= 0) {
            return "";
        }

        final ArrayList<Pair<String, Integer>> completedFriends = new ArrayList<>();
        final ArrayList<Pair<String, Integer>> assignedFriends = new ArrayList<>();
        final ArrayList<Pair<String, Integer>> otherFriends = new ArrayList<>();

        for (int i = 0; i < followerList.followers.length; ++i) {
            if (followerList.followers[i].status == 8) {
                continue;
            }

            final String name = getUserName(followerList.followers[i].vid);
            // Bit 4 is tested before bit 2, so a follower with both bits counts as completed.
            if ((followerList.followers[i].status & 4) > 0) {
                completedFriends.add(new Pair<>(name, followerList.followers[i].updatetime));
            } else if ((followerList.followers[i].status & 2) > 0) {
                assignedFriends.add(new Pair<>(name, followerList.followers[i].updatetime));
            } else {
                otherFriends.add(new Pair<>(name, followerList.followers[i].updatetime));
            }
        }

        Comparator<Pair<String, Integer>> compareTime = new Comparator<Pair<String, Integer>>() {
            @Override
            public int compare(Pair<String, Integer> data1, Pair<String, Integer> data2) {
                if (data1 == data2 || data1.second.intValue() == data2.second.intValue()) {
                    return 0;
                }

                return (data1.second.intValue() > data2.second.intValue()) ? -1 : 1;
            }
        };

        try {
            Collections.sort(completedFriends, compareTime);
        } catch (Throwable th) {
        }

        try {
            Collections.sort(assignedFriends, compareTime);
        } catch (Throwable th) {
        }

        try {
            Collections.sort(otherFriends, compareTime);
        } catch (Throwable th) {
        }

        // Only completed and assigned followers are counted. When neither group has anyone, the
        // line is empty even if other followers remain.
        final int excutorNum = completedFriends.size() + assignedFriends.size();

        if (excutorNum <= 0) {
            return "";
        }

        ArrayList<SpannableStringBuilder> spanFriends = new ArrayList<>();
        for (Pair<String, Integer> pair : completedFriends) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(pair.first);
            spannable.append(StringUtils3.withImageResourceAligned(ResourceIds12.tag_finish, "FINISH", 1));
            spanFriends.add(spannable);
        }

        for (Pair<String, Integer> pair : assignedFriends) {
            spanFriends.add(new SpannableStringBuilder(pair.first));
        }

        for (Pair<String, Integer> pair : otherFriends) {
            spanFriends.add(new SpannableStringBuilder(pair.first));
        }

        SpannableStringBuilder summary = new SpannableStringBuilder();
        summary.append(WwUtil.getString(StringRes9.followers_prefix));
        // Names are taken in order from the combined list (completed, assigned, other). Example: 1
        // completed, 1 assigned and 2 others give a count of 2 and show the completed name then
        // the assigned one. 2 completed and 3 assigned give a count of 5: the first three names,
        // then the formatted count.
        switch (excutorNum) {
            case 1: {
                summary.append(spanFriends.get(0));
                break;
            }
            case 2: {
                summary.append(spanFriends.get(0));
                summary.append("、");
                summary.append(spanFriends.get(1));
                break;
            }
            case 3: {
                summary.append(spanFriends.get(0));
                summary.append("、");
                summary.append(spanFriends.get(1));
                summary.append("、");
                summary.append(spanFriends.get(2));
                break;
            }
            default: {
                summary.append(spanFriends.get(0));
                summary.append("、");
                summary.append(spanFriends.get(1));
                summary.append("、");
                summary.append(spanFriends.get(2));
                break;
            }
        }

        if (excutorNum > 3) {
            summary.append(WwUtil.formatString(StringRes9.followers_count, excutorNum));
        }
        summary.append("");

        return summary;
    }

    /**
     * Resolves the vids in one request. On success, every non-null user is cached by remote id and
     * UPDATE_STATUS is posted so rows rebind with the names. An error or an empty result changes
     * nothing, and empty input sends no request.
     */
    public final void loadUserInfo(long[] vids) {
        if (vids == null || vids.length <= 0) {
            return;
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorNo, User[] users) {
                if (errorNo != 0 || users == null || users.length < 1) {
                    Logger3.E(TAG, "getUserByIdWithScene error", errorNo);
                    return;
                }

                for (User user : users) {
                    if (user == null) {
                        continue;
                    }
                    Pair<String, String> value = new Pair<>(user.getDisplayName(), user.getHeadUrl());
                    userInfoMap.put(user.getRemoteId(), value);
                }
                handler.sendEmptyMessage(UPDATE_STATUS);
            }
        });
    }

    /**
     * The layout manager must be set before setupLoadMore creates the adapter. The adapter
     * constructor adds its scroll listener only when a LinearLayoutManager is already in place.
     */
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupLoadMore();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Collects vids across both lists (followers not yet cached, and every creator other than the
     * current user) and loads them in one request.
     */
    public final void fetchMissingUsers() {
        final ArrayList<Long> pendingVids = new ArrayList<>();
        ArrayList<WwTodo.TodoRecord> newRecords = new ArrayList<>();
        newRecords.addAll(activeRecords);
        newRecords.addAll(doneRecords);
        for (WwTodo.TodoRecord todoRecord : newRecords) {
            final WwTodo.FollowerList follower = todoRecord.followerList;
            if (follower != null && follower.followers != null && follower.followers.length > 0) {
                for (WwTodo.Follower follower1 : follower.followers) {
                    if (userInfoMap != null && !userInfoMap.containsKey(follower1.vid)) {
                        pendingVids.add(follower1.vid);
                    }
                }
            }

            if (!isSelfCreator(todoRecord.creator)) {
                pendingVids.add(todoRecord.creator);
            }
        }

        final long[] allVids = new long[pendingVids.size()];
        int idx = 0;
        for (Long vid : pendingVids) {
            allVids[idx] = vid;
            ++idx;
        }
        loadUserInfo(allVids);
    }

    /**
     * Same lookup for a single record: uncached followers plus an uncached creator. It returns
     * early when the record has no followers, so the creator is then not fetched either.
     */
    public final void fetchFollowerUsers(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null) {
            return;
        }
        WwTodo.FollowerList follower = todoRecord.followerList;
        if (follower == null || follower.followers == null || follower.followers.length <= 0) {
            return;
        }

        final ArrayList<Long> pendingVids = new ArrayList<>();

        for (WwTodo.Follower follower1 : todoRecord.followerList.followers) {
            if (userInfoMap != null && !userInfoMap.containsKey(follower1.vid)) {
                pendingVids.add(follower1.vid);
            }
        }

        if (userInfoMap != null && !userInfoMap.containsKey(todoRecord.creator)) {
            pendingVids.add(todoRecord.creator);
        }

        final long[] allVids = new long[pendingVids.size()];
        int idx = 0;
        for (Long vid : pendingVids) {
            allVids[idx] = vid;
            ++idx;
        }
        loadUserInfo(allVids);
    }

    /**
     * Fetches a page of 30 records of the active or done list after a cursor: the order and
     * storeid of the last loaded record, or zeros for the first page. An error reply calls
     * updateEmptyState(true), which shows the reload link when both lists are empty.
     */
    public final void requestTodoList(final boolean isDone, final long orderTimestamp, final long storeId, final boolean isScrollDown) {
        getTodoService().GetTodoList(isDone, orderTimestamp, storeId, 30, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                if (errCode != 0) {
                    Logger3.E(TAG, "GetTodoList err", errCode, orderTimestamp, storeId);
                    updateEmptyState(true);
                    return;
                }

                WwTodo.TodoRecordList rsp = null;
                try {
                    // A parse failure leaves rsp null and is treated as an empty page, so the
                    // paging state below still advances.
                    rsp = WwTodo.TodoRecordList.parseFrom(data);
                } catch (Throwable th) {
                    Logger3.E(TAG, "GetTodoList parse err", th.getMessage());
                }

                final ArrayList<WwTodo.TodoRecord> records = new ArrayList<>();
                if (rsp != null && rsp.todoRecord != null) {
                    Collections.addAll(records, rsp.todoRecord);
                }

                // Records are merged before the paging state changes, so the status refresh that
                // requestLoad schedules already sees them.
                if (records.size() > 0) {
                    addRecords(isDone, records);
                }

                // a short page means this list has no more data
                if (records.size() < 30) {
                    // Example: a page of 12 marks this list exhausted. A page of exactly 30 leaves
                    // it open, so the next scroll to the end asks for another page, which may come
                    // back empty and only then close the list.
                    adapter.requestLoad(isDone);
                    adapter.resetLoadState();
                } else {
                    adapter.resetLoadState();
                }
            }
        });
    }

    /**
     * Looked up through the current profile on every call rather than cached.
     */
    public final IToDoService getTodoService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
    }

    /**
     * Both pull layouts allow over-pull and share the same pull-to-create behaviour through
     * bindPullAction.
     */
    public final void setupTopPull() {
        if (topPullLayout != null) {
            topPullLayout.setEnableOverPull(true);
            bindPullAction((TodoPullActionView) topPullLayout.findViewById(ViewIds10.pull_action_view), topPullLayout);
        }
    }

    public final void setupBottomPull() {
        if (bottomPullLayout != null) {
            bottomPullLayout.setEnableOverPull(true);
            bindPullAction((TodoPullActionView) bottomPullLayout.findViewById(ViewIds10.pull_action_view), bottomPullLayout);
        }
    }

    /**
     * Styles the pull view and wires pull-to-create. Pull progress is forwarded to the view. When
     * progress reaches the threshold or changeTrend is positive, the pull is armed with one short
     * vibration; otherwise it is disarmed. Lifting the finger while armed disables the layout and
     * opens the create page, and resetPullLayout in onResume re-enables it.
     */
    public final void bindPullAction(final TodoPullActionView pullView, final WWPullActionLayout pullLayout) {
        if (pullView != null && pullLayout != null) {
            pullView.setArrowStyle(WwUtil.getDrawable(ResourceIds12.icon_pull_create),
                    WwUtil.dip2px(38.0f),
                    Color.parseColor("#a6a6a6"),
                    0,
                    WwUtil.dip2px(90.0f),
                    Color.parseColor("#a6a6a6"),
                    100,
                    WwUtil.dip2px(92.0f),
                    Color.parseColor("#749BC1"),
                    100,
                    WwUtil.dip2px(100.0f),
                    Color.parseColor("#4789D5"),
                    100,
                    WwUtil.dip2px(105.0f),
                    Color.parseColor("#1b85d9"),
                    100);
            pullView.setCircleStyle(WwUtil.getColor(ResourceIds10.pull_circle),
                    WwUtil.dip2px(92.0f),
                    WwUtil.dip2px(10.0f),
                    WwUtil.dip2px(100.0f),
                    88,
                    WwUtil.dip2px(10.0f),
                    WwUtil.dip2px(105.0f),
                    100,
                    WwUtil.dip2px(24.0f));
            pullView.setHintText(Color.parseColor("#6f7173"), WwUtil.dip2px(105.0f), WwUtil.dip2px(13.0f), WwUtil.getString(StringRes9.pull_to_create));
            pullLayout.setOnPullListener(new WeWorkPullRefreshLayout.OnPullListener() {
                @Override
                public void onPullStateChanged(int progress) {
                }

                @Override
                public void onPullProgress(int progress) {
                    if (pullView != null) {
                        pullView.updateProgress(progress);
                    }
                }

                @Override
                public void onRefresh() {
                }
            });
            pullLayout.setActionListener(new WwPullActionView.ActionListener() {
                @Override
                public void onActionProgress(int progress, int thresh, int changeTrend) {
                    if (pullView != null) {
                        pullView.updateProgress(progress);
                    }

                    if (progress >= thresh || changeTrend > 0) {
                        startPullFeedback();
                    } else {
                        isPullPending = false;
                    }
                }

                @Override
                public void onActionTouch(MotionEvent event) {
                    if (event != null && isPullPending && MotionEvent.ACTION_UP == event.getActionMasked()) {
                        // Disabling stops the same layout from reacting again until
                        // resetPullLayout turns it back on.
                        pullLayout.setEnabled(false);
                        openCreatePage();
                    }
                }

                @Override
                public void onStop() {
                }
            });
        }
    }

    /**
     * Vibrates only on the transition into the armed state, so repeated progress events past the
     * threshold do not vibrate again.
     */
    public final void startPullFeedback() {
        if (!isPullPending) {
            VibratorHelper.getInstance().vibrate(30L);
        }
        isPullPending = true;
    }

    /**
     * Opens the create page in to-do mode without prefilled to-do parameters.
     */
    public final void openCreatePage() {
        CalendarCreateActivity_Params createParams = new CalendarCreateActivity_Params();
        createParams.pageMode = "todo_create_page";
        startActivity(CalendarCreateActivity.getStartIntent(getActivity(), createParams));
    }

    /**
     * Chooses what the page shows. With active records, the list view. With only completed
     * records, the list view if they are already shown, or otherwise reason 3 with a link that
     * reveals them. With no records, reason 2 with a plain description. A true isDoneListLoad
     * turns either of the last two cases into reason 4 with a reload link.
     */
    public final void showEmptyState(final boolean isDoneListLoad) {
        emptyView.setDescTextSize(16.0f);
        emptyView.setDescColor(WwUtil.getColor(ResourceIds10.empty_desc_text));
        bottomPullLayout.setVisibility(View.VISIBLE);
        int reason = 2;

        // The do/while(false) is a single pass: returns leave the method, and falling out of the
        // loop moves on to building the empty-state content.
        do {
            if (activeRecords.size() > 0 || doneRecords.size() > 0) {
                if (activeRecords.size() > 0) {
                    bottomPullLayout.setVisibility(View.GONE);
                    topPullLayout.setVisibility(View.VISIBLE);
                    setReorderEnabled(!isEditMode);
                    return;
                } else if (doneRecords.size() > 0) {
                    if (!showIncomplete) {
                        showActiveList();
                        return;
                    } else {
                        reason = 3;
                    }
                }
            }

            if (isDoneListLoad) {
                reason = 4;
            }
        } while (false);

        String linkTitle = null;
        String emptyTitle = null;
        final int reasonId = reason;
        RelativeLayout.LayoutParams linkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, WwUtil.dip2px(24.0f));

        if (reason == 1) {
            emptyTitle = WwUtil.getString(StringRes9.empty_guide_desc);
            linkTitle = WwUtil.getString(StringRes9.empty_guide_link);
            emptyView.setEmptyImage(ResourceIds12.empty_guide);
        } else if (reason == 3) {
            linkTitle = WwUtil.getString(StringRes9.show_completed);
            emptyView.setEmptyImage(ResourceIds12.empty_all_done);
        } else if (reason == 4) {
            linkTitle = WwUtil.getString(StringRes9.reload);
            emptyView.setEmptyImage(ResourceIds12.empty_load_failed);
        } else {
            emptyView.setEmptyImage(WwUtil.getTintedDrawable(ResourceIds12.empty_default, WwUtil.getColor(ResourceIds10.empty_icon_tint)));
            emptyTitle = WwUtil.getString(StringRes9.empty_desc);
        }

        if (emptyTitle != null) {
            emptyView.setDescTextShow(true);
            emptyView.setDescText(emptyTitle);
        } else {
            emptyView.setDescText("");
        }

        if (linkTitle != null) {
            // Link actions: reason 4 reloads from the first page. Any other reason shows the list
            // and flips showIncomplete, which for reason 3 reveals the completed records.
            emptyView.setLinkText(linkTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reasonId == 1) {
                        SS.report(78503084, "guide_page_try", 1);
                        startGuideTry();
                    } else if (reasonId == 4) {
                        reloadList();
                    } else {
                        showActiveList();
                        toggleIncomplete();
                    }
                }
            });
            emptyView.setLinkTextBackground(ResourceIds12.link_button_bg);
            emptyView.setLinkTextPadding(WwUtil.dip2px(26.0f), 0, WwUtil.dip2px(26.0f), 0);
            if (reason == 1) {
                emptyView.setsLinkTextColor(WwUtil.getColor(ResourceIds10.link_text_primary));
            } else {
                emptyView.setsLinkTextColor(WwUtil.getColor(ResourceIds10.link_text_secondary));
            }
        } else {
            emptyView.clearLinkText();
        }

        // The top pull layout is hidden in every empty state; the bottom one, made visible at the
        // start, provides pull-to-create there.
        topPullLayout.setVisibility(View.GONE);
    }

    /**
     * Deletes a self-created record. It is taken out of the lists while its status bits still show
     * which list holds it, because removeRecordFromLists decides by those bits. Only then are bits
     * 1 and 2 cleared and bit 4 set, and the record is sent to the service with operation 9.
     */
    public final void markRecordDeleted(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null) {
            return;
        }
        Logger3.E(TAG, "deleteItem ", Long.valueOf(todoRecord.storeid));
        removeRecordFromLists(todoRecord);
        todoRecord.todoStatus &= ~2;
        todoRecord.todoStatus &= ~1;
        todoRecord.todoStatus |= 4;
        scheduleRefresh();
        sendRecordOperation(9, todoRecord);
    }

    /**
     * Sends the record to the service. Failures are only logged, so the local lists keep the
     * change either way.
     */
    public final void sendRecordOperation(int cmdId, WwTodo.TodoRecord todoRecord) {
        this.getTodoService().OperateTodo(cmdId, todoRecord, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errCode, byte[] rsp) {
                if (errCode != 0) {
                    Logger3.E(TAG, "notiifyTodoRecordStatusChange err", errCode);
                }
            }
        });
    }

    /**
     * Removes a record created by someone else from the lists and reports the current user's
     * follower change. Records without followers are left alone. The op code is 1 while the user's
     * part is open and the record is not done (bit 1), and 16 otherwise.
     */
    public final void removeSelfItem(WwTodo.TodoRecord todoecord) {
        if (todoecord == null || todoecord.followerList == null || todoecord.followerList.followers == null || todoecord.followerList.followers.length < 1) {
            return;
        }
        Logger3.E(TAG, "removeSelfItem ", Long.valueOf(todoecord.storeid));
        removeRecordFromLists(todoecord);

        handler.sendEmptyMessage(UPDATE_STATUS);

        final WwTodo.FollowerUpDateStatusModel model = new WwTodo.FollowerUpDateStatusModel();
        model.creator = todoecord.creator;
        model.storeid = todoecord.storeid;
        if (!isFollowerCompleted(todoecord) && (todoecord.todoStatus & 1) <= 0) {
            model.opStatus = 1;
        } else {
            model.opStatus = 16;
        }
        sendFollowerStatus(model);
    }

    public final void sendFollowerStatus(WwTodo.FollowerUpDateStatusModel model) {
        this.getTodoService().FlollwerOperStatus(model, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errCode, byte[] rsp) {
                if (errCode != 0) {
                    Logger3.E(TAG, "notifyTodoReordFollowerChange err", errCode);
                }
            }
        });
    }

    /**
     * True when the current user's follower status has bit 8 or bit 16 (0x10). False for
     * self-created records and for records the user does not follow.
     */
    public final boolean isFollowerIgnored(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null) {
            return false;
        }

        final WwTodo.Follower follower = findSelfFollower(todoRecord);
        if (follower == null) {
            return false;
        }
        if ((follower.status & 8) > 0
                || (follower.status & 0x10) > 0) {
            return true;
        }

        return false;
    }

    /**
     * True when the current user follows the record and the follower status has bit 4. It is false
     * for self-created records, because findSelfFollower returns null for them.
     */
    public final boolean isFollowerCompleted(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null) {
            return false;
        }

        WwTodo.Follower follower = findSelfFollower(todoRecord);
        if (follower == null) {
            return false;
        }
        return (follower.status & 4) > 0;
    }

    /**
     * Swaps two entries in place. An index at or past the end makes it return without swapping.
     */
    public final void swapRecords(List<WwTodo.TodoRecord> records, int pos1, int pos2) {
        if (pos1 >= records.size() || pos2 >= records.size()) {
            return;
        }
        final WwTodo.TodoRecord tmp = records.get(pos1);
        records.set(pos1, records.get(pos2));
        records.set(pos2, tmp);
    }

    /**
     * Removes the record from activeRecords when bit 2 is set or a notice is pending, and from
     * doneRecords when bit 1 is set or the user's follower part is completed. Each list is tried
     * with remove(Object) first and then by storeid. A record matching both rules is removed from
     * both lists.
     */
    public final void removeRecordFromLists(WwTodo.TodoRecord todoRecord) {
        if ((todoRecord.todoStatus & 2) > 0 || (todoRecord.noticeStatus != null && todoRecord.noticeStatus.status > 0)) {
            if (!activeRecords.remove(todoRecord)) {
                removeFromList(activeRecords, todoRecord);
            }
        }

        if ((todoRecord.todoStatus & 1) > 0 || isFollowerCompleted(todoRecord)) {
            if (!doneRecords.remove(todoRecord)) {
                removeFromList(doneRecords, todoRecord);
            }
        }
    }

    /**
     * Removes the first entry with the same storeid. The break is required: removing inside a
     * for-each loop would make the next iteration throw ConcurrentModificationException.
     */
    public final void removeFromList(ArrayList<WwTodo.TodoRecord> todoRecords, WwTodo.TodoRecord todoRecord) {
        if (todoRecords == null || todoRecords.size() <= 0 || todoRecord == null) {
            return;
        }

        for (WwTodo.TodoRecord record : todoRecords) {
            if (record.storeid == todoRecord.storeid) {
                todoRecords.remove(record);
                break;
            }
        }
    }

    /**
     * Finds the current user's follower entry. Returns null when the current user created the
     * record or is not listed as a follower.
     */
    public final WwTodo.Follower findSelfFollower(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null) {
            return null;
        }

        final boolean isSelf = isSelfCreator(todoRecord.creator);

        if (!isSelf) {
            long vid = MK.service(IAccount.class).getCurrentVid();
            if (todoRecord.followerList != null && todoRecord.followerList.followers != null && todoRecord.followerList.followers.length > 0) {
                for (WwTodo.Follower follower : todoRecord.followerList.followers) {
                    if (follower.vid == vid) {
                        return follower;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Flips completion for the row at pos and moves the record. Self-created: bit 1 becomes bit 2
     * (reopen, to the top of the active list) or bit 2 becomes bit 1 (to the top of the done
     * list), then operation 9 is sent. Someone else's: done or deleted records are returned
     * untouched. Otherwise follower status 4 becomes 2, or 2 becomes 4, and is reported. The
     * notice is cleared in both cases.
     */
    public final WwTodo.TodoRecord toggleComplete(int pos) {
        final WwTodo.TodoRecord todoRecord = findRecordAt(pos);
        if (todoRecord == null) {
            return null;
        }

        boolean shouldMoveTop = false;
        boolean isSelf = isSelfCreator(todoRecord.creator);

        if (isSelf) {
            int todoStatus = todoRecord.todoStatus;
            if ((todoStatus & 1) > 0) {
                todoRecord.todoStatus = (todoStatus & ~1) | 2;
                shouldMoveTop = true;
            } else if ((todoStatus & 2) > 0) {
                todoRecord.todoStatus = (todoStatus & ~2) | 1;
            }
            sendRecordOperation(9, todoRecord);
            todoRecord.noticeStatus = new WwTodo.TodoNoticeStatus();
        } else {
            if ((todoRecord.todoStatus & 1) > 0) {
                return todoRecord;
            }

            if ((todoRecord.todoStatus & 4) > 0) {
                return todoRecord;
            }

            final WwTodo.Follower follower = findSelfFollower(todoRecord);
            if (follower != null) {
                int status = 2;
                if ((follower.status & 4) > 0) {
                    follower.status = 2;
                    shouldMoveTop = true;
                } else if ((follower.status & 2) > 0) {
                    SS.report(78503084, "excutor_mark_completed", 1);
                    follower.status = 4;
                    status = 4;
                } else {
                    // A follower status with neither bit is reported with op 0 and left unchanged.
                    status = 0;
                }

                WwTodo.FollowerUpDateStatusModel model = new WwTodo.FollowerUpDateStatusModel();
                model.creator = todoRecord.creator;
                model.storeid = todoRecord.storeid;
                model.opStatus = status;
                sendFollowerStatus(model);
                todoRecord.noticeStatus = new WwTodo.TodoNoticeStatus();
            }
        }

        // Moving to the active list clears isDoneLoaded, and moving to the done list clears
        // isActiveLoaded. Afterwards, an empty doneRecords sets isActiveLoaded and an empty
        // activeRecords sets isDoneLoaded.
        if (shouldMoveTop) {
            activeRecords.remove(todoRecord);
            doneRecords.remove(todoRecord);
            activeRecords.add(0, todoRecord);
            isDoneLoaded = false;
        } else {
            activeRecords.remove(todoRecord);
            doneRecords.remove(todoRecord);
            doneRecords.add(0, todoRecord);
            isActiveLoaded = false;
        }

        if (doneRecords.size() <= 0) {
            isActiveLoaded = true;
        }

        if (activeRecords.size() <= 0) {
            isDoneLoaded = true;
        }

        // The lists have already changed; the title, empty state and more button follow through
        // UPDATE_STATUS 600 ms later.
        handler.sendEmptyMessageDelayed(UPDATE_STATUS, 600);

        return todoRecord;
    }

    /**
     * Edit-mode delete. Self-created records go through markRecordDeleted and all others through
     * removeSelfItem. The record is returned for the icon update, or null when the position holds
     * none.
     */
    public final WwTodo.TodoRecord deleteRecordAt(int pos) {
        final WwTodo.TodoRecord todoRecord = findRecordAt(pos);
        if (todoRecord == null) {
            return todoRecord;
        }
        boolean isSelf = isSelfCreator(todoRecord.creator);
        if (isSelf) {
            markRecordDeleted(todoRecord);
        } else {
            removeSelfItem(todoRecord);
        }
        return todoRecord;
    }

    /**
     * Drops the records from the lists and their storeids from storeIdSet, so the same records
     * count as new if they arrive again.
     */
    public final void removeRecords(ArrayList<WwTodo.TodoRecord> records) {
        if (records != null && records.size() > 0) {
            for (WwTodo.TodoRecord todoRecord : records) {
                removeRecordFromLists(todoRecord);
                storeIdSet.remove(todoRecord.storeid);
            }
        }
    }

    /**
     * Copies the incoming fields onto the cached instance with the same storeid instead of
     * replacing it, so the lists and any bound row keep the same object. Records whose storeid is
     * unknown, or that are not found in either list, are skipped. The notice's vid array is copied
     * element by element. Returns true if any record was updated.
     */
    public final boolean updateRecordsInPlace(ArrayList<WwTodo.TodoRecord> records) {
        boolean update = false;
        if (records != null && records.size() > 0) {
            for (WwTodo.TodoRecord todoRecord : records) {
                if (!storeIdSet.contains(todoRecord.storeid)) {
                    continue;
                }
                final WwTodo.TodoRecord current = findRecordById(todoRecord.storeid);
                if (current == null) {
                    continue;
                }
                if (todoRecord.noticeStatus != null) {
                    current.noticeStatus = new WwTodo.TodoNoticeStatus();
                    current.noticeStatus.status = todoRecord.noticeStatus.status;
                    if (todoRecord.noticeStatus == null) {
                        current.noticeStatus = null;
                    } else if (todoRecord.noticeStatus.vid == null) {
                        current.noticeStatus.vid = null;
                    } else {
                        current.noticeStatus.vid = new long[todoRecord.noticeStatus.vid.length];
                        if (todoRecord.noticeStatus.vid.length > 0) {
                            for (int i = 0; i < todoRecord.noticeStatus.vid.length; ++i) {
                                current.noticeStatus.vid[i] = todoRecord.noticeStatus.vid[i];
                            }
                        }
                    }
                }

                current.todoStatus = todoRecord.todoStatus;
                current.order = todoRecord.order;
                current.content = todoRecord.content;
                current.followerList = todoRecord.followerList;
                current.completed = todoRecord.completed;
                current.remindTimeStamp = todoRecord.remindTimeStamp;
                current.remindStatus = todoRecord.remindStatus;
                current.remindArrived = todoRecord.remindArrived;
                current.docShareInfo = todoRecord.docShareInfo;
                cacheRemindRecord(current);
                update = true;
            }
        }
        return update;
    }

    /**
     * Linear search of the active list, then the done list. Negative ids return null.
     */
    public final WwTodo.TodoRecord findRecordById(long storeId) {
        if (storeId < 0) {
            return null;
        }
        final ArrayList<WwTodo.TodoRecord> tmpList = new ArrayList<>();
        tmpList.addAll(activeRecords);
        tmpList.addAll(doneRecords);
        for (WwTodo.TodoRecord todoRecord : tmpList) {
            if (todoRecord.storeid == storeId) {
                return todoRecord;
            }
        }
        return null;
    }

    /**
     * Puts a new record at the top. If the user's part is already completed it goes into
     * doneRecords; otherwise it goes into activeRecords, followed by a redraw and a scroll to the
     * first row. Known storeids are ignored.
     */
    public final void insertRecordAtTop(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null || storeIdSet.contains(todoRecord.storeid)) {
            return;
        }

        fetchFollowerUsers(todoRecord);
        storeIdSet.add(todoRecord.storeid);
        if (isFollowerCompleted(todoRecord)) {
            doneRecords.add(0, todoRecord);
        } else {
            activeRecords.add(0, todoRecord);
            scheduleRefresh();
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Handles records added by the service. A lone record with bit 2 takes the insertRecordAtTop
     * path and returns immediately. Otherwise each record is routed to an active or a done batch,
     * known storeids are skipped, and each batch goes through addRecords.
     */
    @Override
    public void OnAddTodoRecords(byte[] data) {
        if (data == null) {
            return;
        }

        WwTodo.TodoRecordList rsp;
        try {
            rsp = WwTodo.TodoRecordList.parseFrom(data);
        } catch (Throwable th) {
            Logger3.E(TAG, "OnAddTodoRecords err", th.getMessage());
            return;
        }

        if (rsp != null && rsp.todoRecord != null && rsp.todoRecord.length > 0) {
            final ArrayList<WwTodo.TodoRecord> activeAdded = new ArrayList<>();
            final ArrayList<WwTodo.TodoRecord> doneAdded = new ArrayList<>();
            for (WwTodo.TodoRecord todoRecord : rsp.todoRecord) {
                if ((todoRecord.todoStatus & 2) > 0 && rsp.todoRecord.length == 1) {
                    insertRecordAtTop(todoRecord);
                    return;
                }

                // records that are not new and have no pending notice go to the done list
                if ((todoRecord.todoStatus & 2) <= 0 || isFollowerCompleted(todoRecord)) {
                    if ((todoRecord.todoStatus & 1) <= 0 || todoRecord.noticeStatus == null || todoRecord.noticeStatus.status <= 0) {
                        // Example routes: bit 1 set, no notice and an unknown id goes to done.
                        // Neither bit 1 nor bit 2 is skipped. Bit 2 with a completed follower part
                        // and no notice goes to done. Bit 2 without a completed part, or bit 1
                        // with a pending notice, falls through to the active batch.
                        if (((todoRecord.todoStatus & 1) <= 0 && ((todoRecord.todoStatus & 2) <= 0 || !isFollowerCompleted(todoRecord)))
                                || storeIdSet.contains(todoRecord.storeid)) {
                            continue;
                        }
                        doneAdded.add(todoRecord);
                        continue;
                    }
                }

                Logger3.E(TAG, "OnAddTodoRecords", todoRecord.todoStatus,
                        todoRecord.noticeStatus == null ? "noNotice" : Integer.valueOf(todoRecord.noticeStatus.status));
                if (!storeIdSet.contains(todoRecord.storeid)) {
                    activeAdded.add(todoRecord);
                }
            }

            if (activeAdded.size() > 0) {
                addRecords(false, activeAdded);
            }

            if (doneAdded.size() > 0) {
                addRecords(true, doneAdded);
            }
        }

        // A visible bottom pull layout means an empty state is on screen; once records exist, the
        // empty state is re-evaluated.
        if ((activeRecords.size() > 0 || doneRecords.size() > 0) && bottomPullLayout.getVisibility() == View.VISIBLE) {
            updateEmptyState(false);
        }
        updateTopBarCount();
    }

    /**
     * Handles deletions for known storeids only. A record with a pending notice is updated in
     * place and kept; every other one is removed together with its storeid.
     */
    @Override
    public void OnDeleteTodoRecords(byte[] data) {
        if (data == null) {
            return;
        }

        WwTodo.TodoRecordList rsp;
        try {
            rsp = WwTodo.TodoRecordList.parseFrom(data);
        } catch (Throwable th) {
            Logger3.E(TAG, "OnAddTodoRecords err", th.getMessage());
            return;
        }

        if (rsp != null && rsp.todoRecord != null && rsp.todoRecord.length > 0) {
            final ArrayList<WwTodo.TodoRecord> removed = new ArrayList<>();
            final ArrayList<WwTodo.TodoRecord> updated = new ArrayList<>();
            for (WwTodo.TodoRecord todoRecord : rsp.todoRecord) {
                if (storeIdSet.contains(todoRecord.storeid)) {
                    if (todoRecord.noticeStatus != null && todoRecord.noticeStatus.status > 0) {
                        Logger3.E(TAG, "OnDeleteTodoRecords update notice", todoRecord.noticeStatus.status);
                        updated.add(todoRecord);
                        continue;
                    }
                    Logger3.E(TAG, "OnDeleteTodoRecords remove ", todoRecord.todoStatus);
                    removed.add(todoRecord);
                }
            }

            if (removed.size() > 0) {
                removeRecords(removed);
            }

            if (updated.size() > 0) {
                updateRecordsInPlace(updated);
            }
            // Posted whenever the response has records, even if none of them matched.
            handler.sendEmptyMessage(UPDATE_STATUS);
        }
    }

    /**
     * Reloads from the first page. initLists keeps the current contents and storeIdSet, so records
     * already held are not added twice.
     */
    @Override
    public void OnReloadRecords() {
        Logger3.E(TAG, "GetTodoList OnReloadRecords");
        reloadList();
    }

    /**
     * Known storeids are updated in place and their users fetched. Unknown ones are added to the
     * active list only when they carry a positive notice; the rest are ignored. Both lists are
     * re-sorted only after an in-place update, because order may have changed; addRecords sorts on
     * its own.
     */
    @Override
    public void OnUpdateTodoRecords(byte[] data) {
        if (data == null) {
            return;
        }

        WwTodo.TodoRecordList rsp;
        try {
            rsp = WwTodo.TodoRecordList.parseFrom(data);
        } catch (Throwable th) {
            Logger3.E(TAG, "OnAddTodoRecords err", th.getMessage());
            return;
        }

        if (rsp == null) {
            return;
        }

        final ArrayList<WwTodo.TodoRecord> updated = new ArrayList<>();
        final ArrayList<WwTodo.TodoRecord> added = new ArrayList<>();
        for (WwTodo.TodoRecord todoRecord : rsp.todoRecord) {
            if (!storeIdSet.contains(todoRecord.storeid)) {
                if (todoRecord.noticeStatus != null && todoRecord.noticeStatus.status > 0) {
                    Logger3.E(TAG, "OnUpdateTodoRecords add notice", todoRecord.noticeStatus.status);
                    added.add(todoRecord);
                }
            } else {
                Logger3.E(TAG, "OnUpdateTodoRecords update", todoRecord.todoStatus);
                updated.add(todoRecord);
                fetchFollowerUsers(todoRecord);
            }
        }

        boolean changed = updateRecordsInPlace(updated);
        if (added.size() > 0) {
            addRecords(false, added);
        }

        if (changed) {
            sortByOrder(doneRecords);
            sortByOrder(activeRecords);
            handler.sendEmptyMessage(UPDATE_STATUS);
        }
    }

    /**
     * For the modify-right topic, a byte payload with exactly one record updates that record in
     * place and fetches its users; other payloads are dropped. Other topics go to the superclass.
     */
    @Override
    public void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data) {
        if (StringUtils3.isEqual(topic, "topic_todo_content_modify_right")) {
            if (data instanceof byte[]) {
                WwTodo.TodoRecordList rsp;
                try {
                    rsp = WwTodo.TodoRecordList.parseFrom((byte[]) data);
                } catch (Throwable th) {
                    Logger3.E(TAG, "OnAddTodoRecords err", th.getMessage());
                    return;
                }

                if (rsp != null && rsp.todoRecord != null && rsp.todoRecord.length == 1) {
                    final ArrayList<WwTodo.TodoRecord> records = new ArrayList<>();
                    records.add(rsp.todoRecord[0]);
                    updateRecordsInPlace(records);
                    fetchFollowerUsers(rsp.todoRecord[0]);
                    handler.sendEmptyMessage(UPDATE_STATUS);
                }
            }
            return;
        }
        super.onTPFEvent(topic, arg1, arg2, arg3, data);
    }

    /**
     * Marking highlights read goes through the handler, so it runs after the work already queued
     * on the main thread.
     */
    @Override
    public void onStart() {
        super.onStart();
        handler.sendEmptyMessage(MARK_HIGHT_LIGHT_READ);
    }

    /**
     * Shown and hidden swap where the stored color is applied: through StatusBarUtil while the
     * panel is shown, through adjustSystemStatusBar while it is hidden.
     */
    @Override
    public void onPanelShown() {
        adjustSystemStatusBar(null, 0, null);
        StatusBarUtil.applyStatusBarColor(getActivity(), statusBarColor);
    }

    @Override
    public void onPanelHidden() {
        adjustSystemStatusBar(null, statusBarColor, null);
        StatusBarUtil.restoreStatusBar(getActivity());
    }

    @Override
    public void onCloseFromPanel() {
        skipExitAnimation = true;
    }

    /**
     * A page opened from the panel slides out; after onCloseFromPanel no animation plays; other
     * entries keep the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        if (!skipExitAnimation) {
            if (isFromPanel()) {
                overridePendingTransition(AnimRes2.stay, AnimRes2.exit);
            }
        } else {
            overridePendingTransition(AnimRes2.stay, AnimRes2.stay);
        }
    }

    /**
     * Observer and subscription start here and are undone in onDestroy; the two must stay paired
     * or callbacks reach a destroyed fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTodoService().addObserver(this);
        WwUtil.getTpfService().subscribe(this, modifyRightTopics);
    }

    /**
     * Before unregistering, marks highlights read and reports every cached reminder as operated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getTodoService().MarkHighLightRead();
        markRemindOperated();
        getTodoService().removeObserver(this);
        WwUtil.getTpfService().unsubscribe(modifyRightTopics, this);
    }

    /**
     * Publishes event 22 on the message event topic once the list has been set up.
     */
    public final void reportPageEnter() {
        WwUtil.getTpfService().publish("wework.msg.event", 22, 0, 0, null);
    }

    /**
     * Reports the choice and publishes event 19; the setting itself is not stored in this
     * fragment.
     */
    public final void onTopBarToggle(boolean bTop) {
        if (bTop) {
            SS.report(78503084, "set_top_bar", 1);
        } else {
            SS.report(78503084, "set_not_top_bar", 1);
        }
        WwUtil.getTpfService().publish("wework.msg.event", 19, 0, 0, null);
    }

    /**
     * Reads fromType from the launch intent's parcelable extra. A missing extra leaves it at 0.
     */
    public void readIntentParam() {
        TodoListFragment_ToDoListParam param = (TodoListFragment_ToDoListParam) getActivity().getIntent().getParcelableExtra("todo_list_key");
        if (param != null) {
            try {
                fromType = param.fromType;
            } catch (Throwable th) {
                Logger3.E(TAG, th);
            }
        }
    }

    /**
     * readIntentParam must run before isFromPanel, because the check needs fromType.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        rootView = inflater.inflate(ResourceIds17.todo_list_fragment, null);

        readIntentParam();
        if (isFromPanel()) {
            overridePendingTransition(AnimRes2.enter, AnimRes2.stay);
        }
        rootView.setBackgroundResource(ResourceIds10.page_bg);
        return rootView;
    }

    /**
     * Order matters. setupRecyclerView creates the adapter that initRecyclerAdapter and reloadList
     * rely on, and initLists inside reloadList resets that adapter's flags. Both pull layouts
     * start hidden; the first status update reveals the right one.
     */
    @Override
    public void initView() {
        super.initView();
        setupTopBar();
        setupRecyclerView();
        initRecyclerAdapter();
        setupTopPull();
        setupBottomPull();
        reloadList();

        topPullLayout.setVisibility(View.GONE);
        bottomPullLayout.setVisibility(View.GONE);
        reportPageEnter();
    }

    /**
     * Clears all notices in the service and publishes event 20 when the page leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        getTodoService().clearAllNotice();
        WwUtil.getTpfService().publish("wework.msg.event", 20, 0, 0, null);
    }

    /**
     * The status refresh is coalesced and delayed 200 ms, and alarmCount is refetched for the
     * menu. The pull layouts are reset 100 ms later, so one left disabled by pull-to-create works
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.removeMessages(UPDATE_STATUS);
        handler.sendEmptyMessageDelayed(UPDATE_STATUS, 200);
        fetchAlarmCount();
        MessageManager.getInstance().checkAndInjectCloseButtonWithTopBar_ToolPanel(getActivity(), topBar);
        MessageManager.getInstance().recordDrawerActivityReportId(10050L, getActivity() != null ? getActivity().getTaskId() : 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetPullLayout(topPullLayout);
                resetPullLayout(bottomPullLayout);
            }
        }, 100);
    }

    /**
     * Only visible layouts are reset. Their enabled state follows edit mode, and any armed pull is
     * cleared.
     */
    public final void resetPullLayout(WWPullActionLayout pullLayout) {
        if (pullLayout == null) {
            return;
        }
        if (pullLayout.getVisibility() == View.VISIBLE) {
            pullLayout.reset();
            pullLayout.setEnabled(!isEditMode);
            isPullPending = false;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case REFRESH:
                adapter.notifyDataSetChanged();
                break;
            // Full status pass: title count, empty state or list, more button, then the view
            // refresh.
            case UPDATE_STATUS:
                updateTopBarCount();
                updateEmptyState(false);
                updateRightButton();
                refreshView();
                break;
            // Marks both lists loaded; the second call sees both flags set and re-evaluates the
            // empty state.
            case RELOADDATA:
                adapter.resetLoadState();
                checkFetchState(true, true);
                checkFetchState(true, false);
                break;
            case VISIBLE_ITEM_TOP:
                scrollListDown();
                break;
            case MARK_HIGHT_LIGHT_READ:
                getTodoService().MarkHighLightRead();
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Sets the loaded flag for one list and, once both flags are set, re-evaluates the empty
     * state. Calls with bLoadMore false do nothing.
     */
    public final void checkFetchState(boolean bLoadMore, boolean bUnfinish) {
        if (!bLoadMore) {
            return;
        }

        if (bUnfinish) {
            isActiveLoaded = true;
            handler.removeMessages(UPDATE_STATUS);
            handler.sendEmptyMessage(UPDATE_STATUS);
        } else {
            isDoneLoaded = true;
        }

        if (isActiveLoaded && isDoneLoaded) {
            showEmptyState(false);
            handler.removeMessages(UPDATE_STATUS);
            handler.sendEmptyMessage(UPDATE_STATUS);
        }
    }

    /**
     * Flips showIncomplete and redraws. When completed records become visible and the list is not
     * at its top, it scrolls 50 dp down 100 ms later.
     */
    public final void toggleIncomplete() {
        showIncomplete = !showIncomplete;
        if (!showIncomplete) {
            SS.report(78503084, "show_imcomplete_todo", 1);
        }

        handler.sendEmptyMessage(UPDATE_STATUS);
        try {
            if (!showIncomplete && recyclerView.canScrollVertically(-1)) {
                handler.sendEmptyMessageDelayed(VISIBLE_ITEM_TOP, 100);
            }
        } catch (Throwable th) {
        }
    }

    public final void scrollListDown() {
        try {
            int scroll = WwUtil.dip2px(50.0f);
            recyclerView.scrollBy(0, scroll);
        } catch (Throwable th) {
            Logger3.E(TAG, "bindToHideFinishOrShow scroll err", th.getMessage());
        }
    }

    /**
     * In edit mode, back only leaves edit mode; otherwise it closes the page.
     */
    @Override
    public void onBackClick() {
        if (!isEditMode) {
            isFromSidebar();
            finish();
        } else {
            exitEditMode();
        }
    }

    /**
     * Enters edit mode: back becomes cancel, the more and add buttons are set to -1, rows redraw
     * with delete icons, and resetPullLayout disables both pull layouts because isEditMode is now
     * true.
     */
    public final void enterEditMode(int touchPos) {
        isEditMode = true;

        topBar.setButton(1, ResourceIds12.icon_edit_cancel, 0);
        topBar.setButton(16, -1, 0);
        topBar.setButton(8, -1, 0);

        setReorderEnabled(false);
        scheduleRefresh();
        resetPullLayout(topPullLayout);
        resetPullLayout(bottomPullLayout);
    }

    /**
     * Reverses enterEditMode. Back shows close for bar entries, the more button returns if
     * ensureMoreMenu has items, and alarmCount is refetched.
     */
    public final void exitEditMode() {
        isEditMode = false;

        topBar.setButton(8, ResourceIds12.icon_add, 0);
        topBar.setButton(1, isFromBar() ? ResourceIds12.icon_close : ResourceIds12.icon_back, 0);
        updateRightButton();

        setReorderEnabled(true);
        scheduleRefresh();
        fetchAlarmCount();
        resetPullLayout(topPullLayout);
        resetPullLayout(bottomPullLayout);
    }

    /**
     * The listener pages from the last record of the requested list. An empty list starts from
     * zeros, the same cursor as the first page.
     */
    public final void setupLoadMore() {
        adapter = createAdapter(recyclerView);

        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(boolean isDone) {
                long orderTimestamp = 0L;
                long storeId = 0L;
                final ArrayList<WwTodo.TodoRecord> loadList = isDone ? doneRecords : activeRecords;
                if (loadList.size() > 0) {
                    final WwTodo.TodoRecord record = loadList.get(loadList.size() - 1);
                    orderTimestamp = record.order;
                    storeId = record.storeid;
                }
                requestTodoList(isDone, orderTimestamp, storeId, true);
            }
        });
    }

    /**
     * Overridable factory for the adapter.
     */
    public TodoListAdapter createAdapter(RecyclerView view) {
        return new TodoListAdapter(view);
    }

    /**
     * Caches the reminders of the given records, then reports every cached reminder as operated,
     * not only these.
     */
    public final void cacheRemindRecords(ArrayList<WwTodo.TodoRecord> records) {
        if (records == null || records.size() <= 0) {
            return;
        }

        for (WwTodo.TodoRecord todoRecord : records) {
            cacheRemindRecord(todoRecord);
        }

        markRemindOperated();
    }

    /**
     * Caches a record whose reminder has arrived (remindArrived 1) and is not operated
     * (remindOperated 0). A later copy with the same storeid replaces the earlier one.
     */
    public final void cacheRemindRecord(WwTodo.TodoRecord todoRecord) {
        if (todoRecord == null || remindRecords == null) {
            return;
        }
        if (todoRecord.remindArrived == 1 && todoRecord.remindOperated == 0) {
            remindRecords.put(todoRecord.storeid, todoRecord);
        }
    }

    /**
     * For each cached reminder, sends operation 129 with a minimal record carrying only storeid
     * and remindOperated 1. Entries stay in the map, so later calls send them again.
     */
    public final void markRemindOperated() {
        if (remindRecords == null) {
            return;
        }
        final Collection<WwTodo.TodoRecord> tmpCol = remindRecords.values();
        for (WwTodo.TodoRecord tempRecord : tmpCol) {
            final WwTodo.TodoRecord todoRecord = new WwTodo.TodoRecord();
            todoRecord.storeid = tempRecord.storeid;
            todoRecord.remindOperated = 1;
            getTodoService().OperateTodo(129, todoRecord, new IToDoRecordListCallback() {
                @Override
                public void onResult(int errCode, byte[] rsp) {
                    if (errCode != 0) {
                        Logger3.E(TAG, "markTodoRemindOperated err", errCode);
                    }
                }
            });
        }
    }

    public final void initRecyclerAdapter() {
        touchCallback = new TodoItemTouchCallback();
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Fetches the alarm count asynchronously; the more menu reads it the next time it is built.
     */
    public final void fetchAlarmCount() {
        getTodoService().GetTodoAlarmCount(new ICommonCallback() {
            @Override
            public void call(int errCode, long param1, long param2, byte[] rsp) {
                if (errCode != 0) {
                    Logger3.E(TAG, "prepareAlarmCount ", errCode);
                }
                TodoListFragment.this.alarmCount = (int) param1;
            }
        });
    }

    /**
     * A record is self-created when its creator vid equals the logged-in user's vid.
     */
    public final boolean isSelfCreator(long vid) {
        return MK.service(IAccount.class).getCurrentVid() == vid;
    }

    /**
     * Resets the flags, then asks the service for a re-sorted first page of 30 records (1 for
     * create time, 0 for remind time) that replaces the active list. A separate call asks the
     * service to persist the new order. The two calls are not ordered against each other.
     */
    public final void sortTodoList(boolean byRemindTime) {
        final WwTodo.UpDateOrderModel model = new WwTodo.UpDateOrderModel();
        if (byRemindTime) {
            model.bReupdateByRemindTime = true;
        } else {
            model.bReupdateByCreateTime = true;
        }

        IToDoService todoService = getTodoService();
        initLists();
        todoService.GetTempSortedTodoList(!byRemindTime ? 1 : 0, 30, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                if (errCode != 0) {
                    Logger3.E(TAG, "GetTodoList notfinished", 0, 0, 30);
                    updateEmptyState(true);
                    return;
                }

                WwTodo.TodoRecordList rsp = null;
                try {
                    rsp = WwTodo.TodoRecordList.parseFrom(data);
                } catch (Throwable th) {
                    Logger3.E(TAG, "GetTodoList parse err", th.getMessage());
                }

                if (rsp == null) {
                    return;
                }

                if (rsp != null && rsp.todoRecord != null && rsp.todoRecord.length > 0) {
                    replaceActiveRecords(rsp);
                }
            }
        });

        todoService.UpdateTodoOrder(model, new ICommonCallback() {
            @Override
            public void call(int errCode, long param1, long param2, byte[] data) {
                if (errCode != 0) {
                    Logger3.E(TAG, "onMenuSortList err", errCode);
                }
            }
        });
    }

    /**
     * Reports a moved record with its new neighbours' order and storeid. A missing neighbour is
     * sent as zeros.
     */
    public final void updateTodoOrder(WwTodo.TodoRecord todoRecord, WwTodo.TodoRecord prevRecord, WwTodo.TodoRecord nextRecord) {
        WwTodo.UpDateOrderModel model = new WwTodo.UpDateOrderModel();
        model.prevOrder = prevRecord == null ? 0L : prevRecord.order;
        model.prevStoreid = prevRecord == null ? 0L : prevRecord.storeid;
        model.nextOrder = nextRecord == null ? 0L : nextRecord.order;
        model.nextStoreid = nextRecord == null ? 0L : nextRecord.storeid;
        model.storeid = todoRecord.storeid;
        getTodoService().UpdateTodoOrder(model, new ICommonCallback() {
            @Override
            public void call(int errCode, long param1, long param2, byte[] rsp) {
                if (errCode != 0) {
                    Logger3.E(TAG, "UpdateTodoOrder err", errCode);
                }
            }
        });
    }

    /**
     * The unchecked cast lets callers assign the view without writing a cast; a wrong type fails
     * with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findChildView(View v, int viewId) {
        return (T) v.findViewById(viewId);
    }

    /**
     * Shows the spinner unless the adapter reports loading complete; the text is hidden in both
     * cases.
     */
    public final void setupLoadMoreItem(RecyclerView.ViewHolder vh) {
        if (!(vh instanceof LoadMoreViewHolder)) {
            return;
        }
        LoadMoreViewHolder loadmore = (LoadMoreViewHolder) vh;
        if (adapter.isLoadComplete) {
            loadmore.loadMoreView.setProgress(false, -1);
            loadmore.loadMoreView.setTextVisible(false);
        } else {
            loadmore.loadMoreView.setProgress(true, -1);
            loadmore.loadMoreView.setTextVisible(false);
        }
    }

    /**
     * With completed records shown, the header offers to hide them and shows the collapse arrow.
     * Otherwise it offers to show them.
     */
    public final void setupTodoHeaderItem(RecyclerView.ViewHolder vh) {
        if (!(vh instanceof HeaderViewHolder)) {
            return;
        }
        HeaderViewHolder headerHolder = (HeaderViewHolder) vh;

        if (!showIncomplete) {
            headerHolder.titleText.setTextColor(WwUtil.getColor(ResourceIds10.link_text_primary));
            headerHolder.titleText.setText(WwUtil.getString(StringRes9.hide_completed));
            headerHolder.arrowImage.setImageDrawable(WwUtil.getDrawable(ResourceIds12.arrow_collapse));
        } else {
            headerHolder.titleText.setTextColor(WwUtil.getColor(ResourceIds10.link_text_secondary));
            headerHolder.titleText.setText(WwUtil.getString(StringRes9.show_completed));
            headerHolder.arrowImage.setImageDrawable(WwUtil.getDrawable(ResourceIds12.arrow_expand));
        }
    }

    /**
     * Nothing in either list passes isDoneMissing on to showEmptyState. Only completed records
     * show the empty state without the reload variant. Any active record shows the list.
     */
    public void updateEmptyState(boolean isDoneMissing) {
        if (activeRecords.size() <= 0 && doneRecords.size() <= 0) {
            showEmptyState(isDoneMissing);
        } else if (activeRecords.size() <= 0 && doneRecords.size() > 0) {
            showEmptyState(false);
        } else {
            showActiveList();
        }
    }

    /**
     * Binds one record row. Visibility and colours are reset first, because holders are recycled
     * and a notice may have recoloured a line. A pending notice is shown unless the record is
     * self-created and done.
     */
    public final void setupTodoRecordItem(final RecyclerView.ViewHolder vh, final int pos) {
        if (!(vh instanceof TodoRecordViewHolder)) {
            return;
        }

        final TodoRecordViewHolder holder = (TodoRecordViewHolder) vh;
        final WwTodo.TodoRecord todoecord = findRecordAt(pos);
        if (holder == null || todoecord == null) {
            return;
        }

        setupRecordIconAt(holder, pos);
        holder.creatorText.setVisibility(View.GONE);
        holder.followerText.setVisibility(View.GONE);
        holder.remindText.setVisibility(View.GONE);
        holder.creatorText.setTextColor(holder.creatorTextColors);
        holder.followerText.setTextColor(holder.followerTextColors);

        // A row whose creator is not positive gets no creator, follower or remind line.
        if (todoecord.creator > 0) {
            final Pair<String, String> pair = userInfoMap.get(todoecord.creator);
            final String creatorName = WwUtil.formatString(StringRes9.creator_name, (pair != null) ? pair.first : "");
            final CharSequence bottomContent = buildFollowerSummary(todoecord.followerList);
            boolean bDocSponser = todoecord.fromInfo != null && todoecord.fromInfo.msgType == 2;

            if (todoecord.noticeStatus != null && todoecord.noticeStatus.status > 0
                    && ((todoecord.todoStatus & 1) <= 0 || !isSelfCreator(todoecord.creator))) {
                String followerNote = buildFollowerNote(todoecord.followerList);
                Pair<Integer, String> result = buildNoticeText(todoecord.noticeStatus.status,
                        todoecord.noticeStatus,
                        pair != null ? pair.first : "",
                        followerNote,
                        bDocSponser);

                // Placement 0 or 1 puts the creator name or the notice on top, with the follower
                // line below. Placement 2 puts the notice on the follower line, and shows the
                // creator name on top only when a follower line exists.
                int showType = result.first;

                if (showType == 0) {
                    holder.creatorText.setVisibility(View.VISIBLE);
                    holder.creatorText.setText(creatorName);

                    if (bottomContent != null && bottomContent.length() > 0) {
                        holder.followerText.setVisibility(View.VISIBLE);
                        holder.followerText.setText(bottomContent);
                    }
                } else if (showType == 1) {
                    holder.creatorText.setVisibility(View.VISIBLE);
                    holder.creatorText.setText(result.second);
                    holder.creatorText.setTextColor(WwUtil.getColor(ResourceIds10.notice_text));

                    if (bottomContent != null && bottomContent.length() > 0) {
                        holder.followerText.setVisibility(View.VISIBLE);
                        holder.followerText.setText(bottomContent);
                    }
                } else if (showType == 2) {
                    holder.followerText.setVisibility(View.VISIBLE);
                    holder.followerText.setText(result.second);
                    holder.followerText.setTextColor(WwUtil.getColor(ResourceIds10.notice_text));

                    if (bottomContent != null && bottomContent.length() > 0) {
                        holder.creatorText.setVisibility(View.VISIBLE);
                        holder.creatorText.setText(creatorName);
                    }
                } else if (showType == 3) {
                    holder.creatorText.setVisibility(View.VISIBLE);
                    holder.creatorText.setText(result.second);
                    holder.creatorText.setTextColor(WwUtil.getColor(ResourceIds10.notice_text));
                }
            } else {
                // Without a notice, the creator line appears only for records created by someone
                // else.
                if (!isSelfCreator(todoecord.creator)) {
                    holder.creatorText.setVisibility(View.VISIBLE);
                    holder.creatorText.setText(creatorName);
                }

                if (bottomContent != null && bottomContent.length() > 0) {
                    holder.followerText.setVisibility(View.VISIBLE);
                    holder.followerText.setText(bottomContent);
                }
            }

            int time = todoecord.remindTimeStamp;
            if (time > 0) {
                // remindTimeStamp is in seconds. Multiplying by 1000L widens it to a long in
                // milliseconds before formatting, so the product cannot overflow an int.
                final String timestampStr = DateUtil2.formatChatTime(time * 1000L, false, true, true, false);
                final String timeTip = WwUtil.formatString(StringRes9.remind_time, timestampStr);
                holder.remindText.setVisibility(View.VISIBLE);
                holder.remindText.setText(timeTip);
            }
        }

        // For document records (msgType 2), the sponsor's name is looked up asynchronously. When
        // it arrives it replaces the creator line, if the captured holder still shows that record. A failure
        // to parse extraBuf is logged and skips the lookup.
        if (todoecord.fromInfo != null && todoecord.fromInfo.msgType == 2 && todoecord.fromInfo.sponsorVid > 0) {
            try {
                WwTodo.TodoDocInfo docInfo = WwTodo.TodoDocInfo.parseFrom(todoecord.extraBuf);
                long vids[] = {todoecord.fromInfo.sponsorVid};
                UserManagerProvider.getUserManager().getUserByIdWithScene(vids, new UserSceneType(25, StringUtil3.asString(docInfo.docId)), new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errCode, User[] users) {
                        if (users == null || users.length < 1 || users[0] == null) {
                            return;
                        }
                        // getAdapterPosition gives -1 once the holder is detached, and
                        // findRecordAt turns that into null.
                        WwTodo.TodoRecord current = findRecordAt(holder.getAdapterPosition());
                        if (current == null || current.storeid != todoecord.storeid) {
                            return;
                        }
                        String name = WwUtil.formatString(StringRes9.doc_sponsor_name, users[0].getDisplayName());
                        holder.creatorText.setVisibility(View.VISIBLE);
                        holder.creatorText.setText(name);
                    }
                });
            } catch (Exception ex) {
                Logger3.E(TAG, ex);
            }
        }

        // The click acts on the holder's current adapter position rather than the bind position,
        // since rows may have moved since binding.
        holder.checkIcon.setSelected(false);
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkIcon.setSelected(true);

                WwTodo.TodoRecord tmpRecord = null;
                int curPos = holder.getAdapterPosition();
                // Outside edit mode the tick toggles completion; in edit mode it deletes the
                // record.
                if (!isEditMode) {
                    tmpRecord = toggleComplete(curPos);
                } else {
                    onCreateStarted();
                    tmpRecord = deleteRecordAt(curPos);
                }

                // The icon changes at once; moving the row is left to the later redraws.
                if (tmpRecord != null) {
                    updateRecordIcon(holder, tmpRecord);
                }
            }
        });

        // The notice background applies to a pending notice or remindStatus 1, except on
        // self-created records that are done.
        if (((todoecord.noticeStatus != null && todoecord.noticeStatus.status > 0) || todoecord.remindStatus == 1)
                && ((todoecord.todoStatus & 1) <= 0 || !isSelfCreator(todoecord.creator))) {
            holder.itemLayout.setBackgroundResource(ResourceIds12.item_bg_notice);
        } else {
            holder.itemLayout.setBackgroundResource(ResourceIds12.item_bg_normal);
        }
    }

    /**
     * Maps an adapter position onto the lists. Example with 3 active and 2 completed records: 0 to
     * 2 are active[0] to active[2]; 3 is the header or load-more row and returns null; 4 and 5 are
     * done[0] and done[1]; 6 and beyond return null.
     */
    public final WwTodo.TodoRecord findRecordAt(int pos) {
        if (pos < 0) {
            return null;
        }

        if (pos >= 0 && pos < activeRecords.size()) {
            return activeRecords.get(pos);
        } else if (pos == activeRecords.size()) {
            return null;
        }

        if (pos < doneRecords.size() + activeRecords.size() + 1) {
            pos -= activeRecords.size() + 1;
            if (pos < doneRecords.size()) {
                return doneRecords.get(pos);
            }
        }

        return null;
    }

    /**
     * Looks up the record and sets its icon; rows that are not record rows are ignored.
     */
    public final void setupRecordIconAt(RecyclerView.ViewHolder vh, int pos) {
        if (!(vh instanceof TodoRecordViewHolder)) {
            return;
        }

        WwTodo.TodoRecord record = findRecordAt(pos);
        if (record == null) {
            return;
        }

        updateRecordIcon(vh, record);
    }

    public final void onCreateStarted() {
    }

    /**
     * Picks the check icon; edit mode always shows delete. For self-created records, bit 1 chooses
     * done or undone. For others, a completed follower part shows the tinted icon when the record
     * is done and the plain done icon otherwise. When the part is not completed, bit 4 shows
     * deleted, bit 1 the tinted icon, and otherwise undone.
     */
    public final void updateRecordIcon(RecyclerView.ViewHolder vh, WwTodo.TodoRecord todoecord) {
        if (!(vh instanceof TodoRecordViewHolder)) {
            return;
        }

        final TodoRecordViewHolder holder = (TodoRecordViewHolder) vh;
        if (todoecord == null) {
            return;
        }

        final boolean isFollowerFinished = isFollowerCompleted(todoecord);
        if (!isEditMode) {
            if (isSelfCreator(todoecord.creator)) {
                if ((todoecord.todoStatus & 1) > 0) {
                    holder.checkIcon.setImageResource(ResourceIds12.check_done);
                } else {
                    holder.checkIcon.setImageResource(ResourceIds12.check_undone);
                }
            } else {
                if (isFollowerFinished) {
                    if (!isSelfCreator(todoecord.creator) && (todoecord.todoStatus & 1) > 0) {
                        holder.checkIcon.setImageDrawable(createDoneIcon());
                    } else {
                        holder.checkIcon.setImageResource(ResourceIds12.check_done);
                    }
                } else {
                    if ((todoecord.todoStatus & 4) > 0) {
                        holder.checkIcon.setImageResource(ResourceIds12.check_deleted);
                    } else if ((todoecord.todoStatus & 1) > 0) {
                        holder.checkIcon.setImageDrawable(createDoneIcon());
                    } else {
                        holder.checkIcon.setImageResource(ResourceIds12.check_undone);
                    }
                }
            }
        } else {
            holder.checkIcon.setImageResource(ResourceIds12.icon_delete);
        }

        // Content text takes the done colour for done records or completed follower parts.
        if (isFollowerFinished || (todoecord.todoStatus & 1) > 0) {
            holder.contentText.setTextColor(WwUtil.getAttrColor(getContext(), DimenRes6.todo_done_text_color));
        } else {
            holder.contentText.setTextColor(WwUtil.getColor(ResourceIds10.todo_content_text));
        }
    }

    /**
     * Builds the tinted done drawable from resources on each call.
     */
    public final Drawable createDoneIcon() {
        Drawable d = WwUtil.getDrawable(ResourceIds12.check_done_tint);
        d.setTint(WwUtil.getColor(ResourceIds10.done_icon_tint));
        return d;
    }

    /**
     * Looks up the views the rest of the fragment uses; it must run before initView touches
     * topBar, recyclerView or the pull layouts.
     */
    @Override
    public void bindView() {
        topBar = findChildView(rootView, ViewIds10.top_bar);
        recyclerView = findChildView(rootView, ViewIds10.todo_recycler);
        emptyView = findChildView(rootView, ViewIds10.empty_view);
        topPullLayout = findChildView(rootView, ViewIds10.pull_layout_top);
        bottomPullLayout = findChildView(rootView, ViewIds10.pull_layout_bottom);
    }

    /**
     * Completed rows counted into the adapter: none while hidden, all of doneRecords while shown.
     */
    public final int countPendingItems() {
        return showIncomplete ? 0 : doneRecords.size();
    }

    public boolean isExtraMenuEnabled() {
        return false;
    }

    public final boolean isPanelStyle() {
        return false;
    }

    public final void setReorderEnabled(boolean enabled) {
    }

    /**
     * Record row holder. It forwards taps and long presses with its adapter position. It keeps the
     * layout's original text colours so setupTodoRecordItem can restore them after a notice
     * recolours a line.
     */
    public class TodoRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TodoRecordViewHolder(View view, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
            super(view);

            if (view == null) {
                return;
            }

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            itemLayout = view;
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;

            contentText = (ConfigurableTextView) findChildView(view, ViewIds10.todo_content);
            creatorText = (ConfigurableTextView) findChildView(view, ViewIds10.todo_creator);
            followerText = (ConfigurableTextView) findChildView(view, ViewIds10.todo_followers);
            followerText.setEllipsize(TextUtils.TruncateAt.END);
            creatorTextColors = creatorText.getTextColors();
            followerTextColors = followerText.getTextColors();
            remindText = (ConfigurableTextView) findChildView(view, ViewIds10.todo_remind_time);
            checkIcon = (ImageView) findChildView(view, ViewIds10.todo_check);
        }

        public ItemClickListener clickListener;
        public ItemLongClickListener longClickListener;
        public View itemLayout;
        public ConfigurableTextView contentText;
        public ConfigurableTextView creatorText;
        public ConfigurableTextView followerText;
        public ConfigurableTextView remindText;
        public ImageView checkIcon;
        public ColorStateList creatorTextColors;
        public ColorStateList followerTextColors;

        @Override
        public void onClick(View view) {
            Logger3.E(TAG, "OnClick clicck");

            if (clickListener != null) {
                int pos = getAdapterPosition();
                syncAdapterPosition(pos);
                clickListener.onItemClick(view, pos);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            Logger3.E(TAG, "OnClick cliccklong");
            if (longClickListener == null) {
                return false;
            }

            // The holder is taken from the fragment's RecyclerView, so the drag starts on the
            // holder for this exact view.
            final RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
            int pos = getAdapterPosition();
            syncAdapterPosition(pos);
            return longClickListener.onItemLongClick(vh, pos);
        }
    }

    public int syncAdapterPosition(int adapterPos) {
        return adapterPos;
    }

    /**
     * Holder for the load-more row, shown while the active list still has pages.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(CollectionFileListLoadMoreView infoView) {
            super(infoView);
            loadMoreView = infoView;
        }

        public CollectionFileListLoadMoreView loadMoreView = null;
    }

    /**
     * Holder for the header row; only the title text reacts to clicks.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view, View.OnClickListener listener) {
            super(view);
            titleText = (ConfigurableTextView) findChildView(view, ViewIds10.header_text);
            arrowImage = (ImageView) findChildView(view, ViewIds10.header_arrow);

            if (listener != null) {
                titleText.setOnClickListener(listener);
            }
        }

        public ConfigurableTextView titleText = null;
        public ImageView arrowImage = null;
    }

    /**
     * Adapter over both lists plus one row between them. pendingActive and pendingDone mark a list
     * as exhausted, isLoadingMore blocks repeat requests, and isLoadComplete controls the spinner.
     */
    public class TodoListAdapter extends RecyclerView.Adapter {
        public TodoListAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            isLoadingMore = false;

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        final int itemSize = layoutManager.getItemCount();
                        final int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();

                        // Fires when the last item is visible and no load is in flight. The active
                        // list is paged until a short page sets pendingActive, then the done list
                        // until pendingDone is set. Once both are set, nothing more is requested.
                        // isLoadingMore is cleared by resetLoadState after each page, by
                        // markLoadComplete or by initLists; requestLoad leaves it set.
                        if (!isLoadingMore && itemSize <= (lastVisibleItemPos + 1)) {
                            isLoadComplete = false;
                            isLoadingMore = true;

                            if (loadMoreListener != null) {
                                if (pendingActive) {
                                    if (!pendingDone) {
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

        /**
         * Counts active rows, shown completed rows and usually one extra row. Example: 4 active, 3
         * completed shown and pendingActive false give 4 + 3 + 1 = 8, with load-more as the extra
         * row. Once pendingActive is set, the extra row is the header until isActiveLoaded is set.
         */
        @Override
        public int getItemCount() {
            int ret = 0;

            try {
                if (!pendingActive) {
                    ret = activeRecords.size() + countPendingItems() + 1;
                } else if (isActiveLoaded) {
                    ret = activeRecords.size() + countPendingItems();
                } else {
                    ret = activeRecords.size() + countPendingItems() + 1;
                }
            } catch (Throwable th) {
                Logger3.E(TAG, "getItemCount", th.getMessage());
                ret = 0;
            }

            return ret;
        }

        /**
         * Type 1 (load-more) and type 2 (header) only ever sit at position activeRecords.size();
         * every other position is a record row, type 3.
         */
        @Override
        public int getItemViewType(int pos) {
            int type = 3;

            try {
                if (!pendingActive) {
                    if (pos == activeRecords.size()) {
                        type = 1;
                    }
                } else if (pos == activeRecords.size()) {
                    if (!isActiveLoaded) {
                        type = 2;
                    }
                }
            } catch (Throwable th) {
                Logger3.E(TAG, "getItemViewType", th.getMessage());
                type = 3;
            }
            return type;
        }

        /**
         * The row at activeRecords.size() becomes the header or the load-more row. The setup
         * methods check the holder type, so a mismatch is skipped, and exceptions are logged
         * rather than thrown.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
            if (pos < 0 || vh == null) {
                return;
            }

            try {
                if (pos == activeRecords.size()) {
                    if (pendingActive) {
                        setupTodoHeaderItem(vh);
                    } else {
                        setupLoadMoreItem(vh);
                    }
                } else {
                    setupTodoRecordItem(vh, pos);
                }
            } catch (Throwable e) {
                Logger3.E(TAG, "onBindViewHolder", e.getMessage());
            }
        }

        /**
         * Inflates the row for the given type; an unknown type or a failure returns null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            RecyclerView.ViewHolder vh = null;

            try {
                if (type == 1) {
                    CollectionFileListLoadMoreView loadMoreView = new CollectionFileListLoadMoreView(getActivity());

                    vh = new LoadMoreViewHolder(loadMoreView);
                } else if (type == 2) {
                    View view = LayoutInflater.from(getActivity()).inflate(ResourceIds17.todo_list_header, null);
                    vh = new HeaderViewHolder(view, headerClickListener);
                } else if (type == 3) {
                    View view = LayoutInflater.from(getActivity()).inflate(ResourceIds17.todo_list_item, null);
                    vh = new TodoRecordViewHolder(view, itemClickListener, itemLongClickListener);
                }
            } catch (Throwable e) {
                Logger3.E(TAG, "onCreateViewHolder", e.getMessage());
            }
            return vh;
        }

        /**
         * Allows the next scroll to the end to request a page.
         */
        public void resetLoadState() {
            isLoadingMore = false;
        }

        public void markLoadComplete() {
            isLoadComplete = true;
            isLoadingMore = false;
        }

        /**
         * Marks the active or done list as exhausted and schedules a coalesced status refresh in
         * 200 ms.
         */
        public void requestLoad(boolean isDone) {
            if (isDone) {
                pendingDone = true;
            } else {
                pendingActive = true;
            }

            handler.removeMessages(UPDATE_STATUS);
            handler.sendEmptyMessageDelayed(UPDATE_STATUS, 200L);
        }

        public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        public boolean isLoadComplete = false;
        public boolean pendingActive = false;
        public boolean pendingDone = false;
        public RecyclerView recyclerView;
        public boolean isLoadingMore;
        public LoadMoreListener loadMoreListener;
    }

    /**
     * Drag handling: vertical moves only, no swipe. onMove reorders activeRecords one step at a
     * time and reports the new neighbours to the service.
     */
    public class TodoItemTouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        /**
         * Refuses moves that start past the header or end on the header or the done part.
         * Neighbours are read from newData, a copy taken before the swaps, so they are the records
         * around the target in the old order.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder vh1) {
            int adapterPosition = vh.getAdapterPosition();
            syncAdapterPosition(adapterPosition);
            int toPosition = vh1.getAdapterPosition();
            syncAdapterPosition(toPosition);
            Logger3.E(TAG, "onMove 1", adapterPosition, toPosition);
            if (adapterPosition > activeRecords.size()) {
                return false;
            }

            if (toPosition >= activeRecords.size()) {
                return false;
            }

            Logger3.E(TAG, "onMove 2", adapterPosition, toPosition);
            WwTodo.TodoRecord todoRecord = findRecordAt(adapterPosition);
            if (todoRecord == null) {
                return false;
            }
            ArrayList<WwTodo.TodoRecord> newData = new ArrayList<>();
            newData.addAll(activeRecords);
            // Adjacent swaps shift every record between the two positions by one while keeping
            // their order.
            if (adapterPosition < toPosition) {
                for (int i = adapterPosition; i < toPosition; ++i) {
                    swapRecords(activeRecords, i, i + 1);
                }
            } else {
                for (int i = adapterPosition; i > toPosition; --i) {
                    swapRecords(activeRecords, i, i - 1);
                }
            }

            WwTodo.TodoRecord prevRecord = null;
            WwTodo.TodoRecord nextRecord = null;

            // Example: active [A, B, C, D], drag A from 0 to 2. The list becomes [B, C, A, D], and
            // prevPos 2 and nextPos 3 pick C and D from the old copy, which are A's new
            // neighbours. Dragging D from 3 to 1 picks A and B.
            int nextPos = toPosition;
            int prevPos = toPosition;
            if (adapterPosition < toPosition) {
                ++nextPos;
            } else {
                --prevPos;
            }

            // neighbours with a pending notice are skipped when computing the new order
            if (prevPos >= 0) {
                prevRecord = newData.get(prevPos);
                while (prevRecord.noticeStatus != null && prevRecord.noticeStatus.status > 0 && --prevPos >= 0) {
                    prevRecord = newData.get(prevPos);
                }

                // If the walk runs off the list while still on a notice record, that side is sent
                // as zeros.
                if (prevRecord.noticeStatus != null && prevRecord.noticeStatus.status > 0) {
                    prevRecord = null;
                }
            }

            if (nextPos < newData.size()) {
                nextRecord = newData.get(nextPos);
                while (nextRecord.noticeStatus != null && nextRecord.noticeStatus.status > 0
                    && (++nextPos) < newData.size()) {
                    nextRecord = newData.get(nextPos);
                }

                if (nextRecord.noticeStatus != null && nextRecord.noticeStatus.status > 0) {
                    nextRecord = null;
                }
            }

            updateTodoOrder(todoRecord, prevRecord, nextRecord);

            // notifyItemMoved uses the holders' current positions and animates just this one move.
            adapter.notifyItemMoved(vh.getAdapterPosition(), vh1.getAdapterPosition());
            Logger3.E(TAG, "onMove 3", adapterPosition, toPosition);
            return true;
        }

        /**
         * Restores the normal background after a drag, which also replaces a notice background
         * until the row is rebound.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {
            super.clearView(recyclerView, vh);
            vh.itemView.setBackgroundResource(ResourceIds12.item_bg_normal);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
        }

        /**
         * Marks the row while a drag or swipe is active.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder vh, int state) {
            if (state != ItemTouchHelper.ACTION_STATE_IDLE) {
                vh.itemView.setBackgroundResource(ResourceIds12.item_bg_dragging);
            }
            super.onSelectedChanged(vh, state);
        }
    }

    /**
     * Row tap callback, given the adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Row long-press callback; returning true consumes the event.
     */
    public interface ItemLongClickListener {
        boolean onItemLongClick(RecyclerView.ViewHolder vh, int pos);
    }

    /**
     * Load-more callback; the flag tells whether the done list should be paged.
     */
    public interface LoadMoreListener {
        void onLoadMore(boolean isDoneTODO);
    }
}

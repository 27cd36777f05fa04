/*
 * Supplies the IToDoService operations for this package. Most overrides only write a debug log and
 * return nothing, zero or false, without calling native code. The one setting with real behaviour
 * is the topInChat flag of the Common.GlobalCalendar that ProfileSettings stores under
 * Common.cMDCALENDARSETTING. getGlobalCalendar reads that value, filling in and saving defaults
 * when none is stored, and the flag's getter and setter both go through it.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.weworklocal.foundation.observer.IToDoRecordsChangeObserver;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;

import unnamed.Logger7;

public class ToDoService extends IToDoService {
    private static final String TAG = "ToDoService";
    private static final boolean DEBUG_DATA = false;
    public int max = 5;
    // internal use
    private ToDoService.ToDoServiceObserverInternal mObserverInternal = null;
    private WeakObserverList<IToDoRecordsChangeObserver> mObserverList = new WeakObserverList<>();

    public ToDoService(long nativeHandle) {
        super();
        mNativeHandle = nativeHandle;
    }

    /**
     * If reading the setting yields null, a default calendar is built and stored. Later reads then
     * return those same stored defaults instead of rebuilding them. If reading throws, defaults are
     * returned without being stored.
     */
    private Common.GlobalCalendar getGlobalCalendar() {
        Common.GlobalCalendar calendar = null;
        boolean readFailed = false;
        try {
            calendar = ProfileSettings.getService().getValue(Common.cMDCALENDARSETTING);
        } catch (Exception e) {
            Logger7.verbose(TAG, "getGlobalCalendar Exception: ", e);
            readFailed = true;
        }
        if (calendar == null) {
            calendar = new Common.GlobalCalendar();
            calendar.duration = 3600;
            calendar.weekStart = 0;
            calendar.isRemind = true;
            calendar.reminderTime = -900;
            calendar.isAlldayRemind = true;
            calendar.alldayReminderTime = 32400;
            calendar.topInChat = true;

            // Skipping the store after a failed read keeps a read error from writing these
            // defaults over whatever is already stored under the key.
            if (!readFailed) {
                ProfileSettings.getService().setValue(Common.cMDCALENDARSETTING, calendar,null);
            }
        }
        return calendar;
    }

    @Override
    public void OperateTodo(int _operatetype, WwTodo.TodoRecord _send_record, IToDoRecordListCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl OperateTodo");
    }

    @Override
    public void GetTodoList(boolean _is_front, long _time_stamp, long _last_todoid, int _wanted_cnt, IToDoRecordListCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl GetTodoList");
    }

    /**
     * Always 0 here, and GetToDoNoticeCount likewise.
     */
    @Override
    public int GetToDoCount() {
        Logger7.debug(TAG, "ToDoService not impl GetToDoCount");

        return 0;
    }

    @Override
    public int GetToDoNoticeCount() {
        Logger7.debug(TAG, "ToDoService not impl GetToDoNoticeCount");

        return 0;
    }

    @Override
    public void MarkHighLightRead() {
        Logger7.debug(TAG, "ToDoService not impl MarkHighLightRead");
    }

    @Override
    public void clearAllNotice() {
        Logger7.debug(TAG, "ToDoService not impl clearAllNotice");
    }

    @Override
    public void GetTodoAlarmCount(ICommonCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl GetTodoAlarmCount");
    }

    /**
     * Answers false for every id, without writing a log line.
     */
    @Override
    public boolean IsToDoHasClock(long _local_todoid) {
        return false;
    }

    @Override
    public void GetToDoRemindList(IToDoRecordListCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl GetToDoRemindList");
    }

    @Override
    public void GetToDoRecordByStoreId(long _store_id, IToDoRecordListCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl GetToDoRecordByStoreId");
    }

    @Override
    public void FlollwerOperStatus(WwTodo.FollowerUpDateStatusModel _followerUpDateStatus_data, IToDoRecordListCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl FlollwerOperStatus");
    }

    @Override
    public void GetTempSortedTodoList(int _wanted_cnt, int _page_no, IToDoRecordListCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl GetTempSortedTodoList");
    }

    @Override
    public void UpdateTodoOrder(WwTodo.UpDateOrderModel _UpDateOrderModel_send_data, ICommonCallback _callback) {
        Logger7.debug(TAG, "ToDoService not impl");
    }

    /**
     * The observer is not removed from anything; the call is only logged.
     */
    public void removeObserver(IToDoRecordsChangeObserver observer) {
        Logger7.debug(TAG, "ToDoService not impl removeObserver");
    }

    /**
     * The observer is not registered; the call is only logged, so an observer passed here gets no
     * notifications from this class.
     */
    public void addObserver(IToDoRecordsChangeObserver observer) {
        Logger7.debug(TAG, "ToDoService not impl addObserver");
    }


    /**
     * When nothing is stored, this returns true from the defaults and, if the read succeeded,
     * stores those defaults as a side effect.
     */
    public boolean isBeTopShowCalOnMessageList() {
        return getGlobalCalendar().topInChat;
    }

    /**
     * Read-modify-write, so the other calendar fields keep their stored values. If the read threw,
     * the defaults plus this flag are what is written under the key.
     */
    public void setBeTopShowCalOnMessageList(boolean value) {
        Common.GlobalCalendar calendar = getGlobalCalendar();
        calendar.topInChat = value;
        ProfileSettings.getService().setValue(Common.cMDCALENDARSETTING, calendar,null);
    }

    public boolean isBeTopShowTodoOnMessageList() {
        Logger7.debug(TAG, "ToDoService not impl isBeTopShowTodoOnMessageList");

        return false;
    }

    public void setBeTopShowTodoOnMessageList(boolean value) {
        Logger7.debug(TAG, "ToDoService not impl setBeTopShowTodoOnMessageList");
    }

    @Override
    public void removeInernalObserver() {
        Logger7.debug(TAG, "ToDoService not impl removeInernalObserver");
    }

    public abstract class ToDoServiceObserverInternal extends NativeHandleHolder implements IToDoRecordsChangeObserver {
        @Override
        public void OnAddTodoRecords(byte[] todoRecordsBytes) {
        }

        @Override
        public void OnDeleteTodoRecords(byte[] todoRecordsBytes) {
        }

        @Override
        public void OnReloadRecords() {
        }

        @Override
        public void OnUpdateTodoRecords(byte[] todoRecordsBytes) {
        }
    }
}

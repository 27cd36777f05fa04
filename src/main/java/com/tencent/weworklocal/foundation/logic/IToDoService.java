package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.observer.IToDoRecordsChangeObserver;

import unnamed.Logger;

public class IToDoService extends NativeHandleHolder {
    private static final String TAG = "IToDoService";
    public int max = 5;
    private ToDoService.ToDoServiceObserverInternal mObserverInternal = null;

    private WeakObserverList<IToDoRecordsChangeObserver> mObserverList = new WeakObserverList<>();
    /**
     * 获取ToDoService
     */
    public static ToDoService getService() {
        // GetToDoService returns an IToDoService, so the result is narrowed before being returned;
        // any exception in the lookup leaves tmp null.
        IToDoService tmp = null;
        try {
            tmp = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
        } catch (Exception e) {
        }
        // null and any other IToDoService subtype both fail instanceof, log an error and make
        // getService return null.
        if (tmp instanceof ToDoService) {
            WwUtil.checkNotNull(tmp);
            return (ToDoService) tmp;
        }
        Logger.error(TAG, "not ToDoService instance!");
        return null;
    }

    public void removeInernalObserver() {
        return;
    }

    public void clearAllNotice() {
        return;
    }

    public void FlollwerOperStatus(WwTodo.FollowerUpDateStatusModel model, IToDoRecordListCallback callback) {
        return;

    }

    public void MarkHighLightRead() {
        return;

    }


    /**
     * 获取刚排序的List
     */
    public void GetTempSortedTodoList(int start, int limit, IToDoRecordListCallback callback) {
        return;

    }


    public void UpdateTodoOrder(WwTodo.UpDateOrderModel model, ICommonCallback callback) {
        return;

    }

    public void OperateTodo(int operateType, WwTodo.TodoRecord record, IToDoRecordListCallback callback) {
        return;

    }

    /**
     * 获取待办列表
     */
    public void GetTodoList(boolean flag, long from, long to, int count, IToDoRecordListCallback callback) {
        return;

    }

    public void GetToDoRecordByStoreId(long storeId, IToDoRecordListCallback callback) {
        return;

    }

    /**
     * false for every storeId.
     */
    public boolean IsToDoHasClock(long storeId) {
        return false;

    }

    public void GetToDoRemindList(IToDoRecordListCallback callback) {
        return;

    }

    /**
     * Returns -1 on every call, the same value as GetToDoNoticeCount.
     */
    public int GetToDoCount() {
        return -1;
    }

    public int GetToDoNoticeCount() {
        return -1;
    }

    /**
     * 添加观察者
     *
     * @param observer 观察者
     */
    public void addObserver(IToDoRecordsChangeObserver observer) {
        // Observers passed here are not stored, so they receive no change events from this class.
        return;
    }

    /**
     * 移除观察者
     *
     * @param observer 观察者
     */
    public void removeObserver(IToDoRecordsChangeObserver observer) {
        return;
    }

    public void GetTodoAlarmCount(ICommonCallback callback) {
        return;
    }

    /**
     * An inner, non-static abstract class: instances need an enclosing IToDoService, and each of
     * its four change handlers ignores its input.
     */
    public abstract class ToDoServiceObserverInternal extends NativeHandleHolder
            implements IToDoRecordsChangeObserver {
        @Override
        public void OnUpdateTodoRecords(byte[] data) {
            return;
        }

        @Override
        public void OnAddTodoRecords(byte[] data) {
            return;
        }

        @Override
        public void OnDeleteTodoRecords(byte[] data) {
            return;
        }

        @Override
        public void OnReloadRecords() {
            return;
        }
    }
}

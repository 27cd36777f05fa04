package com.tencent.wework.enterprise.todo.controller;

import com.tencent.wework.foundation.model.pb.WwTodo;

import java.util.ArrayList;

import unnamed.Logger3;

public class TodoListRecordTask
  implements Runnable
{
  public final TodoListRecordCallback callback;
  public final int resultCode;
  public final byte[] data;

  public TodoListRecordTask(TodoListRecordCallback paramTodoListRecordCallback, int paramInt, byte[] paramArrayOfByte)
  {
    this.callback = paramTodoListRecordCallback;
    this.resultCode = paramInt;
    this.data = paramArrayOfByte;
  }

  @Override
  public void run()
  {
    // A non-zero result code stops before the data is touched, with the empty state forced on and
    // loading stopped.
    if (this.resultCode != 0) {
      Logger3.E("ToDoListActivity", "GetTodoList notfinished", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(30));
      this.callback.fragment.updateEmptyState(true);
      this.callback.fragment.adapter.stopLoading();
      return;
    }
    WwTodo.TodoRecordList localObject = null;
    try {
      // A parse exception is only logged; the list stays null and the next branch handles it.
      localObject = WwTodo.TodoRecordList.parseFrom(this.data);
    } catch (Throwable localThrowable) {
      Logger3.E("ToDoListActivity", "GetTodoList parse err", localThrowable.getMessage());
    }

    if (localObject == null) {
      Logger3.E("ToDoListActivity", "GetTodoList prepareSubData null list",
        Boolean.valueOf(this.callback.append), Long.valueOf(this.callback.offset), Long.valueOf(this.callback.cursor),
        Boolean.valueOf(this.callback.keepCurrent));

      // Without a parsed list, the empty state applies only to the first page (offset 0).
      TodoListFragment.updateFetchState(this.callback.fragment, this.callback.offset == 0L, this.callback.append);

      this.callback.fragment.adapter.markNoMoreData(this.callback.append);
      if (!this.callback.append) {
        TodoListFragment.fetchTodoList(this.callback.fragment, true, 0L, 0L, true);
      }
      return;
    }
    // With keepCurrent the adapter prepares to append and existing records stay; otherwise all
    // three stores are cleared, so this page replaces them.
    if (this.callback.keepCurrent)
      this.callback.fragment.adapter.prepareAppend();
    else {
      TodoListFragment.getActiveRecords(this.callback.fragment).clear();
      TodoListFragment.getDoneRecords(this.callback.fragment).clear();
      TodoListFragment.getStoreIdSet(this.callback.fragment).clear();
    }

    if ((localObject != null) && (localObject.todoRecord != null) && (localObject.todoRecord.length > 0)) {
      ArrayList localArrayList = new ArrayList();
      for (WwTodo.TodoRecord localTodoRecord : localObject.todoRecord) {
        localArrayList.add(localTodoRecord);
      }
      TodoListFragment.applyRecords(this.callback.fragment, this.callback.append, localArrayList);
    }

    // Example: offset 0 with no records counts as empty; offset 60 with no records does not.
    boolean isEmpty = (this.callback.offset == 0L) && ((localObject.todoRecord == null) || (localObject.todoRecord.length == 0));
    TodoListFragment.updateFetchState(this.callback.fragment, isEmpty, this.callback.append);
    Logger3.E("ToDoListActivity", new Object[] { "GetTodoList prepareSubData", Boolean.valueOf(this.callback.append), Long.valueOf(this.callback.offset), Long.valueOf(this.callback.cursor),
      Boolean.valueOf(this.callback.keepCurrent), Integer.valueOf(localObject.todoRecord != null ? localObject.todoRecord.length : 0) });
    // 30 is the full-page size: 12 records mark no more data, while exactly 30 leave paging open.
    if ((localObject == null) || (localObject.todoRecord == null) || (localObject.todoRecord.length == 0) || (localObject.todoRecord.length < 30)) {
      this.callback.fragment.adapter.markNoMoreData(this.callback.append);
      // When not appending, both this branch and the null-list branch request again with the fixed
      // arguments true, 0, 0, true.
      if (!this.callback.append) {
        TodoListFragment.fetchTodoList(this.callback.fragment, true, 0L, 0L, true);
      }
      return;
    }
  }
}

/*
 * Handles one to-do list page result on the activity's handler. A failed call or unparsable data
 * shows the empty state and stops loading; otherwise the page's records replace or extend the
 * activity's lists. The flags copied from the callback steer this: keepCurrent keeps the existing
 * records, append is handed to the activity, and a page with fewer than 30 records ends paging.
 */
package com.tencent.wework.enterprise.todo.controller;

import com.tencent.wework.foundation.model.pb.WwTodo;

import java.util.ArrayList;

import unnamed.Logger3;

public class ToDoListRecordTask
  implements Runnable
{
  public final ToDoListRecordCallback callback;
  public final int resultCode;
  public final byte[] data;

  public ToDoListRecordTask(ToDoListRecordCallback paramToDoListRecordCallback, int paramInt, byte[] paramArrayOfByte)
  {
    this.callback = paramToDoListRecordCallback;
    this.resultCode = paramInt;
    this.data = paramArrayOfByte;
  }

  @Override
  public void run()
  {
    // A non-zero result code ends the run before the data is touched, with the empty state forced
    // on.
    if (this.resultCode != 0) {
      Logger3.E("ToDoListActivity", "GetTodoList notfinished", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(30));
      this.callback.activity.refreshEmptyState(true);
      this.callback.activity.mToDoAdapter.clearLoading();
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
      // Without a parsed list, the empty state is shown only for the first page (offset 0).
      ToDoListActivity.updateEmptyStateStatic(this.callback.activity, this.callback.offset == 0L, this.callback.append);

      this.callback.activity.mToDoAdapter.setLoadEnd(this.callback.append);
      if (!this.callback.append) {
        ToDoListActivity.requestTodoListPage(this.callback.activity, true, 0L, 0L, true);
      }
      return;
    }
    // With keepCurrent the adapter's loadComplete runs and existing records stay; otherwise all
    // three collections are cleared first, so this page replaces them.
    if (this.callback.keepCurrent)
      this.callback.activity.mToDoAdapter.loadComplete();
    else {
      ToDoListActivity.getUnfinishedData(this.callback.activity).clear();
      ToDoListActivity.getFinishedData(this.callback.activity).clear();
      ToDoListActivity.getCurRecordIds(this.callback.activity).clear();
    }

    if ((localObject != null) && (localObject.todoRecord != null) && (localObject.todoRecord.length > 0)) {
      ArrayList localArrayList = new ArrayList();
      for (WwTodo.TodoRecord localTodoRecord : localObject.todoRecord) {
        localArrayList.add(localTodoRecord);
      }
      ToDoListActivity.addRecordsStatic(this.callback.activity, this.callback.append, localArrayList);
    }

    // Example: offset 0 with no records counts as empty; offset 60 with no records does not, since
    // earlier pages were loaded.
    boolean isEmpty = (this.callback.offset == 0L) && ((localObject.todoRecord == null) || (localObject.todoRecord.length == 0));
    ToDoListActivity.updateEmptyStateStatic(this.callback.activity, isEmpty, this.callback.append);
    Logger3.E("ToDoListActivity", new Object[] { "GetTodoList prepareSubData", Boolean.valueOf(this.callback.append), Long.valueOf(this.callback.offset), Long.valueOf(this.callback.cursor),
      Boolean.valueOf(this.callback.keepCurrent), Integer.valueOf(localObject.todoRecord != null ? localObject.todoRecord.length : 0) });
    // 30 is the full-page size: 12 records end loading, while exactly 30 leave paging open for a
    // further request.
    if ((localObject == null) || (localObject.todoRecord == null) || (localObject.todoRecord.length == 0) || (localObject.todoRecord.length < 30)) {
      this.callback.activity.mToDoAdapter.setLoadEnd(this.callback.append);
      // When not appending, both this branch and the null-list branch issue one more request with
      // the fixed arguments true, 0, 0, true.
      if (!this.callback.append) {
        ToDoListActivity.requestTodoListPage(this.callback.activity, true, 0L, 0L, true);
      }
      return;
    }
  }
}

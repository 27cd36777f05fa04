package com.tencent.wework.enterprise.todo.controller;

import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;

/**
 * Carries the paging arguments of one request so the result can be applied with them.
 */
public class ToDoListRecordCallback
  implements IToDoRecordListCallback
{
  public final boolean append;
  public final ToDoListActivity activity;
  public final long cursor;
  public final boolean keepCurrent;
  public final long offset;

  public ToDoListRecordCallback(ToDoListActivity paramToDoListActivity, boolean paramBoolean1, long paramLong1, long paramLong2, boolean paramBoolean2)
  {
    this.activity = paramToDoListActivity;
    this.append = paramBoolean1;
    this.offset = paramLong1;
    this.cursor = paramLong2;
    this.keepCurrent = paramBoolean2;
  }

  @Override
  public void onResult(int paramInt, byte[] paramArrayOfByte)
  {
    // Posted to the activity's handler, so the list is only changed on that handler's thread.
    ToDoListActivity.getHandler(this.activity).post(new ToDoListRecordTask(this, paramInt, paramArrayOfByte));
  }
}

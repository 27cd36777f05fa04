package com.tencent.wework.enterprise.todo.controller;

import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;

/**
 * Keeps the paging arguments of one fragment request for use when its result arrives.
 */
public class TodoListRecordCallback
  implements IToDoRecordListCallback
{
  public final boolean append;
  public final TodoListFragment fragment;
  public final long cursor;
  public final boolean keepCurrent;
  public final long offset;

  public TodoListRecordCallback(TodoListFragment fragment, boolean append, long offset, long cursor, boolean keepCurrent)
  {
    this.fragment = fragment;
    this.append = append;
    this.offset = offset;
    this.cursor = cursor;
    this.keepCurrent = keepCurrent;
  }

  @Override
  public void onResult(int paramInt, byte[] paramArrayOfByte)
  {
    // The result is handled on the fragment's message handler, not in onResult itself.
    TodoListFragment.getMsgHandler(this.fragment).post(new TodoListRecordTask(this, paramInt, paramArrayOfByte));
  }
}

/*
 * Callbacks to reload to-do records, or to add, update or delete them from serialized bytes.
 */
package com.tencent.weworklocal.foundation.observer;

public interface IToDoRecordsChangeObserver {
    void OnReloadRecords();
    void OnAddTodoRecords(byte[] todoWrappers_pb);
    void OnUpdateTodoRecords(byte[] todoWrappers_pb);
    void OnDeleteTodoRecords(byte[] todoList_pb);
}

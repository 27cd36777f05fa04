/*
 * Observer for attendance events: a check made or updated, each with a number and its Attendance
 * record, and an approval change.
 */
package com.tencent.wework.foundation.observer;

import com.tencent.wework.foundation.model.Attendance;

public interface IAttendanceServiceObserver {
    void OnBinaryCheckDidMaked(int info1, Attendance attendance);
    void OnBinaryCheckDidUpdate(int info1, Attendance attendance);
    void OnRamdonCheckApprovalChanged();
}

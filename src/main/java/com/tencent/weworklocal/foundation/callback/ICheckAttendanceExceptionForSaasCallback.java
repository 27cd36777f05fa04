/*
 * Callback delivering a return code, totalNum, an abnormalDates string, raw bytes, isSPart and
 * partLatest.
 */
package com.tencent.weworklocal.foundation.callback;

public interface ICheckAttendanceExceptionForSaasCallback {

    void onResult(int retCode, int totalNum, String abnormalDates, byte[] rawData,
                  int isSPart, boolean partLatest);
}

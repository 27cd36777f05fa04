/*
 * Routes a report id and value to SS, either directly or through ReportTask, whose
 * runInMainProcess makes the call. reportWithFlag and reportSimple fill a ReportTask and start it
 * with execAsync. They differ only in the primary flag and in whether a failure prints a stack
 * trace. reportKey calls SS directly with a fixed id. ReportTask's fields travel through a Parcel,
 * so its write and read orders must match.
 */
package com.tencent.wework.launch.wxapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.wework.statistics.SS;

import unnamed.Logger3;

public class WxAppReportManager {

    public static void reportWithFlag(int reportId, String reportValue) {
        try {
            ReportTask task = new ReportTask();
            task.usePrimaryReport = true;
            task.reportId = reportId;
            task.reportValue = reportValue;
            task.execAsync();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void reportSimple(int reportId, String reportValue) {
        try {
            ReportTask task = new ReportTask();
            task.reportId = reportId;
            task.reportValue = reportValue;
            task.execAsync();
        } catch (Throwable ignore) {
        }
    }

    public static void reportKey(String key) {
        Logger3.info("WxAppReportManager", "report key:" + key);
        SS.report(79503285, key, 1);
    }

    public static class ReportTask extends MainProcessTask implements Parcelable {
        public boolean usePrimaryReport;
        public int reportId;
        public String reportValue;

        public static final Creator<ReportTask> CREATOR = new Creator<ReportTask>() {
            @Override
            public ReportTask createFromParcel(Parcel in) {
                ReportTask task = new ReportTask();
                task.parseFromParcel(in);
                return task;
            }

            @Override
            public ReportTask[] newArray(int size) {
                return new ReportTask[size];
            }
        };

        public ReportTask() {
        }

        @Override
        public void parseFromParcel(Parcel p) {
            super.parseFromParcel(p);
            // The read order mirrors writeToParcel: superclass data, then the flag byte, the id
            // and the value.
            usePrimaryReport = p.readByte() != 0;
            reportId = p.readInt();
            reportValue = p.readString();
        }

        @Override
        public void runInMainProcess() {
            try {
                // The flag picks reportPrimary over report; either way the count passed is 1 and
                // any failure is dropped.
                if (usePrimaryReport) {
                    SS.reportPrimary(reportId, reportValue, 1);
                } else {
                    SS.report(reportId, reportValue, 1);
                }
            } catch (Throwable ignore) {
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The boolean is written as a single byte, 1 or 0, and read back as true when nonzero.
            dest.writeByte((byte) (usePrimaryReport ? 1 : 0));
            dest.writeInt(reportId);
            dest.writeString(reportValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}

/*
 * Content provider that answers a query with a one-row cursor describing the current process,
 * taken from RunningAppProcessManager, so other processes can read its name, pid and uid through a
 * ContentResolver. Column positions are computed once from the static projection and reused to
 * fill the row. The query arguments are ignored, and update, delete, insert and getType do
 * nothing.
 */
package com.tencent.wework.launch.process;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.build.BuildConfig;

import unnamed.ProcessLog;
import unnamed.RunningAppProcessManager;

public abstract class RunningAppProcessProviderIMPL extends ContentProvider {

    public static final String[] projection = new String[]{"processName", "pid", "uid"};

    /**
     * These indexes follow the order of projection: processName is 0, pid is 1 and uid is 2.
     * Reordering the array moves all three together.
     */
    public static final int processNameIndex = indexOfColumn(projection, "processName");

    public static final int pidIndex = indexOfColumn(projection, "pid");

    public static final int uidIndex = indexOfColumn(projection, "uid");

    @Nullable
    public static String processClassName = null;


    @SuppressLint("LongLogTag")
    public RunningAppProcessProviderIMPL() {
        // This field is static and is overwritten each time an instance is constructed, so it
        // holds the concrete subclass name of the last instance created.
        processClassName = getClass().getName();
        if (BuildConfig.DEBUG || !BuildConfig.isPublish) {
            ProcessLog.info("RunningAppProcessProviderIMPL", "init:" + processClassName);
        }
    }

    //获取指定列的索引，不存在的话返回-1
    public static int indexOfColumn(String[] projection, String column) {
        // Returns the first exact match. A result of -1 used as an index in query would throw.
        for (int i = 0; i < projection.length; i++) {
            if (projection[i].equals(column)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }


    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = RunningAppProcessManager.instance.getRunningAppProcessInfo();
        // A null return means callers get no cursor at all rather than an empty one.
        if (runningAppProcessInfo == null) {
            ProcessLog.error("RunningAppProcessProviderIMPL", "query null");
            return null;
        }
        //取出字段
        Object[] cols = new Object[RunningAppProcessProviderIMPL.projection.length];
        cols[processNameIndex] = runningAppProcessInfo.processName != null ? runningAppProcessInfo.processName : getContext().getPackageName();//这里有时候processName为null 因此用包名兜底
        cols[pidIndex] = runningAppProcessInfo.pid;
        cols[uidIndex] = runningAppProcessInfo.uid;
        //将处理后的数据设置到Cursor中，这样做是为了通过Cursor直接拿到跨进程数据
        MatrixCursor cursor = new MatrixCursor(RunningAppProcessProviderIMPL.projection, 1);
        // The header is the static projection and exactly one row is added, whatever projection
        // the caller asked for.
        cursor.addRow(cols);
        return cursor;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

}

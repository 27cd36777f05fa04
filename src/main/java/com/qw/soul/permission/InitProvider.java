/*
 * Uses the content provider lifecycle to initialise PermissionManager with the Application, while
 * serving no data. Query, insert and getType return null, and delete and update report zero
 * affected rows, so any client call is a no-op. The only work is done in onCreate.
 */
package com.qw.soul.permission;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PermissionLog;
import unnamed.PermissionManager;

public class InitProvider extends ContentProvider {
    @Override // android.content.ContentProvider
    public int delete(@NonNull Uri uri, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        PermissionLog.log(InitProvider.class.getSimpleName(), "auto init");
        // Casts the application context to Application, so getContext() must be non-null here and
        // its application context must be an Application instance, or this throws.
        PermissionManager.getInstance().init((Application) getContext().getApplicationContext());
        // Returning true tells Android the provider loaded successfully.
        return true;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }
}

/*
 * Uses a content provider as a startup hook. When the system creates the provider, onCreate passes
 * the process's Application to BackStackRegistry.register and then returns false. The query,
 * insert, update, delete and getType methods serve no data and return only null or 0.
 */
package com.wellatra.arch.lifecycle.backstack;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BackStackRegistry;

public class BackStackProvider extends ContentProvider {

    private static final String TAG = "BackStackProvider";

    /**
     * Called from onCreate with the application context cast to Application.
     */
    public final void initApplication(@NonNull final Application application) {
        BackStackRegistry.register(application);
    }

    @Override
    public final boolean onCreate() {
        final Context context = getContext();
        BackStackProvider.logInfo(TAG, "onCreate for registers, always return false to disable the"
                + " ContentProvider, application context=" + context);
        // getContext can return null; then no registration happens and false is still returned.
        if (context != null) {
            try {
                // The cast throws ClassCastException if the application context is not an
                // Application. That error and any other Throwable are logged and swallowed, so
                // onCreate never throws.
                initApplication((Application) context.getApplicationContext());
            } catch (final ClassCastException e) {
                BackStackProvider.logError(TAG, "onCreate unbelievable error, application context="
                        + context.getApplicationContext(), e);
            } catch (final Throwable e) {
                BackStackProvider.logError(TAG, "onCreate terrible error, application context="
                        + context.getApplicationContext(), e);
            }
        }
        // False tells the system the provider did not load, although registration has already run
        // by this point.
        return false;
    }

    public static void logInfo(final String tag, final String msg) {
    }

    public static void logError(final String tag, final String msg, final Throwable throwable) {
    }

    @Nullable
    @Override
    public Cursor query(@NonNull final Uri uri, @Nullable final String[] projection,
                        @Nullable final String selection, @Nullable final String[] selectionArgs, @Nullable final String sortOrder) {
        // No rows are served; every query yields null.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull final Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String selection,
                      @Nullable final String[] selectionArgs) {
        // Nothing is stored, so the count of deleted and updated rows is always 0.
        return 0;
    }

    @Override
    public int update(@NonNull final Uri uri, @Nullable final ContentValues values,
                      @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return 0;
    }
}

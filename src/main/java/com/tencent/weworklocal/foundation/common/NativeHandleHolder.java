/*
 * Holds a native handle as a long and pairs creation and release with an int type code such as the
 * HANDLE_TYPE constants. NewObject checks for the main thread and then asks native code for a new
 * object of that type. Free passes the stored handle and the type back to native code and clears
 * the handle. A zero handle means nothing is held, so Free on a new or already freed holder makes
 * no native call.
 */
package com.tencent.weworklocal.foundation.common;

import unnamed.Logger7;

public class NativeHandleHolder {
     /**
      * Public and writable from outside; 0 is the empty value that Free tests for and restores, so
      * any nonzero value is treated as a live native handle.
      */
     public long mNativeHandle;
     public NativeHandleHolder() {
        mNativeHandle = 0;
    }

    /**
     * The main-thread check only throws in debug mode and only logs otherwise, so the native call
     * still runs off the main thread in release builds. The cast to T is unchecked, so a wrong
     * type surfaces as a ClassCastException where the caller assigns the result.
     */
    public static <T> T NewObject(final int type) {
        Check.ensureInMainThread();
        return (T) nativeNewObject(type);
    }
    // Releases the native object once; later calls do nothing.
    public void Free(final int type) {
        try {
            // The handle is cleared only after nativeFree returns. If nativeFree throws,
            // mNativeHandle keeps its value, so a later Free calls nativeFree again with the same
            // handle.
            if (0 != mNativeHandle) {
                nativeFree(mNativeHandle, type);
                mNativeHandle = 0;
            }
        } catch (Throwable e) {
            Logger7.warn("AnrWork", "Free ", e);
        }
    }
    public long getNativeHandle() {
        return mNativeHandle;
    }
    /**
     * Static and returns a plain Object that NewObject casts, while nativeFree is an instance
     * method, so native code also receives this holder.
     */
    public static native Object nativeNewObject(final int type);
    public native void nativeFree(long handle, final int type);
    /**
     * Type codes passed to NewObject and Free. They run from 0 to 57 and then jump to 63, 64 and
     * 75, so the set is not contiguous.
     */
    public static final int HANDLE_TYPE_SEARCH_MESSAGE_RESULT = 0;
    public static final int HANDLE_TYPE_SEARCH_USER_RESULT = 1;
    public static final int HANDLE_TYPE_SEARCH_CONVERSATION_RESULT = 2;
    public static final int HANDLE_TYPE_CONVERSATION = 3;
    public static final int HANDLE_TYPE_DEPARTMENT = 4;
    public static final int HANDLE_TYPE_MESSAGE = 5;
    public static final int HANDLE_TYPE_USER = 6;
    public static final int HANDLE_TYPE_CONVERSATION_OBSERVER = 7;
    public static final int HANDLE_TYPE_DEPARTMENT_OBSERVER = 8;
    public static final int HANDLE_TYPE_MESSAGE_OBSERVER = 9;
    public static final int HANDLE_TYPE_USER_OBSERVER = 10;
    public static final int HANDLE_TYPE_PROFILE = 11;
    public static final int HANDLE_TYPE_CONVERSATION_LIST_OBSERVER = 12;
    public static final int HANDLE_TYPE_SEARCH_DEPARTMENT_RESULT = 13;
    public static final int HANDLE_TYPE_NOTIFICATION_LISTENER = 14;
    public static final int HANDLE_TYPE_DEPARTMENT_SERVICE_OBSERVER = 15;
    public static final int HANDLE_TYPE_PROFILE_OBSERVER = 16;
    public static final int HANDLE_TYPE_SEARCH_DEPARTMENT_CHAIN_RESULT = 17;
    public static final int HANDLE_TYPE_ANNOUNCEMENT = 18;
    public static final int HANDLE_TYPE_ANNOUNCEMENT_SERVICE_OBSERVER = 19;
    public static final int HANDLE_TYPE_COLLECT_ITEM = 20;
    public static final int HANDLE_TYPE_COLLECT_FILE_OBSERVER = 21;
    public static final int HANDLE_TYPE_COLLECT_FAVO_OBSERVER = 22;
    public static final int HANDLE_TYPE_PSTN_CALLLOG = 23;
    public static final int HANDLE_TYPE_ENTERPRISE_ENTITY = 24;
    public static final int HANDLE_TYPE_ENTERPRISE_APPLYMEM = 25;
    public static final int HANDLE_TYPE_PSTN_OBSERVER = 26;
    public static final int HANDLE_TYPE_ATTENDANCE = 27;
    public static final int HANDLE_TYPE_REMIND = 28;
    public static final int HANDLE_TYPE_MAIL_SERVICE_OBSERVER = 29;
    public static final int HANDLE_TYPE_MAIL_FOLDER = 30;
    public static final int HANDLE_TYPE_MAIL = 31;
    public static final int HANDLE_TYPE_MAIL_OBSERVER = 32;
    public static final int HANDLE_TYPE_ATTENDANCE_SERVICE_OBSERVER = 33;
    public static final int HANDLE_TYPE_REMIND_SERVICE_OBSERVER = 34;
    public static final int HANDLE_TYPE_PSTN_MULTIROOM = 35;
    public static final int HANDLE_TYPE_PSTN_MULTIMEMBER = 36;
    public static final int HANDLE_TYPE_PSTN_SERVICE_MULTI_OBSERVER = 37;
    public static final int HANDLE_TYPE_WORKFLOW_OBSERVER = 38;
    public static final int HANDLE_TYPE_RED_ENVELOPES_RECV_INFO = 39;
    public static final int HANDLE_TYPE_RED_ENVELOPES_GEN_RESULT = 40;
    public static final int HANDLE_TYPE_RED_ENVELOPES_OPEN_RESULT = 41;
    public static final int HANDLE_TYPE_RED_ENVELOPES_QUERY_DETAIL_RESULT = 42;
    public static final int HANDLE_TYPE_RED_ENVELOPES_QUERY_RECORD_RESULT = 43;
    public static final int HANDLE_TYPE_RED_ENVELOPES_RECV_RANK_ITEM = 44;
    public static final int HANDLE_TYPE_RED_ENVELOPES_SEND_INFO = 45;
    public static final int HANDLE_TYPE_RED_ENVELOPES_SERVICE_OBSERVER = 46;
    public static final int HANDLE_TYPE_BBS_OBSERVER = 47;
    public static final int HANDLE_TYPE_RED_ENVELOPES_GRAB_RESULT = 48;
    public static final int HANDLE_TYPE_RED_ENVELOPES_UNWRAP_RESULT = 49;
    public static final int HANDLE_TYPE_PV_MERGE_ROOM_MEMBER = 50;
    public static final int HANDLE_TYPE_PV_MERGE_OBSERVER = 51;
    public static final int HANDLE_TYPE_CONTACT_SERVICE_OBSERVER = 52;
    public static final int HANDLE_TYPE_FORUM_SERVICE_OBSERVER = 53;
    public static final int HANDLE_TYPE_CALENDAR_CHECK_IN_DATA_PAIR_INFO = 54;
    public static final int HANDLE_TYPE_BUSINESSCARD_ITEM = 55;
    public static final int HANDLE_TYPE_VCARDRECOGNIZE_SERVICE_OBSERVER = 56;
    public static final int HANDLE_TYPE_BUSINESSCARD_OBSERVER = 57;

    public static final int HANDLE_TYPE_PROFILESETTING_OBSERVER = 63;
    public static final int HANDLE_TYPE_WXVOIP_SERVICE_OBSERVER = 64;

    public static final int HANDLE_TYPE_COMMON_NATIVE_CALLBACK = 75;
}

// Stand-in for the file reader of the maker's browser engine SDK (com.tencent.xweb), which no registry
// serves and which is not rebuilt: the reader is a document renderer inside the engine core, and no
// engine core is ever installed here (XWebSdk.getAvailableVersion() is -1). readFile therefore opens
// nothing and answers its result callback with an error code.
package com.tencent.xweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import java.util.HashMap;

public final class XFileSdk {
    /** The result readFile reports when no engine core, and so no reader, is installed. */
    public static final int ERR_NO_READER = -1;

    private XFileSdk() {
    }

    /** What the reader tells its host while a file is shown. */
    public interface ActionCallback {
        void onPageChange(int page, int pageCount, int state);

        void onThumbnailLoad(int page, Bitmap bitmap);

        void onPageCountUpdate(int pageCount);

        void onViewStatusChange(int status, float scale, int left, int top, int right, int bottom);

        void onUserCancel();

        void onSingleTap(MotionEvent e);

        void onDoubleTap(MotionEvent e);

        void onUserOperated();

        void onReachEnd();

        void onGeneralCallback(String name, HashMap<String, Object> params);
    }

    /**
     * Shows the file in container; result gets 0 once it is shown, else an error code. With no
     * reader installed here the answer is always ERR_NO_READER, posted to the container's thread.
     */
    public static void readFile(String filePath, String fileExt, String token, boolean fromDownload,
            HashMap<String, String> extraParams, Activity activity, ViewGroup container,
            ActionCallback actionCallback, final ValueCallback<Integer> result) {
        if (result == null) {
            return;
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                result.onReceiveValue(ERR_NO_READER);
            }
        });
    }

    /** Ends the reading session that token names; nothing is open here. */
    public static void finishReadFile(String token, String filePath) {
    }
}

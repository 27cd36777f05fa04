package com.tencent.mm.plugin.webview.ui.tools.widget;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.xweb.WebView;

import unnamed.ActivityStackManager2;
import unnamed.Logger3;
import unnamed.ThreadUtil;

public class HandleSchemeTask extends MainProcessTask implements Parcelable {
    /**
     * Builds through the no-argument constructor, so the copy has no WebView and isLocal is false,
     * then fills the fields from the parcel.
     */
    public static final Parcelable.Creator<HandleSchemeTask> CREATOR = new Parcelable.Creator<HandleSchemeTask>() {
        @Override
        public HandleSchemeTask createFromParcel(Parcel source) {
            HandleSchemeTask pushMessageTask = new HandleSchemeTask();
            pushMessageTask.parseFromParcel(source);
            return pushMessageTask;
        }

        @Override
        public HandleSchemeTask[] newArray(int size) {
            return new HandleSchemeTask[size];
        }
    };
    private static final String TAG = "HandleSchemeTask";
    /**
     * Stays true until the first dialog activity is destroyed, so at most one destroy observer is
     * added and a quick close causes at most one retry.
     */
    private boolean failsafeHandle = true;
    /**
     * True only for the client-side constructor that receives a WebView.
     */
    private final boolean isLocal;
    private WebView localWebView;
    private boolean needReload = false;
    private String redirUrl = "";
    private String requestUrl = "";

    public HandleSchemeTask() {
        this.isLocal = false;
    }

    public HandleSchemeTask(WebView webView, String url) {
        this.isLocal = true;
        this.localWebView = webView;
        this.requestUrl = url;
    }

    public static boolean shouldOverrideUrlScheme(String url) {
        try {
            String scheme = Uri.parse(url).getScheme();
            if (scheme == null) {
                return false;
            }
            // True when the lowercased scheme is a substring of "wxwork;tel", which covers
            // "wxwork" and "tel"; "http" gives false.
            return "wxwork;tel".contains(scheme.toLowerCase());
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void launchUrlScheme() {
        // keepMe here pairs with releaseMe at the start of runInClientProcess.
        keepMe();
        execAsync();
    }

    @Override
    public void runInClientProcess() {
        releaseMe();
        // localWebView is set only by the client-side constructor. The load is posted so it runs
        // on the WebView's own thread.
        if (this.localWebView != null && this.needReload) {
            this.localWebView.post(new Runnable() {
                public void run() {
                    Logger3.log(HandleSchemeTask.TAG, "runInClientProcess: ", HandleSchemeTask.this.requestUrl, HandleSchemeTask.this.localWebView.getUrl(), HandleSchemeTask.this.redirUrl);
                    // Stops the current load before it switches to redirUrl.
                    HandleSchemeTask.this.localWebView.stopLoading();
                    HandleSchemeTask.this.localWebView.loadUrl(HandleSchemeTask.this.redirUrl);
                }
            });
        }
    }

    private void handleTelLink(final String url) {
        DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
            @Override
            public void onDialogShow(SuperActivity activity) {
                // Only the first dialog gets the watcher; onFinish clears the flag, so a re-shown
                // dialog is not watched again.
                if (HandleSchemeTask.this.failsafeHandle) {
                    final long start = SystemClock.uptimeMillis();
                    activity.getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        public void onFinish() {
                            HandleSchemeTask.this.failsafeHandle = false;
                            // The dialog closed almost at once: show it once more.
                            if (SystemClock.uptimeMillis() - start < 600) {
                                Logger3.log(HandleSchemeTask.TAG, "onFinish too fast");
                                HandleSchemeTask.this.handleTelLink(url);
                            }
                        }
                    });
                }
                // A new handler is built for each dialog activity, so the auto-link handler is
                // tied to the activity now showing.
                new AutoLinkHandlerInMainProc(activity).handleUrl(url);
            }
        });
    }

    @Override
    public void runInMainProcess() {
        ThreadUtil.runAsync(new Runnable() {
            public void run() {
                try {
                    // Starts true and is cleared only when a wxwork or tel link is handled; other
                    // schemes, or an exception in a handler, leave it true.
                    HandleSchemeTask.this.needReload = true;
                    // The lowercased copy is used for the prefix tests. The wxwork branch passes
                    // the original requestUrl, but the tel branch passes the lowercased one, so
                    // "TEL:123" is handled as "tel:123".
                    String url = Util.nullAsNil(HandleSchemeTask.this.requestUrl).toLowerCase();
                    if (url.startsWith("wxwork://")) {
                        ActivityStackManager2.getInstance().handleUrlAction(ActivityStackManager2.getInstance().peekActivity(), HandleSchemeTask.this.requestUrl);
                        HandleSchemeTask.this.needReload = false;
                    } else if (url.startsWith("tel:")) {
                        HandleSchemeTask.this.handleTelLink(url);
                        HandleSchemeTask.this.needReload = false;
                    }
                } catch (Throwable th) {
                }
                // Runs whether or not handling threw, so the client always gets a reply.
                HandleSchemeTask.this.callback();
            }
        });
    }

    @Override
    public void parseFromParcel(Parcel source) {
        this.requestUrl = source.readString();
        this.needReload = source.readByte() != 0;
        this.redirUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, ahead of the three fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.requestUrl);
        dest.writeByte(this.needReload ? (byte) 1 : 0);
        dest.writeString(this.redirUrl);
    }
}

package com.tencent.mm.plugin.webview.ui.tools.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.xweb.WebView;

import unnamed.ActivityStackManager2;
import unnamed.AuthWebViewHelper;
import unnamed.Logger3;
import unnamed.ThreadUtil;

public class OAuth2IPCTask extends MainProcessTask implements Parcelable {
    public static final Parcelable.Creator<OAuth2IPCTask> CREATOR = new Parcelable.Creator<OAuth2IPCTask>() {
        @Override
        public OAuth2IPCTask createFromParcel(Parcel source) {
            OAuth2IPCTask pushMessageTask = new OAuth2IPCTask();
            pushMessageTask.parseFromParcel(source);
            return pushMessageTask;
        }

        @Override
        public OAuth2IPCTask[] newArray(int size) {
            return new OAuth2IPCTask[size];
        }
    };
    private static final String TAG = "OAuth2IPCTask";
    private final boolean isLocal;
    private WebView localWebView;
    private boolean needReload = false;
    private String redirUrl = "";
    private String requestUrl = "";

    public OAuth2IPCTask() {
        this.isLocal = false;
    }

    public OAuth2IPCTask(WebView webView, String url) {
        this.isLocal = true;
        this.localWebView = webView;
        this.requestUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * keepMe pairs with releaseMe at the start of runInClientProcess.
     */
    public void start() {
        keepMe();
        execAsync();
    }

    @Override
    public void runInClientProcess() {
        releaseMe();
        if (this.localWebView != null && this.needReload) {
            // Posted so the stop and the reload run on the WebView's thread.
            this.localWebView.post(new Runnable() {
                public void run() {
                    Logger3.log(OAuth2IPCTask.TAG, "runInClientProcess: ", OAuth2IPCTask.this.requestUrl, OAuth2IPCTask.this.localWebView.getUrl(), OAuth2IPCTask.this.redirUrl);
                    OAuth2IPCTask.this.localWebView.stopLoading();
                    OAuth2IPCTask.this.localWebView.loadUrl(OAuth2IPCTask.this.redirUrl);
                }
            });
        }
    }

    @Override
    public void runInMainProcess() {
        ThreadUtil.runAsync(new Runnable() {
            public void run() {
                // Uses the same prefix that shouldCheckOAuth accepts, so the two stay consistent.
                if (OAuth2IPCTask.this.requestUrl.startsWith("wxwork://redirectWechat?url=")) {
                    OAuth2IPCTask.this.handleRedirectJumpWX();
                } else {
                    OAuth2IPCTask.this.handleRedirectCallback();
                }
            }
        });
    }

    private void handleRedirectCallback() {
        AuthWebViewHelper.AuthRequest authRequest = new AuthWebViewHelper.AuthRequest();
        // The mock shows requestUrl as the page being loaded. Any URL the helper asks it to load
        // becomes the redirect for the client.
        if (!new AuthWebViewHelper(new WebCompoentMock() {
            @Override
            public String getLoadUrl() {
                return OAuth2IPCTask.this.requestUrl;
            }

            @Override
            public void loadUrl(String url) {
                // Records the redirect and replies at once, so the client reloads with redirUrl.
                OAuth2IPCTask.this.needReload = true;
                OAuth2IPCTask.this.redirUrl = url;
                OAuth2IPCTask.this.callback();
            }
        }, authRequest).handleUrl(this.requestUrl)) {
            // The helper did not handle the URL: reply without a reload.
            this.needReload = false;
            callback();
        }
    }

    private void handleRedirectJumpWX() {
        try {
            ActivityStackManager2.getInstance().handleUrlAction(ActivityStackManager2.getInstance().peekActivity(), this.requestUrl);
            // The jump is handled here, so the client should not reload.
            this.needReload = false;
            callback();
        } catch (Throwable th) {
        }
    }

    /**
     * True for the redirect-to-WeChat prefix, or for a URL holding both the oauth2 authorize path
     * and "#wechat_redirect". A null URL, or an authorize URL without the fragment, gives false.
     */
    public static boolean shouldCheckOAuth(String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("wxwork://redirectWechat?url=")) {
            return true;
        }
        if (!url.contains("open.weixin.qq.com/connect/oauth2/authorize") || !url.contains("#wechat_redirect")) {
            return false;
        }
        return true;
    }

    @Override
    public void parseFromParcel(Parcel source) {
        // Reads in the order writeToParcel writes after the superclass data.
        this.requestUrl = source.readString();
        this.needReload = source.readByte() != 0;
        this.redirUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.requestUrl);
        dest.writeByte(this.needReload ? (byte) 1 : 0);
        dest.writeString(this.redirUrl);
    }
}

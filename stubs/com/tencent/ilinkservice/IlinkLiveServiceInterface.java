// Stand-in for the maker's live (channels) service of its device-login SDK (a sign-in service, not
// rebuilt): no account signs in here, so every login answers a failure to the callback and the
// feed requests get no answer.
package com.tencent.ilinkservice;

import com.tencent.ilinklive.IlinkLiveCallback;

public class IlinkLiveServiceInterface {

    /** The code every login answers. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private IlinkLiveCallback callback;

    public void setCallback(IlinkLiveCallback callback) {
        this.callback = callback;
    }

    public void initLive(String appId, int mode) {
    }

    public boolean isLogined() {
        return false;
    }

    public boolean canAutoLogin() {
        return false;
    }

    public void autoLogin() {
        answerLogin();
    }

    public void thirdAppLogin(String source) {
        answerLogin();
    }

    public void finderGetCommentDetail(long taskId, String jsonBuffer) {
    }

    public void finderUserPage(long taskId, String jsonBuffer) {
    }

    private void answerLogin() {
        if (callback != null) {
            callback.onLiveLoginResult(ERROR_NOT_AVAILABLE);
        }
    }
}

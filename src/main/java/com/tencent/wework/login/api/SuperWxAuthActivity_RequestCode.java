package com.tencent.wework.login.api;

public final class SuperWxAuthActivity_RequestCode {
    /**
     * How the forget-password flow ended, handed to LoginForgetPasswordFinishActivity in its intent:
     * the password was reset, the reset failed, or the page only informs.
     */
    public enum EnterType {
        TYPE_SUCCESS,
        TYPE_FAIL,
        TYPE_INFO
    }
}

// Stand-in for the maker's sign-in SDK (com.tencent.tauth), which no registry serves; a sign-in service is not rebuilt:
// the error of a failed sign-in.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}

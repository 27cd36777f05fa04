// Stand-in for the maker's sign-in SDK (com.tencent.tauth), which no registry serves; a sign-in service is not rebuilt:
// hears how a sign-in ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int warning);
}

/*
 * Observer for document list changes, import or convert progress, and error messages.
 */
package com.tencent.wework.foundation.observer;

public interface ITcntDocServiceObserver {
    void OnErrorMessage(String message);
    void OnGetTcntDocListChanged();
    void OnImportOrConvertProgressChange(String filename);
}

/*
 * Generic callback delivering an error code, tips text, a result of type T and a Message.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.weworklocal.foundation.model.Message;

public interface ICommonPbParsedDataAndMessageCallback<T> {
    void onResult(int err, String tips, T result, Message msg);
}

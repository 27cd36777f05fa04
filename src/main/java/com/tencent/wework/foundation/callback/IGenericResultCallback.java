/*
 * Generic callback that delivers a code, a message and a typed result, and returns a boolean to
 * its caller.
 */
package com.tencent.wework.foundation.callback;

public interface IGenericResultCallback<T> {
    boolean onResult(int code, String message, T result);
}

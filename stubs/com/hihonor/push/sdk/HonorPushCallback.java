// Stand-in for the Honor push SDK (com.hihonor.push.sdk), which no registry serves: a device vendor's push service,
// not rebuilt. The answer of an asynchronous call of HonorPushClient.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}

// Stand-in for the maker's crash report SDK (com.tencent.feedback), which no registry serves; a report service is not rebuilt:
// hears a report upload start and end.
package com.tencent.feedback.upload;

public interface UploadHandleListener {
    void onUploadStart(int requestKey);

    void onUploadEnd(int requestKey, int responseKey, long sended, long recevied, boolean result, String exMsg);
}

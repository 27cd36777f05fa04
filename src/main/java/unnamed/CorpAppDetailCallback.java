package unnamed;

import com.tencent.wework.foundation.model.pb.WwOpenapi;

/** Gets one corp app's detail: error code 0 and the detail, or a non-zero code and null. */
public interface CorpAppDetailCallback {
    void onResult(int errorCode, WwOpenapi.WSNewCorpAppDetail detail);
}

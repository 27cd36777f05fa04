/*
 * Callback that receives a return code and the WSNewCorpAppDetail result.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwOpenapi;

public interface WSNewCorpAppDetailCallback {
    public void onResult(int retCode, final WwOpenapi.WSNewCorpAppDetail wsCorpAppDetail);
}

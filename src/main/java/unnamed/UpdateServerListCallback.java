/*
 * Handles the UpdateCustomerServerList reply. On 0 it goes on to FetchMyCustomerStat with
 * FetchStatCallback; otherwise it shows the failure toast and passes the error code to the
 * caller's callback held by CustomerServerListCallback.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

public class UpdateServerListCallback implements ICommonResultCallback {
    public final CustomerServerListCallback parent;

    public UpdateServerListCallback(CustomerServerListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int errorCode) {
        // Success is not reported here; the final code comes from FetchStatCallback.
        if (errorCode == 0) {
            CustomerServiceToolService.getService().FetchMyCustomerStat(new FetchStatCallback(this));
        } else {
            ToastUtil2.show(WwUtil.getString(R.string.update_server_list_failed), 0);
            if (null != parent.callback) {
                parent.callback.onResult(errorCode);
            }
        }
    }
}

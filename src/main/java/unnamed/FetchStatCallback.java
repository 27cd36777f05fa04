/*
 * Last step of the customer-server update. It turns FetchMyCustomerStat's result into a toast and
 * one code for the original caller, who is found two parents up: UpdateServerListCallback, then
 * CustomerServerListCallback.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;

public class FetchStatCallback implements ICommonCallback2 {
    public final UpdateServerListCallback parent;

    public FetchStatCallback(UpdateServerListCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onResult(int errorCode, int count) {
        // Success needs both a zero code and the user now being a customer server. Every other
        // case reports -1, never the service's own code; count is not read.
        if (errorCode == 0 && EnterpriseCustomerManageEngine.isSelfCustomerServer2()) {
            ToastUtil2.show(WwUtil.getString(R.string.update_server_list_success), 0);
            if (null != parent.parent.callback) {
                parent.parent.callback.onResult(0);
            }
        } else {
            ToastUtil2.show(WwUtil.getString(R.string.update_server_list_failed), 0);
            if (null != parent.parent.callback) {
                parent.parent.callback.onResult(-1);
            }
        }
    }
}

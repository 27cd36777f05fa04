/*
 * Asks the department service for upgrade info using this build's version name, code, channel and
 * client type; the reply reaches UpgradeResultCallback, which reads isManual and callback back
 * from this task.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.Application;

public class UpgradeCheckTask implements Runnable {
    public final UpgradeCheckListener callback;
    public final boolean isManual;

    public UpgradeCheckTask(boolean isManual, UpgradeCheckListener resultCallback) {
        this.isManual = isManual;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
       Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetDepartmentService().getUpgradeInfo(WwUtil.getVersionName(), WwUtil.getVersionCode(), WwUtil.getChannel(), WwUtil.getClientType(), new UpgradeResultCallback(this));

    }
}

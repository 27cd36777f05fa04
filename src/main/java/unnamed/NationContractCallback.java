/*
 * Receives the result of TeamService.CheckNationContractUpdate, started by
 * ActivityLifecycleManager.checkNationContractUpdate with the activity being resumed. It logs the
 * result, and only when isNeedJump is true and content isn't blank does it show content through
 * BaseDialogUtil.showNonCancelableDialog on that same activity. The dialog's button goes to a
 * ContractDialogListener that holds this callback.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ITcntGetJumpUrlCallback;

public class NationContractCallback implements ITcntGetJumpUrlCallback
{
    public final ActivityLifecycleManager manager;
    public final Activity activity;

    public NationContractCallback(ActivityLifecycleManager manager, Activity activity)
    {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onResult(int result, String content, boolean isNeedJump)
    {
        Logger3.info(
                "ActivityLifecycle",
                "checkNeedShowUn75PrivacyDialog()->CheckNationContractUpdate->onResult:",
                result,
                isNeedJump,
                content
        );

        if (isNeedJump && !StringUtils3.isBlankString(content))
            BaseDialogUtil.showNonCancelableDialog(
                    this.activity,
                    null,
                    content,
                    WwUtil.getString(StringIds4.nationContractConfirm),
                    null,
                    new ContractDialogListener(this)
            );
    }
}

/*
 * Handles the result of marking clients: on success it reports the wx and ww mark counts held by
 * the selection callback to statistics, and for every result it resets both counts to zero.
 * Failure codes 215, 216 and 219 each show a different dialog with errMsg; other failure codes
 * show nothing.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.friends.api.IFriends;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IMarkClientCallback;

public class MarkClientCallback implements IMarkClientCallback {
    public final ExternalContactSelectCallback outer;

    public MarkClientCallback(ExternalContactSelectCallback outer) {
        this.outer = outer;
    }

    @Override // com.tencent.weworklocal.foundation.callback.IMarkClientCallback
    public void onResult(int result, String[] strings, String errMsg) {
        Logger3.info("OpenApiJsUtil", "MarkClient onResult", Integer.valueOf(result));
        if (result == 0) {
            // Each count is reported only when positive, once on its own and once together with
            // the corp id.
            if (outer.selectCallback.wxMarkCount > 0) {
                SS.g(78502730, "markCustomer_wx_jsapi", outer.selectCallback.wxMarkCount);
                SS.a(78502730, "markCustomer_wx_jsapi_crop", outer.selectCallback.wxMarkCount, AccountProvider.get().getCorpId());
            }
            if (outer.selectCallback.wwMarkCount > 0) {
                SS.g(78502730, "markCustomer_ww_jsapi", outer.selectCallback.wwMarkCount);
                SS.a(78502730, "markCustomer_ww_jsapi_crop", outer.selectCallback.wwMarkCount, AccountProvider.get().getCorpId());
            }
            outer.selectCallback.wwMarkCount = 0;
            outer.selectCallback.wxMarkCount = 0;
            return;
        }
        // Counts are cleared on failure too, so a later success cannot report them.
        ContactSelectCallback contactSelectCallback = outer.selectCallback;
        contactSelectCallback.wwMarkCount = 0;
        contactSelectCallback.wxMarkCount = 0;
        if (result == 215) {
            CustomerServiceProvider.getCustomerService().showCustomerAtTheLimitToOperateDialog(outer.context, errMsg, null);
        } else if (result == 216) {
            // The 216 dialog needs a SuperActivity, so for any other context nothing is shown.
            if (outer.context instanceof SuperActivity) {
                IFriends friends = FriendsProvider.get();
                Activity activity = outer.context;
                WwUtil.checkNotNull(activity);
                friends.showExpandCustomerLimitDialog((SuperActivity) activity, errMsg);
            }
        } else if (result == 219) {
            BaseDialogUtil.showConfirmDialog(outer.context, null, errMsg, WwUtil.getString(StringIds4.limitDialogButton), null, null, null);
        }
    }
}

/*
 * Handles the friend multi-data reply that JsGetCurExternalContact.run requests. A successful
 * reply is decoded in two protobuf steps. When the contact's flag lacks bit 256, the user is asked
 * in a dialog whose buttons ContactLimitDialogListener handles. Otherwise the lookup goes straight
 * on to fetchAndNotify. An error code or null data fails the JS callback at once.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;

public class ContactDataCallback implements ICommonResultDataCallback {
    /**
     * ContactLimitDialogListener and MarkClientResultCallback read these three fields to finish
     * the same JS call.
     */
    public final JsGetCurExternalContact jsApi;
    public final String callbackId;
    public final ActivityHost apiContext;

    public ContactDataCallback(JsGetCurExternalContact jsApi, String callbackId, ActivityHost apiContext) {
        this.jsApi = jsApi;
        this.callbackId = callbackId;
        this.apiContext = apiContext;
    }

    @Override
    public void onResult(int errCode, byte[] data) {
        if (errCode == 0 && data != null) {
            try {
                Contact.MultiData multiData = Contact.MultiData.parseFrom(data);
                // The outer message only wraps the contact, so its content bytes are parsed again
                // as MultiDataContact.
                Contact.MultiDataContact multiDataContact = Contact.MultiDataContact.parseFrom(multiData.content);
                // With 256 as the mask the result is either 0 or 256, so this branch runs exactly
                // when that bit is clear.
                if ((multiDataContact.flag & 256) <= 0) {
                    // Touches outside the dialog do not dismiss it, so the outcome comes from its
                    // buttons.
                    BaseDialogUtil.showMessageDialog(
                            JsGetCurExternalContact.getContext(jsApi),
                            JsGetCurExternalContact.getAppName(jsApi),
                            WwUtil.getString(StringRes10.markClientDialogMessage),
                            WwUtil.getString(StringRes10.markClientDialogPositive),
                            WwUtil.getString(StringRes10.markClientDialogNegative),
                            new ContactLimitDialogListener(this)
                    ).setCanceledOnTouchOutside(false);
                } else {
                    JsGetCurExternalContact.fetchAndNotify(jsApi, callbackId);
                }
            } catch (Exception e) {
                // A parse failure is only logged; no notify call is made for this callback id.
                Logger2.warn("I3rdJsInterface.JSFuncGetCurExternalContact", e);
            }
        } else {
            jsApi.notifyFail(callbackId);
        }
    }
}

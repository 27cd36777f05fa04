/*
 * Input model that accepts text only when WwUtil.isValidUrl approves it, and otherwise fails with
 * the invalid-web-address message.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.selection.BaseInputViewModel

class WebUrlInputViewModel : BaseInputViewModel() {
    override suspend fun validateInput(input: String): Status2 {
        return if (WwUtil.isValidUrl(input)) {
            Status2.success()
        } else {
            Status2.failure(WwUtil.getString(StringRes8.external_web_add_invalid))
        }
    }
}

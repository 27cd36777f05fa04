/*
 * Turns the third-party account list callback into a call of a Kotlin function that always
 * receives a non-null array.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

/**
 * 账号列表回调适配器
 */
class AccountListCallbackAdapter(
    private val callback: (Array<CalendarCgi.BindThirdCalendarEmail>) -> Unit
) : CalendarService.GetThirdPartyAccountListCallback {
    
    override fun onResult(
        errorCode: Int,
        errorMessage: String?,
        emailList: Array<CalendarCgi.BindThirdCalendarEmail>?
    ) {
        if (errorCode == 0) {
            callback(emailList ?: emptyArray())
        } else {
            // On failure any non-empty message is toasted and an empty array is passed, so the
            // caller sees failure the same way as no accounts.
            if (!errorMessage.isNullOrEmpty()) {
                ToastUtil2.showMessage(errorMessage)
            }
            callback(emptyArray())
        }
    }
}

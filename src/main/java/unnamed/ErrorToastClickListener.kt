/*
 * Shared stateless click listener that shows the calendar error toast on every click.
 */
package unnamed

import android.view.View
import com.tencent.wework.common.utils.WwUtil

//共用的错误 toast listener
object ErrorToastClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtil2.showErrorToast(WwUtil.getString(InnerStringCommon.cal_error))
    }
}

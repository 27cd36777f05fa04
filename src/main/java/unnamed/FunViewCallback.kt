/*
 * Receives events raised by a fun view with their JSON payload, and either one may be null.
 */
package unnamed

import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

interface FunViewCallback{
    fun onFunViewEvent(sourceFv: BaseFunView?, json: JSONObject?)
}

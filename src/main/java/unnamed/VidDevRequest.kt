/*
 * Base request that uses Gson to serialise its fields to JSON, including devid, which defaults to
 * "131073".
 */
package unnamed

import com.tencent.qqmail.account.model.VidBaseReq
import com.tencent.qqmail.utilities.GsonUtil

abstract class VidDevRequest : VidBaseReq() {
    var devid: String = "131073"

    override fun toRequest(): String? {
        return GsonUtil.gson.toJson(this)
    }
}

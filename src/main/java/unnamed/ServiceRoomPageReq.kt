/*
 * Wraps a GetServiceRoomByPageReq so that equality and hashing come entirely from the wrapped
 * request.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom.GetServiceRoomByPageReq

class ServiceRoomPageReq(val req: GetServiceRoomByPageReq) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceRoomPageReq) return false

        // Two wrappers are equal exactly when their requests are equal, which keeps this method
        // consistent with hashCode.
        if (req != other.req) return false

        return true
    }

    override fun hashCode(): Int {
        return req.hashCode()
    }

    override fun toString(): String {
        return "SelectGroupReq(req=$req)"
    }
}

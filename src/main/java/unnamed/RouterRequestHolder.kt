package unnamed

import com.tencent.wework.foundation.model.pb.FlutterHardware

/**
 * Process-wide mutable holder for one ControllerRouterReq, starting as an empty request.
 */
object RouterRequestHolder {
    var routerRequest: FlutterHardware.ControllerRouterReq = FlutterHardware.ControllerRouterReq()
}

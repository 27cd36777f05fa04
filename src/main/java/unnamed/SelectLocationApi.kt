/*
 * Handles the JS call wwapp.selectLocation by opening the share-location screen and sending the
 * chosen place back. run picks a host activity and registers this object for activity results when
 * the host supports it. It then builds the screen parameters from the bundle and starts the screen
 * with request code 1000. onActivityResult matches that code and reports either success with the
 * location fields or cancel. The callbackId stored in run links the two calls.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsUtil
import com.tencent.wework.enterprise.attendance.api.ShareLocationActivity_Param
import com.tencent.wework.msg.api.LocationDataItem
import com.tencent.weworklocal.foundation.logic.ConversationService
import java.util.HashMap

/*
* 选择位置的API
* */
class SelectLocationApi(api1: ActivityHost) : JsApiBase(api1, "wwapp.selectLocation"), ActivityResultListener {

    private var activity: Activity? = null
    private var callbackId: String? = ""

    override fun run(activityHost: ActivityHost?, callbackId: String?, params: Bundle?) {
        // Reset on each run so an activity from an earlier call is not reused.
        activity = null
        if (api.getUI() is Activity) {
            activity = api.getUI() as Activity
        }
        // Falls back to the tracked current activity; with neither, the caller gets a failure and
        // nothing launches.
        if (activity == null) {
            activity = ActivityTracker.getCurrentActivity()
        }
        if (activity == null) {
            notifyFail(callbackId)
            return
        }

        // 加上监听器
        if (activity is ActivityObservable) {
            (activity as ActivityObservable).addActivityCallbacks(this)
        }

        val pinMoveable: Boolean = JsUtil.getBoolean(params, "pinMoveable", true)
        val accuracy: Int? = JsUtil.getInteger(params, "accuracy", 0)

        val item = LocationDataItem()
        this.callbackId = callbackId
        // Missing coordinates default to -1.0, and the title and address are null when absent.
        item.longitude = JsUtil.getDouble(params, "longitude", -1.0)
        item.latitude = JsUtil.getDouble(params, "latitude", -1.0)
        item.name = params?.getString("title")
        item.address = params?.getString("address")
        val param = ShareLocationActivity_Param()
        param.pinMoveable = pinMoveable
        // Only a positive accuracy sets the search radius; 0 or null keeps the parameter's
        // default.
        if (accuracy != null && accuracy > 0) {
            param.searchRadius = accuracy
        }

        if (item.isValid()) {
            param.item = item
        }
        param.item = item


        val intent = AttendanceManager.getService().obtainIntent_ShareLocationActivity(activity, param)
        WwUtil.startActivityForResult(activity, 1000, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (1000 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                val item: LocationDataItem = LocationDataItem.fromIntent(data)
                val resultMap = HashMap<String, Any>()
                // Coordinates are returned as strings, while zoom and the estimated server time
                // keep their own types.
                resultMap["longitude"] = item.longitude.toString()
                resultMap["latitude"] = item.latitude.toString()
                resultMap["title"] = item.name
                resultMap["address"] = item.address
                resultMap["time"] = ConversationService.getService().EstimateCurrentServerTimeForSaas()
                resultMap["zoom"] = item.zoom
                notifySuccess(callbackId, resultMap)
            } else {
                // Any result other than RESULT_OK, such as backing out, is reported as cancel.
                notifyCancel(callbackId)
            }
            return true
        }
        // Returning false leaves request codes other than 1000 to other listeners.
        return false
    }

}

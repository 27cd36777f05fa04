/*
 * Handles box-controller QR codes and opens the box controller's Flutter pages. handleQrCode
 * parses the URL through BoxControlManager and refuses while a VoIP call is working. It asks
 * before switching to a different controlled vid, records the vid, then requests a user lookup
 * whose result goes to UserRouteCallback, which routes back through startBoxControllerActivity.
 * handleLoginQrCode does a similar lookup with UserLookupCallback. The start methods launch from
 * the given Activity when there is one and otherwise through WwUtil with the application context.
 */
package com.tencent.wework.boxcontroller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.boxcontroller.api.IBoxController
import com.tencent.wework.boxcontroller.controller.BoxFlutterControllerActivity
import com.tencent.wework.boxcontroller.controller.DeviceListActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.FlutterHardware
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import unnamed.BaseDialogUtil
import unnamed.BoxControlManager
import unnamed.BoxControllerWatchDog
import unnamed.BoxControllerWatchDogImpl
import unnamed.BoxNavigator
import unnamed.BoxStringIds
import unnamed.Logger3
import unnamed.RouterRequestHolder
import unnamed.UserManagerProvider
import unnamed.VoipManager

class BoxControllerApiImpl : IBoxController {

  /**
   * Read by UserLookupCallback and UserRouteCallback so their log lines share this tag.
   */
  var TAG: String = "BoxControllerApiImpl"

  override fun isInBoxControl(): Boolean {
    return BoxControlManager.instance.isInBoxControl()
  }

  override fun handleQrCode(activity: Activity?, url: String?) {

    Logger3.info(TAG, "handleQrCode: ", url)

    url?.let {
      val voipManager = VoipManager.get()
      if (voipManager.isWorking) {
        BaseDialogUtil.showMessageDialog(activity, "",
            WwUtil.getString(BoxStringIds.voipWorkingTip),
            WwUtil.getString(BoxStringIds.confirm), "", DialogInterface.OnClickListener { dialog, _ ->
          dialog?.dismiss()
          activity?.finish()
        })
        // Returns from handleQrCode itself, not just the let block, so the finish at the end is
        // skipped; the dialog's button finishes the activity instead.
        return
      }

      val boxControlManager = BoxControlManager.instance

      // A null result from parseParams skips all handling and goes straight to the finish below.
      val params = boxControlManager.parseParams(it)
      params?.let {
        // A missing or non-numeric "vid" ignores the code and falls through to the finish
        // below.
        val vid = params["vid"]?.toLongOrNull() ?: return@let
        if (boxControlManager.isInBoxControl() && boxControlManager.getControlVid() != vid) {
          BaseDialogUtil.showMessageDialog(activity, "",
              WwUtil.getString(BoxStringIds.switchDeviceTip),
              WwUtil.getString(BoxStringIds.confirm), "",
              QrCodeSwitchCallback(
                  params,
                  this,
                  activity))
          // Also leaves handleQrCode, so the activity is not finished here; it is handed to
          // QrCodeSwitchCallback together with the parsed params.
          return
        }
        // Rescanning the vid already under control reopens the controller page with router 10006
        // and the held router request, then still goes on to store the vid and look up the user.
        if (boxControlManager.isInBoxControl() && boxControlManager.getControlVid() == vid) {
          BoxNavigator.get().startBoxControllerActivity(WwUtil.APPLICATION_CONTEXT,
              10006,
              RouterRequestHolder.routerRequest)
        }
        boxControlManager.setControlVid(vid)

        // A vid of 0 is stored as the control vid but starts no lookup; any other vid is looked up
        // with scene 13, and the result goes to UserRouteCallback.
        if (vid != 0L) {
          UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(vid),
              13, 0L
              , UserRouteCallback(vid, params, this, activity))
        }
      }
    }

    // Runs on every path except the two early returns above, including a null or unparseable URL.
    activity?.finish()
  }

  override fun handleLoginQrCode(activity: Activity?, url: String?) {

    url?.let {
      val boxcontrolMap = BoxControlManager.instance.parseLoginParams(url)
      if (boxcontrolMap != null) {
        // A missing or non-numeric vid becomes 0 and skips the lookup, so nothing is finished; on
        // the lookup path, finishing is left to UserLookupCallback.
        val vid = boxcontrolMap["vid"]?.toLongOrNull() ?: 0L
        if (vid != 0L) {
          UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(vid),
              13, 0L
              , UserLookupCallback(boxcontrolMap, this, url, activity))
        }
      }
    }

  }

  override fun startTempActivity(context: Context?, router: Int) {
    // From an Activity the page starts directly; any other or null context falls back to
    // WwUtil.startActivity with the application context.
    if (context is Activity) {
      context.startActivity(
          BoxFlutterControllerActivity.createPageIntent(context,
              10004))
    } else {
      WwUtil.startActivity(
          BoxFlutterControllerActivity.createPageIntent(WwUtil.APPLICATION_CONTEXT,
              10004))
    }
  }

  override fun startBoxControllerActivity(context: Context?, router: Int, req: FlutterHardware.ControllerRouterReq?) {

    // Any request made while DeviceListActivity is the top activity is dropped, including those
    // from UserRouteCallback and from a same-vid rescan in handleQrCode.
    if (WwUtil.getTopActivity() is DeviceListActivity) {
      return
    }

    if (context is Activity) {
      // The request proto is serialized to bytes to travel in the intent.
      context.startActivity(BoxFlutterControllerActivity
          .createRequestIntent(context,
          router,
          MessageNano.toByteArray(req)))
    } else {
      WwUtil.startActivity(BoxFlutterControllerActivity
          .createRequestIntent(WwUtil.APPLICATION_CONTEXT,
          router,
          MessageNano.toByteArray(req)))
    }
  }

  override fun doSelectDevice(context: Context?, data: FlutterHardware.DeviceListRouterReq?,
                              callback: ICommonCallback?) {
    if (context is Activity) {
      // The caller's callback is passed into the device-list intent along with the serialized
      // request and router 10005.
      context.startActivity(BoxFlutterControllerActivity.createDeviceListIntent(context,
          10005,
          MessageNano.toByteArray(data),
          callback))
    } else {
      WwUtil.startActivity(BoxFlutterControllerActivity.createDeviceListIntent(WwUtil.APPLICATION_CONTEXT,
          10005,
          MessageNano.toByteArray(data),
          callback))
    }
  }

  /**
   * Returns null for a null URL; otherwise returns whatever parseParams gives, without
   * handleQrCode's VoIP or vid checks.
   */
  override fun checkAndGetParams(url: String?): Map<String, String>? {
    return url?.let {
      return BoxControlManager.instance.parseParams(it)
    }
  }

  /**
   * Each call builds a new BoxControllerWatchDogImpl.
   */
  override fun getBoxControllerWatchDog(): BoxControllerWatchDog = BoxControllerWatchDogImpl()

}

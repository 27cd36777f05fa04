/*
 * Handles the permission result for one stored USB device. The static nested PermissionReceiver
 * reaches the controller's fields through the static accessors, using its deviceController field.
 * It acts only on a broadcast that carries the controller's permissionAction and a device with
 * vendor ID 1133. On denial it reports status 5 and requests the device again. On grant it retries
 * the stored device until hasPermission holds, then calls onAllPermissionsGranted and unregisters
 * the stored permissionReceiver.
 */
package com.lanlavia.logicammanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import unnamed.UsbStatusListener;

public class UsbDeviceController {

    public UsbManager usbManager;
    /**
     * When null, a grant on a matching broadcast finishes the request at once, with no
     * hasPermission check.
     */
    public UsbDevice device;
    public String permissionAction;
    public UsbStatusListener callback;
    /**
     * Must be the registered instance, because this is the object the receiver unregisters once
     * the grant completes.
     */
    public BroadcastReceiver permissionReceiver;

    // Accessors used by the permission receiver

    public static String getPermissionAction(UsbDeviceController controller) {
        return controller.permissionAction;
    }

    public static UsbStatusListener getCallback(UsbDeviceController controller) {
        return controller.callback;
    }

    public static void requestPermission(UsbDeviceController controller, Context context, UsbDevice device) {
        controller.doRequestPermission(context, device);
    }

    public static UsbDevice getDevice(UsbDeviceController controller) {
        return controller.device;
    }

    public static UsbManager getUsbManager(UsbDeviceController controller) {
        return controller.usbManager;
    }

    public static void finishPermissionRequest(UsbDeviceController controller) {
        controller.onAllPermissionsGranted();
    }

    public static BroadcastReceiver getPermissionReceiver(UsbDeviceController controller) {
        return controller.permissionReceiver;
    }

    public final void doRequestPermission(Context context, UsbDevice device) {
        throw null;
    }

    public final void onAllPermissionsGranted() {
        throw null;
    }

    public static class PermissionReceiver extends BroadcastReceiver {
        private static final String TAG = "UsbDeviceController";

        /**
         * Must be set before broadcasts arrive; onReceive dereferences it with no null check.
         */
        public UsbDeviceController deviceController;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w(TAG, "BroadcastReceiver " + action);
            // Any other action, including a null one, returns here before the device is read.
            if (!getPermissionAction(deviceController).equals(action)){
                return;
            }
            //进程锁
            synchronized(this) {
                UsbDevice usbDevice = intent.getParcelableExtra("device");//获取某个已经连接的设备对象（还可能是同类型的多个设备里面的一个）
                // Results for a device whose vendor ID is not 1133 end here without touching the
                // listener.
                if (usbDevice.getVendorId() != 1133) {
                    Log.e(TAG, "onReceive: not fount logi vendor device");
                    return;
                }
                //拒绝了权限
                if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    Log.e(TAG, "Permission for accesss to the usb denied!!  " );
                    // Status 5 goes to the listener only when one is set; the same device from the
                    // intent is then requested again.
                    if (getCallback(deviceController) != null) getCallback(deviceController).onStatus(5);
                    requestPermission(deviceController, context, usbDevice);

                } else {//允许了权限

                    //双重确认权限
                    if (getDevice(deviceController) != null ) {
                        Log.w(TAG, "onReceive: double check all device permission");
                        // Permission is read for the stored device, not the device in the intent,
                        // so a grant for some other device still leads to a retry of the stored
                        // one.
                        if (!getUsbManager(deviceController).hasPermission(getDevice(deviceController))) {
                            Log.d(TAG, "onReceive: retry request HID device");
                            requestPermission(deviceController, context, getDevice(deviceController));
                        }  else {
                            Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                            finishPermissionRequest(deviceController);
                            context.unregisterReceiver(getPermissionReceiver(deviceController));
                        }
                    } else if (getDevice(deviceController) == null) {
                        Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                        finishPermissionRequest(deviceController);
                        context.unregisterReceiver(getPermissionReceiver(deviceController));

                    }
                }
            }
        }
    }
}

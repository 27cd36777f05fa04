package com.lanlavia.logicammanager;

import static com.lanlavia.logicammanager.UsbDeviceController.finishPermissionRequest;
import static com.lanlavia.logicammanager.UsbDeviceController.getCallback;
import static com.lanlavia.logicammanager.UsbDeviceController.getDevice;
import static com.lanlavia.logicammanager.UsbDeviceController.getPermissionAction;
import static com.lanlavia.logicammanager.UsbDeviceController.getPermissionReceiver;
import static com.lanlavia.logicammanager.UsbDeviceController.getUsbManager;
import static com.lanlavia.logicammanager.UsbDeviceController.requestPermission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

public class UsbDeviceController$2 extends BroadcastReceiver {
    private static final String TAG = "UsbDeviceController";

    public UsbDeviceController deviceController;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.w(TAG, "BroadcastReceiver " + action);
        // Any other action is only logged.
        if (!getPermissionAction(deviceController).equals(action)){
            return;
        }
        //进程锁
        synchronized(this) {
            // "device" is the value of UsbManager.EXTRA_DEVICE; the broadcast must carry it, since
            // the vendor check dereferences it.
            UsbDevice usbDevice = intent.getParcelableExtra("device");//获取某个已经连接的设备对象（还可能是同类型的多个设备里面的一个）
            if (usbDevice.getVendorId() != 1133) {
                Log.e(TAG, "onReceive: not fount logi vendor device");
                return;
            }
            //拒绝了权限
            if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                Log.e(TAG, "Permission for accesss to the usb denied!!  " );
                if (getCallback(deviceController) != null) getCallback(deviceController).onStatus(5);
                requestPermission(deviceController, context, usbDevice);

            } else {//允许了权限

                //双重确认权限
                if (getDevice(deviceController) != null ) {
                    Log.w(TAG, "onReceive: double check all device permission");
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

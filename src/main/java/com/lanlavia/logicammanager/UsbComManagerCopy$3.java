package com.lanlavia.logicammanager;

import static com.lanlavia.logicammanager.UsbComManagerCopy.finishPermissionRequest;
import static com.lanlavia.logicammanager.UsbComManagerCopy.getCallback;
import static com.lanlavia.logicammanager.UsbComManagerCopy.getHidDevice;
import static com.lanlavia.logicammanager.UsbComManagerCopy.getPermissionAction;
import static com.lanlavia.logicammanager.UsbComManagerCopy.getPermissionReceiver;
import static com.lanlavia.logicammanager.UsbComManagerCopy.getUsbManager;
import static com.lanlavia.logicammanager.UsbComManagerCopy.getUvcDevice;
import static com.lanlavia.logicammanager.UsbComManagerCopy.requestPermission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

/**
 * Permission receiver for a manager with up to two devices. It unregisters itself only once every
 * device the manager holds has permission.
 */
public class UsbComManagerCopy$3 extends BroadcastReceiver {
    private static final String TAG = "UsbComManager";

    public UsbComManagerCopy usbComManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.w(TAG, "BroadcastReceiver " + action);
        if (getPermissionAction(usbComManager).equals(action)){
            //进程锁
            synchronized(this) {
                // "device" is the value of UsbManager.EXTRA_DEVICE; the broadcast must carry it,
                // since the vendor check dereferences it.
                UsbDevice usbDevice = intent.getParcelableExtra("device");//获取某个已经连接的设备对象（还可能是同类型的多个设备里面的一个）
                // Devices with any other vendor id are ignored and the receiver stays registered.
                if (usbDevice.getVendorId() != 1133) {
                    Log.e(TAG, "onReceive: not fount logi vendor device");
                    return;
                }
                //拒绝了权限
                if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    Log.e(TAG, "Permission for accesss to the usb denied!!  " );
                    if (getCallback(usbComManager) != null) getCallback(usbComManager).onStatus(5);
                    requestPermission(usbComManager, context, usbDevice);

                } else {//允许了权限

                    //双重确认权限
                    if (getHidDevice(usbComManager) != null && getUvcDevice(usbComManager) != null) {
                        Log.w(TAG, "onReceive: double check all device permission");
                        if (!getUsbManager(usbComManager).hasPermission(getHidDevice(usbComManager))) {
                            Log.d(TAG, "onReceive: retry request HID device");
                            requestPermission(usbComManager, context, getHidDevice(usbComManager));
                        } else if (!getUsbManager(usbComManager).hasPermission(getUvcDevice(usbComManager))) {
                            Log.d(TAG, "onReceive: retry request UVC device");
                            requestPermission(usbComManager, context, getUvcDevice(usbComManager));
                        } else {
                            Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                            finishPermissionRequest(usbComManager);
                            // permissionReceiver must be the registered instance, or
                            // unregisterReceiver throws IllegalArgumentException.
                            context.unregisterReceiver(getPermissionReceiver(usbComManager));
                        }
                    } else if (getHidDevice(usbComManager) == null && getUvcDevice(usbComManager) != null) {
                        Log.w(TAG, "onReceive: check Video device permission only");
                        if (!getUsbManager(usbComManager).hasPermission(getUvcDevice(usbComManager))) {
                            Log.d(TAG, "onReceive: retry request UVC device");
                            requestPermission(usbComManager, context, getUvcDevice(usbComManager));
                        } else {
                            Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                            finishPermissionRequest(usbComManager);
                            context.unregisterReceiver(getPermissionReceiver(usbComManager));
                        }
                    } else if (getHidDevice(usbComManager) != null) {
                        Log.w(TAG, "onReceive: check HID device permission only");
                        if (!getUsbManager(usbComManager).hasPermission(getHidDevice(usbComManager))) {
                            Log.d(TAG, "onReceive: retry request HID device");
                            requestPermission(usbComManager, context, getHidDevice(usbComManager));
                        } else {
                            Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                            finishPermissionRequest(usbComManager);
                            context.unregisterReceiver(getPermissionReceiver(usbComManager));
                        }
                    }
                }
            }
        }
    }
}

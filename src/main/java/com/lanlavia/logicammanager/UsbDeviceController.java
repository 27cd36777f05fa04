package com.lanlavia.logicammanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import unnamed.UsbStatusListener;

/**
 * Single-device counterpart of UsbComManagerCopy: the same static accessors serve the permission
 * receiver, with one device field. device may be null; the receiver then finishes on any grant.
 */
public class UsbDeviceController {

    public UsbManager usbManager;
    public UsbDevice device;
    public String permissionAction;
    public UsbStatusListener callback;
    public BroadcastReceiver permissionReceiver;

    // Accessors used by the permission receiver

    public static String getPermissionAction(UsbDeviceController controller) {
        return controller.permissionAction;
    }

    public static UsbStatusListener getCallback(UsbDeviceController controller) {
        return controller.callback;
    }

    /**
     * Used both after a denial and while the device still lacks permission.
     */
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
}

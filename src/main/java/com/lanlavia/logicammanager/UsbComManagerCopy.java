package com.lanlavia.logicammanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import unnamed.UsbStatusListener;

/**
 * Holds the USB state for one permission flow; the static accessors let the permission receiver
 * read fields and trigger requests. uvcDevice and hidDevice may be null, and callback is
 * null-checked by the receiver.
 */
public class UsbComManagerCopy {
    public UsbManager usbManager;
    public UsbDevice uvcDevice;
    public UsbDevice hidDevice;
    public String permissionAction;
    public BroadcastReceiver permissionReceiver;
    public UsbStatusListener callback;

    // Accessors used by the permission receiver

    public static UsbDevice getHidDevice(UsbComManagerCopy manager) {
        return manager.hidDevice;
    }

    public static UsbDevice getUvcDevice(UsbComManagerCopy manager) {
        return manager.uvcDevice;
    }

    public static UsbManager getUsbManager(UsbComManagerCopy manager) {
        return manager.usbManager;
    }

    public static void finishPermissionRequest(UsbComManagerCopy manager) {
        manager.onAllPermissionsGranted();
    }

    public static BroadcastReceiver getPermissionReceiver(UsbComManagerCopy manager) {
        return manager.permissionReceiver;
    }

    public static UsbStatusListener getCallback(UsbComManagerCopy manager) {
        return manager.callback;
    }

    public static String getPermissionAction(UsbComManagerCopy manager) {
        return manager.permissionAction;
    }

    /**
     * Asks again for one device, both after a denial and for whichever device still lacks
     * permission.
     */
    public static void requestPermission(UsbComManagerCopy manager, Context context, UsbDevice device) {
        manager.doRequestPermission(context, device);
    }

    // LG device type

    public enum LGProductType {
        /**
         * Each entry pairs a HID product id with a UVC one. Ids repeat across entries (2104, 2124,
         * 2136), so one id can match several types.
         */
        LG_PRODUCT_2104(2104, 0, "LG CAM 2104"),
        LG_PRODUCT_2124(2124, 0, "LG CAM 2124"),

        LG_PRODUCT_CC4000e(2151, 2150, "LG CAM 2151: Bar CC4000e"),
        LG_PRODUCT_CC3500e(2178, 2158, "LG CAM 2178: Group CC3500e"),
        LG_PRODUCT_CC3500e_1(2138, 2136, "LG CAM 2178: Group CC3500e_1"),
        LG_PRODUCT_CC925e(0, 2139, "LG CAM 2139 - video only"),
        LG_PRODUCT_CC930e(0, 2115, "LG CAM 2115 - video only"),
        LG_PRODUCT_CC950e(2104, 2103, "LG CAM 2103 - video only"),
        LG_PRODUCT_CC3500e_2(2135, 2136, "LG CAM 2178: Group CC3500e_2"),
        LG_PRODUCT_CC2000e(2124, 2123, "LG CAM 2123: Group CC2000e"),
        LG_PRODUCT_CC5000e(2181, 2177, "LG CAM 2178: Group CC5000e");

        private int hidPid;
        private int uvcPid;
        private String pName;

        LGProductType(int hidPid, int uvcPid, String pName) {
            this.hidPid = hidPid;
            this.uvcPid = uvcPid;
            this.pName = pName;
        }

        public int getHidPid() {
            return hidPid;
        }

        public int getUvcPid() {
            return uvcPid;
        }

        public String getpName() {
            return pName;
        }
    }

    public final void onAllPermissionsGranted() {
        throw null;
    }

    public final void doRequestPermission(Context context, UsbDevice device) {
        throw null;
    }
}

/*
 * Tracks a USB video (UVC) device and a HID device and handles the permission-result broadcast for
 * them. The nested PermissionReceiver holds the manager in its usbComManager field and reads the
 * manager's fields through the static accessors. On each grant it checks the stored devices with
 * hasPermission, HID first. It passes any device still lacking permission back to
 * doRequestPermission. Once all stored devices pass, it calls onAllPermissionsGranted and
 * unregisters the receiver stored in permissionReceiver. A denial reports status 5 to the listener
 * and requests the same device again. LGProductType pairs named products with HID and UVC product
 * IDs.
 */
package com.lanlavia.logicammanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import unnamed.UsbStatusListener;

public class UsbComManagerCopy {
    /**
     * Used in this file only by the receiver's hasPermission checks.
     */
    public UsbManager usbManager;
    /**
     * Which of uvcDevice and hidDevice is null selects the receiver's branch: both set, only
     * uvcDevice, or only hidDevice; with both null a grant does nothing.
     */
    public UsbDevice uvcDevice;
    public UsbDevice hidDevice;
    /**
     * Compared with equals against each incoming broadcast's action; a broadcast with any other
     * action, or with none, is ignored.
     */
    public String permissionAction;
    /**
     * Must be the same instance that was registered, because the receiver unregisters exactly this
     * object after the last grant.
     */
    public BroadcastReceiver permissionReceiver;
    /**
     * May be null; the receiver checks it before sending status 5 on a denial.
     */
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

    /**
     * Called by the receiver only after every non-null stored device passes hasPermission.
     */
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
     * The receiver uses this both after a denial and to retry a stored device that still lacks
     * permission.
     */
    public static void requestPermission(UsbComManagerCopy manager, Context context, UsbDevice device) {
        manager.doRequestPermission(context, device);
    }

    // LG device type

    public enum LGProductType {
        /**
         * Each constant pairs a HID product ID with a UVC product ID and a display name, and some
         * hold 0 in one of the two IDs. The IDs 2104, 2124 and 2136 each occur in two constants,
         * so one product ID alone can match more than one constant.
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

    public static class PermissionReceiver extends BroadcastReceiver {
        private static final String TAG = "UsbComManager";

        /**
         * Must be set before broadcasts arrive, since onReceive dereferences it through every
         * accessor with no null check.
         */
        public UsbComManagerCopy usbComManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w(TAG, "BroadcastReceiver " + action);
            // A broadcast whose action differs from the manager's permissionAction falls through
            // with no effect.
            if (getPermissionAction(usbComManager).equals(action)){
                //进程锁
                synchronized(this) {
                    // The lock is this receiver object, so results delivered to the same instance
                    // run their checks one at a time. The "device" key is the value of
                    // UsbManager.EXTRA_DEVICE.
                    UsbDevice usbDevice = intent.getParcelableExtra("device");//获取某个已经连接的设备对象（还可能是同类型的多个设备里面的一个）
                    // Results for a device whose vendor ID is not 1133 are dropped before the
                    // granted flag is read.
                    if (usbDevice.getVendorId() != 1133) {
                        Log.e(TAG, "onReceive: not fount logi vendor device");
                        return;
                    }
                    //拒绝了权限
                    if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // Each denial sends status 5 to the listener, if one is set, and leads to
                        // another request for the same device.
                        Log.e(TAG, "Permission for accesss to the usb denied!!  " );
                        if (getCallback(usbComManager) != null) getCallback(usbComManager).onStatus(5);
                        requestPermission(usbComManager, context, usbDevice);

                    } else {//允许了权限

                        //双重确认权限
                        if (getHidDevice(usbComManager) != null && getUvcDevice(usbComManager) != null) {
                            // HID is checked first, so UVC is re-requested only once HID
                            // permission holds. The decision rests on the stored devices, not on
                            // the device carried by the intent.
                            Log.w(TAG, "onReceive: double check all device permission");
                            if (!getUsbManager(usbComManager).hasPermission(getHidDevice(usbComManager))) {
                                Log.d(TAG, "onReceive: retry request HID device");
                                requestPermission(usbComManager, context, getHidDevice(usbComManager));
                            } else if (!getUsbManager(usbComManager).hasPermission(getUvcDevice(usbComManager))) {
                                Log.d(TAG, "onReceive: retry request UVC device");
                                requestPermission(usbComManager, context, getUvcDevice(usbComManager));
                            } else {
                                // Reached only when every stored device has permission.
                                // Unregistering here means later results no longer arrive at this
                                // receiver.
                                Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                                finishPermissionRequest(usbComManager);
                                context.unregisterReceiver(getPermissionReceiver(usbComManager));
                            }
                        } else if (getHidDevice(usbComManager) == null && getUvcDevice(usbComManager) != null) {
                            // Only the UVC device is stored, so no HID check is made.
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
                            // Here hidDevice is set and uvcDevice is null, because the both-set
                            // case is tested first.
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
}

/*
 * Finds a supported camera among the attached USB devices, gets the user's permission for its HID
 * and UVC devices, opens the HID interface, and turns its button reports into call events for a
 * UsbComListener. checkUsbDevice fills hidDevice, uvcDevice and productType, and requestPermission
 * with permissionReceiver chains permission prompts until every device it found is granted.
 * connectHidDevice then opens usbConnection and picks endpointIn. startReading posts readRunnable
 * to the background HandlerThread, which hex-encodes the first three bytes of each report and
 * hands them to eventHandler, where a parser for the product matches them against key tables that
 * updateProductKeyInfo rebuilds for every key. The send methods write two-byte HID reports for
 * call, connect, mute and ring state, and some of them set the static currentMode that the CC4000e
 * and CC5000e key tables depend on.
 */
package com.lanlavia.logicammanager;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.HexUtils;
import unnamed.PendingIntentUtil;
import unnamed.UsbComListener;

public class UsbComManager {
    /**
     * Sends the call-state report for mode 0 or 1, picking the report id and payload by product.
     * Products outside the CC3500e, CC950e, CC2000e, CC4000e and CC5000e groups return without
     * sending and without an error. The cast to byte keeps only the low byte, so 0x217 and 0x231
     * put 0x17 and 0x31 in the first payload byte, while the whole int is used as the request
     * value. For CC2000e, CC4000e and CC5000e the payload is then replaced: mode 0 sends 0x31,0x00
     * and mode 1 sends 0x31,0x06, still with value 0x231.
     */
    public void sendCallCommand(int mode) {
        byte[] sendCmd = new byte[2];

        // Without an open HID connection nothing is sent and code 1001 goes to the listener. The
        // send methods use 1002 for a mode or mute value other than 0 or 1, and 1003 for a control
        // transfer that returned a negative count.
        if (usbConnection == null) {
            Log.e(TAG, "sendCallCommand: usb cannot connect");
            if (listener != null) {
                listener.onError(1001);
            }
            return;
        }

        int ReportID = 0;
        if (getProductType() == LGProductType.LG_PRODUCT_CC3500e || getProductType() == LGProductType.LG_PRODUCT_CC3500e_1
                || getProductType() == LGProductType.LG_PRODUCT_CC3500e_2){
            ReportID = 0x17;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC950e) {
            ReportID = 0x217;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
            ReportID = 0x231;
        } else {
            return;
        }

        sendCmd[0] = (byte) ReportID;
        if (mode == 0) {
            sendCmd[1] = 0x00;
        } else if (mode == 1) {
            sendCmd[1] = 0x01;
        } else {
            if (listener != null) {
                listener.onError(1002);
            }
            return;
        }

        if (mode == 0) {
            if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                    || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
                sendCmd[0] = 0x31;
                sendCmd[1] = 0x00;
            }
        } else if (mode == 1) {
            if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                    || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
                sendCmd[0] = 0x31;
                sendCmd[1] = 0x06;
            }
        }

        // Each supported product also gets a mute report with value 0, sent either before or after
        // the call report. CC2000e always sends it before. CC4000e, CC5000e and the CC3500e group
        // send it before for mode 0 and after for mode 1. CC950e always sends it after.
        // sendMuteCommand reports its own errors, separately from the result of this transfer.
        if (getProductType() == LGProductType.LG_PRODUCT_CC2000e) {
            sendMuteCommand(0);
        }
        if ((getProductType() == LGProductType.LG_PRODUCT_CC5000e ||
                getProductType() == LGProductType.LG_PRODUCT_CC4000e) &&
                mode == 0) {
            sendMuteCommand(0);
        }
        if ((getProductType() == LGProductType.LG_PRODUCT_CC3500e || getProductType() == LGProductType.LG_PRODUCT_CC3500e_1 ||
                getProductType() == LGProductType.LG_PRODUCT_CC3500e_2) && mode == 0){
            sendMuteCommand(0);
        }
        // 0x20 | 0x01 is 0x21, a host-to-device class request addressed to an interface, and 0x09
        // is the HID SET_REPORT request. The value is ReportID, index 3 names the interface, and
        // the call waits up to 2000 ms. A negative return means the transfer failed; otherwise it
        // is the number of bytes sent.
        int sendCount = usbConnection.controlTransfer(0x20 | 0x01, 0x9, ReportID, 3, sendCmd, 2, 2000);

        if (getProductType() == LGProductType.LG_PRODUCT_CC950e) {
            sendMuteCommand(0);
        }
        if ((getProductType() == LGProductType.LG_PRODUCT_CC5000e ||
                getProductType() == LGProductType.LG_PRODUCT_CC4000e) &&
                mode == 1){
            sendMuteCommand(0);
        }
        if ((getProductType() == LGProductType.LG_PRODUCT_CC3500e || getProductType() == LGProductType.LG_PRODUCT_CC3500e_1 ||
                getProductType() == LGProductType.LG_PRODUCT_CC3500e_2) && mode == 1){
            sendMuteCommand(0);
        }

        Log.e(TAG, "sendCallCommand:" + sendCmd[0] + sendCmd[1]);

        // currentMode changes only after a transfer that did not fail, and only for CC4000e and
        // CC5000e: mode 0 gives modeNone and mode 1 gives modeDual. Their frame-end key tables in
        // updateProductKeyInfo, and so their key parsing, follow it from the next key on.
        if (sendCount < 0) {
            Log.e(TAG, "sendCallCommand: control transfer error:" + sendCount);
            if (listener != null) {
                listener.onError(1003);
            }
        } else {
            if (getProductType() == LGProductType.LG_PRODUCT_CC5000e ||
                    getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
                if (mode == 0) {
                    currentMode = modeNone;
                } else {
                    currentMode = modeDual;
                }
            }
        }
    }

    /**
     * Only CC4000e sends anything here: a report with value 0x39 and payload 0x31 followed by 0x00
     * for mode 0 or 0x02 for mode 1. CC925e and CC930e return before the connection check, so they
     * never get 1001. Every other product returns without a transfer once a connection exists.
     */
    public void sendConnectCommand(int mode) {
        byte[] sendCmd = new byte[2];

        if (getProductType() == LGProductType.LG_PRODUCT_CC925e || getProductType() == LGProductType.LG_PRODUCT_CC930e) {
            Log.d(TAG, "sendConnectCommand: return successful directory~");
            return;
        } else if (usbConnection == null) {
            Log.e(TAG, "sendConnectCommand: usb cannot connect");
            if (listener != null) {
                listener.onError(1001);
            }
            return;
        }

        // now only for bar 4000
        if (getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
            Log.d(TAG, "sendConnectCommand: for bar CC4000e");
            sendCmd[0] = 0x31;
            if (mode == 0) {
                sendCmd[1] = 0x00;
            } else if (mode == 1) {
                sendCmd[1] = 0x02;
            } else {
                if (listener != null) {
                    listener.onError(1002);
                }
                return;
            }
            int sendCount = usbConnection.controlTransfer(0x20 | 0x01, 0x9, 0x39, 3, sendCmd, 2, 2000);
            if (sendCount < 0) {
                Log.e(TAG, "sendMuteCommand: control transfer error:" + sendCount);
                if (listener != null) {
                    listener.onError(1003);
                }
            }
        }
    }
    /**
     * Sends the mute report for mute 0 or 1, and has no branch that rejects other products, which
     * keep ReportID 0, payload 0x00 or 0x01 and value 0x08. For CC3500e the value is 0x08 | 0x09 =
     * 0x09, and for CC950e it is 0x08 | 0x209 = 0x209 with payload byte 0x09. For CC2000e, CC4000e
     * and CC5000e the value is 0x08 | 0x3102 = 0x310A, and the payload becomes 0x31,0x02 for mute
     * 0 or 0x31,0x03 for mute 1.
     */
    public void sendMuteCommand(int mute) {
        byte[] sendCmd = new byte[2];

        if (usbConnection == null) {
            Log.e(TAG, "sendMuteCommand: usb cannot connect");
            if (listener != null) {
                listener.onError(1001);
            }
            return;
        }

        int ReportID = 0;
        if (getProductType() == LGProductType.LG_PRODUCT_CC3500e || getProductType() == LGProductType.LG_PRODUCT_CC3500e_1 ||
                getProductType() == LGProductType.LG_PRODUCT_CC3500e_2){
            ReportID = 0x09;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC950e) {
            ReportID = 0x209;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
            ReportID = 0x3102;
        }

        sendCmd[0] = (byte) ReportID;
        if (mute == 0) {
            sendCmd[1] = 0x00;
        } else if (mute == 1) {
            sendCmd[1] = 0x01;
        } else {
            if (listener != null) {
                listener.onError(1002);
            }
            return;
        }


        if (mute == 0) {
            if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                    || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
                sendCmd[0] = 0x31;
                sendCmd[1] = 0x02;
            }
        } else if (mute == 1){
            if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                    || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
                sendCmd[0] = 0x31;
                sendCmd[1] = 0x03;
            }
        }
        int sendCount = usbConnection.controlTransfer(0x20 | 0x01, 0x9, 0x08 | ReportID, 3, sendCmd, 2, 2000);
        Log.e(TAG, "send mute cmd " + sendCmd[0] + sendCmd[1]);
        if (sendCount < 0) {
            Log.e(TAG, "sendMuteCommand: control transfer error:" + sendCount);
            if (listener != null) {
                listener.onError(1003);
            }
        }
    }


    /**
     * Sends the ring report for mode 0 or 1. CC950e sends mute 0 instead and returns before mode
     * is checked, and products outside the known groups return silently. CC3500e sends payload
     * 0x18 followed by the mode byte. CC2000e, CC4000e and CC5000e send value 0x231 with payload
     * 0x31,0x04 for either accepted mode.
     */
    public void sendRingCommand(int mode) {
        byte[] sendCmd = new byte[2];

        if (usbConnection == null) {
            Log.e(TAG, "sendRingCommand: usb cannot connect");
            if (listener != null) {
                listener.onError(1001);
            }
            return;
        }

        int ReportID = 0;
        int reportType = 0;
        if (getProductType() == LGProductType.LG_PRODUCT_CC3500e || getProductType() == LGProductType.LG_PRODUCT_CC3500e_1 ||
                getProductType() == LGProductType.LG_PRODUCT_CC3500e_2){
            ReportID = 0x18;
            reportType = 2;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC950e) {
            sendMuteCommand(0);
            return;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
            ReportID = 0x231;
        } else {
            return;
        }

        sendCmd[0] = (byte) ReportID;
        if (mode == 0) {
            sendCmd[1] = 0x00;
        } else if (mode == 1) {
            sendCmd[1] = 0x01;
        } else {
            if (listener != null) {
                listener.onError(1002);
            }
            return;
        }
        if (getProductType() == LGProductType.LG_PRODUCT_CC2000e || getProductType() == LGProductType.LG_PRODUCT_CC5000e
                || getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
            sendCmd[0] = 0x31;
            sendCmd[1] = 0x04;
        }
        // Worked example for the CC3500e: (2 << 8) = 0x200, and 0x200 | 0x18 = 0x218. For the
        // other products reportType is 0, so request equals ReportID.
        int request = (reportType << 8) | ReportID;
        Log.e(TAG, " requestType:" + (0x20 | 0x01) + " request:" + 0x9 + " reportType << 8 | reportId:" + request + " index:" + 3);
        int sendCount = usbConnection.controlTransfer(0x20 | 0x01, 0x9, request, 3, sendCmd, 2, 2000);
        Log.e(TAG, "sendRingCommand:" + sendCmd[0] + sendCmd[1]);
        if (sendCount < 0) {
            Log.e(TAG, "sendRingCommand: control transfer error:" + sendCount);
            if (listener != null) {
                listener.onError(1003);
            }
        } else {
            // A ring report that did not fail moves CC4000e and CC5000e into modeSingle, so their
            // next frames close on "080300" or "080200".
            if (getProductType() == LGProductType.LG_PRODUCT_CC5000e ||
                    getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
                currentMode = modeSingle;
            }
        }
    }

    private static final String TAG = "UsbComManager";
    public UsbManager usbManager;

    /**
     * 用于获取USB权限的
     */
    public String permissionAction = "com.lanlavia.logicammanager.USB_PERMISSION";

    /**
     * 对应的usb设备
     */
    public UsbDevice hidDevice, uvcDevice;
    /**
     * 对usb设备进行读写等操作的辅助类
     */
    public UsbDeviceConnection usbConnection; //HID
    /**
     * Holds the last interrupt IN endpoint that connectHidDevice found on interface 5 of
     * hidDevice. Its max packet size sets the read buffer size, and stopReading sets it back to
     * null.
     */
    public UsbEndpoint endpointIn; // HID

    /**
     * 包含UI更新方法的接口类
     */
    public UsbComListener listener;

    /**
     * 读写数据使用的线程
     */
    public HandlerThread handlerThread;
    /**
     * Runs on handlerThread's looper. readRunnable is posted here, so its blocking read loop runs
     * on that thread and not on the thread that created this object.
     */
    public Handler workHandler;
    /**
     * 处理按键数据的handler
     */
    public EventHandler eventHandler;
    public Context context;
    /**
     * 读取设备发来数据的任务
     */
    public Runnable readRunnable;

    /**
     * Set by checkUsbDevice from the matched product ids, and null until a device matches. It
     * chooses the report ids in the send methods, the tables in updateProductKeyInfo and the
     * parser that EventHandler calls.
     */
    public LGProductType productType;


    /**
     * Each constant pairs the product id of the HID device with the product id of the UVC device.
     * checkUsbDevice treats a hidPid of 0 as a product with no HID device, which lets a UVC match
     * alone set productType. Some ids appear twice: 0x838 is the HID id of LG_PRODUCT_2104 and
     * LG_PRODUCT_CC950e, 0x84C is the HID id of LG_PRODUCT_2124 and LG_PRODUCT_CC2000e, and 0x858
     * is the UVC id of CC3500e_1 and CC3500e_2.
     */
    public enum  LGProductType {
        LG_PRODUCT_2104(0x838, 0, "LG CAM 2104"),
        LG_PRODUCT_2124(0x84C, 0, "LG CAM 2124"),
        LG_PRODUCT_CC4000e(0x867, 0x866, "LG CAM 2151: Bar CC4000e"),
        LG_PRODUCT_CC3500e(0x882, 0x86E, "LG CAM 2178: Group CC3500e"),
        LG_PRODUCT_CC3500e_1(0x85A, 0x858, "LG CAM 2178: Group CC3500e_1"),
        LG_PRODUCT_CC925e(0, 0x85B, "LG CAM 2139 - video only"),
        LG_PRODUCT_CC930e(0, 0x843, "LG CAM 2115 - video only"),
        LG_PRODUCT_CC950e(0x838, 0x837, "LG CAM 2103 - video only"),
        LG_PRODUCT_CC3500e_2(0x857, 0x858, "LG CAM 2178: Group CC3500e_2"),
        LG_PRODUCT_CC2000e(0x84C, 0x84B, "LG CAM 2123: Group CC2000e"),
        LG_PRODUCT_CC5000e(0x885, 0x881, "LG CAM 2178: Group CC5000e");

        private int hidPid;
        private int uvcPid;
        private String pName;

        LGProductType(int hidPid, int uvcPid, String pName){
            this.hidPid = hidPid;
            this.uvcPid = uvcPid;
            this.pName = pName;
        }

        public int getHidPid() {
            return hidPid;
        }

        public int getUvcPid(){
            return uvcPid;
        }

        public String getpName(){
            return pName;
        }
    }

    /**
     * These fields are static, so every instance shares the mode. modeNone and currentMode both
     * start at 0, so currentMode equals modeNone until a call or ring report for CC4000e or
     * CC5000e goes through.
     */
    public static int modeNone;
    public static int modeSingle = 1;
    public static int modeDual = 2;
    public static int currentMode; //default: modeNone


    /**
     * Gets the USB service, builds readRunnable and eventHandler, and starts the
     * "usb-data-process" thread. eventHandler uses the no-argument Handler constructor, so it
     * binds to the looper of the calling thread, which must have one. Key parsing and listener
     * callbacks then run on that thread.
     */
    public UsbComManager(Context ctx, UsbComListener listener) {
        this.listener = listener;
        context = ctx;
        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);

        readRunnable = new Runnable() { // usb read loop, posted to the work thread
            @Override
            public void run() {
                // The buffer holds one packet of the endpoint's max size. With no endpoint the
                // size is 0, and the initialize result below decides whether any read happens.
                int size ;
                if (endpointIn != null) {
                    size = endpointIn.getMaxPacketSize();
                } else {
                    size = 0;
                }

                Log.d(TAG, "run: in endpoint Max size=" + size);
                // One buffer and one UsbRequest are reused for every read, and after each
                // completion the whole backing array is read.
                ByteBuffer buffer = ByteBuffer.allocate(size);
                UsbRequest request = new UsbRequest();
                Boolean isInit = request.initialize(usbConnection, endpointIn);
                Log.d(TAG, "start read runnable start, is init successful?" + isInit);

                // The loop starts only if the request bound to the connection and endpoint and a
                // listener is set. The request is closed on every way out.
                if (!isInit || listener == null || usbConnection == null) {
                    request.close();
                    return;
                }

                while (true) {
                    // queue some data for read
                    Boolean userResult = request.queue(buffer, size);

                    try {
                        // requestWait blocks until a queued request on this connection completes
                        // and returns it. Only this one request is queued, so a failed queue or
                        // any other return value counts as an error: eventHandler is told, and the
                        // loop ends until startReading posts it again.
                        if (userResult && usbConnection.requestWait() == request){
                            byte[] arr = buffer.array();
                            // The first three bytes become the hex string that every key table and
                            // parser compares against. A report whose string is "000000" is not
                            // forwarded.
                            String cmd = HexUtils.bytesToHex(arr, 0, 3);
                            Log.i(TAG, "rev Data length=" + arr.length + "; Data:" + Arrays.toString(arr));
                            if(!"000000".equals(cmd)){
                                Message msg = Message.obtain();
                                msg.what = EventHandler.MSG_WHAT_RECEIVE_KEY_EVENT;
                                msg.obj = cmd;
                                // sendMessage moves the key code onto eventHandler's thread, so
                                // the parsers and the listener never run on the read thread.
                                eventHandler.sendMessage(msg);
                            }
                        }
                        else {
                            Log.e(TAG, "read runnable: error: " + HexUtils.toHexString(buffer.array()));
                            Message msg = Message.obtain();
                            msg.what = EventHandler.MSG_WHAT_ERROR_LISTENING_KEY_EVENT;
                            eventHandler.sendMessage(msg);
                            break;
                        }

                    } catch (NullPointerException ex) {
                        // If a field used in the loop is null, for example usbConnection after
                        // stopReading, the NullPointerException is logged with the current state
                        // and ends the loop.
                        Log.e(TAG, "run: " + userResult);
                        Log.e(TAG, "run: " + usbConnection);
                        Log.e(TAG, "run: " + buffer);
                        Log.e(TAG, "run: " + request);
                        ex.printStackTrace();
                        break;
                    }


                }
                // Frees the request; the next run of readRunnable builds a new one.
                request.close();

            }

        };

        eventHandler = new EventHandler();
        // create work thread
        handlerThread = new HandlerThread("usb-data-process");
        // The thread must be started before getLooper, which waits until the thread has created
        // its looper.
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }


    /*=======================================================================*/

    public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        // Handles the result of each permission prompt, and ignores devices with any other vendor
        // id. A denial reports status 5 and prompts for the same device again. A grant checks the
        // devices again, HID first and then UVC, and prompts for the first one still missing
        // permission, so prompts follow one at a time. Only when every device it found is granted
        // does it call connectHidDevice and unregister itself.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 监听跟USB相关联的操作
            String action = intent.getAction();
            Log.w(TAG, "BroadcastReceiver " + action);
            // USB权限申请结果
            if (permissionAction.equals(action)){
                synchronized (this) {
                    //获取申请权限的USB设备对象
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if(usbDevice.getVendorId() != 0x46D){
                        Log.e(TAG, "onReceive: not fount logi vendor device");
                        return;
                    }
                    boolean permissionFlag = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (!permissionFlag) {
                        Log.e(TAG, "Permission for accesss to the usb denied!!  ");
                        if (listener != null) {
                            listener.onUsbStatus(5);
                        }
                       requestPermission(context, usbDevice);
                    } else {
                        // 允许权限申请, 在校验权限前, 强制申请一次权限
                        if (hidDevice != null && uvcDevice != null) { // init all
                            Log.w(TAG, "onReceive: double check all device permission");
                            if (usbManager != null && !usbManager.hasPermission(hidDevice)) {
                                Log.d(TAG, "onReceive: retry request HID device");
                                requestPermission(context, hidDevice);
                            } else if (usbManager != null && !usbManager.hasPermission(uvcDevice)) {
                                Log.d(TAG, "onReceive: retry request UVC device");
                                requestPermission(context, uvcDevice);
                            } else {
                                Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                                connectHidDevice();
                                // Unregistering ends the chain of prompts; requestPermission
                                // registers the receiver again whenever it prompts.
                                context.unregisterReceiver(permissionReceiver);
                            }
                        } else if (hidDevice == null && uvcDevice != null) { // video only
                            Log.w(TAG, "onReceive: check Video device permission only");
                            if (usbManager != null && !usbManager.hasPermission(uvcDevice)) {
                                Log.d(TAG, "onReceive: retry request UVC device");
                                requestPermission(context, uvcDevice);
                            } else {
                                Log.w(TAG, "onReceive, Success get user permissions: device:" + usbDevice.getProductId());
                                // In this video-only branch connectHidDevice finds no hidDevice
                                // and sends status 3 to the listener.
                                connectHidDevice();
                                context.unregisterReceiver(permissionReceiver);
                            }
                        }
                    }
                }
            }
        }

    };
    // 因为logi 相机有可能是两个设备，当完成所有权限的时候， 再进入下一步 ,枚举所有权限，如果没有授权，则再次授予

    /*=======================================================================*/

    /**
     * 读取数据的线程启动入口
     */
    public void startReading(long delay){

        // Posts the read loop to workHandler after delay milliseconds, and needs connectHidDevice
        // to have set both usbConnection and endpointIn. Each call queues one more loop on the
        // same thread, and a later loop starts only after the current one ends.
        if (usbConnection != null && endpointIn != null){
            Log.w(TAG, "ready to start USB READ Thread:" + handlerThread.getState());
            if (workHandler != null) {
                workHandler.postDelayed(readRunnable, delay);
            }
        } else {
            Log.e(TAG, "cannot start Read Runnable, as Hid device connect error mHidUsbConnection: " +
                    usbConnection + " mUsbEndpointIn:" + endpointIn);
        }
    }

    /**
     * removeCallbacks drops only a post that has not started yet, so it does not remove a loop
     * that is already running. The connection is then closed and the devices and onHold are
     * cleared, so the next checkUsbDevice call starts with no device set.
     */
    public void stopReading(){

        Log.w(TAG, "stopReadRunnable: deconstruct usb various");
        if (workHandler != null) {
            workHandler.removeCallbacks(readRunnable);
        }

        endpointIn = null;
        if (usbConnection != null) {
            usbConnection.close();
        }
        usbConnection = null;
        hidDevice = null;
        uvcDevice = null;
        onHold = false;
    }


    /**
     * Needs both devices. getInterface(5) requires the HID device to have at least six interfaces,
     * and the last interrupt IN endpoint on that interface is kept. Only then is a new connection
     * opened, after closing any earlier one. claimInterface with force true detaches a kernel
     * driver that holds the interface, and its result is only logged. Status 6 follows both a
     * claimed interface and a missing endpoint (which first gets status 4). A failed open reports
     * 1001 and returns before status 6, and without both devices status 3 is sent.
     */
    public final void connectHidDevice() {
        if (hidDevice != null && uvcDevice != null) {
            UsbInterface usbInterface = hidDevice.getInterface(5);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                if ((endpoint.getDirection() == UsbConstants.USB_DIR_IN) &&
                        (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT)) {
                    endpointIn = endpoint;
                }
            }
            if (endpointIn != null) {
                Log.d(TAG, "tryToConnectUsb: found HID connect");
                if (usbConnection != null) {
                    usbConnection.close();
                }
                if (usbManager != null) {
                    usbConnection = usbManager.openDevice(hidDevice);
                }
                if (usbConnection == null) {
                    Log.e(TAG, "tryToConnectUsb: HID Connect Failed!");
                    listener.onError(1001);
                    return;
                }
                // Claims exclusive access to a UsbInterface.
                boolean claimRet = usbConnection.claimInterface(usbInterface, true);
                Log.d(TAG, "tryToConnectUsb: HID claimRet=" + claimRet);
            } else {
                Log.e(TAG, "tryToConnectUsb: do not found special EndPoint");
                if (listener != null)
                    listener.onUsbStatus(4);
            }
            if (listener != null)
                listener.onUsbStatus(6);
            return;
        }

        Log.e(TAG, "dumpDeviceInfo: cannot find HID and Video Device interface");
        if (listener != null) {
            listener.onUsbStatus(3);
        }
    }

    /**
     * Refills the five key tables for the current product, and is called again for every key, then
     * returns whether the product is known. For CC4000e and CC5000e the frame-end keys follow
     * currentMode: modeSingle gives "080300","080200", modeDual gives "080000","080300", and
     * modeNone gives all three, so a mode change applies to the very next key. LG_PRODUCT_2104 and
     * LG_PRODUCT_2124 return true with empty tables. CC925e, CC930e and a null type return false.
     */
    public boolean updateProductKeyInfo() {
        frameEndKeys.clear();

        if (getProductType() == null) {
            Log.e(TAG, "updateProductKeyInfo: mUsbCommManager was null");
            return false;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC3500e || getProductType() == LGProductType.LG_PRODUCT_CC3500e_1
                || getProductType() == LGProductType.LG_PRODUCT_CC3500e_2) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();

            // The empty string keeps commandKeys from being empty for CC3500e, whose parser
            // matches only holdKeys, muteKeys, holdToggleKeys and frameEndKeys.
            commandKeys.add("");//add a empty
            holdToggleKeys.add("082300");
            holdKeys.add("088300");
            holdKeys.add("088200");
            muteKeys.add("081300");
            muteKeys.add("081200");
            muteKeys.add("081000");
            frameEndKeys.add("080300");
            frameEndKeys.add("080000");
            frameEndKeys.add("080200");
            return true;

        } else if (getProductType() == LGProductType.LG_PRODUCT_CC2000e) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();

            // The order of entries matters for CC2000e because processKeyDataCc2000 reads these
            // lists by index. For example, commandKeys index 3 is "080200" and holdKeys index 4 is
            // "088300".
            commandKeys.add("080300");
            commandKeys.add("082300");
            commandKeys.add("080000");
            commandKeys.add("080200");
            holdKeys.add("080300");
            holdKeys.add("080000");
            holdKeys.add("088200");
            holdKeys.add("080200");
            holdKeys.add("088300");
            muteKeys.add("081300");
            muteKeys.add("080300");
            frameEndKeys.add("0AFF00");
            frameEndKeys.add("0A0000");
            return true;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC950e) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();

            // processKeyDataCc950 reads commandKeys index 0, holdKeys index 0 and muteKeys indexes
            // 0 and 1, so each of these lists needs at least those entries.
            commandKeys.add("080200");
            holdKeys.add("080000");
            muteKeys.add("080100");
            muteKeys.add("080300");

            frameEndKeys.add("021200");
            frameEndKeys.add("020A00");
            frameEndKeys.add("020200");

            return true;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC5000e) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();

            // The order matters here too: the CC4000e and CC5000e parsers treat frameEndKeys index
            // 0 as the accept key in modeSingle ("080300") and as the lone hang-up key in modeDual
            // ("080000").
            if (currentMode == modeSingle) {
                frameEndKeys.add("080300");
                frameEndKeys.add("080200");
            } else if (currentMode == modeDual) {
                frameEndKeys.add("080000");
                frameEndKeys.add("080300");
            } else if (currentMode == modeNone) {
                frameEndKeys.add("080000");
                frameEndKeys.add("080300");
                frameEndKeys.add("080200");
            }

            commandKeys.add("082300");
            holdKeys.add("080000");
            holdKeys.add("088200");
            muteKeys.add("081300");

            return true;
        } else if (getProductType() == LGProductType.LG_PRODUCT_CC4000e) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();
            if (currentMode == modeSingle) {
                frameEndKeys.add("080300");
                frameEndKeys.add("080200");
            } else if (currentMode == modeDual) {
                frameEndKeys.add("080000");
                frameEndKeys.add("080300");
            } else if (currentMode == modeNone) {
                frameEndKeys.add("080000");
                frameEndKeys.add("080300");
                frameEndKeys.add("080200");
            }

            commandKeys.add("082300");
            holdKeys.add("080000");
            holdKeys.add("088200");
            muteKeys.add("081300");

            return true;
        } else if (getProductType() == LGProductType.LG_PRODUCT_2104) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();
            return true;

        } else if (getProductType() == LGProductType.LG_PRODUCT_2124) {
            commandKeys.clear();
            holdToggleKeys.clear();
            holdKeys.clear();
            muteKeys.clear();
            frameEndKeys.clear();
            return true;

        }

        else {
            Log.e(TAG, "updateProductKeyInfo: can not found LG Product, error Type:" + getProductType());
            return false;
        }
    }

    /**
     * Builds a frame from reports that start with "08". Keys that are not frame-end keys are
     * joined into frameBuffer, and the next frame-end key closes the frame, which is then matched
     * as one whole string against the tables. Example: "088300" then "080300" leaves frameBuffer
     * as "088300", which is in holdKeys, so event 4 is sent. A frame of two joined keys, such as
     * "088300081300", matches no table and is dropped.
     */
    public final void processKeyDataCc3500(String keyCode) {
        Log.e(TAG, "key " + keyCode);
        if ((keyCode == null) || !updateProductKeyInfo()) {
            Log.e(TAG, "parserKeyData: ERROR, return directory");
            return;
        }
        if(!keyCode.startsWith("08")){
            Log.e(TAG, "parserKeyData: invalid key return");
            return;
        }
        if (keyEventProcessing) {  //wait a common process
            Log.e(TAG, "parserKeyData: hass procss event return");
            return;
        }
        if (listener == null) {
            Log.e(TAG, "gListener: null");
            return;
        }

        if (frameEndKeys.contains(keyCode)) {  //break points
            keyEventProcessing = true;
            frameEndKey = keyCode;
            Log.e(TAG, "parserKeyData: get FRAME END KEY:"+keyCode);
        }
        if (!keyEventProcessing)
        {
            frameBuffer.append(keyCode);
            Log.e(TAG, "parserKeyData: append ======" + frameBuffer);
        }
        else {
            Log.e(TAG, "parserKeyData: process ======" + frameBuffer);
            //when end key arrives, end processing flow
            if (frameBuffer.toString().isEmpty() && frameEndKey.equals("080300")) { //accept call
                Log.e(TAG, "按键：接听");
                onHold = false;
                listener.onUsbKeyEvent(3, 1);
                keyEventProcessing = false;
                frameBuffer = new StringBuilder();
                return;
            }
            // The three table checks are independent, so a frame found in several tables would
            // fire each event. In the CC3500e tables each string appears in only one list.
            if (holdKeys.contains(frameBuffer.toString())) { //hang up
                Log.e(TAG, "按键：挂断");
                listener.onUsbKeyEvent(4, 1);
            }
            if (muteKeys.contains(frameBuffer.toString())) { //mute or unmute
                Log.e(TAG, "按键：MUTE");
                listener.onUsbKeyEvent(1, 1);
            }
            // onHold flips with each hold-toggle frame: the first sends event 5 and the next sends
            // event 3. An accept frame and stopReading also set it to false.
            if (holdToggleKeys.contains(frameBuffer.toString())) { //hold toggle
                if (!onHold) {
                    Log.e(TAG, "按键：HOLD");
                    onHold = true;
                    listener.onUsbKeyEvent(5, 1);
                } else {  //un hold
                    Log.e(TAG, "按键：接听 from HOLD");
                    onHold = false;
                    listener.onUsbKeyEvent(3, 1);
                }

            }
            //解析完，结束一次解析过程，清空buffer
            keyEventProcessing = false;
            frameBuffer = new StringBuilder();
        }
    }

    /**
     * Adds every key to keyBuffer without a frame check and tests the buffer after each one, in
     * order. Accept (event 3) fires when "080200" is present with no mute key and more than two
     * keys, or when the two keys are exactly "021000" and "021200". Mute (event 1) fires when a
     * mute key is present and there are at least four keys. Hang-up (event 4) follows the accept
     * rule, using "080000" and the pair "020000","020200". Example: "080200", "080000", "021200"
     * fires event 3 on the third key. A frame-end key clears whatever did not match.
     */
    public final synchronized void processKeyDataCc950(String keyCode, String name) {
        Log.e("key", keyCode);
        updateProductKeyInfo();
        keyBuffer.add(keyCode);

        if ((keyBuffer.contains(commandKeys.get(0)) && !keyBuffer.contains(muteKeys.get(0)) &&
                !keyBuffer.contains(muteKeys.get(1)) && keyBuffer.size() > 2)
                || (keyBuffer.contains("021000") && keyBuffer.contains("021200") && keyBuffer.size() == 2)){

            listener.onUsbKeyEvent(3, 1);
            keyBuffer.clear();
        } else if ((keyBuffer.contains(muteKeys.get(0)) || keyBuffer.contains(muteKeys.get(1))) && keyBuffer.size() >= 4){
            listener.onUsbKeyEvent(1, 1);
            keyBuffer.clear();
        } else if ((keyBuffer.contains(holdKeys.get(0)) && !keyBuffer.contains(muteKeys.get(0)) &&
                !keyBuffer.contains(muteKeys.get(1)) && keyBuffer.size() > 2)
                || (keyBuffer.contains("020000") && keyBuffer.contains("020200") && keyBuffer.size() == 2)){
            listener.onUsbKeyEvent(4, 1);
            keyBuffer.clear();
        }

        if (frameEndKeys.contains(keyCode)) {
            keyBuffer.clear();
            return;
        }
    }

    /**
     * Ignores keys in modeNone and any key not starting with "08". Other keys are buffered until a
     * frame-end key of the current mode arrives, and the buffered frame is then judged by mode. In
     * modeSingle, a frame holding "080300" accepts (event 3) and calls sendCallCommand(1), which
     * sets modeDual if the transfer does not fail. A frame holding "082300" or "088200" hangs up
     * (event 4). The closing key then clears the buffer whether or not anything matched.
     */
    public final void processKeyDataCc4000(String key, String name) {
        Log.e(TAG, "key " + key);
        if (updateProductKeyInfo()) {
            if (currentMode == modeNone)
                return;
            if(!key.startsWith("08")){
                Log.e(TAG, "parserKeyData5000: invalid key return");
                return;
            }
            keyBuffer.add(key);
            if(!frameEndKeys.contains(key)){
                return;
            }
        } else {
            Log.e(TAG, "parserKeyData5000: ERROR, return director");
            return;
        }

        if (currentMode ==modeSingle) {
            if (keyBuffer.contains(frameEndKeys.get(0))){
                //bar is as key pressing, and is not as mode switching
                listener.onUsbKeyEvent(3, 1);
                keyBuffer.clear();
                sendCallCommand(1);//switch to dual
                toggleState = 0;
            } else if (keyBuffer.contains(commandKeys.get(0)) || keyBuffer.contains("088200")) {
            //bar is as key pressing, and is not as mode switching
                listener.onUsbKeyEvent(4, 1);
                keyBuffer.clear();
                toggleState = 0;
            }
        } else if (currentMode ==modeDual) {
            // The size includes the closing key. So in modeDual, a mute needs "081300" plus the
            // end key, and a size of 1 means the frame is the end key alone, where "080000" hangs
            // up.
            if (keyBuffer.size() >= 2) {
                if (keyBuffer.contains(muteKeys.get(0))) {
                    listener.onUsbKeyEvent(1, 1);
                    keyBuffer.clear();
                    if (toggleState == 0) {
                        toggleState = 1;
                    } else {
                        toggleState = 0;
                    }
                }
            } else if (keyBuffer.size() == 1) {
                if (keyBuffer.contains(frameEndKeys.get(0))) {
                    listener.onUsbKeyEvent(4, 1);
                    keyBuffer.clear();
                    toggleState = 0;
                }
            }
        } else if (currentMode ==modeNone) {
            keyBuffer.size();
        } else {
            Log.e(TAG, "vcState error");
        }

        if (frameEndKeys.contains(key)) {
            keyBuffer.clear();
            return;
        }
    }
    /**
     * Takes the same steps as processKeyDataCc4000, and updateProductKeyInfo gives CC5000e the
     * same tables as CC4000e, so both products respond the same way to each key sequence.
     */
    public final void processKeyDataCc5000(String key, String name) {
        Log.e(TAG, "key " + key);
        if (updateProductKeyInfo()) {
            if (currentMode == modeNone)
                return;
            if(!key.startsWith("08")){
                Log.e(TAG, "parserKeyData5000: invalid key return");
                return;
            }
            keyBuffer.add(key);
            if(!frameEndKeys.contains(key)){
                return;
            }
        } else {
            Log.e(TAG, "parserKeyData5000: ERROR, return director");
            return;
        }

        if (currentMode ==modeSingle) {
            if (keyBuffer.contains(frameEndKeys.get(0))){
                listener.onUsbKeyEvent(3, 1);
                keyBuffer.clear();
                sendCallCommand(1);//switch to dual
                toggleState = 0;
            } else if (keyBuffer.contains(commandKeys.get(0)) || keyBuffer.contains("088200")) {
                listener.onUsbKeyEvent(4, 1);
                keyBuffer.clear();
                toggleState = 0;
            }
        } else if (currentMode ==modeDual) {
            // Example in modeDual: "081300" is buffered, then "080300" closes a two-key frame that
            // contains the mute key, giving event 1 and flipping toggleState from 0 to 1.
            if (keyBuffer.size() >= 2) {
                if (keyBuffer.contains(muteKeys.get(0))) {
                    listener.onUsbKeyEvent(1, 1);
                    keyBuffer.clear();
                    if (toggleState == 0) {
                        toggleState = 1;
                    } else {
                        toggleState = 0;
                    }
                }
            } else if (keyBuffer.size() == 1) {
                if (keyBuffer.contains(frameEndKeys.get(0))) {
                    listener.onUsbKeyEvent(4, 1);
                    keyBuffer.clear();
                    toggleState = 0;
                }
            }
        } else if (currentMode ==modeNone) {
            keyBuffer.size();
        } else {
            Log.e(TAG, "vcState error");
        }

        if (frameEndKeys.contains(key)) {
            keyBuffer.clear();
            return;
        }
    }

    /**
     * Adds every key to keyBuffer and waits until "0A0000" (frameEndKeys index 1) is in it. The
     * buffer is then tested in order for accept (event 3), mute (event 1) and hang-up (event 4),
     * and a match clears it. The accept patterns look at the two keys just before "0AFF00" or at
     * the first two keys. With commandKeys "080300","082300","080000","080200", the buffer
     * "080300","0AFF00","0A0000" accepts: it has three keys, contains "080300" and has "0AFF00"
     * second.
     */
    public final synchronized void processKeyDataCc2000(String keyCode, String param2) {
        Log.e(TAG, "key " + keyCode);
        updateProductKeyInfo();
        keyBuffer.add(keyCode);
        if (!keyBuffer.contains(frameEndKeys.get(1))) {
            return;
        }
        // indexOf returns -1 when "0AFF00" is missing, so each ">= 2" test, checked first, also
        // keeps the two get calls after it within range.
        if ((keyBuffer.contains(commandKeys.get(0)) && keyBuffer.size() == 3 && keyBuffer.get(1).equals("0AFF00"))
                || (keyBuffer.indexOf("0AFF00") >= 2 && keyBuffer.get(keyBuffer.indexOf("0AFF00") - 1).equals(commandKeys.get(0)) &&
                        keyBuffer.get(keyBuffer.indexOf("0AFF00") - 2).equals(commandKeys.get(3)))
                || (keyBuffer.size() == 4 && keyBuffer.get(0).equals(commandKeys.get(1)) && keyBuffer.get(1).equals(commandKeys.get(0)))
                || (keyBuffer.indexOf("0AFF00") >= 2 && keyBuffer.get(keyBuffer.indexOf("0AFF00") - 1).equals(commandKeys.get(0)) &&
                        keyBuffer.get(keyBuffer.indexOf("0AFF00") - 2).equals(commandKeys.get(1)))
                || (keyBuffer.indexOf("0AFF00") >= 2 && keyBuffer.get(keyBuffer.indexOf("0AFF00") - 1).equals(commandKeys.get(0)) &&
                        keyBuffer.get(keyBuffer.indexOf("0AFF00") - 2).equals(commandKeys.get(2)))
                || (keyBuffer.size() >= 4 && keyBuffer.get(0).equals(commandKeys.get(3)) && keyBuffer.get(1).equals(commandKeys.get(0)) &&
                    !keyBuffer.contains(muteKeys.get(0)))) {

            listener.onUsbKeyEvent(3, 1);

            keyBuffer.clear();
            return;

        } else if (keyBuffer.contains(muteKeys.get(0))) {
            listener.onUsbKeyEvent(1, 1);
            keyBuffer.clear();
            return;

        } else if ((keyBuffer.indexOf("0AFF00") >= 2 && keyBuffer.get(keyBuffer.indexOf("0AFF00") - 1).equals(holdKeys.get(1)) &&
                keyBuffer.get(keyBuffer.indexOf("0AFF00") - 2).equals(holdKeys.get(0)))
                || ((keyBuffer.contains(holdKeys.get(2)) || keyBuffer.contains(holdKeys.get(4)) ||
                (keyBuffer.size() >= 6 && keyBuffer.get(0).equals(holdKeys.get(2)) && keyBuffer.get(1).equals(holdKeys.get(3)))))) {
            // Example: "080300","080000","0AFF00","0A0000" fails every accept pattern and has no
            // "081300". It matches here because holdKeys index 0 "080300" and index 1 "080000" sit
            // just before "0AFF00". Any buffer that contains "088200" or "088300" also hangs up.
            listener.onUsbKeyEvent(4, 1);
            keyBuffer.clear();
            return;

        }
        else if (keyBuffer.contains(frameEndKeys.get(0)) && keyBuffer.contains(frameEndKeys.get(1))) {
            keyBuffer.size();
        }
        // When nothing matched, the buffer is cleared only if this key is itself a frame-end key;
        // otherwise it keeps "0A0000" and is tested again on the next key.
        if (frameEndKeys.contains(keyCode)) {
            keyBuffer.clear();
        }

    }

    /**
     * Static and shared by every instance. processKeyDataCc3500 sets it when a frame-end key
     * arrives and clears it once the frame has been judged.
     */
    public static boolean keyEventProcessing;
    public boolean onHold = false;
    /**
     * frameBuffer holds the joined non-end keys of the current CC3500e frame and is replaced after
     * each judged frame. frameEndKey keeps the key that closed the last frame.
     */
    public StringBuilder frameBuffer = new StringBuilder();
    public String frameEndKey = "";

    /**
     * Refilled by updateProductKeyInfo for the current product. Some parsers read these lists by
     * index, so the order of entries is part of the matching rules.
     */
    public ArrayList<String> commandKeys = new ArrayList<>();
    public ArrayList<String> holdKeys = new ArrayList<>();
    public ArrayList<String> muteKeys = new ArrayList<>();
    public ArrayList<String> holdToggleKeys = new ArrayList<>();
    public ArrayList<String> frameEndKeys = new ArrayList<>();

    /**
     * keyBuffer holds the keys seen so far for the CC950e, CC2000e, CC4000e and CC5000e parsers.
     * toggleState flips with each CC4000e or CC5000e mute event and goes back to 0 on their accept
     * and hang-up events.
     */
    public List<String> keyBuffer = new ArrayList<>();
    public int toggleState = 0;


    /**
     * 检查已接入的usb设备，找到LG的HID和UVC设备，没有权限时申请权限，全部已授权则连接HID设备。
     */
    public void checkUsbDevice() {

        // Without a listener or a USB service nothing is done, since every outcome is reported as
        // a status: 0 when no USB device is attached and 1 when none matches a product.
        if (listener == null) {
            return;
        }

        if (usbManager == null) {
            return;
        }

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        // 一台手机可能接入多个usb设备
        if (deviceList.size() < 1) {
            listener.onUsbStatus(0);
        } else {
            Iterator<UsbDevice> devices = deviceList.values().iterator();
            UsbDevice deviceTmp;
            int vid, pid;
            Log.d(TAG, "checkUsbDevice: try to list usb device:" + devices.hasNext());
            // 遍历所有usb device
            while (devices.hasNext()) {
                deviceTmp = devices.next();
                Log.d(TAG, "checkUsbDevice: UsbDevice:" + deviceTmp.getDeviceName());
                Log.d(TAG, "dumpUsbDeviceAll: UsbDevice:" + deviceTmp.toString());

                vid = deviceTmp.getVendorId();

                // Only vendor id 0x046D is accepted, the same id that permissionReceiver checks.
                if (vid ==  0x046D) { // only the expected vendor id
                    pid = deviceTmp.getProductId();

                    // Every product type is tested against the device, so one device can be both
                    // the HID and the UVC match. The last HID match, or a video-only UVC match,
                    // sets productType.
                    for (LGProductType productType:LGProductType.values()){
                        // Example of the last-match rule: HID id 0x838 belongs to both
                        // LG_PRODUCT_2104 and LG_PRODUCT_CC950e, and values() runs in declaration
                        // order, so CC950e is kept. In the same way 0x84C ends as CC2000e rather
                        // than LG_PRODUCT_2124.
                        if (productType.getHidPid() == pid) {
                            this.hidDevice = deviceTmp;
                            this.productType = productType;
                            Log.d(TAG, "checkUsbDevice: get HID device:" + productType.getpName());
                        }
                        if (productType.getUvcPid() == pid) {
                            this.uvcDevice = deviceTmp;
                            if (productType.getHidPid() == 0) {
                                this.productType = productType;
                            }
                            Log.d(TAG, "checkUsbDevice: get UVC device:" + productType.getpName());
                        }
                    }
                }

            }

            // These checks use hidDevice and uvcDevice as left by the loop above and by any
            // earlier call; stopReading is what clears them. Permission is asked for one device at
            // a time, HID first, and permissionReceiver continues with the other device. So
            // connectHidDevice runs either here, when both are already granted, or from the
            // receiver.
            if (uvcDevice != null && hidDevice != null) { // init all
                Log.w(TAG, "checkUsbDevice: ready to check usb permission");
                if (!usbManager.hasPermission(hidDevice)) {
                    Log.e(TAG, "checkUsbDevice:HID-device not permission");
                    requestPermission(context, hidDevice);
                } else if (!usbManager.hasPermission(uvcDevice)){
                    Log.e(TAG, "checkUsbDevice: Uvc-device not permission");
                    requestPermission(context, uvcDevice);
                } else {
                    Log.w(TAG, "tryGrantAllPermission: all device has grant permission");
                    connectHidDevice();
                }
            } else if (hidDevice == null && uvcDevice != null) { // video only
                // A UVC device alone still leads to connectHidDevice, which then reports status 3
                // because no HID device is set.
                Log.w(TAG, "checkUsbDevice: ready to check video usb permission only: pid=" + uvcDevice.getProductId() );
                if (!usbManager.hasPermission(uvcDevice)) {
                    Log.e(TAG, "checkUsbDevice: Uvc-device not permission");
                    requestPermission(context, uvcDevice);
                } else {
                    Log.w(TAG, "tryGrantAllPermission: all device has grant permission");
                    connectHidDevice();
                }
            } else {
                Log.e(TAG, "checkUsbDevice: 没有找到LG相关ProductID的设备");
                if (listener != null)
                    listener.onUsbStatus(1);
            }
        }

    }

    /**
     * Clearing the listener stops later callbacks, because EventHandler and the send methods test
     * it before calling. quit stops the looper after the message it is running, so a read loop
     * that is already running is not interrupted, and usbConnection stays open until stopReading
     * closes it.
     */
    public void destroy() {
        Log.w(TAG, "destoryManager and Listener");
        listener = null;
        handlerThread.quit();
    }

    public LGProductType getProductType() {
        return productType;
    }

    /**
     * 处理按键数据的handler
     */
    public class EventHandler extends Handler {
        /**
         * Message codes shared with readRunnable: 2010 carries a key code in obj, 2012 marks a
         * failed read, and 2011 is accepted but does nothing.
         */
        private static final int MSG_WHAT_RECEIVE_KEY_EVENT = 2010;
        private static final int MSG_WHAT_ERROR_LISTENING_KEY_EVENT = 2012;
        private static final int MSG_WHAT_START_TO_LISTENING_KEY_EVENT = 2011;



        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_ERROR_LISTENING_KEY_EVENT:
                    Log.e(TAG, "handleMessage: error, msg what=" + msg.what);
                    break;
                case MSG_WHAT_START_TO_LISTENING_KEY_EVENT:
                    break;
                case MSG_WHAT_RECEIVE_KEY_EVENT:
                    if (msg.obj != null) {
                        if (listener == null) {
                            break;
                        }

                        // Each key goes first to the product's parser and then, as raw hex, to
                        // onKeyData. CC925e, CC930e, LG_PRODUCT_2104 and LG_PRODUCT_2124 have no
                        // parser here but still reach onKeyData.
                        if (productType == LGProductType.LG_PRODUCT_CC2000e) {
                            processKeyDataCc2000((String)msg.obj, "");
                        } else if (productType == LGProductType.LG_PRODUCT_CC950e) {
                            processKeyDataCc950((String)msg.obj, "");
                        } else if (productType == LGProductType.LG_PRODUCT_CC5000e) {
                            processKeyDataCc5000((String)msg.obj, "");
                        } else if (productType == LGProductType.LG_PRODUCT_CC4000e) {
                            processKeyDataCc4000((String)msg.obj, "");
                        } else if (productType == LGProductType.LG_PRODUCT_CC3500e
                                || productType == LGProductType.LG_PRODUCT_CC3500e_1
                                || productType == LGProductType.LG_PRODUCT_CC3500e_2) {
                            processKeyDataCc3500((String)msg.obj);
                        }

                        if (listener  != null) {
                            listener.onKeyData((String) msg.obj);
                        }

                    } else {
                        Log.e(TAG, "handleMessage: message is null:" + msg.what);
                    }
                    Log.e(TAG, "handleMessage: message, msg what=" + msg.what);
                    break;
                default:
                    Log.e(TAG, "handleMessage: error, msg what=" + msg.what);
            }

        }
    }




    /*****************************************  Usb相关工具类   *****************************************/


    /**
     * 如果由于某种原因应用没有权限访问该USB，需要弹窗给用户获取权限。
     * 这里每次授权后都会发一条广播（permissionAction）
     */
    public final void requestPermission(Context context, UsbDevice device) {
        Log.d(TAG, "requestPermission, for pid:" + device.getProductId());
        IntentFilter filter = new IntentFilter(permissionAction);

        // The receiver is registered before the prompt so that the permissionAction broadcast
        // reaches it. Only permissionReceiver unregisters it, once every device found is granted.
        context.registerReceiver(permissionReceiver, filter);
        PendingIntent permissionIntent = PendingIntentUtil.getBroadcast(context, 0, new Intent(permissionAction), PendingIntent.FLAG_UPDATE_CURRENT);
        if (usbManager != null) {
            // UsbManager answers the prompt through permissionIntent, adding EXTRA_DEVICE and
            // EXTRA_PERMISSION_GRANTED, which permissionReceiver reads. With no USB service the
            // receiver is registered but no prompt is shown.
            usbManager.requestPermission(device, permissionIntent);
        }
    }

}

package com.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the barcode scanner library's capture handler (the camera preview and decode loop
 * of a scanner screen; a device part, not rebuilt). It is the handler that a scan result arrives
 * with and through which the scanner screen's work is posted; nothing is decoded here.
 */
public class CaptureActivityHandler extends Handler {

    public CaptureActivityHandler() {
        super(Looper.getMainLooper());
    }
}

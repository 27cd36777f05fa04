// Stand-in for the barcode scanner library's capture handler (not in the tree).
package com.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qbar.WwQbarNative;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CameraManager;
import unnamed.ScanHost;
import unnamed.ScanResultCallback;

/**
 * The scanner screen's decode loop. It asks the camera (CameraManager) for a preview frame, reads it with the
 * screen's decoder off the main thread, and either reports the code to the screen (as its
 * ScanResultCallback) and stops, or asks for the next frame. g() (re)starts the loop, f() ends it.
 */
public class CaptureActivityHandler extends Handler {

    private static final int MSG_FRAME = 1;
    private static final int MSG_FOCUS = 2;
    private static final int MSG_RESULT = 3;
    private static final int MSG_NOTHING = 4;
    /** Focus again this long after a focus ended, while scanning. */
    private static final long FOCUS_INTERVAL_MS = 2000L;

    private final ScanHost host;
    private final boolean autoFocus;
    private final WwQbarNative qbar = new WwQbarNative();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private boolean running;

    /** The bare handler a scanned code's handlers pass on; it scans nothing. */
    public CaptureActivityHandler() {
        super(Looper.getMainLooper());
        this.host = null;
        this.autoFocus = false;
    }

    /**
     * The decode loop of a scanner screen. With autoFocus the camera focuses while scanning; the
     * scan mode's bits switch the readers on: 1 QR codes, 2 bar codes.
     */
    public CaptureActivityHandler(ScanHost host, boolean autoFocus, int scanMode) {
        super(Looper.getMainLooper());
        this.host = host;
        this.autoFocus = autoFocus;
        qbar.setReaders((scanMode & 1) != 0, (scanMode & 2) != 0);
    }

    /** Focuses the camera after the delay (a touch on the viewfinder asks with 0). */
    public void a(long delayMs) {
        if (host == null) {
            return;
        }
        postDelayed(() -> {
            CameraManager manager = CameraManager.get();
            if (running && manager != null) {
                manager.requestAutoFocus(this, MSG_FOCUS);
            }
        }, delayMs);
    }

    /** The decoder the frames are read with. */
    public WwQbarNative d() {
        return qbar;
    }

    /** Ends the loop: no more frames, focus or results. */
    public void f() {
        running = false;
        CameraManager manager = CameraManager.get();
        if (manager != null) {
            manager.setPreviewHandler(null, 0);
        }
        removeCallbacksAndMessages(null);
        decoder.shutdownNow();
    }

    /** (Re)starts the loop for a new code: the viewfinder is redrawn and a frame asked for. */
    public void g() {
        if (host == null || decoder.isShutdown()) {
            return;
        }
        boolean wasRunning = running;
        running = true;
        host.refreshViewfinder();
        requestFrame();
        if (autoFocus && !wasRunning) {
            a(0L);
        }
    }

    /** Switches the QR reader and the bar code readers on or off. */
    public void i(boolean qrCode, boolean barCode) {
        qbar.setReaders(qrCode, barCode);
    }

    private void requestFrame() {
        CameraManager manager = CameraManager.get();
        if (running && manager != null) {
            manager.setPreviewHandler(this, MSG_FRAME);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        switch (msg.what) {
            case MSG_FRAME:
                final byte[] frame = (byte[]) msg.obj;
                final int width = msg.arg1;
                final int height = msg.arg2;
                decoder.execute(() -> {
                    String[] code = qbar.decode(frame, width, height);
                    boolean dark = code == null && qbar.isDark(frame, width, height);
                    if (code != null) {
                        obtainMessage(MSG_RESULT, code).sendToTarget();
                    } else {
                        obtainMessage(MSG_NOTHING, dark ? 1 : 0, 0).sendToTarget();
                    }
                });
                break;
            case MSG_NOTHING:
                host.updateLightTip(msg.arg1 == 1);
                requestFrame();
                break;
            case MSG_RESULT:
                running = false;
                String[] code = (String[]) msg.obj;
                if (host instanceof ScanResultCallback) {
                    ((ScanResultCallback) host).onScanResult(code[1], code[0], null, false, false);
                }
                break;
            case MSG_FOCUS:
                if (autoFocus) {
                    a(FOCUS_INTERVAL_MS);
                }
                break;
            default:
                break;
        }
    }
}

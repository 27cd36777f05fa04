// Stand-in for the maker's meeting-room box (androidbox), a device this app can't have: the app
// runs on a phone, with no box, so no box controls the meeting, no box code was scanned, and
// there is no box code to show.
package com.tencent.wework.androidbox.api;

import android.graphics.Bitmap;

public interface IBox {
    /** Whether the box's code of this kind is in its fail-safe mode (the scan panel stays hidden). */
    boolean isScanFailSafeMode(int type);

    /** Whether a hand-held device controls the box's meeting. */
    boolean isHmByControl();

    /** Whether the box's code of this kind has been scanned. */
    boolean isScanned(int type);

    /** The box's code of this kind to scan; null when there is none. */
    Bitmap createAndroidBoxQRCodeBitmap(int type);

    /** The vid of the user whose hand-held device controls the box's meeting; 0 when none does. */
    long getControlVid();

    static IBox get() {
        return NoBox.INSTANCE;
    }

    /** No box is attached. */
    final class NoBox implements IBox {
        static final NoBox INSTANCE = new NoBox();

        @Override
        public boolean isScanFailSafeMode(int type) {
            return false;
        }

        @Override
        public boolean isHmByControl() {
            return false;
        }

        @Override
        public boolean isScanned(int type) {
            return false;
        }

        @Override
        public Bitmap createAndroidBoxQRCodeBitmap(int type) {
            return null;
        }

        @Override
        public long getControlVid() {
            return 0L;
        }
    }
}

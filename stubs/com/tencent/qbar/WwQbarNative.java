// Stand-in for the maker's native QR and bar code engine (not in the tree).
package com.tencent.qbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes camera preview frames with the zxing reader (served package) for the kinds of code switched on.
 */
public class WwQbarNative {

    private boolean qrCode = true;
    private boolean barCode = true;

    /** Switches the QR reader and the bar code readers on or off. */
    public void setReaders(boolean qrCode, boolean barCode) {
        this.qrCode = qrCode;
        this.barCode = barCode;
    }

    /**
     * The code in a preview frame (NV21, width x height; its luminance plane is read): its type
     * name ("QR_CODE", "EAN_13", ...) and text, or null when the frame holds none.
     */
    public String[] decode(byte[] frame, int width, int height) {
        if (frame == null || width <= 0 || height <= 0 || frame.length < width * height || !(qrCode || barCode)) {
            return null;
        }
        List<BarcodeFormat> formats = new ArrayList<>();
        if (qrCode) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (barCode) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return new String[]{result.getBarcodeFormat().name(), result.getText()};
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** Whether a frame is too dark to read: its mean luminance (sampled) is below a quarter. */
    public boolean isDark(byte[] frame, int width, int height) {
        if (frame == null || width <= 0 || height <= 0 || frame.length < width * height) {
            return false;
        }
        long sum = 0;
        int count = 0;
        for (int i = 0; i < width * height; i += 64) {
            sum += frame[i] & 0xFF;
            count++;
        }
        return count > 0 && sum / count < 64;
    }
}

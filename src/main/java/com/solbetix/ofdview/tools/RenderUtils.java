// Part of the stand-in for the OFD reader SDK's renderer (not rebuilt; see OFDView): reads annotation
// parameters for the annotations it shows.
package com.solbetix.ofdview.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;

import java.util.Map;

/**
 * Reads typed values from an annotation's parameters (name to text), each with a plain default
 * (null, 0, false) when the name is missing or its text does not parse.
 */
public class RenderUtils {

    /** Frees a page bitmap that is no longer shown (none, or one already freed, is left as it is). */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static String getString(Map<String, String> parameters, String key) {
        return parameters == null ? null : parameters.get(key);
    }

    public static int getInt(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return (int) getDouble(parameters, key);
        }
    }

    public static long getLong(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double getDouble(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float getFloat(Map<String, String> parameters, String key) {
        return (float) getDouble(parameters, key);
    }

    /** "true" (any case) or "1" is true. */
    public static boolean getBoolean(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    /**
     * A colour written "#RRGGBB" / "#AARRGGBB" or, as OFD writes colours, as "R G B" numbers;
     * 0 when missing or unreadable.
     */
    public static int getColor(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        value = value.trim();
        try {
            if (value.startsWith("#")) {
                return Color.parseColor(value);
            }
            String[] parts = value.split("\\s+");
            if (parts.length == 3) {
                return Color.rgb(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
        } catch (IllegalArgumentException e) {
            // unreadable colour
        }
        return 0;
    }

    /** The path of the signature picture an annotation shows ("signPath"). */
    public static String getSignPath(Map<String, String> parameters) {
        return getString(parameters, "signPath");
    }

    /** The title shown with a signature ("signTitle"). */
    public static String getSignTitle(Map<String, String> parameters) {
        return getString(parameters, "signTitle");
    }

    /** A copy of the annotation's boundary (an empty rectangle when it has none). */
    public static OFDRectF getBoundary(OFDAnnotation annot) {
        return annot.getBoundary() != null ? new OFDRectF(annot.getBoundary()) : new OFDRectF();
    }
}

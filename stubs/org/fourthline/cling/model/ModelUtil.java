// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the conversion between seconds and the H+:MM:SS time strings of AVTransport.
package org.fourthline.cling.model;

public final class ModelUtil {
    private ModelUtil() {
    }

    /** "1:02:05" (or "1:02:05.500") to 3725 seconds; fractions are dropped. */
    public static long fromTimeString(String s) {
        if (s == null) {
            throw new IllegalArgumentException("Time string is null");
        }
        String time = s.trim();
        int dot = time.indexOf('.');
        if (dot >= 0) {
            time = time.substring(0, dot);
        }
        String[] parts = time.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Can't parse time string: " + s);
        }
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    /** 3725 seconds to "1:02:05". */
    public static String toTimeString(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
    }
}

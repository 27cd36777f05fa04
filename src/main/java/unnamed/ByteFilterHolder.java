package unnamed;

public class ByteFilterHolder {

    public static ByteTransform currentTransform;

    // Passes the bytes through the installed transform, or returns them unchanged if none is set.
    public static byte[] filter(byte[] bytes, ByteSource source) {
        // Reads the field once, so a concurrent reset cannot slip between the check and the call.
        ByteTransform transform = ByteFilterHolder.currentTransform;
        if (transform != null) {
            return transform.transform(bytes, source);
        }
        return bytes;
    }
}

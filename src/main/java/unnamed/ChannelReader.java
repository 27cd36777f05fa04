/*
 * Reads an integer channel id stored near the end of the app's own APK file. It returns
 * Integer.MIN_VALUE when the APK path can't be obtained, the file can't be read, or no marker is
 * found before the end-of-central-directory signature.
 */
package unnamed;

import android.content.Context;

import java.io.RandomAccessFile;

public class ChannelReader {

    public static int readChannelId(Context context) {
        String fileName = null;
        try {
            fileName = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
        } catch (Exception e) {
            Logger9.w("ChannelManager", "get applicatoininfo failed", e);
        }

        if (fileName == null) {
            return Integer.MIN_VALUE;
        }

        int channel = Integer.MIN_VALUE;

        RandomAccessFile randomFile = null;
        try {
            randomFile = new RandomAccessFile(fileName, "r");

            // Scan backwards from the end of the APK for the channel marker,
            // stopping at the end-of-central-directory signature
            long size = randomFile.length();
            // The first pass steps back 4 bytes so that the last full int is read. Later passes
            // move back one byte at a time, so the marker is found at any alignment.
            for (long step = 4; (size -= step) >= 0; step = 1) {
                randomFile.seek(size);

                // Values are stored little-endian, hence reverseBytes on the big-endian readInt.
                // The channel is the little-endian short in the 2 bytes just before the marker.
                int check = Integer.reverseBytes(randomFile.readInt());
                if (check == 1297039689) {
                    randomFile.seek(size - 2);
                    channel = Short.reverseBytes(randomFile.readShort());
                    Logger9.i("ChannelManager", "channel found: " + channel);
                    break;
                } else if (check == 0x06054b50) {
                    break;
                }
            }
        } catch (Exception e) {
            Logger9.w("ChannelManager", "read apk failed, apk: " + fileName, e);
        } finally {
            try {
                randomFile.close();
            } catch (Exception e) {
            }
        }

        return channel;
    }
}

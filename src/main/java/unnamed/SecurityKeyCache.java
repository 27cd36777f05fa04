/*
 * Turns strings into a XOR-masked and encoded form using a character key held in two static
 * volatile fields. xorString loads the key on first use through loadKey. loadKey looks, in order,
 * in a private key file, a SharedPreferences entry, readFallbackKey and the device's Wi-Fi MAC
 * address, and writes the chosen key back to the file when it did not come from there. All callers
 * share the one cached key for the life of the process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.tdocsdk.OfflineSDK;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SecurityKeyCache {
    public static volatile char[] keyChars = new char[0];
    public static volatile int keyLength = 0;

    public static String process(String s) {
        return processWithMode(s, false);
    }

    /**
     * With needBase64Decode false, this is the same as process.
     */
    public static String processWithMode(String s, boolean needBase64Decode) {
        return xorString(s, needBase64Decode);
    }

    public static boolean hasKeyFile(Context context) {
        String keyFilePath = "";
        // Looks the file up through getFileStreamPath in the app's private files directory.
        return context.getFileStreamPath(keyFilePath) != null && context.getFileStreamPath(keyFilePath).exists();
    }

    public static String readKeyFile(Context context) throws IOException {
        String keyFileName = "";
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = context.openFileInput(keyFileName);
            // Sizes the buffer from available() and reads once, decoding the bytes as UTF-8. The
            // stream is closed in finally even when the read throws.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw e;
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    // Loads the key from the key file, else from preferences, else from the fallback sources, and caches it.
    public static void loadKey(Context context) {
        synchronized ("") {
            // Returns early only when the cached key is longer than 4 characters, so a shorter key
            // is reloaded on every call.
            if (keyLength > 0 && keyChars.length > 4) {
                return;
            }
            String keyString = null;
            if (hasKeyFile(context)) {
                try {
                    keyString = readKeyFile(context);
                    // Every candidate must be at least as long as the key already cached. On a
                    // first load keyChars is empty, so any string passes. A short file read is
                    // retried once after 200 ms.
                    if (keyString.length() < keyChars.length) {
                        Thread.sleep(200L);
                        keyString = readKeyFile(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (keyString == null || keyString.length() < keyChars.length) {
                // Only reached when the file gave nothing usable. Whatever this branch settles on
                // is written to the key file, so later loads find it there.
                SharedPreferences prefs = context.getSharedPreferences("mobileQQ", 0);
                keyString = prefs.getString("security_key", null);
                if (keyString == null || keyString.length() < keyChars.length) {
                    try {
                        keyString = readFallbackKey(context);
                        if (keyString.length() < keyChars.length) {
                            // Last source: the connection's Wi-Fi MAC address, read through
                            // SensitiveInfoHook.
                            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                            WifiInfo wifiInfo = SensitiveInfoHook.getConnectionInfo(wifiManager);
                            keyString = SensitiveInfoHook.getWifiMacAddress(wifiInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (keyString == null || keyString.length() < keyChars.length) {
                        keyString = "";
                    }
                }
                try {
                    writeKeyFile(context, keyString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The key is cached even when it has no characters.
            keyChars = keyString.toCharArray();
            keyLength = keyChars.length;
        }
    }

    public static void writeKeyFile(Context context, String keyString) throws IOException {
        String keyFileName = "";
        // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file.
        FileOutputStream fileOutputStream = context.openFileOutput(keyFileName, 0);
        fileOutputStream.write(keyString.getBytes(StandardCharsets.UTF_8));
        fileOutputStream.close();
    }

    // XORs each character with the cached key, loading the key first if needed.
    public static String xorString(String s, boolean needBase64Decode) {
        String result;
        if (s == null) {
            return null;
        }
        try {
            // Loads the key lazily. Any exception, including division by zero when the loaded key
            // is still empty, is caught and turns into the return value below.
            if (keyLength == 0 || keyChars.length == 4) {
                loadKey(OfflineSDK.INSTANCE.getApplicationContext());
            }
            char[] resultArray = null;
            if (needBase64Decode) {
                resultArray = CharCodec.decode(s);
            }
            if (resultArray == null) {
                resultArray = new char[s.length()];
                needBase64Decode = false;
            }
            for (int i = 0; i < s.length(); i++) {
                // The key repeats over the input. For example, with the key "xyz", the input "ab"
                // becomes 'a'^'x' and 'b'^'y' before it is encoded with CharCodec.encode.
                resultArray[i] = (char) (s.charAt(i) ^ keyChars[i % keyLength]);
            }
            if (resultArray.length == 0) {
                result = "";
            } else if (needBase64Decode) {
                result = s;
            } else {
                result = CharCodec.encode(resultArray);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so every failure returns a string with no characters
        // instead of throwing.
        return "";
    }

    public static String readFallbackKey(Context context) {
        return "";
    }
}

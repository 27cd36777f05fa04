/*
 * Static helpers for int arrays, splitting strings at "@", pulling an id out of a "*"-separated
 * string, counting display width and drawing bounded random numbers, plus two runtime checks. The
 * static block runs init() once at class load, so artRuntime and legacyKitKat are set before any
 * getter reads them. Both fields are public and writable, and calling init() again recomputes
 * them.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqmail.utilities.log.QMLog;

import java.lang.reflect.Method;
import java.util.Random;

public class CommonUtils {
    /**
     * Set by detectArtRuntime during init(); reads false only before the static block has run.
     */
    public static boolean artRuntime = false;
    
    /**
     * Set by detectLegacyKitKat; true only for releases starting with "4.4" whose third part is
     * missing, unparsable or below 4.
     */
    public static boolean legacyKitKat = false;
    
    static {
        init();
    }
    
    /**
     * Linear scan through indexOfInt; a null array throws NullPointerException.
     */
    public static boolean containsInt(int[] targetArray, int value) {
        return indexOfInt(targetArray, value) != -1;
    }

    /**
     * Only the part between the first and second "@" is returned, so "a@b@c" gives "b". "abc" and
     * "abc@" both give "" because split drops trailing empty strings.
     */
    public static String getSuffixAfterAt(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String[] split = str.split("@");
        if (split.length >= 2) {
            return split[1];
        }
        return "";
    }

    public static String getPrefixBeforeAt(String emails) {
        if (TextUtils.isEmpty(emails)) {
            return "";
        }
        String[] splits = emails.split("@");
        if (splits.length >= 1) {
            return splits[0];
        }
        return emails;
    }

    /**
     * Example: "a*b*1*xyz*e" has five parts and parts[2] is 1, so "xyz" is returned. Fewer than
     * five parts or any other flag returns the input unchanged. A null input or a non-numeric flag
     * is logged and also returns the input.
     */
    public static String getRemoteMailId(String fakeMailId) {
        String ret = fakeMailId;
        try {
            String[] splits = fakeMailId.split("\\*");
            if (splits.length > 4) {
                int isPushFake = Integer.parseInt(splits[2]);
                if (isPushFake == 1) {
                    ret = splits[3];
                    QMLog.log(4, "QMUtil", "realMailId " + ret + " pushFakeMailid=" + fakeMailId);
                }
            }
        } catch (Exception e) {
            QMLog.j(4, "QMUtil", "getRemoteIdFromPushFakemailId ", e);
        }
        return ret;
    }

    /**
     * Returns the first matching index, or -1 when nothing matches or the array is empty.
     */
    public static int indexOfInt(int[] targetArray, int value) {
        for (int i = 0; i < targetArray.length; i++) {
            if (targetArray[i] == value) {
                return i;
            }
        }
        return -1;
    }
    
    public static boolean isArtRuntime() {
        return artRuntime;
    }
    
    public static boolean isArtAndLegacy() {
        return artRuntime && legacyKitKat;
    }
    
    public static void init() {
        artRuntime = detectArtRuntime();
        legacyKitKat = detectLegacyKitKat();
    }
    
    /**
     * Reads system properties through reflection, and any failure in the lookup or the call
     * reports false. The receiver passed to invoke is ignored because get is static.
     */
    public static boolean detectArtRuntime() {
        Class<?> systemProperties;
        Method get;
        try {
            systemProperties = Class.forName("android.os.SystemProperties");
            get = systemProperties.getMethod("get", new Class<?>[] {
                    String.class, String.class
            });
            if (get == null) {
                return false;
            }
        } catch (NoSuchMethodException e) {
            return false;
        } catch (ClassNotFoundException e) {
            return false;
        }
        try {
            String sysDalvikLibName = (String) get.invoke(systemProperties,
                    new Object[]{"persist.sys.dalvik.vm.lib", "Dalvik"});
            // When the property is unset, the passed default "Dalvik" comes back and matches
            // neither library name.
            if ("libart.so".equals(sysDalvikLibName) || "libartd.so".equals(sysDalvikLibName)) {
                return true;
            }
            // The second property is checked only when the first did not match, and it accepts
            // only libart.so.
            String persist2 = (String) get.invoke(systemProperties,
                    new Object[] { "persist.sys.dalvik.vm.lib.2", "Dalvik" });
            return "libart.so".equals(persist2);
        } catch (Exception e) {
            return false;
        }
    }
    
    public static boolean detectLegacyKitKat() {
        String version = Build.VERSION.RELEASE;
        if (!version.startsWith("4.4")) {
            return false;
        }
        // Example: "4.4" has two parts and counts as legacy, "4.4.2" parses 2 and is legacy, and
        // "4.4.4" is not.
        String[] parts = version.split("\\.");
        if (parts.length < 3) {
            return true; // 4.4未知版本号
        }
        try {
            int releaseVersion = Integer.parseInt(parts[2]);
            return releaseVersion < 4;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static boolean isBlankText(String content) {
        return StringUtils3.isBlank(content);
    }

    /**
     * Each UTF-16 char in U+0391..U+FFE5 counts 2 and any other counts 1, so "ab中" gives 4.
     * Surrogate halves fall inside that range, so a supplementary character counts 4. Null content
     * throws.
     */
    public static int getDisplayWidth(String content) {
        int valueLength = 0;
        String chinese = "[\u0391-\uffe5]";
        for (int i = 0; i < content.length(); i++) {
            String temp = content.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * Both ends are inclusive: (3, 5) calls nextInt(3) for 0..2 and returns 3..5. If end is below
     * start the bound is not positive and nextInt throws IllegalArgumentException. A span wider
     * than Integer.MAX_VALUE overflows the bound.
     */
    public static int randomInRange(int start, int end) {
        return new Random().nextInt(end - start + 1) + start;


    }
}

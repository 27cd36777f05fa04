/*
 * Detects the device's vendor ROM once, when the class is first loaded, and answers brand and ROM
 * questions from static fields. The static initializer loads the system build.prop file and hands
 * its properties to initFromProps, which fills each ROM version field through readProp. readProp
 * tries the file first and then the hidden SystemProperties.get method found by reflection; if the
 * file can't be read, only that method is used. From those fields initFromProps picks one romName
 * by a fixed priority. The is... checks read either these fields or the lowercased Build.BRAND
 * string.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqmail.utilities.log.QMLog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

public class BrandUtil {

    public static       String romName                     = "";
    /**
     * Lowercased once at class load, so every brand check below matches lowercase substrings, such
     * as "honor" or "bbk".
     */
    public static final String brand                      = Build.BRAND.toLowerCase();
    /**
     * These version fields are all written by initFromProps through readProp, so each is lowercase
     * or null; they stay null if neither the file nor reflection is available.
     */
    public static       String miuiVersion                = null;
    public static       String displayId                  = null;
    public static       String colorOsVersion             = null;
    public static       String emuiVersion                = null;
    public static       String hwEmuiApiLevel             = null;
    public static       String vivoDisplayId              = null;
    public static       String letvEui                    = null;
    public static       String smartisanVersion           = null;
    public static       String romVersion                 = null;
    /**
     * Set only on the EMUI branch of initFromProps; it stays 0 when no EMUI version is found or it
     * can't be parsed.
     */
    public static       int    emuiMajorVersion           = 0;

    static {
        FileInputStream fis = null;
        try {
            // The file is build.prop under the system root directory; opening or parsing it can
            // fail, and any such exception sends control to the reflection-only path below.
            fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            Properties properties = new Properties();
            properties.load(fis);
            initFromProps(properties);
        } catch (Exception e) {
            QMLog.log(5, "BrandUtil", "read build.prop failed: " + e);
            // With null properties every lookup falls through to SystemProperties.get, so the
            // fields can still be filled when the file is unreadable.
            initFromProps(null);
        } finally {
            try {
                // fis is still null when the file could not be opened; the exception close then
                // raises is swallowed by this catch.
                fis.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public static int getEmuiMajorVersion() {
        return emuiMajorVersion;
    }

    @Nullable
    public static String readProp(@Nullable Properties properties, Method get,
                                  String propName) {
        String result;
        // Null properties means the file could not be read, so the lookup goes straight to the
        // reflected method.
        if (properties == null) {
            result = null;
        } else {
            result = properties.getProperty(propName);
        }
        // The reflected get is tried only when the file lacks the key. If get is null the invoke
        // throws and is ignored, leaving null.
        if (result == null) {
            try {
                result = (String) get.invoke(null, propName);
            } catch (Exception e) {
                // just ignore
            }
        }
        // Lowercasing here is what lets isMiuiV6 compare against "v6" and isFlyme look for
        // "flyme". An empty string from the system lookup stays empty, and the isEmpty checks
        // treat it as absent.
        return result != null ? result.toLowerCase() : result;
    }

    @NonNull
    public static String getRomName() {
        return romName;
    }

    public static void initFromProps(Properties properties) {
        Method get = null;
        try {
            // The hidden android.os.SystemProperties.get(String) is looked up once per call and
            // shared by every readProp call below; failure only logs, and get stays null.
            get = Class.forName("android.os.SystemProperties").getDeclaredMethod("get",
                    String.class);
        } catch (Exception e) {
            QMLog.j(5, "BrandUtil",
                    "refletc SystemProperties get method failed", e);
        }
        // When both sources are missing, nothing is read and romName keeps its initial "".
        if (properties != null || get != null) {
            miuiVersion = readProp(properties, get, "ro.miui.ui.version.name");
            displayId = readProp(properties, get, "ro.build.display.id");
            colorOsVersion = readProp(properties, get, "ro.build.version.opporom");
            emuiVersion = readProp(properties, get, "ro.build.version.emui");
            hwEmuiApiLevel = readProp(properties, get, "ro.build.hw_emui_api_level");
            vivoDisplayId = readProp(properties, get, "ro.vivo.os.build.display.id");
            letvEui = readProp(properties, get, "ro.letv.eui");
            smartisanVersion = readProp(properties, get, "ro.smartisan.version");
            romVersion = readProp(properties, get, "ro.rom.version");
            // Branch order sets the priority: MIUI, then EMUI, ColorOS, vivo, Letv, Flyme (by
            // display id), Smartisan, and finally ro.rom.version. A device that reports several
            // keys gets the first match.
            if (!TextUtils.isEmpty(miuiVersion)) {
                romName = "MIUI" + miuiVersion;
                try {
                    Integer.parseInt(miuiVersion.substring(1, 2));
                } catch (Exception e) {
                    QMLog.j(5, "BrandUtil", "parse miui version failed", e);
                }
            } else if (!TextUtils.isEmpty(emuiVersion)) {
                romName = emuiVersion;
                try {
                    // Parses the characters from index 10 up to the first '.'. If the string has
                    // no '.' or it lies before index 10, substring throws, and the failure is only
                    // logged, leaving emuiMajorVersion at 0.
                    emuiMajorVersion = Integer.parseInt(emuiVersion.substring(10,
                            emuiVersion.indexOf('.')));
                } catch (Exception e) {
                    QMLog.j(5, "BrandUtil", "parse emui version failed", e);
                }
            } else if (!TextUtils.isEmpty(colorOsVersion)) {
                romName = "COLOROS" + colorOsVersion;
            } else if (!TextUtils.isEmpty(vivoDisplayId)) {
                romName = vivoDisplayId;
            } else if (!TextUtils.isEmpty(letvEui)) {
                romName = "LetvEUI" + letvEui;
            } else if (isFlyme() && !TextUtils.isEmpty(displayId)) {
                romName = displayId;
            } else if (!TextUtils.isEmpty(smartisanVersion)) {
                romName = smartisanVersion;
            } else {
                // This fallback can assign null when ro.rom.version is also absent.
                romName = romVersion;
            }
        }

        QMLog.log(4, "BrandUtil", "brand: " + brand + ", rom: " + romName);
    }

    public static boolean isColorOs() {
        return !TextUtils.isEmpty(colorOsVersion);
    }

    public static boolean isCustomRom() {
        return isEmui() || isMiui();
    }

    public static boolean isEmui() {
        // Either the EMUI version or the Huawei EMUI API level key alone is enough.
        return !TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(hwEmuiApiLevel);
    }

    public static boolean isFlyme() {
        // displayId is lowercased by readProp, so this matches "flyme" anywhere in the build
        // display id.
        return !TextUtils.isEmpty(displayId) && displayId.contains("flyme");
    }

    public static boolean isVivoOs() {
        return !TextUtils.isEmpty(vivoDisplayId);
    }

    public static boolean isGionee() {
        return brand.contains("gionee");
    }

    public static boolean isHuaweiOrHonor() {
        return brand.contains("huawei") || brand.contains("honor");
    }

    /**
     * Whether a screen sets its own enter animation before super.onCreate(): on the brands whose
     * screens do so (ProfileActivity does it on Huawei and Honor).
     */
    public static boolean isCustomTransitionEnabled() {
        return isHuaweiOrHonor();
    }

    public static boolean isLetv() {
        return brand.contains("letv") || brand.contains("leeco");
    }

    public static boolean hasLetvEui() {
        return !TextUtils.isEmpty(letvEui);
    }

    public static boolean isMeizu() {
        return brand.contains("meizu");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(miuiVersion);
    }

    public static boolean isMiuiV6() {
        // Exact match on the lowercased version name, so "v6" matches but "v6.1" does not.
        return "v6".equals(miuiVersion);
    }

    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersion);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersion);
    }

    public static boolean isOnePlus() {
        return brand.contains("oneplus");
    }

    public static boolean isOppo() {
        return brand.contains("oppo");
    }

    public static boolean isSamsung() {
        return brand.contains("samsung");
    }

    public static boolean isSmartisan() {
        // True on either the brand string or a Smartisan version property, so a Smartisan ROM on
        // another brand also counts.
        return brand.contains("smartisan") || !TextUtils.isEmpty(smartisanVersion);
    }

    public static boolean isVivo() {
        return brand.contains("vivo") || brand.contains("bbk");
    }

    public static boolean isXiaomi() {
        return brand.contains("xiaomi");
    }

}

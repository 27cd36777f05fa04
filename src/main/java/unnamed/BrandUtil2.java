/*
 * Detects the device maker and its Android skin. At class load, /system/build.prop is read into
 * Properties and passed to initBrandInfo, which reads a fixed set of ROM keys through readProperty
 * and stores the lowercased values in static fields, then picks romName from them. isEmui, isMiui
 * and isFlyme only see these values after that load. The brand checks match substrings of the
 * lowercased Build.BRAND. isWhitelistedDevice combines a model list, DeviceCompat and the
 * environment name.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class BrandUtil2 {
    public static String displayId;
    public static String emuiVersion;
    public static String hwEmuiApiLevel;
    public static String letvEui;
    public static String miuiVersion;
    public static String oppoVersion;
    public static String romVersion;
    public static String smartisanVersion;
    public static String vivoDisplayId;
    public static String romName = "";
    /**
     * Lowercased once at load so the contains checks are case-insensitive, e.g. "HONOR" becomes
     * "honor" and satisfies isHuawei.
     */
    public static final String brand = Build.BRAND.toLowerCase();
    public static List<String> whitelistModels;

    static {
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            Properties pro = new Properties();
            pro.load(in);
            initBrandInfo(pro);
        } catch (Exception e) {
            // If build.prop cannot be opened or parsed, initBrandInfo gets null and every key
            // comes from SystemProperties alone.
            Logger7.m(5, "BrandUtil", "initBrandInfo form build.prop failuer");
            initBrandInfo(null);
        }
        // Entries are matched as substrings of the build model, so "MI 9" also matches a model
        // such as "MI 9 SE".
        whitelistModels = Arrays.asList(
                "SM-G9980", "RVL-AL09", "MI 9", "M2007J1SC", "SM-N9500", "SM-N9600", "LYA-AL00",
                "XQ-AS72", "Lenovo L58091", "SM-W2020", "SM-W2022", "SM-F9260", "SM-F926U", "SM-F907N", "SM-F9160",
                "SM-F926N", "SM-F9260", "SM-W9023", "SM-W7023", "SM-F9360", "SM-W2021", "SM-F9460", "SM-W9024",
                "TET-AN50", "TET-AN10", "TET-AN00", "TET-AN10", "TET-AL00", "TET-AN50", "TET-NX9", "TAH-AN00m",
                "TAH-N29m", "TAH-AN00", "TAH-N29", "PAL-AL00", "PAL-LX9", "DHF-AL00", "DHF-LX9", "MGI-AN00", "DIA-AN00",
                "PEUM00", "PGU110", "V2178A", "V2266A", "ASUS_I005DA");
    }

    public static boolean isHuawei() {
        return brand.contains("huawei") || brand.contains("honor");
    }

    public static boolean isOppo() {
        return brand.contains("oppo");
    }

    public static boolean isMeizu() {
        return brand.contains("meizu");
    }

    public static boolean isVivo() {
        return brand.contains("vivo") || brand.contains("bbk");
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(hwEmuiApiLevel);
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(miuiVersion);
    }

    public static boolean isFlyme() {
        // displayId was lowercased by readProperty, so a lowercase literal is enough here.
        return !TextUtils.isEmpty(displayId) && displayId.contains("flyme");
    }

    public static String getBrand() {
        return brand;
    }

    @NonNull
    public static String getRomName() {
        return romName;
    }

    public static void initBrandInfo(Properties props) {
        Method getString = null;
        try {
            // Hidden platform method SystemProperties.get(String), reached by reflection; on
            // failure getString stays null and only build.prop can supply values.
            getString = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class});
        } catch (Exception e) {
            Logger7.n(5, "BrandUtil", "refletc SystemProperties get method failed", e);
        }
        // All reads are skipped only when both sources are missing; the version fields then stay
        // null and romName keeps its initial "".
        if (!(props == null && getString == null)) {
            miuiVersion = readProperty(props, getString, "ro.miui.ui.version.name");
            displayId = readProperty(props, getString, "ro.build.display.id");
            oppoVersion = readProperty(props, getString, "ro.build.version.opporom");
            emuiVersion = readProperty(props, getString, "ro.build.version.emui");
            hwEmuiApiLevel = readProperty(props, getString, "ro.build.hw_emui_api_level");
            vivoDisplayId = readProperty(props, getString, "ro.vivo.os.build.display.id");
            letvEui = readProperty(props, getString, "ro.letv.eui");
            smartisanVersion = readProperty(props, getString, "ro.smartisan.version");
            romVersion = readProperty(props, getString, "ro.rom.version");
            // The first non-empty value in this chain wins, so a device reporting both a MIUI and
            // an EMUI key is named MIUI; e.g. miuiVersion "v12" gives romName "MIUIv12".
            if (!TextUtils.isEmpty(miuiVersion)) {
                romName = "MIUI" + miuiVersion;
                // romName is set before this parse, so a too-short or non-numeric version only
                // causes a log line and leaves romName as it is.
                try {
                    Integer.parseInt(miuiVersion.substring(1, 2));
                } catch (Exception e2) {
                    Logger7.n(5, "BrandUtil", "parse miui version failed", e2);
                }
            } else if (!TextUtils.isEmpty(emuiVersion)) {
                romName = emuiVersion;
                try {
                    Integer.parseInt(emuiVersion.substring(10, 11));
                } catch (Exception e2) {
                    Logger7.n(5, "BrandUtil", "parse emui version failed", e2);
                }
            } else if (!TextUtils.isEmpty(oppoVersion)) {
                romName = "COLOROS" + oppoVersion;
            } else if (!TextUtils.isEmpty(vivoDisplayId)) {
                romName = vivoDisplayId;
            } else if (!TextUtils.isEmpty(letvEui)) {
                romName = "LetvEUI" + letvEui;
            } else if (isFlyme() && !TextUtils.isEmpty(displayId)) {
                romName = displayId;
            } else if (!TextUtils.isEmpty(smartisanVersion)) {
                romName = smartisanVersion;
            } else {
                // romName stays "" if ro.rom.version is absent too.
                romName = romVersion != null ? romVersion : "";
            }
        }
        // Logged even when nothing was read, in which case rom prints as empty.
        Logger7.m(4, "BrandUtil", "brand: " + brand + ", rom: " + romName);
    }

    // Looks the key up in build.prop first, then falls back to SystemProperties.get.
    @Nullable
    public static String readProperty(@Nullable Properties props, Method getString, String name) {
        String value;
        if (props == null) {
            value = null;
        } else {
            value = props.getProperty(name);
        }
        // Also reached when build.prop lacks the key. If getString is null, invoke throws
        // NullPointerException, which the empty catch swallows, so the result is null.
        if (value == null) {
            try {
                value = (String) getString.invoke((Object) null, new Object[]{name});
            } catch (Exception e) {
            }
        }
        // Lowercased so the callers' substring checks and the romName prefixes work on lowercase
        // text; null passes through unchanged.
        return value != null ? value.toLowerCase() : value;
    }

    public static boolean isWetestEnv() {
        return WwUtil.getEnvironmentName().toLowerCase().startsWith("wetest");
    }

    public static boolean isWhitelistedDevice() {
        // Checked in this order: the model list first, then DeviceCompat, then the wetest
        // environment prefix; the first match returns true.
        for (String whiteListModel : whitelistModels) {
            if (SensitiveInfoHook.getBuildModel().contains(whiteListModel)) {
                return true;
            }
        }
        if (DeviceCompat.isWhitelisted()) {
            return true;
        }
        return isWetestEnv();
    }
}

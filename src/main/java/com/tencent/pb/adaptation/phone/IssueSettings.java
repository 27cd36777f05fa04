/*
 * Classifies the device once, in a static initializer, from a reflective system-property read, the
 * manufacturer, brand and model strings, the build display string and a reflective method probe,
 * and records what it finds in public static flags. Manufacturers are matched by one if/else
 * chain, so only the first matching branch sets its flags and passes the model to a
 * DeviceQuirkHelper setup. A few answers are computed on call instead: the stored user agreement,
 * a sensor check, a build.prop line lookup, and a ROM check cached after its first call. The
 * nested enums hold contact account-name strings and a connection state.
 */
package com.tencent.pb.adaptation.phone;

import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.ReflecterHelper;
import com.tencent.wework.common.utils.WwUtil;

import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.Method;

import unnamed.AppInstallChecker;
import unnamed.DeviceQuirkHelper;
import unnamed.Logger7;
import unnamed.WifiAddressUtil;

public final class IssueSettings {
   public static boolean flagA;
   public static boolean flagA0;
   public static boolean flagA1;
   public static boolean flagA2;
   public static boolean flagB;
   public static boolean flagB0;
   public static boolean flagB1;
   public static boolean flagC;
   public static boolean flagC0;
   public static boolean flagC1;
   public static boolean flagD;
   public static boolean flagD0;
   public static boolean flagD1;
   public static boolean flagE;
   public static boolean flagE0;
   public static boolean flagE1;
   public static boolean flagF;
   public static boolean flagF0;
   public static boolean flagF1;
   public static boolean flagG;
   public static boolean flagG0;
   public static boolean flagG1;
   public static boolean flagG2;
   public static boolean flagH0;
   public static boolean flagH1;
   public static boolean flagH2;
   public static boolean flagI;
   public static boolean flagI0;
   public static boolean flagI1;
   public static int settingI2 = 40;
   public static boolean flagJ;
   public static boolean flagJ0;
   public static boolean flagJ1;
   public static boolean flagK;
   public static boolean flagK0;
   public static boolean flagK1;
   /**
    * Null until isHuaweiEmuiRom first runs; from then on it holds that answer for the life of the
    * process.
    */
   public static Boolean cachedHuaweiEmuiRom;
   public static boolean flagL;
   public static boolean flagL0;
   public static boolean flagL1;
   public static boolean flagM;
   public static boolean flagM0 = true;
   public static boolean flagM1 = true;
   public static boolean flagN;
   public static boolean flagN0;
   public static boolean flagN1;
   public static boolean flagN2;
   public static boolean flagO;
   public static boolean flagO0;
   public static boolean flagO1;
   public static boolean flagO2;
   public static boolean flagP;
   public static boolean flagP0;
   public static boolean flagP1;
   public static boolean flagQ;
   public static boolean flagQ0;
   public static boolean flagQ1;
   public static boolean flagR;
   public static boolean flagR0;
   public static boolean flagR1;
   public static boolean flagR2 = true;
   public static boolean flagS = true;
   public static boolean flagS0;
   public static boolean flagS1;
   public static BluetoothA2dpDeviceConnectionState a2dpConnectionState;
   public static boolean flagT;
   public static boolean flagT0;
   public static boolean flagT1;
   public static boolean flagU;
   public static boolean flagU0;
   public static boolean flagU1;
   public static boolean flagV;
   public static boolean flagV0;
   public static boolean flagV1;
   public static boolean flagW;
   public static boolean flagW0 = true;
   public static boolean flagW1;
   public static boolean flagX;
   public static boolean flagX0;
   public static boolean flagX1;
   public static boolean flagY;
   public static boolean flagY0;
   public static boolean flagY1;
   public static boolean flagZ;
   public static boolean flagZ0;
   public static boolean flagZ1;
   public static boolean optionA;
   public static boolean optionA0;
   public static boolean optionA1;
   public static boolean optionA2;
   public static boolean optionB;
   public static boolean optionB0;
   public static boolean optionB1;
   public static boolean optionB2;
   public static boolean optionC;
   public static boolean optionC0;
   public static boolean optionC1 = true;
   public static boolean optionC2;
   public static boolean optionD;
   public static boolean optionD0;
   public static boolean optionD1;
   public static boolean optionE;
   public static boolean optionE0;
   public static boolean optionF;
   public static boolean optionF0;
   public static boolean optionF1;
   public static boolean optionF2;
   public static boolean optionG;
   public static boolean optionG0;
   public static boolean optionG1;
   public static boolean optionG2;
   public static boolean optionH;
   public static boolean optionH0;
   public static boolean optionH1;
   public static boolean optionH2;
   public static boolean optionI = true;
   public static boolean optionI0;
   public static boolean optionI1;
   public static boolean optionI2;
   public static boolean optionJ;
   public static boolean optionJ0;
   public static boolean optionJ1;
   public static boolean optionJ2;
   public static boolean optionK;
   public static boolean optionK0;
   public static boolean optionK1;
   public static boolean optionL;
   public static boolean optionL0;
   public static boolean optionL1;
   public static boolean optionL2;
   public static boolean optionM;
   public static boolean optionM0;
   public static boolean optionM1;
   public static boolean optionM2;
   public static boolean optionN;
   public static boolean optionN0;
   public static boolean optionN1;
   public static boolean optionN2;
   public static boolean optionO = true;
   public static boolean optionO0;
   public static boolean optionO1;
   public static boolean optionO2;
   public static boolean optionP;
   public static boolean optionP0;
   public static boolean optionP1;
   public static boolean optionQ;
   public static boolean optionQ0 = true;
   public static boolean optionQ1;
   public static boolean optionQ2;
   public static boolean optionR;
   public static int settingR0;
   public static boolean optionR1;
   public static boolean optionR2;
   public static boolean optionS;
   public static boolean optionS0;
   public static boolean optionS1;
   public static boolean optionT;
   public static boolean optionT0;
   public static boolean optionT1;
   public static boolean optionT2;
   public static boolean optionU;
   public static boolean optionU0;
   public static boolean optionU1;
   public static boolean optionU2;
   public static boolean optionV;
   public static boolean optionV0;
   public static boolean optionV1;
   public static boolean optionV2;
   public static boolean optionW;
   public static boolean optionW0 = true;
   public static boolean optionW1;
   public static boolean optionW2;
   public static boolean optionX;
   public static float settingX0 = 10.0F;
   /** Devices whose ringtone URIs can't be played back: a chosen ringtone keeps no URI. */
   public static boolean skipRingtoneUri;
   /** Devices that don't vibrate for a notification's own pattern: the app vibrates itself. */
   public static boolean needManualVibrate;
   public static boolean optionX1;
   public static boolean optionX2;
   public static boolean optionY;
   public static boolean optionY0;
   public static boolean optionY1;
   public static boolean optionY2;
   public static boolean optionZ;
   public static boolean optionZ0;
   public static boolean optionZ1;
   /**
    * Set by the system-property read, by the matching manufacturer branch or by the build display
    * string; isMiuiRom also accepts either version flag.
    */
   public static boolean isMiuiDetected;
   public static boolean isMiuiV5;
   public static boolean isMiuiV6;
   public static boolean isMiuiDevelopment;
   public static boolean isMiuiDevelopmentExtra;
   public static boolean isMiuiDevelopmentFlag;
   /**
    * Brand is tested as well as manufacturer, so a device matches if either string contains a
    * listed name.
    */
   public static boolean isOppoFamily;
   public static boolean isHtcDevice;
   public static boolean isHtcSpecial;
   /**
    * Set at SDK 16 in the first, second and fourth manufacturer branches, at SDK 15 in the third,
    * and for any device below SDK 11.
    */
   public static boolean sdk16Device;
   public static boolean isSamsungDevice;
   /**
    * Set at SDK 15 in one manufacturer branch and at SDK 16 in the next.
    */
   public static boolean isMotorolaOrHuaweiSdk16;
   public static boolean isHuaweiDevice;
   public static boolean isMeizuDevice;
   public static boolean isQualcommDevice;
   public static boolean isVivoOrBbk;
   public static boolean isFlymeDevice;
   public static boolean isLegacyAndroid;
   /** Album scans list files without checking each one exists; no device sets it. */
   public static boolean skipFileExistCheck;

   static {
      BluetoothA2dpDeviceConnectionState initialState = BluetoothA2dpDeviceConnectionState.Unknown;
      try {
         // SystemProperties is a hidden platform class, so its static get(String) is reached by
         // reflection; any failure in the lookup or the call lands in the outer catch and leaves
         // every version flag false.
         Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
         if (getMethod != null) {
            // The receiver is null because get is static; a null or empty result leaves all the
            // version flags false.
            String miuiVersion = (String) getMethod.invoke(null, "ro.miui.ui.version.name");
            if (!TextUtils.isEmpty(miuiVersion)) {
               isMiuiDetected = true;
               // Matching is a case-insensitive substring test and v5 is tested first, so a name
               // containing both sets only isMiuiV5.
               if (miuiVersion.toLowerCase().indexOf("v5") > -1) {
                  isMiuiV5 = true;
               } else if (miuiVersion.toLowerCase().indexOf("v6") > -1) {
                  isMiuiV6 = true;
                  // The development build check is only done on MIUI V6
                  try {
                     // The unboxing cast throws if the field is missing or not a Boolean; the
                     // inner catch swallows that, so the V6 flag already set survives.
                     if ((Boolean) ReflecterHelper.getStaticProperty("miui.os.Build", "IS_DEVELOPMENT_VERSION")) {
                        isMiuiDevelopment = true;
                        isMiuiDevelopmentExtra = true;
                        isMiuiDevelopmentFlag = true;
                     }
                  } catch (Exception e) {
                  }
               }
            }
         }
      } catch (Exception e) {
         Logger7.v("jdq", e);
      }

      String model = WwUtil.getModel();
      // Manufacturer and brand are lowercased once so the tests below can use lowercase literals;
      // the model keeps its case, so each test on it lowercases it again.
      String manufacturer = WwUtil.getManufacturer().toLowerCase();
      String brand = WwUtil.getBrand().toLowerCase();
      Logger7.log("IssueSettings", "manufacturer :", manufacturer, " model:", model, " systemVersion: ", WwUtil.getSystemVersion(), " sdkVersion: ", WwUtil.getSdkVersion());
      // Computed outside the chain below, so it holds whichever branch runs.
      isOppoFamily = manufacturer.contains("oppo") || manufacturer.contains("realme") || manufacturer.contains("oneplus") || brand.contains("oneplus");
      if (manufacturer.equals("xiaomi")) {
         model.equals("MI 9");
      }
      if (manufacturer.equals("xiaomi")) {
         model.equals("MI 8");
      }
      if (manufacturer.equals("xiaomi")) {
         model.equals("MI 6");
      }
      if (manufacturer.equals("xiaomi")) {
         model.equals("MI 9 SE");
      }
      // Each test is a substring match and the chain stops at the first hit, so a string
      // containing two listed names takes only the earlier branch.
      if (manufacturer.indexOf("htc") >= 0) {
         // A device reporting this name gets the default quirk setup and none of this branch's
         // flags, even though its manufacturer matched.
         if (WifiAddressUtil.getDeviceName().equals("ZTE V889D")) {
            DeviceQuirkHelper.initDefault(model);
         } else {
            // isHtcSpecial is also set later for any device below SDK 11, so it doesn't by itself
            // imply this branch ran.
            isHtcDevice = true;
            isHtcSpecial = true;
            if (WwUtil.getSdkVersion() == 16) {
               sdk16Device = true;
            }
            DeviceQuirkHelper.initHtc(model);
         }
      } else if (manufacturer.indexOf("samsung") >= 0) {
         isSamsungDevice = true;
         if (WwUtil.getSdkVersion() == 16) {
            sdk16Device = true;
         }
         DeviceQuirkHelper.initSamsung(model);
      } else if (manufacturer.indexOf("motorola") >= 0) {
         if (WwUtil.getSdkVersion() == 15) {
            sdk16Device = true;
            isMotorolaOrHuaweiSdk16 = true;
         }
         DeviceQuirkHelper.initMotorola(model);
      } else if (manufacturer.indexOf("huawei") >= 0) {
         // Set from the manufacturer alone; isHuaweiEmuiRom and isHuaweiSpecialDevice do their own
         // checks and never read this field.
         isHuaweiDevice = true;
         if (WwUtil.getSdkVersion() == 16) {
            isMotorolaOrHuaweiSdk16 = true;
            sdk16Device = true;
         }
         DeviceQuirkHelper.initHuawei(model);
      } else if (manufacturer.indexOf("hisense") >= 0) {
         DeviceQuirkHelper.initHisense(model);
      } else if (manufacturer.indexOf("xiaomi") >= 0) {
         // Sets the same flag as the system-property read, so a device whose property read failed
         // is still flagged.
         isMiuiDetected = true;
         String systemVersion = WwUtil.getSystemVersion();
         if (!isMiuiV5) {
            WwUtil.getSdkVersion();
         }
         Logger7.d("IssueSettings", "OS version :" + systemVersion);
         DeviceQuirkHelper.initXiaomi(model);
      } else if (manufacturer.indexOf("meizu") >= 0) {
         isMeizuDevice = true;
         if (model.toLowerCase().indexOf("m040") >= 0) {
            Logger7.d("IssueSettings", "sIsNotReadMsgDraft is true");
         } else if (model.toLowerCase().indexOf("m9") >= 0) {
            Logger7.d("IssueSettings", "sIs960640 is true");
         }
         if (model.toLowerCase().indexOf("mx4") >= 0 && !WwUtil.getSystemVersion().startsWith("4.4")) {
            WwUtil.getSystemVersion().startsWith("5.1");
         }
         DeviceQuirkHelper.initDefault(model);
      } else {
         // Every manufacturer not matched above ends here; only the isVivoOrBbk and
         // isQualcommDevice assignments change a field, and the default quirk setup runs whichever
         // sub-branch is taken.
         if (manufacturer.indexOf("lenovo") >= 0) {
            if (!model.toLowerCase().endsWith("lenovo s750")) {
               model.toLowerCase().endsWith("lenovo k910");
            }
         } else if (manufacturer.indexOf("coolpad") < 0 && manufacturer.indexOf("yulong") < 0) {
            if (manufacturer.indexOf("letv") >= 0) {
               if (model.toLowerCase().endsWith("x800+")) {
                  WwUtil.getSystemVersion().startsWith("5.0");
               }
            } else if (manufacturer.indexOf("alps") < 0 && manufacturer.indexOf("tcl") < 0 && manufacturer.indexOf("nokia") < 0
                  && manufacturer.indexOf("smartisan") < 0 && manufacturer.indexOf("gionee") < 0 && manufacturer.indexOf("zte") < 0) {
               // Manufacturers in the exclusion test above get no flag; the rest reach these two
               // tests, which can't both fire.
               if (manufacturer.indexOf("bbk") < 0 && manufacturer.indexOf("vivo") < 0) {
                  if (manufacturer.indexOf("qualcomm") >= 0) {
                     isQualcommDevice = true;
                  }
               } else {
                  isVivoOrBbk = true;
               }
            }
         } else if (model != null) {
            model.toLowerCase().indexOf("coolpad8750");
         }
         DeviceQuirkHelper.initDefault(model);
      }

      initMediatekFlags();
      // A second, string-based check that can flag devices the property read missed; both null and
      // empty display strings are guarded.
      String display = Build.DISPLAY;
      if (display != null && display.toLowerCase().indexOf("miui") >= 0) {
         isMiuiDetected = true;
      }
      if (!TextUtils.isEmpty(display) && display.toLowerCase().indexOf("flyme") > -1) {
         isFlymeDevice = true;
      }
      if (!isFlymeDevice) {
         // Flyme builds expose Build.hasSmartBar()
         try {
            // getMethod throws NoSuchMethodException when the method is absent, which the empty
            // catch turns into a false flag; it returns non-null only when the method exists.
            isFlymeDevice = Build.class.getMethod("hasSmartBar") != null;
         } catch (Exception e) {
         }
      }
      isProximitySensorMissing();
      // These assignments only ever set true, so they add to whatever the chain above set rather
      // than replacing it.
      if (WwUtil.getSdkVersion() < 11) {
         isHtcSpecial = true;
         isLegacyAndroid = true;
         sdk16Device = true;
      }
      if (!AppInstallChecker.isInstalled("com.tencent.qqpimsecure")) {
         AppInstallChecker.isInstalled("com.qihoo360.mobilesafe");
      }
      if (!isMiuiV6) {
         boolean miuiV5 = isMiuiV5;
      }
      if (isFlymeDevice) {
         "4.4.4".equals(WwUtil.getSystemVersion());
      }
   }

   public static boolean isUserAgreed() {
      // Reads the stored flag on every call, giving false when the file or key is absent;
      // WwUtil.appContext has to be ready before this class first loads, because the static
      // initializer reaches this method through isProximitySensorMissing.
      return WwUtil.appContext.getSharedPreferences("agreement", 0).getBoolean("hasAgreeAgreement", false);
   }

   public static boolean isHuaweiSpecialDevice() {
      // Two case-insensitive model substring tests; the model is fetched and lowercased separately
      // for each.
      return WwUtil.getModel().toLowerCase().contains("tet-al00") || WwUtil.getModel().toLowerCase().contains("tah-an00m");
   }

   public static boolean isHuaweiEmuiRom() {
      // A Boolean object lets null mean not yet computed; there is no locking, so two first calls
      // may both read the file, and both store the same answer.
      if (cachedHuaweiEmuiRom != null) {
         return cachedHuaweiEmuiRom;
      }
      // getBuildProp returns the whole matching line, not just the value, so any line containing
      // the key counts; only an empty result means no match.
      String emuiVersion = getBuildProp("ro.build.version.emui");
      if (TextUtils.isEmpty(emuiVersion)) {
         cachedHuaweiEmuiRom = Boolean.FALSE;
      } else {
         cachedHuaweiEmuiRom = Boolean.TRUE;
         Logger7.log("IssueSettings", "isHuaweiEmuiRom ", emuiVersion);
      }
      return cachedHuaweiEmuiRom;
   }

   public static boolean isMiuiRom() {
      // True if any of the three detection paths in the static initializer fired.
      return isMiuiDetected || isMiuiV5 || isMiuiV6;
   }

   // Also true before the user agreement is accepted or when there is no accelerometer
   public static boolean isProximitySensorMissing() {
      // The agreement check comes first, so the sensor service is never queried before the user
      // has agreed.
      if (!isUserAgreed()) {
         return true;
      }
      // A null manager is treated the same as missing sensors.
      SensorManager sensorManager = (SensorManager) WwUtil.appContext.getSystemService("sensor");
      if (sensorManager == null) {
         return true;
      }
      if (sensorManager.getDefaultSensor(1) == null) {
         return true;
      }
      // The result is false only when both sensor types 1 and 8 are present.
      return sensorManager.getDefaultSensor(8) == null;
   }

   public static boolean isOppoFamilyDevice() {
      return isOppoFamily;
   }

   // Returns the first line of /system/build.prop containing the key, or "" if none
   public static String getBuildProp(String key) {
      try {
         // The whole file is read into memory and decoded with the platform default charset; null
         // or empty content falls through to the empty-string result.
         byte[] content = FileUtil.readFile("/system/build.prop");
         if (content != null && content.length > 0) {
            BufferedReader reader = new BufferedReader(new StringReader(new String(content)));
            // ready() ends the loop once the in-memory text is used up; the null check also guards
            // the final line.
            while (reader.ready()) {
               String line = reader.readLine();
               if (line == null) {
                  break;
               }
               // A plain substring test, so the key can match inside a comment, a value or a
               // longer key, and the first such line wins; for example key ro.a matches a line
               // ro.ab=1 if that line comes first.
               if (line.contains(key)) {
                  return line;
               }
            }
         }
      } catch (Exception e) {
         // Any read failure is logged and gives the same empty result as a missing key, so callers
         // can't tell the two apart.
         Logger7.v("IssueSettings", "readBuildProp err: ", e);
      }
      return "";
   }

   public static void initMediatekFlags() {
      boolean mediatekOption = optionI0;
      String hardware = WwUtil.getHardware();
      if (!"mt6573".equals(hardware) && !"mt6575".equals(hardware)) {
         "mx".equals(hardware);
      }
   }

   /**
    * Account-name strings for phone-stored contacts, one per constant, returned unchanged by
    * getName.
    */
   public enum PHONE_CONTACT_ACCOUNT_NAME {
      PHONE_CONTACT_COMMON("phone"),
      PHONE_CONTACT_SUMSUNG("vnd.sec.contact.phone"),
      PHONE_CONTACT_XIAOMI("default"),
      PHONE_CONTACT_HTC("pcsc");

      private String accountName;

      PHONE_CONTACT_ACCOUNT_NAME(String accountName) {
         this.accountName = accountName;
      }

      public String getName() {
         return this.accountName;
      }
   }

   /**
    * Account-name strings for SIM contacts; two constants carry the same string, so a lookup by
    * string alone can't tell them apart.
    */
   public enum ACCOUNT_NAME {
      SIM_CONTACT_COMMON("sim"),
      SIM_CONTACT_SUMSUNG("vnd.sec.contact.sim"),
      SIM_CONTACT_SUMSUNG_SIM2("vnd.sec.contact.sim2"),
      SIM_CONTACT_SUMSUNG_SIM("vnd.sec.contact.sim"),
      SIM_CONTACT_SUMSUNG_SIM9100("primary.sim.account_name"),
      SIM_CONTACT_MOTO("g-contacts"),
      SIM_CONTACT_COOLPAD("c-contacts"),
      SIM_CONTACT_HUAWEI("uim"),
      SIM_CONTACTS("simcontacts"),
      SUBSIM("subsim");

      private String accountName;

      ACCOUNT_NAME(String accountName) {
         this.accountName = accountName;
         // Runs once per constant, so it logs ten times when the enum class is initialized.
         Logger7.d("wln", "");
      }

      public String getName() {
         return this.accountName;
      }
   }

   public enum BluetoothA2dpDeviceConnectionState {
      Unknown,
      Connected,
      Disconnected;
   }
}

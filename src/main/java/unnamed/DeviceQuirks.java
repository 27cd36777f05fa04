/*
 * Reports a fixed scale of 0.75 and detects two device models by Build.DEVICE, ignoring case; one
 * of the two matches also requires API level 26 or higher.
 */
package unnamed;

import android.os.Build;

public class DeviceQuirks implements HardwareInfoProvider {
   public static boolean isOn5OrA3Device() {
      String device = Build.DEVICE;
      boolean isOn5 = "ON5XELTE".equals(device.toUpperCase()) && Build.VERSION.SDK_INT >= 26;
      boolean isA3 = "A3Y17LTE".equals(device.toUpperCase());
      if(isOn5 || isA3) {
         return true;
      }

      return false;
   }

   @Override
   public float getScale() {
      return 0.75f;
   }
}

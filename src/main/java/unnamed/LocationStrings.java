/*
 * Formats Android and Tencent locations as one-line strings and returns the literal string null
 * for a null location.
 */
package unnamed;

import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;

public class LocationStrings {

    public static String describeLocation(Location location) {
        if (location == null) {
            return "null";
        }
        // For example, accuracy 5, latitude 1.5 and longitude 2.5 give (accuracy: 5.0 latlng: 1.5,
        // 2.5).
        return "(accuracy: "
                + location.getAccuracy()
                + " latlng: "
                + location.getLatitude()
                + ", "
                + location.getLongitude()
                + ")";
    }

    public static String describeTencentLocation(TencentLocation location) {
        if (location == null) {
            return "null";
        }
        // Adds name, address and POI list through string concatenation, so a null field prints as
        // null.
        return "(accuracy: "
                + location.getAccuracy()
                + " latlng: "
                + location.getLatitude()
                + ", "
                + location.getLongitude()
                + " name: "
                + location.getName()
                + " addr: "
                + location.getAddress()
                + " poiList: "
                + location.getPoiList()
                + ")";
    }
}

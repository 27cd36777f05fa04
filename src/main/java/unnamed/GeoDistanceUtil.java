/*
 * Computes the distance in meters between two map coordinates on a spherical Earth model.
 */
package unnamed;

import com.tencent.mapsdk.raster.model.LatLng;

public class GeoDistanceUtil {

    // Great-circle distance in meters, derived from the chord between both points on the unit sphere
    public static double distanceBetween(LatLng latLng1, LatLng latLng2) {
        double longitude = latLng1.getLongitude();
        double latitude = latLng1.getLatitude();
        double longitude2 = latLng2.getLongitude();
        double latitude2 = latLng2.getLatitude();
        // Multiplying by pi/180 turns the degree values into radians.
        double radians = longitude * 0.01745329251994329d;
        double radians2 = latitude * 0.01745329251994329d;
        double radians3 = longitude2 * 0.01745329251994329d;
        double radians4 = latitude2 * 0.01745329251994329d;
        double sin = Math.sin(radians);
        double sin2 = Math.sin(radians2);
        double cos = Math.cos(radians);
        double cos2 = Math.cos(radians2);
        double sin3 = Math.sin(radians3);
        double sin4 = Math.sin(radians4);
        double cos3 = Math.cos(radians3);
        double cos4 = Math.cos(radians4);
        // Each point becomes a unit vector: cos lat times cos lon, cos lat times sin lon, sin lat.
        double[] point1 = new double[3];
        double[] point2 = new double[3];
        point1[0] = cos2 * cos;
        point1[1] = sin * cos2;
        point1[2] = sin2;
        point2[0] = cos4 * cos3;
        point2[1] = cos4 * sin3;
        point2[2] = sin4;
        // asin(chord/2) is half the central angle, so the constant is twice the sphere radius: two
        // equator points 90 degrees apart have chord sqrt(2), giving pi/4 and about 1.0008e7 m;
        // equal points give 0.
        return Math.asin(Math.sqrt(((point1[0] - point2[0]) * (point1[0] - point2[0])) + ((point1[1] - point2[1]) * (point1[1] - point2[1])) + ((point1[2] - point2[2]) * (point1[2] - point2[2]))) / 2.0d) * 1.27420015798544E7d;
    }
}

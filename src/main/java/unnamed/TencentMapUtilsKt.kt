/*
 * Null-tolerant helpers around a TencentMap. The copy and clone helpers return a new LatLng with
 * the same latitude and longitude, or null for null. Move and animate recentre the camera on a
 * copied point, and getMapCenter copies the camera target. A null map makes the setters do nothing
 * and the getters return null or -1.
 */
@file:JvmName("TencentMapUtilsKt")

package unnamed

import android.util.Log
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 地图操作类.
 */
fun copyLatLng(map: TencentMap?, latlng: LatLng?): LatLng? {
    return if (latlng == null) {
        null
    } else {
        LatLng(latlng.latitude, latlng.longitude)
    }
}

fun cloneLatLng(map: TencentMap?, latlng: LatLng?): LatLng? {
    return if (latlng == null) {
        null
    } else {
        LatLng(latlng.getLatitude(), latlng.getLongitude())
    }
}

fun moveToLatLng(map: TencentMap?, latlng: LatLng?) {
    if (map == null) {
        return
    }
    if (latlng != null) {
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latlng.getLatitude(), latlng.getLongitude())))
    }
}

fun animateToLatLng(map: TencentMap?, latlng: LatLng?) {
    if (map == null) {
        return
    }
    if (latlng != null) {
        map.animateCamera(CameraUpdateFactory.newLatLng(cloneLatLng(map, latlng)))
    }
}

fun getMapCenter(map: TencentMap?): LatLng? {
    if (map == null) {
        return null
    }

    val latLng: LatLng?=map.cameraPosition.target
    if (latLng == null) {
        Log.e("tencentmap", "getMapCenter error,return null")
    }
    return copyLatLng(map, latLng)
}

fun setZoomLevel(map: TencentMap?, zoom: Int) {
    if (map == null) {
        return
    }
    map.moveCamera(CameraUpdateFactory.zoomTo(zoom.toFloat()))
}

fun getZoomLevel(map: TencentMap?): Int {
    // toInt truncates toward zero, so 15.7 becomes 15, and -1 is returned when the map or its
    // camera data is missing.
    return map?.cameraPosition?.zoom?.toInt() ?: -1
}

/*
 * Computes the great-circle distance between two points given in degrees of longitude and
 * latitude, using the straight chord between them on a unit sphere; the LatLng overload only
 * unpacks its coordinates into the four-number form.
 */
package com.zenmevio.LuLian.utils.maps;

import com.amap.api.maps.model.LatLng;

/**
 * 驾车驾驶路线叠加图层
 */
public class DrivingRouteOverlay{
	
	/**
	 * The four-number form takes longitude before latitude, so each LatLng's fields are passed in
	 * that order; a null LatLng throws a NullPointerException here.
	 */
	public static double calculateDistance(LatLng latLng1,LatLng latLng2){
		return calculateDistance(latLng1.longitude, latLng1.latitude,latLng2.longitude, latLng2.latitude);
	}
	
	public static double calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Degrees become radians by multiplying by pi/180, e.g. 90 degrees gives about 1.5708.
        double radLongitude1 = longitude1 * 0.01745329251994329;
        double radLatitude1 = latitude1 * 0.01745329251994329;
        double radLongitude2 = longitude2 * 0.01745329251994329;
        double radLatitude2 = 0.01745329251994329 * latitude2;
        double sinLongitude1 = Math.sin(radLongitude1);
        double sinLatitude1 = Math.sin(radLatitude1);
        double cosLongitude1 = Math.cos(radLongitude1);
        double cosLatitude1 = Math.cos(radLatitude1);
        double sinLongitude2 = Math.sin(radLongitude2);
        double sinLatitude2 = Math.sin(radLatitude2);
        double cosLongitude2 = Math.cos(radLongitude2);
        double cosLatitude2 = Math.cos(radLatitude2);
        // 单位球面上两点之间的弦向量，再由弦长换算为地球表面弧长
        double[] chord = {cosLongitude1 * cosLatitude1 - cosLongitude2 * cosLatitude2,
                cosLatitude1 * sinLongitude1 - cosLatitude2 * sinLongitude2,
                sinLatitude1 - sinLatitude2};
        // A chord of length c on a unit sphere spans a central angle of 2*asin(c/2), so asin
        // yields half the angle and the constant then acts as the diameter, giving arc length;
        // identical points give a zero chord and a distance of 0.
        return Math.asin(Math.sqrt(chord[0] * chord[0] + chord[1] * chord[1] + chord[2] * chord[2]) / 2.0) * 1.27420015798544E07;
    }


}

/*
 * Great-circle distance in metres between two points given as longitude then latitude in degrees,
 * by the haversine formula on a sphere of equatorial radius.
 */
package com.melbevex.cloudoa.utils;

public class DistanceUtils {

    public static double calcDistance(double lon1, double lat1, double lon2, double lat2) {
        double EARTH_RADIUS = 6378137.0;    //地球赤道半径
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = Math.abs(radLat1 - radLat2);  //两个纬度相减
        double b = Math.abs(rad(Double.valueOf(lon1)) - rad(Double.valueOf(lon2))); //两个经度相减
        //计算两点间距离（米），四舍五入保留四位小数
        double distance = Math.round(2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2))) * EARTH_RADIUS * 10000);
        // The metres were multiplied by 10000 and rounded, so this keeps four decimals, e.g.
        // 1234.56789 becomes 1234.5679.
        return distance/10000.0;
    }

    private static double rad(Double d) {
        return d * Math.PI / 180d;
    }
}

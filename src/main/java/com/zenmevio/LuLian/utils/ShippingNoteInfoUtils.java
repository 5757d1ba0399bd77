package com.zenmevio.LuLian.utils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.zenmevio.LuLian.bean.Orders;

/**
 * @function 交通局sdk运单信息
 * One shipping note per order: the order id is the shipping-note number (LocationOpenApiUtils
 * matches the SDK's answer back by it), serial number "0000" (the order is not split). The start
 * point is the order's stamped current location (aMapLat/aMapLng), the end point its destination.
 */
public class ShippingNoteInfoUtils {

    public static ShippingNoteInfo[] setShippingNoteInfo(Orders item) {
        ShippingNoteInfo info = new ShippingNoteInfo();
        info.setShippingNoteNumber(item.getId());
        info.setSerialNumber("0000");
        info.setStartCountrySubdivisionCode(String.valueOf(item.getFromAreaId()));
        info.setEndCountrySubdivisionCode(String.valueOf(item.getToAreaId()));
        info.setStartLatitude(toDouble(item.getaMapLat()));
        info.setStartLongitude(toDouble(item.getaMapLng()));
        info.setEndLatitude(toDouble(item.getToAMapLat()));
        info.setEndLongitude(toDouble(item.getToAMapLng()));
        info.setStartLocationText(text(item.getFromProvinceName()) + text(item.getFromCityName()) + text(item.getFromAreaName()));
        info.setEndLocationText(text(item.getToProvinceName()) + text(item.getToCityName()) + text(item.getToAreaName()));
        return new ShippingNoteInfo[]{info};
    }

    private static Double toDouble(String value) {
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            return 0d;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}

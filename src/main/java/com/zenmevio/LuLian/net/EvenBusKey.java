/*
 * Groups string constants that serve as event tags. A sender and a receiver match only when they
 * use exactly the same text.
 */
package com.zenmevio.LuLian.net;

/**
 * All members are public static final String constants with no behaviour. Adding a tag means
 * adding one more constant here, with a value distinct from the others.
 */
public class EvenBusKey {
    public final static String baseApplication = "BaseApplication"; // 网络广播处理
    public final static String LOGIN = "login"; //登录
    public final static String upApp = "upApp";
    public final static String setUserInfo = "setUserInfo";
    public final static String noLocation = "noLocation";
    /**
     * This value and the next three are Chinese text rather than ASCII identifiers, so they match
     * only that exact character sequence.
     */
    public final static String generalCargoGoods = "普通货物";
    public final static String commoditiesGoods = "大宗货物";
    public final static String goods = "货源";
    public final static String orders = "运单";
    public final static String dictionary = "getDictionary";
    public final static String city = "getCity";
    public final static String shipmentSuccess = "ShipmentSuccess";
    public final static String driverRefresh = "driverRefresh";
    public final static String linesRefresh = "linesRefresh";
    public final static String complaintRefresh = "complaintRefresh";
    public final static String orderCao = "orderCao";
    public final static String orderInfo = "orderInfo";
    public final static String listen = "listen";
    public final static String upData = "upData";
    public final static String ordersTab = "ordersTab";
    public final static String signIn = "signIn";
    public final static String driverInfo = "driverInfo";
    /**
     * This value, driverExit and userOrder start with capital letters, and matching is
     * case-sensitive.
     */
    public final static String waybillSettlement = "WaybillSettlement";
    public final static String driverExit = "DriverExit";
    public final static String moneyRefresh = "moneyRefresh";
    public final static String orderRefresh = "orderRefresh";
    public final static String imageEven = "imageEven";
    public final static String loadCarImg = "loadCarImg";
    public final static String addBank = "addBank";
    public final static String userOrder = "UserOrder";
    public final static String addCar = "addCar";
    public final static String deleteCar = "deleteCar";
}

/*
 * Groups string constants that serve as key names, so a value written under one constant can be
 * read back through any constant holding the same text.
 */
package com.zenmevio.LuLian.net;

public class BundKey {
    //字符串
    public final static String TITLE = "title";
    /**
     * Only the string value matters at runtime; the constant's name plays no part in the lookup.
     */
    public final static String URL = "url";
    public final static String WEB_URL = "web_url";
    public final static String PWD = "pwd";
    public final static String PHONE = "phone";
    public final static String ID = "id";
    public final static String STATE = "state";
    public final static String withdrawType = "withdrawType";
    public static final String SELECTCAR = "selectCar";
    public static final String SELECTDRIVERCAROWNER = "selectDriverCarOwner";
    public static final String SINGLERECEIPT = "singleReceipt";
    public static final String SETTLEMENT = "settlement";
    public static final String help = "help";
    /**
     * Holds the same text as SELECTCAR, so the two constants name the same key and can be used
     * interchangeably.
     */
    public static final String selectCar = "selectCar";
    public static final String type = "type";
    public static final String selectEnterprise = "selectEnterprise";
    public static final String driverInfo = "driverInfo";
    public static final String ids = "ids";
    /**
     * Its value starts with a capital letter, and key matching is case-sensitive, so "logistics"
     * would be a different key.
     */
    public static final String logistics = "Logistics";
    //对象
    public final static String ACCOUNT = "account";
    public final static String LINE = "line";
    public final static String GOODS = "goods";
    public final static String ENTERPRISE = "enterprise";
    public final static String CAR = "car";
    public final static String CARNUM = "carNum";
    public final static String ORDERTYPE = "orderType";
    public final static String TOTAL = "total";
    /**
     * Holds the same text as ids above, so the two name the same key.
     */
    public final static String IDS = "ids";
    public final static String ORDERINFO = "orderInfo";
    public final static String releaseType = "releaseType";
}

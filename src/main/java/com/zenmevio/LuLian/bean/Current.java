/*
 * Keeps app-wide session data in static fields: the current version, user, car, account, location,
 * last received order id, city and dictionary lists, a subscription line array and a trajectory.
 * Every accessor is static, so any code calling a getter sees the same object that other code has
 * modified, and a setter replaces that object for all later callers. Every field except MyVersion,
 * which starts null, is preinitialized, so its getter returns a non-null empty object until a
 * setter replaces it.
 */
package com.zenmevio.LuLian.bean;

import java.util.ArrayList;
import java.util.List;

public class Current {
    private static Version MyVersion;     //当前版本

    private static User MyUser = new User();                  //当前用户信息

    private static Car MyCar = new Car();            //车辆信息

    private static Account MyAccount = new Account();          //账户信息

    private static SendInfo nowLocation = new SendInfo(); //当前位置

    private static String orderID = "";                       //当前接收到消息中的ID

    private static List<City> citys = new ArrayList<>();      //城市分级列表

    private static List<Dictionary> dictionarys = new ArrayList<>();

    /**
     * The array starts with ten null entries rather than being empty, so callers that iterate over
     * it must skip nulls. setLines can swap in an array of any length.
     */
    private static String lines[] = new String[10];           //订阅line列表

    private static SendInfo trajectory = new SendInfo();      //运输轨迹

    public static Version getMyVersion() {
        return MyVersion;
    }

    public static void setMyVersion(Version myVersion) {
        MyVersion = myVersion;
    }

    public static User getMyUser() {
        return MyUser;
    }

    public static void setMyUser(User myUser) {
        MyUser = myUser;
    }

    public static Car getMyCar() {
        return MyCar;
    }

    public static void setMyCar(Car myCar) {
        MyCar = myCar;
    }

    public static Account getMyAccount() {
        return MyAccount;
    }

    public static void setMyAccount(Account myAccount) {
        MyAccount = myAccount;
    }

    public static SendInfo getNowLocation() {
        return nowLocation;
    }

    public static void setNowLocation(SendInfo nowLocation) {
        Current.nowLocation = nowLocation;
    }

    public static String getOrderID() {
        return orderID;
    }

    public static void setOrderID(String orderID) {
        Current.orderID = orderID;
    }

    public static List<City> getCitys() {
        return citys;
    }

    public static void setCitys(List<City> citys) {
        Current.citys = citys;
    }

    public static List<Dictionary> getDictionarys() {
        return dictionarys;
    }

    public static void setDictionarys(List<Dictionary> dictionarys) {
        Current.dictionarys = dictionarys;
    }

    /**
     * Returns the live array, so writing to an element changes the shared state directly.
     */
    public static String[] getLines() {
        return lines;
    }

    public static void setLines(String[] lines) {
        Current.lines = lines;
    }

    public static SendInfo getTrajectory() {
        return trajectory;
    }

    public static void setTrajectory(SendInfo trajectory) {
        Current.trajectory = trajectory;
    }
}

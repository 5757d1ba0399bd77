package com.zenmevio.LuLian.net;

/**
 * Server addresses and the build flavour. Both are system properties, read on each call, so a
 * launcher or test can point the app at its own server.
 */
public class HttpPath {

    //服务器地址，以 "/" 结尾
    public static String getBaseUrl() {
        return System.getProperty("lulian.server", "http://localhost:8080/");
    }

    /**
     * "0" = public build, "1" = internal build, "3" = variant build. Never null.
     */
    public static String getIsInside() {
        return System.getProperty("lulian.isInside", "0");
    }

    //图片地址
    public static String getImageUrl(String imgId) {
        return getBaseUrl() + "attachment/image/" + imgId;
    }

    //协议页面：1 隐私政策，2 运输协议，3 法律声明，4 用户协议
    public static String getProtocolurl(int type) {
        return getBaseUrl() + "protocol/" + type + ".html";
    }

    //积分商城
    public static String getMall(String token) {
        return getBaseUrl() + "mall?token=" + token;
    }

    /**
     * The next four are the tracking SDK's environment and credentials. They are placeholders;
     * the SDK stand-in only checks that they are present.
     */
    public static String getTest() {
        return "debug";
    }

    public static String getAppId() {
        return "lulian-app-id";
    }

    public static String getAppSecurity() {
        return "lulian-app-security";
    }

    public static String getEnterpriseSenderCode() {
        return "lulian-sender-code";
    }
}

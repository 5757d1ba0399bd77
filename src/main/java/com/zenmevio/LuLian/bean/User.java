/*
 * Holds a user profile: identity and licence numbers, verification states, region ids, image ids,
 * map position, oil-card numbers, enterprise link and app update data. The only logic is the
 * default userType. Every setter stores its argument unchanged and every getter returns it, so
 * callers interpret each code and format. Field declarations are scattered among the accessors,
 * and int status fields read as 0 until set.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

public class User implements Serializable{
    private String userName;
    private String name;//联系人姓名
    private String trueName;
    /**
     * Separate from isVerification and driverIsVerification. Setting one of these states never
     * changes the others.
     */
    private int state;//审核状态
    /**
     * idCard and idcard are two separate fields with their own accessor pairs, getIdCard and
     * getIdcard. Writing one leaves the other as it was, so the reader must use the same one the
     * value was stored under.
     */
    private String idCard;//司机身份证号
    private String idcard;
    /**
     * The only field with a non-zero starting value: a new User counts as type 1 until setUserType
     * runs.
     */
    private int userType=1; //用户类型 1：司机 2：车队 3：车队司机
    private String id;

    private int versionCode;
    private String verificationErrorDesc;//失败原因
    /**
     * The region ids are strings here, while Orders holds its area ids as int.
     */
    private String provinceId;//省份id
    private String cityId;//市id
    private String areaId;//区域id
    private String headImgId;
    private String driverLicenseImgId;
    private String identifyCode;//邀请码
    private String wxUID;
    private String wxHeadPath;
    private String aMapLng;
    private String aMapLat;
    /**
     * The default 0 is the not-verified code, so a user whose status was never filled reads as not
     * verified.
     */
    private int isVerification;//0：未认证  1：认证中  2：认证成功  3：认证失败
    private String orderId;
    private String idCardReverseImgId;
    private String idCardImgId;
    private String updateUrl;
    /**
     * The default 0 is the ordinary grade.
     */
    private int grade;//0普通司机 1 金牌司机 2 奶牛司机
    private int isVoice;
    private String ownerPhone;//车主电话

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    private String licenseNumber;//驾驶证号
    private String driverLicenseType;//驾驶证类型

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    private String nucarfNumber;
    private String nucarfUserName;

    public String getNucarfUserName() {
        return nucarfUserName;
    }

    public void setNucarfUserName(String nucarfUserName) {
        this.nucarfUserName = nucarfUserName;
    }

    public String getNucarfNumber() {
        return nucarfNumber;
    }

    public void setNucarfNumber(String nucarfNumber) {
        this.nucarfNumber = nucarfNumber;
    }

    public String getSinopecOilCardNumber() {
        return sinopecOilCardNumber;
    }

    public void setSinopecOilCardNumber(String sinopecOilCardNumber) {
        this.sinopecOilCardNumber = sinopecOilCardNumber;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    private String sinopecOilCardNumber;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    private String enterpriseId;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    private int carCount;
    private String enterpriseName;
    /**
     * The getter and setter drop the "is" prefix, so the bean property derived from them is
     * "signInScore", while the field itself is named isSignInScore.
     */
    public boolean isSignInScore() {
        return isSignInScore;
    }

    public void setSignInScore(boolean signInScore) {
        isSignInScore = signInScore;
    }

    private boolean isSignInScore;

    public String getQualificationCertificateNumber() {
        return qualificationCertificateNumber;
    }

    public void setQualificationCertificateNumber(String qualificationCertificateNumber) {
        this.qualificationCertificateNumber = qualificationCertificateNumber;
    }

    public String getQualificationCertificateNumberImgId() {
        return qualificationCertificateNumberImgId;
    }

    public void setQualificationCertificateNumberImgId(String qualificationCertificateNumberImgId) {
        this.qualificationCertificateNumberImgId = qualificationCertificateNumberImgId;
    }

    private String qualificationCertificateNumber;//从业资格证编号
    private String qualificationCertificateNumberImgId;//从业资格证图片

    public String getDriverlistenregdate() {
        return driverlistenregdate;
    }

    public void setDriverlistenregdate(String driverlistenregdate) {
        this.driverlistenregdate = driverlistenregdate;
    }

    private String driverlistenregdate;//驾驶证初领日期

    public int getDriverAssess() {
        return driverAssess;
    }

    public void setDriverAssess(int driverAssess) {
        this.driverAssess = driverAssess;
    }

    /**
     * The default 0 means the user does not accept the assessment until it is set to 1.
     */
    private int driverAssess;//是否接受司机考核 0：不接受考核 1：接受考核
    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }



    public String getDriverLicenseType() {
        return driverLicenseType;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }



    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public int getIsVerification() {
        return isVerification;
    }

    public void setIsVerification(int isVerification) {
        this.isVerification = isVerification;
    }


    public String getDriverLicenseImgId() {
        return driverLicenseImgId;
    }

    /**
     * The parameter name differs from the field it writes. The stored value can be either a marker
     * letter or a real id, so readers of getDriverLicenseImgId must check which before using it as
     * an id.
     */
    public void setDriverLicenseImgId(String licenseImgId) {
        //图片取消：L,添加之前：S,默认：N,其它：N,添加成功：数据库中的id
        this.driverLicenseImgId = licenseImgId;
    }
    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getWxUID() {
        return wxUID;
    }

    public void setWxUID(String wxUID) {
        this.wxUID = wxUID;
    }

    public String getWxHeadPath() {
        return wxHeadPath;
    }

    public void setWxHeadPath(String wxHeadPath) {
        this.wxHeadPath = wxHeadPath;
    }



    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }



    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getHeadImgId() {
        return headImgId;
    }

    /**
     * Same marker convention as the licence image: the getter can return a marker letter rather
     * than an id.
     */
    public void setHeadImgId(String imgId) {
        //图片取消：L,添加之前：S,默认：N,其它：N,添加成功：数据库中的id
        this.headImgId = imgId;
    }

    public String getVerificationErrorDesc() {
        return verificationErrorDesc;
    }

    public void setVerificationErrorDesc(String verificationErrorDesc) {
        this.verificationErrorDesc = verificationErrorDesc;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getaMapLat() {
        return aMapLat;
    }

    public void setaMapLat(String aMapLat) {
        this.aMapLat = aMapLat;
    }

    public String getaMapLng() {
        return aMapLng;
    }

    public void setaMapLng(String aMapLng) {
        this.aMapLng = aMapLng;
    }

    public String getIdCardImgId() {
        return idCardImgId;
    }

    public void setIdCardImgId(String idCardImgId) {
        this.idCardImgId = idCardImgId;
    }

    public String getIdCardReverseImgId() {
        return idCardReverseImgId;
    }

    public void setIdCardReverseImgId(String idCardReverseImgId) {
        this.idCardReverseImgId = idCardReverseImgId;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * A status kept apart from isVerification, so the two can disagree.
     */
    public int getDriverIsVerification() {
        return driverIsVerification;
    }

    public void setDriverIsVerification(int driverIsVerification) {
        this.driverIsVerification = driverIsVerification;
    }

    private int driverIsVerification;

}

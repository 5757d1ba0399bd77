/*
 * Describes one vehicle record: plate, type and length (each as both an int id and a String
 * label), tonnage figures, uploaded image ids, owner and driver identifiers, integer status flags
 * and a boolean selection flag. It is a Serializable bean whose accessors only read or write their
 * own field, so nothing keeps paired values such as carTypeId and carType consistent. Int fields
 * default to 0 and Strings to null, which means an unset flag and a flag set to 0 read the same.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

public class Car implements Serializable {

    /**
     * driverMemberId, memberId and id sit side by side, and driverId comes further down. The class
     * never derives one of these from another.
     */
    private String driverMemberId;
    private String memberId;//会员id
    private String id;

    private String carNum;
    /**
     * carTypeId/carType and carLengthId/carLength are independent pairs. Setting an id does not
     * update its label, so a caller who changes one must set the other as well.
     */
    private int carTypeId;
    private String carType;
    private int carLengthId;
    private String carLength;

    private int state;//状态
    private String drivingLicenseId;//司机上传的行驶证正面图片ID
    private String drivingLicenseReverseId;//司机上传的行驶证反面图片ID
    /**
     * curbTn, ldTn and vclTn are whole ints, so any fractional value must be rounded or scaled
     * before it is stored here.
     */
    private int curbTn;
    private int ldTn;
    private int vclTn;
    private int carNumColor; //车牌颜色
    private String permitNumberImgId;//车牌号图片上传Id
    private int isInternet; //是否激活
    private int anchored;//是否挂靠
    private String anchoredIdcard;
    private String ownerIdCardImgId;//司机上传的身份证正面图片ID
    private String ownerIdCard;//身份证号
    private String evidenceImgId;//证据图片ID
    private String createTime;
    private int isServiceConfirm;

    /**
     * isServiceConfirm's accessors come before the remaining fields are declared. Member order
     * inside a Java class has no effect on behavior.
     */
    public int getIsServiceConfirm() {
        return isServiceConfirm;
    }

    public void setIsServiceConfirm(int isServiceConfirm) {
        this.isServiceConfirm = isServiceConfirm;
    }

    /**
     * isBind and verificationErrorDesc are stored separately, and nothing here sets or clears the
     * description when isBind changes.
     */
    private int isBind; //绑定审核结果
    private String verificationErrorDesc;//验证错误信息描述

    /**
     * Under JavaBean naming this accessor pair exposes a boolean property called select, while the
     * backing field is named isSelect. A tool that maps by field name and one that maps by
     * accessor name therefore see different keys. The value is false until set.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

    /**
     * driverId and driverName are plain Strings with no link to driverMemberId; each must be set
     * on its own.
     */
    private String driverId;
    private String driverName;

    public String getDriverMemberId() {
        return driverMemberId;
    }

    public void setDriverMemberId(String driverMemberId) {
        this.driverMemberId = driverMemberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getCarLengthId() {
        return carLengthId;
    }

    public void setCarLengthId(int carLengthId) {
        this.carLengthId = carLengthId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDrivingLicenseId() {
        return drivingLicenseId;
    }

    public void setDrivingLicenseId(String drivingLicenseId) {
        this.drivingLicenseId = drivingLicenseId;
    }

    public String getDrivingLicenseReverseId() {
        return drivingLicenseReverseId;
    }

    public void setDrivingLicenseReverseId(String drivingLicenseReverseId) {
        this.drivingLicenseReverseId = drivingLicenseReverseId;
    }

    public int getVclTn() {
        return vclTn;
    }

    public void setVclTn(int vclTn) {
        this.vclTn = vclTn;
    }

    public int getCurbTn() {
        return curbTn;
    }

    public void setCurbTn(int curbTn) {
        this.curbTn = curbTn;
    }

    public int getLdTn() {
        return ldTn;
    }

    public void setLdTn(int ldTn) {
        this.ldTn = ldTn;
    }

    public int getCarNumColor() {
        return carNumColor;
    }

    public void setCarNumColor(int carNumColor) {
        this.carNumColor = carNumColor;
    }

    public String getPermitNumberImgId() {
        return permitNumberImgId;
    }

    public void setPermitNumberImgId(String permitNumberImgId) {
        this.permitNumberImgId = permitNumberImgId;
    }

    public int getIsInternet() {
        return isInternet;
    }

    public void setIsInternet(int isInternet) {
        this.isInternet = isInternet;
    }

    public int getAnchored() {
        return anchored;
    }

    public void setAnchored(int anchored) {
        this.anchored = anchored;
    }

    public String getAnchoredIdcard() {
        return anchoredIdcard;
    }

    public void setAnchoredIdcard(String anchoredIdcard) {
        this.anchoredIdcard = anchoredIdcard;
    }

    public String getOwnerIdCardImgId() {
        return ownerIdCardImgId;
    }

    public void setOwnerIdCardImgId(String ownerIdCardImgId) {
        this.ownerIdCardImgId = ownerIdCardImgId;
    }

    public String getOwnerIdCard() {
        return ownerIdCard;
    }

    public void setOwnerIdCard(String ownerIdCard) {
        this.ownerIdCard = ownerIdCard;
    }

    public String getEvidenceImgId() {
        return evidenceImgId;
    }

    public void setEvidenceImgId(String evidenceImgId) {
        this.evidenceImgId = evidenceImgId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getVerificationErrorDesc() {
        return verificationErrorDesc;
    }

    public void setVerificationErrorDesc(String verificationErrorDesc) {
        this.verificationErrorDesc = verificationErrorDesc;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}

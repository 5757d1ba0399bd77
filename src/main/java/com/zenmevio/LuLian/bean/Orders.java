/*
 * Holds one transport order as a flat record: origin and destination names, area ids and map
 * coordinates, contact person, vehicle, loading window, money amounts, settlement and receipt
 * status. The class has no logic of its own. Each setter stores its argument as given and each
 * getter returns the stored value, so every int or String code is read and checked by callers.
 * Being Serializable, an instance and its destination list can be passed whole between components.
 * UploadImgBean pairs one instance with an image.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;
import java.util.List;

public class Orders implements Serializable{
	/**
	 * Public as well as having accessors, so code can read or overwrite it directly without going
	 * through setDriverId.
	 */
	public String driverId;
	/**
	 * A boolean field starts false, so every new instance begins unselected until setChecked(true)
	 * is called.
	 */
	private boolean checked;//是否选中的状态
	/**
	 * Like every int here, this reads as 0 until a setter runs.
	 */
	private int state;


	private String toAddress;

	private String createTime;
	private String goodsId;
	private String orderNum;
	private String fromAddress;//始发地
	private String fromProvinceName;//始发地
	private String fromCityName;//始发地
	private String fromAreaName;//始发地
	private String toProvinceName;//目的地
	private String toCityName;//目的地
	private String toAreaName;//目的地
	private String phone;//联系人手机号
	private String trueName;//联系人真实姓名
	private String carId;
	private String carNum;
	/**
	 * Coordinates are kept as text, so callers must parse them before doing any distance maths. A
	 * malformed string fails only at that point, not here.
	 */
	private String aMapLng;
	private String aMapLat;
	/**
	 * A float, while commission and goodsFreightPrice are double. Mixing them widens the float,
	 * and the float's rounding shows: 0.1f widens to 0.10000000149011612.
	 */
	private float price;//运费
	private String infoDesc; //货物描述
	private String id;
	/**
	 * The date and the start and end times are free strings. Nothing here checks their format or
	 * that the end comes after the start.
	 */
	private String loadCarDate;//装货时间（哪一天）
	private String startloadCarTime;//装货时间段（起始时间）
	private String endLoadCarTime;//装货时间段（结束时间）
	private String remark;//备注
	private String goodsCarNum;//车辆要求

	/**
	 * The default 0 is what an order shows when cancelling was never set.
	 */
	private int cancelling;//是否取消


	private String headImgId;


	private String overTransportTime;

	/**
	 * The default 0 lies outside the listed codes 1 to 4, so an order whose car state was never
	 * filled matches none of them.
	 */
	private int carState;///车辆状态 1：已认证，2：认证中 3：未通过认证;4:注销
	private String settleFailDesc;//结算失败描述
	/**
	 * The default 0 coincides with the not-yet-settled code, so an unset order reads as unsettled
	 * rather than as unknown.
	 */
	private int settleState;//0：尚未结算  1：结算中 2：结算成功 3：结算失败
	private String receiptImgId;//回单图片id
	private String loadCarImgId;//装车图片id
	/**
	 * Can hold several destination entries, while the toProvinceName and toCityName fields hold a
	 * single destination. The field is null until setDestination is called.
	 */
	private List<Customer> destination;//目的地信息列表
	private double commission;
	/**
	 * An int, so the insurance cost carries no fractional part, unlike the double amounts beside
	 * it.
	 */
	private int insuranceCost;//保险费
	private String failDesc;
	private String policyNo;//承保编号
	private String enterpriseName;
	private int goodCount;//货物数量
	private String receiptUploadPos;
	private double goodWeight;//重量
	/**
	 * Returns the flag as text. Callers must compare it with "1" or "0" as strings, and a null
	 * means it was never set.
	 */
	public String getIsUploadReceipt() {
		return isUploadReceipt;
	}

	public void setIsUploadReceipt(String isUploadReceipt) {
		this.isUploadReceipt = isUploadReceipt;
	}

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getRearPlateNum() {
		return rearPlateNum;
	}

	public void setRearPlateNum(String rearPlateNum) {
		this.rearPlateNum = rearPlateNum;
	}

	/**
	 * setRearPlateNum stores the value unchanged, so the letters-and-digits and length rule in
	 * this comment must be enforced before calling it.
	 */
	private String rearPlateNum; //尾板车牌号,必须是数字和字母 ,长度不超过20为
	private String isUploadReceipt;// 装货单(0：否  1：是，司机上传了装货单)   回单(0：否  1：是，有填写单号)
	/**
	 * The default 0 means no rear plate is required until the value is set to 1.
	 */
	private int isRequiredRearPlateNum; //(不需要：0,需要：1)[货主在发布货源时需要勾选的值]。



	public int getIsRequiredRearPlateNum() {
		return isRequiredRearPlateNum;
	}

	public void setIsRequiredRearPlateNum(int isRequiredRearPlateNum) {
		this.isRequiredRearPlateNum = isRequiredRearPlateNum;
	}


	/**
	 * The area ids are int here, while User keeps provinceId, cityId and areaId as String.
	 * Matching the two needs a conversion such as Integer.parseInt.
	 */
	private int toAreaId;//目的地区域id
	private int fromAreaId;//始发地区域id


	/**
	 * toAMapLat and toAMapLng are the destination coordinates, separate from the aMapLat and
	 * aMapLng pair, and are also text.
	 */
	private String toAMapLat;
	private String toAMapLng;

	/**
	 * Only the value 2 selects the first publishing type. The default 0, like any other value,
	 * falls into the other branch.
	 */
	private int releaseType;//发布类型 占位 2：招 其余的：揽
	private double goodsFreightPrice;//货物运费

	public int getGoodCount() {
		return goodCount;
	}

	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}

	public String getReceiptUploadPos() {
		return receiptUploadPos;
	}

	public void setReceiptUploadPos(String receiptUploadPos) {
		this.receiptUploadPos = receiptUploadPos;
	}

	/**
	 * The is-prefixed boolean getter gives the bean property the name "checked".
	 */
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public int getCarState() {
		return carState;
	}

	public void setCarState(int carState) {
		this.carState = carState;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from it changes this
	 * order. The result is null if nothing was set.
	 */
	public List<Customer> getDestination() {
		return destination;
	}

	public void setDestination(List<Customer> destination) {
		this.destination = destination;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public String getToAMapLat() {
		return toAMapLat;
	}

	public void setToAMapLat(String toAMapLat) {
		this.toAMapLat = toAMapLat;
	}

	public String getToAMapLng() {
		return toAMapLng;
	}

	public void setToAMapLng(String toAMapLng) {
		this.toAMapLng = toAMapLng;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}


	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getFromProvinceName() {
		return fromProvinceName;
	}

	public void setFromProvinceName(String fromProvinceName) {
		this.fromProvinceName = fromProvinceName;
	}

	public int getFromAreaId() {
		return fromAreaId;
	}

	public void setFromAreaId(int fromAreaId) {
		this.fromAreaId = fromAreaId;
	}

	public int getToAreaId() {
		return toAreaId;
	}

	public void setToAreaId(int toAreaId) {
		this.toAreaId = toAreaId;
	}

	public String getFromCityName() {
		return fromCityName;
	}

	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}

	public String getFromAreaName() {
		return fromAreaName;
	}

	public void setFromAreaName(String fromAreaName) {
		this.fromAreaName = fromAreaName;
	}

	public String getToProvinceName() {
		return toProvinceName;
	}

	public void setToProvinceName(String toProvinceName) {
		this.toProvinceName = toProvinceName;
	}

	public String getToCityName() {
		return toCityName;
	}

	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}

	public String getToAreaName() {
		return toAreaName;
	}

	public void setToAreaName(String toAreaName) {
		this.toAreaName = toAreaName;
	}

	public String getInfoDesc() {
		return infoDesc;
	}

	public void setInfoDesc(String infoDesc) {
		this.infoDesc = infoDesc;
	}


	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}


	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getFailDesc() {
		return failDesc;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	/**
	 * The lower-case "a" after "get" gives the bean property the name "aMapLat". Renaming the
	 * method to getAMapLat would change the derived name to "AMapLat", and the pair would no
	 * longer match the field.
	 */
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


	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public int getInsuranceCost() {
		return insuranceCost;
	}

	public void setInsuranceCost(int insuranceCost) {
		this.insuranceCost = insuranceCost;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getLoadCarDate() {
		return loadCarDate;
	}

	public void setLoadCarDate(String loadCarDate) {
		this.loadCarDate = loadCarDate;
	}

	public String getStartloadCarTime() {
		return startloadCarTime;
	}

	public void setStartloadCarTime(String startloadCarTime) {
		this.startloadCarTime = startloadCarTime;
	}

	public String getEndLoadCarTime() {
		return endLoadCarTime;
	}

	public void setEndLoadCarTime(String endLoadCarTime) {
		this.endLoadCarTime = endLoadCarTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getGoodsCarNum() {
		return goodsCarNum;
	}

	public void setGoodsCarNum(String goodsCarNum) {
		this.goodsCarNum = goodsCarNum;
	}

	public int getCancelling() {
		return cancelling;
	}

	public void setCancelling(int cancelling) {
		this.cancelling = cancelling;
	}

	public String getHeadImgId() {
		return headImgId;
	}

	public void setHeadImgId(String headImgId) {
		this.headImgId = headImgId;
	}

	public String getOverTransportTime() {
		return overTransportTime;
	}

	public void setOverTransportTime(String overTransportTime) {
		this.overTransportTime = overTransportTime;
	}

	public int getSettleState() {
		return settleState;
	}

	public void setSettleState(int settleState) {
		this.settleState = settleState;
	}

	public String getSettleFailDesc() {
		return settleFailDesc;
	}

	public void setSettleFailDesc(String settleFailDesc) {
		this.settleFailDesc = settleFailDesc;
	}

	public String getReceiptImgId() {
		return receiptImgId;
	}

	public void setReceiptImgId(String receiptImgId) {
		this.receiptImgId = receiptImgId;
	}

	public String getLoadCarImgId() {
		return loadCarImgId;
	}

	public void setLoadCarImgId(String loadCarImgId) {
		this.loadCarImgId = loadCarImgId;
	}

	public double getGoodWeight() {
		return goodWeight;
	}

	public void setGoodWeight(double goodWeight) {
		this.goodWeight = goodWeight;
	}

	public int getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(int releaseType) {
		this.releaseType = releaseType;
	}

	public double getGoodsFreightPrice() {
		return goodsFreightPrice;
	}

	public void setGoodsFreightPrice(double goodsFreightPrice) {
		this.goodsFreightPrice = goodsFreightPrice;
	}
}

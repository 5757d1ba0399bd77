/*
 * Declares the driver app's backend HTTP endpoints as a Retrofit interface. Each method names a
 * path relative to the Retrofit base URL and returns a Flowable carrying a BaseObjectBean that
 * wraps the decoded payload. Most calls are form-encoded POSTs: their parameters become form
 * fields, either one by one through @Field or all at once from a Map through @FieldMap. Some calls
 * are GETs, a few with query parameters, and two upload files as multipart bodies. With Retrofit's
 * RxJava adapter nothing is sent until the returned Flowable is subscribed, so the caller picks
 * the threads and handles errors at that point.
 */
package com.zenmevio.LuLian.net;

import com.zenmevio.LuLian.base.BaseObjectBean;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.Complaint;
import com.zenmevio.LuLian.bean.Currency;
import com.zenmevio.LuLian.bean.Dictionary;
import com.zenmevio.LuLian.bean.Driver;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.HelpBean;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.bean.Listen;
import com.zenmevio.LuLian.bean.MileageBean;
import com.zenmevio.LuLian.bean.Notice;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.bean.RepairServiceBean;
import com.zenmevio.LuLian.bean.ServiceIndex;
import com.zenmevio.LuLian.bean.SimpleListBean;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.bean.Version;
import com.zenmevio.LuLian.bean.VoiceBroad;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //获取消息通知
    @FormUrlEncoded
    @POST("app/driver/news/notice")
    Flowable<BaseObjectBean<List<Notice>>> getNotice(@Field("platformName") String name);

    //获取服务首页信息
    @FormUrlEncoded
    @POST("app/driver/news/index")
    Flowable<BaseObjectBean<ServiceIndex>> getServiceIndex(@Field("platformName") String name);

    //发送验证码
    @FormUrlEncoded
    @POST("app/driver/identifyCode/code")
    Flowable<BaseObjectBean<String>> getCode(@Field("phone") String phone, @Field("codeType") String codeType);

    //注册
    @FormUrlEncoded
    @POST("app/driver/driver/login")
    Flowable<BaseObjectBean<Driver>> login(@FieldMap Map<String, Object> params);

    //商家登录
    @FormUrlEncoded
    @POST("app/driver/businessLogin")
    Flowable<BaseObjectBean<Driver>> cLogin(@FieldMap Map<String, Object> params);

    //上传图片
    @Multipart
    @POST("attachment/attachment/insertInfo")
    Flowable<BaseObjectBean<Img>> uploadImg(@QueryMap Map<String, String> tag, @Part MultipartBody.Part file);

    //获取版本号
    @GET("app/driver/update/updateVersion")
    Flowable<BaseObjectBean<Version>> getVersion(@Query("appVersion") String appVersion);

    //实名认证
    @FormUrlEncoded
    @POST("app/driver/member/save")
    Flowable<BaseObjectBean<String>> attestation(@FieldMap Map<String, Object> params);

    //获取货源列表
    @FormUrlEncoded
    @POST("app/driver/goods/list")
    Flowable<BaseObjectBean<List<Goods>>> getGoodsList(@FieldMap Map<String, Object> params);

    //认证信息
    @POST("app/driver/driver/detail")
    Flowable<BaseObjectBean<User>> getDriverDetail();

    /**
     * Posts with no form fields, like getDriverDetail above, but decodes the payload as an Account
     * instead of a User.
     */
    @POST("app/driver/account/detail")
    Flowable<BaseObjectBean<Account>> getUserAccount();

    //获取货源详情
    @FormUrlEncoded
    @POST("app/driver/goods/detail")
    Flowable<BaseObjectBean<Goods>> getGoodsInfo(@Field("id") String id);

    //获取运单列表
    @FormUrlEncoded
    @POST("app/driver/orders/list")
    Flowable<BaseObjectBean<List<Orders>>> getOrders(@FieldMap Map<String, Object> params);


    //获取运单列表
    @FormUrlEncoded
    @POST("app/driver/orders/getCompleteToOil")
    Flowable<BaseObjectBean<List<Orders>>> getOilList(@Field("flag") String flag,
                                                      @Field("pageIndex") int pageIndex,
                                                      @Field("pageSize") String pageSize);

    //获取运单列表
    @FormUrlEncoded
    @POST("app/driver/orders/getCompleteToSettlement")
    Flowable<BaseObjectBean<List<Orders>>> getSettlementList(@Field("flag") String flag,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") String pageSize,
                                                             @Field("column") String column,///排序字段
                                                             @Field("sortType") String sortType);///排序类型 desc asc

    //获取运单订单详情
    @FormUrlEncoded
    @POST("app/driver/order/detail")
    Flowable<BaseObjectBean<Orders>> requestOrderDetail(@Field("id") String orderId);

    //发货
    @FormUrlEncoded
    @POST("app/driver/orders/insert")
    Flowable<BaseObjectBean<String>> setShipment(@FieldMap Map<String, Object> params);

    //签收
    //收货
    @FormUrlEncoded
    @POST("app/driver/orders/state")
    Flowable<BaseObjectBean<String>> setReceipt(@FieldMap Map<String, Object> params);

    //取消订单
    @FormUrlEncoded
    @POST("app/driver/orders/cancelOrder")
    Flowable<BaseObjectBean<String>> setCancel(@Field("id") String id, @Field("goodsId") String goodsId);

    //申请退款
    @FormUrlEncoded
    @POST("app/driver/orders/cancelling")
    Flowable<BaseObjectBean<String>> setOrdersCancelling(@FieldMap Map<String, Object> params);


    //物流公司详情
    @FormUrlEncoded
    @POST("app/driver/enterprise/detail")
    Flowable<BaseObjectBean<Enterprise>> getEnterprise(@Field("id") String id);

    //代驾申请记录
    @POST("app/driver/driverLine/lines")
    Flowable<BaseObjectBean<List<Line>>> getLines();

    //增加代驾申请
    @FormUrlEncoded
    @POST("app/driver/driverLine/insert")
    Flowable<BaseObjectBean<String>> addLine(@FieldMap Map<String, Object> params);

    //删除代驾申请
    @FormUrlEncoded
    @POST("app/driver/driverLine/delete")
    Flowable<BaseObjectBean<String>> delLine(@Field("id") String id);

    //获取投诉列表
    @FormUrlEncoded
    @POST("app/driver/complaint/list")
    Flowable<BaseObjectBean<List<Complaint>>> getComplaintList(@Field("pageIndex") int pageIndex,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("column") String column,///排序字段
                                                               @Field("sortType") String sortType);///排序类型 desc asc


    //新增投诉
    @FormUrlEncoded
    @POST("app/driver/complaint/insert")
    Flowable<BaseObjectBean<String>> setComplaint(@Field("infoContent") String infoContent);

    //获取 系统所有的城市信息
    @GET("jpa/city/list2")
    Flowable<BaseObjectBean<List<City>>> getCitys();

    //获取区域前后换算单位
    @FormUrlEncoded
    @POST("app/driver/driverDistance/app")
    Flowable<BaseObjectBean<MileageBean>> getMileage(@Field("fromAreaId") int fromAreaId,
                                                     @Field("toAreaId") int toAreaId);

    //获取 熟人运单
    @FormUrlEncoded
    @POST("app/driver/orders/orderMember")
    Flowable<BaseObjectBean<String>> confirmOrder(@Field("id") String id,
                                                  @Field("carId") String carId,
                                                  @Field("driverId") String driverId);

    //获取 货车列表
    @FormUrlEncoded
    @POST("app/driver/car/getCarListToAddorder")
    Flowable<BaseObjectBean<List<Car>>> getCarsToOrder(@FieldMap Map<String, Object> params);

    //获取关联车辆货车列表
    @FormUrlEncoded
    @POST("app/driver/member/toGetCarList")
    Flowable<BaseObjectBean<List<Car>>> getCarList(@FieldMap Map<String, Object> params);

    //获取 货车绑定车辆货车列表
    @POST("app/driver/owner/toGetCarList")
    Flowable<BaseObjectBean<List<Car>>> getBindCar();

    //获取 司机列表
    @FormUrlEncoded
    @POST("app/driver/driver/getDriverListToAddorder")
    Flowable<BaseObjectBean<List<Owner>>> getDriversToOrder(@Field("userType") int userType,
                                                            @Field("trueName") String trueName,
                                                            @Field("pageIndex") int pageIndex,
                                                            @Field("pageSize") int pageSize);

    //获取可绑定的车主列表
    @FormUrlEncoded
    @POST("app/driver/member/getOwnerToBind")
    Flowable<BaseObjectBean<List<Owner>>> getOwnerList(@FieldMap Map<String, Object> params);

    //获取字典表字段
    @GET("app/driver/dictionary/detail")
    Flowable<BaseObjectBean<List<Dictionary>>> getDictionary();

    //刷新字典
    @GET("app/driver/dictionary/list")
    Flowable<BaseObjectBean<List<Dictionary>>> getDictionaryList(@QueryMap Map<String, Object> params);

    //根据本地业务类型查询字典表省份对应的城市值
    @FormUrlEncoded
    @POST("system/dictionary/getDictionaryByType")
    Flowable<BaseObjectBean<List<Dictionary>>> getDictionary(@Field("type") int type);

    //获取司机车主信息
    @POST("app/driver/member/driverInfo")
    Flowable<BaseObjectBean<User>> getDriverInfo();

    //设置位置信息 定位
    @FormUrlEncoded
    @POST("app/driver/driver/location")
    Flowable<BaseObjectBean<String>> location(@FieldMap Map<String, Object> params);

    //签到
    @POST("app/driver/score/sign")
    Flowable<BaseObjectBean<String>> setSignIn();

    //获取中石化油卡卡号
    @POST("app/driver/getSinopecOilCardNumber")
    Flowable<BaseObjectBean<String>> oilCardNumber();

    //根据车牌号查询车辆
    @FormUrlEncoded
    @POST("app/driver/cars/findCarsByCarNum")
    Flowable<BaseObjectBean<Car>> findCarsByCarNum(@Field("carNum") String carNum);

    //获取三方登录地址
    @FormUrlEncoded
    @POST("app/driver/nucarf/loginUrl")
    Flowable<BaseObjectBean<String>> getURL(@Field("userName") String name);

    //修改绑定手机号 获取或电话号码
    @FormUrlEncoded
    @POST("app/driver/message/changePhone")
    Flowable<BaseObjectBean<String>> editUName(@Field("userName") String name);

    /////收货地址和 发货地址
    @FormUrlEncoded
    @POST("app/driver/city/exception")
    Flowable<BaseObjectBean<String>> getCityException(@FieldMap Map<String, Object> params);

    //公司业务 和其他
    @FormUrlEncoded
    @POST("app/driver/enterprise/getEnterpriseList")
    Flowable<BaseObjectBean<List<Enterprise>>> getEnterpriseList(@Field("name") String name,
                                                                 @Field("pageIndex") int pageIndex,
                                                                 @Field("pageSize") int pageSize);

    //搜索公司
    @FormUrlEncoded
    @POST("app/driver/enterprise/findSimpleList")
    Flowable<BaseObjectBean<List<SimpleListBean>>> simpleList(@FieldMap Map<String, Object> params);

    /**
     * A no-argument POST under the goods path whose payload is decoded as a list of Line objects,
     * the same element type that getLines returns.
     */
    @POST("app/driver/goods/getGoods")
    Flowable<BaseObjectBean<List<Line>>> requestSubscribeLine();

    //获取帮助详情
    @POST("app/driver/help/list")
    Flowable<BaseObjectBean<List<HelpBean>>> helpList();

    //解除绑定
    @POST("app/driver/member/memberUnBind")
    Flowable<BaseObjectBean<String>> unSimple();

    /**
     * Sends only the enterpriseId field. The matching unbind call, unSimple, sends nothing, so the
     * unbind request carries no enterprise identifier in its form.
     */
    @FormUrlEncoded
    @POST("app/driver/member/memberBind")
    Flowable<BaseObjectBean<String>> memberBind(@Field("enterpriseId") String enterpriseId);

    /**
     * Every entry in params becomes a separate form field, so the map's keys must match the field
     * names the server expects on isAgreeOwnerBind.
     */
    @FormUrlEncoded
    @POST("app/driver/member/isAgreeOwnerBind")
    Flowable<BaseObjectBean<String>> ownerBind(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("attachment/attachment/uploadPicture")
    Flowable<BaseObjectBean<String>> receiptUpload(@Part List<MultipartBody.Part> files);

    //绑定货车
    @FormUrlEncoded
    @POST("app/driver/bind/carAndDriver_WX")
    Flowable<BaseObjectBean<String>> carAndDriver(@FieldMap Map<String, Object> params);

    //获取银行卡列表detail
    @POST("app/driver/driverbank/list")
    Flowable<BaseObjectBean<List<Bank>>> getBankList();

    //增加银行卡
    @FormUrlEncoded
    @POST("app/driver/driverbank/insert")
    Flowable<BaseObjectBean<String>> setBank(@FieldMap Map<String, Object> params);

    //删除银行卡
    @FormUrlEncoded
    @POST("app/driver/driverbank/delete")
    Flowable<BaseObjectBean<String>> delBank(@Field("id") int id);

    //预约上门维修
    @FormUrlEncoded
    @POST("app/driver/membersService/getMembersServiceList")
    Flowable<BaseObjectBean<List<RepairServiceBean>>> getMembersServiceList(@FieldMap Map<String, Object> params);

    //添加车辆
    @FormUrlEncoded
    @POST("app/driver/member/toSaveCar")
    Flowable<BaseObjectBean<String>> toSaveCar(@FieldMap Map<String, Object> params);

    //关联司机
    @FormUrlEncoded
    @POST("app/driver/member/toSaveDriver")
    Flowable<BaseObjectBean<String>> toSaveDriver(@FieldMap Map<String, Object> params);

    //已提货
    @FormUrlEncoded
    @POST("app/driver/orders/loadCarImgUpload")
    Flowable<BaseObjectBean<String>> requestloadCarImg(@FieldMap Map<String, Object> params);

    //删除关联车辆
    @FormUrlEncoded
    @POST("app/driver/member/toDeleteCar")
    Flowable<BaseObjectBean<String>> toDeleteCar(@Field("id") String id);

    //修改绑定手机
    @FormUrlEncoded
    @POST("app/driver/message/changePhoneBank")
    Flowable<BaseObjectBean<String>> verificationBankCode(@FieldMap Map<String, Object> params);

    /**
     * Shares its trailing label with settlementOilApply, but posts to settlement/insert rather
     * than settlement/oilApply. The two requests therefore reach different server handlers even
     * when params is identical.
     */
    @FormUrlEncoded
    @POST("app/driver/settlement/insert")
    Flowable<BaseObjectBean<String>> newMoneyApply(@FieldMap Map<String, Object> params); //申请提现

    /**
     * The oil-settlement counterpart of newMoneyApply. It also takes all of its fields from
     * params.
     */
    @FormUrlEncoded
    @POST("app/driver/settlement/oilApply")
    Flowable<BaseObjectBean<String>> settlementOilApply(@FieldMap Map<String, Object> params); //申请提现

    @FormUrlEncoded
    @POST("app/driver/balance/page")
    Flowable<BaseObjectBean<List<Currency>>> getPayments(@Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") String pageSize); //提现记录

    /**
     * Returns the same Currency element type as getPayments, but receives its paging and filters
     * through the map rather than as fixed fields.
     */
    @FormUrlEncoded
    @POST("app/driver/mileage/page")
    Flowable<BaseObjectBean<List<Currency>>> getCurrencyList(@FieldMap Map<String, Object> params); //里程管理

    /**
     * Belongs to a group of three withdrawal-password calls under moneyapply. This one and
     * updateApplyPwd take a free-form map, while insertApplyPwd takes a single field.
     */
    @FormUrlEncoded
    @POST("app/driver/moneyapply/findPwd")
    Flowable<BaseObjectBean<String>> findApplyPwd(@FieldMap Map<String, Object> params); //找回提现密码

    /**
     * Sends only the cashCode field, so the form itself carries nothing besides the new password
     * value.
     */
    @FormUrlEncoded
    @POST("app/driver/moneyapply/insertPwd")
    Flowable<BaseObjectBean<String>> insertApplyPwd(@Field("cashCode") String cashCode); //设置提现密码

    /**
     * All fields come from params, so the old value, the new value and any verification data must
     * already be in the map under the server's field names.
     */
    @FormUrlEncoded
    @POST("app/driver/moneyapply/updatePwd")
    Flowable<BaseObjectBean<String>> updateApplyPwd(@FieldMap Map<String, Object> params); //修改提现密码

    /**
     * Sends the bankCode as a single form field and returns the server's result as a String.
     */
    @FormUrlEncoded
    @POST("app/driver/validBankCode")
    Flowable<BaseObjectBean<String>> validBankCode(@Field("bankCode") String bankCode); //校验收款信息绑定

    /**
     * Sends type as an int form field, for example type=2. getBroadList uses the same field name
     * on a different membersVoice path and decodes VoiceBroad objects instead of Listen objects.
     */
    @FormUrlEncoded
    @POST("app/driver/membersVoice/getListByMemberId")
    Flowable<BaseObjectBean<List<Listen>>> getListByMemberId(@Field("type") int type); //互动广播信息

    //要听去
    @FormUrlEncoded
    @POST("app/driver/membersVoice/findAllByMemberId")
    Flowable<BaseObjectBean<List<VoiceBroad>>> getBroadList(@Field("type") int type); //广播分类

    //发布
    @FormUrlEncoded
    @POST("app/driver/membersVoice/saveMembersVoice")
    Flowable<BaseObjectBean<String>> addBroad(@FieldMap Map<String, Object> params);

    //删除
    @FormUrlEncoded
    @POST("app/driver/membersVoice/deleteMembersVoiceById")
    Flowable<BaseObjectBean<String>> deleteBroad(@Field("id") String id);

    /**
     * Uses the singular app/driver/order prefix, as requestOrderDetail does, while most order
     * calls use orders. The paths must stay exactly as written.
     */
    @FormUrlEncoded
    @POST("app/driver/order/changeDataLog")
    Flowable<BaseObjectBean<String>> changeDataLog(@FieldMap Map<String, Object> params);

    //删除图片
    @FormUrlEncoded
    @POST("attachment/attachment/deleteById_sql")
    Flowable<BaseObjectBean<String>> deleteImg(@Field("id") String id);

    //删除图片
    @FormUrlEncoded
    @POST("app/driver/orders/receiptUpload")
    Flowable<BaseObjectBean<String>> deleteReceiptImg(@FieldMap Map<String, Object> params);
}

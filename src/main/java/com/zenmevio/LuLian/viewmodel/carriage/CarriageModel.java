/*
 * Holds the confirm-carriage state that CarriageViewModel exposes: goods, enterprise, the chosen
 * driver and car ids, and the last location fix. It also makes the two network calls and publishes
 * their results through LiveData that the activity observes.
 */
package com.zenmevio.LuLian.viewmodel.carriage;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CarriageModel extends BaseModel {
    //enterprise
    public Enterprise enterprise;
    //goods
    public Goods goods;
    //driverInfo
    public MutableLiveData<User> driverInfo = new MutableLiveData<>();
    //confirmShipping
    public MutableLiveData<String> confirmShipping = new MutableLiveData<>();
    //driverId
    public String driverId = "";
    //carId
    public String carId = "";
    //AMap Lat
    public double aMapLat = 0;
    //AMap Lng
    public double aMapLng = 0;

    public void getDriverInfo() {
        // Non-empty data is posted to driverInfo; otherwise only a toast shows and driverInfo
        // keeps its previous value.
        requestSubscribe(api.getDriverInfo(), result -> {
            if (ObjectUtils.isNotEmpty(result.getData())) {
                driverInfo.setValue(result.getData());
            } else {
                ToastUtils.getInstance().showNormalToast("司机信息审核通过后再使用此功能");
            }
        });
    }

    public void confirmShipping(double goodWeight) {
        // The double is rounded half-up to two places before sending, e.g. 10.125 becomes 10.13.
        BigDecimal goodsBD = new BigDecimal(goodWeight);
        double goodsWeight = goodsBD.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Map<String, Object> startRequestedParams = new HashMap<>();
        // goods must already be set; unchosen ids go out as "", and a missing location fix goes
        // out as 0.
        startRequestedParams.put("goodsId", goods.getId());
        startRequestedParams.put("driverId", driverId);
        startRequestedParams.put("carId", carId);
        startRequestedParams.put("aMapLat", aMapLat);
        startRequestedParams.put("aMapLng", aMapLng);
        startRequestedParams.put("goodWeight", goodsWeight);
        requestSubscribe(api.setShipment(startRequestedParams), result ->
                confirmShipping.setValue(""));
    }
}

/*
 * Holds the request parameters for the driver and car binding screen and makes its two network
 * calls through the base class's requestSubscribe. getBindCar puts the returned car list into
 * bindCar. carAndDriver checks the input and then sends name, phone and any non-empty car fields,
 * putting the server message into carAndDriver. The view model writes the public fields before
 * carAndDriver is called.
 */
package com.zenmevio.LuLian.viewmodel.driverinfo;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverInfoModel extends BaseModel {
    public MutableLiveData<List<Car>> bindCar = new MutableLiveData<>();
    public MutableLiveData<String> carAndDriver = new MutableLiveData<>();
    public String oldCarId;
    public String carId;
    public String carNum;
    public void getBindCar() {
        requestSubscribe(api.getBindCar(), bean -> bindCar.setValue(bean.getData()));
    }

    /**
     * The checks run in order: empty name, empty phone, then phone format. Each failure shows a
     * warning and returns without a request, so no LiveData changes.
     */
    public void carAndDriver(String name, String phone) {
        if (StringUtils.isEmpty(name)) {
            ToastUtils.getInstance().showWarningToast("请填写姓名");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showWarningToast("请填写手机号");
            return;
        }
        if(!Utils.isPhone(phone)){
            ToastUtils.getInstance().showWarningToast("请填写正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("userName", phone);
        // Null or empty ids are left out of the map, so the request carries only the keys that
        // were actually set.
        if (!StringUtils.isEmpty(oldCarId))
            map.put("oldCarId", oldCarId);
        if (!StringUtils.isEmpty(carId))
            map.put("carId", carId);
        if (!StringUtils.isEmpty(carNum))
            map.put("carNum", carNum);
        requestSubscribe(api.carAndDriver(map), bean -> carAndDriver.setValue(bean.getMessage()));
    }
}

/*
 * Sends the order confirmation and fetches the driver record, and reports each outcome through its
 * own LiveData, which ConfirmViewModel exposes to the screen.
 */
package com.zenmevio.LuLian.viewmodel.confirm;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.utils.ToastUtils;

public class ConfirmModel extends BaseModel {

    public MutableLiveData<String> confirmOrder = new MutableLiveData<>();
    public MutableLiveData<User> driverInfo = new MutableLiveData<>();

    public void confirmOrder(String orderId, String truckId, String driverId){
        // The response body is not read, so observers get the same fixed success message on every
        // handled confirmation.
        requestSubscribe(api.confirmOrder(orderId, truckId, driverId), bean -> {
            confirmOrder.setValue("确认车辆与司机成功");
        });
    }

    public void getDriverInfo(){
        requestSubscribe(api.getDriverInfo(), bean -> {
            // With empty data, driverInfo keeps its previous value and only a toast is shown.
            if (ObjectUtils.isNotEmpty(bean.getData())){
                driverInfo.setValue(bean.getData());
            } else {
                ToastUtils.getInstance().showNormalToast("司机信息审核通过后再使用此功能");
            }
        });
    }
}

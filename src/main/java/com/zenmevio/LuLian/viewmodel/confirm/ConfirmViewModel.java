/*
 * Passes confirm and driver-info requests on to ConfirmModel and exposes that model's own LiveData
 * objects for observing.
 */
package com.zenmevio.LuLian.viewmodel.confirm;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.User;

public class ConfirmViewModel extends BaseViewModel<ConfirmModel> {

    /**
     * These initializers run after the BaseViewModel constructor, so model must be set by then;
     * each field refers to the model's object itself.
     */
    public MutableLiveData<String> error = model.error;

    public MutableLiveData<String> confirmOrder = model.confirmOrder;

    public MutableLiveData<User> driverInfo = model.driverInfo;


    @Override
    protected ConfirmModel getModel() {
        return new ConfirmModel();
    }

    public void confirmOrder(String orderId, String truckId, String driverId){
        model.confirmOrder(orderId, truckId, driverId);
    }

    public void getDriverInfo(){
        model.getDriverInfo();
    }
}

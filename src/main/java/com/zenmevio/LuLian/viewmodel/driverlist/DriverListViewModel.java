/*
 * Exposes the driver-list model to the UI: the list and error LiveData are the model's own
 * instances, and each setter or action writes straight to the model. Set the state and car number
 * before calling getDriverList, because the request reads them when it is built.
 */
package com.zenmevio.LuLian.viewmodel.driverlist;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Owner;

import java.util.List;

public class DriverListViewModel extends BaseViewModel<DriverListModel> {
    public MutableLiveData<List<Owner>> driverList = model.driverList;
    public MutableLiveData<String> error = model.error;

    @Override
    protected DriverListModel getModel() {
        return new DriverListModel();
    }


    public void setState(String state) {
        model.state = state;
    }

    public void setCarNum(String carNum) {
        model.carNum = carNum;
    }

    public void getDriverList(boolean isRefresh) {
        model.isRefresh(isRefresh);
    }

    public void ownerBind(Owner owner) {
        model.ownerBind(owner);
    }

    public void carAndDriver(Owner owner) {
        model.carAndDriver(owner);
    }
}

/*
 * Forwards search key changes and load requests to DriversModel and exposes the model's own
 * drivers and error LiveData, so the activity observes the model directly.
 */
package com.zenmevio.LuLian.viewmodel.drivers;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Owner;

import java.util.List;

public class DriversViewModel extends BaseViewModel<DriversModel> {
    public MutableLiveData<List<Owner>> drivers = model.drivers;
    public MutableLiveData<String> error = model.error;

    @Override
    protected DriversModel getModel() {
        return new DriversModel();
    }

    public void setSearchKey(String searchKey) {
        model.searchKey = searchKey;
    }

    public void getDrivers(boolean isRefresh) {
        model.getDrivers(isRefresh);
    }
}

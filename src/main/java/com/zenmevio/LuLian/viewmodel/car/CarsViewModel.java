/*
 * Thin facade: it shares the model's error and cars LiveData and passes the search key and refresh
 * or load-more requests on to the CarsModel created in getModel.
 */
package com.zenmevio.LuLian.viewmodel.car;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Car;

import java.util.List;

public class CarsViewModel extends BaseViewModel<CarsModel> {
    public MutableLiveData<String> error = model.error;

    public MutableLiveData<List<Car>> cars = model.cars;

    public void setSearchKey(String searchKey) {
        model.searchKey = searchKey;
    }

    @Override
    protected CarsModel getModel() {
        return new CarsModel();
    }

    public void getCars(boolean isRefresh){
        model.isRefresh(isRefresh);
    }
}
